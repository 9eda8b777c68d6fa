/*
 * The content of a button-style option: an icon view followed by a label view, added in that
 * order. A config update passes the icon and label sections to those children, then applies the
 * layout's own config.
 */
package com.n4.framework.view.selections;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SelectionButtonsBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig.N4ItemConfig.N4ContentBoxConfig;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4ButtonOptionGroupItemContentBoxView extends N4FlowLayout {

	private N4IconBoxView m_iconView;
	private N4TextBoxView m_labelView;

	public N4ButtonOptionGroupItemContentBoxView(Context context) {
		super(context);

		m_iconView = new N4IconBoxView(context);
		addView(m_iconView);

		m_labelView = new N4TextBoxView(context);
		addView(m_labelView);
	}

	public N4IconBoxView getIconView() {
		return m_iconView;
	}

	public N4TextBoxView getLabelView() {
		return m_labelView;
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxType) {
		// boxType must be the content box config or the cast throws.
		N4ContentBoxConfig typeConfig = (N4ContentBoxConfig) boxType;
		N4IconBoxView iconView = m_iconView;
		if (iconView != null) {
			iconView.updateConfig(typeConfig.get_Icon());
		}
		N4TextBoxView textView = m_labelView;
		if (textView != null) {
			textView.updateConfig(typeConfig.get_Label());
		}
		super.onUpdateConfig(boxType);
	}
}
