package core;

public enum TileType {
	// bit order, least significant bit first: LEFT, TOP, RIGHT, BOTTOM

	BLANK("0000"),
	LR("0101"),
	TB("1010"),
	LT("0011"),
	TR("0110"),
	RB("1100"),
	LB("1001"),
	LTR("0111"),
	TRB("1110"),
	LRB("1101"),
	LTB("1011"),
	LTRB("1111");
	
	private final byte mask;
	
	
	private TileType(String mask){
		// The strings are read most significant bit first, so LT's "0011" parses to 3, setting
		// bits 0 (LEFT) and 1 (TOP).
		this.mask = Byte.parseByte(mask,2);
	}
	
	/**Get TileType for mask
	 * @param mask the binary mask to convert.
	 * @return the TileType produced from binary mask.
	 */
	public static TileType fromByte(byte mask){
		// Only 12 of the 16 four-bit masks exist. Single-bit masks, negatives and values above 15
		// reach the throw below.
		TileType[] tiles = values();
		for (int i = 0; i < tiles.length; i++)
			if (tiles[i].mask == mask)
				return tiles[i];
		// For a negative byte, toBinaryString prints the sign-extended 32-bit form.
		throw new RuntimeException("Invalid tile mask '" + 
				Integer.toBinaryString(mask) + "' (" + mask + ")");
	}
	
	/** Determine if given TileType is BLANK.
	 * @param type TileType to be tested.
	 * @return true if TileType is BLANK
	 */
	public static boolean isBlank(TileType type){
		// These shape tests compare by identity, so null gives false instead of throwing.
		return type == BLANK;
	}
	
	/**Determine if given TileType is a curved piece (i.e. only two open ends).
	 * @param type the TileType to be tested.
	 * @return true if TileType is a curved piece.
	 */
	public static boolean isCurve(TileType type){
		return (type == LT || type == TR ||
				type == RB || type == LB);
	}
	
	/**Determine if given TileType is a straight piece.
	 * @param type the TileType to be tested.
	 * @return true if TileType is a straight piece.
	 */
	public static boolean isStraight(TileType type){
		return (type == TB || type == LR);
	}
	
	/**Determine if given TileType is tee-shaped.
	 * @param type the TileType to be tested.
	 * @return true if TileType is tee-shaped.
	 */
	public static boolean isTee(TileType type){
		return (type == LTR || type == TRB || 
				type == LRB || type == LTB);
	}
	
	/**Determine if given TileType is cross-shaped.
	 * @param type the TileType to be tested.
	 * @return true if TileType is cross-shaped.
	 */
	public static boolean isCross(TileType type){
		return (type == LTRB);
	}
	
	/**
	 * The value round-trips through fromByte.
	 */
	public byte toByte(){
		return mask;
	}
	
}
