package Common.Database;

import Traces.Traces_2;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

import org.apache.log4j.Logger;

/**
 * Utility class to manage a JDBC connection to some MySQL DB.
 */
public class MySQLJdbc implements IJdbc {
  
  ///////////////////////////////////////////////////////////////////////////
  //////////////////////////  vars
  ///////////////////////////////////////////////////////////////////////////

  /**
   * The default MySQL driver.
   */
  private final String DRIVER = "org.gjt.mm.mysql.Driver";

  /**
   * Debug switch
   */
  public boolean DEBUG;

  /**
   * The connection used by this MySQL class.
   */
  protected Connection connection;

  /**
   * The statement used by this MySQL class. It is created from the
   * MySQL connection.
   */
  private Statement statement;
  
  /**
   * The ResultSet object used by this MySQL class. It is executed by the
   * statement object and used to read the SQL response issued by the MySQL
   * engine.
   */
  private ResultSet resultSet;

  /**
   * The driver used to load the MySQL engine.
   */
  private String driver;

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
   * The protocol to be used to get to the MySQL connection - a net jdbc
   * driver will be used (thin).
   */
  protected String url = "jdbc:mysql:thin:@";
  
  /**
   * Class.toString() yields "class Common.Database.MySQLJdbc", so log4j configuration must use
   * that full string as the logger name.
   */
  public static Logger logger = Logger.getLogger(MySQLJdbc.class.toString());

  ///////////////////////////////////////////////////////////////////////////
  ////////////////////////  constructors
  //////////////////////////////////////////////////////////////////////////

  /**
   * Create a new MySQLJdbc using the default MySQL driver, with debug on.
   */
  public MySQLJdbc() {
    // Only this constructor fills driver, which the five-argument connect loads. With the
    // Connection constructor, driver stays null and Class.forName(null) throws
    // NullPointerException, which loadDriver does not catch.
    this.driver = DRIVER;
    this.DEBUG = true;
  }

  /**
   * Create a new MySQLJdbc associated with a given connection object.
   * @param connect the connection to a MySQL database
   */
  public MySQLJdbc(Connection connect) {
    // driver and DEBUG are left unset here.
    connection = connect;
  }

  /**
   * Initialize a connection to a MySQL database.
   * 
   * @param _url
   *                The database url.
   * @param _user
   *                The user login that will be used to get connected to a
   *                MySql database.
   * @param _pwd
   *                The user password that will be used to get connected
   *                to a MySql database.
   */
  public void connect(String _url, String _user, String _pwd) {
    try {
      // Loads the DRIVER constant, not the driver field, so this form works whichever constructor
      // was used.
      loadDriver(DRIVER);
      connection = DriverManager.getConnection(_url, _user, _pwd);
    } catch (SQLException e) {
      logger.error("error: unable to get Hypersonic connection");
      logger.error(e.toString());
      // Rethrown unchecked, so callers need no throws clause.
      throw new RuntimeException(e);
    }
  }

  /**
   * Sets up a connection to the MySQL database. The connection parameters
   * are passed through in the url.
   * @param _host
   *                The host to connect to.
   * @param _port
   *                The port to connect to.
   * @param _user
   *                The user login used to get the MySQL connection.
   * @param _pwd
   *                The user password used to get the MySQL connection.
   * @param _database
   *                The database used to get the MySQL connection.
   * @throws SQLException
   *                 If any SQL error
   */
  public void connect(String _host, String _port, String _user, String _pwd,
                      String _database) throws SQLException {
    String url = "jdbc:mysql://" + _host + ":" + _port + "/" + _database;
    try {
      // Uses the driver field, which is null unless the no-arg constructor was used.
      loadDriver(driver);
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
      Class.forName(driver);
    } catch (ClassNotFoundException e) {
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
   * Close the current connection
   */
  public void close() {
    // Any failure, including a null connection, is recorded through affectError, not thrown.
    try {
      System.runFinalization();
      System.gc();
      connection.close();
    } catch (Exception e) {
      affectError(e);
    }
  }

  /**
   * Closes the MySQL statement used by this instance.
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
    // Tests only that a ResultSet is held, not whether it has rows.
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
    // Returns "" when reading fails. getString returns null for SQL NULL.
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
      // The cursor starts before the first row, so next() must be called before the first getData.
      return resultSet.next();
    } catch (Exception e) {
      affectError(e);
    }
    // A read error also returns false; only sqlError tells it apart from end of rows.
    return false;
  }

  /**
   * The MySQL transaction methods: make the changes to the MySQL
   * database persistent. Rollbacks free any change done to the database and
   * makes the database revert to it's state corresponding to the last commit.
   */
  public void commit() {
    try {
      connection.commit();
    } catch (Exception e) {
      affectError(e);
    }
  }

  /**
   * Set the auto commit mode for this connection. When the auto commit mode is
   * set to true, all the changes to the MySQL database are persistent just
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
   * Tells if the MySQL connection is closed already.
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
      sqlErrorCode = -16;
    }
    sqlErrorMsg = msg;
    if (trace != null) {
      trace.msg(msg, 2);
    } else {
      logger.info(msg);
    }
    // sqlError is only raised here, never cleared. An SQLException with vendor code 0 leaves it
    // unchanged.
    if (sqlErrorCode != 0) {
      sqlError = true;
    }
  }
}
