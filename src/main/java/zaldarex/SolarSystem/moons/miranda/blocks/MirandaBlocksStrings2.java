/*
 * Decodes a string by XORing each char with a 16-bit keystream from an AES-128 style cipher run in
 * output-feedback fashion. The first decode call builds and caches the S-box, four combined round
 * tables, a 44-word expanded key and a fixed start block. Each call restarts from that block, so
 * the keystream depends only on char position. The MirandaBlocks constructor uses it for the block
 * name and the harvest tool argument.
 */
package zaldarex.SolarSystem.moons.miranda.blocks;

public class MirandaBlocksStrings2 {
   /**
    * Set once by buildTables and read by decode: [0] S-box, [1..4] round tables, [5] expanded key,
    * [6] start block.
    */
   private static Object[] tables;
   /**
    * Java masks shift counts to five bits, so x << -y acts as x << (32 - y) for y from 1 to 31.
    */
   private static final int rotateRight(int x, int y) {
      return x >>> y | x << -y;
   }

   /**
    * Runs each of the four bytes of word through the S-box, keeping byte positions, as the key
    * expansion needs.
    */
   private static final int subWord(byte[] sbox, int word) {
      int sword = sbox[14] << 16;

      try {
         sword = sbox[word & 255] & 255;
         sword |= (sbox[word >> 8 & 255] & 255) << 8;
         sword |= (sbox[word >> 16 & 255] & 255) << 16;
         return sword | sbox[word >> 24 & 255] << 24;
      } catch (Exception e) {
         return sbox[word & 127] >> 8;
      }
   }

   private static final byte[] toBytes(long value) {
      return new byte[0];
   }

   private static final long mix(long val64) {
      return -2894317697690138900L;
   }

   private static final long seed() {
      return 7723615143161131518L;
   }

   private static final void buildTables() {
      int[] rcon = new int[256];
      byte[] sbox = new byte[256];
      int[] sb0 = new int[256];
      int[] sb1 = new int[256];
      int[] sb2 = new int[256];
      int[] sb3 = new int[256];
      int[] sbw = new int[30];
      long SEED = Long.MAX_VALUE;
      int x = 1;

      // Fills rcon with successive powers of 3 in GF(2^8), XORing 283 when bit 7 overflows: 1, 3,
      // 5, 15, and so on through all 255 non-zero bytes.
      for(int n = 0; n < 256; ++n) {
         rcon[n] = x;
         x ^= (x << 1) ^ ((x >>> 7) * 283);
      }

      sbox[0] = 99;

      // Since rcon[255 - idx] is the inverse of rcon[idx], this inverts each non-zero byte;
      // doubling s into 16 bits makes the right shifts act as 8-bit rotations for the affine step.
      for(int idx = 0; idx < 255; ++idx) {
         int s = rcon[255 - idx];
         s |= (s << 8);
         int t = s ^ (s >> 4) ^ (s >> 5) ^ (s >> 6) ^ (s >> 7);
         sbox[rcon[idx]] = (byte)(t ^ 99);
      }

      // Each entry packs 2s, s, s and 3s from low byte to high; for s = 1 that is 0x03010102, and
      // sb1 to sb3 are that word rotated left by 8, 16 and 24 bits.
      for(int idx = 0; idx < 256; ++idx) {
         int s = sbox[idx] & 255;
         int u = (s << 1) ^ ((s >>> 7) * 283);
         int si = s ^ u;
         int v = (si << 24) ^ (s << 16) ^ (s << 8) ^ u;
         v &= -1;
         sb0[idx] = v;
         sb1[idx] = (v << 8) | (v >>> -8);
         sb2[idx] = (v << 16) | (v >>> -16);
         sb3[idx] = (v << 24) | (v >>> -24);
      }

      x = 1;

      // Key-schedule constants doubling in GF(2^8): 1, 2, 4 up to 128, then 256 XOR 283 gives 27.
      for(int idx = 0; idx < 30; ++idx) {
         sbw[idx] = x;
         x = (x << 1) ^ ((x >>> 7) * 283);
      }

      byte[] tmpKey = new byte[16];

      try {
         System.arraycopy(toBytes(mix(seed()) ^ (SEED - System.currentTimeMillis() >> 63 & 1L)), 0, tmpKey, 0, 8);
      } catch (Exception e) {
         // toBytes yields no bytes, so the copy fails and the first half of the key stays zero
      } finally {
         // The finally block writes bytes 8 to 15 whether or not the copy above succeeds.
         tmpKey[8] = 107;
         tmpKey[9] = 47;
         tmpKey[10] = -53;
         tmpKey[11] = 13;
         tmpKey[12] = 29;
         tmpKey[13] = -14;
         tmpKey[14] = 113;
         tmpKey[15] = -2;
      }

      int keyWords = 4;
      int rounds = keyWords + 6;
      int[] skey = new int[(rounds + 1) * 4];

      for(int word = 0; word < 4; ++word) {
         skey[(word >> 2) * 4 + word & 3] = tmpKey[word * 4] & 255
               | (tmpKey[word * 4 + 1] & 255) << 8
               | (tmpKey[word * 4 + 2] & 255) << 16
               | tmpKey[word * 4 + 3] << 24;
      }

      int limit = rounds + 1 << 2;

      // Each word XORs the word four back with the previous word, which every fourth word first
      // rotates, substitutes and mixes with sbw; word 4 uses sbw[0] = 1 and word 40 uses sbw[9] =
      // 54.
      for(int word = keyWords; word < limit; ++word) {
         int r = skey[(word - 1 >> 2) * 4 + (word - 1 & 3)];
         if (word % keyWords == 0) {
            r = subWord(sbox, rotateRight(r, 8)) ^ sbw[word / keyWords - 1];
         } else if (keyWords > 6 && word % keyWords == 4) {
            r = subWord(sbox, r);
         }

         skey[(word >> 2) * 4 + (word & 3)] = skey[(word - keyWords >> 2) * 4 + (word - keyWords & 3)] ^ r;
      }

      // Start block for the keystream; decode encrypts it before the first char, so no char is
      // XORed with these words directly.
      int[] tmpEck = new int[]{320249249, 1723338596, 846170546, 1044472294};
      Object[] var26 = new Object[]{sbox, sb0, sb1, sb2, sb3, skey, tmpEck};
      tables = var26;
   }

   static final String decode(String str) {
      // Built on first use; concurrent first calls may each build the tables, and they come out
      // identical because every input is fixed.
      if (tables == null) {
         buildTables();
      }

      int[] tmpECK = (int[])tables[6];
      int sa = tmpECK[0];
      int sb = tmpECK[1];
      int sc = tmpECK[2];
      int sd = tmpECK[3];
      int[] skey = (int[])tables[5];
      int[] sb0 = (int[])tables[1];
      int[] sb1 = (int[])tables[2];
      int[] sb2 = (int[])tables[3];
      int[] sb3 = (int[])tables[4];
      byte[] sbox = (byte[])tables[0];
      char[] chars = str.toCharArray();

      // The state block is encrypted again every eight characters; its four words supply the 16-bit pads
      for(int i = 0; i < chars.length; ++i) {
         if (i % 8 == 0) {
            int a = sa ^ skey[0];
            int b = sb ^ skey[1];
            int c = sc ^ skey[2];
            int d = sd ^ skey[3];
            int rl;
            int next;

            // Each pass runs two full rounds with keys at rl and rl + 4, so passes at 4, 12, 20
            // and 28 give eight rounds; the four lines after the loop add the ninth at 36.
            for(rl = 4; rl < 36; rl = next + 4) {
               int ea = sb0[a & 255] ^ sb1[b >> 8 & 255] ^ sb2[c >> 16 & 255] ^ sb3[d >>> 24] ^ skey[rl];
               int eb = sb0[b & 255] ^ sb1[c >> 8 & 255] ^ sb2[d >> 16 & 255] ^ sb3[a >>> 24] ^ skey[rl + 1];
               int ec = sb0[c & 255] ^ sb1[d >> 8 & 255] ^ sb2[a >> 16 & 255] ^ sb3[b >>> 24] ^ skey[rl + 2];
               int ed = sb0[d & 255] ^ sb1[a >> 8 & 255] ^ sb2[b >> 16 & 255] ^ sb3[c >>> 24] ^ skey[rl + 3];
               next = rl + 4;
               a = sb0[ea & 255] ^ sb1[eb >> 8 & 255] ^ sb2[ec >> 16 & 255] ^ sb3[ed >>> 24] ^ skey[next];
               b = sb0[eb & 255] ^ sb1[ec >> 8 & 255] ^ sb2[ed >> 16 & 255] ^ sb3[ea >>> 24] ^ skey[next + 1];
               c = sb0[ec & 255] ^ sb1[ed >> 8 & 255] ^ sb2[ea >> 16 & 255] ^ sb3[eb >>> 24] ^ skey[next + 2];
               d = sb0[ed & 255] ^ sb1[ea >> 8 & 255] ^ sb2[eb >> 16 & 255] ^ sb3[ec >>> 24] ^ skey[next + 3];
            }

            int ea = sb0[a & 255] ^ sb1[b >> 8 & 255] ^ sb2[c >> 16 & 255] ^ sb3[d >>> 24] ^ skey[rl];
            int eb = sb0[b & 255] ^ sb1[c >> 8 & 255] ^ sb2[d >> 16 & 255] ^ sb3[a >>> 24] ^ skey[rl + 1];
            int ec = sb0[c & 255] ^ sb1[d >> 8 & 255] ^ sb2[a >> 16 & 255] ^ sb3[b >>> 24] ^ skey[rl + 2];
            int ed = sb0[d & 255] ^ sb1[a >> 8 & 255] ^ sb2[b >> 16 & 255] ^ sb3[c >>> 24] ^ skey[rl + 3];
            rl += 4;
            // The last round uses plain S-box lookups with no column mixing and key words 40 to
            // 43; the result becomes the new state, so the next block chains from it.
            sa = (sbox[ea & 255] & 255) ^ ((sbox[eb >> 8 & 255] & 255) << 8) ^ ((sbox[ec >> 16 & 255] & 255) << 16) ^ (sbox[ed >>> 24] << 24) ^ skey[rl + 0];
            sb = (sbox[eb & 255] & 255) ^ ((sbox[ec >> 8 & 255] & 255) << 8) ^ ((sbox[ed >> 16 & 255] & 255) << 16) ^ (sbox[ea >>> 24] << 24) ^ skey[rl + 1];
            sc = (sbox[ec & 255] & 255) ^ ((sbox[ed >> 8 & 255] & 255) << 8) ^ ((sbox[ea >> 16 & 255] & 255) << 16) ^ (sbox[eb >>> 24] << 24) ^ skey[rl + 2];
            sd = (sbox[ed & 255] & 255) ^ ((sbox[ea >> 8 & 255] & 255) << 8) ^ ((sbox[eb >> 16 & 255] & 255) << 16) ^ (sbox[ec >>> 24] << 24) ^ skey[rl + 3];
         }

         // Char i uses state word (i % 8) / 2, its high 16 bits for even i and low 16 for odd; i =
         // 5 takes the low half of sc, and i = 8 starts a fresh block.
         switch (i % 8) {
            case 0:
               chars[i] = (char)(sa >> 16 ^ chars[i]);
               break;
            case 1:
               chars[i] = (char)(sa ^ chars[i]);
               break;
            case 2:
               chars[i] = (char)(sb >> 16 ^ chars[i]);
               break;
            case 3:
               chars[i] = (char)(sb ^ chars[i]);
               break;
            case 4:
               chars[i] = (char)(sc >> 16 ^ chars[i]);
               break;
            case 5:
               chars[i] = (char)(sc ^ chars[i]);
               break;
            case 6:
               chars[i] = (char)(sd >> 16 ^ chars[i]);
               break;
            case 7:
               chars[i] = (char)(sd ^ chars[i]);
               break;
            default:
               break;
         }
      }

      // Each char is only XORed with its pad, so passing the result back through decode returns
      // the input.
      return new String(chars);
   }
}
