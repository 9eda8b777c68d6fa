package com.n4.framework.ui_api.ui.fields.input;

import android.content.Context;

import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.view.fields.input.N4ButtonInputFieldView;
import com.n4.framework.view.fields.input.N4InputFieldView;

/**
 * Input field that shows a row of TextButtonActions, by default at size M and as text only;
 * actions has no default and may be null.
 */
public class ButtonInputField extends InputField
{
// ----------------------------------------------------------------------------------------------
// region: Properties
// ----------------------------------------------------------------------------------------------

	/**
	 * Controls the size of the action item(s) within the input field.
	 */
	public ItemSize3 actionSize = ItemSize3.M;

	/**
	 * Controls the display mode of the action item(s) within the input field.
	 */
	public TextButtonActionDisplayMode actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;

	/**
	 * Action items to apply to this input field.
	 */
	public TextButtonAction[] actions;

// endregion Properties
// ----------------------------------------------------------------------------------------------
// region: Deferred view creation
// ----------------------------------------------------------------------------------------------

	@Override
	protected N4InputFieldView impl_createInputFieldView(Context context)
	{
		// Each call creates a new button view bound to this field.
		N4ButtonInputFieldView view = new N4ButtonInputFieldView(context);

		view.setAPI(this);

		return view;
	}

// endregion Deferred view creation
}
