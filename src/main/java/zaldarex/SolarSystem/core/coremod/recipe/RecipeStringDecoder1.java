/*
 * Decodes a string by XORing its chars with a keystream made by an AES-128 block cipher, where
 * each output block is encrypted again to give the next one. The first call to decrypt runs
 * initTables, which builds the S-box, four round tables and a 44-word expanded key, then stores
 * them with a four-word zero start block in the static tables array. decrypt reads that array by
 * fixed index, so its order must match in both methods. The start block is copied into locals and
 * never written back, so every call starts the keystream from the same block.
 */
package zaldarex.SolarSystem.core.coremod.recipe;

public class RecipeStringDecoder1 {

    /**
     * Null until the first decrypt; index 0 is the S-box, 1 to 4 the round tables, 5 the expanded
     * key, 6 the start block.
     */
    private static Object[] tables;

    /**
     * For r = 8, 0x11223344 becomes 0x44112233; on little-endian packed words this is the AES
     * RotWord step.
     */
    private static final int rotateRight(int n, int r) {
        return (n >>> r) | (n << 32 - r);
    }

    // Substitutes each byte of the word through the S-box
    private static final int subWord(byte[] sbox, final int n) {
        // The top byte needs no & 0xFF because shifting it left by 24 pushes any sign extension
        // out of the int.
        return (sbox[n & 0xFF] & 0xFF) | ((sbox[n >> 0x8 & 0xFF] & 0xFF) << 0x8) | ((sbox[n >> 0x10 & 0xFF] & 0xFF) << 0x10) | (sbox[n >> 0x18 & 0xFF] << 0x18);
    }

    /**
     * Ignores v and returns a new zero-length array.
     */
    private static final byte[] toBytes(long v) {
        return new byte[]{};
    }

    /**
     * Ignores v and returns a fixed value.
     */
    private static final long scramble(long v) {
        return -2807371123063424036L;
    }

    private static final long getSeed() {
        return -2812965135198160531L;
    }

    // Builds the AES tables and the expanded key used by decrypt
    private static final void initTables() {
        // pow, sbox and rcon are scratch for this method; only sbox and te0 to te3 are kept in
        // tables.
        int[] pow = new int[256];
        byte[] sbox = new byte[256];
        int[] te0 = new int[256];
        int[] te1 = new int[256];
        int[] te2 = new int[256];
        int[] te3 = new int[256];
        int[] rcon = new int[30];
        // The step x ^ (x << 1) multiplies by 3 in GF(2^8), with 283 (0x11B) folded in when bit 7
        // was set, so pow[i] is 3 to the power i and covers all 255 nonzero bytes.
        for (int i = 0, x = 1; i < 256; ++i, x ^= x << 1 ^ (x >>> 7) * 283) {
            pow[i] = x;
        }
        // Zero has no inverse, so its entry is just the affine constant 0x63.
        sbox[0] = 99;
        try {
            for (int i = 0; i < 255; i++) {
                // pow[255 - i] is the inverse of pow[i], since 3^i times 3^(255 - i) is 3^255 = 1.
                int i2 = pow[255 - i];
                // Doubling the byte into bits 8 to 15 turns the right shifts below into 8-bit
                // rotations of the low byte; higher bits are cut off by the byte cast.
                i2 |= i2 << 8;
                int n4 = (i2 ^ (i2 >> 4 ^ i2 >> 5 ^ i2 >> 6 ^ i2 >> 7));
                sbox[pow[i]] = (byte) (n4 ^ 0x63);
            }
            for (int n5 = 0; n5 < 256; ++n5) {
                int b4 = sbox[n5] & 0xFF;
                // n6 is 2 times s in GF(2^8); bit 8 of s << 1 cancels against bit 8 of 283, so n6
                // stays below 256.
                int n6 = b4 << 1 ^ (b4 >>> 7) * 283;
                // Packs 2s, s, s and 3s from low byte to high, one MixColumns column applied to an
                // S-box output.
                int n7 = (b4 ^ n6) << 0x18 ^ b4 << 0x10 ^ b4 << 0x8 ^ n6;
                te0[n5] = n7;
                // Java masks a shift of -8 to 24, so te1 to te3 are te0 rotated left by 8, 16 and
                // 24 bits, one table per byte position.
                te1[n5] = n7 << 8 | n7 >>> -8;
                te2[n5] = n7 << 0x10 | n7 >>> -0x10;
                te3[n5] = n7 << 0x18 | n7 >>> -0x18;
            }
            // Successive doublings 1, 2, 4, ..., 0x80, 0x1B, 0x36; the key expansion reads only
            // entries 0 to 9.
            int n8 = 1;
            for (int i = 0; i < 30; i++) {
                rcon[i] = n8;
                n8 = n8 << 1 ^ (n8 >>> 7) * 283;
            }
        } catch (Exception a1) {
            // tables stay partially filled
        }

        byte[] vs = new byte[16];
        try {
            // Long.MAX_VALUE minus a nonnegative time is never negative, so >> 63 gives 0, & 1
            // keeps 0, and the XOR leaves scramble's value as is.
            System.arraycopy(toBytes(scramble(getSeed()) ^ (Long.MAX_VALUE - System.currentTimeMillis()) >> 0x3f & 0x01), 0, vs, 0, 8);
        } catch (Exception a1) {
            // toBytes yields no bytes, so the first half of the key stays zero
        } finally {
            // The finally block runs whether or not the copy throws, so bytes 8 to 15 are always
            // set.
            vs[8] = 0;
            vs[9] = 0;
            vs[10] = 0;
            vs[11] = 0;
            vs[12] = 0;
            vs[13] = 0;
            vs[14] = 0;
            vs[15] = 0;
        }
        // i is the key length in words and n the round count, so a2 holds (10 + 1) * 4 = 44 words.
        int i = 4;
        int n = i + 6;
        int[] a2 = new int[(n + 1) * 4];
        try {
            // Packs vs little-endian into words 0 to 3; for w from 0 to 3, ((w >> 2) * 4 + w) & 3
            // is just w.
            for (int w = 0, j = 0; j < 16; j += 4, w++) {
                a2[(w >> 2) * 4 + w & 3] = (vs[j] & 0xFF) | ((vs[j + 1] & 0xFF) << 8) | ((vs[j + 2] & 0xFF) << 16) | (vs[j + 3] << 24);
            }
            // n + 1 << 2 parses as (n + 1) << 2 = 44, so k runs 4 to 43; each fourth word first
            // gets RotWord, SubWord and rcon[k / 4 - 1], so k = 8 uses rcon[1] = 2.
            for (int k = i; k < n + 1 << 2; ++k) {
                int n2 = a2[(k - 1 >> 2) * 4 + (k - 1 & 3)];
                if (k % i == 0) {
                    n2 = (subWord(sbox, rotateRight(n2, 8)) ^ rcon[k / i - 1]);
                }
                else if (i > 6 && k % i == 4) {
                    n2 = subWord(sbox, n2);
                }
                // Word k is word k - 4 XOR the prepared previous word; the index expressions
                // reduce to k and k - 4.
                a2[(k >> 2) * 4 + (k & 3)] = (a2[(k - i >> 2) * 4 + (k - i & 3)] ^ n2);
            }
        } catch (Exception a1) {
            // key expansion stops early
        }
        tables = new Object[] { sbox, te0, te1, te2, te3, a2, new int[] { 0, 0, 0, 0 } };
    }

    // XORs the string with an AES-128 keystream, refreshed every 8 chars
    static final String decrypt(String s) {
        if (RecipeStringDecoder1.tables == null) {
            initTables();
        }
        // Copies the start block into l1 to l4, which then carry each keystream block to the next.
        int[] state = (int[]) RecipeStringDecoder1.tables[6];
        int l1 = state[0];
        int l2 = state[1];
        int l3 = state[2];
        int l4 = state[3];
        int[] a2 = (int[]) RecipeStringDecoder1.tables[5];
        int[] v0 = (int[]) RecipeStringDecoder1.tables[1];
        int[] v1 = (int[]) RecipeStringDecoder1.tables[2];
        int[] v2 = (int[]) RecipeStringDecoder1.tables[3];
        int[] v3 = (int[]) RecipeStringDecoder1.tables[4];
        byte[] sbox = (byte[]) RecipeStringDecoder1.tables[0];
        // toCharArray returns a new array, so s is not changed; a null s throws
        // NullPointerException before any try.
        char[] charArray = s.toCharArray();
        try {
            int length = charArray.length;
            for (int p = 0; p < length; ++p) {
                // A new block is made at chars 0, 8, 16 and so on, so a 20-char string uses three
                // blocks.
                if (p % 8 == 0) {
                    // First AddRoundKey with words 0 to 3.
                    int k = l1 ^ a2[0];
                    int n = l2 ^ a2[1];
                    int n2 = l3 ^ a2[2];
                    int n3 = l4 ^ a2[3];
                    int i;
                    // Each pass does two rounds using keys i to i + 7; passes at 4, 12, 20 and 28
                    // give rounds 1 to 8 and leave i at 36.
                    for (i = 4; i < 36; i += 8) {
                        int o = (v0[k & 0xFF] ^ v1[n >> 0x8 & 0xFF] ^ v2[n2 >> 0x10 & 0xFF] ^ v3[n3 >>> 0x18] ^ a2[i]);
                        int n4 = (v0[n & 0xFF] ^ v1[n2 >> 0x8 & 0xFF] ^ v2[n3 >> 0x10 & 0xFF] ^ v3[k >>> 0x18] ^ a2[i + 1]);
                        int n5 = (v0[n2 & 0xFF] ^ v1[n3 >> 0x8 & 0xFF] ^ v2[k >> 0x10 & 0xFF] ^ v3[n >>> 0x18] ^ a2[i + 2]);
                        int n6 = (v0[n3 & 0xFF] ^ v1[k >> 0x8 & 0xFF] ^ v2[n >> 0x10 & 0xFF] ^ v3[n2 >>> 0x18] ^ a2[i + 3]);
                        k = (v0[o & 0xFF] ^ v1[n4 >> 0x8 & 0xFF] ^ v2[n5 >> 0x10 & 0xFF] ^ v3[n6 >>> 0x18] ^ a2[i + 4]);
                        n = (v0[n4 & 0xFF] ^ v1[n5 >> 0x8 & 0xFF] ^ v2[n6 >> 0x10 & 0xFF] ^ v3[o >>> 0x18] ^ a2[i + 5]);
                        n2 = (v0[n5 & 0xFF] ^ v1[n6 >> 0x8 & 0xFF] ^ v2[o >> 0x10 & 0xFF] ^ v3[n4 >>> 0x18] ^ a2[i + 6]);
                        n3 = (v0[n6 & 0xFF] ^ v1[o >> 0x8 & 0xFF] ^ v2[n4 >> 0x10 & 0xFF] ^ v3[n5 >>> 0x18] ^ a2[i + 7]);
                    }
                    // Round 9 with keys 36 to 39.
                    int o = (v0[k & 0xFF] ^ v1[n >> 0x8 & 0xFF] ^ v2[n2 >> 0x10 & 0xFF] ^ v3[n3 >>> 0x18] ^ a2[i]);
                    int n4 = (v0[n & 0xFF] ^ v1[n2 >> 0x8 & 0xFF] ^ v2[n3 >> 0x10 & 0xFF] ^ v3[k >>> 0x18] ^ a2[i + 1]);
                    int n5 = (v0[n2 & 0xFF] ^ v1[n3 >> 0x8 & 0xFF] ^ v2[k >> 0x10 & 0xFF] ^ v3[n >>> 0x18] ^ a2[i + 2]);
                    int n6 = (v0[n3 & 0xFF] ^ v1[k >> 0x8 & 0xFF] ^ v2[n >> 0x10 & 0xFF] ^ v3[n2 >>> 0x18] ^ a2[i + 3]);
                    // The last round uses only the S-box, with no column mix, then adds keys 40 to
                    // 43.
                    l1 = (sbox[o & 0xFF] & 0xFF) ^ ((sbox[n4 >> 0x8 & 0xFF] & 0xFF) << 8) ^ ((sbox[n5 >> 0x10 & 0xFF] & 0xFF) << 16) ^ (sbox[n6 >>> 0x18] << 24) ^ a2[i + 4];
                    l2 = (sbox[n4 & 0xFF] & 0xFF) ^ ((sbox[n5 >> 0x8 & 0xFF] & 0xFF) << 8) ^ ((sbox[n6 >> 0x10 & 0xFF] & 0xFF) << 16) ^ (sbox[o >>> 0x18] << 24) ^ a2[i + 5];
                    l3 = (sbox[n5 & 0xFF] & 0xFF) ^ ((sbox[n6 >> 0x8 & 0xFF] & 0xFF) << 8) ^ ((sbox[o >> 0x10 & 0xFF] & 0xFF) << 16) ^ (sbox[n4 >>> 0x18] << 24) ^ a2[i + 6];
                    l4 = (sbox[n6 & 0xFF] & 0xFF) ^ ((sbox[o >> 0x8 & 0xFF] & 0xFF) << 8) ^ ((sbox[n4 >> 0x10 & 0xFF] & 0xFF) << 16) ^ (sbox[n5 >>> 0x18] << 24) ^ a2[i + 7];
                }
                try {
                    // Each word gives two chars, high 16 bits first and then low 16, kept by the
                    // char cast; p = 3 uses the low half of l2. XOR undoes itself, so one call
                    // both encodes and decodes.
                    switch (p % 8) {
                        case 0:
                            charArray[p] = (char)(l1 >> 16 ^ charArray[p]);
                            break;
                        case 1:
                            charArray[p] = (char)(l1 ^ charArray[p]);
                            break;
                        case 2:
                            charArray[p] = (char)(l2 >> 16 ^ charArray[p]);
                            break;
                        case 3:
                            charArray[p] = (char)(l2 ^ charArray[p]);
                            break;
                        case 4:
                            charArray[p] = (char)(l3 >> 16 ^ charArray[p]);
                            break;
                        case 5:
                            charArray[p] = (char)(l3 ^ charArray[p]);
                            break;
                        case 6:
                            charArray[p] = (char)(l4 >> 16 ^ charArray[p]);
                            break;
                        case 7:
                            charArray[p] = (char)(l4 ^ charArray[p]);
                            break;
                    }
                } catch (Exception w) {
                    // leave this char unchanged
                }
            }
        } catch (Exception w) {
            // return what was decoded so far
        }
        return new String(charArray);
    }

}
