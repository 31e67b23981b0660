/*
 * Checks that each native callback of the two observers reaches the registered listener exactly
 * once, with the handler named on its own __md_methods line, the same peer and the very same
 * argument objects. The listener appends each call to calls. check clears that list, runs one
 * callback, compares the single record and adds the native name to checked. Each test then
 * requires that checked equals the set of names in __md_methods, so a line that no check covers
 * fails the test.
 */
package lanvonor;

import static org.junit.Assert.*;

import java.util.*;
import mono.android.Runtime;
import org.junit.*;
import org.webrtc.*;
import org.webrtc.PeerConnection.*;

/** Each callback reaches the handler of its own __md_methods line, arguments unchanged. */
public class CallbacksTest
{
	/**
	 * Each entry is {handler, peer, args}, in the order the listener receives them.
	 */
	private final List<Object[]> calls = new ArrayList<> ();
	/**
	 * Native names, such as "n_onSetSuccess", that have passed a check.
	 */
	private final Set<String> checked = new HashSet<> ();

	@Before
	public void listen ()
	{
		// Set before each test, so every dispatched call lands in this instance's list.
		Runtime.listener = (handler, peer, args) -> calls.add (new Object[] { handler, peer, args });
	}

	@After
	public void stop ()
	{
		// Cleared so that calls made after this test do not append to this test's list.
		Runtime.listener = null;
	}

	/** Native name to handler getter, from the lines of __md_methods. */
	private static Map<String, String> handlers (String mdMethods)
	{
		Map<String, String> handlers = new HashMap<> ();
		// Field 0 is the native name and field 2 is the handler getter. A repeated name keeps its
		// last line, and a line with fewer than three colon fields throws.
		for (String line : mdMethods.split ("\n"))
			handlers.put (line.split (":") [0], line.split (":") [2]);
		return handlers;
	}

	private void check (String mdMethods, Object peer, String callback, Runnable call, Object... args)
	{
		calls.clear ();
		call.run ();
		// Zero records means the call never reached the listener, and two means it was dispatched
		// twice.
		assertEquals (callback, 1, calls.size ());
		// Native names carry an "n_" prefix, so the callback "onSetSuccess" is looked up as
		// "n_onSetSuccess".
		assertEquals (callback, handlers (mdMethods).get ("n_" + callback), calls.get (0) [0]);
		assertSame (peer, calls.get (0) [1]);
		Object[] received = (Object[]) calls.get (0) [2];
		assertEquals (callback, args.length, received.length);
		// Identity, not equality, so a copied or rewrapped argument fails. The boolean case passes
		// only if both sides box to the same Boolean instance.
		for (int i = 0; i < args.length; i++)
			assertSame (callback, args [i], received [i]);
		checked.add ("n_" + callback);
	}

	@Test
	public void peerConnectionEventsReachTheirHandlers ()
	{
		PeerConnectionObserver o = new PeerConnectionObserver ();
		String md = PeerConnectionObserver.__md_methods;
		MediaStream stream = new MediaStream (1);
		DataChannel channel = new DataChannel (2);
		IceCandidate candidate = new IceCandidate ("0", 0, "candidate:1 1 udp 2122260223 127.0.0.1 50000 typ host");
		IceCandidate[] none = new IceCandidate [0];
		MediaStream[] streams = { stream };
		IceCandidateErrorEvent error = new IceCandidateErrorEvent ("127.0.0.1", 50000, "stun:127.0.0.1:3478", 701, "timed out");
		check (md, o, "onAddStream", () -> o.onAddStream (stream), stream);
		check (md, o, "onConnectionChange", () -> o.onConnectionChange (PeerConnectionState.CONNECTED), PeerConnectionState.CONNECTED);
		check (md, o, "onDataChannel", () -> o.onDataChannel (channel), channel);
		check (md, o, "onIceCandidate", () -> o.onIceCandidate (candidate), candidate);
		// The cast makes the array the single vararg, instead of spreading its zero elements into
		// an empty args list.
		check (md, o, "onIceCandidatesRemoved", () -> o.onIceCandidatesRemoved (none), (Object) none);
		check (md, o, "onIceConnectionChange", () -> o.onIceConnectionChange (IceConnectionState.CHECKING), IceConnectionState.CHECKING);
		check (md, o, "onIceConnectionReceivingChange", () -> o.onIceConnectionReceivingChange (true), true);
		check (md, o, "onIceGatheringChange", () -> o.onIceGatheringChange (IceGatheringState.COMPLETE), IceGatheringState.COMPLETE);
		check (md, o, "onRemoveStream", () -> o.onRemoveStream (stream), stream);
		check (md, o, "onRenegotiationNeeded", () -> o.onRenegotiationNeeded ());
		// Without the cast, null would be passed as the whole args array rather than as one null
		// argument.
		check (md, o, "onSelectedCandidatePairChanged", () -> o.onSelectedCandidatePairChanged (null), (Object) null);
		check (md, o, "onSignalingChange", () -> o.onSignalingChange (SignalingState.HAVE_LOCAL_OFFER), SignalingState.HAVE_LOCAL_OFFER);
		check (md, o, "onTrack", () -> o.onTrack (null), (Object) null);
		check (md, o, "onAddTrack", () -> o.onAddTrack (null, streams), null, streams);
		check (md, o, "onIceCandidateError", () -> o.onIceCandidateError (error), error);
		check (md, o, "onRemoveTrack", () -> o.onRemoveTrack (null), (Object) null);
		check (md, o, "onStandardizedIceConnectionChange", () -> o.onStandardizedIceConnectionChange (IceConnectionState.CONNECTED), IceConnectionState.CONNECTED);
		// Any __md_methods line left unchecked, or any checked name missing from it, makes these
		// sets differ.
		assertEquals (handlers (md).keySet (), checked);
		// 17 is the number of check calls above.
		assertEquals (17, checked.size ());
	}

	@Test
	public void sdpResultsReachTheirHandlers ()
	{
		SdpObserver o = new SdpObserver ();
		String md = SdpObserver.__md_methods;
		SessionDescription offer = new SessionDescription (SessionDescription.Type.OFFER, "v=0\r\n");
		String failure = "no remote description";
		check (md, o, "onCreateFailure", () -> o.onCreateFailure (failure), failure);
		check (md, o, "onCreateSuccess", () -> o.onCreateSuccess (offer), offer);
		check (md, o, "onSetFailure", () -> o.onSetFailure (null), (Object) null);
		check (md, o, "onSetSuccess", () -> o.onSetSuccess ());
		assertEquals (handlers (md).keySet (), checked);
		// 4 is the number of check calls above.
		assertEquals (4, checked.size ());
	}
}
