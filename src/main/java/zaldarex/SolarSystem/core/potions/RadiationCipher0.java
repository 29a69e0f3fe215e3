/*
 * Turns a string into another of the same length by XORing each character with a keystream from
 * AES-128 encryption run in output-feedback style. The first decrypt call runs expandKeys, which
 * builds the S-box, four round tables and 44 round-key words and stores them, with a starting
 * block, in the static keyTables array. decrypt copies that block, encrypts it once per eight
 * characters and feeds each result back in as the next input. XOR undoes itself and every call
 * restarts from the stored block, so applying decrypt to its own output gives back the original
 * string.
 */
package zaldarex.SolarSystem.core.potions;

public class RadiationCipher0
{
    /**
     * Java uses only the low five bits of an int shift count, so << -distance acts as << (32 -
     * distance). rotateRight(0x11223344, 8) gives 0x44112233.
     */
    private static final int rotateRight(int value, int distance)
    {
        return value >>> distance | value << -distance;
    }

    /**
     * Swaps each of the four bytes for its S-box entry. The top byte needs no & 255, because
     * shifting the sign-extended value left by 24 pushes the extra bits out.
     */
    private static final int subWord(byte[] sbox, int word)
    {
        try
        {
            return sbox[word & 255] & 255 | (sbox[word >> 8 & 255] & 255) << 8 | (sbox[word >> 16 & 255] & 255) << 16 | sbox[word >> 24 & 255] << 24;
        }
        catch (Exception e)
        {
            return sbox[word & 127] >> 8;
        }
    }

    private static final byte[] longToBytes(long value)
    {
        return new byte[0];
    }

    private static final long mixKey(long seed)
    {
        long mixed = -4630583032538970783L;
        return mixed;
    }

    private static final long keyConstant()
    {
        return 5759051148214300302L;
    }

    private static Object[] keyTables;

    private static final void expandKeys()
    {
        int[] powers = new int[256];
        byte[] sbox = new byte[256];
        int[] table0 = new int[256];
        int[] table1 = new int[256];
        int[] table2 = new int[256];
        int[] table3 = new int[256];
        int[] rcon = new int[30];

        // Powers of 3 in GF(2^8)
        int power = 1;
        for (int i = 0; i < 256; i++)
        {
            powers[i] = power;
            // Multiplies by 3 as x ^ 2x, XORing 283 (0x11B) in when bit 7 carries out, so the
            // sequence runs 1, 3, 5, 15 and so on. Because 3 generates the field's 255 nonzero
            // values, powers[255] comes back to 1.
            power ^= power << 1 ^ (power >>> 7) * 283;
        }

        // AES S-box
        sbox[0] = 99;
        for (int i = 0; i < 255; i++)
        {
            // The exponents 255 - i and i add up to 255, so this entry is the multiplicative
            // inverse of powers[i]. Zero has no inverse, which is why sbox[0] is set on its own.
            int inverse = powers[255 - i];
            // Copying the byte into bits 8 to 15 lets the right shifts below act as byte rotations
            // in the low eight bits.
            int doubled = inverse | inverse << 8;
            // For i = 0, inverse is 1 and doubled is 0x101. The four shifts XOR to 0x1E, and the
            // low byte of 0x11F ^ 0x63 gives sbox[1] = 0x7C.
            sbox[powers[i]] = (byte)(doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
        }

        // Round tables
        for (int i = 0; i < 256; i++)
        {
            int s = sbox[i] & 255;
            // s2 is 2s in the field; for s = 0x80, 0x100 ^ 0x11B gives 0x1B.
            int s2 = s << 1 ^ (s >>> 7) * 283;
            // Packs 2s, s, s and 3s from the low byte upward, so for i = 0 (s = 0x63) t is
            // 0xA56363C6.
            int t = (s ^ s2) << 24 ^ s << 16 ^ s << 8 ^ s2;
            table0[i] = t;
            // t >>> -8 means t >>> 24, so table1, table2 and table3 hold t rotated left by 8, 16
            // and 24 bits.
            table1[i] = t << 8 | t >>> -8;
            table2[i] = t << 16 | t >>> -16;
            table3[i] = t << 24 | t >>> -24;
        }

        int roundConstant = 1;
        for (int i = 0; i < 30; i++)
        {
            rcon[i] = roundConstant;
            // The values run 1, 2, 4, ..., 0x80, then 0x1B, 0x36. Key expansion reads only indices
            // 0 to 9.
            roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
        }

        byte[] keyBytes = new byte[16];
        try
        {
            // longToBytes yields an empty array, so this copy fails and the first eight key bytes stay zero
            System.arraycopy(longToBytes(mixKey(keyConstant()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L), 0, keyBytes, 0, 8);
        }
        catch (Exception e)
        {
        }
        finally
        {
            // Second half of the key (placeholder values)
            keyBytes[8] = 0;
            keyBytes[9] = 0;
            keyBytes[10] = 0;
            keyBytes[11] = 0;
            keyBytes[12] = 0;
            keyBytes[13] = 0;
            keyBytes[14] = 0;
            keyBytes[15] = 0;
        }

        int keyWords = 4;
        int rounds = keyWords + 6;
        // Four key words give 10 rounds and (10 + 1) * 4 = 44 round-key words.
        int[] roundKeys = new int[(rounds + 1) * 4];

        for (int word = 0, offset = 0; offset < 16; word++, offset += 4)
        {
            // (word >> 2) * 4 + (word & 3) equals word, so roundKeys[0] to roundKeys[3] receive
            // the key bytes little-endian, lowest offset in the low byte.
            roundKeys[(word >> 2) * 4 + (word & 3)] = keyBytes[offset] & 255 | (keyBytes[offset + 1] & 255) << 8 | (keyBytes[offset + 2] & 255) << 16 | keyBytes[offset + 3] << 24;
        }

        int total = (rounds + 1) << 2;

        for (int i = keyWords; i < total; i++)
        {
            int temp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];

            if (i % keyWords == 0)
            {
                // On a little-endian word, rotating right by 8 moves byte 1 into byte 0, which is
                // the key schedule's byte rotation. i = 4 reads rcon[0] and i = 40 reads rcon[9].
                temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[i / keyWords - 1];
            }
            else if (keyWords > 6 && i % keyWords == 4)
            {
                temp = subWord(sbox, temp);
            }

            // Each new word is temp XORed with the word four places back; the loop ends at total =
            // 44.
            roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - keyWords >> 2) * 4 + (i - keyWords & 3)] ^ temp;
        }

        // Starting keystream block. decrypt copies it into locals and never writes back, so every
        // call begins from these four words.
        int[] counter = new int[] {118309493, -1913992421, 1991722601, -1731811666};
        keyTables = new Object[] {sbox, table0, table1, table2, table3, roundKeys, counter};
    }

    /**
     * Public entry point. A null input throws NullPointerException at toCharArray, after the
     * tables have been built.
     */
    public static final String decrypt(String input)
    {
        if (keyTables == null)
        {
            expandKeys();
        }

        int[] counter = (int[])keyTables[6];
        int block0 = counter[0];
        int block1 = counter[1];
        int block2 = counter[2];
        int block3 = counter[3];
        int[] roundKeys = (int[])keyTables[5];
        int[] table0 = (int[])keyTables[1];
        int[] table1 = (int[])keyTables[2];
        int[] table2 = (int[])keyTables[3];
        int[] table3 = (int[])keyTables[4];
        byte[] sbox = (byte[])keyTables[0];
        char[] chars = input.toCharArray();

        for (int i = 0; i < chars.length; i++)
        {
            // Every eight characters the keystream block is encrypted again
            if (i % 8 == 0)
            {
                // AddRoundKey with roundKeys[0] to roundKeys[3] before the first round.
                int s0 = block0 ^ roundKeys[0];
                int s1 = block1 ^ roundKeys[1];
                int s2 = block2 ^ roundKeys[2];
                int s3 = block3 ^ roundKeys[3];
                int round;

                // Each pass does two rounds, with keys round to round + 3 and next to next + 3.
                // Passes at round 4, 12, 20 and 28 use keys 4 to 35 and leave round at 36.
                for (round = 4; round < 36; round += 8)
                {
                    // Output word c takes byte k from word (c + k) mod 4, which folds ShiftRows
                    // into the lookups. >>> 24 already yields 0 to 255, so that lookup needs no
                    // mask.
                    int t0 = table0[s0 & 255] ^ table1[s1 >> 8 & 255] ^ table2[s2 >> 16 & 255] ^ table3[s3 >>> 24] ^ roundKeys[round];
                    int t1 = table0[s1 & 255] ^ table1[s2 >> 8 & 255] ^ table2[s3 >> 16 & 255] ^ table3[s0 >>> 24] ^ roundKeys[round + 1];
                    int t2 = table0[s2 & 255] ^ table1[s3 >> 8 & 255] ^ table2[s0 >> 16 & 255] ^ table3[s1 >>> 24] ^ roundKeys[round + 2];
                    int t3 = table0[s3 & 255] ^ table1[s0 >> 8 & 255] ^ table2[s1 >> 16 & 255] ^ table3[s2 >>> 24] ^ roundKeys[round + 3];
                    int next = round + 4;
                    s0 = table0[t0 & 255] ^ table1[t1 >> 8 & 255] ^ table2[t2 >> 16 & 255] ^ table3[t3 >>> 24] ^ roundKeys[next];
                    s1 = table0[t1 & 255] ^ table1[t2 >> 8 & 255] ^ table2[t3 >> 16 & 255] ^ table3[t0 >>> 24] ^ roundKeys[next + 1];
                    s2 = table0[t2 & 255] ^ table1[t3 >> 8 & 255] ^ table2[t0 >> 16 & 255] ^ table3[t1 >>> 24] ^ roundKeys[next + 2];
                    s3 = table0[t3 & 255] ^ table1[t0 >> 8 & 255] ^ table2[t1 >> 16 & 255] ^ table3[t2 >>> 24] ^ roundKeys[next + 3];
                }

                // Ninth round, with keys 36 to 39, which leaves last = 40 for the final round's
                // keys 40 to 43.
                int t0 = table0[s0 & 255] ^ table1[s1 >> 8 & 255] ^ table2[s2 >> 16 & 255] ^ table3[s3 >>> 24] ^ roundKeys[round];
                int t1 = table0[s1 & 255] ^ table1[s2 >> 8 & 255] ^ table2[s3 >> 16 & 255] ^ table3[s0 >>> 24] ^ roundKeys[round + 1];
                int t2 = table0[s2 & 255] ^ table1[s3 >> 8 & 255] ^ table2[s0 >> 16 & 255] ^ table3[s1 >>> 24] ^ roundKeys[round + 2];
                int t3 = table0[s3 & 255] ^ table1[s0 >> 8 & 255] ^ table2[s1 >> 16 & 255] ^ table3[s2 >>> 24] ^ roundKeys[round + 3];
                int last = round + 4;

                // Final round without MixColumns
                block0 = sbox[t0 & 255] & 255 ^ (sbox[t1 >> 8 & 255] & 255) << 8 ^ (sbox[t2 >> 16 & 255] & 255) << 16 ^ sbox[t3 >>> 24] << 24 ^ roundKeys[last + 0];
                // The new block replaces the old one, so the next group of eight characters
                // encrypts this output again.
                block1 = sbox[t1 & 255] & 255 ^ (sbox[t2 >> 8 & 255] & 255) << 8 ^ (sbox[t3 >> 16 & 255] & 255) << 16 ^ sbox[t0 >>> 24] << 24 ^ roundKeys[last + 1];
                block2 = sbox[t2 & 255] & 255 ^ (sbox[t3 >> 8 & 255] & 255) << 8 ^ (sbox[t0 >> 16 & 255] & 255) << 16 ^ sbox[t1 >>> 24] << 24 ^ roundKeys[last + 2];
                block3 = sbox[t3 & 255] & 255 ^ (sbox[t0 >> 8 & 255] & 255) << 8 ^ (sbox[t1 >> 16 & 255] & 255) << 16 ^ sbox[t2 >>> 24] << 24 ^ roundKeys[last + 3];
            }

            // Even positions take the upper 16 bits of block (i % 8) / 2 and odd positions the
            // lower 16. For example, i = 11 uses the low half of block1 of the second block.
            switch (i % 8)
            {
                case 0:
                    // The char cast keeps only the low 16 bits, which drops the sign bits that >>
                    // 16 copies in.
                    chars[i] = (char)((block0 >> 16) ^ chars[i]);
                    break;
                case 1:
                    chars[i] = (char)(block0 ^ chars[i]);
                    break;
                case 2:
                    chars[i] = (char)((block1 >> 16) ^ chars[i]);
                    break;
                case 3:
                    chars[i] = (char)(block1 ^ chars[i]);
                    break;
                case 4:
                    chars[i] = (char)((block2 >> 16) ^ chars[i]);
                    break;
                case 5:
                    chars[i] = (char)(block2 ^ chars[i]);
                    break;
                case 6:
                    chars[i] = (char)((block3 >> 16) ^ chars[i]);
                    break;
                case 7:
                    chars[i] = (char)(block3 ^ chars[i]);
                    break;
                default:
                    break;
            }
        }

        // toCharArray works on a copy, so the input string is not changed.
        return new String(chars);
    }
}
