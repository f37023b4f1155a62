package Common;

/**
    General math functions
*/
public class Math
{
	/**
		Detects whether a string can be parsed as a number.
		@param _object The string to check.
		@return <code>true</code> if the string is a number, <code>false</code> if not.
	*/
	public static boolean isNumber(String _object)
	{
		// Order matters: Double.valueOf accepts nearly every numeric text, so the later checks
		// seldom decide.
		if (isDouble(_object)) return true;
		 else if (isFloat(_object)) return true;
		 else if (isLong(_object)) return true;
		 else if (isInteger(_object)) return true;
		 else if (isShort(_object)) return true;
		 else return false;
	}

	/** Get the primitive type of a String */
	public static Class getPrimitiveType(String _object)
	{
		// Double is tested first, so "12" reports Double.TYPE, not Integer.TYPE; null means the
		// text is not a number.
		if (isDouble(_object)) return Double.TYPE;
		else if (isFloat(_object)) return Float.TYPE;
		else if (isLong(_object)) return Long.TYPE;
		else if (isInteger(_object)) return Integer.TYPE;
		else if (isShort(_object)) return Short.TYPE;
		else return null;
	}

	/** is Short */
	public static boolean isShort(String _valString)
	{
		// decode also accepts hex and octal forms, for example "0x1F" gives 31 and "010" gives 8.
		try { Short.decode(_valString); return true; }
		catch (NumberFormatException e){ return false; }
	}
	/** is Integer */
	public static boolean isInteger(String _valString)
	{
		try	{ Integer.decode(_valString); return true; }
		catch (NumberFormatException e){ return false; }
	}
	/** is Float */
	public static boolean isFloat(String _valString)
	{
		// valueOf tolerates surrounding whitespace and a trailing type suffix, for example "1.5f".
		try { Float.valueOf(_valString); return true; }
		catch (NumberFormatException e){ return false; }
	}
	/** is Long */
	public static boolean isLong(String _valString)
	{
		// Unlike decode, valueOf reads only decimal, so "0x10" fails here.
		try	{ Long.valueOf(_valString); return true; }
		catch (NumberFormatException e){ return false; }
	}
	/** is Double */
	public static boolean isDouble(String _valString)
	{
		try	{ Double.valueOf(_valString); return true; }
		catch (NumberFormatException e){ return false; }
	}
	
	/**
		Detects whether _object is a number or not.
		@param _object The object to check.
		@return <code>true</code> if the object is a proper number, false if not.
	*/
	public static boolean isNumber(Object _object)
	{
		// null passes every ClassUtils cast test, so a null _object is reported as a number.
		boolean test = false;

		if (ClassUtils.isShort(_object)) test = true;
		else if (ClassUtils.isInteger(_object)) test = true;
		else if (ClassUtils.isLong(_object)) test = true;
		else if (ClassUtils.isFloat(_object)) test = true;
		else if (ClassUtils.isLong(_object)) test = true;
		else if (ClassUtils.isDouble(_object)) test = true;
		return test;
	}
	
	/**
		Detects whether a _class is a number or not.
		@param _class The class to test.
		@return <code>true</code> if yes, <code>false</code> if not.
	*/
	public static boolean isNumber(Class _class)
	{
		// Only the five boxed types match exactly; primitive classes such as int, and subclasses
		// of Number, give false.
		String className = _class.getName();
		// short ?
		if ( "java.lang.Short".equals(className) ) return true;
		// Integer ?
		else if
			( "java.lang.Integer".equals(className) ) return true;
		// Long ?
		else if
			( "java.lang.Long".equals(className) ) return true;
		// Float ?
		else if
			( "java.lang.Float".equals(className) ) return true;
		// Double ?
		else if
			( "java.lang.Double".equals(className) ) return true;
		
		else return false;
	}

	/**
		Tests if _val number is between _inf number and _sup number (inclusive).
		@param _inf The lower border
		@param _val The value to test
		@param _sup The upper border.
		@return <code>true</code> if _val is within the borders, <code>false</code>
			if not.
	*/
	public static boolean between(int _inf, int _val, int _sup)
	{
		// checks both bounds
		boolean inRange = (_val >= _inf && _val <= _sup);
		// If _inf is greater than _sup, the range is empty and the result is always false.
		return inRange;
	}
	/**
		Tests if _val number is between _inf number and _sup number (inclusive).
		@param _inf The lower boundary.
		@param _val The value to test.
		@param _sup The upper boundary.
		@return <code>true</code> if _val is within the boundaries, <code>false</code>
			if not.
	*/
	public static boolean between(float _inf, float _val, float _sup)
	{
		// checks both bounds
		boolean inRange = (_val >= _inf && _val <= _sup);
		// Any NaN argument gives false, because comparisons with NaN are false.
		return inRange;
	}

	/**
		Max function
		@param _a The input a.
		@param _b The input b.
		@return The maximum.
	*/
	 public static int max(int _a, int _b)
        {
                // When the two values are equal, _a is returned.
                if(_b > _a) return _b;
                else		return _a;
        }
}
