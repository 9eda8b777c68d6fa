/*
 * Configures a text field over a String binding, with soft wrapping OFF by default. It builds an
 * N4TextInputFieldView that receives, through setAPI, a wrapper constructed around this component
 * before the view is returned.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields;

import android.content.Context;

import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.fields.SoftWrapMode;
import com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper.N4TextInputComponent2FieldWrapper;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4TextInputFieldView;

public class TextInputComponent extends InputComponent
{
    public BidirectionalBinding<String> binding;
    
    public SoftWrapMode softWrapMode = SoftWrapMode.OFF;
    
    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context)
    {
        N4TextInputFieldView inputComp = new N4TextInputFieldView(context);
        
        inputComp.setAPI(new N4TextInputComponent2FieldWrapper(this));
        
        return inputComp;
    }
}
