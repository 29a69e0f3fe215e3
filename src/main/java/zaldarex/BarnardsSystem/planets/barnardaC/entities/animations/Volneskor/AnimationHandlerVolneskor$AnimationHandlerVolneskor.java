/*
 * Turns an encoded string back into text by XORing its characters with a keystream from AES-128
 * encryption. initTables builds the S-box, the four round tables, the round constants and the
 * expanded key, and stores them with a starting block in cipherTables. decryptString builds these
 * on its first call, then encrypts the block again and again, using each 128-bit result for eight
 * characters. Every call starts again from the stored block, so the same input always gets the
 * same keystream, and applying the method twice gives back the input.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.entities.animations.Volneskor;

public class AnimationHandlerVolneskor$AnimationHandlerVolneskor {
    /**
     * Holds, in this order, the S-box, table0 to table3, the 44 round keys and the starting block;
     * it is null until the first decryptString call.
     */
    private static Object[] cipherTables;

    /**
     * Rotates the 32-bit value right; a negative left-shift distance is taken modulo 32, so value
     * << -8 equals value << 24.
     */
    private static final int rotateRight(int value, int distance) {
        return value >>> distance | value << -distance;
    }

    // Substitutes each byte of the word through the S-box
    private static final int subWord(byte[] sBox, int word) {
        int fallback = sBox[14] << 16;
        try {
            // Packs the four substituted bytes back into their own positions; the top byte needs
            // no mask because the shift by 24 discards the sign bits that widening the byte adds.
            return sBox[word & 0xFF] & 0xFF | (sBox[word >> 8 & 0xFF] & 0xFF) << 8 | (sBox[word >> 16 & 0xFF] & 0xFF) << 16 | sBox[word >> 24 & 0xFF] << 24;
        } catch (Exception exception) {
            try {
                return sBox[word & 0x7F] >> 8;
            } catch (Exception ignored) {
                return fallback;
            }
        }
    }

    private static final byte[] toBytes(long l) {
        return new byte[0];
    }

    private static final long mixLong(long l) {
        return 3554808067032507136L;
    }

    private static final long seedValue() {
        return 178386332976052765L;
    }

    // Builds the AES S-box, round tables, round constants and the expanded key
    private static final void initTables() {
        int[] powers = new int[256];
        byte[] sBox = new byte[256];
        int[] table0 = new int[256];
        int[] table1 = new int[256];
        int[] table2 = new int[256];
        int[] table3 = new int[256];
        int[] roundConstants = new int[30];
        long limit = Long.MAX_VALUE;
        int power = 1;
        // Fills powers[i] with 3 to the power i in GF(2^8): power ^ power << 1 multiplies by 3,
        // and (power >>> 7) * 283 XORs in the field polynomial when the doubling carries into bit
        // 8, so every entry stays below 256.
        for (int i = 0; i < 256; i++) {
            powers[i] = power;
            power ^= power << 1 ^ (power >>> 7) * 283;
        }
        // Zero has no multiplicative inverse, so its S-box entry is set directly instead of by the
        // loop below.
        sBox[0] = 99;
        try {
            for (int i = 0; i < 255; i++) {
                // Since 3 has order 255, powers[255 - i] is the inverse of powers[i]; for i = 0
                // both are 1.
                int inverse = powers[255 - i];
                // Copying the byte into bits 8 to 15 lets plain right shifts act as 8-bit
                // rotations for the affine transform; the byte cast keeps only the low 8 bits.
                int doubled = inverse | inverse << 8;
                sBox[powers[i]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
            }
            for (int i = 0; i < 256; i++) {
                int s = sBox[i] & 0xFF;
                // s2 is 2s in the field and s ^ s2 is 3s; for s = 0x80, s << 1 is 0x100, and XOR
                // with 283 gives 0x1B.
                int s2 = s << 1 ^ (s >>> 7) * 283;
                // Packs one MixColumns column with 2s in the low byte, s in the middle two bytes
                // and 3s in the top byte; & ~0 leaves the value unchanged.
                int column = ((s ^ s2) << 24 ^ s << 16 ^ s << 8 ^ s2) & ~0;
                table0[i] = column;
                // table1 to table3 hold the same column rotated left by 8, 16 and 24 bits, since
                // >>> -8 shifts by 24. This lets one lookup per byte do SubBytes and MixColumns
                // for each row.
                table1[i] = column << 8 | column >>> -8;
                table2[i] = column << 16 | column >>> -16;
                table3[i] = column << 24 | column >>> -24;
            }
            int roundConstant = 1;
            for (int i = 0; i < 30; i++) {
                roundConstants[i] = roundConstant;
                // Doubles the constant in the field: 1, 2, 4 up to 0x80, then 0x1B; key expansion
                // reads only the first ten.
                roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
            }
        } catch (Exception ignored) {
        }
        byte[] keyBytes = new byte[16];
        try {
            System.arraycopy(toBytes(mixLong(seedValue()) ^ limit - System.currentTimeMillis() >> 63 & 1L), 0, keyBytes, 0, 8);
        } catch (Exception ignored) {
        } finally {
            // Bytes 8 to 15 are set in finally, so they are written whether or not the copy into
            // the first eight bytes completes.
            keyBytes[8] = 2;
            keyBytes[9] = 121;
            keyBytes[10] = -63;
            keyBytes[11] = 108;
            keyBytes[12] = -71;
            keyBytes[13] = -46;
            keyBytes[14] = 122;
            keyBytes[15] = 29;
        }
        int keyWords = 4;
        // Four key words give 4 + 6 = 10 rounds, and 11 round keys of four words make roundKeys 44
        // entries long.
        int rounds = keyWords + 6;
        int[] roundKeys = new int[(rounds + 1) * 4];
        try {
            int word = 0;
            for (int offset = 0; offset < 16; offset += 4) {
                // Loads each four key bytes little-endian, with the first byte in the lowest bits,
                // so the first four words of roundKeys are the raw key.
                roundKeys[(word >> 2) * 4 + word & 3] = keyBytes[offset] & 0xFF | (keyBytes[offset + 1] & 0xFF) << 8
                        | (keyBytes[offset + 2] & 0xFF) << 16 | keyBytes[offset + 3] << 24;
                word++;
            }
        } catch (Exception ignored) {
        }
        try {
            // Shift binds more loosely than addition, so this is (10 + 1) << 2 = 44.
            int totalWords = rounds + 1 << 2;
            for (int i = keyWords; i < totalWords; i++) {
                // Each new word starts from the word before it; the index (i >> 2) * 4 + (i & 3)
                // reduces to i.
                int temp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
                if (i % keyWords == 0) {
                    // Every fourth word has its bytes rotated and substituted, and a round
                    // constant added. With little-endian words, rotating right by 8 moves the
                    // lowest byte to the top, which is the byte rotation the key schedule needs.
                    // At i = 4 the constant is roundConstants[0] = 1.
                    temp = subWord(sBox, rotateRight(temp, 8)) ^ roundConstants[i / keyWords - 1];
                } else if (keyWords > 6 && i % keyWords == 4) {
                    temp = subWord(sBox, temp);
                }
                // Word i is word i - 4 XOR temp, so each round key depends on the one before it.
                roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - keyWords >> 2) * 4 + (i - keyWords & 3)] ^ temp;
            }
        } catch (Exception ignored) {
        }
        int[] counter = new int[4];
        // This is the starting block that is encrypted to produce the keystream for the first
        // eight characters.
        counter[0] = 625278529;
        counter[1] = 322452713;
        counter[2] = 2085509306;
        counter[3] = 1330877578;
        // Everything is stored at once, only after it is built; decryptString reads the entries by
        // these positions.
        cipherTables = new Object[]{sBox, table0, table1, table2, table3, roundKeys, counter};
    }

    public static final String decryptString(String string) {
        if (cipherTables == null) {
            initTables();
        }
        // Copies the starting block into locals, so the stored block never changes and each call's
        // keystream begins from the same value.
        int[] counter = (int[]) cipherTables[6];
        int c0 = counter[0];
        int c1 = counter[1];
        int c2 = counter[2];
        int c3 = counter[3];
        int[] roundKeys = (int[]) cipherTables[5];
        int[] table0 = (int[]) cipherTables[1];
        int[] table1 = (int[]) cipherTables[2];
        int[] table2 = (int[]) cipherTables[3];
        int[] table3 = (int[]) cipherTables[4];
        byte[] sBox = (byte[]) cipherTables[0];
        // Works on a copy of the characters; an empty string skips the loop and gives an empty
        // result.
        char[] chars = string.toCharArray();
        try {
            int length = chars.length;
            for (int i = 0; i < length; i++) {
                if (i % 8 == 0) {
                    // Encrypts the running block to get the keystream for the next eight characters
                    int s0 = c0 ^ roundKeys[0];
                    int s1 = c1 ^ roundKeys[1];
                    int s2 = c2 ^ roundKeys[2];
                    int s3 = c3 ^ roundKeys[3];
                    int round;
                    // Each pass does two full rounds: from s into t with keys round to round + 3,
                    // and back with keys round + 4 to round + 7. Starting at 4 and stepping by 8
                    // gives eight rounds and leaves round at 36.
                    for (round = 4; round < 36; round += 8) {
                        // Each output word takes byte 0 of its own word, byte 1 of the next, byte
                        // 2 of the one after and byte 3 of the last, which is ShiftRows in this
                        // word layout.
                        int t0 = table0[s0 & 0xFF] ^ table1[s1 >> 8 & 0xFF] ^ table2[s2 >> 16 & 0xFF]
                                ^ table3[s3 >>> 24] ^ roundKeys[round];
                        int t1 = table0[s1 & 0xFF] ^ table1[s2 >> 8 & 0xFF] ^ table2[s3 >> 16 & 0xFF]
                                ^ table3[s0 >>> 24] ^ roundKeys[round + 1];
                        int t2 = table0[s2 & 0xFF] ^ table1[s3 >> 8 & 0xFF] ^ table2[s0 >> 16 & 0xFF]
                                ^ table3[s1 >>> 24] ^ roundKeys[round + 2];
                        int t3 = table0[s3 & 0xFF] ^ table1[s0 >> 8 & 0xFF] ^ table2[s1 >> 16 & 0xFF]
                                ^ table3[s2 >>> 24] ^ roundKeys[round + 3];
                        int next = round + 4;
                        s0 = table0[t0 & 0xFF] ^ table1[t1 >> 8 & 0xFF] ^ table2[t2 >> 16 & 0xFF] ^ table3[t3 >>> 24]
                                ^ roundKeys[next];
                        s1 = table0[t1 & 0xFF] ^ table1[t2 >> 8 & 0xFF] ^ table2[t3 >> 16 & 0xFF] ^ table3[t0 >>> 24]
                                ^ roundKeys[next + 1];
                        s2 = table0[t2 & 0xFF] ^ table1[t3 >> 8 & 0xFF] ^ table2[t0 >> 16 & 0xFF] ^ table3[t1 >>> 24]
                                ^ roundKeys[next + 2];
                        s3 = table0[t3 & 0xFF] ^ table1[t0 >> 8 & 0xFF] ^ table2[t1 >> 16 & 0xFF] ^ table3[t2 >>> 24]
                                ^ roundKeys[next + 3];
                    }
                    // The ninth full round uses keys 36 to 39.
                    int t0 = table0[s0 & 0xFF] ^ table1[s1 >> 8 & 0xFF] ^ table2[s2 >> 16 & 0xFF] ^ table3[s3 >>> 24]
                            ^ roundKeys[round];
                    int t1 = table0[s1 & 0xFF] ^ table1[s2 >> 8 & 0xFF] ^ table2[s3 >> 16 & 0xFF] ^ table3[s0 >>> 24]
                            ^ roundKeys[round + 1];
                    int t2 = table0[s2 & 0xFF] ^ table1[s3 >> 8 & 0xFF] ^ table2[s0 >> 16 & 0xFF] ^ table3[s1 >>> 24]
                            ^ roundKeys[round + 2];
                    int t3 = table0[s3 & 0xFF] ^ table1[s0 >> 8 & 0xFF] ^ table2[s1 >> 16 & 0xFF] ^ table3[s2 >>> 24]
                            ^ roundKeys[round + 3];
                    int last = round + 4;
                    // The tenth and last round skips MixColumns, so it uses plain S-box bytes with
                    // keys 40 to 43. The result replaces the block, so each new block is the
                    // encryption of the previous one.
                    c0 = sBox[t0 & 0xFF] & 0xFF ^ (sBox[t1 >> 8 & 0xFF] & 0xFF) << 8
                            ^ (sBox[t2 >> 16 & 0xFF] & 0xFF) << 16 ^ sBox[t3 >>> 24] << 24 ^ roundKeys[last + 0];
                    c1 = sBox[t1 & 0xFF] & 0xFF ^ (sBox[t2 >> 8 & 0xFF] & 0xFF) << 8
                            ^ (sBox[t3 >> 16 & 0xFF] & 0xFF) << 16 ^ sBox[t0 >>> 24] << 24 ^ roundKeys[last + 1];
                    c2 = sBox[t2 & 0xFF] & 0xFF ^ (sBox[t3 >> 8 & 0xFF] & 0xFF) << 8
                            ^ (sBox[t0 >> 16 & 0xFF] & 0xFF) << 16 ^ sBox[t1 >>> 24] << 24 ^ roundKeys[last + 2];
                    c3 = sBox[t3 & 0xFF] & 0xFF ^ (sBox[t0 >> 8 & 0xFF] & 0xFF) << 8
                            ^ (sBox[t1 >> 16 & 0xFF] & 0xFF) << 16 ^ sBox[t2 >>> 24] << 24 ^ roundKeys[last + 3];
                }
                // Each 32-bit word gives two characters, its high 16 bits first and then its low
                // 16 bits; the char cast drops the rest. For i = 9, the character is XORed with
                // the low half of the new c0.
                switch (i % 8) {
                    case 0: {
                        chars[i] = (char) (c0 >> 16 ^ chars[i]);
                        break;
                    }
                    case 1: {
                        chars[i] = (char) (c0 ^ chars[i]);
                        break;
                    }
                    case 2: {
                        chars[i] = (char) (c1 >> 16 ^ chars[i]);
                        break;
                    }
                    case 3: {
                        chars[i] = (char) (c1 ^ chars[i]);
                        break;
                    }
                    case 4: {
                        chars[i] = (char) (c2 >> 16 ^ chars[i]);
                        break;
                    }
                    case 5: {
                        chars[i] = (char) (c2 ^ chars[i]);
                        break;
                    }
                    case 6: {
                        chars[i] = (char) (c3 >> 16 ^ chars[i]);
                        break;
                    }
                    case 7: {
                        chars[i] = (char) (c3 ^ chars[i]);
                        break;
                    }
                    default:
                        break;
                }
            }
        } catch (Exception ignored) {
        }
        return new String(chars);
    }
}
