package n4.metacompany.discovery;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.ServiceClient;

import eu.quavaro.thrift.commands.StandardCommandAttributes;

/**
 * Client class to invoke the RefreshRuntime command.
 */
@SuppressWarnings("all")
public class n4_metacompany_discovery_commands_RefreshRuntimeCommandClient extends ServiceClient
{

  /**
   * This class adds no fields. Every call goes through the static native method, so one instance
   * may be reused.
   */
  public n4_metacompany_discovery_commands_RefreshRuntimeCommandClient()
  {
    super(null);
  }

  /**
   * Executes the command asynchronously.
   * @model result the activity for the deferred execution result
   * @model attributes The ServiceMessage Standard Attributes
   * @model runtime Parameter of type Runtime
   * @model compressedResult determines whether the execution result will be compressed
   * @return true, if scheduling the command was successfull
   */
  public boolean execute(final ClientActionCallback<n4_metacompany_discovery_Runtime> result, final StandardCommandAttributes attributes, final n4_metacompany_discovery_Runtime runtime, final boolean compressedResult)
  {
    ClientAction<n4_metacompany_discovery_Runtime> action = new ClientAction<n4_metacompany_discovery_Runtime>();
    // Same as the full overload with a 30000 ms (30 second) timeout and strategy 0. Unlike the
    // query commands, this takes a runtime object instead of a target URI.
    return nativeExecute(30000, (byte) 0, action, result, attributes, runtime, compressedResult);
  }

  /**
   * Executes the command asynchronously.
  * @model timeout timeout in milliseconds the action will wait for a server response
   * @model strategy user specified compression strategy
   * @model result the activity for the deferred execution result
   * @model attributes The ServiceMessage Standard Attributes
   * @model runtime Parameter of type Runtime
   * @model compressedResult determines whether the execution result will be compressed
   * @return true, if scheduling the command was successfull
   */
  public boolean execute(final ClientActionCallback<n4_metacompany_discovery_Runtime> result, final int timeout, final byte strategy, final StandardCommandAttributes attributes, final n4_metacompany_discovery_Runtime runtime, final boolean compressedResult)
  {
    // Each call gets its own ClientAction, and the client keeps none between calls.
    ClientAction<n4_metacompany_discovery_Runtime> action = new ClientAction<n4_metacompany_discovery_Runtime>();
    return nativeExecute(timeout, strategy, action, result, attributes, runtime, compressedResult);
  }

  /**
   * Returns only whether scheduling worked. The refreshed runtime arrives later through the
   * callback as a separate object.
   */
  private static native boolean nativeExecute(int timeout, byte strategy, ClientAction<n4_metacompany_discovery_Runtime> action, ClientActionCallback<n4_metacompany_discovery_Runtime> result, final StandardCommandAttributes attributes, final n4_metacompany_discovery_Runtime runtime, final boolean compressedResult);

}
