/*
 * Option group view whose items live in an N4ListItemContainerView. The three integer arguments
 * pass unchanged to N4GenericOptionGroupView.
 */
package com.n4.framework.view.selections;

import android.content.Context;

public class N4ListOptionGroupView<VALUE, OPTION> extends N4GenericOptionGroupView<VALUE, OPTION, N4ListItemContainerView<VALUE, OPTION>>
{	
	public N4ListOptionGroupView(Context context)
	{
		super(context, N4ListItemContainerView.class, 
					   14, 
					   13, 
					   15);
	}
}
