/*
 * Carries a GET_FIRST_FOCUSABLE_VIEW request; focusNextField reads the stored view only after the
 * request succeeds, and it is null until set.
 */
package com.n4.framework.view;

import android.view.View;

public class N4RequestFirstFocusableViewContextInfo extends N4RequestViewContextInfo {
	private View m_firstFocusableView;
	
	public N4RequestFirstFocusableViewContextInfo() {
		super(ContextInfoType.GET_FIRST_FOCUSABLE_VIEW);
	}

	public View getFirstFocusableView() {
		return m_firstFocusableView;
	}

	public void setFirstFocusableView(final View view) {
		m_firstFocusableView = view;
	}
}
