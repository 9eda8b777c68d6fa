package com.n4.framework.view.popup;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SystemOverlayGridContentType;

/**
 * A view that offers the functionality of the popover destination overlay
 * content view, like a grid view, embedded to this content view.
 */
public class N4SystemOverlayGridContentView extends N4SystemOverlayContentView {

	/** A grid like view. */
	private N4SystemOverlayGridContentGridView m_gridView;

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
	public N4SystemOverlayGridContentView(Context context) {
		super(context);

		// The grid view is created once, here, so onUpdateConfig and getGridView never see null.
		m_gridView = new N4SystemOverlayGridContentGridView(context);
		addView(m_gridView);
	}

	/**
	 * Return the grid view. A grid like view.
	 * 
	 * @return is the grid like view.
	 * 
	 * @see #m_gridView
	 */
	public N4SystemOverlayGridContentGridView getGridView() {
		return m_gridView;
	}

	/*
	 * State updates.
	 */

	/** {@inheritDoc} */
	@Override
	protected void onUpdateConfig(N4BoxType nodeType) {

		// The config must be an N4SystemOverlayGridContentType, or this cast throws
		// ClassCastException.
		N4SystemOverlayGridContentType gridContentConfig = (N4SystemOverlayGridContentType) nodeType;

		m_gridView.updateConfig(gridContentConfig.get_Grid());

		super.onUpdateConfig(nodeType);
	}

	/** {@inheritDoc} */
	@Override
	public int getComponentConfigKey() {
		// The list content view returns 22 instead.
		return 23;
	}
}
