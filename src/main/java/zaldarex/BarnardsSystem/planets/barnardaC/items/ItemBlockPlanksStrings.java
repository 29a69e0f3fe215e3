/*
 * Decodes strings with a stream cipher built on AES-128. initTables runs once to build the S-box,
 * four T-tables, round constants and a 44-word key schedule, and stores them in state along with a
 * starting 128-bit block. decrypt encrypts that block again and again, feeding each output back in
 * as the next input. It XORs the 16-bit halves of each output into the characters of its argument,
 * eight characters per block. Since XOR undoes itself, the same call both encodes and decodes, and
 * decrypt copies the starting block into locals and never writes it back, so every call starts
 * from the same block.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.items;

public class ItemBlockPlanksStrings {

    /**
     * Null until the first decrypt; then holds, in order, the S-box, the four T-tables, the round
     * keys and the starting block, which decrypt reads by those indices 0 to 6.
     */
    private static Object[] state;

    /**
     * Rotates the 32 bits right, so 0x11223344 by 8 gives 0x44112233; with the little-endian word
     * packing used here this moves the first key byte to the end.
     */
    private static final int rotateRight(final int n, final int amount) {
        return n >>> amount | n << 32 - amount;
    }

    /**
     * Replaces each of the four bytes through the S-box; the top byte needs no mask because
     * shifting it left by 24 drops the sign extension.
     */
    private static final int subWord(final byte[] sbox, final int word) {
        int fallback = sbox[14] << 16;
        try {
            return sbox[word & 0xFF] & 0xFF | (sbox[word >> 8 & 0xFF] & 0xFF) << 8 | (sbox[word >> 16 & 0xFF] & 0xFF) << 16 | sbox[word >> 24 & 0xFF] << 24;
        }
        catch (Exception e) {
            try {
                return sbox[word & 0x7F] >> 8;
            }
            catch (Exception e2) {
                return fallback;
            }
        }
    }

    private static final byte[] toBytes(final long n) {
        return new byte[] {};
    }

    private static final long mixLong(final long n) {
        return -1987225987066351444L;
    }

    private static final long constant() {
        return -3710363463312619027L;
    }

    private static final void initTables() {
        final int[] powers = new int[256];
        final byte[] sbox = new byte[256];
        final int[] table0 = new int[256];
        final int[] table1 = new int[256];
        final int[] table2 = new int[256];
        final int[] table3 = new int[256];
        final int[] rcon = new int[30];
        final long max = Long.MAX_VALUE;
        int x = 1;
        // Fills powers with successive powers of 3 in GF(2^8), so powers[i] is 3^i; since 3 has
        // order 255, powers[255 - i] is the inverse of powers[i].
        for (int i = 0; i < 256; ++i) {
            powers[i] = x;
            // Multiplies x by 3 modulo the polynomial 283 (0x11B): 1 becomes 3, 3 becomes 5, 5
            // becomes 15.
            x ^= x << 1 ^ (x >>> 7) * 283;
        }
        // Zero has no inverse, so its S-box entry is set directly and the loop below only fills
        // the 255 nonzero inputs.
        sbox[0] = 99;
        try {
            for (int i = 0; i < 255; ++i) {
                final int inverse = powers[255 - i];
                final int doubled = inverse | inverse << 8;
                // Applies the affine step to the inverse, where inverse | inverse << 8 lets the
                // right shifts act as byte rotations before the XOR with 0x63.
                sbox[powers[i]] = (byte)(doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
            }
            for (int i = 0; i < 256; ++i) {
                final int s = sbox[i] & 0xFF;
                // s2 is 2·s in the field; the word packs the column multipliers 3, 1, 1, 2 so one
                // lookup does SubBytes and MixColumns for one byte.
                final int s2 = s << 1 ^ (s >>> 7) * 283;
                final int word = (s ^ s2) << 24 ^ s << 16 ^ s << 8 ^ s2;
                table0[i] = word;
                // table1 to table3 are the same word rotated by 8, 16 and 24 bits, so each of the
                // four byte positions in a column has its own table.
                table1[i] = word << 8 | word >>> 24;
                table2[i] = word << 16 | word >>> 16;
                table3[i] = word << 24 | word >>> 8;
            }
            int r = 1;
            for (int i = 0; i < 30; ++i) {
                rcon[i] = r;
                // Round constants double in the field: 1, 2, 4 up to 128, then 256 ^ 283 gives 27.
                r = r << 1 ^ (r >>> 7) * 283;
            }
        }
        catch (Exception e) {
            // tables keep whatever was filled so far
        }
        final byte[] key = new byte[16];
        try {
            System.arraycopy(toBytes(mixLong(constant()) ^ max - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
        }
        catch (Exception e) {
            // toBytes yields no bytes, so the first half of the key stays zero
        }
        finally {
            key[8] = -52;
            key[9] = -126;
            key[10] = 36;
            key[11] = 22;
            key[12] = -91;
            key[13] = -87;
            key[14] = -55;
            key[15] = -19;
        }
        final int keyWords = 4;
        // Four key words give 10 rounds, which need 11 four-word round keys, 44 words in all.
        final int rounds = keyWords + 6;
        final int[] roundKeys = new int[(rounds + 1) * 4];
        try {
            int word = 0;
            for (int offset = 0; offset < 16; offset += 4) {
                // Packs four key bytes little-endian; the top byte is left unmasked because the
                // shift by 24 drops its sign bits.
                roundKeys[word] = (key[offset] & 0xFF) | (key[offset + 1] & 0xFF) << 8 | (key[offset + 2] & 0xFF) << 16 | key[offset + 3] << 24;
                ++word;
            }
            // Operator precedence makes this (rounds + 1) << 2, that is 11 × 4 = 44.
            final int total = rounds + 1 << 2;
            for (int i = keyWords; i < total; ++i) {
                int temp = roundKeys[i - 1];
                if (i % keyWords == 0) {
                    // At each multiple of four (i = 4, 8 … 40), rcon index i / 4 - 1 runs from 0
                    // to 9.
                    temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[i / keyWords - 1];
                }
                else if (keyWords > 6 && i % keyWords == 4) {
                    temp = subWord(sbox, temp);
                }
                // Each new word XORs the word four places back with the possibly transformed
                // previous word.
                roundKeys[i] = roundKeys[i - keyWords] ^ temp;
            }
        }
        catch (Exception e) {
            // key schedule keeps whatever was filled so far
        }
        state = new Object[] { sbox, table0, table1, table2, table3, roundKeys, new int[] { 20400337, -1831044059, 1192155603, -1053691760 } };
    }

    /**
     * Lazily builds the tables on the first call.
     */
    static final String decrypt(final String s) {
        if (ItemBlockPlanksStrings.state == null) {
            initTables();
        }
        final int[] counter = (int[])ItemBlockPlanksStrings.state[6];
        int c0 = counter[0];
        int c1 = counter[1];
        int c2 = counter[2];
        int c3 = counter[3];
        final int[] roundKeys = (int[])ItemBlockPlanksStrings.state[5];
        final int[] table0 = (int[])ItemBlockPlanksStrings.state[1];
        final int[] table1 = (int[])ItemBlockPlanksStrings.state[2];
        final int[] table2 = (int[])ItemBlockPlanksStrings.state[3];
        final int[] table3 = (int[])ItemBlockPlanksStrings.state[4];
        final byte[] sbox = (byte[])ItemBlockPlanksStrings.state[0];
        final char[] charArray = s.toCharArray();
        final int length = charArray.length;
        try {
            for (int i = 0; i < length; ++i) {
                if (i % 8 == 0) {
                    // every 8 chars a fresh keystream block is produced from the previous one
                    int a0;
                    int a1;
                    int a2;
                    int a3;
                    // Initial whitening with round keys 0 to 3.
                    int b0 = c0 ^ roundKeys[0];
                    int b1 = c1 ^ roundKeys[1];
                    int b2 = c2 ^ roundKeys[2];
                    int b3 = c3 ^ roundKeys[3];
                    int j = 4;
                    // j takes the values 4, 12, 20 and 28, and each pass does two full rounds, so
                    // this loop covers 8 rounds using keys 4 to 35.
                    while (j < 36) {
                        a0 = (table0[b0 & 0xFF] ^ table1[b1 >> 8 & 0xFF] ^ table2[b2 >> 16 & 0xFF] ^ table3[b3 >>> 24] ^ roundKeys[j++]);
                        a1 = (table0[b1 & 0xFF] ^ table1[b2 >> 8 & 0xFF] ^ table2[b3 >> 16 & 0xFF] ^ table3[b0 >>> 24] ^ roundKeys[j++]);
                        a2 = (table0[b2 & 0xFF] ^ table1[b3 >> 8 & 0xFF] ^ table2[b0 >> 16 & 0xFF] ^ table3[b1 >>> 24] ^ roundKeys[j++]);
                        a3 = (table0[b3 & 0xFF] ^ table1[b0 >> 8 & 0xFF] ^ table2[b1 >> 16 & 0xFF] ^ table3[b2 >>> 24] ^ roundKeys[j++]);
                        b0 = (table0[a0 & 0xFF] ^ table1[a1 >> 8 & 0xFF] ^ table2[a2 >> 16 & 0xFF] ^ table3[a3 >>> 24] ^ roundKeys[j++]);
                        b1 = (table0[a1 & 0xFF] ^ table1[a2 >> 8 & 0xFF] ^ table2[a3 >> 16 & 0xFF] ^ table3[a0 >>> 24] ^ roundKeys[j++]);
                        b2 = (table0[a2 & 0xFF] ^ table1[a3 >> 8 & 0xFF] ^ table2[a0 >> 16 & 0xFF] ^ table3[a1 >>> 24] ^ roundKeys[j++]);
                        b3 = (table0[a3 & 0xFF] ^ table1[a0 >> 8 & 0xFF] ^ table2[a1 >> 16 & 0xFF] ^ table3[a2 >>> 24] ^ roundKeys[j++]);
                    }
                    // Ninth full round with keys 36 to 39, which leaves j at 40.
                    int d0 = table0[b0 & 0xFF] ^ table1[b1 >> 8 & 0xFF] ^ table2[b2 >> 16 & 0xFF] ^ table3[b3 >>> 24] ^ roundKeys[j++];
                    int d1 = table0[b1 & 0xFF] ^ table1[b2 >> 8 & 0xFF] ^ table2[b3 >> 16 & 0xFF] ^ table3[b0 >>> 24] ^ roundKeys[j++];
                    int d2 = table0[b2 & 0xFF] ^ table1[b3 >> 8 & 0xFF] ^ table2[b0 >> 16 & 0xFF] ^ table3[b1 >>> 24] ^ roundKeys[j++];
                    int d3 = table0[b3 & 0xFF] ^ table1[b0 >> 8 & 0xFF] ^ table2[b1 >> 16 & 0xFF] ^ table3[b2 >>> 24] ^ roundKeys[j++];
                    // The last round uses only the S-box with no column mixing, with keys 40 to
                    // 43; its output is both the keystream for the next eight characters and the
                    // input for the next block.
                    c0 = ((sbox[d0 & 0xFF] & 0xFF) ^ (sbox[d1 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[d2 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[d3 >>> 24] << 24 ^ roundKeys[j + 0]);
                    c1 = ((sbox[d1 & 0xFF] & 0xFF) ^ (sbox[d2 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[d3 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[d0 >>> 24] << 24 ^ roundKeys[j + 1]);
                    c2 = ((sbox[d2 & 0xFF] & 0xFF) ^ (sbox[d3 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[d0 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[d1 >>> 24] << 24 ^ roundKeys[j + 2]);
                    c3 = ((sbox[d3 & 0xFF] & 0xFF) ^ (sbox[d0 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[d1 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[d2 >>> 24] << 24 ^ roundKeys[j + 3]);
                }
                // Each 32-bit word covers two characters, high half first: at i = 9, i % 8 is 1,
                // so the low half of c0 from the block made at i = 8 is used.
                switch (i % 8) {
                    case 0: {
                        // The char cast keeps only the low 16 bits of the shifted word.
                        charArray[i] = (char)(c0 >> 16 ^ charArray[i]);
                        break;
                    }
                    case 1: {
                        charArray[i] = (char)(c0 ^ charArray[i]);
                        break;
                    }
                    case 2: {
                        charArray[i] = (char)(c1 >> 16 ^ charArray[i]);
                        break;
                    }
                    case 3: {
                        charArray[i] = (char)(c1 ^ charArray[i]);
                        break;
                    }
                    case 4: {
                        charArray[i] = (char)(c2 >> 16 ^ charArray[i]);
                        break;
                    }
                    case 5: {
                        charArray[i] = (char)(c2 ^ charArray[i]);
                        break;
                    }
                    case 6: {
                        charArray[i] = (char)(c3 >> 16 ^ charArray[i]);
                        break;
                    }
                    case 7: {
                        charArray[i] = (char)(c3 ^ charArray[i]);
                        break;
                    }
                    default:
                        break;
                }
            }
        }
        catch (Exception e) {
            // on failure the partly decoded text is returned
        }
        return new String(charArray);
    }
}
