/*
 * Sends network-manager requests to one target device by handing each call to a native static
 * method. Each public operation has two overloads: one fixes the timeout at 30000 and the flags at
 * 0, and the other passes the caller's values. Both forward the target identifier inherited from
 * ServiceClient plus a fresh ClientAction typed like the callback. The boolean result comes
 * straight from the native side.
 */
package com.n4.framework.servicemessage.networkconfiguration;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.NFDeviceIdentifier;
import com.n4.framework.servicemessage.ServiceClient;

public class NetworkManagerServiceClient extends ServiceClient {

	public NetworkManagerServiceClient(NFDeviceIdentifier targetDeviceIdentifier) {
		super(targetDeviceIdentifier);
	}
	
	// uses the default timeout value and no message option flags
	public boolean renewLease (ClientActionCallback<NetworkInterfaceConfigurationStatus> clientcb, NetworkInterfaceType interfaceType, boolean client_renew_pref) {
		// A new ClientAction is created for each request, so no action object is shared between
		// calls; its type parameter matches the callback's, here
		// NetworkInterfaceConfigurationStatus.
		return nativeRenewLease (30000, (byte)0, new ClientAction<NetworkInterfaceConfigurationStatus>(), clientcb, targetDeviceIdentifier, interfaceType, client_renew_pref);
	}
	
	// uses explicit timeout and flags options
	public boolean renewLease (ClientActionCallback<NetworkInterfaceConfigurationStatus> clientcb, int timeout, byte flags, NetworkInterfaceType interfaceType, boolean client_renew_pref) {
		return nativeRenewLease (timeout, flags, new ClientAction<NetworkInterfaceConfigurationStatus>(), clientcb, targetDeviceIdentifier, interfaceType, client_renew_pref);
	}

	// uses the default timeout value and no message option flags
	public boolean enableNetworkInterface (ClientActionCallback<Void> clientcb, NetworkInterfaceType interfaceType, boolean enable) {
		return nativeEnableNetworkInterface (30000, (byte)0, new ClientAction<Void>(), clientcb, targetDeviceIdentifier, interfaceType, enable);
	}
	
	// uses explicit timeout and flags options
	public boolean enableNetworkInterface (ClientActionCallback<Void> clientcb, int timeout, byte flags, NetworkInterfaceType interfaceType, boolean enable) {
		return nativeEnableNetworkInterface (timeout, flags, new ClientAction<Void>(), clientcb, targetDeviceIdentifier, interfaceType, enable);
	}

    /**
     * Because these are native, they are implemented outside Java through JNI, and their library
     * must be loaded before any call or the JVM throws UnsatisfiedLinkError; being static, they
     * have no this, so the target identifier is passed in explicitly.
     */
    private native static boolean nativeRenewLease (int timeout, byte flags, ClientAction<NetworkInterfaceConfigurationStatus> ca, ClientActionCallback<NetworkInterfaceConfigurationStatus> clientcb, 
    			NFDeviceIdentifier targetDeviceIdentifier, NetworkInterfaceType networkInterfaceType, boolean client_renew_pref);

    private native static boolean nativeEnableNetworkInterface (int timeout, byte flags, ClientAction<Void> ca, ClientActionCallback<Void> clientcb, 
			NFDeviceIdentifier targetDeviceIdentifier, NetworkInterfaceType networkInterfaceType, boolean enable);

}
