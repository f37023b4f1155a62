/*
 * Creates a three-element array and logs its length, so running it logs "len: 3".
 */
package Common;

import java.lang.reflect.Array;
import java.util.logging.Logger;

public class Main {

	public static void main(String[] arguments) {
		Array[] val = new Array[3];
		logger.info("len: " + val.length);
	}
	// logger
	public static Logger logger = Logger.getLogger( Main.class.toString() );
}
