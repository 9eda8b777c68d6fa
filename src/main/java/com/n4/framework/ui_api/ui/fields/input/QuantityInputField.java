package com.n4.framework.ui_api.ui.fields.input;

import android.content.Context;

import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;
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
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4UnitInputFieldView;

/**
 * Field for a Quantity in unit type T. Format, stepper and binding all work on Quantity<T>. Unit
 * choice comes from the default unit and the unit input configuration.
 */
public class QuantityInputField<T extends UnitOfMeasure> extends InputField implements SupportsCustomAction, SupportsSupplementalValue, SupportsStepper<Quantity<T>> {
    /**
     * formatter to use when converting the entered content.
     */
    public Format<Quantity<T>> format;

    /**
     * keyboard behaviour (see {@link NumericInputMode} for details).
     */
    public NumericInputMode numericInputMode = NumericInputMode.DEFAULT;

    /**
     * observable binding for this field's value.
     */
    public BidirectionalBinding<Quantity<T>> binding;

    /**
     * sets a new custom action for this field.
     */
    @Override
    public void setCustomAction(ActionItem customAction) {
        m_customAction = customAction;
    }

    /**
     * @return the custom action, if any, as set by {@link QuantityInputField#setCustomAction(ActionItem)}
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

    /**
     * sets up the supplemental value configuration.
     */
    @Override
    public void setSupplementalValueConfig(SupplementalValueConfig<?> config) {
        m_supplementalValueConfig = config;
    }

    @Override
    public SupplementalValueConfig<?> getSupplementalValueConfig() {
        return m_supplementalValueConfig;
    }

    @Override
    public StepperConfig<Quantity<T>> getStepperConfig() {
        return m_stepperConfig;
    }

    @Override
    public void setStepperConfig(StepperConfig<Quantity<T>> config) {
        m_stepperConfig = config;
    }

    /**
     * sets the default unit and updates the view, if any.
     * @param uom the default unit of measure
     */
    public void setDefaultUnit(T uom) {
       impl_setDefaultUnit(uom);
    }

    /**
     * @return the default unit of this field
     */
    public T getDefaultUnit() {
        return impl_getDefaultUnit();
    }

    /**
     * sets up the configuration to be used for providing unit input facilities
     */
    public void setUnitInputConfiguration(SelectionInputConfiguration<T> config) {
        impl_setUnitInputConfiguration(config);
    }

    public SelectionInputConfiguration<T> getUnitInputConfiguration() {
        return impl_getUnitInputConfiguration();
    }

    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context) {
        N4UnitInputFieldView<T> view = new N4UnitInputFieldView(context);
        view.setAPI(this);
        return view;
    }

    /**
     * The cast holds because impl_createInputFieldView returns an N4UnitInputFieldView.
     */
    @Override
    protected N4UnitInputFieldView<T> impl_getView() {
        return (N4UnitInputFieldView<T>)super.impl_getView();
    }

    /**
     * Custom action, supplemental value and stepper settings are only stored. Unlike the unit
     * setters, changing them does not notify an existing view.
     */
    private ActionItem m_customAction;
    private boolean m_showCustomActionWhenEmpty;
    private SupplementalValueConfig<?> m_supplementalValueConfig;
    private StepperConfig<Quantity<T>> m_stepperConfig;

    /**
     * Assigning these public fields directly skips the updateDefaultUnit and
     * updateUnitInputConfiguration calls that the setters make, so an existing view is not told of
     * the change.
     */
    public T defaultUnit;
    public SelectionInputConfiguration<T> unitInputConfiguration;

    private void impl_setDefaultUnit(T uom) {
        // The unit is stored first because updateDefaultUnit takes no argument, so the new unit
        // must already be on this field when it runs.
        defaultUnit = uom;
        N4UnitInputFieldView<T> view = impl_getView();
        // Before the view is created, only the field is set.
        if(view != null) {
            view.updateDefaultUnit();
        }
    }

    private T impl_getDefaultUnit() {
        return defaultUnit;
    }

    private void impl_setUnitInputConfiguration(SelectionInputConfiguration<T> config) {
        // Same order as impl_setDefaultUnit: store first, because updateUnitInputConfiguration
        // takes no argument.
        unitInputConfiguration = config;
        N4UnitInputFieldView<T> view = impl_getView();
        if(view != null) {
            view.updateUnitInputConfiguration();
        }
    }

    private SelectionInputConfiguration<T> impl_getUnitInputConfiguration() {
        return unitInputConfiguration;
    }
}
