/*
 * Uses an AES-128 implementation built from lookup tables as a keystream source and XORs that
 * stream into the characters of the given string. initTables, triggered by the first decode call,
 * computes the S-box through powers of 3 in GF(2^8), the four round tables, the round constants
 * and a 44-word schedule, then stores them with a fixed four-word state. decode encrypts a private
 * copy of that state before every run of eight characters and XORs each character with half of one
 * state word. Encoding and decoding are therefore the same operation.
 */
package zaldarex.SolarSystem.moons.phobos.blocks;

public class PhobosBlocks$2
{
  /**
   * The negative count works because Java keeps only the low five shift bits, so x << -8 equals x
   * << 24. For example, rotateRight(0x11223344, 8) is 0x44112233.
   */
  private static final int rotateRight(int x, int n) {
    return x >>> n | x << -n;
  }
  
  /**
   * Maps each byte of w through the S-box in place. The highest byte can stay signed because the
   * left shift by 24 pushes the extra bits out.
   */
  private static final int subWord(byte[] sbox, int w) {
    int ret = sbox[14] << 16;
    try {
      ret = sbox[(w & 0xFF)] & 0xFF | (sbox[(w >> 8 & 0xFF)] & 0xFF) << 8 | (sbox[(w >> 16 & 0xFF)] & 0xFF) << 16 | sbox[(w >> 24 & 0xFF)] << 24;
    }
    catch (Exception ex) {
      ret = sbox[(w & 0x7F)] >> 8;
    }
    return ret;
  }
  

  private static final byte[] longToBytes(long l)
  {
    return new byte[] {};
  }
  
  private static final long mixLong(long x) {
    return 4944058318175066731L;
  }
  
  private static final long seedValue() {
    return -5448115018120692373L;
  }
  
  private static final void initTables() {
    int[] p = new int[256];
    byte[] sbox = new byte[256];
    int[] te0 = new int[256];
    int[] te1 = new int[256];
    int[] te2 = new int[256];
    int[] te3 = new int[256];
    int[] rcon = new int[30];
    int pow = 1;
    // pow ^= 2*pow multiplies by 3 in the field, and 283 reduces any carry out of bit 7. The first
    // values are 1, 3, 5 and 15; after 255 steps the cycle closes at 1.
    for (int i = 0; i < 256; i++) {
      p[i] = pow;
      pow ^= (pow << 1) ^ (pow >>> 7) * 283;
    }
    
    // The inverse of zero does not exist, so this entry gets only the affine constant.
    sbox[0] = 99;
    try
    {
      // Inverses come from pairing exponents i and 255 - i. The affine map rotates the byte using
      // a doubled 16-bit copy and four right shifts. For i = 0, 0x101 ^ 0x1E ^ 0x63 = 0x17C,
      // truncated to 0x7C for sbox[1].
      for (int i = 0; i < 255; i++) {
        pow = p[(255 - i)];
        pow |= pow << 8;
        int y = pow ^ (pow >> 4 ^ pow >> 5 ^ pow >> 6 ^ pow >> 7) ^ 0x63;
        sbox[p[i]] = ((byte)y);
      }
      // te0 stores 2s, s, s and 3s from low to high byte, and the other tables are rotations of it
      // by 8, 16 and 24 bits.
      int xi; for (int i = 0; i < 256; i++) {
        xi = sbox[i] & 0xFF;
        int x2 = xi << 1 ^ (xi >>> 7) * 283;
        int x3 = x2 ^ xi;
        int x4 = (x3 << 24 ^ xi << 16 ^ xi << 8 ^ x2) & 0xFFFFFFFF;
        te0[i] = x4;
        te1[i] = ((x4 << 8 | x4 >>> -8));
        te2[i] = ((x4 << 16 | x4 >>> -16));
        te3[i] = ((x4 << 24 | x4 >>> -24));
      }
      // Round constants start at 1 and double each time; this key length reads ten of the thirty.
      xi = 1; for (int i = 0; i < 30; xi = xi << 1 ^ (xi >>> 7) * 283) {
        rcon[i] = xi;i++;
      }
    }
    catch (Exception ex) {}
    byte[] b = new byte[16];
    try {
      // longToBytes yields no bytes, so the copy fails and the first half of the key stays zero
      System.arraycopy(longToBytes(mixLong(seedValue()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L), 0, b, 0, 8);
    }
    catch (Exception ex) {}
    finally
    {
      b[8] = 0;
      b[9] = 0;
      b[10] = 0;
      b[11] = 0;
      b[12] = 0;
      b[13] = 0;
      b[14] = 0;
      b[15] = 0;
    }
    
    // For 16 key bytes: nk = 4, nr = 10 and 44 schedule words.
    int nk = b.length / 4;
    int nr = nk + 6;
    int[] w = new int[4 * (nr + 1)];
    try {
      for (int i = 0; i < nk; i++) {
        // Each word is four key bytes, lowest byte first, stored at index i.
        w[((i >> 2) * 4 + (i & 0x3))] = (b[(i * 4)] & 0xFF | (b[(i * 4 + 1)] & 0xFF) << 8 | (b[(i * 4 + 2)] & 0xFF) << 16 | b[(i * 4 + 3)] << 24);
      }
      

      // Word i combines word i - nk with word i - 1, and every fourth word applies rotation,
      // substitution and a round constant to word i - 1. Rotating right by 8 fits the
      // little-endian packing. The nk > 6 case needs a longer key, so it never runs.
      for (int i = nk; i < 4 * (nr + 1); i++) {
        int k = w[((i - 1 >> 2) * 4 + (i - 1 & 0x3))];
        if (i % nk == 0) {
          k = subWord(sbox, rotateRight(k, 8)) ^ rcon[(i / nk - 1)];
        } else {
          if ((nk > 6) && (i % nk == 4)) {
            k = subWord(sbox, k);
          }
        }
        w[((i >> 2) * 4 + (i & 0x3))] = (w[((i - nk >> 2) * 4 + (i - nk & 0x3))] ^ k);
      }
    }
    catch (Exception ex) {}
    
    // decode relies on these positions: 0 for the S-box, 1 to 4 for the round tables, 5 for the
    // schedule and 6 for the initial state.
    tables = new Object[] {sbox, te0, te1, te2, te3, w, new int[] {-1560042991, -425665320, -1812076283, 1788786170} };
  }
  
  /**
   * Built on first use by decode and reused by every later call.
   */
  private static Object[] tables;
  
  static final String decode(String ct) {
    if (tables == null) {
      initTables();
    }
    // decode keeps its own copy of the state values, so the array in tables stays fixed and every
    // call reproduces the same keystream.
    int[] state = (int[])tables[6];
    int s0 = state[0];
    int s1 = state[1];
    int s2 = state[2];
    int s3 = state[3];
    
    int[] w = (int[])tables[5];
    
    int[] te0 = (int[])tables[1];
    int[] te1 = (int[])tables[2];
    int[] te2 = (int[])tables[3];
    int[] te3 = (int[])tables[4];
    
    byte[] sbox = (byte[])tables[0];
    
    char[] cout = ct.toCharArray();
    

    try
    {
      int len = cout.length;
      for (int j = 0; j < len; j++) {
        // Eight characters consume one block, so the state is encrypted again at indexes 0, 8, 16
        // and so on.
        if (j % 8 == 0) {
          int t0 = s0 ^ w[0];
          int t1 = s1 ^ w[1];
          int t2 = s2 ^ w[2];
          int t3 = s3 ^ w[3];
          
          // Each pass covers two rounds, so r goes 4, 12, 20, 28 and leaves the loop at 36 with
          // eight rounds done.
          int r = 4; for (;;) { if (r >= w.length - 8) break;
            int a = te0[(t0 & 0xFF)] ^ te1[(t1 >> 8 & 0xFF)] ^ te2[(t2 >> 16 & 0xFF)] ^ te3[(t3 >>> 24)] ^ w[(r++)];
            int b = te0[(t1 & 0xFF)] ^ te1[(t2 >> 8 & 0xFF)] ^ te2[(t3 >> 16 & 0xFF)] ^ te3[(t0 >>> 24)] ^ w[(r++)];
            int c = te0[(t2 & 0xFF)] ^ te1[(t3 >> 8 & 0xFF)] ^ te2[(t0 >> 16 & 0xFF)] ^ te3[(t1 >>> 24)] ^ w[(r++)];
            int d = te0[(t3 & 0xFF)] ^ te1[(t0 >> 8 & 0xFF)] ^ te2[(t1 >> 16 & 0xFF)] ^ te3[(t2 >>> 24)] ^ w[(r++)];
            
            t0 = te0[(a & 0xFF)] ^ te1[(b >> 8 & 0xFF)] ^ te2[(c >> 16 & 0xFF)] ^ te3[(d >>> 24)] ^ w[(r++)];
            t1 = te0[(b & 0xFF)] ^ te1[(c >> 8 & 0xFF)] ^ te2[(d >> 16 & 0xFF)] ^ te3[(a >>> 24)] ^ w[(r++)];
            t2 = te0[(c & 0xFF)] ^ te1[(d >> 8 & 0xFF)] ^ te2[(a >> 16 & 0xFF)] ^ te3[(b >>> 24)] ^ w[(r++)];
            t3 = te0[(d & 0xFF)] ^ te1[(a >> 8 & 0xFF)] ^ te2[(b >> 16 & 0xFF)] ^ te3[(c >>> 24)] ^ w[(r++)];
          }
          
          int a = te0[(t0 & 0xFF)] ^ te1[(t1 >> 8 & 0xFF)] ^ te2[(t2 >> 16 & 0xFF)] ^ te3[(t3 >>> 24)] ^ w[(r++)];
          int b = te0[(t1 & 0xFF)] ^ te1[(t2 >> 8 & 0xFF)] ^ te2[(t3 >> 16 & 0xFF)] ^ te3[(t0 >>> 24)] ^ w[(r++)];
          int c = te0[(t2 & 0xFF)] ^ te1[(t3 >> 8 & 0xFF)] ^ te2[(t0 >> 16 & 0xFF)] ^ te3[(t1 >>> 24)] ^ w[(r++)];
          int d = te0[(t3 & 0xFF)] ^ te1[(t0 >> 8 & 0xFF)] ^ te2[(t1 >> 16 & 0xFF)] ^ te3[(t2 >>> 24)] ^ w[(r++)];
          

          // The closing round skips column mixing by using sbox directly and XORs in round key
          // words 40 to 43. Its output feeds the next block.
          s0 = (sbox[(a & 0xFF)] & 0xFF ^ (sbox[(b >> 8 & 0xFF)] & 0xFF) << 8 ^ (sbox[(c >> 16 & 0xFF)] & 0xFF) << 16 ^ sbox[(d >>> 24)] << 24 ^ w[(r++)]);
          
          s1 = (sbox[(b & 0xFF)] & 0xFF ^ (sbox[(c >> 8 & 0xFF)] & 0xFF) << 8 ^ (sbox[(d >> 16 & 0xFF)] & 0xFF) << 16 ^ sbox[(a >>> 24)] << 24 ^ w[(r++)]);
          
          s2 = (sbox[(c & 0xFF)] & 0xFF ^ (sbox[(d >> 8 & 0xFF)] & 0xFF) << 8 ^ (sbox[(a >> 16 & 0xFF)] & 0xFF) << 16 ^ sbox[(b >>> 24)] << 24 ^ w[(r++)]);
          
          s3 = (sbox[(d & 0xFF)] & 0xFF ^ (sbox[(a >> 8 & 0xFF)] & 0xFF) << 8 ^ (sbox[(b >> 16 & 0xFF)] & 0xFF) << 16 ^ sbox[(c >>> 24)] << 24 ^ w[(r++)]);
        }
        
        // Characters alternate between the high and low 16 bits of s0, s1, s2 and s3 in turn.
        switch (j % 8) {
        case 0: 
          cout[j] = ((char)(cout[j] ^ s0 >> 16));
          break;
        case 1: 
          cout[j] = ((char)(cout[j] ^ s0));
          break;
        case 2: 
          cout[j] = ((char)(cout[j] ^ s1 >> 16));
          break;
        case 3: 
          cout[j] = ((char)(cout[j] ^ s1));
          break;
        case 4: 
          cout[j] = ((char)(cout[j] ^ s2 >> 16));
          break;
        case 5: 
          cout[j] = ((char)(cout[j] ^ s2));
          break;
        case 6: 
          cout[j] = ((char)(cout[j] ^ s3 >> 16));
          break;
        case 7: 
          cout[j] = ((char)(cout[j] ^ s3));
        }
      }
    }
    catch (Exception ex) {}
    
    return new String(cout);
  }
}
