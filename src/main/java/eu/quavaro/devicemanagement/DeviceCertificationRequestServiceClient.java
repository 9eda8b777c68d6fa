/*
 * Client for two operations on the device given at construction: creating a certification request
 * and storing a certificate chain. Each operation has a short overload that passes a timeout of
 * 30000 and flags of 0, and a full overload that takes both. Every call builds a fresh
 * ClientAction. It hands that action, the callback, the inherited applicationId and targetDevice,
 * and the arguments to a static native method, whose boolean result is returned unchanged.
 */
package eu.quavaro.devicemanagement;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.DeviceServiceClient;
import com.n4.framework.servicemessage.NFDeviceInstance;

public class DeviceCertificationRequestServiceClient extends DeviceServiceClient {

    /**
     * uri and targetDevice go to DeviceServiceClient; every call here then reads targetDevice and
     * applicationId as inherited fields.
     */
    public DeviceCertificationRequestServiceClient(String uri , NFDeviceInstance targetDevice) {
		super(uri, targetDevice);
	}

    public boolean createCertificationRequest(
        ClientActionCallback<DeviceCertificationRequest> callback,
		java.util.List<java.nio.ByteBuffer> attributes,
		long validity,
		java.nio.ByteBuffer publicKey
    ) {
        	
        // A new action on each call means no two requests share one, and the generic type ties the
        // action to the callback's DeviceCertificationRequest result.
        ClientAction<DeviceCertificationRequest> action = new ClientAction<DeviceCertificationRequest>();
        
        return nativeCreateCertificationRequest(30000, (byte) 0, action, callback, applicationId, targetDevice, attributes, validity, publicKey);
    
    }

    public boolean createCertificationRequest(
        ClientActionCallback<DeviceCertificationRequest> callback,
        int timeout, byte flags,
		java.util.List<java.nio.ByteBuffer> attributes,
		long validity,
		java.nio.ByteBuffer publicKey
    ) {
        	
        ClientAction<DeviceCertificationRequest> action = new ClientAction<DeviceCertificationRequest>();
        
        return nativeCreateCertificationRequest(timeout, flags, action, callback, applicationId, targetDevice, attributes, validity, publicKey);
    
    }

    public boolean storeCertificateChain(
        ClientActionCallback<Void> callback,
		java.util.List<java.nio.ByteBuffer> certificateChain
    ) {
        	
        ClientAction<Void> action = new ClientAction<Void>();
        
        return nativeStoreCertificateChain(30000, (byte) 0, action, callback, applicationId, targetDevice, certificateChain);
    
    }

    public boolean storeCertificateChain(
        ClientActionCallback<Void> callback,
        int timeout, byte flags,
		java.util.List<java.nio.ByteBuffer> certificateChain
    ) {
        	
        ClientAction<Void> action = new ClientAction<Void>();
        
        return nativeStoreCertificateChain(timeout, flags, action, callback, applicationId, targetDevice, certificateChain);
    
    }

	/**
	 * Declared static, so the client's state reaches native code only through the applicationId
	 * and targetDevice arguments.
	 */
	private static native boolean nativeCreateCertificationRequest(int timeout, byte flags, ClientAction<DeviceCertificationRequest> action, ClientActionCallback<DeviceCertificationRequest> callback, String applicationId, NFDeviceInstance targetDevice, java.util.List<java.nio.ByteBuffer> attributes, long validity, java.nio.ByteBuffer publicKey);

	private static native boolean nativeStoreCertificateChain(int timeout, byte flags, ClientAction<Void> action, ClientActionCallback<Void> callback, String applicationId, NFDeviceInstance targetDevice, java.util.List<java.nio.ByteBuffer> certificateChain);

}
