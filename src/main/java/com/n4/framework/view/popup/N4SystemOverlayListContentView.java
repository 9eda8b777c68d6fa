package com.n4.framework.view.popup;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SystemOverlayListContentType;
import com.n4.framework.view.widget.N4ImageBoxView;
import com.n4.framework.view.widget.N4ListOverlayBodyView;

/**
 * A view that offers the functionality of the popover destination overlay
 * content view, like a drop down box, embedded to this content view.
 */
public class N4SystemOverlayListContentView extends N4SystemOverlayContentView {

	/** A list container view. */
	private N4SystemOverlayListContentScrollContainerView m_scrollContainerView;

	/*
	 * Construction.
	 */

	/**
	 * Construct a new destination view with the given view context. This
	 * constructor is needed for the framework.
	 * 
	 * @param context represents in fact an activity instance, which can be
	 *        casted by the view.
	 */
	public N4SystemOverlayListContentView(Context context) {
		super(context);

		// The scroll container is created once, here, so the getters and onUpdateConfig use it
		// without a null check.
		m_scrollContainerView = new N4SystemOverlayListContentScrollContainerView(context);
		addView(m_scrollContainerView);
	}

	/**
	 * Return the scroll container view. A list like view.
	 * 
	 * @return is the list like view.
	 * 
	 * @see #m_scrollContainerView
	 */
	@Override
	public N4SystemOverlayListContentScrollContainerView getScrollContainerView() {
		return m_scrollContainerView;
	}

	/**
	 * Return the holder of a system overlay body view.
	 * 
	 * @return is the list like view.
	 */
	public N4ListOverlayBodyView getListOverlayBodyView() {
		// Returns the scroll container's body view, cast to N4ListOverlayBodyView.
		return m_scrollContainerView.getContainerView();
	}

	/**
	 * Show a footer view
	 * 
	 * @param show <tt>true</tt> show the view, <tt>false</tt> hide the view.
	 * 
	 * @return the footer image view when shown, <tt>null</tt> when hidden.
	 */
	public N4ImageBoxView showListOverlayFooterView(boolean show) {
		N4SystemOverlayListContentFooterAreaView footerArea = m_scrollContainerView.showSystemOverlayListFooterAreaView(show);
		// When hiding, null is returned without touching footerArea. When showing, the footer area
		// must be non-null, or getImageView throws.
		return show ? footerArea.getImageView() : null;
	}

	/*
	 * State updates.
	 */

	/** {@inheritDoc} */
	@Override
	protected void onUpdateConfig(N4BoxType nodeType) {

		N4SystemOverlayListContentType listContentConfig = (N4SystemOverlayListContentType) nodeType;

		// The config must be an N4SystemOverlayListContentType; only its scroll container part is
		// passed on.
		m_scrollContainerView.updateConfig(listContentConfig.get_ScrollContainer());

		super.onUpdateConfig(nodeType);
	}

	/** {@inheritDoc} */
	@Override
	public int getComponentConfigKey() {
		// The grid content view returns 23 instead.
		return 22;
	}
}
