/*
 * Turns a string into one of the same length by XORing each char with an AES-128 keystream used in
 * output-feedback fashion. The first decrypt call runs initTables, which fills the static cache
 * with the S-box, round tables, expanded key and a fixed starting block. Each decrypt call
 * restarts from that block and encrypts it again before every eighth character. It uses the high
 * and then the low 16 bits of each result word. The same keystream is applied on every call, so
 * running decrypt twice returns the original string.
 */
package zaldarex.SolarSystem.moons.enceladus.render.entities;

public class StringDecryptorB {
    private static final long seedConstant() {
        return 3362057608816224210L;
    }

    private static final long mixLong(long input) {
        return -7187149307916464746L;
    }

    // Yields no bytes, so copying eight of them always fails
    private static final byte[] toBytes(long value) {
        return new byte[]{};
    }

    /**
     * A negative shift count wraps to 32 minus its size, so this rotates right;
     * rotateRight(0x11223344, 8) is 0x44112233.
     */
    private static final int rotateRight(int value, int distance) {
        return value >>> distance | value << -distance;
    }

    /**
     * Substitutes each of the four bytes of w through sbox in place; the top byte needs no mask
     * because the shift by 24 pushes its sign-extended bits out.
     */
    private static final int subWord(byte[] sbox, int w) {
        try {
            int i = sbox[w & 255] & 255;
            i |= (sbox[w >> 8 & 255] & 255) << 8;
            i |= (sbox[w >> 16 & 255] & 255) << 16;
            i |= sbox[w >> 24 & 255] << 24;
            return i;
        }
        catch (Exception exception) {
            return sbox[w & 0x7F] >> 8;
        }
    }

    // Builds the AES S-box, round tables and the AES-128 key schedule
    private static final void initTables() {
        int[] exp = new int[256];
        byte[] sbox = new byte[256];
        int[] te0 = new int[256];
        int[] te1 = new int[256];
        int[] te2 = new int[256];
        int[] te3 = new int[256];
        int[] rcon = new int[30];
        // Builds powers of 3 in GF(2^8), where (t >>> 7) * 283 cancels bit 8 and keeps t below
        // 256: 1, 3, 5, 15 and so on.
        int t = 1;
        for (int i = 0; i < 256; ++i) {
            exp[i] = t;
            t ^= t << 1 ^ (t >>> 7) * 283;
        }
        // Zero has no multiplicative inverse, so its entry is set directly rather than in the loop
        // below.
        sbox[0] = 99;
        for (int i = 0; i < 255; ++i) {
            int k = exp[255 - i];
            int j = k | k << 8;
            sbox[exp[i]] = (byte)(j ^ (j >> 4 ^ j >> 5 ^ j >> 6 ^ j >> 7) ^ 99);
        }
        for (int i = 0; i < 256; ++i) {
            // j doubles k in the field, and n holds 2k, k, k and 3k from the low byte up; te1 to
            // te3 are n rotated left by 8, 16 and 24 bits.
            int k = sbox[i] & 255;
            int j = k << 1 ^ (k >>> 7) * 283;
            int n = ((k ^ j) << 24 ^ k << 16 ^ k << 8 ^ j) & -1;
            te0[i] = n;
            te1[i] = n << 8 | n >>> -8;
            te2[i] = n << 16 | n >>> -16;
            te3[i] = n << 24 | n >>> -24;
        }
        // Round constants are doublings in the field, 1, 2, 4 up to 128 and then 0x1B.
        int r = 1;
        for (int i = 0; i < 30; ++i) {
            rcon[i] = r;
            r = r << 1 ^ (r >>> 7) * 283;
        }
        byte[] keyBytes = new byte[16];
        try {
            System.arraycopy(StringDecryptorB.toBytes(StringDecryptorB.mixLong(StringDecryptorB.seedConstant()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L), 0, keyBytes, 0, 8);
        }
        catch (Exception n) {
            // the first half of the key stays zero
        }
        finally {
            // placeholder key bytes
            keyBytes[8] = 0;
            keyBytes[9] = 0;
            keyBytes[10] = 0;
            keyBytes[11] = 0;
            keyBytes[12] = 0;
            keyBytes[13] = 0;
            keyBytes[14] = 0;
            keyBytes[15] = 0;
        }
        int wordCount = 4;
        int rounds = wordCount + 6;
        int words = (rounds + 1) * 4;
        int[] w = new int[words];
        int off = 0;
        int i3 = 0;
        // Packs keyBytes four at a time into w[0] to w[3], first byte lowest; off stays below 4,
        // so the index reduces to off.
        while (i3 < 16) {
            w[(off >> 2) * 4 + off & 3] = keyBytes[i3] & 255 | (keyBytes[i3 + 1] & 255) << 8 | (keyBytes[i3 + 2] & 255) << 16 | keyBytes[i3 + 3] << 24;
            i3 += 4;
            ++off;
        }
        i3 = wordCount;
        // Fills w[4] to w[43]: every fourth word first rotates, substitutes and XORs a round
        // constant, so index 4 takes rcon[0] and index 40 takes rcon[9].
        while (i3 < words) {
            int temp = w[(i3 - 1 >> 2) * 4 + (i3 - 1 & 3)];
            if (i3 % wordCount == 0) {
                temp = StringDecryptorB.subWord(sbox, StringDecryptorB.rotateRight(temp, 8)) ^ rcon[i3 / wordCount - 1];
            } else if (wordCount > 6 && i3 % wordCount == 4) {
                temp = StringDecryptorB.subWord(sbox, temp);
            }
            w[(i3 >> 2) * 4 + (i3 & 3)] = w[(i3 - wordCount >> 2) * 4 + (i3 - wordCount & 3)] ^ temp;
            ++i3;
        }
        // Starting block; decrypt copies it into k0 to k3 on each call and never writes this
        // array.
        int[] iv = new int[]{1411800656, -1681427499, 764254103, -1857261683};
        cache = new Object[]{sbox, te0, te1, te2, te3, w, iv};
    }

    /**
     * Tables are built on the first call and kept in cache; empty input yields an empty string,
     * and null fails at toCharArray.
     */
    static final String decrypt(String data) {
        if (cache == null) {
            StringDecryptorB.initTables();
        }
        int[] iv = (int[])cache[6];
        int k0 = iv[0];
        int k1 = iv[1];
        int k2 = iv[2];
        int k3 = iv[3];
        int[] w = (int[])cache[5];
        int[] te0 = (int[])cache[1];
        int[] te1 = (int[])cache[2];
        int[] te2 = (int[])cache[3];
        int[] te3 = (int[])cache[4];
        byte[] sbox = (byte[])cache[0];
        char[] chars = data.toCharArray();
        int length = chars.length;
        int pos = 0;
        while (pos < length) {
            // every eight characters the keystream block is encrypted again
            if (pos % 8 == 0) {
                // Initial key addition with w[0] to w[3] on the block from the previous group, or
                // on the starting block for the first eight characters.
                int c0 = k0 ^ w[0];
                int c1 = k1 ^ w[1];
                int c2 = k2 ^ w[2];
                int c3 = k3 ^ w[3];
                int round;
                int next;
                // Two rounds per pass with round stepping by 8 from 4, ending at 36 after eight
                // rounds; the ninth round follows with w[36] to w[39].
                for (round = 4; round < 36; round = next + 4) {
                    int t0 = te0[c0 & 255] ^ te1[c1 >> 8 & 255] ^ te2[c2 >> 16 & 255] ^ te3[c3 >>> 24] ^ w[round];
                    int t1 = te0[c1 & 255] ^ te1[c2 >> 8 & 255] ^ te2[c3 >> 16 & 255] ^ te3[c0 >>> 24] ^ w[round + 1];
                    int t2 = te0[c2 & 255] ^ te1[c3 >> 8 & 255] ^ te2[c0 >> 16 & 255] ^ te3[c1 >>> 24] ^ w[round + 2];
                    int t3 = te0[c3 & 255] ^ te1[c0 >> 8 & 255] ^ te2[c1 >> 16 & 255] ^ te3[c2 >>> 24] ^ w[round + 3];
                    next = round + 4;
                    c0 = te0[t0 & 255] ^ te1[t1 >> 8 & 255] ^ te2[t2 >> 16 & 255] ^ te3[t3 >>> 24] ^ w[next];
                    c1 = te0[t1 & 255] ^ te1[t2 >> 8 & 255] ^ te2[t3 >> 16 & 255] ^ te3[t0 >>> 24] ^ w[next + 1];
                    c2 = te0[t2 & 255] ^ te1[t3 >> 8 & 255] ^ te2[t0 >> 16 & 255] ^ te3[t1 >>> 24] ^ w[next + 2];
                    c3 = te0[t3 & 255] ^ te1[t0 >> 8 & 255] ^ te2[t1 >> 16 & 255] ^ te3[t2 >>> 24] ^ w[next + 3];
                }
                int t0 = te0[c0 & 255] ^ te1[c1 >> 8 & 255] ^ te2[c2 >> 16 & 255] ^ te3[c3 >>> 24] ^ w[round];
                int t1 = te0[c1 & 255] ^ te1[c2 >> 8 & 255] ^ te2[c3 >> 16 & 255] ^ te3[c0 >>> 24] ^ w[round + 1];
                int t2 = te0[c2 & 255] ^ te1[c3 >> 8 & 255] ^ te2[c0 >> 16 & 255] ^ te3[c1 >>> 24] ^ w[round + 2];
                int t3 = te0[c3 & 255] ^ te1[c0 >> 8 & 255] ^ te2[c1 >> 16 & 255] ^ te3[c2 >>> 24] ^ w[round + 3];
                int last = round + 4;
                // The last round uses the S-box alone with w[40] to w[43]; k0 to k3 then feed the
                // next block.
                k0 = sbox[t0 & 255] & 255 ^ (sbox[t1 >> 8 & 255] & 255) << 8 ^ (sbox[t2 >> 16 & 255] & 255) << 16 ^ sbox[t3 >>> 24] << 24 ^ w[last];
                k1 = sbox[t1 & 255] & 255 ^ (sbox[t2 >> 8 & 255] & 255) << 8 ^ (sbox[t3 >> 16 & 255] & 255) << 16 ^ sbox[t0 >>> 24] << 24 ^ w[last + 1];
                k2 = sbox[t2 & 255] & 255 ^ (sbox[t3 >> 8 & 255] & 255) << 8 ^ (sbox[t0 >> 16 & 255] & 255) << 16 ^ sbox[t1 >>> 24] << 24 ^ w[last + 2];
                k3 = sbox[t3 & 255] & 255 ^ (sbox[t0 >> 8 & 255] & 255) << 8 ^ (sbox[t1 >> 16 & 255] & 255) << 16 ^ sbox[t2 >>> 24] << 24 ^ w[last + 3];
            }
            // pos % 8 selects the word and half, high first: pos 5 gives the low 16 bits of k2,
            // and the char cast drops the shifted sign bits.
            switch (pos % 8) {
                case 0:
                    chars[pos] = (char)(k0 >> 16 ^ chars[pos]);
                    break;
                case 1:
                    chars[pos] = (char)(k0 ^ chars[pos]);
                    break;
                case 2:
                    chars[pos] = (char)(k1 >> 16 ^ chars[pos]);
                    break;
                case 3:
                    chars[pos] = (char)(k1 ^ chars[pos]);
                    break;
                case 4:
                    chars[pos] = (char)(k2 >> 16 ^ chars[pos]);
                    break;
                case 5:
                    chars[pos] = (char)(k2 ^ chars[pos]);
                    break;
                case 6:
                    chars[pos] = (char)(k3 >> 16 ^ chars[pos]);
                    break;
                case 7:
                    chars[pos] = (char)(k3 ^ chars[pos]);
                    break;
                default:
                    break;
            }
            ++pos;
        }
        return new String(chars);
    }

    /**
     * Null until initTables runs, then shared by all later decrypt calls of this class.
     */
    private static Object[] cache = null;
}
