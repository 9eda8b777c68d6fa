/*
 * Adds a binding over a set of Tax references and a tax selection mode to the shared price
 * settings of PriceInputComponent. It builds an N4SimplePriceInputFieldView wired through setAPI
 * to a wrapper around this component.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields;

import android.content.Context;

import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.ui.CollectionSelectionMode;
import com.n4.framework.ui_api.ui.binding.DataSetBinding;
import com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper.N4SimplePriceInputComponent2FieldWrapper;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4SimplePriceInputFieldView;

public class SimplePriceInputComponent extends PriceInputComponent
{
    // data
    
    public DataSetBinding<PDORef<Tax>> taxBinding;
    
    // configuration
    
    public CollectionSelectionMode taxSelectionMode;
    
    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context)
    {
        N4SimplePriceInputFieldView inputComp = new N4SimplePriceInputFieldView(context);
        
        inputComp.setAPI(new N4SimplePriceInputComponent2FieldWrapper(this));
        
        return inputComp;
    }
}
