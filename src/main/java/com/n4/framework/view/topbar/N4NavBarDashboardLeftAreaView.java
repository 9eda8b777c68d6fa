/*
 * Holds a company logo image created up front and an optional sidebar item placed in front of it
 * at index 0. addSidebarItem and removeSidebarItem keep the field and the child list in step.
 * onUpdateConfig passes the SidebarItem part only while the item exists, and the CompanyLogo part
 * on every update.
 */
package com.n4.framework.view.topbar;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4NavBarDashboardType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.widget.N4IconBoxView;
import com.n4.framework.view.widget.N4ImageBoxView;

/**
 * 
 * 
 *
 * @see N4NavBarDashboardType
 */
public class N4NavBarDashboardLeftAreaView extends N4FlowLayout {
	private N4SidebarItemView m_sidebarItemView;
	private N4ImageBoxView m_companyLogoView;

	public N4NavBarDashboardLeftAreaView(Context context) {
		super(context);
		m_companyLogoView = new N4ImageBoxView(context);
		addView(m_companyLogoView);
	}

	public N4IconBoxView addSidebarItem() {
		// An existing item is returned unchanged, so repeated calls add only one item.
		if (m_sidebarItemView == null) {
			m_sidebarItemView = new N4SidebarItemView(getContext());
			// Unlike the other on-demand views in these bars, no requestUpdateConfig follows, so
			// the new item gets its config on the next update pass.
			addItem(m_sidebarItemView, 0);
		}
		return m_sidebarItemView;
	}
	
	public void removeSidebarItem(){
		// Calling this when no item exists does nothing.
		if (m_sidebarItemView == null) {
			return;
		}
		removeItem(m_sidebarItemView);
		m_sidebarItemView = null;
	}

	public N4ImageBoxView getCompanyLogoView() {
		return m_companyLogoView;
	}

	@Override
	public void onUpdateConfig(N4BoxType config) {
		N4NavBarDashboardType.N4MainRowConfig.N4LeftAreaConfig barConfig = (N4NavBarDashboardType.N4MainRowConfig.N4LeftAreaConfig) config;

		if (m_sidebarItemView != null) {
			m_sidebarItemView.updateConfig(barConfig.get_SidebarItem());
		}

		m_companyLogoView.updateConfig(barConfig.get_CompanyLogo());

		super.onUpdateConfig(config);
	}
}
