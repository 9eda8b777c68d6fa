package n4.metacompany.ledger.commands.finishpaymentrequestcommand;

/**
 * Holds constants to be used in conjunction with {@link n4_metacompany_ledger_commands_FinishPaymentRequestCommandClient} 
 * <p>
 * The field {@link #n4_metacompany_ledger_commands_FinishPaymentRequestCommand_targetUri n4_metacompany_ledger_commands_FinishPaymentRequestCommand_targetUri} holds the target URI into which placeholders need to be substituted.
 */
public class FinishPaymentRequestCommandConstants {
  /**
   * The raw target URI of the command n4_metacompany_ledger_commands_FinishPaymentRequestCommand.
   */
  public static final String n4_metacompany_ledger_commands_FinishPaymentRequestCommand_targetUri = "n4://organization:${ORG_ID}/ledger_payment/${OBJECT_ID}";
}
