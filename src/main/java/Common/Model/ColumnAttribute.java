/*
 * Holds one table column's settings (name, source index, font, width, alignment) and its value
 * class. ArrayTableModel reads getColumnClass to pick how it casts a column array and
 * getPrimitiveClass to check each array's component type, while OrderColumnTableModel uses
 * getColumnIndex to map a shown column onto a column of the model it wraps.
 */
package Common.Model;

import java.awt.Font;

public class ColumnAttribute {
    private String name;

    private int columnIndex;

    private Font font;

    private int width;

    private int alignement;

    private Class columnClass;

    /**
     * Sets only the index and name, so columnClass stays null and getPrimitiveClass returns null.
     */
    public ColumnAttribute(int _columnIndex, String _name) {
        columnIndex = _columnIndex;
        name = _name;
    }

    public ColumnAttribute(int _columnIndex, String _name, Class _class,
            int _defaultWidth, int _alignement, Font _font) {
        columnIndex = _columnIndex;
        name = _name;
        columnClass = _class;
        width = _defaultWidth;
        alignement = _alignement;
        font = _font;
    }

    /**
     * Passes index 0 and a null class; setColumnIndex can place the column afterwards.
     */
    public ColumnAttribute(String _name, int _defaultWidth, int _alignement,
            Font _font) {
        this(0, _name, null, _defaultWidth, _alignement, _font);
    }

    public int getAlignement() {
        return alignement;
    }

    public int getColumnIndex() {
        return columnIndex;
    }

    public int getWidth() {
        return width;
    }

    public String getName() {
        return name;
    }

    public Font getFont() {
        return font;
    }

    /**
     @param _width
     */
    public void setWidth(int _width) {
        width = _width;
    }

    /**
     @param columnIndex
     */
    public void setColumnIndex(int columnIndex) {
        this.columnIndex = columnIndex;
    }

    public Class getColumnClass() {
        return columnClass;
    }

    /**
     Returns the primitive class matching the column's wrapper class,
     String for String columns, or null otherwise.
     */
    public Class getPrimitiveClass() {
        // Example: Integer.class gives int.class, which ArrayTableModel compares with an int[]
        // column's component type; String has no primitive form, so it maps to itself.
        if (Short.class.equals(columnClass))
            return short.class;
        if (Integer.class.equals(columnClass))
            return int.class;
        if (Long.class.equals(columnClass))
            return long.class;
        if (Float.class.equals(columnClass))
            return float.class;
        if (Double.class.equals(columnClass))
            return double.class;
        if (String.class.equals(columnClass))
            return String.class;
        return null;
    }

}
