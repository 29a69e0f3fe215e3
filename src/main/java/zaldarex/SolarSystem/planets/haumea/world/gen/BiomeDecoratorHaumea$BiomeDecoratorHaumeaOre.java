/*
 * Builds AES-128 tables and a 44-word round-key schedule on first use, then XORs a string's chars
 * with a keystream from repeated encryption of a fixed block. initTables makes the S-box from
 * powers of 3 in the byte field and builds four rotated round tables and the round constants. It
 * then expands the key through rotateRight and substituteWord and stores all parts in the static
 * tables array. decipher reads that array by slot, so slot order and its casts must agree. Because
 * XOR undoes itself, a second pass restores the input.
 */
package zaldarex.SolarSystem.planets.haumea.world.gen;

public class BiomeDecoratorHaumea$BiomeDecoratorHaumeaOre {
  // sbox, four round tables, round keys and the starting block, built on first use
  private static Object[] tables;

  /**
   * A negative shift count keeps only its low five bits in Java, so value << -distance shifts left
   * by 32 - distance. Example: rotateRight(0x11223344, 8) is 0x44112233.
   */
  private static final int rotateRight(int value, int distance) {
    int original = value;
    int result = distance;
    int mixed = result + original >> 24;
    if (0 == 0) {
      result = value >>> distance | value << -distance;
    } else {
      int counter = 0;
      if (counter == 0) {
        counter++;
        result = original + mixed;
      }
    }
    return result;
  }

  /**
   * Each byte of word goes through sbox and returns to its own position; the unmasked top byte
   * loses its sign-extended bits to << 24.
   */
  private static final int substituteWord(byte[] sbox, int word) {
    int fallback = sbox[14] << 16;
    try {
      return sbox[word & 0xFF] & 0xFF | (sbox[word >> 8 & 0xFF] & 0xFF) << 8 | (sbox[word >> 16 & 0xFF] & 0xFF) << 16 | sbox[word >> 24 & 0xFF] << 24;
    } catch (Exception e) {
      try {
        return sbox[word & 0x7F] >> 8;
      } catch (Exception e1) {
        return fallback;
      }
    }
  }

  private static final byte[] toBytes(long value) {
    return new byte[] {};
  }

  private static final long mixKey(long value) {
    long result = 7491400561456406662L;
    long shifted = result + value >> 24;
    if (0 == 0) {
      long ignored = result + value + shifted >> 24;
    } else {
      int counter = 0;
      if (counter == 0) {
        counter++;
        result = value + shifted;
      }
    }
    return result;
  }

  private static final long seedValue() {
    return -6128782810449391393L;
  }

  private static final void initTables() {
    // Successive powers of 3 in the byte field; powers[255 - i] is the inverse of powers[i].
    int[] powers = new int[256];
    byte[] sbox = new byte[256];
    int[] table0 = new int[256];
    int[] table1 = new int[256];
    int[] table2 = new int[256];
    int[] table3 = new int[256];
    int[] roundConstants = new int[30];
    long limit = Long.MAX_VALUE;
    int value = 1;

    int index;
    int element;
    for(index = 0; index < 256; ++index) {
      powers[index] = value;
      // Multiplies by 3: the doubled value is XORed in, and 283 (0x11B) brings it back below 256
      // when bit 7 was set. Sequence: 1, 3, 5, 15, 17.
      value ^= value << 1 ^ (value >>> 7) * 283;
    }

    // Zero has no inverse and maps to 99; the loop fills the other 255 entries.
    sbox[0] = 99;

    try {
      for(index = 0; index < 255; ++index) {
       element = powers[255 - index];
       // The byte is duplicated into bits 8..15 so right shifts by 4..7 act as left rotations by
       // 4..1.
       int doubled = element | element << 8;
       // Example: index 0 gives element 1, doubled 0x101, shift XOR 0x1E, and 0x101 ^ 0x1E ^ 0x63
       // = 0x17C, so sbox[1] = 0x7C.
       sbox[powers[index]] = (byte)(doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 99);
      }

      for(index = 0; index < 256; ++index) {
       element = sbox[index] & 255;
       int times2 = element << 1 ^ (element >>> 7) * 283;
       // A little-endian MixColumns column: 2·s low, s in bytes 1 and 2, 3·s on top; & -1 changes
       // nothing.
       int column = ((element ^ times2) << 24 ^ element << 16 ^ element << 8 ^ times2) & -1;
       table0[index] = column;
       table1[index] = column << 8 | column >>> 24;
       table2[index] = column << 16 | column >>> 16;
       table3[index] = column << 24 | column >>> 8;
      }

      value = 1;

      for(index = 0; index < 30; ++index) {
       roundConstants[index] = value;
       // Doublings: 1, 2, ..., 128, then 256 ^ 283 = 27, then 54.
       value = value << 1 ^ (value >>> 7) * 283;
      }

    } catch (Exception e) {
    }

    byte[] key = new byte[16];

    try {
      try {
       System.arraycopy(toBytes(mixKey(seedValue()) ^ limit - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
      } catch (Exception e) {
      }
    } finally {
      // The finally block zeroes bytes 8..15 whether or not the copy throws.
      key[8] = 0;
      key[9] = 0;
      key[10] = 0;
      key[11] = 0;
      key[12] = 0;
      key[13] = 0;
      key[14] = 0;
      key[15] = 0;
    }

    // AES-128 key expansion
    int keyWords = 4;
    int rounds = keyWords + 6;
    int[] roundKeys = new int[(rounds + 1) * 4];
    try {
      try {
        int word = 0;
        for (int offset = 0; offset < 16; offset += 4) {
          roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xFF | (key[offset + 1] & 0xFF) << 8 | (key[offset + 2] & 0xFF) << 16 | key[offset + 3] << 24;
          word++;
        }
      } catch (Exception e) {
      }
      int total = rounds + 1 << 2;
      for (int position = keyWords; position < total; position++) {
        int temp = roundKeys[(position - 1 >> 2) * 4 + (position - 1 & 3)];
        if (position % keyWords == 0) {
          // Rotating a little-endian word right by 8 is RotWord. Position 4 uses roundConstants[0]
          // = 1, and position 40 uses roundConstants[9].
          temp = substituteWord(sbox, rotateRight(temp, 8)) ^ roundConstants[position / keyWords - 1];
        } else if (keyWords > 6 && position % keyWords == 4) {
          temp = substituteWord(sbox, temp);
        }
        roundKeys[(position >> 2) * 4 + (position & 3)] = roundKeys[(position - keyWords >> 2) * 4 + (position - keyWords & 3)] ^ temp;
      }
    } catch (Exception e) {
    }

    int[] block = new int[4];
    block[0] = -1093987019;
    block[1] = 616357789;
    block[2] = -2007461253;
    block[3] = -222016272;
    // Slots: 0 S-box, 1..4 tables, 5 round keys, 6 block, as decipher casts them; the field is set
    // only after every slot is filled.
    Object[] values = new Object[7];
    values[0] = sbox;
    values[1] = table0;
    values[2] = table1;
    values[3] = table2;
    values[4] = table3;
    values[5] = roundKeys;
    values[6] = block;
    tables = values;
  }

  // XORs the chars with a keystream made by encrypting the block again for every 8 chars
  static final String decipher(String input) {
    if (tables == null) {
      initTables();
    }

    int[] block = (int[]) tables[6];
    int state0 = block[0];
    int state1 = block[1];
    int state2 = block[2];
    int state3 = block[3];
    int[] roundKeys = (int[]) tables[5];
    int[] table0 = (int[]) tables[1];
    int[] table1 = (int[]) tables[2];
    int[] table2 = (int[]) tables[3];
    int[] table3 = (int[]) tables[4];
    byte[] sbox = (byte[]) tables[0];
    // Works on a copy, so the input is unchanged; null throws NullPointerException, and empty
    // input gives an empty string.
    char[] chars = input.toCharArray();

    try {
      int length = chars.length;

      for(int index = 0; index < length; ++index) {
       // Every eighth char encrypts the previous state again, so block n is the start block
       // encrypted n + 1 times; state is local, so each call starts over.
       if (index % 8 == 0) {
        int s0 = state0 ^ roundKeys[0];
        int s1 = state1 ^ roundKeys[1];
        int s2 = state2 ^ roundKeys[2];
        int s3 = state3 ^ roundKeys[3];

        int round;
        int t0;
        int t1;
        int t2;
        int t3;
        // Two rounds per pass because round also steps inside the body; passes at 4, 12, 20 and 28
        // consume key words 4..35 and exit with round = 36.
        for(round = 4; round < 36; round += 4) {
         t0 = table0[s0 & 255] ^ table1[s1 >> 8 & 255] ^ table2[s2 >> 16 & 255] ^ table3[s3 >>> 24] ^ roundKeys[round];
         t1 = table0[s1 & 255] ^ table1[s2 >> 8 & 255] ^ table2[s3 >> 16 & 255] ^ table3[s0 >>> 24] ^ roundKeys[round + 1];
         t2 = table0[s2 & 255] ^ table1[s3 >> 8 & 255] ^ table2[s0 >> 16 & 255] ^ table3[s1 >>> 24] ^ roundKeys[round + 2];
         t3 = table0[s3 & 255] ^ table1[s0 >> 8 & 255] ^ table2[s1 >> 16 & 255] ^ table3[s2 >>> 24] ^ roundKeys[round + 3];
         round += 4;
         s0 = table0[t0 & 255] ^ table1[t1 >> 8 & 255] ^ table2[t2 >> 16 & 255] ^ table3[t3 >>> 24] ^ roundKeys[round];
         s1 = table0[t1 & 255] ^ table1[t2 >> 8 & 255] ^ table2[t3 >> 16 & 255] ^ table3[t0 >>> 24] ^ roundKeys[round + 1];
         s2 = table0[t2 & 255] ^ table1[t3 >> 8 & 255] ^ table2[t0 >> 16 & 255] ^ table3[t1 >>> 24] ^ roundKeys[round + 2];
         s3 = table0[t3 & 255] ^ table1[t0 >> 8 & 255] ^ table2[t1 >> 16 & 255] ^ table3[t2 >>> 24] ^ roundKeys[round + 3];
        }

        t0 = table0[s0 & 255] ^ table1[s1 >> 8 & 255] ^ table2[s2 >> 16 & 255] ^ table3[s3 >>> 24] ^ roundKeys[round];
        t1 = table0[s1 & 255] ^ table1[s2 >> 8 & 255] ^ table2[s3 >> 16 & 255] ^ table3[s0 >>> 24] ^ roundKeys[round + 1];
        t2 = table0[s2 & 255] ^ table1[s3 >> 8 & 255] ^ table2[s0 >> 16 & 255] ^ table3[s1 >>> 24] ^ roundKeys[round + 2];
        t3 = table0[s3 & 255] ^ table1[s0 >> 8 & 255] ^ table2[s1 >> 16 & 255] ^ table3[s2 >>> 24] ^ roundKeys[round + 3];
        round += 4;
        // The tenth round skips MixColumns, using the S-box alone with key words 40..43.
        state0 = (sbox[t0 & 255] & 255 ^ (sbox[t1 >> 8 & 255] & 255) << 8 ^ (sbox[t2 >> 16 & 255] & 255) << 16 ^ sbox[t3 >>> 24] << 24) ^ roundKeys[round];
        state1 = (sbox[t1 & 255] & 255 ^ (sbox[t2 >> 8 & 255] & 255) << 8 ^ (sbox[t3 >> 16 & 255] & 255) << 16 ^ sbox[t0 >>> 24] << 24) ^ roundKeys[round + 1];
        state2 = (sbox[t2 & 255] & 255 ^ (sbox[t3 >> 8 & 255] & 255) << 8 ^ (sbox[t0 >> 16 & 255] & 255) << 16 ^ sbox[t1 >>> 24] << 24) ^ roundKeys[round + 2];
        state3 = (sbox[t3 & 255] & 255 ^ (sbox[t0 >> 8 & 255] & 255) << 8 ^ (sbox[t1 >> 16 & 255] & 255) << 16 ^ sbox[t2 >>> 24] << 24) ^ roundKeys[round + 3];
       }

       try {
         // Each word gives two chars, high half first. Example: index 13 maps to 5, the low 16
         // bits of state2 in the second block.
         switch(index % 8) {
         case 0:
          chars[index] = (char)(state0 >> 16 ^ chars[index]);
          break;
         case 1:
          chars[index] = (char)(state0 ^ chars[index]);
          break;
         case 2:
          chars[index] = (char)(state1 >> 16 ^ chars[index]);
          break;
         case 3:
          chars[index] = (char)(state1 ^ chars[index]);
          break;
         case 4:
          chars[index] = (char)(state2 >> 16 ^ chars[index]);
          break;
         case 5:
          chars[index] = (char)(state2 ^ chars[index]);
          break;
         case 6:
          chars[index] = (char)(state3 >> 16 ^ chars[index]);
          break;
         case 7:
          chars[index] = (char)(state3 ^ chars[index]);
          break;
         default:
          break;
         }
       } catch (Exception e) {
       }
      }
    } catch (Exception e) {
    }
    // Applying the same keystream twice cancels out, so a second pass returns the input.
    return new String(chars);
  }
}
