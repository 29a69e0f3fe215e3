/*
 * Transforms a string by XOR with a keystream, so applying decrypt to its own output gives back
 * the input. On the first call, initTables builds an AES-style substitution box, four lookup
 * tables, round constants and a 44-word round-key schedule, and stores them with a four-word
 * starting state in data. Each decrypt call copies that starting state and runs it through ten
 * table-driven rounds to get 128 bits of keystream. It uses the result both as eight chars of
 * keystream and as the next state. The stored state is never written back, so every call starts
 * from the same state and equal inputs give equal outputs.
 */
package zaldarex.SolarSystem.core.coremod.gui;

public class StringDecryptor {

	/**
	 * Filled once by initTables; indexes 0 to 6 hold the box, the four tables, the round keys and
	 * the starting state, in the order decrypt reads them.
	 */
	private static Object[] data;

	/**
	 * Shifting left by -y shifts by 32 - y, so bits pushed out on the right come back at the top:
	 * rotateRight(0x100, 8) is 1.
	 */
	private static final int rotateRight(int x, int y) {
		return x >>> y | x << -y;
	}

	/**
	 * Replaces each of the four bytes of word with its box entry and reassembles them in place.
	 * The top byte needs no mask because the shift by 24 drops the extended sign bits. If a lookup
	 * throws, the catch branches return fallback values instead.
	 */
	private static final int subWord(byte[] sbox, int word) {
		int result = sbox[14] << 16;
		try {
			result = sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
					| sbox[word >> 24 & 0xff] << 24;
			return result;
		} catch (Exception e) {
			try {
				return sbox[word & 0x7f] >> 8;
			} catch (Exception e1) {
				return result;
			}
		}
	}

	/**
	 * Returns a fixed value; the argument is not read.
	 */
	private static final byte[] seedBytes(long seed) {
		return new byte[]{};
	}

	/**
	 * Returns a fixed value; the argument is not read.
	 */
	private static final long mixLong(long value) {
		return -3766212877624553589L;
	}

	private static final long seedConstant() {
		return 5858762819752529050L;
	}

	private static final void initTables() {
		int[] exp = new int[256];
		byte[] sbox = new byte[256];
		int[] table0 = new int[256];
		int[] table1 = new int[256];
		int[] table2 = new int[256];
		int[] table3 = new int[256];
		int[] rcon = new int[30];
		long maxValue = Long.MAX_VALUE;
		int value = 1;
		// Each step multiplies value by 3 in the byte field, as value << 1 ^ value, with 283 XORed
		// in when bit 7 was set so the result stays below 256. Starting from 1, this gives 1, 3,
		// 5, 15, and so on.
		for (int i = 0; i < 256; i++) {
			exp[i] = value;
			value ^= value << 1 ^ (value >>> 7) * 283;
		}
		sbox[0] = 99;
		try {
			// Each nonzero byte's entry comes from its field inverse, exp[255 - i], since exp[i] *
			// exp[255 - i] = 1, passed through a fixed bit mix; entry 0 is set directly above.
			for (int i = 0; i < 255; i++) {
				int inverse = exp[255 - i];
				int doubled = inverse | inverse << 8;
				sbox[exp[i]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
			}
			// Each entry packs the box value s, its double s2 and s ^ s2 into one word. Tables 1
			// to 3 hold the same word rotated left by 8, 16 and 24 bits, so a round can index all
			// four byte positions.
			for (int i = 0; i < 256; i++) {
				int s = sbox[i] & 0xff;
				int s2 = s << 1 ^ (s >>> 7) * 283;
				int word = ((s ^ s2) << 24 ^ s << 16 ^ s << 8 ^ s2) & ~0;
				table0[i] = word;
				table1[i] = word << 8 | word >>> -8;
				table2[i] = word << 16 | word >>> -16;
				table3[i] = word << 24 | word >>> -24;
			}
			int r = 1;
			// Round constants are successive doublings in the same field (1, 2, 4, and so on); the
			// key expansion reads only the first ten.
			for (int i = 0; i < 30; i++) {
				rcon[i] = r;
				r = r << 1 ^ (r >>> 7) * 283;
			}
		} catch (Exception e) {
			// table errors are ignored
		}
		byte[] key = new byte[16];
		try {
			System.arraycopy(seedBytes(mixLong(seedConstant()) ^ maxValue - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
		} catch (Exception e) {
			// the seed bytes are empty, so the first half of the key stays zero
		} finally {
			key[8] = 0;
			key[9] = 0;
			key[10] = 0;
			key[11] = 0;
			key[12] = 0;
			key[13] = 0;
			key[14] = 0;
			key[15] = 0;
		}
		int keyWords = 4;
		// Four key words give 10 rounds and (10 + 1) * 4 = 44 round-key words, which decrypt
		// indexes up to roundKeys[43].
		int rounds = keyWords + 6;
		int[] roundKeys = new int[(rounds + 1) * 4];
		try {
			int word = 0;
			for (int offset = 0; offset < 16; offset += 4) {
				roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
						| (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
				word++;
			}
			int total = rounds + 1 << 2;
			// Each new word is the word four back XORed with the previous word. Every fourth word
			// is first rotated by 8 bits, substituted byte-wise and XORed with the next round
			// constant.
			for (int i = keyWords; i < total; i++) {
				int temp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
				if (i % keyWords == 0) {
					temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[i / keyWords - 1];
				} else if (keyWords > 6 && i % keyWords == 4) {
					temp = subWord(sbox, temp);
				}
				roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - keyWords >> 2) * 4 + (i - keyWords & 3)] ^ temp;
			}
		} catch (Exception e) {
			// key expansion errors are ignored
		}
		// Starting state for every decrypt call; decrypt copies it into locals and never writes
		// it.
		int[] counter = new int[4];
		counter[0] = 1699325838;
		counter[1] = 98089722;
		counter[2] = -912847811;
		counter[3] = -2031048017;
		data = new Object[]{sbox, table0, table1, table2, table3, roundKeys, counter};
	}

	static final String decrypt(String s) {
		// The first call builds every table; later calls reuse data.
		if (data == null) {
			initTables();
		}
		int[] counter = (int[]) data[6];
		int s0 = counter[0];
		int s1 = counter[1];
		int s2 = counter[2];
		int s3 = counter[3];
		int[] roundKeys = (int[]) data[5];
		int[] t0 = (int[]) data[1];
		int[] t1 = (int[]) data[2];
		int[] t2 = (int[]) data[3];
		int[] t3 = (int[]) data[4];
		byte[] sbox = (byte[]) data[0];
		char[] chars = s.toCharArray();
		try {
			int length = chars.length;
			for (int i = 0; i < length; i++) {
				// A new keystream block is made before chars 0, 8, 16 and so on, so a 10-char
				// input uses two blocks.
				if (i % 8 == 0) {
					// encrypt the state block to get the next 8 keystream chars
					int a0 = s0 ^ roundKeys[0];
					int a1 = s1 ^ roundKeys[1];
					int a2 = s2 ^ roundKeys[2];
					int a3 = s3 ^ roundKeys[3];
					int round;
					// Each pass runs two rounds, using keys round to round+3 and then round+4 to
					// round+7. Passes at 4, 12, 20 and 28 cover keys 4 to 35. The loop leaves
					// round at 36 for the ninth round below, and the box-only last round uses keys
					// 40 to 43.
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
					// The output replaces s0 to s3, so the next block encrypts this output and not
					// a counter.
					s0 = sbox[b0 & 0xff] & 0xff ^ (sbox[b1 >> 8 & 0xff] & 0xff) << 8
							^ (sbox[b2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b3 >>> 24] << 24 ^ roundKeys[last + 0];
					s1 = sbox[b1 & 0xff] & 0xff ^ (sbox[b2 >> 8 & 0xff] & 0xff) << 8
							^ (sbox[b3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b0 >>> 24] << 24 ^ roundKeys[last + 1];
					s2 = sbox[b2 & 0xff] & 0xff ^ (sbox[b3 >> 8 & 0xff] & 0xff) << 8
							^ (sbox[b0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b1 >>> 24] << 24 ^ roundKeys[last + 2];
					s3 = sbox[b3 & 0xff] & 0xff ^ (sbox[b0 >> 8 & 0xff] & 0xff) << 8
							^ (sbox[b1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b2 >>> 24] << 24 ^ roundKeys[last + 3];
				}
				// Each state word supplies two chars, high 16 bits first: char 2 of a block is
				// XORed with s1 >> 16 and char 3 with the low half of s1, which the char cast
				// keeps.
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
		} catch (Exception e) {
			// on failure the chars decrypted so far are returned
		}
		return new String(chars);
	}

}
