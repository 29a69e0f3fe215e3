/*
 * Turns encoded strings back into text. Each character is XORed with a keystream from an AES-style
 * block cipher. On first use, initTables builds the S-box, four rotated lookup tables, the round
 * constants and a 44-word key schedule. It stores them, together with a fixed four-word starting
 * block, in the shared keys array. decrypt reads these back by index and encrypts the block again
 * and again, each result feeding the next. Every 128-bit result is spent on eight 16-bit
 * characters, and each call starts again from the same stored block.
 */
package zaldarex.SolarSystem.core.registers.items;

public class GSItemBlockDesc$GSItems {
    /**
     * Filled once by initTables in a fixed order: 0 the S-box, 1 to 4 the lookup tables, 5 the
     * round keys and 6 the starting block. decrypt casts each slot back by these indices, so the
     * order must not change.
     */
    private static Object[] keys;

    private static final int rotateRight(int value, int distance) {
        int original = value;
        int result = distance;
        int mixed = result + original >> 24;
        if (0 == 0) {
            // Rotates right. Java uses only the low five bits of an int shift count, so value <<
            // -distance shifts left by 32 - distance. For example, rotateRight(0x11223344, 8)
            // gives 0x44112233.
            result = value >>> distance | value << -distance;
        } else {
            int pass = 0;
            if (pass == 0) {
                pass++;
                result = original + mixed;
            }
        }
        return result;
    }

    // applies the S-box to each byte of the word
    private static final int subWord(byte[] sbox, int word) {
        int result = sbox[14] << 16;
        int attempted = 0;
        while (true) {
            if (attempted != 0) {
                int retried = 0;
                while (retried == 0) {
                    try {
                        retried = 2;
                        return sbox[word & 0x7f] >> 8;
                    } catch (Exception e) {
                    }
                }
                return result;
            }
            try {
                attempted = 3;
                // Each byte is looked up and kept in its own position. The top byte needs no &
                // 0xff, because shifting it by 24 drops the sign-extended bits. A zero word gives
                // 0x63636363, since sbox[0] is 99.
                result = sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
                        | sbox[word >> 24 & 0xff] << 24;
                return result;
            } catch (Exception e) {
            }
        }
    }

    private static final byte[] toBytes(long value) {
        return new byte[]{};
    }

    private static final long mix(long value) {
        long seed = value;
        long result = 679016389986012759L;
        long shifted = result + seed >> 24;
        if (0 == 0) {
            long discarded = result + seed + shifted >> 24;
        } else {
            int pass = 0;
            if (pass == 0) {
                pass++;
                result = seed + shifted;
            }
        }
        return result;
    }

    private static final long seedValue() {
        return 3825356006036549666L;
    }

    private static final void initTables() {
        int[] pow = new int[256];
        byte[] sbox = new byte[256];
        int[] t0 = new int[256];
        int[] t1 = new int[256];
        int[] t2 = new int[256];
        int[] t3 = new int[256];
        int[] rcon = new int[30];
        long maxValue = Long.MAX_VALUE;
        int power = 1;
        // pow[i] holds 3 to the power i in GF(2^8). power ^ (power << 1) multiplies by 3, and the
        // * 283 term (0x11B) reduces the value once bit 7 overflows. Entries run 1, 3, 5, 15, 17,
        // and pow[255] wraps back to 1.
        for (int i = 0; i < 256; i++) {
            pow[i] = power;
            power ^= power << 1 ^ (power >>> 7) * 283;
        }
        sbox[0] = 99;
        int tablesDone = 0;
        while (true) {
            if (tablesDone != 0) {
                break;
            }
            try {
                tablesDone = 1;
                // S-box
                for (int i = 0; i < 255; i++) {
                    // Because 3 to the 255 is 1, pow[255 - i] is the multiplicative inverse of
                    // pow[i]. Zero has no inverse, which is why sbox[0] is set on its own
                    // beforehand.
                    int b = pow[255 - i];
                    int doubled = b | b << 8;
                    // Repeating b in two bytes turns each right shift by 4 to 7 into a byte
                    // rotation, which gives the affine step. For i = 0, b is 1 and doubled is
                    // 0x101, and 0x101 ^ 0x10 ^ 8 ^ 4 ^ 2 ^ 0x63 truncates to 0x7C, so sbox[1] is
                    // 124.
                    sbox[pow[i]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
                }
                // round lookup tables
                for (int i = 0; i < 256; i++) {
                    int s = sbox[i] & 0xff;
                    int s2 = s << 1 ^ (s >>> 7) * 283;
                    // Packs 2s, s, s and 3s into one column word, where s2 is s doubled in
                    // GF(2^8). For s = 0x63, s2 is 0xC6 and x is 0xA56363C6. t1 to t3 are x
                    // rotated left by 8, 16 and 24 bits, since x >>> -8 equals x >>> 24.
                    int x = ((s ^ s2) << 24 ^ s << 16 ^ s << 8 ^ s2) & ~0;
                    t0[i] = x;
                    t1[i] = x << 8 | x >>> -8;
                    t2[i] = x << 16 | x >>> -16;
                    t3[i] = x << 24 | x >>> -24;
                }
                // round constants
                int constant = 1;
                for (int i = 0; i < 30; i++) {
                    rcon[i] = constant;
                    // Each constant is the previous one doubled in GF(2^8): 1, 2, 4 up to 128,
                    // then 0x1B and 0x36. The schedule reads only the first ten.
                    constant = constant << 1 ^ (constant >>> 7) * 283;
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
                    System.arraycopy(toBytes(mix(seedValue()) ^ maxValue - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
                    break;
                } catch (Exception e) {
                    // toBytes yields no bytes, so the first half of the key stays zero
                }
            }
        } finally {
            // second half of the key (placeholder values)
            key[8] = 0;
            key[9] = 0;
            key[10] = 0;
            key[11] = 0;
            key[12] = 0;
            key[13] = 0;
            key[14] = 0;
            key[15] = 0;
        }
        // Four key words give 10 rounds and (10 + 1) * 4 = 44 round-key words, which matches the
        // indices 0 to 43 that decrypt reads.
        int keyWords = 4;
        int rounds = keyWords + 6;
        int[] roundKeys = new int[(rounds + 1) * 4];
        int expanded = 0;
        outer: while (true) {
            if (expanded != 0) {
                break;
            }
            int word;
            int offset;
            try {
                expanded++;
                word = 0;
                offset = 0;
            } catch (Exception e) {
                continue;
            }
            load: while (true) {
                // Each pass of the load loop resets step, copies four key bytes little-endian into
                // the next round-key word and breaks out again. Once offset reaches 16, the copy
                // is skipped and control falls through to the schedule.
                int step = 0;
                try {
                    while (true) {
                        if (step == 0) {
                            try {
                                step = 2;
                                if (offset < 16) {
                                    roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
                                            | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
                                    offset += 4;
                                    word++;
                                    break;
                                }
                            } catch (Exception e) {
                                continue;
                            }
                        }
                        // key schedule
                        int end = rounds + 1 << 2;
                        for (int i = keyWords; i < end; i++) {
                            int temp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
                            if (i % keyWords == 0) {
                                // The words are little-endian, so rotating right by 8 moves the
                                // lowest byte to the top. The rcon index is i / 4 - 1, so i = 4
                                // uses rcon[0] = 1 and i = 40 uses rcon[9].
                                temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[i / keyWords - 1];
                            } else if (keyWords > 6 && i % keyWords == 4) {
                                temp = subWord(sbox, temp);
                            }
                            // The index (i >> 2) * 4 + (i & 3) equals i, so each word is the word
                            // four places back XOR temp.
                            roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - keyWords >> 2) * 4 + (i - keyWords & 3)] ^ temp;
                        }
                        break load;
                    }
                } catch (Exception e) {
                    continue outer;
                }
            }
            break;
        }
        int[] counter = new int[4];
        // Starting block of the keystream. decrypt copies it into locals and never writes it back.
        counter[0] = 581277063;
        counter[1] = -760766709;
        counter[2] = 289084134;
        counter[3] = -1917230833;
        keys = new Object[]{sbox, t0, t1, t2, t3, roundKeys, counter};
    }

    static final String decrypt(String s) {
        if (keys == null) {
            initTables();
        }
        int[] counter = (int[]) keys[6];
        int w0 = counter[0];
        int w1 = counter[1];
        int w2 = counter[2];
        int w3 = counter[3];
        int[] roundKeys = (int[]) keys[5];
        int[] t0 = (int[]) keys[1];
        int[] t1 = (int[]) keys[2];
        int[] t2 = (int[]) keys[3];
        int[] t3 = (int[]) keys[4];
        byte[] sbox = (byte[]) keys[0];
        // A null s throws NullPointerException here. Characters are replaced in place, so the
        // result has the same length as s.
        char[] chars = s.toCharArray();
        int pass = 0;
        while (true) {
            if (pass == 0) {
                try {
                    pass += 2;
                    int length = chars.length;
                    int i = 0;
                    while (i < length) {
                        // every eight characters the keystream block is encrypted again
                        if (i % 8 == 0) {
                            // The state starts from the previous keystream block, so block k
                            // (counting from 0) is the starting block encrypted k + 1 times.
                            int s0 = w0 ^ roundKeys[0];
                            int s1 = w1 ^ roundKeys[1];
                            int s2 = w2 ^ roundKeys[2];
                            int s3 = w3 ^ roundKeys[3];
                            int round;
                            int next;
                            // Each iteration runs two table rounds. round takes 4, 12, 20 and 28,
                            // which gives eight rounds, and ends at 36.
                            for (round = 4; round < 36; round = next + 4) {
                                // Taking byte 0 of s0, byte 1 of s1, byte 2 of s2 and byte 3 of s3
                                // shifts the rows of little-endian words. The four tables combine
                                // substitution with column mixing.
                                int u0 = t0[s0 & 0xff] ^ t1[s1 >> 8 & 0xff] ^ t2[s2 >> 16 & 0xff]
                                        ^ t3[s3 >>> 24] ^ roundKeys[round];
                                int u1 = t0[s1 & 0xff] ^ t1[s2 >> 8 & 0xff] ^ t2[s3 >> 16 & 0xff]
                                        ^ t3[s0 >>> 24] ^ roundKeys[round + 1];
                                int u2 = t0[s2 & 0xff] ^ t1[s3 >> 8 & 0xff] ^ t2[s0 >> 16 & 0xff]
                                        ^ t3[s1 >>> 24] ^ roundKeys[round + 2];
                                int u3 = t0[s3 & 0xff] ^ t1[s0 >> 8 & 0xff] ^ t2[s1 >> 16 & 0xff]
                                        ^ t3[s2 >>> 24] ^ roundKeys[round + 3];
                                next = round + 4;
                                s0 = t0[u0 & 0xff] ^ t1[u1 >> 8 & 0xff] ^ t2[u2 >> 16 & 0xff] ^ t3[u3 >>> 24]
                                        ^ roundKeys[next];
                                s1 = t0[u1 & 0xff] ^ t1[u2 >> 8 & 0xff] ^ t2[u3 >> 16 & 0xff] ^ t3[u0 >>> 24]
                                        ^ roundKeys[next + 1];
                                s2 = t0[u2 & 0xff] ^ t1[u3 >> 8 & 0xff] ^ t2[u0 >> 16 & 0xff] ^ t3[u1 >>> 24]
                                        ^ roundKeys[next + 2];
                                s3 = t0[u3 & 0xff] ^ t1[u0 >> 8 & 0xff] ^ t2[u1 >> 16 & 0xff] ^ t3[u2 >>> 24]
                                        ^ roundKeys[next + 3];
                            }
                            int u0 = t0[s0 & 0xff] ^ t1[s1 >> 8 & 0xff] ^ t2[s2 >> 16 & 0xff] ^ t3[s3 >>> 24]
                                    ^ roundKeys[round];
                            int u1 = t0[s1 & 0xff] ^ t1[s2 >> 8 & 0xff] ^ t2[s3 >> 16 & 0xff] ^ t3[s0 >>> 24]
                                    ^ roundKeys[round + 1];
                            int u2 = t0[s2 & 0xff] ^ t1[s3 >> 8 & 0xff] ^ t2[s0 >> 16 & 0xff] ^ t3[s1 >>> 24]
                                    ^ roundKeys[round + 2];
                            int u3 = t0[s3 & 0xff] ^ t1[s0 >> 8 & 0xff] ^ t2[s1 >> 16 & 0xff] ^ t3[s2 >>> 24]
                                    ^ roundKeys[round + 3];
                            int last = round + 4;
                            // The last round uses the plain S-box with no column mixing and round
                            // keys 40 to 43. Its result is both this keystream block and the input
                            // for the next one.
                            w0 = sbox[u0 & 0xff] & 0xff ^ (sbox[u1 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[u2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[u3 >>> 24] << 24 ^ roundKeys[last + 0];
                            w1 = sbox[u1 & 0xff] & 0xff ^ (sbox[u2 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[u3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[u0 >>> 24] << 24 ^ roundKeys[last + 1];
                            w2 = sbox[u2 & 0xff] & 0xff ^ (sbox[u3 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[u0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[u1 >>> 24] << 24 ^ roundKeys[last + 2];
                            w3 = sbox[u3 & 0xff] & 0xff ^ (sbox[u0 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[u1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[u2 >>> 24] << 24 ^ roundKeys[last + 3];
                        }
                        int applied = 0;
                        while (true) {
                            if (applied == 0) {
                                try {
                                    applied = 2;
                                    // Each word supplies two characters, high 16 bits first, and
                                    // the char cast keeps the low 16 bits. For i = 9, i % 8 is 1,
                                    // so the character takes the low half of the second block's
                                    // w0. Because of the XOR, a second call undoes the first.
                                    switch (i % 8) {
                                        case 0:
                                            chars[i] = (char) (w0 >> 16 ^ chars[i]);
                                            break;
                                        case 1:
                                            chars[i] = (char) (w0 ^ chars[i]);
                                            break;
                                        case 2:
                                            chars[i] = (char) (w1 >> 16 ^ chars[i]);
                                            break;
                                        case 3:
                                            chars[i] = (char) (w1 ^ chars[i]);
                                            break;
                                        case 4:
                                            chars[i] = (char) (w2 >> 16 ^ chars[i]);
                                            break;
                                        case 5:
                                            chars[i] = (char) (w2 ^ chars[i]);
                                            break;
                                        case 6:
                                            chars[i] = (char) (w3 >> 16 ^ chars[i]);
                                            break;
                                        case 7:
                                            chars[i] = (char) (w3 ^ chars[i]);
                                            break;
                                        default:
                                            break;
                                    }
                                } catch (Exception e) {
                                    continue;
                                }
                            }
                            i++;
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
