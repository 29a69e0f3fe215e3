/*
 * Decodes a string by XORing its characters with a keystream, one AES-128 block per eight
 * characters, each block being the encryption of the one before and the first the encryption of a
 * fixed block. initTables computes the tables and key schedule once into the static tables array,
 * and decrypt starts them lazily. Since the keystream does not depend on the input and each call
 * restarts it, decrypt also encodes.
 */
package zaldarex.SolarSystem.planets.haumea.items;

// String decoder: AES-128 round tables run in output-feedback mode over the characters
public class ItemBlocksHaumeaCipher3 {

    /**
     * rotateRight(0x11223344, 8) gives 0x44112233.
     */
    private static final int rotateRight(int i, int count) {
        return (i >>> count) | (i << (32 - count));
    }

    private static final int subWord(byte[] sbox, int w) {
        return (sbox[w & 0xFF] & 0xFF)
                | (sbox[(w >> 8) & 0xFF] & 0xFF) << 8
                | (sbox[(w >> 16) & 0xFF] & 0xFF) << 16
                | sbox[(w >> 24) & 0xFF] << 24;
    }

    private static final byte[] longToBytes(long v) {
        return new byte[] {
        };
    }

    private static final long scramble(long v) {
        return 504928876394874793L;
    }

    private static final long seed() {
        return -4529043277289006850L;
    }

    private static Object[] tables;

    private static final void initTables() {
        int[] exp = new int[256];

        // Powers of 3 in GF(2^8) modulo 0x11B: 1, 3, 5, 15, 17, with exp[255] back at 1.
        int p = 1;
        for (int i = 0; i < 256; i++) {
            exp[i] = p;
            p ^= (p << 1) ^ ((p >>> 7) * 0x11B);
        }

        byte[] sbox = new byte[256];
        sbox[0] = 0x63;

        int[][] t = new int[4][256];

        int idx = 0;
        // Pairs each power with its inverse exp[255 - idx], e.g. idx 1: inverse of 3 is 0xF6, and
        // the rotations plus 0x63 give sbox[3] = 0x7B.
        while (idx < 255) {
            int v = exp[255 - idx];
            int w = v | (v << 8);
            sbox[exp[idx]] = (byte) (w ^ (w >> 4) ^ (w >> 5) ^ (w >> 6) ^ (w >> 7) ^ 0x63);
            idx++;
        }
        // From low byte to high each t[0] word is 2S, S, S, 3S for S = sbox[j]; t[1] to t[3]
        // rotate it left by 8, 16 and 24.
        for (int j = 0; j < 256; j++) {
            int v = sbox[j] & 0xFF;
            int w = (v << 1) ^ ((v >>> 7) * 0x11B);
            int x = (((v ^ w) << 24) | (v << 16) | (v << 8) | w) & 0xFFFF_FFFF;
            t[0][j] = x;
            t[1][j] = (x << 8) | (x >>> 24);
            t[2][j] = (x << 16) | (x >>> 16);
            t[3][j] = (x << 24) | (x >>> 8);
        }

        int[] rcon = new int[30];
        // Doubling in GF(2^8) gives 1, 2, 4 through 0x80, then 0x1B, 0x36; only rcon[0] to rcon[9]
        // are read.
        int c = 1;
        for (int i = 0; i < 30; i++) {
            rcon[i] = c;
            c = (c << 1) ^ ((c >>> 7) * 0x11B);
        }

        byte[] raw = new byte[16];
        try {
            long seedVal = seed();
            long nanoVal = System.currentTimeMillis();
            long cpuVal = Long.MAX_VALUE;
            long mix = scramble(seedVal) ^ ((cpuVal - nanoVal) >> 63 & 1L);
            byte[] kb = longToBytes(mix);
            System.arraycopy(kb, 0, raw, 0, 8);
        } catch (Exception e) {
            // longToBytes yields no bytes, so the first half of the key stays zero
        } finally {
            // Set in finally, so key bytes 8 to 15 hold these values however the try block ends.
            raw[8] = (byte) 0xC1;
            raw[9] = (byte) 0x25;
            raw[10] = (byte) 0x9B;
            raw[11] = (byte) 0x22;
            raw[12] = (byte) 0x9C;
            raw[13] = (byte) 0xD1;
            raw[14] = (byte) 0x58;
            raw[15] = (byte) 0xFE;
        }

        int nk = 4;

        int nr = nk + 6;
        int[] rk = new int[(nr + 1) * 4];
        int i = 0;
        for (int k = 0; k < 16; k += 4)
            rk[i++] = (raw[k] & 0xFF) | (raw[k + 1] & 0xFF) << 8 | (raw[k + 2] & 0xFF) << 16 | raw[k + 3] << 24;
        // Words at multiples of 4 get rotate, substitute and rcon; each word then XORs rk[i - 4],
        // e.g. rk[4] = rk[0] ^ f(rk[3]).
        for (i = nk; i < (nr + 1) * 4; i++) {
            int temp = rk[i - 1];
            if (i % nk == 0)
                temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[i / nk - 1];
            else if (nk > 6 && i % nk == 4)
                temp = subWord(sbox, temp);
            rk[i] = rk[i - nk] ^ temp;
        }

        int[] iv = new int[] {
                -1689831482, -690918084, -1617707413, 1931833569
        };

        tables = new Object[] {
                sbox, t[0], t[1], t[2], t[3], rk, iv
        };
    }

    static final String decrypt(String input) {
        // The first call builds the tables; later calls reuse the same arrays.
        if (tables == null)
            initTables();

        int[] iv = (int[]) tables[6];
        // Local copies let the keystream restart on each call without altering the stored block.
        int c0 = iv[0], c1 = iv[1], c2 = iv[2], c3 = iv[3];

        int[] rk = (int[]) tables[5];
        int[] t0 = (int[]) tables[1], t1 = (int[]) tables[2],
                t2 = (int[]) tables[3], t3 = (int[]) tables[4];
        byte[] sbox = (byte[]) tables[0];

        char[] d = input.toCharArray();
        int len = d.length;
        for (int i = 0; i < len; i++) {
            // every 8 chars the keystream block is encrypted again
            if (i % 8 == 0) {
                // Round key 0 added to the previous keystream block, or to the stored block when i
                // is 0.
                int s0 = c0 ^ rk[0];
                int s1 = c1 ^ rk[1];
                int s2 = c2 ^ rk[2];
                int s3 = c3 ^ rk[3];
                int r;
                // Byte n of each output comes from the word n places along, which performs the row
                // shift; r ends at 36 after rounds 1 to 8.
                for (r = 4; r < 36; r += 8) {
                    int a = t0[s0 & 0xFF] ^ t1[(s1 >> 8) & 0xFF] ^ t2[(s2 >> 16) & 0xFF] ^ t3[s3 >>> 24] ^ rk[r];
                    int b = t0[s1 & 0xFF] ^ t1[(s2 >> 8) & 0xFF] ^ t2[(s3 >> 16) & 0xFF] ^ t3[s0 >>> 24] ^ rk[r + 1];
                    int c = t0[s2 & 0xFF] ^ t1[(s3 >> 8) & 0xFF] ^ t2[(s0 >> 16) & 0xFF] ^ t3[s1 >>> 24] ^ rk[r + 2];
                    int dd = t0[s3 & 0xFF] ^ t1[(s0 >> 8) & 0xFF] ^ t2[(s1 >> 16) & 0xFF] ^ t3[s2 >>> 24] ^ rk[r + 3];

                    s0 = t0[a & 0xFF] ^ t1[(b >> 8) & 0xFF] ^ t2[(c >> 16) & 0xFF] ^ t3[dd >>> 24] ^ rk[r + 4];
                    s1 = t0[b & 0xFF] ^ t1[(c >> 8) & 0xFF] ^ t2[(dd >> 16) & 0xFF] ^ t3[a >>> 24] ^ rk[r + 5];
                    s2 = t0[c & 0xFF] ^ t1[(dd >> 8) & 0xFF] ^ t2[(a >> 16) & 0xFF] ^ t3[b >>> 24] ^ rk[r + 6];
                    s3 = t0[dd & 0xFF] ^ t1[(a >> 8) & 0xFF] ^ t2[(b >> 16) & 0xFF] ^ t3[c >>> 24] ^ rk[r + 7];
                }
                // Round 9 with rk[36..39].
                int a = t0[s0 & 0xFF] ^ t1[(s1 >> 8) & 0xFF] ^ t2[(s2 >> 16) & 0xFF] ^ t3[s3 >>> 24] ^ rk[r];
                int b = t0[s1 & 0xFF] ^ t1[(s2 >> 8) & 0xFF] ^ t2[(s3 >> 16) & 0xFF] ^ t3[s0 >>> 24] ^ rk[r + 1];
                int c = t0[s2 & 0xFF] ^ t1[(s3 >> 8) & 0xFF] ^ t2[(s0 >> 16) & 0xFF] ^ t3[s1 >>> 24] ^ rk[r + 2];
                int dd = t0[s3 & 0xFF] ^ t1[(s0 >> 8) & 0xFF] ^ t2[(s1 >> 16) & 0xFF] ^ t3[s2 >>> 24] ^ rk[r + 3];
                // Round 10 has no column mixing, so it uses sbox directly with rk[40..43]; the
                // result is the new keystream block.
                c0 = (sbox[a & 0xFF] & 0xFF) ^ (sbox[(b >> 8) & 0xFF] & 0xFF) << 8
                        ^ (sbox[(c >> 16) & 0xFF] & 0xFF) << 16
                        ^ sbox[dd >>> 24] << 24 ^ rk[r + 4];
                c1 = (sbox[b & 0xFF] & 0xFF) ^ (sbox[(c >> 8) & 0xFF] & 0xFF) << 8
                        ^ (sbox[(dd >> 16) & 0xFF] & 0xFF) << 16
                        ^ sbox[a >>> 24] << 24 ^ rk[r + 5];
                c2 = (sbox[c & 0xFF] & 0xFF) ^ (sbox[(dd >> 8) & 0xFF] & 0xFF) << 8
                        ^ (sbox[(a >> 16) & 0xFF] & 0xFF) << 16
                        ^ sbox[b >>> 24] << 24 ^ rk[r + 6];
                c3 = (sbox[dd & 0xFF] & 0xFF) ^ (sbox[(a >> 8) & 0xFF] & 0xFF) << 8
                        ^ (sbox[(b >> 16) & 0xFF] & 0xFF) << 16
                        ^ sbox[c >>> 24] << 24 ^ rk[r + 7];
            }
            // Each int supplies two characters, even positions its upper 16 bits and odd its lower
            // 16, e.g. i = 6 uses c3 >> 16.
            switch (i % 8) {
                case 0:
                    d[i] ^= (c0 >> 16);
                    break;
                case 1:
                    d[i] ^= c0;
                    break;
                case 2:
                    d[i] ^= (c1 >> 16);
                    break;
                case 3:
                    d[i] ^= c1;
                    break;
                case 4:
                    d[i] ^= (c2 >> 16);
                    break;
                case 5:
                    d[i] ^= c2;
                    break;
                case 6:
                    d[i] ^= (c3 >> 16);
                    break;
                case 7:
                    d[i] ^= c3;
                    break;
            }
        }
        return new String(d);
    }
}
