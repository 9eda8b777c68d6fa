/*
 * Holds a collapsed selection block view, created and added in the constructor, plus an optional
 * all-options header. The header is added or removed through showAllOptionsHeaderView.
 * onUpdateConfig gives the header its part of the config under key 13 and passes the block view
 * its collapsed-selection-block part before the base update.
 */
package com.n4.framework.view.selections;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollapsedSelectionBlockContainerType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.templatebasedlists.N4ItemListGroupHeaderView;

public class N4CollapsedSelectionBlockContainerView extends N4FlowLayout {
	private N4SelectionCollapsedSelectionBlockView m_collapsedBlockView;
	/**
	 * Null until showAllOptionsHeaderView(true) adds it.
	 */
	private N4ItemListGroupHeaderView m_allOptionsHeaderView;

	public N4CollapsedSelectionBlockContainerView(Context context) {
		super(context);
		m_collapsedBlockView = new N4SelectionCollapsedSelectionBlockView(context);
		addView(m_collapsedBlockView);
	}

	public N4SelectionCollapsedSelectionBlockView getCollapsedBlockView() {
		return m_collapsedBlockView;
	}

	public N4ItemListGroupHeaderView showAllOptionsHeaderView(boolean show) {
		// The field takes whatever the add or remove call returns, so getAllOptionsHeaderView
		// reflects the current state after each call.
		m_allOptionsHeaderView = (show ? _addN4View(m_allOptionsHeaderView, N4ItemListGroupHeaderView.class, 13, 0) : _removeN4View(m_allOptionsHeaderView));
		return m_allOptionsHeaderView;
	}

	public N4ItemListGroupHeaderView getAllOptionsHeaderView() {
		return m_allOptionsHeaderView;
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxConfig) {
		N4CollapsedSelectionBlockContainerType config = (N4CollapsedSelectionBlockContainerType)boxConfig;
		m_allOptionsHeaderView = _updateConfigN4View(m_allOptionsHeaderView, config, 13);
		// The block view always exists, so it is configured unconditionally.
		m_collapsedBlockView.updateConfig(config.get_CollapsedSelectionBlock());
		super.onUpdateConfig(boxConfig);
	}
}
