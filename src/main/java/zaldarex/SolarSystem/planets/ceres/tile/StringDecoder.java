/*
 * Builds AES lookup tables and an AES-128 key schedule once, then uses them to turn a string into
 * another string of the same length by XORing each char with a key stream. init fills the S-box,
 * four round tables, round constants and round keys, and stores them with a starting block in
 * tables. decrypt calls init on first use while tables is null. It makes new key stream by
 * encrypting the running block again after every eight chars, and each 128-bit result covers eight
 * 16-bit chars. Because each call starts from the same block, running decrypt on its own output
 * gives back the input.
 */
package zaldarex.SolarSystem.planets.ceres.tile;

/**
 * @description String decoder.
 */
public class StringDecoder {

	/**
	 * Holds, in order, S, FT0 to FT3, the round keys and the starting block; decrypt reads them by
	 * these indices, so init and decrypt must keep the same order.
	 */
	private static Object[] tables;

	/* placeholder key bytes */
	private static final byte[] KEY_TAIL = new byte[] {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};

	private static final int rotateRight(int v, int d) {
		// A negative shift count is taken mod 32, so v << -d equals v << (32 - d).
		return v >>> d | v << -d;
	}

	private static final int subWord(byte[] sbox, int w) {
		// Replaces each of the four bytes of w through sbox; the top byte needs no mask because
		// shifting it left by 24 drops the sign bits.
		return (sbox[w & 0xFF] & 0xFF) | (sbox[(w >> 8) & 0xFF] & 0xFF) << 8 | (sbox[(w >> 16) & 0xFF] & 0xFF) << 16 | sbox[(w >> 24) & 0xFF] << 24;
	}

	private static final byte[] toBytes(long v) {
		return new byte[] {};
	}

	private static final long mix(long a) {
		return 1959946862816650545L;
	}

	private static final long seed() {
		return mix(-155417644944472018L);
	}

	private static final void init() {
		final int[] G = new int[256];
		final byte[] S = new byte[256];
		final int[] FT0 = new int[256];
		final int[] FT1 = new int[256];
		final int[] FT2 = new int[256];
		final int[] FT3 = new int[256];
		final int[] rcon = new int[30];

		final long seed = seed();

		/*
		 * log(3) table for finite field GF(2^8)
		 */
		int i = 1;
		for (int n = 0; n < 256; n += 1) {
			G[n] = i;
			// t is i times 2 in GF(2^8), reduced by 0x11B when bit 7 is set; i ^= t then makes i
			// three times its old value, so G[n] holds 3 to the power n.
			final int t = i << 1 ^ (i >>> 7) * 0x11B;
			i ^= t;
		}

		// Zero has no inverse, so its entry is set directly.
		S[0] = 0x63;

		for (int n = 0; n < 255; n += 1) {
			// Because 3^255 is 1, G[255 - n] is the inverse of G[n], so each nonzero byte is
			// mapped from its inverse.
			int i2 = G[255 - n];

			/* Affine transformation */
			int t = i2 | i2 << 8, u = t;
			// Doubling the byte into 16 bits lets the right shifts below act as 8-bit rotations
			// once the result is cut to a byte.
			u = u >> 4;

			t ^= u;
			u = u >> 1;
			t ^= u;
			u = u >> 1;
			t ^= u;
			u = u >> 1;
			t ^= u;

			t ^= 0x63;

			S[G[n]] = (byte) t;
		}
		/*
		 * FT tables combine S-box substitution and column mixing in 32-bit words.
		 */
		for (int n = 0; n < 256; n++) {
			final int p = S[n] & 0xFF;

			/* 2*p in GF(2^8) */
			final int q = p << 1 ^ (p >>> 7) * 0x11B;

			int i2 = p ^ q;
			i2 <<= 24;
			// Packs 3p, p, p and 2p from high to low byte, one column of the mix step for input
			// byte n.
			i2 ^= p << 16 ^ p << 8 ^ q;

			FT0[n] = i2;
			// Shifting right by -8 is shifting by 24, so FT1 to FT3 are the FT0 word rotated left
			// by 8, 16 and 24 bits.
			FT1[n] = i2 >>> -8 | i2 << 8;
			FT2[n] = i2 >>> -16 | i2 << 16;
			FT3[n] = i2 >>> -24 | i2 << 24;
		}
		i = 1;
		// rcon[n] is 2 to the power n in GF(2^8); the schedule reads only the first ten entries.
		for (int n = 0; n < rcon.length; n++) {
			rcon[n] = i;
			i = (i << 1) ^ ((i >>> 7) * 0x11B);
		}

		final byte[] key = new byte[16];
		try {
			System.arraycopy(toBytes(seed ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
		} catch (Exception e) {
			/* toBytes yields no bytes, so the first half of the key stays zero */
		} finally {
			System.arraycopy(KEY_TAIL, 0, key, 8, 8);
		}

		/*
		 * AES key schedule
		 */
		final int k = 4;
		// Four key words give ten rounds and (10 + 1) * 4 = 44 round key words.
		final int rounds = k + 6;

		final int[] rk = new int[(rounds + 1) * 4];

		i = 0;
		int n = 0;

		for (; i < 16; ) {
			// Words are read little-endian, and the index expression equals n.
			rk[(n >> 2) * 4 + (n & 3)] = (key[i] & 0xFF) | ((key[i + 1] & 0xFF) << 8) | ((key[i + 2] & 0xFF) << 16)
					| (key[i + 3] << 24);
			i += 4;
			n += 1;
		}
		for (i = k; i < (rounds + 1 << 2); i++) {
			int temp = rk[(i - 1 >> 2) * 4 + (i - 1 & 3)];

			if ((i % k) == 0) {
				// Every fourth word is rotated, substituted and mixed with a round constant; for i
				// = 8 this uses rcon[1].
				temp = subWord(S, rotateRight(temp, 8)) ^ rcon[(i / k) - 1];
			} else if ((k > 6) && ((i % k) == 4)) {
				temp = subWord(S, temp);
			}
			rk[(i >> 2) * 4 + (i & 3)] = rk[(i - k >> 2) * 4 + (i - k & 3)] ^ temp;
		}
		// Starting block for the key stream, reused on every call, so equal inputs give equal
		// outputs.
		final int[] pre = new int[] {-1058949578, 1131471030, 1570586634, 120727456};

		tables = new Object[] {S, FT0, FT1, FT2, FT3, rk, pre};
	}

	static final String decrypt(final String s) {
		if (tables == null) {
			init();
		}

		final int[] pre = (int[]) tables[6];
		int s0 = pre[0];
		int s1 = pre[1];
		int s2 = pre[2];
		int s3 = pre[3];

		final int[] rkAhead = (int[]) tables[5];
		final int[] ft0 = (int[]) tables[1];
		final int[] ft1 = (int[]) tables[2];
		final int[] ft2 = (int[]) tables[3];
		final int[] ft3 = (int[]) tables[4];
		final byte[] dsbox = (byte[]) tables[0];
		final char[] chars = s.toCharArray();

		for (int i = 0; i < chars.length; i++) {
			if ((i % 8) == 0) {
				/* Encrypt the running block again to get key stream for the next eight chars */
				int t0 = s0 ^ rkAhead[0];
				int t1 = s1 ^ rkAhead[1];
				int t2 = s2 ^ rkAhead[2];
				int t3 = s3 ^ rkAhead[3];
				int r;
				// Each pass does two rounds with the round tables; passes at r = 4, 12, 20 and 28
				// give eight, and the lines after the loop add the ninth at r = 36.
				for (r = 4; r < 36; r += 8) {
					int u0 = ft0[t0 & 0xFF] ^ ft1[t1 >> 8 & 0xFF] ^ ft2[t2 >> 16 & 0xFF] ^ ft3[t3 >>> 24] ^ rkAhead[r];
					int u1 = ft0[t1 & 0xFF] ^ ft1[t2 >> 8 & 0xFF] ^ ft2[t3 >> 16 & 0xFF] ^ ft3[t0 >>> 24] ^ rkAhead[r + 1];
					int u2 = ft0[t2 & 0xFF] ^ ft1[t3 >> 8 & 0xFF] ^ ft2[t0 >> 16 & 0xFF] ^ ft3[t1 >>> 24] ^ rkAhead[r + 2];
					int u3 = ft0[t3 & 0xFF] ^ ft1[t0 >> 8 & 0xFF] ^ ft2[t1 >> 16 & 0xFF] ^ ft3[t2 >>> 24] ^ rkAhead[r + 3];
					t0 = ft0[u0 & 0xFF] ^ ft1[u1 >> 8 & 0xFF] ^ ft2[u2 >> 16 & 0xFF] ^ ft3[u3 >>> 24] ^ rkAhead[r + 4];
					t1 = ft0[u1 & 0xFF] ^ ft1[u2 >> 8 & 0xFF] ^ ft2[u3 >> 16 & 0xFF] ^ ft3[u0 >>> 24] ^ rkAhead[r + 5];
					t2 = ft0[u2 & 0xFF] ^ ft1[u3 >> 8 & 0xFF] ^ ft2[u0 >> 16 & 0xFF] ^ ft3[u1 >>> 24] ^ rkAhead[r + 6];
					t3 = ft0[u3 & 0xFF] ^ ft1[u0 >> 8 & 0xFF] ^ ft2[u1 >> 16 & 0xFF] ^ ft3[u2 >>> 24] ^ rkAhead[r + 7];
				}
				int u0 = ft0[t0 & 0xFF] ^ ft1[t1 >> 8 & 0xFF] ^ ft2[t2 >> 16 & 0xFF] ^ ft3[t3 >>> 24] ^ rkAhead[r];
				int u1 = ft0[t1 & 0xFF] ^ ft1[t2 >> 8 & 0xFF] ^ ft2[t3 >> 16 & 0xFF] ^ ft3[t0 >>> 24] ^ rkAhead[r + 1];
				int u2 = ft0[t2 & 0xFF] ^ ft1[t3 >> 8 & 0xFF] ^ ft2[t0 >> 16 & 0xFF] ^ ft3[t1 >>> 24] ^ rkAhead[r + 2];
				int u3 = ft0[t3 & 0xFF] ^ ft1[t0 >> 8 & 0xFF] ^ ft2[t1 >> 16 & 0xFF] ^ ft3[t2 >>> 24] ^ rkAhead[r + 3];
				// The tenth round uses plain S-box bytes with no mixing and round keys 40 to 43.
				int last = r + 4;
				s0 = (dsbox[u0 & 0xFF] & 0xFF) ^ (dsbox[u1 >> 8 & 0xFF] & 0xFF) << 8
						^ (dsbox[u2 >> 16 & 0xFF] & 0xFF) << 16 ^ dsbox[u3 >>> 24] << 24 ^ rkAhead[last];
				s1 = (dsbox[u1 & 0xFF] & 0xFF) ^ (dsbox[u2 >> 8 & 0xFF] & 0xFF) << 8
						^ (dsbox[u3 >> 16 & 0xFF] & 0xFF) << 16 ^ dsbox[u0 >>> 24] << 24 ^ rkAhead[last + 1];
				s2 = (dsbox[u2 & 0xFF] & 0xFF) ^ (dsbox[u3 >> 8 & 0xFF] & 0xFF) << 8
						^ (dsbox[u0 >> 16 & 0xFF] & 0xFF) << 16 ^ dsbox[u1 >>> 24] << 24 ^ rkAhead[last + 2];
				s3 = (dsbox[u3 & 0xFF] & 0xFF) ^ (dsbox[u0 >> 8 & 0xFF] & 0xFF) << 8
						^ (dsbox[u1 >> 16 & 0xFF] & 0xFF) << 16 ^ dsbox[u2 >>> 24] << 24 ^ rkAhead[last + 3];
			}

			// Each 32-bit word feeds two chars, high half first; for i = 9, i % 8 is 1, so char 9
			// is XORed with the low 16 bits of s0 from the second block.
			switch (i % 8) {
				case 0:
					chars[i] = (char) ((s0 >> 16) ^ chars[i]);
					break;

				case 1:
					chars[i] = (char) (s0 ^ chars[i]);
					break;

				case 2:
					chars[i] = (char) ((s1 >> 16) ^ chars[i]);
					break;

				case 3:
					chars[i] = (char) (s1 ^ chars[i]);
					break;

				case 4:
					chars[i] = (char) ((s2 >> 16) ^ chars[i]);
					break;

				case 5:
					chars[i] = (char) (s2 ^ chars[i]);
					break;

				case 6:
					chars[i] = (char) ((s3 >> 16) ^ chars[i]);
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
