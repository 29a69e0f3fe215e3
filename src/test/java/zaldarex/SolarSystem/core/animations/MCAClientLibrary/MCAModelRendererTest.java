package zaldarex.SolarSystem.core.animations.MCAClientLibrary;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import org.junit.Test;

import zaldarex.SolarSystem.core.animations.MCACommonLibrary.IMCAnimatedEntity;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.animation.AnimationHandler;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.animation.Channel;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.animation.KeyFrame;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.math.Matrix4f;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.math.Quaternion;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.math.Vector3f;

import net.minecraft.client.model.ModelBase;

/** An animated model's parts posed by their entity's playing animation, as ModelCrawler and ModelTentacles pose theirs. */
public class MCAModelRendererTest
{
	private static final Quaternion TURN = new Quaternion(0.0F, 0.38268343F, 0.0F, 0.9238795F);

	private static class Wave extends Channel
	{
		Wave()
		{
			super("wave", 10.0F, 10, LINEAR);
		}

		@Override
		protected void initializeAllFrames()
		{
			KeyFrame frame = new KeyFrame();
			frame.modelRenderersRotations.put("arm", TURN);
			frame.modelRenderersTranslations.put("arm", new Vector3f(7.0F, 8.0F, 9.0F));
			this.keyFrames.put(0, frame);
		}
	}

	private static class Animated implements IMCAnimatedEntity
	{
		final HashMap<String, Channel> channels = new HashMap<String, Channel>();
		final AnimationHandler handler = new AnimationHandler(this)
		{
			@Override
			public void activateAnimation(String name, float startingFrame)
			{
				this.activateAnimation(channels, name, startingFrame);
			}

			@Override
			public void stopAnimation(String name)
			{
				this.stopAnimation(channels, name);
			}

			@Override
			public void fireAnimationEventClientSide(Channel channel, float prevFrame, float frame)
			{
			}

			@Override
			public void fireAnimationEventServerSide(Channel channel, float prevFrame, float frame)
			{
			}
		};

		@Override
		public AnimationHandler getAnimationHandler()
		{
			return this.handler;
		}
	}

	private static MCAModelRenderer part(ModelBase model, String name, float x, float y, float z)
	{
		MCAModelRenderer part = new MCAModelRenderer(model, name, 0, 0);
		part.func_78789_a(-1.0F, 0.0F, -1.0F, 2, 4, 2);
		part.setInitialRotationPoint(x, y, z);
		part.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.0F, 0.0F, 0.0F, 1.0F)).transpose());
		return part;
	}

	private static void assertPose(MCAModelRenderer part, Matrix4f matrix, float x, float y, float z)
	{
		float[] expected = { matrix.m00, matrix.m01, matrix.m02, matrix.m10, matrix.m11, matrix.m12, matrix.m20, matrix.m21, matrix.m22 };
		Matrix4f m = part.rotationMatrix;
		float[] actual = { m.m00, m.m01, m.m02, m.m10, m.m11, m.m12, m.m20, m.m21, m.m22 };
		for (int i = 0; i < 9; i++)
		{
			assertEquals(expected[i], actual[i], 1.0E-5F);
		}
		assertEquals(x, part.field_78800_c, 0.0F);
		assertEquals(y, part.field_78797_d, 0.0F);
		assertEquals(z, part.field_78798_e, 0.0F);
	}

	@Test
	public void anAnimatedModelPosesItsPartsFromItsEntitysAnimation()
	{
		ModelBase model = new ModelBase()
		{
		};
		HashMap<String, MCAModelRenderer> parts = new HashMap<String, MCAModelRenderer>();
		parts.put("arm", part(model, "arm", 1.0F, 2.0F, 3.0F));
		parts.put("leg", part(model, "leg", 4.0F, 5.0F, 6.0F));
		parts.get("arm").func_78792_a(parts.get("leg"));
		Animated entity = new Animated();
		entity.channels.put("wave", new Wave());

		entity.handler.activateAnimation("wave", 0.0F);
		AnimationHandler.performAnimationInModel(parts, entity);
		assertPose(parts.get("arm"), new Matrix4f().set(TURN).transpose(), 7.0F, 8.0F, 9.0F);
		assertPose(parts.get("leg"), new Matrix4f(), 4.0F, 5.0F, 6.0F);

		// once the animation stops, the part goes back to the pose it was built with
		entity.handler.stopAnimation("wave");
		AnimationHandler.performAnimationInModel(parts, entity);
		assertPose(parts.get("arm"), new Matrix4f(), 1.0F, 2.0F, 3.0F);
	}
}
