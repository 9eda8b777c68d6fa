/*
 * Holds the target URI for querying notifications; it is the same string as the acknowledge
 * command's constant.
 */
package n4.metacompany.notifications.commands.querynotificationscommand;

public class QueryNotificationsCommandConstants
{
   public static final String n4_metacompany_notifications_commands_QueryNotificationsCommand_targetUri = "n4://organization:${ORG_ID}/notifications_orgnotification";
}
