/*
 * Registers one animation channel in a static map that every instance shares, then passes start
 * and stop requests for its entity to the base handler along with that map. Frame-change callbacks
 * on both sides do nothing.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.entities.animations.Tentacles;

import zaldarex.BarnardsSystem.planets.barnardaC.entities.animations.Volneskor.AnimationHandlerVolneskor$AnimationHandlerVolneskor;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.IMCAnimatedEntity;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.animation.AnimationHandler;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.animation.Channel;

import java.util.HashMap;

public class AnimationHandlerTentacles extends AnimationHandler
{

	/**
	 * Static, so it is filled once when the class loads and every handler instance looks names up
	 * in the same map.
	 */
	public static HashMap<String, Channel> animChannels = new HashMap<String, Channel>();
	
	static
	{
		// The map key and the channel's own name both come from decryptString called with the same
		// argument.
		animChannels.put(AnimationHandlerVolneskor$AnimationHandlerVolneskor.decryptString(""), new ChannelReel(AnimationHandlerVolneskor$AnimationHandlerVolneskor.decryptString(""), 15.0F, 60, (byte) 1));

	}

	public AnimationHandlerTentacles(IMCAnimatedEntity entity) 
	{
		super(entity);
	}

	@Override
	public void activateAnimation(String animation, float playbackSpeed) 
	{
		// The requested name is looked up in animChannels, so only the channel registered above
		// can be started this way.
		super.activateAnimation(animChannels, animation, playbackSpeed);
	}

	@Override
	public void stopAnimation(String animation) 
	{
		super.stopAnimation(animChannels, animation);
	}

	/**
	 * Left empty, so frame changes fire no client-side events.
	 */
	@Override
	public void fireAnimationEventClientSide(Channel channel, float newFrame,
			float prevFrame) {

	}

	/**
	 * Also empty, so the server side reacts to no frame changes either.
	 */
	@Override
	public void fireAnimationEventServerSide(Channel channel, float newFrame,
			float prevFrame)
	{

	}

}
