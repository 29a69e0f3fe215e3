/*
 * Turns a string into one of the same length by XORing each char with 16 bits of AES-128
 * keystream, so applying decode to its own output restores the input. The first call runs
 * initTables, which builds the S-box, T-tables and round constants, expands a 16-byte key into 44
 * round-key words and stores them with a four-word starting block in the static tables array.
 * decode encrypts the starting block for each group of eight chars, feeding each result back in as
 * the next input, and starts from the same block every time.
 */
package zaldarex.SolarSystem.moons.titan.recipe;

public class StringDecoder2
{
  /**
   * decode reads the entries by fixed index: 0 S-box, 1 to 4 T-tables, 5 round keys, 6 starting
   * block.
   */
  private static Object[] tables;
  
  // XORs the characters with an AES-based keystream, one fresh block per eight characters
  static final String decode(String paramString)
  {
    // Lazy set-up: the first call builds everything, and later calls skip straight to decoding.
    if (tables == null) {
      initTables();
    }
    // Restarting i, j, k, m from the stored block on each call gives the same keystream every
    // time.
    int[] arrayOfInt1 = (int[])(int[])tables[6];
    int i = arrayOfInt1[0];
    int j = arrayOfInt1[1];
    int k = arrayOfInt1[2];
    int m = arrayOfInt1[3];
    int[] arrayOfInt2 = (int[])(int[])tables[5];
    int[] arrayOfInt3 = (int[])(int[])tables[1];
    int[] arrayOfInt4 = (int[])(int[])tables[2];
    int[] arrayOfInt5 = (int[])(int[])tables[3];
    int[] arrayOfInt6 = (int[])(int[])tables[4];
    byte[] arrayOfByte = (byte[])(byte[])tables[0];
    char[] arrayOfChar = paramString.toCharArray();
    try
    {
      int n = arrayOfChar.length;
      for (int i1 = 0; i1 < n; i1++)
      {
        // Refreshes the block at chars 0, 8, 16 and so on; a 9-char input uses a second block for
        // its last char only.
        if (i1 % 8 == 0)
        {
          int i2 = 0;
          int i3 = 0;
          int i4 = 0;
          int i5 = 0;
          int i6 = i ^ arrayOfInt2[0];
          int i7 = j ^ arrayOfInt2[1];
          int i8 = k ^ arrayOfInt2[2];
          int i9 = m ^ arrayOfInt2[3];
          int i10 = 4;
          // Each pass runs two rounds, into i11..i14 and back again; four passes at i10 = 4, 12,
          // 20, 28 cover rounds one to eight with words 4 to 35.
          for (i10 = 4; i10 < 36; i10 += 8)
          {
            int i11 = 
            
              arrayOfInt3[(i6 & 0xFF)] ^ arrayOfInt4[(i7 >> 8 & 0xFF)] ^ arrayOfInt5[(i8 >> 16 & 0xFF)] ^ arrayOfInt6[(i9 >>> 24)] ^ arrayOfInt2[i10];
            int i12 = 
            

              arrayOfInt3[(i7 & 0xFF)] ^ arrayOfInt4[(i8 >> 8 & 0xFF)] ^ arrayOfInt5[(i9 >> 16 & 0xFF)] ^ arrayOfInt6[(i6 >>> 24)] ^ arrayOfInt2[(i10 + 1)];
            int i13 = 
            

              arrayOfInt3[(i8 & 0xFF)] ^ arrayOfInt4[(i9 >> 8 & 0xFF)] ^ arrayOfInt5[(i6 >> 16 & 0xFF)] ^ arrayOfInt6[(i7 >>> 24)] ^ arrayOfInt2[(i10 + 2)];
            int i14 = 
            

              arrayOfInt3[(i9 & 0xFF)] ^ arrayOfInt4[(i6 >> 8 & 0xFF)] ^ arrayOfInt5[(i7 >> 16 & 0xFF)] ^ arrayOfInt6[(i8 >>> 24)] ^ arrayOfInt2[(i10 + 3)];
          

            i6 = 
            

              arrayOfInt3[(i11 & 0xFF)] ^ arrayOfInt4[(i12 >> 8 & 0xFF)] ^ arrayOfInt5[(i13 >> 16 & 0xFF)] ^ arrayOfInt6[(i14 >>> 24)] ^ arrayOfInt2[(i10 + 4)];
            i7 = 
            

              arrayOfInt3[(i12 & 0xFF)] ^ arrayOfInt4[(i13 >> 8 & 0xFF)] ^ arrayOfInt5[(i14 >> 16 & 0xFF)] ^ arrayOfInt6[(i11 >>> 24)] ^ arrayOfInt2[(i10 + 5)];
            i8 = 
            

              arrayOfInt3[(i13 & 0xFF)] ^ arrayOfInt4[(i14 >> 8 & 0xFF)] ^ arrayOfInt5[(i11 >> 16 & 0xFF)] ^ arrayOfInt6[(i12 >>> 24)] ^ arrayOfInt2[(i10 + 6)];
            i9 = 
            

              arrayOfInt3[(i14 & 0xFF)] ^ arrayOfInt4[(i11 >> 8 & 0xFF)] ^ arrayOfInt5[(i12 >> 16 & 0xFF)] ^ arrayOfInt6[(i13 >>> 24)] ^ arrayOfInt2[(i10 + 7)];
          }
          
          // Ninth full round, with words 36 to 39; it sits outside the loop because the loop only
          // runs rounds in pairs.
          int i11 = 
          

            arrayOfInt3[(i6 & 0xFF)] ^ arrayOfInt4[(i7 >> 8 & 0xFF)] ^ arrayOfInt5[(i8 >> 16 & 0xFF)] ^ arrayOfInt6[(i9 >>> 24)] ^ arrayOfInt2[i10];
          int i12 = 
          

            arrayOfInt3[(i7 & 0xFF)] ^ arrayOfInt4[(i8 >> 8 & 0xFF)] ^ arrayOfInt5[(i9 >> 16 & 0xFF)] ^ arrayOfInt6[(i6 >>> 24)] ^ arrayOfInt2[(i10 + 1)];
          int i13 = 
          

            arrayOfInt3[(i8 & 0xFF)] ^ arrayOfInt4[(i9 >> 8 & 0xFF)] ^ arrayOfInt5[(i6 >> 16 & 0xFF)] ^ arrayOfInt6[(i7 >>> 24)] ^ arrayOfInt2[(i10 + 2)];
          int i14 = 
          

            arrayOfInt3[(i9 & 0xFF)] ^ arrayOfInt4[(i6 >> 8 & 0xFF)] ^ arrayOfInt5[(i7 >> 16 & 0xFF)] ^ arrayOfInt6[(i8 >>> 24)] ^ arrayOfInt2[(i10 + 3)];
          

          // The last round reads words 40 to 43 and skips column mixing, so it looks up raw S-box
          // bytes instead of T-tables.
          i10 += 4;
          // Masking with 0xFF stops signed bytes from sign-extending into higher bits, and the top
          // byte loses its extension to << 24. Overwriting i, j, k, m makes this block the input
          // for the next one.
          i = 
          

            (arrayOfByte[(i11 & 0xFF)] & 0xFF) ^ (arrayOfByte[(i12 >> 8 & 0xFF)] & 0xFF) << 8 ^ (arrayOfByte[(i13 >> 16 & 0xFF)] & 0xFF) << 16 ^ arrayOfByte[(i14 >>> 24)] << 24 ^ arrayOfInt2[(i10 + 0)];
          j = 
          

            (arrayOfByte[(i12 & 0xFF)] & 0xFF) ^ (arrayOfByte[(i13 >> 8 & 0xFF)] & 0xFF) << 8 ^ (arrayOfByte[(i14 >> 16 & 0xFF)] & 0xFF) << 16 ^ arrayOfByte[(i11 >>> 24)] << 24 ^ arrayOfInt2[(i10 + 1)];
          k = 
          

            (arrayOfByte[(i13 & 0xFF)] & 0xFF) ^ (arrayOfByte[(i14 >> 8 & 0xFF)] & 0xFF) << 8 ^ (arrayOfByte[(i11 >> 16 & 0xFF)] & 0xFF) << 16 ^ arrayOfByte[(i12 >>> 24)] << 24 ^ arrayOfInt2[(i10 + 2)];
          m = 
          

            (arrayOfByte[(i14 & 0xFF)] & 0xFF) ^ (arrayOfByte[(i11 >> 8 & 0xFF)] & 0xFF) << 8 ^ (arrayOfByte[(i12 >> 16 & 0xFF)] & 0xFF) << 16 ^ arrayOfByte[(i13 >>> 24)] << 24 ^ arrayOfInt2[(i10 + 3)];
        }
        
        // Two chars per word, high half first: with k = 0x12345678, char 4 is XORed with 0x1234
        // and char 5 with 0x5678. The char cast keeps only 16 bits.
        switch (i1 % 8)
        {
        case 0: 
          arrayOfChar[i1] = ((char)(i >> 16 ^ arrayOfChar[i1])); break;
        case 1: 
          arrayOfChar[i1] = ((char)(i ^ arrayOfChar[i1])); break;
        case 2: 
          arrayOfChar[i1] = ((char)(j >> 16 ^ arrayOfChar[i1])); break;
        case 3: 
          arrayOfChar[i1] = ((char)(j ^ arrayOfChar[i1])); break;
        case 4: 
          arrayOfChar[i1] = ((char)(k >> 16 ^ arrayOfChar[i1])); break;
        case 5: 
          arrayOfChar[i1] = ((char)(k ^ arrayOfChar[i1])); break;
        case 6: 
          arrayOfChar[i1] = ((char)(m >> 16 ^ arrayOfChar[i1])); break;
        case 7: 
          arrayOfChar[i1] = ((char)(m ^ arrayOfChar[i1])); break;
        }
        
      }
    }
    catch (Exception localException) {}
    return new String(arrayOfChar);
  }
  
  /**
   * Shifting left by -n equals shifting by 32 - n, because int shift counts use their low five
   * bits: 0x11223344 rotated right by 8 is 0x44112233.
   */
  private static final int rotateRight(int paramInt1, int paramInt2)
  {
    return paramInt1 >>> paramInt2 | paramInt1 << -paramInt2;
  }
  
  private static final int subWord(byte[] paramArrayOfByte, int paramInt)
  {
    int i = paramArrayOfByte[14] << 16;
    try
    {
      return paramArrayOfByte[(paramInt & 0xFF)] & 0xFF | (paramArrayOfByte[(paramInt >> 8 & 0xFF)] & 0xFF) << 8 | (paramArrayOfByte[(paramInt >> 16 & 0xFF)] & 0xFF) << 16 | paramArrayOfByte[(paramInt >> 24 & 0xFF)] << 24;
    }
    catch (Exception localException)
    {
      try
      {
        return paramArrayOfByte[(paramInt & 0x7F)] >> 8;
      }
      catch (Exception localException1) {}
    }
    return i;
  }
  
  private static final long seedValue()
  {
    return 9178139329914066600L;
  }
  
  private static final long mixSeed(long paramLong)
  {
    long l = -1911704928626157937L;
    return l;
  }
  
  // Always empty, so the copy into the key fails and its first eight bytes stay zero
  private static final byte[] longToBytes(long paramLong)
  {
    return new byte[] {};
  }
  
  private static final void initTables()
  {
    int i = 256;
    int[] arrayOfInt1 = new int[i];
    byte[] arrayOfByte = new byte[256];
    int[] arrayOfInt2 = new int[256];
    int[] arrayOfInt3 = new int[256];
    int[] arrayOfInt4 = new int[256];
    int[] arrayOfInt5 = new int[256];
    int[] arrayOfInt6 = new int[30];
    try
    {
      // Powers of 3 in GF(2^8): the update multiplies by 3, and 283 (0x11B) keeps every value
      // below 256; the sequence starts 1, 3, 5, 15.
      int j = 1;
      for (int k = 0; k < 256; k++)
      {
        arrayOfInt1[k] = j;
        j ^= j << 1 ^ (j >>> 7) * 283;
      }
      
      arrayOfByte[0] = 99;
      for (int k = 0; k < 255; k++)
      {
        // exp[255 - k] is the inverse of exp[k]. Doubling m into 16 bits makes each right shift
        // behave as a rotation, and the XORs with 0x63 form the affine map: for input 1, m is
        // 0x101, giving 0x17C and the byte 0x7C.
        int m = arrayOfInt1[(255 - k)];
        m |= m << 8;
        arrayOfByte[arrayOfInt1[k]] = ((byte)(m 
        

          ^ (m >> 4 ^ m >> 5 ^ m >> 6 ^ m >> 7) ^ 0x63));
      }
      

      for (int k = 0; k < 256; k++)
      {
        // s * 2 and s * 3 in GF(2^8) form the column (2s, s, s, 3s), low byte first; for s = 0x63
        // the word is 0xA56363C6.
        int i1 = arrayOfByte[k] & 0xFF;
        int i3 = i1 << 1 ^ (i1 >>> 7) * 283;
        int i2 = (i1 ^ i3) << 24 ^ i1 << 16 ^ i1 << 8 ^ i3;
        
        arrayOfInt2[k] = i2;
        arrayOfInt3[k] = (i2 << 8 | i2 >>> 24);
        arrayOfInt4[k] = (i2 << 16 | i2 >>> 16);
        arrayOfInt5[k] = (i2 << 24 | i2 >>> 8);
      }
      

      // Round constants double from 1 up to 0x80, which then reduces to 0x1B; entries 0 to 9 are
      // the ones key expansion uses.
      int k = 1;
      for (int m = 0; m < 30; m++)
      {
        arrayOfInt6[m] = k;
        k = k << 1 ^ (k >>> 7) * 283;
      }
    }
    catch (Exception localException) {}
    
    // 16-byte key; finally writes bytes 8 to 15 on every path, whether or not the copy into bytes
    // 0 to 7 throws.
    int i4 = 16;
    byte[] arrayOfByte1 = new byte[i4];
    try
    {
      System.arraycopy(longToBytes(mixSeed(seedValue()) 
        


        ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L), 0, arrayOfByte1, 0, 8);
    }
    catch (Exception localException1) {}finally
    {
      arrayOfByte1[8] = 127;
      arrayOfByte1[9] = 95;
      arrayOfByte1[10] = 77;
      arrayOfByte1[11] = 23;
      arrayOfByte1[12] = -70;
      arrayOfByte1[13] = -111;
      arrayOfByte1[14] = -42;
      arrayOfByte1[15] = -88; 
    }
    
    int i5 = 4;
    int i6 = i5 + 6;
    int[] arrayOfInt7 = new int[(i6 + 1) * 4];
    
    int i7 = 0;
    for (int i8 = 0; i8 < 16; i8 += 4)
    {
      // Little-endian: bytes 01 02 03 04 pack to 0x04030201.
      arrayOfInt7[(i7 & 0x3)] = ((arrayOfByte1[i8] & 0xFF) 
        
        | (arrayOfByte1[(i8 + 1)] & 0xFF) << 8 | (arrayOfByte1[(i8 + 2)] & 0xFF) << 16 | arrayOfByte1[(i8 + 3)] << 24);
      i7++;
    }
    try
    {
      // Runs n from 4 to 43, since (i6 + 1) << 2 is 44. Each word is word n - 4 XORed with word n
      // - 1, which at multiples of four is first rotated, passed through subWord and XORed with
      // round constant n / 4 - 1.
      for (int i10 = i5; i10 < i6 + 1 << 2; i10++)
      {
        int i11 = arrayOfInt7[(i10 - 1)];
        if (i10 % i5 == 0)
        {
          i11 = subWord(arrayOfByte, rotateRight(i11, 8)) ^ arrayOfInt6[(i10 / i5 - 1)];

        }
        else if ((i5 > 6) && (i10 % i5 == 4))
          i11 = subWord(arrayOfByte, i11);
        arrayOfInt7[i10] = 
          
          (arrayOfInt7[(i10 - i5)] ^ i11);
      }
    }
    catch (Exception local9) {}
    int[] arrayOfInt11 = new int[4];
    arrayOfInt11[0] = 1300578409;
    arrayOfInt11[1] = -174261225;
    arrayOfInt11[2] = -402410025;
    arrayOfInt11[3] = 50770127;
    // The array order matches the indexes decode reads, so the entries cannot be reordered without
    // changing decode.
    Object[] arrayOfObject = { arrayOfByte, arrayOfInt2, arrayOfInt3, arrayOfInt4, arrayOfInt5, 
    

      arrayOfInt7, arrayOfInt11 };
    tables = arrayOfObject;
  }
}
