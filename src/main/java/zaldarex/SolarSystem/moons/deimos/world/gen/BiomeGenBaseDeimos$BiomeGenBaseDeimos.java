/*
 * Decodes string constants for the Deimos biome classes. The first call to decrypt, while tables
 * is null, runs init, which builds an AES encryption S-box, four round tables, a 44-word key
 * schedule and a starting block, and caches them together in the static tables array. decrypt then
 * runs AES in output feedback mode from that block and XORs each 16-bit char with the next half of
 * a 32-bit state word. Because the stream is applied with XOR, the same call both encodes and
 * decodes. The helpers rotateRight, subWord, mix, seed and toBytes are called only from init.
 */
package zaldarex.SolarSystem.moons.deimos.world.gen;

public class BiomeGenBaseDeimos$BiomeGenBaseDeimos {
  private static Object[] tables;

  /**
   * Rotates right through a negative left shift, which Java takes modulo 32;
   * rotateRight(0x11223344, 8) gives 0x44112233.
   */
  private static final int rotateRight(int value, int shift) {
    int unused = 0;
    int a = value;
    int result = shift;
    int b = result + a >> 24;
    if (0 == 0) {
      int flag = 3;
      result = value >>> shift | value << -shift;
    } else {
      Object o = null;
      int flag = 0;
      if (flag == 0) {
        flag++;
        result = a + b;
      } else {
        Object o1 = null;
      }
    }
    return result;
  }

  /**
   * Replaces each of the four bytes of word with its S-box entry in the same position; the top
   * byte needs no mask because its sign bits shift out past bit 31.
   */
  private static final int subWord(byte[] sbox, int word) {
    int unused = 0;
    int result = sbox[14] << 16;
    int state = 0;
    Exception error = null;
    while (true) {
      if (state != 0) {
        Exception last = error;
        int retry = 0;
        Exception retryError = null;
        while (retry == 0) {
          try {
            retry = 2;
            return sbox[word & 0x7f] >> 8;
          } catch (Exception e) {
            retryError = e;
          }
        }
        Exception lastRetryError = retryError;
        return result;
      }
      try {
        state = 3;
        result = sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
            | sbox[word >> 24 & 0xff] << 24;
        return result;
      } catch (Exception e) {
        error = e;
      }
    }
  }

  private static final byte[] toBytes(long n) {
    return new byte[]{};
  }

  private static final long mix(long val) {
    int unused = 0;
    long a = val;
    long result = -6197445341680440104L;
    long b = result + a >> 24;
    if (0 == 0) {
      int flag = 1;
      long c = result + a + b >> 24;
    } else {
      Object o = null;
      int flag = 0;
      if (flag == 0) {
        flag++;
        result = a + b;
      } else {
        Object o1 = null;
      }
    }
    return result;
  }

  private static final long seed() {
    return -2440006883671366443L;
  }

  // Builds the AES lookup tables, the expanded key and the initial block.
  private static final void init() {
    int unused = 0;
    int unused1 = 0;
    int[] powers = new int[256];
    byte[] sbox = new byte[256];
    int[] t0 = new int[256];
    int[] t1 = new int[256];
    int[] t2 = new int[256];
    int[] t3 = new int[256];
    int[] rcon = new int[30];
    long now = Long.MAX_VALUE;
    int x = 1;
    // powers[n] is 3 to the n-th power in GF(2^8) under the polynomial 283 (0x11B): double, reduce
    // if bit 7 was set, then XOR the old value, giving 1, 3, 5, 15.
    for (int n = 0; n < 256; n++) {
      powers[n] = x;
      x ^= x << 1 ^ (x >>> 7) * 283;
    }
    // Zero has no inverse, so its entry is the affine constant 0x63 alone; the loop below fills
    // only the 255 nonzero inputs.
    sbox[0] = 99;
    int state = 0;
    Exception error = null;
    while (true) {
      if (state != 0) {
        Exception last = error;
        break;
      }
      try {
        state = 1;
        for (int n = 0; n < 255; n++) {
          // The powers of 3 repeat with period 255, so powers[255 - n] is the inverse of
          // powers[n].
          int p = powers[255 - n];
          // Doubling p into 16 bits lets the shifts by 4 to 7 act as 8-bit rotations for the
          // affine step; for n = 0, p = 1 gives sbox[1] = 0x7C.
          int j = p | p << 8;
          sbox[powers[n]] = (byte) (j ^ (j >> 4 ^ j >> 5 ^ j >> 6 ^ j >> 7) ^ 0x63);
        }
        for (int n = 0; n < 256; n++) {
          int s = sbox[n] & 0xff;
          // s2 is 2·s and s ^ s2 is 3·s in GF(2^8), so t packs one MixColumns column (3s, s, s, 2s
          // from the high byte down); t1 to t3 are its left rotations by 8, 16 and 24, since >>>
          // -8 acts as >>> 24.
          int s2 = s << 1 ^ (s >>> 7) * 283;
          int t = ((s ^ s2) << 24 ^ s << 16 ^ s << 8 ^ s2) & ~0;
          t0[n] = t;
          t1[n] = t << 8 | t >>> -8;
          t2[n] = t << 16 | t >>> -16;
          t3[n] = t << 24 | t >>> -24;
        }
        // Round constants start at 1 and double in GF(2^8): 1, 2, 4, ..., 0x80, 0x1B, 0x36; a
        // 16-byte key uses only the first ten.
        int r = 1;
        for (int n = 0; n < 30; n++) {
          rcon[n] = r;
          r = r << 1 ^ (r >>> 7) * 283;
        }
      } catch (Exception e) {
        error = e;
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
          Exception last = copyError;
          Exception lastCopy = last;
          break;
        }
        try {
          // copyState is set before the copy, so if arraycopy throws, the next pass breaks out
          // instead of retrying.
          copyState = 1;
          System.arraycopy(toBytes(mix(seed()) ^ now - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
          break;
        } catch (Exception e) {
          copyError = e;
        }
      }
    } finally {
      key[8] = 0;
      key[9] = 0;
      key[10] = 0;
      key[11] = 0;
      key[12] = 0;
      key[13] = 0;
      key[14] = 0;
      key[15] = 0;
    }
    // Four key words give ten rounds and 44 round-key words, stored so that index (n >> 2) * 4 +
    // (n & 3) is just n.
    int keyWords = 4;
    int rounds = keyWords + 6;
    int[] roundKeys = new int[(rounds + 1) * 4];
    int scheduleState = 0;
    Exception scheduleError = null;
    schedule: while (true) {
      if (scheduleState != 0) {
        Exception last = scheduleError;
        break;
      }
      int word;
      int offset;
      try {
        scheduleState++;
        word = 0;
        offset = 0;
      } catch (Exception e) {
        scheduleError = e;
        continue;
      }
      fill: while (true) {
        int fillState = 0;
        Exception fillError = null;
        try {
          while (true) {
            if (fillState == 0) {
              try {
                fillState = 2;
                // Each pass of fill packs four key bytes little-endian into one of words 0 to 3
                // and breaks back to fill; the fifth pass, with offset at 16, falls through to the
                // expansion.
                if (offset < 16) {
                  roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
                      | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
                  offset += 4;
                  word++;
                  break;
                }
              } catch (Exception e) {
                fillError = e;
                continue;
              }
            } else {
              Exception last = fillError;
            }
            int total = rounds + 1 << 2;
            for (int n = keyWords; n < total; n++) {
              int temp = roundKeys[(n - 1 >> 2) * 4 + (n - 1 & 3)];
              // Every fourth word is rotated, substituted and XORed with the next round constant;
              // rotating a little-endian word right by 8 moves byte 1 into byte 0, as AES RotWord
              // requires.
              if (n % keyWords == 0) {
                temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[n / keyWords - 1];
              } else if (keyWords > 6 && n % keyWords == 4) {
                temp = subWord(sbox, temp);
              }
              // Each new word is the word four places back XORed with temp, so word 5 is word 1
              // XOR the updated word 4.
              roundKeys[(n >> 2) * 4 + (n & 3)] = roundKeys[(n - keyWords >> 2) * 4 + (n - keyWords & 3)] ^ temp;
            }
            break fill;
          }
        } catch (Exception e) {
          scheduleError = e;
          continue schedule;
        }
      }
      break;
    }
    int[] iv = new int[4];
    iv[0] = -812432876;
    iv[1] = 907179125;
    iv[2] = -335860125;
    iv[3] = 1459958544;
    // decrypt reads the entries back by these indices: S-box, t0 to t3, round keys, starting
    // block.
    Object[] result = new Object[7];
    result[0] = sbox;
    result[1] = t0;
    result[2] = t1;
    result[3] = t2;
    result[4] = t3;
    result[5] = roundKeys;
    result[6] = iv;
    tables = result;
  }

  // Decodes a string by XORing it with an AES output feedback key stream.
  static final String decrypt(String s) {
    int unused = 0;
    int unused1 = 0;
    if (tables == null) {
      init();
    }
    int[] iv = (int[]) tables[6];
    // The state starts from the stored block on every call and carries from block to block, so
    // each call repeats the same key stream.
    int s0 = iv[0];
    int s1 = iv[1];
    int s2 = iv[2];
    int s3 = iv[3];
    int[] roundKeys = (int[]) tables[5];
    int[] t0 = (int[]) tables[1];
    int[] t1 = (int[]) tables[2];
    int[] t2 = (int[]) tables[3];
    int[] t3 = (int[]) tables[4];
    byte[] sbox = (byte[]) tables[0];
    // A null s throws NullPointerException here, before any decoding.
    char[] chars = s.toCharArray();
    int state = 0;
    Exception error = null;
    while (true) {
      if (state == 0) {
        try {
          state += 2;
          int length = chars.length;
          int n = 0;
          while (n < length) {
            // A new 128-bit block is made before chars 0, 8, 16 and so on, by encrypting the
            // current state in place.
            if (n % 8 == 0) {
              int unusedA = 0;
              int unusedB = 0;
              int unusedC = 0;
              int unusedD = 0;
              int a0 = s0 ^ roundKeys[0];
              int a1 = s1 ^ roundKeys[1];
              int a2 = s2 ^ roundKeys[2];
              int a3 = s3 ^ roundKeys[3];
              int round;
              int next;
              // Each pass runs two table-driven rounds, with round at 4, 12, 20 and 28; the loop
              // stops at 36, leaving the ninth and final rounds below.
              for (round = 4; round < 36; round = next + 4) {
                int b0 = t0[a0 & 0xff] ^ t1[a1 >> 8 & 0xff] ^ t2[a2 >> 16 & 0xff] ^ t3[a3 >>> 24] ^ roundKeys[round];
                int b1 = t0[a1 & 0xff] ^ t1[a2 >> 8 & 0xff] ^ t2[a3 >> 16 & 0xff] ^ t3[a0 >>> 24] ^ roundKeys[round + 1];
                int b2 = t0[a2 & 0xff] ^ t1[a3 >> 8 & 0xff] ^ t2[a0 >> 16 & 0xff] ^ t3[a1 >>> 24] ^ roundKeys[round + 2];
                int b3 = t0[a3 & 0xff] ^ t1[a0 >> 8 & 0xff] ^ t2[a1 >> 16 & 0xff] ^ t3[a2 >>> 24] ^ roundKeys[round + 3];
                next = round + 4;
                a0 = t0[b0 & 0xff] ^ t1[b1 >> 8 & 0xff] ^ t2[b2 >> 16 & 0xff] ^ t3[b3 >>> 24] ^ roundKeys[next];
                a1 = t0[b1 & 0xff] ^ t1[b2 >> 8 & 0xff] ^ t2[b3 >> 16 & 0xff] ^ t3[b0 >>> 24] ^ roundKeys[next + 1];
                a2 = t0[b2 & 0xff] ^ t1[b3 >> 8 & 0xff] ^ t2[b0 >> 16 & 0xff] ^ t3[b1 >>> 24] ^ roundKeys[next + 2];
                a3 = t0[b3 & 0xff] ^ t1[b0 >> 8 & 0xff] ^ t2[b1 >> 16 & 0xff] ^ t3[b2 >>> 24] ^ roundKeys[next + 3];
              }
              int b0 = t0[a0 & 0xff] ^ t1[a1 >> 8 & 0xff] ^ t2[a2 >> 16 & 0xff] ^ t3[a3 >>> 24] ^ roundKeys[round];
              int b1 = t0[a1 & 0xff] ^ t1[a2 >> 8 & 0xff] ^ t2[a3 >> 16 & 0xff] ^ t3[a0 >>> 24] ^ roundKeys[round + 1];
              int b2 = t0[a2 & 0xff] ^ t1[a3 >> 8 & 0xff] ^ t2[a0 >> 16 & 0xff] ^ t3[a1 >>> 24] ^ roundKeys[round + 2];
              int b3 = t0[a3 & 0xff] ^ t1[a0 >> 8 & 0xff] ^ t2[a1 >> 16 & 0xff] ^ t3[a2 >>> 24] ^ roundKeys[round + 3];
              int last = round + 4;
              // The final round uses the S-box without MixColumns and adds round-key words 40 to
              // 43.
              s0 = sbox[b0 & 0xff] & 0xff ^ (sbox[b1 >> 8 & 0xff] & 0xff) << 8
                  ^ (sbox[b2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b3 >>> 24] << 24 ^ roundKeys[last + 0];
              s1 = sbox[b1 & 0xff] & 0xff ^ (sbox[b2 >> 8 & 0xff] & 0xff) << 8
                  ^ (sbox[b3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b0 >>> 24] << 24 ^ roundKeys[last + 1];
              s2 = sbox[b2 & 0xff] & 0xff ^ (sbox[b3 >> 8 & 0xff] & 0xff) << 8
                  ^ (sbox[b0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b1 >>> 24] << 24 ^ roundKeys[last + 2];
              s3 = sbox[b3 & 0xff] & 0xff ^ (sbox[b0 >> 8 & 0xff] & 0xff) << 8
                  ^ (sbox[b1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b2 >>> 24] << 24 ^ roundKeys[last + 3];
            }
            int charState = 0;
            Exception charError = null;
            while (true) {
              if (charState == 0) {
                try {
                  charState = 2;
                  // Each state word feeds two chars, high half first: with 10 chars, chars 0 to 7
                  // use the first block and chars 8 and 9 use s0 of the second.
                  switch (n % 8) {
                    case 0:
                      chars[n] = (char) (s0 >> 16 ^ chars[n]);
                      break;
                    case 1:
                      chars[n] = (char) (s0 ^ chars[n]);
                      break;
                    case 2:
                      chars[n] = (char) (s1 >> 16 ^ chars[n]);
                      break;
                    case 3:
                      chars[n] = (char) (s1 ^ chars[n]);
                      break;
                    case 4:
                      chars[n] = (char) (s2 >> 16 ^ chars[n]);
                      break;
                    case 5:
                      chars[n] = (char) (s2 ^ chars[n]);
                      break;
                    case 6:
                      chars[n] = (char) (s3 >> 16 ^ chars[n]);
                      break;
                    case 7:
                      chars[n] = (char) (s3 ^ chars[n]);
                      break;
                    default:
                      break;
                  }
                } catch (Exception e) {
                  // charState is already 2, so the retry pass skips the update and still advances
                  // n.
                  charError = e;
                  continue;
                }
              } else {
                Exception lastCharError = charError;
              }
              n++;
              break;
            }
          }
        } catch (Exception e) {
          // state is already 2, so the next pass returns the chars decoded so far.
          error = e;
          continue;
        }
      } else {
        Exception lastError = error;
      }
      return new String(chars);
    }
  }
}
