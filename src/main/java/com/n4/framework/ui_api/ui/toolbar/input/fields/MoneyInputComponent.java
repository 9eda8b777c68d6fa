/*
 * Money amount input: the amount sits in a two-way binding, currencyInputConfiguration holds the
 * currency selection settings, and format sets how amounts are shown. The view factory builds an
 * amount field view, which is fed through an adapter around this component.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields;

import android.content.Context;

import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper.N4MoneyInputComponent2FieldWrapper;
import com.n4.framework.view.fields.input.N4AmountInputFieldView;
import com.n4.framework.view.fields.input.N4InputFieldView;

public class MoneyInputComponent extends InputComponent {
    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context) {
        N4AmountInputFieldView v = new N4AmountInputFieldView(context);
        v.setAPI(new N4MoneyInputComponent2FieldWrapper(this));
        return v;
    }

    public BidirectionalBinding<Money> binding;

    public SelectionInputConfiguration<Currency> currencyInputConfiguration;

    public Format<Money> format;

    public NumericInputMode numericInputMode = NumericInputMode.DEFAULT;

    /**
     * Null unless assigned, whereas numericInputMode defaults to DEFAULT.
     */
    public Currency defaultCurrency;
}
