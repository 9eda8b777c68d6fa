/*
 * An abstract input field view that keeps a typed edit value apart from its binding and shows it
 * formatted in value views, text editors or a default-confirmation view. Gaining focus loads the
 * binding's value into m_editValue through setEditValue, and losing focus calls
 * applyEditValueToBinding, which falls back to the binding's value if the binding rejects the
 * write. Binding change events and input method actions also go through setEditValue, which
 * refreshes views and clear state only once m_api is set. The input method handler is built by
 * setInputConfiguration, either directly or lazily from shouldShowInputMethod, and the modifier
 * option methods dereference it without a null check.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;
import android.view.View;

import com.n4.framework.model.PropertyDefaultState;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.InputMethod;
import com.n4.framework.ui_api.ui.input.methods.SmartTextParser;
import com.n4.framework.ui_api.ui.input.methods.mask.Mask;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4FocusActionableTraitAPI.FocusActionable;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.fields.input.editors.N4MaskedTextEditorView;
import com.n4.framework.view.input.N4MixedConfigurationInputMethodHandler;
import com.n4.framework.view.text.edit.N4TextEditView;
import com.n4.framework.view.widget.N4DoubleLineWithAdditionalInfoView;
import com.n4.framework.view.widget.N4SingleLineValueView;

import java.util.function.Supplier;

/**
 * Subclasses supply the binding, the fallback configuration, the preselected value and the
 * formatting, where T is the type of the edited value.
 */
public abstract class N4MixedInputFieldView<T> extends N4BaseInputFieldView implements BindingChangeListener<T> {
	/**
	 * A null value means the field is cleared. The input method handler reads this field and
	 * writes it through setEditValue.
	 */
	protected T m_editValue;
	protected MixedInputConfiguration<T> m_inputConfiguration;
	/**
	 * Stays null until setInputConfiguration runs, so getModifierOptions,
	 * getModifierIconForModifierOptions, setModifierOptionIndex and the editing branch of
	 * updateValueAndActionArea need it to have been created first.
	 */
	protected N4MixedConfigurationInputMethodHandler<T> m_inputMethodHandler;

	public N4MixedInputFieldView(Context context) {
		super(context);
	}

	@Override
	public void setAPI(InputField api) {
		super.setAPI(api);
	}

	@SuppressWarnings("unchecked")
	protected void setEditValue( T editValue, PropertyDefaultState initialDefaultState ) {
		m_editValue = editValue;
		
		if ( m_api != null ) {
			setUpViews( m_editValue );

			setStateClear( null == m_editValue, ( null == initialDefaultState ? getBinding().getDefaultState() : initialDefaultState ) );
		}
	}
	
	protected abstract BidirectionalBinding<T> getBinding();
	protected abstract MixedInputConfiguration<T> getDefaultInputConfiguration();
	protected abstract T getInputMethodDefaultPreselectedValue();
	protected abstract String formatValue( T value );
	
	protected void setUpViews( T value ) {
		// Uses the field's own value views through the show methods, unlike
		// setUpDefaultConfirmationView, which builds new ones.
		setUpViews( value, () -> showSingleLineValueView(), () -> showDoubleLineWithAdditionalInfoView() );
	}
	
	/**
	 * Creates fresh value views and places them in the confirmation view, passing 0 for the single
	 * line view and 3 for the double line view as the second argument of setValueView.
	 */
	protected void setUpDefaultConfirmationView( T value, N4DefaultConfirmationView defaultConfirmationView ) {
		setUpViews( value, () -> {
			N4SingleLineValueView singleLineValueView = new N4SingleLineValueView( getContext() );
			defaultConfirmationView.setValueView( singleLineValueView, 0 );
			return singleLineValueView;
		}, () -> {
			N4DoubleLineWithAdditionalInfoView doubleLineWithAdditionalInfoView = new N4DoubleLineWithAdditionalInfoView( getContext() );
			defaultConfirmationView.setValueView( doubleLineWithAdditionalInfoView, 3 );
			return doubleLineWithAdditionalInfoView;
		} );
	}

	/**
	 * Only one of the two suppliers is called, chosen by hasSupplementalValue. A null value
	 * formats to an empty string, so it shows a blank line and empties the text editor.
	 */
	protected void setUpViews( T value, Supplier<N4SingleLineValueView> singeLineSupplier, Supplier<N4DoubleLineWithAdditionalInfoView> doubleLineSupplier ) {
		// Get the formatted value.
		String formattedText = null != value ? formatValue( value ) : "";

		// Set up regular views.
		StructuredText structuredText = new StructuredText( formattedText );
		if ( hasSupplementalValue() ) {
			N4DoubleLineWithAdditionalInfoView doubleLineWithAdditionalInfoView = doubleLineSupplier.get();
			doubleLineWithAdditionalInfoView.getFirstValueLine().setText( structuredText );
			doubleLineWithAdditionalInfoView.getSecondValueLine().setText( new StructuredText( getSupplementalValueText() ) );
		} else {
			N4SingleLineValueView singleLineValueView = singeLineSupplier.get();
			singleLineValueView.setText( structuredText );
		}

		// The text editor exists only after it has been shown, so it is kept in sync only then.
		if ( null != m_textEditorView ) {
			m_textEditorView.getEditView().setText( formattedText );
		}
	}

	@Override
	protected void onSupplementalValueChanged( Object oldSupplementalValue ) {
		// A change in the supplemental value can switch between the single and double line
		// layouts, so the views are rebuilt.
		setUpViews( m_editValue );
	}
	
	@Override
	public Object getCurrentValue() {
		return m_editValue;
	}
	
	@Override
	public void applyEditValueToBinding() {

		// Apply the value to the binding.
		if ( m_api != null ) {
			// The state is read before the write so that a rejected value is restored with the
			// same default state.
			PropertyDefaultState state = getStatePropertyDefaultState();

			// Set value, but only if we are not in 'developer default' mode
			if( PropertyDefaultState.DEVELOPER_DEFAULT != state ) {
				BidirectionalBinding<T> binding = getBinding();
				// A false result means the binding refused the value. The edit value then takes
				// the binding's current value, and the views follow it.
				if ( !binding.setValue( m_editValue ) ) {
					setEditValue( binding.getValue(), state );
				}
			}
		}

		// Notify our listeners.
		notifyChange(N4OnInputFieldChangedListener.FieldChangeType.Value);
	}
	
	@Override
	public void onEditorChangeListener(View editView, boolean cleared) {
		// Only clearing changes the edit value here; the superclass still receives every editor
		// change.
		if ( cleared ) {
			m_editValue = null;
		} else if (editView instanceof N4TextEditView) {
		} else if (editView instanceof N4MaskedTextEditorView) {
		}
		
		super.onEditorChangeListener(editView, cleared);
	}
	
	@Override
	public void onStateClearChanged( boolean clear ) {
		// An unfocused field clears both the value and the binding, restoring the binding's value
		// if it refuses null. A focused field clears only the edit value, and the binding is
		// updated when focus leaves.
		if ( clear ) {
			if ( FocusActionable.NOT_ACTIVE == getStateFocusActionable() ) {
				// Clear the value.
				m_editValue = null;

				// Clear the binding; if that fails, take the value back from the binding.
				if ( m_api != null ) {
					PropertyDefaultState defaultState = getStatePropertyDefaultState();

					BidirectionalBinding<T> binding = getBinding();
					if ( !getBinding().setValue(null) ) {
						setEditValue(binding.getValue(), defaultState);
					}
				}
			} else {
				// When focused the field is actually cleared.
				setEditValue( null, PropertyDefaultState.NO_DEFAULT );
			}
		}
		// Passes getStateClear() rather than clear, because setEditValue above may already have
		// reset the clear state.
		super.onStateClearChanged(getStateClear());
	}

	@Override
	public void onStateFocusActionableChanged( FocusActionable oldStateActionable, FocusActionable newStateActionable ) {
		// Leaving NOT_ACTIVE means focus was gained, and entering it means focus was lost. A
		// change between two active states neither loads nor commits.
		if ( FocusActionable.NOT_ACTIVE == oldStateActionable ) {
			// When focused set the edit value from the binding.
			
			if ( m_api != null ) {
				// Get and use the value from the binding.
				BidirectionalBinding<T> binding = getBinding();
				setEditValue( binding.getValue(), binding.getDefaultState() );
			} else {
				// When focused the field is actually cleared if we can't set the value by the binding.
				setEditValue( null, PropertyDefaultState.NO_DEFAULT );
			}
			
		} else if ( FocusActionable.NOT_ACTIVE == newStateActionable ) {
			// When removing the focus set the editing value to the binding.
			applyEditValueToBinding();
		}
		super.onStateFocusActionableChanged( oldStateActionable, newStateActionable );
	}
	
	/**
	 * A null configuration falls back to the subclass default. Each call replaces the handler, and
	 * the anonymous handler reads and writes this view's edit value through self.
	 */
	public void setInputConfiguration( MixedInputConfiguration<T> inputConfiguration ) {
		if ( null == inputConfiguration ) {
			inputConfiguration = getDefaultInputConfiguration();
		}
		m_inputConfiguration = inputConfiguration;
		
		final N4MixedInputFieldView<T> self = this;
		m_inputMethodHandler = new N4MixedConfigurationInputMethodHandler<T>( this, m_inputConfiguration ) {

			@Override
			public T getInputMethodValue() {
				return self.m_editValue;
			}

			@Override
			public void onInputMethodAction( T newValue ) {
				// The binding is not touched here; listeners get EditValue, and the binding is
				// written later by applyEditValueToBinding.
				self.setEditValue(newValue, PropertyDefaultState.NO_DEFAULT);

				self.notifyChange(N4OnInputFieldChangedListener.FieldChangeType.EditValue);
			}

			@Override
			public String getInputMethodHeader() {
				// The header is the API's label, or null when no API is set.
				String inputMethodHeader = null;
				if ( null != self.m_api ) {
					InputField api = self.m_api;
					inputMethodHeader = api.label;
				}
				return inputMethodHeader;
			}

			@Override
			public T getInputMethodDefaultPreselectedValue() {
				return self.getInputMethodDefaultPreselectedValue();
			}
			
		};
	}
	
	@Override
	protected Object[] getModifierOptions( N4FocusedValueView focusedValueView ) {
		Object[] modifierOptions = m_inputMethodHandler.getModifierOptions();
		return modifierOptions;
	}
	
	@Override
	protected String getModifierIconForModifierOptions(N4FocusedValueView focusedValueView, Object value, int index) {
		String modifierIconsString = m_inputMethodHandler.getModifierIconForModifierOptions( value, index );
		return modifierIconsString;
	}
	
	@Override
	protected void setModifierOptionIndex( N4FocusedValueView focusedValueView, int index ) {
		super.setModifierOptionIndex( focusedValueView, index );
		
		// Only the value view's modifier index is forwarded to the input method handler.
		if ( N4FocusedValueView.VALUE == focusedValueView ) {
			m_inputMethodHandler.setModifierOptionIndex( index );
		}
	}
	
	@Override
	public boolean shouldShowInputMethod() {
		boolean shouldShowInputMethod = super.shouldShowInputMethod();
		// Creates the default configuration and handler on first need.
		if ( shouldShowInputMethod && null == m_inputMethodHandler ) {
			setInputConfiguration(null); // Create the input configuration.
		}
		return shouldShowInputMethod;
	}

	@Override
	public void onChanged(BindingChangeEvent<T> event) {
		T value = event.getValue();
		// This is a reference comparison, so an equal but distinct object still goes through
		// setEditValue, while the same instance only refreshes the default state.
		if ( value != m_editValue ) {
			setEditValue( value, null );
		} else {
			if (m_api != null) {
				setStatePropertyDefaultState(getBinding().getDefaultState());
			}
		}
	}

	@Override
	protected void onAccecptDefaultConfirmation() {
		if ( m_api != null ) {
			// Set the binding's current value back to the binding.
			BidirectionalBinding<T> binding = getBinding();
			// Writes the binding's current value back to the binding unchanged.
			binding.setValue( binding.getValue() );
		}
	}

	@Override
	protected void updateValueAndActionArea( FocusActionable focusActionable, PropertyDefaultState pds, N4ValueAreaView valueArea, N4GridLayout actionAraGridLayout ) {
		// Prefers the double text view, then the double line view with info, then the single text
		// view.
		N4FlowLayout valueView = null != m_doubleTextView ? m_doubleTextView : ( null != m_doubleWithInfoView ? m_doubleWithInfoView : m_textView );
		if ( FocusActionable.ACTIVE_EDITING == focusActionable ) {
			// A developer suggestion default shows the confirmation view, filled from the
			// binding's value rather than the edit value and built only on first use.
			if ( PropertyDefaultState.DEVELOPER_SUGGESTION_DEFAULT == pds ) {
				hideEditorView();
				
				if ( null == m_defaultConfirmationView ) {
					if ( null != m_api ) {
						setUpDefaultConfirmationView( getBinding().getValue(), getDefaultConfirmationView() );
					} else {
						getDefaultConfirmationView();
					}
				}
				// Update the state active because m_defaultConfirmationView could be just created.
				m_defaultConfirmationView.setStateActive( FocusActionable.NOT_ACTIVE == focusActionable ? false : true );
				
				valueArea.setValueView( m_defaultConfirmationView, this );
			} else {
				// The current input method picks the editor: SmartTextParser gets the text editor,
				// Mask gets the masked editor, and anything else gets the value view with the
				// handler attached.
				InputMethod<T> inputMethod = m_inputMethodHandler.getCurrentInputMethod();
				if (inputMethod instanceof SmartTextParser) {
					showTextEditorView();
					if ( null != m_api ) {
						setUpViews( m_editValue );
					}
					valueArea.setValueView( m_textEditorView, null );
				} else if (inputMethod instanceof Mask) {
					showMaskedTextEditorView();
					valueArea.setValueView( m_maskedTextEditorView, null );
				} else {
					valueArea.setValueView( valueView, m_inputMethodHandler );
				}
			}
		} else {
			// When not editing, the editors are hidden and the views rebuilt. The value view is
			// chosen again because setUpViews may have shown a different layout.
			hideEditorView();
			
			if ( null != m_api ) {
				setUpViews( m_editValue );
				valueView = null != m_doubleTextView ? m_doubleTextView : ( null != m_doubleWithInfoView ? m_doubleWithInfoView : m_textView );
			}

			valueArea.setValueView( valueView, null );
		}
	}
}
