/*
 * XORs each char of the input with a key stream from AES-128 encryption of a feedback state. The
 * state is encrypted, its four words give eight 16-bit values, and the result becomes the state
 * for the next block of eight chars. initKeys builds the tables and round keys the first time keys
 * is found null, and every later call shares them. Here decode is public, and each call begins
 * again from the four start words set at the end of initKeys.
 */
package zaldarex.SolarSystem.moons.titan.blocks;

public class MethaneStringsC {
	/**
	 * Stays null until the first decode; no lock guards the check, so concurrent first calls may
	 * each run initKeys, and the last store wins.
	 */
	private static Object[] keys;

	private static final int rotateRight(int x, int n) {
		return (x >>> n) | (x << (-n));
	}

	private static final int subWord(byte[] sBox, int w) {
		try {
			w = (((sBox[w & 0xFF]) & 0xFF)
					| (((sBox[((w >> 8) & 0xFF)]) & 0xFF) << 8)
					| (((sBox[((w >> 16) & 0xFF)]) & 0xFF) << 16) | ((short) (sBox[((w >> 24) & 0xFF)]) << 24));
		} catch (Exception e) {
			w = sBox[w & 127] >> 8;
		}
		return w;
	}

	private static final byte[] emptyBytes(long a) {
		// Returns a zero-length array whatever its argument.
		return new byte[0];
	}

	private static final long mixLong(long x) {
		return -7035732447260335587L;
	}

	private static final long seedConstant() {
		return -4729901539247354932L;
	}

	private static final void initKeys() {
		final int KC_SIZE = 4; // Key length in 32-bit words.
		final int NR = 10; // Number of rounds.
		int[] Rcon = new int[30];
		byte[] S = new byte[256];
		int[] T1 = new int[256];
		int[] T2 = new int[256];
		int[] T3 = new int[256];
		int[] T4 = new int[256];
		{
			// Powers of the generator 3 in GF(2^8).
			int[] aLogTable = new int[256];
			int tmp = 1;
			for (int i = 0; i < 256; i++) {
				aLogTable[i] = tmp;
				// Because 3 generates all 255 non-zero bytes, the table lists each exactly once,
				// and index 255 - i holds the inverse of index i.
				tmp ^= (tmp << 1) ^ ((tmp >>> 7) * 0x11B);
			}
			// Build the S-box from the power table.
			S[0] = 0x63;
			try {
				for (int i = 0; i < 255; i++) {
					int sVal = aLogTable[255 - i];
					sVal |= sVal << 8;
					sVal ^= (sVal >> 4) ^ (sVal >> 5) ^ (sVal >> 6) ^ (sVal >> 7);
					sVal ^= 0x63;
					S[aLogTable[i]] = (byte) sVal;
				}
			} catch (Exception e) {
			}
		}
		for (int i = 0; i < 256; i++) {
			int s = S[i] & 0xFF;
			int tp2 = (((s << 1) ^ ((s >>> 7) * 0x11B)));
			int tp3 = (tp2 ^ s);
			int u = ((tp2 ^ (s << 8) ^ (s << 16) ^ (tp3 << 24)));
			T1[i] = u;
			T2[i] = (u << 8) | (u >>> 24);
			T3[i] = (u << 16) | (u >>> 16);
			T4[i] = (u << 24) | (u >>> 8);
		}
		{
			int rcon = 1;
			for (int i = 0; i < 30; i++) {
				Rcon[i] = rcon;
				// rcon doubles in GF(2^8), so after 0x80 comes 0x1B, then 0x36.
				rcon = (rcon << 1) ^ ((rcon >>> 7) * 0x11B);
			}
		}
		byte[] key = new byte[16];
		try {
			// The seed yields no bytes, so the copy fails and the first half of the key stays zero.
			System.arraycopy(emptyBytes(mixLong(seedConstant())
					^ ((Long.MAX_VALUE - System.currentTimeMillis()) >> 63 & 1L)), 0, key, 0, 8);
		} catch (Exception e) {
		} finally {
			// placeholder key bytes
			key[8] = 0;
			key[9] = 0;
			key[10] = 0;
			key[11] = 0;
			key[12] = 0;
			key[13] = 0;
			key[14] = 0;
			key[15] = 0;
		}
		// Expand the key into the round keys.
		int[] W = new int[4 * (NR + 1)];
		for (int i = 0; i < key.length;) {
			W[i >> 2] = (key[i++] & 0xFF) | ((key[i++] & 0xFF) << 8)
					| ((key[i++] & 0xFF) << 16)
					| ((short) (key[i++]) << 24);
		}
		// Builds the 44 words for the initial key addition plus ten rounds; each new word is
		// W[word - 4] XOR a transformed W[word - 1].
		for (int word = KC_SIZE; word < 4 * (NR + 1); ++word) {
			int temp = W[word - 1];
			if (word % KC_SIZE == 0) {
				// Rotating right by 8 moves the lowest byte to the top, which in this low-first
				// byte order is the word rotation; each byte then goes through S.
				temp = subWord(S, rotateRight(temp, 8)) ^ Rcon[word / KC_SIZE - 1];
			} else if (KC_SIZE > 6 && word % KC_SIZE == 4) {
				temp = subWord(S, temp);
			}
			W[word] = W[word - KC_SIZE] ^ temp;
		}
		int[] a = new int[4];
		// Start state of every decode call, from which the whole key stream is derived.
		a[0] = -1909777258;
		a[1] = 461009813;
		a[2] = -1810184999;
		a[3] = 1249077544;
		keys = new Object[] { S, T1, T2, T3, T4, W, a };
	}

	public static final String decode(String ciphered) {
		if (keys == null)
			initKeys();
		int[] a = (int[]) keys[6];
		int s0 = a[0];
		int s1 = a[1];
		int s2 = a[2];
		int s3 = a[3];
		int[] kK = (int[]) keys[5];
		int[] T1 = (int[]) keys[1];
		int[] T2 = (int[]) keys[2];
		int[] T3 = (int[]) keys[3];
		int[] T4 = (int[]) keys[4];
		byte[] S = (byte[]) keys[0];
		char[] cibleChr = ciphered.toCharArray();
		int lenCipher = cibleChr.length;
		for (int i = 0; i < lenCipher; i++) {
			if ((i % 8) == 0) { // encrypt the state to get the key stream for the next 8 chars
				// Initial key addition with W[0..3] before the table rounds.
				int t0 = s0 ^ kK[0];
				int t1 = s1 ^ kK[1];
				int t2 = s2 ^ kK[2];
				int t3 = s3 ^ kK[3];
				int kW;
				for (kW = 4; kW < 36; kW += 8) {
					// Each T-table sum does one round's S-box, row shift and column mix for one
					// column, and the loop body runs two rounds so the state alternates between t
					// and u.
					int u0 = T1[t0 & 0xFF] ^ T2[(t1 >> 8) & 0xFF]
							^ T3[(t2 >> 16) & 0xFF] ^ T4[t3 >>> 24] ^ kK[kW];
					int u1 = T1[t1 & 0xFF] ^ T2[(t2 >> 8) & 0xFF]
							^ T3[(t3 >> 16) & 0xFF] ^ T4[t0 >>> 24] ^ kK[kW + 1];
					int u2 = T1[t2 & 0xFF] ^ T2[(t3 >> 8) & 0xFF]
							^ T3[(t0 >> 16) & 0xFF] ^ T4[t1 >>> 24] ^ kK[kW + 2];
					int u3 = T1[t3 & 0xFF] ^ T2[(t0 >> 8) & 0xFF]
							^ T3[(t1 >> 16) & 0xFF] ^ T4[t2 >>> 24] ^ kK[kW + 3];
					t0 = T1[u0 & 0xFF] ^ T2[(u1 >> 8) & 0xFF]
							^ T3[(u2 >> 16) & 0xFF] ^ T4[u3 >>> 24] ^ kK[kW + 4];
					t1 = T1[u1 & 0xFF] ^ T2[(u2 >> 8) & 0xFF]
							^ T3[(u3 >> 16) & 0xFF] ^ T4[u0 >>> 24] ^ kK[kW + 5];
					t2 = T1[u2 & 0xFF] ^ T2[(u3 >> 8) & 0xFF]
							^ T3[(u0 >> 16) & 0xFF] ^ T4[u1 >>> 24] ^ kK[kW + 6];
					t3 = T1[u3 & 0xFF] ^ T2[(u0 >> 8) & 0xFF]
							^ T3[(u1 >> 16) & 0xFF] ^ T4[u2 >>> 24] ^ kK[kW + 7];
				}
				int u0 = T1[t0 & 0xFF] ^ T2[(t1 >> 8) & 0xFF]
						^ T3[(t2 >> 16) & 0xFF] ^ T4[t3 >>> 24] ^ kK[kW];
				int u1 = T1[t1 & 0xFF] ^ T2[(t2 >> 8) & 0xFF]
						^ T3[(t3 >> 16) & 0xFF] ^ T4[t0 >>> 24] ^ kK[kW + 1];
				int u2 = T1[t2 & 0xFF] ^ T2[(t3 >> 8) & 0xFF]
						^ T3[(t0 >> 16) & 0xFF] ^ T4[t1 >>> 24] ^ kK[kW + 2];
				int u3 = T1[t3 & 0xFF] ^ T2[(t0 >> 8) & 0xFF]
						^ T3[(t1 >> 16) & 0xFF] ^ T4[t2 >>> 24] ^ kK[kW + 3];
				// The top byte is left unmasked, but the shift by 24 discards its sign bits.
				s0 = S[u0 & 0xFF] & 0xFF ^ ((S[(u1 >> 8) & 0xFF] & 0xFF) << 8)
						^ ((S[(u2 >> 16) & 0xFF] & 0xFF) << 16)
						^ (S[u3 >>> 24] << 24) ^ kK[kW + 4];
				s1 = S[u1 & 0xFF] & 0xFF ^ ((S[(u2 >> 8) & 0xFF] & 0xFF) << 8)
						^ ((S[(u3 >> 16) & 0xFF] & 0xFF) << 16)
						^ (S[u0 >>> 24] << 24) ^ kK[kW + 5];
				s2 = S[u2 & 0xFF] & 0xFF ^ ((S[(u3 >> 8) & 0xFF] & 0xFF) << 8)
						^ ((S[(u0 >> 16) & 0xFF] & 0xFF) << 16)
						^ (S[u1 >>> 24] << 24) ^ kK[kW + 6];
				s3 = S[u3 & 0xFF] & 0xFF ^ ((S[(u0 >> 8) & 0xFF] & 0xFF) << 8)
						^ ((S[(u1 >> 16) & 0xFF] & 0xFF) << 16)
						^ (S[u2 >>> 24] << 24) ^ kK[kW + 7];
			}
			switch (i % 8) {
			case 0:
				cibleChr[i] ^= s0 >> 16;
				break;
			case 1:
				cibleChr[i] ^= s0;
				break;
			case 2:
				cibleChr[i] ^= s1 >> 16;
				break;
			case 3:
				cibleChr[i] ^= s1;
				break;
			case 4:
				cibleChr[i] ^= s2 >> 16;
				break;
			case 5:
				cibleChr[i] ^= s2;
				break;
			case 6:
				cibleChr[i] ^= s3 >> 16;
				break;
			case 7:
				cibleChr[i] ^= s3;
				break;
			default:
				break;
			}
		}
		// The result has the same length as the input.
		String plainStr = new String(cibleChr);
		return plainStr;
	}
}
