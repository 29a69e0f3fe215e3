/*
 * Decodes strings by XORing their chars with a keystream from a cipher built like AES-128. The
 * first decode call runs initTables, which builds the S-box, four round lookup tables, round
 * constants and 44 expanded round keys, and stores them with a fixed starting block in the static
 * tables array. Each call copies that block and enciphers it again before every 8 chars. Equal
 * inputs therefore give equal outputs, and decoding a result a second time gives back the input.
 */
package zaldarex.SolarSystem.moons.ganymede.items;

public class ItemBlocksGanymedeStrings0
{
  /**
   * Rotates right by distance bits. Java keeps only the low five bits of a shift count, so value
   * << -distance equals value << (32 - distance), and rotateRight(0x11223344, 8) gives 0x44112233.
   * The first branch always returns, as unused stays 0.
   */
  private static final int rotateRight(int value, int distance)
  {
    int unused = 0;
    int state = 0;
    int mixed = distance + value >> 24;
    if (unused == 0) {
      state = 3;
      return value >>> distance | value << -distance;

    }
    Object spare = null;
    if (state == 0) {
      state++;
      return value + mixed;
    }
    Object other;
    spare = other = null;
    return value >>> distance | value << -distance;
}

  private static final int subWord(byte[] sBox, int word)
  {
    int unused = 0;
    int fallback = sBox[14] << 16;

    int state = 0;
    Object error = null;
    while (state == 0)
    {
      try
      {
        state = 3;
        // Passes each byte of word through the S-box. The top byte needs no 0xFF mask because <<
        // 24 drops its sign bits: a byte of 0x80 becomes 0x80000000.
        return sBox[(word & 255)] & 0xFF | (sBox[(word >> 8 & 255)] & 0xFF) << 8 | (sBox[(word >> 16 & 255)] & 0xFF) << 16 | sBox[(word >> 24 & 255)] << 24;
      }
      catch (Exception e)
      {
        error = e;
      }
    }
    Object lastError = error;

    state = 0;
    error = null;
    while (state == 0)
    {
      try
      {
        state = 2;
        return sBox[(word & 0x7F)] >> 8;
      }
      catch (Exception e)
      {
        error = e;
      }
    }
    lastError = error;
    return fallback;
  }

  private static final byte[] emptySeedBytes(long seed)
  {
    // Returns a new zero-length array whatever seed is.
    return new byte[0];
  }

  private static final long mixSeed(long seed)
  {
    int state = 0;
    long result = -1321553477869088932L;
    long shifted = result + seed >> 24;
    if (state == 0) {
      state = 1;
      // State is 0 here, so the fixed value comes back and seed plays no part.
      return result;
    }
    Object spare = null;
    if (state == 0) {
      state++;
      result = seed + shifted;
    }
    else {
      spare = null;
    }
    return result;
  }

  private static final long keyConstant()
  {
    return -6082820496084718122L;
  }

  // Builds the S-box, the lookup tables and the expanded round keys used by decode.
  private static final void initTables()
  {
    int unusedA = 0;
    int unusedB = 0;
    int[] powers = new int[256];
    byte[] sBox = new byte[256];
    int[] table0 = new int[256];
    int[] table1 = new int[256];
    int[] table2 = new int[256];
    int[] table3 = new int[256];
    int[] roundConstants = new int[30];
    long maxValue = 9223372036854775807L;
    int value = 1;
    // powers[i] is 3 to the power i in the byte field. value ^ (value << 1) multiplies by 3, and
    // XORing 283 when bit 7 shifts out clears bit 8, keeping values below 256. The sequence starts
    // 1, 3, 5, 15.
    for (int index = 0; index < 256; index++)
    {
      powers[index] = value;
      value ^= value << 1 ^ (value >>> 7) * 283;
    }
    // Zero has no inverse, so its entry is set directly; the loop below fills the other 255.
    sBox[0] = 99;
    int tablesDone = 0;
    Object lastError = null;
    while (tablesDone == 0)
    {
      try
      {
        tablesDone = 1;
        for (int index = 0; index < 255; index++)
        {
          // powers[i] times powers[255 - i] is 1, so this takes the inverse of powers[i]. Copying
          // the byte into bits 8 to 15 lets the shifts by 4 to 7 act as byte rotations for the
          // affine step.
          int mixed = powers[(255 - index)];
          mixed |= mixed << 8;
          sBox[powers[index]] = ((byte)(mixed ^ (mixed >> 4 ^ mixed >> 5 ^ mixed >> 6 ^ mixed >> 7) ^ 0x63));
        }
        for (int index = 0; index < 256; index++)
        {
          int entry = sBox[index] & 0xFF;
          int doubled = entry << 1 ^ (entry >>> 7) * 283;
          // A column holds 2, 1, 1 and 3 times the S-box entry, from low byte to high. table1 to
          // table3 are that column rotated left by 8, 16 and 24 bits, so one word of a round needs
          // four lookups.
          int column = (entry ^ doubled) << 24 ^ entry << 16 ^ entry << 8 ^ doubled;
          table0[index] = column;
          table1[index] = (column << 8 | column >>> -8);
          table2[index] = (column << 16 | column >>> -16);
          table3[index] = (column << 24 | column >>> -24);
        }
        value = 1;
        for (int index = 0; index < 30; index++)
        {
          // Constants double at each step: 1, 2 and so on up to 128, then 256 ^ 283 = 27. Key
          // expansion reads only the first ten.
          roundConstants[index] = value;
          value = value << 1 ^ (value >>> 7) * 283;
        }
      }
      catch (Exception e)
      {
        lastError = e;
      }
    }
    lastError = null;

    byte[] keyBytes = new byte[16];
    try
    {
      int copyDone = 0;
      Object copyError = null;
      while (copyDone == 0)
      {
        try
        {
          copyDone = 1;
          System.arraycopy(emptySeedBytes(mixSeed(keyConstant()) ^ maxValue - System.currentTimeMillis() >> 63 & 1L), 0, keyBytes, 0, 8);
        }
        catch (Exception e)
        {
          copyError = e;
        }
      }
      lastError = copyError;
    }
    finally
    {
      // These writes sit in finally, so bytes 8 to 15 are set even if the copy throws.
      keyBytes[8] = 0;
      keyBytes[9] = 0;
      keyBytes[10] = 0;
      keyBytes[11] = 0;
      keyBytes[12] = 0;
      keyBytes[13] = 0;
      keyBytes[14] = 0;
      keyBytes[15] = 0;
    }
    int keyWords = 4;
    int rounds = keyWords + 6;
    // Four key words give 10 rounds and (10 + 1) * 4 = 44 round-key words, the count decode
    // indexes up to.
    int[] roundKeys = new int[(rounds + 1) * 4];
    int loadDone = 0;
    Object loadError = null;
    int byteOffset = 0; int wordIndex = 0;
    while (loadDone == 0)
    {
      try
      {
        loadDone = 1;
        byteOffset = 0; wordIndex = 0;
        while (byteOffset < 16)
        {
          // Key bytes load little-endian: bytes 01 02 03 04 give 0x04030201. As + binds tighter
          // than &, the index comes to wordIndex for words 0 to 3.
          roundKeys[((wordIndex >> 2) * 4 + wordIndex & 0x3)] = (keyBytes[byteOffset] & 0xFF | (keyBytes[(byteOffset + 1)] & 0xFF) << 8 | (keyBytes[(byteOffset + 2)] & 0xFF) << 16 | keyBytes[(byteOffset + 3)] << 24);

          byteOffset += 4;

          wordIndex++;
        }
      }
      catch (Exception e)
      {
        loadError = e;
      }
    }
    Object ignoredError = loadError;
    int expandedWords = rounds + 1 << 2;
    for (int word = keyWords; word < expandedWords; word++)
    {
      int temp = roundKeys[((word - 1 >> 2) * 4 + (word - 1 & 0x3))];
      // Every fourth word takes a rotated, substituted copy of the previous word plus a round
      // constant: word 4 is roundKeys[0] ^ subWord(rotateRight(roundKeys[3], 8)) ^
      // roundConstants[0]. The index (word >> 2) * 4 + (word & 3) is simply word.
      if (word % keyWords == 0) {
        temp = subWord(sBox, rotateRight(temp, 8)) ^ roundConstants[(word / keyWords - 1)];
      }
      else if ((keyWords > 6) && (word % keyWords == 4)) {
        temp = subWord(sBox, temp);
      }
      roundKeys[((word >> 2) * 4 + (word & 0x3))] = (roundKeys[((word - keyWords >> 2) * 4 + (word - keyWords & 0x3))] ^ temp);
    }
    // Starting block of the keystream. decode copies it into locals and never writes it back, so
    // each call restarts from it.
    int[] initialState = new int[4];
    initialState[0] = -124395296;
    initialState[1] = 53204160;
    initialState[2] = -774940421;
    initialState[3] = 1041368030;

    Object[] tableSet = new Object[7];
    tableSet[0] = sBox;
    tableSet[1] = table0;
    tableSet[2] = table1;
    tableSet[3] = table2;
    tableSet[4] = table3;
    tableSet[5] = roundKeys;
    tableSet[6] = initialState;

    tables = tableSet;
  }

  /**
   * Null until the first decode call. Indices 0 to 6 hold sBox, table0 to table3, the round keys
   * and the starting block, in the order decode casts them.
   */
  private static Object[] tables = null;

  // XORs every char with a keystream made by enciphering the state again every 8 chars.
  public static final String decode(String input)
  {
    int unusedA = 0;
    int unusedB = 0;
    if (tables == null) {
      initTables();
    }
    int[] initialState = (int[])tables[6];
    int s0 = initialState[0];
    int s1 = initialState[1];
    int s2 = initialState[2];
    int s3 = initialState[3];
    int[] roundKeys = (int[])tables[5];
    int[] table0 = (int[])tables[1];
    int[] table1 = (int[])tables[2];
    int[] table2 = (int[])tables[3];
    int[] table3 = (int[])tables[4];
    byte[] sBox = (byte[])tables[0];
    // A null input throws a NullPointerException here.
    char[] chars = input.toCharArray();
    int done = 0;
    Object lastError = null;
    int round = 0, index = 0;
    while (done == 0) {
      try
      {
        // The flag is set before the work, so the body runs once. An exception stops it, and the
        // chars changed so far are returned.
        done += 2;
        int length = chars.length;
        index = 0;

        while (index < length)
        {
          // A new block is enciphered before chars 0, 8, 16 and so on, and each block supplies 8
          // chars.
          if (index % 8 == 0)
          {
            int c1 = 0;
            int c2 = 0;
            int c3 = 0;
            int n0 = 0;
            int n1 = 0;
            int n2 = 0;
            int n3 = 0;

            int c0 = s0 ^ roundKeys[0];
            c1 = s1 ^ roundKeys[1];
            c2 = s2 ^ roundKeys[2];
            c3 = s3 ^ roundKeys[3];
            round = 4;
            // After whitening with keys 0 to 3, each pass runs two rounds with keys round to round
            // + 7. Passes at 4, 12, 20 and 28 cover keys 4 to 35, and the table round just after
            // the loop uses keys 36 to 39.
            while (round < 36)
            {
              n0 = table0[(c0 & 0xFF)] ^ table1[(c1 >> 8 & 0xFF)] ^ table2[(c2 >> 16 & 0xFF)] ^ table3[(c3 >>> 24)] ^ roundKeys[round];

              n1 = table0[(c1 & 0xFF)] ^ table1[(c2 >> 8 & 0xFF)] ^ table2[(c3 >> 16 & 0xFF)] ^ table3[(c0 >>> 24)] ^ roundKeys[(round + 1)];

              n2 = table0[(c2 & 0xFF)] ^ table1[(c3 >> 8 & 0xFF)] ^ table2[(c0 >> 16 & 0xFF)] ^ table3[(c1 >>> 24)] ^ roundKeys[(round + 2)];

              n3 = table0[(c3 & 0xFF)] ^ table1[(c0 >> 8 & 0xFF)] ^ table2[(c1 >> 16 & 0xFF)] ^ table3[(c2 >>> 24)] ^ roundKeys[(round + 3)];

              c0 = table0[(n0 & 0xFF)] ^ table1[(n1 >> 8 & 0xFF)] ^ table2[(n2 >> 16 & 0xFF)] ^ table3[(n3 >>> 24)] ^ roundKeys[(round + 4)];

              c1 = table0[(n1 & 0xFF)] ^ table1[(n2 >> 8 & 0xFF)] ^ table2[(n3 >> 16 & 0xFF)] ^ table3[(n0 >>> 24)] ^ roundKeys[(round + 5)];

              c2 = table0[(n2 & 0xFF)] ^ table1[(n3 >> 8 & 0xFF)] ^ table2[(n0 >> 16 & 0xFF)] ^ table3[(n1 >>> 24)] ^ roundKeys[(round + 6)];

              c3 = table0[(n3 & 0xFF)] ^ table1[(n0 >> 8 & 0xFF)] ^ table2[(n1 >> 16 & 0xFF)] ^ table3[(n2 >>> 24)] ^ roundKeys[(round + 7)];

              round += 8;
            }
            n0 = table0[(c0 & 0xFF)] ^ table1[(c1 >> 8 & 0xFF)] ^ table2[(c2 >> 16 & 0xFF)] ^ table3[(c3 >>> 24)] ^ roundKeys[round];

            n1 = table0[(c1 & 0xFF)] ^ table1[(c2 >> 8 & 0xFF)] ^ table2[(c3 >> 16 & 0xFF)] ^ table3[(c0 >>> 24)] ^ roundKeys[(round + 1)];

            n2 = table0[(c2 & 0xFF)] ^ table1[(c3 >> 8 & 0xFF)] ^ table2[(c0 >> 16 & 0xFF)] ^ table3[(c1 >>> 24)] ^ roundKeys[(round + 2)];

            n3 = table0[(c3 & 0xFF)] ^ table1[(c0 >> 8 & 0xFF)] ^ table2[(c1 >> 16 & 0xFF)] ^ table3[(c2 >>> 24)] ^ roundKeys[(round + 3)];

            // The last round uses the S-box alone with keys 40 to 43 and replaces s0 to s3, so the
            // next block enciphers this output.
            s0 = (sBox[(n0 & 0xFF)] & 0xFF ^ (sBox[(n1 >> 8 & 0xFF)] & 0xFF) << 8 ^ (sBox[(n2 >> 16 & 0xFF)] & 0xFF) << 16 ^ sBox[(n3 >>> 24)] << 24 ^ roundKeys[(round + 4)]);

            s1 = (sBox[(n1 & 0xFF)] & 0xFF ^ (sBox[(n2 >> 8 & 0xFF)] & 0xFF) << 8 ^ (sBox[(n3 >> 16 & 0xFF)] & 0xFF) << 16 ^ sBox[(n0 >>> 24)] << 24 ^ roundKeys[(round + 5)]);

            s2 = (sBox[(n2 & 0xFF)] & 0xFF ^ (sBox[(n3 >> 8 & 0xFF)] & 0xFF) << 8 ^ (sBox[(n0 >> 16 & 0xFF)] & 0xFF) << 16 ^ sBox[(n1 >>> 24)] << 24 ^ roundKeys[(round + 6)]);

            s3 = (sBox[(n3 & 0xFF)] & 0xFF ^ (sBox[(n0 >> 8 & 0xFF)] & 0xFF) << 8 ^ (sBox[(n1 >> 16 & 0xFF)] & 0xFF) << 16 ^ sBox[(n2 >>> 24)] << 24 ^ roundKeys[(round + 7)]);
          }
          int charDone = 0;
          Object charError = null;
          while (charDone == 0) {
            try
            {
              charDone = 2;
              // Even positions take the high 16 bits of a word and odd ones the low 16, since the
              // char cast keeps 16 bits. Index 10 gives 10 % 8 = 2, the high half of s1 in the
              // second block.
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
            }
            catch (Exception e)
            {
              charError = e;
            }
          }
          lastError = charError;

         index += 1;
        }
      }
      catch (Exception e)
      {
        lastError = e;
      }
    }
    return new String(chars);
  }
}
