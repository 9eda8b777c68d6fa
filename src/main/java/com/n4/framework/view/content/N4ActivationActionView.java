/*
 * Shows an activation action as a navigation indicator followed by a text box, both created in the
 * constructor and kept for the view's lifetime. onUpdateConfig passes each child its own part of
 * the configuration, then lets the parent apply the rest.
 */
package com.n4.framework.view.content;

import android.content.Context;

import com.n4.framework.uidl.generated.N4ActivationActionType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4NavigationIndicatorView;

/**
 * Displays the activation action of an element
 */
public class N4ActivationActionView extends N4FlowLayout {

	private N4NavigationIndicatorView		m_navigationIndicatorView;
	private N4TextBoxView					m_textView;

	public N4ActivationActionView(Context context) {
		super(context);

		m_navigationIndicatorView = new N4NavigationIndicatorView(context);
		addView(m_navigationIndicatorView);

		m_textView = new N4TextBoxView(context);
		addView(m_textView);
	}

	public N4NavigationIndicatorView getNavigationIndicatorView() {
		return m_navigationIndicatorView;
	}

	public N4TextBoxView getTextView() {
		return m_textView;
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxType) {

		// The cast throws ClassCastException if a different box type is passed.
		N4ActivationActionType config = (N4ActivationActionType)boxType;

		m_navigationIndicatorView.updateConfig(config.get_NavigationIndicator());
		m_textView.updateConfig(config.get_Text());

		super.onUpdateConfig(boxType);
	}
}
