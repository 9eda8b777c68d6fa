/*
 * Lets a display delegate written for SingleSelectionInputComponent serve a
 * SingleSelectionInputField. Each call maps the field back to its component and passes the value
 * through unchanged.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.input.fields.SingleSelectionInputComponent;

public class N4SingleSelectionInputComponentValueDisplayDelegate2FieldWrapper<VALUE, OPTION>
    implements ObjectValueDisplayDelegate<SingleSelectionInputField<VALUE, OPTION>, VALUE> {

    private final ObjectValueDisplayDelegate<SingleSelectionInputComponent<VALUE, OPTION>, VALUE> m_api;

    public N4SingleSelectionInputComponentValueDisplayDelegate2FieldWrapper(ObjectValueDisplayDelegate<SingleSelectionInputComponent<VALUE, OPTION>, VALUE> api) {
        m_api = api;
    }

    @Override
    public TemplateConfig<VALUE> getTemplateConfigForObject(SingleSelectionInputField<VALUE, OPTION> field, VALUE value) {
        // Precondition: the field must be an N4SingleSelectionInputComponent2FieldWrapper. Any
        // other SingleSelectionInputField makes the cast throw ClassCastException. The returned
        // template config comes straight from the component's delegate.
        return m_api.getTemplateConfigForObject(((N4SingleSelectionInputComponent2FieldWrapper<VALUE, OPTION>) field).getComponentAPI(), value);
    }
}
