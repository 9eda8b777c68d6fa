package com.n4.framework.ui_api.ui.fields.input;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.fields.ElementDisplayMode;
import com.n4.framework.ui_api.ui.fields.SupportsCustomAction;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.view.fields.input.N4ElementInputFieldView;
import com.n4.framework.view.fields.input.N4InputFieldView;

import java.util.function.Function;

/**
 * Corresponds to N4ElementInputFieldView
 * @param <T> the type of element this input field contains
 */
public class ElementInputField<T> extends InputField implements SupportsCustomAction
{
// ----------------------------------------------------------------------------------------------
// region: Properties
// ----------------------------------------------------------------------------------------------

	/**
	 * Configuration for selecting the value of this field.
	 */
	public SelectionInputConfiguration<T> inputConfiguration;

    /**
	 * Contains the value of this field and implements updates from the model backend.
	 */
	public BidirectionalBinding<T> binding;

	/**
     * Controls the display mode for the single selected value.
	 *
	 * @see ElementDisplayMode
	 */
	public ElementDisplayMode displayMode = ElementDisplayMode.TEXT;

	/**
	 * Format used to display the value.
	 */
	public Format<T> format;

	/**
	 * Optional provider of an icon identifier for a value.
	 */
	public Function<T, String> iconIDProvider;

	/**
	 * Optional status level indicator next to a single selected value.
	 */
	public Function<T, StatusLevel> statusLevelProvider;

// endregion Properties
// ----------------------------------------------------------------------------------------------
// region: SupportsCustomAction implementation
// ----------------------------------------------------------------------------------------------

	private ActionItem m_customAction;

	/**
	 * Stored only; the view reads it back through getCustomAction.
	 */
	@Override
	public void setCustomAction(ActionItem customAction)
	{
		this.m_customAction = customAction;
	}

	@Override
	public ActionItem getCustomAction()
	{
		return m_customAction;
	}

	private boolean m_showCustomActionWhenEmpty;

	/**
	 * Plain flag, false until set.
	 */
	@Override
	public void setShowCustomActionWhenEmpty(boolean showCustomActionWhenEmpty)
	{
		this.m_showCustomActionWhenEmpty = showCustomActionWhenEmpty;
	}

	@Override
	public boolean getShowCustomActionWhenEmpty()
	{
		return m_showCustomActionWhenEmpty;
	}

// endregion SupportsCustomAction implementation
// ----------------------------------------------------------------------------------------------
// region: Deferred view creation
// ----------------------------------------------------------------------------------------------

	@Override
	protected N4InputFieldView impl_createInputFieldView(Context context)
	{
		// Created with the field's element type, so the view works on values of T.
		N4ElementInputFieldView<T> view = new N4ElementInputFieldView<T>(context);

		view.setAPI(this);

		return view;
	}

// endregion Deferred view creation
}
