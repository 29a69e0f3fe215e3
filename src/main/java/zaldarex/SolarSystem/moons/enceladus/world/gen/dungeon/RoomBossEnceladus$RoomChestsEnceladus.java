/*
 * Builds lookup tables and a 44-word round-key schedule laid out as in the AES block cipher with a
 * 128-bit key, then uses them in readString to turn a string into another of the same length.
 * initTables computes the S-box, four combined round tables and the key schedule, and stores them
 * with a four-word starting block in the static tables array. readString reads that array, calling
 * initTables first while it is still null. Each character is XORed with a keystream made by
 * repeatedly enciphering the starting block, so applying readString to its own output gives back
 * the input.
 */
package zaldarex.SolarSystem.moons.enceladus.world.gen.dungeon;

/**
 * Decrypts obfuscated string constants.
 */
public class RoomBossEnceladus$RoomChestsEnceladus
  {
      /**
       * Holds sbox, Te0 to Te3, the round keys W and the seed at indices 0 to 6; it stays null
       * until the first readString call and nothing here resets it.
       */
      private static Object[] tables;

	/**
	 * The left shift by -y relies on Java masking shift counts to 5 bits, so for y = 8 the second
	 * term is a shift left by 24.
	 */
	private static final int rotateRight(int x, int y)
      {
          return x >>> y | x << -y;
      }
      
	/**
	 * Substitutes each of the four bytes of n through sbox in place; the top byte needs no mask
	 * because shifting the sign-extended byte left by 24 discards its upper bits.
	 */
	private static final int subWord(byte[] sbox, int n)
      {
          try
          {
              return
                  (sbox[n & 255] & 255) |
                  (sbox[(n >> 8) & 255] & 255) << 8 |
                  (sbox[(n >> 16) & 255] & 255) << 16 |
                  sbox[(n >> 24) & 255] << 24;
          }
          catch (Exception e)
          {
              return sbox[n & 127] >> 8;
          }
      }
      
  	private static final byte[] toBytes(long key)
  	{
  		return new byte[0];
  	}
  	
      // Returns a fixed value regardless of the argument.
      private static final long scrambleLong(long random)
      {
          return -4790399488324475379L;
      }
  	
  	private static final long longConstant() {
  		return 5494371891099332590L;
  	}
  	
      /**
       * Every table is computed from scratch with arithmetic in GF(2^8) reduced by 283 (0x11B),
       * and the finished set is published by a single assignment to tables at the end.
       */
      private static final void initTables()
      {
          int[] powTbl = new int[256];
          byte[] sbox = new byte[256];
          int[] Te0 = new int[256];
          int[] Te1 = new int[256];
          int[] Te2 = new int[256];
          int[] Te3 = new int[256];
          int[] rcon = new int[30];
          
          long random = Long.MAX_VALUE;
          
          int i;
          int tn = 1;
          for (i = 0; i < 256; i++)
          {
              powTbl[i] = tn;
              // Multiplies tn by 3 in the field: tn << 1 doubles, the (tn >>> 7) * 283 term
              // removes bit 8 when set, and the outer XOR adds tn back; from 1 this gives 3, 5,
              // 15, 17, so powTbl lists the powers of 3, all within 0 to 255.
              tn ^= (tn << 1) ^ ((tn >>> 7) * 283);
          }
          // Zero is never a power of 3, so the loop below never writes index 0 and its entry is
          // set here.
          sbox[0] = 99;
          try
          {
              for (i = 0; i < 255; i++)
              {
                  // The inverse of 3^i is 3^(255 - i), so tn starts as the multiplicative inverse
                  // of powTbl[i].
                  tn = powTbl[255 - i];
                  // Copying the byte into bits 8 to 15 lets the right shifts by 4 to 7 act as byte
                  // rotations, so the low byte becomes the inverse XORed with four of its
                  // rotations before 99 is added.
                  tn |= (tn << 8);
                  tn ^= (tn >> 4) ^ (tn >> 5) ^ (tn >> 6) ^ (tn >> 7);
                  sbox[powTbl[i]] = (byte)((tn & 255) ^ 99);
              }
              for (i = 0; i < 256; i++)
              {
                  tn = sbox[i] & 255;
                  // tn2 is tn doubled in the field; for example 0x80 gives 0x100 ^ 0x11B = 0x1B.
                  int tn2 = (tn << 1) ^ ((tn >>> 7) * 283);
                  // From low byte to high the word holds 2, 1, 1 and 3 times the S-box output, so
                  // one lookup does substitution and one column of mixing; Te1 to Te3 are the same
                  // word rotated left by 8, 16 and 24 bits for the other byte positions.
                  tn = (tn ^ tn2) << 24 ^ tn << 16 ^ tn << 8 ^ tn2;
                  tn &= 0xffffffff;
                  Te0[i] = tn;
                  Te1[i] = tn << 8 | tn >>> -8;
                  Te2[i] = tn << 16 | tn >>> -16;
                  Te3[i] = tn << 24 | tn >>> -24;
              }
              tn = 1;
              // Successive doublings from 1; the key expansion below reads only rcon[0] to
              // rcon[9].
              for (i = 0; i < 30; i++)
              {
                  rcon[i] = tn;
                  tn = (tn << 1) ^ ((tn >>> 7) * 283);
              }
          }
          catch (Exception e)
          {
              ;
          }
          
          byte[] key = new byte[16];
          
          try
          {
              System.arraycopy(toBytes(scrambleLong(longConstant()) ^ (((random - System.currentTimeMillis()) >> 63) & 1L)), 0, key, 0, 8);
          }
          catch (final Exception e)
          {
              ;
          }
          finally
          {	
              // Bytes 8 to 15 are set in the finally block, so they hold these values whether or
              // not the copy into the first eight bytes completes.
              key[8] = 76;
              key[9] = 63;
              key[10] = -18;
              key[11] = 31;
              key[12] = -32;
              key[13] = -35;
              key[14] = -17;
              key[15] = -18;
          }
          
          // Four key words and ten rounds give (10 + 1) * 4 = 44 round-key words.
          int nk = 4;
  		int nr = nk + 6;
  		int[] W = new int[(nr + 1) << 2];
          try
          {
             
              i = 0;
              for (int kOff = 0; kOff < 16;)
              {
                  // The index expression reduces to i; each key word is packed little-endian with
                  // key[kOff] in the low byte.
                  W[(i >> 2) * 4 + (i & 3)] = (key[kOff] & 255) |
                                  ((key[(kOff + 1)] & 255) << 8) |
                                  ((key[(kOff + 2)] & 255) << 16) |
                                  (key[kOff + 3] << 24);
                            kOff += 4;
                  i++;
              }
              int prevW, t;
              for (i = nk; i < ((nr + 1) << 2); i++)
              {
                  prevW = W[((i - 1) >> 2) * 4 + ((i - 1) & 3)];
                  // Every fourth word uses the previous word rotated one byte, substituted and
                  // XORed with rcon, for i = 8 that is rcon[1] = 2; each word is then XORed with
                  // the word four places back.
                  if ((i % nk) == 0)
                  {
                     t = subWord(sbox, rotateRight(prevW, 8));
                      prevW =  t ^ rcon[(i / nk) - 1];
                  }
                  else if ((nk > 6) && ((i % nk) == 4))
                  {
                    prevW = subWord(sbox, prevW);
                  }
                  W[(i >> 2) * 4 + (i & 3)] = W[((i - nk) >> 2) * 4 + ((i - nk) & 3)] ^ prevW;
              }
          }
          catch (Exception e)
          {
              ;
          }
          
          // Starting block for every readString call; readString copies it into locals, so this
          // array is never changed and each call starts the keystream afresh.
          int[] seed = new int[] { 1743244027, -1099504871, -752126557, -1577673195 };
          Object[] tables = new Object[] { sbox, Te0, Te1, Te2, Te3, W, seed };
          RoomBossEnceladus$RoomChestsEnceladus.tables = tables;
          return;
      }
      
      /**
       * A null s throws NullPointerException from toCharArray; an empty s returns an empty string,
       * though the tables are still built on first use.
       */
      static final String readString(final String s)
      {
          if (tables == null)
          {
              initTables();
          }
          int sB1;
          int sB2;
          int sB3;
          final int[] n2 = (int[])tables[6];
          int i = n2[0];
          sB1 = n2[1];
          sB2 = n2[2];
          sB3 = n2[3];
          final int[] array = (int[])tables[5];
          final int[] array2 = (int[])tables[1];
          final int[] array3 = (int[])tables[2];
          final int[] array4 = (int[])tables[3];
          final int[] array5 = (int[])tables[4];
          final byte[] array6 = (byte[])tables[0];
          final char[] value = s.toCharArray();
          try
          {
              for (int length = value.length, j = 0; j < length; ++j)
              {
                  // A new 128-bit block is made at j = 0, 8, 16 and so on by enciphering the
                  // previous one; a 10-character string uses two blocks, the second only for
                  // characters 8 and 9.
                  if (j % 8 == 0)
                  {
                      int i3 = i ^ array[0];
                      int sB4 = sB1 ^ array[1];
                      int sB5 = sB2 ^ array[2];
                      int sB6 = sB3 ^ array[3];
                      int n4 = 4;
                      // Each pass does two rounds with keys at n4 and n4 + 4; n4 takes 4, 12, 20
                      // and 28, so this covers rounds 1 to 8 and leaves n4 at 36.
                      while (n4 < 36)
                      {
                          // Each output column mixes bytes from all four state words, combining
                          // the row shift with the lookups; >> results are masked to a byte since
                          // the shift is arithmetic, while >>> 24 needs no mask.
                          final int n5 = array2[i3 & 0xFF] ^ array3[sB4 >> 8 & 0xFF] ^ array4[sB5 >> 16 & 0xFF] ^ array5[sB6 >>> 24] ^ array[n4];
                          final int n6 = array2[sB4 & 0xFF] ^ array3[sB5 >> 8 & 0xFF] ^ array4[sB6 >> 16 & 0xFF] ^ array5[i3 >>> 24] ^ array[n4 + 1];
                          final int n7 = array2[sB5 & 0xFF] ^ array3[sB6 >> 8 & 0xFF] ^ array4[i3 >> 16 & 0xFF] ^ array5[sB4 >>> 24] ^ array[n4 + 2];
                          final int n8 = array2[sB6 & 0xFF] ^ array3[i3 >> 8 & 0xFF] ^ array4[sB4 >> 16 & 0xFF] ^ array5[sB5 >>> 24] ^ array[n4 + 3];
                          n4 += 4;
                          i3 = (array2[n5 & 0xFF] ^ array3[n6 >> 8 & 0xFF] ^ array4[n7 >> 16 & 0xFF] ^ array5[n8 >>> 24] ^ array[n4]);
                          sB4 = (array2[n6 & 0xFF] ^ array3[n7 >> 8 & 0xFF] ^ array4[n8 >> 16 & 0xFF] ^ array5[n5 >>> 24] ^ array[n4 + 1]);
                          sB5 = (array2[n7 & 0xFF] ^ array3[n8 >> 8 & 0xFF] ^ array4[n5 >> 16 & 0xFF] ^ array5[n6 >>> 24] ^ array[n4 + 2]);
                          sB6 = (array2[n8 & 0xFF] ^ array3[n5 >> 8 & 0xFF] ^ array4[n6 >> 16 & 0xFF] ^ array5[n7 >>> 24] ^ array[n4 + 3]);
                          n4 += 4;
                      }
                      // Round 9 uses W[36..39]; the last round below uses the bare S-box with
                      // W[40..43] and no column mixing.
                      final int n9 = array2[i3 & 0xFF] ^ array3[sB4 >> 8 & 0xFF] ^ array4[sB5 >> 16 & 0xFF] ^ array5[sB6 >>> 24] ^ array[n4];
                      final int n10 = array2[sB4 & 0xFF] ^ array3[sB5 >> 8 & 0xFF] ^ array4[sB6 >> 16 & 0xFF] ^ array5[i3 >>> 24] ^ array[n4 + 1];
                      final int n11 = array2[sB5 & 0xFF] ^ array3[sB6 >> 8 & 0xFF] ^ array4[i3 >> 16 & 0xFF] ^ array5[sB4 >>> 24] ^ array[n4 + 2];
                      final int n12 = array2[sB6 & 0xFF] ^ array3[i3 >> 8 & 0xFF] ^ array4[sB4 >> 16 & 0xFF] ^ array5[sB5 >>> 24] ^ array[n4 + 3];
                      // The output replaces the state so the next block chains from this one.
                      i = ((array6[n9 & 0xFF] & 0xFF) ^ (array6[n10 >> 8 & 0xFF] & 0xFF) << 8 ^ (array6[n11 >> 16 & 0xFF] & 0xFF) << 16 ^ array6[n12 >>> 24] << 24 ^ array[n4 + 4]);
                      sB1 = ((array6[n10 & 0xFF] & 0xFF) ^ (array6[n11 >> 8 & 0xFF] & 0xFF) << 8 ^ (array6[n12 >> 16 & 0xFF] & 0xFF) << 16 ^ array6[n9 >>> 24] << 24 ^ array[n4 + 5]);
                      sB2 = ((array6[n11 & 0xFF] & 0xFF) ^ (array6[n12 >> 8 & 0xFF] & 0xFF) << 8 ^ (array6[n9 >> 16 & 0xFF] & 0xFF) << 16 ^ array6[n10 >>> 24] << 24 ^ array[n4 + 6]);
                      sB3 = ((array6[n12 & 0xFF] & 0xFF) ^ (array6[n9 >> 8 & 0xFF] & 0xFF) << 8 ^ (array6[n10 >> 16 & 0xFF] & 0xFF) << 16 ^ array6[n11 >>> 24] << 24 ^ array[n4 + 7]);
                  }
                  // Each word supplies two characters, its high 16 bits first and then its low 16
                  // bits, taking i, sB1, sB2 and sB3 in order across the eight positions.
                  switch (j % 8)
                  {
                  case 0:
                      value[j] = (char)(value[j] ^ (char)(i >> 16));
                      break;
                  case 1:
                      value[j] = (char)(value[j] ^ (char)i);
                      break;
                  case 2:
                      value[j] = (char)(value[j] ^ (char)(sB1 >> 16));
                      break;
                  case 3:
                      value[j] = (char)(value[j] ^ (char)sB1);
                      break;
                  case 4:
                      value[j] = (char)(value[j] ^ (char)(sB2 >> 16));
                      break;
                  case 5:
                      value[j] = (char)(value[j] ^ (char)sB2);
                      break;
                  case 6:
                      value[j] = (char)(value[j] ^ (char)(sB3 >> 16));
                      break;
                  case 7:
                      value[j] = (char)(value[j] ^ (char)sB3);
                      break;
                  }
              }
          }
          catch (Exception ex)
          {
              ;
          }
          return new String(value);
      }
  }
