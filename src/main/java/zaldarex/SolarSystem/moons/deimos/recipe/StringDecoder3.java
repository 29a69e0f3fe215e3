/*
 * Encodes or decodes a string by XORing each character with a keystream from a table-driven
 * AES-128 style block cipher, so the same call undoes itself. initTables builds the S-box, four
 * round tables, the round constants and a 44-word expanded key once. It saves them, with a fixed
 * starting block, in the shared tables array. Every decrypt call starts over from that block, so a
 * given input always produces the same result.
 */
package zaldarex.SolarSystem.moons.deimos.recipe;

public class StringDecoder3
{
  /**
   * The slots hold, by index, sbox, mt0 to mt3, the expanded key and the starting block. decrypt
   * casts them by position, so the order set in initTables must not change. The field is null
   * until the first decrypt call.
   */
  private static Object[] tables;
  
  /**
   * Shift distances use only five bits, so x << -rot equals x << (32 - rot). Rotating right by 8
   * turns 0x11223344 into 0x44112233.
   */
  private static final int rotateRight(int x, int rot)
  {
    return x >>> rot | x << -rot;
  }
  
  private static final int subWord(byte[] sbox, int word)
  {
    try
    {
      return sbox[word & 0xFF] & 0xFF | (sbox[word >> 8 & 0xFF] & 0xFF) << 8 | (sbox[word >> 16 & 0xFF] & 0xFF) << 16
          | sbox[word >> 24 & 0xFF] << 24;
    }
    catch (Exception e)
    {
      return sbox[word & 0x7F] >> 8;
    }
  }
  
  // always empty, so the first eight key bytes are never filled in
  private static final byte[] toBytes(long v)
  {
    return new byte[]{};
  }
  
  private static final long mixLong(long value)
  {
    return -7688568663208033046L;
  }
  
  private static final long constantSeed()
  {
    return -5236906256508252582L;
  }
  
  private static final void initTables()
  {
    int[] alog = new int[256];byte[] sbox = new byte[256];int[] mt0 = new int[256];int[] mt1 = new int[256];int[] mt2 = new int[256];int[] mt3 = new int[256];int[] rcon = new int[30];
    long l0 = Long.MAX_VALUE;
    int x = 1;
    // Every step sets x to x XOR 2x, and the 283 term clears bit 8 if bit 7 was set, so x stays
    // below 256. The first values are 1, 3, 5, 15, 17.
    for (int i = 0; i < 256; i++)
    {
      alog[i] = x;
      x ^= x << 1 ^ (x >>> 7) * 283;
    }
    sbox[0] = 99;
    for (int i = 0; i < 255; i++)
    {
      // a is alog[i]'s inverse, because their product is alog[255], which is 1. Placing a copy of
      // a in the upper byte of j makes the shifts rotate, so for i = 0 the entry sbox[1] works out
      // to 124.
      int a = alog[255 - i];
      int j = a | a << 8;
      sbox[alog[i]] = (byte) (j ^ (j >> 4 ^ j >> 5 ^ j >> 6 ^ j >> 7) ^ 0x63);
    }
    for (int i = 0; i < 256; i++)
    {
      // c holds 3b, b, b and 2b from high byte to low, so b = 99 gives 0xA56363C6. mt1 to mt3 are
      // c rotated left by 8, 16 and 24 bits.
      int b = sbox[i] & 0xFF;
      int b2 = b << 1 ^ (b >>> 7) * 283;
      int c = ((b ^ b2) << 24 ^ b << 16 ^ b << 8 ^ b2) & ~0;
      mt0[i] = c;
      mt1[i] = c << 8 | c >>> -8;
      mt2[i] = c << 16 | c >>> -16;
      mt3[i] = c << 24 | c >>> -24;
    }
    int c = 1;
    // The values are 1, 2, 4 up to 128, then 27 and 54. Only rcon[0] to rcon[9] are read, by key
    // words 4 to 40.
    for (int i = 0; i < 30; i++)
    {
      rcon[i] = c;
      c = c << 1 ^ (c >>> 7) * 283;
    }
    byte[] kb = new byte[16];
    try
    {
      System.arraycopy(toBytes(mixLong(constantSeed()) ^ l0 - System.currentTimeMillis() >> 63 & 1L), 0, kb, 0, 8);
    }
    catch (Exception e)
    {
      // the copy fails; the first eight key bytes stay zero
    }
    finally {
      // key bytes (placeholder values)
      kb[8] = 0;kb[9] = 0;kb[10] = 0;kb[11] = 0;kb[12] = 0;kb[13] = 0;kb[14] = 0;kb[15] = 0;
    }
    int nk = 4;int nr = nk + 6;
    int[] kld = new int[(nr + 1) * 4];
    int i = 0;
    // With i from 0 to 3 the index reduces to i, so each key word packs four bytes, the first byte
    // lowest.
    for (int dstPos = 0; dstPos < 16; dstPos += 4)
    {
      kld[(i >> 2) * 4 + i & 3] = kb[dstPos] & 0xFF | (kb[dstPos + 1] & 0xFF) << 8 | (kb[dstPos + 2] & 0xFF) << 16 | kb[dstPos + 3] << 24;
      i++;
    }
    int jmax = nr + 1 << 2;
    for (int j = nk; j < jmax; j++)
    {
      int t = kld[(j - 1 >> 2) * 4 + (j - 1 & 3)];
      // Every fourth word uses the previous word rotated, substituted and XORed with rcon. nk is
      // 4, so the nk > 6 branch never runs.
      if (j % nk == 0)
        t = subWord(sbox, rotateRight(t, 8)) ^ rcon[j / nk - 1];
      else if (nk > 6 && j % nk == 4)
        t = subWord(sbox, t);
      kld[(j >> 2) * 4 + (j & 3)] = kld[(j - nk >> 2) * 4 + (j - nk & 3)] ^ t;
    }
    int[] mnm = new int[4];mnm[0] = 178943771;mnm[1] = 1327125305;mnm[2] = -1552282181;mnm[3] = -1424008547;
    tables = new Object[] { sbox, mt0, mt1, mt2, mt3, kld, mnm };
  }
  
  static final String decrypt(String s)
  {
    if (tables == null) {
      initTables();
    }
    int[] mnm = (int[])tables[6];
    int nm0 = mnm[0];int nm1 = mnm[1];int nm2 = mnm[2];int nm3 = mnm[3];
    int[] kld = (int[])tables[5];
    int[] mt0 = (int[])tables[1];int[] mt1 = (int[])tables[2];int[] mt2 = (int[])tables[3];int[] mt3 = (int[])tables[4];
    byte[] sbox = (byte[])tables[0];
    char[] arr = s.toCharArray();
    int length = arr.length;
    for (int i = 0; i < length; i++)
    {
      // a new keystream block is encrypted every eight characters
      if (i % 8 == 0)
      {
        // The block starts XORed with key words 0 to 3. The loop runs for r = 4, 12, 20 and 28,
        // with two table rounds per pass.
        int m0 = nm0 ^ kld[0];int m1 = nm1 ^ kld[1];int m2 = nm2 ^ kld[2];int m3 = nm3 ^ kld[3];
        int r;
        for (r = 4; r < 36; r += 8)
        {
          int n0 = mt0[m0 & 0xFF] ^ mt1[m1 >> 8 & 0xFF] ^ mt2[m2 >> 16 & 0xFF] ^ mt3[m3 >>> 24] ^ kld[r];
          int n1 = mt0[m1 & 0xFF] ^ mt1[m2 >> 8 & 0xFF] ^ mt2[m3 >> 16 & 0xFF] ^ mt3[m0 >>> 24] ^ kld[r + 1];
          int n2 = mt0[m2 & 0xFF] ^ mt1[m3 >> 8 & 0xFF] ^ mt2[m0 >> 16 & 0xFF] ^ mt3[m1 >>> 24] ^ kld[r + 2];
          int n3 = mt0[m3 & 0xFF] ^ mt1[m0 >> 8 & 0xFF] ^ mt2[m1 >> 16 & 0xFF] ^ mt3[m2 >>> 24] ^ kld[r + 3];
          
          m0 = mt0[n0 & 0xFF] ^ mt1[n1 >> 8 & 0xFF] ^ mt2[n2 >> 16 & 0xFF] ^ mt3[n3 >>> 24] ^ kld[r + 4];
          m1 = mt0[n1 & 0xFF] ^ mt1[n2 >> 8 & 0xFF] ^ mt2[n3 >> 16 & 0xFF] ^ mt3[n0 >>> 24] ^ kld[r + 4 + 1];
          m2 = mt0[n2 & 0xFF] ^ mt1[n3 >> 8 & 0xFF] ^ mt2[n0 >> 16 & 0xFF] ^ mt3[n1 >>> 24] ^ kld[r + 4 + 2];
          m3 = mt0[n3 & 0xFF] ^ mt1[n0 >> 8 & 0xFF] ^ mt2[n1 >> 16 & 0xFF] ^ mt3[n2 >>> 24] ^ kld[r + 4 + 3];
        }
        // After the loop r is 36, so this ninth table round uses key words 36 to 39.
        int n0 = mt0[m0 & 0xFF] ^ mt1[m1 >> 8 & 0xFF] ^ mt2[m2 >> 16 & 0xFF] ^ mt3[m3 >>> 24] ^ kld[r];
        int n1 = mt0[m1 & 0xFF] ^ mt1[m2 >> 8 & 0xFF] ^ mt2[m3 >> 16 & 0xFF] ^ mt3[m0 >>> 24] ^ kld[r + 1];
        int n2 = mt0[m2 & 0xFF] ^ mt1[m3 >> 8 & 0xFF] ^ mt2[m0 >> 16 & 0xFF] ^ mt3[m1 >>> 24] ^ kld[r + 2];
        int n3 = mt0[m3 & 0xFF] ^ mt1[m0 >> 8 & 0xFF] ^ mt2[m1 >> 16 & 0xFF] ^ mt3[m2 >>> 24] ^ kld[r + 3];
        
        // This S-box-only round uses key words 40 to 43. Its output becomes nm0 to nm3, so the
        // next block encrypts this block's output.
        nm0 = sbox[n0 & 0xFF] & 0xFF ^ (sbox[n1 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[n2 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[n3 >>> 24] << 24 ^ kld[r + 4];
        nm1 = sbox[n1 & 0xFF] & 0xFF ^ (sbox[n2 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[n3 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[n0 >>> 24] << 24 ^ kld[r + 4 + 1];
        nm2 = sbox[n2 & 0xFF] & 0xFF ^ (sbox[n3 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[n0 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[n1 >>> 24] << 24 ^ kld[r + 4 + 2];
        nm3 = sbox[n3 & 0xFF] & 0xFF ^ (sbox[n0 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[n1 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[n2 >>> 24] << 24 ^ kld[r + 4 + 3];
      }
      
      // The even position in each pair XORs with the upper 16 bits of a word and the odd position
      // with the lower 16, which the char cast keeps. For example, i = 9 uses the low half of the
      // second block's nm0.
      switch (i % 8)
      {
      case 0: 
        arr[i] = (char)(nm0 >> 16 ^ arr[i]); break;
      case 1: 
        arr[i] = (char)(nm0 ^ arr[i]); break;
      case 2: 
        arr[i] = (char)(nm1 >> 16 ^ arr[i]); break;
      case 3: 
        arr[i] = (char)(nm1 ^ arr[i]); break;
      case 4: 
        arr[i] = (char)(nm2 >> 16 ^ arr[i]); break;
      case 5: 
        arr[i] = (char)(nm2 ^ arr[i]); break;
      case 6: 
        arr[i] = (char)(nm3 >> 16 ^ arr[i]); break;
      case 7: 
        arr[i] = (char)(nm3 ^ arr[i]); break;
      default:
        break;
      }
    }
    return new String(arr);
  }
}
