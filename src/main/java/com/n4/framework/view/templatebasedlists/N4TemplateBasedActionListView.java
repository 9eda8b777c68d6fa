/*
 * Action list view that inherits all behaviour from N4TemplateBasedListView unchanged.
 */
package com.n4.framework.view.templatebasedlists;

import android.content.Context;

public class N4TemplateBasedActionListView<T> extends N4TemplateBasedListView<T>
{
	public N4TemplateBasedActionListView(Context context)
	{
		super(context);
	}
}
