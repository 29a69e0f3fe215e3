/*
 * Reverses its own output: each char is XORed with a 16-bit slice of a keystream, so running the
 * result through again restores the input. Lookup tables, round-key words and starting words are
 * built once by initTables and kept in the static tables array. Each run of eight chars uses a new
 * block from a table-driven round function applied to the previous block. The first block is
 * derived from the stored starting words, so the keystream is identical on every call.
 */
package zaldarex.SolarSystem.planets.ztest.dimension;

public class ZTestStringDecoderD {
	/**
	 * Holds S at 0, Te0 to Te3 at 1 to 4, round keys at 5 and starting words at 6. It is null
	 * until decrypt first runs.
	 */
	private static Object[] tables;

    /**
     * With bits = 8, -8 masks to 24, so the two shifted halves join into a right rotation by 8.
     */
    private static final int rotateRight(int x, int bits) {
        return x >>> bits | x << -bits;
    }

    /**
     * Builds a word from tab entries for each byte of x. Indices are kept in 0 to 255, so the
     * catches apply only to a shorter tab.
     */
    private static final int subWord(byte[] tab, int x) {
        int result = tab[14] << 16;  // default result if both lookups below fail
        try {
            result = tab[x & 0xFF] & 0xFF | (tab[x >> 8 & 0xFF] & 0xFF) << 8 | (tab[x >> 16 & 0xFF] & 0xFF) << 16
                    | tab[x >> 24 & 0xFF] << 24;
            return result;
        } catch (Exception ex) {
            try {
                return tab[x & 0x7F] >> 8;
            } catch (Exception ex2) {
                return result;
            }
        }
    }

    private static final byte[] toBytes(long value) {
        return new byte[]{};
    }

    private static final long mixLong(long value) {
        return 1241714083574930914L;
    }

    private static final long seedValue() {
        return -3532084139564850630L;
    }

    // Builds the S-box, lookup tables, round keys and start counter used by decrypt.
    private static final void initTables() {
        int[] pow = new int[256];
        byte[] S = new byte[256];
        int[] Te0 = new int[256];
        int[] Te1 = new int[256];
        int[] Te2 = new int[256];
        int[] Te3 = new int[256];
        int[] Rcon = new int[30];
        long max = Long.MAX_VALUE;

        // Successive values come from x ^ (x << 1), with 283 folded in when bit 7 was set so each
        // stays below 256. The sequence begins 1, 3, 5, 15.
        for (int i = 0, x = 1; i < 256; i++) {
            pow[i] = x;
            x ^= x << 1 ^ (x >>> 7) * 283;
        }
        // The loop below assigns only at pow indices, so slot 0 is filled here.
        S[0] = 99;
        try {
            for (int i = 0; i < 255; i++) {
                int p = pow[255 - i];
                // The doubled byte lets shifts by 4 to 7 act as rotations within 8 bits before the
                // cast trims the result.
                int q = p | p << 8;
                S[pow[i]] = (byte) (q ^ (q >> 4 ^ q >> 5 ^ q >> 6 ^ q >> 7) ^ 0x63);
            }
            for (int i = 0; i < 256; i++) {
                // The packed word uses s1 ^ s2 on top, then s1, s1 and s2. The other three tables
                // are its left rotations by 8, 16 and 24.
                int s1 = S[i] & 0xFF;
                int s2 = s1 << 1 ^ (s1 >>> 7) * 283;
                int t = ((s1 ^ s2) << 24 ^ s1 << 16 ^ s1 << 8 ^ s2) & ~0;
                Te0[i] = t;
                Te1[i] = t << 8 | t >>> -8;
                Te2[i] = t << 16 | t >>> -16;
                Te3[i] = t << 24 | t >>> -24;
            }
            int d = 1;
            // Each entry is the previous one doubled with the fold, beginning at 1.
            for (int n = 0; n < 30; n++) {
                Rcon[n] = d;
                d = d << 1 ^ (d >>> 7) * 283;
            }
        } catch (Exception ex) {
        }

        byte[] key = new byte[16];
        try {
            System.arraycopy(toBytes(mixLong(seedValue()) ^ max - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
        } catch (Exception ex) {
        } finally {
            key[8] = 0;
            key[9] = 0;
            key[10] = 0;
            key[11] = 0;
            key[12] = 0;
            key[13] = 0;
            key[14] = 0;
            key[15] = 0;
        }

        int Nk = 4;
        int Nr = Nk + 6;
        // (4 + 6 + 1) * 4 gives 44 words.
        int[] Ker = new int[(Nr + 1) * 4];
        try {
            // Each group of four bytes becomes one word with the first byte lowest. The index,
            // parsed as ((w >> 2) * 4 + w) & 3, reduces to w.
            for (int w = 0, x = 0; x < 16; x += 4, w++) {
                Ker[(w >> 2) * 4 + w & 3] = key[x] & 0xFF | (key[x + 1] & 0xFF) << 8
                        | (key[x + 2] & 0xFF) << 16 | key[x + 3] << 24;
            }
            // 11 << 2 = 44, since + is applied first.
            int total = Nr + 1 << 2;
            // Word i is built from word i - 4 and word i - 1. The rotate, substitute and Rcon step
            // applies where i % 4 == 0, so i = 40 uses Rcon[9].
            for (int i = Nk; i < total; i++) {
                int t = Ker[(i - 1 >> 2) * 4 + (i - 1 & 3)];
                if (i % Nk == 0) {
                    t = subWord(S, rotateRight(t, 8)) ^ Rcon[i / Nk - 1];
                } else if (Nk > 6 && i % Nk == 4) {
                    t = subWord(S, t);
                }
                Ker[(i >> 2) * 4 + (i & 3)] = Ker[(i - Nk >> 2) * 4 + (i - Nk & 3)] ^ t;
            }
        } catch (Exception ex) {
        }

        // Only read into locals by decrypt, so this array holds the same four values for the life
        // of the class.
        int[] counter = new int[] {0, 0, 0, 0};
        tables = new Object[] {S, Te0, Te1, Te2, Te3, Ker, counter};
    }

    static final String decrypt(String fOp) {
        if (tables == null) {
            initTables();
        }
        // The stored words are copied into W0 to W3, so updating them below does not change the
        // table.
        int[] K = (int[]) tables[6];
        int W0 = K[0];
        int W1 = K[1];
        int W2 = K[2];
        int W3 = K[3];
        int[] Ker = (int[]) tables[5];
        int[] Te0 = (int[]) tables[1];
        int[] Te1 = (int[]) tables[2];
        int[] Te2 = (int[]) tables[3];
        int[] Te3 = (int[]) tables[4];
        byte[] S = (byte[]) tables[0];
        char[] text = fOp.toCharArray();
        try {
            for (int i = 0; i < text.length; i++) {
                // A new keystream block is produced every eight characters.
                if (i % 8 == 0) {
                    // The key words Ker[0..3] are XORed in first, then eight table rounds run in
                    // four passes ending with R = 36. The round after the loop uses Ker[36..39],
                    // and the S-box finish uses Ker[40..43].
                    int a0 = W0 ^ Ker[0];
                    int a1 = W1 ^ Ker[1];
                    int a2 = W2 ^ Ker[2];
                    int a3 = W3 ^ Ker[3];
                    int R;
                    for (R = 4; R < 36; R += 8) {
                        // Each result combines one byte from every state word, with a different
                        // table per byte position.
                        int v0 = Te0[a0 & 0xFF] ^ Te1[a1 >> 8 & 0xFF] ^ Te2[a2 >> 16 & 0xFF] ^ Te3[a3 >>> 24] ^ Ker[R];
                        int v1 = Te0[a1 & 0xFF] ^ Te1[a2 >> 8 & 0xFF] ^ Te2[a3 >> 16 & 0xFF] ^ Te3[a0 >>> 24] ^ Ker[R + 1];
                        int v2 = Te0[a2 & 0xFF] ^ Te1[a3 >> 8 & 0xFF] ^ Te2[a0 >> 16 & 0xFF] ^ Te3[a1 >>> 24] ^ Ker[R + 2];
                        int v3 = Te0[a3 & 0xFF] ^ Te1[a0 >> 8 & 0xFF] ^ Te2[a1 >> 16 & 0xFF] ^ Te3[a2 >>> 24] ^ Ker[R + 3];
                        a0 = Te0[v0 & 0xFF] ^ Te1[v1 >> 8 & 0xFF] ^ Te2[v2 >> 16 & 0xFF] ^ Te3[v3 >>> 24] ^ Ker[R + 4];
                        a1 = Te0[v1 & 0xFF] ^ Te1[v2 >> 8 & 0xFF] ^ Te2[v3 >> 16 & 0xFF] ^ Te3[v0 >>> 24] ^ Ker[R + 5];
                        a2 = Te0[v2 & 0xFF] ^ Te1[v3 >> 8 & 0xFF] ^ Te2[v0 >> 16 & 0xFF] ^ Te3[v1 >>> 24] ^ Ker[R + 6];
                        a3 = Te0[v3 & 0xFF] ^ Te1[v0 >> 8 & 0xFF] ^ Te2[v1 >> 16 & 0xFF] ^ Te3[v2 >>> 24] ^ Ker[R + 7];
                    }
                    int v0 = Te0[a0 & 0xFF] ^ Te1[a1 >> 8 & 0xFF] ^ Te2[a2 >> 16 & 0xFF] ^ Te3[a3 >>> 24] ^ Ker[R];
                    int v1 = Te0[a1 & 0xFF] ^ Te1[a2 >> 8 & 0xFF] ^ Te2[a3 >> 16 & 0xFF] ^ Te3[a0 >>> 24] ^ Ker[R + 1];
                    int v2 = Te0[a2 & 0xFF] ^ Te1[a3 >> 8 & 0xFF] ^ Te2[a0 >> 16 & 0xFF] ^ Te3[a1 >>> 24] ^ Ker[R + 2];
                    int v3 = Te0[a3 & 0xFF] ^ Te1[a0 >> 8 & 0xFF] ^ Te2[a1 >> 16 & 0xFF] ^ Te3[a2 >>> 24] ^ Ker[R + 3];
                    int last = R + 4;
                    // The S-box finish produces the new block words. The next block is computed
                    // from them.
                    W0 = S[v0 & 0xFF] & 0xFF ^ (S[v1 >> 8 & 0xFF] & 0xFF) << 8
                            ^ (S[v2 >> 16 & 0xFF] & 0xFF) << 16 ^ S[v3 >>> 24] << 24 ^ Ker[last];
                    W1 = S[v1 & 0xFF] & 0xFF ^ (S[v2 >> 8 & 0xFF] & 0xFF) << 8
                            ^ (S[v3 >> 16 & 0xFF] & 0xFF) << 16 ^ S[v0 >>> 24] << 24 ^ Ker[last + 1];
                    W2 = S[v2 & 0xFF] & 0xFF ^ (S[v3 >> 8 & 0xFF] & 0xFF) << 8
                            ^ (S[v0 >> 16 & 0xFF] & 0xFF) << 16 ^ S[v1 >>> 24] << 24 ^ Ker[last + 2];
                    W3 = S[v3 & 0xFF] & 0xFF ^ (S[v0 >> 8 & 0xFF] & 0xFF) << 8
                            ^ (S[v1 >> 16 & 0xFF] & 0xFF) << 16 ^ S[v2 >>> 24] << 24 ^ Ker[last + 3];
                }
                // Offset 0 takes W0 >> 16 and offset 7 takes the low half of W3. The char cast
                // keeps only 16 bits.
                switch (i % 8) {
                case 0:
                    text[i] = (char) (W0 >> 16 ^ text[i]);
                    break;
                case 1:
                    text[i] = (char) (W0 ^ text[i]);
                    break;
                case 2:
                    text[i] = (char) (W1 >> 16 ^ text[i]);
                    break;
                case 3:
                    text[i] = (char) (W1 ^ text[i]);
                    break;
                case 4:
                    text[i] = (char) (W2 >> 16 ^ text[i]);
                    break;
                case 5:
                    text[i] = (char) (W2 ^ text[i]);
                    break;
                case 6:
                    text[i] = (char) (W3 >> 16 ^ text[i]);
                    break;
                case 7:
                    text[i] = (char) (W3 ^ text[i]);
                    break;
                default:
                    break;
                }
            }
        } catch (Exception ex) {
        }
        return new String(text);
    }
}
