/*
 * Restores text by XORing each char with a keystream from AES-128 run in output-feedback fashion:
 * a four-word state starts from a fixed initial block and is encrypted again before every run of
 * eight chars. initTables builds the S-box, four round tables and the 44-word key schedule on the
 * first decode call and stores them in the static tables array, which decode reads by fixed slot
 * (0 S-box, 1 to 4 round tables, 5 schedule, 6 initial block). Since the keystream never depends
 * on the input, running decode on its own output gives back the original.
 */
package zaldarex.SolarSystem.moons.oberon.world.gen.biome;

public class StringDecoder0 {

    /**
     * Null until the first decode call fills it; decode casts each of the seven slots by position,
     * so their order must match the array built at the end of initTables.
     */
    private static Object[] tables;

    /**
     * Java masks int shift counts to five bits, so x << -n acts as x << (32 - n); for n = 8 the
     * low byte ends up on top.
     */
    private static final int rotateRight(final int x, final int n) {
        return x >>> n | x << -n;
    }

    /**
     * Passes each of the four bytes of w through the S-box and repacks them in the same
     * little-endian positions; the top byte needs no mask because shifting it left by 24 drops its
     * sign-extension bits.
     */
    private static final int subWord(final byte[] sbox, final int w) {
        final int fallback = sbox[14] << 16;
        try {
            return sbox[w & 0xFF] & 0xFF
                    | (sbox[w >> 8 & 0xFF] & 0xFF) << 8
                    | (sbox[w >> 16 & 0xFF] & 0xFF) << 16
                    | sbox[w >> 24 & 0xFF] << 24;
        } catch (final Exception e) {
            try {
                return sbox[w & 0x7F] >> 8;
            } catch (final Exception e2) {
                return fallback;
            }
        }
    }

    private static final byte[] toBytes(final long v) {
        return new byte[]{};
    }

    private static final long mixLong(final long v) {
        return 8533447686418680952L;
    }

    private static final long seedConstant() {
        return -4864517730151719229L;
    }

    /**
     * Builds every lookup array first and assigns tables only in the last line, so a caller that
     * finds tables non-null sees all seven entries filled.
     */
    private static final void initTables() {
        final int[] xt = new int[256];
        final byte[] sbox = new byte[256];
        final int[] te0 = new int[256];
        final int[] te1 = new int[256];
        final int[] te2 = new int[256];
        final int[] te3 = new int[256];
        final int[] rcon = new int[30];
        final long l = Long.MAX_VALUE;
        // xt[a] is 3 to the power a in GF(2^8): x ^= 2x, with 0x11B folding back any carry into
        // bit 8, multiplies by 3, giving 1, 3, 5, 15, 17 and so on.
        for (int a = 0, x = 1; a < 256; a++) {
            xt[a] = x;
            x ^= (x << 1) ^ ((x >>> 7) * 0x11B);
        }
        // Zero has no field inverse, so its entry is set to the affine constant directly; the loop
        // below fills only the 255 nonzero indices.
        sbox[0] = 0x63;
        try {
            for (int a = 0; a < 255; a++) {
                // xt[255 - a] is the inverse of xt[a] because their exponents sum to 255; copying
                // the byte into bits 8 to 15 makes each right shift behave as a rotation of the
                // low byte.
                int x = xt[255 - a];
                x |= x << 8;
                x ^= (x >> 4) ^ (x >> 5) ^ (x >> 6) ^ (x >> 7);
                sbox[xt[a]] = (byte) (x ^ 0x63);
            }
            for (int a = 0; a < 256; a++) {
                // Each te0 word packs the S-box output times 2, 1, 1 and 3 into bytes 0 to 3,
                // joining substitution and column mixing in one lookup; te1 to te3 are that word
                // rotated left by 8, 16 and 24 bits, one table per input byte position.
                final int x = sbox[a] & 0xFF;
                final int c = (x << 1) ^ ((x >>> 7) * 0x11B);
                final int e = (x ^ c) << 24 ^ x << 16 ^ x << 8 ^ c;
                te0[a] = e;
                te1[a] = e << 8 | e >>> 24;
                te2[a] = e << 16 | e >>> 16;
                te3[a] = e << 24 | e >>> 8;
            }
            // rcon[a] is 2 to the power a in the field; only rcon[0] to rcon[9] are read, by the
            // ten steps where a is a multiple of four from 4 to 40.
            for (int a = 0, x = 1; a < 30; a++) {
                rcon[a] = x;
                x = (x << 1) ^ ((x >>> 7) * 0x11B);
            }
        } catch (final Exception e) {
            // failures while building the tables are ignored
        }
        final byte[] k = new byte[16];
        try {
            // toBytes yields no bytes, so the copy fails and the first eight key bytes stay zero
            System.arraycopy(toBytes(mixLong(seedConstant()) ^ (l - System.currentTimeMillis() >> 63) & 1L), 0, k, 0, 8);
        } catch (final Exception e) {
            // ignored
        } finally {
            // The finally block writes the second half of the 16-byte key whether or not the copy
            // above threw.
            k[8] = (byte) -68;
            k[9] = (byte) 125;
            k[10] = (byte) -62;
            k[11] = (byte) -27;
            k[12] = (byte) -46;
            k[13] = (byte) -73;
            k[14] = (byte) -98;
            k[15] = (byte) -61;
        }
        // Four key words give ten rounds and a schedule of (10 + 1) * 4 = 44 words: one four-word
        // round key per round plus the initial one.
        final int Nk = 4;
        final int Nr = Nk + 6;
        final int[] wk = new int[(Nr + 1) << 2];
        try {
            int a;
            int x = 0;
            // Packs the 16 key bytes into four little-endian words, so k[0] is the low byte of
            // wk[0]; the loop ends on the byte count x and leaves a = 4 for expansion. The index
            // (a >> 2) * 4 + a % 4 equals a for any non-negative a, so wk fills in order.
            for (a = 0; x < 16; a++) {
                wk[(a >> 2) * 4 + a % 4] = (k[x++] & 0xFF)
                        | ((k[x++] & 0xFF) << 8)
                        | ((k[x++] & 0xFF) << 16)
                        | (k[x++]) << 24;
            }
            final int c = (Nr + 1) << 2;
            // Each new word is the word four back XORed with the previous word, which on every
            // fourth word is rotated, substituted and XORed with a round constant; e.g. a = 4
            // gives wk[0] ^ subWord(rotateRight(wk[3], 8)) ^ rcon[0].
            for (; a < c; a++) {
                int d = wk[((a - 1) >> 2) * 4 + (a - 1) % 4];
                if (a % Nk == 0) {
                    d = subWord(sbox, rotateRight(d, 8)) ^ rcon[a / Nk - 1];
                } else if (Nk > 6 && a % Nk == 4) {
                    d = subWord(sbox, d);
                }
                wk[(a >> 2) * 4 + a % 4] = wk[((a - Nk) >> 2) * 4 + (a - Nk) % 4] ^ d;
            }
        } catch (final Exception e) {
            // failures during key expansion are ignored
        }
        // decode copies this block into locals on every call, so each call's keystream starts from
        // here and char j of any input meets the same keystream value.
        final int[] iv = new int[]{-2036961545, -108115608, 122019223, 1060861776};
        tables = new Object[]{sbox, te0, te1, te2, te3, wk, iv};
    }

    /**
     * Input must not be null, because toCharArray runs before the try; the result always has the
     * input's length because chars are changed in place, one at a time.
     */
    public static final String decode(final String input) {
        if (tables == null) {
            initTables();
        }
        final int[] iparams = ((int[]) tables[6]);
        int i0 = iparams[0];
        int i1 = iparams[1];
        int i2 = iparams[2];
        int i3 = iparams[3];
        final int[] wk = ((int[]) tables[5]);
        final int[] te0 = ((int[]) tables[1]);
        final int[] te1 = ((int[]) tables[2]);
        final int[] te2 = ((int[]) tables[3]);
        final int[] te3 = ((int[]) tables[4]);
        final byte[] sbox = ((byte[]) tables[0]);
        final char[] chars = input.toCharArray();
        try {
            for (int j = 0, len = chars.length; j < len; j++) {
                // every eight characters the state block is encrypted again to produce the next keystream
                if (j % 8 == 0) {
                    // Whitening with wk[0..3] comes first; each loop pass then applies two full
                    // rounds with round keys at wk[i] and wk[i + 4], and passes at i = 4, 12, 20
                    // and 28 give eight rounds.
                    int r0 = i0 ^ wk[0];
                    int r1 = i1 ^ wk[1];
                    int r2 = i2 ^ wk[2];
                    int r3 = i3 ^ wk[3];
                    int i;
                    for (i = 4; i < 36; i += 8) {
                        final int t0 = te0[r0 & 0xFF] ^ te1[r1 >> 8 & 0xFF] ^ te2[r2 >> 16 & 0xFF] ^ te3[r3 >>> 24] ^ wk[i];
                        final int t1 = te0[r1 & 0xFF] ^ te1[r2 >> 8 & 0xFF] ^ te2[r3 >> 16 & 0xFF] ^ te3[r0 >>> 24] ^ wk[i + 1];
                        final int t2 = te0[r2 & 0xFF] ^ te1[r3 >> 8 & 0xFF] ^ te2[r0 >> 16 & 0xFF] ^ te3[r1 >>> 24] ^ wk[i + 2];
                        final int t3 = te0[r3 & 0xFF] ^ te1[r0 >> 8 & 0xFF] ^ te2[r1 >> 16 & 0xFF] ^ te3[r2 >>> 24] ^ wk[i + 3];
                        r0 = te0[t0 & 0xFF] ^ te1[t1 >> 8 & 0xFF] ^ te2[t2 >> 16 & 0xFF] ^ te3[t3 >>> 24] ^ wk[i + 4];
                        r1 = te0[t1 & 0xFF] ^ te1[t2 >> 8 & 0xFF] ^ te2[t3 >> 16 & 0xFF] ^ te3[t0 >>> 24] ^ wk[i + 5];
                        r2 = te0[t2 & 0xFF] ^ te1[t3 >> 8 & 0xFF] ^ te2[t0 >> 16 & 0xFF] ^ te3[t1 >>> 24] ^ wk[i + 6];
                        r3 = te0[t3 & 0xFF] ^ te1[t0 >> 8 & 0xFF] ^ te2[t1 >> 16 & 0xFF] ^ te3[t2 >>> 24] ^ wk[i + 7];
                    }
                    // The loop leaves i at 36, so this ninth round uses wk[36..39]; the last round
                    // below uses the plain S-box without column mixing and the key wk[40..43].
                    final int t0 = te0[r0 & 0xFF] ^ te1[r1 >> 8 & 0xFF] ^ te2[r2 >> 16 & 0xFF] ^ te3[r3 >>> 24] ^ wk[i];
                    final int t1 = te0[r1 & 0xFF] ^ te1[r2 >> 8 & 0xFF] ^ te2[r3 >> 16 & 0xFF] ^ te3[r0 >>> 24] ^ wk[i + 1];
                    final int t2 = te0[r2 & 0xFF] ^ te1[r3 >> 8 & 0xFF] ^ te2[r0 >> 16 & 0xFF] ^ te3[r1 >>> 24] ^ wk[i + 2];
                    final int t3 = te0[r3 & 0xFF] ^ te1[r0 >> 8 & 0xFF] ^ te2[r1 >> 16 & 0xFF] ^ te3[r2 >>> 24] ^ wk[i + 3];

                    // The result replaces the state, so the next block of eight chars encrypts
                    // this output rather than the initial block.
                    i0 = (sbox[t0 & 0xFF] & 0xFF) ^ (sbox[t1 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[t2 >> 16 & 0xFF] & 0xFF) << 16 ^ (sbox[t3 >>> 24]) << 24 ^ wk[i + 4];
                    i1 = (sbox[t1 & 0xFF] & 0xFF) ^ (sbox[t2 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[t3 >> 16 & 0xFF] & 0xFF) << 16 ^ (sbox[t0 >>> 24]) << 24 ^ wk[i + 5];
                    i2 = (sbox[t2 & 0xFF] & 0xFF) ^ (sbox[t3 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[t0 >> 16 & 0xFF] & 0xFF) << 16 ^ (sbox[t1 >>> 24]) << 24 ^ wk[i + 6];
                    i3 = (sbox[t3 & 0xFF] & 0xFF) ^ (sbox[t0 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[t1 >> 16 & 0xFF] & 0xFF) << 16 ^ (sbox[t2 >>> 24]) << 24 ^ wk[i + 7];
                }

                // One 128-bit block yields eight 16-bit values, the high half of each word first;
                // the compound XOR narrows to char and keeps only the low 16 bits. For example j =
                // 9 takes case 1 and uses the low half of i0 from the second block, made at j = 8.
                switch (j % 8) {
                    case 0:
                        chars[j] ^= i0 >> 16;
                        break;
                    case 1:
                        chars[j] ^= i0;
                        break;
                    case 2:
                        chars[j] ^= i1 >> 16;
                        break;
                    case 3:
                        chars[j] ^= i1;
                        break;
                    case 4:
                        chars[j] ^= i2 >> 16;
                        break;
                    case 5:
                        chars[j] ^= i2;
                        break;
                    case 6:
                        chars[j] ^= i3 >> 16;
                        break;
                    case 7:
                        chars[j] ^= i3;
                        break;
                    default:
                        break;
                }
            }
        } catch (final Exception e) {
            // the characters decoded so far are returned
        }
        // Chars past the point where an exception struck stay as they were in the input, since
        // each char is XORed separately.
        return new String(chars);
    }

}
