package com.n4.framework.view.frameset;

import android.content.Context;

import com.n4.framework.view.N4FlowLayout;

/**
 * Slot header area view.
 */
public class N4SlotHeaderActionAreaView extends N4FlowLayout {
	
	/**
	 * Constructor
	 * @param context context.
	 */
	public N4SlotHeaderActionAreaView (Context context) {
		// Adds no children or behaviour beyond the flow layout.
		super(context);
	}
}
