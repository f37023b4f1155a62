package Common.Database;

import Common.Consts;

import java.util.Iterator;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Joint object for managing joints structure:
 * table1, col1 / table2, col2
 */
public class Joint {

  /**
   * Master (left)  table 
   */
  private Rtable table1;

  /**
   * Column of  master (left)  table involved in join
   */
  private Column column1;
  
  /**
   * relative master column index
   */
  private int column1Index;

  /**
   * Reference (right)  table  
   */
  private Rtable table2;

  /**
   * Column of reference (right)  table involved in join
   */
  private Column column2;
  
  /**
   * relative reference column index
   */
  private int column2Index;
    
  /**
   * Logging system
   */
  public static Logger logger = Logger.getLogger(Joint.class.toString());

  // Constructor
  
  /**
   * No arg contructor
   */
  public Joint() {
  }
  
  /**
   * Leaves both column indices at 0; use the six-argument constructor or the setters to fill them.
   */
  public Joint(Rtable _table1, Column _col1 , Rtable _table2, Column _col2 ) {
  	table1 = _table1;
    column1 =_col1 ;
    table2 = _table2;
    column2 = _col2;
  }

  /**
   * Sometimes we have index to store and we prefer to not repeat all...
   * @param _table1
   * @param _col1
   * @param _idx1
   * @param _table2
   * @param _col2
   * @param _idx2
   */
  public Joint(Rtable _table1, Column _col1 , int _idx1, Rtable _table2, Column _col2 ,int _idx2 ) {
  	// Sets the tables and columns first, then stores the two indices.
  	this(_table1,_col1,_table2,_col2);
  	column1Index = _idx1;
  	column2Index = _idx2;
  }

  // Accessors

  public Rtable getTable1() {
    return table1;
  }

  public void setTable1(Rtable _table) {
    table1 = _table;
  }

  public Rtable getTable2() {
    return table2;
  }

  public void setTable2(Rtable _table) {
    table2 = _table;
  }

  public Column getColumn1() {
    return column1;
  }

  public void setColumn1(Column _col) {
    column1 = _col;
  }

  public Column getColumn2() {
    return column2;
  }

  public void setColumn2(Column _col) {
    column2 = _col;
  }

  /**
   * Throws NullPointerException if table1 is unset, as with the no-arg constructor. The other name
   * getters behave the same.
   */
  public String getTable1Name() {
    return table1.getName();
  }

  public String getTable2Name() {
    return table2.getName();
  }

  public String getColumn1Name() {
    return column1.getName();
  }

  public String getColumn2Name() {
    return column2.getName();
  }

  /**
   * Prints to standard output, and only while Consts.debug is true.
   */
  public void report() {
   if (Consts.debug) {
    System.out.println(" \n");
    System.out.println( "JOINTS: tab1="+getTable1Name()+"  col1="+getColumn1Name()+"  idx1=" +column1Index+
      "  tab2="+getTable2Name()+"  col2="+getColumn2Name()+"  idx2="+column2Index);
    System.out.println(" \n");
   }
  }

  /**
   * Logs the set size, then reports each element. Every element must be a Joint, or the cast
   * throws ClassCastException.
   */
  public static void printSetOfJoints(Set _set) {
        logger.info("Joints Set size: " + _set.size());
        Iterator it = _set.iterator();
        while (it.hasNext()) {
          Joint aJoint = (Joint) it.next();
          aJoint.report();
        }
  	
  }

public int getIndex1() {
	return column1Index;
}

public int getIndex2() {
	return column2Index;
}

public void setIndex1(int index) {
	column1Index = index;
}

public void setIndex2(int index) {
	column2Index = index;
}

}
