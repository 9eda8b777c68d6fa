/*
 * Sends a verify-configuration request through a static native method and delivers the result to a
 * typed callback. Both public execute overloads pass their arguments unchanged to nativeExecute,
 * and each creates a new ClientAction for the response type. The overloads differ only in whether
 * the caller chooses the timeout and priority. The boolean returned is whatever the native side
 * reports.
 */
package eu.quavaro.devicemanagement.verifyconfigurationcommand;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.ServiceClient;

import eu.quavaro.devicemanagement.eu_quavaro_devicemanagement_ConfigurationResource;
import eu.quavaro.devicemanagement.eu_quavaro_devicemanagement_VerifyConfigurationResponse;
import eu.quavaro.thrift.commands.StandardCommandAttributes;

import java.nio.ByteBuffer;
import java.util.List;

public class eu_quavaro_devicemanagement_VerifyConfigurationCommandClient extends ServiceClient {
	/**
	 * Passes null to the ServiceClient constructor; the class keeps no state of its own, so an
	 * instance is only a way to reach execute.
	 */
	public eu_quavaro_devicemanagement_VerifyConfigurationCommandClient() { super(null); }
	public boolean execute(
		ClientActionCallback<eu_quavaro_devicemanagement_VerifyConfigurationResponse> callback,
		StandardCommandAttributes commandAttributes,
		List<java.nio.ByteBuffer> binParams,
		List<eu_quavaro_devicemanagement_ConfigurationResource> configurationResource,
		ByteBuffer voltSecProfileBounds, ByteBuffer voltSecProfile)
	{
		// Defaults to a 30000 ms timeout and priority 0, so this call is the same as the other
		// overload with those two values.
		return nativeExecute(30000, (byte)0, new ClientAction<eu_quavaro_devicemanagement_VerifyConfigurationResponse>(),
			callback,
			commandAttributes,
			binParams,
			configurationResource,
			voltSecProfileBounds, voltSecProfile);
	}
	public boolean execute(
		ClientActionCallback<eu_quavaro_devicemanagement_VerifyConfigurationResponse> callback,
		int timeoutMs, byte priority,
		StandardCommandAttributes commandAttributes,
		List<java.nio.ByteBuffer> binParams,
		List<eu_quavaro_devicemanagement_ConfigurationResource> configurationResource,
		ByteBuffer voltSecProfileBounds, ByteBuffer voltSecProfile)
	{
		return nativeExecute(timeoutMs, priority, new ClientAction<eu_quavaro_devicemanagement_VerifyConfigurationResponse>(),
			callback,
			commandAttributes,
			binParams,
			configurationResource,
			voltSecProfileBounds, voltSecProfile);
	}
	/**
	 * Implemented in native code that is bound by name and parameter types, so changing this
	 * signature breaks the binding unless the native side changes too.
	 */
	private native static boolean nativeExecute(int timeoutMs, byte priority, ClientAction<eu_quavaro_devicemanagement_VerifyConfigurationResponse> action,
		ClientActionCallback<eu_quavaro_devicemanagement_VerifyConfigurationResponse> callback,
		StandardCommandAttributes commandAttributes,
		List<java.nio.ByteBuffer> binParams,
		List<eu_quavaro_devicemanagement_ConfigurationResource> configurationResource,
		ByteBuffer voltSecProfileBounds, ByteBuffer voltSecProfile);
}
