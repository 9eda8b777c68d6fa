/*
 * Section footer that adds a state flag while the body shows a type indicator, so styling can
 * depend on that layout.
 */
package com.n4.framework.view.content.text;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.section.N4FieldSetAndSectionFooterView;

public class N4TextContentFooterView extends N4FieldSetAndSectionFooterView {

	private boolean		m_isBodyShowsTypeIndicator;

	public N4TextContentFooterView(Context context) {
		super(context);
	}


	/**
	 * A state refresh is requested only when the value changes, so repeat calls with the same
	 * value cost nothing.
	 */
	public void setBodyShowsTypeIndicator(boolean bodyShowsTypeIndicator) {
		if (m_isBodyShowsTypeIndicator!=bodyShowsTypeIndicator) {
			m_isBodyShowsTypeIndicator = bodyShowsTypeIndicator;
			requestUpdateStates();
		}
	}

	public boolean isBodyShowsTypeIndicator() {
		return m_isBodyShowsTypeIndicator;
	}

	@Override
	protected void onUpdateStates(N4BoxType boxType, N4States states) {
		if (m_isBodyShowsTypeIndicator) {
			// state flag: body shows type indicator
			states.addState(1099511627776L);
		}
		// The parent receives the states with the flag already added.
		super.onUpdateStates(boxType, states);
	}

}
