/*
 * Adapts a SimplePriceInputComponent into a SimplePriceInputField. After the common members, it
 * copies the amount and tax bindings, the format, the default currency and the display,
 * numeric-input and tax-selection modes across unchanged.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.ui_api.ui.fields.input.SimplePriceInputField;
import com.n4.framework.ui_api.ui.toolbar.input.fields.SimplePriceInputComponent;

public class N4SimplePriceInputComponent2FieldWrapper extends SimplePriceInputField {

    private SimplePriceInputComponent m_api;

    public N4SimplePriceInputComponent2FieldWrapper(SimplePriceInputComponent api) {
        m_api = api;
        N4WrapperHelper.setMembers(api, this);
        amountBinding = api.amountBinding;
        amountIsGrossBinding = api.amountIsGrossBinding;
        format = api.format;
        defaultCurrency = api.defaultCurrency;
        displayMode = api.displayMode;
        numericInputMode = api.numericInputMode;
        taxBinding = api.taxBinding;
        taxSelectionMode = api.taxSelectionMode;
    }

    /**
     * Gives back the component that this field was built from.
     */
    public SimplePriceInputComponent getComponentAPI() {
        return m_api;
    }

}
