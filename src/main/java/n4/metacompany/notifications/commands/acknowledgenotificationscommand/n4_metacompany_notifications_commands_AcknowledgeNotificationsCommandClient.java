/*
 * Sends an acknowledge request through a static native method. Each execute overload builds a new
 * ClientAction and forwards it to that method together with the caller's callback, the standard
 * command attributes and the list of strings. It then returns the native method's boolean as is.
 */
package n4.metacompany.notifications.commands.acknowledgenotificationscommand;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.ServiceClient;

import eu.quavaro.thrift.commands.StandardCommandAttributes;

import java.util.List;

public class n4_metacompany_notifications_commands_AcknowledgeNotificationsCommandClient extends ServiceClient
{
public n4_metacompany_notifications_commands_AcknowledgeNotificationsCommandClient()
{
   super(null);
}

/**
 * Fills in the default timeout 30000 and priority 0, then behaves like the other overload.
 */
public boolean execute(ClientActionCallback<Void> callback, StandardCommandAttributes p1, List<String> p2)
{
   return n4_metacompany_notifications_commands_AcknowledgeNotificationsCommandClient.nativeExecute(30000, (byte)0, new ClientAction<Void>(), callback,p1, p2);
}

public boolean execute(ClientActionCallback<Void> callback, int timeout, byte priority, StandardCommandAttributes p1, List<String> p2)
{
   return n4_metacompany_notifications_commands_AcknowledgeNotificationsCommandClient.nativeExecute(timeout, priority, new ClientAction<Void>(), callback, p1, p2);
}

private static native boolean nativeExecute(int timeout, byte priority, ClientAction<Void> action, ClientActionCallback<Void> callback, StandardCommandAttributes p1, List<String> p2);
}
