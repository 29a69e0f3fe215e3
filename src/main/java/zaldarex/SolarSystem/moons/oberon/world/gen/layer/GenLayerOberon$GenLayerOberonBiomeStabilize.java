/*
 * Turns an input string into another by XORing each character with a keystream. init fills the
 * static tables array once with an S-box, four round-lookup tables, an expanded 128-bit key and a
 * four-word starting state, and decryptString reads those slots by index. rotateRight, subWord,
 * toBytes, mix and constant are called only from init's setup. decryptString calls init lazily
 * while tables is still null, so the helpers run only through that first call.
 */
package zaldarex.SolarSystem.moons.oberon.world.gen.layer;

public class GenLayerOberon$GenLayerOberonBiomeStabilize
{
    private static Object[] tables;
    
    private static final int rotateRight(final int value, final int distance) {
        // Java masks int shift counts to five bits, so << -distance shifts left by 32 - distance;
        // with distance 8 the low byte moves to the top and the other bytes shift down one place.
        return value >>> distance | value << -distance;
    }
    
    private static final int subWord(final byte[] te4, final int value) {
        int result = 0;
        result = te4[14] << 16;
        try {
            // Replaces each of the four bytes of value with its S-box entry, keeping byte
            // positions; the top byte is not masked, but shifting it left by 24 drops its
            // sign-extended bits.
            result = (te4[value & 0xFF] & 0xFF) | (te4[value >> 8 & 0xFF] & 0xFF) << 8 | (te4[value >> 16 & 0xFF] & 0xFF) << 16 | te4[value >> 24 & 0xFF] << 24;
        }
        catch (Exception e) {
            try {
                return te4[value & 0x7F] >> 8;
            }
            catch (Exception e2) {
                return result;
            }
        }
        return result;
    }
    
    private static final byte[] toBytes(final long value) {
        // Big-endian: the most significant byte goes to index 0, so the first element comes from
        // bits 56 to 63.
        return new byte[] { (byte)(value >> 56 & 0xFFL), (byte)(value >> 48 & 0xFFL), (byte)(value >> 40 & 0xFFL), (byte)(value >> 32 & 0xFFL), (byte)(value >> 24 & 0xFFL), (byte)(value >> 16 & 0xFFL), (byte)(value >> 8 & 0xFFL), (byte)(value & 0xFFL) };
    }
    
    // Ignores its argument and always yields the same value.
    private static final long mix(final long n) {
        return -4682999596714882584L;
    }
    
    private static final long constant() {
        return 4536937639998182399L;
    }
    
    // Builds the S-box, the round tables and the expanded key used by decryptString.
    private static final void init() {
        final int[] pow = new int[256];
        final byte[] t3 = new byte[256];
        final int[] t4 = new int[256];
        final int[] t5 = new int[256];
        final int[] t6 = new int[256];
        final int[] t7 = new int[256];
        final int[] t8 = new int[30];
        int x = 1;
        for (int i = 0; i < 256; ++i) {
            pow[i] = x;
            // Adding x to its double in GF(2^8) (shift left, reduce by 283 when bit 7 was set)
            // multiplies by 3, so pow[i] holds 3^i and runs through all 255 non-zero bytes.
            x ^= ((x << 1) ^ ((x >>> 7) * 283));
        }
        // Zero has no inverse and pow never reaches it, so its entry is set directly.
        t3[0] = 99;
        try {
            for (int i = 0; i < 255; ++i) {
                // Because 3^255 is 1, pow[255 - i] is the inverse of pow[i]; copying it into the
                // next byte lets the right shifts below act as byte rotations for the affine step.
                int inv = pow[255 - i];
                inv ^= (inv << 8);
                t3[pow[i]] = (byte)((inv ^ inv >> 4 ^ inv >> 5 ^ inv >> 6 ^ inv >> 7) ^ 0x63);
            }
            for (int i = 0; i < 256; ++i) {
                final int h = t3[i] & 0xFF;
                final int u = (h << 1) ^ ((h >>> 7) * 283);
                // u is 2h and h ^ u is 3h, so each word packs the multiples 3h, h, h, 2h from top
                // byte to bottom; t5, t6 and t7 hold the same word rotated left by 8, 16 and 24
                // bits.
                t4[i] = (((h ^ u) << 24 ^ h << 16 ^ h << 8 ^ u) & 0xFFFFFFFF);
                t5[i] = t4[i] << 8 | t4[i] >>> -8;
                t6[i] = t4[i] << 16 | t4[i] >>> -16;
                t7[i] = t4[i] << 24 | t4[i] >>> -24;
            }
            x = 1;
            for (int i = 0; i < 30; ++i) {
                t8[i] = x;
                // t8 keeps successive doublings of 1 as round constants; the key schedule reads
                // t8[i / 4 - 1] for i from 4 to 40, so only entries 0 to 9 are used.
                x = ((x << 1) ^ ((x >>> 7) * 283));
            }
        }
        catch (Exception ex) {}
        final byte[] key = new byte[16];
        try {
            // For a non-negative clock reading, Long.MAX_VALUE minus it stays non-negative, so the
            // shift by 63 gives 0 and the first eight key bytes are exactly toBytes of mix's
            // return value.
            System.arraycopy(toBytes(mix(constant()) ^ (Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 0x1L)), 0, key, 0, 8);
        }
        catch (Exception ex) {}
        finally {
            // The finally block fills bytes 8 to 15 whether or not the copy above threw.
            key[8] = 62;
            key[9] = -10;
            key[10] = 112;
            key[11] = -66;
            key[12] = -16;
            key[13] = 48;
            key[14] = -45;
            key[15] = -1;
        }
        final int nk = 4;
        final int nr = nk + 6;
        // Ten rounds need eleven four-word round keys, so w holds 44 words.
        final int[] w = new int[(nr + 1) * 4];
        try {
            for (int i = 0, b = 0; b < 16; i += 4, b += 4) {
                // Words are assembled little-endian, so the right rotation by 8 below moves the
                // lowest byte to the top.
                w[i >> 2] = (key[b] & 0xFF) | (key[b + 1] & 0xFF) << 8 | (key[b + 2] & 0xFF) << 16 | key[b + 3] << 24;
            }
            for (int i = nk; i < (nr + 1 << 2); ++i) {
                int v = w[i - 1];
                if (i % nk == 0) {
                    v = subWord(t3, rotateRight(v, 8)) ^ t8[i / nk - 1];
                }
                else if (nk > 6 && i % nk == 4) {
                    v = subWord(t3, v);
                }
                // Each new word XORs the word four places back with the previous one, transformed
                // at every fourth index; for example i = 4 uses subWord(rotateRight(w[3], 8)) ^
                // t8[0].
                w[i] = (w[i - nk] ^ v);
            }
        }
        catch (Exception ex2) {}
        // decryptString casts by this fixed slot order: 0 S-box, 1 to 4 round tables, 5 expanded
        // key, 6 starting state copied into s0 to s3.
        tables = new Object[] { t3, t4, t5, t6, t7, w, new int[] { 565949404, -1783859281, -1778325748, -1813039486 } };
    }
    
    // XORs the characters with an AES keystream, so applying it twice restores the input.
    static final String decryptString(final String input) {
        // Empty input still triggers setup but returns an empty string, since the loop below never
        // runs.
        if (GenLayerOberon$GenLayerOberonBiomeStabilize.tables == null) {
            init();
        }
        final int[] iv = (int[])GenLayerOberon$GenLayerOberonBiomeStabilize.tables[6];
        int s0 = iv[0];
        int s1 = iv[1];
        int s2 = iv[2];
        int s3 = iv[3];
        final int[] w = (int[])GenLayerOberon$GenLayerOberonBiomeStabilize.tables[5];
        final int[] t0 = (int[])GenLayerOberon$GenLayerOberonBiomeStabilize.tables[1];
        final int[] t2 = (int[])GenLayerOberon$GenLayerOberonBiomeStabilize.tables[2];
        final int[] t3 = (int[])GenLayerOberon$GenLayerOberonBiomeStabilize.tables[3];
        final int[] t4 = (int[])GenLayerOberon$GenLayerOberonBiomeStabilize.tables[4];
        final byte[] t5 = (byte[])GenLayerOberon$GenLayerOberonBiomeStabilize.tables[0];
        // A null input fails here, outside the try; only this copy is edited, so the caller's
        // string is unchanged.
        final char[] b = input.toCharArray();
        try {
            final int blen = b.length;
            for (int i = 0; i < blen; ++i) {
                // A new 16-byte block is made once per eight characters, each character taking 16
                // bits of it; each block is the encryption of the previous one, starting from
                // tables[6].
                if (i % 8 == 0) {
                    int x0 = s0 ^ w[0];
                    int x1 = s1 ^ w[1];
                    int x2 = s2 ^ w[2];
                    int x3 = s3 ^ w[3];
                    int round;
                    // Four passes of two rounds each use round keys w[4] to w[35]; round leaves
                    // the loop at 36 for one more full round, then the last round at w[40] to
                    // w[43], giving ten rounds.
                    for (round = 4; round < 36; round += 8) {
                        int a = t0[x0 & 0xFF] ^ t2[x1 >> 8 & 0xFF] ^ t3[x2 >> 16 & 0xFF] ^ t4[x3 >>> 24] ^ w[round];
                        int b2 = t0[x1 & 0xFF] ^ t2[x2 >> 8 & 0xFF] ^ t3[x3 >> 16 & 0xFF] ^ t4[x0 >>> 24] ^ w[round + 1];
                        int c2 = t0[x2 & 0xFF] ^ t2[x3 >> 8 & 0xFF] ^ t3[x0 >> 16 & 0xFF] ^ t4[x1 >>> 24] ^ w[round + 2];
                        int d = t0[x3 & 0xFF] ^ t2[x0 >> 8 & 0xFF] ^ t3[x1 >> 16 & 0xFF] ^ t4[x2 >>> 24] ^ w[round + 3];
                        x0 = (t0[a & 0xFF] ^ t2[b2 >> 8 & 0xFF] ^ t3[c2 >> 16 & 0xFF] ^ t4[d >>> 24] ^ w[round + 4]);
                        x1 = (t0[b2 & 0xFF] ^ t2[c2 >> 8 & 0xFF] ^ t3[d >> 16 & 0xFF] ^ t4[a >>> 24] ^ w[round + 5]);
                        x2 = (t0[c2 & 0xFF] ^ t2[d >> 8 & 0xFF] ^ t3[a >> 16 & 0xFF] ^ t4[b2 >>> 24] ^ w[round + 6]);
                        x3 = (t0[d & 0xFF] ^ t2[a >> 8 & 0xFF] ^ t3[b2 >> 16 & 0xFF] ^ t4[c2 >>> 24] ^ w[round + 7]);
                    }
                    int a = t0[x0 & 0xFF] ^ t2[x1 >> 8 & 0xFF] ^ t3[x2 >> 16 & 0xFF] ^ t4[x3 >>> 24] ^ w[round];
                    int b2 = t0[x1 & 0xFF] ^ t2[x2 >> 8 & 0xFF] ^ t3[x3 >> 16 & 0xFF] ^ t4[x0 >>> 24] ^ w[round + 1];
                    int c2 = t0[x2 & 0xFF] ^ t2[x3 >> 8 & 0xFF] ^ t3[x0 >> 16 & 0xFF] ^ t4[x1 >>> 24] ^ w[round + 2];
                    int d = t0[x3 & 0xFF] ^ t2[x0 >> 8 & 0xFF] ^ t3[x1 >> 16 & 0xFF] ^ t4[x2 >>> 24] ^ w[round + 3];
                    final int last = round + 4;
                    // The final round takes plain S-box bytes without the table mixing, and its
                    // result becomes the state encrypted for the next block.
                    s0 = (((t5[a & 0xFF] & 0xFF) ^ (t5[b2 >> 8 & 0xFF] & 0xFF) << 8 ^ (t5[c2 >> 16 & 0xFF] & 0xFF) << 16 ^ t5[d >>> 24] << 24) ^ w[last + 0]);
                    s1 = (((t5[b2 & 0xFF] & 0xFF) ^ (t5[c2 >> 8 & 0xFF] & 0xFF) << 8 ^ (t5[d >> 16 & 0xFF] & 0xFF) << 16 ^ t5[a >>> 24] << 24) ^ w[last + 1]);
                    s2 = (((t5[c2 & 0xFF] & 0xFF) ^ (t5[d >> 8 & 0xFF] & 0xFF) << 8 ^ (t5[a >> 16 & 0xFF] & 0xFF) << 16 ^ t5[b2 >>> 24] << 24) ^ w[last + 2]);
                    s3 = (((t5[d & 0xFF] & 0xFF) ^ (t5[a >> 8 & 0xFF] & 0xFF) << 8 ^ (t5[b2 >> 16 & 0xFF] & 0xFF) << 16 ^ t5[c2 >>> 24] << 24) ^ w[last + 3]);
                }
                // Even positions take the high 16 bits of a state word, odd positions the low 16;
                // for example i = 9 is position 1 of the second block and takes the low half of
                // that block's s0.
                switch (i % 8) {
                    case 0: {
                        b[i] ^= (char)(s0 >> 16);
                        break;
                    }
                    case 1: {
                        b[i] ^= (char)s0;
                        break;
                    }
                    case 2: {
                        b[i] ^= (char)(s1 >> 16);
                        break;
                    }
                    case 3: {
                        b[i] ^= (char)s1;
                        break;
                    }
                    case 4: {
                        b[i] ^= (char)(s2 >> 16);
                        break;
                    }
                    case 5: {
                        b[i] ^= (char)s2;
                        break;
                    }
                    case 6: {
                        b[i] ^= (char)(s3 >> 16);
                        break;
                    }
                    case 7: {
                        b[i] ^= (char)s3;
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }
        catch (Exception ex) {}
        return new String(b);
    }
}
