/*
 * Restores an encoded string by XORing each char with an AES-128 keystream run in output feedback
 * style. initTables builds the S-box, four combined round tables, the round constants and 44
 * round-key words from a 16-byte key, then stores them with the start block in tables. decrypt
 * builds that array on first use and reuses it afterwards. Because XOR undoes itself, the same
 * routine serves both directions.
 */
package zaldarex.SolarSystem.planets.mercury.blocks;

public class MercuryBlocksCipherB {

    /**
     * Slots in order: sbox, T0 to T3, the round-key words, the start block; null until the first
     * decrypt call.
     */
    private static Object[] tables;

    private static final int rotate(int value, int n) {
        // Java keeps only the low five bits of a shift count, so -n acts as 32 - n; with n of 8
        // this rotates right one byte, 0x11223344 becoming 0x44112233.
        return value << -n | value >>> n;
    }

    private static final int subWord(byte[] sbox, int a) {
        try {
            // Runs each byte through sbox; the top byte needs no mask since shifting by 24
            // discards its sign-extended bits.
            return (sbox[a & 0xFF] & 0xFF | (sbox[(a >> 8) & 0xFF] & 0xFF) << 8 | (sbox[(a >> 16) & 0xFF] & 0xFF) << 16 | sbox[(a >> 24) & 0xFF] << 24);
        } catch (Exception e) {
            return sbox[a & 0x7F] >> 8;
        }
    }

    private static final byte[] bytesOf(long a) {
        return new byte[] {};
    }

    private static final long mixLong(long z) {
        return 2218435035501174718L;
    }

    private static final long seedConstant() {
        return 635306057479998656L;
    }

    private static final void initTables() {
        final int UNIT = 0x11b;
        final int[] p = new int[256];
        int t = 1;
        int i;
        for (i = 0; i < p.length; i++) {
            p[i] = t;
            // Multiplies t by 3 in the byte field, reducing by 0x11b when bit 7 was set, so p
            // lists powers of 3 (1, 3, 5, ...) with each nonzero byte once in the first 255
            // entries.
            t ^= t << 1 ^ (t >>> 7) * UNIT;
        }

        final byte[] sbox = new byte[0x100];
        final int[] T0 = new int[0x100], T1 = new int[0x100], T2 = new int[0x100], T3 = new int[0x100];
        final int[] rcon = new int[30];
        try {
            sbox[0x00] = 0x63;

            for (i = 0; i < 0xFF; i++) {
                // p[0xFF - i] is the inverse of p[i], as their exponents add to 255; copying it
                // into bits 8 to 15 lets the plain right shifts act as byte rotations before the
                // cast keeps the low byte.
                t = p[0xFF - i];
                t ^= (t << 8);
                t ^= (t >> 4) ^ (t >> 5) ^ (t >> 6) ^ (t >> 7) ^ 0x63;
                sbox[p[i]] = (byte) t;
            }

            for (i = 0; i < 0x100; i++) {
                final int s = sbox[i] & 0xFF;
                // For s of 0x80, s_2 is 0x100 ^ 0x11b = 0x1b and s_3 is 0x80 ^ 0x1b = 0x9b.
                final int s_2 = (s << 1) ^ ((s >>> 7) * UNIT);
                final int s_3 = s ^ s_2;
                // Packs the mixed column low byte first as 2s, s, s, 3s; T1 to T3 hold it rotated
                // left by 8, 16 and 24 bits, one table per byte position.
                int T0v = (s_3 << 24) ^ (s << 16) ^ (s << 8) ^ s_2;
                T0v &= 0xFFFFFFFF;
                T0[i] = T0v;
                T1[i] = (T0v << 8) | (T0v >>> 24);
                T2[i] = (T0v << 16) | (T0v >>> 16);
                T3[i] = (T0v << 24) | (T0v >>> 8);
            }

            int rc = 1;
            for (i = 0; i < rcon.length; i++) {
                rcon[i] = rc;
                // Gives 1, 2, 4 up to 0x80, then 0x1b and 0x36; key expansion reads only indexes 0
                // to 9.
                rc = rc << 1 ^ (rc >>> 7) * UNIT;
            }

        } catch (final Exception e) {
        }

        final byte[] key = new byte[0x10];
        try {
            // The source array is empty, so the copy fails and the first eight key bytes stay zero
            System.arraycopy(bytesOf(mixLong(seedConstant()) ^ (Long.MAX_VALUE - System.currentTimeMillis()) >> 63 & 0x01),
                    0x00, key, 0, 8);
        } catch (final Exception e) {
        } finally {
            // Runs in finally, so the last eight key bytes are set whether or not the copy failed.
            key[8] = (byte) 0x08;
            key[9] = (byte) 0xD1;
            key[10] = (byte) 0x0F;
            key[11] = (byte) 0x7E;
            key[12] = (byte) 0x47;
            key[13] = (byte) 0xBF;
            key[14] = (byte) 0xCC;
            key[15] = (byte) 0xC0;
        }

        // AES Roundkeys generieren ...
        final int Nk = 4, Nb = 4, Nr = Nk + 6;
        final int W[] = new int[Nb * (Nr + 1)];

        try {
            // Each pass packs four key bytes low byte first; ww stays 0 and ww_m runs 0 to 3,
            // filling W[0] to W[3].
            for (int _w = 0, _i = 0; _i < 16;) {
                final int ww = (_w++) / Nb;
                final int ww_m = (_w - 1) % Nb;
                W[(ww << 2) * Nb + ww_m] = ((key[_i++] & 0xFF)) | ((key[_i++] & 0xFF) << 8) | ((key[_i++] & 0xFF) << 16) | ((key[_i++] << 24));
            }

            // The index expressions reduce to _i and _i - Nk, so word _i is W[_i - 4] XOR a
            // function of W[_i - 1]; with Nk of 4, words 4, 8, up to 40 take the rotate,
            // substitute and round-constant path and the rest a plain XOR.
            for (int _i = Nk; _i < Nb * (Nr + 1); _i++) {
                final int a = W[(((_i - 1) >> 2) * Nb) + ((_i - 1) % Nb)];
                if (_i % Nk == 0) {
                    final int aa = rotate(a, 8);
                    final int s = subWord(sbox, aa) ^ rcon[(_i / Nk) - 1];
                    W[((_i >> 2) * Nb) + (_i % Nb)] = W[(((_i - Nk) >> 2) * Nb) + ((_i - Nk) % Nb)] ^ s;
                } else if (Nk > 6 && _i % Nk == 4) {
                    W[((_i >> 2) * Nb) + (_i % Nb)] = W[(((_i - Nk) >> 2) * Nb) + ((_i - Nk) % Nb)] ^ subWord(sbox, a);
                } else {
                    W[((_i >> 2) * Nb) + (_i % Nb)] = W[(((_i - Nk) >> 2) * Nb) + ((_i - Nk) % Nb)] ^ a;
                }
            }
        } finally {

        }

        // Start block of the keystream
        final int[] _IV = { 621561729, -914141520, 1252080055, 1375041154 };

        tables = new Object[] { sbox, T0, T1, T2, T3, W, _IV };

    }

    // XORs each char with a keystream made by encrypting the start block again every 8 chars
    static final String decrypt(final String str) {
        try {

            if (tables == null)
                initTables();

            final int[] _IV = (int[]) tables[6];
            int _i0 = _IV[0], _i1 = _IV[1], _i2 = _IV[2], _i3 = _IV[3];

            final int[] W = (int[]) tables[5];
            final int[] T1 = (int[]) tables[1], T2 = (int[]) tables[2], T3 = (int[]) tables[3], T4 = (int[]) tables[4];
            final byte[] sbox = (byte[]) tables[0];

            final char[] c = str.toCharArray();

            final int ccl = c.length;
            for (int i = 0; i < ccl; i++) {
                // A new keystream block is made at chars 0, 8, 16 and so on; a 10-char string
                // needs two, the second encrypting the first block's output.
                if (i % 8 == 0) {
                    int r = 0;
                    int s0 = _i0 ^ W[r++];
                    int s1 = _i1 ^ W[r++];
                    int s2 = _i2 ^ W[r++];
                    int s3 = _i3 ^ W[r++];

                    int t0, t1, t2, t3;
                    // Each pass does two rounds with eight words, so r goes 4, 12, 20, 28, 36,
                    // covering rounds one to eight; round nine follows using words 36 to 39.
                    while (r < 36) {
                        t0 = T1[s0 & 0xFF] ^ T2[(s1 >> 8) & 0xFF] ^ T3[(s2 >> 16) & 0xFF] ^ T4[s3 >>> 24] ^ W[r++];
                        t1 = T1[s1 & 0xFF] ^ T2[(s2 >> 8) & 0xFF] ^ T3[(s3 >> 16) & 0xFF] ^ T4[s0 >>> 24] ^ W[r++];
                        t2 = T1[s2 & 0xFF] ^ T2[(s3 >> 8) & 0xFF] ^ T3[(s0 >> 16) & 0xFF] ^ T4[s1 >>> 24] ^ W[r++];
                        t3 = T1[s3 & 0xFF] ^ T2[(s0 >> 8) & 0xFF] ^ T3[(s1 >> 16) & 0xFF] ^ T4[s2 >>> 24] ^ W[r++];
                        s0 = T1[t0 & 0xFF] ^ T2[(t1 >> 8) & 0xFF] ^ T3[(t2 >> 16) & 0xFF] ^ T4[t3 >>> 24] ^ W[r++];
                        s1 = T1[t1 & 0xFF] ^ T2[(t2 >> 8) & 0xFF] ^ T3[(t3 >> 16) & 0xFF] ^ T4[t0 >>> 24] ^ W[r++];
                        s2 = T1[t2 & 0xFF] ^ T2[(t3 >> 8) & 0xFF] ^ T3[(t0 >> 16) & 0xFF] ^ T4[t1 >>> 24] ^ W[r++];
                        s3 = T1[t3 & 0xFF] ^ T2[(t0 >> 8) & 0xFF] ^ T3[(t1 >> 16) & 0xFF] ^ T4[t2 >>> 24] ^ W[r++];
                    }

                    t0 = T1[s0 & 0xFF] ^ T2[(s1 >> 8) & 0xFF] ^ T3[(s2 >> 16) & 0xFF] ^ T4[s3 >>> 24] ^ W[r++];
                    t1 = T1[s1 & 0xFF] ^ T2[(s2 >> 8) & 0xFF] ^ T3[(s3 >> 16) & 0xFF] ^ T4[s0 >>> 24] ^ W[r++];
                    t2 = T1[s2 & 0xFF] ^ T2[(s3 >> 8) & 0xFF] ^ T3[(s0 >> 16) & 0xFF] ^ T4[s1 >>> 24] ^ W[r++];
                    t3 = T1[s3 & 0xFF] ^ T2[(s0 >> 8) & 0xFF] ^ T3[(s1 >> 16) & 0xFF] ^ T4[s2 >>> 24] ^ W[r++];

                    // Round ten uses sbox alone, with no column mixing, and words 40 to 43; its
                    // output becomes the state the next block encrypts.
                    _i0 = sbox[t0 & 0xFF] & 0xFF ^ (sbox[(t1 >> 8) & 0xFF] & 0xFF) << 8 ^ (sbox[(t2 >> 16) & 0xFF] & 0xFF) << 16 ^ sbox[t3 >>> 24] << 24
                            ^ W[r++];
                    _i1 = sbox[t1 & 0xFF] & 0xFF ^ (sbox[(t2 >> 8) & 0xFF] & 0xFF) << 8 ^ (sbox[(t3 >> 16) & 0xFF] & 0xFF) << 16 ^ sbox[t0 >>> 24] << 24
                            ^ W[r++];
                    _i2 = sbox[t2 & 0xFF] & 0xFF ^ (sbox[(t3 >> 8) & 0xFF] & 0xFF) << 8 ^ (sbox[(t0 >> 16) & 0xFF] & 0xFF) << 16 ^ sbox[t1 >>> 24] << 24
                            ^ W[r++];
                    _i3 = sbox[t3 & 0xFF] & 0xFF ^ (sbox[(t0 >> 8) & 0xFF] & 0xFF) << 8 ^ (sbox[(t1 >> 16) & 0xFF] & 0xFF) << 16 ^ sbox[t2 >>> 24] << 24
                            ^ W[r++];
                }
                // Each word covers two chars, high half first; the compound XOR on a char keeps
                // only the low 16 bits of the shifted value.
                switch (i % 8) {
                case 0:
                    c[i] ^= (_i0 >> 16);
                    break;
                case 1:
                    c[i] ^= (_i0);
                    break;
                case 2:
                    c[i] ^= (_i1 >> 16);
                    break;
                case 3:
                    c[i] ^= (_i1);
                    break;
                case 4:
                    c[i] ^= (_i2 >> 16);
                    break;
                case 5:
                    c[i] ^= (_i2);
                    break;
                case 6:
                    c[i] ^= (_i3 >> 16);
                    break;
                case 7:
                    c[i] ^= (_i3);
                    break;
                }
            }

            return new String(c);

        } finally {

        }
    }
}
