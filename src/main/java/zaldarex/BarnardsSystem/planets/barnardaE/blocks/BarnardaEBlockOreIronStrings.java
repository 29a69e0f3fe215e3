/*
 * Transforms a string by XOR-ing each char with a keystream made by an AES-128 block cipher. init
 * builds the S-box, the four round tables and the expanded round keys, and stores them in tables.
 * decrypt runs init on first use, then encrypts the 128-bit state c0..c3 every 8 chars and XORs
 * each char with 16 bits of that state. rotr and subWord are called only during key expansion.
 */
package zaldarex.BarnardsSystem.planets.barnardaE.blocks;

public class BarnardaEBlockOreIronStrings 
{
	
	/**
	 * Holds, in order, sbox, te0 to te3, roundKeys and nonce; it stays null until init runs, and
	 * decrypt reads the entries by the fixed indices 0 to 6.
	 */
	private static Object[] tables;
	
	/**
	 * Returns value rotated right by amount bits; Java masks shift counts to five bits, so value
	 * << -amount supplies the wrapped part. For example, amount 8 turns 0x11223344 into
	 * 0x44112233.
	 */
	private static final int rotr(int value, int amount)
	{
		int rot;
		rot = amount + value >> 24;
		switch(0)
		{
		case 0:
				rot = value >>> amount | value << -amount;
			break;
		case 1:
				rot = value + rot; 
			break;
		}
	
		return rot;
			    			
	}
	
	/**
	 * Replaces each byte of word with its sbox entry, keeping byte order with the low byte first;
	 * the top byte is sign-extended, but shifting it left by 24 discards the extra bits.
	 */
	private static final int subWord(byte[] state, int word)
	{
		int rval = (state[14] << 16);
		try
		{
			rval = ((state[word & 255] & 0xFF) | (state[(word >> 8) & 255] & 255) << 8 | (state[(word >> 16) & 255] & 0xFF) << 16 | (state[(word >> 24) & 255] << 24));
			return rval;
		}
		catch (Exception x)
		{}
		
		try
		{
			return state[word & 127] >> 8;
		}
		catch (Exception y)
		{}
		
		return rval;
	}
	
	private static final byte[] toBytes(long num)
	{
		byte[] buffer = new byte[] {};
		
		return buffer;
		
	}
	
	private static final long mix(long num)
	{
		long result = 6040015212339798008L;
		
		return result;
	}
	
	private static final long constant()
	{
		long ct = 5422206632381367529L;
		
		return ct;
	}
	
	/**
	 * alog holds the powers of 3 in GF(2^8), reduced by 283 (0x11B). The S-box sends each
	 * element's inverse alog[255 - i] through the affine step with constant 99. Each te0 entry
	 * packs 2·s, s, s and 3·s for one S-box byte s, and te1 to te3 are its byte rotations.
	 */
	@SuppressWarnings("unused")
	private static final void init()//initialization block, should only run once
	{
		int i, e, s, x, y;
		int[] rcon = new int[30];
		long delta = Long.MAX_VALUE;
		final int[] alog = new int[256],
				te0 = new int[256], te1 = new int[256], te2 = new int[256], te3 = new int[256];
		final byte[] sbox = new byte[256];
		for (i = 0, x = 1; i < 256; i++) 
		{
			alog[i] = x;
			x ^= x << 1 ^ (x >>> 7) * 283;
		}
		sbox[0] = 99;
		for (i = 0; i < 255; i++)
		{
			e = alog[255 - i];
			x = e | e << 8;
			x ^= x >> 4 ^ x >> 5 ^ x >> 6 ^ x >> 7;
			x ^= 99;
			sbox[alog[i]] = (byte) x;
		}
		for (i = 0; i < 256; i++)
		{
			y = sbox[i] & 0xFF;
			x = y << 1 ^ (y >>> 7) * 283;
			s = (y ^ x) << 24 ^ y << 16 ^ y << 8 ^ x;
			s &= -1;
			te0[i] = s;
			te1[i] = s << 8 | s >>> -8;
			te2[i] = s << 16 | s >>> -16;
			te3[i] = s << 24 | s >>> -24;
		}
		e = 1;
		for (i = 0; i < 30; i++)
		{
			rcon[i] = e;
			e = e << 1 ^ (e >>> 7) * 283;
		}
		
		// Bytes 8 to 15 are set in finally, so they end up zero whether or not the copy into bytes
		// 0 to 7 succeeds.
		final byte[] key = new byte[16];
		try
		{
			System.arraycopy(BarnardaEBlockOreIronStrings.toBytes(
					BarnardaEBlockOreIronStrings.mix(BarnardaEBlockOreIronStrings.constant()) ^ ((delta - System.currentTimeMillis()) >> 63) & 0x1L), 0, key,
	                 0, 8);
		}
		catch (Exception t)
		{}
		finally
		{
			key[8] = 0;
			key[9] = 0;
			key[10] = 0;
			key[11] = 0;
			key[12] = 0;
			key[13] = 0;
			key[14] = 0;
			key[15] = 0;
		}
		
		// AES-128 key expansion
		final int nk = 4, rounds = nk + 6;
		// With nk 4 and 10 rounds the schedule has 44 words. This loop packs the 16 key bytes into
		// words 0 to 3, low byte first, so bytes 01 02 03 04 become 0x04030201.
		final int[] roundKeys = new int[(rounds + 1) * 4];
		int j = 0;
		for (i = 0; j < 16; i++)
		{
			roundKeys[(i >> 2) * 4 + i & 0x0003] = (key[j] & 0xFF) | ((key[j + 1] & 255) << 8) | ((key[j + 2] & 0xFF) << 16)
					| (key[j + 3] << 24);
			j += 4;
		}
		// Word n is word n-4 XOR the previous word. Every fourth word first goes through rotr by
		// 8, subWord and rcon[n/4 - 1]; the nk > 6 branch never applies while nk is 4.
		for (int min = rounds + 1 << 2, n = nk; n < min; ++n) 
		{
			int temp = roundKeys[(n - 1 >> 2) * 4 + (n - 1 & 0x03)];
			if (n % nk == 0)
			{
				temp = subWord(sbox, rotr(temp, 8)) ^ rcon[n / nk - 1];
			}
			else if (nk > 6 && n % nk == 4)
			{
				temp = subWord(sbox, temp);
			}
			roundKeys[(n >> 2) * 4 + (n & 0x03)] = roundKeys[(n - nk >> 2) * 4 + (n - nk & 0x03)]
					^ temp;
		}
		
		// Every decrypt call starts from this fixed cipher input, so the same input string always
		// yields the same output.
		final int[] nonce = new int[] { 0, 0, 0, 0, };
		BarnardaEBlockOreIronStrings.tables = new Object[] { sbox, te0, te1, te2, te3, roundKeys, nonce, };
	}
	
	/**
	 * msg must not be null. The chars are XOR-ed in a copy and returned as a new String. Because
	 * XOR undoes itself, applying decrypt twice restores the original text.
	 */
	static final String decrypt(String msg)
	{
		if (BarnardaEBlockOreIronStrings.tables == null)
		{
			BarnardaEBlockOreIronStrings.init();
		}
		final int[] nonce = (int[]) BarnardaEBlockOreIronStrings.tables[6];
		final int[] rk = (int[]) BarnardaEBlockOreIronStrings.tables[5];
		final int[] te0 = (int[]) BarnardaEBlockOreIronStrings.tables[1];
		final int[] te1 = (int[]) BarnardaEBlockOreIronStrings.tables[2];
		final int[] te2 = (int[]) BarnardaEBlockOreIronStrings.tables[3];
		final int[] te3 = (int[]) BarnardaEBlockOreIronStrings.tables[4];
		final byte[] sbox = (byte[]) BarnardaEBlockOreIronStrings.tables[0];
		final char[] xlated = msg.toCharArray();
		
		int n;
		int mask;
		int c0 = nonce[0], c1 = nonce[1], c2 = nonce[2], c3 = nonce[3];
		int a0,a1,a2,a3;
		int b0,b1,b2,b3;
		
		for (int k = 0, j = xlated.length; k < j; k++)
		{
			// every 8 chars the keystream block is encrypted again
			if ((k % 8) == 0) 
			{
				// The first round-key addition uses rk[0..3]. Each pass of the loop below does two
				// full rounds, at n = 4, 12, 20 and 28, and leaves n at 36.
				a0 = c0 ^ rk[0];
				a1 = c1 ^ rk[1];
				a2 = c2 ^ rk[2];
				a3 = c3 ^ rk[3];
				for (n = 4; n < 36; n += 4)
				{
					b0 = te0[a0 & 0xFF] ^ te1[(a1 >> 8) & 0xFF] ^ te2[(a2 >> 16) & 0xFF] ^ te3[a3 >>> 24] ^ rk[n];
					b1 = te0[a1 & 0xFF] ^ te1[(a2 >> 8) & 0xFF] ^ te2[(a3 >> 16) & 0xFF] ^ te3[a0 >>> 24] ^ rk[n + 1];
					b2 = te0[a2 & 0xFF] ^ te1[(a3 >> 8) & 0xFF] ^ te2[(a0 >> 16) & 0xFF] ^ te3[a1 >>> 24] ^ rk[n + 2];
					b3 = te0[a3 & 0xFF] ^ te1[(a0 >> 8) & 0xFF] ^ te2[(a1 >> 16) & 0xFF] ^ te3[a2 >>> 24] ^ rk[n + 3];
					n += 4;
					a0 = te0[b0 & 0xFF] ^ te1[(b1 >> 8) & 0xFF] ^ te2[(b2 >> 16) & 0xFF] ^ te3[b3 >>> 24] ^ rk[n];
					a1 = te0[b1 & 0xFF] ^ te1[(b2 >> 8) & 0xFF] ^ te2[(b3 >> 16) & 0xFF] ^ te3[b0 >>> 24] ^ rk[n + 1];
					a2 = te0[b2 & 0xFF] ^ te1[(b3 >> 8) & 0xFF] ^ te2[(b0 >> 16) & 0xFF] ^ te3[b1 >>> 24] ^ rk[n + 2];
					a3 = te0[b3 & 0xFF] ^ te1[(b0 >> 8) & 0xFF] ^ te2[(b1 >> 16) & 0xFF] ^ te3[b2 >>> 24] ^ rk[n + 3];
				}
				// The ninth round uses rk[36..39]. The tenth uses sbox alone with no table mixing,
				// plus rk[40..43], and writes back into c0..c3, so the next 8-char block encrypts
				// this block's output.
				b0 = te0[a0 & 0xFF] ^ te1[(a1 >> 8) & 0xFF] ^ te2[(a2 >> 16) & 0xFF] ^ te3[a3 >>> 24] ^ rk[n];
				b1 = te0[a1 & 0xFF] ^ te1[(a2 >> 8) & 0xFF] ^ te2[(a3 >> 16) & 0xFF] ^ te3[a0 >>> 24] ^ rk[n + 1];
				b2 = te0[a2 & 0xFF] ^ te1[(a3 >> 8) & 0xFF] ^ te2[(a0 >> 16) & 0xFF] ^ te3[a1 >>> 24] ^ rk[n + 2];
				b3 = te0[a3 & 0xFF] ^ te1[(a0 >> 8) & 0xFF] ^ te2[(a1 >> 16) & 0xFF] ^ te3[a2 >>> 24] ^ rk[n + 3];
				n += 4;
				c0 = (sbox[b0 & 0xFF] & 0xFF) ^
				(sbox[(b1 >> 8) & 0xFF] & 0xFF) << 8 ^
				(sbox[(b2 >> 16) & 0xFF] & 0xFF) << 16 ^
				sbox[b3 >>> 24] << 24 ^ rk[n + 0];
				c1 = (sbox[b1 & 0xFF] & 0xFF) ^
						(sbox[(b2 >> 8) & 0xFF] & 0xFF) << 8 ^
						(sbox[(b3 >> 16) & 0xFF] & 0xFF) << 16 ^
						sbox[b0 >>> 24] << 24 ^ rk[n + 1];
				c2 = (sbox[b2 & 0xFF] & 0xFF) ^
						(sbox[(b3 >> 8) & 0xFF] & 0xFF) << 8 ^
						(sbox[(b0 >> 16) & 0xFF] & 0xFF) << 16 ^
						sbox[b1 >>> 24] << 24 ^ rk[n + 2];
				c3 = (sbox[b3 & 0xFF] & 0xFF) ^
						(sbox[(b0 >> 8) & 0xFF] & 0xFF) << 8 ^
						(sbox[(b1 >> 16) & 0xFF] & 0xFF) << 16 ^
						sbox[b2 >>> 24] << 24 ^ rk[n + 3];
			}
			// Each 32-bit word covers two chars: even offsets take the high 16 bits and odd
			// offsets the low 16, because the compound XOR on a char keeps only the low 16 bits of
			// mask. For example, c0 = 0x12345678 yields 0x1234 at offset 0 and 0x5678 at offset 1.
			switch(k % 8)
			{
			case 0:
				mask = c0 >> 16;
				xlated[k] ^= mask;
				break;
			case 1:
				mask = c0;
				xlated[k] ^= mask;
				break;
			case 2:
				mask = c1 >> 16;
				xlated[k] ^= mask;
				break;
			case 3:
				mask = c1;
				xlated[k] ^= mask;
				break;
			case 4:
				mask = c2 >> 16;
				xlated[k] ^= mask;
				break;
			case 5:
				mask = c2;
				xlated[k] ^= mask;
				break;
			case 6:
				mask = c3 >> 16;
				xlated[k] ^= mask;
				break;
			case 7:
				mask = c3;
				xlated[k] ^= mask;
				break;
			}
			}
		return new String(xlated);
	}

	
}
