/*
 * Sends a direct order-process command through a static native method. It takes the same arguments
 * as the get-line-items client, but its callback is typed Void, so no payload comes back. Both
 * overloads create a fresh ClientAction per call and return the native result as it is.
 */
package n4.metacompany.jobs.orders.commands.orderprocessdirectcommand;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.ServiceClient;

import eu.quavaro.thrift.commands.StandardCommandAttributes;

public class n4_metacompany_jobs_orders_commands_OrderProcessDirectCommandClient extends ServiceClient {

	public n4_metacompany_jobs_orders_commands_OrderProcessDirectCommandClient() {
		super(null);
	}
		
	/**
	 * Uses a 30000 ms timeout and call flags 0. For example, execute(cb, attrs, true, false)
	 * equals execute(cb, 30000, (byte) 0, attrs, true, false).
	 */
	public boolean execute(ClientActionCallback<Void> clientActionCallback, StandardCommandAttributes _stdAttrs, boolean _loadedParent, boolean _discoverableEvent) {
		ClientAction<Void> action = new ClientAction<Void>();
		return nativeExecute(30000, (byte) 0, action, clientActionCallback, _stdAttrs, _loadedParent, _discoverableEvent);
	}	

	/**
	 * The caller controls the timeout and flags; everything else is forwarded as in the default
	 * overload.
	 */
	public boolean execute(ClientActionCallback<Void> clientActionCallback, int timeoutMillis, byte callFlags, StandardCommandAttributes _stdAttrs, boolean _loadedParent, boolean _discoverableEvent) {
		ClientAction<Void> action = new ClientAction<Void>();
		return nativeExecute(timeoutMillis, callFlags, action,clientActionCallback, _stdAttrs, _loadedParent, _discoverableEvent);		
	}

	/**
	 * Has no Java body. Argument order must match both callers, because same-typed booleans sit
	 * side by side.
	 */
	private static native boolean nativeExecute(int timeoutMillis, byte callFlags, ClientAction<Void> action, ClientActionCallback<Void> clientActionCallback, StandardCommandAttributes _stdAttrs, boolean _loadedParent, boolean _discoverableEvent);	
}
