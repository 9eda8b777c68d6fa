/*
 * Carries a FORM_CONTEXT_VIEW request; the form's N4ViewGroup is stored by the setter and is null
 * until then.
 */
package com.n4.framework.view;

public class N4RequestFormContextViewContextInfo extends N4RequestViewContextInfo {
	private N4ViewGroup m_formContextView;
	
	public N4RequestFormContextViewContextInfo() {
		super(ContextInfoType.FORM_CONTEXT_VIEW);
	}

	public N4ViewGroup getFormContextView() {
		return m_formContextView;
	}

	public void setFormContextView(final N4ViewGroup formContextView) {
		m_formContextView = formContextView;
	}
}
