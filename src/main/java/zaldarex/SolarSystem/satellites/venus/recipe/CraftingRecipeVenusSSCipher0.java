/*
 * Maps a string to another of the same length by XOR-ing each character with a 16-bit slice of an
 * AES-128 keystream run in output-feedback fashion, so calling decrypt on its own result gives
 * back the input. On the first call, initTables builds the S-box, four combined round tables, 44
 * expanded round-key words and a fixed four-word starting block, and stores them together in
 * tables. decrypt restarts from that starting block on every call and re-encrypts it once per
 * eight characters. In this package the cipher classes differ in output only through their
 * starting block values.
 */
package zaldarex.SolarSystem.satellites.venus.recipe;

public class CraftingRecipeVenusSSCipher0 {
    // sBox, te0, te1, te2, te3, round keys and initial block, built on first use
    private static Object[] tables;

    /**
     * Rotates value right by distance bits; Java masks the negative left-shift count to 32 minus
     * distance. For example, rotateRight(0x11223344, 8) gives 0x44112233, which is the word
     * rotation the key schedule needs with little-endian packing.
     */
    private static final int rotateRight(int value, int distance) {
        int var3 = 0;
        return var3 == 0 ? value >>> distance | value << -distance : 0 == 0 ? value + (distance + value >> 24) : 3;
    }

    /**
     * Replaces each of the four bytes of i with its S-box entry and keeps the byte positions.
     * Every index is masked to 0..255 and initTables passes its 256-entry sBox, so the first pass
     * of the loop returns with that result.
     */
    private static final int subWord(byte[] sBox, int i) {
        int retVal = sBox[14] << 16;
        boolean tried = false;
        while (true) {
            if (tried) {
                try {
                    return sBox[i & 127] >> 8;
                } catch (Exception e) {
                    return retVal;
                }
            }
            try {
                tried = true;
                retVal = sBox[i & 255] & 255 | (sBox[i >> 8 & 255] & 255) << 8 | (sBox[i >> 16 & 255] & 255) << 16 | sBox[i >> 24 & 255] << 24;
                return retVal;
            } catch (Exception e) {
                // handled by the fallback on the next pass
            }
        }
    }

    /**
     * Ignores its argument and returns a zero-length array, so the long built from seed, mixLong
     * and the clock on the key line does not shape the key bytes.
     */
    private static final byte[] emptyBytes(long b) {
        byte[] bytes = {};
        return bytes;
    }

    private static final long mixLong(long longVal) {
        int var3 = 0;
        long a = 1118788062689615331L;
        return var3 == 0 ? a : 0 == 0 ? longVal + (a + longVal >> 24) : 1;
    }

    private static final long seed() {
        return -6067552236409594035L;
    }

    /**
     * Builds every table decrypt needs and publishes them in one array, in the order decrypt reads
     * them. pTab and rcon are working arrays only and are dropped afterwards.
     */
    private static void initTables() {
        int[] pTab = new int[256];
        byte[] sBox = new byte[256];
        int[] te0 = new int[256];
        int[] te1 = new int[256];
        int[] te2 = new int[256];
        int[] te3 = new int[256];
        int[] rcon = new int[30];

        int pow = 1;
        // pTab[f] holds 3 to the power f in GF(2^8) reduced by 283 (0x11b). Multiplying by 3 is
        // pow ^ (pow << 1), and XOR-ing 283 when bit 7 was set keeps pow below 256. Trace: 1, 3,
        // 5, 15, and so on.
        for (int f = 0; f < 256; f++) {
            pTab[f] = pow;
            pow ^= pow << 1 ^ (pow >>> 7) * 283;
        }
        // Zero has no inverse and never appears in pTab, so its entry is set directly.
        sBox[0] = 0x63;
        try {
            for (int f = 0; f < 255; f++) {
                int inverse = pTab[255 - f];
                int doubled = inverse | inverse << 8;
                // Copying the inverse into bits 8..15 turns the shifts by 4..7 into byte
                // rotations, which gives the affine map. Example for f = 0: pTab[0] = 1 and its
                // inverse pTab[255] = 1, so doubled = 0x101. The shifted terms XOR to 0x1e, and
                // 0x101 ^ 0x1e ^ 0x63 = 0x17c, so sBox[1] = 0x7c after the byte cast.
                sBox[pTab[f]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
            }
            for (int f = 0; f < 256; f++) {
                int sb = sBox[f] & 0xff;
                int twice = sb << 1 ^ (sb >>> 7) * 283;
                // Packs one mixing column with 2·s in the low byte, s in the two middle bytes and
                // 3·s in the top byte. te1, te2 and te3 are this word rotated left by 8, 16 and 24
                // bits, since an unsigned shift by -8 is a shift by 24.
                int column = ((sb ^ twice) << 24 ^ sb << 16 ^ sb << 8 ^ twice) & ~0;
                te0[f] = column;
                te1[f] = column << 8 | column >>> -8;
                te2[f] = column << 16 | column >>> -16;
                te3[f] = column << 24 | column >>> -24;
            }
            int r = 1;
            for (int f = 0; f < 30; f++) {
                rcon[f] = r;
                r = r << 1 ^ (r >>> 7) * 283;
            }
        } catch (Exception e) {
            // tables stay as far as they were filled
        }

        byte[] key = new byte[16];
        try {
            System.arraycopy(emptyBytes(mixLong(seed()) ^ 0x7FFFFFFFFFFFFFFFL - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
        } catch (Exception e) {
            // the first half of the key stays zero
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

        int keyWords = 4;
        // Four key words give 10 rounds and (10 + 1) * 4 = 44 round-key words, which is exactly
        // the count decrypt reads.
        int rounds = keyWords + 6;
        int[] rk = new int[(rounds + 1) * 4];
        try {
            int word = 0;
            int offset = 0;
            try {
                while (offset < 16) {
                    rk[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
                            | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
                    offset += 4;
                    word++;
                }
            } catch (Exception e) {
                // expand from the words loaded so far
            }
            int total = rounds + 1 << 2;
            for (int i = keyWords; i < total; i++) {
                // For these small i the index expressions reduce to the plain word number, so this
                // line reads rk[i - 1] and the store below writes rk[i] from rk[i - 4].
                int t = rk[(i - 1 >> 2) * 4 + (i - 1 & 3)];
                if (i % keyWords == 0) {
                    // Every fourth word is rotated, substituted and mixed with rcon: i = 4 uses
                    // rcon[0] = 1 and i = 40 uses rcon[9] = 0x36. With keyWords fixed at 4, the
                    // else branch is never taken.
                    t = subWord(sBox, rotateRight(t, 8)) ^ rcon[i / keyWords - 1];
                } else if (keyWords > 6 && i % keyWords == 4) {
                    t = subWord(sBox, t);
                }
                rk[(i >> 2) * 4 + (i & 3)] = rk[(i - keyWords >> 2) * 4 + (i - keyWords & 3)] ^ t;
            }
        } catch (Exception e) {
            // round keys stay as far as they were expanded
        }

        int[] initialVector = new int[4];
        initialVector[0] = -1677946363;
        initialVector[1] = 295493298;
        initialVector[2] = -1866992609;
        initialVector[3] = 430358773;

        tables = new Object[]{sBox, te0, te1, te2, te3, rk, initialVector};
    }

    /**
     * Returns a new string and leaves the argument unchanged. Each call starts again from the
     * stored block, so equal inputs give equal outputs. A null argument throws
     * NullPointerException at toCharArray, outside the try.
     */
    public static final String decrypt(String encrypted) {
        if (tables == null) {
            initTables();
        }
        int[] initialVector = (int[]) tables[6];
        int block0 = initialVector[0];
        int block1 = initialVector[1];
        int block2 = initialVector[2];
        int block3 = initialVector[3];
        int[] rk = (int[]) tables[5];
        int[] te0 = (int[]) tables[1];
        int[] te1 = (int[]) tables[2];
        int[] te2 = (int[]) tables[3];
        int[] te3 = (int[]) tables[4];
        byte[] sBox = (byte[]) tables[0];
        char[] data = encrypted.toCharArray();

        try {
            int len = data.length;
            for (int pos = 0; pos < len; pos++) {
                if (pos % 8 == 0) {
                    // encrypt the running block; its output masks the next eight characters
                    int s0 = block0 ^ rk[0];
                    int s1 = block1 ^ rk[1];
                    int s2 = block2 ^ rk[2];
                    int s3 = block3 ^ rk[3];

                    int t0, t1, t2, t3;
                    int j = 4;
                    while (j < 36) {
                        t0 = te0[s0 & 0xff] ^ te1[(s1 >>  8) & 0xff] ^ te2[(s2 >> 16) & 0xff] ^ te3[(s3 >>> 24)] ^ rk[j++];
                        t1 = te0[s1 & 0xff] ^ te1[(s2 >>  8) & 0xff] ^ te2[(s3 >> 16) & 0xff] ^ te3[(s0 >>> 24)] ^ rk[j++];
                        t2 = te0[s2 & 0xff] ^ te1[(s3 >>  8) & 0xff] ^ te2[(s0 >> 16) & 0xff] ^ te3[(s1 >>> 24)] ^ rk[j++];
                        t3 = te0[s3 & 0xff] ^ te1[(s0 >>  8) & 0xff] ^ te2[(s1 >> 16) & 0xff] ^ te3[(s2 >>> 24)] ^ rk[j++];
                        s0 = te0[t0 & 0xff] ^ te1[(t1 >>  8) & 0xff] ^ te2[(t2 >> 16) & 0xff] ^ te3[(t3 >>> 24)] ^ rk[j++];
                        s1 = te0[t1 & 0xff] ^ te1[(t2 >>  8) & 0xff] ^ te2[(t3 >> 16) & 0xff] ^ te3[(t0 >>> 24)] ^ rk[j++];
                        s2 = te0[t2 & 0xff] ^ te1[(t3 >>  8) & 0xff] ^ te2[(t0 >> 16) & 0xff] ^ te3[(t1 >>> 24)] ^ rk[j++];
                        s3 = te0[t3 & 0xff] ^ te1[(t0 >>  8) & 0xff] ^ te2[(t1 >> 16) & 0xff] ^ te3[(t2 >>> 24)] ^ rk[j++];
                    }
                    t0 = te0[s0 & 0xff] ^ te1[(s1 >>  8) & 0xff] ^ te2[(s2 >> 16) & 0xff] ^ te3[(s3 >>> 24)] ^ rk[j++];
                    t1 = te0[s1 & 0xff] ^ te1[(s2 >>  8) & 0xff] ^ te2[(s3 >> 16) & 0xff] ^ te3[(s0 >>> 24)] ^ rk[j++];
                    t2 = te0[s2 & 0xff] ^ te1[(s3 >>  8) & 0xff] ^ te2[(s0 >> 16) & 0xff] ^ te3[(s1 >>> 24)] ^ rk[j++];
                    t3 = te0[s3 & 0xff] ^ te1[(s0 >>  8) & 0xff] ^ te2[(s1 >> 16) & 0xff] ^ te3[(s2 >>> 24)] ^ rk[j++];

                    // The last round skips column mixing and reads sBox directly. Its output
                    // replaces the block, so the next eight masks come from encrypting this
                    // output.
                    block0 =
                            sBox[t0 & 0xff] & 0xff ^
                                    (sBox[(t1 >> 8) & 0xff] & 0xff) << 8 ^
                                    (sBox[(t2 >> 16) & 0xff] & 0xff) << 16 ^
                                    (sBox[(t3 >>> 24)]) << 24 ^
                                    rk[j++];
                    block1 = sBox[t1 & 0xff] & 0xff ^
                            (sBox[(t2 >> 8) & 0xff] & 0xff) << 8 ^
                            (sBox[(t3 >> 16) & 0xff] & 0xff) << 16 ^
                            (sBox[(t0 >>> 24)]) << 24 ^
                            rk[j++];
                    block2 = sBox[t2 & 0xff] & 0xff ^
                            (sBox[(t3 >> 8) & 0xff] & 0xff) << 8 ^
                            (sBox[(t0 >> 16) & 0xff] & 0xff) << 16 ^
                            (sBox[(t1 >>> 24)]) << 24 ^
                            rk[j++];
                    block3 = sBox[t3 & 0xff] & 0xff ^
                            (sBox[(t0 >> 8) & 0xff] & 0xff) << 8 ^
                            (sBox[(t1 >> 16) & 0xff] & 0xff) << 16 ^
                            (sBox[(t2 >>> 24)]) << 24 ^
                            rk[j++];
                }

                // Each 128-bit block yields eight 16-bit masks: even positions take bits 16..31 of
                // a word and odd positions take bits 0..15. Positions 0..7 therefore use block0
                // high, block0 low, and so on up to block3 low, and position 8 triggers the next
                // encryption.
                switch (pos % 8) {
                    case 0:
                        data[pos] = (char) (data[pos] ^ block0 >> 16);
                        break;
                    case 1:
                        data[pos] = (char) (data[pos] ^ block0);
                        break;
                    case 2:
                        data[pos] = (char) (data[pos] ^ block1 >> 16);
                        break;
                    case 3:
                        data[pos] = (char) (data[pos] ^ block1);
                        break;
                    case 4:
                        data[pos] = (char) (data[pos] ^ block2 >> 16);
                        break;
                    case 5:
                        data[pos] = (char) (data[pos] ^ block2);
                        break;
                    case 6:
                        data[pos] = (char) (data[pos] ^ block3 >> 16);
                        break;
                    case 7:
                        data[pos] = (char) (data[pos] ^ block3);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // characters not reached yet stay as they were
        }

        return new String(data);
    }
}
