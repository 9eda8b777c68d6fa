package com.n4.framework.view.widget;

import android.content.Context;

/**
 * Double line list view
 */
public class N4DoubleLineListView extends N4DoubleLineValueView {

	/**
	 * Constructor
	 * @param context Context
	 */
	public N4DoubleLineListView(Context context) {
		// The parent constructor creates and adds both value lines, so this subclass adds nothing.
		super(context);
	}
}
