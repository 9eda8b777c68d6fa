/*
 * Holds the optional reset/clear action view of an input method. showResetOrClearView creates it
 * lazily with identifier 2, which the container's onActionClick maps to the clear action, and
 * removes it when hidden. onUpdateConfig gives the view its sub-config only while it exists.
 */
package com.n4.framework.view.input;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputMethodLeftActionAreaType;
import com.n4.framework.view.N4FlowLayout;

public class N4InputMethodLeftActionAreaView extends N4FlowLayout {

	private N4InputMethodActionView m_resetOrClearView;

	public N4InputMethodLeftActionAreaView(Context context) {
		super(context);
	}

	/**
	 * Show (and init) or hide the reset action view. It will be created dynamically.
	 */
	public N4InputMethodActionView showResetOrClearView(boolean visible) {
		if (visible) {
			// The view is created once and reused on later calls.
			if (m_resetOrClearView == null) {
				m_resetOrClearView = new N4InputMethodActionView(getContext());
				// identifier of the reset/clear action
				m_resetOrClearView.setIdentifier(2);
				addView(m_resetOrClearView);
				// Requests a config pass so the new view gets its config, since earlier passes
				// skipped it while it was null.
				requestUpdateConfig();
			}
		}
		else {
			if (m_resetOrClearView != null) {
				removeView(m_resetOrClearView);
				m_resetOrClearView = null;
			}
		}
		return m_resetOrClearView;
	}

	public N4InputMethodActionView getResetOrClearView() {
        return m_resetOrClearView;
    }
	
	@Override
	protected void onUpdateConfig(N4BoxType boxType) {
		final N4InputMethodLeftActionAreaType boxConfig = (N4InputMethodLeftActionAreaType) boxType;

		if (m_resetOrClearView != null) {
			m_resetOrClearView.updateConfig(boxConfig.opt_ResetOrClear());
		}

		super.onUpdateConfig(boxConfig);
	}
}
