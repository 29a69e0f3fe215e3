/*
 * Tracks an entity's playing channels, each one's frame and each one's last step time, all keyed
 * by channel name and changed together by activate and stop. animationsUpdate feeds the time since
 * each channel's last step into advance, which moves the frame through Channel.advanceFrame and
 * fires the side's event hook. performAnimationInModel reads the same state to pose the parts.
 */
package zaldarex.SolarSystem.core.animations.MCACommonLibrary.animation;

import zaldarex.SolarSystem.core.animations.MCACommonLibrary.IMCAnimatedEntity;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.IMCAnimatedPart;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.math.Matrix4f;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.math.Quaternion;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.math.Vector3f;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

/**
 * Runs an entity's animations: the channels playing and the frame each has reached. The entity calls
 * animationsUpdate() every tick; its model calls performAnimationInModel(...) when it renders.
 */
public abstract class AnimationHandler
{
	public IMCAnimatedEntity animatedEntity;
	public ArrayList<Channel> animCurrentChannels = new ArrayList<Channel>();
	public HashMap<String, Float> animCurrentFrame = new HashMap<String, Float>();
	private final HashMap<String, Long> animPrevTime = new HashMap<String, Long>();

	public AnimationHandler(IMCAnimatedEntity entity)
	{
		this.animatedEntity = entity;
	}

	/** Starts the named channel at the given frame. */
	public abstract void activateAnimation(String name, float startingFrame);

	public abstract void stopAnimation(String name);

	public abstract void fireAnimationEventClientSide(Channel channel, float prevFrame, float frame);

	public abstract void fireAnimationEventServerSide(Channel channel, float prevFrame, float frame);

	/**
	 * An unknown name is ignored. Activating a channel that is already playing restarts it at
	 * startingFrame without adding it twice.
	 */
	public void activateAnimation(HashMap<String, Channel> animChannels, String name, float startingFrame)
	{
		Channel channel = animChannels.get(name);

		if (channel != null)
		{
			if (!this.animCurrentChannels.contains(channel))
			{
				this.animCurrentChannels.add(channel);
			}

			this.animCurrentFrame.put(channel.name, startingFrame);
			this.animPrevTime.put(channel.name, System.nanoTime());
		}
	}

	public void stopAnimation(HashMap<String, Channel> animChannels, String name)
	{
		Channel channel = animChannels.get(name);

		if (channel != null)
		{
			this.stop(channel);
		}
	}

	public boolean isAnimationActive(String name)
	{
		return this.animCurrentFrame.containsKey(name);
	}

	/** Moves every playing channel on by the time since its last update, telling the events of each step. */
	public void animationsUpdate()
	{
		long now = System.nanoTime();

		// Loops over a copy because advance can stop a channel, which removes it from
		// animCurrentChannels in the middle of the loop.
		for (Channel channel : new ArrayList<Channel>(this.animCurrentChannels))
		{
			Long prevTime = this.animPrevTime.get(channel.name);
			this.animPrevTime.put(channel.name, now);
			// Example: 0.05 s since the last step at 20 fps moves the frame on by 1. A missing
			// time stamp counts as 0 s.
			this.advance(channel, prevTime == null ? 0.0F : (now - prevTime) / 1.0E9F);
		}
	}

	/** Moves the playing channel on by the given seconds; a channel that has played through stops. */
	public void advance(Channel channel, float seconds)
	{
		Float prevFrame = this.animCurrentFrame.get(channel.name);

		if (prevFrame == null)
		{
			return;
		}

		float frame = channel.advanceFrame(prevFrame, seconds);

		// advanceFrame returns -1 for a finished LINEAR channel. The channel is stopped, but the
		// event hook below still runs with frame -1.
		if (frame < 0.0F)
		{
			this.stop(channel);
		}
		else
		{
			this.animCurrentFrame.put(channel.name, frame);
		}

		// The client hook runs only for an Entity whose field_70170_p is non-null and has
		// field_72995_K set. Everything else, including an owner that is not an Entity, goes to
		// the server hook.
		if (this.animatedEntity instanceof Entity && ((Entity) this.animatedEntity).field_70170_p != null && ((Entity) this.animatedEntity).field_70170_p.field_72995_K)
		{
			this.fireAnimationEventClientSide(channel, prevFrame, frame);
		}
		else
		{
			this.fireAnimationEventServerSide(channel, prevFrame, frame);
		}
	}

	private void stop(Channel channel)
	{
		this.animCurrentChannels.remove(channel);
		this.animCurrentFrame.remove(channel.name);
		this.animPrevTime.remove(channel.name);
	}

	/** Poses each part of the model by the entity's playing channels; parts no channel moves go back to rest. */
	public static void performAnimationInModel(HashMap<String, ? extends IMCAnimatedPart> parts, IMCAnimatedEntity entity)
	{
		AnimationHandler handler = entity.getAnimationHandler();

		for (Map.Entry<String, ? extends IMCAnimatedPart> part : parts.entrySet())
		{
			Quaternion rotation = null;
			Vector3f translation = null;

			// Channels are read in activation order, so when several channels move the same part,
			// the last one wins.
			for (Channel channel : handler.animCurrentChannels)
			{
				// Every listed channel has a frame here because activate and stop change both
				// together; a missing frame would throw on unboxing.
				float frame = handler.animCurrentFrame.get(channel.name);
				Quaternion channelRotation = channel.getRotation(part.getKey(), frame);
				Vector3f channelTranslation = channel.getTranslation(part.getKey(), frame);

				if (channelRotation != null)
				{
					rotation = channelRotation;
				}

				if (channelTranslation != null)
				{
					translation = channelTranslation;
				}
			}

			IMCAnimatedPart box = part.getValue();

			if (rotation != null)
			{
				// The quaternion's rotation matrix is transposed before it becomes the live pose;
				// for a rotation, the transpose is its inverse.
				box.setRotationMatrix(new Matrix4f().set(rotation).transpose());
			}
			else
			{
				// Every part is written on every render, so a part that a stopped channel moved
				// goes back to rest.
				box.resetRotationMatrix();
			}

			if (translation != null)
			{
				box.setRotationPoint(translation.x, translation.y, translation.z);
			}
			else
			{
				box.resetRotationPoint();
			}
		}
	}
}
