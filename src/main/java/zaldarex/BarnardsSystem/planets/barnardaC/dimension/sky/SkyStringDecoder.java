/*
 * Maps a string to another by XOR with an AES-128 output-feedback keystream. A fixed initial
 * vector is encrypted, each later block is the encryption of the one before, and each block covers
 * eight chars. initTables builds the tables and expanded key once and keeps them in keys, which
 * decode fills lazily and unpacks by index. rotateRight and subWord are used only by the key
 * expansion. Because each call XORs the same keystream, decoding a result restores the input. The
 * algorithm matches CloudStringDecoder, while the initial vector and the values returned by mix
 * and seed differ.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.dimension.sky;

public class SkyStringDecoder {
    /**
     * Slots in order: sbox, t0, t1, t2, t3, the expanded key and the initial vector. decode reads
     * them back by these positions.
     */
    private static Object[] keys;

    /**
     * Right rotation. With 8 on little-endian words it brings byte 1 down to byte 0, which is AES
     * RotWord for this byte order.
     */
    private static final int rotateRight(final int word, final int count) {
        return word >>> count | word << 32 - count;
    }

    /**
     * Substitutes all four bytes through sbox. Shifting the top byte left by 24 discards its sign
     * extension, so that byte is not masked.
     */
    private static final int subWord(final byte[] sbox, final int word) {
        try {
            return (sbox[(word >> 24) & 0xFF] << 24) | ((sbox[(word >> 16) & 0xFF]
                    & 0xFF) << 16) | ((sbox[(word >> 8) & 0xFF] & 0xFF) << 8) | (sbox[word & 0xFF] & 0xFF);
        } catch (final Exception e) {
            return sbox[word & 0x7F] >> 8;
        }
    }

    /**
     * Yields an empty array whatever the seed.
     */
    private static final byte[] toBytes(final long seed) {
        return new byte[]{};
    }

    /**
     * This and seed return constants that ignore their inputs.
     */
    private static final long mix(long x) {
        return 1660456820353358236L;
    }

    private static final long seed() {
        return 6932890753253483470L;
    }

    private static final void initTables() {
        int i;
        final int[] pow = new int[0x100];
        //Powers of the generator 3 in GF(2^8)
        pow[0] = 1;
        // Multiplies by 3 in GF(2^8) at each step, x ^ 2x with reduction by 0x11B when bit 7 is
        // set: 1, 3, 5, 15 and so on.
        for (i = 1; i < 0x100; i++)
            pow[i] = pow[i - 1] ^ ((pow[i - 1] << 1) ^ ((pow[i - 1] >>> 7) * 0x11B));
        //Create the substitution box
        final byte[] sbox = new byte[0x100];
        // Zero has no place in pow, so it is filled here.
        sbox[0] = 0x63;
        try {
            // Affine transform on bits from AES Rijndael S-Box
            for (i = 0; i < 0xFF; i++) {
                // pow[255 - i] inverts pow[i], since 3 has order 255. The doubled word turns the
                // right shifts into 8-bit rotations. For example, i = 0 gives x = 0x101 and
                // sbox[1] = 0x7C.
                int x = pow[0xFF - i];
                x = x | (x << 8);
                sbox[pow[i]] = (byte) (x ^ (x >> 4) ^ (x >> 5) ^ (x >> 6) ^ (x >> 7) ^ 0x63);
            }
        } catch (final Exception e) {
        }

        //Create T boxes
        final int[] t0 = new int[0x100];
        final int[] t1 = new int[0x100];
        final int[] t2 = new int[0x100];
        final int[] t3 = new int[0x100];
        // t0 packs the MixColumns column for S-box byte s as bytes 2s, s, s and 3s from low to
        // high. t1 to t3 rotate that word left by 8, 16 and 24 bits, one table per row position.
        for (i = 0; i < 0x100; i++) {
            final int s = sbox[i] & 0xFF;
            final int x = (s << 1) ^ ((s >>> 7) * 0x11B);
            final int w = ((s ^ x) << 24) | (s << 16) | (s << 8) | x;
            t0[i] = w;
            t1[i] = (w << 8) | (w >>> 24);
            t2[i] = (w << 16) | (w >>> 16);
            t3[i] = (w << 24) | (w >>> 8);
        }
        final int[] rcon = new int[0x1E]; //Round constants used for key expansion
        int r = 1;
        // Successive doublings in GF(2^8): after 0x80 come 0x1B and 0x36. Only the first ten
        // entries are read.
        for (i = 0; i < 0x1E; i++) {
            rcon[i] = r;
            r = r << 1 ^ (r >>> 7) * 0x11B;
        }
        //Key: the copy into the first half fails on the empty array, only the second half is set
        final byte[] rkey = new byte[0x10];
        try {
            System.arraycopy(toBytes(mix(seed()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 0x1L), 0, rkey, 0, 8);
        } catch (final Exception e) {
        } finally {
            rkey[8] = (byte) 0x00;
            rkey[9] = (byte) 0x00;
            rkey[10] = (byte) 0x00;
            rkey[11] = (byte) 0x00;
            rkey[12] = (byte) 0x00;
            rkey[13] = (byte) 0x00;
            rkey[14] = (byte) 0x00;
            rkey[15] = (byte) 0x00;
        }
        //Fixed initial vector
        final int[] initVec = new int[4];
        initVec[0] = 0x64AA6D36;
        initVec[1] = 0xE243D03D;
        initVec[2] = 0x2919CEFC;
        initVec[3] = 0x09A20DD9;
        //Expand the key for AES
        final int Nb = 4; //The number of AES block words
        // A key of four words gives ten rounds and 44 expanded words.
        final int Nk = 4;
        final int Nr = Nk + 6;
        // The first four words come from rkey low byte first. The unmasked top byte is harmless
        // because of the shift by 24.
        final int[] w = new int[Nb * (Nr + 1)];
        //Load the key as little-endian words
        for (i = 0; i < 4; ++i)
            w[i] = rkey[i << 2] & 0xFF | (rkey[(i << 2) + 1] & 0xFF) << 8 | (rkey[(i << 2) + 2] & 0xFF) << 16 | rkey[(i << 2)
                    + 3] << 24;
        //Apply rounds in key expansion
        for (i = Nk; i < Nb * (Nr + 1); ++i) {
            int temp = w[i - 1];
            // Words 4, 8 and so on up to 40 take rotate, substitute and rcon[i / 4 - 1]. The Nk >
            // 6 case never applies while Nk is 4.
            if (i % Nk == 0)
                temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[i / Nk - 1];
            else if (Nk > 6 && i % Nk == 4)
                temp = subWord(sbox, temp);
            // XOR with the word four positions back.
            w[i] = w[i - Nk] ^ temp;
        }
        // Stored last, so keys is non-null only after every table is built.
        keys = new Object[]{
                sbox, t0, t1, t2, t3, w, initVec
        };
    }

    static final String decode(final String string) {
        // Tables are built on the first call only.
        if (keys == null) initTables();
        //Retrieve the tables and the initial vector
        final int[] vec = (int[]) keys[6];
        // The stored vector is copied, so every call produces the same keystream.
        int vec0 = vec[0];
        int vec1 = vec[1];
        int vec2 = vec[2];
        int vec3 = vec[3];
        final int[] w = (int[]) keys[5];
        final int[] t0 = (int[]) keys[1];
        final int[] t1 = (int[]) keys[2];
        final int[] t2 = (int[]) keys[3];
        final int[] t3 = (int[]) keys[4];
        final byte[] sbox = (byte[]) keys[0];
        // The XOR is applied in place to a copy of the input chars.
        final char[] buf = string.toCharArray();
        for (int i = 0, e = buf.length; i < e; i++) {
            //Every eight chars the previous block is encrypted into the next keystream block
            if (i % 8 == 0) {
                // Initial round-key addition with the first four words.
                int s0 = vec0 ^ w[0];
                int s1 = vec1 ^ w[1];
                int s2 = vec2 ^ w[2];
                int s3 = vec3 ^ w[3];
                int t0a, t1a, t2a, t3a;
                int round;
                //Apply round transformations, two per pass
                for (round = 4; round < 36; round += 8) {
                    t0a = t0[s0 & 0xFF] ^ t1[(s1 >> 8) & 0xFF] ^ t2[(s2 >> 16) & 0xFF] ^ t3[s3 >>> 24] ^ w[round];
                    t1a = t0[s1 & 0xFF] ^ t1[(s2 >> 8) & 0xFF] ^ t2[(s3 >> 16) & 0xFF] ^ t3[s0 >>> 24] ^ w[round + 1];
                    t2a = t0[s2 & 0xFF] ^ t1[(s3 >> 8) & 0xFF] ^ t2[(s0 >> 16) & 0xFF] ^ t3[s1 >>> 24] ^ w[round + 2];
                    t3a = t0[s3 & 0xFF] ^ t1[(s0 >> 8) & 0xFF] ^ t2[(s1 >> 16) & 0xFF] ^ t3[s2 >>> 24] ^ w[round + 3];
                    s0 = t0[t0a & 0xFF] ^ t1[(t1a >> 8) & 0xFF] ^ t2[(t2a >> 16) & 0xFF] ^ t3[t3a >>> 24] ^ w[round + 4];
                    s1 = t0[t1a & 0xFF] ^ t1[(t2a >> 8) & 0xFF] ^ t2[(t3a >> 16) & 0xFF] ^ t3[t0a >>> 24] ^ w[round + 5];
                    s2 = t0[t2a & 0xFF] ^ t1[(t3a >> 8) & 0xFF] ^ t2[(t0a >> 16) & 0xFF] ^ t3[t1a >>> 24] ^ w[round + 6];
                    s3 = t0[t3a & 0xFF] ^ t1[(t0a >> 8) & 0xFF] ^ t2[(t1a >> 16) & 0xFF] ^ t3[t2a >>> 24] ^ w[round + 7];
                }
                //Apply the last full round
                t0a = t0[s0 & 0xFF] ^ t1[(s1 >> 8) & 0xFF] ^ t2[(s2 >> 16) & 0xFF] ^ t3[s3 >>> 24] ^ w[round];
                t1a = t0[s1 & 0xFF] ^ t1[(s2 >> 8) & 0xFF] ^ t2[(s3 >> 16) & 0xFF] ^ t3[s0 >>> 24] ^ w[round + 1];
                t2a = t0[s2 & 0xFF] ^ t1[(s3 >> 8) & 0xFF] ^ t2[(s0 >> 16) & 0xFF] ^ t3[s1 >>> 24] ^ w[round + 2];
                t3a = t0[s3 & 0xFF] ^ t1[(s0 >> 8) & 0xFF] ^ t2[(s1 >> 16) & 0xFF] ^ t3[s2 >>> 24] ^ w[round + 3];
                //Apply final transformation
                final int stemp0 = (sbox[t0a & 0xFF] & 0xFF | (sbox[(t1a >> 8) & 0xFF] & 0xFF) << 8
                        | (sbox[(t2a >> 16) & 0xFF] & 0xFF) << 16 | sbox[t3a >>> 24] << 24) ^ w[round + 4];
                final int stemp1 = (sbox[t1a & 0xFF] & 0xFF | (sbox[(t2a >> 8) & 0xFF] & 0xFF) << 8
                        | (sbox[(t3a >> 16) & 0xFF] & 0xFF) << 16 | sbox[t0a >>> 24] << 24) ^ w[round + 5];
                final int stemp2 = (sbox[t2a & 0xFF] & 0xFF | (sbox[(t3a >> 8) & 0xFF] & 0xFF) << 8
                        | (sbox[(t0a >> 16) & 0xFF] & 0xFF) << 16 | sbox[t1a >>> 24] << 24) ^ w[round + 6];
                vec3 = (sbox[t3a & 0xFF] & 0xFF | (sbox[(t0a >> 8) & 0xFF] & 0xFF) << 8
                        | (sbox[(t1a >> 16) & 0xFF] & 0xFF) << 16 | sbox[t2a >>> 24] << 24) ^ w[round + 7];
                // The finished block becomes the feedback for the next eight chars.
                vec0 = stemp0;
                vec1 = stemp1;
                vec2 = stemp2;
            }
            // Each word supplies two chars, its upper 16 bits and then its lower 16 bits. For
            // example, i = 6 uses vec3 >> 16 and i = 7 uses the low half of vec3.
            switch (i % 8) {
                case 0:
                    buf[i] = (char) (vec0 >> 16 ^ buf[i]);
                    break;
                case 1:
                    buf[i] = (char) (vec0 ^ buf[i]);
                    break;
                case 2:
                    buf[i] = (char) (vec1 >> 16 ^ buf[i]);
                    break;
                case 3:
                    buf[i] = (char) (vec1 ^ buf[i]);
                    break;
                case 4:
                    buf[i] = (char) (vec2 >> 16 ^ buf[i]);
                    break;
                case 5:
                    buf[i] = (char) (vec2 ^ buf[i]);
                    break;
                case 6:
                    buf[i] = (char) (vec3 >> 16 ^ buf[i]);
                    break;
                case 7:
                    buf[i] = (char) (vec3 ^ buf[i]);
                    break;
            }
        }
        return new String(buf);
    }
}
