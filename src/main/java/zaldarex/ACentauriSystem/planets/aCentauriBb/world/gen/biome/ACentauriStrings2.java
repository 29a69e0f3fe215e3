/*
 * Decodes encoded string literals by XORing each character against an AES-128 keystream produced
 * inside this class. init runs once, on the first decrypt call, and fills tables with the S-box,
 * four MixColumns lookup tables, 44 expanded round-key words and a fixed starting block. The key
 * comes from eight derived bytes plus eight fixed ones. decrypt restarts from the starting block
 * each call and encrypts the state once every eight characters, taking two 16-bit masks from each
 * state word. Applying it twice returns the original text.
 */
package zaldarex.ACentauriSystem.planets.aCentauriBb.world.gen.biome;

public class ACentauriStrings2 {
    /**
     * Indexes 0 to 6 hold the S-box, four round tables, round keys and start block, read back by
     * position in decrypt; null until init runs.
     */
    private static Object[] tables;

    /**
     * On the taken path this is a right rotation: x >>> n | x << -n, where -n acts as 32 - n
     * because Java keeps only the low five bits of an int shift count. rotateRight(0x01234567, 8)
     * gives 0x67012345.
     */
    private static final int rotateRight(int value, int shift) {
        int x, y, n;
        y = (x = value) + (n = shift) >> 24;
        int i = 0;
        if (i == 0) {
            int state = 3;
            y = x >>> n | x << -n;
        }
        else {
            Object d = null;
            int j = 0;
            if (j == 0) {
                j++;
                y = x + y;
            }
            else {
                Object ex = null;
            }
        }
        return y;
    }

    /**
     * Byte-wise S-box substitution used by key expansion; each output byte is the S-box entry for
     * the input byte in the same position.
     */
    private static final int subWord(final byte[] sbox, final int bytes) {
        int z;
        int x = z = sbox[14] << 16;
        int s = 0;
        Exception err2 = null;
        while (true) {
            if (s != 0) {
                final Exception err3 = err2;
                int t = 0;
                Exception err4 = null;
                while (t == 0) {
                    try {
                        t = 2;
                        return sbox[bytes & 0x7F] >> 8;
                    }
                    catch (Exception err5) {
                        err4 = err5;
                    }
                }
                final Exception err6 = err4;
                return x;
            }
            try {
                s = 3;
                // Lanes 0 to 2 are masked with 0xFF against sign extension of Java bytes; lane 3
                // needs none because << 24 drops the extended bits.
                return x = (sbox[bytes & 0xFF] & 0xFF) | (sbox[bytes >> 8 & 0xFF] & 0xFF) << 8 | (sbox[bytes >> 16 & 0xFF] & 0xFF) << 16 | sbox[bytes >> 24 & 0xFF] << 24;
            }
            catch (Exception err7) {
                err2 = err7;
            }
        }
    }

    /**
     * Big-endian split of a long into eight bytes: index 0 gets bits 56 to 63, index 7 bits 0 to
     * 7.
     */
    private static final byte[] toBytes(final long i) {
        return new byte[] { (byte)(i >> 56 & 0xFFL), (byte)(i >> 48 & 0xFFL), (byte)(i >> 40 & 0xFFL), (byte)(i >> 32 & 0xFFL), (byte)(i >> 24 & 0xFFL), (byte)(i >> 16 & 0xFFL), (byte)(i >> 8 & 0xFFL), (byte)(i & 0xFFL) };
    }

    /**
     * The constant in x is the result; the argument reaches only n on the branch that runs, and n
     * is not returned.
     */
    private static final long mixLong(long l) {
        long x;
        long y = x = 7169061402381223928L;
        long k = l;
        long n = x + k >> 24;
        int d = 0;
        if (d == 0) {
            int y2 = 1;
            n = x + k + n >> 24;
        }
        else {
            Object ex = null;
            int i = 0;
            if (i == 0) {
                i++;
                x = k + n;
            }
            else {
                Object s = null;
            }
        }
        return x;
    }

    /**
     * Fixed argument given to mixLong inside init.
     */
    private static final long seed() {
        return 4459264841547087275L;
    }

    // Builds the AES lookup tables and the expanded key.
    private static final void init() {
        final int[] range = new int[256];
        final byte[] sbox = new byte[256];
        final int[] table0 = new int[256];
        final int[] table2 = new int[256];
        final int[] table3 = new int[256];
        final int[] table4 = new int[256];
        int temp;
        final int[] rcon = new int[30];
        final long maxValue = Long.MAX_VALUE;
        temp = 1;
        // range[i] becomes 3^i in GF(2^8); multiplying by 3 is temp ^ (temp << 1), with 283 XORed
        // in when bit 7 carries out, so values stay below 256: 1, 3, 5, 15, 17, ...
        for (int i = 0; i < 256; ++i) {
            range[i] = temp;
            temp ^= ((temp << 1) ^ ((temp >>> 7) * 283));
        }
        // Entry 0 cannot use an inverse, so it gets the affine constant 0x63 directly.
        sbox[0] = 99;
        int tablesState = 0;
        Exception tablesError = null;
        // The flag is set before the work, so this loop runs its body exactly once even if the
        // catch continues.
        while (true) {
            if (tablesState != 0) {
                break;
            }
            try {
                tablesState = 1;
                // Inverse of range[i] is range[255 - i], as 3 has order 255. With the byte
                // repeated into bits 8 to 15, the right shifts by 4 to 7 become left rotations
                // after the byte cast, which with ^ 0x63 forms the AES affine map.
                for (int i = 0; i < 255; ++i) {
                    temp = range[255 - i];
                    temp |= temp << 8;
                    sbox[range[i]] = (byte)((temp ^ (temp >> 4) ^ (temp >> 5) ^ (temp >> 6) ^ (temp >> 7)) ^ 0x63);
                }
                // Packs 2s, s, s, 3s (low to high) for each S-box output s into table0 and stores
                // its left rotations by 8, 16 and 24 bits in the other three, so each round word
                // is four lookups XORed.
                for (int j = 0; j < 256; ++j) {
                    temp = (sbox[j] & 0xFF);
                    final int k2 = temp << 1 ^ (temp >>> 7) * 283;
                    temp = (temp ^ k2) << 24 ^ temp << 16 ^ temp << 8 ^ k2;
                    table0[j] = temp;
                    table2[j] = (temp << 8 | temp >>> -8);
                    table3[j] = (temp << 16 | temp >>> -16);
                    table4[j] = (temp << 24 | temp >>> -24);
                }
                // Powers of 2 in the field for the round constants: 1, 2, 4, 8, 16, 32, 64, 128,
                // 27, 54; only the first ten are read.
                temp = 1;
                for (int l = 0; l < 30; ++l) {
                    rcon[l] = temp;
                    temp = (temp << 1 ^ (temp >>> 7) * 283);
                }
            }
            catch (Exception ex) {
                tablesError = ex;
                continue;
            }
            break;
        }
        // Cipher key: the try writes bytes 0 to 7, the finally always writes bytes 8 to 15.
        final byte[] ctx = new byte[16];
        int keyState = 0;
        Exception keyError = null;
        try {
            while (true) {
                if (keyState != 0) {
                    break;
                }
                try {
                    keyState = 1;
                    // With Java precedence, maxValue minus the time is shifted right 63 and masked
                    // to one bit, and that bit is XORed into mixLong(seed()).
                    final byte[] copy = toBytes(mixLong(seed()) ^ maxValue - System.currentTimeMillis() >> 63 & 0x1L);
                    System.arraycopy(copy, 0, ctx, 0, 8);
                    break;
                }
                catch (Exception ex) {
                    keyError = ex;
                }
            }
        }
        finally {
            ctx[8] = 61;
            ctx[9] = -30;
            ctx[10] = 125;
            ctx[11] = -65;
            ctx[12] = 71;
            ctx[13] = -51;
            ctx[14] = 125;
            ctx[15] = -85;
        }
        // AES-128: four key words, ten rounds, 44 round-key words.
        final int NK = 4;
        final int NR = NK + 6;
        final int[] rk = new int[(NR + 1) * 4];
        int expandState = 0;
        Exception expandError = null;
        // Body runs once; expandState is raised first, so any continue outer stops at the top
        // check.
        outer: while (true) {
            if (expandState != 0) {
                break;
            }
            int column;
            int offset;
            try {
                expandState++;
                column = 0;
                offset = 0;
            }
            catch (Exception ex) {
                expandError = ex;
                continue;
            }
            // Passes with offset below 16 load ctx four bytes at a time, little-endian, into rk[0]
            // to rk[3], returning here after each; bytes 0xA1, 0xB2, 0xC3, 0x04 give 0x04C3B2A1.
            // At offset 16 the expansion loop runs and break words ends it.
            words: while (true) {
                int state = 0;
                Exception err = null;
                try {
                    while (true) {
                        if (state == 0) {
                            try {
                                state = 2;
                                if (offset < 16) {
                                    rk[(column >> 2) * 4 + column & 0x3] = (ctx[offset] & 0xFF) | (ctx[offset + 1] & 0xFF) << 8 | (ctx[offset + 2] & 0xFF) << 16 | ctx[offset + 3] << 24;
                                    offset += 4;
                                    column++;
                                    break;
                                }
                            }
                            catch (Exception ex) {
                                err = ex;
                                continue;
                            }
                        }
                        final int lim = NR + 1 << 2;
                        for (int k = NK; k < lim; k++) {
                            // (i >> 2) * 4 + (i & 3) reduces to i, so indexes are word numbers.
                            int value = rk[(k - 1 >> 2) * 4 + (k - 1 & 0x3)];
                            // Words 4 to 43 each XOR the word four back with the previous word; at
                            // multiples of 4 the previous word is first rotated by 8, substituted
                            // and XORed with rcon[k / 4 - 1], so k = 40 uses rcon[9].
                            if (k % NK == 0) {
                                value = subWord(sbox, rotateRight(value, 8)) ^ rcon[k / NK - 1];
                            }
                            else if (NK > 6 && k % NK == 4) {
                                value = subWord(sbox, value);
                            }
                            rk[(k >> 2) * 4 + (k & 0x3)] = rk[(k - NK >> 2) * 4 + (k - NK & 0x3)] ^ value;
                        }
                        break words;
                    }
                }
                catch (Exception ex) {
                    expandError = ex;
                    continue outer;
                }
            }
            break;
        }
        // Fixed starting state; decrypt only copies it.
        final int[] block = new int[4];
        block[0] = 270629458;
        block[1] = 1640971848;
        block[2] = -2022973050;
        block[3] = 1492924822;
        // Positions in this array are the indexes decrypt uses, so keep them in step.
        tables = new Object[] { sbox, table0, table2, table3, table4, rk, block };
    }

    // XORs the characters with an AES keystream, one new block every eight characters.
    static final String decrypt(final String str) {
        if (ACentauriStrings2.tables == null) {
            init();
        }
        final int[] block = (int[])ACentauriStrings2.tables[6];
        // Copies of the start block; each call restarts from it, so repeated calls on the same
        // input match.
        int s0 = block[0];
        int s1 = block[1];
        int s2 = block[2];
        int s3 = block[3];
        final int[] rk = (int[])ACentauriStrings2.tables[5];
        final int[] t0 = (int[])ACentauriStrings2.tables[1];
        final int[] t1 = (int[])ACentauriStrings2.tables[2];
        final int[] t2 = (int[])ACentauriStrings2.tables[3];
        final int[] t3 = (int[])ACentauriStrings2.tables[4];
        final byte[] sbox = (byte[])ACentauriStrings2.tables[0];
        // Works on a new char array from toCharArray; a null str throws NullPointerException.
        final char[] r = str.toCharArray();
        int outerState = 0;
        Exception outerError = null;
        while (true) {
            if (outerState == 0) {
                try {
                    outerState += 2;
                    final int length = r.length;
                    int pos = 0;
                    // Empty input returns an empty string without encrypting anything.
                    while (pos < length) {
                        // Every eighth position encrypts the current state and keeps the output as
                        // the next state and as the masks for the next eight characters.
                        if (pos % 8 == 0) {
                            int x0 = s0 ^ rk[0];
                            int x1 = s1 ^ rk[1];
                            int x2 = s2 ^ rk[2];
                            int x3 = s3 ^ rk[3];
                            int round;
                            int next;
                            // Each pass is two rounds, keys at round and round + 4; round values
                            // 4, 12, 20 and 28 give eight rounds on rk[4] to rk[35].
                            for (round = 4; round < 36; round = next + 4) {
                                // Every word is four table lookups, bytes taken diagonally across
                                // x0 to x3, XORed with a round-key word.
                                int y0 = t0[x0 & 0xFF] ^ t1[x1 >> 8 & 0xFF] ^ t2[x2 >> 16 & 0xFF] ^ t3[x3 >>> 24] ^ rk[round];
                                int y1 = t0[x1 & 0xFF] ^ t1[x2 >> 8 & 0xFF] ^ t2[x3 >> 16 & 0xFF] ^ t3[x0 >>> 24] ^ rk[round + 1];
                                int y2 = t0[x2 & 0xFF] ^ t1[x3 >> 8 & 0xFF] ^ t2[x0 >> 16 & 0xFF] ^ t3[x1 >>> 24] ^ rk[round + 2];
                                int y3 = t0[x3 & 0xFF] ^ t1[x0 >> 8 & 0xFF] ^ t2[x1 >> 16 & 0xFF] ^ t3[x2 >>> 24] ^ rk[round + 3];
                                next = round + 4;
                                x0 = t0[y0 & 0xFF] ^ t1[y1 >> 8 & 0xFF] ^ t2[y2 >> 16 & 0xFF] ^ t3[y3 >>> 24] ^ rk[next];
                                x1 = t0[y1 & 0xFF] ^ t1[y2 >> 8 & 0xFF] ^ t2[y3 >> 16 & 0xFF] ^ t3[y0 >>> 24] ^ rk[next + 1];
                                x2 = t0[y2 & 0xFF] ^ t1[y3 >> 8 & 0xFF] ^ t2[y0 >> 16 & 0xFF] ^ t3[y1 >>> 24] ^ rk[next + 2];
                                x3 = t0[y3 & 0xFF] ^ t1[y0 >> 8 & 0xFF] ^ t2[y1 >> 16 & 0xFF] ^ t3[y2 >>> 24] ^ rk[next + 3];
                            }
                            // Round nine with rk[36] to rk[39].
                            int y0 = t0[x0 & 0xFF] ^ t1[x1 >> 8 & 0xFF] ^ t2[x2 >> 16 & 0xFF] ^ t3[x3 >>> 24] ^ rk[round];
                            int y1 = t0[x1 & 0xFF] ^ t1[x2 >> 8 & 0xFF] ^ t2[x3 >> 16 & 0xFF] ^ t3[x0 >>> 24] ^ rk[round + 1];
                            int y2 = t0[x2 & 0xFF] ^ t1[x3 >> 8 & 0xFF] ^ t2[x0 >> 16 & 0xFF] ^ t3[x1 >>> 24] ^ rk[round + 2];
                            int y3 = t0[x3 & 0xFF] ^ t1[x0 >> 8 & 0xFF] ^ t2[x1 >> 16 & 0xFF] ^ t3[x2 >>> 24] ^ rk[round + 3];
                            // The last round, keys rk[40] to rk[43], uses the plain S-box because
                            // AES leaves out MixColumns there.
                            int last = round + 4;
                            s0 = sbox[y0 & 0xFF] & 0xFF ^ (sbox[y1 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[y2 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[y3 >>> 24] << 24 ^ rk[last + 0];
                            s1 = sbox[y1 & 0xFF] & 0xFF ^ (sbox[y2 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[y3 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[y0 >>> 24] << 24 ^ rk[last + 1];
                            s2 = sbox[y2 & 0xFF] & 0xFF ^ (sbox[y3 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[y0 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[y1 >>> 24] << 24 ^ rk[last + 2];
                            s3 = sbox[y3 & 0xFF] & 0xFF ^ (sbox[y0 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[y1 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[y2 >>> 24] << 24 ^ rk[last + 3];
                        }
                        int state = 0;
                        Exception err = null;
                        while (true) {
                            if (state == 0) {
                                try {
                                    state = 2;
                                    // Even offsets use the high half of a state word, odd offsets
                                    // the low half; offset 7 takes the low 16 bits of s3.
                                    switch (pos % 8) {
                                        case 0:
                                            r[pos] = (char)(s0 >> 16 ^ r[pos]);
                                            break;
                                        case 1:
                                            r[pos] = (char)(s0 ^ r[pos]);
                                            break;
                                        case 2:
                                            r[pos] = (char)(s1 >> 16 ^ r[pos]);
                                            break;
                                        case 3:
                                            r[pos] = (char)(s1 ^ r[pos]);
                                            break;
                                        case 4:
                                            r[pos] = (char)(s2 >> 16 ^ r[pos]);
                                            break;
                                        case 5:
                                            r[pos] = (char)(s2 ^ r[pos]);
                                            break;
                                        case 6:
                                            r[pos] = (char)(s3 >> 16 ^ r[pos]);
                                            break;
                                        case 7:
                                            r[pos] = (char)(s3 ^ r[pos]);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                catch (Exception ex) {
                                    err = ex;
                                    continue;
                                }
                            }
                            // Moves to the next character only once this one is masked.
                            pos++;
                            break;
                        }
                    }
                }
                catch (Exception ex) {
                    outerError = ex;
                    continue;
                }
            }
            return new String(r);
        }
    }
}
