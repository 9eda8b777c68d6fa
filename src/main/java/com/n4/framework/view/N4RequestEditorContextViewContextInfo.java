/*
 * Carries an EDITOR_CONTEXT request whose answer is one of the ContextType values.
 */
package com.n4.framework.view;

public class N4RequestEditorContextViewContextInfo extends N4RequestViewContextInfo {
	/**
	 * Starts as ROOT, so if setContext is never called, the request reads as the root context.
	 */
	private ContextType m_contextType = ContextType.ROOT;

	public static enum ContextType {
		ROOT, POPUP, POPOVER, SHEET, EDITOR
	}

	public N4RequestEditorContextViewContextInfo() {
		super(ContextInfoType.EDITOR_CONTEXT);
	}

	public ContextType getContext() {
		return m_contextType;
	}

	public void setContext(final ContextType context) {
		m_contextType = context;
	}
}
