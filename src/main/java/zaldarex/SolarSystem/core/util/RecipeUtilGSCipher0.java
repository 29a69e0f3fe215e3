/*
 * Converts a string into one of equal length by xor-ing each 16-bit char with a keystream from
 * AES-128 used in output-feedback form, where each 128-bit block is the encryption of the block
 * before it. initTables builds the S-box, four combined round tables, the round constants and the
 * 44-word expanded key once. It stores them, together with a four-word starting block, in the
 * static tables array. decode fills that array on first use and then restarts from the starting
 * block on every call, so passing its output through decode again returns the input.
 */
package zaldarex.SolarSystem.core.util;

public class RecipeUtilGSCipher0 {
    /**
     * Null until the first decode; after that it holds seven slots, which decode reads back by
     * fixed index and cast in the order initTables stores them.
     */
    private static Object[] tables;

    /**
     * Right rotation. x << -n equals x << (32 - n) because Java uses only the low five bits of a
     * shift count.
     */
    private static final int rotr(int x, int n) {
        return x >>> n | x << -n;
    }

    /**
     * SubWord: maps each byte of w through the S-box in place. The top byte needs no mask because
     * << 24 discards its sign bits.
     */
    private static final int subWord(byte[] sbox, int w) {
        return sbox[w & 0xff] & 0xff | (sbox[w >> 8 & 0xff] & 0xff) << 8 | (sbox[w >> 16 & 0xff] & 0xff) << 16
                | sbox[w >> 24 & 0xff] << 24;
    }

    private static final byte[] toBytes(long lng) {
        return new byte[]{};
    }

    private static final long mixLong(long x) {
        return 1384005305544085555L;
    }

    private static final long seedConstant() {
        return -363899720240080602L;
    }

    private static final void initTables() {
        int[] pwrTbl = new int[256];
        byte[] sbox = new byte[256];
        int[] T0 = new int[256];
        int[] T1 = new int[256];
        int[] T2 = new int[256];
        int[] T3 = new int[256];
        int[] rcon = new int[30];

        int pwr = 1;
        for (int i = 0; i < 256; i++) {
            pwrTbl[i] = pwr;
            // Multiplies by 3 in GF(2^8) as pwr ^ 2·pwr, with the 0x11b term reducing the value
            // once bit 8 is set. So pwrTbl starts 1, 3, 5, 15 and covers all 255 nonzero bytes.
            pwr ^= pwr << 1 ^ (pwr >>> 7) * 0x11b;
        }

        sbox[0] = 0x63;
        for (int i = 0; i < 255; i++) {
            int x = pwrTbl[255 - i];
            int x2 = x | x << 8;
            // Since 3^255 = 1, pwrTbl[255 - i] is the inverse of pwrTbl[i]. Doubling x into x2
            // makes each right shift by k act as a left rotation by 8 - k within the low byte,
            // which gives the AES affine map.
            sbox[pwrTbl[i]] = (byte) (x2 ^ (x2 >> 4 ^ x2 >> 5 ^ x2 >> 6 ^ x2 >> 7) ^ 0x63);
        }

        for (int i = 0; i < 256; i++) {
            int x = sbox[i] & 0xff;
            int x2 = x << 1 ^ (x >>> 7) * 0x11b;
            // x2 is 2·s, kept below 256 by the 0x11b term. m holds bytes 2s, s, s, 3s from low to
            // high, one MixColumns column, so each lookup does SubBytes and MixColumns at once; T1
            // to T3 are m rotated for the other byte positions.
            int m = (x ^ x2) << 24 ^ x << 16 ^ x << 8 ^ x2;
            T0[i] = m;
            T1[i] = m << 8 | m >>> -8;
            T2[i] = m << 16 | m >>> -16;
            T3[i] = m << 24 | m >>> -24;
        }

        // Doubling gives the round constants 1, 2, 4, ..., 0x80, 0x1b, 0x36, and key expansion
        // reads only rcon[0] to rcon[9].
        int rc = 1;
        for (int i = 0; i < 30; i++) {
            rcon[i] = rc;
            rc = rc << 1 ^ (rc >>> 7) * 0x11b;
        }

        byte[] key = new byte[16];
        try {
            System.arraycopy(toBytes(mixLong(seedConstant()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L),
                    0, key, 0, 8);
        } catch (Exception e) {
            // toBytes yields no bytes, so the first half of the key stays zero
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

        int keyWords = 4;
        int rounds = keyWords + 6;
        int[] KS = new int[(rounds + 1) * 4];
        for (int i = 0, word = 0; i < 16; i += 4, word++) {
            // The index reduces to word, so bytes i to i + 3 become KS[i / 4] as a little-endian
            // int; ten rounds need 44 words in all.
            KS[(word >> 2) * 4 + (word & 3)] = key[i] & 0xff | (key[i + 1] & 0xff) << 8
                    | (key[i + 2] & 0xff) << 16 | key[i + 3] << 24;
        }
        int total = rounds + 1 << 2;
        for (int j = keyWords; j < total; j++) {
            int tt = KS[(j - 1 >> 2) * 4 + (j - 1 & 3)];
            if (j % keyWords == 0) {
                // For j = 4, 8, ..., 40, rotating right by 8 performs RotWord on a little-endian
                // word before SubWord and rcon[j / 4 - 1].
                tt = subWord(sbox, rotr(tt, 8)) ^ rcon[j / keyWords - 1];
            } else if (keyWords > 6 && j % keyWords == 4) {
                tt = subWord(sbox, tt);
            }
            KS[(j >> 2) * 4 + (j & 3)] = KS[(j - keyWords >> 2) * 4 + (j - keyWords & 3)] ^ tt;
        }

        // Starting block for the keystream; decode copies it into locals and never writes to it.
        int[] counter = new int[]{-1021631950, 444460373, -599805857, -522194952};
        tables = new Object[]{sbox, T0, T1, T2, T3, KS, counter};
    }

    /**
     * Returns a new string of the same length. Empty input gives an empty string with no block
     * computed, and null input throws NullPointerException at toCharArray. Equal inputs always
     * give equal outputs because every call starts from the stored block.
     */
    static final String decode(String ctext_s) {
        if (tables == null) {
            initTables();
        }

        int[] counter = (int[]) tables[6];
        int CT0 = counter[0];
        int CT1 = counter[1];
        int CT2 = counter[2];
        int CT3 = counter[3];

        final int[] KS = (int[]) tables[5];
        final int[] T0 = (int[]) tables[1];
        final int[] T1 = (int[]) tables[2];
        final int[] T2 = (int[]) tables[3];
        final int[] T3 = (int[]) tables[4];
        final byte[] sbox = (byte[]) tables[0];

        final char[] ctext_a = ctext_s.toCharArray();

        for (int i = 0; i < ctext_a.length; i++) {
            // One block covers eight chars, so a block is made at i = 0, 8, 16 and so on. A
            // 10-char string makes two blocks, and chars 8 and 9 use the second.
            if (i % 8 == 0) {
                // next keystream block: encrypt the previous one with AES-128
                int BW0 = CT0 ^ KS[0];
                int BW1 = CT1 ^ KS[1];
                int BW2 = CT2 ^ KS[2];
                int BW3 = CT3 ^ KS[3];
                int t;
                // Each pass runs two rounds. t runs 4, 12, 20, 28 for rounds 1 to 8 and leaves the
                // loop as 36, so round 9 below uses KS[36..39].
                for (t = 4; t < 36; t += 8) {
                    int AW0 = T0[BW0 & 0xff] ^ T1[BW1 >> 8 & 0xff] ^ T2[BW2 >> 16 & 0xff] ^ T3[BW3 >>> 24] ^ KS[t];
                    int AW1 = T0[BW1 & 0xff] ^ T1[BW2 >> 8 & 0xff] ^ T2[BW3 >> 16 & 0xff] ^ T3[BW0 >>> 24] ^ KS[t + 1];
                    int AW2 = T0[BW2 & 0xff] ^ T1[BW3 >> 8 & 0xff] ^ T2[BW0 >> 16 & 0xff] ^ T3[BW1 >>> 24] ^ KS[t + 2];
                    int AW3 = T0[BW3 & 0xff] ^ T1[BW0 >> 8 & 0xff] ^ T2[BW1 >> 16 & 0xff] ^ T3[BW2 >>> 24] ^ KS[t + 3];
                    BW0 = T0[AW0 & 0xff] ^ T1[AW1 >> 8 & 0xff] ^ T2[AW2 >> 16 & 0xff] ^ T3[AW3 >>> 24] ^ KS[t + 4];
                    BW1 = T0[AW1 & 0xff] ^ T1[AW2 >> 8 & 0xff] ^ T2[AW3 >> 16 & 0xff] ^ T3[AW0 >>> 24] ^ KS[t + 5];
                    BW2 = T0[AW2 & 0xff] ^ T1[AW3 >> 8 & 0xff] ^ T2[AW0 >> 16 & 0xff] ^ T3[AW1 >>> 24] ^ KS[t + 6];
                    BW3 = T0[AW3 & 0xff] ^ T1[AW0 >> 8 & 0xff] ^ T2[AW1 >> 16 & 0xff] ^ T3[AW2 >>> 24] ^ KS[t + 7];
                }
                int AW0 = T0[BW0 & 0xff] ^ T1[BW1 >> 8 & 0xff] ^ T2[BW2 >> 16 & 0xff] ^ T3[BW3 >>> 24] ^ KS[t];
                int AW1 = T0[BW1 & 0xff] ^ T1[BW2 >> 8 & 0xff] ^ T2[BW3 >> 16 & 0xff] ^ T3[BW0 >>> 24] ^ KS[t + 1];
                int AW2 = T0[BW2 & 0xff] ^ T1[BW3 >> 8 & 0xff] ^ T2[BW0 >> 16 & 0xff] ^ T3[BW1 >>> 24] ^ KS[t + 2];
                int AW3 = T0[BW3 & 0xff] ^ T1[BW0 >> 8 & 0xff] ^ T2[BW1 >> 16 & 0xff] ^ T3[BW2 >>> 24] ^ KS[t + 3];
                // The tenth round skips MixColumns, so it uses the plain S-box and the last round
                // key KS[40..43].
                int last = t + 4;
                CT0 = sbox[AW0 & 0xff] & 0xff ^ (sbox[AW1 >> 8 & 0xff] & 0xff) << 8
                        ^ (sbox[AW2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[AW3 >>> 24] << 24 ^ KS[last];
                CT1 = sbox[AW1 & 0xff] & 0xff ^ (sbox[AW2 >> 8 & 0xff] & 0xff) << 8
                        ^ (sbox[AW3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[AW0 >>> 24] << 24 ^ KS[last + 1];
                CT2 = sbox[AW2 & 0xff] & 0xff ^ (sbox[AW3 >> 8 & 0xff] & 0xff) << 8
                        ^ (sbox[AW0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[AW1 >>> 24] << 24 ^ KS[last + 2];
                CT3 = sbox[AW3 & 0xff] & 0xff ^ (sbox[AW0 >> 8 & 0xff] & 0xff) << 8
                        ^ (sbox[AW1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[AW2 >>> 24] << 24 ^ KS[last + 3];
            }

            // Char i takes word (i % 8) / 2 of the block: its high 16 bits when i is even, its low
            // 16 bits when i is odd. For example, i = 9 uses the low half of CT0, and the cast to
            // char keeps only those 16 bits.
            switch (i % 8) {
                case 0:
                    ctext_a[i] = (char) (CT0 >> 16 ^ ctext_a[i]);
                    break;
                case 1:
                    ctext_a[i] = (char) (CT0 ^ ctext_a[i]);
                    break;
                case 2:
                    ctext_a[i] = (char) (CT1 >> 16 ^ ctext_a[i]);
                    break;
                case 3:
                    ctext_a[i] = (char) (CT1 ^ ctext_a[i]);
                    break;
                case 4:
                    ctext_a[i] = (char) (CT2 >> 16 ^ ctext_a[i]);
                    break;
                case 5:
                    ctext_a[i] = (char) (CT2 ^ ctext_a[i]);
                    break;
                case 6:
                    ctext_a[i] = (char) (CT3 >> 16 ^ ctext_a[i]);
                    break;
                case 7:
                    ctext_a[i] = (char) (CT3 ^ ctext_a[i]);
                    break;
                default:
                    break;
            }
        }

        return new String(ctext_a);
    }
}
