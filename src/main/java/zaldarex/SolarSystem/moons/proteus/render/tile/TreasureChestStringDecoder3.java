/*
 * Converts a string into one of the same length by XOR-ing each char with a key stream, so passing
 * decrypt its own output gives back the input. The first decrypt runs initTables, which uses the
 * AES field with polynomial 283 to make a power table, a substitution box, four rotated round
 * tables and round constants. It also expands a 16-byte key into 44 round-key words and stores
 * these, with a fixed starting block, in the static tables array. decrypt passes the block through
 * ten table rounds, uses the 128 bits for eight chars, then encrypts the result again for the next
 * eight.
 */
package zaldarex.SolarSystem.moons.proteus.render.tile;

public class TreasureChestStringDecoder3 {

	/**
	 * Slots: 0 box, 1-4 round tables, 5 Ke, 6 IV. It is null before the first decrypt.
	 */
	private static Object[] tables;

	/**
	 * Java treats the int shift count -n as 32-n, so n=8 moves the low byte up to the top.
	 */
	private static final int rotateRight(int x, int n) {
		return x >>> n | x << -n;
	}

	private static final int subWord(byte[] s, int w) {
		try {
			return s[w & 0xFF] & 0xFF | (s[w >> 8 & 0xFF] & 0xFF) << 8 | (s[w >> 16 & 0xFF] & 0xFF) << 16 | s[w >> 24 & 0xFF] << 24;
		} catch (Exception e) {
			return s[w & 0x7F] >> 8;
		}
	}

	private static final byte[] toBytes(long v) {
		return new byte[0];
	}

	/**
	 * The argument is ignored and a fixed value returned, and constant() returns a fixed value as
	 * well.
	 */
	private static final long mixLong(long k) {
		return 1712300525913735584L;
	}

	private static final long constant() {
		return 8053709988138585260L;
	}

	private static final void initTables() {
		int[] pow = new int[256];
		byte[] sBox = new byte[256];
		int[] table0 = new int[256];
		int[] table1 = new int[256];
		int[] table2 = new int[256];
		int[] table3 = new int[256];
		int[] rCon = new int[30];
		int value = 1;
		// value is XOR-ed with its field double, which multiplies it by 3, giving pow[i] = 3^i.
		// The 283 term removes bit 8 after bit 7 was set, so entries stay in 0..255.
		for (int i = 0; i < 256; i++) {
			pow[i] = value;
			value ^= value << 1 ^ (value >>> 7) * 283;
		}
		// Zero has no inverse, so its box entry is written directly.
		sBox[0] = 0x63;
		try {
			for (int i = 0; i < 255; i++) {
				// pow[255 - i] gives the inverse of pow[i]. Placing b in the high byte as well
				// turns each right shift into a byte rotation for the affine step.
				int b = pow[255 - i];
				int s = b | b << 8;
				sBox[pow[i]] = (byte) (s ^ (s >> 4 ^ s >> 5 ^ s >> 6 ^ s >> 7) ^ 0x63);
			}
			for (int i = 0; i < 256; i++) {
				int b = sBox[i] & 0xFF;
				// v1 is b doubled in the field. t packs 3b, b, b, 2b from the top byte down, and
				// the other three tables store t rotated left by 8, 16 and 24 bits.
				int v1 = b << 1 ^ (b >>> 7) * 283;
				int t = (b ^ v1) << 24 ^ b << 16 ^ b << 8 ^ v1;
				table0[i] = t;
				table1[i] = t << 8 | t >>> -8;
				table2[i] = t << 16 | t >>> -16;
				table3[i] = t << 24 | t >>> -24;
			}
			// Round constants start at 1 and double in the field, folding by 283 past 0x80.
			int round = 1;
			for (int i = 0; i < 30; i++) {
				rCon[i] = round;
				round = round << 1 ^ (round >>> 7) * 283;
			}
		} catch (Exception e) {
		}
		byte[] k = new byte[16];
		try {
			// toBytes always yields an empty array, so the copy fails and the lower key half stays zero
			System.arraycopy(toBytes(mixLong(constant()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L), 0, k, 0, 8);
		} catch (Exception e) {
		} finally {
			// upper key half
			k[8] = 0;
			k[9] = 0;
			k[10] = 0;
			k[11] = 0;
			k[12] = 0;
			k[13] = 0;
			k[14] = 0;
			k[15] = 0;
		}
		int Nk = 4;
		int rounds = Nk + 6;
		int[] Ke = new int[(rounds + 1) * 4];
		try {
			for (int i = 0, j = 0; j < 16; j += 4, i++) {
				Ke[(i >> 2) * 4 + i & 3] = k[j] & 0xFF | (k[j + 1] & 0xFF) << 8 | (k[j + 2] & 0xFF) << 16 | k[j + 3] << 24;
			}
			int limit = rounds + 1 << 2;
			for (int i = Nk; i < limit; i++) {
				int t = Ke[(i - 1 >> 2) * 4 + (i - 1 & 3)];
				// Each fourth word is the previous word rotated one byte, substituted and XOR-ed
				// with rCon. The stored word is the one four back XOR t.
				if (i % Nk == 0) {
					t = subWord(sBox, rotateRight(t, 8)) ^ rCon[i / Nk - 1];
				} else if (Nk > 6 && i % Nk == 4) {
					t = subWord(sBox, t);
				}
				Ke[(i >> 2) * 4 + (i & 3)] = Ke[(i - Nk >> 2) * 4 + (i - Nk & 3)] ^ t;
			}
		} catch (Exception e) {
		}
		// Fixed first block of the key stream; decrypt begins here on every call.
		final int[] IV = new int[]{1994847092, 954944266, -399457196, -1646318120};
		tables = new Object[] { sBox, table0, table1, table2, table3, Ke, IV };
	}

	static final String decrypt(String con) {
		if (tables == null) {
			initTables();
		}
		// Reading into locals keeps the stored block untouched, so output depends only on the
		// input string.
		int[] IV = (int[]) tables[6];
		int k0 = IV[0];
		int k1 = IV[1];
		int k2 = IV[2];
		int k3 = IV[3];
		int[] Ke = (int[]) tables[5];
		int[] on0 = (int[]) tables[1];
		int[] on1 = (int[]) tables[2];
		int[] on2 = (int[]) tables[3];
		int[] on3 = (int[]) tables[4];
		byte[] sBox = (byte[]) tables[0];
		// This is outside the try, so null throws NullPointerException to the caller, and empty
		// input gives an empty string.
		char[] c = con.toCharArray();
		try {
			for (int i = 0, l = c.length; i < l; i++) {
				// every eight chars the running block is encrypted again to give the next key stream
				if (i % 8 == 0) {
					int t0 = k0 ^ Ke[0];
					int t1 = k1 ^ Ke[1];
					int t2 = k2 ^ Ke[2];
					int t3 = k3 ^ Ke[3];
					int t;
					// The passes at t = 4, 12, 20 and 28 do two rounds apiece, eight in all, and
					// finish with t = 36.
					for (t = 4; t < 36; t += 8) {
						int q = on0[t0 & 0xFF] ^ on1[t1 >> 8 & 0xFF] ^ on2[t2 >> 16 & 0xFF] ^ on3[t3 >>> 24] ^ Ke[t];
						int w = on0[t1 & 0xFF] ^ on1[t2 >> 8 & 0xFF] ^ on2[t3 >> 16 & 0xFF] ^ on3[t0 >>> 24] ^ Ke[t + 1];
						int e = on0[t2 & 0xFF] ^ on1[t3 >> 8 & 0xFF] ^ on2[t0 >> 16 & 0xFF] ^ on3[t1 >>> 24] ^ Ke[t + 2];
						int ee = on0[t3 & 0xFF] ^ on1[t0 >> 8 & 0xFF] ^ on2[t1 >> 16 & 0xFF] ^ on3[t2 >>> 24] ^ Ke[t + 3];
						t0 = on0[q & 0xFF] ^ on1[w >> 8 & 0xFF] ^ on2[e >> 16 & 0xFF] ^ on3[ee >>> 24] ^ Ke[t + 4];
						t1 = on0[w & 0xFF] ^ on1[e >> 8 & 0xFF] ^ on2[ee >> 16 & 0xFF] ^ on3[q >>> 24] ^ Ke[t + 5];
						t2 = on0[e & 0xFF] ^ on1[ee >> 8 & 0xFF] ^ on2[q >> 16 & 0xFF] ^ on3[w >>> 24] ^ Ke[t + 6];
						t3 = on0[ee & 0xFF] ^ on1[q >> 8 & 0xFF] ^ on2[w >> 16 & 0xFF] ^ on3[e >>> 24] ^ Ke[t + 7];
					}
					// The ninth round draws on Ke[36..39]. The tenth, from last = 40, uses the box
					// alone with Ke[40..43].
					int q = on0[t0 & 0xFF] ^ on1[t1 >> 8 & 0xFF] ^ on2[t2 >> 16 & 0xFF] ^ on3[t3 >>> 24] ^ Ke[t];
					int w = on0[t1 & 0xFF] ^ on1[t2 >> 8 & 0xFF] ^ on2[t3 >> 16 & 0xFF] ^ on3[t0 >>> 24] ^ Ke[t + 1];
					int e = on0[t2 & 0xFF] ^ on1[t3 >> 8 & 0xFF] ^ on2[t0 >> 16 & 0xFF] ^ on3[t1 >>> 24] ^ Ke[t + 2];
					int ee = on0[t3 & 0xFF] ^ on1[t0 >> 8 & 0xFF] ^ on2[t1 >> 16 & 0xFF] ^ on3[t2 >>> 24] ^ Ke[t + 3];
					int last = t + 4;
					k0 = sBox[q & 0xFF] & 0xFF ^ (sBox[w >> 8 & 0xFF] & 0xFF) << 8
							^ (sBox[e >> 16 & 0xFF] & 0xFF) << 16 ^ sBox[ee >>> 24] << 24 ^ Ke[last];
					k1 = sBox[w & 0xFF] & 0xFF ^ (sBox[e >> 8 & 0xFF] & 0xFF) << 8
							^ (sBox[ee >> 16 & 0xFF] & 0xFF) << 16 ^ sBox[q >>> 24] << 24 ^ Ke[last + 1];
					k2 = sBox[e & 0xFF] & 0xFF ^ (sBox[ee >> 8 & 0xFF] & 0xFF) << 8
							^ (sBox[q >> 16 & 0xFF] & 0xFF) << 16 ^ sBox[w >>> 24] << 24 ^ Ke[last + 2];
					k3 = sBox[ee & 0xFF] & 0xFF ^ (sBox[q >> 8 & 0xFF] & 0xFF) << 8
							^ (sBox[w >> 16 & 0xFF] & 0xFF) << 16 ^ sBox[e >>> 24] << 24 ^ Ke[last + 3];
				}
				// Each block word serves two chars: the even offset uses its upper 16 bits and the
				// odd offset its lower 16 bits through the char cast. Example: i = 16 is offset 0,
				// so a fresh block is made first and c[16] is XOR-ed with its k0 >> 16.
				switch (i % 8) {
					case 0 : {
						c[i] = (char) (k0 >> 16 ^ c[i]);
						break;
					}
					case 1 : {
						c[i] = (char) (k0 ^ c[i]);
						break;
					}
					case 2 : {
						c[i] = (char) (k1 >> 16 ^ c[i]);
						break;
					}
					case 3 : {
						c[i] = (char) (k1 ^ c[i]);
						break;
					}
					case 4 : {
						c[i] = (char) (k2 >> 16 ^ c[i]);
						break;
					}
					case 5 : {
						c[i] = (char) (k2 ^ c[i]);
						break;
					}
					case 6 : {
						c[i] = (char) (k3 >> 16 ^ c[i]);
						break;
					}
					case 7 : {
						c[i] = (char) (k3 ^ c[i]);
						break;
					}
					default :
						break;
				}
			}
		} catch (Exception ex) {
		}
		// An exception inside the loop is swallowed, leaving chars not yet reached as they were.
		return new String(c);
	}
}
