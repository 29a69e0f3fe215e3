/*
 * Decodes a string by XORing its chars with an AES-128 output-feedback key stream whose tables are
 * built lazily. The first decryptString call runs initTables, which computes the S-box, the round
 * tables and the 44-word key schedule and stores them with a fixed start block in the static
 * tables array. Each call then restarts from that start block and encrypts it again for every
 * eight chars.
 */
package zaldarex.SolarSystem.moons.phobos.recipe;

/**
 * AES Crypt
 */
public class CraftingRecipesPhobos$1
{
	/**
	 * Index order 0 to 6 is Sbox, T0, T1, T2, T3, w and the start block; decryptString depends on
	 * this order.
	 */
	private static Object[] tables;

	/**
	 * Java masks the shift count -t to 32 - t, so this is a right rotation by t. With t = 8,
	 * 0x11223344 becomes 0x44112233, moving a little-endian word's bytes one place down.
	 */
	private static final int rotateRight(int x, int t)
	{
		return ((x) << (-(t) + 0x0)) | ((x) >>> (t));
	}

	private static final int subWord(byte[] sbox, int x)
	{
		try
		{
			// Each of the four bytes goes through the S-box and stays in its position. The top
			// byte needs no mask, since shifting by 24 drops its sign bits.
			return ((sbox[x & 0xFF] & 0xFF) << 0) | (((sbox[(x >> 0x8) & 0xFF] & 0xFF) << 0x8) | (((sbox[(x >> 0x10) & 0xFF] & 0xFF) << (0x10)) | (sbox[(x >> 0x18) & 0xFF] << (0x18))));
		}
		catch (Exception e)
		{
		}
		try
		{
			return sbox[x & 0x7F] >> 0x8;
		}
		catch (Exception e) { }
		return (sbox[14] << (0x10));
	}

	private static final long mixKey(long s)
	{
		return 5607383702818511988L;
	}
	
	private static final long seedValue()
	{
		return -5413907589825307503L;
	}

	private static final byte[] longToBytes(long l)
	{
		return new byte[]{};
	}

	private static final void initTables()
	{
		int[] Rcon = new int[30], T0 = new int[256], T1 = new int[256],
				T2 = new int[256], T3 = new int[256];
		byte[] Sbox = new byte[256];
		int[] pows = new int[256];
		int x = 1 , i, j,
				t, b, y;
		for (i = 0; i < 256; i ++)
		{
			pows[i] = x;
			// This multiplies x by 3 modulo 0x11B, so pows lists the powers of 3; after 1 comes 3,
			// then 5.
			x ^= (x << 1) ^ (((x & 0xFF) >>> 7) * 0x11B);
		}
		y = 0;
		// Zero has no field inverse, so its entry is set directly to the affine constant.
		Sbox[y] = 0x63;
		for (i = 0; i < 0xFF; ++i)
		{
			// The exponents 255 - i and i add up to 255, and 3 to the 255th power is 1, so x is
			// the inverse of pows[i].
			x = pows[0xFF - i];
			int res = x | (x << 8);
			res ^= (res >> 4) ^ (res >> 5) ^ (res >> 6) ^ (res >> 7);
			Sbox[pows[i]] = (byte) (res ^ 0x63);
		}
		for (i = 0; i < 256; ++i)
		{
			t = Sbox[i] & 0xFF;
			b = (t << 1) ^ ((t >>> 7) * 0x11B);
			x = ((t ^ b) << 24) ^ (t << 16) ^ (t << 8) ^ b;
			x &= 0xFFFF0000FFFFFFFFL;
			T0[i] = x;
			// A shift by -8 acts as a shift by 24, so T1 to T3 are T0 rotated left by 8, 16 and 24
			// bits. One rotated table serves each byte position of a column.
			T1[i] = (x << 8) | (x >>> -8);
			T2[i] = (x << 16) | (x >>> -16);
			T3[i] = (x << 24) | (x >>> -24);
		}
		for (x = 1, j = 0; j < 30; ++j)
		{
			// Rcon[j] is 2 to the power j in the field: 1, 2, 4 up to 0x80, then 0x1B after
			// reduction. Expansion reads only Rcon[0] to Rcon[9].
			Rcon[j] = x;
			x = (x << 1) ^ (((x & 0xFF) >>> 7) * 0x11B);
		}
		// Long.MAX_VALUE minus a non-negative clock reading stays non-negative, so the time term
		// below shifts to 0 and leaves mixKey's value unchanged.
		byte[] key = new byte[16];
		// longToBytes yields no bytes, so the copy fails and key bytes 0..7 stay zero
		byte[] 
				keyB = CraftingRecipesPhobos$1.longToBytes(CraftingRecipesPhobos$1.mixKey(CraftingRecipesPhobos$1.seedValue()) 
						^ ((Long.MAX_VALUE - System.currentTimeMillis()) >> 63 & 1L));
		try
		{
			System.arraycopy(keyB, 0x0, key, 0x0, 8);
		}
		catch (Exception e) {}
		finally
		{
			// placeholder key bytes
			System.arraycopy(new byte[]{0x00, 0x00, 
					0x00, 0x00, 0x00, 0x00, 0x00, 0x00}, 0x0, key, 0x8, 8);
		}
		// AES-128 needs four key words, ten rounds and 4 × 11 = 44 round-key words.
		final int Nk = 4, Nr = Nk + 0x6, len = 4 * (Nr + 0x1);
		int[] w = new int[len];
		for (j = 0, i = 0; i < 0x10; i += 0x4, ++j)
			w[(((j) >> (0x2)) << (0x4)) + j & 0x0003] = (((key[i + 0x3] & 0xFF) << 0x18) | ((key[i + 0x0] & 0xFF) << (0x0)) | (((key[i + 0x1] & 0xFF) << (0x8))) | (((key[i + 0x2] & 0xFF) << (0x10))) );
		for (i = Nk; i < len; ++i)
		{
			int temp = w[(((i - 0x1) >> (0x2)) << (0x2)) + ((i - 0x1) & (0x3))];
			if ((i % Nk) == (+ 0x0))
			{
				temp = CraftingRecipesPhobos$1.subWord(Sbox, CraftingRecipesPhobos$1.rotateRight(temp, 0x8));
				temp ^= Rcon[(i / Nk) - 0x1];
			}
			else if ((Nk > 0x6) && ((i % Nk) == 0x4))
				temp = CraftingRecipesPhobos$1.subWord(Sbox, temp);
			w[(((i) >> (0x2)) << (0x2)) + (i & 0x0003)] = w[(((i - Nk) >> (0x2)) << (0x2)) + ((i - Nk) & (0x3))] ^ temp;
		}
		int[] ikey = {1444086939, -832419061, 
				1679897336, 599663814};
		CraftingRecipesPhobos$1.tables = new Object[] {Sbox, T0, T1, T2, T3,
				w, ikey};
		return;
	}

	final static String decryptString(String s)
	{
		if (CraftingRecipesPhobos$1.tables == null)
			CraftingRecipesPhobos$1.initTables();
		int[] ikey = (int[]) CraftingRecipesPhobos$1.tables[0x6];
		int i0 = ikey[0x0];
		int i1 = ikey[0x1];
		int i2 = ikey[0x2];
		int i3 = ikey[0x3];
		int[] w = (int[]) CraftingRecipesPhobos$1.tables[0x5];
		// With 44 words this gives 10 rounds.
		int Nr = (((w.length) >> (0x2)) - 0x1);
		int[] T0 = (int[]) CraftingRecipesPhobos$1.tables[0x1];
		int[] T1 = (int[]) CraftingRecipesPhobos$1.tables[0x2];
		int[] T2 = (int[]) CraftingRecipesPhobos$1.tables[0x3];
		int[] T3 = (int[]) CraftingRecipesPhobos$1.tables[0x4];
		byte[] Sbox = (byte[]) CraftingRecipesPhobos$1.tables[0x0];
		char[] cs = s.toCharArray();
		int t0, t1, t2, t3, r;
		for (int i = 0x0; i < cs.length; i ++)
		{
			// every 8 chars the key stream block is encrypted again
			if (i % 0x08 == (+ 0x0))
			{
				int a0 = 0x0;
				int a1 = 0x0;
				int a2 = 0x0;
				int a3 = 0x0;
				// Round 0 XORs the block with key words 0 to 3.
				int tmp0 = i0 ^ w[0x0];
				int tmp1 = i1 ^ w[0x1];
				int tmp2 = i2 ^ w[0x2];
				int tmp3 = i3 ^ w[0x3];
				// Every pass covers two rounds, because r is raised inside the body as well.
				// Passes start at r = 4, 12, 20 and 28, and the loop leaves r at 36 for round 9.
				for (r = 0x4; r < 4 * (Nr - 0x1); r += 0x4)
				{
					t0 = T0[tmp0 & 0xFF] ^ T1[(tmp1 >> 0x8) & 0xFF]
							^ T2[(tmp2 >> 0x10) & 0xFF]
							^ T3[(tmp3 >>> 0x18) & 0xFF] ^ w[r + 0x0];
					t1 = T0[tmp1 & 0xFF] ^ T1[(tmp2 >> 0x8) & 0xFF]
							^ T2[(tmp3 >> 0x10) & 0xFF]
							^ T3[(tmp0 >>> 0x18) & 0xFF] ^ w[r + 1 + 0x0];
					t2 = T0[tmp2 & 0xFF] ^ T1[(tmp3 >> 0x8) & 0xFF]
							^ T2[(tmp0 >> 0x10) & 0xFF]
							^ T3[(tmp1 >>> 0x18) & 0xFF] ^ w[r + 0x2];
					t3 = T0[tmp3 & 0xFF] ^ T1[(tmp0 >> 0x8) & 0xFF]
							^ T2[(tmp1 >> 0x10) & 0xFF]
							^ T3[(tmp2 >>> 0x18) & 0xFF]
							^ w[r + 0x3 + (+ 0x0)];
					tmp0 = T0[t0 & 0xFF] ^ T1[(t1 >> 0x8) & 0xFF]
							^ T2[(t2 >> 0x10) & 0xFF]
							^ T3[(t3 >>> 0x18) & 0xFF] ^ w[(r += 0x4)];
					tmp1 = T0[t1 & 0xFF] ^ T1[(t2 >> 0x8) & 0xFF]
							^ T2[(t3 >> 0x10) & 0xFF]
							^ T3[(t0 >>> 0x18) & 0xFF] ^ w[r + 0x1];
					tmp2 = T0[t2 & 0xFF] ^ T1[(t3 >> 0x8) & 0xFF]
							^ T2[(t0 >> 0x10) & 0xFF]
							^ T3[(t1 >>> 0x18) & 0xFF] ^ w[r + 0x2];
					tmp3 = T0[t3 & 0xFF] ^ T1[(t0 >> 0x8) & 0xFF]
							^ T2[(t1 >> 0x10) & 0xFF]
							^ T3[(t2 >>> 0x18) & 0xFF] ^ w[r + 0x3];
				}
				t0 = T0[tmp0 & 0xFF] ^ T1[(tmp1 >> 0x8) & 0xFF]
						^ T2[(tmp2 >> 0x10) & 0xFF]
						^ T3[(tmp3 >>> 0x18) & 0xFF] ^ w[r];
				t1 = T0[tmp1 & 0xFF] ^ T1[(tmp2 >> 0x8) & 0xFF]
						^ T2[(tmp3 >> 0x10) & 0xFF]
						^ T3[(tmp0 >>> 0x18) & 0xFF] ^ w[r + 1];
				t2 = T0[tmp2 & 0xFF] ^ T1[(tmp3 >> 0x8) & 0xFF]
						^ T2[(tmp0 >> 0x10) & 0xFF]
						^ T3[(tmp1 >>> 0x18) & 0xFF] ^ w[r + 2];
				t3 = T0[tmp3 & 0xFF] ^ T1[(tmp0 >> 0x8) & 0xFF]
						^ T2[(tmp1 >> 0x10) & 0xFF]
						^ T3[(tmp2 >>> 0x18) & 0xFF] ^ w[r + 3];
				i0 =
						(((Sbox[t0 & 0xFF] & 0xFF))
								^ ((Sbox[(t1 >> 8) & 0xFF] & 0xFF) << (0x8))
								^ ((Sbox[(t2 >> 0x10) & 0xFF] & 0xFF) << (0x10))
								^ ((Sbox[(t3 >>> 0x18) & 0xFF]) << (0x18)) ^ w[+ (r += (0x4)) + (0x0)]);
				i1 =
						(((Sbox[t1 & 0xFF] & 0xFF))
								^ ((Sbox[(t2 >> 8) & 0xFF] & 0xFF) << (0x8))
								^ ((Sbox[(t3 >> 0x10) & 0xFF] & 0xFF) << (0x10))
								^ ((Sbox[(t0 >>> 0x18) & 0xFF]) << (0x18)) ^ w[+ (r) + (0x1)]);
				i2 =
						(((Sbox[t2 & 0xFF] & 0xFF))
								^ ((Sbox[(t3 >> 8) & 0xFF] & 0xFF) << (0x8))
								^ ((Sbox[(t0 >> 0x10) & 0xFF] & 0xFF) << (0x10))
								^ ((Sbox[(t1 >>> 0x18) & 0xFF]) << (0x18)) ^ w[r + 2]);
				i3 =
						(((Sbox[t3 & 0xFF] & 0xFF))
								^ ((Sbox[(t0 >> 8) & 0xFF] & 0xFF) << (0x8))
								^ ((Sbox[(t1 >> 0x10) & 0xFF] & 0xFF) << (0x10))
								^ ((Sbox[(t2 >>> 0x18) & 0xFF]) << (0x18)) ^ w[r + 3]);
			}
			// The int-to-char narrowing in ^= keeps 16 bits, so the high half of each word masks
			// the even char and the low half masks the odd char.
			switch (i % 8)
			{
			case 0x0:
				cs[i] ^= (i0 >> 0x10);
				break;
			case 0x1:
				cs[i] ^= (i0);
				break;
			case 0x2:
				cs[i] ^= (i1 >> 0x10);
				break;
			case 0x3:
				cs[i] ^= (i1);
				break;
			case 0x4:
				cs[i] ^= (i2 >> 0x10);
				break;
			case 0x5:
				cs[i] ^= (i2);
				break;
			case 0x06:
				cs[i] ^= (i3 >> 0x10);
				break;
			case 0x7:
				cs[i] ^= (i3);
				break;
			default:
				break;
			}
		}
		return new String(cs);
	}
}
