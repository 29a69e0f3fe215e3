/*
 * Decodes a string by XORing its chars with the output of AES-128 applied repeatedly to a fixed
 * block. initTables derives the S-box from powers of 3, builds round tables and round constants,
 * expands a 16-byte key into 44 words, and leaves everything in keys. decrypt fills keys if it is
 * null, then produces one fresh 128-bit block every eight chars and XORs it in 16 bits at a time.
 */
package zaldarex.SolarSystem.planets.pluto.render.tile;

public class StringDecryptor2 {

	/**
	 * Holds, in order: the S-box, the four round tables, the round keys and the starting block
	 * that decrypt copies on each call.
	 */
	private static Object[] keys;

	private static final int rotateRight(int x, int n) {
		// Java masks shift counts to five bits, so 32 - n pairs with n to give a rotation; key
		// expansion always passes 8.
		return (x >>> n) | (x << (32 - n));
	}

	private static final int substituteWord(byte[] sbox, int w) {
		try {
			return (sbox[w & 0xFF] & 0xFF) |
				((sbox[(w >> 8) & 0xFF] & 0xFF) << 8) |
				((sbox[(w >> 16) & 0xFF] & 0xFF) << 16) |
				(sbox[(w >> 24) & 0xFF] << 24);
		} catch (Exception e) {
		}
		try {
			return (sbox[w & 0x7F] >> 8);
		} catch (Exception e) {
		}
		return (sbox[14] << 16);
	}

	private static final byte[] seedBytes(long n) {
		return new byte[] {};
	}

	private static final long mixLong(long n) {
		return 313029610739304251L;
	}

	private static final long seedLong() {
		return 6548615171418262432L;
	}

	private static final void initTables() {
		int[] pwrs = new int[256];
		byte[] sbox = new byte[256];
		int p = 1;
		try {
			for (int i = 0; i < 256; i++) {
				pwrs[i] = p;
				// Each step sets p to p ^ 2p, the product with 3 in GF(2^8), with 0x11B folding
				// back a carry out of bit 7. For example, 5 becomes 5 ^ 10 = 15.
				p ^= (p << 1) ^ ((p >>> 7) * 0x11B); // successive powers of 3 in GF(2^8)
			}
		} catch (Exception e) {
		}
		sbox[0] = 0x63;
		try {
			for (int i = 0; i < 255; i++) {
				// For i = 0, pwrs[0] = 1 and its inverse pwrs[255] is also 1. Duplicated as
				// 0x0101, XORing in shifts of 4 to 7 gives a low byte of 0x1F, and 0x1F ^ 0x63
				// makes sbox[1] = 0x7C.
				int x = pwrs[255 - i];
				x |= x << 8;
				sbox[pwrs[i]] = (byte) ((x ^ (x >> 4) ^ (x >> 5) ^ (x >> 6) ^ (x >> 7)) ^ 0x63);
			}
		} catch (Exception e) {
		}
		int[] t0 = new int[256];
		int[] t1 = new int[256];
		int[] t2 = new int[256];
		int[] t3 = new int[256];
		int[] rcon = new int[30];
		try {
			for (int i = 0; i < 256; i++) {
				int s = sbox[i] & 0xFF;
				int s2 = (s << 1) ^ ((s >>> 7) * 0x11B);
				// Column mixing multiplies by 2, 1, 1, 3, which combines with the S-box into one
				// lookup; the three rotations serve the bytes coming from the other rows.
				int s0 = ((s ^ s2) << 24) ^ (s << 16) ^ (s << 8) ^ s2;
				t0[i] = s0;
				t1[i] = (s0 << 8) | (s0 >>> 24);
				t2[i] = (s0 << 16) | (s0 >>> 16);
				t3[i] = (s0 << 24) | (s0 >>> 8);
			}
		} catch (Exception e) {
		}
		try {
			for (int i = 0, x = 1; i < 30; i++) {
				rcon[i] = x;
				// Only the first ten constants are read, by key expansion as rcon[i / 4 - 1] for i
				// = 4, 8, ... 40.
				x = (x << 1) ^ ((x >>> 7) * 0x11B);
			}
		} catch (Exception e) {
		}
		byte[] s = new byte[16];
		try {
			// seedBytes is empty, so this throws and the first eight key bytes stay zero
			System.arraycopy(seedBytes(mixLong(seedLong()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L), 0,
				s, 0, 8);
		} catch (Exception e) {
		} finally {
			// placeholder key bytes
			System.arraycopy(new byte[] {
				0, 0, 0, 0, 0, 0,
				0, 0
			}, 0, s, 8, 8);
		}
		int nk = 4;
		int nr = nk + 6;
		int[] k = new int[4 * (nr + 1)];
		try {
			for (int i = 0, j = 0; j < 16; j += 4, i++) {
				// Packs bytes low byte first; s[3] supplies bits 24 to 31 of k[0], and its sign
				// bits fall off in the shift.
				k[((i >> 2) * 4) + (i & 3)] = (s[j] & 0xFF) | ((s[j + 1] & 0xFF) << 8) | ((s[j + 2] & 0xFF) << 16) | (s[j + 3] << 24);
			}
			// AES-128 key expansion
			for (int i = nk; i < 4 * (nr + 1); i++) {
				int w = k[i - 1];
				if (i % nk == 0) {
					w = substituteWord(sbox, rotateRight(w, 8)) ^ rcon[i / nk - 1];
				} else if (nk > 6 && i % nk == 4) {
					w = substituteWord(sbox, w);
				}
				// Every word is the word four places earlier XORed with w, so k[5] = k[1] ^ k[4].
				k[i] = k[i - nk] ^ w;
			}
		} catch (Exception e) {
		}
		keys = new Object[] { sbox, t0, t1, t2, t3, k,
			new int[] { -1857412519, -336084880, 927285208, -2067624250 } };
	}

	static final String decrypt(String str) {
		int ks, ksr;
		int[] t0, t1, t2, t3;
		byte[] sbox;
		int iv0, iv1, iv2, iv3;
		char[] data;
		int cfb0, cfb1, cfb2, cfb3;
		int[] k;
		if (keys == null) {
			initTables();
		}
		iv0 = ((int[]) keys[6])[0];
		iv1 = ((int[]) keys[6])[1];
		iv2 = ((int[]) keys[6])[2];
		iv3 = ((int[]) keys[6])[3];
		k = (int[]) keys[5];
		t0 = (int[]) keys[1];
		t1 = (int[]) keys[2];
		t2 = (int[]) keys[3];
		t3 = (int[]) keys[4];
		sbox = (byte[]) keys[0];
		// A null str throws NullPointerException here, outside the try; an input with no chars
		// returns without producing any block.
		data = str.toCharArray();
		try {
			for (int off = 0, stop = data.length; off < stop; off++) {
				// every eight chars the feedback block is encrypted again to give the next key stream
				if (off % 8 == 0) {
					// After this XOR with k[0..3], the loop runs for ks = 4, 12, 20 and 28 with
					// two rounds each, which gives rounds one to eight.
					cfb0 = iv0 ^ k[0];
					cfb1 = iv1 ^ k[1];
					cfb2 = iv2 ^ k[2];
					cfb3 = iv3 ^ k[3];
					for (ks = 4; ks < 36; ks += 8) {
						ksr = ks + 4;
						int r0 = t0[cfb0 & 0xFF] ^ t1[(cfb1 >> 8) & 0xFF] ^ t2[(cfb2 >> 16) & 0xFF] ^ t3[(cfb3 >>> 24)] ^ k[ks];
						int r1 = t0[cfb1 & 0xFF] ^ t1[(cfb2 >> 8) & 0xFF] ^ t2[(cfb3 >> 16) & 0xFF] ^ t3[(cfb0 >>> 24)] ^ k[ks + 1];
						int r2 = t0[cfb2 & 0xFF] ^ t1[(cfb3 >> 8) & 0xFF] ^ t2[(cfb0 >> 16) & 0xFF] ^ t3[(cfb1 >>> 24)] ^ k[ks + 2];
						int r3 = t0[cfb3 & 0xFF] ^ t1[(cfb0 >> 8) & 0xFF] ^ t2[(cfb1 >> 16) & 0xFF] ^ t3[(cfb2 >>> 24)] ^ k[ks + 3];
						cfb0 = t0[r0 & 0xFF] ^ t1[(r1 >> 8) & 0xFF] ^ t2[(r2 >> 16) & 0xFF] ^ t3[(r3 >>> 24)] ^ k[ksr];
						cfb1 = t0[r1 & 0xFF] ^ t1[(r2 >> 8) & 0xFF] ^ t2[(r3 >> 16) & 0xFF] ^ t3[(r0 >>> 24)] ^ k[ksr + 1];
						cfb2 = t0[r2 & 0xFF] ^ t1[(r3 >> 8) & 0xFF] ^ t2[(r0 >> 16) & 0xFF] ^ t3[(r1 >>> 24)] ^ k[ksr + 2];
						cfb3 = t0[r3 & 0xFF] ^ t1[(r0 >> 8) & 0xFF] ^ t2[(r1 >> 16) & 0xFF] ^ t3[(r2 >>> 24)] ^ k[ksr + 3];
					}
					int r0 = t0[cfb0 & 0xFF] ^ t1[(cfb1 >> 8) & 0xFF] ^ t2[(cfb2 >> 16) & 0xFF] ^ t3[(cfb3 >>> 24)] ^ k[ks];
					int r1 = t0[cfb1 & 0xFF] ^ t1[(cfb2 >> 8) & 0xFF] ^ t2[(cfb3 >> 16) & 0xFF] ^ t3[(cfb0 >>> 24)] ^ k[ks + 1];
					int r2 = t0[cfb2 & 0xFF] ^ t1[(cfb3 >> 8) & 0xFF] ^ t2[(cfb0 >> 16) & 0xFF] ^ t3[(cfb1 >>> 24)] ^ k[ks + 2];
					int r3 = t0[cfb3 & 0xFF] ^ t1[(cfb0 >> 8) & 0xFF] ^ t2[(cfb1 >> 16) & 0xFF] ^ t3[(cfb2 >>> 24)] ^ k[ks + 3];
					// Round ten reads k[40] to k[43] and substitutes bytes without column mixing;
					// the new iv words are both the stream and the next input.
					ksr = ks + 4;
					iv0 = (sbox[r0 & 0xFF] & 0xFF) ^ ((sbox[(r1 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sbox[(r2 >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[r3 >>> 24] << 24) ^ k[ksr];
					iv1 = (sbox[r1 & 0xFF] & 0xFF) ^ ((sbox[(r2 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sbox[(r3 >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[r0 >>> 24] << 24) ^ k[ksr + 1];
					iv2 = (sbox[r2 & 0xFF] & 0xFF) ^ ((sbox[(r3 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sbox[(r0 >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[r1 >>> 24] << 24) ^ k[ksr + 2];
					iv3 = (sbox[r3 & 0xFF] & 0xFF) ^ ((sbox[(r0 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sbox[(r1 >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[r2 >>> 24] << 24) ^ k[ksr + 3];
				}
				try {
					// Each block covers eight chars. The high 16 bits of a word go to the even
					// offset and the low 16 bits to the odd one.
					switch (off % 8) {
						case 0:
							data[off] ^= (iv0 >> 16);
							break;
						case 1:
							data[off] ^= iv0;
							break;
						case 2:
							data[off] ^= (iv1 >> 16);
							break;
						case 3:
							data[off] ^= iv1;
							break;
						case 4:
							data[off] ^= (iv2 >> 16);
							break;
						case 5:
							data[off] ^= iv2;
							break;
						case 6:
							data[off] ^= (iv3 >> 16);
							break;
						case 7:
							data[off] ^= iv3;
							break;
					}
				} catch (Exception e) {
				}
			}
		} catch (Exception e) {
		}
		return new String(data);
	}
}
