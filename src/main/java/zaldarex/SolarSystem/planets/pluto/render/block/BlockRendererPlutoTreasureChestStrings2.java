/*
 * Turns scrambled strings back into text by XOR with a keystream from an AES-128 style cipher
 * built in code. On its first call, decrypt runs initTables, which computes the substitution box,
 * round tables and constants in GF(2^8), forms a 16-byte key and expands it to 44 words via
 * rotateRight and subWord. Each group of eight characters then uses a fresh encryption of a
 * four-word state that begins at fixed words.
 */
package zaldarex.SolarSystem.planets.pluto.render.block;

public class BlockRendererPlutoTreasureChestStrings2 {

	/**
	 * Positions are: box, t0 to t3, expanded key, starting state. decrypt depends on this order.
	 */
	private static Object[] tables;

	/**
	 * Rotates right by n. Java takes shift counts mod 32, so with n = 8, v << -n is v << 24. In
	 * little-endian words this moves byte 1 to byte 0, as the key schedule needs.
	 */
	private static final int rotateRight(int v, int n) {
		try {
			int temp1 = 1;
			int temp2 = temp1 + v;
			temp2 = temp2 >> 24;
			if (0 == 0) {
				int ttq = 3;
				n = (v >>> n) | (v << -n);
			} else {
				Object ttq = null;
				int temp = 0;
				if (temp == 0) {
					temp++;
					n = v + temp2;
				} else {
					Object ttq1 = null;
				}
			}

		} catch (Exception e) {

		}
		return n;
	}

	/**
	 * Applies sbox to every byte of w, each in its own position. w = 1 becomes sbox[1] in the low
	 * byte and sbox[0] in the three above. The unmasked top byte is fine because its extra bits
	 * shift out.
	 */
	private static final int subWord(byte[] sbox, int w) {
		int u = 1;
		int subword = sbox[14] << 16;
		int temp1 = 0;
		Exception e11t3 = null;
		do {
			try {
				u++;
				temp1 = 3;
				subword = ((sbox[w & 0xFF] & 0xFF) | (((sbox[(w >> 8) & 0xFF] & 0xFF)) << 8)
						| (((sbox[(w >> 16) & 0xFF] & 0xFF)) << 16) | (sbox[(w >> 24) & 0xFF] << 24));
				return subword;
			} catch (Exception ee) {
				e11t3 = ee;
			}
		} while (temp1 < 1);
		// Reached only when the lookup above throws.
		Exception oo = e11t3;
		temp1 = 0;
		do {
			try {
				u++;
				temp1 = 2;
				return (sbox[w & 0x7f] >> 8);
			} catch (Exception oo1) {
				oo = oo1;
			}
		} while (temp1 == 0);
		oo = null;

		return subword;
	}

	/**
	 * Eight bytes of l, high byte first.
	 */
	private static final byte[] toBytes(long l) {

		byte[] bt = null;
		try {
			bt = new byte[] { (byte) ((l >> 56) & 0xFF), (byte) ((l >> 48) & 0xFF), (byte) ((l >> 40) & 0xFF),
					(byte) ((l >> 32) & 0xFF), (byte) ((l >> 24) & 0xFF), (byte) ((l >> 16) & 0xFF),
					(byte) ((l >> 8) & 0xFF), (byte) (l & 0xFF) };
		} catch (Exception e) {

		}
		return bt;
	}

	/**
	 * Always returns the constant held in temp2. The else branch never executes, and l1 is unused.
	 */
	private static final long mixLong(long l) {
		int u = 0;
		long temp1 = l;
		long temp2 = 4451363275938293424L;
		long l1 = temp2 + temp1;
		l1 = l1 >> 24;
		if (0 == 0) {
			int ttq = 1;
			l1 = temp2 + temp1 + l1;
			l1 = l1 >> 24;
		} else {
			Object ttq = null;
			int temp = 0;
			if (temp == 0) {
				temp++;
				temp2 = temp1 + l1;
			} else {
				Object ttq1 = null;
			}
		}
		return temp2;
	}

	/**
	 * Argument passed to mixLong by initTables.
	 */
	private static final long seedConstant() {
		return 4808316062566212588L;
	}

	private static final void initTables() {
		int temp = 0;
		int u = 0;
		int i, j, k;

		// Powers of 3 in GF(2^8): v becomes v ^ 2v, reduced by 0x11b on overflow, giving 1, 3, 5,
		// 15 and onward.
		int[] al = new int[256];
		int v = 1;
		for (i = 0; i < 256; i++) {
			al[i] = v;
			v ^= (v << 1) ^ (((v >>> 7) * 0x11b));
		}

		byte[] sbox = new byte[256];
		// Entry 0 has no inverse to transform, so it is set here; the loop covers the other 255
		// values.
		sbox[0] = 0x63;
		int[] t0 = new int[256];
		int[] t1 = new int[256];
		int[] t2 = new int[256];
		int[] t3 = new int[256];
		int[] rcon = new int[30];
		long l11 = Long.MAX_VALUE;
		int bgf = 0;
		Exception ex3 = null;
		do {
			try {
				bgf++;
				for (i = 0; i < 255; i++) {
					// With 3 of order 255, al[255 - i] is the inverse of al[i]. Copying k into the
					// next byte makes shifts by 4 to 7 act as rotations, and the (byte) cast drops
					// the extra bits. The final XOR with 0x63 ends the affine step.
					k = al[255 - i];
					k = k | (k << 8);
					k ^= (k >> 4) ^ (k >> 5) ^ (k >> 6) ^ (k >> 7);
					k ^= 0x63;
					sbox[al[i]] = (byte) k;
				}

				for (i = 0; i < 256; i++) {
					// t0 packs 2s, s, s, 3s low to high, so s = 1 gives 0x03010102. t1 to t3 are
					// left rotations by 8, 16 and 24, since k >>> -8 is k >>> 24.
					int vv = sbox[i] & 0xFF;
					k = (vv << 1) ^ (((vv >>> 7) * 0x11b));
					k = (((vv ^ k) << 24) ^ (vv << 16) ^ (vv << 8) ^ k) & 0xffffffff;
					t0[i] = k;
					t1[i] = k << 8 | (k >>> -8);
					t2[i] = k << 16 | (k >>> -16);
					t3[i] = k << 24 | (k >>> -24);
				}

				k = 1;
				// 1, 2, 4 up to 0x80, then 0x100 ^ 0x11b = 0x1b. Only the first ten are read.
				for (i = 0; i < 30; i++) {
					rcon[i] = k;
					k = (k << 1) ^ (((k >>> 7) * 0x11b));
				}
				break;
			} catch (Exception ff) {
				ex3 = ff;
			}

		} while (bgf < 1);
		ex3 = null;
		byte[] ey = new byte[16];
		Exception ex1 = null;
		boolean stk = false;
		try {
			do {
				try {
					stk = true;
					// Bytes 0 to 7 are mixLong's value, big-endian. The clock term parses as
					// ((Long.MAX_VALUE - now) >> 63) & 1, which is 0 for a non-negative time such
					// as 1000, so the XOR has no effect.
					System.arraycopy(toBytes((mixLong(seedConstant())) ^ (l11 - System.currentTimeMillis()) >> 63 & 1L),
							0, ey, 0, 8);

					break;
				} catch (Exception ee) {
					ex1 = ee;
				}
			} while (stk == false);

		} finally {
			// Inside finally, so key bytes 8 to 15 are always written.
			ey[8] = 66;
			ey[9] = -70;
			ey[10] = -111;
			ey[11] = -5;
			ey[12] = -67;
			ey[13] = 16;
			ey[14] = 99;
			ey[15] = -20;
		}

		int[] key = new int[4];
		int[] entexpanded = null;

		int boolu = 0;
		Exception dd = null;
		do {
			try {
				boolu++;
				immune: {
					int nkey = 4;
					int nounds = nkey + 6;
					// (10 + 1) * 4 = 44 round-key words.
					entexpanded = new int[(nounds + 1) << 2];
					i = 0;
					j = 0;
					try {
						// expand the 16-byte key into the round keys
						while (i < ey.length) {
							// Little-endian packing of four bytes per word. The index formula
							// equals j.
							entexpanded[((j >> 2) * 4) + (j & 3)] = ((ey[i] & 0xFF))
									| (((ey[i + 1]) & 0xFF) << 8) | (((ey[i + 2]) & 0xFF) << 16)
									| (ey[i + 3] << 24);
							i += 4;
							j++;
						}
						for (i = nkey; i < ((nounds + 1) << 2); i++) {
							int tmp = entexpanded[(((i - 1) >> 2) * 4) + ((i - 1) & 3)];
							// Each fourth word takes the rotated, substituted previous word XOR
							// rcon. Word 4, for instance, is word 0 ^ subWord(rotateRight(word 3,
							// 8)) ^ rcon[0], where rcon[0] = 1. The nkey > 6 test is always false
							// here.
							if (i % nkey == 0)
								tmp = subWord(sbox, rotateRight(tmp, 8)) ^ rcon[(i / nkey) - 1];
							else if (nkey > 6 && i % nkey == 4)
								tmp = subWord(sbox, tmp);
							entexpanded[((i >> 2) * 4) + (i & 3)] = entexpanded[(((i - nkey) >> 2) * 4)
									+ ((i - nkey) & 3)] ^ tmp;
						}
						break immune;
					} catch (Exception ff) {
					}
				}
				break;
			} catch (Exception ee1) {
				dd = ee1;
			}
		} while (boolu < 1);
		dd = null;
		// Starting state; its encryption is the first keystream block.
		key[0] = 734438748;
		key[1] = -357986834;
		key[2] = 546627297;
		key[3] = 50601000;

		tables = new Object[] { sbox, t0, t1, t2, t3, entexpanded, key };
	}

	/**
	 * Length is preserved. An empty input gives an empty result, and null input throws at
	 * toCharArray.
	 */
	static final String decrypt(String encrypt) {
		int u = 0;
		int v = 0;
		int k1 = 0, k2 = 0, k3 = 0, k4 = 0;
		Object[] objekt = tables;
		// Builds the tables once, on first use.
		if (objekt == null) {
			initTables();
			objekt = tables;
		}
		int[] key = (int[]) (int[]) tables[6];
		k1 = key[0];
		k2 = key[1];
		k3 = key[2];
		k4 = key[3];
		int[] entexpanded = (int[]) (int[]) tables[5];
		int[] t0 = (int[]) (int[]) tables[1];
		int[] t1 = (int[]) (int[]) tables[2];
		int[] t2 = (int[]) (int[]) tables[3];
		int[] t3 = (int[]) (int[]) tables[4];
		byte[] sbox_inv = (byte[]) (byte[]) tables[0];
		char[] eb = encrypt.toCharArray();
		for (int j = 0, s0, s1, s2, s3, nounds = entexpanded.length, round, i; j < eb.length; j++) {
			// every 8 chars the running state is encrypted again to give the next keystream block
			if (j % 8 == 0) {
				int js = 0;
				int ok = 0;
				int temp1 = 0;
				int temp2 = 0;

				// XORs round key words 0 to 3 into the state.
				s0 = k1 ^ entexpanded[0];
				s1 = k2 ^ entexpanded[1];
				s2 = k3 ^ entexpanded[2];
				s3 = k4 ^ entexpanded[3];
				round = 4;
				// Each pass does two rounds using eight words. round steps 4, 12, 20, 28 and exits
				// at 36, which covers rounds one to eight.
				for (i = 1; round < 36; i++) {
					int i0 = t0[s0 & 0xff] ^ t1[(s1 >> 8) & 0xff] ^ t2[(s2 >> 16) & 0xff] ^ t3[(s3 >>> 24)]
							^ entexpanded[round++];
					int i1 = t0[s1 & 0xff] ^ t1[(s2 >> 8) & 0xff] ^ t2[(s3 >> 16) & 0xff] ^ t3[(s0 >>> 24)]
							^ entexpanded[round++];
					int i2 = t0[s2 & 0xff] ^ t1[(s3 >> 8) & 0xff] ^ t2[(s0 >> 16) & 0xff] ^ t3[(s1 >>> 24)]
							^ entexpanded[round++];
					int i3 = t0[s3 & 0xff] ^ t1[(s0 >> 8) & 0xff] ^ t2[(s1 >> 16) & 0xff] ^ t3[(s2 >>> 24)]
							^ entexpanded[round++];
					i++;
					s0 = t0[i0 & 255] ^ t1[(i1 >> 8) & 255] ^ t2[(i2 >> 16) & 255] ^ t3[(i3 >>> 24)]
							^ entexpanded[round++];
					s1 = t0[i1 & 255] ^ t1[(i2 >> 8) & 255] ^ t2[(i3 >> 16) & 255] ^ t3[(i0 >>> 24)]
							^ entexpanded[round++];
					s2 = t0[i2 & 255] ^ t1[(i3 >> 8) & 255] ^ t2[(i0 >> 16) & 255] ^ t3[(i1 >>> 24)]
							^ entexpanded[round++];
					s3 = t0[i3 & 255] ^ t1[(i0 >> 8) & 255] ^ t2[(i1 >> 16) & 255] ^ t3[(i2 >>> 24)]
							^ entexpanded[round++];
				}
				// Round nine, words 36 to 39.
				i = t0[s0 & 0xff] ^ t1[(s1 >> 8) & 0xff] ^ t2[(s2 >> 16) & 0xff] ^ t3[(s3 >>> 24)]
						^ entexpanded[round++];
				js = t0[s1 & 0xff] ^ t1[(s2 >> 8) & 0xff] ^ t2[(s3 >> 16) & 0xff] ^ t3[(s0 >>> 24)]
						^ entexpanded[round++];
				temp1 = t0[s2 & 0xff] ^ t1[(s3 >> 8) & 0xff] ^ t2[(s0 >> 16) & 0xff] ^ t3[(s1 >>> 24)]
						^ entexpanded[round++];
				temp2 = t0[s3 & 0xff] ^ t1[(s0 >> 8) & 0xff] ^ t2[(s1 >> 16) & 0xff] ^ t3[(s2 >>> 24)]
						^ entexpanded[round++];
				// Final round: tables[0], filled by initTables with forward substitution values,
				// replaces each byte in row-shift order with no column mixing. Words 40 to 43 are
				// then added, and the result drives the next block.
				k1 = ((sbox_inv[i & 0xFF] & 0xFF) | (((sbox_inv[(js >> 8) & 0xFF] & 0xFF)) << 8)
						| (((sbox_inv[(temp1 >> 16) & 0xFF] & 0xFF)) << 16)
						| (sbox_inv[(temp2 >> 24) & 0xFF] << 24))
						^ entexpanded[round++];
				k2 = ((sbox_inv[js & 0xFF] & 0xFF) | (((sbox_inv[(temp1 >> 8) & 0xFF] & 0xFF)) << 8)
						| (((sbox_inv[(temp2 >> 16) & 0xFF] & 0xFF)) << 16)
						| (sbox_inv[(i >> 24) & 0xFF] << 24)) ^ entexpanded[round++];
				k3 = ((sbox_inv[temp1 & 0xFF] & 0xFF) | (((sbox_inv[(temp2 >> 8) & 0xFF] & 0xFF)) << 8)
						| (((sbox_inv[(i >> 16) & 0xFF] & 0xFF)) << 16) | (sbox_inv[(js >> 24) & 0xFF] << 24))
						^ entexpanded[round++];
				k4 = ((sbox_inv[temp2 & 0xFF] & 0xFF) | (((sbox_inv[(i >> 8) & 0xFF] & 0xFF)) << 8)
						| (((sbox_inv[(js >> 16) & 0xFF] & 0xFF)) << 16)
						| (sbox_inv[(temp1 >> 24) & 0xFF] << 24)) ^ entexpanded[round++];
			}
			int l = 0;
			Exception em = null;

			do {
				try {
					l++;
					// Assigning through ^= truncates to 16 bits, so positions 0 and 1 take the
					// high and low halves of k1, and so on. For example, j = 14 uses k4's high
					// half.
					switch (j % 8) {
					case 0:
						eb[j] ^= k1 >> 16;
						break;
					case 1:
						eb[j] ^= k1;
						break;
					case 2:
						eb[j] ^= k2 >> 16;
						break;
					case 3:
						eb[j] ^= k2;
						break;
					case 4:
						eb[j] ^= k3 >> 16;
						break;
					case 5:
						eb[j] ^= k3;
						break;
					case 6:
						eb[j] ^= k4 >> 16;
						break;
					case 7:
						eb[j] ^= k4;
						break;
					}
					break;
				} catch (Exception ty) {
					em = ty;
				}
			} while (l < 1);
			em = null;
		}
		// Running decrypt on its own result returns the original string, because the keystream is
		// the same on every call.
		return new String(eb);
	}

}
