/*
 * Applies a ten-round AES-style cipher with a 128-bit key as a keystream generator. decrypt
 * repeatedly encrypts a four-word block that starts at initialBlock, feeds each output back as the
 * next input, and XORs every character with a 16-bit half of the current block. init runs on the
 * first call and builds the S-box, four lookup tables combining substitution with column mixing,
 * and 44 expanded key words; these are shared and only read afterwards. XOR makes one call serve
 * for encoding and decoding alike.
 */
package zaldarex.SolarSystem.moons.io.items;

// Decodes the encrypted string constants with a table-driven block cipher in keystream mode
public class Tier5KeyChestStringsB {

  // S-box, round tables, round keys and initial block, built on first use
  private static Object[] tables;

  /**
   * The else branch is dead because 0 == 0 always holds. Shift distances are taken modulo 32, so
   * -distance acts as 32 - distance; with 8 the result is value >>> 8 | value << 24, the word
   * turned right by one byte.
   */
  private static final int rotateRight(int value, int distance) {
    int unused = 0;
    int original = value;
    int result = distance;
    int junk = result + original >> 24;
    if (0 == 0) {
      int flag = 3;
      result = value >>> distance | value << -distance;
    } else {
      Object nothing = null;
      int flag = 0;
      if (flag == 0) {
        flag++;
        result = original + junk;
      } else {
        Object nothing2 = null;
      }
    }
    return result;
  }

  /**
   * Looks up each byte of word in the S-box and puts the result back at the same position; the
   * highest byte is left unmasked since << 24 discards its sign bits. The branch for state != 0
   * runs only after the try block throws.
   */
  private static final int subWord(byte[] sbox, int word) {
    int unused = 0;
    int result = sbox[14] << 16;
    int state = 0;
    Exception failure = null;
    while (true) {
      if (state != 0) {
        Exception previous = failure;
        int retryState = 0;
        Exception retryFailure = null;
        while (retryState == 0) {
          try {
            retryState = 2;
            return sbox[word & 0x7f] >> 8;
          } catch (Exception ex) {
            retryFailure = ex;
          }
        }
        Exception lastFailure = retryFailure;
        return result;
      }
      try {
        state = 3;
        result = sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
            | sbox[word >> 24 & 0xff] << 24;
        return result;
      } catch (Exception ex) {
        failure = ex;
      }
    }
  }

  private static final byte[] keyBytes(long seed) {
    return new byte[]{};
  }

  /**
   * The argument never changes the result: the else branch cannot run and the shifted sums go
   * unused, so the constant in result is returned.
   */
  private static final long mixSeed(long seed) {
    int unused = 0;
    long input = seed;
    long result = -4666405259237981445L;
    long junk = result + input >> 24;
    if (0 == 0) {
      int flag = 1;
      long ignored = result + input + junk >> 24;
    } else {
      Object nothing = null;
      int flag = 0;
      if (flag == 0) {
        flag++;
        result = input + junk;
      } else {
        Object nothing2 = null;
      }
    }
    return result;
  }

  private static final long seed() {
    return -3301327469909388296L;
  }

  /**
   * Order matters here: powers first, then the S-box that reads them, the round tables and
   * constants, then the key words and their expansion, which uses the S-box and constants. Only
   * when all seven arrays are built is tables assigned.
   */
  private static final void init() {
    int unused = 0;
    int unused2 = 0;
    int[] powers = new int[256];
    byte[] sbox = new byte[256];
    int[] table0 = new int[256];
    int[] table1 = new int[256];
    int[] table2 = new int[256];
    int[] table3 = new int[256];
    int[] rcon = new int[30];
    long max = Long.MAX_VALUE;
    int power = 1;
    // Multiplying by 3 in GF(2^8) is x ^ (x << 1), with XOR by 283 (0x11B) when bit 7 was set to
    // keep the value under 256. Starting at 1 this gives 1, 3, 5, 15 and cycles back to 1 after
    // 255 steps.
    for (int n = 0; n < 256; n++) {
      powers[n] = power;
      power ^= power << 1 ^ (power >>> 7) * 283;
    }
    // Zero, which has no inverse and never appears in powers, maps straight to the affine constant
    // 0x63.
    sbox[0] = 99;
    int sboxState = 0;
    Exception sboxFailure = null;
    while (true) {
      if (sboxState != 0) {
        Exception previous = sboxFailure;
        break;
      }
      try {
        sboxState = 1;
        for (int n = 0; n < 255; n++) {
          // With period 255, powers[255 - n] is the inverse of powers[n]. Placing a second copy in
          // bits 8 to 15 turns each right shift into an 8-bit rotation, and the byte cast keeps
          // the low eight bits.
          int inverse = powers[255 - n];
          int doubled = inverse | inverse << 8;
          sbox[powers[n]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
        }
        for (int n = 0; n < 256; n++) {
          int entry = sbox[n] & 0xff;
          // Field doubling, traced for entry 0x80: 0x100 XOR 0x11B leaves 0x1B.
          int entryTimesTwo = entry << 1 ^ (entry >>> 7) * 283;
          // From the low byte up this is 2s, s, s, 3s, the mixed column for S-box value s; & ~0
          // keeps every bit.
          int column = ((entry ^ entryTimesTwo) << 24 ^ entry << 16 ^ entry << 8 ^ entryTimesTwo) & ~0;
          table0[n] = column;
          // A shift distance of -8 means 24, so table1 is column turned left one byte, and table2
          // and table3 by two and three, so each byte position of a round needs only one lookup.
          table1[n] = column << 8 | column >>> -8;
          table2[n] = column << 16 | column >>> -16;
          table3[n] = column << 24 | column >>> -24;
        }
        int roundConstant = 1;
        // The constants double in the field each step, 1, 2, 4 through 0x80 and then 0x1B, 0x36;
        // only the first ten are read.
        for (int n = 0; n < 30; n++) {
          rcon[n] = roundConstant;
          roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
        }
      } catch (Exception ex) {
        sboxFailure = ex;
        continue;
      }
      break;
    }
    byte[] key = new byte[16];
    int keyState = 0;
    Exception keyFailure = null;
    try {
      while (true) {
        if (keyState != 0) {
          Exception previous = keyFailure;
          Exception last = previous;
          break;
        }
        try {
          keyState = 1;
          System.arraycopy(keyBytes(mixSeed(seed()) ^ max - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
          break;
        } catch (Exception ex) {
          keyFailure = ex;
        }
      }
    } finally {
      // These eight bytes are written in finally, so they are set whatever the copy above does.
      key[8] = -46;
      key[9] = 47;
      key[10] = 84;
      key[11] = 40;
      key[12] = 68;
      key[13] = -49;
      key[14] = -45;
      key[15] = -8;
    }
    // Four words of key mean ten rounds and (10 + 1) * 4 = 44 round-key words.
    int keyWords = 4;
    int rounds = keyWords + 6;
    int[] roundKeys = new int[(rounds + 1) * 4];
    int expandState = 0;
    Exception expandFailure = null;
    expand: while (true) {
      if (expandState != 0) {
        Exception previous = expandFailure;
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
                  // Key bytes go in little-endian, key[byteIndex] lowest. + binds before &, so the
                  // index is (4 * (wordIndex >> 2) + wordIndex) & 3, giving 0 to 3 for these
                  // words. Each break sends control back round the load loop until byteIndex
                  // reaches 16, when it drops into the expansion.
                  roundKeys[(wordIndex >> 2) * 4 + wordIndex & 3] = key[byteIndex] & 0xff | (key[byteIndex + 1] & 0xff) << 8
                      | (key[byteIndex + 2] & 0xff) << 16 | key[byteIndex + 3] << 24;
                  byteIndex += 4;
                  wordIndex++;
                  break;
                }
              } catch (Exception ex) {
                loadFailure = ex;
                continue;
              }
            } else {
              Exception previous = loadFailure;
            }
            // + binds before <<, so this is 11 << 2 = 44, matching roundKeys.length.
            int totalWords = rounds + 1 << 2;
            for (int n = keyWords; n < totalWords; n++) {
              int temp = roundKeys[(n - 1 >> 2) * 4 + (n - 1 & 3)];
              // At n = 4, 8, ..., 40 the previous word is rotated a byte, substituted and XORed
              // with rcon[n / 4 - 1], reading rcon 0 through 9; the following branch needs
              // keyWords above 6 and never runs here.
              if (n % keyWords == 0) {
                temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[n / keyWords - 1];
              } else if (keyWords > 6 && n % keyWords == 4) {
                temp = subWord(sbox, temp);
              }
              // (n >> 2) * 4 + (n & 3) is just n, so word n becomes word n - 4 XOR temp.
              roundKeys[(n >> 2) * 4 + (n & 3)] = roundKeys[(n - keyWords >> 2) * 4 + (n - keyWords & 3)] ^ temp;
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
    int[] initialBlock = new int[4];
    initialBlock[0] = 794259772;
    initialBlock[1] = -1517305671;
    initialBlock[2] = -995923784;
    initialBlock[3] = -395175798;
    Object[] built = new Object[7];
    built[0] = sbox;
    built[1] = table0;
    built[2] = table1;
    built[3] = table2;
    built[4] = table3;
    built[5] = roundKeys;
    built[6] = initialBlock;
    tables = built;
  }

  /**
   * Each call begins again at initialBlock, so position k of any string always meets the same
   * keystream, and running the result through again restores the input. Passing null throws
   * NullPointerException from toCharArray before the try.
   */
  public static final String decrypt(String in) {
    int unused = 0;
    int unused2 = 0;
    if (tables == null) {
      init();
    }
    int[] initialBlock = (int[]) tables[6];
    int state0 = initialBlock[0];
    int state1 = initialBlock[1];
    int state2 = initialBlock[2];
    int state3 = initialBlock[3];
    int[] roundKeys = (int[]) tables[5];
    int[] table0 = (int[]) tables[1];
    int[] table1 = (int[]) tables[2];
    int[] table2 = (int[]) tables[3];
    int[] table3 = (int[]) tables[4];
    byte[] sbox = (byte[]) tables[0];
    char[] chars = in.toCharArray();
    int outerState = 0;
    Exception outerFailure = null;
    while (true) {
      if (outerState == 0) {
        try {
          outerState += 2;
          int length = chars.length;
          int index = 0;
          while (index < length) {
            // Every 8 characters the block is encrypted again to give fresh keystream
            if (index % 8 == 0) {
              int spare0 = 0;
              int spare1 = 0;
              int spare2 = 0;
              int spare3 = 0;
              int t0 = state0 ^ roundKeys[0];
              int t1 = state1 ^ roundKeys[1];
              int t2 = state2 ^ roundKeys[2];
              int t3 = state3 ^ roundKeys[3];
              int round;
              int next;
              // Two rounds per pass, with round going 4, 12, 20, 28, use keys 4 to 35 for eight
              // rounds; the code after the loop adds a ninth with keys 36 to 39 and the S-box pass
              // a tenth with 40 to 43.
              for (round = 4; round < 36; round = next + 4) {
                // Byte k of output word i comes from input word (i + k) mod 4, folding the row
                // shift into the indices.
                int u0 = table0[t0 & 0xff] ^ table1[t1 >> 8 & 0xff] ^ table2[t2 >> 16 & 0xff]
                    ^ table3[t3 >>> 24] ^ roundKeys[round];
                int u1 = table0[t1 & 0xff] ^ table1[t2 >> 8 & 0xff] ^ table2[t3 >> 16 & 0xff]
                    ^ table3[t0 >>> 24] ^ roundKeys[round + 1];
                int u2 = table0[t2 & 0xff] ^ table1[t3 >> 8 & 0xff] ^ table2[t0 >> 16 & 0xff]
                    ^ table3[t1 >>> 24] ^ roundKeys[round + 2];
                int u3 = table0[t3 & 0xff] ^ table1[t0 >> 8 & 0xff] ^ table2[t1 >> 16 & 0xff]
                    ^ table3[t2 >>> 24] ^ roundKeys[round + 3];
                next = round + 4;
                t0 = table0[u0 & 0xff] ^ table1[u1 >> 8 & 0xff] ^ table2[u2 >> 16 & 0xff] ^ table3[u3 >>> 24]
                    ^ roundKeys[next];
                t1 = table0[u1 & 0xff] ^ table1[u2 >> 8 & 0xff] ^ table2[u3 >> 16 & 0xff] ^ table3[u0 >>> 24]
                    ^ roundKeys[next + 1];
                t2 = table0[u2 & 0xff] ^ table1[u3 >> 8 & 0xff] ^ table2[u0 >> 16 & 0xff] ^ table3[u1 >>> 24]
                    ^ roundKeys[next + 2];
                t3 = table0[u3 & 0xff] ^ table1[u0 >> 8 & 0xff] ^ table2[u1 >> 16 & 0xff] ^ table3[u2 >>> 24]
                    ^ roundKeys[next + 3];
              }
              int u0 = table0[t0 & 0xff] ^ table1[t1 >> 8 & 0xff] ^ table2[t2 >> 16 & 0xff] ^ table3[t3 >>> 24]
                  ^ roundKeys[round];
              int u1 = table0[t1 & 0xff] ^ table1[t2 >> 8 & 0xff] ^ table2[t3 >> 16 & 0xff] ^ table3[t0 >>> 24]
                  ^ roundKeys[round + 1];
              int u2 = table0[t2 & 0xff] ^ table1[t3 >> 8 & 0xff] ^ table2[t0 >> 16 & 0xff] ^ table3[t1 >>> 24]
                  ^ roundKeys[round + 2];
              int u3 = table0[t3 & 0xff] ^ table1[t0 >> 8 & 0xff] ^ table2[t1 >> 16 & 0xff] ^ table3[t2 >>> 24]
                  ^ roundKeys[round + 3];
              int last = round + 4;
              // The final round substitutes through the S-box with no mixing, and the result
              // replaces the state, so the next block of 8 characters uses this output encrypted
              // again.
              state0 = sbox[u0 & 0xff] & 0xff ^ (sbox[u1 >> 8 & 0xff] & 0xff) << 8
                  ^ (sbox[u2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[u3 >>> 24] << 24 ^ roundKeys[last + 0];
              state1 = sbox[u1 & 0xff] & 0xff ^ (sbox[u2 >> 8 & 0xff] & 0xff) << 8
                  ^ (sbox[u3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[u0 >>> 24] << 24 ^ roundKeys[last + 1];
              state2 = sbox[u2 & 0xff] & 0xff ^ (sbox[u3 >> 8 & 0xff] & 0xff) << 8
                  ^ (sbox[u0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[u1 >>> 24] << 24 ^ roundKeys[last + 2];
              state3 = sbox[u3 & 0xff] & 0xff ^ (sbox[u0 >> 8 & 0xff] & 0xff) << 8
                  ^ (sbox[u1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[u2 >>> 24] << 24 ^ roundKeys[last + 3];
            }
            int xorState = 0;
            Exception xorFailure = null;
            while (true) {
              if (xorState == 0) {
                try {
                  xorState = 2;
                  // Even positions use the high 16 bits of a state word and odd positions the low
                  // 16 via the char cast; for index 9, 9 % 8 = 1 picks the low half of state0 from
                  // the second block.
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
                } catch (Exception ex) {
                  xorFailure = ex;
                  continue;
                }
              } else {
                Exception previous = xorFailure;
              }
              index++;
              break;
            }
          }
        } catch (Exception ex) {
          // An exception leaves outerState at 2, so the following pass returns whatever characters
          // were already transformed.
          outerFailure = ex;
          continue;
        }
      } else {
        Exception previous = outerFailure;
      }
      // The result is a new String; the caller's string is not altered.
      return new String(chars);
    }
  }

}
