package Common.Model;

import Common.ClassUtils;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

/**
 <code>ArrayTableModel</code> offers a TabelModel on list of arrays.
 */
public class ArrayTableModel extends AbstractTableModel {
    /**
     * Each entry is one column's array, either a primitive array or a String array, and all
     * entries are expected to have the same length.
     */
    private List columns;

    private List<ColumnAttribute> columnAttributes;

    /**
     * This logger is registered under the ListOfListTableModel class name, so its records appear
     * under that logger.
     */
    public static Logger logger = Logger.getLogger(ListOfListTableModel.class.toString());

    /**
     Constructs a model with an empty array for each declared column.
     @param _columnAttributes
     */
    public ArrayTableModel(List<ColumnAttribute> _columnAttributes) {
        columnAttributes = _columnAttributes;
        // The arrays have length 0, so a model built this way reports zero rows until changeData
        // supplies data.
        columns = new ArrayList();
        for (int col = 0; col < _columnAttributes.size(); col++) {
            ColumnAttribute colAtt = _columnAttributes.get(col);
            Class columnClass = colAtt.getColumnClass();
            // Array.newInstance builds an array of the declared column class, so a wrapper class
            // such as Integer gives Integer[] rather than int[].
            Object array = Array.newInstance(columnClass, 0);
            columns.add(array);
        }
    }

    /**
     Constructs a model on the given column arrays, checking that each array's
     component type matches the declared column class.
     @param _columns
     @param _columnAttributes
     */
    public ArrayTableModel(List _columns, List<ColumnAttribute> _columnAttributes) {
        columns = _columns;
        columnAttributes = _columnAttributes;
        for (int col = 0; col < _columnAttributes.size(); col++) {
            ColumnAttribute colAtt = _columnAttributes.get(col);
            Class columnPrimitiveClass = colAtt.getPrimitiveClass();
            Object array = _columns.get(col);
            Class objClass = array.getClass();
            Class primitiveClass = null;
            // A non-array entry leaves primitiveClass null, and the check below then rejects it.
            if (objClass.isArray())
                primitiveClass = objClass.getComponentType();
            // The declared wrapper class is compared with the component type through
            // getPrimitiveClass, so an Integer column needs an int[] array. An attribute whose
            // class maps to null also fails here.
            if (!columnPrimitiveClass.equals(primitiveClass)) {
                throw new RuntimeException("Error in ArrayTableModel: the column classes "
                        + col + "don t match the declared column classes in column Attributes");
            }
        }
    }

    /**
     * @see javax.swing.table.AbstractTableModel#fireTableChanged(javax.swing.event.TableModelEvent)
     */
    public void fireTableChanged(TableModelEvent e) {
        super.fireTableChanged(e);
    }

    /**
     @param _columns
     @param _columnAttributes
     */
    public void changeData(List _columns, List<ColumnAttribute> _columnAttributes) {
        // Unlike the second constructor, this performs no type check and fires no change event, so
        // callers must notify listeners themselves.
        columns = _columns;
        columnAttributes = _columnAttributes;
    }

    /**
     * @see javax.swing.table.TableModel#getColumnCount()
     */
    public int getColumnCount() {
        return columnAttributes.size();
    }

    /**
     * @see javax.swing.table.TableModel#getRowCount()
     */
    public int getRowCount() {
        // The row count is taken from the first column only, so every column array must be at
        // least that long or getValueAt will go out of bounds.
        if (columns.size() == 0)
            return 0;
        // columns may hold primitive arrays, so the length is read reflectively
        return Array.getLength(columns.get(0));
    }

    /**
     * @see javax.swing.table.AbstractTableModel#getColumnName(int)
     */
    public String getColumnName(int _col) {
        ColumnAttribute colAtt = columnAttributes.get(_col);
        String columnName = colAtt.getName();
        return columnName;
    }

    /**
     Returns the value read from the column array matching the declared column
     class, or null for an unsupported class.
     @see javax.swing.table.TableModel#getValueAt(int, int)
     */
    public Object getValueAt(int _row, int _col) {
        // The cast below assumes the array type matches the declared class. The check that ensures
        // this runs only in the two-argument constructor.
        Class columnClass = getColumnClass(_col);
        if (ClassUtils.SHORT_CLASS.equals(columnClass)) {
            short column[] = (short[]) columns.get(_col);
            return column[_row];
        }
        if (ClassUtils.INTEGER_CLASS.equals(columnClass)) {
            int column[] = (int[]) columns.get(_col);
            return column[_row];
        }
        if (ClassUtils.LONG_CLASS.equals(columnClass)) {
            long column[] = (long[]) columns.get(_col);
            return column[_row];
        }
        if (ClassUtils.FLOAT_CLASS.equals(columnClass)) {
            float column[] = (float[]) columns.get(_col);
            return column[_row];
        }
        if (ClassUtils.DOUBLE_CLASS.equals(columnClass)) {
            double column[] = (double[]) columns.get(_col);
            return column[_row];
        }
        if (ClassUtils.STRING_CLASS.equals(columnClass)) {
            String column[] = (String[]) columns.get(_col);
            return column[_row];
        }
        // A column whose class is not one of these six types always shows as null.
        return null;
    }

    /**
     @see javax.swing.table.TableModel#getColumnClass(int)
     */
    public Class getColumnClass(int _column) {
        ColumnAttribute colAtt = columnAttributes.get(_column);
        return colAtt.getColumnClass();
    }

    /**
     @see javax.swing.table.TableModel#isCellEditable(int, int)
     */
    public boolean isCellEditable(int row, int col) {
        // Every cell reports editable; setValueAt stores the edit in its column array.
        return true;
    }

    /**
     Stores the value in its column array; Array.set unwraps it into a primitive array.
     @see javax.swing.table.TableModel#setValueAt(java.lang.Object, int, int)
     */
    public void setValueAt(Object _value, int _row, int _col) {
        Array.set(columns.get(_col), _row, _value);
        fireTableCellUpdated(_row, _col);
    }

}
