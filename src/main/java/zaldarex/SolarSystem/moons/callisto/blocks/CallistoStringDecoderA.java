/*
 * Decodes strings by XORing each character with a keystream from a 128-bit AES-style block cipher
 * implemented here with table lookups. The first decrypt call runs initTables, which builds the
 * S-box, four round tables, 44 round-key words and a starting block and stores them in
 * cipherTables. Each call restarts from that block and encrypts it once per eight characters,
 * feeding each output back in as the next input. The same input therefore always gives the same
 * output, and decrypting a result again restores the original.
 */
package zaldarex.SolarSystem.moons.callisto.blocks;

public class CallistoStringDecoderA {
	/**
	 * Holds, in order: sbox, table0 to table3, roundKeys and the starting block; null until the
	 * first decrypt.
	 */
	private static Object[] cipherTables;

	/**
	 * Rotates a 32-bit word right by distance bits.
	 */
	private static final int rotateRight(int value, int distance) {
		int unused = 0;
		int original = value;
		int result = distance;
		int mixed = result + original >> 24;
		if (0 == 0) {
			int marker = 3;
			// An int shift count uses only its low five bits, so -8 acts as 24; with distance 8,
			// 0x11223344 becomes 0x00112233 | 0x44000000 = 0x44112233.
			result = value >>> distance | value << -distance;
		} else {
			Object placeholder = null;
			int marker = 0;
			if (marker == 0) {
				marker++;
				result = original + mixed;
			} else {
				Object other = null;
			}
		}
		return result;
	}

	/**
	 * Swaps each of the four bytes of word for its S-box entry, keeping byte positions.
	 */
	private static final int subWord(byte[] sbox, int word) {
		int unused = 0;
		int result = sbox[14] << 16;
		int state = 0;
		Exception caught = null;
		while (true) {
			if (state != 0) {
				Exception previous = caught;
				int retry = 0;
				Exception retryCaught = null;
				while (retry == 0) {
					try {
						retry = 2;
						return sbox[word & 0x7f] >> 8;
					} catch (Exception e) {
						retryCaught = e;
					}
				}
				Exception last = retryCaught;
				return result;
			}
			try {
				state = 3;
				// The top byte needs no mask, because shifting left by 24 pushes out the
				// sign-extension bits of the byte.
				result = sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8
						| (sbox[word >> 16 & 0xff] & 0xff) << 16 | sbox[word >> 24 & 0xff] << 24;
				return result;
			} catch (Exception e) {
				caught = e;
			}
		}
	}

	private static final byte[] longToBytes(long value) {
		return new byte[] {};
	}

	private static final long mixLong(long seed) {
		int unused = 0;
		long input = seed;
		long result = -3573628264138148944L;
		long shifted = result + input >> 24;
		if (0 == 0) {
			int marker = 1;
			long discarded = result + input + shifted >> 24;
		} else {
			Object placeholder = null;
			int marker = 0;
			if (marker == 0) {
				marker++;
				result = input + shifted;
			} else {
				Object other = null;
			}
		}
		return result;
	}

	private static final long constantValue() {
		return 5762356104786893216L;
	}

	/**
	 * Builds every table decrypt needs; cipherTables is assigned only at the very end, once all
	 * parts exist.
	 */
	private static final void initTables() {
		int unusedA = 0;
		int unusedB = 0;
		int[] powers = new int[256];
		byte[] sbox = new byte[256];
		int[] table0 = new int[256];
		int[] table1 = new int[256];
		int[] table2 = new int[256];
		int[] table3 = new int[256];
		int[] roundConstants = new int[30];
		long maxValue = Long.MAX_VALUE;
		int power = 1;
		// Fills powers with successive powers of 3 in GF(2^8) modulo 283 (0x11B): each step XORs
		// the value with its double, giving 1, 3, 5, 15. The (power >>> 7) * 283 term clears bit 8
		// when doubling overflows, keeping entries below 256.
		for (int index = 0; index < 256; index++) {
			powers[index] = power;
			power ^= power << 1 ^ (power >>> 7) * 283;
		}
		// Zero has no inverse, so the loop never reaches it; its entry is set straight to 99, the
		// affine constant 0x63 the loop adds.
		sbox[0] = 99;
		int tableState = 0;
		Exception tableError = null;
		while (true) {
			if (tableState != 0) {
				Exception previous = tableError;
				break;
			}
			try {
				tableState = 1;
				for (int index = 0; index < 255; index++) {
					// powers[255 - index] is the inverse of powers[index] because 3^255 is 1;
					// index 0 reads powers[255], which is 1.
					int inverse = powers[255 - index];
					// Copying the byte into bits 8 to 15 lets the right shifts by 4 to 7 act as
					// rotations inside the byte; the byte cast keeps the low eight bits.
					int spread = inverse | inverse << 8;
					sbox[powers[index]] = (byte) (spread ^ (spread >> 4 ^ spread >> 5 ^ spread >> 6 ^ spread >> 7) ^ 0x63);
				}
				for (int index = 0; index < 256; index++) {
					// Each table0 word packs 3·s, s, s, 2·s from high byte to low, where s is the
					// S-box value and doubled is 2·s.
					int value = sbox[index] & 0xff;
					int doubled = value << 1 ^ (value >>> 7) * 283;
					int column = ((value ^ doubled) << 24 ^ value << 16 ^ value << 8 ^ doubled) & ~0;
					table0[index] = column;
					// table1 to table3 are the same word rotated left by 8, 16 and 24 bits, since
					// column >>> -8 shifts by 24.
					table1[index] = column << 8 | column >>> -8;
					table2[index] = column << 16 | column >>> -16;
					table3[index] = column << 24 | column >>> -24;
				}
				// Round constants double in the field: 1, 2, 4 up to 128, then 27, because 256 ^
				// 283 = 27. Only the first ten are read, by key words 4, 8 through 40.
				int constant = 1;
				for (int index = 0; index < 30; index++) {
					roundConstants[index] = constant;
					constant = constant << 1 ^ (constant >>> 7) * 283;
				}
			} catch (Exception e) {
				tableError = e;
				continue;
			}
			break;
		}
		byte[] key = new byte[16];
		int copyState = 0;
		Exception copyError = null;
		try {
			while (true) {
				if (copyState != 0) {
					Exception previous = copyError;
					Exception last = previous;
					break;
				}
				try {
					copyState = 1;
					// longToBytes returns an empty array, so this copy fails and the first eight key bytes stay zero
					System.arraycopy(longToBytes(mixLong(constantValue()) ^ maxValue - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
					break;
				} catch (Exception e) {
					copyError = e;
				}
			}
		} finally {
			// Kept in finally, so bytes 8 to 15 are written whether or not the copy above throws.
			key[8] = 79;
			key[9] = -8;
			key[10] = 0;
			key[11] = 88;
			key[12] = -41;
			key[13] = 32;
			key[14] = 89;
			key[15] = -96;
		}
		// Four key words give ten rounds and 44 round-key words, matching offsets 0 to 43 read by
		// decrypt.
		int keyWords = 4;
		int rounds = keyWords + 6;
		int[] roundKeys = new int[(rounds + 1) * 4];
		int expandState = 0;
		Exception expandError = null;
		expand: while (true) {
			if (expandState != 0) {
				Exception previous = expandError;
				break;
			}
			int word;
			int offset;
			try {
				expandState++;
				word = 0;
				offset = 0;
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
								// Each pass through the load loop packs four key bytes
								// little-endian into the next word, so bytes 8 to 11 become word
								// 2; at offset 16 control drops to the expansion.
								if (offset < 16) {
									roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
											| (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
									offset += 4;
									word++;
									break;
								}
							} catch (Exception e) {
								loadError = e;
								continue;
							}
						} else {
							Exception last = loadError;
						}
						int total = rounds + 1 << 2;
						// Each new word is the word four back XOR the previous word; at multiples
						// of four the previous word is first rotated, substituted and XORed with a
						// round constant, so word 8 uses roundConstants[1].
						for (int index = keyWords; index < total; index++) {
							int temp = roundKeys[(index - 1 >> 2) * 4 + (index - 1 & 3)];
							if (index % keyWords == 0) {
								temp = subWord(sbox, rotateRight(temp, 8)) ^ roundConstants[index / keyWords - 1];
							} else if (keyWords > 6 && index % keyWords == 4) {
								temp = subWord(sbox, temp);
							}
							roundKeys[(index >> 2) * 4 + (index & 3)] = roundKeys[(index - keyWords >> 2) * 4 + (index - keyWords & 3)] ^ temp;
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
		// Starting block of the keystream; each decrypt call begins from these four words.
		int[] iv = new int[] { -1676757779, 972526090, -1110010151,
				-403965339 };
		cipherTables = new Object[] { sbox, table0, table1, table2, table3, roundKeys, iv };
	}

	static final String decrypt(String encryptedData) {
		int unusedA = 0;
		int unusedB = 0;
		// Setup happens on the first call only; later calls reuse the stored tables.
		if (cipherTables == null)
			initTables();
		int[] iv = (int[]) cipherTables[6];
		int block0 = iv[0];
		int block1 = iv[1];
		int block2 = iv[2];
		int block3 = iv[3];
		int[] roundKeys = (int[]) cipherTables[5];
		int[] table0 = (int[]) cipherTables[1];
		int[] table1 = (int[]) cipherTables[2];
		int[] table2 = (int[]) cipherTables[3];
		int[] table3 = (int[]) cipherTables[4];
		byte[] sbox = (byte[]) cipherTables[0];
		char[] chars = encryptedData.toCharArray();
		int state = 0;
		Exception error = null;
		while (true) {
			if (state == 0) {
				try {
					state += 2;
					int length = chars.length;
					int index = 0;
					while (index < length) {
						// every eight characters the keystream block is encrypted again
						if (index % 8 == 0) {
							int pad0 = 0;
							int pad1 = 0;
							int pad2 = 0;
							int pad3 = 0;
							// Initial key addition with round-key words 0 to 3.
							int s0 = block0 ^ roundKeys[0];
							int s1 = block1 ^ roundKeys[1];
							int s2 = block2 ^ roundKeys[2];
							int s3 = block3 ^ roundKeys[3];
							int round;
							int next;
							// Each pass runs two rounds, keyed at round and round + 4; round takes
							// 4, 12, 20, 28 and the loop ends at 36 after eight rounds.
							for (round = 4; round < 36; round = next + 4) {
								int t0 = table0[s0 & 0xff] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff]
										^ table3[s3 >>> 24] ^ roundKeys[round];
								int t1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff]
										^ table3[s0 >>> 24] ^ roundKeys[round + 1];
								int t2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff]
										^ table3[s1 >>> 24] ^ roundKeys[round + 2];
								int t3 = table0[s3 & 0xff] ^ table1[s0 >> 8 & 0xff] ^ table2[s1 >> 16 & 0xff]
										^ table3[s2 >>> 24] ^ roundKeys[round + 3];
								next = round + 4;
								s0 = table0[t0 & 0xff] ^ table1[t1 >> 8 & 0xff] ^ table2[t2 >> 16 & 0xff]
										^ table3[t3 >>> 24] ^ roundKeys[next];
								s1 = table0[t1 & 0xff] ^ table1[t2 >> 8 & 0xff] ^ table2[t3 >> 16 & 0xff]
										^ table3[t0 >>> 24] ^ roundKeys[next + 1];
								s2 = table0[t2 & 0xff] ^ table1[t3 >> 8 & 0xff] ^ table2[t0 >> 16 & 0xff]
										^ table3[t1 >>> 24] ^ roundKeys[next + 2];
								s3 = table0[t3 & 0xff] ^ table1[t0 >> 8 & 0xff] ^ table2[t1 >> 16 & 0xff]
										^ table3[t2 >>> 24] ^ roundKeys[next + 3];
							}
							// The ninth full round uses words 36 to 39.
							int t0 = table0[s0 & 0xff] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff]
									^ table3[s3 >>> 24] ^ roundKeys[round];
							int t1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff]
									^ table3[s0 >>> 24] ^ roundKeys[round + 1];
							int t2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff]
									^ table3[s1 >>> 24] ^ roundKeys[round + 2];
							int t3 = table0[s3 & 0xff] ^ table1[s0 >> 8 & 0xff] ^ table2[s1 >> 16 & 0xff]
									^ table3[s2 >>> 24] ^ roundKeys[round + 3];
							int last = round + 4;
							// The last round uses plain S-box bytes with no column mixing and
							// words 40 to 43; its output is both this block's keystream and the
							// next block's input.
							block0 = sbox[t0 & 0xff] & 0xff ^ (sbox[t1 >> 8 & 0xff] & 0xff) << 8
									^ (sbox[t2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t3 >>> 24] << 24 ^ roundKeys[last + 0];
							block1 = sbox[t1 & 0xff] & 0xff ^ (sbox[t2 >> 8 & 0xff] & 0xff) << 8
									^ (sbox[t3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t0 >>> 24] << 24 ^ roundKeys[last + 1];
							block2 = sbox[t2 & 0xff] & 0xff ^ (sbox[t3 >> 8 & 0xff] & 0xff) << 8
									^ (sbox[t0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t1 >>> 24] << 24 ^ roundKeys[last + 2];
							block3 = sbox[t3 & 0xff] & 0xff ^ (sbox[t0 >> 8 & 0xff] & 0xff) << 8
									^ (sbox[t1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t2 >>> 24] << 24 ^ roundKeys[last + 3];
						}
						int charState = 0;
						Exception charError = null;
						while (true) {
							if (charState == 0) {
								try {
									charState = 2;
									// Even positions take the high 16 bits and odd positions the
									// low 16 bits of the current words, so index 10 (10 % 8 = 2)
									// uses the high half of block1 from the second encryption; the
									// char cast drops the sign bits left by >> 16.
									switch (index % 8) {
									case 0:
										chars[index] = (char) (chars[index] ^ block0 >> 16);
										break;
									case 1:
										chars[index] = (char) (chars[index] ^ block0);
										break;
									case 2:
										chars[index] = (char) (chars[index] ^ block1 >> 16);
										break;
									case 3:
										chars[index] = (char) (chars[index] ^ block1);
										break;
									case 4:
										chars[index] = (char) (chars[index] ^ block2 >> 16);
										break;
									case 5:
										chars[index] = (char) (chars[index] ^ block2);
										break;
									case 6:
										chars[index] = (char) (chars[index] ^ block3 >> 16);
										break;
									case 7:
										chars[index] = (char) (chars[index] ^ block3);
										break;
									default:
										break;
									}
								} catch (Exception e) {
									charError = e;
									continue;
								}
							} else {
								Exception previous = charError;
							}
							index++;
							break;
						}
					}
				} catch (Exception e) {
					error = e;
					continue;
				}
			} else {
				Exception previous = error;
			}
			return new String(chars);
		}
	}
}
