/*
 * Content box of an icon option item, holding an icon box added first and a complex label added
 * second, both created in the constructor. onUpdateConfig passes each its icon or label part of
 * the content box config before the base update.
 */
package com.n4.framework.view.selections;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SelectionIconsBodyType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.widget.N4ComplexLabelView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4IconOptionGroupItemContentBoxView extends N4FlowLayout {
	private N4IconBoxView m_iconView;
	private N4ComplexLabelView m_labelView;

	public N4IconOptionGroupItemContentBoxView(Context context) {
		super(context);

		m_iconView = new N4IconBoxView(context);
		addView(m_iconView);

		m_labelView = new N4ComplexLabelView(context);
		addView(m_labelView);
	}

	public N4IconBoxView getIconView() {
		return m_iconView;
	}

	public N4ComplexLabelView getLabelView() {
		return m_labelView;
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxConfig) {
		// The cast requires an icons-body content box config; other box types throw
		// ClassCastException.
		N4SelectionIconsBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig.N4ItemConfig.N4ContentBoxConfig config = (N4SelectionIconsBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig.N4ItemConfig.N4ContentBoxConfig)boxConfig;
		m_iconView.updateConfig(config.get_Icon());
		m_labelView.updateConfig(config.get_Label());
		super.onUpdateConfig(boxConfig);
	}
}
