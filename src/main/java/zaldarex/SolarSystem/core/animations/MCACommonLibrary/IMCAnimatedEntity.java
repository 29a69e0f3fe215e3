/*
 * Lets performAnimationInModel fetch the entity's AnimationHandler to pose the model.
 */
package zaldarex.SolarSystem.core.animations.MCACommonLibrary;

import zaldarex.SolarSystem.core.animations.MCACommonLibrary.animation.AnimationHandler;

public interface IMCAnimatedEntity
{
	public AnimationHandler getAnimationHandler();
}
