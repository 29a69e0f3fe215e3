/*
 * Produces plain text from an encoded string by XORing its characters with a keystream from an
 * AES-128 block cipher implemented in this class. On the first decode call, initTables computes
 * the GF(2^8) power table, the S-box, four combined round tables, the round constants, a 16-byte
 * key with its 44-word schedule, and a starting block, and caches them all in tables. decode then
 * encrypts the chaining block over and over, using each result for the next eight characters. The
 * keystream depends only on the cached tables, so decoding a decode result gives back its input.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.models;

/**
 * Contains the Strings of this model in an obfuscated state.
 * Translation is done via a AES algorithm.
 */
public class ModelCrawlerStrings
{
	/**
	 * Java masks int shift counts to 5 bits, so -shift acts as 32 - shift. For example, shift 8
	 * turns 0xAABBCCDD into 0xDDAABBCC.
	 */
	private static final int rotateRight(int val, int shift)
	{
		return (val >>> shift) | (val << -shift);
	}

	/**
	 * Runs each of the four bytes of w through the S-box. With bytes packed little-endian, this is
	 * the key schedule's word substitution. The top byte needs no mask, because shifting left by
	 * 24 discards its sign-extended bits.
	 */
	private static final int substituteWord(byte[] sBox, int w)
	{
		try
		{
			w = (sBox[w & 0xFF] & 0xFF) | (((sBox[(w >> 8) & 0xFF]) & 0xFF) << 8) | ((sBox[(w >> 16) & 0xFF]) & 0xFF) << 16
					| (sBox[(w >> 24) & 0xFF] << 24);
		} catch (Exception notUsed)
		{
			w = sBox[(w & 0x7F)] >> 8;
		}
		return w;
	}

	// Always empty, so the first 8 key bytes are never filled in and stay zero.
	private static final byte[] toBytes(long val)
	{
		return new byte[] {};
	}

	/**
	 * Returns a fixed constant whatever its argument, and its result only flows into toBytes.
	 */
	private static final long mix(long value)
	{
		return 7980959178535176138L;
	}

	private static final long seedValue()
	{
		return 7151105105446408319L;
	}

	private static final void initTables()
	{
		int[] exp2 = new int[256];
		byte[] sBox = new byte[256];
		int[] Te0 = new int[256];
		int[] Te1 = new int[256];
		int[] Te2 = new int[256];
		int[] Te3 = new int[256];
		int[] roundConst = new int[30];
		byte[] key = new byte[16];
		long timeBase = 0x7FFFFFFFFFFFFFFFL;
		int poly = 0x11b;

		// exp ^= xtime(exp) multiplies by 3 in GF(2^8), so exp2[i] is 3 to the power i: 1, 3, 5,
		// 15 and so on. Multiplying poly by the bit shifted out both reduces the value and clears
		// bit 8.
		int exp = 1;
		for (int i = 0; i < 0x100; ++i)
		{
			exp2[i] = exp;
			exp ^= (exp << 1) ^ (poly * (exp >>> 7));
		}

		// Zero has no inverse and never appears in exp2, so its entry is set directly.
		sBox[0] = 0x63;

		try
		{
			// For a nonzero value 3^x, the inverse is 3^(255-x). Copying the byte into bits 8 to
			// 15 lets the right shifts act as 8-bit rotations, and the XOR with 0x63 completes the
			// affine step.
			for (int x = 0; x < 255; ++x)
			{
				int inv = exp2[0xFF - x];
				inv |= (inv << 8);
				sBox[exp2[x]] = (byte) (inv ^ (inv >> 4) ^ (inv >> 5) ^ (inv >> 6) ^ (inv >> 7) ^ 0x63);
			}

			// Each Te0 entry packs 2·s in the low byte, s in the next two bytes and 3·s in the top
			// byte, where s is the S-box output. Te1 to Te3 hold the same word rotated left by 8,
			// 16 and 24 bits, one table per state byte position.
			for (int x0 = 0; x0 < 0x100; ++x0)
			{
				int byt = sBox[x0] & 0xFF;
				int double_byt = byt << 1;
				double_byt ^= (byt >>> 7) * poly;
				int quad_byt = byt ^ double_byt;
				quad_byt = (quad_byt << 24) ^ (byt << 16) ^ (byt << 8) ^ double_byt;
				Te0[x0] = quad_byt = quad_byt & -1;
				Te1[x0] = (quad_byt << 8) | (quad_byt >>> (32 - 8));
				Te2[x0] = (quad_byt << 16) | (quad_byt >>> (32 - 16));
				Te3[x0] = (quad_byt << 24) | (quad_byt >>> (32 - 24));
			}

			// Successive doublings: 1, 2, 4, ... 0x80, then 0x1b and 0x36. The key schedule reads
			// only the first ten.
			int rcon = 1;
			for (int i = 0; i < 30; i++)
			{
				roundConst[i] = rcon;
				rcon = (rcon << 1) ^ (((rcon >>> 7) & 0x1) * poly);
			}
		} catch (Exception notUsed)
		{
		}

		// The finally block writes key bytes 8 to 15 whatever happens in the copy. Each index
		// expression below reduces to its literal, because the literal is already between 0 and
		// 15.
		try
		{
			try
			{
				System.arraycopy(toBytes(mix(seedValue()) ^ timeBase - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
			} catch (Exception notUsed)
			{
			}
		} finally
		{
			{
				//Last 8 bytes of generated key are hardcoded.
				key[(8 >= 0 ? 8 % 16 : 15 - ((-8 - 1) % 16))] = (byte) (0x63 & 0xFF);
				key[(9 >= 0 ? 9 % 16 : 15 - ((-9 - 1) % 16))] = (byte) (0x3d & 0xFF);
				key[(10 >= 0 ? 10 % 16 : 15 - ((-10 - 1) % 16))] = (byte) (0xd4 & 0xFF);
				key[(11 >= 0 ? 11 % 16 : 15 - ((-11 - 1) % 16))] = (byte) (0x34 & 0xFF);
				key[(12 >= 0 ? 12 % 16 : 15 - ((-12 - 1) % 16))] = (byte) (0x89 & 0xFF);
				key[(13 >= 0 ? 13 % 16 : 15 - ((-13 - 1) % 16))] = (byte) (0x9d & 0xFF);
				key[(14 >= 0 ? 14 % 16 : 15 - ((-14 - 1) % 16))] = (byte) (0x90 & 0xFF);
				key[(15 >= 0 ? 15 % 16 : 15 - ((-15 - 1) % 16))] = (byte) (0x7f & 0xFF);

			}
		}
		// Four key words and ten rounds give 44 schedule words. The first four are the key read
		// little-endian, so W[j] = key[4j] | key[4j+1] << 8 | ..., and the index ((j >> 2) * 4) +
		// (j & 3) equals j.
		int nK = 4;
		int nR = nK + 6;
		int[] W = new int[(nR + 1) * 4];
		for (int i = 0, j = 0; i < 16;)
		{
			W[((j >> 2) * 4) + (j & 3)] = (key[((i >= 0 ? i % 16 : 15 - ((-i - 1) % 16)))] & 0xFF)
					| ((key[(((i + 1) >= 0 ? (i + 1) % 16 : 15 - ((-(i + 1) - 1) % 16)))] & 0xFF) << 8)
					| ((key[(((i + 2) >= 0 ? (i + 2) % 16 : 15 - ((-(i + 2) - 1) % 16)))] & 0xFF) << 16)
					| (key[(((i + 3) >= 0 ? (i + 3) % 16 : 15 - ((-(i + 3) - 1) % 16)))] << 24);
			i += 4;
			j++;
		}
		// Each later word is W[i-4] XOR the previous word. Every fourth word first gets rotated,
		// substituted and XORed with roundConst[i/4 - 1], so i = 4 uses 1 and i = 40 uses 0x36.
		for (int i = nK, iMax = (nR + 1) << 2; i < iMax; i++)
		{
			int temp = W[(((i - 1) >> 2) * 4) + ((i - 1) & 3)];
			if (i % nK == 0)
			{
				temp = substituteWord(sBox, rotateRight(temp, 8)) ^ roundConst[i / nK - 1];
			} else
			{
				if ((nK > 6) && (i % nK == 4))
				{
					temp = substituteWord(sBox, temp);
				}
			}

			W[(((i) >> 2) * 4) + ((i) & 3)] = W[(((i - nK) >> 2) * 4) + ((i - nK) & 3)] ^ temp;
		}

		int[] key_words = {52876721, 668662112, -841606941, -722744502}; //IV in int form
		// decode reads the tables by these positions: 0 S-box, 1 to 4 round tables, 5 schedule, 6
		// starting block.
		tables = new Object[] { sBox, Te0, Te1, Te2, Te3, W, key_words };
	}

	/**
	 * Null until the first decode call, which fills it through initTables.
	 */
	private static Object[] tables;

	static final String decode(String msg)
	{
		int s0;
		int s1;
		int s2;
		int s3;
		int r;
		

		if (tables == null)
			initTables();

		int[] roundKeys = (int[]) ((int[]) tables[5]);

		int[] key_words = (int[]) ((int[]) tables[6]);	
		// The chaining block restarts from the stored value on every call, so each decode is
		// independent of earlier calls.
		int cbc0 = key_words[0]; //iv
		int cbc1 = key_words[1];
		int cbc2 = key_words[2];
		int cbc3 = key_words[3];


		int[] Te0 = (int[]) ((int[]) tables[1]);
		int[] Te1 = (int[]) ((int[]) tables[2]);
		int[] Te2 = (int[]) ((int[]) tables[3]);
		int[] Te3 = (int[]) ((int[]) tables[4]);
		byte[] sbox = (byte[]) ((byte[]) tables[0]);
		// A null msg throws NullPointerException here, outside the try.
		char[] chars = msg.toCharArray();
		
		try
		{
			for (int i = 0, iMax = chars.length; i < iMax; i++)
			{

				// One 128-bit block yields eight 16-bit values, so a new block is made at i = 0,
				// 8, 16 and so on.
				if (i % 8 == 0)
				{
					s0 = cbc0; //init with IV
					s1 = cbc1;
					s2 = cbc2;
					s3 = cbc3;
					// This is the first key addition, using schedule words 0 to 3. None of the %
					// 48 index forms ever changes its index, because the largest index used is 43.
					s0 ^= roundKeys[(0 >= 0 ? 0 % 48 : 47 - ((-0 - 1) % 48))];
					s1 ^= roundKeys[(1 >= 0 ? 1 % 48 : 47 - ((-1 - 1) % 48))];
					s2 ^= roundKeys[(2 >= 0 ? 2 % 48 : 47 - ((-2 - 1) % 48))];
					s3 ^= roundKeys[(3 >= 0 ? 3 % 48 : 47 - ((-3 - 1) % 48))];
					int r0;
					int r1;
					int r2;
					int r3;
					// r takes the values 4, 12, 20 and 28, with two full rounds per pass. One more
					// full round with words 36 to 39 follows, then a final round with words 40 to
					// 43, ten rounds in all.
					for (r = 4; r < 18 << 1;)
					{
						r0 = Te0[s0 & 0xFF] ^ Te1[(s1 >> 8) & 0xFF] ^ Te2[(s2 >> 16) & 0xFF] ^ Te3[s3 >>> 24]
								^ roundKeys[(r >= 0 ? r % 48 : 47 - ((-r - 1) % 48))];
						r1 = Te0[s1 & 0xFF] ^ Te1[(s2 >> 8) & 0xFF] ^ Te2[(s3 >> 16) & 0xFF] ^ Te3[s0 >>> 24]
								^ roundKeys[((r + 1) >= 0 ? (r + 1) % 48 : 47 - ((-(r + 1) - 1) % 48))];
						r2 = Te0[s2 & 0xFF] ^ Te1[(s3 >> 8) & 0xFF] ^ Te2[(s0 >> 16) & 0xFF] ^ Te3[s1 >>> 24]
								^ roundKeys[((r + 2) >= 0 ? (r + 2) % 48 : 47 - ((-(r + 2) - 1) % 48))];
						r3 = Te0[s3 & 0xFF] ^ Te1[(s0 >> 8) & 0xFF] ^ Te2[(s1 >> 16) & 0xFF] ^ Te3[s2 >>> 24]
								^ roundKeys[((r + 3) >= 0 ? (r + 3) % 48 : 47 - ((-(r + 3) - 1) % 48))];
						s0 = r0;
						s1 = r1;
						s2 = r2;
						s3 = r3;
						r0 = Te0[s0 & 0xFF] ^ Te1[(s1 >> 8) & 0xFF] ^ Te2[(s2 >> 16) & 0xFF] ^ Te3[s3 >>> 24]
								^ roundKeys[((r + 4) >= 0 ? (r + 4) % 48 : 47 - ((-(r + 4) - 1) % 48))];
						r1 = Te0[s1 & 0xFF] ^ Te1[(s2 >> 8) & 0xFF] ^ Te2[(s3 >> 16) & 0xFF] ^ Te3[s0 >>> 24]
								^ roundKeys[((r + 5) >= 0 ? (r + 5) % 48 : 47 - ((-(r + 5) - 1) % 48))];
						r2 = Te0[s2 & 0xFF] ^ Te1[(s3 >> 8) & 0xFF] ^ Te2[(s0 >> 16) & 0xFF] ^ Te3[s1 >>> 24]
								^ roundKeys[((r + 6) >= 0 ? (r + 6) % 48 : 47 - ((-(r + 6) - 1) % 48))];
						r3 = Te0[s3 & 0xFF] ^ Te1[(s0 >> 8) & 0xFF] ^ Te2[(s1 >> 16) & 0xFF] ^ Te3[s2 >>> 24]
								^ roundKeys[((r + 7) >= 0 ? (r + 7) % 48 : 47 - ((-(r + 7) - 1) % 48))];
						s0 = r0;
						s1 = r1;
						s2 = r2;
						s3 = r3;
						r += 8;
					}
					r0 = Te0[s0 & 0xFF] ^ Te1[(s1 >> 8) & 0xFF] ^ Te2[(s2 >> 16) & 0xFF] ^ Te3[s3 >>> 24]
							^ roundKeys[(r >= 0 ? r % 48 : 47 - ((-r - 1) % 48))];
					r1 = Te0[s1 & 0xFF] ^ Te1[(s2 >> 8) & 0xFF] ^ Te2[(s3 >> 16) & 0xFF] ^ Te3[s0 >>> 24]
							^ roundKeys[((r + 1) >= 0 ? (r + 1) % 48 : 47 - ((-(r + 1) - 1) % 48))];
					r2 = Te0[s2 & 0xFF] ^ Te1[(s3 >> 8) & 0xFF] ^ Te2[(s0 >> 16) & 0xFF] ^ Te3[s1 >>> 24]
							^ roundKeys[((r + 2) >= 0 ? (r + 2) % 48 : 47 - ((-(r + 2) - 1) % 48))];
					r3 = Te0[s3 & 0xFF] ^ Te1[(s0 >> 8) & 0xFF] ^ Te2[(s1 >> 16) & 0xFF] ^ Te3[s2 >>> 24]
							^ roundKeys[((r + 3) >= 0 ? (r + 3) % 48 : 47 - ((-(r + 3) - 1) % 48))];
					r += 4;
					// The final round uses the plain S-box and skips column mixing. Its output
					// serves both as keystream for the next eight characters and as input to the
					// next block.
					cbc0 = ((sbox[(r0 & 0xFF)] & 0xFF) ^ (((sbox[((r1 >> 8) & 0xFF)]) & 0xFF) << 8)
							^ ((sbox[((r2 >> 16) & 0xFF)]) & 0xFF) << 16 ^ sbox[r3 >>> 24] << 24
							^ roundKeys[(r >= 0 ? r % 48 : 47 - ((-r - 1) % 48))]);
					cbc1 = ((sbox[(r1 & 0xFF)] & 0xFF) ^ (((sbox[((r2 >> 8) & 0xFF)]) & 0xFF) << 8)
							^ ((sbox[((r3 >> 16) & 0xFF)]) & 0xFF) << 16 ^ sbox[r0 >>> 24] << 24
							^ roundKeys[((r + 1) >= 0 ? (r + 1) % 48 : 47 - ((-(r + 1) - 1) % 48))]);
					cbc2 = (((sbox[r2 & 0xFF]) & 0xFF) ^ (((sbox[(r3 >> 8) & 0xFF]) & 0xFF) << 8)
							^ ((sbox[(r0 >> 16) & 0xFF]) & 0xFF) << 16 ^ sbox[r1 >>> 24] << 24)
							^ roundKeys[((r + 2) >= 0 ? (r + 2) % 48 : 47 - ((-(r + 2) - 1) % 48))];
					cbc3 = (((sbox[r3 & 0xFF]) & 0xFF) ^ (((sbox[(r0 >> 8) & 0xFF]) & 0xFF) << 8)
							^ ((sbox[(r1 >> 16) & 0xFF]) & 0xFF) << 16 ^ sbox[r2 >>> 24] << 24)
							^ roundKeys[((r + 3) >= 0 ? (r + 3) % 48 : 47 - ((-(r + 3) - 1) % 48))];
				}

				// Even positions take the high 16 bits of a word (>> 16, then cut to a char by the
				// compound assignment), and odd positions take the low 16 bits. For example, i = 5
				// uses the low half of cbc2.
				switch (i % 8)
				{
				case 0:
					chars[i] ^= (cbc0 >> 16);
					break;
					
				case 1:
					chars[i] ^= (cbc0);
					break;
					
				case 2:
					chars[i] ^= (cbc1 >> 16);
					break;
					
				case 3:
					chars[i] ^= (cbc1);
					break;
					
				case 4:
					chars[i] ^= (cbc2 >> 16);
					break;
					
				case 5:
					chars[i] ^= (cbc2);
					break;
					
				case 6:
					chars[i] ^= (cbc3 >> 16);
					break;
					
				case 7:
					chars[i] ^= (cbc3);
					break;
					
				}
			}
		} catch (Exception notUsed)
		{
			
		}
		// If an exception stopped the loop, the characters transformed so far are returned along
		// with the untouched rest.
		return new String(chars);
	}
}
