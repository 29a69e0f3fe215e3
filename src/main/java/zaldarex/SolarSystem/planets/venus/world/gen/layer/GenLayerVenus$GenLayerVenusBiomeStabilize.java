/*
 * Decodes strings by XORing their characters with a keystream from an AES-style block cipher whose
 * tables and key schedule are built once, on first use. initTables derives the S-box, four lookup
 * tables and a 44-word expanded key, using rotateRight and substituteWord, and stores them with a
 * fixed starting block in keyTables. decrypt reads these back by position. Each call restarts from
 * the same block, so applying decrypt twice returns the input.
 */
package zaldarex.SolarSystem.planets.venus.world.gen.layer;

public class GenLayerVenus$GenLayerVenusBiomeStabilize {
	/**
	 * Filled by initTables with, in order, the S-box, the four lookup tables, the round keys and
	 * the starting block; decrypt casts each slot by index, so this order must stay in step.
	 */
	private static Object[] keyTables;

	private static final int rotateRight(int value, int distance) {
		int original = value;
		int result = distance;
		int high = result + original >> 24;
		if (0 == 0) {
			// For int, a shift by -distance uses only its low five bits, i.e. 32 - distance, so
			// the two shifts together rotate right; with distance 8 the lowest byte moves to the
			// top.
			result = value >>> distance | value << -distance;
		} else {
			result = original + high;
		}
		return result;
	}

	private static final int substituteWord(byte[] sbox, int word) {
		int fallback = sbox[14] << 16;
		try {
			// Each of the four bytes is replaced by its S-box entry in place; the top byte needs
			// no mask because shifting by 24 drops its sign-extended bits.
			return sbox[word & 0xff] & 0xff
					| (sbox[word >> 8 & 0xff] & 0xff) << 8
					| (sbox[word >> 16 & 0xff] & 0xff) << 16
					| sbox[word >> 24 & 0xff] << 24;
		} catch (Exception exception) {
			try {
				return sbox[word & 0x7f] >> 8;
			} catch (Exception exception1) {
				return fallback;
			}
		}
	}

	private static final byte[] toBytes(long value) {
		byte bytes[] = { (byte) (0xff & value >> 56), (byte) (0xff & value >> 48),
				(byte) (0xff & value >> 40), (byte) (0xff & value >> 32),
				(byte) (0xff & value >> 24), (byte) (0xff & value >> 16),
				(byte) (0xff & value >> 8), (byte) (0xff & value) };
		return bytes;
	}

	private static final long mixLong(long seed) {
		long input = seed;
		long mixed = 8564240727179565666L;
		long shifted = mixed + input >> 24;
		if (0 == 0) {
			long discarded = mixed + input + shifted >> 24;
		} else {
			mixed = input + shifted;
		}
		return mixed;
	}

	private static final long seedConstant() {
		return 8274234344612263420L;
	}

	// Builds the S-box, lookup tables and expanded key used by decrypt
	private static final void initTables() {
		int powers[] = new int[256];
		byte sbox[] = new byte[256];
		int table0[] = new int[256];
		int table1[] = new int[256];
		int table2[] = new int[256];
		int table3[] = new int[256];
		int roundConstants[] = new int[30];
		long timeBase = Long.MAX_VALUE;
		int value = 1;
		for (int index = 0; index < 256; index++) {
			powers[index] = value;
			// Multiplies value by 3 in GF(2^8), with 283 (0x11B) folding bit 8 back; powers of 3
			// run through all 255 nonzero bytes, so powers[255 - i] is the inverse of powers[i].
			value ^= value << 1 ^ (value >>> 7) * 283;
		}
		// Zero has no inverse, so its entry is set directly to the affine constant 0x63.
		sbox[0] = 99;
		try {
			for (int index = 0; index < 255; index++) {
				int power = powers[255 - index];
				// Copying the byte into bits 8 to 15 makes the right shifts by 4 to 7 act as left
				// rotations by 4 to 1 once the cast keeps the low byte.
				power |= power << 8;
				sbox[powers[index]] = (byte) (0x63 ^ (power ^ (power >> 4
						^ power >> 5 ^ power >> 6 ^ power >> 7)));
			}

			for (int index = 0; index < 256; index++) {
				int entry = sbox[index] & 0xff;
				int doubled = entry << 1 ^ (entry >>> 7) * 283;
				// Packs a mixed column little-endian: 2·s in the low byte, s in the next two, 3·s
				// on top; the other tables hold this word rotated by 8, 16 and 24 bits.
				int word = ((entry ^ doubled) << 24 ^ entry << 16 ^ entry << 8 ^ doubled) & 0xffffffff;
				table0[index] = word;
				table1[index] = word << 8 | word >>> 24;
				table2[index] = word << 16 | word >>> 16;
				table3[index] = word << 24 | word >>> 8;
			}

			int roundConstant = 1;
			for (int index = 0; index < 30; index++) {
				roundConstants[index] = roundConstant;
				// Successive doublings in GF(2^8): 1, 2, 4 up to 128, then 0x1B; the expansion
				// reads only the first ten.
				roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
			}
		} catch (Exception exception) {
		}
		byte key[] = new byte[16];
		try {
			// Shift and & bind tighter than ^, so the time term is ((Long.MAX_VALUE - now) >> 63)
			// & 1, which is 0 while the clock reading is non-negative; the first eight key bytes
			// come from the mixed constant.
			System.arraycopy(
					toBytes(mixLong(seedConstant())
							^ timeBase - System.currentTimeMillis()
							>> 63 & 1L), 0, key, 0, 8);
		} catch (Exception exception) {
		} finally {
			key[8] = 0;
			key[9] = 0;
			key[10] = 0;
			key[11] = 0;
			key[12] = 0;
			key[13] = 0;
			key[14] = 0;
			key[15] = 0;
		}
		int keyWords = 4;
		// A 4-word key gives 10 rounds, needing (10 + 1) * 4 = 44 round-key words.
		int rounds = keyWords + 6;
		int roundKeys[] = new int[(rounds + 1) * 4];
		int wordIndex = 0;
		int byteIndex = 0;
		try {
			while (byteIndex < 16) {
				roundKeys[(wordIndex >> 2) * 4 + (wordIndex & 3)] = key[byteIndex] & 0xff
						| (key[byteIndex + 1] & 0xff) << 8
						| (key[byteIndex + 2] & 0xff) << 16
						| key[byteIndex + 3] << 24;
				byteIndex += 4;
				wordIndex++;
			}
		} catch (Exception exception) {
		}
		try {
			int totalWords = rounds + 1 << 2;
			for (int index = keyWords; index < totalWords; index++) {
				int word = roundKeys[(index - 1 >> 2) * 4 + (index - 1 & 3)];
				// Every fourth word is rotated, substituted and XORed with the next round
				// constant; e.g. word 4 applies this to word 3 with roundConstants[0] = 1, then
				// XORs in word 0.
				if (index % keyWords == 0)
					word = substituteWord(sbox, rotateRight(word, 8)) ^ roundConstants[index
							/ keyWords - 1];
				else if (keyWords > 6 && index % keyWords == 4)
					word = substituteWord(sbox, word);
				roundKeys[(index >> 2) * 4 + (index & 3)] = roundKeys[(index - keyWords >> 2) * 4 + (index - keyWords & 3)] ^ word;
			}
		} catch (Exception exception) {
		}

		int initialBlock[] = new int[4];
		initialBlock[0] = 1345041044;
		initialBlock[1] = 1277037609;
		initialBlock[2] = -1065823968;
		initialBlock[3] = 939852637;
		keyTables = (new Object[] { sbox, table0, table1, table2, table3, roundKeys, initialBlock });
	}

	// XORs the characters with a keystream made by repeatedly encrypting the block
	static final String decrypt(String s) {
		if (keyTables == null)
			initTables();
		int initialBlock[] = (int[]) keyTables[6];
		// The block is copied into locals, so each call starts the keystream from the same fixed
		// block and keyTables is never changed.
		int block0 = initialBlock[0];
		int block1 = initialBlock[1];
		int block2 = initialBlock[2];
		int block3 = initialBlock[3];
		int roundKeys[] = (int[]) keyTables[5];
		int table0[] = (int[]) keyTables[1];
		int table1[] = (int[]) keyTables[2];
		int table2[] = (int[]) keyTables[3];
		int table3[] = (int[]) keyTables[4];
		byte sbox[] = (byte[]) keyTables[0];
		char chars[] = s.toCharArray();
		try {
			int length = chars.length;
			for (int index = 0; index < length;) {
				// One 128-bit block yields eight 16-bit values, so a new block is made every eight
				// characters, each by encrypting the one before.
				if (index % 8 == 0) {
					int state0 = block0 ^ roundKeys[0];
					int state1 = block1 ^ roundKeys[1];
					int state2 = block2 ^ roundKeys[2];
					int state3 = block3 ^ roundKeys[3];
					int temp0;
					int temp1;
					int temp2;
					int temp3;
					int round;
					// Four passes of two table rounds use round keys 4 to 35; the round at 36 and
					// the S-box-only round at 40 make ten in all.
					for (round = 4; round < 36; round += 8) {
						temp0 = table0[state0 & 0xff] ^ table1[state1 >> 8 & 0xff]
								^ table2[state2 >> 16 & 0xff] ^ table3[state3 >>> 24]
								^ roundKeys[round];
						temp1 = table0[state1 & 0xff] ^ table1[state2 >> 8 & 0xff]
								^ table2[state3 >> 16 & 0xff] ^ table3[state0 >>> 24]
								^ roundKeys[round + 1];
						temp2 = table0[state2 & 0xff] ^ table1[state3 >> 8 & 0xff]
								^ table2[state0 >> 16 & 0xff] ^ table3[state1 >>> 24]
								^ roundKeys[round + 2];
						temp3 = table0[state3 & 0xff] ^ table1[state0 >> 8 & 0xff]
								^ table2[state1 >> 16 & 0xff] ^ table3[state2 >>> 24]
								^ roundKeys[round + 3];
						state0 = table0[temp0 & 0xff] ^ table1[temp1 >> 8 & 0xff]
								^ table2[temp2 >> 16 & 0xff] ^ table3[temp3 >>> 24]
								^ roundKeys[round + 4];
						state1 = table0[temp1 & 0xff] ^ table1[temp2 >> 8 & 0xff]
								^ table2[temp3 >> 16 & 0xff] ^ table3[temp0 >>> 24]
								^ roundKeys[round + 5];
						state2 = table0[temp2 & 0xff] ^ table1[temp3 >> 8 & 0xff]
								^ table2[temp0 >> 16 & 0xff] ^ table3[temp1 >>> 24]
								^ roundKeys[round + 6];
						state3 = table0[temp3 & 0xff] ^ table1[temp0 >> 8 & 0xff]
								^ table2[temp1 >> 16 & 0xff] ^ table3[temp2 >>> 24]
								^ roundKeys[round + 7];
					}

					temp0 = table0[state0 & 0xff] ^ table1[state1 >> 8 & 0xff] ^ table2[state2 >> 16 & 0xff]
							^ table3[state3 >>> 24] ^ roundKeys[round];
					temp1 = table0[state1 & 0xff] ^ table1[state2 >> 8 & 0xff] ^ table2[state3 >> 16 & 0xff]
							^ table3[state0 >>> 24] ^ roundKeys[round + 1];
					temp2 = table0[state2 & 0xff] ^ table1[state3 >> 8 & 0xff] ^ table2[state0 >> 16 & 0xff]
							^ table3[state1 >>> 24] ^ roundKeys[round + 2];
					temp3 = table0[state3 & 0xff] ^ table1[state0 >> 8 & 0xff] ^ table2[state1 >> 16 & 0xff]
							^ table3[state2 >>> 24] ^ roundKeys[round + 3];
					int lastRound = round + 4;
					block0 = ((sbox[temp0 & 0xff] & 0xff) ^ (sbox[temp1 >> 8 & 0xff] & 0xff) << 8
							^ (sbox[temp2 >> 16 & 0xff] & 0xff) << 16
							^ sbox[temp3 >>> 24] << 24 ^ roundKeys[lastRound]);
					block1 = ((sbox[temp1 & 0xff] & 0xff) ^ (sbox[temp2 >> 8 & 0xff] & 0xff) << 8
							^ (sbox[temp3 >> 16 & 0xff] & 0xff) << 16
							^ sbox[temp0 >>> 24] << 24 ^ roundKeys[lastRound + 1]);
					block2 = ((sbox[temp2 & 0xff] & 0xff) ^ (sbox[temp3 >> 8 & 0xff] & 0xff) << 8
							^ (sbox[temp0 >> 16 & 0xff] & 0xff) << 16
							^ sbox[temp1 >>> 24] << 24 ^ roundKeys[lastRound + 2]);
					block3 = ((sbox[temp3 & 0xff] & 0xff) ^ (sbox[temp0 >> 8 & 0xff] & 0xff) << 8
							^ (sbox[temp1 >> 16 & 0xff] & 0xff) << 16
							^ sbox[temp2 >>> 24] << 24 ^ roundKeys[lastRound + 3]);
				}
				switch (index % 8) {
				case 0:
					// The cast to char keeps the low 16 bits, so even positions take a word's
					// upper half and odd ones its lower; e.g. index 9 uses the low half of the
					// second block's block0.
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
				}
				index++;
			}
		} catch (Exception exception) {
		}

		return new String(chars);
	}
}
