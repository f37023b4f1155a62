package Common;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
	Common constants.
*/
public interface IConstant
{
	/** Raised bevel */
	public final static Border raisedBevel = BorderFactory.createRaisedBevelBorder();

	/** lowered bevel */
	public final static Border loweredBevel = BorderFactory.createLoweredBevelBorder();

	/** A font */
	public final static Font serif15 = new Font("serif", Font.BOLD, 15);
	/**	A font	*/
	public final static Font myFont1 = new Font("monospaced", Font.BOLD, 15);

	/** My white color */
	public final static Color white = new Color(255, 255, 255);

	/** My gray color */
	public final static Color gray = new Color(128, 128, 128);

	/** My default gray color	*/
	public final static Color defaultGray = new Color(204,204,204);

	/** My black color */
	public final static Color black = new Color(0, 0, 0);

	/** My blue color */
	public final static Color blue = new Color(0, 0, 255);

	/** Custom colors, hard-coded */
	public final static Color myColor1 = new Color(0,157,240);
	/**
	 * These hard-coded RGB values are shared by every implementor of the interface.
	 */
	public final static Color myColor2 = new Color(0,135,200);
	public final static Color myColor3 = new Color(0,250,250);

	/*-------------------------------------------------------------------*/
	/** OSes */
	public final static String WIN_OS = "Windows";
	/**
	 * These are plain strings; whatever compares them with os.name has to match their exact
	 * spelling.
	 */
	public final static String MAC_OS = "Mac OS X";
	public final static String LINUX_OS = "Linux";

	/** New line */
	public final static String NEW_LINE = System.getProperty("line.separator");
	/** File separator */
	public final static String FILE_SEPARATOR = System.getProperty("file.separator");
	/** Path separator */
	public final static String PATH_SEPARATOR = System.getProperty("path.separator");
	/** Empty string */
	public final static String EMPTY_STRING = "";
	/** Space */
	public final static String SPACE = " ";
	/** Period */
	public final static String PERIOD = ".";
	/** Tab */
	public final static String TAB = "\t";
	/** Positive */
	public final static int POSITIVE = 1;
	/** Negative */
	public final static int NEGATIVE = -1;
	/** Plus sign	*/
	public final static String PLUS_SIGN = "+";
	/** Negative sign */
	public final static String NEGATIVE_SIGN = "-";
	
	/*-------------------------------------------------------------------*/
	/* Cursors */
	public final static Cursor waitCursor = new Cursor(Cursor.WAIT_CURSOR);
	/**
	 * Cursor instances are created once and shared by everything that uses them.
	 */
	public final static Cursor handCursor = new Cursor(Cursor.HAND_CURSOR);
	public final static Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
}
