/*
 * Adapts a TextInputComponent into a TextInputField. It copies the common members and the binding,
 * and always turns soft wrapping off.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.ui_api.ui.fields.SoftWrapMode;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.toolbar.input.fields.TextInputComponent;

public class N4TextInputComponent2FieldWrapper extends TextInputField {

    private TextInputComponent m_api;

    public N4TextInputComponent2FieldWrapper(TextInputComponent api) {
        m_api = api;
        N4WrapperHelper.setMembers(api, this);
        binding = api.binding;
        // Set to OFF whatever the component specifies, because nothing from the component is read
        // for this member.
        softWrapMode = SoftWrapMode.OFF;
    }

    public TextInputComponent getComponentAPI() {
        return m_api;
    }

}
