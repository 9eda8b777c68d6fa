/*
 * Holds the payment-device target URI, which uses ${ORG_ID} and ${OBJECT_ID} placeholders.
 */
package n4.metacompany.jobs.orders.commands.processpaymentdevicecommand;

public class PaymentOrderConstants {
    public static final String n4_metacompany_jobs_orders_commands_ProcessPaymentDeviceCommand_targetUri = "n4://organization:${ORG_ID}/jobs_order/${OBJECT_ID}";
}
