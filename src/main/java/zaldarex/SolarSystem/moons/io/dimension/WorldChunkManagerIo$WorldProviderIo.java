/*
 * Supplies decodeString, which ReflectiveCalls.invokeStatic in WorldChunkManagerIo uses for the
 * class, method and parameter type names it looks up. It XORs each char with 16 bits of a
 * keystream made by encrypting a fixed start block with AES-128 tables and round keys that
 * initTables builds on first use and keeps in tables. A fresh local copy of the start block is
 * encrypted before chars 0, 8, 16 and so on, so equal inputs always give equal outputs and
 * decoding twice restores the input.
 */
package zaldarex.SolarSystem.moons.io.dimension;

public class WorldChunkManagerIo$WorldProviderIo
{
  /**
   * n << -i relies on Java using only the low 5 bits of an int shift count, so -8 shifts by 24.
   */
  private static final int rotateRight(int n, int i)
  {
    return (n >>> i) | (n << -i);
  }

  private static final int subWord(byte[] sbox, int x)
  {
    return (sbox[(x & 0xFF)] & 0xFF)
         | ((sbox[(x >> 8 & 0xFF)] & 0xFF) << 8)
         | ((sbox[(x >> 16 & 0xFF)] & 0xFF) << 16)
         | (sbox[(x >> 24 & 0xFF)] << 24);
  }

  private static final byte[] toBytes(long n)
  {
    return new byte[] {};
  }

  private static final long mixLong(long z)
  {
    return 7043093987991694005L;
  }

  private static final long baseSeed()
  {
    return 8656699282645878711L;
  }

  private static final void initTables()
  {
    int[] pow = new int[256];
    byte[] sbox = new byte[256];
    int[] t0 = new int[256];
    int[] t1 = new int[256];
    int[] t2 = new int[256];
    int[] t3 = new int[256];
    int[] rcon = new int[30];


    // Multiplies j by 3 in GF(2^8) each step: 2·j is j << 1, XORed with 283 when bit 7 was set so
    // the result stays within 8 bits.
    int j = 1; int i = 0; while (i < 256) {
      pow[i] = j;
      j ^= j << 1 ^ (j >>> 7) * 283;i++;
    }

    sbox[0] = 99;
    i = 0; while (i < 255) {
      // The S-box value for pow[i] comes from its inverse pow[255 - i]; j | j << 8 makes mi >> 4
      // through mi >> 7 equal 8-bit left rotations by 4 through 1, which are XORed together with
      // 0x63.
      j = pow[(255 - i)]; int mi = j | j << 8;
      mi ^= (mi >> 4 ^ mi >> 5 ^ mi >> 6 ^ mi >> 7 ^ 0x63);
      sbox[pow[i]] = ((byte)mi);i++;
    }

    i = 0; while (i < 256)
    {
      // Each T-table word packs 2s, s, s and 3s of the S-box byte s, low byte first; storing the
      // rotations up front spares the rounds any word shifting.
      j = sbox[i] & 0xFF; int b = (j << 1 ^ (j >>> 7) * 283); int w = (j ^ b) << 24 ^ j << 16 ^ j << 8 ^ b;
      t0[i] = w; t1[i] = (w << 8 | w >>> 24); t2[i] = (w << 16 | w >>> 16); t3[i] = (w << 24 | w >>> 8);i++;
    }

    j = 1; i = 0; while (i < 30)
    {
      rcon[i] = j;
      j = j << 1 ^ (j >>> 7) * 283;i++;
    }

    byte[] key = new byte[16];
    long seed = Long.MAX_VALUE;
    try {
      System.arraycopy(toBytes(mixLong(baseSeed()) ^ seed - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
    } catch (Exception e) {
      // toBytes yields no bytes, so the first half of the key stays zero
    } finally {
      // Runs whether the copy failed or succeeded, filling key bytes 8–15.
      key[8] = 120;
      key[9] = 34;
      key[10] = -58;
      key[11] = 33;
      key[12] = -27;
      key[13] = 124;
      key[14] = -121;
      key[15] = -73;
    }

    int kc = 4;
    int nr = kc + 6;
    int[] kd = new int[nr + 1 << 2];
    for (i = 0, j = 0; j < 16; i++, j += 4)
    {
      kd[i] = (key[j] & 0xFF | (key[(j + 1)] & 0xFF) << 8 | (key[(j + 2)] & 0xFF) << 16 | key[(j + 3)] << 24);
    }
    int limit = nr + 1 << 2;
    for (i = kc; i < limit; i++)
    {
      // The index sums reduce to i - 1, i and i - kc; for i = 4, kd[4] = kd[0] ^
      // subWord(rotateRight(kd[3], 8)) ^ rcon[0].
      int k = kd[((i - 1 >> 2 << 2) + (i - 1 & 0x3))];
      if (i % kc == 0) { k = subWord(sbox, rotateRight(k, 8)) ^ rcon[(i / kc - 1)];
      } else if ((kc > 6) && (i % kc == 4)) { k = subWord(sbox, k);
      }
      kd[((i >> 2 << 2) + (i & 0x3))] = (kd[((i - kc >> 2 << 2) + (i - kc & 0x3))] ^ k);
    }

    int[] iv = new int[] { 333516279, -977912907, -1899846906, 819978302 };


    tables = new Object[] { sbox, t0, t1, t2, t3, kd, iv };
  }

  private static Object[] tables = null;
  /**
   * Builds the tables on first call, then works on a char copy of s, so the result always has the
   * length of s.
   */
  static final String decodeString(String s)
  {
    if (tables == null) {
      initTables();
    }

    int[] iv = (int[])tables[6];
    int iv0 = iv[0]; int iv1 = iv[1]; int iv2 = iv[2]; int iv3 = iv[3];
    int[] kd = (int[])tables[5];
    int[] t0 = (int[])tables[1]; int[] t1 = (int[])tables[2];
    int[] t2 = (int[])tables[3]; int[] t3 = (int[])tables[4];
    byte[] sbox = (byte[])tables[0];
    char[] c = s.toCharArray();
    int i = 0; for (int len = c.length; i < len; i++) {
      if (i % 8 == 0) {
        // every 8 chars the running block is encrypted again: initial round key, table rounds, final S-box round
        int a = iv0 ^ kd[0];
        int b = iv1 ^ kd[1];
        int c0 = iv2 ^ kd[2];
        int d = iv3 ^ kd[3];

        // After the initial XOR with kd[0..3], the loop does eight table rounds, two per pass; one
        // more table round and the S-box round below use kd[36..43].
        int r = 4;
        while (r < 36) {
          iv0 = t0[(a & 0xFF)] ^ t1[(b >> 8 & 0xFF)] ^ t2[(c0 >> 16 & 0xFF)] ^ t3[d >>> 24] ^ kd[(r++)];
          iv1 = t0[(b & 0xFF)] ^ t1[(c0 >> 8 & 0xFF)] ^ t2[(d >> 16 & 0xFF)] ^ t3[a >>> 24] ^ kd[(r++)];
          iv2 = t0[(c0 & 0xFF)] ^ t1[(d >> 8 & 0xFF)] ^ t2[(a >> 16 & 0xFF)] ^ t3[b >>> 24] ^ kd[(r++)];
          iv3 = t0[(d & 0xFF)] ^ t1[(a >> 8 & 0xFF)] ^ t2[(b >> 16 & 0xFF)] ^ t3[c0 >>> 24] ^ kd[(r++)];

          a = t0[(iv0 & 0xFF)] ^ t1[(iv1 >> 8 & 0xFF)] ^ t2[(iv2 >> 16 & 0xFF)] ^ t3[iv3 >>> 24] ^ kd[(r++)];
          b = t0[(iv1 & 0xFF)] ^ t1[(iv2 >> 8 & 0xFF)] ^ t2[(iv3 >> 16 & 0xFF)] ^ t3[iv0 >>> 24] ^ kd[(r++)];
          c0 = t0[(iv2 & 0xFF)] ^ t1[(iv3 >> 8 & 0xFF)] ^ t2[(iv0 >> 16 & 0xFF)] ^ t3[iv1 >>> 24] ^ kd[(r++)];
          d = t0[(iv3 & 0xFF)] ^ t1[(iv0 >> 8 & 0xFF)] ^ t2[(iv1 >> 16 & 0xFF)] ^ t3[iv2 >>> 24] ^ kd[(r++)];
        }

        iv0 = t0[(a & 0xFF)] ^ t1[(b >> 8 & 0xFF)] ^ t2[(c0 >> 16 & 0xFF)] ^ t3[d >>> 24] ^ kd[(r++)];
        iv1 = t0[(b & 0xFF)] ^ t1[(c0 >> 8 & 0xFF)] ^ t2[(d >> 16 & 0xFF)] ^ t3[a >>> 24] ^ kd[(r++)];
        iv2 = t0[(c0 & 0xFF)] ^ t1[(d >> 8 & 0xFF)] ^ t2[(a >> 16 & 0xFF)] ^ t3[b >>> 24] ^ kd[(r++)];
        iv3 = t0[(d & 0xFF)] ^ t1[(a >> 8 & 0xFF)] ^ t2[(b >> 16 & 0xFF)] ^ t3[c0 >>> 24] ^ kd[(r++)];

        a = (sbox[(iv0 & 0xFF)] & 0xFF) ^ (sbox[(iv1 >> 8 & 0xFF)] & 0xFF) << 8 ^ (sbox[(iv2 >> 16 & 0xFF)] & 0xFF) << 16 ^ sbox[iv3 >>> 24] << 24 ^ kd[(r++)];
        b = (sbox[(iv1 & 0xFF)] & 0xFF) ^ (sbox[(iv2 >> 8 & 0xFF)] & 0xFF) << 8 ^ (sbox[(iv3 >> 16 & 0xFF)] & 0xFF) << 16 ^ sbox[iv0 >>> 24] << 24 ^ kd[(r++)];
        c0 = (sbox[(iv2 & 0xFF)] & 0xFF) ^ (sbox[(iv3 >> 8 & 0xFF)] & 0xFF) << 8 ^ (sbox[(iv0 >> 16 & 0xFF)] & 0xFF) << 16 ^ sbox[iv1 >>> 24] << 24 ^ kd[(r++)];
        d = (sbox[(iv3 & 0xFF)] & 0xFF) ^ (sbox[(iv0 >> 8 & 0xFF)] & 0xFF) << 8 ^ (sbox[(iv1 >> 16 & 0xFF)] & 0xFF) << 16 ^ sbox[iv2 >>> 24] << 24 ^ kd[r];
        iv0 = a; iv1 = b; iv2 = c0; iv3 = d; }
      // For a 10-char s, chars 0–7 use the first encrypted block as iv0 high, iv0 low, iv1 high
      // and so on; at i = 8 the block is encrypted again and chars 8 and 9 take iv0's halves.
      switch (i % 8) {
      case 0: 
        c[i] = ((char)(c[i] ^ iv0 >> 16)); break;
      case 1: 
        c[i] = ((char)(c[i] ^ iv0)); break;
      case 2: 
        c[i] = ((char)(c[i] ^ iv1 >> 16)); break;
      case 3: 
        c[i] = ((char)(c[i] ^ iv1)); break;
      case 4: 
        c[i] = ((char)(c[i] ^ iv2 >> 16)); break;
      case 5: 
        c[i] = ((char)(c[i] ^ iv2)); break;
      case 6: 
        c[i] = ((char)(c[i] ^ iv3 >> 16)); break;
      case 7: 
        c[i] = ((char)(c[i] ^ iv3));
      }
    }

    return new String(c);
  }
}
