/*
 * Value object pairing an int position with a board edge and a tile type. Fields are public and
 * mutable, and equals and hashCode compare all three, so changing a move stored in a hash set or
 * map breaks lookup.
 */
package core;

public class TileMove {

	public int position;
	public BoardEdge boardEdge;
	public TileType orientation;
	
	public TileMove(int position, BoardEdge boardEdge, TileType orientation){
		this.position = position;
		this.boardEdge = boardEdge;
		this.orientation = orientation;
	}
	
	public TileMove(TileMove tileMove){
		this(tileMove.position,tileMove.boardEdge,tileMove.orientation);
	}
	
	@Override
	public String toString(){
		return "TileMove{position=" + position + 
				", boardEdge=" + boardEdge + 
				", orientation=" + orientation + '}';
	}
	
	/**
	 * The four edge factories and create() all forward to the main constructor, so they differ
	 * only in which edge is fixed.
	 */
	public static TileMove right(int pos, TileType orientation){
		return new TileMove(pos, BoardEdge.RIGHT, orientation);
	}
	
	public static TileMove left(int pos, TileType orientation){
		return new TileMove(pos, BoardEdge.LEFT, orientation);
	}
	
	public static TileMove top(int pos, TileType orientation){
		return new TileMove(pos, BoardEdge.TOP, orientation);
	}
	
	public static TileMove bottom(int pos, TileType orientation){
		return new TileMove(pos, BoardEdge.BOTTOM, orientation);
	}
	
	public static TileMove create(int pos, BoardEdge edge, TileType orientation){
		return new TileMove(pos, edge, orientation);
	}

	@Override
	public int hashCode() {
		int hash = 7;
		// Folds the three fields by repeated multiply-by-89; a null edge or orientation
		// contributes 0, consistent with equals, where two nulls match under ==.
		hash = 89 * hash + this.position;
		hash = 89 * hash + (this.boardEdge != null ? this.boardEdge.hashCode() : 0);
		hash = 89 * hash + (this.orientation != null ? this.orientation.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		// instanceof rather than a class check, so a subclass instance can equal a plain TileMove.
		if (!(obj instanceof TileMove)) {
			return false;
		}
		final TileMove other = (TileMove) obj;
		if (this.position != other.position) {
			return false;
		}
		// Both fields are enums, so identity comparison is value comparison.
		if (this.boardEdge != other.boardEdge) {
			return false;
		}
		if (this.orientation != other.orientation) {
			return false;
		}
		return true;
	}
	
	/**
	 * Same result as the copy constructor; because both reference fields are enum constants, the
	 * copy shares nothing mutable with the original.
	 */
	public TileMove copy(){
		return new TileMove(position, boardEdge, orientation);
	}
    
}
