import core.BoardImpl;
import core.Position;
import core.TileMove;
import core.TileType;

import exceptions.IllegalMoveException;

import interfaces.Board;
import interfaces.Tile;

/**
 * Sets up a small board, inserts the free tile, moves a player and shows a refused move.
 * Run after the build: java -cp target/classes examples/Example.java
 */
public class Example {

	public static void main(String[] args) {
		// The matrix is indexed [x][y]: each inner array is a column, from top to bottom.
		TileType[][] matrix = {
				{ TileType.RB, TileType.TB, TileType.TR },
				{ TileType.LRB, TileType.LTRB, TileType.LR },
				{ TileType.LB, TileType.LT, TileType.BLANK } };
		Position[] objectives = { new Position(2, 1) };
		Position[] players = { new Position(0, 0), new Position(1, 1) };
		Board board = new BoardImpl();
		board.setBoard(matrix, TileType.LT, objectives, players, null);
		print("Before:", board);

		// LT turned once is TR; pushed into column 0 from the top.
		board.insertTile(TileMove.top(0, TileType.TR));
		board.movePlayer(1, new Position(2, 0));
		print("After inserting TR at the top of column 0 and moving player 1 to (2, 0):", board);

		try {
			board.movePlayer(0, new Position(2, 2));
		} catch (IllegalMoveException e) {
			System.out.println("Refused: " + e.getMessage());
		}
	}

	/** Prints each tile's type, with its players (p) and objectives (o), row by row. */
	private static void print(String title, Board board) {
		System.out.println(title);
		for (int y = 0; y < board.getHeight(); y++) {
			StringBuilder row = new StringBuilder();
			for (int x = 0; x < board.getWidth(); x++)
				row.append(String.format("%-16s", describe(board.getTile(x, y))));
			System.out.println("  " + row.toString().trim());
		}
		System.out.println("  free tile: " + describe(board.getFreeTile()));
	}

	private static String describe(Tile tile) {
		return tile.getType() + " p" + tile.getPlayers() + " o" + tile.getObjectives();
	}
}
