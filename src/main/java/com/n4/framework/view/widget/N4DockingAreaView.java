/*
 * Flow layout subclass that adds nothing but its own type.
 */
package com.n4.framework.view.widget;

import android.content.Context;

import com.n4.framework.view.N4FlowLayout;

public class N4DockingAreaView extends N4FlowLayout {

	public N4DockingAreaView(Context context) {
		super(context);
	}
}
