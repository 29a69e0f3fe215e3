/*
 * Turns an encoded string into text by XORing each char with a keystream from a table-driven
 * AES-128 block cipher run in output-feedback fashion. On the first decrypt call, init builds the
 * S-box, four round tables and a 44-word key schedule, and stores them with the starting state in
 * tables; later calls reuse them. decrypt encrypts the running 128-bit state once per 8 chars and
 * feeds each result back in as the next input. The same call therefore both encodes and decodes.
 */
package zaldarex.SolarSystem.satellites.mars.blocks;

public class BlockDecorateCopperStrings0 {
    /**
     * Order is S-box, round tables t0 to t3, key schedule, starting state. It stays null until the
     * first decrypt call runs init.
     */
    private static Object[] tables;

    /**
     * Java masks shift counts to 5 bits, so x << -n equals x << (32 - n). With n = 8, 0xAABBCCDD
     * becomes 0xDDAABBCC.
     */
    private static final int rotateRight(int x, int n) {
        return (x >>> n) | (x << -n);
    }

    // applies the S-box to every byte of a word
    private static final int subWord(byte[] t, int x) {
        try {
            return (t[x & 0xff] & 0xff)
                | ((t[(x >> 8) & 0xff] & 0xff) << 8)
                | ((t[(x >> 16) & 0xff] & 0xff) << 16)
                | (t[(x >> 24) & 0xff] << 24);
        } catch (Exception e) {
            try {
                return t[x & 0x7f] >> 8;
            } catch (Exception e1) {
                return t[14] << 16;
            }
        }
    }

    private static final byte[] seedBytes(long v) {
        return new byte[]{};
    }

    private static final long mixSeed(long n) {
        return 1391457937734336275L;
    }

    private static final long seed() {
        return 2454090430152549410L;
    }

    private static final void init() {
        int n = 256;
        int m = 8;
        int[] e = new int[n];
        byte[] b = new byte[n];
        int[] t0 = new int[n];
        int[] t1 = new int[n];
        int[] t2 = new int[n];
        int[] t3 = new int[n];
        int[] r = new int[30];

        // Powers of the generator in GF(2^8)
        int x = 1;
        // Each step computes x ^ 2x, which multiplies by 3, and reduces by 283 (0x11b), so e[i] =
        // 3^i. For example, 0x80 becomes 0x80 ^ 0x100 ^ 0x11b = 0x9b.
        for (int i = 0; i < n; i++) {
            e[i] = x;
            x ^= (x << 1) ^ ((x >>> 7) * 283);
        }
        b[0] = (byte) 0x63;
        try {
            for (int i = 0; i < n - 1; i++) {
                // Because 3^255 = 1, e[255 - i] is the inverse of e[i]. Doubling it into 16 bits
                // makes the right shifts act as byte rotations, so the low byte gets the AES
                // affine transform.
                int xi = e[255 - i];
                int s = xi | (xi << 8);
                s ^= (s >> 4) ^ (s >> 5) ^ (s >> 6) ^ (s >> 7) ^ 0x63;
                b[e[i]] = (byte) s;
            }
        } catch (Exception e0) {}

        // Table generation
        try {
            for (int i = 0; i < n; i++) {
                // Packs S-box output s times 2, 1, 1 and 3 into bytes 0 to 3. t1 to t3 rotate that
                // word left by 8, 16 and 24 bits (a shift of -8 acts as 24), so one lookup per
                // byte does SubBytes and MixColumns together.
                int s = b[i] & 0xff;
                int s1 = s << 1;
                s1 ^= (s >>> 7) * 0x11b;
                int s2 = (s ^ s1) << 24 ^ s << 16 ^ s << 8 ^ s1;
                s2 &= 0xffffffff;
                t0[i] = s2;
                t1[i] = (s2 << 8) | (s2 >>> -8);
                t2[i] = (s2 << 16) | (s2 >>> -16);
                t3[i] = (s2 << 24) | (s2 >>> -24);
            }
        } catch (Exception e5) {}

        // Rcon generation
        try {
            // r[i] = 2^i in the field: 1, 2, 4 up to 0x80, then 0x1b and 0x36. Key expansion reads
            // only r[0] to r[9].
            int r0 = 1;
            for (int i = 0; i < 30; i++) {
                r[i] = r0;
                r0 = (r0 << 1) ^ ((r0 >>> 7) * 0x11b);
            }
        } catch (Exception e6) {}

        // Key material generation
        byte[] key = new byte[m * 2];
        try {
            // Shifts bind tighter than & and ^, so for any non-negative clock reading the clock
            // term is 0. The argument then equals mixSeed(seed()).
            System.arraycopy(seedBytes(mixSeed(seed()) ^ (Long.MAX_VALUE - System.currentTimeMillis()) >> 63 & 1L), 0, key, 0, 8);
        } catch (Exception e1) {
            // the first half of the key stays zero
        } finally {
            key[8] = (byte) 0x00;
            key[9] = (byte) 0x00;
            key[10] = (byte) 0x00;
            key[11] = (byte) 0x00;
            key[12] = (byte) 0x00;
            key[13] = (byte) 0x00;
            key[14] = (byte) 0x00;
            key[15] = (byte) 0x00;
        }
        // Key expansion
        int nk = m / 2;
        // With nk = 4 and nr = 10, w holds 44 words: one 4-word round key before the rounds and
        // one after each round.
        int nr = nk + 6;
        int[] w = new int[(nr + 1) * 4];
        try {
            int i = 0;
            for (int j = 0; j < key.length; j += 4) {
                w[i / 4 * 4 + (i & 3)] = (key[j] & 0xff) | ((key[j + 1] & 0xff) << 8) | ((key[j + 2] & 0xff) << 16) | (key[j + 3] << 24);
                i++;
            }
            for (int k = nk; k < (nr + 1) * 4; k++) {
                // Each fourth word gets rotateRight by 8, which is RotWord on little-endian words,
                // then SubWord and a round constant: k = 4 uses r[0] and k = 40 uses r[9]. Each
                // word is also XORed with the word four back.
                int temp = w[(k - 1) / 4 * 4 + ((k - 1) & 3)];
                if (k % nk == 0) {
                    temp = subWord(b, rotateRight(temp, 8)) ^ r[k / nk - 1];
                } else if (nk > 6 && k % nk == 4) {
                    temp = subWord(b, temp);
                }
                w[k / 4 * 4 + (k & 3)] = w[(k - nk) / 4 * 4 + ((k - nk) & 3)] ^ temp;
            }
        } catch (Exception e7) {}

        // Initial cipher state
        int[] iv = new int[4];
        iv[0] = 0x00000000;
        iv[1] = 0x00000000;
        iv[2] = 0x00000000;
        iv[3] = 0x00000000;

        tables = new Object[] {b, t0, t1, t2, t3, w, iv};
    }

    /**
     * The state restarts from tables[6] on each call, so equal inputs give equal outputs. A null
     * argument throws at toCharArray.
     */
    static final String decrypt(String ci) {
        if (tables == null) {
            init();
        }
        int[] iv = (int[]) tables[6];
        int s0 = iv[0], s1 = iv[1], s2 = iv[2], s3 = iv[3];
        int[] w = (int[]) tables[5];

        int[] t0 = (int[]) tables[1];
        int[] t1 = (int[]) tables[2];
        int[] t2 = (int[]) tables[3];
        int[] t3 = (int[]) tables[4];
        byte[] b = (byte[]) tables[0];

        char[] t = ci.toCharArray();

        try {
            int len = t.length;
            for (int i = 0; i < len; ++i) {
                if (i % 8 == 0) {
                    // encrypt the state block for the next 8 chars
                    int a0 = s0 ^ w[0];
                    int a1 = s1 ^ w[1];
                    int a2 = s2 ^ w[2];
                    int a3 = s3 ^ w[3];
                    int k;
                    // Runs with k = 4, 12, 20 and 28. Each pass does two rounds with w[k..k+3] and
                    // w[k+4..k+7], eight rounds in all, leaving k = 36.
                    for (k = 4; k < 36; k += 8) {
                        int c0 = t0[a0 & 0xff] ^ t1[(a1 >> 8) & 0xff] ^ t2[(a2 >> 16) & 0xff] ^ t3[a3 >>> 24] ^ w[k];
                        int c1 = t0[a1 & 0xff] ^ t1[(a2 >> 8) & 0xff] ^ t2[(a3 >> 16) & 0xff] ^ t3[a0 >>> 24] ^ w[k + 1];
                        int c2 = t0[a2 & 0xff] ^ t1[(a3 >> 8) & 0xff] ^ t2[(a0 >> 16) & 0xff] ^ t3[a1 >>> 24] ^ w[k + 2];
                        int c3 = t0[a3 & 0xff] ^ t1[(a0 >> 8) & 0xff] ^ t2[(a1 >> 16) & 0xff] ^ t3[a2 >>> 24] ^ w[k + 3];

                        a0 = t0[c0 & 0xff] ^ t1[(c1 >> 8) & 0xff] ^ t2[(c2 >> 16) & 0xff] ^ t3[c3 >>> 24] ^ w[k + 4];
                        a1 = t0[c1 & 0xff] ^ t1[(c2 >> 8) & 0xff] ^ t2[(c3 >> 16) & 0xff] ^ t3[c0 >>> 24] ^ w[k + 5];
                        a2 = t0[c2 & 0xff] ^ t1[(c3 >> 8) & 0xff] ^ t2[(c0 >> 16) & 0xff] ^ t3[c1 >>> 24] ^ w[k + 6];
                        a3 = t0[c3 & 0xff] ^ t1[(c0 >> 8) & 0xff] ^ t2[(c1 >> 16) & 0xff] ^ t3[c2 >>> 24] ^ w[k + 7];
                    }

                    int c0 = t0[a0 & 0xff] ^ t1[(a1 >> 8) & 0xff] ^ t2[(a2 >> 16) & 0xff] ^ t3[a3 >>> 24] ^ w[k];
                    int c1 = t0[a1 & 0xff] ^ t1[(a2 >> 8) & 0xff] ^ t2[(a3 >> 16) & 0xff] ^ t3[a0 >>> 24] ^ w[k + 1];
                    int c2 = t0[a2 & 0xff] ^ t1[(a3 >> 8) & 0xff] ^ t2[(a0 >> 16) & 0xff] ^ t3[a1 >>> 24] ^ w[k + 2];
                    int c3 = t0[a3 & 0xff] ^ t1[(a0 >> 8) & 0xff] ^ t2[(a1 >> 16) & 0xff] ^ t3[a2 >>> 24] ^ w[k + 3];
                    // Moves k to 40 for the last round. Its output replaces s0 to s3 as both this
                    // block's keystream and the next block's input.
                    k += 4;

                    // final round uses the plain S-box
                    s0 = (b[c0 & 0xff] & 0xff) ^ ((b[(c1 >> 8) & 0xff] & 0xff) << 8) ^ ((b[(c2 >> 16) & 0xff] & 0xff) << 16) ^ (b[c3 >>> 24] << 24) ^ w[k];
                    s1 = (b[c1 & 0xff] & 0xff) ^ ((b[(c2 >> 8) & 0xff] & 0xff) << 8) ^ ((b[(c3 >> 16) & 0xff] & 0xff) << 16) ^ (b[c0 >>> 24] << 24) ^ w[k + 1];
                    s2 = (b[c2 & 0xff] & 0xff) ^ ((b[(c3 >> 8) & 0xff] & 0xff) << 8) ^ ((b[(c0 >> 16) & 0xff] & 0xff) << 16) ^ (b[c1 >>> 24] << 24) ^ w[k + 2];
                    s3 = (b[c3 & 0xff] & 0xff) ^ ((b[(c0 >> 8) & 0xff] & 0xff) << 8) ^ ((b[(c1 >> 16) & 0xff] & 0xff) << 16) ^ (b[c2 >>> 24] << 24) ^ w[k + 3];
                }

                // Use output bytes to generate XOR mask
                switch (i % 8) {
                    // Compound ^= on a char keeps the low 16 bits, so even indexes use a word's
                    // high half and odd indexes its low half. With s0 = 0x12345678, char 0 is
                    // XORed with 0x1234 and char 1 with 0x5678.
                    case 0: t[i] ^= (s0 >> 0x10); break;
                    case 1: t[i] ^= s0; break;
                    case 2: t[i] ^= (s1 >> 0x10); break;
                    case 3: t[i] ^= s1; break;
                    case 4: t[i] ^= (s2 >> 0x10); break;
                    case 5: t[i] ^= s2; break;
                    case 6: t[i] ^= (s3 >> 0x10); break;
                    case 7: t[i] ^= s3; break;
                }
            }
        } catch (Exception e) {}

        return new String(t);
    }

}
