/*
 * Contract for a game board: setBoard loads a tile grid, a spare tile and objective, player and
 * non-movable positions; insertTile applies a TileMove, movePlayer relocates a player by id, and
 * getters expose tiles, the spare tile and the dimensions.
 */
package interfaces;

import core.Position;
import core.TileMove;
import core.TileType;

import exceptions.IllegalBoardSettingsException;
import exceptions.IllegalMoveException;

public interface Board {

    public void setBoard(TileType[][] board, 
            TileType tile, 
            Position[] objectivePositions,
            Position[] playerPositions,
            Position[] nonMovablePositions)
    throws IllegalBoardSettingsException;
    
    public void insertTile(TileMove incomingTile)throws IllegalMoveException;
    
    public void movePlayer(int id, Position target) throws IllegalMoveException;
    
    public Tile getTile(int x, int y) throws IllegalMoveException;
    
    public Tile getFreeTile();
    
    public int getWidth();
    
    public int getHeight();
	
}
