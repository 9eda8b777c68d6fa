/*
 * Configures a quantity field that is generic over a unit type T. It holds a Quantity<T> binding
 * and format, a numeric input mode, a default unit and a unit selection configuration.
 * impl_createInputFieldView builds an N4UnitInputFieldView<T> and attaches a wrapper constructed
 * around this component.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields;

import android.content.Context;

import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper.N4QuantityInputComponent2FieldWrapper;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4UnitInputFieldView;

public class QuantityInputComponent<T extends UnitOfMeasure> extends InputComponent
{
    public BidirectionalBinding<Quantity<T>> binding;
    
    public Format<Quantity<T>> format;
    
    public NumericInputMode numericInputMode = NumericInputMode.DEFAULT;
    
    public T defaultUnit;
    /**
     * Typed on T like the binding, so the units configured for selection share the unit type of
     * the bound quantity.
     */
    public SelectionInputConfiguration<T> unitInputConfiguration;
    
    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context)
    {
        N4UnitInputFieldView<T> inputComp = new N4UnitInputFieldView<T>(context);
        
        inputComp.setAPI(new N4QuantityInputComponent2FieldWrapper<T>(this));
        
        return inputComp;
    }
}
