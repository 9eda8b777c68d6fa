package com.n4.framework.ui.controller.util;

import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.util.N4Log;

/**
 * Helper Class to batch and synchronize updates from the app core to the UI Thread. Multiple updates requested
 * before the pending execution are applied only once.
 */
public class N4BatchUpdater {

	/**
	 * Concurrent setNeedsUpdate() calls are collapsed into one scheduled execute() while
	 * m_triggered is set.
	 */
	private static final String LOG_TAG = N4BatchUpdater.class.getSimpleName();

	/**
	 * Guarded by this. True from scheduling until execute() starts.
	 */
	private boolean m_triggered;
	
	private com.n4.framework.view.util.N4UISyncWithUIThread.UICode m_uiCode;

	private UIController m_controller;
	
	private ActionBase m_actionBase;
	
	private int m_delay;

	/**
	 * Exactly one of m_controller and m_actionBase is set, depending on the constructor used.
	 */
	public N4BatchUpdater(UIController controller, com.n4.framework.view.util.N4UISyncWithUIThread.UICode uiCode) {
		m_controller = controller;
		m_uiCode = uiCode;
	}
	
	public N4BatchUpdater(ActionBase actionBase, com.n4.framework.view.util.N4UISyncWithUIThread.UICode uiCode) {
		m_actionBase = actionBase;
		m_uiCode = uiCode;
	}
	
	/**
	 * Executes the code on the next ui thread trigger of the controller.
	 */
	public void setNeedsUpdate() {
		synchronized (this) {
			if (m_triggered) {
				return;
			}
			// Further calls return early until execute() clears the flag, so at most one run is
			// pending.
			m_triggered = true;
			if (m_controller != null) {
				// The delay is read when scheduling, so setDelay() affects only later triggers.
				N4UISyncWithUIThread.syncDelayedWithUIThread(m_controller, m_delay, () -> execute());
			} else {
				N4UISyncWithUIThread.syncDelayedWithUIThread(m_actionBase, m_delay, () -> execute());
			}
		}
	}

	private void execute() {
		synchronized (this) {
			// Cleared before running the code, so an update requested during executeCode()
			// schedules a new run instead of being lost.
			m_triggered = false;
		}
		try {
			m_uiCode.executeCode();
		} catch (Throwable e) {
			// A failing update is logged and not rethrown. The flag is already cleared, so later
			// updates still get scheduled.
			N4Log.e(LOG_TAG, e);
		}
	}
	
	/**
	 * Sets the delay in which multiple updates induced by the context will be batched. The delay is initially 0, which means that
	 * the code will get executed with the next events processed by the UI Thread.
	 */
	public void setDelay(int delay) {
		this.m_delay = delay;
	}
	
	/**
	 * Returns the delay set.
	 */
	public int getDelay() {
		return m_delay;
	}

}
