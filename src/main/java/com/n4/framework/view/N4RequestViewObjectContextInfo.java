package com.n4.framework.view;

/**
 * Carries one object under a type chosen by the caller; setObject lets the object be replaced
 * after construction.
 */
public class N4RequestViewObjectContextInfo extends N4RequestViewContextInfo
{
	private Object m_object;

	/**
	 * @param contextInfoType the context info type
	 * @param object the object to send as context info
	 */
	public N4RequestViewObjectContextInfo(ContextInfoType contextInfoType, Object object)
	{
		super(contextInfoType);
		m_object = object;
	}

	public Object getObject() {
		return m_object;
	}

	public void setObject(Object object) {
		this.m_object = object;
	}
}
