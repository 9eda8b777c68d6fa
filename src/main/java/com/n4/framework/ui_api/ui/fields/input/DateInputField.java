/*
 * Holds the settings for a date input field: the Date binding, the configuration for mixed text
 * input and the display format. It also stores a custom action, a flag for showing that action
 * when the field is empty, and a supplemental value config, and builds its date view on demand.
 * The setters only store their argument and the getters only return it, with no checks. Unlike
 * AnchorField's setAccessLimitation, they never push a change into an attached view.
 */
package com.n4.framework.ui_api.ui.fields.input;

import android.content.Context;

import com.n4.framework.model.common.Date;
import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.fields.SupplementalValueConfig;
import com.n4.framework.ui_api.ui.fields.SupportsCustomAction;
import com.n4.framework.ui_api.ui.fields.SupportsSupplementalValue;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.view.fields.input.N4DateInputFieldView;
import com.n4.framework.view.fields.input.N4InputFieldView;

/**
 * Corresponds to N4DateInputFieldView
 */
public class DateInputField extends InputField implements SupportsCustomAction, SupportsSupplementalValue
{
// ----------------------------------------------------------------------------------------------
// region: Properties
// ----------------------------------------------------------------------------------------------

	/**
	 * Contains the value of this field and implements updates from the model backend.
	 */
	public BidirectionalBinding<Date> binding;

	/**
	 * Configuration for mixed input through reading a text.
	 */
	public MixedInputConfiguration<Date> inputConfiguration;

	/**
	 * Format used to display the value.
	 */
	public Format<Date> format;

// endregion Properties
// ----------------------------------------------------------------------------------------------
// region: SupportsCustomAction implementation
// ----------------------------------------------------------------------------------------------

	private ActionItem m_customAction;

	/**
	 * The action is stored as given, null included.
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

	/**
	 * This flag stays false until the setter below is called.
	 */
	private boolean m_showCustomActionWhenEmpty;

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
	 * The config is declared with a wildcard, so a config of any value type is accepted, not only
	 * one tied to Date.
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
		// Each call builds a new view.
		N4DateInputFieldView view = new N4DateInputFieldView(context);

		// This field is passed to the new view before the view is returned to the caller.
		view.setAPI(this);

		return view;
	}

// endregion Deferred view creation
}
