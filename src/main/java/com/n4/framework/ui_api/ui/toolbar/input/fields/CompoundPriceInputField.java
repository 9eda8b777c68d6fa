/*
 * Field-level counterpart of CompoundPriceInputComponent, built on PriceInputField. Its view
 * factory passes this object to the compound price view directly, with no adapter, so that view's
 * setAPI accepts both this field and the component's adapter.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields;

import android.content.Context;

import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui_api.ui.CollectionSelectionMode;
import com.n4.framework.ui_api.ui.binding.DataMapBinding;
import com.n4.framework.ui_api.ui.fields.input.PriceInputField;
import com.n4.framework.view.fields.input.N4CompoundPriceInputFieldView;
import com.n4.framework.view.fields.input.N4InputFieldView;

public class CompoundPriceInputField extends PriceInputField {

    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context) {
        N4CompoundPriceInputFieldView v = new N4CompoundPriceInputFieldView(context);
        v.setAPI(this);
        return v;
    }

    /**
     * Maps each tax reference to a money amount.
     */
    public DataMapBinding<PDORef<Tax>, Money> taxBinding;

    public CollectionSelectionMode taxSelectionMode;
}
