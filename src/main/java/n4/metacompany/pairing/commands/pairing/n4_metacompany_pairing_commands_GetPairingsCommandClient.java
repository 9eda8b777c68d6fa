/*
 * Requests pairings for two strings through a static native method. Results are typed as a flat
 * list of ApplicationToken objects, unlike the get-all client, which groups tokens into
 * ApplicationPairing objects. Each call gets a new ClientAction and returns the native boolean
 * unchanged.
 */
package n4.metacompany.pairing.commands.pairing;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.ServiceClient;

import eu.quavaro.thrift.commands.StandardCommandAttributes;

import java.util.List;

public class n4_metacompany_pairing_commands_GetPairingsCommandClient extends ServiceClient
{
public n4_metacompany_pairing_commands_GetPairingsCommandClient()
{
   super(null);
}

/**
 * Default overload with timeout 30000 and priority 0; p2 and p3 are both strings, so swapping them
 * still compiles.
 */
public boolean execute(ClientActionCallback<List<n4_metacompany_pairing_ApplicationToken>> callback, StandardCommandAttributes p1, String p2, String p3)
{
   return n4_metacompany_pairing_commands_GetPairingsCommandClient.nativeExecute(30000, (byte)0, new ClientAction<List<n4_metacompany_pairing_ApplicationToken>>(), callback,p1, p2, p3);
}

public boolean execute(ClientActionCallback<List<n4_metacompany_pairing_ApplicationToken>> callback, int timeout, byte priority, StandardCommandAttributes p1, String p2, String p3)
{
   return n4_metacompany_pairing_commands_GetPairingsCommandClient.nativeExecute(timeout, priority, new ClientAction<List<n4_metacompany_pairing_ApplicationToken>>(), callback, p1, p2, p3);
}

private static native boolean nativeExecute(int timeout, byte priority, ClientAction<List<n4_metacompany_pairing_ApplicationToken>> action, ClientActionCallback<List<n4_metacompany_pairing_ApplicationToken>> callback, StandardCommandAttributes p1, String p2, String p3);
}
