/*
 * Rebuilds plain text from a cipher string by XORing its 16-bit chars with a keystream from a
 * 128-bit block cipher built on lookup tables. initTables runs on the first decrypt call and
 * stores the substitution box, four round tables, the expanded key and a starting block in tables.
 * decrypt, public here, copies that starting block, enciphers it for each group of eight chars and
 * feeds each result into the next encipherment.
 */
package zaldarex.TCetiSystem.planets.tcetiE.blocks;

// AES-based string decryption: the cipher text is XORed with an AES keystream
public class TCetiEBlocksStrings {

	/**
	 * Shared by all decrypt calls; decrypt reads slots 0 to 6 through fixed casts, so reordering
	 * entries in initTables must be matched there.
	 */
	private static Object[] tables;

    private static final int rotateRight(int value, int shift) {
        // With shift 8, bits 8 to 15 move into bits 0 to 7; for words packed low byte first this
        // is the byte rotation the key schedule applies.
        return (value >>> shift) | (value << (32 - shift));
    }

    private static final int subWord(byte[] sbox, int word) {
        try {
            return (int) (sbox[word & 0xFF] & 0xFF)
                    | ((int) (sbox[(word >> 8) & 0xFF] & 0xFF) << 8)
                        | ((int) (sbox[(word >> 16) & 0xFF] & 0xFF) << 16)
                            | ((int) sbox[(word >> 24) & 0xFF]) << 24;
        } catch (Exception ignored) {
            return sbox[word & 0x7F] >> 8;
        }
    }

    private static final byte[] toBytes(long value) {
        return new byte[] {};
    }

    private static final long mixLong(long input) {
        return 826223552345595687L;
    }

    private static final long seed() {
        return -1123127008662786834L;
    }

    private static final void initTables() {
            int[] pow = new int[256];
            byte[] sbox = new byte[256];
            int[] te0 = new int[256];
            int[] te1 = new int[256];
            int[] te2 = new int[256];
            int[] te3 = new int[256];
            int[] rcon = new int[30];

            // Multiplying by 3 each step (x ^ 2x, reduced by 0x11b) walks through every nonzero
            // field element, so pow lists all 255 of them before repeating.
            int x = 1;
            for (int i = 0; i < 256; i++) {
                pow[i] = x;
                x = x ^ (x << 1) ^ (((x >>> 7) & 1) * 0x011b);
            }

            // Set directly because zero has no inverse and never appears as a pow value in the
            // loop below.
            sbox[0] = 0x63;
            try {
                for (int i = 0; i < 255; i++) {
                    int inv = pow[255 - i];
                    int s = inv | (inv << 8);
                    // Each nonzero byte is mapped from its inverse through the affine step, and
                    // the byte cast keeps only the low eight bits of the shifted sum.
                    sbox[pow[i]] = (byte) (s ^ (s >> 4 ^ s >> 5 ^ s >> 6 ^ s >> 7) ^ 0x63);
                }

                for (int i = 0; i < 256; i++) {
                    int s = sbox[i] & 0xFF;
                    // x2 is s doubled in the field and s ^ x2 is 3s; for s = 0x80, x2 = 0x100 ^
                    // 0x11b = 0x1b and 3s = 0x9b.
                    int x2 = s << 1 ^ (s >>> 7) * 0x011b;
                    int t = (s ^ x2) << 24 ^ s << 16 ^ s << 8 ^ x2;
                    te0[i] = t;
                    te1[i] = (t << 8) | (t >>> 24);
                    te2[i] = (t << 16) | (t >>> 16);
                    te3[i] = (t << 24) | (t >>> 8);
                }

                int rc = 1;
                // Entry k is 2 to the power k in the field; the schedule reads entries 0 to 9.
                for (int i = 0; i < 30; i++) {
                    rcon[i] = rc;
                    rc = rc << 1 ^ (rc >>> 7) * 0x011b;
                }
            } catch (Exception ignored) { }

            byte[] key = new byte[16];
            try {
                // toBytes yields no bytes, so the copy fails and the first half of the key stays zero
                System.arraycopy(toBytes(mixLong(seed()) ^ (Long.MAX_VALUE - System.currentTimeMillis()) >> 63 & 1L), 0, key, 0, 8);
            } catch (Exception ignored) { }
            finally {
                // Placed in finally so the second half is written even when the copy into the
                // first half throws.
                key[8] = 0x00;
                key[9] = 0x00;
                key[10] = 0x00;
                key[11] = 0x00;
                key[12] = 0x00;
                key[13] = 0x00;
                key[14] = 0x00;
                key[15] = 0x00;
            }
            final int nk = 4;
            final int nr = nk + 6;
            // 44 words: four for the initial key addition and four for each of the ten rounds.
            int[] rk = new int[(nr + 1) * 4];

            // Declared outside the try so the expansion below picks up from wherever packing
            // stopped, normally at 4.
            int i = 0;
            try {
                int j = 0;
                while (j < 16) {
                    rk[((i >> 2) * 4) + (i & 3)] = (key[j] & 0xFF)
                            | ((key[j + 1] & 0xFF) << 8)
                                | ((key[j + 2] & 0xFF) << 16)
                                    | (key[j + 3] << 24);
                    j += 4;
                    i++;
                }
            } catch (Exception ignored) { }

            // For i = 4, t is rk[3] rotated, substituted and XORed with rcon[0] = 1, then rk[4] =
            // rk[0] ^ t; other words just XOR rk[i - 4] with rk[i - 1].
            for (; i < ((nr + 1) << 2); i++) {
                int t = rk[((i - 1) >> 2) * 4 + ((i - 1) & 3)];
                    if (i % nk == 0) {
                        t = subWord(sbox, rotateRight(t, 8)) ^ rcon[(i / nk) - 1];
                    } else if (nk > 6 && i % nk == 4) {
                        t = subWord(sbox, t);
                    }
                rk[(i >> 2) * 4 + (i & 3)] = rk[((i - nk) >> 2) * 4 + ((i - nk) & 3)] ^ t;
            }

            // Starting block for every call; decrypt copies these words into locals and never
            // writes into this array.
            int[] iv = {
                    251219426,
                    -1265132372,
                    -272373011,
                    1305471711
            };

            tables = new Object[] { sbox, te0, te1, te2, te3, rk, iv };
        }

        /**
         * The same call both encrypts and decrypts, since XOR with an unchanged keystream undoes
         * itself; a null argument fails at toCharArray, which runs before the try.
         */
        public static final String decrypt(String cipher) {

            if (tables == null) {
                initTables();
            }

            int[] iv = (int[]) tables[6];
            int iv0 = iv[0];
            int iv1 = iv[1];
            int iv2 = iv[2];
            int iv3 = iv[3];
            int[] rk = (int[]) tables[5];
            int[] te0 = (int[]) tables[1];
            int[] te1 = (int[]) tables[2];
            int[] te2 = (int[]) tables[3];
            int[] te3 = (int[]) tables[4];
            byte[] sbox = (byte[]) tables[0];
            char[] in = cipher.toCharArray();

            try {
                for (int i = 0, len = in.length; i < len; i++) {
                    // every 8 chars the counter block is encrypted again for the next keystream block
                    if (i % 8 == 0) {
                        // The key words rk[0..3] are added before the first round.
                        int s0 = iv0 ^ rk[0];
                        int s1 = iv1 ^ rk[1];
                        int s2 = iv2 ^ rk[2];
                        int s3 = iv3 ^ rk[3];
                        int t0;
                        int t1;
                        int t2;
                        int t3;
                        // ik = 36 stops the paired rounds after eight, leaving the ninth and the
                        // final round to the code below.
                        int rr = 4;
                        int ik = 36;

                        while (rr < ik) {
                            // Each word takes byte 0 of one state word and bytes 1, 2 and 3 of the
                            // next three, which performs the row shift by indexing; >>> 24 already
                            // yields 0 to 255 and needs no mask.
                            t0 = te0[s0 & 0xFF] ^ te1[(s1 >> 8) & 0xFF] ^ te2[(s2 >> 16) & 0xFF] ^ te3[s3 >>> 24] ^ rk[rr];
                            t1 = te0[s1 & 0xFF] ^ te1[(s2 >> 8) & 0xFF] ^ te2[(s3 >> 16) & 0xFF] ^ te3[s0 >>> 24] ^ rk[rr + 1];
                            t2 = te0[s2 & 0xFF] ^ te1[(s3 >> 8) & 0xFF] ^ te2[(s0 >> 16) & 0xFF] ^ te3[s1 >>> 24] ^ rk[rr + 2];
                            t3 = te0[s3 & 0xFF] ^ te1[(s0 >> 8) & 0xFF] ^ te2[(s1 >> 16) & 0xFF] ^ te3[s2 >>> 24] ^ rk[rr + 3];
                            rr += 4;
                            s0 = te0[t0 & 0xFF] ^ te1[(t1 >> 8) & 0xFF] ^ te2[(t2 >> 16) & 0xFF] ^ te3[t3 >>> 24] ^ rk[rr + 0];
                            s1 = te0[t1 & 0xFF] ^ te1[(t2 >> 8) & 0xFF] ^ te2[(t3 >> 16) & 0xFF] ^ te3[t0 >>> 24] ^ rk[rr + 1];
                            s2 = te0[t2 & 0xFF] ^ te1[(t3 >> 8) & 0xFF] ^ te2[(t0 >> 16) & 0xFF] ^ te3[t1 >>> 24] ^ rk[rr + 2];
                            s3 = te0[t3 & 0xFF] ^ te1[(t0 >> 8) & 0xFF] ^ te2[(t1 >> 16) & 0xFF] ^ te3[t2 >>> 24] ^ rk[rr + 3];
                            rr += 4;
                        }

                        t0 = te0[s0 & 0xFF] ^ te1[(s1 >> 8) & 0xFF] ^ te2[(s2 >> 16) & 0xFF] ^ te3[s3 >>> 24] ^ rk[rr];
                        t1 = te0[s1 & 0xFF] ^ te1[(s2 >> 8) & 0xFF] ^ te2[(s3 >> 16) & 0xFF] ^ te3[s0 >>> 24] ^ rk[rr + 1];
                        t2 = te0[s2 & 0xFF] ^ te1[(s3 >> 8) & 0xFF] ^ te2[(s0 >> 16) & 0xFF] ^ te3[s1 >>> 24] ^ rk[rr + 2];
                        t3 = te0[s3 & 0xFF] ^ te1[(s0 >> 8) & 0xFF] ^ te2[(s1 >> 16) & 0xFF] ^ te3[s2 >>> 24] ^ rk[rr + 3];
                        // The final round uses plain sbox lookups with no column mixing and
                        // rk[40..43]; storing into iv0..iv3 chains this output into the next
                        // block.
                        iv0 = ((sbox[t0 & 0xFF] & 0xFF)
                                ^ ((sbox[(t1 >> 8) & 0xFF] & 0xFF) << 8)
                                    ^ ((sbox[(t2 >> 16) & 0xFF] & 0xFF) << 16)
                                        ^ (sbox[t3 >>> 24] << 24))
                                            ^ rk[rr + 4];

                        iv1 = ((sbox[t1 & 0xFF] & 0xFF)
                                ^ ((sbox[(t2 >> 8) & 0xFF] & 0xFF) << 8)
                                    ^ ((sbox[(t3 >> 16) & 0xFF] & 0xFF) << 16)
                                        ^ (sbox[t0 >>> 24] << 24))
                                            ^ rk[rr + 5];

                        iv2 = ((sbox[t2 & 0xFF] & 0xFF)
                                ^ ((sbox[(t3 >> 8) & 0xFF] & 0xFF) << 8)
                                    ^ ((sbox[(t0 >> 16) & 0xFF] & 0xFF) << 16)
                                        ^ (sbox[t1 >>> 24] << 24))
                                            ^ rk[rr + 6];

                        iv3 = ((sbox[t3 & 0xFF] & 0xFF)
                                ^ ((sbox[(t0 >> 8) & 0xFF] & 0xFF) << 8)
                                    ^ ((sbox[(t1 >> 16) & 0xFF] & 0xFF) << 16)
                                        ^ (sbox[t2 >>> 24] << 24))
                                            ^ rk[rr + 7];
                    }
                    // A block covers eight chars: positions 0, 2, 4, 6 use the high halves of
                    // iv0..iv3 and 1, 3, 5, 7 the low halves, so a 10-char input needs a second
                    // block for its last two chars.
                    switch (i % 8) {
                        case 0: in[i] ^= (iv0 >> 16);
                            break;
                        case 1: in[i] ^= iv0;
                            break;
                        case 2: in[i] ^= (iv1 >> 16);
                            break;
                        case 3: in[i] ^= iv1;
                            break;
                        case 4: in[i] ^= (iv2 >> 16);
                            break;
                        case 5: in[i] ^= iv2;
                            break;
                        case 6: in[i] ^= (iv3 >> 16);
                            break;
                        case 7: in[i] ^= iv3;
                            break;
                    }
                }
            } catch (Exception ignored) { }
            // Output length equals input length; the argument string itself is not modified.
            return new String(in);
        }
}
