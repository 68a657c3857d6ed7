package core;

import exceptions.IllegalBoardSettingsException;
import exceptions.IllegalMoveException;

import interfaces.Board;
import interfaces.Tile;

/**
 * A board of tiles indexed [x][y], with x from the left edge and y from the top edge, and the free
 * tile that the next move inserts.
 */
public class BoardImpl implements Board {

	private Tile[][] tiles;
	private Tile freeTile;
	
	/**
	 * The matrix is copied into new tiles, so later moves leave the caller's matrix as it was. The
	 * i-th objective or player position places objective or player i.
	 */
	@Override
	public void setBoard(TileType[][] board, 
			TileType tile, 
			Position[] objectivePositions,
			Position[] playerPositions,
			Position[] nonMovablePositions)
	throws IllegalBoardSettingsException {
		if (board == null || tile == null || objectivePositions == null || playerPositions == null)
			throw new IllegalBoardSettingsException(
					"The board, free tile, objectives and players must be given");
		if (board.length == 0 || board[0].length == 0)
			throw new IllegalBoardSettingsException(
					"The board must be at least one tile wide and high");
		tiles = new Tile[board.length][board[0].length];
		for (int x = 0; x < board.length; x++)
			for (int y = 0; y < board[0].length; y++)
				tiles[x][y] = new TileImpl(board[x][y]);
		freeTile = new TileImpl(tile);
		try {
			for (int id = 0; id < objectivePositions.length; id++)
				getPathTile(objectivePositions[id]).addObjective(id);
			for (int id = 0; id < playerPositions.length; id++)
				getPathTile(playerPositions[id]).addPlayer(id);
			if (nonMovablePositions != null)
				for (Position position : nonMovablePositions)
					getTile(position.x, position.y).setMovable(false);
		} catch (IllegalMoveException e) {
			throw new IllegalBoardSettingsException(e);
		}
	}
	
	/**
	 * The orientation must be the free tile's type or a rotation of it. The line is shifted away
	 * from the move's edge, the tile pushed out at the far edge becomes the free tile, and its
	 * players move onto the inserted tile.
	 */
	@Override
	public void insertTile(TileMove incomingTile) throws IllegalMoveException {
		TileType turned = freeTile.getType();
		for (int i = 0; i < 3 && turned != incomingTile.orientation; i++)
			turned = rotate(turned);
		if (turned != incomingTile.orientation)
			throw new IllegalMoveException(incomingTile.orientation
					+ " is no rotation of the free tile " + freeTile.getType());
		BoardEdge edge = incomingTile.boardEdge;
		// line[0] is the cell at the move's edge, and the last cell is at the far edge.
		Position[] line = new Position[edge.mx != 0 ? getWidth() : getHeight()];
		for (int i = 0; i < line.length; i++) {
			int x = edge.mx == 0 ? incomingTile.position : edge.mx > 0 ? i : getWidth() - 1 - i;
			int y = edge.my == 0 ? incomingTile.position : edge.my > 0 ? i : getHeight() - 1 - i;
			if (!getTile(x, y).isMovable())
				throw new IllegalMoveException(
						"The tile at (" + x + ", " + y + ") cannot be moved");
			line[i] = new Position(x, y);
		}
		Tile inserted = new TileImpl(incomingTile.orientation);
		for (int id : freeTile.getObjectives())
			inserted.addObjective(id);
		freeTile = push(line, inserted);
	}
	
	/**
	 * Puts the tile at the start of the line and returns the tile pushed out at its end. Players
	 * cannot stand on a BLANK tile: when a BLANK is inserted and players are pushed out, they stay
	 * on the pushed-out tile, and that tile is inserted again.
	 */
	private Tile push(Position[] line, Tile inserted) {
		Position last = line[line.length - 1];
		Tile out = tiles[last.x][last.y];
		for (int i = line.length - 1; i > 0; i--)
			tiles[line[i].x][line[i].y] = tiles[line[i - 1].x][line[i - 1].y];
		tiles[line[0].x][line[0].y] = inserted;
		if (TileType.isBlank(inserted.getType()) && !out.getPlayers().isEmpty())
			return push(line, out);
		for (int id : out.removePlayers())
			inserted.addPlayer(id);
		return out;
	}
	
	/**
	 * The player walks from its tile to any tile reached through open sides: a step needs the
	 * facing sides of both tiles open.
	 */
	@Override
	public void movePlayer(int id, Position target) throws IllegalMoveException {
		if (target == null)
			throw new IllegalMoveException("No target given for player " + id);
		Tile goal = getTile(target.x, target.y);
		for (int x = 0; x < getWidth(); x++)
			for (int y = 0; y < getHeight(); y++)
				if (tiles[x][y].getPlayers().contains(id)) {
					if (!canReach(x, y, target, new boolean[getWidth()][getHeight()]))
						throw new IllegalMoveException("Player " + id + " cannot reach ("
								+ target.x + ", " + target.y + ")");
					tiles[x][y].removePlayer(id);
					goal.addPlayer(id);
					return;
				}
		throw new IllegalMoveException("No player " + id + " on the board");
	}
	
	private boolean canReach(int x, int y, Position target, boolean[][] seen) {
		if (x == target.x && y == target.y)
			return true;
		seen[x][y] = true;
		for (BoardEdge side : BoardEdge.values()) {
			int nx = x - side.mx;
			int ny = y - side.my;
			if (isOnBoard(nx, ny) && !seen[nx][ny] && isOpen(tiles[x][y].getType(), side)
					&& isOpen(tiles[nx][ny].getType(), side.other())
					&& canReach(nx, ny, target, seen))
				return true;
		}
		return false;
	}
	
	/**
	 * The mask's bits follow BoardEdge's order: LEFT, TOP, RIGHT, BOTTOM.
	 */
	private static boolean isOpen(TileType type, BoardEdge side) {
		return (type.toByte() >> side.ordinal() & 1) == 1;
	}
	
	/**
	 * Turns every open side to the next one.
	 */
	private static TileType rotate(TileType type) {
		byte mask = 0;
		for (BoardEdge side : BoardEdge.values())
			if (isOpen(type, side))
				mask |= 1 << side.next().ordinal();
		return TileType.fromByte(mask);
	}
	
	private boolean isOnBoard(int x, int y) {
		return x >= 0 && x < getWidth() && y >= 0 && y < getHeight();
	}
	
	/**
	 * A tile that a player or an objective may stand on: on the board and not BLANK.
	 */
	private Tile getPathTile(Position position) {
		Tile tile = getTile(position.x, position.y);
		if (TileType.isBlank(tile.getType()))
			throw new IllegalMoveException(
					"The tile at (" + position.x + ", " + position.y + ") is BLANK");
		return tile;
	}
	
	@Override
	public Tile getTile(int x, int y) throws IllegalMoveException {
		if (!isOnBoard(x, y))
			throw new IllegalMoveException("No tile at (" + x + ", " + y + ")");
		return tiles[x][y];
	}
	
	@Override
	public Tile getFreeTile() {
		return freeTile;
	}
	
	@Override
	public int getWidth() {
		return tiles.length;
	}
	
	@Override
	public int getHeight() {
		return tiles[0].length;
	}
	
}
