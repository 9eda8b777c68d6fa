/*
 * Carries a request of any type the caller chooses, with one int value, such as
 * HIDE_INPUT_METHOD_VIEW with 0.
 */
package com.n4.framework.view;

public class N4RequestIntValueViewContextInfo extends N4RequestViewContextInfo {
	private int m_value;
	
	public N4RequestIntValueViewContextInfo(final ContextInfoType type, final int value) {
		super(type);
		m_value = value;
	}

	public int getValue() {
		return m_value;
	}

	public void setValue(final int value) {
		m_value = value;
	}
}
