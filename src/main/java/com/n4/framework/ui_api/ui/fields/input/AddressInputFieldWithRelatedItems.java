/*
 * Address input field that also carries a delegate for related items of a generic type. It
 * overrides view creation and lookup so that both use the related-items view type instead of the
 * plain address view.
 */
package com.n4.framework.ui_api.ui.fields.input;

import android.content.Context;

import com.n4.framework.model.common.Address;
import com.n4.framework.ui_api.ui.RelatedItemsHandlingDelegate;
import com.n4.framework.view.fields.input.N4AddressInputFieldWithRelatedItemsView;
import com.n4.framework.view.fields.input.N4InputFieldView;

public class AddressInputFieldWithRelatedItems<RELATED_ITEMS> extends AddressInputField
{
// ----------------------------------------------------------------------------------------------
// region: Properties
// ----------------------------------------------------------------------------------------------

	/**
	 * Delegate to provide action and dealing with relevant related items
	 */
	public RelatedItemsHandlingDelegate<AddressInputField, RELATED_ITEMS, Address> relatedItemsDelegate;

// endregion Properties
// ----------------------------------------------------------------------------------------------
// region: Deferred view creation
// ----------------------------------------------------------------------------------------------

	@Override
	protected N4InputFieldView impl_createInputFieldView(Context context)
	{
		// The downcast in impl_getView below relies on the attached view being of this type, as
		// the views created here are.
		N4AddressInputFieldWithRelatedItemsView<RELATED_ITEMS> view = new N4AddressInputFieldWithRelatedItemsView<RELATED_ITEMS>(context);

		view.setAPI(this);

		return view;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected N4AddressInputFieldWithRelatedItemsView<RELATED_ITEMS> impl_getView()
	{
		// A null from the superclass passes through this cast unchanged.
		return (N4AddressInputFieldWithRelatedItemsView<RELATED_ITEMS>) super.impl_getView();
	}

// endregion Deferred view creation
}
