/*
 * A three-keyframe animation at frames 0, 15 and 29. Two parts turn about the X axis and a third
 * slides along Z, then all return to the starting pose. The rotation and translation maps are
 * keyed by part names from StringCipher.decrypt.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.entities.animations.Volneskor;

import zaldarex.SolarSystem.core.animations.MCACommonLibrary.animation.Channel;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.animation.KeyFrame;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.math.Quaternion;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.math.Vector3f;

public class ChannelAttack extends Channel {

	public ChannelAttack(String channelName, float length, int loopTime, byte type) {
		super(channelName, length, loopTime, type);
	}

	@Override
	protected void initializeAllFrames() {
		// Rest pose: identity rotations (0, 0, 0, 1) for the two turning parts and a translation
		// of (0, 8, 3) for the sliding one.
		KeyFrame frame0 = new KeyFrame();
		frame0.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.0f, 0.0f, 0.0f, 1.0f));
		frame0.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.0f, 0.0f, 0.0f, 1.0f));
		frame0.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(0.0f, 8.0f, 3.0f));
		this.keyFrames.put(Integer.valueOf(0), frame0);

		KeyFrame frame15 = new KeyFrame();
		// (0.2588, 0, 0, 0.9659) holds sin 15° and cos 15°, a 30° turn about X; (-0.3827, 0, 0,
		// 0.9239) is a 45° turn the other way. Z moves from 3 to 5, two units forward.
		frame15.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.25881905f, 0.0f, 0.0f, 0.9659258f));
		frame15.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(-0.38268343f, 0.0f, 0.0f, 0.9238795f));
		frame15.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(0.0f, 8.0f, 5.0f));
		this.keyFrames.put(Integer.valueOf(15), frame15);

		KeyFrame frame29 = new KeyFrame();
		// Frame 29 repeats frame 0 exactly, so the motion ends at the pose it started from.
		frame29.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.0f, 0.0f, 0.0f, 1.0f));
		frame29.modelRenderersRotations.put(StringCipher.decrypt(""), new Quaternion(0.0f, 0.0f, 0.0f, 1.0f));
		frame29.modelRenderersTranslations.put(StringCipher.decrypt(""), new Vector3f(0.0f, 8.0f, 3.0f));
		this.keyFrames.put(Integer.valueOf(29), frame29);
	}
}
