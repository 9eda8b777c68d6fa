package eu.quavaro.devicemanagement.requestkeycommand;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.ServiceClient;

import eu.quavaro.devicemanagement.eu_quavaro_devicemanagement_RequestKeyResponse;
import eu.quavaro.thrift.commands.StandardCommandAttributes;

import java.nio.ByteBuffer;
import java.util.List;

/** Defines the client for making calls to service 'RequestKeyCommand'.  */
public class eu_quavaro_devicemanagement_RequestKeyCommandClient extends ServiceClient {
	
	/**
	 * No-argument constructor. An instance keeps no call state: execute calls a static native
	 * method and uses no fields of this object.
	 */
	public eu_quavaro_devicemanagement_RequestKeyCommandClient() {
		// This client always gives the superclass null.
		super(null);
	}

	/**
	 * Executes the 'RequestKeyCommand' command
	 *
	 * @callback: the callback to use for receiving the reply or error for the service call.
	 * @attributes: The standard attributes to be passed to the server     
	 * @dataContainerList: Id of the device to operate on.     
	 * @DeviceSpecificData: DeviceSpecificData to operate on
    *                                   
	 * @Operation: This maps the Key types and corresponding operation.
    *                          
	 * @return: returns true if the command has been executed successfully, false
	 * otherwise If the execute method returns true and an exception occurs
	 * during the processing of the command, this will be reported by invoking the
	 * firstCallbackMethod with a result whose completionState == ERROR.
	 * If there is an exception thrown during the serialization of the execute
	 * method, it will be thrown here, and the result of the execute method will be
	 * false.
	 */
    @SuppressWarnings("deprecation")
	public boolean execute(final ClientActionCallback<eu_quavaro_devicemanagement_RequestKeyResponse> callback,
		    	final StandardCommandAttributes attributes,
		    	final List<ByteBuffer> dataContainerList,
				final ByteBuffer DeviceSpecificData,
				final ByteBuffer Operation,
				final ByteBuffer responseMap)
        {
		/* default timeout is 30 seconds, since this default timeout could be overriden by calling execute with a specified timeout */
        return nativeExecute(30000, (byte) 0, new ClientAction<eu_quavaro_devicemanagement_RequestKeyResponse>(), callback,
			attributes,
			dataContainerList,
			DeviceSpecificData,
			Operation,
			responseMap);
        }

	
	/**
	 * Executes the 'RequestKeyCommand' command
	 *
	 * @callback: the callback to use for receiving the reply or error for the service call.
	 * @timeout:(in milliseconds) the timeout value overriding the default value
	 * @postalTubeCompatible: \deprecated
	 * @attributes: The standard attributes to be passed to the server     
	 * @dataContainerList: Id of the device to operate on.     
	 * @DeviceSpecificData: DeviceSpecificData to operate on
    *                                   
	 * @Operation: This maps the Key types and corresponding operation.
    *                          
	 * @return: returns true if the command has been executed successfully, false
	 * otherwise If the execute method returns true and an exception occurs
	 * during the processing of the command, this will be reported by invoking the
	 * firstCallbackMethod with a result whose completionState == ERROR.
	 * If there is an exception thrown during the serialization of the execute
	 * method, it will be thrown here, and the result of the execute method will be
	 * false.
	 */
    public boolean execute(final ClientActionCallback<eu_quavaro_devicemanagement_RequestKeyResponse> callback,
		    	int timeout,
				byte	postalTubeCompatible,
		    	final StandardCommandAttributes attributes,
		    	final List<ByteBuffer> dataContainerList,
				final ByteBuffer DeviceSpecificData,
				final ByteBuffer Operation,
				final ByteBuffer responseMap)
        {
        // Timeout and postalTubeCompatible are passed through without checks, so zero or negative
        // values reach native code unchanged. Each call creates its own ClientAction. Operation is
        // a raw ByteBuffer, not a typed map, so its layout is whatever the caller and the native
        // side agree on. The shorter overload is this call with 30000 ms and 0.
        return nativeExecute(timeout, postalTubeCompatible, new ClientAction<eu_quavaro_devicemanagement_RequestKeyResponse>(), callback,
			attributes,
			dataContainerList,
			DeviceSpecificData,
			Operation,
			responseMap);
        }

	
	
 	/**
 	 * JNI-bound method whose symbol depends on package, class and method name, so renaming any of
 	 * them breaks linking. Arguments are read positionally, so their order must match the native
 	 * code. This command takes responseMap but, unlike the firmware and configuration clients, no
 	 * exceptionMap.
 	 */
 	private static native boolean nativeExecute(int requestTimeout, byte postalTubeCompatible, ClientAction<eu_quavaro_devicemanagement_RequestKeyResponse> action,
	ClientActionCallback<eu_quavaro_devicemanagement_RequestKeyResponse> callback,
	StandardCommandAttributes attributes,
	List<ByteBuffer> dataContainerList,
	ByteBuffer DeviceSpecificData,
	ByteBuffer Operation,
	ByteBuffer responseMap);
	
 	}
