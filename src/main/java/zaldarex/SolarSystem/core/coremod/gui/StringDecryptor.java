/*
 * Decrypts strings with an AES-128 block cipher used as a keystream generator. On the first
 * decrypt call, initTables builds the S-box, the four round tables, the round constants and the
 * 44-word key schedule, then stores them with a starting block in the shared tables array. Each
 * decrypt call copies the starting block and encrypts it again before every run of 8 chars. Each
 * char is XORed with one 16-bit half of the resulting block.
 */
package zaldarex.SolarSystem.core.coremod.gui;

public class StringDecryptor {

    private static final int rotateRight(int bytes, int n) {
        // Java masks shift counts to 5 bits, so a shift by -n equals a shift by 32 - n; for n = 8
        // this is x >>> 8 | x << 24.
        return bytes >>> n | bytes << -n;
    }

    private static final int substituteWord(byte[] sBox, int word) {
        // The top byte needs no 0xff mask because shifting left by 24 discards the sign-extension
        // bits.
        return ((sBox[(word >> 24) & 0xff] << 24)) |
               ((sBox[(word >> 16) & 0xff] & 0xff) << 16) |
               ((sBox[(word >> 8) & 0xff] & 0xff) << 8) |
               ((sBox[word & 0xff] & 0xff));
    }

    private static final byte[] toBytes(long value) {
        return new byte[] {};
    }

    private static final long keyConstant() {
        return -2966570658232616020L;
    }

    private static final long mixKey(long a) {
        return 6647293490153589298L;
    }

    /**
     * Null until initTables runs; slot 0 holds the S-box, slots 1 to 4 the round tables, slot 5
     * the key schedule and slot 6 the starting block.
     */
    private static Object[] tables;

    private static final void initTables() {
        int[]
            powTbl = new int[256],
            t0 = new int[256],
            t1 = new int[256],
            t2 = new int[256],
            t3 = new int[256],
            Rcon = new int[30];
        byte[] shtTbl = new byte[256];
        powTbl[0] = 1;
        // Each entry is the previous one times 3 in GF(2^8) reduced by 0x11b (x ^ 2x), giving 1,
        // 3, 5, 15 and so on.
        for (int i = 1; i < 256; i++) powTbl[i] = (powTbl[i - 1] ^ ((powTbl[i - 1] << 1) ^ ((powTbl[i - 1] >>> 7) * 0x11b)));
        // Zero has no multiplicative inverse, so its substitution is set directly.
        shtTbl[0] = 0x63;
        for (int i = 0; i < 255; i++) {
            // The inverse of 3^i is 3^(255-i); copying the byte into bits 8-15 makes the right
            // shifts below act as 8-bit rotations for the affine step.
            int rotBox = powTbl[255 - i];
            rotBox |= (rotBox << 8);
            shtTbl[powTbl[i]] = ((byte) (rotBox ^ (rotBox >> 4) ^ (rotBox >> 5) ^ (rotBox >> 6) ^ (rotBox >> 7) ^ 0x63));
        }
        for (int i = 0; i < 256; i++) {
            // m is b doubled in GF(2^8) and mb is b times 3; for b = 0x80, m = 0x1b and mb = 0x9b.
            int b = shtTbl[i] & 0xff, m = (b << 1) ^ ((b >>> 7) * 0x11b), mb = m ^ b;
            t0[i] = (((mb) << 24) ^ (b << 16) ^ (b << 8) ^ m) & 0xffffffff;
            // t1, t2 and t3 are t0 rotated left by 8, 16 and 24 bits, so one entry serves all four
            // byte positions.
            t1[i] = (t0[i] << 8) | (t0[i] >>> 24);
            t2[i] = (t0[i] << 16) | (t0[i] >>> 16);
            t3[i] = (t0[i] << 24) | (t0[i] >>> 8);
        }
        // Doubles r in GF(2^8) on each step: 1, 2, 4, ..., 0x80, then 0x1b and 0x36.
        for (int i = 0, r = 1; i < 30; i++, r = (r << 1) ^ ((r >>> 7) * 0x11b)) Rcon[i] = r;
        // key: first half from the seed bytes, second half fixed
        byte[] key = new byte[16];
        // Long.MAX_VALUE minus the current time stays positive, so shifting it right by 63 gives
        // 0; because & binds tighter than ^, the XOR adds nothing to mixKey's result.
        long startTime = Long.MAX_VALUE;
        try {
            long finishTime = System.currentTimeMillis();
            System.arraycopy(toBytes(mixKey((keyConstant())) ^ ((startTime - finishTime) >> 63) & 0x01), 0, key, 0, 8);
        } catch (Exception e) {
            // too few seed bytes; the first half of the key stays zero
        } finally {
            // placeholder key bytes
            key[8] = 0;
            key[9] = 0;
            key[10] = 0;
            key[11] = 0;
            key[12] = 0;
            key[13] = 0;
            key[14] = 0;
            key[15] = 0;
        }
        // expansion of key
        int blockSize = 4;
        int blockKeyLength = 4;
        int blocks = blockKeyLength + 6;
        // Ten rounds plus the initial key give (10 + 1) * 4 = 44 round-key words.
        int words = ((blocks + 1) * blockSize);
        int[] keyMat = new int[words];
        // The index expression reduces to wi; each pass packs four key bytes little-endian, so the
        // loop fills words 0 to 3.
        for (int wi = 0, ki = 0; ki < 16; wi++) keyMat[((((wi) >> 2) * 4) + (wi & 3))] = (key[ki++] & 0xff | ((key[ki++] & 0xff) << 8) | ((key[ki++] & 0xff) << 16) | (((int) key[ki++]) << 24)) & 0xffffffff;
        for (int w = blockKeyLength; w < words; w++) {
            int temp = keyMat[((((w - 1) >> 2) * 4) + ((w - 1) & 3))];
            // For a little-endian word, rotating right by 8 moves each byte down one position;
            // Rcon index w / 4 - 1 runs from 0 to 9.
            if (w % blockKeyLength == 0) temp = substituteWord(shtTbl, rotateRight(temp, 8)) ^ (Rcon[(w / blockKeyLength) - 1]);
            else if (blockKeyLength > 6 && w % blockKeyLength == 4) temp = substituteWord(shtTbl, temp);
            // Each new word is the word four places back XORed with temp.
            keyMat[((((w) >> 2) * 4) + ((w) & 3))] = keyMat[(((w - blockKeyLength) >> 2) * 4) + ((w - blockKeyLength) & 3)] ^ (temp);
        }
        // starting block of the keystream
        int[] cur = new int[] {
            -1819552466,
            -1898916712,
            -1633045649,
            -1984818989
        };
        tables = new Object[] { shtTbl, t0, t1, t2, t3, keyMat, cur };
    }

    public static final String decrypt(String cipherText) {
        // Later calls reuse the stored tables.
        if (tables == null) initTables();
        // The stored block is read into locals and never written back, so every call restarts the
        // keystream from the same block.
        int[] cur = (int[]) tables[6];
        int c0 = cur[0],
            c1 = cur[1],
            c2 = cur[2],
            c3 = cur[3];
        int[] keyMat = (int[]) tables[5];
        int[] t0 = (int[]) tables[1],
            t1 = (int[]) tables[2],
            t2 = (int[]) tables[3],
            t3 = (int[]) tables[4];
        byte[] sBox = (byte[]) tables[0];
        char[] chars = cipherText.toCharArray();
        for (int ci = 0, cl = chars.length; ci < cl; ci++) {

            // every 8 chars the keystream block is encrypted again
            if (ci % 8 == 0) {
                int a0 = c0, a1 = c1, a2 = c2, a3 = c3;
                // r only bounds the round loop below; i is the next key-schedule word to use.
                int r = 4, i = 0;
                a0 ^= keyMat[i++];
                a1 ^= keyMat[i++];
                a2 ^= keyMat[i++];
                a3 ^= keyMat[i++];
                // eight full rounds, two per pass
                for (int rounds = r + 32; r < rounds; r += 8) {
                    // Each round combines byte substitution, row shifting and column mixing
                    // through table lookups, taking byte k of its output from column j + k, and
                    // then XORs in the next four key words.
                    int na0 = t0[a0 & 0xff] ^ t1[(a1 >> 8) & 0xff] ^ t2[(a2 >> 16) & 0xff] ^ t3[a3 >>> 24] ^ keyMat[i++],
                        na1 = t0[a1 & 0xff] ^ t1[(a2 >> 8) & 0xff] ^ t2[(a3 >> 16) & 0xff] ^ t3[a0 >>> 24] ^ keyMat[i++],
                        na2 = t0[a2 & 0xff] ^ t1[(a3 >> 8) & 0xff] ^ t2[(a0 >> 16) & 0xff] ^ t3[a1 >>> 24] ^ keyMat[i++],
                        na3 = t0[a3 & 0xff] ^ t1[(a0 >> 8) & 0xff] ^ t2[(a1 >> 16) & 0xff] ^ t3[a2 >>> 24] ^ keyMat[i++];
                    // The second round of each pass feeds the na values back into a, so the loop
                    // runs 4 passes of 2 rounds and uses key words 4 to 35.
                    a0 = t0[na0 & 0xff] ^ t1[(na1 >> 8) & 0xff] ^ t2[(na2 >> 16) & 0xff] ^ t3[na3 >>> 24] ^ keyMat[i++];
                    a1 = t0[na1 & 0xff] ^ t1[(na2 >> 8) & 0xff] ^ t2[(na3 >> 16) & 0xff] ^ t3[na0 >>> 24] ^ keyMat[i++];
                    a2 = t0[na2 & 0xff] ^ t1[(na3 >> 8) & 0xff] ^ t2[(na0 >> 16) & 0xff] ^ t3[na1 >>> 24] ^ keyMat[i++];
                    a3 = t0[na3 & 0xff] ^ t1[(na0 >> 8) & 0xff] ^ t2[(na1 >> 16) & 0xff] ^ t3[na2 >>> 24] ^ keyMat[i++];
                }
                // ninth full round
                int na0 = t0[a0 & 0xff] ^ t1[(a1 >> 8) & 0xff] ^ t2[(a2 >> 16) & 0xff] ^ t3[a3 >>> 24] ^ keyMat[i++],
                    na1 = t0[a1 & 0xff] ^ t1[(a2 >> 8) & 0xff] ^ t2[(a3 >> 16) & 0xff] ^ t3[a0 >>> 24] ^ keyMat[i++],
                    na2 = t0[a2 & 0xff] ^ t1[(a3 >> 8) & 0xff] ^ t2[(a0 >> 16) & 0xff] ^ t3[a1 >>> 24] ^ keyMat[i++],
                    na3 = t0[a3 & 0xff] ^ t1[(a0 >> 8) & 0xff] ^ t2[(a1 >> 16) & 0xff] ^ t3[a2 >>> 24] ^ keyMat[i++];
                // last round uses the S-box only
                c0 = ((sBox[na0 & 0xff] & 0xff) ^ ((sBox[(na1 >> 8) & 0xff] & 0xff) << 8) ^ ((sBox[(na2 >> 16) & 0xff] & 0xff) << 16) ^ (sBox[na3 >>> 24] << 24)) ^ keyMat[i++];
                // The final four words, built from S-box lookups and key words 40 to 43, become
                // the block for the next 8 chars, so each block is the encryption of the previous
                // one.
                c1 = ((sBox[na1 & 0xff] & 0xff) ^ ((sBox[(na2 >> 8) & 0xff] & 0xff) << 8) ^ ((sBox[(na3 >> 16) & 0xff] & 0xff) << 16) ^ (sBox[na0 >>> 24] << 24)) ^ keyMat[i++];
                c2 = ((sBox[na2 & 0xff] & 0xff) ^ ((sBox[(na3 >> 8) & 0xff] & 0xff) << 8) ^ ((sBox[(na0 >> 16) & 0xff] & 0xff) << 16) ^ (sBox[na1 >>> 24] << 24)) ^ keyMat[i++];
                c3 = ((sBox[na3 & 0xff] & 0xff) ^ ((sBox[(na0 >> 8) & 0xff] & 0xff) << 8) ^ ((sBox[(na1 >> 16) & 0xff] & 0xff) << 16) ^ (sBox[na2 >>> 24] << 24)) ^ keyMat[i++];
            }
            // XOR each char with one 16-bit half of the current keystream block
            switch (ci % 8) {
                // The compound XOR keeps only the low 16 bits, so a shift by 16 selects the high
                // half; for ci = 9, case 1 uses the low half of c0 from the second block.
                case 0: chars[ci] ^= c0 >> 16;
                        break;
                case 1: chars[ci] ^= c0;
                        break;
                case 2: chars[ci] ^= c1 >> 16;
                        break;
                case 3: chars[ci] ^= c1;
                        break;
                case 4: chars[ci] ^= c2 >> 16;
                        break;
                case 5: chars[ci] ^= c2;
                        break;
                case 6: chars[ci] ^= c3 >> 16;
                        break;
                case 7: chars[ci] ^= c3;
                        break;
            }
        }
        // Builds the result from the XORed chars, which keeps the input's length.
        return new String(chars);
    }
}
