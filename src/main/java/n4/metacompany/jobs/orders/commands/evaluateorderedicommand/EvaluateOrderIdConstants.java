/*
 * Holds the evaluate-order EDI target URI, which uses an ${ORG_ID} placeholder.
 */
package n4.metacompany.jobs.orders.commands.evaluateorderedicommand;

public class EvaluateOrderIdConstants {
    public static final String n4_metacompany_jobs_orders_commands_EvaluateOrderEDICommand_targetUri = "n4://organization:${ORG_ID}/contacts_registerapputility";
}
