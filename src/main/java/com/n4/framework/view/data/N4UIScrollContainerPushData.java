/*
 * Extends the saved scroll offsets with a reference to a content view.
 */
package com.n4.framework.view.data;

import android.view.View;

public class N4UIScrollContainerPushData extends N4UIScrollContainerData {
	public View contentView;
}
