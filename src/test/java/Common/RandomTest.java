/*
 * Tests Common.Random, which is seeded through its constructor. Equal seeds must give equal
 * sequences. flip must give both values without merely alternating. range must stay in [0, range)
 * for both int and long ranges.
 */
package Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RandomTest {

    @Test
    public void oneSeedGivesOneSequence() {
        Random a = new Random(42);
        Random b = new Random(42);
        for (int i = 0; i < 20; i++) {
            assertEquals(a.range(1000), b.range(1000));
            assertEquals(a.flip(), b.flip());
        }
    }

    @Test
    public void flipsGiveBothValuesIrregularly() {
        Random random = new Random(42);
        boolean previous = random.flip();
        boolean[] seen = new boolean[2];
        boolean repeated = false;
        for (int i = 0; i < 40; i++) {
            boolean flip = random.flip();
            seen[flip ? 1 : 0] = true;
            // repeated turns true once two successive flips agree, which a generator that strictly
            // alternated true and false would never do.
            repeated |= flip == previous;
            previous = flip;
        }
        assertTrue(seen[0] && seen[1] && repeated);
    }

    @Test
    public void rangesStayWithinZeroAndRangeLessOne() {
        Random random = new Random(7);
        // A range of 2^40 exceeds Integer.MAX_VALUE, so the long overload must produce a value
        // past the int range at least once in 200 draws.
        long range = 1L << 40;
        boolean pastInt = false;
        for (int i = 0; i < 200; i++) {
            int small = random.range(10);
            assertTrue(small >= 0 && small < 10);
            long large = random.range(range);
            assertTrue(large >= 0 && large < range);
            pastInt |= large > Integer.MAX_VALUE;
        }
        assertTrue(pastInt);
    }
}
