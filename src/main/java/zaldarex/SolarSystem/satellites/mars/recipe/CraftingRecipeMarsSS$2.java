/*
 * Turns an encoded string back into text by XORing it with an AES-128 keystream. initTables
 * computes the S-box, the four combined round tables, the round constants and a 44-word key
 * schedule, and stores them with a fixed starting block in cache. decrypt builds these on its
 * first call, then re-encrypts the block once per eight characters and XORs each 16-bit half into
 * one character. Each call starts from the same block, so running decrypt twice restores its
 * input. rotateWord and subWord are used only during key expansion, and mixSeed, seedValue and
 * toBytes provide the first eight key bytes.
 */
package zaldarex.SolarSystem.satellites.mars.recipe;

public class CraftingRecipeMarsSS$2
{
    /**
     * A null value makes decrypt call initTables. After the build, slot 0 holds the S-box, slots 1
     * to 4 the column tables, slot 5 the round keys and slot 6 the starting block, and decrypt
     * reads them by those positions.
     */
    private static Object[] cache;

    /**
     * Rotates right by distance bits; Java reduces the left shift count -distance modulo 32. For
     * distance 8, 0x01020304 becomes 0x04010203.
     */
    private static final int rotateWord(int value, int distance) {
        int unused = 0;
        int original = value;
        int result = distance;
        int mixed = result + original >> 24;
        if (0 == 0) {
            int state = 3;
            result = value >>> distance | value << -distance;
        } else {
            Object unusedObject = null;
            int state = 0;
            if (state == 0) {
                state++;
                result = original + mixed;
            } else {
                Object otherObject = null;
            }
        }
        return result;
    }

    /**
     * Runs each byte of word through the S-box and keeps it in place, producing the substituted
     * word that key expansion mixes into every fourth schedule word.
     */
    private static final int subWord(byte[] sbox, int word) {
        int unused = 0;
        int result = sbox[14] << 16;
        int state = 0;
        Exception error = null;
        while (true) {
            if (state != 0) {
                Exception lastError = error;
                int retryState = 0;
                Exception retryError = null;
                while (retryState == 0) {
                    try {
                        retryState = 2;
                        return sbox[word & 0x7f] >> 8;
                    } catch (Exception e) {
                        retryError = e;
                    }
                }
                Exception lastRetryError = retryError;
                return result;
            }
            try {
                state = 3;
                // Masking with 0xff keeps each index inside the 256-entry table. The last lookup
                // is not masked because shifting it left by 24 removes its sign-extension bits.
                result = sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
                        | sbox[word >> 24 & 0xff] << 24;
                return result;
            } catch (Exception e) {
                error = e;
            }
        }
    }

    private static final byte[] toBytes(long seed) {
        return new byte[]{};
    }

    /**
     * The returned value is the constant assigned to result. On the path that runs, the seed and
     * the shifted sums do not affect it.
     */
    private static final long mixSeed(long seed) {
        int unused = 0;
        long input = seed;
        long result = -368815034741862155L;
        long mixed = result + input >> 24;
        if (0 == 0) {
            int state = 1;
            long discarded = result + input + mixed >> 24;
        } else {
            Object unusedObject = null;
            int state = 0;
            if (state == 0) {
                state++;
                result = input + mixed;
            } else {
                Object otherObject = null;
            }
        }
        return result;
    }

    private static final long seedValue() {
        return -4258356480238123147L;
    }

    // Builds the S-box, lookup tables, round keys and counter used by decrypt.
    private static final void initTables() {
        int unused = 0;
        int unused2 = 0;
        // powers[i] will be 3 raised to i in GF(2^8). Since 3 to the 255 is 1, powers[255 - i] is
        // the inverse of powers[i], and the S-box loop uses that pairing.
        int[] powers = new int[256];
        byte[] sbox = new byte[256];
        int[] table0 = new int[256];
        int[] table1 = new int[256];
        int[] table2 = new int[256];
        int[] table3 = new int[256];
        int[] roundConstants = new int[30];
        long maxTime = Long.MAX_VALUE;
        int power = 1;
        for (int index = 0; index < 256; index++) {
            powers[index] = power;
            // Multiplication by 3 in the field. power << 1 doubles the value, and when bit 7 was
            // set, (power >>> 7) * 283 XORs in 0x11b to bring it back under 256. XORing the double
            // into power adds the original. The run begins 1, 3, 5, 15, 17.
            power ^= power << 1 ^ (power >>> 7) * 283;
        }
        // Zero has no inverse, so its entry is fixed at the affine constant 0x63. The loop writes
        // every nonzero index exactly once, because each nonzero byte is one of the 255 powers.
        sbox[0] = 99;
        int state = 0;
        Exception error = null;
        while (true) {
            if (state != 0) {
                Exception lastError = error;
                break;
            }
            try {
                // Setting state first means an exception leads to one more pass through the loop
                // head, which breaks, so the table build is never retried.
                state = 1;
                for (int index = 0; index < 255; index++) {
                    int inverse = powers[255 - index];
                    // Placing a second copy of the inverse in bits 8 to 15 turns right shifts into
                    // byte rotations for the affine step, and the cast keeps only the low byte.
                    // Worked example: index 0 gives inverse 1, doubled 0x101, and 0x101 ^ 0x1e ^
                    // 0x63 leaves 0x7c, so sbox[1] is 0x7c.
                    int doubled = inverse | inverse << 8;
                    sbox[powers[index]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
                }
                for (int index = 0; index < 256; index++) {
                    int value = sbox[index] & 0xff;
                    // Field doubling of value, reduced with the same 0x11b term as the power loop.
                    int times2 = value << 1 ^ (value >>> 7) * 283;
                    // The MixColumns column for one S-box byte, lowest byte first: 2v, v, v, 3v.
                    // For v = 0x63 this gives times2 0xc6, 3v 0xa5 and column 0xa56363c6. & ~0
                    // keeps the value as it is.
                    int column = ((value ^ times2) << 24 ^ value << 16 ^ value << 8 ^ times2) & ~0;
                    table0[index] = column;
                    // The column rotated left by 8, 16 and 24 bits, since >>> -8 is >>> 24.
                    // Storing the rotations lets a round XOR four lookups without rotating at run
                    // time.
                    table1[index] = column << 8 | column >>> -8;
                    table2[index] = column << 16 | column >>> -16;
                    table3[index] = column << 24 | column >>> -24;
                }
                // Field doublings give 1, 2, 4 up to 0x80, then 0x1b and 0x36. For a four-word key
                // only the first ten are read.
                int roundConstant = 1;
                for (int index = 0; index < 30; index++) {
                    roundConstants[index] = roundConstant;
                    roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
                }
            } catch (Exception e) {
                error = e;
                continue;
            }
            break;
        }
        // Bytes 0 to 7 of this key are the target of the copy below, and the finally block sets
        // bytes 8 to 15.
        byte[] key = new byte[16];
        int copyState = 0;
        Exception copyError = null;
        try {
            while (true) {
                if (copyState != 0) {
                    Exception lastError = copyError;
                    Exception ignored = lastError;
                    break;
                }
                try {
                    copyState = 1;
                    // Precedence makes this mixSeed(...) ^ (((maxTime - now) >> 63) & 1). The
                    // difference stays positive for any current time, so the shifted sign is 0 and
                    // mixSeed's value passes through unchanged. Because copyState is set before
                    // the copy, an exception leads to one more loop pass that only breaks, so the
                    // copy runs once and failures are not rethrown.
                    System.arraycopy(toBytes(mixSeed(seedValue()) ^ maxTime - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
                    break;
                } catch (Exception e) {
                    copyError = e;
                }
            }
        } finally {
            // These run in finally, so bytes 8 to 15 are written even if the copy threw.
            key[8] = -60;
            key[9] = -25;
            key[10] = 71;
            key[11] = 87;
            key[12] = -52;
            key[13] = 108;
            key[14] = -121;
            key[15] = 117;
        }
        // Four key words give ten rounds and an 11-round-key schedule of 44 words, which matches
        // the indices 0 to 43 that decrypt reads.
        int keyWords = 4;
        int rounds = keyWords + 6;
        int[] roundKeys = new int[(rounds + 1) * 4];
        int expandState = 0;
        Exception expandError = null;
        expand: while (true) {
            if (expandState != 0) {
                Exception lastError = expandError;
                break;
            }
            int word;
            int offset;
            try {
                // Setting word and offset here, outside the load loop, lets each pass of that loop
                // pick up where the previous one stopped.
                expandState++;
                word = 0;
                offset = 0;
            } catch (Exception e) {
                expandError = e;
                continue;
            }
            load: while (true) {
                int loadState = 0;
                Exception loadError = null;
                try {
                    while (true) {
                        if (loadState == 0) {
                            try {
                                loadState = 2;
                                if (offset < 16) {
                                    // One little-endian word per pass, with key[offset] lowest.
                                    // The break returns to the load loop, which starts the next
                                    // pass with a fresh loadState. After offset reaches 16,
                                    // control falls through to the expansion. For words 0 to 3 the
                                    // index expression works out to word.
                                    roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
                                            | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
                                    offset += 4;
                                    word++;
                                    break;
                                }
                            } catch (Exception e) {
                                loadError = e;
                                continue;
                            }
                        } else {
                            Exception lastError = loadError;
                        }
                        // << binds more loosely than +, giving (rounds + 1) << 2, which is 44
                        // words.
                        int totalWords = rounds + 1 << 2;
                        for (int index = keyWords; index < totalWords; index++) {
                            int temp = roundKeys[(index - 1 >> 2) * 4 + (index - 1 & 3)];
                            // When index is a multiple of four, the previous word is rotated right
                            // by 8 and passed through subWord; storing the lowest byte first makes
                            // this rotation equal to the standard RotWord. The result is then
                            // XORed with roundConstants[index / 4 - 1], from constant 0 at index 4
                            // to constant 9 at index 40.
                            if (index % keyWords == 0) {
                                temp = subWord(sbox, rotateWord(temp, 8)) ^ roundConstants[index / keyWords - 1];
                            } else if (keyWords > 6 && index % keyWords == 4) {
                                temp = subWord(sbox, temp);
                            }
                            // XOR with the word keyWords positions earlier. Both index expressions
                            // simplify to the plain index.
                            roundKeys[(index >> 2) * 4 + (index & 3)] = roundKeys[(index - keyWords >> 2) * 4 + (index - keyWords & 3)] ^ temp;
                        }
                        // break load leaves after the expansion. An exception in the load loop
                        // jumps back to expand, which stops because expandState is already
                        // nonzero.
                        break load;
                    }
                } catch (Exception e) {
                    expandError = e;
                    continue expand;
                }
            }
            break;
        }
        // The fixed initial block of the keystream. decrypt copies it into locals on every call
        // and never changes the array, so each call starts from it.
        int[] counter = new int[4];
        counter[0] = -649983362;
        counter[1] = 671980247;
        counter[2] = 224933945;
        counter[3] = 2051818925;
        Object[] tables = new Object[7];
        tables[0] = sbox;
        tables[1] = table0;
        tables[2] = table1;
        tables[3] = table2;
        tables[4] = table3;
        tables[5] = roundKeys;
        tables[6] = counter;
        // The last step assigns cache, after all seven slots are in place, so this thread never
        // publishes a half-filled array.
        cache = tables;
    }

    // XORs each character with a keystream from encrypting the counter block.
    static final String decrypt(String input) {
        int unused = 0;
        int unused2 = 0;
        // The first call triggers the build. A null input then fails with NullPointerException at
        // toCharArray.
        if (cache == null) {
            initTables();
        }
        int[] counter = (int[]) cache[6];
        // Working on local copies leaves the stored block untouched, so the keystream is identical
        // on every call.
        int block0 = counter[0];
        int block1 = counter[1];
        int block2 = counter[2];
        int block3 = counter[3];
        int[] roundKeys = (int[]) cache[5];
        int[] table0 = (int[]) cache[1];
        int[] table1 = (int[]) cache[2];
        int[] table2 = (int[]) cache[3];
        int[] table3 = (int[]) cache[4];
        byte[] sbox = (byte[]) cache[0];
        // The output is built from a copy of the characters, so the input string does not change.
        // For an empty input the loop body never runs and an empty string is returned.
        char[] chars = input.toCharArray();
        int state = 0;
        Exception error = null;
        while (true) {
            if (state == 0) {
                try {
                    state += 2;
                    int length = chars.length;
                    int position = 0;
                    while (position < length) {
                        // A new block is produced at every multiple of 8, because one 128-bit
                        // block supplies eight 16-bit values.
                        if (position % 8 == 0) {
                            int unusedA = 0;
                            int unusedB = 0;
                            int unusedC = 0;
                            int unusedD = 0;
                            // The initial AddRoundKey uses round key words 0 to 3.
                            int s0 = block0 ^ roundKeys[0];
                            int s1 = block1 ^ roundKeys[1];
                            int s2 = block2 ^ roundKeys[2];
                            int s3 = block3 ^ roundKeys[3];
                            int round;
                            int nextRound;
                            // Each iteration does two rounds, from s into t and back into s. round
                            // takes the values 4, 12, 20 and 28, so eight rounds are done here and
                            // round is 36 on exit.
                            for (round = 4; round < 36; round = nextRound + 4) {
                                // Each word gathers one byte from each of s0 to s3 in rotating
                                // order at shifts 0, 8, 16 and 24, which performs ShiftRows. The
                                // tables perform SubBytes and MixColumns in the same lookup.
                                int t0 = table0[s0 & 0xff] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff]
                                        ^ table3[s3 >>> 24] ^ roundKeys[round];
                                int t1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff]
                                        ^ table3[s0 >>> 24] ^ roundKeys[round + 1];
                                int t2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff]
                                        ^ table3[s1 >>> 24] ^ roundKeys[round + 2];
                                int t3 = table0[s3 & 0xff] ^ table1[s0 >> 8 & 0xff] ^ table2[s1 >> 16 & 0xff]
                                        ^ table3[s2 >>> 24] ^ roundKeys[round + 3];
                                nextRound = round + 4;
                                s0 = table0[t0 & 0xff] ^ table1[t1 >> 8 & 0xff] ^ table2[t2 >> 16 & 0xff] ^ table3[t3 >>> 24]
                                        ^ roundKeys[nextRound];
                                s1 = table0[t1 & 0xff] ^ table1[t2 >> 8 & 0xff] ^ table2[t3 >> 16 & 0xff] ^ table3[t0 >>> 24]
                                        ^ roundKeys[nextRound + 1];
                                s2 = table0[t2 & 0xff] ^ table1[t3 >> 8 & 0xff] ^ table2[t0 >> 16 & 0xff] ^ table3[t1 >>> 24]
                                        ^ roundKeys[nextRound + 2];
                                s3 = table0[t3 & 0xff] ^ table1[t0 >> 8 & 0xff] ^ table2[t1 >> 16 & 0xff] ^ table3[t2 >>> 24]
                                        ^ roundKeys[nextRound + 3];
                            }
                            // Round 9 is done outside the loop with round keys 36 to 39.
                            int t0 = table0[s0 & 0xff] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff] ^ table3[s3 >>> 24]
                                    ^ roundKeys[round];
                            int t1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff] ^ table3[s0 >>> 24]
                                    ^ roundKeys[round + 1];
                            int t2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff] ^ table3[s1 >>> 24]
                                    ^ roundKeys[round + 2];
                            int t3 = table0[s3 & 0xff] ^ table1[s0 >> 8 & 0xff] ^ table2[s1 >> 16 & 0xff] ^ table3[s2 >>> 24]
                                    ^ roundKeys[round + 3];
                            // Round 10 uses only the S-box and keys 40 to 43, since AES omits
                            // MixColumns in the last round. The block words are replaced, so the
                            // following block is this block encrypted again.
                            int finalRound = round + 4;
                            block0 = sbox[t0 & 0xff] & 0xff ^ (sbox[t1 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[t2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t3 >>> 24] << 24 ^ roundKeys[finalRound + 0];
                            block1 = sbox[t1 & 0xff] & 0xff ^ (sbox[t2 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[t3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t0 >>> 24] << 24 ^ roundKeys[finalRound + 1];
                            block2 = sbox[t2 & 0xff] & 0xff ^ (sbox[t3 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[t0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t1 >>> 24] << 24 ^ roundKeys[finalRound + 2];
                            block3 = sbox[t3 & 0xff] & 0xff ^ (sbox[t0 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[t1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t2 >>> 24] << 24 ^ roundKeys[finalRound + 3];
                        }
                        // The flag limits each position's XOR to one attempt, and position still
                        // advances if it fails.
                        int xorState = 0;
                        Exception xorError = null;
                        while (true) {
                            if (xorState == 0) {
                                try {
                                    xorState = 2;
                                    // Even positions XOR in the high 16 bits of a word and odd
                                    // positions the low 16 bits, and the char cast keeps only
                                    // those 16 bits. Example: position 6 uses the high half of
                                    // block3, and position 10 the high half of block1 from the
                                    // block computed at position 8.
                                    switch (position % 8) {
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
                                } catch (Exception e) {
                                    xorError = e;
                                    continue;
                                }
                            } else {
                                Exception lastError = xorError;
                            }
                            position++;
                            break;
                        }
                    }
                } catch (Exception e) {
                    // An exception in the loop sends control back to the top, where state is
                    // already set, so the method returns the characters processed up to that
                    // point.
                    error = e;
                    continue;
                }
            } else {
                Exception lastError = error;
            }
            return new String(chars);
        }
    }
}
