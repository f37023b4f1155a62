/*
 * Stand-in for Oracle's JDBC driver (see the project's README): not Oracle's code.
 * The connection type that OracleJdbc casts to.
 */
package oracle.jdbc.driver;

import java.sql.Connection;

public interface OracleConnection extends Connection {
}
