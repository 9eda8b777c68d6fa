/*
 * Sidebar header bar built as a flow layout of home view, divider, optional logo, search view and
 * pin view. Each show method adds or removes its child, and when adding it picks an index that
 * keeps this child order. The number passed to _addN4View is the same one onUpdateConfig tests
 * with has() for that child. onUpdateConfig updates each child whose section is present and
 * removes each child whose section is absent, but never creates a child, so a show call is needed
 * to bring one back.
 */
package com.n4.framework.view.sidebar;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SidebarHeaderType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.widget.N4DividerView;
import com.n4.framework.view.widget.N4IconBoxView;
import com.n4.framework.view.widget.N4ImageBoxView;

/**
 * A N4FlowLayout with the ATTRIB_Header_* attributes.
 */

public class N4SidebarHeaderView extends N4FlowLayout
{
	private N4SidebarHeaderHomeView m_homeView;
	private N4DividerView m_dividerView;
	private N4ImageBoxView m_logoView;
	private N4SidebarHeaderSearchView m_searchView;
	private N4IconBoxView m_pinView;
	
	public N4SidebarHeaderView(Context context)
	{
		super(context);
	
		m_homeView = new N4SidebarHeaderHomeView(context);
		addView(m_homeView);
		
		m_dividerView = new N4DividerView(context);
		addView(m_dividerView);
	
		m_searchView = new N4SidebarHeaderSearchView(context);
		addView(m_searchView);
		
		m_pinView = new N4IconBoxView(context);
		addView(m_pinView);
	}
	
	public N4SidebarHeaderHomeView showHomeView(boolean show)
	{
		if (show) {
			// Home and divider are added or removed together, home at index 0 and the divider at
			// index 1 directly after it.
			m_homeView = _addN4View(m_homeView, N4SidebarHeaderHomeView.class,
					13, 0);
			m_dividerView = _addN4View(m_dividerView, N4DividerView.class,
					14, 1);
		} else {
			m_homeView = _removeN4View(m_homeView);
			m_dividerView = _removeN4View(m_dividerView);
		}
		return m_homeView;
	}
	
	public N4SidebarHeaderHomeView getHomeView()
	{
		return m_homeView;
	}

	public N4ImageBoxView showLogoView(boolean show)
	{
		int index = 0;
		N4ImageBoxView logoView = m_logoView;
		if (show) {
			// Without a home view the logo goes to index 0, ahead of search and pin.
			if (null != m_homeView) {
				// after the home view and its divider
				index = 2;
			}
			logoView = _addN4View(logoView, N4ImageBoxView.class,
					15, index);
		} else {
			logoView = _removeN4View(logoView);
		}
		m_logoView = logoView;
		return m_logoView;
	}
	
	public N4ImageBoxView getLogoView()
	{
		return m_logoView;
	}
	
	public N4SidebarHeaderSearchView showSearchView(boolean show)
	{
		N4SidebarHeaderSearchView retval = m_searchView;
		if (show) {
			// Inserting at the pin view's index puts search just before the pin; with no pin view,
			// -1 is passed instead.
			int index = -1;
			if (null != m_pinView) {
				index = indexOfChild(m_pinView);
			}
			retval = _addN4View(retval, N4SidebarHeaderSearchView.class,
					16, index);
		} else {
			retval = _removeN4View(retval);
		}
		m_searchView = retval;
		return m_searchView;
	}
	
	public N4SidebarHeaderSearchView getSearchView()
	{
		return m_searchView;
	}
	
	public N4IconBoxView showPinView(boolean show)
	{
		int index = -1;
		m_pinView = show ? 
			_addN4View(m_pinView, N4IconBoxView.class, 17, index) : 
			_removeN4View(m_pinView);
		return m_pinView;
	}
	
	public N4IconBoxView getPinView()
	{
		return m_pinView;
	}
	
	@Override
	protected void onUpdateConfig(N4BoxType config)
	{
		N4SidebarHeaderType m = (N4SidebarHeaderType)config;

		// A missing home section also removes the divider through showHomeView(false), so the
		// divider check below then finds no view even when the config has the divider section.
		if (m.has(13)) {
			if (null != m_homeView) {
				m_homeView.updateConfig(m.opt_Home());
			}
		} else if (null != m_homeView) {
			showHomeView(false);
		}

		if (m.has(14)) {
			if (null != m_dividerView) {
				m_dividerView.updateConfig(m.opt_Divider());
			}
		} else if (null != m_dividerView) {
			m_dividerView = _removeN4View(m_dividerView);
		}
		
		if (m.has(15)) {
			if (null != m_logoView) {
				m_logoView.updateConfig(m.opt_Logo());
			}
		} else if (null != m_logoView) {
			m_logoView = _removeN4View(m_logoView);
		}
		
		if (m.has(16)) {
			if (null != m_searchView) {
				m_searchView.updateConfig(m.opt_Search());
			}
		} else if (null != m_searchView) {
			m_searchView = _removeN4View(m_searchView);
		}
		
		if (m.has(17)) {
			if (null != m_pinView) {
				m_pinView.updateConfig(m.opt_Pin());
			}
		} else if (null != m_pinView) {
			m_pinView = _removeN4View(m_pinView);
		}
		
		super.onUpdateConfig(m);
	}
}
