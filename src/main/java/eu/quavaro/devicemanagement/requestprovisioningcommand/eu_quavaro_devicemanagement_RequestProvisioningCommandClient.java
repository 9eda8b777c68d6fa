package eu.quavaro.devicemanagement.requestprovisioningcommand;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.ServiceClient;

import eu.quavaro.devicemanagement.eu_quavaro_devicemanagement_RequestProvisioningResponse;
import eu.quavaro.thrift.commands.StandardCommandAttributes;

import java.nio.ByteBuffer;
import java.util.List;

/** Defines the client for making calls to service 'RequestProvisioningCommand'.  */
public class eu_quavaro_devicemanagement_RequestProvisioningCommandClient extends ServiceClient {
	
	/**
	 * No-argument constructor. No instance state is needed, because execute only forwards to a
	 * static native method and reads nothing from this object.
	 */
	public eu_quavaro_devicemanagement_RequestProvisioningCommandClient() {
		// The superclass always receives null from this client.
		super(null);
	}

	/**
	 * Executes the 'RequestProvisioningCommand' command
	 *
	 * @callback: the callback to use for receiving the reply or error for the service call.
	 * @attributes: The standard attributes to be passed to the server     
	 * @dataContainerList: row name contians provisioning file     
	 * @DeviceSpecificData:  datacontent to operate on
    *                                   
	 * @ZipFlag: flag to identify wheather file is zip or not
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
	public boolean execute(final ClientActionCallback<eu_quavaro_devicemanagement_RequestProvisioningResponse> callback,
		    	final StandardCommandAttributes attributes,
		    	final List<ByteBuffer> dataContainerList,
				final ByteBuffer DeviceSpecificData,
				final ByteBuffer ZipFlag)
        {
		/* default timeout is 30 seconds, since this default timeout could be overriden by calling execute with a specified timeout */
        return nativeExecute(30000, (byte) 0, new ClientAction<eu_quavaro_devicemanagement_RequestProvisioningResponse>(), callback,
			attributes,
			dataContainerList,
			DeviceSpecificData,
			ZipFlag);
        }

	
	/**
	 * Executes the 'RequestProvisioningCommand' command
	 *
	 * @callback: the callback to use for receiving the reply or error for the service call.
	 * @timeout:(in milliseconds) the timeout value overriding the default value
	 * @postalTubeCompatible: \deprecated
	 * @attributes: The standard attributes to be passed to the server     
	 * @dataContainerList: row name contians provisioning file     
	 * @DeviceSpecificData:  datacontent to operate on
    *                                   
	 * @ZipFlag: flag to identify wheather file is zip or not
    *                          
	 * @return: returns true if the command has been executed successfully, false
	 * otherwise If the execute method returns true and an exception occurs
	 * during the processing of the command, this will be reported by invoking the
	 * firstCallbackMethod with a result whose completionState == ERROR.
	 * If there is an exception thrown during the serialization of the execute
	 * method, it will be thrown here, and the result of the execute method will be
	 * false.
	 */
    public boolean execute(final ClientActionCallback<eu_quavaro_devicemanagement_RequestProvisioningResponse> callback,
		    	int timeout,
				byte	postalTubeCompatible,
		    	final StandardCommandAttributes attributes,
		    	final List<ByteBuffer> dataContainerList,
				final ByteBuffer DeviceSpecificData,
				final ByteBuffer ZipFlag)
        {
        // Timeout and postalTubeCompatible are forwarded without validation, so zero or negative
        // values go to native code unchanged. A new ClientAction is created per call. ZipFlag is a
        // ByteBuffer rather than a boolean, so its encoding is left to the caller and the native
        // side. The shorter overload is this call with 30000 ms and 0.
        return nativeExecute(timeout, postalTubeCompatible, new ClientAction<eu_quavaro_devicemanagement_RequestProvisioningResponse>(), callback,
			attributes,
			dataContainerList,
			DeviceSpecificData,
			ZipFlag);
        }

	
	
 	/**
 	 * Implemented natively through JNI. The symbol name comes from package, class and method name,
 	 * so renaming any of them unlinks it. Arguments are read by position, so DeviceSpecificData
 	 * must stay before ZipFlag, with types unchanged.
 	 */
 	private static native boolean nativeExecute(int requestTimeout, byte postalTubeCompatible, ClientAction<eu_quavaro_devicemanagement_RequestProvisioningResponse> action,
	ClientActionCallback<eu_quavaro_devicemanagement_RequestProvisioningResponse> callback,
	StandardCommandAttributes attributes,
	List<ByteBuffer> dataContainerList,
	ByteBuffer DeviceSpecificData,
	ByteBuffer ZipFlag);
	
 	}
