/*
 * Sends an evaluate-order EDI command through a static native method. The command carries standard
 * attributes, a source object buffer and one boolean flag, and the outcome is reported to a
 * ByteBuffer-typed callback. Both overloads create a fresh ClientAction per call and return the
 * native boolean unchanged. Its arguments are a subset of the create-from-EDI command's.
 */
package n4.metacompany.jobs.orders.commands.evaluateorderedicommand;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.ServiceClient;

import eu.quavaro.thrift.commands.StandardCommandAttributes;

public class n4_metacompany_jobs_orders_commands_EvaluateOrderEDICommandClient extends ServiceClient {

	public n4_metacompany_jobs_orders_commands_EvaluateOrderEDICommandClient() {
		super(null);
	}
		
	/**
	 * Uses a 30000 ms timeout and call flags 0. For example, execute(cb, attrs, buf, false) equals
	 * execute(cb, 30000, (byte) 0, attrs, buf, false).
	 */
	public boolean execute(ClientActionCallback<java.nio.ByteBuffer> clientActionCallback, StandardCommandAttributes _stdAttrs, java.nio.ByteBuffer _sourceObject, boolean _tradableParameters) {
		ClientAction<java.nio.ByteBuffer> action = new ClientAction<java.nio.ByteBuffer>();
		return nativeExecute(30000, (byte) 0, action, clientActionCallback, _stdAttrs, _sourceObject, _tradableParameters);
	}	

	/**
	 * Passes the caller-chosen timeout and flags straight through; nothing here checks their
	 * range.
	 */
	public boolean execute(ClientActionCallback<java.nio.ByteBuffer> clientActionCallback, int timeoutMillis, byte callFlags, StandardCommandAttributes _stdAttrs, java.nio.ByteBuffer _sourceObject, boolean _tradableParameters) {
		ClientAction<java.nio.ByteBuffer> action = new ClientAction<java.nio.ByteBuffer>();
		return nativeExecute(timeoutMillis, callFlags, action,clientActionCallback, _stdAttrs, _sourceObject, _tradableParameters);		
	}

	/**
	 * Has no Java body. A null buffer or attribute object is forwarded without any check.
	 */
	private static native boolean nativeExecute(int timeoutMillis, byte callFlags, ClientAction<java.nio.ByteBuffer> action, ClientActionCallback<java.nio.ByteBuffer> clientActionCallback, StandardCommandAttributes _stdAttrs, java.nio.ByteBuffer _sourceObject, boolean _tradableParameters);	
}
