package Common.Database;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Contract shared by HSQLDBJdbc and MySQLJdbc. Implementations are stateful: select() stores one
 * Statement and one ResultSet, which next(), getData(String), hasResult() and getResultSet() then
 * read. A new select() replaces that stored state, so reading one query's rows must finish before
 * the next select() on the same instance. The connect methods throw when connecting fails: the
 * three-argument form throws unchecked, the five-argument form throws SQLException. Most other
 * methods record errors in the implementation instead of throwing and return a fallback such as
 * false, "" or null.
 */
public interface IJdbc {



///////////////////////////////////////////////////////////////////////////
/////////////////////////  Jdbc connection methods
///////////////////////////////////////////////////////////////////////////

  /**
   * Sets up a connection to the database.
   * @param _url  database url
   * @param _user  user to login to db
   * @param _pwd   password to login to db
   */
  public void connect(String _url, String _user, String _pwd);

  /**
   * Sets up a connection to the database. The connection parameters
   * are passed through in the url.
   * @param _host
   *                The host to connect to.
   * @param _port
   *                The port to connect to.
   * @param _user
   *                The user login used to get the connection.
   * @param _pwd
   *                The user password used to get the connection.
   * @param _database
   *                The database used to get the connection.
   * @throws SQLException
   *                 If any SQL error
   */
  public void connect(String _host, String _port, String _user, String _pwd,
		  String _database) throws SQLException ;
  
  /**
   * Method printDriverInfo
   * 
   * @param connection
   */
  public String printDriverInfo(Connection connection) ;

  /**
   * Method printSqlException
   * 
   * @param ex
   */
  public String printSqlException(SQLException ex);


  /**
   * Method printSqlWarning
   * 
   * @param connection
   */
  public String printSqlWarning(Connection connection);

  /**
   * Close the current connection
   */
  public void close();

  /**
   * Closes the statement used by this instance.
   */
  public void closeStatement();

  /**
   * Gives back the current connection
   * @return The database connection
   */
  public Connection getConnection();

  /**
   * Execute a valid SQL statement
   * @param sqlQuery
   *                the sql statement
   * @return Returns true if a result has been generated; false otherwise. That
   *         means that the way a JDBC result set will be obtained depends upon
   *         the vendor. A result set may be an empty set, but it is of course
   *         at least existing (not null).
   */
  public boolean select(String sqlQuery);

  /**
   * Tells if the select method has returned a result. That means that the way a
   * JDBC result set will be obtained depends upon the vendor. A result set may
   * be an empty set, but it is of course at least existing (not null).
   * @return Returns true if a result has been generated; false otherwise.
   */
  public boolean hasResult();

  /**
   * Return the element named by "data" that results in the SQL select call.
   * @param data
   *                Column name
   * return String data
   */
  public String getData(String data);

  /**
   * To move the cursor to the first/next row on the ResultSet.
   * @return Returns true if the new current row is valid; false if there are no
   *         more rows.
   */
  public boolean next();

  
  /**
   * The transaction methods: make the changes to the database persistent.
   * Rollbacks free any change done to the database and makes the database
   * revert to it's state corresponding to the last commit.
   */
  public void commit();

  /**
   * Set the auto commit mode for this connection. When the auto commit mode is
   * set to true, all the changes to the database are persistent just
   * after any modification. In the other case, the application should commit
   * the changes to the database (commit method). When auto commit is false,
   * some change can be reverted to last persistent state before the commit
   * method has been called (rollback method).
   * @param autocommit
   *                The auto commit mode value that should be applied to this
   *                connection.
   */
  public void setAutoCommit(boolean autocommit);

  /**
   * Tells if the connection is closed already.
   * @return Returns true if the connection is closed; false otherwise.
   */
  public boolean isClosed();

  /**
   * The resultset associated to the last query. Even if the query has returned
   * an empty set, the resultset is not null...
   * @return Returns the ResultSet object.
   */
  public ResultSet getResultSet();
  
  /**
   * Displays the debug messages when activated..
   * @param msg
   *                The message to be displayed
   */
  public void debug(String msg);


}
