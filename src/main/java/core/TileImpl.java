package core;

import interfaces.Tile;

import java.util.HashSet;
import java.util.Set;

/**
 * A tile of a given type that holds player and objective IDs. The returned sets are the tile's
 * own, not copies. A new tile is movable.
 */
public class TileImpl implements Tile {

	private final TileType type;
	private Set<Integer> players = new HashSet<>();
	private final Set<Integer> objectives = new HashSet<>();
	private boolean movable = true;
	
	public TileImpl(TileType type){
		this.type = type;
	}
	
	@Override
	public TileType getType(){
		return type;
	}
	
	@Override
	public Set<Integer> getPlayers(){
		return players;
	}
	
	@Override
	public Set<Integer> getObjectives(){
		return objectives;
	}
	
	@Override
	public void addPlayer(int id){
		players.add(id);
	}
	
	@Override
	public void removePlayer(int id){
		players.remove(id);
	}
	
	/**Remove all players from the tile.
	 * @return the IDs of the players that stood on the tile.
	 */
	@Override
	public Set<Integer> removePlayers(){
		Set<Integer> removed = players;
		players = new HashSet<>();
		return removed;
	}
	
	@Override
	public void addObjective(int id){
		objectives.add(id);
	}
	
	@Override
	public void removeObjective(int id){
		objectives.remove(id);
	}
	
	@Override
	public void setMovable(boolean movable){
		this.movable = movable;
	}
	
	@Override
	public boolean isMovable(){
		return movable;
	}
	
}
