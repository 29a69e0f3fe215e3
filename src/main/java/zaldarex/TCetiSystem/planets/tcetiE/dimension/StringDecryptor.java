/*
 * Reverses a character-wise XOR cipher on strings. On first use, it builds AES lookup tables
 * (S-box, four round tables and round constants) and expands a 16-byte key into 44 round-key
 * words, caching all of them in one static array. decrypt then runs AES-128 encryption repeatedly
 * on a four-word block, feeding each output back in as the next input. It XORs the 16-bit halves
 * of each output into successive chars. Because XOR is its own inverse, the same call both encodes
 * and decodes.
 */
package zaldarex.TCetiSystem.planets.tcetiE.dimension;

public class StringDecryptor
{
  /**
   * Null until initTables runs; afterwards index 0 is the S-box, 1 to 4 are the round tables, 5 is
   * the expanded key and 6 is the starting block, which is the layout decrypt reads back by index.
   */
  private static Object[] tables;
  
  private static final int rotateRight(int i, int j)
  {
    // Java uses only the low five bits of a shift count, so i << -j equals i << (32 - j) for j
    // from 1 to 31; with j = 8, the low byte moves to the top.
    return i >>> j | i << -j;
  }
  
  private static final int subWord(byte[] abyte0, int i)
  {
    int fallback = abyte0[14] << 16;
    try
    {
      // Applies the S-box to each of the four bytes of i and repacks them in their original
      // positions; the top byte needs no mask because shifting by 24 pushes its sign extension out
      // of the int.
      return abyte0[(i & 0xFF)] & 0xFF | (abyte0[(i >> 8 & 0xFF)] & 0xFF) << 8 | (abyte0[(i >> 16 & 0xFF)] & 0xFF) << 16 | abyte0[(i >> 24 & 0xFF)] << 24;
    }
    catch (Exception ex)
    {
      try
      {
        return abyte0[(i & 0x7F)] >> 8;
      }
      catch (Exception ex2)
      {
        return fallback;
      }
    }
  }
  
  private static final byte[] longToBytes(long l)
  {
    // Big-endian: the most significant byte of l lands at index 0.
    return new byte[] { (byte)(int)(l >> 56 & 0xFF), (byte)(int)(l >> 48 & 0xFF), (byte)(int)(l >> 40 & 0xFF), (byte)(int)(l >> 32 & 0xFF), (byte)(int)(l >> 24 & 0xFF), (byte)(int)(l >> 16 & 0xFF), (byte)(int)(l >> 8 & 0xFF), (byte)(int)(l & 0xFF) };
  }
  
  // The argument does not affect the result.
  private static final long mixLong(long l)
  {
    return -21739212889551898L;
  }
  
  private static final long seedConstant()
  {
    return 7910904154296302268L;
  }
  
  private static final void initTables()
  {
    int[] aai = new int[256];
    byte[] abyteKey = new byte[16];
    // second half of the AES key
    abyteKey[8] = 0;
    abyteKey[9] = 0;
    abyteKey[10] = 0;
    abyteKey[11] = 0;
    abyteKey[12] = 0;
    abyteKey[13] = 0;
    abyteKey[14] = 0;
    abyteKey[15] = 0;
    int i2 = 4;
    // initial keystream block
    int[] abyteRnd = new int[4];
    abyteRnd[0] = 0;
    abyteRnd[1] = 0;
    abyteRnd[2] = 0;
    abyteRnd[3] = 0;
    byte[] abyteSBox = new byte[256];
    int[] aai1 = new int[256];
    int[] aai2 = new int[256];
    int[] aai3 = new int[256];
    int[] aai4 = new int[256];
    int[] aai5 = new int[30];
    long l = 9223372036854775807L;
    int i = 1;
    // Each step computes i ^ xtime(i), which is i times 3 in GF(2^8), with 283 (0x11B) clearing
    // bit 8 on overflow; aai thus holds powers of 3, for example 1, 3, 5, 15, 17.
    for (int j = 0; j < 256; j++)
    {
      aai[j] = i;
      i ^= (i << 1 ^ (i >>> 7) * 283);
    }
    abyteSBox[0] = 99;
    try{
    // aai[255 - j] is the multiplicative inverse of aai[j], so each entry is the affine transform
    // of an inverse. Doubling k1 into 16 bits lets the right shifts by 4 to 7 act as byte
    // rotations. Zero has no inverse, which is why S[0] is fixed at 99 beforehand.
    for (int j = 0; j < 255; j++)
    {
      int k1 = aai[(255 - j)];
      int k2 = k1 | k1 << 8;
      abyteSBox[aai[j]] = ((byte)(k2 ^ (k2 >> 4 ^ k2 >> 5 ^ k2 >> 6 ^ k2 >> 7) ^ 0x63));
    }
    // For S-box value s, the first table word packs 3s, s, s and 2s from the top byte down; the
    // other three tables are that word rotated left by 8, 16 and 24 bits, giving one lookup per
    // byte per column in decrypt.
    for (int j = 0; j < 256; j++)
    {
      int k = abyteSBox[j] & 0xFF;
      int l1 = k << 1 ^ (k >>> 7) * 283;
      int i1 = ((k ^ l1) << 24 ^ k << 16 ^ k << 8 ^ l1) & ~0;
      aai1[j] = i1;
      aai2[j] = (i1 << 8 | i1 >>> -8);
      aai3[j] = (i1 << 16 | i1 >>> -16);
      aai4[j] = (i1 << 24 | i1 >>> -24);
    }
    int k3 = 1;
    // Round constants double in GF(2^8) from 1; the key schedule below reads only the first ten,
    // as k / 4 - 1 runs from 0 to 9.
    for (int j = 0; j < 30; j++)
    {
      aai5[j] = k3;
      k3 = k3 << 1 ^ (k3 >>> 7) * 283;
    }
    }catch(Exception ex){
      // tables stay as far as they were filled
    }
    // By precedence, this is mixLong(...) ^ (((l - time) >> 63) & 1). Since l is Long.MAX_VALUE,
    // the difference stays non-negative for any non-negative clock reading, so the time term is 0
    // and the first eight key bytes are the big-endian bytes of mixLong's value.
    System.arraycopy(longToBytes(mixLong(seedConstant()) ^ l - System.currentTimeMillis() >> 63 & 1L), 0, abyteKey, 0, 8);
    
    // With four key words, AES uses ten rounds, so the schedule needs 11 round keys of 4 words
    // each, or 44 ints.
    int l1 = i2 + 6;
    int[] ai = new int[(l1 + 1) * 4];
    // load the key as little-endian words
    for (int i1 = 0, word = 0; i1 < 16; i1 += 4, word++)
    {
      ai[((word >> 2) * 4 + word & 0x3)] = (abyteKey[i1] & 0xFF | (abyteKey[(i1 + 1)] & 0xFF) << 8 | (abyteKey[(i1 + 2)] & 0xFF) << 16 | abyteKey[(i1 + 3)] << 24);
    }
    int l2 = l1 + 1 << 2;
    // Each new word is the word four positions back XORed with the previous word; at every fourth
    // word, the previous word is first rotated by a byte, run through the S-box and XORed with the
    // next round constant (k = 4 uses aai5[0], k = 8 uses aai5[1]).
    for (int k = i2; k < l2; k++)
    {
      int i3 = ai[((k - 1 >> 2) * 4 + (k - 1 & 0x3))];
      if (k % i2 == 0) {
        i3 = subWord(abyteSBox, rotateRight(i3, 8)) ^ aai5[(k / i2 - 1)];
      } else if ((i2 > 6) && (k % i2 == 4)) {
        i3 = subWord(abyteSBox, i3);
      }
      ai[((k >> 2) * 4 + (k & 0x3))] = (ai[((k - i2 >> 2) * 4 + (k - i2 & 0x3))] ^ i3);
    }
    tables = new Object[] { abyteSBox, aai1, aai2, aai3, aai4, ai, abyteRnd };
  }
  
  // XORs the chars with an AES-128 keystream, one encrypted block per 8 chars.
  static final String decrypt(String s)
  {
    // Tables are built on the first call and reused by every later call.
    if (tables == null) {
      initTables();
    }
    int[] keyA = (int[])tables[6];
    // These four words start as the stored initial block and are overwritten by each encrypted
    // output.
    int k1 = keyA[0];
    int l1 = keyA[1];
    int i2 = keyA[2];
    int j2 = keyA[3];
    int[] ai = (int[])tables[5];
    int[] t0 = (int[])tables[1];
    int[] t1 = (int[])tables[2];
    int[] t2 = (int[])tables[3];
    int[] t3 = (int[])tables[4];
    byte[] abyteSBox = (byte[])tables[0];
    // toCharArray throws NullPointerException for a null s, outside the try; an empty string comes
    // back empty once the tables are built.
    char[] ac = s.toCharArray();
    try{
    
    for (int i1 = 0; i1 < ac.length; i1++)
    {
      // A new 128-bit block is produced before chars 0, 8, 16 and so on, because eight 16-bit
      // chars use up four words.
      if (i1 % 8 == 0)
      {
        int k = 4;
        int k2 = 0;
        int l2 = 0;
        int i3 = 0;
        int j3 = 0;
        // The initial round adds round key words 0 to 3.
        int k3 = k1 ^ ai[0];
        int l3 = l1 ^ ai[1];
        int i4 = i2 ^ ai[2];
        int j4 = j2 ^ ai[3];
        // Each pass runs two rounds because k also advances inside the body: k = 4, 12, 20 and 28
        // give eight rounds, and the block after the loop (k = 36) makes nine full rounds.
        for (; k < 36; k += 4)
        {
          k2 = t0[(k3 & 0xFF)] ^ t1[(l3 >> 8 & 0xFF)] ^ t2[(i4 >> 16 & 0xFF)] ^ t3[(j4 >>> 24)] ^ ai[(k + 0)];
          l2 = t0[(l3 & 0xFF)] ^ t1[(i4 >> 8 & 0xFF)] ^ t2[(j4 >> 16 & 0xFF)] ^ t3[(k3 >>> 24)] ^ ai[(k + 1)];
          i3 = t0[(i4 & 0xFF)] ^ t1[(j4 >> 8 & 0xFF)] ^ t2[(k3 >> 16 & 0xFF)] ^ t3[(l3 >>> 24)] ^ ai[(k + 2)];
          j3 = t0[(j4 & 0xFF)] ^ t1[(k3 >> 8 & 0xFF)] ^ t2[(l3 >> 16 & 0xFF)] ^ t3[(i4 >>> 24)] ^ ai[(k + 3)];
          k += 4;
          k3 = t0[(k2 & 0xFF)] ^ t1[(l2 >> 8 & 0xFF)] ^ t2[(i3 >> 16 & 0xFF)] ^ t3[(j3 >>> 24)] ^ ai[(k + 0)];
          l3 = t0[(l2 & 0xFF)] ^ t1[(i3 >> 8 & 0xFF)] ^ t2[(j3 >> 16 & 0xFF)] ^ t3[(k2 >>> 24)] ^ ai[(k + 1)];
          i4 = t0[(i3 & 0xFF)] ^ t1[(j3 >> 8 & 0xFF)] ^ t2[(k2 >> 16 & 0xFF)] ^ t3[(l2 >>> 24)] ^ ai[(k + 2)];
          j4 = t0[(j3 & 0xFF)] ^ t1[(k2 >> 8 & 0xFF)] ^ t2[(l2 >> 16 & 0xFF)] ^ t3[(i3 >>> 24)] ^ ai[(k + 3)];
        }
        k2 = t0[(k3 & 0xFF)] ^ t1[(l3 >> 8 & 0xFF)] ^ t2[(i4 >> 16 & 0xFF)] ^ t3[(j4 >>> 24)] ^ ai[(k + 0)];
        l2 = t0[(l3 & 0xFF)] ^ t1[(i4 >> 8 & 0xFF)] ^ t2[(j4 >> 16 & 0xFF)] ^ t3[(k3 >>> 24)] ^ ai[(k + 1)];
        i3 = t0[(i4 & 0xFF)] ^ t1[(j4 >> 8 & 0xFF)] ^ t2[(k3 >> 16 & 0xFF)] ^ t3[(l3 >>> 24)] ^ ai[(k + 2)];
        j3 = t0[(j4 & 0xFF)] ^ t1[(k3 >> 8 & 0xFF)] ^ t2[(l3 >> 16 & 0xFF)] ^ t3[(i4 >>> 24)] ^ ai[(k + 3)];
        k += 4;
        // The last round uses the plain S-box without column mixing, with key words 40 to 43; its
        // result replaces k1..j2, so the next block encrypts this one.
        k1 = (abyteSBox[(k2 & 0xFF)] & 0xFF ^ (abyteSBox[(l2 >> 8 & 0xFF)] & 0xFF) << 8 ^ (abyteSBox[(i3 >> 16 & 0xFF)] & 0xFF) << 16 ^ abyteSBox[(j3 >>> 24)] << 24 ^ ai[(k + 0)]);
        l1 = (abyteSBox[(l2 & 0xFF)] & 0xFF ^ (abyteSBox[(i3 >> 8 & 0xFF)] & 0xFF) << 8 ^ (abyteSBox[(j3 >> 16 & 0xFF)] & 0xFF) << 16 ^ abyteSBox[(k2 >>> 24)] << 24 ^ ai[(k + 1)]);
        i2 = (abyteSBox[(i3 & 0xFF)] & 0xFF ^ (abyteSBox[(j3 >> 8 & 0xFF)] & 0xFF) << 8 ^ (abyteSBox[(k2 >> 16 & 0xFF)] & 0xFF) << 16 ^ abyteSBox[(l2 >>> 24)] << 24 ^ ai[(k + 2)]);
        j2 = (abyteSBox[(j3 & 0xFF)] & 0xFF ^ (abyteSBox[(k2 >> 8 & 0xFF)] & 0xFF) << 8 ^ (abyteSBox[(l2 >> 16 & 0xFF)] & 0xFF) << 16 ^ abyteSBox[(i3 >>> 24)] << 24 ^ ai[(k + 3)]);
      }
      // Even positions take a word's high 16 bits and odd positions its low 16, since the char
      // cast keeps only the low 16 bits.
      switch (i1 % 8)
      {
      case 0: 
        ac[i1] = ((char)(k1 >> 16 ^ ac[i1]));
        break;
      case 1: 
        ac[i1] = ((char)(k1 ^ ac[i1]));
        break;
      case 2: 
        ac[i1] = ((char)(l1 >> 16 ^ ac[i1]));
        break;
      case 3: 
        ac[i1] = ((char)(l1 ^ ac[i1]));
        break;
      case 4: 
        ac[i1] = ((char)(i2 >> 16 ^ ac[i1]));
        break;
      case 5: 
        ac[i1] = ((char)(i2 ^ ac[i1]));
        break;
      case 6: 
        ac[i1] = ((char)(j2 >> 16 ^ ac[i1]));
        break;
      case 7: 
        ac[i1] = ((char)(j2 ^ ac[i1]));
      }
    }
    }catch(Exception ex){
      // return what was decoded so far
    }
    return new String(ac);
  }
}
