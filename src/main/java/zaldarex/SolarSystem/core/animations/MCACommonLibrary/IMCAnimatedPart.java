package zaldarex.SolarSystem.core.animations.MCACommonLibrary;

import zaldarex.SolarSystem.core.animations.MCACommonLibrary.math.Matrix4f;

/**
 * A model part that AnimationHandler.performAnimationInModel poses (the client's MCAModelRenderer): its rotation
 * and rotation point as the channels give them, or back to those it was built with.
 */
public interface IMCAnimatedPart
{
	/**
	 * Per part and per render, exactly one of each set/reset pair is called.
	 */
	public void setRotationMatrix(Matrix4f matrix);

	public void resetRotationMatrix();

	public void setRotationPoint(float x, float y, float z);

	public void resetRotationPoint();
}
