/*
 * Second row of a two-row split input method; it builds its preselection indicator on first use
 * and configures it from the second row's config.
 */
package com.n4.framework.view.input.row;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputMethodsType;

/**
 * Second input method row
 * 
 *
 */
public class N4TwoRowSplitSecondRowView extends N4HorizontalSelectionBandWithPreselectionView {

	public N4TwoRowSplitSecondRowView(Context context) {
		super(context);
	}

	@Override
	public void showPreselection() {
		// Created only once; the config update is requested so the new indicator gets its settings
		// through onUpdateConfig.
		if(m_preselectionIndicatorView == null) {
			m_preselectionIndicatorView = new N4InputMethodPreselectionIndicator(getContext());
			m_preselectionIndicatorView.setLayerIdentifier(14);
			addView(m_preselectionIndicatorView);
			requestUpdateConfig();
		}
	}

	@Override
	protected void onUpdateConfig(N4BoxType config) {
		N4InputMethodsType.N4InputMethodContainerConfig.N4TwoRowSplitConfig.N4SecondRowConfig rowConfig = (N4InputMethodsType.N4InputMethodContainerConfig.N4TwoRowSplitConfig.N4SecondRowConfig)config;
		// Until showPreselection has run there is no indicator, so only the row itself is
		// configured.
		if(m_preselectionIndicatorView != null) {
			m_preselectionIndicatorView.updateConfig(rowConfig.get_preselectionIndicator_PreselectionIndicator());
		}
		super.onUpdateConfig(rowConfig);
	}
}
