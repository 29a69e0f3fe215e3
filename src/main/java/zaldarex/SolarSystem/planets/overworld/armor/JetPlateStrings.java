/*
 * Builds an AES-style block cipher (ten rounds over a 44-word key schedule) and uses its output as
 * a keystream that is XOR-ed into a string's characters. init fills the shared tables once, and
 * decrypt reads them back by fixed index. Each call starts from the same block, so the output
 * depends only on the input characters and their positions. XOR is its own inverse, so running
 * decrypt on its own output restores the input.
 */
package zaldarex.SolarSystem.planets.overworld.armor;

/**
 * Decodes encrypted string constants by XOR with an AES-128 keystream.
 */
public class JetPlateStrings {
    /**
     * Fixed layout: 0 substitution box, 1 to 4 round tables T0 to T3, 5 key schedule, 6 starting
     * block.
     */
    private static Object[] tables;

    /**
     * Java masks shift counts to five bits, so x << -y is x << (32 - y); with y = 8 that is a left
     * shift of 24.
     */
    private static final int rotateRight(int x, int y) {
        return x >>> y | x << -y;
    }

    /**
     * Runs each of the four bytes through the table and repacks them in place; every index is
     * masked to 0..255, so a 256-entry table never overflows.
     */
    private static final int subWord(byte table[], int i) {
        int word = table[14] << 16;
        try {
            word = (table[i & 0xff] & 0xff | (table[i >> 8 & 0xff] & 0xff) << 8 | (table[i >> 16 & 0xff] & 0xff) << 16 | table[i >> 24 & 0xff] << 24);
            return word;
        }
        catch (Exception firstError) {
        }
        try {
            return table[i & 0x7f] >> 8;
        }
        catch (Exception secondError) {
        }
        return word;
    }

    // Always empty, so the key copy in init() fails and the first eight key bytes stay zero.
    private static final byte[] longToBytes(long value) {
        return new byte[] {};
    }

    private static final long mix(long value) {
        return -3275334595461239224L;
    }

    private static final long seedValue() {
        return 5155664537159366702L;
    }

    /**
     * The tables must be built in this order: powers feed the substitution box, the box feeds the
     * round tables and the key schedule.
     */
    private static final void init() {
        int powers[] = new int[256];
        byte sBox[] = new byte[256];
        int T0[] = new int[256];
        int T1[] = new int[256];
        int T2[] = new int[256];
        int T3[] = new int[256];
        int RCon[] = new int[30];
        int i = 1;
        // Each step multiplies by 3 in GF(2^8) with modulus 283 (0x11B), giving powers 1, 3, 5,
        // 15, and so on.
        for (int b = 0; b < 256; b++) {
            powers[b] = i;
            i ^= i << 1 ^ (i >>> 7) * 283;
        }

        // Zero has no inverse, so its entry is set directly; the loop then covers the other 255
        // values, using powers[255 - k] as the inverse of powers[k].
        sBox[0] = 99;
        try {
            for (int k = 0; k < 256 - 1; k++) {
                int inverse = powers[255 - k];
                // Doubling the byte into sixteen bits lets the plain right shifts act as byte
                // rotations for the affine step; the byte cast keeps the low eight bits.
                int spread = inverse | inverse << 8;
                sBox[powers[k]] = (byte) (spread ^ (spread >> 4 ^ spread >> 5 ^ spread >> 6 ^ spread >> 7) ^ 0x63);
            }

            // j1 is 2·s and l ^ j1 is 3·s, packed low to high as {2s, s, s, 3s}; for s = 0x63 this
            // gives 0xA56363C6. T1 to T3 are the same word rotated left by 8, 16 and 24 bits.
            for (int j = 0; j < 256; j++) {
                int l = sBox[j] & 0xff;
                int j1 = (l << 1) ^ ((l >>> 7) * 283);
                int j2 = ((l ^ j1) << 24) ^ (l << 16) ^ (l << 8) ^ j1;
                j2 &= 0xffffffff;
                T0[j] = j2;
                T1[j] = j2 << 8 | j2 >>> -8;
                T2[j] = j2 << 16 | j2 >>> -16;
                T3[j] = j2 << 24 | j2 >>> -24;
            }

            int rcon = 1;
            // Successive doubling gives 1, 2, 4, up to 0x80, then 256 ^ 283 = 0x1B; only the first
            // ten entries are reached with a four-word key.
            for (int l1 = 0; l1 < 30; l1++) {
                RCon[l1] = rcon;
                rcon = rcon << 1 ^ (rcon >>> 7) * 283;
            }
        }
        catch (Exception error) {
        }

        byte seedBuffer[] = new byte[16];
        try {
            byte[] buf = longToBytes(mix(seedValue()) ^ ((Long.MAX_VALUE - System.currentTimeMillis()) >> 63 & 1L));
            System.arraycopy(buf, 0, seedBuffer, 0, 8);
        }
        catch (Exception error) {
        }
        // Bytes 8 to 15 are fixed, so they alone vary the key.
        seedBuffer[8] = 71;
        seedBuffer[9] = -116;
        seedBuffer[10] = -103;
        seedBuffer[11] = -108;
        seedBuffer[12] = -90;
        seedBuffer[13] = 118;
        seedBuffer[14] = 120;
        seedBuffer[15] = 46;

        int Nk = 4;
        int Nr = Nk + 6;
        int w[] = new int[4 * (Nr + 1)];
        int z = 0;
        for (int b = 0; b < 16; b += 4) {
            // Words are read little-endian; for z below 4 the index expression reduces to z.
            w[(4 * (z >> 2)) + (z & 3)] = (seedBuffer[b] & 0xff) | ((seedBuffer[b + 1] & 0xff) << 8) | ((seedBuffer[b + 2] & 0xff) << 16) | (seedBuffer[b + 3] << 24);
            z++;
        }

        // Words 4 to 43 follow the usual expansion: every fourth word is rotated, substituted and
        // XOR-ed with RCon[x/4 - 1], and each word also XORs in the word four places back.
        for (int x = Nk; x < 4 * (Nr + 1); x++) {
            int t = w[(4 * ((x - 1) >> 2)) + ((x - 1) & 3)];
            if (x % Nk == 0)
                t = subWord(sBox, rotateRight(t, 8)) ^ RCon[(x / Nk) - 1];
            else
            if (Nk > 6 && x % Nk == 4)
                t = subWord(sBox, t);
            w[(4 * (x >> 2)) + (x & 3)] = w[(4 * ((x - Nk) >> 2)) + ((x - Nk) & 3)] ^ t;
        }

        tables = (new Object[] {
            sBox, T0, T1, T2, T3, w, new int[] {
                1717897704, 171987685, -133862435, 1472229399
            }
        });

    }

    static final String decrypt(String s) {
        if (tables == null)
            init();
        // Only local copies of the starting block change, so the stored block stays the same for
        // every later call.
        int state[] = ((int[]) tables[6]);
        int x0 = state[0];
        int x1 = state[1];
        int x2 = state[2];
        int x3 = state[3];
        int w[] = ((int[]) tables[5]);
        int T0[] = ((int[]) tables[1]);
        int T1[] = ((int[]) tables[2]);
        int T2[] = ((int[]) tables[3]);
        int T3[] = ((int[]) tables[4]);
        byte sBox[] = ((byte[]) tables[0]);
        // A null argument throws here, before any try block.
        char chars[] = s.toCharArray();
        try {
            for (int i = 0; i < chars.length; i++) {
                // Every eight characters the counter block is encrypted again to refill the keystream.
                if (i % 8 == 0) {
                    // Whitening with round key 0, then nine table rounds with keys 1 to 9.
                    int t0 = x0 ^ w[0];
                    int t1 = x1 ^ w[1];
                    int t2 = x2 ^ w[2];
                    int t3 = x3 ^ w[3];
                    for (int r = 1; r <= 9; r++) {
                        int u0 = T0[t0 & 0xff] ^ T1[t1 >> 8 & 0xff] ^ T2[t2 >> 16 & 0xff] ^ T3[t3 >>> 24] ^ w[4 * r];
                        int u1 = T0[t1 & 0xff] ^ T1[t2 >> 8 & 0xff] ^ T2[t3 >> 16 & 0xff] ^ T3[t0 >>> 24] ^ w[4 * r + 1];
                        int u2 = T0[t2 & 0xff] ^ T1[t3 >> 8 & 0xff] ^ T2[t0 >> 16 & 0xff] ^ T3[t1 >>> 24] ^ w[4 * r + 2];
                        int u3 = T0[t3 & 0xff] ^ T1[t0 >> 8 & 0xff] ^ T2[t1 >> 16 & 0xff] ^ T3[t2 >>> 24] ^ w[4 * r + 3];
                        t0 = u0;
                        t1 = u1;
                        t2 = u2;
                        t3 = u3;
                    }

                    // The last round uses only the substitution box and round key 10 (words 40 to
                    // 43); its output becomes the input of the next block.
                    x0 = (sBox[t0 & 0xff] & 0xff) ^ ((sBox[t1 >> 8 & 0xff] & 0xff) << 8) ^ ((sBox[t2 >> 16 & 0xff] & 0xff) << 16) ^ (sBox[t3 >>> 24] << 24) ^ w[4 * (9 + 1) + 0];
                    x1 = (sBox[t1 & 0xff] & 0xff) ^ ((sBox[t2 >> 8 & 0xff] & 0xff) << 8) ^ ((sBox[t3 >> 16 & 0xff] & 0xff) << 16) ^ (sBox[t0 >>> 24] << 24) ^ w[4 * (9 + 1) + 1];
                    x2 = (sBox[t2 & 0xff] & 0xff) ^ ((sBox[t3 >> 8 & 0xff] & 0xff) << 8) ^ ((sBox[t0 >> 16 & 0xff] & 0xff) << 16) ^ (sBox[t1 >>> 24] << 24) ^ w[4 * (9 + 1) + 2];
                    x3 = (sBox[t3 & 0xff] & 0xff) ^ ((sBox[t0 >> 8 & 0xff] & 0xff) << 8) ^ ((sBox[t1 >> 16 & 0xff] & 0xff) << 16) ^ (sBox[t2 >>> 24] << 24) ^ w[4 * (9 + 1) + 3];
                }
                try {
                    // Each 32-bit word covers two positions, high half first: position 0 uses x0
                    // >> 16 and position 1 uses x0; index 9 gives 9 % 8 = 1, the low half of x0 in
                    // the second block. The char cast keeps 16 bits, so sign extension has no
                    // effect.
                    switch (i % 8) {
                        case 1: // '\001'
                            chars[i] = (char) (x0 ^ chars[i]);
                            break;

                        case 2: // '\002'
                            chars[i] = (char) ((x1 >> 16) ^ chars[i]);
                            break;

                        case 3: // '\003'
                            chars[i] = (char) (x1 ^ chars[i]);
                            break;

                        case 4: // '\004'
                            chars[i] = (char) ((x2 >> 16) ^ chars[i]);
                            break;

                        case 5: // '\005'
                            chars[i] = (char) (x2 ^ chars[i]);
                            break;

                        case 6: // '\006'
                            chars[i] = (char) ((x3 >> 16) ^ chars[i]);
                            break;

                        case 7: // '\007'
                            chars[i] = (char) (x3 ^ chars[i]);
                            break;

                        case 0: // '\0'
                            chars[i] = (char) ((x0 >> 16) ^ chars[i]);
                            break;
                    }
                }
                catch (Exception charError) {
                }
            }

        }
        catch (Exception error) {
        }
        // toCharArray made a new array, so the caller's string is untouched and the result has the
        // same length.
        return new String(chars);
    }
}
