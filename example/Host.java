// Plays the host: does the part of the .NET for Android runtime and of a live org.webrtc peer
// connection, neither of which runs here, and prints each call that reaches the managed side.
import mono.android.TypeManager;
import org.webrtc.*;
import org.webrtc.PeerConnection.*;

/**
 * Drives both observers through one offer negotiation, printing each call that reaches the
 * listener.
 */
public class Host
{
	public static void main (String[] args)
	{
		// The distinct count comes from a HashSet, and entry 0 is labelled as the app.
		String[] assemblies = mono.MonoPackageManager_Resources.Assemblies;
		System.out.println ("assemblies: " + assemblies.length + ", distinct: " + new java.util.HashSet<> (java.util.Arrays.asList (assemblies)).size ()
			+ ", app: " + assemblies [0] + ", dependencies: " + mono.MonoPackageManager_Resources.Dependencies.length);

		// Installed before any observer is called, so every dispatched call is printed.
		// managedType gives null for a peer that was never activated.
		mono.android.Runtime.listener = (handler, peer, call) -> {
			StringBuilder line = new StringBuilder (handler + " on " + TypeManager.managedType (peer) + ":");
			for (Object arg : call)
				line.append (' ').append (describe (arg));
			System.out.println (line);
		};
		lanvonor.PeerConnectionObserver pc = new lanvonor.PeerConnectionObserver ();
		lanvonor.SdpObserver sdp = new lanvonor.SdpObserver ();
		// A null here would mean construction did not activate the peer.
		System.out.println ("activated: " + TypeManager.managedType (pc));
		System.out.println ("activated: " + TypeManager.managedType (sdp));

		// Each call goes through its bound native method to Runtime.dispatch, then to the listener
		// above, giving one printed line per call.
		sdp.onCreateSuccess (new SessionDescription (SessionDescription.Type.OFFER, "v=0 o=- 1 1 IN IP4 127.0.0.1"));
		sdp.onSetSuccess ();
		pc.onSignalingChange (SignalingState.HAVE_LOCAL_OFFER);
		pc.onIceGatheringChange (IceGatheringState.GATHERING);
		pc.onIceCandidate (new IceCandidate ("0", 0, "candidate:1 1 udp 2122260223 127.0.0.1 50000 typ host"));
		pc.onIceCandidate (new IceCandidate ("0", 0, "candidate:2 1 tcp 1518280447 127.0.0.1 9 typ host tcptype active"));
		pc.onIceGatheringChange (IceGatheringState.COMPLETE);
		pc.onIceConnectionChange (IceConnectionState.CHECKING);
		pc.onIceConnectionReceivingChange (true);
		pc.onIceCandidateError (new IceCandidateErrorEvent ("127.0.0.1", 50000, "stun:127.0.0.1:3478", 701, "timed out"));
		pc.onConnectionChange (PeerConnectionState.CONNECTED);
		pc.onRenegotiationNeeded ();
		// An empty array prints as [].
		pc.onIceCandidatesRemoved (new IceCandidate [0]);
		// The null receiver prints as "null", and the streams array prints as [MediaStream].
		pc.onAddTrack (null, new MediaStream[] { new MediaStream (1) });
		sdp.onSetFailure ("remote answer rejected");
	}

	/** Objects that wrap an org.webrtc native handle go by class name only. */
	private static String describe (Object arg)
	{
		// Arrays are described element by element, recursively, so nested arrays get the same
		// treatment.
		if (arg instanceof Object[])
			return java.util.Arrays.stream ((Object[]) arg).map (Host::describe).toList ().toString ();
		if (arg instanceof MediaStream || arg instanceof DataChannel || arg instanceof RtpReceiver || arg instanceof RtpTransceiver)
			return arg.getClass ().getSimpleName ();
		// The offer prints as its type followed by its SDP text.
		if (arg instanceof SessionDescription)
			return ((SessionDescription) arg).type + " " + ((SessionDescription) arg).description;
		if (arg instanceof IceCandidateErrorEvent)
			return ((IceCandidateErrorEvent) arg).errorCode + " " + ((IceCandidateErrorEvent) arg).errorText;
		// null prints as "null", enum constants print their names, and a boxed boolean prints as
		// true or false.
		return String.valueOf (arg);
	}
}
