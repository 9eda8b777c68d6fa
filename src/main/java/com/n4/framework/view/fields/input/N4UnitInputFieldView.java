/*
 * Edits a quantity, a number plus a unit, and keeps a local edit value apart from the value held
 * in the API's binding. setAPI must run first. It registers this view as a binding listener,
 * copies the binding value into m_editValue, takes over the API's format, input mode and stepper
 * config, and picks the unit to show. The numeric editor, the stepper and the unit picker all
 * change m_editValue, which reaches the binding only through setValue: on applyEditValueToBinding,
 * when focus leaves the active state, or when a clear happens while the field is inactive. Binding
 * changes come back through onChanged and refresh the views. m_defaultUnit supplies the unit
 * whenever the edit value is null, both for display and for building a Quantity from typed digits.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;
import android.view.View;

import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.PropertyDefaultState;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.uidl.generated.N4InputFieldType;
import com.n4.framework.uidl.generated.N4UnitInputFieldType;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.input.selection.N4SelectionConfigurationInputMethodHandler;
import com.n4.framework.view.text.edit.N4NumericEditView;

import java.math.BigDecimal;

/**
 * Implements the quantity/unit field.
 */
public class N4UnitInputFieldView<T extends UnitOfMeasure> extends N4BaseNumericInputFieldView<Quantity<T>>
    implements BindingChangeListener<Quantity<T>> {

    /**
     * The value that is edited. It is written into the binding when the editing is applied.
     * A null value means the field is in the clear state.
     */
    private Quantity<T> m_editValue;

    /**
     * Default unit is a part of the value, but in the case of clear state (null value) the unit can be
     * still provided by the default value.
     */
    private T m_defaultUnit;

    /**
     * Constructor.
     * @param c The context.
     */
    public N4UnitInputFieldView(Context c) {
        super(c);
        // The format starts without a unit. setAPI may replace it with the API's format, and
        // updateDefaultUnit or setDefaultUnit push a unit into it later.
        m_format = NumberFormat.getQuantityFormat(null, null); // No default unit set at this point
        m_defaultUnit = null;
    }

    /**
     * When there is a value, the unit to show is that value's own unit; otherwise it is the API's
     * default unit. With a null value and no API default, the earlier m_defaultUnit is kept, so a
     * unit picked before a clear survives it. This needs m_api to be set, because _getAPI casts
     * it.
     */
    public void updateDefaultUnit() {
        boolean isNullValue = m_editValue == null;
        QuantityInputField<T> quantityInput = _getAPI();
        if (isNullValue) {
            if (quantityInput.defaultUnit != null) {
                m_defaultUnit = quantityInput.defaultUnit;
            }
        }
        else {
            m_defaultUnit = m_editValue.getUnit();
        }
        // The format is updated even when the unit did not change, so it always matches
        // m_defaultUnit.
        m_format.setDefaultUnit(m_defaultUnit);
    }

    /**
     * The derived-value slot holds the unit picker only when the API gives a unit selection
     * configuration. Otherwise the slot is removed, so no picker from an earlier API stays behind.
     */
    public void updateUnitInputConfiguration() {
        QuantityInputField<T> quantityInput = _getAPI();
        if (quantityInput.unitInputConfiguration != null) {
            getValueAreaView().setSlotView(N4ValueAreaSlotType.DERIVED_VALUE, N4ValueAreaView.SubOrDerivedValueType.TEXT,
                createInputMethodHandler(quantityInput.unitInputConfiguration));
        } else {
            getValueAreaView().removeSlotView(N4ValueAreaSlotType.DERIVED_VALUE);
        }
    }

    @Override
    public void setAPI(InputField api) {
        // Only a QuantityInputField is accepted. A null api fails one step later with a
        // NullPointerException from api.getClass().
        if (!(api instanceof QuantityInputField<?>)) {
            throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " +
                api.getClass().getSimpleName());
        }
        super.setAPI(api);
        QuantityInputField<T> quantityInput = (QuantityInputField<T>)api;
        // detachFromAPI removes this listener again.
        quantityInput.binding.addListener(this);
        // m_editValue must be set before updateDefaultUnit, which reads it to choose between the
        // value's unit and the API default.
        m_editValue = quantityInput.binding.getValue();
        boolean isEditClear = m_editValue == null;
        setStepperConfig(quantityInput.getStepperConfig());
        // When the API's format is not a NumberFormat, the quantity format created in the
        // constructor stays in use.
        if (quantityInput.format instanceof NumberFormat) {
            m_format = (NumberFormat)quantityInput.format;
        }
        m_inputMode = quantityInput.numericInputMode;
        updateDefaultUnit();
        updateUnitInputConfiguration();
        // If the clear state flips, setStateClear drives the refresh. Otherwise a config update is
        // requested, and if a box config is already present the views are filled with the current
        // value at once.
        if (getStateClear() != isEditClear) {
            setStateClear(isEditClear, null);
        } else {
            requestUpdateConfig();
            if (getBoxConfig() != null) {
                setUpViews(m_editValue);
            }
        }
    }

    @Override protected void detachFromAPI() {
        if (m_api != null) {
            _getAPI().binding.removeListener(this);
        }
    }

    /**
     * This unchecked cast holds only after setAPI has accepted a QuantityInputField.
     */
    private QuantityInputField<T> _getAPI() {
        return (QuantityInputField<T>)m_api;
    }

    /**
     * The default unit is used if the value is not set.
     *
     * @param defaultUnit Default unit that is used when there is no unit from the value.
     */
    public void setDefaultUnit(T defaultUnit) {
        // Unit is used for displaying the value without unit. When the default unit changes,
        // the field states are updated too.
        if (m_defaultUnit != defaultUnit) {
            m_defaultUnit = defaultUnit;
            m_format.setDefaultUnit(m_defaultUnit);
            // Field states are refreshed only when a different unit object is set; the comparison
            // is by reference.
            requestUpdateFieldStates();
        }
    }

    /**
     * Builds the handler for the unit picker in the derived slot. The anonymous class reads and
     * writes this view's fields directly.
     */
    private N4SelectionConfigurationInputMethodHandler<T> createInputMethodHandler(
            SelectionInputConfiguration<T> config) {
        return new N4SelectionConfigurationInputMethodHandler<T>(this, config) {
            @Override public T getInputMethodValue() {
                // Preselects the value's own unit and falls back to the default unit while the
                // field is clear.
                return m_editValue != null ? m_editValue.getUnit() : m_defaultUnit;
            }

            @Override
            public T getInputMethodDefaultPreselectedValue() {
                return m_defaultUnit;
            }

            @Override public String getInputMethodHeader() {
                // The header for this input method is not provided
                return null;
            }

            @Override public void onInputMethodAction(T item) {
                // Set the default unit to the new value.
                m_defaultUnit = item;
                m_format.setDefaultUnit(m_defaultUnit);
                // The numeric edit view may not exist yet. When it does, its number format follows
                // the newly picked unit.
                if (m_numericEditView != null) {
                    m_numericEditView.updateNumberFormat(m_format.createSystemNumberFormat(item));
                }
                // With a value, the number is kept unchanged and only re-wrapped with the picked
                // unit, with no conversion: 5 in the old unit becomes 5 in the new one. This is
                // reported as an EditValue change and not written to the binding. With no value,
                // only the unit text in the slot is refreshed.
                if (m_editValue != null) {
                    setEditValue(new Quantity<>(item, m_editValue.getValue()));
                    notifyChange(N4OnInputFieldChangedListener.FieldChangeType.EditValue);
                } else {
                    updateDerivedValue(null);
                }
            }
        };
    }

    /**
     * Sets the value into the binding.
     *
     * @param v Value to set.
     */
    private void setValue(Quantity<T> v) {
        // Without an API, only the local edit value changes.
        if (m_api != null) {
            QuantityInputField<T> quantityInput = _getAPI();
            // When the binding does not accept the value, the value of the binding is taken over.
            if (!quantityInput.binding.setValue(v)) {
                v = quantityInput.binding.getValue();
                setEditValue(v);
            }
        }
        m_editValue = v;
    }

    /**
     * Updates the edit value and, when an API is present, the views, the clear state and the
     * stepper actions, but never writes the binding.
     */
    private void setEditValue(Quantity<T> v) {
        m_editValue = v;
        // A non-null value seeds the default unit only when none is known yet; an existing default
        // unit is never overwritten here.
        if (v != null && m_defaultUnit == null) {
            m_defaultUnit = v.getUnit();
        }
        if (m_api != null) {
            setUpViews(v);
            setStateClear(v == null, null);
            updateStepperActions();
        }
    }

    private void setUpViews(Quantity<T> editValue) {
        // A null value shows empty text, so the unit then appears only in the derived slot.
        String valueText = editValue == null ? "" : m_format.format(editValue);
        StructuredText text = new StructuredText(valueText);

        // With a supplemental value, the two-line view shows the formatted value first and the
        // supplemental text second.
        if (hasSupplementalValue()) {
            showDoubleLineWithAdditionalInfoView();
            m_doubleWithInfoView.getFirstValueLine().setText(text);
            m_doubleWithInfoView.getSecondValueLine().setText(new StructuredText(getSupplementalValueText()));
        } else {
            showSingleLineValueView().setText(text);
        }
        if (m_numericEditView != null) {
            // The FixedPoint6 number is handed to the editor as a BigDecimal; null empties the
            // editor.
            BigDecimal v = editValue == null ? null : editValue.getValue().toBigDecimal();
            m_numericEditView.setValue(v);
        }

        updateDerivedValue(editValue);
    }

    private void updateDerivedValue(Quantity<T> editValue) {
        // Derived value displays the unit of the value, or the default unit when the value is null.
        N4ViewHandler derivedValueView = getValueAreaView().getSlotView(N4ValueAreaSlotType.DERIVED_VALUE);
        if (derivedValueView != null) {
            // This cast assumes the derived slot always holds a N4TextDerivedValueView.
            N4TextDerivedValueView textDerivedValueView = (N4TextDerivedValueView)derivedValueView;
            String derivedText = textDerivedValueView.getText();
            UnitOfMeasure u = editValue != null ? editValue.getUnit() : m_defaultUnit;
            String t = u == null ? "" : FormatHelper.formatShortUnitSymbol(u);
            // The text is set only when it differs from what the slot already shows.
            if (!t.equals(derivedText)) {
                textDerivedValueView.setText(t);
            }
        }
    }

    @Override protected void onSupplementalValueChanged(Object supplementalValue) {
        setUpViews(m_editValue);
    }

    @Override public Object getCurrentValue() {
        return m_editValue;
    }

    @Override protected Object getNumberFormatValue() {
        return m_editValue;
    }

    /**
     * The Value change is reported even when the binding rejected the edit value and setValue took
     * over the binding's value instead.
     */
    @Override public void applyEditValueToBinding() {
        setValue(m_editValue);
        notifyChange(N4OnInputFieldChangedListener.FieldChangeType.Value);
    }

    @Override protected PropertyDefaultState getDefaultValueState() {
        if (m_api != null) {
            return _getAPI().binding.getDefaultState();
        }
        return super.getDefaultValueState();
    }

    @Override public void onStateClearChanged(boolean newState) {
        // On entering the clear state while inactive, null goes straight into the binding. While
        // focused, only the edit value is cleared, and the binding is written when focus leaves.
        if (newState) {
            if (N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE == getStateFocusActionable()) {
                setValue(null);
                updateStepperActions();
            } else {
                setEditValue(null);
            }
        }
        super.onStateClearChanged(newState);
    }

    @Override public void onStateFocusActionableChanged(N4FocusActionableTraitAPI.FocusActionable oldValue,
                                                        N4FocusActionableTraitAPI.FocusActionable newValue) {
        // Becoming active starts editing from the binding's current value, replacing any earlier
        // local edit. Leaving the active state writes the edit value unless
        // m_dontUpdateValueFromFocusChange is set. A change between two non-inactive states does
        // nothing.
        if (N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE == oldValue) {
            setEditValue(m_api != null ? _getAPI().binding.getValue() : null);
        } else if (N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE == newValue) {
            if (!m_dontUpdateValueFromFocusChange) {
                setValue(m_editValue);
            }
        }
    }

    /**
     * Listener for the edit has been completed when the numeric editor is used for the text content
     */
    @Override public void onEditorChangeListener(View callee, boolean isClear) {
        // A callee that is not a N4NumericEditView, with isClear false, leaves m_editValue
        // unchanged.
        if (isClear) {
            m_editValue = null;
        } else if (callee instanceof N4NumericEditView) {
            N4NumericEditView editView = (N4NumericEditView)callee;
            BigDecimal newValue = editView.getValue();
            if (newValue == null) {
                m_editValue = null;
            } else {
                // The existing unit is kept, so typing 12 over 3 m gives 12 m. From the clear
                // state the default unit is used instead.
                T u = m_editValue == null ? null : m_editValue.getUnit();
                // If the editing is done for the value without a unit (clear state),
                // then attach the default unit.
                if (u == null) {
                    u = m_defaultUnit;
                }
                // With no unit at all the typed number cannot become a Quantity. The exception is
                // thrown before the stepper update and the super call.
                if (u == null) {
                    throw new IllegalArgumentException("Default unit not defined, can't create a Quantity object");
                }
                m_editValue = new Quantity<>(u, FixedPoint6.fromBigDecimal(newValue));
            }
        }
        updateStepperActions();
        super.onEditorChangeListener(callee, isClear);
    }

    /**
     * Only a value object that differs by reference from the edit value triggers setEditValue.
     */
    @Override public void onChanged(BindingChangeEvent<Quantity<T>> bindingChangeEvent) {
        Quantity<T> v = bindingChangeEvent.getValue();
        if (v != m_editValue) {
            setEditValue(v);
        }
    }

    /**
     * Reads the binding's value rather than the edit value, and sets the slot text without
     * comparing it first.
     */
    @Override protected void updateOnClearState(N4FocusActionableTraitAPI.FocusActionable focusActionable) {
        // Refresh the unit symbol shown in the derived value slot.
        N4ViewHandler actionArea = getValueAreaView().getSlotView(N4ValueAreaSlotType.DERIVED_VALUE);
        if (m_api != null && actionArea != null) {
            QuantityInputField<T> quantity = _getAPI();
            Quantity<T> v = quantity.binding.getValue();
            UnitOfMeasure u = v != null ? v.getUnit() : m_defaultUnit;
            N4TextDerivedValueView textDerivedValueView = (N4TextDerivedValueView)actionArea;
            textDerivedValueView.setText(u == null ? "" : FormatHelper.formatShortUnitSymbol(u));
        }
        super.updateOnClearState(focusActionable);
    }

    @Override protected void updateValueAndActionArea(N4FocusActionableTraitAPI.FocusActionable focusActionable,
                                                      PropertyDefaultState propertyDefaultValueState,
                                                      N4ValueAreaView valueAreaView, N4GridLayout actionAreaView) {
        // A developer-suggested default puts the confirmation view in the value area. It is active
        // unless the field is NOT_ACTIVE.
        if (PropertyDefaultState.DEVELOPER_SUGGESTION_DEFAULT == propertyDefaultValueState) {
            // Value area contains confirmation view
            hideEditorView();
            m_defaultConfirmationView
                .setStateActive(N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE != focusActionable);
            valueAreaView.setValueView(m_defaultConfirmationView, null);
        }
        else if (N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING == focusActionable) {

            // setUpViews fills the editor with the edit value before the editor becomes the value
            // view.
            showNumericEditorView();
            if (m_api != null) {
                setUpViews(m_editValue);
            }
            valueAreaView.setValueView(m_numericEditorView, m_numericEditView);
        } else {
            hideEditorView();
            if (m_api != null) {
                setUpViews(m_editValue);
            }
            // The two-line view is preferred once it has been created; otherwise the single-line
            // text view is used.
            valueAreaView.setValueView(m_doubleWithInfoView != null ? m_doubleWithInfoView : m_textView, null);
        }
    }

    @Override protected void onUpdateInputFieldConfig(N4InputFieldType config) {
        N4UnitInputFieldType unitPart = (N4UnitInputFieldType)config;
        // readOnly mode with value
        if (m_doubleWithInfoView != null) {
            m_doubleWithInfoView.updateConfig(N4UnitInputFieldType
                .get_DoubleLineWithAdditionalInfo(getCurrentFieldComponentConfig(m_doubleWithInfoView)));
        } else if (m_textView != null) {
            m_textView.updateConfig(N4UnitInputFieldType
                .get_SingleLine(getCurrentFieldComponentConfig(m_textView)));
        }

        // edit mode
        if (m_numericEditorView != null) {
            m_numericEditorView.updateConfig(N4UnitInputFieldType.
                get_Text(getCurrentFieldComponentConfig(m_numericEditorView)));
        }

        // confirmation
        if (m_defaultConfirmationView != null) {
            m_defaultConfirmationView.updateInputConfig(N4UnitInputFieldType
                .get_DefaultConfirmation(getCurrentFieldComponentConfig(m_defaultConfirmationView)), this);
        }


        // The stepper buttons take their decrement and increment icons from the unit field config.
        if (m_plusActionView != null) {
            m_minusActionView.getIconView().setIconIdentifier(unitPart.get_decrementIcon());
            m_plusActionView.getIconView().setIconIdentifier(unitPart.get_incrementIcon());
        }

        super.onUpdateInputFieldConfig(unitPart);
    }


    @Override Quantity<T> getValueForStepper() {
        return m_editValue;
    }

    /**
     * Stepper changes become the edit value. When no numeric editor view exists they go to the
     * binding at once; otherwise they wait for apply or focus loss.
     */
    @Override void setValueFromStepper(Quantity<T> newValue) {
        setEditValue(newValue);
        if (m_numericEditorView == null) {
            applyEditValueToBinding();
        }
    }

    @Override protected int getInputFieldConfigKey() {
        return 25;
    }
}
