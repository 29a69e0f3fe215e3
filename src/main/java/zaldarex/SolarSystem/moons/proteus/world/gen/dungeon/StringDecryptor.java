/*
 * Builds, on first use, the S-box, four combined round lookup tables and an 11-round-key schedule
 * of the AES block cipher, then uses them to turn a string into another by XOR with a keystream.
 * tables keeps these arrays between calls and is filled lazily by decrypt. The keystream comes
 * from encrypting a four-word block and feeding each result back in as the next input, one block
 * for every 8 chars. Because XOR undoes itself, applying the same routine to its own output gives
 * back the input.
 */
package zaldarex.SolarSystem.moons.proteus.world.gen.dungeon;

public class StringDecryptor
{
  /**
   * Holds sBox, table0..table3, roundKeys and counter at indices 0 to 6; decrypt reads them by
   * these indices, so the order in the array built at the end of initTables must stay matched.
   */
  private static Object[] tables;

  /**
   * A negative shift count in Java uses only its low 5 bits, so -distance acts as 32-distance: for
   * distance 8 the left shift is 24.
   */
  private static final int rotateRight(int value, int distance)
  {
    return value >>> distance | value << -distance; } 
  /**
   * Replaces each of the four bytes of word with its S-box entry in the same byte position. The
   * top byte needs no mask because shifting it left by 24 drops the sign-extended bits.
   */
  private static final int subWord(byte[] sBox, int word) { return sBox[(word & 0xFF)] & 0xFF | (sBox[(word >> 8 & 0xFF)] & 0xFF) << 8 | (sBox[(word >> 16 & 0xFF)] & 0xFF) << 16 | sBox[(word >> 24 & 0xFF)] << 24; } 
  private static final byte[] toBytes(long value) { return new byte['\000']; } 
  private static final long mix(long value) { return 536444610605417913L; } 
  private static final long seed() { return 4141369159346403346L; }

  private static final void initTables()
  {
    int[] powers = new int[256];
    byte[] sBox = new byte[256];
    int[] table0 = new int[256];
    int[] table1 = new int[256];
    int[] table2 = new int[256];
    int[] table3 = new int[256];
    int[] rcon = new int[30];
    int[] counter = new int[4];
    int x = 1;
    int i;
    // x<<1 ^ (x>>>7)*283 doubles x in GF(2^8), reducing by the polynomial 283 when bit 7 was set;
    // XOR with x then multiplies by 3, so powers[i] is 3 to the power i.
    for (i = 0; i < 256; i++) {
      powers[i] = x;
      x ^= x << 1 ^ (x >>> 7) * 283;
    }

    // 0 has no inverse, so its S-box entry is set directly.
    sBox[0] = 99;

    // powers[255-i] is the inverse of powers[i] because 3 to the 255th power is 1. Doubling t to
    // 16 bits makes the right shifts act as 8-bit rotations for the affine step.
    for (i = 0; i < 255; i++) {
      int t = powers[(255 - i)];
      t |= t << 8;
      sBox[powers[i]] = (byte)(t ^ (t >> 4 ^ t >> 5 ^ t >> 6 ^ t >> 7) ^ 0x63);
    }

    // Each entry packs 3s, s, s and 2s from the top byte down, which is one MixColumns column.
    // table1..table3 hold the same word rotated by 8, 16 and 24 bits, so each round is four
    // lookups per column.
    for (i = 0; i < 256; i++) {
      int s = sBox[i] & 0xFF;

      int s2 = s << 1 ^ (s >>> 7) * 283;
      int entry = (s ^ s2) << 24 ^ s << 16 ^ s << 8 ^ s2;
      table0[i] = entry;
      table1[i] = (entry << 8 | entry >>> -8);
      table2[i] = (entry << 16 | entry >>> -16);
      table3[i] = (entry << 24 | entry >>> -24);
    }

    x = 1;
    // rcon holds successive doublings 1, 2, 4 and so on; key expansion reads only indices 0..9,
    // since n/4-1 runs from 0 to 9 for n 4..43.
    for (i = 0; i < 30; i++) {
      rcon[i] = x;
      x = x << 1 ^ (x >>> 7) * 283;
    }

    byte[] key = new byte[16];
    try {
      System.arraycopy(toBytes(mix(seed()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
    } catch (Exception e) {
      // toBytes yields an empty array, so the first half of the key stays zero
    } finally {
      // placeholder key bytes
      key[8] = 0;
      key[9] = 0;
      key[10] = 0;
      key[11] = 0;
      key[12] = 0;
      key[13] = 0;
      key[14] = 0;
      key[15] = 0;
    }

    // A 4-word key gives 10 rounds and 44 round-key words.
    int keyWords = 4;
    int rounds = keyWords + 6;
    int[] roundKeys = new int[4 * (rounds + 1)];

    int word = 0;
    // Loads the key bytes little-endian into words 0..3; here (word>>2)*4+(word&3) equals word.
    for (int offset = 0; offset < 16; offset += 4) {
      roundKeys[(word >> 2) * 4 + (word & 0x3)] = (key[offset] & 0xFF | (key[(offset + 1)] & 0xFF) << 8 | (key[(offset + 2)] & 0xFF) << 16 | key[(offset + 3)] << 24);

      word++;
    }

    int totalWords = 4 * (rounds + 1);

    // Each new word is the word 4 back XOR the previous word, after a rotate, S-box and rcon step
    // when n is a multiple of 4.
    for (int n = keyWords; n < totalWords; n++) {
      int temp = roundKeys[((n - 1 >> 2) * 4 + (n - 1 & 0x3))];
      if (n % keyWords == 0) {
        temp = subWord(sBox, rotateRight(temp, 8)) ^ rcon[(n / keyWords - 1)];
      }
      else if ((keyWords > 6) && (n % keyWords == 4)) {
        temp = subWord(sBox, temp);
      }

      roundKeys[((n >> 2) * 4 + (n & 0x3))] = (roundKeys[((n - keyWords >> 2) * 4 + (n - keyWords & 0x3))] ^ temp);
    }

    counter[0] = 70136860;
    counter[1] = 198259720;
    counter[2] = -953682345;
    counter[3] = -76976031;

    tables = new Object[] { sBox, table0, table1, table2, table3, roundKeys, counter };
  }

  static final String decrypt(String encrypted)
  {
    if (tables == null) {
      initTables();
    }
    // The counter words are copied into locals, so the stored block never changes and every call
    // restarts the keystream from the same point.
    int[] counter = (int[])tables[6];

    int c0 = counter[0]; int c1 = counter[1]; int c2 = counter[2]; int c3 = counter[3];

    int[] roundKeys = (int[])tables[5];

    int[] table0 = (int[])tables[1];
    int[] table1 = (int[])tables[2];
    int[] table2 = (int[])tables[3];
    int[] table3 = (int[])tables[4];

    byte[] sBox = (byte[])tables[0];
    // An empty string returns empty without encrypting any block.
    char[] chars = encrypted.toCharArray();
    for (int m = 0; m < chars.length; m++) {
      if (m % 8 == 0)
      {
        // every 8 chars the running block is encrypted again to give the next key stream
        int s0 = c0 ^ roundKeys[0];
        int s1 = c1 ^ roundKeys[1];
        int s2 = c2 ^ roundKeys[2];
        int s3 = c3 ^ roundKeys[3];

        int r;
        // The loop runs for r = 4, 12, 20 and 28, doing two rounds each time, and exits with r at
        // 36. Lines below do round 9 with keys 36..39, then the last round with S-box only and
        // keys 40..43.
        for (r = 4; r < 36; r += 8) {
          int t0 = table0[(s0 & 0xFF)] ^ table1[(s1 >> 8 & 0xFF)] ^ table2[(s2 >> 16 & 0xFF)] ^ table3[(s3 >>> 24)] ^ roundKeys[r];
          int t1 = table0[(s1 & 0xFF)] ^ table1[(s2 >> 8 & 0xFF)] ^ table2[(s3 >> 16 & 0xFF)] ^ table3[(s0 >>> 24)] ^ roundKeys[(r + 1)];
          int t2 = table0[(s2 & 0xFF)] ^ table1[(s3 >> 8 & 0xFF)] ^ table2[(s0 >> 16 & 0xFF)] ^ table3[(s1 >>> 24)] ^ roundKeys[(r + 2)];
          int t3 = table0[(s3 & 0xFF)] ^ table1[(s0 >> 8 & 0xFF)] ^ table2[(s1 >> 16 & 0xFF)] ^ table3[(s2 >>> 24)] ^ roundKeys[(r + 3)];

          s0 = table0[(t0 & 0xFF)] ^ table1[(t1 >> 8 & 0xFF)] ^ table2[(t2 >> 16 & 0xFF)] ^ table3[(t3 >>> 24)] ^ roundKeys[(r + 4)];
          s1 = table0[(t1 & 0xFF)] ^ table1[(t2 >> 8 & 0xFF)] ^ table2[(t3 >> 16 & 0xFF)] ^ table3[(t0 >>> 24)] ^ roundKeys[(r + 5)];
          s2 = table0[(t2 & 0xFF)] ^ table1[(t3 >> 8 & 0xFF)] ^ table2[(t0 >> 16 & 0xFF)] ^ table3[(t1 >>> 24)] ^ roundKeys[(r + 6)];
          s3 = table0[(t3 & 0xFF)] ^ table1[(t0 >> 8 & 0xFF)] ^ table2[(t1 >> 16 & 0xFF)] ^ table3[(t2 >>> 24)] ^ roundKeys[(r + 7)];
        }

        int t0 = table0[(s0 & 0xFF)] ^ table1[(s1 >> 8 & 0xFF)] ^ table2[(s2 >> 16 & 0xFF)] ^ table3[(s3 >>> 24)] ^ roundKeys[r];
        int t1 = table0[(s1 & 0xFF)] ^ table1[(s2 >> 8 & 0xFF)] ^ table2[(s3 >> 16 & 0xFF)] ^ table3[(s0 >>> 24)] ^ roundKeys[(r + 1)];
        int t2 = table0[(s2 & 0xFF)] ^ table1[(s3 >> 8 & 0xFF)] ^ table2[(s0 >> 16 & 0xFF)] ^ table3[(s1 >>> 24)] ^ roundKeys[(r + 2)];
        int t3 = table0[(s3 & 0xFF)] ^ table1[(s0 >> 8 & 0xFF)] ^ table2[(s1 >> 16 & 0xFF)] ^ table3[(s2 >>> 24)] ^ roundKeys[(r + 3)];
        r += 4;

        c0 = sBox[(t0 & 0xFF)] & 0xFF ^ (sBox[(t1 >> 8 & 0xFF)] & 0xFF) << 8 ^ (sBox[(t2 >> 16 & 0xFF)] & 0xFF) << 16 ^ sBox[(t3 >>> 24)] << 24 ^ roundKeys[r];
        c1 = sBox[(t1 & 0xFF)] & 0xFF ^ (sBox[(t2 >> 8 & 0xFF)] & 0xFF) << 8 ^ (sBox[(t3 >> 16 & 0xFF)] & 0xFF) << 16 ^ sBox[(t0 >>> 24)] << 24 ^ roundKeys[(r + 1)];
        c2 = sBox[(t2 & 0xFF)] & 0xFF ^ (sBox[(t3 >> 8 & 0xFF)] & 0xFF) << 8 ^ (sBox[(t0 >> 16 & 0xFF)] & 0xFF) << 16 ^ sBox[(t1 >>> 24)] << 24 ^ roundKeys[(r + 2)];
        c3 = sBox[(t3 & 0xFF)] & 0xFF ^ (sBox[(t0 >> 8 & 0xFF)] & 0xFF) << 8 ^ (sBox[(t1 >> 16 & 0xFF)] & 0xFF) << 16 ^ sBox[(t2 >>> 24)] << 24 ^ roundKeys[(r + 3)];
      }
      // The four result words give eight 16-bit halves, high half then low half of c0, c1, c2 and
      // c3; the char cast keeps the low 16 bits. For example, m = 9 uses the low half of c0 from
      // the second block.
      switch (m % 8) { case 0:
        chars[m] = (char)(c0 >> 16 ^ chars[m]);
        break;
      case 1:
        chars[m] = (char)(c0 ^ chars[m]);
        break;
      case 2:
        chars[m] = (char)(c1 >> 16 ^ chars[m]);
        break;
      case 3:
        chars[m] = (char)(c1 ^ chars[m]);
        break;
      case 4:
        chars[m] = (char)(c2 >> 16 ^ chars[m]);
        break;
      case 5:
        chars[m] = (char)(c2 ^ chars[m]);
        break;
      case 6:
        chars[m] = (char)(c3 >> 16 ^ chars[m]);
        break;
      case 7:
        chars[m] = (char)(c3 ^ chars[m]);
      }
    }

    return new String(chars);
  }
}
