/*
 * Turns an encoded string back into text by XORing each char with a keystream from an AES-128
 * block cipher built entirely in this class. initTables computes the S-box, four T-tables and
 * round constants, expands a fixed 16-byte key into 44 round-key words, and stores them with a
 * four-word start block in the shared tables array. decode builds that array on first use, then
 * enciphers the start block, feeds each output back in as the next input, and takes eight 16-bit
 * chars from each 128-bit output. Because the keystream restarts at the same block on every call,
 * applying decode twice returns the input.
 */
package zaldarex.SolarSystem.core.coremod.inventory;

public class SlotSchematicTier3Rocket$SlotSchematicTier2Rocket {

	private static Object[] tables;

	/**
	 * Rotates a3 right by a2 bits; with 8 each byte moves one place down, which on the
	 * little-endian key words matches the AES RotWord step.
	 */
	private static final int rotWord(int a3, int a2) {
		int y = 0;
		if (((y + 0)) == 0) {
			return a3 << (32 - (a2)) | a3 >>> (a2);
		} else {
			return a2 + a3;
		}
	}

	/**
	 * Replaces each of the four bytes of a2 with its entry in table a1, keeping positions; the top
	 * byte is not masked, but its sign bits shift out past bit 31.
	 */
	private static final int subWord(byte[] a1, int a2) {
		int y = 0;
		int res = (int) a1[14] << 16;
		goto2: do {

			try {
				return +a1[(a2 & 0xFF)] & 0xFF | (+a1[(a2 >> 8 & 0xFF)] & 0xFF) << 8
						| (+a1[(a2 >> 16 & 0xFF)] & 0xFF) << 16 | +a1[(a2 >> 24 & 0xFF)] << 24;
			} catch (Exception e) {
				break goto2;
			}
		} while (true && ((y += 3) == 0))
			;
		goto2: do {
			try {
				return +a1[(a2 & 0x7F)] >> 8;
			} catch (Exception e) {
				break goto2;
			}
		} while (true && ((y += 2) == 0));

		return res;

	}

	private static final byte[] toBytes(long a1) {

		return new byte[] {};
	}

	private static final long longMix(long a1) {
		int y = 0;
		long res = -7818164200887518748L;
		if (((y + 0)) == 0) {
			return res;
		} else {
			return a1 + (res + a1 >> 24);
		}
	}

	private static final long longConst() {
		return 5649734441197747444L;
	}

	private static final void initTables() {
		int y = 0;
		int[] sbox = new int[256];
		byte[] sboxi = new byte[256];
		int[] t0 = new int[256];
		int[] t1 = new int[256];
		int[] t2 = new int[256];
		int[] t3 = new int[256];
		int[] rcon = new int[30];
		{
			// Fills sbox with successive powers of 3 in GF(2^8) modulo 0x11B, since x ^ 2x is 3x:
			// 1, 3, 5, 15, 17, ... so sbox[255 - i] is the inverse of sbox[i].
			int x = 1;
			for (int i = 0; i < 256; i++) {
				sbox[i] = x;
				x ^= (x << 1) ^ ((x >>> 7) * 0x11B);
			}
		}

		// Zero has no inverse, so its S-box value is set directly to the affine constant 0x63
		// (99).
		sboxi[0] = 99;

		goto2: do {
			try {
				for (int i = 0; i < 255; i++) {
					int b = sbox[255 - i];
					b |= b << 8;
					// Applies the AES affine map to the inverse: copying b into the high byte
					// makes the right shifts by 4 to 7 act as rotations, and the cast keeps the
					// low eight bits.
					sboxi[sbox[i]] = (byte) ((b ^ (b >> 4) ^ (b >> 5) ^ (b >> 6) ^ (b >> 7)) ^ 0x63);
				}

				for (int i = 0; i < 256; i++) {
					int s = sboxi[i] & 0xFF;
					// Each T-table word holds 2s in byte 0, s in bytes 1 and 2, and 3s (xx ^ s) in
					// byte 3, one MixColumns column for S-box output s.
					int xx = (s << 1) ^ (((s >>> 7) & 1) * 0x011B);
					int x4 = (xx ^ s) << 24;
					int x2 = s << 16;
					int x1 = s << 8;
					int x0 = xx ^ x4 ^ x2 ^ x1;
					t0[i] = x0;
					// Java uses only the low five bits of a shift count, so x0 >>> -8 is x0 >>> 24
					// and t1 is t0 rotated left by 8; t2 and t3 rotate by 16 and 24.
					t1[i] = (x0 << 8 | x0 >>> -8);
					t2[i] = (x0 << 16 | x0 >>> -16);
					t3[i] = (x0 << 24 | x0 >>> -24);
				}

				int r = 1;

				// Round constants by repeated doubling: 1, 2, 4, ..., 128, 0x1B, 0x36; the key
				// schedule reads rcon[0] to rcon[9].
				for (int i = 0; i < 30; i++) {
					rcon[i] = r;
					r = (r << 1) ^ (((r >>> 7) & 1) * 0x011B);
				}
			} catch (Exception e) {
				break goto2;
			}
		} while (true && ((y += 1) == 0));

		// xx is the 16-byte cipher key; the finally block sets bytes 8 to 15 whether or not the
		// copy succeeds.
		byte[] xx = new byte[16];
		goto2: do {
			try {
				// toBytes yields no bytes, so this copy fails and the first eight bytes stay zero
				System.arraycopy(toBytes((java.lang.Long.MAX_VALUE - System.currentTimeMillis() >> 63) & 1L
						^ longMix(longConst())), 0, xx, 0, 8);
			} catch (Exception e) {
				break goto2;
			} finally {
				xx[8] = 78;
				xx[9] = 103;
				xx[10] = (byte) 227;
				xx[11] = (byte) 138;
				xx[12] = 106;
				xx[13] = (byte) 225;
				xx[14] = (byte) 188;
				xx[15] = (byte) 244;
			}
		} while (true && ((y += 8) == 0));
		// AES-128 sizes: four key words and ten rounds, so ss holds (10 + 1) * 4 = 44 round-key
		// words.
		int nk = 4;
		int nr = nk + 6;
		int[] ss = new int[(nr + 1) << 2];
		goto2: do {
			try {
				int i = 0;

				for (int j = 0; i < 16;) {
					// Packs key bytes little-endian, so xx[0] is the low byte of ss[0].
					ss[(j >> 2) * 4 + j & 3] = (xx[i] & 0xFF) | (xx[i + 1] & 0xFF) << 8 | (xx[i + 2] & 0xFF) << 16
							| (int) xx[i + 3] << 24;
					++j;
					i += 4;
				}

				i = nk;

				for (int size = (nr + 1) << 2; i < size; ++i) {
					int x = ss[(((i - 1) >> 2) << 2) + ((i - 1) & 3)];

					// Every fourth word gets RotWord, SubWord and a round constant; the second
					// branch needs nk above 6.
					if (i % nk == 0) {
						x = subWord(sboxi, rotWord(x, 8)) ^ rcon[i / nk - 1];
					} else if (nk > 6 && i % nk == 4) {
						x = subWord(sboxi, x);
					}

					// Each new word is the word nk places back XORed with x; the index arithmetic
					// reduces to i.
					ss[((i >> 2) << 2) + (i & 3)] = ss[(((i - nk) >> 2) << 2) + ((i - nk) & 3)] ^ x;
				}
			} catch (Exception e) {
				break goto2;
			}
		} while (true && ((y += 10) == 0));
		// The first cipher input block, as four words.
		int[] xz = new int[4];
		xz[0] = -92743826;
		xz[1] = 1983231937;
		xz[2] = -1358820598;
		xz[3] = -1448097108;
		Object[] fo = new Object[7];
		fo[0] = sboxi;
		fo[1] = t0;
		fo[2] = t1;
		fo[3] = t2;
		fo[4] = t3;
		fo[5] = ss;
		fo[6] = xz;
		tables = fo;
	}

	/**
	 * At every eighth index the four state words are replaced by their encryption, so each output
	 * block is the next input; a 20-char string uses three blocks.
	 */
	static final String decode(String string) {
		int y = 0;
		if (tables == null) {
			initTables();
		}
		int[] xz = (int[]) tables[6];
		int p2 = xz[0];
		int p1 = xz[1];
		int p4 = xz[2];
		int p3 = xz[3];
		int[] ss = (int[]) tables[5];
		int[] t0 = (int[]) tables[1];
		int[] t1 = (int[]) tables[2];
		int[] t2 = (int[]) tables[3];
		int[] t3 = (int[]) tables[4];
		byte[] si = (byte[]) tables[0];
		char[] buk = string.toCharArray();

		goto2: do {
			try {
				for (int i = 0, len = buk.length; i < len; i++) {
					if (i % 8 == 0) {
						// Initial AddRoundKey with round-key words 0 to 3.
						int s0 = p2 ^ ss[0];
						int s1 = p1 ^ ss[1];
						int s2 = p4 ^ ss[2];
						int s3 = p3 ^ ss[3];
						int t00 = 0;
						int t10 = 0;
						int t20 = 0;
						int t30 = 0;
						int k;

						// two rounds per pass
						for (k = 4; k < 36; k += 8) {
							// k takes 4, 12, 20 and 28, so the loop performs eight rounds with
							// ss[4..35]; t00 to t30 carry the odd rounds and s0 to s3 the even
							// ones.
							t00 = t0[+s0 & 0xFF];
							t00 ^= t1[+s1 >> 8 & 0xFF];
							t00 ^= t2[+s2 >> 16 & 0xFF];
							t00 ^= t3[s3 >>> 24];
							t00 ^= ss[k];
							t10 = t0[+s1 & 0xFF];
							t10 ^= t1[+s2 >> 8 & 0xFF];
							t10 ^= t2[+s3 >> 16 & 0xFF];
							t10 ^= t3[s0 >>> 24];
							t10 ^= ss[(k + 1)];
							t20 = t0[+s2 & 0xFF];
							t20 ^= t1[+s3 >> 8 & 0xFF];
							t20 ^= t2[+s0 >> 16 & 0xFF];
							t20 ^= t3[s1 >>> 24];
							t20 ^= ss[(k + 2)];
							t30 = t0[+s3 & 0xFF];
							t30 ^= t1[+s0 >> 8 & 0xFF];
							t30 ^= t2[+s1 >> 16 & 0xFF];
							t30 ^= t3[s2 >>> 24];
							t30 ^= ss[(k + 3)];
							s0 = t0[t00 & 0xFF];
							s0 ^= t1[t10 >> 8 & 0xFF];
							s0 ^= t2[t20 >> 16 & 0xFF];
							s0 ^= t3[t30 >>> 24];
							s0 ^= ss[(k + 4)];
							s1 = t0[t10 & 0xFF];
							s1 ^= t1[t20 >> 8 & 0xFF];
							s1 ^= t2[t30 >> 16 & 0xFF];
							s1 ^= t3[t00 >>> 24];
							s1 ^= ss[(k + 5)];
							s2 = t0[t20 & 0xFF];
							s2 ^= t1[t30 >> 8 & 0xFF];
							s2 ^= t2[t00 >> 16 & 0xFF];
							s2 ^= t3[t10 >>> 24];
							s2 ^= ss[(k + 6)];
							s3 = t0[t30 & 0xFF];
							s3 ^= t1[t00 >> 8 & 0xFF];
							s3 ^= t2[t10 >> 16 & 0xFF];
							s3 ^= t3[t20 >>> 24];
							s3 ^= ss[(k + 7)];
						}

						// one more full round, then the final S-box round
						t00 = t0[+s0 & 0xFF];
						t00 ^= t1[+s1 >> 8 & 0xFF];
						t00 ^= t2[+s2 >> 16 & 0xFF];
						t00 ^= t3[s3 >>> 24];
						t00 ^= ss[k];
						t10 = t0[+s1 & 0xFF];
						t10 ^= t1[+s2 >> 8 & 0xFF];
						t10 ^= t2[+s3 >> 16 & 0xFF];
						t10 ^= t3[s0 >>> 24];
						t10 ^= ss[(k + 1)];
						t20 = t0[+s2 & 0xFF];
						t20 ^= t1[+s3 >> 8 & 0xFF];
						t20 ^= t2[+s0 >> 16 & 0xFF];
						t20 ^= t3[s1 >>> 24];
						t20 ^= ss[(k + 2)];
						t30 = t0[+s3 & 0xFF];
						t30 ^= t1[+s0 >> 8 & 0xFF];
						t30 ^= t2[+s1 >> 16 & 0xFF];
						t30 ^= t3[s2 >>> 24];
						t30 ^= ss[(k + 3)];
						// k was 36 after the loop, so the ninth round used ss[36..39] and the
						// final round reads ss[40..43], the last of the 44 words.
						k += 4;

						// The final round uses the S-box alone, without MixColumns; its output
						// replaces the state for the next block.
						p2 = si[t00 & 0xFF] & 0xFF;
						p2 ^= (si[t10 >> 8 & 0xFF] & 0xFF) << 8;
						p2 ^= (si[t20 >> 16 & 0xFF] & 0xFF) << 16;
						p2 ^= (si[t30 >>> 24] << 24);
						p2 ^= ss[k++];
						p1 = si[t10 & 0xFF] & 0xFF;
						p1 ^= (si[t20 >> 8 & 0xFF] & 0xFF) << 8;
						p1 ^= (si[t30 >> 16 & 0xFF] & 0xFF) << 16;
						p1 ^= (si[t00 >>> 24] << 24);
						p1 ^= ss[k++];
						p4 = si[t20 & 0xFF] & 0xFF;
						p4 ^= (si[t30 >> 8 & 0xFF] & 0xFF) << 8;
						p4 ^= (si[t00 >> 16 & 0xFF] & 0xFF) << 16;
						p4 ^= (si[t10 >>> 24] << 24);
						p4 ^= ss[k++];
						p3 = si[t30 & 0xFF] & 0xFF;
						p3 ^= (si[t00 >> 8 & 0xFF] & 0xFF) << 8;
						p3 ^= (si[t10 >> 16 & 0xFF] & 0xFF) << 16;
						p3 ^= (si[t20 >>> 24] << 24);
						p3 ^= ss[k++];
					}

					goto3: do {
						try {
							char c = 0;
							// Each state word gives two chars, high half first: index 8m uses the
							// upper 16 bits of p2, 8m + 1 the lower, then p1, p4 and p3 in turn.
							switch (i % 8) {
							case 0:
								c = (char) (p2 >> 16);
								break;
							case 1:
								c = (char) (p2);
								break;
							case 2:
								c = (char) (p1 >> 16);
								break;
							case 3:
								c = (char) (p1);
								break;
							case 4:
								c = (char) (p4 >> 16);
								break;
							case 5:
								c = (char) (p4);
								break;
							case 6:
								c = (char) (p3 >> 16);
								break;
							case 7:
								c = (char) (p3);
								break;
							}
							buk[i] ^= c;
						} catch (Exception e) {
							break goto3;
						}
					} while (true && ((y += 1) == 0));
				}
			} catch (Exception e) {
				break goto2;
			}
		} while (true && ((y += 7) == 0));
		// The result has the same length as the input.
		return new String(buk);
	}
}
