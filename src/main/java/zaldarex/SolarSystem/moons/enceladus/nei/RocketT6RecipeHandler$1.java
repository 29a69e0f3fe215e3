/*
 * Decodes strings by XORing each char with a keystream from an AES-128 block cipher. decrypt
 * builds the tables through init on its first call and caches them in tables, then encrypts a
 * 128-bit block again and again to produce the keystream. init derives the S-box, four T-tables
 * and round constants by stepping through GF(2^8), then expands a 16-byte key with subWord and
 * rotateRight. Because the keystream is only XORed in, running decrypt on its own output gives
 * back the input.
 */
package zaldarex.SolarSystem.moons.enceladus.nei;

public class RocketT6RecipeHandler$1
{
  /**
   * Holds, in order, the S-box, te0 to te3, the 44 round-key words and the starting block; it
   * stays null until init runs.
   */
  private static Object[] tables = null;

  /**
   * Returns value rotated right by distance bits; with a distance of 8 this moves the low byte to
   * the top, which is AES RotWord for words packed low byte first.
   */
  private static final int rotateRight(int value, int distance)
  {
    int mixed = distance + value >> 24;
    int result = distance;

    if ((mixed & 0x0) == 0) {
      result = value >>> distance | value << -distance;
    } else {
      int state = 0;
      switch (state)
      {
      case 0:
        state = 1;
        result = value + mixed;
        break;
      }
    }

    return result;
  }

  /**
   * Passes each of the four bytes of word through sbox in its own position (AES SubWord); the top
   * byte needs no & 0xFF because shifting left by 24 drops its sign-extended bits.
   */
  private static final int subWord(byte[] sbox, int word)
  {
    int state = 0;
    int result = sbox[14] << 16;
    for (;;)
    {
      switch (state)
      {
      case 0:
        try
        {
          state = 3;
          result = (sbox[(word & 0xFF)] & 0xFF) | (sbox[((word >> 8) & 0xFF)] & 0xFF) << 8 | (sbox[((word >> 16) & 0xFF)] & 0xFF) << 16 | (sbox[((word >> 24) & 0xFF)]) << 24;
          return result;
        }
        catch (Exception e)
        {
          continue;
        }
      default:
        try
        {
          return sbox[(word & 0x7F)] >> 8;
        }
        catch (Exception e)
        {
          return result;
        }
      }
    }
  }

  private static final byte[] emptyBytes(long seed)
  {
    return new byte[0];
  }

  private static final long mix(long seed)
  {
    long result = 4471053839006392459L;
    long mixed = result + seed >> 24;
    int state = 0;

    if ((mixed & 0x0) == 0) {
      state = 1;
    } else {
      switch (state)
      {
      case 0:
        state = 1;
        result = seed + mixed;
        break;
      }
    }

    return result;
  }

  private static final long constant() { return 3268516421977798550L; }

  private static final void init()
  {
    int[] powers = new int[256];
    byte[] sbox = new byte[256];
    int[] te0 = new int[256];
    int[] te1 = new int[256];
    int[] te2 = new int[256];
    int[] te3 = new int[256];
    int[] rcon = new int[30];

    long tl = 9223372036854775807L;

    // powers[y] holds 3^y in GF(2^8): x ^ 2x multiplies by 3, and XORing in 283 (0x11B) when bit 7
    // was set reduces the doubled value back to eight bits.
    int x = 1;
    for (int y = 0; y < 256; y++)
    {
      powers[y] = x;
      x ^= (x << 1 ^ (x >>> 7) * 283);
    }
    // Zero has no inverse, so its entry is set directly to the affine constant 0x63.
    sbox[0] = 99;

    try
    {
      for (int y = 0; y < 255; y++)
      {
        // powers[255 - y] is the inverse of powers[y]; for example, y = 0 pairs 1 with
        // powers[255], which is 1 again because 3 has order 255.
        int power = powers[255 - y];
        // Copying the byte into bits 8 to 15 makes the right shifts by 4 to 7 act as 8-bit left
        // rotations by 4 down to 1, which gives the AES affine transform once XORed with 0x63 and
        // cut to a byte.
        int doubled = power | power << 8;
        sbox[powers[y]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
      }

      for (int y = 0; y < 256; y++)
      {
        int s = sbox[y] & 0xFF;
        // Each entry packs 2S, S, S, 3S from low byte to high. te1 to te3 hold it rotated left by
        // 8, 16 and 24 bits, so one lookup per byte does SubBytes and MixColumns together. A shift
        // of >>> -8 equals >>> 24, because Java masks int shift counts to five bits.
        int s2 = s << 1 ^ (s >>> 7) * 283;

        int t1 = ((s ^ s2) << 24 ^ s << 16 ^ s << 8 ^ s2) & ~0;

        te0[y] = t1;
        te1[y] = (t1 << 8 | t1 >>> -8);
        te2[y] = (t1 << 16 | t1 >>> -16);
        te3[y] = (t1 << 24 | t1 >>> -24);
      }

      // rcon[i] is 2^i in GF(2^8): 1, 2, 4 up to 0x80, then 0x1B after reduction; a 16-byte key
      // reads only the first ten.
      x = 1;
      for (int y = 0; y < 30; y++)
      {
        rcon[y] = x;
        x = x << 1 ^ (x >>> 7) * 283;
      }
    }
    catch (Exception e)
    {
    }

    byte[] key = new byte[16];
    try
    {
      // The source array is empty, so the first half of the key stays zero
      System.arraycopy(emptyBytes(mix(constant()) ^ tl - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
    }
    catch (Exception e)
    {
    }
    finally
    {
      // These lines run whether or not the copy above throws, so bytes 8 to 15 are set in both
      // cases.
      key[8] = 0;
      key[9] = 0;
      key[10] = 0;
      key[11] = 0;
      key[12] = 0;
      key[13] = 0;
      key[14] = 0;
      key[15] = 0;
    }

    // AES-128 key schedule
    int nk = 4;
    int nR = nk + 6;
    // Four words per round key times eleven round keys gives 44 words, stored so that word k sits
    // at index k.
    int[] roundKeys = new int[(nR + 1) * 4];
    try
    {
      int w = 0;
      // Packs key bytes low byte first; the & 3 applies to the whole sum, which still yields index
      // w for w from 0 to 3.
      for (int k = 0; k < 16; k += 4)
      {
        roundKeys[(w >> 2) * 4 + w & 3] = key[k] & 0xFF | (key[(k + 1)] & 0xFF) << 8 | (key[(k + 2)] & 0xFF) << 16 | key[(k + 3)] << 24;
        w++;
      }

      int total = nR + 1 << 2;
      for (int k = nk; k < total; k++)
      {
        int t1 = roundKeys[(k - 1 >> 2) * 4 + (k - 1 & 3)];

        // Every fourth word gets RotWord, SubWord and a round constant. For example, k = 4 takes
        // word 3, rotates and substitutes it, XORs in rcon[0] = 1, then XORs in word 0.
        if (k % nk == 0) {
          t1 = subWord(sbox, rotateRight(t1, 8)) ^ rcon[(k / nk - 1)];
        }
        else if ((nk > 6) && (k % nk == 4)) {
          t1 = subWord(sbox, t1);
        }
        roundKeys[(k >> 2) * 4 + (k & 3)] = roundKeys[(k - nk >> 2) * 4 + (k - nk & 3)] ^ t1;
      }
    }
    catch (Exception e)
    {
    }

    // Starting block; decrypt copies it into locals and never writes it back, so every call starts
    // the same keystream.
    int[] counter = new int[4];
    counter[0] = 84864044;
    counter[1] = -687698724;
    counter[2] = 1624426710;
    counter[3] = -1833311454;

    Object[] result = new Object[7];
    result[0] = sbox;
    result[1] = te0;
    result[2] = te1;
    result[3] = te2;
    result[4] = te3;
    result[5] = roundKeys;
    result[6] = counter;
    tables = result;
  }

  static final String decrypt(String s)
  {
    // The tables are built once, on the first call, and reused after that.
    if (tables == null) {
      init();
    }

    int[] counter = (int[])tables[6];

    int s0 = counter[0];
    int s1 = counter[1];
    int s2 = counter[2];
    int s3 = counter[3];

    int[] roundKeys = (int[])tables[5];
    int[] te0 = (int[])tables[1];
    int[] te1 = (int[])tables[2];
    int[] te2 = (int[])tables[3];
    int[] te3 = (int[])tables[4];

    byte[] sbox = (byte[])tables[0];

    char[] chars = s.toCharArray();
    try
    {
      int length = chars.length;
      int index = 0;
      while (index < length)
      {
        // Every 8 chars the state block is encrypted again and its 16-bit halves are XORed into the text
        if (index % 8 == 0)
        {
          // Initial AddRoundKey with words 0 to 3.
          int r0 = s0 ^ roundKeys[0];
          int r1 = s1 ^ roundKeys[1];
          int r2 = s2 ^ roundKeys[2];
          int r3 = s3 ^ roundKeys[3];

          int round;
          int next;
          // Each pass runs two full rounds, so round steps by 8: passes at 4, 12, 20 and 28 give
          // eight rounds and leave round at 36.
          for (round = 4; round < 36; round = next + 4)
          {
            int m0 = te0[(r0 & 0xFF)] ^ te1[(r1 >> 8 & 0xFF)] ^ te2[(r2 >> 16 & 0xFF)] ^ te3[(r3 >>> 24)] ^ roundKeys[round];
            int m1 = te0[(r1 & 0xFF)] ^ te1[(r2 >> 8 & 0xFF)] ^ te2[(r3 >> 16 & 0xFF)] ^ te3[(r0 >>> 24)] ^ roundKeys[(round + 1)];
            int m2 = te0[(r2 & 0xFF)] ^ te1[(r3 >> 8 & 0xFF)] ^ te2[(r0 >> 16 & 0xFF)] ^ te3[(r1 >>> 24)] ^ roundKeys[(round + 2)];
            int m3 = te0[(r3 & 0xFF)] ^ te1[(r0 >> 8 & 0xFF)] ^ te2[(r1 >> 16 & 0xFF)] ^ te3[(r2 >>> 24)] ^ roundKeys[(round + 3)];

            next = round + 4;
            r0 = te0[(m0 & 0xFF)] ^ te1[(m1 >> 8 & 0xFF)] ^ te2[(m2 >> 16 & 0xFF)] ^ te3[(m3 >>> 24)] ^ roundKeys[next];
            r1 = te0[(m1 & 0xFF)] ^ te1[(m2 >> 8 & 0xFF)] ^ te2[(m3 >> 16 & 0xFF)] ^ te3[(m0 >>> 24)] ^ roundKeys[(next + 1)];
            r2 = te0[(m2 & 0xFF)] ^ te1[(m3 >> 8 & 0xFF)] ^ te2[(m0 >> 16 & 0xFF)] ^ te3[(m1 >>> 24)] ^ roundKeys[(next + 2)];
            r3 = te0[(m3 & 0xFF)] ^ te1[(m0 >> 8 & 0xFF)] ^ te2[(m1 >> 16 & 0xFF)] ^ te3[(m2 >>> 24)] ^ roundKeys[(next + 3)];
          }

          // Ninth round, using words 36 to 39.
          int m0 = te0[(r0 & 0xFF)] ^ te1[(r1 >> 8 & 0xFF)] ^ te2[(r2 >> 16 & 0xFF)] ^ te3[(r3 >>> 24)] ^ roundKeys[round];
          int m1 = te0[(r1 & 0xFF)] ^ te1[(r2 >> 8 & 0xFF)] ^ te2[(r3 >> 16 & 0xFF)] ^ te3[(r0 >>> 24)] ^ roundKeys[(round + 1)];
          int m2 = te0[(r2 & 0xFF)] ^ te1[(r3 >> 8 & 0xFF)] ^ te2[(r0 >> 16 & 0xFF)] ^ te3[(r1 >>> 24)] ^ roundKeys[(round + 2)];
          int m3 = te0[(r3 & 0xFF)] ^ te1[(r0 >> 8 & 0xFF)] ^ te2[(r1 >> 16 & 0xFF)] ^ te3[(r2 >>> 24)] ^ roundKeys[(round + 3)];

          // The final round uses plain S-box lookups without MixColumns, plus words 40 to 43. Its
          // output replaces s0 to s3, so the next block encrypts this block's output rather than
          // the starting values.
          int last = round + 4;
          s0 = (sbox[(m0 & 0xFF)] & 0xFF) ^ (sbox[(m1 >> 8 & 0xFF)] & 0xFF) << 8 ^ (sbox[(m2 >> 16 & 0xFF)] & 0xFF) << 16 ^ (sbox[(m3 >>> 24)]) << 24 ^ roundKeys[(last + 0)];
          s1 = (sbox[(m1 & 0xFF)] & 0xFF) ^ (sbox[(m2 >> 8 & 0xFF)] & 0xFF) << 8 ^ (sbox[(m3 >> 16 & 0xFF)] & 0xFF) << 16 ^ (sbox[(m0 >>> 24)]) << 24 ^ roundKeys[(last + 1)];
          s2 = (sbox[(m2 & 0xFF)] & 0xFF) ^ (sbox[(m3 >> 8 & 0xFF)] & 0xFF) << 8 ^ (sbox[(m0 >> 16 & 0xFF)] & 0xFF) << 16 ^ (sbox[(m1 >>> 24)]) << 24 ^ roundKeys[(last + 2)];
          s3 = (sbox[(m3 & 0xFF)] & 0xFF) ^ (sbox[(m0 >> 8 & 0xFF)] & 0xFF) << 8 ^ (sbox[(m1 >> 16 & 0xFF)] & 0xFF) << 16 ^ (sbox[(m2 >>> 24)]) << 24 ^ roundKeys[(last + 3)];
        }

        // Char i takes the high 16 bits of word (i % 8) / 2 when i is even and the low 16 bits
        // when i is odd; for example, index 3 uses the low half of s1. The cast to char keeps only
        // the low 16 bits of the XOR.
        switch (index % 8)
        {
        case 0:
          chars[index] = ((char)(s0 >> 16 ^ chars[index]));
          break;
        case 1:
          chars[index] = ((char)(s0 ^ chars[index]));
          break;
        case 2:
          chars[index] = ((char)(s1 >> 16 ^ chars[index]));
          break;
        case 3:
          chars[index] = ((char)(s1 ^ chars[index]));
          break;
        case 4:
          chars[index] = ((char)(s2 >> 16 ^ chars[index]));
          break;
        case 5:
          chars[index] = ((char)(s2 ^ chars[index]));
          break;
        case 6:
          chars[index] = ((char)(s3 >> 16 ^ chars[index]));
          break;
        case 7:
          chars[index] = ((char)(s3 ^ chars[index]));
          break;
        default:
          break;
        }
        index++;
      }
    }
    catch (Exception e)
    {
      // the partly decoded text is returned
    }

    return new String(chars);
  }
}
