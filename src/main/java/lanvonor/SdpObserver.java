/*
 * Passes the WebRTC library's session-description results, created or applied, successful or
 * failed, to a managed .NET object. It does this through the same registration, activation and
 * forwarding pattern as the peer-connection observer. Registration runs once at class
 * initialization, and each instance is then bound to its managed peer.
 */
package lanvonor;

public class SdpObserver
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		org.webrtc.SdpObserver
{
/** @hide */
	public static final String __md_methods;
	// Binds the native callbacks to their managed handlers.
	static {
		// Four entries, one per SdpObserver callback, each in the form native method, JNI
		// signature, handler getter and managed type.
		__md_methods = 
			"n_onCreateFailure:(Ljava/lang/String;)V:GetOnCreateFailure_Ljava_lang_String_Handler:Genetec.Mobile.Maui.WebRTC.Android.ISdpObserverInvoker, MaUI.WebRTC.Android\n" +
			"n_onCreateSuccess:(Lorg/webrtc/SessionDescription;)V:GetOnCreateSuccess_Lorg_webrtc_SessionDescription_Handler:Genetec.Mobile.Maui.WebRTC.Android.ISdpObserverInvoker, MaUI.WebRTC.Android\n" +
			"n_onSetFailure:(Ljava/lang/String;)V:GetOnSetFailure_Ljava_lang_String_Handler:Genetec.Mobile.Maui.WebRTC.Android.ISdpObserverInvoker, MaUI.WebRTC.Android\n" +
			"n_onSetSuccess:()V:GetOnSetSuccessHandler:Genetec.Mobile.Maui.WebRTC.Android.ISdpObserverInvoker, MaUI.WebRTC.Android\n" +
			"";
		mono.android.Runtime.register ("Genetec.Mobile.Core.WebRtc.SdpObserver, Genetec.Mobile.Core", SdpObserver.class, __md_methods);
	}
	
	
	public SdpObserver ()
	{
		super ();
		// Only an exact SdpObserver instance activates its managed peer here, with no constructor
		// arguments.
		if (getClass () == SdpObserver.class)
			mono.android.TypeManager.Activate ("Genetec.Mobile.Core.WebRtc.SdpObserver, Genetec.Mobile.Core", "", this, new java.lang.Object[] {  });
	}
	
	
	/**
	 * The failure message string is forwarded unchanged, null included, and the same holds for
	 * onSetFailure.
	 */
	public void onCreateFailure (java.lang.String p0)
	{
		n_onCreateFailure (p0);
	}
	
	private native void n_onCreateFailure (java.lang.String p0);
	
	
	public void onCreateSuccess (org.webrtc.SessionDescription p0)
	{
		n_onCreateSuccess (p0);
	}
	
	private native void n_onCreateSuccess (org.webrtc.SessionDescription p0);
	
	
	public void onSetFailure (java.lang.String p0)
	{
		n_onSetFailure (p0);
	}
	
	private native void n_onSetFailure (java.lang.String p0);
	
	
	public void onSetSuccess ()
	{
		n_onSetSuccess ();
	}
	
	private native void n_onSetSuccess ();
	
	
	/**
	 * Lazily creates the list and keeps each added object reachable from this instance. Duplicates
	 * are allowed.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}
	
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
	
	private java.util.ArrayList refList;
}
