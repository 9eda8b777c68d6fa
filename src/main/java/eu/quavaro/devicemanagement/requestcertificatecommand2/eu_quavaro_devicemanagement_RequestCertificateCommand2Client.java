package eu.quavaro.devicemanagement.requestcertificatecommand2;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.ServiceClient;

import eu.quavaro.devicemanagement.eu_quavaro_devicemanagement_CertificationRequestInfo;
import eu.quavaro.devicemanagement.eu_quavaro_devicemanagement_RequestCertificateResponse2;
import eu.quavaro.thrift.commands.StandardCommandAttributes;

import java.nio.ByteBuffer;
import java.util.List;

/** Defines the client for making calls to service 'RequestCertificateCommand2'.  */
public class eu_quavaro_devicemanagement_RequestCertificateCommand2Client extends ServiceClient {
	
	/**
	 * No-argument constructor. An instance holds no per-call state: both execute overloads forward
	 * straight to a static native method and never read fields of this object.
	 */
	public eu_quavaro_devicemanagement_RequestCertificateCommand2Client() {
		// The superclass always receives null from this client, and nothing in this class supplies
		// a value in its place.
		super(null);
	}

	/**
	 * Executes the 'RequestCertificateCommand2' command
	 *
	 * @callback: the callback to use for receiving the reply or error for the service call.
	 * @attributes: The standard attributes to be passed to the server   
	 * @DeviceRequest: Information related to device info   
	 * @certificationRequestInfo: Certification Request Information   
	 * @CertificationPassword: Password for generating  certificate    
	 * @return: returns true if the command has been executed successfully, false
	 * otherwise If the execute method returns true and an exception occurs
	 * during the processing of the command, this will be reported by invoking the
	 * firstCallbackMethod with a result whose completionState == ERROR.
	 * If there is an exception thrown during the serialization of the execute
	 * method, it will be thrown here, and the result of the execute method will be
	 * false.
	 */
    @SuppressWarnings("deprecation")
	public boolean execute(final ClientActionCallback<eu_quavaro_devicemanagement_RequestCertificateResponse2> callback,
		    	final StandardCommandAttributes attributes,
		    	final List<ByteBuffer> dataContainerList,
				final eu_quavaro_devicemanagement_CertificationRequestInfo certificationRequestInfo,
				final ByteBuffer DeviceRequest,
				final ByteBuffer CertificationPassword)
        {
		/* default timeout is 30 seconds, since this default timeout could be overriden by calling execute with a specified timeout */
        return nativeExecute(30000, (byte) 0, new ClientAction<eu_quavaro_devicemanagement_RequestCertificateResponse2>(), callback,
			attributes,
			dataContainerList,
			certificationRequestInfo,
			DeviceRequest,
			CertificationPassword);
        }

	
	/**
	 * Executes the 'RequestCertificateCommand2' command
	 *
	 * @callback: the callback to use for receiving the reply or error for the service call.
	 * @timeout:(in milliseconds) the timeout value overriding the default value
	 * @postalTubeCompatible: \deprecated
	 * @attributes: The standard attributes to be passed to the server   
	 * @DeviceRequest: Information related to device info   
	 * @certificationRequestInfo: Certification Request Information   
	 * @CertificationPassword: Password for generating  certificate    
	 * @return: returns true if the command has been executed successfully, false
	 * otherwise If the execute method returns true and an exception occurs
	 * during the processing of the command, this will be reported by invoking the
	 * firstCallbackMethod with a result whose completionState == ERROR.
	 * If there is an exception thrown during the serialization of the execute
	 * method, it will be thrown here, and the result of the execute method will be
	 * false.
	 */
    public boolean execute(final ClientActionCallback<eu_quavaro_devicemanagement_RequestCertificateResponse2> callback,
		    	int timeout,
				byte	postalTubeCompatible,
		    	final StandardCommandAttributes attributes,
		    	final List<ByteBuffer> dataContainerList,
				final eu_quavaro_devicemanagement_CertificationRequestInfo certificationRequestInfo,
				final ByteBuffer DeviceRequest,
				final ByteBuffer CertificationPassword)
        {
        // Timeout and postalTubeCompatible are passed on unchecked, so zero or negative values
        // reach native code as given. A new ClientAction is built for each call, so no two calls
        // share one. The shorter overload is this same call with 30000 ms and 0.
        return nativeExecute(timeout, postalTubeCompatible, new ClientAction<eu_quavaro_devicemanagement_RequestCertificateResponse2>(), callback,
			attributes,
			dataContainerList,
			certificationRequestInfo,
			DeviceRequest,
			CertificationPassword);
        }

	
	
 	/**
 	 * Implemented in native code through JNI. The symbol is derived from package, class and method
 	 * name, so renaming any of them breaks linking. Arguments are read by position, so their order
 	 * and types must match the native side. Note that certificationRequestInfo comes before
 	 * DeviceRequest, matching both execute signatures rather than the javadoc order.
 	 */
 	private static native boolean nativeExecute(int requestTimeout, byte postalTubeCompatible, ClientAction<eu_quavaro_devicemanagement_RequestCertificateResponse2> action,
	ClientActionCallback<eu_quavaro_devicemanagement_RequestCertificateResponse2> callback,
	StandardCommandAttributes attributes,
	List<ByteBuffer> dataContainerList,
	eu_quavaro_devicemanagement_CertificationRequestInfo certificationRequestInfo,
	ByteBuffer DeviceRequest,
	ByteBuffer CertificationPassword);
	
 	}
