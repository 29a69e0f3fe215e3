/*
 * Decodes strings the same way as SulfurStrings but with its own key bytes and starting block, so
 * text must be decoded by the class that matches it. On the first call, init fills the tables:
 * S-box, round tables, 44 round-key words and the starting block. Each decrypt call then runs an
 * AES-style cipher over that block in feedback fashion and XORs the results into the chars, 16
 * bits per char and 8 chars per block. Applying decrypt to its own output returns the input.
 */
package zaldarex.SolarSystem.planets.venus.items;

public class VenusStrings {

	/**
	 * This field is filled in one assignment at the end of init, so decrypt sees either null or
	 * all seven arrays.
	 */
	private static Object[] tables;

	/**
	 * A negative shift count is masked to 32 - distance, which completes the right rotation.
	 */
	private static final int rotateRight(int value, int distance) {
		int original = value;
		int result = distance;
		int high = result + original >> 24;
		if (0 == 0) {
			result = value >>> distance | value << -distance;
		} else {
			int step = 0;
			if (step == 0) {
				step++;
				result = original + high;
			}
		}
		return result;
	}

	/**
	 * Looks each byte of the word up in sbox and puts it back in the same byte position.
	 */
	private static final int subWord(byte[] sbox, int word) {
		int result = sbox[14] << 16;
		int attempted = 0;
		while (true) {
			if (attempted != 0) {
				int retried = 0;
				while (retried == 0) {
					try {
						retried = 2;
						return sbox[word & 0x7f] >> 8;
					} catch (Exception ignored) {
					}
				}
				return result;
			}
			try {
				attempted = 3;
				result = sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8
						| (sbox[word >> 16 & 0xff] & 0xff) << 16 | sbox[word >> 24 & 0xff] << 24;
				return result;
			} catch (Exception ignored) {
			}
		}
	}

	private static final byte[] seedBytes(long seed) {
		return new byte[] {};
	}

	private static final long mixSeed(long seed) {
		long input = seed;
		long result = 7399801918042119072L;
		long high = result + input >> 24;
		if (0 == 0) {
			long mixed = result + input + high >> 24;
		} else {
			int step = 0;
			if (step == 0) {
				step++;
				result = input + high;
			}
		}
		return result;
	}

	private static final long seedValue() {
		return -5192438828756550659L;
	}

	// Builds the lookup tables and round keys used to decode this class's strings.
	private static final void init() {
		int[] powers = new int[256];
		byte[] sbox = new byte[256];
		int[] t0 = new int[256];
		int[] t1 = new int[256];
		int[] t2 = new int[256];
		int[] t3 = new int[256];
		int[] rcon = new int[30];
		long maxTime = Long.MAX_VALUE;
		int x = 1;
		for (int n = 0; n < 256; n++) {
			powers[n] = x;
			// x times 3 in GF(2^8): 283 reduces the doubled value whenever bit 7 was set. So 3^1 =
			// 3, 3^2 = 5, 3^3 = 15.
			x ^= x << 1 ^ (x >>> 7) * 283;
		}
		// The loop below skips zero, which powers never contains, so its entry is set here.
		sbox[0] = 99;
		int tablesDone = 0;
		while (true) {
			if (tablesDone != 0) {
				break;
			}
			try {
				tablesDone = 1;
				for (int n = 0; n < 255; n++) {
					// 3^(255 - n) multiplied by 3^n gives 3^255 = 1, so this is the inverse of
					// powers[n].
					int power = powers[255 - n];
					int doubled = power | power << 8;
					sbox[powers[n]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
				}
				for (int n = 0; n < 256; n++) {
					int value = sbox[n] & 0xff;
					int times2 = value << 1 ^ (value >>> 7) * 283;
					// For value v and 2v, the word holds 2v, v, v, 3v from low byte to high. t1,
					// t2 and t3 are left rotations of it by 8, 16 and 24 bits.
					int column = ((value ^ times2) << 24 ^ value << 16 ^ value << 8 ^ times2) & ~0;
					t0[n] = column;
					t1[n] = column << 8 | column >>> -8;
					t2[n] = column << 16 | column >>> -16;
					t3[n] = column << 24 | column >>> -24;
				}
				int constant = 1;
				for (int n = 0; n < 30; n++) {
					// Doubling with reduction by 283, so 128 is followed by 27.
					rcon[n] = constant;
					constant = constant << 1 ^ (constant >>> 7) * 283;
				}
			} catch (Exception e) {
				continue;
			}
			break;
		}
		byte[] key = new byte[16];
		int seeded = 0;
		try {
			while (true) {
				if (seeded != 0) {
					break;
				}
				try {
					seeded = 1;
					System.arraycopy(seedBytes(mixSeed(seedValue()) ^ maxTime - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
					break;
				} catch (Exception e) {
				}
			}
		} finally {
			// These writes sit in finally and happen even if the copy above throws.
			key[8] = -73;
			key[9] = -16;
			key[10] = -64;
			key[11] = 101;
			key[12] = 94;
			key[13] = 5;
			key[14] = 59;
			key[15] = -3;
		}
		int keyWords = 4;
		int rounds = keyWords + 6;
		// 11 round keys of four words each: one for the initial XOR and one for each of the 10
		// rounds.
		int[] roundKeys = new int[(rounds + 1) * 4];
		int expanded = 0;
		outer: while (true) {
			if (expanded != 0) {
				break;
			}
			int word;
			int offset;
			try {
				expanded++;
				word = 0;
				offset = 0;
			} catch (Exception e) {
				continue;
			}
			load: while (true) {
				int loaded = 0;
				try {
					while (true) {
						if (loaded == 0) {
							try {
								loaded = 2;
								// Bytes go in little-endian, 4 per word. Breaking out after each
								// word restarts the load loop until all 16 bytes are consumed.
								if (offset < 16) {
									roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
											| (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
									offset += 4;
									word++;
									break;
								}
							} catch (Exception e) {
								continue;
							}
						}
						int total = rounds + 1 << 2;
						// Each word is the word keyWords back XOR the previous word. Words at
						// multiples of 4 are first rotated, substituted and XORed with rcon[n / 4
						// - 1], whose index runs from 0 to 9.
						for (int n = keyWords; n < total; n++) {
							int temp = roundKeys[(n - 1 >> 2) * 4 + (n - 1 & 3)];
							if (n % keyWords == 0) {
								temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[n / keyWords - 1];
							} else if (keyWords > 6 && n % keyWords == 4) {
								temp = subWord(sbox, temp);
							}
							roundKeys[(n >> 2) * 4 + (n & 3)] = roundKeys[(n - keyWords >> 2) * 4 + (n - keyWords & 3)] ^ temp;
						}
						break load;
					}
				} catch (Exception e) {
					continue outer;
				}
			}
			break;
		}
		// The keystream always starts from these four words, because decrypt copies them and never
		// writes back.
		int[] iv = new int[4];
		iv[0] = 488452918;
		iv[1] = 1735351720;
		iv[2] = -1380525295;
		iv[3] = 703895360;
		Object[] built = new Object[7];
		built[0] = sbox;
		built[1] = t0;
		built[2] = t1;
		built[3] = t2;
		built[4] = t3;
		built[5] = roundKeys;
		built[6] = iv;
		tables = built;
	}

	static final String decrypt(String text) {
		// Both init and decrypt read and write only static state.
		if (tables == null) {
			init();
		}
		int[] iv = (int[]) tables[6];
		int s0 = iv[0];
		int s1 = iv[1];
		int s2 = iv[2];
		int s3 = iv[3];
		int[] roundKeys = (int[]) tables[5];
		int[] t0 = (int[]) tables[1];
		int[] t1 = (int[]) tables[2];
		int[] t2 = (int[]) tables[3];
		int[] t3 = (int[]) tables[4];
		byte[] sbox = (byte[]) tables[0];
		char[] chars = text.toCharArray();
		int done = 0;
		while (true) {
			if (done == 0) {
				try {
					done += 2;
					int length = chars.length;
					int n = 0;
					while (n < length) {
						// Every 8 chars the keystream block is encrypted again.
						if (n % 8 == 0) {
							// The loop steps round by 8 and does two table rounds each pass,
							// covering rounds 1 to 8. Rounds 9 and 10 follow after it, using round
							// keys 36 to 43.
							int a0 = s0 ^ roundKeys[0];
							int a1 = s1 ^ roundKeys[1];
							int a2 = s2 ^ roundKeys[2];
							int a3 = s3 ^ roundKeys[3];
							int round;
							int next;
							for (round = 4; round < 36; round = next + 4) {
								int b0 = t0[a0 & 0xff] ^ t1[a1 >> 8 & 0xff] ^ t2[a2 >> 16 & 0xff]
										^ t3[a3 >>> 24] ^ roundKeys[round];
								int b1 = t0[a1 & 0xff] ^ t1[a2 >> 8 & 0xff] ^ t2[a3 >> 16 & 0xff]
										^ t3[a0 >>> 24] ^ roundKeys[round + 1];
								int b2 = t0[a2 & 0xff] ^ t1[a3 >> 8 & 0xff] ^ t2[a0 >> 16 & 0xff]
										^ t3[a1 >>> 24] ^ roundKeys[round + 2];
								int b3 = t0[a3 & 0xff] ^ t1[a0 >> 8 & 0xff] ^ t2[a1 >> 16 & 0xff]
										^ t3[a2 >>> 24] ^ roundKeys[round + 3];
								next = round + 4;
								a0 = t0[b0 & 0xff] ^ t1[b1 >> 8 & 0xff] ^ t2[b2 >> 16 & 0xff] ^ t3[b3 >>> 24]
										^ roundKeys[next];
								a1 = t0[b1 & 0xff] ^ t1[b2 >> 8 & 0xff] ^ t2[b3 >> 16 & 0xff] ^ t3[b0 >>> 24]
										^ roundKeys[next + 1];
								a2 = t0[b2 & 0xff] ^ t1[b3 >> 8 & 0xff] ^ t2[b0 >> 16 & 0xff] ^ t3[b1 >>> 24]
										^ roundKeys[next + 2];
								a3 = t0[b3 & 0xff] ^ t1[b0 >> 8 & 0xff] ^ t2[b1 >> 16 & 0xff] ^ t3[b2 >>> 24]
										^ roundKeys[next + 3];
							}
							int b0 = t0[a0 & 0xff] ^ t1[a1 >> 8 & 0xff] ^ t2[a2 >> 16 & 0xff] ^ t3[a3 >>> 24]
									^ roundKeys[round];
							int b1 = t0[a1 & 0xff] ^ t1[a2 >> 8 & 0xff] ^ t2[a3 >> 16 & 0xff] ^ t3[a0 >>> 24]
									^ roundKeys[round + 1];
							int b2 = t0[a2 & 0xff] ^ t1[a3 >> 8 & 0xff] ^ t2[a0 >> 16 & 0xff] ^ t3[a1 >>> 24]
									^ roundKeys[round + 2];
							int b3 = t0[a3 & 0xff] ^ t1[a0 >> 8 & 0xff] ^ t2[a1 >> 16 & 0xff] ^ t3[a2 >>> 24]
									^ roundKeys[round + 3];
							int last = round + 4;
							// The last round uses sbox lookups without table mixing, and its
							// result becomes the state that the next block of 8 chars enciphers.
							s0 = sbox[b0 & 0xff] & 0xff ^ (sbox[b1 >> 8 & 0xff] & 0xff) << 8
									^ (sbox[b2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b3 >>> 24] << 24 ^ roundKeys[last + 0];
							s1 = sbox[b1 & 0xff] & 0xff ^ (sbox[b2 >> 8 & 0xff] & 0xff) << 8
									^ (sbox[b3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b0 >>> 24] << 24 ^ roundKeys[last + 1];
							s2 = sbox[b2 & 0xff] & 0xff ^ (sbox[b3 >> 8 & 0xff] & 0xff) << 8
									^ (sbox[b0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b1 >>> 24] << 24 ^ roundKeys[last + 2];
							s3 = sbox[b3 & 0xff] & 0xff ^ (sbox[b0 >> 8 & 0xff] & 0xff) << 8
									^ (sbox[b1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b2 >>> 24] << 24 ^ roundKeys[last + 3];
						}
						int applied = 0;
						while (true) {
							if (applied == 0) {
								try {
									applied = 2;
									// Positions 0 to 7 take the high half, then the low half, of
									// s0, s1, s2 and s3 in turn. For example, n = 6 XORs the char
									// with s3 >> 16.
									switch (n % 8) {
										case 0:
											chars[n] = (char) (s0 >> 16 ^ chars[n]);
											break;
										case 1:
											chars[n] = (char) (s0 ^ chars[n]);
											break;
										case 2:
											chars[n] = (char) (s1 >> 16 ^ chars[n]);
											break;
										case 3:
											chars[n] = (char) (s1 ^ chars[n]);
											break;
										case 4:
											chars[n] = (char) (s2 >> 16 ^ chars[n]);
											break;
										case 5:
											chars[n] = (char) (s2 ^ chars[n]);
											break;
										case 6:
											chars[n] = (char) (s3 >> 16 ^ chars[n]);
											break;
										case 7:
											chars[n] = (char) (s3 ^ chars[n]);
											break;
										default:
											break;
									}
								} catch (Exception e) {
									continue;
								}
							}
							n++;
							break;
						}
					}
				} catch (Exception e) {
					continue;
				}
			}
			return new String(chars);
		}
	}
}
