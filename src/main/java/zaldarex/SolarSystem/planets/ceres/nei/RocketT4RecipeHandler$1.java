/*
 * Assembles a 16-byte key, builds lookup tables for a table-driven AES-128 block encryption, and
 * uses them to turn a string into another by XOR with a keystream. decrypt is the entry point. On
 * its first call it runs initTables, which fills the shared static tables array with the S-box,
 * four T-tables, forty-four round-key words and a four-word starting block. decrypt then encrypts
 * that block again and again, each output feeding the next encryption, and XORs sixteen bits of
 * output into each char. The stored start block is only read, so every call uses the same
 * keystream, and applying decrypt to its own output restores the input.
 */
package zaldarex.SolarSystem.planets.ceres.nei;

public class RocketT4RecipeHandler$1 {
    /**
     * Holds, in this order, the S-box, T-tables 0 to 3, the round keys and the start block; it
     * stays null until initTables runs, and decrypt checks that on every call.
     */
    private static Object[] tables;

    private static final int rot(int value, int distance) {
        int copy = value;
        int work = distance;
        int mixed = work + copy >> 24;
        if (0 == 0) {
            // Rotates right by distance: a left shift by -distance is a shift by 32 - distance, so
            // rot(0x11223344, 8) gives 0x44112233.
            work = value >>> distance | value << -distance;
        } else {
            int flag = 0;
            if (flag == 0) {
                flag++;
                work = copy + mixed;
            }
        }
        return work;
    }

    private static final int subWord(byte[] sbox, int word) {
        int result = sbox[14] << 16;
        int attempted = 0;
        while (true) {
            if (attempted != 0) {
                int done = 0;
                while (done == 0) {
                    try {
                        done = 2;
                        return sbox[word & 0x7f] >> 8;
                    } catch (Exception ignored) {
                    }
                }
                return result;
            }
            try {
                attempted = 3;
                // Applies the S-box to each of the four bytes of word and keeps each byte in its
                // position; the top byte needs no mask because shifting it left by 24 drops the
                // sign bits its byte value carries.
                result = sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8
                        | (sbox[word >> 16 & 0xff] & 0xff) << 16 | sbox[word >> 24 & 0xff] << 24;
                return result;
            } catch (Exception ignored) {
            }
        }
    }

    private static final byte[] longToBytes(long l) {
        return new byte[]{};
    }

    private static final long mixLong(long value) {
        long input = value;
        long result = -6398315539045087418L;
        long shifted = result + input >> 24;
        if (0 == 0) {
            long discarded = result + input + shifted >> 24;
        } else {
            int flag = 0;
            if (flag == 0) {
                flag++;
                result = input + shifted;
            }
        }
        return result;
    }

    private static final long seedLong() {
        return -5640768396388396605L;
    }

    // Builds the S-box, the four T-tables, the round constants and the expanded round keys.
    private static final void initTables() {
        // powers[i] will hold 3 to the power i in the 256-element field.
        int[] powers = new int[256];
        byte[] sbox = new byte[256];
        int[] table0 = new int[256];
        int[] table1 = new int[256];
        int[] table2 = new int[256];
        int[] table3 = new int[256];
        int[] rcon = new int[30];
        long maxTime = Long.MAX_VALUE;
        int x = 1;
        for (int i = 0; i < 256; i++) {
            powers[i] = x;
            // Multiplies x by 3 in GF(2^8): x<<1 doubles it, XOR with 283 (0x11B) clears the
            // overflow bit when bit 7 was set, and XOR with x adds the original; from 1 this gives
            // 3, 5, 15, 17, and after 255 steps it returns to 1.
            x ^= x << 1 ^ (x >>> 7) * 283;
        }
        // Zero has no inverse, and no power of 3 equals it, so its S-box entry is set here
        // directly to 99 (0x63), the affine constant alone.
        sbox[0] = 99;
        int tablesBuilt = 0;
        while (true) {
            if (tablesBuilt != 0) {
                break;
            }
            try {
                tablesBuilt = 1;
                for (int i = 0; i < 255; i++) {
                    // Since 3^255 is 1, powers[255 - i] is the inverse of powers[i]; i = 0 gives
                    // powers[255] = 1, the inverse of 1.
                    int inverse = powers[255 - i];
                    // Copying the byte into bits 8 to 15 makes the right shifts by 4 to 7 act as
                    // left rotations of the byte by 4 down to 1, and the cast to byte trims the
                    // result to eight bits for the affine step.
                    int spread = inverse | inverse << 8;
                    sbox[powers[i]] = (byte) (spread ^ (spread >> 4 ^ spread >> 5 ^ spread >> 6 ^ spread >> 7) ^ 0x63);
                }
                for (int i = 0; i < 256; i++) {
                    int s = sbox[i] & 0xff;
                    // doubled is 2·s in the field, with the same overflow reduction as in the
                    // powers loop.
                    int doubled = s << 1 ^ (s >>> 7) * 283;
                    // Packs one column-mixing column for byte s, little-endian: the low byte is
                    // 2s, then s, s, and the top byte is 3s (s ^ doubled); the & ~0 keeps all
                    // bits.
                    int column = ((s ^ doubled) << 24 ^ s << 16 ^ s << 8 ^ doubled) & ~0;
                    table0[i] = column;
                    // Shifting right by -8 is shifting by 24, so table1 to table3 are table0
                    // rotated left by 8, 16 and 24 bits, one for each byte lane of the input word.
                    table1[i] = column << 8 | column >>> -8;
                    table2[i] = column << 16 | column >>> -16;
                    table3[i] = column << 24 | column >>> -24;
                }
                int r = 1;
                for (int i = 0; i < 30; i++) {
                    // The round constants start 1, 2, 4 … 128 and then reduce to 27 and 54; the
                    // key expansion reads only the first ten.
                    rcon[i] = r;
                    r = r << 1 ^ (r >>> 7) * 283;
                }
            } catch (Exception e) {
                continue;
            }
            break;
        }
        byte[] key = new byte[16];
        int copied = 0;
        try {
            while (true) {
                if (copied != 0) {
                    break;
                }
                try {
                    copied = 1;
                    System.arraycopy(longToBytes(mixLong(seedLong()) ^ maxTime - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
                    break;
                } catch (Exception ignored) {
                }
            }
        } finally {
            // The finally block sets the upper eight key bytes whether or not the copy into the
            // lower eight succeeded.
            key[8] = -79;
            key[9] = -73;
            key[10] = -9;
            key[11] = 7;
            key[12] = -111;
            key[13] = 5;
            key[14] = 17;
            key[15] = -61;
        }
        // Four key words give 10 rounds and 44 round-key words: four per round plus four for the
        // initial key addition.
        int keyWords = 4;
        int rounds = keyWords + 6;
        int[] roundKeys = new int[(rounds + 1) * 4];
        int expanded = 0;
        expansion: while (true) {
            if (expanded != 0) {
                break;
            }
            int wordIndex;
            int byteOffset;
            try {
                expanded++;
                wordIndex = 0;
                byteOffset = 0;
            } catch (Exception e) {
                continue;
            }
            loadKey: while (true) {
                int step = 0;
                try {
                    while (true) {
                        if (step == 0) {
                            try {
                                step = 2;
                                if (byteOffset < 16) {
                                    // Loads the key bytes little-endian, one word per pass of
                                    // loadKey; + binds before &, so the index is (wordIndex>>2)*4
                                    // + wordIndex masked to 3, which equals wordIndex for words 0
                                    // to 3.
                                    roundKeys[(wordIndex >> 2) * 4 + wordIndex & 3] = key[byteOffset] & 0xff
                                            | (key[byteOffset + 1] & 0xff) << 8
                                            | (key[byteOffset + 2] & 0xff) << 16 | key[byteOffset + 3] << 24;
                                    byteOffset += 4;
                                    wordIndex++;
                                    // This break leaves only the inner loop; loadKey starts over
                                    // with step 0, so this branch runs until byteOffset reaches
                                    // 16, and only then does control fall through to the
                                    // expansion.
                                    break;
                                }
                            } catch (Exception e) {
                                continue;
                            }
                        }
                        // (rounds + 1) << 2 is 44, and each index of the form (i >> 2) * 4 + (i &
                        // 3) equals i itself.
                        int totalWords = rounds + 1 << 2;
                        for (int i = keyWords; i < totalWords; i++) {
                            int temp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
                            if (i % keyWords == 0) {
                                // Every fourth word takes the previous word rotated right by 8,
                                // which in this little-endian packing moves the lowest byte to the
                                // top, then substitutes its bytes and XORs in that round's
                                // constant; i = 4 uses rcon[0] = 1.
                                temp = subWord(sbox, rot(temp, 8)) ^ rcon[i / keyWords - 1];
                            } else if (keyWords > 6 && i % keyWords == 4) {
                                temp = subWord(sbox, temp);
                            }
                            // Each new word is the word four positions back XOR temp.
                            roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - keyWords >> 2) * 4 + (i - keyWords & 3)] ^ temp;
                        }
                        break loadKey;
                    }
                } catch (Exception e) {
                    continue expansion;
                }
            }
            break;
        }
        // The starting block; decrypt reads it but never writes it back.
        int[] state = new int[4];
        state[0] = -842066411;
        state[1] = 653781500;
        state[2] = -1830937241;
        state[3] = -1878749451;
        // decrypt relies on this slot order when it casts tables[0] through tables[6].
        Object[] built = new Object[7];
        built[0] = sbox;
        built[1] = table0;
        built[2] = table1;
        built[3] = table2;
        built[4] = table3;
        built[5] = roundKeys;
        built[6] = state;
        tables = built;
    }

    // XORs the string with a keystream made by encrypting the state block again every eight chars.
    static final String decrypt(String string) {
        if (tables == null) {
            initTables();
        }
        int[] state = (int[]) tables[6];
        // Works on local copies of the block, so each call starts the keystream from the same
        // point.
        int s0 = state[0];
        int s1 = state[1];
        int s2 = state[2];
        int s3 = state[3];
        int[] roundKeys = (int[]) tables[5];
        int[] table0 = (int[]) tables[1];
        int[] table1 = (int[]) tables[2];
        int[] table2 = (int[]) tables[3];
        int[] table3 = (int[]) tables[4];
        byte[] sbox = (byte[]) tables[0];
        char[] chars = string.toCharArray();
        int attempted = 0;
        while (true) {
            if (attempted == 0) {
                try {
                    attempted += 2;
                    int length = chars.length;
                    int index = 0;
                    while (index < length) {
                        // A new 128-bit block is encrypted at index 0, 8, 16 and so on, because
                        // each block supplies eight 16-bit values.
                        if (index % 8 == 0) {
                            // The initial key addition, using round-key words 0 to 3.
                            int w0 = s0 ^ roundKeys[0];
                            int w1 = s1 ^ roundKeys[1];
                            int w2 = s2 ^ roundKeys[2];
                            int w3 = s3 ^ roundKeys[3];
                            int round;
                            int next;
                            // Each pass does two full rounds, t from the w words and w back from
                            // t; round takes the values 4, 12, 20 and 28, so the loop covers
                            // rounds 1 to 8 with keys 4 to 35.
                            for (round = 4; round < 36; round = next + 4) {
                                // Column j takes byte 0 from word j, byte 1 from word j+1, byte 2
                                // from j+2 and byte 3 from j+3 (mod 4), which performs the row
                                // shift, while the T-table lookups do substitution and column
                                // mixing at once.
                                int t0 = table0[w0 & 0xff] ^ table1[w1 >> 8 & 0xff] ^ table2[w2 >> 16 & 0xff]
                                        ^ table3[w3 >>> 24] ^ roundKeys[round];
                                int t1 = table0[w1 & 0xff] ^ table1[w2 >> 8 & 0xff] ^ table2[w3 >> 16 & 0xff]
                                        ^ table3[w0 >>> 24] ^ roundKeys[round + 1];
                                int t2 = table0[w2 & 0xff] ^ table1[w3 >> 8 & 0xff] ^ table2[w0 >> 16 & 0xff]
                                        ^ table3[w1 >>> 24] ^ roundKeys[round + 2];
                                int t3 = table0[w3 & 0xff] ^ table1[w0 >> 8 & 0xff] ^ table2[w1 >> 16 & 0xff]
                                        ^ table3[w2 >>> 24] ^ roundKeys[round + 3];
                                next = round + 4;
                                w0 = table0[t0 & 0xff] ^ table1[t1 >> 8 & 0xff] ^ table2[t2 >> 16 & 0xff] ^ table3[t3 >>> 24]
                                        ^ roundKeys[next];
                                w1 = table0[t1 & 0xff] ^ table1[t2 >> 8 & 0xff] ^ table2[t3 >> 16 & 0xff] ^ table3[t0 >>> 24]
                                        ^ roundKeys[next + 1];
                                w2 = table0[t2 & 0xff] ^ table1[t3 >> 8 & 0xff] ^ table2[t0 >> 16 & 0xff] ^ table3[t1 >>> 24]
                                        ^ roundKeys[next + 2];
                                w3 = table0[t3 & 0xff] ^ table1[t0 >> 8 & 0xff] ^ table2[t1 >> 16 & 0xff] ^ table3[t2 >>> 24]
                                        ^ roundKeys[next + 3];
                            }
                            // After the loop, round is 36, so this ninth round uses keys 36 to 39.
                            int t0 = table0[w0 & 0xff] ^ table1[w1 >> 8 & 0xff] ^ table2[w2 >> 16 & 0xff] ^ table3[w3 >>> 24]
                                    ^ roundKeys[round];
                            int t1 = table0[w1 & 0xff] ^ table1[w2 >> 8 & 0xff] ^ table2[w3 >> 16 & 0xff] ^ table3[w0 >>> 24]
                                    ^ roundKeys[round + 1];
                            int t2 = table0[w2 & 0xff] ^ table1[w3 >> 8 & 0xff] ^ table2[w0 >> 16 & 0xff] ^ table3[w1 >>> 24]
                                    ^ roundKeys[round + 2];
                            int t3 = table0[w3 & 0xff] ^ table1[w0 >> 8 & 0xff] ^ table2[w1 >> 16 & 0xff] ^ table3[w2 >>> 24]
                                    ^ roundKeys[round + 3];
                            int last = round + 4;
                            // The last round uses only the S-box, with no column mixing, and keys
                            // 40 to 43; its result replaces s0 to s3, so the next block encrypts
                            // this block's output.
                            s0 = sbox[t0 & 0xff] & 0xff ^ (sbox[t1 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[t2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t3 >>> 24] << 24 ^ roundKeys[last + 0];
                            s1 = sbox[t1 & 0xff] & 0xff ^ (sbox[t2 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[t3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t0 >>> 24] << 24 ^ roundKeys[last + 1];
                            s2 = sbox[t2 & 0xff] & 0xff ^ (sbox[t3 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[t0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t1 >>> 24] << 24 ^ roundKeys[last + 2];
                            s3 = sbox[t3 & 0xff] & 0xff ^ (sbox[t0 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[t1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t2 >>> 24] << 24 ^ roundKeys[last + 3];
                        }
                        int step = 0;
                        while (true) {
                            if (step == 0) {
                                try {
                                    step = 2;
                                    // The position within the block picks the half-word: even
                                    // positions take the high 16 bits and odd positions the low 16
                                    // bits of word (index % 8) / 2, so index 9 XORs the low half
                                    // of s0 from the second block; the cast keeps 16 bits.
                                    switch (index % 8) {
                                        case 0:
                                            chars[index] = (char) (s0 >> 16 ^ chars[index]);
                                            break;
                                        case 1:
                                            chars[index] = (char) (s0 ^ chars[index]);
                                            break;
                                        case 2:
                                            chars[index] = (char) (s1 >> 16 ^ chars[index]);
                                            break;
                                        case 3:
                                            chars[index] = (char) (s1 ^ chars[index]);
                                            break;
                                        case 4:
                                            chars[index] = (char) (s2 >> 16 ^ chars[index]);
                                            break;
                                        case 5:
                                            chars[index] = (char) (s2 ^ chars[index]);
                                            break;
                                        case 6:
                                            chars[index] = (char) (s3 >> 16 ^ chars[index]);
                                            break;
                                        case 7:
                                            chars[index] = (char) (s3 ^ chars[index]);
                                            break;
                                        default:
                                            break;
                                    }
                                } catch (Exception e) {
                                    continue;
                                }
                            }
                            index++;
                            break;
                        }
                    }
                } catch (Exception e) {
                    continue;
                }
            }
            return new String(chars);
        }
    }
}
