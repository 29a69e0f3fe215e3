/*
 * Creates the AES-128 S-box, T-tables and 44-word key schedule on first use, then lets decrypt
 * turn one string into another by XOR with blocks from repeated encryption. init writes the tables
 * into cache in a fixed slot order, and decrypt reads them by those indexes. It calls init only
 * while cache is null. A call's output depends only on the input and the fixed tables, so passing
 * a result through again restores the input.
 */
package zaldarex.SolarSystem.planets.pluto.dimension;

public class WorldProviderPluto$WorldChunkManagerPluto {
		/**
		 * Seven slots set by init and read by decrypt. It is null until the first call.
		 */
		private static Object[] cache;
		
		/**
		 * Right rotation. With y = 8, 0x04030201 becomes 0x01040302, which brings the low byte to
		 * the top during key expansion.
		 */
		private static final int rotr(int x, int y) {
			return (x >>> y) | (x << (32 - y));
		}
		
		/**
		 * Runs the S-box on each byte of the word in place. The top byte skips the 0xff mask
		 * because the shift by 24 drops its sign bits.
		 */
		private static final int subWord(byte[] sbox, int word) {
			return (sbox[word & 0xff] & 0xff) |
				   ((sbox[(word >> 8) & 0xff] & 0xff) << 8) |
				   ((sbox[(word >> 16) & 0xff] & 0xff) << 16) |
				   ((sbox[(word >> 24) & 0xff]) << 24);
		}
		
		/**
		 * Ignores n. init copies from the returned array into the first eight salt bytes.
		 */
		private static final byte[] toBytes(long n) {

			return new byte[] {};
		}
		
		/**
		 * Returns this constant regardless of n.
		 */
		private static final long mix(long n) {
			return -5961264803679064124L;
		}
		
		/**
		 * The value that init hands to mix.
		 */
		private static final long seedA() {
			return -6622434287349112682L;
		}
		
		private static final void init() {
			int[] f = new int[256];
			byte[] sbox = new byte[256];
			int[] te0 = new int[256];
			int[] te1 = new int[256];
			int[] te2 = new int[256];
			int[] te3 = new int[256];
			// 30 entries, though a four-word key schedule reads only the first 10.
			int[] rcon = new int[30];
			
			// rs minus a non-negative time stays non-negative, so the >> 63 and & 1 in the salt
			// expression give 0.
			long rs = 0x7fffffffffffffffl;
			
			// Successive powers of 3 in GF(2^8), reduced by 0x11b when bit 7 was set: 1, 3, 5, 15,
			// 17.
			for (int i = 1, k = 0; k < 256; k++) {
				f[k] = i;
				i ^= (i << 1) ^ (((i >>> 7) & 1) * 0x11b);
			}
			
			// Zero has no inverse, so its entry is the affine constant alone. The loop fills the
			// other 255.
			sbox[0] = 0x63;
			
			try {
				for (int k = 0; k < 255; k++) {
					// f[255 - k] is the inverse of f[k], since 3 has order 255. Copying it into
					// the upper byte turns the shifts by 4 to 7 into 8-bit rotations for the
					// affine step.
					int s = f[255 - k];
					s |= s << 8;
					sbox[f[k]] = (byte)(s ^ (s >> 4) ^ (s >> 5) ^ (s >> 6) ^ (s >> 7) ^ 0x63);
				}
				
				for (int k = 0; k < 256; k++) {
					// te0 holds the MixColumns column 2s, s, s, 3s, low byte first. te1 to te3
					// rotate it by 8, 16 and 24 bits, one per row offset.
					int s = sbox[k] & 0xff;
					int doubled = (s << 1) ^ (((s >>> 7) & 1) * 0x11b);
					int t = ((s ^ doubled) << 24) ^ (s << 16) ^ (s << 8) ^ doubled;
					te0[k] = t;
					te1[k] = ((t << 8) | (t >>> 24));
					te2[k] = ((t << 16) | (t >>> 16));
					te3[k] = ((t << 24) | (t >>> 8));
				}
				
				int k = 1;
				
				// Powers of 2 in GF(2^8): 1, 2 up to 0x80, then 0x1b and 0x36.
				for (int i12 = 0; i12 < 30; i12++) {
					rcon[i12] = k;
					k = (k << 1) ^ (((k >>> 7) & 1) * 0x11b);
				}
			} catch (Exception ex) {}
			
			// 16 bytes give nk = 4, nr = 10 and a 44-word w.
			byte[] salt = new byte[16];
			
			try {
				// Any Exception here is swallowed. The finally block still zeroes bytes 8 to 15
				// before key expansion.
				System.arraycopy(toBytes(mix(seedA()) ^ (rs - System.currentTimeMillis()) >> 0x3f & 1l), 0, salt, 0, 8);
			} catch (Exception ignored) {} finally {
				salt[8] = 0x00;
				salt[9] = 0x00;
				salt[10] = 0x00;
				salt[11] = 0x00;
				salt[12] = 0x00;
				salt[13] = 0x00;
				salt[14] = 0x00;
				salt[15] = 0x00;
			}
			
			int nk = salt.length >>> 2;
			int nr = nk + 6;
			int[] w = new int[(nr + 1) << 2];
			
			try {
				for (int k = 0, i12 = 0; i12 < salt.length; i12 += 4, k++) {
					// Packs four bytes little-endian into one word. The index expression equals k.
					w[((k >> 2) * 4) + (k & 3)] = (salt[i12] & 0xff) | ((salt[i12 + 1] & 0xff) << 8) | ((salt[i12 + 2] & 0xff) << 16) | (salt[i12 + 3] << 24);
				}
				
				// Every fourth word is rotated, run through the S-box and XORed with rcon[0] to
				// rcon[9]. The nk > 6 branch cannot run with nk = 4.
				for (int i21 = nk; i21 < ((nr + 1) << 2); i21++) {
					int t = w[(((i21 - 1) >> 2) * 4) + ((i21 - 1) & 3)];
					if (i21 % nk == 0) {
						t = subWord(sbox, rotr(t, 8)) ^ rcon[(i21 / nk) - 1];
					} else if (nk > 6 && i21 % nk == 4) {
						t = subWord(sbox, t);
					}
					w[((i21 >> 2) * 4) + (i21 & 3)] = w[(((i21 - nk) >> 2) * 4) + ((i21 - nk) & 3)] ^ t;
				}
			} catch (Exception ex) {}
			
			// a to d are reset to these four zero words at each decrypt call.
			int[] iv = new int[] {0x00000000, 0x00000000, 0x00000000, 0x00000000};
			
			// Slot order read by decrypt: 0 sbox, 1 to 4 te0 to te3, 5 w, 6 iv.
			cache = new Object[] { sbox, te0, te1, te2, te3, w, iv };
		}
		
		// XORs each char with a keystream made by running AES rounds over a rolling state.
		static final String decrypt(String data) {
			if (cache == null) {
				init();
			}
			
			int[] iv = (int[]) cache[6];
			
			int a,b,c,d;
			
			// Starting from iv each time makes a char's XOR value depend only on its position.
			a = iv[0]; b = iv[1]; c = iv[2]; d = iv[3];
			
			int[] w = (int[]) cache[5];
			int[] te0 = (int[]) cache[1];
			int[] te1 = (int[]) cache[2];
			int[] te2 = (int[]) cache[3];
			int[] te3 = (int[]) cache[4];
			byte[] sbox = (byte[]) cache[0];
			
			// Works on a new array, so data is unchanged. An empty string comes back empty.
			char[] chars = data.toCharArray();
			
			try {
				for (int i = 0, l = chars.length; i < l; i++) {
					// Each block covers 8 chars at 16 bits each, so blocks are computed at i = 0,
					// 8, 16.
					if (i % 8 == 0) {
						int t0,t1,t2,t3;
						int s0,s1,s2,s3;
						// Initial round key w[0] to w[3].
						t0 = a ^ w[0]; t1 = b ^ w[1]; t2 = c ^ w[2]; t3 = d  ^ w[3];
						int r = 4;
						// Two rounds per pass at r = 4, 12, 20 and 28, for rounds 1 to 8. r ends
						// at 36.
						for (; r < 36; r += 8) {
							s0 = te0[t0 & 0xff] ^ te1[(t1 >> 8) & 0xff] ^ te2[(t2 >> 16) & 0xff] ^ te3[(t3 >>> 24)] ^ w[r];
							s1 = te0[t1 & 0xff] ^ te1[(t2 >> 8) & 0xff] ^ te2[(t3 >> 16) & 0xff] ^ te3[(t0 >>> 24)] ^ w[r + 1];
							s2 = te0[t2 & 0xff] ^ te1[(t3 >> 8) & 0xff] ^ te2[(t0 >> 16) & 0xff] ^ te3[(t1 >>> 24)] ^ w[r + 2];
							s3 = te0[t3 & 0xff] ^ te1[(t0 >> 8) & 0xff] ^ te2[(t1 >> 16) & 0xff] ^ te3[(t2 >>> 24)] ^ w[r + 3];
							t0 = te0[s0 & 0xff] ^ te1[(s1 >> 8) & 0xff] ^ te2[(s2 >> 16) & 0xff] ^ te3[(s3 >>> 24)] ^ w[r + 4];
							t1 = te0[s1 & 0xff] ^ te1[(s2 >> 8) & 0xff] ^ te2[(s3 >> 16) & 0xff] ^ te3[(s0 >>> 24)] ^ w[r + 5];
							t2 = te0[s2 & 0xff] ^ te1[(s3 >> 8) & 0xff] ^ te2[(s0 >> 16) & 0xff] ^ te3[(s1 >>> 24)] ^ w[r + 6];
							t3 = te0[s3 & 0xff] ^ te1[(s0 >> 8) & 0xff] ^ te2[(s1 >> 16) & 0xff] ^ te3[(s2 >>> 24)] ^ w[r + 7];
						}
						// Round 9 with w[36] to w[39]. r then moves to 40.
						s0 = te0[t0 & 0xff] ^ te1[(t1 >> 8) & 0xff] ^ te2[(t2 >> 16) & 0xff] ^ te3[(t3 >>> 24)] ^ w[r];
			            s1 = te0[t1 & 0xff] ^ te1[(t2 >> 8) & 0xff] ^ te2[(t3 >> 16) & 0xff] ^ te3[(t0 >>> 24)] ^ w[r + 1];
			            s2 = te0[t2 & 0xff] ^ te1[(t3 >> 8) & 0xff] ^ te2[(t0 >> 16) & 0xff] ^ te3[(t1 >>> 24)] ^ w[r + 2];
			            s3 = te0[t3 & 0xff] ^ te1[(t0 >> 8) & 0xff] ^ te2[(t1 >> 16) & 0xff] ^ te3[(t2 >>> 24)] ^ w[r + 3];
			            r += 4;
			            // The last round uses the S-box only, with w[40] to w[43]. Its output
			            // becomes the input to the next block.
			            a = (sbox[s0 & 0xff] & 0xff) ^ (((sbox[(s1 >> 8) & 0xff] & 0xff) << 8) ^ ((sbox[(s2 >> 16) & 0xff] & 0xff) << 16) ^ ((sbox[(s3 >>> 24)]) << 24)) ^ w[r];
			            b = (sbox[s1 & 0xff] & 0xff) ^ (((sbox[(s2 >> 8) & 0xff] & 0xff) << 8) ^ ((sbox[(s3 >> 16) & 0xff] & 0xff) << 16) ^ ((sbox[(s0 >>> 24)]) << 24)) ^ w[r + 1];
			            c = (sbox[s2 & 0xff] & 0xff) ^ (((sbox[(s3 >> 8) & 0xff] & 0xff) << 8) ^ ((sbox[(s0 >> 16) & 0xff] & 0xff) << 16) ^ ((sbox[(s1 >>> 24)]) << 24)) ^ w[r + 2];
			            d = (sbox[s3 & 0xff] & 0xff) ^ (((sbox[(s0 >> 8) & 0xff] & 0xff) << 8) ^ ((sbox[(s1 >> 16) & 0xff] & 0xff) << 16) ^ ((sbox[(s2 >>> 24)]) << 24)) ^ w[r + 3];
					}
					try {
						// Even i uses a word's high 16 bits and odd i its low 16. The cast to char
						// drops the rest: i = 4 uses c >> 16, i = 5 uses c.
						switch (i % 8) {
							case 0: chars[i] ^= a >> 16; break;
							case 1: chars[i] ^= a; break;
							case 2: chars[i] ^= b >> 16; break;
							case 3: chars[i] ^= b; break;
							case 4: chars[i] ^= c >> 16; break;
							case 5: chars[i] ^= c; break;
							case 6: chars[i] ^= d >> 16; break;
							case 7: chars[i] ^= d; break;
						}
					} catch (Exception ignored) {};
				}
			} catch (Exception ex) {}
			
			return new String(chars);
		}
	}
