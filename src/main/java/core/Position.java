package core;

/**
 * A place on the board: x counts columns from the left edge, y rows from the top edge.
 */
public class Position {

	public final int x;
	public final int y;
	
	public Position(int x, int y){
		this.x = x;
		this.y = y;
	}
	
}
