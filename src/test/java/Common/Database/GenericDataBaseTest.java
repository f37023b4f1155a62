/*
 * Tests GenericDataBase on a file HSQLDB database. It covers table and column metadata, the row
 * readers that return strings, sets or typed values, the failure without a connection, and the
 * warning dialog for a database type it does not open.
 */
package Common.Database;

import static Common.SwingHelper.closeOptionPane;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import Common.I18NCommon;

import java.io.File;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GenericDataBaseTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsTablesAndRowsOfAnHsqldbFile() throws Exception {
        String url = "jdbc:hsqldb:file:" + new File(folder.getRoot(), "db").getPath();
        GenericDataBase db = new GenericDataBase("local", "HSQLDB", "", "sa", "", "", "", "", url);
        db.openConnection("secret");
        Statement statement = db.getConnection().createStatement();
        statement.execute("CREATE TABLE fruit (name VARCHAR(20), qty INTEGER)");
        statement.execute("INSERT INTO fruit VALUES ('pear', 7), ('apple', 12), ('pear', 7)");
        try {
            Hashtable tables = db.getTableHash();
            // HSQLDB stores unquoted names in upper case, so the table is listed as FRUIT.
            assertEquals(Set.of("FRUIT"), tables.keySet());
            Rtable fruit = (Rtable) tables.get("FRUIT");
            assertEquals(2, fruit.getNbrCol());
            assertEquals("INTEGER", fruit.getColumn("QTY").getDataType());

            String select = "SELECT name, qty FROM fruit ORDER BY qty, name";
            // Rows are sorted by qty, then name. getRows returns every value as a string and keeps
            // the duplicate pear row, which getSetRows below drops.
            assertEquals(Arrays.asList(Arrays.asList("pear", "7"), Arrays.asList("pear", "7"),
                    Arrays.asList("apple", "12")), db.getRows(select, 2));
            assertEquals(2, db.getSetRows(select, 2).size());
            assertEquals(Arrays.asList("pear", "pear", "apple"), db.getRowsOneColumn(select));
            assertEquals(Set.of("pear", "apple"), db.getSetRowsOneColumn(select));
            assertEquals("12", db.getSingleValue("SELECT MAX(qty) FROM fruit"));
            List<List<Object>> data = db.getData(select, 2);
            // getData keeps column types, so qty comes back as the Integer 12, not "12".
            assertEquals(Arrays.asList("apple", 12), data.get(2));
        } finally {
            // SHUTDOWN closes the file database even when an assertion fails.
            statement.execute("SHUTDOWN");
        }
    }

    @Test
    public void getDataWithoutAConnectionThrows() {
        try {
            new GenericDataBase().getData("SELECT 1", 1);
            fail();
        } catch (NoConnectionToDatabaseException expected) {
        }
    }

    @Test
    public void anUnsupportedTypeShowsAWarning() throws Exception {
        GenericDataBase db = new GenericDataBase("x", "POSTGRES", "", "", "", "", "", "", "");
        // openConnection runs on another thread because the warning it shows blocks until closed.
        // closeOptionPane is given the dialog title, and its result is compared with the expected
        // message.
        Thread opening = new Thread(() -> {
            try {
                db.openConnection("");
            } catch (Exception e) {
                // nothing was connected
            }
        });
        opening.start();
        assertEquals("POSTGRES " + I18NCommon.DB_NOT_SUPPORTED, closeOptionPane(I18NCommon.DB_ACCESS_DRIVER));
        // Waits at most ten seconds for the opening thread to end.
        opening.join(10000);
        assertTrue(db.getConnection() == null);
    }
}
