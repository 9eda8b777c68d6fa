/*
 * Sends a payment-device command through a static native method, with the result delivered to a
 * ByteBuffer-typed callback. The command carries standard attributes, a source object buffer, a
 * second ByteBuffer argument, several strings and several booleans. The amount is passed as a
 * String, so no number parsing or range check happens in Java. Both overloads create a fresh
 * ClientAction per call and return the native boolean unchanged.
 */
package n4.metacompany.jobs.orders.commands.processpaymentdevicecommand;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.ServiceClient;

import eu.quavaro.thrift.commands.StandardCommandAttributes;

public class n4_metacompany_jobs_orders_commands_ProcessPaymentDeviceCommandClient extends ServiceClient {

	public n4_metacompany_jobs_orders_commands_ProcessPaymentDeviceCommandClient() {
		super(null);
	}
		
	/**
	 * Uses a 30000 ms timeout and call flags 0. Because strings and booleans alternate and repeat,
	 * passing two same-typed values in the wrong slots still compiles, so the arguments must
	 * follow the declared order exactly.
	 */
	public boolean execute(ClientActionCallback<java.nio.ByteBuffer> clientActionCallback, StandardCommandAttributes _stdAttrs, java.nio.ByteBuffer _sourceObject, java.lang.String _Amount, boolean _IsPayment, java.lang.String _order_id, boolean _currency_srcCap, java.nio.ByteBuffer _tarCurrency, boolean _TxnID_srcCap, java.lang.String _invoiceNo, boolean _voidTxnId_srcCap, java.lang.String _AdditionalData, boolean _voidNote_srcCap) {
		ClientAction<java.nio.ByteBuffer> action = new ClientAction<java.nio.ByteBuffer>();
		return nativeExecute(30000, (byte) 0, action, clientActionCallback, _stdAttrs, _sourceObject, _Amount, _IsPayment, _order_id, _currency_srcCap, _tarCurrency, _TxnID_srcCap, _invoiceNo, _voidTxnId_srcCap, _AdditionalData, _voidNote_srcCap);
	}	

	/**
	 * Identical to the default overload apart from the caller-supplied timeout and flags. Null
	 * strings or buffers are forwarded without any check.
	 */
	public boolean execute(ClientActionCallback<java.nio.ByteBuffer> clientActionCallback, int timeoutMillis, byte callFlags, StandardCommandAttributes _stdAttrs, java.nio.ByteBuffer _sourceObject, java.lang.String _Amount, boolean _IsPayment, java.lang.String _order_id, boolean _currency_srcCap, java.nio.ByteBuffer _tarCurrency, boolean _TxnID_srcCap, java.lang.String _invoiceNo, boolean _voidTxnId_srcCap, java.lang.String _AdditionalData, boolean _voidNote_srcCap) {
		ClientAction<java.nio.ByteBuffer> action = new ClientAction<java.nio.ByteBuffer>();
		return nativeExecute(timeoutMillis, callFlags, action,clientActionCallback, _stdAttrs, _sourceObject, _Amount, _IsPayment, _order_id, _currency_srcCap, _tarCurrency, _TxnID_srcCap, _invoiceNo, _voidTxnId_srcCap, _AdditionalData, _voidNote_srcCap);		
	}

	/**
	 * Has no Java body. Its long parameter list must stay in step with both callers, position by
	 * position.
	 */
	private static native boolean nativeExecute(int timeoutMillis, byte callFlags, ClientAction<java.nio.ByteBuffer> action, ClientActionCallback<java.nio.ByteBuffer> clientActionCallback, StandardCommandAttributes _stdAttrs, java.nio.ByteBuffer _sourceObject, java.lang.String _Amount, boolean _IsPayment, java.lang.String _order_id, boolean _currency_srcCap, java.nio.ByteBuffer _tarCurrency, boolean _TxnID_srcCap, java.lang.String _invoiceNo, boolean _voidTxnId_srcCap, java.lang.String _AdditionalData, boolean _voidNote_srcCap);	
}
