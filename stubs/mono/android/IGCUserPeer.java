// Stand-in for the .NET for Android runtime's IGCUserPeer, which cannot run here: the two calls
// that the runtime's garbage-collection bridge makes on every Java peer.
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (java.lang.Object obj);
	void monodroidClearReferences ();
}
