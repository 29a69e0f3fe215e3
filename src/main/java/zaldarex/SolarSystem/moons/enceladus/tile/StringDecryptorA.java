/*
 * Turns an encoded string into its plain form by XORing each char with 16 bits of a keystream,
 * which comes from AES-encrypting a fixed starting block under a fixed 128-bit key again and
 * again. initTables builds the S-box, the four T-tables, the round constants, the 44-word key
 * schedule and the starting block once, and keeps them in the static tables array. decrypt
 * triggers that build on its first call and then reads the pieces back by index. Every call
 * restarts the keystream from the same starting block, so running decrypt on its own output gives
 * back the input. rotateRight and substituteWord are used only by the key expansion.
 */
package zaldarex.SolarSystem.moons.enceladus.tile;

/**
 * Decodes encoded string constants by XOR with an AES-128 keystream.
 */
public class StringDecryptorA {
	
	/**
	 * Slots 0 to 6 hold the S-box, the T-tables t0 to t3, the expanded key and the starting block,
	 * in that order; it stays null until initTables first runs.
	 */
	private static Object[] tables;

	/**
	 * Rotates a 32-bit value right by the given number of bits.
	 */
	private static final int rotateRight(final int x, final int n) {
		int original = x;
		int result = n;
		int mixed = result + original >> 24;
		if (0 == 0) {
			// Java masks shift counts to five bits, so x << -n shifts left by 32 - n; for n = 8
			// this is x >>> 8 | x << 24.
			result = x >>> n | x << -n;
		} else {
			int count = 0;
			if (count == 0) {
				count++;
				result = original + mixed;
			}
		}
		return result;
	}

	/**
	 * Substitutes each byte of a 32-bit word through the S-box.
	 */
	private static final int substituteWord(final byte[] sbox, final int word) {
		int result = sbox[14] << 16;
		int phase = 0;
		while (true) {
			if (phase != 0) {
				int attempt = 0;
				while (attempt == 0) {
					try {
						attempt = 2;
						return sbox[word & 0x7f] >> 8;
					} catch (Exception e) {
					}
				}
				return result;
			}
			try {
				phase = 3;
				// Each of the four little-endian byte lanes goes through the S-box on its own; the
				// top lane needs no & 0xff because shifting left by 24 pushes its sign bits out.
				result = sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
						| sbox[word >> 24 & 0xff] << 24;
				return result;
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Always yields an empty array, so the copy into the first key half fails
	 * and those bytes stay zero.
	 */
	private static final byte[] longToBytes(final long value) {
		return new byte[]{};
	}

	private static final long mixLong(final long value) {
		long input = value;
		long seed = 1924694661547043235L;
		long shifted = seed + input >> 24;
		if (0 == 0) {
			long discarded = seed + input + shifted >> 24;
		} else {
			int count = 0;
			if (count == 0) {
				count++;
				seed = input + shifted;
			}
		}
		return seed;
	}

	private static final long baseSeed() {
		return 1997971965388376718L;
	}

	/**
	 * Builds the S-box, the encryption T-tables, the round constants,
	 * the expanded key and the initial keystream block.
	 */
	private static final void initTables() {
		// powers is a lookup of 3^i used to invert bytes, box becomes the AES S-box, t0 to t3 are
		// the round T-tables and rcon holds the key-expansion constants.
		int[] powers = new int[256];
		byte[] box = new byte[256];
		int[] t0 = new int[256];
		int[] t1 = new int[256];
		int[] t2 = new int[256];
		int[] t3 = new int[256];
		int[] rcon = new int[30];
		long max = Long.MAX_VALUE;

		// powers of 3 in GF(2^8)
		int p = 1;
		for (int i = 0; i < 256; i++) {
			powers[i] = p;
			// This multiplies p by 3 in GF(2^8): p << 1 doubles it, (p >>> 7) * 283 subtracts the
			// field polynomial when bit 7 was set, and the XOR with p adds the original; from 1
			// the values run 3, 5, 15.
			p ^= p << 1 ^ (p >>> 7) * 283;
		}

		// Zero has no multiplicative inverse, so its entry is the affine constant alone, 0x63.
		box[0] = 99;

		int f_0 = 0;
		// The flag is set before the work starts, so a caught exception leads to the continue, and
		// the next pass sees a nonzero flag and breaks; the body runs at most once.
		while (true) {
			if (f_0 != 0) {
				break;
			}
			try {
				f_0 = 1;
				for (int i = 0; i < 255; i++) {
					// Because 3^255 = 1, the entry at 255 - i is the inverse of powers[i]; for i =
					// 0 both are 1.
					int x = powers[255 - i];
					// Doubling the byte into the low 16 bits makes tmp >> 4 through tmp >> 7 act
					// as left rotations by 4, 3, 2 and 1 once the byte cast keeps only the low 8
					// bits; the result is the AES affine transform.
					int tmp = x | x << 8;
					box[powers[i]] = (byte) (tmp ^ (tmp >> 4 ^ tmp >> 5 ^ tmp >> 6 ^ tmp >> 7) ^ 0x63);
				}
				for (int i = 0; i < 256; i++) {
					int s = box[i] & 0xff;
					int xt = s << 1 ^ (s >>> 7) * 283;
					// xt is 2·s in GF(2^8), so the word packs the MixColumns column (2s, s, s, 3s)
					// from the low byte up.
					int word = ((s ^ xt) << 24 ^ s << 16 ^ s << 8 ^ xt) & ~0;
					t0[i] = word;
					// word >>> -8 is word >>> 24, so t1, t2 and t3 are the same column rotated
					// left by 8, 16 and 24 bits, one table per row position.
					t1[i] = word << 8 | word >>> -8;
					t2[i] = word << 16 | word >>> -16;
					t3[i] = word << 24 | word >>> -24;
				}
				int r = 1;
				for (int i = 0; i < 30; i++) {
					rcon[i] = r;
					// The constants are successive doublings, 1, 2, 4 and so on; a 128-bit key
					// uses only rcon[0] to rcon[9].
					r = r << 1 ^ (r >>> 7) * 283;
				}
			} catch (Exception e) {
				continue;
			}
			break;
		}

		byte[] keyBytes = new byte[16];

		int f_1 = 0;
		try {
			while (true) {
				if (f_1 != 0) {
					break;
				}
				try {
					f_1 = 1;
					System.arraycopy(longToBytes(mixLong(baseSeed()) ^ max - System.currentTimeMillis() >> 63 & 1L), 0, keyBytes, 0, 8);
					break;
				} catch (Exception e) {
				}
			}
		} finally {
			// The finally block runs whether or not the copy into bytes 0 to 7 throws, so the
			// second half of the key is always filled.
			keyBytes[8] = 27;
			keyBytes[9] = -70;
			keyBytes[10] = 56;
			keyBytes[11] = -22;
			keyBytes[12] = -76;
			keyBytes[13] = 41;
			keyBytes[14] = -54;
			keyBytes[15] = -114;
		}

		int nk = 4;
		int nr = nk + 6;
		// With nk = 4 key words and nr = 10 rounds, the schedule needs (10 + 1) * 4 = 44 words.
		int[] keyData = new int[(nr + 1) * 4];

		int f_2 = 0;
		z_1: while (true) {
			if (f_2 != 0) {
				break;
			}
			int k;
			int i;
			try {
				f_2++;
				k = 0;
				i = 0;
			} catch (Exception e) {
				continue;
			}
			z_2: while (true) {
				int f_3 = 0;
				try {
					while (true) {
						if (f_3 == 0) {
							try {
								f_3 = 2;
								if (i < 16) {
									// Four bytes are packed little-endian into one word; by
									// precedence the index is ((k >> 2) * 4 + k) & 3, which equals
									// k for k from 0 to 3. After each word the break returns to
									// z_2 with f_3 reset, so four passes load the whole key.
									keyData[(k >> 2) * 4 + k & 3] = keyBytes[i] & 0xff | (keyBytes[i + 1] & 0xff) << 8
											| (keyBytes[i + 2] & 0xff) << 16 | keyBytes[i + 3] << 24;
									i += 4;
									k++;
									break;
								}
							} catch (Exception e) {
								continue;
							}
						}
						// Shift binds more loosely than +, so this is (10 + 1) << 2 = 44.
						int limit = nr + 1 << 2;
						for (int j = nk; j < limit; j++) {
							// (j - 1 >> 2) * 4 + (j - 1 & 3) is just j - 1 in the flat array.
							int tmp = keyData[(j - 1 >> 2) * 4 + (j - 1 & 3)];
							if (j % nk == 0) {
								// On a little-endian word a right rotation by 8 is AES RotWord;
								// for j = 4, 8, ..., 40 the constant index j / 4 - 1 runs 0 to 9.
								tmp = substituteWord(box, rotateRight(tmp, 8)) ^ rcon[j / nk - 1];
							} else if (nk > 6 && j % nk == 4) {
								tmp = substituteWord(box, tmp);
							}
							// Each new word is the word four places back XORed with tmp.
							keyData[(j >> 2) * 4 + (j & 3)] = keyData[(j - nk >> 2) * 4 + (j - nk & 3)] ^ tmp;
						}
						break z_2;
					}
				} catch (Exception e) {
					continue z_1;
				}
			}
			break;
		}

		final int[] iv = new int[4];
		iv[0] = 1451928519;
		iv[1] = -660972670;
		iv[2] = -1256163481;
		iv[3] = -175250425;

		// The order here sets the indices that decrypt casts back.
		tables = new Object[] { box, t0, t1, t2, t3, keyData, iv };
	}

	/**
	 * XORs the input with the keystream; each 8 characters use a fresh block.
	 */
	static final String decrypt(String input) {
		if (tables == null) {
			// The tables are built on the first call only, and every later call reuses them.
			initTables();
		}

		// The state is reloaded from the starting block on every call, so equal inputs always meet
		// the same keystream.
		final int[] iv = (int[]) tables[6];
		int s0 = iv[0];
		int s1 = iv[1];
		int s2 = iv[2];
		int s3 = iv[3];

		final int[] keyData = (int[]) tables[5];
		final int[] t0 = (int[]) tables[1];
		final int[] t1 = (int[]) tables[2];
		final int[] t2 = (int[]) tables[3];
		final int[] t3 = (int[]) tables[4];
		final byte[] box = (byte[]) tables[0];

		// A null input throws NullPointerException here, before any try.
		char[] data = input.toCharArray();

		int f_4 = 0;
		while (true) {
			if (f_4 == 0) {
				try {
					f_4 += 2;
					final int len = data.length;
					int i = 0;
					while (i < len) {
						if (i % 8 == 0) {
							// encrypt the previous block to get the next keystream block
							int t0v = s0 ^ keyData[0];
							int t1v = s1 ^ keyData[1];
							int t2v = s2 ^ keyData[2];
							int t3v = s3 ^ keyData[3];
							int ctr;
							int next;
							// Each pass does two full rounds, using keyData[ctr..ctr+3] and then
							// keyData[ctr+4..ctr+7], so ctr takes the values 4, 12, 20 and 28 and
							// the loop ends at 36 after eight rounds.
							for (ctr = 4; ctr < 36; ctr = next + 4) {
								// Each output column combines bytes taken diagonally from the four
								// input columns, which is ShiftRows, and the T-table lookups
								// supply SubBytes with MixColumns.
								int t4v = t0[t0v & 0xff] ^ t1[t1v >> 8 & 0xff] ^ t2[t2v >> 16 & 0xff] ^ t3[t3v >>> 24] ^ keyData[ctr];
								int t5v = t0[t1v & 0xff] ^ t1[t2v >> 8 & 0xff] ^ t2[t3v >> 16 & 0xff] ^ t3[t0v >>> 24] ^ keyData[ctr + 1];
								int t6v = t0[t2v & 0xff] ^ t1[t3v >> 8 & 0xff] ^ t2[t0v >> 16 & 0xff] ^ t3[t1v >>> 24] ^ keyData[ctr + 2];
								int t7v = t0[t3v & 0xff] ^ t1[t0v >> 8 & 0xff] ^ t2[t1v >> 16 & 0xff] ^ t3[t2v >>> 24] ^ keyData[ctr + 3];
								next = ctr + 4;
								t0v = t0[t4v & 0xff] ^ t1[t5v >> 8 & 0xff] ^ t2[t6v >> 16 & 0xff] ^ t3[t7v >>> 24] ^ keyData[next];
								t1v = t0[t5v & 0xff] ^ t1[t6v >> 8 & 0xff] ^ t2[t7v >> 16 & 0xff] ^ t3[t4v >>> 24] ^ keyData[next + 1];
								t2v = t0[t6v & 0xff] ^ t1[t7v >> 8 & 0xff] ^ t2[t4v >> 16 & 0xff] ^ t3[t5v >>> 24] ^ keyData[next + 2];
								t3v = t0[t7v & 0xff] ^ t1[t4v >> 8 & 0xff] ^ t2[t5v >> 16 & 0xff] ^ t3[t6v >>> 24] ^ keyData[next + 3];
							}
							// This ninth full round uses keyData[36..39].
							int t4v = t0[t0v & 0xff] ^ t1[t1v >> 8 & 0xff] ^ t2[t2v >> 16 & 0xff] ^ t3[t3v >>> 24] ^ keyData[ctr];
							int t5v = t0[t1v & 0xff] ^ t1[t2v >> 8 & 0xff] ^ t2[t3v >> 16 & 0xff] ^ t3[t0v >>> 24] ^ keyData[ctr + 1];
							int t6v = t0[t2v & 0xff] ^ t1[t3v >> 8 & 0xff] ^ t2[t0v >> 16 & 0xff] ^ t3[t1v >>> 24] ^ keyData[ctr + 2];
							int t7v = t0[t3v & 0xff] ^ t1[t0v >> 8 & 0xff] ^ t2[t1v >> 16 & 0xff] ^ t3[t2v >>> 24] ^ keyData[ctr + 3];
							int last = ctr + 4;
							// The last round uses only S-box lookups, with no MixColumns, and adds
							// keyData[40..43]; the result is both the keystream and the input for
							// the next block, as in output feedback mode.
							s0 = box[t4v & 0xff] & 0xff ^ (box[t5v >> 8 & 0xff] & 0xff) << 8
									^ (box[t6v >> 16 & 0xff] & 0xff) << 16 ^ box[t7v >>> 24] << 24 ^ keyData[last + 0];
							s1 = box[t5v & 0xff] & 0xff ^ (box[t6v >> 8 & 0xff] & 0xff) << 8
									^ (box[t7v >> 16 & 0xff] & 0xff) << 16 ^ box[t4v >>> 24] << 24 ^ keyData[last + 1];
							s2 = box[t6v & 0xff] & 0xff ^ (box[t7v >> 8 & 0xff] & 0xff) << 8
									^ (box[t4v >> 16 & 0xff] & 0xff) << 16 ^ box[t5v >>> 24] << 24 ^ keyData[last + 2];
							s3 = box[t7v & 0xff] & 0xff ^ (box[t4v >> 8 & 0xff] & 0xff) << 8
									^ (box[t5v >> 16 & 0xff] & 0xff) << 16 ^ box[t6v >>> 24] << 24 ^ keyData[last + 3];
						}

						int f_5 = 0;
						while (true) {
							if (f_5 == 0) {
								try {
									f_5 = 2;
									// Each 32-bit state word covers two chars: its high 16 bits
									// first, then its low 16 bits through the char cast. For
									// example, i = 5 uses the low half of s2, and eight chars use
									// up the 128-bit block.
									switch (i % 8) {
										case 0: data[i] = (char) (s0 >> 16 ^ data[i]); break;
										case 1: data[i] = (char) (s0 ^ data[i]); break;
										case 2: data[i] = (char) (s1 >> 16 ^ data[i]); break;
										case 3: data[i] = (char) (s1 ^ data[i]); break;
										case 4: data[i] = (char) (s2 >> 16 ^ data[i]); break;
										case 5: data[i] = (char) (s2 ^ data[i]); break;
										case 6: data[i] = (char) (s3 >> 16 ^ data[i]); break;
										case 7: data[i] = (char) (s3 ^ data[i]); break;
										default: break;
									}
								} catch (Exception e) {
									continue;
								}
							}
							i++;
							break;
						}
					}
				} catch (Exception e) {
					continue;
				}
			}
			// The chars are XORed in place, so the new String is built from the same buffer.
			return new String(data);
		}
	}
}
