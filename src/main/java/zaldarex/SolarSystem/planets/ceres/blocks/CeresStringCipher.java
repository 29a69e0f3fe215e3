/*
 * Turns a string into another of the same length by XORing each char with a keystream made by
 * applying AES-128 repeatedly to a 128-bit key block. initTables builds the S-box, the four
 * T-tables, the round constants and the expanded round keys. It stores them with the key block in
 * the static tables array, which decrypt builds on its first call and reads on every later call.
 * The keystream depends only on those tables and the char position, so applying decrypt twice
 * restores the input.
 */
package zaldarex.SolarSystem.planets.ceres.blocks;

/**
 * Decrypts obfuscated string constants with an AES-based keystream.
 */
public class CeresStringCipher {

	/**
	 * Slots hold 0 sbox, 1 to 4 te0 to te3, 5 roundKeys and 6 the starting key block; the array
	 * stays null until initTables runs.
	 */
	private static Object[] tables;
  
 	private static final int rotateRight(int x, int y) {
		// Java masks int shift counts to five bits, so x << -y is x << (32 - y); for y = 8 this
		// gives x >>> 8 | x << 24, a rotate right by 8.
		return (x >>> y) | (x << -y);
	}

	private static final int subWord(byte[] sbox, int word) {
		int res = sbox[14] << 16;
		try {
			// Replaces each of the four bytes of word with its S-box entry and keeps the byte
			// order.
			res = (sbox[word & 0xFF] & 0xFF) | ((sbox[(word >> 8) & 0xFF] & 0xFF) << 8) | ((sbox[(word >> 16) & 0xFF] & 0xFF) << 16) | (sbox[(word >> 24) & 0xFF] << 24);
		} catch (Exception e) {
			try {
				return sbox[word & 0x7F] >> 8;
			} catch (Exception e2) {
				return res;
			}
		}
		return res;
	}

	private static final byte[] toBytes(long x) {
		return new byte[]{};
	}
	
	private static final long mix(long x) {
		return 8280952349029750240L;
	}
	
	private static final long constantSeed() {
		return 9099519739827108593L;
	}
	
	private static final void initTables() {
		int[] alog= new int[256];
		byte[]   sbox= new byte[256];
		int[]   te0= new int[256];
		int[]   te1= new int[256];
		int[]   te2= new int[256];
		int[]   te3= new int[256];
		int[]   rcon= new int[30];
		long someReward = Long.MAX_VALUE;

		// Builds powers of 3 in GF(2^8): x ^ (x << 1) is x times 3, and the 0x011B term reduces
		// any carry past bit 7, giving 1, 3, 5, 15 and so on.
		for (int i = 0, x = 1; i < 256; i++) {
			alog[i] = x;
			x ^= (x << 1) ^ ((x >>> 7) * 0x011B);
		}
		sbox[0] = 0x63;
		try {
			for (int i = 0; i < 255; i++) {
				// alog[255 - i] times alog[i] is 3^255, which is 1, so temp is the inverse of
				// alog[i]. The shifted XORs plus 0x63 then apply the AES affine map; index 0 has
				// no inverse and is set directly above.
				int temp = alog[255 - i];
				temp |= (temp << 8);
				sbox[alog[i]] = (byte) (temp ^ ((temp >> 4) ^ (temp >> 5) ^ (temp >> 6) ^ (temp >> 7)) ^ 0x63);
			}
			for (int i = 0; i < 256; i++) {
				int temp = sbox[i] & 0xFF; 
				// doubled is s times 2 in GF(2^8) and temp ^ doubled is s times 3, so te0 packs
				// 2s, s, s, 3s from low byte to high; te1 to te3 are te0 rotated left by 8, 16 and
				// 24 bits.
				int doubled = (temp << 1) ^ ((temp >>> 7) * 0x11B);
				int longword = ((temp ^ doubled) << 24) ^ (temp << 16) ^ (temp << 8) ^ doubled;
				te0[i] = longword;
				te1[i] = (longword << 8) | (longword >>> -8);
				te2[i] = (longword << 16) | (longword >>> -16);
				te3[i] = (longword << 24) | (longword >>> -24);
			}
			int temp = 1;
			for (int i = 0 ; i < 30; i++)
			{
				rcon[i] = temp;
				// Each round constant is the previous one doubled in GF(2^8): 1, 2, 4 up to 0x80,
				// then 0x1B.
				temp = (temp << 1) ^ ((temp >>> 7) * 0x11B);
			}
		} catch (Exception e) {
		}

		byte[] t_oken = new byte[16];
		try {
			// toBytes yields no bytes, so this copy fails and the first eight key bytes stay zero
			System.arraycopy(toBytes(mix(constantSeed()) ^ (someReward - System.currentTimeMillis()) >> 63 & 1L), 0, t_oken, 0, 8);
		} catch (Exception e) {
		} finally {
			t_oken[8] = (byte) 0x00;
			t_oken[9] = (byte) 0x00;
			t_oken[10] = (byte) 0x00;
			t_oken[11] = (byte) 0x00;
			t_oken[12] = (byte) 0x00;
			t_oken[13] = (byte) 0x00;
			t_oken[14] = (byte) 0x00;
			t_oken[15] = (byte) 0x00;
		}
		
		int keyWords = 4;
		int rounds = keyWords + 6;
		// Ten rounds need eleven four-word round keys, 44 ints in all.
		int[] roundKeys = new int[(rounds + 1) * 4];
		try {
			try {
				for (int i = 0, j = 0; i < 16; i += 4, j++) {
					// Packs the key bytes little-endian, four per word; for j from 0 to 3 the
					// index expression reduces to j.
					roundKeys[((j >> 2) * 4 + j) & 3] = (t_oken[i] & 0xFF) | ((t_oken[i + 1] & 0xFF) << 8) | ((t_oken[i + 2] & 0xFF) << 16) | (t_oken[i + 3] << 24);
				}
			} catch (Exception e) {
			}
			int total = (rounds + 1) << 2;
			for (int i = keyWords; i < total; i++) {
				int l = roundKeys[((i - 1) >> 2) * 4 + ((i - 1) & 3)];
				if (i % keyWords == 0) {
					// Every fourth word takes the previous word rotated by a byte, substituted
					// through the S-box and XORed with the round constant; with little-endian
					// words, a rotate right by 8 moves the low byte to the top.
					l = subWord(sbox, rotateRight(l, 8)) ^ rcon[(i / keyWords) - 1];
				} else if (keyWords > 6 && i % keyWords == 4) {
					l = subWord(sbox, l);
				}
				// The index expression equals i, so each new word is word i - 4 XORed with the
				// transformed previous word.
				roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[((i - keyWords) >> 2) * 4 + ((i - keyWords) & 3)] ^ l;
			}
		} catch (Exception e) {
		}

		int[] key = new int[4];
		key[0] = 0x00000000;
		key[1] = 0x00000000;
		key[2] = 0x00000000;
		key[3] = 0x00000000;

		tables = new Object[] {sbox, te0, te1, te2, te3, roundKeys, key};
	}

	/**
	 * Returns the decrypted version of the given string.
	 * @param s the String to decrypt
	 * @return the decrypted String
	 */
	static final String decrypt(String s)  {
		if (tables == null) {
			initTables();
		}
		// Copies the key block into locals, so the shared tables are never changed and every call
		// starts its keystream from the same block.
		int[] key = (int[]) tables[6];
		int key0 = key[0];
		int key1 = key[1];
		int key2 = key[2];
		int key3 = key[3];
		int[] roundKeys = (int[]) tables[5];
		int[] te0 = (int[]) tables[1];
		int[] te1 = (int[]) tables[2];
		int[] te2 = (int[]) tables[3];
		int[] te3 = (int[]) tables[4];
		byte[] sbox = (byte[]) tables[0];
		// A null s throws a NullPointerException here, because this line sits outside both try
		// blocks.
		char[] data = s.toCharArray();
		
		try {
			for (int i2 = 0, len = data.length; i2 < len; i2++) {
				// every eight chars the key block is encrypted again to extend the keystream
				if (i2 % 8 == 0) {
					int roundKey0, roundKey1, roundKey2, roundKey3;
					int a0, a1, a2, a3, b0, b1, b2, b3;
					int kIdx;
					// First XORs in round-key words 0 to 3; each pass of the loop below then does
					// two full rounds using words 4 to 35.
					a0 = key0 ^ roundKeys[0];
					a1 = key1 ^ roundKeys[1];
					a2 = key2 ^ roundKeys[2];
					a3 = key3 ^ roundKeys[3];
	
					for (kIdx = 4; kIdx < 36; kIdx += 8) {
						b0 = te0[a0 & 0xFF] ^ te1[(a1 >> 8) & 0xFF] ^ te2[(a2 >> 16) & 0xFF]
								^ te3[a3 >>> 24] ^ roundKeys[kIdx];
						b1 = te0[a1 & 0xFF] ^ te1[(a2 >> 8) & 0xFF] ^ te2[(a3 >> 16) & 0xFF]
								^ te3[a0 >>> 24] ^ roundKeys[kIdx + 1];
						b2 = te0[a2 & 0xFF] ^ te1[(a3 >> 8) & 0xFF] ^ te2[(a0 >> 16) & 0xFF]
								^ te3[a1 >>> 24] ^ roundKeys[kIdx + 2];
						b3 = te0[a3 & 0xFF] ^ te1[(a0 >> 8) & 0xFF] ^ te2[(a1 >> 16) & 0xFF]
							    ^ te3[a2 >>> 24] ^ roundKeys[kIdx + 3];
	
						a0 = te0[b0 & 0xFF] ^ te1[(b1 >> 8) & 0xFF] ^ te2[(b2 >> 16) & 0xFF]
								^ te3[b3 >>> 24] ^ roundKeys[kIdx + 4];
						a1 = te0[b1 & 0xFF] ^ te1[(b2 >> 8) & 0xFF] ^ te2[(b3 >> 16) & 0xFF]
								^ te3[b0 >>> 24] ^ roundKeys[kIdx + 5];
						a2 = te0[b2 & 0xFF] ^ te1[(b3 >> 8) & 0xFF] ^ te2[(b0 >> 16) & 0xFF]
								^ te3[b1 >>> 24] ^ roundKeys[kIdx + 6];
						a3 = te0[b3 & 0xFF] ^ te1[(b0 >> 8) & 0xFF] ^ te2[(b1 >> 16) & 0xFF]
								^ te3[b2 >>> 24] ^ roundKeys[kIdx + 7];
					}
					// Ninth full round with words 36 to 39; the final round below skips the
					// T-tables and uses the plain S-box with words 40 to 43.
					b0 = te0[a0 & 0xFF] ^ te1[(a1 >> 8) & 0xFF] ^ te2[(a2 >> 16) & 0xFF]
							^ te3[a3 >>> 24] ^ roundKeys[kIdx];
					b1 = te0[a1 & 0xFF] ^ te1[(a2 >> 8) & 0xFF] ^ te2[(a3 >> 16) & 0xFF]
							^ te3[a0 >>> 24] ^ roundKeys[kIdx + 1];
					b2 = te0[a2 & 0xFF] ^ te1[(a3 >> 8) & 0xFF] ^ te2[(a0 >> 16) & 0xFF]
							^ te3[a1 >>> 24] ^ roundKeys[kIdx + 2];
					b3 = te0[a3 & 0xFF] ^ te1[(a0 >> 8) & 0xFF] ^ te2[(a1 >> 16) & 0xFF]
					 ^ te3[a2 >>> 24] ^ roundKeys[kIdx + 3];
					kIdx += 4;
	
					roundKey0 = (sbox[b0 & 0xFF] & 0xFF);
					roundKey0 |= (sbox[(b1 >> 8) & 0xFF] & 0xFF) << 8;
					roundKey0 |= (sbox[(b2 >> 16) & 0xFF] & 0xFF) << 16;
					roundKey0 |= sbox[b3 >>> 24] << 24;
					roundKey0 ^= roundKeys[kIdx];
	
					roundKey1 = (sbox[b1 & 0xFF] & 0xFF);
					roundKey1 |= (sbox[(b2 >> 8) & 0xFF] & 0xFF) << 8;
					roundKey1 |= (sbox[(b3 >> 16) & 0xFF] & 0xFF) << 16;
					roundKey1 |= sbox[b0 >>> 24] << 24;
					roundKey1 ^= roundKeys[kIdx + 1];
	
					roundKey2 = (sbox[b2 & 0xFF] & 0xFF);
					roundKey2 |= (sbox[(b3 >> 8) & 0xFF] & 0xFF) << 8;
					roundKey2 |= (sbox[(b0 >> 16) & 0xFF] & 0xFF) << 16;
					roundKey2 |= sbox[b1 >>> 24] << 24;
					roundKey2 ^= roundKeys[kIdx + 2];
	
					roundKey3 = (sbox[b3 & 0xFF] & 0xFF);
					roundKey3 |= (sbox[(b0 >> 8) & 0xFF] & 0xFF) << 8;
					roundKey3 |= (sbox[(b1 >> 16) & 0xFF] & 0xFF) << 16;
					roundKey3 |= sbox[b2 >>> 24] << 24;
					roundKey3 ^= roundKeys[kIdx + 3];
	
					// The new block replaces the old one, so each group of eight chars uses the
					// encryption of the previous group's block.
					key0 = roundKey0;
					key1 = roundKey1;
					key2 = roundKey2;
					key3 = roundKey3;
				}
				try {
					// Each 32-bit word supplies two chars, high half first: char 0 uses bits 16 to
					// 31 of key0, char 1 the low 16 bits kept by the cast, and so on up to char 7
					// with key3.
					switch (i2 % 8) {
						case 0:
							data[i2] = (char) ((key0 >> 16) ^ data[i2]);
							break;
						case 1:
							data[i2] = (char) (key0 ^ data[i2]);
							break;
						case 2:
							data[i2] = (char) ((key1 >> 16) ^ data[i2]);
							break;
						case 3:
							data[i2] = (char) (key1 ^ data[i2]);
							break;
						case 4:
							data[i2] = (char) ((key2 >> 16) ^ data[i2]);
							break;
						case 5:
							data[i2] = (char) (key2 ^ data[i2]);
							break;
						case 6:
							data[i2] = (char) ((key3 >> 16) ^ data[i2]);
							break;
						case 7:
							data[i2] = (char) (key3 ^ data[i2]);
							break;
						default:
							break;
					}
				} catch (Exception e) {
				}
			}
		} catch (Exception e) {
		}
		return new String(data);
	}
}
