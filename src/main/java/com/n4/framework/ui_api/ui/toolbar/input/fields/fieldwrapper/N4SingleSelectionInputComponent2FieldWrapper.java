/*
 * Adapts a SingleSelectionInputComponent so it can be shown as a SingleSelectionInputField. The
 * constructor copies the options, the none-option display mode, the display mode, the deselection
 * flag and the binding. It wraps the required selection delegate and each optional delegate that
 * is present. It also registers a listener that forwards every selection change back to the
 * component's own event.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.toolbar.input.fields.SingleSelectionInputComponent;

public class N4SingleSelectionInputComponent2FieldWrapper<VALUE, OPTION> extends SingleSelectionInputField<VALUE, OPTION> implements N4SelectionInputComponentWrapperComponentAPI<VALUE, OPTION> {

    private SingleSelectionInputComponent<VALUE, OPTION> m_api;

    public N4SingleSelectionInputComponent2FieldWrapper(SingleSelectionInputComponent<VALUE, OPTION> api) {
        m_api = api;
        N4WrapperHelper.setMembers(api, this);
        options = api.options;
        // The selection delegate is always wrapped. The four optional delegates below are wrapped
        // only when non-null, so a missing delegate on the component leaves the field's default in
        // place.
        delegate = new N4SelectionInputComponentDelegate2FieldWrapper<VALUE, OPTION>(api.delegate);
        if (api.optionSetModificationDelegate != null) {
            optionSetModificationDelegate = new N4SelectionInputComponentOptionSetModificationDelegate2FieldWrapper<>(api.optionSetModificationDelegate);
        }
        if (api.optionCustomizationDelegate != null) {
            optionCustomizationDelegate = new N4SelectionInputComponentOptionCustomizationDelegate2FieldWrapper<>(api.optionCustomizationDelegate);
        }
        noneOptionDisplayMode = api.noneOptionDisplayMode;
        if (api.noneOptionDelegate != null) {
            noneOptionDelegate = new N4SelectionInputComponentNoneOptionDelegate2FieldWrapper<>(api.noneOptionDelegate);
        }
        if (api.optionSetFilterDelegate != null) {
            optionSetFilterDelegate = new N4SelectionInputComponentCollectionFilterDelegate2FieldWrapper<>(api.optionSetFilterDelegate);
        }

        this.displayMode = api.displayMode;
        // The display-mode delegate wrapper casts the field back to this wrapper type, which holds
        // because this constructor installs it on this instance.
        if (api.displayModeDelegate != null) {
            displayModeDelegate = new N4SingleSelectionInputComponentValueDisplayDelegate2FieldWrapper<>(api.displayModeDelegate);
        }
        this.deselectionEnabled = api.deselectionEnabled;
        // Re-raises the field's selection event on the component. The component itself is passed
        // as the source instead of the field, and the new option and the event cause are passed
        // through.
        onSelectionChanged.add((s, o, uiEventCause) -> m_api.onSelectionChanged.onEvent(m_api, o, uiEventCause));
        binding = api.binding;
    }

    /**
     * Returns the wrapped component. The display delegate wrapper uses this to turn a field back
     * into its component.
     */
    @Override
    public SingleSelectionInputComponent<VALUE, OPTION> getComponentAPI() {
        return m_api;
    }

}
