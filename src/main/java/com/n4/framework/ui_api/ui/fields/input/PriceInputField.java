package com.n4.framework.ui_api.ui.fields.input;

import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.fields.PriceDisplayMode;
import com.n4.framework.ui_api.ui.fields.StepperConfig;
import com.n4.framework.ui_api.ui.fields.SupportsCustomAction;
import com.n4.framework.ui_api.ui.fields.SupportsStepper;

/**
 * Base for money input. It creates no view itself, so each subclass, such as SalesPriceInputField,
 * supplies one. The stepper works in Money.
 */
abstract public class PriceInputField extends InputField implements SupportsCustomAction, SupportsStepper<Money> {
    /**
     * formatter to use when converting the user's price input.
     */
    public Format<Money> format;

    /**
     * default currency.
     */
    public Currency defaultCurrency;

    /**
     * display mode of this field.
     */
    public PriceDisplayMode displayMode = PriceDisplayMode.SINGLE_LINE;

    /**
     * keyboard behaviour (see {@link NumericInputMode} for details).
     */
    public NumericInputMode numericInputMode = NumericInputMode.DEFAULT;

    /**
     * observable binding for the Money amount representing this field's current value.
     */
    public BidirectionalBinding<Money> amountBinding;

    /**
     * observable binding for this field's current gross-vs-net input state (true is gross, false is net).
     */
    public BidirectionalBinding<Boolean> amountIsGrossBinding;

    /**
     * sets a new custom action for this field.
     */
    @Override
    public void setCustomAction(ActionItem customAction) {
        m_customAction = customAction;
    }

    /**
     * @return the custom action, if any, as set by {@link PriceInputField#setCustomAction(ActionItem)}
     */
    @Override
    public ActionItem getCustomAction() {
        return m_customAction;
    }

    /**
     * sets whether the field's custom action is shown also when the field is empty.
     */
    @Override
    public void setShowCustomActionWhenEmpty(boolean showCustomActionWhenEmpty) {
        m_showCustomActionWhenEmpty = showCustomActionWhenEmpty;
    }

    /**
     * @return true if the custom action should be shown also when the field is empty, false otherwise
     */
    @Override
    public boolean getShowCustomActionWhenEmpty() {
        return m_showCustomActionWhenEmpty;
    }

    @Override
    public StepperConfig<Money> getStepperConfig() {
        return m_stepperConfig;
    }

    @Override
    public void setStepperConfig(StepperConfig<Money> config) {
        m_stepperConfig = config;
    }

    /**
     * This is plain state. The setters above do not reach a view, so changes made after view
     * creation are not pushed to it from this class.
     */
    private ActionItem m_customAction;
    private boolean m_showCustomActionWhenEmpty;
    private StepperConfig<Money> m_stepperConfig;
}
