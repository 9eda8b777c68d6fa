/*
 * Sends a verify-firmware request through a static native method and delivers the response to a
 * typed callback. Both public execute overloads pass their arguments unchanged to nativeExecute,
 * and each creates a new ClientAction for the response type. The only difference between them is
 * whether the caller supplies the timeout and priority. The returned boolean comes straight from
 * the native call.
 */
package eu.quavaro.devicemanagement.verifyfirmwarecommand;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.ServiceClient;

import eu.quavaro.devicemanagement.eu_quavaro_devicemanagement_FirmwareResourceInfo;
import eu.quavaro.devicemanagement.eu_quavaro_devicemanagement_VerifyFirmwareResponse;
import eu.quavaro.thrift.commands.StandardCommandAttributes;

import java.nio.ByteBuffer;
import java.util.List;

public class eu_quavaro_devicemanagement_VerifyFirmwareCommandClient extends ServiceClient {
	/**
	 * Passes null to the ServiceClient constructor; instances hold no fields and only give access
	 * to execute.
	 */
	public eu_quavaro_devicemanagement_VerifyFirmwareCommandClient() { super(null); }
	public boolean execute(
		ClientActionCallback<eu_quavaro_devicemanagement_VerifyFirmwareResponse> callback,
		StandardCommandAttributes commandAttributes,
		List<java.nio.ByteBuffer> binParams,
		List<eu_quavaro_devicemanagement_FirmwareResourceInfo> firmwareResource,
		ByteBuffer voltSecProfileBounds, ByteBuffer voltSecProfile)
	{
		// Uses a 30000 ms timeout and priority 0 as defaults.
		return nativeExecute(30000, (byte)0, new ClientAction<eu_quavaro_devicemanagement_VerifyFirmwareResponse>(),
			callback,
			commandAttributes,
			binParams,
			firmwareResource,
			voltSecProfileBounds, voltSecProfile);
	}
	public boolean execute(
		ClientActionCallback<eu_quavaro_devicemanagement_VerifyFirmwareResponse> callback,
		int timeoutMs, byte priority,
		StandardCommandAttributes commandAttributes,
		List<java.nio.ByteBuffer> binParams,
		List<eu_quavaro_devicemanagement_FirmwareResourceInfo> firmwareResource,
		ByteBuffer voltSecProfileBounds, ByteBuffer voltSecProfile)
	{
		return nativeExecute(timeoutMs, priority, new ClientAction<eu_quavaro_devicemanagement_VerifyFirmwareResponse>(),
			callback,
			commandAttributes,
			binParams,
			firmwareResource,
			voltSecProfileBounds, voltSecProfile);
	}
	/**
	 * Resolved in native code by name and parameter types, so its parameter list must stay in step
	 * with the native implementation.
	 */
	private native static boolean nativeExecute(int timeoutMs, byte priority, ClientAction<eu_quavaro_devicemanagement_VerifyFirmwareResponse> action,
		ClientActionCallback<eu_quavaro_devicemanagement_VerifyFirmwareResponse> callback,
		StandardCommandAttributes commandAttributes,
		List<java.nio.ByteBuffer> binParams,
		List<eu_quavaro_devicemanagement_FirmwareResourceInfo> firmwareResource,
		ByteBuffer voltSecProfileBounds, ByteBuffer voltSecProfile);
}
