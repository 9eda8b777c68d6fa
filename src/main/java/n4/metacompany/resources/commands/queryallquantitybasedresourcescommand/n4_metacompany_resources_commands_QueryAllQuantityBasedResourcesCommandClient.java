/*
 * Sends a command carrying a list of string parameters through a static native call, and delivers
 * a ByteBuffer result to a callback. Both execute overloads build a fresh ClientAction on each
 * call, forward all arguments to nativeExecute and return its boolean. The short overload fixes
 * the timeout at 30000 with unit byte 0.
 */
package n4.metacompany.resources.commands.queryallquantitybasedresourcescommand;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.ServiceClient;

import eu.quavaro.thrift.commands.StandardCommandAttributes;

import java.nio.ByteBuffer;
import java.util.List;

public class n4_metacompany_resources_commands_QueryAllQuantityBasedResourcesCommandClient extends ServiceClient{

	public n4_metacompany_resources_commands_QueryAllQuantityBasedResourcesCommandClient() 	{
		// Passes null to the ServiceClient constructor; no shown method reads instance state,
		// because nativeExecute is static.
		super(null);
	}
	
	public boolean execute(ClientActionCallback<java.nio.ByteBuffer> callback, eu.quavaro.thrift.commands.StandardCommandAttributes common_attributes, java.util.List<String> parameters, boolean shouldReturn) {
		return nativeExecute(30000, (byte)0, new ClientAction<java.nio.ByteBuffer>(), callback, common_attributes, parameters, shouldReturn);
	}


	/**
	 * Lets the caller pick the timeout and its unit byte instead of the 30000 and 0 defaults.
	 */
	public boolean execute(ClientActionCallback<java.nio.ByteBuffer> callback, int timeout, byte timeoutMeasure, eu.quavaro.thrift.commands.StandardCommandAttributes common_attributes, java.util.List<String> parameters, boolean shouldReturn) {
		return nativeExecute(timeout, timeoutMeasure, new ClientAction<java.nio.ByteBuffer>(), callback, common_attributes, parameters, shouldReturn);
	}
	
	/**
	 * Takes the callback and the result action together, so each call gets its own ClientAction.
	 */
	private static native boolean nativeExecute(int timeout, byte timeoutMeasure, ClientAction<ByteBuffer> clientAction, ClientActionCallback<java.nio.ByteBuffer> callback, eu.quavaro.thrift.commands.StandardCommandAttributes common_attributes, java.util.List<String> parameters, boolean shouldReturn);

}
