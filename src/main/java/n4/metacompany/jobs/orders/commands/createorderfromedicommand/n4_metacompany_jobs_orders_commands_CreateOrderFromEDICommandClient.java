/*
 * Sends a create-order-from-EDI command through a static native method. The command carries
 * standard attributes, a source object buffer and three boolean flags, and the callback is typed
 * ByteBuffer, so a byte payload can come back. Each execute call creates its own ClientAction and
 * forwards every argument in declaration order. The boolean returned is whatever the native method
 * returns.
 */
package n4.metacompany.jobs.orders.commands.createorderfromedicommand;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.ServiceClient;

import eu.quavaro.thrift.commands.StandardCommandAttributes;

public class n4_metacompany_jobs_orders_commands_CreateOrderFromEDICommandClient extends ServiceClient {

	public n4_metacompany_jobs_orders_commands_CreateOrderFromEDICommandClient() {
		super(null);
	}
		
	/**
	 * Applies the defaults of a 30000 ms timeout and call flags 0, then forwards the arguments.
	 * The three booleans are adjacent, so swapping two of them still compiles; keep them in the
	 * declared order.
	 */
	public boolean execute(ClientActionCallback<java.nio.ByteBuffer> clientActionCallback, StandardCommandAttributes _stdAttrs, java.nio.ByteBuffer _sourceObject, boolean _tradableParameters, boolean _preferPersistence, boolean _JustPreview) {
		ClientAction<java.nio.ByteBuffer> action = new ClientAction<java.nio.ByteBuffer>();
		return nativeExecute(30000, (byte) 0, action, clientActionCallback, _stdAttrs, _sourceObject, _tradableParameters, _preferPersistence, _JustPreview);
	}	

	/**
	 * Works the same as the default overload, except the caller picks the timeout in milliseconds
	 * and the flag byte.
	 */
	public boolean execute(ClientActionCallback<java.nio.ByteBuffer> clientActionCallback, int timeoutMillis, byte callFlags, StandardCommandAttributes _stdAttrs, java.nio.ByteBuffer _sourceObject, boolean _tradableParameters, boolean _preferPersistence, boolean _JustPreview) {
		ClientAction<java.nio.ByteBuffer> action = new ClientAction<java.nio.ByteBuffer>();
		return nativeExecute(timeoutMillis, callFlags, action,clientActionCallback, _stdAttrs, _sourceObject, _tradableParameters, _preferPersistence, _JustPreview);		
	}

	/**
	 * Has no Java body. Argument order here must match both callers exactly, because the Java side
	 * does no conversion or checking.
	 */
	private static native boolean nativeExecute(int timeoutMillis, byte callFlags, ClientAction<java.nio.ByteBuffer> action, ClientActionCallback<java.nio.ByteBuffer> clientActionCallback, StandardCommandAttributes _stdAttrs, java.nio.ByteBuffer _sourceObject, boolean _tradableParameters, boolean _preferPersistence, boolean _JustPreview);	
}
