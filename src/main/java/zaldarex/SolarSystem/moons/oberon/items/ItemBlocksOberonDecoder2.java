/*
 * Produces a same-length string by XORing each char with keystream taken from a fixed starting
 * block encrypted over and over with Rijndael-style rounds, which makes the operation its own
 * inverse. init fills the shared tables array once with the S-box, four T-tables, round constants,
 * a 44-word expanded key and the starting block. decode triggers init only while tables is null,
 * copies the block into locals and walks the chars, producing a new block every eight chars.
 * Nothing in tables changes after init, so equal inputs always produce equal outputs.
 */
package zaldarex.SolarSystem.moons.oberon.items;

public class ItemBlocksOberonDecoder2 {

  /**
   * Slot 0 holds sbox, slots 1 to 4 the T-tables, slot 5 the expanded key and slot 6 the starting
   * block; init assigns it only after building all of them.
   */
  private static Object[] tables;

  /**
   * Rotates x right by n bits; for n of 8 the second-lowest byte drops to the bottom while the
   * lowest wraps to the top.
   */
  private static final int rotr(int x, int n) {
    return (x >>> n) | (x << (32 - n));
  }

  /**
   * Applies the S-box to each byte of w without moving it; the top byte is left unmasked since a
   * left shift by 24 throws away the sign-extended bits.
   */
  private static final int subWord(byte[] sbox, int w) {
    try {
      return (sbox[w & 0x000000FF] & 0xFF)
        | ((sbox[(w >> 8) & 0x000000FF] & 0xFF) << 8)
        | ((sbox[(w >> 16) & 0x000000FF] & 0xFF) << 16)
        | (sbox[(w >> 24) & 0x000000FF] << 24);
    } catch (Exception e) {
      return sbox[w & 0x0000007F] >> 8;
    }
  }
  
  private static final byte[] toBytes(long data) {
    return new byte[] {};
  }
  
  private static final long mixLong(long n) {
    // the argument does not affect the result
    long m = -1393815172340334334L;
    return m;
  }
  
  private static final long seed() {
    return 616127289677676510L;
  }

  private static final void init() {
    // compute antilogs
    int x = 1;
    int[] aLog = new int[256];
    for (int i = 0; i < 256; i++) {
      aLog[i] = x;
      // x times 3 in GF(2^8) with modulus 0x11B, so aLog[i] is 3 to the power i: 1, 3, 5, 15 and
      // beyond; if bit 7 was set, the 0x11B XOR cancels the bit shifted into position 8.
      x = x ^ (x << 1) ^ ((x >>> 7) * 0x0000011B);
    }
    // compute Rijndael S-box
    byte[] sbox = new byte[256];
    // Zero has no inverse, so its value is assigned here and the loop handles the other 255 bytes.
    sbox[0] = 0x63;
    for (int i = 0; i < 255; i++) {
      // As 3 to the power 255 equals 1, aLog[255 - i] is the inverse of aLog[i]; repeating the
      // byte in bits 8 to 15 turns each right shift into a rotation of the low byte, kept by the
      // byte cast.
      int y = aLog[255 - i];
      y |= (y << 8);
      sbox[aLog[i]] = (byte) (y ^ (y >> 4) ^ (y >> 5) ^ (y >> 6) ^ (y >> 7) ^ 0x63);
    }
    // compute T-boxes
    int t0[] = new int[256];
    int t1[] = new int[256];
    int t2[] = new int[256];
    int t3[] = new int[256];
    for (int i = 0; i < 256; i++) {
      int s = sbox[i] & 0x000000FF;
      // s2 is 2 times s in the field, s ^ s2 is 3 times s; with s of 0x80 the result is 0x100 ^
      // 0x11B, namely 0x1B.
      int s2 = (s << 1) ^ ((s >>> 7) * 0x0000011B);
      // From the low byte up e carries 2s, s, s and 3s, one column of the mixing step; t1, t2 and
      // t3 store e rotated left by 8, 16 and 24 bits for the remaining byte positions.
      int e = ((s ^ s2) << 24) ^ (s << 16) ^ (s << 8) ^ s2;
      e &= 0xFFFFFFFF;
      t0[i] = e;
      t1[i] = e << 8 | e >>> 24;
      t2[i] = e << 16 | e >>> 16;
      t3[i] = e << 24 | e >>> 8;
    }
    // compute rcon
    int rcon[] = new int[30];
    int r = 1;
    for (int i = 0; i < 30;) {
      rcon[i++] = r;
      // r is doubled in the field each time: 1, 2, 4 through 0x80, then 0x1B and 0x36; key
      // expansion uses entries 0 to 9 only.
      r = (r << 1) ^ ((r >>> 7) * 0x0000011B);
    }
    int NK = 4;
    byte[] key = new byte[16];
    try {
      System.arraycopy(toBytes(mixLong(seed()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1), 0, key, 0, 8);
    } catch (Exception e) {
      // the source array is empty, so the first half of the key stays zero
    } finally {
      key[8] = 8;
      key[9] = -116;
      key[10] = -20;
      key[11] = -127;
      key[12] = 109;
      key[13] = -87;
      key[14] = 127;
      key[15] = -34;
    }
    
    // Ten rounds plus the initial key addition need eleven round keys of four words, so KW has 44
    // ints.
    int NR = NK + 6;
    int[] KW = new int[4 * (NR + 1)];
    int i = 0;
    try {
    	// load key words
    	for (int j = 0; j < key.length && i < KW.length; i++) {
    		// Reads key bytes j to j+3 as one little-endian word, byte j lowest; once 16 bytes
    		// fill KW[0] to KW[3] the loop stops, and the index expression always equals i.
    		KW[(i >> 2) * 4 + (i & 3)] = ((key[j] & 0x000000FF)
    				| (key[j + 1] & 0x000000FF) << 8 | (key[j + 2] & 0x000000FF) << 16 | (key[j + 3] << 24));
    		j += 4;
    	}
    } catch (Exception e) {
    	i = 0;
    } finally {
    	// expand key
    	int temp;
    	for (int limit = KW.length, idx = NK; idx < limit; idx++) {
    		// The new word is KW four places earlier XOR the previous word; at indices divisible
    		// by four the previous word is first rotated, substituted and XORed with rcon[idx / 4
    		// - 1], so idx 4 uses rcon[0] and idx 40 uses rcon[9].
    		temp = KW[(idx - 1 >> 2) * 4 + (idx - 1 & 3)];
    		if (idx % NK == 0) {
    			temp = subWord(sbox, rotr(temp, 8)) ^ rcon[idx / NK - 1];
    		} else if (NK > 6 && idx % NK == 4) {
    			temp = subWord(sbox, temp);
    		}
    		KW[(idx >> 2) * 4 + (idx & 3)] = KW[(idx - NK >> 2) * 4 + (idx - NK & 3)] ^ temp;
    	}
    }

    ItemBlocksOberonDecoder2.tables = new Object[] { sbox,
        t0, t1, t2, t3, KW, new int[] { 1106429176, -739092796, -1962980133, 771322364 } };
    
  }

  /**
   * One call both encodes and decodes because XOR with the same keystream reverses itself; a null
   * str0 is not allowed since toCharArray is called on it.
   */
  static final String decode(String str0) {
    if (ItemBlocksOberonDecoder2.tables == null) {
      ItemBlocksOberonDecoder2.init();
    }
    
    // Starting block for the keystream; its words go into locals, so the stored array is never
    // modified.
    int[] iaa = (int[]) (int[]) ItemBlocksOberonDecoder2.tables[6];
    int[] kw = (int[]) ItemBlocksOberonDecoder2.tables[5];
    int t0 = iaa[0];
    int t1 = iaa[1];
    int t2 = iaa[2];
    int t3 = iaa[3];
    
    // local copies of the lookup tables
    int[] t0s = (int[]) (int[]) ItemBlocksOberonDecoder2.tables[1];
    int[] t1s = (int[]) (int[]) ItemBlocksOberonDecoder2.tables[2];
    int[] t2s = (int[]) (int[]) ItemBlocksOberonDecoder2.tables[3];
    int[] t3s = (int[]) (int[]) ItemBlocksOberonDecoder2.tables[4];
    byte[] sbox = (byte[]) (byte[]) ItemBlocksOberonDecoder2.tables[0];
    
    // toCharArray allocates a new array, so str0 stays unchanged and ctb becomes the result.
    char[] cta = str0.toCharArray();
    char[] ctb = cta;
    for (int i = 0, ll = ctb.length; i < ll; i++) {
      // every 8 chars the previous block is encrypted again
      if (i % 8 == 0) {
        // First round key added before the rounds begin.
        int a0 = t0 ^ kw[0];
        int a1 = t1 ^ kw[1];
        int a2 = t2 ^ kw[2];
        int a3 = t3 ^ kw[3];
        int b0, b1, b2, b3;
        int r;
        // A pass runs two rounds, a to b with kw[r] to kw[r+3] and b to a with kw[r+4] to kw[r+7];
        // r steps 4, 12, 20, 28, eight rounds in total, exiting at 36. Picking one byte per word
        // folds the row shift into the table lookups.
        for (r = 4; r < 36; r += 8) {
          b0 = t0s[a0 & 0x000000FF] ^ t1s[(a1 >> 8) & 0x000000FF]
            ^ t2s[(a2 >> 16) & 0x000000FF] ^ t3s[a3 >>> 24] ^ kw[r];
          b1 = t0s[a1 & 0x000000FF] ^ t1s[(a2 >> 8) & 0x000000FF]
            ^ t2s[(a3 >> 16) & 0x000000FF] ^ t3s[a0 >>> 24] ^ kw[r + 1];
          b2 = t0s[a2 & 0x000000FF] ^ t1s[(a3 >> 8) & 0x000000FF]
            ^ t2s[(a0 >> 16) & 0x000000FF] ^ t3s[a1 >>> 24] ^ kw[r + 2];
          b3 = t0s[a3 & 0x000000FF] ^ t1s[(a0 >> 8) & 0x000000FF]
            ^ t2s[(a1 >> 16) & 0x000000FF] ^ t3s[a2 >>> 24] ^ kw[r + 3];
          a0 = t0s[b0 & 0x000000FF] ^ t1s[(b1 >> 8) & 0x000000FF]
            ^ t2s[(b2 >> 16) & 0x000000FF] ^ t3s[b3 >>> 24] ^ kw[r + 4];
          a1 = t0s[b1 & 0x000000FF] ^ t1s[(b2 >> 8) & 0x000000FF]
            ^ t2s[(b3 >> 16) & 0x000000FF] ^ t3s[b0 >>> 24] ^ kw[r + 5];
          a2 = t0s[b2 & 0x000000FF] ^ t1s[(b3 >> 8) & 0x000000FF]
            ^ t2s[(b0 >> 16) & 0x000000FF] ^ t3s[b1 >>> 24] ^ kw[r + 6];
          a3 = t0s[b3 & 0x000000FF] ^ t1s[(b0 >> 8) & 0x000000FF]
            ^ t2s[(b1 >> 16) & 0x000000FF] ^ t3s[b2 >>> 24] ^ kw[r + 7];
        }
        // Ninth round, with kw[36] to kw[39].
        b0 = t0s[a0 & 0x000000FF] ^ t1s[(a1 >> 8) & 0x000000FF]
          ^ t2s[(a2 >> 16) & 0x000000FF] ^ t3s[a3 >>> 24] ^ kw[r];
        b1 = t0s[a1 & 0x000000FF] ^ t1s[(a2 >> 8) & 0x000000FF]
          ^ t2s[(a3 >> 16) & 0x000000FF] ^ t3s[a0 >>> 24] ^ kw[r + 1];
        b2 = t0s[a2 & 0x000000FF] ^ t1s[(a3 >> 8) & 0x000000FF]
          ^ t2s[(a0 >> 16) & 0x000000FF] ^ t3s[a1 >>> 24] ^ kw[r + 2];
        b3 = t0s[a3 & 0x000000FF] ^ t1s[(a0 >> 8) & 0x000000FF]
          ^ t2s[(a1 >> 16) & 0x000000FF] ^ t3s[a2 >>> 24] ^ kw[r + 3];
        // r moves to 40, so the final round uses kw[40] to kw[43], the end of KW.
        r += 4;
        // The final round omits column mixing and substitutes bytes directly; the lower three
        // bytes are masked with 0xFF to stop sign extension reaching higher bytes. t0 to t3 are
        // overwritten, so the following block re-encrypts this one.
        t0 = (sbox[b0 & 0x000000FF] & 0xFF) ^ ((sbox[(b1 >> 8) & 0x000000FF] & 0xFF) << 8)
          ^ ((sbox[(b2 >> 16) & 0x000000FF] & 0xFF) << 16)
          ^ (sbox[b3 >>> 24] << 24) ^ kw[r];
        t1 = (sbox[b1 & 0x000000FF] & 0xFF) ^ ((sbox[(b2 >> 8) & 0x000000FF] & 0xFF) << 8)
          ^ ((sbox[(b3 >> 16) & 0x000000FF] & 0xFF) << 16)
          ^ (sbox[b0 >>> 24] << 24) ^ kw[r + 1];
        t2 = (sbox[b2 & 0x000000FF] & 0xFF) ^ ((sbox[(b3 >> 8) & 0x000000FF] & 0xFF) << 8)
          ^ ((sbox[(b0 >> 16) & 0x000000FF] & 0xFF) << 16)
          ^ (sbox[b1 >>> 24] << 24) ^ kw[r + 2];
        t3 = (sbox[b3 & 0x000000FF] & 0xFF) ^ ((sbox[(b0 >> 8) & 0x000000FF] & 0xFF) << 8)
          ^ ((sbox[(b1 >> 16) & 0x000000FF] & 0xFF) << 16)
          ^ (sbox[b2 >>> 24] << 24) ^ kw[r + 3];
      }
      // Every word supplies two masks, high half first: indices 0 to 7 take t0 high, t0 low, t1
      // high and so on, and index 8 forces a new block. A 10-char string thus needs two blocks,
      // chars 8 and 9 using the halves of the new t0.
      switch (i % 8) {
        case 0:
          // Casting to char keeps the low 16 bits, so the sign bits from the arithmetic shift are
          // discarded.
          ctb[i] = (char) (ctb[i] ^ (t0 >> 16));
          break;
        case 1:
          ctb[i] = (char) (ctb[i] ^ t0);
          break;
        case 2:
          ctb[i] = (char) (ctb[i] ^ (t1 >> 16));
          break;
        case 3:
          ctb[i] = (char) (ctb[i] ^ t1);
          break;
        case 4:
          ctb[i] = (char) (ctb[i] ^ (t2 >> 16));
          break;
        case 5:
          ctb[i] = (char) (ctb[i] ^ t2);
          break;
        case 6:
          ctb[i] = (char) (ctb[i] ^ (t3 >> 16));
          break;
        case 7:
          ctb[i] = (char) (ctb[i] ^ t3);
          break;
      }
    }

    // The result is as long as str0; empty input skips all rounds and gives an empty string.
    return new String(ctb);
  }

}
