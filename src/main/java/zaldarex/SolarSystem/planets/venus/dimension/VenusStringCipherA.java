/*
 * Turns an encoded string back into text by XORing each char with a keystream from a table-driven
 * AES-128 block cipher run in output-feedback fashion. initTables builds the S-box, the four round
 * tables and the 44-word key schedule. It stores them, together with a 128-bit starting block, in
 * the static tables array, and decrypt triggers that build on its first call. decrypt then keeps
 * re-encrypting its 128-bit state and uses each new block to mask the next eight chars, 16 bits
 * apiece. Because the masking step is a plain XOR, running decrypt over its own output gives back
 * the input.
 */
package zaldarex.SolarSystem.planets.venus.dimension;

public class VenusStringCipherA {
    /**
     * In order, this holds the S-box, the round tables t0 to t3, the expanded key w and the
     * starting block; it stays null until the first decrypt call fills it.
     */
    private static Object[] tables;
    /**
     * Java masks a shift count to five bits, so i << -j shifts left by 32 - j; rotateRight(x, 8)
     * therefore moves the low byte to the top.
     */
    private static final int rotateRight(int i, int j) {
        return i >>> j | i << -j;
    }
    
    /**
     * Passes each byte of a little-endian word through the S-box. The top byte needs no & 0xFF,
     * because shifting it left by 24 drops the sign bits that widening the byte adds.
     */
    private static final int subWord(byte[] sbox, int i) {
        return sbox[i & 0xFF] & 0xFF
                | (sbox[i >> 8 & 0xFF] & 0xFF) << 8
                | (sbox[i >> 16 & 0xFF] & 0xFF) << 16
                | sbox[i >> 24 & 0xFF] << 24;
    }
    
    private static final byte[] toBytes(long l) {
        return new byte[0];
    }

    private static final long mixLong(long l) {
        return 7495207045450548407L;
    }

    private static final long getSeed() {
        return -6280997939326661629L;
    }
    
    /**
     * Builds the AES lookup tables over GF(2^8) with the polynomial 0x11b, expands the 16-byte key
     * into 44 round-key words, and publishes all of it with the starting block in tables.
     */
    private static final void initTables() {
        int[] exp = new int[256];
        byte[] sbox = new byte[256];
        int[] t0 = new int[256];
        int[] t1 = new int[256];
        int[] t2 = new int[256];
        int[] t3 = new int[256];
        int[] rcon = new int[30];
        
        int nk;
        
        long t = Long.MAX_VALUE;
        int i = 1;
        // powers of 3 in GF(2^8)
        for (int id = 0; id < 256; id++)
        {
            exp[id] = i;
            // i ^ (i << 1) is i times 3. When bit 7 is set, the XOR with 0x11b brings the value
            // back under 256. Example: 0x80 becomes 0x80 ^ 0x100 ^ 0x11b = 0x9b.
            i ^= (i << 1) ^ ((i >>> 7) * 0x11b);
        }
        // Zero has no inverse, so its entry is the affine constant alone; the loop below only
        // reaches the 255 nonzero values.
        sbox[0] = 0x63;
        int ipol;
        for (int id = 0; id < 255; id++)
        {
            // exp[255 - id] is the multiplicative inverse of exp[id]
            ipol = exp[255 - id];
            // Copying the byte into bits 8 to 15 makes the right shifts by 4 to 7 act as left
            // rotations by 4 to 1 once the (byte) cast keeps the low eight bits.
            ipol = ipol | (ipol << 8);
            sbox[exp[id]] = (byte) (ipol ^ ((ipol >> 4) ^ (ipol >> 5) ^ (ipol >> 6) ^ (ipol >> 7)) ^ 0x63);
        }
        for (int id = 0; id < 256; id++)
        {
            // Each t0 entry packs one MixColumns column for S-box value s as bytes 2s, s, s, 3s
            // from low to high. ipol holds 2s, reduced by 0x11b the same way as above.
            nk = sbox[id] & 0xFF;
            ipol = (nk << 1) ^ ((nk >>> 7) * 0x11b);
            i = ((nk ^ ipol) << 24) ^ (nk << 16) ^ (nk << 8) ^ ipol;
            t0[id] = i;
            // t1 to t3 are t0 rotated left by 8, 16 and 24 bits, so each byte position of a column
            // gets its own lookup.
            t1[id] = i << 8 | i >>> 24;
            t2[id] = i << 16 | i >>> 16;
            t3[id] = i << 24 | i >>> 8;
        }
        // The round constants are successive doublings of 1. Only rcon[0] to rcon[9] are read,
        // since j / nk - 1 is at most 9 when j = 40.
        int rc = 1;
        for (int j = 0; j < 30; j++)
        {
            rcon[j] = rc;
            rc = (rc << 1) ^ ((rc >>> 7) * 0x11b);
        }

        // The key has sixteen bytes. Bytes 8 to 15 are written in the finally block, so they are
        // set whether or not the copy throws.
        byte[] cipherorig = new byte[16];
        try {
            System.arraycopy(toBytes(mixLong(getSeed()) ^ ((t - System.currentTimeMillis()) >> 63 & 0x1L)), 0, cipherorig, 0, 8);
        } catch (Exception e) {
            // toBytes yields no bytes, so the first half of the key stays zero
        } finally {
            cipherorig[8] = -88;
            cipherorig[9] = -43;
            cipherorig[10] = 105;
            cipherorig[11] = -90;
            cipherorig[12] = -1;
            cipherorig[13] = 121;
            cipherorig[14] = 76;
            cipherorig[15] = 3;
        }

        int iter;
        nk = 4;
        int rounds = 10;

        int k = 0;

        // 4 * (rounds + 1) is 44 words: four for the initial key mix and four for each of the ten
        // rounds.
        int[] w = new int[4 * (rounds + 1)];
        int j4 = 0;
        // Each pass packs four key bytes little-endian into one word and advances iter by four, so
        // four passes fill w[0] to w[3]. The index j4 / 4 * 4 + j4 % 4 is simply j4.
        for (iter = 0; iter < 16; )
            w[j4 / 4 * 4 + j4++ % 4] = (cipherorig[iter++] & 0xFF) | ((cipherorig[iter++] & 0xFF) << 8) | ((cipherorig[iter++] & 0xFF) << 16) | (((int)cipherorig[iter++]) << 24);
        for (int j = nk; j < 4 * (rounds + 1); j++)
        {
            // The index reduces to j - 1, so k starts as the previous word.
            k = w[((j - 1) / 4 * 4) + ((j - 1) % 4)];
            // At the first word of each four-word group, the previous word is rotated, substituted
            // and XORed with a round constant; for j = 8 that constant is rcon[1].
            if ((j % nk) == 0)
                k = subWord(sbox, rotateRight(k, 8)) ^ rcon[(j / nk) - 1];
            else if (nk > 6 && (j % nk) == 4)
                k = subWord(sbox, k);
            // The index reduces to j, and word j becomes word j - 4 XOR k.
            w[((j / 4 * 4)) + (j % 4)] = w[(((j - nk) / 4) * 4) + ((j - nk) % 4)] ^ k;
        }
        int xorbytes[] = new int[]{-1660652863, 1796487245, 430230330, 985550503};
        tables = new Object[]{sbox, t0, t1, t2, t3, w, xorbytes};
    }

    /**
     * Returns a new string of the same length as s. s must not be null, because toCharArray is
     * called on it, and an empty s comes back empty.
     */
    public static final String decrypt(String s) { // Decrypt method

        if (tables == null) initTables();

        int[] xorbytes = (int[]) tables[6];
        // The state restarts from the stored block on every call, so the same input always yields
        // the same output.
        int v0 = xorbytes[0];
        int v1 = xorbytes[1];
        int v2 = xorbytes[2];
        int v3 = xorbytes[3];

        int[] w = (int[]) tables[5];
        int[] t0 = (int[]) tables[1];
        int[] t1 = (int[]) tables[2];
        int[] t2 = (int[]) tables[3];
        int[] t3 = (int[]) tables[4];
        byte[] sbox = (byte[]) tables[0];
        char[] c = s.toCharArray();
        int length = c.length;
        for (int j = 0; j < length; j++) {
            // every eight chars the block is encrypted again to give the next keystream
            if (j % 8 == 0) {
                // Initial round-key mix with w[0] to w[3].
                int a0 = v0 ^ w[0];
                int a1 = v1 ^ w[1];
                int a2 = v2 ^ w[2];
                int a3 = v3 ^ w[3];
                int r;
                // Each pass runs two full rounds, into b with w[r..r+3] and back into a with
                // w[r+4..r+7]. Starting at r = 4, 12, 20 and 28 gives eight rounds and leaves r at
                // 36.
                for (r = 4; r < 36; r += 8) {
                    int b0 = t0[a0 & 0xff] ^ t1[a1 >> 8 & 0xff] ^ t2[a2 >> 16 & 0xff] ^ t3[a3 >>> 24] ^ w[r];
                    int b1 = t0[a1 & 0xff] ^ t1[a2 >> 8 & 0xff] ^ t2[a3 >> 16 & 0xff] ^ t3[a0 >>> 24] ^ w[r + 1];
                    int b2 = t0[a2 & 0xff] ^ t1[a3 >> 8 & 0xff] ^ t2[a0 >> 16 & 0xff] ^ t3[a1 >>> 24] ^ w[r + 2];
                    int b3 = t0[a3 & 0xff] ^ t1[a0 >> 8 & 0xff] ^ t2[a1 >> 16 & 0xff] ^ t3[a2 >>> 24] ^ w[r + 3];
                    a0 = t0[b0 & 0xff] ^ t1[b1 >> 8 & 0xff] ^ t2[b2 >> 16 & 0xff] ^ t3[b3 >>> 24] ^ w[r + 4];
                    a1 = t0[b1 & 0xff] ^ t1[b2 >> 8 & 0xff] ^ t2[b3 >> 16 & 0xff] ^ t3[b0 >>> 24] ^ w[r + 5];
                    a2 = t0[b2 & 0xff] ^ t1[b3 >> 8 & 0xff] ^ t2[b0 >> 16 & 0xff] ^ t3[b1 >>> 24] ^ w[r + 6];
                    a3 = t0[b3 & 0xff] ^ t1[b0 >> 8 & 0xff] ^ t2[b1 >> 16 & 0xff] ^ t3[b2 >>> 24] ^ w[r + 7];
                }
                // The ninth round is keyed with w[36] to w[39].
                int b0 = t0[a0 & 0xff] ^ t1[a1 >> 8 & 0xff] ^ t2[a2 >> 16 & 0xff] ^ t3[a3 >>> 24] ^ w[r];
                int b1 = t0[a1 & 0xff] ^ t1[a2 >> 8 & 0xff] ^ t2[a3 >> 16 & 0xff] ^ t3[a0 >>> 24] ^ w[r + 1];
                int b2 = t0[a2 & 0xff] ^ t1[a3 >> 8 & 0xff] ^ t2[a0 >> 16 & 0xff] ^ t3[a1 >>> 24] ^ w[r + 2];
                int b3 = t0[a3 & 0xff] ^ t1[a0 >> 8 & 0xff] ^ t2[a1 >> 16 & 0xff] ^ t3[a2 >>> 24] ^ w[r + 3];
                // The tenth round skips MixColumns, so it uses raw S-box bytes and w[40] to w[43].
                // Its result replaces v0 to v3 and seeds the next block.
                v0 = sbox[b0 & 0xff] & 0xff ^ (sbox[b1 >> 8 & 0xff] & 0xff) << 8
                        ^ (sbox[b2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b3 >>> 24] << 24 ^ w[r + 4];
                v1 = sbox[b1 & 0xff] & 0xff ^ (sbox[b2 >> 8 & 0xff] & 0xff) << 8
                        ^ (sbox[b3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b0 >>> 24] << 24 ^ w[r + 5];
                v2 = sbox[b2 & 0xff] & 0xff ^ (sbox[b3 >> 8 & 0xff] & 0xff) << 8
                        ^ (sbox[b0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b1 >>> 24] << 24 ^ w[r + 6];
                v3 = sbox[b3 & 0xff] & 0xff ^ (sbox[b0 >> 8 & 0xff] & 0xff) << 8
                        ^ (sbox[b1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b2 >>> 24] << 24 ^ w[r + 7];
            }
            // Within each group of eight chars, positions take the high and then the low 16 bits
            // of v0, v1, v2 and v3 in turn, and the (char) cast keeps the low 16 bits. For
            // example, j = 11 uses the low half of v1 from the second block.
            switch (j % 8) {
                case 0:
                    c[j] = (char) (v0 >> 16 ^ c[j]);
                    break;
                case 1:
                    c[j] = (char) (v0 ^ c[j]);
                    break;
                case 2:
                    c[j] = (char) (v1 >> 16 ^ c[j]);
                    break;
                case 3:
                    c[j] = (char) (v1 ^ c[j]);
                    break;
                case 4:
                    c[j] = (char) (v2 >> 16 ^ c[j]);
                    break;
                case 5:
                    c[j] = (char) (v2 ^ c[j]);
                    break;
                case 6:
                    c[j] = (char) (v3 >> 16 ^ c[j]);
                    break;
                case 7:
                    c[j] = (char) (v3 ^ c[j]);
                    break;
                default:
                    break;
            }
        }
        return new String(c);
    }
}
