package Common;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

import org.apache.regexp.RE;
import org.apache.regexp.RESyntaxException;

/**
	A minimal version of the OS-standard "grep" utility
	that reads lines from a reader and returns the first
	one matching the pattern.
*/

public class Grep 
{

	protected RE pattern;
	protected BufferedReader d;

	// sole constructor
	public Grep(String arg) throws RESyntaxException 
	{	pattern = new RE(arg);
	}

	/** Returns the first matching line, or null if none matches. */
	public String process(Reader _ifile) 
	{
		// Stays null when no line matches, because readLine returns null at end of input.
		String line = null;
		try 
		{	d = new BufferedReader(_ifile);
			while ((line = d.readLine()) != null) 
			{	if (pattern.match(line)) break;
			}
			// The reader is closed only on success; an IOException skips close and is rethrown
			// unchecked.
			d.close();
			return line;
		}catch (IOException e) 
		{	throw (new RuntimeException(e));
		}
	}

	/**
	* main: the first argument is the pattern, the others are files to search;
	* without files, standard input is searched.
	*/
	public static void main(String[] argv) throws Exception 
	{	if (argv.length < 1) 
		{	System.err.println("Usage: Grep pattern [filename]");
			System.exit(1);
		}

		Grep pg = new Grep(argv[0]);
		// Prints the first matching line of each input, nothing for an input without one.
		if (argv.length != 1) 
		{	for (int i = 1; i < argv.length; i++)
			{	print(pg.process(new FileReader(argv[i])));
			}
		} 
		else print(pg.process(new InputStreamReader(System.in)));
	}

	private static void print(String _line)
	{	if (_line != null) System.out.println(_line);
	}
}
