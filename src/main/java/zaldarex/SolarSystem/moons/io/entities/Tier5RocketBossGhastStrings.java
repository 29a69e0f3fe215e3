/*
 * Restores text by XOR-ing each UTF-16 character with 16 bits of a keystream from a table-driven
 * AES-128 cipher. init builds the S-box, four T-tables and the expanded round keys once, and
 * stores them with a start block of four zero words in the static tables array. decode runs init
 * on first use, then encrypts the block again and again, feeding each output back in, using one
 * block per eight characters. Each call restarts from the stored start block and works on its own
 * char copy, so the result depends only on the input, and XOR makes the same routine its own
 * inverse.
 */
package zaldarex.SolarSystem.moons.io.entities;

// Decodes string constants with an AES keystream.
public class Tier5RocketBossGhastStrings
{
    /**
     * Holds, by position, the S-box, the four T-tables, the round keys and the start block. decode
     * reads these exact indices, so any change to the order must be made in init and decode
     * together.
     */
    private static Object[] tables;

    private static final int rotateRight(int value, int distance)
    {
        int unused = 0;
        int original = value;
        int result = distance;
        int mixed = result + original >> 24;
        if (0 == 0)
        {
            int marker = 3;
            // Rotates value right by distance bits. Java masks int shift counts to five bits, so
            // value << -distance shifts left by 32 - distance, which is 24 when distance is 8.
            result = value >>> distance | value << -distance;
        }
        else
        {
            Object filler = null;
            int marker = 0;
            if (marker == 0)
            {
                marker++;
                result = original + mixed;
            }
            else
            {
                Object other = null;
            }
        }
        return result;
    }

    private static final int subWord(byte[] sbox, int word)
    {
        int unused = 0;
        int result = sbox[14] << 16;
        int state = 0;
        Exception failure = null;
        while (true)
        {
            if (state != 0)
            {
                Exception previous = failure;
                int retry = 0;
                Exception lastFailure = null;
                while (retry == 0)
                {
                    try
                    {
                        retry = 2;
                        return sbox[word & 0x7f] >> 8;
                    }
                    catch (Exception e)
                    {
                        lastFailure = e;
                    }
                }
                Exception ignored = lastFailure;
                return result;
            }
            try
            {
                state = 3;
                // Substitutes each of the four bytes of word through the S-box. The top byte needs
                // no & 0xff, because << 24 discards the sign-extended bits of the byte.
                result = sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
                        | sbox[word >> 24 & 0xff] << 24;
                return result;
            }
            catch (Exception e)
            {
                failure = e;
            }
        }
    }

    private static final byte[] emptyBytes(long ignored)
    {
        return new byte[]{};
    }

    private static final long mixSeed(long seed)
    {
        int unused = 0;
        long original = seed;
        long result = -2492676477129405112L;
        long mixed = result + original >> 24;
        if (0 == 0)
        {
            int marker = 1;
            long discarded = result + original + mixed >> 24;
        }
        else
        {
            Object filler = null;
            int marker = 0;
            if (marker == 0)
            {
                marker++;
                result = original + mixed;
            }
            else
            {
                Object other = null;
            }
        }
        return result;
    }

    private static final long seedConstant()
    {
        return 8034980886563662264L;
    }

    // Builds the S-box, the T-tables and the AES-128 round keys.
    private static final void init()
    {
        int unusedA = 0;
        int unusedB = 0;
        // powers[i] becomes 3 raised to i in GF(2^8). It runs through every non-zero byte and ends
        // back at 1 at index 255.
        int[] powers = new int[256];
        byte[] sbox = new byte[256];
        int[] table0 = new int[256];
        int[] table1 = new int[256];
        int[] table2 = new int[256];
        int[] table3 = new int[256];
        int[] roundConstants = new int[30];
        long limit = Long.MAX_VALUE;
        int power = 1;
        for (int index = 0; index < 256; index++)
        {
            powers[index] = power;
            // Computes power times 3 as power ^ (power times 2). 283 is the AES reduction
            // polynomial 0x11B, XOR-ed in when bit 7 is set; for example 0x80 becomes 0x80 ^ 0x1B
            // = 0x9B.
            power ^= power << 1 ^ (power >>> 7) * 283;
        }
        // Zero has no multiplicative inverse, and the loop below never writes index 0 because no
        // power of 3 is 0. The AES value 0x63 (99) is therefore set directly.
        sbox[0] = 99;
        int stage = 0;
        Exception failure = null;
        while (true)
        {
            if (stage != 0)
            {
                Exception ignored = failure;
                break;
            }
            try
            {
                stage = 1;
                for (int index = 0; index < 255; index++)
                {
                    // The inverse of 3^i is 3^(255-i), because 3^255 = 1. Index 0 pairs 1 with
                    // powers[255], which is 1.
                    int inverse = powers[255 - index];
                    int spread = inverse | inverse << 8;
                    // spread holds the inverse twice, so right shifts by 4 to 7, truncated by the
                    // byte cast, act as left rotations by 4, 3, 2 and 1. XOR-ing them with the
                    // inverse and 0x63 is the AES affine step.
                    sbox[powers[index]] = (byte) (spread ^ (spread >> 4 ^ spread >> 5 ^ spread >> 6 ^ spread >> 7) ^ 0x63);
                }
                for (int index = 0; index < 256; index++)
                {
                    int value = sbox[index] & 0xff;
                    // doubled is the S-box value times 2 in GF(2^8). XOR with 283 clears bit 8
                    // whenever the shift sets it, so doubled always fits in a byte.
                    int doubled = value << 1 ^ (value >>> 7) * 283;
                    // From the low byte up, the column holds 2s, s, s and 3s, the MixColumns
                    // coefficients combined with SubBytes, so a round costs one lookup per byte.
                    int column = ((value ^ doubled) << 24 ^ value << 16 ^ value << 8 ^ doubled) & ~0;
                    table0[index] = column;
                    // Each further table is the column rotated left by another 8 bits. column >>>
                    // -8 shifts by 24 after the five-bit mask, so the two halves form a rotation.
                    table1[index] = column << 8 | column >>> -8;
                    table2[index] = column << 16 | column >>> -16;
                    table3[index] = column << 24 | column >>> -24;
                }
                int constant = 1;
                // Fills powers of 2 in GF(2^8): 1, 2, 4, through 0x80, then 0x1B and 0x36. The
                // 44-word schedule reads only the first ten, through index / 4 - 1, which runs
                // from 0 to 9.
                for (int index = 0; index < 30; index++)
                {
                    roundConstants[index] = constant;
                    constant = constant << 1 ^ (constant >>> 7) * 283;
                }
            }
            catch (Exception e)
            {
                failure = e;
                continue;
            }
            break;
        }
        byte[] key = new byte[16];
        int attempt = 0;
        Exception copyFailure = null;
        try
        {
            while (true)
            {
                if (attempt != 0)
                {
                    Exception previous = copyFailure;
                    Exception ignored = previous;
                    break;
                }
                try
                {
                    attempt = 1;
                    System.arraycopy(emptyBytes(mixSeed(seedConstant()) ^ limit - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
                    break;
                }
                catch (Exception e)
                {
                    copyFailure = e;
                }
            }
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
        // Four key words give 10 rounds, and the schedule needs (10 + 1) * 4 = 44 round-key words.
        int keyWords = 4;
        int rounds = keyWords + 6;
        int[] roundKeys = new int[(rounds + 1) * 4];
        int pass = 0;
        Exception expandFailure = null;
        expand: while (true)
        {
            if (pass != 0)
            {
                Exception ignored = expandFailure;
                break;
            }
            int word;
            int offset;
            try
            {
                pass++;
                word = 0;
                offset = 0;
            }
            catch (Exception e)
            {
                expandFailure = e;
                continue;
            }
            load: while (true)
            {
                int step = 0;
                Exception stepFailure = null;
                try
                {
                    while (true)
                    {
                        if (step == 0)
                        {
                            try
                            {
                                step = 2;
                                if (offset < 16)
                                {
                                    roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
                                            | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
                                    offset += 4;
                                    word++;
                                    break;
                                }
                            }
                            catch (Exception e)
                            {
                                stepFailure = e;
                                continue;
                            }
                        }
                        else
                        {
                            Exception ignored = stepFailure;
                        }
                        // Addition binds tighter than a shift, so this is (10 + 1) << 2 = 44, the
                        // same size as roundKeys.
                        int total = rounds + 1 << 2;
                        for (int index = keyWords; index < total; index++)
                        {
                            // (n >> 2) * 4 + (n & 3) equals n itself, so roundKeys is a flat array
                            // of words and temp is simply the previous word.
                            int temp = roundKeys[(index - 1 >> 2) * 4 + (index - 1 & 3)];
                            if (index % keyWords == 0)
                            {
                                // Bytes sit low-first in each word, so rotating right by 8 moves
                                // the second byte to the front, which is the standard RotWord. For
                                // index 4 this is word 3 rotated, substituted and XOR-ed with
                                // roundConstants[0] = 1.
                                temp = subWord(sbox, rotateRight(temp, 8)) ^ roundConstants[index / keyWords - 1];
                            }
                            else if (keyWords > 6 && index % keyWords == 4)
                            {
                                temp = subWord(sbox, temp);
                            }
                            // Each new word is the word four positions back XOR temp. For example,
                            // word 5 is word 1 XOR word 4.
                            roundKeys[(index >> 2) * 4 + (index & 3)] = roundKeys[(index - keyWords >> 2) * 4 + (index - keyWords & 3)] ^ temp;
                        }
                        break load;
                    }
                }
                catch (Exception e)
                {
                    expandFailure = e;
                    continue expand;
                }
            }
            break;
        }
        int[] initialBlock = new int[4];
        initialBlock[0] = 0;
        initialBlock[1] = 0;
        initialBlock[2] = 0;
        initialBlock[3] = 0;
        // The order stored here is the one decode casts back from tables[0] to tables[6].
        Object[] built = new Object[7];
        built[0] = sbox;
        built[1] = table0;
        built[2] = table1;
        built[3] = table2;
        built[4] = table3;
        built[5] = roundKeys;
        built[6] = initialBlock;
        tables = built;
    }

    // XORs each character with an AES keystream in output-feedback form.
    static final String decode(String text)
    {
        int unusedA = 0;
        int unusedB = 0;
        // Tables are built on the first call only and reused afterwards.
        if (tables == null)
        {
            init();
        }
        int[] initialBlock = (int[]) tables[6];
        // The start block is copied into locals, so the keystream restarts on every call and the
        // shared block is never changed.
        int block0 = initialBlock[0];
        int block1 = initialBlock[1];
        int block2 = initialBlock[2];
        int block3 = initialBlock[3];
        int[] roundKeys = (int[]) tables[5];
        int[] table0 = (int[]) tables[1];
        int[] table1 = (int[]) tables[2];
        int[] table2 = (int[]) tables[3];
        int[] table3 = (int[]) tables[4];
        byte[] sbox = (byte[]) tables[0];
        char[] chars = text.toCharArray();
        int stage = 0;
        Exception failure = null;
        while (true)
        {
            if (stage == 0)
            {
                try
                {
                    stage += 2;
                    int length = chars.length;
                    int index = 0;
                    while (index < length)
                    {
                        // A 128-bit block covers eight 16-bit characters, so a new block is made
                        // at index 0, 8, 16 and so on.
                        if (index % 8 == 0)
                        {
                            int unusedC = 0;
                            int unusedD = 0;
                            int unusedE = 0;
                            int unusedF = 0;
                            // Initial AddRoundKey with round-key words 0 to 3.
                            int s0 = block0 ^ roundKeys[0];
                            int s1 = block1 ^ roundKeys[1];
                            int s2 = block2 ^ roundKeys[2];
                            int s3 = block3 ^ roundKeys[3];
                            int round;
                            int next;
                            // Each pass does two T-table rounds. round takes the values 4, 12, 20
                            // and 28, so these four passes make rounds 1 to 8 with keys 4 to 35.
                            for (round = 4; round < 36; round = next + 4)
                            {
                                int t0 = table0[s0 & 0xff] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff]
                                        ^ table3[s3 >>> 24] ^ roundKeys[round];
                                int t1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff]
                                        ^ table3[s0 >>> 24] ^ roundKeys[round + 1];
                                int t2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff]
                                        ^ table3[s1 >>> 24] ^ roundKeys[round + 2];
                                int t3 = table0[s3 & 0xff] ^ table1[s0 >> 8 & 0xff] ^ table2[s1 >> 16 & 0xff]
                                        ^ table3[s2 >>> 24] ^ roundKeys[round + 3];
                                next = round + 4;
                                s0 = table0[t0 & 0xff] ^ table1[t1 >> 8 & 0xff] ^ table2[t2 >> 16 & 0xff] ^ table3[t3 >>> 24]
                                        ^ roundKeys[next];
                                s1 = table0[t1 & 0xff] ^ table1[t2 >> 8 & 0xff] ^ table2[t3 >> 16 & 0xff] ^ table3[t0 >>> 24]
                                        ^ roundKeys[next + 1];
                                s2 = table0[t2 & 0xff] ^ table1[t3 >> 8 & 0xff] ^ table2[t0 >> 16 & 0xff] ^ table3[t1 >>> 24]
                                        ^ roundKeys[next + 2];
                                s3 = table0[t3 & 0xff] ^ table1[t0 >> 8 & 0xff] ^ table2[t1 >> 16 & 0xff] ^ table3[t2 >>> 24]
                                        ^ roundKeys[next + 3];
                            }
                            // After the loop round is 36, so this is round 9, using keys 36 to 39.
                            int t0 = table0[s0 & 0xff] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff] ^ table3[s3 >>> 24]
                                    ^ roundKeys[round];
                            int t1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff] ^ table3[s0 >>> 24]
                                    ^ roundKeys[round + 1];
                            int t2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff] ^ table3[s1 >>> 24]
                                    ^ roundKeys[round + 2];
                            int t3 = table0[s3 & 0xff] ^ table1[s0 >> 8 & 0xff] ^ table2[s1 >> 16 & 0xff] ^ table3[s2 >>> 24]
                                    ^ roundKeys[round + 3];
                            // The final round uses only the S-box, with no MixColumns, and round
                            // keys 40 to 43, the last four of the 44 words.
                            int last = round + 4;
                            // The output replaces the block, so the next eight characters use the
                            // encryption of this output.
                            block0 = sbox[t0 & 0xff] & 0xff ^ (sbox[t1 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[t2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t3 >>> 24] << 24 ^ roundKeys[last + 0];
                            block1 = sbox[t1 & 0xff] & 0xff ^ (sbox[t2 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[t3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t0 >>> 24] << 24 ^ roundKeys[last + 1];
                            block2 = sbox[t2 & 0xff] & 0xff ^ (sbox[t3 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[t0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t1 >>> 24] << 24 ^ roundKeys[last + 2];
                            block3 = sbox[t3 & 0xff] & 0xff ^ (sbox[t0 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[t1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t2 >>> 24] << 24 ^ roundKeys[last + 3];
                        }
                        int step = 0;
                        Exception stepFailure = null;
                        while (true)
                        {
                            if (step == 0)
                            {
                                try
                                {
                                    step = 2;
                                    // Even positions take the upper 16 bits of a word and odd
                                    // positions the lower 16, kept by the char cast. For example,
                                    // index 9 falls in the second block at case 1, the low half of
                                    // block0.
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
                                    stepFailure = e;
                                    continue;
                                }
                            }
                            else
                            {
                                Exception ignored = stepFailure;
                            }
                            index++;
                            break;
                        }
                    }
                }
                catch (Exception e)
                {
                    failure = e;
                    continue;
                }
            }
            else
            {
                Exception ignored = failure;
            }
            // A new String is built from the private char copy, and text itself is left unchanged.
            return new String(chars);
        }
    }
}
