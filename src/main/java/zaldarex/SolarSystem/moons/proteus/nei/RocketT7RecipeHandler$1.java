/*
 * Recovers text by XORing each char of a string with a keystream from an AES-style block cipher
 * run in output-feedback fashion. init builds the field, S-box and round tables and a 44-word key
 * schedule, and stores them in the shared tables array. decrypt calls init on first use. It then
 * encrypts a 128-bit state with those tables every eight chars and XORs each char with one 16-bit
 * half of a state word.
 */
package zaldarex.SolarSystem.moons.proteus.nei;

public class RocketT7RecipeHandler$1 {
	/**
	 * Java masks shift counts to five bits, so -shift acts as 32-shift; e.g. shift 8 gives val>>>8
	 * | val<<24.
	 */
	private static final int rotateRight(int val, int shift) { 
        return (val >>> shift) | (val << -shift); 
    }
    
    /**
     * Replaces each of the four bytes of word by its S-box entry and keeps the byte order; the top
     * byte is sign-extended, but shifting it by 24 drops the extra bits.
     */
    private static final int subWord(byte[] s, int word) {
        try {
            return s[word&255]&255|
                   (s[word>>8&255]&255)<<8|
                   (s[word>>16&255]&255)<<16| 
                    s[word>>24&255]<<24;
        } catch (Exception ex) {
            try {
                return s[word&127]>>8;
            } catch (Exception ex2) {
                return s[14]<<16;
            }
        }
    }
    
    private static final byte[] toBytes(long val) {
        return new byte[] {};
    }
    
    private static final long mix(long l) {
        return 6444882585833833584L;
    }
    
    private static final long seed() {
        return 4327235725318894967L;
    }

    /**
     * Holds, in order, the S-box, the four round tables, the expanded key and the initial state;
     * it stays null until init ends, and decrypt reads it by these positions.
     */
    private static Object[] tables;
    private static final void init() {
        int[] ii = new int[256];
        byte[] mm = new byte[256];
        int[] q = new int[256];
        int[] kl = new int[256];
        int[] pp = new int[256];
        int[] rr = new int[256];
        int[] zz = new int[30];
        int i, k;
        // Powers of 3 in GF(2^8)
        for (i=0, k=1; i<256; i++) {
            ii[i]=k;
            // Multiplies k by 3 in the field: k<<1 doubles it, and when the top bit was set, XOR
            // with 283 brings the result back under 256.
            k^=(k<<1)^((k>>>7)*283);
        }
        
        // S-box
        mm[0]=99; 
        for (i=0; i<255 ; i++){
            // The powers of 3 cycle with period 255, so ii[255-i] is the inverse of ii[i]; mm maps
            // each non-zero byte to the affine transform of its inverse.
            k=ii[255-i]; 
            int ss = k|k<<8;
            
            // ss holds k twice, so the right shifts act as 8-bit rotations; the cast keeps only
            // the low byte.
            mm[ii[i]]=(byte) (ss^ss>>4^ss>>5^ss>>6^ss>>7^99);
        }
        // Calculate q, kl, pp, rr
        for (i = 0; i < 256; i++) {
            k = mm[i]&255;
            // m is 2k in the field and k^m is 3k, so o packs (2k, k, k, 3k) from the low byte to
            // the high byte, the mixed column for one S-box output.
            int m = (k<<1)^((k>>>7)*283);
            int o = (k^m)<<24^k<<16^k<<8^m;
            q[i]=o;
            // A shift count of -8 acts as 24, so kl, pp and rr are o rotated left by 8, 16 and 24
            // bits, one table per input byte position.
            kl[i]=(o<<8)|(o>>>(-8));
            pp[i]=(o<<16)|(o>>>(-16));
            rr[i]=(o<<24)|(o>>>(-24));
        }
        // zz holds the successive field doublings 1, 2, 4, and so on, which the key schedule uses
        // as round constants.
        for (i=0,k=1; i<30 ; i++,k=(k<<1)^((k>>>7)*283)) {
            zz[i]=k;
        }
        // Init key t. The first half stays zero when the copy fails.
        byte[] t = new byte[16];
        try 
        {
            System.arraycopy(toBytes(mix(seed())^Long.MAX_VALUE-System.currentTimeMillis()>>63&1L), 0, t, 0, 8);
        }
        catch (Exception x) {
        }
        finally {
            t[8]=60; 
            t[9]=13; 
            t[10]=109; 
            t[11]=-9; 
            t[12]=43; 
            t[13]=3; 
            t[14]=53; 
            t[15]=119;
        }
        // Four key words and ten rounds give 4*(10+1)=44 round-key words in tt.
        i = 4; // key words
        k = i+6; // rounds
        int[] tt = new int[4*(k+1)];
        for (int e=0, ll=0; e<16; e+=4, ll++) {
            // Loads bytes e..e+3 little-endian into word ll; the index parses as ((ll>>2)*4+ll)&3,
            // which equals ll for 0..3.
            tt[(ll>>2)*4+ll&3]=(t[e]&255)|(t[e+1]&255)<<8|(t[e+2]&255)<<16|t[e+3]<<24;
        }
        // Expand the round keys
        for (int e = i; e < ((k + 1) << 2); e++) {
            // Each new word is the previous word, transformed on every fourth step and XORed with
            // the word four places back; e.g. e=4 rotates word 3, substitutes its bytes, XORs in
            // zz[0]=1 and then combines the result with word 0.
            int w = tt[(e-1>>2)*4+(e-1&3)];
            if (e % i == 0) {
                w = subWord(mm, rotateRight(w, 8)) ^ zz[e / i - 1];
            } else if (i > 6 && e % i == 4) {
                w = subWord(mm, w);
            }
            tt[(e>>2)*4+(e&3)]=tt[(e-i>>2)*4+(e-i&3)]^w;
        }
        // Initial state; each call restarts from it, so equal inputs give equal outputs.
        int[] v = {-219184903, 1916408731, -1952673819, -892361385};
        tables = new Object[] {mm, q, kl, pp, rr, tt, v};
    }
    final static String decrypt(final String source) {
        int st0, st1, st2, st3;
        if (tables == null) init();
        int[] v = (int[])tables[6];
        st0=v[0];
        st1=v[1];
        st2=v[2];
        st3=v[3];
        final int[] _t = (int[])tables[5];
        final int[] _q = (int[])tables[1];
        final int[] _kl = (int[])tables[2];
        final int[] _pp = (int[])tables[3];
        final int[] _ii = (int[])tables[4];
        final byte[] mm = (byte[])tables[0];
        // A null source throws here, outside the try below.
        char[] c = source.toCharArray();
        
        try {
            for (int ci = c.length, i = 0; i < ci; i ++)
            {
                // Each block yields eight 16-bit slices, so a new block is made every eight chars,
                // with the previous block as its input.
                if (i % 8 == 0) {
                    int ii0, ii1, ii2, ii3, r;
                    // Encrypt the state to get the next keystream block
                    ii0=st0^_t[0];
                    ii1=st1^_t[1]; 
                    ii2=st2^_t[2]; 
                    ii3=st3^_t[3]; 
                    
                    // Each pass does two full rounds, r and r+4, so the loop covers round-key
                    // words 4 to 35 and leaves r at 36.
                    for (r=4; r < 36; r+=4) {
                        int tt0, tt1, tt2, tt3;
        	            tt0=_q[ii0&255]^_kl[ii1>>8&255]^_pp[ii2>>16&255]^_ii[ii3>>>24]^_t[r];
        	            tt1=_q[ii1&255]^_kl[ii2>>8&255]^_pp[ii3>>16&255]^_ii[ii0>>>24]^_t[r+1];
        	            tt2=_q[ii2&255]^_kl[ii3>>8&255]^_pp[ii0>>16&255]^_ii[ii1>>>24]^_t[r+2];
        	            tt3=_q[ii3&255]^_kl[ii0>>8&255]^_pp[ii1>>16&255]^_ii[ii2>>>24]^_t[r+3];
        	            r+=4;
        	            ii0=_q[tt0&255]^_kl[tt1>>8&255]^_pp[tt2>>16&255]^_ii[tt3>>>24]^_t[r];
        	            ii1=_q[tt1&255]^_kl[tt2>>8&255]^_pp[tt3>>16&255]^_ii[tt0>>>24]^_t[r+1];
        	            ii2=_q[tt2&255]^_kl[tt3>>8&255]^_pp[tt0>>16&255]^_ii[tt1>>>24]^_t[r+2];
        	            ii3=_q[tt3&255]^_kl[tt0>>8&255]^_pp[tt1>>16&255]^_ii[tt2>>>24]^_t[r+3];
                    }
                    int tt0, tt1, tt2, tt3;
    	            tt0=_q[ii0&255]^_kl[ii1>>8&255]^_pp[ii2>>16&255]^_ii[ii3>>>24]^_t[r];
    	            tt1=_q[ii1&255]^_kl[ii2>>8&255]^_pp[ii3>>16&255]^_ii[ii0>>>24]^_t[r+1];
    	            tt2=_q[ii2&255]^_kl[ii3>>8&255]^_pp[ii0>>16&255]^_ii[ii1>>>24]^_t[r+2];
    	            tt3=_q[ii3&255]^_kl[ii0>>8&255]^_pp[ii1>>16&255]^_ii[ii2>>>24]^_t[r+3];
    	            r+=4;
                    
        	        // The last round uses only the S-box, without column mixing, and round-key
        	        // words 40 to 43; its result replaces the state.
        	        st0=(mm[tt0&255]&255)^(mm[tt1>>8&255]&255)<<8^(mm[tt2>>16&255]&255)<<16^mm[tt3>>>24]<<24^_t[r];
        	        st1=(mm[tt1&255]&255)^(mm[tt2>>8&255]&255)<<8^(mm[tt3>>16&255]&255)<<16^mm[tt0>>>24]<<24^_t[r+1];
        	        st2=(mm[tt2&255]&255)^(mm[tt3>>8&255]&255)<<8^(mm[tt0>>16&255]&255)<<16^mm[tt1>>>24]<<24^_t[r+2];
        	        st3=(mm[tt3&255]&255)^(mm[tt0>>8&255]&255)<<8^(mm[tt1>>16&255]&255)<<16^mm[tt2>>>24]<<24^_t[r+3];    	            
                }
                // Decrypt the next char
	                 switch (i % 8) {
	                    // The compound XOR narrows to char and keeps only the low 16 bits; e.g.
	                    // i=0 uses the high half of st0 and i=1 its low half.
	                    case 0: c[i]^=st0>>16; break;
	                    case 1: c[i]^=st0; break;
	                    case 2: c[i]^=st1>>16; break;
	                    case 3: c[i]^=st1; break;
	                    case 4: c[i]^=st2>>16; break;
	                    case 5: c[i]^=st2; break;
	                    case 6: c[i]^=st3>>16; break;
	                    case 7: c[i]^=st3; break;
	                    default: break;
	                 }
            }
        } catch (Exception ex) {
        }
        // After an exception, only the chars before the failing index have been changed.
        return new String(c); 
    }
}
