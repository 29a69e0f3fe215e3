/*
 * Restores strings by XOR-ing their characters with a keystream from an AES-128 style block cipher
 * that is built entirely in code. The first call to decrypt fills the shared tables array through
 * initTables. initTables derives the substitution box, four round tables and round constants from
 * GF(2^8) arithmetic. It then assembles a 16-byte key and expands it into 44 round-key words with
 * rotateRight and subWord. decrypt repeatedly encrypts a four-word state that starts from fixed
 * words, and each result covers the next eight characters.
 */
package zaldarex.SolarSystem.planets.pluto.render.block;

public class BlockRendererPlutoTreasureChestStrings0 {

	/**
	 * Holds the substitution box, t0 to t3, the expanded key and the starting state words, in that
	 * order. decrypt reads them back by position, so the order must not change.
	 */
	private static Object[] tables;

	/**
	 * Rotates v right by n bits. Java masks shift counts to five bits, so with n = 8, v << -n is v
	 * << 24. On little-endian words this moves byte 1 into byte 0, which is the word rotation the
	 * key schedule needs.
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
	 * Passes each byte of w through sbox and repacks it in the same position. For example, w = 1
	 * puts sbox[1] in the low byte and sbox[0] in the three higher bytes. The top byte is shifted
	 * by 24 without masking; its sign bits fall off the word.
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
		// This second loop is reached only if the first lookup throws.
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
	 * Splits l into eight bytes, most significant first.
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
	 * Returns its fixed constant whatever l is. The branch that would change temp2 is never taken,
	 * and the shifted sums in l1 are discarded.
	 */
	private static final long mixLong(long l) {
		int u = 0;
		long temp1 = l;
		long temp2 = 102036373550140593L;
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

	private static final long seedConstant() {
		return -8572901573422531684L;
	}

	private static final void initTables() {
		int temp = 0;
		int u = 0;
		int i, j, k;

		// al[i] is 3 to the power i in GF(2^8). Each step XORs v with its doubled value, reducing
		// by 0x11b when bit 7 was set, so 1 becomes 3, 3 becomes 5 and 5 becomes 15.
		int[] al = new int[256];
		int v = 1;
		for (i = 0; i < 256; i++) {
			al[i] = v;
			v ^= (v << 1) ^ (((v >>> 7) * 0x11b));
		}

		byte[] sbox = new byte[256];
		// Zero has no multiplicative inverse, so its entry is set here; the loop below fills the
		// other 255 entries.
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
					// Because 3 has order 255, al[255 - i] is the inverse of al[i]. Copying k into
					// the next byte lets the shifts by 4 to 7 act as rotations, and the (byte)
					// cast drops the spill-over. Those rotations plus 0x63 form the affine step of
					// the AES box.
					k = al[255 - i];
					k = k | (k << 8);
					k ^= (k >> 4) ^ (k >> 5) ^ (k >> 6) ^ (k >> 7);
					k ^= 0x63;
					sbox[al[i]] = (byte) k;
				}

				for (i = 0; i < 256; i++) {
					// Each t0 entry packs the column 2s, s, s, 3s from low byte to high; for s = 1
					// that is 0x03010102. t1 to t3 hold the same word rotated left by 8, 16 and 24
					// bits, since k >>> -8 shifts by 24.
					int vv = sbox[i] & 0xFF;
					k = (vv << 1) ^ (((vv >>> 7) * 0x11b));
					k = (((vv ^ k) << 24) ^ (vv << 16) ^ (vv << 8) ^ k) & 0xffffffff;
					t0[i] = k;
					t1[i] = k << 8 | (k >>> -8);
					t2[i] = k << 16 | (k >>> -16);
					t3[i] = k << 24 | (k >>> -24);
				}

				k = 1;
				// Successive doublings in GF(2^8): 1, 2, 4 up to 0x80, then 0x100 ^ 0x11b = 0x1b.
				// The key schedule reads only the first ten entries.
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
					// The first eight key bytes are mixLong's result in big-endian order. Shifts
					// bind tighter than & and ^, so the clock term is ((Long.MAX_VALUE - now) >>
					// 63) & 1. For now = 1000 the difference is positive, the term is 0, and the
					// XOR changes nothing.
					System.arraycopy(toBytes((mixLong(seedConstant())) ^ (l11 - System.currentTimeMillis()) >> 63 & 1L),
							0, ey, 0, 8);

					break;
				} catch (Exception ee) {
					ex1 = ee;
				}
			} while (stk == false);

		} finally {
			// The finally block fills the last eight key bytes even if the copy above fails.
			ey[8] = -119;
			ey[9] = 6;
			ey[10] = -17;
			ey[11] = 112;
			ey[12] = -83;
			ey[13] = -61;
			ey[14] = 59;
			ey[15] = -100;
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
					// Ten rounds plus the initial key addition need (10 + 1) * 4 = 44 words.
					entexpanded = new int[(nounds + 1) << 2];
					i = 0;
					j = 0;
					try {
						// expand the 16-byte key into the round keys
						while (i < ey.length) {
							// Packs key bytes little-endian, four per word. The index ((j >> 2) *
							// 4) + (j & 3) always equals j.
							entexpanded[((j >> 2) * 4) + (j & 3)] = ((ey[i] & 0xFF))
									| (((ey[i + 1]) & 0xFF) << 8) | (((ey[i + 2]) & 0xFF) << 16)
									| (ey[i + 3] << 24);
							i += 4;
							j++;
						}
						for (i = nkey; i < ((nounds + 1) << 2); i++) {
							int tmp = entexpanded[(((i - 1) >> 2) * 4) + ((i - 1) & 3)];
							// Every fourth word mixes in the rotated, substituted previous word
							// and the next round constant. For example, i = 4 uses rcon[0] = 1 and
							// XORs the result with word 0. The nkey > 6 branch is never taken,
							// because nkey is 4.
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
		// The fixed starting state that is encrypted to give the first keystream block.
		key[0] = 602103135;
		key[1] = 1825167305;
		key[2] = -691050400;
		key[3] = 1644424289;

		tables = new Object[] { sbox, t0, t1, t2, t3, entexpanded, key };
	}

	/**
	 * Output length equals input length. An empty string comes back empty once the tables are
	 * built, and null fails at toCharArray.
	 */
	static final String decrypt(String encrypt) {
		int u = 0;
		int v = 0;
		int k1 = 0, k2 = 0, k3 = 0, k4 = 0;
		Object[] objekt = tables;
		// Tables are built on the first call and reused afterwards.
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

				// Initial round-key addition with words 0 to 3.
				s0 = k1 ^ entexpanded[0];
				s1 = k2 ^ entexpanded[1];
				s2 = k3 ^ entexpanded[2];
				s3 = k4 ^ entexpanded[3];
				round = 4;
				// Each pass runs two full rounds of eight words. round takes the values 4, 12, 20
				// and 28 and then stops at 36, so the passes cover rounds one to eight.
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
				// The ninth full round uses words 36 to 39.
				i = t0[s0 & 0xff] ^ t1[(s1 >> 8) & 0xff] ^ t2[(s2 >> 16) & 0xff] ^ t3[(s3 >>> 24)]
						^ entexpanded[round++];
				js = t0[s1 & 0xff] ^ t1[(s2 >> 8) & 0xff] ^ t2[(s3 >> 16) & 0xff] ^ t3[(s0 >>> 24)]
						^ entexpanded[round++];
				temp1 = t0[s2 & 0xff] ^ t1[(s3 >> 8) & 0xff] ^ t2[(s0 >> 16) & 0xff] ^ t3[(s1 >>> 24)]
						^ entexpanded[round++];
				temp2 = t0[s3 & 0xff] ^ t1[(s0 >> 8) & 0xff] ^ t2[(s1 >> 16) & 0xff] ^ t3[(s2 >>> 24)]
						^ entexpanded[round++];
				// In the final round, bytes go through tables[0], which initTables fills with
				// forward substitution values, in the same row-shift pattern with no column
				// mixing. Words 40 to 43 are then added, and the result becomes the state for the
				// next block.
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
					// Compound ^= on a char keeps only the low 16 bits, so even positions take a
					// word's upper half and odd positions its lower half. For example, j = 9 gives
					// 9 % 8 = 1, the low half of the k1 made at j = 8.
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
		// XOR undoes itself and every call starts from the same state, so decrypt(decrypt(s))
		// returns s.
		return new String(eb);
	}

}
