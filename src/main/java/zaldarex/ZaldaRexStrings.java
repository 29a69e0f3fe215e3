/*
 * Keeps a lazily built cipher state in one static array and uses it to XOR strings with a
 * keystream. The scheme matches ThreadVersionStrings, but this class has its own constants in
 * mixLong, seedLong and the starting block, and a public decode. buildState runs on the first
 * decode call and computes the S-box, rotated column tables, round constants and 44-word key
 * schedule through rotate and subWord; decode then only reads the cached array. Because the
 * keystream never depends on the text and restarts for every call, decoding a result again gives
 * back the original characters.
 */
package zaldarex;

public class ZaldaRexStrings {
	/**
	 * Assigned only once every table in buildState is filled.
	 */
	private static Object[] cachedTables;

	/**
	 * Right rotation; the key schedule calls it with 8, so 0xAABBCCDD becomes 0xDDAABBCC.
	 */
	private static final int rotate(int value, int distance) {
		int unused = 0;
		int valueCopy = value;
		int result = distance;
		int junk = result + valueCopy >> 24;
		if (0 == 0) {
			int flag = 3;
			result = value >>> distance | value << -distance;
		} else {
			Object none = null;
			int flag = 0;
			if (flag == 0) {
				flag++;
				result = valueCopy + junk;
			} else {
				Object none2 = null;
			}
		}
		return result;
	}

	/**
	 * Applies the S-box to all four bytes of word at once, keeping byte order; this is the key
	 * schedule's substitution step.
	 */
	private static final int subWord(byte[] sbox, int word) {
		int unused = 0;
		int result = sbox[14] << 16;
		int state = 0;
		Exception error = null;
		while (true) {
			if (state != 0) {
				Exception lastError = error;
				int retry = 0;
				Exception retryError = null;
				while (retry == 0) {
					try {
						retry = 2;
						return sbox[word & 0x7f] >> 8;
					} catch (Exception ex) {
						retryError = ex;
					}
				}
				Exception lastRetryError = retryError;
				return result;
			}
			try {
				state = 3;
				// Lower bytes are masked with 0xff because byte reads sign-extend. The top byte
				// needs no mask since shifting by 24 pushes the extra bits out: an entry 0x9A
				// reads as 0xFFFFFF9A, and << 24 yields 0x9A000000.
				result = sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
						| sbox[word >> 24 & 0xff] << 24;
				return result;
			} catch (Exception ex) {
				error = ex;
			}
		}
	}

	private static final byte[] toBytes(long seed) {
		return new byte[]{};
	}

	private static final long mixLong(long seed) {
		int unused = 0;
		long seedCopy = seed;
		long result = 3608940132809521362L;
		long mixed = result + seedCopy >> 24;
		if (0 == 0) {
			int flag = 1;
			long discarded = result + seedCopy + mixed >> 24;
		} else {
			Object none = null;
			int flag = 0;
			if (flag == 0) {
				flag++;
				result = seedCopy + mixed;
			} else {
				Object none2 = null;
			}
		}
		return result;
	}

	private static final long seedLong() {
		return 3764890194816130872L;
	}

	// Builds the S-box, round tables, round constants and expanded key of an AES-style block cipher
	private static final void buildState() {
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
		int power = 1;
		// Fills a table of successive powers of 3 in GF(2^8); reading it backwards at 255 - n
		// gives the multiplicative inverse each S-box entry needs.
		for (int n = 0; n < 256; n++) {
			powers[n] = power;
			power ^= power << 1 ^ (power >>> 7) * 283;
		}
		sbox[0] = 99;
		int tableState = 0;
		Exception tableError = null;
		while (true) {
			if (tableState != 0) {
				Exception lastError = tableError;
				break;
			}
			try {
				tableState = 1;
				// Every nonzero byte x = powers[n] gets the affine transform of x's inverse; with
				// sbox[0] set above, all 256 indexes are covered exactly once.
				for (int n = 0; n < 255; n++) {
					int inverse = powers[255 - n];
					int spread = inverse | inverse << 8;
					sbox[powers[n]] = (byte) (spread ^ (spread >> 4 ^ spread >> 5 ^ spread >> 6 ^ spread >> 7) ^ 0x63);
				}
				// table0 combines substitution with column mixing per S-box output, so a round
				// costs four lookups per output word; table1 to table3 hold the same words
				// pre-rotated, so decode never rotates.
				for (int n = 0; n < 256; n++) {
					int s = sbox[n] & 0xff;
					int doubled = s << 1 ^ (s >>> 7) * 283;
					int column = ((s ^ doubled) << 24 ^ s << 16 ^ s << 8 ^ doubled) & ~0;
					table0[n] = column;
					table1[n] = column << 8 | column >>> -8;
					table2[n] = column << 16 | column >>> -16;
					table3[n] = column << 24 | column >>> -24;
				}
				int round = 1;
				for (int n = 0; n < 30; n++) {
					rcon[n] = round;
					round = round << 1 ^ (round >>> 7) * 283;
				}
			} catch (Exception ex) {
				tableError = ex;
				continue;
			}
			break;
		}
		// Sixteen key bytes; the finally block sets the upper eight to zero once the copy step
		// ends.
		byte[] key = new byte[16];
		int copyState = 0;
		Exception copyError = null;
		try {
			while (true) {
				if (copyState != 0) {
					Exception lastError = copyError;
					Exception lastError2 = lastError;
					break;
				}
				try {
					copyState = 1;
					System.arraycopy(toBytes(mixLong(seedLong()) ^ maxValue - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
					break;
				} catch (Exception ex) {
					copyError = ex;
				}
			}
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
		int rounds = keyWords + 6;
		// 44 words: the initial key plus four words for each of rounds 1 to 10.
		int[] roundKeys = new int[(rounds + 1) * 4];
		int expandState = 0;
		Exception expandError = null;
		outer: while (true) {
			if (expandState != 0) {
				Exception lastError = expandError;
				break;
			}
			int wordIndex;
			int byteIndex;
			try {
				expandState++;
				wordIndex = 0;
				byteIndex = 0;
			} catch (Exception ex) {
				expandError = ex;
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
								// Little-endian packing: byte 0 of each group lands in bits 0 to 7
								// and byte 3 in bits 24 to 31.
								if (byteIndex < 16) {
									roundKeys[(wordIndex >> 2) * 4 + wordIndex & 3] = key[byteIndex] & 0xff | (key[byteIndex + 1] & 0xff) << 8
											| (key[byteIndex + 2] & 0xff) << 16 | key[byteIndex + 3] << 24;
									byteIndex += 4;
									wordIndex++;
									break;
								}
							} catch (Exception ex) {
								loadError = ex;
								continue;
							}
						} else {
							Exception lastLoadError = loadError;
						}
						int total = rounds + 1 << 2;
						for (int n = keyWords; n < total; n++) {
							int temp = roundKeys[(n - 1 >> 2) * 4 + (n - 1 & 3)];
							// Only positions 4, 8, ..., 40 take the rotate, substitute and
							// round-constant path; for n = 12 the constant is rcon[2].
							if (n % keyWords == 0) {
								temp = subWord(sbox, rotate(temp, 8)) ^ rcon[n / keyWords - 1];
							} else if (keyWords > 6 && n % keyWords == 4) {
								temp = subWord(sbox, temp);
							}
							roundKeys[(n >> 2) * 4 + (n & 3)] = roundKeys[(n - keyWords >> 2) * 4 + (n - keyWords & 3)] ^ temp;
						}
						break load;
					}
				} catch (Exception ex) {
					expandError = ex;
					continue outer;
				}
			}
			break;
		}
		// Starting block for every decode call; changing any of these words changes every decoded
		// string.
		int[] iv = new int[4];
		iv[0] = -1071208996;
		iv[1] = 114689064;
		iv[2] = -2142116329;
		iv[3] = -1962241201;
		Object[] tables = new Object[7];
		tables[0] = sbox;
		tables[1] = table0;
		tables[2] = table1;
		tables[3] = table2;
		tables[4] = table3;
		tables[5] = roundKeys;
		tables[6] = iv;
		cachedTables = tables;
	}

	// XORs the characters with a keystream made by re-encrypting the feedback block every eight characters
	public static final String decode(String s) {
		int unused = 0;
		int unused2 = 0;
		// The first call builds the tables; later calls only read them.
		if (cachedTables == null) {
			buildState();
		}
		int[] iv = (int[]) cachedTables[6];
		int block0 = iv[0];
		int block1 = iv[1];
		int block2 = iv[2];
		int block3 = iv[3];
		int[] roundKeys = (int[]) cachedTables[5];
		int[] table0 = (int[]) cachedTables[1];
		int[] table1 = (int[]) cachedTables[2];
		int[] table2 = (int[]) cachedTables[3];
		int[] table3 = (int[]) cachedTables[4];
		byte[] sbox = (byte[]) cachedTables[0];
		// toCharArray gives a fresh array, so the caller's string is untouched while the XOR works
		// in place on the copy. A null argument throws here, outside the try.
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
						// Blocks are made only as needed: a 9-character string encrypts twice, at
						// indexes 0 and 8, while an 8-character one encrypts once.
						if (index % 8 == 0) {
							int pad0 = 0;
							int pad1 = 0;
							int pad2 = 0;
							int pad3 = 0;
							int s0 = block0 ^ roundKeys[0];
							int s1 = block1 ^ roundKeys[1];
							int s2 = block2 ^ roundKeys[2];
							int s3 = block3 ^ roundKeys[3];
							int k;
							int next;
							// The loop body is two rounds; four passes give eight rounds and leave
							// k at 36 for the ninth round after the loop.
							for (k = 4; k < 36; k = next + 4) {
								int t0 = table0[s0 & 0xff] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff]
										^ table3[s3 >>> 24] ^ roundKeys[k];
								int t1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff]
										^ table3[s0 >>> 24] ^ roundKeys[k + 1];
								int t2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff]
										^ table3[s1 >>> 24] ^ roundKeys[k + 2];
								int t3 = table0[s3 & 0xff] ^ table1[s0 >> 8 & 0xff] ^ table2[s1 >> 16 & 0xff]
										^ table3[s2 >>> 24] ^ roundKeys[k + 3];
								next = k + 4;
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
									^ roundKeys[k];
							int t1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff] ^ table3[s0 >>> 24]
									^ roundKeys[k + 1];
							int t2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff] ^ table3[s1 >>> 24]
									^ roundKeys[k + 2];
							int t3 = table0[s3 & 0xff] ^ table1[s0 >> 8 & 0xff] ^ table2[s1 >> 16 & 0xff] ^ table3[s2 >>> 24]
									^ roundKeys[k + 3];
							// Final round: S-box only, no column mixing, then key words 40 to 43;
							// its output replaces the feedback block for the next eight
							// characters.
							int last = k + 4;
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
									// Index 11 gives 11 % 8 = 3, the low 16 bits of block1; index
									// 8 takes the high 16 bits of block0 from the freshly made
									// block.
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
								} catch (Exception ex) {
									charError = ex;
									continue;
								}
							} else {
								Exception lastCharError = charError;
							}
							index++;
							break;
						}
					}
				} catch (Exception ex) {
					error = ex;
					continue;
				}
			} else {
				Exception lastError = error;
			}
			return new String(chars);
		}
	}
}
