/*
 * Configures a single-value selection field with a two-way VALUE binding, a display mode
 * defaulting to DOUBLE_LINE, an optional display delegate and a change event.
 * impl_createInputFieldView builds an N4SingleSelectionInputFieldView and attaches a wrapper
 * constructed around this component. Options and delegates come from SelectionInputComponent.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields;

import android.content.Context;

import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.events.EventDelegate2;
import com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper.N4SingleSelectionInputComponent2FieldWrapper;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4SingleSelectionInputFieldView;

public class SingleSelectionInputComponent<VALUE, OPTION> extends SelectionInputComponent<VALUE, OPTION>
{
    /**
     * Keeps deselectionEnabled at false, the inherited default, but states it explicitly; callers
     * can change it after construction.
     */
    public SingleSelectionInputComponent()
    {
        deselectionEnabled = false;
    }
    
    public BidirectionalBinding<VALUE> binding;
    
    public ObjectValueDisplayMode displayMode = ObjectValueDisplayMode.DOUBLE_LINE;
    
    public ObjectValueDisplayDelegate<SingleSelectionInputComponent<VALUE, OPTION>, VALUE> displayModeDelegate;
    
    // change event
    public final EventDelegate2<SingleSelectionInputComponent<VALUE, OPTION>, VALUE, UIEventCause> onSelectionChanged = new EventDelegate2<>();
    
    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context)
    {
        N4SingleSelectionInputFieldView<VALUE, OPTION> inputComp = new N4SingleSelectionInputFieldView<VALUE, OPTION>(context);
        
        inputComp.setAPI(new N4SingleSelectionInputComponent2FieldWrapper<VALUE, OPTION>(this));

        return inputComp;
    }
}
