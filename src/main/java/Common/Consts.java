package Common;

/**
	Global switches shared by the library.
*/
public class Consts
{
	/** When true, Table and Joint print their reports. */
	public static boolean debug = false;
}
