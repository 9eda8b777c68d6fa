/*
 * Price input that also tracks taxes: taxBinding maps each tax reference to an amount, and
 * taxSelectionMode sets how taxes are chosen. The view factory builds a compound price field view
 * and gives it this component through a field adapter.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields;

import android.content.Context;

import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui_api.ui.CollectionSelectionMode;
import com.n4.framework.ui_api.ui.binding.DataMapBinding;
import com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper.N4CompoundPriceInputComponent2FieldWrapper;
import com.n4.framework.view.fields.input.N4CompoundPriceInputFieldView;
import com.n4.framework.view.fields.input.N4InputFieldView;

public class CompoundPriceInputComponent extends PriceInputComponent {

    public DataMapBinding<PDORef<Tax>, Money> taxBinding;

    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context) {
        N4CompoundPriceInputFieldView v = new N4CompoundPriceInputFieldView(context);
        v.setAPI(new N4CompoundPriceInputComponent2FieldWrapper(this));
        return v;
    }

    /**
     * Null unless assigned, because no default is set here.
     */
    public CollectionSelectionMode taxSelectionMode;
}
