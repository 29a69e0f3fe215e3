package zaldarex.SolarSystem.core.animations.MCACommonLibrary.math;

public class Vector3f
{
	public float x;
	public float y;
	public float z;

	/**
	 * Leaves all three components at zero.
	 */
	public Vector3f()
	{
	}

	public Vector3f(float x, float y, float z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** The point a fraction t of the way from a to b. */
	public static Vector3f lerp(Vector3f a, Vector3f b, float t)
	{
		// t outside 0 to 1 goes past a or b; t = 0.5 gives the midpoint.
		return new Vector3f(a.x + (b.x - a.x) * t, a.y + (b.y - a.y) * t, a.z + (b.z - a.z) * t);
	}
}
