/*
 * Lays out a numeric input field and adds an optional plus/minus stepper. The numeric editor is
 * built lazily in showNumericEditorView, which first drops any other editor and then wires the new
 * edit view with the input mode, an optional number format and this view as input method handler.
 * setStepperConfig adds or removes a value-modifier slot that holds a minus and a plus action
 * view. A click on either one reaches onActionClick, which reads the StepperConfig from the field
 * API, applies its handler to the subclass's current value and passes the result back through
 * setValueFromStepper. updateStepperActions disables a button when its handler would leave the
 * value unchanged.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;
import android.view.View;

import com.n4.framework.lang.StrictlyComparable;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.fields.StepperConfig;
import com.n4.framework.ui_api.ui.fields.SupportsStepper;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.fields.input.editors.N4NumericEditorView;
import com.n4.framework.view.text.edit.N4NumericEditView;

public abstract class N4BaseNumericInputFieldView<T> extends N4BaseInputFieldView {

    /**
     * Read only when the editor is built in showNumericEditorView, where it is copied onto the new
     * edit view.
     */
    protected NumericInputMode m_inputMode = NumericInputMode.DEFAULT;

    /**
     * Optional; when null the edit view keeps whatever number format it has by default.
     */
    protected NumberFormat m_format;
    /**
     * The edit view inside m_numericEditorView; both fields are set and cleared together.
     */
    protected N4NumericEditView m_numericEditView;

    /**
     * Created by setStepperConfig and matched by reference in onActionClick; null until a stepper
     * has been configured.
     */
    protected N4ActionBasedValueModifierActionView m_plusActionView;
    protected N4ActionBasedValueModifierActionView m_minusActionView;

    protected N4NumericEditorView m_numericEditorView;


    public N4BaseNumericInputFieldView(Context context) {
        super(context);
    }


    /**
     * Creates the numeric editor view on first use.
     *
     * @return the numeric editor view
     */
    public N4NumericEditorView showNumericEditorView() {
        // Later calls return the existing editor unchanged, so mode and format are applied only
        // once per editor.
        if (m_numericEditorView == null) {
            onRemoveEditorView(); // remove any different editor first !!
            Context context = getContext();

            m_numericEditorView = new N4NumericEditorView(context);
            m_numericEditView = m_numericEditorView.getEditView();
            m_numericEditView.setNumericInputMode(m_inputMode);

            // The format is built from the subclass's getNumberFormatValue, so the system format
            // can depend on the field's current value.
            if (m_format != null)
                m_numericEditView.setNumberFormat(m_format.createSystemNumberFormat(getNumberFormatValue()));

            m_numericEditView.setInputMethodHandler(this);
        }

        return m_numericEditorView;
    }

    @Override
    protected void onRemoveEditorView() {
        // Clearing both references makes the next showNumericEditorView build a fresh editor
        // instead of returning the removed one.
        if (m_numericEditorView != null) {
            m_numericEditorView = null;
            m_numericEditView = null;
        }
        super.onRemoveEditorView();
    }


    @Override
    public void onActionClick(View v) {
        // Stepper clicks still match the plus/minus branches when access is limited, so they are
        // swallowed rather than passed to the base class.
        boolean isActionAllowed = (AccessLimitation.NO == getAccessLimitation());

        if (v == m_plusActionView) {
            StepperConfig<T> stepperConfig = getStepperConfig();
            if (isActionAllowed && (stepperConfig != null)) {
                T value = getValueForStepper();
                // The handler may receive null when the field has no value yet; whatever it
                // returns, null included, is handed to the subclass.
                T newVal = stepperConfig.incrementHandler.apply(value);
                setValueFromStepper(newVal);
            }
        } else if (v == m_minusActionView) {
            StepperConfig<T> stepperConfig = getStepperConfig();
            if (isActionAllowed && (stepperConfig != null)) {
                T value = getValueForStepper();
                T newVal = stepperConfig.decrementHandler.apply(value);
                setValueFromStepper(newVal);
            }
        } else {
            // Any view other than the two stepper buttons is handled by the base class.
            super.onActionClick(v);
        }
    }


    @SuppressWarnings("unchecked")
    private StepperConfig<T> getStepperConfig() {
        // Returns null when the API does not support a stepper, and also when getAPI returns null,
        // because instanceof is false for null.
        InputField field = getAPI();
        if (field instanceof SupportsStepper)
            return ((SupportsStepper) field).getStepperConfig();

        return null;
    }


    public void setStepperConfig(StepperConfig<T> stepperConfig) {
        N4ValueAreaView avv = getValueAreaView();
        N4ViewHandler vm = avv.getSlotView(N4ValueAreaSlotType.VALUE_MODIFIER);

        boolean doUpdate = false;

        // Buttons are created only when the slot is empty, so repeated non-null configs keep the
        // existing buttons; the config itself is not stored and is read from the API each time it
        // is needed.
        if (stepperConfig != null) {
            if (vm == null) {
                doUpdate = true;

                N4ActionBasedValueModifierView actionBasedView= avv.setValueModifierSlotView();

                m_plusActionView = new N4ActionBasedValueModifierActionView(getContext());
                m_plusActionView.setOnActionClickInternalListener(this);
                m_minusActionView= new N4ActionBasedValueModifierActionView(getContext());
                m_minusActionView.setOnActionClickInternalListener(this);

                // Minus is added before plus, which sets their order inside the modifier view.
                actionBasedView.addItem(m_minusActionView);
                actionBasedView.addItem(m_plusActionView);
            }
        } else if (vm != null) {
            doUpdate = true;
            avv.removeSlotView(N4ValueAreaSlotType.VALUE_MODIFIER);
        }

        // Field states are refreshed only when the slot was actually added or removed.
        if (doUpdate)
            requestUpdateFieldStates();
    }


    @SuppressWarnings("unchecked")
    protected void updateStepperActions() {
        // A non-null plus button is the sign that a stepper is present.
        if (m_plusActionView != null) {
            StepperConfig<T> stepperConfig = getStepperConfig();
            T value = getValueForStepper();
            T plusValue = stepperConfig.incrementHandler.apply(value);
            T minusValue = stepperConfig.decrementHandler.apply(value);

            boolean enable;
            // With no current value, a button is enabled when its handler yields a value; for
            // example, if incrementing null gives 0, plus is enabled.
            if (value == null) {
                enable = (plusValue != null);
                m_plusActionView.setEnabled(enable);
                enable = (minusValue != null);
                m_minusActionView.setEnabled(enable);
            } else if (value instanceof Comparable) {
                Comparable<T> compValue = (Comparable<T>) value;

                enable = (0 != compValue.compareTo(plusValue));
                m_plusActionView.setEnabled(enable);
                enable = (0 != compValue.compareTo(minusValue));
                m_minusActionView.setEnabled(enable);

            } else if (value instanceof StrictlyComparable) {
                StrictlyComparable compValue = (StrictlyComparable) value;

                m_plusActionView.setEnabled(!compValue.strictEquals(plusValue));
                m_minusActionView.setEnabled(!compValue.strictEquals(minusValue));
            }
        }
    }

    abstract T getValueForStepper();

    abstract void setValueFromStepper(T value);

    protected abstract Object getNumberFormatValue();

}
