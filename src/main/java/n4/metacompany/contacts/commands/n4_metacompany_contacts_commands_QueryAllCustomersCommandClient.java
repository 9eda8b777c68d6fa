package n4.metacompany.contacts.commands;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.ServiceClient;

import eu.quavaro.thrift.commands.StandardCommandAttributes;

import java.nio.ByteBuffer;

/**
 * Client class to invoke the QueryAllCustomers command.
 */
@SuppressWarnings("all")
public class n4_metacompany_contacts_commands_QueryAllCustomersCommandClient extends ServiceClient
{

  /**
   * This class adds no fields. Every send goes through the static native method, so one instance
   * can serve many calls.
   */
  public n4_metacompany_contacts_commands_QueryAllCustomersCommandClient()
  {
    super(null);
  }

  /**
   * Executes the command asynchronously.
   * @model executionResult the activity for the deferred execution result
   * @model attributes The ServiceMessage Standard Attributes
   * @model targetUri The objectUri of the target device/application
   * @model compressedExecutionResult determines whether the execution result will be compressed
   * @return true, if scheduling the command was successfull
   */
  public boolean execute(final ClientActionCallback<ByteBuffer> executionResult, final StandardCommandAttributes attributes, final String targetUri, final boolean compressedExecutionResult)
  {
    ClientAction<ByteBuffer> action = new ClientAction<ByteBuffer>();
    // Shorthand for the full overload with a 30000 ms (30 second) timeout and strategy 0. The
    // customers arrive as a raw ByteBuffer that the caller must decode.
    return nativeExecute(30000, (byte) 0, action, executionResult, attributes, targetUri, compressedExecutionResult);
  }

  /**
   * Executes the command asynchronously.
  * @model timeout timeout in milliseconds the action will wait for a server response
   * @model strategy user specified compression strategy
   * @model executionResult the activity for the deferred execution result
   * @model attributes The ServiceMessage Standard Attributes
   * @model targetUri The objectUri of the target device/application
   * @model compressedExecutionResult determines whether the execution result will be compressed
   * @return true, if scheduling the command was successfull
   */
  public boolean execute(final ClientActionCallback<ByteBuffer> executionResult, final int timeout, final byte strategy, final StandardCommandAttributes attributes, final String targetUri, final boolean compressedExecutionResult)
  {
    // Each call gets its own ClientAction; the client keeps none between calls.
    ClientAction<ByteBuffer> action = new ClientAction<ByteBuffer>();
    return nativeExecute(timeout, strategy, action, executionResult, attributes, targetUri, compressedExecutionResult);
  }

  /**
   * A true return only means the command was scheduled. The outcome is delivered through the
   * callback.
   */
  private static native boolean nativeExecute(int timeout, byte strategy, ClientAction<ByteBuffer> action, ClientActionCallback<ByteBuffer> executionResult, final StandardCommandAttributes attributes, final String targetUri, final boolean compressedExecutionResult);

}
