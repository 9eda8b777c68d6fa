package com.n4.framework.servicemessage.identity;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.NFDeviceIdentifier;
import com.n4.framework.servicemessage.ServiceClient;

/**
 * Client for the identity service on one target device. Each call passes the target identifier
 * inherited from ServiceClient to a static native method.
 */
public class IdentityServiceClient extends ServiceClient
{

	public IdentityServiceClient(NFDeviceIdentifier targetDeviceIdentifier)
	{
		super(targetDeviceIdentifier);
	}

	/**
	 * Handles 'GetIdentityImage' service. Default timeout will be used and no
	 * options.
	 *
	 * @param callback response callback of type ClientActionCallback<ImageFileHandle>
	 */
	public boolean getIdentityImage(ClientActionCallback<ImageFileHandle> callback)
	{
		// The default overload passes a timeout of 30000 and options 0. A new ClientAction is
		// created for every call, so concurrent requests never share one.
		return nativeGetIdentityImage(30000, (byte) 0, new ClientAction<ImageFileHandle>(), callback, targetDeviceIdentifier);
	}

	/**
	 * Overloads 'GetIdentityImage' service.
	 *
	 * @param callback response callback of type ClientActionCallback<ImageFileHandle>
	 * @param timeout timeout of the service message
	 * @param options options of the service message
	 */
	public boolean getIdentityImage(ClientActionCallback<ImageFileHandle> callback, int timeout, byte options)
	{
		return nativeGetIdentityImage(timeout, options, new ClientAction<ImageFileHandle>(), callback, targetDeviceIdentifier);
	}


	/**
	 * The parameter order must match the native side exactly. The returned boolean is whatever the
	 * native call reports, and the typed result goes to the callback.
	 */
	native private static boolean nativeGetIdentityImage(int timeout, byte options, ClientAction<ImageFileHandle> clientAction, ClientActionCallback<ImageFileHandle> callback, NFDeviceIdentifier targetDeviceIdentifier);
}
