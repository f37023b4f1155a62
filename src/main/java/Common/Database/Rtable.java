/*
 * A Table that also keeps a set of Joint objects, added and removed one at a time.
 */
package Common.Database;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public class  Rtable extends Table {
    /**
     * A HashSet, so a joint equal to one already present is not added twice.
     */
    private Set <Joint>  setOfJoints = new HashSet <> ();
    public static Logger logger = Logger.getLogger(Rtable.class.toString());


    public Rtable(String _tableName, List<Column> _columns) {
	super ();
	this.name = _tableName;
	this.columns = _columns;
    }
    public Rtable(String _tableName) {
	super ();
	this.name = _tableName;
    }
   public Rtable() {
	super ();
	this.columns = new ArrayList <>();
    }
    public void addJoint (Joint _joint) {
		this.setOfJoints.add(_joint);
	}
	public void removeJoint (Joint _joint) {
		this.setOfJoints.remove( _joint);
	}
}
