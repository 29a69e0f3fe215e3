/*
 * Recovers a string by XORing each of its characters with a keystream built from block-cipher
 * tables. On its first call, decrypt runs initTables, which builds a substitution box, four word
 * lookup tables and an expanded round-key schedule, and stores them in the static tables array
 * together with a four-word counter. Each call then encrypts that counter, feeds each result back
 * in as the next block, and takes 16 bits of output per character. decrypt is the only method
 * callable from outside the class and needs no setup call first.
 */
package zaldarex.SolarSystem.planets.venus.render.entities;

public class SkeletonStringDecoder
{
    /**
     * Null until the first decrypt; afterwards it holds sbox at 0, table0 to table3 at 1 to 4,
     * roundKeys at 5 and the counter at 6, and decrypt casts by those positions, so the order set
     * in initTables must not change.
     */
    private static Object[] tables;

    private static final int rotateRight(int value, int distance)
    {
        int carry = distance + value >> 24;
        if (0 == 0)
        {
            // A negative shift in Java uses only the low 5 bits, so value << -8 equals value <<
            // 24; rotating 0x11223344 right by 8 gives 0x44112233.
            value = value >>> distance | value << -distance;
        }
        else
        {
            value = value + carry;
        }
        return value;
    }

    private static final int substituteWord(byte[] sbox, int word)
    {
        int fallback = sbox[14] << 16;
        try
        {
            // Each byte of the word goes through sbox on its own. The lower three results are
            // masked so sign extension cannot spill into higher bytes, and the top one needs no
            // mask because << 24 drops those bits. Indexes are masked to 0..255, so they fit the
            // 256-entry sbox.
            return sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
                    | sbox[word >> 24 & 0xff] << 24;
        }
        catch (Exception e)
        {
            try
            {
                return sbox[word & 0x7f] >> 8;
            }
            catch (Exception e1)
            {
                return fallback;
            }
        }
    }

    private static final byte[] longToBytes(long value)
    {
        return new byte[]{};
    }

    private static final long mixSeed(long seed)
    {
        long mixed = 7238038957172607222L;
        long carry = mixed + seed >> 24;
        if (0 == 0)
        {
            return mixed;
        }
        else
        {
            mixed = seed + carry;
        }
        return mixed;
    }

    private static final long seedConstant()
    {
        return 5644538708919816723L;
    }

    /**
     * Builds every table decrypt reads. Exceptions inside each try are swallowed, and any entries
     * not yet filled stay zero.
     */
    private static final void initTables()
    {
        int[] powers = new int[256];
        byte[] sbox = new byte[256];
        int[] table0 = new int[256];
        int[] table1 = new int[256];
        int[] table2 = new int[256];
        int[] table3 = new int[256];
        int[] rcon = new int[30];
        long infinity = Long.MAX_VALUE;

        int power = 1;
        for (int index = 0; index < 256; index++)
        {
            powers[index] = power;
            // Multiplies power by 3 in the byte field. Shifting left doubles it, and when bit 7
            // was set the XOR with 283 clears bit 8. Starting from 1 the list runs 1, 3, 5, 15,
            // and so on.
            power ^= power << 1 ^ (power >>> 7) * 283;
        }
        // The walk over powers never produces 0, so the entry for 0 is set here.
        sbox[0] = 99;

        try
        {
            for (int index = 0; index < 255; index++)
            {
                // powers repeats every 255 steps, so powers[255 - index] times powers[index] gives
                // powers[0], which is 1; that makes it the multiplicative inverse.
                int inverse = powers[255 - index];
                // Copying the byte into the next byte up lets each right shift by 4 to 7 act as a
                // left rotation of the low byte by 4 to 1. The byte cast then keeps just the low 8
                // bits of the XORed result.
                int doubled = inverse | inverse << 8;
                sbox[powers[index]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
            }

            for (int index = 0; index < 256; index++)
            {
                int entry = sbox[index] & 0xff;
                int times2 = entry << 1 ^ (entry >>> 7) * 283;
                // Packs three times, once, once and two times the sbox entry from the top byte
                // down; table1 to table3 hold that column rotated left by 8, 16 and 24 bits,
                // because >>> -8 shifts by 24.
                int column = (entry ^ times2) << 24 ^ entry << 16 ^ entry << 8 ^ times2;
                table0[index] = column;
                table1[index] = column << 8 | column >>> -8;
                table2[index] = column << 16 | column >>> -16;
                table3[index] = column << 24 | column >>> -24;
            }

            int round = 1;
            for (int index = 0; index < 30; index++)
            {
                rcon[index] = round;
                // Doubles in the same field: 1, 2, 4 and so on up to 128, then 128 << 1 is 256 and
                // XOR 283 gives 27. With four key words only rcon[0] to rcon[9] are read.
                round = round << 1 ^ (round >>> 7) * 283;
            }
        }
        catch (Exception e)
        {
        }

        byte[] key = new byte[16];
        try
        {
            // longToBytes yields no bytes, so this copy fails and the first half of the key stays zero
            System.arraycopy(longToBytes(mixSeed(seedConstant()) ^ infinity - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
        }
        catch (Exception e)
        {
        }
        finally
        {
            key[8] = 0;
            key[9] = 0;
            key[10] = 0;
            key[11] = 0;
            key[12] = 0;
            key[13] = 0;
            key[14] = 0;
            key[15] = 0;
        }

        int keyWords = 4;
        int rounds = keyWords + 6;
        // Four key words and 10 rounds need (10 + 1) * 4 = 44 round-key words.
        int[] roundKeys = new int[(rounds + 1) * 4];
        try
        {
            int word = 0;
            for (int offset = 0; offset < 16; offset += 4)
            {
                // Packs four key bytes little-endian, with key[offset] as the lowest byte. The
                // index (word >> 2) * 4 + (word & 3) equals word itself, so roundKeys is flat in
                // word order; word 5 maps to 4 + 1.
                roundKeys[(word >> 2) * 4 + (word & 3)] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
                        | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
                word++;
            }

            // Addition binds tighter than the shift, so total is 11 << 2 = 44.
            int total = rounds + 1 << 2;
            for (int index = keyWords; index < total; index++)
            {
                int temp = roundKeys[(index - 1 >> 2) * 4 + (index - 1 & 3)];
                if (index % keyWords == 0)
                {
                    // At index 4 this reads rcon[0], which is 1; at index 40 it reads rcon[9].
                    temp = substituteWord(sbox, rotateRight(temp, 8)) ^ rcon[index / keyWords - 1];
                }
                else if (keyWords > 6 && index % keyWords == 4)
                {
                    temp = substituteWord(sbox, temp);
                }
                // Each new word is the word four places back XORed with temp.
                roundKeys[(index >> 2) * 4 + (index & 3)] = roundKeys[(index - keyWords >> 2) * 4 + (index - keyWords & 3)] ^ temp;
            }
        }
        catch (Exception e)
        {
        }

        int[] counter = new int[]{0, 0, 0, 0};
        tables = new Object[]{sbox, table0, table1, table2, table3, roundKeys, counter};
    }

    /**
     * XORs each character with an AES keystream run in output-feedback mode.
     */
    static final String decrypt(String in)
    {
        if (tables == null)
        {
            initTables();
        }
        // The counter is copied into locals and never written back, so every call starts the
        // keystream from the same state and the result does not depend on the order of calls.
        int[] counter = (int[]) tables[6];
        int c0 = counter[0];
        int c1 = counter[1];
        int c2 = counter[2];
        int c3 = counter[3];
        int[] roundKeys = (int[]) tables[5];
        int[] table0 = (int[]) tables[1];
        int[] table1 = (int[]) tables[2];
        int[] table2 = (int[]) tables[3];
        int[] table3 = (int[]) tables[4];
        byte[] sbox = (byte[]) tables[0];
        // A null input throws NullPointerException here, before the try, so the caller sees it.
        char[] chars = in.toCharArray();

        try
        {
            for (int index = 0; index < chars.length; index++)
            {
                // One block gives four ints of two 16-bit halves each, so a new block is needed
                // every 8 characters; it encrypts the previous block's output held in c0 to c3.
                if (index % 8 == 0)
                {
                    int w0 = c0 ^ roundKeys[0];
                    int w1 = c1 ^ roundKeys[1];
                    int w2 = c2 ^ roundKeys[2];
                    int w3 = c3 ^ roundKeys[3];
                    int round;
                    // Each iteration runs two rounds, so round goes 4, 12, 20, 28 and leaves the
                    // loop at 36 after 8 rounds. The ninth round uses roundKeys 36 to 39, and the
                    // last round uses 40 to 43.
                    for (round = 4; round < 36; round += 8)
                    {
                        // Each output word takes byte 0 of its own word, byte 1 of the next, byte
                        // 2 of the one after that and byte 3 of the third. The >>> 24 already
                        // yields 0..255, so that index needs no mask.
                        int u0 = table0[w0 & 0xff] ^ table1[w1 >> 8 & 0xff] ^ table2[w2 >> 16 & 0xff] ^ table3[w3 >>> 24] ^ roundKeys[round];
                        int u1 = table0[w1 & 0xff] ^ table1[w2 >> 8 & 0xff] ^ table2[w3 >> 16 & 0xff] ^ table3[w0 >>> 24] ^ roundKeys[round + 1];
                        int u2 = table0[w2 & 0xff] ^ table1[w3 >> 8 & 0xff] ^ table2[w0 >> 16 & 0xff] ^ table3[w1 >>> 24] ^ roundKeys[round + 2];
                        int u3 = table0[w3 & 0xff] ^ table1[w0 >> 8 & 0xff] ^ table2[w1 >> 16 & 0xff] ^ table3[w2 >>> 24] ^ roundKeys[round + 3];
                        int next = round + 4;
                        w0 = table0[u0 & 0xff] ^ table1[u1 >> 8 & 0xff] ^ table2[u2 >> 16 & 0xff] ^ table3[u3 >>> 24] ^ roundKeys[next];
                        w1 = table0[u1 & 0xff] ^ table1[u2 >> 8 & 0xff] ^ table2[u3 >> 16 & 0xff] ^ table3[u0 >>> 24] ^ roundKeys[next + 1];
                        w2 = table0[u2 & 0xff] ^ table1[u3 >> 8 & 0xff] ^ table2[u0 >> 16 & 0xff] ^ table3[u1 >>> 24] ^ roundKeys[next + 2];
                        w3 = table0[u3 & 0xff] ^ table1[u0 >> 8 & 0xff] ^ table2[u1 >> 16 & 0xff] ^ table3[u2 >>> 24] ^ roundKeys[next + 3];
                    }
                    int u0 = table0[w0 & 0xff] ^ table1[w1 >> 8 & 0xff] ^ table2[w2 >> 16 & 0xff] ^ table3[w3 >>> 24] ^ roundKeys[round];
                    int u1 = table0[w1 & 0xff] ^ table1[w2 >> 8 & 0xff] ^ table2[w3 >> 16 & 0xff] ^ table3[w0 >>> 24] ^ roundKeys[round + 1];
                    int u2 = table0[w2 & 0xff] ^ table1[w3 >> 8 & 0xff] ^ table2[w0 >> 16 & 0xff] ^ table3[w1 >>> 24] ^ roundKeys[round + 2];
                    int u3 = table0[w3 & 0xff] ^ table1[w0 >> 8 & 0xff] ^ table2[w1 >> 16 & 0xff] ^ table3[w2 >>> 24] ^ roundKeys[round + 3];
                    int last = round + 4;
                    // The final round uses sbox alone, with no column mixing, and then adds the
                    // last four round-key words.
                    c0 = sbox[u0 & 0xff] & 0xff ^ (sbox[u1 >> 8 & 0xff] & 0xff) << 8
                            ^ (sbox[u2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[u3 >>> 24] << 24 ^ roundKeys[last];
                    c1 = sbox[u1 & 0xff] & 0xff ^ (sbox[u2 >> 8 & 0xff] & 0xff) << 8
                            ^ (sbox[u3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[u0 >>> 24] << 24 ^ roundKeys[last + 1];
                    c2 = sbox[u2 & 0xff] & 0xff ^ (sbox[u3 >> 8 & 0xff] & 0xff) << 8
                            ^ (sbox[u0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[u1 >>> 24] << 24 ^ roundKeys[last + 2];
                    c3 = sbox[u3 & 0xff] & 0xff ^ (sbox[u0 >> 8 & 0xff] & 0xff) << 8
                            ^ (sbox[u1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[u2 >>> 24] << 24 ^ roundKeys[last + 3];
                }

                switch (index % 8)
                {
                    case 0:
                        // Even positions XOR with the high 16 bits of a block word, and odd
                        // positions with the low 16 bits left by the char cast. Index 3 uses the
                        // low half of c1; index 9 starts a new block and uses the low half of c0.
                        chars[index] = (char) (c0 >> 16 ^ chars[index]);
                        break;
                    case 1:
                        chars[index] = (char) (c0 ^ chars[index]);
                        break;
                    case 2:
                        chars[index] = (char) (c1 >> 16 ^ chars[index]);
                        break;
                    case 3:
                        chars[index] = (char) (c1 ^ chars[index]);
                        break;
                    case 4:
                        chars[index] = (char) (c2 >> 16 ^ chars[index]);
                        break;
                    case 5:
                        chars[index] = (char) (c2 ^ chars[index]);
                        break;
                    case 6:
                        chars[index] = (char) (c3 >> 16 ^ chars[index]);
                        break;
                    case 7:
                        chars[index] = (char) (c3 ^ chars[index]);
                        break;
                    default:
                        break;
                }
            }
        }
        catch (Exception e)
        {
        }

        return new String(chars);
    }
}
