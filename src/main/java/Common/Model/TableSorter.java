package Common.Model;

import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * Sorts the rows of a table when the user clicks a column header.
 */
public class TableSorter extends TableRowSorter<TableModel> {

    /**
     * Rows are compared column by column with the default comparators of TableRowSorter.
     */
    public TableSorter(TableModel _model) {
        super(_model);
    }
}
