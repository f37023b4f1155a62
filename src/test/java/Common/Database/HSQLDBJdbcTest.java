/*
 * Tests HSQLDBJdbc against a file database in a temporary folder. It covers loading the database
 * on its own thread, running statements and reading a select row by row. It also covers the error
 * flag after a failed select or a closed connection, and connecting by host, port and database
 * name.
 */
package Common.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HSQLDBJdbcTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void loadsOnItsThreadThenRunsStatements() throws Exception {
        HSQLDBJdbc jdbc = new HSQLDBJdbc(new File(folder.getRoot(), "db").getPath(), "sa", "");
        CountDownLatch loaded = new CountDownLatch(1);
        // The observer counts down when the database reports it is loaded, and the test waits up
        // to 30 seconds for that.
        jdbc.addObserver((observable, argument) -> loaded.countDown());
        jdbc.start();
        assertTrue(loaded.await(30, TimeUnit.SECONDS));
        assertTrue(jdbc.isDatabaseLoaded());

        jdbc.executeStatement("CREATE TABLE city (name VARCHAR(20), people INTEGER)");
        jdbc.executeStatement("INSERT INTO city VALUES ('Lyon', 500), ('Nantes', 300)");
        jdbc.commit();
        try {
            jdbc.executeStatement2("SELEKT nothing");
            fail();
        } catch (SQLException expected) {
        }

        // Ordered by people, Nantes (300) comes before Lyon (500). getData by column name returns
        // strings.
        assertTrue(jdbc.select("SELECT name, people FROM city ORDER BY people"));
        assertTrue(jdbc.next());
        assertEquals("Nantes", jdbc.getData("name"));
        assertTrue(jdbc.next());
        assertEquals("500", jdbc.getData("people"));
        assertFalse(jdbc.next());
        assertFalse(jdbc.sqlError);
        // a failed select closes the previous one and leaves no result
        Statement first = jdbc.getResultSet().getStatement();
        assertFalse(jdbc.select("SELEKT nothing"));
        assertTrue(first.isClosed());

        // getData with a query and a column count returns typed rows. Only Lyon has more than 400,
        // and 500 stays an Integer.
        assertEquals(Arrays.asList(Arrays.asList("Lyon", 500)),
                jdbc.getData("SELECT name, people FROM city WHERE people > 400", 2));
        // SHUTDOWN: the database no longer answers
        jdbc.close();
        jdbc.select("SELECT name FROM city");
        assertTrue(jdbc.sqlError);
    }

    @Test
    public void connectsByHostAndPortToTheNamedDatabase() throws Exception {
        HSQLDBJdbc jdbc = new HSQLDBJdbc();
        // The URL ends with the port and the database name, here :9001/store.
        jdbc.connect(folder.getRoot().getPath() + "/host", "9001", "SA", "", "store");
        assertTrue(jdbc.getConnection().getMetaData().getURL().endsWith(":9001/store"));
        jdbc.close();
    }
}
