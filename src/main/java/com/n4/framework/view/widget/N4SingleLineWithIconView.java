package com.n4.framework.view.widget;

import android.content.Context;

/**
 * The view class that implements UIDL N4SingleLineWithIcon.
 *
 */
public class N4SingleLineWithIconView extends N4SingleLineValueWithIconView {

	/**
	 * Construct N4SingleLineWithIconView.
	 * 
	 * @param context The context.
	 */
	public N4SingleLineWithIconView(Context context) {
		// Adds no behaviour; everything comes from N4SingleLineValueWithIconView.
		super(context);
	}
}
