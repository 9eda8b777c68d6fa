/*
 * Sends a get-line-items command through a static native method. The command carries standard
 * attributes and two boolean flags, and the result goes to a ByteBuffer-typed callback. No object
 * id parameter appears here, even though the matching URI has an ${OBJECT_ID} placeholder. Each
 * execute call builds its own ClientAction, so an instance keeps no per-call state.
 */
package n4.metacompany.jobs.orders.commands.getlineitemscommand;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.ServiceClient;

import eu.quavaro.thrift.commands.StandardCommandAttributes;

public class n4_metacompany_jobs_orders_commands_GetLineItemsCommandClient extends ServiceClient {

	public n4_metacompany_jobs_orders_commands_GetLineItemsCommandClient() {
		super(null);
	}
		
	/**
	 * Applies a 30000 ms timeout and call flags 0. The two adjacent booleans can be swapped
	 * without a compile error, so the order must follow the declaration.
	 */
	public boolean execute(ClientActionCallback<java.nio.ByteBuffer> clientActionCallback, StandardCommandAttributes _stdAttrs, boolean _loadedParent, boolean _discoverableEvent) {
		ClientAction<java.nio.ByteBuffer> action = new ClientAction<java.nio.ByteBuffer>();
		return nativeExecute(30000, (byte) 0, action, clientActionCallback, _stdAttrs, _loadedParent, _discoverableEvent);
	}	

	/**
	 * Identical to the default overload apart from the caller-supplied timeout and flag byte.
	 */
	public boolean execute(ClientActionCallback<java.nio.ByteBuffer> clientActionCallback, int timeoutMillis, byte callFlags, StandardCommandAttributes _stdAttrs, boolean _loadedParent, boolean _discoverableEvent) {
		ClientAction<java.nio.ByteBuffer> action = new ClientAction<java.nio.ByteBuffer>();
		return nativeExecute(timeoutMillis, callFlags, action,clientActionCallback, _stdAttrs, _loadedParent, _discoverableEvent);		
	}

	/**
	 * Has no Java body. The boolean it returns goes back to the caller of either overload
	 * unchanged.
	 */
	private static native boolean nativeExecute(int timeoutMillis, byte callFlags, ClientAction<java.nio.ByteBuffer> action, ClientActionCallback<java.nio.ByteBuffer> clientActionCallback, StandardCommandAttributes _stdAttrs, boolean _loadedParent, boolean _discoverableEvent);	
}
