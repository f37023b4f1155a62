package Common.Model;

import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

/**
 <code>ListOfListTableModel</code> offers a TabelModel on list of list.
 */
public class ListOfListTableModel extends AbstractTableModel implements
		IListTableModel {

	protected List<List> rows;

	protected List<ColumnAttribute> columnAttributes;

	public static Logger logger = Logger.getLogger(ListOfListTableModel.class
			.toString());

	public ListOfListTableModel() {
		// LinkedList makes rows.get(i) linear in i, which matters for getValueAt on large tables.
		this(new LinkedList(), new LinkedList());
	}

	public ListOfListTableModel(List<ColumnAttribute> _columnAttributes) {
		this(new LinkedList(), _columnAttributes);
	}

	/**
	 Constructs a model on the given rows and column attributes.
	 @param _rows
	 @param _columnAttributes
	 */
	public ListOfListTableModel(List<List> _rows,
			List<ColumnAttribute> _columnAttributes) {
		// The list is kept by reference, so later changes made by the caller appear in the model
		// without any event being fired.
		rows = _rows;
		columnAttributes = _columnAttributes;
	}

	/**
	 * @param e
	 * @see javax.swing.table.AbstractTableModel#fireTableChanged(javax.swing.event.TableModelEvent)
	 */
	public void fireTableChanged(TableModelEvent e) {
		super.fireTableChanged(e);
	}

	/**
	 @param _rows
	 @param _columnAttributes
	 */
	public void changeData(List<List> _rows,
			List<ColumnAttribute> _columnAttributes) {
		// Listeners are not notified here, so the caller has to fire a table-changed event
		// afterwards.
		rows = _rows;
		columnAttributes = _columnAttributes;
	}

	/**
	 @return the rows of the model
	 */
	public List getRows() {
		return rows;
	}

	/**
	 * @see javax.swing.table.TableModel#getColumnCount()
	 */
	@Override
	public int getColumnCount() {
		return columnAttributes.size();
	}

	/**
	 * @see javax.swing.table.TableModel#getRowCount()
	 */
	@Override
	public int getRowCount() {
		return rows.size();
	}

	/**
	 * @param _col
	 * @return
	 * @see javax.swing.table.AbstractTableModel#getColumnName(int)
	 */
	@Override
	public String getColumnName(int _col) {
		ColumnAttribute columnInfo = columnAttributes.get(_col);
		String columnName = columnInfo.getName();
		return columnName;
	}

	/**
	 * @param _row
	 * @param _col
	 * @return
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	@Override
	public Object getValueAt(int _row, int _col) {
		List row = rows.get(_row);
		// Row lists may differ in length; the cells a short row lacks are empty.
		return _col < row.size() ? row.get(_col) : null;
	}

	@Override
	public Class<?> getColumnClass(int c) {
		// The class is inferred from row 0 only. An empty model, or a null in row 0, makes the
		// column report String.
		Object o = rows.isEmpty() ? null : getValueAt(0, c);
		if (o == null) {
			return String.class;
		} else {
			return o.getClass();
		}
	}

	/**
	 * @param row
	 * @param col
	 * @return
	 * @see javax.swing.table.TableModel#isCellEditable(int, int)
	 */
	@Override
	public boolean isCellEditable(int row, int col) {
		// Every cell reports editable; setValueAt stores the edit in its row.
		return true;
	}

	@Override
	public void setValueAt(Object _value, int _row, int _col) {
		List row = rows.get(_row);
		// a short row grows to hold the edited cell
		while (row.size() <= _col) row.add(null);
		row.set(_col, _value);
		fireTableCellUpdated(_row, _col);
	}

}
