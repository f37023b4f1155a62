package Common.Database;

import Common.ErrorMessage.UIInternalErrorMessage;
import Common.I18NCommon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Observable;
import java.util.Set;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

/**
 * Wraps one JDBC connection whose driver class is picked from dbType when openConnection runs. It
 * is Observable, but only getTableHash marks it changed.
 */
public class GenericDataBase extends Observable {

  public static Logger logger = Logger.getLogger( GenericDataBase.class.toString() );

  protected String dbPath;
  protected String pwdFileName;
  protected String dbType; //used to get acces to the type of jdbc driver
  private String connectionName;
  private String host;
  private String dbInstanceName;
  private String dbSchemaName;

  private String networkLayer;

  private String port;
  private String passWord;
  private String url; // used when using HSQLDB

  private IJdbc dbJdbc;


  /**
   * The constructor to be used to get a clean database object , not connected to anything
   */
  public GenericDataBase() {
    // All fields start empty except url, dbPath and pwdFileName, which stay null. dbJdbc is null,
    // so getConnection returns null until openConnection succeeds.
    connectionName = new String();
    dbType = new String();
    dbInstanceName = new String();
    dbSchemaName = new String();
    host = new String();
    port = new String();
    passWord = new String();
    networkLayer = new String();
  }

  /**
   * The constructor to be used for any Jdbc connection
   *
   * @param  _connectionName
   *            The local name that will be used to access this database
   * @param  _dbType
   *            ie "ORACLE"
   * @param  _dbInstanceName
   * @param  _dbSchemaName
   * @param  _host
   * @param  _port
   * @param  _passWord
   * @param  _networkLayer
   * @param  _url
   *            used when using HSQLDB
   */
  public GenericDataBase(String _connectionName, String _dbType, String _dbInstanceName, String _dbSchemaName,
      String _host, String _port, String _passWord, String _networkLayer, String _url) {
    url = _url;
    connectionName = _connectionName;
    dbType = _dbType;
    // Instance and schema names are upper-cased here only. The setters store them as given. A null
    // argument throws NullPointerException.
    dbInstanceName = _dbInstanceName.toUpperCase();
    dbSchemaName = _dbSchemaName.toUpperCase();
    host = _host;
    port = _port;
    passWord = _passWord;
    networkLayer = _networkLayer;

  }

  /**
   *  A utility method to create connection , based on the databese type
   *
   */
  private void createConnection() {
    // The type match ignores case, for example "mysql" selects MySQLJdbc. A null dbType throws
    // NullPointerException.
    String dataBaseType = dbType.toUpperCase();
    if ("MYSQL".equals(dataBaseType)) {
        dbJdbc = new MySQLJdbc();
    } else if ("ORACLE".equals(dataBaseType)) {
        dbJdbc = new OracleJdbc();
    } else if ("HSQLDB".equals(dataBaseType)) {
        dbJdbc = new HSQLDBJdbc();
    } else {
        // Database not supported yet:
        String errorMessage = I18NCommon.DB_NOT_SUPPORTED;
        String dbAccessDriver = I18NCommon.DB_ACCESS_DRIVER;
        errorMessage = dataBaseType + " " + errorMessage;
        JOptionPane.showMessageDialog(null, errorMessage, dbAccessDriver, JOptionPane.WARNING_MESSAGE);
    }
  }

  /**
   *  Opens a connection
   *
   * @param _password
   *            the use password
   * @throws SQLException
   */

  public void openConnection(String _password) throws SQLException {
    String dataBaseType = dbType.toUpperCase();

    // Each call builds a new IJdbc object and replaces any previous one.
    createConnection();
    // an unsupported type has been reported and is not connected
    if (dbJdbc == null) return;
    // HSQLDB connects through url. The other types use host, port and instance. The password is
    // the argument, not the stored passWord.
    if ("HSQLDB".equals(dataBaseType))
      dbJdbc.connect(url, dbSchemaName, _password);
    else
      dbJdbc.connect(host, port, dbSchemaName, _password, dbInstanceName);
  }

  /**
   * To create a list of column name found for a given table name
   *
   * @param _tableName
   *            the name of the table,ie "STOR" , we wouldn't want all tables !
   * @return a list of columns name
   * @throws SQLException
   */
  public List<Column> getColumnList(String _tableName) throws SQLException {
    DatabaseMetaData dmd = null;

    List<Column> columnList = new ArrayList<Column>();

    // There is no null check here. Without a connection, getMetaData throws NullPointerException,
    // which the SQLException handler does not catch.
    Connection conn = getConnection();
    try {
    dmd = conn.getMetaData();
    } catch (SQLException e) {
      String errorMessg = " Internal error ! Error while retrieving metaData \n ";
      String className = "GenericDataBase";
      String methodName = "getColumnSet( String)";
      String parameterValue = "tableName : " + _tableName;

      UIInternalErrorMessage errorMessage = new UIInternalErrorMessage(errorMessg, className, methodName,
          parameterValue);
      errorMessage.display();
      // When metadata fails, a dialog is shown and an empty list is returned.
      return columnList;
    }
    // result set for column list
    ResultSet rs = dmd.getColumns(null, null, _tableName, "%");

    while (rs.next()) {
      String columnName = rs.getString("COLUMN_NAME");
      String type = rs.getString("TYPE_NAME");
      // column label is empty for the moment
      String colLabel = "";
      Column aColumn = new Column(columnName, _tableName, colLabel, type);
      columnList.add(aColumn);
    }
    rs.close();

    return columnList;
  }

  /**
   * To create a list of table name found
   *
   * @return a hashtable of table name as key and table as value
   */
  public Hashtable getTableHash() {
    DatabaseMetaData dmd = null;
    Hashtable<String, Rtable> tableHash = new Hashtable<String, Rtable>();
    Connection conn = getConnection();

    if (conn != null) {
      try {
        dmd = conn.getMetaData();
        // give all tables
        ResultSet rs = dmd.getTables(null, null, "%", new String[] {"TABLE"});

        while (rs.next()) {
          String tableName = rs.getString("TABLE_NAME");
          // get the related columns for this table
          List<Column> columnList = this.getColumnList(tableName);
          Rtable aTable = new Rtable(tableName, columnList);
          // Tables with the same name in different schemas share one key. The last one read
          // replaces the others.
          tableHash.put(tableName, aTable);

        }
        rs.close();
      } catch (SQLException e) {
        String errorMessg = " Internal error ! Error while retrieving metaData \n ";
        String className = "GenericDataBase";
        String methodName = "getTableHash()";
        String parameterValue = "";

        UIInternalErrorMessage errorMessage = new UIInternalErrorMessage(errorMessg, className, methodName,
            parameterValue);
        errorMessage.display();

      }
    }

    // The object is marked changed even with no connection or after an error. Observers hear of it
    // only through notifyObservers.
    this.setChanged();
    return tableHash;
  }

  /**
   * Gets the connection
   *
   * @return connection
   */
  public Connection getConnection() {

    Connection conn = null;
    if (dbJdbc != null)
      conn = dbJdbc.getConnection();

    return conn;
  }

  /**
   * Requests the database
   *
   * @param _sqlStatement
   *            The sql statement
   * @param _nbrColumns
   *            Number of columns
   * @return  A set of rows
   */
  public Set<List<String>> getSetRows(String _sqlStatement, int _nbrColumns) {

    // A HashSet merges identical rows and loses query order. A null connection throws inside the
    // try, so the method prints the error and returns an empty set.
    Set<List<String>> setOfRows = new HashSet<List<String>>();

    try {
      PreparedStatement pstmt = getConnection().prepareStatement(_sqlStatement);
      ResultSet rset = pstmt.executeQuery();

      while (rset.next()) {
        // populates temporarily the table
        List<String> listOfColumns = new ArrayList<String>();

        // JDBC columns start at 1. If _nbrColumns exceeds the query's columns, getString throws,
        // for example on the third column of a two-column query. Only the rows read before that
        // are returned.
        for (int i = 1; i <= _nbrColumns; i++) {
          String value = rset.getString(i);
          listOfColumns.add(value);
        }
        setOfRows.add(listOfColumns);
      }
      rset.close();
      pstmt.close();
      return setOfRows;

    } catch (Exception e) {
      e.printStackTrace();
    }
    return setOfRows;
  }

  /**
   * Requests the database
   *
   * @param _sqlStatement
   *            The sql statement
   * @param _nbrColumns
   *            Number of columns
   * @return A list of rows
   */
  public List<List<String>> getRows(String _sqlStatement, int _nbrColumns) {

    List<List<String>> listOfRows = new ArrayList<List<String>>();
    // A missing connection gives an empty list, the same as a query that returns no rows.
    if ( getConnection() == null )
      return listOfRows;
    try {
      PreparedStatement pstmt = getConnection().prepareStatement(_sqlStatement);
      ResultSet rset = pstmt.executeQuery();

      while (rset.next()) {
        // populates temporarily the table
        List<String> listOfColumns = new ArrayList<String>();

        for (int i = 1; i <= _nbrColumns; i++) {
          String value = rset.getString(i);
          listOfColumns.add(value);
        }
        listOfRows.add(listOfColumns);
      }
      rset.close();
      pstmt.close();
      return listOfRows;

    } catch (Exception e) {
      // After an error, the rows read so far are returned.
      e.printStackTrace();
    }
    return listOfRows;
  }

  /**
   * Gets a list of rows from a database based on a unique column select request
   *
   * @param _sqlStatement
   *            The sql request
   * @return a list containing the Strings of column values
   */
  public List getRowsOneColumn(String _sqlStatement) {

    List<String> list = new ArrayList<String>();

    // fine, this method is really to choose asside one column
    List<List<String>> listOfRows = this.getRows(_sqlStatement, 1);

    // therefore, the list of column dont make sense
    for (Iterator it = listOfRows.iterator(); it.hasNext();) {
      List<String> listOfUniqueColumn = (List<String>) it.next();
      Iterator it2 = listOfUniqueColumn.iterator();
      String o = (String) it2.next();
      list.add(o);
    }
    return list;
  }

  /**
   * Gets a Set of rows from a database based on a unique column select request
   *
   * @param _sqlStatement
   *            The sql request
   * @return a Set containing the Strings of column values
   */
  public Set getSetRowsOneColumn(String _sqlStatement) {

    Set<String> set = new HashSet<String>();

    // fine, this method is really to choose asside one column
    Set<List<String>> setOfRows = this.getSetRows(_sqlStatement, 1);

    // therefore, the list of column dont make sense
    for (Iterator it = setOfRows.iterator(); it.hasNext();) {
      List<String> listOfUniqueColumn = (List<String>) it.next();
      Iterator it2 = listOfUniqueColumn.iterator();
      // Duplicate values collapse into one.
      String o = (String) it2.next();
      set.add(o);
    }
    return set;
  }

  /**
   * Get a "single",a String from a database
   *
   * @param _sqlStatement
   * @return an Object
   */
  public Object getSingleValue(String _sqlStatement) {

    // The empty string is returned when there is no row, when there is no connection, or on any
    // error. A SQL NULL gives null.
    String s = "";

    try {
      PreparedStatement pstmt = getConnection().prepareStatement(_sqlStatement);
      ResultSet rset = pstmt.executeQuery();
      int i = 0;
      while (rset.next()) {
        // populates temporarily the table
        s = rset.getString(1);
        i++;
      }
      // With several rows, the last row's value is kept and returned after logging.
      if (i > 1)
        logger.severe("Error in getSingleValue : there's more than one value returned.");

      rset.close();
      pstmt.close();
      return s;

    } catch (Exception e) {
      e.printStackTrace();
    }
    return s;
  }

  /**
   * Gets a list of rows from a database
   *
   * @param _sqlStatement
   * @param _columnNbr
   *            the number of column the querry is returning
   * @return A list of row, containing list of column values as objects
   */
  public List<List<Object>> getData(String _sqlStatement, int _columnNbr) throws NoConnectionToDatabaseException {

    List<List<Object>> listOfRows = new LinkedList<List<Object>>();
    if (getConnection() == null) {
      // This throws, unlike the other query methods, which return an empty result.
      throw new NoConnectionToDatabaseException();

    }

    // An empty statement or a column count below 1 returns an empty list without querying.
    if (!"".equals(_sqlStatement) && _columnNbr > 0) {

      try {
        PreparedStatement pstmt = getConnection().prepareStatement(_sqlStatement);
        ResultSet rset = pstmt.executeQuery();

        while (rset.next()) {
          // populates temporarily the table
          List<Object> row = new LinkedList<Object>();
          for (int i = 1; i <= _columnNbr; i++) {
            // getObject keeps the driver's Java type instead of converting to String.
            Object columnValue = rset.getObject(i);
            row.add(columnValue);
          }
          // at the end, adds the row to the list
          listOfRows.add(row);
        }
        rset.close();
        pstmt.close();
        return listOfRows;

      } catch (Exception e) {
        e.printStackTrace();

      }
    }
    return listOfRows;
  }


  public String getInstanceName() {
    return dbInstanceName;
  }

  public void setInstanceName(String _instanceName) {
    // This stores the name as given, without the upper-casing the constructor applies.
    dbInstanceName = _instanceName;
  }

  public String getSchemaName() {
    return dbSchemaName;
  }

  public void setSchemaName(String _schemaName) {
    dbSchemaName = _schemaName;
  }

  public String getPath() {
    return dbPath;
  }

  public void setPath(String _path) {
    dbPath = _path;
  }

  public String getPwdFileName() {
    return pwdFileName;
  }

  public void setPwdFileName(String _pwdFileName) {
    pwdFileName = _pwdFileName;
  }

  public String getDbType() {
    return dbType;
  }

  public void setDbType(String _dbType) {
    dbType = _dbType;
  }


  public String getHost() {
    return host;
  }

  public void setHost(String _host) {
    host = _host;
  }

  public String getPort() {
    return port;
  }

  public void setPort(String _port) {
    port = _port;
  }

  public void report() {
    System.out.println("Database report");
    System.out.println("\t DataBase type : " + dbType);
    System.out.println("\t schemaName: " + dbSchemaName);
    System.out.println("\t database instance name: " + dbInstanceName);
    System.out.println("\t host: " + host);
    System.out.println("\t  database port: " + port);
  }

  public String getConnectionName() {
    return connectionName;
  }

  public String getDbInstanceName() {
    return dbInstanceName;
  }

  public String getDbSchemaName() {
    return dbSchemaName;
  }

  public String getPassWord() {
    return passWord;
  }

  public String getNetworkLayer() {
    return networkLayer;
  }

}
