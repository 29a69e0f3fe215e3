/*
 * Maps a string to another of the same length by XORing each char with an AES-128 keystream. The
 * scheme matches StringDecryptorA, but the key bytes and seed words are its own. initTables fills
 * the static tables array once with the S-box, four round lookup tables, the expanded key and the
 * seeds, and decrypt reads them by index. Every call restarts the keystream from the same seeds,
 * so decrypting a result again gives back the input. RenderPlayerGS uses it only for the class and
 * method names behind invokeStaticDouble.
 */
package zaldarex.SolarSystem.core.render.entities;

public class StringDecryptorB {
	/**
	 * Null until the first decrypt call. It then holds the S-box at index 0, the lookup tables at
	 * 1 to 4, the round keys at 5 and the seed words at 6.
	 */
	private static Object[] tables;

	/**
	 * Right rotation of a 32-bit word; because Java takes shift counts mod 32, value << -8 is
	 * value << 24.
	 */
	private static final int rotateRight(final int value, final int distance) {
		final int shifted = distance + value >> 24;
		if (0 == 0) {
			return value >>> distance | value << -distance;
		}
		return value + shifted;
	}

	/**
	 * Substitutes each byte of the word through the S-box; the top byte's sign bits are shifted
	 * out by the shift of 24.
	 */
	private static final int subWord(final byte[] sbox, final int word) {
		int result = sbox[14] << 16;
		try {
			result = ((sbox[(word & 0xFF)] & 0xFF) | (sbox[(word >> 8 & 0xFF)] & 0xFF) << 8
					| (sbox[(word >> 16 & 0xFF)] & 0xFF) << 16 | sbox[(word >> 24 & 0xFF)] << 24);
			return result;
		} catch (Exception ex) {
			try {
				return sbox[word & 0x7F] >> 8;
			} catch (Exception ex2) {
			}
		}
		return result;
	}

	private static final byte[] longToBytes(final long value) {
		final byte[] bytes = new byte[0];
		return bytes;
	}

	private static final long mixLong(final long seed) {
		final long result = -6575272118399856883L;
		final long shifted = result + seed >> 24;
		if (0 == 0) {
			return result;
		}
		return seed + shifted;
	}

	private static final long seedConstant() {
		final long seed = -3744725138967902705L;
		return seed;
	}

	private static final void initTables() {
		final int[] powers = new int[256];
		final byte[] sbox = new byte[256];
		final int[] table0 = new int[256];
		final int[] table1 = new int[256];
		final int[] table2 = new int[256];
		final int[] table3 = new int[256];
		final int[] roundConstants = new int[30];
		final long maxValue = Long.MAX_VALUE;

		int power = 1;
		// Builds powers[i] = 3^i in GF(2^8): doubling with 283 reducing overflow, plus the
		// original value, is a multiply by 3. Starting at 1 this gives 1, 3, 5, 15, 17.
		for (int index = 0; index < 256; ++index) {
			powers[index] = power;
			power ^= power << 1 ^ (power >>> 7) * 283;
		}
		// Zero has no multiplicative inverse, so its S-box entry is set directly to 99.
		sbox[0] = 99;

		Exception tablesError = null;
		boolean tablesDone = false;
		// One pass only, since tablesDone is set at the start; a thrown exception is stored in
		// tablesError and ends the loop too.
		while (!tablesDone) {
			try {
				tablesDone = true;
				for (int index = 0; index < 255; ++index) {
					// Uses the inverse 3^(255 - i) of 3^i, because 3^255 = 1. Copying the byte
					// into its upper eight bits turns the right shifts into byte rotations for the
					// affine transform with 99.
					final int inverse = powers[255 - index];
					final int doubled = inverse | inverse << 8;
					sbox[powers[index]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 99);
				}
				for (int index = 0; index < 256; ++index) {
					final int value = (sbox[index] & 0xFF);
					final int twice = (value << 1 ^ (value >>> 7) * 283);
					// One MixColumns column: 3v in the top byte, v in the middle two and 2v in the
					// low byte. table1 to table3 hold it rotated by 8, 16 and 24 bits.
					final int column = (int) ((long) ((value ^ twice) << 24 ^ value << 16 ^ value << 8 ^ twice)
							& 0xFFFFFFFFL);
					table0[index] = column;
					table1[index] = column << 8 | column >>> -8;
					table2[index] = column << 16 | column >>> -16;
					table3[index] = column << 24 | column >>> -24;
				}
				int roundConstant = 1;
				// Doubling sequence 1, 2, 4, ..., 128, 27; only the first ten values are read
				// during expansion.
				for (int index = 0; index < 30; ++index) {
					roundConstants[index] = roundConstant;
					roundConstant = (roundConstant << 1 ^ (roundConstant >>> 7) * 283);
				}
			} catch (Exception ex) {
				tablesError = ex;
			}
		}

		final byte[] key = new byte[16];

		Exception copyError = null;
		boolean copyDone = false;

		while (!copyDone) {
			try {
				copyDone = true;
				// longToBytes returns an empty array, so this copy fails and the first eight key bytes stay zero
				System.arraycopy(longToBytes(mixLong(seedConstant()) ^ maxValue - System.currentTimeMillis() >> 63 & 1L),
						0, key, 0, 8);
			} catch (Exception ex) {
				copyError = ex;
			}
		}

		key[8] = -52;
		key[9] = 8;
		key[10] = 16;
		key[11] = 83;
		key[12] = -106;
		key[13] = 87;
		key[14] = -58;
		key[15] = 15;

		// AES key expansion
		final int keyWords = 4;
		// Ten rounds for a four-word key, giving 44 round-key words.
		final int rounds = keyWords + 6;
		final int[] roundKeys = new int[(rounds + 1) * 4];

		Exception expandError = null;
		boolean expandDone = false;

		while (!expandDone) {
			try {
				expandDone = true;
				for (int word = 0, offset = 0; offset < 16; offset += 4) {
					// Reads the 16 key bytes as four little-endian words; for word values 0 to 3,
					// the index reduces to word.
					roundKeys[word >> 2 & 0x3 * 4 | word & 0x3] = ((key[offset] & 0xFF)
							| (key[offset + 1] & 0xFF) << 8 | (key[offset + 2] & 0xFF) << 16
							| key[offset + 3] << 24);
					++word;
				}
				int totalWords = rounds + 1 << 2;

				for (int index = keyWords; index < totalWords; ++index) {
					int temp = roundKeys[(index - 1 >> 2) * 4 + (index - 1 & 0x3)];
					// Every fourth word gets the rotation, the S-box and a round constant; index
					// 40, for example, uses roundConstants[9]. With keyWords at 4, the second
					// branch is never reached.
					if (index % keyWords == 0) {
						temp = subWord(sbox, rotateRight(temp, 8)) ^ roundConstants[index / keyWords - 1];
					} else if (keyWords > 6 && index % keyWords == 4) {
						temp = subWord(sbox, temp);
					}
					roundKeys[(index >> 2) * 4 + (index & 0x3)] = (roundKeys[(index - keyWords >> 2) * 4
							+ (index - keyWords & 0x3)] ^ temp);
				}
			} catch (Exception ex) {
				expandError = ex;
			}
		}

		// Fixed start state; decrypt copies these words into locals, so they stay unchanged
		// between calls.
		final int[] seeds = new int[4];
		seeds[0] = -419540773;
		seeds[1] = 1927151931;
		seeds[2] = -1976568525;
		seeds[3] = -591045791;

		final Object[] result = new Object[7];
		result[0] = sbox;
		result[1] = table0;
		result[2] = table1;
		result[3] = table2;
		result[4] = table3;
		result[5] = roundKeys;
		result[6] = seeds;
		tables = result;
	}

	/**
	 * Works on a copy of the input's chars, so the caller's string is untouched.
	 */
	static final String decrypt(final String input) {
		if (tables == null) {
			initTables();
		}

		// get the seeds
		final int[] seeds = (int[]) tables[6];
		int state0 = seeds[0];
		int state1 = seeds[1];
		int state2 = seeds[2];
		int state3 = seeds[3];

		final int[] roundKeys = (int[]) tables[5];
		final int[] table0 = (int[]) tables[1];
		final int[] table1 = (int[]) tables[2];
		final int[] table2 = (int[]) tables[3];
		final int[] table3 = (int[]) tables[4];
		final byte[] sbox = (byte[]) tables[0];

		final char[] chars = input.toCharArray();

		Exception error = null;
		boolean done = false;

		while (!done) {
			try {
				done = true;
				for (int length = chars.length, index = 0; index < length; ++index) {
					// every eight characters the state is encrypted again to give the next keystream block
					if (index % 8 == 0) {
						// Adds round-key words 0 to 3 before the table rounds.
						int block0 = state0 ^ roundKeys[0];
						int block1 = state1 ^ roundKeys[1];
						int block2 = state2 ^ roundKeys[2];
						int block3 = state3 ^ roundKeys[3];

						int round = 4;
						// Two rounds per pass, with round going 4, 12, 20, 28 and stopping at 36.
						// The last0 to last3 step then does round nine with words 36 to 39.
						while (round < 36) {
							int mix0 = table0[block0 & 0xFF] ^ table1[block1 >> 8 & 0xFF] ^ table2[block2 >> 16 & 0xFF]
									^ table3[block3 >>> 24] ^ roundKeys[round];
							int mix1 = table0[block1 & 0xFF] ^ table1[block2 >> 8 & 0xFF] ^ table2[block3 >> 16 & 0xFF]
									^ table3[block0 >>> 24] ^ roundKeys[round + 1];
							int mix2 = table0[block2 & 0xFF] ^ table1[block3 >> 8 & 0xFF] ^ table2[block0 >> 16 & 0xFF]
									^ table3[block1 >>> 24] ^ roundKeys[round + 2];
							int mix3 = table0[block3 & 0xFF] ^ table1[block0 >> 8 & 0xFF] ^ table2[block1 >> 16 & 0xFF]
									^ table3[block2 >>> 24] ^ roundKeys[round + 3];
							round += 4;
							block0 = table0[mix0 & 0xFF] ^ table1[mix1 >> 8 & 0xFF] ^ table2[mix2 >> 16 & 0xFF]
									^ table3[mix3 >>> 24] ^ roundKeys[round];
							block1 = table0[mix1 & 0xFF] ^ table1[mix2 >> 8 & 0xFF] ^ table2[mix3 >> 16 & 0xFF]
									^ table3[mix0 >>> 24] ^ roundKeys[round + 1];
							block2 = table0[mix2 & 0xFF] ^ table1[mix3 >> 8 & 0xFF] ^ table2[mix0 >> 16 & 0xFF]
									^ table3[mix1 >>> 24] ^ roundKeys[round + 2];
							block3 = table0[mix3 & 0xFF] ^ table1[mix0 >> 8 & 0xFF] ^ table2[mix1 >> 16 & 0xFF]
									^ table3[mix2 >>> 24] ^ roundKeys[round + 3];
							round += 4;
						}
						final int last0 = table0[block0 & 0xFF] ^ table1[block1 >> 8 & 0xFF] ^ table2[block2 >> 16 & 0xFF]
								^ table3[block3 >>> 24] ^ roundKeys[round];
						final int last1 = table0[block1 & 0xFF] ^ table1[block2 >> 8 & 0xFF] ^ table2[block3 >> 16 & 0xFF]
								^ table3[block0 >>> 24] ^ roundKeys[round + 1];
						final int last2 = table0[block2 & 0xFF] ^ table1[block3 >> 8 & 0xFF] ^ table2[block0 >> 16 & 0xFF]
								^ table3[block1 >>> 24] ^ roundKeys[round + 2];
						final int last3 = table0[block3 & 0xFF] ^ table1[block0 >> 8 & 0xFF] ^ table2[block1 >> 16 & 0xFF]
								^ table3[block2 >>> 24] ^ roundKeys[round + 3];
						round += 4;

						// The closing round uses S-box lookups only, no mixing, plus words 40 to
						// 43; the output becomes the new state.
						state0 = ((sbox[last0 & 0xFF] & 0xFF) ^ (sbox[last1 >> 8 & 0xFF] & 0xFF) << 8
								^ (sbox[last2 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[last3 >>> 24] << 24
								^ roundKeys[round + 0]);
						state1 = ((sbox[last1 & 0xFF] & 0xFF) ^ (sbox[last2 >> 8 & 0xFF] & 0xFF) << 8
								^ (sbox[last3 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[last0 >>> 24] << 24
								^ roundKeys[round + 1]);
						state2 = ((sbox[last2 & 0xFF] & 0xFF) ^ (sbox[last3 >> 8 & 0xFF] & 0xFF) << 8
								^ (sbox[last0 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[last1 >>> 24] << 24
								^ roundKeys[round + 2]);
						state3 = ((sbox[last3 & 0xFF] & 0xFF) ^ (sbox[last0 >> 8 & 0xFF] & 0xFF) << 8
								^ (sbox[last1 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[last2 >>> 24] << 24
								^ roundKeys[round + 3]);
					}
					Exception charError = null;
					boolean charDone = false;

					while (!charDone) {
						try {
							charDone = true;
							// Each state word serves two chars: its high 16 bits at even positions
							// and its low 16 bits at odd ones. Index 6 therefore uses state3
							// shifted right by 16.
							switch (index % 8) {
							case 0: {
								chars[index] = (char) (chars[index] ^ state0 >> 16);
								break;
							}
							case 1: {
								chars[index] = (char) (chars[index] ^ state0);
								break;
							}
							case 2: {
								chars[index] = (char) (chars[index] ^ state1 >> 16);
								break;
							}
							case 3: {
								chars[index] = (char) (chars[index] ^ state1);
								break;
							}
							case 4: {
								chars[index] = (char) (chars[index] ^ state2 >> 16);
								break;
							}
							case 5: {
								chars[index] = (char) (chars[index] ^ state2);
								break;
							}
							case 6: {
								chars[index] = (char) (chars[index] ^ state3 >> 16);
								break;
							}
							case 7: {
								chars[index] = (char) (chars[index] ^ state3);
								break;
							}
							default:
								break;
							}
						} catch (Exception ex) {
							charError = ex;
						}
					}
				}
			} catch (Exception ex) {
				error = ex;
			}
		}

		return new String(chars);
	}
}
