/*
 * Adapts a CompoundPriceInputComponent to the CompoundPriceInputField type. The constructor copies
 * the shared members through N4WrapperHelper and then the price-specific fields by reference, so
 * reassigning a component field later does not reach the wrapper. getComponentAPI returns the
 * original component.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.ui_api.ui.toolbar.input.fields.CompoundPriceInputComponent;
import com.n4.framework.ui_api.ui.toolbar.input.fields.CompoundPriceInputField;

public class N4CompoundPriceInputComponent2FieldWrapper extends
        CompoundPriceInputField
{
    public N4CompoundPriceInputComponent2FieldWrapper(
            CompoundPriceInputComponent api)
    {
        m_api = api;
        N4WrapperHelper.setMembers(api, this);
        // These run after setMembers, so they overwrite whatever it set in these fields.
        this.amountBinding = api.amountBinding;
        this.amountIsGrossBinding = api.amountIsGrossBinding;
        this.format = api.format;
        this.defaultCurrency = api.defaultCurrency;
        this.displayMode = api.displayMode;
        this.numericInputMode = api.numericInputMode;
        this.taxBinding = api.taxBinding;
        this.taxSelectionMode = api.taxSelectionMode;
    }

    public CompoundPriceInputComponent getComponentAPI()
    {
        return m_api;
    }

    private CompoundPriceInputComponent m_api;
}
