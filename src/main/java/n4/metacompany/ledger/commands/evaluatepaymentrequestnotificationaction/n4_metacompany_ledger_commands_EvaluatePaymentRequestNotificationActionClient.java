package n4.metacompany.ledger.commands.evaluatepaymentrequestnotificationaction;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.ServiceClient;

import eu.quavaro.thrift.commands.StandardCommandAttributes;

import java.nio.ByteBuffer;

/**
 * Service client for the command n4_metacompany_ledger_commands_EvaluatePaymentRequestNotificationAction.
 */
public class n4_metacompany_ledger_commands_EvaluatePaymentRequestNotificationActionClient extends ServiceClient {
  /**
   * Creates a new instance.
   */
  public n4_metacompany_ledger_commands_EvaluatePaymentRequestNotificationActionClient() {
    // Every client of this kind passes null to the superclass here.
    super(null);
  }
  
  /**
   * Sends the command with a timeout of 30000 ms and priority 0.
   *
   * @param callback The callback for the result.
   * @param common_attrs The common attributes
   */
  public boolean execute(ClientActionCallback<ByteBuffer> callback, 
    StandardCommandAttributes common_attrs ,
    String targetId
  ) {
    // Uses a fixed timeout of 30000 ms and priority 0. Each call gets its own ClientAction, so no
    // result is shared between calls. The boolean result is nativeExecute's result, passed back
    // unchanged.
    return
      nativeExecute(
        30000, // The timeout in ms
        (byte) 0, // The priority
        new ClientAction<>(), // The action that will hold the result
        callback,
        common_attrs,
        targetId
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
  public boolean execute(ClientActionCallback<ByteBuffer> callback, int requestTimeoutMS, byte priority, 
    StandardCommandAttributes common_attrs ,
    String targetId
  ) {
    // Timeout and priority are passed unchecked, so any range limits are left to nativeExecute.
    return
      nativeExecute(
        requestTimeoutMS,
        priority,
        new ClientAction<>(),
        callback,
        common_attrs,
        targetId
      );
  }
   
  /**
   * Static, so the client instance is never passed. Arguments are matched by position, and this
   * order must match the native side's order.
   */
  private static native boolean nativeExecute(
    int requestTimeoutMS,
    byte priority,
    ClientAction<ByteBuffer> action,
    ClientActionCallback<ByteBuffer> callback,
    StandardCommandAttributes common_attrs ,
    String targetId
  );
}
