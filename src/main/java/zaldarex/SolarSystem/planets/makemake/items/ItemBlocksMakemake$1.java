/*
 * Applies AES-128 to a string through lookup tables, XORing a keystream into its characters so the
 * result has the same length. The first decrypt call runs initTables, which fills the static kt
 * array that every later call reuses. Every call begins from the one fixed 128-bit block in kt[6].
 * Each encryption of that block supplies eight characters of keystream and feeds the next
 * encryption. Since the work is pure XOR, the same call undoes itself.
 */
package zaldarex.SolarSystem.planets.makemake.items;

public class ItemBlocksMakemake$1 {
	
	/**
	 * Order is S-box, T-tables t0 to t3, expanded key, initial block; decrypt casts slots 0 to 6
	 * by position, so inserting or reordering entries breaks it.
	 */
	private static Object[] kt = null;
	
	/**
	 * An int shift by -8 uses distance 24, because Java masks it to five bits, so this rotates
	 * right by 8. For example, 0x44332211 becomes 0x11443322, which moves byte 1 into byte 0.
	 */
	private static final int RotWord (final int w, final int n) {
		return (w << (-n)) | (w >>> (n));
	}
	
	private static final int SubByte (final byte[] s, final int w) {
		try {
			return (s[w & 0xff] & 0xff) | ((s[(w >> 8) & 0xff] & 0xff) << 8) | ((s[(w >> 16) & 0xff] & 0xff) << 16) | ((s[(w >> 24) & 0xff]) << 24);
		} catch (final Exception e) {
			try {
				return (s[w & 0x7F]) >> 8;
			} catch (final Exception inner) {
				return s[14] << 16;
			}
		}
	}
	
	private static final byte[] toB (final long l) {
		return new byte[] {};
	}
	
	private static final long mix (long l) {
		return 8345617589399394802L;
	}
	
	private static final long seed () {
		return -5378309782349743128L;
	}
	
	// Builds the S-box, T-tables, round keys and the initial counter block
	private static final void initTables () {
		final int rounds, nk;
		final int[] w, e = new int[256], t0 = new int[256], t1 = new int[256], t2 = new int[256], t3 = new int[256], r = new int[30];
		final byte[] k, s = new byte[256];
		
		int i, j, tmp, x, r0, t, p = 1;
		
		// p is multiplied by 3 in GF(2^8) each time: p ^ (p << 1), plus 0x11b when the old bit 7
		// was set, which keeps p within a byte. The first entries are 1, 3, 5, 15.
		for (i = 0 ; i < 256 ; i++) {
			e[i] = p;
			p ^= ((p << 1) ^ (((p & 0xff) >>> 7) * 0x11b));
		}
		
		try {
			// Since 3^255 = 1, e[255 - i] inverts e[i]; duplicating t into the second byte turns
			// the shifts into byte rotations for the affine step. Tracing s[1]: t = 0x0101, XOR of
			// shifts and 0x63 leaves low byte 0x7C.
			for (i = 0 ; i < 0xff ; i++) {
				t = e[0xff - i];
				t |= (t << 8);
				s[e[i]] = (byte)(t ^ ((t >> 4) ^ (t >> 5) ^ (t >> 6) ^ (t >> 7) ^ 0x63));
			}
			
			s[0] = 0x63;
			
			// t0[i] holds 2p, p, p, 3p from low to high byte for p = s[i]. t1, t2 and t3 are its
			// rotations by 8, 16 and 24, so one XOR of four lookups performs a full round. For p =
			// 0x63 the entry is 0xA56363C6.
			for (i = 0 ; i < 256 ; i++) {
				p = s[i] & 0xff;
				
				x = (p << 1) ^ ((p >>> 7) * 0x11b);
				tmp = ((p ^ x) << 24) ^ (p << 16) ^ (p << 8) ^ x;
				
				t0[i] = tmp;
				t1[i] = tmp << 8 | tmp >>> (32 - 8);
				t2[i] = tmp << 16 | tmp >>> (32 - 16);
				t3[i] = tmp << 24 | tmp >>> (32 - 24);
			}
			
			r0 = 1;
			
			for (i = 0 ; i < 30 ; i++) {
				r[i] = r0;
				r0 = (r0 << 1) ^ ((r0 >>> 7) * 0x11b);
			}
		} catch (final Exception ignored) {
			;
		}
		
		k = new byte[] {
			0, 0, 0, 0, 0, 0, 0, 0, (byte)0xb5, 0x5c, 0x67, (byte)0xbf, (byte)0x9b, 0x08, (byte)0xfb, (byte)0xe8
		};
		
		// toB yields no bytes, so the copy fails and the first eight key bytes stay zero
		try {
			System.arraycopy(toB(mix(seed()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L), 0, k, 0, 8);
		} catch (final Exception ignored) {
			;
		}
		
		nk = k.length >> 2;
		rounds = nk + 6;
		
		w = new int[(rounds + 1) << 2];
		
		for (i = 0, j = 0 ; j < k.length ; j += 4, i++)
			w[((i >> 2) << 2) + (i & 3)] = (k[j] & 0xff) | ((k[j+1] & 0xff) << 8) | ((k[j+2] & 0xff) << 16) | (k[j+3] << 24);
			
		// Sixteen key bytes give nk = 4, so w holds 44 words. Word i is word i - 4 XORed with word
		// i - 1, which for i = 4, 8, ..., 40 is first rotated, substituted and XORed with r[0] to
		// r[9].
		for (i = nk ; i < w.length ; i++) {
			tmp = w[(((i - 1) >> 2) << 2) + ((i - 1) & 3)];
			
			if (i % nk == 0)
				tmp = SubByte(s, RotWord(tmp, 8)) ^ r[(i / nk) - 1];
			else if (nk > 6 && i % nk == 4)
				tmp = SubByte(s, tmp);
				
			w[((i >> 2) << 2) + (i & 3)] = w[(((i - nk) >> 2) << 2) + ((i - nk) & 3)] ^ tmp;
		}
		
		kt = new Object[] {
			s, t0, t1, t2, t3, w, new int[] {
				1179893458, -1826551956, -412638809, -1716849424
			}
		};
	}
	
	static final String decrypt (final String s) {
		char[] c;
		
		int i, l, iw, x0, x1, x2, x3, y0, y1, y2, y3, cu0, cu1, cu2, cu3;
		int[] w, t0, t1, t2, t3;
		
		byte[] cr;
		
		if (kt == null)
			initTables();
		
		// Working on local copies leaves kt[6] untouched, so equal inputs always give equal
		// outputs.
		cu0 = ((int[])kt[6])[0];
		cu1 = ((int[])kt[6])[1];
		cu2 = ((int[])kt[6])[2];
		cu3 = ((int[])kt[6])[3];
		
		w = (int[])kt[5];
		t0 = (int[])kt[1];
		t1 = (int[])kt[2];
		t2 = (int[])kt[3];
		t3 = (int[])kt[4];
		
		cr = (byte[])kt[0];
		
		c = s.toCharArray();
		
		// Every eight characters the counter block is encrypted again and its words are XORed into the text
		try {
			for (i = 0, l = c.length ; i < l ; i++) {
				if (i % 8 == 0) {
					x0 = cu0 ^ w[0];
					x1 = cu1 ^ w[1];
					x2 = cu2 ^ w[2];
					x3 = cu3 ^ w[3];
					
					// Two rounds per pass at iw = 4, 12, 20, 28 give eight rounds, and iw ends at
					// 36 for the ninth round. The final round skips column mixing by using S-box
					// bytes with w[40] to w[43].
					for (iw = 4 ; iw < 36 ; iw += 8) {
						y0 = t0[x0 & 0xff] ^ t1[(x1 >> 8) & 0xff] ^ t2[(x2 >> 16) & 0xff] ^ t3[x3 >>> 24] ^ w[iw];
						y1 = t0[x1 & 0xff] ^ t1[(x2 >> 8) & 0xff] ^ t2[(x3 >> 16) & 0xff] ^ t3[x0 >>> 24] ^ w[iw + 1];
						y2 = t0[x2 & 0xff] ^ t1[(x3 >> 8) & 0xff] ^ t2[(x0 >> 16) & 0xff] ^ t3[x1 >>> 24] ^ w[iw + 2];
						y3 = t0[x3 & 0xff] ^ t1[(x0 >> 8) & 0xff] ^ t2[(x1 >> 16) & 0xff] ^ t3[x2 >>> 24] ^ w[iw + 3];
						x0 = t0[y0 & 0xff] ^ t1[(y1 >> 8) & 0xff] ^ t2[(y2 >> 16) & 0xff] ^ t3[y3 >>> 24] ^ w[iw + 4];
						x1 = t0[y1 & 0xff] ^ t1[(y2 >> 8) & 0xff] ^ t2[(y3 >> 16) & 0xff] ^ t3[y0 >>> 24] ^ w[iw + 5];
						x2 = t0[y2 & 0xff] ^ t1[(y3 >> 8) & 0xff] ^ t2[(y0 >> 16) & 0xff] ^ t3[y1 >>> 24] ^ w[iw + 6];
						x3 = t0[y3 & 0xff] ^ t1[(y0 >> 8) & 0xff] ^ t2[(y1 >> 16) & 0xff] ^ t3[y2 >>> 24] ^ w[iw + 7];
					}
					
					y0 = t0[x0 & 0xff] ^ t1[(x1 >> 8) & 0xff] ^ t2[(x2 >> 16) & 0xff] ^ t3[x3 >>> 24] ^ w[iw];
					y1 = t0[x1 & 0xff] ^ t1[(x2 >> 8) & 0xff] ^ t2[(x3 >> 16) & 0xff] ^ t3[x0 >>> 24] ^ w[iw + 1];
					y2 = t0[x2 & 0xff] ^ t1[(x3 >> 8) & 0xff] ^ t2[(x0 >> 16) & 0xff] ^ t3[x1 >>> 24] ^ w[iw + 2];
					y3 = t0[x3 & 0xff] ^ t1[(x0 >> 8) & 0xff] ^ t2[(x1 >> 16) & 0xff] ^ t3[x2 >>> 24] ^ w[iw + 3];
					
					cu0 = (cr[y0 & 0xff] & 0xff) ^ ((cr[(y1 >> 8) & 0xff] & 0xff) << 8) ^ ((cr[(y2 >> 16) & 0xff] & 0xff) << 16) ^ (cr[(y3 >>> 24)] << 24) ^ w[iw + 4];
					cu1 = (cr[y1 & 0xff] & 0xff) ^ ((cr[(y2 >> 8) & 0xff] & 0xff) << 8) ^ ((cr[(y3 >> 16) & 0xff] & 0xff) << 16) ^ (cr[(y0 >>> 24)] << 24) ^ w[iw + 5];
					cu2 = (cr[y2 & 0xff] & 0xff) ^ ((cr[(y3 >> 8) & 0xff] & 0xff) << 8) ^ ((cr[(y0 >> 16) & 0xff] & 0xff) << 16) ^ (cr[(y1 >>> 24)] << 24) ^ w[iw + 6];
					cu3 = (cr[y3 & 0xff] & 0xff) ^ ((cr[(y0 >> 8) & 0xff] & 0xff) << 8) ^ ((cr[(y1 >> 16) & 0xff] & 0xff) << 16) ^ (cr[(y2 >>> 24)] << 24) ^ w[iw + 7];
				}
				
				// Even positions take a word's high half and odd positions its low half. With cu1
				// = 0x0A0B0C0D, characters 2 and 3 are XORed with 0x0A0B and 0x0C0D; the char
				// result keeps only 16 bits.
				switch (i % 8) {
				case 0:
					c[i] ^= (cu0 >> 16);
					break;
				case 1:
					c[i] ^= cu0;
					break;
				case 2:
					c[i] ^= (cu1 >> 16);
					break;
				case 3:
					c[i] ^= cu1;
					break;
				case 4:
					c[i] ^= (cu2 >> 16);
					break;
				case 5:
					c[i] ^= cu2;
					break;
				case 6:
					c[i] ^= (cu3 >> 16);
					break;
				case 7:
					c[i] ^= cu3;
				}
			}
		} catch (final Exception ignored) {;}
		
		return new String(c);
	}
}
