package zaldarex.SolarSystem.moons.proteus.dimension;

public class WorldProviderProteus$ChunkProviderProteus {
    private static Object[] tables;

    // Rotates the value right by the given distance.
    private static final int rotateRight(int value, int distance) {
        int unused = 0;
        int original = value;
        int result = distance;
        int mixed = result + original >> 24;
        if (0 == 0) {
            int marker = 3;
            result = value >>> distance | value << -distance;
        } else {
            Object placeholder = null;
            int marker = 0;
            if (marker == 0) {
                marker++;
                result = original + mixed;
            } else {
                Object otherPlaceholder = null;
            }
        }
        return result;
    }

    // Applies the S-box to each byte of the word.
    private static final int subWord(byte[] sBox, int word) {
        int unused = 0;
        int result = sBox[14] << 16;
        int state = 0;
        Exception failure = null;
        while (true) {
            if (state != 0) {
                Exception lastFailure = failure;
                int retryState = 0;
                Exception retryFailure = null;
                while (retryState == 0) {
                    try {
                        retryState = 2;
                        return sBox[word & 0x7f] >> 8;
                    } catch (Exception ex) {
                        retryFailure = ex;
                    }
                }
                Exception lastRetryFailure = retryFailure;
                return result;
            }
            try {
                state = 3;
                result = sBox[word & 0xff] & 0xff | (sBox[word >> 8 & 0xff] & 0xff) << 8 | (sBox[word >> 16 & 0xff] & 0xff) << 16
                        | sBox[word >> 24 & 0xff] << 24;
                return result;
            } catch (Exception ex) {
                failure = ex;
            }
        }
    }

    private static final byte[] seedBytes(long seed) {
        return new byte[]{};
    }

    private static final long mixSeed(long seed) {
        int unused = 0;
        long input = seed;
        long result = 5608902219314306253L;
        long shifted = result + input >> 24;
        if (0 == 0) {
            int marker = 1;
            long discarded = result + input + shifted >> 24;
        } else {
            Object placeholder = null;
            int marker = 0;
            if (marker == 0) {
                marker++;
                result = input + shifted;
            } else {
                Object otherPlaceholder = null;
            }
        }
        return result;
    }

    private static final long seedConstant() {
        return -5838620714899112393L;
    }

    // Builds the AES tables, the expanded key and the initial keystream block.
    private static final void initTables() {
        int unused = 0;
        int unusedToo = 0;
        int[] powers = new int[256];
        byte[] sBox = new byte[256];
        int[] table0 = new int[256];
        int[] table1 = new int[256];
        int[] table2 = new int[256];
        int[] table3 = new int[256];
        int[] roundConstants = new int[30];
        long limit = Long.MAX_VALUE;
        int power = 1;
        for (int index = 0; index < 256; index++) {
            powers[index] = power;
            power ^= power << 1 ^ (power >>> 7) * 283;
        }
        sBox[0] = 99;
        int tableState = 0;
        Exception tableFailure = null;
        while (true) {
            if (tableState != 0) {
                Exception lastFailure = tableFailure;
                break;
            }
            try {
                tableState = 1;
                for (int index = 0; index < 255; index++) {
                    int inverse = powers[255 - index];
                    int doubled = inverse | inverse << 8;
                    sBox[powers[index]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
                }
                for (int index = 0; index < 256; index++) {
                    int value = sBox[index] & 0xff;
                    int doubledValue = value << 1 ^ (value >>> 7) * 283;
                    int column = ((value ^ doubledValue) << 24 ^ value << 16 ^ value << 8 ^ doubledValue) & ~0;
                    table0[index] = column;
                    table1[index] = column << 8 | column >>> -8;
                    table2[index] = column << 16 | column >>> -16;
                    table3[index] = column << 24 | column >>> -24;
                }
                int roundConstant = 1;
                for (int index = 0; index < 30; index++) {
                    roundConstants[index] = roundConstant;
                    roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
                }
            } catch (Exception ex) {
                tableFailure = ex;
                continue;
            }
            break;
        }
        byte[] keyBytes = new byte[16];
        int copyState = 0;
        Exception copyFailure = null;
        try {
            while (true) {
                if (copyState != 0) {
                    Exception lastFailure = copyFailure;
                    Exception reported = lastFailure;
                    break;
                }
                try {
                    copyState = 1;
                    System.arraycopy(seedBytes(mixSeed(seedConstant()) ^ limit - System.currentTimeMillis() >> 63 & 1L), 0, keyBytes, 0, 8);
                    break;
                } catch (Exception ex) {
                    copyFailure = ex;
                }
            }
        } finally {
            keyBytes[8] = 0;
            keyBytes[9] = 0;
            keyBytes[10] = 0;
            keyBytes[11] = 0;
            keyBytes[12] = 0;
            keyBytes[13] = 0;
            keyBytes[14] = 0;
            keyBytes[15] = 0;
        }
        int keyWords = 4;
        int rounds = keyWords + 6;
        int[] roundKeys = new int[(rounds + 1) * 4];
        int expandState = 0;
        Exception expandFailure = null;
        expand: while (true) {
            if (expandState != 0) {
                Exception lastFailure = expandFailure;
                break;
            }
            int wordIndex;
            int byteIndex;
            try {
                expandState++;
                wordIndex = 0;
                byteIndex = 0;
            } catch (Exception ex) {
                expandFailure = ex;
                continue;
            }
            load: while (true) {
                int loadState = 0;
                Exception loadFailure = null;
                try {
                    while (true) {
                        if (loadState == 0) {
                            try {
                                loadState = 2;
                                if (byteIndex < 16) {
                                    roundKeys[(wordIndex >> 2) * 4 + wordIndex & 3] = keyBytes[byteIndex] & 0xff | (keyBytes[byteIndex + 1] & 0xff) << 8
                                            | (keyBytes[byteIndex + 2] & 0xff) << 16 | keyBytes[byteIndex + 3] << 24;
                                    byteIndex += 4;
                                    wordIndex++;
                                    break;
                                }
                            } catch (Exception ex) {
                                loadFailure = ex;
                                continue;
                            }
                        } else {
                            Exception lastFailure = loadFailure;
                        }
                        int totalWords = rounds + 1 << 2;
                        for (int index = keyWords; index < totalWords; index++) {
                            int word = roundKeys[(index - 1 >> 2) * 4 + (index - 1 & 3)];
                            if (index % keyWords == 0) {
                                word = subWord(sBox, rotateRight(word, 8)) ^ roundConstants[index / keyWords - 1];
                            } else if (keyWords > 6 && index % keyWords == 4) {
                                word = subWord(sBox, word);
                            }
                            roundKeys[(index >> 2) * 4 + (index & 3)] = roundKeys[(index - keyWords >> 2) * 4 + (index - keyWords & 3)] ^ word;
                        }
                        break load;
                    }
                } catch (Exception ex) {
                    expandFailure = ex;
                    continue expand;
                }
            }
            break;
        }
        int[] counter = new int[4];
        counter[0] = 0;
        counter[1] = 0;
        counter[2] = 0;
        counter[3] = 0;
        Object[] result = new Object[7];
        result[0] = sBox;
        result[1] = table0;
        result[2] = table1;
        result[3] = table2;
        result[4] = table3;
        result[5] = roundKeys;
        result[6] = counter;
        tables = result;
    }

    // Each group of eight characters is XORed with the next block of the AES output-feedback keystream.
    static final String decrypt(String s) {
        int unused = 0;
        int unusedToo = 0;
        if (tables == null) {
            initTables();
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
        char[] chars = s.toCharArray();
        int outerState = 0;
        Exception outerFailure = null;
        while (true) {
            if (outerState == 0) {
                try {
                    outerState += 2;
                    int length = chars.length;
                    int position = 0;
                    while (position < length) {
                        if (position % 8 == 0) {
                            int unused0 = 0;
                            int unused1 = 0;
                            int unused2 = 0;
                            int unused3 = 0;
                            int state0 = block0 ^ roundKeys[0];
                            int state1 = block1 ^ roundKeys[1];
                            int state2 = block2 ^ roundKeys[2];
                            int state3 = block3 ^ roundKeys[3];
                            int round;
                            int nextRound;
                            for (round = 4; round < 36; round = nextRound + 4) {
                                int temp0 = table0[state0 & 0xff] ^ table1[state1 >> 8 & 0xff] ^ table2[state2 >> 16 & 0xff]
                                        ^ table3[state3 >>> 24] ^ roundKeys[round];
                                int temp1 = table0[state1 & 0xff] ^ table1[state2 >> 8 & 0xff] ^ table2[state3 >> 16 & 0xff]
                                        ^ table3[state0 >>> 24] ^ roundKeys[round + 1];
                                int temp2 = table0[state2 & 0xff] ^ table1[state3 >> 8 & 0xff] ^ table2[state0 >> 16 & 0xff]
                                        ^ table3[state1 >>> 24] ^ roundKeys[round + 2];
                                int temp3 = table0[state3 & 0xff] ^ table1[state0 >> 8 & 0xff] ^ table2[state1 >> 16 & 0xff]
                                        ^ table3[state2 >>> 24] ^ roundKeys[round + 3];
                                nextRound = round + 4;
                                state0 = table0[temp0 & 0xff] ^ table1[temp1 >> 8 & 0xff] ^ table2[temp2 >> 16 & 0xff] ^ table3[temp3 >>> 24]
                                        ^ roundKeys[nextRound];
                                state1 = table0[temp1 & 0xff] ^ table1[temp2 >> 8 & 0xff] ^ table2[temp3 >> 16 & 0xff] ^ table3[temp0 >>> 24]
                                        ^ roundKeys[nextRound + 1];
                                state2 = table0[temp2 & 0xff] ^ table1[temp3 >> 8 & 0xff] ^ table2[temp0 >> 16 & 0xff] ^ table3[temp1 >>> 24]
                                        ^ roundKeys[nextRound + 2];
                                state3 = table0[temp3 & 0xff] ^ table1[temp0 >> 8 & 0xff] ^ table2[temp1 >> 16 & 0xff] ^ table3[temp2 >>> 24]
                                        ^ roundKeys[nextRound + 3];
                            }
                            int temp0 = table0[state0 & 0xff] ^ table1[state1 >> 8 & 0xff] ^ table2[state2 >> 16 & 0xff] ^ table3[state3 >>> 24]
                                    ^ roundKeys[round];
                            int temp1 = table0[state1 & 0xff] ^ table1[state2 >> 8 & 0xff] ^ table2[state3 >> 16 & 0xff] ^ table3[state0 >>> 24]
                                    ^ roundKeys[round + 1];
                            int temp2 = table0[state2 & 0xff] ^ table1[state3 >> 8 & 0xff] ^ table2[state0 >> 16 & 0xff] ^ table3[state1 >>> 24]
                                    ^ roundKeys[round + 2];
                            int temp3 = table0[state3 & 0xff] ^ table1[state0 >> 8 & 0xff] ^ table2[state1 >> 16 & 0xff] ^ table3[state2 >>> 24]
                                    ^ roundKeys[round + 3];
                            int last = round + 4;
                            block0 = sBox[temp0 & 0xff] & 0xff ^ (sBox[temp1 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sBox[temp2 >> 16 & 0xff] & 0xff) << 16 ^ sBox[temp3 >>> 24] << 24 ^ roundKeys[last + 0];
                            block1 = sBox[temp1 & 0xff] & 0xff ^ (sBox[temp2 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sBox[temp3 >> 16 & 0xff] & 0xff) << 16 ^ sBox[temp0 >>> 24] << 24 ^ roundKeys[last + 1];
                            block2 = sBox[temp2 & 0xff] & 0xff ^ (sBox[temp3 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sBox[temp0 >> 16 & 0xff] & 0xff) << 16 ^ sBox[temp1 >>> 24] << 24 ^ roundKeys[last + 2];
                            block3 = sBox[temp3 & 0xff] & 0xff ^ (sBox[temp0 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sBox[temp1 >> 16 & 0xff] & 0xff) << 16 ^ sBox[temp2 >>> 24] << 24 ^ roundKeys[last + 3];
                        }
                        int switchState = 0;
                        Exception switchFailure = null;
                        while (true) {
                            if (switchState == 0) {
                                try {
                                    switchState = 2;
                                    switch (position % 8) {
                                        case 0:
                                            chars[position] = (char) (block0 >> 16 ^ chars[position]);
                                            break;
                                        case 1:
                                            chars[position] = (char) (block0 ^ chars[position]);
                                            break;
                                        case 2:
                                            chars[position] = (char) (block1 >> 16 ^ chars[position]);
                                            break;
                                        case 3:
                                            chars[position] = (char) (block1 ^ chars[position]);
                                            break;
                                        case 4:
                                            chars[position] = (char) (block2 >> 16 ^ chars[position]);
                                            break;
                                        case 5:
                                            chars[position] = (char) (block2 ^ chars[position]);
                                            break;
                                        case 6:
                                            chars[position] = (char) (block3 >> 16 ^ chars[position]);
                                            break;
                                        case 7:
                                            chars[position] = (char) (block3 ^ chars[position]);
                                            break;
                                        default:
                                            break;
                                    }
                                } catch (Exception ex) {
                                    switchFailure = ex;
                                    continue;
                                }
                            } else {
                                Exception lastFailure = switchFailure;
                            }
                            position++;
                            break;
                        }
                    }
                } catch (Exception ex) {
                    outerFailure = ex;
                    continue;
                }
            } else {
                Exception lastFailure = outerFailure;
            }
            return new String(chars);
        }
    }
}
