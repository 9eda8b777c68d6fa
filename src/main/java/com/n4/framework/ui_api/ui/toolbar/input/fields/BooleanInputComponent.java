/*
 * Describes a true/false input whose value sits in a two-way binding. The view factory builds a
 * boolean field view and gives it this component wrapped in a field adapter, so the view reads the
 * settings through the wrapper.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields;

import android.content.Context;

import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper.N4BooleanInputComponent2FieldWrapper;
import com.n4.framework.view.fields.input.N4BooleanInputFieldView;
import com.n4.framework.view.fields.input.N4InputFieldView;

public class BooleanInputComponent extends InputComponent {

    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context) {
        N4BooleanInputFieldView v = new N4BooleanInputFieldView(context);
        v.setAPI(new N4BooleanInputComponent2FieldWrapper(this));
        return v;
    }

    public BidirectionalBinding<Boolean> binding;
}
