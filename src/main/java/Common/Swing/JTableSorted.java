package Common.Swing;

import Common.Model.ColumnAttribute;
import Common.Model.ListOfListTableModel;
import Common.Model.TableSorter;

import java.util.List;

import javax.swing.JTable;

/**
 * A table on a <code>ListOfListTableModel</code> whose rows are sorted by clicking a column header.
 */
public class JTableSorted extends JTable {
    private ListOfListTableModel model;
    private TableSorter tableSorter;

    public JTableSorted(List<ColumnAttribute> _columnAttributes) {
        super(new ListOfListTableModel(_columnAttributes));
        // The cast holds because super was given a ListOfListTableModel.
        model = (ListOfListTableModel) getModel();
        // The sorter works on the same model. Once it is attached, view row indexes can differ
        // from model row indexes.
        tableSorter = new TableSorter(model);
        setRowSorter(tableSorter);
    }

    /**
     * Puts the rows and the column attributes into the model and tells the table that its
     * structure changed.
     */
    public void changeData(List _rows, List<ColumnAttribute> _columnAttributes) {
        model.changeData(_rows, _columnAttributes);
        // Makes the table rebuild its columns from the new attributes.
        model.fireTableStructureChanged();
    }

    public TableSorter getTableSorter() {
        return tableSorter;
    }
}
