/*
 * A symmetric string decoder. It builds AES-128 lookup tables and a key schedule once, then XORs
 * each input char with a keystream made by repeatedly encrypting a 128-bit state. `initTables`
 * must run before the keystream loop; `decrypt` triggers it lazily and reads the static array by
 * fixed slot positions. Because the keystream is only XORed in, the same call both encodes and
 * decodes.
 */
package zaldarex.SolarSystem.moons.enceladus.items;

/** AES-based keystream decoder for the encoded string constants. */
public class StringDecoder {

	/**
	 * Rotates right; Java masks `-y` to `32-y` for int shifts, so `rotr(0x12345678, 8)` gives
	 * `0x78123456`.
	 */
	private final static int rotr(int x, int y) {
		return x >>> y | x << -y;
	}

	/**
	 * Replaces each of the four bytes of the word with its S-box entry, keeping byte positions.
	 */
	private final static int subWord(byte[] sBox, int arg0) {
		int fallback = sBox[14] << 16;
		try {
			return sBox[arg0 & 255] & 255 | (sBox[(arg0 >> 8) & 255] & 255) << 8 | (sBox[(arg0 >> 16) & 255] & 255) << 16 | (sBox[arg0 >> 24 & 255]) << 24;
		} catch (Exception ex) {
		}
		try {
			return sBox[arg0 & 127] >> 8;
		} catch (Exception ex) {
		}
		return fallback;
	}

	private final static byte[] emptyBytes(long l) {
		return new byte[0];
	}

	private final static long keyConstant(long in) {
		return -1364713608317389711L;
	}

	private final static long seed() {
		return -6300824991933263858l;
	}

	private static Object[] tables = null;

	private final static void initTables() {
		int[] alog = new int[256];
		byte[] sBox = new byte[256];
		int[] T0 = new int[256];
		int[] T1 = new int[256];
		int[] T2 = new int[256];
		int[] T3 = new int[256];
		int[] rcon = new int[30];
		long time = Long.MAX_VALUE;
		byte[] key = new byte[16];
		{
			int t = 1;
			for (int i = 0; i < 256; i++) {
				alog[i] = t;
				// Multiplies `t` by 3 in GF(2^8) modulo `0x11b`, so `alog` lists the powers of 3:
				// 1, 3, 5, 15, and so on.
				t ^= (t << 1) ^ ((t >>> 7) * 0x11b);
			}
			// Zero has no inverse, so its entry is set directly. The loop below takes the inverse
			// of `alog[i]` as `alog[255-i]` and applies the affine transform through shifts of the
			// doubled byte.
			sBox[0] = 0x63;
			try {
				for (int i = 0; i < 255; i++) {
					t = alog[255 - i];
					t |= t << 8;
					sBox[alog[i]] = (byte) ((t ^ (t >> 4) ^ (t >> 5) ^ (t >> 6) ^ (t >> 7) ^ 0x63) & 255);
				}
				for (int i = 0; i < 256; i++) {
					t = sBox[i] & 255;
					// `i2` is `2·t` in GF(2^8). `T0` packs `3t, t, t, 2t` from high byte to low,
					// and `T1` to `T3` are its byte rotations, so one round needs only lookups and
					// XORs.
					int i2 = (t << 1) ^ ((t >>> 7) * 0x11b);
					T0[i] = ((t ^ i2) << 24) ^ (t << 16) ^ (t << 8) ^ i2;
					T1[i] = rotr(T0[i], 24);
					T2[i] = rotr(T0[i], 16);
					T3[i] = rotr(T0[i], 8);
				}
				t = 1;
				for (int i = 0; i < 30; i++) {
					rcon[i] = t;
					// Successive doublings give the round constants 1, 2, 4, …, `0x80`, then
					// `0x1b`.
					t = (t << 1) ^ ((t >>> 7) * 0x11b);
				}
			} catch (Exception ex) {
			}
			try {
				time = keyConstant(seed()) ^ ((time - System.currentTimeMillis()) >> 63 & 1L);
				// emptyBytes yields no bytes, so the copy fails and key[0..7] stay zero
				System.arraycopy(emptyBytes(time), 0, key, 0, 8);
			} catch (Exception ex) {
			}
			key[8] = (byte) 168;
			key[9] = (byte) 142;
			key[10] = (byte) 249;
			key[11] = (byte) 13;
			key[12] = (byte) 147;
			key[13] = (byte) 234;
			key[14] = (byte) 16;
			key[15] = (byte) 14;
		}
		// AES-128 uses four key words and 10 rounds, so the schedule holds 44 words.
		final int KC = 4, ROUNDS = KC + 6;
		final int[] Ke = new int[(ROUNDS + 1) << 2];
		{
			final int Klen = KC << 2;
			for (int i = 0, k = 0; i < Klen; i += 4, k++) {
				// Each group of four key bytes packs little-endian into one word, with `key[i]` as
				// the low byte. The index expression reduces to `k`.
				Ke[(k >> 2)*4 + (k & 3)] = (key[i] & 255) | ((key[i + 1] & 255) << 8) | ((key[i + 2] & 255) << 16) | ((key[i + 3]) << 24);
			}
			for (int i = KC; i < ((ROUNDS + 1) << 2); i++) {
				int temp = Ke[((i - 1) >> 2)*4 + ((i - 1) & 3)];
				// Every fourth word is rotated, substituted and XORed with a round constant; for
				// example, `i=4` uses `rcon[0]=1`.
				if ((i % KC) == 0) {
					temp = subWord(sBox, rotr(temp, 8)) ^ rcon[(i / KC) - 1];
				} else if (KC > 6 && (i % KC) == 4) {
					temp = subWord(sBox, temp);
				}

				Ke[(i >> 2)*4 + (i & 3)] = Ke[((i - KC) >> 2)*4 + ((i - KC) & 3)] ^ temp;
			}
		}
		// `decrypt` reads these slots by position: 0 is the S-box, 1 to 4 are the T tables, 5 is
		// the key schedule, and 6 holds the initial state words.
		tables = new Object[]{ sBox, T0, T1, T2, T3, Ke, new int[]{ 319759599, 1512760501, -1919276623, 1303079893 } };
	}

	public static final String decrypt(String arg0) {
		if (tables == null) {
			initTables();
		}
		int s1 = ((int[]) tables[6])[0];
		int s2 = ((int[]) tables[6])[1];
		int s3 = ((int[]) tables[6])[2];
		int s4 = ((int[]) tables[6])[3];
		int[] Ke = (int[]) tables[5];
		int[] T1 = (int[]) tables[1];
		int[] T2 = (int[]) tables[2];
		int[] T3 = (int[]) tables[3];
		int[] T4 = (int[]) tables[4];
		byte[] sBox = (byte[]) tables[0];
		// The output has the input's length, and an empty input returns an empty string.
		char[] out = arg0.toCharArray();
		try {
			int a, b, c, d;
			for (int i = 0; i < out.length; i++) {
				// Each block of four 32-bit words yields eight 16-bit keystream chars. The state
				// is replaced by its own encryption, so each block feeds the next.
				if (i % 8 == 0) {
					a = s1 ^ Ke[0];
					b = s2 ^ Ke[1];
					c = s3 ^ Ke[2];
					d = s4 ^ Ke[3];
					// Each iteration does two rounds, because `k` advances by 4 in the header and
					// 4 inside. Four iterations use `Ke[4..35]`; one more round uses `Ke[36..39]`
					// and the final S-box round uses `Ke[40..43]`.
					for (int k = 4; k < 36; k += 4) {
						int a2 = T1[a & 255] ^ T2[(b >> 8) & 255] ^ T3[(c >> 16) & 255] ^ T4[d >>> 24] ^ Ke[k];
						int b2 = T1[b & 255] ^ T2[(c >> 8) & 255] ^ T3[(d >> 16) & 255] ^ T4[a >>> 24] ^ Ke[k + 1];
						int c2 = T1[c & 255] ^ T2[(d >> 8) & 255] ^ T3[(a >> 16) & 255] ^ T4[b >>> 24] ^ Ke[k + 2];
						int d2 = T1[d & 255] ^ T2[(a >> 8) & 255] ^ T3[(b >> 16) & 255] ^ T4[c >>> 24] ^ Ke[k + 3];
						k += 4;
						a = T1[a2 & 255] ^ T2[(b2 >> 8) & 255] ^ T3[(c2 >> 16) & 255] ^ T4[d2 >>> 24] ^ Ke[k];
						b = T1[b2 & 255] ^ T2[(c2 >> 8) & 255] ^ T3[(d2 >> 16) & 255] ^ T4[a2 >>> 24] ^ Ke[k + 1];
						c = T1[c2 & 255] ^ T2[(d2 >> 8) & 255] ^ T3[(a2 >> 16) & 255] ^ T4[b2 >>> 24] ^ Ke[k + 2];
						d = T1[d2 & 255] ^ T2[(a2 >> 8) & 255] ^ T3[(b2 >> 16) & 255] ^ T4[c2 >>> 24] ^ Ke[k + 3];
					}
					int a2 = T1[a & 255] ^ T2[(b >> 8) & 255] ^ T3[(c >> 16) & 255] ^ T4[d >>> 24] ^ Ke[36];
					int b2 = T1[b & 255] ^ T2[(c >> 8) & 255] ^ T3[(d >> 16) & 255] ^ T4[a >>> 24] ^ Ke[37];
					int c2 = T1[c & 255] ^ T2[(d >> 8) & 255] ^ T3[(a >> 16) & 255] ^ T4[b >>> 24] ^ Ke[38];
					int d2 = T1[d & 255] ^ T2[(a >> 8) & 255] ^ T3[(b >> 16) & 255] ^ T4[c >>> 24] ^ Ke[39];
					s1 = sBox[a2 & 255] & 255 ^ ((sBox[(b2 >> 8) & 255] & 255) << 8) ^ ((sBox[(c2 >> 16) & 255] & 255) << 16) ^ (sBox[d2 >>> 24] << 24) ^ Ke[40 + 0];
					s2 = sBox[b2 & 255] & 255 ^ ((sBox[(c2 >> 8) & 255] & 255) << 8) ^ ((sBox[(d2 >> 16) & 255] & 255) << 16) ^ (sBox[a2 >>> 24] << 24) ^ Ke[40 + 1];
					s3 = sBox[c2 & 255] & 255 ^ ((sBox[(d2 >> 8) & 255] & 255) << 8) ^ ((sBox[(a2 >> 16) & 255] & 255) << 16) ^ (sBox[b2 >>> 24] << 24) ^ Ke[40 + 2];
					s4 = sBox[d2 & 255] & 255 ^ ((sBox[(a2 >> 8) & 255] & 255) << 8) ^ ((sBox[(b2 >> 16) & 255] & 255) << 16) ^ (sBox[c2 >>> 24] << 24) ^ Ke[40 + 3];
				}
				try {
					// Even positions take a word's high half and odd positions its low half; for
					// example, `i=9` is case 1, the low half of `s1` from the second block.
					switch (i % 8) {
						case 0:
							out[i] = (char) (out[i] ^ (s1 >>> 16));
							break;
						case 1:
							out[i] = (char) (out[i] ^ s1);
							break;
						case 2:
							out[i] = (char) (out[i] ^ (s2 >>> 16));
							break;
						case 3:
							out[i] = (char) (out[i] ^ s2);
							break;
						case 4:
							out[i] = (char) (out[i] ^ (s3 >>> 16));
							break;
						case 5:
							out[i] = (char) (out[i] ^ s3);
							break;
						case 6:
							out[i] = (char) (out[i] ^ (s4 >>> 16));
							break;
						case 7:
							out[i] = (char) (out[i] ^ s4);
							break;
					}
				} catch (Exception ex) {
				}
			}
		} catch (Exception ex) {
		}
		return new String(out);
	}

}
