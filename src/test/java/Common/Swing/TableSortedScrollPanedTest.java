/*
 * Tests TableSortedScrollPaned, a scroll pane around a sortable table that is set up from a
 * ColumnAttribute list. Column widths come from the attributes. changeData replaces both rows and
 * attributes, while changedata reuses the attributes given to the constructor. applyAttributes
 * sets the column widths on the table again.
 */
package Common.Swing;

import static org.junit.Assert.assertEquals;

import Common.Model.ColumnAttribute;

import java.util.Arrays;
import java.util.List;

import javax.swing.JTable;

import org.junit.Test;

public class TableSortedScrollPanedTest {

    @Test
    public void showsRowsWithTheAttributesWidthsAndSortsByAColumn() {
        List<ColumnAttribute> attributes = Arrays.asList(
                new ColumnAttribute(0, "name", String.class, 120, 0, null),
                new ColumnAttribute(1, "quantity", Integer.class, 40, 0, null));
        TableSortedScrollPaned pane = new TableSortedScrollPaned(attributes, new JTableSorted(attributes));
        JTable table = pane.getTable();
        assertEquals(120, table.getColumnModel().getColumn(0).getPreferredWidth());
        assertEquals(40, table.getColumnModel().getColumn(1).getPreferredWidth());

        // Rows are lists in column order. The attributes give the column names and classes.
        pane.changeData(Arrays.asList(Arrays.asList("pear", 7), Arrays.asList("apple", 12),
                Arrays.asList("plum", 3)), attributes);
        assertEquals(3, table.getRowCount());
        assertEquals("quantity", table.getColumnName(1));
        assertEquals("pear", table.getValueAt(0, 0));

        // what a click on the header of the quantity column does
        pane.getTableSorter().toggleSortOrder(1);
        assertEquals("plum", table.getValueAt(0, 0));
        assertEquals(12, table.getValueAt(2, 1));
    }

    @Test
    public void reusesTheAttributesGivenToTheConstructor() {
        TableSortedScrollPaned pane = new TableSortedScrollPaned(Arrays.asList(
                new ColumnAttribute(0, "name", String.class, 120, 0, null),
                new ColumnAttribute(1, "quantity", Integer.class, 40, 0, null),
                new ColumnAttribute(2, "price", Double.class, 60, 0, null)));
        pane.changedata(Arrays.asList(Arrays.asList("pear", 7, 1.5), Arrays.asList("plum", 3, 2.0)));
        JTable table = pane.getTable();
        assertEquals(3, table.getColumnCount());
        assertEquals(2, table.getRowCount());
        assertEquals(2.0, table.getValueAt(1, 2));
        // The widths are checked after applyAttributes, which applies the attribute widths to the
        // table built by changedata.
        pane.applyAttributes();
        assertEquals(40, table.getColumnModel().getColumn(1).getPreferredWidth());
        assertEquals(60, table.getColumnModel().getColumn(2).getPreferredWidth());
    }
}
