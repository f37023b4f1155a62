/*
 * Checks that ReportFromDB reads saved requests, their selections, logical operators and
 * conditions from tables that the warehouse.sql resource creates in an in-memory HSQLDB database.
 */
package Common.Database;

import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ReportFromDBTest {

    @Test
    public void readsASavedRequestOfTheShippedSchema() throws Exception {
        GenericDataBase db = new GenericDataBase("warehouse", "HSQLDB", "", "sa", "", "", "", "",
                "jdbc:hsqldb:mem:warehouse");
        db.openConnection("");
        Statement statement = db.getConnection().createStatement();
        try (InputStream schema = GenericDataBase.class.getResourceAsStream("/warehouse.sql")) {
            // The script is split on semicolons, and blank pieces, such as the text after the last
            // one, are skipped.
            for (String create : new String(schema.readAllBytes(), StandardCharsets.UTF_8).split(";")) {
                if (!create.isBlank()) statement.execute(create);
            }
        }
        statement.execute("INSERT INTO REQUEST VALUES ('R1', 'monthly'), ('R2', 'weekly')");
        statement.execute("INSERT INTO SELECTION VALUES ('R1', 'N1'), ('R1', 'N2'), ('R2', 'N3')");
        statement.execute("INSERT INTO LOGICAL_OPERATOR VALUES ('C1', 'C2', 'OR')");
        statement.execute("INSERT INTO CONDITION VALUES ('C1', 'R1', 'N1', '>', '10', 'AND', '20'),"
                + " ('C2', 'R1', 'N2', '=', 'x', 'OR', NULL)");
        try {
            ReportFromDB report = new ReportFromDB(db);
            assertEquals("R1", report.getRequestId("monthly"));
            // Only the selections of R1 are returned, since N3 belongs to R2.
            assertEquals(Arrays.asList("N1", "N2"), report.getSelection("R1"));
            assertEquals("OR", report.getLogicOperator("C1", "C2"));
            List conditions = report.getCondition("R1");
            // Each condition row drops the request id, so the stored row of C1 gives C1, N1, >,
            // 10, AND, 20.
            assertEquals(Arrays.asList("C1", "N1", ">", "10", "AND", "20"), conditions.get(0));
            // The NULL last value of C2 leaves its list one item shorter.
            assertEquals(Arrays.asList("C2", "N2", "=", "x", "OR"), conditions.get(1));
        } finally {
            statement.execute("SHUTDOWN");
        }
    }
}
