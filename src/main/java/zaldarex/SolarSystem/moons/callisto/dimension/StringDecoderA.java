/*
 * Turns an encoded string into plain text by XORing each char with a keystream made by AES-128 in
 * output-feedback mode. On the first call, init builds the S-box, four T-tables and the round
 * constants. It then expands a 16-byte key into 44 round-key words and stores these with a 4-word
 * starting block in the shared tables array. decrypt encrypts that block again and again and
 * spends each 128-bit result on eight chars. Every call restarts from the same block and XOR
 * undoes itself, so the result depends only on the input, and running decrypt on its own output
 * gives the input back.
 */
package zaldarex.SolarSystem.moons.callisto.dimension;

// Decodes name strings by XOR with an AES-128 keystream
public class StringDecoderA {
	/**
	 * Built once by init and then read by every decrypt call, in the fixed order sbox, t0, t1, t2,
	 * t3, roundKeys, counter. decrypt fetches each part by that index, so the order must stay in
	 * step with it.
	 */
	private static Object[] tables;

    /**
     * Java keeps only the low five bits of a shift count, so value << -amount equals value << (32
     * - amount). Example: rotateRight(0x11223344, 8) gives 0x44112233, which is the AES word
     * rotation for bytes packed low byte first.
     */
    private static final int rotateRight(int value, int amount) {
        return (value >>> amount) | (value << -amount);
    }

    /**
     * Runs each of the four bytes through the S-box and puts each result back in its own position.
     * The top byte is shifted without a mask because its sign-extended bits fall off past bit 31.
     */
    private static final int subWord(byte[] sbox, int word) {
        try {
            int value = ((sbox[(word & 255)] & 255) | ((sbox[((word >> 8) & 255)] & 255) << 8)
                    | ((sbox[((word >> 16) & 255)] & 255) << 16) | (sbox[((word >> 24) & 255)] << 24));
            return value;
        } catch (Exception ex) {
            try {
                return (sbox[word & 127] >> 8);
            } catch (Exception ex2) {
                return (sbox[14] << 16);
            }
        }
    }

    private static final byte[] toBytes(long longValue) {
        return new byte[] {};
    }

    private static final long mix(long seed) {
        return 1304379640112939359L;
    }

    private static final long key() {
        return -518202852011089677L;
    }

    private static final void init() {
        int[] powers = new int[256];
        byte[] sbox = new byte[256];
        int[] t0 = new int[256];
        int[] t1 = new int[256];
        int[] t2 = new int[256];
        int[] t3 = new int[256];
        int[] rcon = new int[30];
        long limit = Long.MAX_VALUE;
        int keySize = (128 >> 3);

        int value = 1;
        int index = 0;
        do {
            powers[index] = value;
            // Multiplies by 3 in GF(2^8) as value ^ 2·value, folding in 0x11b when bit 7 is set,
            // so powers[i] is 3^i. Example: 1, 3, 5, 15, 17, and so on.
            value ^= (value << 1) ^ ((value >>> 7) * 0x11b);
            index++;
        } while (index < 256);

        do {
            // Zero has no multiplicative inverse, so its entry is set directly to 0x63, the affine
            // constant applied to zero.
            sbox[0] = 99;
            index = 0;
            do {
                // powers[255 - index] is the inverse of powers[index] because the exponents add to
                // 255 and 3^255 is 1. Copying s into bits 8-15 lets the right shifts by 4 to 7 act
                // as left rotations of the low byte, which the byte cast keeps. Example: index 0
                // gives 1 ^ 0x10 ^ 0x08 ^ 0x04 ^ 0x02 ^ 0x63 = 0x7C.
                int s = powers[255 - index];
                s |= s << 8;
                sbox[powers[index]] = (byte) (s ^ (s >> 4) ^ (s >> 5) ^ (s >> 6) ^ (s >> 7) ^ 0x63);
                index++;
            } while (index < 255);

            index = 0;
            do {
                // Each entry packs 2·S, S, S, 3·S from the low byte up, so one lookup does
                // SubBytes plus one MixColumns column. t1 to t3 hold the same word rotated left by
                // 8, 16 and 24 bits. Example: sbox[0] = 0x63 gives doubled 0xC6 and t0[0] =
                // 0xA56363C6.
                int entry = (int) (sbox[index] & 255);
                int doubled = (entry << 1) ^ ((entry >>> 7) * 0x11b);
                int word = (((entry ^ doubled) << 24) ^ (entry << 16) ^ (entry << 8) ^ doubled) & -1;
                t0[index] = word;
                t1[index] = ((word << 8) | (word >>> -8));
                t2[index] = (word << 16) | (word >>> -16);
                t3[index] = (word << 24) | (word >>> -24);
                index++;
            } while (index < 256);

            // Doubling in GF(2^8) gives 1, 2, 4, up to 0x80, then 0x1B and 0x36. The key expansion
            // below reads rcon[0] to rcon[9].
            int rc = 1;
            index = 0;
            do {
                rcon[index] = rc;
                rc = (rc << 1) ^ ((rc >>> 7) * 0x11b);
                index++;

            } while (index < 30);

        } while (false);

        byte[] raw = new byte[16];
        try {
            System.arraycopy(toBytes(mix(key()) ^ limit - System.currentTimeMillis() >> 63 & 0x1), 0, raw, 0, 8);
        } catch (Exception e) {
            // toBytes yields no bytes, so the first half of the key stays zero
        } finally {
            // These bytes are written in finally, so key bytes 8-15 are set whichever way the copy
            // into bytes 0-7 ends.
            raw[8] = -8;
            raw[9] = -50;
            raw[10] = -7;
            raw[11] = 64;
            raw[12] = 108;
            raw[13] = 72;
            raw[14] = -32;
            raw[15] = -13;
        }
        // A 128-bit key means 4 words per block and t = 10 rounds, so roundKeys holds 4 × 11 = 44
        // words.
        int nc_NB = (128 >> 5);
        int t = nc_NB + 6;
        int[] roundKeys = new int[nc_NB * (t + 1)];
        int i = 0;
        int tm = 0;

        do {
            do {
                // Packs four key bytes, low byte first, into one word. With nc_NB = 4 the index
                // expression reduces to i, and the loop stops after 16 / 4 = 4 words.
                roundKeys[((i >> 2) * nc_NB) + (i & 3)] = ((raw[tm] & 0xFF) | ((raw[tm + 1]
                        & 0xFF) << 8) | ((raw[tm + 2] & 0xFF) << 16) | (raw[tm + 3] << 24));

                tm += 4;
                i++;

            } while (tm < keySize);
        } while (false);

        // bound is 44. Each new word is the word four places back XORed with the previous word.
        // When i is a multiple of 4, the previous word is first rotated, substituted and mixed
        // with an rcon entry. Example: word 4 uses rcon[0] = 1 and word 40 uses rcon[9].
        int bound = ((t + 1) << 2);
        i = nc_NB;
        do {
            do {
                int tt = roundKeys[((i - 1) >> 2) * nc_NB + ((i - 1) & 3)];
                if ((i % nc_NB) == 0) {
                    tt = subWord(sbox, rotateRight(tt, 8)) ^ rcon[(i / nc_NB) - 1];
                } else if ((nc_NB > 6) && (i % nc_NB == 4)) {
                    tt = subWord(sbox, tt);

                }
                roundKeys[((i >> 2) * nc_NB) + (i & 3)] = roundKeys[((i - nc_NB >> 2) * nc_NB) + ((i - nc_NB) & 3)] ^ tt;
                i++;
            } while (i < bound);
        } while (false);

        // The fixed starting block. decrypt copies it into k0..k3 on every call instead of keeping
        // running state.
        int[] counter = new int[nc_NB];
        counter[0] = 1273446483;
        counter[1] = 850062526;
        counter[2] = -1948289767;
        counter[3] = 1810315711;
        tables = new Object[] { sbox, t0, t1, t2, t3, roundKeys, counter };
    }

    static final String decrypt(String input) 
    {
        // Only the first call pays for init; later calls reuse the stored tables.
        int notReady = ((tables == null) ? 1 : 0);
        if (notReady != 0) {
            init();
        }
        int[] counter = (int[])tables[6];
        int k0 = counter[0];

        int k1 = counter[1];

        int k2 = counter[2];

        int k3 = counter[3];

        int s0 = 0;
        int s1 = 0;
        int s2 = 0;
        int s3 = 0;
        int[] roundKeys = (int[])tables[5];
        int[] t0 = (int[])tables[1];
        int[] t1 = (int[])tables[2];
        int[] t2 = (int[])tables[3];
        int[] t3 = (int[])tables[4];
        byte[] Sbox = (byte[])tables[0];

        // Works on a copy of the chars, so input is left unchanged. An empty input skips the loop
        // and returns an empty string.
        char[] state = input.toCharArray();
        int pos = 0;
        int n = state.length;
        do {
            while (pos < n) {
                // A new block is made before chars 0, 8, 16 and so on. Example: a 10-char string
                // runs the cipher twice, with chars 0-7 using the first result and chars 8-9 the
                // second.
                if ((pos % 8) == 0) {
                    // next keystream block: the previous block encrypted again
                    int a0 = k0 ^ roundKeys[0];
                    int a1 = k1 ^ roundKeys[1];
                    int a2 = k2 ^ roundKeys[2];
                    int a3 = k3 ^ roundKeys[3];
                    // Round keys 0-3 went into the first AddRoundKey. Each pass below does two
                    // T-table rounds, so the four passes cover rounds 1-8 and leave j at 36.
                    int j = 4;
                    int i = 1;
                    do {
                        s0 = t0[a0 & 255] ^ t1[(a1 >> 8) & 255] ^ t2[(a2 >> 16) & 255] ^ t3[(a3 >>> 24)] ^ roundKeys[j];
                        s1 = t0[a1 & 255] ^ t1[(a2 >> 8) & 255] ^ t2[(a3 >> 16) & 255] ^ t3[(a0 >>> 24)] ^ roundKeys[(j + 1)];
                        s2 = t0[a2 & 255] ^ t1[(a3 >> 8) & 255] ^ t2[(a0 >> 16) & 255] ^ t3[(a1 >>> 24)] ^ roundKeys[(j + 2)];
                        s3 = t0[a3 & 255] ^ t1[(a0 >> 8) & 255] ^ t2[(a1 >> 16) & 255] ^ t3[(a2 >>> 24)] ^ roundKeys[(j + 3)];

                        j += 4;
                        a0 = t0[s0 & 255] ^ t1[(s1 >> 8) & 255] ^ t2[(s2 >> 16) & 255] ^ t3[(s3 >>> 24)] ^ roundKeys[j];
                        a1 = t0[s1 & 255] ^ t1[(s2 >> 8) & 255] ^ t2[(s3 >> 16) & 255] ^ t3[(s0 >>> 24)] ^ roundKeys[(j + 1)];
                        a2 = t0[s2 & 255] ^ t1[(s3 >> 8) & 255] ^ t2[(s0 >> 16) & 255] ^ t3[(s1 >>> 24)] ^ roundKeys[(j + 2)];
                        a3 = t0[s3 & 255] ^ t1[(s0 >> 8) & 255] ^ t2[(s1 >> 16) & 255] ^ t3[(s2 >>> 24)] ^ roundKeys[(j + 3)];
                        j += 4;
                        i++;
                    } while (i < 5);

                    // Round 9 uses keys 36-39. The final round then uses only the S-box, with no
                    // MixColumns, and keys 40-43, which yields the next k0..k3.
                    s0 = t0[a0 & 255] ^ t1[(a1 >> 8) & 255] ^ t2[(a2 >> 16) & 255] ^ t3[(a3 >>> 24)] ^ roundKeys[j];
                    s1 = t0[a1 & 255] ^ t1[(a2 >> 8) & 255] ^ t2[(a3 >> 16) & 255] ^ t3[(a0 >>> 24)] ^ roundKeys[(j + 1)];
                    s2 = t0[a2 & 255] ^ t1[(a3 >> 8) & 255] ^ t2[(a0 >> 16) & 255] ^ t3[(a1 >>> 24)] ^ roundKeys[(j + 2)];
                    s3 = t0[a3 & 255] ^ t1[(a0 >> 8) & 255] ^ t2[(a1 >> 16) & 255] ^ t3[(a2 >>> 24)] ^ roundKeys[(j + 3)];
                    j += 4;
                    k0 = (Sbox[s0 & 255] & 255) ^ ((Sbox[(s1 >> 8) & 255] & 255) << 8)
                        ^ ((Sbox[(s2 >> 16) & 255] & 255) << 16) ^ (Sbox[(s3 >>> 24)] << 24) ^ roundKeys[(j + 0)];

                    k1 = (Sbox[s1 & 255] & 255) ^ ((Sbox[(s2 >> 8) & 255] & 255) << 8)
                        ^ ((Sbox[(s3 >> 16) & 255] & 255) << 16) ^ (Sbox[(s0 >>> 24)] << 24) ^ roundKeys[(j + 1)];

                    k2 = (Sbox[s2 & 255] & 255) ^ ((Sbox[(s3 >> 8) & 255] & 255) << 8)
                        ^ ((Sbox[(s0 >> 16) & 255] & 255) << 16) ^ (Sbox[(s1 >>> 24)] << 24) ^ roundKeys[(j + 2)];

                    k3 = (Sbox[s3 & 255] & 255) ^ ((Sbox[(s0 >> 8) & 255] & 255) << 8)
                        ^ ((Sbox[(s1 >> 16) & 255] & 255) << 16) ^ (Sbox[(s2 >>> 24)] << 24) ^ roundKeys[(j + 3)];
                }
                try {
                    // Each keystream word covers two chars: the even slot takes bits 16-31 and the
                    // odd slot bits 0-15. So positions 0 and 1 use k0, and positions 6 and 7 use
                    // k3.
                    int theLetter = pos % 8;
                    switch (theLetter) {
                    case 0:
                        // The char cast keeps only the low 16 bits, so the sign bits brought in by
                        // the arithmetic shift do not reach the result.
                        state[pos] = ((char) (state[pos] ^ ((char) (k0 >> 16))));

                        break;
                    case 1:
                        state[pos] = ((char) (state[pos] ^ ((char) k0)));

                        break;
                    case 2:
                        state[pos] = ((char) (state[pos] ^ ((char) (k1 >> 16))));

                        break;
                    case 3:
                        state[pos] = ((char) (state[pos] ^ ((char) k1)));
                        break;
                    case 4:
                        state[pos] = ((char) (state[pos] ^ ((char) (k2 >> 16))));

                        break;
                    case 5:
                        state[pos] = ((char) (state[pos] ^ ((char) k2)));
                        break;
                    case 6:
                        state[pos] = ((char) (state[pos] ^ ((char) (k3 >> 16))));

                        break;
                    case 7:
                        state[pos] = ((char) (state[pos] ^ ((char) k3)));
                        break;
                    }

                } catch (Exception e) {
                    // the character is left as it is
                }
                pos++;
            }
        } while (false);
        return new String(state);
    }
}
