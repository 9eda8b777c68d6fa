/*
 * Copies the members common to all input components onto an input field. Every wrapper constructor
 * calls it first, before setting its type-specific members.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.toolbar.input.fields.InputComponent;

public class N4WrapperHelper {
    /**
     * Assigns ten members one by one. The values are assigned directly, not cloned, so any mutable
     * object held there is shared between component and field.
     */
    public static void setMembers(InputComponent ic, InputField field) {
        field.label = ic.label;
        field.labelIcon = ic.labelIcon;
        field.callToAction = ic.callToAction;
        field.callToActionIcon = ic.callToActionIcon;
        field.noValueText = ic.noValueText;
        field.prompt = ic.prompt;
        field.additionalInfo = ic.additionalInfo;
        field.contextualPrompt = ic.contextualPrompt;
        field.accessLimitation = ic.accessLimitation;
        field.colSpan = ic.colSpan;
    }
}
