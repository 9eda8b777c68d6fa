/*
 * Plain N4FlowLayout with no added behavior; only a constructor is declared.
 */
package com.n4.framework.view.content;

import android.content.Context;

import com.n4.framework.view.N4FlowLayout;

public class N4PullOutContainerView extends N4FlowLayout
{
	public N4PullOutContainerView(Context context)
	{
		super(context);
	}
}
