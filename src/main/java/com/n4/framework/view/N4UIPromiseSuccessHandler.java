/*
 * Wraps a Promise success handler so that it runs through N4UISyncWithUIThread with the given
 * view, and returns a new Promise that settles with that handler's outcome. A plain return value
 * resolves it. A returned Promise is chained so that its value or rejection is passed on. Any
 * thrown Throwable is logged and rejects it.
 */
package com.n4.framework.view;

import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.util.N4UISyncWithUIThread;

public class N4UIPromiseSuccessHandler<T> implements Promise.SuccessHandler<T>
{
	private static String LOG_TAG = N4UIPromiseSuccessHandler.class.getSimpleName();

	private View m_view;
	private Promise.SuccessHandler<T> m_handler;
	
	public N4UIPromiseSuccessHandler(View view, Promise.SuccessHandler<T> handler)
	{
		m_view = view;
		m_handler = handler;
	}
	
	
	@Override
	public Object success(final T v)
	{
		return new Promise<>(new Promise.PromiseExecutor<Object, Object>()
		{
			@Override
			public void execute(Promise<Object, Object> promise, final Promise.PromiseFunction<Object> resolve, final Promise.PromiseFunction<Object> reject)
			{
				N4UISyncWithUIThread.syncWithUIThread(m_view, new N4UISyncWithUIThread.UICode() {
					@Override
					public void executeCode() 
					{
						try
						{
							final Object subResult = m_handler.success(v);

							// Without this chaining the outer promise would resolve with the
							// nested Promise object itself rather than with its eventual value or
							// rejection.
							if (subResult instanceof Promise)
							{
								// forward the result of the nested promise
								((Promise)subResult).then(value -> {
									resolve.call(value);
									return null;
								}, value -> {
									reject.call(value);
									return null;
								});
							}
							else
							{
								resolve.call(subResult);
							}
						}
						catch (Throwable e) 
						{
							N4Log.e(LOG_TAG, e, "any exception in ui-promise-success handler: " + e.getMessage());
							reject.call(e);
						}					
					}
				});				
			}});
		
	}

}
