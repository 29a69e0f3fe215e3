/*
 * Decrypts a string by XORing each char with a keystream made by repeatedly encrypting a fixed
 * 128-bit starting block with AES-128. On the first decode call, initTables builds the S-box and
 * four round tables from GF(2^8) arithmetic, assembles a 16-byte key and expands it to 44
 * round-key words. It then stores all of these, together with the starting block, in the static
 * tables array. Each decode reuses those tables and starts again from the same block. The same
 * input therefore always gives the same output, and decoding a result a second time returns the
 * original string.
 */
package zaldarex.SolarSystem.planets.ceres.world.gen.biome;

// Decodes strings by XOR with an AES-style keystream
public class StringDecoder0
{
    // S-box, four lookup tables, expanded round keys and the starting block
    private static Object[] tables;
    
    /**
     * Java takes shift distances mod 32, so value << -distance equals value << (32 - distance).
     * With distance 8, 0xAABBCCDD becomes 0xDDAABBCC.
     */
    private static final int rotateRight(final int value, int distance) {
        return value << -distance | value >>> distance;
    }
    
    /**
     * Passes each of the four bytes of word through the S-box and keeps each result in its byte
     * position. The top byte needs no & 0xFF because shifting it left by 24 drops its
     * sign-extension bits.
     */
    private static final int substituteWord(final byte[] sBox, final int word) {
        final int fallback = sBox[14] << 16;
        try {
            return (sBox[word & 0xFF] & 0xFF) | (sBox[word >> 8 & 0xFF] & 0xFF) << 8 | (sBox[word >> 16 & 0xFF] & 0xFF) << 16 | sBox[word >> 24 & 0xFF] << 24;
        }
        catch (Exception first) {
            try {
                return sBox[word & 0x7F] >> 8;
            }
            catch (Exception e) {
                return fallback;
            }
        }
    }
    
    private static final byte[] toBytes(final long value) {
        return new byte[0];
    }
    
    private static final long scrambleLong(final long value) {
        return 3203743779577472996L;
    }
    
    private static final long seedValue() {
        return -7601740679994363106L;
    }
    
    /**
     * The steps depend on each other in order: the power table feeds the S-box, and the S-box
     * feeds both the round tables and the key schedule. tables is assigned only after every part
     * is built.
     */
    private static final void initTables() {
        final int[] powers = new int[256];
        final byte[] sBox = new byte[256];
        final int[] table0 = new int[256];
        final int[] table1 = new int[256];
        final int[] table2 = new int[256];
        final int[] table3 = new int[256];
        final int[] roundConstants = new int[30];
        final long limit = Long.MAX_VALUE;
        int power = 1;
        // power ^= 2·power in GF(2^8), which multiplies by 3 each step, so powers[i] = 3^i. 283
        // (0x11B) cancels a carry past bit 7. Example: 128 doubles to 256, 256 ^ 283 = 27, and 128
        // ^ 27 = 155.
        for (int index = 0; index < 256; ++index) {
            powers[index] = power;
            power ^= (power << 1 ^ (power >>> 7) * 283);
        }
        // Zero has no multiplicative inverse, so its entry is set directly to 0x63, the constant
        // the loop below XORs into every other entry.
        sBox[0] = 99;
        // The inverse of 3^i is 3^(255-i), so each nonzero byte's inverse is read straight from
        // the power table. Copying the inverse into the next byte up lets right shifts by 4 to 7
        // act as 8-bit left rotations by 4 to 1; the byte cast drops the extra bits.
        for (int index = 0; index < 255; ++index) {
            final int inverse = powers[255 - index];
            final int doubled = inverse | inverse << 8;
            sBox[powers[index]] = (byte)(doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
        }
        // Each table0 entry is one MixColumns column for S-box output s, stored little-endian as
        // bytes 2s, s, s, 3s. table1 to table3 hold the same word rotated left by 8, 16 and 24
        // bits, so a round needs one lookup per byte instead of separate substitution and mixing.
        for (int index = 0; index < 256; ++index) {
            final int value = sBox[index] & 0xFF;
            final int twice = value << 1 ^ (value >>> 7) * 283;
            final int word = (value ^ twice) << 24 ^ value << 16 ^ value << 8 ^ twice;
            table0[index] = word;
            table1[index] = word << 8 | word >>> -8;
            table2[index] = word << 16 | word >>> -16;
            table3[index] = word << 24 | word >>> -24;
        }
        // Successive doublings in GF(2^8): 1, 2, 4 … 128, then 27. The key schedule reads only the
        // first ten, at indices 0 to 9.
        int constant = 1;
        for (int index = 0; index < 30; ++index) {
            roundConstants[index] = constant;
            constant = constant << 1 ^ (constant >>> 7) * 283;
        }
        final byte[] key = new byte[16];
        try {
            System.arraycopy(toBytes(scrambleLong(seedValue()) ^ (limit - System.currentTimeMillis() >> 63 & 0x1L)), 0, key, 0, 8);
        }
        catch (Exception ex) {
            // toBytes yields no bytes, so the first half of the key stays zero
        }
        finally {
            // The finally block writes bytes 8 to 15 whether or not the copy above succeeded.
            key[8] = -106;
            key[9] = -127;
            key[10] = 49;
            key[11] = 32;
            key[12] = -106;
            key[13] = 76;
            key[14] = -77;
            key[15] = 30;
        }
        // Four key words give ten rounds and (10 + 1) × 4 = 44 round-key words, matching the
        // indices 0 to 43 that decode reads.
        final int keyWords = 4;
        final int rounds = keyWords + 6;
        final int[] roundKeys = new int[(rounds + 1) * 4];
        int wordIndex = 0;
        // Packs the key bytes little-endian into the first four words. The index expression
        // reduces to wordIndex & 3, so offsets 0, 4, 8 and 12 fill words 0 to 3.
        for (int offset = 0; offset < 16; offset += 4) {
            roundKeys[((wordIndex >> 2) * 4 + wordIndex) & 3] = (key[offset] & 0xFF) | (key[offset + 1] & 0xFF) << 8 | (key[offset + 2] & 0xFF) << 16 | key[offset + 3] << 24;
            ++wordIndex;
        }
        final int totalWords = rounds + 1 << 2;
        // Fills words 4 to 43: each is the word four places back XOR a temp word. At every fourth
        // index the temp is rotated, passed through the S-box and XORed with a round constant.
        // Example: index 4 takes word 3, transforms it with roundConstants[0] and XORs it into
        // word 0. The (i >> 2) * 4 + (i & 3) form always equals i.
        for (int index = keyWords; index < totalWords; ++index) {
            int word = roundKeys[(index - 1 >> 2) * 4 + (index - 1 & 3)];
            if (index % keyWords == 0) {
                word = substituteWord(sBox, rotateRight(word, 8)) ^ roundConstants[index / keyWords - 1];
            }
            else if (keyWords > 6 && index % keyWords == 4) {
                word = substituteWord(sBox, word);
            }
            roundKeys[(index >> 2) * 4 + (index & 3)] = roundKeys[(index - keyWords >> 2) * 4 + (index - keyWords & 3)] ^ word;
        }
        // Layout that decode depends on: 0 the S-box, 1 to 4 the round tables, 5 the round keys, 6
        // the starting block.
        StringDecoder0.tables = new Object[] { sBox, table0, table1, table2, table3, roundKeys, new int[] { -2104197432, 1967633600, -618101919, -1664318069 } };
    }
    
    /**
     * A null s throws NullPointerException from toCharArray. The work happens on a char copy and
     * local state words and the shared starting block is never changed, so the output always has
     * the input's length.
     */
    public static final String decode(final String s) {
        // One-time lazy setup; after it, every call reads the same tables.
        if (StringDecoder0.tables == null) {
            initTables();
        }
        final int[] start = (int[])StringDecoder0.tables[6];
        int state0 = start[0];
        int state1 = start[1];
        int state2 = start[2];
        int state3 = start[3];
        final int[] roundKeys = (int[])StringDecoder0.tables[5];
        final int[] table0 = (int[])StringDecoder0.tables[1];
        final int[] table1 = (int[])StringDecoder0.tables[2];
        final int[] table2 = (int[])StringDecoder0.tables[3];
        final int[] table3 = (int[])StringDecoder0.tables[4];
        final byte[] sBox = (byte[])StringDecoder0.tables[0];
        final char[] charArray = s.toCharArray();
        final int length = charArray.length;
        for (int i = 0; i < length; ++i) {
            // Each block yields 128 bits, enough for eight 16-bit chars, so a new block is made at
            // i = 0, 8, 16 … by encrypting the previous one; the first XOR with words 0 to 3 is
            // the initial round key.
            if (i % 8 == 0) {
                // encrypt the running block to get the keystream for the next eight characters
                int x0 = state0 ^ roundKeys[0];
                int x1 = state1 ^ roundKeys[1];
                int x2 = state2 ^ roundKeys[2];
                int x3 = state3 ^ roundKeys[3];
                int round;
                // Each pass does two full rounds, into y and back into x, using keys round to
                // round+7. Passes start at 4, 12, 20 and 28, which makes eight rounds and leaves
                // round at 36.
                for (round = 4; round < 36; round += 8) {
                    // y0 takes byte 0 of x0, byte 1 of x1, byte 2 of x2 and byte 3 of x3, so the
                    // choice of source words does the row shifting. >>> 24 already gives 0 to 255,
                    // so that lookup needs no mask.
                    final int y0 = table0[x0 & 0xFF] ^ table1[x1 >> 8 & 0xFF] ^ table2[x2 >> 16 & 0xFF] ^ table3[x3 >>> 24] ^ roundKeys[round];
                    final int y1 = table0[x1 & 0xFF] ^ table1[x2 >> 8 & 0xFF] ^ table2[x3 >> 16 & 0xFF] ^ table3[x0 >>> 24] ^ roundKeys[round + 1];
                    final int y2 = table0[x2 & 0xFF] ^ table1[x3 >> 8 & 0xFF] ^ table2[x0 >> 16 & 0xFF] ^ table3[x1 >>> 24] ^ roundKeys[round + 2];
                    final int y3 = table0[x3 & 0xFF] ^ table1[x0 >> 8 & 0xFF] ^ table2[x1 >> 16 & 0xFF] ^ table3[x2 >>> 24] ^ roundKeys[round + 3];
                    x0 = table0[y0 & 0xFF] ^ table1[y1 >> 8 & 0xFF] ^ table2[y2 >> 16 & 0xFF] ^ table3[y3 >>> 24] ^ roundKeys[round + 4];
                    x1 = table0[y1 & 0xFF] ^ table1[y2 >> 8 & 0xFF] ^ table2[y3 >> 16 & 0xFF] ^ table3[y0 >>> 24] ^ roundKeys[round + 5];
                    x2 = table0[y2 & 0xFF] ^ table1[y3 >> 8 & 0xFF] ^ table2[y0 >> 16 & 0xFF] ^ table3[y1 >>> 24] ^ roundKeys[round + 6];
                    x3 = table0[y3 & 0xFF] ^ table1[y0 >> 8 & 0xFF] ^ table2[y1 >> 16 & 0xFF] ^ table3[y2 >>> 24] ^ roundKeys[round + 7];
                }
                // The ninth round uses keys 36 to 39.
                final int y0 = table0[x0 & 0xFF] ^ table1[x1 >> 8 & 0xFF] ^ table2[x2 >> 16 & 0xFF] ^ table3[x3 >>> 24] ^ roundKeys[round];
                final int y1 = table0[x1 & 0xFF] ^ table1[x2 >> 8 & 0xFF] ^ table2[x3 >> 16 & 0xFF] ^ table3[x0 >>> 24] ^ roundKeys[round + 1];
                final int y2 = table0[x2 & 0xFF] ^ table1[x3 >> 8 & 0xFF] ^ table2[x0 >> 16 & 0xFF] ^ table3[x1 >>> 24] ^ roundKeys[round + 2];
                final int y3 = table0[x3 & 0xFF] ^ table1[x0 >> 8 & 0xFF] ^ table2[x1 >> 16 & 0xFF] ^ table3[x2 >>> 24] ^ roundKeys[round + 3];
                // The tenth round uses the bare S-box with no mixing, and keys 40 to 43, the last
                // words of the schedule.
                final int last = round + 4;
                state0 = (sBox[y0 & 0xFF] & 0xFF) ^ (sBox[y1 >> 8 & 0xFF] & 0xFF) << 8 ^ (sBox[y2 >> 16 & 0xFF] & 0xFF) << 16 ^ sBox[y3 >>> 24] << 24 ^ roundKeys[last];
                state1 = (sBox[y1 & 0xFF] & 0xFF) ^ (sBox[y2 >> 8 & 0xFF] & 0xFF) << 8 ^ (sBox[y3 >> 16 & 0xFF] & 0xFF) << 16 ^ sBox[y0 >>> 24] << 24 ^ roundKeys[last + 1];
                state2 = (sBox[y2 & 0xFF] & 0xFF) ^ (sBox[y3 >> 8 & 0xFF] & 0xFF) << 8 ^ (sBox[y0 >> 16 & 0xFF] & 0xFF) << 16 ^ sBox[y1 >>> 24] << 24 ^ roundKeys[last + 2];
                state3 = (sBox[y3 & 0xFF] & 0xFF) ^ (sBox[y0 >> 8 & 0xFF] & 0xFF) << 8 ^ (sBox[y1 >> 16 & 0xFF] & 0xFF) << 16 ^ sBox[y2 >>> 24] << 24 ^ roundKeys[last + 3];
            }
            // Even positions use the high half of a state word and odd positions the low half; the
            // char cast keeps only the low 16 bits. Example: i = 9 is case 1 of the second block,
            // so it takes the low 16 bits of state0 after the second encryption.
            switch (i % 8) {
                case 0: {
                    charArray[i] = (char)(charArray[i] ^ state0 >> 16);
                    break;
                }
                case 1: {
                    charArray[i] = (char)(charArray[i] ^ state0);
                    break;
                }
                case 2: {
                    charArray[i] = (char)(charArray[i] ^ state1 >> 16);
                    break;
                }
                case 3: {
                    charArray[i] = (char)(charArray[i] ^ state1);
                    break;
                }
                case 4: {
                    charArray[i] = (char)(charArray[i] ^ state2 >> 16);
                    break;
                }
                case 5: {
                    charArray[i] = (char)(charArray[i] ^ state2);
                    break;
                }
                case 6: {
                    charArray[i] = (char)(charArray[i] ^ state3 >> 16);
                    break;
                }
                case 7: {
                    charArray[i] = (char)(charArray[i] ^ state3);
                    break;
                }
                default: {
                    break;
                }
            }
        }
        return new String(charArray);
    }
}
