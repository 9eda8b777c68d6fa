/*
 * Client for pairing and unpairing with a device addressed by the NFDeviceIdentifier given at
 * construction. Each operation has a short overload using a 30000 timeout and flags 0, and a long
 * overload taking both from the caller. All four overloads create a fresh ClientAction typed to
 * the expected result (NFPairingResult for pair, Status for unpair). They pass it, the caller's
 * callback, the stored identifier and the remaining arguments to one native method per operation,
 * and return that method's boolean unchanged.
 */
package com.n4.framework.servicemessage.pairing;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.ServiceClient;

public class NFPairingServiceClient extends ServiceClient {
	public NFPairingServiceClient(
		com.n4.framework.servicemessage.NFDeviceIdentifier targetDeviceIdentifier
	) {
		super(targetDeviceIdentifier);
	}
	/**
	 * key, app, service and exclusive are forwarded as given. No argument is checked in Java
	 * before the native call.
	 */
	public boolean pair(
		ClientActionCallback<NFPairingResult> callback, 
		String key, 
		com.n4.framework.servicemessage.NFApplication app, 
		com.n4.framework.servicemessage.NFDeviceService service, 
		boolean exclusive
	) {
		boolean b = nativePair(
			30000,
			(byte) 0,
			new ClientAction<NFPairingResult>(),
			callback,
			this.targetDeviceIdentifier,
			key, 
			app, 
			service, 
			exclusive
		);
		return b;
	}
	public boolean pair(
		ClientActionCallback<NFPairingResult> callback, 
		int timeout, 
		byte flags, 
		String key, 
		com.n4.framework.servicemessage.NFApplication app, 
		com.n4.framework.servicemessage.NFDeviceService service, 
		boolean exclusive
	) {
		boolean b = nativePair(
			timeout,
			flags,
			new ClientAction<NFPairingResult>(),
			callback,
			this.targetDeviceIdentifier,
			key, 
			app, 
			service, 
			exclusive
		);
		return b;
	}
	/**
	 * The deviceIdentifier argument is passed in addition to this client's own
	 * targetDeviceIdentifier, so the two may differ. Here the callback is typed to Status rather
	 * than NFPairingResult.
	 */
	public boolean unpair(
		ClientActionCallback<Status> callback, 
		com.n4.framework.servicemessage.NFApplicationToken token, 
		com.n4.framework.servicemessage.NFDeviceIdentifier deviceIdentifier, 
		com.n4.framework.servicemessage.NFDeviceConnection connection
	) {
		boolean b = nativeUnpair(
			30000,
			(byte) 0,
			new ClientAction<Status>(),
			callback,
			this.targetDeviceIdentifier,
			token, 
			deviceIdentifier, 
			connection
		);
		return b;
	}
	public boolean unpair(
		ClientActionCallback<Status> callback, 
		int timeout, 
		byte flags, 
		com.n4.framework.servicemessage.NFApplicationToken token, 
		com.n4.framework.servicemessage.NFDeviceIdentifier deviceIdentifier, 
		com.n4.framework.servicemessage.NFDeviceConnection connection
	) {
		boolean b = nativeUnpair(
			timeout,
			flags,
			new ClientAction<Status>(),
			callback,
			this.targetDeviceIdentifier,
			token, 
			deviceIdentifier, 
			connection
		);
		return b;
	}
	
	/**
	 * Both native methods take the timeout and flags first, then the per-call ClientAction and the
	 * caller's callback, then the stored target identifier and the operation's own arguments.
	 */
	private static native boolean nativePair(
		int timeout,
		byte flags,
		ClientAction<NFPairingResult> callback,
		ClientActionCallback<NFPairingResult> asyncFuture,
		com.n4.framework.servicemessage.NFDeviceIdentifier targetDeviceIdentifier,
		String key, 
		com.n4.framework.servicemessage.NFApplication app, 
		com.n4.framework.servicemessage.NFDeviceService service, 
		boolean exclusive
	);

	private static native boolean nativeUnpair(
		int timeout,
		byte flags,
		ClientAction<Status> callback,
		ClientActionCallback<Status> asyncFuture,
		com.n4.framework.servicemessage.NFDeviceIdentifier targetDeviceIdentifier,
		com.n4.framework.servicemessage.NFApplicationToken token, 
		com.n4.framework.servicemessage.NFDeviceIdentifier deviceIdentifier, 
		com.n4.framework.servicemessage.NFDeviceConnection connection
	);
}
