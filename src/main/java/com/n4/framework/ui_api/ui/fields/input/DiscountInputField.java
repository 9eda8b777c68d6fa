package com.n4.framework.ui_api.ui.fields.input;

import android.content.Context;

import com.n4.framework.model.common.Money;
import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.fields.DiscountDisplayMode;
import com.n4.framework.ui_api.ui.fields.StepperConfig;
import com.n4.framework.ui_api.ui.fields.SupportsCustomAction;
import com.n4.framework.ui_api.ui.fields.SupportsStepper;
import com.n4.framework.view.fields.input.N4DiscountInputFieldView;
import com.n4.framework.view.fields.input.N4InputFieldView;

/**
 * Edits a discounted Money amount against a base amount; the base is a one-way Binding, and only
 * discountedAmountBinding is written back.
 */
public class DiscountInputField extends InputField implements SupportsCustomAction, SupportsStepper<Money>
{
// ----------------------------------------------------------------------------------------------
// region: Properties
// ----------------------------------------------------------------------------------------------

	/**
	 * Contains the base amount and implements updates from the model backend.
	 */
	public Binding<Money> baseAmountBinding;

	/**
	 * Contains the value of this field and implements updates from the model backend.
	 */
	public BidirectionalBinding<Money> discountedAmountBinding;

	/**
	 * Contains the formatter for baseAmount and balance
	 */
	public Format<Money> format;

	/**
	 * Defines how the values described above are to be interpreted and the discount result displayed (e.g. as amount and as percentage)
	 */
	public DiscountDisplayMode displayMode = DiscountDisplayMode.PLAIN;

	/**
	 * Defines the flexibility of the numeric software keyboard.
	 */
	public NumericInputMode numericInputMode = NumericInputMode.DEFAULT;

	/**
	 * Name displayed for baseAmount
	 */
	public String baseAmountDisplayName;

// endregion Properties
// ----------------------------------------------------------------------------------------------
// region: SupportsCustomAction implementation
// ----------------------------------------------------------------------------------------------

	private ActionItem m_customAction;

	/**
	 * Stored only; the view decides how the custom action is shown.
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
// region: SupportsStepper implementation
// ----------------------------------------------------------------------------------------------

	private StepperConfig<Money> m_stepperConfig;

	/**
	 * Null until setStepperConfig is called.
	 */
	@Override
	public StepperConfig<Money> getStepperConfig()
	{
		return m_stepperConfig;
	}

	@Override
	public void setStepperConfig(StepperConfig<Money> stepperConfig)
	{
		this.m_stepperConfig = stepperConfig;
	}

// endregion SupportsStepper implementation
// ----------------------------------------------------------------------------------------------
// region: Deferred view creation
// ----------------------------------------------------------------------------------------------

	@Override
	protected N4InputFieldView impl_createInputFieldView(Context context)
	{
		// Each call creates a new discount view bound to this field.
		N4DiscountInputFieldView view = new N4DiscountInputFieldView(context);

		view.setAPI(this);

		return view;
	}

// endregion Deferred view creation
}
