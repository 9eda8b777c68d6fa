/*
 * Selection item for icon bodies that wraps a single content box view. onRefresh reloads the icon
 * and label for the current option from the selection view, and onUpdateConfig forwards the
 * content box part of the item config.
 */
package com.n4.framework.view.selections;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SelectionIconsBodyType;

public class N4IconOptionGroupItemView<T> extends N4SelectionItemView<T> {
	private N4IconOptionGroupItemContentBoxView m_contentBoxView;

	public N4IconOptionGroupItemView(Context context) {
		super(context);
		m_contentBoxView = new N4IconOptionGroupItemContentBoxView(context);
		addView(m_contentBoxView);
	}

	public N4IconOptionGroupItemContentBoxView getContentBoxView() {
		return m_contentBoxView;
	}

	@Override
	public void onRefresh(N4SelectionView<?, T> selectionView, N4SelectionBodyBaseView<?, T, ?, ?> selectionBodyView) {
		N4IconOptionGroupItemContentBoxView contentBoxView = getContentBoxView();
		contentBoxView.getIconView().setIconIdentifier(selectionView.getIconForOption(getOption()));
		// Casting selectionBodyView requires an N4SelectionIconsBodyView, whose label config
		// shapes the label; other body types throw ClassCastException.
		contentBoxView.getLabelView().setAPI(selectionView.getLabelForOption(getOption()), ((N4SelectionIconsBodyView<?, T>)selectionBodyView).getLabelConfig());
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxConfig) {
		N4SelectionIconsBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig.N4ItemConfig typeConfig = (N4SelectionIconsBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig.N4ItemConfig)boxConfig;
		m_contentBoxView.updateConfig(typeConfig.get_ContentBox());
		super.onUpdateConfig(boxConfig);
	}
}
