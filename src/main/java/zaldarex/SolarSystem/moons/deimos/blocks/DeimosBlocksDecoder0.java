/*
 * Turns a string into another of the same length by XOR with a keystream from a ten-round, 128-bit
 * AES-style block cipher. init builds the field power table, the S-box, four combined lookup
 * tables and round constants, expands a 16-byte key into 44 round-key words, and stores these with
 * a fixed four-word starting block in cache. decode calls init on first use, then encrypts the
 * current block once per group of eight characters. Each block's output becomes both the next
 * input and the keystream for those characters. Because every call restarts from the same block, a
 * character's keystream depends only on its position.
 */
package zaldarex.SolarSystem.moons.deimos.blocks;

public class DeimosBlocksDecoder0 {
    /**
     * Seven slots, filled together by init: 0 holds the S-box, 1 to 4 hold the lookup tables, 5
     * holds the 44 round keys and 6 holds the starting block; it is null until the first decode.
     */
    private static Object[] cache;

    private static final int rotateRight(int value, int distance) {
        int unused = 0;
        int original = value;
        int result = distance;
        int mixed = result + original >> 24;
        if (0 == 0) {
            int flag = 3;
            // Java keeps only the low five bits of a shift count, so shifting left by -distance
            // shifts by 32 minus distance; for distance 8, 0x11223344 becomes 0x44112233.
            result = value >>> distance | value << -distance;
        } else {
            Object unusedObject = null;
            int counter = 0;
            if (counter == 0) {
                counter++;
                result = original + mixed;
            } else {
                Object unusedOther = null;
            }
        }
        return result;
    }

    /**
     * Replaces each of the four bytes of word with its S-box entry, keeping every byte in its
     * original position; the key expansion relies on this.
     */
    private static final int subWord(byte[] sbox, int word) {
        int unused = 0;
        int result = sbox[14] << 16;
        int state = 0;
        Exception error = null;
        while (true) {
            if (state != 0) {
                Exception lastError = error;
                int fallbackState = 0;
                Exception fallbackError = null;
                while (fallbackState == 0) {
                    try {
                        fallbackState = 2;
                        return sbox[word & 0x7f] >> 8;
                    } catch (Exception ex) {
                        fallbackError = ex;
                    }
                }
                Exception lastFallbackError = fallbackError;
                return result;
            }
            try {
                state = 3;
                // The top byte needs no 0xff mask, because shifting left by 24 pushes the
                // sign-extension bits out; a byte of -1 gives 0xFF000000.
                result = sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
                        | sbox[word >> 24 & 0xff] << 24;
                return result;
            } catch (Exception ex) {
                error = ex;
            }
        }
    }

    private static final byte[] toBytes(long seed) {
        return new byte[]{};
    }

    private static final long mixLong(long seed) {
        int unused = 0;
        long input = seed;
        long result = 1296261087456441134L;
        long mixed = result + input >> 24;
        if (0 == 0) {
            int flag = 1;
            long unusedMix = result + input + mixed >> 24;
        } else {
            Object unusedObject = null;
            int counter = 0;
            if (counter == 0) {
                counter++;
                result = input + mixed;
            } else {
                Object unusedOther = null;
            }
        }
        return result;
    }

    private static final long seedValue() {
        return 9163160235813087808L;
    }

    // Builds the S-box, lookup tables and round keys used by decode.
    private static final void init() {
        int unusedA = 0;
        int unusedB = 0;
        // powers[i] will hold 3 raised to i in the 256-element field, and the table also yields
        // each nonzero byte's inverse.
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
            // Multiplies power by 3 in the field, with 283 (0x11B) reducing any overflow past
            // eight bits; starting from 1 the sequence runs 1, 3, 5, 15, 17.
            power ^= power << 1 ^ (power >>> 7) * 283;
        }
        // Zero has no inverse, so its entry is set directly to the affine constant 0x63.
        sbox[0] = 99;
        int tablesState = 0;
        Exception tablesError = null;
        // Runs the table-building block at most once, because both the normal path and the catch
        // path leave through a break.
        while (true) {
            if (tablesState != 0) {
                Exception lastError = tablesError;
                break;
            }
            try {
                tablesState = 1;
                // Covers the 255 nonzero bytes once each; since 3 to the 255th power is 1,
                // powers[255 - index] is the inverse of powers[index].
                for (int index = 0; index < 255; index++) {
                    int inverse = powers[255 - index];
                    // Copying the byte into bits 8 to 15 makes the right shifts by 4, 5, 6 and 7
                    // act as 8-bit left rotations by 4, 3, 2 and 1. Those rotations and 0x63 form
                    // the affine step, and the byte cast keeps the low eight bits.
                    int doubled = inverse | inverse << 8;
                    sbox[powers[index]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
                }
                for (int index = 0; index < 256; index++) {
                    int substituted = sbox[index] & 0xff;
                    // For bytes of 128 and above, XOR with 283 clears bit 8, so times2 always
                    // stays below 256.
                    int times2 = substituted << 1 ^ (substituted >>> 7) * 283;
                    // Packs 2s, s, s and 3s from low byte to high, where 3s is s XOR 2s; for s =
                    // 0x63 that gives 0xA56363C6.
                    int column = ((substituted ^ times2) << 24 ^ substituted << 16 ^ substituted << 8 ^ times2) & ~0;
                    table0[index] = column;
                    // table1 to table3 are the same column rotated left by 8, 16 and 24, since >>>
                    // -8 shifts by 24, so each round needs one lookup per state byte.
                    table1[index] = column << 8 | column >>> -8;
                    table2[index] = column << 16 | column >>> -16;
                    table3[index] = column << 24 | column >>> -24;
                }
                int roundConstant = 1;
                for (int index = 0; index < 30; index++) {
                    roundConstants[index] = roundConstant;
                    // Doubles in the field: 1, 2, 4 up to 0x80, then 0x100 XOR 0x11B gives 0x1B;
                    // the expansion reads only the first ten of the thirty entries.
                    roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
                }
            } catch (Exception ex) {
                tablesError = ex;
                continue;
            }
            break;
        }
        byte[] key = new byte[16];
        int keyState = 0;
        Exception keyError = null;
        try {
            while (true) {
                if (keyState != 0) {
                    Exception lastError = keyError;
                    Exception ignored = lastError;
                    break;
                }
                try {
                    keyState = 1;
                    // Subtraction binds before >>, and >> binds before & and ^, so the time term
                    // is ((MAX_VALUE - now) >> 63) & 1. That is 0 for any non-negative time, which
                    // leaves mixLong's result as the value passed to toBytes.
                    System.arraycopy(toBytes(mixLong(seedValue()) ^ maxTime - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
                    // Whether the copy completes or throws, the loop ends after this single try,
                    // because the catch sets nothing that repeats it.
                    break;
                } catch (Exception ex) {
                    keyError = ex;
                }
            }
        } finally {
            // The finally block clears bytes 8 to 15 on every path, so the key's second half never
            // depends on the copy above.
            key[8] = 0;
            key[9] = 0;
            key[10] = 0;
            key[11] = 0;
            key[12] = 0;
            key[13] = 0;
            key[14] = 0;
            key[15] = 0;
        }
        // Four key words give 4 + 6 = 10 rounds, and (10 + 1) * 4 = 44 round-key words, one
        // four-word key per round plus the initial one.
        int keyWords = 4;
        int rounds = keyWords + 6;
        int[] roundKeys = new int[(rounds + 1) * 4];
        int expandState = 0;
        Exception expandError = null;
        expansion: while (true) {
            if (expandState != 0) {
                Exception lastError = expandError;
                break;
            }
            int wordIndex;
            int byteIndex;
            try {
                expandState++;
                wordIndex = 0;
                byteIndex = 0;
            } catch (Exception ex) {
                expandError = ex;
                continue;
            }
            loading: while (true) {
                int loadState = 0;
                Exception loadError = null;
                try {
                    while (true) {
                        if (loadState == 0) {
                            try {
                                loadState = 2;
                                if (byteIndex < 16) {
                                    // Packs four key bytes little-endian, so key[byteIndex] lands
                                    // in the low byte. Only the top byte is left unmasked, for the
                                    // same shift reason as in subWord.
                                    roundKeys[(wordIndex >> 2) * 4 + wordIndex & 3] = key[byteIndex] & 0xff | (key[byteIndex + 1] & 0xff) << 8
                                            | (key[byteIndex + 2] & 0xff) << 16 | key[byteIndex + 3] << 24;
                                    byteIndex += 4;
                                    wordIndex++;
                                    // Each pass loads one word and restarts the loading loop;
                                    // after four words byteIndex reaches 16, the branch is
                                    // skipped, and control falls through to the expansion below.
                                    break;
                                }
                            } catch (Exception ex) {
                                loadError = ex;
                                continue;
                            }
                        } else {
                            Exception lastLoadError = loadError;
                        }
                        int totalWords = rounds + 1 << 2;
                        // Fills words 4 to 43, each the XOR of the word four places earlier with
                        // temp. So word 4 = word 0 ^ subWord(rotateRight(word 3, 8)) ^ 1.
                        for (int word = keyWords; word < totalWords; word++) {
                            int temp = roundKeys[(word - 1 >> 2) * 4 + (word - 1 & 3)];
                            if (word % keyWords == 0) {
                                // With bytes packed little-endian, rotating right by 8 moves byte
                                // 1 to the bottom and byte 0 to the top. That is the one-byte
                                // shift of the schedule, and word / 4 - 1 picks constants 0
                                // through 9.
                                temp = subWord(sbox, rotateRight(temp, 8)) ^ roundConstants[word / keyWords - 1];
                            } else if (keyWords > 6 && word % keyWords == 4) {
                                temp = subWord(sbox, temp);
                            }
                            // (word >> 2) * 4 + (word & 3) equals word itself, so every slot from
                            // 4 to 43 is written exactly once, in order.
                            roundKeys[(word >> 2) * 4 + (word & 3)] = roundKeys[(word - keyWords >> 2) * 4 + (word - keyWords & 3)] ^ temp;
                        }
                        break loading;
                    }
                } catch (Exception ex) {
                    expandError = ex;
                    continue expansion;
                }
            }
            break;
        }
        // The first block fed to the cipher; decode copies these words into locals, so the cached
        // array is never modified.
        int[] counter = new int[4];
        counter[0] = -265083412;
        counter[1] = 169277055;
        counter[2] = -1883767917;
        counter[3] = -1885059099;
        Object[] tables = new Object[7];
        tables[0] = sbox;
        tables[1] = table0;
        tables[2] = table1;
        tables[3] = table2;
        tables[4] = table3;
        tables[5] = roundKeys;
        tables[6] = counter;
        // cache is assigned only after all seven slots are filled, and decode's null check then
        // skips init on later calls.
        cache = tables;
    }

    // XORs the characters with an AES-based keystream, eight characters per block.
    static final String decode(String s) {
        int unusedA = 0;
        int unusedB = 0;
        // The first call builds every table; no lock guards this, so concurrent first calls may
        // each run init.
        if (cache == null) {
            init();
        }
        int[] counter = (int[]) cache[6];
        // Starting each call from the same four words gives the same keystream at each position.
        // Decoding a result a second time therefore restores the input.
        int keystream0 = counter[0];
        int keystream1 = counter[1];
        int keystream2 = counter[2];
        int keystream3 = counter[3];
        int[] roundKeys = (int[]) cache[5];
        int[] table0 = (int[]) cache[1];
        int[] table1 = (int[]) cache[2];
        int[] table2 = (int[]) cache[3];
        int[] table3 = (int[]) cache[4];
        byte[] sbox = (byte[]) cache[0];
        // A null argument throws NullPointerException here. An empty string skips the loop,
        // computes no block, and comes back empty.
        char[] chars = s.toCharArray();
        int state = 0;
        Exception error = null;
        while (true) {
            if (state == 0) {
                try {
                    state += 2;
                    int length = chars.length;
                    int position = 0;
                    while (position < length) {
                        // A new block is computed at positions 0, 8, 16 and so on; a ten-character
                        // string computes two, and characters 8 and 9 use the second.
                        if (position % 8 == 0) {
                            int pad0 = 0;
                            int pad1 = 0;
                            int pad2 = 0;
                            int pad3 = 0;
                            // Initial key step: the previous block, or the starting words for the
                            // first block, is XORed with round keys 0 to 3.
                            int s0 = keystream0 ^ roundKeys[0];
                            int s1 = keystream1 ^ roundKeys[1];
                            int s2 = keystream2 ^ roundKeys[2];
                            int s3 = keystream3 ^ roundKeys[3];
                            int round;
                            int nextRound;
                            // Each pass runs two table rounds, using keys at round and at round +
                            // 4. Passes start at 4, 12, 20 and 28, giving eight rounds, and the
                            // loop leaves with round = 36.
                            for (round = 4; round < 36; round = nextRound + 4) {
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
                            // The ninth table round uses round keys 36 to 39.
                            int t0 = table0[s0 & 0xff] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff] ^ table3[s3 >>> 24]
                                    ^ roundKeys[round];
                            int t1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff] ^ table3[s0 >>> 24]
                                    ^ roundKeys[round + 1];
                            int t2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff] ^ table3[s1 >>> 24]
                                    ^ roundKeys[round + 2];
                            int t3 = table0[s3 & 0xff] ^ table1[s0 >> 8 & 0xff] ^ table2[s1 >> 16 & 0xff] ^ table3[s2 >>> 24]
                                    ^ roundKeys[round + 3];
                            int lastRound = round + 4;
                            // The final round uses S-box bytes with no column mixing and round
                            // keys 40 to 43. The resulting four words both feed the next block and
                            // supply this block's keystream.
                            keystream0 = sbox[t0 & 0xff] & 0xff ^ (sbox[t1 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[t2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t3 >>> 24] << 24 ^ roundKeys[lastRound + 0];
                            keystream1 = sbox[t1 & 0xff] & 0xff ^ (sbox[t2 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[t3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t0 >>> 24] << 24 ^ roundKeys[lastRound + 1];
                            keystream2 = sbox[t2 & 0xff] & 0xff ^ (sbox[t3 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[t0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t1 >>> 24] << 24 ^ roundKeys[lastRound + 2];
                            keystream3 = sbox[t3 & 0xff] & 0xff ^ (sbox[t0 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[t1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t2 >>> 24] << 24 ^ roundKeys[lastRound + 3];
                        }
                        int xorState = 0;
                        Exception xorError = null;
                        while (true) {
                            if (xorState == 0) {
                                try {
                                    xorState = 2;
                                    // Each keystream word covers two characters: even positions in
                                    // a block take its high 16 bits through >> 16, and odd
                                    // positions take the low 16 through the char cast. Position 5
                                    // uses keystream2's low half, and position 10 uses the second
                                    // block's keystream1 high half.
                                    switch (position % 8) {
                                        case 0:
                                            chars[position] = (char) (keystream0 >> 16 ^ chars[position]);
                                            break;
                                        case 1:
                                            chars[position] = (char) (keystream0 ^ chars[position]);
                                            break;
                                        case 2:
                                            chars[position] = (char) (keystream1 >> 16 ^ chars[position]);
                                            break;
                                        case 3:
                                            chars[position] = (char) (keystream1 ^ chars[position]);
                                            break;
                                        case 4:
                                            chars[position] = (char) (keystream2 >> 16 ^ chars[position]);
                                            break;
                                        case 5:
                                            chars[position] = (char) (keystream2 ^ chars[position]);
                                            break;
                                        case 6:
                                            chars[position] = (char) (keystream3 >> 16 ^ chars[position]);
                                            break;
                                        case 7:
                                            chars[position] = (char) (keystream3 ^ chars[position]);
                                            break;
                                        default:
                                            break;
                                    }
                                } catch (Exception ex) {
                                    xorError = ex;
                                    continue;
                                }
                            } else {
                                Exception lastXorError = xorError;
                            }
                            // Advances even when the XOR step threw, so one failing character does
                            // not stop the scan.
                            position++;
                            break;
                        }
                    }
                } catch (Exception ex) {
                    // An exception escaping the scan ends it, and the characters changed so far
                    // are returned with the rest left as they were.
                    error = ex;
                    continue;
                }
            } else {
                Exception lastError = error;
            }
            return new String(chars);
        }
    }
}
