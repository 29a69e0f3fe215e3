// Stand-in for Forge Mod Loader, part of the host that loads this mod and can't be had here: only what the mod calls.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the registered handler objects and, on post, calls each of their @SubscribeEvent methods whose
 * single parameter type accepts the event, in registration order.
 */
public class EventBus {
    /** One handler method of a registered object. */
    public static class Listener {
        public final Object target;
        public final Method method;
        public final Class<?> eventType;
        public final boolean receiveCanceled;

        public Listener(Object target, Method method) {
            this.target = target;
            this.method = method;
            this.eventType = method.getParameterTypes()[0];
            this.receiveCanceled = method.getAnnotation(SubscribeEvent.class).receiveCanceled();
        }
    }

    /** The registered objects, in registration order. */
    public final List<Object> handlers = new ArrayList<Object>();
    /** Their handler methods, in registration order. */
    public final List<Listener> listeners = new ArrayList<Listener>();

    public void register(Object target) {
        for (Object o : handlers) {
            if (o == target) {
                return;
            }
        }
        List<Listener> found = new ArrayList<Listener>();
        for (Method m : target.getClass().getMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class)) {
                continue;
            }
            Class<?>[] params = m.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take exactly one Event argument");
            }
            m.setAccessible(true);
            found.add(new Listener(target, m));
        }
        handlers.add(target);
        listeners.addAll(found);
    }

    public void unregister(Object target) {
        for (int i = handlers.size() - 1; i >= 0; i--) {
            if (handlers.get(i) == target) {
                handlers.remove(i);
            }
        }
        for (int i = listeners.size() - 1; i >= 0; i--) {
            if (listeners.get(i).target == target) {
                listeners.remove(i);
            }
        }
    }

    /** Calls every matching handler; returns whether the event ended up canceled. */
    public boolean post(Event event) {
        // Handlers run in registration order here; FML first sorts them by EventPriority.
        List<Listener> snapshot = new ArrayList<Listener>(listeners);
        for (Listener l : snapshot) {
            if (!l.eventType.isInstance(event)) {
                continue;
            }
            if (event.isCanceled() && !l.receiveCanceled) {
                continue;
            }
            try {
                l.method.invoke(l.target, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCanceled();
    }
}
