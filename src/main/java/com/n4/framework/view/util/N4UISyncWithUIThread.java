package com.n4.framework.view.util;

import android.view.View;

import com.n4.framework.util.N4Log;

/**
 * This is a simple helper class which allow to execute a {@link UICode} on the thread where the given UI view is attached to (i.e. the UI thread).
 */
public class N4UISyncWithUIThread
{
    private static final String LOG_TAG = N4UISyncWithUIThread.class.getSimpleName();

	/**
	 * simple UI Code functor.
	 */
	public interface UICode
	{
		/**
		 * Executes the UI code.
		 */
		public void executeCode();
	}

	 /**
     * Checks if executing thread is the UI thread.
     *
     * @param ui the UI which is attached to a window.
     * @return true if the current thread is the UI thread
     */
	public static final boolean isUIThread(View ui)
	{
		// A null or detached view counts as the UI thread, so callers run the code inline on the
		// current thread.
		return ui == null || !ui.isAttachedToWindow() || ui.getContext().getMainLooper().isCurrentThread();
	}

	/**
	 * Executes the specifie UICode on the UI thread of the given view if the executing thread 
	 * is not the ui thread currently. 
	 * 
	 * @param ui the ui view.
	 * @param uiCode the executable code for the ui thread.
	 */
	public static final void syncWithUIThread(View ui, final UICode uiCode) 
	{		
		// Posted code has throwables logged and swallowed; inline code lets them propagate to the
		// caller.
		if (!isUIThread(ui)) {
			ui.post(new Runnable()
			{
				@Override
				public void run() {
					try {
						uiCode.executeCode();
					} catch (Throwable e) {
						N4Log.e(LOG_TAG, e, "any throwable happens: " + e.getMessage());
					}
				}
			});
			return;
		}
		uiCode.executeCode();
	}

	/**
	 * Executes the specified UICode.
	 *
	 * @param ui the ui view.
	 * @param delayFromCurrentTaskInMillis the delay for the runnable.
	 * @param uiCode the executable code for the ui thread.
	 *
	 */
	public static final void syncDelayedWithUIThread(View ui, final long delayFromCurrentTaskInMillis, final UICode uiCode)
	{
		// Without an attached view the delay is ignored and the code runs at once on the calling
		// thread, with exceptions propagating.
		if (ui == null || !ui.isAttachedToWindow()) {
			uiCode.executeCode();
			return;
		}
		// Negative delays are clamped to 0.
		ui.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				try {
					uiCode.executeCode();
				} catch (Throwable e) {
					N4Log.e(LOG_TAG, e, "any throwable happens: " + e.getMessage());
				}
			}
		}, delayFromCurrentTaskInMillis <= 0L ? 0L : delayFromCurrentTaskInMillis);
	}

}
