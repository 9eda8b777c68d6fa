/*
 * Abstract base for the field descriptions here, holding the shared label, prompt, call-to-action,
 * layout and access fields and a two-step view factory.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields;

import android.content.Context;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.view.fields.input.N4InputFieldView;

public abstract class InputComponent {

    public AccessLimitation accessLimitation = AccessLimitation.NO;

    public int colSpan = 1;

    public String label;

    public String labelIcon;

    public StructuredText contextualPrompt;

    public String prompt;

    // if the field is empty
    public String noValueText;

    public String callToAction;
    public String callToActionIcon;

    public StructuredText additionalInfo;

    /**
     * Final, so every caller goes through this one entry point, while each subclass supplies only
     * its concrete view in impl_createInputFieldView.
     */
    public final N4InputFieldView impl_createView(Context context) {
        return impl_createInputFieldView(context);
    }
    protected abstract N4InputFieldView impl_createInputFieldView(Context context);
}
