/*
 * Holds the single icon view of an activity element's graphic box and passes the Icon part of an
 * N4GraphicBoxConfig to it on each config update, while the icon itself is set by the parent
 * element's updateViews.
 */
package com.n4.framework.view.content.activityfeed;

import android.content.Context;

import com.n4.framework.uidl.generated.N4ActivityElementType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4ActivityElementGraphicBoxView extends N4FlowLayout {

	private N4IconBoxView m_iconView;

	public N4ActivityElementGraphicBoxView(Context p_context) {
		super(p_context);
		m_iconView = new N4IconBoxView(p_context);
		this.addView(m_iconView);
	}

	public N4IconBoxView getIconView() {
		return m_iconView;
	}

	@Override
	protected void onUpdateConfig(N4BoxType p_config) {
		final N4ActivityElementType.N4GraphicBoxConfig boxConfig = (N4ActivityElementType.N4GraphicBoxConfig)p_config;
		m_iconView.updateConfig(boxConfig.get_Icon());
		super.onUpdateConfig(p_config);
	}
}
