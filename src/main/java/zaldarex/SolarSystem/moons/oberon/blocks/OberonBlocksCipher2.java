/*
 * Maps an input string to a same-length string by XORing every char with 16 bits taken from a key
 * stream. The stream comes from running an AES-128-style transform over a running 128-bit block
 * that starts as four fixed words, with each output fed back as the next input. initTables
 * computes the S-box, lookup tables, round constants and 44 round keys once into keys; decrypt
 * calls it only while keys is null and otherwise reads the tables from there. The XOR stream
 * depends only on position, so two decrypt calls in a row give back the original input.
 */
package zaldarex.SolarSystem.moons.oberon.blocks;

public class OberonBlocksCipher2 {
	private static Object[] keys;

	/**
	 * A left-right shift pair forming a rotation for n from 1 to 31; for example, rotating
	 * 0x000000FF right by 8 gives 0xFF000000.
	 */
	private static final int rotateRight(int x, int n) {
		return (x >>> n) | (x << (32 - n));
	}

	/**
	 * Substitutes every byte of w through sbox at its own position. The shift by 24 discards the
	 * sign extension of the top byte, so that byte needs no mask.
	 */
	private static final int subWord(byte[] sbox, int w) {
		try {
			return (sbox[(int) (w & 0xFF)] & 0xFF)
					| (sbox[(int) ((w >> 0x8) & 0xFF)] & 0xFF) << 8
					| (sbox[(int) ((w >> 0x10) & 0xFF)] & 0xFF) << 16
					| sbox[(int) ((w >> 0x18) & 0xFF)] << 24;
		} catch (Exception e) {
			try {
				return sbox[w & 0x7F] >> 8;
			} catch (Exception e1) {
				return sbox[14] << 16;
			}
		}
	}

	// Always empty, so copying it into the key fails and the first eight key bytes stay zero
	private static final byte[] prefixBytes(long longValue) {
		return new byte[] {};
	}

	private static final long mixKey(long longValue) {
		return 8060980423729122177L;
	}

	private static final long seed() {
		return 3426862964253884951L;
	}

	/**
	 * The powers table must come before the S-box, the S-box before te0 to te3, and rcon and the
	 * S-box before the key schedule.
	 */
	private static final void initTables() {
		int i, j, k;
		int p, q, s;
		int[] pow = new int[256];
		byte[] sBox = new byte[256];
		int[] te0 = new int[256];
		int[] te1 = new int[256];
		int[] te2 = new int[256];
		int[] te3 = new int[256];
		int[] rcon = new int[30];

		// Each step multiplies p by 3 in GF(2^8): p XOR (p shifted left, reduced by 0x11b). For
		// example, 5 becomes 5 ^ 10 = 15.
		p = 1;
		for (i = 0; i < 256; i++) {
			pow[i] = p;
			p ^= (p << 1) ^ ((p >>> 7) * 0x11b);
		}

		// Zero cannot be inverted, so its entry is fixed here and the loop covers the other 255
		// values.
		sBox[0] = (byte) 0x63;
		try {
			for (i = 0; i < 255; i++) {
				// Because 3 generates all 255 nonzero values, pow[255 - i] is the inverse of
				// pow[i]. Repeating s in bits 8 to 15 turns the shifts into rotations of the low
				// byte, and the byte cast keeps 8 bits.
				s = pow[255 - i];
				s |= s << 8;
				s ^= (s >> 4) ^ (s >> 5) ^ (s >> 6) ^ (s >> 7) ^ 0x63;
				sBox[pow[i]] = (byte) s;
			}
			for (i = 0; i < 256; i++) {
				s = sBox[i] & 0xFF;
				p = (s << 1) ^ ((s >>> 7) * 0x11b);
				// p is s doubled with reduction, so it stays under 256, and s ^ p is 3s. q holds
				// 2s, s, s and 3s from the low byte up, and the mask has no effect on an int.
				q = (((s ^ p) << 24) ^ (s << 16) ^ (s << 8) ^ p) & 0xFFFFFFFF;
				te0[i] = q;
				// With shift counts masked to 5 bits, >>> -16 acts as >>> 16. te1, te2 and te3 are
				// therefore te0 rotated left by 8, 16 and 24.
				te1[i] = (q >>> (-8)) | (q << 8);
				te2[i] = (q >>> (-16)) | (q << 16);
				te3[i] = (q >>> (-24)) | (q << 24);
			}

			// Thirty doublings in GF(2^8) starting from 1, giving 1, 2, 4 up to 0x80, then 0x1b
			// and so on. The key schedule uses only the first ten.
			k = 1;
			for (i = 0; i < 30; i++) {
				rcon[i] = k;
				k = (k << 1) ^ ((k >>> 7) * 0x11b);
			}
		} catch (Exception e) {
			// tables stay as far as they were filled
		}

		// Initialize the key
		byte[] sessionKey = new byte[16];
		try {
			System.arraycopy(prefixBytes(mixKey(seed()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L), 0,
					sessionKey, 0, 8);
		} catch (Exception e) {
			// first half of the key stays zero
		}
		// Fixed upper half of the key. The signed byte values are masked back to 0 to 255 when
		// packed into words.
		sessionKey[8] = 47;
		sessionKey[9] = -114;
		sessionKey[10] = -87;
		sessionKey[11] = -75;
		sessionKey[12] = -82;
		sessionKey[13] = 75;
		sessionKey[14] = -126;
		sessionKey[15] = 23;

		// Initialize key and round keys
		int Nb = 4, Nk = Nb, Nr = Nb + 6;
		// Room for 44 words: four for the initial key and four for each of the ten rounds.
		int[] roundKeys = new int[(Nr + 1) * Nb];
		try {
			i = 0;
			// Four bytes become one word, with the first byte lowest; for example, bytes 1, 0, 0,
			// 0 give 1. The index expression is just i.
			for (k = 0; k < sessionKey.length; k += 4) {
				roundKeys[(i >> 2) * 4 + (i & 3)] = (((int) sessionKey[k] & 0xFF))
						| (((int) sessionKey[k + 1] & 0xFF) << 8)
						| (((int) sessionKey[k + 2] & 0xFF) << 16)
						| (((int) sessionKey[k + 3]) << 24);
				i++;
			}
			// The shift binds after the addition, so j = 11 << 2 = 44.
			j = Nr + 1 << 2;
			i = Nk;
			while (i < j) {
				k = roundKeys[((i - 1) >> 2) * 4 + ((i - 1) & 3)];
				// For i a multiple of 4, k is rotated, substituted and XORed with rcon[i / 4 - 1];
				// when Nk is 4 the else branch is never taken.
				if ((i % Nk) == 0) {
					k = subWord(sBox, rotateRight(k, 0x8));
					k = k ^ rcon[(i / Nk) - 1];
				} else if ((Nk > 6) && (i % Nk == 4)) {
					k = subWord(sBox, k);
				}
				// Each word XORs k into the word four places earlier; for example, word 8 is word
				// 4 XOR the transformed word 7.
				roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[((i - Nk) >> 2) * 4
						+ ((i - Nk) & 3)]
						^ k;
				i++;
			}
		} catch (Exception e) {
			// round keys stay as far as they were filled
		}

		// init ints
		int w0 = 1169422640;
		int w1 = -320555047;
		int w2 = -976596032;
		int w3 = 1005344804;
		// Used as the first block of every call, because decrypt copies these words into locals
		// each time.
		int[] initialKey = new int[] { w0, w1, w2, w3 };

		// Assigned after every table is built, so keys turns non-null only once initTables has
		// finished this far.
		keys = new Object[] { sBox, te0, te1, te2, te3, roundKeys, initialKey };
	}

	/**
	 * input must not be null, since toCharArray is called on it. The output always has the same
	 * length as the input.
	 */
	static final String decrypt(String input) {
		if (keys == null) {
			initTables();
		}

		int n, s0, s1, s2, s3, t0, t1, t2, t3;

		// Instantiate tables
		int[] initialKey = (int[]) keys[6];
		// These locals are overwritten as blocks are produced, and the array in keys[6] stays as
		// it was.
		int w0 = initialKey[0];
		int w1 = initialKey[1];
		int w2 = initialKey[2];
		int w3 = initialKey[3];
		int[] rk = (int[]) keys[5];
		int[] te0 = (int[]) keys[1];
		int[] te1 = (int[]) keys[2];
		int[] te2 = (int[]) keys[3];
		int[] te3 = (int[]) keys[4];
		byte[] sBox = (byte[]) keys[0];

		char[] cipherText = input.toCharArray();
		try {
			// Decrypt now
			for (int pos = 0, len = cipherText.length; pos < len; pos++) {
				// Each 128-bit block feeds eight chars, so blocks are computed at positions 0, 8,
				// 16 and so on, beginning with a XOR by rk[0] to rk[3].
				if (pos % 8 == 0) {
					// Encrypt the running block to get the key stream for the next eight chars
					s0 = w0 ^ rk[0];
					s1 = w1 ^ rk[1];
					s2 = w2 ^ rk[2];
					s3 = w3 ^ rk[3];

					// The loop runs with n at 4, 12, 20 and 28, two rounds per pass, and consumes
					// rk[4] to rk[35].
					for (n = 4; n < 36; n += 8) {
						// Takes one byte from each input word, shifted one word further per byte
						// position, looks them up in te0 to te3, and XORs them with rk[n].
						t0 = te0[(int) (s0 & 0xFF)]
								^ te1[(int) ((s1 >> 0x8) & 0xFF)]
								^ te2[(int) ((s2 >> 0x10) & 0xFF)]
								^ te3[(int) (s3 >>> 0x18)]
								^ rk[n];
						t1 = te0[(int) (s1 & 0xFF)]
								^ te1[(int) ((s2 >> 0x8) & 0xFF)]
								^ te2[(int) ((s3 >> 0x10) & 0xFF)]
								^ te3[(int) (s0 >>> 0x18)]
								^ rk[n + 1];
						t2 = te0[(int) (s2 & 0xFF)]
								^ te1[(int) ((s3 >> 0x8) & 0xFF)]
								^ te2[(int) ((s0 >> 0x10) & 0xFF)]
								^ te3[(int) (s1 >>> 0x18)]
								^ rk[n + 2];
						t3 = te0[(int) (s3 & 0xFF)]
								^ te1[(int) ((s0 >> 0x8) & 0xFF)]
								^ te2[(int) ((s1 >> 0x10) & 0xFF)]
								^ te3[(int) (s2 >>> 0x18)]
								^ rk[n + 3];

						s0 = te0[(int) (t0 & 0xFF)]
								^ te1[(int) ((t1 >> 0x8) & 0xFF)]
								^ te2[(int) ((t2 >> 0x10) & 0xFF)]
								^ te3[(int) (t3 >>> 0x18)]
								^ rk[n + 4];
						s1 = te0[(int) (t1 & 0xFF)]
								^ te1[(int) ((t2 >> 0x8) & 0xFF)]
								^ te2[(int) ((t3 >> 0x10) & 0xFF)]
								^ te3[(int) (t0 >>> 0x18)]
								^ rk[n + 4 + 1];
						s2 = te0[(int) (t2 & 0xFF)]
								^ te1[(int) ((t3 >> 0x8) & 0xFF)]
								^ te2[(int) ((t0 >> 0x10) & 0xFF)]
								^ te3[(int) (t1 >>> 0x18)]
								^ rk[n + 4 + 2];
						s3 = te0[(int) (t3 & 0xFF)]
								^ te1[(int) ((t0 >> 0x8) & 0xFF)]
								^ te2[(int) ((t1 >> 0x10) & 0xFF)]
								^ te3[(int) (t2 >>> 0x18)]
								^ rk[n + 4 + 3];
					}

					// The ninth round is done outside the loop with n at 36, using rk[36] to
					// rk[39].
					t0 = te0[(int) (s0 & 0xFF)]
							^ te1[(int) ((s1 >> 0x8) & 0xFF)]
							^ te2[(int) ((s2 >> 0x10) & 0xFF)]
							^ te3[(int) (s3 >>> 0x18)]
							^ rk[n];
					t1 = te0[(int) (s1 & 0xFF)]
							^ te1[(int) ((s2 >> 0x8) & 0xFF)]
							^ te2[(int) ((s3 >> 0x10) & 0xFF)]
							^ te3[(int) (s0 >>> 0x18)]
							^ rk[n + 1];
					t2 = te0[(int) (s2 & 0xFF)]
							^ te1[(int) ((s3 >> 0x8) & 0xFF)]
							^ te2[(int) ((s0 >> 0x10) & 0xFF)]
							^ te3[(int) (s1 >>> 0x18)]
							^ rk[n + 2];
					t3 = te0[(int) (s3 & 0xFF)]
							^ te1[(int) ((s0 >> 0x8) & 0xFF)]
							^ te2[(int) ((s1 >> 0x10) & 0xFF)]
							^ te3[(int) (s2 >>> 0x18)]
							^ rk[n + 3];
					// n is now 40, the start of the last four round keys.
					n = n + 4;

					// final round
					w0 = ((int) sBox[(int) (t0 & 0xFF)] & 0xFF)
							^ (((((int) sBox[(int) ((t1 >> 0x8) & 0xFF)] & 0xFF)) << 8))
							^ (((((int) sBox[(int) ((t2 >> 0x10) & 0xFF)] & 0xFF)) << 16))
							^ ((int) sBox[(int) (t3 >>> 0x18)] << 24)
							^ rk[n];
					// The final round has no te tables, only S-box lookups. The resulting w0 to w3
					// supply the stream for the current eight chars and seed the next block.
					w1 = ((int) sBox[(int) (t1 & 0xFF)] & 0xFF)
							^ (((((int) sBox[(int) ((t2 >> 0x8) & 0xFF)] & 0xFF)) << 8))
							^ (((((int) sBox[(int) ((t3 >> 0x10) & 0xFF)] & 0xFF)) << 16))
							^ ((int) sBox[(int) (t0 >>> 0x18)] << 24)
							^ rk[n + 1];
					w2 = ((int) sBox[(int) (t2 & 0xFF)] & 0xFF)
							^ (((((int) sBox[(int) ((t3 >> 0x8) & 0xFF)] & 0xFF)) << 8))
							^ (((((int) sBox[(int) ((t0 >> 0x10) & 0xFF)] & 0xFF)) << 16))
							^ ((int) sBox[(int) (t1 >>> 0x18)] << 24)
							^ rk[n + 2];
					w3 = ((int) sBox[(int) (t3 & 0xFF)] & 0xFF)
							^ (((((int) sBox[(int) ((t0 >> 0x8) & 0xFF)] & 0xFF)) << 8))
							^ (((((int) sBox[(int) ((t1 >> 0x10) & 0xFF)] & 0xFF)) << 16))
							^ ((int) sBox[(int) (t2 >>> 0x18)] << 24)
							^ rk[n + 3];
				}
				// Even positions XOR the upper 16 bits of a word and odd positions the lower 16,
				// and the char store keeps the low 16 bits. For example, position 7 uses the low
				// half of w3.
				switch (pos % 8) {
				case 0:
					cipherText[pos] ^= (w0 >> 16);
					break;
				case 1:
					cipherText[pos] ^= w0;
					break;
				case 2:
					cipherText[pos] ^= (w1 >> 16);
					break;
				case 3:
					cipherText[pos] ^= w1;
					break;
				case 4:
					cipherText[pos] ^= (w2 >> 16);
					break;
				case 5:
					cipherText[pos] ^= w2;
					break;
				case 6:
					cipherText[pos] ^= (w3 >> 16);
					break;
				case 7:
					cipherText[pos] ^= w3;
					break;
				}
			}
		} catch (Exception e) {
			// returns the text as far as it was decoded
		}
		// The changed copy becomes the result, and input is not altered.
		return new String(cipherText);
	}
}
