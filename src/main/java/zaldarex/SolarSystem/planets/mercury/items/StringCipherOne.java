/*
 * Decrypts strings by XORing each char with a keystream from a table-driven AES-128 block
 * encryption. On the first decrypt call, init fills the shared tables array with the S-box, four
 * round tables, the 44-word key schedule and a starting block, and decrypt reads them back by
 * slot. Every call restarts from that stored block and never writes it back. So the keystream is
 * the same each time, and decrypting a result again restores the input.
 */
package zaldarex.SolarSystem.planets.mercury.items;

public class StringCipherOne {
    /**
     * Null until init runs; slot 0 is the S-box, 1 to 4 the round tables, 5 the round keys and 6
     * the starting block, and decrypt casts by these positions.
     */
    private static Object[] tables;

    /**
     * Java masks int shift counts to five bits, so value << -distance is value << (32 - distance);
     * with distance 8 the low byte moves to the top.
     */
    private static final int rotateRight(int value, int distance) {
        return value >>> distance | value << -distance;
    }

    /**
     * Maps each byte of word through sBox; the top byte needs no & 0xff because shifting left by
     * 24 drops the sign-extension bits.
     */
    private static final int subWord(byte[] sBox, int word) {
        return sBox[word & 0xff] & 0xff | (sBox[word >> 8 & 0xff] & 0xff) << 8 | (sBox[word >> 16 & 0xff] & 0xff) << 16
                | sBox[word >> 24 & 0xff] << 24;
    }

    // Always empty, so the copy into the key fails and its first eight bytes stay zero.
    private static final byte[] keyPrefix(long seed) {
        return new byte[]{};
    }

    private static final long mixSeed(long seed) {
        return -2570942910135739595L;
    }

    private static final long baseSeed() {
        return 2245122528013151028L;
    }

    // Builds the AES S-box, round tables and expanded key.
    private static final void init() {
        int[] powers = new int[256];
        byte[] sBox = new byte[256];
        int[] table0 = new int[256];
        int[] table1 = new int[256];
        int[] table2 = new int[256];
        int[] table3 = new int[256];
        int[] roundConstants = new int[30];
        long max = Long.MAX_VALUE;
        int power = 1;
        // powers[i] is the i-th power of a generator: each step XORs power with power doubled, and
        // the (power >>> 7) term folds an overflow back under 256, giving 1, 3, 5, 15, 17 and on.
        for (int i = 0; i < 256; i++) {
            powers[i] = power;
            power ^= power << 1 ^ (power >>> 7) * 283;
        }
        // Zero is not a power of the generator, so the loop below never writes index 0.
        sBox[0] = 99;
        for (int i = 0; i < 255; i++) {
            // Exponents i and 255 - i add to 255 and the powers repeat every 255 steps, so this is
            // the inverse of powers[i].
            int inverse = powers[255 - i];
            // Repeating the byte in bits 8 to 15 makes the right shifts by 4 to 7 act as left
            // rotations of the low byte that the cast keeps.
            int doubled = inverse | inverse << 8;
            sBox[powers[i]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
        }
        for (int i = 0; i < 256; i++) {
            int s = sBox[i] & 0xff;
            int s2 = s << 1 ^ (s >>> 7) * 283;
            // Packs one mixed column low to high as 2s, s, s, 3s, where s2 is s doubled and s ^ s2
            // is s times three.
            int word = ((s ^ s2) << 24 ^ s << 16 ^ s << 8 ^ s2) & ~0;
            table0[i] = word;
            // A shift by -8 is a shift by 24, so table1 to table3 hold word rotated left 8, 16 and
            // 24 bits, giving one lookup per byte position.
            table1[i] = word << 8 | word >>> -8;
            table2[i] = word << 16 | word >>> -16;
            table3[i] = word << 24 | word >>> -24;
        }
        int roundConstant = 1;
        // Key expansion reads entries 0 to 9, as i / 4 - 1 for i = 4, 8, ..., 40.
        for (int i = 0; i < 30; i++) {
            roundConstants[i] = roundConstant;
            roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
        }
        byte[] key = new byte[16];
        try {
            System.arraycopy(keyPrefix(mixSeed(baseSeed()) ^ max - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
        } catch (Exception e) {
            // the prefix is too short; the first half of the key keeps its zeros
        } finally {
            // finally runs whether or not the copy throws, so bytes 8 to 15 are set before
            // expansion in every case.
            key[8] = 31;
            key[9] = 40;
            key[10] = 71;
            key[11] = 11;
            key[12] = 71;
            key[13] = 115;
            key[14] = 107;
            key[15] = 52;
        }
        int keyWords = 4;
        int rounds = keyWords + 6;
        int[] roundKeys = new int[(rounds + 1) * 4];
        // Loads key words little-endian. Since + binds before &, the index is ((word >> 2) * 4 +
        // word) & 3, which equals word for 0 to 3; bytes 8 to 11 fill roundKeys[2].
        for (int word = 0, offset = 0; offset < 16; offset += 4, word++) {
            roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
                    | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
        }
        // + binds before <<, so total is 11 << 2 = 44.
        int total = rounds + 1 << 2;
        for (int i = keyWords; i < total; i++) {
            int temp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
            // Every fourth word is rotated, substituted and XORed with a round constant; with
            // little-endian words, rotateRight by 8 brings byte 1 down to byte 0.
            if (i % keyWords == 0) {
                temp = subWord(sBox, rotateRight(temp, 8)) ^ roundConstants[i / keyWords - 1];
            } else if (keyWords > 6 && i % keyWords == 4) {
                temp = subWord(sBox, temp);
            }
            roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - keyWords >> 2) * 4 + (i - keyWords & 3)] ^ temp;
        }
        int[] counter = new int[4];
        counter[0] = 1416029337;
        counter[1] = -425790856;
        counter[2] = -26516375;
        counter[3] = -660397953;
        Object[] objects = new Object[7];
        objects[0] = sBox;
        objects[1] = table0;
        objects[2] = table1;
        objects[3] = table2;
        objects[4] = table3;
        objects[5] = roundKeys;
        objects[6] = counter;
        tables = objects;
    }

    // XORs the text with a keystream made by repeatedly encrypting the counter block.
    public static final String decrypt(String string) {
        if (tables == null) {
            init();
        }
        int[] counter = (int[]) tables[6];
        int block0 = counter[0];
        int block1 = counter[1];
        int block2 = counter[2];
        int block3 = counter[3];
        int[] roundKeys = (int[]) tables[5];
        int[] table0 = (int[]) tables[1];
        int[] table1 = (int[]) tables[2];
        int[] table2 = (int[]) tables[3];
        int[] table3 = (int[]) tables[4];
        byte[] sBox = (byte[]) tables[0];
        // Works on a copy of the chars; a null string throws NullPointerException here.
        char[] cs = string.toCharArray();
        int length = cs.length;
        for (int i = 0; i < length; i++) {
            // Each 128-bit block gives eight 16-bit chars, so a block is encrypted at i = 0, 8, 16
            // and on; a 10-char string uses two blocks.
            if (i % 8 == 0) {
                int s0 = block0 ^ roundKeys[0];
                int s1 = block1 ^ roundKeys[1];
                int s2 = block2 ^ roundKeys[2];
                int s3 = block3 ^ roundKeys[3];
                int round;
                // Each pass runs two rounds, s into t with keys at round and t into s at round +
                // 4; round takes 4, 12, 20 and 28, leaving at 36 after eight rounds.
                for (round = 4; round < 36; round += 8) {
                    int t0 = table0[s0 & 0xff] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff]
                            ^ table3[s3 >>> 24] ^ roundKeys[round];
                    int t1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff]
                            ^ table3[s0 >>> 24] ^ roundKeys[round + 1];
                    int t2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff]
                            ^ table3[s1 >>> 24] ^ roundKeys[round + 2];
                    int t3 = table0[s3 & 0xff] ^ table1[s0 >> 8 & 0xff] ^ table2[s1 >> 16 & 0xff]
                            ^ table3[s2 >>> 24] ^ roundKeys[round + 3];
                    int next = round + 4;
                    s0 = table0[t0 & 0xff] ^ table1[t1 >> 8 & 0xff] ^ table2[t2 >> 16 & 0xff] ^ table3[t3 >>> 24]
                            ^ roundKeys[next];
                    s1 = table0[t1 & 0xff] ^ table1[t2 >> 8 & 0xff] ^ table2[t3 >> 16 & 0xff] ^ table3[t0 >>> 24]
                            ^ roundKeys[next + 1];
                    s2 = table0[t2 & 0xff] ^ table1[t3 >> 8 & 0xff] ^ table2[t0 >> 16 & 0xff] ^ table3[t1 >>> 24]
                            ^ roundKeys[next + 2];
                    s3 = table0[t3 & 0xff] ^ table1[t0 >> 8 & 0xff] ^ table2[t1 >> 16 & 0xff] ^ table3[t2 >>> 24]
                            ^ roundKeys[next + 3];
                }
                int t0 = table0[s0 & 0xff] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff] ^ table3[s3 >>> 24]
                        ^ roundKeys[round];
                int t1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff] ^ table3[s0 >>> 24]
                        ^ roundKeys[round + 1];
                int t2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff] ^ table3[s1 >>> 24]
                        ^ roundKeys[round + 2];
                int t3 = table0[s3 & 0xff] ^ table1[s0 >> 8 & 0xff] ^ table2[s1 >> 16 & 0xff] ^ table3[s2 >>> 24]
                        ^ roundKeys[round + 3];
                // The last round uses sBox without column mixing and keys 40 to 43; its output
                // replaces the block, so the next block encrypts this one.
                int last = round + 4;
                block0 = sBox[t0 & 0xff] & 0xff ^ (sBox[t1 >> 8 & 0xff] & 0xff) << 8
                        ^ (sBox[t2 >> 16 & 0xff] & 0xff) << 16 ^ sBox[t3 >>> 24] << 24 ^ roundKeys[last + 0];
                block1 = sBox[t1 & 0xff] & 0xff ^ (sBox[t2 >> 8 & 0xff] & 0xff) << 8
                        ^ (sBox[t3 >> 16 & 0xff] & 0xff) << 16 ^ sBox[t0 >>> 24] << 24 ^ roundKeys[last + 1];
                block2 = sBox[t2 & 0xff] & 0xff ^ (sBox[t3 >> 8 & 0xff] & 0xff) << 8
                        ^ (sBox[t0 >> 16 & 0xff] & 0xff) << 16 ^ sBox[t1 >>> 24] << 24 ^ roundKeys[last + 2];
                block3 = sBox[t3 & 0xff] & 0xff ^ (sBox[t0 >> 8 & 0xff] & 0xff) << 8
                        ^ (sBox[t1 >> 16 & 0xff] & 0xff) << 16 ^ sBox[t2 >>> 24] << 24 ^ roundKeys[last + 3];
            }
            // Each word gives two chars, high half first: i % 8 of 2 uses block1 >> 16 and 3 uses
            // block1, and the cast keeps the low 16 bits.
            switch (i % 8) {
            case 0:
                cs[i] = (char) (block0 >> 16 ^ cs[i]);
                break;
            case 1:
                cs[i] = (char) (block0 ^ cs[i]);
                break;
            case 2:
                cs[i] = (char) (block1 >> 16 ^ cs[i]);
                break;
            case 3:
                cs[i] = (char) (block1 ^ cs[i]);
                break;
            case 4:
                cs[i] = (char) (block2 >> 16 ^ cs[i]);
                break;
            case 5:
                cs[i] = (char) (block2 ^ cs[i]);
                break;
            case 6:
                cs[i] = (char) (block3 >> 16 ^ cs[i]);
                break;
            case 7:
                cs[i] = (char) (block3 ^ cs[i]);
                break;
            default:
                break;
            }
        }
        return new String(cs);
    }
}
