/*
 * Holds the print-receipt target URI, which uses ${ORG_ID} and ${OBJECT_ID} placeholders.
 */
package n4.metacompany.jobs.orders.commands.printreceiptcommand;

public class PrintReceiptCommandConstants {
    public static final String n4_metacompany_jobs_orders_commands_PrintReceiptCommand_targetUri = "n4://organization:${ORG_ID}/jobs_order/${OBJECT_ID}";
}
