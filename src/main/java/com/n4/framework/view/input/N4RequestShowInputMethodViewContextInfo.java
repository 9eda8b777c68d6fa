/*
 * Immutable request, tagged SHOW_INPUT_METHOD_VIEW, to show the input method view for an input
 * view. It carries the handler to use and a flag for whether the input method's visibility is
 * reversed.
 */
package com.n4.framework.view.input;

import com.n4.framework.view.N4RequestViewContextInfo;
import com.n4.framework.view.N4ViewHandler;

public class N4RequestShowInputMethodViewContextInfo extends N4RequestViewContextInfo {

	public final N4ViewHandler m_inputView;
	public final N4ConfigurationInputMethodHandler m_inputMethodHandler;
	public final boolean m_reverseInputMethodVisibility;

	public N4RequestShowInputMethodViewContextInfo(final N4ViewHandler inputView,
			final N4ConfigurationInputMethodHandler inputMethodHandler, final boolean reverseInputMethodVisibility) {
		super(ContextInfoType.SHOW_INPUT_METHOD_VIEW);

		m_inputView = inputView;
		m_inputMethodHandler = inputMethodHandler;
		m_reverseInputMethodVisibility = reverseInputMethodVisibility;
	}

}
