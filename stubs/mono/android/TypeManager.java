// Stand-in for the .NET for Android runtime's TypeManager, which cannot run here: activating a
// Java peer's managed counterpart records the peer's managed type name, for the host to read.
package mono.android;

public class TypeManager
{
	private static final java.util.Map<java.lang.Object, java.lang.String> managedTypes =
		java.util.Collections.synchronizedMap (new java.util.WeakHashMap<java.lang.Object, java.lang.String> ());

	public static void Activate (java.lang.String typeName, java.lang.String sig, java.lang.Object instance, java.lang.Object[] parameterList)
	{
		managedTypes.put (instance, typeName);
	}

	/** The managed type a peer was activated with, or null if it never was. */
	public static java.lang.String managedType (java.lang.Object peer)
	{
		return managedTypes.get (peer);
	}
}
