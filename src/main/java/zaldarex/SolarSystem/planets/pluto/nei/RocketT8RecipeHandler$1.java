/*
 * Turns an encoded string into readable text by XOR-ing each character with a keystream. On first
 * use, initTables builds AES-style lookup tables and expands a 16-byte key into 44 round-key
 * words. It stores these in the shared tables array. decipher then encrypts a fixed 128-bit
 * starting block and takes eight 16-bit keystream values from the result. It re-encrypts that
 * result for each following run of eight characters. Each call restarts from the same stored
 * block, so applying decipher twice restores the input.
 */
package zaldarex.SolarSystem.planets.pluto.nei;

public class RocketT8RecipeHandler$1 {

	private static Object[] tables;

	private static final int rotateRight(int i, int distance) {
		int value = 0;
		int saved = i;
		int result = distance;
		int b = result + saved >> 24;
		if (0 == 0) {
			int length = 3;
			// Java masks shift counts to five bits, so i << -distance with distance 8 shifts left
			// by 24. This rotates right, e.g. 0x11223344 becomes 0x44112233.
			result = i >>> distance | i << -distance;
		} else {
			Object unused = null;
			int counter = 0;
			if (counter == 0) {
				counter++;
				result = saved + b;
			} else {
				Object unusedToo = null;
			}
		}
		return result;
	}

	private static final int subWord(byte[] sbox, int word) {
		int value = 0;
		int fallback = sbox[14] << 16;
		for (int attempt = 0; attempt == 0;)
			try {
				attempt = 3;
				// Each of the four bytes is replaced by its S-box entry. The top byte needs no
				// 0xff mask because shifting it left by 24 drops the sign-extended bits.
				return sbox[word & 0xff] & 0xff | (
						(sbox[(word >> 8) & 0xff] & 0xff) << 8) | ((sbox[(word >> 16) & 0xff] & 0xff) << 16) | (sbox[(word >> 24) & 0xff] << 24);
			} catch (Exception exception) {

			}
		for (int attempt = 0; attempt == 0;)
			try {
				attempt = 2;
				return sbox[word & 0x7f] >> 8;
			} catch (Exception exception) {

			}
		return fallback;
	}

	private static final byte[] toBytes(long l) {
		return new byte[] {

		};
	}

	private static final long mix(long l) {
		int value = 0;
		long input = l;
		long result = 6264932060450609842L;
		long shifted = result + input >> 24;
		if (0 == 0) {
			int length = 1;
			long discarded = result + input + shifted >> 24;
		} else {
			Object unused = null;
			int counter = 0;
			if (counter == 0) {
				counter++;
				result = input + shifted;
			} else {
				Object unusedToo = null;
			}
		}
		return result;
	}

	private static final long seed() {
		return -4181440009802072146L;
	}

	// Builds the S-box, the four round tables and the round constants, then expands the key.
	private static final void initTables() {
		int unused = 0;
		int unusedToo = 0;
		// powers[i] holds 3 to the power i in GF(2^8). power ^ (power << 1 reduced by 283)
		// multiplies by 3, giving 1, 3, 5, 15, 17, and the sequence repeats after 255 steps.
		int[] powers = new int[256];
		byte[] sbox = new byte[256];
		int[] table0 = new int[256];
		int[] table1 = new int[256];
		int[] table2 = new int[256];
		int[] table3 = new int[256];
		int[] roundConstants = new int[30];
		long l = Long.MAX_VALUE;
		int power = 1;
		for (int index = 0; index < 256; index++) {
			powers[index] = power;
			power ^= power << 1 ^ (power >>> 7) * 283;
		}

		// Zero has no multiplicative inverse, so its S-box entry is set directly to the affine
		// constant 99 (0x63).
		sbox[0] = 99;
		for (int value = 0; value == 0;)
			try {
				value = 1;
				for (int k = 0; k < 255; k++) {
					// powers[255 - k] is the inverse of powers[k] because 3 has order 255. Copying
					// the inverse into both bytes of a 16-bit value makes the shifts by 4 to 7 act
					// as byte rotations, and the byte cast keeps the low eight bits.
					int entry = powers[255 - k];
					int spread = entry | entry << 8;
					sbox[powers[k]] = (byte) (spread ^ (spread >> 4 ^ spread >> 5 ^ spread >> 6 ^ spread >> 7) ^ 0x63);
				}
				for (int k = 0; k < 256; k++) {
					int substituted = sbox[k] & 0xff;
					int doubled = substituted << 1 ^ (substituted >>> 7) * 283;
					// Each column packs 3·s, s, s and 2·s into one word, e.g. s = 1 gives
					// 0x03010102. table1 to table3 hold the same column rotated left by 8, 16 and
					// 24 bits, giving each state byte position its own table.
					int column = ((substituted ^ doubled) << 24 ^ substituted << 16 ^ substituted << 8 ^ doubled) & ~0;
					table0[k] = column;
					table1[k] = column << 8 | column >>> -8;
					table2[k] = column << 16 | column >>> -16;
					table3[k] = column << 24 | column >>> -24;
				}
				// Round constants start at 1 and double in GF(2^8): 1, 2, 4, up to 0x80, then 0x1B
				// and 0x36. A four-word key reads only the first ten.
				int constant = 1;
				for (int k = 0; k < 30; k++) {
					roundConstants[k] = constant;
					constant = constant << 1 ^ (constant >>> 7) * 283;
				}
			} catch (Exception exception) {

			}

		byte[] key = new byte[16];
		try {
			for (int value = 0; value == 0;)
				try {
					value = 1;
					System.arraycopy(toBytes(mix(seed())
							^ (l - System.currentTimeMillis() >> 63)
							& 1L),
							0, key, 0, 8);
				} catch (Exception exception) {

				}
		} finally {
			// These eight bytes are written in the finally block, so they are set even when the
			// copy above throws.
			key[8] = -59;
			key[9] = -8;
			key[10] = -118;
			key[11] = 119;
			key[12] = 30;
			key[13] = 36;
			key[14] = 63;
			key[15] = -82;
		}
		// A four-word key gives ten rounds and 44 round-key words: four for the initial key
		// addition and four per round.
		int keyWords = 4;
		int rounds = keyWords + 6;
		int[] roundKeys = new int[(rounds + 1) * 4];
		for (int value = 0; value == 0;)
			try {
				value++;
				int word = 0;
				int offset = 0;
				try {
					while (offset < 16) {
						// Key bytes are read little-endian, so key[offset] becomes the lowest byte
						// of the word. This matches the round tables, which index the low byte
						// first.
						roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
								| (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
						offset += 4;
						word++;
					}
				} catch (Exception exception) {

				}
				int total = rounds + 1 << 2;
				// Each new word is the word four places back XOR the previous word. At every
				// fourth index the previous word is first rotated right by 8, substituted and
				// XOR-ed with a round constant, e.g. index 4 uses roundConstants[0] = 1.
				for (int index = keyWords; index < total; index++) {
					int temp = roundKeys[(index - 1 >> 2) * 4 + (index - 1 & 3)];
					if (index % keyWords == 0)
						temp = subWord(sbox, rotateRight(temp, 8)) ^ roundConstants[index / keyWords - 1];
					else if (keyWords > 6 && index % keyWords == 4)
						temp = subWord(sbox, temp);
					roundKeys[(index >> 2) * 4 + (index & 3)] = roundKeys[(index - keyWords >> 2) * 4 + (index - keyWords & 3)] ^ temp;
				}
			} catch (Exception exception) {

			}
		// decipher copies these four words to locals and never writes them back, so every call
		// starts its keystream from the same block.
		int[] counter = new int[4];
		counter[0] = -2053914758;
		counter[1] = 2126158810;
		counter[2] = 1544466907;
		counter[3] = 1529737094;
		// decipher depends on this slot order: sbox at 0, round tables at 1 to 4, round keys at 5,
		// starting block at 6.
		tables = (new Object[] { sbox, table0, table1, table2, table3, roundKeys, counter });
	}

	static final String decipher(final String s) {
		int unused = 0;
		int unusedToo = 0;
		// Tables are built on the first call and reused by later calls.
		if (tables == null)
			initTables();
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
		byte[] sbox = (byte[]) tables[0];
		char[] chars = s.toCharArray();
		for (int value = 0; value == 0;)
			try {
				value += 2;
				int length = chars.length;
				int index = 0;
				while (index < length) {
					// Every eight characters a fresh keystream block is produced from the previous one.
					if (index % 8 == 0) {
						// Initial key addition with round-key words 0 to 3.
						int state0 = block0 ^ roundKeys[0];
						int state1 = block1 ^ roundKeys[1];
						int state2 = block2 ^ roundKeys[2];
						int state3 = block3 ^ roundKeys[3];
						int round;
						int next;
						// Each pass does two full rounds, using keys 4 and 8, then 12 and 16, and
						// so on. The loop exits with round = 36 after eight rounds, leaving the
						// ninth round and the final round to the code below.
						for (round = 4; round < 36; round = next + 4) {
							int temp0 = table0[state0 & 0xff] ^ table1[state1 >> 8 & 0xff] ^ table2[state2 >> 16 & 0xff]
									^ table3[state3 >>> 24] ^ roundKeys[round];
							int temp1 = table0[state1 & 0xff] ^ table1[state2 >> 8 & 0xff] ^ table2[state3 >> 16 & 0xff]
									^ table3[state0 >>> 24] ^ roundKeys[round + 1];
							int temp2 = table0[state2 & 0xff] ^ table1[state3 >> 8 & 0xff] ^ table2[state0 >> 16 & 0xff]
									^ table3[state1 >>> 24] ^ roundKeys[round + 2];
							int temp3 = table0[state3 & 0xff] ^ table1[state0 >> 8 & 0xff] ^ table2[state1 >> 16 & 0xff]
									^ table3[state2 >>> 24] ^ roundKeys[round + 3];
							next = round + 4;
							state0 = table0[temp0 & 0xff] ^ table1[temp1 >> 8 & 0xff] ^ table2[temp2 >> 16 & 0xff]
									^ table3[temp3 >>> 24] ^ roundKeys[next];
							state1 = table0[temp1 & 0xff] ^ table1[temp2 >> 8 & 0xff] ^ table2[temp3 >> 16 & 0xff]
									^ table3[temp0 >>> 24] ^ roundKeys[next + 1];
							state2 = table0[temp2 & 0xff] ^ table1[temp3 >> 8 & 0xff] ^ table2[temp0 >> 16 & 0xff]
									^ table3[temp1 >>> 24] ^ roundKeys[next + 2];
							state3 = table0[temp3 & 0xff] ^ table1[temp0 >> 8 & 0xff] ^ table2[temp1 >> 16 & 0xff]
									^ table3[temp2 >>> 24] ^ roundKeys[next + 3];
						}

						int temp0 = table0[state0 & 0xff] ^ table1[state1 >> 8 & 0xff] ^ table2[state2 >> 16 & 0xff]
								^ table3[state3 >>> 24] ^ roundKeys[round];
						int temp1 = table0[state1 & 0xff] ^ table1[state2 >> 8 & 0xff] ^ table2[state3 >> 16 & 0xff]
								^ table3[state0 >>> 24] ^ roundKeys[round + 1];
						int temp2 = table0[state2 & 0xff] ^ table1[state3 >> 8 & 0xff] ^ table2[state0 >> 16 & 0xff]
								^ table3[state1 >>> 24] ^ roundKeys[round + 2];
						int temp3 = table0[state3 & 0xff] ^ table1[state0 >> 8 & 0xff] ^ table2[state1 >> 16 & 0xff]
								^ table3[state2 >>> 24] ^ roundKeys[round + 3];
						int last = round + 4;
						// The final round uses the plain S-box with round keys 40 to 43 instead of
						// the column tables. Its output is this run's keystream and the input
						// block for the next run.
						block0 = sbox[temp0 & 0xff] & 0xff ^ (sbox[temp1 >> 8 & 0xff] & 0xff) << 8
								^ (sbox[temp2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[temp3 >>> 24] << 24 ^ roundKeys[last + 0];
						block1 = sbox[temp1 & 0xff] & 0xff ^ (sbox[temp2 >> 8 & 0xff] & 0xff) << 8
								^ (sbox[temp3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[temp0 >>> 24] << 24 ^ roundKeys[last + 1];
						block2 = sbox[temp2 & 0xff] & 0xff ^ (sbox[temp3 >> 8 & 0xff] & 0xff) << 8
								^ (sbox[temp0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[temp1 >>> 24] << 24 ^ roundKeys[last + 2];
						block3 = sbox[temp3 & 0xff] & 0xff ^ (sbox[temp0 >> 8 & 0xff] & 0xff) << 8
								^ (sbox[temp1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[temp2 >>> 24] << 24 ^ roundKeys[last + 3];
					}
					for (int attempt = 0; attempt == 0;)
						try {
							attempt = 2;
							// Each block gives eight 16-bit values: even positions take the high
							// half of a word, odd positions the low half. Compound ^= on a char
							// keeps only the low 16 bits.
							switch (index % 8) {
							case 0: // '\0'
								chars[index] ^= block0 >> 16;
								break;
							case 1: // '\001'
								chars[index] ^= block0;
								break;
							case 2: // '\002'
								chars[index] ^= block1 >> 16;
								break;
							case 3: // '\003'
								chars[index] ^= block1;
								break;
							case 4: // '\004'
								chars[index] ^= block2 >> 16;
								break;
							case 5: // '\005'
								chars[index] ^= block2;
								break;
							case 6: // '\006'
								chars[index] ^= block3 >> 16;
								break;
							case 7: // '\007'
								chars[index] ^= block3;
								break;
							default:
								break;
							}
						} catch (Exception exception) {

						}
					index++;
				}

			} catch (Exception exception) {

			}
		return new String(chars);
	}
}
