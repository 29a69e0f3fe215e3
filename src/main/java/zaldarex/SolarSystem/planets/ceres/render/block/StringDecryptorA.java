/*
 * Turns a string into another by XORing it with an AES-128 keystream, so the same call also undoes
 * it, because XOR is its own inverse. On first use, decrypt fills the shared cipherTables through
 * initTables. It then starts from a fixed four-word IV and encrypts that state once for every
 * eight characters. It XORs the sixteen-bit halves of the result into those characters and feeds
 * each encrypted state into the next block.
 */
package zaldarex.SolarSystem.planets.ceres.render.block;

public class StringDecryptorA {
	
	/**
	 * Holds the S-box, four round tables, 44-word expanded key and IV, in that order; it stays
	 * null until the first decrypt call.
	 */
	private static Object[] cipherTables;
	
	private static final int rotateRight(int word, int positions) {
		return positions == 0 ? word : (word >>> positions) | (word << (32 - positions));
	}

	private static final int subWord(byte[] sbox, int word) {
		try {
			return (sbox[word & 0xFF] & 0xFF) | ((sbox[(word >> 8) & 0xFF] & 0xFF) << 8)
					| ((sbox[(word >> 16) & 0xFF] & 0xFF) << 16) | (sbox[(word >> 24) & 0xFF] << 24);
		} catch (Exception exception) {
			return sbox[word & 0x7F] >> 8;
		}
	}

	private static final byte[] longToBytes(long value) {
		return new byte[] { (byte) ((value >> 56) & 0xFF), (byte) ((value >> 48) & 0xFF),
				(byte) ((value >> 40) & 0xFF), (byte) ((value >> 32) & 0xFF), (byte) ((value >> 24) & 0xFF),
				(byte) ((value >> 16) & 0xFF), (byte) ((value >> 8) & 0xFF), (byte) ((value) & 0xFF) };
	}

	// The argument does not affect the result.
	private static final long deriveSeed(long value) {
		long seed = 8784540839372031310L;
		return seed;
	}

	private static final long seedConstant() {
		return -5282784947011503306L;
	}
	

	private static final void initTables() {
		int[] expTable = new int[256];
		byte[] sbox = new byte[256];
		int[] encTable0 = new int[256];
		int[] encTable1 = new int[256];
		int[] encTable2 = new int[256];
		int[] encTable3 = new int[256];
		int[] rcon = new int[30];
		int salt = 1;
		// expTable[i] is 3 to the power i in GF(2^8). XORing salt with its double multiplies by 3,
		// and the 283 term clears bit 8, giving 1, 3, 5, 15, 17.
		for (int i = 0; i < 256; i++) {
			expTable[i] = salt;
			salt ^= (salt << 1) ^ ((salt >>> 7) * 283);
		}
		// Zero has no inverse, so its entry is set directly. The loop takes the inverse of
		// expTable[i] as expTable[255 - i].
		sbox[0] = 0x63;
		try {
			for (int i = 0; i < 255; i++) {
				int t = expTable[255 - i];
				t |= t << 8;
				t ^= (t >> 4) ^ (t >> 5) ^ (t >> 6) ^ (t >> 7) ^ 0x63;
				sbox[expTable[i]] = (byte) t;
			}
			for (int i = 0; i < 256; i++) {
				int s = sbox[i] & 0xFF;
				// tb packs 2s, s, s and 3s from the low byte to the high one. The other tables
				// rotate it left by 8, 16 and 24 bits, since Java reads the shift -8 as 24.
				int t = (s << 1) ^ ((s >>> 7) * 283);
				int tb = (s ^ t) << 24 ^ s << 16 ^ s << 8 ^ t;
				tb &= 0xffffffff;
				encTable0[i] = tb;
				encTable1[i] = (tb << 8) | (tb >>> -8);
				encTable2[i] = (tb << 16) | (tb >>> -16);
				encTable3[i] = (tb << 24) | (tb >>> -24);
			}
			// Powers of 2 in GF(2^8): 1, 2, 4 up to 128, then 27. The key schedule reads only the
			// first ten.
			int r = 1;
			for (int i = 0; i < 30; i++) {
				rcon[i] = r;
				r = (r << 1) ^ ((r >>> 7) * 283);
			}

		} catch (Exception exception) {
		}
		byte[] key = new byte[16];
		try {
			// For any non-negative currentTimeMillis the clock term is 0, so the seed goes into
			// key bytes 0 to 7 unchanged. The finally block then zeroes bytes 8 to 15.
			System.arraycopy(
					longToBytes(deriveSeed(seedConstant())
							^ (((Long.MAX_VALUE - System.currentTimeMillis()) >> 63) & 0x01L)),
							0, key, 0, 8);
		} catch (Exception exception) {
		} finally {
			key[0x08] = (byte) 0x00;
			key[0x09] = (byte) 0x00;
			key[0x0A] = (byte) 0x00;
			key[0x0B] = (byte) 0x00;
			key[0x0C] = (byte) 0x00;
			key[0x0D] = (byte) 0x00;
			key[0x0E] = (byte) 0x00;
			key[0x0F] = (byte) 0x00;
		}
		// Four key words and ten rounds give eleven round keys of four words, 44 words in all.
		int keyLength = 4;
		int expandedKeyLength = keyLength + 6;
		int[] expandedKey = new int[(expandedKeyLength + 1) * 4];
		try {

			int i = 0;
			int r = 0;
			while (i < 16) {
				expandedKey[(r >> 2) * 4 + (r & 3)] = (key[i] & 0xFF) | ((key[i + 1] & 0xFF) << 8)
						| ((key[i + 2] & 0xFF) << 16) | ((key[i + 3]) << 24);
				i += 4;
				r++;
			}
			// Each word is the one four places back XORed with the previous word. At every fourth
			// index that previous word is first rotated, substituted and mixed with rcon: word 4
			// uses rcon[0] = 1 and word 40 uses rcon[9].
			for (r = keyLength; r < (expandedKeyLength + 1) << 2; r++) {
				int temp = expandedKey[((r - 1) >> 2) * 4 + ((r - 1) & 3)];
				if (r % keyLength == 0) {
					temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[(r / keyLength) - 1];
				} else if (keyLength > 6 && r % keyLength == 4) {
					temp = subWord(sbox, temp);
				}

				expandedKey[(r >> 2) * 4
						+ (r & 3)] = expandedKey[((r - keyLength) >> 2) * 4 + ((r - keyLength) & 3)]
								^ temp;
			}
		} catch (Exception exception) {
		}
		int[] iv = new int[] { -1971176738, 185973932, 1005695084, -481309652 };
		{
			cipherTables = new Object[] { sbox, encTable0, encTable1, encTable2, encTable3, expandedKey, iv };
		}
	}

	// Each block of eight characters is XORed with the next encryption of the running state.
	static final String decrypt(String data) {
		if (cipherTables == null) {
			initTables();
		}
		int[] iv = (int[]) cipherTables[0x06];
		int h0 = iv[0];
		int h1 = iv[1];
		int h2 = iv[2];
		int h3 = iv[3];
		int[] expandedKey = (int[]) cipherTables[0x05];
		int[] T1 = (int[]) cipherTables[0x01];
		int[] T2 = (int[]) cipherTables[0x02];
		int[] T3 = (int[]) cipherTables[0x03];
		int[] T4 = (int[]) cipherTables[0x04];
		byte[] sbox = (byte[]) cipherTables[0x00];
		// A null data throws here, outside the try. An empty string skips the loop and comes back
		// empty.
		char[] dataChars = data.toCharArray();
		try {
			int key = 4;
			int a, b;
			int m, n;
			for (int i = 0, l = dataChars.length; i < l; i++) {
				// Every eight characters need a fresh block, since each char takes sixteen of the
				// state's 128 bits.
				if (i % 8 == 0) {
					h0 ^= expandedKey[0x00];
					h1 ^= expandedKey[0x01];
					h2 ^= expandedKey[0x02];
					h3 ^= expandedKey[0x03];
					// Each pass runs two rounds, so four passes cover rounds 1 to 8 and leave key
					// at 36. Round 9 and the last round, which uses only the S-box, follow.
					while (key < 36) {
						a = T1[h0 & 0xff] ^ T2[(h1 >> 8) & 0xff] ^ T3[(h2 >> 16) & 0xff] ^ T4[h3 >>> 24]
								^ expandedKey[key];
						b = T1[h1 & 0xff] ^ T2[(h2 >> 8) & 0xff] ^ T3[(h3 >> 16) & 0xff] ^ T4[h0 >>> 24]
								^ expandedKey[key + 0x01];
						m = T1[h2 & 0xff] ^ T2[(h3 >> 8) & 0xff] ^ T3[(h0 >> 16) & 0xff] ^ T4[h1 >>> 24]
								^ expandedKey[key + 0x02];
						n = T1[h3 & 0xff] ^ T2[(h0 >> 8) & 0xff] ^ T3[(h1 >> 16) & 0xff] ^ T4[h2 >>> 24]
								^ expandedKey[key + 0x03];
						key += 0x04;
						h0 = T1[a & 0xff] ^ T2[(b >> 8) & 0xff] ^ T3[(m >> 16) & 0xff] ^ T4[n >>> 24]
								^ expandedKey[key];
						h1 = T1[b & 0xff] ^ T2[(m >> 8) & 0xff] ^ T3[(n >> 16) & 0xff] ^ T4[a >>> 24]
								^ expandedKey[key + 0x01];
						h2 = T1[m & 0xff] ^ T2[(n >> 8) & 0xff] ^ T3[(a >> 16) & 0xff] ^ T4[b >>> 24]
								^ expandedKey[key + 0x02];
						h3 = T1[n & 0xff] ^ T2[(a >> 8) & 0xff] ^ T3[(b >> 16) & 0xff] ^ T4[m >>> 24]
								^ expandedKey[key + 0x03];
						key += 0x04;
					}
					a = T1[h0 & 0xff] ^ T2[(h1 >> 8) & 0xff] ^ T3[(h2 >> 16) & 0xff] ^ T4[h3 >>> 24]
							^ expandedKey[key];
					b = T1[h1 & 0xff] ^ T2[(h2 >> 8) & 0xff] ^ T3[(h3 >> 16) & 0xff] ^ T4[h0 >>> 24]
							^ expandedKey[key + 0x01];
					m = T1[h2 & 0xff] ^ T2[(h3 >> 8) & 0xff] ^ T3[(h0 >> 16) & 0xff] ^ T4[h1 >>> 24]
							^ expandedKey[key + 0x02];
					n = T1[h3 & 0xff] ^ T2[(h0 >> 8) & 0xff] ^ T3[(h1 >> 16) & 0xff] ^ T4[h2 >>> 24]
							^ expandedKey[key + 0x03];
					key += 0x04;
					h0 = (sbox[a & 0xff] & 0xFF) ^ ((sbox[(b >> 8) & 0xFF] & 0xFF) << 8)
							^ ((sbox[(m >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[(n >>> 24)] << 24)
							^ expandedKey[key];
					h1 = (sbox[b & 0xFF] & 0xFF) ^ ((sbox[(m >> 8) & 0xFF] & 0xFF) << 8)
							^ ((sbox[(n >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[(a >>> 24)] << 24)
							^ expandedKey[key + 0x01];
					h2 = (sbox[m & 0xFF] & 0xFF) ^ ((sbox[(n >> 8) & 0xFF] & 0xFF) << 8)
							^ ((sbox[(a >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[(b >>> 24)] << 24)
							^ expandedKey[key + 0x02];
					h3 = (sbox[n & 0xFF] & 0xFF) ^ ((sbox[(a >> 8) & 0xFF] & 0xFF) << 8)
							^ ((sbox[(b >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[(m >>> 24)] << 24)
							^ expandedKey[key + 0x03];
					// Rewinds key from 40 to 4 for the next block, while h0 to h3 carry over as
					// that block's input.
					key -= 36;
				}
				// Even positions use a word's high half and odd positions its low half, which the
				// char cast keeps. For example, position 3 uses the low half of h1.
				switch (i % 8) {
				case 0:
					dataChars[i] = (char) (h0 >> 16 ^ dataChars[i]);
					break;
				case 1:
					dataChars[i] = (char) (h0 ^ dataChars[i]);
					break;
				case 2:
					dataChars[i] = (char) (h1 >> 16 ^ dataChars[i]);
					break;
				case 3:
					dataChars[i] = (char) (h1 ^ dataChars[i]);
					break;
				case 4:
					dataChars[i] = (char) (h2 >> 16 ^ dataChars[i]);
					break;
				case 5:
					dataChars[i] = (char) (h2 ^ dataChars[i]);
					break;
				case 6:
					dataChars[i] = (char) (h3 >> 16 ^ dataChars[i]);
					break;
				case 7:
					dataChars[i] = (char) (h3 ^ dataChars[i]);
					break;
				}
			}
		} catch (Exception exception) {

		}
		return new String(dataChars);
	}

};
