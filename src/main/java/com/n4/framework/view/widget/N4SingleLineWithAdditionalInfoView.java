package com.n4.framework.view.widget;

import android.content.Context;

/**
 * The view class that implements UIDL N4SingleLineWithAdditionalInfo.
 *
 */
public class N4SingleLineWithAdditionalInfoView extends N4SingleLineValueWithInfoView {

	/**
	 * Construct N4SingleLineWithAdditionalInfoView.
	 * 
	 * @param context The context.
	 */
	public N4SingleLineWithAdditionalInfoView(Context context) {
		// Adds no behaviour; measuring and the width split come from
		// N4SingleLineValueWithInfoView.
		super(context);
	}
}
