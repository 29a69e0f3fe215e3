package zaldarex.SolarSystem.moons.io.schematic;

/**
 * Masks a string's chars with a keystream from a table-driven AES-128 cipher run in output
 * feedback mode. initTables derives the S-box, four T-tables, round constants and a 44-word key
 * schedule from GF(2^8) arithmetic, and stores them with a fixed starting block in tables. decrypt
 * encrypts the block again for each group of chars and XORs in its 16-bit halves. Since every call
 * restarts from that block, applying decrypt twice returns the input.
 */
public class SchematicTier5RocketStrings0 {
	// S-box, four T-tables, expanded round keys and the initial block, built on first use
	private static Object[] tables;

	/**
	 * Rotates n right by r bits; shift counts are taken mod 32, so n << -8 is n << 24 and
	 * wteAt(0x11223344, 8) gives 0x44112233.
	 */
	private static final int wteAt(int n, int r) {
		return (n >>> r) | (n << -r);
	}

	private static final int getW(byte[] sb, int l) {
		try {
			return (sb[l & 0xff] & 0xff) | ((sb[(l >> 8) & 0xff] & 0xff) << 8)
					| ((sb[(l >> 16) & 0xff] & 0xff) << 16) | (sb[(l >> 24) & 0xff] << 24);
		} catch (Exception e) {
			return sb[l & 0x7f] >> 8;
		}
	}

	private static final byte[] m2b(long v) {
		return new byte[] {};
	}

	private static final long m2a(long k2) {
		long x2 = 1964721088553208236L;
		return x2;
	}

	private static final long seedC() {
		return -2407681697116209151L;
	}

	private static final void initTables() {
		int[] p256 = new int[256];
		int x3 = 1;
		byte[] sb = new byte[256];
		int[] te0 = new int[256];
		int[] te1 = new int[256];
		int[] te2 = new int[256];
		int[] te3 = new int[256];
		int[] rcon = new int[30];
		long m = Long.MAX_VALUE;
		// Fills p256 with powers of 3 in GF(2^8) modulo 0x11b: XORing x3 with its doubling
		// multiplies by 3, giving 1, 3, 5, 15 and so on.
		for (int l = 0; l < 256; l++) {
			p256[l] = x3;
			x3 ^= (x3 << 1) ^ (((x3 >>> 7) & 1) * 0x011b);
		}
		sb[0] = 0x63;
		try {
			// The inverse of 3^l is 3^(255-l), and the shifts of y | y << 8 apply the affine step;
			// y = 1 gives 0x17c, stored as sb[1] = 0x7c.
			for (int l = 0; l < 255; l++) {
				int y = p256[255 - l];
				int y2 = y | (y << 8);
				sb[p256[l]] = (byte) (y2 ^ (y2 >> 4) ^ (y2 >> 5) ^ (y2 >> 6) ^ (y2 >> 7) ^ 0x63);
			}
			// Each entry packs 3s, s, s, 2s from high byte to low, for s = sb[l]; s = 0x63 gives
			// te0[0] = 0xa56363c6 and te1[0] = 0x6363c6a5.
			for (int l = 0; l < 256; l++) {
				int y = sb[l] & 0xff;
				int y2 = y << 1;
				y2 ^= ((y >>> 7) & 1) * 0x011b;
				int z = ((y ^ y2) << 24) ^ (y << 16) ^ (y << 8) ^ y2;
				te0[l] = z;
				te1[l] = z << 8 | (z >>> 24);
				te2[l] = z << 16 | (z >>> 16);
				te3[l] = z << 24 | (z >>> 8);
			}
			x3 = 1;
			// The sequence runs 1, 2, 4 up to 0x80, then 0x100 ^ 0x11b = 0x1b; key expansion reads
			// only the first ten entries.
			for (int l = 0; l < 30; l++) {
				rcon[l] = x3;
				x3 = (x3 << 1) ^ (((x3 >>> 7) & 1) * 0x011b);
			}

		} catch (Exception e) {
		}
		byte[] okm = new byte[16];
		try {
			// Long.MAX_VALUE minus a non-negative clock stays non-negative, so the shifted sign
			// bit is 0 and the XOR leaves m2a's value unchanged.
			System.arraycopy(m2b(m2a(seedC()) ^ (((m - System.currentTimeMillis()) >> 63) & 1L)), 0, okm,
					0, 8);
		} catch (Exception e) {
			// the prefix source is empty, so the first eight key bytes stay zero
		} finally {
			okm[8] = (byte) 0xde;
			okm[8 + 1] = (byte) 0x96;
			okm[8 + 2] = (byte) 0x32;
			okm[8 + 3] = (byte) 0x40;
			okm[8 + 4] = (byte) 0xbf;
			okm[8 + 5] = (byte) 0x2d;
			okm[8 + 6] = (byte) 0xc0;
			okm[8 + 7] = (byte) 0x01;
		}
		// A four-word key takes ten rounds, so k holds (10 + 1) * 4 = 44 round-key words.
		int nk = 4;
		int nr = 6 + nk;
		int[] k = new int[(nr + 1) * 4];
		try {
			int l = 0;
			int i = 0;
			for (; l < nk << 2; i++) {
				k[i & 3 | ((i >> 2) << 2)] = (((((okm[(l++)] & 0xff)) | (((okm[l++] & 0xff)) << 8))
						| (((okm[(l++)] & 0xff)) << 16)) | ((okm[(l++)]) << 24));
			}

			for (; i < (nr + 1) << 2; i++) {
				int t = k[(((i - 1) >> 2) << 2) | ((i - 1) & 3)];
				// Every fourth word rotates the previous word right by 8, substitutes it and XORs
				// rcon[i / 4 - 1], so word 40 uses 0x36. The fixed nk of 4 rules out the other
				// branch.
				if (i % nk == 0) {
					t = getW(sb, wteAt(t, 8)) ^ rcon[i / nk - 1];
				} else if (nk > 6 && i % nk == 4) {
					t = getW(sb, t);
				}
				k[(((i) >> 2) << 2) | ((i) & 3)] = k[(((i - nk) >> 2) << 2) | ((i - nk) & 3)] ^ t;
			}
		} catch (Exception e) {
		}
		int[] iv = new int[] { -1443229287, 2140395103, 1140318507, -880621851 };
		// decrypt reads by these positions: 0 the S-box, 1 to 4 the T-tables, 5 the round keys, 6
		// the starting block.
		tables = new Object[] { sb, te0, te1, te2, te3, k, iv };
	}

	// Each group of eight chars is XORed with the next cipher block, which is fed back as the following input
	static final String decrypt(String input) {
		if (tables == null)
			initTables();
		int[] ia = ((int[]) tables[6]);
		int ia0 = ia[0];
		int ia1 = ia[1];
		int ia2 = ia[2];
		int ia3 = ia[3];
		int[] k = ((int[]) tables[5]);
		// These locals hold the arrays built as te0 to te3, so te1 here is the unrotated table.
		int[] te1 = ((int[]) tables[1]);
		int[] te2 = ((int[]) tables[2]);
		int[] te3 = ((int[]) tables[3]);
		int[] te4 = ((int[]) tables[4]);
		byte[] sb = ((byte[]) tables[0]);
		char[] cha = input.toCharArray();
		try {
			for (int l = 0, len = cha.length; l < len;) {
				// A new block is made at chars 0, 8, 16 and so on, since one 128-bit block covers
				// eight 16-bit chars.
				if (l % 8 == 0) {
					int a0 = ia0 ^ k[0];
					int a1 = ia1 ^ k[1];
					int a2 = ia2 ^ k[2];
					int a3 = ia3 ^ k[3];
					int _k = 4;
					// Four passes of two rounds use words 4 to 35; the ninth round below takes
					// words 36 to 39.
					for (int li = 4; li > 0; li--) {
						int b0 = te1[a0 & 0xff] ^ te2[(a1 >> 8) & 0xff] ^ te3[(a2 >> 16) & 0xff] ^ te4[a3 >>> 24]
								^ k[_k++];
						int b1 = te1[a1 & 0xff] ^ te2[(a2 >> 8) & 0xff] ^ te3[(a3 >> 16) & 0xff] ^ te4[a0 >>> 24]
								^ k[_k++];
						int b2 = te1[a2 & 0xff] ^ te2[(a3 >> 8) & 0xff] ^ te3[(a0 >> 16) & 0xff] ^ te4[a1 >>> 24]
								^ k[_k++];
						int b3 = te1[a3 & 0xff] ^ te2[(a0 >> 8) & 0xff] ^ te3[(a1 >> 16) & 0xff] ^ te4[a2 >>> 24]
								^ k[_k++];
						a0 = te1[b0 & 0xff] ^ te2[(b1 >> 8) & 0xff] ^ te3[(b2 >> 16) & 0xff] ^ te4[b3 >>> 24] ^ k[_k++];
						a1 = te1[b1 & 0xff] ^ te2[(b2 >> 8) & 0xff] ^ te3[(b3 >> 16) & 0xff] ^ te4[b0 >>> 24] ^ k[_k++];
						a2 = te1[b2 & 0xff] ^ te2[(b3 >> 8) & 0xff] ^ te3[(b0 >> 16) & 0xff] ^ te4[b1 >>> 24] ^ k[_k++];
						a3 = te1[b3 & 0xff] ^ te2[(b0 >> 8) & 0xff] ^ te3[(b1 >> 16) & 0xff] ^ te4[b2 >>> 24] ^ k[_k++];
					}
					int b0 = te1[a0 & 0xff] ^ te2[(a1 >> 8) & 0xff] ^ te3[(a2 >> 16) & 0xff] ^ te4[a3 >>> 24]
							^ k[_k++];
					int b1 = te1[a1 & 0xff] ^ te2[(a2 >> 8) & 0xff] ^ te3[(a3 >> 16) & 0xff] ^ te4[a0 >>> 24]
							^ k[_k++];
					int b2 = te1[a2 & 0xff] ^ te2[(a3 >> 8) & 0xff] ^ te3[(a0 >> 16) & 0xff] ^ te4[a1 >>> 24]
							^ k[_k++];
					int b3 = te1[a3 & 0xff] ^ te2[(a0 >> 8) & 0xff] ^ te3[(a1 >> 16) & 0xff] ^ te4[a2 >>> 24]
							^ k[_k++];
					// The last round skips column mixing and uses words 40 to 43, and the new
					// block feeds the next group. The top byte skips & 0xff because << 24 drops
					// its sign extension.
					ia0 = (((((sb[b0 & 0xff] & 0xff)) | (((sb[(b1 >> 8) & 0xff] & 0xff)) << 8))
							| (((sb[(b2 >> 16) & 0xff] & 0xff)) << 16)) | (sb[b3 >>> 24]) << 24)
							^ k[_k++];
					ia1 = (((((sb[b1 & 0xff] & 0xff)) | (((sb[(b2 >> 8) & 0xff] & 0xff)) << 8))
							| (((sb[(b3 >> 16) & 0xff] & 0xff)) << 16)) | (sb[b0 >>> 24]) << 24)
							^ k[_k++];
					ia2 = (((((sb[b2 & 0xff] & 0xff)) | (((sb[(b3 >> 8) & 0xff] & 0xff)) << 8))
							| (((sb[(b0 >> 16) & 0xff] & 0xff)) << 16)) | (sb[b1 >>> 24]) << 24)
							^ k[_k++];
					ia3 = (((((sb[b3 & 0xff] & 0xff)) | (((sb[(b0 >> 8) & 0xff] & 0xff)) << 8))
							| (((sb[(b1 >> 16) & 0xff] & 0xff)) << 16)) | (sb[b2 >>> 24]) << 24)
							^ k[_k++];
				}
				// Even positions take the high half and odd positions the low half of word (l % 8)
				// / 2; for l = 10 that is the high half of the second block's ia1.
				switch (l % 8) {
				case 0:
					cha[l] ^= (char) (ia0 >> (1 * 8 * 2));
					break;
				case 1:
					cha[l] ^= (char) (ia0);
					break;
				case 2:
					cha[l] ^= (char) (ia1 >> (1 * 8 * 2));
					break;
				case 3:
					cha[l] ^= (char) (ia1);
					break;
				case 4:
					cha[l] ^= (char) (ia2 >> (1 * 8 * 2));
					break;
				case 5:
					cha[l] ^= (char) (ia2);
					break;
				case 6:
					cha[l] ^= (char) (ia3 >> (1 * 8 * 2));
					break;
				case 7:
					cha[l] ^= (char) (ia3);
					break;
				}
				l++;
			}
		} catch (Exception e) {
		}
		return new String(cha);
	}
}
