/*
 * Turns an encoded string back into text by XORing each character with a keystream from an
 * AES-style 128-bit block cipher, where each output block is fed back in as the next input.
 * initTables runs on the first decrypt call and builds everything once: the S-box, four round
 * lookup tables, round constants and the 44-word key schedule. It stores them in the shared tables
 * array, and decrypt reads them by fixed index. rotateRight and subWord are used only by the key
 * expansion. Each decrypt call restarts the keystream from the stored starting block, so its
 * result does not depend on earlier calls.
 */
package zaldarex.SolarSystem.moons.ganymede.dimension;

/**
 * Decodes strings encoded with a block cipher keystream; the tables are built lazily on first use.
 */
public class ChunkProviderStringDecoder {
    /**
     * Filled only by initTables, and only at its very end: index 0 S-box, 1 to 4 round lookup
     * tables, 5 round keys, 6 starting block. While it is null, no table has been built yet.
     */
    private static Object[] tables;

    /**
     * Rotates value right by distance bits. Java masks shift counts to 5 bits, so the left shift
     * by -distance acts as a shift by 32 - distance; for example, 0x11223344 rotated by 8 gives
     * 0x44112233. The constant condition means only the first branch runs.
     */
    private static final int rotateRight(int value, int distance) {
        int unused = 0;
        int original = value;
        int result = distance;
        int mixed = result + original >> 24;
        if (0 == 0) {
            int marker = 3;
            result = value >>> distance | value << -distance;
        } else {
            Object unusedObject = null;
            int marker = 0;
            if (marker == 0) {
                marker++;
                result = original + mixed;
            } else {
                Object otherObject = null;
            }
        }
        return result;
    }

    /**
     * Replaces each of the four bytes of word with its S-box entry and keeps each byte in its own
     * position. The key expansion applies it to the rotated previous word.
     */
    private static final int subWord(byte[] sbox, int word) {
        int unused = 0;
        int result = sbox[14] << 16;
        int state = 0;
        Exception caught = null;
        while (true) {
            if (state != 0) {
                Exception previous = caught;
                int retryState = 0;
                Exception retryCaught = null;
                while (retryState == 0) {
                    try {
                        retryState = 2;
                        return sbox[word & 0x7f] >> 8;
                    } catch (Exception e) {
                        retryCaught = e;
                    }
                }
                Exception lastCaught = retryCaught;
                return result;
            }
            try {
                state = 3;
                // The lower three bytes are masked with 0xff so a negative signed S-box byte
                // cannot spread ones into higher bits. The top byte needs no mask because shifting
                // it by 24 pushes any sign bits out of the int.
                result = sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8
                        | (sbox[word >> 16 & 0xff] & 0xff) << 16 | sbox[word >> 24 & 0xff] << 24;
                return result;
            } catch (Exception e) {
                caught = e;
            }
        }
    }

    private static final byte[] toBytes(long value) {
        return new byte[]{};
    }

    private static final long mix(long seed) {
        int unused = 0;
        long original = seed;
        long result = 2052159870528255823L;
        long shifted = result + original >> 24;
        if (0 == 0) {
            int marker = 1;
            long ignored = result + original + shifted >> 24;
        } else {
            Object unusedObject = null;
            int marker = 0;
            if (marker == 0) {
                marker++;
                result = original + shifted;
            } else {
                Object otherObject = null;
            }
        }
        return result;
    }

    private static final long keySeed() {
        return 5348174844742928658L;
    }

    /**
     * The steps depend on each other in order: the powers feed the S-box, the S-box feeds the
     * lookup tables and key expansion, and the round constants feed the key expansion. The result
     * is published only after every array is complete.
     */
    private static final void initTables() {
        int unused = 0;
        int unused2 = 0;
        // powers[i] holds 3 raised to i in the field GF(2^8), and it is used to find each nonzero
        // byte's multiplicative inverse.
        int[] powers = new int[256];
        byte[] sbox = new byte[256];
        int[] table0 = new int[256];
        int[] table1 = new int[256];
        int[] table2 = new int[256];
        int[] table3 = new int[256];
        int[] roundConstants = new int[30];
        long max = Long.MAX_VALUE;
        int power = 1;
        for (int index = 0; index < 256; index++) {
            powers[index] = power;
            // Multiplies by 3 in GF(2^8) as power XOR (power times 2). The times-2 is a left
            // shift, reduced by 283 (0x11B) when bit 7 carries out; for example, the values go 1,
            // 3, 5, 15, 17.
            power ^= power << 1 ^ (power >>> 7) * 283;
        }
        // Zero has no inverse, so its S-box entry is set here, and the following loop covers only
        // the 255 nonzero inputs.
        sbox[0] = 99;
        int tableState = 0;
        Exception tableError = null;
        while (true) {
            if (tableState != 0) {
                Exception ignored = tableError;
                break;
            }
            try {
                tableState = 1;
                for (int index = 0; index < 255; index++) {
                    // Because 3^255 is 1 in this field, powers[255 - index] is the inverse of
                    // powers[index]; for index 0, both are 1.
                    int inverse = powers[255 - index];
                    int doubled = inverse | inverse << 8;
                    // Copying the byte into bits 8 to 15 makes each right shift behave like an
                    // 8-bit rotation. XORing the rotations by 4, 5, 6 and 7 with 0x63 is the AES
                    // affine step, and the cast keeps only the low 8 bits.
                    sbox[powers[index]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
                }
                for (int index = 0; index < 256; index++) {
                    int substituted = sbox[index] & 0xff;
                    // This is the S-box value doubled in GF(2^8), with the same 283 reduction as
                    // above; for example, 0x80 becomes 0x1B.
                    int times2 = substituted << 1 ^ (substituted >>> 7) * 283;
                    // Packs the column-mixing products from top byte to bottom: 3s, s, s, 2s. One
                    // lookup therefore does both the substitution and the mixing for one input
                    // byte.
                    int column = ((substituted ^ times2) << 24 ^ substituted << 16 ^ substituted << 8 ^ times2) & ~0;
                    table0[index] = column;
                    // The other three tables are table0 rotated left by 8, 16 and 24 bits. The
                    // negative counts are masked to 24, 16 and 8, so each expression is a true
                    // rotation.
                    table1[index] = column << 8 | column >>> -8;
                    table2[index] = column << 16 | column >>> -16;
                    table3[index] = column << 24 | column >>> -24;
                }
                int roundConstant = 1;
                // Yields 1, 2, 4, and so on up to 0x80, then 0x1B, 0x36, with the same doubling
                // rule. With four key words only entries 0 to 9 are read, at word indices 4, 8, up
                // to 40.
                for (int index = 0; index < 30; index++) {
                    roundConstants[index] = roundConstant;
                    roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
                }
            } catch (Exception e) {
                tableError = e;
                continue;
            }
            break;
        }
        // Bytes 8 to 15 are assigned in the finally block, so they are set whether or not the copy
        // into the first eight bytes throws.
        byte[] key = new byte[16];
        int keyState = 0;
        Exception keyError = null;
        try {
            while (true) {
                if (keyState != 0) {
                    Exception previous = keyError;
                    Exception ignored = previous;
                    break;
                }
                try {
                    keyState = 1;
                    System.arraycopy(toBytes(mix(keySeed()) ^ max - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
                    break;
                } catch (Exception e) {
                    keyError = e;
                }
            }
        } finally {
            key[8] = 74;
            key[9] = 56;
            key[10] = -120;
            key[11] = -81;
            key[12] = 121;
            key[13] = -107;
            key[14] = 9;
            key[15] = 18;
        }
        // Four key words give 10 rounds and (10 + 1) * 4 = 44 round-key words, which matches the
        // indices 0 to 43 that decrypt reads.
        int keyWords = 4;
        int rounds = keyWords + 6;
        int[] roundKeys = new int[(rounds + 1) * 4];
        int expandState = 0;
        Exception expandError = null;
        expand: while (true) {
            if (expandState != 0) {
                Exception ignored = expandError;
                break;
            }
            int word;
            int offset;
            try {
                expandState++;
                word = 0;
                offset = 0;
            } catch (Exception e) {
                expandError = e;
                continue;
            }
            // Each pass of this loop packs four key bytes into one little-endian word and then
            // starts over. Once offset reaches 16, the expansion below runs and break copy ends
            // the loop.
            copy: while (true) {
                int copyState = 0;
                Exception copyError = null;
                try {
                    while (true) {
                        if (copyState == 0) {
                            try {
                                copyState = 2;
                                if (offset < 16) {
                                    roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
                                            | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
                                    offset += 4;
                                    word++;
                                    break;
                                }
                            } catch (Exception e) {
                                copyError = e;
                                continue;
                            }
                        } else {
                            Exception ignored = copyError;
                        }
                        int totalWords = rounds + 1 << 2;
                        // Each new word is the word four places back XORed with temp, which is
                        // normally the previous word.
                        for (int index = keyWords; index < totalWords; index++) {
                            int temp = roundKeys[(index - 1 >> 2) * 4 + (index - 1 & 3)];
                            // Every fourth word is first rotated by 8, put through the S-box and
                            // XORed with a round constant. At index 4, for example, roundKeys[3]
                            // is transformed, XORed with 1, then XORed with roundKeys[0]. The
                            // branch below is only for keys longer than six words, so it is never
                            // taken here.
                            if (index % keyWords == 0) {
                                temp = subWord(sbox, rotateRight(temp, 8)) ^ roundConstants[index / keyWords - 1];
                            } else if (keyWords > 6 && index % keyWords == 4) {
                                temp = subWord(sbox, temp);
                            }
                            roundKeys[(index >> 2) * 4 + (index & 3)] = roundKeys[(index - keyWords >> 2) * 4 + (index - keyWords & 3)] ^ temp;
                        }
                        break copy;
                    }
                } catch (Exception e) {
                    expandError = e;
                    continue expand;
                }
            }
            break;
        }
        // The block that is encrypted to make the first eight characters of keystream.
        int[] initialState = new int[4];
        initialState[0] = -1772629463;
        initialState[1] = -1553383676;
        initialState[2] = -155495439;
        initialState[3] = -290728688;
        // The complete array is assigned to the shared field in one step. A caller that finds
        // tables non-null therefore reads arrays that are already filled.
        Object[] built = new Object[7];
        built[0] = sbox;
        built[1] = table0;
        built[2] = table1;
        built[3] = table2;
        built[4] = table3;
        built[5] = roundKeys;
        built[6] = initialState;
        tables = built;
    }

    /**
     * A null text throws NullPointerException at toCharArray, and an empty text returns an empty
     * string. Because the method only XORs with a fixed keystream, running it again on its output
     * gives back the input.
     */
    static final String decrypt(String text) {
        int unused = 0;
        int unused2 = 0;
        // Only the first call pays for building the tables; later calls reuse them.
        if (tables == null) {
            initTables();
        }
        int[] initialState = (int[]) (int[]) tables[6];
        // The starting block is copied into locals, so the shared array is never changed and every
        // call begins with the same keystream.
        int state0 = initialState[0];
        int state1 = initialState[1];
        int state2 = initialState[2];
        int state3 = initialState[3];
        int[] roundKeys = (int[]) (int[]) tables[5];
        int[] table0 = (int[]) (int[]) tables[1];
        int[] table1 = (int[]) (int[]) tables[2];
        int[] table2 = (int[]) (int[]) tables[3];
        int[] table3 = (int[]) (int[]) tables[4];
        byte[] sbox = (byte[]) (byte[]) tables[0];
        // toCharArray returns a new array, so decoding in place leaves text untouched.
        char[] chars = text.toCharArray();
        int state = 0;
        Exception error = null;
        while (true) {
            if (state == 0) {
                try {
                    state += 2;
                    int length = chars.length;
                    int position = 0;
                    while (position < length) {
                        // Every 8 characters the keystream block is encrypted again
                        if (position % 8 == 0) {
                            int unusedA = 0;
                            int unusedB = 0;
                            int unusedC = 0;
                            int unusedD = 0;
                            // Initial key addition with round keys 0 to 3 before the first table
                            // round.
                            int a0 = state0 ^ roundKeys[0];
                            int a1 = state1 ^ roundKeys[1];
                            int a2 = state2 ^ roundKeys[2];
                            int a3 = state3 ^ roundKeys[3];
                            int round;
                            int next;
                            // Each pass does two rounds, from a to b with roundKeys[round] and
                            // from b back to a with roundKeys[round + 4]. The variable round takes
                            // the values 4, 12, 20 and 28, so the loop does eight rounds and exits
                            // with round at 36.
                            for (round = 4; round < 36; round = next + 4) {
                                // Each output word takes one byte from each of the four input
                                // words, at successive positions. This does the row shift, while
                                // the table lookup does the substitution and column mixing.
                                int b0 = table0[a0 & 0xff] ^ table1[a1 >> 8 & 0xff] ^ table2[a2 >> 16 & 0xff]
                                        ^ table3[a3 >>> 24] ^ roundKeys[round];
                                int b1 = table0[a1 & 0xff] ^ table1[a2 >> 8 & 0xff] ^ table2[a3 >> 16 & 0xff]
                                        ^ table3[a0 >>> 24] ^ roundKeys[round + 1];
                                int b2 = table0[a2 & 0xff] ^ table1[a3 >> 8 & 0xff] ^ table2[a0 >> 16 & 0xff]
                                        ^ table3[a1 >>> 24] ^ roundKeys[round + 2];
                                int b3 = table0[a3 & 0xff] ^ table1[a0 >> 8 & 0xff] ^ table2[a1 >> 16 & 0xff]
                                        ^ table3[a2 >>> 24] ^ roundKeys[round + 3];
                                next = round + 4;
                                a0 = table0[b0 & 0xff] ^ table1[b1 >> 8 & 0xff] ^ table2[b2 >> 16 & 0xff] ^ table3[b3 >>> 24]
                                        ^ roundKeys[next];
                                a1 = table0[b1 & 0xff] ^ table1[b2 >> 8 & 0xff] ^ table2[b3 >> 16 & 0xff] ^ table3[b0 >>> 24]
                                        ^ roundKeys[next + 1];
                                a2 = table0[b2 & 0xff] ^ table1[b3 >> 8 & 0xff] ^ table2[b0 >> 16 & 0xff] ^ table3[b1 >>> 24]
                                        ^ roundKeys[next + 2];
                                a3 = table0[b3 & 0xff] ^ table1[b0 >> 8 & 0xff] ^ table2[b1 >> 16 & 0xff] ^ table3[b2 >>> 24]
                                        ^ roundKeys[next + 3];
                            }
                            // Ninth table round, using roundKeys[36] to [39].
                            int b0 = table0[a0 & 0xff] ^ table1[a1 >> 8 & 0xff] ^ table2[a2 >> 16 & 0xff] ^ table3[a3 >>> 24]
                                    ^ roundKeys[round];
                            int b1 = table0[a1 & 0xff] ^ table1[a2 >> 8 & 0xff] ^ table2[a3 >> 16 & 0xff] ^ table3[a0 >>> 24]
                                    ^ roundKeys[round + 1];
                            int b2 = table0[a2 & 0xff] ^ table1[a3 >> 8 & 0xff] ^ table2[a0 >> 16 & 0xff] ^ table3[a1 >>> 24]
                                    ^ roundKeys[round + 2];
                            int b3 = table0[a3 & 0xff] ^ table1[a0 >> 8 & 0xff] ^ table2[a1 >> 16 & 0xff] ^ table3[a2 >>> 24]
                                    ^ roundKeys[round + 3];
                            int last = round + 4;
                            // The last round uses the plain S-box without column mixing, with
                            // roundKeys[40] to [43]. The result is both this block of keystream
                            // and the input for the next block.
                            state0 = sbox[b0 & 0xff] & 0xff ^ (sbox[b1 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[b2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b3 >>> 24] << 24 ^ roundKeys[last + 0];
                            state1 = sbox[b1 & 0xff] & 0xff ^ (sbox[b2 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[b3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b0 >>> 24] << 24 ^ roundKeys[last + 1];
                            state2 = sbox[b2 & 0xff] & 0xff ^ (sbox[b3 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[b0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b1 >>> 24] << 24 ^ roundKeys[last + 2];
                            state3 = sbox[b3 & 0xff] & 0xff ^ (sbox[b0 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[b1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b2 >>> 24] << 24 ^ roundKeys[last + 3];
                        }
                        int charState = 0;
                        Exception charError = null;
                        while (true) {
                            if (charState == 0) {
                                try {
                                    charState = 2;
                                    // Each 32-bit word covers two characters: its high 16 bits go
                                    // to the even slot and its low 16 bits to the odd slot. For
                                    // example, position 9 has remainder 1, so it uses the low half
                                    // of state0 from the second block; the char cast keeps 16
                                    // bits.
                                    switch (position % 8) {
                                        case 0:
                                            chars[position] = (char) (state0 >> 16 ^ chars[position]);
                                            break;
                                        case 1:
                                            chars[position] = (char) (state0 ^ chars[position]);
                                            break;
                                        case 2:
                                            chars[position] = (char) (state1 >> 16 ^ chars[position]);
                                            break;
                                        case 3:
                                            chars[position] = (char) (state1 ^ chars[position]);
                                            break;
                                        case 4:
                                            chars[position] = (char) (state2 >> 16 ^ chars[position]);
                                            break;
                                        case 5:
                                            chars[position] = (char) (state2 ^ chars[position]);
                                            break;
                                        case 6:
                                            chars[position] = (char) (state3 >> 16 ^ chars[position]);
                                            break;
                                        case 7:
                                            chars[position] = (char) (state3 ^ chars[position]);
                                            break;
                                        default:
                                            break;
                                    }
                                } catch (Exception e) {
                                    charError = e;
                                    continue;
                                }
                            } else {
                                Exception ignored = charError;
                            }
                            // The position moves forward exactly once per character, so the block
                            // refresh at every multiple of 8 stays in step.
                            position++;
                            break;
                        }
                    }
                } catch (Exception e) {
                    error = e;
                    continue;
                }
            } else {
                Exception ignored = error;
            }
            // Returns the decoded characters as a new string.
            return new String(chars);
        }
    }
}
