/*
 * Turns an encoded string back into text by XORing it with an AES-128 key stream. Two independent
 * pairs do this: initTables with decode over cipherTables, and initDecryptTables with decrypt over
 * tables. Each init method builds the S-box, the four round lookup tables, the expanded key and a
 * starting block into one Object array. Its decode method builds that array on the first call,
 * encrypts a running 128-bit block once every eight chars, and XORs each char with one 16-bit half
 * of a result word.
 */
package zaldarex.SolarSystem.moons.io.world.gen;

public class BiomeDecoratorIoStrings
{

	/**
	 * Filled by initTables on first use: slot 0 holds the S-box, slots 1 to 4 the round tables,
	 * slot 5 the 44-word expanded key, and slot 6 the four-word starting block.
	 */
	private static Object[] cipherTables;

	/**
	 * A negative left shift uses only the low five bits, so -8 acts as 24; for example,
	 * rotateRight(0x12345678, 8) gives 0x78123456.
	 */
	private static final int rotateRight(int value, int distance)
	{
		return value >>> distance | value << -distance;
	}

	// runs every byte of the word through the S-box
	private static final int transformWord(byte[] sbox, int word)
	{
		// The top byte needs no 0xff mask because shifting it left by 24 pushes the sign-extended
		// bits out.
		return sbox[word & 0xff] & 0xff
				| (sbox[word >> 8 & 0xff] & 0xff) << 8
				| (sbox[word >> 16 & 0xff] & 0xff) << 16
				| sbox[word >> 24 & 0xff] << 24;
	}

	private static final byte[] toBytes(long value)
	{
		return new byte[] {};
	}

	private static final long mixLong(long value)
	{
		return -4986994247570663043L;
	}

	private static final long seedValue()
	{
		return -831799661763015744L;
	}

	private static final void initTables()
	{
		int[] alog = new int[256];
		byte[] sbox = new byte[256];
		int[] table0 = new int[256];
		int[] table1 = new int[256];
		int[] table2 = new int[256];
		int[] table3 = new int[256];
		int[] rcon = new int[30];
		long d = Long.MAX_VALUE;
		int x = 1;
		// Fills alog with successive powers of 3 in GF(2^8), 283 being the AES polynomial 0x11B:
		// 1, 3, 5, 15 and so on; XORing 283 when bit 7 was set clears bit 8, so x stays below 256.
		for (int j = 0; j < 256; j++)
		{
			alog[j] = x;
			x ^= x << 1 ^ (x >>> 7) * 283;
		}
		// Zero has no inverse, so its entry is set directly to the affine constant 0x63.
		sbox[0] = 99;
		for (int k = 0; k < 255; k++)
		{
			// alog[255 - k] is the inverse of alog[k] because the exponents add to 255 and 3^255 =
			// 1; doubling the byte into y lets the right shifts act as 8-bit rotations in the
			// affine step.
			int y = alog[255 - k];
			y = y | y << 8;
			sbox[alog[k]] = (byte) (y ^ (y >> 4 ^ y >> 5 ^ y >> 6 ^ y >> 7) ^ 0x63);
		}
		// Each entry merges the S-box with one MixColumns column, holding bytes 2s, s, s, 3s from
		// low to high, where s2 is s doubled. table1 to table3 are that word rotated by 8, 16 and
		// 24 bits, so one lookup per byte covers a whole round.
		for (int l = 0; l < 256; l++)
		{
			int s = sbox[l] & 0xff;
			int s2 = s << 1 ^ (s >>> 7) * 283;
			int word = (s ^ s2) << 24 ^ s << 16 ^ s << 8 ^ s2;
			table0[l] = word;
			table1[l] = word << 8 | word >>> -8;
			table2[l] = word << 16 | word >>> -16;
			table3[l] = word << 24 | word >>> -24;
		}
		x = 1;
		// Round constants are successive doublings in GF(2^8): 1, 2, 4 up to 0x80, then 0x1B and
		// 0x36. The 128-bit schedule below reads only the first ten.
		for (int l = 0; l < 30; l++)
		{
			rcon[l] = x;
			x = x << 1 ^ (x >>> 7) * 283;
		}
		byte[] key = new byte[16];
		try
		{
			System.arraycopy(toBytes(mixLong(seedValue()) ^ d - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
		}
		catch (Exception exception)
		{
			// toBytes yields no bytes, so the first half of the key stays zero
		}
		// second half of the key
		key[8] = 0x00;
		key[9] = 0x00;
		key[10] = 0x00;
		key[11] = 0x00;
		key[12] = 0x00;
		key[13] = 0x00;
		key[14] = 0x00;
		key[15] = 0x00;
		// Four key words give ten rounds, so eK holds (10 + 1) * 4 = 44 words.
		int keySize = 4;
		int numRounds = keySize + 6;
		int[] eK = new int[(numRounds + 1) * 4];
		// Packs the 16 key bytes little-endian into the first four words.
		for (int word = 0, offset = 0; offset < 16; offset += 4, word++)
		{
			eK[word] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
					| (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
		}
		// Addition binds tighter than the shift, so total = 11 << 2 = 44. Every fourth word, such
		// as i = 4, takes eK[3] rotated by one byte, runs it through the S-box and XORs in
		// rcon[0]. Every word then XORs in the word four places back.
		int total = numRounds + 1 << 2;
		for (int i = keySize; i < total; i++)
		{
			int temp = eK[i - 1];
			if (i % keySize == 0)
			{
				temp = transformWord(sbox, rotateRight(temp, 8)) ^ rcon[i / keySize - 1];
			}
			else if (keySize > 6 && i % keySize == 4)
			{
				temp = transformWord(sbox, temp);
			}
			eK[i] = eK[i - keySize] ^ temp;
		}
		int[] iv = new int[] { -1540489250, -1773043073, -1120078986, 1346227815 };

		cipherTables = new Object[] { sbox, table0, table1, table2, table3, eK, iv };
	}

	static final String decode(String tok)
	{
		if (cipherTables == null)
		{
			initTables();
		}
		int[] iv = (int[]) cipherTables[6];
		// The running block starts in locals from the stored block, so each call restarts the same
		// key stream and equal inputs always give equal outputs.
		int s0 = iv[0];
		int s1 = iv[1];
		int s2 = iv[2];
		int s3 = iv[3];
		int[] eK = (int[]) cipherTables[5];
		int[] table0 = (int[]) cipherTables[1];
		int[] table1 = (int[]) cipherTables[2];
		int[] table2 = (int[]) cipherTables[3];
		int[] table3 = (int[]) cipherTables[4];
		byte[] sbox = (byte[]) cipherTables[0];
		char[] chars = tok.toCharArray();
		for (int n = 0; n < chars.length; n++)
		{
			if (n % 8 == 0)
			{
				// encrypt the running block; the result is the key stream for the next eight chars
				int c0 = s0 ^ eK[0];
				int c1 = s1 ^ eK[1];
				int c2 = s2 ^ eK[2];
				int c3 = s3 ^ eK[3];
				int round;
				// round takes the values 4, 12, 20 and 28; each pass applies two full rounds,
				// eight in all, reading keys 4 to 35 and leaving round at 36.
				for (round = 4; round < 36; round += 8)
				{
					int n0 = table0[c0 & 0xff] ^ table1[c1 >> 8 & 0xff] ^ table2[c2 >> 16 & 0xff] ^ table3[c3 >>> 24] ^ eK[round];
					int n1 = table0[c1 & 0xff] ^ table1[c2 >> 8 & 0xff] ^ table2[c3 >> 16 & 0xff] ^ table3[c0 >>> 24] ^ eK[round + 1];
					int n2 = table0[c2 & 0xff] ^ table1[c3 >> 8 & 0xff] ^ table2[c0 >> 16 & 0xff] ^ table3[c1 >>> 24] ^ eK[round + 2];
					int n3 = table0[c3 & 0xff] ^ table1[c0 >> 8 & 0xff] ^ table2[c1 >> 16 & 0xff] ^ table3[c2 >>> 24] ^ eK[round + 3];
					c0 = table0[n0 & 0xff] ^ table1[n1 >> 8 & 0xff] ^ table2[n2 >> 16 & 0xff] ^ table3[n3 >>> 24] ^ eK[round + 4];
					c1 = table0[n1 & 0xff] ^ table1[n2 >> 8 & 0xff] ^ table2[n3 >> 16 & 0xff] ^ table3[n0 >>> 24] ^ eK[round + 5];
					c2 = table0[n2 & 0xff] ^ table1[n3 >> 8 & 0xff] ^ table2[n0 >> 16 & 0xff] ^ table3[n1 >>> 24] ^ eK[round + 6];
					c3 = table0[n3 & 0xff] ^ table1[n0 >> 8 & 0xff] ^ table2[n1 >> 16 & 0xff] ^ table3[n2 >>> 24] ^ eK[round + 7];
				}
				// The ninth full round uses keys 36 to 39, and the step below moves round to 40
				// for the last keys, 40 to 43.
				int n0 = table0[c0 & 0xff] ^ table1[c1 >> 8 & 0xff] ^ table2[c2 >> 16 & 0xff] ^ table3[c3 >>> 24] ^ eK[round];
				int n1 = table0[c1 & 0xff] ^ table1[c2 >> 8 & 0xff] ^ table2[c3 >> 16 & 0xff] ^ table3[c0 >>> 24] ^ eK[round + 1];
				int n2 = table0[c2 & 0xff] ^ table1[c3 >> 8 & 0xff] ^ table2[c0 >> 16 & 0xff] ^ table3[c1 >>> 24] ^ eK[round + 2];
				int n3 = table0[c3 & 0xff] ^ table1[c0 >> 8 & 0xff] ^ table2[c1 >> 16 & 0xff] ^ table3[c2 >>> 24] ^ eK[round + 3];
				round += 4;
				// The last AES round has no MixColumns, so it uses the bare S-box. Its output
				// replaces s0 to s3, which makes each block's output the next block's input.
				s0 = sbox[n0 & 0xff] & 0xff ^ (sbox[n1 >> 8 & 0xff] & 0xff) << 8
						^ (sbox[n2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[n3 >>> 24] << 24 ^ eK[round];
				s1 = sbox[n1 & 0xff] & 0xff ^ (sbox[n2 >> 8 & 0xff] & 0xff) << 8
						^ (sbox[n3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[n0 >>> 24] << 24 ^ eK[round + 1];
				s2 = sbox[n2 & 0xff] & 0xff ^ (sbox[n3 >> 8 & 0xff] & 0xff) << 8
						^ (sbox[n0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[n1 >>> 24] << 24 ^ eK[round + 2];
				s3 = sbox[n3 & 0xff] & 0xff ^ (sbox[n0 >> 8 & 0xff] & 0xff) << 8
						^ (sbox[n1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[n2 >>> 24] << 24 ^ eK[round + 3];
			}
			// Each word supplies two chars, high half first; for example, n = 9 falls on case 1 of
			// the second block and uses the low 16 bits of s0. Because XOR undoes itself, decoding
			// the result again restores the input.
			switch (n % 8)
			{
			case 0:
				chars[n] = (char) (s0 >> 16 ^ chars[n]);
				break;
			case 1:
				chars[n] = (char) (s0 ^ chars[n]);
				break;
			case 2:
				chars[n] = (char) (s1 >> 16 ^ chars[n]);
				break;
			case 3:
				chars[n] = (char) (s1 ^ chars[n]);
				break;
			case 4:
				chars[n] = (char) (s2 >> 16 ^ chars[n]);
				break;
			case 5:
				chars[n] = (char) (s2 ^ chars[n]);
				break;
			case 6:
				chars[n] = (char) (s3 >> 16 ^ chars[n]);
				break;
			case 7:
				chars[n] = (char) (s3 ^ chars[n]);
				break;
			default:
				break;
			}
		}
		return new String(chars);
	}

	/**
	 * A separate set of tables, filled by initDecryptTables and read only by decrypt, laid out in
	 * the same seven slots as cipherTables.
	 */
	private static Object[] tables;


	private static final int subWord(byte[] box, int val) {
		return box[val & 0xFF] & 0xFF | (box[(val >> 8) & 0xFF] & 0xFF) << 8 | (box[(val >> 16) & 0xFF] & 0xFF) << 16
				| box[(val >> 24) & 0xFF] << 24;
	}


	private static final long mix(long z) {
		return 958936897063958106L;
	}

	private static final long constantKey() {
		return 8978097706800495396L;
	}

	/**
	 * Builds the same S-box, tables and round constants as initTables, then the key schedule
	 * below, and stores them all in tables.
	 */
	private static final void initDecryptTables() {
		// Powers of the generator in GF(2^8)
		final int[] pow = new int[256];
		int x = 1;
		for (int i = 0; i < 256; i++) {
			pow[i] = x;
			x ^= (x << 1) ^ ((x >>> 7) * 0x11B);
		}

		// S-box
		final byte[] box = new byte[256];
		box[0] = 0x63;
		for (int i = 0; i < 255; i++) {
			x = pow[255 - i];
			x |= x << 8;
			box[pow[i]] = (byte) ((x ^ (x >> 4 ^ x >> 5 ^ x >> 6 ^ x >> 7)) ^ 0x63);
		}

		// Combined SubBytes/MixColumns lookup tables
		final int[] t0 = new int[256];
		final int[] t1 = new int[256];
		final int[] t2 = new int[256];
		final int[] t3 = new int[256];
		for (int i = 0; i < 256; i++) {
			x = box[i] & 0xFF;
			final int d = (x << 1) ^ ((x >>> 7) * 0x11B);
			final int z = ((x ^ d) << 24) ^ (x << 16) ^ (x << 8) ^ d;
			t0[i] = z;
			t1[i] = z << 8 | (z >>> 24);
			t2[i] = z << 16 | (z >>> 16);
			t3[i] = z << 24 | (z >>> 8);
		}

		// Round constants
		final int[] fiveR = new int[30];
		x = 1;
		for (int i = 0; i < 30; i++) {
			fiveR[i] = x;
			x = (x << 1) ^ ((x >>> 7) * 0x11B);
		}

		// Initialize key material
		final byte[] key = new byte[16];
		try {
			System.arraycopy(toBytes(mix(constantKey()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
		} catch (Exception e) {
			// toBytes yields no bytes, so the first half of the key stays zero
		} finally {
			key[8] = 0;
			key[9] = 0;
			key[10] = 0;
			key[11] = 0;
			key[12] = 0;
			key[13] = 0;
			key[14] = 0;
			key[15] = 0;
		}

		// Key expansion
		final int nk = 4;
		final int rounds = nk + 6;
		final int[] roundKeys = new int[(rounds + 1) * 4];
		for (int i = 0, j = 0; j < 16; j += 4, i++) {
			roundKeys[(i >> 2) * 4 + i & 3] = key[j] & 0xFF | (key[j + 1] & 0xFF) << 8 | (key[j + 2] & 0xFF) << 16
					| key[j + 3] << 24;
		}
		final int end = rounds + 1 << 2;
		// The index (x >> 2) * 4 + (x & 3) equals x for any non-negative x, so word i is word i -
		// 4 XOR a transform of word i - 1, as in the usual schedule.
		for (int i = nk; i < end; i++) {
			int r = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
			if (i % nk == 0) {
				r = subWord(box, rotateRight(r, 8)) ^ fiveR[i / nk - 1];
			} else if (nk > 6 && i % nk == 4) {
				r = subWord(box, r);
			}
			roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - nk >> 2) * 4 + (i - nk & 3)] ^ r;
		}

		tables = new Object[]{
			box, t0, t1, t2, t3, roundKeys,
			new int[]{0, 0, 0, 0}
		};
	}

	/**
	 * Works like decode, but on tables and with its own one-time setup; p0 to p3 are reset from
	 * tables[6] on every call.
	 */
	static final String decrypt(final String text) {
		if (tables == null) {
			initDecryptTables();
		}
		final int[] p = (int[]) tables[6];
		int p0 = p[0];
		int p1 = p[1];
		int p2 = p[2];
		int p3 = p[3];
		final int[] k = (int[]) tables[5];
		final int[] t0 = (int[]) tables[1];
		final int[] t1 = (int[]) tables[2];
		final int[] t2 = (int[]) tables[3];
		final int[] t3 = (int[]) tables[4];
		final byte[] box = (byte[]) tables[0];
		final char[] chars = text.toCharArray();
		for (int i = 0, m = chars.length; i < m; i++) {
			if (i % 8 == 0) {
				// Encrypt the previous block to get the next 8 chars of key stream
				int a0 = p0 ^ k[0];
				int a1 = p1 ^ k[1];
				int a2 = p2 ^ k[2];
				int a3 = p3 ^ k[3];
				int r;
				for (r = 4; r < 36; r += 8) {
					final int b0 = t0[a0 & 0xFF] ^ t1[(a1 >> 8) & 0xFF] ^ t2[(a2 >> 16) & 0xFF] ^ t3[a3 >>> 24] ^ k[r];
					final int b1 = t0[a1 & 0xFF] ^ t1[(a2 >> 8) & 0xFF] ^ t2[(a3 >> 16) & 0xFF] ^ t3[a0 >>> 24] ^ k[r + 1];
					final int b2 = t0[a2 & 0xFF] ^ t1[(a3 >> 8) & 0xFF] ^ t2[(a0 >> 16) & 0xFF] ^ t3[a1 >>> 24] ^ k[r + 2];
					final int b3 = t0[a3 & 0xFF] ^ t1[(a0 >> 8) & 0xFF] ^ t2[(a1 >> 16) & 0xFF] ^ t3[a2 >>> 24] ^ k[r + 3];
					a0 = t0[b0 & 0xFF] ^ t1[(b1 >> 8) & 0xFF] ^ t2[(b2 >> 16) & 0xFF] ^ t3[b3 >>> 24] ^ k[r + 4];
					a1 = t0[b1 & 0xFF] ^ t1[(b2 >> 8) & 0xFF] ^ t2[(b3 >> 16) & 0xFF] ^ t3[b0 >>> 24] ^ k[r + 5];
					a2 = t0[b2 & 0xFF] ^ t1[(b3 >> 8) & 0xFF] ^ t2[(b0 >> 16) & 0xFF] ^ t3[b1 >>> 24] ^ k[r + 6];
					a3 = t0[b3 & 0xFF] ^ t1[(b0 >> 8) & 0xFF] ^ t2[(b1 >> 16) & 0xFF] ^ t3[b2 >>> 24] ^ k[r + 7];
				}
				final int b0 = t0[a0 & 0xFF] ^ t1[(a1 >> 8) & 0xFF] ^ t2[(a2 >> 16) & 0xFF] ^ t3[a3 >>> 24] ^ k[r];
				final int b1 = t0[a1 & 0xFF] ^ t1[(a2 >> 8) & 0xFF] ^ t2[(a3 >> 16) & 0xFF] ^ t3[a0 >>> 24] ^ k[r + 1];
				final int b2 = t0[a2 & 0xFF] ^ t1[(a3 >> 8) & 0xFF] ^ t2[(a0 >> 16) & 0xFF] ^ t3[a1 >>> 24] ^ k[r + 2];
				final int b3 = t0[a3 & 0xFF] ^ t1[(a0 >> 8) & 0xFF] ^ t2[(a1 >> 16) & 0xFF] ^ t3[a2 >>> 24] ^ k[r + 3];
				r += 4;

				// Final round through the S-box
				p0 = (box[b0 & 0xFF] & 0xFF) ^ (box[(b1 >> 8) & 0xFF] & 0xFF) << 8 ^ (box[(b2 >> 16) & 0xFF] & 0xFF) << 16 ^
						box[b3 >>> 24] << 24 ^ k[r];
				p1 = (box[b1 & 0xFF] & 0xFF) ^ (box[(b2 >> 8) & 0xFF] & 0xFF) << 8 ^ (box[(b3 >> 16) & 0xFF] & 0xFF) << 16 ^
						box[b0 >>> 24] << 24 ^ k[r + 1];
				p2 = (box[b2 & 0xFF] & 0xFF) ^ (box[(b3 >> 8) & 0xFF] & 0xFF) << 8 ^ (box[(b0 >> 16) & 0xFF] & 0xFF) << 16 ^
						box[b1 >>> 24] << 24 ^ k[r + 2];
				p3 = (box[b3 & 0xFF] & 0xFF) ^ (box[(b0 >> 8) & 0xFF] & 0xFF) << 8 ^ (box[(b1 >> 16) & 0xFF] & 0xFF) << 16 ^
						box[b2 >>> 24] << 24 ^ k[r + 3];
			}

			// Halves are consumed as in decode: the high 16 bits of p0, then its low 16 bits, then
			// the same for p1, p2 and p3.
			switch (i % 8) {
				case 0:
					chars[i] = (char) (p0 >> 16 ^ chars[i]);
					break;
				case 1:
					chars[i] = (char) (p0 ^ chars[i]);
					break;
				case 2:
					chars[i] = (char) (p1 >> 16 ^ chars[i]);
					break;
				case 3:
					chars[i] = (char) (p1 ^ chars[i]);
					break;
				case 4:
					chars[i] = (char) (p2 >> 16 ^ chars[i]);
					break;
				case 5:
					chars[i] = (char) (p2 ^ chars[i]);
					break;
				case 6:
					chars[i] = (char) (p3 >> 16 ^ chars[i]);
					break;
				case 7:
					chars[i] = (char) (p3 ^ chars[i]);
					break;
				default:
					break;
			}
		}
		return new String(chars);
	}
}
