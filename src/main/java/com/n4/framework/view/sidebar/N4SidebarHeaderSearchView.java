/*
 * Search entry of the sidebar header: a flow layout with an icon and a text label, both created up
 * front and updated from the search config's icon and label sections.
 */
package com.n4.framework.view.sidebar;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SidebarHeaderType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

/**
 * A N4FlowLayout with the ATTRIB_Search_* attributes.
 */

public class N4SidebarHeaderSearchView extends N4FlowLayout
{
	private N4IconBoxView m_iconView;
	private N4TextBoxView m_labelView;
	
	public N4SidebarHeaderSearchView(Context context)
	{
		super(context);
		
		m_iconView = new N4IconBoxView(context);
		addView(m_iconView);	
		
		m_labelView = new N4TextBoxView(context);
		addView(m_labelView);
	}

	public N4IconBoxView getIconView()
	{
		return m_iconView;
	}
	
	public N4TextBoxView showLabelView(boolean show)
	{
		// INVISIBLE rather than GONE is passed, so hiding the label keeps it as a child and
		// onUpdateConfig still updates it.
		m_labelView.setViewVisibility(show ? View.VISIBLE : View.INVISIBLE);
		return m_labelView;
	}
	
	public N4TextBoxView getLabelView()
	{
		return m_labelView;
	}
	
	@Override
	protected void onUpdateConfig(N4BoxType config)
	{
		N4SidebarHeaderType.N4SearchConfig m = (N4SidebarHeaderType.N4SearchConfig)config;

		m_iconView.updateConfig(m.get_Icon());

		if (null != m_labelView) {
			m_labelView.updateConfig(m.get_Label());
		}
		super.onUpdateConfig(m);
	}

	public void showTextInputView(boolean b) {
	}	
	
}
