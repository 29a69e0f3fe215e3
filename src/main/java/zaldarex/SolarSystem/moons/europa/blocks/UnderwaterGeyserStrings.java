/*
 * Maps a string to one of equal length by XOR with a keystream from AES-128 block encryption,
 * seeded by its own fixed block. init builds the S-box, four round tables and the expanded key and
 * keeps them with that block in state, and decrypt calls init while state is still null. Every
 * call restarts from the block, re-encrypts it before each group of eight characters and XORs each
 * character with one 16-bit half of a block word. Since the keystream ignores the input,
 * decrypting the output again yields the input.
 */
package zaldarex.SolarSystem.moons.europa.blocks;

public class UnderwaterGeyserStrings {
    /**
     * Null until init completes; decrypt tests it to decide whether the tables still have to be
     * built.
     */
    private static Object[] state;

    /**
     * The key schedule passes count 8, which in this little-endian packing moves every byte down
     * one place, the AES word rotation; count 0 also works because Java masks a shift of 32 to 0.
     */
    private static final int rotateRight(int value, int count) {
        final int bits = 32;
        return value >>> count | value << bits - count;
    }

    /**
     * Substitutes each byte of k in its own position; the top byte needs no 0xFF mask because the
     * shift by 24 pushes its sign bits out of the int.
     */
    private static final int subWord(byte[] Sbox, int k) {
        return Sbox[k & 0xFF] & 0xFF | (Sbox[k >> 8 & 0xFF] & 0xFF) << 8 | (Sbox[k >> 16 & 0xFF] & 0xFF) << 16 | Sbox[k >> 24 & 0xFF] << 24;
    }

    private static final byte[] toBytes(long value) {
        return new byte[]{};
    }

    private static final long mixKey(long k) {
        return 247609537584036339L;
    }

    private static final long seed() {
        return 411924134134202605L;
    }

    private static final void init() {
        final int Nrow = 4;
        final int[] Rcon = new int[30];
        final int[] Exp = new int[256];
        final byte[] Sbox = new byte[256];
        final int[] Td0 = new int[256];
        final int[] Td1 = new int[256];
        final int[] Td2 = new int[256];
        final int[] Td3 = new int[256];
        byte[] keyRaw = new byte[Nrow * 4];
        long v = Long.MAX_VALUE;
        int x = 1;

        int a;
        // Fills Exp with powers of 3 in GF(2^8) as x ^ xtime(x), where xtime shifts left and XORs
        // 283 when bit 7 was set; this keeps x below 256 and brings Exp[255] back to 1.
        for(a = 0; a < 256; ++a) {
            Exp[a] = x;
            x ^= x << 1 ^ (x >>> 7) * 283;
        }

        // Zero has no inverse, so its entry is the affine constant 99 alone.
        Sbox[0] = 99;

        // Exp[255 - a] inverts Exp[a] because the exponents sum to 255; widening x to x | x << 8
        // turns the right shifts by 4 to 7 into byte rotations for the AES affine step. Example: a
        // = 0 takes Exp[0] = 1 with inverse 1 and gives Sbox[1] = 124.
        for(a = 0; a < 255; ++a) {
            x = Exp[255 - a];
            x |= x << 8;
            Sbox[Exp[a]] = (byte)(x ^ (x >> 4 ^ x >> 5 ^ x >> 6 ^ x >> 7) ^ 99);
        }

        // Each entry packs S-box output s with multipliers 2, 1, 1 and 3 from low byte to top, 3s
        // being s ^ 2s; Td1 to Td3 rotate that word left by 8, 16 and 24 bits, since >>> -8 shifts
        // by 24, so one lookup covers substitution and column mixing.
        for(a = 0; a < 256; ++a) {
            x = Sbox[a] & 255;
            int x2 = x << 1 ^ (x >>> 7) * 283;
            Td0[a] = ((x ^ x2) << 24 ^ x << 16 ^ x << 8 ^ x2) & -1;
            Td1[a] = Td0[a] << 8 | Td0[a] >>> -8;
            Td2[a] = Td1[a] << 8 | Td1[a] >>> -8;
            Td3[a] = Td2[a] << 8 | Td2[a] >>> -8;
        }

        x = 1;

        // Powers of 2 in GF(2^8); the 16-byte schedule reads only Rcon[0] to Rcon[9].
        for(a = 0; a < 30; ++a) {
            Rcon[a] = x;
            x = x << 1 ^ (x >>> 7) * 283;
        }

        try {
            System.arraycopy(toBytes(mixKey(seed()) ^ v - System.currentTimeMillis() >> 63 & 1L), 0, keyRaw, 0, 8);
        } catch (Exception e) {
            // the source array is empty, so the first 8 key bytes stay zero
        } finally {
            // placeholder key bytes
            keyRaw[8] = 0;
            keyRaw[9] = 0;
            keyRaw[10] = 0;
            keyRaw[11] = 0;
            keyRaw[12] = 0;
            keyRaw[13] = 0;
            keyRaw[14] = 0;
            keyRaw[15] = 0;
        }

        // A 16-byte keyRaw gives Nk 4, Nr 10 and a 44-word kt: one 4-word round key per round plus
        // the initial one.
        int Nk = keyRaw.length / 4;
        int Nr = Nk + 6;
        int[] kt = new int[(Nr + 1) * 4];

        for(int i = 0; i < Nk; ++i) {
            // Little-endian packing, first byte lowest; (i >> 2) * 4 + (i & 3) equals i, so here
            // and below words sit in order.
            kt[(i >> 2) * 4 + (i & 3)] = keyRaw[i * 4] & 255 | (keyRaw[i * 4 + 1] & 255) << 8 | (keyRaw[i * 4 + 2] & 255) << 16 | keyRaw[i * 4 + 3] << 24;
        }

        a = Nr + 1 << 2;

        // Each new word is the word Nk places back XOR t, t starting as the word just before.
        for(int i = Nk; i < a; ++i) {
            int t = kt[(i - 1 >> 2) * 4 + (i - 1 & 3)];
            if(i % Nk == 0) {
                // At the start of each 4-word group t is rotated, substituted and XORed with a
                // round constant; i / Nk - 1 runs 0 to 9.
                t = subWord(Sbox, rotateRight(t, 8)) ^ Rcon[i / Nk - 1];
            } else if(Nk > 6 && i % Nk == 4) {
                t = subWord(Sbox, t);
            }

            kt[(i >> 2) * 4 + (i & 3)] = kt[(i - Nk >> 2) * 4 + (i - Nk & 3)] ^ t;
        }

        int[] IV = new int[]{423357424, -1622465126, 1635494930, -1582710110};
        // decrypt casts by these positions: 0 S-box, 1 to 4 tables, 5 expanded key, 6 starting
        // block.
        state = new Object[]{Sbox, Td0, Td1, Td2, Td3, kt, IV};
    }

    /**
     * A null src throws at toCharArray; the result always has src's length.
     */
    static final String decrypt(String src) {
        if(state == null) {
            init();
        }

        // The block is copied into locals and never written back, so every call starts from the
        // same block and calls do not affect each other.
        int[] IV = (int[])((int[])state[6]);
        int s1 = IV[0];
        int s2 = IV[1];
        int s3 = IV[2];
        int s4 = IV[3];
        int[] kt = (int[])((int[])state[5]);
        int[] Td0 = (int[])((int[])state[1]);
        int[] Td1 = (int[])((int[])state[2]);
        int[] Td2 = (int[])((int[])state[3]);
        int[] Td3 = (int[])((int[])state[4]);
        byte[] Sbox = (byte[])((byte[])state[0]);
        char[] b = src.toCharArray();
        int len = b.length;

        for(int i = 0; i < len; ++i) {
            // A 128-bit block covers eight 16-bit chars, so it is re-encrypted before chars 0, 8,
            // 16 and so on; a 10-char input encrypts twice and uses only s1 of the second block.
            if(i % 8 == 0) {
                int x1 = s1 ^ kt[0];
                int x2 = s2 ^ kt[1];
                int x3 = s3 ^ kt[2];
                int x4 = s4 ^ kt[3];

                int ktPos;
                int t1;
                int t2;
                int t3;
                int t4;
                // Each pass runs two rounds, x to t and t back to x, using eight key words; four
                // passes move ktPos from 4 to 36, and the lines after the loop do the ninth round
                // with words 36 to 39.
                for(ktPos = 4; ktPos < 36; x4 = Td0[t4 & 255] ^ Td1[t1 >> 8 & 255] ^ Td2[t2 >> 16 & 255] ^ Td3[t3 >>> 24] ^ kt[ktPos++]) {
                    t1 = Td0[x1 & 255] ^ Td1[x2 >> 8 & 255] ^ Td2[x3 >> 16 & 255] ^ Td3[x4 >>> 24] ^ kt[ktPos++];
                    t2 = Td0[x2 & 255] ^ Td1[x3 >> 8 & 255] ^ Td2[x4 >> 16 & 255] ^ Td3[x1 >>> 24] ^ kt[ktPos++];
                    t3 = Td0[x3 & 255] ^ Td1[x4 >> 8 & 255] ^ Td2[x1 >> 16 & 255] ^ Td3[x2 >>> 24] ^ kt[ktPos++];
                    t4 = Td0[x4 & 255] ^ Td1[x1 >> 8 & 255] ^ Td2[x2 >> 16 & 255] ^ Td3[x3 >>> 24] ^ kt[ktPos++];
                    x1 = Td0[t1 & 255] ^ Td1[t2 >> 8 & 255] ^ Td2[t3 >> 16 & 255] ^ Td3[t4 >>> 24] ^ kt[ktPos++];
                    x2 = Td0[t2 & 255] ^ Td1[t3 >> 8 & 255] ^ Td2[t4 >> 16 & 255] ^ Td3[t1 >>> 24] ^ kt[ktPos++];
                    x3 = Td0[t3 & 255] ^ Td1[t4 >> 8 & 255] ^ Td2[t1 >> 16 & 255] ^ Td3[t2 >>> 24] ^ kt[ktPos++];
                }

                t1 = Td0[x1 & 255] ^ Td1[x2 >> 8 & 255] ^ Td2[x3 >> 16 & 255] ^ Td3[x4 >>> 24] ^ kt[ktPos++];
                t2 = Td0[x2 & 255] ^ Td1[x3 >> 8 & 255] ^ Td2[x4 >> 16 & 255] ^ Td3[x1 >>> 24] ^ kt[ktPos++];
                t3 = Td0[x3 & 255] ^ Td1[x4 >> 8 & 255] ^ Td2[x1 >> 16 & 255] ^ Td3[x2 >>> 24] ^ kt[ktPos++];
                t4 = Td0[x4 & 255] ^ Td1[x1 >> 8 & 255] ^ Td2[x2 >> 16 & 255] ^ Td3[x3 >>> 24] ^ kt[ktPos++];
                // Last round uses the S-box alone with no column mixing and key words 40 to 43,
                // leaving ktPos at 44. Its output replaces s1 to s4, so the next block is the
                // encryption of this one.
                s1 = Sbox[t1 & 255] & 255 ^ (Sbox[t2 >> 8 & 255] & 255) << 8 ^ (Sbox[t3 >> 16 & 255] & 255) << 16 ^ Sbox[t4 >>> 24] << 24 ^ kt[ktPos++];
                s2 = Sbox[t2 & 255] & 255 ^ (Sbox[t3 >> 8 & 255] & 255) << 8 ^ (Sbox[t4 >> 16 & 255] & 255) << 16 ^ Sbox[t1 >>> 24] << 24 ^ kt[ktPos++];
                s3 = Sbox[t3 & 255] & 255 ^ (Sbox[t4 >> 8 & 255] & 255) << 8 ^ (Sbox[t1 >> 16 & 255] & 255) << 16 ^ Sbox[t2 >>> 24] << 24 ^ kt[ktPos++];
                s4 = Sbox[t4 & 255] & 255 ^ (Sbox[t1 >> 8 & 255] & 255) << 8 ^ (Sbox[t2 >> 16 & 255] & 255) << 16 ^ Sbox[t3 >>> 24] << 24 ^ kt[ktPos++];
            }

            // Even positions XOR the high 16 bits of a word, odd ones the low 16; the char cast
            // keeps only the low half, which also drops the sign bits from >> 16.
            switch(i % 8) {
            case 0:
                b[i] = (char)(s1 >> 16 ^ b[i]);
                break;
            case 1:
                b[i] = (char)(s1 ^ b[i]);
                break;
            case 2:
                b[i] = (char)(s2 >> 16 ^ b[i]);
                break;
            case 3:
                b[i] = (char)(s2 ^ b[i]);
                break;
            case 4:
                b[i] = (char)(s3 >> 16 ^ b[i]);
                break;
            case 5:
                b[i] = (char)(s3 ^ b[i]);
                break;
            case 6:
                b[i] = (char)(s4 >> 16 ^ b[i]);
                break;
            case 7:
                b[i] = (char)(s4 ^ b[i]);
            }
        }

        return new String(b);
    }
}
