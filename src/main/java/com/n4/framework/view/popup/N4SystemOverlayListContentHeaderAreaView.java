package com.n4.framework.view.popup;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SystemOverlayListContentType;
import com.n4.framework.view.widget.N4HeaderAreaView;

/**
 * Defines a header area for {@link N4SystemOverlayListContentScrollContainerView}
 */
public class N4SystemOverlayListContentHeaderAreaView extends N4HeaderAreaView {
	
	/**
	 * An other view, that is added to this view.
	 */
	private N4SystemOverlayHeaderView m_headerView;

	/**
	 * Construct a new header area view with the given view context. This constructor
	 * is needed for the framework.
	 */
	public N4SystemOverlayListContentHeaderAreaView(Context context) {
		super(context);
		
		// The header is created once, here, and never removed, so getHeaderView and onUpdateConfig
		// need no null check.
		m_headerView = new N4SystemOverlayHeaderView(context);
		addView(m_headerView);
	}

	public N4SystemOverlayHeaderView getHeaderView() {
		return m_headerView;
	}

	/*
	 * State updates.
	 */

	/**
	 * Update the descendant views with their appropriate view data
	 * ({@link N4BoxType}).
	 * 
	 * @param nodeType The view data type object.
	 */
	@Override
	protected void onUpdateConfig(N4BoxType nodeType) {

		// The config must be an N4HeaderAreaConfig, or this cast throws ClassCastException.
		N4SystemOverlayListContentType.N4ScrollContainerConfig.N4HeaderAreaConfig headerAreaConfig = (N4SystemOverlayListContentType.N4ScrollContainerConfig.N4HeaderAreaConfig) nodeType;
		
		m_headerView.updateConfig(headerAreaConfig.get_Header());

		super.onUpdateConfig(nodeType);
	}
}
