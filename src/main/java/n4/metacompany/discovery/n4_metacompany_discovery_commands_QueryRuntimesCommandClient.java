package n4.metacompany.discovery;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.ServiceClient;

import eu.quavaro.thrift.commands.StandardCommandAttributes;

import java.util.List;

/**
 * Client class to invoke the QueryRuntimes command.
 */
@SuppressWarnings("all")
public class n4_metacompany_discovery_commands_QueryRuntimesCommandClient extends ServiceClient
{

  /**
   * This class adds no fields. All calls go through the static native method, so one instance can
   * be reused.
   */
  public n4_metacompany_discovery_commands_QueryRuntimesCommandClient()
  {
    super(null);
  }

  /**
   * Executes the command asynchronously.
   * @model result the activity for the deferred execution result
   * @model attributes The ServiceMessage Standard Attributes
   * @model targetUri The objectUri of the target device/application
   * @model compressedResult determines whether the execution result will be compressed
   * @return true, if scheduling the command was successfull
   */
  public boolean execute(final ClientActionCallback<List<n4_metacompany_discovery_Runtime>> result, final StandardCommandAttributes attributes, final String targetUri, final boolean compressedResult)
  {
    ClientAction<List<n4_metacompany_discovery_Runtime>> action = new ClientAction<List<n4_metacompany_discovery_Runtime>>();
    // Shorthand for the full overload with a 30000 ms (30 second) timeout and strategy 0. The
    // runtimes arrive as a list of n4_metacompany_discovery_Runtime through the callback.
    return nativeExecute(30000, (byte) 0, action, result, attributes, targetUri, compressedResult);
  }

  /**
   * Executes the command asynchronously.
  * @model timeout timeout in milliseconds the action will wait for a server response
   * @model strategy user specified compression strategy
   * @model result the activity for the deferred execution result
   * @model attributes The ServiceMessage Standard Attributes
   * @model targetUri The objectUri of the target device/application
   * @model compressedResult determines whether the execution result will be compressed
   * @return true, if scheduling the command was successfull
   */
  public boolean execute(final ClientActionCallback<List<n4_metacompany_discovery_Runtime>> result, final int timeout, final byte strategy, final StandardCommandAttributes attributes, final String targetUri, final boolean compressedResult)
  {
    // A new ClientAction is created per call and not kept by the client.
    ClientAction<List<n4_metacompany_discovery_Runtime>> action = new ClientAction<List<n4_metacompany_discovery_Runtime>>();
    return nativeExecute(timeout, strategy, action, result, attributes, targetUri, compressedResult);
  }

  /**
   * A true return only says the command was scheduled. Results and errors come only through the
   * callback.
   */
  private static native boolean nativeExecute(int timeout, byte strategy, ClientAction<List<n4_metacompany_discovery_Runtime>> action, ClientActionCallback<List<n4_metacompany_discovery_Runtime>> result, final StandardCommandAttributes attributes, final String targetUri, final boolean compressedResult);

}
