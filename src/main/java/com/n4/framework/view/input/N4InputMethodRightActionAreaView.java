/*
 * Holds the optional return action view of an input method. showReturnView creates it lazily with
 * identifier 1, which the container's onActionClick maps to the return action, and removes it when
 * hidden. onUpdateConfig configures the view only while it exists.
 */
package com.n4.framework.view.input;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputMethodRightActionAreaType;
import com.n4.framework.view.N4FlowLayout;

public class N4InputMethodRightActionAreaView extends N4FlowLayout {

	private N4InputMethodActionView m_returnView;

	public N4InputMethodRightActionAreaView(Context context) {
		super(context);
	}

	/**
	 * Show (and init) or hide the return action view. It will be created dynamically.
	 */
	public N4InputMethodActionView showReturnView(boolean visible) {
		if (visible) {
			// The view is created once and reused on later calls.
			if (m_returnView == null) {
				m_returnView = new N4InputMethodActionView(getContext());
				// identifier of the return action
				m_returnView.setIdentifier(1);
				addView(m_returnView);
				// Triggers a config pass so the new view is configured, because onUpdateConfig
				// skips it while it is null.
				requestUpdateConfig();
			}
		}
		else {
			if (m_returnView != null) {
				removeView(m_returnView);
				m_returnView = null;
			}
		}
		// Returns null after hiding.
		return m_returnView;
	}

	public N4InputMethodActionView getReturnView() {
        return m_returnView;
    }
	
	@Override
	protected void onUpdateConfig(N4BoxType boxType) {
		final N4InputMethodRightActionAreaType boxConfig = (N4InputMethodRightActionAreaType) boxType;

		if (m_returnView != null) {
			m_returnView.updateConfig(boxConfig.opt_Return());
		}

		super.onUpdateConfig(boxConfig);
	}
}
