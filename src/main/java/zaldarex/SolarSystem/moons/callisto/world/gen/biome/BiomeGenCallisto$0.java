/*
 * Turns an encoded string into plain text by XORing each char with a keystream from repeated
 * AES-128 encryption of a four-word state. The first decrypt call runs initTables, which builds
 * the S-box, round tables, round constants and expanded key, and keeps them with the start state
 * in tables. Each call restarts from that stored state, so the same call both encodes and decodes.
 */
package zaldarex.SolarSystem.moons.callisto.world.gen.biome;

// Decodes strings by XOR with an AES-based keystream
public class BiomeGenCallisto$0 {
    /**
     * Java uses only the low five bits of a shift count, so << -times acts as << (32 - times);
     * rotateRight(0x11223344, 8) gives 0x44112233.
     */
    private static final int rotateRight(final int i, final int times) {
        return i >>> times | i << -times;
    }

    private static final int subWord(final byte[] sbox, final int word) {
        int fallback = sbox[14] << 16;
        try {
            // Passes each byte of word through the S-box in place; the top byte needs no 0xff mask
            // because << 24 drops its sign bits.
            return sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16 | sbox[word >> 24 & 0xff] << 24;
        } catch (Exception e) {
            try {
                return sbox[word & 0x7f] >> 8;
            } catch (Exception e2) {
                return fallback;
            }
        }
    }

    private static final long mixLong(final long ls) {
        return 417321584470889087L;
    }

    private static final long seedValue() {
        return 9061826360184027667L;
    }

    /**
     * Returns an empty array whatever value it gets, so the long built for it never reaches KEY.
     */
    private static final byte[] longToBytes(final long val) {
        return new byte[]{};
    }

    /**
     * Null until initTables runs; decrypt reads it by position: 0 S-box, 1 to 4 round tables, 5
     * round keys, 6 start state.
     */
    private static Object[] tables;

    private static final void initTables() {
        final int[] powers = new int[256];
        final byte[] SBOX = new byte[256];
        final int[] T1 = new int[256];
        final int[] T2 = new int[256];
        final int[] T3 = new int[256];
        final int[] T4 = new int[256];
        final int[] RCON = new int[30];
        final long max = Long.MAX_VALUE;
        int power = 1;
        // Fills powers with successive powers of 3 in GF(2^8): XOR with power << 1 multiplies by
        // 3, and the 283 term reduces by the AES polynomial when doubling overflows 8 bits. It
        // runs 1, 3, 5, 15 and repeats every 255.
        for (int x = 0; x < 256; x++) {
            powers[x] = power;
            power ^= power << 1 ^ (power >>> 7) * 283;
        }
        // Zero has no inverse and is no power of 3, so its entry is set straight to 0x63.
        SBOX[0] = 99;
        try {
            for (int k = 0; k < 255; k++) {
                // powers[255 - k] is the inverse of powers[k]; copying it into bits 8 to 15 makes
                // each right shift rotate the low byte, so the next line applies the AES affine
                // map and the byte cast drops the rest.
                int bx = powers[255 - k];
                int doubled = bx | bx << 8;
                SBOX[powers[k]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
            }
            for (int k = 0; k < 256; k++) {
                int value = SBOX[k] & 0xff;
                // times2 is 2s kept within a byte and value ^ times2 is 3s, so word packs the
                // column (2s, s, s, 3s) from the low byte up; T2 to T4 are it rotated left 8, 16
                // and 24 bits.
                int times2 = value << 1 ^ (value >>> 7) * 283;
                int word = ((value ^ times2) << 24 ^ value << 16 ^ value << 8 ^ times2) & ~0;
                T1[k] = word;
                T2[k] = word << 8 | word >>> -8;
                T3[k] = word << 16 | word >>> -16;
                T4[k] = word << 24 | word >>> -24;
            }
            // RCON holds 1, 2, 4 and onward, doubled in GF(2^8); key expansion uses the first ten.
            int c = 1;
            for (int k = 0; k < 30; k++) {
                RCON[k] = c;
                c = c << 1 ^ (c >>> 7) * 283;
            }
        } catch (Exception ex) {
        }

        final byte[] KEY = new byte[16];
        try {
            System.arraycopy(longToBytes(mixLong(seedValue()) ^ max - System.currentTimeMillis() >> 63 & 1L), 0, KEY, 0, 8);
        } catch (Exception ex) {
            // the source array is empty, so the first eight key bytes stay zero
        } finally {
            KEY[8] = 125;
            KEY[9] = -62;
            KEY[10] = 19;
            KEY[11] = 16;
            KEY[12] = 31;
            KEY[13] = 10;
            KEY[14] = 58;
            KEY[15] = 19;
        }

        final int Nk = 4;
        final int NR = Nk + 6;
        final int[] ROUND_KEY = new int[(NR + 1) * 4];
        int l = 0;
        int j = 0;
        try {
            // Packs KEY into round-key words 0 to 3 little-endian, KEY[j] being each word's low
            // byte.
            while (j < 16) {
                ROUND_KEY[(l >> 2) * 4 + l & 3] = KEY[j] & 0xff | (KEY[j + 1] & 0xff) << 8 | (KEY[j + 2] & 0xff) << 16 | KEY[j + 3] << 24;
                j += 4;
                l++;
            }
        } catch (Exception ex) {
        }
        try {
            int total = NR + 1 << 2;
            // Each new word is the word four back XORed with the previous one, which at every
            // fourth word is first rotated a byte, passed through subWord and XORed with the next
            // RCON entry; (k >> 2) * 4 + (k & 3) is just k.
            for (int k = Nk; k < total; k++) {
                int bx = ROUND_KEY[(k - 1 >> 2) * 4 + (k - 1 & 3)];
                if (k % Nk == 0) {
                    bx = subWord(SBOX, rotateRight(bx, 8)) ^ RCON[k / Nk - 1];
                } else if (Nk > 6 && k % Nk == 4) {
                    bx = subWord(SBOX, bx);
                }
                ROUND_KEY[(k >> 2) * 4 + (k & 3)] = ROUND_KEY[(k - Nk >> 2) * 4 + (k - Nk & 3)] ^ bx;
            }
        } catch (Exception ex) {
        }

        final int[] from = new int[4];
        from[0] = -1768977707;
        from[1] = 1465674471;
        from[2] = 1091729518;
        from[3] = -365215330;
        tables = new Object[] { SBOX, T1, T2, T3, T4, ROUND_KEY, from };
    }

    /**
     * A null argument throws at toCharArray, outside the try; the stored state is copied into
     * locals, so no call changes the keystream of the next.
     */
    public static final String decrypt(final String from) {
        if (tables == null) {
            initTables();
        }
        final int[] ints = (int[]) tables[6];
        int s0 = ints[0];
        int s1 = ints[1];
        int s2 = ints[2];
        int s3 = ints[3];
        final int[] roundKeys = (int[]) tables[5];
        final int[] T5 = (int[]) tables[1];
        final int[] T6 = (int[]) tables[2];
        final int[] T7 = (int[]) tables[3];
        final int[] T8 = (int[]) tables[4];
        final byte[] SB = (byte[]) tables[0];
        final char[] cx = from.toCharArray();
        try {
            for (int i = 0; i < cx.length; i++) {
                // every eight chars the state is encrypted again to give the next keystream block
                if (i % 8 == 0) {
                    int a0 = s0 ^ roundKeys[0];
                    int a1 = s1 ^ roundKeys[1];
                    int a2 = s2 ^ roundKeys[2];
                    int a3 = s3 ^ roundKeys[3];
                    int k;
                    // Two rounds per pass with k at 4, 12, 20 and 28, so rounds 1 to 8 run and k
                    // ends at 36.
                    for (k = 4; k < 36; k += 8) {
                        int t5 = T5[a0 & 0xff] ^ T6[a1 >> 8 & 0xff] ^ T7[a2 >> 16 & 0xff] ^ T8[a3 >>> 24] ^ roundKeys[k];
                        int t6 = T5[a1 & 0xff] ^ T6[a2 >> 8 & 0xff] ^ T7[a3 >> 16 & 0xff] ^ T8[a0 >>> 24] ^ roundKeys[k + 1];
                        int t7 = T5[a2 & 0xff] ^ T6[a3 >> 8 & 0xff] ^ T7[a0 >> 16 & 0xff] ^ T8[a1 >>> 24] ^ roundKeys[k + 2];
                        int t8 = T5[a3 & 0xff] ^ T6[a0 >> 8 & 0xff] ^ T7[a1 >> 16 & 0xff] ^ T8[a2 >>> 24] ^ roundKeys[k + 3];
                        a0 = T5[t5 & 0xff] ^ T6[t6 >> 8 & 0xff] ^ T7[t7 >> 16 & 0xff] ^ T8[t8 >>> 24] ^ roundKeys[k + 4];
                        a1 = T5[t6 & 0xff] ^ T6[t7 >> 8 & 0xff] ^ T7[t8 >> 16 & 0xff] ^ T8[t5 >>> 24] ^ roundKeys[k + 5];
                        a2 = T5[t7 & 0xff] ^ T6[t8 >> 8 & 0xff] ^ T7[t5 >> 16 & 0xff] ^ T8[t6 >>> 24] ^ roundKeys[k + 6];
                        a3 = T5[t8 & 0xff] ^ T6[t5 >> 8 & 0xff] ^ T7[t6 >> 16 & 0xff] ^ T8[t7 >>> 24] ^ roundKeys[k + 7];
                    }
                    // Round 9 uses keys 36 to 39, then k moves to 40 for the last round, which
                    // uses the plain S-box and its result becomes the new state.
                    int t5 = T5[a0 & 0xff] ^ T6[a1 >> 8 & 0xff] ^ T7[a2 >> 16 & 0xff] ^ T8[a3 >>> 24] ^ roundKeys[k];
                    int t6 = T5[a1 & 0xff] ^ T6[a2 >> 8 & 0xff] ^ T7[a3 >> 16 & 0xff] ^ T8[a0 >>> 24] ^ roundKeys[k + 1];
                    int t7 = T5[a2 & 0xff] ^ T6[a3 >> 8 & 0xff] ^ T7[a0 >> 16 & 0xff] ^ T8[a1 >>> 24] ^ roundKeys[k + 2];
                    int t8 = T5[a3 & 0xff] ^ T6[a0 >> 8 & 0xff] ^ T7[a1 >> 16 & 0xff] ^ T8[a2 >>> 24] ^ roundKeys[k + 3];
                    k += 4;
                    s0 = SB[t5 & 0xff] & 0xff ^ (SB[t6 >> 8 & 0xff] & 0xff) << 8 ^ (SB[t7 >> 16 & 0xff] & 0xff) << 16 ^ SB[t8 >>> 24] << 24 ^ roundKeys[k];
                    s1 = SB[t6 & 0xff] & 0xff ^ (SB[t7 >> 8 & 0xff] & 0xff) << 8 ^ (SB[t8 >> 16 & 0xff] & 0xff) << 16 ^ SB[t5 >>> 24] << 24 ^ roundKeys[k + 1];
                    s2 = SB[t7 & 0xff] & 0xff ^ (SB[t8 >> 8 & 0xff] & 0xff) << 8 ^ (SB[t5 >> 16 & 0xff] & 0xff) << 16 ^ SB[t6 >>> 24] << 24 ^ roundKeys[k + 2];
                    s3 = SB[t8 & 0xff] & 0xff ^ (SB[t5 >> 8 & 0xff] & 0xff) << 8 ^ (SB[t6 >> 16 & 0xff] & 0xff) << 16 ^ SB[t7 >>> 24] << 24 ^ roundKeys[k + 3];
                }
                // Each state word gives two chars, high 16 bits for the even position and low 16
                // for the odd, the char cast dropping the rest; at i = 10, i % 8 is 2, so the char
                // takes the high half of s1 from the second block.
                switch (i % 8) {
                    case 0:
                        cx[i] = (char) (s0 >> 16 ^ cx[i]);
                        break;
                    case 1:
                        cx[i] = (char) (s0 ^ cx[i]);
                        break;
                    case 2:
                        cx[i] = (char) (s1 >> 16 ^ cx[i]);
                        break;
                    case 3:
                        cx[i] = (char) (s1 ^ cx[i]);
                        break;
                    case 4:
                        cx[i] = (char) (s2 >> 16 ^ cx[i]);
                        break;
                    case 5:
                        cx[i] = (char) (s2 ^ cx[i]);
                        break;
                    case 6:
                        cx[i] = (char) (s3 >> 16 ^ cx[i]);
                        break;
                    case 7:
                        cx[i] = (char) (s3 ^ cx[i]);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception ex) {
            // return what was decoded so far
        }
        return new String(cx);
    }
}
