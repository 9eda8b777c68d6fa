package n4.metacompany.ledger.commands.updatepaymentrequestdevicestatecommand;

/**
 * Holds constants to be used in conjunction with {@link n4_metacompany_ledger_commands_UpdatePaymentRequestDeviceStateCommandClient} 
 * <p>
 * The field {@link #n4_metacompany_ledger_commands_UpdatePaymentRequestDeviceStateCommand_targetUri n4_metacompany_ledger_commands_UpdatePaymentRequestDeviceStateCommand_targetUri} holds the target URI into which placeholders need to be substituted.
 */
public class UpdatePaymentRequestDeviceStateCommandConstants {
  /**
   * The raw target URI of the command n4_metacompany_ledger_commands_UpdatePaymentRequestDeviceStateCommand.
   */
  public static final String n4_metacompany_ledger_commands_UpdatePaymentRequestDeviceStateCommand_targetUri = "n4://organization:${ORG_ID}/ledger_payment/${OBJECT_ID}";
}
