/*
 * Stand-in for Oracle's JDBC driver (see the project's README): not Oracle's code.
 * The statement type that OracleJdbc casts to.
 */
package oracle.jdbc.driver;

import java.sql.Statement;

public interface OracleStatement extends Statement {
}
