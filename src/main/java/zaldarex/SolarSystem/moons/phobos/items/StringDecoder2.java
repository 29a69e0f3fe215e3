/*
 * Recovers text from an encoded string by XORing each char with a keystream from AES-128 in
 * output-feedback form. A fixed 128-bit block is encrypted, its four words give eight 16-bit
 * masks, and that output is encrypted again for the next eight chars. initTables builds the S-box,
 * four round tables and the expanded key, and stores them in the static tables array. decode reads
 * that array, calling initTables first while it is null. Because the masks are XORed, decoding a
 * decoded string gives back the input.
 */
package zaldarex.SolarSystem.moons.phobos.items;

public class StringDecoder2
{
  /**
   * Slots 0 to 6 hold sbox, table0 to table3, roundKeys and iv; decode casts each slot by its
   * index, so this order must match.
   */
  private static Object[] tables;

  /**
   * Java keeps only five bits of an int shift count, so x << -n is x << (32 - n) and this rotates
   * right; n = 8 moves byte 1 into byte 0.
   */
  private static final int rotateRight(int x, int n)
  {
    return x >>> n | x << -n;
  }

  private static final int subWord(byte[] sbox, int word)
  {
    return sbox[(word & 0xFF)] & 0xFF | (sbox[(word >> 8 & 0xFF)] & 0xFF) << 8 | (sbox[(word >> 16 & 0xFF)] & 0xFF) << 16 | sbox[(word >> 24 & 0xFF)] << 24;
  }

  private static final byte[] emptyBytes(long seed) { return new byte[0]; }

  private static final long mixSeed(long seed) {
    return 8024156572896130961L;
  }

  private static final long seedConstant() { return 7576933876757153905L; }

  private static final void initTables()
  {
    int[] powers = new int[256];
    byte[] sbox = new byte[256];
    int[] table0 = new int[256];
    int[] table1 = new int[256];
    int[] table2 = new int[256];
    int[] table3 = new int[256];
    int[] rcon = new int[30];
    // successive powers of 3 in GF(2^8)
    int power = 1;
    // Each step multiplies by 3, that is power XOR power times 2, with 283 XORed in when bit 7 was
    // set so the value keeps eight bits: 1, 3, 5, 15, and back to 1 at index 255.
    for (int i = 0; i < 256; i++) {
      powers[i] = power;
      power ^= (power << 1 ^ (power >>> 7) * 283);
    }

    sbox[0] = 99;
    for (int i = 0; i < 255; i++) {
      // powers[i] times powers[255 - i] is 3 to the 255th, which is 1, so this is its inverse;
      // zero has none, hence the fixed entry above.
      int inverse = powers[(255 - i)];
      // Doubling the byte into spread lets right shifts act as 8-bit rotations; for i = 0 it sets
      // sbox[1] to 0x101 ^ 0x1E ^ 0x63, cast to 0x7C.
      int spread = inverse | inverse << 8;
      sbox[powers[i]] = (byte)(spread ^ (spread >> 4 ^ spread >> 5 ^ spread >> 6 ^ spread >> 7) ^ 0x63);
    }

    for (int i = 0; i < 256; i++) {
      int value = sbox[i] & 0xFF;
      int doubled = value << 1 ^ (value >>> 7) * 283;
      // Packs 2v, v, v and 3v from low byte to high; table1 to table3 rotate it left by 8, 16 and
      // 24 bits, since >>> -8 means >>> 24.
      int column = ((value ^ doubled) << 24 ^ value << 16 ^ value << 8 ^ doubled) & ~0;
      table0[i] = column;
      table1[i] = column << 8 | column >>> -8;
      table2[i] = column << 16 | column >>> -16;
      table3[i] = column << 24 | column >>> -24;
    }

    int roundConstant = 1;
    for (int i = 0; i < 30; i++) {
      rcon[i] = roundConstant;
      roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
    }

    byte[] key = new byte[16];
    try {
      // The long passed in is ignored, since emptyBytes returns a new empty array for any seed.
      System.arraycopy(emptyBytes(mixSeed(seedConstant()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
    } catch (Exception e) {
      // the source array is empty, so the first eight key bytes stay zero
    } finally {
      key[8] = 105;
      key[9] = 38;
      key[10] = -83;
      key[11] = 55;
      key[12] = 114;
      key[13] = -69;
      key[14] = -56;
      key[15] = 113;
    }
    int keyWords = 4;
    int rounds = keyWords + 6;
    int[] roundKeys = new int[(rounds + 1) * 4];

    int word = 0;
    for (int offset = 0; offset < 16; offset += 4) {
      // Loads each key word little-endian; the index works out to word for words 0 to 3, as +
      // binds before &.
      roundKeys[(word >> 2) * 4 + word & 3] = (key[offset] & 0xFF | (key[(offset + 1)] & 0xFF) << 8 | (key[(offset + 2)] & 0xFF) << 16 | key[(offset + 3)] << 24);
      word++;
    }
    int totalWords = rounds + 1 << 2;
    for (int i = keyWords; i < totalWords; i++) {
      int temp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
      // Every fourth word takes the previous word rotated, substituted and XORed with a round
      // constant, so word 8 uses rcon[1].
      if (i % keyWords == 0) {
        temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[(i / keyWords - 1)];
      } else if (keyWords > 6 && i % keyWords == 4) {
        temp = subWord(sbox, temp);
      }
      roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - keyWords >> 2) * 4 + (i - keyWords & 3)] ^ temp;
    }

    int[] iv = new int[] { 1394675458, 1852827651, 2123310225, -1334395568 };
    tables = new Object[] { sbox, table0, table1, table2, table3, roundKeys, iv };
  }

  static final String decode(String encoded)
  {
    if (tables == null) {
      initTables();
    }
    int[] iv = (int[])tables[6];
    int state0 = iv[0];
    int state1 = iv[1];
    int state2 = iv[2];
    int state3 = iv[3];
    int[] roundKeys = (int[])tables[5];
    int[] table0 = (int[])tables[1];
    int[] table1 = (int[])tables[2];
    int[] table2 = (int[])tables[3];
    int[] table3 = (int[])tables[4];
    byte[] sbox = (byte[])tables[0];
    char[] chars = encoded.toCharArray();
    int index = 0;
    for (int length = chars.length; index < length; index++) {
      // every eight characters the keystream block is encrypted again
      if (index % 8 == 0) {
        int t0 = state0 ^ roundKeys[0];
        int t1 = state1 ^ roundKeys[1];
        int t2 = state2 ^ roundKeys[2];
        int t3 = state3 ^ roundKeys[3];
        int round;
        // Each pass runs two full rounds, t into u and back, with keys 4 to 35; the loop exits
        // with round at 36 after eight rounds, and the ninth follows it.
        for (round = 4; round < 36; round += 8) {
          int u0 = table0[(t0 & 0xFF)] ^ table1[(t1 >> 8 & 0xFF)] ^ table2[(t2 >> 16 & 0xFF)] ^ table3[(t3 >>> 24)] ^ roundKeys[round];
          int u1 = table0[(t1 & 0xFF)] ^ table1[(t2 >> 8 & 0xFF)] ^ table2[(t3 >> 16 & 0xFF)] ^ table3[(t0 >>> 24)] ^ roundKeys[(round + 1)];
          int u2 = table0[(t2 & 0xFF)] ^ table1[(t3 >> 8 & 0xFF)] ^ table2[(t0 >> 16 & 0xFF)] ^ table3[(t1 >>> 24)] ^ roundKeys[(round + 2)];
          int u3 = table0[(t3 & 0xFF)] ^ table1[(t0 >> 8 & 0xFF)] ^ table2[(t1 >> 16 & 0xFF)] ^ table3[(t2 >>> 24)] ^ roundKeys[(round + 3)];

          t0 = table0[(u0 & 0xFF)] ^ table1[(u1 >> 8 & 0xFF)] ^ table2[(u2 >> 16 & 0xFF)] ^ table3[(u3 >>> 24)] ^ roundKeys[(round + 4)];
          t1 = table0[(u1 & 0xFF)] ^ table1[(u2 >> 8 & 0xFF)] ^ table2[(u3 >> 16 & 0xFF)] ^ table3[(u0 >>> 24)] ^ roundKeys[(round + 5)];
          t2 = table0[(u2 & 0xFF)] ^ table1[(u3 >> 8 & 0xFF)] ^ table2[(u0 >> 16 & 0xFF)] ^ table3[(u1 >>> 24)] ^ roundKeys[(round + 6)];
          t3 = table0[(u3 & 0xFF)] ^ table1[(u0 >> 8 & 0xFF)] ^ table2[(u1 >> 16 & 0xFF)] ^ table3[(u2 >>> 24)] ^ roundKeys[(round + 7)];
        }
        int u0 = table0[(t0 & 0xFF)] ^ table1[(t1 >> 8 & 0xFF)] ^ table2[(t2 >> 16 & 0xFF)] ^ table3[(t3 >>> 24)] ^ roundKeys[round];
        int u1 = table0[(t1 & 0xFF)] ^ table1[(t2 >> 8 & 0xFF)] ^ table2[(t3 >> 16 & 0xFF)] ^ table3[(t0 >>> 24)] ^ roundKeys[(round + 1)];
        int u2 = table0[(t2 & 0xFF)] ^ table1[(t3 >> 8 & 0xFF)] ^ table2[(t0 >> 16 & 0xFF)] ^ table3[(t1 >>> 24)] ^ roundKeys[(round + 2)];
        int u3 = table0[(t3 & 0xFF)] ^ table1[(t0 >> 8 & 0xFF)] ^ table2[(t1 >> 16 & 0xFF)] ^ table3[(t2 >>> 24)] ^ roundKeys[(round + 3)];

        int last = round + 4;
        // The tenth round uses bare S-box bytes with no column mixing and keys 40 to 43, and its
        // output is the next state to encrypt.
        state0 = sbox[(u0 & 0xFF)] & 0xFF ^ (sbox[(u1 >> 8 & 0xFF)] & 0xFF) << 8 ^ (sbox[(u2 >> 16 & 0xFF)] & 0xFF) << 16 ^ sbox[(u3 >>> 24)] << 24 ^ roundKeys[(last + 0)];

        state1 = sbox[(u1 & 0xFF)] & 0xFF ^ (sbox[(u2 >> 8 & 0xFF)] & 0xFF) << 8 ^ (sbox[(u3 >> 16 & 0xFF)] & 0xFF) << 16 ^ sbox[(u0 >>> 24)] << 24 ^ roundKeys[(last + 1)];

        state2 = sbox[(u2 & 0xFF)] & 0xFF ^ (sbox[(u3 >> 8 & 0xFF)] & 0xFF) << 8 ^ (sbox[(u0 >> 16 & 0xFF)] & 0xFF) << 16 ^ sbox[(u1 >>> 24)] << 24 ^ roundKeys[(last + 2)];

        state3 = sbox[(u3 & 0xFF)] & 0xFF ^ (sbox[(u0 >> 8 & 0xFF)] & 0xFF) << 8 ^ (sbox[(u1 >> 16 & 0xFF)] & 0xFF) << 16 ^ sbox[(u2 >>> 24)] << 24 ^ roundKeys[(last + 3)];
      }

      // Even positions take a state word's high 16 bits and odd ones its low 16, the char cast
      // dropping the rest; index 9 uses the low half of state0 from the second block.
      switch (index % 8) { case 0:
        chars[index] = (char)(chars[index] ^ state0 >> 16); break;
      case 1:
        chars[index] = (char)(chars[index] ^ state0); break;
      case 2:
        chars[index] = (char)(chars[index] ^ state1 >> 16); break;
      case 3:
        chars[index] = (char)(chars[index] ^ state1); break;
      case 4:
        chars[index] = (char)(chars[index] ^ state2 >> 16); break;
      case 5:
        chars[index] = (char)(chars[index] ^ state2); break;
      case 6:
        chars[index] = (char)(chars[index] ^ state3 >> 16); break;
      case 7:
        chars[index] = (char)(chars[index] ^ state3);
      }
    }
    return new String(chars);
  }
}
