/*
 * Recovers text by XOR-ing each input character with 16-bit pieces of a keystream produced by an
 * AES-128 style cipher. On first use, initTables computes every table from arithmetic and caches
 * them with a fixed four-word starting block in the static tables array. decode encrypts the
 * current block whenever the character offset is a multiple of eight. It uses each output word for
 * two characters, and the output becomes the input for the next block, so later characters depend
 * on every earlier block. Running the same XOR twice returns the original text.
 */
package zaldarex.SolarSystem.moons.proteus.gui;

public class StringDecoder2 {

	/**
	 * Filled once by initTables and only read afterwards. Positions 0 to 6 hold the S-box, four
	 * round tables, the key schedule and the starting block, in the order decode expects.
	 */
	private static Object[] tables;

	private static final int rotateRight(int base, int dist) {
		return (base >>> dist) | (base << -dist);
	}

	private static final int subWord(byte[] sbox, int word) {
		try {
			return (sbox[word & 0xff] & 0xff) | ((sbox[(word >> 8) & 0xff] & 0xff) << 8)
					| ((sbox[(word >> 16) & 0xff] & 0xff) << 16) | (sbox[(word >> 24) & 0xff] << 24);
		} catch (Exception cause93) {
			return sbox[word & 0x7f] >> 8;
		}
	}

	private static final byte[] longToBytes(long input) {
		return new byte[] {};
	}

	private static final long mixLong(long id) {
		return 7590744658431826226L;
	}

	private static final long constantLong() {
		return -2120146851808783579L;
	}

	private static final void initTables() {
		int[] exp = new int[256];
		{
			// Filling Exp table...
			int t = 0,
					x = 1;
			while (t < 256) {
				exp[t] = x;
				// Repeated multiplication by 3 in the byte field: the shifted copy doubles x, and
				// the 0x011b term clears bit 8 whenever bit 7 was set. After 255 steps x returns
				// to 1, so every nonzero byte appears once in exp[0..254].
				x ^= ((x << 1) ^ (((x >>> 7) * 0x011b)));
				t += 1;
			}
		}
		byte[] sbox = new byte[256];
		sbox[0] = 0x63;
		try {
			int x = 0;
			// Calculating S-Box...
			while (x < 255) {
				int s = exp[255 - x];
				s |= (s << 8);
				// Inverting through the exp table and then applying rotations and 0x63 yields each
				// S-box entry. The copy into bits 8 to 15 turns each right shift into a rotation
				// of the low byte, and the byte cast drops the rest.
				sbox[exp[x]] = (byte) (s ^ (s >> 4) ^ (s >> 5) ^ (s >> 6) ^ (s >> 7) ^ 0x63);
				x += 1;
			}
		} catch (Exception cause96) {
			// Failed to fill S-Box!
		}
		int[] t0 = new int[256],
				t1 = new int[256],
				t2 = new int[256],
				t3 = new int[256];
		{
			// Generating T-Boxes...
			int x = 0;
			while (x < 256) {
				int s = sbox[x] & 0xff;
				int s2 = (s << 1) ^ ((s >>> 7) * 0x011b);
				// The top byte is s ^ s2 (three times s), the middle two are s, and the bottom is
				// s2 (twice s). Rotating v by 8, 16 and 24 gives t1, t2 and t3 so that each round
				// column is four lookups XOR-ed.
				int v = ((s ^ s2) << 24) ^ (s << 16) ^ (s << 8) ^ s2;
				t0[x] = v;
				t1[x] = (v << 8) | (v >>> (32 - 8));
				t2[x] = (v << 16) | (v >>> (32 - 16));
				t3[x] = (v << 24) | (v >>> (32 - 24));
				x += 1;
			}
		}
		int[] rc = new int[30];
		{
			// Generating Round-Constants...
			int t = 0,
					x = 1;
			while (t < 30) {
				rc[t] = x;
				x = (x << 1) ^ ((x >>> 7) * 0x011b);
				t += 1;
			}
		}
		// Generate key...
		final byte[] key = new byte[16];
		try {
			// Any exception from the copy is swallowed, and the finally block still writes bytes 8
			// to 15.
			byte[] keyTmp = longToBytes(mixLong(constantLong()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L);
			System.arraycopy(keyTmp, 0, key, 0, 8);
		} catch (Exception cause94) {
			// The copy fails on the empty array, so the first eight key bytes stay zero
		} finally {
			int insert = 8;
			{
				key[insert + 0] = (byte) 0xe2;
				key[insert + 1] = (byte) 0x93;
				key[insert + 2] = (byte) 0xb9;
				key[insert + 3] = (byte) 0xab;
				key[insert + 4] = (byte) 0xda;
				key[insert + 5] = (byte) 0x46;
				key[insert + 6] = (byte) 0x53;
				key[insert + 7] = (byte) 0x25;
			}
		}
		// Key-Expansion...
		int Nb = 4;
		int Nk = 4;
		int Nr = Nk + 6;
		int[] xmat = new int[Nb * (Nr + 1)];
		try {
			{
				int z = 0,
						o = 0;
				while (o < Nk * 4) {
					xmat[z++] = key[o] & 0xff | ((key[o + 1] & 0xff) << 8) | ((key[o + 2] & 0xff) << 16)
							| (key[o + 3] << 24);
					o += 4;
				}
			}
			int nbrRounds4 = (Nr + 1) << 2;
			for (int inner = Nk; inner < nbrRounds4; inner++) {
				// ((i >> 2) * 4) + (i & 3) equals i, so inner = 9 reads word 8 and writes word 9
				// from word 5 XOR temp. Only the branch for every fourth word changes temp with
				// the current Nk of 4.
				int temp = xmat[(((inner - 1) >> 2) * 4) + ((inner - 1) & 3)];
				if (inner % Nk == 0) {
					temp = subWord(sbox, rotateRight(temp, 8)) ^ rc[inner / Nk - 1];
				} else if (Nk > 6 && inner % Nk == 4) {
					temp = subWord(sbox, temp);
				}
				xmat[((inner >> 2) * 4) + (inner & 3)] = xmat[(((inner - Nk) >> 2) * 4)
						+ ((inner - Nk) & 3)] ^ temp;
			}
		} catch (Exception cause97) {
			// Key-expansion failed
		}
		tables = new Object[] { sbox, t0, t1, t2, t3, xmat, new int[] { -727054728, -418572934, 1776653949, 2142344589 } };
	}

	static final String decode(String input) {
		if (tables == null) {
			initTables();
		}
		// Only locals change during decoding, so the shared starting block and key schedule stay
		// as initTables left them across calls.
		int[] cryptTextTmp = (int[]) tables[6];
		int cryptText0 = cryptTextTmp[0];
		int cryptText1 = cryptTextTmp[1];
		int cryptText2 = cryptTextTmp[2];
		int cryptText3 = cryptTextTmp[3];
		int[] xmat = (int[]) tables[5];
		int[] t0 = (int[]) tables[1];
		int[] t1 = (int[]) tables[2];
		int[] t2 = (int[]) tables[3];
		int[] t3 = (int[]) tables[4];
		byte[] sbox = (byte[]) tables[0];
		char[] in = input.toCharArray();
		try {
			{
				int offset = 0;
				while (offset < in.length) {
					if (offset % 8 == 0) {
						// The starting XOR uses xmat[0..3]. Eight rounds follow in the loop, one
						// more runs after it, and the S-box-only round makes ten, ending with
						// xmat[40..43].
						int s0 = cryptText0 ^ xmat[0],
								s1 = cryptText1 ^ xmat[1],
								s2 = cryptText2 ^ xmat[2],
								s3 = cryptText3 ^ xmat[3];
						int s0_, s1_, s2_, s3_;
						int row = 0x4;
						while (row < 36) {
							// The t3 index uses >>> 24, which already yields 0 to 255. The other
							// three indexes need & 0xff after >> to drop higher bytes and any sign
							// bits.
							s0_ = t0[s0 & 0xff] ^ t1[(s1 >> 8) & 0xff] ^ t2[(s2 >> 16) & 0xff] ^ t3[s3 >>> 24]
									^ xmat[row];
							s1_ = t0[s1 & 0xff] ^ t1[(s2 >> 8) & 0xff] ^ t2[(s3 >> 16) & 0xff] ^ t3[s0 >>> 24]
									^ xmat[row + 1];
							s2_ = t0[s2 & 0xff] ^ t1[(s3 >> 8) & 0xff] ^ t2[(s0 >> 16) & 0xff] ^ t3[s1 >>> 24]
									^ xmat[row + 2];
							s3_ = t0[s3 & 0xff] ^ t1[(s0 >> 8) & 0xff] ^ t2[(s1 >> 16) & 0xff] ^ t3[s2 >>> 24]
									^ xmat[row + 3];
							s0 = t0[s0_ & 0xff] ^ t1[(s1_ >> 8) & 0xff] ^ t2[(s2_ >> 16) & 0xff] ^ t3[s3_ >>> 24]
									^ xmat[row + 4];
							s1 = t0[s1_ & 0xff] ^ t1[(s2_ >> 8) & 0xff] ^ t2[(s3_ >> 16) & 0xff] ^ t3[s0_ >>> 24]
									^ xmat[row + 5];
							s2 = t0[s2_ & 0xff] ^ t1[(s3_ >> 8) & 0xff] ^ t2[(s0_ >> 16) & 0xff] ^ t3[s1_ >>> 24]
									^ xmat[row + 6];
							s3 = t0[s3_ & 0xff] ^ t1[(s0_ >> 8) & 0xff] ^ t2[(s1_ >> 16) & 0xff] ^ t3[s2_ >>> 24]
									^ xmat[row + 7];
							row += 8;
						}
						s0_ = t0[s0 & 0xff] ^ t1[(s1 >> 8) & 0xff] ^ t2[(s2 >> 16) & 0xff] ^ t3[s3 >>> 24]
								^ xmat[row];
						s1_ = t0[s1 & 0xff] ^ t1[(s2 >> 8) & 0xff] ^ t2[(s3 >> 16) & 0xff] ^ t3[s0 >>> 24]
								^ xmat[row + 1];
						s2_ = t0[s2 & 0xff] ^ t1[(s3 >> 8) & 0xff] ^ t2[(s0 >> 16) & 0xff] ^ t3[s1 >>> 24]
								^ xmat[row + 2];
						s3_ = t0[s3 & 0xff] ^ t1[(s0 >> 8) & 0xff] ^ t2[(s1 >> 16) & 0xff] ^ t3[s2 >>> 24]
								^ xmat[row + 3];
						// Each new cryptText word is both this block's keystream and part of the
						// next block's input, so the block at offset 16 is the encryption of the
						// block used at offset 8.
						cryptText0 = ((sbox[s0_ & 0xff] & 0xff) ^ ((sbox[(s1_ >> 8) & 0xff] & 0xff) << 8)
								^ ((sbox[(s2_ >> 16) & 0xff] & 0xff) << 16) ^ (sbox[(s3_ >>> 24)] << 24)
								^ xmat[row + 4]);
						cryptText1 = ((sbox[s1_ & 0xff] & 0xff) ^ ((sbox[(s2_ >> 8) & 0xff] & 0xff) << 8)
								^ ((sbox[(s3_ >> 16) & 0xff] & 0xff) << 16) ^ (sbox[(s0_ >>> 24)] << 24)
								^ xmat[row + 5]);
						cryptText2 = ((sbox[s2_ & 0xff] & 0xff) ^ ((sbox[(s3_ >> 8) & 0xff] & 0xff) << 8)
								^ ((sbox[(s0_ >> 16) & 0xff] & 0xff) << 16) ^ (sbox[(s1_ >>> 24)] << 24)
								^ xmat[row + 6]);
						cryptText3 = ((sbox[s3_ & 0xff] & 0xff) ^ ((sbox[(s0_ >> 8) & 0xff] & 0xff) << 8)
								^ ((sbox[(s1_ >> 16) & 0xff] & 0xff) << 16) ^ (sbox[(s2_ >>> 24)] << 24)
								^ xmat[row + 7]);
					}
					{
						try {
							// Offsets 0 and 1 use the high then low half of cryptText0, offsets 2
							// and 3 those of cryptText1, and so on. Offset 15 uses the low half of
							// cryptText3 from the second block.
							switch (offset % 8) {
								case 0x0: {
									in[offset] = (char) (cryptText0 >> 16 ^ (int) in[offset]);
									break;
								}
								case 0x1: {
									in[offset] = (char) (cryptText0 ^ (int) in[offset]);
									break;
								}
								case 0x2: {
									in[offset] = (char) (cryptText1 >> 16 ^ (int) in[offset]);
									break;
								}
								case 0x3: {
									in[offset] = (char) (cryptText1 ^ (int) in[offset]);
									break;
								}
								case 0x4: {
									in[offset] = (char) (cryptText2 >> 16 ^ (int) in[offset]);
									break;
								}
								case 0x5: {
									in[offset] = (char) (cryptText2 ^ (int) in[offset]);
									break;
								}
								case 0x6: {
									in[offset] = (char) (cryptText3 >> 16 ^ (int) in[offset]);
									break;
								}
								case 0x7: {
									in[offset] = (char) (cryptText3 ^ (int) in[offset]);
									break;
								}
							}
						} catch (Exception cause98) {
							// The character is left unchanged
						}
					}
					offset += 1;
				}
			}
		} catch (Exception cause99) {
			// Decoding failed.
		}
		// A new String is built from the modified array, and its length matches the input's.
		return new String(in);
	}

}
