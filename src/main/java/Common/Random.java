package Common;

import java.util.Date;

/**
 * A small linear-congruential generator that holds its own seed; unrelated to java.util.Random.
 */
public final class Random {
	private long seed;
	/** Constructor uses time stamp */
	public Random() {
		Date date = new Date();
		this.seed = date.getTime();
	}

	/** Constructor with seed */
	public Random(long s) { seed = s; }

	/**
	 * The copy starts from the same state, so both produce identical sequences.
	 */
	public Random(Random r) { this.seed = r.seed; }

	/** Return seed for debugging purposes */
	public long seed() { return seed; }

	/**
	 * Advances the state and then tests a middle bit, as range does.
	 */
	public boolean flip() {
		random();
		// check middle bits
		if (((seed/65535) & 1) == 0) return true;
			else return false;
	}

	/**
	 * The result lies in 0 to range-1; range must not be 0, or the division throws
	 * ArithmeticException.
	 */
	public int range(int range)
	{
		random();
		// check middle bits
		int number = (int)((seed/65535)%range);
		// Negative seeds give a negative remainder, so the sign is flipped.
		return number < 0 ? -number : number;
	}

	public long range(long range)
	{
		random();
		// check middle bits
		long number = (seed/65535)%range;
		return number < 0 ? -number : number;
	}

	// linear congruential step
	void random()
	{
		// The multiplication overflows and wraps modulo 2^64, which is part of the step.
		seed = seed * 1103515245L + 12345;
	}
}
