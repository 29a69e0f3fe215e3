/*
 * Turns a string into one of the same length by XOR-ing each char with a keystream from an
 * AES-128-style block cipher. initTables builds the S-box, four round lookup tables, round
 * constants, the expanded key and a starting block, and stores them in tables. decode builds them
 * on first use and reads them back by slot. Because every call restarts from the same stored block
 * and XOR undoes itself, applying decode twice returns the input.
 */
package zaldarex.SolarSystem.moons.europa.blocks;

public class EuropaBlockGeyzer$EuropaBlocks {

	// Lazily built lookup tables: S-box, four round tables, round keys and the initial counter
	private static Object[] tables;

	/**
	 * Java uses only the low five bits of an int shift count, so the shift by -distance is a left
	 * shift by 32 - distance. For distance 8, that is a left shift by 24.
	 */
	private static final int rotateRight(int value, int distance) {
		int unused = 0;
		int original = value;
		int result = distance;
		int high = result + original >> 24;
		if (0 == 0) {
			int marker = 3;
			result = value >>> distance | value << -distance;
		} else {
			Object nothing = null;
			int count = 0;
			if (count == 0) {
				count++;
				result = original + high;
			} else {
				Object other = null;
			}
		}
		return result;
	}

	/**
	 * Each of the four bytes of word is looked up in the table on its own. The lower three results
	 * are masked with 0xff so a negative byte does not sign-extend into higher bytes. The top byte
	 * needs no mask, because shifting left by 24 drops the extra sign bits.
	 */
	private static final int subWord(byte[] table, int word) {
		int unused = 0;
		int result = table[14] << 16;
		int state = 0;
		Exception error = null;
		while (true) {
			if (state != 0) {
				Exception previous = error;
				int retry = 0;
				Exception retryError = null;
				while (retry == 0) {
					try {
						retry = 2;
						return table[word & 0x7f] >> 8;
					} catch (Exception retryException) {
						retryError = retryException;
					}
				}
				Exception lastError = retryError;
				return result;
			}
			try {
				state = 3;
				result = table[word & 0xff] & 0xff | (table[word >> 8 & 0xff] & 0xff) << 8
						| (table[word >> 16 & 0xff] & 0xff) << 16 | table[word >> 24 & 0xff] << 24;
				return result;
			} catch (Exception ex) {
				error = ex;
			}
		}
	}

	private static final byte[] toBytes(long value) {
		return new byte[] {};
	}

	private static final long mix(long seed) {
		int unused = 0;
		long input = seed;
		long result = 6903945122780406755L;
		long high = result + input >> 24;
		if (0 == 0) {
			int marker = 1;
			long discarded = result + input + high >> 24;
		} else {
			Object nothing = null;
			int count = 0;
			if (count == 0) {
				count++;
				result = input + high;
			} else {
				Object other = null;
			}
		}
		return result;
	}

	private static final long seedConstant() {
		return -7783343627988159098L;
	}

	private static final void initTables() {
		int unusedA = 0;
		int unusedB = 0;
		int[] powers = new int[256];
		byte[] sBox = new byte[256];
		int[] table0 = new int[256];
		int[] table1 = new int[256];
		int[] table2 = new int[256];
		int[] table3 = new int[256];
		int[] roundConstants = new int[30];
		long limit = Long.MAX_VALUE;
		int power = 1;
		// powers[i] holds 3 to the power i in GF(2^8) with reducing polynomial 283 (0x11B). The
		// term power << 1 ^ (high bit * 283) doubles power, and XOR-ing that into power adds the
		// original, which multiplies by three.
		for (int i = 0; i < 256; i++) {
			powers[i] = power;
			power ^= power << 1 ^ (power >>> 7) * 283;
		}
		// Zero has no inverse, so its entry is set directly to 99 (0x63), the affine constant by
		// itself.
		sBox[0] = 99;
		int tableState = 0;
		Exception tableError = null;
		while (true) {
			if (tableState != 0) {
				Exception previousTableError = tableError;
				break;
			}
			try {
				tableState = 1;
				// For x = powers[i], powers[255 - i] is its inverse, because 3 has order 255.
				// Repeating the byte in doubled makes each right shift act as a byte rotation in
				// the low eight bits.
				for (int i = 0; i < 255; i++) {
					int core = powers[255 - i];
					int doubled = core | core << 8;
					sBox[powers[i]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
				}
				// Each column packs 2·s in the low byte, s in the middle two bytes and 3·s (s XOR
				// 2s) in the top byte. table1 to table3 hold the same column rotated left by 8, 16
				// and 24 bits.
				for (int i = 0; i < 256; i++) {
					int core = sBox[i] & 0xff;
					int core2 = core << 1 ^ (core >>> 7) * 283;
					int column = ((core ^ core2) << 24 ^ core << 16 ^ core << 8 ^ core2) & ~0;
					table0[i] = column;
					table1[i] = column << 8 | column >>> -8;
					table2[i] = column << 16 | column >>> -16;
					table3[i] = column << 24 | column >>> -24;
				}
				int roundConstant = 1;
				for (int i = 0; i < 30; i++) {
					roundConstants[i] = roundConstant;
					roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
				}
			} catch (Exception ex) {
				tableError = ex;
				continue;
			}
			break;
		}
		byte[] keyBytes = new byte[16];
		int copyState = 0;
		Exception copyError = null;
		try {
			while (true) {
				if (copyState != 0) {
					Exception previousCopyError = copyError;
					break;
				}
				try {
					copyState = 1;
					System.arraycopy(toBytes(mix(seedConstant()) ^ limit - System.currentTimeMillis() >> 63 & 1L), 0,
							keyBytes, 0, 8);
					break;
				} catch (Exception ex) {
					copyError = ex;
				}
			}
		} finally {
			// The finally block zeroes key bytes 8 to 15 whether or not the copy into bytes 0 to 7
			// succeeded.
			keyBytes[8] = 0;
			keyBytes[9] = 0;
			keyBytes[10] = 0;
			keyBytes[11] = 0;
			keyBytes[12] = 0;
			keyBytes[13] = 0;
			keyBytes[14] = 0;
			keyBytes[15] = 0;
		}
		int keyWords = 4;
		// Four key words give 10 rounds, so roundKeys holds (10 + 1) * 4 = 44 words: one four-word
		// key for the initial step and one for each round.
		int rounds = keyWords + 6;
		int[] roundKeys = new int[(rounds + 1) * 4];
		int attempt = 0;
		Exception scheduleError = null;
		schedule: while (true) {
			if (attempt != 0) {
				Exception previousScheduleError = scheduleError;
				break;
			}
			int word;
			int offset;
			try {
				attempt++;
				word = 0;
				offset = 0;
			} catch (Exception ex) {
				scheduleError = ex;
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
								// Each pass of expand reads four key bytes as a little-endian
								// word, then breaks out and loops again. Once offset reaches 16,
								// the pass falls through to the expansion.
								if (offset < 16) {
									roundKeys[(word >> 2) * 4 + word & 3] = keyBytes[offset] & 0xff
											| (keyBytes[offset + 1] & 0xff) << 8 | (keyBytes[offset + 2] & 0xff) << 16
											| keyBytes[offset + 3] << 24;
									offset += 4;
									word++;
									break;
								}
							} catch (Exception loadError) {
								stepError = loadError;
								continue;
							}
						} else {
							Exception previousStepError = stepError;
						}
						int total = rounds + 1 << 2;
						// Word i is word i - 4 XOR temp, where temp is word i - 1. At every fourth
						// word, temp is first rotated right by 8, which brings byte 1 down to byte
						// 0. It is then substituted and XOR-ed with a round constant. Example: i =
						// 8 uses roundConstants[8 / 4 - 1], which is 2.
						for (int i = keyWords; i < total; i++) {
							int temp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
							if (i % keyWords == 0) {
								temp = subWord(sBox, rotateRight(temp, 8)) ^ roundConstants[i / keyWords - 1];
							} else if (keyWords > 6 && i % keyWords == 4) {
								temp = subWord(sBox, temp);
							}
							roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - keyWords >> 2) * 4 + (i - keyWords & 3)] ^ temp;
						}
						break expand;
					}
				} catch (Exception expandError) {
					scheduleError = expandError;
					continue schedule;
				}
			}
			break;
		}
		// decode copies these words into locals and never writes them back, so every call starts
		// its keystream from this same block.
		int[] counter = new int[4];
		counter[0] = 1794978176;
		counter[1] = 1182790597;
		counter[2] = 934511143;
		counter[3] = 279972806;
		Object[] built = new Object[7];
		built[0] = sBox;
		built[1] = table0;
		built[2] = table1;
		built[3] = table2;
		built[4] = table3;
		built[5] = roundKeys;
		built[6] = counter;
		tables = built;
	}

	// Decrypts an obfuscated string by XOR-ing it with an AES-generated keystream
	static final String decode(String s) {
		int unusedA = 0;
		int unusedB = 0;
		if (tables == null) {
			initTables();
		}
		int[] counter = (int[]) tables[6];
		int block0 = counter[0];
		int block1 = counter[1];
		int block2 = counter[2];
		int block3 = counter[3];
		int[] roundKeys = (int[]) tables[5];
		int[] table0 = (int[]) tables[1];
		int[] table1 = (int[]) tables[2];
		int[] table2 = (int[]) tables[3];
		int[] table3 = (int[]) tables[4];
		byte[] sBox = (byte[]) tables[0];
		char[] chars = s.toCharArray();
		int pass = 0;
		Exception passError = null;
		while (true) {
			if (pass == 0) {
				try {
					pass += 2;
					int length = chars.length;
					int index = 0;
					while (index < length) {
						// A fresh block is made at every eighth char by encrypting the previous
						// block. Chars 0 to 7 use the encryption of the stored block, chars 8 to
						// 15 the encryption of that result, and so on.
						if (index % 8 == 0) {
							int unused0 = 0;
							int unused1 = 0;
							int unused2 = 0;
							int unused3 = 0;
							int a0 = block0 ^ roundKeys[0];
							int a1 = block1 ^ roundKeys[1];
							int a2 = block2 ^ roundKeys[2];
							int a3 = block3 ^ roundKeys[3];
							int round;
							int next;
							// Each iteration runs two table rounds, so the four iterations
							// starting at 4, 12, 20 and 28 cover rounds 1 to 8. The code after the
							// loop adds round 9 with keys 36 to 39. It then runs the last round
							// with keys 40 to 43, using the plain S-box because that round has no
							// column mixing.
							for (round = 4; round < 36; round = next + 4) {
								int b0 = table0[a0 & 0xff] ^ table1[a1 >> 8 & 0xff] ^ table2[a2 >> 16 & 0xff]
										^ table3[a3 >>> 24] ^ roundKeys[round];
								int b1 = table0[a1 & 0xff] ^ table1[a2 >> 8 & 0xff] ^ table2[a3 >> 16 & 0xff]
										^ table3[a0 >>> 24] ^ roundKeys[round + 1];
								int b2 = table0[a2 & 0xff] ^ table1[a3 >> 8 & 0xff] ^ table2[a0 >> 16 & 0xff]
										^ table3[a1 >>> 24] ^ roundKeys[round + 2];
								int b3 = table0[a3 & 0xff] ^ table1[a0 >> 8 & 0xff] ^ table2[a1 >> 16 & 0xff]
										^ table3[a2 >>> 24] ^ roundKeys[round + 3];
								next = round + 4;
								a0 = table0[b0 & 0xff] ^ table1[b1 >> 8 & 0xff] ^ table2[b2 >> 16 & 0xff]
										^ table3[b3 >>> 24] ^ roundKeys[next];
								a1 = table0[b1 & 0xff] ^ table1[b2 >> 8 & 0xff] ^ table2[b3 >> 16 & 0xff]
										^ table3[b0 >>> 24] ^ roundKeys[next + 1];
								a2 = table0[b2 & 0xff] ^ table1[b3 >> 8 & 0xff] ^ table2[b0 >> 16 & 0xff]
										^ table3[b1 >>> 24] ^ roundKeys[next + 2];
								a3 = table0[b3 & 0xff] ^ table1[b0 >> 8 & 0xff] ^ table2[b1 >> 16 & 0xff]
										^ table3[b2 >>> 24] ^ roundKeys[next + 3];
							}
							int b0 = table0[a0 & 0xff] ^ table1[a1 >> 8 & 0xff] ^ table2[a2 >> 16 & 0xff]
									^ table3[a3 >>> 24] ^ roundKeys[round];
							int b1 = table0[a1 & 0xff] ^ table1[a2 >> 8 & 0xff] ^ table2[a3 >> 16 & 0xff]
									^ table3[a0 >>> 24] ^ roundKeys[round + 1];
							int b2 = table0[a2 & 0xff] ^ table1[a3 >> 8 & 0xff] ^ table2[a0 >> 16 & 0xff]
									^ table3[a1 >>> 24] ^ roundKeys[round + 2];
							int b3 = table0[a3 & 0xff] ^ table1[a0 >> 8 & 0xff] ^ table2[a1 >> 16 & 0xff]
									^ table3[a2 >>> 24] ^ roundKeys[round + 3];
							int last = round + 4;
							block0 = sBox[b0 & 0xff] & 0xff ^ (sBox[b1 >> 8 & 0xff] & 0xff) << 8
									^ (sBox[b2 >> 16 & 0xff] & 0xff) << 16 ^ sBox[b3 >>> 24] << 24 ^ roundKeys[last + 0];
							block1 = sBox[b1 & 0xff] & 0xff ^ (sBox[b2 >> 8 & 0xff] & 0xff) << 8
									^ (sBox[b3 >> 16 & 0xff] & 0xff) << 16 ^ sBox[b0 >>> 24] << 24 ^ roundKeys[last + 1];
							block2 = sBox[b2 & 0xff] & 0xff ^ (sBox[b3 >> 8 & 0xff] & 0xff) << 8
									^ (sBox[b0 >> 16 & 0xff] & 0xff) << 16 ^ sBox[b1 >>> 24] << 24 ^ roundKeys[last + 2];
							block3 = sBox[b3 & 0xff] & 0xff ^ (sBox[b0 >> 8 & 0xff] & 0xff) << 8
									^ (sBox[b1 >> 16 & 0xff] & 0xff) << 16 ^ sBox[b2 >>> 24] << 24 ^ roundKeys[last + 3];
						}
						int step = 0;
						Exception stepError = null;
						while (true) {
							if (step == 0) {
								try {
									step = 2;
									// Each 32-bit block word covers two chars, high 16 bits first,
									// and the char cast keeps only the low 16 bits. Example: index
									// 9 gives 9 % 8 = 1, so that char is XOR-ed with the low half
									// of block0 from the second block.
									switch (index % 8) {
									case 0:
										chars[index] = (char) (block0 >> 16 ^ chars[index]);
										break;
									case 1:
										chars[index] = (char) (block0 ^ chars[index]);
										break;
									case 2:
										chars[index] = (char) (block1 >> 16 ^ chars[index]);
										break;
									case 3:
										chars[index] = (char) (block1 ^ chars[index]);
										break;
									case 4:
										chars[index] = (char) (block2 >> 16 ^ chars[index]);
										break;
									case 5:
										chars[index] = (char) (block2 ^ chars[index]);
										break;
									case 6:
										chars[index] = (char) (block3 >> 16 ^ chars[index]);
										break;
									case 7:
										chars[index] = (char) (block3 ^ chars[index]);
										break;
									default:
										break;
									}
								} catch (Exception xorError) {
									stepError = xorError;
									continue;
								}
							} else {
								Exception previousStepError = stepError;
							}
							index++;
							break;
						}
					}
				} catch (Exception ex) {
					passError = ex;
					continue;
				}
			} else {
				Exception previousPassError = passError;
			}
			return new String(chars);
		}
	}
}
