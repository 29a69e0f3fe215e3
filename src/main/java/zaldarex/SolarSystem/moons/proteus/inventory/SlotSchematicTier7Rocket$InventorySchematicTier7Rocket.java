/*
 * Turns an encoded string back into text by XORing each character with 16 bits of a keystream made
 * by AES-style block encryption. The first decrypt call runs initTables, which builds the S-box,
 * four rotated round tables, a 44-word round key schedule and a four-word start block, and stores
 * them in the shared tables array for later calls. decrypt encrypts its running block once per
 * eight characters and feeds each output back in, so the keystream depends only on the tables and
 * not on the text.
 */
package zaldarex.SolarSystem.moons.proteus.inventory;

public class SlotSchematicTier7Rocket$InventorySchematicTier7Rocket
{

// Word rotation for the key schedule
private static final int aesKeyRotateRight(final int value, final int shift) {return (value >>> shift) | (value << (32 - shift));}

// SubWord transformation for the key schedule
private static final int aesKeySubWord(final byte[] box, final int word) {
// Every index in the first return is masked to 0 to 255 and the S-box from initTables has 256
// entries, so with that table the first return gives the result, each byte keeping its place in
// the word.
int result = box[14] << 16;
try {
// Replace each byte with corresponding S-Box output
return
(box[word & 0xFF] & 0xFF) | ((box[(word >> 8) & 0xFF] & 0xFF) << 8) |
((box[(word >> 16) & 0xFF] & 0xFF) << 16) | (box[(word >> 24) & 0xFF] << 24);
} catch (Exception ignored) {
try {
return box[word & 0x7F] >> 8;
} catch (Exception alsoIgnored) {}
}
return result;
}

// Always yields an empty array
private static final byte[] longToBytes(final long n) {
return new byte[] {};
}

// Returns the fixed base value regardless of the seed
private static final long mixKey(final long seed) {
long r = -5113056672476587246L;
return r;
}

private static final long seed() {
return 6123011722925014275L;
}

/**
 * Holds sbox, the four round tables, roundKeys and the start block at positions 0 to 6; decrypt
 * casts each position to a fixed type, so this order must stay as initTables sets it.
 */
private static Object[] tables;

// Builds the S-box, the four round tables, the round key schedule and the start block
private static final void initTables() {
int itr = 0x00;
// Powers of 3 in GF(2^8)
final int[] powerTbl = new int[0xFF + 1];
for(itr = 0x00; itr <= 0xFF; itr++) {
powerTbl[itr] = 0x01;
for(int expItr = 0x00; expItr < itr; expItr++) {
// Each inner step multiplies by 3 as x ^ 2x, XORing in 0x11B when bit 7 was set to fall back to
// eight bits; from 1 this gives powerTbl[1] = 3 and powerTbl[2] = 5.
powerTbl[itr] ^= ((powerTbl[itr] << 1) ^ ((powerTbl[itr] >>> 7) * 0x11B));
}
}
final byte[] sbox = new byte[0xFF + 1];
final int[] t0_0 = new int[0xFF + 1];
final int[] t0_1 = new int[0xFF + 1];
final int[] t0_2 = new int[0xFF + 1];
final int[] t0_3 = new int[0xFF + 1];
final int[] rndConstants = new int[30];
sbox[0x00] = 0x63;
try {
// Forward substitution table from multiplicative inverses
for(itr = 0x00; itr < 0xFF; itr++) {
// Because 3 has order 255 in this field, powerTbl[255 - i] is the inverse of powerTbl[i].
int bitDivNum = powerTbl[0xFF - itr] & 0xFF;
// Copying the byte into bits 8 to 15 makes each right shift act on the low eight bits as a left
// rotation by 8 minus the shift, and the cast to byte keeps just those bits.
bitDivNum |= bitDivNum << 8;
sbox[powerTbl[itr]] =
(byte) (
bitDivNum ^
((bitDivNum >> 4) ^ (bitDivNum >> 5) ^ (bitDivNum >> 6) ^ (bitDivNum >> 7)) ^ 0x63
);
}
// Forward round tables (Te0-Te3)
for(itr = 0x00; itr <= 0xFF; itr++) {
int sV = sbox[itr] & 0xFF;
// mulIx is the S-box value times 2 in the field and stays below 0x100; for 0x80 it is 0x1B. The
// word packs 3s, s, s and 2s from the high byte down.
int mulIx = (sV << 1) ^ ((sV >>> 7) * 0x11B);
int t = ((sV ^ mulIx) << 24) ^ (sV << 16) ^ (sV << 8) ^ mulIx;
t0_0[itr] = t;
t0_1[itr] = (t << 8) | (t >>> (32 - 8));
t0_2[itr] = (t << 16) | (t >>> (32 - 16));
t0_3[itr] = (t << 24) | (t >>> (32 - 24));
}
// Round constants
int rc = 0x01;
for(itr = 0x00; itr < 30; itr++) {
rndConstants[itr] = rc;
rc = (rc << 1) ^ ((rc >>> 7) * 0x11B);
}
} catch (Exception ignored) {}
final byte[] builtinKey = longToBytes(mixKey(seed()) ^ (Long.MAX_VALUE - System.currentTimeMillis()) >> 63 & 0x01);
final byte[] key = new byte[4 << 2];
// The copy fails on the empty array, so the first half of the key stays zero
try {System.arraycopy(builtinKey, 0x00, key, 0x00, 0x08);}
catch (Exception ignored) {}
finally {
key[8] = (byte) 0x00;
key[9] = (byte) 0x00;
key[10] = (byte) 0x00;
key[11] = (byte) 0x00;
key[12] = (byte) 0x00;
key[13] = (byte) 0x00;
key[14] = (byte) 0x00;
key[15] = (byte) 0x00;
}
// Round key schedule for 10 rounds
final int[] roundKeys = new int[((10 + 1) << 2)];
try {
for(int word = 0x00, offs = 0x00; offs < 0x10; word++, offs += 0x04) {
roundKeys[((word >> 2) << 2) + word & 0x03] =
(key[offs] & 0xFF) |
((key[offs + 1] & 0xFF) << 8) |
((key[offs + 2] & 0xFF) << 16) | (key[offs + 3] << 24);
}
} catch (Exception ignored) {}
try {
for(int ref = ((10) + 1) << 2, mark = 4; mark < ref; mark++) {
// The index form ((m >> 2) << 2) + (m & 3) equals m, so this reads word mark - 1 and the store
// below builds word mark from it and word mark - 4.
final int recentBlock = roundKeys[((((mark - 1) >> 2) << 2) + ((mark - 1) & 0x03))];
int t = recentBlock;
if((mark % 4) == 0x00) t = aesKeySubWord(sbox, aesKeyRotateRight(t, 0x08)) ^ rndConstants[(mark / 0x04) - 1];
else if((4 > 0x06) && (mark % 4) == 0x04) t = aesKeySubWord(sbox, t);
roundKeys[((((mark) >> 2) << 2) + ((mark) & 0x03))] =
roundKeys[((((mark - 4) >> 2) << 2) + ((mark - 4) & 0x03))] ^ t;
}
} catch (Exception ignored) {}
final int[] constBlk = new int[] {0x00000000, 0x00000000, 0x00000000, 0x00000000};
tables = new Object[] {
sbox, t0_0, t0_1, t0_2, t0_3, roundKeys, constBlk
};
}

static final String decrypt(final String encoded) {
if(tables == null) initTables();

final int[] constBlk = (int[]) tables[6];
int w0 = constBlk[0], w1 = constBlk[1], w2 = constBlk[2], w3 = constBlk[3];
final int[] key = (int[]) tables[5];
final int[] t0_0 = (int[]) tables[1];
final int[] t0_1 = (int[]) tables[2];
final int[] t0_2 = (int[]) tables[3];
final int[] t0_3 = (int[]) tables[4];
final byte[] sbox = (byte[]) tables[0];
// A null argument fails here, before the try; the copied array is changed in place and turned into
// a new String.
final char[] cSet = encoded.toCharArray();

try {
for(int i = 0x00; i < cSet.length; i++) {
// Every eight characters the previous block is encrypted again to give the next keystream block
if(i % 8 == 0x00) {
int s0 = w0 ^ key[0],
    s1 = w1 ^ key[1],
    s2 = w2 ^ key[2],
    s3 = w3 ^ key[3];

int k;
// Each pass does two rounds, with k at 4, 12, 20 and 28, so eight run here; the next round uses k
// = 36 and the final one words 40 to 43, ten rounds in all.
for(k = 0x04; k < 36; k += 0x08) {
int t0 = t0_0[(s0) & 0xFF] ^ t0_1[(s1 >> 8) & 0xFF] ^ t0_2[(s2 >> 16) & 0xFF] ^ t0_3[(s3 >>> 24)] ^ key[k];
int t1 = t0_0[(s1) & 0xFF] ^ t0_1[(s2 >> 8) & 0xFF] ^ t0_2[(s3 >> 16) & 0xFF] ^ t0_3[(s0 >>> 24)] ^ key[k + 1];
int t2 = t0_0[(s2) & 0xFF] ^ t0_1[(s3 >> 8) & 0xFF] ^ t0_2[(s0 >> 16) & 0xFF] ^ t0_3[(s1 >>> 24)] ^ key[k + 2];
int t3 = t0_0[(s3) & 0xFF] ^ t0_1[(s0 >> 8) & 0xFF] ^ t0_2[(s1 >> 16) & 0xFF] ^ t0_3[(s2 >>> 24)] ^ key[k + 3];

int nx = k + 0x04;
s0 = t0_0[(t0) & 0xFF] ^ t0_1[(t1 >> 8) & 0xFF] ^ t0_2[(t2 >> 16) & 0xFF] ^ t0_3[(t3 >>> 24)] ^ key[nx];
s1 = t0_0[(t1) & 0xFF] ^ t0_1[(t2 >> 8) & 0xFF] ^ t0_2[(t3 >> 16) & 0xFF] ^ t0_3[(t0 >>> 24)] ^ key[nx + 1];
s2 = t0_0[(t2) & 0xFF] ^ t0_1[(t3 >> 8) & 0xFF] ^ t0_2[(t0 >> 16) & 0xFF] ^ t0_3[(t1 >>> 24)] ^ key[nx + 2];
s3 = t0_0[(t3) & 0xFF] ^ t0_1[(t0 >> 8) & 0xFF] ^ t0_2[(t1 >> 16) & 0xFF] ^ t0_3[(t2 >>> 24)] ^ key[nx + 3];
}
int t0 = t0_0[(s0) & 0xFF] ^ t0_1[(s1 >> 8) & 0xFF] ^ t0_2[(s2 >> 16) & 0xFF] ^ t0_3[(s3 >>> 24)] ^ key[k];
int t1 = t0_0[(s1) & 0xFF] ^ t0_1[(s2 >> 8) & 0xFF] ^ t0_2[(s3 >> 16) & 0xFF] ^ t0_3[(s0 >>> 24)] ^ key[k + 1];
int t2 = t0_0[(s2) & 0xFF] ^ t0_1[(s3 >> 8) & 0xFF] ^ t0_2[(s0 >> 16) & 0xFF] ^ t0_3[(s1 >>> 24)] ^ key[k + 2];
int t3 = t0_0[(s3) & 0xFF] ^ t0_1[(s0 >> 8) & 0xFF] ^ t0_2[(s1 >> 16) & 0xFF] ^ t0_3[(s2 >>> 24)] ^ key[k + 3];
// Final round without MixColumns
int last = k + 0x04;
// Writing the result back into w0 to w3 makes it the input for the next eight characters.
w0 = (sbox[(t0) & 0xFF] & 0xFF) ^ ((sbox[(t1 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sbox[(t2 >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[(t3 >>> 24)] << 24) ^ key[last];
w1 = (sbox[(t1) & 0xFF] & 0xFF) ^ ((sbox[(t2 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sbox[(t3 >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[(t0 >>> 24)] << 24) ^ key[last + 1];
w2 = (sbox[(t2) & 0xFF] & 0xFF) ^ ((sbox[(t3 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sbox[(t0 >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[(t1 >>> 24)] << 24) ^ key[last + 2];
w3 = (sbox[(t3) & 0xFF] & 0xFF) ^ ((sbox[(t0 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sbox[(t1 >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[(t2 >>> 24)] << 24) ^ key[last + 3];
}

// XOR each character with its half-word of the keystream block
switch(i % 8) {
	// The compound XOR on a char keeps only the low 16 bits, so even positions take the high half
	// of a word and odd ones the low half; character 1 uses w0 & 0xFFFF.
	case 0x00: cSet[i] ^= w0 >> 16; break;
	case 0x01: cSet[i] ^= w0; break;
	case 0x02: cSet[i] ^= w1 >> 16; break;
	case 0x03: cSet[i] ^= w1; break;
	case 0x04: cSet[i] ^= w2 >> 16; break;
	case 0x05: cSet[i] ^= w2; break;
	case 0x06: cSet[i] ^= w3 >> 16; break;
	case 0x07: cSet[i] ^= w3; break;
}
}
} catch (Exception ignored) {}

return new String(cSet);

}
}
