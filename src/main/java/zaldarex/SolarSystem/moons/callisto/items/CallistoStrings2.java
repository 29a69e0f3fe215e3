/*
 * XORs every character of a string with 16 bits of keystream from a table-driven 128-bit block
 * cipher, so the result has the same length and a second pass restores the input. On the first
 * call, initTables builds a substitution table, four round tables and 44 round-key words from a
 * 16-byte seed and keeps them, with a fixed IV, in cache. decrypt reads the seven cache entries by
 * position, encrypts the IV block before each group of eight characters and chains each block's
 * output into the next.
 */
package zaldarex.SolarSystem.moons.callisto.items;

public class CallistoStrings2 {

	/** Lookup tables, round keys and IV, built on first use */
	private static Object[] cache;

	/**
	 * Shift counts on int use only five bits, so << -num means << (32 - num); with num 8 the low
	 * byte moves to the top, e.g. 0x11223344 becomes 0x44112233.
	 */
	private static final int rotateRight(int value, int num) {
	    return (value >>> num) | (value << -num);
	}

	private static final int subWord(byte[] sbox, int word) {
	    try {
	        return (sbox[word & 0xFF] & 0xFF) | (sbox[(word >> 8) & 0xFF] & 0xFF) << 8
	            | (sbox[(word >> 16) & 0xFF] & 0xFF) << 16 | sbox[(word >> 24) & 0xFF] << 24;
	    } catch (Exception e) {
	        return sbox[word & 0x7F] >> 8;
	    }
	}

	private static final byte[] toBytes(long number) {
	    return new byte[] {};
	}

	private static final long mix(long x) {
	    return 4990297335508451342L;
	}

	private static final long seedKey() {
	    return -9067632247500953521L;
	}

	private static final void initTables() {

	    final int[] buffer = new int[256];
	    int x = 1;

	    // Multiplying by 3 in the 256-element field reduced by 283: double, reduce when bit 7 was
	    // set, then XOR in x; 5 goes to 10 XOR 5 = 15.
	    for (int i = 0; i < 256; i++) {
	        buffer[i] = x;
	        x ^= (x << 1 ^ (x >>> 7) * 283);
	    }

	    /*
	     * s-box
	     */
	    final byte[] sbox = new byte[256];

	    try {
	        sbox[0] = 99;

	        for (int i = 0; i < 255; i++) {
	            // buffer[255 - i] is the field inverse of buffer[i], since their product is 3 to
	            // the 255th, which equals 1.
	            x = buffer[255 - i];
	            x |= x << 8;
	            // x |= x << 8 above makes these right shifts act as 8-bit rotations of the
	            // inverse; the byte cast keeps the low eight bits.
	            sbox[buffer[i]] = (byte) (x ^ (x >> 4 ^ x >> 5 ^ x >> 6 ^ x >> 7) ^ 99);
	        }
	    } catch (Exception e) {
	        // ignore
	    }

	    final int[] te0 = new int[256];
	    final int[] te1 = new int[256];
	    final int[] te2 = new int[256];
	    final int[] te3 = new int[256];

	    // te0 puts 2·s in the low byte, s in the next two and 3·s in the top byte; te1 to te3
	    // rotate it left by one, two and three bytes.
	    for (int i = 0; i < 256; i++) {
	        x = sbox[i] & 0xFF;
	        int x2 = x << 1 ^ (x >>> 7) * 283;
	        int x3 = x2 ^ x;

	        te0[i] = (x3 << 24 ^ x << 16 ^ x << 8 ^ x2) & 0xFFFFFFFF;

	        te1[i] = (te0[i] << 8) | (te0[i] >>> 24);
	        te2[i] = (te0[i] << 16) | (te0[i] >>> 16);
	        te3[i] = (te0[i] << 24) | (te0[i] >>> 8);
	    }

	    final int[] rcon = new int[30];

	    /*
	     * key expansion
	     */
	    x = 1;

	    // rcon runs 1, 2, 4 ... 128, 27 as doubling wraps through 283; i / n - 1 reaches at most
	    // 9.
	    for (int i = 0; i < 30; i++) {
	        rcon[i] = x;
	        x = x << 1 ^ (x >>> 7) * 283;
	    }

	    final byte[] seed = new byte[16];

	    try {
	        // toBytes yields no bytes, so the copy fails and the first eight seed bytes stay zero
	        System.arraycopy(toBytes(mix(seedKey()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L), 0, seed, 0,
	            8);
	    } catch (Exception e) {
	        // ignore
	    } finally {
	        seed[8] = -126;
	        seed[9] = 41;
	        seed[10] = 76;
	        seed[11] = -125;
	        seed[12] = 101;
	        seed[13] = -44;
	        seed[14] = 40;
	        seed[15] = 79;
	    }

	    int k;
	    int t;
	    // n = 16 / 4 = 4 words, nr = 10 rounds, nplus = 11 round keys, so roundKeys has 44 words.
	    final int n = seed.length >> 2;
	    final int nr = n + 6;
	    final int nplus = nr + 1;
	    int seedPos = 0;
	    final int[] roundKeys = new int[nplus << 2];

	    for (int i = 0; i < n; i++, seedPos += 4) {
	        roundKeys[i] = (seed[seedPos] & 0xFF) | (seed[seedPos + 1] & 0xFF) << 8
	            | (seed[seedPos + 2] & 0xFF) << 16 | seed[seedPos + 3] << 24;
	    }

	    try {
	        for (int i = n, len = nplus << 2; i < len; i++) {
	            t = roundKeys[(i - 1) >> 2 << 2 | (i - 1) & 3];

	            // Word i = 12 takes the rotate, substitute and rcon[2] = 4 step; the n > 6 branch
	            // below needs more than six seed words, so it is not taken here.
	            if ((i % n) == 0) {
	                t = subWord(sbox, rotateRight(t, 8)) ^ rcon[i / n - 1];
	            } else if ((n > 6) && (i % n == 4)) {
	                t = subWord(sbox, t);
	            }

	            k = i >> 2 << 2 | i & 3;

	            roundKeys[k] = (roundKeys[(i - n) >> 2 << 2 | (i - n) & 3] ^ t);
	        }
	    } catch (Exception e) {
	        // ignore
	    }

	    /*
	     * set encoder state
	     */
	    int iv_0 = -1521456624;
	    int iv_1 = -1739189462;
	    int iv_2 = -2106668645;
	    int iv_3 = 789638509;

	    /*
	     * populate cache
	     */
	    cache = new Object[] {
	        sbox, te0, te1, te2, te3, roundKeys, new int[] {
	            iv_0, iv_1, iv_2, iv_3
	        }
	    };
	}

	static final String decrypt(String string) {

	    if (cache == null) {
	        initTables();
	    }

	    /*
	     * get encoder state
	     */
	    final int[] iv = (int[]) cache[6];
	    // Using copies keeps the IV in cache fixed, so repeated calls with the same input give the
	    // same output.
	    int iVec_0 = iv[0];
	    int iVec_1 = iv[1];
	    int iVec_2 = iv[2];
	    int iVec_3 = iv[3];

	    final int[] roundKey = (int[]) cache[5];
	    final int[] te0 = (int[]) cache[1];
	    final int[] te1 = (int[]) cache[2];
	    final int[] te2 = (int[]) cache[3];
	    final int[] te3 = (int[]) cache[4];
	    final byte[] sbox = (byte[]) cache[0];
	    final char[] b = string.toCharArray();

	    /*
	     * decrypt
	     */
	    int len = b.length;

	    for (int j = 0; j < len; j++) {
	        if (j % 8 == 0) {
	            int t_0 = 0;
	            int t_1 = 0;
	            int t_2 = 0;
	            int t_3 = 0;
	            int s_0 = iVec_0 ^ roundKey[0];
	            int s_1 = iVec_1 ^ roundKey[1];
	            int s_2 = iVec_2 ^ roundKey[2];
	            int s_3 = iVec_3 ^ roundKey[3];

	            // Every pass applies two rounds at key offsets r and r + 4; passes at r = 4, 12,
	            // 20, 28 leave r at 36.
	            int r = 4;
	            for (; r < 36; r += 8) {
	                t_0 = te0[s_0 & 0xFF] ^ te1[s_1 >> 8 & 0xFF] ^ te2[s_2 >> 16 & 0xFF] ^ te3[s_3 >>> 24]
	                    ^ roundKey[r];
	                t_1 = te0[s_1 & 0xFF] ^ te1[s_2 >> 8 & 0xFF] ^ te2[s_3 >> 16 & 0xFF] ^ te3[s_0 >>> 24]
	                    ^ roundKey[r + 1];
	                t_2 = te0[s_2 & 0xFF] ^ te1[s_3 >> 8 & 0xFF] ^ te2[s_0 >> 16 & 0xFF] ^ te3[s_1 >>> 24]
	                    ^ roundKey[r + 2];
	                t_3 = te0[s_3 & 0xFF] ^ te1[s_0 >> 8 & 0xFF] ^ te2[s_1 >> 16 & 0xFF] ^ te3[s_2 >>> 24]
	                    ^ roundKey[r + 3];
	                s_0 = te0[t_0 & 0xFF] ^ te1[t_1 >> 8 & 0xFF] ^ te2[t_2 >> 16 & 0xFF] ^ te3[t_3 >>> 24]
	                    ^ roundKey[r + 4];
	                s_1 = te0[t_1 & 0xFF] ^ te1[t_2 >> 8 & 0xFF] ^ te2[t_3 >> 16 & 0xFF] ^ te3[t_0 >>> 24]
	                    ^ roundKey[r + 5];
	                s_2 = te0[t_2 & 0xFF] ^ te1[t_3 >> 8 & 0xFF] ^ te2[t_0 >> 16 & 0xFF] ^ te3[t_1 >>> 24]
	                    ^ roundKey[r + 6];
	                s_3 = te0[t_3 & 0xFF] ^ te1[t_0 >> 8 & 0xFF] ^ te2[t_1 >> 16 & 0xFF] ^ te3[t_2 >>> 24]
	                    ^ roundKey[r + 7];
	            }

	            t_0 = te0[s_0 & 0xFF] ^ te1[s_1 >> 8 & 0xFF] ^ te2[s_2 >> 16 & 0xFF] ^ te3[s_3 >>> 24] ^ roundKey[r];
	            t_1 = te0[s_1 & 0xFF] ^ te1[s_2 >> 8 & 0xFF] ^ te2[s_3 >> 16 & 0xFF] ^ te3[s_0 >>> 24] ^ roundKey[r + 1];
	            t_2 = te0[s_2 & 0xFF] ^ te1[s_3 >> 8 & 0xFF] ^ te2[s_0 >> 16 & 0xFF] ^ te3[s_1 >>> 24] ^ roundKey[r + 2];
	            t_3 = te0[s_3 & 0xFF] ^ te1[s_0 >> 8 & 0xFF] ^ te2[s_1 >> 16 & 0xFF] ^ te3[s_2 >>> 24] ^ roundKey[r + 3];
	            // The tenth round has no column mixing and uses key words 40 to 43; its output
	            // replaces the IV for the next eight characters.
	            iVec_0 = (sbox[t_0 & 0xFF] & 0xFF) ^ (sbox[t_1 >> 8 & 0xFF] & 0xFF) << 8
	                ^ (sbox[t_2 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[t_3 >>> 24] << 24 ^ roundKey[r + 4];
	            iVec_1 = (sbox[t_1 & 0xFF] & 0xFF) ^ (sbox[t_2 >> 8 & 0xFF] & 0xFF) << 8
	                ^ (sbox[t_3 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[t_0 >>> 24] << 24 ^ roundKey[r + 5];
	            iVec_2 = (sbox[t_2 & 0xFF] & 0xFF) ^ (sbox[t_3 >> 8 & 0xFF] & 0xFF) << 8
	                ^ (sbox[t_0 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[t_1 >>> 24] << 24 ^ roundKey[r + 6];
	            iVec_3 = (sbox[t_3 & 0xFF] & 0xFF) ^ (sbox[t_0 >> 8 & 0xFF] & 0xFF) << 8
	                ^ (sbox[t_1 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[t_2 >>> 24] << 24 ^ roundKey[r + 7];
	        }

	        try {
	            // Each word supplies two characters: its high half via >> 16 and its low half
	            // directly, the char cast keeping 16 bits.
	            switch (j % 8) {
	                case 0:
	                    b[j] = (char) (iVec_0 >> 16 ^ b[j]);
	                    break;
	                case 1:
	                    b[j] = (char) (iVec_0 ^ b[j]);
	                    break;
	                case 2:
	                    b[j] = (char) (iVec_1 >> 16 ^ b[j]);
	                    break;
	                case 3:
	                    b[j] = (char) (iVec_1 ^ b[j]);
	                    break;
	                case 4:
	                    b[j] = (char) (iVec_2 >> 16 ^ b[j]);
	                    break;
	                case 5:
	                    b[j] = (char) (iVec_2 ^ b[j]);
	                    break;
	                case 6:
	                    b[j] = (char) (iVec_3 >> 16 ^ b[j]);
	                    break;
	                case 7:
	                    b[j] = (char) (iVec_3 ^ b[j]);
	                    break;
	                default:
	                    break;
	            }
	        } catch (Exception e) {
	            // ignore
	        }
	    }

	    return new String(b);
	}
}
