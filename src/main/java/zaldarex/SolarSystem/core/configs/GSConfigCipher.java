/*
 * Turns a string into another of the same length by XOR-ing each char with a 16-bit keystream
 * value, so applying decrypt twice returns the input. initTables builds, lazily and once, an
 * AES-128 substitution table, four round lookup tables, a 44-word expanded key schedule and a
 * fixed starting block, and stores them in the shared tables array. decrypt reads those entries by
 * index, so the array's order is a contract between the two methods. Each call restarts from the
 * same starting block, so the keystream depends only on the char position.
 */
package zaldarex.SolarSystem.core.configs;

public class GSConfigCipher {

	//--------------------------------------------------------------------------

	private static final int rotateRight(int x, int i)
		{ return (x << -i) | x >>> i; }

	/**
	 * Replaces each of the four bytes of x by its sbox entry, lowest byte first; the top byte is
	 * not masked with 0xFF because shifting it left by 24 drops the sign-extended bits.
	 */
	private static final int subWord(byte[] sbox, int x) {
		try { return (sbox[x & 0xFF] & 0xFF) |
			((sbox[x >> 8 & 0xFF] & 0xFF) << 8) |
			((sbox[x >> 16 & 0xFF] & 0xFF) << 16) |
			(sbox[x >> 24 & 0xFF] << 24);
		} catch (Exception _ex) { }
		return sbox[x & 0x7F] >> 8;
	}

	//--------------------------------------------------------------------------

	// always yields an empty array
	private static final byte[] toBytes(long l) {
		return new byte[] {};
	}

	//--------------------------------------------------------------------------

	// the result does not depend on x
	private static final long mixLong(long x) {
		return -1067226511530097460L;
	}

	//--------------------------------------------------------------------------

	private static final long seed() {
		return -7363458716958443212L;
	}

	//--------------------------------------------------------------------------
	// cached data tables

	private static Object[] tables = null;

	// init tables

	private static final void initTables() {
		// 0. consts

		final int L = 3;
		// With L = 3, M is 8 bits per byte, and 1 << M = 256 sizes every byte table.
		final int M = 1 << L;

		final int Nb = 4; // fixed block size in words (128 bits)
		final int Nk = (8 * Nb) / M; // fixed key size in words (128 bits)
		final int Nr = Nb + 6; // fixed rounds number (for fixed 128-bit block size)

		final int irreducible = 0x11B; // irreducible polynomial for GF(2^M)

		// 1. byte tables

		int[] t0 = new int[1 << M], t1 = new int[1 << M], t2 = new int[1 << M], t3 = new int[1 << M];
		// Holds 44 words: one 4-word round key for the initial XOR plus one for each of the 10
		// rounds; decrypt reads indices 0 through 43.
		int[] w = new int[Nb * (Nr + 1)]; // expanded key schedule
		int[] rcon = new int[30]; // round constants

		byte[] sbox = new byte[1 << M];

		// 2. field elements

		int[] fn = new int[1 << M]; // powers of 3 in GF(2^M)
		long ts = Long.MAX_VALUE;

		int t; // temp var

		// 3. generate exp table ("fn" initial)

		t = 1;

		for (int i = 0; i < 1 << M; i++) {
			fn[i] = t;
			// t ^ 2t equals 3t in GF(2^8); when bit 7 of t is set, (t >>> 7) is 1 and XOR with
			// 0x11B clears bit 8. fn[255] comes back to 1 because 3 has order 255.
			t ^= (t << 1) ^ ((t >>> (M - 1)) * irreducible); // (t * 3) in GF(2^M)
		}

		// 4. generate the forward substitution box (sbox)

		sbox[0] = (byte)0x63;
		for (int i = 0; i < (1 << M) - 1; i++) {
			// Since fn[i] = 3^i and 3^255 = 1, fn[255 - i] = 3^(255 - i) is the multiplicative
			// inverse; zero has no inverse and is given sbox[0] directly.
			t = fn[((1 << M) - 1) - i]; // inverse of fn[i] over GF(2^M)
			// Copying the byte into bits 8 to 15 makes each right shift by k act as a rotation of
			// the low byte, and the cast to byte keeps only the low 8 bits of the affine result.
			t |= t << 8;
			sbox[fn[i]] = (byte)(t ^ ((t >> 4) ^ (t >> 5) ^ (t >> 6) ^ (t >> 7)) ^ 0x63); /* affine transform */
		}

		// 5. generate the round tables

		for (int i = 0; i < 1 << M; i++) {
			t = sbox[i] & 0xFF;
			int tt = (t << 1) ^ (irreducible * (t >>> (M - 1))); // (t * 2)
			// Packs bytes 2s, s, s, 3s from low to high, one MixColumns column; t1 to t3 are the
			// same word rotated by 8, 16 and 24 bits so decrypt can index by byte position without
			// rotating at run time.
			int word = ((t ^ tt) << 24) ^ (t << 16) ^ (t << 8) ^ tt; /* word concatenation */
			t0[i] = word;
			t1[i] = (word << 8) | (word >>> 24); /* rotate left */
			t2[i] = (word << 16) | (word >>> 16);
			t3[i] = (word << 24) | (word >>> 8);
		}

		// 6. const

		int s = 1;

		// rcon[i] = 2^i in GF(2^8): 1, 2, 4, up to 0x80, then 0x1B; the schedule reads only the
		// first 10 of the 30 entries.
		for (int i = 0; i < rcon.length; i++) {
			rcon[i] = s;
			s = (s << 1) ^ ((s >>> (M - 1)) * irreducible); // (s * 2) in GF(2^M)
		}

		// 7. key

		byte[] key = new byte[Nk * (M >> 1)]; // 16 for Nk == 4 (128-bit)

		// System.arraycopy throws when the source has fewer than key.length >> 1 = 8 bytes, and
		// the catch absorbs that.
		try {
			System.arraycopy(
				toBytes(mixLong(seed()) ^ ((ts - System.currentTimeMillis()) >> 63 & 1L)),
				0, key, 0, key.length >> 1);
		} catch (Exception _ex) {
			// first half of the key stays zero
		} finally {
			// Runs whether or not the copy succeeded, so the upper eight key bytes are set the
			// same way on every call.
			key[8]  = (byte)0x00;
			key[9]  = (byte)0x00;
			key[10] = (byte)0x00;
			key[11] = (byte)0x00;
			key[12] = (byte)0x00;
			key[13] = (byte)0x00;
			key[14] = (byte)0x00;
			key[15] = (byte)0x00;
		}

		// 8. KeyExpansion()

		// copy key (128 bit)

		for (int i = 0, j = 0; i < Nk; i++, j += M >> 1)
			w[(i >> 2) * Nb + (i & 0x3)] =
				(0xFF & key[j]) |
				((0xFF & key[j + 1]) << 8) |
				((0xFF & key[j + 2]) << 16) |
				(key[j + 3] << 24); // word

		// calc extra words

		for (int i = Nb, k = Nr + 1 << 2; i < k; i++) {
			// Word i - 1 of the schedule; the (i >> 2) * Nb + (i & 3) form reduces to plain i
			// because Nb is 4.
			t = w[(i - 1 >> 2) * Nb + ((i - 1) & 0x3)]; // temp var

			// Every fourth word (i = 4, 8, up to 40) is rotated right by 8, substituted and XOR-ed
			// with rcon[i / 4 - 1]; rotateRight relies on Java masking shift counts to five bits,
			// so x << -8 equals x << 24.
			if (i % Nk == 0)
				t = subWord(sbox, rotateRight(t, 8)) ^ rcon[i / Nk - 1];
			else if (Nk > 6 && i % Nk == Nb)
				t = subWord(sbox, t);

			// Each new word is the word Nk = 4 positions back XOR-ed with t.
			w[(i >> 2) * Nb + (i & 0x3)] =
				w[(i - Nk >> 2) * Nb + ((i - Nk) & 0x3)] ^ t;
		}

		// 9. initial block

		int[] seed = new int[] { 1797834897, 936096948, -901498112, 408887803 };

		// 10. share data

		tables = new Object[]
			{ sbox, t0, t1, t2, t3, w, seed };
	}

	//--------------------------------------------------------------------------

	static final String decrypt(String s) {
		// Builds the tables on first use; later calls reuse the shared array.
		if (tables == null) initTables();

		int[] seed = (int[])tables[6];
		// Local copies of the starting block, so calls never change one another's keystream and
		// the shared seed array is not written.
		int s0 = seed[0], s1 = seed[1], s2 = seed[2], s3 = seed[3];
		int[] w = (int[])tables[5];
		int[] tab0 = (int[])tables[1];
		int[] tab1 = (int[])tables[2];
		int[] tab2 = (int[])tables[3];
		int[] tab3 = (int[])tables[4];
		byte[] sbox = (byte[])tables[0];

		char[] chars = s.toCharArray();

		int i = 0;

		int L = 3;
		final int M = 1 << L;

		final int Nb = 4; // fixed block size in words (128 bits)
		final int Nr = Nb + 6; // fixed rounds number (for fixed 128-bit block size)

		for (i = 0; i < chars.length; i++) {
			// A new 128-bit block is made every eight chars because each block yields eight 16-bit
			// values; for an 11-char string blocks are made at i = 0 and i = 8.
			if (i % M == 0) { // encrypt WORDS BLOCK

				int t0, t1, t2, t3; // t-variables to use in round

				int r = 0; // round

				t0 = s0 ^ w[0];
				t1 = s1 ^ w[1];
				t2 = s2 ^ w[2];
				t3 = s3 ^ w[3];

				// Each pass does two rounds and then adds Nb beside the loop's own step, so r
				// takes 4, 12, 20, 28, giving 8 rounds and leaving r = 36.
				for (r = Nb; r < Nb * (Nr - 1); r += Nb) {
					_0: {
						int a0 = t0;
						int a1 = t1;
						int a2 = t2;
						int a3 = t3;

						// Takes byte 0 from t0, byte 1 from t1, byte 2 from t2 and byte 3 from t3,
						// which folds ShiftRows into the lookup; the tables supply SubBytes and
						// MixColumns.
						t0 = tab0[a0 & 0xFF] ^ tab1[(a1 >> 8) & 0xFF] ^
							tab2[(a2 >> 16) & 0xFF] ^ tab3[a3 >>> 24] ^
							w[r];

						t1 = tab0[a1 & 0xFF] ^ tab1[(a2 >> 8) & 0xFF] ^
							tab2[(a3 >> 16) & 0xFF] ^ tab3[a0 >>> 24] ^
							w[r + 1];

						t2 = tab0[a2 & 0xFF] ^ tab1[(a3 >> 8) & 0xFF] ^
							tab2[(a0 >> 16) & 0xFF] ^ tab3[a1 >>> 24] ^
							w[r + 2];

						t3 = tab0[a3 & 0xFF] ^ tab1[(a0 >> 8) & 0xFF] ^
							tab2[(a1 >> 16) & 0xFF] ^ tab3[a2 >>> 24] ^
							w[r + 3];
					}

					_1: {
						int a0 = t0;
						int a1 = t1;
						int a2 = t2;
						int a3 = t3;

						t0 = tab0[a0 & 0xFF] ^ tab1[(a1 >> 8) & 0xFF] ^
							tab2[(a2 >> 16) & 0xFF] ^ tab3[a3 >>> 24] ^
							w[r + Nb];

						t1 = tab0[a1 & 0xFF] ^ tab1[(a2 >> 8) & 0xFF] ^
							tab2[(a3 >> 16) & 0xFF] ^ tab3[a0 >>> 24] ^
							w[r + 1 + Nb];

						t2 = tab0[a2 & 0xFF] ^ tab1[(a3 >> 8) & 0xFF] ^
							tab2[(a0 >> 16) & 0xFF] ^ tab3[a1 >>> 24] ^
							w[r + 2 + Nb];

						t3 = tab0[a3 & 0xFF] ^ tab1[(a0 >> 8) & 0xFF] ^
							tab2[(a1 >> 16) & 0xFF] ^ tab3[a2 >>> 24] ^
							w[r + 3 + Nb];
					}

					r += Nb;
				}

				// last full round

				int a0 = t0, a1 = t1, a2 = t2, a3 = t3;

				// Ninth round, using w[36..39].
				t0 = tab0[a0 & 0xFF] ^ tab1[(a1 >> 8) & 0xFF] ^
					tab2[(a2 >> 16) & 0xFF] ^ tab3[a3 >>> 24] ^
					w[r];

				t1 = tab0[a1 & 0xFF] ^ tab1[(a2 >> 8) & 0xFF] ^
					tab2[(a3 >> 16) & 0xFF] ^ tab3[a0 >>> 24] ^
					w[r + 1];

				t2 = tab0[a2 & 0xFF] ^ tab1[(a3 >> 8) & 0xFF] ^
					tab2[(a0 >> 16) & 0xFF] ^ tab3[a1 >>> 24] ^
					w[r + 2];

				t3 = tab0[a3 & 0xFF] ^ tab1[(a0 >> 8) & 0xFF] ^
					tab2[(a1 >> 16) & 0xFF] ^ tab3[a2 >>> 24] ^
					w[r + 3];

				// result (final round, no mixing)

				s0 = (sbox[t0 & 0xFF] & 0xFF) ^
					((sbox[(t1 >> 8) & 0xFF] & 0xFF) << 8) ^
					((sbox[(t2 >> 16) & 0xFF] & 0xFF) << 16) ^
					(sbox[t3 >>> 24] << 24) ^
					w[r + Nb + 0];

				// s0 to s3 replace the state, so the next block of eight chars encrypts this
				// output rather than the starting block; the last key words read are w[40..43].
				s1 = (sbox[t1 & 0xFF] & 0xFF) ^
					((sbox[(t2 >> 8) & 0xFF] & 0xFF) << 8) ^
					((sbox[(t3 >> 16) & 0xFF] & 0xFF) << 16) ^
					(sbox[t0 >>> 24] << 24) ^
					w[r + Nb + 1];

				s2 = (sbox[t2 & 0xFF] & 0xFF) ^
					((sbox[(t3 >> 8) & 0xFF] & 0xFF) << 8) ^
					((sbox[(t0 >> 16) & 0xFF] & 0xFF) << 16) ^
					(sbox[t1 >>> 24] << 24) ^
					w[r + Nb + 2];

				s3 = (sbox[t3 & 0xFF] & 0xFF) ^
					((sbox[(t0 >> 8) & 0xFF] & 0xFF) << 8) ^
					((sbox[(t1 >> 16) & 0xFF] & 0xFF) << 16) ^
					(sbox[t2 >>> 24] << 24) ^
					w[r + Nb + 3];
			}

			// xor char by char with the keystream

			switch (i % M) {
				case 0:
					// Even positions take the high 16 bits of a state word and odd positions its
					// low 16, which the char cast keeps; for example i = 9 gives i % 8 = 1, the
					// low half of s0 from the second block.
					chars[i] = (char)((s0 >> 16) ^ chars[i]);
					break;

				case 1:
					chars[i] = (char)(s0 ^ chars[i]);
					break;

				case 2:
					chars[i] = (char)((s1 >> 16) ^ chars[i]);
					break;

				case 3:
					chars[i] = (char)(s1 ^ chars[i]);
					break;

				case 4:
					chars[i] = (char)((s2 >> 16) ^ chars[i]);
					break;

				case 5:
					chars[i] = (char)(s2 ^ chars[i]);
					break;

				case 6:
					chars[i] = (char)((s3 >> 16) ^ chars[i]);
					break;

				case 7:
					chars[i] = (char)(s3 ^ chars[i]);
					break;
			}
		}

		// The input s is left unchanged because toCharArray returns a copy.
		return new String(chars);
	}

	//--------------------------------------------------------------------------
}
