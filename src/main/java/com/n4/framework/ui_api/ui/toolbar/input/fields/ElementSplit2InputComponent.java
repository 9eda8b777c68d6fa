/*
 * Input showing one value of type T as two sub-properties of types SUB1 and SUB2. Each
 * sub-property is named by a selector string and has its own format, and there is also a separator
 * icon identifier. The value comes from a plain Binding, and the view reads this component through
 * an adapter.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields;

import android.content.Context;

import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.input.Split2InputConfiguration;
import com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper.N4ElementSplit2InputComponent2FieldWrapper;
import com.n4.framework.view.fields.input.N4ElementSplit2InputFieldView;
import com.n4.framework.view.fields.input.N4InputFieldView;

public class ElementSplit2InputComponent<T,SUB1,SUB2> extends InputComponent {

    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context) {
        N4ElementSplit2InputFieldView<T,SUB1,SUB2> v = new N4ElementSplit2InputFieldView<T, SUB1, SUB2>(context);
        v.setAPI(new N4ElementSplit2InputComponent2FieldWrapper<T,SUB1,SUB2>(this));
        return v;
    }

    /**
     * A plain Binding, not a BidirectionalBinding, unlike single-value inputs such as the date or
     * element inputs.
     */
    public Binding<T> binding;
    public String separatorIconIdentifier;
    public String firstPropertySelector;
    public Format<SUB1> firstPropertyFormat;
    public String secondPropertySelector;
    public Format<SUB2> secondPropertyFormat;
    public boolean valueLabelsShown = false;

    public Split2InputConfiguration<T,SUB1,SUB2> inputConfiguration;
}
