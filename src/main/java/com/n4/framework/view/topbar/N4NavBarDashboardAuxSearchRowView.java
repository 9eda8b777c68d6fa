/*
 * Holds one toolbar search component, created in the constructor. onUpdateConfig expects an
 * N4AuxSearchRowConfig and passes its Search part to that view before the base class runs.
 */
package com.n4.framework.view.topbar;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4NavBarDashboardType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.toolbar.N4ToolbarSearchComponentView;

/**
 * 
 * 
 *
 * @see N4NavBarDashboardType
 */
public class N4NavBarDashboardAuxSearchRowView extends N4FlowLayout {

	private N4ToolbarSearchComponentView m_searchView;

	public N4NavBarDashboardAuxSearchRowView(Context context) {
		super(context);
		m_searchView = new N4ToolbarSearchComponentView(getContext());
		addView(m_searchView);
	}

	public N4ToolbarSearchComponentView getSearchView() {
		return m_searchView;
	}

	@Override
	public void onUpdateConfig(N4BoxType config) {
		N4NavBarDashboardType.N4AuxSearchRowConfig barConfig = (N4NavBarDashboardType.N4AuxSearchRowConfig) config;

		// get_Search is used without a null check, since the search view always exists here.
		m_searchView.updateConfig(barConfig.get_Search());

		super.onUpdateConfig(config);
	}
}
