/*
 * Date-and-time input built like the date input, with a two-way binding, an input configuration
 * and a format, plus a secondLineFormat and a display mode. The view factory builds a date-time
 * field view, which is fed through an adapter around this component.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields;

import android.content.Context;

import com.n4.framework.model.common.DateTime;
import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.fields.ValueDisplayMode;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper.N4DateTimeInputComponent2FieldWrapper;
import com.n4.framework.view.fields.input.N4DateTimeInputFieldView;
import com.n4.framework.view.fields.input.N4InputFieldView;

public class DateTimeInputComponent extends InputComponent {
    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context) {
        N4DateTimeInputFieldView v = new N4DateTimeInputFieldView(context);
        v.setAPI(new N4DateTimeInputComponent2FieldWrapper(this));
        return v;
    }

    public BidirectionalBinding<DateTime> binding;

    public MixedInputConfiguration<DateTime> inputConfiguration;

    public Format<DateTime> format;

    public Format<DateTime> secondLineFormat;

    /**
     * Defaults to SINGLE_LINE, unlike secondLineFormat, which has no default.
     */
    public ValueDisplayMode displayMode = ValueDisplayMode.SINGLE_LINE;

}
