/*
 * Wraps one JDBC connection to an Oracle database and runs plain queries and stored-procedure
 * calls through it, holding at most one query statement with its result set and one callable
 * statement at a time. A caller connects, either directly or through run on another thread, which
 * notifies observers once connected. For a query it calls select and reads rows with next and
 * getData. For a procedure it calls prepareCall, binds parameters with registerIn, registerInNull
 * and registerOut, runs executeCall and reads outputs with getResultOfProc. Most failures are not
 * thrown but passed to affectError, which records sqlErrorCode, sqlErrorMsg and sqlError for the
 * caller to check.
 */
package Common.Database;

import Traces.Traces_2;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.Observable;

import oracle.jdbc.driver.OracleCallableStatement;
import oracle.jdbc.driver.OracleConnection;
import oracle.jdbc.driver.OracleResultSet;
import oracle.jdbc.driver.OracleStatement;
import oracle.sql.CLOB;

import org.apache.log4j.Logger;

/**
 * Cet objet permet de se connecter a la base. La connection est
 * proposee par l'objet de type Connection de JDBC
 */
public class OracleJdbc extends java.util.Observable implements Runnable, IJdbc {

  private final String DRIVER = "oracle.jdbc.driver.OracleDriver";
  /**
   * The codes from BIGINT to CLOB have the same values as the matching java.sql.Types constants,
   * so they can be passed to registerOut, registerInNull and getResultOfProc. CURSOR is the code
   * getResultOfProc uses to fetch a cursor output.
   */
  public final int BIGINT = -5;
  public final int INTEGER = 4;
  public final int VARCHAR = 12;
  public final int NULL = 0;
  public final int DATE = 91;
  public final int FLOAT = 6;
  public final int BLOB = 2004;
  public final int CLOB = 2005;
  public final int CURSOR = -10;
  public boolean DEBUG = true;
  protected Connection connection;
  private OracleStatement statement;
  private OracleResultSet resultSet;
  private String user;
  private String passWord;
  private OracleCallableStatement callableStatement;
  private String driver = DRIVER;
  protected Traces_2 trace;
  /**
   * Error state written by affectError. sqlError is cleared only at the start of select, so after
   * other calls it can still be true from an earlier failure.
   */
  public int sqlErrorCode;
  public String sqlErrorMsg;
  public boolean sqlError = false;
  /**
   * Prefix of the thin-driver URL; the five-argument connect resets it to this value before
   * appending host, port and database.
   */
  protected String url = "jdbc:oracle:thin:@";
  public static Logger logger = Logger.getLogger(OracleJdbc.class.toString());

  public OracleJdbc() {
  }

  public OracleJdbc(Connection connect) {
    this.connection = connect;
  }

  /**
   * Only stores the settings; no connection is opened until run or connect is called.
   */
  public OracleJdbc(String _url, String _user, String _passWord) {
    this.url = _url;
    this.user = _user;
    this.passWord = _passWord;
  }

  /**
   * Opens the connection from the constructor's url, user and password, then marks this object
   * changed and notifies observers. If connect throws, the RuntimeException ends run and observers
   * are not notified.
   */
  public void run() {
    long begin = System.currentTimeMillis();
    connect(this.url,
            this.user,
            this.passWord);
    System.out.println("Hypersonic Db initialized in " + (System.
            currentTimeMillis() - begin)
                       + " ms");
    synchronized (this) {
      setChanged();
      notifyObservers();
    }
  }

  /**
   * Uses the url exactly as given, with no prefix added. A failure is logged and rethrown wrapped
   * in a RuntimeException, unlike most methods here, which only record the error.
   */
  public void connect(String _url,
                      String _user,
                      String _pwd) {
    try {
      // loadDriver does not throw; a missing driver class is only recorded, and the attempt to
      // connect still goes ahead.
      this.loadDriver(DRIVER);
      this.connection = DriverManager.getConnection(_url,
              _user,
              _pwd);

    } catch (SQLException e) {
      logger.error("error: unable to get Hypersonic connection");
      logger.error(e.toString());
      throw new RuntimeException(e);
    }
  }

  public void connect(String _host, String _port, String _user, String _pwd,
                      String _database) throws SQLException {
    this.url = "jdbc:oracle:thin:@";
    try {
      this.connect(_host, _port, _user, _pwd, _database, this.url);
    } catch (SQLException e) {
      throw e;
    }
  }

  private void connect(String _host, String _port, String _user, String _pwd,
                       String _database, String _url) throws SQLException {
    try {
      this.loadDriver(driver);
      this.connection = DriverManager.getConnection(_url + _host + ":" + _port +
              ":" + _database,
              _user,
              _pwd);
    } catch (SQLException e) {
      throw e;
    }
  }

  /**
   * A missing driver class is recorded through affectError with code -16 and logged, but not
   * thrown.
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
   * Returns null if reading the metadata fails, after recording the error.
   */
  public String printDriverInfo(oracle.jdbc.driver.OracleConnection connection) {
    try {
      DatabaseMetaData dma = connection.getMetaData();
      String message = "\n*** Driver Info ***\n";
      message += "Connected to " + dma.getURL() + "\n";
      message += "Driver       " + dma.getDriverName() + "\n";
      message += "Version      " + dma.getDriverVersion() + "\n";
      message += "\n";
      return message;
    } catch (Exception e) {
      affectError(e);
      return null;
    }
  }

  /**
   * Walks the whole chain through getNextException, adding one block of state, message and vendor
   * code per link; a null argument gives just the header.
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
   * Returns an empty string when the connection has no warnings, and null if reading them fails.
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
      return null;
    }
  }

  /**
   * Runs finalization and garbage collection before closing the connection. Any failure, including
   * a null connection, is recorded rather than thrown.
   */
  public void close() {
    try {
        System.runFinalization();
        System.gc();
        this.connection.close();
    } catch (Exception e) {
      affectError(e);
    }
  }

  /**
   * This closes the statement and call most recently created by select and prepareCall; each of
   * those closes the one it replaces.
   */
  public void closeStatement() {
    try {
      if (statement != null) {
        statement.close();
      }
      if (callableStatement != null) {
        callableStatement.close();
      }
    } catch (Exception e) {
      affectError(e);
    }
  }

  public Connection getConnection() {
    return this.connection;
  }

  /**
   * The previous statement and its result set are closed first. If the query throws, there is no
   * result and hasResult is false.
   */
  public synchronized boolean select(String sqlQuery) {
    // Resetting both first means a failed query leaves no stale rows behind, and sqlError reflects
    // only this call.
    sqlError = false;
    resultSet = null;
    try {
      if (statement != null) {
        // Closing the old statement also closes its result set, which JDBC ties to the statement.
        statement.close();
      }
      Statement stmt = connection.createStatement();
      this.statement = (OracleStatement) stmt;
      this.debug(sqlQuery);
      resultSet = (OracleResultSet) stmt.executeQuery(sqlQuery);
    } catch (Exception e) {
      affectError(e);
    }
    return this.hasResult();

  }

  public boolean hasResult() {
    if (this.resultSet != null) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Reads the named column from the current row, so next must already have moved onto a row. It
   * returns an empty string if the read fails, but null if the column value is SQL NULL.
   */
  public synchronized String getData(String data) {
    String result = "";
    try {
      result = resultSet.getString(data);
      this.debug(data + " : " + result);
    } catch (Exception s) {
      affectError(s);
    }
    return result;
  }

  /**
   * Returns null both when the read fails and when the value is SQL NULL.
   */
  public synchronized CLOB getDataClob(String data) {
    CLOB result = null;
    try {
      result = resultSet.getCLOB(data);
      this.debug(data + " : " + result);
    } catch (Exception s) {
      affectError(s);
    }
    return result;

  }

  /**
   * Returns false at the end of the rows and also on failure, for example when no query has
   * produced a result set, so a loop over next stops either way.
   */
  public boolean next() {
    try {
      return resultSet.next();
    } catch (Exception e) {
      affectError(e);
      return false;
    }

  }

  /**
   * Closes the previous callable statement before preparing the new one; returns null if preparing
   * fails.
   */
  public OracleCallableStatement prepareCall(String proc) {
    try {
      this.debug(proc);
      if (callableStatement != null) {
        callableStatement.close();
      }
      CallableStatement callstmt = connection.prepareCall(proc);
      this.callableStatement = (OracleCallableStatement) callstmt;
      return callableStatement;
    } catch (Exception e) {
      affectError(e);
      return null;
    }
  }

  /**
   * type is a code such as VARCHAR or CURSOR; the same para and type are later passed to
   * getResultOfProc to read the value back.
   */
  public void registerOut(int para, int type) {
    try {
      callableStatement.registerOutParameter(para,
              type);
    } catch (Exception e) {
      affectError(e);
    }
  }

  /**
   * Binds by the exact runtime class of value. Long is bound as a BigDecimal; String, Integer,
   * Float and BigDecimal each use their own setter; the two Oracle classes are matched by name. A
   * value of any other class, or of a subclass, binds nothing and records no error. A null value
   * fails in the debug line and is recorded with code -16, so nulls go through registerInNull.
   */
  public void registerIn(int para, Object value) {
    try {
      this.debug("Parametre No :" + para + " Valeur = " + value +
                 " De type =  " +
                 value.getClass().getName());
      if (value.getClass() == Long.class) {
        callableStatement.setBigDecimal(para, BigDecimal.valueOf((Long) value));
      }
      if (value.getClass() == String.class) {
        callableStatement.setString(para, (String) value);
      }
      if (value.getClass() == Integer.class) {
        callableStatement.setInt(para, (Integer) value);
      }
      if (value.getClass() == Float.class) {
        callableStatement.setFloat(para, (Float) value);
      }
      if ("oracle.sql.CLOB".equals(value.getClass().getName())) {
        callableStatement.setCLOB(para, (CLOB) value);
      }
      if ("oracle.sql.CURSOR".equals(value.getClass().getName())) {
        callableStatement.setCursor(para, (ResultSet) value);
      }
      if (value.getClass() == BigDecimal.class) {
        callableStatement.setBigDecimal(para, (BigDecimal) value);
      }
    } catch (Exception e) {
      affectError(e);
    }
  }

  /**
   * sqlType is a java.sql.Types code; for example, 12 binds a VARCHAR null.
   */
  public void registerInNull(int para, int sqlType) {
    try {
      this.debug("Parametre No :" + para + " De type =  " + sqlType);
      callableStatement.setNull(para, sqlType);
    } catch (Exception e) {
      affectError(e);
    }
  }

  /**
   * Runs the prepared call; output parameters registered with registerOut can then be read with
   * getResultOfProc.
   */
  public void executeCall() {
    try {
      callableStatement.executeUpdate();
    } catch (Exception e) {
      affectError(e);
    }
  }

  public void commit() {
    try {

      connection.commit();
    } catch (Exception e) {
      affectError(e);
    }
  }

  public void setAutoCommit(boolean autocommit) {
    try {

      connection.setAutoCommit(autocommit);
    } catch (Exception e) {
      affectError(e);
    }
  }

  public String printDriverInfo(Connection connection) {
    try {
      DatabaseMetaData dma = connection.getMetaData();
      String message = "\n*** Driver Info ***\n";
      message += "Connected to " + dma.getURL() + "\n";
      message += "Driver       " + dma.getDriverName() + "\n";
      message += "Version      " + dma.getDriverVersion() + "\n";
      message += "\n";
      return message;
    } catch (Exception e) {
      affectError(e);
      return null;
    }
  }

  // Retour de procedure
  public Object getResultOfProc(int para, int type) {
    // Reads output parameter para as the Java type chosen by type. NUMERIC gives a BigDecimal,
    // BIGINT a Long, VARCHAR a String and INTEGER an Integer; type 4, for example, reads getInt
    // and boxes it. DATE gives the date's toString text, CURSOR a result set and CLOB a Clob. A
    // NULL DATE output fails in toString and yields null, with the error recorded.
    try {
      Object result = null;
      // An unmatched type returns null.
      if (type == java.sql.Types.NUMERIC) {
        result = callableStatement.getBigDecimal(para);
      }
      if (type == BIGINT) {
        result = new Long(callableStatement.getLong(para));
      }
      if (type == VARCHAR) {
        result = callableStatement.getString(para);
      }
      if (type == INTEGER) {
        result = new Integer(callableStatement.getInt(para));
      }
      if (type == DATE) {
        result = callableStatement.getDate(para).toString();
      }
      if (type == CURSOR) {
        result = callableStatement.getCursor(para);
      }
      if (type == CLOB) {
        result = callableStatement.getClob(para);
      }
      return result;
    } catch (Exception e) {
      System.out.println(e);
      affectError(e);
      return null;
    }
  }

  /**
   * Reports true if the check itself fails, for example when no connection was ever opened.
   */
  public boolean isClosed() {
    try {
      return connection.isClosed();
    } catch (Exception e) {
      affectError(e);
      return true;
    }
  }

  public ResultSet getResultSet() {
    return resultSet;
  }

  /**
   * Sent to trace when one is set, otherwise logged at error level.
   */
  public void debug(String msg) {
    if (trace != null) {
      trace.msg(msg, 2);
    } else {
      logger.error(msg);
    }
  }

  /**
   * Only an exception whose class is exactly java.sql.SQLException keeps its vendor code and gets
   * the chained messages plus any connection warnings. Every other exception, SQLException
   * subclasses included, gets code -16. sqlError is then set only for a nonzero code, so a
   * SQLException with vendor code 0 leaves it unchanged.
   */
  protected void affectError(Exception e) {
    String msg = "";
    if ("java.sql.SQLException".equals(e.getClass().getName())) {
      msg = printSqlException((SQLException) e) + printSqlWarning(connection);
      sqlErrorCode = ( (SQLException) e).getErrorCode();
    } else {
      msg = e.toString() + e.getMessage();
      sqlErrorCode = -16;
    }
    sqlErrorMsg = msg;
    if (trace != null) {
      trace.msg(msg, 2);
    } else {
      logger.info(msg);
    }
    if (sqlErrorCode != 0) {
      sqlError = true;
    }
  }
}
