package com.n4.framework.ui_api.ui.fields.input;

import android.content.Context;

import com.n4.framework.ui_api.ui.BooleanValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.view.fields.input.N4BooleanInputFieldView;
import com.n4.framework.view.fields.input.N4InputFieldView;

/**
 * Input field for a Boolean value; displayMode defaults to SWITCHER.
 */
public class BooleanInputField extends InputField
{
// ----------------------------------------------------------------------------------------------
// region: Properties
// ----------------------------------------------------------------------------------------------

	/**
	 * Contains the value of this field and implements updates from the model backend.
	 */
	public BidirectionalBinding<Boolean> binding;

	/**
	 * Defines how the value should be displayed.
	 */
	public BooleanValueDisplayMode displayMode = BooleanValueDisplayMode.SWITCHER;

// endregion Properties
// ----------------------------------------------------------------------------------------------
// region: Deferred view creation
// ----------------------------------------------------------------------------------------------

	@Override
	protected N4InputFieldView impl_createInputFieldView(Context context)
	{
		// Each call creates a new view bound to this field through setAPI.
		N4BooleanInputFieldView view = new N4BooleanInputFieldView(context);

		view.setAPI(this);

		return view;
	}

// endregion Deferred view creation
}
