/*
 * Shows a primary label and a secondary text box, both created in the constructor and added in
 * that order. onUpdateConfig expects an N4InfoElementType.N4TextConfig and passes its Primary and
 * Secondary parts to the two views before the base class runs.
 */
package com.n4.framework.view.topbar;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InfoElementType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4LabelBoxView;

/**
 * The text part of an info element with a primary and a secondary text.
 * 
 * @see N4InfoElementType
 * 
 */
public class N4InfoElementTextView extends N4FlowLayout {

	private N4LabelBoxView m_primaryiew;
	private N4TextBoxView m_secondaryView;

	public N4InfoElementTextView(Context context) {
		super(context);

		m_primaryiew = new N4LabelBoxView(context);
		addView(m_primaryiew);

		m_secondaryView = new N4TextBoxView(context);
		addView(m_secondaryView);
	}

	public N4LabelBoxView getPrimaryView() {
		return m_primaryiew;
	}

	public N4TextBoxView getSecondaryView() {
		return m_secondaryView;
	}

	@Override
	public void onUpdateConfig(N4BoxType config) {

		N4InfoElementType.N4TextConfig infoElementTextconfig = (N4InfoElementType.N4TextConfig) config;

		// Both parts are fetched with get_ accessors, so every update configures both views.
		m_primaryiew.updateConfig(infoElementTextconfig.get_Primary());
		m_secondaryView.updateConfig(infoElementTextconfig.get_Secondary());

		super.onUpdateConfig(config);
	}

}
