package com.n4.framework.view.popup;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SystemOverlayGridContentType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;

/**
 * A single page of the grid, with an optional group header and an item
 * container.
 */
public class N4SystemOverlayGridContentPageView extends N4FlowLayout {

	/** An other view, that is added to this view. */
	private N4TextBoxView m_groupHeaderView;

	/** A grid layout */
	private N4SystemOverlayGridContentPageItemContainerView m_itemContainerView;

	/* Construction */

	/**
	 * Construct a new page view with the given view context. This constructor
	 * is needed for the framework.
	 * 
	 * @param context represents in fact an activity instance, which can be
	 *        casted by the view.
	 */
	public N4SystemOverlayGridContentPageView(Context context) {
		super(context);
		// The item container is created once, here, so getItemContainerView never returns null.
		// onPaging relies on this when it adds and removes items.
		m_itemContainerView = new N4SystemOverlayGridContentPageItemContainerView(context);
		addView(m_itemContainerView);
	}

	/**
	 * A grid layout.
	 * 
	 * @return the grid layout.
	 * 
	 * @see #m_itemContainerView
	 */
	public N4SystemOverlayGridContentPageItemContainerView getItemContainerView() {
		return m_itemContainerView;
	}

	/**
	 * An other view, that can be added to this view.
	 * 
	 * @param showView controls whether the given view is to be added to this
	 *        view or not. If <tt>true</tt> then the given view is added to this
	 *        view, if <tt>false</tt> then the given view is removed from this
	 *        view.
	 * 
	 * @return the group header view.
	 * 
	 * @see #m_groupHeaderView
	 */
	public N4TextBoxView showGroupHeaderView(boolean showView) {
		if (showView) {
			// The field always takes the helper's result, so it is non-null only while the group
			// header is shown.
			m_groupHeaderView = _addN4View(m_groupHeaderView, N4TextBoxView.class, 13, 0);
		} else {
			m_groupHeaderView = _removeN4View(m_groupHeaderView);
		}

		return m_groupHeaderView;
	}

	/**
	 * An other view, that is added to this view.
	 * 
	 * @return the group header view.
	 * 
	 * @see #m_groupHeaderView
	 */
	public N4TextBoxView getGroupHeaderView() {
		return m_groupHeaderView;
	}

	/*
	 * State updates.
	 */

	/**
	 * Update the descendant views with their appropriate view data
	 * ({@link N4BoxType}).
	 * <p>
	 * This method is overwritten by this class to notify the <i>GroupHeader</i>
	 * view and the <i>ItemContainer</i> view about the updated config data.
	 * 
	 * @param nodeType The view data type object.
	 */
	@Override
	protected void onUpdateConfig(N4BoxType nodeType) {

		N4SystemOverlayGridContentType.N4GridConfig.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig pageConfig = (N4SystemOverlayGridContentType.N4GridConfig.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig) nodeType;

		// A hidden group header is skipped. One shown later is configured on the next config
		// update.
		if (m_groupHeaderView != null) {
			m_groupHeaderView.updateConfig(pageConfig.get_GroupHeader());
		}

		m_itemContainerView.updateConfig(pageConfig.get_ItemContainer());

		// pageConfig is the same object as nodeType, only cast.
		super.onUpdateConfig(pageConfig);
	}
}
