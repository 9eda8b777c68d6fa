package com.n4.framework.view.widget;

import android.content.Context;

/**
 * The view class that implements UIDL N4StatusValue.
 *
 */
public class N4StatusValueView extends N4SingleLineValueView {

	/**
	 * Construct N4StatusValueView.
	 * 
	 * @param context The context.
	 */
	public N4StatusValueView(Context context) {
		// Adds no behaviour; everything comes from N4SingleLineValueView.
		super(context);
		
	}
}
