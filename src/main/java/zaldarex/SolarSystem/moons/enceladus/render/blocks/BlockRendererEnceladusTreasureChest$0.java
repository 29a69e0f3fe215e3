/*
 * Turns an encoded string back into text using a keystream from an AES-128-style block cipher that
 * is keyed and built entirely inside the class. The first decrypt call runs initTables, which
 * derives the S-box, four round lookup tables and the 44-word key schedule, then caches them with
 * a starting state in the static tables array. decrypt copies that state, encrypts it once for
 * every eight chars and XORs each char with one 16-bit half of the resulting words. The keystream
 * never depends on the text, so feeding the output back in returns the input.
 */
package zaldarex.SolarSystem.moons.enceladus.render.blocks;

public class BlockRendererEnceladusTreasureChest$0 {

    /**
     * Stays null until the first decrypt call and is never cleared afterwards. Slot 0 holds the
     * S-box, slots 1 to 4 the rotated round tables, slot 5 the expanded key and slot 6 the
     * starting state.
     */
    private static Object[] tables;

    /**
     * Java masks int shift counts to five bits, so shifting left by -bits is the same as shifting
     * by 32 - bits; rotateRight(0x11223344, 8) gives 0x44112233.
     */
    private static final int rotateRight(int number, int bits) {
        return ((number >>> bits) | (number << -bits));
    }

    /**
     * Replaces each byte of the word with its S-box entry and keeps each byte in its position. For
     * example, a zero word becomes 0x63636363 because every byte indexes sbox[0]. The top byte
     * skips the & 255 mask because shifting it by 24 pushes its sign extension out of the int.
     */
    private static final int subWord(byte[] sbox, int number) {
        int fallback = sbox[14] << 16;
        try {
            return sbox[number & 255] & 0xFF | (sbox[(number >> 8) & 255] & 255) << 8 | (sbox[(number >> 16) & 255] & 255) << 16 | (sbox[(number >> 24) & 255]) << 24;
        } catch (Exception ignored) {
            try {
                return sbox[number & 0x7f] >> 8;
            } catch (Exception ignoredAgain) {
            }
        }
        return fallback;
    }

    /**
     * Splits the long into eight bytes, most significant first, so 0x0102030405060708L gives {1,
     * 2, 3, 4, 5, 6, 7, 8}; initTables uses them as the first half of the key.
     */
    private static final byte[] toBytes(long number) {
        return new byte[]{(byte) ((number >> 56) & 255), (byte) ((number >> 48) & 255), (byte) ((number >> 40) & 255), (byte) ((number >> 32) & 255), (byte) ((number >> 24) & 255), (byte) ((number >> 16) & 255), (byte) ((number >> 8) & 255), (byte) (number & 255)};
    }

    // Always yields the same value; the argument is not used.
    private static final long keyPrefix(long number) {
        return -7887269064834222593L;
    }

    /**
     * Its only use is as the argument passed to keyPrefix.
     */
    private static final long constantLong() {
        return -6923802084418270978L;
    }

    /**
     * The order of steps matters: the S-box needs exptable, the round tables and key expansion
     * need the S-box, and key expansion also needs rcon. Nothing is stored in the tables field
     * until the final assignment.
     */
    private static final void initTables() {
        final int[] exptable = new int[256];
        final byte[] sbox = new byte[256];
        final int[] te0 = new int[256];
        final int[] te1 = new int[256];
        final int[] te2 = new int[256];
        final int[] te3 = new int[256];
        final int[] rcon = new int[30];

        // Read only by the clock test that can flip the lowest bit of d.
        long ma = Long.MAX_VALUE;
        int exp = 1;
        // Each step multiplies exp by 3 in GF(2^8), computed as exp ^ 2·exp with 0x11b XORed in
        // when bit 7 shifts out, so the entries run 1, 3, 5, 15, 17, and so on. Because 3 has
        // order 255, exptable[255] is 1 again.
        for (int i = 0; i < 256; i++) {
            exptable[i] = exp;
            exp ^= (exp << 1) ^ ((exp >>> 7) * 0x11b);
        }

        // Zero has no multiplicative inverse, so the loop below never reaches it and its entry is
        // set straight to the affine constant.
        sbox[0] = (byte) 0x63;

        try {
            // exptable[255 - i] is the inverse of exptable[i] because their exponents add to 255.
            // Copying the byte into bits 8 to 15 turns the right shifts by 4, 5, 6 and 7 into left
            // rotations of the low byte by 4, 3, 2 and 1, which gives the affine step. The loop
            // visits every nonzero byte exactly once.
            for (int i = 0; i < 255; i++) {
                int s = exptable[255 - i];
                s = s | (s << 8);
                sbox[exptable[i]] = (byte) (s ^ (s >> 4) ^ (s >> 5) ^ (s >> 6) ^ (s >> 7) ^ 0x63);
            }

            // x is 2·s and s ^ x is 3·s in GF(2^8), so te0 packs 2s, s, s, 3s from the low byte
            // up; for s = 1 that is 0x03010102. te1 to te3 are the same word rotated by 8, 16 and
            // 24 bits, so one lookup per byte does both the byte substitution and the column
            // mixing.
            for (int j = 0; j < 256; j++) {
                int s = sbox[j] & 0xff;
                int x = (s << 1) ^ ((s >>> 7) * 0x11B);
                s = (((s ^ x) << 24) ^ (s << 16) ^ (s << 8) ^ x) & 0xFFFFFFFF;
                te0[j] = s;
                te1[j] = s << 8 | s >>> (32 - 8);
                te2[j] = s << 16 | s >>> (32 - 16);
                te3[j] = s << 24 | s >>> (32 - 24);
            }

            // Successive doublings in GF(2^8): 1, 2, 4 and so on up to 0x80, then 0x1b and 0x36.
            // Key expansion reads only indices 0 to 9.
            int a = 1;
            for (int i = 0; i < 30; i++) {
                rcon[i] = a;
                a = (a << 1) ^ ((a >>> 7) * 0x11B);
            }
        } catch (Exception ignored) {

        }

        // Long.MAX_VALUE minus a non-negative clock reading stays non-negative, so the shifted
        // sign bit is 0 and d equals keyPrefix's constant. A negative reading makes the
        // subtraction overflow, which sets the lowest bit of d.
        long d = keyPrefix(constantLong()) ^ ((ma - System.currentTimeMillis()) >> 63 & 1L);
        byte[] bytes = new byte[16];
        try {
            // d supplies key bytes 0 to 7, most significant first. Bytes 8 to 15 are written in
            // the finally block, so they are set even if the copy throws.
            System.arraycopy(toBytes(d), 0, bytes, 0, 8);
        } catch (Exception ignored) {
        } finally {
            bytes[8] = (byte) 159;
            bytes[9] = (byte) 233;
            bytes[10] = (byte) 182;
            bytes[11] = (byte) 176;
            bytes[12] = (byte) 39;
            bytes[13] = (byte) 35;
            bytes[14] = (byte) 200;
            bytes[15] = (byte) 254;
        }

        // NK is the key length in words and mr is the round count, 10, so rk holds (10 + 1) × 4 =
        // 44 words: the initial round key plus one four-word key per round.
        final int NK = 4;
        final int mr = NK + 6;
        final int rk[] = new int[((mr + 1) << 2)];

        // Loads the 16 key bytes into rk[0..3] little-endian, so bytes[0] becomes the low byte of
        // rk[0] and bytes[3] its top byte. The index expression reduces to j.
        for (int i = 0, j = 0; i < 16; j++) {
            try {
                rk[((j >> 2) << 2) + (j & 3)] = (bytes[i] & 0xFF) | (bytes[i + 1] & 0xFF) << 8 | (bytes[i + 2] & 0xFF) << 16 | (bytes[i + 3]) << 24;
                i += 4;
            } catch (Exception ignored) {
            }
        }

        // Each new word is the word NK places back XORed with the previous word. For i = 4, 8,
        // ..., 40, the previous word is first rotated by one byte, passed through subWord and
        // XORed with rcon[i / 4 - 1]. rotateRight by 8 moves the low byte to the top, which is the
        // one-byte word rotation for little-endian words.
        int M = (mr + 1) << 2;
        for (int i = NK; i < M; i++) {
            int j = rk[(((i - 1) >> 2) << 2) + ((i - 1) & 3)];
            if (i % NK == 0) {
                j = subWord(sbox, rotateRight(j, 8)) ^ rcon[i / NK - 1];
            } else if (NK > 6 && i % NK == 4) {
                j = subWord(sbox, j);
            }
            rk[(((i) >> 2) << 2) + ((i) & 3)] = rk[(((i - NK) >> 2) << 2) + ((i - NK) & 3)] ^ j;
        }
        // The starting state. decrypt reads it afresh on every call, so every string is decoded
        // with a keystream that starts from the same point.
        int[] isl = new int[4];

        isl[0] = 725733393;
        isl[1] = 968446848;
        isl[2] = 1805636423;
        isl[3] = 1152062348;

        // The casts in decrypt depend on the slot order used here.
        tables = new Object[]{sbox, te0, te1, te2, te3, rk, isl};
    }

    // XORs each char with a keystream; the state is re-encrypted every 8 chars.
    static final String decrypt(String ciphertext) {
        // The tables are built lazily on the first call and reused by every later call.
        if (tables == null) {
            initTables();
        }

        // s0 to s3 are local copies, so encrypting them below leaves the cached starting state
        // unchanged.
        int[] isl = ((int[]) tables[6]);
        int s0 = isl[0];
        int s1 = isl[1];
        int s2 = isl[2];
        int s3 = isl[3];

        // Despite the td names, these are the forward tables te0 to te3, so each block step
        // encrypts the state. Only a keystream is needed, so the inverse is never computed.
        final int[] rk = ((int[]) tables[5]),
                td0 = ((int[]) tables[1]),
                td1 = ((int[]) tables[2]),
                td2 = ((int[]) tables[3]),
                td3 = ((int[]) tables[4]);

        // The plain S-box, used in the last round, which has no column mixing.
        final byte[] sb2 = ((byte[]) tables[0]);

        // toCharArray returns a new array, so the argument string is not changed. A null argument
        // throws here, before the try, and an empty string skips the loop.
        final char[] chars = ciphertext.toCharArray();

        int ci;
        final int length = chars.length;

        try {
            ci = 0;
            // ci always equals i. A block is encrypted at i = 0, 8, 16 and so on, so a 20-char
            // string encrypts the state three times and uses only half of the last block.
            for (int i = 0; i < length; i++) {
                if (i % 8 == 0) {
                    int t0, t1, t2, t3, a0, a1, a2, a3, i0, i1, i2, i3;
                    // The initial round-key XOR with rk[0..3]; each (0 << 2) offset evaluates to
                    // 0.
                    t0 = s0 ^ rk[(0 << 2) + 0];
                    t1 = s1 ^ rk[(0 << 2) + 1];
                    t2 = s2 ^ rk[(0 << 2) + 2];
                    t3 = s3 ^ rk[(0 << 2) + 3];
                    // k walks the key schedule from word 4 onward. The a, i and t groups below
                    // take turns holding the state through nine full rounds, which read rk[4..39].
                    int k = 4;
                    // Taking the low byte of one word, byte 1 of the next, byte 2 of the one after
                    // and the top byte of the fourth performs the row shift. The four lookups
                    // XORed with the round key complete the round. >>> 24 already yields 0 to 255,
                    // so it needs no mask.
                    a0 = td0[t0 & 255] ^ td1[(t1 >> 8) & 255] ^ td2[(t2 >> 16) & 255] ^ td3[(t3 >>> 24)] ^ rk[((k >> 2) << 2) + (k & 3)];
                    k++;
                    a1 = td0[t1 & 255] ^ td1[(t2 >> 8) & 255] ^ td2[(t3 >> 16) & 255] ^ td3[(t0 >>> 24)] ^ rk[((k >> 2) << 2) + (k & 3)];
                    k++;
                    a2 = td0[t2 & 255] ^ td1[(t3 >> 8) & 255] ^ td2[(t0 >> 16) & 255] ^ td3[(t1 >>> 24)] ^ rk[((k >> 2) << 2) + (k & 3)];
                    k++;
                    a3 = td0[t3 & 255] ^ td1[(t0 >> 8) & 255] ^ td2[(t1 >> 16) & 255] ^ td3[(t2 >>> 24)] ^ rk[((k >> 2) << 2) + (k & 3)];
                    k++;


                    i0 = td0[a0 & 255] ^ td1[(a1 >> 8) & 255] ^ td2[(a2 >> 16) & 255] ^ td3[(a3 >>> 24)] ^ rk[((k >> 2) << 2) + (k & 3)];
                    k++;
                    i1 = td0[a1 & 255] ^ td1[(a2 >> 8) & 255] ^ td2[(a3 >> 16) & 255] ^ td3[(a0 >>> 24)] ^ rk[((k >> 2) << 2) + (k & 3)];
                    k++;
                    i2 = td0[a2 & 255] ^ td1[(a3 >> 8) & 255] ^ td2[(a0 >> 16) & 255] ^ td3[(a1 >>> 24)] ^ rk[((k >> 2) << 2) + (k & 3)];
                    k++;
                    i3 = td0[a3 & 255] ^ td1[(a0 >> 8) & 255] ^ td2[(a1 >> 16) & 255] ^ td3[(a2 >>> 24)] ^ rk[((k >> 2) << 2) + (k & 3)];
                    k++;

                    t0 = td0[i0 & 255] ^ td1[(i1 >> 8) & 255] ^ td2[(i2 >> 16) & 255] ^ td3[(i3 >>> 24)] ^ rk[((k >> 2) << 2) + (k & 3)];
                    k++;
                    t1 = td0[i1 & 255] ^ td1[(i2 >> 8) & 255] ^ td2[(i3 >> 16) & 255] ^ td3[(i0 >>> 24)] ^ rk[((k >> 2) << 2) + (k & 3)];
                    k++;
                    t2 = td0[i2 & 255] ^ td1[(i3 >> 8) & 255] ^ td2[(i0 >> 16) & 255] ^ td3[(i1 >>> 24)] ^ rk[((k >> 2) << 2) + (k & 3)];
                    k++;
                    t3 = td0[i3 & 255] ^ td1[(i0 >> 8) & 255] ^ td2[(i1 >> 16) & 255] ^ td3[(i2 >>> 24)] ^ rk[((k >> 2) << 2) + (k & 3)];
                    k++;

                    // Rounds four to six repeat the same pattern, reading rk[16..27].
                    a0 = td0[t0 & 255] ^ td1[(t1 >> 8) & 255] ^ td2[(t2 >> 16) & 255] ^ td3[(t3 >>> 24)] ^ rk[((k >> 2) << 2) + (k & 3)];
                    k++;
                    a1 = td0[t1 & 255] ^ td1[(t2 >> 8) & 255] ^ td2[(t3 >> 16) & 255] ^ td3[(t0 >>> 24)] ^ rk[((k >> 2) << 2) + (k & 3)];
                    k++;
                    a2 = td0[t2 & 255] ^ td1[(t3 >> 8) & 255] ^ td2[(t0 >> 16) & 255] ^ td3[(t1 >>> 24)] ^ rk[((k >> 2) << 2) + (k & 3)];
                    k++;
                    a3 = td0[t3 & 255] ^ td1[(t0 >> 8) & 255] ^ td2[(t1 >> 16) & 255] ^ td3[(t2 >>> 24)] ^ rk[((k >> 2) << 2) + (k & 3)];
                    k++;


                    i0 = td0[a0 & 255] ^ td1[(a1 >> 8) & 255] ^ td2[(a2 >> 16) & 255] ^ td3[(a3 >>> 24)] ^ rk[((k >> 2) << 2) + (k & 3)];
                    k++;
                    i1 = td0[a1 & 255] ^ td1[(a2 >> 8) & 255] ^ td2[(a3 >> 16) & 255] ^ td3[(a0 >>> 24)] ^ rk[((k >> 2) << 2) + (k & 3)];
                    k++;
                    i2 = td0[a2 & 255] ^ td1[(a3 >> 8) & 255] ^ td2[(a0 >> 16) & 255] ^ td3[(a1 >>> 24)] ^ rk[((k >> 2) << 2) + (k & 3)];
                    k++;
                    i3 = td0[a3 & 255] ^ td1[(a0 >> 8) & 255] ^ td2[(a1 >> 16) & 255] ^ td3[(a2 >>> 24)] ^ rk[((k >> 2) << 2) + (k & 3)];
                    k++;

                    t0 = td0[i0 & 255] ^ td1[(i1 >> 8) & 255] ^ td2[(i2 >> 16) & 255] ^ td3[(i3 >>> 24)] ^ rk[((k >> 2) << 2) + (k & 3)];
                    k++;
                    t1 = td0[i1 & 255] ^ td1[(i2 >> 8) & 255] ^ td2[(i3 >> 16) & 255] ^ td3[(i0 >>> 24)] ^ rk[((k >> 2) << 2) + (k & 3)];
                    k++;
                    t2 = td0[i2 & 255] ^ td1[(i3 >> 8) & 255] ^ td2[(i0 >> 16) & 255] ^ td3[(i1 >>> 24)] ^ rk[((k >> 2) << 2) + (k & 3)];
                    k++;
                    t3 = td0[i3 & 255] ^ td1[(i0 >> 8) & 255] ^ td2[(i1 >> 16) & 255] ^ td3[(i2 >>> 24)] ^ rk[((k >> 2) << 2) + (k & 3)];
                    k++;

                    // Rounds seven to nine read rk[28..39].
                    a0 = td0[t0 & 255] ^ td1[(t1 >> 8) & 255] ^ td2[(t2 >> 16) & 255] ^ td3[(t3 >>> 24)] ^ rk[((k >> 2) << 2) + (k & 3)];
                    k++;
                    a1 = td0[t1 & 255] ^ td1[(t2 >> 8) & 255] ^ td2[(t3 >> 16) & 255] ^ td3[(t0 >>> 24)] ^ rk[((k >> 2) << 2) + (k & 3)];
                    k++;
                    a2 = td0[t2 & 255] ^ td1[(t3 >> 8) & 255] ^ td2[(t0 >> 16) & 255] ^ td3[(t1 >>> 24)] ^ rk[((k >> 2) << 2) + (k & 3)];
                    k++;
                    a3 = td0[t3 & 255] ^ td1[(t0 >> 8) & 255] ^ td2[(t1 >> 16) & 255] ^ td3[(t2 >>> 24)] ^ rk[((k >> 2) << 2) + (k & 3)];
                    k++;


                    i0 = td0[a0 & 255] ^ td1[(a1 >> 8) & 255] ^ td2[(a2 >> 16) & 255] ^ td3[(a3 >>> 24)] ^ rk[((k >> 2) << 2) + (k & 3)];
                    k++;
                    i1 = td0[a1 & 255] ^ td1[(a2 >> 8) & 255] ^ td2[(a3 >> 16) & 255] ^ td3[(a0 >>> 24)] ^ rk[((k >> 2) << 2) + (k & 3)];
                    k++;
                    i2 = td0[a2 & 255] ^ td1[(a3 >> 8) & 255] ^ td2[(a0 >> 16) & 255] ^ td3[(a1 >>> 24)] ^ rk[((k >> 2) << 2) + (k & 3)];
                    k++;
                    i3 = td0[a3 & 255] ^ td1[(a0 >> 8) & 255] ^ td2[(a1 >> 16) & 255] ^ td3[(a2 >>> 24)] ^ rk[((k >> 2) << 2) + (k & 3)];
                    k++;


                    t0 = td0[i0 & 255] ^ td1[(i1 >> 8) & 255] ^ td2[(i2 >> 16) & 255] ^ td3[(i3 >>> 24)] ^ rk[((k >> 2) << 2) + (k & 3)];
                    k++;
                    t1 = td0[i1 & 255] ^ td1[(i2 >> 8) & 255] ^ td2[(i3 >> 16) & 255] ^ td3[(i0 >>> 24)] ^ rk[((k >> 2) << 2) + (k & 3)];
                    k++;
                    t2 = td0[i2 & 255] ^ td1[(i3 >> 8) & 255] ^ td2[(i0 >> 16) & 255] ^ td3[(i1 >>> 24)] ^ rk[((k >> 2) << 2) + (k & 3)];
                    k++;
                    t3 = td0[i3 & 255] ^ td1[(i0 >> 8) & 255] ^ td2[(i1 >> 16) & 255] ^ td3[(i2 >>> 24)] ^ rk[((k >> 2) << 2) + (k & 3)];
                    k++;

                    // The final round does S-box substitution and the row shift, then XORs with
                    // rk[40..43]. The results overwrite s0 to s3, so the next block encrypts this
                    // output again, forming an output-feedback keystream.
                    s0 = ((sb2[t0 & 255] & 0xFF) ^ ((sb2[(t1 >> 8) & 255] & 0xFF) << 8) ^ ((sb2[(t2 >> 16) & 255] & 0xFF) << 16) ^ (sb2[(t3 >>> 24)]) << 24) ^ rk[((k >> 2) << 2) + (k & 3)];
                    k++;
                    s1 = ((sb2[t1 & 255] & 0xFF) ^ ((sb2[(t2 >> 8) & 255] & 0xFF) << 8) ^ ((sb2[(t3 >> 16) & 255] & 0xFF) << 16) ^ (sb2[(t0 >>> 24)]) << 24) ^ rk[((k >> 2) << 2) + (k & 3)];
                    k++;
                    s2 = ((sb2[t2 & 255] & 0xFF) ^ ((sb2[(t3 >> 8) & 255] & 0xFF) << 8) ^ ((sb2[(t0 >> 16) & 255] & 0xFF) << 16) ^ (sb2[(t1 >>> 24)]) << 24) ^ rk[((k >> 2) << 2) + (k & 3)];
                    k++;
                    s3 = ((sb2[t3 & 255] & 0xFF) ^ ((sb2[(t0 >> 8) & 255] & 0xFF) << 8) ^ ((sb2[(t1 >> 16) & 255] & 0xFF) << 16) ^ (sb2[(t2 >>> 24)]) << 24) ^ rk[((k >> 2) << 2) + (k & 3)];
                    k++;
                }
                try {

                    // Each word supplies two keystream values: its upper 16 bits for the even
                    // position and its lower 16 bits for the odd one, in the order s0, s1, s2, s3.
                    // The char cast keeps only the low 16 bits, so when i % 8 is 5 the char is
                    // XORed with the lower half of s2.
                    switch (i % 8) {
                        case 0:
                            chars[ci] = (char) (chars[ci] ^ (s0 >> 16));
                            break;
                        case 1:
                            chars[ci] = (char) (chars[ci] ^ s0);
                            break;
                        case 2:
                            chars[ci] = (char) (chars[ci] ^ (s1 >> 16));
                            break;
                        case 3:
                            chars[ci] = (char) (chars[ci] ^ s1);
                            break;
                        case 4:
                            chars[ci] = (char) (chars[ci] ^ (s2 >> 16));
                            break;
                        case 5:
                            chars[ci] = (char) (chars[ci] ^ s2);
                            break;
                        case 6:
                            chars[ci] = (char) (chars[ci] ^ (s3 >> 16));
                            break;
                        case 7:
                            chars[ci] = (char) (chars[ci] ^ s3);
                            break;
                    }
                } catch (Exception ignored) {
                }
                ci++;
            }
        } catch (Exception ignored) {
        }
        // The result has the same length as the input, because chars are replaced one for one.
        return new String(chars);
    }


}
