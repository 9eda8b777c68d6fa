package eu.quavaro.devicemanagement.requestconfigurationcommand2;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.ServiceClient;

import eu.quavaro.devicemanagement.eu_quavaro_devicemanagement_ConfigurationVersion;
import eu.quavaro.devicemanagement.eu_quavaro_devicemanagement_RequestConfigurationResponse2;
import eu.quavaro.thrift.commands.StandardCommandAttributes;

import java.nio.ByteBuffer;
import java.util.List;

/** Defines the client for making calls to service 'RequestConfigurationCommand2'.  */
public class eu_quavaro_devicemanagement_RequestConfigurationCommand2Client extends ServiceClient {
	
	/**
	 * No-argument constructor. Instances carry no call state, because execute only forwards its
	 * arguments to a static native method and never touches fields of this object.
	 */
	public eu_quavaro_devicemanagement_RequestConfigurationCommand2Client() {
		// This client always passes null to the superclass, and no other value is ever supplied
		// here.
		super(null);
	}

	/**
	 * Executes the 'RequestConfigurationCommand2' command
	 *
	 * @callback: the callback to use for receiving the reply or error for the service call.
	 * @attributes: The standard attributes to be passed to the server   
	 * @dataContainerList: Id of the device whom configuration has to be fatched.
    *                                      
	 * @deviceRequestData: Data which is device specific.
    *                          
	 * @ExternalSystemType: External system from which device has come.
    *                                        
	 * @configLevelVersion: Configuration version for each level for which configuration has to be fatched.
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
	public boolean execute(final ClientActionCallback<eu_quavaro_devicemanagement_RequestConfigurationResponse2> callback,
		    	final StandardCommandAttributes attributes,
		    	final List<ByteBuffer> dataContainerList,
				final ByteBuffer deviceRequestData,
				final long ExternalSystemType,
				final List<eu_quavaro_devicemanagement_ConfigurationVersion> configLevelVersion,
				final ByteBuffer responseMap,
				final ByteBuffer exceptionMap)
        {
		/* default timeout is 30 seconds, since this default timeout could be overriden by calling execute with a specified timeout */
        return nativeExecute(30000, (byte) 0, new ClientAction<eu_quavaro_devicemanagement_RequestConfigurationResponse2>(), callback,
			attributes,
			dataContainerList,
			deviceRequestData,
			ExternalSystemType,
			configLevelVersion,
			responseMap,
			exceptionMap);
        }

	
	/**
	 * Executes the 'RequestConfigurationCommand2' command
	 *
	 * @callback: the callback to use for receiving the reply or error for the service call.
	 * @timeout:(in milliseconds) the timeout value overriding the default value
	 * @postalTubeCompatible: \deprecated
	 * @attributes: The standard attributes to be passed to the server   
	 * @dataContainerList: Id of the device whom configuration has to be fatched.
    *                                      
	 * @deviceRequestData: Data which is device specific.
    *                          
	 * @ExternalSystemType: External system from which device has come.
    *                                        
	 * @configLevelVersion: Configuration version for each level for which configuration has to be fatched.
    *                               
	 * @return: returns true if the command has been executed successfully, false
	 * otherwise If the execute method returns true and an exception occurs
	 * during the processing of the command, this will be reported by invoking the
	 * firstCallbackMethod with a result whose completionState == ERROR.
	 * If there is an exception thrown during the serialization of the execute
	 * method, it will be thrown here, and the result of the execute method will be
	 * false.
	 */
    public boolean execute(final ClientActionCallback<eu_quavaro_devicemanagement_RequestConfigurationResponse2> callback,
		    	int timeout,
				byte	postalTubeCompatible,
		    	final StandardCommandAttributes attributes,
		    	final List<ByteBuffer> dataContainerList,
				final ByteBuffer deviceRequestData,
				final long ExternalSystemType,
				final List<eu_quavaro_devicemanagement_ConfigurationVersion> configLevelVersion,
				final ByteBuffer responseMap,
				final ByteBuffer exceptionMap)
        {
        // Timeout and postalTubeCompatible are not validated, so any int or byte, including zero
        // or negative, is handed to native code as given. Each call gets its own new ClientAction.
        // ExternalSystemType is a primitive long and can never be null; the other arguments are
        // forwarded as received. The shorter overload equals this call with 30000 ms and 0.
        return nativeExecute(timeout, postalTubeCompatible, new ClientAction<eu_quavaro_devicemanagement_RequestConfigurationResponse2>(), callback,
			attributes,
			dataContainerList,
			deviceRequestData,
			ExternalSystemType,
			configLevelVersion,
			responseMap,
			exceptionMap);
        }

	
	
 	/**
 	 * Native JNI entry point. Its symbol comes from package, class and method name, so renaming
 	 * any of them unlinks it. The native side reads arguments by position, so the order must stay
 	 * as declared. responseMap and exceptionMap sit last, after configLevelVersion, although the
 	 * javadoc above does not list them.
 	 */
 	private static native boolean nativeExecute(int requestTimeout, byte postalTubeCompatible, ClientAction<eu_quavaro_devicemanagement_RequestConfigurationResponse2> action,
	ClientActionCallback<eu_quavaro_devicemanagement_RequestConfigurationResponse2> callback,
	StandardCommandAttributes attributes,
	List<ByteBuffer> dataContainerList,
	ByteBuffer deviceRequestData,
	long ExternalSystemType,
	List<eu_quavaro_devicemanagement_ConfigurationVersion> configLevelVersion,
	ByteBuffer responseMap,
	ByteBuffer exceptionMap);
	
 	}
