/*
 * Maps a string to another of the same length by XOR-ing each char with a keystream built from
 * AES-style tables. On first use, initTables builds the S-box, four round tables and the round
 * constants, expands a 16-byte key into 44 round-key words and stores everything in the static
 * tables array. decrypt encrypts a fixed starting block through ten rounds, then each output block
 * in turn, taking eight chars of keystream from each 128-bit block. Every call restarts from the
 * same block, so applying decrypt to its own output returns the input.
 */
package zaldarex.SolarSystem.moons.europa.dimension;

public class ChunkProviderEuropaCipherA {
    private static Object[] tables;
    
    /**
     * The left shift by -distance uses only the low five bits of the count, so a distance of 8
     * shifts left by 24.
     */
    private static final int rotateRight(int inValue, int distance)
    {
        return inValue >>> distance | inValue << -distance;
    }
    
    /**
     * Passes each byte of word through the S-box in place; the top byte needs no mask because
     * shifting a sign-extended byte left by 24 drops the extra bits.
     */
    private static final int subWord(byte[] SBox, int word)
    {
        int output = SBox[14] << 16;
        try
        {
            output = ((SBox[word & 0xff] & 0xff) | ((SBox[((word >> 8) & 0xff)] & 0xff) << 8) | ((SBox[((word >> 16) & 0xff)] & 0xff) << 16) | ((SBox[((word >> 24) & 0xff)] << 24)));
        } catch (Exception e) {
            try
            {
                output = SBox[word & 0x7f] >> 8;
            } catch (Exception e2) {
                // keep the value taken from SBox[14]
            }
        }
        return output;
    }
    
    private static final byte[] toBytes(long L)
    {
        return new byte[]{};
    }
    
    private static final long mixLong(long L)
    {
        // the argument does not affect the result
        return -3718680625683223734L;
    }
    
    private static final long seedValue()
    {
        return 2845129104118292431L;
    }
    
    private static final void initTables()
    {
        int[] pow = new int[256];
        byte[] s = new byte[256];
        int[] T0 = new int[256];
        int[] T1 = new int[256];
        int[] T2 = new int[256];
        int[] T3 = new int[256];
        int[] rcon = new int[30];

        int counter = 1;
        for (int i = 0; i < 256; i++)
        {
            // pow[i] is 3 to the power i in GF(2^8): XOR-ing counter with its doubling multiplies
            // it by 3, and 0x11b reduces the result when bit 7 was set, giving 1, 3, 5, 15 and so
            // on.
            pow[i] = counter;
            counter ^= (counter << 1) ^ (counter >>> 7) * 0x11b;
        }
        s[0] = 0x63;
        for (int i = 0; i < 255; i++)
        {
            // pow[255 - i] is the inverse of pow[i], since 3 to the power 255 is 1. Copying x into
            // the next byte lets the right shifts act as 8-bit rotations; for i 0 this gives s[1]
            // = 0x7c.
            int x = pow[255 - i];
            x |= x << 8;
            s[pow[i]] = (byte)((x ^ (x >> 4) ^ (x >> 5) ^ (x >> 6) ^ (x >> 7) ^ 0x63) & 0xff);
        }
        
        for (int i = 0; i < 256; i++)
        {
            int s1 = s[i] & 0xff;
            int s2 = (s1 << 1) ^ (s1 >>> 7) * 0x11b;
            
            // Holds 3·s in the top byte, s in the two middle bytes and 2·s in the low byte. T1 to
            // T3 rotate it so that a round needs only four lookups per word.
            int T0i = ((s1 ^ s2) << 24) ^ (s1 << 16) ^ (s1 << 8) ^ s2;
            
            T0[i]   = T0i;
            T1[i]   = (T0i << 8) | (T0i >>> 24);
            T2[i]   = (T0i << 16) | (T0i >>> 16);
            T3[i]   = (T0i << 24) | (T0i >>> 8);
        }
        
        // Round constants for the key schedule
        int d = 1;
        for (int i = 0; i < 30; i++)
        {
            // Produces 1, 2, 4 up to 0x80, then 0x1b and 0x36; the key expansion reads only the
            // first 10 of the 30 entries.
            rcon[i] = d;
            d = (d << 1) ^ (d >>> 7) * 0x11b;
        }
        
        byte[] _Key = new byte[16];
        try
        {
            System.arraycopy(toBytes(mixLong(seedValue()) ^ (Long.MAX_VALUE - System.currentTimeMillis()) >> 63 & 1L), 0, _Key, 0, 8);
        }
        catch (Exception e)
        {
            // the first half of the key stays zero
        }
        finally
        {
            // These bytes are written in finally, so they are set whether or not the copy
            // succeeds.
            _Key[8] = (byte)(0x27);
            _Key[9] = (byte)(0x7b);
            _Key[10] = (byte)(0xed);
            _Key[11] = (byte)(0xd8);
            _Key[12] = (byte)(0x97);
            _Key[13] = (byte)(0x18);
            _Key[14] = (byte)(0x9f);
            _Key[15] = (byte)(0xcf);
        }
        
        // Expand the key into the round keys
        int Nk = 4;
        // Four key words give ten rounds and (10 + 1) * 4 = 44 round-key words.
        int R = Nk + 6;
        int[] W = new int[(R + 1) * 4];
        int keyOffset = 0;
        for (int a = 0; a < Nk; a++)
        {
            W[a] = (_Key[keyOffset] & 0xff) | ((_Key[keyOffset + 1] & 0xff) << 8) | ((_Key[keyOffset + 2] & 0xff) << 16) | (_Key[keyOffset + 3] << 24);
            keyOffset += 4;
        }
        for (int j = Nk; j < (R + 1) * 4; j++)
        {
            int t = W[j - 1];
            // Every fourth word is rotated, substituted and XOR-ed with rcon[j / 4 - 1], so j 4
            // uses rcon[0] and j 40 uses rcon[9]. With Nk at 4, the next branch never runs.
            if (j % Nk == 0)
            {
                t = subWord(s, rotateRight(t, 8)) ^ rcon[j / Nk - 1];
            }
            else if (Nk > 6 && j % Nk == 4)
            {
                t = subWord(s, t);
            }
            W[j] = W[j - Nk] ^ t;
        }
        
        // decrypt copies these words into locals, so the array never changes.
        int[] _IV = new int[]{-907641456, -1872409401, -138767330, 372119577};
        tables = new Object[]{s, T0, T1, T2, T3, W, _IV};
    }
    
    static final String decrypt(String data)
    {
        if (tables == null)
            initTables();
        
        int[] threadIV = (int[])tables[6];
        int r0 = threadIV[0];
        int r1 = threadIV[1];
        int r2 = threadIV[2];
        int r3 = threadIV[3];
        int[] W = (int[])tables[5];
        byte[] SBox = (byte[])tables[0];
        int[] T0 = (int[])tables[1];
        int[] T1 = (int[])tables[2];
        int[] T2 = (int[])tables[3];
        int[] T3 = (int[])tables[4];
        
        char[] dataChars = data.toCharArray();
        for (int blockOffset = 0, length = dataChars.length; blockOffset < length; blockOffset++)
        {
            // Blocks are produced at offsets 0, 8, 16 and so on, so a string of length 10 costs
            // two block encryptions. r0 to r3 are overwritten with the output.
            if (blockOffset % 8 == 0)
            {
                // Encrypt the previous block to get the key stream for the next 8 chars
                int s0 = r0 ^ W[0];
                int s1 = r1 ^ W[1];
                int s2 = r2 ^ W[2];
                int s3 = r3 ^ W[3];
                
                int i;
                // i takes 4, 12, 20 and 28, and each pass does two rounds, for eight in all. Round
                // nine uses W[36..39] and the final round uses W[40..43].
                for (i = 4; i < 36; i += 8)
                {
                    int t0 = T0[s0 & 0xff] ^ T1[(s1 >> 8) & 0xff] ^ T2[(s2 >> 16) & 0xff] ^ T3[s3 >>> 24] ^ W[i];
                    int t1 = T0[s1 & 0xff] ^ T1[(s2 >> 8) & 0xff] ^ T2[(s3 >> 16) & 0xff] ^ T3[s0 >>> 24] ^ W[i + 1];
                    int t2 = T0[s2 & 0xff] ^ T1[(s3 >> 8) & 0xff] ^ T2[(s0 >> 16) & 0xff] ^ T3[s1 >>> 24] ^ W[i + 2];
                    int t3 = T0[s3 & 0xff] ^ T1[(s0 >> 8) & 0xff] ^ T2[(s1 >> 16) & 0xff] ^ T3[s2 >>> 24] ^ W[i + 3];
                    
                    s0 = T0[t0 & 0xff] ^ T1[(t1 >> 8) & 0xff] ^ T2[(t2 >> 16) & 0xff] ^ T3[t3 >>> 24] ^ W[i + 4];
                    s1 = T0[t1 & 0xff] ^ T1[(t2 >> 8) & 0xff] ^ T2[(t3 >> 16) & 0xff] ^ T3[t0 >>> 24] ^ W[i + 5];
                    s2 = T0[t2 & 0xff] ^ T1[(t3 >> 8) & 0xff] ^ T2[(t0 >> 16) & 0xff] ^ T3[t1 >>> 24] ^ W[i + 6];
                    s3 = T0[t3 & 0xff] ^ T1[(t0 >> 8) & 0xff] ^ T2[(t1 >> 16) & 0xff] ^ T3[t2 >>> 24] ^ W[i + 7];
                }
                
                int t0 = T0[s0 & 0xff] ^ T1[(s1 >> 8) & 0xff] ^ T2[(s2 >> 16) & 0xff] ^ T3[s3 >>> 24] ^ W[i];
                int t1 = T0[s1 & 0xff] ^ T1[(s2 >> 8) & 0xff] ^ T2[(s3 >> 16) & 0xff] ^ T3[s0 >>> 24] ^ W[i + 1];
                int t2 = T0[s2 & 0xff] ^ T1[(s3 >> 8) & 0xff] ^ T2[(s0 >> 16) & 0xff] ^ T3[s1 >>> 24] ^ W[i + 2];
                int t3 = T0[s3 & 0xff] ^ T1[(s0 >> 8) & 0xff] ^ T2[(s1 >> 16) & 0xff] ^ T3[s2 >>> 24] ^ W[i + 3];
                
                int last = i + 4;
                // The final round uses the S-box without the mix tables, as the last round of AES
                // does.
                r0 = (SBox[t0 & 0xff] & 0xff) ^ ((SBox[(t1 >> 8) & 0xff] & 0xff) << 8) ^ ((SBox[(t2 >> 16) & 0xff] & 0xff) << 16) ^ (SBox[t3 >>> 24] << 24) ^ W[last];
                r1 = (SBox[t1 & 0xff] & 0xff) ^ ((SBox[(t2 >> 8) & 0xff] & 0xff) << 8) ^ ((SBox[(t3 >> 16) & 0xff] & 0xff) << 16) ^ (SBox[t0 >>> 24] << 24) ^ W[last + 1];
                r2 = (SBox[t2 & 0xff] & 0xff) ^ ((SBox[(t3 >> 8) & 0xff] & 0xff) << 8) ^ ((SBox[(t0 >> 16) & 0xff] & 0xff) << 16) ^ (SBox[t1 >>> 24] << 24) ^ W[last + 2];
                r3 = (SBox[t3 & 0xff] & 0xff) ^ ((SBox[(t0 >> 8) & 0xff] & 0xff) << 8) ^ ((SBox[(t1 >> 16) & 0xff] & 0xff) << 16) ^ (SBox[t2 >>> 24] << 24) ^ W[last + 3];
            }
            // XOR each char with the key stream
            switch(blockOffset % 8)
            {
                case   0:
                    // Each int supplies two chars, its high 16 bits first; for example, offset 9
                    // uses the low half of r0 from the block made at offset 8.
                    dataChars[blockOffset] ^= r0 >> 16;
                    break;
                case   1:
                    dataChars[blockOffset] ^= r0;
                    break;
                case   2:
                    dataChars[blockOffset] ^= r1 >> 16;
                    break;
                case   3:
                    dataChars[blockOffset] ^= r1;
                    break;
                case   4:
                    dataChars[blockOffset] ^= r2 >> 16;
                    break;
                case   5:
                    dataChars[blockOffset] ^= r2;
                    break;
                case   6:
                    dataChars[blockOffset] ^= r3 >> 16;
                    break;
                case   7:
                    dataChars[blockOffset] ^= r3;
                    break;
                default:
                    break;
            }
        }
        
        return new String(dataChars);
    }
}
