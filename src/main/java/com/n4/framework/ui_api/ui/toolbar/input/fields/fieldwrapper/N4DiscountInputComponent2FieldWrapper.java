/*
 * Adapts a DiscountInputComponent to the DiscountInputField type. After N4WrapperHelper copies the
 * shared members, the constructor copies both amount bindings, the display and input modes, the
 * format and the base amount display name by reference. getComponentAPI returns the original
 * component.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.ui_api.ui.fields.input.DiscountInputField;
import com.n4.framework.ui_api.ui.toolbar.input.fields.DiscountInputComponent;

public class N4DiscountInputComponent2FieldWrapper extends
        DiscountInputField
{
    public N4DiscountInputComponent2FieldWrapper(DiscountInputComponent api)
    {
        m_api = api;
        N4WrapperHelper.setMembers(api, this);
        this.baseAmountBinding = api.baseAmountBinding;
        this.discountedAmountBinding = api.discountedAmountBinding;
        this.displayMode = api.displayMode;
        this.format = api.format;
        this.baseAmountDisplayName = api.baseAmountDisplayName;
        this.numericInputMode = api.numericInputMode;
    }

    public DiscountInputComponent getComponentAPI()
    {
        return m_api;
    }

    private DiscountInputComponent m_api;
}
