package Common;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
    Message when debugging on the terminal
*/
public class D 
{
	/**
        If debug=true then print messages a simple System.out.println() are sent to
        the console (both in an applet, and in an application launched). If debug=false
        then it does nothing.
    */
	public static boolean debug;

	/**
        Print the class of the objects..
        if debug is turn on then the name of the Class of the object in (parameter
        of the function) is showed.
    */
	public static void pclass(Object o)
	{	if (debug) System.out.println("The class is : " + o.getClass().getName());
	}
	
	/** Print a String message, if debug is turn on */
	public static void p(String _label)
	{	if (debug) System.out.println(_label);
	}

	/** Print a String message, if debug is turn on, with the Object-class where
	I'm calling the generic 'lonely' trace*/
	public static void p(Object _obj, String _label)
	{	String className = _obj.getClass().getName();
		// The class name is read before the debug check, so a null _obj throws even when debug is
		// off.
		if (debug) System.out.println("Calling class : " + className + "  " + _label);
	}

	/** This print a boolean sentence */
	public static void p(String _label, boolean _bool)
	{	if (debug) System.out.println(_label + _bool);
	}

	/** This print a boolean sentence */
	public static void p(Object _obj, String _label, boolean _bool)
	{	String className = _obj.getClass().getName();
		// As above, _obj must be non-null whatever the debug flag.
		if (debug) System.out.println("Calling class : " + className + "  " + _label + _bool);
	}

	/** Print a String message with a String parameter. */
	public static void p(String _label, String s)
	{	if (debug) System.out.println(_label + " " + s);
	}

	/** Print a String message with a String parameter. */
	public static void p(Object _obj, String _label, String s)
	{	String className = _obj.getClass().getName();
		if (debug) System.out.println("Calling class : " + className + "  " + _label + " " + s);
	}

	/** Print a String message with a int parameter. */
	public static void p(String _label, int i)
	{	if (debug) System.out.println(_label + " " + i);
	}

	/** Print a String message with a int parameter. */
	public static void p(Object _obj, String _label, int i)
	{	String className = _obj.getClass().getName();
		if (debug) System.out.println("Calling class : " + className + "  " + _label + " " + i);
	}

	/** Print a String message with a double parameter. */
	public static void p(String _label, double i)
	{	if (debug) System.out.println(_label + " " + i);
	}

	/** Print a String message with a double parameter. */
	public static void p(Object _obj, String _label, double i)
	{	String className = _obj.getClass().getName();
		if (debug) System.out.println("Calling class : " + className + "  " + _label + " " + i);
	}

	/** Print a String message, plus the elements of the list */
	public static void pList(String _label, List _list)
	{	if (debug)
		{	System.out.println("\n");
			// Each element is printed on its own line, prefixed by the label; an empty list prints
			// only the blank separators.
			Iterator it = _list.iterator();
			while (it.hasNext()) System.out.println(_label + " " + it.next());
			System.out.println("\n");
		}
	}

	/** Print a String message, plus the elements of the list */
	public static void pList(Object _obj, String _label, List _list)
	{	String className = _obj.getClass().getName();
		if (debug)
		{	System.out.println("\n");
			Iterator it = _list.iterator();
			while (it.hasNext()) System.out.println("Calling class : " + className + "  " + _label + " " + it.next());
			System.out.println("\n");
		}
	}

	/** Print a string message, plus the elements of the Set */
	public static void pSetOneColumn(String _label, Set _set)
	{	if (debug)
		{	System.out.println("\n");
			Iterator it = _set.iterator();
			while (it.hasNext()) System.out.println(_label + " " + it.next());
			System.out.println("\n");
		}
	}

	/** Print a string message, plus the elements of the Set */
	public static void pSetOneColumn(Object _obj, String _label, Set _set)
	{	String className = _obj.getClass().getName();
		if (debug)
		{	System.out.println("Calling class : " + className + "  " + "\n" );

			// The class name is printed once as a header, unlike pList which repeats it per line.
			Iterator it = _set.iterator();
			while (it.hasNext()) System.out.println(_label + " " + it.next());

			System.out.println("\n");
		}
	}

	/** Print a string message, plus the elements of the Set */
	public static void pSet(String _label, Set _set)
	{	if (debug)
		{	System.out.println( "\n" + _label);

			// Every element of the set must be a List of Strings, or the casts below throw
			// ClassCastException.
			Iterator it = _set.iterator();
  			while (it.hasNext())
  			{   List currentList = (List) it.next();

  	 	 		Iterator it2 = currentList.iterator();
          		while (it2.hasNext())
   	       		{	String val = (String) it2.next();
    				// Values of one inner list share a line, each preceded by two spaces.
    				System.out.print("  " + val);
           		}
   	       		System.out.println("\n");
  			}
 	 		System.out.println("\n");
		}
	}

	/** Print a string message, plus the elements of the Set */
	public static void pSet(Object _obj, String _label, Set _set)
	{	String className = _obj.getClass().getName();
		if (debug)
		{	System.out.println("Calling class : " + className + "  " + "\n" + _label);

			// Same contract as pSet(String, Set): a Set of Lists of Strings, with a null _obj
			// failing before debug is checked.
			Iterator it = _set.iterator();
  			while (it.hasNext())
  			{   List currentList = (List) it.next();

  	 	 		Iterator it2 = currentList.iterator();
          		while (it2.hasNext())
   	       		{	String val = (String) it2.next();
    				System.out.print("  " + val);
           		}
   	       		System.out.println("\n");
  			}
 	 		System.out.println("\n");
		}
	}

	/**
		Sets debug on or off.
		@param _flag The flag to change to.
	*/
	public static void setDebug(boolean _flag)
	{ debug = _flag;
	}

	/**
		Gets the debug flag.
		@return debug
	*/
	public static boolean getDebug()
	{	return debug;
	}
}
