/*
 * Decrypts a string by XORing each char with a keystream made by repeatedly encrypting a four-word
 * block with AES-128 (10 rounds, 44 round-key words). On its first call, decrypt calls initTables.
 * That method builds the S-box, four T-tables, the round keys and the starting block, and stores
 * them in the static tables array, which later calls reuse. Each call restarts from the same
 * starting block, so the keystream depends only on the char position, and running decrypt on its
 * own output gives back the input.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.dimension;

public class ChunkProviderStrings
{
	/**
	 * Rotates b right by a bits: with a = 8, 0x11223344 becomes 0x44112233.
	 */
	private static final int rotateRight(final int a, final int b)
	{
		return b >>> a | b << (32 - a);
	}

	/**
	 * Replaces each of the four bytes of w with its S-box entry and keeps every byte in its own
	 * position.
	 */
	private static final int subWord(final byte[] sbox, final int w)
	{
		int result = sbox[14] << 16;
		try
		{
			result = (sbox[w & 0xff] & 0xff) | ((sbox[(w >> 8) & 0xff] & 0xff) << 8) | ((sbox[(w >> 16) & 0xff] & 0xff) << 16) | (sbox[(w >> 24) & 0xff] << 24);
		}
		catch (Exception ex)
		{
			result = sbox[w & 0x7f] >> 8;
		}
		return result;
	}

	private static final byte[] toBytes(final long l)
	{
		return new byte[]
		{};
	}

	private static final long mixLong(final long l)
	{
		return -4870252997463537641L;
	}

	private static final long keyConstant()
	{
		return -4242073120403813451L;
	}

	// Builds the AES S-box, T-tables and round keys used by decrypt.
	private static final void initTables()
	{
		// These are the AES-128 values: 10 rounds and a key of 4 words, so the schedule holds (10
		// + 1) * 4 = 44 words.
		final int NR = 10, NK = 4;

		final int[] exp = new int[256];
		final byte[] sbox = new byte[256];
		final int[] t0 = new int[256];
		final int[] t1 = new int[256];
		final int[] t2 = new int[256];
		final int[] t3 = new int[256];
		final int[] rcon = new int[30];
		final long maxTime = Long.MAX_VALUE;

		int i;
		int p = 1;

		// powers of 3 in GF(2^8)
		for (i = 0; i < 256; i++)
		{
			exp[i] = p;
			// Multiplies p by 3 in GF(2^8) as p ^ 2p, and 0x11B reduces 2p when bit 7 is set: p =
			// 0x80 gives 0x100 ^ 0x11B = 0x1B, then 0x80 ^ 0x1B = 0x9B.
			p ^= (p << 1) ^ ((p >>> 7) * 0x11B);
		}

		try
		{
			// Zero has no inverse, so its entry is just the affine constant.
			sbox[0] = 0x63;

			for (i = 0; i < 255; i++)
			{
				// Because 3 generates all 255 nonzero elements and exp[255] is 1, exp[255 - i] is
				// the inverse of exp[i].
				int l = exp[255 - i];
				// Copying the byte into bits 8-15 turns the right shifts by 4 to 7 into left
				// rotations by 4 to 1, and the byte cast keeps the low 8 bits of the affine
				// transform.
				l |= l << 8;
				sbox[exp[i]] = (byte) (l ^ (l >> 4) ^ (l >> 5) ^ (l >> 6) ^ (l >> 7) ^ 0x63);
			}

			for (i = 0; i < 256; i++)
			{
				final int a = sbox[i] & 0xff;
				// b is 2a and never exceeds 0xFF, because bit 8 cancels against 0x11B; c packs the
				// MixColumns column with 2a in the low byte, then a, a, and 3a in the high byte.
				int b = (a << 1) ^ ((a >>> 7) * 0x11B);
				int c = ((a ^ b) << 24) ^ (a << 16) ^ (a << 8) ^ b;
				c &= 0xffffffff;
				t0[i] = c;
				// Each table is t0 rotated left by 8, 16 or 24 bits and serves one byte position
				// of a round.
				t1[i] = (c << 8) | (c >>> (32 - 8));
				t2[i] = (c << 16) | (c >>> (32 - 16));
				t3[i] = (c << 24) | (c >>> (32 - 24));
			}

			int l = 1;

			// Successive powers of 2 in GF(2^8); the key schedule reads only rcon[0] to rcon[9].
			for (i = 0; i < 30; i++)
			{
				rcon[i] = l;
				l = (l << 1) ^ ((l >>> 7) * 0x11B);
			}
		}
		catch (Exception ex)
		{
		}

		byte[] key = new byte[16];
		try
		{
			System.arraycopy(toBytes(mixLong(keyConstant()) ^ (maxTime - System.currentTimeMillis()) >> 63 & 1L), 0, key, 0, 8);
		}
		catch (Exception ex)
		{

		}
		finally
		{
			// upper half of the key
			key[8] = 0;
			key[9] = 0;
			key[10] = 0;
			key[11] = 0;
			key[12] = 0;
			key[13] = 0;
			key[14] = 0;
			key[15] = 0;
		}
		int k = 0;

		int[] roundKeys = new int[(NR + 1) * 4];

		try
		{
			// Packs the 16 key bytes into words 0 to 3 in little-endian order, so key[0] is the
			// low byte of word 0; the index expression equals word.
			for (int word = 0; k < 16; word++)
			{
				roundKeys[(word >> 2) * 4 + (word & 3)] = (key[k] & 0xff) | ((key[k + 1] & 0xff) << 8) | ((key[k + 2] & 0xff) << 16) | (key[k + 3] << 24);
				k += 4;
			}

			// Each new word is the word four back XOR the previous word. At every fourth word, the
			// previous word is first rotated (a right rotation by 8 is RotWord for little-endian
			// words), passed through the S-box and XORed with the round constant.
			for (i = NK, k = ((NR + 1) << 2); i < k; i++)
			{
				int l = roundKeys[((i - 1) >> 2) * 4 + ((i - 1) & 3)];
				if ((i % NK) == 0)
				{
					l = subWord(sbox, rotateRight(8, l)) ^ rcon[(i / NK) - 1];
				}
				else
					if ((NK > 6) && ((i % NK) == 4))
					{
						// NK is fixed at 4, so this branch is never taken.
						l = subWord(sbox, l);
					}
				roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[((i - NK) >> 2) * 4 + ((i - NK) & 3)] ^ l;
			}
		}
		catch (Exception ex)
		{
		}

		final int[] iv = new int[]
		{ -2144855491, 537936251, 405416449, -93546062 };

		// The order here fixes the indexes decrypt reads: 0 S-box, 1 to 4 T-tables, 5 round keys,
		// 6 starting block.
		tables = new Object[]
		{ sbox, t0, t1, t2, t3, roundKeys, iv };
	}

	// XORs each char with an AES keystream in OFB mode.
	public static final String decrypt(final String s)
	{
		// block0, block1, c and d hold the four state words, and every call starts them from the
		// same starting block.
		int block0 = 0;
		int block1 = 0;
		if (tables == null)
		{
			initTables();
		}
		block0 = ((int[]) tables[6])[0];
		block1 = ((int[]) tables[6])[1];
		int c = ((int[]) tables[6])[2];
		int d = ((int[]) tables[6])[3];
		final int[] roundKeys = (int[]) tables[5];
		final int[] t0 = (int[]) tables[1];
		final int[] t1 = (int[]) tables[2];
		final int[] t2 = (int[]) tables[3];
		final int[] t3 = (int[]) tables[4];
		final byte[] sbox = ((byte[]) tables[0]);

		// The chars are changed in this array, not in s; a null s throws before the try.
		final char[] array = s.toCharArray();
		try
		{
			final int e1 = 0;
			final int d1 = array.length;
			for (int n = e1; n < d1; ++n)
			{
				// every 8 chars the keystream block is encrypted again
				if (n % 8 == 0)
				{
					int a = 0, b = 0;
					// Encrypts the previous output again (output feedback), starting with the
					// whitening XOR of roundKeys[0..3].
					a = block0 ^ roundKeys[0];
					b = block1 ^ roundKeys[1];
					c = c ^ roundKeys[2];
					d = d ^ roundKeys[3];
					int q = 4;
					int r0 = 0, r1 = 0, r2 = 0, r3 = 0;
					// Each pass runs two rounds; q goes 4, 12, 20, 28 and stops at 36, so rounds 1
					// to 8 run here, round 9 uses q = 36, and the final round uses 40 to 43.
					while (q < 36)
					{
						r0 = t0[a & 0xff] ^ t1[(b >> 8) & 0xff] ^ t2[(c >> 16) & 0xff] ^ t3[d >>> 24] ^ roundKeys[q];
						r1 = t0[b & 0xff] ^ t1[(c >> 8) & 0xff] ^ t2[(d >> 16) & 0xff] ^ t3[a >>> 24] ^ roundKeys[q + 1];
						r2 = t0[c & 0xff] ^ t1[(d >> 8) & 0xff] ^ t2[(a >> 16) & 0xff] ^ t3[b >>> 24] ^ roundKeys[q + 2];
						r3 = t0[d & 0xff] ^ t1[(a >> 8) & 0xff] ^ t2[(b >> 16) & 0xff] ^ t3[c >>> 24] ^ roundKeys[q + 3];
						q += 4;
						a = t0[r0 & 0xff] ^ t1[(r1 >> 8) & 0xff] ^ t2[(r2 >> 16) & 0xff] ^ t3[r3 >>> 24] ^ roundKeys[q];
						b = t0[r1 & 0xff] ^ t1[(r2 >> 8) & 0xff] ^ t2[(r3 >> 16) & 0xff] ^ t3[r0 >>> 24] ^ roundKeys[q + 1];
						c = t0[r2 & 0xff] ^ t1[(r3 >> 8) & 0xff] ^ t2[(r0 >> 16) & 0xff] ^ t3[r1 >>> 24] ^ roundKeys[q + 2];
						d = t0[r3 & 0xff] ^ t1[(r0 >> 8) & 0xff] ^ t2[(r1 >> 16) & 0xff] ^ t3[r2 >>> 24] ^ roundKeys[q + 3];
						q += 4;
					}
					r0 = t0[a & 0xff] ^ t1[(b >> 8) & 0xff] ^ t2[(c >> 16) & 0xff] ^ t3[d >>> 24] ^ roundKeys[q];
					r1 = t0[b & 0xff] ^ t1[(c >> 8) & 0xff] ^ t2[(d >> 16) & 0xff] ^ t3[a >>> 24] ^ roundKeys[q + 1];
					r2 = t0[c & 0xff] ^ t1[(d >> 8) & 0xff] ^ t2[(a >> 16) & 0xff] ^ t3[b >>> 24] ^ roundKeys[q + 2];
					r3 = t0[d & 0xff] ^ t1[(a >> 8) & 0xff] ^ t2[(b >> 16) & 0xff] ^ t3[c >>> 24] ^ roundKeys[q + 3];
					q += 4;
					// The last round uses only the S-box and skips MixColumns.
					a = ((sbox[r0 & 0xff] & 0xff) ^ ((sbox[(r1 >> 8) & 0xff] & 0xff) << 8) ^ ((sbox[(r2 >> 16) & 0xff] & 0xff) << 16) ^ (sbox[r3 >>> 24] << 24)) ^ roundKeys[q + 0];
					b = ((sbox[r1 & 0xff] & 0xff) ^ ((sbox[(r2 >> 8) & 0xff] & 0xff) << 8) ^ ((sbox[(r3 >> 16) & 0xff] & 0xff) << 16) ^ (sbox[r0 >>> 24] << 24)) ^ roundKeys[q + 1];
					c = ((sbox[r2 & 0xff] & 0xff) ^ ((sbox[(r3 >> 8) & 0xff] & 0xff) << 8) ^ ((sbox[(r0 >> 16) & 0xff] & 0xff) << 16) ^ (sbox[r1 >>> 24] << 24)) ^ roundKeys[q + 2];
					d = ((sbox[r3 & 0xff] & 0xff) ^ ((sbox[(r0 >> 8) & 0xff] & 0xff) << 8) ^ ((sbox[(r1 >> 16) & 0xff] & 0xff) << 16) ^ (sbox[r2 >>> 24] << 24)) ^ roundKeys[q + 3];
					block0 = a;
					block1 = b;
				}
				// Each state word feeds two chars, high half first; the compound XOR narrows to
				// char, so only 16 bits are used. For example, n = 13 gives 13 % 8 = 5, which uses
				// the low half of c.
				switch (n % 8)
				{
					case 0:
						array[n] ^= block0 >> 16;
						break;
					case 1:
						array[n] ^= block0;
						break;
					case 2:
						array[n] ^= block1 >> 16;
						break;
					case 3:
						array[n] ^= block1;
						break;
					case 4:
						array[n] ^= c >> 16;
						break;
					case 5:
						array[n] ^= c;
						break;
					case 6:
						array[n] ^= d >> 16;
						break;
					case 7:
						array[n] ^= d;
				}
			}
		}
		catch (Exception ex)
		{

		}
		return new String(array);
	}

	// NOT FINAL
	private static Object[] tables = null;
}
