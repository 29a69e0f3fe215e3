/*
 * Holds a 4x4 float matrix as sixteen named fields. It offers the few operations the animation
 * code chains: identity, a rotation built from a quaternion, an in-place transpose, and
 * column-major storage into a FloatBuffer for OpenGL. Each of them returns this.
 */
package zaldarex.SolarSystem.core.animations.MCACommonLibrary.math;

import java.nio.FloatBuffer;

/** A 4x4 matrix; mRC is the element in row R, column C. */
public class Matrix4f
{
	public float m00, m01, m02, m03;
	public float m10, m11, m12, m13;
	public float m20, m21, m22, m23;
	public float m30, m31, m32, m33;

	public Matrix4f()
	{
		this.setIdentity();
	}

	public Matrix4f setIdentity()
	{
		this.m00 = this.m11 = this.m22 = this.m33 = 1.0F;
		this.m01 = this.m02 = this.m03 = 0.0F;
		this.m10 = this.m12 = this.m13 = 0.0F;
		this.m20 = this.m21 = this.m23 = 0.0F;
		this.m30 = this.m31 = this.m32 = 0.0F;
		return this;
	}

	/** Makes this the rotation of the (unit) quaternion q. */
	public Matrix4f set(Quaternion q)
	{
		// Resets to identity first so the last row and column stay 0, 0, 0, 1. Example: q = (0, 0,
		// 0.7071, 0.7071), a quarter turn about z, gives m00 = 0, m01 = -1, m10 = 1 and m11 = 0,
		// which turns x onto y.
		this.setIdentity();
		float xx = q.x * q.x, yy = q.y * q.y, zz = q.z * q.z;
		float xy = q.x * q.y, xz = q.x * q.z, yz = q.y * q.z;
		float wx = q.w * q.x, wy = q.w * q.y, wz = q.w * q.z;
		this.m00 = 1.0F - 2.0F * (yy + zz);
		this.m01 = 2.0F * (xy - wz);
		this.m02 = 2.0F * (xz + wy);
		this.m10 = 2.0F * (xy + wz);
		this.m11 = 1.0F - 2.0F * (xx + zz);
		this.m12 = 2.0F * (yz - wx);
		this.m20 = 2.0F * (xz - wy);
		this.m21 = 2.0F * (yz + wx);
		this.m22 = 1.0F - 2.0F * (xx + yy);
		return this;
	}

	public Matrix4f transpose()
	{
		float t;
		t = this.m01; this.m01 = this.m10; this.m10 = t;
		t = this.m02; this.m02 = this.m20; this.m20 = t;
		t = this.m03; this.m03 = this.m30; this.m30 = t;
		t = this.m12; this.m12 = this.m21; this.m21 = t;
		t = this.m13; this.m13 = this.m31; this.m31 = t;
		t = this.m23; this.m23 = this.m32; this.m32 = t;
		return this;
	}

	/** Puts the matrix into the buffer column by column, as OpenGL reads it. */
	public Matrix4f store(FloatBuffer buffer)
	{
		// Writes at the buffer's current position and needs 16 free floats; the caller flips the
		// buffer afterwards.
		buffer.put(this.m00).put(this.m10).put(this.m20).put(this.m30);
		buffer.put(this.m01).put(this.m11).put(this.m21).put(this.m31);
		buffer.put(this.m02).put(this.m12).put(this.m22).put(this.m32);
		buffer.put(this.m03).put(this.m13).put(this.m23).put(this.m33);
		return this;
	}
}
