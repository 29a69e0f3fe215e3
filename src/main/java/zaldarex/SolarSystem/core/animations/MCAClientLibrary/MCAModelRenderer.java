/*
 * Rendering compiles the part's boxes into a GL display list on the first call. After that, each
 * frame translates, multiplies by rotationMatrix and draws the list and the children under that
 * transform. The setters change the live pose, and the reset methods copy back the rest pose held
 * in the default fields.
 */
package zaldarex.SolarSystem.core.animations.MCAClientLibrary;

import zaldarex.SolarSystem.core.animations.MCACommonLibrary.IMCAnimatedPart;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.math.Matrix4f;

import java.nio.FloatBuffer;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.client.renderer.Tessellator;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/**
 * A part of an animated model: turned by a rotation matrix instead of three angles. It is built with its
 * rest pose (rotation point and matrix); AnimationHandler.performAnimationInModel poses it from the
 * entity's playing channels and puts it back to rest where none moves it.
 */
public class MCAModelRenderer extends ModelRenderer implements IMCAnimatedPart
{
	public float defaultRotationPointX;
	public float defaultRotationPointY;
	public float defaultRotationPointZ;
	public Matrix4f defaultRotationMatrix = new Matrix4f();
	public Matrix4f rotationMatrix = new Matrix4f();
	private int displayList;
	private boolean compiled;

	public MCAModelRenderer(ModelBase model, String name, int texU, int texV)
	{
		super(model, name);
		this.func_78784_a(texU, texV);
	}

	public void setInitialRotationPoint(float x, float y, float z)
	{
		this.defaultRotationPointX = x;
		this.defaultRotationPointY = y;
		this.defaultRotationPointZ = z;
		this.setRotationPoint(x, y, z);
	}

	public void setInitialRotationMatrix(Matrix4f matrix)
	{
		// Keeps the caller's matrix itself as the rest pose, not a copy, so changing that matrix
		// later changes what resetRotationMatrix restores.
		this.defaultRotationMatrix = matrix;
		this.setRotationMatrix(matrix);
	}

	@Override
	public void setRotationPoint(float x, float y, float z)
	{
		this.func_78793_a(x, y, z);
	}

	@Override
	public void resetRotationPoint()
	{
		this.func_78793_a(this.defaultRotationPointX, this.defaultRotationPointY, this.defaultRotationPointZ);
	}

	@Override
	public void setRotationMatrix(Matrix4f matrix)
	{
		// Copies element by element into the part's own matrix, so the live pose never shares an
		// object with the argument or with defaultRotationMatrix.
		Matrix4f m = this.rotationMatrix;
		m.m00 = matrix.m00; m.m01 = matrix.m01; m.m02 = matrix.m02; m.m03 = matrix.m03;
		m.m10 = matrix.m10; m.m11 = matrix.m11; m.m12 = matrix.m12; m.m13 = matrix.m13;
		m.m20 = matrix.m20; m.m21 = matrix.m21; m.m22 = matrix.m22; m.m23 = matrix.m23;
		m.m30 = matrix.m30; m.m31 = matrix.m31; m.m32 = matrix.m32; m.m33 = matrix.m33;
	}

	@Override
	public void resetRotationMatrix()
	{
		this.setRotationMatrix(this.defaultRotationMatrix);
	}

	@Override
	public void func_78785_a(float scale)
	{
		if (this.field_78807_k || !this.field_78806_j)
		{
			return;
		}

		// The list is compiled once with the scale of the first call. Later calls with another
		// scale, or boxes added afterwards, still draw that first list.
		if (!this.compiled)
		{
			this.displayList = GLAllocation.func_74526_a(1);
			GL11.glNewList(this.displayList, GL11.GL_COMPILE);

			for (ModelBox box : this.field_78804_l)
			{
				box.func_78245_a(Tessellator.field_78398_a, scale);
			}

			GL11.glEndList();
			this.compiled = true;
		}

		GL11.glPushMatrix();
		GL11.glTranslatef(this.field_82906_o, this.field_82908_p, this.field_82907_q);
		// Both translations come before the rotation, so the part turns about the translated
		// origin; only this second translation is multiplied by scale.
		GL11.glTranslatef(this.field_78800_c * scale, this.field_78797_d * scale, this.field_78798_e * scale);
		FloatBuffer buffer = BufferUtils.createFloatBuffer(16);
		this.rotationMatrix.store(buffer);
		// store leaves the position at 16; flip rewinds it so glMultMatrix reads all 16 floats
		// from the start.
		buffer.flip();
		GL11.glMultMatrix(buffer);
		GL11.glCallList(this.displayList);

		// Children are drawn before the pop, so they inherit this part's translation and rotation.
		if (this.field_78805_m != null)
		{
			for (ModelRenderer child : this.field_78805_m)
			{
				child.func_78785_a(scale);
			}
		}

		GL11.glPopMatrix();
	}
}
