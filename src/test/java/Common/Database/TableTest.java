/*
 * Checks Rtable column lookup and Joint construction. It also checks that Rtable and Joint reports
 * print only while Consts.debug is on.
 */
package Common.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import Common.Consts;
import Common.StdOut;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class TableTest {

    @Test
    public void columnsAndReportsOfTablesAndJoints() throws Exception {
        Column id = new Column("ID", "ORDERS", "", "INTEGER");
        Column customer = new Column("CUSTOMER_ID", "ORDERS", "", "INTEGER");
        // getName returns the name upper-cased, ORDERS, though the report prints it as given,
        // orders.
        Rtable orders = new Rtable("orders", new ArrayList<Column>(Arrays.asList(id, customer)));
        Rtable customers = new Rtable("customers");
        Column customerId = new Column("ID", "CUSTOMERS", "", "INTEGER");
        customers.addColumn(customerId);

        assertEquals("ORDERS", orders.getName());
        assertEquals(2, orders.getNbrCol());
        assertEquals(customer, orders.getColumn("CUSTOMER_ID"));
        assertEquals(customer, orders.getColumn(1));
        // Lookup by name matches case, so customer_id finds nothing.
        assertNull(orders.getColumn("customer_id"));

        // The two tables, the join columns and the column positions (1 in ORDERS, 0 in CUSTOMERS)
        // appear in the report checked below.
        Joint joint = new Joint(orders, customer, 1, customers, customerId, 0);

        assertEquals("", StdOut.capture(() -> {
            orders.report();
            Joint.printSetOfJoints(new HashSet<Joint>(Arrays.asList(joint)));
        }).trim());
        Consts.debug = true;
        String report;
        try {
            report = StdOut.capture(() -> {
                orders.report();
                joint.report();
            });
        } finally {
            // Debug is reset even on failure, since it is a static switch that other tests read.
            Consts.debug = false;
        }
        assertTrue(report.contains("TABLE:  Name= orders nbrCol= 2"));
        assertTrue(report.contains("tab1=ORDERS  col1=CUSTOMER_ID  idx1=1  tab2=CUSTOMERS  col2=ID  idx2=0"));
    }
}
