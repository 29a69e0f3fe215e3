/*
 * Turns a fixed key and starting block into an AES-128 keystream and XORs it over a string's
 * characters. decrypt calls initTables on first use, which stores the S-box, four round tables,
 * the 44 expanded key words and the starting block in tables; decrypt then reads them back by
 * position. Each encrypted block becomes the input for the next. Because the starting block is
 * never changed and XOR undoes itself, equal inputs give equal outputs, and a second call restores
 * the first call's input.
 */
package zaldarex.TCetiSystem.planets.tcetiE.world.gen;

public class BiomeGenBaseTCetiE$BiomeDecoratorTCetiEOre {
    /**
     * Slot order is sbox, table0 to table3, roundKeys, then the starting block, and decrypt casts
     * by these positions; null until initTables runs.
     */
    private static Object[] tables;

    /**
     * A negative left shift counts modulo 32, so distance 8 also shifts left by 24; key words are
     * packed with their first byte lowest, so this acts as RotWord.
     */
    private static final int rotateRight(int value, int distance) {
        return value >>> distance | value << -distance;
    }

    /**
     * Swaps each byte of word through sbox in place; the top byte's sign bits fall off in the
     * shift by 24.
     */
    private static final int subWord(byte[] sbox, int word) {
        int result = sbox[14] << 16;
        try {
            result = (sbox[word & 255] & 255) | ((sbox[(word >> 8) & 255] & 255) << 8) | ((sbox[(word >> 16) & 255] & 255) << 16) | (sbox[(word >> 24) & 255] << 24);
        } catch (Exception e) {
            try {
                return sbox[word & 127] >> 8;
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    /**
     * Big-endian: bytes[0] takes bits 56 to 63 and bytes[7] the lowest eight.
     */
    private static final byte[] longToBytes(long value) {
        byte[] bytes = new byte[8];
        long index = 0;
        while ((index < 8)) {
            bytes[(int) (index)] = (byte) ((value >> (8 * (7 - index))) & (255));
            index++;
        }
        return bytes;
    }

    // the argument is ignored, the result is always the same
    private static final long mixLong(long seed) {
        return 3558358630968377843L;
    }

    private static final long getLongKey() {
        return -7127081070873717039L;
    }

    // builds the AES S-box, round tables and expanded key used by decrypt
    private static final void initTables() {
        int[] powers = new int[256];
        byte[] sbox = new byte[256];
        int[] table0 = new int[256];
        int[] table1 = new int[256];
        int[] table2 = new int[256];
        int[] table3 = new int[256];
        int[] roundConstants = new int[30];
        long maxValue = Long.MAX_VALUE;
        int generator = 1;
        for (int index = 0; index < 256; index++) {
            powers[index] = generator;
            // g becomes g XOR 2g, which is 3g in GF(2^8), the doubling reducing by 283 when bit 7
            // carries out, so powers holds 3^0 to 3^255, and 3^255 is 1.
            generator ^= generator << 1 ^ (generator >>> 7) * 283;
        }
        sbox[0] = 99;
        for (int index = 0; index < 255; index++) {
            // Because 3^255 is 1, powers[255 - index] is the inverse of powers[index]; zero has no
            // inverse, which is why sbox[0] is set directly.
            int inverse = powers[255 - index];
            // Repeating the byte in bits 8 to 15 makes the right shifts by 4 to 7 act as 8-bit
            // rotations, giving the affine step; the byte cast keeps the low eight bits.
            int doubled = inverse | inverse << 8;
            sbox[powers[index]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 99);
        }
        for (int index = 0; index < 256; index++) {
            int value = sbox[index] & 255;
            // Doubling in the field, e.g. 128 gives 256 XOR 283, which is 27.
            int twice = value << 1 ^ (value >>> 7) * 283;
            // value XOR twice is the times-three term; the three rotated copies spare decrypt from
            // rotating each lookup.
            int column = (value ^ twice) << 24 ^ value << 16 ^ value << 8 ^ twice;
            table0[index] = column;
            table1[index] = column << 8 | column >>> -8;
            table2[index] = column << 16 | column >>> -16;
            table3[index] = column << 24 | column >>> -24;
        }
        int roundConstant = 1;
        // Key expansion reads only roundConstants[0] to [9], as index / 4 - 1 for index 4 through
        // 40.
        for (int index = 0; index < 30; index++) {
            roundConstants[index] = roundConstant;
            roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
        }
        byte[] key = new byte[16];
        // For any non-negative currentTimeMillis, Long.MAX_VALUE minus it stays non-negative, so
        // the shift by 63 and mask yield 0 and the first eight key bytes are the big-endian bytes
        // of the mixLong constant.
        System.arraycopy(longToBytes(mixLong(getLongKey()) ^ (maxValue - System.currentTimeMillis() >> 63 & 1L)), 0, key, 0, 8);
        key[8] = -99;
        key[9] = 23;
        key[10] = -123;
        key[11] = -122;
        key[12] = -27;
        key[13] = 41;
        key[14] = 86;
        key[15] = -47;
        int keyWords = 4;
        int rounds = keyWords + 6;
        int[] roundKeys = new int[4 * (rounds + 1)];
        // (word >> 2) * 4 + (word & 3) equals word, e.g. 3 gives 0 + 3; each word packs four key
        // bytes, the first one lowest.
        for (int word = 0, offset = 0; offset < 16; word++, offset += 4) {
            roundKeys[(word >> 2) * 4 + (word & 3)] = key[offset] & 255 | (key[offset + 1] & 255) << 8 | (key[offset + 2] & 255) << 16 | (key[offset + 3] << 24);
        }
        for (int index = keyWords; index < 4 * (rounds + 1); index++) {
            int temp = roundKeys[(index - 1 >> 2) * 4 + ((index - 1) & 3)];
            // Every fourth word gets RotWord, SubWord and a round constant, e.g. index 8 uses
            // roundConstants[1], which is 2; the result is then XORed with the word four places
            // back.
            temp = index % keyWords == 0 ? subWord(sbox, rotateRight(temp, 8)) ^ roundConstants[index / keyWords - 1] : keyWords > 6 && index % keyWords == 4 ? subWord(sbox, temp) : temp;
            roundKeys[(index >> 2) * 4 + (index & 3)] = roundKeys[(index - keyWords >> 2) * 4 + ((index - keyWords) & 3)] ^ temp;
        }
        int[] counter = new int[4];
        counter[0] = 1465061785;
        counter[1] = -567520553;
        counter[2] = -1284454174;
        counter[3] = -2047589010;
        tables = new Object[]{sbox, table0, table1, table2, table3, roundKeys, counter};
    }

    /**
     * A null argument throws NullPointerException at toCharArray; an empty one returns an empty
     * string without building any block.
     */
    static final java.lang.String decrypt(java.lang.String encrypted) {
        if (tables == null)
            initTables();
        int[] counter = ((int[]) tables[6]);
        int block0 = counter[0];
        int block1 = counter[1];
        int block2 = counter[2];
        int block3 = counter[3];
        int[] roundKeys = ((int[]) tables[5]);
        int[] table0 = ((int[]) tables[1]);
        int[] table1 = ((int[]) tables[2]);
        int[] table2 = ((int[]) tables[3]);
        int[] table3 = ((int[]) tables[4]);
        byte[] sbox = ((byte[]) tables[0]);
        char[] chars = encrypted.toCharArray();
        int length = chars.length;
        for (int index = 0; index < length; index++) {
            // a new keystream block is produced every eight characters
            if (index % 8 == 0) {
                int state0 = block0 ^ roundKeys[0];
                int state1 = block1 ^ roundKeys[1];
                int state2 = block2 ^ roundKeys[2];
                int state3 = block3 ^ roundKeys[3];
                int round;
                // Each pass is two table rounds on keys round to round + 7; four passes cover
                // rounds one to eight and leave round at 36, so rounds nine and ten use keys 36 to
                // 43.
                for (round = 4; round < 36; round += 8) {
                    int temp0 = table0[state0 & 255] ^ table1[(state1 >> 8) & 255] ^ table2[(state2 >> 16) & 255] ^ table3[state3 >>> 24] ^ roundKeys[round];
                    int temp1 = table0[state1 & 255] ^ table1[(state2 >> 8) & 255] ^ table2[(state3 >> 16) & 255] ^ table3[state0 >>> 24] ^ roundKeys[round + 1];
                    int temp2 = table0[state2 & 255] ^ table1[(state3 >> 8) & 255] ^ table2[(state0 >> 16) & 255] ^ table3[state1 >>> 24] ^ roundKeys[round + 2];
                    int temp3 = table0[state3 & 255] ^ table1[(state0 >> 8) & 255] ^ table2[(state1 >> 16) & 255] ^ table3[state2 >>> 24] ^ roundKeys[round + 3];
                    state0 = table0[temp0 & 255] ^ table1[(temp1 >> 8) & 255] ^ table2[(temp2 >> 16) & 255] ^ table3[temp3 >>> 24] ^ roundKeys[round + 4];
                    state1 = table0[temp1 & 255] ^ table1[(temp2 >> 8) & 255] ^ table2[(temp3 >> 16) & 255] ^ table3[temp0 >>> 24] ^ roundKeys[round + 5];
                    state2 = table0[temp2 & 255] ^ table1[(temp3 >> 8) & 255] ^ table2[(temp0 >> 16) & 255] ^ table3[temp1 >>> 24] ^ roundKeys[round + 6];
                    state3 = table0[temp3 & 255] ^ table1[(temp0 >> 8) & 255] ^ table2[(temp1 >> 16) & 255] ^ table3[temp2 >>> 24] ^ roundKeys[round + 7];
                }
                int temp0 = table0[state0 & 255] ^ table1[(state1 >> 8) & 255] ^ table2[(state2 >> 16) & 255] ^ table3[state3 >>> 24] ^ roundKeys[round];
                int temp1 = table0[state1 & 255] ^ table1[(state2 >> 8) & 255] ^ table2[(state3 >> 16) & 255] ^ table3[state0 >>> 24] ^ roundKeys[round + 1];
                int temp2 = table0[state2 & 255] ^ table1[(state3 >> 8) & 255] ^ table2[(state0 >> 16) & 255] ^ table3[state1 >>> 24] ^ roundKeys[round + 2];
                int temp3 = table0[state3 & 255] ^ table1[(state0 >> 8) & 255] ^ table2[(state1 >> 16) & 255] ^ table3[state2 >>> 24] ^ roundKeys[round + 3];
                // The final round skips the column tables and uses sbox alone; its output
                // overwrites the block and feeds the next eight characters.
                block0 = sbox[temp0 & 255] & 255 ^ (sbox[(temp1 >> 8) & 255] & 255) << 8 ^ (sbox[(temp2 >> 16) & 255] & 255) << 16 ^ sbox[temp3 >>> 24] << 24 ^ roundKeys[round + 4];
                block1 = sbox[temp1 & 255] & 255 ^ (sbox[(temp2 >> 8) & 255] & 255) << 8 ^ (sbox[(temp3 >> 16) & 255] & 255) << 16 ^ sbox[temp0 >>> 24] << 24 ^ roundKeys[round + 5];
                block2 = sbox[temp2 & 255] & 255 ^ (sbox[(temp3 >> 8) & 255] & 255) << 8 ^ (sbox[(temp0 >> 16) & 255] & 255) << 16 ^ sbox[temp1 >>> 24] << 24 ^ roundKeys[round + 6];
                block3 = sbox[temp3 & 255] & 255 ^ (sbox[(temp0 >> 8) & 255] & 255) << 8 ^ (sbox[(temp1 >> 16) & 255] & 255) << 16 ^ sbox[temp2 >>> 24] << 24 ^ roundKeys[round + 7];
            }
            // High half first: e.g. index 5 takes the low 16 bits of block2, and index 8 starts
            // the next block.
            switch (index % 8) {
                case 0:
                {
                    chars[index] ^= ((char) (block0 >> 16));
                }
                break;
                case 1:
                {
                    chars[index] ^= ((char) (block0));
                }
                break;
                case 2:
                {
                    chars[index] ^= ((char) (block1 >> 16));
                }
                break;
                case 3:
                {
                    chars[index] ^= ((char) (block1));
                }
                break;
                case 4:
                {
                    chars[index] ^= ((char) (block2 >> 16));
                }
                break;
                case 5:
                {
                    chars[index] ^= ((char) (block2));
                }
                break;
                case 6:
                {
                    chars[index] ^= ((char) (block3 >> 16));
                }
                break;
                case 7:
                {
                    chars[index] ^= ((char) (block3));
                }
                break;
            }
        }
        return new String(chars);
    }

}
