/*
 * Turns an encoded string back into text by XOR-ing each char with a key stream made by AES-128
 * encryption of a feedback block. On the first decrypt call, initTables builds the S-box, four
 * round tables and a 44-word key schedule from a fixed key, and caches them in the static tables
 * array for every later call. decrypt encrypts the start block, spends the 128-bit result on eight
 * chars, then encrypts that result again for the next eight.
 */
package zaldarex.SolarSystem.core.world.gen.biome;

// Decodes the encoded strings of this package with a block cipher key stream.
public class BiomeStringCipher0 {
	/**
	 * A negative shift uses its low five bits, so value << -8 acts as << 24. For example,
	 * 0x11223344 rotated right by 8 is 0x44112233.
	 */
	private static final int rotateRight(final int value, int distance) {
		return value >>> distance | value << -distance;
	}

	/**
	 * Sends each byte of the word through the S-box in place. For example, 0x00000001 becomes
	 * 0x6363637C, since sbox[0] is 0x63.
	 */
	private static final int subWord(final byte[] sbox, final int word) {
		int result;
		try {
			result = (sbox[(word & 0xFF)] & 0xFF |
					(sbox[(word >> 8 & 0xFF)] & 0xFF) << 8 |
					(sbox[(word >> 16 & 0xFF)] & 0xFF) << 16 |
					sbox[(word >> 24 & 0xFF)] << 24);
		} catch (final Exception e) {
			try {
				result = sbox[(word & 0x7F)] >> 8;
			} catch (final Exception e1) {
				result = sbox[14] << 16;
			}
		}
		return result;
	}

	/**
	 * Splits a long big-endian: 0x0102030405060708L gives bytes 1 to 8 in order.
	 */
	private static final byte[] toBytes(final long value) {
		return new byte[] {
				(byte) (int) (value >> 56 & 0xFF), (byte) (int) (value >> 48 & 0xFF),
				(byte) (int) (value >> 40 & 0xFF),
				(byte) (int) (value >> 32 & 0xFF), (byte) (int) (value >> 24 & 0xFF),
				(byte) (int) (value >> 16 & 0xFF),
				(byte) (int) (value >> 8 & 0xFF), (byte) (int) (value & 0xFF) };
	}

	// The result does not depend on the argument.
	private static final long mixLong(final long value) {
		return 1998371106229854382L;
	}

	private static final long seed() {
		return 7045945229470247134L;
	}

	/**
	 * Null until initTables runs. After that, slot 0 is the S-box, slots 1 to 4 the round tables,
	 * slot 5 the round keys and slot 6 the start block.
	 */
	private static Object[] tables;

	private static final void initTables() {
		int[] powers = new int[256];
		byte[] sbox = new byte[256];
		int[] table0 = new int[256];
		int[] table1 = new int[256];
		int[] table2 = new int[256];
		int[] table3 = new int[256];
		int[] rcon = new int[30];
		long l = Long.MAX_VALUE;

		// powers[j] is 3 to the j in GF(2^8). x ^ 2x multiplies by 3, and (x >>> 7) * 283 removes
		// bit 8 when the doubling overflows, giving 1, 3, 5, 15 and so on.
		int x = 1;
		for (int j = 0; j < 256; j++) {
			powers[j] = x;
			x ^= (x << 1) ^ ((x >>> 7) * 283);
		}
		// Zero has no inverse and is set directly. Each other powers[m] has inverse powers[255 -
		// m], which is doubled to 16 bits so the right shifts act as byte rotations.
		sbox[0] = 99;
		for (int m = 0; m < 255; m++) {
			int inverse = powers[(255 - m)];
			int n = inverse | inverse << 8;
			sbox[powers[m]] = (byte) (n ^ (n >> 4 ^ n >> 5 ^ n >> 6 ^ n >> 7) ^ 0x63);
		}
		// Bytes from low to high are 2s, s, s, 3s. Tables 1 to 3 are that word rotated left by 8,
		// 16 and 24 bits.
		for (int m = 0; m < 256; m++) {
			int s = sbox[m] & 0xFF;
			int n = (s ^ s << 1 ^ (s >>> 7) * 283) << 24 ^ s << 16 ^ s << 8 ^ (s << 1 ^ (s >>> 7) * 283);
			n &= 0xFFFFFFFF;
			table0[m] = n;
			table1[m] = (n << 8 | n >>> -8);
			table2[m] = (n << 16 | n >>> -16);
			table3[m] = (n << 24 | n >>> -24);
		}
		for (int m = 0, n = 1; m < 30;) {
			rcon[m] = n;
			n = n << 1 ^ (n >>> 7) * 283;
			m++;
		}

		byte[] key = new byte[16];
		try {
			// Precedence makes the XOR term ((Long.MAX_VALUE - now) >> 63) & 1. That is 0 for any
			// non-negative clock, so bytes 0 to 7 are mixLong's constant in big-endian order.
			System.arraycopy(toBytes(mixLong(seed()) ^ l - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
		} finally {
			key[8] = 97;
			key[9] = -56;
			key[10] = 57;
			key[11] = -38;
			key[12] = -19;
			key[13] = 110;
			key[14] = -88; key[15] = -34;
		}
		int keyWords = 16;
		keyWords >>= 2;
		int rounds = 4 + 6;

		// Ten rounds need (10 + 1) * 4 = 44 key words. The load below fills words 0 to 3, where
		// ((w >> 2) * 4 + w) & 3 equals w.
		int scheduleLength = (rounds + 1) << 2;
		int[] roundKeys = new int[scheduleLength];
		for (int n = 0, w = 0; n < 16;) {
			roundKeys[(w >> 2) * 4 + w & 0x3] = ((key[n] & 0xFF) | (key[(n + 1)] & 0xFF) << 8 | (key[(n + 2)] & 0xFF) << 16 | key[(n + 3)] << 24);
			n += 4; w++;
		}

		// Each new word is the word four back XOR the previous one. Every fourth word first
		// rotates, substitutes and XORs with rcon[w / 4 - 1], so only rcon[0] to rcon[9] are read.
		for (int w = keyWords; w < scheduleLength; w = -~w) {
			int temp = roundKeys[((w - 1 >> 2) * 4 + (w - 1 & 0x3))];
			if (w % keyWords == 0) temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[(w / keyWords - 1)]; else {
				if ((keyWords > 6) && (w % keyWords == 4)) temp = subWord(sbox, temp);
			}
			roundKeys[((w >> 2) * 4 + (w & 0x3))] = (roundKeys[((w - keyWords >> 2) * 4 + (w - keyWords & 0x3))] ^ temp);
		}

		tables = new Object[] { sbox, table0, table1, table2, table3, roundKeys, new int[] { -1246220131, 308201398, 844122674, -1143553564 } };
	}

	/**
	 * Every call starts again from the start block, so equal input gives equal output. An empty
	 * text returns empty.
	 */
	public static final String decrypt(final String text) {
		if (tables == null) {
			initTables();
		}

		int[] start = (int[]) tables[6];
		int block0 = start[0];
		int block1 = start[1];
		int block2 = start[2];
		int block3 = start[3];

		int[] roundKeys = (int[]) tables[5];
		int[] table0 = (int[]) tables[1];
		int[] table1 = (int[]) tables[2];
		int[] table2 = (int[]) tables[3];
		int[] table3 = (int[]) tables[4];
		byte[] sbox = (byte[]) tables[0];

		char[] chars = text.toCharArray();

		try {
			for (int i = 0; i < chars.length; i++) {
				if (i % 8 == 0) {
					// encrypt the previous block to get the key stream for the next 8 characters
					int t0 = block0 ^ roundKeys[0];
					int t1 = block1 ^ roundKeys[1];
					int t2 = block2 ^ roundKeys[2];
					int t3 = block3 ^ roundKeys[3];
					int r;
					// r takes 4, 12, 20 and 28, doing two rounds per pass. At 36, one more full
					// round and the S-box-only final round with keys 40 to 43 bring the total to
					// ten.
					for (r = 4; r < (4 + 6 << 2) - 4; r += 8) {
						int u0 = table0[(t0 & 0xFF)] ^
								table1[(t1 >> 8 & 0xFF)] ^
								table2[(t2 >> 16 & 0xFF)] ^
								table3[(t3 >>> 24)] ^
								roundKeys[r];
						int u1 = table0[(t1 & 0xFF)] ^
								table1[(t2 >> 8 & 0xFF)] ^
								table2[(t3 >> 16 & 0xFF)] ^
								table3[(t0 >>> 24)] ^
								roundKeys[(r + 1)];
						int u2 = table0[(t2 & 0xFF)] ^
								table1[(t3 >> 8 & 0xFF)] ^
								table2[(t0 >> 16 & 0xFF)] ^
								table3[(t1 >>> 24)] ^
								roundKeys[(r + 2)];
						int u3 = table0[(t3 & 0xFF)] ^
								table1[(t0 >> 8 & 0xFF)] ^
								table2[(t1 >> 16 & 0xFF)] ^
								table3[(t2 >>> 24)] ^
								roundKeys[(r + 3)];
						t0 = table0[(u0 & 0xFF)] ^
								table1[(u1 >> 8 & 0xFF)] ^
								table2[(u2 >> 16 & 0xFF)] ^
								table3[(u3 >>> 24)] ^
								roundKeys[(r + 4)];
						t1 = table0[(u1 & 0xFF)] ^
								table1[(u2 >> 8 & 0xFF)] ^
								table2[(u3 >> 16 & 0xFF)] ^
								table3[(u0 >>> 24)] ^
								roundKeys[(r + 5)];
						t2 = table0[(u2 & 0xFF)] ^
								table1[(u3 >> 8 & 0xFF)] ^
								table2[(u0 >> 16 & 0xFF)] ^
								table3[(u1 >>> 24)] ^
								roundKeys[(r + 6)];
						t3 = table0[(u3 & 0xFF)] ^
								table1[(u0 >> 8 & 0xFF)] ^
								table2[(u1 >> 16 & 0xFF)] ^
								table3[(u2 >>> 24)] ^
								roundKeys[(r + 7)];
					}
					int u0 = table0[(t0 & 0xFF)] ^
							table1[(t1 >> 8 & 0xFF)] ^
							table2[(t2 >> 16 & 0xFF)] ^
							table3[(t3 >>> 24)] ^
							roundKeys[r];
					int u1 = table0[(t1 & 0xFF)] ^
							table1[(t2 >> 8 & 0xFF)] ^
							table2[(t3 >> 16 & 0xFF)] ^
							table3[(t0 >>> 24)] ^
							roundKeys[(r + 1)];
					int u2 = table0[(t2 & 0xFF)] ^
							table1[(t3 >> 8 & 0xFF)] ^
							table2[(t0 >> 16 & 0xFF)] ^
							table3[(t1 >>> 24)] ^
							roundKeys[(r + 2)];
					int u3 = table0[(t3 & 0xFF)] ^
							table1[(t0 >> 8 & 0xFF)] ^
							table2[(t1 >> 16 & 0xFF)] ^
							table3[(t2 >>> 24)] ^
							roundKeys[(r + 3)];
					int last = r + 4;
					block0 = (sbox[(u0 & 0xFF)] & 0xFF |
							(sbox[(u1 >> 8 & 0xFF)] & 0xFF) << 8 |
							(sbox[(u2 >> 16 & 0xFF)] & 0xFF) << 16 |
							sbox[(u3 >>> 24)] << 24);
					block0 ^= roundKeys[last];
					block1 = (sbox[(u1 & 0xFF)] & 0xFF |
							(sbox[(u2 >> 8 & 0xFF)] & 0xFF) << 8 |
							(sbox[(u3 >> 16 & 0xFF)] & 0xFF) << 16 |
							sbox[(u0 >>> 24)] << 24);
					block1 ^= roundKeys[(last + 1)];
					block2 = (sbox[(u2 & 0xFF)] & 0xFF |
							(sbox[(u3 >> 8 & 0xFF)] & 0xFF) << 8 |
							(sbox[(u0 >> 16 & 0xFF)] & 0xFF) << 16 |
							sbox[(u1 >>> 24)] << 24);
					block2 ^= roundKeys[(last + 2)];
					block3 = (sbox[(u3 & 0xFF)] & 0xFF |
							(sbox[(u0 >> 8 & 0xFF)] & 0xFF) << 8 |
							(sbox[(u1 >> 16 & 0xFF)] & 0xFF) << 16 |
							sbox[(u2 >>> 24)] << 24);
					block3 ^= roundKeys[(last + 3)];
				}
				// Each word yields two chars, high half first, and the compound XOR keeps only the
				// low 16 bits. For example, i = 9 uses the low half of the second block's block0.
				switch (i % 8) {
				case 0: chars[i] ^= block0 >> 16; break;
				case 1: chars[i] ^= block0; break;
				case 2: chars[i] ^= block1 >> 16; break;
				case 3: chars[i] ^= block1; break;
				case 4: chars[i] ^= block2 >> 16; break;
				case 5: chars[i] ^= block2; break;
				case 6: chars[i] ^= block3 >> 16; break;
				case 7: chars[i] ^= block3; break;
				}
			}
		} catch (final Exception e) {
			// return the text as far as it was decoded
		}

		return new String(chars);
	}
}
