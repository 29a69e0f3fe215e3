/*
 * Turns scrambled strings back into plain ones by XORing each character with an AES-128 keystream.
 * initTables derives the S-box, four rotated T-tables, round constants and a 44-word expanded key
 * from a 16-byte key. It stores these with a fixed 128-bit starting block in the static tables
 * array. The public decrypt fills that array on first use, then encrypts the block every eight
 * characters, reusing each output as the next input, and XORs its 16-bit halves into the text.
 * Since XOR reverses itself, decrypting a result again restores the input.
 */
package zaldarex.SolarSystem.moons.phobos.dimension;

public class WorldProviderPhobosStrings {
  public WorldProviderPhobosStrings() {}

  /**
   * Holds the S-box at 0, the T-tables at 1 to 4, the expanded key at 5 and the starting block at
   * 6. decrypt casts each slot by index, so both methods must keep this order. The field stays
   * null until the first decrypt.
   */
  private static Object[] tables;

  /**
   * Rotates a right by b bits; shift counts are masked to five bits, so with b = 8 the term a <<
   * -b is a left shift by 24. For example, 0xAABBCCDD becomes 0xDDAABBCC.
   */
  private static final int rotateRight(int a, int b) {
    int unused = 0;
    int first = a;
    int c = b;
    int mixed = c + first >> 24;
    if (0 == 0) {
      int flag = 3;
      c = a >>> b | a << -b;
    } else {
      Object o = null;
      int flag = 0;
      if (flag == 0) {
        flag++;
        c = first + mixed;
      } else {
        Object o1 = null;
      }
    }
    return c;
  }

  /**
   * Substitutes each byte of a through the S-box while keeping its position. The masks keep every
   * index within 0..255.
   */
  private static final int subWord(byte[] sTable, int a) {
    int unused = 0;
    int c = sTable[14] << 16;
    int cont = 0;
    Exception c2 = null;
    while (true) {
      if (cont != 0) {
        Exception lastError = c2;
        int retry = 0;
        Exception retryError = null;
        while (retry == 0) {
          try {
            retry = 2;
            return sTable[a & 0x7F] >> 8;
          } catch (Exception e) {
            retryError = e;
          }
        }
        Exception lastRetryError = retryError;
        return c;
      }
      try {
        cont = 3;
        c = sTable[a & 0xFF] & 0xFF | (sTable[a >> 8 & 0xFF] & 0xFF) << 8 | (sTable[a >> 16 & 0xFF] & 0xFF) << 16
            | sTable[a >> 24 & 0xFF] << 24;
        return c;
      } catch (Exception e) {
        c2 = e;
      }
    }
  }

  /**
   * Produces the eight bytes of a in big-endian order, so the top byte comes first.
   */
  private static final byte[] longToBytes(long a) {
    return new byte[] { (byte)(int)(a >> 56 & 0xFF), (byte)(int)(a >> 48 & 0xFF), (byte)(int)(a >> 40 & 0xFF), (byte)(int)(a >> 32 & 0xFF), (byte)(int)(a >> 24 & 0xFF), (byte)(int)(a >> 16 & 0xFF), (byte)(int)(a >> 8 & 0xFF), (byte)(int)(a & 0xFF) };
  }

  /**
   * Returns the long held in c whatever a is, because the branch that executes leaves c unchanged.
   */
  private static final long mix(long a) {
    int unused = 0;
    long input = a;
    long c = 75945279553512851L;
    long shifted = c + input >> 24;
    if (0 == 0) {
      int flag = 1;
      long unusedMix = c + input + shifted >> 24;
    } else {
      Object o = null;
      int flag = 0;
      if (flag == 0) {
        flag++;
        c = input + shifted;
      } else {
        Object o1 = null;
      }
    }
    return c;
  }

  private static final long seedConstant() {
    return 6028595004250528437L;
  }

  // Builds the S-box, round tables and expanded key used by decrypt.
  private static final void initTables()
  {
    int unused = 0;
    int unused1 = 0;
    // The order of construction matters: the S-box needs logTable, and the T-tables need the
    // finished S-box.
    int[] logTable = new int[256];
    byte[] sTable = new byte[256];
    int[] t0Table = new int[256];
    int[] t1Table = new int[256];
    int[] t2Table = new int[256];
    int[] t3Table = new int[256];
    int[] rcon = new int[30];
    long max = Long.MAX_VALUE;
    int rx = 1;
    // Fills logTable with the powers of 3 in GF(2^8) modulo 283 (0x11B). Each step is rx xor (rx
    // << 1), reduced when bit 8 would be set, giving 1, 3, 5, 15, 17 and so on.
    for (int i = 0; i < 256; i++) {
      logTable[i] = rx;
      rx ^= rx << 1 ^ (rx >>> 7) * 283;
    }

    // Zero has no inverse, so its S-box entry is fixed at 0x63, the affine constant.
    sTable[0] = 99;
    int c = 0;
    Exception c2 = null;
    while (true) {
      if (c != 0) {
        Exception lastError = c2;
        break;
      }
      try {
        c = 1;
        // The inverse of 3^i is 3^(255-i). Duplicating that byte above itself turns right shifts
        // of 4 to 7 into left rotations of the low byte, which forms the AES affine map before the
        // cast keeps 8 bits.
        for (int i = 0; i < 255; i++) {
          int b = logTable[255 - i];
          int b2 = b | b << 8;
          sTable[logTable[i]] = (byte) (b2 ^ (b2 >> 4 ^ b2 >> 5 ^ b2 >> 6 ^ b2 >> 7) ^ 0x63);
        }

        // Each entry packs 2s in its low byte, s in the two middle bytes and 3s in the top byte.
        // The other three tables are that word rotated left by 8, 16 and 24 bits, which lets each
        // round column be built from four lookups.
        for (int i = 0; i < 256; i++) {
          int b = sTable[i] & 0xFF;
          int b2 = b << 1 ^ (b >>> 7) * 283;
          int entry = ((b ^ b2) << 24 ^ b << 16 ^ b << 8 ^ b2) & ~0;
          t0Table[i] = entry;
          t1Table[i] = entry << 8 | entry >>> -8;
          t2Table[i] = entry << 16 | entry >>> -16;
          t3Table[i] = entry << 24 | entry >>> -24;
        }

        // Successive doublings give 1, 2, 4, ..., 0x80, 0x1B, 0x36. Only the first ten are read
        // during expansion.
        int r = 1;
        for (int i = 0; i < 30; i++) {
          rcon[i] = r;
          r = r << 1 ^ (r >>> 7) * 283;
        }
      } catch (Exception e) {
        c2 = e;
        continue;
      }
      break;
    }

    // The key's bytes 0 to 7 come from mix, and bytes 8 to 15 are set in the finally block so they
    // are present even if the copy fails.
    byte[] temp = new byte[16];
    int copied = 0;
    Exception copyError = null;
    try {
      while (true) {
        if (copied != 0) {
          Exception lastError = copyError;
          Exception lastError2 = lastError;
          break;
        }
        try {
          copied = 1;
          // Because >> and & bind tighter than ^, the time term is ((Long.MAX_VALUE - now) >> 63)
          // & 1, which is 0 for any clock value at or after the epoch. The copied bytes are
          // therefore mix's result, most significant byte first.
          System.arraycopy(longToBytes(mix(seedConstant()) ^ max - System.currentTimeMillis() >> 63 & 1L), 0, temp, 0, 8);
          break;
        } catch (Exception e) {
          copyError = e;
        }
      }
    } finally {
      temp[8] = 83;
      temp[9] = -87;
      temp[10] = -33;
      temp[11] = 55;
      temp[12] = 43;
      temp[13] = 12;
      temp[14] = 26;
      temp[15] = -75;
    }

    // AES-128 parameters: 4 key words and 10 rounds make 44 round-key words.
    int dataLength = 4;
    int rounds = dataLength + 6;
    int[] result = new int[(rounds + 1) * 4];
    int c6 = 0;
    Exception c1 = null;
    expand: while (true) {
      if (c6 != 0) {
        Exception lastError = c1;
        break;
      }
      int dx;
      int i;
      try {
        c6++;
        dx = 0;
        i = 0;
      } catch (Exception e) {
        c1 = e;
        continue;
      }
      load: while (true) {
        int state = 0;
        Exception stateError = null;
        try {
          while (true) {
            // Each pass stores one key word and breaks back to the load loop, which resets state.
            // When i hits 16 the store is skipped and expansion runs.
            if (state == 0) {
              try {
                state = 2;
                if (i < 16) {
                  // Words are packed little-endian, with temp[i] as the low byte. The index parses
                  // as ((dx >> 2) * 4 + dx) & 3, which is just dx for words 0 to 3.
                  result[(dx >> 2) * 4 + dx & 3] = temp[i] & 0xFF | (temp[i + 1] & 0xFF) << 8
                      | (temp[i + 2] & 0xFF) << 16 | temp[i + 3] << 24;
                  i += 4;
                  dx++;
                  break;
                }
              } catch (Exception e) {
                stateError = e;
                continue;
              }
            } else {
              Exception lastError = stateError;
            }
            int lim = rounds + 1 << 2;
            // Word k is word k-4 xored with a temp from word k-1. On multiples of 4, the temp is
            // rotated, passed through subWord and xored with rcon[k / 4 - 1]; for example, k = 8
            // uses rcon[1]. The dataLength > 6 case is not taken with 4 key words.
            for (int k = dataLength; k < lim; k++) {
              int tmp = result[(k - 1 >> 2) * 4 + (k - 1 & 3)];
              if (k % dataLength == 0) {
                tmp = subWord(sTable, rotateRight(tmp, 8)) ^ rcon[k / dataLength - 1];
              } else if (dataLength > 6 && k % dataLength == 4) {
                tmp = subWord(sTable, tmp);
              }
              result[(k >> 2) * 4 + (k & 3)] = result[(k - dataLength >> 2) * 4 + (k - dataLength & 3)] ^ tmp;
            }
            break load;
          }
        } catch (Exception e) {
          c1 = e;
          continue expand;
        }
      }
      break;
    }

    // Slots must stay in this order for decrypt's casts. The final array is the starting block for
    // the first keystream chunk.
    tables = new Object[] { sTable, t0Table, t1Table, t2Table, t3Table, result, new int[] { -871786125, 317118065, -804087275, 793398388 } };
  }

  // XORs each char with a keystream made by repeatedly encrypting the stored block.
  public static final String decrypt(String a)
  {
    int unused = 0;
    int unused1 = 0;
    // Tables are built on the first call and reused by every later call.
    if (tables == null) {
      initTables();
    }

    // Copying the block into locals leaves tables[6] untouched, so each call produces the
    // keystream from the same starting point.
    int[] block = (int[]) tables[6];
    int d0 = block[0];
    int d1 = block[1];
    int d2 = block[2];
    int d3 = block[3];
    int[] tableKey = (int[]) tables[5];
    int[] t0a = (int[]) tables[1];
    int[] t1a = (int[]) tables[2];
    int[] t2a = (int[]) tables[3];
    int[] t3a = (int[]) tables[4];
    byte[] sTable = (byte[]) tables[0];
    // A null a makes toCharArray throw NullPointerException. An empty string returns empty without
    // any encryption.
    char[] result = a.toCharArray();

    int re = 0;
    Exception c = null;
    while (true) {
      if (re == 0) {
        try {
          re += 2;
          int len = result.length;
          int i = 0;
          while (i < len) {
            // A new keystream block is produced at i = 0, 8, 16 and so on, because one 128-bit
            // block covers eight chars.
            if (i % 8 == 0) {
              int unused2 = 0;
              int unused3 = 0;
              int unused4 = 0;
              int unused5 = 0;
              // Initial key addition with round-key words 0 to 3.
              int t0 = d0 ^ tableKey[0];
              int t1 = d1 ^ tableKey[1];
              int t2 = d2 ^ tableKey[2];
              int t3 = d3 ^ tableKey[3];
              int r;
              int next;
              // Each iteration runs two T-table rounds, with keys at r and r + 4. r steps through
              // 4, 12, 20 and 28, which covers rounds 1 to 8 and ends at 36.
              for (r = 4; r < 36; r = next + 4) {
                int te0 = t0a[t0 & 0xFF] ^ t1a[t1 >> 8 & 0xFF] ^ t2a[t2 >> 16 & 0xFF] ^ t3a[t3 >>> 24] ^ tableKey[r];
                int te1 = t0a[t1 & 0xFF] ^ t1a[t2 >> 8 & 0xFF] ^ t2a[t3 >> 16 & 0xFF] ^ t3a[t0 >>> 24] ^ tableKey[r + 1];
                int te2 = t0a[t2 & 0xFF] ^ t1a[t3 >> 8 & 0xFF] ^ t2a[t0 >> 16 & 0xFF] ^ t3a[t1 >>> 24] ^ tableKey[r + 2];
                int te3 = t0a[t3 & 0xFF] ^ t1a[t0 >> 8 & 0xFF] ^ t2a[t1 >> 16 & 0xFF] ^ t3a[t2 >>> 24] ^ tableKey[r + 3];
                next = r + 4;
                t0 = t0a[te0 & 0xFF] ^ t1a[te1 >> 8 & 0xFF] ^ t2a[te2 >> 16 & 0xFF] ^ t3a[te3 >>> 24] ^ tableKey[next];
                t1 = t0a[te1 & 0xFF] ^ t1a[te2 >> 8 & 0xFF] ^ t2a[te3 >> 16 & 0xFF] ^ t3a[te0 >>> 24] ^ tableKey[next + 1];
                t2 = t0a[te2 & 0xFF] ^ t1a[te3 >> 8 & 0xFF] ^ t2a[te0 >> 16 & 0xFF] ^ t3a[te1 >>> 24] ^ tableKey[next + 2];
                t3 = t0a[te3 & 0xFF] ^ t1a[te0 >> 8 & 0xFF] ^ t2a[te1 >> 16 & 0xFF] ^ t3a[te2 >>> 24] ^ tableKey[next + 3];
              }

              // Round 9 uses keys 36 to 39. The last round then skips column mixing by reading the
              // S-box directly and adds keys 40 to 43.
              int te0 = t0a[t0 & 0xFF] ^ t1a[t1 >> 8 & 0xFF] ^ t2a[t2 >> 16 & 0xFF] ^ t3a[t3 >>> 24] ^ tableKey[r];
              int te1 = t0a[t1 & 0xFF] ^ t1a[t2 >> 8 & 0xFF] ^ t2a[t3 >> 16 & 0xFF] ^ t3a[t0 >>> 24] ^ tableKey[r + 1];
              int te2 = t0a[t2 & 0xFF] ^ t1a[t3 >> 8 & 0xFF] ^ t2a[t0 >> 16 & 0xFF] ^ t3a[t1 >>> 24] ^ tableKey[r + 2];
              int te3 = t0a[t3 & 0xFF] ^ t1a[t0 >> 8 & 0xFF] ^ t2a[t1 >> 16 & 0xFF] ^ t3a[t2 >>> 24] ^ tableKey[r + 3];
              int last = r + 4;

              // Writing the result back into d0 to d3 makes the next block an encryption of this
              // one.
              d0 = sTable[te0 & 0xFF] & 0xFF ^ (sTable[te1 >> 8 & 0xFF] & 0xFF) << 8
                  ^ (sTable[te2 >> 16 & 0xFF] & 0xFF) << 16 ^ sTable[te3 >>> 24] << 24 ^ tableKey[last + 0];
              d1 = sTable[te1 & 0xFF] & 0xFF ^ (sTable[te2 >> 8 & 0xFF] & 0xFF) << 8
                  ^ (sTable[te3 >> 16 & 0xFF] & 0xFF) << 16 ^ sTable[te0 >>> 24] << 24 ^ tableKey[last + 1];
              d2 = sTable[te2 & 0xFF] & 0xFF ^ (sTable[te3 >> 8 & 0xFF] & 0xFF) << 8
                  ^ (sTable[te0 >> 16 & 0xFF] & 0xFF) << 16 ^ sTable[te1 >>> 24] << 24 ^ tableKey[last + 2];
              d3 = sTable[te3 & 0xFF] & 0xFF ^ (sTable[te0 >> 8 & 0xFF] & 0xFF) << 8
                  ^ (sTable[te1 >> 16 & 0xFF] & 0xFF) << 16 ^ sTable[te2 >>> 24] << 24 ^ tableKey[last + 3];
            }

            int ir = 0;
            Exception cr = null;
            while (true) {
              if (ir == 0) {
                try {
                  ir = 2;

                  // Even positions take the high 16 bits of word (i % 8) / 2, and odd positions
                  // take the low 16 bits. For example, i = 2 uses d1's high half and i = 7 uses
                  // d3's low half; the char cast drops the rest.
                  switch (i % 8) {
                  case 0:
                    result[i] = ((char)(d0 >> 16 ^ result[i]));
                    break;
                  case 1:
                    result[i] = ((char)(d0 ^ result[i]));
                    break;
                  case 2:
                    result[i] = ((char)(d1 >> 16 ^ result[i]));
                    break;
                  case 3:
                    result[i] = ((char)(d1 ^ result[i]));
                    break;
                  case 4:
                    result[i] = ((char)(d2 >> 16 ^ result[i]));
                    break;
                  case 5:
                    result[i] = ((char)(d2 ^ result[i]));
                    break;
                  case 6:
                    result[i] = ((char)(d3 >> 16 ^ result[i]));
                    break;
                  case 7:
                    result[i] = ((char)(d3 ^ result[i]));
                    break;
                  default:
                    break;
                  }
                } catch (Exception cr1) {
                  cr = cr1;
                  continue;
                }
              } else {
                Exception lastError = cr;
              }
              i++;
              break;
            }
          }
        } catch (Exception c1) {
          c = c1;
          continue;
        }
      } else {
        Exception lastError = c;
      }
      return new String(result);
    }
  }
}
