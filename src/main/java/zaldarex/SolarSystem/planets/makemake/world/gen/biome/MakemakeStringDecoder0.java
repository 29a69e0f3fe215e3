/*
 * Turns an encoded string into its plain form by XORing each char with a keystream from a 128-bit
 * table-driven block cipher. The first decrypt call runs initTables, which derives the
 * substitution box, four round tables and the expanded round keys from a 16-byte key. It stores
 * them in keys together with a fixed four-int starting state. Each decrypt starts from that state
 * and encrypts it again once per eight chars. Only XOR touches the data, so passing a result
 * through decrypt again restores the input.
 */
package zaldarex.SolarSystem.planets.makemake.world.gen.biome;

public class MakemakeStringDecoder0 {

    /**
     * Holds, in order: the box, the four round tables, the 44 round-key words and the starting
     * state. decrypt reads them by position, so this order must stay fixed.
     */
    private static Object[] keys;

    private static final int rotateRight(int n, int r) {
        return (n >>> r) | (n << (32 - r));
    }

    /**
     * Each of the four bytes goes through the box separately and returns to its own position. The
     * top byte needs no mask because the shift by 24 discards its sign-extended bits.
     */
    private static final int substituteWord(byte[] sbox, int word) {
        try {
            return (((sbox[word & 0xFF] & 0xFF)) | ((sbox[(word >> 8) & 0xFF] & 0xFF) << 8)
                    | ((sbox[(word >> 16) & 0xFF] & 0xFF) << 16)
                    | (sbox[(word >> 24) & 0xFF] << 24));
        } catch (Exception e) {
            return sbox[word & 0x7F] >> 8;
        }
    }

    private static final byte[] toBytes(long v) {
        return new byte[] {};
    }

    private static final long mixLong(long value) {
        int idx = 0, l = 0;
        return 477100282461901680L;
    }

    private static final long seed() {
        return -7664063314531927361L;
    }

    private static final void initTables() {
        int x = 0, y = 0;
        int[] powers = new int[256];
        byte[] sbox = new byte[256];
        int[] te0 = new int[256];
        int[] te1 = new int[256];
        int[] te2 = new int[256];
        int[] te3 = new int[256];
        int[] rcon = new int[30];
        // Fills powers with successive powers of 3 in GF(2^8). Each step XORs xt with xt doubled;
        // multiplying 0x11B by bit 7 cancels bit 8. Example: 1, 3, 5, 15, 17.
        for (int idx = 0, xt = 1; idx < 256; idx++) {
            powers[idx] = xt;
            xt ^= (xt << 1) ^ ((xt >>> 7) * 0x11B);
        }
        // Zero has no inverse, so its entry is set directly. The loop below fills the other 255
        // entries.
        sbox[0] = 0x63;
        try {
            ;
            {
                try {
                    for (int i = 0; i < 255; i++) {
                        // Since 3 to the 255th power is 1, powers[255 - i] is the inverse of
                        // powers[i]. The shifted XORs, folded back below bit 8 and XORed with
                        // 0x63, form the affine step.
                        int f = powers[255 - i];
                        int s = f ^ (f << 1) ^ (f << 2) ^ (f << 3) ^ (f << 4);
                        sbox[powers[i]] = (byte) ((s ^ (s >> 8)) ^ 0x63);
                    }
                    for (int idx = 0; idx < 256; idx++) {
                        // i4 is the box value doubled in the field. The word holds 3x in the top
                        // byte, x in the two middle bytes and 2x in the bottom one. The other
                        // three tables are byte rotations of it.
                        int i2 = sbox[idx] & 0xFF, i4 = (i2 << 1) ^ ((i2 >>> 7) * 0x11B),
                                s = ((i2 ^ i4) << 24) ^ (i2 << 16) ^ (i2 << 8) ^ i4;
                        te0[idx] = s;
                        te1[idx] = rotateRight(s, 24);
                        te2[idx] = rotateRight(s, 16);
                        te3[idx] = rotateRight(s, 8);
                    }
                    // Successive field doublings from 1: 1, 2, 4 up to 0x80, then 0x1B after
                    // reduction. Key expansion reads only the first ten.
                    for (int idx = 0, i = 1; idx < 30; idx++) {
                        rcon[idx] = i;
                        i = (i << 1) ^ ((i >>> 7) * 0x11B);
                    }
                } catch (Exception ignored) {
                    ;
                }
            }
        } catch (Exception ignored) {
        }
        byte[] b = new byte[16];
        final long now = System.currentTimeMillis();
        try {
            try {
                ;
                {
                    // toBytes yields no bytes, so this copy fails and the first eight key bytes stay zero
                    System.arraycopy(
                            toBytes(mixLong(seed()) ^ ((0x7FFFFFFFFFFFFFFFL - now) >> 0x3FL & 1L)),
                            0, b, 0, 8);
                }
            } catch (Exception ignored) {
            }
        } finally {
            // The finally block guarantees these eight bytes are written even when the copy above
            // throws.
            b[8] = (byte) 0x95;
            b[9] = (byte) 0xA3;
            b[10] = (byte) 0xC7;
            b[11] = (byte) 0x05;
            b[12] = (byte) 0x79;
            b[13] = (byte) 0x38;
            b[14] = (byte) 0xBA;
            b[15] = (byte) 0xBF;
        }
        // With 16 key bytes, numKeyWords is 4 and cycleLen is 10. That gives words (10 + 1) * 4 =
        // 44 entries, one four-word key per round plus the initial one.
        int numKeyWords = b.length >> 2, cycleLen = numKeyWords + 6;
        int[] words = new int[((cycleLen + 1) << 2)];
        try {
            ;
            {
                // Packs each four bytes little-endian into one word. (i1 >> 2) * 4 + (i1 & 3)
                // equals i1.
                for (int i1 = 0, b1 = 0; b1 < b.length; i1++, b1 += 4) {
                    words[(i1 >> 2) * 4 + (i1 & 3)] = (b[b1] & 0xFF) | ((b[b1 + 1] & 0xFF) << 8)
                            | ((b[b1 + 2] & 0xFF) << 16)
                            | (b[b1 + 3] << 24);
                }
                // Each new word is the word four places back XORed with the previous word. At each
                // multiple of four, the previous word is first rotated one byte, substituted and
                // XORed with rcon[i / 4 - 1]. For example, index 8 uses rcon[1].
                for (int i = numKeyWords, len = (cycleLen + 1) << 2; i < len; i++) {
                    int prevWord = words[((i - 1) >> 2) * 4 + ((i - 1) & 3)];
                    if (i % numKeyWords == 0) {
                        prevWord = substituteWord(sbox, rotateRight(prevWord, 8))
                                ^ rcon[(i / numKeyWords) - 1];
                    } else if (numKeyWords > 6 && i % numKeyWords == 4) {
                        prevWord = substituteWord(sbox, prevWord);
                    }
                    words[((i) >> 2) * 4 + ((i) & 3)] = words[((i - numKeyWords) >> 2) * 4
                            + ((i - numKeyWords) & 3)] ^ prevWord;
                }
            }
        } catch (Exception ignored) {
            ;
        }
        keys = new Object[] { sbox, te0, te1, te2, te3, words, new int[] { 940167853, -745497390,
                -687103370, 2006494181 }};
    }

    /**
     * At every eighth char the current state is encrypted over ten rounds and kept as the new
     * state. Each char is XORed with one 16-bit half of a state word, and the output has the
     * input's length.
     */
    public static final String decrypt(String encoded) {
        int s0 = 0, s1 = 0, s2 = 0, s3 = 0;
        if (keys == null)
            initTables();
        int idx = 0;
        int[] state = (int[]) keys[6];
        // The state is reloaded from the fixed start on each call, so the keystream depends only
        // on char position.
        s0 = state[0];
        s1 = state[1];
        s2 = state[2];
        s3 = state[3];
        idx = 0;
        int[] words = (int[]) keys[5], te0 = (int[]) keys[1], te1 = (int[]) keys[2],
                te2 = (int[]) keys[3], te3 = (int[]) keys[4];
        byte[] sbox = (byte[]) keys[0];
        char[] data = encoded.toCharArray();
        try {
            ;
            {
                for (int i = 0, l = data.length; i < l; i++) {
                    if (i % 8 == 0) {
                        int t0, t1, t2, t3, u0, u1, u2, u3, j = 0;
                        t0 = s0 ^ words[j];
                        t1 = s1 ^ words[j + 1];
                        t2 = s2 ^ words[j + 2];
                        t3 = s3 ^ words[j + 3];
                        // j takes 4, 12, 20 and 28. Each pass runs two table rounds, eight in all,
                        // and j leaves the loop at 36.
                        for (j = 4; j < 36; j += 8) {
                            u0 = te0[t0 & 0xFF] ^ te1[(t1 >> 8) & 0xFF] ^ te2[(t2 >> 16) & 0xFF]
                                    ^ te3[t3 >>> 24]
                                    ^ words[j];
                            u1 = te0[t1 & 0xFF] ^ te1[(t2 >> 8) & 0xFF] ^ te2[(t3 >> 16) & 0xFF]
                                    ^ te3[t0 >>> 24]
                                    ^ words[j + 1];
                            u2 = te0[t2 & 0xFF] ^ te1[(t3 >> 8) & 0xFF] ^ te2[(t0 >> 16) & 0xFF]
                                    ^ te3[t1 >>> 24]
                                    ^ words[j + 2];
                            u3 = te0[t3 & 0xFF] ^ te1[(t0 >> 8) & 0xFF] ^ te2[(t1 >> 16) & 0xFF]
                                    ^ te3[t2 >>> 24]
                                    ^ words[j + 3];
                            t0 = te0[u0 & 0xFF] ^ te1[(u1 >> 8) & 0xFF] ^ te2[(u2 >> 16) & 0xFF]
                                    ^ te3[u3 >>> 24]
                                    ^ words[j + 4];
                            t1 = te0[u1 & 0xFF] ^ te1[(u2 >> 8) & 0xFF] ^ te2[(u3 >> 16) & 0xFF]
                                    ^ te3[u0 >>> 24]
                                    ^ words[j + 5];
                            t2 = te0[u2 & 0xFF] ^ te1[(u3 >> 8) & 0xFF] ^ te2[(u0 >> 16) & 0xFF]
                                    ^ te3[u1 >>> 24]
                                    ^ words[j + 6];
                            t3 = te0[u3 & 0xFF] ^ te1[(u0 >> 8) & 0xFF] ^ te2[(u1 >> 16) & 0xFF]
                                    ^ te3[u2 >>> 24]
                                    ^ words[j + 7];
                        }
                        u0 = te0[t0 & 0xFF] ^ te1[(t1 >> 8) & 0xFF] ^ te2[(t2 >> 16) & 0xFF]
                                ^ te3[t3 >>> 24] ^ words[j];
                        u1 = te0[t1 & 0xFF] ^ te1[(t2 >> 8) & 0xFF] ^ te2[(t3 >> 16) & 0xFF]
                                ^ te3[t0 >>> 24] ^ words[j + 1];
                        u2 = te0[t2 & 0xFF] ^ te1[(t3 >> 8) & 0xFF] ^ te2[(t0 >> 16) & 0xFF]
                                ^ te3[t1 >>> 24] ^ words[j + 2];
                        u3 = te0[t3 & 0xFF] ^ te1[(t0 >> 8) & 0xFF] ^ te2[(t1 >> 16) & 0xFF]
                                ^ te3[t2 >>> 24] ^ words[j + 3];
                        // The last round uses the box instead of the tables and adds key words 40
                        // to 43. Its result is the state for the next eight chars.
                        s0 = (sbox[u0 & 0xFF] & 0xFF) ^ ((sbox[(u1 >> 8) & 0xFF] & 0xFF) << 8)
                                ^ ((sbox[(u2 >> 16) & 0xFF] & 0xFF) << 16)
                                ^ (sbox[u3 >>> 24] << 24)
                                ^ words[j + 4];
                        s1 = (sbox[u1 & 0xFF] & 0xFF) ^ ((sbox[(u2 >> 8) & 0xFF] & 0xFF) << 8)
                                ^ ((sbox[(u3 >> 16) & 0xFF] & 0xFF) << 16)
                                ^ (sbox[u0 >>> 24] << 24)
                                ^ words[j + 5];
                        s2 = (sbox[u2 & 0xFF] & 0xFF) ^ ((sbox[(u3 >> 8) & 0xFF] & 0xFF) << 8)
                                ^ ((sbox[(u0 >> 16) & 0xFF] & 0xFF) << 16)
                                ^ (sbox[u1 >>> 24] << 24)
                                ^ words[j + 6];
                        s3 = (sbox[u3 & 0xFF] & 0xFF) ^ ((sbox[(u0 >> 8) & 0xFF] & 0xFF) << 8)
                                ^ ((sbox[(u1 >> 16) & 0xFF] & 0xFF) << 16)
                                ^ (sbox[u2 >>> 24] << 24)
                                ^ words[j + 7];
                    }
                    try {
                        ;
                        {
                            // Chars 0 and 1 of each group take the high then low half of s0, chars
                            // 2 and 3 take those of s1, and so on. Example: s0 = 0x12345678 XORs
                            // char 0 with 0x1234 and char 1 with 0x5678, because XOR into a char
                            // keeps only 16 bits.
                            switch (i % 8) {
                                case 0:
                                    data[i] ^= s0 >> 16;
                                    break;
                                case 1:
                                    data[i] ^= s0;
                                    break;
                                case 2:
                                    data[i] ^= s1 >> 16;
                                    break;
                                case 3:
                                    data[i] ^= s1;
                                    break;
                                case 4:
                                    data[i] ^= s2 >> 16;
                                    break;
                                case 5:
                                    data[i] ^= s2;
                                    break;
                                case 6:
                                    data[i] ^= s3 >> 16;
                                    break;
                                case 7:
                                    data[i] ^= s3;
                                    break;
                            }
                        }
                    } catch (Exception ignored) {
                        ;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return new String(data);
    }

}
