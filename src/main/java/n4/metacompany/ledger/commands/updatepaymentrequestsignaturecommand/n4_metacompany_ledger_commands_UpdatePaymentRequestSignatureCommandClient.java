package n4.metacompany.ledger.commands.updatepaymentrequestsignaturecommand;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.ServiceClient;

import eu.quavaro.thrift.commands.StandardCommandAttributes;

import java.nio.ByteBuffer;

/**
 * Service client for the command n4_metacompany_ledger_commands_UpdatePaymentRequestSignatureCommand.
 */
public class n4_metacompany_ledger_commands_UpdatePaymentRequestSignatureCommandClient extends ServiceClient {
  /**
   * Creates a new instance.
   */
  public n4_metacompany_ledger_commands_UpdatePaymentRequestSignatureCommandClient() {
    super(null);
  }
  
  /**
   * Sends the command with a timeout of 30000 ms and priority 0.
   *
   * @param callback The callback for the result.
   * @param common_attrs The common attributes
   * @param signature The signature data.
   */
  public boolean execute(ClientActionCallback<Void> callback, 
    StandardCommandAttributes common_attrs ,
    ByteBuffer signature,
    String objectId
  ) {
    // signature comes before objectId here, unlike the order the other clients use. Different
    // types keep a swapped call from compiling.
    return
      nativeExecute(
        30000, // The timeout in ms
        (byte) 0, // The priority
        new ClientAction<>(), // The action that will hold the result
        callback,
        common_attrs,
        signature,
        objectId
      );
  }
  
  /**
   * Sends the command with the given timeout and priority.
   *
   * @param callback The callback for the result.
   * @param requestTimeoutMS The timeout in ms.
   * @param priority The request's priority.
   * @param common_attrs The common attributes
   * @param signature The signature data.
   */
  public boolean execute(ClientActionCallback<Void> callback, int requestTimeoutMS, byte priority, 
    StandardCommandAttributes common_attrs ,
    ByteBuffer signature,
    String objectId
  ) {
    // Timeout and priority are passed unchecked. The signature buffer is passed as it is.
    return
      nativeExecute(
        requestTimeoutMS,
        priority,
        new ClientAction<>(),
        callback,
        common_attrs,
        signature,
        objectId
      );
  }
   
  /**
   * Static, with no instance state passed. The argument order must match the native side.
   */
  private static native boolean nativeExecute(
    int requestTimeoutMS,
    byte priority,
    ClientAction<Void> action,
    ClientActionCallback<Void> callback,
    StandardCommandAttributes common_attrs ,
    ByteBuffer signature,
    String objectId
  );
}
