package zaldarex.SolarSystem.planets.overworld.inventory;

/**
 * Produces text by XORing each char with a keystream from an AES-128 style block function built
 * entirely in this class. initTables fills the shared tables array with the S-box, four rotated
 * round tables, 44 expanded round-key words and a fixed starting state; decryptString calls it on
 * first use and then reads those entries by position. For every 8 chars the four-word state is
 * encrypted in place, and that output is encrypted again for the next 8, so the keystream depends
 * on the tables and the char position. XOR is its own inverse, so the same call both encodes and
 * decodes.
 */
public class ContainerFuelGenerator$ContainerGeothermalGenerator
{
    /**
     * Holds, in order, sbox, table0 to table3, roundKeys and initialState; decryptString reads
     * them by indices 0 to 6, so the order built in initTables must match.
     */
    private static Object[] tables;

    /**
     * The negative left shift works because Java uses only the low five bits of a shift distance,
     * so -8 acts as 24.
     */
    private static final int rotateRight(int value, int distance)
    {
        return value >>> distance | value << -distance;
    }

    /**
     * Replaces each of the four bytes of word by its S-box entry in the same byte position; the
     * low three are masked against sign extension, while the top byte's extra sign bits fall off
     * the left shift.
     */
    private static final int subWord(byte[] sbox, int word)
    {
        int fallback = sbox[14] << 16;

        try
        {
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

    private static final byte[] toBytes(long value)
    {
        return new byte[] {};
    }

    private static final long mix(long value)
    {
        return 9095195488420991942L;
    }

    private static final long seedValue()
    {
        return 774088387775076377L;
    }

    /**
     * Builds the S-box, the round tables, the round constants and the expanded key.
     */
    private static final void initTables()
    {
        // powers[i] will hold 3 to the power i in the AES field, a table used to find inverses.
        final int[] powers = new int[256];
        final byte[] sbox = new byte[256];
        final int[] table0 = new int[256];
        final int[] table1 = new int[256];
        final int[] table2 = new int[256];
        final int[] table3 = new int[256];
        final int[] roundConstants = new int[30];
        final long maxValue = Long.MAX_VALUE;

        int power = 1;
        for (int i = 0; i < 256; ++i)
        {
            powers[i] = power;
            // Multiplies by 3 in GF(2^8) as power XOR 2·power, where a carry out of bit 7 is
            // reduced by XOR with 283; for example 1 becomes 3, 3 becomes 5, 5 becomes 15.
            power ^= power << 1 ^ (power >>> 7) * 283;
        }

        // Zero has no inverse, so its entry is set directly to the affine constant 0x63.
        sbox[0] = 99;

        try
        {
            for (int i = 0; i < 255; ++i)
            {
                // Since 3 has order 255, powers[255 - i] is the inverse of powers[i]; doubling it
                // into spread lets the right shifts act as byte rotations for the affine step.
                int inverse = powers[255 - i];
                int spread = inverse | inverse << 8;
                sbox[powers[i]] = (byte) (spread ^ (spread >> 4 ^ spread >> 5 ^ spread >> 6 ^ spread >> 7) ^ 0x63);
            }

            for (int i = 0; i < 256; ++i)
            {
                final int substituted = sbox[i] & 0xff;
                // doubled is 2·s in the field and substituted ^ doubled is 3·s; packing 2s, s, s,
                // 3s from low byte to high gives one mixed column.
                final int doubled = substituted << 1 ^ (substituted >>> 7) * 283;
                final int column = ((substituted ^ doubled) << 24 ^ substituted << 16 ^ substituted << 8 ^ doubled) & ~0;
                table0[i] = column;
                // The other tables are the same column rotated left by 8, 16 and 24 bits, so each
                // output word of a round needs four lookups.
                table1[i] = column << 8 | column >>> -8;
                table2[i] = column << 16 | column >>> -16;
                table3[i] = column << 24 | column >>> -24;
            }

            int constant = 1;
            for (int i = 0; i < 30; ++i)
            {
                roundConstants[i] = constant;
                // Doubling in the field gives 1, 2, 4 up to 0x80; then 0x80 shifts to 0x100 and
                // XOR with 283 gives 0x1B. The key schedule reads entries 0 to 9.
                constant = constant << 1 ^ (constant >>> 7) * 283;
            }
        }
        catch (Exception e)
        {
        }

        final byte[] key = new byte[16];

        try
        {
            System.arraycopy(toBytes(mix(seedValue()) ^ maxValue - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
        }
        catch (Exception e)
        {
            // the first half of the key stays zero
        }
        finally
        {
            key[8] = 10;
            key[9] = -66;
            key[10] = 29;
            key[11] = 73;
            key[12] = -110;
            key[13] = 22;
            key[14] = -104;
            key[15] = 25;
        }

        // Four key words give 10 rounds and 11 round keys, 44 words in all.
        final int keyWords = 4;
        final int rounds = keyWords + 6;
        final int[] roundKeys = new int[(rounds + 1) * 4];

        try
        {
            int word = 0;
            // Loads the 16 key bytes as four words with the lowest byte first.
            for (int offset = 0; offset < 16; offset += 4)
            {
                roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
                        | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
                ++word;
            }

            final int totalWords = rounds + 1 << 2;
            // Every fourth word takes the previous word rotated, substituted and XORed with a
            // round constant; every new word is then XORed with the word four places back.
            for (int i = keyWords; i < totalWords; ++i)
            {
                int temp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
                if (i % keyWords == 0)
                {
                    // With lowest-byte-first packing, rotating right by 8 moves the first byte to
                    // the last position, which is the byte rotation of the schedule.
                    temp = subWord(sbox, rotateRight(temp, 8)) ^ roundConstants[i / keyWords - 1];
                }
                else if (keyWords > 6 && i % keyWords == 4)
                {
                    temp = subWord(sbox, temp);
                }
                roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - keyWords >> 2) * 4 + (i - keyWords & 3)] ^ temp;
            }
        }
        catch (Exception e)
        {
        }

        // Each decryptString call restarts from this fixed state, so equal inputs give equal
        // outputs.
        final int[] initialState = new int[] {-948625037, 941696191, -347952602, 1950054309};

        // The tables are stored together only once all are built.
        tables = new Object[] {sbox, table0, table1, table2, table3, roundKeys, initialState};
    }

    /**
     * XORs every char with a keystream made by encrypting the running state once per 8 chars.
     */
    static final String decryptString(String text)
    {
        if (tables == null)
        {
            initTables();
        }

        // The state is copied into locals, so the shared initialState array is never written.
        final int[] initialState = (int[]) tables[6];
        int state0 = initialState[0];
        int state1 = initialState[1];
        int state2 = initialState[2];
        int state3 = initialState[3];
        final int[] roundKeys = (int[]) tables[5];
        final int[] table0 = (int[]) tables[1];
        final int[] table1 = (int[]) tables[2];
        final int[] table2 = (int[]) tables[3];
        final int[] table3 = (int[]) tables[4];
        final byte[] sbox = (byte[]) tables[0];
        final char[] chars = text.toCharArray();

        try
        {
            final int length = chars.length;
            for (int index = 0; index < length; ++index)
            {
                // Each 128-bit block supplies eight 16-bit chars, so a new block is made at every
                // eighth index.
                if (index % 8 == 0)
                {
                    // Initial key addition with round key words 0 to 3.
                    int a = state0 ^ roundKeys[0];
                    int b = state1 ^ roundKeys[1];
                    int c = state2 ^ roundKeys[2];
                    int d = state3 ^ roundKeys[3];
                    int round;

                    // Each pass does two rounds; round takes 4, 12, 20 and 28, giving 8 rounds,
                    // and ends at 36 for the ninth.
                    for (round = 4; round < 36; round += 8)
                    {
                        // Reading successive bytes from a, b, c and d performs the row shift; >>>
                        // 24 leaves only 8 bits, so it needs no mask.
                        int e = table0[a & 0xff] ^ table1[b >> 8 & 0xff] ^ table2[c >> 16 & 0xff] ^ table3[d >>> 24] ^ roundKeys[round];
                        int f = table0[b & 0xff] ^ table1[c >> 8 & 0xff] ^ table2[d >> 16 & 0xff] ^ table3[a >>> 24] ^ roundKeys[round + 1];
                        int g = table0[c & 0xff] ^ table1[d >> 8 & 0xff] ^ table2[a >> 16 & 0xff] ^ table3[b >>> 24] ^ roundKeys[round + 2];
                        int h = table0[d & 0xff] ^ table1[a >> 8 & 0xff] ^ table2[b >> 16 & 0xff] ^ table3[c >>> 24] ^ roundKeys[round + 3];
                        a = table0[e & 0xff] ^ table1[f >> 8 & 0xff] ^ table2[g >> 16 & 0xff] ^ table3[h >>> 24] ^ roundKeys[round + 4];
                        b = table0[f & 0xff] ^ table1[g >> 8 & 0xff] ^ table2[h >> 16 & 0xff] ^ table3[e >>> 24] ^ roundKeys[round + 5];
                        c = table0[g & 0xff] ^ table1[h >> 8 & 0xff] ^ table2[e >> 16 & 0xff] ^ table3[f >>> 24] ^ roundKeys[round + 6];
                        d = table0[h & 0xff] ^ table1[e >> 8 & 0xff] ^ table2[f >> 16 & 0xff] ^ table3[g >>> 24] ^ roundKeys[round + 7];
                    }

                    // Ninth round, using round key words 36 to 39.
                    int e = table0[a & 0xff] ^ table1[b >> 8 & 0xff] ^ table2[c >> 16 & 0xff] ^ table3[d >>> 24] ^ roundKeys[round];
                    int f = table0[b & 0xff] ^ table1[c >> 8 & 0xff] ^ table2[d >> 16 & 0xff] ^ table3[a >>> 24] ^ roundKeys[round + 1];
                    int g = table0[c & 0xff] ^ table1[d >> 8 & 0xff] ^ table2[a >> 16 & 0xff] ^ table3[b >>> 24] ^ roundKeys[round + 2];
                    int h = table0[d & 0xff] ^ table1[a >> 8 & 0xff] ^ table2[b >> 16 & 0xff] ^ table3[c >>> 24] ^ roundKeys[round + 3];
                    final int last = round + 4;

                    // The last round uses the S-box without the mixing tables, with key words 40
                    // to 43; the result replaces the state, which the next block encrypts again.
                    state0 = sbox[e & 0xff] & 0xff ^ (sbox[f >> 8 & 0xff] & 0xff) << 8
                            ^ (sbox[g >> 16 & 0xff] & 0xff) << 16 ^ sbox[h >>> 24] << 24 ^ roundKeys[last + 0];
                    state1 = sbox[f & 0xff] & 0xff ^ (sbox[g >> 8 & 0xff] & 0xff) << 8
                            ^ (sbox[h >> 16 & 0xff] & 0xff) << 16 ^ sbox[e >>> 24] << 24 ^ roundKeys[last + 1];
                    state2 = sbox[g & 0xff] & 0xff ^ (sbox[h >> 8 & 0xff] & 0xff) << 8
                            ^ (sbox[e >> 16 & 0xff] & 0xff) << 16 ^ sbox[f >>> 24] << 24 ^ roundKeys[last + 2];
                    state3 = sbox[h & 0xff] & 0xff ^ (sbox[e >> 8 & 0xff] & 0xff) << 8
                            ^ (sbox[f >> 16 & 0xff] & 0xff) << 16 ^ sbox[g >>> 24] << 24 ^ roundKeys[last + 3];
                }

                // Position k of a block uses state word k/2, high 16 bits on even positions and
                // low 16 on odd, and the char cast drops the rest; for example index 11 is
                // position 3, the low half of state1 from the block made at index 8.
                switch (index % 8)
                {
                    case 0:
                        chars[index] = (char) (state0 >> 16 ^ chars[index]);
                        break;
                    case 1:
                        chars[index] = (char) (state0 ^ chars[index]);
                        break;
                    case 2:
                        chars[index] = (char) (state1 >> 16 ^ chars[index]);
                        break;
                    case 3:
                        chars[index] = (char) (state1 ^ chars[index]);
                        break;
                    case 4:
                        chars[index] = (char) (state2 >> 16 ^ chars[index]);
                        break;
                    case 5:
                        chars[index] = (char) (state2 ^ chars[index]);
                        break;
                    case 6:
                        chars[index] = (char) (state3 >> 16 ^ chars[index]);
                        break;
                    case 7:
                        chars[index] = (char) (state3 ^ chars[index]);
                        break;
                    default:
                        break;
                }
            }
        }
        catch (Exception e)
        {
        }

        // An empty input skips the loop and gives back an empty string.
        return new String(chars);
    }
}
