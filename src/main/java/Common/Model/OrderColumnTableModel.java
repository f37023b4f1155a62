package Common.Model;

import java.util.List;

import javax.swing.event.TableModelListener;

import org.apache.log4j.Logger;

/**
 <code>OrderColumnTableModel</code> order the column of a table model.
 */
public class OrderColumnTableModel implements IListTableModel {

	/**
	 * Position i in this list is a view column. Its getColumnIndex gives the matching column in
	 * the wrapped model, and duplicate indices show that column more than once.
	 */
	private List<ColumnAttribute> columnAttributes;
	private IListTableModel model;

	public static Logger logger = Logger.getLogger(OrderColumnTableModel.class
			.toString());

	/**
	 * construct a <code>OrderColumnTableModel</code>
	 * @param _columnAttributes
	 * @param _model
	 */
	public OrderColumnTableModel(List<ColumnAttribute> _columnAttributes,
			IListTableModel _model) {
		columnAttributes = _columnAttributes;
		model = _model;
	}

	@Override
	public List getRows() {
		return model.getRows();
	}

	/**
	 @param _row
	 @param _col
	 @return The value at <code>_row</code>,<code>_col</code>
	 @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	public Object getValueAt(int _row, int _col) {
		ColumnAttribute columnInfo = columnAttributes.get(_col);
		int indexCol = columnInfo.getColumnIndex();
		// For example, if attribute 0 has columnIndex 2, view column 0 shows model column 2.
		return model.getValueAt(_row, indexCol);
	}

	/**
	 @param _col
	 @return The the colum name at Column <code>_col</code>
	 @see javax.swing.table.AbstractTableModel#getColumnName(int)
	 */
	public String getColumnName(int _col) {
		ColumnAttribute columnInfo = columnAttributes.get(_col);
		String columnName = columnInfo.getName();
		return columnName;
	}

	/**
	 @param _rows
	 @param _columnAttributes
	 @see Common.Model.IListTableModel#changeData(java.util.List, java.util.List)
	 */
	public void changeData(List<List> _rows,
			List<ColumnAttribute> _columnAttributes) {
		// The same attribute list is passed to the wrapped model. That model then counts and names
		// columns by these view attributes, not by its own.
		columnAttributes = _columnAttributes;
		model.changeData(_rows, _columnAttributes);
	}

	/**
	 @see javax.swing.table.TableModel#getColumnCount()
	 */
	public int getColumnCount() {
		// The column count comes from the view attributes, so it can be smaller than the wrapped
		// model's column count.
		return columnAttributes.size();
	}

	/**
	 @see javax.swing.table.TableModel#getRowCount()
	 */
	public int getRowCount() {
		return model.getRowCount();
	}

	/**
	 Returns the class of the underlying model's column mapped to
	 <code>_column</code>.
	 @param _column the index of the column
	 @return the class of the mapped column in the underlying model.
	 @see javax.swing.table.TableModel#getColumnClass(int)
	 */
	public Class<?> getColumnClass(int _column) {
		ColumnAttribute columnInfo = columnAttributes.get(_column);
		int indexCol = columnInfo.getColumnIndex();
		return model.getColumnClass(indexCol);
	}

	/**
	 Returns true if the cell at <code>_row<code> and <code>_col<code>
	 is editable in the underlying model.
	 @param _row the row whose value to be queried
	 @param _col the column whose value to be queried
	 @return true if the cell is editable
	 @see javax.swing.table.TableModel#isCellEditable(int, int)
	 */
	public boolean isCellEditable(int _row, int _col) {
		ColumnAttribute columnInfo = columnAttributes.get(_col);
		int indexCol = columnInfo.getColumnIndex();
		return model.isCellEditable(_row, indexCol);
	}

	/**
	 @param value
	 @param _row
	 @param _col
	 @see javax.swing.table.TableModel#setValueAt(java.lang.Object, int, int)
	 */
	public void setValueAt(Object value, int _row, int _col) {
		ColumnAttribute columnInfo = columnAttributes.get(_col);
		int indexCol = columnInfo.getColumnIndex();
		model.setValueAt(value, _row, indexCol);
	}

	public void addTableModelListener(TableModelListener listener) {
		// Listeners are registered on the wrapped model, so the column indices in its events refer
		// to the model's columns, not the view's.
		model.addTableModelListener(listener);
	}

	public void removeTableModelListener(TableModelListener listener) {
		model.removeTableModelListener(listener);
	}
}
