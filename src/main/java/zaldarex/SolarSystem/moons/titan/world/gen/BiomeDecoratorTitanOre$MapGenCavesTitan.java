/*
 * Turns an encoded string back into plain text by XORing its chars with a keystream from AES-128,
 * built with the standard S-box and T-tables and run in output-feedback style. The first decrypt
 * call runs initTables, which derives the cipher tables, assembles a 16-byte key from seed, mix
 * and fixed bytes, and expands it with rotateRight and subWord. decrypt then encrypts a four-word
 * running state once every eight chars and uses its 16-bit halves as the mask. Because the
 * keystream is independent of the text and XOR undoes itself, running decrypt twice on a string
 * gives the string back.
 */
package zaldarex.SolarSystem.moons.titan.world.gen;

public class BiomeDecoratorTitanOre$MapGenCavesTitan
{
    /**
     * Filled on first use and shared by every later call. The slots are always in the order sbox,
     * t0, t1, t2, t3, roundKeys, whitening, and decrypt casts each one by position, so that order
     * must stay fixed.
     */
    private static Object[] tables;

    /**
     * Java masks int shift counts to five bits, so value << -shift equals value << (32 - shift);
     * for shift 8 the low byte moves to the top. With the key schedule's little-endian words this
     * is the AES RotWord step.
     */
    private static final int rotateRight(int value, int shift)
    {
        int zero = 0;
        int copy = value;
        int result = shift;
        int carry = result + copy >> 24;

        if (zero == 0)
        {
            int tag = 3;
            result = value >>> shift | value << -shift;
        }
        else
        {
            Object placeholder = null;
            int tag = 0;

            if (tag == 0)
            {
                tag += 1;
                result = copy + carry;
            }
            else
            {
                Object placeholder1 = null;
            }
        }

        return result;
    }

    /**
     * Runs the S-box over each of the four bytes of word and repacks them in the same positions,
     * the AES SubWord step. The top byte is not masked after lookup, but << 24 pushes its
     * sign-extended bits out of the int.
     */
    private static final int subWord(byte[] sbox, int word)
    {
        int spare = 0;
        int out = sbox[14] << 16;
        int done = 0;
        Exception error = null;

        while (true)
        {
            if (done != 0)
            {
                Exception error1 = error;
                int attempt = 0;
                Exception error2 = null;

                while (attempt == 0)
                {
                    try
                    {
                        attempt = 2;
                        return sbox[word & 127] >> 8;
                    }
                    catch (Exception error3)
                    {
                        error2 = error3;
                    }
                }

                Exception error3 = error2;
                return out;
            }

            try
            {
                done = 3;
                // Each index is masked to 0..255, so every lookup, negative words included, stays
                // inside the 256-entry table.
                out = sbox[word & 255] & 255 | (sbox[word >> 8 & 255] & 255) << 8 | (sbox[word >> 16 & 255] & 255) << 16 | sbox[word >> 24 & 255] << 24;
                return out;
            }
            catch (Exception error1)
            {
                error = error1;
            }
        }
    }

    /**
     * Big-endian split: index 0 holds bits 63..56 and index 7 the low byte.
     */
    private static final byte[] longToBytes(long value)
    {
        return new byte[] {(byte)((int)(value >> 56 & 255L)), (byte)((int)(value >> 48 & 255L)), (byte)((int)(value >> 40 & 255L)), (byte)((int)(value >> 32 & 255L)), (byte)((int)(value >> 24 & 255L)), (byte)((int)(value >> 16 & 255L)), (byte)((int)(value >> 8 & 255L)), (byte)((int)(value & 255L))};
    }

    /**
     * spare starts at 0, so the first branch runs and acc is never reassigned; the result is the
     * starting constant whatever the input.
     */
    private static final long mix(long input)
    {
        int spare = 0;
        long copy = input;
        long acc = -6370567709936707172L;
        long shifted = acc + copy >> 24;

        if (spare == 0)
        {
            int flag = 1;
            long discarded = acc + copy + shifted >> 24;
        }
        else
        {
            Object placeholder = null;
            int flag = 0;

            if (flag == 0)
            {
                flag += 1;
                acc = copy + shifted;
            }
            else
            {
                Object placeholder1 = null;
            }
        }

        return acc;
    }

    /**
     * Input to mix when the first eight key bytes are built.
     */
    private static final long seed()
    {
        return -3978307737827648970L;
    }

    // Builds the S-box, T-tables, round constants and expanded key used by decrypt
    private static final void initTables()
    {
        int spare = 0;
        int spare1 = 0;
        int[] powTable = new int[256];
        byte[] sbox = new byte[256];
        int[] t0 = new int[256];
        int[] t1 = new int[256];
        int[] t2 = new int[256];
        int[] t3 = new int[256];
        int[] rcon = new int[30];
        long maxValue = Long.MAX_VALUE;
        // Each step computes gen ^ xtime(gen), which is gen times 3 in GF(2^8); XOR with 283
        // (0x11B) when bit 7 was set reduces by the AES polynomial. Example: 1 becomes 3, then 3 ^
        // 6 = 5.
        int gen = 1;

        for (int n = 0; n < 256; ++n)
        {
            powTable[n] = gen;
            gen ^= gen << 1 ^ (gen >>> 7) * 283;
        }

        // Zero has no multiplicative inverse, so its entry is set directly to 0x63, the affine
        // output for an input of 0. The loop below fills the remaining 255 entries.
        sbox[0] = 99;
        int phase = 0;
        Exception error = null;

        while (true)
        {
            if (phase != 0)
            {
                Exception error1 = error;
                break;
            }

            try
            {
                phase = 1;
                int k;
                int inv;
                int packed;

                // For x = 3^k the inverse is 3^(255 - k), because the powers of 3 repeat every 255
                // steps. Copying inv into bits 8..15 lets each right shift act as an 8-bit
                // rotation, and the XOR with 99 completes the affine map. For k 0: x and inv are
                // both 1, packed is 0x101, and the byte cast gives 0x7C.
                for (k = 0; k < 255; ++k)
                {
                    inv = powTable[255 - k];
                    packed = inv | inv << 8;
                    sbox[powTable[k]] = (byte)(packed ^ (packed >> 4 ^ packed >> 5 ^ packed >> 6 ^ packed >> 7) ^ 99);
                }

                // Each t0 entry packs the MixColumns column (2s, s, s, 3s) for s = sbox[k], with
                // 2s in the low byte to match the little-endian state words. t1, t2 and t3 are
                // that word rotated left by 8, 16 and 24 bits, so one round needs four lookups and
                // XORs per output word.
                for (k = 0; k < 256; ++k)
                {
                    int v = sbox[k] & 255;
                    int dbl = v << 1 ^ (v >>> 7) * 283;
                    int word = (v ^ dbl) << 24 ^ v << 16 ^ v << 8 ^ dbl;
                    word &= ~0;
                    t0[k] = word;
                    t1[k] = word << 8 | word >>> -8;
                    t2[k] = word << 16 | word >>> -16;
                    t3[k] = word << 24 | word >>> -24;
                }

                int rc = 1;

                // Holds successive doublings in GF(2^8): 1, 2, 4 ... 0x80, then 0x1B and 0x36. The
                // key expansion reads only indexes 0..9.
                for (int j = 0; j < 30; ++j)
                {
                    rcon[j] = rc;
                    rc = rc << 1 ^ (rc >>> 7) * 283;
                }
            }
            catch (Exception error1)
            {
                error = error1;
                continue;
            }

            break;
        }

        // Bytes 0..7 come from the long built in the try, and bytes 8..15 are written in finally,
        // so they are set even if the try ends by an exception.
        byte[] key = new byte[16];
        int stage = 0;
        Exception error1 = null;

        try
        {
            while (true)
            {
                if (stage != 0)
                {
                    Exception error2 = error1;
                    Exception error3 = error2;
                    break;
                }

                try
                {
                    stage = 1;
                    long mixed = mix(seed());
                    // For any clock at or after the epoch, Long.MAX_VALUE minus the time stays
                    // non-negative and the arithmetic shift by 63 gives 0. The XOR with bit 0 then
                    // leaves mixed unchanged, so the key is the same on every run.
                    long shifted = maxValue - System.currentTimeMillis() >> 63;
                    long modValue = mixed ^ (shifted & 1L);
                    System.arraycopy(longToBytes(modValue), 0, key, 0, 8);
                    break;
                }
                catch (Exception error2)
                {
                    error1 = error2;
                }
            }
        }
        finally
        {
            key[8] = -56;
            key[9] = -54;
            key[10] = 54;
            key[11] = 48;
            key[12] = -65;
            key[13] = -104;
            key[14] = 90;
            key[15] = 54;
        }

        // With 4 key words and 10 rounds, roundKeys needs 44 words: four for the first AddRoundKey
        // plus four per round.
        int nk = 4;
        int nr = nk + 6;
        int[] roundKeys = new int[(nr + 1) * 4];
        int started = 0;
        Exception error2 = null;

        outer:
        while (true)
        {
            if (started != 0)
            {
                Exception error3 = error2;
                break;
            }

            int wordIdx;
            int byteIdx;

            try
            {
                ++started;
                wordIdx = 0;
                byteIdx = 0;
            }
            catch (Exception error3)
            {
                error2 = error3;
                continue;
            }

            expand:
            while (true)
            {
                int idx = 0;
                Exception error4 = null;

                try
                {
                    while (true)
                    {
                        if (idx == 0)
                        {
                            try
                            {
                                idx = 2;

                                if (byteIdx < 16)
                                {
                                    // Packs four key bytes into one little-endian word. Because &
                                    // binds looser than +, the index is ((wordIdx >> 2) * 4 +
                                    // wordIdx) & 3, which equals wordIdx for 0..3. The break ends
                                    // the inner loop, and expand runs again with idx reset until
                                    // byteIdx reaches 16.
                                    roundKeys[(wordIdx >> 2) * 4 + wordIdx & 3] = key[byteIdx] & 255 | (key[byteIdx + 1] & 255) << 8 | (key[byteIdx + 2] & 255) << 16 | key[byteIdx + 3] << 24;
                                    byteIdx += 4;
                                    ++wordIdx;
                                    break;
                                }
                            }
                            catch (Exception error5)
                            {
                                error4 = error5;
                                continue;
                            }
                        }
                        else
                        {
                            Exception error5 = error4;
                        }

                        // (10 + 1) << 2 = 44, the length of roundKeys.
                        int total = nr + 1 << 2;

                        // Word i is word i - 4 XOR a temp taken from word i - 1. Where i is a
                        // multiple of 4, temp is rotated, substituted and XORed with rcon, so i 4
                        // uses rcon[0] and i 40 uses rcon[9]. The form (i >> 2) * 4 + (i & 3)
                        // reduces to i.
                        for (int xVal = nk; xVal < total; ++xVal)
                        {
                            int temp = roundKeys[((xVal - 1) >> 2) * 4 + (xVal - 1 & 3)];

                            if (xVal % nk == 0)
                            {
                                temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[xVal / nk - 1];
                            }
                            else if (nk > 6 && xVal % nk == 4)
                            {
                                temp = subWord(sbox, temp);
                            }

                            roundKeys[(xVal >> 2) * 4 + (xVal & 3)] = roundKeys[((xVal - nk) >> 2) * 4 + (xVal - nk & 3)] ^ temp;
                        }

                        // Leaves the expansion loop; the break after it ends the outer loop, so
                        // the key schedule is built a single time.
                        break expand;
                    }
                }
                catch (Exception error5)
                {
                    error2 = error5;
                    continue outer;
                }
            }

            break;
        }

        // Starting 128-bit state of the keystream. decrypt copies it into locals on each call, so
        // every call produces the same stream.
        int[] whitening = new int[] {513722548, -1383556792, -32979216, -1609511290};
        // Stored only after every table is complete, so decrypt's null check sees either nothing
        // or the full set.
        tables = new Object[] {sbox, t0, t1, t2, t3, roundKeys, whitening};
    }

    // XORs every block of eight chars with a fresh encryption of the running state
    static final String decrypt(String s)
    {
        int spare = 0;
        int spare1 = 0;

        // The first call builds the tables; later calls reuse them.
        if (tables == null)
        {
            initTables();
        }

        int[] whitening = (int[])tables[6];
        int state0 = whitening[0];
        int state1 = whitening[1];
        int state2 = whitening[2];
        int state3 = whitening[3];
        int[] roundKeys = (int[])tables[5];
        int[] t0 = (int[])tables[1];
        int[] t1 = (int[])tables[2];
        int[] t2 = (int[])tables[3];
        int[] t3 = (int[])tables[4];
        byte[] sbox = (byte[])tables[0];
        // The work is done on a copy, so s itself is never changed. A null s throws
        // NullPointerException here.
        char[] chars = s.toCharArray();
        int phase = 0;
        Exception error = null;

        while (true)
        {
            if (phase == 0)
            {
                try
                {
                    ++phase;
                    int length = chars.length;
                    int index = 0;

                    // Empty input skips the loop and returns an empty string.
                    while (index < length)
                    {
                        int a0;
                        int rk;
                        int a1;
                        int a2;
                        int a3;
                        int rkNext;

                        // At indexes 0, 8, 16 ... the state is AES-encrypted and replaced by the
                        // result. Each block of eight chars gets fresh 128 bits, and the stream
                        // depends only on the key and the starting state.
                        if (index % 8 == 0)
                        {
                            int spare2 = 0;
                            int spare3 = 0;
                            int spare4 = 0;
                            int spare5 = 0;
                            // Initial AddRoundKey with round-key words 0..3.
                            a0 = state0 ^ roundKeys[0];
                            a1 = state1 ^ roundKeys[1];
                            a2 = state2 ^ roundKeys[2];
                            a3 = state3 ^ roundKeys[3];

                            // Each pass does two full rounds, first into b and then back into a,
                            // with four key words each. rk takes the values 4, 12, 20 and 28,
                            // covering rounds 1 through 8.
                            for (rk = 4; rk < 36; rk = rkNext + 4)
                            {
                                // Output word j takes byte 0 of word j, byte 1 of word j+1, byte 2
                                // of word j+2 and byte 3 of word j+3, which is ShiftRows in this
                                // layout. The T-table lookups supply SubBytes and MixColumns.
                                int b0 = t0[a0 & 255] ^ t1[a1 >> 8 & 255] ^ t2[a2 >> 16 & 255] ^ t3[a3 >>> 24] ^ roundKeys[rk];
                                int b1 = t0[a1 & 255] ^ t1[a2 >> 8 & 255] ^ t2[a3 >> 16 & 255] ^ t3[a0 >>> 24] ^ roundKeys[rk + 1];
                                int b2 = t0[a2 & 255] ^ t1[a3 >> 8 & 255] ^ t2[a0 >> 16 & 255] ^ t3[a1 >>> 24] ^ roundKeys[rk + 2];
                                int b3 = t0[a3 & 255] ^ t1[a0 >> 8 & 255] ^ t2[a1 >> 16 & 255] ^ t3[a2 >>> 24] ^ roundKeys[rk + 3];
                                rkNext = rk + 4;
                                a0 = t0[b0 & 255] ^ t1[b1 >> 8 & 255] ^ t2[b2 >> 16 & 255] ^ t3[b3 >>> 24] ^ roundKeys[rkNext];
                                a1 = t0[b1 & 255] ^ t1[b2 >> 8 & 255] ^ t2[b3 >> 16 & 255] ^ t3[b0 >>> 24] ^ roundKeys[rkNext + 1];
                                a2 = t0[b2 & 255] ^ t1[b3 >> 8 & 255] ^ t2[b0 >> 16 & 255] ^ t3[b1 >>> 24] ^ roundKeys[rkNext + 2];
                                a3 = t0[b3 & 255] ^ t1[b0 >> 8 & 255] ^ t2[b1 >> 16 & 255] ^ t3[b2 >>> 24] ^ roundKeys[rkNext + 3];
                            }

                            // Round 9, using keys 36..39, since rk is 36 when the loop exits.
                            int f0 = t0[a0 & 255] ^ t1[a1 >> 8 & 255] ^ t2[a2 >> 16 & 255] ^ t3[a3 >>> 24] ^ roundKeys[rk];
                            int f1 = t0[a1 & 255] ^ t1[a2 >> 8 & 255] ^ t2[a3 >> 16 & 255] ^ t3[a0 >>> 24] ^ roundKeys[rk + 1];
                            int f2 = t0[a2 & 255] ^ t1[a3 >> 8 & 255] ^ t2[a0 >> 16 & 255] ^ t3[a1 >>> 24] ^ roundKeys[rk + 2];
                            int f3 = t0[a3 & 255] ^ t1[a0 >> 8 & 255] ^ t2[a1 >> 16 & 255] ^ t3[a2 >>> 24] ^ roundKeys[rk + 3];
                            // endRound is 40, so the last round uses words 40..43, the final four
                            // of the 44.
                            int endRound = rk + 4;
                            // With no MixColumns in the last round, the plain S-box is used. Each
                            // byte is masked to 0..255, except the top byte, whose sign bits << 24
                            // shifts out.
                            state0 = sbox[f0 & 255] & 255 ^ (sbox[f1 >> 8 & 255] & 255) << 8 ^ (sbox[f2 >> 16 & 255] & 255) << 16 ^ sbox[f3 >>> 24] << 24 ^ roundKeys[endRound + 0];
                            state1 = sbox[f1 & 255] & 255 ^ (sbox[f2 >> 8 & 255] & 255) << 8 ^ (sbox[f3 >> 16 & 255] & 255) << 16 ^ sbox[f0 >>> 24] << 24 ^ roundKeys[endRound + 1];
                            state2 = sbox[f2 & 255] & 255 ^ (sbox[f3 >> 8 & 255] & 255) << 8 ^ (sbox[f0 >> 16 & 255] & 255) << 16 ^ sbox[f1 >>> 24] << 24 ^ roundKeys[endRound + 2];
                            state3 = sbox[f3 & 255] & 255 ^ (sbox[f0 >> 8 & 255] & 255) << 8 ^ (sbox[f1 >> 16 & 255] & 255) << 16 ^ sbox[f2 >>> 24] << 24 ^ roundKeys[endRound + 3];
                        }

                        int attempt = 0;
                        Exception error1 = null;

                        while (true)
                        {
                            if (attempt == 0)
                            {
                                try
                                {
                                    attempt = 2;

                                    // Each 32-bit state word covers two chars: the even slot takes
                                    // the high 16 bits and the odd slot the low 16 bits. Example:
                                    // index 13 gives 13 % 8 = 5, the low half of state2 in the
                                    // second block.
                                    switch (index % 8)
                                    {
                                        case 0:
                                            // >> 16 is an arithmetic shift, but the char cast
                                            // keeps only the low 16 bits, so the copied sign bits
                                            // are dropped.
                                            chars[index] = (char)(state0 >> 16 ^ chars[index]);
                                            break;

                                        case 1:
                                            chars[index] = (char)(state0 ^ chars[index]);
                                            break;

                                        case 2:
                                            chars[index] = (char)(state1 >> 16 ^ chars[index]);
                                            break;

                                        case 3:
                                            chars[index] = (char)(state1 ^ chars[index]);
                                            break;

                                        case 4:
                                            chars[index] = (char)(state2 >> 16 ^ chars[index]);
                                            break;

                                        case 5:
                                            chars[index] = (char)(state2 ^ chars[index]);
                                            break;

                                        case 6:
                                            chars[index] = (char)(state3 >> 16 ^ chars[index]);
                                            break;

                                        case 7:
                                            chars[index] = (char)(state3 ^ chars[index]);
                                    }
                                }
                                catch (Exception error2)
                                {
                                    error1 = error2;
                                    continue;
                                }
                            }
                            else
                            {
                                Exception error2 = error1;
                            }

                            ++index;
                            break;
                        }
                    }
                }
                catch (Exception error1)
                {
                    error = error1;
                    continue;
                }
            }
            else
            {
                Exception error1 = error;
            }

            // Built from the masked copy.
            return new String(chars);
        }
    }
}
