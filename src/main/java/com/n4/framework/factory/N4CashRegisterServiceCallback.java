/*
 * Takes cash-register results and errors and replays them through the abstract handlers on the UI
 * thread of the given view.
 */
package com.n4.framework.factory;

import android.view.View;

import com.n4.framework.view.util.N4UISyncWithUIThread;

abstract public class N4CashRegisterServiceCallback {
	
	public Object cashRegisterService;
	private View m_view;

	public N4CashRegisterServiceCallback(final View view) {
		m_view = view;
	}
	
	public void handleShowException(final Exception e) {
		N4UISyncWithUIThread.syncWithUIThread(m_view, () -> showException(e));
	}
	
	/**
	 * The flag is a boxed Boolean passed through unchanged, so a null value reaches
	 * setCashRegisterOpen as null.
	 */
	public void handleSetCashRegisterOpen(final Boolean opened) {
		N4UISyncWithUIThread.syncWithUIThread(m_view, () -> setCashRegisterOpen(opened));
	}
	
	abstract public void showException(final Exception e);
	
	abstract public void setCashRegisterOpen( Boolean opened );

}
