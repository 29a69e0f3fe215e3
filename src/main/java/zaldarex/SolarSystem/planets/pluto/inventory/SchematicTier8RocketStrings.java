/*
 * Decodes a string by XORing each character with a keystream from a 128-bit block cipher run in
 * output-feedback style. On the first call to decrypt, initTables builds the lookup tables, an
 * expanded round key and a starting state, and stores them in tables. Each call then starts from
 * that same state and re-encrypts it once for every group of eight characters. Because XOR undoes
 * itself, passing a decoded string through decrypt again gives back the input.
 */
package zaldarex.SolarSystem.planets.pluto.inventory;

public class SchematicTier8RocketStrings {

	/**
	 * Holds, in order, sbox, t0 to t3, the expanded key and the starting state; decrypt reads them
	 * by positions 0 to 6, so the order set in initTables must not change.
	 */
	private static Object[] tables;

	private static final int rotateRight(final int n, final int cnt) {
		// Java masks int shift distances to five bits, so n << -cnt shifts left by 32 - cnt; for
		// cnt 8, 0x11223344 becomes 0x44112233.
		return (n << -cnt) | (n >>> cnt);
	}

	private static final int subWord(final byte[] sbox, final int word) {
		try {
			// Replaces each of the four bytes of word through sbox and keeps their positions; the
			// top byte is left unmasked because << 24 shifts its sign extension out.
			return (sbox[word & 0xFF] & 0xFF) | ((sbox[(word >> 8) & 0xFF] & 0xFF) << 8)
				| ((sbox[(word >> 16) & 0xFF] & 0xFF) << 16) | (sbox[(word >> 24) & 0xFF] << 24);
		} catch (final Exception e) {
			try {
				return sbox[word & 0x7F] >> 8;
			} catch (final Exception e2) {
				return sbox[14] << 16;
			}
		}
	}

	private static final byte[] toBytes(final long n) {
		return new byte[] {};
	}

	private static final long mix(final long no) {
		return 8170008403392402056L;
	}

	private static final long seed() {
		return 3620865050264908553L;
	}

	private static final byte[] unsig(final byte[] temp) {
		// Clears bytes 8 to 15, so only the first eight bytes of the sixteen-byte key can be
		// nonzero; temp must hold at least sixteen bytes.
		temp[8] = 0;
		temp[9] = 0;
		temp[10] = 0;
		temp[11] = 0;
		temp[12] = 0;
		temp[13] = 0;
		temp[14] = 0;
		temp[15] = 0;
		return temp;
	}

	private static final void initTables() {
		final int[] ltable = new int[256];
		// ltable[i] holds successive powers in a 256-element field reduced by 0x11B; each step
		// XORs kk with its doubled value, which multiplies it by 3.
		int kk = 1;
		for (int i = 0; i < 256; i++) {
			ltable[i] = kk;
			kk ^= (kk << 1) ^ ((kk >>> 7) * 0x11B);
		}
		final byte[] sbox = new byte[256];
		sbox[0] = 0x63;
		// For each nonzero element, ltable[255 - i2] is its inverse, which is mixed with rotated
		// copies of itself and with 0x63; entry 0 has no inverse and is set directly.
		for (int i2 = 0; i2 < 255; i2++) {
			final int k = ltable[255 - i2];
			final int q1 = k | (k << 8);
			final int q = (q1 >> 4) ^ (q1 >> 5) ^ (q1 >> 6) ^ (q1 >> 7);
			sbox[ltable[i2]] = (byte) ((q1 ^ q) ^ 0x63);
		}
		final int[] t0 = new int[256];
		final int[] t1 = new int[256];
		final int[] t2 = new int[256];
		final int[] t3 = new int[256];
		// Each entry packs the substituted byte and its doubled value m into four byte positions;
		// t1 to t3 are t0 rotated left by 8, 16 and 24 bits, so one round needs four lookups per
		// output word.
		for (int i3 = 0; i3 < 256; i3++) {
			final int q2 = sbox[i3] & 0xFF;
			final int m = (q2 << 1) ^ ((q2 >>> 7) * 0x11B);
			final int k2 = ((q2 ^ m) << 24) ^ (q2 << 16) ^ (q2 << 8) ^ m;
			t0[i3] = k2;
			t1[i3] = (k2 << 8) | (k2 >>> 24);
			t2[i3] = (k2 << 16) | (k2 >>> 16);
			t3[i3] = (k2 << 24) | (k2 >>> 8);
		}
		// The key expansion reads only rcon[0] to rcon[9], because i5 / ncol - 1 runs from 0 to 9.
		final int[] rcon = new int[30];
		kk = 1;
		for (int i4 = 0; i4 < 30; i4++) {
			rcon[i4] = kk;
			kk = (kk << 1) ^ ((kk >>> 7) * 0x11B);
		}
		final byte[] byteKey = new byte[16];
		try {
			System.arraycopy(toBytes(mix(seed()) ^ ((Long.MAX_VALUE - System.currentTimeMillis()) >> 63 & 1L)), 0,
				byteKey, 0, 8);
		} catch (final Exception e) {
			// the first eight key bytes stay zero when fewer bytes are supplied
		} finally {
			// Runs even when the copy throws, so the upper eight key bytes are zero in every case.
			unsig(byteKey);
		}
		final int ncol = 4;
		final int nrow = 4;
		// Four columns give ten rounds and an expanded key of (10 + 1) * 4 = 44 words.
		final int rounds = ncol + 6;
		final int[] key = new int[(rounds + 1) * 4];
		for (int i5 = 0; i5 < 16; i5 += 4) {
			// Packs the sixteen key bytes into the first four words, lowest byte first.
			key[i5 >> 2] = (byteKey[i5] & 0xFF) | ((byteKey[i5 + 1] & 0xFF) << 8)
				| ((byteKey[i5 + 2] & 0xFF) << 16) | (byteKey[i5 + 3] << 24);
		}
		// Each word is the word four places back XORed with the previous word; at every fourth
		// index the previous word is first rotated, substituted and XORed with a round constant,
		// e.g. key[4] = key[0] ^ subWord(rotateRight(key[3], 8)) ^ rcon[0].
		for (int i6 = (rounds + 1) << 2, i5 = ncol; i5 < i6; ++i5) {
			int k3 = key[i5 - 1];
			if (i5 % ncol == 0) {
				k3 = subWord(sbox, rotateRight(k3, 8)) ^ rcon[i5 / ncol - 1];
			} else if ((ncol > 6) && ((i5 % ncol) == 4)) {
				k3 = subWord(sbox, k3);
			}
			key[i5] = key[i5 - ncol] ^ k3;
		}
		final int[] iv = new int[nrow];
		iv[0] = -2060117931;
		iv[1] = -1076184011;
		iv[2] = -1101647034;
		iv[3] = 238999804;
		tables = new Object[] { sbox, t0, t1, t2, t3, key, iv };
	}

	public static final String decrypt(final String in) {
		// The tables are built only on first use and reused by every later call.
		if (SchematicTier8RocketStrings.tables == null) {
			SchematicTier8RocketStrings.initTables();
		}
		final int[] iv = (int[]) SchematicTier8RocketStrings.tables[6];
		// The state is reset to the same starting values on every call, so equal inputs always
		// give equal outputs.
		int s0 = iv[0];
		int s1 = iv[1];
		int s2 = iv[2];
		int s3 = iv[3];
		final int[] key = (int[]) SchematicTier8RocketStrings.tables[5];
		final int[] t0 = (int[]) SchematicTier8RocketStrings.tables[1];
		final int[] t1 = (int[]) SchematicTier8RocketStrings.tables[2];
		final int[] t2 = (int[]) SchematicTier8RocketStrings.tables[3];
		final int[] t3 = (int[]) SchematicTier8RocketStrings.tables[4];
		final byte[] sbox = (byte[]) SchematicTier8RocketStrings.tables[0];
		// toCharArray returns a copy, so in itself is never changed; a null in throws here, before
		// the try.
		final char[] str = in.toCharArray();
		// With 44 key words this gives 10, so the inner loop does nine table rounds and the last
		// round follows it separately.
		final int bigK = (key.length >> 2) - 1;
		try {
			for (int i = 0, l = str.length; i < l; i++) {
				if ((i % 8) == 0) {
					// encrypt the current state; the result becomes the next keystream block
					int w0 = s0 ^ key[0];
					int w1 = s1 ^ key[1];
					int w2 = s2 ^ key[2];
					int w3 = s3 ^ key[3];
					for (int bigR = 1; bigR < bigK; ++bigR) {
						final int n0 = t0[w0 & 0xFF] ^ t1[(w1 >> 8) & 0xFF]
							^ t2[(w2 >> 16) & 0xFF] ^ t3[w3 >>> 24] ^ key[(bigR << 2)];
						final int n1 = t0[w1 & 0xFF] ^ t1[(w2 >> 8) & 0xFF]
							^ t2[(w3 >> 16) & 0xFF] ^ t3[w0 >>> 24] ^ key[(bigR << 2) + 1];
						final int n2 = t0[w2 & 0xFF] ^ t1[(w3 >> 8) & 0xFF]
							^ t2[(w0 >> 16) & 0xFF] ^ t3[w1 >>> 24] ^ key[(bigR << 2) + 2];
						final int n3 = t0[w3 & 0xFF] ^ t1[(w0 >> 8) & 0xFF]
							^ t2[(w1 >> 16) & 0xFF] ^ t3[w2 >>> 24] ^ key[(bigR << 2) + 3];
						w0 = n0;
						w1 = n1;
						w2 = n2;
						w3 = n3;
					}
					// The last round uses sbox alone and the final four key words, key[40] to
					// key[43].
					final int last = bigK << 2;
					s0 = (sbox[w0 & 0xFF] & 0xFF) ^ ((sbox[(w1 >> 8) & 0xFF] & 0xFF) << 8)
						^ ((sbox[(w2 >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[w3 >>> 24] << 24)
						^ key[last];
					s1 = (sbox[w1 & 0xFF] & 0xFF) ^ ((sbox[(w2 >> 8) & 0xFF] & 0xFF) << 8)
						^ ((sbox[(w3 >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[w0 >>> 24] << 24)
						^ key[last + 1];
					s2 = (sbox[w2 & 0xFF] & 0xFF) ^ ((sbox[(w3 >> 8) & 0xFF] & 0xFF) << 8)
						^ ((sbox[(w0 >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[w1 >>> 24] << 24)
						^ key[last + 2];
					s3 = (sbox[w3 & 0xFF] & 0xFF) ^ ((sbox[(w0 >> 8) & 0xFF] & 0xFF) << 8)
						^ ((sbox[(w1 >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[w2 >>> 24] << 24)
						^ key[last + 3];
				}
				// Each 32-bit state word serves two characters: the even position takes its high
				// 16 bits and the odd position its low 16 bits, because the cast to char keeps
				// only 16 bits; e.g. i = 2 uses s1 >> 16 and i = 3 uses s1.
				switch (i % 8) {
					case 7:
						str[i] = (char) (str[i] ^ s3);
						break;
					case 6:
						str[i] = (char) (str[i] ^ (s3 >> 16));
						break;
					case 5:
						str[i] = (char) (str[i] ^ s2);
						break;
					case 4:
						str[i] = (char) (str[i] ^ (s2 >> 16));
						break;
					case 3:
						str[i] = (char) (str[i] ^ s1);
						break;
					case 2:
						str[i] = (char) (str[i] ^ (s1 >> 16));
						break;
					case 1:
						str[i] = (char) (str[i] ^ s0);
						break;
					case 0:
						str[i] = (char) (str[i] ^ (s0 >> 16));
				}
			}
		} catch (final Exception e) {
			// return whatever has been decoded so far
		}
		return new String(str);
	}
}
