/*
 * Input for picking one element of type T: the chosen value sits in a two-way binding, and
 * inputConfiguration holds the selection settings. Optional functions map an element to a status
 * level or to an icon ID, and format renders it. The view gets this component through an adapter.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.fields.ElementDisplayMode;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper.N4ElementInputComponent2FieldWrapper;
import com.n4.framework.view.fields.input.N4ElementInputFieldView;
import com.n4.framework.view.fields.input.N4InputFieldView;

import java.util.function.Function;

public class ElementInputComponent<T> extends InputComponent {
    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context) {
        N4ElementInputFieldView<T> v = new N4ElementInputFieldView<T>(context);
        v.setAPI(new N4ElementInputComponent2FieldWrapper<T>(this));
        return v;
    }

    public BidirectionalBinding<T> binding;
    public Function<T, StatusLevel> statusLevelProvider;
    /**
     * Defaults to TEXT, while the two providers and format stay null until assigned.
     */
    public ElementDisplayMode displayMode = ElementDisplayMode.TEXT;
    public Function<T,String> iconIDProvider;

    public SelectionInputConfiguration<T> inputConfiguration;

    public Format<T> format;
}
