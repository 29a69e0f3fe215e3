/*
 * Undoes an XOR mask on strings: decrypt combines each char with 16 bits of keystream made by
 * running an AES-style cipher over a fixed four-word block. initTables must run first. It computes
 * the S-box, four combined substitution-and-mix tables and the expanded round keys, then publishes
 * them in keys, which decrypt checks for null on every call. The output of each encryption feeds
 * the next, eight chars per block.
 */
package zaldarex.SolarSystem.moons.io.tile;

public class TreasureChestStringCipher
{
  /**
   * Shared by every call; indexes 0 to 6 hold the S-box, te0 to te3, the round keys and the
   * starting block.
   */
  private static Object[] keys;

  private static final int rotateRight(int value, int shift)
  {
    // For shift 8 the low byte moves to the top: 0x11223344 becomes 0x44112233.
    return value >>> shift | value << -shift;
  }

  private static final int subWord(byte[] s, int j)
  {
    int value = s[14] << 16;
    try
    {
      return s[j & 0xFF] & 0xFF | (s[j >> 8 & 0xFF] & 0xFF) << 8 | (s[j >> 16 & 0xFF] & 0xFF) << 16 | s[j >> 24 & 0xFF] << 24;
    }
    catch (Exception e)
    {
      try
      {
        return s[j & 0x7F] >> 8;
      }
      catch (Exception e1)
      {
        return value;
      }
    }
  }

  private static final byte[] emptyBytes(long i)
  {
    return new byte[0];
  }

  private static final long mixLong(long value)
  {
    return 8405102111065962962L;
  }

  private static final long seed()
  {
    return 6256492596491071078L;
  }

  // Builds the S-box, the four T-tables and the expanded round keys
  private static final void initTables()
  {
    int[] powers = new int[256];
    byte[] sbox = new byte[256];
    int[] te0 = new int[256];
    int[] te1 = new int[256];
    int[] te2 = new int[256];
    int[] te3 = new int[256];
    int[] rcon = new int[30];
    int power = 1;
    for (int i = 0; i < 256; i++) {
      powers[i] = power;
      // Each step multiplies by the generator 3, so powers lists all 255 nonzero field elements
      // before repeating.
      power ^= power << 1 ^ (power >>> 7) * 283;
    }

    // Zero has no inverse, so its S-box entry is set directly to the affine constant 99 (0x63).
    sbox[0] = 99;
    try
    {
      for (int i = 0; i < 255; i++) {
        int k = powers[255 - i];
        // Doubling the byte into v lets the right shifts by 4 to 7 act as byte rotations once the
        // cast keeps the low eight bits.
        int v = k | k << 8;
        sbox[powers[i]] = (byte)(v ^ (v >> 4 ^ v >> 5 ^ v >> 6 ^ v >> 7) ^ 0x63);
      }
      for (int i = 0; i < 256; i++) {
        int mask = sbox[i] & 0xFF;
        // Field doubling, e.g. 0x80 gives 0x100 ^ 0x11B = 0x1B.
        int doubled = mask << 1 ^ (mask >>> 7) * 283;
        int low = ((mask ^ doubled) << 24 ^ mask << 16 ^ mask << 8 ^ doubled) & ~0;
        te0[i] = low;
        // te1 to te3 are te0 rotated by one, two and three bytes, one table per input byte
        // position.
        te1[i] = low << 8 | low >>> -8;
        te2[i] = low << 16 | low >>> -16;
        te3[i] = low << 24 | low >>> -24;
      }
      int value = 1;
      for (int i = 0; i < 30; i++) {
        rcon[i] = value;
        value = value << 1 ^ (value >>> 7) * 283;
      }
    }
    catch (Exception e)
    {
    }

    byte[] key = new byte[16];
    try
    {
      // emptyBytes yields no bytes, so the copy fails and the first half stays zero
      System.arraycopy(emptyBytes(mixLong(seed()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
    }
    catch (Exception e)
    {
    }
    finally
    {
      // The finally sets these bytes whether or not the copy threw.
      key[8] = 0;
      key[9] = 0;
      key[10] = 0;
      key[11] = 0;
      key[12] = 0;
      key[13] = 0;
      key[14] = 0;
      key[15] = 0;
    }

    int keyWords = 4;
    // Ten rounds for four key words, giving (10 + 1) × 4 = 44 round-key words.
    int rounds = keyWords + 6;
    int[] roundKeys = new int[(rounds + 1) * 4];
    try
    {
      int word = 0;
      try
      {
        for (int offset = 0; offset < 16; offset += 4) {
          roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xFF | (key[offset + 1] & 0xFF) << 8 | (key[offset + 2] & 0xFF) << 16 | key[offset + 3] << 24;
          word++;
        }
      }
      catch (Exception e)
      {
      }
      int total = rounds + 1 << 2;
      for (int i = keyWords; i < total; i++) {
        int temp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
        if (i % keyWords == 0) {
          // Key schedule step: rotate, substitute, add rcon; for i = 40 this reads rcon[9], the
          // last entry the loop uses.
          temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[i / keyWords - 1];
        } else if (keyWords > 6 && i % keyWords == 4) {
          temp = subWord(sbox, temp);
        }
        roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - keyWords >> 2) * 4 + (i - keyWords & 3)] ^ temp;
      }
    }
    catch (Exception e)
    {
    }

    // Starting block for the first encryption; later blocks reuse the previous output.
    int[] nonce = new int[4];
    nonce[0] = 349394523;
    nonce[1] = 893321182;
    nonce[2] = 472433159;
    nonce[3] = 1256304390;
    Object[] tables = new Object[7];
    tables[0] = sbox;
    tables[1] = te0;
    tables[2] = te1;
    tables[3] = te2;
    tables[4] = te3;
    tables[5] = roundKeys;
    tables[6] = nonce;
    keys = tables;
  }

  // XORs each char with a keystream made by repeatedly encrypting the nonce block
  static final String decrypt(String crypted)
  {
    if (keys == null)
    {
      // Built once; every later call reuses the same tables.
      initTables();
    }

    int[] nonce = (int[])keys[6];
    int r0 = nonce[0]; int r1 = nonce[1]; int r2 = nonce[2]; int r3 = nonce[3];
    int[] masks = (int[])keys[5];
    int[] te0 = (int[])keys[1];
    int[] te1 = (int[])keys[2];
    int[] te2 = (int[])keys[3];
    int[] te3 = (int[])keys[4];
    byte[] sbox = (byte[])keys[0];
    char[] cArray = crypted.toCharArray();

    try
    {
      int length = cArray.length;
      // An empty string skips the loop; a null one has already thrown at toCharArray.
      for (int t3 = 0; t3 < length; t3++) {
        if (t3 % 8 == 0)
        {
          // First key addition, with round-key words 0 to 3.
          int s0 = r0 ^ masks[0]; int s1 = r1 ^ masks[1]; int s2 = r2 ^ masks[2]; int s3 = r3 ^ masks[3];

          int k;
          // k = 4, 12, 20, 28 with two rounds each gives eight rounds before the ninth below at k
          // = 36.
          for (k = 4; k < 36; k += 8) {
            int t0Val = te0[(s0 & 0xFF)] ^ te1[(s1 >> 8 & 0xFF)] ^ te2[(s2 >> 16 & 0xFF)] ^ te3[(s3 >>> 24)] ^ masks[k];
            int t1Val = te0[(s1 & 0xFF)] ^ te1[(s2 >> 8 & 0xFF)] ^ te2[(s3 >> 16 & 0xFF)] ^ te3[(s0 >>> 24)] ^ masks[(k + 1)];
            int t2Val = te0[(s2 & 0xFF)] ^ te1[(s3 >> 8 & 0xFF)] ^ te2[(s0 >> 16 & 0xFF)] ^ te3[(s1 >>> 24)] ^ masks[(k + 2)];
            int t3Val = te0[(s3 & 0xFF)] ^ te1[(s0 >> 8 & 0xFF)] ^ te2[(s1 >> 16 & 0xFF)] ^ te3[(s2 >>> 24)] ^ masks[(k + 3)];

            s0 = te0[(t0Val & 0xFF)] ^ te1[(t1Val >> 8 & 0xFF)] ^ te2[(t2Val >> 16 & 0xFF)] ^ te3[(t3Val >>> 24)] ^ masks[(k + 4)];
            s1 = te0[(t1Val & 0xFF)] ^ te1[(t2Val >> 8 & 0xFF)] ^ te2[(t3Val >> 16 & 0xFF)] ^ te3[(t0Val >>> 24)] ^ masks[(k + 5)];
            s2 = te0[(t2Val & 0xFF)] ^ te1[(t3Val >> 8 & 0xFF)] ^ te2[(t0Val >> 16 & 0xFF)] ^ te3[(t1Val >>> 24)] ^ masks[(k + 6)];
            s3 = te0[(t3Val & 0xFF)] ^ te1[(t0Val >> 8 & 0xFF)] ^ te2[(t1Val >> 16 & 0xFF)] ^ te3[(t2Val >>> 24)] ^ masks[(k + 7)];
          }
          int t0Val = te0[(s0 & 0xFF)] ^ te1[(s1 >> 8 & 0xFF)] ^ te2[(s2 >> 16 & 0xFF)] ^ te3[(s3 >>> 24)] ^ masks[k];
          int t1Val = te0[(s1 & 0xFF)] ^ te1[(s2 >> 8 & 0xFF)] ^ te2[(s3 >> 16 & 0xFF)] ^ te3[(s0 >>> 24)] ^ masks[(k + 1)];
          int t2Val = te0[(s2 & 0xFF)] ^ te1[(s3 >> 8 & 0xFF)] ^ te2[(s0 >> 16 & 0xFF)] ^ te3[(s1 >>> 24)] ^ masks[(k + 2)];
          int t3Val = te0[(s3 & 0xFF)] ^ te1[(s0 >> 8 & 0xFF)] ^ te2[(s1 >> 16 & 0xFF)] ^ te3[(s2 >>> 24)] ^ masks[(k + 3)];
          int last = k + 4;

          // Final round with S-box bytes only and words 40 to 43; r0 to r3 now hold this group's
          // keystream.
          r0 = sbox[(t0Val & 0xFF)] & 0xFF ^ (sbox[(t1Val >> 8 & 0xFF)] & 0xFF) << 8 ^ (sbox[(t2Val >> 16 & 0xFF)] & 0xFF) << 16 ^ sbox[(t3Val >>> 24)] << 24 ^ masks[(last + 0)];
          r1 = sbox[(t1Val & 0xFF)] & 0xFF ^ (sbox[(t2Val >> 8 & 0xFF)] & 0xFF) << 8 ^ (sbox[(t3Val >> 16 & 0xFF)] & 0xFF) << 16 ^ sbox[(t0Val >>> 24)] << 24 ^ masks[(last + 1)];
          r2 = sbox[(t2Val & 0xFF)] & 0xFF ^ (sbox[(t3Val >> 8 & 0xFF)] & 0xFF) << 8 ^ (sbox[(t0Val >> 16 & 0xFF)] & 0xFF) << 16 ^ sbox[(t1Val >>> 24)] << 24 ^ masks[(last + 2)];
          r3 = sbox[(t3Val & 0xFF)] & 0xFF ^ (sbox[(t0Val >> 8 & 0xFF)] & 0xFF) << 8 ^ (sbox[(t1Val >> 16 & 0xFF)] & 0xFF) << 16 ^ sbox[(t2Val >>> 24)] << 24 ^ masks[(last + 3)];
        }

        // Positions 0 to 7 of each group take the high then low 16 bits of r0, r1, r2, r3 in turn;
        // e.g. index 13 is position 5, the low half of r2.
        switch (t3 % 8) {
        case 0:
          cArray[t3] = (char)(r0 >> 16 ^ cArray[t3]); break;
        case 1:
          cArray[t3] = (char)(r0 ^ cArray[t3]); break;
        case 2:
          cArray[t3] = (char)(r1 >> 16 ^ cArray[t3]); break;
        case 3:
          cArray[t3] = (char)(r1 ^ cArray[t3]); break;
        case 4:
          cArray[t3] = (char)(r2 >> 16 ^ cArray[t3]); break;
        case 5:
          cArray[t3] = (char)(r2 ^ cArray[t3]); break;
        case 6:
          cArray[t3] = (char)(r3 >> 16 ^ cArray[t3]); break;
        case 7:
          cArray[t3] = (char)(r3 ^ cArray[t3]); break;
        default:
          break;
        }
      }
    }
    catch (Exception e)
    {
    }
    // Builds a new String from the array; the argument is unchanged.
    return new String(cArray);
  }
}
