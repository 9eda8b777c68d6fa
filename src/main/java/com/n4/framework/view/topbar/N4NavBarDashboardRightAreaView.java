/*
 * Holds one info element view, created and added in the constructor. onUpdateConfig expects an
 * N4RightAreaConfig and passes its InfoElement part to that view before the base class runs.
 */
package com.n4.framework.view.topbar;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4NavBarDashboardType;
import com.n4.framework.view.N4FlowLayout;

/**
 * 
 * 
 *
 * @see N4NavBarDashboardType
 */
public class N4NavBarDashboardRightAreaView extends N4FlowLayout {

	private N4InfoElementView m_infoElementView;

	public N4NavBarDashboardRightAreaView(Context context) {
		super(context);
		m_infoElementView = new N4InfoElementView(context);
		addItem(m_infoElementView);
	}

	public N4InfoElementView getInfoElementView() {
		return m_infoElementView;
	}

	@Override
	public void onUpdateConfig(N4BoxType config) {
		N4NavBarDashboardType.N4MainRowConfig.N4RightAreaConfig barConfig = (N4NavBarDashboardType.N4MainRowConfig.N4RightAreaConfig) config;

		// get_InfoElement is used without a null check, since the info element view always exists.
		m_infoElementView.updateConfig(barConfig.get_InfoElement());

		super.onUpdateConfig(config);
	}
}
