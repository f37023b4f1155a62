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
		try { pattern = new RE("^[+\\-]?\\d+(\\.\\d+)?$");
        }catch (RESyntaxException e){ throw new RuntimeException(e); }
		// The whole token must be a number: "12", "-3" or "1.5", not "a1".
		if (pattern.match(_token)) return true;
		else return false;
	}

	// is date
	public static boolean isDate(String _token)
	{
		RE pattern;
		try { pattern = new RE("^\\d+[/.\\-]\\d+[/.\\-]\\d+$");
        }catch (RESyntaxException e){ throw new RuntimeException(e); }
		// Three groups of digits separated by -, / or ., for example "2020-01-31" or "31/01/2020".
		if (pattern.match(_token)) return true;
		else return false;
	}

	// is alphabetic
	public static boolean isAlphabetic(String _token)
	{
		RE pattern;
		try { pattern = new RE("^\\D+$");
        }catch (RESyntaxException e){ throw new RuntimeException(e); }
		// True when no character is a digit, so "12a" fails.
		if (pattern.match(_token)) return true;
		else return false;
	}
	/* isAlphanumeric */
	public static boolean isAlphanumeric(String _token)
	{
		RE pattern;
		try { pattern = new RE("^\\w+$");
        }catch (RESyntaxException e){ throw new RuntimeException(e); }
		// True when every character is a letter, a digit or "_", so "-x-" fails.
		if (pattern.match(_token)) return true;
		else return false;
	}
}
