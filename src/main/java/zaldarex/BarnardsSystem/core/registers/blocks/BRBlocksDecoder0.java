/*
 * Maps a string to another of the same length by XORing each 16-bit char with a keystream made by
 * AES-128 rounds in the four-lookup-table form. On the first decode call, initTables builds the
 * S-box, four round tables, the round constants and a 44-word key schedule, and stores them with a
 * zero start block in the static tables array. Every later call reuses that array. decode copies
 * the start block into locals and encrypts it again before each group of eight chars, and each
 * 32-bit word covers two chars. XOR is its own inverse, so one call both encodes and decodes a
 * given string.
 */
package zaldarex.BarnardsSystem.core.registers.blocks;

/*
 * Decodes the obfuscated string constants used by BRBlocks.
 */
public class BRBlocksDecoder0
{
    /**
     * Holds the shared state at fixed indexes: 0 the S-box, 1 to 4 the round tables, 5 the round
     * keys and 6 the start block. decode casts each slot by index, so the order written in
     * initTables and the order read in decode must stay in step. The field stays null until the
     * first decode call.
     */
    private static Object[] tables;

    /**
     * Rotates value right by shift bits. Java uses only the low five bits of a shift count, so
     * value << -shift is value << (32 - shift). Example with shift 8: 0x11223344 gives 0x00112233
     * | 0x44000000 = 0x44112233.
     */
    private static final int rotateRight(int value, int shift) {
        int unused = 0;
        int original = value;
        int result = shift;
        int mixed = result + original >> 24;
        if (0 == 0) {
            int phase = 3;
            result = value >>> shift | value << -shift;
        } else {
            Object unusedObject = null;
            int phase = 0;
            if (phase == 0) {
                phase++;
                result = original + mixed;
            } else {
                Object otherObject = null;
            }
        }
        return result;
    }

    /**
     * Runs each of the four bytes of value through box and keeps every byte in its position. For
     * example, a low byte of 0x01 becomes box[1] in the low byte of the result.
     */
    private static final int subWord(byte[] box, int value) {
        int unused = 0;
        int word = box[14] << 16;
        int state = 0;
        Exception error = null;
        while (true) {
            if (state != 0) {
                Exception lastError = error;
                int retry = 0;
                Exception retryError = null;
                while (retry == 0) {
                    try {
                        retry = 2;
                        return box[value & 0x7f] >> 8;
                    } catch (Exception caught) {
                        retryError = caught;
                    }
                }
                Exception finalError = retryError;
                return word;
            }
            try {
                state = 3;
                // The lower three lookups are masked with 0xff because a byte is sign-extended
                // when widened to int, and without the mask an entry of 0x80 or more would set
                // every higher bit through the OR. The top lookup needs no mask because << 24
                // shifts the extension bits out.
                word = box[value & 0xff] & 0xff | (box[value >> 8 & 0xff] & 0xff) << 8
                        | (box[value >> 16 & 0xff] & 0xff) << 16 | box[value >> 24 & 0xff] << 24;
                return word;
            } catch (Exception caught) {
                error = caught;
            }
        }
    }

    private static final byte[] emptyBytes(long seed) {
        return new byte[]{};
    }

    private static final long scramble(long value) {
        int unused = 0;
        long input = value;
        long result = -3022289940157012650L;
        long mixed = result + input >> 24;
        if (0 == 0) {
            int phase = 1;
            long ignored = result + input + mixed >> 24;
        } else {
            Object unusedObject = null;
            int phase = 0;
            if (phase == 0) {
                phase++;
                result = input + mixed;
            } else {
                Object otherObject = null;
            }
        }
        return result;
    }

    private static final long seedConstant() {
        return 7118944321627363181L;
    }

    /**
     * Fills the tables array that decode depends on. decode calls it only while tables is null,
     * and the field is assigned only as the final step, after the S-box, round tables and key
     * schedule are complete.
     */
    private static final void initTables() {
        int unused = 0;
        int unused2 = 0;
        // After the loop below, powers[i] holds 3 raised to i in GF(2^8), which lets the S-box
        // step find inverses by index instead of by search.
        int[] powers = new int[256];
        byte[] sbox = new byte[256];
        int[] table0 = new int[256];
        int[] table1 = new int[256];
        int[] table2 = new int[256];
        int[] table3 = new int[256];
        int[] rcon = new int[30];
        long limit = Long.MAX_VALUE;
        int power = 1;
        for (int index = 0; index < 256; index++) {
            powers[index] = power;
            // Multiplies power by 3 in GF(2^8). The term power << 1 doubles it, and (power >>> 7)
            // * 283 XORs in 0x11B only when bit 7 was set, which clears bit 8 again. XOR with the
            // old power then adds the original value. Trace: 1 becomes 1^2 = 3, then 3^6 = 5, then
            // 5^10 = 15.
            power ^= power << 1 ^ (power >>> 7) * 283;
        }
        // Zero has no multiplicative inverse and never appears in powers, so its S-box entry, 99
        // (0x63), is set directly. The loop then fills the other 255 entries.
        sbox[0] = 99;
        int tableState = 0;
        Exception tableError = null;
        while (true) {
            if (tableState != 0) {
                Exception lastError = tableError;
                break;
            }
            try {
                tableState = 1;
                for (int index = 0; index < 255; index++) {
                    // 3 cycles through all 255 nonzero field elements and 3^255 = 1, so powers[255
                    // - index] is the inverse of powers[index]. For index 0 both are 1.
                    int inverse = powers[255 - index];
                    // Copying the byte into bits 8 to 15 makes each right shift by 4 to 7 act as a
                    // rotation of the byte. XORing the byte with those four rotations and 0x63 is
                    // the AES affine step, and the byte cast drops everything above bit 7. Trace
                    // for index 0: inverse 1 gives doubled 0x101, and the shifts give 0x10, 0x08,
                    // 0x04 and 0x02. The XOR is 0x11F, then 0x17C after ^0x63, so sbox[1] = 0x7C.
                    int doubled = inverse | inverse << 8;
                    sbox[powers[index]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
                }
                for (int index = 0; index < 256; index++) {
                    int substituted = sbox[index] & 0xff;
                    // Doubles the S-box output in GF(2^8) with the same 283 reduction used for
                    // powers.
                    int times2 = substituted << 1 ^ (substituted >>> 7) * 283;
                    // Packs, from the low byte up, 2s, s, s and 3s, where s is the S-box output.
                    // This is one MixColumns column, so a single lookup during a round does both
                    // SubBytes and MixColumns.
                    int column = ((substituted ^ times2) << 24 ^ substituted << 16 ^ substituted << 8 ^ times2) & ~0;
                    table0[index] = column;
                    // The other three tables are table0 rotated left by 8, 16 and 24 bits; >>> -8
                    // is >>> 24 because shift counts are masked. Each one serves the byte taken
                    // from a different state word.
                    table1[index] = column << 8 | column >>> -8;
                    table2[index] = column << 16 | column >>> -16;
                    table3[index] = column << 24 | column >>> -24;
                }
                // Builds round constants by repeated doubling: 1, 2, 4 and so on to 0x80, then
                // 0x1B and 0x36. Key expansion reads only rcon[0] through rcon[9], as index / 4 -
                // 1 runs from 0 to 9.
                int roundConstant = 1;
                for (int index = 0; index < 30; index++) {
                    rcon[index] = roundConstant;
                    roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
                }
            } catch (Exception caught) {
                tableError = caught;
                continue;
            }
            break;
        }
        byte[] key = new byte[16];
        int copyState = 0;
        Exception copyError = null;
        try {
            while (true) {
                if (copyState != 0) {
                    Exception lastError = copyError;
                    Exception ignoredError = lastError;
                    break;
                }
                try {
                    copyState = 1;
                    System.arraycopy(emptyBytes(scramble(seedConstant()) ^ limit - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
                    break;
                } catch (Exception caught) {
                    copyError = caught;
                }
            }
        } finally {
            // key bytes
            key[8] = 0;
            key[9] = 0;
            key[10] = 0;
            key[11] = 0;
            key[12] = 0;
            key[13] = 0;
            key[14] = 0;
            key[15] = 0;
        }
        // A four-word key gives 10 rounds, and 11 round keys of four words each make 44 ints.
        int keyWords = 4;
        int rounds = keyWords + 6;
        int[] roundKeys = new int[(rounds + 1) * 4];
        int expandState = 0;
        Exception expandError = null;
        expand: while (true) {
            if (expandState != 0) {
                Exception lastError = expandError;
                break;
            }
            int word;
            int offset;
            try {
                expandState++;
                word = 0;
                offset = 0;
            } catch (Exception caught) {
                expandError = caught;
                continue;
            }
            load: while (true) {
                int loadState = 0;
                Exception loadError = null;
                try {
                    while (true) {
                        if (loadState == 0) {
                            try {
                                loadState = 2;
                                if (offset < 16) {
                                    // Builds one little-endian word from four key bytes. The inner
                                    // break exits to the load loop, which resets loadState and
                                    // loads the next word. Once four words are loaded, offset
                                    // reaches 16 and the code falls through to the expansion.
                                    roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
                                            | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
                                    offset += 4;
                                    word++;
                                    break;
                                }
                            } catch (Exception caught) {
                                loadError = caught;
                                continue;
                            }
                        } else {
                            Exception lastError = loadError;
                        }
                        // Shift binds looser than addition, so this is (10 + 1) << 2 = 44, the
                        // size of roundKeys.
                        int total = rounds + 1 << 2;
                        for (int index = keyWords; index < total; index++) {
                            int temp = roundKeys[(index - 1 >> 2) * 4 + (index - 1 & 3)];
                            // Every fourth word takes the previous word rotated by one byte,
                            // substituted through the S-box and XORed with a round constant, while
                            // other words use the previous word as it is. Either way, the result
                            // is XORed with the word four places back. Example at index 4: w4 = w0
                            // ^ subWord(rotateRight(w3, 8)) ^ rcon[0], where rcon[0] is 1.
                            if (index % keyWords == 0) {
                                temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[index / keyWords - 1];
                            } else if (keyWords > 6 && index % keyWords == 4) {
                                temp = subWord(sbox, temp);
                            }
                            // (index >> 2) * 4 + (index & 3) equals index, so the schedule is
                            // stored flat in order.
                            roundKeys[(index >> 2) * 4 + (index & 3)] = roundKeys[(index - keyWords >> 2) * 4 + (index - keyWords & 3)] ^ temp;
                        }
                        break load;
                    }
                } catch (Exception caught) {
                    expandError = caught;
                    continue expand;
                }
            }
            break;
        }
        // initial counter block
        int[] counter = new int[4];
        // decode copies these four words into locals and never writes them back, so every call
        // restarts the keystream from this same block.
        counter[0] = 0;
        counter[1] = 0;
        counter[2] = 0;
        counter[3] = 0;
        // Seven slots, filled in the order that decode's casts expect.
        Object[] result = new Object[7];
        result[0] = sbox;
        result[1] = table0;
        result[2] = table1;
        result[3] = table2;
        result[4] = table3;
        result[5] = roundKeys;
        result[6] = counter;
        tables = result;
    }

    /**
     * Public, so code outside this package, such as BRBlocks, can call it. The result always has
     * the same length as s, and char i depends only on s's char i and its position. A null s
     * throws NullPointerException from toCharArray, which is outside any try block. toCharArray
     * returns a new array, so s itself is not changed.
     */
    public static final String decode(String s) {
        int unused = 0;
        int unused2 = 0;
        // The tables are built once, on first use, and shared by every later call.
        if (tables == null) {
            initTables();
        }
        int[] counter = (int[]) tables[6];
        // These hold the current 128-bit keystream block. Each encryption below overwrites them,
        // so each group of eight chars encrypts the previous group's keystream.
        int c0 = counter[0];
        int c1 = counter[1];
        int c2 = counter[2];
        int c3 = counter[3];
        int[] roundKeys = (int[]) tables[5];
        int[] table0 = (int[]) tables[1];
        int[] table1 = (int[]) tables[2];
        int[] table2 = (int[]) tables[3];
        int[] table3 = (int[]) tables[4];
        byte[] sbox = (byte[]) tables[0];
        char[] chars = s.toCharArray();
        int state = 0;
        Exception error = null;
        while (true) {
            if (state == 0) {
                try {
                    state += 2;
                    int length = chars.length;
                    int index = 0;
                    while (index < length) {
                        // every 8 chars, encrypt the counter block to get a new keystream block
                        if (index % 8 == 0) {
                            int unusedA = 0;
                            int unusedB = 0;
                            int unusedC = 0;
                            int unusedD = 0;
                            // Initial round-key XOR with words 0 to 3 of the schedule.
                            int x0 = c0 ^ roundKeys[0];
                            int x1 = c1 ^ roundKeys[1];
                            int x2 = c2 ^ roundKeys[2];
                            int x3 = c3 ^ roundKeys[3];
                            int round;
                            int next;
                            // Each pass does two full rounds: y uses keys round to round+3, and x
                            // uses keys round+4 to round+7. With round at 4, 12, 20 and 28, that
                            // is eight rounds using keys 4 to 35, and the loop leaves round at 36.
                            for (round = 4; round < 36; round = next + 4) {
                                // Taking byte 0 of x0, byte 1 of x1, byte 2 of x2 and byte 3 of x3
                                // performs ShiftRows as part of the lookups. The next three lines
                                // shift the starting word by one each time.
                                int y0 = table0[x0 & 0xff] ^ table1[x1 >> 8 & 0xff] ^ table2[x2 >> 16 & 0xff]
                                        ^ table3[x3 >>> 24] ^ roundKeys[round];
                                int y1 = table0[x1 & 0xff] ^ table1[x2 >> 8 & 0xff] ^ table2[x3 >> 16 & 0xff]
                                        ^ table3[x0 >>> 24] ^ roundKeys[round + 1];
                                int y2 = table0[x2 & 0xff] ^ table1[x3 >> 8 & 0xff] ^ table2[x0 >> 16 & 0xff]
                                        ^ table3[x1 >>> 24] ^ roundKeys[round + 2];
                                int y3 = table0[x3 & 0xff] ^ table1[x0 >> 8 & 0xff] ^ table2[x1 >> 16 & 0xff]
                                        ^ table3[x2 >>> 24] ^ roundKeys[round + 3];
                                next = round + 4;
                                x0 = table0[y0 & 0xff] ^ table1[y1 >> 8 & 0xff] ^ table2[y2 >> 16 & 0xff] ^ table3[y3 >>> 24]
                                        ^ roundKeys[next];
                                x1 = table0[y1 & 0xff] ^ table1[y2 >> 8 & 0xff] ^ table2[y3 >> 16 & 0xff] ^ table3[y0 >>> 24]
                                        ^ roundKeys[next + 1];
                                x2 = table0[y2 & 0xff] ^ table1[y3 >> 8 & 0xff] ^ table2[y0 >> 16 & 0xff] ^ table3[y1 >>> 24]
                                        ^ roundKeys[next + 2];
                                x3 = table0[y3 & 0xff] ^ table1[y0 >> 8 & 0xff] ^ table2[y1 >> 16 & 0xff] ^ table3[y2 >>> 24]
                                        ^ roundKeys[next + 3];
                            }
                            // The ninth full round uses keys 36 to 39.
                            int y0 = table0[x0 & 0xff] ^ table1[x1 >> 8 & 0xff] ^ table2[x2 >> 16 & 0xff] ^ table3[x3 >>> 24]
                                    ^ roundKeys[round];
                            int y1 = table0[x1 & 0xff] ^ table1[x2 >> 8 & 0xff] ^ table2[x3 >> 16 & 0xff] ^ table3[x0 >>> 24]
                                    ^ roundKeys[round + 1];
                            int y2 = table0[x2 & 0xff] ^ table1[x3 >> 8 & 0xff] ^ table2[x0 >> 16 & 0xff] ^ table3[x1 >>> 24]
                                    ^ roundKeys[round + 2];
                            int y3 = table0[x3 & 0xff] ^ table1[x0 >> 8 & 0xff] ^ table2[x1 >> 16 & 0xff] ^ table3[x2 >>> 24]
                                    ^ roundKeys[round + 3];
                            int last = round + 4;
                            // The tenth and last round uses only the S-box with no MixColumns and
                            // is XORed with keys 40 to 43. Its output becomes the new keystream
                            // block. The & 0xff masks follow the same sign-extension rule as in
                            // subWord.
                            c0 = sbox[y0 & 0xff] & 0xff ^ (sbox[y1 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[y2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[y3 >>> 24] << 24 ^ roundKeys[last + 0];
                            c1 = sbox[y1 & 0xff] & 0xff ^ (sbox[y2 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[y3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[y0 >>> 24] << 24 ^ roundKeys[last + 1];
                            c2 = sbox[y2 & 0xff] & 0xff ^ (sbox[y3 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[y0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[y1 >>> 24] << 24 ^ roundKeys[last + 2];
                            c3 = sbox[y3 & 0xff] & 0xff ^ (sbox[y0 >> 8 & 0xff] & 0xff) << 8
                                    ^ (sbox[y1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[y2 >>> 24] << 24 ^ roundKeys[last + 3];
                        }
                        int charState = 0;
                        Exception charError = null;
                        while (true) {
                            if (charState == 0) {
                                try {
                                    charState = 2;
                                    // The position within the group of eight picks a half-word.
                                    // Even positions use the upper 16 bits of a word, and odd
                                    // positions use the lower 16. The char cast keeps only the low
                                    // 16 bits, so the sign bits from >> 16 are dropped. Example:
                                    // index 10 uses the block computed at index 8, and 10 % 8 = 2
                                    // selects the upper half of c1.
                                    switch (index % 8) {
                                        case 0:
                                            chars[index] = (char) (c0 >> 16 ^ chars[index]);
                                            break;
                                        case 1:
                                            chars[index] = (char) (c0 ^ chars[index]);
                                            break;
                                        case 2:
                                            chars[index] = (char) (c1 >> 16 ^ chars[index]);
                                            break;
                                        case 3:
                                            chars[index] = (char) (c1 ^ chars[index]);
                                            break;
                                        case 4:
                                            chars[index] = (char) (c2 >> 16 ^ chars[index]);
                                            break;
                                        case 5:
                                            chars[index] = (char) (c2 ^ chars[index]);
                                            break;
                                        case 6:
                                            chars[index] = (char) (c3 >> 16 ^ chars[index]);
                                            break;
                                        case 7:
                                            chars[index] = (char) (c3 ^ chars[index]);
                                            break;
                                        default:
                                            break;
                                    }
                                } catch (Exception caught) {
                                    charError = caught;
                                    continue;
                                }
                            } else {
                                Exception lastError = charError;
                            }
                            // Advances once per char. Because index starts at 0, a new block is
                            // computed at 0, 8, 16 and so on.
                            index++;
                            break;
                        }
                    }
                } catch (Exception caught) {
                    error = caught;
                    continue;
                }
            } else {
                Exception lastError = error;
            }
            // Builds the result from the changed copy, one output char for each input char.
            return new String(chars);
        }
    }
}
