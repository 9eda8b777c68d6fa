/*
 * Lays out an action's icon and an optional badge in a flow layout and passes the matching parts
 * of an action configuration down to them. The icon is created in the constructor. showBadgeView
 * creates or removes the badge on demand, and onUpdateConfig configures the badge only while it
 * exists.
 */
package com.n4.framework.view.dashboard;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DashboardActionComponentType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.widget.N4BadgeView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4DashboardActionComponentContentView extends N4FlowLayout {
	private N4IconBoxView m_iconView;
	private N4BadgeView m_badgeView;
	
	public N4DashboardActionComponentContentView(Context context) {
		super(context);
		m_iconView = new N4IconBoxView(context);
		this.addView(m_iconView);
	}
	
	public N4IconBoxView getIconView() {
		return m_iconView;
	}
	
	public N4BadgeView showBadgeView(boolean visible) {
		if (visible) {
			if (m_badgeView == null) {
				m_badgeView = new N4BadgeView(getContext());
				addView(m_badgeView);
				// A newly added badge has missed earlier configuration, so an update is requested
				// to give onUpdateConfig a chance to style it.
				requestUpdateConfig();
			}
		} else if (m_badgeView != null) {
			removeView(m_badgeView);
			m_badgeView = null;
		}
		
		// Returns the badge when it is visible, or null once it has been hidden.
		return m_badgeView;
	}
	
	public N4BadgeView getBadgeView() {
		return m_badgeView;
	}
	
	@Override
	public void onUpdateConfig(N4BoxType config) {
		N4DashboardActionComponentType.N4ActionConfig actionConfig = (N4DashboardActionComponentType.N4ActionConfig) config;
		
		m_iconView.updateConfig(actionConfig.get_Icon());
		
		// With no badge, the optional badge configuration is skipped.
		if(m_badgeView != null) {
			m_badgeView.updateConfig(actionConfig.opt_Badge());
		}
		
		super.onUpdateConfig(config);
	}
	
}
