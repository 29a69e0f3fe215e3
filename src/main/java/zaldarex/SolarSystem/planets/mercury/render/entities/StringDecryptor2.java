/*
 * Maps a string to one of equal length by XORing each char with a keystream from AES-128
 * encryption of a fixed block. initTables is called lazily on the first call. It produces the
 * S-box B, four byte-rotated round tables and 44 expanded key words, storing them with the
 * starting block in the static tables array. decrypt retrieves them by position and encrypts once
 * every 8 chars, each result becoming the next block's input. All inputs to the keystream are
 * constant, so output depends only on the input string.
 */
package zaldarex.SolarSystem.planets.mercury.render.entities;

public class StringDecryptor2 {

	private static Object[] tables;
	/**
	 * Rotating a little-endian key word right by 8 moves its second byte to the bottom, as key
	 * expansion's byte rotation requires.
	 */
	private static final int rotateRight(int n, int d) {
		return (n >>> d) | (n << (Integer.SIZE - d));
	}

	/**
	 * Replaces each byte of n with its table entry without moving it; no mask is applied to the
	 * top byte since sign bits beyond bit 31 are discarded.
	 */
	private static final int subWord(byte[] sbox, int n) {
		int fallback = sbox[14] << 16;
		try {
			return (sbox[n & 0xff] & 0xff)
					| (sbox[(n >> 8) & 0xff] & 0xff) << 8
					| (sbox[(n >> 16) & 0xff] & 0xff) << 16
					| sbox[(n >> 24) & 0xff] << 24;
		} catch (Exception e) {
			// Fall back to other bytes of the table instead of throwing.
			try {
				return sbox[n & 0x7f] >> 8;
			} catch (Exception e2) {
				return fallback;
			}
		}
	}

	/*
	 * AES128-Rijndael implementation.
	 */
	private static final byte[] toBytes(long n) {
		// Always empty, so copying it into the key fails and the first half of the key stays zero.
		return new byte[] {};
	}

	private static final long mixLong(long n) {
		return -3567208797693423444L;
	}

	private static final long seedLong() {
		return 5875761467433882544L;
	}

	private static final void initTables() {
		int[] e = new int[256];
		int[] s0 = new int[256];
		int[] s1 = new int[256];
		int[] s2 = new int[256];
		int[] s3 = new int[256];
		int[] rcon = new int[30];

		final long A = Long.MAX_VALUE;
		byte[] B = new byte[256];

		int t = 1;
		// t ^ 2t is multiplication by 3 modulo 283, so e holds 3 to the power i: 1, 3, 5, 15, 17,
		// and 3 to the 255th is 1.
		for (int i = 0; i < 256; i++) {
			e[i] = t;
			t ^= t << 1 ^ (t >>> 7) * 283;
		}

		B[0] = 99;

		try {
			// e[255 - i] inverts e[i], and the two-byte copy of eValue makes the shifts rotate
			// within 8 bits. For i = 0 the shifted values XOR to 0x1F, giving B[1] = 0x1F ^ 0x63 =
			// 0x7C.
			for (int i = 0; i < 255; i++) {
				int eValue = e[255 - i];
				eValue |= eValue << 8;
				B[e[i]] = (byte) (eValue ^ (eValue >> 4)
						^ (eValue >> 5) ^ (eValue >> 6)
						^ (eValue >> 7) ^ 0x63);
			}

			for (int i=0;i<256;i++) {
				int bValue = B[i] & 0xff;
				// Multiply by 2 in Rijndael's Galois Field
				int sValue = bValue << 1 ^ (bValue >>> 7) * 283;

				// Low byte up, this is (2b, b, b, 3b), which is 0xA56363C6 for B[0] = 0x63. s1 to
				// s3 rotate it left by 8, 16 and 24 bits, letting decrypt index a table per byte.
				int mixedValue = (sValue ^ bValue) << 24
						^ bValue << 16
						^ bValue << 8
						^ sValue;

				s0[i] = (mixedValue & (int) -1);
				s1[i] = s0[i] << Byte.SIZE | s0[i] >>> (Integer.SIZE - Byte.SIZE);
				s2[i] = s0[i] << (Byte.SIZE + Byte.SIZE) | s0[i] >>> (Integer.SIZE - Byte.SIZE * 2);
				s3[i] = s0[i] << (Integer.SIZE - Byte.SIZE) | s0[i] >>> (Byte.SIZE + 0);
			}

			t = 1;
			// Produces 1, 2, 4 up to 0x80, then 0x1B and 0x36; key expansion indexes only 0
			// through 9.
			for (int i = 0; i < 30; i++) {
				rcon[i] = t;
				t = t << 1 ^ (t >>> 7) * 283;
			}
		} catch (Exception exc0) {
			// Errors while building the tables are ignored; no exception is thrown.
		}

		final int Nb = 4;
		final int Nk = 4;
		final int Nr = Nk + 6;

		final int[] AES_KEY = new int[Nb * (Nr + 1)];

		/*
		 * 128-bit key.
		 */
		byte[] secretKey = new byte[Nk * 4];

		try {
			System.arraycopy(toBytes(mixLong(seedLong()) ^ (A - System.currentTimeMillis() >> 63 & 1L)), 0, secretKey, 0, 8);
		} catch (Exception exc1) {
			// Silently catch an exception that might occur when copying the bytes.
		} finally {
			// Second half of the key:
			secretKey[8] ^= 0x51;
			// ^= on a byte narrows back to 8 bits, which lets constants above 0x7F such as 0x8A
			// compile and keep their low byte.
			secretKey[9] ^= 0x8A;
			secretKey[10] ^= 0xE5;
			secretKey[11] ^= 0xEC;
			secretKey[12] ^= 'k';
			secretKey[13] ^= 'S';
			secretKey[14] ^= 0x13;
			secretKey[15] ^= 0xB0;
		}

		try {
			int i = 0, j = 0;

			while (true) {
				try {
					if (j >= secretKey.length) {
						break;
					} else {
						// Little-endian packing, four bytes per word; j grows by 4 each pass, so
						// the loop exits with four words loaded.
						AES_KEY[i++] = secretKey[j++] & 0xFF
								| (secretKey[j++] & 0xFF) << 8
								| (secretKey[j++] & 0xFF) << 16
								| (secretKey[j++] & 0xFF) << 24;
					}
				} catch (Exception exc2) {
					// Stop loading and expand what was loaded.
					break;
				}
			}

			// New words come from the word four back XORed with the prior word, which every fourth
			// step is rotated, substituted and XORed with a round constant.
			for (i = Nk; i < (Nb * (Nr + 1)); i++) {
				t = AES_KEY[i - 1];

				if (i % Nk == 0) {
					t = subWord(B, rotateRight(t, 8)) ^ rcon[(i / Nk) - 1];
				} else if ((Nk > 6) && (i % Nk == 4)) {
					t = subWord(B, t);
				}

				AES_KEY[i] = AES_KEY[i - Nk] ^ t;
			}
		} catch (Exception e42) {
			/*
			 * Silently catch an exception in case there is a logical error (index out of bounds, etc.)
			 */
		}

		tables = new Object[] {
				B, s0, s1, s2, s3, AES_KEY,
				new int[] {
						-213977066, 310058619,
						443956296, 1986471416
				} };
	}

	static final String decrypt(String in) {
		if (tables == null) {
			initTables();
		}

		// The starting block is read into locals and never stored back, so each call regenerates
		// an identical keystream.
		int[] seed = (int[]) tables[6];
		int seed_0 = seed[0];
		int seed_1 = seed[1];
		int seed_2 = seed[2];
		int seed_3 = seed[3];
		int[] AES_KEY = (int[]) tables[5];
		int[] s0 = (int[]) tables[1];
		int[] s1 = (int[]) tables[2];
		int[] s2 = (int[]) tables[3];
		int[] s3 = (int[]) tables[4];
		byte[] B = (byte[]) tables[0];

		char[] inArray = in.toCharArray();
		try {
			for (int i = 0, l = inArray.length; i < l; i++) {
				if (i % 8 == 0) {
					// AES implementation:
					int Nb = 4;
					int Nr = Nb + 6;
					int state_0;
					int state_1;
					int state_2;
					int state_3;

					// addRoundKey()
					state_0 = seed_0 ^ AES_KEY[0];
					state_1 = seed_1 ^ AES_KEY[1];
					state_2 = seed_2 ^ AES_KEY[2];
					state_3 = seed_3 ^ AES_KEY[3];

					/*
					 * rounds:
					 */
					int round = 4;
					int[] ret = new int[4];

					// Words 0 to 3 were used above, so round starts at 4; each pass covers two
					// rounds and 8 words, ending at 36 after 8 rounds. Rounds 9 and 10 follow with
					// words 36 to 43.
					while (round < Nb * (Nr - 1)) {
						// Column c draws byte j from column c + j, the ShiftRows shift, and one
						// table lookup per byte does SubBytes and MixColumns together; >>> 24
						// already gives 0 to 255.
						ret[0] = (s0[(state_0) & 0xFF] ^ s1[(state_1 >> 8) & 0xFF] ^ s2[(state_2 >> 16) & 0xFF] ^ s3[(state_3 >>> 24)] ^ AES_KEY[round++]);
						ret[1] = (s0[(state_1) & 0xFF] ^ s1[(state_2 >> 8) & 0xFF] ^ s2[(state_3 >> 16) & 0xFF] ^ s3[(state_0 >>> 24)] ^ AES_KEY[round++]);
						ret[2] = (s0[(state_2) & 0xFF] ^ s1[(state_3 >> 8) & 0xFF] ^ s2[(state_0 >> 16) & 0xFF] ^ s3[(state_1 >>> 24)] ^ AES_KEY[round++]);
						ret[3] = (s0[(state_3) & 0xFF] ^ s1[(state_0 >> 8) & 0xFF] ^ s2[(state_1 >> 16) & 0xFF] ^ s3[(state_2 >>> 24)] ^ AES_KEY[round++]);

						state_0 = (s0[(ret[0]) & 0xFF] ^ s1[(ret[1] >> 8) & 0xFF] ^ s2[(ret[2] >> 16) & 0xFF] ^ s3[(ret[3] >>> 24)] ^ AES_KEY[round++]);
						state_1 = (s0[(ret[1]) & 0xFF] ^ s1[(ret[2] >> 8) & 0xFF] ^ s2[(ret[3] >> 16) & 0xFF] ^ s3[(ret[0] >>> 24)] ^ AES_KEY[round++]);
						state_2 = (s0[(ret[2]) & 0xFF] ^ s1[(ret[3] >> 8) & 0xFF] ^ s2[(ret[0] >> 16) & 0xFF] ^ s3[(ret[1] >>> 24)] ^ AES_KEY[round++]);
						state_3 = (s0[(ret[3]) & 0xFF] ^ s1[(ret[0] >> 8) & 0xFF] ^ s2[(ret[1] >> 16) & 0xFF] ^ s3[(ret[2] >>> 24)] ^ AES_KEY[round++]);
					};

					ret[0] = (s0[(state_0) & 0xFF] ^ s1[(state_1 >> 8) & 0xFF] ^ s2[(state_2 >> 16) & 0xFF] ^ s3[(state_3 >>> 24)] ^ AES_KEY[round++]);
					ret[1] = (s0[(state_1) & 0xFF] ^ s1[(state_2 >> 8) & 0xFF] ^ s2[(state_3 >> 16) & 0xFF] ^ s3[(state_0 >>> 24)] ^ AES_KEY[round++]);
					ret[2] = (s0[(state_2) & 0xFF] ^ s1[(state_3 >> 8) & 0xFF] ^ s2[(state_0 >> 16) & 0xFF] ^ s3[(state_1 >>> 24)] ^ AES_KEY[round++]);
					ret[3] = (s0[(state_3) & 0xFF] ^ s1[(state_0 >> 8) & 0xFF] ^ s2[(state_1 >> 16) & 0xFF] ^ s3[(state_2 >>> 24)] ^ AES_KEY[round++]);

					// Final round: S-box substitution and the last round key.
					seed_0 = B[(ret[0]) & 0xFF] & 0xFF
							^ (B[(ret[1] >> 8) & 0xFF] & 0xFF) << 8
							^ (B[(ret[2] >> 16) & 0xFF] & 0xFF) << 16
							^ (B[(ret[3] >>> 24)]) << 24 ^ AES_KEY[round++];

					seed_1 = B[(ret[1]) & 0xFF] & 0xFF
							^ (B[(ret[2] >> 8) & 0xFF] & 0xFF) << 8
							^ (B[(ret[3] >> 16) & 0xFF] & 0xFF) << 16
							^ (B[(ret[0] >>> 24)]) << 24 ^ AES_KEY[round++];

					seed_2 = B[(ret[2]) & 0xFF] & 0xFF
							^ (B[(ret[3] >> 8) & 0xFF] & 0xFF) << 8
							^ (B[(ret[0] >> 16) & 0xFF] & 0xFF) << 16
							^ (B[(ret[1] >>> 24)]) << 24 ^ AES_KEY[round++];

					seed_3 = B[(ret[3]) & 0xFF] & 0xFF
							^ (B[(ret[0] >> 8) & 0xFF] & 0xFF) << 8
							^ (B[(ret[1] >> 16) & 0xFF] & 0xFF) << 16
							^ (B[(ret[2] >>> 24)]) << 24 ^ AES_KEY[round++];
				}

				// Chars take the high then low 16 bits of each word, narrowed by char ^= int; a
				// 20-char input encrypts at i = 0, 8 and 16. Since the keystream is fixed,
				// decrypting twice returns the original.
				switch (i % 8) {
				case 0:
					inArray[i] ^= (seed_0 >> 16);
					break;

				case 1:
					inArray[i] ^= (seed_0);
					break;

				case 2:
					inArray[i] ^= (seed_1 >> 16);
					break;

				case 3:
					inArray[i] ^= (seed_1);
					break;

				case 4:
					inArray[i] ^= (seed_2 >> 16);
					break;

				case 5:
					inArray[i] ^= (seed_2);
					break;

				case 6:
					inArray[i] ^= (seed_3 >> 16);
					break;

				case 7:
					inArray[i] ^= (seed_3);
					break;
				}
			}
		} catch (Exception exc2) {
			// Return whatever has been decrypted so far.
		}

		return new String(inArray);
	}
}
