/*
 * Names the four board edges, each holding a unit step (mx, my); other() returns the opposite edge
 * and next() cycles LEFT, TOP, RIGHT, BOTTOM, LEFT.
 */
package core;

public enum BoardEdge {

	/**
	 * Opposite edges carry negated steps, for example LEFT (1,0) against RIGHT (-1,0).
	 */
	LEFT(1,0), TOP(0,1), RIGHT(-1,0), BOTTOM(0,-1);
	
	public final int mx;
	public final int my;
	
	BoardEdge(int mx, int my){
		this.mx = mx;
		this.my = my;
	}
	
	public BoardEdge other(){
		if (this == LEFT) return RIGHT;
		if (this == RIGHT) return LEFT;
		if (this == TOP) return BOTTOM;
		return TOP;
	}
	
	public BoardEdge next(){
		if (this == LEFT) return TOP;
		if (this == TOP) return RIGHT;
		if (this == RIGHT) return BOTTOM;
		return LEFT;
	}
	
	public String toString(){
		return this.name();
	}
}
