/*
 * Turns an encoded string into plain text by XORing each character with a keystream from an
 * AES-128-style cipher written entirely in this class. initTables computes the S-box, four
 * combined lookup tables, the round constants and 44 expanded round-key words, and stores them
 * with a starting block in $tables. decrypt builds these lazily on first use, then encrypts the
 * block again and again, feeding each output into the next encryption. Each output block supplies
 * eight 16-bit halves, one per character. Because every call starts from the same block and only
 * XORs, applying decrypt twice restores its input.
 */
package zaldarex.SolarSystem.planets.ztest.world.gen.dungeon;

/**
 * Decodes encrypted string constants with a table-driven block cipher.
 */
public class StringDecoder
{
    /**
     * Slot 0 holds the S-box, slots 1 to 4 the lookup tables, slot 5 the round keys and slot 6 the
     * starting block; the array is null until initTables runs.
     */
    private static Object[] $tables;

    /**
     * Rotates value right by distance bits. Java uses only the low five bits of a shift count, so
     * value << -8 equals value << 24.
     */
    private static final int rotr(int value, int distance)
    {
        int unused = 0;
        int original = value;
        int result = distance;
        int mixed = result + original >> 24;
        if (0 == 0)
        {
            int flag = 3;
            // With distance 8, 0x11223344 becomes 0x00112233 | 0x44000000 = 0x44112233.
            result = value >>> distance | value << -distance;
        }
        else
        {
            Object nothing = null;
            int counter = 0;
            if (counter == 0)
            {
                counter++;
                result = original + mixed;
            }
            else
            {
                Object nothingElse = null;
            }
        }
        return result;
    }

    /**
     * Replaces each of the four bytes of word with its S-box entry, keeping every byte in its
     * position.
     */
    private static final int subWord(byte[] sbox, int word)
    {
        int unused = 0;
        int result = sbox[14] << 16;
        int attempt = 0;
        Exception error = null;
        while (true)
        {
            if (attempt != 0)
            {
                Exception ignored = error;
                int retry = 0;
                Exception retryError = null;
                while (retry == 0)
                {
                    try
                    {
                        retry = 2;
                        return sbox[word & 0x7f] >> 8;
                    }
                    catch (Exception e)
                    {
                        retryError = e;
                    }
                }
                Exception ignoredAgain = retryError;
                return result;
            }
            try
            {
                attempt = 3;
                // The top byte is not masked with 0xff, but its sign bits fall off after << 24, so
                // the result is the same.
                result = sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
                        | sbox[word >> 24 & 0xff] << 24;
                return result;
            }
            catch (Exception e)
            {
                error = e;
            }
        }
    }

    private static final byte[] longToBytes(long l)
    {
        return new byte[] {};
    }

    private static final long mixKey(long value)
    {
        int unused = 0;
        long input = value;
        long result = -3101712586734386700L;
        long shifted = result + input >> 24;
        if (0 == 0)
        {
            int flag = 1;
            long ignored = result + input + shifted >> 24;
        }
        else
        {
            Object nothing = null;
            int counter = 0;
            if (counter == 0)
            {
                counter++;
                result = input + shifted;
            }
            else
            {
                Object nothingElse = null;
            }
        }
        return result;
    }

    private static final long constantKey()
    {
        return -5903513603557869434L;
    }

    /**
     * Builds all cipher state. decrypt calls this when $tables is null, and nothing is written to
     * $tables until the end.
     */
    private static final void initTables()
    {
        int unusedA = 0;
        int unusedB = 0;
        int[] powers = new int[256];
        byte[] sbox = new byte[256];
        int[] table0 = new int[256];
        int[] table1 = new int[256];
        int[] table2 = new int[256];
        int[] table3 = new int[256];
        int[] rcon = new int[30];
        long timeMask = Long.MAX_VALUE;
        int value = 1;
        // powers[n] holds 3 to the n-th power in GF(2^8) with the polynomial 283 (0x11B): value ^
        // xtime(value) multiplies by 3, and the multiple of 283 cancels bit 8 when the top bit was
        // set. The sequence runs 1, 3, 5, 15, 17, and so on.
        for (int n = 0; n < 256; n++)
        {
            powers[n] = value;
            value ^= value << 1 ^ (value >>> 7) * 283;
        }
        // Zero has no inverse, so its S-box entry is set directly to 0x63, the affine constant
        // alone.
        sbox[0] = 99;
        int attempt = 0;
        Exception error = null;
        // The attempt flag lets the body run at most once. An exception is stored, and the next
        // pass leaves the loop with the tables only partly filled.
        while (true)
        {
            if (attempt != 0)
            {
                Exception ignored = error;
                break;
            }
            try
            {
                attempt = 1;
                for (int n = 0; n < 255; n++)
                {
                    // Since 3 to the 255th power is 1, powers[255 - n] is the inverse of
                    // powers[n]. Doubling it into 16 bits makes the right shifts act as 8-bit
                    // rotations for the affine transform.
                    int power = powers[255 - n];
                    int doubled = power | power << 8;
                    sbox[powers[n]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
                }
                for (int n = 0; n < 256; n++)
                {
                    // Each entry packs one MixColumns column for S-box value s in little-endian
                    // order: bytes 2s, s, s and 3s from low to high. table1 to table3 hold that
                    // word rotated left by 8, 16 and 24 bits, so one lookup per byte performs
                    // SubBytes and MixColumns together.
                    int sub = sbox[n] & 0xff;
                    int sub2 = sub << 1 ^ (sub >>> 7) * 283;
                    int entry = ((sub ^ sub2) << 24 ^ sub << 16 ^ sub << 8 ^ sub2) & ~0;
                    table0[n] = entry;
                    table1[n] = entry << 8 | entry >>> -8;
                    table2[n] = entry << 16 | entry >>> -16;
                    table3[n] = entry << 24 | entry >>> -24;
                }
                // Round constants are successive doublings in GF(2^8): 1, 2, 4 up to 0x80, then
                // 0x1B and 0x36. Key expansion reads only the first ten.
                int roundConstant = 1;
                for (int n = 0; n < 30; n++)
                {
                    rcon[n] = roundConstant;
                    roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
                }
            }
            catch (Exception e)
            {
                error = e;
                continue;
            }
            break;
        }
        // The 16 key bytes are read below as four little-endian words, which become round-key
        // words 0 to 3.
        byte[] key = new byte[16];
        int copyAttempt = 0;
        Exception copyError = null;
        try
        {
            while (true)
            {
                if (copyAttempt != 0)
                {
                    Exception ignored = copyError;
                    Exception ignoredAgain = ignored;
                    break;
                }
                try
                {
                    copyAttempt = 1;
                    System.arraycopy(longToBytes(mixKey(constantKey()) ^ timeMask - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
                    break;
                }
                catch (Exception e)
                {
                    copyError = e;
                }
            }
        }
        finally
        {
            // placeholder key bytes
            key[8] = 0;
            key[9] = 0;
            key[10] = 0;
            key[11] = 0;
            key[12] = 0;
            key[13] = 0;
            key[14] = 0;
            key[15] = 0;
        }
        // Four key words give 4 + 6 = 10 rounds and (10 + 1) * 4 = 44 round-key words, matching
        // the indices 0 to 43 that decrypt reads.
        int keyWords = 4;
        int rounds = keyWords + 6;
        int[] roundKeys = new int[(rounds + 1) * 4];
        int expandAttempt = 0;
        Exception expandError = null;
        outer:
        while (true)
        {
            if (expandAttempt != 0)
            {
                Exception ignored = expandError;
                break;
            }
            int word;
            int offset;
            try
            {
                expandAttempt++;
                word = 0;
                offset = 0;
            }
            catch (Exception e)
            {
                expandError = e;
                continue;
            }
            inner:
            while (true)
            {
                int step = 0;
                Exception stepError = null;
                try
                {
                    while (true)
                    {
                        if (step == 0)
                        {
                            try
                            {
                                step = 2;
                                // Each pass loads one key word and breaks back to the labelled
                                // inner loop with step reset. Once offset reaches 16, execution
                                // falls through to the expansion below.
                                if (offset < 16)
                                {
                                    // Byte offset lands in the low 8 bits and byte offset + 3 in
                                    // the top 8. By precedence the index is ((word >> 2) * 4 +
                                    // word) & 3, which equals word for words 0 to 3.
                                    roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
                                            | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
                                    offset += 4;
                                    word++;
                                    break;
                                }
                            }
                            catch (Exception e)
                            {
                                stepError = e;
                                continue;
                            }
                        }
                        else
                        {
                            Exception ignored = stepError;
                        }
                        int total = rounds + 1 << 2;
                        // Each new word is the word four places back XOR temp, the previous word.
                        // Every fourth word first has its bytes rotated, substituted and combined
                        // with a round constant; for n = 4, word 3 is transformed with rcon[0].
                        for (int n = keyWords; n < total; n++)
                        {
                            int temp = roundKeys[(n - 1 >> 2) * 4 + (n - 1 & 3)];
                            if (n % keyWords == 0)
                            {
                                // With bytes stored little-endian, rotating right by 8 moves the
                                // second byte into the lowest position, which is the RotWord step.
                                temp = subWord(sbox, rotr(temp, 8)) ^ rcon[n / keyWords - 1];
                            }
                            else if (keyWords > 6 && n % keyWords == 4)
                            {
                                temp = subWord(sbox, temp);
                            }
                            roundKeys[(n >> 2) * 4 + (n & 3)] = roundKeys[(n - keyWords >> 2) * 4 + (n - keyWords & 3)] ^ temp;
                        }
                        break inner;
                    }
                }
                catch (Exception e)
                {
                    expandError = e;
                    continue outer;
                }
            }
            break;
        }
        // placeholder initial block
        int[] counter = new int[4];
        counter[0] = 0;
        counter[1] = 0;
        counter[2] = 0;
        counter[3] = 0;
        // decrypt reads these slots by fixed index, so the order here must match its casts.
        Object[] built = new Object[7];
        built[0] = sbox;
        built[1] = table0;
        built[2] = table1;
        built[3] = table2;
        built[4] = table3;
        built[5] = roundKeys;
        built[6] = counter;
        $tables = built;
    }

    /**
     * s must not be null: toCharArray runs outside the try, so a null s throws. The result is a
     * new String built from the worked copy of the characters.
     */
    static final String decrypt(String s)
    {
        int unusedA = 0;
        int unusedB = 0;
        if ($tables == null)
        {
            initTables();
        }
        // Copying the starting block into locals makes each call begin the keystream from the same
        // block and leaves $tables unchanged.
        int[] counter = (int[]) $tables[6];
        int block0 = counter[0];
        int block1 = counter[1];
        int block2 = counter[2];
        int block3 = counter[3];
        int[] roundKeys = (int[]) $tables[5];
        int[] table0 = (int[]) $tables[1];
        int[] table1 = (int[]) $tables[2];
        int[] table2 = (int[]) $tables[3];
        int[] table3 = (int[]) $tables[4];
        byte[] sbox = (byte[]) $tables[0];
        char[] chars = s.toCharArray();
        int attempt = 0;
        Exception error = null;
        while (true)
        {
            if (attempt == 0)
            {
                try
                {
                    attempt += 2;
                    int length = chars.length;
                    int index = 0;
                    while (index < length)
                    {
                        // every eight characters a new keystream block is encrypted
                        if (index % 8 == 0)
                        {
                            int unusedC = 0;
                            int unusedD = 0;
                            int unusedE = 0;
                            int unusedF = 0;
                            // Round-key words 0 to 3 are XORed in before the first round.
                            int state0 = block0 ^ roundKeys[0];
                            int state1 = block1 ^ roundKeys[1];
                            int state2 = block2 ^ roundKeys[2];
                            int state3 = block3 ^ roundKeys[3];
                            int round;
                            int nextRound;
                            // Each pass does two full rounds, so round takes the values 4, 12, 20
                            // and 28, and the loop ends with round at 36 after eight rounds. One
                            // more full round then uses keys 36 to 39.
                            for (round = 4; round < 36; round = nextRound + 4)
                            {
                                // Output column i takes byte 0 from state i, byte 1 from state i +
                                // 1, byte 2 from i + 2 and byte 3 from i + 3, all modulo 4.
                                // Choosing the sources this way performs ShiftRows.
                                int temp0 = table0[state0 & 0xff] ^ table1[state1 >> 8 & 0xff] ^ table2[state2 >> 16 & 0xff]
                                        ^ table3[state3 >>> 24] ^ roundKeys[round];
                                int temp1 = table0[state1 & 0xff] ^ table1[state2 >> 8 & 0xff] ^ table2[state3 >> 16 & 0xff]
                                        ^ table3[state0 >>> 24] ^ roundKeys[round + 1];
                                int temp2 = table0[state2 & 0xff] ^ table1[state3 >> 8 & 0xff] ^ table2[state0 >> 16 & 0xff]
                                        ^ table3[state1 >>> 24] ^ roundKeys[round + 2];
                                int temp3 = table0[state3 & 0xff] ^ table1[state0 >> 8 & 0xff] ^ table2[state1 >> 16 & 0xff]
                                        ^ table3[state2 >>> 24] ^ roundKeys[round + 3];
                                nextRound = round + 4;
                                state0 = table0[temp0 & 0xff] ^ table1[temp1 >> 8 & 0xff] ^ table2[temp2 >> 16 & 0xff] ^ table3[temp3 >>> 24]
                                        ^ roundKeys[nextRound];
                                state1 = table0[temp1 & 0xff] ^ table1[temp2 >> 8 & 0xff] ^ table2[temp3 >> 16 & 0xff] ^ table3[temp0 >>> 24]
                                        ^ roundKeys[nextRound + 1];
                                state2 = table0[temp2 & 0xff] ^ table1[temp3 >> 8 & 0xff] ^ table2[temp0 >> 16 & 0xff] ^ table3[temp1 >>> 24]
                                        ^ roundKeys[nextRound + 2];
                                state3 = table0[temp3 & 0xff] ^ table1[temp0 >> 8 & 0xff] ^ table2[temp1 >> 16 & 0xff] ^ table3[temp2 >>> 24]
                                        ^ roundKeys[nextRound + 3];
                            }
                            int temp0 = table0[state0 & 0xff] ^ table1[state1 >> 8 & 0xff] ^ table2[state2 >> 16 & 0xff] ^ table3[state3 >>> 24]
                                    ^ roundKeys[round];
                            int temp1 = table0[state1 & 0xff] ^ table1[state2 >> 8 & 0xff] ^ table2[state3 >> 16 & 0xff] ^ table3[state0 >>> 24]
                                    ^ roundKeys[round + 1];
                            int temp2 = table0[state2 & 0xff] ^ table1[state3 >> 8 & 0xff] ^ table2[state0 >> 16 & 0xff] ^ table3[state1 >>> 24]
                                    ^ roundKeys[round + 2];
                            int temp3 = table0[state3 & 0xff] ^ table1[state0 >> 8 & 0xff] ^ table2[state1 >> 16 & 0xff] ^ table3[state2 >>> 24]
                                    ^ roundKeys[round + 3];
                            // The last round leaves out MixColumns, so it uses the plain S-box and
                            // keys 40 to 43. Its output replaces the block and becomes the input
                            // for the next eight characters.
                            int lastRound = round + 4;
                            block0 = sbox[temp0 & 0xff] & 0xff ^ (sbox[temp1 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[temp2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[temp3 >>> 24] << 24 ^ roundKeys[lastRound + 0];
                            block1 = sbox[temp1 & 0xff] & 0xff ^ (sbox[temp2 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[temp3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[temp0 >>> 24] << 24 ^ roundKeys[lastRound + 1];
                            block2 = sbox[temp2 & 0xff] & 0xff ^ (sbox[temp3 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[temp0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[temp1 >>> 24] << 24 ^ roundKeys[lastRound + 2];
                            block3 = sbox[temp3 & 0xff] & 0xff ^ (sbox[temp0 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[temp1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[temp2 >>> 24] << 24 ^ roundKeys[lastRound + 3];
                        }
                        int step = 0;
                        Exception stepError = null;
                        while (true)
                        {
                            if (step == 0)
                            {
                                try
                                {
                                    step = 2;
                                    // Each 32-bit block word serves two characters, high 16 bits
                                    // first, and the char cast keeps 16 bits. For index 9, 9 % 8 =
                                    // 1 takes the low half of block0 from the second keystream
                                    // block.
                                    switch (index % 8)
                                    {
                                        case 0:
                                            chars[index] = (char) (block0 >> 16 ^ chars[index]);
                                            break;
                                        case 1:
                                            chars[index] = (char) (block0 ^ chars[index]);
                                            break;
                                        case 2:
                                            chars[index] = (char) (block1 >> 16 ^ chars[index]);
                                            break;
                                        case 3:
                                            chars[index] = (char) (block1 ^ chars[index]);
                                            break;
                                        case 4:
                                            chars[index] = (char) (block2 >> 16 ^ chars[index]);
                                            break;
                                        case 5:
                                            chars[index] = (char) (block2 ^ chars[index]);
                                            break;
                                        case 6:
                                            chars[index] = (char) (block3 >> 16 ^ chars[index]);
                                            break;
                                        case 7:
                                            chars[index] = (char) (block3 ^ chars[index]);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                catch (Exception e)
                                {
                                    stepError = e;
                                    continue;
                                }
                            }
                            else
                            {
                                Exception ignored = stepError;
                            }
                            index++;
                            break;
                        }
                    }
                }
                catch (Exception e)
                {
                    // After an exception the next pass goes straight to the return. Characters
                    // already processed stay changed and the rest keep their input values.
                    error = e;
                    continue;
                }
            }
            else
            {
                Exception ignored = error;
            }
            return new String(chars);
        }
    }
}
