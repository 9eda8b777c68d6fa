/*
 * Configures a field for a single object of type T, with a two-way binding, a display mode
 * defaulting to DOUBLE_LINE, an optional display delegate, a picker and a search-string delegate.
 * impl_createInputFieldView builds an N4ObjectInputFieldView and attaches a wrapper constructed
 * around this component.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields;

import android.content.Context;

import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper.N4ObjectInputComponent2FieldWrapper;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4ObjectInputFieldView;

public class ObjectInputComponent<T> extends InputComponent
{
    public BidirectionalBinding<T> binding;
    
    public ObjectValueDisplayMode displayMode = ObjectValueDisplayMode.DOUBLE_LINE;
    
    public ObjectValueDisplayDelegate<ObjectInputComponent<T>, T> displayModeDelegate;
    
    /**
     * The picker's second type argument is left open, so any ObjectPicker whose first type
     * argument is T can be assigned.
     */
    public ObjectPicker<T, ?> picker;
    
    public ObjectInputComponentDelegate<T> delegate;
    
    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context)
    {
        N4ObjectInputFieldView<T> inputComp = new N4ObjectInputFieldView<T>(context);
        
        inputComp.setAPI(new N4ObjectInputComponent2FieldWrapper<T>(this));
        
        return inputComp;
    }
}
