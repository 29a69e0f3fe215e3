/*
 * Turns a string into another of the same length by XORing each character with 16 bits of a
 * keystream made by an AES-128 style block cipher, so applying decrypt twice to a text gives the
 * text back. initTables builds the S-box, four round tables, round constants and the expanded
 * round keys, then stores them with a four-word starting block in the shared tables array. decrypt
 * builds them on first use. Before characters 0, 8, 16 and so on it encrypts the running block,
 * and each output becomes the next input.
 */
package zaldarex.SolarSystem.moons.phobos.dimension;

public class ObfuscatedStrings {
    /**
     * Holds, by index: the S-box (0), the four round tables (1 to 4), the 44 round-key words (5)
     * and the starting block (6). It is null until initTables runs, and decrypt tests it for that.
     */
    private static Object[] tables;
    
    /**
     * Rotates the 32-bit value right. Java takes a negative shift distance mod 32, so for distance
     * 8 the left shift moves bits by 24.
     */
    private static final int rotateRight(final int value, final int distance) {
        return value >>> distance | value << -distance;
    }
    
    /**
     * Passes each of the four bytes of word through the S-box and puts them back in the same
     * positions. The top byte needs no mask, because shifting it left by 24 pushes its
     * sign-extended bits out of the int.
     */
    private static final int subWord(final byte[] sbox, final int word) {
        return sbox[word & 0xFF] & 0xFF | (sbox[word >> 8 & 0xFF] & 0xFF) << 8 | (sbox[word >> 16 & 0xFF] & 0xFF) << 16
                | sbox[word >> 24 & 0xFF] << 24;
    }
    
    private static final byte[] toBytes(final long value) {
        return new byte[]{};
    }
    
    private static final long mixLong(final long value) {
        return -1894744500977423282L;
    }
    
    private static final long seedValue() {
        return -8462938356525850076L;
    }
    
    /**
     * Fills every lookup table and the key schedule in local arrays, and assigns tables only at
     * the end, after each array is complete.
     */
    private static final void initTables() {
        final int[] powers = new int[256];
        final byte[] sbox = new byte[256];
        final int[] table0 = new int[256];
        final int[] table1 = new int[256];
        final int[] table2 = new int[256];
        final int[] table3 = new int[256];
        final int[] roundConstants = new int[30];
        final long seedMask = Long.MAX_VALUE;
        int power = 1;
        // Fills powers with successive powers of 3 in GF(2^8). XORing power with power << 1
        // multiplies by 3, and (power >>> 7) * 283 XORs in the field polynomial 0x11B when
        // doubling overflows 8 bits. The sequence starts 1, 3, 5, 15, 17.
        for (int i = 0; i < 256; ++i) {
            powers[i] = power;
            power ^= (power << 1 ^ (power >>> 7) * 283);
        }
        // Zero has no inverse, so its S-box entry is set directly; the loop below fills the other
        // 255 entries, since powers[0..254] covers every nonzero byte.
        sbox[0] = 99;
        for (int i = 0; i < 255; ++i) {
            // powers[255 - i] is the multiplicative inverse of powers[i], since the exponents sum
            // to 255 and 3 has order 255. For i = 0 it reads powers[255], which is 1 again.
            final int inverse = powers[255 - i];
            // Copying the byte into both halves of 16 bits makes the right shifts by 4, 5, 6 and 7
            // act, after the byte cast, as 8-bit left rotations by 4, 3, 2 and 1. XORing these
            // with the byte and 0x63 is the affine step of the AES S-box.
            final int doubled = inverse | inverse << 8;
            sbox[powers[i]] = (byte)(doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
        }
        // Each entry packs one MixColumns column for S-box output s, high byte to low: 3s, s, s,
        // 2s. times2 is reduced by 283 as above, so it stays within 8 bits. table1 to table3 are
        // that column rotated left by 8, 16 and 24 bits, so a round combines four state bytes with
        // four lookups instead of field arithmetic.
        for (int i = 0; i < 256; ++i) {
            final int substituted = sbox[i] & 0xFF;
            final int times2 = substituted << 1 ^ (substituted >>> 7) * 283;
            final int column = (substituted ^ times2) << 24 ^ substituted << 16 ^ substituted << 8 ^ times2;
            table0[i] = column;
            table1[i] = column << 8 | column >>> 24;
            table2[i] = column << 16 | column >>> 16;
            table3[i] = column << 24 | column >>> 8;
        }
        // Round constants are repeated doublings of 1 in the same field: 1, 2, 4, up to 128, and
        // then 256 ^ 283 = 27. Ten-round key expansion reads only the first 10.
        int roundConstant = 1;
        for (int i = 0; i < 30; ++i) {
            roundConstants[i] = roundConstant;
            roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
        }
        // The key is 16 bytes. The finally block writes bytes 8 to 15 whether or not the copy into
        // bytes 0 to 7 succeeds.
        final byte[] key = new byte[16];
        try {
            System.arraycopy(toBytes(mixLong(seedValue()) ^ seedMask - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
        }
        catch (Exception ex) {
            // the seed bytes are empty, so the copy fails and the first half of the key stays zero
        }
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
        // Four key words and 10 rounds is the AES-128 shape, giving (10 + 1) * 4 = 44 round-key
        // words.
        final int keyWords = 4;
        final int rounds = keyWords + 6;
        final int[] roundKeys = new int[(rounds + 1) * 4];
        // Packs the key bytes into four little-endian words, with offset byte 0 in the low bits.
        // For word 0 to 3 the index expression reduces to word itself.
        for (int word = 0, offset = 0; offset < 16; offset += 4, ++word) {
            roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xFF | (key[offset + 1] & 0xFF) << 8
                    | (key[offset + 2] & 0xFF) << 16 | key[offset + 3] << 24;
        }
        // Each new word is the word four positions back XOR the previous word. Every fourth word
        // is first rotated, substituted and combined with a round constant; rotating right by 8
        // moves the lowest byte of a little-endian word to the top. The index expressions reduce
        // to i: for i = 9 it is 2 * 4 + 1 = 9. With keyWords fixed at 4, the keyWords > 6 branch
        // is never taken.
        for (int i = keyWords; i < rounds + 1 << 2; ++i) {
            int temp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
            if (i % keyWords == 0) {
                temp = subWord(sbox, rotateRight(temp, 8)) ^ roundConstants[i / keyWords - 1];
            }
            else if (keyWords > 6 && i % keyWords == 4) {
                temp = subWord(sbox, temp);
            }
            roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - keyWords >> 2) * 4 + (i - keyWords & 3)] ^ temp;
        }
        // decrypt copies these four words and never writes them back, so every call starts the
        // keystream from the same block.
        final int[] counter = { 0, 0, 0, 0 };
        final Object[] o = new Object[7];
        o[0] = sbox;
        o[1] = table0;
        o[2] = table1;
        o[3] = table2;
        o[4] = table3;
        o[5] = roundKeys;
        o[6] = counter;
        tables = o;
    }
    
    /**
     * Returns a new string of the same length as s, and an empty s gives an empty result. For a
     * null s the tables are still built first, and then toCharArray throws NullPointerException.
     */
    static final String decrypt(final String s) {
        if (ObfuscatedStrings.tables == null) {
            initTables();
        }
        final int[] counter = (int[])tables[6];
        int block0 = counter[0];
        int block1 = counter[1];
        int block2 = counter[2];
        int block3 = counter[3];
        final int[] roundKeys = (int[])tables[5];
        final int[] table0 = (int[])tables[1];
        final int[] table1 = (int[])tables[2];
        final int[] table2 = (int[])tables[3];
        final int[] table3 = (int[])tables[4];
        final byte[] sbox = (byte[])tables[0];
        final char[] charArray = s.toCharArray();
        for (int i = 0; i < charArray.length; ++i) {
            // every eight characters the keystream block is encrypted again
            if (i % 8 == 0) {
                // Initial key addition with round-key words 0 to 3.
                int s0 = block0 ^ roundKeys[0];
                int s1 = block1 ^ roundKeys[1];
                int s2 = block2 ^ roundKeys[2];
                int s3 = block3 ^ roundKeys[3];
                int round;
                // Each pass does two full rounds: into t0..t3 with keys at round, then back into
                // s0..s3 with keys at round + 4. round takes the values 4, 12, 20 and 28, so the
                // loop covers rounds 1 to 8 and leaves round at 36.
                for (round = 4; round < 36; round += 8) {
                    // Output word j takes its low byte from state word j and its higher bytes from
                    // words j+1, j+2 and j+3. That diagonal pick is ShiftRows, and the table
                    // lookups do SubBytes and MixColumns together.
                    final int t0 = table0[s0 & 0xFF] ^ table1[s1 >> 8 & 0xFF] ^ table2[s2 >> 16 & 0xFF]
                            ^ table3[s3 >>> 24] ^ roundKeys[round];
                    final int t1 = table0[s1 & 0xFF] ^ table1[s2 >> 8 & 0xFF] ^ table2[s3 >> 16 & 0xFF]
                            ^ table3[s0 >>> 24] ^ roundKeys[round + 1];
                    final int t2 = table0[s2 & 0xFF] ^ table1[s3 >> 8 & 0xFF] ^ table2[s0 >> 16 & 0xFF]
                            ^ table3[s1 >>> 24] ^ roundKeys[round + 2];
                    final int t3 = table0[s3 & 0xFF] ^ table1[s0 >> 8 & 0xFF] ^ table2[s1 >> 16 & 0xFF]
                            ^ table3[s2 >>> 24] ^ roundKeys[round + 3];
                    final int next = round + 4;
                    s0 = table0[t0 & 0xFF] ^ table1[t1 >> 8 & 0xFF] ^ table2[t2 >> 16 & 0xFF] ^ table3[t3 >>> 24]
                            ^ roundKeys[next];
                    s1 = table0[t1 & 0xFF] ^ table1[t2 >> 8 & 0xFF] ^ table2[t3 >> 16 & 0xFF] ^ table3[t0 >>> 24]
                            ^ roundKeys[next + 1];
                    s2 = table0[t2 & 0xFF] ^ table1[t3 >> 8 & 0xFF] ^ table2[t0 >> 16 & 0xFF] ^ table3[t1 >>> 24]
                            ^ roundKeys[next + 2];
                    s3 = table0[t3 & 0xFF] ^ table1[t0 >> 8 & 0xFF] ^ table2[t1 >> 16 & 0xFF] ^ table3[t2 >>> 24]
                            ^ roundKeys[next + 3];
                }
                // Round 9, using round-key words 36 to 39.
                final int t0 = table0[s0 & 0xFF] ^ table1[s1 >> 8 & 0xFF] ^ table2[s2 >> 16 & 0xFF] ^ table3[s3 >>> 24]
                        ^ roundKeys[round];
                final int t1 = table0[s1 & 0xFF] ^ table1[s2 >> 8 & 0xFF] ^ table2[s3 >> 16 & 0xFF] ^ table3[s0 >>> 24]
                        ^ roundKeys[round + 1];
                final int t2 = table0[s2 & 0xFF] ^ table1[s3 >> 8 & 0xFF] ^ table2[s0 >> 16 & 0xFF] ^ table3[s1 >>> 24]
                        ^ roundKeys[round + 2];
                final int t3 = table0[s3 & 0xFF] ^ table1[s0 >> 8 & 0xFF] ^ table2[s1 >> 16 & 0xFF] ^ table3[s2 >>> 24]
                        ^ roundKeys[round + 3];
                // The final round skips MixColumns, so it uses the plain S-box and ends with words
                // 40 to 43, the last of the 44. Its output both supplies the next eight characters
                // and becomes the next block to encrypt.
                final int last = round + 4;
                block0 = sbox[t0 & 0xFF] & 0xFF ^ (sbox[t1 >> 8 & 0xFF] & 0xFF) << 8
                        ^ (sbox[t2 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[t3 >>> 24] << 24 ^ roundKeys[last + 0];
                block1 = sbox[t1 & 0xFF] & 0xFF ^ (sbox[t2 >> 8 & 0xFF] & 0xFF) << 8
                        ^ (sbox[t3 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[t0 >>> 24] << 24 ^ roundKeys[last + 1];
                block2 = sbox[t2 & 0xFF] & 0xFF ^ (sbox[t3 >> 8 & 0xFF] & 0xFF) << 8
                        ^ (sbox[t0 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[t1 >>> 24] << 24 ^ roundKeys[last + 2];
                block3 = sbox[t3 & 0xFF] & 0xFF ^ (sbox[t0 >> 8 & 0xFF] & 0xFF) << 8
                        ^ (sbox[t1 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[t2 >>> 24] << 24 ^ roundKeys[last + 3];
            }
            // Each block word covers two characters, high half first. For i = 13, i % 8 is 5, so
            // the character is XORed with the low 16 bits of block2 from the second encryption.
            // The char cast drops everything above 16 bits, including the sign bits that >> 16
            // copies down.
            switch (i % 8) {
                case 0: {
                    charArray[i] = (char)(block0 >> 16 ^ charArray[i]);
                    break;
                }
                case 1: {
                    charArray[i] = (char)(block0 ^ charArray[i]);
                    break;
                }
                case 2: {
                    charArray[i] = (char)(block1 >> 16 ^ charArray[i]);
                    break;
                }
                case 3: {
                    charArray[i] = (char)(block1 ^ charArray[i]);
                    break;
                }
                case 4: {
                    charArray[i] = (char)(block2 >> 16 ^ charArray[i]);
                    break;
                }
                case 5: {
                    charArray[i] = (char)(block2 ^ charArray[i]);
                    break;
                }
                case 6: {
                    charArray[i] = (char)(block3 >> 16 ^ charArray[i]);
                    break;
                }
                case 7: {
                    charArray[i] = (char)(block3 ^ charArray[i]);
                    break;
                }
                default:
                    break;
            }
        }
        return new String(charArray);
    }
}
