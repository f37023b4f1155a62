/*
 * Holds a table name and an ordered list of Column objects, with lookup by name or position and a
 * printout shown only when debugging is on.
 */
package Common.Database;

import Common.Consts;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Table {
    /**
     * Table(String) keeps this LinkedList. The no-argument constructor replaces it with an
     * ArrayList, and the two-argument one with the caller's own list, which later addColumn calls
     * then modify.
     */
    protected List<Column> columns = new LinkedList<Column>();
    protected String name;

    public Table(String _tableName, List<Column> _columnSet) {
	name = _tableName;
	columns = _columnSet;
    }
    public Table(String _tableName) {
	name = _tableName;
	
    }
    public Table() {
    	columns = new ArrayList<Column>();
    }
    /**
     * Returns the first column whose name equals _colName exactly, case included, or null if none
     * does.
     */
    public Column getColumn(String _colName) {
		Iterator it = columns.iterator();
		while (it.hasNext()) {
			Column aColumn = (Column) it.next();
			if (_colName.equals(aColumn.getName()))	return aColumn;
		}	
		return null;

	   }
	public Column getColumn(int _index) {
			return columns.get(_index);

	   }
	public List<Column> getColumns() {
		return columns;
	}

    public void addColumn(Column _column) {
		this.columns.add(_column);
    }
    public int getNbrCol() {return columns.size();}
    public String getName() {
    	// Upper-cases only the returned value; the stored name keeps its case.
    	return name.toUpperCase();
    }
    public void setName(String _name) {this.name = _name;}
	public List getSetOfColumns(){return this.columns;}
    public void report () {
		if (Consts.debug) {
			System.out.println("\n");
			System.out.println("TABLE:  Name= "+name+" nbrCol= "+getNbrCol());	
			Iterator it = columns.iterator();
			while (it.hasNext()) {
		    	Column col = (Column)it.next();
		    	System.out.println(" "+col.getName());
			}	
			System.out.println("\n");	
		}
    }


}
