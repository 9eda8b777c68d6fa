/*
 * An option group view whose items sit in an N4ButtonsItemContainerView. The numeric arguments are
 * passed to the generic group unchanged.
 */
package com.n4.framework.view.selections;

import android.content.Context;

public class N4ButtonsOptionGroupView<VALUE, OPTION>
		extends
			N4GenericOptionGroupView<VALUE, OPTION, N4ButtonsItemContainerView<VALUE, OPTION>> {

	public N4ButtonsOptionGroupView(Context context) {
		super(context, N4ButtonsItemContainerView.class, 14, 13, 15);
	}
}
