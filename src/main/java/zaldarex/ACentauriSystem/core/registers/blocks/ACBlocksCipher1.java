/*
 * Decodes strings by XORing their characters with an AES-128 output-feedback keystream whose
 * tables and expanded key are built once in init, when the class loads. The key is 16 bytes, the
 * last eight fixed in this class, and the keystream starts from a fixed four-word block. decrypt
 * takes its working block from that start on every call, so equal inputs always give equal
 * outputs. ACBlocks calls decrypt for the names it registers blocks under.
 */
package zaldarex.ACentauriSystem.core.registers.blocks;

/**
 * Decodes strings by XORing them with an AES-128 keystream.
 */
public class ACBlocksCipher1 {
    /**
     * Index 0 is the S-box, 1 to 4 the round tables, 5 the 44 round-key words and 6 the starting
     * block; decrypt depends on this order.
     */
    private static final Object[] T = init();

    private static Object[] init() {
        int[] exp = new int[256];
        byte[] sbox = new byte[256];
        int x = 1;
        // Multiplying by 3 is x XOR 2x, with the 0x11b term reducing any result that passes 8
        // bits, so exp lists every nonzero field element once.
        for (int i = 0; i < 256; i++) {
            exp[i] = x;
            x ^= (x << 1) ^ ((x >>> 7) * 0x11b);
        }
        sbox[0] = 0x63;
        for (int i = 0; i < 255; i++) {
            int inv = exp[255 - i];
            inv |= inv << 8;
            int s = inv ^ (inv >> 4) ^ (inv >> 5) ^ (inv >> 6) ^ (inv >> 7) ^ 0x63;
            sbox[exp[i]] = (byte) s;
        }

        int[] T0 = new int[256], T1 = new int[256], T2 = new int[256], T3 = new int[256];
        for (int i = 0; i < 256; i++) {
            int s = sbox[i] & 0xff;
            // s2 is s doubled and reduced, so 0x80 becomes 0x1b; s3 is s2 XOR s, which is s times
            // 3.
            int s2 = (s << 1) ^ (((s >>> 7) & 1) * 0x11b);
            int s3 = s2 ^ s;
            int w = (s3 << 24) | (s << 16) | (s << 8) | s2;
            T0[i] = w;
            T1[i] = Integer.rotateLeft(w, 8);
            T2[i] = Integer.rotateLeft(w, 16);
            T3[i] = Integer.rotateLeft(w, 24);
        }

        int[] rcon = new int[30];
        int r = 1;
        // Round constants are successive doublings in the same field, 1, 2, 4 up to 0x80 and then
        // 0x1b; the key expansion reads indices 0 to 9.
        for (int i = 0; i < rcon.length; i++) {
            rcon[i] = r;
            r = (r << 1) ^ (((r >>> 7) & 1) * 0x11b);
        }

        byte[] key = new byte[16];
        long m = Long.MAX_VALUE;
        try {
            System.arraycopy(
                toBytes(mixSeed(seedConstant()) ^ ((m - System.currentTimeMillis()) >> 63 & 1L)),
                0, key, 0, 8);
        } catch (Exception e) {
            // toBytes yields no bytes, so the first half of the key stays zero
        }
        // Bytes 8 to 15 differ between the cipher classes, so a string encoded for one class does
        // not decode with another.
        key[8] = 91;
        key[9] = (byte) 172;
        key[10] = 45;
        key[11] = 126;
        key[12] = (byte) 203;
        key[13] = 124;
        key[14] = (byte) 226;
        key[15] = 27;

        int nk = 4, nb = 4, nr = nk + 6;
        int[] w = new int[nb * (nr + 1)];
        // Packs the key four bytes at a time into little-endian words, so key[0] becomes the low
        // byte of w[0].
        for (int i = 0, j = 0; j < 4 * nk; i++, j += 4) {
            w[i] = (key[j] & 0xff) | ((key[j + 1] & 0xff) << 8)
                | ((key[j + 2] & 0xff) << 16) | ((key[j + 3] & 0xff) << 24);
        }
        for (int i = nk; i < nb * (nr + 1); i++) {
            int t = w[i - 1];
            if (i % nk == 0) {
                t = subWord(sbox, Integer.rotateRight(t, 8)) ^ rcon[i / nk - 1];
            } else if (nk > 6 && i % nk == 4) {
                t = subWord(sbox, t);
            }
            w[i] = w[i - nk] ^ t;
        }

        // The encryption of this block, not the block itself, is the first keystream block.
        int[] iv = new int[]{ -1131483561, 338989591, -1162941375, -247323975 };
        return new Object[]{ sbox, T0, T1, T2, T3, w, iv };
    }

    private static int subWord(byte[] s, int v) {
        return (s[v & 0xff] & 0xff)
            | ((s[(v >> 8) & 0xff] & 0xff) << 8)
            | ((s[(v >> 16) & 0xff] & 0xff) << 16)
            | (s[(v >> 24) & 0xff] << 24);
    }

    private static byte[] toBytes(long d) { return new byte[]{}; }

    private static long mixSeed(long s) {
        return -5634868025880181886L;
    }

    private static long seedConstant() { return 6605704776048763419L; }

    /**
     * For each group of eight characters, encrypts the current block and XORs the characters with
     * its 16-bit halves, high before low, through a, b, c and d. A 9-character string needs two
     * blocks, and its last character uses the high half of the second block's a.
     */
    public static final String decrypt(String text) {
        int[] w = (int[]) T[5];
        int[] iv = (int[]) T[6];
        int a = iv[0], b = iv[1], c = iv[2], d = iv[3];
        int[] p0 = (int[]) T[1], p1 = (int[]) T[2], p2 = (int[]) T[3], p3 = (int[]) T[4];
        byte[] s = (byte[]) T[0];
        char[] out = text.toCharArray();

        for (int i = 0, n = out.length; i < n; i++) {
            if (i % 8 == 0) {
                // Initial AddRoundKey with w[0] to w[3]; x, y, z and u are the four state columns.
                int q = 4, x = a ^ w[0], y = b ^ w[1], z = c ^ w[2], u = d ^ w[3];
                while (q < 36) {
                    int t0 = p0[x & 255] ^ p1[(y >> 8) & 255] ^ p2[(z >> 16) & 255] ^ p3[u >>> 24] ^ w[q++];
                    int t1 = p0[y & 255] ^ p1[(z >> 8) & 255] ^ p2[(u >> 16) & 255] ^ p3[x >>> 24] ^ w[q++];
                    int t2 = p0[z & 255] ^ p1[(u >> 8) & 255] ^ p2[(x >> 16) & 255] ^ p3[y >>> 24] ^ w[q++];
                    int t3 = p0[u & 255] ^ p1[(x >> 8) & 255] ^ p2[(y >> 16) & 255] ^ p3[z >>> 24] ^ w[q++];
                    x = p0[t0 & 255] ^ p1[(t1 >> 8) & 255] ^ p2[(t2 >> 16) & 255] ^ p3[t3 >>> 24] ^ w[q++];
                    y = p0[t1 & 255] ^ p1[(t2 >> 8) & 255] ^ p2[(t3 >> 16) & 255] ^ p3[t0 >>> 24] ^ w[q++];
                    z = p0[t2 & 255] ^ p1[(t3 >> 8) & 255] ^ p2[(t0 >> 16) & 255] ^ p3[t1 >>> 24] ^ w[q++];
                    u = p0[t3 & 255] ^ p1[(t0 >> 8) & 255] ^ p2[(t1 >> 16) & 255] ^ p3[t2 >>> 24] ^ w[q++];
                }
                // Round 9 runs outside the loop because the final round that follows must skip the
                // table lookups; it leaves q at 40.
                int t0 = p0[x & 255] ^ p1[(y >> 8) & 255] ^ p2[(z >> 16) & 255] ^ p3[u >>> 24] ^ w[q++];
                int t1 = p0[y & 255] ^ p1[(z >> 8) & 255] ^ p2[(u >> 16) & 255] ^ p3[x >>> 24] ^ w[q++];
                int t2 = p0[z & 255] ^ p1[(u >> 8) & 255] ^ p2[(x >> 16) & 255] ^ p3[y >>> 24] ^ w[q++];
                int t3 = p0[u & 255] ^ p1[(x >> 8) & 255] ^ p2[(y >> 16) & 255] ^ p3[z >>> 24] ^ w[q++];
                a = (s[t0 & 255] & 0xff) ^ ((s[(t1 >> 8) & 255] & 0xff) << 8)
                  ^ ((s[(t2 >> 16) & 255] & 0xff) << 16) ^ (s[t3 >>> 24] << 24) ^ w[q++];
                b = (s[t1 & 255] & 0xff) ^ ((s[(t2 >> 8) & 255] & 0xff) << 8)
                  ^ ((s[(t3 >> 16) & 255] & 0xff) << 16) ^ (s[t0 >>> 24] << 24) ^ w[q++];
                c = (s[t2 & 255] & 0xff) ^ ((s[(t3 >> 8) & 255] & 0xff) << 8)
                  ^ ((s[(t0 >> 16) & 255] & 0xff) << 16) ^ (s[t1 >>> 24] << 24) ^ w[q++];
                d = (s[t3 & 255] & 0xff) ^ ((s[(t0 >> 8) & 255] & 0xff) << 8)
                  ^ ((s[(t1 >> 16) & 255] & 0xff) << 16) ^ (s[t2 >>> 24] << 24) ^ w[q++];
            }
            // Picks which half of which block word masks this character; the char cast keeps the
            // low 16 bits.
            switch (i % 8) {
                case 0: out[i] ^= (char)(a >> 16); break;
                case 1: out[i] ^= (char)a; break;
                case 2: out[i] ^= (char)(b >> 16); break;
                case 3: out[i] ^= (char)b; break;
                case 4: out[i] ^= (char)(c >> 16); break;
                case 5: out[i] ^= (char)c; break;
                case 6: out[i] ^= (char)(d >> 16); break;
                case 7: out[i] ^= (char)d; break;
            }
        }
        return new String(out);
    }
}
