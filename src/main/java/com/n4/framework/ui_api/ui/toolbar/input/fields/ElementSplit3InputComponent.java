/*
 * Three-part version of the split input: one value of type T is shown as sub-properties of types
 * SUB1, SUB2 and SUB3. Each sub-property has its own selector string and format, and the three
 * share one separator icon identifier and a value-label flag. The view reads this component
 * through an adapter.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields;

import android.content.Context;

import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.input.Split3InputConfiguration;
import com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper.N4ElementSplit3InputComponent2FieldWrapper;
import com.n4.framework.view.fields.input.N4ElementSplit3InputFieldView;
import com.n4.framework.view.fields.input.N4InputFieldView;

public class ElementSplit3InputComponent<T,SUB1,SUB2,SUB3> extends InputComponent {

    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context) {
        N4ElementSplit3InputFieldView<T,SUB1,SUB2,SUB3> v = new N4ElementSplit3InputFieldView<T, SUB1, SUB2, SUB3>(context);
        v.setAPI(new N4ElementSplit3InputComponent2FieldWrapper<T,SUB1,SUB2,SUB3>(this));
        return v;
    }

    /**
     * Typed as a plain Binding, as in ElementSplit2InputComponent, not as a BidirectionalBinding.
     */
    public Binding<T> binding;
    public String separatorIconIdentifier;
    public String firstPropertySelector;
    public Format<SUB1> firstPropertyFormat;
    public String secondPropertySelector;
    public Format<SUB2> secondPropertyFormat;
    public String thirdPropertySelector;
    public Format<SUB3> thirdPropertyFormat;
    public boolean valueLabelsShown = false;

    public Split3InputConfiguration<T,SUB1,SUB2,SUB3> inputConfiguration;
}
