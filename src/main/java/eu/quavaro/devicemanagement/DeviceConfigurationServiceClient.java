/*
 * Client for resource uploads on the target device. requestResourceUpload sends a certificate
 * chain, resource type, length, hash and signature, and its callback is typed for a
 * ResourceUploadInfo result. confirmResourceUpload takes a ResourceUploadInfo and has an
 * Integer-typed callback. Each operation has a short overload with a timeout of 30000 and flags of
 * 0, plus a full overload. Every call builds a fresh ClientAction and returns the boolean from a
 * static native method.
 */
package eu.quavaro.devicemanagement;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.DeviceServiceClient;
import com.n4.framework.servicemessage.NFDeviceInstance;

public class DeviceConfigurationServiceClient extends DeviceServiceClient {

    public DeviceConfigurationServiceClient(String uri , NFDeviceInstance targetDevice) {
		super(uri, targetDevice);
	}

    /**
     * Arguments are forwarded without checks, so null buffers, a null list or a null resourceType
     * reach the native call as they are.
     */
    public boolean requestResourceUpload(
        ClientActionCallback<ResourceUploadInfo> callback,
		java.util.List<java.nio.ByteBuffer> deviceCertificateChain,
		ResourceType resourceType,
		int resourceLength,
		java.nio.ByteBuffer resourceHash,
		java.nio.ByteBuffer signature
    ) {
        	
        ClientAction<ResourceUploadInfo> action = new ClientAction<ResourceUploadInfo>();
        
        return nativeRequestResourceUpload(30000, (byte) 0, action, callback, applicationId, targetDevice, deviceCertificateChain, resourceType, resourceLength, resourceHash, signature);
    
    }

    public boolean requestResourceUpload(
        ClientActionCallback<ResourceUploadInfo> callback,
        int timeout, byte flags,
		java.util.List<java.nio.ByteBuffer> deviceCertificateChain,
		ResourceType resourceType,
		int resourceLength,
		java.nio.ByteBuffer resourceHash,
		java.nio.ByteBuffer signature
    ) {
        	
        ClientAction<ResourceUploadInfo> action = new ClientAction<ResourceUploadInfo>();
        
        return nativeRequestResourceUpload(timeout, flags, action, callback, applicationId, targetDevice, deviceCertificateChain, resourceType, resourceLength, resourceHash, signature);
    
    }

    public boolean confirmResourceUpload(
        ClientActionCallback<Integer> callback,
		ResourceUploadInfo resourceUploadInfo
    ) {
        	
        ClientAction<Integer> action = new ClientAction<Integer>();
        
        // The info object is passed as a reference, not copied, so it must not be changed while
        // the call may still use it.
        return nativeConfirmResourceUpload(30000, (byte) 0, action, callback, applicationId, targetDevice, resourceUploadInfo);
    
    }

    public boolean confirmResourceUpload(
        ClientActionCallback<Integer> callback,
        int timeout, byte flags,
		ResourceUploadInfo resourceUploadInfo
    ) {
        	
        ClientAction<Integer> action = new ClientAction<Integer>();
        
        return nativeConfirmResourceUpload(timeout, flags, action, callback, applicationId, targetDevice, resourceUploadInfo);
    
    }

	/**
	 * Native arguments follow a fixed order: timeout, flags, action, callback, applicationId,
	 * targetDevice, then the operation's own parameters. A new parameter must be added in the same
	 * position in both overloads and here.
	 */
	private static native boolean nativeConfirmResourceUpload(int timeout, byte flags, ClientAction<Integer> action, ClientActionCallback<Integer> callback, String applicationId, NFDeviceInstance targetDevice, ResourceUploadInfo resourceUploadInfo);

	private static native boolean nativeRequestResourceUpload(int timeout, byte flags, ClientAction<ResourceUploadInfo> action, ClientActionCallback<ResourceUploadInfo> callback, String applicationId, NFDeviceInstance targetDevice, java.util.List<java.nio.ByteBuffer> deviceCertificateChain, ResourceType resourceType, int resourceLength, java.nio.ByteBuffer resourceHash, java.nio.ByteBuffer signature);

}
