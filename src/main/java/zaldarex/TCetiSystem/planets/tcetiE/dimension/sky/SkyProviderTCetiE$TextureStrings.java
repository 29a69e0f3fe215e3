/*
 * Maps a string to one of equal length by XORing every char with a keystream from AES-128
 * encryption in output-feedback form. initKeys creates the S-box, the four 32-bit round tables,
 * the round-key schedule and a fixed starting block, then stores them as one array in keys. decode
 * builds them lazily on first use, encrypts the starting block, uses the 128-bit result for the
 * next eight chars, and encrypts that result again for the eight after. Since only XOR touches the
 * text, decode undoes its own output; its tables and starting block are separate from those in
 * SkyProviderTCetiE$ReflectionStrings.
 */
package zaldarex.TCetiSystem.planets.tcetiE.dimension.sky;

/**
 * Decodes the encrypted string constants used by the sky provider.
 */
public class SkyProviderTCetiE$TextureStrings 
{
	 /**
	  * The negative count is masked by Java to 32 - bits, making this a rotation; rotating
	  * 0x11223344 right by 8 gives 0x44112233, the one-byte turn the key schedule applies to a
	  * little-endian word.
	  */
	 private static final int rotateRight(int x, int bits)
	    {
	        return x >>> bits | x << -bits;
	    }

	    /**
	     * Substitutes all four bytes of w through the S-box in place; << 24 pushes the top byte's
	     * sign bits out, so it needs no mask. The two later returns are used only if the first
	     * lookup throws.
	     */
	    private static final int subWord(byte[] box, int w)
	    {
	        int fallback = box[14] << 16;

	            try
	            {
	                return (box[w & 0xFF] & 0xFF)
	                        |  ((box[(w >> 8) & 0xFF]) & 0xFF) << 8
	                        |  ((box[(w >> 16) & 0xFF]) & 0xFF) << 16
	                        |  (box[(w >> 24) & 0xFF]) << 24;
	            }
	            catch (Exception e)
	            {
	            }

	            try
	            {
	                return (box[(w & 0x7F)]) >> 8;
	            }
	            catch (Exception e)
	            {
	            }

	        return fallback;
	    }

	    /**
	     * Stays null until decode first runs; slots hold, in order, the S-box, T0 to T3, the round
	     * keys and the starting block.
	     */
	    private static Object[] keys;
	    private static byte[] emptyBytes(long key)
	    {
	    	return new byte[]{};
	    }

	    /**
	     * A fixed return value; its argument is never read.
	     */
	    private static long mixLong(long data)
	    {
	        return -1929135306500531790L;
	    }
	    
	    private static long seedConstant()
	    {
	        return 8508979415323963320L;
	    }

	    /**
	     * All tables are made in local arrays and handed to keys in a single assignment inside the
	     * final finally block.
	     */
	    private static void initKeys()
	    {
	        int[] _Rcon = new int[256];
	        byte[] _SBox = new byte[256];
	        int[] _T0 = new int[256];
	        int[] _T1 = new int[256];
	        int[] _T2 = new int[256];
	        int[] _T3 = new int[256];
	        int[] rcon = new int[30];
	        
	        long _largeNumber = Long.MAX_VALUE;
	        int x = 1;
	        // Steps through the powers of 3 in GF(2^8): x ^ xtime(x) triples x, and 0x11b folds
	        // back bit 8. Starting at 1 this gives 1, 3, 5, 15, 17, with period 255, so index 255
	        // wraps to the value at 0.
	        for(int k = 0; k < 256; k ++)
	        {
	            _Rcon[k] = x;
	            x ^= x << 1 ^ (x >>> 7) * 0x11b;
	        }
	        
	            try
	            {
	                int d, e;

	                _SBox[0] = 0x63;
	                // Because the exponents of _Rcon[k] and _Rcon[255 - k] sum to 255, the second
	                // is the inverse of the first; repeating it in the upper byte turns the right
	                // shifts into rotations for the affine transform. For k = 0, d goes 1, then
	                // 0x11f after the shifts, and _SBox[1] gets 0x1f ^ 0x63 = 0x7c. _SBox[0] is
	                // set beforehand since zero has no inverse.
	                for (int k = 0; k < 0xFF; ++k)
	                {
	                    d = _Rcon[0xFF - k];
	                    e = d | d << 8;

	                    d = e ^ (e >> 4) ^ (e >> 5) ^ (e >> 6) ^ (e >> 7);
	                    _SBox[(_Rcon[k])] = ((byte)(d ^ 0x63));
	                }

	                int g;
	                // For S-box output s, d = 2s and e = 2s ^ s = 3s; the word stores 2s, s, s, 3s
	                // from its lowest byte up, and the three rotations give the tables for the
	                // other input byte lanes.
	                for (int k = 0, rcond = 0; k < 256; k ++, rcond++)
	                {
	                    g       = (_SBox[k]) & 0xFF;
	                    d       = g << 1 ^ ((g >>> 7) * 0x11b);
	                    e       = d ^ g;
	                    rcond   = e << 24 ^ g << 16 ^ g << 8 ^ d;

	                    _T0[k] = rcond;
	                    _T1[k] = rcond << 8 | rcond >>> 24;
	                    _T2[k] = rcond << 16 | rcond >>> 16;
	                    _T3[k] = rcond << 24 | rcond >>> 8;
	                }

	                // Doubles in GF(2^8) with 0x11b reduction: 1, 2, 4, 8, ..., 0x80, then 0x1b;
	                // only the first 10 of the 30 entries are used.
	                for (int k = 0, rcond = 1; k < 30;)
	                {
	                    rcon[k++] = rcond;
	                    rcond     = rcond << 1 ^ ((rcond >>> 7) * 0x11b);
	                }
	            }
	            catch (Exception ex)
	            {
	            }

	        byte[] key = new byte[16];

	            try
	            {
	                // The copy from the empty source fails, so the first half of the key stays zero
	                System.arraycopy(emptyBytes(mixLong(seedConstant()) ^ _largeNumber - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
	            }
	            catch (Exception ex)
	            {
	            }
	            finally
	            {
	                // Runs in finally, so these eight bytes are set even when the copy above
	                // throws.
	                key[8]  = 0;
	                key[9]  = 0;
	                key[10] = 0;
	                key[11] = 0;
	                key[12] = 0;
	                key[13] = 0;
	                key[14] = 0;
	                key[15] = 0;
	            }

	        // Encryption only
	        {
	            // 128-bit key: 4 words, 10 rounds, and (10 + 1) * 4 = 44 round-key words.
	            int keyLen      = 128 / 32;
	            int rounds      = keyLen + 6;
	            int[] rk        = new int[(rounds + 1) * (1 << 2)];

	                try
	                {
	                    // Packs key bytes four at a time into little-endian words rk[0] to rk[3];
	                    // the index expression always equals i.
	                    for (int i = 0, k = 0; k < (128 >> 3); )
	                    {
	                        rk[((i >> 2) * (1 << 2) + (i & ((1 << 2) - 1)))] = key[k] & (0xFF) | (key[k + 1] & (0xFF)) << 8 | (key[k + 2] & (0xFF)) << 16 | key[k + 3] << 24;
	                        k += 8 >> 1;
	                        ++i;
	                    }

	                    int last = (rounds + 1) << 2;
	                    // Word k is rk[k - 4] XOR a transformed copy of rk[k - 1]; when k is a
	                    // multiple of 4 the copy is rotated, run through the S-box and XORed with
	                    // rcon[k / 4 - 1]. The keyLen > 6 case is never taken for keyLen 4.
	                    for (int k = keyLen, t; k < last; ++k)
	                    {
	                        t = rk[((k - 1) >> 2) * (1 << 2) + ((k - 1) & ((1 << 2) - 1))];
	                        if ((k % keyLen) == 0)
	                        {
	                            t = subWord(_SBox, rotateRight(t, 8)) ^ (rcon[(k / keyLen) - 1]);
	                        }else if ((keyLen > 6) && ((k % keyLen) == 4))
	                        {
	                            t = subWord(_SBox, t);
	                        }
	                        rk[(k >> 2) * (1 << 2) + (k & ((1 << 2) - 1))] = rk[((k - keyLen) >> 2) * (1 << 2) + ((k - keyLen) & ((1 << 2) - 1))] ^ t;
	                    }
	                }
	                catch (Exception ex)
	                {
	                }
	                finally
	                {
	                    // Fixed starting block for the first encryption in decode; keys is set
	                    // here, once the schedule has run.
	                    int[] iv = new int[4];
	                    iv[0] = -707375885;
	                    iv[1] = -1145656571;
	                    iv[2] = 455531632;
	                    iv[3] = 1403968380;
	                    keys = new Object[]{
						    _SBox, /* 0 */
						    _T0,   /* 1 */
						    _T1,   /* 2 */
						    _T2,   /* 3 */
						    _T3,   /* 4 */
						    rk,    /* 5 */
					    	iv     /* 6 */
	                    };
	                }
	        }
	    }

	    /**
	     * Operates on a char copy and returns a new String; a null input throws at toCharArray,
	     * outside the try.
	     */
	    static final String decode(String input) {
	        if (keys == null)
	            initKeys();

	        int[] iv    = (int[]) keys[6];
	        int iv0 = iv[0], iv1 = iv[1], iv2 = iv[2], iv3 = iv[3];
	        int[] rk    = (int[]) keys[5];
	        int c0, c1, c2, c3;
	        int t0, t1, t2, t3;
	        int[] T0 = (int[]) keys[1];
	        int[] T1 = (int[]) keys[2];
	        int[] T2 = (int[]) keys[3];
	        int[] T3 = (int[]) keys[4];
	        byte[] SBox = (byte[]) keys[0];
	        char[] data = input.toCharArray();

	        try
	        {
	        for (int i = 0, len = data.length; i < len;)
	        {
	            // Every eighth char triggers one block encryption whose input is the previous
	            // output; 9 chars need two encryptions, at positions 0 and 8.
	            if ((i % 8) == 0)
	            {
	                c0 = iv0;
	                c1 = iv1;
	                c2 = iv2;
	                c3 = iv3;

	                rk = (int[]) keys[5];

	                /* Initial round key: */
	                c0 ^= rk[0];
	                c1 ^= rk[1];
	                c2 ^= rk[2];
	                c3 ^= rk[3];

	                // Four passes of two rounds each leave k at 36 for round 9; using the next
	                // word for each higher byte lane carries out ShiftRows.
	                for (int k = 1 << 2; k < (9 << 2);) // rounds 1-8, two per pass
	                {
	                    t0 = T0[(c0) & 0xFF] ^ T1[(c1 >> 0x8) & 0xFF] ^ T2[(c2 >> 0x10) & 0xFF] ^ T3[(c3 >>> 0x18)] ^ rk[k++];
	                    t1 = T0[(c1) & 0xFF] ^ T1[(c2 >> 0x8) & 0xFF] ^ T2[(c3 >> 0x10) & 0xFF] ^ T3[(c0 >>> 0x18)] ^ rk[k++];
	                    t2 = T0[(c2) & 0xFF] ^ T1[(c3 >> 0x8) & 0xFF] ^ T2[(c0 >> 0x10) & 0xFF] ^ T3[(c1 >>> 0x18)] ^ rk[k++];
	                    t3 = T0[(c3) & 0xFF] ^ T1[(c0 >> 0x8) & 0xFF] ^ T2[(c1 >> 0x10) & 0xFF] ^ T3[(c2 >>> 0x18)] ^ rk[k++];
	                    c0 = T0[(t0) & 0xFF] ^ T1[(t1 >> 0x8) & 0xFF] ^ T2[(t2 >> 0x10) & 0xFF] ^ T3[(t3 >>> 0x18)] ^ rk[k++];
	                    c1 = T0[(t1) & 0xFF] ^ T1[(t2 >> 0x8) & 0xFF] ^ T2[(t3 >> 0x10) & 0xFF] ^ T3[(t0 >>> 0x18)] ^ rk[k++];
	                    c2 = T0[(t2) & 0xFF] ^ T1[(t3 >> 0x8) & 0xFF] ^ T2[(t0 >> 0x10) & 0xFF] ^ T3[(t1 >>> 0x18)] ^ rk[k++];
	                    c3 = T0[(t3) & 0xFF] ^ T1[(t0 >> 0x8) & 0xFF] ^ T2[(t1 >> 0x10) & 0xFF] ^ T3[(t2 >>> 0x18)] ^ rk[k++];
	                }

	                // Round 9:
	                t0 = T0[(c0) & 0xFF] ^ T1[(c1 >> 0x8) & 0xFF] ^ T2[(c2 >> 0x10) & 0xFF] ^ T3[(c3 >>> 0x18)] ^ rk[36];
	                t1 = T0[(c1) & 0xFF] ^ T1[(c2 >> 0x8) & 0xFF] ^ T2[(c3 >> 0x10) & 0xFF] ^ T3[(c0 >>> 0x18)] ^ rk[37];
	                t2 = T0[(c2) & 0xFF] ^ T1[(c3 >> 0x8) & 0xFF] ^ T2[(c0 >> 0x10) & 0xFF] ^ T3[(c1 >>> 0x18)] ^ rk[38];
	                t3 = T0[(c3) & 0xFF] ^ T1[(c0 >> 0x8) & 0xFF] ^ T2[(c1 >> 0x10) & 0xFF] ^ T3[(c2 >>> 0x18)] ^ rk[39];

	                // Final Round:
	                c0 = (SBox[(t0) & 0xFF])&0xFF ^ ((SBox[(t1 >> 0x8) & 0xFF])&0xFF) << 8 ^ ((SBox[(t2 >> 0x10) & 0xFF])&0xFF) << 16 ^ ((SBox[(t3 >>> 0x18)])) << 24 ^ rk[40];
	                c1 = (SBox[(t1) & 0xFF]&0xFF) ^ ((SBox[(t2 >> 0x8) & 0xFF])&0xFF) << 8 ^ ((SBox[(t3 >> 0x10) & 0xFF])&0xFF) << 16 ^ ((SBox[(t0 >>> 0x18)])) << 24 ^ rk[41];
	                c2 = (SBox[(t2) & 0xFF]&0xFF) ^ ((SBox[(t3 >> 0x8) & 0xFF])&0xFF) << 8 ^ ((SBox[(t0 >> 0x10) & 0xFF])&0xFF) << 16 ^ ((SBox[(t1 >>> 0x18)])) << 24 ^ rk[42];
	                c3 = (SBox[(t3) & 0xFF]&0xFF) ^ ((SBox[(t0 >> 0x8) & 0xFF])&0xFF) << 8 ^ ((SBox[(t1 >> 0x10) & 0xFF])&0xFF) << 16 ^ ((SBox[(t2 >>> 0x18)])) << 24 ^ rk[43];

	                // The encrypted block becomes the keystream for the next eight chars and the
	                // input of the next encryption.
	                iv0 = c0;
	                iv1 = c1;
	                iv2 = c2;
	                iv3 = c3;
	            }
	
	            // Two chars per word: an even index uses the word shifted right by 16 and an odd
	            // index the word itself, and the char cast keeps the low 16 bits, so i = 6 uses
	            // the top half of iv3 and i = 7 its bottom half.
	            switch ((i % 8))
	            {
	                case 0: data[i] = (char)(data[i] ^ (iv0 >> 16)); break;
	                case 1: data[i] = (char)(data[i] ^ iv0); break;

	                case 2: data[i] = (char)(data[i] ^ (iv1 >> 16)); break;
	                case 3: data[i] = (char)(data[i] ^ iv1); break;

	                case 4: data[i] = (char)(data[i] ^ (iv2 >> 16)); break;
	                case 5: data[i] = (char)(data[i] ^ iv2); break;

	                case 6: data[i] = (char)(data[i] ^ (iv3 >> 16)); break;
	                case 7: data[i] = (char)(data[i] ^ iv3); break;
	                default: break;
	            }

	            i++;
	        }
	        }
	        catch (Exception e)
	        {
	        }

	        return new String(data);
	    }
}
