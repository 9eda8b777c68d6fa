/*
 * Set input field that also carries a delegate for handling relevant items of type RELEVANTITEMS.
 * It overrides view creation to build the matching view, which is linked back to this field.
 */
package com.n4.framework.ui_api.ui.fields.input;

import android.content.Context;

import com.n4.framework.lang.Identifiable;
import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4SetInputFieldWithRelevantItemsView;

public class SetInputFieldWithRelevantItems<T extends Identifiable,RELEVANTITEMS> extends SetInputField<T>
{
	/**
	 * The delegate is typed on CollectionInputField<T> rather than this class, so it can be shared
	 * with other collection fields of the same item type.
	 */
	public RelevantItemsHandlingDelegate<CollectionInputField<T>,RELEVANTITEMS, T> relevantItemsDelegate;
	
	public SetInputFieldWithRelevantItems( )
	{
		super();
	}
	
	@Override
	protected N4InputFieldView impl_createInputFieldView( Context context )
	{
		N4SetInputFieldWithRelevantItemsView<T,RELEVANTITEMS> view = new N4SetInputFieldWithRelevantItemsView<T,RELEVANTITEMS>(context);
		view.setAPI(this);
		return view;
	}
}
