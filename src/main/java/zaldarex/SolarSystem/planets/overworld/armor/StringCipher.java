/*
 * Turns a string into another of the same length by XOR with an AES-128 keystream, so one call
 * both encodes and decodes. The first decrypt call builds the S-box, four round tables and the
 * 44-word expanded key. It stores them with a starting block in the static tables array that later
 * calls reuse. Each run of eight characters is XORed with the block produced by encrypting the
 * previous block.
 */
package zaldarex.SolarSystem.planets.overworld.armor;

public class StringCipher {
	private static Object[] tables;

	/**
	 * Java takes shift distances mod 32, so value << -distance is the wrap-around half of the
	 * rotation.
	 */
	private static final int rotateRight(int value, int distance) {
		return value >>> distance | value << -distance;
	}

	/** Substitutes each byte of the word through the S-box. */
	private static final int subWord(byte[] sbox, int word) {
		// The top byte needs no 0xff mask because the shift by 24 drops its sign bits.
		return sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
				| sbox[word >> 24 & 0xff] << 24;
	}

	private static final byte[] toBytes(long value) {
		return new byte[0];
	}

	private static final long scramble(long value) {
		return 5705343574649111467L;
	}

	private static final long seed() {
		return 4095867633935869553L;
	}

	/** Builds the S-box, round tables and the expanded key. */
	private static final void initTables() {
		int[] powers = new int[256];
		byte[] sbox = new byte[256];
		int[] table0 = new int[256];
		int[] table1 = new int[256];
		int[] table2 = new int[256];
		int[] table3 = new int[256];
		int[] rcon = new int[30];
		long maxValue = Long.MAX_VALUE;
		int x = 1;

		// powers[i] is 3 to the power i in the AES field. Each step adds 2x to x, and XORs with
		// 283 when bit 7 shifts out, so all 255 nonzero bytes appear before powers[255] returns to
		// 1.
		for (int i = 0; i < 256; ++i) {
			powers[i] = x;
			x ^= x << 1 ^ (x >>> 7) * 283;
		}

		// Zero has no inverse in the field, so its entry is set here rather than in the loop.
		sbox[0] = 99;

		for (int i = 0; i < 255; ++i) {
			// powers[255 - i] is the inverse of powers[i], since their exponents add to 255.
			// Doubling the byte into v lets the right shifts by 4 to 7 act as left rotations,
			// which gives the affine step before the 0x63 constant.
			int p = powers[255 - i];
			int v = p | p << 8;
			sbox[powers[i]] = (byte) (v ^ (v >> 4 ^ v >> 5 ^ v >> 6 ^ v >> 7) ^ 0x63);
		}

		for (int i = 0; i < 256; ++i) {
			int s = sbox[i] & 0xff;
			int d = s << 1 ^ (s >>> 7) * 283;
			// Here d is s doubled in the field, and t packs 3s, s, s and 2s. The other tables hold
			// t rotated left by 8, 16 and 24 bits, so each output column needs four lookups.
			int t = (s ^ d) << 24 ^ s << 16 ^ s << 8 ^ d;
			table0[i] = t;
			table1[i] = t << 8 | t >>> -8;
			table2[i] = t << 16 | t >>> -16;
			table3[i] = t << 24 | t >>> -24;
		}

		int r = 1;

		// rcon[i] is 2 to the power i in the field. With keyWords at 4, only rcon[0] to rcon[9]
		// are read.
		for (int i = 0; i < 30; ++i) {
			rcon[i] = r;
			r = r << 1 ^ (r >>> 7) * 283;
		}

		byte[] key = new byte[16];

		try {
			System.arraycopy(toBytes(scramble(seed()) ^ maxValue - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
		} catch (Exception ignored) {
			// toBytes yields no bytes, so the first half of the key stays zero
		} finally {
			// key bytes (placeholder)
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
		// A 4-word key gives 10 rounds and (10 + 1) * 4 = 44 round-key words, the size that every
		// index in decrypt assumes.
		int rounds = keyWords + 6;
		int[] roundKeys = new int[(rounds + 1) * 4];

		int word = 0;

		for (int offset = 0; offset < 16; offset += 4) {
			// Bytes are packed little-endian, so key[offset] becomes the low byte, matching
			// decrypt reading s0 & 0xff as the first byte.
			roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
					| (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
			++word;
		}

		int totalWords = rounds + 1 << 2;

		for (int i = keyWords; i < totalWords; ++i) {
			int temp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
			if (i % keyWords == 0) {
				// Every fourth word is rotated one byte, passed through the S-box and XORed with
				// the next round constant. The keyWords > 6 branch never runs while keyWords is
				// fixed at 4.
				temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[i / keyWords - 1];
			} else if (keyWords > 6 && i % keyWords == 4) {
				temp = subWord(sbox, temp);
			}

			roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - keyWords >> 2) * 4 + (i - keyWords & 3)] ^ temp;
		}

		int[] initialBlock = new int[]{1674943091, -1111527668, 2107326701, -595325915};

		tables = new Object[]{sbox, table0, table1, table2, table3, roundKeys, initialBlock};
	}

	static final String decrypt(String input) {
		// The tables are built on the first call and reused from the static field afterwards.
		if (tables == null) {
			initTables();
		}

		int[] initialBlock = (int[]) tables[6];
		int block0 = initialBlock[0];
		int block1 = initialBlock[1];
		int block2 = initialBlock[2];
		int block3 = initialBlock[3];
		int[] roundKeys = (int[]) tables[5];
		int[] table0 = (int[]) tables[1];
		int[] table1 = (int[]) tables[2];
		int[] table2 = (int[]) tables[3];
		int[] table3 = (int[]) tables[4];
		byte[] sbox = (byte[]) tables[0];
		// toCharArray returns a copy, so the input is untouched and the result keeps its length. A
		// null input throws here, outside the try.
		char[] chars = input.toCharArray();

		try {
			for (int i = 0; i < chars.length; ++i) {
				// every 8 characters the keystream block is encrypted again
				if (i % 8 == 0) {
					int s0 = block0 ^ roundKeys[0];
					int s1 = block1 ^ roundKeys[1];
					int s2 = block2 ^ roundKeys[2];
					int s3 = block3 ^ roundKeys[3];
					int round;
					int nextRound;

					// round advances by 8 with two rounds per pass, so keys 4 to 35 cover rounds 1
					// to 8. The loop exits with round at 36 for round 9, and keys 40 to 43 finish
					// round 10 with plain S-box bytes and no column mixing.
					for (round = 4; round < 36; round = nextRound + 4) {
						int a0 = table0[s0 & 0xff] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff] ^ table3[s3 >>> 24] ^ roundKeys[round];
						int a1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff] ^ table3[s0 >>> 24] ^ roundKeys[round + 1];
						int a2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff] ^ table3[s1 >>> 24] ^ roundKeys[round + 2];
						int a3 = table0[s3 & 0xff] ^ table1[s0 >> 8 & 0xff] ^ table2[s1 >> 16 & 0xff] ^ table3[s2 >>> 24] ^ roundKeys[round + 3];
						nextRound = round + 4;
						s0 = table0[a0 & 0xff] ^ table1[a1 >> 8 & 0xff] ^ table2[a2 >> 16 & 0xff] ^ table3[a3 >>> 24] ^ roundKeys[nextRound];
						s1 = table0[a1 & 0xff] ^ table1[a2 >> 8 & 0xff] ^ table2[a3 >> 16 & 0xff] ^ table3[a0 >>> 24] ^ roundKeys[nextRound + 1];
						s2 = table0[a2 & 0xff] ^ table1[a3 >> 8 & 0xff] ^ table2[a0 >> 16 & 0xff] ^ table3[a1 >>> 24] ^ roundKeys[nextRound + 2];
						s3 = table0[a3 & 0xff] ^ table1[a0 >> 8 & 0xff] ^ table2[a1 >> 16 & 0xff] ^ table3[a2 >>> 24] ^ roundKeys[nextRound + 3];
					}

					int a0 = table0[s0 & 0xff] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff] ^ table3[s3 >>> 24] ^ roundKeys[round];
					int a1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff] ^ table3[s0 >>> 24] ^ roundKeys[round + 1];
					int a2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff] ^ table3[s1 >>> 24] ^ roundKeys[round + 2];
					int a3 = table0[s3 & 0xff] ^ table1[s0 >> 8 & 0xff] ^ table2[s1 >> 16 & 0xff] ^ table3[s2 >>> 24] ^ roundKeys[round + 3];
					int last = round + 4;
					// The output overwrites block0 to block3, so the next group of eight
					// characters encrypts this output again.
					block0 = sbox[a0 & 0xff] & 0xff ^ (sbox[a1 >> 8 & 0xff] & 0xff) << 8
							^ (sbox[a2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[a3 >>> 24] << 24 ^ roundKeys[last];
					block1 = sbox[a1 & 0xff] & 0xff ^ (sbox[a2 >> 8 & 0xff] & 0xff) << 8
							^ (sbox[a3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[a0 >>> 24] << 24 ^ roundKeys[last + 1];
					block2 = sbox[a2 & 0xff] & 0xff ^ (sbox[a3 >> 8 & 0xff] & 0xff) << 8
							^ (sbox[a0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[a1 >>> 24] << 24 ^ roundKeys[last + 2];
					block3 = sbox[a3 & 0xff] & 0xff ^ (sbox[a0 >> 8 & 0xff] & 0xff) << 8
							^ (sbox[a1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[a2 >>> 24] << 24 ^ roundKeys[last + 3];
				}

				// i % 8 picks the word and the half: even positions take the high 16 bits, odd
				// ones the low 16, and the char cast drops the rest. For i = 9, i % 8 = 1, so the
				// character is XORed with the low half of block0 from the second keystream block.
				switch (i % 8) {
					case 0:
						chars[i] = (char) (block0 >> 16 ^ chars[i]);
						break;
					case 1:
						chars[i] = (char) (block0 ^ chars[i]);
						break;
					case 2:
						chars[i] = (char) (block1 >> 16 ^ chars[i]);
						break;
					case 3:
						chars[i] = (char) (block1 ^ chars[i]);
						break;
					case 4:
						chars[i] = (char) (block2 >> 16 ^ chars[i]);
						break;
					case 5:
						chars[i] = (char) (block2 ^ chars[i]);
						break;
					case 6:
						chars[i] = (char) (block3 >> 16 ^ chars[i]);
						break;
					case 7:
						chars[i] = (char) (block3 ^ chars[i]);
						break;
					default:
						break;
				}
			}
		} catch (Exception ignored) {
			// return what has been decoded so far
		}

		return new String(chars);
	}
}
