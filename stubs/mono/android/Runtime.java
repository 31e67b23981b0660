// Stand-in for the .NET for Android runtime's Runtime, which cannot run here: register binds each
// listed native method, through libmonodroid (monodroid.c beside this folder), so that a call
// reaches the managed side, here the listener that the host sets.
package mono.android;

public class Runtime
{
	/** The managed side: receives every bound native call. */
	public interface Listener
	{
		void call (java.lang.String handler, java.lang.Object peer, java.lang.Object[] args);
	}

	public static volatile Listener listener;

	/** Handler getter of each bound native, by class name, method name and JNI signature. */
	private static final java.util.Map<java.lang.String, java.lang.String> handlers = new java.util.concurrent.ConcurrentHashMap<> ();

	private static final java.lang.StackWalker walker = java.lang.StackWalker.getInstance ();

	static {
		java.lang.System.loadLibrary ("monodroid");
	}

	/** Binds the trampoline of the given shape (0, 1 or 2 objects, or 3 for one boolean). */
	private static native void bind (java.lang.Class<?> nativeClass, java.lang.String name, java.lang.String sig, int shape);

	/**
	 * Each line of methods: native name, JNI signature, handler getter and declaring type, separated
	 * by colons. A line that matches no native method of nativeClass is left unbound.
	 */
	public static void register (java.lang.String managedType, java.lang.Class<?> nativeClass, java.lang.String methods)
	{
		for (java.lang.String line : methods.split ("\n")) {
			java.lang.String[] parts = line.split (":", 4);
			if (parts.length < 3)
				continue;
			for (java.lang.reflect.Method m : nativeClass.getDeclaredMethods ()) {
				java.lang.Class<?>[] types = m.getParameterTypes ();
				java.lang.String sig = java.lang.invoke.MethodType.methodType (m.getReturnType (), types).toMethodDescriptorString ();
				if (!java.lang.reflect.Modifier.isNative (m.getModifiers ()) || !m.getName ().equals (parts [0]) || !sig.equals (parts [1]) || m.getReturnType () != void.class)
					continue;
				int shape = types.length;
				if (shape == 1 && types [0] == boolean.class)
					shape = 3;
				else if (shape > 2 || java.util.Arrays.stream (types).anyMatch (java.lang.Class::isPrimitive))
					continue;
				handlers.put (nativeClass.getName () + "." + parts [0] + parts [1], parts [2]);
				bind (nativeClass, parts [0], parts [1], shape);
			}
		}
	}

	/** Called by every trampoline: the frame below is the bound native method that was called. */
	static void dispatch (java.lang.Object peer, java.lang.Object[] args)
	{
		java.lang.StackWalker.StackFrame caller = walker.walk (s -> s.skip (1).findFirst ().get ());
		java.lang.String handler = handlers.get (caller.getClassName () + "." + caller.getMethodName () + caller.getDescriptor ());
		Listener l = listener;
		if (l != null)
			l.call (handler, peer, args);
	}
}
