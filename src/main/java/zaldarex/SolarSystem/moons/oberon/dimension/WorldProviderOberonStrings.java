/*
 * Produces a same-length string by XORing each char with a 16-bit slice of a keystream. The
 * keystream comes from encrypting a running 128-bit state again and again with AES-128. The first
 * call to decrypt runs buildKeys, which fills the static keys cache with the S-box, the four
 * T-tables, the round keys and the starting state. Later calls read that cache without changing
 * it, so the same input always gives the same output. Each output block feeds the next encryption,
 * and since XOR undoes itself, running the result through decrypt again gives back the input.
 */
package zaldarex.SolarSystem.moons.oberon.dimension;

public class WorldProviderOberonStrings
{
    private static Object[] keys;
    
    /**
     * Shift counts in Java are taken mod 32, so n << -n2 equals n << (32 - n2) when n2 is from 1
     * to 31; rotating 0xAABBCCDD right by 8 gives 0xDDAABBCC.
     */
    private static final int rotateRight(final int n, final int n2) {
        return n >>> n2 | n << -n2;
    }
    
    private static final int subWord(final byte[] array, final int n) {
        final int fallback = array[14] << 16;
        try {
            // Substitutes each byte of the word through the table without moving it, lowest byte
            // first. The masks keep each index within 0..255, and the top byte's sign bits fall
            // off in the shift by 24.
            return array[n & 0xFF] & 0xFF | (array[n >> 8 & 0xFF] & 0xFF) << 8 | (array[n >> 16 & 0xFF] & 0xFF) << 16 | array[n >> 24 & 0xFF] << 24;
        }
        catch (Exception ex) {
            try {
                return array[n & 0x7F] >> 8;
            }
            catch (Exception ex2) {
                return fallback;
            }
        }
    }
    
    // always empty, so the first half of the key is left zero
    private static final byte[] toBytes(final long n) {
        return new byte[] {};
    }
    
    private static final long mix(final long n) {
        // The parameter is not used; a fixed constant is always returned.
        return -705090495547997689L;
    }
    
    private static final long seed() {
        return -3600399558099201561L;
    }

    // builds the AES S-box, T-tables and the AES-128 round keys
    private static final void buildKeys() {
        // exp[j] = 3^j in GF(2^8). XORing x with its doubling multiplies by 3, and 283 (0x11B)
        // folds bit 8 back in, so exp starts 1, 3, 5, 15.
        final int[] exp = new int[256];
        final byte[] sbox = new byte[256];
        final int[] table0 = new int[256];
        final int[] table1 = new int[256];
        final int[] table2 = new int[256];
        final int[] table3 = new int[256];
        final int[] rcon = new int[30];
        int x = 1;
        for (int j = 0; j < 256; ++j) {
            exp[j] = x;
            x ^= x << 1 ^ (x >>> 7) * 283;
        }
        // There is no inverse of zero to transform, so its entry is fixed here.
        sbox[0] = 99;
        for (int k = 0; k < 255; ++k) {
            // 3 generates all 255 nonzero field elements, so exp[255 - k] inverts exp[k]. Copying
            // v into the next byte makes the shifts by 4 to 7 behave as byte rotations before the
            // byte cast. With k = 0: v = 1, w = 0x0101, the rotation XOR is 0x1E, and the result
            // truncates to 0x7C.
            final int v = exp[255 - k];
            final int w = v | v << 8;
            sbox[exp[k]] = (byte)(w ^ (w >> 4 ^ w >> 5 ^ w >> 6 ^ w >> 7) ^ 0x63);
        }
        for (int k = 0; k < 256; ++k) {
            final int s = sbox[k] & 0xFF;
            // s2 doubles s in the field and s ^ s2 triples it. t packs 2s, s, s, 3s from the low
            // byte up, one MixColumns column, and table1 to table3 are t rotated left by 8, 16 and
            // 24 bits.
            final int s2 = s << 1 ^ (s >>> 7) * 283;
            final int t = ((s ^ s2) << 24 ^ s << 16 ^ s << 8 ^ s2) & ~0;
            table0[k] = t;
            table1[k] = t << 8 | t >>> -8;
            table2[k] = t << 16 | t >>> -16;
            table3[k] = t << 24 | t >>> -24;
        }
        int r = 1;
        // Doubling in the field gives 1, 2, 4 ... 0x80, then 0x1B and 0x36. Only the first ten
        // entries are used by the key schedule below.
        for (int k = 0; k < 30; ++k) {
            rcon[k] = r;
            r = r << 1 ^ (r >>> 7) * 283;
        }
        final byte[] key = new byte[16];
        try {
            System.arraycopy(toBytes(mix(seed()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
        }
        catch (Exception ex) {
            // the source array is shorter than eight bytes
        }
        key[8] = 0;
        key[9] = 0;
        key[10] = 0;
        key[11] = 0;
        key[12] = 0;
        key[13] = 0;
        key[14] = 0;
        key[15] = 0;
        final int nk = 4;
        // With four key words, AES uses 10 rounds and needs 44 round-key words.
        final int rounds = nk + 6;
        final int[] roundKeys = new int[(rounds + 1) * 4];
        for (int w = 0, b = 0; b < 16; b += 4, ++w) {
            roundKeys[(w >> 2) * 4 + w & 3] = key[b] & 0xFF | (key[b + 1] & 0xFF) << 8 | (key[b + 2] & 0xFF) << 16 | key[b + 3] << 24;
        }
        final int total = rounds + 1 << 2;
        // Word n is word n - 4 XORed with word n - 1. When n is a multiple of four, word n - 1 is
        // first byte-rotated, passed through the S-box and XORed with rcon[n / 4 - 1], so n = 8
        // uses rcon[1] = 2. With bytes packed low first, a right rotation by 8 is that byte
        // rotation.
        for (int n = nk; n < total; ++n) {
            int temp = roundKeys[(n - 1 >> 2) * 4 + (n - 1 & 3)];
            if (n % nk == 0) {
                temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[n / nk - 1];
            }
            else if (nk > 6 && n % nk == 4) {
                temp = subWord(sbox, temp);
            }
            // Both index expressions reduce to the plain word number, so the schedule is one flat
            // array.
            roundKeys[(n >> 2) * 4 + (n & 3)] = roundKeys[(n - nk >> 2) * 4 + (n - nk & 3)] ^ temp;
        }
        // The slot positions are fixed: S-box, four tables, round keys, then starting state. The
        // casts in decrypt rely on this order.
        WorldProviderOberonStrings.keys = new Object[] { sbox, table0, table1, table2, table3, roundKeys, new int[] { 0, 0, 0, 0 } };
    }

    // every eight chars are XORed with the next AES-encrypted block of the running state
    static final String decrypt(final String s) {
        if (WorldProviderOberonStrings.keys == null) {
            buildKeys();
        }
        final int[] initial = (int[])WorldProviderOberonStrings.keys[6];
        // Working on local copies leaves the cached starting block unchanged, so each call begins
        // the keystream afresh.
        int n = initial[0];
        int n2 = initial[1];
        int n3 = initial[2];
        int n4 = initial[3];
        final int[] rk = (int[])WorldProviderOberonStrings.keys[5];
        final int[] t0 = (int[])WorldProviderOberonStrings.keys[1];
        final int[] t1 = (int[])WorldProviderOberonStrings.keys[2];
        final int[] t2 = (int[])WorldProviderOberonStrings.keys[3];
        final int[] t3 = (int[])WorldProviderOberonStrings.keys[4];
        final byte[] sbox = (byte[])WorldProviderOberonStrings.keys[0];
        final char[] charArray = s.toCharArray();
        for (int i = 0; i < charArray.length; ++i) {
            // Each block gives masks for eight chars, so a block is encrypted at i = 0, 8, 16 and
            // so on. Ten chars need two blocks.
            if (i % 8 == 0) {
                // Whitening step: the state is XORed with the first four round-key words.
                int a0 = n ^ rk[0];
                int a1 = n2 ^ rk[1];
                int a2 = n3 ^ rk[2];
                int a3 = n4 ^ rk[3];
                int round;
                // The loop covers two rounds per pass at round = 4, 12, 20 and 28, then leaves
                // round at 36.
                for (round = 4; round < 36; round += 8) {
                    // Taking bytes from rotating state words performs ShiftRows, and the table
                    // lookups do SubBytes and MixColumns in one step.
                    final int b0 = t0[a0 & 0xFF] ^ t1[a1 >> 8 & 0xFF] ^ t2[a2 >> 16 & 0xFF] ^ t3[a3 >>> 24] ^ rk[round];
                    final int b1 = t0[a1 & 0xFF] ^ t1[a2 >> 8 & 0xFF] ^ t2[a3 >> 16 & 0xFF] ^ t3[a0 >>> 24] ^ rk[round + 1];
                    final int b2 = t0[a2 & 0xFF] ^ t1[a3 >> 8 & 0xFF] ^ t2[a0 >> 16 & 0xFF] ^ t3[a1 >>> 24] ^ rk[round + 2];
                    final int b3 = t0[a3 & 0xFF] ^ t1[a0 >> 8 & 0xFF] ^ t2[a1 >> 16 & 0xFF] ^ t3[a2 >>> 24] ^ rk[round + 3];
                    a0 = t0[b0 & 0xFF] ^ t1[b1 >> 8 & 0xFF] ^ t2[b2 >> 16 & 0xFF] ^ t3[b3 >>> 24] ^ rk[round + 4];
                    a1 = t0[b1 & 0xFF] ^ t1[b2 >> 8 & 0xFF] ^ t2[b3 >> 16 & 0xFF] ^ t3[b0 >>> 24] ^ rk[round + 5];
                    a2 = t0[b2 & 0xFF] ^ t1[b3 >> 8 & 0xFF] ^ t2[b0 >> 16 & 0xFF] ^ t3[b1 >>> 24] ^ rk[round + 6];
                    a3 = t0[b3 & 0xFF] ^ t1[b0 >> 8 & 0xFF] ^ t2[b1 >> 16 & 0xFF] ^ t3[b2 >>> 24] ^ rk[round + 7];
                }
                // The ninth round, keyed by rk[36..39].
                final int b0 = t0[a0 & 0xFF] ^ t1[a1 >> 8 & 0xFF] ^ t2[a2 >> 16 & 0xFF] ^ t3[a3 >>> 24] ^ rk[round];
                final int b1 = t0[a1 & 0xFF] ^ t1[a2 >> 8 & 0xFF] ^ t2[a3 >> 16 & 0xFF] ^ t3[a0 >>> 24] ^ rk[round + 1];
                final int b2 = t0[a2 & 0xFF] ^ t1[a3 >> 8 & 0xFF] ^ t2[a0 >> 16 & 0xFF] ^ t3[a1 >>> 24] ^ rk[round + 2];
                final int b3 = t0[a3 & 0xFF] ^ t1[a0 >> 8 & 0xFF] ^ t2[a1 >> 16 & 0xFF] ^ t3[a2 >>> 24] ^ rk[round + 3];
                final int last = round + 4;
                // The tenth round skips MixColumns, so bytes go through the S-box alone before XOR
                // with rk[40..43]. The result replaces the state for the next block.
                n = sbox[b0 & 0xFF] & 0xFF ^ (sbox[b1 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[b2 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[b3 >>> 24] << 24 ^ rk[last];
                n2 = sbox[b1 & 0xFF] & 0xFF ^ (sbox[b2 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[b3 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[b0 >>> 24] << 24 ^ rk[last + 1];
                n3 = sbox[b2 & 0xFF] & 0xFF ^ (sbox[b3 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[b0 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[b1 >>> 24] << 24 ^ rk[last + 2];
                n4 = sbox[b3 & 0xFF] & 0xFF ^ (sbox[b0 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[b1 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[b2 >>> 24] << 24 ^ rk[last + 3];
            }
            // Positions 0, 2, 4 and 6 take the upper halves of n, n2, n3 and n4, and odd positions
            // take the lower halves, cut to 16 bits by the char cast. Char 12 uses the upper half
            // of n3 from the second block.
            switch (i % 8) {
                case 0: {
                    charArray[i] = (char)(n >> 16 ^ charArray[i]);
                    break;
                }
                case 1: {
                    charArray[i] = (char)(n ^ charArray[i]);
                    break;
                }
                case 2: {
                    charArray[i] = (char)(n2 >> 16 ^ charArray[i]);
                    break;
                }
                case 3: {
                    charArray[i] = (char)(n2 ^ charArray[i]);
                    break;
                }
                case 4: {
                    charArray[i] = (char)(n3 >> 16 ^ charArray[i]);
                    break;
                }
                case 5: {
                    charArray[i] = (char)(n3 ^ charArray[i]);
                    break;
                }
                case 6: {
                    charArray[i] = (char)(n4 >> 16 ^ charArray[i]);
                    break;
                }
                case 7: {
                    charArray[i] = (char)(n4 ^ charArray[i]);
                    break;
                }
                default: {
                    break;
                }
            }
        }
        // Output has the same length as the input; an empty string returns empty once the tables
        // exist.
        return new String(charArray);
    }
}
