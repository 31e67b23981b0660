/*
 * Checks that constructing either observer records its managed type, while an anonymous subclass
 * records none. It also checks that objects given to monodroidAddReference stay reachable through
 * the peer until monodroidClearReferences drops them.
 */
package lanvonor;

import static org.junit.Assert.*;

import java.lang.ref.WeakReference;
import mono.android.IGCUserPeer;
import mono.android.TypeManager;
import org.junit.Test;

/** Activation of the managed counterpart, and the GC bridge's references. */
public class PeerLifecycleTest
{
	@Test
	public void creatingAPeerActivatesItsExactClassOnly ()
	{
		assertTrue (TypeManager.managedType (new PeerConnectionObserver ()).contains (".PeerConnectionObserver, "));
		assertTrue (TypeManager.managedType (new SdpObserver ()).contains (".SdpObserver, "));
		// The subclass's runtime class differs from the observer class, so no managed type is
		// recorded for it.
		assertNull (TypeManager.managedType (new PeerConnectionObserver () {}));
		assertNull (TypeManager.managedType (new SdpObserver () {}));
	}

	private static boolean collected (WeakReference<Object> ref) throws InterruptedException
	{
		// System.gc is only a request, so this retries up to 20 times with 10 ms sleeps, about 200
		// ms in all.
		for (int i = 0; i < 20 && ref.get () != null; i++) {
			System.gc ();
			Thread.sleep (10);
		}
		return ref.get () == null;
	}

	private static WeakReference<Object> addReferences (IGCUserPeer peer)
	{
		// Created here, so no local variable in the test keeps it reachable. The duplicate add and
		// the null add must not break clearing.
		Object obj = new Object ();
		peer.monodroidAddReference (obj);
		peer.monodroidAddReference (obj);
		peer.monodroidAddReference (null);
		return new WeakReference<> (obj);
	}

	@Test
	public void referencesLiveAsLongAsThePeerUntilCleared () throws InterruptedException
	{
		for (IGCUserPeer peer : new IGCUserPeer[] { new PeerConnectionObserver (), new SdpObserver () }) {
			// Cleared first, so references left from earlier calls cannot keep anything alive.
			peer.monodroidClearReferences ();
			WeakReference<Object> ref = addReferences (peer);
			assertFalse (collected (ref));
			peer.monodroidClearReferences ();
			assertTrue (collected (ref));
		}
	}
}
