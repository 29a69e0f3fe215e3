/*
 * Turns a string into another of the same length by XORing each char with a keystream from a
 * 128-bit block cipher run in output-feedback style. init builds an S-box, four round tables,
 * round constants and a 44-word expanded key, and stores them with a four-word starting state in
 * cipherTables. decrypt calls init on first use and afterwards only reads those arrays. Each call
 * copies the starting state into locals, so equal inputs always give equal outputs.
 */
package zaldarex.SolarSystem.moons.enceladus.world.gen.biome;

public class StringCipher {
    private static java.lang.Object[] cipherTables;

    /**
     * Java masks shift counts to five bits, so x << -y equals x << (32 - y) for y in 1 to 31; y =
     * 8 gives x >>> 8 | x << 24.
     */
    private final static int rotateRight(int x, int y) {
        return x >>> y | x << -y;
    }

    /**
     * Replaces each of the four bytes of w with its S-box entry, keeping byte order; the top byte
     * is not masked, but shifting by 24 drops its sign bits anyway.
     */
    private final static int subWord(byte[] b, int w) {
        int i;
        try {
            i = b[w&255]&255 | (b[w>>8&255]&255)<<8 | (b[w>>16&255]&255)<<16 | b[w>>24&255]<<24;
        } catch (Exception e) {
            i = b[w&127]>>8;
        }
        return i;
    }

    // Always empty: copying eight bytes from it fails, so the first eight key bytes stay zero.
    private final static byte[] toBytes(long l) {
        return new byte[]{};
    }
    
    /**
     * Ignores its argument and returns a fixed value.
     */
    private final static long mixLong(long l) {
    	return 6704435252507425988L;
    }
    
    private final static long constant() {
    	return -2635583653663292929L;
    }

    private final static void init() {
        int i, j = 0, k = 0;
        
        int[] exp = new int[256];
        byte[] sbox = new byte[256];
        
        int[] ttable0 = new int[256]; // Table used for decrypting
        int[] ttable1 = new int[256]; // Table used for decrypting
        int[] ttable2 = new int[256]; // Table used for decrypting
        int[] ttable3 = new int[256]; // Table used for decrypting

        int[] rcon = new int[10 + 20];

        int t, val = 1;
        
        // Both values only feed the argument passed to toBytes, which ignores it.
        long currentTime = System.currentTimeMillis();
        long seed = Long.MAX_VALUE;


        // Fills exp with successive powers of 3 in GF(2^8), since val ^= 2 * val is val * 3 there;
        // from 1 this gives 3, then 3 ^ 6 = 5, then 5 ^ 10 = 15; XORing 283 whenever bit 7 is set
        // keeps val below 256.
        for (i = 0; i < 256; ++i) {
            exp[i] = val;
            val ^= ((val << 1) ^ ((val >>> 7) * 283));
        }

        // Entry 0 is set directly because zero never appears in exp; every other byte exp[i] takes
        // its inverse exp[255 - i] through the shift-and-XOR affine step.
        sbox[0x00] = (byte) 0x63;
        try {
            for (i = 0; i < 255; ++i) {
                t = exp[255 - i];
                t |= (t << 8);
                sbox[exp[i]] = (byte) ((t ^ (t >> 4) ^ (t >> 5) ^ (t >> 6) ^ (t >> 7) ^ 0x63) );
            }
        
            // ttable0 packs k = 3t, t, t and j = 2t (reduced) for S-box byte t; since >>> by a
            // negative count uses that count mod 32, ttable1 to ttable3 are rotations of it left
            // by 8, 16 and 24 bits.
            for (i = 0; i < 256; ++i) {
                t = sbox[i] & 0xff;
                j = (t << 1) ^ (((t >>> 7)) * 283);
                k = (t ^ j);
                ttable0[i] = ((k << 24 ^ t << 16 ^ t << 8 ^ j) & 0xffffffff);
                ttable1[i] = ((ttable0[i] << 8) | (ttable0[i] >>> (8 * -1)));
                ttable2[i] = ((ttable0[i] << 16) | (ttable0[i] >>> (8 * -2)));
                ttable3[i] = ((ttable0[i] << 24) | (ttable0[i] >>> (8 * -3)));
            }

            val = 1;
            // Successive doublings from 1; the key expansion reads only the first ten, at rcon[j /
            // 4 - 1] for j = 4, 8, ..., 40.
            for (i = 0; i < 30; ++i) {
                rcon[i] = val;
                val = (val << 1) ^ ((val >>> 7) * 283);
            }
        } catch (Exception e) {
        }
        
        byte[] A = new byte[16];
        
        try {
            System.arraycopy(toBytes(mixLong(constant())^seed-currentTime >> 63 & 1),0,A,0,8);
        } catch (Exception e) {
        } finally {
            A[8] = (byte) 0x00;
            A[9] = (byte) 0x00;
            A[10] = (byte) 0x00;
            A[11] = (byte) 0x00;
            A[12] = (byte) 0x00;
            A[13] = (byte) 0x00;
            A[14] = (byte) 0x00;
            A[15] = (byte) 0x00;
        }
        
        // Sixteen bytes give keySize 4 and roundCount 10, so key holds (10 + 1) * 4 = 44 words,
        // exactly up to key[43], the last word decrypt reads.
        int keySize = A.length / 4;
        int roundCount = keySize + 6;
        int[] key = new int[((roundCount + 1) * 4)];
        
        try {
            val = 0;
            for (i = 0; i < 16;) {
                // Words are little-endian, A[i] being the low byte, and the index expression
                // reduces to val here, so words 0 to 3 are filled.
                key[((val >> 2) * 4) + (val & 3)] = A[i] & 0xff | (A[i+1] & 0xff)<<8 |
                (A[i+2] & 0xff)<<16 | A[i+3]<<24;
                i += 4;
                val++;
            }
            // Each new word is the one before it XORed with the word keySize back; every fourth
            // word is first rotated, S-boxed and mixed with rcon, and the keySize > 6 branch never
            // runs with four key words.
            for(j=keySize,k=(roundCount+1)<<2; j<k; j++) {
                t = key[(((j - 1) >> 2) * 4) + ((j - 1) & 3)];
                if((j%keySize)==0) {
                    t = subWord(sbox, rotateRight(t, 8)) ^ rcon[(j / keySize - 1)];
                } else if(keySize > 6 && (j%keySize)==4) {
                    t = subWord(sbox, t);
                }
                key[(((j) >> 2) * 4) + ((j) & 3)] = (key[(((j - keySize) >> 2) * 4) + ((j - keySize) & 3)] ^ t);
            }
        } catch (Exception e) {
        }
        // Starting state that every decrypt call copies into s0 to s3.
        int[] sW = new int[]{0x00000000,
            0x00000000,
            0x00000000,
            0x00000000};
        // decrypt relies on this slot order: 0 S-box, 1 to 4 round tables, 5 expanded key, 6
        // starting state.
        cipherTables = new java.lang.Object[] {sbox, ttable0, ttable1, ttable2, ttable3, key, sW};
    }
        
    public final static String decrypt(String input) {
        int t0,t1;
        int s0, s1, s2, s3, tmp0, tmp1, tmp2, tmp3;
        int r0, r1, r2, r3;
        int i;
        
        if(cipherTables==null)
            init();

        int[] key = (int[])cipherTables[5];
        s0 = ((int[])cipherTables[6])[0];
        s1 = ((int[])cipherTables[6])[1];
        s2 = ((int[])cipherTables[6])[2];
        s3 = ((int[])cipherTables[6])[3];

        int[] ttable0 = (int[])cipherTables[1];
        int[] ttable1 = (int[])cipherTables[2];
        int[] ttable2 = (int[])cipherTables[3];
        int[] ttable3 = (int[])cipherTables[4];
        byte[] sbox = (byte[])cipherTables[0];
                    
        // buff is changed in place and becomes the result; a null input throws here, before the
        // try.
        char[] buff = input.toCharArray();
        try {
            for(t0 = 0, t1 = buff.length; t0 < t1; t0++) {
                // Every eight chars the state is encrypted again to give the next keystream block
                if (t0 % 8 == 0) {
                    // Key word XOR first, then two table rounds per pass at i = 4, 12, 20, 28 use
                    // key words 4 to 35, one more round uses key[36..39] and the last uses
                    // key[40..43], ten rounds in all.
                    tmp0 = s0 ^ key[0];
                    tmp1 = s1 ^ key[1];
                    tmp2 = s2 ^ key[2];
                    tmp3 = s3 ^ key[3];
                    for(i = 4; i < 36; i = i + 8) {
                        r0 = ttable0[tmp0 & 0xff] ^ ttable1[(tmp1>>8) & 0xff] ^ ttable2[(tmp2>>16) & 0xff] ^ ttable3[tmp3>>>24] ^ key[i];
                        r1 = ttable0[tmp1 & 0xff] ^ ttable1[(tmp2>>8) & 0xff] ^ ttable2[(tmp3>>16) & 0xff] ^ ttable3[tmp0>>>24] ^ key[i+1];
                        r2 = ttable0[tmp2 & 0xff] ^ ttable1[(tmp3>>8) & 0xff] ^ ttable2[(tmp0>>16) & 0xff] ^ ttable3[tmp1>>>24] ^ key[i+2];
                        r3 = ttable0[tmp3 & 0xff] ^ ttable1[(tmp0>>8) & 0xff] ^ ttable2[(tmp1>>16) & 0xff] ^ ttable3[tmp2>>>24] ^ key[i+3];
                        tmp0 = ttable0[r0 & 0xff] ^ ttable1[(r1>>8) & 0xff] ^ ttable2[(r2>>16) & 0xff] ^ ttable3[r3>>>24] ^ key[i+4];
                        tmp1 = ttable0[r1 & 0xff] ^ ttable1[(r2>>8) & 0xff] ^ ttable2[(r3>>16) & 0xff] ^ ttable3[r0>>>24] ^ key[i+5];
                        tmp2 = ttable0[r2 & 0xff] ^ ttable1[(r3>>8) & 0xff] ^ ttable2[(r0>>16) & 0xff] ^ ttable3[r1>>>24] ^ key[i+6];
                        tmp3 = ttable0[r3 & 0xff] ^ ttable1[(r0>>8) & 0xff] ^ ttable2[(r1>>16) & 0xff] ^ ttable3[r2>>>24] ^ key[i+7];
                    }
                    r0 = ttable0[tmp0 & 0xff] ^ ttable1[(tmp1>>8) & 0xff] ^ ttable2[(tmp2>>16) & 0xff] ^ ttable3[tmp3>>>24] ^ key[i];
                    r1 = ttable0[tmp1 & 0xff] ^ ttable1[(tmp2>>8) & 0xff] ^ ttable2[(tmp3>>16) & 0xff] ^ ttable3[tmp0>>>24] ^ key[i+1];
                    r2 = ttable0[tmp2 & 0xff] ^ ttable1[(tmp3>>8) & 0xff] ^ ttable2[(tmp0>>16) & 0xff] ^ ttable3[tmp1>>>24] ^ key[i+2];
                    r3 = ttable0[tmp3 & 0xff] ^ ttable1[(tmp0>>8) & 0xff] ^ ttable2[(tmp1>>16) & 0xff] ^ ttable3[tmp2>>>24] ^ key[i+3];
                    i = i + 4;
                    // The final round only substitutes bytes, and its output replaces the state,
                    // so the next block encrypts this one.
                    s0 = sbox[r0 & 0xff]&0xff ^ (sbox[(r1>>8)&0xff]&0xff)<<8 ^ (sbox[(r2>>16)&0xff]&0xff)<<16 ^ sbox[r3>>>24]<<24 ^ key[i+0];
                    s1 = sbox[r1 & 0xff]&0xff ^ (sbox[(r2>>8)&0xff]&0xff)<<8 ^ (sbox[(r3>>16)&0xff]&0xff)<<16 ^ sbox[r0>>>24]<<24 ^ key[i+1];
                    s2 = sbox[r2 & 0xff]&0xff ^ (sbox[(r3>>8)&0xff]&0xff)<<8 ^ (sbox[(r0>>16)&0xff]&0xff)<<16 ^ sbox[r1>>>24]<<24 ^ key[i+2];
                    s3 = sbox[r3 & 0xff]&0xff ^ (sbox[(r0>>8)&0xff]&0xff)<<8 ^ (sbox[(r1>>16)&0xff]&0xff)<<16 ^ sbox[r2>>>24]<<24 ^ key[i+3];
                }
                // Each state word covers two chars, its upper 16 bits for the even slot and its
                // lower for the odd, and the cast keeps only the low 16 bits; the char at index 9
                // falls in the second block at slot 1 and is XORed with the low half of the new
                // s0.
                switch (t0 % 8) {
                case 0:
                    buff[t0] = (char) (buff[t0] ^= (s0 >> 16));
                    break;
                case 1:
                    buff[t0] = (char) (buff[t0] ^= s0);
                    break;
                case 2:
                    buff[t0] = (char) (buff[t0] ^= (s1 >> 16));
                    break;
                case 3:
                    buff[t0] = (char) (buff[t0] ^= s1);
                    break;
                case 4:
                    buff[t0] = (char) (buff[t0] ^= (s2 >> 16));
                    break;
                case 5:
                    buff[t0] = (char) (buff[t0] ^= s2);
                    break;
                case 6:
                    buff[t0] = (char) (buff[t0] ^= (s3 >> 16));
                    break;
                case 7:
                    buff[t0] = (char) (buff[t0] ^= s3);
                    break;
                }
            }
        } catch (Exception e) {
        }
        // XOR with the same keystream undoes itself, so passing the output back in returns the
        // original string.
        return new String(buff);
    }
    
}
