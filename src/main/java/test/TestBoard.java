/*
 * Abstract JUnit contract tests for any Board implementation; a subclass supplies the board
 * through instantiateBoard, and each test calls it once per board it builds, so no state carries
 * over between tests. Each test writes a tile layout row by row, turns it into the [x][y] form
 * read by getTile(x, y) with transpose, and collects player, objective and fixed-tile positions in
 * PosList, where a position's list index is the id of that player or objective. It then calls
 * setBoard, sometimes follows with insertTile, and checks tile types, ids, movability and the free
 * tile, or expects IllegalBoardSettingsException or IllegalMoveException. The move tests trace how
 * tiles, objectives and players shift along one row or column and what leaves the board as the new
 * free tile.
 */
package test;

import core.Position;
import core.TileMove;
import core.TileType;

import exceptions.IllegalBoardSettingsException;
import exceptions.IllegalMoveException;

import interfaces.Board;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Abstract test class, which can be expanded for each Board implementation.
 *
 */
public abstract class TestBoard {

	/*
	 * [Abstract Methods]
	 */
	public abstract Board instantiateBoard();

	/*
	 * [Tests]
	 */
	@Test
	public final void testSettingOfBoard() {
		// transpose lets the layout be written as it appears on screen, one inner array per row,
		// so these 3 rows of 4 entries give width 4 and height 3, and the second entry of the
		// first row, BLANK, becomes tile (1, 0).
		TileType[][] tileMatrix = transpose(new TileType[][] {
				{ TileType.LB, TileType.BLANK, TileType.LR, TileType.LRB },
				{ TileType.LT, TileType.LTB, TileType.LTR, TileType.LTRB },
				{ TileType.RB, TileType.TB, TileType.TR, TileType.TRB } });
		TileType freeTile = TileType.LTRB;
		// List index is the objective id: objectives 0 and 1 share tile (0,0), so duplicate
		// positions must be accepted, and objective 2 sits at the bottom-right corner (3,2).
		PosList objectives = new PosList();
		objectives.add(new Position(0, 0));
		objectives.add(new Position(0, 0));
		objectives.add(new Position(3, 2));
		// Players are numbered the same way; players 0 and 1 share (1,1), and player 2 shares
		// (3,2) with objective 2, so one tile may hold a player and an objective at once.
		PosList players = new PosList();
		players.add(new Position(1, 1));
		players.add(new Position(1, 1));
		players.add(new Position(3, 2));
		// (1,0) is the BLANK tile, so a blank may also be marked as fixed.
		PosList unmovableTiles = new PosList();
		unmovableTiles.add(new Position(1, 0));
		unmovableTiles.add(new Position(2, 2));

		Board board = instantiateBoard();
		board.setBoard(tileMatrix, freeTile, objectives.toArray(),
				players.toArray(), unmovableTiles.toArray());

		// Width is the outer array length after transpose (4 columns) and height the inner length
		// (3 rows).
		assertEquals(4, board.getWidth());
		assertEquals(3, board.getHeight());

		assertEquals(TileType.LB, board.getTile(0, 0).getType());
		assertEquals(TileType.BLANK, board.getTile(1, 0).getType());
		assertEquals(TileType.LR, board.getTile(2, 0).getType());
		assertEquals(TileType.LRB, board.getTile(3, 0).getType());
		assertEquals(TileType.LT, board.getTile(0, 1).getType());
		assertEquals(TileType.LTB, board.getTile(1, 1).getType());
		assertEquals(TileType.LTR, board.getTile(2, 1).getType());
		assertEquals(TileType.LTRB, board.getTile(3, 1).getType());
		assertEquals(TileType.RB, board.getTile(0, 2).getType());
		assertEquals(TileType.TB, board.getTile(1, 2).getType());
		assertEquals(TileType.TR, board.getTile(2, 2).getType());
		assertEquals(TileType.TRB, board.getTile(3, 2).getType());
		assertEquals(TileType.LTRB, board.getFreeTile().getType());

		// Each objective id must be found on the tile at its listed position, and every other tile
		// must hold no objective.
		assertTrue(board.getTile(0, 0).getObjectives().contains(0));
		assertTrue(board.getTile(0, 0).getObjectives().contains(1));
		assertTrue(board.getTile(1, 0).getObjectives().isEmpty());
		assertTrue(board.getTile(2, 0).getObjectives().isEmpty());
		assertTrue(board.getTile(3, 0).getObjectives().isEmpty());
		assertTrue(board.getTile(0, 1).getObjectives().isEmpty());
		assertTrue(board.getTile(1, 1).getObjectives().isEmpty());
		assertTrue(board.getTile(2, 1).getObjectives().isEmpty());
		assertTrue(board.getTile(3, 1).getObjectives().isEmpty());
		assertTrue(board.getTile(0, 2).getObjectives().isEmpty());
		assertTrue(board.getTile(1, 2).getObjectives().isEmpty());
		assertTrue(board.getTile(2, 2).getObjectives().isEmpty());
		assertTrue(board.getTile(3, 2).getObjectives().contains(2));

		// Players are kept apart from objectives: (0,0), which holds objectives 0 and 1, must hold
		// no player.
		assertTrue(board.getTile(0, 0).getPlayers().isEmpty());
		assertTrue(board.getTile(1, 0).getPlayers().isEmpty());
		assertTrue(board.getTile(2, 0).getPlayers().isEmpty());
		assertTrue(board.getTile(3, 0).getPlayers().isEmpty());
		assertTrue(board.getTile(0, 1).getPlayers().isEmpty());
		assertTrue(board.getTile(1, 1).getPlayers().contains(0));
		assertTrue(board.getTile(1, 1).getPlayers().contains(1));
		assertTrue(board.getTile(2, 1).getPlayers().isEmpty());
		assertTrue(board.getTile(3, 1).getPlayers().isEmpty());
		assertTrue(board.getTile(0, 2).getPlayers().isEmpty());
		assertTrue(board.getTile(1, 2).getPlayers().isEmpty());
		assertTrue(board.getTile(2, 2).getPlayers().isEmpty());
		assertTrue(board.getTile(3, 2).getPlayers().contains(2));

		// Only the two listed positions report not movable; every other tile defaults to movable.
		assertTrue(board.getTile(0, 0).isMovable());
		assertFalse(board.getTile(1, 0).isMovable());
		assertTrue(board.getTile(2, 0).isMovable());
		assertTrue(board.getTile(3, 0).isMovable());
		assertTrue(board.getTile(0, 1).isMovable());
		assertTrue(board.getTile(1, 1).isMovable());
		assertTrue(board.getTile(2, 1).isMovable());
		assertTrue(board.getTile(3, 1).isMovable());
		assertTrue(board.getTile(0, 2).isMovable());
		assertTrue(board.getTile(1, 2).isMovable());
		assertFalse(board.getTile(2, 2).isMovable());
		assertTrue(board.getTile(3, 2).isMovable());
	}

	/**
	 * A null free tile must be refused with IllegalBoardSettingsException; the checks after
	 * setBoard only run if it returns normally.
	 */
	@Test(expected = IllegalBoardSettingsException.class)
	public void testNullFreeTile() {
		// The BLANK at (0,0) carries no player or objective, so the null free tile is the only bad
		// setting here.
		TileType[][] tileMatrix = transpose(new TileType[][] {
				{ TileType.BLANK, TileType.LB },
				{ TileType.LT, TileType.LTB } });
		TileType freeTile = null;
		PosList objectives = new PosList();
		PosList players = new PosList();
		PosList unmovableTiles = new PosList();

		Board board = instantiateBoard();
		board.setBoard(tileMatrix, freeTile, objectives.toArray(),
				players.toArray(), unmovableTiles.toArray());

		assertTrue(board.getTile(0, 0).getPlayers().isEmpty());
		assertTrue(board.getTile(1, 0).getPlayers().isEmpty());
		assertTrue(board.getTile(0, 1).getPlayers().isEmpty());
		assertTrue(board.getTile(1, 1).getPlayers().isEmpty());
	}

	/**
	 * A null matrix must be refused; no dimension can be read from it.
	 */
	@Test(expected = IllegalBoardSettingsException.class)
	public void testNullMatrix() {
		TileType[][] tileMatrix = null;
		TileType freeTile = TileType.LTRB;
		PosList objectives = new PosList();
		PosList players = new PosList();
		PosList unmovableTiles = new PosList();

		Board board = instantiateBoard();
		board.setBoard(tileMatrix, freeTile, objectives.toArray(),
				players.toArray(), unmovableTiles.toArray());
	}

	@Test(expected = IllegalBoardSettingsException.class)
	public void testZeroWidth() {
		// No columns at all, so width 0; transpose is not used because it reads matrix[0], which
		// an empty array lacks.
		TileType[][] tileMatrix = new TileType[0][];
		TileType freeTile = TileType.LTRB;
		PosList objectives = new PosList();
		PosList players = new PosList();
		PosList unmovableTiles = new PosList();

		Board board = instantiateBoard();
		board.setBoard(tileMatrix, freeTile, objectives.toArray(),
				players.toArray(), unmovableTiles.toArray());
	}

	@Test(expected = IllegalBoardSettingsException.class)
	public void testZeroHeight() {
		// Written directly in [x][y] form: the outer array is four columns, each holding zero
		// tiles, so width 4 and height 0.
		TileType[][] tileMatrix = new TileType[][] { new TileType[0],
				new TileType[0], new TileType[0], new TileType[0] };
		TileType freeTile = TileType.LTRB;
		PosList objectives = new PosList();
		PosList players = new PosList();
		PosList unmovableTiles = new PosList();

		Board board = instantiateBoard();
		board.setBoard(tileMatrix, freeTile, objectives.toArray(),
				players.toArray(), unmovableTiles.toArray());
	}

	/**
	 * A player may not start on a BLANK tile.
	 */
	@Test(expected = IllegalBoardSettingsException.class)
	public void testPlayerOnBlank() {
		// After transpose, the BLANK in the first row is tile (1,0), exactly where player 0 is
		// placed.
		TileType[][] tileMatrix = transpose(new TileType[][] {
				{ TileType.LRB, TileType.BLANK },
				{ TileType.LT, TileType.LTB } });
		TileType freeTile = TileType.LTRB;
		PosList objectives = new PosList();
		PosList players = new PosList();
		players.add(new Position(1, 0));
		PosList unmovableTiles = new PosList();

		Board board = instantiateBoard();
		board.setBoard(tileMatrix, freeTile, objectives.toArray(),
				players.toArray(), unmovableTiles.toArray());
	}

	@Test(expected = IllegalBoardSettingsException.class)
	public void testObjectiveOnBlank() {
		// Blanks sit at (1,0) and (0,1); objective 0 is placed on the first of them.
		TileType[][] tileMatrix = transpose(new TileType[][] {
				{ TileType.LRB, TileType.BLANK },
				{ TileType.BLANK, TileType.LTB } });
		TileType freeTile = TileType.LTRB;
		PosList objectives = new PosList();
		objectives.add(new Position(1, 0));
		PosList players = new PosList();
		PosList unmovableTiles = new PosList();

		Board board = instantiateBoard();
		board.setBoard(tileMatrix, freeTile, objectives.toArray(),
				players.toArray(), unmovableTiles.toArray());
	}

	/**
	 * A null players array must be refused, while an empty one is accepted in the other tests.
	 */
	@Test(expected = IllegalBoardSettingsException.class)
	public void testNullPlayers() {
		TileType[][] tileMatrix = transpose(new TileType[][] {
				{ TileType.BLANK, TileType.LB },
				{ TileType.LT, TileType.LTB } });
		TileType freeTile = TileType.LTRB;
		PosList objectives = new PosList();
		PosList unmovableTiles = new PosList();

		Board board = instantiateBoard();
		// null is passed straight in rather than through PosList.toArray.
		board.setBoard(tileMatrix, freeTile, objectives.toArray(), null,
				unmovableTiles.toArray());
	}

	@Test(expected = IllegalBoardSettingsException.class)
	public void testNullObjectives() {
		TileType[][] tileMatrix = transpose(new TileType[][] {
				{ TileType.BLANK, TileType.LB },
				{ TileType.LT, TileType.LTB } });
		TileType freeTile = TileType.LTRB;
		PosList players = new PosList();
		PosList unmovableTiles = new PosList();

		Board board = instantiateBoard();
		board.setBoard(tileMatrix, freeTile, null, players.toArray(),
				unmovableTiles.toArray());
	}

	/**
	 * Unlike players and objectives, a null fixed-tile list is accepted and means no tile is
	 * fixed.
	 */
	@Test
	public void testNullUnmovableTiles() {
		TileType[][] tileMatrix = transpose(new TileType[][] {
				{ TileType.BLANK, TileType.LB },
				{ TileType.LT, TileType.LTB } });
		TileType freeTile = TileType.LTRB;
		PosList objectives = new PosList();
		PosList players = new PosList();

		Board board = instantiateBoard();
		board.setBoard(tileMatrix, freeTile, objectives.toArray(),
				players.toArray(), null);

		// All four tiles, including the BLANK at (0,0), must report movable.
		assertTrue(board.getTile(0, 0).isMovable());
		assertTrue(board.getTile(1, 0).isMovable());
		assertTrue(board.getTile(0, 1).isMovable());
		assertTrue(board.getTile(1, 1).isMovable());
	}

	/**
	 * With width 4 and height 3, valid y values are 0 to 2; objective 2 at (3,3) lies one row
	 * below the board, while the two at (1,1) are valid.
	 */
	@Test(expected = IllegalBoardSettingsException.class)
	public void testInvalidObjectivePosition() {
		TileType[][] tileMatrix = transpose(new TileType[][] {
				{ TileType.BLANK, TileType.LB, TileType.LR, TileType.LRB },
				{ TileType.LT, TileType.LTB, TileType.LTR, TileType.LTRB },
				{ TileType.RB, TileType.TB, TileType.TR, TileType.TRB } });
		TileType freeTile = TileType.LTRB;
		PosList objectives = new PosList();
		objectives.add(new Position(1, 1));
		objectives.add(new Position(1, 1));
		objectives.add(new Position(3, 3));
		PosList players = new PosList();
		PosList unmovableTiles = new PosList();

		Board board = instantiateBoard();
		board.setBoard(tileMatrix, freeTile, objectives.toArray(),
				players.toArray(), unmovableTiles.toArray());
	}

	/**
	 * Same bounds as above, but for player 2 at (3,3).
	 */
	@Test(expected = IllegalBoardSettingsException.class)
	public void testInvalidPlayerPosition() {
		TileType[][] tileMatrix = transpose(new TileType[][] {
				{ TileType.BLANK, TileType.LB, TileType.LR, TileType.LRB },
				{ TileType.LT, TileType.LTB, TileType.LTR, TileType.LTRB },
				{ TileType.RB, TileType.TB, TileType.TR, TileType.TRB } });
		TileType freeTile = TileType.LTRB;
		PosList objectives = new PosList();
		PosList players = new PosList();
		players.add(new Position(1, 1));
		players.add(new Position(1, 1));
		players.add(new Position(3, 3));
		PosList unmovableTiles = new PosList();

		Board board = instantiateBoard();
		board.setBoard(tileMatrix, freeTile, objectives.toArray(),
				players.toArray(), unmovableTiles.toArray());
	}

	@Test
	public void testMakingMoveFromLeft() {
		// Row 0 reads LB, LR, BLANK, LRB; no player stands on the BLANK, so shifting it keeps
		// every player off blanks.
		TileType[][] tileMatrix = transpose(new TileType[][] {
				{ TileType.LB, TileType.LR, TileType.BLANK, TileType.LRB },
				{ TileType.LT, TileType.LTB, TileType.LTR, TileType.LTRB },
				{ TileType.RB, TileType.TB, TileType.TR, TileType.TRB } });
		TileType freeTile = TileType.LTRB;
		PosList objectives = new PosList();
		objectives.add(new Position(0, 0));
		objectives.add(new Position(0, 0));
		objectives.add(new Position(1, 0));
		objectives.add(new Position(3, 0));
		PosList players = new PosList();
		players.add(new Position(0, 0));
		players.add(new Position(0, 0));
		players.add(new Position(1, 0));
		players.add(new Position(3, 0));
		PosList unmovableTiles = new PosList();

		Board board = instantiateBoard();
		board.setBoard(tileMatrix, freeTile, objectives.toArray(),
				players.toArray(), unmovableTiles.toArray());

		// Inserting at the left of row 0 shifts the row one column right: LB to (1,0), LR to
		// (2,0), BLANK to (3,0), and LRB at (3,0) is pushed out to become the free tile.
		TileMove move = TileMove.left(0, freeTile);
		board.insertTile(move);

		assertEquals(TileType.LRB, board.getFreeTile().getType());
		assertEquals(TileType.LTRB, board.getTile(0, 0).getType());
		assertEquals(TileType.LB, board.getTile(1, 0).getType());
		assertEquals(TileType.LR, board.getTile(2, 0).getType());
		assertEquals(TileType.BLANK, board.getTile(3, 0).getType());

		// Objectives travel with their tiles: objective 3 leaves on the pushed-out LRB and ends on
		// the free tile, 0 and 1 move to (1,0) and 2 to (2,0).
		assertTrue(board.getFreeTile().getObjectives().contains(3));
		assertTrue(board.getTile(0, 0).getObjectives().isEmpty());
		assertTrue(board.getTile(1, 0).getObjectives().contains(0));
		assertTrue(board.getTile(1, 0).getObjectives().contains(1));
		assertTrue(board.getTile(2, 0).getObjectives().contains(2));
		assertTrue(board.getTile(3, 0).getObjectives().isEmpty());

		// Players also move with their tiles, but player 3, who stood on the pushed-out tile, is
		// not carried off the board; it is expected on the newly inserted tile at (0,0), the
		// opposite end of the row.
		assertTrue(board.getTile(0, 0).getPlayers().contains(3));
		assertTrue(board.getTile(1, 0).getPlayers().contains(0));
		assertTrue(board.getTile(1, 0).getPlayers().contains(1));
		assertTrue(board.getTile(2, 0).getPlayers().contains(2));
		assertTrue(board.getTile(3, 0).getPlayers().isEmpty());
	}

	@Test
	public void testMakingMoveFromTop() {
		// Column 3 reads top to bottom LRB, LTRB, TRB; the free tile is TR.
		TileType[][] tileMatrix = transpose(new TileType[][] {
				{ TileType.BLANK, TileType.LB, TileType.LR, TileType.LRB },
				{ TileType.LT, TileType.LTB, TileType.LTR, TileType.LTRB },
				{ TileType.RB, TileType.TB, TileType.TR, TileType.TRB } });
		TileType freeTile = TileType.TR;
		PosList objectives = new PosList();
		objectives.add(new Position(3, 0));
		objectives.add(new Position(3, 0));
		objectives.add(new Position(3, 2));
		PosList players = new PosList();
		players.add(new Position(3, 0));
		players.add(new Position(3, 0));
		players.add(new Position(3, 1));
		PosList unmovableTiles = new PosList();

		Board board = instantiateBoard();
		board.setBoard(tileMatrix, freeTile, objectives.toArray(),
				players.toArray(), unmovableTiles.toArray());

		// Inserting at the top of column 3 shifts it down: LRB to (3,1), LTRB to (3,2), and TRB at
		// the bottom becomes the free tile.
		TileMove move = TileMove.top(3, freeTile);
		board.insertTile(move);

		assertEquals(TileType.TRB, board.getFreeTile().getType());
		assertEquals(TileType.TR, board.getTile(3, 0).getType());
		assertEquals(TileType.LRB, board.getTile(3, 1).getType());
		assertEquals(TileType.LTRB, board.getTile(3, 2).getType());

		// Objective 2 leaves on the bottom tile, while 0 and 1 follow LRB to (3,1); no player
		// stood on the bottom tile, so none wraps, and player 2 moves from (3,1) to (3,2).
		assertTrue(board.getFreeTile().getObjectives().contains(2));
		assertTrue(board.getTile(3, 0).getObjectives().isEmpty());
		assertTrue(board.getTile(3, 1).getObjectives().contains(0));
		assertTrue(board.getTile(3, 1).getObjectives().contains(1));
		assertTrue(board.getTile(3, 2).getObjectives().isEmpty());

		assertTrue(board.getTile(3, 0).getPlayers().isEmpty());
		assertTrue(board.getTile(3, 1).getPlayers().contains(0));
		assertTrue(board.getTile(3, 1).getPlayers().contains(1));
		assertTrue(board.getTile(3, 2).getPlayers().contains(2));
	}

	@Test
	public void testMakingMoveFromRight() {
		// Row 1 reads left to right LT, LTB, LTR, LTRB; insertion from the right shifts tiles
		// toward x = 0.
		TileType[][] tileMatrix = transpose(new TileType[][] {
				{ TileType.BLANK, TileType.LB, TileType.LR, TileType.LRB },
				{ TileType.LT, TileType.LTB, TileType.LTR, TileType.LTRB },
				{ TileType.RB, TileType.TB, TileType.TR, TileType.TRB } });
		TileType freeTile = TileType.TRB;
		PosList objectives = new PosList();
		objectives.add(new Position(0, 1));
		objectives.add(new Position(0, 1));
		objectives.add(new Position(1, 1));
		objectives.add(new Position(3, 1));
		PosList players = new PosList();
		players.add(new Position(0, 1));
		players.add(new Position(0, 1));
		players.add(new Position(1, 1));
		players.add(new Position(3, 1));
		PosList unmovableTiles = new PosList();

		Board board = instantiateBoard();
		board.setBoard(tileMatrix, freeTile, objectives.toArray(),
				players.toArray(), unmovableTiles.toArray());

		// After inserting TRB at (3,1), LTRB goes to (2,1), LTR to (1,1), LTB to (0,1), and LT
		// from (0,1) becomes the free tile.
		TileMove move = TileMove.right(1, freeTile);
		board.insertTile(move);

		assertEquals(TileType.LT, board.getFreeTile().getType());
		assertEquals(TileType.TRB, board.getTile(3, 1).getType());
		assertEquals(TileType.LTRB, board.getTile(2, 1).getType());
		assertEquals(TileType.LTR, board.getTile(1, 1).getType());
		assertEquals(TileType.LTB, board.getTile(0, 1).getType());

		// Objectives 0 and 1 leave with LT on the free tile, while players 0 and 1 from that same
		// tile reappear on the inserted tile at (3,1), the same wrap as in the left move.
		assertTrue(board.getFreeTile().getObjectives().contains(0));
		assertTrue(board.getFreeTile().getObjectives().contains(1));
		assertTrue(board.getTile(0, 1).getObjectives().contains(2));
		assertTrue(board.getTile(1, 1).getObjectives().isEmpty());
		assertTrue(board.getTile(2, 1).getObjectives().contains(3));
		assertTrue(board.getTile(3, 1).getObjectives().isEmpty());

		assertTrue(board.getTile(0, 1).getPlayers().contains(2));
		assertTrue(board.getTile(1, 1).getPlayers().isEmpty());
		assertTrue(board.getTile(2, 1).getPlayers().contains(3));
		assertTrue(board.getTile(3, 1).getPlayers().contains(0));
		assertTrue(board.getTile(3, 1).getPlayers().contains(1));
	}

	@Test
	public void testMakingMoveFromBottom() {
		// Column 2 reads top to bottom LR, LTR, TR, and the free tile is also LR, so its type is
		// the same before and after; only the objectives on it show that a different tile is now
		// free.
		TileType[][] tileMatrix = transpose(new TileType[][] {
				{ TileType.BLANK, TileType.LB, TileType.LR, TileType.LRB },
				{ TileType.LT, TileType.LTB, TileType.LTR, TileType.LTRB },
				{ TileType.RB, TileType.TB, TileType.TR, TileType.TRB } });
		TileType freeTile = TileType.LR;
		PosList objectives = new PosList();
		objectives.add(new Position(2, 0));
		objectives.add(new Position(2, 0));
		objectives.add(new Position(2, 2));
		PosList players = new PosList();
		players.add(new Position(2, 0));
		players.add(new Position(2, 0));
		players.add(new Position(2, 1));
		PosList unmovableTiles = new PosList();

		Board board = instantiateBoard();
		board.setBoard(tileMatrix, freeTile, objectives.toArray(),
				players.toArray(), unmovableTiles.toArray());

		// Insertion from the bottom shifts column 2 up: LTR to (2,0), TR to (2,1), the inserted LR
		// lands at (2,2), and the old top LR becomes free.
		TileMove move = TileMove.bottom(2, freeTile);
		board.insertTile(move);

		assertEquals(TileType.LR, board.getFreeTile().getType());
		assertEquals(TileType.LTR, board.getTile(2, 0).getType());
		assertEquals(TileType.TR, board.getTile(2, 1).getType());
		assertEquals(TileType.LR, board.getTile(2, 2).getType());

		assertTrue(board.getFreeTile().getObjectives().contains(0));
		assertTrue(board.getFreeTile().getObjectives().contains(1));
		assertTrue(board.getTile(2, 0).getObjectives().isEmpty());
		assertTrue(board.getTile(2, 1).getObjectives().contains(2));

		// Player 2 moves up from (2,1) to (2,0); players 0 and 1, pushed off the top, wrap to the
		// inserted bottom tile (2,2).
		assertTrue(board.getTile(2, 0).getPlayers().contains(2));
		assertTrue(board.getTile(2, 1).getPlayers().isEmpty());
		assertTrue(board.getTile(2, 2).getPlayers().contains(0));
		assertTrue(board.getTile(2, 2).getPlayers().contains(1));
	}

	/**
	 * Column 1 passes through the fixed tile (1,1), so any vertical insertion into it must throw
	 * IllegalMoveException.
	 */
	@Test(expected = IllegalMoveException.class)
	public void testTryingToMoveUnmovableColumn() {
		TileType[][] tileMatrix = transpose(new TileType[][] {
				{ TileType.BLANK, TileType.LB, TileType.LR, TileType.LRB },
				{ TileType.LT, TileType.LTB, TileType.LTR, TileType.LTRB },
				{ TileType.RB, TileType.TB, TileType.TR, TileType.TRB } });
		// The move inserts the BLANK free tile as BLANK, so the tile type matches and the fixed
		// tile is the only reason to refuse.
		TileType freeTile = TileType.BLANK;
		PosList objectives = new PosList();
		PosList players = new PosList();
		PosList unmovableTiles = new PosList();
		unmovableTiles.add(new Position(1, 1));

		Board board = instantiateBoard();
		board.setBoard(tileMatrix, freeTile, objectives.toArray(),
				players.toArray(), unmovableTiles.toArray());

		TileMove move = TileMove.bottom(1, freeTile);
		board.insertTile(move);
	}

	/**
	 * Row 1 also passes through the fixed tile (1,1), so a horizontal insertion is refused too.
	 */
	@Test(expected = IllegalMoveException.class)
	public void testTryingToMoveUnmovableRow() {
		TileType[][] tileMatrix = transpose(new TileType[][] {
				{ TileType.BLANK, TileType.LB, TileType.LR, TileType.LRB },
				{ TileType.LT, TileType.LTB, TileType.LTR, TileType.LTRB },
				{ TileType.RB, TileType.TB, TileType.TR, TileType.TRB } });
		TileType freeTile = TileType.BLANK;
		PosList objectives = new PosList();
		PosList players = new PosList();
		PosList unmovableTiles = new PosList();
		unmovableTiles.add(new Position(1, 1));

		Board board = instantiateBoard();
		board.setBoard(tileMatrix, freeTile, objectives.toArray(),
				players.toArray(), unmovableTiles.toArray());

		TileMove move = TileMove.left(1, freeTile);
		board.insertTile(move);
	}

	/**
	 * Column 6 is outside width 4, where valid columns are 0 to 3.
	 */
	@Test(expected = IllegalMoveException.class)
	public void testTryingToMoveNonExistingColumn() {
		TileType[][] tileMatrix = transpose(new TileType[][] {
				{ TileType.BLANK, TileType.LB, TileType.LR, TileType.LRB },
				{ TileType.LT, TileType.LTB, TileType.LTR, TileType.LTRB },
				{ TileType.RB, TileType.TB, TileType.TR, TileType.TRB } });
		TileType freeTile = TileType.BLANK;
		PosList objectives = new PosList();
		PosList players = new PosList();
		PosList unmovableTiles = new PosList();

		Board board = instantiateBoard();
		board.setBoard(tileMatrix, freeTile, objectives.toArray(),
				players.toArray(), unmovableTiles.toArray());

		TileMove move = TileMove.top(6, freeTile);
		board.insertTile(move);
	}

	/**
	 * Row 5 is outside height 3, where valid rows are 0 to 2.
	 */
	@Test(expected = IllegalMoveException.class)
	public void testTryingToMoveNonExistingRow() {
		TileType[][] tileMatrix = transpose(new TileType[][] {
				{ TileType.BLANK, TileType.LB, TileType.LR, TileType.LRB },
				{ TileType.LT, TileType.LTB, TileType.LTR, TileType.LTRB },
				{ TileType.RB, TileType.TB, TileType.TR, TileType.TRB } });
		TileType freeTile = TileType.BLANK;
		PosList objectives = new PosList();
		PosList players = new PosList();
		PosList unmovableTiles = new PosList();

		Board board = instantiateBoard();
		board.setBoard(tileMatrix, freeTile, objectives.toArray(),
				players.toArray(), unmovableTiles.toArray());

		TileMove move = TileMove.right(5, freeTile);
		board.insertTile(move);
	}

	/**
	 * No exception is expected: a move may carry the free tile in another rotation, here TB for
	 * the free LR straight.
	 */
	@Test
	public void testTryingToInsertRotatedTile1() {
		TileType[][] tileMatrix = transpose(new TileType[][] {
				{ TileType.BLANK, TileType.LB, TileType.LR, TileType.LRB },
				{ TileType.LT, TileType.LTB, TileType.LTR, TileType.LTRB },
				{ TileType.RB, TileType.TB, TileType.TR, TileType.TRB } });
		TileType freeTile = TileType.LR;
		PosList objectives = new PosList();
		PosList players = new PosList();
		PosList unmovableTiles = new PosList();

		Board board = instantiateBoard();
		board.setBoard(tileMatrix, freeTile, objectives.toArray(),
				players.toArray(), unmovableTiles.toArray());

		TileMove move = TileMove.right(0, TileType.TB);
		board.insertTile(move);
	}

	@Test
	public void testTryingToInsertRotatedTile2() {
		// Row 0 is all LB, and each insertion from the right pushes out the LB at (0,0), so the
		// free tile stays LB and each move may use a different rotation of it.
		TileType[][] tileMatrix = transpose(new TileType[][] {
				{ TileType.LB, TileType.LB, TileType.LB, TileType.LB },
				{ TileType.LT, TileType.LTB, TileType.LTR, TileType.LTRB },
				{ TileType.RB, TileType.TB, TileType.TR, TileType.TRB } });
		TileType freeTile = TileType.LB;
		PosList objectives = new PosList();
		PosList players = new PosList();
		PosList unmovableTiles = new PosList();

		Board board = instantiateBoard();
		board.setBoard(tileMatrix, freeTile, objectives.toArray(),
				players.toArray(), unmovableTiles.toArray());

		// After the three moves row 0 reads LB, LT, RB, TR, and the free tile is LB each time.
		TileMove move = TileMove.right(0, TileType.LT);
		board.insertTile(move);

		move = TileMove.right(0, TileType.RB);
		board.insertTile(move);

		move = TileMove.right(0, TileType.TR);
		board.insertTile(move);
	}

	@Test
	public void testTryingToInsertRotatedTile3() {
		TileType[][] tileMatrix = transpose(new TileType[][] {
				{ TileType.LRB, TileType.LRB, TileType.LRB, TileType.LRB },
				{ TileType.LT, TileType.LTB, TileType.LTR, TileType.LTRB },
				{ TileType.RB, TileType.TB, TileType.TR, TileType.TRB } });
		TileType freeTile = TileType.LRB;
		PosList objectives = new PosList();
		PosList players = new PosList();
		PosList unmovableTiles = new PosList();

		Board board = instantiateBoard();
		board.setBoard(tileMatrix, freeTile, objectives.toArray(),
				players.toArray(), unmovableTiles.toArray());

		// LTB is accepted as a rotation of the free LRB tile.
		TileMove move = TileMove.right(0, TileType.LTB);
		board.insertTile(move);
	}

	/**
	 * A BLANK free tile cannot be played as LB, so this insertion must throw.
	 */
	@Test(expected = IllegalMoveException.class)
	public void testTryingToInsertIllegalTile1() {
		TileType[][] tileMatrix = transpose(new TileType[][] {
				{ TileType.BLANK, TileType.LB, TileType.LR, TileType.LRB },
				{ TileType.LT, TileType.LTB, TileType.LTR, TileType.LTRB },
				{ TileType.RB, TileType.TB, TileType.TR, TileType.TRB } });
		TileType freeTile = TileType.BLANK;
		PosList objectives = new PosList();
		PosList players = new PosList();
		PosList unmovableTiles = new PosList();

		Board board = instantiateBoard();
		board.setBoard(tileMatrix, freeTile, objectives.toArray(),
				players.toArray(), unmovableTiles.toArray());

		TileMove move = TileMove.right(0, TileType.LB);
		board.insertTile(move);
	}

	/**
	 * RB is a corner while the free LR is a straight, so it is no rotation of the free tile and
	 * must be refused.
	 */
	@Test(expected = IllegalMoveException.class)
	public void testTryingToInsertIllegalTile2() {
		TileType[][] tileMatrix = transpose(new TileType[][] {
				{ TileType.BLANK, TileType.LB, TileType.LR, TileType.LRB },
				{ TileType.LT, TileType.LTB, TileType.LTR, TileType.LTRB },
				{ TileType.RB, TileType.TB, TileType.TR, TileType.TRB } });
		TileType freeTile = TileType.LR;
		PosList objectives = new PosList();
		PosList players = new PosList();
		PosList unmovableTiles = new PosList();

		Board board = instantiateBoard();
		board.setBoard(tileMatrix, freeTile, objectives.toArray(),
				players.toArray(), unmovableTiles.toArray());

		TileMove move = TileMove.right(0, TileType.RB);
		board.insertTile(move);
	}

	@Test
	public void testSpillOver() {
		// A single row of five tiles, giving width 5 and height 1.
		TileType[][] tileMatrix = transpose(new TileType[][] { { TileType.LR,
				TileType.LR, TileType.LR, TileType.LRB, TileType.LT } });
		TileType freeTile = TileType.BLANK;

		Board board = instantiateBoard();
		PosList players = new PosList();
		PosList objectives = new PosList();
		board.setBoard(tileMatrix, freeTile, objectives.toArray(),
				players.toArray(), null);
		// With no players there is one push: LT at (4,0) becomes free and the inserted BLANK takes
		// (0,0).
		board.insertTile(TileMove.left(0, TileType.BLANK));
		assertEquals(board.getFreeTile().getType(), TileType.LT);
		assertEquals(board.getTile(0, 0).getType(), TileType.BLANK);

		// A fresh board with player 0 at (4,0), player 1 at (3,0) and player 2 at (2,0).
		board = instantiateBoard();
		players = new PosList();
		players.add(new Position(4, 0));
		players.add(new Position(3, 0));
		players.add(new Position(2, 0));
		board.setBoard(tileMatrix, freeTile, objectives.toArray(),
				players.toArray(), null);
		// The assertions expect two pushes from this one call. The first gives BLANK, LR, LR, LR,
		// LRB with LT free and pushes player 0 off; the second inserts LT, giving LT, BLANK, LR,
		// LR, LR with LRB free, pushes player 1 off, and leaves player 2 at (4,0). Players 0 and 1
		// are both expected on LT at (0,0), not on the BLANK.
		board.insertTile(TileMove.left(0, TileType.BLANK));
		assertEquals(board.getFreeTile().getType(), TileType.LRB);
		assertEquals(board.getTile(0, 0).getType(), TileType.LT);
		assertEquals(board.getTile(1, 0).getType(), TileType.BLANK);
		assertEquals(board.getTile(4, 0).getType(), TileType.LR);
		// A size of exactly 2 also rules out player 2 sharing that tile.
		assertTrue(board.getTile(0, 0).getPlayers().size() == 2);
		assertTrue(board.getTile(0, 0).getPlayers().contains(0));
		assertTrue(board.getTile(0, 0).getPlayers().contains(1));
		assertTrue(board.getTile(4, 0).getPlayers().contains(2));
	}

	/*
	 * [Class Helper Methods]
	 */
	public static TileType[][] transpose(TileType[][] matrix) {
		// The result has one outer array per column of the input, taken from the first row's
		// length, so the input needs at least one row and every row is read only up to that
		// length.
		TileType[][] res = new TileType[matrix[0].length][matrix.length];
		for (int row = 0; row < matrix.length; row++) {
			for (int column = 0; column < matrix[0].length; column++) {
				// Example: for a 3-row, 4-column input, res is 4 by 3 and matrix[0][1] is stored
				// at res[1][0], which getTile(1, 0) reads.
				res[column][row] = matrix[row][column];
			}
		}
		return res;
	}

	/*
	 * [Inner Classes]
	 */
	public class PosList extends ArrayList<Position> {
		/**
		 * Returns Position[] instead of the Object[] that the no-argument ArrayList.toArray gives.
		 * PosList is an inner class, so each instance is tied to the enclosing test object.
		 */
		@Override
		public Position[] toArray() {
			// The target array is sized to size(), so it is always large enough to be filled, and
			// list order is kept, so array index i is still the id i.
			return super.toArray(new Position[this.size()]);
		}
	}
}
