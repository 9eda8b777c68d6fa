package n4.metacompany.ledger.commands.processpaymentdevicecommand;

/**
 * Holds constants to be used in conjunction with {@link n4_metacompany_ledger_commands_ProcessPaymentDeviceCommandClient} 
 * <p>
 * The field {@link #n4_metacompany_ledger_commands_ProcessPaymentDeviceCommand_targetUri n4_metacompany_ledger_commands_ProcessPaymentDeviceCommand_targetUri} holds the target URI into which placeholders need to be substituted.
 */
public class LedgerPaymentCommandConstants {
  /**
   * The raw target URI of the command n4_metacompany_ledger_commands_ProcessPaymentDeviceCommand.
   */
  public static final String n4_metacompany_ledger_commands_ProcessPaymentDeviceCommand_targetUri = "n4://organization:${ORG_ID}/ledger_payment";
}
