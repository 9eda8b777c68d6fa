/*
 * Configures a field for Time values, with a Time binding, a MixedInputConfiguration for entering
 * the value and a Format. impl_createInputFieldView creates an N4TimeInputFieldView, hands it a
 * wrapper constructed around this component via setAPI, and returns it.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields;

import android.content.Context;

import com.n4.framework.model.common.Time;
import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper.N4TimeInputComponent2FieldWrapper;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4TimeInputFieldView;

public class TimeInputComponent extends InputComponent
{
    public BidirectionalBinding<Time> binding;
    
    /**
     * No default is assigned, so it stays null unless set.
     */
    public MixedInputConfiguration<Time> inputConfiguration;
    
    public Format<Time> format;
    
    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context)
    {
        N4TimeInputFieldView inputComp = new N4TimeInputFieldView(context);
        
        inputComp.setAPI(new N4TimeInputComponent2FieldWrapper(this));
        
        return inputComp;
    }
}
