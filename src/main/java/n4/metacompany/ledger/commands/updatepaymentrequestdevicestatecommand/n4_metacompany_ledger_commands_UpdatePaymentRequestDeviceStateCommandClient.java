package n4.metacompany.ledger.commands.updatepaymentrequestdevicestatecommand;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.ServiceClient;

import eu.quavaro.thrift.commands.StandardCommandAttributes;

import n4.metacompany.ledger.n4_metacompany_ledger_PaymentRequestDeviceStateOptions;

/**
 * Service client for the command n4_metacompany_ledger_commands_UpdatePaymentRequestDeviceStateCommand.
 */
public class n4_metacompany_ledger_commands_UpdatePaymentRequestDeviceStateCommandClient extends ServiceClient {
  /**
   * Creates a new instance.
   */
  public n4_metacompany_ledger_commands_UpdatePaymentRequestDeviceStateCommandClient() {
    super(null);
  }
  
  /**
   * Sends the command with a timeout of 30000 ms and priority 0.
   *
   * @param callback The callback for the result.
   * @param common_attrs The common attributes
   */
  public boolean execute(ClientActionCallback<Void> callback, 
    StandardCommandAttributes common_attrs ,
    String objectId,
    n4_metacompany_ledger_PaymentRequestDeviceStateOptions state,
    boolean conflictIfStateIsLate
  ) {
    // conflictIfStateIsLate and state are passed through unchanged. Nothing is checked here,
    // including whether state is null.
    return
      nativeExecute(
        30000, // The timeout in ms
        (byte) 0, // The priority
        new ClientAction<>(), // The action that will hold the result
        callback,
        common_attrs,
        objectId,
        state,
        conflictIfStateIsLate
      );
  }
  
  /**
   * Sends the command with the given timeout and priority.
   *
   * @param callback The callback for the result.
   * @param requestTimeoutMS The timeout in ms.
   * @param priority The request's priority.
   * @param common_attrs The common attributes
   */
  public boolean execute(ClientActionCallback<Void> callback, int requestTimeoutMS, byte priority, 
    StandardCommandAttributes common_attrs ,
    String objectId,
    n4_metacompany_ledger_PaymentRequestDeviceStateOptions state,
    boolean conflictIfStateIsLate
  ) {
    // Apart from the caller's timeout and priority, this overload is the same as the default one.
    return
      nativeExecute(
        requestTimeoutMS,
        priority,
        new ClientAction<>(),
        callback,
        common_attrs,
        objectId,
        state,
        conflictIfStateIsLate
      );
  }
   
  /**
   * Static, so the client instance is never passed. The argument order must match the native side.
   */
  private static native boolean nativeExecute(
    int requestTimeoutMS,
    byte priority,
    ClientAction<Void> action,
    ClientActionCallback<Void> callback,
    StandardCommandAttributes common_attrs ,
    String objectId,
    n4_metacompany_ledger_PaymentRequestDeviceStateOptions state,
    boolean conflictIfStateIsLate
  );
}
