/*
 * Decodes strings by XORing each char with a keystream made by AES-128 in output-feedback style.
 * initTables builds the S-box, four T-tables and round constants, expands a 16-byte key into 44
 * round-key words, and stores these with a fixed four-word starting block in the static tables
 * array. decryptString calls initTables on first use, while tables is null, and then only reads
 * it. Each 128-bit block the cipher produces supplies the next eight chars and is also the input
 * for the following block. rotateRight and substituteWord serve only the key expansion.
 */
package zaldarex.SolarSystem.planets.overworld.render.block;

public class TileEntityGravitationModuleRenderer$DecoderA {
  // S-box, four T-tables, round keys and the initial state block
  private static Object[] tables;

  /**
   * The first branch is always taken, so the result is value rotated right by shift bits; Java
   * uses only the low five bits of -shift, making value << -shift a left shift by 32 - shift.
   * Example: 0x11223344 rotated by 8 gives 0x00112233 | 0x44000000 = 0x44112233.
   */
  private static final int rotateRight(int value, int shift) {
    int unused = 0;
    int valueCopy = value;
    int result = shift;
    int mixed = result + valueCopy >> 24;
    if (0 == 0) {
      int state = 3;
      result = value >>> shift | value << -shift;
    } else {
      Object marker = null;
      int state = 0;
      if (state == 0) {
        state++;
        result = valueCopy + mixed;
      } else {
        Object otherMarker = null;
      }
    }
    return result;
  }

  /**
   * Passes each byte of word through table and repacks it in the same position, low byte first;
   * the top byte needs no mask because its sign bits are shifted past bit 31. With a 256-entry
   * table every index is masked into 0..255, so the catch and the fallback branch are not reached;
   * table[14] is read first, so a null table throws before the loop.
   */
  private static final int substituteWord(byte[] table, int word) {
    int unused = 0;
    int result = table[14] << 16;
    int state = 0;
    Exception error = null;
    while (true) {
      if (state != 0) {
        Exception lastError = error;
        int fallbackState = 0;
        Exception fallbackError = null;
        while (fallbackState == 0) {
          try {
            fallbackState = 2;
            return table[word & 0x7f] >> 8;
          } catch (Exception e) {
            fallbackError = e;
          }
        }
        Exception lastFallbackError = fallbackError;
        return result;
      }
      try {
        state = 3;
        result = table[word & 0xff] & 0xff
            | (table[word >> 8 & 0xff] & 0xff) << 8
            | (table[word >> 16 & 0xff] & 0xff) << 16
            | table[word >> 24 & 0xff] << 24;
        return result;
      } catch (Exception e) {
        error = e;
      }
    }
  }

  /**
   * Returns a new zero-length array whatever value is passed.
   */
  private static final byte[] toBytes(long value) {
    return new byte[]{};
  }

  /**
   * The constant branch only assigns a local that is then dropped, so the method returns the
   * starting constant whatever value it gets.
   */
  private static final long mixLong(long value) {
    int unused = 0;
    long valueCopy = value;
    long result = -7270315875277840769L;
    long mixed = result + valueCopy >> 24;
    if (0 == 0) {
      int state = 1;
      long discarded = result + valueCopy + mixed >> 24;
    } else {
      Object marker = null;
      int state = 0;
      if (state == 0) {
        state++;
        result = valueCopy + mixed;
      } else {
        Object otherMarker = null;
      }
    }
    return result;
  }

  private static final long seedValue() {
    return 6365903108869373752L;
  }

  /**
   * Builds every array in locals and publishes them with one assignment at the end, so tables is
   * either still null or fully filled.
   */
  private static final void initTables() {
    int unused0 = 0;
    int unused1 = 0;
    int[] powers = new int[256];
    byte[] sBox = new byte[256];
    int[] t0 = new int[256];
    int[] t1 = new int[256];
    int[] t2 = new int[256];
    int[] t3 = new int[256];
    int[] rcon = new int[30];
    long bound = Long.MAX_VALUE;
    int x = 1;
    // powers[k] holds 3^k in GF(2^8): x ^ 2x is x times 3, and (x >>> 7) * 283 XORs in the field
    // polynomial when doubling reaches bit 8, keeping x below 256. Example: x = 3 gives 3 ^ 6 = 5.
    for (int k = 0; k < 256; k++) {
      powers[k] = x;
      x ^= x << 1 ^ (x >>> 7) * 283;
    }
    // Zero has no inverse in the field, so its S-box entry is set here; the loop below fills the
    // other 255 entries.
    sBox[0] = 99;
    int tableState = 0;
    Exception tableError = null;
    while (true) {
      if (tableState != 0) {
        Exception lastError = tableError;
        break;
      }
      try {
        // tableState is raised before the work, so a caught exception makes the next pass leave
        // the loop rather than retry.
        tableState = 1;
        for (int k = 0; k < 255; k++) {
          // The inverse of 3^k is 3^(255-k). Packing it twice into doubled lets right shifts by 4
          // to 7 act as 8-bit left rotations by 4 to 1, giving the AES affine transform in one
          // expression.
          int inverse = powers[255 - k];
          int doubled = inverse | inverse << 8;
          sBox[powers[k]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
        }
        for (int k = 0; k < 256; k++) {
          int sub = sBox[k] & 0xff;
          int sub2 = sub << 1 ^ (sub >>> 7) * 283;
          // Each column holds 2s in the low byte, then s, s and 3s in the top byte, the MixColumns
          // column for S-box output s; sub2 stays below 256 because the 283 term clears bit 8.
          int column = ((sub ^ sub2) << 24 ^ sub << 16 ^ sub << 8 ^ sub2) & ~0;
          t0[k] = column;
          // t1 to t3 are t0 rotated left by 8, 16 and 24 bits (>>> -8 shifts by 24), so one lookup
          // per table covers each byte position.
          t1[k] = column << 8 | column >>> -8;
          t2[k] = column << 16 | column >>> -16;
          t3[k] = column << 24 | column >>> -24;
        }
        int r = 1;
        // Round constants are successive doublings from 1; the expansion reads only rcon[0] to
        // rcon[9], since k / nk - 1 stays below 10 for k < 44.
        for (int k = 0; k < 30; k++) {
          rcon[k] = r;
          r = r << 1 ^ (r >>> 7) * 283;
        }
      } catch (Exception e) {
        tableError = e;
        continue;
      }
      break;
    }
    byte[] key = new byte[16];
    int keyState = 0;
    Exception keyError = null;
    try {
      while (true) {
        if (keyState != 0) {
          Exception lastError = keyError;
          Exception ignored = lastError;
          break;
        }
        try {
          // keyState is set before the copy so that, if it throws, the catch keeps the error and
          // the next pass breaks out instead of retrying.
          keyState = 1;
          // By precedence the argument is mixLong(seedValue()) ^ (((bound - now) >> 63) & 1);
          // Long.MAX_VALUE minus a non-negative clock reading is non-negative, so the shifted term
          // is 0.
          System.arraycopy(toBytes(mixLong(seedValue()) ^ bound - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
          break;
        } catch (Exception e) {
          keyError = e;
        }
      }
    } finally {
      // The finally block clears bytes 8 to 15 whether or not the copy succeeded.
      key[8] = 0;
      key[9] = 0;
      key[10] = 0;
      key[11] = 0;
      key[12] = 0;
      key[13] = 0;
      key[14] = 0;
      key[15] = 0;
    }
    // Four key words give ten rounds and eleven four-word round keys, 44 ints in all.
    int nk = 4;
    int rounds = nk + 6;
    int[] roundKeys = new int[(rounds + 1) * 4];
    int expandState = 0;
    Exception expandError = null;
    outer: while (true) {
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
      } catch (Exception e) {
        expandError = e;
        continue;
      }
      inner: while (true) {
        int loadState = 0;
        Exception loadError = null;
        try {
          while (true) {
            if (loadState == 0) {
              try {
                // Each pass loads one little-endian key word and breaks back to the inner loop,
                // which starts a fresh pass; once offset reaches 16 control falls through to the
                // expansion.
                loadState = 2;
                if (offset < 16) {
                  // Because + binds tighter than &, the index is ((word >> 2) * 4 + word) & 3,
                  // which equals word for word 0 to 3.
                  roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
                      | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
                  offset += 4;
                  word++;
                  break;
                }
              } catch (Exception e) {
                loadError = e;
                continue;
              }
            } else {
              Exception lastLoadError = loadError;
            }
            int total = rounds + 1 << 2;
            // Words are stored flat, since (k >> 2) * 4 + (k & 3) is k. Every fourth word uses the
            // previous word rotated right a byte, which with low-byte-first packing moves byte 1
            // into byte 0, then substituted and XORed with a round constant; each word is XORed
            // with the one nk places back.
            for (int k = nk; k < total; k++) {
              int temp = roundKeys[(k - 1 >> 2) * 4 + (k - 1 & 3)];
              if (k % nk == 0) {
                temp = substituteWord(sBox, rotateRight(temp, 8)) ^ rcon[k / nk - 1];
              } else if (nk > 6 && k % nk == 4) {
                temp = substituteWord(sBox, temp);
              }
              roundKeys[(k >> 2) * 4 + (k & 3)] = roundKeys[(k - nk >> 2) * 4 + (k - nk & 3)] ^ temp;
            }
            break inner;
          }
        } catch (Exception e) {
          expandError = e;
          continue outer;
        }
      }
      break;
    }
    // Starting block for the keystream; decryptString copies it into locals and never writes it,
    // so each call starts from the same block.
    int[] counter = new int[4];
    counter[0] = 1838952692;
    counter[1] = -571414847;
    counter[2] = -1392326841;
    counter[3] = 221065691;
    Object[] result = new Object[7];
    result[0] = sBox;
    result[1] = t0;
    result[2] = t1;
    result[3] = t2;
    result[4] = t3;
    result[5] = roundKeys;
    result[6] = counter;
    tables = result;
  }

  // Every 8 chars the state block is encrypted again; its halves are XORed into the chars.
  static final String decryptString(String encrypted) {
    int unused0 = 0;
    int unused1 = 0;
    if (tables == null) {
      initTables();
    }
    // c0 to c3 carry the current block; each encryption replaces them with its own output.
    int[] counter = (int[]) tables[6];
    int c0 = counter[0];
    int c1 = counter[1];
    int c2 = counter[2];
    int c3 = counter[3];
    int[] roundKeys = (int[]) tables[5];
    int[] t0 = (int[]) tables[1];
    int[] t1 = (int[]) tables[2];
    int[] t2 = (int[]) tables[3];
    int[] t3 = (int[]) tables[4];
    byte[] sBox = (byte[]) tables[0];
    // A null argument throws here, before any work is done.
    char[] chars = encrypted.toCharArray();
    int state = 0;
    Exception error = null;
    while (true) {
      if (state == 0) {
        try {
          // state is raised before the work so that an exception sends the next pass to the else
          // branch, which returns the chars as far as they were changed.
          state += 2;
          int length = chars.length;
          int index = 0;
          while (index < length) {
            // A new block is made at index 0, 8, 16 and so on: XOR with roundKeys[0..3], eight
            // rounds in the loop, one more T-table round at round 36, then a final S-box round
            // with roundKeys[40..43].
            if (index % 8 == 0) {
              int unused2 = 0;
              int unused3 = 0;
              int unused4 = 0;
              int unused5 = 0;
              int s0 = c0 ^ roundKeys[0];
              int s1 = c1 ^ roundKeys[1];
              int s2 = c2 ^ roundKeys[2];
              int s3 = c3 ^ roundKeys[3];
              int round;
              int next;
              // round takes 4, 12, 20 and 28; each pass applies the round keys at round and round
              // + 4, and the loop exits with round = 36.
              for (round = 4; round < 36; round = next + 4) {
                int u0 = t0[s0 & 0xff] ^ t1[s1 >> 8 & 0xff] ^ t2[s2 >> 16 & 0xff]
                    ^ t3[s3 >>> 24] ^ roundKeys[round];
                int u1 = t0[s1 & 0xff] ^ t1[s2 >> 8 & 0xff] ^ t2[s3 >> 16 & 0xff]
                    ^ t3[s0 >>> 24] ^ roundKeys[round + 1];
                int u2 = t0[s2 & 0xff] ^ t1[s3 >> 8 & 0xff] ^ t2[s0 >> 16 & 0xff]
                    ^ t3[s1 >>> 24] ^ roundKeys[round + 2];
                int u3 = t0[s3 & 0xff] ^ t1[s0 >> 8 & 0xff] ^ t2[s1 >> 16 & 0xff]
                    ^ t3[s2 >>> 24] ^ roundKeys[round + 3];
                next = round + 4;
                s0 = t0[u0 & 0xff] ^ t1[u1 >> 8 & 0xff] ^ t2[u2 >> 16 & 0xff] ^ t3[u3 >>> 24]
                    ^ roundKeys[next];
                s1 = t0[u1 & 0xff] ^ t1[u2 >> 8 & 0xff] ^ t2[u3 >> 16 & 0xff] ^ t3[u0 >>> 24]
                    ^ roundKeys[next + 1];
                s2 = t0[u2 & 0xff] ^ t1[u3 >> 8 & 0xff] ^ t2[u0 >> 16 & 0xff] ^ t3[u1 >>> 24]
                    ^ roundKeys[next + 2];
                s3 = t0[u3 & 0xff] ^ t1[u0 >> 8 & 0xff] ^ t2[u1 >> 16 & 0xff] ^ t3[u2 >>> 24]
                    ^ roundKeys[next + 3];
              }
              int u0 = t0[s0 & 0xff] ^ t1[s1 >> 8 & 0xff] ^ t2[s2 >> 16 & 0xff] ^ t3[s3 >>> 24]
                  ^ roundKeys[round];
              int u1 = t0[s1 & 0xff] ^ t1[s2 >> 8 & 0xff] ^ t2[s3 >> 16 & 0xff] ^ t3[s0 >>> 24]
                  ^ roundKeys[round + 1];
              int u2 = t0[s2 & 0xff] ^ t1[s3 >> 8 & 0xff] ^ t2[s0 >> 16 & 0xff] ^ t3[s1 >>> 24]
                  ^ roundKeys[round + 2];
              int u3 = t0[s3 & 0xff] ^ t1[s0 >> 8 & 0xff] ^ t2[s1 >> 16 & 0xff] ^ t3[s2 >>> 24]
                  ^ roundKeys[round + 3];
              int last = round + 4;
              // The last round has no MixColumns, so bytes come straight from sBox; the new block
              // feeds both the next eight chars and the next encryption.
              c0 = sBox[u0 & 0xff] & 0xff ^ (sBox[u1 >> 8 & 0xff] & 0xff) << 8
                  ^ (sBox[u2 >> 16 & 0xff] & 0xff) << 16 ^ sBox[u3 >>> 24] << 24 ^ roundKeys[last + 0];
              c1 = sBox[u1 & 0xff] & 0xff ^ (sBox[u2 >> 8 & 0xff] & 0xff) << 8
                  ^ (sBox[u3 >> 16 & 0xff] & 0xff) << 16 ^ sBox[u0 >>> 24] << 24 ^ roundKeys[last + 1];
              c2 = sBox[u2 & 0xff] & 0xff ^ (sBox[u3 >> 8 & 0xff] & 0xff) << 8
                  ^ (sBox[u0 >> 16 & 0xff] & 0xff) << 16 ^ sBox[u1 >>> 24] << 24 ^ roundKeys[last + 2];
              c3 = sBox[u3 & 0xff] & 0xff ^ (sBox[u0 >> 8 & 0xff] & 0xff) << 8
                  ^ (sBox[u1 >> 16 & 0xff] & 0xff) << 16 ^ sBox[u2 >>> 24] << 24 ^ roundKeys[last + 3];
            }
            int xorState = 0;
            Exception xorError = null;
            while (true) {
              if (xorState == 0) {
                try {
                  // Set before the XOR so a failure on one char leaves it unchanged while index
                  // still advances.
                  xorState = 2;
                  // Each state word covers two chars, high half first, and the char cast keeps the
                  // low 16 bits. Example: index 9 gives 9 % 8 = 1, the low half of c0 from the
                  // block made at index 8.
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
                } catch (Exception e) {
                  xorError = e;
                  continue;
                }
              } else {
                Exception lastXorError = xorError;
              }
              index++;
              break;
            }
          }
        } catch (Exception e) {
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
