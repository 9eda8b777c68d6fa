package com.n4.framework.ui_api.ui.fields.input;

import android.content.Context;

import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressType;
import com.n4.framework.model.common.AddressUseFor;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.view.fields.input.N4AddressInputFieldView;
import com.n4.framework.view.fields.input.N4InputFieldView;

import java.util.function.Supplier;

/**
 * Corresponds to N4AddressInputFieldView
 */
public class AddressInputField extends InputField
{
// ----------------------------------------------------------------------------------------------
// region: Properties
// ----------------------------------------------------------------------------------------------

	/**
	 * Contains the value of this field and implements updates from the model backend.
	 */
	public BidirectionalBinding<Address> binding;

	/**
	 * Defines the kind of address / location
	 */
	public AddressType addressType;

	/**
	 * Defines what the address is used for.
	 */
	public AddressUseFor useFor;

	/**
	 * Defines the usage context of the address.
	 *
	 * @see UsageContext
	 */
	public UsageContext usage;

	/**
	 * Provides the items relevant for this address field.
	 */
	public Supplier<?> relevantItemsProvider;

// endregion Properties
// ----------------------------------------------------------------------------------------------
// region: Deferred view creation
// ----------------------------------------------------------------------------------------------

	@Override
	protected N4InputFieldView impl_createInputFieldView(Context context)
	{
		// Overridden so that the address-specific view is created; the view receives this field as
		// its API.
		N4AddressInputFieldView view = new N4AddressInputFieldView(context);

		view.setAPI(this);

		return view;
	}

	/**
	 * Narrows the return type. The cast holds only while every view created by
	 * impl_createInputFieldView is an N4AddressInputFieldView, so subclasses must create a subtype
	 * of it.
	 */
	@Override
	protected N4AddressInputFieldView impl_getView()
	{
		return (N4AddressInputFieldView) super.impl_getView();
	}

// endregion Deferred view creation
}
