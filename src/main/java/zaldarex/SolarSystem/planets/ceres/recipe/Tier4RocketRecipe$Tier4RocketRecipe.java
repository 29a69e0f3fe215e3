/*
 * Rebuilds readable text from a scrambled string by XORing its chars with a keystream from an
 * AES-128 style block cipher. initTables runs once and builds the S-box, four round lookup tables,
 * round constants and an expanded key. It stores them, with a four-word starting block, in the
 * shared static tables array, and decrypt calls it lazily while tables is still null. decrypt
 * encrypts a running four-word state once per eight chars and feeds each output back in as the
 * next input, so the keystream depends only on char position. Applying decrypt to its own output
 * gives back the input.
 */
package zaldarex.SolarSystem.planets.ceres.recipe;

public class Tier4RocketRecipe$Tier4RocketRecipe
{
    /**
     * By index: 0 is the S-box, 1 to 4 are the column lookup tables, 5 is the expanded round keys
     * and 6 is the starting state block; it stays null until initTables finishes.
     */
    private static Object[] tables;

    /**
     * Java masks int shift distances to five bits, so -y acts as 32 - y; for example
     * rotateRight(0x12345678, 8) gives 0x78123456.
     */
    private static final int rotateRight(final int x, final int y) {
        return x >>> y | x << -y;
    }
    
    /**
     * Runs each of the four bytes of word through box and keeps each byte in its place; the top
     * byte needs no & 0xFF because shifting left by 24 drops its sign-extended bits.
     */
    private static final int substituteWord(final byte[] box, final int word) {
        final int fallback = box[14] << 16;
        try {
            return (box[word & 0xFF] & 0xFF) | (box[word >> 8 & 0xFF] & 0xFF) << 8 | (box[word >> 16 & 0xFF] & 0xFF) << 16 | box[word >> 24 & 0xFF] << 24;
        }
        catch (Exception ex) {
            try {
                return box[word & 0x7F] >> 8;
            }
            catch (Exception ex2) {
                return fallback;
            }
        }
    }
    
    private static final byte[] toBytes(final long n) {
        return new byte[] {};
    }
    
    private static final long mix(final long n) {
        return -1259333422835610308L;
    }
    
    private static final long seed() {
        return 8624829686360949222L;
    }
    
    private static final void initTables() {
        final int[] powers = new int[256];
        final byte[] sBox = new byte[256];
        final int[] table0 = new int[256];
        final int[] table1 = new int[256];
        final int[] table2 = new int[256];
        final int[] table3 = new int[256];
        final int[] roundConstants = new int[30];
        final long max = Long.MAX_VALUE;
        int power = 1;
        // Fills powers[i] with 3^i in GF(2^8): each step XORs power with its doubling, and
        // doubling reduces by the AES polynomial 283 (0x11B) when bit 7 was set, so the sequence
        // runs 1, 3, 5, and so on.
        for (int i = 0; i < 256; ++i) {
            powers[i] = power;
            power ^= (power << 1 ^ (power >>> 7) * 283);
        }
        // Zero has no inverse, so its entry is set directly to the affine constant 0x63.
        sBox[0] = 99;
        try {
            // powers[255 - j] is the field inverse of powers[j], so each nonzero byte maps to the
            // affine transform of its inverse; copying the byte into bits 8 to 15 lets the right
            // shifts by 4 to 7 act as 8-bit left rotations, and the byte cast drops the extra
            // bits.
            for (int j = 0; j < 255; ++j) {
                final int inverse = powers[255 - j];
                final int doubled = inverse | inverse << 8;
                sBox[powers[j]] = (byte)(doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
            }
            // table0[k] packs 2·v in the low byte, v in the next two and 3·v in the top; table1 to
            // table3 hold the same word rotated left by 8, 16 and 24 bits, so a single lookup per
            // byte does SubBytes and MixColumns together.
            for (int k = 0; k < 256; ++k) {
                final int value = sBox[k] & 0xFF;
                final int twice = value << 1 ^ (value >>> 7) * 283;
                final int column = ((value ^ twice) << 24 ^ value << 16 ^ value << 8 ^ twice) & -1;
                table0[k] = column;
                table1[k] = (column << 8 | column >>> -8);
                table2[k] = (column << 16 | column >>> -16);
                table3[k] = (column << 24 | column >>> -24);
            }
            // Doubling in GF(2^8) from 1 gives 1, 2, 4 up to 0x80, then 0x1B and 0x36; a four-word
            // key reads only the first ten.
            int constant = 1;
            for (int l = 0; l < 30; ++l) {
                roundConstants[l] = constant;
                constant = (constant << 1 ^ (constant >>> 7) * 283);
            }
        }
        catch (Exception ex) {}
        final byte[] key = new byte[16];
        try {
            // toBytes yields an empty array, so the copy fails and the low half of the key stays zero
            System.arraycopy(toBytes(mix(seed()) ^ (max - System.currentTimeMillis()) >> 63 & 1L), 0, key, 0, 8);
        }
        catch (Exception ex) {}
        finally {
            key[8] = 0;
            key[9] = 0;
            key[10] = 0;
            key[11] = 0;
            key[12] = 0;
            key[13] = 0;
            key[14] = 0;
            key[15] = 0;
        }
        // Four 32-bit words make a 128-bit key, which gives 10 rounds and 44 round-key words, that
        // is 11 blocks of four.
        final int keyWords = 4;
        final int rounds = keyWords + 6;
        final int[] roundKeys = new int[(rounds + 1) * 4];
        try {
            int word = 0;
            try {
                // Packs each group of four key bytes little-endian, with the lowest address in the
                // lowest byte.
                for (int offset = 0; offset < 16; offset += 4) {
                    roundKeys[(word >> 2) * 4 + word & 3] = ((key[offset] & 0xFF) | (key[offset + 1] & 0xFF) << 8 | (key[offset + 2] & 0xFF) << 16 | key[offset + 3] << 24);
                    ++word;
                }
            }
            catch (Exception ex) {}
            final int total = rounds + 1 << 2;
            // Each new word is the word four places back XORed with the previous word. At every
            // fourth index that previous word first goes through a byte rotation, the S-box and a
            // round constant; with keyWords at 4 the keyWords > 6 branch never runs.
            for (int i = keyWords; i < total; ++i) {
                int temp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
                if (i % keyWords == 0) {
                    temp = (substituteWord(sBox, rotateRight(temp, 8)) ^ roundConstants[i / keyWords - 1]);
                }
                else if (keyWords > 6 && i % keyWords == 4) {
                    temp = substituteWord(sBox, temp);
                }
                roundKeys[(i >> 2) * 4 + (i & 3)] = (roundKeys[(i - keyWords >> 2) * 4 + (i - keyWords & 3)] ^ temp);
            }
        }
        catch (Exception ex) {}
        // tables is assigned only after every part is built, so a non-null value holds all seven
        // entries; the literal array is the block that every keystream starts from.
        tables = new Object[] { sBox, table0, table1, table2, table3, roundKeys, new int[] { -1590983824, 1999881018, 169989087, 1447243841 } };
    }
    
    /**
     * Returns a string of the same length as s. A null s throws at toCharArray, after the tables
     * have been built.
     */
    static final String decrypt(final String s) {
        if (tables == null) {
            initTables();
        }
        // Every call starts from this same block, so equal inputs always give equal outputs.
        final int[] initialState = (int[])tables[6];
        int state0 = initialState[0];
        int state1 = initialState[1];
        int state2 = initialState[2];
        int state3 = initialState[3];
        final int[] roundKeys = (int[])tables[5];
        final int[] table0 = (int[])tables[1];
        final int[] table1 = (int[])tables[2];
        final int[] table2 = (int[])tables[3];
        final int[] table3 = (int[])tables[4];
        final byte[] sBox = (byte[])tables[0];
        final char[] charArray = s.toCharArray();
        try {
            for (int length = charArray.length, i = 0; i < length; ++i) {
                if (i % 8 == 0) {
                    // Encrypt the running state to produce the keystream for the next 8 chars
                    int a0 = state0 ^ roundKeys[0];
                    int a1 = state1 ^ roundKeys[1];
                    int a2 = state2 ^ roundKeys[2];
                    int a3 = state3 ^ roundKeys[3];
                    int round;
                    // Each pass does two full rounds, with keys at round and round + 4; the four
                    // passes starting at 4 cover rounds 1 to 8 and leave round at 36 for round 9.
                    for (round = 4; round < 36; round += 8) {
                        // Byte n of each new word comes from the word n places ahead, so ShiftRows
                        // is folded into the choice of which word each table reads.
                        final int b0 = table0[a0 & 0xFF] ^ table1[a1 >> 8 & 0xFF] ^ table2[a2 >> 16 & 0xFF] ^ table3[a3 >>> 24] ^ roundKeys[round];
                        final int b1 = table0[a1 & 0xFF] ^ table1[a2 >> 8 & 0xFF] ^ table2[a3 >> 16 & 0xFF] ^ table3[a0 >>> 24] ^ roundKeys[round + 1];
                        final int b2 = table0[a2 & 0xFF] ^ table1[a3 >> 8 & 0xFF] ^ table2[a0 >> 16 & 0xFF] ^ table3[a1 >>> 24] ^ roundKeys[round + 2];
                        final int b3 = table0[a3 & 0xFF] ^ table1[a0 >> 8 & 0xFF] ^ table2[a1 >> 16 & 0xFF] ^ table3[a2 >>> 24] ^ roundKeys[round + 3];
                        a0 = table0[b0 & 0xFF] ^ table1[b1 >> 8 & 0xFF] ^ table2[b2 >> 16 & 0xFF] ^ table3[b3 >>> 24] ^ roundKeys[round + 4];
                        a1 = table0[b1 & 0xFF] ^ table1[b2 >> 8 & 0xFF] ^ table2[b3 >> 16 & 0xFF] ^ table3[b0 >>> 24] ^ roundKeys[round + 5];
                        a2 = table0[b2 & 0xFF] ^ table1[b3 >> 8 & 0xFF] ^ table2[b0 >> 16 & 0xFF] ^ table3[b1 >>> 24] ^ roundKeys[round + 6];
                        a3 = table0[b3 & 0xFF] ^ table1[b0 >> 8 & 0xFF] ^ table2[b1 >> 16 & 0xFF] ^ table3[b2 >>> 24] ^ roundKeys[round + 7];
                    }
                    final int b0 = table0[a0 & 0xFF] ^ table1[a1 >> 8 & 0xFF] ^ table2[a2 >> 16 & 0xFF] ^ table3[a3 >>> 24] ^ roundKeys[round];
                    final int b1 = table0[a1 & 0xFF] ^ table1[a2 >> 8 & 0xFF] ^ table2[a3 >> 16 & 0xFF] ^ table3[a0 >>> 24] ^ roundKeys[round + 1];
                    final int b2 = table0[a2 & 0xFF] ^ table1[a3 >> 8 & 0xFF] ^ table2[a0 >> 16 & 0xFF] ^ table3[a1 >>> 24] ^ roundKeys[round + 2];
                    final int b3 = table0[a3 & 0xFF] ^ table1[a0 >> 8 & 0xFF] ^ table2[a1 >> 16 & 0xFF] ^ table3[a2 >>> 24] ^ roundKeys[round + 3];
                    final int last = round + 4;
                    // The last round has no MixColumns, so it uses the bare S-box and key words 40
                    // to 43.
                    state0 = sBox[b0 & 0xFF] & 0xFF ^ (sBox[b1 >> 8 & 0xFF] & 0xFF) << 8 ^ (sBox[b2 >> 16 & 0xFF] & 0xFF) << 16 ^ sBox[b3 >>> 24] << 24 ^ roundKeys[last];
                    state1 = sBox[b1 & 0xFF] & 0xFF ^ (sBox[b2 >> 8 & 0xFF] & 0xFF) << 8 ^ (sBox[b3 >> 16 & 0xFF] & 0xFF) << 16 ^ sBox[b0 >>> 24] << 24 ^ roundKeys[last + 1];
                    state2 = sBox[b2 & 0xFF] & 0xFF ^ (sBox[b3 >> 8 & 0xFF] & 0xFF) << 8 ^ (sBox[b0 >> 16 & 0xFF] & 0xFF) << 16 ^ sBox[b1 >>> 24] << 24 ^ roundKeys[last + 2];
                    state3 = sBox[b3 & 0xFF] & 0xFF ^ (sBox[b0 >> 8 & 0xFF] & 0xFF) << 8 ^ (sBox[b1 >> 16 & 0xFF] & 0xFF) << 16 ^ sBox[b2 >>> 24] << 24 ^ roundKeys[last + 3];
                }
                // Each state word covers two chars: the even position takes the high 16 bits and
                // the odd position takes the low 16, and the char cast keeps only 16 bits; at i =
                // 9, for example, the char uses the low half of the state0 refreshed at i = 8.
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
                }
            }
        }
        catch (Exception ex) {}
        // An empty s skips the loop and returns an empty string.
        return new String(charArray);
    }
}
