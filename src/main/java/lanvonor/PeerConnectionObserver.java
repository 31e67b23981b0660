/*
 * Bridges the WebRTC library's peer-connection callbacks into a managed .NET object through the
 * mono.android runtime. The static initializer registers the native method table with the runtime
 * when the class is first initialized. The constructor then links each new instance to its managed
 * counterpart. Every public on* callback forwards its arguments unchanged to a private native
 * method, so the managed handler does all the work. The refList helpers keep Java objects strongly
 * reachable from this instance until they are cleared.
 */
package lanvonor;

public class PeerConnectionObserver
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		org.webrtc.PeerConnection.Observer
{
/** @hide */
	public static final String __md_methods;
	// Binds the native callbacks to their managed handlers.
	static {
		// Each newline-terminated entry has the form "native method : JNI signature : handler
		// getter : managed type, assembly", and the final empty string closes the concatenation.
		// Adding a callback needs an on* method, an n_* native declaration and a matching entry
		// here with the same signature, for example "(Z)V" for a boolean parameter and a void
		// return.
		__md_methods = 
			"n_onAddStream:(Lorg/webrtc/MediaStream;)V:GetOnAddStream_Lorg_webrtc_MediaStream_Handler:Genetec.Mobile.Maui.WebRTC.Android.PeerConnection/IObserverInvoker, MaUI.WebRTC.Android\n" +
			"n_onConnectionChange:(Lorg/webrtc/PeerConnection$PeerConnectionState;)V:GetOnConnectionChange_Lorg_webrtc_PeerConnection_PeerConnectionState_Handler:Genetec.Mobile.Maui.WebRTC.Android.PeerConnection/IObserverInvoker, MaUI.WebRTC.Android\n" +
			"n_onDataChannel:(Lorg/webrtc/DataChannel;)V:GetOnDataChannel_Lorg_webrtc_DataChannel_Handler:Genetec.Mobile.Maui.WebRTC.Android.PeerConnection/IObserverInvoker, MaUI.WebRTC.Android\n" +
			"n_onIceCandidate:(Lorg/webrtc/IceCandidate;)V:GetOnIceCandidate_Lorg_webrtc_IceCandidate_Handler:Genetec.Mobile.Maui.WebRTC.Android.PeerConnection/IObserverInvoker, MaUI.WebRTC.Android\n" +
			"n_onIceCandidatesRemoved:([Lorg/webrtc/IceCandidate;)V:GetOnIceCandidatesRemoved_arrayLorg_webrtc_IceCandidate_Handler:Genetec.Mobile.Maui.WebRTC.Android.PeerConnection/IObserverInvoker, MaUI.WebRTC.Android\n" +
			"n_onIceConnectionChange:(Lorg/webrtc/PeerConnection$IceConnectionState;)V:GetOnIceConnectionChange_Lorg_webrtc_PeerConnection_IceConnectionState_Handler:Genetec.Mobile.Maui.WebRTC.Android.PeerConnection/IObserverInvoker, MaUI.WebRTC.Android\n" +
			"n_onIceConnectionReceivingChange:(Z)V:GetOnIceConnectionReceivingChange_ZHandler:Genetec.Mobile.Maui.WebRTC.Android.PeerConnection/IObserverInvoker, MaUI.WebRTC.Android\n" +
			"n_onIceGatheringChange:(Lorg/webrtc/PeerConnection$IceGatheringState;)V:GetOnIceGatheringChange_Lorg_webrtc_PeerConnection_IceGatheringState_Handler:Genetec.Mobile.Maui.WebRTC.Android.PeerConnection/IObserverInvoker, MaUI.WebRTC.Android\n" +
			"n_onRemoveStream:(Lorg/webrtc/MediaStream;)V:GetOnRemoveStream_Lorg_webrtc_MediaStream_Handler:Genetec.Mobile.Maui.WebRTC.Android.PeerConnection/IObserverInvoker, MaUI.WebRTC.Android\n" +
			"n_onRenegotiationNeeded:()V:GetOnRenegotiationNeededHandler:Genetec.Mobile.Maui.WebRTC.Android.PeerConnection/IObserverInvoker, MaUI.WebRTC.Android\n" +
			"n_onSelectedCandidatePairChanged:(Lorg/webrtc/CandidatePairChangeEvent;)V:GetOnSelectedCandidatePairChanged_Lorg_webrtc_CandidatePairChangeEvent_Handler:Genetec.Mobile.Maui.WebRTC.Android.PeerConnection/IObserverInvoker, MaUI.WebRTC.Android\n" +
			"n_onSignalingChange:(Lorg/webrtc/PeerConnection$SignalingState;)V:GetOnSignalingChange_Lorg_webrtc_PeerConnection_SignalingState_Handler:Genetec.Mobile.Maui.WebRTC.Android.PeerConnection/IObserverInvoker, MaUI.WebRTC.Android\n" +
			"n_onTrack:(Lorg/webrtc/RtpTransceiver;)V:GetOnTrack_Lorg_webrtc_RtpTransceiver_Handler:Genetec.Mobile.Maui.WebRTC.Android.PeerConnection/IObserverInvoker, MaUI.WebRTC.Android\n" +
			"n_onAddTrack:(Lorg/webrtc/RtpReceiver;[Lorg/webrtc/MediaStream;)V:GetOnAddTrack_Lorg_webrtc_RtpReceiver_arrayLorg_webrtc_MediaStream_Handler:Genetec.Mobile.Maui.WebRTC.Android.PeerConnection/IObserver, MaUI.WebRTC.Android\n" +
			"n_onIceCandidateError:(Lorg/webrtc/IceCandidateErrorEvent;)V:GetOnIceCandidateError_Lorg_webrtc_IceCandidateErrorEvent_Handler:Genetec.Mobile.Maui.WebRTC.Android.PeerConnection/IObserver, MaUI.WebRTC.Android\n" +
			"n_onRemoveTrack:(Lorg/webrtc/RtpReceiver;)V:GetOnRemoveTrack_Lorg_webrtc_RtpReceiver_Handler:Genetec.Mobile.Maui.WebRTC.Android.PeerConnection/IObserver, MaUI.WebRTC.Android\n" +
			"n_onStandardizedIceConnectionChange:(Lorg/webrtc/PeerConnection$IceConnectionState;)V:GetOnStandardizedIceConnectionChange_Lorg_webrtc_PeerConnection_IceConnectionState_Handler:Genetec.Mobile.Maui.WebRTC.Android.PeerConnection/IObserver, MaUI.WebRTC.Android\n" +
			"";
		// Runs once, at class initialization and so before any instance exists. The native n_*
		// methods can only be called after this table is registered under the managed type name.
		mono.android.Runtime.register ("Genetec.Mobile.Core.WebRtc.PeerConnectionObserver, Genetec.Mobile.Core", PeerConnectionObserver.class, __md_methods);
	}
	
	public PeerConnectionObserver ()
	{
		super ();
		// The check fails for instances of a subclass, so this constructor activates the managed
		// peer only for this exact class and creates it with no arguments.
		if (getClass () == PeerConnectionObserver.class)
			mono.android.TypeManager.Activate ("Genetec.Mobile.Core.WebRtc.PeerConnectionObserver, Genetec.Mobile.Core", "", this, new java.lang.Object[] {  });
	}
	
	/**
	 * Like every callback here, this one does no checking or copying and passes its argument, null
	 * included, straight to the native side, on whatever thread the WebRTC library calls it from.
	 */
	public void onAddStream (org.webrtc.MediaStream p0)
	{
		n_onAddStream (p0);
	}
	
	private native void n_onAddStream (org.webrtc.MediaStream p0);
	
	
	public void onConnectionChange (org.webrtc.PeerConnection.PeerConnectionState p0)
	{
		n_onConnectionChange (p0);
	}
	
	private native void n_onConnectionChange (org.webrtc.PeerConnection.PeerConnectionState p0);
	
	
	public void onDataChannel (org.webrtc.DataChannel p0)
	{
		n_onDataChannel (p0);
	}
	
	private native void n_onDataChannel (org.webrtc.DataChannel p0);
	
	
	public void onIceCandidate (org.webrtc.IceCandidate p0)
	{
		n_onIceCandidate (p0);
	}
	
	private native void n_onIceCandidate (org.webrtc.IceCandidate p0);
	
	
	/**
	 * The array reference is passed as is, so an empty or null array reaches the managed handler
	 * unchanged.
	 */
	public void onIceCandidatesRemoved (org.webrtc.IceCandidate[] p0)
	{
		n_onIceCandidatesRemoved (p0);
	}
	
	private native void n_onIceCandidatesRemoved (org.webrtc.IceCandidate[] p0);
	
	
	public void onIceConnectionChange (org.webrtc.PeerConnection.IceConnectionState p0)
	{
		n_onIceConnectionChange (p0);
	}
	
	private native void n_onIceConnectionChange (org.webrtc.PeerConnection.IceConnectionState p0);
	
	
	/**
	 * Primitive boolean, matching the "(Z)V" signature registered for this method.
	 */
	public void onIceConnectionReceivingChange (boolean p0)
	{
		n_onIceConnectionReceivingChange (p0);
	}
	
	private native void n_onIceConnectionReceivingChange (boolean p0);
	
	
	public void onIceGatheringChange (org.webrtc.PeerConnection.IceGatheringState p0)
	{
		n_onIceGatheringChange (p0);
	}
	
	private native void n_onIceGatheringChange (org.webrtc.PeerConnection.IceGatheringState p0);
	
	
	public void onRemoveStream (org.webrtc.MediaStream p0)
	{
		n_onRemoveStream (p0);
	}
	
	private native void n_onRemoveStream (org.webrtc.MediaStream p0);
	
	
	/**
	 * Takes no arguments, so the native call carries only the receiver, matching the "()V" entry.
	 */
	public void onRenegotiationNeeded ()
	{
		n_onRenegotiationNeeded ();
	}
	
	private native void n_onRenegotiationNeeded ();
	
	
	public void onSelectedCandidatePairChanged (org.webrtc.CandidatePairChangeEvent p0)
	{
		n_onSelectedCandidatePairChanged (p0);
	}
	
	private native void n_onSelectedCandidatePairChanged (org.webrtc.CandidatePairChangeEvent p0);
	
	
	public void onSignalingChange (org.webrtc.PeerConnection.SignalingState p0)
	{
		n_onSignalingChange (p0);
	}
	
	private native void n_onSignalingChange (org.webrtc.PeerConnection.SignalingState p0);
	
	
	public void onTrack (org.webrtc.RtpTransceiver p0)
	{
		n_onTrack (p0);
	}
	
	private native void n_onTrack (org.webrtc.RtpTransceiver p0);
	
	
	/**
	 * Both arguments are forwarded in their original order, matching the two-parameter signature
	 * registered for n_onAddTrack.
	 */
	public void onAddTrack (org.webrtc.RtpReceiver p0, org.webrtc.MediaStream[] p1)
	{
		n_onAddTrack (p0, p1);
	}
	
	private native void n_onAddTrack (org.webrtc.RtpReceiver p0, org.webrtc.MediaStream[] p1);
	
	
	public void onIceCandidateError (org.webrtc.IceCandidateErrorEvent p0)
	{
		n_onIceCandidateError (p0);
	}
	
	private native void n_onIceCandidateError (org.webrtc.IceCandidateErrorEvent p0);
	
	
	public void onRemoveTrack (org.webrtc.RtpReceiver p0)
	{
		n_onRemoveTrack (p0);
	}
	
	private native void n_onRemoveTrack (org.webrtc.RtpReceiver p0);
	
	
	public void onStandardizedIceConnectionChange (org.webrtc.PeerConnection.IceConnectionState p0)
	{
		n_onStandardizedIceConnectionChange (p0);
	}
	
	private native void n_onStandardizedIceConnectionChange (org.webrtc.PeerConnection.IceConnectionState p0);
	
	
	/**
	 * Creates the list on first use and then appends. Duplicates are kept, and no synchronization
	 * guards the list, so concurrent calls are not coordinated. Each added object stays strongly
	 * reachable for as long as this instance is, until the list is cleared.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}
	
	/**
	 * Does nothing if no reference was ever added. Otherwise it empties the list but keeps it for
	 * later additions.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
	
	/**
	 * Stays null until the first monodroidAddReference call.
	 */
	private java.util.ArrayList refList;
}
