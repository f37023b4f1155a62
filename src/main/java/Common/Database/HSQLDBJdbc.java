package Common.Database;

import Traces.Traces_2;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import org.apache.log4j.Logger;

/**
 * Utility class to manage a JDBC connection to some Hypersonic DB.
 */
public class HSQLDBJdbc extends Observable implements Runnable, IJdbc {

  /**
   * Prefix for file-based databases. The three-argument constructor appends the file path, e.g.
   * "data/app" gives "jdbc:hsqldb:file:data/app".
   */
  public static final String HSQLDB_URL = "jdbc:hsqldb:file:";
  
  /**
   * Data conversion from Java to Hypersonic
   */
  public static final Map<Class, String> java2HypersonicMap = new HashMap<>();
  static {
    // HashMap lookups match the exact class only. A BigDecimal key does not fall back to this
    // Number entry; only Number.class itself maps to DOUBLE.
    java2HypersonicMap.put(Number.class, "DOUBLE");
    java2HypersonicMap.put(Byte.class, "TINYINT");
    java2HypersonicMap.put(Short.class, "SMALLINT");
    java2HypersonicMap.put(Integer.class, "INTEGER");
    java2HypersonicMap.put(Long.class, "BIGINT");
    java2HypersonicMap.put(Double.class, "DOUBLE");
    // The stored type carries a length, but hypersonic2JavaMap is keyed on the bare "VARCHAR", so
    // the reverse lookup needs the type name without "(3000)".
    java2HypersonicMap.put(String.class, "VARCHAR(3000)");
  }

  /**
   * Data conversion from Hypersonic to Java
   */
  public static final Map<String, Class> hypersonic2JavaMap;

  static {
    // This is not the exact inverse of java2HypersonicMap. REAL and FLOAT also give Double, and
    // Number has no entry, so Number goes to DOUBLE and comes back as Double.
    hypersonic2JavaMap = new HashMap<>();
    hypersonic2JavaMap.put("TINYINT", Byte.class);
    hypersonic2JavaMap.put("SMALLINT", Short.class);
    hypersonic2JavaMap.put("INTEGER", Integer.class);
    hypersonic2JavaMap.put("BIGINT", Long.class);
    hypersonic2JavaMap.put("REAL", Double.class);
    hypersonic2JavaMap.put("FLOAT", Double.class);
    hypersonic2JavaMap.put("DOUBLE", Double.class);
    hypersonic2JavaMap.put("VARCHAR", String.class);
  
  }


 
///////////////////////////////////////////////////////////////////////////
//////////////////////////  vars
///////////////////////////////////////////////////////////////////////////

 
  /**
   * Debug switch
   */
  public boolean DEBUG;
  
  /**
   * The connection used by this Hypersonic class.
   */
  protected Connection connection;
  
  /**
   * The statement used by this Hypersonic class. It is created from the
   * Hypersonic connection.
   */
  private Statement statement;

  /**
   * The ResultSet object used by this Hypersonic class. It is executed by the
   * statement object and used to read the SQL response issued by the Hypersonic
   * engine.
   */
  private ResultSet resultSet;

  /**
   * The user name to be used to get the Hypersonic connection.
   */
  private String user;

  /**
   * The password to be used to get the Hypersonic connection.
   */
  private String passWord;
  
  /**
   * The driver used to load the Hypersonic engine.
   */
  private final String DRIVER = "org.hsqldb.jdbcDriver";
  
  /**
   * DB not loaded for now
   */
  volatile boolean databaseLoaded = false;

  /**
   * Debug trace message device
   */
  protected Traces_2 trace;
  
  /**
   * JDBC error code
   */
  public int sqlErrorCode;
  
  /**
   * JDBC error message
   */
  public String sqlErrorMsg;
  
  /**
   * JDBC called failed (not done)
   */
  public boolean sqlError = false;
  
  /**
   * the  thread to init db
   */
  private Thread thread;
  
  /**
   * The protocol to be used to get to the Hypersonic connection - a net jdbc
   * driver will be used (thin).
   */
  protected String url = "jdbc:mysql:thin:@";  
  
  /**
   * Class.toString() yields "class Common.Database.HSQLDBJdbc", so log4j configuration for this
   * logger must use that full string, including the "class " prefix.
   */
  public static Logger logger = Logger.getLogger(HSQLDBJdbc.class.toString());



///////////////////////////////////////////////////////////////////////////
////////////////////////  constructors
//////////////////////////////////////////////////////////////////////////

  /**
   * Create a new HSQLDBJdbc without any connection to an Hypersonic database.
   */
  public HSQLDBJdbc() {
	  // created for threaded loading
	  thread=new Thread(this);
	  
  }

  /**
   * Create a new HSQLDBJdbc associated with a given connection object.
   * @param connect the connection to an Hypersonic database
   */
  public HSQLDBJdbc(Connection connect) {
    // No loading thread is created here, so start() must not be called on such an instance because
    // thread is null. databaseLoaded also stays false even though a connection is given.
    connection = connect;
  }

  /**
   * Create a new HSQLDBJdbc prepared to connect to an Hypersonic database
   * file; the connection itself is made by the loading thread.
   * @param _user the user used to login to the Hypersonic database
   * @param _passWord the password used to login to the Hypersonic database
   * @param _dbFile file path source for db
   */
  public HSQLDBJdbc(String _dbFile, String _user, String _passWord) {
	 
	  // Creates the loading thread first. The thread reads url, user and passWord only once
	  // started, so they must be set before start() is called.
	  this();
   
	   url = HSQLDB_URL + _dbFile;
	   user = _user;
	   passWord = _passWord;
	   
 
  }
  
  /**
   * Becomes true only after connect() has obtained a connection. It stays false if connecting
   * failed or if the instance was built from an existing Connection.
   */
  public boolean isDatabaseLoaded() {
	  return databaseLoaded;
  }
  
  /**
   * Start the db init (loading) thread. Observers will be notified by calling
   * notifyObservers() on the instance.
   *
   */
  public void start() {
	  // A Thread can be started only once; a second call throws IllegalThreadStateException. This
	  // requires an instance from the no-arg or file constructor.
	  thread.start();
  }
  /**
   * This thread will connect and init the database
   *
   */
  public void run() {
	  
	  long begin = System.currentTimeMillis();
	  
	  // If connecting fails, connect throws a RuntimeException that ends this thread before the
	  // lines below run. Observers are therefore notified only after a successful load.
	  connect(url, user, passWord);

	  System.out.println("Hypersonic Db initialized in " + (System.currentTimeMillis() - begin) +
			  " ms");
	  //access observer
	  synchronized (this) {
		// Observable.notifyObservers does nothing unless the changed flag is set, and it clears
		// the flag afterwards. Observers run on this loading thread, not on the caller's.
		setChanged();
		notifyObservers();
	}
  }
  ///////////////////////////////////////////////////////////////////////////
  //////////////////////// Some db utility methods
  //////////////////////////////////////////////////////////////////////////
    
  /**
   * Execute a valid Hypersonic statement
   * @param  _sql
   *                The sql statement
   */
  public void executeStatement(String _sql) {
	  Statement stmt = null;
	  // Failures are logged and rethrown unchecked, so callers need no throws clause.
	  // executeStatement2 is the variant that throws SQLException directly.
	  try {
	    stmt = connection.createStatement();
	    stmt.executeQuery(_sql);
	    stmt.close();
	  } catch (SQLException e) {
	    logger.error("error: SQL exception");
	    logger.error(e.toString());
	    throw new RuntimeException(e);
	  }
	}

  /**
   * Returns one list per row, holding the first _columnNbr columns in order. An empty statement or
   * a column count of zero or less returns an empty list without touching the database.
   */
  public List<List<Object>> getData(String _sqlStatement, int _columnNbr)
      throws NoConnectionToDatabaseException {
    List<List<Object>> listOfRows = new LinkedList<>();
    // The connection check comes before the argument checks, so a missing connection is reported
    // even for an empty statement.
    if (getConnection() == null) {
      throw new NoConnectionToDatabaseException();
    }
    if (!"".equals(_sqlStatement) && _columnNbr > 0) {
      try {
        // preparing the execution of SQL statement
        PreparedStatement pstmt =
            getConnection().prepareStatement(_sqlStatement);
        // executing the SQL statement
        ResultSet rset = pstmt.executeQuery();
        // read the result set
        while (rset.next()) {
          // for each row in the ResultSet, extract the needed object
          // to prepare a list of lists
          List<Object> row = new LinkedList<>();
          // JDBC columns are 1-based. For example, _columnNbr = 3 reads columns 1, 2 and 3 of each
          // row.
          for (int i = 1; i <= _columnNbr; i++) {
            Object columnValue = rset.getObject(i);
            row.add(columnValue);
          }
          listOfRows.add(row);
        }
        // closing the result set and the statement
        rset.close();
        pstmt.close();
      } catch (Exception e) {
        // Any failure, such as a column count larger than the result has, is printed and
        // swallowed. The rows added before the failure are still returned.
        e.printStackTrace();
      }
    }
    return listOfRows;
  }

/**
 * Execute a valid  statement and throw a SQLException when the statement
 * is incorrect.
 * @param  _sql
 *                The sql statement
 */

public void executeStatement2(String _sql) throws SQLException{
  Statement stmt = null;

    // Nothing is logged or wrapped here; any SQLException reaches the caller unchanged.
    stmt = connection.createStatement();
    stmt.executeQuery(_sql);
    stmt.close();
}

///////////////////////////////////////////////////////////////////////////
/////////////////////////  Jdbc connection methods
///////////////////////////////////////////////////////////////////////////

  /**
   * Sets up a connection to the Hypersonic database.
   * @param _url  database url
   * @param _user  user to login to db
   * @param _pwd   password to login to db
   */
  public void connect(String _url, String _user, String _pwd) {
	  try {
	    // loadDriver does not throw when the class is missing. The failure then surfaces from
	    // getConnection as an SQLException, because no registered driver accepts the URL.
	    loadDriver(DRIVER);
	    connection = DriverManager.getConnection(_url, _user, _pwd);
	    // Set only after getConnection has returned a connection.
	    databaseLoaded = true;
	  } catch (SQLException e) {
	    logger.error("error: unable to get Hypersonic connection");
	    logger.error(e.toString());
	    // Rethrown unchecked. When called from run(), this ends the loading thread.
	    throw new RuntimeException(e);
	  }
  }

  /**
   * Sets up a connection to the Hypersonic database. The connection parameters
   * are passed through in the url.
   * @param _host
   *                The host to connect to.
   * @param _port
   *                The port to connect to.
   * @param _user
   *                The user login used to get the Hypersonic connection.
   * @param _pwd
   *                The user password used to get the Hypersonic connection.
   * @param _database
   *                The database used to get the Hypersonic connection.
   * @throws SQLException
   *                 If any SQL error
   */
  public void connect(String _host, String _port, String _user, String _pwd,
                      String _database) throws SQLException {
    String url = "jdbc:hsqldb:file://" + _host + ":" + _port + "/" + _database;
    try {
      loadDriver(DRIVER);
      connection = DriverManager.getConnection(url, _user, _pwd);
    } catch (SQLException e) {
      throw e;
    }
  }
  
  
  /**
   * Load the given JDBC driver.
   * 
   * @param driver
   *                the driver to be loaded
   */
  protected void loadDriver(String driver) {
    try {
      // Loading the class runs the driver's static initializer, which registers it with
      // DriverManager.
      Class.forName(driver);
    } catch (ClassNotFoundException e) {
      // The error is recorded in sqlError, sqlErrorCode and sqlErrorMsg and logged, but not
      // rethrown.
      affectError(e);
      logger.error("Unexpected exception: " + e.toString());
      logger.error("=> cannot load driver: " + driver);
    }
  }
   
  
  /**
   * Method printDriverInfo
   * 
   * @param connection
   */
  public String printDriverInfo(Connection connection) {
    // Returns null instead of throwing when the metadata cannot be read; the error is recorded
    // through affectError.
    try {
      /* Get the Database Metadata */
      DatabaseMetaData dma = connection.getMetaData();
      /* Print Driver Info */
      String message = "\n*** Driver Info ***\n";
      message += "Connected to " + dma.getURL() + "\n";
      message += "Driver       " + dma.getDriverName() + "\n";
      message += "Version      " + dma.getDriverVersion() + "\n";
      message += "\n";
      return message;
    } catch (Exception e) {
      affectError(e);
    }
    return null;
  }

  /**
   * Method printSqlException
   * 
   * @param ex
   */
  public String printSqlException(SQLException ex) {
    String message = "\n*** SQLException caught ***\n";
    // Follows the chain of SQLExceptions so that every linked error appears. A null argument
    // yields only the header.
    while (ex != null) {
      message += "SQLState: " + ex.getSQLState() + "\n";
      message += "Message:  " + ex.getMessage() + "\n";
      message += "Vendor:   " + ex.getErrorCode() + "\n";
      message += "\n";
      ex = ex.getNextException();
    }
    return message;
  }


  /**
   * Method printSqlWarning
   * 
   * @param connection
   */
  public String printSqlWarning(Connection connection) {
    try {
      // Returns "" when there are no warnings, and null if the warnings cannot be read, for
      // example when connection is null.
      SQLWarning warn = connection.getWarnings();
      String message = "";
      if (warn != null) {
        message += "\n*** SQL Warning ***\n";
        while (warn != null) {
          message += "SQLState: " + warn.getSQLState() + "\n";
          message += "Message:  " + warn.getMessage() + "\n";
          message += "Vendor:   " + warn.getErrorCode() + "\n";
          message += "\n";
          warn = warn.getNextWarning();
        }
      }
      return message;
    } catch (Exception e) {
      affectError(e);
    }
    return null;
  }

  /**
   * Shuts the database down through the current connection
   */
  public void close() {
	  Statement stmt = null;
	  // SHUTDOWN stops the HSQLDB engine for this database. The Connection object itself is not
	  // closed here.
	  String query= "SHUTDOWN";
	  // With no connection this returns silently.
	  if (connection == null ) return;
	  try {
	    stmt = connection.createStatement();
	    stmt.executeQuery(query);
	    stmt.close();
	  } catch (SQLException e) {
	    logger.error("error: SQL exception");
	    logger.error(e.toString());
	    throw new RuntimeException(e);
	  }
  }

  /**
   * Closes the Hypersonic statement used by this instance.
   */
  public void closeStatement() {
    try {
      // Closes only the statement last stored by select().
      if (statement != null)
        statement.close();
    } catch (Exception e) {
      affectError(e);
    }
  }

  /**
   * Gives back the current connection
   * @return The database connection
   */
  public Connection getConnection() {
    return connection;
  }

  /**
   * Execute a valid SQL statement
   * @param sqlQuery
   *                the sql statement
   * @return Returns true if a result has been generated; false otherwise. That
   *         means that the way a JDBC result set will be obtained depends upon
   *         the vendor. A result set may be an empty set, but it is of course
   *         at least existing (not null).
   */
  synchronized public boolean select(String sqlQuery) {
    // Reset so that sqlError reflects only the outcome of this call.
    sqlError = false;
    // A failed query leaves no result behind, not even the previous one.
    resultSet = null;
    try {
      // The previous statement, with its result set, is closed first.
      closeStatement();
      Statement stmt = connection.createStatement();
      // Kept so that closeStatement() can close it later.
      statement = stmt;
      debug(sqlQuery);
      resultSet = stmt.executeQuery(sqlQuery);
    } catch (Exception e) {
      affectError(e);
    }
    return hasResult();
  }

  /**
   * Tells if the select method has returned a result. That means that the way a
   * JDBC result set will be obtained depends upon the vendor. A result set may
   * be an empty set, but it is of course at least existing (not null).
   * @return Returns true if a result has been generated; false otherwise.
   */
  public boolean hasResult() {
    // Tests only that a ResultSet is held, not whether it has rows. Call next() to learn whether a
    // row exists.
    if (resultSet != null) {
      return true;
    }
    return false;
  }

  /**
   * Return the element named by "data" that results in the SQL select call.
   * @param data
   *                Column name
   * return String data
   */
  public synchronized String getData(String data) {
    // Returns "" when reading fails. getString returns null for SQL NULL, so null and "" mean
    // different things.
    String result = "";
    try {
      result = resultSet.getString(data);
      debug(data + " : " + result);
    } catch (Exception s) {
      affectError(s);
    }
    return result;
  }

  /**
   * To move the cursor to the first/next row on the ResultSet.
   * @return Returns true if the new current row is valid; false if there are no
   *         more rows.
   */
  public boolean next() {
    try {
      // The cursor starts before the first row, so next() must be called before the first
      // getData(String).
      return resultSet.next();
    } catch (Exception e) {
      affectError(e);
    }
    // A read error also returns false, which can be told apart from end of rows only through
    // sqlError.
    return false;
  }

  /**
   * The Hypersonic transaction methods: make the changes to the Hypersonic
   * database persistent. Rollbacks free any change done to the database and
   * makes the database revert to it's state corresponding to the last commit.
   */
  public void commit() {
    try {
      // Failures are recorded through affectError, not thrown.
      connection.commit();
    } catch (Exception e) {
      affectError(e);
    }
  }

  /**
   * Set the auto commit mode for this connection. When the auto commit mode is
   * set to true, all the changes to the Hypersonic database are persistent just
   * after any modification. In the other case, the application should commit
   * the changes to the database (commit method). When auto commit is false,
   * some change can be reverted to last persistent state before the commit
   * method has been called (rollback method).
   * @param autocommit
   *                The auto commit mode value that should be applied to this
   *                connection.
   */
  public void setAutoCommit(boolean autocommit) {
    try {
      connection.setAutoCommit(autocommit);
    } catch (Exception e) {
      affectError(e);
    }
  }

  /**
   * Tells if the Hypersonic connection is closed already.
   * @return Returns true if the connection is closed; false otherwise.
   */
  public boolean isClosed() {
    try {
      return connection.isClosed();
    } catch (Exception e) {
      affectError(e);
      // Any failure, including a null connection, is reported as closed.
      return true;
    }
  }

  /**
   * The resultset associated to the last query. Even if the query has returned
   * an empty set, the resultset is not null...
   * @return Returns the ResultSet object.
   */
  public ResultSet getResultSet() {
    return resultSet;
  }




///////////////////////////////////////////////////////////////////////////
/////////////////////// debug and errors
//////////////////////////////////////////////////////////////////////////

  /**
   * Displays the debug messages when activated..
   * @param msg
   *                The message to be displayed
   */
  public void debug(String msg) {
    
    if (trace != null) {
      trace.msg(msg, 2);
    } else {
      logger.info(msg);
    }
  }

  /**
   * Display the error message to the trace device. We take care to be called
   * only to be displayed when an exception occurs.
   * @param e
   *                The SQL exception.
   */
  protected void affectError(Exception e) {
    String msg = "";
    // for exception thrown from db
    if ("java.sql.SQLException".equals(e.getClass().getName())) {
      msg = printSqlException((SQLException) e) + printSqlWarning(connection);
      sqlErrorCode = ((SQLException) e).getErrorCode();
    }
    // for all other exception
    else {
      msg = e.toString() + e.getMessage();
      // Every non-SQL failure gets this fixed code, which makes the test below set sqlError.
      sqlErrorCode = -16;
    }
    sqlErrorMsg = msg;
    if (trace != null) {
      trace.msg(msg, 2);
    } else {
      logger.info(msg);
    }
    // sqlError is only ever raised here, never cleared. An SQLException whose vendor code is 0
    // does not raise it.
    if (sqlErrorCode != 0) {
      sqlError = true;
    }
  }
}
