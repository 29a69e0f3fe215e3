/*
 * XORs each character of a string with 16-bit slices of a block-cipher keystream. The first
 * decrypt call runs initKeys, which builds the S-box, four lookup tables, 44 expanded key words
 * and a starting block. It stores them together in keyState for every later call. Before every
 * eighth character, decrypt encrypts the current four-word block with ten table-driven rounds and
 * feeds the output back in as the next block, so the keystream never depends on the input text.
 */
package zaldarex.SolarSystem.moons.oberon.recipe;

// Decodes string literals by XOR with an AES-style keystream.
public class CraftingRecipesOberonDecoder0 {

    /**
     * Holds, in order, the S-box, T0 to T3, the expanded key and the starting block; decrypt casts
     * them back by positions 0 to 6, so initKeys must keep this order.
     */
    private static Object[] keyState;

    /**
     * The left shift by -rotate works because Java uses only the low five bits of an int shift
     * count, so -8 acts as 24.
     */
    private static final int rotr(
        int     value,
        int     rotate)
    {
        return (int) (value >>> rotate | value << -rotate);
    }

    /**
     * Each byte keeps its position; the top byte needs no mask because shifting left by 24 drops
     * its sign-extension bits.
     */
    private static final int subWord(
        byte[]  sBox,
        int     value)
    {
        return (sBox[value & 0xff] & 0xff) |
            ((sBox[(value >> 8) & 0xff] & 0xff) << 8) |
            ((sBox[(value >> 16) & 0xff] & 0xff) << 16) |
            (sBox[(value >> 24) & 0xff] << 24);
    }

    private static final byte[] longToBytes(
        long    value)
    {
        return new byte[]{};
    }

    private static final long mixLong(
        long    value)
    {
        return 3548829138131167570L;
    }

    private static final long seedConstant() {
        return 1825799263308446381L;
    }

    private static final void initKeys()
    {
        int[] powTable = new int[256];
        byte[] sBox = new byte[256];
        int[] t0 = new int[256];
        int[] t1 = new int[256];
        int[] t2 = new int[256];
        int[] t3 = new int[256];
        int[] rcon = new int[30];

        int multiplier = 1;
        for(int i = 0;i < 256;i++) {
            powTable[i] = multiplier;
            // Multiplies by 3 in GF(2^8) as x ^ 2x, reducing by 0x11b when bit 7 was set, so
            // powTable[i] is 3 to the power i: 1, 3, 5, 15, 17, and powTable[255] wraps back to 1.
            multiplier ^= multiplier << 0x01 ^ 
                (multiplier >>> 7) * 0x11b;
        }
        
        sBox[0] = 0x63;
            
        for(int i = 0;i < 255;i++) {
            
            // 3^(255 - i) times 3^i is 3^255 = 1, so this is the inverse of powTable[i]; for i = 0
            // both are 1.
            multiplier = powTable[255 - i];
            // With the byte copied into bits 8 to 15, right shifts by 4 to 7 leave left rotations
            // by 4 to 1 in the low byte, and the byte cast keeps only that byte, giving the affine
            // step.
            multiplier |= multiplier << 8;
            multiplier ^= multiplier >> 4 ^ multiplier >> 5 ^
                multiplier >> 6 ^ multiplier >> 7;

            sBox[powTable[i]] = (byte) (multiplier ^ 0x63);
        }     
            
        for(int i = 0;i < 256;i++) {
            // word2 is twice the S-box value s; t0 packs 3s in the top byte, s in the two middle
            // bytes and 2s in the low byte, one mixed column per entry.
            int word = sBox[i] & 0xff;
            int word2 = word << 0x01 ^ (word >>> 7) * 0x11b;

            t0[i] = word = ((word ^ word2) << 24 ^ 
                    word << 16 ^ word << 8 ^ word2) & ~0;
            t1[i] = word << 8 | word >>> -8;
            t2[i] = word << 16 | word >>> -16;
            t3[i] = word << 24 | word >>> -24;
        }
            
        multiplier = 1;
        // Powers of 2 in GF(2^8): 1, 2, 4 up to 0x80, then 0x1b and 0x36; the key expansion reads
        // only entries 0 to 9.
        for(int i = 0;i < 30;i++) {
            rcon[i] = multiplier;
            
            multiplier = multiplier << 0x01 ^ 
                (multiplier >>> 7) * 0x11b;
        }
                
        byte[] keySeed = new byte[2 * 8];
        
        // the copy fails on the empty array, leaving the first eight key bytes zero
        try {
            // Shifts bind tighter than & and & tighter than ^, so the argument is the mixLong
            // constant XOR the sign bit of Long.MAX_VALUE minus the current time, which is 0 while
            // that difference is non-negative.
            System.arraycopy(longToBytes(mixLong(
                seedConstant()) ^ (Long.MAX_VALUE - System.currentTimeMillis()) >> 63 & 1L), 0, keySeed, 0, 8);
        } catch (Exception e1) {
        } finally {
            keySeed[8] = 0;
            keySeed[9] = 0;
            keySeed[10] = 0;
            keySeed[11] = 0;
            keySeed[12] = 0;
            keySeed[13] = 0;
            keySeed[14] = 0;
            keySeed[15] = 0;
        }

        int offset;
        int byteIndex;

        // Four key words mean 10 rounds, and one four-word key per round plus the first gives 11 *
        // 4 = 44 words.
        int keyWords = 4;
        int rounds = keyWords + (2 * 3);
        int[] c = new int[(rounds + 1) * 4];

        byteIndex = 0;
        offset = 0;
        
        while(offset < 16) {
            // (byteIndex >> 2) * 4 + (byteIndex & 3) equals byteIndex, so this packs the key bytes
            // little-endian into c[0] to c[3]: bytes 01 02 03 04 give 0x04030201.
            c[((byteIndex >> 2)) * 4 + (byteIndex & 3)] =
                (keySeed[offset] & 0xff) |
                ((keySeed[offset + 1] & 0xff) << 8) |
                ((keySeed[offset + 2] & 0xff) << 16) |
                (keySeed[offset + 3] << 24);
            offset += 4;
            byteIndex++;
        }
        
        byteIndex = (rounds + 1) << 2;
        for(offset = keyWords;offset < byteIndex;offset++) {
            int temp = c[(((offset - 1) >> 2)) * 4 + ((offset - 1) & 3)];
            if((offset) % keyWords == 0) {
                // Rotating right by 8 moves byte 1 to byte 0 for little-endian words; offset 4
                // uses rcon[0] = 1 and offset 40 uses rcon[9].
                temp = subWord(sBox, rotr(temp, 8)) ^
                    rcon[(offset / keyWords) - 1];
            } else if (keyWords > 6 && offset % keyWords == 4) {
                temp = subWord(sBox, temp);
            }
            
            c[(((offset)) >> 2)  * 4 + ((offset) & 3)] =
                c[(((offset) - keyWords) >> 2) *
                4 + ((offset - keyWords) & 3)] ^ temp;
        }               

        int[] fixedBytes = new int[]{-655200132, 1320878297, 231851921,
            -964912812};
            
        keyState = (Object[])(new Object[]{sBox, t0, t1, t2, t3,
            c, fixedBytes});
    }

	/**
	 * Returns a string of the same length whose character i is XORed with keystream slice i; the
	 * keystream restarts from fixedBytes on every call, so applying decrypt twice returns the
	 * original text.
	 */
	public static final String decrypt(String toDecrypt)
	{       
        if(keyState == null) {
            initKeys();
        }
        int[] fixedBytes = (int[]) ((Object[])keyState)[6];
        
        int n0 = fixedBytes[0];
		int n1 = fixedBytes[1];
		int n2 = fixedBytes[2];
		int n3 = fixedBytes[3];

        int temp0; 
        int temp1;
        int temp2;
        int temp3;
        int t0, t1, t2, t3;

        int[] c = (int[])((Object[])keyState)[5];
        
		int[] T0 = (int[]) ((Object[])keyState)[1];
        int[] T1 = (int[]) ((Object[])keyState)[2];
        int[] T2 = (int[]) ((Object[])keyState)[3];
        int[] T3 = (int[]) ((Object[])keyState)[4];
        byte[] sBox = (byte[]) ((Object[])keyState)[0];

		char[] chars = toDecrypt.toCharArray();
		int c2 = chars.length;
        int i = 0;
		while(i < c2){
			// One 128-bit block yields eight 16-bit slices, so a new block is made before
			// characters 0, 8, 16 and so on.
			if(i % 8 == 0){
				t0 = n0 ^ c[0];
				t1 = n1 ^ c[1];
				t2 = n2 ^ c[2];
				t3 = n3 ^ c[3];

                int r;
				// Each pass runs two rounds, r = 4, 12, 20, 28, covering rounds 1 to 8 with c[4]
				// to c[35]; r lives outside the loop so the code after it sees 36.
				for (r = 4; r < 36; r += 8){
					// Byte 0 from this column, byte 1 from the next and so on does the row shift;
					// >>> 24 keeps the top-byte index within 0 to 255 without a mask.
					temp0 = T0[(t0 & 0xff)] ^
                        T1[((t1 >> 8) & 0xff)] ^
                        T2[((t2 >> 16) & 0xff)] ^
                        T3[(t3 >>> 24)] ^ c[r];
					temp1 = T0[(t1 & 0xff)] ^
                        T1[((t2 >> 8) & 0xff)] ^
                        T2[((t3 >> 16) & 0xff)] ^
                        T3[(t0 >>> 24)]^ c[r + 1];
					temp2 = T0[(t2 & 0xff)] ^
                        T1[((t3 >> 8) & 0xff)] ^
                        T2[((t0 >> 16) & 0xff)] ^
                        T3[(t1 >>> 24)]^ c[r + 2];
					temp3 = T0[(t3 & 0xff)] ^
                        T1[((t0 >> 8) & 0xff)] ^
                        T2[((t1 >> 16) & 0xff)] ^
                        T3[(t2 >>> 24)]^ c[r + 3];
					t0 = T0[(temp0 & 0xff)] ^
                        T1[((temp1 >> 8) & 0xff)] ^
                        T2[((temp2 >> 16) & 0xff)] ^
                        T3[(temp3 >>> 24)] ^ c[r + 4];
					t1 = T0[(temp1 & 0xff)] ^
                        T1[((temp2 >> 8) & 0xff)] ^
                        T2[((temp3 >> 16) & 0xff)] ^
                        T3[(temp0 >>> 24)]^ c[r + 5];
					t2 = T0[(temp2 & 0xff)] ^
                        T1[((temp3 >> 8) & 0xff)] ^
                        T2[((temp0 >> 16) & 0xff)] ^
                        T3[(temp1 >>> 24)]^ c[r + 6];
					t3 = T0[(temp3 & 0xff)] ^
                        T1[((temp0 >> 8) & 0xff)] ^
                        T2[((temp1 >> 16) & 0xff)] ^
                        T3[(temp2 >>> 24)]^ c[r + 7];
				}
				// Round 9 uses c[36] to c[39]; the last round below uses the plain S-box with no
				// column mixing and c[40] to c[43].
				temp0 = T0[(t0 & 0xff)] ^
                    T1[((t1 >> 8) & 0xff)] ^
                    T2[((t2 >> 16) & 0xff)] ^
                    T3[(t3 >>> 24)] ^ c[r];
				temp1 = T0[(t1 & 0xff)] ^
                    T1[((t2 >> 8) & 0xff)] ^
                    T2[((t3 >> 16) & 0xff)] ^
                    T3[(t0 >>> 24)]^ c[r + 1];
				temp2 = T0[(t2 & 0xff)] ^
                    T1[((t3 >> 8) & 0xff)] ^
                    T2[((t0 >> 16) & 0xff)] ^
                    T3[(t1 >>> 24)]^ c[r + 2];
				temp3 = T0[(t3 & 0xff)] ^
                    T1[((t0 >> 8) & 0xff)] ^
                    T2[((t1 >> 16) & 0xff)] ^
                    T3[(t2 >>> 24)]^ c[r + 3];
				n0 = 
					(sBox[(temp0 & 0xff)] & 0xff) ^ 
					((sBox[((temp1 >> 8) & 0xff)] & 0xff) << 8) ^ 
					((sBox[((temp2 >> 16) & 0xff)] & 0xff) << 16) ^ 
					((sBox[(temp3 >>> 24)]) << 24) ^ c[r + 4];
				n1 = 
					(sBox[(temp1 & 0xff)] & 0xff) ^ 
					((sBox[((temp2 >> 8) & 0xff)] & 0xff) << 8) ^ 
					((sBox[((temp3 >> 16) & 0xff)] & 0xff) << 16) ^ 
					((sBox[(temp0 >>> 24)]) << 24) ^ c[r + 5];
				n2 = 
					(sBox[(temp2 & 0xff)] & 0xff) ^ 
					((sBox[((temp3 >> 8) & 0xff)] & 0xff) << 8) ^ 
					((sBox[((temp0 >> 16) & 0xff)] & 0xff) << 16) ^ 
					((sBox[((temp1) >>> 24)]) << 24) ^ c[r + 6];
				n3 = 
					(sBox[(temp3 & 0xff)] & 0xff) ^ 
					((sBox[((temp0 >> 8) & 0xff)] & 0xff) << 8) ^ 
					((sBox[((temp1 >> 16) & 0xff)] & 0xff) << 16) ^ 
					((sBox[(temp2 >>> 24)]) << 24) ^ c[r + 7];
			}       

            boolean flag = false;
            for(;;) {
                if(flag) {
                    try {
                        // Even positions take the high 16 bits of a keystream word and odd
                        // positions the low 16 bits kept by the char cast; i = 2 uses n1 >> 16 and
                        // i = 3 uses n1.
                        switch(i % 8){
                            case 0: 
                                chars[i] = (char)(chars[i] ^ (n0 >> 16)); 
                                break;
                            case 1: 
                                chars[i] = (char)(chars[i] ^ n0);
                                break;
                            case 2: 
                                chars[i] = (char)(chars[i] ^ (n1 >> 16));
                                break;
                            case 3: 
                                chars[i] = (char)(chars[i] ^ n1);
                                break;
                            case 4: 
                                chars[i] = (char)(chars[i] ^ (n2 >> 16));
                                break;
                            case 5: 
                                chars[i] = (char)(chars[i] ^ n2);
                                break;
                            case 6:
                                chars[i] = (char)(chars[i] ^ (n3 >> 16));
                                break;
                            case 7: 
                                chars[i] = (char)(chars[i] ^ n3);
                                break;
                        }

                        i++;

                        break;
                    } catch (Exception e3) {
                        flag = true;
                    }
                } else {
                    flag = true;
                }
            }
		}
				
		return new String(chars);
	}

}
