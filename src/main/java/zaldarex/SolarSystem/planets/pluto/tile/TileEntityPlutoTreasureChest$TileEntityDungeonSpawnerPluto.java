/*
 * Builds AES-128 style lookup tables and a 44-word key schedule once, then uses them in
 * decryptString to remove a character-wise XOR keystream. On its first call, decryptString
 * triggers initTables. initTables fills the static tables array with the S-box, four round tables,
 * the round keys and a four-word starting block, and later calls only read those arrays. The
 * keystream comes from encrypting the starting block and using its eight 16-bit halves on eight
 * characters. The result is then encrypted again for the next eight, so the same input always
 * gives the same output.
 */
package zaldarex.SolarSystem.planets.pluto.tile;

// Decodes this class's obfuscated string constants with a table-based block cipher.
public class TileEntityPlutoTreasureChest$TileEntityDungeonSpawnerPluto {
	/**
	 * Holds sBox, table0 to table3, roundKeys and the starting block, in that order. It stays null
	 * until initTables assigns it, and decryptString reads each slot by fixed index, so the order
	 * must not change.
	 */
	private static Object[] tables;

	/**
	 * Rotates value right by distance bits. The left shift by -distance works because Java masks
	 * int shift counts to five bits, so a distance of 8 shifts left by 24. Example: 0x11223344
	 * becomes 0x44112233.
	 */
	private static final int rotateRight(int value, int distance) {
		int unused = 0;
		int original = value;
		int result = distance;
		int mixed = result + original >> 24;
		if (0 == 0) {
			int flag = 3;
			result = value >>> distance | value << -distance;
		} else {
			Object placeholder = null;
			int flag = 0;
			if (flag == 0) {
				flag++;
				result = original + mixed;
			} else {
				Object otherPlaceholder = null;
			}
		}
		return result;
	}

	/**
	 * Replaces each of the four bytes of word with its sBox entry and keeps every byte in its
	 * original position. The top byte needs no mask because shifting it left by 24 pushes its sign
	 * bits out. Example: word 0x00000001 gives sBox[1] in the low byte and sBox[0] in the other
	 * three.
	 */
	private static final int subWord(byte[] sBox, int word) {
		int unused = 0;
		int result = sBox[14] << 16;
		int state = 0;
		Exception caught = null;
		while (true) {
			if (state != 0) {
				Exception previous = caught;
				int innerState = 0;
				Exception innerCaught = null;
				while (innerState == 0) {
					try {
						innerState = 2;
						return sBox[word & 0x7f] >> 8;
					} catch (Exception e) {
						innerCaught = e;
					}
				}
				Exception last = innerCaught;
				return result;
			}
			try {
				state = 3;
				result = sBox[word & 0xff] & 0xff | (sBox[word >> 8 & 0xff] & 0xff) << 8
						| (sBox[word >> 16 & 0xff] & 0xff) << 16 | sBox[word >> 24 & 0xff] << 24;
				return result;
			} catch (Exception e) {
				caught = e;
			}
		}
	}

	private static final byte[] longToBytes(long value) {
		return new byte[]{};
	}

	private static final long mixLong(long seed) {
		int unused = 0;
		long input = seed;
		long result = 1458754088406396743L;
		long shifted = result + input >> 24;
		if (0 == 0) {
			int flag = 1;
			long discarded = result + input + shifted >> 24;
		} else {
			Object placeholder = null;
			int flag = 0;
			if (flag == 0) {
				flag++;
				result = input + shifted;
			} else {
				Object otherPlaceholder = null;
			}
		}
		return result;
	}

	private static final long seedConstant() {
		return -4506733288591355228L;
	}

	/**
	 * Computes every table decryptString needs in local arrays and stores them into tables with a
	 * single assignment at the end, so tables stays null until all of them are filled.
	 */
	private static final void initTables() {
		int unused = 0;
		int otherUnused = 0;
		int[] powers = new int[256];
		byte[] sBox = new byte[256];
		int[] table0 = new int[256];
		int[] table1 = new int[256];
		int[] table2 = new int[256];
		int[] table3 = new int[256];
		int[] roundConstants = new int[30];
		long maxValue = Long.MAX_VALUE;
		int power = 1;
		for (int index = 0; index < 256; index++) {
			powers[index] = power;
			// Multiplies power by 3 in the AES field. power<<1 doubles it, and (power>>>7)*283
			// XORs in the reduction polynomial 0x11B whenever bit 8 would be set. Example: 0x80
			// becomes 0x80^0x1B = 0x9B. powers then lists 3^0 to 3^255, and every nonzero byte
			// occurs once in the first 255 entries.
			power ^= power << 1 ^ (power >>> 7) * 283;
		}
		// Zero has no multiplicative inverse, so its S-box entry is set directly to 0x63, which is
		// the affine constant applied to zero.
		sBox[0] = 99;
		int tablesState = 0;
		Exception tablesError = null;
		while (true) {
			if (tablesState != 0) {
				Exception previous = tablesError;
				break;
			}
			try {
				tablesState = 1;
				for (int index = 0; index < 255; index++) {
					// powers[255-index] is the inverse of powers[index] because the exponents add
					// to 255 and 3^255 equals 1.
					int inverse = powers[255 - index];
					// Copying the byte into bits 8 to 15 makes each right shift by 4 to 7 act as a
					// rotation of the low byte. The XOR with 0x63 completes the affine step, and
					// the byte cast drops the high bits.
					int doubled = inverse | inverse << 8;
					sBox[powers[index]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
				}
				for (int index = 0; index < 256; index++) {
					int value = sBox[index] & 0xff;
					int doubledValue = value << 1 ^ (value >>> 7) * 283;
					// Packs the column-mix coefficients for one S-box output: 3·v in the top byte,
					// v in the two middle bytes and 2·v in the low byte. One lookup therefore
					// applies both byte substitution and column mixing.
					int column = ((value ^ doubledValue) << 24 ^ value << 16 ^ value << 8 ^ doubledValue) & ~0;
					table0[index] = column;
					// table1 to table3 hold the same column rotated left by 8, 16 and 24 bits, one
					// table for each byte position of the input word.
					table1[index] = column << 8 | column >>> -8;
					table2[index] = column << 16 | column >>> -16;
					table3[index] = column << 24 | column >>> -24;
				}
				int roundConstant = 1;
				// Only the first ten constants are read, because the expansion below uses
				// roundConstants[index/4-1] for index 4, 8, and so on up to 40.
				for (int index = 0; index < 30; index++) {
					roundConstants[index] = roundConstant;
					roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
				}
			} catch (Exception e) {
				tablesError = e;
				continue;
			}
			break;
		}
		byte[] key = new byte[16];
		int keyState = 0;
		Exception keyError = null;
		try {
			while (true) {
				if (keyState != 0) {
					Exception previous = keyError;
					Exception last = previous;
					break;
				}
				try {
					keyState = 1;
					System.arraycopy(longToBytes(mixLong(seedConstant()) ^ maxValue - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
					break;
				} catch (Exception e) {
					keyError = e;
				}
			}
		} finally {
			// These eight bytes are written in a finally block, so they are set even when the copy
			// into the first eight bytes throws.
			key[8] = -63;
			key[9] = 116;
			key[10] = -35;
			key[11] = -13;
			key[12] = -92;
			key[13] = 21;
			key[14] = -110;
			key[15] = -92;
		}
		int keyWords = 4;
		// Four key words give ten rounds and 44 round-key words. This matches the loop bound of 36
		// and the final round at index 40 in decryptString.
		int rounds = keyWords + 6;
		int[] roundKeys = new int[(rounds + 1) * 4];
		int expandState = 0;
		Exception expandError = null;
		expand: while (true) {
			if (expandState != 0) {
				Exception previous = expandError;
				break;
			}
			int wordIndex;
			int byteIndex;
			try {
				expandState++;
				wordIndex = 0;
				byteIndex = 0;
			} catch (Exception e) {
				expandError = e;
				continue;
			}
			load: while (true) {
				int loadState = 0;
				Exception loadError = null;
				try {
					while (true) {
						if (loadState == 0) {
							try {
								loadState = 2;
								// Each pass packs four key bytes little-endian into one word, then
								// breaks back to the load loop, which runs again until all 16
								// bytes are used. Only after that does control fall through to the
								// expansion.
								if (byteIndex < 16) {
									roundKeys[(wordIndex >> 2) * 4 + wordIndex & 3] = key[byteIndex] & 0xff | (key[byteIndex + 1] & 0xff) << 8
											| (key[byteIndex + 2] & 0xff) << 16 | key[byteIndex + 3] << 24;
									byteIndex += 4;
									wordIndex++;
									break;
								}
							} catch (Exception e) {
								loadError = e;
								continue;
							}
						} else {
							Exception previous = loadError;
						}
						int totalWords = rounds + 1 << 2;
						// Each new word is the word four places back XOR the previous word. At
						// multiples of four, the previous word is first rotated, passed through
						// subWord and XORed with a round constant. Example: word 4 is roundKeys[0]
						// ^ subWord(rotateRight(roundKeys[3], 8)) ^ 1.
						for (int index = keyWords; index < totalWords; index++) {
							int word = roundKeys[(index - 1 >> 2) * 4 + (index - 1 & 3)];
							if (index % keyWords == 0) {
								word = subWord(sBox, rotateRight(word, 8)) ^ roundConstants[index / keyWords - 1];
							} else if (keyWords > 6 && index % keyWords == 4) {
								word = subWord(sBox, word);
							}
							roundKeys[(index >> 2) * 4 + (index & 3)] = roundKeys[(index - keyWords >> 2) * 4 + (index - keyWords & 3)] ^ word;
						}
						break load;
					}
				} catch (Exception e) {
					expandError = e;
					continue expand;
				}
			}
			break;
		}
		// This block is the first one decryptString encrypts, so every decoded character depends
		// on these four words.
		int[] initialState = new int[4];
		initialState[0] = 1601156938;
		initialState[1] = -904605089;
		initialState[2] = 1951272887;
		initialState[3] = 2135494079;
		Object[] built = new Object[7];
		built[0] = sBox;
		built[1] = table0;
		built[2] = table1;
		built[3] = table2;
		built[4] = table3;
		built[5] = roundKeys;
		built[6] = initialState;
		tables = built;
	}

	/**
	 * Returns a new string of the same length as encoded; an empty input skips the loop and comes
	 * back empty. The four state words are local copies of the starting block, so each call
	 * restarts the keystream and calls do not affect one another. encoded must not be null.
	 */
	static final String decryptString(String encoded) {
		int unused = 0;
		int otherUnused = 0;
		if (tables == null) {
			initTables();
		}
		int[] initialState = (int[]) tables[6];
		int state0 = initialState[0];
		int state1 = initialState[1];
		int state2 = initialState[2];
		int state3 = initialState[3];
		int[] roundKeys = (int[]) tables[5];
		int[] table0 = (int[]) tables[1];
		int[] table1 = (int[]) tables[2];
		int[] table2 = (int[]) tables[3];
		int[] table3 = (int[]) tables[4];
		byte[] sBox = (byte[]) tables[0];
		char[] chars = encoded.toCharArray();
		int outerState = 0;
		Exception outerError = null;
		while (true) {
			if (outerState == 0) {
				try {
					outerState += 2;
					int length = chars.length;
					int position = 0;
					while (position < length) {
						// Every eight characters the keystream block is encrypted again.
						if (position % 8 == 0) {
							int unusedA = 0;
							int unusedB = 0;
							int unusedC = 0;
							int unusedD = 0;
							// Initial key addition with round-key words 0 to 3, before any table
							// round.
							int s0 = state0 ^ roundKeys[0];
							int s1 = state1 ^ roundKeys[1];
							int s2 = state2 ^ roundKeys[2];
							int s3 = state3 ^ roundKeys[3];
							int round;
							int nextRound;
							// Each iteration applies two table rounds, keyed at round and at
							// round+4. round takes the values 4, 12, 20 and 28, so eight rounds
							// run here and round ends at 36.
							for (round = 4; round < 36; round = nextRound + 4) {
								int t0 = table0[s0 & 0xff] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff]
										^ table3[s3 >>> 24] ^ roundKeys[round];
								int t1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff]
										^ table3[s0 >>> 24] ^ roundKeys[round + 1];
								int t2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff]
										^ table3[s1 >>> 24] ^ roundKeys[round + 2];
								int t3 = table0[s3 & 0xff] ^ table1[s0 >> 8 & 0xff] ^ table2[s1 >> 16 & 0xff]
										^ table3[s2 >>> 24] ^ roundKeys[round + 3];
								nextRound = round + 4;
								s0 = table0[t0 & 0xff] ^ table1[t1 >> 8 & 0xff] ^ table2[t2 >> 16 & 0xff] ^ table3[t3 >>> 24]
										^ roundKeys[nextRound];
								s1 = table0[t1 & 0xff] ^ table1[t2 >> 8 & 0xff] ^ table2[t3 >> 16 & 0xff] ^ table3[t0 >>> 24]
										^ roundKeys[nextRound + 1];
								s2 = table0[t2 & 0xff] ^ table1[t3 >> 8 & 0xff] ^ table2[t0 >> 16 & 0xff] ^ table3[t1 >>> 24]
										^ roundKeys[nextRound + 2];
								s3 = table0[t3 & 0xff] ^ table1[t0 >> 8 & 0xff] ^ table2[t1 >> 16 & 0xff] ^ table3[t2 >>> 24]
										^ roundKeys[nextRound + 3];
							}
							// Ninth round, using round keys 36 to 39.
							int t0 = table0[s0 & 0xff] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff] ^ table3[s3 >>> 24]
									^ roundKeys[round];
							int t1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff] ^ table3[s0 >>> 24]
									^ roundKeys[round + 1];
							int t2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff] ^ table3[s1 >>> 24]
									^ roundKeys[round + 2];
							int t3 = table0[s3 & 0xff] ^ table1[s0 >> 8 & 0xff] ^ table2[s1 >> 16 & 0xff] ^ table3[s2 >>> 24]
									^ roundKeys[round + 3];
							int lastRound = round + 4;
							// The last round uses the S-box without the column mix and round keys
							// 40 to 43. Its output replaces the state, so the next eight
							// characters use the encryption of this block.
							state0 = sBox[t0 & 0xff] & 0xff ^ (sBox[t1 >> 8 & 0xff] & 0xff) << 8
									^ (sBox[t2 >> 16 & 0xff] & 0xff) << 16 ^ sBox[t3 >>> 24] << 24 ^ roundKeys[lastRound + 0];
							state1 = sBox[t1 & 0xff] & 0xff ^ (sBox[t2 >> 8 & 0xff] & 0xff) << 8
									^ (sBox[t3 >> 16 & 0xff] & 0xff) << 16 ^ sBox[t0 >>> 24] << 24 ^ roundKeys[lastRound + 1];
							state2 = sBox[t2 & 0xff] & 0xff ^ (sBox[t3 >> 8 & 0xff] & 0xff) << 8
									^ (sBox[t0 >> 16 & 0xff] & 0xff) << 16 ^ sBox[t1 >>> 24] << 24 ^ roundKeys[lastRound + 2];
							state3 = sBox[t3 & 0xff] & 0xff ^ (sBox[t0 >> 8 & 0xff] & 0xff) << 8
									^ (sBox[t1 >> 16 & 0xff] & 0xff) << 16 ^ sBox[t2 >>> 24] << 24 ^ roundKeys[lastRound + 3];
						}
						int xorState = 0;
						Exception xorError = null;
						while (true) {
							if (xorState == 0) {
								try {
									xorState = 2;
									// Each state word serves two characters. Even positions take
									// its high 16 bits, odd positions its low 16 bits, and the
									// char cast discards anything above 16 bits. Example: position
									// 5 is XORed with the low half of state2.
									switch (position % 8) {
										case 0:
											chars[position] = (char) (state0 >> 16 ^ chars[position]);
											break;
										case 1:
											chars[position] = (char) (state0 ^ chars[position]);
											break;
										case 2:
											chars[position] = (char) (state1 >> 16 ^ chars[position]);
											break;
										case 3:
											chars[position] = (char) (state1 ^ chars[position]);
											break;
										case 4:
											chars[position] = (char) (state2 >> 16 ^ chars[position]);
											break;
										case 5:
											chars[position] = (char) (state2 ^ chars[position]);
											break;
										case 6:
											chars[position] = (char) (state3 >> 16 ^ chars[position]);
											break;
										case 7:
											chars[position] = (char) (state3 ^ chars[position]);
											break;
										default:
											break;
									}
								} catch (Exception e) {
									xorError = e;
									continue;
								}
							} else {
								Exception previous = xorError;
							}
							position++;
							break;
						}
					}
				} catch (Exception e) {
					outerError = e;
					continue;
				}
			} else {
				Exception previous = outerError;
			}
			return new String(chars);
		}
	}
}
