/*
 * Produces an AES-128 keystream from a constant key and starting block and XORs it into a string's
 * chars. The shared tables array is filled once by initTables when decrypt first finds it null,
 * and holds the S-box, four combined lookup tables, the expanded key and the starting block. Each
 * 16-byte output block is fed back as the next input and covers eight characters. The keystream
 * therefore depends only on these constants, and applying decrypt to its own result gives back the
 * original string.
 */
package zaldarex.TCetiSystem.planets.tcetiE.world.gen;

public class BiomeGenBaseTCetiE$BiomeGenBaseTCetiE {
    /**
     * decrypt reads index 0 as the S-box, 1 to 4 as lookup tables, 5 as round keys and 6 as the
     * starting block, so the order set in initTables must match.
     */
    private static Object[] tables;

    /**
     * value << -distance is a left shift by 32 - distance, because Java masks int shift counts to
     * five bits.
     */
    private static final int rotateRight(int value, int distance) {
        return value >>> distance | value << -distance;
    }

    /**
     * SubWord for key expansion: byte i of the result is sbox of byte i of word, each masked to 0
     * to 255 before shifting except the top one, whose extra bits shift out.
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
     * E.g. value 258 gives six zero bytes, then 1 at bytes[6] and 2 at bytes[7].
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
        return -4577870232703224602L;
    }

    private static final long getLongKey() {
        return -9137358384903004323L;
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
            // Multiplies by 3 in GF(2^8) by XORing with the doubled value, reduced by 283 once it
            // passes 255; starting from 1 this walks every nonzero byte.
            generator ^= generator << 1 ^ (generator >>> 7) * 283;
        }
        // Zero has no inverse, so its S-box value, 99, is set outside the loop.
        sbox[0] = 99;
        for (int index = 0; index < 255; index++) {
            // powers[255 - index] times powers[index] is 3^255, which is 1, so this is the
            // inverse.
            int inverse = powers[255 - index];
            int doubled = inverse | inverse << 8;
            // The shifts by 4 to 7 of the doubled byte act as left rotations by 4 to 1; XORing
            // them with the byte and 99 is the affine map, and the cast drops the upper bits.
            sbox[powers[index]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 99);
        }
        for (int index = 0; index < 256; index++) {
            int value = sbox[index] & 255;
            // E.g. value 200 has bit 7 set, so twice is 400 XOR 283, which is 139.
            int twice = value << 1 ^ (value >>> 7) * 283;
            int column = (value ^ twice) << 24 ^ value << 16 ^ value << 8 ^ twice;
            // Each entry holds one S-box output times the column multipliers 2, 1, 1, 3 from the
            // low byte up; table1 to table3 are the same word rotated left by 8, 16 and 24 for the
            // other byte positions.
            table0[index] = column;
            table1[index] = column << 8 | column >>> -8;
            table2[index] = column << 16 | column >>> -16;
            table3[index] = column << 24 | column >>> -24;
        }
        int roundConstant = 1;
        for (int index = 0; index < 30; index++) {
            roundConstants[index] = roundConstant;
            roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
        }
        byte[] key = new byte[16];
        // With a non-negative clock the time term is 0, so bytes 0 to 7 are the big-endian bytes
        // of mixLong's constant; bytes 8 to 15 follow.
        System.arraycopy(longToBytes(mixLong(getLongKey()) ^ (maxValue - System.currentTimeMillis() >> 63 & 1L)), 0, key, 0, 8);
        key[8] = (-127);
        key[9] = 49;
        key[10] = -108;
        key[11] = -11;
        key[12] = -14;
        key[13] = 107;
        key[14] = 95;
        key[15] = 93;
        int keyWords = 4;
        // Four key words give ten rounds and 4 × 11 = 44 round-key words.
        int rounds = keyWords + 6;
        int[] roundKeys = new int[4 * (rounds + 1)];
        for (int word = 0, offset = 0; offset < 16; word++, offset += 4) {
            roundKeys[(word >> 2) * 4 + (word & 3)] = key[offset] & 255 | (key[offset + 1] & 255) << 8 | (key[offset + 2] & 255) << 16 | (key[offset + 3] << 24);
        }
        for (int index = keyWords; index < 4 * (rounds + 1); index++) {
            int temp = roundKeys[(index - 1 >> 2) * 4 + ((index - 1) & 3)];
            temp = index % keyWords == 0 ? subWord(sbox, rotateRight(temp, 8)) ^ roundConstants[index / keyWords - 1] : keyWords > 6 && index % keyWords == 4 ? subWord(sbox, temp) : temp;
            // Word index is the word four back XOR the transformed previous word, so the loop must
            // run upward from 4.
            roundKeys[(index >> 2) * 4 + (index & 3)] = roundKeys[(index - keyWords >> 2) * 4 + ((index - keyWords) & 3)] ^ temp;
        }
        // decrypt copies these into locals and never writes the array back, so each call restarts
        // from the same block.
        int[] counter = new int[4];
        counter[0] = 801623409;
        counter[1] = -278237273;
        counter[2] = 2428259;
        counter[3] = -1600732942;
        tables = new Object[]{sbox, table0, table1, table2, table3, roundKeys, counter};
    }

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
        // A length not divisible by 8 just leaves part of the last block unused; e.g. 6 chars use
        // block0 to block2.
        for (int index = 0; index < length; index++) {
            // a new keystream block is produced every eight characters
            if (index % 8 == 0) {
                // First AddRoundKey with key words 0 to 3, before the rounds that start at key 4.
                int state0 = block0 ^ roundKeys[0];
                int state1 = block1 ^ roundKeys[1];
                int state2 = block2 ^ roundKeys[2];
                int state3 = block3 ^ roundKeys[3];
                int round;
                // round advances by 8 because each pass applies two rounds; after four passes it
                // is 36.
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
                // Round ten uses sbox without column mixing and key words 40 to 43; the result
                // becomes the input for the next block.
                block0 = sbox[temp0 & 255] & 255 ^ (sbox[(temp1 >> 8) & 255] & 255) << 8 ^ (sbox[(temp2 >> 16) & 255] & 255) << 16 ^ sbox[temp3 >>> 24] << 24 ^ roundKeys[round + 4];
                block1 = sbox[temp1 & 255] & 255 ^ (sbox[(temp2 >> 8) & 255] & 255) << 8 ^ (sbox[(temp3 >> 16) & 255] & 255) << 16 ^ sbox[temp0 >>> 24] << 24 ^ roundKeys[round + 5];
                block2 = sbox[temp2 & 255] & 255 ^ (sbox[(temp3 >> 8) & 255] & 255) << 8 ^ (sbox[(temp0 >> 16) & 255] & 255) << 16 ^ sbox[temp1 >>> 24] << 24 ^ roundKeys[round + 6];
                block3 = sbox[temp3 & 255] & 255 ^ (sbox[(temp0 >> 8) & 255] & 255) << 8 ^ (sbox[(temp1 >> 16) & 255] & 255) << 16 ^ sbox[temp2 >>> 24] << 24 ^ roundKeys[round + 7];
            }
            // The cast to char keeps the low 16 bits, so >> 16 selects the high half, which is
            // used at even positions.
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
