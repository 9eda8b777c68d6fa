/*
 * Option group whose item container is an icons grid, using config keys 14, 13 and 15 for
 * container, header and indicator.
 */
package com.n4.framework.view.selections;

import android.content.Context;

public class N4IconsOptionGroupView<VALUE, OPTION> extends N4GenericOptionGroupView<VALUE, OPTION, N4IconsItemContainerView<VALUE, OPTION>> {
	public N4IconsOptionGroupView(Context context) {
		super(context, N4IconsItemContainerView.class,
				14,
				13,
				15);
	}
}
