/*
 * Sends an add-pairing request through a static native method, passing the standard command
 * attributes, a string and an ApplicationToken along with a new ClientAction and the caller's
 * callback. The Void type shows that no result value is expected, and the native boolean is
 * returned as is.
 */
package n4.metacompany.pairing.commands.pairing;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.ServiceClient;

import eu.quavaro.thrift.commands.StandardCommandAttributes;

public class n4_metacompany_pairing_commands_AddPairingCommandClient extends ServiceClient
{
public n4_metacompany_pairing_commands_AddPairingCommandClient()
{
   super(null);
}

/**
 * Uses the default timeout 30000 and priority 0.
 */
public boolean execute(ClientActionCallback<Void> callback, StandardCommandAttributes p1, String p2, n4_metacompany_pairing_ApplicationToken p3)
{
   return n4_metacompany_pairing_commands_AddPairingCommandClient.nativeExecute(30000, (byte)0, new ClientAction<Void>(), callback,p1, p2, p3);
}

/**
 * Lets the caller choose the timeout and priority.
 */
public boolean execute(ClientActionCallback<Void> callback, int timeout, byte priority, StandardCommandAttributes p1, String p2, n4_metacompany_pairing_ApplicationToken p3)
{
   return n4_metacompany_pairing_commands_AddPairingCommandClient.nativeExecute(timeout, priority, new ClientAction<Void>(), callback, p1, p2, p3);
}

private static native boolean nativeExecute(int timeout, byte priority, ClientAction<Void> action, ClientActionCallback<Void> callback, StandardCommandAttributes p1, String p2, n4_metacompany_pairing_ApplicationToken p3);
}
