/*
 * Stand-in for Oracle's JDBC driver (see the project's README): not Oracle's code.
 * A character large object holding its text.
 */
package oracle.sql;

import java.sql.Clob;
import java.sql.SQLException;

import javax.sql.rowset.serial.SerialClob;

public class CLOB extends SerialClob {

  public CLOB(Clob _clob) throws SQLException {
    super(_clob);
  }
}
