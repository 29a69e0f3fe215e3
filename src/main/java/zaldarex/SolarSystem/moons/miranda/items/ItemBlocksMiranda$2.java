/*
 * Turns an encoded string into plain text by XOR-ing each char with a keystream from AES-128 run
 * in output-feedback fashion, each 128-bit block being the encryption of the one before. The first
 * decode call runs init, which builds the sbox, round tables and round keys, using rotr and
 * subWord for the key expansion, and stores them with a starting block in keys. Every call
 * restarts the keystream from that block, so equal inputs give equal outputs.
 */
package zaldarex.SolarSystem.moons.miranda.items;

/**
 * Decodes string constants with an AES-based keystream.
 */
public class ItemBlocksMiranda$2
{
	/**
	 * Slot 0 is the sbox, slots 1 to 4 the round tables, slot 5 the 44 round-key words and slot 6
	 * the starting block; null until init runs.
	 */
	private static Object[] keys;

	/**
	 * Java keeps only the low five bits of an int shift count, so value << -8 shifts by 24.
	 * Example: rotr(0x11223344, 8) is 0x44112233.
	 */
	private static final int rotr(int value, int distance) {
		int unused = 0;
		int original = value;
		int result = distance;
		int junk = result + original >> 24;
		if (0 == 0) {
			int flag = 3;
			result = value >>> distance | value << -distance;
		} else {
			Object unusedObject = null;
			int counter = 0;
			if (counter == 0) {
				counter++;
				result = original + junk;
			} else {
				Object otherObject = null;
			}
		}
		return result;
	}

	/**
	 * Replaces each byte of word by its sbox entry, keeping each byte in the same position.
	 */
	private static final int subWord(byte[] sbox, int word) {
		int unused = 0;
		int result = sbox[14] << 16;
		int state = 0;
		Exception error = null;
		while (true) {
			if (state != 0) {
				Exception previous = error;
				int retry = 0;
				Exception retryError = null;
				while (retry == 0) {
					try {
						retry = 2;
						return sbox[word & 0x7f] >> 8;
					} catch (Exception e) {
						retryError = e;
					}
				}
				Exception lastError = retryError;
				return result;
			}
			try {
				state = 3;
				// The top byte needs no 0xff mask, as shifting left by 24 drops its sign-extension
				// bits.
				result = sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
						| sbox[word >> 24 & 0xff] << 24;
				return result;
			} catch (Exception e) {
				error = e;
			}
		}
	}

	private static final byte[] toBytes(long value) {
		return new byte[]{};
	}

	private static final long mix(long value) {
		int unused = 0;
		long input = value;
		long result = 4689475214433646485L;
		long junk = result + input >> 24;
		if (0 == 0) {
			int flag = 1;
			long ignored = result + input + junk >> 24;
		} else {
			Object unusedObject = null;
			int counter = 0;
			if (counter == 0) {
				counter++;
				result = input + junk;
			} else {
				Object otherObject = null;
			}
		}
		return result;
	}

	private static final long seed() {
		return -3574526988692994410L;
	}

	private static final void init() {
		int unused = 0;
		int unused2 = 0;
		int[] powers = new int[256];
		byte[] sbox = new byte[256];
		int[] table0 = new int[256];
		int[] table1 = new int[256];
		int[] table2 = new int[256];
		int[] table3 = new int[256];
		int[] rcon = new int[30];
		long maxValue = Long.MAX_VALUE;
		// powers[i] becomes 3 to the power i in GF(2^8): power ^ (power << 1) multiplies by 3, and
		// (power >>> 7) * 283 reduces by 0x11b on overflow. The first entries are 1, 3, 5, 15 and
		// 17.
		int power = 1;
		for (int i = 0; i < 256; i++) {
			powers[i] = power;
			power ^= power << 1 ^ (power >>> 7) * 283;
		}
		// Zero has no inverse and never appears in powers, so its value 0x63 is set here rather
		// than in the loop.
		sbox[0] = 99;
		int tablesState = 0;
		Exception tablesError = null;
		while (true) {
			if (tablesState != 0) {
				Exception previous = tablesError;
				break;
			}
			try {
				tablesState = 1;
				// powers[255 - i] is the inverse of powers[i]; duplicating it into the next byte
				// makes the shifts by 4 to 7 act as 8-bit rotations for the affine step, and the
				// byte cast drops the spare high bits.
				for (int i = 0; i < 255; i++) {
					int inverse = powers[255 - i];
					int doubled = inverse | inverse << 8;
					sbox[powers[i]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
				}
				// column holds bytes 2s, s, s and 3s from low to high, s2 being s doubled modulo
				// 0x11b; table1 to table3 rotate it left by 8, 16 and 24, since >>> -8 shifts by
				// 24.
				for (int i = 0; i < 256; i++) {
					int s = sbox[i] & 0xff;
					int s2 = s << 1 ^ (s >>> 7) * 283;
					int column = ((s ^ s2) << 24 ^ s << 16 ^ s << 8 ^ s2) & ~0;
					table0[i] = column;
					table1[i] = column << 8 | column >>> -8;
					table2[i] = column << 16 | column >>> -16;
					table3[i] = column << 24 | column >>> -24;
				}
				// rcon runs 1, 2, 4 up to 0x80, then 0x1b and 0x36; the key expansion reads only
				// rcon[0] to rcon[9].
				int r = 1;
				for (int i = 0; i < 30; i++) {
					rcon[i] = r;
					r = r << 1 ^ (r >>> 7) * 283;
				}
			} catch (Exception e) {
				tablesError = e;
				continue;
			}
			break;
		}
		byte[] key = new byte[16];
		int copyState = 0;
		Exception copyError = null;
		try {
			while (true) {
				if (copyState != 0) {
					Exception previous = copyError;
					Exception last = previous;
					break;
				}
				try {
					copyState = 1;
					// toBytes yields an empty array, so this throws and the first half of the key stays zero
					System.arraycopy(toBytes(mix(seed()) ^ maxValue - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
					break;
				} catch (Exception e) {
					copyError = e;
				}
			}
		} finally {
			key[8] = 0x00;
			key[9] = 0x00;
			key[10] = 0x00;
			key[11] = 0x00;
			key[12] = 0x00;
			key[13] = 0x00;
			key[14] = 0x00;
			key[15] = 0x00;
		}
		// (10 + 1) * 4 = 44 words: four for the first whitening and four per round.
		int keyWords = 4;
		int rounds = keyWords + 6;
		int[] roundKeys = new int[(rounds + 1) * 4];
		int expandState = 0;
		Exception expandError = null;
		expand: while (true) {
			if (expandState != 0) {
				Exception previous = expandError;
				break;
			}
			int word;
			int offset;
			try {
				expandState++;
				word = 0;
				offset = 0;
			} catch (Exception e) {
				expandError = e;
				continue;
			}
			load: while (true) {
				int loadState = 0;
				Exception loadError = null;
				try {
					while (true) {
						if (loadState == 0) {
							try {
								loadState = 2;
								// Words are little-endian, key[offset] being the lowest byte; the
								// break leaves only the innermost loop, so the load loop comes
								// back to fetch the next word until offset reaches 16.
								if (offset < 16) {
									roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
											| (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
									offset += 4;
									word++;
									break;
								}
							} catch (Exception e) {
								loadError = e;
								continue;
							}
						} else {
							Exception previous = loadError;
						}
						// Each of words 4 to 43 is the word four places back XOR temp; at
						// multiples of 4, temp is rotated right one byte, passed through subWord
						// and XOR-ed with rcon[i / 4 - 1], so i = 8 uses rcon[1] = 2. The index (i
						// >> 2) * 4 + (i & 3) equals i.
						int total = rounds + 1 << 2;
						for (int i = keyWords; i < total; i++) {
							int temp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
							if (i % keyWords == 0) {
								temp = subWord(sbox, rotr(temp, 8)) ^ rcon[i / keyWords - 1];
							} else if (keyWords > 6 && i % keyWords == 4) {
								temp = subWord(sbox, temp);
							}
							roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - keyWords >> 2) * 4 + (i - keyWords & 3)] ^ temp;
						}
						break load;
					}
				} catch (Exception e) {
					expandError = e;
					continue expand;
				}
			}
			break;
		}
		// decode copies these zero words into locals and never writes them back, so each call
		// restarts its keystream from this block.
		int[] counter = new int[4];
		counter[0] = 0;
		counter[1] = 0;
		counter[2] = 0;
		counter[3] = 0;
		Object[] tables = new Object[7];
		tables[0] = sbox;
		tables[1] = table0;
		tables[2] = table1;
		tables[3] = table2;
		tables[4] = table3;
		tables[5] = roundKeys;
		tables[6] = counter;
		keys = tables;
	}

	/**
	 * Returns a new string with each char of s XOR-ed by a 16-bit keystream slice; XOR undoes
	 * itself, so decoding the result gives s back. A null s fails at toCharArray; a zero-length s
	 * returns empty without running the cipher.
	 */
	static final String decode(String s) {
		int unused = 0;
		int unused2 = 0;
		if (keys == null) {
			init();
		}
		int[] counter = (int[]) keys[6];
		int block0 = counter[0];
		int block1 = counter[1];
		int block2 = counter[2];
		int block3 = counter[3];
		int[] roundKeys = (int[]) keys[5];
		int[] table0 = (int[]) keys[1];
		int[] table1 = (int[]) keys[2];
		int[] table2 = (int[]) keys[3];
		int[] table3 = (int[]) keys[4];
		byte[] sbox = (byte[]) keys[0];
		char[] chars = s.toCharArray();
		int state = 0;
		Exception error = null;
		while (true) {
			if (state == 0) {
				try {
					state += 2;
					int length = chars.length;
					int index = 0;
					while (index < length) {
						// every 8 chars the keystream block is encrypted again
						if (index % 8 == 0) {
							int spare0 = 0;
							int spare1 = 0;
							int spare2 = 0;
							int spare3 = 0;
							// The input is the previous keystream block, so the k-th block is the
							// cipher applied k times to the starting block.
							int s0 = block0 ^ roundKeys[0];
							int s1 = block1 ^ roundKeys[1];
							int s2 = block2 ^ roundKeys[2];
							int s3 = block3 ^ roundKeys[3];
							int round;
							int next;
							// Each pass is two full rounds, so round takes 4, 12, 20 and 28 and
							// eight rounds are done at 36; the ninth, below, uses round-key words
							// 36 to 39.
							for (round = 4; round < 36; round = next + 4) {
								int t0 = table0[s0 & 0xff] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff]
										^ table3[s3 >>> 24] ^ roundKeys[round];
								int t1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff]
										^ table3[s0 >>> 24] ^ roundKeys[round + 1];
								int t2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff]
										^ table3[s1 >>> 24] ^ roundKeys[round + 2];
								int t3 = table0[s3 & 0xff] ^ table1[s0 >> 8 & 0xff] ^ table2[s1 >> 16 & 0xff]
										^ table3[s2 >>> 24] ^ roundKeys[round + 3];
								next = round + 4;
								s0 = table0[t0 & 0xff] ^ table1[t1 >> 8 & 0xff] ^ table2[t2 >> 16 & 0xff] ^ table3[t3 >>> 24]
										^ roundKeys[next];
								s1 = table0[t1 & 0xff] ^ table1[t2 >> 8 & 0xff] ^ table2[t3 >> 16 & 0xff] ^ table3[t0 >>> 24]
										^ roundKeys[next + 1];
								s2 = table0[t2 & 0xff] ^ table1[t3 >> 8 & 0xff] ^ table2[t0 >> 16 & 0xff] ^ table3[t1 >>> 24]
										^ roundKeys[next + 2];
								s3 = table0[t3 & 0xff] ^ table1[t0 >> 8 & 0xff] ^ table2[t1 >> 16 & 0xff] ^ table3[t2 >>> 24]
										^ roundKeys[next + 3];
							}
							int t0 = table0[s0 & 0xff] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff] ^ table3[s3 >>> 24]
									^ roundKeys[round];
							int t1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff] ^ table3[s0 >>> 24]
									^ roundKeys[round + 1];
							int t2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff] ^ table3[s1 >>> 24]
									^ roundKeys[round + 2];
							int t3 = table0[s3 & 0xff] ^ table1[s0 >> 8 & 0xff] ^ table2[s1 >> 16 & 0xff] ^ table3[s2 >>> 24]
									^ roundKeys[round + 3];
							// The last round uses the sbox without column mixing and round-key
							// words 40 to 43; its output feeds the next eight chars.
							int last = round + 4;
							block0 = sbox[t0 & 0xff] & 0xff ^ (sbox[t1 >> 8 & 0xff] & 0xff) << 8
									^ (sbox[t2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t3 >>> 24] << 24 ^ roundKeys[last + 0];
							block1 = sbox[t1 & 0xff] & 0xff ^ (sbox[t2 >> 8 & 0xff] & 0xff) << 8
									^ (sbox[t3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t0 >>> 24] << 24 ^ roundKeys[last + 1];
							block2 = sbox[t2 & 0xff] & 0xff ^ (sbox[t3 >> 8 & 0xff] & 0xff) << 8
									^ (sbox[t0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t1 >>> 24] << 24 ^ roundKeys[last + 2];
							block3 = sbox[t3 & 0xff] & 0xff ^ (sbox[t0 >> 8 & 0xff] & 0xff) << 8
									^ (sbox[t1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t2 >>> 24] << 24 ^ roundKeys[last + 3];
						}
						int charState = 0;
						Exception charError = null;
						while (true) {
							if (charState == 0) {
								try {
									charState = 2;
									// Each block word gives two chars, high 16 bits first.
									// Example: index 9 has 9 % 8 = 1, so it takes the low half of
									// the second block's block0.
									switch (index % 8) {
										case 0:
											chars[index] = (char) (block0 >> 16 ^ chars[index]);
											break;
										case 1:
											chars[index] = (char) (block0 ^ chars[index]);
											break;
										case 2:
											chars[index] = (char) (block1 >> 16 ^ chars[index]);
											break;
										case 3:
											chars[index] = (char) (block1 ^ chars[index]);
											break;
										case 4:
											chars[index] = (char) (block2 >> 16 ^ chars[index]);
											break;
										case 5:
											chars[index] = (char) (block2 ^ chars[index]);
											break;
										case 6:
											chars[index] = (char) (block3 >> 16 ^ chars[index]);
											break;
										case 7:
											chars[index] = (char) (block3 ^ chars[index]);
											break;
										default:
											break;
									}
								} catch (Exception e) {
									charError = e;
									continue;
								}
							} else {
								Exception previous = charError;
							}
							index++;
							break;
						}
					}
				} catch (Exception e) {
					// After a failure the loop comes round with state 2 and returns the chars
					// converted so far.
					error = e;
					continue;
				}
			} else {
				Exception previous = error;
			}
			return new String(chars);
		}
	}
}
