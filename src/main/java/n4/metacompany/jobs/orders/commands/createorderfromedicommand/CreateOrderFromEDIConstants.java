/*
 * Holds the create-order-from-EDI target URI. It is the same ${ORG_ID} template the other EDI
 * commands use.
 */
package n4.metacompany.jobs.orders.commands.createorderfromedicommand;

public class CreateOrderFromEDIConstants {
    public static final String n4_metacompany_jobs_orders_commands_CreateOrderFromEDICommand_targetUri = "n4://organization:${ORG_ID}/contacts_registerapputility";
}
