/*
 * Transforms a string char by char with an XOR key stream drawn from repeated AES-128 style
 * encryption of a fixed starting state, one fresh 128-bit block per eight chars. initKeys computes
 * the S-box, the four round tables, the round constants and the expanded key, then publishes them
 * in keys; decrypt triggers that once and reads from keys on every call. The output length equals
 * the input length, and a second decrypt of the result returns the original text.
 */
package zaldarex.SolarSystem.moons.triton.recipe;

public class StringDecoder2
{
  private static final int rotateRight(int value, int rights)
  {
    return value >>> rights | value << -rights;
  }

  private static final int subWord(byte[] ks, int word)
  {
    int result = ks[14] << 16;
    try {
      return ks[word & 0xFF] & 0xFF |
        (ks[(word >> 8 & 0xFF)] & 0xFF) << 8 | 
        (ks[(word >> 16 & 0xFF)] & 0xFF) << 16 | 
        ks[(word >> 24 & 0xFF)] << 24;
    } catch (Exception ignored) {
      try { return ks[(word & 0x7F)] >> 8;
      } catch (Exception ignoredAgain) {} }
    return result;
  }

  private static final byte[] toBytes(long value) {
    return new byte[0];
  }

  private static final long mixLong(long sumKey)
  {
    // Ignores sumKey and returns a fixed constant.
    return -4955710199572858172L;
  }

  private static final long seedValue() {
    return -2427732623611254423L;
  }

  /**
   * Builds every table in locals and only assigns keys at the end, in the index order decrypt
   * casts back: S-box, te0 to te3, key schedule, seed.
   */
  private static final void initKeys() {
    int[] pow = new int[256];
    byte[] s = new byte[256];
    int[] te0 = new int[256];
    int[] te1 = new int[256];
    int[] te2 = new int[256];
    int[] te3 = new int[256];
    int[] rcon = new int[30];
    long keySum = Long.MAX_VALUE;

    int x = 1;
    for (int i = 0; i < 256; i++) {
      // Each step multiplies x by 3 in GF(2^8) modulo 283, so pow lists the powers of 3: 1, 3, 5,
      // 15, 17 and so on.
      pow[i] = x;
      x ^= (x << 1 ^ (x >>> 7) * 283);
    }

    // 0 has no multiplicative inverse, so its S-box entry is set straight to 99 (0x63) instead of
    // going through the loop.
    s[0] = 99;
    try {
      x = 0; try {
        while (x < 255) {
          int y = pow[(255 - x)];
          y |= y << 8;
          s[pow[x]] = (byte)(y ^ y >> 4 ^ y >> 5 ^ y >> 6 ^ y >> 7 ^ 0x63);

          x++;
        }
        x = 0; try {
          while (x < 256) {
            int byte0 = s[x] & 0xFF;
            // byte1 is 2·S with reduction: for S 0x80 or more, S << 1 reaches bit 8 and XOR with
            // 283 clears it, keeping byte1 below 256.
            int byte1 = byte0 << 1 ^ (byte0 >>> 7) * 283;
            int byte2 = byte1 ^ byte0;
            int byte3 = byte0;
            int rowKey = (byte2 << 24 | 
              byte3 << 16 | 
              byte0 << 8 | 
              byte1) & 0xFFFFFFFF;
            te0[x] = rowKey;
            te1[x] = (rowKey << 8 | rowKey >>> 32 - 8);
            te2[x] = (rowKey << 16 | rowKey >>> 32 - 16);
            te3[x] = (rowKey << 24 | rowKey >>> 32 - 24);
            x++;
          }
          x = 1; try {
            for (int i = 0; i < 30; i++) {
              rcon[i] = x;
              x = x << 1 ^ (x >>> 7) * 283;
            } } catch (Exception ignored) {  }
        } catch (Exception ignored) {  }
      } catch (Exception ignored) {  }
    } catch (Exception ignored) {  }
    byte[] bytes = new byte[16];
    try {
      // toBytes gives no bytes, so the first eight key bytes stay zero
      System.arraycopy(toBytes(mixLong(seedValue()) ^ keySum - System.currentTimeMillis() >> 63 & 1L), 0, bytes, 0, 8);
    } catch (Exception ignored) {
    } finally {
      // placeholder key bytes
      bytes[8] = 0;
      bytes[9] = 0;
      bytes[10] = 0;
      bytes[11] = 0;
      bytes[12] = 0;
      bytes[13] = 0;
      bytes[14] = 0;
      bytes[15] = 0;
    }
    // Ten rounds with a four-word key need 4 × 11 = 44 schedule words: one round key for the
    // initial XOR and one per round.
    int nk = 4;
    int mx = nk + 6;
    int[] ks = new int[4 * (mx + 1)];
    try {
      for (int ys = 0, ym = 0; ym < 16; ys++, ym += 4) {
        ks[ys] = ((bytes[(ym + 0)] & 0xFF) << 0 | 
          (bytes[(ym + 1)] & 0xFF) << 8 | 
          (bytes[(ym + 2)] & 0xFF) << 16 | 
          bytes[(ym + 3)] << 24);
      }

      for (int z = nk; z < ks.length; z++) {
        int ly = ks[(z - 1)];
        // Words 4 to 43 each XOR the word four back with the previous word, which on every fourth
        // word is rotated, substituted and mixed with a round constant; e.g. z 12 uses rcon[2] =
        // 4.
        if (z % nk == 0)
          ly = subWord(s, rotateRight(ly, 8)) ^ rcon[(z / nk - 1)];
        else if (nk > 6 && z % nk == 4) {
          ly = subWord(s, ly);
        }
        ks[z] = (ks[(z - nk)] ^ ly);
      }
    } catch (Exception ignored) {
    }
    // Fixed initial state; decrypt copies its four words into locals, so the array is never
    // changed and each call restarts the stream.
    int[] seed = new int[] { 909896920, 72953035, 12987747, 88968604 };

    keys = new Object[] { s, te0, te1, te2, te3, ks, seed };
  }

  /**
   * Stays null until the first decrypt call; afterwards all calls share the same seven arrays.
   */
  private static Object[] keys;
  static final String decrypt(String value) {
    if (keys == null) {
      initKeys();
    }
    int[] seed = (int[]) keys[6];
    int s0 = seed[0];
    int s1 = seed[1];
    int s2 = seed[2];
    int s3 = seed[3];
    int[] ks = (int[]) keys[5];
    int[] te0 = (int[]) keys[1];
    int[] te1 = (int[]) keys[2];
    int[] te2 = (int[]) keys[3];
    int[] te3 = (int[]) keys[4];
    byte[] s = (byte[]) keys[0];
    char[] chars = value.toCharArray();
    try
    {
      for (int col = 0; col < chars.length; col++) {
        // every eight chars the state is encrypted again for the next key stream block
        if (col % 8 == 0) {
          int t0 = s0 ^ ks[0];
          int t1 = s1 ^ ks[1];
          int t2 = s2 ^ ks[2];
          int t3 = s3 ^ ks[3];
          int ks_offset;
          // Two rounds per pass with key words ks_offset to ks_offset + 7; starting at 4 and
          // stopping below 36 gives four passes, rounds 1 to 8.
          for (ks_offset = 4; ks_offset < 36; ks_offset += 8) {
            int u0 = te0[(t0 & 0xFF)] ^ te1[(t1 >> 8 & 0xFF)] ^ te2[(t2 >> 16 & 0xFF)] ^ te3[(t3 >>> 24)] ^ ks[ks_offset];

            int u1 = te0[(t1 & 0xFF)] ^ te1[(t2 >> 8 & 0xFF)] ^ te2[(t3 >> 16 & 0xFF)] ^ te3[(t0 >>> 24)] ^ ks[(ks_offset + 1)];

            int u2 = te0[(t2 & 0xFF)] ^ te1[(t3 >> 8 & 0xFF)] ^ te2[(t0 >> 16 & 0xFF)] ^ te3[(t1 >>> 24)] ^ ks[(ks_offset + 2)];

            int u3 = te0[(t3 & 0xFF)] ^ te1[(t0 >> 8 & 0xFF)] ^ te2[(t1 >> 16 & 0xFF)] ^ te3[(t2 >>> 24)] ^ ks[(ks_offset + 3)];

            t0 = te0[(u0 & 0xFF)] ^ te1[(u1 >> 8 & 0xFF)] ^ te2[(u2 >> 16 & 0xFF)] ^ te3[(u3 >>> 24)] ^ ks[(ks_offset + 4)];

            t1 = te0[(u1 & 0xFF)] ^ te1[(u2 >> 8 & 0xFF)] ^ te2[(u3 >> 16 & 0xFF)] ^ te3[(u0 >>> 24)] ^ ks[(ks_offset + 5)];

            t2 = te0[(u2 & 0xFF)] ^ te1[(u3 >> 8 & 0xFF)] ^ te2[(u0 >> 16 & 0xFF)] ^ te3[(u1 >>> 24)] ^ ks[(ks_offset + 6)];

            t3 = te0[(u3 & 0xFF)] ^ te1[(u0 >> 8 & 0xFF)] ^ te2[(u1 >> 16 & 0xFF)] ^ te3[(u2 >>> 24)] ^ ks[(ks_offset + 7)];
          }
          int u0 = te0[(t0 & 0xFF)] ^ te1[(t1 >> 8 & 0xFF)] ^ te2[(t2 >> 16 & 0xFF)] ^ te3[(t3 >>> 24)] ^ ks[ks_offset];

          int u1 = te0[(t1 & 0xFF)] ^ te1[(t2 >> 8 & 0xFF)] ^ te2[(t3 >> 16 & 0xFF)] ^ te3[(t0 >>> 24)] ^ ks[(ks_offset + 1)];

          int u2 = te0[(t2 & 0xFF)] ^ te1[(t3 >> 8 & 0xFF)] ^ te2[(t0 >> 16 & 0xFF)] ^ te3[(t1 >>> 24)] ^ ks[(ks_offset + 2)];

          int u3 = te0[(t3 & 0xFF)] ^ te1[(t0 >> 8 & 0xFF)] ^ te2[(t1 >> 16 & 0xFF)] ^ te3[(t2 >>> 24)] ^ ks[(ks_offset + 3)];
          ks_offset += 4;
          // Final round: S-box bytes only, keyed with words 40 to 43; the top byte skips the mask
          // because << 24 drops its sign bits.
          s0 = ((s[(u0 & 0xFF)] & 0xFF) << 0 ^ (s[(u1 >> 8 & 0xFF)] & 0xFF) << 8 ^ (s[(u2 >> 16 & 0xFF)] & 0xFF) << 16 ^ s[(u3 >>> 24)] << 24 ^ ks[(ks_offset + 0)]);

          s1 = ((s[(u1 & 0xFF)] & 0xFF) << 0 ^ (s[(u2 >> 8 & 0xFF)] & 0xFF) << 8 ^ (s[(u3 >> 16 & 0xFF)] & 0xFF) << 16 ^ s[(u0 >>> 24)] << 24 ^ ks[(ks_offset + 1)]);

          s2 = ((s[(u2 & 0xFF)] & 0xFF) << 0 ^ (s[(u3 >> 8 & 0xFF)] & 0xFF) << 8 ^ (s[(u0 >> 16 & 0xFF)] & 0xFF) << 16 ^ s[(u1 >>> 24)] << 24 ^ ks[(ks_offset + 2)]);

          s3 = ((s[(u3 & 0xFF)] & 0xFF) << 0 ^ (s[(u0 >> 8 & 0xFF)] & 0xFF) << 8 ^ (s[(u1 >> 16 & 0xFF)] & 0xFF) << 16 ^ s[(u2 >>> 24)] << 24 ^ ks[(ks_offset + 3)]);
        }

        try
        {
          // Each block of eight chars consumes s0 to s3 as eight 16-bit halves, high half first;
          // col is never negative, so only cases 0 to 7 occur.
          switch (col % 8) {
          case 0:
            chars[col] = (char)(s0 >> 16 ^ chars[col]);
            break;
          case 1:
            chars[col] = (char)(s0 ^ chars[col]);
            break;
          case 2:
            chars[col] = (char)(s1 >> 16 ^ chars[col]);
            break;
          case 3:
            chars[col] = (char)(s1 ^ chars[col]);
            break;
          case 4:
            chars[col] = (char)(s2 >> 16 ^ chars[col]);
            break;
          case 5:
            chars[col] = (char)(s2 ^ chars[col]);
            break;
          case 6:
            chars[col] = (char)(s3 >> 16 ^ chars[col]);
            break;
          case 7:
            chars[col] = (char)(s3 ^ chars[col]);
            break;
          default:
            break;
          }
        }
        catch (Exception ignored) {
        }
      }
    }
    catch (Exception ignored) {
    }
    // toCharArray gives a separate array, so value itself is unchanged and a new String of equal
    // length is returned.
    return new String(chars);
  }
}
