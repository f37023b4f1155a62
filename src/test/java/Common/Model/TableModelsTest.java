/*
 * Tests three table models that are described by ColumnAttribute lists. ListOfListTableModel reads
 * each row as a list. ArrayTableModel reads each column as a primitive or String array.
 * OrderColumnTableModel maps its columns onto those of another model. Edits go through setValueAt
 * or a real JTable cell editor. They are then checked on the backing lists and arrays, which shows
 * the models write into the very data they were given.
 */
package Common.Model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Test;

public class TableModelsTest {

    /**
     * Builds one attribute per class and numbers each by its position. Each is named "c" plus that
     * position, with width 50, so the second becomes index 1 named "c1".
     */
    private static List<ColumnAttribute> attributes(Class... _classes) {
        List<ColumnAttribute> attributes = new ArrayList<ColumnAttribute>();
        for (Class c : _classes) attributes.add(new ColumnAttribute(attributes.size(), "c" + attributes.size(), c, 50, 0, null));
        return attributes;
    }

    /** Types _text into a cell of the table, as a user does. */
    private static void edit(JTable _table, int _row, int _col, String _text) {
        // Goes through the table's own editor, so the model receives the text converted to the
        // column class, as "5" becomes the Integer 5 below. stopCellEditing commits the value to
        // the model.
        _table.editCellAt(_row, _col);
        ((JTextField) _table.getEditorComponent()).setText(_text);
        _table.getCellEditor().stopCellEditing();
    }

    @Test
    public void listOfListShowsAndKeepsEditsOfItsRows() {
        // The third row is shorter than the two attributes, and the second row holds a null name.
        List<List> rows = new ArrayList<List>(Arrays.asList(new ArrayList<Object>(Arrays.asList("pear", 7)),
                new ArrayList<Object>(Arrays.asList(null, 3)), new ArrayList<Object>(Arrays.asList("fig"))));
        ListOfListTableModel model = new ListOfListTableModel(rows, attributes(String.class, Integer.class));
        assertEquals(3, model.getRowCount());
        assertEquals(2, model.getColumnCount());
        assertEquals("c1", model.getColumnName(1));
        assertEquals(Integer.class, model.getColumnClass(1));
        assertEquals(3, model.getValueAt(1, 1));

        // a short row shows its missing cell empty, and takes an edit of it
        assertEquals(null, model.getValueAt(2, 1));
        JTable table = new JTable(model);
        edit(table, 0, 0, "kiwi");
        assertEquals("kiwi", rows.get(0).get(0));
        edit(table, 2, 1, "5");
        // Editing the missing cell of the short row grows that list, so index 1 exists afterwards
        // and holds the Integer.
        assertEquals(5, rows.get(2).get(1));

        // without rows, a column is of class String
        assertEquals(String.class, new ListOfListTableModel(attributes(Integer.class)).getColumnClass(0));
    }

    @Test
    public void orderColumnShowsRepeatsAndHandsEditsOn() {
        List<List> rows = new ArrayList<List>(Arrays.asList(new ArrayList<Object>(Arrays.asList("a", "b", 3))));
        ListOfListTableModel inner = new ListOfListTableModel(rows, attributes(String.class, String.class, Integer.class));
        // Columns are given by source index. Column 0 shows inner column 2, and columns 1 and 2
        // both show inner column 0 under different names.
        OrderColumnTableModel model = new OrderColumnTableModel(Arrays.asList(
                new ColumnAttribute(2, "third"), new ColumnAttribute(0, "first"), new ColumnAttribute(0, "again")), inner);
        assertEquals(3, model.getColumnCount());
        assertEquals(1, model.getRowCount());
        assertEquals("again", model.getColumnName(2));
        assertEquals(3, model.getValueAt(0, 0));
        assertEquals(Integer.class, model.getColumnClass(0));
        assertEquals("a", model.getValueAt(0, 2));

        // Writing through the repeated column "again" reaches inner column 0. Column "first" shows
        // the same cell, so it changes too.
        model.setValueAt("z", 0, 2);
        assertEquals("z", inner.getValueAt(0, 0));
        assertEquals("z", model.getValueAt(0, 1));
    }

    @Test
    public void arrayShowsAndKeepsEditsOfEachType() {
        // One array of length one per column, in five primitive types and String, so the model has
        // one row.
        List columns = new ArrayList(Arrays.asList(new short[] {1}, new int[] {2}, new long[] {3},
                new float[] {4}, new double[] {5}, new String[] {"six"}));
        ArrayTableModel model = new ArrayTableModel(columns,
                attributes(Short.class, Integer.class, Long.class, Float.class, Double.class, String.class));
        assertEquals(1, model.getRowCount());
        assertEquals(6, model.getColumnCount());
        Object[] values = {(short) 1, 2, 3L, 4f, 5d, "six"};
        Object[] edited = {(short) 10, 20, 30L, 40f, 50d, "sixty"};
        for (int col = 0; col < 6; col++) {
            assertEquals(values[col], model.getValueAt(0, col));
            model.setValueAt(edited[col], 0, col);
            assertEquals(edited[col], model.getValueAt(0, col));
        }

        // The editor turns "2.5" into a Double for the double column, and the model stores it into
        // the backing double array.
        edit(new JTable(model), 0, 4, "2.5");
        assertArrayEquals(new double[] {2.5}, (double[]) columns.get(4), 0);
        // Without columns the model has no rows.
        assertEquals(0, new ArrayTableModel(attributes(Integer.class)).getRowCount());
    }

    @Test
    public void arraysOfAnotherTypeThanDeclaredAreRejected() {
        try {
            // An int array under a Long column fails in the constructor. A value that is not an
            // array fails too.
            new ArrayTableModel(Arrays.asList(new int[] {1}), attributes(Long.class));
            fail();
        } catch (RuntimeException expected) {
        }
        try {
            new ArrayTableModel(Arrays.asList("not an array"), attributes(String.class));
            fail();
        } catch (RuntimeException expected) {
        }
    }
}
