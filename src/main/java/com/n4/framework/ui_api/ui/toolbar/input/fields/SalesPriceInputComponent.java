/*
 * Adds a tax-category binding and a selectable-categories setting to the shared price settings of
 * PriceInputComponent. It builds an N4SalesPriceInputFieldView that is wired through setAPI to a
 * wrapper around this component.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields;

import android.content.Context;

import com.n4.framework.graph.categories.GlobalCategory;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper.N4SalesPriceInputComponent2FieldWrapper;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4SalesPriceInputFieldView;

public class SalesPriceInputComponent extends PriceInputComponent
{
    // data
    
    public BidirectionalBinding<PDORef<GlobalCategory>> taxCategoryBinding;
    
    // configuration
    
    public Object selectableTaxCategories;
    
    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context)
    {
        N4SalesPriceInputFieldView inputComp = new N4SalesPriceInputFieldView(context);
        
        inputComp.setAPI(new N4SalesPriceInputComponent2FieldWrapper(this));
        
        return inputComp;
    }
}
