package Common;

import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
	A set of global internationalized strings as public static final.
*/
public final class I18NCommon
{
	/**
		No objects of this type.
	*/
	private I18NCommon(){}

	// MENU
	/** "Don't show next time" for optionPanes. */
	public static final String	DONT_SHOW_TIP_NEXT_TIME;
	/** Local mode work */
	public static final String	LOCAL_MODE;	
	/** Displayed for connection to MySQL	*/
	public static final String CONNECTING_TO_MYSQL;
	/** The Option menu */
	public static final String OPTION_MENU;
	/** The help */
	public static final String HELP;
	/** Delete */
	public static final String DELETE;	
	/** The LookAndFeel */
	public static final String LOOK_AND_FEEL;
	/** Close */
	public static final String CLOSE;
	/** Exit the application */
	public static final String EXIT;
	/** New project */
	public static final String NEW_PROJECT;
	/** Open */
	public static final String OPEN;
	/** Print */
	public static final String PRINT;
	/** Save */
	public static final String SAVE;
	/** Save as...  */
	public static final String SAVE_AS;
	/** Remove */
	public static final String REMOVE;
	/** "Ok" */
	public static final String OK;
	/** "Cancel" */
	public static final String CANCEL;
	/** Execute */
	public static final String EXECUTE;
	/** File */
	public static final String FILE;	
	/** Next */
	public static final String NEXT;
	/** Previous */
	public static final String PREVIOUS;
	/** Status bar visible */
	public static final String TOGGLE_STATUS;
	/** "About" */
	public static final String ABOUT;
	/** The licence */
	public static final String LICENCE;
	/** The HOME */
	public static final String HOME;
	/** The COLOR */
	public static final String COLOR;
	/** Create */
	public final static String CREATE;
	/** Update */
	public final static String UPDATE;
	/** The LookAndFeel error. */
	public static final String LOOK_AND_FEEL_ERROR;
	/** No connection at MySQL. */
	public static final String MYSQL_CONNECTION_ERROR;
	/** Database not supported.	*/
	public static final String DB_NOT_SUPPORTED;
	/** Database access driver.	*/
	public static final String DB_ACCESS_DRIVER;
	/** MySQL no schema name. */
	public static final String MYSQL_NO_SCHEMA_NAME;
	
	/** logger */
	public static Logger logger = Logger.getLogger(I18NCommon.class.toString());

	/**
		Static initializer. Initializes all of the i18n as
		public static final variables.
	*/
	static
	{
		// The bundle is resolved for the default locale; if it is missing, getBundle throws and
		// the class fails to initialise.
		String bundleName = "CommonResources";
		ResourceBundle RES = ResourceBundle.getBundle(bundleName);

		// Every constant must be assigned exactly once here, since they are all final.
		DONT_SHOW_TIP_NEXT_TIME = getString(RES,"dontShowTipNextTime");
		LICENCE = getString(RES,"licence");
		HOME = getString(RES,"home");
		COLOR = getString(RES,"color");
		// Keys are looked up exactly as written, so renaming one in the properties file needs the
		// same change here.
		DB_NOT_SUPPORTED = getString(RES,"common.database.genericDataBase.notSupported");
		DB_ACCESS_DRIVER = getString(RES,"common.database.genericDataBase.dbAccessDriver");
		LOOK_AND_FEEL_ERROR = getString(RES,"LookAndFeelError");
		MYSQL_CONNECTION_ERROR = getString(RES,"common.database.MySQLJdbc.noConnection");
		OPTION_MENU = getString(RES,"menu.OptionMenu");
		MYSQL_NO_SCHEMA_NAME = getString(RES,"common.database.MySQLJdbc.noSchemaName");
		LOCAL_MODE = getString(RES, "localModeWork");
		CONNECTING_TO_MYSQL = getString(RES,"common.database.MySQLJdbc.connectionDB");
		DELETE = getString(RES,"delete");
		CLOSE = getString(RES,"file.close");
		EXIT = getString(RES,"Application.exit");
		NEW_PROJECT = getString(RES,"file.new");
		OPEN = getString(RES,"file.open");
		PRINT = getString(RES,"file.print");
		SAVE = getString(RES,"file.save");
		SAVE_AS = getString(RES,"file.saveAs");
		REMOVE = getString(RES,"remove");
		FILE = getString(RES,"file");
		LOOK_AND_FEEL = getString(RES,"Application.LookAndFeelMenu");
		HELP = getString(RES,"menu.HelpMenu");
		OK = getString(RES,"button.ok");
		CANCEL = getString(RES,"button.cancel");
		EXECUTE = getString(RES,"button.execute");
		NEXT = getString(RES,"next");
		PREVIOUS = getString(RES,"previous");
		TOGGLE_STATUS = getString(RES,"Application.ToggleStatus");
		ABOUT = getString(RES,"Application.AboutAction");
		CREATE = getString(RES,"create");
		UPDATE = getString(RES, "update");
	}

	/**
		Gets a string from a given resource bundle.

		@param bundle The resource bundle to load from.
		@param key The key to get.
	*/
	public static String getString(ResourceBundle bundle, String key)
	{
		// A missing key never throws to the caller; it is logged at finer level and its stack
		// trace printed.
		try
		{	return bundle.getString(key);
		}
		catch (MissingResourceException ex) 
		{	logger.finer("key not found: " + key);
			ex.printStackTrace();
			// The key is wrapped in exclamation marks so a missing translation shows up visibly in
			// the user interface, for example "!file.open!".
			return ( '!' + key + '!' );
		}
	}
}
