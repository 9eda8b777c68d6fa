/*
 * Wraps a QuantityInputComponent as a QuantityInputField, carrying the same UnitOfMeasure type
 * parameter. It keeps the component for getComponentAPI and runs N4WrapperHelper.setMembers. It
 * then copies the binding, format, default unit, unit input configuration and numeric input mode,
 * each read once.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.toolbar.input.fields.QuantityInputComponent;

public class N4QuantityInputComponent2FieldWrapper<T extends UnitOfMeasure> extends QuantityInputField<T>
{
    private QuantityInputComponent<T> m_api;

    public N4QuantityInputComponent2FieldWrapper( QuantityInputComponent<T> p_api )
    {
        m_api = p_api;
        N4WrapperHelper.setMembers( p_api, this );
        // Assigned after setMembers, so these values win over anything it set for the same fields.
        binding = p_api.binding;
        format = p_api.format;
        defaultUnit = p_api.defaultUnit;
        unitInputConfiguration = p_api.unitInputConfiguration;
        numericInputMode = p_api.numericInputMode;
    }

    public QuantityInputComponent<T> getComponentAPI()
    {
        return m_api;
    }

}
