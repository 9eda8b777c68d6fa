/*
 * Callback that receives the view which became selected.
 */
package com.n4.framework.view.widget;

import android.view.View;

public interface N4OnSelectionChangeListener {
	public void onSelectionChanged( View selectedView );
}
