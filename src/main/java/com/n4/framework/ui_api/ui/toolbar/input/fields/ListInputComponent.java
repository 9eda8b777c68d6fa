/*
 * List input over a collection: the items come from a data-list binding, and the view factory
 * builds a list field view fed through an adapter around this component. The add, remove and
 * display behaviour comes from the inherited delegate fields.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields;

import android.content.Context;

import com.n4.framework.ui_api.ui.binding.DataListBinding;
import com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper.N4ListInputComponent2FieldWrapper;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4ListInputFieldView;

public class ListInputComponent<T> extends CollectionInputComponent<T> {
    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context) {
        N4ListInputFieldView<T> v = new N4ListInputFieldView(context);
        v.setAPI(new N4ListInputComponent2FieldWrapper<T>(this));
        return v;
    }

    public DataListBinding<T> binding;
}
