/*
 * Tests OracleJdbc on connections to an Oracle thin URL. It covers a select that reads a CLOB
 * column, stored-procedure calls with IN, NULL, OUT and cursor parameters, and running as a thread
 * that tells its observers when it is connected. Connections come from GenericDataBase, and each
 * test uses its own SID.
 */
package Common.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import oracle.jdbc.driver.OracleCallableStatement;
import oracle.sql.CLOB;

import org.junit.Test;

/** On the Oracle stand-in of stubs/, which keeps each SID's database in memory. */
public class OracleJdbcTest {

    private OracleJdbc open(String _sid) throws Exception {
        GenericDataBase db = new GenericDataBase("ora", "ORACLE", _sid, "scott", "localhost", "1521",
                "tiger", "", "");
        db.openConnection("tiger");
        // OracleJdbc wraps the connection that GenericDataBase opened.
        return new OracleJdbc(db.getConnection());
    }

    @Test
    public void selectsTextAndClobs() throws Exception {
        OracleJdbc jdbc = open("NOTES");
        Statement statement = jdbc.getConnection().createStatement();
        statement.execute("CREATE TABLE note (id INTEGER, body CLOB)");
        statement.execute("INSERT INTO note VALUES (1, 'a long text')");
        assertTrue(jdbc.select("SELECT id, body FROM note"));
        assertTrue(jdbc.next());
        assertEquals("1", jdbc.getData("id"));
        CLOB body = jdbc.getDataClob("body");
        // getSubString counts from 1, so (1, length) reads the whole text.
        assertEquals("a long text", body.getSubString(1, (int) body.length()));
        assertFalse(jdbc.sqlError);
        // a failed select closes the previous one and leaves no result
        Statement first = jdbc.getResultSet().getStatement();
        assertFalse(jdbc.select("SELECT nothing FROM nowhere"));
        assertTrue(first.isClosed());
        jdbc.close();
    }

    @Test
    public void callsProceduresWithInOutAndCursorParameters() throws Exception {
        OracleJdbc jdbc = open("PROCS");
        Statement statement = jdbc.getConnection().createStatement();
        // With a = 41, b = 10, c = abc and d NULL, the procedure sets r = 42 and v = abc-none. It
        // also sets n = 10 * 0.25 = 2.50 at scale 2, g = 10 * 10^12 = 10000000000000 and k =
        // abcabc.
        statement.execute("CREATE PROCEDURE compute(IN a INTEGER, IN b BIGINT, IN c VARCHAR(20),"
                + " IN d VARCHAR(20), OUT r INTEGER, OUT v VARCHAR(50), OUT n NUMERIC(10,2), OUT t DATE,"
                + " OUT g BIGINT, OUT k CLOB) BEGIN ATOMIC SET r = a + 1; SET v = c || COALESCE(d, '-none'); SET n = b * 0.25;"
                + " SET t = DATE '2020-01-31'; SET g = b * 1000000000000; SET k = c || c; END");
        // Ten placeholders for the ten parameters: 1 to 4 are IN and 5 to 10 are OUT, registered
        // below by position.
        OracleCallableStatement compute = jdbc.prepareCall("{call compute(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
        jdbc.registerIn(1, 41);
        jdbc.registerIn(2, 10L);
        jdbc.registerIn(3, "abc");
        // A typed NULL for d, which makes COALESCE supply -none.
        jdbc.registerInNull(4, Types.VARCHAR);
        jdbc.registerOut(5, Types.INTEGER);
        jdbc.registerOut(6, Types.VARCHAR);
        jdbc.registerOut(7, Types.NUMERIC);
        jdbc.registerOut(8, Types.DATE);
        jdbc.registerOut(9, Types.BIGINT);
        jdbc.registerOut(10, Types.CLOB);
        jdbc.executeCall();
        assertEquals(42, jdbc.getResultOfProc(5, jdbc.INTEGER));
        assertEquals("abc-none", jdbc.getResultOfProc(6, jdbc.VARCHAR));
        // Passes java.sql.Types.NUMERIC directly, where the other calls use the type fields of
        // OracleJdbc.
        assertEquals(new BigDecimal("2.50"), jdbc.getResultOfProc(7, Types.NUMERIC));
        assertEquals("2020-01-31", jdbc.getResultOfProc(8, jdbc.DATE));
        assertEquals(10000000000000L, jdbc.getResultOfProc(9, jdbc.BIGINT));
        Clob clob = (Clob) jdbc.getResultOfProc(10, jdbc.CLOB);
        assertEquals("abcabc", clob.getSubString(1, (int) clob.length()));
        assertFalse(jdbc.sqlError);

        statement.execute("CREATE TABLE item (name VARCHAR(20))");
        statement.execute("INSERT INTO item VALUES ('bolt'), ('nut')");
        // the placeholder parameter stands for the REF CURSOR
        statement.execute("CREATE PROCEDURE items(OUT c INTEGER) READS SQL DATA DYNAMIC RESULT SETS 1"
                + " BEGIN ATOMIC DECLARE cur CURSOR WITH RETURN FOR SELECT name FROM item ORDER BY name;"
                + " OPEN cur; END");
        jdbc.prepareCall("{call items(?)}");
        // Preparing the new call closed the previous callable statement.
        assertTrue(compute.isClosed());
        jdbc.registerOut(1, jdbc.CURSOR);
        jdbc.executeCall();
        // The cursor parameter returns a ResultSet over item ordered by name: bolt, then nut.
        ResultSet cursor = (ResultSet) jdbc.getResultOfProc(1, jdbc.CURSOR);
        assertTrue(cursor.next());
        assertEquals("bolt", cursor.getString(1));
        assertTrue(cursor.next());
        assertEquals("nut", cursor.getString(1));
        assertFalse(jdbc.sqlError);
        // The call statement is closed before the connection.
        jdbc.closeStatement();
        jdbc.close();
    }

    @Test
    public void runsOnAThreadAndTellsItsObservers() throws Exception {
        // Built from a URL, user and password, it runs as a Runnable on its own thread. It
        // notifies observers once connected, and the latch waits up to 30 seconds for that.
        OracleJdbc jdbc = new OracleJdbc("jdbc:oracle:thin:@localhost:1521:THREAD", "scott", "tiger");
        CountDownLatch connected = new CountDownLatch(1);
        jdbc.addObserver((observable, argument) -> connected.countDown());
        new Thread(jdbc).start();
        assertTrue(connected.await(30, TimeUnit.SECONDS));
        // DUAL gives a one-row table for a select that reads no table data.
        assertTrue(jdbc.select("SELECT 7 AS seven FROM DUAL"));
        assertTrue(jdbc.next());
        assertEquals("7", jdbc.getData("seven"));
        jdbc.close();
    }
}
