/*
 * Requests every pairing through a static native method, passing the standard command attributes
 * and one string. Results are typed as a list of ApplicationPairing objects, each holding a
 * hardwareID and its tokens. Both overloads build a new ClientAction per call and return the
 * native boolean unchanged.
 */
package n4.metacompany.pairing.commands.pairing;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.ServiceClient;

import eu.quavaro.thrift.commands.StandardCommandAttributes;

import java.util.List;

public class n4_metacompany_pairing_commands_GetAllPairingsCommandClient extends ServiceClient
{
public n4_metacompany_pairing_commands_GetAllPairingsCommandClient()
{
   super(null);
}

/**
 * Default overload with timeout 30000 and priority 0.
 */
public boolean execute(ClientActionCallback<List<n4_metacompany_pairing_commands_ApplicationPairing>> callback, StandardCommandAttributes p1, String p2)
{
   return n4_metacompany_pairing_commands_GetAllPairingsCommandClient.nativeExecute(30000, (byte)0, new ClientAction<List<n4_metacompany_pairing_commands_ApplicationPairing>>(), callback,p1, p2);
}

public boolean execute(ClientActionCallback<List<n4_metacompany_pairing_commands_ApplicationPairing>> callback, int timeout, byte priority, StandardCommandAttributes p1, String p2)
{
   return n4_metacompany_pairing_commands_GetAllPairingsCommandClient.nativeExecute(timeout, priority, new ClientAction<List<n4_metacompany_pairing_commands_ApplicationPairing>>(), callback, p1, p2);
}

/**
 * Implemented natively; the generic types keep the action and callback result types the same.
 */
private static native boolean nativeExecute(int timeout, byte priority, ClientAction<List<n4_metacompany_pairing_commands_ApplicationPairing>> action, ClientActionCallback<List<n4_metacompany_pairing_commands_ApplicationPairing>> callback, StandardCommandAttributes p1, String p2);
}
