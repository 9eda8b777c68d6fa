/*
 * Input for picking one element from a tree: the value sits in a two-way binding,
 * inputConfiguration holds the tree selection settings, and pathProvider turns an element into an
 * array of path strings. The display mode defaults to FULL_PATH, and the view reads this component
 * through an adapter.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields;

import android.content.Context;

import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.fields.ElementTreeDisplayMode;
import com.n4.framework.ui_api.ui.input.TreeSelectionInputConfiguration;
import com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper.N4ElementTreeInputComponent2FieldWrapper;
import com.n4.framework.view.fields.input.N4ElementTreeInputFieldView;
import com.n4.framework.view.fields.input.N4InputFieldView;

import java.util.function.Function;

public class ElementTreeInputComponent<T> extends InputComponent {
    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context) {
        N4ElementTreeInputFieldView<T> v = new N4ElementTreeInputFieldView<T>(context);
        v.setAPI(new N4ElementTreeInputComponent2FieldWrapper<T>(this));
        return v;
    }

    public BidirectionalBinding<T> binding;

    public TreeSelectionInputConfiguration<T> inputConfiguration;

    public Format<T> format;

    public Function<T,String[]> pathProvider;

    /**
     * An icon identifier string, like separatorIconIdentifier in the split inputs.
     */
    public String separatorIconIdentifier;

    public ElementTreeDisplayMode displayMode = ElementTreeDisplayMode.FULL_PATH;

}
