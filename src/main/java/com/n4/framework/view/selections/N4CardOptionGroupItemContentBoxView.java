/*
 * The content of a card option: one platform template view, created with a null second argument. A
 * config update forwards the template section, then applies the layout's own config.
 */
package com.n4.framework.view.selections;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SelectionCardsBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig.N4ItemConfig.N4ContentBoxConfig;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.template.N4PlatformTemplateBoxView;

public class N4CardOptionGroupItemContentBoxView extends N4FlowLayout {

	private N4PlatformTemplateBoxView m_templateView;

	public N4CardOptionGroupItemContentBoxView(Context context) {
		super(context);
		m_templateView = new N4PlatformTemplateBoxView(context, null);
		addView(m_templateView);
	}

	public N4PlatformTemplateBoxView getTemplateView() {
		return m_templateView;
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxType) {
		// boxType must be the card content box config or the cast throws.
		N4ContentBoxConfig typeConfig = (N4ContentBoxConfig) boxType;
		m_templateView.updateConfig(typeConfig.get_Template());
		super.onUpdateConfig(boxType);
	}

}
