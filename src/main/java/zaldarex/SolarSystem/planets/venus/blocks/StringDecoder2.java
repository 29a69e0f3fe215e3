/*
 * Turns a string into another by XORing each character with a keystream from an AES-style block
 * cipher built inside the class. initTables derives the substitution box, four round tables and 44
 * round-key words, and stores them with a fixed starting block in the shared tables array. decode
 * builds that array on its first call and only reads it later. Every call restarts from the same
 * block and encrypts it once per eight characters. So the keystream depends only on this class's
 * constants, and decoding twice restores the input.
 */
package zaldarex.SolarSystem.planets.venus.blocks;

public class StringDecoder2 {
	/**
	 * Slot 0 is the substitution box, 1 to 4 the rotated round tables, 5 the round keys and 6 the
	 * starting block. decode casts each slot by position, so initTables and decode must change
	 * together. The field stays null until the first decode call.
	 */
	private static Object[] tables;

	/**
	 * A shift by -distance uses only its low five bits, so it acts as 32 - distance and the two
	 * halves form a right rotation. Example: rotateRight(0x11223344, 8) gives 0x44112233.
	 */
	private static final int rotateRight(int value, int distance) {
		int unused = 0;
		int copy = value;
		int result = distance;
		int junk = result + copy >> 24;
		if (0 == 0) {
			int flag = 3;
			result = value >>> distance | value << -distance;
		} else {
			Object none = null;
			int flag = 0;
			if (flag == 0) {
				flag++;
				result = copy + junk;
			} else {
				Object other = null;
			}
		}
		return result;
	}

	/**
	 * Passes each of the four bytes of word through sBox in place; the top byte needs no mask
	 * since shifting by 24 drops the sign-extended bits.
	 */
	private static final int subWord(byte[] sBox, int word) {
		int unused = 0;
		int result = sBox[14] << 16;
		int state = 0;
		Exception error = null;
		while (true) {
			if (state != 0) {
				Exception lastError = error;
				int retry = 0;
				Exception retryError = null;
				while (retry == 0) {
					try {
						retry = 2;
						return sBox[word & 0x7f] >> 8;
					} catch (Exception e) {
						retryError = e;
					}
				}
				Exception finalError = retryError;
				return result;
			}
			try {
				state = 3;
				result = sBox[word & 0xff] & 0xff | (sBox[word >> 8 & 0xff] & 0xff) << 8 | (sBox[word >> 16 & 0xff] & 0xff) << 16
						| sBox[word >> 24 & 0xff] << 24;
				return result;
			} catch (Exception e) {
				error = e;
			}
		}
	}

	/*
	 * Always empty, so the copy into the key fails and its first eight bytes stay zero.
	 */
	private static final byte[] keyBytes(long seed) {
		return new byte[]{};
	}

	private static final long mixSeed(long seed) {
		int unused = 0;
		long input = seed;
		long result = -4115592566486252637L;
		long shifted = result + input >> 24;
		if (0 == 0) {
			int flag = 1;
			long discarded = result + input + shifted >> 24;
		} else {
			Object none = null;
			int flag = 0;
			if (flag == 0) {
				flag++;
				result = input + shifted;
			} else {
				Object other = null;
			}
		}
		return result;
	}

	private static final long seedConstant() {
		return -335648417582819494L;
	}

	/**
	 * The steps depend on each other in order. The powers list feeds the substitution box, the box
	 * feeds the round tables and the key expansion, and the expansion needs the finished 16-byte
	 * key.
	 */
	private static final void initTables() {
		int unused0 = 0;
		int unused1 = 0;
		int[] powers = new int[256];
		byte[] sBox = new byte[256];
		int[] table0 = new int[256];
		int[] table1 = new int[256];
		int[] table2 = new int[256];
		int[] table3 = new int[256];
		int[] rcon = new int[30];
		long maxTime = Long.MAX_VALUE;
		int power = 1;
		// Lists successive powers of 3 in the byte field by XORing power with its double; doubling
		// folds a carried ninth bit back in with 283, so values stay below 256. Example: 1, 3, 5,
		// 15; for 128, 256 ^ 283 is 27, giving 155 next.
		for (int index = 0; index < 256; index++) {
			powers[index] = power;
			power ^= power << 1 ^ (power >>> 7) * 283;
		}
		// Zero is never a power, so the loop below never writes its entry; it gets the bare 0x63
		// that every other entry also receives.
		sBox[0] = 99;
		int tablesBuilt = 0;
		Exception tableError = null;
		while (true) {
			if (tablesBuilt != 0) {
				Exception lastError = tableError;
				break;
			}
			try {
				tablesBuilt = 1;
				for (int index = 0; index < 255; index++) {
					// The 255th power is 1 again, so powers[255 - index] is the inverse of
					// powers[index]. The 16-bit spread makes the right shifts act as 8-bit
					// rotations before the cast keeps the low byte.
					int inverse = powers[255 - index];
					int spread = inverse | inverse << 8;
					sBox[powers[index]] = (byte) (spread ^ (spread >> 4 ^ spread >> 5 ^ spread >> 6 ^ spread >> 7) ^ 0x63);
				}
				for (int index = 0; index < 256; index++) {
					int value = sBox[index] & 0xff;
					// doubled is twice value in the field and value ^ doubled three times it. The
					// column holds 3v, v, v and 2v from the top byte down, and the other tables
					// rotate it left by 8, 16 and 24 bits, so one lookup per byte covers
					// substitution and column mixing.
					int doubled = value << 1 ^ (value >>> 7) * 283;
					int column = ((value ^ doubled) << 24 ^ value << 16 ^ value << 8 ^ doubled) & ~0;
					table0[index] = column;
					table1[index] = column << 8 | column >>> -8;
					table2[index] = column << 16 | column >>> -16;
					table3[index] = column << 24 | column >>> -24;
				}
				// Only the first ten constants are read, via index / 4 - 1 for index 4, 8 and so
				// on up to 40.
				int roundConstant = 1;
				for (int index = 0; index < 30; index++) {
					rcon[index] = roundConstant;
					roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
				}
			} catch (Exception e) {
				tableError = e;
				continue;
			}
			break;
		}
		byte[] key = new byte[16];
		int copied = 0;
		Exception copyError = null;
		try {
			while (true) {
				if (copied != 0) {
					Exception lastError = copyError;
					Exception ignored = lastError;
					break;
				}
				try {
					copied = 1;
					System.arraycopy(keyBytes(mixSeed(seedConstant()) ^ maxTime - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
					break;
				} catch (Exception e) {
					copyError = e;
				}
			}
		} finally {
			key[8] = -5;
			key[9] = 87;
			key[10] = -119;
			key[11] = -118;
			key[12] = -28;
			key[13] = -115;
			key[14] = -41;
			key[15] = 90;
		}
		// Four key words give ten rounds and 11 four-word round keys, 44 ints; decode's loop
		// bounds of 36 and 40 depend on that count.
		int keyWords = 4;
		int rounds = keyWords + 6;
		int[] roundKeys = new int[(rounds + 1) * 4];
		int expanded = 0;
		Exception expandError = null;
		outer: while (true) {
			if (expanded != 0) {
				Exception lastError = expandError;
				break;
			}
			int word;
			int offset;
			try {
				expanded++;
				word = 0;
				offset = 0;
			} catch (Exception e) {
				expandError = e;
				continue;
			}
			expand: while (true) {
				int step = 0;
				Exception stepError = null;
				try {
					while (true) {
						if (step == 0) {
							try {
								step = 2;
								if (offset < 16) {
									// The first four passes load the 16 key bytes into words 0 to
									// 3, least significant byte first; at offset 16, control falls
									// through to the expansion.
									roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
											| (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
									offset += 4;
									word++;
									break;
								}
							} catch (Exception e) {
								stepError = e;
								continue;
							}
						} else {
							Exception lastError = stepError;
						}
						int totalWords = rounds + 1 << 2;
						for (int index = keyWords; index < totalWords; index++) {
							// Each new word is the word four back XORed with the previous word. At
							// multiples of four, that previous word is first rotated by a byte,
							// substituted and XORed with a round constant. Example: index 8
							// transforms word 7 with rcon[1] = 2 and XORs it with word 4.
							int temp = roundKeys[(index - 1 >> 2) * 4 + (index - 1 & 3)];
							if (index % keyWords == 0) {
								temp = subWord(sBox, rotateRight(temp, 8)) ^ rcon[index / keyWords - 1];
							} else if (keyWords > 6 && index % keyWords == 4) {
								temp = subWord(sBox, temp);
							}
							roundKeys[(index >> 2) * 4 + (index & 3)] = roundKeys[(index - keyWords >> 2) * 4 + (index - keyWords & 3)] ^ temp;
						}
						break expand;
					}
				} catch (Exception e) {
					expandError = e;
					continue outer;
				}
			}
			break;
		}
		int[] initialState = new int[4];
		initialState[0] = 802269043;
		initialState[1] = -543816896;
		initialState[2] = -2056887663;
		initialState[3] = -446415619;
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

	/*
	 * XORs every character with a keystream made by repeatedly encrypting the state block.
	 */
	static final String decode(String input) {
		int unused0 = 0;
		int unused1 = 0;
		if (tables == null) {
			initTables();
		}
		// The state is copied into locals, so each call restarts the keystream from the same block
		// and calls never feed into one another.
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
		// A null input throws here, outside the guarded loop; an empty input skips the loop and
		// returns an empty string.
		char[] chars = input.toCharArray();
		int pass = 0;
		Exception passError = null;
		while (true) {
			if (pass == 0) {
				try {
					pass += 2;
					int length = chars.length;
					int position = 0;
					while (position < length) {
						if (position % 8 == 0) {
							int spare0 = 0;
							int spare1 = 0;
							int spare2 = 0;
							int spare3 = 0;
							int word0 = state0 ^ roundKeys[0];
							int word1 = state1 ^ roundKeys[1];
							int word2 = state2 ^ roundKeys[2];
							int word3 = state3 ^ roundKeys[3];
							int round;
							int nextRound;
							// Each turn applies two table rounds keyed at round and round + 4.
							// Turns start at 4, 12, 20 and 28, leaving round at 36 for the ninth
							// table round below and 40 for the last round.
							for (round = 4; round < 36; round = nextRound + 4) {
								int mixed0 = table0[word0 & 0xff] ^ table1[word1 >> 8 & 0xff] ^ table2[word2 >> 16 & 0xff]
										^ table3[word3 >>> 24] ^ roundKeys[round];
								int mixed1 = table0[word1 & 0xff] ^ table1[word2 >> 8 & 0xff] ^ table2[word3 >> 16 & 0xff]
										^ table3[word0 >>> 24] ^ roundKeys[round + 1];
								int mixed2 = table0[word2 & 0xff] ^ table1[word3 >> 8 & 0xff] ^ table2[word0 >> 16 & 0xff]
										^ table3[word1 >>> 24] ^ roundKeys[round + 2];
								int mixed3 = table0[word3 & 0xff] ^ table1[word0 >> 8 & 0xff] ^ table2[word1 >> 16 & 0xff]
										^ table3[word2 >>> 24] ^ roundKeys[round + 3];
								nextRound = round + 4;
								word0 = table0[mixed0 & 0xff] ^ table1[mixed1 >> 8 & 0xff] ^ table2[mixed2 >> 16 & 0xff] ^ table3[mixed3 >>> 24]
										^ roundKeys[nextRound];
								word1 = table0[mixed1 & 0xff] ^ table1[mixed2 >> 8 & 0xff] ^ table2[mixed3 >> 16 & 0xff] ^ table3[mixed0 >>> 24]
										^ roundKeys[nextRound + 1];
								word2 = table0[mixed2 & 0xff] ^ table1[mixed3 >> 8 & 0xff] ^ table2[mixed0 >> 16 & 0xff] ^ table3[mixed1 >>> 24]
										^ roundKeys[nextRound + 2];
								word3 = table0[mixed3 & 0xff] ^ table1[mixed0 >> 8 & 0xff] ^ table2[mixed1 >> 16 & 0xff] ^ table3[mixed2 >>> 24]
										^ roundKeys[nextRound + 3];
							}
							int mixed0 = table0[word0 & 0xff] ^ table1[word1 >> 8 & 0xff] ^ table2[word2 >> 16 & 0xff] ^ table3[word3 >>> 24]
									^ roundKeys[round];
							int mixed1 = table0[word1 & 0xff] ^ table1[word2 >> 8 & 0xff] ^ table2[word3 >> 16 & 0xff] ^ table3[word0 >>> 24]
									^ roundKeys[round + 1];
							int mixed2 = table0[word2 & 0xff] ^ table1[word3 >> 8 & 0xff] ^ table2[word0 >> 16 & 0xff] ^ table3[word1 >>> 24]
									^ roundKeys[round + 2];
							int mixed3 = table0[word3 & 0xff] ^ table1[word0 >> 8 & 0xff] ^ table2[word1 >> 16 & 0xff] ^ table3[word2 >>> 24]
									^ roundKeys[round + 3];
							int lastRound = round + 4;
							// The last round uses the plain substitution box without column
							// mixing. Its result supplies the keystream for the next eight
							// characters and is the block encrypted after them.
							state0 = sBox[mixed0 & 0xff] & 0xff ^ (sBox[mixed1 >> 8 & 0xff] & 0xff) << 8
									^ (sBox[mixed2 >> 16 & 0xff] & 0xff) << 16 ^ sBox[mixed3 >>> 24] << 24 ^ roundKeys[lastRound + 0];
							state1 = sBox[mixed1 & 0xff] & 0xff ^ (sBox[mixed2 >> 8 & 0xff] & 0xff) << 8
									^ (sBox[mixed3 >> 16 & 0xff] & 0xff) << 16 ^ sBox[mixed0 >>> 24] << 24 ^ roundKeys[lastRound + 1];
							state2 = sBox[mixed2 & 0xff] & 0xff ^ (sBox[mixed3 >> 8 & 0xff] & 0xff) << 8
									^ (sBox[mixed0 >> 16 & 0xff] & 0xff) << 16 ^ sBox[mixed1 >>> 24] << 24 ^ roundKeys[lastRound + 2];
							state3 = sBox[mixed3 & 0xff] & 0xff ^ (sBox[mixed0 >> 8 & 0xff] & 0xff) << 8
									^ (sBox[mixed1 >> 16 & 0xff] & 0xff) << 16 ^ sBox[mixed2 >>> 24] << 24 ^ roundKeys[lastRound + 3];
						}
						int written = 0;
						Exception writeError = null;
						while (true) {
							if (written == 0) {
								try {
									written = 2;
									// Each state word supplies two characters, high half first.
									// Example: position 11 gives 11 % 8 = 3, the low 16 bits of
									// state1 from the second block; the char cast keeps only 16
									// bits.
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
									writeError = e;
									continue;
								}
							} else {
								Exception lastError = writeError;
							}
							position++;
							break;
						}
					}
				} catch (Exception e) {
					passError = e;
					continue;
				}
			} else {
				Exception lastError = passError;
			}
			return new String(chars);
		}
	}
}
