/*
 * Shows and edits a string property through a read-only display view and an editor view, chosen by
 * soft wrap mode and text mode, and keeps an edit value in step with the field's string binding.
 * setAPI must come first: it registers this view on the binding and on any related value binding,
 * creates a display view and loads the binding value (with formatting removed in plain text mode)
 * into m_editValue. Focus changes move the value: leaving NOT_ACTIVE loads it from the binding,
 * returning to NOT_ACTIVE writes it back. Editor callbacks update the edit value and report
 * dirtiness. updateValueAndActionArea places the current view into the value area, and
 * onUpdateInputFieldConfig pushes component configs into whichever views exist.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;
import android.view.View;

import com.n4.framework.model.PropertyDefaultState;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.TextMode;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.SoftWrapMode;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fields.input.relatedvalue.RelatedValueConfig;
import com.n4.framework.ui_api.ui.input.TextInputConfiguration;
import com.n4.framework.uidl.generated.N4InputFieldType;
import com.n4.framework.uidl.generated.N4TextInputFieldType;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.fields.N4SizeState;
import com.n4.framework.view.fields.input.editors.N4SoftWrappedStructuredTextEditorView;
import com.n4.framework.view.fields.input.editors.N4SoftWrappedTextEditorView;
import com.n4.framework.view.fields.input.editors.N4StructuredTextEditorView;
import com.n4.framework.view.fields.input.editors.N4TextEditorView;
import com.n4.framework.view.input.N4InputMethodHandler;
import com.n4.framework.view.text.edit.N4StructuredTextEditView;
import com.n4.framework.view.text.edit.N4TextEditView;
import com.n4.framework.view.widget.N4SingleLineValueView;
import com.n4.framework.view.widget.N4SoftWrappedValueView;

/**
 * Listens on the field's string binding through onChanged and receives editor callbacks as the
 * input method handler of every editor it creates.
 */
public class N4TextInputFieldView extends N4InputFieldView implements BindingChangeListener<String>, N4InputMethodHandler
{
    // View related data
    private N4SingleLineValueView m_textView;
    private N4SoftWrappedValueView m_softWrappedTextView;
    /**
     * At most one of these four editor fields is non-null, because every editor show method calls
     * hideEditorView before it creates its editor.
     */
    private N4TextEditorView m_textEditorView;
    private N4SoftWrappedTextEditorView m_softWrappedTextEditorView;
    private N4StructuredTextEditorView m_structuredTextEditorView;
    private N4SoftWrappedStructuredTextEditorView m_softWrappedStructuredTextEditorView;
    private N4DefaultConfirmationView m_defaultConfirmationView;
    /**
     * OFF is the starting value, so a setAPI whose field is also OFF creates no editor inside
     * setSoftWrapMode, which only acts on a change of mode.
     */
    private SoftWrapMode m_softWrapMode = SoftWrapMode.OFF;
    private TextInputConfiguration m_inputConfiguration;
    
    // Data for the current data edited in text input fields 
    protected String m_editValue;

    /**
     * Created only when the API has a related value config at setAPI time. detachFromAPI removes
     * it and sets it back to null.
     */
    private BindingChangeListener<Object> m_relatedValueListener;

    public N4TextInputFieldView(Context context)
    {
        super(context);
    }
    
    @Override
    public void setAPI(InputField api)
    {
        // The type is checked before anything reaches the base class, because _getAPI later casts
        // m_api without checking it. A plain InputField fails here with the message "setAPI called
        // with invalid api argument, unexpected: InputField".
        if( !(api instanceof TextInputField) )
        {
            StringBuilder sb = new StringBuilder();
            sb.append("setAPI called with invalid api argument, unexpected: ").append(api.getClass().getSimpleName());
            throw new IllegalArgumentException(sb.toString());
        }

        // From here on the API is used through _getAPI, which reads m_api rather than the local
        // cast.
        super.setAPI(api);
        
        final TextInputField textInputField = (TextInputField)api; 
        // From now on, every binding change reaches onChanged and overwrites the edit value.
        // detachFromAPI undoes this registration.
        textInputField.binding.addListener(this);
        
        // Apply soft wrap mode
        showSingleLineValueView();
        // A display view already exists at this point, so setSoftWrapMode only has to swap it and
        // create an editor when the mode differs from the current one.
        setSoftWrapMode(textInputField.softWrapMode);
        
        // Apply input configuration
        m_inputConfiguration = textInputField.inputConfiguration;

        final RelatedValueConfig relatedValueConfig = _getAPI().getRelatedValueConfig();
        if (relatedValueConfig != null)
        {
            // Related value changes are acted on only while the field is in ACTIVE_EDITING; in any
            // other focus state they are ignored.
            m_relatedValueListener = new BindingChangeListener<Object>() 
            { 
                @Override 
                public void onChanged(BindingChangeEvent<Object> event) 
                { 
                    if(N4TextInputFieldView.this.getStateFocusActionable() == N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING)
                    {
                        N4TextInputFieldView.this.handleSupportsRelatedValue();  
                    }
                }
            };
            
            relatedValueConfig.binding.addListener(m_relatedValueListener);           
        }
        
        // Init the component with latest state

        m_editValue = textInputField.binding.getValue();

        //if TextMode is PLAIN_TEXT then we remove here the formatting for the value of this TextInputField
        if (TextMode.PLAIN_TEXT == textInputField.textMode)
            m_editValue = StructuredText.removeFormattings(m_editValue);

        // clear
        final boolean isValueNull = (m_editValue == null);
        // When the clear state has to flip, setStateClear takes over. Otherwise it already
        // matches; for example, a null value on a field that is already clear takes the else
        // branch. The views are then refreshed directly, but only once a box config exists.
        if (getStateClear() != isValueNull)
            setStateClear(isValueNull, null);
        else
        {
            // update view
            requestUpdateConfig();
            if (getBoxConfig() != null)
                setUpViews(m_editValue);
        }
    }

    /**
     * Detaches the listeners from m_api so that this view does not hold onto state from a previous m_api.
     * Subclasses should ensure they remove listeners as well
     */
    @Override
    protected void detachFromAPI()
    {
        // If we already have an API then we detach the listeners
        if (m_api != null)
        {
            TextInputField textInputField = _getAPI();

            textInputField.binding.removeListener(this);

            if (m_relatedValueListener != null)
            {
                // The config is read again from the field. The listener is non-null only if this
                // config was non-null when setAPI ran.
                RelatedValueConfig relatedValueConfig = textInputField.getRelatedValueConfig();
                relatedValueConfig.binding.removeListener(m_relatedValueListener);
                m_relatedValueListener = null;
            }
        }
    }

    /**
     * An unchecked cast of m_api. It relies on setAPI accepting only a TextInputField, and it
     * returns null when no API is set.
     */
    private TextInputField _getAPI()
    {
        return (TextInputField)m_api;
    }

    /**
     * Creates the single line view lazily and drops any soft wrapped one. Repeated calls return
     * the same instance and do not reset the size state, because SINGLE_LINE is applied only when
     * the view is created.
     */
    public N4SingleLineValueView showSingleLineValueView()
    {
        if (m_textView == null)
        {
            m_softWrappedTextView = null;
            m_textView = new N4SingleLineValueView(getContext());

            setSizeState(N4SizeState.SINGLE_LINE);
        }

        return m_textView;
    }

    /**
     * The mirror of showSingleLineValueView: it drops the single line view and sets DYNAMIC size
     * only when it creates the soft wrapped view.
     */
    public N4SoftWrappedValueView showSoftWrappedView()
    {
        if (m_softWrappedTextView == null)
        {
            m_textView = null;
            m_softWrappedTextView = new N4SoftWrappedValueView(getContext());

            setSizeState(N4SizeState.DYNAMIC);
        }

        return m_softWrappedTextView;
    }

    /**
     * Creating this editor discards any other editor. The new editor reports to this view, gets
     * the current input configuration and gets the prompt text when an API is set. SINGLE_LINE
     * size is applied only on creation.
     */
    public N4TextEditorView showTextEditorView()
    {
        if (m_textEditorView == null)
        {
            hideEditorView();

            m_textEditorView = new N4TextEditorView(getContext());

            N4TextEditView editView = m_textEditorView.getEditView();
            
            //register to be notified
            editView.setInputMethodHandler(this);
            
            // Set text input configuration
            editView.setTextInputConfiguration(m_inputConfiguration);

            // set size state
            setSizeState(N4SizeState.SINGLE_LINE);
            
            if (m_api != null)
                editView.setPromptText(m_api.impl_getPromptText());
        }

        return m_textEditorView;
    }

    /**
     * When keepSize is false, DYNAMIC size is applied even if the editor already existed.
     * setSoftWrapMode and the line count check pass true so that they can create or reuse the
     * editor without changing the field's size state.
     */
    public N4SoftWrappedTextEditorView showSoftWrappedTextEditorView(boolean keepSize)
    {
        if (m_softWrappedTextEditorView == null)
        {
            hideEditorView();

            m_softWrappedTextEditorView = new N4SoftWrappedTextEditorView(getContext());

            N4TextEditView editView = m_softWrappedTextEditorView.getEditView();

            //register to be notified
            editView.setInputMethodHandler(this);
            
            // Set text input configuration
            editView.setTextInputConfiguration(m_inputConfiguration);
            
            if (m_api != null)
                editView.setPromptText(m_api.impl_getPromptText());            
        }

        if (!keepSize)
            setSizeState(N4SizeState.DYNAMIC);

        return m_softWrappedTextEditorView;
    }

    /**
     * Unlike the other editor show methods, this one leaves the size state unchanged, both when it
     * creates the editor and when it reuses one.
     */
    public N4StructuredTextEditorView showStructuredTextEditorView()
    {
        if (m_structuredTextEditorView == null)
        {
            hideEditorView();

            m_structuredTextEditorView = new N4StructuredTextEditorView(getContext());

            N4StructuredTextEditView editView = m_structuredTextEditorView.getEditView();

            //register to be notified
            editView.setInputMethodHandler(this);
            
            // Set text input configuration
            editView.setTextInputConfiguration(m_inputConfiguration);

            if (m_api != null)
                editView.setPromptText(m_api.impl_getPromptText());            

        }

        return m_structuredTextEditorView;
    }

    public N4SoftWrappedStructuredTextEditorView showSoftWrappedStructuredTextEditorView(boolean keepSize)
    {
        if (m_softWrappedStructuredTextEditorView == null)
        {
            hideEditorView();

            m_softWrappedStructuredTextEditorView = new N4SoftWrappedStructuredTextEditorView(getContext());

            N4StructuredTextEditView editView = m_softWrappedStructuredTextEditorView.getEditView();

            //register to be notified
            editView.setInputMethodHandler(this);

            // Set text input configuration
            editView.setTextInputConfiguration(m_inputConfiguration);

            if (m_api != null)
                editView.setPromptText(m_api.impl_getPromptText());            
            
        }

        if (!keepSize)
         setSizeState(N4SizeState.DYNAMIC);

        return m_softWrappedStructuredTextEditorView;
    }

    /**
     * Get the view used for this text input field to display developer suggestions See: {@link PropertyDefaultState#DEVELOPER_SUGGESTION_DEFAULT}.
     * 
     * @return default value view
     */
    public N4DefaultConfirmationView getDefaultConfirmationView()
    {
        // Created lazily, with this view as its internal click listener. Its config is pushed only
        // by onUpdateInputFieldConfig, and only if the view already exists when that runs.
        if (m_defaultConfirmationView == null)
        {
            m_defaultConfirmationView = new N4DefaultConfirmationView(getContext());
            m_defaultConfirmationView.setOnActionClickInternalListener(this);
            
            // updateInputConfig is not called here; it is done when the input field config is updated
        }

        return m_defaultConfirmationView;
    }

    /**
     * Only drops the references to all four editors. It runs before any editor is created and when
     * updateValueAndActionArea leaves editing.
     */
    private void hideEditorView()
    {
        if (m_textEditorView != null)
            m_textEditorView = null;

        if (m_softWrappedTextEditorView != null)
            m_softWrappedTextEditorView = null;

        if (m_structuredTextEditorView != null)
            m_structuredTextEditorView = null;
       
        if (m_softWrappedStructuredTextEditorView != null)
            m_softWrappedStructuredTextEditorView = null;
    }
    
    public void setSoftWrapMode(SoftWrapMode softWrapMode)
    {
        // Setting the same mode again does nothing, so no views are rebuilt.
        if (m_softWrapMode != softWrapMode)
        {
        	m_softWrapMode = softWrapMode;

            // While the user is actively editing, the display view is left alone; it is swapped at
            // the next focus change.
            if(N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING != getStateFocusActionable())
        	{
        		// Only ON selects the soft wrapped display here. EDIT_ONLY gets the single line
        		// display but, below, a soft wrapped editor.
        		if (SoftWrapMode.ON == m_softWrapMode)
        			showSoftWrappedView();
        		else
        			showSingleLineValueView();
        	}

        	// Without an API, plain text is assumed, so a plain text editor is chosen.
        	boolean isPlainText = true;
            if(m_api != null)
            	isPlainText = (TextMode.PLAIN_TEXT == _getAPI().textMode);

            // Any mode other than OFF prepares a soft wrapped editor with keepSize true. For
            // example, ON with a non-plain text mode yields the soft wrapped structured editor and
            // keeps the current size state.
            if (SoftWrapMode.OFF != m_softWrapMode)
        	{
        		if (isPlainText)
        			showSoftWrappedTextEditorView(true);
        		else
        			showSoftWrappedStructuredTextEditorView(true);
        	}
        	else
        	{
        		if (isPlainText)
        			showTextEditorView();
        		else
                	showStructuredTextEditorView();
        	}
            
            requestUpdateStates();
        }
    }

    public SoftWrapMode getSoftWrapMode()
    {
        return m_softWrapMode;
    }

    /**
     * Writes to the binding first. When the binding rejects the value, the value the binding holds
     * instead is taken and pushed to the views through setEditValue. Without an API the value is
     * only cached.
     */
    private void setValue(String value)
    {
        // We want to see if the value passed in is actually
        // what is retained by the binding. If not, we use the binding's
        // value
        if (m_api != null)
        {
        	TextInputField _api = _getAPI();
        	
            boolean sameValueAccepted = _api.binding.setValue(value);
            
            if (!sameValueAccepted)
            {
                // If value setting goes bad, use the last good value
                value = _api.binding.getValue();
                setEditValue(value);
            }
        }

        // Then cache the value in this class var
        m_editValue = value;
    }

    /**
     * The views and the clear state are updated only when an API is set; the clear state follows
     * whether the value is null.
     */
    protected void setEditValue(String value)
    {
    	m_editValue = value;

        if (m_api != null)
        {
    		setUpViews(m_editValue);
            setStateClear(m_editValue == null, null);
    	}
    }

    /**
     * The flag is raised while text is pushed into the editors and then restored to its earlier
     * value rather than cleared, so an outer caller that had already raised it keeps it raised.
     */
    private void setUpViews()
    {
        boolean level = m_dontNotifyEditorChange;
        m_dontNotifyEditorChange = true;
        setUpViews(m_editValue);
        m_dontNotifyEditorChange = level;
    }

    /**
     * A null value is shown as an empty string.
     */
    private void setUpViews(String text)
    {
        //sets up both the text and edit views


        if (text == null)
            text = "";

        final StructuredText structuredText = new StructuredText(text);

        // Unlike setSoftWrapMode, any mode other than OFF, EDIT_ONLY included, selects the soft
        // wrapped display here. showSoftWrappedView then drops the single line view.
        if (SoftWrapMode.OFF == m_softWrapMode)
        {
            N4SingleLineValueView valueView = showSingleLineValueView();
            valueView.setText(structuredText);
        }
        else
        {
        	N4SoftWrappedValueView valueView = showSoftWrappedView();
            valueView.setText(structuredText);
        }

        // Only one editor can exist, so the first non-null one in this order gets the text. Plain
        // editors get the raw string and structured editors get a StructuredText.
        if (m_textEditorView != null)
            m_textEditorView.getEditView().setText(text);
        else
        {
            if (m_softWrappedTextEditorView != null)
                m_softWrappedTextEditorView.getEditView().setText(text);
            else
            {
                if (m_structuredTextEditorView != null)
                    m_structuredTextEditorView.setText(structuredText);
                else
                  if (m_softWrappedStructuredTextEditorView != null)
                    m_softWrappedStructuredTextEditorView.setText(structuredText);
            }
        }
    }

    @Override
    public Object getCurrentValue()
    {
    	// Returns the value being edited, which can differ from the binding until it is applied or
    	// focus leaves.
    	return m_editValue;
    }

    /** 
     * Applies the edit value to the binding and notifies a value change.
     */
    @Override
    public void applyEditValueToBinding()
    {
        // setValue may replace m_editValue with the binding's own value when the binding rejects
        // it. The Value change is notified only after that, so listeners see the value that was
        // actually kept.
        setValue(m_editValue);
        notifyChange(N4OnInputFieldChangedListener.FieldChangeType.Value);
    }

    /**
     * A clear sets the edit value to null. Other changes read the text from a plain or structured
     * edit view; a view of any other type leaves the edit value unchanged.
     */
    @Override
    public void onEditorChangeListener(View view, boolean isClear)
    {
        // When clear has happened, the edit value becomes null
        if (isClear)
            m_editValue = null;
        else
        {
            if (view instanceof N4TextEditView)
                m_editValue = ((N4TextEditView)view).getText();
            else if (view instanceof N4StructuredTextEditView)
                m_editValue = ((N4StructuredTextEditView)view).getText().toString();
        }

        // The base class is informed before the dirty check. IsDirty is sent only when the edit
        // value differs from the binding value, stripped of formatting in plain text mode. For
        // example, binding "abc" and text "abcd" notifies, while typing back to "abc" does not.
        super.onEditorChangeListener(view, isClear);
        if (m_api != null)
        {
            TextInputField textInputField = _getAPI();
            String valueBinding = textInputField.binding.getValue();

            //if TextMode is PLAIN_TEXT then we remove here the formatting
            if (TextMode.PLAIN_TEXT == textInputField.textMode) 
                valueBinding = StructuredText.removeFormattings(valueBinding);
            
            if (!StringHelper.equals(valueBinding, m_editValue))
                notifyChange(N4OnInputFieldChangedListener.FieldChangeType.IsDirty);
        }
    }

    @Override
    public void onStateClearChanged(boolean clear)
    {
        // When the field is not active, a clear is written straight to the binding. While it has
        // focus only the edit value is cleared, and the binding receives it when focus returns to
        // NOT_ACTIVE.
        if (clear)
        {
            if (N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE == getStateFocusActionable())
                setValue(null);
            else
                setEditValue(null);
        }
        else
        {
            // A field that is no longer clear drops the related value slot.
            N4ValueAreaView valueAreaView = getValueAreaView();
            valueAreaView.removeSlotView(N4ValueAreaSlotType.RELATED_VALUE);
        }

        super.onStateClearChanged(clear);
    }

    @Override
    public void onStateFocusActionableChanged(N4FocusActionableTraitAPI.FocusActionable oldFocusActionable,
            N4FocusActionableTraitAPI.FocusActionable focusActionable)
    {
        // Leaving NOT_ACTIVE loads the binding value as the new edit value. Returning to
        // NOT_ACTIVE commits the edit value, unless m_dontUpdateValueFromFocusChange is set. A
        // move between two active states, such as ACTIVE_FOCUSSED to ACTIVE_EDITING, moves no
        // value.
        if (N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE == oldFocusActionable)
        {
            String value = null;
            if (m_api != null)
            {
                value = _getAPI().binding.getValue();

                if (TextMode.PLAIN_TEXT == _getAPI().textMode)
                    value = StructuredText.removeFormattings(value);
            }
            setEditValue(value);
        }
        else if (N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE == focusActionable)
        {
            if (!m_dontUpdateValueFromFocusChange)
                setValue(m_editValue);
        }

        // Entering editing prepares the editor that matches the soft wrap and text modes. Here
        // keepSize is false, so the soft wrapped editors switch the size state to DYNAMIC.
        if (N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING == focusActionable)
        {
            boolean isPlainText = true;
            if(m_api != null)
            	isPlainText = (TextMode.PLAIN_TEXT == _getAPI().textMode);
            
            if (SoftWrapMode.OFF == m_softWrapMode)
            {
                if (isPlainText)
                    showTextEditorView();
                else
                    showStructuredTextEditorView();
            }
            else
            {
            	if (isPlainText)
                    showSoftWrappedTextEditorView(false);
                else
                	showSoftWrappedStructuredTextEditorView(false);
            }
        }
        else
        {
            // Outside editing only ON gets the soft wrapped display; EDIT_ONLY and OFF get the
            // single line one.
            if (SoftWrapMode.ON == m_softWrapMode)
                showSoftWrappedView();
            else
                showSingleLineValueView();
        }

        // The related value slot stays only while the field is being edited and is clear; in every
        // other combination it is removed.
        if (!(N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING == focusActionable && getStateClear()))
        {
            final N4ValueAreaView valueAreaView = getValueAreaView();
            valueAreaView.removeSlotView(N4ValueAreaSlotType.RELATED_VALUE);
        }
    }

    @Override
    public boolean isEditingAllowed()
    {
        // The views are refreshed first, so the display view measured by the posted check shows
        // the current edit value.
        setUpViews(m_editValue);

        boolean value = super.isEditingAllowed();
        // A soft wrapped, non-empty field that was not tapped decides after measuring its line count
        if (value && !isTapped() && SoftWrapMode.OFF != m_softWrapMode && !getStateClear())
        {
            // Editing is refused for now. The posted check runs later on the UI thread, when the
            // display view has measured sizes, and it may still promote the field to
            // ACTIVE_EDITING.
            value = false;
            post(new N4SoftWrapTextEditingCheck());
        }

        return value;
    }

    @Override
    public boolean shouldShowInputMethod()
    {
        // The input method is shown in every active state, focused or editing, and never when the
        // field is not active.
        return(N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE != getStateFocusActionable());
    }

    /**
     * Defers checkLineCountForActiveEditing until after the current UI work, as posted by
     * isEditingAllowed.
     */
    private final class N4SoftWrapTextEditingCheck implements Runnable
    {
        @Override
        public void run()
        {
            checkLineCountForActiveEditing();
        }
    }

    private void checkLineCountForActiveEditing()
    {
        // The conditions are checked again because the state may have changed between posting and
        // running.
        if (!getStateClear() && N4FocusActionableTraitAPI.FocusActionable.ACTIVE_FOCUSSED == getStateFocusActionable() && SoftWrapMode.OFF != m_softWrapMode)
        {
            View view;
            int virtualLineCount;
            int lineCount = -1;

            // The editor is measured with exactly the display view's width and an unbounded
            // height, so its text wraps as it would in that space.
            final int query = MeasureSpec.EXACTLY;

            boolean isPlainText = true;
            if(m_api != null)
            	isPlainText = (TextMode.PLAIN_TEXT == _getAPI().textMode);
            
            if (!isPlainText)
            {
                N4StructuredTextEditorView editorView = showSoftWrappedStructuredTextEditorView(true);
                editorView.setText(new StructuredText(m_editValue));

                // Whichever display view exists supplies the measured width and height.
                if (m_softWrappedTextView == null)
                    view = m_textView;
                else
                    view = m_softWrappedTextView;

                int width = view.getMeasuredWidth();
                int height = view.getMeasuredHeight();

                int index = -1;
                // An editor that is not attached is appended with its config, only for this
                // measurement. index is the child count before addView, so removeViewAt(index)
                // removes exactly that appended editor.
                if (m_softWrappedStructuredTextEditorView.getParent() == null)
                {
                    index = getChildCount();
                    m_softWrappedStructuredTextEditorView.updateConfig(N4TextInputFieldType.get_SoftWrappedStructuredText(getCurrentFieldComponentConfig(m_softWrappedStructuredTextEditorView)));
                    addView(m_softWrappedStructuredTextEditorView);
                }

                // The current max lines are saved, and the limit is lifted so that getLineCount
                // reports the full wrapped count. The saved limit is restored after measuring.
                lineCount = editorView.getMaxLines();
                editorView.setMaxLines(Integer.MAX_VALUE);

                m_softWrappedStructuredTextEditorView.measure(MeasureSpec.makeMeasureSpec(width, query), MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED));

                if (index != -1)
                    removeViewAt(index);

                virtualLineCount = editorView.getLineCount();

                editorView.setMaxLines(lineCount);
            }
            else
            {
                N4TextEditorView editorView = showSoftWrappedTextEditorView(true);
                editorView.setText(m_editValue);

                if (m_softWrappedTextView == null)
                    view = m_textView;
                else
                    view = m_softWrappedTextView;

                int width = view.getMeasuredWidth();
                int height = view.getMeasuredHeight();

                int index = -1;
                if (m_softWrappedTextEditorView.getParent() == null)
                {
                    index = getChildCount();
                    m_softWrappedTextEditorView.updateConfig(N4TextInputFieldType.get_SoftWrappedText(getCurrentFieldComponentConfig(m_softWrappedTextEditorView)));
                    addView(m_softWrappedTextEditorView);
                }

                lineCount = editorView.getMaxLines();
                editorView.setMaxLines(Integer.MAX_VALUE);

                m_softWrappedTextEditorView.measure(MeasureSpec.makeMeasureSpec(width, query), MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED));

                if (index != -1)
                    removeViewAt(index);

                virtualLineCount = editorView.getLineCount();

                editorView.setMaxLines(lineCount);
            }

            boolean fits;
            // With ON the text fits when its wrapped lines do not exceed the saved max lines. For
            // example, a limit of 3 and text that wraps to 2 lines enters editing, while text that
            // wraps to 5 lines stays focused. EDIT_ONLY fits only with exactly one line.
            if (SoftWrapMode.ON == m_softWrapMode)
                fits = virtualLineCount <= lineCount;
            else
                fits = (SoftWrapMode.EDIT_ONLY == m_softWrapMode) && (1 == virtualLineCount);

            if (fits)
                setStateFocusActionable(N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING);

            // The focus is updated whether or not the field entered editing.
            updateFocus(false, true);
        }
    }

    /**
     * We override this method because we handle click on soft wrap text field differently.<br /> If the field is soft wrapped, not empty,
     * focussed and not access limited, it switches to active editing before the click is passed on.
     */
    @Override
    public boolean performClick()
    {

        // A click enters editing directly, without the line count measurement. OFF mode and clear
        // fields leave the handling to the base class.
        if (SoftWrapMode.OFF != m_softWrapMode && !getStateClear())
        {
            if (N4FocusActionableTraitAPI.FocusActionable.ACTIVE_FOCUSSED == getStateFocusActionable() &&
                AccessLimitation.NO == getAccessLimitation())
                setStateFocusActionable(N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING);
        }

        return super.performClick();
    }

    @Override
    protected N4DefaultConfirmationView _getDefaultConfirmationView()
    {
        // Returns the view only if it already exists and does not create one; it is null until
        // getDefaultConfirmationView has run.
        return m_defaultConfirmationView;
    }
    
    //***************************************************************
    // Listening on text input field binding changes
    //***************************************************************
    @Override
    public void onChanged(BindingChangeEvent<String> event)
    {
        // Every binding change replaces the edit value, including while the user is editing; it is
        // stripped of formatting in plain text mode. This listener is only registered by setAPI,
        // so an API is present here.
        final String value = event.getValue();
        
        // EditValue
        TextInputField _api = _getAPI();
        setEditValue(TextMode.PLAIN_TEXT == _api.textMode ? StructuredText.removeFormattings(value) : value);
    }
    
    @Override
    protected void updateValueAndActionArea(N4FocusActionableTraitAPI.FocusActionable focusActionable, PropertyDefaultState propertyDefaultState, N4ValueAreaView valueAreaView, N4GridLayout gridLayout)
    {
        // The input method flag is reset first, so only the ACTIVE_FOCUSSED path that shows a
        // display view sets it back to true.
        valueAreaView.setActiveN4InputMethod(false);

        if (PropertyDefaultState.DEVELOPER_SUGGESTION_DEFAULT == propertyDefaultState)
        {
            // A developer suggestion default replaces the value view with the confirmation view,
            // which is active in every focus state except NOT_ACTIVE.
            getDefaultConfirmationView().setStateActive(N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE != focusActionable);
            valueAreaView.setValueView(m_defaultConfirmationView, null);
        }
        else
        {
            if (N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING == focusActionable)
            {
                // The editor text is refreshed with editor notifications suppressed, so the
                // refresh itself is not treated as a user edit.
                if (m_api != null)
                    setUpViews();

                // At most one editor exists; the checks fall through to m_textEditorView when none
                // of the other three is set.
                if (m_softWrappedTextEditorView != null)
                    valueAreaView.setValueView(m_softWrappedTextEditorView, null);
                else if (m_softWrappedStructuredTextEditorView != null)
                    valueAreaView.setValueView(m_softWrappedStructuredTextEditorView, null);
                else if (m_structuredTextEditorView != null)
                    valueAreaView.setValueView(m_structuredTextEditorView, null);
                else
                    valueAreaView.setValueView(m_textEditorView, null);

                handleSupportsRelatedValue();
            }
            else
            {
                //Deactivate the editing the view
                hideEditorView();

                if (m_api != null)
                    setUpViews();

                if (m_softWrappedTextView != null)
                    valueAreaView.setValueView(m_softWrappedTextView, null);
                else
                    valueAreaView.setValueView(m_textView, null);

                // Only a focused field that is not being edited marks the value area as using this
                // field's input method.
                if (N4FocusActionableTraitAPI.FocusActionable.ACTIVE_FOCUSSED == focusActionable)
                    valueAreaView.setActiveN4InputMethod(true);
            }
        }
    }

    @Override
    protected void onUpdateInputFieldConfig(N4InputFieldType config)
    {
        // The config is cast without a check, so it must be an N4TextInputFieldType.
        N4TextInputFieldType calCulatedInputFieldConfig = (N4TextInputFieldType)config;
        
        // A display view must exist here. setAPI creates one through showSingleLineValueView
        // before anything else.
        if (m_softWrappedTextView != null)
        {
            m_softWrappedTextView.updateConfig(N4TextInputFieldType.get_SoftWrapped(getCurrentFieldComponentConfig(m_softWrappedTextView)));
        }
        else
        {
            m_textView.updateConfig(N4TextInputFieldType.get_SingleLine(getCurrentFieldComponentConfig(m_textView)));
        }

        // Only the single editor that exists, if any, receives its component config.
        if (m_softWrappedTextEditorView != null)
        {
            m_softWrappedTextEditorView.updateConfig(N4TextInputFieldType.get_SoftWrappedText(getCurrentFieldComponentConfig(m_softWrappedTextEditorView)));
        }
        else
        {
            if (m_softWrappedStructuredTextEditorView != null)
            {
                m_softWrappedStructuredTextEditorView.updateConfig(N4TextInputFieldType.get_SoftWrappedStructuredText(getCurrentFieldComponentConfig(m_softWrappedStructuredTextEditorView)));
            }
            else
            {
                if (m_structuredTextEditorView != null)
                {
                    m_structuredTextEditorView.updateConfig(N4TextInputFieldType.get_StructuredText(getCurrentFieldComponentConfig(m_structuredTextEditorView)));
                }
                else
                {
                    if (m_textEditorView != null)
                    {
                        m_textEditorView.updateConfig(N4TextInputFieldType.get_Text(getCurrentFieldComponentConfig(m_textEditorView)));
                    }
                }
            }
        }
        
        // The confirmation view gets its config only if it was created earlier, and this view is
        // passed along with it.
        if (m_defaultConfirmationView != null)
        {
            m_defaultConfirmationView.updateInputConfig(N4TextInputFieldType.get_DefaultConfirmation(getCurrentFieldComponentConfig(m_defaultConfirmationView)), this);
        }
        
        // The base class receives the same config after every child view has been updated.
        super.onUpdateInputFieldConfig(calCulatedInputFieldConfig);
    }

    @Override
    protected int getInputFieldConfigKey()
    {
        // A fixed key, the same for every instance of this view.
        return 21;
    }
}
