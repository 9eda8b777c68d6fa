package com.n4.framework.view.widget;

import android.content.Context;

/**
 * The view class that implements UIDL N4SingleLineWithSecondaryInfo.
 *
 */
public class N4SingleLineWithSecondaryInfoView extends N4SingleLineValueWithInfoView {

	/**
	 * Construct N4SingleLineWithSecondaryInfoView.
	 * 
	 * @param context The context.
	 */
	public N4SingleLineWithSecondaryInfoView(Context context) {
		// Adds no behaviour; layout comes from N4SingleLineValueWithInfoView.
		super(context);
	}
}
