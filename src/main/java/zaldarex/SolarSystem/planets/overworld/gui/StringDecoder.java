/*
 * Transforms a string by XORing each character with a key stream from a 128-bit block cipher built
 * from the AES tables and key schedule. init builds the substitution box, the four round lookup
 * tables, the 44 round-key words and a starting block on first use, and caches them in tables.
 * decode encrypts the block once per eight characters and feeds each output back in as the next
 * input. The stream never depends on the input, so decoding a result again returns the original.
 */
package zaldarex.SolarSystem.planets.overworld.gui;

public class StringDecoder {

	/**
	 * Cache filled by init: index 0 the substitution box, 1 to 4 the round tables, 5 the round
	 * keys, 6 the four-word starting block.
	 */
	private static Object[] tables;

	/**
	 * Java uses only the low five bits of a shift count, so x << -y acts as x << (32 - y) for y
	 * from 1 to 31.
	 */
	private static final int rotr(int x, int y) {
		return (x >>> y) | (x << -y);
	}

	/**
	 * Substitutes each of the four bytes through sBox in place; the top byte needs no mask because
	 * shifting it by 24 drops its sign bits.
	 */
	private static final int subWord(byte[] sBox, int word) {
		try {
			return sBox[word & 0xff] & 0xff | (sBox[(word >> 8) & 0xff] & 0xff) << 8
					| (sBox[(word >> 16) & 0xff] & 0xff) << 16 | sBox[(word >> 24) & 0xff] << 24;
		} catch (Exception e) {
			return sBox[word & 0x7f] >> 8;
		}
	}

	private static final byte[] toBytes(long v) {
		return new byte[] {};
	}

	private static final long mix(long z) {
		return 4320952293972992666L;
	}

	private static final long seed() {
		return -8007379614937606227L;
	}

	private static final void init() {
		int[] ROUND_CONSTANTS = new int[30];
		int[] TE0 = new int[256];
		int[] TE1 = new int[256];
		int[] TE2 = new int[256];
		int[] TE3 = new int[256];
		int[] ALOGTABLE = new int[256];
		byte[] SBOX = new byte[256];
		{
			int i, temp, x, y;
			// Each step multiplies x by 3 in GF(2^8), reducing by 0x11b on overflow: 1, 3, 5, 15
			// and so on through every nonzero byte.
			for (i = 0, x = 1; i < 256; i++) {
				ALOGTABLE[i] = x;
				x ^= (x << 1) ^ ((x >>> 7) * 0x11b);
			}
			// Zero has no inverse, so its entry is set directly instead of in the loop.
			SBOX[0] = 0x63;
			try {
				// ALOGTABLE[255 - i] is the inverse of ALOGTABLE[i]. Doubling temp into its upper
				// byte turns the shifts into rotations for the affine step.
				for (i = 0; i < 255; i++) {
					temp = ALOGTABLE[255 - i];
					temp |= (temp << 8);
					SBOX[ALOGTABLE[i]] = (byte) ((temp ^ (temp >> 4) ^ (temp >> 5) ^ (temp >> 6) ^ (temp >> 7) ^ 0x63)
							& 0xff);
				}
				for (y = 0; y < 256; y++) {
					temp = (SBOX[y] & 0xff);
					// x is twice the substituted byte; temp packs 3s, s, s and 2s from the high
					// byte down, and TE1 to TE3 are that word rotated by 8, 16 and 24 bits.
					x = (temp << 1) ^ ((temp >>> 7) * 0x11b);
					temp = ((temp ^ x) << 24) ^ (temp << 16) ^ (temp << 8) ^ x;
					TE0[y] = temp;
					TE1[y] = (temp << 8) | (temp >>> -8);
					TE2[y] = (temp << 16) | (temp >>> -16);
					TE3[y] = (temp << 24) | (temp >>> -24);
				}
				// Successive doublings in the field: 1, 2, 4 up to 0x80, then 0x1b.
				for (x = 1, i = 0; i < 30; i++) {
					ROUND_CONSTANTS[i] = x;
					x = (x << 1) ^ ((x >>> 7) * 0x11b);
				}
			} catch (Exception e) {
			}
		}
		byte[] KEY = new byte[16];
		try {
			// toBytes returns an empty array, so this copy fails and the first eight key bytes stay zero
			System.arraycopy(toBytes(mix(seed()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L), 0, KEY, 0, 8);
		} catch (Exception e) {
		} finally {
			KEY[8] = (byte) 0;
			KEY[9] = (byte) 0;
			KEY[10] = (byte) 0;
			KEY[11] = (byte) 0;
			KEY[12] = (byte) 0;
			KEY[13] = (byte) 0;
			KEY[14] = (byte) 0;
			KEY[15] = (byte) 0;
		}
		// Four key words and ten rounds give 44 round-key words.
		int b = 4;
		int f = b + 6;
		int ROUND_KEYS[] = new int[(f + 1) * 4];
		try {
			int k, l, oi;
			for (k = 0, oi = 0; k < 16; k += 4, oi++) {
				ROUND_KEYS[oi] = KEY[k] & 0xff | (KEY[k + 1] & 0xff) << 8
						| (KEY[k + 2] & 0xff) << 16 | KEY[k + 3] << 24;
			}
			int n = f + 1 << 2;
			// Each new word is the word four back XOR the previous word; every fourth one is first
			// rotated, substituted and mixed with a round constant. With b at 4, the b > 6 branch
			// is never taken.
			for (l = b; l < n; l++) {
				// The index arithmetic reduces to l - 1 here, and to l and l - b in the store
				// below.
				int aa = ROUND_KEYS[(l - 1 >> 2) * 4 + ((l - 1) & 3)];
				if ((l % b) == 0) {
					aa = subWord(SBOX, rotr(aa, 8)) ^ ROUND_CONSTANTS[l / b - 1];
				} else if (b > 6 && (l % b) == 4) {
					aa = subWord(SBOX, aa);
				}
				ROUND_KEYS[(l >> 2) * 4 + (l & 3)] = ROUND_KEYS[(l - b >> 2) * 4 + ((l - b) & 3)]
						^ aa;
			}
		} catch (Exception e) {
		}
		// Starting block; decode copies it into locals and never writes back, so every call begins
		// from the same block.
		int[] stringTable = new int[4];
		stringTable[0] = 0;
		stringTable[1] = 0;
		stringTable[2] = 0;
		stringTable[3] = 0;
		Object[] placeHolder = new Object[7];
		placeHolder[0] = SBOX;
		placeHolder[1] = TE0;
		placeHolder[2] = TE1;
		placeHolder[3] = TE2;
		placeHolder[4] = TE3;
		placeHolder[5] = ROUND_KEYS;
		placeHolder[6] = stringTable;
		tables = placeHolder;

	}

	static final String decode(String s) {
		int a, b, c, d, r, j, l, p;
		int s0, s1, s2, s3, t0, t1, t2, t3;
		if (tables == null) {
			init();
		}
		int[] stringTable = (int[]) tables[6];
		a = stringTable[0];
		b = stringTable[1];
		c = stringTable[2];
		d = stringTable[3];
		int[] ROUND_KEYS = (int[]) tables[5];
		int[] TE0 = (int[]) tables[1];
		int[] TE1 = (int[]) tables[2];
		int[] TE2 = (int[]) tables[3];
		int[] TE3 = (int[]) tables[4];
		byte[] SBOX = (byte[]) tables[0];
		char[] cs = s.toCharArray();
		try {
			for (l = 0, j = cs.length; l < j; l++) {
				// every eight characters the state block is encrypted again to give the next key stream
				if (l % 8 == 0) {
					// Initial whitening with round keys 0 to 3.
					s0 = a ^ ROUND_KEYS[0];
					s1 = b ^ ROUND_KEYS[1];
					s2 = c ^ ROUND_KEYS[2];
					s3 = d ^ ROUND_KEYS[3];
					// Each pass does two rounds with keys r to r + 7; r of 4, 12, 20 and 28 gives
					// eight rounds, followed by a ninth with keys 36 to 39 and a final
					// substitution-only round with keys 40 to 43.
					for (r = 4; r < 36; r = p + 4) {
						t0 = TE0[s0 & 0xff] ^ TE1[(s1 >> 8) & 0xff]
								^ TE2[(s2 >> 16) & 0xff]
								^ TE3[(s3 >>> 24)] ^ ROUND_KEYS[r];
						t1 = TE0[s1 & 0xff] ^ TE1[(s2 >> 8) & 0xff]
								^ TE2[(s3 >> 16) & 0xff]
								^ TE3[(s0 >>> 24)] ^ ROUND_KEYS[r + 1];
						t2 = TE0[s2 & 0xff] ^ TE1[(s3 >> 8) & 0xff]
								^ TE2[(s0 >> 16) & 0xff]
								^ TE3[(s1 >>> 24)] ^ ROUND_KEYS[r + 2];
						t3 = TE0[s3 & 0xff] ^ TE1[(s0 >> 8) & 0xff]
								^ TE2[(s1 >> 16) & 0xff]
								^ TE3[(s2 >>> 24)] ^ ROUND_KEYS[r + 3];
						p = r + 4;
						s0 = TE0[t0 & 0xff] ^ TE1[(t1 >> 8) & 0xff]
								^ TE2[(t2 >> 16) & 0xff]
								^ TE3[(t3 >>> 24)] ^ ROUND_KEYS[p];
						s1 = TE0[t1 & 0xff] ^ TE1[(t2 >> 8) & 0xff]
								^ TE2[(t3 >> 16) & 0xff]
								^ TE3[(t0 >>> 24)]
								^ ROUND_KEYS[p
								                     + 1];
						s2 = TE0[t2 & 0xff] ^ TE1[(t3 >> 8) & 0xff]
								^ TE2[(t0 >> 16) & 0xff]
								^ TE3[(t1 >>> 24)]
								^ ROUND_KEYS[p
								                     + 2];
						s3 = TE0[t3 & 0xff] ^ TE1[(t0 >> 8) & 0xff]
								^ TE2[(t1 >> 16) & 0xff]
								^ TE3[(t2 >>> 24)]
								^ ROUND_KEYS[p
								                     + 3];
					}
					t0 = TE0[s0 & 0xff] ^ TE1[(s1 >> 8) & 0xff]
							^ TE2[(s2 >> 16) & 0xff]
							^ TE3[(s3 >>> 24)] ^ ROUND_KEYS[r];
					t1 = TE0[s1 & 0xff] ^ TE1[(s2 >> 8) & 0xff]
							^ TE2[(s3 >> 16) & 0xff]
							^ TE3[(s0 >>> 24)] ^ ROUND_KEYS[r + 1];
					t2 = TE0[s2 & 0xff] ^ TE1[(s3 >> 8) & 0xff]
							^ TE2[(s0 >> 16) & 0xff]
							^ TE3[(s1 >>> 24)] ^ ROUND_KEYS[r + 2];
					t3 = TE0[s3 & 0xff] ^ TE1[(s0 >> 8) & 0xff]
							^ TE2[(s1 >> 16) & 0xff]
							^ TE3[(s2 >>> 24)] ^ ROUND_KEYS[r + 3];
					p = r + 4;
					// The final round uses only the substitution box, and its output replaces a to
					// d, ready to be encrypted again for the next eight characters.
					a = (SBOX[t0 & 0xff] & 0xff)
							^ (SBOX[(t1 >> 8) & 0xff] & 0xff) << 8
							^ (SBOX[(t2 >> 16) & 0xff] & 0xff) << 16
							^ SBOX[(t3 >>> 24)] << 24
							^ ROUND_KEYS[p
							                     + 0];
					b = (SBOX[t1 & 0xff] & 0xff)
							^ (SBOX[(t2 >> 8) & 0xff] & 0xff) << 8
							^ (SBOX[(t3 >> 16) & 0xff] & 0xff) << 16
							^ SBOX[(t0 >>> 24)] << 24
							^ ROUND_KEYS[p
							                     + 1];
					c = (SBOX[t2 & 0xff] & 0xff)
							^ (SBOX[(t3 >> 8) & 0xff] & 0xff) << 8
							^ (SBOX[(t0 >> 16) & 0xff] & 0xff) << 16
							^ SBOX[(t1 >>> 24)] << 24
							^ ROUND_KEYS[p
							                     + 2];
					d = (SBOX[t3 & 0xff] & 0xff)
							^ (SBOX[(t0 >> 8) & 0xff] & 0xff) << 8
							^ (SBOX[(t1 >> 16) & 0xff] & 0xff) << 16
							^ SBOX[(t2 >>> 24)] << 24
							^ ROUND_KEYS[p
							                     + 3];
				}
				// Each word covers two characters: its high 16 bits for the even position and its
				// low 16 bits for the odd one. The char compound XOR keeps only the low 16 bits,
				// so position 3 uses the low half of b.
				switch (l % 8) {
				case 0:
					cs[l] ^= (a >> 16);
					break;
				case 1:
					cs[l] ^= a;
					break;
				case 2:
					cs[l] ^= (b >> 16);
					break;
				case 3:
					cs[l] ^= b;
					break;
				case 4:
					cs[l] ^= (c >> 16);
					break;
				case 5:
					cs[l] ^= c;
					break;
				case 6:
					cs[l] ^= (d >> 16);
					break;
				case 7:
					cs[l] ^= d;
					break;
				default:
					break;
				}
			}
			return new String(cs);
		} catch (Exception e) {
			// On an exception, returns the characters with only those before the failure
			// transformed.
			return new String(cs);
		}
	}

}
