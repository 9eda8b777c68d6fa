/*
 * Base for single- and multiple-selection fields, holding what both share: the options, whether
 * deselection is allowed, delegates that customise, filter and modify the option set, a selection
 * delegate, and settings for a none option. Subclasses set deselectionEnabled in their
 * constructors and supply the value binding and the view.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.CollectionFilterDelegate;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationDelegate;
import com.n4.framework.ui_api.ui.selections.OptionSetModificationDelegate;

public abstract class SelectionInputComponent<VALUE, OPTION> extends InputComponent
{
    /**
     * Declared as Object, so no option type is enforced at compile time.
     */
    public Object options;
    
    /**
     * False unless set; the multi-selection subclass sets it to true in its constructor and the
     * single-selection one sets it to false.
     */
    public boolean deselectionEnabled;
    
    public OptionCustomizationDelegate<SelectionInputComponent<VALUE, OPTION>, OPTION> optionCustomizationDelegate;
    
    public CollectionFilterDelegate<SelectionInputComponent<VALUE, OPTION>, OPTION> optionSetFilterDelegate;
    
    public OptionSetModificationDelegate<SelectionInputComponent<VALUE, OPTION>, OPTION> optionSetModificationDelegate;
    
    public SelectionInputComponentDelegate<SelectionInputComponent<VALUE, OPTION>, VALUE, OPTION> delegate;
    
    public NoneOptionDisplayMode noneOptionDisplayMode = NoneOptionDisplayMode.ICON_AND_LABEL;
    
    public NoneOptionDelegate<SelectionInputComponent<VALUE, OPTION>, OPTION> noneOptionDelegate;
    
    protected Promise.PromiseFunction<Exception> m_presentEditorRejectHandler;
    
    protected Promise.PromiseFunction<ValueEditorResult<OPTION>> m_presentEditorResolveHandler;
    
    protected OPTION m_presentEditorOption;
    
    protected ValueEditor<?, OPTION> m_presentEditorEditor;
    
    /**
     * In this class it opens no editor and returns a promise created by Promise.failure.
     */
    public Promise<ValueEditorResult<OPTION>, ?> presentEditorForOption(ValueEditor<?, OPTION> valueEditor, OPTION option)
    {
        return Promise.failure("not supported yet");
    }
}
