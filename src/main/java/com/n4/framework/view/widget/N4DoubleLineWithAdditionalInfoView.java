package com.n4.framework.view.widget;

import android.content.Context;

/**
 * Double line box with additional info
 */
public class N4DoubleLineWithAdditionalInfoView extends N4DoubleLineValueView {

	/**
	 * Constructor
	 *
	 * @param context Context
	 */
	public N4DoubleLineWithAdditionalInfoView(Context context) {
		super(context);
	}
}
