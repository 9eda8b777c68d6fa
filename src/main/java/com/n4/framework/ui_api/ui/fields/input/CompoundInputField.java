package com.n4.framework.ui_api.ui.fields.input;

import android.content.Context;

import com.n4.framework.view.fields.input.N4CompoundInputFieldView;

/**
 * Groups several InputFields for layout in columns; it is not itself an InputField.
 */
public class CompoundInputField
{
// ----------------------------------------------------------------------------------------------
// region: Properties
// ----------------------------------------------------------------------------------------------

	/**
	 * Defines the individual input fields contained in the compound input field.
	 * @see InputField
	 */
	public InputField[] fields;

// endregion Properties
// ----------------------------------------------------------------------------------------------
// region: Deferred view creation
// ----------------------------------------------------------------------------------------------

	public N4CompoundInputFieldView impl_createView(Context context, int numColumns)
	{
		N4CompoundInputFieldView view = new N4CompoundInputFieldView(context);

		// The column count is applied before the view is bound to this field.
		view.setColumnCount(numColumns);

		view.setAPI(this);

		return view;
	}

	/**
	 * Only a flag is kept, with no reference to the view; attach and detach only toggle it.
	 */
	private boolean m_ownedByView;

	public void impl_attachView(N4CompoundInputFieldView view)
	{
		m_ownedByView = true;
	}

	public void impl_detachView()
	{
		m_ownedByView = false;
	}

	public boolean impl_isOwnedByAnyView()
	{
		return m_ownedByView;
	}

	// endregion Deferred view creation
}
