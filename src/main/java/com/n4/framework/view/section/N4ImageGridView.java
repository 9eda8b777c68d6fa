/*
 * Wraps the image grid body in a titled section and adds a display-mode state (square, portrait or
 * landscape) to the state set on each state update, so config can differ per mode. Config updates
 * forward the header and body sub-configs to those children.
 */
package com.n4.framework.view.section;

import android.content.Context;

import com.n4.framework.ui_api.ui.sections.imagegrid.ImageGridDisplayMode;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ImageGridType;

public class N4ImageGridView<T> extends N4TitledSectionView {

	private ImageGridDisplayMode m_displayMode = ImageGridDisplayMode.SQUARE;
	private N4ImageGridBodyView<T> m_bodyView;

	public N4ImageGridView(Context context) {
		super(context);
		m_bodyView = new N4ImageGridBodyView<T>(context);
		addView(m_bodyView);
	}

	public N4ImageGridBodyView<T> getBodyView() {
		return m_bodyView;
	}

	public void setDisplayMode(ImageGridDisplayMode displayMode) {
		// Only an actual change requests a state update.
		if (m_displayMode != displayMode) {
			m_displayMode = displayMode;
			requestUpdateStates();
		}
	}
	
	public ImageGridDisplayMode getDisplayMode() {
		return m_displayMode;
	}
	
	public N4ImageGridItemView<T> createItem() {
		return m_bodyView.createItem();
	}
	
	public N4ImageGridItemView<T> createAndItem() {
		return m_bodyView.createAndAddItem();
	}
	
	@Override
	protected void onUpdateStates(N4BoxType boxType, N4States states) {
		// Each of the three modes adds one distinct state key before the superclass adds its own
		// states.
		switch (m_displayMode) {
		case SQUARE:
			states.addState(1099511627776L);
			break;
		case PORTRAIT:
			states.addState(2199023255552L);
			break;
		case LANDSCAPE:
			states.addState(3298534883328L);
			break;
		}
		super.onUpdateStates(boxType, states);
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxType) {
		N4ImageGridType bc = (N4ImageGridType) boxType;
		// The header is optional and is configured only when present.
		if (m_headerView != null)
			m_headerView.updateConfig(bc.get_Header());
		m_bodyView.updateConfig(bc.get_Body());
		super.onUpdateConfig(bc);
	}
}
