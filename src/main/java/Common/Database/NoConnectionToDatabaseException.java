package Common.Database;

/**
 * this exception is thrown when someone try to execute a sql sategment at
 * a moment that there aren't connection getted.
 *
 */

public class NoConnectionToDatabaseException extends Exception {

    /**
     * default constructor
     */
    public NoConnectionToDatabaseException() {
    }

    /**
     * constructor
     * @param _errMessage : the message to show
     */
    public NoConnectionToDatabaseException(String _errMessage) {
        // Passes the message to Exception. HSQLDBJdbc.getData(String, int) throws the no-argument
        // form instead.
        super (_errMessage);
    }
}
