/*
 * Produces an AES-128 key stream and XORs it into strings: decrypt XORs each input char with 16
 * bits of stream and returns the result. On the first decrypt, initTables stores the S-box, four
 * round tables, 44 round-key words and a starting feedback block in the static tables array. Each
 * decrypt copies the feedback block into locals, so the stream starts from the same point on every
 * call. Once built, equal inputs map to equal outputs, and passing the output through again gives
 * back the input.
 */
package zaldarex.SolarSystem.planets.makemake.blocks;

public class MakemakeBlocksCipher3 {
    private static Object[] tables;

    /**
     * Only the low five bits of an int shift count are used, so value << -distance is value << (32
     * - distance). Distance 8 turns 0x11223344 into 0x44112233, which on little-endian key words
     * moves the first byte to the end, as AES RotWord does.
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
     * Each byte of word is mapped through sbox and stays in its position. For word 0 all bytes
     * become sbox[0] = 0x63, giving 0x63636363. The top byte's sign bits are discarded by << 24,
     * so it is not masked.
     */
    private static final int substituteWord(byte[] sbox, int word) {
        int unused = 0;
        int result = sbox[14] << 16;
        int state = 0;
        Exception caught = null;
        while (true) {
            if (state != 0) {
                Exception previous = caught;
                int innerState = 0;
                Exception innerCaught = null;
                while (innerState == 0) {
                    try {
                        innerState = 2;
                        return sbox[word & 0x7f] >> 8;
                    } catch (Exception e) {
                        innerCaught = e;
                    }
                }
                Exception lastCaught = innerCaught;
                return result;
            }
            try {
                state = 3;
                result = sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
                        | sbox[word >> 24 & 0xff] << 24;
                return result;
            } catch (Exception e) {
                caught = e;
            }
        }
    }

    private static final byte[] longToBytes(long value) {
        return new byte[]{};
    }

    /**
     * The result is the constant assigned to result at the start, whatever seed is.
     */
    private static final long mixLong(long seed) {
        int unused = 0;
        long input = seed;
        long result = 6834817053345178849L;
        long mixed = result + input >> 24;
        if (0 == 0) {
            int marker = 1;
            long discarded = result + input + mixed >> 24;
        } else {
            Object unusedObject = null;
            int marker = 0;
            if (marker == 0) {
                marker++;
                result = input + mixed;
            } else {
                Object otherObject = null;
            }
        }
        return result;
    }

    private static final long fixedLong() {
        return 3683849632460256259L;
    }

    // Builds the AES S-box, round tables and the expanded string key.
    private static final void initTables() {
        int unused = 0;
        int unused2 = 0;
        int[] powers = new int[256];
        byte[] sbox = new byte[256];
        int[] table0 = new int[256];
        int[] table1 = new int[256];
        int[] table2 = new int[256];
        int[] table3 = new int[256];
        int[] roundConstants = new int[30];
        long maxValue = Long.MAX_VALUE;
        int power = 1;
        // Tabulates 3^i in GF(2^8) with modulus 283 (0x11B): 1, 3, 5, 15, ... Every nonzero byte
        // appears once in indexes 0-254, and powers[255] is 1.
        for (int index = 0; index < 256; index++) {
            powers[index] = power;
            // Doubling is a left shift, with 283 XORed in if bit 7 was set; XORing the double with
            // power gives 3 times power.
            power ^= power << 1 ^ (power >>> 7) * 283;
        }
        // The affine step needs an inverse, and zero has none, so sbox[0] is set to 0x63 here.
        sbox[0] = 99;
        int attempt = 0;
        Exception caught = null;
        while (true) {
            if (attempt != 0) {
                Exception previous = caught;
                break;
            }
            try {
                attempt = 1;
                for (int index = 0; index < 255; index++) {
                    // 3^255 = 1 makes powers[255 - index] the inverse of powers[index]; at index 0
                    // that is powers[255] = 1.
                    int inverse = powers[255 - index];
                    // Placing a copy of the byte in bits 8-15 turns shifts right by 4 to 7 into
                    // left rotations by 4 to 1 of the low byte, which the byte cast keeps. Inverse
                    // 1 gives 0x101 ^ 0x1E ^ 0x63 = 0x17C, so sbox[1] = 0x7C.
                    int doubled = inverse | inverse << 8;
                    sbox[powers[index]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
                }
                for (int index = 0; index < 256; index++) {
                    int value = sbox[index] & 0xff;
                    int doubled = value << 1 ^ (value >>> 7) * 283;
                    // Packs 2s, s, s, 3s with the first byte in the low bits, for S-box output s.
                    // For index 0: 0x63 yields 0xC6 and 0xA5, so the entry is 0xA56363C6.
                    int column = ((value ^ doubled) << 24 ^ value << 16 ^ value << 8 ^ doubled) & ~0;
                    table0[index] = column;
                    // table1, table2 and table3 rotate table0 left by 8, 16 and 24 bits (>>> -8 is
                    // >>> 24), so each round column needs four lookups and no extra shifts.
                    table1[index] = column << 8 | column >>> -8;
                    table2[index] = column << 16 | column >>> -16;
                    table3[index] = column << 24 | column >>> -24;
                }
                // Fills 1, 2, 4, ..., 0x80, 0x1B, 0x36, ...; the expansion uses entries 0 through
                // 9.
                int roundConstant = 1;
                for (int index = 0; index < 30; index++) {
                    roundConstants[index] = roundConstant;
                    roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
                }
            } catch (Exception e) {
                caught = e;
                continue;
            }
            break;
        }
        byte[] key = new byte[16];
        int keyAttempt = 0;
        Exception keyCaught = null;
        // Because of the finally block, key[8] to key[15] are assigned even when the copy inside
        // this loop throws.
        try {
            while (true) {
                if (keyAttempt != 0) {
                    Exception previous = keyCaught;
                    Exception last = previous;
                    break;
                }
                try {
                    keyAttempt = 1;
                    // Operator precedence reads this as mixLong(fixedLong()) ^ (((maxValue - now)
                    // >> 63) & 1L). For a clock value in 0 to Long.MAX_VALUE, the subtraction is
                    // non-negative, so the masked bit is 0 and mixLong's result is kept.
                    System.arraycopy(longToBytes(mixLong(fixedLong()) ^ maxValue - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
                    break;
                } catch (Exception e) {
                    keyCaught = e;
                }
            }
        } finally {
            // Second half of the key (placeholder values)
            key[8] = 0;
            key[9] = 0;
            key[10] = 0;
            key[11] = 0;
            key[12] = 0;
            key[13] = 0;
            key[14] = 0;
            key[15] = 0;
        }
        // Four key words call for 10 AES rounds, so there are (10 + 1) * 4 = 44 round-key words.
        int keyWords = 4;
        int rounds = keyWords + 6;
        int[] roundKeys = new int[(rounds + 1) * 4];
        int expandAttempt = 0;
        Exception expandCaught = null;
        expansion: while (true) {
            if (expandAttempt != 0) {
                Exception previous = expandCaught;
                break;
            }
            int wordIndex;
            int byteIndex;
            try {
                expandAttempt++;
                wordIndex = 0;
                byteIndex = 0;
            } catch (Exception e) {
                expandCaught = e;
                continue;
            }
            loading: while (true) {
                int loadState = 0;
                Exception loadCaught = null;
                try {
                    while (true) {
                        if (loadState == 0) {
                            try {
                                loadState = 2;
                                // Each pass packs four key bytes into one word, lowest byte first,
                                // then breaks so the loading loop can run again. Once all 16 bytes
                                // are read, control reaches the expansion.
                                if (byteIndex < 16) {
                                    roundKeys[(wordIndex >> 2) * 4 + wordIndex & 3] = key[byteIndex] & 0xff | (key[byteIndex + 1] & 0xff) << 8
                                            | (key[byteIndex + 2] & 0xff) << 16 | key[byteIndex + 3] << 24;
                                    byteIndex += 4;
                                    wordIndex++;
                                    break;
                                }
                            } catch (Exception e) {
                                loadCaught = e;
                                continue;
                            }
                        } else {
                            Exception previous = loadCaught;
                        }
                        // Works out to 44, the length of roundKeys.
                        int totalWords = rounds + 1 << 2;
                        for (int index = keyWords; index < totalWords; index++) {
                            // For non-negative i, (i >> 2) * 4 + (i & 3) is just i; temp starts as
                            // the preceding word.
                            int temp = roundKeys[(index - 1 >> 2) * 4 + (index - 1 & 3)];
                            // Indexes 4, 8, ..., 40 get rotation, substitution and a round
                            // constant: 1 at index 4 from roundConstants[0], and 0x36 at index 40
                            // from roundConstants[9].
                            if (index % keyWords == 0) {
                                temp = substituteWord(sbox, rotateRight(temp, 8)) ^ roundConstants[index / keyWords - 1];
                            } else if (keyWords > 6 && index % keyWords == 4) {
                                temp = substituteWord(sbox, temp);
                            }
                            // The word keyWords earlier, XOR temp; for example, roundKeys[7] =
                            // roundKeys[3] ^ roundKeys[6].
                            roundKeys[(index >> 2) * 4 + (index & 3)] = roundKeys[(index - keyWords >> 2) * 4 + (index - keyWords & 3)] ^ temp;
                        }
                        break loading;
                    }
                } catch (Exception e) {
                    expandCaught = e;
                    continue expansion;
                }
            }
            break;
        }
        // The starting block; its encryption is the first 128 bits of key stream.
        int[] feedback = new int[4];
        feedback[0] = -769294461;
        feedback[1] = -2143047981;
        feedback[2] = -1243652650;
        feedback[3] = -349886963;
        // decrypt fetches slots by number: 0 sbox, 1-4 round tables, 5 roundKeys, 6 feedback.
        // tables is assigned only after all slots are set.
        Object[] state = new Object[7];
        state[0] = sbox;
        state[1] = table0;
        state[2] = table1;
        state[3] = table2;
        state[4] = table3;
        state[5] = roundKeys;
        state[6] = feedback;
        tables = state;
    }

    // AES in output feedback mode; every char is XORed with 16 bits of the key stream.
    static final String decrypt(String encoded) {
        int unused = 0;
        int unused2 = 0;
        // Built once, on the first call, and reused afterwards.
        if (tables == null) {
            initTables();
        }
        // Only the local copies change, so the shared starting block stays as it is for the next
        // call.
        int[] feedback = (int[]) tables[6];
        int block0 = feedback[0];
        int block1 = feedback[1];
        int block2 = feedback[2];
        int block3 = feedback[3];
        int[] roundKeys = (int[]) tables[5];
        int[] table0 = (int[]) tables[1];
        int[] table1 = (int[]) tables[2];
        int[] table2 = (int[]) tables[3];
        int[] table3 = (int[]) tables[4];
        byte[] sbox = (byte[]) tables[0];
        // toCharArray makes a new array, so encoded is not changed by the XOR below.
        char[] chars = encoded.toCharArray();
        int attempt = 0;
        Exception caught = null;
        while (true) {
            if (attempt == 0) {
                try {
                    attempt += 2;
                    int length = chars.length;
                    int index = 0;
                    while (index < length) {
                        // When index is a multiple of 8, a new block is made, because eight 16-bit
                        // chars use up a 128-bit block. Feeding the previous output back in as
                        // input is output feedback.
                        if (index % 8 == 0) {
                            int unusedA = 0;
                            int unusedB = 0;
                            int unusedC = 0;
                            int unusedD = 0;
                            // Round-key words 0-3 are XORed in first as whitening.
                            int s0 = block0 ^ roundKeys[0];
                            int s1 = block1 ^ roundKeys[1];
                            int s2 = block2 ^ roundKeys[2];
                            int s3 = block3 ^ roundKeys[3];
                            int round;
                            int next;
                            // Each pass handles two rounds: s to t with keys round..round+3, and t
                            // back to s with next..next+3. round goes through 4, 12, 20 and 28,
                            // covering rounds 1-8 and keys 4-35.
                            for (round = 4; round < 36; round = next + 4) {
                                // Column i combines byte 0 of s[i], byte 1 of s[i+1], byte 2 of
                                // s[i+2] and byte 3 of s[i+3], indices mod 4, which is ShiftRows.
                                // The tables supply SubBytes and MixColumns.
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
                            // Round 9 runs here with keys 36-39, since the loop ends with round at
                            // 36.
                            int t0 = table0[s0 & 0xff] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff] ^ table3[s3 >>> 24]
                                    ^ roundKeys[round];
                            int t1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff] ^ table3[s0 >>> 24]
                                    ^ roundKeys[round + 1];
                            int t2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff] ^ table3[s1 >>> 24]
                                    ^ roundKeys[round + 2];
                            int t3 = table0[s3 & 0xff] ^ table1[s0 >> 8 & 0xff] ^ table2[s1 >> 16 & 0xff] ^ table3[s2 >>> 24]
                                    ^ roundKeys[round + 3];
                            // last is 40. The last round looks up sbox directly, with no column
                            // mixing, and adds keys 40-43. Sign bits of bytes shifted by 24 drop
                            // out. The new block words are this block's stream and the next
                            // block's input.
                            int last = round + 4;
                            block0 = sbox[t0 & 0xff] & 0xff ^ (sbox[t1 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[t2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t3 >>> 24] << 24 ^ roundKeys[last];
                            block1 = sbox[t1 & 0xff] & 0xff ^ (sbox[t2 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[t3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t0 >>> 24] << 24 ^ roundKeys[last + 1];
                            block2 = sbox[t2 & 0xff] & 0xff ^ (sbox[t3 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[t0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t1 >>> 24] << 24 ^ roundKeys[last + 2];
                            block3 = sbox[t3 & 0xff] & 0xff ^ (sbox[t0 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[t1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t2 >>> 24] << 24 ^ roundKeys[last + 3];
                        }
                        int charState = 0;
                        Exception charCaught = null;
                        while (true) {
                            if (charState == 0) {
                                try {
                                    charState = 2;
                                    // Each block word gives two chars, high half then low half.
                                    // Index 15 gives 15 % 8 = 7, the low half of block3 in the
                                    // second stream block.
                                    switch (index % 8) {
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
                                } catch (Exception e) {
                                    charCaught = e;
                                    continue;
                                }
                            } else {
                                Exception previous = charCaught;
                            }
                            index++;
                            break;
                        }
                    }
                } catch (Exception e) {
                    caught = e;
                    continue;
                }
            } else {
                Exception previous = caught;
            }
            // Returns a new String holding the XORed chars.
            return new String(chars);
        }
    }
}
