/*
 * Home button of the sidebar header: a flow layout with a fixed icon and a badge that is created
 * the first time badge text is set. Measuring widens the badge's measured width by its configured
 * horizontal offset. onUpdateConfig passes the icon and badge sections to whichever of those
 * children exist.
 */
package com.n4.framework.view.sidebar;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SidebarHeaderType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.widget.N4BadgeView;
import com.n4.framework.view.widget.N4IconBoxView;

/**
 * A N4FlowLayout with the ATTRIB_Home_* attributes.
 */

public class N4SidebarHeaderHomeView extends N4FlowLayout
{
	private N4IconBoxView m_iconView;
	private N4BadgeView m_badgeView;
	
	public N4SidebarHeaderHomeView(Context context)
	{
		super(context);
		
		m_iconView = new N4IconBoxView(context);
		addView(m_iconView);
		m_iconView.getIconTextView().setIconColor(-10461088);	
		m_iconView.setIconIdentifier("apptitleenfore", true);
	}
	
	public void setBadgeText(String text)
	{
		// The badge is created lazily and added with addItem, unlike the icon, so it exists only
		// after the first setBadgeText call and onUpdateConfig skips it until then.
		if (null == m_badgeView) {
			m_badgeView = new N4BadgeView(getContext());
			addItem(m_badgeView);
		}
		m_badgeView.setText(text);
	}

	@Override
	public void measureChildOld(
			N4ViewOptions options,
			View child, int availableWidth, int availableHeight,
			int measureModeWidth, int measureModeHeight,
			int widthUsed, int heightUsed,
			int[] resultWidthHeightAndBaseline)
	{
		super.measureChildOld(options, child, availableWidth, availableHeight, measureModeWidth, measureModeHeight, widthUsed, heightUsed, resultWidthHeightAndBaseline);

		if (child == m_badgeView && View.GONE != child.getVisibility() && null != resultWidthHeightAndBaseline) {
			N4BoxType badgeBoxType = m_badgeView.getBoxConfig();
			if (null != badgeBoxType && !badgeBoxType.has(0)) {
				// Widen by the badge's horizontal offset when one is set.
				if (badgeBoxType.has(5)) {
					// Example: if options.scale turns an offset X of 4 into 8 pixels, a badge
					// measured 40 wide reports 48, so the layout reserves room for the shifted
					// badge.
					resultWidthHeightAndBaseline[0] += options.scale(badgeBoxType.get_offset().getX());
				}
			}
		}
	}
	
	@Override
	protected void onUpdateConfig(N4BoxType config)
	{
		N4SidebarHeaderType.N4HomeConfig m = (N4SidebarHeaderType.N4HomeConfig)config;

		m_iconView.updateConfig(m.get_Icon());

		if (null != m_badgeView) {
			m_badgeView.updateConfig(m.get_Badge());
		}
		
		super.onUpdateConfig(m);
	}	
		
}
