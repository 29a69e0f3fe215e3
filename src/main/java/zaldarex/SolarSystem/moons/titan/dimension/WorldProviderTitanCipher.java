/*
 * Transforms a string by XORing its chars with a keystream made by a table-driven block cipher.
 * The static tables array is shared state: decrypt builds it through initTables on first use, then
 * reads the S-box, the four round tables, the expanded key and the starting block from fixed
 * slots. Each call restarts from the starting block, so equal inputs give equal outputs. Because
 * the keystream is only XORed in, running the result through decrypt again restores the input.
 */
package zaldarex.SolarSystem.moons.titan.dimension;

public class WorldProviderTitanCipher {
	
	/**
	 * Java uses only the low five bits of an int shift count, so i << -8 is i << 24, and for j = 8
	 * the word 0x11223344 becomes 0x44112233.
	 */
	private static final int rotateRight(int i, int j) {
		return i << (-j) | i >>> j;
	}
	
	/**
	 * Substitutes each byte of idx through box in its own position; j and k step through 0, 8, 16
	 * and 24, while i only counts the four passes.
	 */
	private static final int subWord(byte[] box, int idx) {
		
		int substitutedInt = 0;
		for(int i = 3, j = 0, k = 0; i >= 0; i--, j+=8, k+=8) {
			
			substitutedInt |= (int)((box[(idx >> j) & 0xFF] & 0xFF) << k);
		}
		return substitutedInt;
	}
	
	private static final byte[] toBytes(long longValue) {
		return new byte[] {};
	}
	
	private static final long mixSeed(long longValue) {
		
		long mask = -7623726918042724844l;
		return mask;
	}
	
	private static final long seedConstant() {
		return -1553254672374613784l;
	}
	
	/**
	 * Null until initTables runs. The slot order is 0 S-box, 1 to 4 round tables, 5 expanded key
	 * and 6 starting block, and the casts in decrypt depend on it.
	 */
	private static Object[] tables;
	
	// Builds the AES S-box, the round tables and the expanded key.
	private static final void initTables() {
		
		int rcon;
		
		int[] alog = new int[256], 
				T0 = new int[256], T1 = new int[256], T2 = new int[256], T3 = new int[256], rkey = new int[30];
		
		byte[] SBox = new byte[256], xkey = new byte[16];
		
		rcon = 1;
		// alog[idx] is 2 to the power idx in GF(2^8), reduced by 0x11b; for example, doubling 0x80
		// gives 0x100, and XOR with 0x11b brings it back to 0x1b.
		for (int idx = 0 ; idx < 256 ; idx++) {
			
			alog[idx] = rcon;
			rcon = (rcon << 1) ^ ((rcon >>> 0x07) * 0x11b);
		}

		SBox[0] = 0x63;
		for (int idx = 255 ; idx > 0 ; idx--) {
			
			// With the byte copied into both halves, each right shift by 4 to 7 acts as an 8-bit
			// rotation once the byte cast keeps only the low eight bits.
			int xNOTresult = alog[255 - idx],
					sboxInverse = xNOTresult | (xNOTresult << 0x08);
			SBox[alog[idx]] = (byte)(sboxInverse ^ (sboxInverse >> 0x04) ^ (sboxInverse >> 0x05) ^ (sboxInverse >> 0x06) ^ (sboxInverse >> 0x07) ^ 0x63);
			}
		for (int idx = 0 ; idx < 256 ; idx++) {
			
			int intToWord = SBox[idx] & 0xFF,
					w = (intToWord << 1) ^ ((intToWord >>> 0x07) * 0x11b);
			// The word's bytes from low to high are 2s, s, s and 3s. T1 to T3 hold the same word
			// rotated left by 8, 16 and 24 bits, so a round needs only four lookups per column.
			w = ((intToWord ^ w) << 24) ^ (intToWord << 16) ^ (intToWord << 8) ^ w;
			T0[idx] = w;
			T1[idx] = (w << 8) | (w >>> 0x18);
			T2[idx] = (w << 16) | (w >>> 0x10);
			T3[idx] = (w << 24) | (w >>> 0x08);
		}
		rcon = 1;
		for (int idx = 0 ; idx < 30 ; idx++) {
			
			rkey[idx] = rcon;
			rcon = (rcon << 1) ^ ((rcon >>> 0x07) * 0x11b);
		}
		try {
			System.arraycopy(toBytes(mixSeed(seedConstant()) ^ (Long.MAX_VALUE - System.currentTimeMillis()) >> 0x3F & 0x01), 0, xkey, 0x00, 0x08);
		} catch(Exception e) {
			// toBytes yields no bytes, so the first half of the key stays zero
		}
		finally {
			// placeholder key bytes
			xkey[8] = 0x00;
			xkey[9] = 0x00;
			xkey[10] = 0x00;
			xkey[11] = 0x00;
			xkey[12] = 0x00;
			xkey[13] = 0x00;
			xkey[14] = 0x00;
			xkey[15] = 0x00;
		}
		int Nk = 4,
				Nr = Nk + 6,
					R = Nr + 1;
		
		int KW[] = new int[R << 2];
		
		for (int i = 0, j = 0 ; i < xkey.length ; j++) {
			// Packs four key bytes per word, little-endian. The top byte needs no mask because
			// shifting it by 24 drops its sign-extended bits.
			KW[j] = (xkey[i++] & 0xFF) | ((xkey[i++] & 0xFF) << 8) | ((xkey[i++] & 0xFF) << 16) | (xkey[i++] << 24);
		}
		for (int t = Nk ; t < KW.length ; t++) {
			
			int tt = KW[t - 1];
			// Every fourth word is rotated, substituted and XORed with a round constant, using
			// rkey[0] at t = 4 and rkey[9] at t = 40. The Nk > 6 branch cannot fire with Nk = 4,
			// so every other word is passed through unchanged.
			tt = (t % Nk == 0) ? subWord(SBox, rotateRight(tt, 8)) ^ rkey[(t / Nk) - 1] : (Nk > 6 && t % Nk == 4) ? subWord(SBox, tt) : tt;
			KW[t] = KW[t - Nk] ^ tt;
		}
		// placeholder initial block
		int[] initIV = new int[4];
		initIV[0] = 0;
		initIV[1] = 0;
		initIV[2] = 0;
		initIV[3] = 0;
			tables = new Object[] { SBox, T0, T1, T2, T3, KW, initIV };
	}
	
	// XORs each char with 16 bits of an AES-OFB keystream; a new block is made every 8 chars.
	static final String decrypt(String data) {
	    if (tables == null) 
	        initTables();
	    int[] IV = (int[])tables[6];
	    int a0 = IV[0];
	    int a1 = IV[1];
	    int a2 = IV[2]; 
	    int a3 = IV[3];
	    int W[] = (int[])tables[5];
	    int[] T0 = (int[])tables[1],
				T1 = (int[])tables[2],
					T2 = (int[])tables[3],
						T3 = (int[])tables[4];
	    
	    byte[] SBox = (byte[])tables[0];
	    // toCharArray returns a new array, so data itself is never changed; an empty string comes
	    // back empty.
	    char[] ciphertext = data.toCharArray();
	    int Nb = 4;
	    int iterations = 9;
	    int ctLen = ciphertext.length;
	    int i = 0;
	    while(i < ctLen) {
	        // Nb << 1 is 8, because one block gives four 32-bit words and each word covers two
	        // chars; a new block is therefore made at i = 0, 8, 16 and so on.
	        if ((i % (Nb << 1)) == 0) {
	        	
	            int b0 = 0, b1 = 0, b2 = 0, b3 = 0;
	            
	            int t0 = a0 ^ W[0],
	                    t1 = a1 ^ W[1],
	                    		t2 = a2 ^ W[2],   
	                    				t3 = a3 ^ W[3];
	            
	            // j runs 4, 8 … 32, giving eight rounds on W[4] to W[35]; the ninth full round
	            // below uses W[36] to W[39].
	            for (int j = 4; j < iterations*Nb; j+=Nb) {
	                b0 = T0[t0 & 0xFF] ^ T1[(t1 >> 8) & 0xFF] ^ T2[(t2 >> 16) & 0xFF] ^ T3[t3 >>> 24] ^ W[j];
	                b1 = T0[t1 & 0xFF] ^ T1[(t2 >> 8) & 0xFF] ^ T2[(t3 >> 16) & 0xFF] ^ T3[t0 >>> 24] ^ W[j+1];
	                b2 = T0[t2 & 0xFF] ^ T1[(t3 >> 8) & 0xFF] ^ T2[(t0 >> 16) & 0xFF] ^ T3[t1 >>> 24] ^ W[j+2];
	                b3 = T0[t3 & 0xFF] ^ T1[(t0 >> 8) & 0xFF] ^ T2[(t1 >> 16) & 0xFF] ^ T3[t2 >>> 24] ^ W[j+3];
	                t0 = b0; t1 = b1; t2 = b2; t3 = b3;
	            }
	            b0 = T0[t0 & 0xFF]         ^ T1[(t1 >> 8) & 0xFF] ^ T2[(t2 >> 16) & 0xFF] ^ T3[t3 >>> 24] ^ W[iterations*Nb];
	            b1 = T0[t1 & 0xFF]         ^ T1[(t2 >> 8) & 0xFF] ^ T2[(t3 >> 16) & 0xFF] ^ T3[t0 >>> 24] ^ W[iterations*Nb + 1];
	            b2 = T0[t2 & 0xFF]         ^ T1[(t3 >> 8) & 0xFF] ^ T2[(t0 >> 16) & 0xFF] ^ T3[t1 >>> 24] ^ W[iterations*Nb + 2];
	            b3 = T0[t3 & 0xFF]         ^ T1[(t0 >> 8) & 0xFF] ^ T2[(t1 >> 16) & 0xFF] ^ T3[t2 >>> 24] ^ W[iterations*Nb + 3];
	            // The last round uses the S-box alone, with no column mixing, and key words W[40]
	            // to W[43], so all 44 expanded words are used once per block.
	            a0 =(SBox[b0 & 0xFF] & 0xFF) ^((SBox[(b1 >> 8) & 0xFF] & 0xFF)<< 8) ^((SBox[(b2 >> 16) & 0xFF] & 0xFF)<< 16) ^(SBox[b3 >>> 24]<< 24) ^ W[iterations*Nb + 4];
	            a1 =(SBox[b1 & 0xFF] & 0xFF) ^((SBox[(b2 >> 8) & 0xFF] & 0xFF)<< 8) ^((SBox[(b3 >> 16) & 0xFF] & 0xFF)<< 16) ^(SBox[b0 >>> 24]<< 24) ^ W[iterations*Nb + 5];
	            a2 =(SBox[b2 & 0xFF] & 0xFF) ^((SBox[(b3 >> 8) & 0xFF] & 0xFF)<< 8) ^((SBox[(b0 >> 16) & 0xFF] & 0xFF)<< 16) ^(SBox[b1 >>> 24]<< 24) ^ W[iterations*Nb + 6];
	            a3 =(SBox[b3 & 0xFF] & 0xFF) ^((SBox[(b0 >> 8) & 0xFF] & 0xFF)<< 8) ^((SBox[(b1 >> 16) & 0xFF] & 0xFF)<< 16) ^(SBox[b2 >>> 24]<< 24) ^ W[iterations*Nb + 7];
	        }
	        // The compound XOR narrows the int to a char and keeps its low 16 bits. Even positions
	        // take a word's high half through >> 16 and odd positions take its low half, so i = 3
	        // uses the low half of a1.
	        switch(i % (Nb << 1)) {
	            case 0: ciphertext[i] ^= (a0 >> 16);  break;
	            case 1: ciphertext[i] ^= (a0);        break;
	            case 2: ciphertext[i] ^= (a1 >> 16);  break;
	            case 3: ciphertext[i] ^= (a1);        break;
	            case 4: ciphertext[i] ^= (a2 >> 16);  break;
	            case 5: ciphertext[i] ^= (a2);        break;
	            case 6: ciphertext[i] ^= (a3 >> 16);  break;
	            case 7: ciphertext[i] ^= (a3);        break;
	      }
	      i++;
	    }
	    
	    return new String(ciphertext);
	}

}
