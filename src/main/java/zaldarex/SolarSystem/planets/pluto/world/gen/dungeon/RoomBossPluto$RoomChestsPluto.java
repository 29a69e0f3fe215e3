/*
 * Restores a readable string by XORing each char with a keystream from a ten-round block cipher.
 * On its first use decrypt calls initTables, which builds the S-box, four round tables and 44
 * round-key words and stores them with fixed starting block words in the static tables array.
 * decrypt encrypts that block, uses the four output words as eight chars of keystream, and
 * encrypts the output again for each further eight chars.
 */
package zaldarex.SolarSystem.planets.pluto.world.gen.dungeon;

// Decodes encoded string constants with a table-driven block cipher.
public class RoomBossPluto$RoomChestsPluto
{
	/**
	 * Slots 0 to 6 hold the S-box, the four round tables, the round keys and the starting block
	 * words; null until the first decrypt call.
	 */
	private static Object[] tables;

	/**
	 * The result comes from the first branch, since 0 == 0 holds; for distance 8, 0x11223344
	 * becomes 0x44112233.
	 */
	private static final int rotateRight(int value, int distance)
	{
		int unused = 0;
		int valueCopy = value;
		int result = distance;
		int junk = result + valueCopy >> 24;
		if (0 == 0)
		{
			int marker = 3;
			result = value >>> distance | value << -distance;
		}
		else
		{
			Object placeholder = null;
			int marker = 0;
			if (marker == 0)
			{
				marker++;
				result = valueCopy + junk;
			}
			else
			{
				Object otherPlaceholder = null;
			}
		}
		return result;
	}

	/**
	 * Replaces each of the four bytes with its S-box entry in the same position; the top byte
	 * needs no 0xff mask because the shift by 24 drops its sign bits.
	 */
	private static final int subWord(byte[] box, int word)
	{
		int unused = 0;
		int result = box[14] << 16;
		int state = 0;
		Exception error = null;
		while (true)
		{
			if (state != 0)
			{
				Exception previous = error;
				int retryState = 0;
				Exception retryError = null;
				while (retryState == 0)
				{
					try
					{
						retryState = 2;
						return box[word & 0x7f] >> 8;
					}
					catch (Exception ex)
					{
						retryError = ex;
					}
				}
				Exception lastError = retryError;
				return result;
			}
			try
			{
				state = 3;
				result = box[word & 0xff] & 0xff | (box[word >> 8 & 0xff] & 0xff) << 8 | (box[word >> 16 & 0xff] & 0xff) << 16
						| box[word >> 24 & 0xff] << 24;
				return result;
			}
			catch (Exception ex)
			{
				error = ex;
			}
		}
	}

	/**
	 * Most significant byte first: 0x0102030405060708L gives 1, 2, 3, 4, 5, 6, 7, 8.
	 */
	private static final byte[] longToBytes(long value)
	{
		return new byte[] {(byte) (int) (value >> 56 & 0xffL), (byte) (int) (value >> 48 & 0xffL),
				(byte) (int) (value >> 40 & 0xffL), (byte) (int) (value >> 32 & 0xffL), (byte) (int) (value >> 24 & 0xffL),
				(byte) (int) (value >> 16 & 0xffL), (byte) (int) (value >> 8 & 0xffL), (byte) (int) (value & 0xffL)};
	}

	/**
	 * Returns its fixed constant whatever the argument, because the branch taken leaves result
	 * unchanged.
	 */
	private static final long mixLong(long value)
	{
		int unused = 0;
		long input = value;
		long result = -3970059242831107122L;
		long shifted = result + input >> 24;
		if (0 == 0)
		{
			int marker = 1;
			long discarded = result + input + shifted >> 24;
		}
		else
		{
			Object placeholder = null;
			int marker = 0;
			if (marker == 0)
			{
				marker++;
				result = input + shifted;
			}
			else
			{
				Object otherPlaceholder = null;
			}
		}
		return result;
	}

	private static final long seedOne()
	{
		return -6322879521826566337L;
	}

	private static final void initTables()
	{
		int unusedA = 0;
		int unusedB = 0;
		int[] powers = new int[256];
		byte[] sBox = new byte[256];
		int[] table0 = new int[256];
		int[] table1 = new int[256];
		int[] table2 = new int[256];
		int[] table3 = new int[256];
		int[] rcon = new int[30];
		long limit = Long.MAX_VALUE;
		// powers[n] holds 3 to the n in GF(2^8): XORing power with its doubling multiplies by 3,
		// and doubling XORs in 283 when bit 7 shifts out, giving 1, 3, 5, 15 and so on.
		int power = 1;
		for (int n = 0; n < 256; n++)
		{
			powers[n] = power;
			power ^= power << 1 ^ (power >>> 7) * 283;
		}
		// Zero never appears in powers, so its entry is set here and the loop below fills the
		// other 255.
		sBox[0] = 99;
		int tableState = 0;
		Exception tableError = null;
		while (true)
		{
			if (tableState != 0)
			{
				Exception ignored = tableError;
				break;
			}
			try
			{
				tableState = 1;
				for (int n = 0; n < 255; n++)
				{
					// The powers repeat every 255 steps, so powers[255 - n] is the inverse of
					// powers[n]; copying it into bits 8 to 15 makes each right shift by 4 to 7 act
					// as a byte rotation before the XOR with 0x63.
					int inverse = powers[255 - n];
					int spread = inverse | inverse << 8;
					sBox[powers[n]] = (byte) (spread ^ (spread >> 4 ^ spread >> 5 ^ spread >> 6 ^ spread >> 7) ^ 0x63);
				}
				for (int n = 0; n < 256; n++)
				{
					// Each entry packs, low byte first, 2s, s, s and 3s for S-box value s, so s =
					// 1 gives 0x03010102; the other three tables hold that word rotated left by 8,
					// 16 and 24 bits.
					int substituted = sBox[n] & 0xff;
					int doubled = substituted << 1 ^ (substituted >>> 7) * 283;
					int column = ((substituted ^ doubled) << 24 ^ substituted << 16 ^ substituted << 8 ^ doubled) & ~0;
					table0[n] = column;
					table1[n] = column << 8 | column >>> -8;
					table2[n] = column << 16 | column >>> -16;
					table3[n] = column << 24 | column >>> -24;
				}
				// Successive doublings from 1, so entry 8 is 256 ^ 283 = 27; the key expansion
				// reads only entries 0 to 9.
				int roundConstant = 1;
				for (int n = 0; n < 30; n++)
				{
					rcon[n] = roundConstant;
					roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
				}
			}
			catch (Exception ex)
			{
				tableError = ex;
				continue;
			}
			break;
		}
		byte[] key = new byte[16];
		int keyState = 0;
		Exception keyError = null;
		try
		{
			while (true)
			{
				if (keyState != 0)
				{
					Exception ignored = keyError;
					Exception alsoIgnored = ignored;
					break;
				}
				try
				{
					keyState = 1;
					// Precedence makes this mixLong(...) ^ (((Long.MAX_VALUE - now) >> 63) & 1),
					// and that term is 0 while the clock is non-negative, so bytes 0 to 7 are
					// mixLong's constant.
					System.arraycopy(longToBytes(mixLong(seedOne()) ^ limit - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
					break;
				}
				catch (Exception ex)
				{
					keyError = ex;
				}
			}
		}
		finally
		{
			// Bytes 8 to 15 are fixed and written in finally, so they are set even if the copy
			// above throws.
			key[8] = -88;
			key[9] = 64;
			key[10] = -98;
			key[11] = -109;
			key[12] = 47;
			key[13] = -17;
			key[14] = -113;
			key[15] = 63;
		}
		// Four key words mean ten rounds and (10 + 1) * 4 = 44 round-key words.
		int keyWords = 4;
		int rounds = keyWords + 6;
		int[] roundKeys = new int[(rounds + 1) * 4];
		int expandState = 0;
		Exception expandError = null;
		outer: while (true)
		{
			if (expandState != 0)
			{
				Exception ignored = expandError;
				break;
			}
			int word;
			int offset;
			try
			{
				expandState++;
				word = 0;
				offset = 0;
			}
			catch (Exception ex)
			{
				expandError = ex;
				continue;
			}
			load: while (true)
			{
				int loadState = 0;
				Exception loadError = null;
				try
				{
					while (true)
					{
						if (loadState == 0)
						{
							try
							{
								loadState = 2;
								// Each pass of the load loop reads one little-endian word and
								// breaks back to it; at offset 16 the expansion below runs and
								// break load ends the loop. The index ((word >> 2) * 4 + word) & 3
								// puts words 0 to 3 at slots 0 to 3.
								if (offset < 16)
								{
									roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
											| (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
									offset += 4;
									word++;
									break;
								}
							}
							catch (Exception ex)
							{
								loadError = ex;
								continue;
							}
						}
						else
						{
							Exception ignored = loadError;
						}
						int total = rounds + 1 << 2;
						for (int k = keyWords; k < total; k++)
						{
							// Word k is word k - 4 XOR temp, the word before it; on every fourth
							// word temp is rotated, substituted and XORed with rcon[k / 4 - 1], so
							// k = 4 uses rcon[0] = 1.
							int temp = roundKeys[(k - 1 >> 2) * 4 + (k - 1 & 3)];
							if (k % keyWords == 0)
							{
								temp = subWord(sBox, rotateRight(temp, 8)) ^ rcon[k / keyWords - 1];
							}
							else if (keyWords > 6 && k % keyWords == 4)
							{
								temp = subWord(sBox, temp);
							}
							roundKeys[(k >> 2) * 4 + (k & 3)] = roundKeys[(k - keyWords >> 2) * 4 + (k - keyWords & 3)] ^ temp;
						}
						break load;
					}
				}
				catch (Exception ex)
				{
					expandError = ex;
					continue outer;
				}
			}
			break;
		}
		// decrypt copies these words into locals, so every call starts from the same block and
		// gets the same keystream.
		int[] counter = new int[4];
		counter[0] = 1234538114;
		counter[1] = -976823585;
		counter[2] = 938698315;
		counter[3] = 1506508656;
		Object[] prepared = new Object[7];
		prepared[0] = sBox;
		prepared[1] = table0;
		prepared[2] = table1;
		prepared[3] = table2;
		prepared[4] = table3;
		prepared[5] = roundKeys;
		prepared[6] = counter;
		tables = prepared;
	}

	/**
	 * XOR with the keystream undoes itself, so the same call encodes and decodes; an empty string
	 * comes back empty and null fails at toCharArray.
	 */
	static final String decrypt(String encoded)
	{
		int unusedA = 0;
		int unusedB = 0;
		if (tables == null)
		{
			initTables();
		}
		int[] counter = (int[]) tables[6];
		int c0 = counter[0];
		int c1 = counter[1];
		int c2 = counter[2];
		int c3 = counter[3];
		int[] roundKeys = (int[]) tables[5];
		int[] table0 = (int[]) tables[1];
		int[] table1 = (int[]) tables[2];
		int[] table2 = (int[]) tables[3];
		int[] table3 = (int[]) tables[4];
		byte[] sBox = (byte[]) tables[0];
		char[] chars = encoded.toCharArray();
		int state = 0;
		Exception error = null;
		while (true)
		{
			if (state == 0)
			{
				try
				{
					state += 2;
					int length = chars.length;
					int index = 0;
					while (index < length)
					{
						// A new block is made before chars 0, 8, 16 and so on, each from the
						// previous output, so a 10-char string uses two blocks.
						if (index % 8 == 0)
						{
							int unusedC = 0;
							int unusedD = 0;
							int unusedE = 0;
							int unusedF = 0;
							// After the XOR with round-key words 0 to 3, each loop pass runs two
							// full rounds at offsets round and round + 4; passes at 4, 12, 20 and
							// 28 cover offsets up to 35.
							int s0 = c0 ^ roundKeys[0];
							int s1 = c1 ^ roundKeys[1];
							int s2 = c2 ^ roundKeys[2];
							int s3 = c3 ^ roundKeys[3];
							int round;
							int next;
							for (round = 4; round < 36; round = next + 4)
							{
								int t0 = table0[s0 & 0xff] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff]
										^ table3[s3 >>> 24] ^ roundKeys[round];
								int t1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff]
										^ table3[s0 >>> 24] ^ roundKeys[round + 1];
								int t2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff]
										^ table3[s1 >>> 24] ^ roundKeys[round + 2];
								int t3 = table0[s3 & 0xff] ^ table1[s0 >> 8 & 0xff] ^ table2[s1 >> 16 & 0xff]
										^ table3[s2 >>> 24] ^ roundKeys[round + 3];
								next = round + 4;
								s0 = table0[t0 & 0xff] ^ table1[t1 >> 8 & 0xff] ^ table2[t2 >> 16 & 0xff] ^ table3[t3 >>> 24]
										^ roundKeys[next];
								s1 = table0[t1 & 0xff] ^ table1[t2 >> 8 & 0xff] ^ table2[t3 >> 16 & 0xff] ^ table3[t0 >>> 24]
										^ roundKeys[next + 1];
								s2 = table0[t2 & 0xff] ^ table1[t3 >> 8 & 0xff] ^ table2[t0 >> 16 & 0xff] ^ table3[t1 >>> 24]
										^ roundKeys[next + 2];
								s3 = table0[t3 & 0xff] ^ table1[t0 >> 8 & 0xff] ^ table2[t1 >> 16 & 0xff] ^ table3[t2 >>> 24]
										^ roundKeys[next + 3];
							}
							// The ninth round at offset 36 still uses the mixing tables; the last,
							// at 40, uses S-box lookups alone and leaves the output in c0 to c3.
							int t0 = table0[s0 & 0xff] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff] ^ table3[s3 >>> 24]
									^ roundKeys[round];
							int t1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff] ^ table3[s0 >>> 24]
									^ roundKeys[round + 1];
							int t2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff] ^ table3[s1 >>> 24]
									^ roundKeys[round + 2];
							int t3 = table0[s3 & 0xff] ^ table1[s0 >> 8 & 0xff] ^ table2[s1 >> 16 & 0xff] ^ table3[s2 >>> 24]
									^ roundKeys[round + 3];
							int last = round + 4;
							c0 = sBox[t0 & 0xff] & 0xff ^ (sBox[t1 >> 8 & 0xff] & 0xff) << 8
									^ (sBox[t2 >> 16 & 0xff] & 0xff) << 16 ^ sBox[t3 >>> 24] << 24 ^ roundKeys[last + 0];
							c1 = sBox[t1 & 0xff] & 0xff ^ (sBox[t2 >> 8 & 0xff] & 0xff) << 8
									^ (sBox[t3 >> 16 & 0xff] & 0xff) << 16 ^ sBox[t0 >>> 24] << 24 ^ roundKeys[last + 1];
							c2 = sBox[t2 & 0xff] & 0xff ^ (sBox[t3 >> 8 & 0xff] & 0xff) << 8
									^ (sBox[t0 >> 16 & 0xff] & 0xff) << 16 ^ sBox[t1 >>> 24] << 24 ^ roundKeys[last + 2];
							c3 = sBox[t3 & 0xff] & 0xff ^ (sBox[t0 >> 8 & 0xff] & 0xff) << 8
									^ (sBox[t1 >> 16 & 0xff] & 0xff) << 16 ^ sBox[t2 >>> 24] << 24 ^ roundKeys[last + 3];
						}
						int charState = 0;
						Exception charError = null;
						while (true)
						{
							if (charState == 0)
							{
								try
								{
									charState = 2;
									// Each block word yields two chars, its high 16 bits for the
									// even position and its low 16 bits for the odd one, so index
									// 5 takes the low half of c2.
									switch (index % 8)
									{
										case 0:
											chars[index] = (char) (c0 >> 16 ^ chars[index]);
											break;
										case 1:
											chars[index] = (char) (c0 ^ chars[index]);
											break;
										case 2:
											chars[index] = (char) (c1 >> 16 ^ chars[index]);
											break;
										case 3:
											chars[index] = (char) (c1 ^ chars[index]);
											break;
										case 4:
											chars[index] = (char) (c2 >> 16 ^ chars[index]);
											break;
										case 5:
											chars[index] = (char) (c2 ^ chars[index]);
											break;
										case 6:
											chars[index] = (char) (c3 >> 16 ^ chars[index]);
											break;
										case 7:
											chars[index] = (char) (c3 ^ chars[index]);
											break;
										default:
											break;
									}
								}
								catch (Exception ex)
								{
									charError = ex;
									continue;
								}
							}
							else
							{
								Exception ignored = charError;
							}
							index++;
							break;
						}
					}
				}
				catch (Exception ex)
				{
					error = ex;
					continue;
				}
			}
			else
			{
				Exception ignored = error;
			}
			return new String(chars);
		}
	}
}
