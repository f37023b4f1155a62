/*
 * Stand-in for Oracle's JDBC driver (see the project's README): not Oracle's code.
 * The result set type that OracleJdbc casts to, with the one member it calls beyond JDBC.
 */
package oracle.jdbc.driver;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sql.CLOB;

public interface OracleResultSet extends ResultSet {

  CLOB getCLOB(String _columnName) throws SQLException;
}
