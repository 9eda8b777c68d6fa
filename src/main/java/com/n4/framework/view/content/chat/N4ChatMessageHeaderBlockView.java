/*
 * Fixed three-part row built in the constructor: a selection-area spacer, the header view and a
 * time-area spacer, added in that order. The children are never replaced. onUpdateConfig passes
 * each one its own part of the config.
 */
package com.n4.framework.view.content.chat;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ChatMessageHeaderBlockType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4View;

public class N4ChatMessageHeaderBlockView extends N4FlowLayout {

	private N4CMHBHeaderView m_headerView;
	private N4View           m_selectionAreaSpacerView;
	private N4View           m_timeAreaSpacerView;
	
	
	public N4ChatMessageHeaderBlockView(Context context) {
		super(context);

		// Children are added in this order so the header sits between the two spacers.
		m_selectionAreaSpacerView = new N4View(context);
		addView(m_selectionAreaSpacerView);
		
		m_headerView = new N4CMHBHeaderView(context);
		addView(m_headerView);

		m_timeAreaSpacerView = new N4View(context);
		addView(m_timeAreaSpacerView);
	}


	public N4CMHBHeaderView getHeaderView() {
		return m_headerView;
	}
	

	@Override
	protected void onUpdateConfig(N4BoxType boxConfig) {
		N4ChatMessageHeaderBlockType config = (N4ChatMessageHeaderBlockType)boxConfig;
		
		// All three children are created in the constructor, so they are updated here without null
		// checks.
		m_selectionAreaSpacerView.updateConfig(config.get_SelectionAreaSpacer());		
		m_headerView.updateConfig(config.get_Header());
		m_timeAreaSpacerView.updateConfig(config.get_TimeAreaSpacer());		
		
		super.onUpdateConfig(boxConfig);
	}

}
