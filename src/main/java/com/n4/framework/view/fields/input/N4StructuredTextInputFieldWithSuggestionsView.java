/*
 * Shows a structured-text input field that can also offer relevant items or search suggestions.
 * When the API given to setAPI has a search or relevant-items delegate, setAPI builds a handler
 * that holds those delegates. Edits, focus changes, the clear state and binding changes then pass
 * the old and new text to that handler. A successful conversion is written back as the edit value.
 * setAPI must run before the other overrides do anything extra. Until then m_delegate is null, and
 * attach, removal and config updates only reach the superclass.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;
import android.view.View;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.SearchDelegate;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.StructuredTextInputField;
import com.n4.framework.ui_api.ui.fields.input.StructuredTextInputFieldWithSuggestions;
import com.n4.framework.uidl.generated.N4InputFieldType;
import com.n4.framework.uidl.generated.N4StructuredTextInputFieldType;
import com.n4.framework.view.N4FocusActionableTraitAPI;

/**
 * @param <RELEVANT_ITEMS> The type of the relevant items.
 * @param <SEARCH_SUGGESTIONS> The type of the search suggestions.
 */
public class N4StructuredTextInputFieldWithSuggestionsView<RELEVANT_ITEMS, SEARCH_SUGGESTIONS> extends N4StructuredTextInputFieldView {

	/**
	 * Set only in setAPI, and only when the API has at least one of the two delegates. Otherwise
	 * it stays null, and each override below checks it before use.
	 */
	private N4RelevantItemsAndSearchDelegateHandler<StructuredTextInputField, RELEVANT_ITEMS, SEARCH_SUGGESTIONS> m_delegate;

	public N4StructuredTextInputFieldWithSuggestionsView(Context context) {
		super(context);
	}

	@Override
	public void setAPI(InputField api) {
		// Only the suggestions variant of the API is accepted; any other InputField throws
		// IllegalArgumentException. A null api goes to the else branch and fails at getClass with
		// a NullPointerException.
		if (api instanceof StructuredTextInputFieldWithSuggestions) {
			// _getAPI casts m_api, so the superclass call has to come first.
			super.setAPI(api);
			final StructuredTextInputFieldWithSuggestions<RELEVANT_ITEMS, SEARCH_SUGGESTIONS> _api = _getAPI();
			if (_api.searchDelegate != null || _api.relevantItemsDelegate != null) {
				// Inside the anonymous handler delegate, this refers to the delegate, so the view
				// is captured as self for the setEditValue call.
				final N4StructuredTextInputFieldWithSuggestionsView<RELEVANT_ITEMS, SEARCH_SUGGESTIONS> self = this;
				this.m_delegate = new N4RelevantItemsAndSearchDelegateHandler<>(this, new N4RelevantItemsAndSearchDelegateHandler.HandlerDelegate<StructuredTextInputField, RELEVANT_ITEMS, SEARCH_SUGGESTIONS>() {
					@Override
					public void convertStarts() {}
					@Override
					public void convertDone(boolean success, String text) {
						// Only a successful conversion replaces the edit value, and a null text
						// becomes an empty StructuredText rather than null.
						if (success) {
							self.setEditValue(new StructuredText(text == null ? "" : text));
						}
					}
					@Override
					public RelevantItemsHandlingDelegate<StructuredTextInputField, RELEVANT_ITEMS, String> getRelevantItemsDelegate() {
						// Reads the API field each time it is called, and the value may be null,
						// because setAPI only requires one of the two delegates to be set.
						return _api.relevantItemsDelegate;
					}
					@Override
					public SearchDelegate<StructuredTextInputField, SEARCH_SUGGESTIONS, String> getSearchDelegate() {
						return _api.searchDelegate;
					}
					@Override
					public StructuredTextInputField getFieldAPI() {
						return _api;
					}
				});
			}
		} else {
			throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " + api.getClass().getSimpleName());
		}
	}

	@SuppressWarnings("unchecked")
	private StructuredTextInputFieldWithSuggestions<RELEVANT_ITEMS, SEARCH_SUGGESTIONS> _getAPI() {
		// The type arguments are not checked at runtime; setAPI has already checked the raw type
		// with instanceof.
		return (StructuredTextInputFieldWithSuggestions<RELEVANT_ITEMS, SEARCH_SUGGESTIONS>) m_api;
	}

	@Override
	public void onStateClearChanged(boolean stateClear) {
		super.onStateClearChanged(stateClear);
		// The field is copied into a local before the null check; every handler call below follows
		// the same pattern.
		N4RelevantItemsAndSearchDelegateHandler<StructuredTextInputField, RELEVANT_ITEMS, SEARCH_SUGGESTIONS> delegate = m_delegate;
		if (delegate != null) {
			// A clear-state change has no previous value, so the handler gets null and the current
			// text, or null when there is no edit value.
			delegate.handleRelevantItemsOrSuggestions(null, m_editValue != null ? m_editValue.toString() : null);
		}
	}

	@Override
	public void onStateFocusActionableChanged(N4FocusActionableTraitAPI.FocusActionable oldFocusActionableState, N4FocusActionableTraitAPI.FocusActionable newFocusActionableState) {
		super.onStateFocusActionableChanged(oldFocusActionableState, newFocusActionableState);
		N4RelevantItemsAndSearchDelegateHandler<StructuredTextInputField, RELEVANT_ITEMS, SEARCH_SUGGESTIONS> delegate = m_delegate;
		if (delegate != null) {
			// Items or suggestions are requested only when the field enters active editing while
			// it is in the clear state. Every other transition hides the anchored view.
			if (N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING == newFocusActionableState && getStateClear()) {
				delegate.handleRelevantItemsOrSuggestions(null, m_editValue != null ? m_editValue.toString() : null);
			} else {
				delegate.showAnchoredView(false);
			}
		}
	}

	@Override
	public void onEditorChangeListener(View v, boolean hasFocus) {
		// Captured before the superclass call, which can replace m_editValue, so that the handler
		// receives both the old and the new text.
		StructuredText previousEditValue = m_editValue;
		super.onEditorChangeListener(v, hasFocus);
		N4RelevantItemsAndSearchDelegateHandler<StructuredTextInputField, RELEVANT_ITEMS, SEARCH_SUGGESTIONS> delegate = m_delegate;
		// Reacts only when focus is lost.
		if (delegate != null && !hasFocus) {
			delegate.handleRelevantItemsOrSuggestions(previousEditValue != null ? previousEditValue.toString() : null, m_editValue.toString());
		}
	}

	@Override
	public void onChanged(BindingChangeEvent<StructuredText> event) {
		StructuredText previousValue = m_editValue;
		super.onChanged(event);
		N4RelevantItemsAndSearchDelegateHandler<StructuredTextInputField, RELEVANT_ITEMS, SEARCH_SUGGESTIONS> delegate = m_delegate;
		if (delegate != null) {
			delegate.handleRelevantItemsOrSuggestions(previousValue != null ? previousValue.toString() : null, m_editValue != null ? m_editValue.toString() : null);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		// The handler is notified before the superclass on attach, and again before the superclass
		// on removal.
		N4RelevantItemsAndSearchDelegateHandler<StructuredTextInputField, RELEVANT_ITEMS, SEARCH_SUGGESTIONS> delegate = m_delegate;
		if (delegate != null) {
			delegate.onAttachedToWindow();
		}
		super.onAttachedToWindow();
	}

	@Override
	public void onRemovedFromHierachy() {
		N4RelevantItemsAndSearchDelegateHandler<StructuredTextInputField, RELEVANT_ITEMS, SEARCH_SUGGESTIONS> delegate = m_delegate;
		if (delegate != null) {
			delegate.onRemovedFromHierachy();
		}
		super.onRemovedFromHierachy();
	}

	@Override
	protected void onUpdateInputFieldConfig(N4InputFieldType config) {
		N4RelevantItemsAndSearchDelegateHandler<StructuredTextInputField, RELEVANT_ITEMS, SEARCH_SUGGESTIONS> delegate = m_delegate;
		if (delegate != null) {
			// Assumes the config is the structured-text type and applies its anchored-popover
			// properties to the handler before the superclass applies the rest.
			delegate.applyAnchoredSystemPopoverProperties(((N4StructuredTextInputFieldType) config).get_anchoredSystemPopover());
		}
		super.onUpdateInputFieldConfig(config);
	}
}
