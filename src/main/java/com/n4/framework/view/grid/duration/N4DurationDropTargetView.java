package com.n4.framework.view.grid.duration;

import android.content.Context;

import com.n4.framework.view.N4FlowLayout;

/**
 * Flow layout that adds nothing beyond the base class's Context constructor.
 */
public class N4DurationDropTargetView extends N4FlowLayout {

	public N4DurationDropTargetView(final Context context) {
		super(context);
	}

}
