/*
 * Answers runtime-type questions about objects by casting them with Class.cast and catching
 * ClassCastException. The Class constants are resolved once by name in the static block, and
 * getRealClass runs the is-checks in a fixed order and returns the first wrapper class that
 * matches. A null argument passes every cast, so each is-check and deriveFrom report true for it.
 */
package Common;

import java.util.logging.Logger;

/**
    Helpers to test the runtime class of objects.
*/
public class ClassUtils
{
	// constants
	public final static String STRING_CLASS_NAME = "java.lang.String";
	public final static String NUMBER_CLASS_NAME = "java.lang.Number";
	public final static String SHORT_CLASS_NAME = "java.lang.Short";
	public final static String INTEGER_CLASS_NAME = "java.lang.Integer";
	public final static String LONG_CLASS_NAME = "java.lang.Long";
	public final static String FLOAT_CLASS_NAME = "java.lang.Float";
	public final static String DOUBLE_CLASS_NAME = "java.lang.Double";
	
	public static final Class NUMBER_CLASS;
	public static final Class SHORT_CLASS;
	public static final Class INTEGER_CLASS;
	public static final Class LONG_CLASS;
	public static final Class FLOAT_CLASS;
	public static final Class DOUBLE_CLASS;
	public static final Class STRING_CLASS;

	// static initializers blocks
	static {
		// Each lookup is wrapped on its own. A missing class becomes a RuntimeException, which
		// makes the initialization of ClassUtils fail, so no method here can run with an unset
		// constant.
		try {
			NUMBER_CLASS = Class.forName(NUMBER_CLASS_NAME);
		}catch(ClassNotFoundException ex) {
			throw new RuntimeException(ex);
		}
		try {
			SHORT_CLASS = Class.forName(SHORT_CLASS_NAME);
		}catch(ClassNotFoundException ex) {
			throw new RuntimeException(ex);
		}
		try {
			INTEGER_CLASS = Class.forName(INTEGER_CLASS_NAME);
		}catch(ClassNotFoundException ex) {
			throw new RuntimeException(ex);
		}
		try {
			LONG_CLASS = Class.forName(LONG_CLASS_NAME);
		}catch(ClassNotFoundException ex) {
			throw new RuntimeException(ex);
		}
		try {
			FLOAT_CLASS = Class.forName(FLOAT_CLASS_NAME);
		}catch(ClassNotFoundException ex) {
			throw new RuntimeException(ex);
		}
		try {
			DOUBLE_CLASS = Class.forName(DOUBLE_CLASS_NAME);
		}catch(ClassNotFoundException ex) {
			throw new RuntimeException(ex);
		}
		try {
			STRING_CLASS = Class.forName(STRING_CLASS_NAME);
		}catch(ClassNotFoundException ex) {
			throw new RuntimeException(ex);
		}
	}
	
	/** Detects whether _object derives from the class _class or not. */
	public static boolean deriveFrom(Object _object, Class _class)
	{
		// Class.cast succeeds for an instance of _class or any subclass, so deriveFrom(5,
		// Number.class) is true, while deriveFrom("5", Number.class) throws inside and returns
		// false.
		try	{ _class.cast(_object);	return true; }
		catch (ClassCastException e){ return false; }
	}
	/** Returns the real class */
	public static Class getRealClass(Object _object)
	{
		// The order decides the answer only for null, which passes the first test and yields
		// SHORT_CLASS; an Integer 7 fails the Short cast and returns INTEGER_CLASS.
		if (isShort(_object)) return SHORT_CLASS;
		if (isInteger(_object))	return INTEGER_CLASS;
		if (isLong(_object)) return LONG_CLASS;
		if (isFloat(_object)) return FLOAT_CLASS;
		if (isLong(_object)) return LONG_CLASS;
		if (isDouble(_object)) return DOUBLE_CLASS;
		if (isString(_object)) 
		{
			// Logged only on this branch, so the message always reads true.
			logger.info("isString: " + isString(_object) );
			return STRING_CLASS;
		}
		// Anything unmatched, such as a Boolean or a Character, falls through to the void
		// primitive type rather than null.
		return Void.TYPE;
	}
	/** Is _object an integer ? */
	public static boolean isInteger(Object _object)
	{
		// Matches boxed Integers only: a Long, or a String holding digits, fails the cast.
		try	{ Integer.class.cast(_object); return true; }
		catch (ClassCastException e){ return false; }
	}
	/** Is _object a short ? */
	public static boolean isShort(Object _object)
	{
		try	{ Short.class.cast(_object); return true; }
		catch (ClassCastException e){ return false;	}
	}
	/** Is _object a long ? */
	public static boolean isLong(Object _object)
	{
		try	{ Long.class.cast(_object);	return true; }
		catch (ClassCastException e){ return false; }
	}
	/** Is _object a float ? */
	public static boolean isFloat(Object _object)
	{
		try	{ Float.class.cast(_object); return true; }
		catch (ClassCastException e){ return false; }
	}
	/** Is _object a double ? */
	public static boolean isDouble(Object _object)
	{
		try	{ Double.class.cast(_object); return true; }
		catch (ClassCastException e){ return false; }
	}
	/** Is _object a string ? */
	public static boolean isString(Object _object)
	{
		try	{ String.class.cast(_object); return true; }
		catch (ClassCastException e){ return false; }
	}
	// logger
	public static Logger logger = Logger.getLogger(ClassUtils.class.toString());
}
