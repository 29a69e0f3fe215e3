/*
 * Builds AES-style tables and round keys once, then XORs each char of an input string with a key
 * stream made by repeatedly encrypting a fixed four-word block. decipher calls initState when the
 * static state array is still null. initState fills state with the sbox, four tables, the round
 * keys and the starting block, in that order, and decipher reads them back by index. Every call
 * starts from the same block, so equal inputs give equal outputs, and running the result through
 * decipher again restores the input.
 */
package zaldarex.SolarSystem.moons.deimos.items;

public class ItemBlocksDeimosCipher1 {
	/**
	 * Rotates x right by y bits; y must be 1 to 31, and the key schedule here passes 8.
	 */
	private static final int rotateRight(final int x, final int y) {
		return (x >>> y) | (x << (32 - y));
	}

	/**
	 * Substitutes each byte of x through the sbox; the top byte skips the 0xff mask since << 24
	 * discards the sign-extended bits.
	 */
	private static final int subWord(final byte[] sbox, final int x) {
		return (sbox[x & 0xff] & 0xff) | ((sbox[x >> 8 & 0xff] & 0xff) << 8) | ((sbox[x >> 16 & 0xff] & 0xff) << 16)
				| (sbox[x >> 24 & 0xff] << 24);
	}

	// the argument does not affect the result
	private static final long mixLong(final long value) {
		return 5940442031074118344L;
	}

	private static final byte[] longToBytes(final long value) {
		return new byte[] {};
	}

	private static final long seedValue() {
		return 311472725891097640L;
	}

	/**
	 * Creates new arrays on each call; decipher depends on it having run first, and only the
	 * arrays collected into values are kept.
	 */
	private static final void initState() {
		final int[] powers = new int[256];
		final byte[] sbox = new byte[256];
		final int[] table0 = new int[256];
		final int[] table1 = new int[256];
		final int[] table2 = new int[256];
		final int[] table3 = new int[256];
		final int[] rcon = new int[30];

		int value = 1;
		// Multiplies value by three in the byte field on each pass, as value ^ value << 1 with 283
		// XORed in when the high bit was set; the sequence starts 1, 3, 5, 15.
		for (int i = 0; i < 256; i++) {
			powers[i] = value;
			value ^= value << 1 ^ (value >>> 7) * 283;
		}
		// Zero never occurs among the powers, so its sbox entry is assigned here instead of in the
		// loop.
		sbox[0] = 99;
		for (int i = 0; i < 255; i++) {
			// powers[255 - i] is the inverse of powers[i]. Duplicating the byte into bits 8 to 15
			// turns the right shifts by 4 to 7 into rotations, and the byte cast keeps the low 8
			// bits.
			final int inverse = powers[255 - i];
			final int doubled = inverse | inverse << 8;

			sbox[powers[i]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
		}
		// The word holds 2s, s, s and 3s from the low byte upward. The other three tables rotate
		// it left by 8, 16 and 24, because a negative shift count is taken mod 32.
		for (int i = 0; i < 256; i++) {
			final int s = sbox[i] & 0xff;
			final int s2 = s << 1 ^ (s >>> 7) * 283;
			final int word = (s ^ s2) << 24 ^ s << 16 ^ s << 8 ^ s2;

			table0[i] = word;
			table1[i] = word << 8 | word >>> -8;
			table2[i] = word << 16 | word >>> -16;
			table3[i] = word << 24 | word >>> -24;
		}
		value = 1;
		// Doubles in the byte field: 1, 2, 4 up to 128, then 256 ^ 283 = 27; only entries 0 to 9
		// are read below.
		for (int i = 0; i < 30; i++) {
			rcon[i] = value;
			value = value << 1 ^ (value >>> 7) * 283;
		}
		final byte[] key = new byte[16];

		try {
			// longToBytes gives an empty array, so this copy fails and the first eight key bytes stay zero
			System.arraycopy(longToBytes(mixLong(seedValue()) ^ ((Long.MAX_VALUE - System.currentTimeMillis()) >> 63 & 1L)),
					0, key, 0, 8);
		} catch (final Exception ex) {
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
		// Ten rounds give 44 round-key words: the first four for the initial XOR, then four per
		// round.
		final int keyWords = 4;
		final int rounds = keyWords + 6;
		final int[] roundKeys = new int[(1 + rounds) * 4];

		// Forms four little-endian words from the 16 key bytes; the highest byte is not masked
		// because << 24 drops its sign bits.
		for (int word = 0, offset = 0; offset < 16; word++, offset += 4) {
			roundKeys[word] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8 | (key[offset + 2] & 0xff) << 16
					| key[offset + 3] << 24;
		}
		final int totalWords = (1 + rounds) << 2;

		// Derives words 4 to 43, each XORing the word four back with temp. When i is a multiple of
		// four, temp is the previous word rotated, substituted and XORed with rcon[i / 4 - 1]; for
		// example, i = 12 uses rcon[2].
		for (int i = keyWords; i < totalWords; i++) {
			int temp = roundKeys[i - 1];

			if (i % keyWords == 0) {
				temp = (subWord(sbox, rotateRight(temp, 8)) ^ rcon[i / keyWords - 1]);
			} else if (keyWords > 6 && i % keyWords == 4) {
				temp = subWord(sbox, temp);
			}
			roundKeys[i] = roundKeys[i - keyWords] ^ temp;
		}
		// Fixed starting block; decipher reads it into locals without changing it, so the key
		// stream restarts here on every call.
		final int[] counter = new int[] { 2031300805, 1430828660, 299260258, -168744339 };
		final Object[] values = new Object[] { sbox, table0, table1, table2, table3, roundKeys, counter };

		state = values;
	}

	/**
	 * Stays null until decipher first runs; indices 0 to 6 then hold the sbox, table0 to table3,
	 * roundKeys and the starting block.
	 */
	private static Object[] state;

	/**
	 * A null input fails at toCharArray. Concurrent first calls can each run initState, but every
	 * run produces the same arrays.
	 */
	final static String decipher(final String input) {
		if (state == null) {
			initState();
		}
		final int[] counter = (int[]) state[6];
		int block0 = counter[0];
		int block1 = counter[1];
		int block2 = counter[2];
		int block3 = counter[3];
		final int[] roundKeys = (int[]) state[5];
		final int[] table0 = (int[]) state[1];
		final int[] table1 = (int[]) state[2];
		final int[] table2 = (int[]) state[3];
		final int[] table3 = (int[]) state[4];
		final byte[] sbox = (byte[]) state[0];
		final char[] chars = input.toCharArray();
		final int length = chars.length;

		for (int i = 0; i < length; i++) {
			// every eight characters the previous block is encrypted again to give the next key stream
			if (i % 8 == 0) {
				// XOR with roundKeys 0 to 3 first; each of the four loop passes then applies two
				// table rounds, using words 4 to 35 in total.
				int a = block0 ^ roundKeys[0];
				int b = block1 ^ roundKeys[1];
				int c = block2 ^ roundKeys[2];
				int d = block3 ^ roundKeys[3];
				int round;

				for (round = 4; round < 36; round += 8) {
					final int a1 = (table0[a & 0xff] ^ table1[b >> 8 & 0xff] ^ table2[c >> 16 & 0xff]
							^ table3[d >>> 24] ^ roundKeys[round]);
					final int b1 = (table0[b & 0xff] ^ table1[c >> 8 & 0xff] ^ table2[d >> 16 & 0xff]
							^ table3[a >>> 24] ^ roundKeys[round + 1]);
					final int c1 = (table0[c & 0xff] ^ table1[d >> 8 & 0xff] ^ table2[a >> 16 & 0xff]
							^ table3[b >>> 24] ^ roundKeys[round + 2]);
					final int d1 = (table0[d & 0xff] ^ table1[a >> 8 & 0xff] ^ table2[b >> 16 & 0xff]
							^ table3[c >>> 24] ^ roundKeys[round + 3]);

					a = (table0[a1 & 0xff] ^ table1[b1 >> 8 & 0xff] ^ table2[c1 >> 16 & 0xff]
							^ table3[d1 >>> 24] ^ roundKeys[round + 4]);
					b = (table0[b1 & 0xff] ^ table1[c1 >> 8 & 0xff] ^ table2[d1 >> 16 & 0xff]
							^ table3[a1 >>> 24] ^ roundKeys[round + 5]);
					c = (table0[c1 & 0xff] ^ table1[d1 >> 8 & 0xff] ^ table2[a1 >> 16 & 0xff]
							^ table3[b1 >>> 24] ^ roundKeys[round + 6]);
					d = (table0[d1 & 0xff] ^ table1[a1 >> 8 & 0xff] ^ table2[b1 >> 16 & 0xff]
							^ table3[c1 >>> 24] ^ roundKeys[round + 7]);
				}
				// The ninth table round uses words 36 to 39; the following sbox-only round uses
				// words 40 to 43, completing ten rounds.
				final int last0 = (table0[a & 0xff] ^ table1[b >> 8 & 0xff] ^ table2[c >> 16 & 0xff]
						^ table3[d >>> 24] ^ roundKeys[round]);
				final int last1 = (table0[b & 0xff] ^ table1[c >> 8 & 0xff] ^ table2[d >> 16 & 0xff]
						^ table3[a >>> 24] ^ roundKeys[round + 1]);
				final int last2 = (table0[c & 0xff] ^ table1[d >> 8 & 0xff] ^ table2[a >> 16 & 0xff]
						^ table3[b >>> 24] ^ roundKeys[round + 2]);
				final int last3 = (table0[d & 0xff] ^ table1[a >> 8 & 0xff] ^ table2[b >> 16 & 0xff]
						^ table3[c >>> 24] ^ roundKeys[round + 3]);
				final int finalRound = round + 4;

				// These words feed both the next eight chars of key stream and the next
				// encryption.
				block0 = (sbox[last0 & 0xff] & 0xff) ^ (sbox[last1 >> 8 & 0xff] & 0xff) << 8
						^ (sbox[last2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[last3 >>> 24] << 24
						^ roundKeys[finalRound];
				block1 = (sbox[last1 & 0xff] & 0xff) ^ (sbox[last2 >> 8 & 0xff] & 0xff) << 8
						^ (sbox[last3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[last0 >>> 24] << 24
						^ roundKeys[finalRound + 1];
				block2 = (sbox[last2 & 0xff] & 0xff) ^ (sbox[last3 >> 8 & 0xff] & 0xff) << 8
						^ (sbox[last0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[last1 >>> 24] << 24
						^ roundKeys[finalRound + 2];
				block3 = (sbox[last3 & 0xff] & 0xff) ^ (sbox[last0 >> 8 & 0xff] & 0xff) << 8
						^ (sbox[last1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[last2 >>> 24] << 24
						^ roundKeys[finalRound + 3];
			}

			// Each word gives two chars: its high half at the even position and its low half at
			// the odd one. For example, i = 6 takes block3 >> 16; the char cast keeps 16 bits, so
			// the sign bits from >> 16 are lost.
			switch (i % 8) {
			case 0:
				chars[i] = ((char) (block0 >> 16 ^ chars[i]));
				break;
			case 1:
				chars[i] = ((char) (block0 ^ chars[i]));
				break;
			case 2:
				chars[i] = ((char) (block1 >> 16 ^ chars[i]));
				break;
			case 3:
				chars[i] = ((char) (block1 ^ chars[i]));
				break;
			case 4:
				chars[i] = ((char) (block2 >> 16 ^ chars[i]));
				break;
			case 5:
				chars[i] = ((char) (block2 ^ chars[i]));
				break;
			case 6:
				chars[i] = ((char) (block3 >> 16 ^ chars[i]));
				break;
			case 7:
				chars[i] = ((char) (block3 ^ chars[i]));
				break;
			}
		}
		// Returns a string of the input's length, each char XORed with its key-stream half-word.
		return new String(chars);
	}
}
