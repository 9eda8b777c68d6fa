/*
 * Discount input: the discounted amount sits in a two-way binding, while the base amount comes
 * from a plain Binding and has its own display name. The display mode, money format and numeric
 * input mode have defaults, and the view is built through an adapter around this component.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields;

import android.content.Context;

import com.n4.framework.model.common.Money;
import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.fields.DiscountDisplayMode;
import com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper.N4DiscountInputComponent2FieldWrapper;
import com.n4.framework.view.fields.input.N4DiscountInputFieldView;
import com.n4.framework.view.fields.input.N4InputFieldView;

public class DiscountInputComponent extends InputComponent {
    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context) {
        N4DiscountInputFieldView v = new N4DiscountInputFieldView(context);
        v.setAPI(new N4DiscountInputComponent2FieldWrapper(this));
        return v;
    }


    public BidirectionalBinding<Money> discountedAmountBinding;

    /**
     * Typed as Binding rather than BidirectionalBinding, unlike the discounted amount.
     */
    public Binding<Money> baseAmountBinding;

    public DiscountDisplayMode displayMode = DiscountDisplayMode.PLAIN;

    public Format<Money> format;

    public NumericInputMode numericInputMode = NumericInputMode.DEFAULT;

    public String baseAmountDisplayName;
}
