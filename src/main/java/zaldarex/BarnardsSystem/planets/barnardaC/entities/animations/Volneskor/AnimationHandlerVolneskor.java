/*
 * Animation handler for one entity type, whose channels live in a single static map shared by
 * every instance. The static block registers a ChannelRun and a ChannelAttack by calling a method
 * on the map through ReflectiveInvoker, with names decoded by decryptString. activateAnimation and
 * stopAnimation then pass that map to the superclass. No animation events are handled on either
 * the client or the server side.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.entities.animations.Volneskor;

import zaldarex.SolarSystem.core.animations.MCACommonLibrary.IMCAnimatedEntity;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.animation.AnimationHandler;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.animation.Channel;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class AnimationHandlerVolneskor extends AnimationHandler {
	/**
	 * Filled once when the class loads; every handler instance and both overrides below use this
	 * same map.
	 */
	public static HashMap<String, Channel> animChannels = new HashMap<String, Channel>();
	static { 
		ReflectiveInvoker.invoke(animChannels, AnimationHandlerVolneskor$AnimationHandlerVolneskor.decryptString(""), new ChannelRun(AnimationHandlerVolneskor$AnimationHandlerVolneskor.decryptString(""), 30.0f, 30, (byte) 1));
		ReflectiveInvoker.invoke(animChannels, AnimationHandlerVolneskor$AnimationHandlerVolneskor.decryptString(""), new ChannelAttack(AnimationHandlerVolneskor$AnimationHandlerVolneskor.decryptString(""), 30.0f, 30, (byte) 1));
	}

	public AnimationHandlerVolneskor(IMCAnimatedEntity theAnimatedEntity) {
		super(theAnimatedEntity);
	}

	@Override
	public void activateAnimation(String channelName, float speed) {
		super.activateAnimation(animChannels, channelName, speed);
	}

	@Override
	public void stopAnimation(String channelName) {
		super.stopAnimation(animChannels, channelName);
	}

	/**
	 * Both event hooks are empty, so running channels trigger nothing here.
	 */
	@Override
	public void fireAnimationEventClientSide(Channel channel, float totalTime, float delta) {
	}

	@Override
	public void fireAnimationEventServerSide(Channel channel, float totalTime, float delta) {
	}

	// Resolves a two-argument method by its encoded name once, then invokes it reflectively
	private static class ReflectiveInvoker
	{
		/**
		 * Holds the resolved Method after the first successful lookup; while it is set, the loop
		 * below does no lookup.
		 */
		private static transient volatile Object[] cachedMethod = new Object[1];

		static Object invoke(Object target, Object first, Object second) {
			try {
				Class<?> owner = null;
				// Searches from the named class up through its superclasses until one declares a
				// method with the two named parameter types; if none does, the last
				// NoSuchMethodException is thrown.
				while (cachedMethod[0] == null) {
					try {
						if (owner == null) {
							owner = Class.forName(AnimationHandlerVolneskor$AnimationHandlerVolneskor.decryptString(""));
						}
						cachedMethod[0] = owner.getDeclaredMethod(AnimationHandlerVolneskor$AnimationHandlerVolneskor.decryptString(""),
								Class.forName(AnimationHandlerVolneskor$AnimationHandlerVolneskor.decryptString("")),
								Class.forName(AnimationHandlerVolneskor$AnimationHandlerVolneskor.decryptString("")));
						((Method) cachedMethod[0]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) {
							throw e;
						}
					}
				}
				try {
					return ((Method) cachedMethod[0]).invoke(target, first, second);
				} catch (InvocationTargetException e) {
					// Unwraps the exception thrown by the called method, so the caller sees it and
					// not the reflection wrapper.
					throw e.getCause();
				}
			} catch (Throwable undeclared) {
				throw sneakyThrow(undeclared);
			}
		}

		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
