/*
 * Image box for a switcher item that carries an extra N4View child at paint level 1, styled from
 * the overlay section of the image config each time that config is applied and before the base
 * image box applies the rest of it.
 */
package com.n4.framework.view.switcher;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SwitcherBaseType.N4SwitcherBodyConfig.N4ElementContainerConfig.N4ItemConfig.N4ImageConfig;
import com.n4.framework.view.N4View;
import com.n4.framework.view.widget.N4ImageBoxView;

public class N4SwitcherItemImageBoxView extends N4ImageBoxView {

	private N4View m_overlayView;
	
	public N4SwitcherItemImageBoxView(Context context) {
		super(context);
		
		m_overlayView = new N4View(context);
		m_overlayView.setPaintLevel(1);
		
		addView(m_overlayView);
	}
	
	// ===========================================================================================
	// Overrides
	// ===========================================================================================

	@Override
	protected void onUpdateConfig(N4BoxType config) {
		// The config must be an N4ImageConfig; any other box type fails this cast.
		N4ImageConfig imageConfig = (N4ImageConfig) config;
				
		m_overlayView.updateConfig(imageConfig.get_Overlay());
		
		super.onUpdateConfig(config);
	}
}
