/*
 * Sends a print-receipt command through a static native method, with the outcome reported to a
 * Void-typed callback. The command carries standard attributes, two strings, four string lists and
 * two string-to-string maps. Each execute call creates its own ClientAction and forwards every
 * argument in declaration order, returning the native boolean unchanged. The lists and maps are
 * handed over by reference, so nothing in Java checks their sizes, for example whether the lists
 * line up entry for entry.
 */
package n4.metacompany.jobs.orders.commands.printreceiptcommand;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.ServiceClient;

import eu.quavaro.thrift.commands.StandardCommandAttributes;

public class n4_metacompany_jobs_orders_commands_PrintReceiptCommandClient extends ServiceClient {

	public n4_metacompany_jobs_orders_commands_PrintReceiptCommandClient() {
		super(null);
	}
		
	/**
	 * Applies the defaults of a 30000 ms timeout and call flags 0. The parameters include two
	 * adjacent String parameters, two adjacent Lists and two adjacent Maps of the same type, so a
	 * swapped pair still compiles; keep the declared order.
	 */
	public boolean execute(ClientActionCallback<Void> clientActionCallback, StandardCommandAttributes _stdAttrs, java.lang.String _ServerIp, java.lang.String _equipPort, java.util.List<java.lang.String> _ServiceOrderId, java.util.List<java.lang.String> _subHeaderPrintFormat, java.util.Map<java.lang.String,java.lang.String> _printType, java.util.Map<java.lang.String,java.lang.String> _printCommands, java.util.List<java.lang.String> _subCopyPrintCommandCount, java.util.List<java.lang.String> _appPrintCommand) {
		ClientAction<Void> action = new ClientAction<Void>();
		return nativeExecute(30000, (byte) 0, action, clientActionCallback, _stdAttrs, _ServerIp, _equipPort, _ServiceOrderId, _subHeaderPrintFormat, _printType, _printCommands, _subCopyPrintCommandCount, _appPrintCommand);
	}	

	/**
	 * Works the same as the default overload, but with a caller-chosen timeout and flag byte. None
	 * of the lists or maps is checked for null or emptiness before forwarding.
	 */
	public boolean execute(ClientActionCallback<Void> clientActionCallback, int timeoutMillis, byte callFlags, StandardCommandAttributes _stdAttrs, java.lang.String _ServerIp, java.lang.String _equipPort, java.util.List<java.lang.String> _ServiceOrderId, java.util.List<java.lang.String> _subHeaderPrintFormat, java.util.Map<java.lang.String,java.lang.String> _printType, java.util.Map<java.lang.String,java.lang.String> _printCommands, java.util.List<java.lang.String> _subCopyPrintCommandCount, java.util.List<java.lang.String> _appPrintCommand) {
		ClientAction<Void> action = new ClientAction<Void>();
		return nativeExecute(timeoutMillis, callFlags, action,clientActionCallback, _stdAttrs, _ServerIp, _equipPort, _ServiceOrderId, _subHeaderPrintFormat, _printType, _printCommands, _subCopyPrintCommandCount, _appPrintCommand);		
	}

	/**
	 * Has no Java body. Any change to this parameter list must be made in both callers, in the
	 * same positions.
	 */
	private static native boolean nativeExecute(int timeoutMillis, byte callFlags, ClientAction<Void> action, ClientActionCallback<Void> clientActionCallback, StandardCommandAttributes _stdAttrs, java.lang.String _ServerIp, java.lang.String _equipPort, java.util.List<java.lang.String> _ServiceOrderId, java.util.List<java.lang.String> _subHeaderPrintFormat, java.util.Map<java.lang.String,java.lang.String> _printType, java.util.Map<java.lang.String,java.lang.String> _printCommands, java.util.List<java.lang.String> _subCopyPrintCommandCount, java.util.List<java.lang.String> _appPrintCommand);	
}
