/*
 * Configures a field for a set of Identifiable items held in a DataSetBinding, on top of
 * CollectionInputComponent. It builds an N4SetInputFieldView and gives it, through setAPI, a
 * wrapper constructed around this component.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields;

import android.content.Context;

import com.n4.framework.lang.Identifiable;
import com.n4.framework.ui_api.ui.binding.DataSetBinding;
import com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper.N4SetInputComponent2FieldWrapper;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4SetInputFieldView;

public class SetInputComponent<T extends Identifiable> extends CollectionInputComponent<T>
{
    public DataSetBinding<T> binding;
    
    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context)
    {
        N4SetInputFieldView<T> inputComp = new N4SetInputFieldView<T>(context);
        
        inputComp.setAPI(new N4SetInputComponent2FieldWrapper<T>(this));
        
        return inputComp;
    }
}
