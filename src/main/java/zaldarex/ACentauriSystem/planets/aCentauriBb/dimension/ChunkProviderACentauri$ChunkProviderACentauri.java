/*
 * Turns an encoded string back into text by XOR-ing it with a keystream made by AES-128 run in
 * output-feedback fashion. initTables builds the S-box, four T-tables, round constants and an
 * expanded key once, and stores them in tableCache with a 4-word starting state. On its first call
 * decrypt builds those tables; it then repeatedly encrypts the running state and XORs each 16-bit
 * half of the result into successive chars. The state restarts from the stored value on each call,
 * and XOR with the same keystream undoes itself, so the same routine also encodes.
 */
package zaldarex.ACentauriSystem.planets.aCentauriBb.dimension;

public class ChunkProviderACentauri$ChunkProviderACentauri
{

    /**
     * Java masks shift counts to five bits, so x << -y acts as x << (32 - y); for y = 8 that is a
     * left shift by 24.
     */
    private static final int rotateRight(int x, int y) {
        return x >>> y | x << -y;
    }

    /**
     * Applies the S-box to each byte of a little-endian word; the top byte needs no mask because
     * shifting it left by 24 drops its sign-extended bits.
     */
    private static final int subWord(byte[] aa, int cc) {
        return aa[cc & 0xFF] & 0xFF | (aa[cc >> 8 & 0xFF] & 0xFF) << 8
                | (aa[cc >> 16 & 0xFF] & 0xFF) << 16 | aa[cc >> 24 & 0xFF] << 24;
    }

    /**
     * Splits the long into eight bytes, most significant first.
     */
    private static final byte[] toBytes(long sc) {
        byte[] land = new byte[8];

        land[0] = (byte) (sc >> 56 & 0xFF);
        land[1] = (byte) (sc >> 48 & 0xFF);
        land[2] = (byte) (sc >> 40 & 0xFF);
        land[3] = (byte) (sc >> 32 & 0xFF);
        land[4] = (byte) (sc >> 24 & 0xFF);
        land[5] = (byte) (sc >> 16 & 0xFF);
        land[6] = (byte) (sc >> 8 & 0xFF);
        land[7] = (byte) (sc >> 0 & 0xFF);
        return land;
    }

    // The result does not depend on the argument.
    private static final long mix(long h) {
        return 8490723512408054561L;
    }

    private static final long seedValue() {
        return 6532196208620292419L;
    }

    /**
     * Holds, in order, the S-box, the four T-tables, the 44-word expanded key and the starting
     * state; it is null until initTables runs.
     */
    private static Object[] tableCache;

    private static final void initTables() {
        int[] tb = new int[256];
        byte[] cl = new byte[256];
        int[] te0 = new int[256];
        int[] te1 = new int[256];
        int[] te2 = new int[256];
        int[] te3 = new int[256];
        int[] rcon = new int[30];

        // powers of 3 in GF(2^8)
        int t001 = 1;
        for (int i = 0; i < 256; i++) {
            tb[i] = t001;
            // Multiplies by 3 in GF(2^8) as x ^ 2x, where 2x shifts left and reduces by 0x11B when
            // bit 7 was set.
            t001 ^= t001 << 1 ^ (t001 >>> 7) * 0x11B;
        }

        // S-box
        cl[0] = 99;
        for (int i = 0; i < 255; i++) {
            // tb[255 - i] is the inverse of tb[i], since the powers of 3 repeat every 255 steps.
            int v = tb[255 - i];
            // Copying the byte into bits 8 to 15 makes v >> 7 down to v >> 4 act as left rotations
            // by 1 to 4 of the low byte; the byte cast keeps only the low 8 bits of the affine
            // result.
            v = v | v << 8;
            cl[tb[i]] = (byte) (v ^ (v >> 4 ^ v >> 5 ^ v >> 6 ^ v >> 7) ^ 0x63);
        }

        // round tables
        for (int i = 0; i < 256; i++) {
            int s = cl[i] & 0xFF;
            // q is 2s, and t packs 2s, s, s, 3s from low byte to high; te1 to te3 are t rotated
            // left by 8, 16 and 24 bits.
            int q = s << 1 ^ (s >>> 7) * 0x11B;
            int t = (s ^ q) << 24 ^ s << 16 ^ s << 8 ^ q;
            te0[i] = t;
            te1[i] = t << 8 | t >>> -8;
            te2[i] = t << 16 | t >>> -16;
            te3[i] = t << 24 | t >>> -24;
        }

        int r = 1;
        // Successive doublings give 1, 2, 4, ..., 0x80, 0x1B, 0x36; key expansion reads only
        // rcon[0] to rcon[9].
        for (int i = 0; i < 30; i++) {
            rcon[i] = r;
            r = r << 1 ^ (r >>> 7) * 0x11B;
        }

        byte[] aa = new byte[16];
        // Because & binds tighter than ^, the time term is the sign bit of Long.MAX_VALUE minus
        // the clock, masked to 1; it is 0 for any clock reading at or after the epoch.
        System.arraycopy(toBytes(mix(seedValue())
                ^ (Long.MAX_VALUE - System.currentTimeMillis() >> 63) & 1L), 0, aa, 0, 8);
        aa[8] = 90; aa[9] = -89; aa[10] = 5; aa[11] = -41; aa[12] = -71; aa[13] = -9;
        aa[14] = 73; aa[15] = 67;

        // key expansion
        int h33 = 4;
        // Four key words and 10 rounds need (10 + 1) * 4 = 44 round-key words.
        int rounds = h33 + 6;
        int[] kk = new int[(rounds + 1) * 4];
        for (int i = 0, q = 0; q < 16; q += 4, i++) {
            kk[i] = aa[q] & 0xFF | (aa[q + 1] & 0xFF) << 8 | (aa[q + 2] & 0xFF) << 16 | aa[q + 3] << 24;
        }
        int words = rounds + 1 << 2;
        for (int i = h33; i < words; i++) {
            int t = kk[i - 1];
            // Each fourth word gets a byte rotation, S-box substitution and round constant; for
            // example, i = 8 uses rcon[1] = 2.
            if (i % h33 == 0)
                t = subWord(cl, rotateRight(t, 8)) ^ rcon[i / h33 - 1];
            else if (h33 > 6 && i % h33 == 4)
                t = subWord(cl, t);
            kk[i] = kk[i - h33] ^ t;
        }

        tableCache = new Object[] { cl, te0, te1, te2, te3, kk,
                new int[] { 282466920, 1641752891, 1105765247, -1179725845 } };
    }

    public static final String decrypt(final String _e) {
        if (tableCache == null) initTables();
        int[] _ck = (int[]) tableCache[6];
        int v1 = _ck[0];
        int v2 = _ck[1];
        int v3 = _ck[2];
        int v4 = _ck[3];
        int[] _ki = (int[]) tableCache[5];
        int[] _t0 = (int[]) tableCache[1];
        int[] _t1 = (int[]) tableCache[2];
        int[] _t2 = (int[]) tableCache[3];
        int[] _t3 = (int[]) tableCache[4];
        byte[] _si = (byte[]) tableCache[0];

        // Works on a new char array, so the argument is not changed; an empty string still builds
        // the tables and then returns empty.
        char[] _bl = _e.toCharArray();
        for (int i = 0, len = _bl.length; i < len; i++) {
            // every 8 chars, the running state is encrypted into the next keystream block
            if (i % 8 == 0) {
                // Initial round-key XOR with key words 0 to 3.
                int x0 = v1 ^ _ki[0];
                int x1 = v2 ^ _ki[1];
                int x2 = v3 ^ _ki[2];
                int x3 = v4 ^ _ki[3];
                int l;
                // Each pass does two full rounds with 8 key words; l takes the values 4, 12, 20
                // and 28, which covers rounds 1 to 8 and leaves l at 36.
                for (l = 4; l < 36; l += 8) {
                    int v5 = _t0[x0 & 0xFF] ^ _t1[(x1 >> 8) & 0xFF] ^ _t2[(x2 >> 16) & 0xFF] ^ _t3[(x3 >>> 24)] ^ _ki[l];
                    int v6 = _t0[x1 & 0xFF] ^ _t1[(x2 >> 8) & 0xFF] ^ _t2[(x3 >> 16) & 0xFF] ^ _t3[(x0 >>> 24)] ^ _ki[l + 1];
                    int v7 = _t0[x2 & 0xFF] ^ _t1[(x3 >> 8) & 0xFF] ^ _t2[(x0 >> 16) & 0xFF] ^ _t3[(x1 >>> 24)] ^ _ki[l + 2];
                    int v8 = _t0[x3 & 0xFF] ^ _t1[(x0 >> 8) & 0xFF] ^ _t2[(x1 >> 16) & 0xFF] ^ _t3[(x2 >>> 24)] ^ _ki[l + 3];
                    x0 = _t0[v5 & 0xFF] ^ _t1[(v6 >> 8) & 0xFF] ^ _t2[(v7 >> 16) & 0xFF] ^ _t3[(v8 >>> 24)] ^ _ki[l + 4];
                    x1 = _t0[v6 & 0xFF] ^ _t1[(v7 >> 8) & 0xFF] ^ _t2[(v8 >> 16) & 0xFF] ^ _t3[(v5 >>> 24)] ^ _ki[l + 5];
                    x2 = _t0[v7 & 0xFF] ^ _t1[(v8 >> 8) & 0xFF] ^ _t2[(v5 >> 16) & 0xFF] ^ _t3[(v6 >>> 24)] ^ _ki[l + 6];
                    x3 = _t0[v8 & 0xFF] ^ _t1[(v5 >> 8) & 0xFF] ^ _t2[(v6 >> 16) & 0xFF] ^ _t3[(v7 >>> 24)] ^ _ki[l + 7];
                }
                int v5 = _t0[x0 & 0xFF] ^ _t1[(x1 >> 8) & 0xFF] ^ _t2[(x2 >> 16) & 0xFF] ^ _t3[(x3 >>> 24)] ^ _ki[l];
                int v6 = _t0[x1 & 0xFF] ^ _t1[(x2 >> 8) & 0xFF] ^ _t2[(x3 >> 16) & 0xFF] ^ _t3[(x0 >>> 24)] ^ _ki[l + 1];
                int v7 = _t0[x2 & 0xFF] ^ _t1[(x3 >> 8) & 0xFF] ^ _t2[(x0 >> 16) & 0xFF] ^ _t3[(x1 >>> 24)] ^ _ki[l + 2];
                int v8 = _t0[x3 & 0xFF] ^ _t1[(x0 >> 8) & 0xFF] ^ _t2[(x1 >> 16) & 0xFF] ^ _t3[(x2 >>> 24)] ^ _ki[l + 3];
                // The last round skips column mixing and uses the plain S-box with key words 40 to
                // 43; its output is both the next state and the keystream block.
                l += 4;
                v1 = (_si[v5 & 0xFF] & 0xFF) ^ (_si[(v6 >> 8) & 0xFF] & 0xFF) << 8
                        ^ (_si[(v7 >> 16) & 0xFF] & 0xFF) << 16 ^ _si[(v8 >>> 24)] << 24 ^ _ki[l];
                v2 = (_si[v6 & 0xFF] & 0xFF) ^ (_si[(v7 >> 8) & 0xFF] & 0xFF) << 8
                        ^ (_si[(v8 >> 16) & 0xFF] & 0xFF) << 16 ^ _si[(v5 >>> 24)] << 24 ^ _ki[l + 1];
                v3 = (_si[v7 & 0xFF] & 0xFF) ^ (_si[(v8 >> 8) & 0xFF] & 0xFF) << 8
                        ^ (_si[(v5 >> 16) & 0xFF] & 0xFF) << 16 ^ _si[(v6 >>> 24)] << 24 ^ _ki[l + 2];
                v4 = (_si[v8 & 0xFF] & 0xFF) ^ (_si[(v5 >> 8) & 0xFF] & 0xFF) << 8
                        ^ (_si[(v6 >> 16) & 0xFF] & 0xFF) << 16 ^ _si[(v7 >>> 24)] << 24 ^ _ki[l + 3];
            }

            // A block yields eight 16-bit values: the high half and then the low half of v1 to v4.
            // Char 5, for example, takes the low 16 bits of v3, and char 8 starts a fresh block.
            switch (i % 8) {
            case 0:
                _bl[i] ^= (char) (v1 >> 16);
                break;
            case 1:
                _bl[i] ^= (char) (v1);
                break;
            case 2:
                _bl[i] ^= (char) (v2 >> 16);
                break;
            case 3:
                _bl[i] ^= (char) (v2);
                break;
            case 4:
                _bl[i] ^= (char) (v3 >> 16);
                break;
            case 5:
                _bl[i] ^= (char) (v3);
                break;
            case 6:
                _bl[i] ^= (char) (v4 >> 16);
                break;
            case 7:
                _bl[i] ^= (char) (v4);
                break;
            }
        }
        return new String(_bl);
    }
}
