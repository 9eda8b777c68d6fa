/*
 * Generic list view for option values that adds nothing to N4TemplateBasedListView.
 */
package com.n4.framework.view.templatebasedlists;

import android.content.Context;

public class N4SelectionOptionsListView<OPTION> extends N4TemplateBasedListView<OPTION>
{
	public N4SelectionOptionsListView(Context context)
	{
		super(context);
	}
}
