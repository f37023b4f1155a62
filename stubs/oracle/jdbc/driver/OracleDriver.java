/*
 * Stand-in for Oracle's JDBC driver (see the project's README): not Oracle's code.
 * No Oracle server can run here, so this driver takes jdbc:oracle: URLs, whose last part names the
 * SID, and hands the work to an in-memory HSQLDB database of that name in HSQLDB's Oracle syntax
 * mode, opened with the caller's user and password. Its connection, statements, callable
 * statements and result sets are wrapped so that they have the Oracle types; a REF CURSOR out
 * parameter (type -10) is the procedure's dynamic result set.
 */
package oracle.jdbc.driver;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.sql.Types;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;

import oracle.sql.CLOB;

public class OracleDriver implements Driver {

  private static final String PREFIX = "jdbc:oracle:";

  /** The type code of a REF CURSOR parameter. */
  private static final int CURSOR = -10;

  static {
    try {
      DriverManager.registerDriver(new OracleDriver());
    } catch (SQLException e) {
      throw new ExceptionInInitializerError(e);
    }
  }

  public Connection connect(String _url, Properties _info) throws SQLException {
    if (!acceptsURL(_url)) {
      return null;
    }
    String sid = _url.substring(_url.lastIndexOf(':') + 1);
    Connection connection = DriverManager.getConnection(
        "jdbc:hsqldb:mem:" + sid + ";sql.syntax_ora=true", _info);
    return (Connection) wrap(connection, OracleConnection.class, new HashSet<Integer>());
  }

  /**
   * Wraps a JDBC object so that it has the given Oracle type; what it hands out is wrapped too.
   * The cursor parameters registered on a callable statement are kept in _cursors.
   */
  private static Object wrap(Object _target, Class<?> _type, Set<Integer> _cursors) {
    InvocationHandler handler = (proxy, method, args) -> {
      String name = method.getName();
      if (name.equals("getCLOB")) {
        return new CLOB(((ResultSet) _target).getClob((String) args[0]));
      }
      if (name.equals("setCLOB")) {
        ((CallableStatement) _target).setClob((Integer) args[0], (CLOB) args[1]);
        return null;
      }
      if (name.equals("setCursor")) {
        throw new SQLFeatureNotSupportedException("cursor parameters are out parameters here");
      }
      if (name.equals("registerOutParameter") && (Integer) args[1] == CURSOR) {
        _cursors.add((Integer) args[0]);
        args[1] = Types.OTHER;
      }
      if (name.equals("getCursor")) {
        // The index argument is ignored and the statement's current result set is returned, unlike
        // Oracle's driver, which returns the cursor of that parameter.
        return wrap(((Statement) _target).getResultSet(), OracleResultSet.class, _cursors);
      }
      if (name.equals("executeUpdate") && !_cursors.isEmpty()) {
        ((CallableStatement) _target).execute();
        return 0;
      }
      Object result;
      try {
        result = method.invoke(_target, args);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      if (name.equals("createStatement")) {
        return wrap(result, OracleStatement.class, _cursors);
      }
      if (name.equals("prepareCall")) {
        return wrap(result, OracleCallableStatement.class, new HashSet<Integer>());
      }
      if (result instanceof ResultSet) {
        return wrap(result, OracleResultSet.class, _cursors);
      }
      return result;
    };
    return Proxy.newProxyInstance(OracleDriver.class.getClassLoader(), new Class<?>[] {_type}, handler);
  }

  public boolean acceptsURL(String _url) {
    return _url != null && _url.startsWith(PREFIX);
  }

  public DriverPropertyInfo[] getPropertyInfo(String _url, Properties _info) {
    return new DriverPropertyInfo[0];
  }

  public int getMajorVersion() {
    return 1;
  }

  public int getMinorVersion() {
    return 0;
  }

  public boolean jdbcCompliant() {
    return false;
  }

  public Logger getParentLogger() throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }
}
