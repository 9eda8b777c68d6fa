/*
 * Badge built as a flow layout holding one label box, which is configured from the badge config's
 * Label part before the layout applies the rest of the config.
 */
package com.n4.framework.view.widget;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4StatusBadgeType;
import com.n4.framework.view.N4FlowLayout;

/**
 * The view class that implements UIDL N4StatusBadge.
 *
 */
public class N4StatusBadgeView extends N4FlowLayout {

	/**
	 * Construct N4StatusBadgeView.
	 * 
	 * @param context The context.
	 */
	public N4StatusBadgeView(Context context) {
		super(context);

		// Created once; getLabelView returns this same instance so callers can fill in the label.
		m_labelView = new N4LabelBoxView(context);
		addView(m_labelView);
	}

	/**
	 * @return the labelView
	 */
	public N4LabelBoxView getLabelView() {
		return m_labelView;
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxType) {
		N4StatusBadgeType config = (N4StatusBadgeType)boxType;

		m_labelView.updateConfig(config.get_Label());

		// The label gets its config before the superclass handles the badge's own config.
		super.onUpdateConfig(boxType);
	}

	private N4LabelBoxView m_labelView;
}
