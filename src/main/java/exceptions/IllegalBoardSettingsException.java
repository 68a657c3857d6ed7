/*
 * Unchecked exception for rejected board setup, built from a message or a wrapped cause.
 */
package exceptions;

public class IllegalBoardSettingsException extends RuntimeException {
	
	public IllegalBoardSettingsException(Throwable cause){
		super(cause);
	}
	
	public IllegalBoardSettingsException(String msg){
		super(msg);
	}
	
}
