/*
 * Transforms a string by XOR with a keystream produced by a 128-bit block cipher built from the
 * AES S-box and round structure. initTables builds the S-box, four round tables, round constants,
 * a 44-word expanded key and a starting block, and stores them once in the shared tables array;
 * decrypt builds them on first use. Each call restarts from the same starting block, enciphers it
 * for every eight characters and feeds the output back as the next block, so decrypt applied twice
 * gives back its input.
 */
package zaldarex.SolarSystem.moons.io.world.gen.dungeon;

/**
 * Decrypts embedded strings with an AES-style keystream.
 */
public class RoomTreasureCipher {
	/**
	 * Holds, in order, sbox, t0 to t3, the expanded key and the starting block; null until
	 * initTables runs.
	 */
	private static Object[] tables;

	private static final int rotateRight(int i, int distance) {
		// Shift counts use only their low five bits, so i << -8 acts as i << 24 and the result
		// rotates right by distance.
		return (i >>> distance) | (i << -distance);
	}

	private static final int subWord(final byte[] sbox, final int i) {
		// Replaces each of the four bytes of i with its S-box entry, keeping each byte in its
		// position.
		return (sbox[i & 0xff] & 0xff) | ((sbox[(i >> 8) & 0xff] & 0xff) << 8) | ((sbox[(i >> 16) & 0xff] & 0xff) << 16) | (sbox[(i >> 24) & 0xff] << 24);
	}

	private static final long mixLong(long x) {
		return 578931363616121556L;
	}

	private static final byte[] toBytes(long x) {
		return new byte[] {};
	}

	private static final long constantA() {
		return 1099705800264520423L;
	}

	private static final void initTables() {
		final int[] alog = new int[256];
		final byte[] sbox = new byte[256];
		final int[] t0 = new int[256];
		final int[] t1 = new int[256];
		final int[] t2 = new int[256];
		final int[] t3 = new int[256];
		final int[] rcon = new int[30];

		// alog[i] is 3 to the power i in GF(2^8): x ^= 2x multiplies by 3, and (x >>> 7) * 0x11b
		// reduces when bit 8 is set, giving 1, 3, 5, 15, ...
		for (int i = 0, x = 1; i < 256; i++) {
			alog[i] = x;
			x ^= (x << 1) ^ ((x >>> 7) * 0x11b);
		}

		// Zero has no inverse, so its S-box entry is set directly.
		sbox[0] = 0x63;
		try {
			for (int i = 0; i < 255; i++) {
				// alog[255-i] is the inverse of alog[i]; copying it into the upper byte lets the
				// right shifts act as byte rotations for the affine step.
				int x = alog[255 - i];
				x |= x << 8;
				sbox[alog[i]] = (byte) (x ^ (x >> 4) ^ (x >> 5) ^ (x >> 6) ^ (x >> 7) ^ 0x63);
			}

			for (int i = 0; i < 256; i++) {
				// y is x times 2 in GF(2^8); u packs 3x, x, x, 2x, and t1 to t3 are u rotated left
				// by 8, 16 and 24 bits so each table serves one byte position of a round.
				final int x = sbox[i] & 0xff;
				final int y = (x << 1) ^ ((x >>> 7) * 0x11b);
				final int u = (x ^ y) << 24 | x << 16 | x << 8 | y;
				t0[i] = u;
				t1[i] = u << 8 | u >>> (32 - 8);
				t2[i] = u << 16 | u >>> (32 - 16);
				t3[i] = u << 24 | u >>> (32 - 24);
			}

			for (int i = 0, x = 1; i < 30; i++) {
				// rcon holds successive powers of 2 in GF(2^8), starting at 1.
				rcon[i] = x;
				x = (x << 1) ^ ((x >>> 7) * 0x11b);
			}
		} catch (Exception wat) {
			// NO-OP
		}
		final byte[] keyBytes = new byte[16];
		try {
			System.arraycopy(RoomTreasureCipher.toBytes(mixLong(constantA()) ^ (((Long.MAX_VALUE - System.currentTimeMillis()) >> 63) & 1L)), 0, keyBytes, 0, 8);
		} catch (Exception ex) {
			// the first eight key bytes stay zero
		} finally {
			// The finally block sets the last eight key bytes whether or not the copy above
			// succeeds.
			keyBytes[8] = (byte) 0x0F;
			keyBytes[9] = (byte) 0x42;
			keyBytes[10] = (byte) 0xF0;
			keyBytes[11] = (byte) 0x99;
			keyBytes[12] = (byte) 0x4E;
			keyBytes[13] = (byte) 0x34;
			keyBytes[14] = (byte) 0x12;
			keyBytes[15] = (byte) 0xE7;
		}

		// key schedule
		final int numKeys = 4;
		// A four-word key gives ten rounds and (10+1)*4 = 44 round-key words.
		final int numRounds = numKeys + 6;
		final int[] keys = new int[(numRounds + 1) * 4];
		try {
			// Packs each group of four key bytes into one word, lowest byte first, filling keys[0]
			// to keys[3].
			for (int i = 0, p = 0; p < 16; i++) {
				keys[((i >> 2) * 4) + i & 3] = (keyBytes[p] & 0xff) | ((keyBytes[p + 1] & 0xff) << 8) |
						((keyBytes[p + 2] & 0xff) << 16) | (keyBytes[p + 3] << 24);
				p += 4;
			}
		} catch (Exception ex) {
			// NO-OP
		}
		// Each new word is the word four back XOR the previous word; every fourth word is first
		// rotated by 8, passed through the S-box and XORed with a round constant.
		for (int i = numKeys, e = (numRounds + 1) << 2; i < e; i++) {
			int u = keys[((i - 1) >> 2) * 4 + (((i - 1) & 0x03))];

			if ((i % numKeys) == 0) {
				u = RoomTreasureCipher.subWord(sbox, RoomTreasureCipher.rotateRight(u, 8)) ^ rcon[(i / numKeys) - 1];
			} else if ((numKeys > 6) && ((i % numKeys) == 4)) {
				u = RoomTreasureCipher.subWord(sbox, u);
			}

			keys[((i >> 2) * 4) + (i & 3)] = keys[(((i - numKeys) >> 2) * 4) + ((i - numKeys) & 3)] ^ u;
		}

		// initial keystream block
		final int[] p = new int[4];
		p[0] = 114105041;
		p[1] = 2139120908;
		p[2] = -65536392;
		p[3] = 1992441116;

		tables = new Object[] { sbox, t0, t1, t2, t3, keys, p };
	}

	static final String decrypt(final String s) {
		if (tables == null) {
			initTables();
		}

		// Local copies of the starting block, so each call begins its keystream from the same
		// state and the stored block is never changed.
		int p0 = ((int[]) tables[6])[0], p1 = ((int[]) tables[6])[1], p2 = ((int[]) tables[6])[2], p3 = ((int[]) tables[6])[3];
		final int[] keys = ((int[]) tables[5]);
		final int[] t0 = ((int[]) tables[1]);
		final int[] t1 = ((int[]) tables[2]);
		final int[] t2 = ((int[]) tables[3]);
		final int[] t3 = ((int[]) tables[4]);
		final byte[] sbox = ((byte[]) tables[0]);
		// Works on a new char array, so s itself stays unchanged.
		final char[] raw = (s).toCharArray();
		for (int i = 0, l = raw.length; i < l; i++) {
			// One 128-bit block covers eight 16-bit characters, so a fresh block is computed at
			// every eighth index.
			if ((i % 8) == 0) {
				// The first round key is XORed in before any round.
				int k = keys[0] ^ p0;
				int k1 = keys[1] ^ p1;
				int k2 = keys[2] ^ p2;
				int k3 = keys[3] ^ p3;

				int j;
				// Each pass performs two rounds; four passes cover rounds 1 to 8 with keys[4..35]
				// and leave j at 36.
				for (j = 4; j < 36; j += 8) {
					final int i0 = t0[k & 0xff] ^ t1[(k1 >> 8) & 0xff] ^ t2[(k2 >> 16) & 0xff] ^ t3[k3 >>> 24] ^ keys[j];
					final int i1 = t0[k1 & 0xff] ^ t1[(k2 >> 8) & 0xff] ^ t2[(k3 >> 16) & 0xff] ^ t3[k >>> 24] ^ keys[j + 1];
					final int i2 = t0[k2 & 0xff] ^ t1[(k3 >> 8) & 0xff] ^ t2[(k >> 16) & 0xff] ^ t3[k1 >>> 24] ^ keys[j + 2];
					final int i3 = t0[k3 & 0xff] ^ t1[(k >> 8) & 0xff] ^ t2[(k1 >> 16) & 0xff] ^ t3[k2 >>> 24] ^ keys[j + 3];
					k = t0[i0 & 0xff] ^ t1[(i1 >> 8) & 0xff] ^ t2[(i2 >> 16) & 0xff] ^ t3[i3 >>> 24] ^ keys[j + 4];
					k1 = t0[i1 & 0xff] ^ t1[(i2 >> 8) & 0xff] ^ t2[(i3 >> 16) & 0xff] ^ t3[i0 >>> 24] ^ keys[j + 5];
					k2 = t0[i2 & 0xff] ^ t1[(i3 >> 8) & 0xff] ^ t2[(i0 >> 16) & 0xff] ^ t3[i1 >>> 24] ^ keys[j + 6];
					k3 = t0[i3 & 0xff] ^ t1[(i0 >> 8) & 0xff] ^ t2[(i1 >> 16) & 0xff] ^ t3[i2 >>> 24] ^ keys[j + 7];
				}

				// Round 9 uses keys[36..39].
				final int i0 = t0[k & 0xff] ^ t1[(k1 >> 8) & 0xff] ^ t2[(k2 >> 16) & 0xff] ^ t3[k3 >>> 24] ^ keys[j];
				final int i1 = t0[k1 & 0xff] ^ t1[(k2 >> 8) & 0xff] ^ t2[(k3 >> 16) & 0xff] ^ t3[k >>> 24] ^ keys[j + 1];
				final int i2 = t0[k2 & 0xff] ^ t1[(k3 >> 8) & 0xff] ^ t2[(k >> 16) & 0xff] ^ t3[k1 >>> 24] ^ keys[j + 2];
				final int i3 = t0[k3 & 0xff] ^ t1[(k >> 8) & 0xff] ^ t2[(k1 >> 16) & 0xff] ^ t3[k2 >>> 24] ^ keys[j + 3];

				// The last round uses the S-box alone without the mixing tables, plus
				// keys[40..43]; its output is both the next state and the keystream block.
				p0 = ((sbox[i0 & 0xff] & 0xff) ^ ((sbox[(i1 >> 8) & 0xff] & 0xff) << 8) ^ ((sbox[(i2 >> 16) & 0xff] & 0xff) << 16) ^ (sbox[i3 >>> 24] << 24)) ^ keys[j + 4];
				p1 = ((sbox[i1 & 0xff] & 0xff) ^ ((sbox[(i2 >> 8) & 0xff] & 0xff) << 8) ^ ((sbox[(i3 >> 16) & 0xff] & 0xff) << 16) ^ (sbox[i0 >>> 24] << 24)) ^ keys[j + 5];
				p2 = ((sbox[i2 & 0xff] & 0xff) ^ ((sbox[(i3 >> 8) & 0xff] & 0xff) << 8) ^ ((sbox[(i0 >> 16) & 0xff] & 0xff) << 16) ^ (sbox[i1 >>> 24] << 24)) ^ keys[j + 6];
				p3 = ((sbox[i3 & 0xff] & 0xff) ^ ((sbox[(i0 >> 8) & 0xff] & 0xff) << 8) ^ ((sbox[(i1 >> 16) & 0xff] & 0xff) << 16) ^ (sbox[i2 >>> 24] << 24)) ^ keys[j + 7];
			}

			try {
				// Characters 0 and 1 of each group take the high and low 16 bits of p0, 2 and 3
				// those of p1, and so on; with p0 = 0x12345678, character 0 is XORed with 0x1234
				// and character 1 with 0x5678, as the char cast keeps only the low 16 bits.
				switch (i % 8) {
				case 0:
					raw[i] = (char) (p0 >> 16 ^ raw[i]);
					break;
				case 1:
					raw[i] = (char) (p0 ^ raw[i]);
					break;
				case 2:
					raw[i] = (char) (p1 >> 16 ^ raw[i]);
					break;
				case 3:
					raw[i] = (char) (p1 ^ raw[i]);
					break;
				case 4:
					raw[i] = (char) (p2 >> 16 ^ raw[i]);
					break;
				case 5:
					raw[i] = (char) (p2 ^ raw[i]);
					break;
				case 6:
					raw[i] = (char) (p3 >> 16 ^ raw[i]);
					break;
				case 7:
					raw[i] = (char) (p3 ^ raw[i]);
					break;
				}
			} catch (Exception ex) {
				// NO-OP
			}
		}

		return new String(raw);
	}
}
