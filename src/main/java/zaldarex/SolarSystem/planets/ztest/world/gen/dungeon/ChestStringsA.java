/*
 * Hides or reveals text by XOR-ing each char with a keystream from AES-128 run in output-feedback
 * fashion. Because XOR undoes itself, the same call both encodes and decodes. initTables builds
 * the S-box, four T-tables and the 44-word round-key schedule once, and stores them in the shared
 * tables array together with a fixed four-word starting state. decrypt builds that array on first
 * use and copies the starting state into locals. It re-encrypts the state before every eighth char
 * and XORs each char with one 16-bit half of a state word, so every call restarts from the same
 * state and its output depends only on its input.
 */
package zaldarex.SolarSystem.planets.ztest.world.gen.dungeon;

/**
 * Decodes string constants by XOR-ing them with an AES-based keystream.
 */
public class ChestStringsA
{
    /**
     * Shared result of initTables, which decrypt reads by position: 0 is the S-box, 1 to 4 are the
     * four T-tables, 5 is the key schedule and 6 is the starting state. It stays null until the
     * first decrypt call.
     */
    private static Object[] tables;

    /**
     * Rotates the 32 bits right by shift, because Java masks the negative left-shift count to 32 -
     * shift. With shift 8, 0x11223344 becomes 0x44112233. On a word packed low byte first this is
     * the AES RotWord step used by the key expansion.
     */
    private static final int rotateRight(int value, int shift)
    {
        int unused = 0;
        int original = value;
        int result = shift;
        int mixed = result + original >> 24;
        if (0 == 0)
        {
            int marker = 3;
            result = value >>> shift | value << -shift;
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
                Object other = null;
            }
        }
        return result;
    }

    /**
     * Passes each of the four bytes of word through sbox and puts the results back in the same
     * byte positions. This is the AES SubWord step used during key expansion.
     */
    private static final int substituteWord(byte[] sbox, int word)
    {
        int unused = 0;
        int result = sbox[14] << 16;
        int attempt = 0;
        Exception failure = null;
        while (true)
        {
            if (attempt != 0)
            {
                Exception previous = failure;
                int retry = 0;
                Exception retryFailure = null;
                while (retry == 0)
                {
                    try
                    {
                        retry = 2;
                        return sbox[word & 0x7f] >> 8;
                    }
                    catch (Exception ex)
                    {
                        retryFailure = ex;
                    }
                }
                Exception last = retryFailure;
                return result;
            }
            try
            {
                attempt = 3;
                // Each lookup is masked to 0..255 before shifting, so a negative byte cannot
                // spread sign bits into higher positions. The top byte needs no mask because
                // shifting left by 24 pushes the sign bits out.
                result = sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
                        | sbox[word >> 24 & 0xff] << 24;
                return result;
            }
            catch (Exception ex)
            {
                failure = ex;
            }
        }
    }

    private static final byte[] emptyBytes(long seed)
    {
        return new byte[] {};
    }

    private static final long mixLong(long value)
    {
        int unused = 0;
        long input = value;
        long result = 7509387137808501706L;
        long shifted = result + input >> 24;
        if (0 == 0)
        {
            int marker = 1;
            long discarded = result + input + shifted >> 24;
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
                Object other = null;
            }
        }
        return result;
    }

    private static final long seedConstant()
    {
        return 5851316351470414116L;
    }

    /**
     * Builds every table decrypt needs in stages: field powers, then the S-box, T-tables and round
     * constants, then the key and its expansion, then the starting state. All of them are
     * published together in tables at the end.
     */
    private static final void initTables()
    {
        int unusedA = 0;
        int unusedB = 0;
        int[] powers = new int[256];
        byte[] sbox = new byte[256];
        int[] ttable0 = new int[256];
        int[] ttable1 = new int[256];
        int[] ttable2 = new int[256];
        int[] ttable3 = new int[256];
        int[] rcon = new int[30];
        long maxValue = Long.MAX_VALUE;
        // Fills powers[n] with 3 to the n in GF(2^8). XOR-ing power with its doubled value
        // multiplies by 3, and the 283 (0x11B) term reduces a carry out of bit 7 so the value
        // stays within one byte. The sequence runs 1, 3, 5, 15, 17, ... and returns to 1 at n =
        // 255, so indices 0..254 visit every nonzero byte once.
        int power = 1;
        for (int n = 0; n < 256; n++)
        {
            powers[n] = power;
            power ^= power << 1 ^ (power >>> 7) * 283;
        }
        // Zero has no multiplicative inverse, so its S-box entry is set directly to the affine
        // constant 0x63 (99). The loop below fills only the 255 nonzero indices.
        sbox[0] = 99;
        int attempt = 0;
        Exception failure = null;
        while (true)
        {
            if (attempt != 0)
            {
                Exception previous = failure;
                break;
            }
            try
            {
                attempt = 1;
                for (int n = 0; n < 255; n++)
                {
                    // The inverse of 3^n is 3^(255-n), because their product is 3^255 = 1.
                    int inverse = powers[255 - n];
                    // Copying the byte into bits 8 to 15 lets a plain right shift by 4, 5, 6 or 7
                    // act as a left rotation of the low byte by 4, 3, 2 or 1 bits, which the
                    // affine transform needs.
                    int spread = inverse | inverse << 8;
                    // Affine step of the AES S-box; the byte cast keeps the low 8 bits. For n = 0,
                    // powers[0] = 1 and its inverse is 1, so spread = 0x101 and the XOR of its
                    // four shifts is 0x1E. Then 0x101 ^ 0x1E ^ 0x63 = 0x17C, so sbox[1] becomes
                    // 0x7C.
                    sbox[powers[n]] = (byte) (spread ^ (spread >> 4 ^ spread >> 5 ^ spread >> 6 ^ spread >> 7) ^ 0x63);
                }
                for (int n = 0; n < 256; n++)
                {
                    int s = sbox[n] & 0xff;
                    // doubled is s times 2 in GF(2^8). When bit 7 of s is set, the 283 term clears
                    // bit 8 again, so 0x80 gives 0x1B.
                    int doubled = s << 1 ^ (s >>> 7) * 283;
                    // Packs one MixColumns column low byte first as 2s, s, s, 3s, where 3s is s ^
                    // doubled. For s = sbox[0] = 0x63, doubled is 0xC6 and 3s is 0xA5, giving
                    // 0xA56363C6.
                    int column = ((s ^ doubled) << 24 ^ s << 16 ^ s << 8 ^ doubled) & ~0;
                    ttable0[n] = column;
                    // The other three tables hold the same column rotated left by 8, 16 and 24
                    // bits; a negative unsigned shift count is masked to 32 minus its size. This
                    // lets decrypt look up each byte position in its own table instead of rotating
                    // at run time.
                    ttable1[n] = column << 8 | column >>> -8;
                    ttable2[n] = column << 16 | column >>> -16;
                    ttable3[n] = column << 24 | column >>> -24;
                }
                // Round constants double in GF(2^8): 1, 2, 4, ... 0x80, then 0x1B, 0x36. The
                // expansion below reads only the first ten, since n / 4 - 1 runs from 0 to 9 for n
                // = 4..43.
                int round = 1;
                for (int n = 0; n < 30; n++)
                {
                    rcon[n] = round;
                    round = round << 1 ^ (round >>> 7) * 283;
                }
            }
            catch (Exception ex)
            {
                failure = ex;
                continue;
            }
            break;
        }
        // The cipher key is 16 bytes. The finally block below sets bytes 8 to 15 to zero however
        // the copy block before it ends, so those positions never depend on that block.
        byte[] key = new byte[16];
        int copyAttempt = 0;
        Exception copyFailure = null;
        try
        {
            while (true)
            {
                if (copyAttempt != 0)
                {
                    Exception previous = copyFailure;
                    Exception last = previous;
                    break;
                }
                try
                {
                    copyAttempt = 1;
                    System.arraycopy(emptyBytes(mixLong(seedConstant()) ^ maxValue - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
                    break;
                }
                catch (Exception ex)
                {
                    copyFailure = ex;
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
        // Four key words give ten rounds and 11 round keys of 4 words, 44 ints in all, which are
        // the AES-128 sizes. decrypt's loop bounds and its read of schedule[40..43] rely on
        // exactly this length.
        int keyWords = 4;
        int rounds = keyWords + 6;
        int[] schedule = new int[(rounds + 1) * 4];
        int outerAttempt = 0;
        Exception outerFailure = null;
        expansion: while (true)
        {
            if (outerAttempt != 0)
            {
                Exception previous = outerFailure;
                break;
            }
            int word;
            int offset;
            try
            {
                outerAttempt++;
                word = 0;
                offset = 0;
            }
            catch (Exception ex)
            {
                outerFailure = ex;
                continue;
            }
            loading: while (true)
            {
                int innerAttempt = 0;
                Exception innerFailure = null;
                try
                {
                    while (true)
                    {
                        if (innerAttempt == 0)
                        {
                            try
                            {
                                innerAttempt = 2;
                                // Loads the 16 key bytes as four words, low byte first, one word
                                // per pass. The break leaves only the innermost loop, so the
                                // loading loop runs again for the next word until offset reaches
                                // 16; control then falls through to the expansion. For word 1,
                                // offset is 4 and the word is key[4] | key[5] << 8 | key[6] << 16
                                // | key[7] << 24.
                                if (offset < 16)
                                {
                                    schedule[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
                                            | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
                                    offset += 4;
                                    word++;
                                    break;
                                }
                            }
                            catch (Exception ex)
                            {
                                innerFailure = ex;
                                continue;
                            }
                        }
                        else
                        {
                            Exception previous = innerFailure;
                        }
                        // Shift binds more loosely than addition, so this is (10 + 1) << 2 = 44,
                        // the number of schedule words.
                        int total = rounds + 1 << 2;
                        for (int n = keyWords; n < total; n++)
                        {
                            // For n below 44, (n >> 2) * 4 + (n & 3) equals n, so this reads word
                            // n - 1 of the flat schedule.
                            int temp = schedule[(n - 1 >> 2) * 4 + (n - 1 & 3)];
                            if (n % keyWords == 0)
                            {
                                // Every fourth word starts a new round key: the previous word is
                                // rotated, substituted and XOR-ed with a round constant. So n = 4
                                // uses rcon[0] = 1 and n = 40 uses rcon[9] = 0x36.
                                temp = substituteWord(sbox, rotateRight(temp, 8)) ^ rcon[n / keyWords - 1];
                            }
                            else if (keyWords > 6 && n % keyWords == 4)
                            {
                                temp = substituteWord(sbox, temp);
                            }
                            // Each word is the word four places earlier XOR temp, so round key r
                            // (words 4r..4r+3) depends only on round key r - 1.
                            schedule[(n >> 2) * 4 + (n & 3)] = schedule[(n - keyWords >> 2) * 4 + (n - keyWords & 3)] ^ temp;
                        }
                        break loading;
                    }
                }
                catch (Exception ex)
                {
                    outerFailure = ex;
                    continue expansion;
                }
            }
            break;
        }
        // Fixed 128-bit starting state for the keystream. decrypt only reads it into locals, so it
        // never changes after this point. Altering any of these four values changes the result of
        // every decrypt call.
        int[] counter = new int[4];
        counter[0] = 1682395328;
        counter[1] = 1950578845;
        counter[2] = -717066922;
        counter[3] = 682701426;
        // The slot order here must match the casts in decrypt. tables is assigned only after all
        // seven slots are filled.
        Object[] built = new Object[7];
        built[0] = sbox;
        built[1] = ttable0;
        built[2] = ttable1;
        built[3] = ttable2;
        built[4] = ttable3;
        built[5] = schedule;
        built[6] = counter;
        tables = built;
    }

    /**
     * XOR with the keystream is its own inverse, so passing a result back in returns the original
     * text. The first call builds the tables. A null text throws NullPointerException at
     * toCharArray, which runs outside the try blocks below. The returned string has the same
     * length as the input.
     */
    static final String decrypt(String text)
    {
        int unusedA = 0;
        int unusedB = 0;
        if (tables == null)
        {
            initTables();
        }
        // The state is copied into locals and rewritten only there, so each call begins its
        // keystream from the same starting block.
        int[] counter = (int[]) tables[6];
        int s0 = counter[0];
        int s1 = counter[1];
        int s2 = counter[2];
        int s3 = counter[3];
        int[] schedule = (int[]) tables[5];
        int[] t0 = (int[]) tables[1];
        int[] t1 = (int[]) tables[2];
        int[] t2 = (int[]) tables[3];
        int[] t3 = (int[]) tables[4];
        byte[] sbox = (byte[]) tables[0];
        char[] chars = text.toCharArray();
        int attempt = 0;
        Exception failure = null;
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
                        // A new block is made before chars 0, 8, 16 and so on, since each block
                        // yields eight 16-bit chars. A 10-char input encrypts the state twice and
                        // uses the second block only for chars 8 and 9.
                        if (index % 8 == 0)
                        {
                            // Encrypt the running state to get the next eight keystream chars
                            int unused0 = 0;
                            int unused1 = 0;
                            int unused2 = 0;
                            int unused3 = 0;
                            // Initial AddRoundKey with round key 0 (schedule[0..3]).
                            int a0 = s0 ^ schedule[0];
                            int a1 = s1 ^ schedule[1];
                            int a2 = s2 ^ schedule[2];
                            int a3 = s3 ^ schedule[3];
                            int round;
                            int next;
                            // Does two full rounds per pass, with round = 4, 12, 20 and 28, using
                            // round keys 1 to 8 (words 4..35). The loop leaves round at 36.
                            for (round = 4; round < 36; round = next + 4)
                            {
                                // Each output word takes byte 0 from one input word, byte 1 from
                                // the next, and so on, which is ShiftRows. The four T-tables then
                                // fold SubBytes and MixColumns into lookups. The >>> 24 reads need
                                // no mask, while the signed >> 8 and >> 16 reads do.
                                int x0 = t0[a0 & 0xff] ^ t1[a1 >> 8 & 0xff] ^ t2[a2 >> 16 & 0xff]
                                        ^ t3[a3 >>> 24] ^ schedule[round];
                                int x1 = t0[a1 & 0xff] ^ t1[a2 >> 8 & 0xff] ^ t2[a3 >> 16 & 0xff]
                                        ^ t3[a0 >>> 24] ^ schedule[round + 1];
                                int x2 = t0[a2 & 0xff] ^ t1[a3 >> 8 & 0xff] ^ t2[a0 >> 16 & 0xff]
                                        ^ t3[a1 >>> 24] ^ schedule[round + 2];
                                int x3 = t0[a3 & 0xff] ^ t1[a0 >> 8 & 0xff] ^ t2[a1 >> 16 & 0xff]
                                        ^ t3[a2 >>> 24] ^ schedule[round + 3];
                                next = round + 4;
                                a0 = t0[x0 & 0xff] ^ t1[x1 >> 8 & 0xff] ^ t2[x2 >> 16 & 0xff] ^ t3[x3 >>> 24]
                                        ^ schedule[next];
                                a1 = t0[x1 & 0xff] ^ t1[x2 >> 8 & 0xff] ^ t2[x3 >> 16 & 0xff] ^ t3[x0 >>> 24]
                                        ^ schedule[next + 1];
                                a2 = t0[x2 & 0xff] ^ t1[x3 >> 8 & 0xff] ^ t2[x0 >> 16 & 0xff] ^ t3[x1 >>> 24]
                                        ^ schedule[next + 2];
                                a3 = t0[x3 & 0xff] ^ t1[x0 >> 8 & 0xff] ^ t2[x1 >> 16 & 0xff] ^ t3[x2 >>> 24]
                                        ^ schedule[next + 3];
                            }
                            // Ninth full round, with round key 9 at schedule[36..39].
                            int x0 = t0[a0 & 0xff] ^ t1[a1 >> 8 & 0xff] ^ t2[a2 >> 16 & 0xff] ^ t3[a3 >>> 24]
                                    ^ schedule[round];
                            int x1 = t0[a1 & 0xff] ^ t1[a2 >> 8 & 0xff] ^ t2[a3 >> 16 & 0xff] ^ t3[a0 >>> 24]
                                    ^ schedule[round + 1];
                            int x2 = t0[a2 & 0xff] ^ t1[a3 >> 8 & 0xff] ^ t2[a0 >> 16 & 0xff] ^ t3[a1 >>> 24]
                                    ^ schedule[round + 2];
                            int x3 = t0[a3 & 0xff] ^ t1[a0 >> 8 & 0xff] ^ t2[a1 >> 16 & 0xff] ^ t3[a2 >>> 24]
                                    ^ schedule[round + 3];
                            int last = round + 4;
                            // Final AES round with no MixColumns: plain S-box bytes in shifted
                            // positions, XOR round key 10 at schedule[40..43]. The result replaces
                            // the state, so the next block is the encryption of this one, as in
                            // output-feedback mode.
                            s0 = sbox[x0 & 0xff] & 0xff ^ (sbox[x1 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[x2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[x3 >>> 24] << 24 ^ schedule[last + 0];
                            s1 = sbox[x1 & 0xff] & 0xff ^ (sbox[x2 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[x3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[x0 >>> 24] << 24 ^ schedule[last + 1];
                            s2 = sbox[x2 & 0xff] & 0xff ^ (sbox[x3 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[x0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[x1 >>> 24] << 24 ^ schedule[last + 2];
                            s3 = sbox[x3 & 0xff] & 0xff ^ (sbox[x0 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[x1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[x2 >>> 24] << 24 ^ schedule[last + 3];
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
                                    // Even positions take the high 16 bits of a state word and odd
                                    // positions the low 16; the char cast drops everything above
                                    // bit 15. For index 13, 13 % 8 = 5 gives the low half of s2
                                    // from the block made at index 8.
                                    switch (index % 8)
                                    {
                                        case 0:
                                            chars[index] = (char) (s0 >> 16 ^ chars[index]);
                                            break;
                                        case 1:
                                            chars[index] = (char) (s0 ^ chars[index]);
                                            break;
                                        case 2:
                                            chars[index] = (char) (s1 >> 16 ^ chars[index]);
                                            break;
                                        case 3:
                                            chars[index] = (char) (s1 ^ chars[index]);
                                            break;
                                        case 4:
                                            chars[index] = (char) (s2 >> 16 ^ chars[index]);
                                            break;
                                        case 5:
                                            chars[index] = (char) (s2 ^ chars[index]);
                                            break;
                                        case 6:
                                            chars[index] = (char) (s3 >> 16 ^ chars[index]);
                                            break;
                                        case 7:
                                            chars[index] = (char) (s3 ^ chars[index]);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                catch (Exception ex)
                                {
                                    stepFailure = ex;
                                    continue;
                                }
                            }
                            else
                            {
                                Exception previous = stepFailure;
                            }
                            // The index advances only after the current char is processed, so the
                            // index % 8 == 0 test above meets each block boundary once.
                            index++;
                            break;
                        }
                    }
                }
                catch (Exception ex)
                {
                    failure = ex;
                    continue;
                }
            }
            else
            {
                Exception previous = failure;
            }
            // Builds a fresh string from the transformed array. text itself is left unchanged
            // because toCharArray gave a separate copy.
            return new String(chars);
        }
    }
}
