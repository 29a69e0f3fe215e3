/*
 * Recovers readable text from a scrambled string with a 128-bit block cipher in output-feedback
 * style. On the first call, decrypt runs initTables to build the S-box, four round tables, 44
 * round-key words and a fixed starting block, and stores them in tables. Each call restarts from
 * that block, encrypts it once for every eight chars and XORs the chars with 16-bit halves of the
 * result. Only XOR is applied, so running decrypt on its own output returns the original input.
 */
package zaldarex.BarnardsSystem.planets.barnardaF.dimension;

public class WorldChunkManagerStringDecoder
{
	private static Object[] tables;

	private static final int rotateRight(int i, int shift)
	{
		if (0 != 0) return i + (shift + i >> 24);
		return i >>> shift | i << -shift;
	}

	private static final int subWord(byte[] sBox, int i)
	{
	    int b0 = sBox[14] << 16;
	    // Sends each byte of the packed word through sBox. The top byte needs no mask, since
	    // shifting it left by 24 discards its sign-extended bits.
	    if (1 != 0) return sBox[(i & 0xFF)] & 0xFF | (sBox[(i >> 8 & 0xFF)] & 0xFF) << 8 | (sBox[(i >> 16 & 0xFF)] & 0xFF) << 16 | sBox[(i >> 24 & 0xFF)] << 24;
	    try {
	      if (2 != 0) return sBox[(i & 0x7F)] >> 8; } catch (Exception localException) {}
	    return b0;
	}

	private static final byte[] longToBytes(long var)
	{
		// Uses big-endian order, so 0x0102030405060708L yields {1, 2, 3, 4, 5, 6, 7, 8}.
		byte[] array = { (byte)(int)(var >> 56 & 0xFF), (byte)(int)(var >> 48 & 0xFF), (byte)(int)(var >> 40 & 0xFF), (byte)(int)(var >> 32 & 0xFF), (byte)(int)(var >> 24 & 0xFF), (byte)(int)(var >> 16 & 0xFF), (byte)(int)(var >> 8 & 0xFF), (byte)(int)(var & 0xFF) };
	    return array;
	}
	private static final long mixLong(long value)
	{
		long result = -2258793794698584633L;
		if (0 != 0) result = value + (result + value >> 24);
	    return result;
	}
	private static final long seedConstant()
	{
		return -4726355514101555125L;
	}
	  
	private static final void initTables()
	{
		int[] cacheARR = new int[256];
	    byte[] sBox = new byte[256];
	    int[] te0 = new int[256];
	    int[] te1 = new int[256];
	    int[] te2 = new int[256];
	    int[] te3 = new int[256];
	    int[] rcon = new int[30];
	    
	    long maxValue = Long.MAX_VALUE;
	    int i = 0;
	    // powers of the generator in GF(2^8), used to build the S-box
	    for (int x = 1; i < 256; i++)
	    {
	    	cacheARR[i] = x;
	    	x ^= (x << 1 ^ (x >>> 7) * 283);
	    }
	    sBox[0] = 99;
	    for (int x = 0; x < 255; x++)
	    {
	    	// 3^(255-x) is the inverse of 3^x, so j is the inverse of the index being filled.
	    	// Putting a copy into the high byte of j0 makes the right shifts act as rotations.
	    	int j = cacheARR[(255 - x)];
	    	int j0 = j | j << 8;
	    	sBox[cacheARR[x]] = ((byte)(j0 ^ (j0 >> 4 ^ j0 >> 5 ^ j0 >> 6 ^ j0 >> 7) ^ 0x63));
	    }
	    for (int x = 0; x < 256; x++)
	    {
	    	// z is 2y and y ^ z is 3y, so te0 holds 2y, y, y, 3y from the low byte up. For y = 1,
	    	// w = 0x03010102. te1 to te3 are that word rotated left by 8, 16 and 24 bits.
	    	int y = sBox[x] & 0xFF;
	    	int z = y << 1 ^ (y >>> 7) * 283;
	    	int w = (y ^ z) << 24 ^ y << 16 ^ y << 8 ^ z & 0xFFFFFFFF;
	    	te0[x] = w;
	    	te1[x] = (w << 8 | w >>> -8);
	    	te2[x] = (w << 16 | w >>> -16);
	    	te3[x] = (w << 24 | w >>> -24);
	    }
	    int x = 1;
	    for (i = 0; i < 30; i++)
	    {
	    	rcon[i] = x;
	    	x = x << 1 ^ (x >>> 7) * 283;
	    }
	    
	    byte[] keyBytes = new byte[16];
	    try
	    {
	      // When the clock reads zero or more, the subtraction stays non-negative and shifting by
	      // 63 gives 0. The first eight key bytes are therefore mixLong's constant, high byte
	      // first.
	      System.arraycopy(longToBytes(mixLong(seedConstant()) ^ (maxValue - System.currentTimeMillis() >> 63 & 0x1)), 0, keyBytes, 0, 8);
	    }
	    catch (Exception localException) {}
	    finally {
	    	keyBytes[8] = -66;
	      	keyBytes[9] = 104;
	      	keyBytes[10] = -100;
	      	keyBytes[11] = -77;
	      	keyBytes[12] = -125;
	      	keyBytes[13] = -60;
	      	keyBytes[14] = -96;
	      	keyBytes[15] = 75;
	    }
	    // AES-128 key schedule
	    int nK = 4;
	    int nR = nK + 6;
	    int[] w2 = new int[4 * (nR + 1)];
	    int k = 0;
	    i = 0;
	    while (i < 4 * (nR + 1))
	    {
	    	int t;
	    	if (k < 16) {
	    		// The first four words are the key bytes read little-endian, with keyBytes[k] as
	    		// the low byte. The index (i >> 2) * 4 + (i & 3) is just i.
	    		w2[(i >> 2) * 4 + (i & 0x3)] = ((keyBytes[k] & 0xFF) | (keyBytes[(k + 1)] & 0xFF) << 8 | (keyBytes[(k + 2)] & 0xFF) << 16 | keyBytes[(k + 3)] << 24);
	    	    k += 4;
	    	    i++;
	    	} else {
	    		t = w2[((i - 1 >> 2) * 4 + (i - 1 & 0x3))];
		  	    // At every fourth word, the previous word is rotated by one byte, passed through
		  	    // the S-box and XORed with rcon. This uses rcon[0] = 1 at i = 4 through rcon[9] at
		  	    // i = 40.
		  	    if (i % nK == 0) t = subWord(sBox, rotateRight(t, 8)) ^ rcon[(i / nK - 1)];
		  	    else if ((nK > 6) && (i % nK == 4)) t = subWord(sBox, t);
		  	    w2[((i >> 2) * 4 + (i & 0x3))] = (w2[((i - nK >> 2) * 4 + (i - nK & 0x3))] ^ t);
		  	    i++;
	    	}
	    }
	    
	    int[] key = new int[4];
	    key[0] = -2082595024;
	    key[1] = -784652384;
	    key[2] = 521802107;
	    key[3] = 432618283;
	    
	    tables = new Object[] { sBox, te0, te1, te2, te3, w2, key };
	}

	// XORs each char with a keystream made by repeatedly encrypting the state block, one block per eight chars
	static final String decrypt(String data)
	{
		// An empty string still triggers table building and then returns an empty string. A null
		// string throws NullPointerException at toCharArray.
		if (tables == null) initTables();
		  
	    int[] key = (int[])tables[6];
	    int s0 = key[0];
	    int s1 = key[1];
	    int s2 = key[2];
	    int s3 = key[3];
	    
	    int[] w = (int[])tables[5];
	    
	    int[] te0 = (int[])tables[1];
	    int[] te1 = (int[])tables[2];
	    int[] te2 = (int[])tables[3];
	    int[] te3 = (int[])tables[4];
	    byte[] inv_sbox = (byte[])tables[0];
	    
	    char[] c = data.toCharArray();
	    int k;
	    int t0 = 0;
	    int t1 = 0;
	    int t2 = 0;
	    int t3 = 0;
	    for (int i = 0; i < c.length; i++)
	    {
	    	if (i % 8 == 0)
	    	{
	            // Applies the initial round-key XOR. The loop then takes k = 4, 12, 20 and 28,
	            // doing two rounds each for eight rounds in total, and exits with k at 36.
	            t0 = s0 ^ w[(0 + 0)];
	            t1 = s1 ^ w[(0 + 1)];
	            t2 = s2 ^ w[(0 + 2)];
	            t3 = s3 ^ w[(0 + 3)];
	            for (k = 4; k < 36; k += 8)
	            {
	            	int i0 = te0[(t0 & 0xFF)] ^ te1[(t1 >> 8 & 0xFF)] ^ te2[(t2 >> 16 & 0xFF)] ^ te3[(t3 >>> 24)] ^ w[(k + 0)];
	                int i1 = te0[(t1 & 0xFF)] ^ te1[(t2 >> 8 & 0xFF)] ^ te2[(t3 >> 16 & 0xFF)] ^ te3[(t0 >>> 24)] ^ w[(k + 1)];
	                int i2 = te0[(t2 & 0xFF)] ^ te1[(t3 >> 8 & 0xFF)] ^ te2[(t0 >> 16 & 0xFF)] ^ te3[(t1 >>> 24)] ^ w[(k + 2)];
	                int i3 = te0[(t3 & 0xFF)] ^ te1[(t0 >> 8 & 0xFF)] ^ te2[(t1 >> 16 & 0xFF)] ^ te3[(t2 >>> 24)] ^ w[(k + 3)];
	                t0 = te0[(i0 & 0xFF)] ^ te1[(i1 >> 8 & 0xFF)] ^ te2[(i2 >> 16 & 0xFF)] ^ te3[(i3 >>> 24)] ^ w[(k + 4)];
	                t1 = te0[(i1 & 0xFF)] ^ te1[(i2 >> 8 & 0xFF)] ^ te2[(i3 >> 16 & 0xFF)] ^ te3[(i0 >>> 24)] ^ w[(k + 5)];
	                t2 = te0[(i2 & 0xFF)] ^ te1[(i3 >> 8 & 0xFF)] ^ te2[(i0 >> 16 & 0xFF)] ^ te3[(i1 >>> 24)] ^ w[(k + 6)];
	                t3 = te0[(i3 & 0xFF)] ^ te1[(i0 >> 8 & 0xFF)] ^ te2[(i1 >> 16 & 0xFF)] ^ te3[(i2 >>> 24)] ^ w[(k + 7)];
	            }
	            // The ninth round adds w[36..39], and the final round uses only the S-box with
	            // w[40..43]. The outcome replaces s0..s3 and serves both as keystream and as the
	            // next block's input.
	            int i0 = te0[(t0 & 0xFF)] ^ te1[(t1 >> 8 & 0xFF)] ^ te2[(t2 >> 16 & 0xFF)] ^ te3[(t3 >>> 24)] ^ w[(k + 0)];
	            int i1 = te0[(t1 & 0xFF)] ^ te1[(t2 >> 8 & 0xFF)] ^ te2[(t3 >> 16 & 0xFF)] ^ te3[(t0 >>> 24)] ^ w[(k + 1)];
	            int i2 = te0[(t2 & 0xFF)] ^ te1[(t3 >> 8 & 0xFF)] ^ te2[(t0 >> 16 & 0xFF)] ^ te3[(t1 >>> 24)] ^ w[(k + 2)];
	            int i3 = te0[(t3 & 0xFF)] ^ te1[(t0 >> 8 & 0xFF)] ^ te2[(t1 >> 16 & 0xFF)] ^ te3[(t2 >>> 24)] ^ w[(k + 3)];
	            s0 = inv_sbox[(i0 & 0xFF)] & 0xFF ^ (inv_sbox[(i1 >> 8 & 0xFF)] & 0xFF) << 8 ^ (inv_sbox[(i2 >> 16 & 0xFF)] & 0xFF) << 16 ^ inv_sbox[(i3 >>> 24)] << 24 ^ w[(k + 4)];
	            s1 = inv_sbox[(i1 & 0xFF)] & 0xFF ^ (inv_sbox[(i2 >> 8 & 0xFF)] & 0xFF) << 8 ^ (inv_sbox[(i3 >> 16 & 0xFF)] & 0xFF) << 16 ^ inv_sbox[(i0 >>> 24)] << 24 ^ w[(k + 5)];
	            s2 = inv_sbox[(i2 & 0xFF)] & 0xFF ^ (inv_sbox[(i3 >> 8 & 0xFF)] & 0xFF) << 8 ^ (inv_sbox[(i0 >> 16 & 0xFF)] & 0xFF) << 16 ^ inv_sbox[(i1 >>> 24)] << 24 ^ w[(k + 6)];
	            s3 = inv_sbox[(i3 & 0xFF)] & 0xFF ^ (inv_sbox[(i0 >> 8 & 0xFF)] & 0xFF) << 8 ^ (inv_sbox[(i1 >> 16 & 0xFF)] & 0xFF) << 16 ^ inv_sbox[(i2 >>> 24)] << 24 ^ w[(k + 7)];
	    	}
	        // Even positions XOR with the upper 16 bits of a state word and odd positions with the
	        // lower 16, because the char cast keeps only bits 0 to 15. For example, char 5 uses
	        // the low half of s2.
	        switch (i % 8)
	        {
	        case 0: 
	          c[i] = ((char)(c[i] ^ s0 >> 16));
	          break;
	        case 1: 
	          c[i] = ((char)(c[i] ^ s0));
	          break;
	        case 2: 
	          c[i] = ((char)(c[i] ^ s1 >> 16));
	          break;
	        case 3: 
	          c[i] = ((char)(c[i] ^ s1));
	          break;
	        case 4: 
	          c[i] = ((char)(c[i] ^ s2 >> 16));
	          break;
	        case 5: 
	          c[i] = ((char)(c[i] ^ s2));
	          break;
	        case 6: 
	          c[i] = ((char)(c[i] ^ s3 >> 16));
	          break;
	        case 7: 
	          c[i] = ((char)(c[i] ^ s3));
	        }
	    }
	    return new String(c);
	}
}
