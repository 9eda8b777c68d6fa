/*
 * Input for a value of type T that is kept in a two-way binding and entered through a mask field
 * view. The view reads this component through an adapter, and no mask settings are held here
 * beyond the inherited fields.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields;

import android.content.Context;

import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper.N4MaskInputComponent2FieldWrapper;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4MaskInputFieldView;

public class MaskInputComponent<T> extends InputComponent {

    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context) {
        N4MaskInputFieldView<T> v = new N4MaskInputFieldView<T>(context);
        v.setAPI(new N4MaskInputComponent2FieldWrapper<T>(this));
        return v;
    }

    public BidirectionalBinding<T> binding;
}
