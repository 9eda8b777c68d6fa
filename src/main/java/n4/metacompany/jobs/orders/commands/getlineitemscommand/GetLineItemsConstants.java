/*
 * Holds the get-line-items target URI. Unlike the EDI URIs, it carries an ${OBJECT_ID} placeholder
 * after the ${ORG_ID} one.
 */
package n4.metacompany.jobs.orders.commands.getlineitemscommand;

public class GetLineItemsConstants {
    public static final String n4_metacompany_jobs_orders_commands_GetLineItemsCommand_targetUri = "n4://organization:${ORG_ID}/jobs_order/${OBJECT_ID}";
}
