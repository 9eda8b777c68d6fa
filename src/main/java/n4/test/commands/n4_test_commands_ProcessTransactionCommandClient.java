/*
 * Sends an already serialized string payload through a static native call and delivers a String
 * result to a callback. It follows the same shape as the query client, with one string in place of
 * the parameter list. Each execute builds a new ClientAction and returns nativeExecute's boolean.
 */
package n4.test.commands;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.ServiceClient;

import eu.quavaro.thrift.commands.StandardCommandAttributes;

public class n4_test_commands_ProcessTransactionCommandClient extends ServiceClient {

	public n4_test_commands_ProcessTransactionCommandClient() {
		super(null);
	}

	public boolean execute(ClientActionCallback<String> callback, eu.quavaro.thrift.commands.StandardCommandAttributes common_attributes, String stringSerialized, boolean shouldReturn) {
		// Defaults to a 30000 timeout with unit byte 0, the same values the query client uses.
		return nativeExecute(30000, (byte) 0, new ClientAction<String>(), callback, common_attributes, stringSerialized, shouldReturn);
	}

	public boolean execute(ClientActionCallback<String> callback, int timeout, byte timeoutMeasure, eu.quavaro.thrift.commands.StandardCommandAttributes common_attributes, String stringSerialized, boolean shouldReturn) {
		return nativeExecute(timeout, timeoutMeasure, new ClientAction<String>(), callback, common_attributes, stringSerialized, shouldReturn);
	}
	private static native boolean nativeExecute(int timeout, byte timeoutMeasure, ClientAction<String> clientAction, ClientActionCallback<String> callback, eu.quavaro.thrift.commands.StandardCommandAttributes common_attributes, String stringSerialized, boolean shouldReturn);
}
