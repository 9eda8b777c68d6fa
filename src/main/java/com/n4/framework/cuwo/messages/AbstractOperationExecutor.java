/*
 * Base for executors that run a message operation against a CUWOContainerContent and report the
 * outcome through a promise. startExecution creates the promise, stores its reject function in a
 * shared field, then runs the subclass code with the resolve function. Any throwable from that
 * code becomes a rejection, and promiseFailure and canceledByUser later reject through the same
 * stored function.
 */
package com.n4.framework.cuwo.messages;

import com.n4.framework.async.Promise;
import com.n4.framework.cuwo.CUWOContainerContent;

import java.util.function.Consumer;

public abstract class AbstractOperationExecutor
{
  protected Promise.PromiseFunction<Object> m_rejectFunction;


  public abstract AbstractMessage getOperation();

  public abstract String getOperationID();
  public abstract Promise<Void, ?> execute(CUWOContainerContent cuwo);

  protected Promise<Void, ?> startExecution(Consumer<Promise.PromiseFunction<Void>> executeCode)
  {
    return new Promise<Void, Object>(new Promise.PromiseExecutor<Void, Object>()
      {
        @Override
        public void execute(Promise<Void, Object> self, Promise.PromiseFunction<Void> resolveFunction, Promise.PromiseFunction<Object> rejectFunction)
        {
          m_rejectFunction = rejectFunction;
          try
          {
            // Execute the code from the subclass
            executeCode.accept(resolveFunction);
          }
          catch (Throwable t)
          {
            m_rejectFunction.call(t);
          }
        }
      }
    );
  }

  /**
   * Until startExecution's executor has run, the field is null, so this call only returns e.
   */
  protected Object promiseFailure(Object e)
  {
    if (m_rejectFunction != null)
      m_rejectFunction.call(e);

    return e;
  }


  public void canceledByUser(Object ex)
  {
    if (m_rejectFunction != null)
      m_rejectFunction.call(ex);

  }

}
