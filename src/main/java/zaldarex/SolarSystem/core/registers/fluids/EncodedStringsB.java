/*
 * Turns a string into its unmasked form by XORing each character with words from repeated
 * AES-128-style block encryptions. On the first decode call, init computes the byte tables and key
 * schedule and stores them in the static tables array. Every later call reads them back by slot
 * index. decode is the one entry point and is public. Applying it twice restores the input,
 * because the mask is pure XOR.
 */
package zaldarex.SolarSystem.core.registers.fluids;

public class EncodedStringsB {

    /**
     * Index 0 is the substitution box, 1 to 4 the lookup tables, 5 the round key words and 6 the
     * starting block. The casts in decode depend on exactly this layout.
     */
    private static Object[] tables;

    private static final int rotateRight(final int value, final int distance) {
        // Java keeps only the low five bits of a negative shift count, so the left shift moves
        // bits by 32 - distance; with 8 the lowest byte ends on top.
        return value >>> distance | value << -distance;
    }

    private static final int subWord(final byte[] array, final int n) {
        try {
            // Maps each byte of n through the substitution box and reassembles the word with bytes
            // in their original positions; << 24 discards the sign of the unmasked top byte.
            return array[n & 0xFF] & 0xFF | (array[n >> 8 & 0xFF] & 0xFF) << 8
                    | (array[n >> 16 & 0xFF] & 0xFF) << 16
                    | array[n >> 24 & 0xFF] << 24;
        } catch (final Exception ex) {
            try {
                return array[n & 0x7F] >> 8;
            } catch (final Exception ex2) {
                return array[14] << 16;
            }
        }
    }

    private static final byte[] seedBytes(final long n) {
        return new byte[0];
    }

    private static final long mixSeed(final long n) {
        return 2684070213958908771L;
    }

    private static final long baseSeed() {
        return 648695534410451928L;
    }

    private static final void init() {
        final int[] exptbl = new int[256];
        final byte[] sbox = new byte[256];
        final int[] t0 = new int[256];
        final int[] t1 = new int[256];
        final int[] t2 = new int[256];
        final int[] t3 = new int[256];
        final int[] rcon = new int[30];
        final long limit = Long.MAX_VALUE;
        // v ^= 2v multiplies by 3 in GF(2^8); when bit 7 is set, the doubling subtracts 283
        // (0x11B). Starting at 1: 1, 3, 5, 15.
        for (int v = 1, i = 0; i < 256; ++i, v ^= (v << 1 ^ (v >>> 7) * 283)) {
            exptbl[i] = v;
        }
        // The affine constant 0x63 (99) is stored for zero, which has no field inverse.
        sbox[0] = 99;
        for (int i = 0; i < 255; ++i) {
            // Since 3 raised to 255 equals 1, exptbl[255 - i] is the multiplicative inverse of
            // exptbl[i].
            final int s = exptbl[255 - i];
            // Repeating the byte in bits 8 to 15 makes each right shift below an 8-bit rotation.
            final int s2 = s | s << 8;
            // The inverse XORed with four rotations of itself and 0x63 gives the substituted byte;
            // the cast drops bits above 7.
            sbox[exptbl[i]] = (byte) (s2 ^ (s2 >> 4 ^ s2 >> 5 ^ s2 >> 6 ^ s2 >> 7) ^ 0x63);
        }
        for (int i = 0; i < 256; ++i) {
            final int s = sbox[i] & 0xFF;
            // Field doubling of s, with 283 XORed in when the top bit of s is set.
            final int s3 = s << 1 ^ (s >>> 7) * 283;
            // Bytes low to high are 2s, s, s and 3s, one column of the mix step.
            final int t = s << 16 ^ s << 8 ^ (s3 | (s ^ s3) << 24);
            t0[i] = t;
            // Rotating t by 8, 16 and 24 bits gives a table for each byte position, so no rotation
            // is needed during rounds.
            t1[i] = (t << 8 | t >>> 24);
            t2[i] = (t << 16 | t >>> 16);
            t3[i] = (t << 24 | t >>> 8);
        }
        // Successive doublings in the field: 1, 2, 4 up to 128, then 27 from 256 ^ 283.
        for (int v = 1, i = 0; i < 30; ++i, v = (v << 1 ^ (v >>> 7) * 283)) {
            rcon[i] = v;
        }
        final byte[] key = new byte[16];
        try {
            System.arraycopy(seedBytes(mixSeed(baseSeed()) ^ (limit - System.currentTimeMillis() >> 63) & 0x1L), 0, key, 0, 8);
        } catch (final Exception ex) {
            // the seed array is empty, so the copy fails and the first half of the key stays zero
        }
        finally {
            // Placed in finally so bytes 8 to 15 are set whatever happens to the copy above.
            key[8] = 0;
            key[9] = 0;
            key[10] = 0;
            key[11] = 0;
            key[12] = 0;
            key[13] = 0;
            key[14] = 0;
            key[15] = 0;
        }
        final int nk = 4;
        // Forty-four words, eleven round keys of four words, which decode consumes up to w[43].
        final int[] w = new int[4 * (nk + 6 + 1)];
        int i = 0;
        for (int k = 0; k < 16; k += 4, ++i) {
            // Key bytes are packed little-endian, lowest first; while i is under 4 the index
            // expression equals i.
            w[(i >> 2 << 2) + i & 0x3] = ((key[k] & 0xFF) |
                    ((key[k + 1] & 0xFF) << 8) |
                    ((key[k + 2] & 0xFF) << 16) |
                    (key[k + 3] << 24));
        }
        for (i = nk; i < 4 * (nk + 6 + 1); ++i) {
            int tt = w[(i - 1 >> 2 << 2) + (i - 1 & 0x3)];
            // Every fourth word is rotated by a byte, substituted and XORed with rcon; i = 4 uses
            // rcon[0] = 1.
            if (i % nk == 0) {
                tt = (subWord(sbox, rotateRight(tt, 8)) ^ rcon[i / nk - 1]);
            }
            else if ((i % nk == 4) && (nk > 6)) {
                tt = subWord(sbox, tt);
            }
            // The index expression (i >> 2 << 2) + (i & 3) is just i; each word XORs tt into the
            // word four positions earlier.
            w[(i >> 2 << 2) + (i & 0x3)] = (w[(i - nk >> 2 << 2) + (i - nk & 0x3)] ^ tt);
        }
        // Re-read at the start of each decode call, so each string gets the same keystream from
        // its first character.
        final int[] seedData = { 0, 0, 0, 0 };
        tables = new Object[] { sbox, t0, t1, t2, t3, w, seedData };
    }

    // XORs the characters with a block-cipher keystream fed back from the previous block
    public static final String decode(final String s) {
        // Builds tables on the first call; the result is reused afterwards.
        if (tables == null) {
            init();
        }
        final int[] seedData = (int[]) tables[6];
        final int e1 = seedData[0];
        int e2 = seedData[1];
        int e3 = seedData[2];
        int e4 = seedData[3];
        final int[] w = (int[]) tables[5];
        final int[] t0 = (int[]) tables[1];
        final int[] t1 = (int[]) tables[2];
        final int[] t2 = (int[]) tables[3];
        final int[] t3 = (int[]) tables[4];
        final byte[] sbox = (byte[]) tables[0];
        // A null s throws NullPointerException here, before the try; an input with no characters
        // skips the loop.
        final char[] mb = s.toCharArray();
        try {
            int enc0 = e1;
            int i = 0;
            for (int len = mb.length; i < len; ++i) {
                // Every eighth character triggers a new block encryption of the previous output
                // block. The keystream therefore comes from the tables and starting block alone,
                // not from the text.
                if (i % 8 == 0) {
                    int r1 = enc0;
                    int r2 = e2;
                    int r3 = e3;
                    int r4 = e4;
                    // XORs in round key w[0..3] before the rounds.
                    r1 ^= w[0];
                    r2 ^= w[1];
                    r3 ^= w[2];
                    r4 ^= w[3];
                    int r = 4;
                    // Two table rounds per pass with w[r..r+7]; after passes at 4, 12, 20 and 28,
                    // r is 36.
                    while (r < 36) {
                        final int tot0 = t0[r1 & 0xFF] ^ t1[r2 >> 8 & 0xFF] ^ t2[r3 >> 16 & 0xFF] ^ t3[r4 >>> 24] ^ w[r++];
                        final int tot1 = t0[r2 & 0xFF] ^ t1[r3 >> 8 & 0xFF] ^ t2[r4 >> 16 & 0xFF] ^ t3[r1 >>> 24] ^ w[r++];
                        final int tot2 = t0[r3 & 0xFF] ^ t1[r4 >> 8 & 0xFF] ^ t2[r1 >> 16 & 0xFF] ^ t3[r2 >>> 24] ^ w[r++];
                        final int tot3 = t0[r4 & 0xFF] ^ t1[r1 >> 8 & 0xFF] ^ t2[r2 >> 16 & 0xFF] ^ t3[r3 >>> 24] ^ w[r++];
                        r1 = t0[tot0 & 0xFF] ^ t1[tot1 >> 8 & 0xFF] ^ t2[tot2 >> 16 & 0xFF] ^ t3[tot3 >>> 24] ^ w[r++];
                        r2 = t0[tot1 & 0xFF] ^ t1[tot2 >> 8 & 0xFF] ^ t2[tot3 >> 16 & 0xFF] ^ t3[tot0 >>> 24] ^ w[r++];
                        r3 = t0[tot2 & 0xFF] ^ t1[tot3 >> 8 & 0xFF] ^ t2[tot0 >> 16 & 0xFF] ^ t3[tot1 >>> 24] ^ w[r++];
                        r4 = t0[tot3 & 0xFF] ^ t1[tot0 >> 8 & 0xFF] ^ t2[tot1 >> 16 & 0xFF] ^ t3[tot2 >>> 24] ^ w[r++];
                    }
                    // Round nine uses w[36..39]; the final round below uses only the substitution
                    // box and w[40..43].
                    final int tot0 = t0[r1 & 0xFF] ^ t1[r2 >> 8 & 0xFF] ^ t2[r3 >> 16 & 0xFF] ^ t3[r4 >>> 24] ^ w[r++];
                    final int tot1 = t0[r2 & 0xFF] ^ t1[r3 >> 8 & 0xFF] ^ t2[r4 >> 16 & 0xFF] ^ t3[r1 >>> 24] ^ w[r++];
                    final int tot2 = t0[r3 & 0xFF] ^ t1[r4 >> 8 & 0xFF] ^ t2[r1 >> 16 & 0xFF] ^ t3[r2 >>> 24] ^ w[r++];
                    final int tot3 = t0[r4 & 0xFF] ^ t1[r1 >> 8 & 0xFF] ^ t2[r2 >> 16 & 0xFF] ^ t3[r3 >>> 24] ^ w[r++];
                    // Each output word draws one byte from each of the four words in rotated
                    // order; the top byte keeps its sign until << 24 drops it.
                    enc0 = ((sbox[tot0 & 0xFF] & 0xFF) | ((sbox[tot1 >> 8 & 0xFF] & 0xFF) << 8) | ((sbox[tot2 >> 16 & 0xFF] & 0xFF) << 16) | (sbox[tot3 >>> 24] << 24)) ^ w[r];
                    e2 = (sbox[tot1 & 0xFF] & 0xFF | (sbox[tot2 >> 8 & 0xFF] & 0xFF) << 8 | (sbox[tot3 >> 16 & 0xFF] & 0xFF) << 16 | sbox[tot0 >>> 24] << 24) ^ w[r + 1];
                    e3 = (sbox[tot2 & 0xFF] & 0xFF | (sbox[tot3 >> 8 & 0xFF] & 0xFF) << 8 | (sbox[tot0 >> 16 & 0xFF] & 0xFF) << 16 | sbox[tot1 >>> 24] << 24) ^ w[r + 2];
                    e4 = (sbox[tot3 & 0xFF] & 0xFF | (sbox[tot0 >> 8 & 0xFF] & 0xFF) << 8 | (sbox[tot1 >> 16 & 0xFF] & 0xFF) << 16 | sbox[tot2 >>> 24] << 24) ^ w[r + 3];
                }
                // Two characters per word, high 16 bits first: i = 4 uses e3 >> 16 and i = 5 the
                // low half of e3.
                switch (i % 8) {
                    case 0:
                        mb[i] ^= (char) (enc0 >> 16);
                        continue;
                    case 1:
                        mb[i] ^= (char) enc0;
                        continue;
                    case 2:
                        mb[i] ^= (char) (e2 >> 16);
                        continue;
                    case 3:
                        mb[i] ^= (char) e2;
                        continue;
                    case 4:
                        mb[i] ^= (char) (e3 >> 16);
                        continue;
                    case 5:
                        mb[i] ^= (char) e3;
                        continue;
                    case 6:
                        mb[i] ^= (char) (e4 >> 16);
                        continue;
                    case 7:
                        mb[i] ^= (char) e4;
                        continue;
                }
                continue;
            }
            return new String(mb);
        }
        catch (Exception ex) {
            // Any exception in the loop returns the characters as far as they have been masked.
            return new String(mb);
        }
    }
}
