/*
 * Shows and edits a structured-text value held in a StructuredTextInputField binding. m_editValue
 * is a working copy: it is loaded from the binding when the field leaves NOT_ACTIVE and written
 * back when it returns to NOT_ACTIVE. Outside editing, a single-line or soft-wrapped display view
 * shows the value. During ACTIVE_EDITING, a plain or soft-wrapped structured-text editor shows it.
 * SoftWrapMode decides which of these views is used. In a soft-wrapping mode, a focused non-empty
 * field enters editing either on a tap or after a deferred line-count check.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;
import android.view.View;

import com.n4.framework.model.PropertyDefaultState;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.SoftWrapMode;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.StructuredTextInputField;
import com.n4.framework.ui_api.ui.fields.input.relatedvalue.RelatedValueConfig;
import com.n4.framework.ui_api.ui.input.TextInputConfiguration;
import com.n4.framework.uidl.generated.N4InputFieldType;
import com.n4.framework.uidl.generated.N4StructuredTextInputFieldType;
import com.n4.framework.view.N4FocusActionableTraitAPI.FocusActionable;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.fields.N4SizeState;
import com.n4.framework.view.fields.input.N4OnInputFieldChangedListener.FieldChangeType;
import com.n4.framework.view.fields.input.editors.N4SoftWrappedStructuredTextEditorView;
import com.n4.framework.view.fields.input.editors.N4StructuredTextEditorView;
import com.n4.framework.view.input.N4InputMethodHandler;
import com.n4.framework.view.text.edit.N4StructuredTextEditView;
import com.n4.framework.view.widget.N4SingleLineValueView;
import com.n4.framework.view.widget.N4SoftWrappedValueView;

public class N4StructuredTextInputFieldView extends N4InputFieldView implements
    BindingChangeListener<StructuredText>, N4InputMethodHandler
{
	/**
	 * Working value, which may differ from the binding while the field is focused; null means the
	 * field is clear.
	 */
	protected StructuredText m_editValue;
	private N4SoftWrappedValueView m_softWrappedTextView;
	private N4SingleLineValueView m_textView;
	private N4SoftWrappedStructuredTextEditorView m_softWrappedStructuredTextEditorView;
	private N4StructuredTextEditorView m_structuredTextEditorView; 
	private N4DefaultConfirmationView m_defaultConfirmationView;
	private TextInputConfiguration m_inputConfiguration;
	/**
	 * Starts at OFF, so setSoftWrapMode does nothing when the api also asks for OFF.
	 */
	private SoftWrapMode m_softWrapMode = SoftWrapMode.OFF;
  private BindingChangeListener<Object> m_relatedValueListener;

	public N4StructuredTextInputFieldView(Context context)
	{
		super(context);
	}

  @Override
	public void setAPI(InputField a_api)
	{
		// Any other api type is rejected before super.setAPI, so later casts in _getAPI() hold.
		if (!(a_api instanceof StructuredTextInputField))
			throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " + a_api.getClass().getSimpleName());
		super.setAPI(a_api);
    StructuredTextInputField api = (StructuredTextInputField) a_api;
		api.binding.addListener(this);
    // Created first because setSoftWrapMode builds no display view when the mode stays OFF.
    // Without this call, the single-line view would not exist for setUpViews and
    // onUpdateInputFieldConfig.
    this.showSingleLineValueView();
		setSoftWrapMode(api.softWrapMode);
		m_inputConfiguration = api.inputConfiguration;

    RelatedValueConfig relatedValueConfig = _getAPI().getRelatedValueConfig();
    if (relatedValueConfig != null) {
      // Reacts to related-value changes only while the user is actively editing; in other states
      // the event is ignored.
      m_relatedValueListener = new BindingChangeListener<Object>() {
        @Override public void onChanged(BindingChangeEvent<Object> event) {
          if (getStateFocusActionable() == FocusActionable.ACTIVE_EDITING) {
            handleSupportsRelatedValue();
          }
        }
      };
      relatedValueConfig.binding.addListener(m_relatedValueListener);
    }

		m_editValue = api.binding.getValue();
		// A null binding value counts as cleared. Clear state is changed only when it differs;
		// otherwise the config is refreshed and the views are filled directly.
		boolean isCleared= m_editValue==null;
		if (this.getStateClear()!=isCleared)
			setStateClear(isCleared, null);
    else {
      requestUpdateConfig();
		  // Views are filled only once a box config exists.
		  if (getBoxConfig() != null)
	 			setUpViews(m_editValue);
    }

	}

  @Override
  protected void detachFromAPI() {
    if (m_api != null){
      _getAPI().binding.removeListener(this);
      if (m_relatedValueListener != null) {
        // Removes the listener from the config that getRelatedValueConfig() returns at detach
        // time.
        _getAPI().getRelatedValueConfig().binding.removeListener(m_relatedValueListener);
        m_relatedValueListener = null;
      }
    }
  }
	
	private StructuredTextInputField _getAPI()
	{
		return (StructuredTextInputField)m_api;	
	}
	
	/**
	 * At most one display view is kept. Creating this one drops the soft-wrapped reference and
	 * sets the size state to SINGLE_LINE. Later calls return the existing view unchanged.
	 */
	public N4SingleLineValueView showSingleLineValueView() {
		// Hide soft wrapped view
		if (m_textView == null) {
			m_softWrappedTextView = null;
			m_textView = new N4SingleLineValueView(getContext());	
			setSizeState(N4SizeState.SINGLE_LINE);
		}
		
		return m_textView;
	}
	
	/**
	 * Counterpart of showSingleLineValueView: drops the single-line reference and switches to
	 * DYNAMIC size state.
	 */
	public N4SoftWrappedValueView showSoftWrappedView() {
		// Hide text view
		if (m_softWrappedTextView == null) { 
			m_textView = null;
			m_softWrappedTextView = new N4SoftWrappedValueView(getContext());
			setSizeState(N4SizeState.DYNAMIC);
		}
		
		return m_softWrappedTextView;
	}
		
	/**
	 * Only one editor is kept: hideEditorView drops any soft-wrapped editor before the plain one
	 * is built. The field receives input-method callbacks and takes the current input
	 * configuration and prompt text. The size state is not touched.
	 */
	public N4StructuredTextEditorView showStructuredTextEditorView() { 
		if (m_structuredTextEditorView == null) {
			
			hideEditorView();
			
			m_structuredTextEditorView = new N4StructuredTextEditorView(getContext());
			N4StructuredTextEditView textEditView = m_structuredTextEditorView.getEditView();
			textEditView.setInputMethodHandler(N4StructuredTextInputFieldView.this);
			textEditView.setTextInputConfiguration(m_inputConfiguration);
			if (m_api != null)
				textEditView.setPromptText(m_api.impl_getPromptText());
		}
		return m_structuredTextEditorView;
	}
	
	/**
	 * With preserveSizeState false, the size state becomes DYNAMIC even when the editor already
	 * exists. A caller that only needs the editor, such as the line-count check, passes true.
	 */
	public N4SoftWrappedStructuredTextEditorView showSoftWrappedStructuredTextEditorView(boolean preserveSizeState) { 
		if (m_softWrappedStructuredTextEditorView == null) {
			
			hideEditorView();
			
			m_softWrappedStructuredTextEditorView = new N4SoftWrappedStructuredTextEditorView(getContext());
			N4StructuredTextEditView textEditView = m_softWrappedStructuredTextEditorView.getEditView();
			textEditView.setInputMethodHandler(N4StructuredTextInputFieldView.this);
			textEditView.setTextInputConfiguration(m_inputConfiguration);
			if (m_api != null)
				textEditView.setPromptText(m_api.impl_getPromptText());
		}
		
		if (!preserveSizeState) {
			setSizeState(N4SizeState.DYNAMIC);
		}
		return m_softWrappedStructuredTextEditorView;
	}
	
	/**
	 * Built lazily, with this view as its action-click listener.
	 */
	public N4DefaultConfirmationView getDefaultConfirmationView() {
		if (m_defaultConfirmationView == null) {
			m_defaultConfirmationView = new N4DefaultConfirmationView(getContext());
			m_defaultConfirmationView.setOnActionClickInternalListener(this);
		}
		return m_defaultConfirmationView;
	}
	
	/**
	 * Drops both editor references, so the next show call builds a fresh editor.
	 */
	private void hideEditorView() {
		if (m_structuredTextEditorView != null) {
			m_structuredTextEditorView = null;
		}
		if (m_softWrappedStructuredTextEditorView != null) {
			m_softWrappedStructuredTextEditorView = null;
		}
	}

	public void setSoftWrapMode(SoftWrapMode softWrapMode)
	{
		if (m_softWrapMode != softWrapMode)
		{
			m_softWrapMode = softWrapMode;
			// While editing, the visible editor stays in place and the display view is not
			// swapped. The editor reference below is switched in every case.
			if (FocusActionable.ACTIVE_EDITING != getStateFocusActionable()) {
				if (SoftWrapMode.ON == m_softWrapMode) {
					showSoftWrappedView();	
				} else {
					showSingleLineValueView();
				}
			}
			// EDIT_ONLY and ON both use the soft-wrapped editor; only ON also uses the
			// soft-wrapped display view.
			if (SoftWrapMode.OFF != m_softWrapMode) {
				showSoftWrappedStructuredTextEditorView(true);
			} else {
				showStructuredTextEditorView();
			}
			requestUpdateStates();
		}	
	}

	public SoftWrapMode getSoftWrapMode() {
		return m_softWrapMode;
	}

	private void setValue(StructuredText value) {
		
		if (m_api != null) {
			StructuredTextInputField api = _getAPI();
			// When the binding reports no change, its current value is read back and pushed into
			// the views. A changed value is stored only as m_editValue.
			boolean changed = api.binding.setValue(value);
			if (!changed) {
				value = api.binding.getValue();
				setEditValue(value);
				return;
			}
		}

    m_editValue = value;
	}

  protected void setEditValue(StructuredText m_editValue) {
    this.m_editValue = m_editValue;
    // Without an api, only the field is stored; the views and clear state stay as they are.
    if (m_api == null)
      return;
    setUpViews(m_editValue);
    this.setStateClear(m_editValue==null, null);
  }
	
	private void setUpViews()
	{
		// Views are filled with the notify flag raised. Its previous value is restored afterwards,
		// rather than reset to false, so a caller that had already raised it keeps it.
		boolean dontNotify = m_dontNotifyEditorChange;
		m_dontNotifyEditorChange=true;
    setUpViews(m_editValue);
		m_dontNotifyEditorChange=dontNotify;
	}

  private void setUpViews(StructuredText value) {
    // The display view is chosen by mode, and the show call creates it if needed. OFF and
    // EDIT_ONLY both use the single-line view.
    if (SoftWrapMode.ON != m_softWrapMode) {
			showSingleLineValueView().setText(value);
		} else {
			showSoftWrappedView().setText(value);
		}
		
		// hideEditorView keeps at most one editor, so only the current one receives the text.
		if (m_structuredTextEditorView != null) {
			m_structuredTextEditorView.setText(value);
		} else if (m_softWrappedStructuredTextEditorView != null) {
			m_softWrappedStructuredTextEditorView.setText(value);
		}
  }

  @Override
	public Object getCurrentValue()
	{
		return m_editValue;
	}

	@Override
	public void applyEditValueToBinding() {
    // Commits the working value to the binding before reporting a value change.
    setValue(m_editValue);
		notifyChange(FieldChangeType.Value);
	}

	@Override
	public void onEditorChangeListener(final View view, boolean isClear) {
		
		// Text is read only from an N4StructuredTextEditView; other views leave m_editValue as it
		// was unless the change is a clear.
		if (isClear) {
			m_editValue = null;
		} else if (view instanceof N4StructuredTextEditView) {
			m_editValue = ((N4StructuredTextEditView) view).getText();
		} 
		
		
		super.onEditorChangeListener(view,isClear);
		
		if (m_api != null) {
			StructuredTextInputField api = _getAPI();
			
			StructuredText value = api.binding.getValue();
			// Null-safe comparison with the binding. For example, "ab" against "ab", or null
			// against null, sends no IsDirty; "ab" against null does.
			boolean valueChanged=(m_editValue != null) ? !m_editValue.equals(value) : value != null;
		
			if (valueChanged)
				notifyChange(FieldChangeType.IsDirty);
		}
		
	}
	
	@Override
	public void onStateClearChanged(boolean stateClear)
	{
		if (stateClear) {
			// When the field is not active, clearing goes straight to the binding. While it is
			// focused, only the working value is cleared, and it is committed when focus leaves.
			if (FocusActionable.NOT_ACTIVE == getStateFocusActionable()) {
				setValue(null);
			} else {
				setEditValue(null);
			}
		} else {
      getValueAreaView().removeSlotView(N4ValueAreaSlotType.RELATED_VALUE);
		}

		super.onStateClearChanged(stateClear);
	}

	@Override
	public void onStateFocusActionableChanged(FocusActionable oldActionable, FocusActionable newActionable)
	{
		// Entering focus reloads the working value from the binding. Leaving focus commits it
		// unless m_dontUpdateValueFromFocusChange is set. A move between ACTIVE_FOCUSSED and
		// ACTIVE_EDITING does neither.
		if (FocusActionable.NOT_ACTIVE == oldActionable) {
			setEditValue(m_api!=null?_getAPI().binding.getValue():null);
		} else if (FocusActionable.NOT_ACTIVE == newActionable) {
      if (!m_dontUpdateValueFromFocusChange)
        setValue(m_editValue);
		}

		if (FocusActionable.ACTIVE_EDITING == newActionable) {
			if (SoftWrapMode.OFF == m_softWrapMode) {
				showStructuredTextEditorView();
			} else {
				// Passing false switches the size state to DYNAMIC for soft-wrapped editing.
				showSoftWrappedStructuredTextEditorView(false);
			}
		} else {
			if (SoftWrapMode.ON == m_softWrapMode) {
				showSoftWrappedView();
			} else {
				showSingleLineValueView();
			}
		}

    // The related-value slot stays only while an empty field is being edited.
    if (FocusActionable.ACTIVE_EDITING != newActionable || !getStateClear()) {
      getValueAreaView().removeSlotView(N4ValueAreaSlotType.RELATED_VALUE);
    }
	}

	@Override
	public boolean isEditingAllowed() {

		// Refreshes the views with the working value before the check.
		setUpViews(m_editValue);
		
		boolean retVal = super.isEditingAllowed();
		
		// A soft-wrapping, non-empty field that was not tapped is refused here. The posted check
		// decides later, once layout has run, whether the text fits for editing.
		if (retVal && !isTapped() && SoftWrapMode.OFF != m_softWrapMode && !getStateClear()) {
			retVal = false;
			post(new N4SoftWrapTextEditingCheck());
		}
		
		return retVal;
	}
	
	@Override
	public boolean shouldShowInputMethod() {
		// Any focused state, editing or not, asks for the input method.
		boolean focusActionable = FocusActionable.NOT_ACTIVE != getStateFocusActionable();
		return focusActionable;
	}

	@Override
	public boolean performClick() {
		// Check if view is tapped. If so, directly enter editing mode
		if (
      SoftWrapMode.OFF != m_softWrapMode &&
        !getStateClear() &&
				FocusActionable.ACTIVE_FOCUSSED == getStateFocusActionable() &&
        AccessLimitation.NO == getAccessLimitation()
      ) {
			setStateFocusActionable(FocusActionable.ACTIVE_EDITING);
		}
		
		return super.performClick();
	}

	@Override
	protected N4DefaultConfirmationView _getDefaultConfirmationView() {
		return m_defaultConfirmationView;
	}
	
	@Override
	public void onChanged(BindingChangeEvent<StructuredText> event) {
		// Every binding change replaces the working value, including any unsaved edit.
		setEditValue(event.getValue());
	}
	
	@Override
	protected void updateValueAndActionArea(FocusActionable focusActionable, PropertyDefaultState defaultState, N4ValueAreaView valueAreaView, N4GridLayout actionAreaContainer) {
		
		valueAreaView.setActiveN4InputMethod(false);
		// The developer-suggested default takes precedence over editing.
		// getDefaultConfirmationView creates the view here when it does not exist yet.
		if (PropertyDefaultState.DEVELOPER_SUGGESTION_DEFAULT == defaultState) {
			getDefaultConfirmationView().setStateActive(FocusActionable.NOT_ACTIVE != focusActionable);
			valueAreaView.setValueView(m_defaultConfirmationView, null);
		} else if (FocusActionable.ACTIVE_EDITING == focusActionable) {
			if (m_api != null)
        this.setUpViews();

      // The soft-wrapped editor is used when present; otherwise the plain editor is used.
      if (m_softWrappedStructuredTextEditorView != null) {
        valueAreaView.setValueView(m_softWrappedStructuredTextEditorView,null);
      }
      else
        valueAreaView.setValueView(m_structuredTextEditorView,null);

			this.handleSupportsRelatedValue();
		} else {
			// Outside editing, the editors are dropped and rebuilt on the next switch to editing.
			hideEditorView();
			if (m_api != null)
				this.setUpViews();
			if (m_softWrappedTextView != null) {
				valueAreaView.setValueView(m_softWrappedTextView,null);
			} else {
				valueAreaView.setValueView(m_textView,null);
			}
			if (FocusActionable.ACTIVE_FOCUSSED == focusActionable) {
				valueAreaView.setActiveN4InputMethod(true);
			}
		}
	}

  @Override
  protected void onUpdateInputFieldConfig(N4InputFieldType inputConfig) {
  	// Throws ClassCastException for any other config type. Each existing view receives its own
  	// component config, and the else branch expects the single-line view to exist whenever the
  	// soft-wrapped one does not.
  	N4StructuredTextInputFieldType stfit = (N4StructuredTextInputFieldType) inputConfig;

    if(m_softWrappedTextView != null){
      m_softWrappedTextView.updateConfig(N4StructuredTextInputFieldType.get_SoftWrapped(getCurrentFieldComponentConfig(m_softWrappedTextView)));
    }else{
      m_textView.updateConfig(N4StructuredTextInputFieldType.get_SingleLine(
              getCurrentFieldComponentConfig(m_textView)));
    }

    if (m_softWrappedStructuredTextEditorView != null) {
      m_softWrappedStructuredTextEditorView.updateConfig(N4StructuredTextInputFieldType.get_SoftWrappedStructuredText(getCurrentFieldComponentConfig(m_softWrappedStructuredTextEditorView)));
    } else if (m_structuredTextEditorView != null) {
      m_structuredTextEditorView.updateConfig(N4StructuredTextInputFieldType.get_StructuredText(getCurrentFieldComponentConfig(m_structuredTextEditorView)));
    }

		if (m_defaultConfirmationView != null) {
			m_defaultConfirmationView.updateInputConfig(N4StructuredTextInputFieldType.get_DefaultConfirmation(getCurrentFieldComponentConfig(m_defaultConfirmationView)),this);
		}
    super.onUpdateInputFieldConfig(stfit);
  }

	/**
	 * Posted from isEditingAllowed, so the line count is measured in a later pass on the view's
	 * message queue.
	 */
	private final class N4SoftWrapTextEditingCheck implements Runnable {

		@Override
		public void run() {
			checkLineCountForActiveEditing();
		}
		
	}
	
	private void checkLineCountForActiveEditing() {
		// The conditions are checked again because the state may have changed between posting and
		// running.
		if (!getStateClear() && 
				FocusActionable.ACTIVE_FOCUSSED == getStateFocusActionable() && 
				SoftWrapMode.OFF != m_softWrapMode) {
			int lineCount;
				
			// Obtains the soft-wrapped editor without changing the size state. This may drop a
			// plain editor.
			N4StructuredTextEditorView editorView = showSoftWrappedStructuredTextEditorView(true);
			editorView.setText(m_editValue);
			
			// The editor is measured at the width of the visible display view.
			View contentView = (m_softWrappedTextView != null) ? m_softWrappedTextView : m_textView;
			int targetW = contentView.getMeasuredWidth();
			int targetH = contentView.getMeasuredHeight();

			// Temporarily add editor view so it can be measured
			int textViewIndex = -1;
			if (m_softWrappedStructuredTextEditorView.getParent() == null) {
				
				// The child count taken before addView is the index the editor will occupy, so the
				// same child is removed after measuring.
				textViewIndex = getChildCount();
				m_softWrappedStructuredTextEditorView.updateConfig(N4StructuredTextInputFieldType.get_SoftWrappedStructuredText(getCurrentFieldComponentConfig(m_softWrappedStructuredTextEditorView)));
				addView(m_softWrappedStructuredTextEditorView);
			}
			
			int oldMaxLines = editorView.getMaxLines();
			// The line limit is lifted for measuring so that getLineCount reports every wrapped
			// line.
			editorView.setMaxLines(Integer.MAX_VALUE);	
			
			m_softWrappedStructuredTextEditorView.measure(
					MeasureSpec.makeMeasureSpec(targetW, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(targetH, MeasureSpec.UNSPECIFIED)
					);
			if (-1 != textViewIndex) {
				removeViewAt(textViewIndex);
			}
			
			lineCount = editorView.getLineCount();
			
			// Reset editor view
			editorView.setMaxLines(oldMaxLines);
			
			

			// In ON mode, editing starts when the text fits within the editor's old limit: with a
			// limit of 3, two lines start editing and five do not. In EDIT_ONLY mode, editing
			// starts only for a single line.
			boolean activeEditing = (SoftWrapMode.ON == m_softWrapMode) 
					? lineCount <= oldMaxLines
					: (SoftWrapMode.EDIT_ONLY == m_softWrapMode && 1 == lineCount);
				
			if (activeEditing) {
				setStateFocusActionable(FocusActionable.ACTIVE_EDITING);
			} 

			// Focus is updated whether or not editing started.
			updateFocus(false, true);
		}
	}

	@Override
	protected int getInputFieldConfigKey() {
		return 22;
	}

}
