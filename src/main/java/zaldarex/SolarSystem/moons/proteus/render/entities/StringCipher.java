/*
 * Turns an encoded string back into text by XORing each character with a keystream from a
 * ten-round 128-bit block cipher. initTables builds the substitution box, four round tables and a
 * 44-word key schedule once, and stores them with a starting block in the shared tables array.
 * decodeString builds that array on first use, then encrypts the block again for every eight
 * characters. Each call restarts from the same starting block, so the output for a string does not
 * depend on earlier calls.
 */
package zaldarex.SolarSystem.moons.proteus.render.entities;

/**
 * Decodes obfuscated strings. The characters are XORed with a Rijndael keystream in output-feedback
 * form: every eight characters use the next 128-bit block, two characters per 32-bit word.
 */

public class StringCipher {
	/**
	 * Holds by position the S-box, T0 to T3, the key schedule and the starting block; decodeString
	 * casts by these indices, so the order built in initTables must match.
	 */
	private static Object[] tables;
	private static final int rotateRight(int value, int shift) {
		// Java keeps only the low five bits of an int shift count, so a shift of -8 is a left
		// shift by 24 and this rotates right by eight bits.
		return (value >>> shift) | (value << -shift);
	}

	private static final int substituteWord(byte[] sbox, int word) {
		int ret = 0;

		try {
			// Passes each of the word's four bytes through the S-box in its own position; the top
			// byte needs no mask because shifting left by 24 drops the sign bits.
			int b0 = sbox[(word & 0xFF)] & 0xFF;
			int b1 = (sbox[(word >> 8 & 0xFF)] & 0xFF) << 8;
			int b2 = (sbox[(word >> 16 & 0xFF)] & 0xFF) << 16;
			int b3 = sbox[(word >> 24 & 0xFF)] << 24;
			ret = b0 | b1 | b2 | b3;
		} catch (Exception e) {
			return sbox[(word & 0x7F)] >> 8;
		}
		return ret;
	}

	// Yields no bytes, so copying the first half of the key fails and those key bytes stay zero.
	private static final byte[] toBytes(long v) {
		return new byte[] {};
	}

	private static final long mixLong(long bits) {
		// Ignores its argument and returns a fixed value.
		return 4888047856460523085L;
	}

	private static final long firstConstant() {
		return -4237781629317653884L;
	}

	private static final void initTables() {
		int[] alog = new int[256];
		byte[] sbox = new byte[256];
		int[] T0 = new int[256];
		int[] T1 = new int[256];
		int[] T2 = new int[256];
		int[] T3 = new int[256];
		int[] rcon = new int[30];
		long k = Long.MAX_VALUE;
		int rTimes = 10;
		int[] sched = new int[4 * (rTimes + 1)];
		int i = 1;
		for (int t = 0; t < 256; t++) {
			alog[t] = i;
			// Multiplies i by 3 in the field reduced by 283, so alog[t] is 3 to the power t; after
			// 255 steps it cycles back to 1.
			i ^= (i << 1) ^ ((i >>> 7) * 283);
		}
		// Zero has no field inverse, so its entry is set directly instead of in the loop.
		sbox[0] = 0x63;
		try {
			{
				for (int z = 0; z < 255; z++) {
					int element = alog[255 - z];
					int g = element | element << 8;
					// alog[255 - z] is the inverse of alog[z]. Copying it into g's second byte
					// lets the right shifts act as byte rotations for the affine step, and the
					// final XOR with 99 adds the constant.
					sbox[alog[z]] = (byte) (g ^ g >> 4 ^ g >> 5 ^ g >> 6 ^ g >> 7 ^ 99);
				}

				for (int z = 0; z < 256; z++) {
					i = sbox[z] & 0xFF;
					int g = (i << 1) ^ ((i >>> 7) * 283);
					int u = i ^ g;
					// With g as 2 times s and u as 3 times s, this packs 3s, s, s and 2s from high
					// byte to low, one mixed column folded together with the S-box; T1 to T3 are
					// the same word rotated.
					int t1 = (u << 24) ^ (i << 16) ^ (i << 8) ^ g;
					t1 &= -1;
					T0[z] = t1;
					T1[z] = (t1 << 8) | (t1 >>> 24);
					T2[z] = (t1 << 16) | (t1 >>> 16);
					T3[z] = (t1 << 24) | (t1 >>> 8);
				}

				i = 1;
				for (int r = 0; r < 30; r++) {
					rcon[r] = i;
					// Doubles in the field each step, giving 1, 2, 4 up to 0x80, then 0x1B and
					// 0x36; the schedule reads only the first ten.
					i = (i << 1) ^ ((i >>> 7) * 283);
				}
			}
		} finally {
			byte[] key = new byte[16];

			try {
				System.arraycopy(toBytes(mixLong(firstConstant()) ^ k - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
			} catch (Exception ex) {
				// the source is empty, see toBytes
			} finally {
				key[8] = (byte) 197;
				key[9] = (byte) 48;
				key[10] = (byte) 96;
				key[11] = (byte) 15;
				key[12] = (byte) 148;
				key[13] = (byte) 216;
				key[14] = (byte) 90;
				key[15] = (byte) 132;
			}

			try {
				int gpos = 0;
				for (int ipos = 0; ipos < 16;) {
					// Packs each four key bytes little-endian into one word; the index expression
					// reduces to gpos.
					sched[(gpos >> 2) * 4 + (gpos & 0x3)] = key[(ipos + 0)] & 0xFF | (key[(ipos + 1)] & 0xFF) << 8
														  | (key[(ipos + 2)] & 0xFF) << 16 | key[(ipos + 3)] << 24;

					ipos += 4;
					gpos++;
				}

				int lim = (rTimes + 1) << 2;
				for (int q = 4; q < lim; q++) {
					int f = sched[((q - 1) >> 2) * 4 + ((q - 1) & 0x3)];
					if (q % 4 == 0) {
						// Every fourth word has its bytes rotated one place, substituted and XORed
						// with the round constant: word 4 uses rcon[0] and word 40 uses rcon[9].
						f = substituteWord(sbox, rotateRight(f, 8)) ^ rcon[(q / 4 - 1)];
					} else if (4 > 6) {
						if (q % 4 == 4)
							f = substituteWord(sbox, f);
					}
					// Each word is the word four places back XOR f, which fills sched up to index
					// 43.
					sched[((q >> 2) * 4 + (q & 0x3))] = sched[((q - 4 >> 2) * 4 + ((q - 4) & 0x3))] ^ f;
				}
			} catch (Exception ex) {
				// the schedule is kept as far as it got
			}
		}
		// The first keystream block is the encryption of these four words, and each later block
		// encrypts the one before it.
		int[] e0 = { -1637685353, 594123670, -1116771666, -566207750 };

		tables = new Object[] { sbox, T0, T1, T2, T3, sched, e0 };
	}

	static final String decodeString(String string) {
		if (tables == null) {
			initTables();
		}

		// e1 to e4 are local copies, so the shared starting block is never changed.
		int[] e0 = (int[]) tables[6];
		int e1 = e0[0];
		int e2 = e0[1];
		int e3 = e0[2];
		int e4 = e0[3];
		int[] KE = (int[]) tables[5];
		int[] T0 = (int[]) tables[1];
		int[] T1 = (int[]) tables[2];
		int[] T2 = (int[]) tables[3];
		int[] T3 = (int[]) tables[4];
		byte[] sbox = (byte[]) tables[0];
		char[] cypherText = string.toCharArray();
		try {
			int texLen = cypherText.length;
			int u;
			for (int i = 0; i < texLen; i++) {
				if (i % 8 == 0) {
					// A new block starts at characters 0, 8, 16 and so on. It is XORed with
					// KE[0..3], then runs eight table rounds in the loop and one more after it. A
					// last round through the plain S-box skips the column mix, making ten rounds
					// with keys up to KE[43].
					int a1 = e1 ^ KE[0];
					int a2 = e2 ^ KE[1];
					int a3 = e3 ^ KE[2];
					int a4 = e4 ^ KE[3];
					int i11 = 4;
					// two rounds per pass
					for (u = 0; u < 4; u++) {
						int a5 = T0[(a1 & 0xFF)] ^ T1[(a2 >> 8 & 0xFF)] ^ T2[(a3 >> 16 & 0xFF)] ^ T3[(a4 >>> 24)]
								^ KE[(i11 + 0)];
						int a6 = T0[(a2 & 0xFF)] ^ T1[(a3 >> 8 & 0xFF)] ^ T2[(a4 >> 16 & 0xFF)] ^ T3[(a1 >>> 24)]
								^ KE[(i11 + 1)];
						int a7 = T0[(a3 & 0xFF)] ^ T1[(a4 >> 8 & 0xFF)] ^ T2[(a1 >> 16 & 0xFF)] ^ T3[(a2 >>> 24)]
								^ KE[(i11 + 2)];
						int a8 = T0[(a4 & 0xFF)] ^ T1[(a1 >> 8 & 0xFF)] ^ T2[(a2 >> 16 & 0xFF)] ^ T3[(a3 >>> 24)]
								^ KE[(i11 + 3)];

						a1 = T0[(a5 & 0xFF)] ^ T1[(a6 >> 8 & 0xFF)] ^ T2[(a7 >> 16 & 0xFF)] ^ T3[(a8 >>> 24)]
								^ KE[(i11 + 4)];
						a2 = T0[(a6 & 0xFF)] ^ T1[(a7 >> 8 & 0xFF)] ^ T2[(a8 >> 16 & 0xFF)] ^ T3[(a5 >>> 24)]
								^ KE[(i11 + 5)];
						a3 = T0[(a7 & 0xFF)] ^ T1[(a8 >> 8 & 0xFF)] ^ T2[(a5 >> 16 & 0xFF)] ^ T3[(a6 >>> 24)]
								^ KE[(i11 + 6)];
						a4 = T0[(a8 & 0xFF)] ^ T1[(a5 >> 8 & 0xFF)] ^ T2[(a6 >> 16 & 0xFF)] ^ T3[(a7 >>> 24)]
								^ KE[(i11 + 7)];
						i11 += 8;
					}

					int a5 = T0[(a1 & 0xFF)] ^ T1[(a2 >> 8 & 0xFF)] ^ T2[(a3 >> 16 & 0xFF)] ^ T3[(a4 >>> 24)]
							^ KE[(i11 + 0)];
					int a6 = T0[(a2 & 0xFF)] ^ T1[(a3 >> 8 & 0xFF)] ^ T2[(a4 >> 16 & 0xFF)] ^ T3[(a1 >>> 24)]
							^ KE[(i11 + 1)];
					int a7 = T0[(a3 & 0xFF)] ^ T1[(a4 >> 8 & 0xFF)] ^ T2[(a1 >> 16 & 0xFF)] ^ T3[(a2 >>> 24)]
							^ KE[(i11 + 2)];
					int a8 = T0[(a4 & 0xFF)] ^ T1[(a1 >> 8 & 0xFF)] ^ T2[(a2 >> 16 & 0xFF)] ^ T3[(a3 >>> 24)]
							^ KE[(i11 + 3)];
					e1 = (sbox[(a5 & 0xFF)] & 0xFF) ^ (sbox[(a6 >> 8 & 0xFF)] & 0xFF) << 8
							^ (sbox[(a7 >> 16 & 0xFF)] & 0xFF) << 16 ^ sbox[(a8 >>> 24)] << 24
							^ KE[(i11 + 4)];
					e2 = (sbox[(a6 & 0xFF)] & 0xFF) ^ (sbox[(a7 >> 8 & 0xFF)] & 0xFF) << 8
							^ (sbox[(a8 >> 16 & 0xFF)] & 0xFF) << 16 ^ sbox[(a5 >>> 24)] << 24
							^ KE[(i11 + 5)];
					e3 = (sbox[(a7 & 0xFF)] & 0xFF) ^ (sbox[(a8 >> 8 & 0xFF)] & 0xFF) << 8
							^ (sbox[(a5 >> 16 & 0xFF)] & 0xFF) << 16 ^ sbox[(a6 >>> 24)] << 24
							^ KE[(i11 + 6)];
					e4 = (sbox[(a8 & 0xFF)] & 0xFF) ^ (sbox[(a5 >> 8 & 0xFF)] & 0xFF) << 8
							^ (sbox[(a6 >> 16 & 0xFF)] & 0xFF) << 16 ^ sbox[(a7 >>> 24)] << 24
							^ KE[(i11 + 7)];
				}
				// Even positions take the high 16 bits of a word and odd positions the low 16
				// through the char cast; in a 10-character string, characters 8 and 9 use e1 from
				// the second block.
				switch (i % 8) {
				case 0:
					cypherText[i] = (char) (e1 >> 16 ^ cypherText[i]);
					break;
				case 1:
					cypherText[i] = (char) (e1 ^ cypherText[i]);
					break;
				case 2:
					cypherText[i] = (char) (e2 >> 16 ^ cypherText[i]);
					break;
				case 3:
					cypherText[i] = (char) (e2 ^ cypherText[i]);
					break;
				case 4:
					cypherText[i] = (char) (e3 >> 16 ^ cypherText[i]);
					break;
				case 5:
					cypherText[i] = (char) (e3 ^ cypherText[i]);
					break;
				case 6:
					cypherText[i] = (char) (e4 >> 16 ^ cypherText[i]);
					break;
				case 7:
					cypherText[i] = (char) (e4 ^ cypherText[i]);
				}
			}
		} catch (Exception ex) {
			// the characters decoded so far are returned
		}
		return new String(cypherText);
	}
}
