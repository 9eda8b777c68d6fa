/*
 * Wraps a Promise failure handler so that it runs through N4UISyncWithUIThread for the given view.
 * failure returns a new Promise that settles from whatever the wrapped handler produces.
 */
package com.n4.framework.view;

import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.util.N4UISyncWithUIThread;

public class N4UIPromiseFailureHandler<T> implements Promise.FailureHandler<T>
{
    /**
     * Tag used when logging errors thrown by the wrapped handler.
     */
    private static String LOG_TAG = N4UIPromiseFailureHandler.class.getSimpleName();

    private Promise.FailureHandler<T> m_handler;
    private View m_view;
    
    public N4UIPromiseFailureHandler(View view, Promise.FailureHandler<T> handler)
    {
        m_view = view;
        m_handler = handler;
    }
    
    @Override
    public Object failure(T v)
    {
        return new Promise<>(
                new Promise.PromiseExecutor<Object, Object>()
                {
                    @Override
                    public void execute(
                            final Promise<Object, Object> promise,
                            final Promise.PromiseFunction<Object> resolve,
                            final Promise.PromiseFunction<Object> reject)
                    {
                        N4UISyncWithUIThread.syncWithUIThread(m_view, new N4UISyncWithUIThread.UICode()
                        {
                            @Override
                            public void executeCode()
                            {
                                try
                                {
                                    Object result = m_handler.failure(v);
                                    // A returned Promise is relayed: its resolution resolves and
                                    // its rejection rejects the outer promise. Any other value,
                                    // null included, rejects the outer promise with that value, so
                                    // the failure keeps propagating instead of being recovered.
                                    if (result instanceof Promise) ((Promise) result).then(
                                            re -> { resolve.call(re); return null; },
                                            rej -> { reject.call(rej); return null; });
                                    else reject.call(result);
                                }
                                catch (Throwable e)
                                {
                                    // A throw from the wrapped handler is logged and becomes the
                                    // rejection reason.
                                    N4Log.e(LOG_TAG, e, "any exception in ui-promise-failure handler: " + e.getMessage());
                                    reject.call(e);
                                }
                            }
                        });
                    }
                });
    }
}
