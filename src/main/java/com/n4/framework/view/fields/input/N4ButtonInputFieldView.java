/*
 * Shows an input field that holds a row of text button actions in place of a value. setAPI accepts
 * only a ButtonInputField, turns each of its actions into a button view with the field's shared
 * action size, hides icons when the display mode is text-only, adds the buttons to a flow view and
 * requests a config update. The field stores no value: getCurrentValue returns null and
 * applyEditValueToBinding only sends a change notification. The flow view fills the value area
 * both in the clear state and during normal updates.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;

import com.n4.framework.model.PropertyDefaultState;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.ButtonInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.uidl.generated.N4ButtonInputFieldType;
import com.n4.framework.uidl.generated.N4InputFieldType;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.button.N4ButtonActionView;
import com.n4.framework.view.fields.N4SizeState;
import com.n4.framework.view.widget.N4ButtonFlowView;

public class N4ButtonInputFieldView extends N4InputFieldView {

    /**
     * Created in the constructor and filled once per setAPI call; it is placed in the value area
     * by both update paths.
     */
    private N4ButtonFlowView m_buttonFlowView;


    public N4ButtonInputFieldView(Context context) {
        super(context);

        m_buttonFlowView = new N4ButtonFlowView(context);

        setSizeState(N4SizeState.BUTTON_FLOW);   // ButtonInputFieldView always has sizeState BUTTON_FLOW !!
    }


    @Override
    public void setAPI(InputField field) {
        if (!(field instanceof ButtonInputField)) {
            // Other field types are rejected before super.setAPI stores them.
            throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " + field.getClass().getSimpleName());
        }
        super.setAPI(field);

        ButtonInputField buttonInputField = (ButtonInputField) field;
        Context ctx = getContext();
        // Buttons are added in the order of the field's actions list.
        for (TextButtonAction action : buttonInputField.actions) {
            N4ButtonActionView actionView = action.createView(ctx);
            actionView.setStateSize(buttonInputField.actionSize);
            // Icons are hidden only in TEXT_ONLY mode and only on views that have an icon view.
            if (TextButtonActionDisplayMode.TEXT_ONLY == buttonInputField.actionDisplayMode && actionView.getIconView() != null) {
                actionView.showIconView(false);
            }
            m_buttonFlowView.addItem(actionView);
        }

        requestUpdateConfig();
    }


    public N4ButtonFlowView getButtonFlowView() {
        return m_buttonFlowView;
    }

    @Override
    public boolean isEditingAllowed() {
        return false;
    }

    /**
     * No listener is registered in setAPI, so there is nothing to detach.
     */
    @Override
    protected void detachFromAPI() {

    }

    @Override
    public Object getCurrentValue() {
        return null;
    }

    @Override
    public void applyEditValueToBinding() {
        // Listeners get a Value change even though nothing is stored.
        notifyChange(N4OnInputFieldChangedListener.FieldChangeType.Value);
    }


    @Override
    public void setStateFocusActionable(N4FocusActionableTraitAPI.FocusActionable state) {
        // Editing is mapped to focused because the buttons cannot be edited; every other state
        // passes through.
        super.setStateFocusActionable(state == N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING
                ? N4FocusActionableTraitAPI.FocusActionable.ACTIVE_FOCUSSED : state);
    }


    @Override
    protected void updateOnClearState(N4FocusActionableTraitAPI.FocusActionable newFocusActionable) {
        // Even in the clear state the buttons stay visible instead of a clear overlay.
        getValueAreaView().setValueView(m_buttonFlowView, null);
    }

    @Override
    protected void updateValueAndActionArea(N4FocusActionableTraitAPI.FocusActionable focusActionable, PropertyDefaultState newPropertyDefaultState,
                                            N4ValueAreaView valueAreaView, N4GridLayout labelAreaLayout) {
        valueAreaView.setValueView(m_buttonFlowView, null);
    }


    @Override
    protected void onUpdateInputFieldConfig(N4InputFieldType config) {
        N4ButtonInputFieldType cfg = (N4ButtonInputFieldType) config;
        // The flow view is configured from its own sub-config before super handles the rest.
        m_buttonFlowView.updateConfig(N4ButtonInputFieldType.get_ButtonFlow(getCurrentFieldComponentConfig(m_buttonFlowView)));

        super.onUpdateInputFieldConfig(cfg); // super is called at the end of onUpdateInputFieldConfig
    }

    @Override
    protected int getInputFieldConfigKey() {
        return 4;
    }
}
