/*
 * Turns a string into another by xoring each char with 16 bits of an AES-128 keystream, so running
 * the output through again gives the input back. initialize uses rotate and substituteWord to
 * build the S-box, four round tables, round constants and a 44-word expanded key, then stores them
 * with four starting block words in cipherState. 愵 calls initialize on first use, reads those
 * slots by index and encrypts a new 128-bit block for every eight characters. The slot order
 * initialize writes must match the casts 愵 makes.
 */
package zaldarex.SolarSystem.planets.ceres.blocks;

/**
 * Decodes string constants by xoring them with an AES-based keystream.
 */
public class CeresBlocks$CeresBlockGlowStone
{
    /**
     * Fixed slots: 0 the S-box, 1 to 4 the round tables, 5 the expanded key, 6 the starting block
     * words; null until the first 愵 call.
     */
    private static Object[] cipherState;

    /**
     * Rotates value right by distance bits; Java masks int shift counts to five bits, so <<
     * -distance shifts left by 32 - distance, and the 0 == 0 test always selects that branch.
     * Example: rotate(0x12345678, 8) = 0x78123456, moving the second-lowest byte into the lowest,
     * which is the word rotation the key schedule needs with little-endian words.
     */
    private static final int rotate(int value, int distance)
    {
        int unused = 0;
        int original = value;
        int result = distance;
        int mixed = result + original >> 24;
        if (0 == 0)
        {
            int marker = 3;
            result = value >>> distance | value << -distance;
        }
        else
        {
            Object unusedObject = null;
            int marker = 0;
            if (marker == 0)
            {
                marker++;
                result = original + mixed;
            }
            else
            {
                Object otherObject = null;
            }
        }
        return result;
    }

    /**
     * Maps each of the four bytes of word through sBox in place. The top byte is not masked
     * because a sign-extended byte shifted left 24 keeps only its own eight bits. Example: with
     * the S-box built in initialize, 0x00000001 becomes 0x6363637C.
     */
    private static final int substituteWord(byte[] sBox, int word)
    {
        int unused = 0;
        int result = sBox[14] << 16;
        int attempt = 0;
        Exception caught = null;
        while (true)
        {
            if (attempt != 0)
            {
                Exception previous = caught;
                int fallbackAttempt = 0;
                Exception fallbackCaught = null;
                while (fallbackAttempt == 0)
                {
                    try
                    {
                        fallbackAttempt = 2;
                        return sBox[word & 0x7f] >> 8;
                    }
                    catch (Exception e)
                    {
                        fallbackCaught = e;
                    }
                }
                Exception lastCaught = fallbackCaught;
                return result;
            }
            try
            {
                attempt = 3;
                result = sBox[word & 0xff] & 0xff | (sBox[word >> 8 & 0xff] & 0xff) << 8 | (sBox[word >> 16 & 0xff] & 0xff) << 16
                        | sBox[word >> 24 & 0xff] << 24;
                return result;
            }
            catch (Exception e)
            {
                caught = e;
            }
        }
    }

    private static final byte[] toBytes(long value)
    {
        return new byte[]{};
    }

    private static final long scramble(long value)
    {
        int unused = 0;
        long input = value;
        long result = -93280422722019561L;
        long mixed = result + input >> 24;
        if (0 == 0)
        {
            int marker = 1;
            long ignored = result + input + mixed >> 24;
        }
        else
        {
            Object unusedObject = null;
            int marker = 0;
            if (marker == 0)
            {
                marker++;
                result = input + mixed;
            }
            else
            {
                Object otherObject = null;
            }
        }
        return result;
    }

    private static final long seed()
    {
        return 818529651828887711L;
    }

    private static final void initialize()
    {
        int unusedA = 0;
        int unusedB = 0;
        int[] powers = new int[256];
        byte[] sBox = new byte[256];
        int[] table0 = new int[256];
        int[] table1 = new int[256];
        int[] table2 = new int[256];
        int[] table3 = new int[256];
        int[] roundConstants = new int[30];
        long max = Long.MAX_VALUE;
        int power = 1;
        // Fills powers with successive powers of 3 in GF(2^8): power << 1 ^ (power >>> 7) * 283
        // doubles power and folds bit 8 back under 256 with 0x11B, and xoring that into power
        // multiplies by 3. Example: 1, 3, 5, 15, 17; 3 generates all 255 nonzero bytes, so
        // powers[255] is 1 again.
        for (int index = 0; index < 256; index++)
        {
            powers[index] = power;
            power ^= power << 1 ^ (power >>> 7) * 283;
        }
        // Zero has no inverse and is not reached by the loop below, which fills only the 255
        // nonzero indexes, so its entry is set to the affine constant 99 (0x63) directly.
        sBox[0] = 99;
        int attempt = 0;
        Exception caught = null;
        while (true)
        {
            if (attempt != 0)
            {
                Exception previous = caught;
                break;
            }
            try
            {
                attempt = 1;
                for (int index = 0; index < 255; index++)
                {
                    // Exponents 255 - index and index add to 255, so this is the inverse of
                    // powers[index]. Doubling the byte into spread makes the right shifts by 4 to
                    // 7 act as left rotations of the low byte, the affine step. Example: index 0
                    // gives inverse 1, spread 0x0101, shifted terms xoring to 0x1E, and 0x0101 ^
                    // 0x1E ^ 0x63 cast to byte is 0x7C, so sBox[1] = 0x7C.
                    int inverse = powers[255 - index];
                    int spread = inverse | inverse << 8;
                    sBox[powers[index]] = (byte) (spread ^ (spread >> 4 ^ spread >> 5 ^ spread >> 6 ^ spread >> 7) ^ 0x63);
                }
                // Each entry holds the column word for S-box output s, with bytes 2s, s, s, 3s
                // from lowest to highest, where doubled is 2s in the field; table1 to table3
                // rotate it left by 8, 16 and 24 bits (>>> -8 shifts by 24). With these, 愵 does
                // substitution, row shift and column mixing in four lookups per word.
                for (int index = 0; index < 256; index++)
                {
                    int s = sBox[index] & 0xff;
                    int doubled = s << 1 ^ (s >>> 7) * 283;
                    int word = ((s ^ doubled) << 24 ^ s << 16 ^ s << 8 ^ doubled) & ~0;
                    table0[index] = word;
                    table1[index] = word << 8 | word >>> -8;
                    table2[index] = word << 16 | word >>> -16;
                    table3[index] = word << 24 | word >>> -24;
                }
                // Doubling from 1 gives 1, 2, 4, ..., 0x80, then 0x100 ^ 0x11B = 0x1B, then 0x36;
                // key expansion reads only entries 0 to 9.
                int constant = 1;
                for (int index = 0; index < 30; index++)
                {
                    roundConstants[index] = constant;
                    constant = constant << 1 ^ (constant >>> 7) * 283;
                }
            }
            catch (Exception e)
            {
                // attempt is already 1 here, so the loop leaves on the next pass rather than
                // building again.
                caught = e;
                continue;
            }
            break;
        }
        byte[] key = new byte[16];
        int copyAttempt = 0;
        Exception copyCaught = null;
        try
        {
            while (true)
            {
                if (copyAttempt != 0)
                {
                    Exception previous = copyCaught;
                    Exception last = previous;
                    break;
                }
                try
                {
                    copyAttempt = 1;
                    System.arraycopy(toBytes(scramble(seed()) ^ max - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
                    break;
                }
                catch (Exception e)
                {
                    copyCaught = e;
                }
            }
        }
        finally
        {
            // Runs whether or not the copy into the first eight bytes completes, leaving the upper
            // eight bytes zero.
            key[8] = 0;
            key[9] = 0;
            key[10] = 0;
            key[11] = 0;
            key[12] = 0;
            key[13] = 0;
            key[14] = 0;
            key[15] = 0;
        }
        // Four key words give 10 rounds and (10 + 1) * 4 = 44 expanded words.
        int keyWords = 4;
        int rounds = keyWords + 6;
        int[] expandedKey = new int[(rounds + 1) * 4];
        int pass = 0;
        Exception expandCaught = null;
        // A failure anywhere in fill jumps back here with pass already 1, so expansion is
        // attempted once.
        expansion: while (true)
        {
            if (pass != 0)
            {
                Exception previous = expandCaught;
                break;
            }
            int wordIndex;
            int byteIndex;
            try
            {
                pass++;
                wordIndex = 0;
                byteIndex = 0;
            }
            catch (Exception e)
            {
                expandCaught = e;
                continue;
            }
            // step is reset to 0 on each pass; while byteIndex is below 16 a pass packs four key
            // bytes into one little-endian word and leaves the inner loop, so four passes load
            // words 0 to 3 and the fifth runs the expansion below and leaves fill.
            fill: while (true)
            {
                int step = 0;
                Exception stepCaught = null;
                try
                {
                    while (true)
                    {
                        if (step == 0)
                        {
                            try
                            {
                                step = 2;
                                if (byteIndex < 16)
                                {
                                    expandedKey[(wordIndex >> 2) * 4 + wordIndex & 3] = key[byteIndex] & 0xff | (key[byteIndex + 1] & 0xff) << 8
                                            | (key[byteIndex + 2] & 0xff) << 16 | key[byteIndex + 3] << 24;
                                    byteIndex += 4;
                                    wordIndex++;
                                    break;
                                }
                            }
                            catch (Exception e)
                            {
                                stepCaught = e;
                                continue;
                            }
                        }
                        else
                        {
                            Exception previous = stepCaught;
                        }
                        // total is (10 + 1) << 2 = 44. Each new word xors the word keyWords back
                        // with temp, the word just before; at every fourth position temp is
                        // rotated, substituted and xored with roundConstants[position / 4 - 1].
                        // Example: position 4 uses constant 1, position 40 uses entry 9, 0x36.
                        int total = rounds + 1 << 2;
                        for (int position = keyWords; position < total; position++)
                        {
                            int temp = expandedKey[(position - 1 >> 2) * 4 + (position - 1 & 3)];
                            if (position % keyWords == 0)
                            {
                                temp = substituteWord(sBox, rotate(temp, 8)) ^ roundConstants[position / keyWords - 1];
                            }
                            else if (keyWords > 6 && position % keyWords == 4)
                            {
                                // Not reached while keyWords is 4, since keyWords > 6 fails.
                                temp = substituteWord(sBox, temp);
                            }
                            // (p >> 2) * 4 + (p & 3) equals p for any nonnegative p, so this
                            // writes flat word position.
                            expandedKey[(position >> 2) * 4 + (position & 3)] = expandedKey[(position - keyWords >> 2) * 4 + (position - keyWords & 3)] ^ temp;
                        }
                        break fill;
                    }
                }
                catch (Exception e)
                {
                    expandCaught = e;
                    continue expansion;
                }
            }
            break;
        }
        // The starting block words are only read after this, by 愵 into locals, so they keep these
        // values.
        int[] counter = new int[4];
        counter[0] = 0;
        counter[1] = 0;
        counter[2] = 0;
        counter[3] = 0;
        // This slot order must agree with the indexes and casts in 愵; a mismatch reads the wrong
        // array or fails a cast.
        Object[] values = new Object[7];
        values[0] = sBox;
        values[1] = table0;
        values[2] = table1;
        values[3] = table2;
        values[4] = table3;
        values[5] = expandedKey;
        values[6] = counter;
        cipherState = values;
    }

    /**
     * A null s throws NullPointerException from toCharArray; an empty s comes back empty with no
     * block encrypted. Only local copies of the block words advance, so every call starts from the
     * same stored words and a given input always gives the same output.
     */
    static final String 愵(String s)
    {
        int unusedA = 0;
        int unusedB = 0;
        if (cipherState == null)
        {
            initialize();
        }
        int[] counter = (int[]) cipherState[6];
        int block0 = counter[0];
        int block1 = counter[1];
        int block2 = counter[2];
        int block3 = counter[3];
        int[] expandedKey = (int[]) cipherState[5];
        int[] table0 = (int[]) cipherState[1];
        int[] table1 = (int[]) cipherState[2];
        int[] table2 = (int[]) cipherState[3];
        int[] table3 = (int[]) cipherState[4];
        byte[] sBox = (byte[]) cipherState[0];
        char[] chars = s.toCharArray();
        int attempt = 0;
        Exception caught = null;
        while (true)
        {
            if (attempt == 0)
            {
                try
                {
                    // attempt is raised before the work, so if the pass throws, continue reaches
                    // the else branch and the characters changed so far are returned instead of a
                    // second pass.
                    attempt += 2;
                    int length = chars.length;
                    int position = 0;
                    while (position < length)
                    {
                        // Encrypt the counter block once every eight characters
                        if (position % 8 == 0)
                        {
                            int unused0 = 0;
                            int unused1 = 0;
                            int unused2 = 0;
                            int unused3 = 0;
                            // Initial key addition with words 0 to 3; one block is 128 bits,
                            // exactly eight 16-bit chars.
                            int round0 = block0 ^ expandedKey[0];
                            int round1 = block1 ^ expandedKey[1];
                            int round2 = block2 ^ expandedKey[2];
                            int round3 = block3 ^ expandedKey[3];
                            int round;
                            int next;
                            // Each pass does two full rounds with key words round to round+3 and
                            // next to next+3; round takes 4, 12, 20, 28, covering words 4 to 35.
                            // Each mid word takes byte 0 from its own column and bytes 1 to 3 from
                            // the next three, folding the row shift into the lookups.
                            for (round = 4; round < 36; round = next + 4)
                            {
                                int mid0 = table0[round0 & 0xff] ^ table1[round1 >> 8 & 0xff] ^ table2[round2 >> 16 & 0xff]
                                        ^ table3[round3 >>> 24] ^ expandedKey[round];
                                int mid1 = table0[round1 & 0xff] ^ table1[round2 >> 8 & 0xff] ^ table2[round3 >> 16 & 0xff]
                                        ^ table3[round0 >>> 24] ^ expandedKey[round + 1];
                                int mid2 = table0[round2 & 0xff] ^ table1[round3 >> 8 & 0xff] ^ table2[round0 >> 16 & 0xff]
                                        ^ table3[round1 >>> 24] ^ expandedKey[round + 2];
                                int mid3 = table0[round3 & 0xff] ^ table1[round0 >> 8 & 0xff] ^ table2[round1 >> 16 & 0xff]
                                        ^ table3[round2 >>> 24] ^ expandedKey[round + 3];
                                next = round + 4;
                                round0 = table0[mid0 & 0xff] ^ table1[mid1 >> 8 & 0xff] ^ table2[mid2 >> 16 & 0xff] ^ table3[mid3 >>> 24]
                                        ^ expandedKey[next];
                                round1 = table0[mid1 & 0xff] ^ table1[mid2 >> 8 & 0xff] ^ table2[mid3 >> 16 & 0xff] ^ table3[mid0 >>> 24]
                                        ^ expandedKey[next + 1];
                                round2 = table0[mid2 & 0xff] ^ table1[mid3 >> 8 & 0xff] ^ table2[mid0 >> 16 & 0xff] ^ table3[mid1 >>> 24]
                                        ^ expandedKey[next + 2];
                                round3 = table0[mid3 & 0xff] ^ table1[mid0 >> 8 & 0xff] ^ table2[mid1 >> 16 & 0xff] ^ table3[mid2 >>> 24]
                                        ^ expandedKey[next + 3];
                            }
                            // With round now 36, a ninth full round uses key words 36 to 39.
                            int mid0 = table0[round0 & 0xff] ^ table1[round1 >> 8 & 0xff] ^ table2[round2 >> 16 & 0xff] ^ table3[round3 >>> 24]
                                    ^ expandedKey[round];
                            int mid1 = table0[round1 & 0xff] ^ table1[round2 >> 8 & 0xff] ^ table2[round3 >> 16 & 0xff] ^ table3[round0 >>> 24]
                                    ^ expandedKey[round + 1];
                            int mid2 = table0[round2 & 0xff] ^ table1[round3 >> 8 & 0xff] ^ table2[round0 >> 16 & 0xff] ^ table3[round1 >>> 24]
                                    ^ expandedKey[round + 2];
                            int mid3 = table0[round3 & 0xff] ^ table1[round0 >> 8 & 0xff] ^ table2[round1 >> 16 & 0xff] ^ table3[round2 >>> 24]
                                    ^ expandedKey[round + 3];
                            // The tenth round uses the S-box alone, without column mixing, and key
                            // words 40 to 43. Its output replaces the block words, so the next
                            // eight chars use the encryption of this keystream block.
                            int last = round + 4;
                            block0 = sBox[mid0 & 0xff] & 0xff ^ (sBox[mid1 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sBox[mid2 >> 16 & 0xff] & 0xff) << 16 ^ sBox[mid3 >>> 24] << 24 ^ expandedKey[last + 0];
                            block1 = sBox[mid1 & 0xff] & 0xff ^ (sBox[mid2 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sBox[mid3 >> 16 & 0xff] & 0xff) << 16 ^ sBox[mid0 >>> 24] << 24 ^ expandedKey[last + 1];
                            block2 = sBox[mid2 & 0xff] & 0xff ^ (sBox[mid3 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sBox[mid0 >> 16 & 0xff] & 0xff) << 16 ^ sBox[mid1 >>> 24] << 24 ^ expandedKey[last + 2];
                            block3 = sBox[mid3 & 0xff] & 0xff ^ (sBox[mid0 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sBox[mid1 >> 16 & 0xff] & 0xff) << 16 ^ sBox[mid2 >>> 24] << 24 ^ expandedKey[last + 3];
                        }
                        int step = 0;
                        Exception stepCaught = null;
                        while (true)
                        {
                            if (step == 0)
                            {
                                try
                                {
                                    step = 2;
                                    // Even positions take the high 16 bits of a block word and odd
                                    // positions the low 16, since the (char) cast keeps the low 16
                                    // bits. Example: position 10 gives 10 % 8 = 2, the high half
                                    // of block1 of the second block.
                                    switch (position % 8)
                                    {
                                    case 0:
                                        chars[position] = (char) (block0 >> 16 ^ chars[position]);
                                        break;
                                    case 1:
                                        chars[position] = (char) (block0 ^ chars[position]);
                                        break;
                                    case 2:
                                        chars[position] = (char) (block1 >> 16 ^ chars[position]);
                                        break;
                                    case 3:
                                        chars[position] = (char) (block1 ^ chars[position]);
                                        break;
                                    case 4:
                                        chars[position] = (char) (block2 >> 16 ^ chars[position]);
                                        break;
                                    case 5:
                                        chars[position] = (char) (block2 ^ chars[position]);
                                        break;
                                    case 6:
                                        chars[position] = (char) (block3 >> 16 ^ chars[position]);
                                        break;
                                    case 7:
                                        chars[position] = (char) (block3 ^ chars[position]);
                                        break;
                                    default:
                                        break;
                                    }
                                }
                                catch (Exception e)
                                {
                                    // step is already 2, so the retry goes to the else branch,
                                    // leaves this char as it was and moves on.
                                    stepCaught = e;
                                    continue;
                                }
                            }
                            else
                            {
                                Exception previous = stepCaught;
                            }
                            position++;
                            break;
                        }
                    }
                }
                catch (Exception e)
                {
                    caught = e;
                    continue;
                }
            }
            else
            {
                Exception previous = caught;
            }
            return new String(chars);
        }
    }
}
