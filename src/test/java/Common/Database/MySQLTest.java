/*
 * Runs MySQLJdbc and GenericDataBase against a running MariaDB or MySQL server. Before each test,
 * a root connection drops and recreates a test database, a test user with rights on it, and a
 * planet table with two rows. After each test, these are dropped again and the root connection is
 * closed. Each test then connects as the test user.
 */
package Common.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs against the MariaDB or MySQL server that the settings name (system properties db.host,
 * db.port, db.user, db.password, or the environment's DB_HOST, DB_PORT, DB_USER, DB_PASSWORD).
 */
public class MySQLTest {

    static final String HOST = setting("db.host", "DB_HOST", "127.0.0.1");
    static final String PORT = setting("db.port", "DB_PORT", "3306");
    static final String USER = setting("db.user", "DB_USER", "root");
    static final String PASSWORD = setting("db.password", "DB_PASSWORD", "");

    // GenericDataBase upper-cases the schema (user) and instance (database) names
    private static final String DATABASE = "COMMON_TEST_DB";
    private static final String TEST_USER = "COMMON_TEST";
    private static final String TEST_PASSWORD = "pass-word";

    private MySQLJdbc root = new MySQLJdbc();

    /**
     * A system property wins over the environment variable, which wins over the default. With
     * neither db.port nor DB_PORT set, PORT is 3306.
     */
    static String setting(String _property, String _variable, String _default) {
        String value = System.getProperty(_property, System.getenv(_variable));
        return value == null ? _default : value;
    }

    /**
     * Binds each value as a string, with parameter positions starting at 1.
     */
    private void execute(String _sql, String... _values) throws SQLException {
        PreparedStatement statement = root.getConnection().prepareStatement(_sql);
        for (int i = 0; i < _values.length; i++) statement.setString(i + 1, _values[i]);
        statement.execute();
        statement.close();
    }

    @Before
    public void createDatabaseAndUser() throws SQLException {
        // Connects with no default database, since the test database is created only below.
        root.connect("jdbc:mysql://" + HOST + ":" + PORT + "/?useSSL=false", USER, PASSWORD);
        // Dropping first clears what an interrupted earlier run may have left, so the CREATE
        // statements don't fail on existing objects.
        dropDatabaseAndUser();
        execute("CREATE DATABASE " + DATABASE);
        execute("CREATE USER ?@'%' IDENTIFIED BY ?", TEST_USER, TEST_PASSWORD);
        execute("GRANT ALL PRIVILEGES ON " + DATABASE + ".* TO ?@'%'", TEST_USER);
        // Names are qualified with the database because the root connection has none selected.
        execute("CREATE TABLE " + DATABASE + ".planet (name VARCHAR(20), moons INT)");
        execute("INSERT INTO " + DATABASE + ".planet VALUES (?, 1), (?, 2)", "Earth", "Mars");
    }

    @After
    public void cleanUp() throws SQLException {
        dropDatabaseAndUser();
        root.close();
    }

    private void dropDatabaseAndUser() throws SQLException {
        execute("DROP DATABASE IF EXISTS " + DATABASE);
        execute("DROP USER IF EXISTS ?@'%'", TEST_USER);
    }

    @Test
    public void genericDataBaseOpensByHostPortSchemaAndInstance() throws Exception {
        GenericDataBase db = new GenericDataBase("remote", "MYSQL", DATABASE.toLowerCase(),
                TEST_USER.toLowerCase(), HOST, PORT, TEST_PASSWORD, "", "");
        db.openConnection(TEST_PASSWORD);
        // Only Mars has more than one moon, and getRows returns the count as the string "2".
        assertEquals(Arrays.asList(Arrays.asList("Mars", "2")),
                db.getRows("SELECT name, moons FROM planet WHERE moons > 1", 2));
        db.getConnection().close();
    }

    @Test
    public void selectsRowsAndRecordsErrors() throws Exception {
        MySQLJdbc jdbc = new MySQLJdbc();
        jdbc.connect(HOST, PORT, TEST_USER, TEST_PASSWORD, DATABASE);
        assertTrue(jdbc.select("SELECT name, moons FROM planet ORDER BY moons"));
        assertTrue(jdbc.next());
        assertEquals("Earth", jdbc.getData("name"));
        assertTrue(jdbc.next());
        assertEquals("2", jdbc.getData("moons"));
        assertFalse(jdbc.next());
        assertFalse(jdbc.sqlError);

        // a failed select closes the previous one and leaves no result
        Statement first = jdbc.getResultSet().getStatement();
        // The error text names the missing table, which the assertions below check.
        assertFalse(jdbc.select("SELECT nothing FROM nowhere"));
        assertTrue(first.isClosed());
        assertTrue(jdbc.sqlError);
        assertTrue(jdbc.sqlErrorMsg.contains("nowhere"));
        jdbc.close();
    }
}
