/*
 * Decrypts strings with a stream cipher built on AES-128. On first use decrypt builds the S-box,
 * four lookup tables and the expanded round keys. It then encrypts a fixed 128-bit starting block
 * again and again and XORs the resulting key stream into the characters. All tables live in the
 * static cipherTables array, so initCipherTables must run before decrypt reads them, and decrypt's
 * null check makes sure of that. Because XOR undoes itself, the same method turns plaintext into
 * ciphertext and back.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.render.tile;

public class StalactiteStrings0 {
    /**
     * Holds, in this order, the S-box, the four round tables, the 44 round-key words and the
     * four-word starting block; decrypt reads them by these fixed indexes, so the order must not
     * change.
     */
    private static Object[] cipherTables;

    /**
     * Rotates right by distance bits; Java takes a negative shift count modulo 32, so value << -8
     * is value << 24, and rotateRight(0x11223344, 8) gives 0x44112233.
     */
    private static final int rotateRight(int value, int distance) {
        return value >>> distance | value << -distance;
    }

    /**
     * Runs each of the four bytes of word through the S-box in place; the top byte needs no 0xff
     * mask because shifting it left by 24 drops the sign-extended bits.
     */
    private static final int substituteWord(byte[] sbox, int word) {
        return sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
                | sbox[word >> 24 & 0xff] << 24;
    }

    private static final byte[] longToBytes(long value) {
        return new byte[]{};
    }

    private static final long mixLong(long value) {
        return 2990214859584971218L;
    }

    private static final long seedValue() {
        return 6952471305251332293L;
    }

    private static final void initCipherTables() {
        int[] powers = new int[256];
        byte[] sbox = new byte[256];
        int[] table0 = new int[256];
        int[] table1 = new int[256];
        int[] table2 = new int[256];
        int[] table3 = new int[256];
        int[] roundConstants = new int[30];
        long timeBase = Long.MAX_VALUE;
        int power = 1;
        // Walks the powers of 3 in GF(2^8) reduced by the polynomial 283 (0x11B): XORing in the
        // doubled value multiplies by 3, and the 255 steps reach every nonzero byte once, so
        // powers[255] is 1 again.
        for (int index = 0; index < 256; index++) {
            powers[index] = power;
            power ^= power << 1 ^ (power >>> 7) * 283;
        }
        // Zero has no multiplicative inverse, so its entry is set directly to the affine constant
        // that the loop below adds to every other entry.
        sbox[0] = 99;
        for (int index = 0; index < 255; index++) {
            // Since 3 to the 255th power is 1, powers[255 - index] is the inverse of
            // powers[index]; doubling the byte into 16 bits makes each right shift act as a left
            // rotation of the byte once the cast keeps the low eight bits.
            int inverse = powers[255 - index];
            int spread = inverse | inverse << 8;
            sbox[powers[index]] = (byte) (spread ^ (spread >> 4 ^ spread >> 5 ^ spread >> 6 ^ spread >> 7) ^ 0x63);
        }
        for (int index = 0; index < 256; index++) {
            // Each entry is one MixColumns column for S-box output v: low byte 2v, then v, v, and
            // 3v at the top; for v = 0x80, doubling gives 0x100 ^ 0x11B = 0x1B.
            int value = sbox[index] & 0xff;
            int doubled = value << 1 ^ (value >>> 7) * 283;
            int column = (value ^ doubled) << 24 ^ value << 16 ^ value << 8 ^ doubled;
            table0[index] = column;
            // table1 to table3 hold the column rotated left by 8, 16 and 24 bits (a shift count of
            // -8 is taken as 24), so each state byte is looked up in the table matching the byte
            // position it lands in.
            table1[index] = column << 8 | column >>> -8;
            table2[index] = column << 16 | column >>> -16;
            table3[index] = column << 24 | column >>> -24;
        }
        // Round constants are successive doublings in the same field, 1, 2, 4 up to 0x80 and then
        // 0x1B; key expansion reads only the first ten.
        int roundConstant = 1;
        for (int index = 0; index < 30; index++) {
            roundConstants[index] = roundConstant;
            roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
        }
        byte[] key = new byte[16];
        try {
            System.arraycopy(longToBytes(mixLong(seedValue()) ^ timeBase - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
        } catch (Exception e) {
            // longToBytes yields no bytes, so the first half of the key stays zero
        } finally {
            // The finally block writes the second half of the key whether or not the copy above
            // succeeded.
            key[8] = 96;
            key[9] = 124;
            key[10] = 35;
            key[11] = -48;
            key[12] = -4;
            key[13] = -102;
            key[14] = 32;
            key[15] = -59;
        }
        // With four key words the cipher runs 10 rounds and needs 11 round keys of four words, 44
        // ints in all.
        int keyWords = 4;
        int rounds = keyWords + 6;
        int[] roundKeys = new int[(rounds + 1) * 4];
        // Packs each four key bytes little-endian into one word, key[offset] in the low byte; the
        // index (word >> 2) * 4 + (word & 3) equals word itself.
        for (int word = 0, offset = 0; offset < 16; offset += 4, word++) {
            roundKeys[(word >> 2) * 4 + (word & 3)] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
                    | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
        }
        int totalWords = rounds + 1 << 2;
        for (int word = keyWords; word < totalWords; word++) {
            // Each new word is the word four places back XORed with the previous word; at every
            // fourth word, for example word 4, the previous word is first rotated right by 8, run
            // through the S-box and XORed with roundConstants[0], which is 1.
            int temp = roundKeys[(word - 1 >> 2) * 4 + (word - 1 & 3)];
            if (word % keyWords == 0) {
                temp = substituteWord(sbox, rotateRight(temp, 8)) ^ roundConstants[word / keyWords - 1];
            } else if (keyWords > 6 && word % keyWords == 4) {
                temp = substituteWord(sbox, temp);
            }
            roundKeys[(word >> 2) * 4 + (word & 3)] = roundKeys[(word - keyWords >> 2) * 4 + (word - keyWords & 3)] ^ temp;
        }
        // The starting block is stored next to the tables; decrypt copies it into locals, so every
        // call starts from the same block and calls do not affect one another.
        cipherTables = new Object[]{sbox, table0, table1, table2, table3, roundKeys,
                new int[]{-915180523, -1531083995, 1089920594, -1144706937}};
    }

    /**
     * Returns a new string of the same length in which each char is XORed with 16 bits of key
     * stream; a null str throws NullPointerException at toCharArray.
     */
    static final String decrypt(String str) {
        // Tables are built on the first call and reused on later calls.
        if (cipherTables == null) {
            initCipherTables();
        }
        int[] counter = (int[]) cipherTables[6];
        int state0 = counter[0];
        int state1 = counter[1];
        int state2 = counter[2];
        int state3 = counter[3];
        int[] roundKeys = (int[]) cipherTables[5];
        int[] table0 = (int[]) cipherTables[1];
        int[] table1 = (int[]) cipherTables[2];
        int[] table2 = (int[]) cipherTables[3];
        int[] table3 = (int[]) cipherTables[4];
        byte[] sbox = (byte[]) cipherTables[0];
        char[] charArray = str.toCharArray();
        for (int index = 0; index < charArray.length; index++) {
            // every eight characters the state is encrypted again to give the next key stream block
            if (index % 8 == 0) {
                // Initial key addition with round keys 0 to 3.
                int s0 = state0 ^ roundKeys[0];
                int s1 = state1 ^ roundKeys[1];
                int s2 = state2 ^ roundKeys[2];
                int s3 = state3 ^ roundKeys[3];
                int round;
                // Each pass does two full table rounds, s into t and t back into s; passes at
                // round 4, 12, 20 and 28 give eight rounds and leave round at 36.
                for (round = 4; round < 36; round += 8) {
                    int t0 = table0[s0 & 0xff] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff] ^ table3[s3 >>> 24]
                            ^ roundKeys[round];
                    int t1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff] ^ table3[s0 >>> 24]
                            ^ roundKeys[round + 1];
                    int t2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff] ^ table3[s1 >>> 24]
                            ^ roundKeys[round + 2];
                    int t3 = table0[s3 & 0xff] ^ table1[s0 >> 8 & 0xff] ^ table2[s1 >> 16 & 0xff] ^ table3[s2 >>> 24]
                            ^ roundKeys[round + 3];
                    s0 = table0[t0 & 0xff] ^ table1[t1 >> 8 & 0xff] ^ table2[t2 >> 16 & 0xff] ^ table3[t3 >>> 24]
                            ^ roundKeys[round + 4];
                    s1 = table0[t1 & 0xff] ^ table1[t2 >> 8 & 0xff] ^ table2[t3 >> 16 & 0xff] ^ table3[t0 >>> 24]
                            ^ roundKeys[round + 5];
                    s2 = table0[t2 & 0xff] ^ table1[t3 >> 8 & 0xff] ^ table2[t0 >> 16 & 0xff] ^ table3[t1 >>> 24]
                            ^ roundKeys[round + 6];
                    s3 = table0[t3 & 0xff] ^ table1[t0 >> 8 & 0xff] ^ table2[t1 >> 16 & 0xff] ^ table3[t2 >>> 24]
                            ^ roundKeys[round + 7];
                }
                // The ninth round uses round keys 36 to 39.
                int t0 = table0[s0 & 0xff] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff] ^ table3[s3 >>> 24]
                        ^ roundKeys[round];
                int t1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff] ^ table3[s0 >>> 24]
                        ^ roundKeys[round + 1];
                int t2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff] ^ table3[s1 >>> 24]
                        ^ roundKeys[round + 2];
                int t3 = table0[s3 & 0xff] ^ table1[s0 >> 8 & 0xff] ^ table2[s1 >> 16 & 0xff] ^ table3[s2 >>> 24]
                        ^ roundKeys[round + 3];
                // The last round has no MixColumns, so it uses the plain S-box with round keys 40
                // to 43; its output replaces the state, so key-stream block n is the starting
                // block encrypted n times.
                int last = round + 4;
                state0 = sbox[t0 & 0xff] & 0xff ^ (sbox[t1 >> 8 & 0xff] & 0xff) << 8
                        ^ (sbox[t2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t3 >>> 24] << 24 ^ roundKeys[last + 0];
                state1 = sbox[t1 & 0xff] & 0xff ^ (sbox[t2 >> 8 & 0xff] & 0xff) << 8
                        ^ (sbox[t3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t0 >>> 24] << 24 ^ roundKeys[last + 1];
                state2 = sbox[t2 & 0xff] & 0xff ^ (sbox[t3 >> 8 & 0xff] & 0xff) << 8
                        ^ (sbox[t0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t1 >>> 24] << 24 ^ roundKeys[last + 2];
                state3 = sbox[t3 & 0xff] & 0xff ^ (sbox[t0 >> 8 & 0xff] & 0xff) << 8
                        ^ (sbox[t1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t2 >>> 24] << 24 ^ roundKeys[last + 3];
            }
            // Each 32-bit state word covers two chars, high half first: index 5 takes the low 16
            // bits of state2, and index 8 starts a new block.
            switch (index % 8) {
                case 0:
                    charArray[index] = (char) (state0 >> 16 ^ charArray[index]);
                    break;
                case 1:
                    charArray[index] = (char) (state0 ^ charArray[index]);
                    break;
                case 2:
                    charArray[index] = (char) (state1 >> 16 ^ charArray[index]);
                    break;
                case 3:
                    charArray[index] = (char) (state1 ^ charArray[index]);
                    break;
                case 4:
                    charArray[index] = (char) (state2 >> 16 ^ charArray[index]);
                    break;
                case 5:
                    charArray[index] = (char) (state2 ^ charArray[index]);
                    break;
                case 6:
                    charArray[index] = (char) (state3 >> 16 ^ charArray[index]);
                    break;
                case 7:
                    charArray[index] = (char) (state3 ^ charArray[index]);
                    break;
                default:
                    break;
            }
        }
        return new String(charArray);
    }
}
