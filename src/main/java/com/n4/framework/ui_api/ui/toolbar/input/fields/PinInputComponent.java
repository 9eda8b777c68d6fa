/*
 * Configures a PIN entry field whose only setting is a String binding. impl_createInputFieldView
 * creates an N4PinInputFieldView, attaches a wrapper constructed around this component through
 * setAPI, and returns the wired view.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields;

import android.content.Context;

import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper.N4PinInputComponent2FieldWrapper;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4PinInputFieldView;

public class PinInputComponent extends InputComponent
{
    public BidirectionalBinding<String> binding;
    
    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context)
    {
        N4PinInputFieldView inputComp = new N4PinInputFieldView(context);
        
        inputComp.setAPI(new N4PinInputComponent2FieldWrapper(this));
        
        return inputComp;
    }
}
