/*
 * Sidebar header area that always holds a header view and switches between an app identity view
 * and a user identity view, never showing both at once. The constructor starts with the app
 * identity view, and each show method removes the other identity view before adding its own.
 * onUpdateConfig passes identity config only to the identity view currently present.
 */
package com.n4.framework.view.sidebar;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SidebarType;
import com.n4.framework.view.widget.N4HeaderAreaView;

/**
 * An {@link N4HeaderAreaView} designed to be used with {@link N4SidebarView}.
 */

public class N4SidebarHeaderAreaView extends N4HeaderAreaView
{
	private N4SidebarHeaderView m_headerView;
	private N4AppIdentityView m_appIdentityView;
	private N4UserIdentityView m_userIdentityView;

	public N4SidebarHeaderAreaView(Context context)
	{
		super(context);
	
		m_headerView = new N4SidebarHeaderView(context);
		addView(m_headerView);

		m_appIdentityView = new N4AppIdentityView(context);
		addView(m_appIdentityView);
	}
	
	public N4SidebarHeaderView getSidebarHeaderView()
	{
		return m_headerView;
	}
	
	public N4AppIdentityView showAppIdentityView()
	{
		// Acts only when the app identity view is absent, so repeated calls return the same
		// instance; the user identity view is removed first to keep the two exclusive.
		if (null == m_appIdentityView) {
			m_userIdentityView = _removeN4View(m_userIdentityView);		
			m_appIdentityView = _addN4View(m_appIdentityView, N4AppIdentityView.class,
					15, -1);
		}
		return m_appIdentityView;
	}
	
	public N4UserIdentityView showUserIdentityView()
	{
		if (null == m_userIdentityView) {
			m_appIdentityView = _removeN4View(m_appIdentityView);		
			m_userIdentityView = _addN4View(m_userIdentityView, N4UserIdentityView.class,
					16, -1);
		}
		return m_userIdentityView;
	}
	
	@Override
	protected void onUpdateConfig(N4BoxType config)
	{
		N4SidebarType.N4HeaderAreaConfig m = (N4SidebarType.N4HeaderAreaConfig)config;

		m_headerView.updateConfig(m.get_Header());

		if (null != m_appIdentityView) {
			m_appIdentityView.updateConfig(m.get_AppIdentity());
		}
		
		if (null != m_userIdentityView) {
			m_userIdentityView.updateConfig(m.get_UserIdentity());
		}

		super.onUpdateConfig(config);
	}

}
