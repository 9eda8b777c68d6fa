package com.n4.framework.servicemessage.installing;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.DeviceServiceClient;
import com.n4.framework.servicemessage.NFDeviceDriverInfo;
import com.n4.framework.servicemessage.NFDeviceInstance;

/**
 * Client for driver upload and install on one device instance. The applicationId and targetDevice
 * inherited from DeviceServiceClient are sent with every request.
 */
public class DeviceInstallingServiceClient extends DeviceServiceClient
{

	public DeviceInstallingServiceClient(String applicationId, NFDeviceInstance targetDevice)
	{
		super(applicationId, targetDevice);
	}

	/**
	 * Handles 'PrepareDriverUpload' service. Default timeout will be used and no
	 * options.
	 *
	 * @param callback response callback of type ClientActionCallback<DriverFileHandle>
	 * @param content DriverPackage
	 */
	public boolean prepareDriverUpload(ClientActionCallback<DriverFileHandle> callback, DriverPackage content)
	{
		// The default overload passes a timeout of 30000 and options 0. The content object is
		// passed through unchanged and is not checked for null here.
		return nativePrepareDriverUpload(30000, (byte) 0, new ClientAction<DriverFileHandle>(), callback, applicationId, targetDevice, content);
	}

	/**
	 * Overloads 'PrepareDriverUpload' service.
	 *
	 * @param callback response callback of type ClientActionCallback<DriverFileHandle>
	 * @param timeout timeout of the service message
	 * @param options options of the service message
	 * @param content DriverPackage
	 */
	public boolean prepareDriverUpload(ClientActionCallback<DriverFileHandle> callback, int timeout, byte options, DriverPackage content)
	{
		// Caller-supplied timeout and options go to the native side without any range check.
		return nativePrepareDriverUpload(timeout, options, new ClientAction<DriverFileHandle>(), callback, applicationId, targetDevice, content);
	}

	/**
	 * Handles 'Install' service. Default timeout will be used and no
	 * options.
	 *
	 * @param callback response callback of type ClientActionCallback<NFDeviceDriverInfo>
	 * @param content NFDeviceDriverInfo
	 */
	public boolean install(ClientActionCallback<NFDeviceDriverInfo> callback, NFDeviceDriverInfo content)
	{
		// Same defaults as prepareDriverUpload. The callback receives an NFDeviceDriverInfo, the
		// same type as the content that was sent.
		return nativeInstall(30000, (byte) 0, new ClientAction<NFDeviceDriverInfo>(), callback, applicationId, targetDevice, content);
	}

	/**
	 * Overloads 'Install' service.
	 *
	 * @param callback response callback of type ClientActionCallback<NFDeviceDriverInfo>
	 * @param timeout timeout of the service message
	 * @param options options of the service message
	 * @param content NFDeviceDriverInfo
	 */
	public boolean install(ClientActionCallback<NFDeviceDriverInfo> callback, int timeout, byte options, NFDeviceDriverInfo content)
	{
		return nativeInstall(timeout, options, new ClientAction<NFDeviceDriverInfo>(), callback, applicationId, targetDevice, content);
	}


	/**
	 * Both native signatures must keep this exact parameter order. Reordering the Java side
	 * without the native side would pass arguments into the wrong slots.
	 */
	native private static boolean nativePrepareDriverUpload(int timeout, byte options, ClientAction<DriverFileHandle> clientAction, ClientActionCallback<DriverFileHandle> callback, String applicationId, NFDeviceInstance targetDevice, DriverPackage content);
	native private static boolean nativeInstall(int timeout, byte options, ClientAction<NFDeviceDriverInfo> clientAction, ClientActionCallback<NFDeviceDriverInfo> callback, String applicationId, NFDeviceInstance targetDevice, NFDeviceDriverInfo content);
}
