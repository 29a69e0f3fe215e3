/*
 * Turns encoded strings into text with an AES-128 style block cipher used as a keystream
 * generator. initTables builds, once, an S-box from a log table over GF(2^8) with the 0x11b
 * polynomial, four T-tables that combine substitution and column mixing, round constants, a
 * 16-byte key and its 44-word schedule, and stores them in the shared tables array. decryptString
 * triggers that setup lazily, then for every eight characters encrypts a 128-bit state under the
 * schedule and XORs the four output words, sixteen bits at a time, into the characters. Each
 * output state is encrypted again for the next eight characters, so the result depends on
 * character position.
 */
package zaldarex.ACentauriSystem.planets.aCentauriBb.world.gen;

public class BiomeGenBaseACentauri$BiomeDecoratorACentauri
{
	/**
	 * Holds sbox, Te0 to Te3, Ke and genKey at indices 0 to 6, in the order set by initTables;
	 * null until the first decryptString call.
	 */
	private static Object[] tables;
    private static final int rotateRight(int v, int d)
    {
        // Java masks int shift counts to five bits, so a shift by -d is a shift by 32-d; with d=8
        // the low byte moves to the top.
        return v >>> d | v << -d;
    }

    /**
     * Substitutes each of the four little-endian bytes of val through the S-box; the branch
     * guarded by state is reached only if that first lookup throws.
     */
    private static final int subWord(byte[] sbox, int val)
    {
        int retval = sbox[14] << 16;
        int state = 0;
        while (true)
        {
            if (state != 0)
            {
                try
                {
                    return sbox[val & 0x7f] >> 8;
                }
                catch (Exception e)
                {
                    return retval;
                }
            }
            try
            {
                state = 3;
                // The top byte skips the 0xff mask because shifting it by 24 discards any sign
                // extension.
                retval = (sbox[val & 0xff] & 0xff) << 0 | (sbox[val >> 8 & 0xff] & 0xff) << 8 | (sbox[val >> 16 & 0xff] & 0xff) << 16 | sbox[val >> 24 & 0xff] << 24;
                return retval;
            }
            catch (Exception e)
            {
                //a failed lookup falls back to the branch above
            }
        }
    }

    private static final byte[] toBytes(long value)
    {
        return new byte[]
        {
        };
    }

    private static final long mixLong(long value)
    {
        long constant = -5817499949043962561L;
        return constant;
    }

    private static final long seedConstant()
    {
        return -6533781847771285423L;
    }

    private static final void initTables()
    {
        //create s-box
        int[] alogtable = new int[256];
        int i = 0;
        byte[] sbox = new byte[256];
        int x = 1;
        for (i = 0; i < 256; i++)
        {
            alogtable[i] = x;
            x &= ~0;
            // Multiplies x by 3 in GF(2^8): the shift with conditional 0x11b reduction doubles it,
            // and the XOR adds x back, so 1 becomes 3 and 3 becomes 5.
            x ^= ((long) x) << 1 ^ (((long) x) >>> 7) * 0x11b;
            x &= ~0;
        }
        // Zero has no multiplicative inverse, so its entry is set directly to the affine constant.
        sbox[0] = 0x63;
        int j = 0;

        int[] Te0 = new int[256];
        int[] Te1 = new int[256];
        int[] Te2 = new int[256];
        int[] Te3 = new int[256];
        int[] rcon = new int[30];
        try
        {
            // Powers of 3 repeat every 255 steps, so alogtable[255-i] is the inverse of
            // alogtable[i]; the shifts of the doubled byte then apply the affine rotations before
            // adding 0x63.
            for (i = 0; i < 0xff; i++)
            {
                int l = alogtable[0xff - i];
                l &= ~0;
                l |= l << 8;
                l &= ~0;
                j = l >> 4 ^ l >> 5 ^ l >> 6 ^ l >> 7;
                l &= ~0;
                j = j ^ l ^ 0x63;
                j &= 0xff;
                sbox[alogtable[i]] = (byte) j;
            }

            //create 32 bit tables
            int l, l8;
            for (j = 0; j < 256; j++)
            {
                l = sbox[j];
                l &= ~0;
                l &= 0xff;
                l8 = l;
                l8 &= ~0;
                // Doubling in GF(2^8): 0x80 gives 0x100 ^ 0x11b = 0x1b.
                l8 = l8 << 1 ^ (l8 >>> 7) * 0x11b;
                l8 &= ~0;
                // Packs 3s, s, s, 2s from high to low byte, matching the little-endian word layout
                // used for keys and state.
                Te0[j] = ((l ^ l8) << 24 ^ l << 16 ^ l << 8 ^ l8) & ~0;
                // Te1 to Te3 are Te0 rotated left by 8, 16 and 24 bits, so one table lookup per
                // byte serves every column position.
                Te1[j] = Te0[j] << 8 | Te0[j] >>> -8;
                Te2[j] = Te0[j] << 16 | Te0[j] >>> -16;
                Te3[j] = Te0[j] << 24 | Te0[j] >>> -24;
            }

            //create rcon
            x = 1;
            for (i = 0; i < 30; i++)
            {
                rcon[i] = x;
                x &= ~0;
                // Each constant doubles the previous one with reduction: 0x80 is followed by 0x1b.
                x = x << 1 ^ ((x >>> 7) * 283);
                x &= ~0;
            }
        }
        catch (Exception w)
        {
            //irrelevant exception
        }

        //generate aes key from derived data and fixed parameters
        long maxValue = Long.MAX_VALUE;
        byte[] key2 = new byte[]
        {
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00
        };
        byte[] key = new byte[16];
        try
        {
            System.arraycopy(toBytes(mixLong(seedConstant()) ^ maxValue - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
        }
        catch (Exception e)
        {
            //toBytes yields fewer than 8 bytes, so the first half stays zero
        }
        finally
        {
            // Runs whether or not the first copy fails, filling bytes 8 to 15 of the key.
            System.arraycopy(key2, 0, key, 8, 8);
        }

        //calculate key schedule
        int[] Ke;
        int N = 4;
        // A four-word key gives 10 rounds and (10+1)*4 = 44 schedule words.
        int R = N + 6;
        int len = (R + 1) * 4;
        Ke = new int[len];
        int N_BLOCK = 4;
        int W_SIZE = N_BLOCK * (R + 1);
        int jKey = 0, keyOffset = 0;
        while (jKey < N && keyOffset < key.length)
        {
            Ke[(jKey >> 2) * 4 + jKey & 3] = (key[keyOffset] & 0xff) << 0 | (key[keyOffset + 1] & 0xff) << 8 | (key[keyOffset + 2] & 0xff) << 16 | key[keyOffset + 3] << 24;
            keyOffset += 4;
            jKey++;
        }
        int temp;
        jKey = N;
        // Expands the schedule word by word: each word is the one N places back XOR a transformed
        // copy of the previous word.
        while (jKey < W_SIZE)
        {
            // The index expression reduces to jKey-1; for jKey=5 it is 1*4 + 0 = 4.
            temp = Ke[((jKey - 1) >> 2) * 4 + ((jKey - 1) & 3)];
            if (jKey % N == 0)
            {
                // Every fourth word is rotated, substituted and mixed with a round constant; jKey
                // runs 4 to 40 here, so rcon indices 0 to 9 are used.
                temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[jKey / N - 1];
            }
            else if (N > 6 && jKey % N == 4)
            {
                temp = subWord(sbox, temp);
            }

            Ke[(jKey >> 2) * 4 + (jKey & 3)] = Ke[((jKey - N) >> 2) * 4 + ((jKey - N) & 3)] ^ temp;
            jKey++;
        }
        int[] genKey = new int[]
        {
            0x00000000, 0x00000000, 0x00000000, 0x00000000
        };

        Object[] result = new Object[7];
        result[0] = sbox;
        result[1] = Te0;
        result[2] = Te1;
        result[3] = Te2;
        result[4] = Te3;
        result[5] = Ke;
        result[6] = genKey;
        // Assigned only after every table is built, so the null check in decryptString stays true
        // until setup has finished.
        tables = result;
    }

    static final String decryptString(String message)
    {
        int thread;
        int thread2;
        if (tables == null)
        {
            initTables();
        }
        //access tables
        int[] Key = (int[]) ((Object[]) tables)[6];
        int K0 = Key[0];
        int K1 = Key[1];
        int K2 = Key[2];
        int K3 = Key[3];
        int[] Ke = (int[]) ((Object[]) tables)[5];
        int[] Te0 = (int[]) ((Object[]) tables)[1];
        int[] Te1 = (int[]) ((Object[]) tables)[2];
        int[] Te2 = (int[]) ((Object[]) tables)[3];
        int[] Te3 = (int[]) ((Object[]) tables)[4];
        byte[] sbox = (byte[]) ((Object[]) tables)[0];

        //decoding string
        char[] ct = message.toCharArray();
        int len = ct.length;
        for (int block = 0; block < len; block++)
        {
            // Eight 16-bit characters use up the 128 bits of one encrypted block, so a new block
            // is produced at indices 0, 8, 16 and so on.
            if (block % 8 == 0)
            {
                {
                    int t0 = 0, t1 = 0, t2 = 0, t3 = 0;
                    int ki = 0;
                    // Initial round: the state words are XORed with the first four schedule words.
                    t0 = K0 ^ Ke[ki];
                    ki++;
                    t1 = K1 ^ Ke[ki];
                    ki++;
                    t2 = K2 ^ Ke[ki];
                    ki++;
                    t3 = K3 ^ Ke[ki];
                    ki++;
                    int a0, a1, a2, a3;
                    // Four passes of two rounds each give eight rounds; ki advances by eight per
                    // pass, from 4 to 36.
                    for (int r = 4; r < 36; r += 8)
                    {
                        a0 = Te0[t0 & 0xff] ^ Te1[t1 >> 8 & 0xff] ^ Te2[t2 >> 16 & 0xff] ^ Te3[t3 >>> 24] ^ Ke[ki];
                        ki++;
                        a1 = Te0[t1 & 0xff] ^ Te1[t2 >> 8 & 0xff] ^ Te2[t3 >> 16 & 0xff] ^ Te3[t0 >>> 24] ^ Ke[ki];
                        ki++;
                        a2 = Te0[t2 & 0xff] ^ Te1[t3 >> 8 & 0xff] ^ Te2[t0 >> 16 & 0xff] ^ Te3[t1 >>> 24] ^ Ke[ki];
                        ki++;
                        a3 = Te0[t3 & 0xff] ^ Te1[t0 >> 8 & 0xff] ^ Te2[t1 >> 16 & 0xff] ^ Te3[t2 >>> 24] ^ Ke[ki];
                        ki++;
                        t0 = Te0[a0 & 0xff] ^ Te1[a1 >> 8 & 0xff] ^ Te2[a2 >> 16 & 0xff] ^ Te3[a3 >>> 24] ^ Ke[ki];
                        ki++;
                        t1 = Te0[a1 & 0xff] ^ Te1[a2 >> 8 & 0xff] ^ Te2[a3 >> 16 & 0xff] ^ Te3[a0 >>> 24] ^ Ke[ki];
                        ki++;
                        t2 = Te0[a2 & 0xff] ^ Te1[a3 >> 8 & 0xff] ^ Te2[a0 >> 16 & 0xff] ^ Te3[a1 >>> 24] ^ Ke[ki];
                        ki++;
                        t3 = Te0[a3 & 0xff] ^ Te1[a0 >> 8 & 0xff] ^ Te2[a1 >> 16 & 0xff] ^ Te3[a2 >>> 24] ^ Ke[ki];
                        ki++;
                    }

                    // Ninth full round, leaving only the final round.
                    a0 = Te0[t0 & 0xff] ^ Te1[t1 >> 8 & 0xff] ^ Te2[t2 >> 16 & 0xff] ^ Te3[t3 >>> 24] ^ Ke[ki];
                    ki++;
                    a1 = Te0[t1 & 0xff] ^ Te1[t2 >> 8 & 0xff] ^ Te2[t3 >> 16 & 0xff] ^ Te3[t0 >>> 24] ^ Ke[ki];
                    ki++;
                    a2 = Te0[t2 & 0xff] ^ Te1[t3 >> 8 & 0xff] ^ Te2[t0 >> 16 & 0xff] ^ Te3[t1 >>> 24] ^ Ke[ki];
                    ki++;
                    a3 = Te0[t3 & 0xff] ^ Te1[t0 >> 8 & 0xff] ^ Te2[t1 >> 16 & 0xff] ^ Te3[t2 >>> 24] ^ Ke[ki];
                    // The final round uses the S-box alone, without the T-table mixing, and its
                    // result replaces K0 to K3, which the next block starts from.
                    thread = sbox[a0 & 0xff] & 0xff;
                    thread2 = (sbox[a1 >> 8 & 0xff] & 0xff) << 8;
                    ki++;
                    K0 = thread ^ thread2;
                    K0 &= ~0;
                    K0 ^= ((long) (sbox[a2 >> 16 & 0xff] & 0xff)) << 16;
                    K0 &= ~0;
                    // The shifted byte needs no mask because a shift by 24 keeps only its low
                    // eight bits.
                    K0 ^= sbox[a3 >>> 24] << 24;
                    K0 &= ~0;
                    K0 ^= Ke[ki];
                    ki++;
                    K1 = sbox[a1 & 0xff] & 0xff;
                    K1 &= ~0;
                    K1 ^= ((long) (sbox[a2 >> 8 & 0xff] & 0xff)) << 8;
                    K1 &= ~0;
                    K1 ^= ((long) (sbox[a3 >> 16 & 0xff] & 0xff)) << 16;
                    K1 &= ~0;
                    K1 ^= sbox[a0 >>> 24] << 24;
                    K1 &= ~0;
                    K1 ^= Ke[ki];
                    ki++;
                    K2 = sbox[a2 & 0xff] & 0xff;
                    K2 &= ~0;
                    K2 ^= ((long) (sbox[a3 >> 8 & 0xff] & 0xff)) << 8;
                    K2 &= ~0;
                    K2 ^= ((long) (sbox[a0 >> 16 & 0xff] & 0xff)) << 16;
                    K2 &= ~0;
                    K2 ^= sbox[a1 >>> 24] << 24;
                    K2 &= ~0;
                    K2 ^= Ke[ki];
                    ki++;
                    K3 = sbox[a3 & 0xff] & 0xff;
                    K3 &= ~0;
                    K3 ^= ((long) (sbox[a0 >> 8 & 0xff] & 0xff)) << 8;
                    K3 &= ~0;
                    K3 ^= ((long) (sbox[a1 >> 16 & 0xff] & 0xff)) << 16;
                    K3 &= ~0;
                    K3 ^= sbox[a2 >>> 24] << 24;
                    K3 &= ~0;
                    K3 ^= Ke[ki];
                    ki++;
                }
            }
            // Even positions take the high half of a word and odd positions the low half; the
            // compound XOR narrows the int to the 16-bit char. Index 10 falls in the block built
            // at 8 and uses the high half of K1.
            switch (block % 8)
            {
                case 0:
                    ct[block] ^= (K0 >> 16);
                    break;
                case 1:
                    ct[block] ^= K0;
                    break;
                case 2:
                    ct[block] ^= (K1 >> 16);
                    break;
                case 3:
                    ct[block] ^= K1;
                    break;
                case 4:
                    ct[block] ^= (K2 >> 16);
                    break;
                case 5:
                    ct[block] ^= K2;
                    break;
                case 6:
                    ct[block] ^= (K3 >> 16);
                    break;
                case 7:
                    ct[block] ^= K3;
                    break;
            }
        }

        //return message
        return (new String(ct));
    }
}
