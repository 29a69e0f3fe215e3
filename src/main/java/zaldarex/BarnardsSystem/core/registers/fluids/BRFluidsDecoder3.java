/*
 * XORs each char of the input with 16 bits of a key stream made by AES-128. initTables builds the
 * S-box, the T-tables and the expanded key once, and caches them with the starting state in
 * tables. decode then encrypts that state block after block, each output feeding the next. The
 * stream depends only on the fixed constants here, so running the same call on its own output
 * gives back the input.
 */
package zaldarex.BarnardsSystem.core.registers.fluids;

/**
 * Decodes obfuscated string constants with an AES-based key stream.
 */
public class BRFluidsDecoder3 {
	/**
	 * Java keeps only the low five bits of a shift distance, so n << -rot equals n << (32 - rot);
	 * a rot of 8 moves the low byte to the top.
	 */
	private static final int rotateRight(int n, int rot) {
		return (n >>> rot) | (n << (-rot));
	}
	
	private static final int subWord(byte[] S, int v) {
		int r = 0;
		
		r |= (((int) S[(v >> 0) & 0xff]) & 0xff) << 0;
		r |= (((int) S[(v >> 8) & 0xff]) & 0xff) << 8;
		r |= (((int) S[(v >> 16) & 0xff]) & 0xff) << 16;
		r |= ((int) S[(v >> 24) & 0xff]) << 24;
		return r;
	}
	
	// Always empty, so copying it into the key fails and the first eight key bytes stay zero.
	private static final byte[] longToBytes(long l0) {
		return new byte[0];
	}
	
	// Ignores its argument.
	private static final long mixLong(long l0) {
		return 8899990350644923325l;
	}
	
	private static final long seedValue() {
		return -6139040623758353642l;
	}
	
	private static Object[] tables;
	
	private static final void initTables() {
		final int[] tPow = new int[256];
		final byte[] S = new byte[256];
		final int[] Te0 = new int[256];
		final int[] Te1 = new int[256];
		final int[] Te2 = new int[256];
		final int[] Te3 = new int[256];
		final int[] rcon = new int[30];
		
		long l0 = 9223372036854775807l;
		
		// Each step multiplies k by 3 in GF(2^8): k << 1 doubles it, (k >>> 7) * 0x11b clears bit
		// 8 and reduces, and the XOR adds k back, so tPow runs 1, 3, 5, 15 and on.
		for (int i = 0, k = 1; i < 256; i++, k ^= (k << 1) ^ ((k >>> 7) * 0x11b)) {
			tPow[i] = k;
		}
		
		S[0] = (byte) 0x63;
		// Since 3^255 is 1, tPow[255 - i] is the inverse of tPow[i]. Each nonzero byte is inverted
		// and then put through the affine step, while 0, which has no inverse, is set above.
		for (int i = 0; i < 255; i++) {
			int k = tPow[255 - i];
			
			k |= k << 8;
			S[tPow[i]] = (byte) ((k ^ (k >> 4) ^ (k >> 5) ^ (k >> 6) ^ (k >> 7) ^ 0x63) & 0xff);
		}
		for (int i = 0; i < 256; i++) {
			int k = S[i] & 0xff;
			// doubledK and tripledK are k times 2 and 3 in the field, so te is one MixColumns
			// column with 2k in its low byte. Te1 to Te3 are te rotated left by 8, 16 and 24 bits.
			int doubledK = k << 1 ^ (k >>> 7) * 0x11b;
			int tripledK = k ^ doubledK;
			int te = (tripledK << 24 ^ k << 16 ^ k << 8 ^ doubledK) & 0xffffffff;
			
			Te0[i] = te;
			Te1[i] = (te << 8) | (te >>> -8);
			Te2[i] = (te << 16) | (te >>> -16);
			Te3[i] = (te << 24) | (te >>> -24);
		}
		for (int j = 1, k = 1; j <= 30; j++, k = (k << 1) ^ ((k >>> 7) * 0x11b)) {
			rcon[j - 1] = k;
		}
		
		byte[] s1 = {(byte) -86, (byte) -51, (byte) -65, (byte) 20, (byte) 39, (byte) 48, (byte) -37, (byte) 22};
		byte[] keyBytes = new byte[16];
		
		try {
			System.arraycopy(longToBytes(mixLong(seedValue()) ^ (((l0 - System.currentTimeMillis()) >> 63) & 1l)), 0, keyBytes, 0, 8);
		}
		catch(Exception ex) {
			// the first half of the key stays zero
		}
		finally {
			// Runs whether or not the copy above throws, so key bytes 8 to 15 always come from s1.
			System.arraycopy(s1, 0, keyBytes, 8, 8);
		}
		// Four 32-bit key words give 10 rounds and 11 round keys, so the schedule has 44 ints.
		int Nk = 4;
		int Nr = Nk + 6;
		final int[] tempKeySchedule = new int[(Nr + 1) * Nk];
		
		for (int i = 0, j = 0; j < Nk * 4; i += 1, j += 4) {
			tempKeySchedule[(i >> 2) * Nk + i & 3] = (keyBytes[j + 0] & 0xff) | ((keyBytes[j + 1] & 0xff) << 8) | ((keyBytes[j + 2] & 0xff) << 16) | (keyBytes[j + 3] << 24);
		}
		// Each later word is the word Nk places back XORed with the previous word; at each
		// multiple of Nk, the previous word is first rotated a byte, sent through S and XORed with
		// the next rcon.
		for (int i = Nk, kj = (Nr + 1) * Nk; i < kj; i++) {
			int temp = tempKeySchedule[(i - 1 >> 2) * Nk + (i - 1 & 3)];
			
			if (i % Nk == 0) {
				temp = subWord(S, rotateRight(temp, 8)) ^ rcon[(i / Nk) - 1];
			}
			else if (Nk > 6 && i % Nk == 4) {
				temp = subWord(S, temp);
			}
			tempKeySchedule[(i >> 2) * Nk + (i & 3)] = tempKeySchedule[(i - Nk >> 2) * Nk + (i - Nk & 3)] ^ temp;
		}
		int[] iv = {-1796980688, -887175841, -231672047, 559648551};
		
		tables = new Object[] {S, Te0, Te1, Te2, Te3, tempKeySchedule, iv};
	}
	
	static final String decode(String s) {
	if (tables == null) {
		initTables();
	}
	Object[] tmpt = tables;
	final int[] tr = (int[]) tmpt[6];
	int s0 = tr[0];
	int s1 = tr[1];
	int s2 = tr[2];
	int s3 = tr[3];
	int Nr = ((int[]) tmpt[5]).length / 4 - 1;
	int[] t0 = ((int[]) tmpt[5]), t1 = ((int[]) tmpt[1]), t2 = ((int[]) tmpt[2]), t3 = ((int[]) tmpt[3]), t4 = ((int[]) tmpt[4]);
	byte[] s4 = ((byte[]) tmpt[0]);
	char[] s2c = s.toCharArray();
	final int l0 = s2c.length;
	for (int pos = 0, a0 = 0, a1 = 0, a2 = 0, a3 = 0; pos < l0; pos++) {
		// One 128-bit block gives eight 16-bit values, so a new block is made every eight chars.
		// s0 to s3 still hold the last block, so each block encrypts the one before.
		if ((pos % 8) == 0) {
			int tk = 0;
		
			s0 ^= t0[tk++];
			s1 ^= t0[tk++];
			s2 ^= t0[tk++];
			s3 ^= t0[tk++];   
			// two rounds per pass
			for (int i = 1; i < Nr - 1; i += 2) {
				// Runs for i = 1, 3, 5 and 7, giving rounds 1 to 8 in pairs.
				a0 = t1[(s0 >> 0) & 0xff] ^ t2[(s1 >> 8) & 0xff] ^ t3[(s2 >> 16) & 0xff] ^ t4[s3 >>> 24] ^ t0[tk++];
				a1 = t1[(s1 >> 0) & 0xff] ^ t2[(s2 >> 8) & 0xff] ^ t3[(s3 >> 16) & 0xff] ^ t4[s0 >>> 24] ^ t0[tk++];
				a2 = t1[(s2 >> 0) & 0xff] ^ t2[(s3 >> 8) & 0xff] ^ t3[(s0 >> 16) & 0xff] ^ t4[s1 >>> 24] ^ t0[tk++];
				a3 = t1[(s3 >> 0) & 0xff] ^ t2[(s0 >> 8) & 0xff] ^ t3[(s1 >> 16) & 0xff] ^ t4[s2 >>> 24] ^ t0[tk++];
			
				s0 = t1[(a0 >> 0) & 0xff] ^ t2[(a1 >> 8) & 0xff] ^ t3[(a2 >> 16) & 0xff] ^ t4[a3 >>> 24] ^ t0[tk++];
				s1 = t1[(a1 >> 0) & 0xff] ^ t2[(a2 >> 8) & 0xff] ^ t3[(a3 >> 16) & 0xff] ^ t4[a0 >>> 24] ^ t0[tk++];
				s2 = t1[(a2 >> 0) & 0xff] ^ t2[(a3 >> 8) & 0xff] ^ t3[(a0 >> 16) & 0xff] ^ t4[a1 >>> 24] ^ t0[tk++];
				s3 = t1[(a3 >> 0) & 0xff] ^ t2[(a0 >> 8) & 0xff] ^ t3[(a1 >> 16) & 0xff] ^ t4[a2 >>> 24] ^ t0[tk++];
			}
			a0 = t1[(s0 >> 0) & 0xff] ^ t2[(s1 >> 8) & 0xff] ^ t3[(s2 >> 16) & 0xff] ^ t4[s3 >>> 24] ^ t0[tk++];
			a1 = t1[(s1 >> 0) & 0xff] ^ t2[(s2 >> 8) & 0xff] ^ t3[(s3 >> 16) & 0xff] ^ t4[s0 >>> 24] ^ t0[tk++];
			a2 = t1[(s2 >> 0) & 0xff] ^ t2[(s3 >> 8) & 0xff] ^ t3[(s0 >> 16) & 0xff] ^ t4[s1 >>> 24] ^ t0[tk++];
			a3 = t1[(s3 >> 0) & 0xff] ^ t2[(s0 >> 8) & 0xff] ^ t3[(s1 >> 16) & 0xff] ^ t4[s2 >>> 24] ^ t0[tk++];
			
			// Round 10 uses S alone with no column mix; tk ends at 4 + 32 + 4 + 4 = 44, the whole
			// schedule.
			s0 = (((int) s4[a0 >> 0 & 0xff]) & 0xff) << 0 ^ (((int) s4[a1 >> 8 & 0xff]) & 0xff) << 8 ^ (((int) s4[a2 >> 16 & 0xff]) & 0xff) << 16 ^ ((int) s4[a3 >>> 24]) << 24 ^ t0[tk++];
			s1 = (((int) s4[a1 >> 0 & 0xff]) & 0xff) << 0 ^ (((int) s4[a2 >> 8 & 0xff]) & 0xff) << 8 ^ (((int) s4[a3 >> 16 & 0xff]) & 0xff) << 16 ^ ((int) s4[a0 >>> 24]) << 24 ^ t0[tk++];
			s2 = (((int) s4[a2 >> 0 & 0xff]) & 0xff) << 0 ^ (((int) s4[a3 >> 8 & 0xff]) & 0xff) << 8 ^ (((int) s4[a0 >> 16 & 0xff]) & 0xff) << 16 ^ ((int) s4[a1 >>> 24]) << 24 ^ t0[tk++];
			s3 = (((int) s4[a3 >> 0 & 0xff]) & 0xff) << 0 ^ (((int) s4[a0 >> 8 & 0xff]) & 0xff) << 8 ^ (((int) s4[a1 >> 16 & 0xff]) & 0xff) << 16 ^ ((int) s4[a2 >>> 24]) << 24 ^ t0[tk++];
		}
		switch (pos % 8) {
			// Even positions take a word's high 16 bits and odd ones its low 16 bits, kept by the
			// char cast; pos 13 gives 13 % 8 = 5, the low half of s2.
			case 0: s2c[pos] = (char) (s0 >> 16 ^ s2c[pos]);break;
			case 1: s2c[pos] = (char) (s0 ^ s2c[pos]);break;
			case 2: s2c[pos] = (char) (s1 >> 16 ^ s2c[pos]);break;
			case 3: s2c[pos] = (char) (s1 ^ s2c[pos]);break;
			case 4: s2c[pos] = (char) (s2 >> 16 ^ s2c[pos]);break;
			case 5: s2c[pos] = (char) (s2 ^ s2c[pos]);break;
			case 6: s2c[pos] = (char) (s3 >> 16 ^ s2c[pos]);break;
			case 7: s2c[pos] = (char) (s3 ^ s2c[pos]);break;
		}
	}
	return new String(s2c);}
}
