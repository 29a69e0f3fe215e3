/*
 * Recovers a string by XOR-ing each char with keystream from an AES-128 style block cipher. The
 * first decode call runs initTables, which derives the S-box, four round tables and 44 round-key
 * words and stores them, with a fixed starting block, in the static tables array. Each call then
 * encrypts that block once per eight chars and feeds the output back in as the next block. The
 * keystream never depends on the input, so equal inputs give equal outputs and decoding a result
 * restores the original.
 */
package zaldarex.SolarSystem.moons.miranda.world.gen.biome;

// AES-based decoder for encoded string constants.
public class StringCipher0
{
	/**
	 * Built once by initTables: slot 0 is the S-box, 1 to 4 the round tables, 5 the round keys and
	 * 6 the starting block; null means not yet built.
	 */
	private static java.lang.Object[] tables;

    /**
     * Java keeps only the low five bits of a shift count, so -shift acts as 32 - shift;
     * rotateRight(0x01020304, 8) gives 0x04010203.
     */
    private static final int rotateRight(int num, int shift)
    {
        return num >>> shift | num << -shift;
    }

    /**
     * Passes each byte through the S-box in place; the top byte needs no mask because its sign
     * bits shift out past bit 31.
     */
    private static final int substituteWord(byte[] sbox, int word)
    {
        return sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
                | sbox[word >> 24 & 0xff] << 24;
    }

    /**
     * Ignores its argument and returns a zero-length array, so the time-based expression built for
     * it in initTables has no effect.
     */
    private static final byte[] emptyBytes(long s)
    {
        return new byte[] { };
    }

    private static final long mixLong(long s)
    {
        return -4218051795703484420L;
    }

    private static final long seedLong()
    {
        return -371184708272477608L;
    }

    private static final void initTables()
    {
        int[] powers = new int[256];
        byte[] sbox = new byte[256];
        int[] te0 = new int[256];
        int[] te1 = new int[256];
        int[] te2 = new int[256];
        int[] te3 = new int[256];
        int[] rcon = new int[30];
        // powers[i] is 3 to the power i in GF(2^8): x << 1 with a conditional XOR of 283 (0x11B)
        // doubles x under the AES polynomial, and XOR-ing that into x triples it, giving 1, 3, 5,
        // 15.
        int x = 1;
        for(int i = 0; i < 256; i++)
        {
            powers[i] = x;
            x ^= x << 1 ^ (x >>> 7) * 283;
        }
        // Zero has no inverse and never appears in powers, so its entry is set directly.
        sbox[0] = 99;
        for(int i = 0; i < 255; i++)
        {
            int inverse = powers[255 - i];
            // Copying the byte into bits 8 to 15 makes the right shifts by 4 to 7 act as 8-bit
            // left rotations for the AES affine step; the byte cast drops the upper bits.
            int wide = inverse | inverse << 8;
            sbox[powers[i]] = (byte)(wide ^ (wide >> 4 ^ wide >> 5 ^ wide >> 6 ^ wide >> 7) ^ 0x63);
        }
        for(int i = 0; i < 256; i++)
        {
            int s = sbox[i] & 0xff;
            int doubled = s << 1 ^ (s >>> 7) * 283;
            // The word holds bytes 3s, s, s and 2s from top to bottom, where doubled is s times 2
            // reduced by 283; te1 to te3 rotate it left by 8, 16 and 24 bits.
            int t = (s ^ doubled) << 24 ^ s << 16 ^ s << 8 ^ doubled;
            te0[i] = t;
            te1[i] = t << 8 | t >>> -8;
            te2[i] = t << 16 | t >>> -16;
            te3[i] = t << 24 | t >>> -24;
        }
        int pi = 1;
        // Successive doublings from 1; key expansion reads only the first ten.
        for(int i = 0; i < 30; i++)
        {
            rcon[i] = pi;
            pi = pi << 1 ^ (pi >>> 7) * 283;
        }
        byte[] phrase = new byte[16];
        try
        {
            // The copy always throws, since eight bytes are requested from a zero-length source,
            // so control reaches the catch and then the finally block.
            System.arraycopy(emptyBytes(mixLong(seedLong()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L), 0, phrase, 0, 8);
        }
        catch(Exception e)
        {
            // the source is empty, so the first eight key bytes stay zero
        }
        finally
        {
            // placeholder key bytes
            phrase[8] = 0;
            phrase[9] = 0;
            phrase[10] = 0;
            phrase[11] = 0;
            phrase[12] = 0;
            phrase[13] = 0;
            phrase[14] = 0;
            phrase[15] = 0;
        }
        // Four key words and ten rounds give (10 + 1) * 4 = 44 round-key words, the AES-128
        // layout.
        int nk = 4;
        int nr = nk + 6;
        int[] roundKeys = new int[(nr + 1) * 4];
        for(int word = 0, offset = 0; offset < 16; offset += 4, word++)
        {
            roundKeys[word] = phrase[offset] & 0xff | (phrase[offset + 1] & 0xff) << 8
                    | (phrase[offset + 2] & 0xff) << 16 | phrase[offset + 3] << 24;
        }
        int total = nr + 1 << 2;
        for(int i = nk; i < total; i++)
        {
            int temp = roundKeys[i - 1];
            // Words are packed little-endian, so rotating right by 8 moves the low byte to the
            // top, matching the AES RotWord step before SubWord and the round constant.
            if(i % nk == 0)
                temp = substituteWord(sbox, rotateRight(temp, 8)) ^ rcon[i / nk - 1];
            else if(nk > 6 && i % nk == 4)
                temp = substituteWord(sbox, temp);
            roundKeys[i] = roundKeys[i - nk] ^ temp;
        }
        tables = new java.lang.Object[] { sbox, te0, te1, te2, te3, roundKeys, new int[] { -326611136, 1207119963, -115177824, -209738203 } };
    }

    public static final String decode(String s)
    {
        if(tables == null)
            initTables();
        // The starting block is read into locals, so each call begins from the same block and the
        // shared array stays unchanged.
        int[] block = (int[])tables[6];
        int s0 = block[0];
        int s1 = block[1];
        int s2 = block[2];
        int s3 = block[3];
        int[] roundKeys = (int[])tables[5];
        int[] t0 = (int[])tables[1];
        int[] t1 = (int[])tables[2];
        int[] t2 = (int[])tables[3];
        int[] t3 = (int[])tables[4];
        byte[] sbox = (byte[])tables[0];
        // Works on a copy of the chars; a null argument throws NullPointerException here.
        char[] chars = s.toCharArray();
        for(int i = 0, l = chars.length; i < l; i++)
        {
            if(i % 8 == 0)
            {
                // encrypt the running block to get the keystream for the next eight chars
                int a0 = s0 ^ roundKeys[0];
                int a1 = s1 ^ roundKeys[1];
                int a2 = s2 ^ roundKeys[2];
                int a3 = s3 ^ roundKeys[3];
                int r;
                // Runs for r = 4, 12, 20 and 28, two rounds per pass, and leaves r at 36 for the
                // ninth round.
                for(r = 4; r < 36; r += 8)
                {
                    int b0 = t0[a0 & 0xff] ^ t1[a1 >> 8 & 0xff] ^ t2[a2 >> 16 & 0xff] ^ t3[a3 >>> 24] ^ roundKeys[r];
                    int b1 = t0[a1 & 0xff] ^ t1[a2 >> 8 & 0xff] ^ t2[a3 >> 16 & 0xff] ^ t3[a0 >>> 24] ^ roundKeys[r + 1];
                    int b2 = t0[a2 & 0xff] ^ t1[a3 >> 8 & 0xff] ^ t2[a0 >> 16 & 0xff] ^ t3[a1 >>> 24] ^ roundKeys[r + 2];
                    int b3 = t0[a3 & 0xff] ^ t1[a0 >> 8 & 0xff] ^ t2[a1 >> 16 & 0xff] ^ t3[a2 >>> 24] ^ roundKeys[r + 3];
                    a0 = t0[b0 & 0xff] ^ t1[b1 >> 8 & 0xff] ^ t2[b2 >> 16 & 0xff] ^ t3[b3 >>> 24] ^ roundKeys[r + 4];
                    a1 = t0[b1 & 0xff] ^ t1[b2 >> 8 & 0xff] ^ t2[b3 >> 16 & 0xff] ^ t3[b0 >>> 24] ^ roundKeys[r + 5];
                    a2 = t0[b2 & 0xff] ^ t1[b3 >> 8 & 0xff] ^ t2[b0 >> 16 & 0xff] ^ t3[b1 >>> 24] ^ roundKeys[r + 6];
                    a3 = t0[b3 & 0xff] ^ t1[b0 >> 8 & 0xff] ^ t2[b1 >> 16 & 0xff] ^ t3[b2 >>> 24] ^ roundKeys[r + 7];
                }
                int b0 = t0[a0 & 0xff] ^ t1[a1 >> 8 & 0xff] ^ t2[a2 >> 16 & 0xff] ^ t3[a3 >>> 24] ^ roundKeys[r];
                int b1 = t0[a1 & 0xff] ^ t1[a2 >> 8 & 0xff] ^ t2[a3 >> 16 & 0xff] ^ t3[a0 >>> 24] ^ roundKeys[r + 1];
                int b2 = t0[a2 & 0xff] ^ t1[a3 >> 8 & 0xff] ^ t2[a0 >> 16 & 0xff] ^ t3[a1 >>> 24] ^ roundKeys[r + 2];
                int b3 = t0[a3 & 0xff] ^ t1[a0 >> 8 & 0xff] ^ t2[a1 >> 16 & 0xff] ^ t3[a2 >>> 24] ^ roundKeys[r + 3];
                // The tenth round skips column mixing and uses plain S-box bytes with keys 40 to
                // 43; its output is both keystream and the next input block.
                int last = r + 4;
                s0 = sbox[b0 & 0xff] & 0xff ^ (sbox[b1 >> 8 & 0xff] & 0xff) << 8
                        ^ (sbox[b2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b3 >>> 24] << 24 ^ roundKeys[last];
                s1 = sbox[b1 & 0xff] & 0xff ^ (sbox[b2 >> 8 & 0xff] & 0xff) << 8
                        ^ (sbox[b3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b0 >>> 24] << 24 ^ roundKeys[last + 1];
                s2 = sbox[b2 & 0xff] & 0xff ^ (sbox[b3 >> 8 & 0xff] & 0xff) << 8
                        ^ (sbox[b0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b1 >>> 24] << 24 ^ roundKeys[last + 2];
                s3 = sbox[b3 & 0xff] & 0xff ^ (sbox[b0 >> 8 & 0xff] & 0xff) << 8
                        ^ (sbox[b1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b2 >>> 24] << 24 ^ roundKeys[last + 3];
            }
            // Each 32-bit word serves two chars, high half first; char 10 falls in case 2 and
            // takes the high 16 bits of s1 from the second block.
            switch(i % 8)
            {
                case 0:
                    chars[i] = (char)(s0 >> 16 ^ chars[i]);
                    break;
                case 1:
                    chars[i] = (char)(s0 ^ chars[i]);
                    break;
                case 2:
                    chars[i] = (char)(s1 >> 16 ^ chars[i]);
                    break;
                case 3:
                    chars[i] = (char)(s1 ^ chars[i]);
                    break;
                case 4:
                    chars[i] = (char)(s2 >> 16 ^ chars[i]);
                    break;
                case 5:
                    chars[i] = (char)(s2 ^ chars[i]);
                    break;
                case 6:
                    chars[i] = (char)(s3 >> 16 ^ chars[i]);
                    break;
                case 7:
                    chars[i] = (char)(s3 ^ chars[i]);
                    break;
                default:
                    break;
            }
        }
        return new String(chars);
    }
}
