/*
 * Turns a string into another of the same length by XORing each character with 16 bits of a
 * keystream, made by encrypting a fixed four-word starting block with AES-128 and feeding each
 * result back in as the next input. initTables runs on the first decrypt call and stores seven
 * tables in the static array, which decrypt reads by position. Since the keystream depends only on
 * character position, applying decrypt to its own output gives back the input. The key comes from
 * two constant methods, so every run produces the same keystream.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.world.gen.layer;

// Decodes obfuscated strings: an AES-128 encrypted block stream, refreshed every 8 characters.
public class StringDecrypterA {

	/**
	 * Null until the first decrypt call; then holds, in order, the S-box, four round tables, the
	 * 44 round-key words and the starting block.
	 */
	private static Object[] tables;

	/**
	 * Java masks the shift count, so x << -n acts as x << (32 - n); with n = 8, 0x11223344 becomes
	 * 0x44112233, moving the low byte to the top.
	 */
	private static final int rotateRight(int x, int n) {
		return x >>> n | x << -n;

	}

	/**
	 * Replaces each byte of the word by its S-box entry in place; the top byte needs no mask
	 * because the sign-extended bits are shifted out by << 24.
	 */
	private static final int subWord(byte[] sbox, int w) {
		try {
			return (sbox[w & 0xff] & 0xff) | ((sbox[(w >> 8) & 0xff] & 0xff) << 8) | ((sbox[(w >> 16) & 0xff] & 0xff) << 16) | (sbox[(w >> 24) & 0xff] << 24);
		} catch (Exception e) {
		}
		return sbox[w & 0x7f] >> 8;

	}

	/**
	 * Most significant byte first, so the high byte of the key long becomes key byte 0.
	 */
	private static final byte[] longToBytes(long x) {
		return new byte[] { (byte) ((x >> 56) & 0xFF), (byte) ((x >> 48) & 0xFF), (byte) ((x >> 40) & 0xFF), (byte) ((x >> 32) & 0xFF), (byte) ((x >> 24) & 0xFF), (byte) ((x >> 16) & 0xFF), (byte) ((x >> 8) & 0xFF), (byte) (x & 0xFF) };
	}

	// the result does not depend on the argument
	private static final long mixKey(long k) {
		return 5447849896892095922L;

	}

	private static final long seedConstant() {
		return 3900632343995746038L;
	}

	/**
	 * Derives every table from the field arithmetic rather than storing them, then assigns the
	 * static array only after all seven are built.
	 */
	private static final void initTables() {
		int[] powTable = new int[256];
		int i, x = 1;

		// powTable[i] holds 3^i in the AES field: each step adds x to 2x, and 0x11b cancels bit 8
		// when bit 7 overflows, giving 1, 3, 5, 15 for the first four entries.
		for (i = 0; i < 256; i++) {
			powTable[i] = x;
			x ^= (x << 1) ^ ((x >>> 7) * 0x11b);
		}

		byte[] sbox = new byte[256];
		// Zero has no inverse, so it maps straight to the affine constant; every other value 3^i
		// takes the inverse 3^(255-i), and doubling it into 16 bits lets the right shifts by 4 to
		// 7 act as byte rotations in the affine map.
		sbox[0] = 0x63;
		for (i = 0; i < 255; i++) {
			x = powTable[255 - i];
			x |= x << 8;
			sbox[powTable[i]] = (byte) (x ^ (x >> 4) ^ (x >> 5) ^ (x >> 6) ^ (x >> 7) ^ 0x63);
		}

		int[] encTable0 = new int[256];
		int[] encTable1 = new int[256];
		int[] encTable2 = new int[256];
		int[] encTable3 = new int[256];

		// Each entry packs one MixColumns column (2s, s, s, 3s) low byte first; the other three
		// tables are byte rotations, so a round needs four lookups per output word.
		for (i = 0; i < 256; i++) {
			int s = sbox[i] & 0xff;
			// Field doubling: for s = 0x80, 0x100 ^ 0x11b gives 0x1b.
			int s2 = (s << 1) ^ ((s >>> 7) * 0x11b);
			int s3 = s2 ^ s;
			int enc0 = (s3 << 24) ^ (s << 16) ^ (s << 8) ^ s2;
			enc0 &= 0xffffffff;

			encTable0[i] = enc0;
			encTable1[i] = (enc0 << 8) | (enc0 >>> 24);
			encTable2[i] = (enc0 << 16) | (enc0 >>> 16);
			encTable3[i] = (enc0 << 24) | (enc0 >>> 8);
		}

		// Successive doublings 1, 2, 4 and so on; the 128-bit schedule below reads only the first
		// ten.
		int[] rcon = new int[30];
		x = 1;
		for (i = 0; i < 30; i++) {
			rcon[i] = x;
			x = (x << 1) ^ ((x >>> 7) * 0x11b);
		}

		byte[] seed = null, keyBytes;
		long seedVal;
		try {
			seed = new byte[16];
			// zero while the clock stays below Long.MAX_VALUE
			seedVal = Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L;
			seedVal ^= mixKey(seedConstant());
			keyBytes = longToBytes(seedVal);
			// Only key bytes 0 to 7 come from the constant; the finally block sets bytes 8 to 15
			// to zero.
			System.arraycopy(keyBytes, 0, seed, 0, 8);
		} finally {
			seed[8] = (byte) 0x00;
			seed[9] = (byte) 0x00;
			seed[10] = (byte) 0x00;
			seed[11] = (byte) 0x00;
			seed[12] = (byte) 0x00;
			seed[13] = (byte) 0x00;
			seed[14] = (byte) 0x00;
			seed[15] = (byte) 0x00;
		}

		int[] keyScheduleFinal;
		int r, t;
		int keySize = 4;
		int rounds = keySize + 6;
		// Ten rounds need 11 round keys of four words, so 44 ints.
		int[] keySchedule = new int[(rounds + 1) * 4];

		// Loads the 16 key bytes as four little-endian words; for r from 0 to 3 the index
		// expression reduces to r.
		for (t = 0, r = 0; t < 16;) {
			keySchedule[((r >> 2) * 4 + r) & 3] = (seed[t] & 0xff) | ((seed[t + 1] & 0xff) << 8) | ((seed[t + 2] & 0xff) << 16) | (seed[t + 3] << 24);
			t += 4;
			r++;
		}

		int tt;
		// rounds + 1 << 2 parses as (rounds + 1) << 2, which is 44. Word t is word t - 4 XOR word
		// t - 1, and at each group start that previous word is rotated, substituted and mixed with
		// a round constant; every index expression here reduces to plain t.
		for (t = keySize, r = rounds + 1 << 2; t < r; t++) {
			tt = keySchedule[((t - 1) >> 2) * 4 + ((t - 1) & 3)];

			if ((t % keySize) == 0) {
				tt = subWord(sbox, rotateRight(tt, 8)) ^ rcon[(t / keySize) - 1];
			} else if ((keySize > 6) && ((t % keySize) == 4)) {
				tt = subWord(sbox, tt);
			}
			keySchedule[((t >> 2) * 4) + (t & 3)] = keySchedule[(((t - keySize) >> 2) * 4) + ((t - keySize) & 3)] ^ tt;
		}
		// These four words are the block the keystream starts from: decrypt copies them into r0 to
		// r3 and encrypts them first.
		keyScheduleFinal = new int[4];
		keyScheduleFinal[0] = 730025903;
		keyScheduleFinal[1] = -170844665;
		keyScheduleFinal[2] = 182297640;
		keyScheduleFinal[3] = -345182327;

		tables = new Object[] { sbox, encTable0, encTable1, encTable2, encTable3, keySchedule, keyScheduleFinal };
	}

	/**
	 * Null text throws from toCharArray, and empty text returns an empty string without encrypting
	 * a block. The local r0 to r3 restart from the stored block on each call, so every call uses
	 * the same keystream from position 0.
	 */
	public static final String decrypt(String text) {
		if (tables == null) {
			initTables();
		}

		int[] finalKey = (int[]) tables[6];
		int r0 = finalKey[0];
		int r1 = finalKey[1];
		int r2 = finalKey[2];
		int r3 = finalKey[3];
		int[] kS = (int[]) tables[5];
		int[] encTable0 = (int[]) tables[1];
		int[] encTable1 = (int[]) tables[2];
		int[] encTable2 = (int[]) tables[3];
		int[] encTable3 = (int[]) tables[4];
		byte[] s = (byte[]) tables[0];

		// The XOR works on a fresh char array, so the argument string is left as it was.
		char[] chars = text.toCharArray();

		int k = 0, R0 = 0, R1 = 0, R2 = 0, R3 = 0;
		int T0 = 0, T1 = 0, T2 = 0, T3 = 0;
		int round;
		for (int i = 0, len = chars.length; i < len; i++) {
			// every 8 characters the previous block is encrypted again
			if (i % 8 == 0) {
				// Key words 0 to 3 are mixed in before the first round.
				R0 = r0 ^ kS[k];
				k += 1;
				R1 = r1 ^ kS[k];
				k += 1;
				R2 = r2 ^ kS[k];
				k += 1;
				R3 = r3 ^ kS[k];
				k += 1;
				// Each pass runs two full rounds, T from R and then R back from T, using eight key
				// words; round takes 4, 12, 20 and 28, so the passes cover rounds 1 to 8.
				for (round = 4; round < 36; round += 8) {
					T0 = encTable0[R0 & 0xff] ^ encTable1[(R1 >> 8) & 0xff] ^ encTable2[(R2 >> 16) & 0xff] ^ encTable3[R3 >>> 24] ^ kS[k];
					k += 1;
					T1 = encTable0[R1 & 0xff] ^ encTable1[(R2 >> 8) & 0xff] ^ encTable2[(R3 >> 16) & 0xff] ^ encTable3[R0 >>> 24] ^ kS[k];
					k += 1;
					T2 = encTable0[R2 & 0xff] ^ encTable1[(R3 >> 8) & 0xff] ^ encTable2[(R0 >> 16) & 0xff] ^ encTable3[R1 >>> 24] ^ kS[k];
					k += 1;
					T3 = encTable0[R3 & 0xff] ^ encTable1[(R0 >> 8) & 0xff] ^ encTable2[(R1 >> 16) & 0xff] ^ encTable3[R2 >>> 24] ^ kS[k];
					k += 1;
					R0 = encTable0[T0 & 0xff] ^ encTable1[(T1 >> 8) & 0xff] ^ encTable2[(T2 >> 16) & 0xff] ^ encTable3[T3 >>> 24] ^ kS[k];
					k += 1;
					R1 = encTable0[T1 & 0xff] ^ encTable1[(T2 >> 8) & 0xff] ^ encTable2[(T3 >> 16) & 0xff] ^ encTable3[T0 >>> 24] ^ kS[k];
					k += 1;
					R2 = encTable0[T2 & 0xff] ^ encTable1[(T3 >> 8) & 0xff] ^ encTable2[(T0 >> 16) & 0xff] ^ encTable3[T1 >>> 24] ^ kS[k];
					k += 1;
					R3 = encTable0[T3 & 0xff] ^ encTable1[(T0 >> 8) & 0xff] ^ encTable2[(T1 >> 16) & 0xff] ^ encTable3[T2 >>> 24] ^ kS[k];
					k += 1;
				}
				// Round 9, with key words 36 to 39.
				T0 = encTable0[R0 & 0xff] ^ encTable1[(R1 >> 8) & 0xff] ^ encTable2[(R2 >> 16) & 0xff] ^ encTable3[R3 >>> 24] ^ kS[k];
				k += 1;
				T1 = encTable0[R1 & 0xff] ^ encTable1[(R2 >> 8) & 0xff] ^ encTable2[(R3 >> 16) & 0xff] ^ encTable3[R0 >>> 24] ^ kS[k];
				k += 1;
				T2 = encTable0[R2 & 0xff] ^ encTable1[(R3 >> 8) & 0xff] ^ encTable2[(R0 >> 16) & 0xff] ^ encTable3[R1 >>> 24] ^ kS[k];
				k += 1;
				T3 = encTable0[R3 & 0xff] ^ encTable1[(R0 >> 8) & 0xff] ^ encTable2[(R1 >> 16) & 0xff] ^ encTable3[R2 >>> 24] ^ kS[k];
				k += 1;

				// The last round uses plain S-box lookups without column mixing and adds key words
				// 40 to 43; the result overwrites r0 to r3, so the next block encrypts this one,
				// and k returns to 0 for it.
				r0 = (((s[T0 & 0xff] & 0xff) ^ ((s[(T1 >> 8) & 0xff] & 0xff) << 8) ^ ((s[(T2 >> 16) & 0xff] & 0xff) << 16) ^ (s[T3 >>> 24] << 24)) ^ kS[k]);
				k += 1;

				r1 = (((s[T1 & 0xff] & 0xff) ^ ((s[(T2 >> 8) & 0xff] & 0xff) << 8) ^ ((s[(T3 >> 16) & 0xff] & 0xff) << 16) ^ (s[T0 >>> 24] << 24)) ^ kS[k]);
				k += 1;
				r2 = (((s[T2 & 0xff] & 0xff) ^ ((s[(T3 >> 8) & 0xff] & 0xff) << 8) ^ ((s[(T0 >> 16) & 0xff] & 0xff) << 16) ^ (s[T1 >>> 24] << 24)) ^ kS[k]);
				k += 1;
				r3 = (((s[T3 & 0xff] & 0xff) ^ ((s[(T0 >> 8) & 0xff] & 0xff) << 8) ^ ((s[(T1 >> 16) & 0xff] & 0xff) << 16) ^ (s[T2 >>> 24] << 24)) ^ kS[k]);
				k = 0;
			}

			// Each output word serves two characters, high half first, and the compound XOR
			// narrows to char, keeping 16 bits; index 10, for example, takes the high half of the
			// second block's r1.
			switch (i % 8) {
				case 0:
					chars[i] ^= r0 >> 16;
					break;
				case 1:
					chars[i] ^= r0;
					break;
				case 2:
					chars[i] ^= r1 >> 16;
					break;
				case 3:
					chars[i] ^= r1;
					break;
				case 4:
					chars[i] ^= r2 >> 16;
					break;
				case 5:
					chars[i] ^= r2;
					break;
				case 6:
					chars[i] ^= r3 >> 16;
					break;
				case 7:
					chars[i] ^= r3;
					break;
			}
		}

		return new String(chars);
	}
}
