/*
 * Unchecked exception for a rejected move, carrying only a message.
 */
package exceptions;

public class IllegalMoveException extends RuntimeException {

	public IllegalMoveException(String msg){
		super(msg);
	}
	
}
