/*
 * Prints a warning to standard output when a caller asks for a newer library revision than
 * VersionID. The message is built by a chain of reflective helper calls in Utils. Each helper
 * looks up its target method by a name from StringDecryptor.decrypt, caches the Method in a shared
 * array slot, and rethrows any failure unchecked. Java evaluates the innermost argument first, so
 * the builder is filled left to right before the final text is handed to the stream.
 */
package zaldarex.SolarSystem.core.animations.MCACommonLibrary;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MCAVersionChecker {
	
	//如果有变更，请更新这里
	public static final int VersionID = 2;
	
	//核心内置版本检测
	public static void checkForLibraryVersion(Class classNeedChecking,int verNeeded)
	{
		// Only a strictly greater requirement warns: verNeeded 2 equals VersionID and prints
		// nothing, while 3 prints the class, the number and the surrounding text.
		if (verNeeded>VersionID) //比需求低就警告一声
			Utils.invokeOnStream(System.out,
					Utils.invokeOnBuilderForString(
							Utils.invokeOnBuilderWithObject(
									Utils.invokeOnBuilderWithInt(
											Utils.invokeOnBuilderWithObject(
													Utils.invokeOnBuilderWithObject(
															Utils.invokeOnBuilderWithObject(new StringBuilder(),
																	StringDecryptor.decrypt("")),
															Utils.invokeOnClassForString(classNeedChecking)),
													StringDecryptor.decrypt("")),
											verNeeded),
									StringDecryptor.decrypt(""))));
	}

	// Resolves each target method by name on first use and caches it in its own slot.
	private static class Utils {
		/**
		 * Slots 0 to 4 belong to invokeOnBuilderWithObject, invokeOnClassForString,
		 * invokeOnStream, invokeOnBuilderForString and invokeOnBuilderWithInt. Volatile makes a
		 * Method stored by one thread visible to others, though two threads may both resolve and
		 * store the same slot.
		 */
		private static transient volatile Object[] methodCache = new Object[5];

		static void invokeOnStream(Object stream, Object value) {
			try {
				Class<?> owner = null;
				// Walks from the named class up through its superclasses until one declares a
				// matching method, because getDeclaredMethod does not see inherited members.
				while (methodCache[2] == null) {
					try {
						if (owner == null) {
							owner = Class.forName(StringDecryptor.decrypt(""));
						}
						methodCache[2] = owner.getDeclaredMethod(StringDecryptor.decrypt(""),
								Class.forName(StringDecryptor.decrypt("")));
						((Method) methodCache[2]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) {
							// Once the walk passes Object there is no superclass left, so the last
							// NoSuchMethodException escapes to the outer catch.
							throw e;
						}
					}
				}
				try {
					((Method) methodCache[2]).invoke(stream, value);
					return;
				} catch (InvocationTargetException e) {
					// Unwraps the reflective wrapper so callers see the target method's own
					// exception rather than InvocationTargetException.
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				// sneakyThrow lets a checked exception leave a method that declares none.
				throw sneakyThrow(thrown);
			}
		}

		static String invokeOnBuilderForString(Object builder) {
			try {
				Class<?> owner = null;
				while (methodCache[3] == null) {
					try {
						if (owner == null) {
							owner = Class.forName(StringDecryptor.decrypt(""));
						}
						methodCache[3] = owner.getDeclaredMethod(StringDecryptor.decrypt(""));
						((Method) methodCache[3]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) {
							throw e;
						}
					}
				}
				try {
					return (String) ((Method) methodCache[3]).invoke(builder);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw sneakyThrow(thrown);
			}
		}

		/**
		 * Resolves a no-argument method and calls it on the given object, casting its result to
		 * String.
		 */
		static String invokeOnClassForString(Object type) {
			try {
				Class<?> owner = null;
				while (methodCache[1] == null) {
					try {
						if (owner == null) {
							owner = Class.forName(StringDecryptor.decrypt(""));
						}
						methodCache[1] = owner.getDeclaredMethod(StringDecryptor.decrypt(""));
						((Method) methodCache[1]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) {
							throw e;
						}
					}
				}
				try {
					return (String) ((Method) methodCache[1]).invoke(type);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw sneakyThrow(thrown);
			}
		}

		/**
		 * int.class is passed so the lookup matches a primitive-int parameter, not a boxed one.
		 */
		static StringBuilder invokeOnBuilderWithInt(Object builder, int value) {
			try {
				Class<?> owner = null;
				while (methodCache[4] == null) {
					try {
						if (owner == null) {
							owner = Class.forName(StringDecryptor.decrypt(""));
						}
						methodCache[4] = owner.getDeclaredMethod(StringDecryptor.decrypt(""),
								int.class);
						((Method) methodCache[4]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) {
							throw e;
						}
					}
				}
				try {
					return (StringBuilder) ((Method) methodCache[4]).invoke(builder, value);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw sneakyThrow(thrown);
			}
		}

		static StringBuilder invokeOnBuilderWithObject(Object builder, Object value) {
			try {
				Class<?> owner = null;
				while (methodCache[0] == null) {
					try {
						if (owner == null) {
							owner = Class.forName(StringDecryptor.decrypt(""));
						}
						methodCache[0] = owner.getDeclaredMethod(StringDecryptor.decrypt(""),
								Class.forName(StringDecryptor.decrypt("")));
						((Method) methodCache[0]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) {
							throw e;
						}
					}
				}
				try {
					return (StringBuilder) ((Method) methodCache[0]).invoke(builder, value);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw sneakyThrow(thrown);
			}
		}

		/**
		 * The cast to T is erased at run time, so any Throwable is rethrown as-is. The
		 * RuntimeException return type only lets callers write throw sneakyThrow(...) and have the
		 * compiler treat that path as ending.
		 */
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

}
