/*
 * Describes a money amount input field: a bidirectional Money binding, a Money-to-String format,
 * an optional set of offered currencies with a default currency, and a numeric keyboard mode, plus
 * optional custom action, supplemental value and stepper settings. Each setting is plain stored
 * state read by an amount input view that is created on demand and receives this field as its API.
 * Because the call-to-action type is not overridden, a field with a non-empty label and no
 * callToAction gets the generic default call-to-action text, not the selection one.
 */
package com.n4.framework.ui_api.ui.fields.input;

import android.content.Context;

import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.fields.StepperConfig;
import com.n4.framework.ui_api.ui.fields.SupplementalValueConfig;
import com.n4.framework.ui_api.ui.fields.SupportsCustomAction;
import com.n4.framework.ui_api.ui.fields.SupportsStepper;
import com.n4.framework.ui_api.ui.fields.SupportsSupplementalValue;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.view.fields.input.N4AmountInputFieldView;
import com.n4.framework.view.fields.input.N4InputFieldView;

public class MoneyInputField extends InputField implements SupportsCustomAction, SupportsSupplementalValue, SupportsStepper<Money> {

    /**
     * Numeric input mode, e.g. mode to display a keyboard optimized for this field.
     * Default is {@link NumericInputMode#DEFAULT}.
     */
    public NumericInputMode numericInputMode = NumericInputMode.DEFAULT;

    /**
     * An optional currency input configuration. Specifies the currencies that should be offered
     * when the user edits the amount of money.
     */
    public SelectionInputConfiguration<Currency> currencyInputConfiguration;

    /**
     * The default currency for the field.
     */
    public Currency defaultCurrency;

    /**
     * Data binding definition.
     */
    public BidirectionalBinding<Money> binding;

    /**
     * Format to convert between {@link Money} and {@link String}.
     */
    public Format<Money> format;

    /**
     * Defaults to false. Like the other private settings here, it is only stored, so a change made
     * after a view is attached does not reach that view, unlike InputField.setAccessLimitation,
     * which forwards to the view.
     */
    private boolean m_showCustomActionWhenEmpty;

    private ActionItem m_customAction;

    @Override
    public void setCustomAction(ActionItem action) {
        m_customAction = action;
    }

    @Override
    public ActionItem getCustomAction() {
        return m_customAction;
    }

    @Override
    public void setShowCustomActionWhenEmpty(boolean value) {
        m_showCustomActionWhenEmpty = value;
    }

    @Override
    public boolean getShowCustomActionWhenEmpty() {
        return m_showCustomActionWhenEmpty;
    }

    private SupplementalValueConfig<?> m_supplementalValueConfig;

    @Override
    public void setSupplementalValueConfig(SupplementalValueConfig<?> config) {
        m_supplementalValueConfig = config;
    }

    @Override
    public SupplementalValueConfig<?> getSupplementalValueConfig() {
        return m_supplementalValueConfig;
    }

    /**
     * Null until setStepperConfig is called. The type parameter ties the stepper's values to
     * Money, matching SupportsStepper<Money>.
     */
    private StepperConfig<Money> m_stepperConfig;

    @Override
    public StepperConfig<Money> getStepperConfig() {
        return m_stepperConfig;
    }

    @Override
    public void setStepperConfig(StepperConfig<Money> stepperConfig) {
        m_stepperConfig = stepperConfig;
    }


    /**
     * Called through InputField.impl_createView. The generic amount view is used here, and setAPI
     * links it to this field before it is returned.
     */
    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context) {
        N4AmountInputFieldView view = new N4AmountInputFieldView(context);
        view.setAPI(this);
        return view;
    }

}
