/*
 * Sends a change-order EDI command through one static native method. The command carries standard
 * attributes, a tenant id buffer and an organization-level flag, and the callback is typed Void,
 * so it gets no payload. Both execute overloads build a fresh ClientAction per call and return the
 * native result as it is, so an instance keeps no state between calls.
 */
package n4.metacompany.jobs.orders.commands.changeorderedicommand;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.ServiceClient;

import eu.quavaro.thrift.commands.StandardCommandAttributes;

public class n4_metacompany_jobs_orders_commands_ChangeOrderEDICommandClient extends ServiceClient {

	public n4_metacompany_jobs_orders_commands_ChangeOrderEDICommandClient() {
		super(null);
	}
		
	/**
	 * Uses a 30000 ms timeout and call flags 0. For example, execute(cb, attrs, id, true) behaves
	 * the same as execute(cb, 30000, (byte) 0, attrs, id, true).
	 */
	public boolean execute(ClientActionCallback<Void> clientActionCallback, StandardCommandAttributes _stdAttrs, java.nio.ByteBuffer _tenantId, boolean _organizationLevel) {
		ClientAction<Void> action = new ClientAction<Void>();
		return nativeExecute(30000, (byte) 0, action, clientActionCallback, _stdAttrs, _tenantId, _organizationLevel);
	}	

	public boolean execute(ClientActionCallback<Void> clientActionCallback, int timeoutMillis, byte callFlags, StandardCommandAttributes _stdAttrs, java.nio.ByteBuffer _tenantId, boolean _organizationLevel) {
		ClientAction<Void> action = new ClientAction<Void>();
		return nativeExecute(timeoutMillis, callFlags, action,clientActionCallback, _stdAttrs, _tenantId, _organizationLevel);		
	}

	/**
	 * Has no Java body. No argument is checked before this call, so null or empty buffers reach
	 * the native side unchanged.
	 */
	private static native boolean nativeExecute(int timeoutMillis, byte callFlags, ClientAction<Void> action, ClientActionCallback<Void> clientActionCallback, StandardCommandAttributes _stdAttrs, java.nio.ByteBuffer _tenantId, boolean _organizationLevel);	
}
