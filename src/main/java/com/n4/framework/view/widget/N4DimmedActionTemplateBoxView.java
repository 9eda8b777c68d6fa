/*
 * Action template box view with an extra dimmer child, created in the constructor and configured
 * from the dimmer part of the box config before the superclass applies the rest.
 */
package com.n4.framework.view.widget;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DimmedActionTemplateBoxType;
import com.n4.framework.view.N4View;

/**
 * An ActionTemplateBoxView which contains an additional dimmer view.
 * 
 */
public class N4DimmedActionTemplateBoxView<T> extends N4ActionTemplateBoxView<T> {

	private N4View m_dimmerView;

	// ==============================================================================================

	public N4DimmedActionTemplateBoxView(Context context) {
		super(context);

		{ // Create dimmer view.
			// Created up front so onUpdateConfig can always assume the dimmer exists.
			m_dimmerView = new N4View(context);
			m_dimmerView.setLayerIdentifier(18);
			addView(m_dimmerView);
		}
	}

	// ==============================================================================================
	// Super class overriders:
	// ==============================================================================================

	@Override
	protected void onUpdateConfig(N4BoxType scheme) {
		N4DimmedActionTemplateBoxType config = (N4DimmedActionTemplateBoxType)scheme;

		// The cast means only dimmed action template configs may be passed.
		m_dimmerView.updateConfig(config.get_dimmer_Dimmer());

		super.onUpdateConfig(scheme);
	}
}
