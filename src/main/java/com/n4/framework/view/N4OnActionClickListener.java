package com.n4.framework.view;

import android.view.View;

/**
 * Interface definition for a callback to be invoked when a view inside an action is clicked.
 */
public interface N4OnActionClickListener {
	/**
	 * @param v The view that was clicked
	 */
	public abstract void onActionClick(final View v);
}
