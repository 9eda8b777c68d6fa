package com.n4.framework.view.popup;

import android.content.Context;

import com.n4.framework.view.text.N4TextBoxView;

/**
 * A header view for system overlay popups
 */
public class N4SystemOverlayHeaderView extends N4TextBoxView {

	/* Construction */

	/**
	 * Construct a new system overlay header view with the given view context. This constructor
	 * is needed for the framework.
	 * 
	 * @param context represents in fact an activity instance, which can be
	 *        casted by the view.
	 */
	public N4SystemOverlayHeaderView(Context context) {
		// Adds no behaviour of its own. The type is what the grid view and the list header area
		// create for their header.
		super(context);
	}
}
