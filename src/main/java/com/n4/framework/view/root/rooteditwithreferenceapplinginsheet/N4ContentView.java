/*
 * Sets the rules for the root's content area: N4TextEditContentView is the only allowed content
 * class, and form content is permitted. The form getters go through the form container and return
 * null when no container has been set.
 */
package com.n4.framework.view.root.rooteditwithreferenceapplinginsheet;

import android.content.Context;

import com.n4.framework.view.N4ComponentViewAPI;
import com.n4.framework.view.content.N4FormContentView;
import com.n4.framework.view.content.N4FormContextView;
import com.n4.framework.view.content.textedit.N4TextEditContentView;
import com.n4.framework.view.root.N4RootContentBaseView;

public class N4ContentView extends N4RootContentBaseView {
	private static final Class<? extends N4ComponentViewAPI>[] m_allowedContentClasses = new Class[] { N4TextEditContentView.class };
	private static final int[] m_classConfigKeys = { 16 };

	public N4ContentView(Context context) {
		super(context, 14, 17);
	}

	@Override
	protected Class<? extends N4ComponentViewAPI>[] getAllowedContentClasses() {
		return m_allowedContentClasses;
	}

	@Override
	protected int[] getContentCCConfigKey() {
		return m_classConfigKeys;
	}

	@Override
	protected int getFormContentConfigKey() {
		return 15;
	}

	@Override
	protected boolean isFormContentAllowed() {
		return true;
	}

	/**
	 * Returns null until a form container has been set on this view.
	 */
	public N4FormContentView getFormContentView() {
		return m_formContainerView != null ? m_formContainerView.getFormContentView() : null;
	}

	public N4FormContextView getFormContextView() {
		return m_formContainerView != null ? m_formContainerView.getFormContextView() : null;
	}
}
