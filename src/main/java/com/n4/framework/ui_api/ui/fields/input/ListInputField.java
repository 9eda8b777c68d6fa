/*
 * Holds a data-list binding for elements of type T and renders through a list input-field view;
 * the view is created on demand and receives this field as its API.
 */
package com.n4.framework.ui_api.ui.fields.input;

import android.content.Context;

import com.n4.framework.ui_api.ui.binding.DataListBinding;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4ListInputFieldView;

public class ListInputField<T> extends CollectionInputField<T> {


    /**
     * Data binding definition.
     */
    public DataListBinding<T> binding;

    /**
     * Subclasses that handle relevant items override this to build a different view.
     */
    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context) {
        N4ListInputFieldView view = new N4ListInputFieldView<T>(context);
        view.setAPI(this);
        return view;
    }

}
