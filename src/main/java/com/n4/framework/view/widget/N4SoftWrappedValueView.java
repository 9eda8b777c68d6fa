package com.n4.framework.view.widget;

import android.content.Context;

/**
 * The view class that implements UIDL N4SoftWrappedValue.
 *
 */
public class N4SoftWrappedValueView extends N4SingleLineValueView {

	/**
	 * Construct N4SoftWrappedValueView.
	 * 
	 * @param context The context.
	 */
	public N4SoftWrappedValueView(Context context) {
		// Soft wrap is enabled once, before any config is applied.
		super(context);
		
		setSoftWrapMode(true);
	}
}
