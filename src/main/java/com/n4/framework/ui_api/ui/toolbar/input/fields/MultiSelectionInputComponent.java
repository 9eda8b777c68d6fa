/*
 * Configures a multi-value selection field and builds its view. The component holds a list
 * binding, display settings and a change event. impl_createInputFieldView creates an
 * N4MultiSelectionInputFieldView and hands it, through setAPI, a wrapper constructed around this
 * component. Options, delegates and the deselection flag come from SelectionInputComponent.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields;

import android.content.Context;

import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.DataListBinding;
import com.n4.framework.ui_api.ui.events.EventDelegate2;
import com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper.N4MultiSelectionInputComponent2FieldWrapper;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4MultiSelectionInputFieldView;

public class MultiSelectionInputComponent<VALUE, OPTION> extends SelectionInputComponent<VALUE, OPTION>
{
    /**
     * Turns on deselectionEnabled, which SelectionInputComponent leaves false by default; callers
     * can still change it after construction.
     */
    public MultiSelectionInputComponent()
    {
        deselectionEnabled = true;
    }
    
    public DataListBinding<VALUE> binding;
    
    public CollectionValueDisplayMode displayMode = CollectionValueDisplayMode.SINGLE_LINE_TEXT_ENUMERATION;
    
    public CollectionValueDisplayDelegate<MultiSelectionInputComponent<VALUE, OPTION>, VALUE> displayModeDelegate;
    
    // change event
    public final EventDelegate2<MultiSelectionInputComponent<VALUE, OPTION>, Iterable<VALUE>, UIEventCause> onSelectionChanged = new EventDelegate2<>();
    
    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context)
    {
        N4MultiSelectionInputFieldView<VALUE, OPTION> inputComp = new N4MultiSelectionInputFieldView<VALUE, OPTION>(context);
        
        inputComp.setAPI(new N4MultiSelectionInputComponent2FieldWrapper<VALUE, OPTION>(this));
        
        return inputComp;
    }
}
