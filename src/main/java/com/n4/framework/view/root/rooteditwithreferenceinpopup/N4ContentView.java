/*
 * Configures the shared root content base for this popup: fixed config keys, form content allowed,
 * and the text-edit content view as the only allowed content class. The two getters reach the form
 * content and form context views through the form container, and they return null while no form
 * container exists.
 */
package com.n4.framework.view.root.rooteditwithreferenceinpopup;

import android.content.Context;

import com.n4.framework.view.N4ComponentViewAPI;
import com.n4.framework.view.content.N4FormContentView;
import com.n4.framework.view.content.N4FormContextView;
import com.n4.framework.view.content.textedit.N4TextEditContentView;
import com.n4.framework.view.root.N4RootContentBaseView;

public class N4ContentView extends N4RootContentBaseView
{
	/**
	 * These static arrays are shared by all instances and returned directly by the getters, so
	 * callers must not modify them.
	 */
	private static final int							m_classConfigKeys[]                      = { 16 };
	private static final Class<? extends N4ComponentViewAPI>	m_allowedContentClasses[]				  = new Class[] { N4TextEditContentView.class };

	public N4ContentView(Context context)
	{
		super(context, 14, 17);
	}
	
	@Override
	protected boolean isFormContentAllowed() { return true; }

	@Override
	protected int getFormContentConfigKey() { return 15; }

	@Override
	protected int[] getContentCCConfigKey() { return m_classConfigKeys; }

	@Override
	protected Class<? extends N4ComponentViewAPI>[] getAllowedContentClasses() { return m_allowedContentClasses; }

	public N4FormContentView getFormContentView()
	{
		return (m_formContainerView != null)?m_formContainerView.getFormContentView():null;
	}
	
	public N4FormContextView getFormContextView()
	{
		return (m_formContainerView != null)?m_formContainerView.getFormContextView():null;
	}
}
