/*
 * Sends a verify-key request through a static native method and delivers the response to a typed
 * callback. Both execute overloads pass customDER, De, Dk and the profile buffers straight to
 * nativeExecute, and each creates a new ClientAction. They differ only in whether the caller sets
 * the timeout and priority.
 */
package eu.quavaro.devicemanagement.verifykeycommand;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.ServiceClient;

import eu.quavaro.devicemanagement.eu_quavaro_devicemanagement_VerifyKeyResponse;
import eu.quavaro.thrift.commands.StandardCommandAttributes;

import java.nio.ByteBuffer;
import java.util.List;

public class eu_quavaro_devicemanagement_VerifyKeyCommandClient extends ServiceClient {
	/**
	 * Passes null to the ServiceClient constructor; the class keeps no state of its own.
	 */
	public eu_quavaro_devicemanagement_VerifyKeyCommandClient() { super(null); }
	public boolean execute(
		ClientActionCallback<eu_quavaro_devicemanagement_VerifyKeyResponse> callback,
		StandardCommandAttributes commandAttributes,
		List<java.nio.ByteBuffer> binParams, 	ByteBuffer customDER,
		ByteBuffer De, ByteBuffer Dk, ByteBuffer voltSecProfileBounds, ByteBuffer voltSecProfile)
	{
		// Defaults to a 30000 ms timeout and priority 0.
		return nativeExecute(30000, (byte)0, new ClientAction<eu_quavaro_devicemanagement_VerifyKeyResponse>(),
			callback,
			commandAttributes,
			binParams, customDER,
			De, Dk, voltSecProfileBounds, voltSecProfile);
	}
	public boolean execute(
		ClientActionCallback<eu_quavaro_devicemanagement_VerifyKeyResponse> callback,
		int timeoutMs, byte priority,
		StandardCommandAttributes commandAttributes,
		List<java.nio.ByteBuffer> binParams, 	ByteBuffer customDER,
		ByteBuffer De, ByteBuffer Dk, ByteBuffer voltSecProfileBounds, ByteBuffer voltSecProfile)
	{
		return nativeExecute(timeoutMs, priority, new ClientAction<eu_quavaro_devicemanagement_VerifyKeyResponse>(),
			callback,
			commandAttributes,
			binParams, customDER,
			De, Dk, voltSecProfileBounds, voltSecProfile);
	}
	/**
	 * Bound to native code by name and parameter types, so the order and types here must match the
	 * native side.
	 */
	private native static boolean nativeExecute(int timeoutMs, byte priority, ClientAction<eu_quavaro_devicemanagement_VerifyKeyResponse> action,
		ClientActionCallback<eu_quavaro_devicemanagement_VerifyKeyResponse> callback,
		StandardCommandAttributes commandAttributes,
		List<java.nio.ByteBuffer> binParams, 	ByteBuffer customDER,
		ByteBuffer De, ByteBuffer Dk, ByteBuffer voltSecProfileBounds, ByteBuffer voltSecProfile);
}
