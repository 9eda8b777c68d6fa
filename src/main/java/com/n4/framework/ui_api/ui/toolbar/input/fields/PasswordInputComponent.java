/*
 * Configures a password entry field whose only setting is a String binding.
 * impl_createInputFieldView creates an N4PasswordInputFieldView, gives it a wrapper constructed
 * around this component through setAPI, and returns it.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields;

import android.content.Context;

import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper.N4PasswordInputComponent2FieldWrapper;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4PasswordInputFieldView;

public class PasswordInputComponent extends InputComponent
{
    public BidirectionalBinding<String> binding;
    
    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context)
    {
        N4PasswordInputFieldView inputComp =  new N4PasswordInputFieldView(context);
        
        inputComp.setAPI(new N4PasswordInputComponent2FieldWrapper(this));
        
        return inputComp;
    }
}
