/*
 * Transforms a string by XORing each character with a keystream made by AES-128 encryption,
 * computed with T-tables. initTables builds the S-box, four round tables and the 44 round-key
 * words once, and stores them with a fixed starting state in tables, in the slot order that
 * decrypt reads back. Each decrypt call starts from that state, encrypts it once per eight
 * characters and feeds each result back as the next input, then uses its four words as eight
 * 16-bit masks. The masks depend only on position, so decrypt applied to its own output returns
 * the input.
 */
package zaldarex.SolarSystem.moons.proteus.recipe;

public class StringDecoderA {

	private static Object[] tables;

	// Placeholder for the upper half of the string key
	private static final byte[] KEY_HIGH = { 0, 0, 0, 0, 0, 0, 0, 0 };

	/**
	 * Java masks int shift counts to five bits, so bits << -shift is bits << (32 - shift);
	 * rotateRight(w, 8) moves the low byte to the top.
	 */
	private static final int rotateRight(int bits, int shift) {
		return bits >>> shift | bits << -shift;
	}

	private static final int substituteWord(byte[] sbox, int word) {
		return sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
				| sbox[word >> 24 & 0xff] << 24;
	}

	private static final byte[] toBytes(long value) {
		return new byte[]{};
	}

	private static final long mix(long value) {
		return 792014766987983236L;
	}

	private static final long seedConstant() {
		return -4162656395332530289L;
	}

	// Builds the AES S-box, the round tables and the expanded key
	private static final void initTables() {
		int[] powers = new int[256];
		byte[] sbox = new byte[256];
		int[] table0 = new int[256];
		int[] table1 = new int[256];
		int[] table2 = new int[256];
		int[] table3 = new int[256];
		int[] rcon = new int[30];
		long max = Long.MAX_VALUE;
		int x = 1;
		// powers[i] is 3 to the i-th power in GF(2^8) modulo 283 (0x11B): x ^ 2x multiplies by 3,
		// and XORing 283 when bit 7 was set clears bit 8, giving 1, 3, 5, 15 and so on.
		for (int i = 0; i < 256; i++) {
			powers[i] = x;
			x ^= x << 1 ^ (x >>> 7) * 283;
		}
		sbox[0] = 99;
		for (int i = 0; i < 255; i++) {
			// 3 has order 255, so powers[255 - i] is the inverse of powers[i], and shifting the
			// doubled 16-bit copy right by 4 to 7 acts as byte rotations. For i = 0: 0x101 ^ 0x10
			// ^ 0x8 ^ 0x4 ^ 0x2 ^ 0x63 = 0x17C, so sbox[1] = 0x7C.
			int inverse = powers[255 - i];
			int doubled = inverse | inverse << 8;
			sbox[powers[i]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
		}
		for (int i = 0; i < 256; i++) {
			int s = sbox[i] & 0xff;
			int d = s << 1 ^ (s >>> 7) * 283;
			// t packs the MixColumns column 2s, s, s, 3s from the low byte up; table1 to table3
			// are t rotated left by 8, 16 and 24 (>>> -8 is >>> 24), so each output word costs
			// four lookups.
			int t = (s ^ d) << 24 ^ s << 16 ^ s << 8 ^ d;
			table0[i] = t;
			table1[i] = t << 8 | t >>> -8;
			table2[i] = t << 16 | t >>> -16;
			table3[i] = t << 24 | t >>> -24;
		}
		int r = 1;
		for (int i = 0; i < 30; i++) {
			rcon[i] = r;
			r = r << 1 ^ (r >>> 7) * 283;
		}
		byte[] key = new byte[16];
		try {
			// Shift binds before & and & binds before ^, so the XOR term is bit 63 of
			// Long.MAX_VALUE minus the current time, which is 0 for any clock reading from 0 up.
			System.arraycopy(toBytes(mix(seedConstant()) ^ max - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
		} catch (Exception e) {
			// toBytes yields no bytes, so the lower half of the key stays zero
		} finally {
			System.arraycopy(KEY_HIGH, 0, key, 8, 8);
		}
		int keyWords = 4;
		int rounds = keyWords + 6;
		int[] roundKeys = new int[(rounds + 1) * 4];
		for (int word = 0, pos = 0; pos < 16; pos += 4, word++) {
			roundKeys[word] = key[pos] & 0xff | (key[pos + 1] & 0xff) << 8 | (key[pos + 2] & 0xff) << 16 | key[pos + 3] << 24;
		}
		int total = rounds + 1 << 2;
		for (int i = keyWords; i < total; i++) {
			int temp = roundKeys[i - 1];
			if (i % keyWords == 0) {
				// With words packed low byte first, rotating right by 8 is the AES RotWord; S-box
				// and round constant follow, so word 4 uses rcon[0] = 1.
				temp = substituteWord(sbox, rotateRight(temp, 8)) ^ rcon[i / keyWords - 1];
			} else if (keyWords > 6 && i % keyWords == 4) {
				temp = substituteWord(sbox, temp);
			}
			roundKeys[i] = roundKeys[i - keyWords] ^ temp;
		}
		int[] counter = new int[4];
		counter[0] = -275867590;
		counter[1] = 1648555733;
		counter[2] = -987062256;
		counter[3] = -1918425437;
		tables = new Object[]{sbox, table0, table1, table2, table3, roundKeys, counter};
	}

	/**
	 * Builds the tables on the first call only; the result is a new string of the same length as
	 * code. Empty code returns an empty string without encrypting anything.
	 */
	static final String decrypt(String code) {
		if (tables == null) {
			initTables();
		}
		int[] counter = (int[]) tables[6];
		int s0 = counter[0];
		int s1 = counter[1];
		int s2 = counter[2];
		int s3 = counter[3];
		int[] roundKeys = (int[]) tables[5];
		int[] t0 = (int[]) tables[1];
		int[] t1 = (int[]) tables[2];
		int[] t2 = (int[]) tables[3];
		int[] t3 = (int[]) tables[4];
		byte[] sbox = (byte[]) tables[0];
		char[] chars = code.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			// The state is encrypted again for every eight characters
			if (i % 8 == 0) {
				int a0 = s0 ^ roundKeys[0];
				int a1 = s1 ^ roundKeys[1];
				int a2 = s2 ^ roundKeys[2];
				int a3 = s3 ^ roundKeys[3];
				int round;
				// Words 0 to 3 were used by the initial key XOR; each pass runs two rounds, so
				// passes at 4, 12, 20 and 28 do rounds 1 to 8 and leave round at 36 for round 9.
				for (round = 4; round < 36; round += 8) {
					int b0 = t0[a0 & 0xff] ^ t1[a1 >> 8 & 0xff] ^ t2[a2 >> 16 & 0xff] ^ t3[a3 >>> 24] ^ roundKeys[round];
					int b1 = t0[a1 & 0xff] ^ t1[a2 >> 8 & 0xff] ^ t2[a3 >> 16 & 0xff] ^ t3[a0 >>> 24] ^ roundKeys[round + 1];
					int b2 = t0[a2 & 0xff] ^ t1[a3 >> 8 & 0xff] ^ t2[a0 >> 16 & 0xff] ^ t3[a1 >>> 24] ^ roundKeys[round + 2];
					int b3 = t0[a3 & 0xff] ^ t1[a0 >> 8 & 0xff] ^ t2[a1 >> 16 & 0xff] ^ t3[a2 >>> 24] ^ roundKeys[round + 3];
					int next = round + 4;
					a0 = t0[b0 & 0xff] ^ t1[b1 >> 8 & 0xff] ^ t2[b2 >> 16 & 0xff] ^ t3[b3 >>> 24] ^ roundKeys[next];
					a1 = t0[b1 & 0xff] ^ t1[b2 >> 8 & 0xff] ^ t2[b3 >> 16 & 0xff] ^ t3[b0 >>> 24] ^ roundKeys[next + 1];
					a2 = t0[b2 & 0xff] ^ t1[b3 >> 8 & 0xff] ^ t2[b0 >> 16 & 0xff] ^ t3[b1 >>> 24] ^ roundKeys[next + 2];
					a3 = t0[b3 & 0xff] ^ t1[b0 >> 8 & 0xff] ^ t2[b1 >> 16 & 0xff] ^ t3[b2 >>> 24] ^ roundKeys[next + 3];
				}
				int b0 = t0[a0 & 0xff] ^ t1[a1 >> 8 & 0xff] ^ t2[a2 >> 16 & 0xff] ^ t3[a3 >>> 24] ^ roundKeys[round];
				int b1 = t0[a1 & 0xff] ^ t1[a2 >> 8 & 0xff] ^ t2[a3 >> 16 & 0xff] ^ t3[a0 >>> 24] ^ roundKeys[round + 1];
				int b2 = t0[a2 & 0xff] ^ t1[a3 >> 8 & 0xff] ^ t2[a0 >> 16 & 0xff] ^ t3[a1 >>> 24] ^ roundKeys[round + 2];
				int b3 = t0[a3 & 0xff] ^ t1[a0 >> 8 & 0xff] ^ t2[a1 >> 16 & 0xff] ^ t3[a2 >>> 24] ^ roundKeys[round + 3];
				int last = round + 4;
				// The final round uses S-box bytes only, with no MixColumns, plus words 40 to 43;
				// the result becomes the state, so each block encrypts the previous one.
				s0 = sbox[b0 & 0xff] & 0xff ^ (sbox[b1 >> 8 & 0xff] & 0xff) << 8
						^ (sbox[b2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b3 >>> 24] << 24 ^ roundKeys[last];
				s1 = sbox[b1 & 0xff] & 0xff ^ (sbox[b2 >> 8 & 0xff] & 0xff) << 8
						^ (sbox[b3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b0 >>> 24] << 24 ^ roundKeys[last + 1];
				s2 = sbox[b2 & 0xff] & 0xff ^ (sbox[b3 >> 8 & 0xff] & 0xff) << 8
						^ (sbox[b0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b1 >>> 24] << 24 ^ roundKeys[last + 2];
				s3 = sbox[b3 & 0xff] & 0xff ^ (sbox[b0 >> 8 & 0xff] & 0xff) << 8
						^ (sbox[b1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b2 >>> 24] << 24 ^ roundKeys[last + 3];
			}
			// Each state word masks two characters, high half first: positions 0 and 1 of a block
			// use s0, and positions 6 and 7 use s3.
			switch (i % 8) {
				case 0:
					chars[i] = (char) (s0 >> 16 ^ chars[i]);
					break;
				case 1:
					chars[i] = (char) (s0 ^ chars[i]);
					break;
				case 2:
					chars[i] = (char) (s1 >> 16 ^ chars[i]);
					break;
				case 3:
					chars[i] = (char) (s1 ^ chars[i]);
					break;
				case 4:
					chars[i] = (char) (s2 >> 16 ^ chars[i]);
					break;
				case 5:
					chars[i] = (char) (s2 ^ chars[i]);
					break;
				case 6:
					chars[i] = (char) (s3 >> 16 ^ chars[i]);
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
