/*
 * Turns an encoded string back into text, using an AES-128 block cipher as a keystream generator.
 * Every eight chars are XORed with the 16-bit halves of one encrypted block, and that block is
 * encrypted again to give the next one. decrypt calls initKeys once to build the S-box, round
 * tables and expanded key into keys. Each call then restarts from the same IV, so passing
 * decrypt's output back through decrypt returns the original string.
 */
package zaldarex.SolarSystem.moons.io.render.block;

/**
 * Generated string decoder - Decodes an encrypted string
 */

public class StringDecoder0
{
	private static Object[] keys = null;
	
	private static final int rotateRight(int x, int count)
	{
		return (x >>> count) | (x << (32 - count));
	}
	private static final int subWord(byte[] sBox, int x)
	{
		try
		{
		    return sBox[x & 0xFF] & 255 | (sBox[(x >> 8) & 0xFF] & 255) << 8 | (sBox[(x >> 16) & 0xFF] & 255) << 16 | sBox[(x >> 24) & 0xFF] << 24;
		}
		catch(Exception ex)
		{
		    try
		    {
		        return sBox[x & 0x7F] >> 8;
		    }
		    catch(Exception ex2)
		    {
		        return sBox[14] << 16;
		    }
		}
	}
	private static final byte[] longToBytes(long x)
	{
	    return new byte[] { (byte)((x >> 56) & 0xFF), (byte)((x >> 48) & 0xFF), (byte)((x >> 40) & 0xFF), (byte)((x >> 32) & 0xFF), (byte)((x >> 24) & 0xFF), (byte)((x >> 16) & 0xFF), (byte)((x >> 8) & 0xFF), (byte)(x & 0xFF) };
	}
	private static final long scrambleLong(long x)
	{
		// The result does not depend on the argument
		return 3698443535707582760L;
	}
	private static final long seedConstant()
	{
		return 6768737563363864272L;
	}

	private static final void initKeys()
	{
		int[] E = new int[256];
		byte[] S = new byte[256];
		int[] T0 = new int[256];
		int[] T1 = new int[256];
		int[] T2 = new int[256];
		int[] T3 = new int[256];
		int[] RCON = new int[30];

		int i, j, k, t0, t1, t3;
		long n = java.lang.Long.MAX_VALUE, b;


        // E[n] is 3 to the power n in GF(2^8): t0 ^ (t0 << 1) multiplies by 3, and XORing 283 when
        // bit 7 was set folds the overflow back into one byte, so E[1] is 3 and E[2] is 5.
        for (t0 = 1, t3 = 0; t3 < 256; t3++)
		{
			E[t3] = t0;
			t0 ^= (t0 << 1) ^ ((t0 >>> 7) * 283);
		}

		// Powers of 3 repeat every 255 steps, so E[255 - k] is the inverse of E[k]. XORing that
		// inverse with its bit rotations and 99 forms the S-box entry, and S[0] is preset because
		// zero has no inverse.
		for (S[0] = 99, k = 0; k < 255; k++)
		{
			b = (255 - k); t0 = E[(int)b];
			b = t0 | (t0 << 8); S[E[k]] = (byte)(b ^= (b >> 4) ^ (b >> 5) ^ (b >> 6) ^ (b >> 7) ^ 99);
		}

		for (t3 = 0; t3 < 256; t3++)
		{
			t0 = S[t3] & 255; t1 = (t0 << 1) ^ ((t0 >>> 7) * 283);
			// T0 packs 3s, s, s and 2s from the high byte to the low byte. T1 to T3 are T0 rotated
			// left by 8, 16 and 24 bits, because Java masks a shift count of -8 to 24.
			T0[t3] = ~0 & ((t0 ^ t1) << 24 ^ t0 << 16 ^ t0 << 8 ^ t1); T1[t3] = T0[t3] << 8 | (T0[t3] >>> -8);
			T2[t3] = T0[t3] << 16 | (T0[t3] >>> -16); T3[t3] = T0[t3] << 24 | (T0[t3] >>> -24);
		}

		for (t0 = 1, k = 0; k < 30; k++)
		{
			RCON[k] = t0; t0 = (t0 << 1) ^ ((t0 >>> 7) * 283);
		}

		byte[] key = new byte[16];
		try
		{
			// With a non-negative clock the subtraction stays positive, so the extracted sign bit
			// is 0 and bytes 0 to 7 are the big-endian bytes of scrambleLong's result.
			java.lang.System.arraycopy(longToBytes(scrambleLong(seedConstant()) ^ (((n - java.lang.System.currentTimeMillis()) >> 63) & 1L)), 0, key, 0, 8);
		}
		catch(Exception ex)
		{
		}
		finally
		{
		    key[8] = 0x00;
		    key[9] = 0x00;
		    key[10] = 0x00;
		    key[11] = 0x00;
		    key[12] = 0x00;
		    key[13] = 0x00;
		    key[14] = 0x00;
		    key[15] = 0x00;
		}

		// Ten rounds need (10 + 1) * 4 = 44 words, which are exactly K[0] to K[43] as decrypt
		// reads them.
		int w = 4, kw = w + 6, ks = (kw + 1) << 2;
		int[] K = new int[ks];

		for (i = 0, j = 0; i < 16; i += w, j++) {
			K[(j >> 2) * 4 + (j & 3)] = (key[i] & 255 | (key[i + 1] & 255) << 8 | (key[i + 2] & 255) << 16 | ((int)key[i + 3]) << 24);
		}
		// Each word XORs the word four back with the previous word. At multiples of four that
		// previous word is first rotated, substituted and XORed with RCON, so K[4] uses RCON[0].
		for (i = w; i < ks; i++) {
			t0 = K[((i - 1) >> 2) * 4 + ((i - 1) & 3)];
			if (i % w == 0) {
				t0 = subWord(S, rotateRight(t0, 8)) ^ RCON[((i / w) - 1)];
			} else if (w > 6 && (i % w) == 4) {
				t0 = subWord(S, t0);
			}
			K[(i >> 2) * 4 + (i & 3)] = (K[((i - w) >> 2) * 4 + ((i - w) & 3)] ^ t0);
		}

		int[] IV = new int[] { 1501805077, 226906143, -2007158677, -746464313 };
		keys = new Object[] { S, T0, T1, T2, T3, K, IV };
	}

	static final String decrypt(String data)
	{
		if(keys == null)
		{
			initKeys();
		}

		int[] P0 = ((int[])keys[6]);
		int P1 = P0[0], P2 = P0[1], P3 = P0[2], P4 = P0[3];
		int[] K = ((int[])keys[5]);
		int[] T0 = ((int[])keys[1]);
		int[] T1 = ((int[])keys[2]);
		int[] T2 = ((int[])keys[3]);
		int[] T3 = ((int[])keys[4]);
		byte[] S = ((byte[])keys[0]);
		char[] CD = data.toCharArray();

		for(int i = 0, c = CD.length; i < c; ++i)
		{
		   if((i % 8) == 0)
		   {
				// Encrypt the running block; the result is the keystream for the next 8 chars
				int b0 = P1 ^ K[0], b1 = P2 ^ K[1], b2 = P3 ^ K[2], b3 = P4 ^ K[3];
				int r0, r1, r2, r3, round;

				// After whitening with K[0] to K[3], each pass runs two rounds: round takes the
				// values 4, 12, 20 and 28, covering K[4] to K[35], and ends at 36 for the ninth
				// round below.
				for(round = 4; round < 36; round += 8)
				{
					r0 = T0[b0 & 0xFF] ^ T1[(b1 >> 8) & 0xFF] ^ T2[(b2 >> 16) & 0xFF] ^ T3[b3 >>> 24] ^ K[round];
					r1 = T0[b1 & 0xFF] ^ T1[(b2 >> 8) & 0xFF] ^ T2[(b3 >> 16) & 0xFF] ^ T3[b0 >>> 24] ^ K[round + 1];
					r2 = T0[b2 & 0xFF] ^ T1[(b3 >> 8) & 0xFF] ^ T2[(b0 >> 16) & 0xFF] ^ T3[b1 >>> 24] ^ K[round + 2];
					r3 = T0[b3 & 0xFF] ^ T1[(b0 >> 8) & 0xFF] ^ T2[(b1 >> 16) & 0xFF] ^ T3[b2 >>> 24] ^ K[round + 3];
					b0 = T0[r0 & 0xFF] ^ T1[(r1 >> 8) & 0xFF] ^ T2[(r2 >> 16) & 0xFF] ^ T3[r3 >>> 24] ^ K[round + 4];
					b1 = T0[r1 & 0xFF] ^ T1[(r2 >> 8) & 0xFF] ^ T2[(r3 >> 16) & 0xFF] ^ T3[r0 >>> 24] ^ K[round + 5];
					b2 = T0[r2 & 0xFF] ^ T1[(r3 >> 8) & 0xFF] ^ T2[(r0 >> 16) & 0xFF] ^ T3[r1 >>> 24] ^ K[round + 6];
					b3 = T0[r3 & 0xFF] ^ T1[(r0 >> 8) & 0xFF] ^ T2[(r1 >> 16) & 0xFF] ^ T3[r2 >>> 24] ^ K[round + 7];
				}

				r0 = T0[b0 & 0xFF] ^ T1[(b1 >> 8) & 0xFF] ^ T2[(b2 >> 16) & 0xFF] ^ T3[b3 >>> 24] ^ K[round];
				r1 = T0[b1 & 0xFF] ^ T1[(b2 >> 8) & 0xFF] ^ T2[(b3 >> 16) & 0xFF] ^ T3[b0 >>> 24] ^ K[round + 1];
				r2 = T0[b2 & 0xFF] ^ T1[(b3 >> 8) & 0xFF] ^ T2[(b0 >> 16) & 0xFF] ^ T3[b1 >>> 24] ^ K[round + 2];
				r3 = T0[b3 & 0xFF] ^ T1[(b0 >> 8) & 0xFF] ^ T2[(b1 >> 16) & 0xFF] ^ T3[b2 >>> 24] ^ K[round + 3];

				// The last round skips the mixing tables and adds K[40] to K[43]. The new block
				// both supplies this group's keystream and seeds the next block.
				P1 = (S[r0 & 0xFF] & 255) ^ ((S[(r1 >> 8) & 0xFF] & 255) << 8) ^ ((S[(r2 >> 16) & 0xFF] & 255) << 16) ^ (S[r3 >>> 24] << 24) ^ K[round + 4];
				P2 = (S[r1 & 0xFF] & 255) ^ ((S[(r2 >> 8) & 0xFF] & 255) << 8) ^ ((S[(r3 >> 16) & 0xFF] & 255) << 16) ^ (S[r0 >>> 24] << 24) ^ K[round + 5];
				P3 = (S[r2 & 0xFF] & 255) ^ ((S[(r3 >> 8) & 0xFF] & 255) << 8) ^ ((S[(r0 >> 16) & 0xFF] & 255) << 16) ^ (S[r1 >>> 24] << 24) ^ K[round + 6];
				P4 = (S[r3 & 0xFF] & 255) ^ ((S[(r0 >> 8) & 0xFF] & 255) << 8) ^ ((S[(r1 >> 16) & 0xFF] & 255) << 16) ^ (S[r2 >>> 24] << 24) ^ K[round + 7];
			}

			// XOR the character with its half of the keystream word
			switch(i & 7) {
					// Even positions use a word's high 16 bits and odd positions its low 16 bits,
					// which the char cast keeps. A 10-char string therefore uses one whole block
					// plus P1 of a second block.
					case 0:
						CD[i] =  (char) (CD[i] ^ ((P1 >> 16)));
						break;
					case 1:
						CD[i] =  (char) (CD[i] ^ (P1));
						break;
					case 2:
						CD[i] =  (char) (CD[i] ^ ((P2 >> 16)));
						break;
					case 3:
						CD[i] =  (char) (CD[i] ^ (P2));
						break;
					case 4:
						CD[i] =  (char) (CD[i] ^ ((P3 >> 16)));
						break;
					case 5:
						CD[i] =  (char) (CD[i] ^ (P3));
						break;
					case 6:
						CD[i] =  (char) (CD[i] ^ ((P4 >> 16)));
						break;
					case 7:
						CD[i] =  (char) (CD[i] ^ (P4));
						break;
			}


		}

		return java.lang.String.valueOf(CD);
	}
}
