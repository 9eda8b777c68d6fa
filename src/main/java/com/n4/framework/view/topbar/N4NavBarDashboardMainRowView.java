/*
 * Builds the main row from a left area and a right area, both added in the constructor, with an
 * optional search view between them that is created or removed by showSearchView. onUpdateConfig
 * forwards the LeftArea part, then the Search part if the view exists, then the RightArea part,
 * and finally runs the base class.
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
public class N4NavBarDashboardMainRowView extends N4FlowLayout {

	private N4NavBarDashboardLeftAreaView m_leftAreaView;
	private N4NavBarDashboardRightAreaView m_rightAreaView;
	private N4ToolbarSearchComponentView m_searchView;

	public N4NavBarDashboardMainRowView(Context context) {
		super(context);
		m_leftAreaView = new N4NavBarDashboardLeftAreaView(context);
		addItem(m_leftAreaView);

		m_rightAreaView = new N4NavBarDashboardRightAreaView(context);
		addItem(m_rightAreaView);
	}

	public N4NavBarDashboardLeftAreaView getLeftAreaView() {
		return m_leftAreaView;
	}

	public N4NavBarDashboardRightAreaView getRightAreaView() {
		return m_rightAreaView;
	}

	public N4ToolbarSearchComponentView showSearchView(boolean create) {
		if (create) {
			// The search view is created only when absent. Index 1 follows the left area added
			// first, and requestUpdateConfig lets the new view receive its config.
			if (m_searchView == null) {
				m_searchView = new N4ToolbarSearchComponentView(getContext());
				addView(m_searchView, 1);
				requestUpdateConfig();
			}
		} else {
			if (m_searchView != null) {
				// The field is cleared after removal, so getSearchView returns null and
				// onUpdateConfig skips the search part.
				removeView(m_searchView);
				m_searchView = null;
			}
		}
		return m_searchView;
	}

	public N4ToolbarSearchComponentView getSearchView() {
		return m_searchView;
	}

	@Override
	public void onUpdateConfig(N4BoxType config) {
		N4NavBarDashboardType.N4MainRowConfig barConfig = (N4NavBarDashboardType.N4MainRowConfig) config;

		m_leftAreaView.updateConfig(barConfig.get_LeftArea());

		if (m_searchView != null) {
			// The search part is read with opt_, unlike the two area parts.
			m_searchView.updateConfig(barConfig.opt_Search());
		}

		m_rightAreaView.updateConfig(barConfig.get_RightArea());

		super.onUpdateConfig(config);
	}
}
