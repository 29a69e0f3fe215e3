/*
 * Derives a keystream by running AES-128 over its own output block after block, starting from a
 * fixed block, and combines it with the chars of the input. initTables builds the S-box, T-tables,
 * round constants and the 44-word expanded key, then stores them with the starting block in the
 * static tables array. decodeString fills that array on first use. For every group of eight chars
 * it encrypts the block once more and spends its 128 bits 16 at a time. XOR undoes itself, so
 * applying decodeString twice returns the original string.
 */
package zaldarex.SolarSystem.planets.haumea.dimension;

/**
 * Decodes strings by XOR-ing them with a block-cipher keystream, eight characters per block.
 */
public class TeleportTypeHaumea$TeleportTypeHaumea
{
  /**
   * Seven slots set by initTables: index 0 the S-box, 1-4 the T-tables, 5 the round keys and 6 the
   * starting block. decodeString reads them by these indexes.
   */
  private static Object[] tables;
  
  /**
   * A shift by -places is a left shift by 32 - places, so this rotates right; 0x11223344 rotated
   * by 8 is 0x44112233.
   */
  private static final int rotateRight(int a, int places)
  {
    return a << -places | a >>> places;
  }
  
  /**
   * Maps each byte of i through the table and keeps its position in the word; the key expansion
   * passes the S-box here.
   */
  private static final int readWord(byte[] kt, int i)
  {
    int fallback = kt[14] << 16;
    try
    {
      return (kt[(i & 0xFF)] & 0xFF | (kt[(i >> 8 & 0xFF)] & 0xFF) << 8 | (kt[(i >> 16 & 0xFF)] & 0xFF) << 16 | kt[(i >> 24 & 0xFF)] << 24);
    }
    catch (Exception e) {}
    try
    {
      return kt[(i & 0x7F)] >> 8;
    }
    catch (Exception e) {}
    return fallback;
  }
  
  private static final byte[] toBytes(long input)
  {
    return new byte[0];
  }
  
  /**
   * Returns a constant whatever its argument.
   */
  private static final long mix(long v) {
    return 3054801876461669358L;
  }
  
  private static final long seedValue() {
    return -1184993023952471099L;
  }
  
  /**
   * The order matters: T-tables are built from the S-box, and the key expansion needs both the
   * S-box and rcon.
   */
  private static final void initTables() {
    int[] pow = new int['Ā'];
    byte[] sbox = new byte['Ā'];
    int[] te0 = new int['Ā'];int[] te1 = new int['Ā'];int[] te2 = new int['Ā'];int[] te3 = new int['Ā'];
    int[] rcon = new int[30];
    // pow[n] is 3^n in GF(2^8), since t ^ 2t = 3t and (t>>>7)*283 reduces by the field polynomial;
    // from t = 0x80 the next value is 0x80 ^ 0x1B = 0x9B.
    int ii = 0; for (int t = 1; ii < 256; ii++) {
      pow[ii] = t;t ^= (t << 1 ^ (t >>> 7) * 283);
    }
    // Zero has no inverse, so its entry is the affine constant 0x63; the loop fills the remaining
    // 255.
    sbox[0] = 99;
    try { for (int i = 0; i < 255; i++) {
        // Because 3 has order 255, pow[255-i] inverts pow[i]. Duplicating z into bits 8-15 turns
        // the right shifts into byte rotations for the affine transform, and the byte cast drops
        // the upper bits.
        int z = pow[(255 - i)];z |= z << 8;
        sbox[pow[i]] = ((byte)(z ^ z >> 4 ^ z >> 5 ^ z >> 6 ^ z >> 7 ^ 0x63)); }
      for (int i = 0; i < 256; i++) {
        int s = sbox[i] & 0xFF;
        // s2 = 2s in the field and s ^ s2 = 3s, giving the column (2s, s, s, 3s) from low byte up.
        // te1-te3 are rotations left by 8, 16 and 24, so a full round is four lookups per word.
        int s2 = s << 1 ^ (s >>> 7) * 283;int s3 = (s ^ s2) << 24 ^ s << 16 ^ s << 8 ^ s2;s3 &= -1;
        te0[i] = s3;
        te1[i] = (s3 << 8 | s3 >>> -8);
        te2[i] = (s3 << 16 | s3 >>> -16);
        te3[i] = (s3 << 24 | s3 >>> -24);
      }
      int r = 1;
      // Successive doublings in the field; 128 becomes 256 ^ 283 = 27. Only the first ten entries
      // are read, since k/nk - 1 goes from 0 to 9.
      for (int rci = 0; rci < 30; rci++) {
        rcon[rci] = r;
        r = (r << 1 ^ (r >>> 7) * 283);
      }
    } catch (Exception e) {}
    int nk = 4;
    byte[] keyBytes = new byte[16];
    // toBytes yields no bytes, so the copy fails and the first eight key bytes stay zero
    try { System.arraycopy(toBytes(mix(seedValue()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L), 
      0, keyBytes, 0, 8);
    }
    catch (Exception e) {}
    finally {
      // Set in finally, so these eight key bytes are always written even when the copy above
      // throws.
      keyBytes[8] = -17;keyBytes[9] = -114;keyBytes[10] = 15;keyBytes[11] = 31;keyBytes[12] = -127;keyBytes[13] = -1;keyBytes[14] = 59;keyBytes[15] = -59;
    }
    // nk = 4 means ten rounds and 44 round-key words, with word k kept at index k.
    int rounds = nk + 6;
    int texp = rounds + 1 << 2;
    int[] kw = new int[texp];
    try {
      int i = 0;
      int j = 0;
      try {
        while (i < 16)
        {
          // Four bytes become one little-endian word; ((j>>2)*4 + j) & 3 is simply j here.
          kw[(j >> 2) * 4 + j & 0x3] = (keyBytes[i] & 0xFF | (keyBytes[(i + 1)] & 0xFF) << 8 | (keyBytes[(i + 2)] & 0xFF) << 
            16 | keyBytes[(i + 3)] << 24);
          i += 4;
          j++;
        }
      } catch (Exception e) {}
      

      for (int k = nk; k < texp; k++) {
        int temp = kw[(k - 1 >> 2) * 4 + (k - 1 & 0x3)];
        if (k % nk == 0) {
          // Every fourth word is rotated right by 8, byte-substituted and XORed with rcon; the nk
          // > 6 branch is for longer keys and is never reached with nk = 4.
          temp = readWord(sbox, rotateRight(temp, 8)) ^ rcon[(k / nk - 1)];
        } else if ((nk > 6) && (k % nk == 4)) {
          temp = readWord(sbox, temp);
        }
        // New word = word k - nk XOR temp; word 6 = word 2 ^ word 5.
        kw[(k >> 2) * 4 + (k & 0x3)] = (kw[((k - nk >> 2) * 4 + (k - nk & 0x3))] ^ temp);
      }
    }
    catch (Exception e)
    {
    }
    int[] kApply = new int[4];
    // Starting block; decodeString restarts from these values on every call.
    kApply[0] = -630307961;kApply[1] = -1966898718;kApply[2] = -1472471820;kApply[3] = 500836174;
    
    tables = new Object[] { sbox, te0, te1, te2, te3, kw, kApply };
  }
  
  /**
   * Each call begins again from the starting block, so a char's key bits depend only on its index.
   * A null s throws at toCharArray, which no catch covers.
   */
  public static final String decodeString(String s) { if (tables == null) initTables();
    int[] k01 = (int[])tables[6];
    int k0 = 0; k0 = k01[k0];int k1 = 1; k1 = k01[k1];int k2 = 2; k2 = k01[k2];int k3 = 3; k3 = k01[k3];
    int[] kw = (int[])tables[5];
    int[] te0 = (int[])tables[1];int[] te1 = (int[])tables[2];int[] te2 = (int[])tables[3];int[] te3 = (int[])tables[4];
    byte[] sbox = (byte[])tables[0];
    char[] chars = s.toCharArray();
    try
    {
      int countdown = chars.length; int ki = 0;
      for (int i = 0; i < countdown; i++)
      {
        if (i % 8 == 0)
        {

          int s0 = k0;int s1 = k1;int s2 = k2;int s3 = k3;

          // XOR with round-key words 0-3 before the rounds.
          s0 ^= kw[0];s1 ^= kw[1];s2 ^= kw[2];s3 ^= kw[3];
          // Two rounds per pass with ki moving on by 8, so four passes give rounds 1-8 and end
          // with ki = 36.
          for (ki = 4; ki < 36; ki += 4)
          {
            int t0 = te0[(s0 & 0xFF)] ^ te1[(s1 >> 8 & 0xFF)] ^ te2[(s2 >> 16 & 0xFF)] ^ te3[(s3 >>> 24)] ^ kw[ki];
            int t1 = te0[(s1 & 0xFF)] ^ te1[(s2 >> 8 & 0xFF)] ^ te2[(s3 >> 16 & 0xFF)] ^ te3[(s0 >>> 24)] ^ kw[(ki + 1)];
            int t2 = te0[(s2 & 0xFF)] ^ te1[(s3 >> 8 & 0xFF)] ^ te2[(s0 >> 16 & 0xFF)] ^ te3[(s1 >>> 24)] ^ kw[(ki + 2)];
            int t3 = te0[(s3 & 0xFF)] ^ te1[(s0 >> 8 & 0xFF)] ^ te2[(s1 >> 16 & 0xFF)] ^ te3[(s2 >>> 24)] ^ kw[(ki + 3)];
            ki += 4;
            s0 = te0[(t0 & 0xFF)] ^ te1[(t1 >> 8 & 0xFF)] ^ te2[(t2 >> 16 & 0xFF)] ^ te3[(t3 >>> 24)] ^ kw[ki];
            s1 = te0[(t1 & 0xFF)] ^ te1[(t2 >> 8 & 0xFF)] ^ te2[(t3 >> 16 & 0xFF)] ^ te3[(t0 >>> 24)] ^ kw[(ki + 1)];
            s2 = te0[(t2 & 0xFF)] ^ te1[(t3 >> 8 & 0xFF)] ^ te2[(t0 >> 16 & 0xFF)] ^ te3[(t1 >>> 24)] ^ kw[(ki + 2)];
            s3 = te0[(t3 & 0xFF)] ^ te1[(t0 >> 8 & 0xFF)] ^ te2[(t1 >> 16 & 0xFF)] ^ te3[(t2 >>> 24)] ^ kw[(ki + 3)];
          }
          // Round nine with key words 36-39.
          int t0 = te0[(s0 & 0xFF)] ^ te1[(s1 >> 8 & 0xFF)] ^ te2[(s2 >> 16 & 0xFF)] ^ te3[(s3 >>> 24)] ^ kw[ki];
          int t1 = te0[(s1 & 0xFF)] ^ te1[(s2 >> 8 & 0xFF)] ^ te2[(s3 >> 16 & 0xFF)] ^ te3[(s0 >>> 24)] ^ kw[(ki + 1)];
          int t2 = te0[(s2 & 0xFF)] ^ te1[(s3 >> 8 & 0xFF)] ^ te2[(s0 >> 16 & 0xFF)] ^ te3[(s1 >>> 24)] ^ kw[(ki + 2)];
          int t3 = te0[(s3 & 0xFF)] ^ te1[(s0 >> 8 & 0xFF)] ^ te2[(s1 >> 16 & 0xFF)] ^ te3[(s2 >>> 24)] ^ kw[(ki + 3)];
          ki += 4;
          // Final round: S-box only, no column mixing, key words 40-43. The new k0-k3 are the
          // keystream block and the input for the next block.
          k0 = ((sbox[(t0 & 0xFF)] & 0xFF ^ (sbox[(t1 >> 8 & 0xFF)] & 0xFF) << 8 ^ (sbox[(t2 >> 16 & 0xFF)] & 0xFF) << 16 ^ sbox[(t3 >>> 24)] << 24) ^ kw[(ki + 0)]);
          k1 = ((sbox[(t1 & 0xFF)] & 0xFF ^ (sbox[(t2 >> 8 & 0xFF)] & 0xFF) << 8 ^ (sbox[(t3 >> 16 & 0xFF)] & 0xFF) << 16 ^ sbox[(t0 >>> 24)] << 24) ^ kw[(ki + 1)]);
          k2 = ((sbox[(t2 & 0xFF)] & 0xFF ^ (sbox[(t3 >> 8 & 0xFF)] & 0xFF) << 8 ^ (sbox[(t0 >> 16 & 0xFF)] & 0xFF) << 16 ^ sbox[(t1 >>> 24)] << 24) ^ kw[(ki + 2)]);
          k3 = ((sbox[(t3 & 0xFF)] & 0xFF ^ (sbox[(t0 >> 8 & 0xFF)] & 0xFF) << 8 ^ (sbox[(t1 >> 16 & 0xFF)] & 0xFF) << 16 ^ sbox[(t2 >>> 24)] << 24) ^ kw[(ki + 3)]);
        }
        try
        {
          // Char i uses word (i % 8) / 2: the high half when i is even and the low half when it is
          // odd, so index 13 takes the low 16 bits of k2 from the second block.
          switch (i % 8)
          {
          case 0: 
            chars[i] = ((char)((k0 >> 16 ^ chars[i])));break;case 1: 
            chars[i] = ((char)((k0 ^ chars[i])));break;case 2: 
            chars[i] = ((char)((k1 >> 16 ^ chars[i])));break;case 3: 
            chars[i] = ((char)((k1 ^ chars[i])));break;case 4: 
            chars[i] = ((char)((k2 >> 16 ^ chars[i])));break;case 5: 
            chars[i] = ((char)((k2 ^ chars[i])));break;case 6: 
            chars[i] = ((char)((k3 >> 16 ^ chars[i])));break;case 7: 
            chars[i] = ((char)((k3 ^ chars[i])));break;default: 
            break; }
        } catch (Exception e) {}
      }
    } catch (Exception e) {}
    return new String(chars); } }
