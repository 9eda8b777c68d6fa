/*
 * Date input: the value lives in a two-way binding, inputConfiguration sets how a date can be
 * entered, and format sets how it is shown. The view factory builds a date field view, which is
 * fed through an adapter around this component.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields;

import android.content.Context;

import com.n4.framework.model.common.Date;
import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper.N4DateInputComponent2FieldWrapper;
import com.n4.framework.view.fields.input.N4DateInputFieldView;
import com.n4.framework.view.fields.input.N4InputFieldView;

public class DateInputComponent extends InputComponent {
    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context) {
        N4DateInputFieldView v = new N4DateInputFieldView(context);
        v.setAPI(new N4DateInputComponent2FieldWrapper(this));
        return v;
    }

    public BidirectionalBinding<Date> binding;

    public MixedInputConfiguration<Date> inputConfiguration;

    public Format<Date> format;
}
