/*
 * A selection item that holds one button content box. A config update forwards the content box
 * section. A refresh reloads the icon and label for the current option from the selection view, so
 * both follow option changes.
 */
package com.n4.framework.view.selections;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SelectionButtonsBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig.N4ItemConfig;

public class N4ButtonOptionGroupItemView<T> extends N4SelectionItemView<T> {

	private N4ButtonOptionGroupItemContentBoxView m_contentBoxView;

	public N4ButtonOptionGroupItemView(Context context) {
		super(context);

		m_contentBoxView = new N4ButtonOptionGroupItemContentBoxView(context);
		addView(m_contentBoxView);
	}

	public N4ButtonOptionGroupItemContentBoxView getContentBoxView() {
		return m_contentBoxView;
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxType) {
		N4ItemConfig typeConfig = (N4ItemConfig) boxType;
		m_contentBoxView.updateConfig(typeConfig.get_ContentBox());
		super.onUpdateConfig(boxType);
	}

	@Override
	public void onRefresh(N4SelectionView<?, T> selectionView, N4SelectionBodyBaseView<?, T, ?, ?> bodyView) {
		N4ButtonOptionGroupItemContentBoxView contentBoxview = m_contentBoxView;
		// Both values are fetched again on every refresh, not cached from when the item was
		// created.
		contentBoxview.getIconView().setIconIdentifier(selectionView.getIconForOption(getOption()));
		contentBoxview.getLabelView().setText(selectionView.getButtonLabelForOption(getOption()));
	}
}
