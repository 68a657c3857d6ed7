package test;

import core.BoardImpl;
import core.Position;
import core.TileType;

import exceptions.IllegalMoveException;

import interfaces.Board;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Runs TestBoard against BoardImpl, with the cases that TestBoard leaves out.
 */
public class TestBoardImpl extends TestBoard {

	@Override
	public Board instantiateBoard() {
		return new BoardImpl();
	}

	@Test
	public void testMovePlayer() {
		// From (0, 0) a path bends right, down and left to (1, 2). (0, 1) and (1, 1) are walled
		// off: at each way in, only one of the two facing sides is open.
		TileType[][] tileMatrix = transpose(new TileType[][] {
				{ TileType.RB, TileType.LR, TileType.LB },
				{ TileType.LRB, TileType.LTB, TileType.TB },
				{ TileType.LR, TileType.LR, TileType.LT } });
		PosList players = new PosList();
		players.add(new Position(0, 0));
		Board board = instantiateBoard();
		board.setBoard(tileMatrix, TileType.LR, new Position[0], players.toArray(), null);

		board.movePlayer(0, new Position(1, 2));
		assertTrue(board.getTile(1, 2).getPlayers().contains(0));
		assertTrue(board.getTile(0, 0).getPlayers().isEmpty());

		assertThrows(IllegalMoveException.class, () -> board.movePlayer(0, new Position(0, 1)));
		assertTrue(board.getTile(1, 2).getPlayers().contains(0));
		assertFalse(board.getTile(0, 1).getPlayers().contains(0));
		assertThrows(IllegalMoveException.class, () -> board.movePlayer(1, new Position(1, 2)));
	}

	@Test
	public void testGetTileOffBoard() {
		Board board = instantiateBoard();
		board.setBoard(new TileType[][] { { TileType.LR } }, TileType.LR, new Position[0],
				new Position[0], null);
		assertThrows(IllegalMoveException.class, () -> board.getTile(1, 0));
	}

	@Test(expected = RuntimeException.class)
	public void testFromByteRefusesNoTileType() {
		// A single open side is no tile type.
		TileType.fromByte((byte) 1);
	}
}
