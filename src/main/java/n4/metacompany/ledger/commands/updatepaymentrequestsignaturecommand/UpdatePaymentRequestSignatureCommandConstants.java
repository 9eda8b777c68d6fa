package n4.metacompany.ledger.commands.updatepaymentrequestsignaturecommand;

/**
 * Holds constants to be used in conjunction with {@link n4_metacompany_ledger_commands_UpdatePaymentRequestSignatureCommandClient} 
 * <p>
 * The field {@link #n4_metacompany_ledger_commands_UpdatePaymentRequestSignatureCommand_targetUri n4_metacompany_ledger_commands_UpdatePaymentRequestSignatureCommand_targetUri} holds the target URI into which placeholders need to be substituted.
 */
public class UpdatePaymentRequestSignatureCommandConstants {
  /**
   * The raw target URI of the command n4_metacompany_ledger_commands_UpdatePaymentRequestSignatureCommand.
   */
  public static final String n4_metacompany_ledger_commands_UpdatePaymentRequestSignatureCommand_targetUri = "n4://organization:${ORG_ID}/ledger_payment/${OBJECT_ID}";
}
