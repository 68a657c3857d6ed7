package interfaces;

import core.TileType;

import java.util.Set;

/**
 * Players and objectives are held as sets of integer IDs, so a tile never lists one ID twice.
 * Whether returned sets are copies is left to implementations. removePlayers clears every player
 * at once and returns a set.
 */
public interface Tile {

	
	/**Get the type of this tile.
	 * @return the type of this tile.
	 */
	public TileType getType();
	
	
	/** Get all the IDs of players currently on this tile.
	 * @return set of player IDs.
	 */
	public Set<Integer> getPlayers();
	
	
	/** Get all the objective IDs currently on this tile.
	 * @return set of objective IDs. 
	 */
	public Set<Integer> getObjectives();
	
	
	/** Move a player onto this tile.
	 * @param id id of player to move.
	 */
	public void addPlayer(int id);
	
	
	/** Remove a player from this tile.
	 * @param id id of the player to remove.
	 */
	public void removePlayer(int id);
	
	
	/**Remove all players from the tile.
	 */
	public Set<Integer> removePlayers();
	
	
	/**Add objective onto this tile.
	 * @param id id of objective to add.
	 */
	public void addObjective(int id);
	
	
	/**Remove objective from this tile.
	 * @param id id of objective to remove.
	 */
	public void removeObjective(int id);
	
	
	/**Set the ability for this tile to be movable.
	 * @param movable true if this tile is movable. False otherwise.
	 */
	public void setMovable(boolean movable);
	

	/** Determine if this tile is movable.
	 * @return true if this tile is movable.
	 */
	public boolean isMovable();
	
	
}
