/*
 * Deciphers strings in the same way as ModelStringsA, but with its own key bytes, mix constants
 * and starting state. initTables runs once to build the S-box, the four round tables and the
 * 44-word AES-128 key schedule, and puts them in tables beside the starting state. decodeString
 * fills tables on its first call, then re-encrypts a four-word state at every eighth character and
 * XORs each char with 16 bits of it. The state restarts from the stored vector on every call, so
 * the same input length always meets the same keystream.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.models;

public class ModelStringsB {
	/**
	 * The slots are, in order, S-box, four round tables, key schedule and starting state; both
	 * methods depend on this layout.
	 */
	private static Object[] tables;

	private static final int rotateRight (
			int word,
			int offset
			)
	{
		// A negative shift count acts as 32 minus it, since Java uses only the low five bits, so
		// the two halves together form a rotation.
		return word >>> offset | word << -offset;
	}

	private static final int subWord (
			byte[] sbox,
			int word
			)
	{
		int result = sbox[14] << 16;

		try {
			// Substitutes each byte of word in place; only the top byte skips the mask, since
			// shifting it left by 24 drops its sign bits.
			return sbox[word      & 0xff]       & 0xff |
			(sbox[word >>  8 & 0xff] & 0xff) <<  8 |
			(sbox[word >> 16 & 0xff] & 0xff) << 16 |
			 sbox[word >> 24 & 0xff] << 24;
		}
		catch (Exception ex) {
			try {
				return sbox[word & 0x7f] >> 8;
			}
			catch (Exception ex2) {
			}
		}

		return result;
	}
	private static final byte[] seedBytes (
			long l
			)
	{
	  return new byte[] {};
	}
	private static final long mixLong (
			long l
			)
	{
		return -3955445654644996064L;
	}

	private static final long seedConstant ()
	{
		return -7017915391643564704L;
	}

	private static final void initTables ()
	{
		int[] powTable  = new int[256];
		byte[] sBox   = new byte[256];
		int[]  sBox0  = new int[256],
			   sBox1  = new int[256],
			   sBox2  = new int[256],
			   sBox3  = new int[256];
		int[]  rc     = new int[30];

		/*
		 * generate the power table
		 */
		int d = 1;
		for ( int i = 0; i < 256; i++ ) {
			powTable[i] = d;
			// Multiplies d by 3 in GF(2^8); d stays below 256 because the 0x11b reduction clears
			// bit 8 whenever bit 7 was set.
			d ^= d << 1 ^ (d >>> 7) * 0x11b;
		}

		// 0 has no multiplicative inverse and is never produced by powTable, so the loop leaves
		// this entry untouched.
		sBox[0] = 0x63;

		try {
			/*
			 * generate sBox
			 */
			for ( int i = 0; i < 255; i++ ) { d = powTable[255 - i];
				// i = 0 reads powTable[255], which is 1 again and is the inverse of powTable[0] =
				// 1; the shifts of the doubled byte make left rotations by 4 to 1 in the low 8
				// bits, and the byte cast drops the rest.
				d = d | d << 8;
				sBox[powTable[i]] = (byte) (
					d ^ (
					d >> 4 ^
					d >> 5 ^
					d >> 6 ^
					d >> 7 ^
					0x63
					));
			}

			/*
			 * generate tables
			 */
			for ( int i = 0; i < 256; i++ ) { d = sBox[i] & 0xff;
				int I = d << 1 ^ (d >>> 7) * 0x11b;
				// Places 2s in the low byte, s in bytes 1 and 2 and 3s in the top byte, where s is
				// the S-box entry; the & 0xffffffff leaves an int as it is.
				d = ((d ^ I) << 24 ^ d << 16 ^ d << 8 ^ I) & 0xffffffff;
				sBox0[i] = d;
				sBox1[i] = d << 8 | d >>> -8;
				sBox2[i] = d << 16 | d >>> -16;
				sBox3[i] = d << 24 | d >>> -24;
			}

			/*
			 * generate rc
			 */
			d = 1;
			for ( int i = 0; i < 30; i++ ) { rc[i] = d;
				// After 0x80 the reduction gives 0x1b, and then 0x36, the tenth value and the last
				// one read.
				d = d << 1 ^ (d >>> 7) * 0x11b;
			}
		}
		catch (Exception ex) {
		}


		/*
		 * build the 16 byte key; seedBytes yields no bytes, so the copy
		 * fails and the first eight key bytes stay zero
		 */
		long   l = 0x7FFFFFFFFFFFFFFFL;
		byte[] b = new byte[16];

		try {
			try {
				long r = mixLong(seedConstant());

				l = r ^ l - System.currentTimeMillis() >> 63 & 1L;
				System.arraycopy(seedBytes(l),0,b,0,8);
			}
			catch (Exception ex) {
			}
		}
		finally {
			/*
			 * set the last eight key bytes
			 */
			b[0x8] = (byte) 0x9E;
			b[0x9] = (byte) 0x9B;
			b[0xA] = (byte) 0x5B;
			b[0xB] = (byte) 0x22;
			b[0xC] = (byte) 0x41;
			b[0xD] = (byte) 0x56;
			b[0xE] = (byte) 0xC5;
			b[0xF] = (byte) 0x60;
		}


		/*
		 * generate subkeys
		 */
		int Nk = 4,
			Nr = Nk + 6;

		// Nk 4 and Nr 10 give 11 round keys of four words each, 44 ints.
		int[]  k   = new int[(Nr + 1) * Nk];

		try {
			int cols = (Nr + 1) * Nk;

			/*
			 * set the first 16 bytes in as schedule words 0, 1, 2, 3
			 */

			for ( int i = 0, j = 0; i < 16; i += 4, j++ ) {
				k[(j >> 2) * 4 + (j & 3)] = b[i] & 0xFF |
					(b[i + 1] & 0xFF) << 8 |
					(b[i + 2] & 0xFF) << 16 |
					 b[i + 3] << 24;
			}

			/*
			 * generate words 4, 5, 6, 7, 8, 9, ...
			 */
			for ( int i = Nk; i < cols; i++ ) {
				d = k[((i-1) >> 2) * 4 + ((i - 1) & 3)];
				if ( i % Nk == 0 ) {
					// Only words with i % Nk == 0 are substituted and mixed with rc[i/Nk-1]; all
					// others are just the earlier word XOR the word Nk back.
					d = subWord(sBox,rotateRight(d,8)) ^ rc[i/Nk-1];
				}
				else if ( Nk > 6 && i % Nk == 4 ) {
					d = subWord(sBox,d);
				}
				k[(i >> 2) * 4 + (i & 3)] =
					k[((i - Nk) >> 2) * 4 + ((i - Nk) & 3)] ^ d;
			}
		}
		catch (Exception ex) {
		}


		/*
		 * set the initial state vector
		 */
		int[] iv = new int[4];

		iv[0] = 840911324;
		iv[1] = -798217785;
		iv[2] = -929131561;
		iv[3] = -1603458078;

		/*
		 * store tables in private static variable
		 */
		tables = new Object[] {
			sBox,sBox0,sBox1,sBox2,sBox3,k,iv
		};
	}
	static final String decodeString (
			String str
			)
	{
		// The first call builds tables, and later calls reuse them without rebuilding.
		if ( tables == null ) initTables();

		/*
		 * decipher the string
		 */
		int   sva = ((int[]) tables[6])[0];
		int   svb = ((int[]) tables[6])[1];
		int   svc = ((int[]) tables[6])[2];
		int   svd = ((int[]) tables[6])[3];

		int[] w   = (int[]) tables[5];
		int[] t0  = (int[]) tables[1];
		int[] t1  = (int[]) tables[2];
		int[] t2  = (int[]) tables[3];
		int[] t3  = (int[]) tables[4];
		byte[] sb = (byte[]) tables[0];

		char[] s  = str.toCharArray();

		try {
			for ( int i = 0, s7 = s.length; i < s7; i++ ) {
				// The first four words are whitened with w[0..3] before the table rounds, as in
				// the first AES round.
				if ( i % 8 == 0 ) {
					/*
					 * add round key for round 0
					 */
					int a = sva ^ w[0];
					int b = svb ^ w[1];
					int c = svc ^ w[2];
					int d = svd ^ w[3];

					/*
					 * perform rounds 1 through 8, two per pass
					 */
					int r;
					for ( r = 4; r < 36; r += 8 ) {
						// Each new word takes byte 0 from one state word and bytes 1, 2 and 3 from
						// the next three in turn, which is the row shift, while the tables add the
						// column mix and w[r] the round key.
						int a0 = t0[a & 0xff] ^
							 t1[b >> 8 & 0xff] ^
							 t2[c >> 16 & 0xff] ^
							 t3[d >>> 24] ^
							 w[r];
						int b0 = t0[b & 0xff] ^
							 t1[c >> 8 & 0xff] ^
							 t2[d >> 16 & 0xff] ^
							 t3[a >>> 24] ^
							 w[r+1];
						int c0 = t0[c & 0xff] ^
							 t1[d >> 8 & 0xff] ^
							 t2[a >> 16 & 0xff] ^
							 t3[b >>> 24] ^
							 w[r+2];
						int d0 = t0[d & 0xff] ^
							 t1[a >> 8 & 0xff] ^
							 t2[b >> 16 & 0xff] ^
							 t3[c >>> 24] ^
							 w[r+3];
						a = t0[a0 & 0xff] ^
							 t1[b0 >> 8 & 0xff] ^
							 t2[c0 >> 16 & 0xff] ^
							 t3[d0 >>> 24] ^
							 w[r + 4];
						b = t0[b0 & 0xff] ^
							 t1[c0 >> 8 & 0xff] ^
							 t2[d0 >> 16 & 0xff] ^
							 t3[a0 >>> 24] ^
							 w[r + 5];
						c = t0[c0 & 0xff] ^
							 t1[d0 >> 8 & 0xff] ^
							 t2[a0 >> 16 & 0xff] ^
							 t3[b0 >>> 24] ^
							 w[r + 6];
						d = t0[d0 & 0xff] ^
							 t1[a0 >> 8 & 0xff] ^
							 t2[b0 >> 16 & 0xff] ^
							 t3[c0 >>> 24] ^
							 w[r + 7];
					}

					/*
					 * perform round 9
					 */
					int a0 = t0[a & 0xff] ^
						 t1[b >> 8 & 0xff] ^
						 t2[c >> 16 & 0xff] ^
						 t3[d >>> 24] ^
						 w[r];
					int b0 = t0[b & 0xff] ^
						 t1[c >> 8 & 0xff] ^
						 t2[d >> 16 & 0xff] ^
						 t3[a >>> 24] ^
						 w[r+1];
					int c0 = t0[c & 0xff] ^
						 t1[d >> 8 & 0xff] ^
						 t2[a >> 16 & 0xff] ^
						 t3[b >>> 24] ^
						 w[r+2];
					int d0 = t0[d & 0xff] ^
						 t1[a >> 8 & 0xff] ^
						 t2[b >> 16 & 0xff] ^
						 t3[c >>> 24] ^
						 w[r + 3];

					/*
					 * final round back into state vectors
					 */
					sva = (sb[a0 & 0xff] & 0xff) ^
								 (sb[b0 >> 8 & 0xff] & 0xff) << 8 ^
								 (sb[c0 >> 16 & 0xff] & 0xff) << 16 ^
								 sb[d0 >>> 24] << 24 ^ w[r + 4];
					// The final round uses the plain S-box with no column mix, and its output
					// replaces the state, so each block is the encryption of the block before it.
					svb = (sb[b0 & 0xff] & 0xff) ^
								 (sb[c0 >> 8 & 0xff] & 0xff) << 8 ^
								 (sb[d0 >> 16 & 0xff] & 0xff) << 16 ^
								 sb[a0 >>> 24] << 24 ^ w[r + 5];
					svc = (sb[c0 & 0xff] & 0xff) ^
								 (sb[d0 >> 8 & 0xff] & 0xff) << 8 ^
								 (sb[a0 >> 16 & 0xff] & 0xff) << 16 ^
								 sb[b0 >>> 24] << 24 ^ w[r + 6];
					svd = (sb[d0 & 0xff] & 0xff) ^
								 (sb[a0 >> 8 & 0xff] & 0xff) << 8 ^
								 (sb[b0 >> 16 & 0xff] & 0xff) << 16 ^
								 sb[c0 >>> 24] << 24 ^ w[r + 7];
				}
				// Eight chars use up one 128-bit block, two 16-bit halves per state word, high
				// half first.
				switch( i % 8 ) {
				case 0:
							s[i] ^= sva >> 16;
							break;
				case 1:
							s[i] ^= sva;
							break;
				case 2:
							s[i] ^= svb >> 16;
							break;
				case 3:
							s[i] ^= svb;
							break;
				case 4:
							s[i] ^= svc >> 16;
							break;
				case 5:
							s[i] ^= svc;
							break;
				case 6:
							s[i] ^= svd >> 16;
							break;
				case 7:
							s[i] ^= svd;
							break;
				default:
				}
			}
		}
		catch (Exception ex) {
		}

		return new String(s);
	}
}
