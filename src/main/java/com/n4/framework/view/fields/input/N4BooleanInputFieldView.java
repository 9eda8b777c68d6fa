/*
 * Shows a boolean input field as a toggle value view that stays in sync with the binding of a
 * BooleanInputField. setAPI accepts only that field type, registers this view as a binding
 * listener, copies the label and display mode into the value view and shows the binding's value.
 * Binding changes come back through onChanged. A click on the value view, a click on the field
 * itself, or an action click each go through doActionClick, which flips the value and writes it
 * with applyEditValueToBinding. The field is never in the clear state or in editing.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;
import android.view.View;

import com.n4.framework.model.PropertyDefaultState;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.uidl.generated.N4BooleanInputFieldType;
import com.n4.framework.uidl.generated.N4InputFieldType;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.fields.N4BooleanValueView;
import com.n4.framework.view.fields.N4SizeState;

public class N4BooleanInputFieldView extends N4InputFieldView implements BindingChangeListener<Boolean>, View.OnClickListener {

    /**
     * Created in the constructor; updateValueAndActionArea puts it in the value area whatever
     * state is passed.
     */
    private N4BooleanValueView m_booleanValueView;


    public N4BooleanInputFieldView(Context context) {
        super(context);

        m_booleanValueView = new N4BooleanValueView(context);
        // Both the action-click route and the plain click listener point at this view, so either
        // one toggles the value.
        m_booleanValueView.setOnActionClickInternalListener(this);
        getValueAreaView().setIsBooleanInputField();

        // The label area is hidden because setAPI shows the label text inside the boolean value
        // view.
        getLabelAreaView().setViewVisibility(View.GONE);
        m_booleanValueView.setOnClickListener(this);
        setOnClickListener(this);

        setSizeState(N4SizeState.BUTTON_FLOW); // boolean input field always has sizeState BUTTON_FLOW (!!)
    }


    @Override
    public void setAPI(InputField field) {
        // Other field types are rejected before super.setAPI stores them, so later casts of m_api
        // to BooleanInputField hold.
        if (!(field instanceof BooleanInputField)) {
            throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " + field.getClass().getSimpleName());
        }

        super.setAPI(field);

        BooleanInputField booleanInputField = (BooleanInputField) field;

        // This listener is removed again in detachFromAPI.
        booleanInputField.binding.addListener(this);
        if (m_api.label != null)
            m_booleanValueView.getTextView().setText(new StructuredText(m_api.label));
        m_booleanValueView.setDisplayMode(booleanInputField.displayMode);

        Boolean value = booleanInputField.binding.getValue();
        m_booleanValueView.setValue(value);

        // Starts the field in the non-clear state; the override below forces false in any case.
        setStateClear(false, null);
    }


    @Override
    protected void detachFromAPI() {
        // Nothing to remove when no API was ever set.
        if (m_api != null) {
            ((BooleanInputField) m_api).binding.removeListener(this);
        }
    }


    public N4BooleanValueView getBooleanValueView() {
        return m_booleanValueView;
    }


    @Override
    protected boolean isClearOverlayAllowed() {
        return false; //always showing a value as toggle-button
    }


    @Override
    public boolean isEditingAllowed() {
        return false;
    }


    @Override
    public void onChanged(BindingChangeEvent<Boolean> bindingChangeEvent) {
        Boolean pcValue = bindingChangeEvent.getValue();
        m_booleanValueView.setValue(pcValue);
    }


    @Override
    public Object getCurrentValue() {
        // Returns null when no API is attached, otherwise the binding's value rather than the
        // view's.
        return (m_api != null) ? ((BooleanInputField) m_api).binding.getValue() : null;
    }


    @Override
    public void applyEditValueToBinding() {
        if (m_api != null) {
            BooleanInputField field = (BooleanInputField) this.m_api;
            // When the binding refuses the value, the view is reset to the binding's value so it
            // never shows a rejected state.
            boolean isApplied = field.binding.setValue(m_booleanValueView.getValue());
            if (!isApplied) {
                m_booleanValueView.setValue(field.binding.getValue());
            }
        }
        // Listeners are notified even when there is no API or the value was refused.
        notifyChange(N4OnInputFieldChangedListener.FieldChangeType.Value);
    }


    @Override
    public void setStateClear(boolean isClear, PropertyDefaultState propertyDefaultState) {
        // The isClear argument is ignored and false is passed on, so the toggle always shows a
        // value.
        super.setStateClear(false, propertyDefaultState);
    }

    @Override
    public void setStateFocusActionable(N4FocusActionableTraitAPI.FocusActionable state) {
        // Editing is mapped to focused because this field has no editor; every other state is
        // passed through unchanged.
        super.setStateFocusActionable(state == N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING
                ? N4FocusActionableTraitAPI.FocusActionable.ACTIVE_FOCUSSED : state);
    }

    @Override
    protected void updateValueAndActionArea(N4FocusActionableTraitAPI.FocusActionable focusActionable, PropertyDefaultState newPropertyDefaultState,
                                            N4ValueAreaView valueAreaView, N4GridLayout labelAreaLayout) {
        // The arguments are ignored; the value area always shows the toggle view.
        valueAreaView.setValueView(m_booleanValueView, null);
    }


    private final void doActionClick() {
        // Toggles when no API is attached or access is unrestricted. TRUE becomes FALSE, while
        // FALSE or null becomes TRUE.
        if ((m_api == null) || (AccessLimitation.NO == getAccessLimitation())) {
            if (Boolean.TRUE.equals(m_booleanValueView.getValue())) {
                m_booleanValueView.setValue(Boolean.FALSE);
            } else {
                m_booleanValueView.setValue(Boolean.TRUE);
            }
            applyEditValueToBinding();
        }
    }


    @Override
    public void onActionClick(View view) {
        doActionClick();
    }

    @Override
    public void onClick(View v) {
        doActionClick();
    }

    @Override
    public void dispatchActionClick() {
        super.dispatchActionClick();
    }


    @Override
    protected void onUpdateInputFieldConfig(N4InputFieldType config) {
        // The cast fails fast if a non-boolean config arrives; the value view gets its own
        // sub-config before super runs.
        N4BooleanInputFieldType cfg = (N4BooleanInputFieldType) config;
        m_booleanValueView.updateConfig(N4BooleanInputFieldType.get_BooleanValue(getCurrentFieldComponentConfig(m_booleanValueView)));

        super.onUpdateInputFieldConfig(cfg); // super is called at the end of onUpdateInputFieldConfig
    }

    @Override
    protected int getInputFieldConfigKey() {
        return 3;
    }
}
