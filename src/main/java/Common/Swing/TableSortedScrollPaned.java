/*
 * Wraps a sorted table in a scroll pane whose scrollbars appear only as needed, and keeps a list
 * of column attributes whose widths become the preferred widths of the table's columns. Depending
 * on the constructor, the table is built from the attributes or supplied ready-made, and the
 * two-argument form applies the widths right after storing them. Data changes are forwarded to the
 * wrapped table.
 */
package Common.Swing;

import Common.Model.ColumnAttribute;
import Common.Model.TableSorter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.table.TableColumn;

import org.apache.log4j.Logger;

public class TableSortedScrollPaned extends JScrollPane{
    private JTableSorted table;
    private List<ColumnAttribute> columnAttributes = new ArrayList<ColumnAttribute>();
    public static Logger logger = Logger.getLogger(TableSortedScrollPaned.class.toString());
    
    public TableSortedScrollPaned(){
        // The raw empty list gives a table with no column attributes.
        this( new LinkedList() );
    }
    
    public TableSortedScrollPaned(List<ColumnAttribute> _columnAttributes){
        super(VERTICAL_SCROLLBAR_AS_NEEDED, HORIZONTAL_SCROLLBAR_AS_NEEDED);
        table = new JTableSorted(_columnAttributes);
        columnAttributes = _columnAttributes;
        this.getViewport().add(table);
        // Show the horizontal scrollbar only when needed
        setHorizontalScrollBarPolicy(HORIZONTAL_SCROLLBAR_AS_NEEDED);        
        this.setOpaque(true);		
    }
    
    /**
     * Here the stored attributes stay the empty list from the field initializer, so
     * applyAttributes does nothing and changedata passes that empty list.
     */
    public TableSortedScrollPaned(JTableSorted _sortedTable){
        super(VERTICAL_SCROLLBAR_AS_NEEDED, HORIZONTAL_SCROLLBAR_AS_NEEDED);
        table = _sortedTable;
        this.getViewport().add(table);
        // Show the horizontal scrollbar only when needed
        setHorizontalScrollBarPolicy(HORIZONTAL_SCROLLBAR_AS_NEEDED);        
        this.setOpaque(true);		
    }    
    
    public TableSortedScrollPaned(List<ColumnAttribute> _columnAttributes, JTableSorted _table){
        this( _table );
        // Must run before applyAttributes, because the delegated constructor left the attributes
        // empty.
        columnAttributes = _columnAttributes;
        applyAttributes();
    }
    
    /**
     * Attribute i sets the width of column i, so the column model needs at least as many columns
     * as there are attributes, or getColumn fails on the missing index.
     */
    public void applyAttributes(){
        for (int i = 0; i < columnAttributes.size(); i++){
            ColumnAttribute c = columnAttributes.get(i);
            int width = c.getWidth();
            // Adjust predefined width for the table
            TableColumn column = table.getColumnModel().getColumn(i);
            column.setPreferredWidth(width);
        }		
    }
    
    /**
     * Reuses the attributes given to the constructor.
     */
    public void changedata( List _rows ){
        table.changeData( _rows, columnAttributes );
    }
    
    /**
     * The given attributes are passed through but not stored, so a later changedata still uses the
     * earlier list.
     */
    public void changeData( List _rows, List<ColumnAttribute> _columnNames ){
        table.changeData( _rows, _columnNames );
    }
    
    public JTableSorted getTable(){
        return table;
    }
    
    public TableSorter getTableSorter(){
        return table.getTableSorter();
    }
}
