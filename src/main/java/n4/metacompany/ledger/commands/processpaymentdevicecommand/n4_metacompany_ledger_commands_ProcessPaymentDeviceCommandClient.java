package n4.metacompany.ledger.commands.processpaymentdevicecommand;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.ServiceClient;

import eu.quavaro.thrift.commands.StandardCommandAttributes;

import java.nio.ByteBuffer;

/**
 * Service client for the command n4_metacompany_ledger_commands_ProcessPaymentDeviceCommand.
 */
public class n4_metacompany_ledger_commands_ProcessPaymentDeviceCommandClient extends ServiceClient {
  /**
   * Creates a new instance.
   */
  public n4_metacompany_ledger_commands_ProcessPaymentDeviceCommandClient() {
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
    ByteBuffer request,
    boolean encrypted,
    ByteBuffer requestSignature,
    boolean forceCancel
  ) {
    // request and requestSignature are passed as they are. Their position and limit are not
    // changed here, and encrypted is sent as a separate flag.
    return
      nativeExecute(
        30000, // The timeout in ms
        (byte) 0, // The priority
        new ClientAction<>(), // The action that will hold the result
        callback,
        common_attrs,
        request,
        encrypted,
        requestSignature,
        forceCancel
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
    ByteBuffer request,
    boolean encrypted,
    ByteBuffer requestSignature,
    boolean forceCancel
  ) {
    // Timeout and priority are passed unchecked. All other arguments are the same as in the
    // default overload.
    return
      nativeExecute(
        requestTimeoutMS,
        priority,
        new ClientAction<>(),
        callback,
        common_attrs,
        request,
        encrypted,
        requestSignature,
        forceCancel
      );
  }
   
  /**
   * Static, with no instance state passed. The argument order must match the native side. The two
   * ByteBuffers share a type, so swapping them still compiles.
   */
  private static native boolean nativeExecute(
    int requestTimeoutMS,
    byte priority,
    ClientAction<ByteBuffer> action,
    ClientActionCallback<ByteBuffer> callback,
    StandardCommandAttributes common_attrs ,
    ByteBuffer request,
    boolean encrypted,
    ByteBuffer requestSignature,
    boolean forceCancel
  );
}
