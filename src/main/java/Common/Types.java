package Common;

import org.apache.regexp.RE;
import org.apache.regexp.RESyntaxException;

public class Types
{
	// is number
	public static boolean isNumber(String _token)
	{
		// The pattern is compiled again on every call.
		RE pattern;
		try { pattern = new RE("\\d");
        }catch (RESyntaxException e){ throw new RuntimeException(e); }
		// match finds the pattern anywhere in the string, so a single digit is enough: "a1"
		// returns true.
		if (pattern.match(_token)) return true;
		else return false;
	}

	// is date
	public static boolean isDate(String _token)
	{
		RE pattern;
		try { pattern = new RE("\\w");
        }catch (RESyntaxException e){ throw new RuntimeException(e); }
		// This is true for any token containing a word character, so it does not check date
		// format.
		if (pattern.match(_token)) return true;
		else return false;
	}

	// is alphabetic
	public static boolean isAlphabetic(String _token)
	{
		RE pattern;
		try { pattern = new RE("\\D");
        }catch (RESyntaxException e){ throw new RuntimeException(e); }
		// True when any non-digit character occurs, for example "12a" passes.
		if (pattern.match(_token)) return true;
		else return false;
	}
	/* isAlphanumeric */
	public static boolean isAlphanumeric(String _token)
	{
		RE pattern;
		try { pattern = new RE("\\w");
        }catch (RESyntaxException e){ throw new RuntimeException(e); }
		// This uses the same pattern as isDate, so the two always agree.
		if (pattern.match(_token)) return true;
		else return false;
	}
}
