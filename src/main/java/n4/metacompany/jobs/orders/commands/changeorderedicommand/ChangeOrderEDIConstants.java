/*
 * Holds a single target URI string for the change-order EDI command; it contains an ${ORG_ID}
 * placeholder.
 */
package n4.metacompany.jobs.orders.commands.changeorderedicommand;

public class ChangeOrderEDIConstants {
    public static final String n4_metacompany_jobs_orders_commands_ChangeOrderEDICommand_targetUri = "n4://organization:${ORG_ID}/contacts_registerapputility";
}
