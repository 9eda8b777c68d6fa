/*
 * Describes a numeric input field as plain configuration: the public format, keyboard mode and
 * BigDecimal binding, plus custom action, related value, supplemental value and stepper settings
 * kept in private fields behind interface getters and setters. Each setter only stores its
 * argument, and no setter here pushes a change to a view that already exists. The view is built in
 * impl_createInputFieldView, which hands this field to a new N4NumericInputFieldView through
 * setAPI.
 */
package com.n4.framework.ui_api.ui.fields.input;

import android.content.Context;

import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.fields.StepperConfig;
import com.n4.framework.ui_api.ui.fields.SupplementalValueConfig;
import com.n4.framework.ui_api.ui.fields.SupportsCustomAction;
import com.n4.framework.ui_api.ui.fields.SupportsStepper;
import com.n4.framework.ui_api.ui.fields.SupportsSupplementalValue;
import com.n4.framework.ui_api.ui.fields.input.relatedvalue.RelatedValueConfig;
import com.n4.framework.ui_api.ui.fields.input.relatedvalue.SupportsRelatedValue;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4NumericInputFieldView;

import java.math.BigDecimal;

/**
 * The stepper is typed to BigDecimal so its values have the same type as the binding.
 */
public class NumericInputField extends InputField implements SupportsCustomAction, SupportsRelatedValue<NumericInputField>, SupportsSupplementalValue, SupportsStepper<BigDecimal> {
    /**
     * formatter to use when converting the entered content.
     */
    public Format<BigDecimal> format;

    /**
     * the keyboard input mode to use for this field
     */
    public NumericInputMode numericInputMode = NumericInputMode.DEFAULT;

    /**
     * observable binding for this field's value.
     */
    public BidirectionalBinding<BigDecimal> binding;

    @Override
    public void setCustomAction(ActionItem customAction) {
        // Replaces any earlier action, because the field holds only one reference; passing null
        // leaves getCustomAction returning null.
        m_customAction = customAction;
    }

    @Override
    public ActionItem getCustomAction() {
        return m_customAction;
    }

    @Override
    public void setShowCustomActionWhenEmpty(boolean showCustomActionWhenEmpty) {
        // Until this is called the flag is false, because m_showCustomActionWhenEmpty is a boolean
        // field with no initializer.
        m_showCustomActionWhenEmpty = showCustomActionWhenEmpty;
    }

    @Override
    public boolean getShowCustomActionWhenEmpty() {
        return m_showCustomActionWhenEmpty;
    }

    @Override
    public void setRelatedValueConfig(RelatedValueConfig<NumericInputField, ?> config) {
        // The wildcard lets the config carry any related value type, while its first type argument
        // ties it to NumericInputField.
        m_relatedValueConfig = config;
    }

    @Override
    public RelatedValueConfig<NumericInputField, ?> getRelatedValueConfig() {
        return m_relatedValueConfig;
    }

    @Override
    public void setSupplementalValueConfig(SupplementalValueConfig<?> config) {
        m_supplementalValueConfig = config;
    }

    @Override
    public SupplementalValueConfig<?> getSupplementalValueConfig() {
        return m_supplementalValueConfig;
    }

    @Override
    public StepperConfig<BigDecimal> getStepperConfig() {
        return m_stepperConfig;
    }

    @Override
    public void setStepperConfig(StepperConfig<BigDecimal> config) {
        m_stepperConfig = config;
    }

    private ActionItem m_customAction;
    private boolean m_showCustomActionWhenEmpty;
    private RelatedValueConfig<NumericInputField, ?> m_relatedValueConfig;
    private SupplementalValueConfig<?> m_supplementalValueConfig;
    private StepperConfig<BigDecimal> m_stepperConfig;

    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context) {
        N4NumericInputFieldView view = new N4NumericInputFieldView(context);
        // setAPI runs before the view is returned, so the caller never receives a view without
        // this field attached.
        view.setAPI(this);
        return view;
    }
}
