package Common.Model;

/**
 This interface is used to execute an order. 
 */
public interface ICommand {
	/** this method execute the order */
	public void execute();
}
