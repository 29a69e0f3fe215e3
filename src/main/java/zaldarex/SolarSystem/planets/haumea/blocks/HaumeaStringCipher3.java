/*
 * Returns a string of the same length whose chars are XORed with an AES-128 keystream, produced by
 * table-based encryption fed back on its own output. initTables runs on the first decrypt call: it
 * fills the S-box, four T-tables and the 44 round-key words and saves them, plus a starting state,
 * in the static tables array for reuse. decrypt encrypts the state again at indices 0, 8, 16 and
 * so on, then hands 16 bits of it to each char in the group. Since every call begins from the same
 * state, decrypt reverses itself.
 */
package zaldarex.SolarSystem.planets.haumea.blocks;

public class HaumeaStringCipher3 {

    // sbox, four round tables, round keys and the initial keystream block
    private static Object[] tables;

    /**
     * Relies on Java using only the low five bits of a shift count; for distance 8, the left shift
     * by -8 is a left shift by 24.
     */
    private static final int rotateRight(int value, int distance) {
        return value >>> distance | value << -distance;
    }

    /**
     * Substitutes each byte of value through sbox, keeping the byte order.
     */
    private static final int subWord(byte[] sbox, int value) {
        try {
            return sbox[value & 0xff] & 0xff | (sbox[value >> 8 & 0xff] & 0xff) << 8
                    | (sbox[value >> 16 & 0xff] & 0xff) << 16 | sbox[value >> 24 & 0xff] << 24;
        } catch (Exception e) {
            return sbox[value & 0x7f] >> 8;
        }
    }

    private static final byte[] toBytes(long value) {
        return new byte[]{};
    }

    /**
     * Ignores seed and yields a fixed constant.
     */
    private static final long mixLong(long seed) {
        return -7398112544311549104L;
    }

    private static final long seedLong() {
        return 9150043539427159343L;
    }

    /**
     * Derives all tables from scratch each time it runs; decrypt calls it only while tables is
     * still null.
     */
    private static final void initTables() {
        int[] powers = new int[256];
        byte[] sbox = new byte[256];
        int[] table0 = new int[256];
        int[] table1 = new int[256];
        int[] table2 = new int[256];
        int[] table3 = new int[256];
        int[] rcon = new int[30];
        long maxValue = Long.MAX_VALUE;

        int value = 1;
        // Walks powers of 3 in GF(2^8) so that inverses can be read off by index; powers[1] is 3
        // and powers[2] is 3 ^ 6 = 5.
        for (int index = 0; index < 256; index++) {
            powers[index] = value;
            value ^= value << 1 ^ (value >>> 7) * 283;
        }
        sbox[0] = 99;
        for (int index = 0; index < 255; index++) {
            // Because 3 to the 255 equals 1, powers[255 - index] times powers[index] is 1.
            int inverse = powers[255 - index];
            int doubled = inverse | inverse << 8;
            sbox[powers[index]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
        }
        // Each entry folds the MixColumns multipliers 2, 1, 1, 3 into one word, so a round costs
        // four lookups per column instead of field arithmetic.
        for (int index = 0; index < 256; index++) {
            int s = sbox[index] & 0xff;
            int s2 = s << 1 ^ (s >>> 7) * 283;
            int word = ((s ^ s2) << 24 ^ s << 16 ^ s << 8 ^ s2) & ~0;
            table0[index] = word;
            table1[index] = word << 8 | word >>> -8;
            table2[index] = word << 16 | word >>> -16;
            table3[index] = word << 24 | word >>> -24;
        }
        int round = 1;
        // rcon[9] is 0x36, the last value the schedule reads; the array holds 30 entries.
        for (int index = 0; index < 30; index++) {
            rcon[index] = round;
            round = round << 1 ^ (round >>> 7) * 283;
        }

        byte[] key = new byte[16];
        try {
            // The time term in this expression is 0 for a non-negative clock reading, since
            // (Long.MAX_VALUE - now) is then non-negative and shifting it right by 63 gives 0.
            System.arraycopy(toBytes(mixLong(seedLong()) ^ maxValue - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
        } catch (Exception e) {
            // the first half of the key then stays zero
        } finally {
            // Runs even after a failed copy, so the upper eight key bytes always end as zero.
            key[8] = 0;
            key[9] = 0;
            key[10] = 0;
            key[11] = 0;
            key[12] = 0;
            key[13] = 0;
            key[14] = 0;
            key[15] = 0;
        }

        // Four key words set the round count to ten; decrypt's fixed indices 36 and 40 match this
        // count.
        int keyWords = 4;
        int rounds = keyWords + 6;
        int[] roundKeys = new int[(rounds + 1) * 4];
        int word = 0;
        // Little-endian packing: key bytes 0 to 3 form roundKeys[0] with byte 0 lowest.
        for (int offset = 0; offset < 16; offset += 4) {
            roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
                    | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
            word++;
        }
        int total = rounds + 1 << 2;
        // Each expanded word XORs the word keyWords back with temp, filling indices 4 to 43 in
        // order, since each step reads earlier words.
        for (int index = keyWords; index < total; index++) {
            int temp = roundKeys[(index - 1 >> 2) * 4 + (index - 1 & 3)];
            if (index % keyWords == 0) {
                // The right rotation by 8 in this little-endian packing is the byte rotation of
                // the key schedule; index 8 XORs in rcon[1] = 2.
                temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[index / keyWords - 1];
            } else if (keyWords > 6 && index % keyWords == 4) {
                temp = subWord(sbox, temp);
            }
            roundKeys[(index >> 2) * 4 + (index & 3)] = roundKeys[(index - keyWords >> 2) * 4 + (index - keyWords & 3)] ^ temp;
        }

        // State that seeds the keystream, copied fresh into s0 to s3 by every decrypt call.
        int[] initialBlock = new int[]{0, 0, 0, 0};
        tables = new Object[]{sbox, table0, table1, table2, table3, roundKeys, initialBlock};
    }

    static final String decrypt(String ciphertext) {
        // Builds the tables on first use; later calls reuse them.
        if (tables == null) {
            initTables();
        }
        // decrypt assumes the slot layout initTables stores: 6 state, 5 round keys, 1 to 4
        // T-tables, 0 S-box.
        int[] initialBlock = (int[]) tables[6];
        int s0 = initialBlock[0];
        int s1 = initialBlock[1];
        int s2 = initialBlock[2];
        int s3 = initialBlock[3];
        int[] roundKeys = (int[]) tables[5];
        int[] table0 = (int[]) tables[1];
        int[] table1 = (int[]) tables[2];
        int[] table2 = (int[]) tables[3];
        int[] table3 = (int[]) tables[4];
        byte[] sbox = (byte[]) tables[0];
        // The copy returned by toCharArray is written in place and then wrapped in a new String,
        // so the input stays unchanged.
        char[] chars = ciphertext.toCharArray();
        int length = chars.length;
        for (int index = 0; index < length; index++) {
            // every eight characters the keystream block is encrypted again
            if (index % 8 == 0) {
                // Starts a block by XORing the state with round-key words 0 to 3.
                int a0 = s0 ^ roundKeys[0];
                int a1 = s1 ^ roundKeys[1];
                int a2 = s2 ^ roundKeys[2];
                int a3 = s3 ^ roundKeys[3];
                int round;
                int next;
                // Four passes of two rounds each; on exit round is 36, the base for the ninth
                // round below.
                for (round = 4; round < 36; round = next + 4) {
                    int b0 = table0[a0 & 0xff] ^ table1[a1 >> 8 & 0xff] ^ table2[a2 >> 16 & 0xff]
                            ^ table3[a3 >>> 24] ^ roundKeys[round];
                    int b1 = table0[a1 & 0xff] ^ table1[a2 >> 8 & 0xff] ^ table2[a3 >> 16 & 0xff]
                            ^ table3[a0 >>> 24] ^ roundKeys[round + 1];
                    int b2 = table0[a2 & 0xff] ^ table1[a3 >> 8 & 0xff] ^ table2[a0 >> 16 & 0xff]
                            ^ table3[a1 >>> 24] ^ roundKeys[round + 2];
                    int b3 = table0[a3 & 0xff] ^ table1[a0 >> 8 & 0xff] ^ table2[a1 >> 16 & 0xff]
                            ^ table3[a2 >>> 24] ^ roundKeys[round + 3];
                    next = round + 4;
                    a0 = table0[b0 & 0xff] ^ table1[b1 >> 8 & 0xff] ^ table2[b2 >> 16 & 0xff] ^ table3[b3 >>> 24]
                            ^ roundKeys[next];
                    a1 = table0[b1 & 0xff] ^ table1[b2 >> 8 & 0xff] ^ table2[b3 >> 16 & 0xff] ^ table3[b0 >>> 24]
                            ^ roundKeys[next + 1];
                    a2 = table0[b2 & 0xff] ^ table1[b3 >> 8 & 0xff] ^ table2[b0 >> 16 & 0xff] ^ table3[b1 >>> 24]
                            ^ roundKeys[next + 2];
                    a3 = table0[b3 & 0xff] ^ table1[b0 >> 8 & 0xff] ^ table2[b1 >> 16 & 0xff] ^ table3[b2 >>> 24]
                            ^ roundKeys[next + 3];
                }
                // Ninth round, with round keys 36 to 39.
                int b0 = table0[a0 & 0xff] ^ table1[a1 >> 8 & 0xff] ^ table2[a2 >> 16 & 0xff] ^ table3[a3 >>> 24]
                        ^ roundKeys[round];
                int b1 = table0[a1 & 0xff] ^ table1[a2 >> 8 & 0xff] ^ table2[a3 >> 16 & 0xff] ^ table3[a0 >>> 24]
                        ^ roundKeys[round + 1];
                int b2 = table0[a2 & 0xff] ^ table1[a3 >> 8 & 0xff] ^ table2[a0 >> 16 & 0xff] ^ table3[a1 >>> 24]
                        ^ roundKeys[round + 2];
                int b3 = table0[a3 & 0xff] ^ table1[a0 >> 8 & 0xff] ^ table2[a1 >> 16 & 0xff] ^ table3[a2 >>> 24]
                        ^ roundKeys[round + 3];
                // last = 40 indexes the final four round-key words.
                int last = round + 4;
                s0 = sbox[b0 & 0xff] & 0xff ^ (sbox[b1 >> 8 & 0xff] & 0xff) << 8
                        ^ (sbox[b2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b3 >>> 24] << 24 ^ roundKeys[last];
                // The byte order matches the T-table rounds, shifting rows through the choice of
                // which word supplies each byte.
                s1 = sbox[b1 & 0xff] & 0xff ^ (sbox[b2 >> 8 & 0xff] & 0xff) << 8
                        ^ (sbox[b3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b0 >>> 24] << 24 ^ roundKeys[last + 1];
                s2 = sbox[b2 & 0xff] & 0xff ^ (sbox[b3 >> 8 & 0xff] & 0xff) << 8
                        ^ (sbox[b0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b1 >>> 24] << 24 ^ roundKeys[last + 2];
                s3 = sbox[b3 & 0xff] & 0xff ^ (sbox[b0 >> 8 & 0xff] & 0xff) << 8
                        ^ (sbox[b1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b2 >>> 24] << 24 ^ roundKeys[last + 3];
            }
            // Eight chars share one 128-bit block: for index 10, index % 8 is 2, so the char takes
            // the upper 16 bits of s1 from the second block.
            switch (index % 8) {
                case 0:
                    chars[index] = (char) (s0 >> 16 ^ chars[index]);
                    break;
                case 1:
                    chars[index] = (char) (s0 ^ chars[index]);
                    break;
                case 2:
                    chars[index] = (char) (s1 >> 16 ^ chars[index]);
                    break;
                case 3:
                    chars[index] = (char) (s1 ^ chars[index]);
                    break;
                case 4:
                    chars[index] = (char) (s2 >> 16 ^ chars[index]);
                    break;
                case 5:
                    chars[index] = (char) (s2 ^ chars[index]);
                    break;
                case 6:
                    chars[index] = (char) (s3 >> 16 ^ chars[index]);
                    break;
                case 7:
                    chars[index] = (char) (s3 ^ chars[index]);
                    break;
                // index % 8 is never outside 0 to 7 here, so nothing reaches default.
                default:
                    break;
            }
        }
        // Returns a new String with as many chars as the input.
        return new String(chars);
    }
}
