/*
 * Stand-in for Oracle's JDBC driver (see the project's README): not Oracle's code.
 * The callable statement type that OracleJdbc casts to, with the members it calls beyond JDBC.
 */
package oracle.jdbc.driver;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sql.CLOB;

public interface OracleCallableStatement extends CallableStatement {

  void setCLOB(int _index, CLOB _clob) throws SQLException;

  void setCursor(int _index, ResultSet _cursor) throws SQLException;

  ResultSet getCursor(int _index) throws SQLException;
}
