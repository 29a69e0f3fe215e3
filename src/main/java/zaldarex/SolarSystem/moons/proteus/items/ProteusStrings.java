/*
 * Decodes string constants with an AES-128 keystream. The first decrypt call fills the static
 * tables array through initTables, and later calls reuse it. initTables derives the S-box, four
 * round-lookup tables and 44 round-key words from a 16-byte key, then stores them with a fixed
 * starting block. decrypt encrypts that block once per eight chars and XORs each char with a
 * 16-bit half of the output, feeding each output block back in as the next input. The stream
 * depends only on the tables, so decoding a decoded string gives back the input.
 */
package zaldarex.SolarSystem.moons.proteus.items;

/**
 * Decrypts obfuscated string constants: each char is XORed with an AES-128
 * keystream in output-feedback mode, eight chars per block.
 */
public class ProteusStrings {
	/**
	 * Indices 0 to 6 hold the S-box, the four lookup tables, the round keys and the starting
	 * block, in that order; decrypt reads them by index.
	 */
	private static Object[] tables;

	/**
	 * Java uses only the low five bits of a shift distance, so << -distance shifts by 32 -
	 * distance; rotateRight(0x11223344, 8) gives 0x44112233.
	 */
	private static final int rotateRight(int value, int distance) {
		return value >>> distance | value << -distance;
	}

	/**
	 * Each byte goes through the S-box; the top byte needs no & 255 because << 24 drops the
	 * sign-extended bits.
	 */
	private static final int subWord(byte[] sbox, int word) {
		return sbox[word & 255] & 255 | (sbox[word >> 8 & 255] & 255) << 8
				| (sbox[word >> 16 & 255] & 255) << 16 | sbox[word >> 24 & 255] << 24;
	}

	private static final byte[] longToBytes(long value) {
		return new byte[] {};
	}

	private static final long mixLong(long value) {
		return -7114702676549397022L;
	}

	private static final long getSeed() {
		return 6396979231147549412L;
	}

	private static final void initTables() {
		int[] powers = new int[256];
		byte[] sbox = new byte[256];
		int value = 1;

		// Powers of 3 in the AES field: value * 3 is value ^ (value * 2), and doubling reduces by
		// 283 on overflow past bit 7, giving 1, 3, 5, 15 and so on.
		for (int index = 0; index < 256; index++) {
			powers[index] = value;
			value ^= value << 1 ^ (value >>> 7) * 283;
		}

		// Zero has no inverse, so the loop never writes its entry.
		sbox[0] = 99;
		byte attempt = 0;
		Exception failure = null;

		// The catch records any exception and loops again, but attempt is already 1, so the next
		// pass returns with tables still unset.
		while (true) {
			if (attempt == 0) {
				try {
					attempt = 1;

					for (int i = 0; i < 255; ++i) {
						// 3 has order 255, so powers[255 - i] inverts powers[i]; copying it into
						// the next byte lets the right shifts act as byte rotations.
						int inverse = powers[255 - i];
						inverse |= inverse << 8;
						sbox[powers[i]] = (byte) (inverse
								^ (inverse >> 4 ^ inverse >> 5 ^ inverse >> 6 ^ inverse >> 7 ^ 99));
					}

					int[] table0 = new int[256];
					int[] table1 = new int[256];
					int[] table2 = new int[256];
					int[] table3 = new int[256];
					int[] roundConstants = new int[30];

					for (int i = 0; i < 256; ++i) {
						int s = sbox[i] & 255;
						// Each entry packs the mixing column 2s, s, s, 3s for S-box output s. The
						// other tables hold it rotated by 8, 16 and 24 bits, so a round needs only
						// lookups and XORs.
						int doubled = s << 1 ^ (s >>> 7) * 283;
						int column = ((s ^ doubled) << 24 ^ s << 16 ^ s << 8 ^ doubled) & ~0;
						table0[i] = column;
						table1[i] = column << 8 | column >>> -8;
						table2[i] = column << 16 | column >>> -16;
						table3[i] = column << 24 | column >>> -24;
					}

					int roundConstant = 1;

					// A 16-byte key uses only the first ten of these constants.
					for (int i = 0; i < 30; ++i) {
						roundConstants[i] = roundConstant;
						roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
					}

					byte[] key = new byte[16];
					byte copied = 0;
					Exception copyFailure = null;

					while (true) {
						if (copied == 0) {
							try {
								copied = 1;
								// the source array is empty, so this copy fails and the first eight key bytes stay zero
								System.arraycopy(
										longToBytes(mixLong(
												getSeed()) ^ (Long.MAX_VALUE - System.currentTimeMillis()) >> 63 & 1L),
										0, key, 0, 8);
							} catch (Exception e) {
								copyFailure = e;
								continue;
							}
						}
						break;
					}

					key[8] = 88;
					key[9] = -58;
					key[10] = -94;
					key[11] = -73;
					key[12] = -44;
					key[13] = 25;
					key[14] = -30;
					key[15] = -28;
					int keyWords = 4;
					int rounds = keyWords + 6;
					// The first key addition plus ten rounds need 11 groups of four words, 44 in
					// all.
					int[] roundKeys = new int[(rounds + 1) * 4];
					int word = 0;

					for (int offset = 0; offset < 16; offset += 4) {
						// + binds before &, so the index is ((word >> 2) * 4 + word) & 3, which
						// equals word for words 0 to 3; each word packs four key bytes
						// little-endian.
						roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 255
								| (key[offset + 1] & 255) << 8
								| (key[offset + 2] & 255) << 16 | key[offset + 3] << 24;
						++word;
					}

					int totalWords = rounds + 1 << 2;

					for (int i = keyWords; i < totalWords; ++i) {
						int temp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
						// Every fourth word is rotated, substituted and XORed with a round
						// constant. Then every word is XORed with the word four places back.
						if (i % keyWords == 0) {
							temp = subWord(sbox, rotateRight(temp, 8)) ^ roundConstants[i / keyWords - 1];
						} else if (keyWords > 6 && i % keyWords == 4) {
							temp = subWord(sbox, temp);
						}

						roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - keyWords >> 2) * 4
								+ (i - keyWords & 3)] ^ temp;
					}

					tables = new Object[] { sbox, table0, table1, table2, table3, roundKeys,
							new int[] { 575440040, -800917516, 458234040, -1644715866 } };
					return;
				} catch (Exception e) {
					failure = e;
					continue;
				}
			}

			return;
		}
	}

	public static final String decrypt(String encrypted) {
		if (tables == null) {
			initTables();
		}

		int[] block = (int[]) tables[6];
		// The starting block is copied into locals, so each call restarts the stream and strings
		// decode independently of call order.
		int state0 = block[0];
		int state1 = block[1];
		int state2 = block[2];
		int state3 = block[3];
		int[] roundKeys = (int[]) tables[5];
		int[] table0 = (int[]) tables[1];
		int[] table1 = (int[]) tables[2];
		int[] table2 = (int[]) tables[3];
		int[] table3 = (int[]) tables[4];
		byte[] sbox = (byte[]) tables[0];
		char[] chars = encrypted.toCharArray();
		byte attempt = 0;
		Exception failure = null;

		while (true) {
			if (attempt == 0) {
				try {
					attempt += 2;
					int length = chars.length;

					for (int i = 0; i < length; ++i) {
						// A new block is made at i = 0, 8, 16 and so on, so a 10-char string takes
						// two.
						if (i % 8 == 0) {
							// encrypt the previous block to get the keystream for the next eight chars
							int a0 = state0 ^ roundKeys[0];
							int a1 = state1 ^ roundKeys[1];
							int a2 = state2 ^ roundKeys[2];
							int a3 = state3 ^ roundKeys[3];
							int keyIndex = 4;

							// round only counts: 4, 12, 20 and 28 give four passes of two rounds,
							// using key words 4 to 35.
							for (int round = 4; round < 36; round += 8) {
								int b0 = table0[a0 & 255] ^ table1[a1 >> 8 & 255] ^ table2[a2 >> 16 & 255]
										^ table3[a3 >>> 24] ^ roundKeys[keyIndex];
								int b1 = table0[a1 & 255] ^ table1[a2 >> 8 & 255] ^ table2[a3 >> 16 & 255]
										^ table3[a0 >>> 24] ^ roundKeys[++keyIndex];
								int b2 = table0[a2 & 255] ^ table1[a3 >> 8 & 255] ^ table2[a0 >> 16 & 255]
										^ table3[a1 >>> 24] ^ roundKeys[++keyIndex];
								int b3 = table0[a3 & 255] ^ table1[a0 >> 8 & 255] ^ table2[a1 >> 16 & 255]
										^ table3[a2 >>> 24] ^ roundKeys[++keyIndex];
								++keyIndex;
								a0 = table0[b0 & 255] ^ table1[b1 >> 8 & 255] ^ table2[b2 >> 16 & 255]
										^ table3[b3 >>> 24] ^ roundKeys[keyIndex];
								a1 = table0[b1 & 255] ^ table1[b2 >> 8 & 255] ^ table2[b3 >> 16 & 255]
										^ table3[b0 >>> 24] ^ roundKeys[++keyIndex];
								a2 = table0[b2 & 255] ^ table1[b3 >> 8 & 255] ^ table2[b0 >> 16 & 255]
										^ table3[b1 >>> 24] ^ roundKeys[++keyIndex];
								a3 = table0[b3 & 255] ^ table1[b0 >> 8 & 255] ^ table2[b1 >> 16 & 255]
										^ table3[b2 >>> 24] ^ roundKeys[++keyIndex];
								++keyIndex;
							}

							// The ninth round uses words 36 to 39. The last round skips the mixing
							// tables, applies the S-box directly and uses words 40 to 43.
							int c0 = table0[a0 & 255] ^ table1[a1 >> 8 & 255] ^ table2[a2 >> 16 & 255]
									^ table3[a3 >>> 24] ^ roundKeys[keyIndex];
							int c1 = table0[a1 & 255] ^ table1[a2 >> 8 & 255] ^ table2[a3 >> 16 & 255]
									^ table3[a0 >>> 24] ^ roundKeys[++keyIndex];
							int c2 = table0[a2 & 255] ^ table1[a3 >> 8 & 255] ^ table2[a0 >> 16 & 255]
									^ table3[a1 >>> 24] ^ roundKeys[++keyIndex];
							int c3 = table0[a3 & 255] ^ table1[a0 >> 8 & 255] ^ table2[a1 >> 16 & 255]
									^ table3[a2 >>> 24] ^ roundKeys[++keyIndex];
							++keyIndex;
							// The new state is both this block's keystream and the next block's
							// input.
							state0 = sbox[c0 & 255] & 255 ^ (sbox[c1 >> 8 & 255] & 255) << 8
									^ (sbox[c2 >> 16 & 255] & 255) << 16 ^ sbox[c3 >>> 24] << 24 ^ roundKeys[keyIndex];
							state1 = sbox[c1 & 255] & 255 ^ (sbox[c2 >> 8 & 255] & 255) << 8
									^ (sbox[c3 >> 16 & 255] & 255) << 16 ^ sbox[c0 >>> 24] << 24
									^ roundKeys[++keyIndex];
							state2 = sbox[c2 & 255] & 255 ^ (sbox[c3 >> 8 & 255] & 255) << 8
									^ (sbox[c0 >> 16 & 255] & 255) << 16 ^ sbox[c1 >>> 24] << 24
									^ roundKeys[++keyIndex];
							state3 = sbox[c3 & 255] & 255 ^ (sbox[c0 >> 8 & 255] & 255) << 8
									^ (sbox[c1 >> 16 & 255] & 255) << 16 ^ sbox[c2 >>> 24] << 24
									^ roundKeys[++keyIndex];
						}

						byte step = 0;
						Exception stepFailure = null;

						while (true) {
							if (step == 0) {
								try {
									step = 2;
									// Each word covers two chars, high half first. Char 9 has i %
									// 8 = 1 and takes the low 16 bits of state0 from the block
									// made at i = 8. The (char) cast keeps 16 bits.
									switch (i % 8) {
									case 0:
										chars[i] = (char) (state0 >> 16 ^ chars[i]);
										break;
									case 1:
										chars[i] = (char) (state0 ^ chars[i]);
										break;
									case 2:
										chars[i] = (char) (state1 >> 16 ^ chars[i]);
										break;
									case 3:
										chars[i] = (char) (state1 ^ chars[i]);
										break;
									case 4:
										chars[i] = (char) (state2 >> 16 ^ chars[i]);
										break;
									case 5:
										chars[i] = (char) (state2 ^ chars[i]);
										break;
									case 6:
										chars[i] = (char) (state3 >> 16 ^ chars[i]);
										break;
									case 7:
										chars[i] = (char) (state3 ^ chars[i]);
									}
								} catch (Exception e) {
									stepFailure = e;
									continue;
								}
							}
							break;
						}
					}
				} catch (Exception e) {
					failure = e;
					continue;
				}
			}

			// This line is also reached after a caught failure, because attempt is already 2;
			// chars handled before the failure stay changed.
			return new String(chars);
		}
	}
}
