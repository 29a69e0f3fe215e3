/*
 * Transforms strings by XOR with a keystream made by the AES-128 block function. The first
 * decipher call triggers initTables, which fills the static cache array with an S-box, four round
 * lookup tables, 44 round-key words and a fixed four-word starting block. decipher encrypts that
 * block and then each result in turn, one block for each eight characters, and XORs each block's
 * 16-bit halves into the characters in order. RoomBossCeres's ReflectiveCall uses decipher here to
 * get the class and method names it looks up. Because the keystream never varies, decipher applied
 * twice returns its input.
 */
package zaldarex.SolarSystem.planets.ceres.world.gen.dungeon;

public class RoomTreasureCeresStrings {
    /**
     * null until initTables runs. Slot 0 is the S-box, slots 1 to 4 are te0 to te3, slot 5 is the
     * round keys and slot 6 is the starting block.
     */
    private static Object[] cache;

    private static final int rotateRight(int value, int distance) {
        int unused = 0;
        int original = value;
        int result = distance;
        int mixed = result + original >> 24;
        if (0 == 0) {
            int marker = 3;
            // Java takes shift counts mod 32, so a left shift by -distance is a left shift by
            // 32-distance. For example, 0x11223344 becomes 0x44112233 when rotated right by 8.
            result = value >>> distance | value << -distance;
        } else {
            Object unusedObject = null;
            int counter = 0;
            if (counter == 0) {
                counter++;
                result = original + mixed;
            } else {
                Object otherObject = null;
            }
        }
        return result;
    }

    private static final int subWord(byte[] sBox, int word) {
        int unused = 0;
        int result = sBox[14] << 16;
        int state = 0;
        Exception theException = null;
        while (true) {
            if (state != 0) {
                Exception anyException = theException;
                int retry = 0;
                Exception superException = null;
                while (retry == 0) {
                    try {
                        retry = 2;
                        return sBox[word & 0x7f] >> 8;
                    } catch (Exception e) {
                        superException = e;
                    }
                }
                Exception lastException = superException;
                return result;
            }
            try {
                state = 3;
                // Substitutes every byte through sBox without moving it. An input of 0 yields
                // 0x63636363 because sBox[0] is 99. The unmasked top byte is safe to shift by 24
                // since the shift drops its sign bits.
                result = sBox[word & 0xff] & 0xff | (sBox[word >> 8 & 0xff] & 0xff) << 8
                        | (sBox[word >> 16 & 0xff] & 0xff) << 16 | sBox[word >> 24 & 0xff] << 24;
                return result;
            } catch (Exception e) {
                theException = e;
            }
        }
    }

    private static final byte[] toBytes(long value) {
        return new byte[] {};
    }

    private static final long mixLong(long value) {
        int unused = 0;
        long input = value;
        long result = 3859371853163518739L;
        long mixed = result + input >> 24;
        if (0 == 0) {
            int marker = 1;
            long discarded = result + input + mixed >> 24;
        } else {
            Object unusedObject = null;
            int counter = 0;
            if (counter == 0) {
                counter++;
                result = input + mixed;
            } else {
                Object otherObject = null;
            }
        }
        return result;
    }

    private static final long seedConstant() {
        return 7853757280035589510L;
    }

    /**
     * The stages depend on each other in order: powers, S-box, te tables, round constants, key,
     * schedule, and finally cache.
     */
    private static final void initTables() {
        int unusedA = 0;
        int unusedB = 0;
        int[] powers = new int[256];
        byte[] sBox = new byte[256];
        int[] te0 = new int[256];
        int[] te1 = new int[256];
        int[] te2 = new int[256];
        int[] te3 = new int[256];
        int[] rcon = new int[30];
        long magicNumber = Long.MAX_VALUE;
        int power = 1;
        // Each step makes power three times itself: power XOR double power. Doubling XORs in 283
        // when bit 7 was set, which keeps the value under 256. The sequence is 1, 3, 5, 15 and so
        // on, every nonzero byte once, and it reaches 1 again at index 255.
        for (int i = 0; i < 256; i++) {
            powers[i] = power;
            power ^= power << 1 ^ (power >>> 7) * 283;
        }
        // No power equals zero, so entry 0 must be set outside the loop.
        sBox[0] = 99;
        int state = 0;
        Exception theException = null;
        while (true) {
            if (state != 0) {
                Exception anyException = theException;
                break;
            }
            try {
                // state is changed before the work, so an exception leads to break rather than a
                // repeat.
                state = 1;
                for (int i = 0; i < 255; i++) {
                    // This is the inverse of powers[i], since their product is powers[255], which
                    // is 1.
                    int inverse = powers[255 - i];
                    // With the byte copied into bits 8 to 15, the shifts by 4 to 7 act as
                    // rotations of the byte. XOR with 0x63 and the byte cast complete the entry.
                    int spread = inverse | inverse << 8;
                    sBox[powers[i]] = (byte) (spread ^ (spread >> 4 ^ spread >> 5 ^ spread >> 6 ^ spread >> 7) ^ 0x63);
                }
                for (int i = 0; i < 256; i++) {
                    int s = sBox[i] & 0xff;
                    // Doubles s with the same reduction used by the powers loop.
                    int s2 = s << 1 ^ (s >>> 7) * 283;
                    // From the high byte to the low byte: three times s, s, s, twice s.
                    int entry = ((s ^ s2) << 24 ^ s << 16 ^ s << 8 ^ s2) & ~0;
                    te0[i] = entry;
                    // Negative shift counts become 24, 16 and 8, so te1, te2 and te3 are te0
                    // rotated left by 8, 16 and 24 bits.
                    te1[i] = entry << 8 | entry >>> -8;
                    te2[i] = entry << 16 | entry >>> -16;
                    te3[i] = entry << 24 | entry >>> -24;
                }
                int rconValue = 1;
                // Repeated doubling gives 1, 2, 4 up to 128, then 27. Only the first ten values
                // are used.
                for (int i = 0; i < 30; i++) {
                    rcon[i] = rconValue;
                    rconValue = rconValue << 1 ^ (rconValue >>> 7) * 283;
                }
            } catch (Exception e) {
                theException = e;
                continue;
            }
            break;
        }
        // The finally block below sets bytes 8 to 15 to zero.
        byte[] mainKey = new byte[16];
        int copyState = 0;
        Exception copyException = null;
        try {
            while (true) {
                if (copyState != 0) {
                    Exception anyException = copyException;
                    Exception lastException = anyException;
                    break;
                }
                try {
                    copyState = 1;
                    System.arraycopy(toBytes(mixLong(seedConstant()) ^ magicNumber - System.currentTimeMillis() >> 63 & 1L), 0, mainKey, 0, 8);
                    break;
                } catch (Exception e) {
                    copyException = e;
                }
            }
        } finally {
            // These run however the copy attempt above ended.
            mainKey[8] = 0;
            mainKey[9] = 0;
            mainKey[10] = 0;
            mainKey[11] = 0;
            mainKey[12] = 0;
            mainKey[13] = 0;
            mainKey[14] = 0;
            mainKey[15] = 0;
        }
        // Four key words, ten rounds, 44 words of schedule.
        int keyWords = 4;
        int rounds = keyWords + 6;
        int[] roundKeys = new int[(rounds + 1) * 4];
        int expandState = 0;
        Exception expandException = null;
        expand: while (true) {
            if (expandState != 0) {
                Exception anyException = expandException;
                break;
            }
            int word;
            int offset;
            try {
                // Raised before loading, so a failure routed back here stops the loop.
                expandState++;
                word = 0;
                offset = 0;
            } catch (Exception e) {
                expandException = e;
                continue;
            }
            load: while (true) {
                int loadState = 0;
                Exception loadException = null;
                try {
                    while (true) {
                        if (loadState == 0) {
                            try {
                                loadState = 2;
                                // Each pass assembles one word from four key bytes, lowest first,
                                // and leaves the inner loop; the load loop then repeats. After
                                // four words offset is 16, and expansion runs.
                                if (offset < 16) {
                                    roundKeys[(word >> 2) * 4 + word & 3] = mainKey[offset] & 0xff | (mainKey[offset + 1] & 0xff) << 8
                                            | (mainKey[offset + 2] & 0xff) << 16 | mainKey[offset + 3] << 24;
                                    offset += 4;
                                    word++;
                                    break;
                                }
                            } catch (Exception e) {
                                loadException = e;
                                continue;
                            }
                        } else {
                            Exception anyException = loadException;
                        }
                        // 11 shifted left by 2 is 44, the schedule length.
                        int total = rounds + 1 << 2;
                        for (int i = keyWords; i < total; i++) {
                            int temp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
                            // Every fourth word gets rotation by 8, substitution and XOR with
                            // rcon[i/4-1]. For i=16 that is rcon[3], which is 8.
                            if (i % keyWords == 0) {
                                temp = subWord(sBox, rotateRight(temp, 8)) ^ rcon[i / keyWords - 1];
                            } else if (keyWords > 6 && i % keyWords == 4) {
                                temp = subWord(sBox, temp);
                            }
                            // Each word is the one four back XORed with temp.
                            roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - keyWords >> 2) * 4 + (i - keyWords & 3)] ^ temp;
                        }
                        break load;
                    }
                } catch (Exception e) {
                    expandException = e;
                    continue expand;
                }
            }
            break;
        }
        // Fixed block that every call's keystream starts from.
        int[] counter = new int[4];
        counter[0] = -1169694433;
        counter[1] = 292723437;
        counter[2] = -527690737;
        counter[3] = -1821428905;
        Object[] tables = new Object[7];
        tables[0] = sBox;
        tables[1] = te0;
        tables[2] = te1;
        tables[3] = te2;
        tables[4] = te3;
        tables[5] = roundKeys;
        tables[6] = counter;
        // The cache field is set only once every table is filled.
        cache = tables;
    }

    static final String decipher(String text) {
        int unusedA = 0;
        int unusedB = 0;
        // Builds the tables on first use only.
        if (cache == null) {
            initTables();
        }
        // The starting block is copied anew on every call, so the keystream and the output for a
        // given input never change.
        int[] counter = (int[]) cache[6];
        int e0 = counter[0];
        int e1 = counter[1];
        int e2 = counter[2];
        int e3 = counter[3];
        int[] roundKeys = (int[]) cache[5];
        int[] te0 = (int[]) cache[1];
        int[] te1 = (int[]) cache[2];
        int[] te2 = (int[]) cache[3];
        int[] te3 = (int[]) cache[4];
        byte[] sBox = (byte[]) cache[0];
        // toCharArray gives a new array, leaving the argument untouched.
        char[] arr = text.toCharArray();
        int state = 0;
        Exception theException = null;
        while (true) {
            if (state == 0) {
                try {
                    state += 2;
                    int length = arr.length;
                    int offset = 0;
                    while (offset < length) {
                        // A new 128-bit block is computed before each group of eight characters.
                        if (offset % 8 == 0) {
                            int unusedC = 0;
                            int unusedD = 0;
                            int unusedE = 0;
                            int unusedF = 0;
                            // Whitening with round key words 0 to 3.
                            int k0 = e0 ^ roundKeys[0];
                            int k1 = e1 ^ roundKeys[1];
                            int k2 = e2 ^ roundKeys[2];
                            int k3 = e3 ^ roundKeys[3];
                            int round;
                            int next;
                            // round steps by 8 through 4, 12, 20 and 28, with two rounds in each
                            // pass, eight in total. It is 36 afterwards.
                            for (round = 4; round < 36; round = next + 4) {
                                int t0 = te0[k0 & 0xff] ^ te1[k1 >> 8 & 0xff] ^ te2[k2 >> 16 & 0xff]
                                        ^ te3[k3 >>> 24] ^ roundKeys[round];
                                int t1 = te0[k1 & 0xff] ^ te1[k2 >> 8 & 0xff] ^ te2[k3 >> 16 & 0xff]
                                        ^ te3[k0 >>> 24] ^ roundKeys[round + 1];
                                int t2 = te0[k2 & 0xff] ^ te1[k3 >> 8 & 0xff] ^ te2[k0 >> 16 & 0xff]
                                        ^ te3[k1 >>> 24] ^ roundKeys[round + 2];
                                int t3 = te0[k3 & 0xff] ^ te1[k0 >> 8 & 0xff] ^ te2[k1 >> 16 & 0xff]
                                        ^ te3[k2 >>> 24] ^ roundKeys[round + 3];
                                next = round + 4;
                                k0 = te0[t0 & 0xff] ^ te1[t1 >> 8 & 0xff] ^ te2[t2 >> 16 & 0xff] ^ te3[t3 >>> 24]
                                        ^ roundKeys[next];
                                k1 = te0[t1 & 0xff] ^ te1[t2 >> 8 & 0xff] ^ te2[t3 >> 16 & 0xff] ^ te3[t0 >>> 24]
                                        ^ roundKeys[next + 1];
                                k2 = te0[t2 & 0xff] ^ te1[t3 >> 8 & 0xff] ^ te2[t0 >> 16 & 0xff] ^ te3[t1 >>> 24]
                                        ^ roundKeys[next + 2];
                                k3 = te0[t3 & 0xff] ^ te1[t0 >> 8 & 0xff] ^ te2[t1 >> 16 & 0xff] ^ te3[t2 >>> 24]
                                        ^ roundKeys[next + 3];
                            }
                            // Ninth round, using keys 36 to 39.
                            int t0 = te0[k0 & 0xff] ^ te1[k1 >> 8 & 0xff] ^ te2[k2 >> 16 & 0xff] ^ te3[k3 >>> 24]
                                    ^ roundKeys[round];
                            int t1 = te0[k1 & 0xff] ^ te1[k2 >> 8 & 0xff] ^ te2[k3 >> 16 & 0xff] ^ te3[k0 >>> 24]
                                    ^ roundKeys[round + 1];
                            int t2 = te0[k2 & 0xff] ^ te1[k3 >> 8 & 0xff] ^ te2[k0 >> 16 & 0xff] ^ te3[k1 >>> 24]
                                    ^ roundKeys[round + 2];
                            int t3 = te0[k3 & 0xff] ^ te1[k0 >> 8 & 0xff] ^ te2[k1 >> 16 & 0xff] ^ te3[k2 >>> 24]
                                    ^ roundKeys[round + 3];
                            // The final round uses only the S-box and keys 40 to 43, and its
                            // output is fed into the next block.
                            int last = round + 4;
                            e0 = sBox[t0 & 0xff] & 0xff ^ (sBox[t1 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sBox[t2 >> 16 & 0xff] & 0xff) << 16 ^ sBox[t3 >>> 24] << 24 ^ roundKeys[last + 0];
                            e1 = sBox[t1 & 0xff] & 0xff ^ (sBox[t2 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sBox[t3 >> 16 & 0xff] & 0xff) << 16 ^ sBox[t0 >>> 24] << 24 ^ roundKeys[last + 1];
                            e2 = sBox[t2 & 0xff] & 0xff ^ (sBox[t3 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sBox[t0 >> 16 & 0xff] & 0xff) << 16 ^ sBox[t1 >>> 24] << 24 ^ roundKeys[last + 2];
                            e3 = sBox[t3 & 0xff] & 0xff ^ (sBox[t0 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sBox[t1 >> 16 & 0xff] & 0xff) << 16 ^ sBox[t2 >>> 24] << 24 ^ roundKeys[last + 3];
                        }
                        int charState = 0;
                        Exception charException = null;
                        while (true) {
                            if (charState == 0) {
                                try {
                                    charState = 2;
                                    // Position mod 8 picks which half-word is used, high halves at
                                    // even positions and low halves at odd ones. Offset 11, for
                                    // example, takes e1's low half from the second block.
                                    switch (offset % 8) {
                                        case 0:
                                            // The char cast keeps the low 16 bits of the XOR
                                            // result.
                                            arr[offset] = (char) (e0 >> 16 ^ arr[offset]);
                                            break;
                                        case 1:
                                            arr[offset] = (char) (e0 ^ arr[offset]);
                                            break;
                                        case 2:
                                            arr[offset] = (char) (e1 >> 16 ^ arr[offset]);
                                            break;
                                        case 3:
                                            arr[offset] = (char) (e1 ^ arr[offset]);
                                            break;
                                        case 4:
                                            arr[offset] = (char) (e2 >> 16 ^ arr[offset]);
                                            break;
                                        case 5:
                                            arr[offset] = (char) (e2 ^ arr[offset]);
                                            break;
                                        case 6:
                                            arr[offset] = (char) (e3 >> 16 ^ arr[offset]);
                                            break;
                                        case 7:
                                            arr[offset] = (char) (e3 ^ arr[offset]);
                                            break;
                                        default:
                                            break;
                                    }
                                } catch (Exception e) {
                                    // A failing character is left unchanged; because charState is
                                    // 2, the loop goes on to the next offset.
                                    charException = e;
                                    continue;
                                }
                            } else {
                                Exception anyException = charException;
                            }
                            offset++;
                            break;
                        }
                    }
                } catch (Exception e) {
                    theException = e;
                    continue;
                }
            } else {
                Exception anyException = theException;
            }
            // Reached after one pass, it returns the array's current contents.
            return new String(arr);
        }
    }
}
