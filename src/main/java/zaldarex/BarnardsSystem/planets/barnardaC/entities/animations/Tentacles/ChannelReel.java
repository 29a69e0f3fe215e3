/*
 * Defines a fixed animation channel that swings a set of parts back and forth about the X axis
 * while their translations stay put. The one override fills keyFrames with five poses, at frame
 * indices 0, 15, 30, 45 and 59: rest, tilt one way, rest, tilt the other way, rest again. Each
 * pose gets nine rotations and nine translations. The translations are identical in all five
 * poses, so only the rotations change over the cycle.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.entities.animations.Tentacles;

import zaldarex.SolarSystem.core.animations.MCACommonLibrary.animation.Channel;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.animation.KeyFrame;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.math.Quaternion;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.math.Vector3f;

public class ChannelReel extends Channel {

	/**
	 * Passes every argument unchanged to Channel. This class adds no state of its own; all its
	 * behaviour lies in the frames built below.
	 */
	public ChannelReel(String name, float lengthInSeconds, int targetFPS, byte interpolationAlgorithm) {
		super(name, lengthInSeconds, targetFPS, interpolationAlgorithm);
	}

	@Override
	protected void initializeAllFrames() {
		// Rest pose: every rotation is (0,0,0,1), the identity quaternion with w last, so no part
		// is turned.
		KeyFrame keyframe = new KeyFrame();
		keyframe.modelRenderersRotations.put("", new Quaternion(0,0,0,1));
		keyframe.modelRenderersRotations.put("", new Quaternion(0,0,0,1));
		keyframe.modelRenderersRotations.put("", new Quaternion(0,0,0,1));
		keyframe.modelRenderersRotations.put("", new Quaternion(0,0,0,1));
		keyframe.modelRenderersRotations.put("", new Quaternion(0,0,0,1));
		keyframe.modelRenderersRotations.put("", new Quaternion(0,0,0,1));
		keyframe.modelRenderersRotations.put("", new Quaternion(0,0,0,1));
		keyframe.modelRenderersRotations.put("", new Quaternion(0,0,0,1));
		keyframe.modelRenderersRotations.put("", new Quaternion(0,0,0,1));
		
		// These translations, four here and five in the next group, are repeated verbatim in every
		// keyframe. Changing one offset means editing all five poses alike, or parts will drift
		// between frames.
		keyframe.modelRenderersTranslations.put("", new Vector3f(1,5,-1));
		keyframe.modelRenderersTranslations.put("", new Vector3f(0,5,0));
		keyframe.modelRenderersTranslations.put("", new Vector3f(0,5,0));
		keyframe.modelRenderersTranslations.put("", new Vector3f(0,-22,2));
		
		keyframe.modelRenderersTranslations.put("", new Vector3f(0,4,0));
		keyframe.modelRenderersTranslations.put("", new Vector3f(0,6,0));
		keyframe.modelRenderersTranslations.put("", new Vector3f(0,4,0));
		keyframe.modelRenderersTranslations.put("", new Vector3f(0,4,0));
		keyframe.modelRenderersTranslations.put("", new Vector3f(0,4,0));
		
		
		
		// Keyframes are inserted in the order 0, 59, 45, 30, 15, each under its own frame index,
		// so the insertion order does not define the timeline.
		keyFrames.put(0, keyframe);
		
		// Same rest pose as frame 0. Giving the final frame the starting pose means the cycle ends
		// exactly where it began.
		keyframe = new KeyFrame();
		keyframe.modelRenderersRotations.put("", new Quaternion(0,0,0,1));
		keyframe.modelRenderersRotations.put("", new Quaternion(0,0,0,1));
		keyframe.modelRenderersRotations.put("", new Quaternion(0,0,0,1));
		keyframe.modelRenderersRotations.put("", new Quaternion(0,0,0,1));
		keyframe.modelRenderersRotations.put("", new Quaternion(0,0,0,1));
		keyframe.modelRenderersRotations.put("", new Quaternion(0,0,0,1));
		keyframe.modelRenderersRotations.put("", new Quaternion(0,0,0,1));
		keyframe.modelRenderersRotations.put("", new Quaternion(0,0,0,1));
		keyframe.modelRenderersRotations.put("", new Quaternion(0,0,0,1));
		
		keyframe.modelRenderersTranslations.put("", new Vector3f(1,5,-1));
		keyframe.modelRenderersTranslations.put("", new Vector3f(0,5,0));
		keyframe.modelRenderersTranslations.put("", new Vector3f(0,5,0));
		keyframe.modelRenderersTranslations.put("", new Vector3f(0,-22,2));
		
		keyframe.modelRenderersTranslations.put("", new Vector3f(0,4,0));
		keyframe.modelRenderersTranslations.put("", new Vector3f(0,6,0));
		keyframe.modelRenderersTranslations.put("", new Vector3f(0,4,0));
		keyframe.modelRenderersTranslations.put("", new Vector3f(0,4,0));
		keyframe.modelRenderersTranslations.put("", new Vector3f(0,4,0));
		keyFrames.put(59, keyframe);
		
		
		// Negative tilt: each quaternion has only x and w set, so it rotates about the X axis
		// alone. The values are the x-negated mirrors of frame 15, turning each part by the same
		// amount the opposite way.
		keyframe = new KeyFrame();
		// Values are unit length, as a rotation quaternion must be: 0.043619387² + 0.99904823² ≈
		// 0.0019 + 0.9981 = 1.0. If one component is altered without rebalancing the other, the
		// rotation is no longer pure.
		keyframe.modelRenderersRotations.put("", new Quaternion(-0.043619387F ,0,0,0.99904823F));
		keyframe.modelRenderersRotations.put("", new Quaternion(-0.0784591F ,0,0,0.9969173F));
		keyframe.modelRenderersRotations.put("", new Quaternion(-0.06104854F ,0,0,0.9981348F));
		// The fourth entry has the largest x component, so it swings farthest in this pose.
		// Entries one, five and six share the smallest value, and the rest use the two middle
		// values.
		keyframe.modelRenderersRotations.put("", new Quaternion(-0.1305262F ,0,0,0.9914449F));
		keyframe.modelRenderersRotations.put("", new Quaternion(-0.043619387F ,0,0,0.99904823F));
		keyframe.modelRenderersRotations.put("", new Quaternion(-0.043619387F ,0,0,0.99904823F));
		keyframe.modelRenderersRotations.put("", new Quaternion(-0.0784591F ,0,0,0.9969173F));
		keyframe.modelRenderersRotations.put("", new Quaternion(-0.06104854F ,0,0,0.9981348F));
		keyframe.modelRenderersRotations.put("", new Quaternion(-0.06104854F ,0,0,0.9981348F));
		
		keyframe.modelRenderersTranslations.put("", new Vector3f(1,5,-1));
		keyframe.modelRenderersTranslations.put("", new Vector3f(0,5,0));
		keyframe.modelRenderersTranslations.put("", new Vector3f(0,5,0));
		keyframe.modelRenderersTranslations.put("", new Vector3f(0,-22,2));
		
		keyframe.modelRenderersTranslations.put("", new Vector3f(0,4,0));
		keyframe.modelRenderersTranslations.put("", new Vector3f(0,6,0));
		keyframe.modelRenderersTranslations.put("", new Vector3f(0,4,0));
		keyframe.modelRenderersTranslations.put("", new Vector3f(0,4,0));
		keyframe.modelRenderersTranslations.put("", new Vector3f(0,4,0));
		keyFrames.put(45, keyframe);
		
		// Back to rest halfway through, so the swing passes through neutral between the two tilts
		// instead of going directly from one extreme to the other.
		keyframe = new KeyFrame();
		keyframe.modelRenderersRotations.put("", new Quaternion(0,0,0,1));
		keyframe.modelRenderersRotations.put("", new Quaternion(0,0,0,1));
		keyframe.modelRenderersRotations.put("", new Quaternion(0,0,0,1));
		keyframe.modelRenderersRotations.put("", new Quaternion(0,0,0,1));
		keyframe.modelRenderersRotations.put("", new Quaternion(0,0,0,1));
		keyframe.modelRenderersRotations.put("", new Quaternion(0,0,0,1));
		keyframe.modelRenderersRotations.put("", new Quaternion(0,0,0,1));
		keyframe.modelRenderersRotations.put("", new Quaternion(0,0,0,1));
		keyframe.modelRenderersRotations.put("", new Quaternion(0,0,0,1));
		
		keyframe.modelRenderersTranslations.put("", new Vector3f(1,5,-1));
		keyframe.modelRenderersTranslations.put("", new Vector3f(0,5,0));
		keyframe.modelRenderersTranslations.put("", new Vector3f(0,5,0));
		keyframe.modelRenderersTranslations.put("", new Vector3f(0,-22,2));
		
		keyframe.modelRenderersTranslations.put("", new Vector3f(0,4,0));
		keyframe.modelRenderersTranslations.put("", new Vector3f(0,6,0));
		keyframe.modelRenderersTranslations.put("", new Vector3f(0,4,0));
		keyframe.modelRenderersTranslations.put("", new Vector3f(0,4,0));
		keyframe.modelRenderersTranslations.put("", new Vector3f(0,4,0));
		keyFrames.put(30, keyframe);
		
		// Positive tilt, the mirror of frame 45. The same nine magnitudes appear in the same order
		// with x positive, so both sides of the swing are symmetric.
		keyframe = new KeyFrame();
		keyframe.modelRenderersRotations.put("", new Quaternion(0.043619387F ,0,0,0.99904823F));
		keyframe.modelRenderersRotations.put("", new Quaternion(0.0784591F ,0,0,0.9969173F));
		keyframe.modelRenderersRotations.put("", new Quaternion(0.06104854F ,0,0,0.9981348F));
		keyframe.modelRenderersRotations.put("", new Quaternion(0.1305262F ,0,0,0.9914449F));
		keyframe.modelRenderersRotations.put("", new Quaternion(0.043619387F ,0,0,0.99904823F));
		keyframe.modelRenderersRotations.put("", new Quaternion(0.043619387F ,0,0,0.99904823F));
		keyframe.modelRenderersRotations.put("", new Quaternion(0.0784591F ,0,0,0.9969173F));
		keyframe.modelRenderersRotations.put("", new Quaternion(0.06104854F ,0,0,0.9981348F));
		keyframe.modelRenderersRotations.put("", new Quaternion(0.06104854F ,0,0,0.9981348F));
		
		keyframe.modelRenderersTranslations.put("", new Vector3f(1,5,-1));
		keyframe.modelRenderersTranslations.put("", new Vector3f(0,5,0));
		keyframe.modelRenderersTranslations.put("", new Vector3f(0,5,0));
		keyframe.modelRenderersTranslations.put("", new Vector3f(0,-22,2));
		
		keyframe.modelRenderersTranslations.put("", new Vector3f(0,4,0));
		keyframe.modelRenderersTranslations.put("", new Vector3f(0,6,0));
		keyframe.modelRenderersTranslations.put("", new Vector3f(0,4,0));
		keyframe.modelRenderersTranslations.put("", new Vector3f(0,4,0));
		keyframe.modelRenderersTranslations.put("", new Vector3f(0,4,0));
		// With this last pose stored, the timeline reads 0 rest, 15 positive, 30 rest, 45
		// negative, 59 rest, with each pose 15 frames apart except the final 14-frame span.
		keyFrames.put(15, keyframe);		
		
		
	}
	
	

}
