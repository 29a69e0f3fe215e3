/*
 * Decrypts strings with an AES-128 block cipher run in output-feedback mode. The first call to
 * decrypt builds the S-box, four round lookup tables, a 44-word expanded key and a fixed starting
 * block, and caches them in tables. decrypt encrypts the state block once per eight characters and
 * feeds each output back in as the next input. It XORs each 16-bit half of the four output words
 * into one character, so applying it twice restores the text.
 */
package zaldarex.BarnardsSystem.planets.barnardaF.dimension;

public class StringDecryptor {
	/**
	 * Holds sbox, te0 to te3, the expanded key w and iv in that order, which decrypt reads by
	 * index; null until the first decrypt call.
	 */
	private static Object[] tables;

	private static final int rotateRight(final int inp, final int iterations) {
		// Java masks int shift counts to five bits, so inp << -iterations shifts by 32 -
		// iterations, giving a 32-bit rotation.
		return inp >>> iterations | inp << -iterations;
	}

	// substitutes each byte of the word through the S-box (lowest byte first)
	private static final int subWord(final byte[] sbox, int aw) {
		return sbox[aw & 0xff] & 0xff | (sbox[aw >> 8 & 0xff] & 0xff) << 8 | (sbox[aw >> 16 & 0xff] & 0xff) << 16
				| sbox[aw >> 24 & 0xff] << 24;
	}

	// big-endian byte representation of a long
	private static final byte[] longToBytes(long aw) {
		return new byte[]{(byte) (aw >> 56 & 0xffL), (byte) (aw >> 48 & 0xffL), (byte) (aw >> 40 & 0xffL),
				(byte) (aw >> 32 & 0xffL), (byte) (aw >> 24 & 0xffL), (byte) (aw >> 16 & 0xffL),
				(byte) (aw >> 8 & 0xffL), (byte) (aw & 0xffL)};
	}

	// the input does not influence the result
	private static final long mixLong(long ang) {
		long l = 5808965371271083481L;
		return l;
	}

	private static final long getSeed() {
		return -8421334048452365941L;
	}

	// builds the AES S-box, round tables and the expanded key
	private static final void initTables() {
		int[] expTable = new int[256];
		byte[] sbox = new byte[256];
		int[] te0 = new int[256];
		int[] te1 = new int[256];
		int[] te2 = new int[256];
		int[] te3 = new int[256];
		int[] rcon = new int[30];

		int x = 1;
		// Walks the powers of 3 in GF(2^8): x ^ 2x multiplies by 3, and (x >>> 7) * 283 XORs in
		// the AES reduction polynomial when the top bit overflows.
		for (int i = 0; i < 256; i++) {
			expTable[i] = x;
			x ^= x << 1 ^ (x >>> 7) * 283;
		}
		// Zero has no inverse, so its entry is set directly; the loop fills the other 255.
		sbox[0] = 99;
		for (int i = 0; i < 255; i++) {
			// The inverse of 3^i is 3^(255-i).
			int inv = expTable[255 - i];
			// Doubling the byte lets right shifts by 4 to 7 act as 8-bit rotations; the byte cast
			// keeps the low eight bits.
			int t = inv | inv << 8;
			sbox[expTable[i]] = (byte) (t ^ (t >> 4 ^ t >> 5 ^ t >> 6 ^ t >> 7) ^ 0x63);
		}
		for (int i = 0; i < 256; i++) {
			int s = sbox[i] & 0xff;
			// s2 is s times 2 in GF(2^8), and s ^ s2 is s times 3.
			int s2 = s << 1 ^ (s >>> 7) * 283;
			int v = (s ^ s2) << 24 ^ s << 16 ^ s << 8 ^ s2;
			te0[i] = v;
			// v >>> -8 equals v >>> 24, so te1 to te3 are v rotated left by 8, 16 and 24 bits.
			te1[i] = v << 8 | v >>> -8;
			te2[i] = v << 16 | v >>> -16;
			te3[i] = v << 24 | v >>> -24;
		}
		int r = 1;
		for (int i = 0; i < 30; i++) {
			rcon[i] = r;
			r = r << 1 ^ (r >>> 7) * 283;
		}

		// first half of the key is derived from the seed, second half is fixed
		byte[] key = new byte[16];
		// Precedence groups this as mixLong(...) ^ (((Long.MAX_VALUE - millis) >> 63) & 1). For a
		// non-negative clock the shift gives 0, so the first eight key bytes are the big-endian
		// bytes of the mixLong constant.
		System.arraycopy(longToBytes(mixLong(getSeed()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
		key[8] = (byte) 0x8b;
		key[9] = (byte) 0x21;
		key[10] = (byte) 0x69;
		key[11] = (byte) 0x4d;
		key[12] = (byte) 0x13;
		key[13] = (byte) 0x18;
		key[14] = (byte) 0x31;
		key[15] = (byte) 139;

		final int nk = 4;
		final int nr = 6 + nk;
		// Ten rounds need eleven four-word round keys, so w holds 44 words.
		int[] w = new int[(nr + 1) * 4];
		for (int i = 0, j = 0; j < 16; j += 4, i++)
			w[i] = key[j] & 0xff | (key[j + 1] & 0xff) << 8 | (key[j + 2] & 0xff) << 16 | key[j + 3] << 24;
		int end = nr + 1 << 2;
		for (int i = nk; i < end; i++) {
			int temp = w[i - 1];
			if (i % nk == 0)
				temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[i / nk - 1];
			else if (nk > 6 && i % nk == 4)
				temp = subWord(sbox, temp);
			w[i] = w[i - nk] ^ temp;
		}

		int[] iv = new int[]{-1044291284, -618991147, 2033594426, -606794695};
		tables = new Object[]{sbox, te0, te1, te2, te3, w, iv};
	}

	// XORs the characters with a keystream produced by repeatedly encrypting the state block
	static final String decrypt(final String string) {
		if (tables == null)
			initTables();
		int[] iv = (int[]) tables[6];
		int s0 = iv[0];
		int s1 = iv[1];
		int s2 = iv[2];
		int s3 = iv[3];
		int[] w = (int[]) tables[5];
		int[] pTe0 = (int[]) tables[1];
		int[] pTe1 = (int[]) tables[2];
		int[] pTe2 = (int[]) tables[3];
		int[] pTe3 = (int[]) tables[4];
		byte[] ps = (byte[]) tables[0];
		// A null string throws NullPointerException here; an empty one yields an empty string.
		final char[] chars = string.toCharArray();
		final int l = chars.length;
		for (int i = 0; i < l; i++) {
			// One block gives eight 16-bit characters, so a 10-character string uses two blocks,
			// the second for characters 8 and 9.
			if (i % 8 == 0) {
				int t0 = s0 ^ w[0];
				int t1 = s1 ^ w[1];
				int t2 = s2 ^ w[2];
				int t3 = s3 ^ w[3];
				int r;
				// Each pass does two rounds, so r = 4, 12, 20, 28 gives eight rounds and leaves r
				// at 36 for the ninth.
				for (r = 4; r < 36; r += 8) {
					int u0 = pTe0[t0 & 0xff] ^ pTe1[t1 >> 8 & 0xff] ^ pTe2[t2 >> 16 & 0xff] ^ pTe3[t3 >>> 24] ^ w[r];
					int u1 = pTe0[t1 & 0xff] ^ pTe1[t2 >> 8 & 0xff] ^ pTe2[t3 >> 16 & 0xff] ^ pTe3[t0 >>> 24] ^ w[r + 1];
					int u2 = pTe0[t2 & 0xff] ^ pTe1[t3 >> 8 & 0xff] ^ pTe2[t0 >> 16 & 0xff] ^ pTe3[t1 >>> 24] ^ w[r + 2];
					int u3 = pTe0[t3 & 0xff] ^ pTe1[t0 >> 8 & 0xff] ^ pTe2[t1 >> 16 & 0xff] ^ pTe3[t2 >>> 24] ^ w[r + 3];
					t0 = pTe0[u0 & 0xff] ^ pTe1[u1 >> 8 & 0xff] ^ pTe2[u2 >> 16 & 0xff] ^ pTe3[u3 >>> 24] ^ w[r + 4];
					t1 = pTe0[u1 & 0xff] ^ pTe1[u2 >> 8 & 0xff] ^ pTe2[u3 >> 16 & 0xff] ^ pTe3[u0 >>> 24] ^ w[r + 5];
					t2 = pTe0[u2 & 0xff] ^ pTe1[u3 >> 8 & 0xff] ^ pTe2[u0 >> 16 & 0xff] ^ pTe3[u1 >>> 24] ^ w[r + 6];
					t3 = pTe0[u3 & 0xff] ^ pTe1[u0 >> 8 & 0xff] ^ pTe2[u1 >> 16 & 0xff] ^ pTe3[u2 >>> 24] ^ w[r + 7];
				}
				int u0 = pTe0[t0 & 0xff] ^ pTe1[t1 >> 8 & 0xff] ^ pTe2[t2 >> 16 & 0xff] ^ pTe3[t3 >>> 24] ^ w[r];
				int u1 = pTe0[t1 & 0xff] ^ pTe1[t2 >> 8 & 0xff] ^ pTe2[t3 >> 16 & 0xff] ^ pTe3[t0 >>> 24] ^ w[r + 1];
				int u2 = pTe0[t2 & 0xff] ^ pTe1[t3 >> 8 & 0xff] ^ pTe2[t0 >> 16 & 0xff] ^ pTe3[t1 >>> 24] ^ w[r + 2];
				int u3 = pTe0[t3 & 0xff] ^ pTe1[t0 >> 8 & 0xff] ^ pTe2[t1 >> 16 & 0xff] ^ pTe3[t2 >>> 24] ^ w[r + 3];
				int last = r + 4;
				// The final round uses the plain S-box with w[40..43] and overwrites s0 to s3, so
				// the next block encrypts this output.
				s0 = ps[u0 & 0xff] & 0xff ^ (ps[u1 >> 8 & 0xff] & 0xff) << 8 ^ (ps[u2 >> 16 & 0xff] & 0xff) << 16
						^ ps[u3 >>> 24] << 24 ^ w[last];
				s1 = ps[u1 & 0xff] & 0xff ^ (ps[u2 >> 8 & 0xff] & 0xff) << 8 ^ (ps[u3 >> 16 & 0xff] & 0xff) << 16
						^ ps[u0 >>> 24] << 24 ^ w[last + 1];
				s2 = ps[u2 & 0xff] & 0xff ^ (ps[u3 >> 8 & 0xff] & 0xff) << 8 ^ (ps[u0 >> 16 & 0xff] & 0xff) << 16
						^ ps[u1 >>> 24] << 24 ^ w[last + 2];
				s3 = ps[u3 & 0xff] & 0xff ^ (ps[u0 >> 8 & 0xff] & 0xff) << 8 ^ (ps[u1 >> 16 & 0xff] & 0xff) << 16
						^ ps[u2 >>> 24] << 24 ^ w[last + 3];
			}
			switch (i % 8) {
				case 0:
					// Even positions take a word's high 16 bits, odd ones the low 16 that the char
					// cast keeps.
					chars[i] = (char) (s0 >> 16 ^ chars[i]);
					break;
				case 1:
					chars[i] = (char) (s0 ^ chars[i]);
					break;
				case 2:
					chars[i] = (char) (s1 >> 16 ^ chars[i]);
					break;
				case 3:
					chars[i] = (char) (s1 ^ chars[i]);
					break;
				case 4:
					chars[i] = (char) (s2 >> 16 ^ chars[i]);
					break;
				case 5:
					chars[i] = (char) (s2 ^ chars[i]);
					break;
				case 6:
					chars[i] = (char) (s3 >> 16 ^ chars[i]);
					break;
				case 7:
					chars[i] = (char) (s3 ^ chars[i]);
					break;
				default:
					break;
			}
		}
		return new String(chars);
	}
}
