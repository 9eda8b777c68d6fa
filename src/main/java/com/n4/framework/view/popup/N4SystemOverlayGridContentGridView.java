package com.n4.framework.view.popup;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SystemOverlayGridContentType;
import com.n4.framework.view.N4FlowLayout;

/**
 * A grid like view with an optional header and a paging container.
 */
public class N4SystemOverlayGridContentGridView extends N4FlowLayout {

	/** An other view, that is added to this view. */
	private N4SystemOverlayHeaderView m_headerView;

	/** A paging container view. */
	private N4SystemOverlayGridContentPagingContainerView m_pagingContainerView;

	/* Construction */

	/**
	 * Construct a new grid view with the given view context. This constructor
	 * is needed for the framework.
	 * 
	 * @param context represents in fact an activity instance, which can be
	 *        casted by the view.
	 */
	public N4SystemOverlayGridContentGridView(Context context) {
		super(context);
		// The paging container is created once, here, and never removed, so onUpdateConfig updates
		// it without a null check.
		m_pagingContainerView = new N4SystemOverlayGridContentPagingContainerView(context);
		addView(m_pagingContainerView);
	}

	/**
	 * Return the paging container view.
	 * 
	 * @return the paging container view.
	 * 
	 * @see #m_pagingContainerView
	 */
	public N4SystemOverlayGridContentPagingContainerView getPagingContainerView() {
		return m_pagingContainerView;
	}

	/**
	 * An other view, that can be added to this view.
	 * 
	 * @param showView controls whether the given view is to be added to this
	 *        view or not. If <tt>true</tt> then the given view is added to this
	 *        view, if <tt>false</tt> then the given view is removed from this
	 *        view.
	 * 
	 * @return the header view.
	 * 
	 * @see #m_headerView
	 */
	public N4SystemOverlayHeaderView showHeaderView(boolean showView) {
		if (showView) {
			// The field always takes the helper's result, whether showing or hiding.
			// onUpdateConfig configures the header only while this field is non-null.
			m_headerView = _addN4View(m_headerView, N4SystemOverlayHeaderView.class, 13, 0);
		} else {
			m_headerView = _removeN4View(m_headerView);
		}

		return m_headerView;
	}

	/**
	 * An other view, that is added to this view.
	 * 
	 * @return the header view.
	 * 
	 * @see #m_headerView
	 */
	public N4SystemOverlayHeaderView getHeaderView() {
		return m_headerView;
	}

	/*
	 * State updates.
	 */

	/**
	 * Update the descendant views with their appropriate view data
	 * ({@link N4BoxType}).
	 * <p>
	 * This method is overwritten by this class to notify the <i>Header</i> view
	 * and the <i>PagingContainer</i> view about the updated config data.
	 * 
	 * @param nodeType The view data type object.
	 */
	@Override
	protected void onUpdateConfig(N4BoxType nodeType) {

		// The config must be an N4GridConfig; any other type makes this cast throw
		// ClassCastException.
		N4SystemOverlayGridContentType.N4GridConfig gridConfig = (N4SystemOverlayGridContentType.N4GridConfig) nodeType;

		// A hidden header is skipped. A header shown later gets its config only on the next config
		// update.
		if (m_headerView != null) {
			m_headerView.updateConfig(gridConfig.get_Header());
		}

		m_pagingContainerView.updateConfig(gridConfig.get_PagingContainer());

		// Child views are updated before the superclass handles the same config.
		super.onUpdateConfig(nodeType);
	}

}
