package n4.metacompany.ledger.commands.finishpaymentrequestcommand;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.ServiceClient;

import eu.quavaro.thrift.commands.Money;
import eu.quavaro.thrift.commands.StandardCommandAttributes;

import n4.metacompany.ledger.n4_metacompany_ledger_PaymentRequestReceiptOptions;

/**
 * Service client for the command n4_metacompany_ledger_commands_FinishPaymentRequestCommand.
 */
public class n4_metacompany_ledger_commands_FinishPaymentRequestCommandClient extends ServiceClient {
  /**
   * Creates a new instance.
   */
  public n4_metacompany_ledger_commands_FinishPaymentRequestCommandClient() {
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
    String key,
    Money finalAmount,
    boolean printReceipt,
    n4_metacompany_ledger_PaymentRequestReceiptOptions receiptOptions,
    boolean finalizeEvenIfNotInIdleState
  ) {
    // printReceipt is passed on its own and again inside receiptOptions. Neither overrides the
    // other here, and both go through unchanged.
    return
      nativeExecute(
        30000, // The timeout in ms
        (byte) 0, // The priority
        new ClientAction<>(), // The action that will hold the result
        callback,
        common_attrs,
        objectId,
        key,
        finalAmount,
        printReceipt,
        receiptOptions,
        finalizeEvenIfNotInIdleState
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
    String key,
    Money finalAmount,
    boolean printReceipt,
    n4_metacompany_ledger_PaymentRequestReceiptOptions receiptOptions,
    boolean finalizeEvenIfNotInIdleState
  ) {
    // Apart from the timeout and priority, this overload sends the same arguments as the one
    // above.
    return
      nativeExecute(
        requestTimeoutMS,
        priority,
        new ClientAction<>(),
        callback,
        common_attrs,
        objectId,
        key,
        finalAmount,
        printReceipt,
        receiptOptions,
        finalizeEvenIfNotInIdleState
      );
  }
   
  /**
   * Arguments are matched by position. objectId and key are both Strings, so swapping them still
   * compiles but sends each value in the other's slot.
   */
  private static native boolean nativeExecute(
    int requestTimeoutMS,
    byte priority,
    ClientAction<Void> action,
    ClientActionCallback<Void> callback,
    StandardCommandAttributes common_attrs ,
    String objectId,
    String key,
    Money finalAmount,
    boolean printReceipt,
    n4_metacompany_ledger_PaymentRequestReceiptOptions receiptOptions,
    boolean finalizeEvenIfNotInIdleState
  );
}
