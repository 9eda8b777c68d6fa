/*
 * Wraps a MoneyInputComponent as a MoneyInputField. It keeps the component for getComponentAPI and
 * runs N4WrapperHelper.setMembers. It then copies the binding, format, default currency, currency
 * input configuration and numeric input mode, each read once at construction.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.toolbar.input.fields.MoneyInputComponent;

public class N4MoneyInputComponent2FieldWrapper extends MoneyInputField
{
    private MoneyInputComponent m_api;

    public N4MoneyInputComponent2FieldWrapper( MoneyInputComponent p_api )
    {
        m_api = p_api;
        N4WrapperHelper.setMembers( p_api, this );
        // These assignments follow setMembers, so they take precedence over anything it set for
        // the same fields.
        binding = p_api.binding;
        format = p_api.format;
        defaultCurrency = p_api.defaultCurrency;
        currencyInputConfiguration = p_api.currencyInputConfiguration;
        numericInputMode = p_api.numericInputMode;
    }

    public MoneyInputComponent getComponentAPI()
    {
        return m_api;
    }
}
