package n4.coreservices.userfiles.commands.getstaffinfocommand;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.ServiceClient;

import eu.quavaro.thrift.commands.StandardCommandAttributes;

/**
 * Client class to invoke the GetStaffInfo command.
 */
@SuppressWarnings("all")
public class n4_coreservices_userfiles_commands_GetStaffInfoCommandClient extends ServiceClient
{

  /**
   * This class adds no fields. Every send goes through the static native method, so one instance
   * can be reused for many calls.
   */
  public n4_coreservices_userfiles_commands_GetStaffInfoCommandClient()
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
  public boolean execute(final ClientActionCallback<String> executionResult, final StandardCommandAttributes attributes, final String targetUri, final boolean compressedExecutionResult)
  {
    // Shorthand for the full overload with a 30000 ms (30 second) timeout and strategy 0. The
    // staff info arrives later as a String through executionResult.
    ClientAction<String> action = new ClientAction<String>();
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
  public boolean execute(final ClientActionCallback<String> executionResult, final int timeout, final byte strategy, final StandardCommandAttributes attributes, final String targetUri, final boolean compressedExecutionResult)
  {
    // A fresh ClientAction is created for every call and none is kept on the client.
    ClientAction<String> action = new ClientAction<String>();
    return nativeExecute(timeout, strategy, action, executionResult, attributes, targetUri, compressedExecutionResult);
  }

  /**
   * The return value only says whether the command was scheduled. Success or failure of the
   * command itself is reported through the callback.
   */
  private static native boolean nativeExecute(int timeout, byte strategy, ClientAction<String> action, ClientActionCallback<String> executionResult, final StandardCommandAttributes attributes, final String targetUri, final boolean compressedExecutionResult);

}
