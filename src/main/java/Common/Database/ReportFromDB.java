/*
 * Looks up the parts of a stored request in the warehouse database: its id by name, its selected
 * node ids, its conditions and the operator linking two conditions. Each method builds a SELECT
 * with its argument quoted through escape and hands it to the shared GenericDataBase.
 */
package Common.Database;

import java.util.Iterator;
import java.util.List;

public class ReportFromDB {
	/**
	 * Static, so each construction with a database replaces it for all instances, while the
	 * no-argument constructor leaves whatever was set before.
	 */
	private static GenericDataBase dbWareHouse;
	ReportFromDB(){}
	public ReportFromDB(GenericDataBase _dbWareHouse){
		dbWareHouse = _dbWareHouse;
	}

	// Doubles single quotes so the value stays inside its SQL string literal
	private static String escape(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	public String getRequestId(String _requestName) {
		String sqlStatement = 	"select request_id " +
										"from REQUEST " +
										"where name = '"+escape(_requestName)+"'";
		String requestId = (String) dbWareHouse.getSingleValue (sqlStatement);
		return requestId;
	}

	public List getSelection(String _requestId) {
		String sqlStatement = 	"select node_id " +
										"from SELECTION " +
										"where request_id = '"+escape(_requestId)+"'";
		List rowList = dbWareHouse.getRowsOneColumn (sqlStatement);
		return rowList;


	}
	/**
	 * Gets the logic operator linking two conditions.
	 * @param _conditionId1 The first condition ID
	 * @param _conditionId2 The second condition ID
	 * @return the operator
	 */
	public String getLogicOperator ( String _conditionId1, String _conditionId2){
		String sqlStatement = 	" select operator " +
										" from LOGICAL_OPERATOR "+
										" where condition1_id = '"+escape(_conditionId1)+"'"+
										" and condition2_id = "+"'"+escape(_conditionId2)+"'";
		String logicOperator = (String) dbWareHouse.getSingleValue (sqlStatement);
		return logicOperator;
	}

	public List getCondition(String _requestId) {
		String sqlStatement = 	"select condition_id, node_id, operator1, value1, and_or_operator, value2  " +
								"from CONDITION where request_id = '"+escape(_requestId)+"'";
		
		
		// Asks for six columns per row. The loop below then drops null entries from each row, so a
		// row whose value2 is null comes back with five elements and later values shift left.
		List listOfRows = dbWareHouse.getRows (sqlStatement, 6);
		Iterator itRows = listOfRows.iterator();
		while (itRows.hasNext()) {
			List list = (List) itRows.next();
			Iterator itList = list.iterator();
			while (itList.hasNext()) {
				Object o = itList.next();
				if (o == null) {
					itList.remove();
				}
			}
			
		}
		return listOfRows;
	}
}
