/*
 * Decodes a string by XORing each character with a key stream from an AES-128 style block cipher.
 * On first use, initTables builds the S-box, four lookup tables, the expanded round keys and a
 * starting 128-bit block, and stores them in the shared tables array that decrypt then reads. Each
 * decrypt call starts again from that stored block and re-encrypts its running copy every eight
 * characters. The same input therefore always gives the same output, and since XOR undoes itself,
 * running the output through again restores the input.
 */
package zaldarex.SolarSystem.planets.overworld.nei;

public class AssemblyMachineRecipeHandler$1
{
    // sbox, four T-tables, expanded round keys, initial counter block
    private static Object[] tables;

    /**
     * Rotates n right by n2 bits. A negative left shift works because Java uses only the low five
     * bits of an int shift count, so -8 acts as 24.
     */
    private static final int rotateRight(final int n, final int n2) {
        return n >>> n2 | n << -n2;
    }
    
    /**
     * Applies the S-box to each of the four bytes of n and puts the results back in the same
     * positions, least significant byte first. The top byte needs no mask, since the shift by 24
     * drops its sign-extended bits.
     */
    private static final int subWord(final byte[] array, final int n) {
        try {
            return array[n & 0xFF] & 0xFF | (array[n >> 8 & 0xFF] & 0xFF) << 8 | (array[n >> 16 & 0xFF] & 0xFF) << 16 | array[n >> 24 & 0xFF] << 24;
        }
        catch (Exception ex) {
            return array[n & 0x7F] >> 8;
        }
    }
    
    private static final byte[] emptyBytes(final long n) {
        return new byte[0];
    }
    
    private static final long mix(final long n) {
        return -3916045990619211877L;
    }
    
    private static final long constant() {
        return 5501303514577111901L;
    }
    
    private static final void initTables() {
        final int[] powers = new int[256];
        final byte[] sbox = new byte[256];
        final int[] table0 = new int[256];
        final int[] table1 = new int[256];
        final int[] table2 = new int[256];
        final int[] table3 = new int[256];
        final int[] rcon = new int[30];
        int value = 1;
        // Fills powers with successive powers of 3 in GF(2^8). Each step XORs value with value
        // times 2, where times 2 is a left shift reduced by 283 when bit 7 was set. Example: 1,
        // then 1^2=3, then 3^6=5, then 5^10=15.
        for (int i = 0; i < 256; ++i) {
            powers[i] = value;
            value ^= (value << 1 ^ (value >>> 7) * 283);
        }
        // Zero has no multiplicative inverse, so its entry is set apart to the affine constant 99
        // alone.
        sbox[0] = 99;
        for (int i = 0; i < 255; ++i) {
            // powers[255-i] is the inverse of powers[i] because 3 to the 255th is 1.
            final int inverse = powers[255 - i];
            // Copying the byte into the upper 8 bits makes the right shifts by 4 to 7 behave as
            // 8-bit left rotations by 4, 3, 2 and 1. The XOR with 0x63 then completes the AES
            // affine step, and the byte cast drops the upper bits.
            final int spread = inverse | inverse << 8;
            sbox[powers[i]] = (byte)(spread ^ (spread >> 4 ^ spread >> 5 ^ spread >> 6 ^ spread >> 7) ^ 0x63);
        }
        for (int i = 0; i < 256; ++i) {
            final int s = sbox[i] & 0xFF;
            final int doubled = s << 1 ^ (s >>> 7) * 283;
            // Packs 3s in the top byte, s in the two middle bytes and 2s in the low byte. The
            // rotated copies in table1 to table3 let one lookup per byte do both SubBytes and
            // MixColumns.
            final int word = (s ^ doubled) << 24 ^ s << 16 ^ s << 8 ^ doubled;
            table0[i] = word;
            table1[i] = word << 8 | word >>> -8;
            table2[i] = word << 16 | word >>> -16;
            table3[i] = word << 24 | word >>> -24;
        }
        int roundConstant = 1;
        // Round constants are powers of 2 in the same field: 1, 2, 4 up to 128, then 27. Only
        // entries 0 to 9 are read for 44 words.
        for (int i = 0; i < 30; ++i) {
            rcon[i] = roundConstant;
            roundConstant = (roundConstant << 1 ^ (roundConstant >>> 7) * 283);
        }
        final byte[] key = new byte[16];
        try {
            System.arraycopy(emptyBytes(mix(constant()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 0x1L), 0, key, 0, 8);
        }
        catch (Exception ex) {
            // the source array is empty, so the first half of the key stays zero
        }
        finally {
            // placeholder key bytes
            key[8] = 0;
            key[9] = 0;
            key[10] = 0;
            key[11] = 0;
            key[12] = 0;
            key[13] = 0;
            key[14] = 0;
            key[15] = 0;
        }
        // Four key words give 10 rounds and 44 round-key words: four for the initial whitening
        // plus four per round.
        final int keyWords = 4;
        final int rounds = keyWords + 6;
        final int[] roundKeys = new int[(rounds + 1) * 4];
        for (int word = 0, offset = 0; offset < 16; offset += 4, ++word) {
            // Packs the key bytes little-endian, so key[offset] becomes the low byte. The index
            // expression here equals word itself.
            roundKeys[(word >> 2) * 4 + (word & 0x3)] = ((key[offset] & 0xFF) | (key[offset + 1] & 0xFF) << 8 | (key[offset + 2] & 0xFF) << 16 | key[offset + 3] << 24);
        }
        final int totalWords = rounds + 1 << 2;
        for (int i = keyWords; i < totalWords; ++i) {
            // Each new word is the word four back XORed with the previous word.
            int temp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 0x3)];
            if (i % keyWords == 0) {
                // At every fourth word, the previous word is first rotated by one byte, passed
                // through the S-box and XORed with the next round constant.
                temp = (subWord(sbox, rotateRight(temp, 8)) ^ rcon[i / keyWords - 1]);
            }
            else if (keyWords > 6 && i % keyWords == 4) {
                temp = subWord(sbox, temp);
            }
            roundKeys[(i >> 2) * 4 + (i & 0x3)] = (roundKeys[(i - keyWords >> 2) * 4 + (i - keyWords & 0x3)] ^ temp);
        }
        final int[] counter = new int[4];
        counter[0] = -7272351;
        counter[1] = -971433349;
        counter[2] = 551535848;
        counter[3] = 1050874120;
        // tables is assigned only after every array is filled.
        tables = new Object[] { sbox, table0, table1, table2, table3, roundKeys, counter };
    }
    
    /**
     * Returns a new string the same length as s, and an empty s gives an empty result. A null s
     * throws NullPointerException at toCharArray.
     */
    static final String decrypt(final String s) {
        if (tables == null) {
            initTables();
        }
        // The block is copied into locals, so the stored array is never changed and every call
        // starts from the same block.
        final int[] counter = (int[])tables[6];
        int n0 = counter[0];
        int n1 = counter[1];
        int n2 = counter[2];
        int n3 = counter[3];
        final int[] roundKeys = (int[])tables[5];
        final int[] table0 = (int[])tables[1];
        final int[] table1 = (int[])tables[2];
        final int[] table2 = (int[])tables[3];
        final int[] table3 = (int[])tables[4];
        final byte[] sbox = (byte[])tables[0];
        final char[] charArray = s.toCharArray();
        final int length = charArray.length;
        for (int i = 0; i < length; ++i) {
            if (i % 8 == 0) {
                // encrypt the running block again to get the next 8 chars of key stream
                int a = n0 ^ roundKeys[0];
                int b = n1 ^ roundKeys[1];
                int c = n2 ^ roundKeys[2];
                int d = n3 ^ roundKeys[3];
                int round;
                // Each pass does two full rounds on round-key words round to round+7. The passes
                // at 4, 12, 20 and 28 cover words 4 to 35 and leave round at 36.
                for (round = 4; round < 36; round += 8) {
                    // Taking byte k of each output word from the next column along carries out
                    // ShiftRows together with the table lookups.
                    final int e = table0[a & 0xFF] ^ table1[b >> 8 & 0xFF] ^ table2[c >> 16 & 0xFF] ^ table3[d >>> 24] ^ roundKeys[round];
                    final int f = table0[b & 0xFF] ^ table1[c >> 8 & 0xFF] ^ table2[d >> 16 & 0xFF] ^ table3[a >>> 24] ^ roundKeys[round + 1];
                    final int g = table0[c & 0xFF] ^ table1[d >> 8 & 0xFF] ^ table2[a >> 16 & 0xFF] ^ table3[b >>> 24] ^ roundKeys[round + 2];
                    final int h = table0[d & 0xFF] ^ table1[a >> 8 & 0xFF] ^ table2[b >> 16 & 0xFF] ^ table3[c >>> 24] ^ roundKeys[round + 3];
                    final int next = round + 4;
                    a = table0[e & 0xFF] ^ table1[f >> 8 & 0xFF] ^ table2[g >> 16 & 0xFF] ^ table3[h >>> 24] ^ roundKeys[next];
                    b = table0[f & 0xFF] ^ table1[g >> 8 & 0xFF] ^ table2[h >> 16 & 0xFF] ^ table3[e >>> 24] ^ roundKeys[next + 1];
                    c = table0[g & 0xFF] ^ table1[h >> 8 & 0xFF] ^ table2[e >> 16 & 0xFF] ^ table3[f >>> 24] ^ roundKeys[next + 2];
                    d = table0[h & 0xFF] ^ table1[e >> 8 & 0xFF] ^ table2[f >> 16 & 0xFF] ^ table3[g >>> 24] ^ roundKeys[next + 3];
                }
                // A ninth full round uses words 36 to 39.
                final int e = table0[a & 0xFF] ^ table1[b >> 8 & 0xFF] ^ table2[c >> 16 & 0xFF] ^ table3[d >>> 24] ^ roundKeys[round];
                final int f = table0[b & 0xFF] ^ table1[c >> 8 & 0xFF] ^ table2[d >> 16 & 0xFF] ^ table3[a >>> 24] ^ roundKeys[round + 1];
                final int g = table0[c & 0xFF] ^ table1[d >> 8 & 0xFF] ^ table2[a >> 16 & 0xFF] ^ table3[b >>> 24] ^ roundKeys[round + 2];
                final int h = table0[d & 0xFF] ^ table1[a >> 8 & 0xFF] ^ table2[b >> 16 & 0xFF] ^ table3[c >>> 24] ^ roundKeys[round + 3];
                final int last = round + 4;
                // The final round skips MixColumns, using the plain S-box and words 40 to 43. Its
                // result becomes the new running block and the next eight characters of key
                // stream.
                n0 = (sbox[e & 0xFF] & 0xFF) ^ (sbox[f >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[g >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[h >>> 24] << 24 ^ roundKeys[last + 0];
                n1 = (sbox[f & 0xFF] & 0xFF) ^ (sbox[g >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[h >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[e >>> 24] << 24 ^ roundKeys[last + 1];
                n2 = (sbox[g & 0xFF] & 0xFF) ^ (sbox[h >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[e >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[f >>> 24] << 24 ^ roundKeys[last + 2];
                n3 = (sbox[h & 0xFF] & 0xFF) ^ (sbox[e >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[f >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[g >>> 24] << 24 ^ roundKeys[last + 3];
            }
            // Each word serves two characters: the even position takes its high 16 bits and the
            // odd position its low 16 bits, and the char cast keeps only the low 16 bits. Example:
            // i=9 falls in the second block with i%8=1, so it uses that block's low half of n0.
            switch (i % 8) {
                case 0:
                    charArray[i] = (char)(n0 >> 16 ^ charArray[i]);
                    break;
                case 1:
                    charArray[i] = (char)(n0 ^ charArray[i]);
                    break;
                case 2:
                    charArray[i] = (char)(n1 >> 16 ^ charArray[i]);
                    break;
                case 3:
                    charArray[i] = (char)(n1 ^ charArray[i]);
                    break;
                case 4:
                    charArray[i] = (char)(n2 >> 16 ^ charArray[i]);
                    break;
                case 5:
                    charArray[i] = (char)(n2 ^ charArray[i]);
                    break;
                case 6:
                    charArray[i] = (char)(n3 >> 16 ^ charArray[i]);
                    break;
                case 7:
                    charArray[i] = (char)(n3 ^ charArray[i]);
                    break;
                default:
                    break;
            }
        }
        return new String(charArray);
    }
}
