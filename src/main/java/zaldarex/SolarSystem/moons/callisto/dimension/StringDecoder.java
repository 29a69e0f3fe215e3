/*
 * Turns a string into another of the same length by XORing each char with a keystream from an
 * AES-style block cipher. initTables builds the cipher tables and expands a 16-byte key into round
 * keys at first use. It stores all of these in one shared array that decode reads by position.
 * decode encrypts a fixed starting block and feeds each output back in as the next input. Each
 * 128-bit output covers eight chars at 16 bits apiece.
 */
package zaldarex.SolarSystem.moons.callisto.dimension;

public class StringDecoder {
  /**
   * The array is null until the first decode call fills it. Slot 0 holds the S-box, slots 1 to 4
   * the round tables, slot 5 the round keys, and slot 6 the starting block; decode casts each slot
   * by this order.
   */
  private static Object[] tables;

  private static final int rotateRight(int paramInt1, int paramInt2) {
    // Rotates right by paramInt2 bits. Java masks int shift counts to five bits, so a left shift
    // by -n acts as a left shift by 32-n. For example, n=8 moves the low byte to the top.
    return paramInt1<<-paramInt2 | paramInt1>>>paramInt2;
  }
  
  private static final int subWord(byte[] sBox, int w) {
    int paramInt;
    try {
  	// Sends each of the four bytes of w through the S-box and keeps their order. The top byte
  	// needs no mask because shifting it left by 24 pushes its sign bits out.
  	paramInt = sBox[(w & 0xFF)] & 0xFF | (sBox[(w >> 8 & 0xFF)] & 0xFF) << 8 | (sBox[(w >> 16 & 0xFF)] & 0xFF) << 16 | sBox[(w >> 24 & 0xFF)] << 24;
    } catch (Exception e3) {
    	return sBox[(w & 0x7F)] >> 8;
    }
	return paramInt;
  }
  
  private static final long seedConstant()
  {
    return  -6655563836752986579L;
  }
  
  // Always empty, so copying from it into the key fails
  private static final byte[] longToBytes(long paramLong)
  {
	  return new byte[0];
  }
  
  private static final long scrambleLong(long paramLong)
  {
	  return -732320845055001538L;
  }
  
  private static final void initTables()
  {
	  int i2 = 0;
	  int[] powTbl = new int[256];
	  byte[] sBox = new byte[256];		  
	  int[] Te0 = new int[256];
	  int[] Te1 = new int[256];
	  int[] Te2 = new int[256]; 
	  int[] Te3 = new int[256];
	  int[] rcon = new int[30];
	  
	  try
	  {
	      int x = 1;
	      // Each step XORs x with its doubled value, which multiplies it by three in the byte
	      // field. When bit 7 was set, XOR with 283 clears bit 8, so x stays within 0..255.
	      for (int i = 0; i < 256; i++) {
	        powTbl[i] = x;
	        x ^= x << 1 ^ (x >>> 7) * 283;
	      }

	    try
	    {
	      // Zero never appears among the powers, so the loop below can't reach it and its entry is
	      // set here.
	      sBox[0] = 99;
	      for (int i = 0; i < 255; i++) {
	        // powTbl[255-i] is the field inverse of powTbl[i]. Copying v into the next byte lets
	        // plain right shifts act as 8-bit rotations once the result is cast to byte.
	        int v = powTbl[(255 - i)];
	        v |= v << 8;
	        sBox[powTbl[i]] = (byte)(v ^ v >> 4 ^ v >> 5 ^ v >> 6 ^ v >> 7 ^ 0x63);
	      }
	      for (int i = 0; i < 256; i++) {
	        int v = sBox[i] & 0xFF;
	        
	        // v2 is v doubled in the same field, so Te0 packs 3v, v, v and 2v from the high byte
	        // to the low byte.
	        int v2 = v << 1 ^ (v >>> 7) * 283;
	        
	        Te0[i] = ((v ^ v2) << 24 ^ v << 16 ^ v << 8 ^ v2) & 0xFFFFFFFF;
	        // Te1, Te2 and Te3 are Te0 rotated left by 8, 16 and 24 bits, since >>> -8 means >>>
	        // 24 under the five-bit shift mask.
	        Te1[i] = Te0[i] << 8 | Te0[i] >>> -8;
	        Te2[i] = Te0[i] << 16 | Te0[i] >>> -16;
	        Te3[i] = Te0[i] << 24 | Te0[i] >>> -24;
	      }
	      x = 1;
	      // rcon holds successive doublings starting at 1. The key expansion reads only rcon[0] to
	      // rcon[9], because i1/KC-1 runs from 0 to 9.
	      for (int i = 0; i < 30; i++) {
	        rcon[i] = x;
	        x = x << 1 ^ (x >>> 7) * 283;
	      }
	    }
	    catch (Exception e) {}
	  } catch (Exception e1) {}
	  
	  try
	  {
      byte[] key = new byte[16];
      try
      {
        System.arraycopy(longToBytes(scrambleLong(seedConstant()) ^
          Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
      }
      catch (Exception e) {
          // the first eight key bytes stay zero
      }
      finally {
          // These bytes sit in the finally block, so they are written whether or not the copy
          // above succeeds.
          key[8] = -93;
          key[9] = -94;
          key[10] = -81;
          key[11] = -12;
          key[12] = 2;
          key[13] = 102;
          key[14] = -2;
          key[15] = 45;
      }
      // Four key words give i2 = 10 rounds. W therefore holds 4*(10+1) = 44 words: the first round
      // key plus one for each round.
      int KC = 4;
      i2 = KC + 6;
      int[] W = new int[4 * (i2 + 1)];
      
      try
      {
        int i = 0;
        for (int i1 = 0; i < 16;) {
          // Packs the key bytes little-endian, so byte i becomes part of word i/4. For i1 from 0
          // to 3 the index expression evaluates to i1.
          W[(i1 >> 2) * KC + i1 & 0x3] = ((key[i] & 0xFF | (key[(i + 1)] & 0xFF) << 8 |
            (key[(i + 2)] & 0xFF) << 16 | key[(i + 3)] << 24));i += 4;
          i1++;
        }
        for (int i1 = KC; i1 < KC * (i2 + 1); i1++) {
          int k = W[((i1 - 1 >> 2) * KC + (i1 - 1 & 0x3))];
          // Every fourth word is rotated, byte-substituted and XORed with a round constant before
          // the XOR below.
          if (i1 % KC == 0) {
            k = subWord(sBox, rotateRight(k, 8)) ^ rcon[(i1 / KC - 1)];
          } else if ((KC > 6) && (i1 % KC == 4)) {
            k = subWord(sBox, k);
          }
          // Both index expressions reduce to i1 and i1-4, so each new word is the word four places
          // back XORed with k. For example, W[5] = W[1] ^ W[4].
          W[((i1 >> 2) * KC + (i1 & 0x3))] = W[((i1 - KC >> 2) * KC + (i1 - KC & 0x3))] ^ k;
        }
      }
      catch (Exception localException1) {}
      tables = new Object[] {sBox, Te0, Te1, Te2, Te3, W, new int[] { -2134708128, -685393313, -1774373075, 963122312 } };
    }
    catch (Exception localException2) {}
  }
  
  public static final String decode(String paramString)
  {
    // Only the first call builds the tables, and later calls reuse them.
    if (tables == null) {
      initTables();
    }
    // The starting block is read again on each call and never written. Every string therefore
    // meets the same keystream, so running decode twice returns the input.
    int[] kw = (int[])tables[6];
    int kwa = kw[0];
    int kwb = kw[1];
    int kwc = kw[2];
    int kwd = kw[3];

    int[] W = (int[])tables[5];

    int[] Te0 = (int[])tables[1];
    int[] Te1 = (int[])tables[2];
    int[] Te2 = (int[])tables[3];
    int[] Te3 = (int[])tables[4];
    byte[] sBox = (byte[])tables[0];

    int a = 0;
    int b = 0;
    int c = 0;
    int d = 0;
    // toCharArray runs outside the try, so a null argument throws. An empty string skips the loop
    // and comes back empty.
    char[] chars = paramString.toCharArray();
    try
    {
      for (int i = 0; i < chars.length; i++) {
        // every eight chars, encrypt the running state again to get the next keystream block
        if (i % 8 == 0) {
          a = kwa;
          b = kwb;
          c = kwc;
          d = kwd;
          
          // Before the rounds, the block is XORed with the first round key, W[0] to W[3].
          b ^= W[1];
          a ^= W[0];
          c ^= W[2];
          d ^= W[3];

          int i1;
          // Runs eight full rounds with W[4] to W[35]. The bound is 4*(4+6+1)-8 = 36, which leaves
          // W[36] to W[39] for the ninth round and W[40] to W[43] for the last.
          for (i1 = 4; i1 < 4 * (4 + 6 + 1) - 8;) {
            int k = a;
            a = (Te0[(k & 0xFF)] ^ Te1[(b >> 8 & 0xFF)] ^ Te2[(c >> 16 & 0xFF)] ^ Te3[(d >>> 24)] ^ W[i1]);
            int u = b;
            b = (Te0[(u & 0xFF)] ^ Te1[(c >> 8 & 0xFF)] ^ Te2[(d >> 16 & 0xFF)] ^ Te3[(k >>> 24)] ^ W[(i1 + 1)]);
            int j = c;
            c = (Te0[(j & 0xFF)] ^ Te1[(d >> 8 & 0xFF)] ^ Te2[(k >> 16 & 0xFF)] ^ Te3[(u >>> 24)] ^ W[(i1 + 2)]);
            int f = d;
            d = (Te0[(f & 0xFF)] ^ Te1[(k >> 8 & 0xFF)] ^ Te2[(u >> 16 & 0xFF)] ^ Te3[(j >>> 24)] ^ W[(i1 + 3)]);

            i1 += 4;
          }
          int a0 = (Te0[(a & 0xFF)] ^ Te1[(b >> 8 & 0xFF)] ^ Te2[(c >> 16 & 0xFF)] ^ Te3[(d >>> 24)] ^ W[(i1 + 0)]);
          int b0 = (Te0[(b & 0xFF)] ^ Te1[(c >> 8 & 0xFF)] ^ Te2[(d >> 16 & 0xFF)] ^ Te3[(a >>> 24)] ^ W[(i1 + 1)]);
          int c0 = (Te0[(c & 0xFF)] ^ Te1[(d >> 8 & 0xFF)] ^ Te2[(a >> 16 & 0xFF)] ^ Te3[(b >>> 24)] ^ W[(i1 + 2)]);
          int d0 = (Te0[(d & 0xFF)] ^ Te1[(a >> 8 & 0xFF)] ^ Te2[(b >> 16 & 0xFF)] ^ Te3[(c >>> 24)] ^ W[(i1 + 3)]);

          // The last round skips the table mixing. It uses the S-box alone, with the same byte
          // rotation across columns, and then adds the final round key.
          int o0 = (sBox[(a0 & 0xFF)] & 0xFF | (sBox[(b0 >> 8 & 0xFF)] & 0xFF) << 8 |
            (sBox[(c0 >> 16 & 0xFF)] & 0xFF) << 16 | sBox[(d0 >>> 24)] << 24) ^ W[(i1 + 4)];

          int o1 = (sBox[(b0 & 0xFF)] & 0xFF | (sBox[(c0 >> 8 & 0xFF)] & 0xFF) << 8 |
            (sBox[(d0 >> 16 & 0xFF)] & 0xFF) << 16 | sBox[(a0 >>> 24)] << 24) ^ W[(i1 + 5)];

          int o2 = (sBox[(c0 & 0xFF)] & 0xFF | (sBox[(d0 >> 8 & 0xFF)] & 0xFF) << 8 |
            (sBox[(a0 >> 16 & 0xFF)] & 0xFF) << 16 | sBox[(b0 >>> 24)] << 24) ^ W[(i1 + 6)];

          int o3 = (sBox[(d0 & 0xFF)] & 0xFF | (sBox[(a0 >> 8 & 0xFF)] & 0xFF) << 8 |
            (sBox[(b0 >> 16 & 0xFF)] & 0xFF) << 16 | sBox[(c0 >>> 24)] << 24) ^ W[(i1 + 7)];

          // This output is the keystream for the next eight chars and also the input block for the
          // following eight.
          kwa = o0;
          kwb = o1;
          kwc = o2;
          kwd = o3;
        }
        // Each 32-bit word serves two chars. The even position takes the high 16 bits and the odd
        // one the low 16, with the char cast dropping the rest. For example, char 5 uses the low
        // half of kwc.
        switch (i % 8) {
        case 0:
          chars[i] = ((char)(kwa >> 16 ^ chars[i]));
          break;
        case 1:
          chars[i] = ((char)(kwa ^ chars[i]));
          break;
        case 2:
          chars[i] = ((char)(kwb >> 16 ^ chars[i]));
          break;
        case 3:
          chars[i] = ((char)(kwb ^ chars[i]));
          break;
        case 4:
          chars[i] = ((char)(kwc >> 16 ^ chars[i]));
          break;
        case 5:
          chars[i] = ((char)(kwc ^ chars[i]));
          break;
        case 6:
          chars[i] = ((char)(kwd >> 16 ^ chars[i]));
          break;
        case 7:
          chars[i] = ((char)(kwd ^ chars[i]));
        }

      }

    }
    catch (Exception e) {}
    return new String(chars);
  }
}
