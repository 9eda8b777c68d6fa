/*
 * Generic list view for sub-entity selection, relying entirely on N4TemplateBasedListView
 * behaviour.
 */
package com.n4.framework.view.templatebasedlists;

import android.content.Context;

public class N4SubEntitySelectionListView<T> extends N4TemplateBasedListView<T>
{
	public N4SubEntitySelectionListView(Context context)
	{
		super(context);
	}
}
