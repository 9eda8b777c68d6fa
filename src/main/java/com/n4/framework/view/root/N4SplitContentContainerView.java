/*
 * Abstract content container for a split view with a source side. The chosen source width size
 * becomes one pushed state on each state update. The source percentage is copied from the split
 * container config on each config update. Both steps run before the superclass handlers.
 */
package com.n4.framework.view.root;

import android.content.Context;

import com.n4.framework.ui_api.app.controllers.views.split.SplitViewSourceWidth;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SplitContentContainerType;

public abstract class N4SplitContentContainerView extends N4ContentContainerBaseView {

	/**
	 * Starts at M, so the M state is pushed until setStateSize picks another size.
	 */
	private SplitViewSourceWidth m_stateSize = SplitViewSourceWidth.M;
	private int m_sourcePercentage;
	
	public N4SplitContentContainerView(Context context) {
		super(context);
	}
	
	public void setStateSize(SplitViewSourceWidth stateSize) {
		// Setting the same size again does not trigger a state refresh.
		if (m_stateSize != stateSize) {
			m_stateSize = stateSize;
			requestUpdateStates();
		}
	}
	
	public SplitViewSourceWidth getStateSize() {
		return m_stateSize;
	}
	
	/**
	 * get the width of the source view in percent
	 */
	public int getSourcePercentage() {
		return m_sourcePercentage;
	}
	
	@Override
	protected void onUpdateStates(N4BoxType config, N4States pushedStates) {

		// Each known size adds exactly one state value; any other value adds none.
		switch (m_stateSize) {
		case S:
			pushedStates.addState(1099511627776L);
			break;
		case M:
			pushedStates.addState(2199023255552L);
			break;
		case L:
			pushedStates.addState(3298534883328L);
			break;
		case A:
			pushedStates.addState(4398046511104L);
			break;
		default:
			break;			
		}

		
		super.onUpdateStates(config, pushedStates);
	}

	@Override
	protected void onUpdateConfig(N4BoxType config) {
		
		N4SplitContentContainerType contentContainerConfig = (N4SplitContentContainerType)config;
		// Stored before the superclass runs, so code reached from there already sees the new
		// value.
		m_sourcePercentage = contentContainerConfig.get_sourcePercentage();
		
		super.onUpdateConfig(config);
	}

}
