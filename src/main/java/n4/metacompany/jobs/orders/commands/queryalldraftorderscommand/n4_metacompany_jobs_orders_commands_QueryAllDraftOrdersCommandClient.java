/*
 * Wraps a natively implemented command call. Both execute overloads build a fresh ClientAction and
 * pass it, with the caller's callback and StandardCommandAttributes, to nativeExecute. They return
 * its boolean unchanged. The shorter overload fixes the timeout and priority; the longer one lets
 * the caller choose them.
 */
package n4.metacompany.jobs.orders.commands.queryalldraftorderscommand;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.ServiceClient;

import eu.quavaro.thrift.commands.StandardCommandAttributes;

import java.nio.ByteBuffer;

public class n4_metacompany_jobs_orders_commands_QueryAllDraftOrdersCommandClient extends ServiceClient{
	  public n4_metacompany_jobs_orders_commands_QueryAllDraftOrdersCommandClient()
	  {
	    super(null);
	  }

	  public boolean execute( ClientActionCallback< ByteBuffer > actionCallback, StandardCommandAttributes attributes, boolean trackProgress, boolean inBackground )
	  {
	    // Defaults are a timeout of 30000 ms (30 seconds) and priority 0.
	    return nativeExecute( 30000, (byte) 0, new ClientAction<>(), actionCallback, attributes, trackProgress, inBackground );
	  }

	  public boolean execute( ClientActionCallback< ByteBuffer > actionCallback, int timeoutMillis, byte priority, StandardCommandAttributes attributes, boolean trackProgress, boolean inBackground )
	  {
	    return nativeExecute( timeoutMillis, priority, new ClientAction<>(), actionCallback, attributes, trackProgress, inBackground );
	  }

	  /**
	   * Implemented in native code through JNI. Being static, it keeps no per-instance state of
	   * this client.
	   */
	  private static native boolean nativeExecute( int timeoutMillis, byte priority, ClientAction< ByteBuffer > clientAction, ClientActionCallback< ByteBuffer > actionCallback, StandardCommandAttributes attributes, boolean trackProgress, boolean inBackground );
	}
