/*
 * Checks the animation library against the tentacles' reel and a hand-built channel. A handler
 * moves a channel's current frame forward by the seconds elapsed. performAnimationInModel then
 * poses each named part from the key frames on either side of that frame. Part keeps the matrix
 * and rotation point it was given, or null after a reset, so the tests can read the pose back.
 * Entity only supplies an AnimationHandlerTentacles, whose static animChannels map is read by both
 * tests.
 */
package zaldarex.SolarSystem.core.animations.MCACommonLibrary.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.junit.Test;

import zaldarex.BarnardsSystem.planets.barnardaC.entities.animations.Tentacles.AnimationHandlerTentacles;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.IMCAnimatedEntity;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.IMCAnimatedPart;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.math.Matrix4f;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.math.Quaternion;

public class ChannelTest
{
	/** A model part that remembers how it was posed. */
	static class Part implements IMCAnimatedPart
	{
		Matrix4f rotation;
		float[] point;

		public void setRotationMatrix(Matrix4f matrix) { this.rotation = matrix; }
		public void resetRotationMatrix() { this.rotation = null; }
		public void setRotationPoint(float x, float y, float z) { this.point = new float[] { x, y, z }; }
		public void resetRotationPoint() { this.point = null; }
	}

	static class Entity implements IMCAnimatedEntity
	{
		AnimationHandler handler = new AnimationHandlerTentacles(this);
		public AnimationHandler getAnimationHandler() { return this.handler; }
	}

	@Test
	public void channelInterpolatesBetweenItsKeyFrames()
	{
		// the tentacles' reel: 60 frames at 15 fps, looped; its part turns about x from frame 0 (rest) to frame 15
		Entity entity = new Entity();
		Channel reel = AnimationHandlerTentacles.animChannels.values().iterator().next();
		Quaternion at15 = reel.keyFrames.get(15).modelRenderersRotations.get("");
		entity.handler.activateAnimation(reel.name, 0.0F);
		// Half a second at 15 fps moves the current frame from 0 to 7.5, halfway to the key at 15.
		entity.handler.advance(reel, 0.5F);
		assertEquals(7.5F, entity.handler.animCurrentFrame.get(reel.name), 1.0E-4F);

		Part part = new Part();
		HashMap<String, Part> parts = new HashMap<String, Part>();
		parts.put("", part);
		AnimationHandler.performAnimationInModel(parts, entity);

		// A rotation about x alone has the quaternion (sin a, 0, 0, cos a), so atan2(x, w) gives
		// a. Halving it gives the rotation expected halfway between rest and frame 15.
		double half = Math.atan2(at15.x, at15.w) / 2.0D;
		// The expected matrix is transposed, so the matrix the handler gives the part must equal
		// the transpose of what set(Quaternion) builds.
		Matrix4f expected = new Matrix4f().set(new Quaternion((float) Math.sin(half), 0.0F, 0.0F, (float) Math.cos(half))).transpose();
		assertEquals(expected.m11, part.rotation.m11, 1.0E-5F);
		assertEquals(expected.m12, part.rotation.m12, 1.0E-5F);
		assertEquals(expected.m21, part.rotation.m21, 1.0E-5F);
		// m00 stays 1 because a turn about x leaves the x axis unchanged.
		assertEquals(1.0F, part.rotation.m00, 1.0E-6F);
		assertEquals(4.0F, part.point[1], 1.0E-6F);
	}

	@Test
	public void framesFollowTheModeAndPartsWithoutKeysRest()
	{
		Channel reel = AnimationHandlerTentacles.animChannels.values().iterator().next();
		// On the looped reel, 50 plus 1 second at 15 fps gives 65, which wraps past the 60 frames
		// to 5.
		assertEquals(5.0F, reel.advanceFrame(50.0F, 1.0F), 1.0E-4F);

		Channel once = new Channel("once", 10.0F, 20, Channel.LINEAR)
		{
			// The asserts read these key frames right after construction, so they rely on the
			// Channel constructor calling this method.
			protected void initializeAllFrames()
			{
				KeyFrame first = new KeyFrame();
				first.modelRenderersTranslations.put("arm", new zaldarex.SolarSystem.core.animations.MCACommonLibrary.math.Vector3f(0, 0, 0));
				KeyFrame last = new KeyFrame();
				last.modelRenderersTranslations.put("arm", new zaldarex.SolarSystem.core.animations.MCACommonLibrary.math.Vector3f(0, 10, 0));
				this.keyFrames.put(0, first);
				this.keyFrames.put(10, last);
			}
		};
		// Frame 4 lies 4/10 of the way from key 0 (y 0) to key 10 (y 10), so linear interpolation
		// gives 4.
		assertEquals(4.0F, once.getTranslation("arm", 4.0F).y, 1.0E-5F);
		// Frame 15 is past the last key, so it holds key 10's value rather than extending the line
		// to 15.
		assertEquals(10.0F, once.getTranslation("arm", 15.0F).y, 1.0E-5F);
		// No key frame carries a rotation for arm, so there is nothing to interpolate and null
		// comes back.
		assertNull(once.getRotation("arm", 4.0F));

		HashMap<String, Channel> channels = new HashMap<String, Channel>();
		channels.put("once", once);
		Entity entity = new Entity();
		entity.handler.activateAnimation(channels, "once", 0.0F);
		// At 10 fps, 1 second reaches frame 10 of 20, still inside the channel.
		entity.handler.advance(once, 1.0F);
		assertTrue(entity.handler.isAnimationActive("once"));
		// A further 1.5 seconds reaches frame 25, past the 20 frames, and this non-looped channel
		// then stops being active.
		entity.handler.advance(once, 1.5F);
		assertFalse(entity.handler.isAnimationActive("once"));

		Part part = new Part();
		part.setRotationPoint(1, 2, 3);
		HashMap<String, Part> parts = new HashMap<String, Part>();
		parts.put("leg", part);
		// No played channel has keys for leg, so its rotation point, set to (1, 2, 3) above, is
		// reset to null.
		AnimationHandler.performAnimationInModel(parts, entity);
		assertNull(part.point);
		// Ending the animation leaves the channel's key frames in place.
		assertNotNull(once.getTranslation("arm", 0.0F));
	}
}
