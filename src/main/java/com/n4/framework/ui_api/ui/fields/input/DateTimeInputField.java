package com.n4.framework.ui_api.ui.fields.input;

import android.content.Context;

import com.n4.framework.model.common.DateTime;
import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.fields.SupplementalValueConfig;
import com.n4.framework.ui_api.ui.fields.SupportsCustomAction;
import com.n4.framework.ui_api.ui.fields.SupportsSupplementalValue;
import com.n4.framework.ui_api.ui.fields.ValueDisplayMode;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.view.fields.input.N4DateTimeInputFieldView;
import com.n4.framework.view.fields.input.N4InputFieldView;

/**
 * Date-time counterpart of DateInputField; it adds displayMode, which defaults to SINGLE_LINE, and
 * secondLineFormat, which replaces the default format of the second line.
 */
public class DateTimeInputField extends InputField implements SupportsCustomAction, SupportsSupplementalValue
{
// ----------------------------------------------------------------------------------------------
// region: Properties
// ----------------------------------------------------------------------------------------------

	/**
	 * Contains the value of this field and implements updates from the model backend.
	 */
	public BidirectionalBinding<DateTime> binding;

	/**
	 * Defines how the value should be displayed.
	 */
	public ValueDisplayMode displayMode = ValueDisplayMode.SINGLE_LINE;

	/**
	 * Configuration for mixed input through reading a text.
	 */
	public MixedInputConfiguration<DateTime> inputConfiguration;

	/**
	 * Format used to display the value.
	 */
	public Format<DateTime> format;

	/**
	 * Overwrites the default format for the second line.
	 */
	public Format<DateTime> secondLineFormat;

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
// region: SupportsSupplementalValue implementation
// ----------------------------------------------------------------------------------------------

	private SupplementalValueConfig<?> m_supplementalValueConfig;

	/**
	 * The config type is a wildcard and is not tied to DateTime.
	 */
	@Override
	public void setSupplementalValueConfig(SupplementalValueConfig<?> supplementalValueConfig)
	{
		m_supplementalValueConfig = supplementalValueConfig;
	}

	@Override
	public SupplementalValueConfig<?> getSupplementalValueConfig()
	{
		return m_supplementalValueConfig;
	}

// endregion SupportsSupplementalValue implementation
// ----------------------------------------------------------------------------------------------
// region: Deferred view creation
// ----------------------------------------------------------------------------------------------

	@Override
	protected N4InputFieldView impl_createInputFieldView(Context context)
	{
		// Each call creates a new date-time view bound to this field.
		N4DateTimeInputFieldView view = new N4DateTimeInputFieldView(context);

		view.setAPI(this);

		return view;
	}

// endregion Deferred view creation
}
