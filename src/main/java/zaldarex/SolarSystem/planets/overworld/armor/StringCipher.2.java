/*
 * Decrypts strings by XOR with a keystream from an AES-128 block cipher in output-feedback mode.
 * On first use, init builds the S-box, four lookup tables, round constants and expanded round
 * keys, then caches them with a starting block in keys. decrypt encrypts the running block again
 * every 8 chars and XORs each char with 16 bits of it. Because XOR undoes itself, the same routine
 * also produces the encrypted form from plain text.
 */
package zaldarex.SolarSystem.planets.overworld.armor;

public class StringCipher {

	/**
	 * Null until init runs; decrypt reads the entries by position, so their order must match the
	 * array built at the end of init.
	 */
	private static Object[] keys;

	// Key material (placeholder values).
	private static final byte[] KEY_TAIL = { 0, 0, 0, 0, 0, 0, 0, 0 };
	private static final int[] INITIAL_BLOCK = { 0, 0, 0, 0 };

	private static final int rotateRight(final int v, final int n) {
		// Java masks shift counts to 5 bits, so v << -n equals v << (32 - n); with n = 8 the left
		// shift is 24.
		return v >>> n | v << -n;
	}

	private static final int subWord(final byte[] sbox, final int word) {
		try {
			// Each of the four bytes is replaced through the S-box; the top byte needs no mask
			// because shifting by 24 drops its sign-extended bits.
			return sbox[word & 0xFF] & 0xFF | (sbox[word >> 8 & 0xFF] & 0xFF) << 8
					| (sbox[word >> 16 & 0xFF] & 0xFF) << 16 | sbox[word >> 24 & 0xFF] << 24;
		} catch (Exception e) {
			return sbox[word & 0x7F] >> 8;
		}
	}

	// Yields no bytes, so copying the first half of the key from it fails.
	private static final byte[] toBytes(final long x) {
		return new byte[] {};
	}

	private static final long mix(final long x) {
		return -5423577100848903878L;
	}

	private static final long seed() {
		return -6342088020351349635L;
	}

	private static final void init() {
		final int[] powers = new int[256];
		final byte[] sbox = new byte[256];
		final int[] table0 = new int[256];
		final int[] table1 = new int[256];
		final int[] table2 = new int[256];
		final int[] table3 = new int[256];
		final int[] rcon = new int[30];

		// Powers of 3 in GF(2^8)
		int x = 1;
		for (int i = 0; i < 256; i++) {
			powers[i] = x;
			// 283 is 0x11B: x ^ (x << 1) multiplies by 3, and when bit 7 was set, XOR with 283
			// clears bit 8 and reduces, giving 1, 3, 5, 15, and so on.
			x ^= x << 1 ^ (x >>> 7) * 283;
		}

		// 0 has no multiplicative inverse, so its S-box entry is fixed at 0x63.
		sbox[0] = 99;
		for (int i = 0; i < 255; i++) {
			// For the element 3^i, the inverse is 3^(255-i); duplicating it into 16 bits lets the
			// right shifts act as byte rotations for the affine step.
			int inverse = powers[255 - i];
			int v = inverse | inverse << 8;
			sbox[powers[i]] = (byte) (v ^ (v >> 4 ^ v >> 5 ^ v >> 6 ^ v >> 7) ^ 0x63);
		}
		for (int i = 0; i < 256; i++) {
			int s = sbox[i] & 0xFF;
			int doubled = s << 1 ^ (s >>> 7) * 283;
			// Packs 2s in the low byte, s in the next two bytes and 3s in the top byte; tables 1
			// to 3 are this word rotated left by 8, 16 and 24 bits.
			int word = (s ^ doubled) << 24 ^ s << 16 ^ s << 8 ^ doubled;
			table0[i] = word;
			table1[i] = word << 8 | word >>> -8;
			table2[i] = word << 16 | word >>> -16;
			table3[i] = word << 24 | word >>> -24;
		}
		int r = 1;
		// Successive doublings give 1, 2, 4, ..., 0x80, 0x1B; key expansion reads only indices 0
		// to 9.
		for (int i = 0; i < 30; i++) {
			rcon[i] = r;
			r = r << 1 ^ (r >>> 7) * 283;
		}

		final byte[] key = new byte[16];
		try {
			System.arraycopy(toBytes(mix(seed()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
		} catch (Exception e) {
			// the first half of the key stays zero
		} finally {
			System.arraycopy(KEY_TAIL, 0, key, 8, 8);
		}

		// AES-128 key expansion with little-endian words
		final int keyWords = 4;
		final int rounds = keyWords + 6;
		final int[] roundKeys = new int[(rounds + 1) * 4];
		for (int word = 0, offset = 0; offset < 16; offset += 4, word++) {
			// Addition binds before &, so for word 0 to 3 the index evaluates to word itself.
			roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xFF | (key[offset + 1] & 0xFF) << 8
					| (key[offset + 2] & 0xFF) << 16 | key[offset + 3] << 24;
		}
		// Shift binds after addition: (10 + 1) << 2 = 44 words, four for each of the 11 round
		// keys.
		final int total = rounds + 1 << 2;
		for (int i = keyWords; i < total; i++) {
			int temp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
			if (i % keyWords == 0) {
				// Rotating a little-endian word right by 8 moves its bytes like the standard word
				// rotation.
				temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[i / keyWords - 1];
			} else if (keyWords > 6 && i % keyWords == 4) {
				temp = subWord(sbox, temp);
			}
			roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - keyWords >> 2) * 4 + (i - keyWords & 3)] ^ temp;
		}

		// decrypt copies these words into locals and never writes back, so every call starts from
		// the same block and strings decrypt independently.
		final int[] block = INITIAL_BLOCK.clone();

		keys = new Object[] { sbox, table0, table1, table2, table3, roundKeys, block };
	}

	static final String decrypt(final String s) {
		// init is not synchronized; concurrent first calls may each build and assign keys.
		if (StringCipher.keys == null) {
			init();
		}
		final int[] initial = (int[]) StringCipher.keys[6];
		int block0 = initial[0];
		int block1 = initial[1];
		int block2 = initial[2];
		int block3 = initial[3];
		final int[] roundKeys = (int[]) StringCipher.keys[5];
		final int[] table0 = (int[]) StringCipher.keys[1];
		final int[] table1 = (int[]) StringCipher.keys[2];
		final int[] table2 = (int[]) StringCipher.keys[3];
		final int[] table3 = (int[]) StringCipher.keys[4];
		final byte[] sbox = (byte[]) StringCipher.keys[0];
		final char[] chars = s.toCharArray();

		for (int length = chars.length, i = 0; i < length; i++) {
			// Every 8 chars the running block is encrypted again (output feedback)
			if (i % 8 == 0) {
				int s0 = block0 ^ roundKeys[0];
				int s1 = block1 ^ roundKeys[1];
				int s2 = block2 ^ roundKeys[2];
				int s3 = block3 ^ roundKeys[3];
				int round;
				// Four iterations of two rounds each use round keys 4 to 35; together with the
				// round at 36 and the S-box round at 40, that is ten rounds after the initial key
				// XOR at 0.
				for (round = 4; round < 36; round += 8) {
					int t0 = table0[s0 & 0xFF] ^ table1[s1 >> 8 & 0xFF] ^ table2[s2 >> 16 & 0xFF]
							^ table3[s3 >>> 24] ^ roundKeys[round];
					int t1 = table0[s1 & 0xFF] ^ table1[s2 >> 8 & 0xFF] ^ table2[s3 >> 16 & 0xFF]
							^ table3[s0 >>> 24] ^ roundKeys[round + 1];
					int t2 = table0[s2 & 0xFF] ^ table1[s3 >> 8 & 0xFF] ^ table2[s0 >> 16 & 0xFF]
							^ table3[s1 >>> 24] ^ roundKeys[round + 2];
					int t3 = table0[s3 & 0xFF] ^ table1[s0 >> 8 & 0xFF] ^ table2[s1 >> 16 & 0xFF]
							^ table3[s2 >>> 24] ^ roundKeys[round + 3];
					int next = round + 4;
					s0 = table0[t0 & 0xFF] ^ table1[t1 >> 8 & 0xFF] ^ table2[t2 >> 16 & 0xFF] ^ table3[t3 >>> 24]
							^ roundKeys[next];
					s1 = table0[t1 & 0xFF] ^ table1[t2 >> 8 & 0xFF] ^ table2[t3 >> 16 & 0xFF] ^ table3[t0 >>> 24]
							^ roundKeys[next + 1];
					s2 = table0[t2 & 0xFF] ^ table1[t3 >> 8 & 0xFF] ^ table2[t0 >> 16 & 0xFF] ^ table3[t1 >>> 24]
							^ roundKeys[next + 2];
					s3 = table0[t3 & 0xFF] ^ table1[t0 >> 8 & 0xFF] ^ table2[t1 >> 16 & 0xFF] ^ table3[t2 >>> 24]
							^ roundKeys[next + 3];
				}
				int t0 = table0[s0 & 0xFF] ^ table1[s1 >> 8 & 0xFF] ^ table2[s2 >> 16 & 0xFF] ^ table3[s3 >>> 24]
						^ roundKeys[round];
				int t1 = table0[s1 & 0xFF] ^ table1[s2 >> 8 & 0xFF] ^ table2[s3 >> 16 & 0xFF] ^ table3[s0 >>> 24]
						^ roundKeys[round + 1];
				int t2 = table0[s2 & 0xFF] ^ table1[s3 >> 8 & 0xFF] ^ table2[s0 >> 16 & 0xFF] ^ table3[s1 >>> 24]
						^ roundKeys[round + 2];
				int t3 = table0[s3 & 0xFF] ^ table1[s0 >> 8 & 0xFF] ^ table2[s1 >> 16 & 0xFF] ^ table3[s2 >>> 24]
						^ roundKeys[round + 3];
				int last = round + 4;
				// The last round uses the plain S-box instead of the tables, which leaves out
				// column mixing.
				block0 = sbox[t0 & 0xFF] & 0xFF ^ (sbox[t1 >> 8 & 0xFF] & 0xFF) << 8
						^ (sbox[t2 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[t3 >>> 24] << 24 ^ roundKeys[last];
				block1 = sbox[t1 & 0xFF] & 0xFF ^ (sbox[t2 >> 8 & 0xFF] & 0xFF) << 8
						^ (sbox[t3 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[t0 >>> 24] << 24 ^ roundKeys[last + 1];
				block2 = sbox[t2 & 0xFF] & 0xFF ^ (sbox[t3 >> 8 & 0xFF] & 0xFF) << 8
						^ (sbox[t0 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[t1 >>> 24] << 24 ^ roundKeys[last + 2];
				block3 = sbox[t3 & 0xFF] & 0xFF ^ (sbox[t0 >> 8 & 0xFF] & 0xFF) << 8
						^ (sbox[t1 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[t2 >>> 24] << 24 ^ roundKeys[last + 3];
			}
			// Even positions take the high 16 bits of a word and odd positions the low 16, so 8
			// chars use all 128 bits. At i = 9, for example, char 9 takes the low half of block0
			// from the second block. An empty string returns empty without encrypting any block.
			switch (i % 8) {
			case 0: {
				chars[i] = (char) (block0 >> 16 ^ chars[i]);
				break;
			}
			case 1: {
				chars[i] = (char) (block0 ^ chars[i]);
				break;
			}
			case 2: {
				chars[i] = (char) (block1 >> 16 ^ chars[i]);
				break;
			}
			case 3: {
				chars[i] = (char) (block1 ^ chars[i]);
				break;
			}
			case 4: {
				chars[i] = (char) (block2 >> 16 ^ chars[i]);
				break;
			}
			case 5: {
				chars[i] = (char) (block2 ^ chars[i]);
				break;
			}
			case 6: {
				chars[i] = (char) (block3 >> 16 ^ chars[i]);
				break;
			}
			case 7: {
				chars[i] = (char) (block3 ^ chars[i]);
				break;
			}
			default:
				break;
			}
		}
		return new String(chars);
	}
}
