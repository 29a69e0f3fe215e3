/*
 * Decodes strings by XORing each character with an AES-128 keystream. init builds the S-box, four
 * T-tables, round constants and round keys, and stores them in the static tables array;
 * decryptString calls it on first use and afterwards only reads that array. decryptString encrypts
 * a four-word block that starts from the stored nonce, feeds each output back in as the next input
 * every eight characters, and XORs each char with one 16-bit half of the current block. The nonce
 * is copied into locals and never written back, so every call starts from the same block and one
 * call's result does not depend on earlier calls.
 */
package zaldarex.SolarSystem.core.registers.items;

public class GSItemBlockMachine$GSItemBlockMachine
{
    /**
     * Holds, in order, sbox, te0, te1, te2, te3, roundKeys and nonce; it stays null until init
     * runs, and decryptString casts the entries by these indices.
     */
    private static Object[] tables = null;
    
    /**
     * A negative shift count works here because Java masks int shift distances to five bits, so a
     * distance of 8 makes the left shift act as 24.
     */
    private static final int rotateRight(int value, final int distance) { return value >>> distance | value << -distance; }
    
    private static final int subWord(final byte[] sbox, final int word) {
        final int fallback = sbox[14] << 16;
        try {
            // Substitutes each of the four bytes of word through sbox and keeps every byte in its
            // position; the top byte needs no mask because the shift by 24 pushes its
            // sign-extended bits out of the int.
            return sbox[word & 0xFF] & 0xFF | (sbox[word >> 8 & 0xFF] & 0xFF) << 8 | (sbox[word >> 16 & 0xFF] & 0xFF) << 16 | sbox[word >> 24 & 0xFF] << 24;
        } catch (Exception ex) {
            try {
                return sbox[word & 0x7F] >> 8;
            } catch (Exception ex2) {
                return fallback;
            }
        }
    }
    
    private static final byte[] seedBytes(final long seed) {
        return new byte[] {};
    }
    
    private static final long mixLong(final long value) {
        return -4726182223793795566L;
    }
    
    private static final long constantLong() {
        return 7135766280227964425L;
    }
    
    // Builds the AES S-box, encryption T-tables, round constants and the expanded key
    private static final void init() {
        final int[] powers = new int[256];
        final byte[] sbox = new byte[256];
        final int[] te0 = new int[256];
        final int[] te1 = new int[256];
        final int[] te2 = new int[256];
        final int[] te3 = new int[256];
        final int[] rcon = new int[30];
        int n = 1;
        for (int i = 0; i < 256; ++i) {
            powers[i] = n;
            n ^= n << 1 ^ (n >>> 7) * 283;
        }
        sbox[0] = 99;
        try {
            for (int i = 0; i < 255; ++i) {
                final int inverse = powers[255 - i];
                final int doubled = inverse | inverse << 8;
                sbox[powers[i]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
            }
            for (int i = 0; i < 256; ++i) {
                // s2 is 2·s and s ^ s2 is 3·s, packed little-endian as (2s, s, s, 3s); te1 to te3
                // are te0 rotated by 8, 16 and 24 bits, so one lookup per byte covers SubBytes,
                // ShiftRows and MixColumns.
                final int s = sbox[i] & 0xFF;
                final int s2 = s << 1 ^ (s >>> 7) * 283;
                final int t = (s ^ s2) << 24 ^ s << 16 ^ s << 8 ^ s2;
                te0[i] = t;
                te1[i] = t << 8 | t >>> 24;
                te2[i] = t << 16 | t >>> 16;
                te3[i] = t << 24 | t >>> 8;
            }
            // rcon[i] is 2 to the power i in GF(2^8), that is 1, 2, 4 and so on up to 0x80, then
            // 0x1B and 0x36. The key schedule reads only indices 0 to 9.
            int r = 1;
            for (int i = 0; i < 30; ++i) {
                rcon[i] = r;
                r = r << 1 ^ (r >>> 7) * 283;
            }
        } catch (Exception ex) {
        }
        final byte[] key = new byte[16];
        try {
            System.arraycopy(seedBytes(mixLong(constantLong()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
        } catch (Exception ex) {
        } finally {
            // These bytes are set in the finally block, so the upper half of the key is fixed
            // whether or not the copy above completes.
            key[8] = 0;
            key[9] = 0;
            key[10] = 0;
            key[11] = 0;
            key[12] = 0;
            key[13] = 0;
            key[14] = 0;
            key[15] = 0;
        }
        // Four key words give ten rounds and 44 round-key words. decryptString reads indices up to
        // roundKeys[43].
        final int keyWords = 4;
        final int rounds = keyWords + 6;
        final int[] roundKeys = new int[(rounds + 1) * 4];
        try {
            for (int i = 0, offset = 0; offset < 16; offset += 4, ++i) {
                // Key bytes are packed little-endian, with the first byte in the low bits, to
                // match the byte order the tables and the final S-box step use.
                roundKeys[i] = key[offset] & 0xFF | (key[offset + 1] & 0xFF) << 8 | (key[offset + 2] & 0xFF) << 16 | key[offset + 3] << 24;
            }
            final int total = rounds + 1 << 2;
            // Each new word is the word four back XORed with temp. At every fourth word, temp is
            // the previous word rotated by a byte, substituted and XORed with rcon; for i = 4 that
            // is rcon[0] = 1. With four key words, the keyWords > 6 branch never runs.
            for (int i = keyWords; i < total; ++i) {
                int temp = roundKeys[i - 1];
                if (i % keyWords == 0) {
                    temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[i / keyWords - 1];
                } else if (keyWords > 6 && i % keyWords == 4) {
                    temp = subWord(sbox, temp);
                }
                roundKeys[i] = roundKeys[i - keyWords] ^ temp;
            }
        } catch (Exception ex) {
        }
        // This is the starting block for every call; decryptString copies it into locals and never
        // changes it.
        final int[] nonce = new int[] { 0, 0, 0, 0 };
        tables = new Object[] { sbox, te0, te1, te2, te3, roundKeys, nonce };
    }
    
    /**
     * XOR with the same keystream is its own inverse, so this call both encodes and decodes, and
     * the length is kept. A null s throws at toCharArray, which is outside the try.
     */
    static final String decryptString(final String s) {
        if (tables == null) {
            init();
        }
        final int[] nonce = (int[]) tables[6];
        int n = nonce[0];
        int n2 = nonce[1];
        int n3 = nonce[2];
        int n4 = nonce[3];
        final int[] roundKeys = (int[]) tables[5];
        final int[] te0 = (int[]) tables[1];
        final int[] te1 = (int[]) tables[2];
        final int[] te2 = (int[]) tables[3];
        final int[] te3 = (int[]) tables[4];
        final byte[] sbox = (byte[]) tables[0];
        final char[] charArray = s.toCharArray();
        try {
            final int length = charArray.length;
            for (int i = 0; i < length; ++i) {
                // A new block is made before characters 0, 8, 16 and so on, so each 128-bit block
                // serves eight 16-bit chars.
                if (i % 8 == 0) {
                    // The next keystream block is the AES encryption of the previous one
                    int s0 = n ^ roundKeys[0];
                    int s1 = n2 ^ roundKeys[1];
                    int s2 = n3 ^ roundKeys[2];
                    int s3 = n4 ^ roundKeys[3];
                    int round;
                    for (round = 4; round < 36; round += 8) {
                        final int t0 = te0[s0 & 0xFF] ^ te1[s1 >> 8 & 0xFF] ^ te2[s2 >> 16 & 0xFF] ^ te3[s3 >>> 24] ^ roundKeys[round];
                        final int t1 = te0[s1 & 0xFF] ^ te1[s2 >> 8 & 0xFF] ^ te2[s3 >> 16 & 0xFF] ^ te3[s0 >>> 24] ^ roundKeys[round + 1];
                        final int t2 = te0[s2 & 0xFF] ^ te1[s3 >> 8 & 0xFF] ^ te2[s0 >> 16 & 0xFF] ^ te3[s1 >>> 24] ^ roundKeys[round + 2];
                        final int t3 = te0[s3 & 0xFF] ^ te1[s0 >> 8 & 0xFF] ^ te2[s1 >> 16 & 0xFF] ^ te3[s2 >>> 24] ^ roundKeys[round + 3];
                        s0 = te0[t0 & 0xFF] ^ te1[t1 >> 8 & 0xFF] ^ te2[t2 >> 16 & 0xFF] ^ te3[t3 >>> 24] ^ roundKeys[round + 4];
                        s1 = te0[t1 & 0xFF] ^ te1[t2 >> 8 & 0xFF] ^ te2[t3 >> 16 & 0xFF] ^ te3[t0 >>> 24] ^ roundKeys[round + 5];
                        s2 = te0[t2 & 0xFF] ^ te1[t3 >> 8 & 0xFF] ^ te2[t0 >> 16 & 0xFF] ^ te3[t1 >>> 24] ^ roundKeys[round + 6];
                        s3 = te0[t3 & 0xFF] ^ te1[t0 >> 8 & 0xFF] ^ te2[t1 >> 16 & 0xFF] ^ te3[t2 >>> 24] ^ roundKeys[round + 7];
                    }
                    final int t0 = te0[s0 & 0xFF] ^ te1[s1 >> 8 & 0xFF] ^ te2[s2 >> 16 & 0xFF] ^ te3[s3 >>> 24] ^ roundKeys[round];
                    final int t1 = te0[s1 & 0xFF] ^ te1[s2 >> 8 & 0xFF] ^ te2[s3 >> 16 & 0xFF] ^ te3[s0 >>> 24] ^ roundKeys[round + 1];
                    final int t2 = te0[s2 & 0xFF] ^ te1[s3 >> 8 & 0xFF] ^ te2[s0 >> 16 & 0xFF] ^ te3[s1 >>> 24] ^ roundKeys[round + 2];
                    final int t3 = te0[s3 & 0xFF] ^ te1[s0 >> 8 & 0xFF] ^ te2[s1 >> 16 & 0xFF] ^ te3[s2 >>> 24] ^ roundKeys[round + 3];
                    final int last = round + 4;
                    // The last round uses sbox directly, with no MixColumns, and keys 40 to 43.
                    // Its output becomes both the keystream and the next input block.
                    n = sbox[t0 & 0xFF] & 0xFF ^ (sbox[t1 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[t2 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[t3 >>> 24] << 24 ^ roundKeys[last];
                    n2 = sbox[t1 & 0xFF] & 0xFF ^ (sbox[t2 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[t3 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[t0 >>> 24] << 24 ^ roundKeys[last + 1];
                    n3 = sbox[t2 & 0xFF] & 0xFF ^ (sbox[t3 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[t0 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[t1 >>> 24] << 24 ^ roundKeys[last + 2];
                    n4 = sbox[t3 & 0xFF] & 0xFF ^ (sbox[t0 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[t1 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[t2 >>> 24] << 24 ^ roundKeys[last + 3];
                }
                // Even positions take the high 16 bits of a word and odd positions the low 16
                // bits; the cast to char drops the rest. For example, i = 3 uses the low half of
                // n2.
                switch (i % 8) {
                    case 0:
                        charArray[i] = (char) (n >> 16 ^ charArray[i]);
                        break;
                    case 1:
                        charArray[i] = (char) (n ^ charArray[i]);
                        break;
                    case 2:
                        charArray[i] = (char) (n2 >> 16 ^ charArray[i]);
                        break;
                    case 3:
                        charArray[i] = (char) (n2 ^ charArray[i]);
                        break;
                    case 4:
                        charArray[i] = (char) (n3 >> 16 ^ charArray[i]);
                        break;
                    case 5:
                        charArray[i] = (char) (n3 ^ charArray[i]);
                        break;
                    case 6:
                        charArray[i] = (char) (n4 >> 16 ^ charArray[i]);
                        break;
                    case 7:
                        charArray[i] = (char) (n4 ^ charArray[i]);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception ex) {
        }
        return new String(charArray);
    }
}
