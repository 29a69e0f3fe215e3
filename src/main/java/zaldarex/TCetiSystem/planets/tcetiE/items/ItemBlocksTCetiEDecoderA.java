/*
 * Turns an encoded string into text by XORing each char with a key stream from a table-driven
 * AES-128 block cipher run in output-feedback style. initKeys builds the S-box, four round tables,
 * the round constants and the 44-word key schedule once. It stores them in tables together with a
 * fixed starting block. decode builds the tables lazily, encrypts its running block once per eight
 * chars, and uses the 16-bit halves of each result as key stream.
 */
package zaldarex.TCetiSystem.planets.tcetiE.items;

public class ItemBlocksTCetiEDecoderA {

    /**
     * Slots 0 to 4 hold the S-box and four round tables, slot 5 the round keys and slot 6 the
     * starting block; the array stays null until initKeys runs.
     */
    private static Object[] tables;

    private static final int rotateRight(int value, int bits) {
        // Java masks int shift distances to five bits, so -bits acts as 32 - bits; e.g. bits 8
        // also shifts left by 24.
        return value >>> bits | value << -bits;
    }

    private static final int subWord(byte[] sBox, int word) {
        // Passes each of the word's four bytes through the S-box in place; the top byte needs no
        // 0xff mask because the shift by 24 drops its sign-extended bits.
        return sBox[word & 0xff] & 0xff | (sBox[word >> 8 & 0xff] & 0xff) << 8 | (sBox[word >> 16 & 0xff] & 0xff) << 16
                | sBox[word >> 24 & 0xff] << 24;
    }

    private static final byte[] toBytes(long value) {
        return new byte[]{};
    }

    private static final long mixLong(long value) {
        return 2360152620546285504L;
    }

    private static final long constantLong() {
        return 290167893906432200L;
    }

    private static final void initKeys() {
        int[] powTable = new int[256];
        byte[] sBox = new byte[256];
        int[] table0 = new int[256];
        int[] table1 = new int[256];
        int[] table2 = new int[256];
        int[] table3 = new int[256];
        int[] rcon = new int[30];
        int value = 1;
        // Fills powTable with successive powers of 3 in GF(2^8): value XOR 2*value, where
        // multiplying the overflow bit by 283 (0x11B) reduces it back to eight bits.
        for (int i = 0; i < 256; i++) {
            powTable[i] = value;
            value ^= value << 1 ^ (value >>> 7) * 283;
        }
        sBox[0] = 99;
        // The inverse of 3^i is 3^(255-i), so each nonzero byte's inverse is looked up and then
        // put through the AES affine step by XORing shifted copies with 0x63. Zero has no inverse,
        // so sBox[0] is set directly.
        for (int i = 0; i < 255; i++) {
            int x = powTable[255 - i];
            int y = x | x << 8;
            sBox[powTable[i]] = (byte) (y ^ (y >> 4 ^ y >> 5 ^ y >> 6 ^ y >> 7) ^ 0x63);
        }
        for (int i = 0; i < 256; i++) {
            int s = sBox[i] & 0xff;
            int s2 = s << 1 ^ (s >>> 7) * 283;
            // Packs the column multiples 2s, s, s, 3s low byte first; the other three tables hold
            // the same word rotated by 8, 16 and 24 bits, so one lookup per byte covers
            // substitution, row shift and column mix.
            int t = ((s ^ s2) << 24 ^ s << 16 ^ s << 8 ^ s2) & ~0;
            table0[i] = t;
            table1[i] = t << 8 | t >>> -8;
            table2[i] = t << 16 | t >>> -16;
            table3[i] = t << 24 | t >>> -24;
        }
        int r = 1;
        // rcon[i] is 2^i in GF(2^8); with four key words only entries 0 to 9 are read.
        for (int i = 0; i < 30; i++) {
            rcon[i] = r;
            r = r << 1 ^ (r >>> 7) * 283;
        }

        byte[] key = new byte[16];
        try {
            System.arraycopy(toBytes(mixLong(constantLong()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
        } catch (Exception e) {
            // toBytes yields an empty array, so the first eight key bytes stay zero
        } finally {
            // The finally block fills bytes 8 to 15 whether or not the copy above succeeded.
            key[8] = 4;
            key[9] = 6;
            key[10] = -30;
            key[11] = 41;
            key[12] = -127;
            key[13] = -124;
            key[14] = 32;
            key[15] = -56;
        }

        int keyWords = 4;
        int rounds = keyWords + 6;
        int[] roundKeys = new int[(rounds + 1) * 4];
        int word = 0;
        for (int offset = 0; offset < 16; offset += 4) {
            // Precedence makes the index ((word >> 2) * 4 + word) & 3, which is just word for 0 to
            // 3, so the four little-endian key words land in roundKeys[0..3].
            roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
                    | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
            word++;
        }
        // Parses as (rounds + 1) << 2, giving 44 words for eleven round keys.
        int total = rounds + 1 << 2;
        for (int i = keyWords; i < total; i++) {
            int temp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
            if (i % keyWords == 0) {
                // Every fourth word takes the previous word rotated, substituted and XORed with a
                // round constant; with little-endian words, rotating right by 8 matches AES
                // RotWord. E.g. i = 8 uses rcon[1]. The keyWords > 6 branch never runs, because
                // keyWords is fixed at 4.
                temp = subWord(sBox, rotateRight(temp, 8)) ^ rcon[i / keyWords - 1];
            } else if (keyWords > 6 && i % keyWords == 4) {
                temp = subWord(sBox, temp);
            }
            roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - keyWords >> 2) * 4 + (i - keyWords & 3)] ^ temp;
        }

        int[] counter = new int[]{-433038600, 1552055907, -1618289954, -94886138};
        tables = new Object[]{sBox, table0, table1, table2, table3, roundKeys, counter};
    }

    static final String decode(String encoded) {
        if (tables == null) {
            initKeys();
        }
        int[] counter = (int[]) tables[6];
        // The block is copied into locals, so tables[6] is never written and every call starts the
        // stream from the same block.
        int s0 = counter[0];
        int s1 = counter[1];
        int s2 = counter[2];
        int s3 = counter[3];
        int[] roundKeys = (int[]) tables[5];
        int[] table0 = (int[]) tables[1];
        int[] table1 = (int[]) tables[2];
        int[] table2 = (int[]) tables[3];
        int[] table3 = (int[]) tables[4];
        byte[] sBox = (byte[]) tables[0];
        char[] data = encoded.toCharArray();
        int length = data.length;
        for (int i = 0; i < length; i++) {
            // A new block is made at i = 0, 8, 16 and so on, each one the encryption of the one
            // before, so chars 8 to 15 use the second block.
            if (i % 8 == 0) {
                // encrypt the running block to produce the next eight key-stream chars
                int t0 = s0 ^ roundKeys[0];
                int t1 = s1 ^ roundKeys[1];
                int t2 = s2 ^ roundKeys[2];
                int t3 = s3 ^ roundKeys[3];
                int round;
                // Each pass does two table rounds with key words round..round+3 and
                // round+4..round+7. Passes at 4, 12, 20 and 28 give eight rounds and leave round
                // at 36.
                for (round = 4; round < 36; round += 8) {
                    int u0 = table0[t0 & 0xff] ^ table1[t1 >> 8 & 0xff] ^ table2[t2 >> 16 & 0xff]
                            ^ table3[t3 >>> 24] ^ roundKeys[round];
                    int u1 = table0[t1 & 0xff] ^ table1[t2 >> 8 & 0xff] ^ table2[t3 >> 16 & 0xff]
                            ^ table3[t0 >>> 24] ^ roundKeys[round + 1];
                    int u2 = table0[t2 & 0xff] ^ table1[t3 >> 8 & 0xff] ^ table2[t0 >> 16 & 0xff]
                            ^ table3[t1 >>> 24] ^ roundKeys[round + 2];
                    int u3 = table0[t3 & 0xff] ^ table1[t0 >> 8 & 0xff] ^ table2[t1 >> 16 & 0xff]
                            ^ table3[t2 >>> 24] ^ roundKeys[round + 3];
                    int next = round + 4;
                    t0 = table0[u0 & 0xff] ^ table1[u1 >> 8 & 0xff] ^ table2[u2 >> 16 & 0xff] ^ table3[u3 >>> 24]
                            ^ roundKeys[next];
                    t1 = table0[u1 & 0xff] ^ table1[u2 >> 8 & 0xff] ^ table2[u3 >> 16 & 0xff] ^ table3[u0 >>> 24]
                            ^ roundKeys[next + 1];
                    t2 = table0[u2 & 0xff] ^ table1[u3 >> 8 & 0xff] ^ table2[u0 >> 16 & 0xff] ^ table3[u1 >>> 24]
                            ^ roundKeys[next + 2];
                    t3 = table0[u3 & 0xff] ^ table1[u0 >> 8 & 0xff] ^ table2[u1 >> 16 & 0xff] ^ table3[u2 >>> 24]
                            ^ roundKeys[next + 3];
                }
                // The ninth table round uses roundKeys[36..39].
                int u0 = table0[t0 & 0xff] ^ table1[t1 >> 8 & 0xff] ^ table2[t2 >> 16 & 0xff] ^ table3[t3 >>> 24]
                        ^ roundKeys[round];
                int u1 = table0[t1 & 0xff] ^ table1[t2 >> 8 & 0xff] ^ table2[t3 >> 16 & 0xff] ^ table3[t0 >>> 24]
                        ^ roundKeys[round + 1];
                int u2 = table0[t2 & 0xff] ^ table1[t3 >> 8 & 0xff] ^ table2[t0 >> 16 & 0xff] ^ table3[t1 >>> 24]
                        ^ roundKeys[round + 2];
                int u3 = table0[t3 & 0xff] ^ table1[t0 >> 8 & 0xff] ^ table2[t1 >> 16 & 0xff] ^ table3[t2 >>> 24]
                        ^ roundKeys[round + 3];
                int last = round + 4;
                // The final round uses the plain S-box without column mixing, plus
                // roundKeys[40..43], and its output becomes the running block.
                s0 = sBox[u0 & 0xff] & 0xff ^ (sBox[u1 >> 8 & 0xff] & 0xff) << 8
                        ^ (sBox[u2 >> 16 & 0xff] & 0xff) << 16 ^ sBox[u3 >>> 24] << 24 ^ roundKeys[last + 0];
                s1 = sBox[u1 & 0xff] & 0xff ^ (sBox[u2 >> 8 & 0xff] & 0xff) << 8
                        ^ (sBox[u3 >> 16 & 0xff] & 0xff) << 16 ^ sBox[u0 >>> 24] << 24 ^ roundKeys[last + 1];
                s2 = sBox[u2 & 0xff] & 0xff ^ (sBox[u3 >> 8 & 0xff] & 0xff) << 8
                        ^ (sBox[u0 >> 16 & 0xff] & 0xff) << 16 ^ sBox[u1 >>> 24] << 24 ^ roundKeys[last + 2];
                s3 = sBox[u3 & 0xff] & 0xff ^ (sBox[u0 >> 8 & 0xff] & 0xff) << 8
                        ^ (sBox[u1 >> 16 & 0xff] & 0xff) << 16 ^ sBox[u2 >>> 24] << 24 ^ roundKeys[last + 3];
            }
            // Each block word yields two chars, the high 16 bits for the even slot and the low 16
            // bits for the odd slot, and the char cast keeps only 16 bits. E.g. i = 13 gives 13 %
            // 8 = 5, the low half of s2.
            switch (i % 8) {
                case 0:
                    data[i] = (char) (s0 >> 16 ^ data[i]);
                    break;
                case 1:
                    data[i] = (char) (s0 ^ data[i]);
                    break;
                case 2:
                    data[i] = (char) (s1 >> 16 ^ data[i]);
                    break;
                case 3:
                    data[i] = (char) (s1 ^ data[i]);
                    break;
                case 4:
                    data[i] = (char) (s2 >> 16 ^ data[i]);
                    break;
                case 5:
                    data[i] = (char) (s2 ^ data[i]);
                    break;
                case 6:
                    data[i] = (char) (s3 >> 16 ^ data[i]);
                    break;
                case 7:
                    data[i] = (char) (s3 ^ data[i]);
                    break;
                // Never taken, since i is never negative and i % 8 is therefore 0 to 7.
                default:
                    break;
            }
        }
        return new String(data);
    }
}
