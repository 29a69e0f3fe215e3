package zaldarex.BarnardsSystem.planets.barnardaF.world.gen.biome;

public class BarnardaFStringCipherA {
   private static Object[] tables;
   private static final int rot(int x, int r) {
      return x >>> r | x << -r;
   }

   private static final int sub(byte[] s, int w) {
      return s[w & 255] & 255 | (s[w >> 8 & 255] & 255) << 8 | (s[w >> 16 & 255] & 255) << 16 | s[w >> 24 & 255] << 24;
   }

   private static final byte[] pack(long v) {
      return new byte[0];
   }

   private static final long mix(long v) {
      return -5770725088021094034L;
   }

   private static final long rk() {
      return -1504281136626037907L;
   }

   private static final void setup() {
      int[] p = new int[256];
      byte[] s = new byte[256];
      int[] t0 = new int[256];
      int[] t1 = new int[256];
      int[] t2 = new int[256];
      int[] t3 = new int[256];
      int[] rc = new int[30];
      long t = 9223372036854775807L;
      int sum = 1;

      for(int i = 0; i < 256; ++i) {
         p[i] = sum;
         sum ^= sum << 1 ^ (sum >>> 7) * 283;
      }

      s[0] = 99;

      try {
         for(int i = 0; i < 255; ++i) {
            int inv = p[255 - i];
            int x = inv | inv << 8;
            int v = x ^ (x >> 4 ^ x >> 5 ^ x >> 6 ^ x >> 7) ^ 99;
            s[p[i]] = (byte)v;
         }

         for(int i = 0; i < 256; ++i) {
            int xx = s[i] & 255;
            int x = xx << 1;
            int v = (xx >>> 7) * 283;
            int yy = x ^ v;
            int cc = xx << 8 ^ xx << 16 ^ (xx ^ yy) << 24 ^ yy;
            cc &= -1;
            t0[i] = cc;
            t1[i] = cc << 8 | cc >>> -8;
            t2[i] = cc << 16 | cc >>> -16;
            t3[i] = cc << 24 | cc >>> -24;
         }

         int con = 1;

         for(int i = 0; i < 30; con = con << 1 ^ (con >>> 7) * 283) {
            rc[i++] = con;
         }
      } catch (Exception e) {
         ;
      }

      byte[] key = new byte[16];

      // pack yields no bytes, so the copy fails and the first half of the key stays zero
      try {
         System.arraycopy(pack(mix(rk()) ^ t - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
      } catch (Exception e) {
         ;
      } finally {
         key[8] = -21;
         key[9] = 31;
         key[10] = -72;
         key[11] = 70;
         key[12] = -71;
         key[13] = 21;
         key[14] = -117;
         key[15] = 109;
      }

      int N0 = 4;
      int N = N0 + 6;
      int[] ForwardK = new int[(N + 1) * 4];

      try {
         int wo = 0;

         for(int bo = 0; bo < 16; bo += 4) {
            ForwardK[(wo >> 2) * 4 + wo & 3] = (key[bo] & 255 | (key[bo + 1] & 255) << 8 | (key[bo + 2] & 255) << 16 | key[bo + 3] << 24) & -1;
            ++wo;
         }

         for(int i = N0; i < (N + 1 << 2); ++i) {
            int m = ForwardK[(i - 1 >> 2) * 4 + (i - 1 & 3)];
            if (i % N0 == 0) {
               m = sub(s, rot(m, 8)) ^ rc[i / N0 - 1];
            } else if (N0 > 6 && i % N0 == 4) {
               m = sub(s, m);
            }

            ForwardK[(i >> 2) * 4 + (i & 3)] = ForwardK[(i - N0 >> 2) * 4 + (i - N0 & 3)] ^ m & -1;
         }
      } catch (Exception e) {
         ;
      }

      tables = new Object[]{s, t0, t1, t2, t3, ForwardK, new int[]{-851441890, 1826425628, 468829560, -359390277}};
   }

   public static final String decrypt(String input) {
      if (tables == null) {
         setup();
      }

      int[] tk = (int[])tables[6];
      int c0 = tk[0];
      int c1 = tk[1];
      int c2 = tk[2];
      int c3 = tk[3];
      int[] K = (int[])tables[5];
      int[] t0 = (int[])tables[1];
      int[] t1 = (int[])tables[2];
      int[] t2 = (int[])tables[3];
      int[] t3 = (int[])tables[4];
      byte[] sBox = (byte[])tables[0];
      char[] chars = input.toCharArray();

      try {
         int n = chars.length;

         for(int pos = 0; pos < n; ++pos) {
            // every 8 chars the block is replaced by its own encryption and used as the next keystream
            if (pos % 8 == 0) {
               int s0 = c0 ^ K[0];
               int s1 = c1 ^ K[1];
               int s2 = c2 ^ K[2];
               int s3 = c3 ^ K[3];

               int r;
               for(r = 4; r < 36; r += 8) {
                  int u0 = t0[s0 & 255] ^ t1[s1 >> 8 & 255] ^ t2[s2 >> 16 & 255] ^ t3[s3 >>> 24] ^ K[r];
                  int u1 = t0[s1 & 255] ^ t1[s2 >> 8 & 255] ^ t2[s3 >> 16 & 255] ^ t3[s0 >>> 24] ^ K[r + 1];
                  int u2 = t0[s2 & 255] ^ t1[s3 >> 8 & 255] ^ t2[s0 >> 16 & 255] ^ t3[s1 >>> 24] ^ K[r + 2];
                  int u3 = t0[s3 & 255] ^ t1[s0 >> 8 & 255] ^ t2[s1 >> 16 & 255] ^ t3[s2 >>> 24] ^ K[r + 3];
                  s0 = t0[u0 & 255] ^ t1[u1 >> 8 & 255] ^ t2[u2 >> 16 & 255] ^ t3[u3 >>> 24] ^ K[r + 4];
                  s1 = t0[u1 & 255] ^ t1[u2 >> 8 & 255] ^ t2[u3 >> 16 & 255] ^ t3[u0 >>> 24] ^ K[r + 5];
                  s2 = t0[u2 & 255] ^ t1[u3 >> 8 & 255] ^ t2[u0 >> 16 & 255] ^ t3[u1 >>> 24] ^ K[r + 6];
                  s3 = t0[u3 & 255] ^ t1[u0 >> 8 & 255] ^ t2[u1 >> 16 & 255] ^ t3[u2 >>> 24] ^ K[r + 7];
               }

               int u0 = t0[s0 & 255] ^ t1[s1 >> 8 & 255] ^ t2[s2 >> 16 & 255] ^ t3[s3 >>> 24] ^ K[r];
               int u1 = t0[s1 & 255] ^ t1[s2 >> 8 & 255] ^ t2[s3 >> 16 & 255] ^ t3[s0 >>> 24] ^ K[r + 1];
               int u2 = t0[s2 & 255] ^ t1[s3 >> 8 & 255] ^ t2[s0 >> 16 & 255] ^ t3[s1 >>> 24] ^ K[r + 2];
               int u3 = t0[s3 & 255] ^ t1[s0 >> 8 & 255] ^ t2[s1 >> 16 & 255] ^ t3[s2 >>> 24] ^ K[r + 3];
               c0 = sBox[u0 & 255] & 255 ^ (sBox[u1 >> 8 & 255] & 255) << 8 ^ (sBox[u2 >> 16 & 255] & 255) << 16 ^ sBox[u3 >>> 24] << 24 ^ K[r + 4];
               c1 = sBox[u1 & 255] & 255 ^ (sBox[u2 >> 8 & 255] & 255) << 8 ^ (sBox[u3 >> 16 & 255] & 255) << 16 ^ sBox[u0 >>> 24] << 24 ^ K[r + 5];
               c2 = sBox[u2 & 255] & 255 ^ (sBox[u3 >> 8 & 255] & 255) << 8 ^ (sBox[u0 >> 16 & 255] & 255) << 16 ^ sBox[u1 >>> 24] << 24 ^ K[r + 6];
               c3 = sBox[u3 & 255] & 255 ^ (sBox[u0 >> 8 & 255] & 255) << 8 ^ (sBox[u1 >> 16 & 255] & 255) << 16 ^ sBox[u2 >>> 24] << 24 ^ K[r + 7];
            }

            try {
               switch(pos % 8) {
               case 0:
                  chars[pos] ^= (char)(c0 >> 16);
                  break;
               case 1:
                  chars[pos] ^= (char)c0;
                  break;
               case 2:
                  chars[pos] ^= (char)(c1 >> 16);
                  break;
               case 3:
                  chars[pos] ^= (char)c1;
                  break;
               case 4:
                  chars[pos] ^= (char)(c2 >> 16);
                  break;
               case 5:
                  chars[pos] ^= (char)c2;
                  break;
               case 6:
                  chars[pos] ^= (char)(c3 >> 16);
                  break;
               case 7:
                  chars[pos] ^= (char)c3;
               }
            } catch (Exception e) {
               ;
            }
         }
      } catch (Exception e) {
         ;
      }

      return new String(chars);
   }
}
