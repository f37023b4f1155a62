package Common.Database;

import java.util.logging.Logger;

/**
 * This class represents a column belonging to a table
 */
public class Column {

  private String name;
  private String tableName;
  private String label;
  private String dataType;
  public static Logger logger = Logger.getLogger( Column.class.toString() ); 

  /**
   * The values are stored as given, with no case change. Table lookups elsewhere use the exact
   * metadata names.
   */
  public Column(String _name, String _tableName, String _label, String _dataType) {
    name = _name;
    tableName = _tableName;
    label = _label;
    dataType = _dataType;
  }

  /**
   * Name, table and label start empty, but dataType stays null, so getDataType returns null for a
   * column built this way.
   */
  public Column() {
    name = "";
    tableName = "";
    label = "";
  }

  /**
   * This method change the table name that the current column belongs to
   * @param _tableName
   */
  public void setTableName(String _tableName) {
    tableName = _tableName;
  }

  public String getTableName() {
    return tableName;
  }
  
  /**
   * This method changes the label, that is the column name
   * that user can understand
   * @param _label
   */
  public void setLabel(String _label) {
    label = _label;
  }

  public String getLabel() {
    return label;
  }
  /**
   * returns the column name
   * @return
   */
  public String getName() {
    return name;
  }
  public void setName(String _name) {
    name = _name;
  }
  /**
   * returns the column data type ( integer , varchar , date ...)
   * @return
   */
  public String getDataType(){

    return dataType;
  }
  /**
   * Prints the column details to standard output
   */
  public void report() {
    System.out.println("\n");
    System.out.println("COLUMN:  Name = " + name + " tableName = " + tableName + " dataType = " + dataType);
  }
}
