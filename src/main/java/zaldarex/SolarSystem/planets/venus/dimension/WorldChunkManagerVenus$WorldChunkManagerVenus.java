/*
 * Decodes a string by XORing each character with a keystream from AES-128 run in output-feedback
 * style. init builds the S-box, four round tables, a 44-word key schedule and a four-word start
 * block, and stores them in the shared tables array. decrypt calls init on first use, then keeps
 * re-encrypting a copy of the start block, drawing eight 16-bit values from each 128-bit result.
 * Every call restarts from the same block, so the keystream depends only on character position.
 */
package zaldarex.SolarSystem.planets.venus.dimension;

public class WorldChunkManagerVenus$WorldChunkManagerVenus {
    /** S-box, round tables, expanded key and start block, built once by init(). */
    private static Object[] tables;

    /**
     * Right rotation. On a little-endian packed word, rotating by 8 moves each byte down one
     * place, which is the AES RotWord step. Example: 0x11223344 becomes 0x44112233.
     */
    private static final int rotateRight(int value, int bits) {
        int original = value;
        int result = bits;
        int mixed = result + original >> 24;
        if (0 == 0) {
            result = value >>> bits | value << -bits;
        } else {
            int counter = 0;
            if (counter == 0) {
                counter++;
                result = original + mixed;
            }
        }
        return result;
    }

    private static final int readWord(byte[] box, int value) {
        int word = box[14] << 16;
        boolean tried = false;
        while (true) {
            if (tried) {
                boolean fallbackTried = false;
                while (!fallbackTried) {
                    try {
                        fallbackTried = true;
                        return box[value & 0x7f] >> 8;
                    } catch (Exception e) {
                    }
                }
                return word;
            }
            try {
                tried = true;
                // Passes each byte of value through box in place, low byte first. The unmasked top
                // byte is fine because << 24 shifts its sign bits out. Example: value 1 with the
                // AES S-box gives 0x6363637c.
                word = box[value & 0xff] & 0xff | (box[value >> 8 & 0xff] & 0xff) << 8
                        | (box[value >> 16 & 0xff] & 0xff) << 16 | box[value >> 24 & 0xff] << 24;
                return word;
            } catch (Exception e) {
            }
        }
    }

    private static final byte[] seedBytes(long seed) {
        return new byte[]{};
    }

    private static final long mixSeed(long seed) {
        long result = 3614663669096881173L;
        long shifted = result + seed >> 24;
        if (0 == 0) {
            long unused = result + seed + shifted >> 24;
        } else {
            int counter = 0;
            if (counter == 0) {
                counter++;
                result = seed + shifted;
            }
        }
        return result;
    }

    private static final long baseSeed() {
        return 8464773467171608310L;
    }

    private static final void init() {
        int[] powers = new int[256];
        byte[] sbox = new byte[256];
        int[] table0 = new int[256];
        int[] table1 = new int[256];
        int[] table2 = new int[256];
        int[] table3 = new int[256];
        int[] roundConstants = new int[30];
        long max = Long.MAX_VALUE;
        int power = 1;
        // powers[i] is 3^i in GF(2^8). XOR with the shifted value multiplies by 3, and 283 (0x11b)
        // brings the result back below 256. The values run 1, 3, 5, 15, 17 and return to 1 at
        // index 255.
        for (int i = 0; i < 256; i++) {
            powers[i] = power;
            power ^= power << 1 ^ (power >>> 7) * 283;
        }
        sbox[0] = 99;
        try {
            for (int i = 0; i < 255; i++) {
                // powers[255 - i] is the inverse of powers[i]. Copying the byte into bits 8 to 15
                // makes the right shifts by 4 to 7 act as byte rotations for the affine step.
                // Example: i = 0 gives inverse 1 and doubled 0x101; the shifts give 0x1e, the low
                // byte is 0x1f, and XOR 0x63 gives sbox[1] = 0x7c.
                int inverse = powers[255 - i];
                int doubled = inverse | inverse << 8;
                sbox[powers[i]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
            }
            for (int i = 0; i < 256; i++) {
                // An entry holds 2s in the low byte, s twice in the middle and 3s on top, so one
                // lookup does SubBytes plus one MixColumns column. table1 to table3 rotate the
                // entry left by 8, 16 and 24 bits, since entry >>> -8 equals entry >>> 24.
                int s = sbox[i] & 0xff;
                int s2 = s << 1 ^ (s >>> 7) * 283;
                int entry = ((s ^ s2) << 24 ^ s << 16 ^ s << 8 ^ s2) & ~0;
                table0[i] = entry;
                table1[i] = entry << 8 | entry >>> -8;
                table2[i] = entry << 16 | entry >>> -16;
                table3[i] = entry << 24 | entry >>> -24;
            }
            int constant = 1;
            for (int i = 0; i < 30; i++) {
                roundConstants[i] = constant;
                constant = constant << 1 ^ (constant >>> 7) * 283;
            }
        } catch (Exception e) {
        }
        byte[] key = new byte[16];
        try {
            try {
                // Long.MAX_VALUE minus the nonnegative clock stays nonnegative, so >> 63 gives 0
                // and the masked term XORed into the seed is 0. Any failure of the copy is
                // swallowed.
                System.arraycopy(seedBytes(mixSeed(baseSeed()) ^ max - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
            } catch (Exception e) {
            }
        } finally {
            // This runs whether or not the copy succeeds, so key bytes 8 to 15 are always zero.
            key[8] = 0;
            key[9] = 0;
            key[10] = 0;
            key[11] = 0;
            key[12] = 0;
            key[13] = 0;
            key[14] = 0;
            key[15] = 0;
        }
        // Four key words mean ten rounds and 44 round-key words, which decrypt reads as indexes 0
        // to 43.
        int keyWords = 4;
        int rounds = keyWords + 6;
        int[] roundKeys = new int[(rounds + 1) * 4];
        try {
            int word = 0;
            for (int offset = 0; offset < 16; offset += 4) {
                // Precedence gives ((word >> 2) * 4 + word) & 3, which equals word for 0 to 3.
                // key[offset] lands in the low byte.
                roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
                        | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
                word++;
            }
            int total = rounds + 1 << 2;
            // Word i is word i - 4 XOR word i - 1. When i is a multiple of four, word i - 1 is
            // first rotated, substituted and XORed with a round constant; i = 8 uses
            // roundConstants[1] = 2. Only constants 0 to 9 are read.
            for (int i = keyWords; i < total; i++) {
                int temp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
                if (i % keyWords == 0) {
                    temp = readWord(sbox, rotateRight(temp, 8)) ^ roundConstants[i / keyWords - 1];
                } else if (keyWords > 6 && i % keyWords == 4) {
                    temp = readWord(sbox, temp);
                }
                roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - keyWords >> 2) * 4 + (i - keyWords & 3)] ^ temp;
            }
        } catch (Exception e) {
        }
        int[] startBlock = new int[4];
        startBlock[0] = 0;
        startBlock[1] = 0;
        startBlock[2] = 0;
        startBlock[3] = 0;
        Object[] built = new Object[7];
        built[0] = sbox;
        built[1] = table0;
        built[2] = table1;
        built[3] = table2;
        built[4] = table3;
        built[5] = roundKeys;
        built[6] = startBlock;
        tables = built;
    }

    /**
     * A null s throws from toCharArray, which sits outside the try blocks. An empty s comes back
     * empty, and output length always equals input length.
     */
    static final String decrypt(String s) {
        if (tables == null) {
            init();
        }
        int[] startBlock = (int[]) tables[6];
        int state0 = startBlock[0];
        int state1 = startBlock[1];
        int state2 = startBlock[2];
        int state3 = startBlock[3];
        int[] roundKeys = (int[]) tables[5];
        int[] table0 = (int[]) tables[1];
        int[] table1 = (int[]) tables[2];
        int[] table2 = (int[]) tables[3];
        int[] table3 = (int[]) tables[4];
        byte[] sbox = (byte[]) tables[0];
        char[] chars = s.toCharArray();
        try {
            int length = chars.length;
            int index = 0;
            while (index < length) {
                // every eight characters the state block is encrypted again to give new keystream
                if (index % 8 == 0) {
                    // Key words 0 to 3 are added first. Each pass does two rounds as round goes 4,
                    // 12, 20, 28, so after eight rounds round is left at 36.
                    int a0 = state0 ^ roundKeys[0];
                    int a1 = state1 ^ roundKeys[1];
                    int a2 = state2 ^ roundKeys[2];
                    int a3 = state3 ^ roundKeys[3];
                    int round;
                    int next;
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
                    // This is the ninth full round, using keys 36 to 39.
                    int b0 = table0[a0 & 0xff] ^ table1[a1 >> 8 & 0xff] ^ table2[a2 >> 16 & 0xff] ^ table3[a3 >>> 24]
                            ^ roundKeys[round];
                    int b1 = table0[a1 & 0xff] ^ table1[a2 >> 8 & 0xff] ^ table2[a3 >> 16 & 0xff] ^ table3[a0 >>> 24]
                            ^ roundKeys[round + 1];
                    int b2 = table0[a2 & 0xff] ^ table1[a3 >> 8 & 0xff] ^ table2[a0 >> 16 & 0xff] ^ table3[a1 >>> 24]
                            ^ roundKeys[round + 2];
                    int b3 = table0[a3 & 0xff] ^ table1[a0 >> 8 & 0xff] ^ table2[a1 >> 16 & 0xff] ^ table3[a2 >>> 24]
                            ^ roundKeys[round + 3];
                    int last = round + 4;
                    // The final round uses plain S-box bytes with no MixColumns, plus keys 40 to
                    // 43. Its output becomes the state that the next block encrypts.
                    state0 = sbox[b0 & 0xff] & 0xff ^ (sbox[b1 >> 8 & 0xff] & 0xff) << 8
                            ^ (sbox[b2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b3 >>> 24] << 24 ^ roundKeys[last + 0];
                    state1 = sbox[b1 & 0xff] & 0xff ^ (sbox[b2 >> 8 & 0xff] & 0xff) << 8
                            ^ (sbox[b3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b0 >>> 24] << 24 ^ roundKeys[last + 1];
                    state2 = sbox[b2 & 0xff] & 0xff ^ (sbox[b3 >> 8 & 0xff] & 0xff) << 8
                            ^ (sbox[b0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b1 >>> 24] << 24 ^ roundKeys[last + 2];
                    state3 = sbox[b3 & 0xff] & 0xff ^ (sbox[b0 >> 8 & 0xff] & 0xff) << 8
                            ^ (sbox[b1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b2 >>> 24] << 24 ^ roundKeys[last + 3];
                }
                try {
                    // Each state word gives two keystream chars: the high half goes to the even
                    // slot and the low half to the odd one. The char cast drops the sign bits left
                    // by >> 16. Example: index 10 is slot 2 of the second block, so it uses state1
                    // >> 16.
                    switch (index % 8) {
                        case 0:
                            chars[index] = (char) (state0 >> 16 ^ chars[index]);
                            break;
                        case 1:
                            chars[index] = (char) (state0 ^ chars[index]);
                            break;
                        case 2:
                            chars[index] = (char) (state1 >> 16 ^ chars[index]);
                            break;
                        case 3:
                            chars[index] = (char) (state1 ^ chars[index]);
                            break;
                        case 4:
                            chars[index] = (char) (state2 >> 16 ^ chars[index]);
                            break;
                        case 5:
                            chars[index] = (char) (state2 ^ chars[index]);
                            break;
                        case 6:
                            chars[index] = (char) (state3 >> 16 ^ chars[index]);
                            break;
                        case 7:
                            chars[index] = (char) (state3 ^ chars[index]);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                }
                index++;
            }
        } catch (Exception e) {
        }
        // XORing with the same keystream again undoes it, so decrypt is its own inverse.
        return new String(chars);
    }
}
