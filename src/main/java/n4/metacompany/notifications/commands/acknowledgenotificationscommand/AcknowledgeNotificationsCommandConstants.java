/*
 * Holds one constant: the target URI for acknowledging notifications, with its ${ORG_ID}
 * placeholder left unfilled.
 */
package n4.metacompany.notifications.commands.acknowledgenotificationscommand;

public class AcknowledgeNotificationsCommandConstants
{
   public static final String n4_metacompany_notifications_commands_AcknowledgeNotificationsCommand_targetUri = "n4://organization:${ORG_ID}/notifications_orgnotification";
}
