package com.n4.framework.view.topbar;

import android.content.Context;

import com.n4.framework.view.N4FlowLayout;

/**
 * Base class of the top bar views.
 */
public abstract class N4BaseTopBarView extends N4FlowLayout {

	/**
	 * Only forwards the context; subclasses add their own items.
	 */
	public N4BaseTopBarView(Context context) {
		super(context);
	}

}
