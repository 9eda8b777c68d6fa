package eu.quavaro.devicemanagement.requestfirmwarecommand;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.ServiceClient;

import eu.quavaro.devicemanagement.eu_quavaro_devicemanagement_FirmwareVersionInfo;
import eu.quavaro.devicemanagement.eu_quavaro_devicemanagement_RequestFirmwareResponse;
import eu.quavaro.thrift.commands.StandardCommandAttributes;

import java.nio.ByteBuffer;
import java.util.List;

/** Defines the client for making calls to service 'RequestFirmwareCommand'.  */
public class eu_quavaro_devicemanagement_RequestFirmwareCommandClient extends ServiceClient {
	
	/**
	 * No-argument constructor. There is no per-instance state to set up, since execute forwards
	 * everything to a static native method and reads nothing from this object.
	 */
	public eu_quavaro_devicemanagement_RequestFirmwareCommandClient() {
		// The superclass is always handed null by this client.
		super(null);
	}

	/**
	 * Executes the 'RequestFirmwareCommand' command
	 *
	 * @callback: the callback to use for receiving the reply or error for the service call.
	 * @attributes: The standard attributes to be passed to the server   
	 * @dataContainerList: Id of the device whom firmware has to be fetched.
    *                                   
	 * @DeviceSpecificData: Data which is device specific
    *                                
	 * @FirmwareVersion: Next Firmware version required.
	 * @return: returns true if the command has been executed successfully, false
	 * otherwise If the execute method returns true and an exception occurs
	 * during the processing of the command, this will be reported by invoking the
	 * firstCallbackMethod with a result whose completionState == ERROR.
	 * If there is an exception thrown during the serialization of the execute
	 * method, it will be thrown here, and the result of the execute method will be
	 * false.
	 */
    @SuppressWarnings("deprecation")
	public boolean execute(final ClientActionCallback<eu_quavaro_devicemanagement_RequestFirmwareResponse> callback,
		    	final StandardCommandAttributes attributes,
		    	final List<ByteBuffer> dataContainerList,
				final ByteBuffer DeviceSpecificData,
				final List<eu_quavaro_devicemanagement_FirmwareVersionInfo> FirmwareVersion,
				final ByteBuffer responseMap,
				final ByteBuffer exceptionMap)
        {
		/* default timeout is 30 seconds, since this default timeout could be overriden by calling execute with a specified timeout */
        return nativeExecute(30000, (byte) 0, new ClientAction<eu_quavaro_devicemanagement_RequestFirmwareResponse>(), callback,
			attributes,
			dataContainerList,
			DeviceSpecificData,
			FirmwareVersion,
			responseMap,
			exceptionMap);
        }

	
	/**
	 * Executes the 'RequestFirmwareCommand' command
	 *
	 * @callback: the callback to use for receiving the reply or error for the service call.
	 * @timeout:(in milliseconds) the timeout value overriding the default value
	 * @postalTubeCompatible: \deprecated
	 * @attributes: The standard attributes to be passed to the server   
	 * @dataContainerList: Id of the device whom firmware has to be fetched.
    *                                   
	 * @DeviceSpecificData: Data which is device specific
    *                                
	 * @FirmwareVersion: Next Firmware version required.
	 * @return: returns true if the command has been executed successfully, false
	 * otherwise If the execute method returns true and an exception occurs
	 * during the processing of the command, this will be reported by invoking the
	 * firstCallbackMethod with a result whose completionState == ERROR.
	 * If there is an exception thrown during the serialization of the execute
	 * method, it will be thrown here, and the result of the execute method will be
	 * false.
	 */
    public boolean execute(final ClientActionCallback<eu_quavaro_devicemanagement_RequestFirmwareResponse> callback,
		    	int timeout,
				byte	postalTubeCompatible,
		    	final StandardCommandAttributes attributes,
		    	final List<ByteBuffer> dataContainerList,
				final ByteBuffer DeviceSpecificData,
				final List<eu_quavaro_devicemanagement_FirmwareVersionInfo> FirmwareVersion,
				final ByteBuffer responseMap,
				final ByteBuffer exceptionMap)
        {
        // Timeout and postalTubeCompatible reach native code unchecked, so zero or negative values
        // are not rejected here. A fresh ClientAction is created on every call. FirmwareVersion is
        // a list forwarded as given, with no copying or emptiness check in this class. The shorter
        // overload is this call with 30000 ms and 0.
        return nativeExecute(timeout, postalTubeCompatible, new ClientAction<eu_quavaro_devicemanagement_RequestFirmwareResponse>(), callback,
			attributes,
			dataContainerList,
			DeviceSpecificData,
			FirmwareVersion,
			responseMap,
			exceptionMap);
        }

	
	
 	/**
 	 * Bound through JNI. The symbol is derived from package, class and method name, so renaming
 	 * any of them breaks the link. Arguments are taken by position, so parameter order and types
 	 * must match the native implementation. responseMap and exceptionMap follow FirmwareVersion as
 	 * the last two arguments.
 	 */
 	private static native boolean nativeExecute(int requestTimeout, byte postalTubeCompatible, ClientAction<eu_quavaro_devicemanagement_RequestFirmwareResponse> action,
	ClientActionCallback<eu_quavaro_devicemanagement_RequestFirmwareResponse> callback,
	StandardCommandAttributes attributes,
	List<ByteBuffer> dataContainerList,
	ByteBuffer DeviceSpecificData,
	List<eu_quavaro_devicemanagement_FirmwareVersionInfo> FirmwareVersion,
	ByteBuffer responseMap,
	ByteBuffer exceptionMap);
	
 	}
