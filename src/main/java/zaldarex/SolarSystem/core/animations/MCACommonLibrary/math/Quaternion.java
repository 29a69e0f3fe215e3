/*
 * Holds a quaternion's x, y, z and w. The empty constructor gives the identity rotation, and slerp
 * blends two rotations.
 */
package zaldarex.SolarSystem.core.animations.MCACommonLibrary.math;

public class Quaternion
{
	public float x;
	public float y;
	public float z;
	public float w;

	public Quaternion()
	{
		this.w = 1.0F;
	}

	public Quaternion(float x, float y, float z, float w)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.w = w;
	}

	/** Spherical interpolation from a to b (the shorter way round) by the fraction t. */
	public static Quaternion slerp(Quaternion a, Quaternion b, float t)
	{
		float bx = b.x, by = b.y, bz = b.z, bw = b.w;
		double cos = a.x * bx + a.y * by + a.z * bz + a.w * bw;

		// q and -q give the same rotation, so flipping b when the dot product is negative takes
		// the shorter arc.
		if (cos < 0.0D)
		{
			cos = -cos;
			bx = -bx;
			by = -by;
			bz = -bz;
			bw = -bw;
		}

		double wa;
		double wb;

		// Near-equal rotations make sin(angle) tiny, so plain linear weights replace the division.
		if (cos > 0.9995D)
		{
			wa = 1.0D - t;
			wb = t;
		}
		else
		{
			double angle = Math.acos(cos);
			double sin = Math.sin(angle);
			wa = Math.sin((1.0D - t) * angle) / sin;
			wb = Math.sin(t * angle) / sin;
		}

		Quaternion q = new Quaternion((float) (wa * a.x + wb * bx), (float) (wa * a.y + wb * by), (float) (wa * a.z + wb * bz), (float) (wa * a.w + wb * bw));
		// Renormalises, because linear weights and rounding change the length. A zero-length
		// result is returned as it is.
		float length = (float) Math.sqrt(q.x * q.x + q.y * q.y + q.z * q.z + q.w * q.w);

		if (length > 0.0F)
		{
			q.x /= length;
			q.y /= length;
			q.z /= length;
			q.w /= length;
		}

		return q;
	}
}
