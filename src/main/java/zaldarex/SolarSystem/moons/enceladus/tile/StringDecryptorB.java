/*
 * Reverses the XOR encoding of string constants: every char is XORed with one 16-bit half of an
 * AES-128 output-feedback keystream built from this class's own fixed key half and starting block.
 * initTables creates the S-box, the T-tables ek0 to ek3, the round constants, the 44-word schedule
 * keySched and the start block keyNonces in one go and stores them in tables. decrypt runs that
 * setup lazily, then encrypts the state once per eight chars. The keystream restarts on every
 * call, so decoding twice returns the original text. rotateRight and substituteWord are called
 * only from the key expansion.
 */
package zaldarex.SolarSystem.moons.enceladus.tile;

/**
 * Decodes encoded string constants by XOR with an AES-128 keystream.
 */
public class StringDecryptorB {

	/**
	 * Holds, by index, the S-box, ek0 to ek3, keySched and keyNonces; it is null until the first
	 * decrypt call.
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
			// The shift count is taken mod 32, so x << -n is x << (32 - n); with n = 8 the low
			// byte moves to the top.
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
		int cw2 = sbox[14] << 16;
		int cw1 = 0;
		while (true) {
			if (cw1 != 0) {
				int attempt = 0;
				while (attempt == 0) {
					try {
						attempt = 2;
						return sbox[word & 0x7f] >> 8;
					} catch (Exception cx) {
					}
				}
				return cw2;
			}
			try {
				cw1 = 3;
				// Every little-endian byte of the word is replaced through the S-box; the top byte
				// is left unmasked since << 24 drops its sign extension.
				cw2 = sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
						| sbox[word >> 24 & 0xff] << 24;
				return cw2;
			} catch (Exception cx) {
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
		long mix = -5168418901243207663L;
		long shifted = mix + input >> 24;
		if (0 == 0) {
			long discarded = mix + input + shifted >> 24;
		} else {
			int resultCount = 0;
			if (resultCount == 0) {
				resultCount++;
				mix = input + shifted;
			}
		}
		return mix;
	}

	private static final long baseSeed() {
		return -8380703436623404656L;
	}

	/**
	 * Builds the S-box, the encryption T-tables, the round constants,
	 * the expanded key and the initial keystream block.
	 */
	private static final void initTables() {
		// sbox becomes the AES S-box, ek0 to ek3 the encryption T-tables, and rcon the
		// key-expansion constants; powers serves only to find inverses.
		int[] powers = new int[256];
		byte[] sbox = new byte[256];
		int[] ek0 = new int[256];
		int[] ek1 = new int[256];
		int[] ek2 = new int[256];
		int[] ek3 = new int[256];
		int[] rcon = new int[30];
		long max = Long.MAX_VALUE;

		/* Build exp table: exp[i] = 3^i in GF(2^8) */
		int p = 1;
		for (int i = 0; i < 256; i++) {
			powers[i] = p;
			// p << 1 is doubling, (p >>> 7) * 283 reduces by the AES polynomial when the high bit
			// was set, and XORing p back in makes the step a multiply by 3; for example 3 becomes
			// 5.
			p ^= p << 1 ^ (p >>> 7) * 283;
		}

		// The byte 0 has no inverse, so its S-box value is only the constant 0x63.
		sbox[0] = 99;

		int cn = 0;
		// cn is set to 1 before the work, so if an exception is caught the next pass breaks at
		// once; the tables are built at most once per call.
		while (true) {
			if (cn != 0) {
				break;
			}
			try {
				cn = 1;
				for (int i = 0; i < 255; i++) {
					// 3 has order 255, so 3^(255 - i) inverts 3^i; i = 0 pairs 1 with 1.
					int x = powers[255 - i];
					// Writing the byte twice lets the right shifts by 4 to 7 behave as byte
					// rotations after the cast, which gives the AES affine map.
					int s = x | x << 8;
					sbox[powers[i]] = (byte) (s ^ (s >> 4 ^ s >> 5 ^ s >> 6 ^ s >> 7) ^ 0x63);
				}

				for (int i = 0; i < 256; i++) {
					int s = sbox[i] & 0xff;
					int xt = s << 1 ^ (s >>> 7) * 283;
					// s is the S-box value and xt is 2·s, so the column from the low byte up is
					// (2s, s, s, 3s).
					int word = ((s ^ xt) << 24 ^ s << 16 ^ s << 8 ^ xt) & ~0;
					ek0[i] = word;
					// A negative shift count works mod 32, so these are left rotations by 8, 16
					// and 24, one table per row.
					ek1[i] = word << 8 | word >>> -8;
					ek2[i] = word << 16 | word >>> -16;
					ek3[i] = word << 24 | word >>> -24;
				}

				// Key expansion round constants (powers of x in GF(2^8)).
				int r = 1;
				for (int i = 0; i < 30; i++) {
					rcon[i] = r;
					// Only the first ten constants are read when the key is 128 bits.
					r = r << 1 ^ (r >>> 7) * 283;
				}
			} catch (Exception cx) {
				continue;
			}
			break;
		}

		byte[] keyed = new byte[16];

		int cc_1 = 0;
		try {
			while (true) {
				if (cc_1 != 0) {
					break;
				}
				try {
					cc_1 = 1;
					// Bytes 0 to 7 come only from this copy, which takes its source from
					// longToBytes.
					System.arraycopy(longToBytes(mixLong(baseSeed()) ^ max - System.currentTimeMillis() >> 63 & 1L), 0, keyed, 0, 8);
					break;
				} catch (Exception cx) {
				}
			}
		} finally {
			// Whatever the copy does, this finally block sets bytes 8 to 15 of the key.
			keyed[8] = -117;
			keyed[9] = -79;
			keyed[10] = -62;
			keyed[11] = -96;
			keyed[12] = -108;
			keyed[13] = 42;
			keyed[14] = -95;
			keyed[15] = -112;
		}

		final int nk = 4;
		final int nr = nk + 6;
		// Four key words and ten rounds give a schedule of 11 × 4 = 44 words.
		int[] keySched = new int[(nr + 1) * 4];

		int ci_2 = 0;
		cl_1: while (true) {
			if (ci_2 != 0) {
				break;
			}
			int j;
			int i;
			try {
				ci_2++;
				j = 0;
				i = 0;
			} catch (Exception c_w) {
				continue;
			}
			cl_2: while (true) {
				int ck_3 = 0;
				try {
					while (true) {
						if (ck_3 == 0) {
							try {
								ck_3 = 2;
								if (i < 16) {
									// Each pass packs four key bytes little-endian and then breaks
									// back to cl_2, where ck_3 is reset. The index ((j >> 2) * 4 +
									// j) & 3 equals j for j from 0 to 3, so four passes fill words
									// 0 to 3.
									keySched[(j >> 2) * 4 + j & 3] = keyed[i] & 0xff | (keyed[i + 1] & 0xff) << 8
											| (keyed[i + 2] & 0xff) << 16 | keyed[i + 3] << 24;
									i += 4;
									j++;
									break;
								}
							} catch (Exception c_9) {
								continue;
							}
						}
						// This evaluates as (nr + 1) << 2, which is 44.
						final int limit = nr + 1 << 2;
						for (int w = nk; w < limit; w++) {
							// The index expression reduces to w - 1.
							int cp_3 = keySched[(w - 1 >> 2) * 4 + (w - 1 & 3)];
							if (w % nk == 0) {
								// Rotating a little-endian word right by 8 is RotWord; rcon[w / 4
								// - 1] runs from rcon[0] at w = 4 to rcon[9] at w = 40.
								cp_3 = substituteWord(sbox, rotateRight(cp_3, 8)) ^ rcon[w / nk - 1];
							} else if (nk > 6 && w % nk == 4) {
								cp_3 = substituteWord(sbox, cp_3);
							}
							// New schedule word w is word w - 4 XOR the transformed previous word.
							keySched[(w >> 2) * 4 + (w & 3)] = keySched[(w - nk >> 2) * 4 + (w - nk & 3)] ^ cp_3;
						}
						break cl_2;
					}
				} catch (Exception c_w) {
					continue cl_1;
				}
			}
			break;
		}

		final int[] keyNonces = new int[4];
		keyNonces[0] = 827535902;
		keyNonces[1] = -770429268;
		keyNonces[2] = 1738218954;
		keyNonces[3] = 2032540174;

		// decrypt reads these entries back by the same positions.
		tables = new Object[] { sbox, ek0, ek1, ek2, ek3, keySched, keyNonces };
	}

	/**
	 * XORs the input with the keystream; each 8 characters use a fresh block.
	 */
	static final String decrypt(String encrypted) {
		if (tables == null) {
			// Setup happens on the first call; after that the static tables are reused.
			initTables();
		}

		// k0 to k3 are reset to the start block on every call, so the keystream does not carry
		// over between calls.
		final int[] keyNonces = (int[]) tables[6];
		int k0 = keyNonces[0];
		int k1 = keyNonces[1];
		int k2 = keyNonces[2];
		int k3 = keyNonces[3];

		final int[] keySched = (int[]) tables[5];
		final int[] ek0 = (int[]) tables[1];
		final int[] ek1 = (int[]) tables[2];
		final int[] ek2 = (int[]) tables[3];
		final int[] ek3 = (int[]) tables[4];
		final byte[] sbox = (byte[]) tables[0];

		// toCharArray throws NullPointerException for a null argument; the buffer is then changed
		// in place.
		char[] bufA = encrypted.toCharArray();

		int phaseA = 0;
		while (true) {
			if (phaseA == 0) {
				try {
					phaseA += 2;
					final int len = bufA.length;
					int i = 0;
					while (i < len) {
						if (i % 8 == 0) {
							// encrypt the previous block to get the next keystream block
							int t0 = k0 ^ keySched[0];
							int t1 = k1 ^ keySched[1];
							int t2 = k2 ^ keySched[2];
							int t3 = k3 ^ keySched[3];
							int ci4;
							int next;
							// Two rounds per pass, with ci4 = 4, 12, 20, 28; the loop leaves ci4
							// at 36.
							for (ci4 = 4; ci4 < 36; ci4 = next + 4) {
								// Columns are mixed diagonally, which is ShiftRows, while the ek
								// tables give SubBytes and MixColumns in one lookup per byte.
								int a0 = ek0[t0 & 0xff] ^ ek1[t1 >> 8 & 0xff] ^ ek2[t2 >> 16 & 0xff] ^ ek3[t3 >>> 24] ^ keySched[ci4];
								int a1 = ek0[t1 & 0xff] ^ ek1[t2 >> 8 & 0xff] ^ ek2[t3 >> 16 & 0xff] ^ ek3[t0 >>> 24] ^ keySched[ci4 + 1];
								int a2 = ek0[t2 & 0xff] ^ ek1[t3 >> 8 & 0xff] ^ ek2[t0 >> 16 & 0xff] ^ ek3[t1 >>> 24] ^ keySched[ci4 + 2];
								int a3 = ek0[t3 & 0xff] ^ ek1[t0 >> 8 & 0xff] ^ ek2[t1 >> 16 & 0xff] ^ ek3[t2 >>> 24] ^ keySched[ci4 + 3];
								next = ci4 + 4;
								t0 = ek0[a0 & 0xff] ^ ek1[a1 >> 8 & 0xff] ^ ek2[a2 >> 16 & 0xff] ^ ek3[a3 >>> 24] ^ keySched[next];
								t1 = ek0[a1 & 0xff] ^ ek1[a2 >> 8 & 0xff] ^ ek2[a3 >> 16 & 0xff] ^ ek3[a0 >>> 24] ^ keySched[next + 1];
								t2 = ek0[a2 & 0xff] ^ ek1[a3 >> 8 & 0xff] ^ ek2[a0 >> 16 & 0xff] ^ ek3[a1 >>> 24] ^ keySched[next + 2];
								t3 = ek0[a3 & 0xff] ^ ek1[a0 >> 8 & 0xff] ^ ek2[a1 >> 16 & 0xff] ^ ek3[a2 >>> 24] ^ keySched[next + 3];
							}
							// This extra full round takes keySched[36..39].
							int a0 = ek0[t0 & 0xff] ^ ek1[t1 >> 8 & 0xff] ^ ek2[t2 >> 16 & 0xff] ^ ek3[t3 >>> 24] ^ keySched[ci4];
							int a1 = ek0[t1 & 0xff] ^ ek1[t2 >> 8 & 0xff] ^ ek2[t3 >> 16 & 0xff] ^ ek3[t0 >>> 24] ^ keySched[ci4 + 1];
							int a2 = ek0[t2 & 0xff] ^ ek1[t3 >> 8 & 0xff] ^ ek2[t0 >> 16 & 0xff] ^ ek3[t1 >>> 24] ^ keySched[ci4 + 2];
							int a3 = ek0[t3 & 0xff] ^ ek1[t0 >> 8 & 0xff] ^ ek2[t1 >> 16 & 0xff] ^ ek3[t2 >>> 24] ^ keySched[ci4 + 3];
							int last = ci4 + 4;
							// The final round does S-box substitution without mixing and adds
							// keySched[40..43]; k0 to k3 become the next keystream block and the
							// next plaintext block.
							k0 = sbox[a0 & 0xff] & 0xff ^ (sbox[a1 >> 8 & 0xff] & 0xff) << 8
									^ (sbox[a2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[a3 >>> 24] << 24 ^ keySched[last + 0];
							k1 = sbox[a1 & 0xff] & 0xff ^ (sbox[a2 >> 8 & 0xff] & 0xff) << 8
									^ (sbox[a3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[a0 >>> 24] << 24 ^ keySched[last + 1];
							k2 = sbox[a2 & 0xff] & 0xff ^ (sbox[a3 >> 8 & 0xff] & 0xff) << 8
									^ (sbox[a0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[a1 >>> 24] << 24 ^ keySched[last + 2];
							k3 = sbox[a3 & 0xff] & 0xff ^ (sbox[a0 >> 8 & 0xff] & 0xff) << 8
									^ (sbox[a1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[a2 >>> 24] << 24 ^ keySched[last + 3];
						}

						int cy_4 = 0;
						while (true) {
							if (cy_4 == 0) {
								try {
									cy_4 = 2;
									// Chars at even positions in the block take the high half of
									// their word and odd ones the low half; i = 6 uses k3 >> 16,
									// and eight chars consume all 128 bits.
									switch (i % 8) {
										case 0: bufA[i] = (char) (k0 >> 16 ^ bufA[i]); break;
										case 1: bufA[i] = (char) (k0 ^ bufA[i]); break;
										case 2: bufA[i] = (char) (k1 >> 16 ^ bufA[i]); break;
										case 3: bufA[i] = (char) (k1 ^ bufA[i]); break;
										case 4: bufA[i] = (char) (k2 >> 16 ^ bufA[i]); break;
										case 5: bufA[i] = (char) (k2 ^ bufA[i]); break;
										case 6: bufA[i] = (char) (k3 >> 16 ^ bufA[i]); break;
										case 7: bufA[i] = (char) (k3 ^ bufA[i]); break;
										default: break;
									}
								} catch (Exception c9) {
									continue;
								}
							}
							i++;
							break;
						}
					}
				} catch (Exception cd) {
					continue;
				}
			}
			// The same buffer, now XORed, becomes the returned String.
			return new String(bufA);
		}
	}
}
