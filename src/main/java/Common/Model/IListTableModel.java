package Common.Model;

import java.util.List;

import javax.swing.table.TableModel;

/**
 This interface is a <code>TableModel</code> with rows and columnAttributes
 */
public interface IListTableModel extends TableModel {
    /**
     @param _rows
     @param _columnAttributes
     */
    public void changeData(List<List> _rows, List<ColumnAttribute> _columnAttributes);

    /**
     * Returns the row list of the underlying data without wrapping it.
     */
    public List getRows();

}
