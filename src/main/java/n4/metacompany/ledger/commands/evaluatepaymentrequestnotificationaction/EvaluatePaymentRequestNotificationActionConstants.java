package n4.metacompany.ledger.commands.evaluatepaymentrequestnotificationaction;

/**
 * Holds constants to be used in conjunction with {@link n4_metacompany_ledger_commands_EvaluatePaymentRequestNotificationActionClient} 
 * <p>
 * The field {@link #n4_metacompany_ledger_commands_EvaluatePaymentRequestNotificationAction_targetUri n4_metacompany_ledger_commands_EvaluatePaymentRequestNotificationAction_targetUri} holds the target URI into which placeholders need to be substituted.
 */
public class EvaluatePaymentRequestNotificationActionConstants {
  /**
   * The raw target URI of the command n4_metacompany_ledger_commands_EvaluatePaymentRequestNotificationAction.
   */
  public static final String n4_metacompany_ledger_commands_EvaluatePaymentRequestNotificationAction_targetUri = "n4://organization:${ORG_ID}/ledger_payment/${OBJECT_ID}";
}
