/*
 * Configures a numeric field over a BigDecimal binding, with an optional Format and an input mode
 * that defaults to DEFAULT, and builds an N4NumericInputFieldView wired to a wrapper around this
 * component.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields;

import android.content.Context;

import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper.N4NumericInputComponent2FieldWrapper;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4NumericInputFieldView;

import java.math.BigDecimal;

public class NumericInputComponent extends InputComponent
{
    public BidirectionalBinding<BigDecimal> binding;
    
    public Format<BigDecimal> format;
    
    public NumericInputMode numericInputMode = NumericInputMode.DEFAULT;
    
    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context)
    {
        N4NumericInputFieldView inputComp = new N4NumericInputFieldView(context);
        
        // setAPI runs before the view is returned, so callers never receive the view without its
        // wrapper attached.
        inputComp.setAPI(new N4NumericInputComponent2FieldWrapper(this));
        
        return inputComp;
    }
}
