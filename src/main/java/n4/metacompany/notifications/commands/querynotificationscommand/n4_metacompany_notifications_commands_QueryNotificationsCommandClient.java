/*
 * Sends a notification query through a static native method and expects results as a list of
 * QueryNotificationsResultItem objects, as the typed callback shows. Both execute overloads build
 * a new ClientAction per call and pass the arguments p1 to p10 through in order. The returned
 * boolean comes straight from the native call.
 */
package n4.metacompany.notifications.commands.querynotificationscommand;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.ServiceClient;

import eu.quavaro.thrift.commands.StandardCommandAttributes;

import java.util.List;

import n4.metacompany.notifications.n4_metacompany_notifications_QueryNotificationsResultItem;

public class n4_metacompany_notifications_commands_QueryNotificationsCommandClient extends ServiceClient
{
public n4_metacompany_notifications_commands_QueryNotificationsCommandClient()
{
   super(null);
}

/**
 * Default overload with timeout 30000 and priority 0. The argument order must match the native
 * signature: p3 to p10 mix long and boolean values, and swapping two of the same type still
 * compiles.
 */
public boolean execute(ClientActionCallback<List<n4_metacompany_notifications_QueryNotificationsResultItem>> callback, StandardCommandAttributes p1, String p2, long p3, boolean p4, long p5, boolean p6, boolean p7, boolean p8, long p9, boolean p10)
{
   return n4_metacompany_notifications_commands_QueryNotificationsCommandClient.nativeExecute(30000, (byte)0, new ClientAction<List<n4_metacompany_notifications_QueryNotificationsResultItem>>(), callback,p1, p2, p3, p4, p5, p6, p7, p8, p9, p10);
}

public boolean execute(ClientActionCallback<List<n4_metacompany_notifications_QueryNotificationsResultItem>> callback, int timeout, byte priority, StandardCommandAttributes p1, String p2, long p3, boolean p4, long p5, boolean p6, boolean p7, boolean p8, long p9, boolean p10)
{
   return n4_metacompany_notifications_commands_QueryNotificationsCommandClient.nativeExecute(timeout, priority, new ClientAction<List<n4_metacompany_notifications_QueryNotificationsResultItem>>(), callback, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10);
}

private static native boolean nativeExecute(int timeout, byte priority, ClientAction<List<n4_metacompany_notifications_QueryNotificationsResultItem>> action, ClientActionCallback<List<n4_metacompany_notifications_QueryNotificationsResultItem>> callback, StandardCommandAttributes p1, String p2, long p3, boolean p4, long p5, boolean p6, boolean p7, boolean p8, long p9, boolean p10);
}
