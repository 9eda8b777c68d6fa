package com.n4.framework.view.fields.input;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.SearchDelegate;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputFieldWithSuggestions;
import com.n4.framework.uidl.generated.N4InputFieldType;
import com.n4.framework.uidl.generated.N4TextInputFieldType;
import com.n4.framework.view.N4FocusActionableTraitAPI;

/**
 * This field can propose searching for specific texts based on "relevant items".
 * The end user can also search for arbitrary text fragments.<br/>
 * <br/>
 * <b>RELEVANT_ITEMS</b> - the type of object, the "relevant items"<br/>
 * <b>SEARCH_SUGGESTIONS</b> - the type of object that represents the search suggestions in the result popover list.
 */
public class N4TextInputFieldWithSuggestionsView<RELEVANT_ITEMS, SEARCH_SUGGESTIONS> extends N4TextInputFieldView {
    /**
     * The reference to the helper object that implements all the functionality.
     */
    private N4RelevantItemsAndSearchDelegateHandler<TextInputField, RELEVANT_ITEMS, SEARCH_SUGGESTIONS> m_delegate;

    /**
     * Create a new instance.
     * 
     * @param context
     *            The context, which can be used to access resources like images, fonts, themes, etc.
     */
    public N4TextInputFieldWithSuggestionsView(Context context) {
        super(context);
    }

    /**
     * The type check runs before super.setAPI, so m_api never holds a field of another type and
     * the unchecked cast in _getAPI stays valid.
     */
    @Override
    public void setAPI(InputField api) {
        // ensure type
        if (! (api instanceof TextInputFieldWithSuggestions)) {
            throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: "
                + api.getClass().getSimpleName());
        }

        // standard API setup
        super.setAPI(api);

        // check if we do need a delegate
        final TextInputFieldWithSuggestions<RELEVANT_ITEMS, SEARCH_SUGGESTIONS> _api = _getAPI();
        // A handler is built only when at least one delegate is set. Otherwise m_delegate stays
        // null and every override below skips the suggestion work.
        if ((_api.relevantItemsDelegate != null) || (_api.searchDelegate != null)) {
            // Inside the anonymous handler, "this" refers to the handler itself, so the view is
            // captured here to reach setEditValue.
            final N4TextInputFieldWithSuggestionsView<RELEVANT_ITEMS, SEARCH_SUGGESTIONS> self = this;

            // The getters read _api on every call, so the handler always sees the delegates
            // currently held by this API object.
            m_delegate = new N4RelevantItemsAndSearchDelegateHandler<>(this, new N4RelevantItemsAndSearchDelegateHandler.HandlerDelegate<TextInputField, RELEVANT_ITEMS, SEARCH_SUGGESTIONS>() {
                @Override
                public RelevantItemsHandlingDelegate<TextInputField, RELEVANT_ITEMS, String> getRelevantItemsDelegate() {
                    return _api.relevantItemsDelegate;
                }

                @Override
                public SearchDelegate<TextInputField, SEARCH_SUGGESTIONS, String> getSearchDelegate() {
                    return _api.searchDelegate;
                }

                @Override
                public TextInputField getFieldAPI() {
                    return _api;
                }

                @Override
                public void convertDone(boolean success, String value) {
                    // A failed conversion leaves the edit value as it is. A successful one with a
                    // null result clears the text to "".
                    if (success) {
                        self.setEditValue(value != null ? value : "");
                    }
                }

                @Override
                public void convertStarts() {
                    // TODO show some kind of progress indicator ?
                }
            });
        }
    }

    /** respect the API */
    private TextInputFieldWithSuggestions<RELEVANT_ITEMS, SEARCH_SUGGESTIONS> _getAPI() {
        // This cast is unchecked. It holds because setAPI rejects every other field type.
        return (TextInputFieldWithSuggestions<RELEVANT_ITEMS, SEARCH_SUGGESTIONS>) m_api;
    }

    @Override
    public void onStateClearChanged(boolean stateClear) {
        super.onStateClearChanged(stateClear);

        // The old value is passed as null. A null edit value is passed through as null, so empty
        // fields still trigger the delegate.
        if (m_delegate != null) {
            // fire & support empty texts
            m_delegate.handleRelevantItemsOrSuggestions(null, (m_editValue != null) ? m_editValue.toString() : null);
        }
    }

    @Override
    public void onStateFocusActionableChanged(N4FocusActionableTraitAPI.FocusActionable oldValue, N4FocusActionableTraitAPI.FocusActionable newValue) {
        super.onStateFocusActionableChanged(oldValue, newValue);

        // trigger the operations ?
        if (m_delegate != null) {
            // Suggestions are fetched only while actively editing a cleared field. Every other
            // transition hides the anchored popover.
            if ((N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING == newValue) && getStateClear()) {
                // fire & support empty texts
                m_delegate.handleRelevantItemsOrSuggestions(null, (m_editValue != null) ? m_editValue.toString() : null);
            } else {
                // hide
                m_delegate.showAnchoredView(false);
            }
        }
    }

    @Override
    public void onEditorChangeListener(View v, boolean hasFocus) {
        // save old value
        String oldValue = m_editValue;

        // standard behavior first
        super.onEditorChangeListener(v, hasFocus);

        // check if we need to act
        if ((m_delegate != null) && (! hasFocus)) {
            m_delegate.handleRelevantItemsOrSuggestions(oldValue != null ? oldValue.toString() : null, m_editValue.toString());
        }
    }

    @Override
    public void onChanged(BindingChangeEvent<String> e) {
        // save old value
        String oldValue = m_editValue;

        // standard behavior first
        super.onChanged(e);

        // check if we need to act
        if (m_delegate != null) {
            m_delegate.handleRelevantItemsOrSuggestions(oldValue != null ? oldValue.toString() : null, m_editValue != null ? m_editValue.toString() : null);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        // In both attach and removal, the delegate is notified before the superclass.
        if (m_delegate != null) {
            m_delegate.onAttachedToWindow();
        }
        super.onAttachedToWindow();
    }

    @Override
    public void onRemovedFromHierachy() {
        if (m_delegate != null) {
            m_delegate.onRemovedFromHierachy();
        }
        super.onRemovedFromHierachy();
    }

    @Override
    protected void onUpdateInputFieldConfig(N4InputFieldType inputFieldConfig) {
        // apply the properties for the anchored system popover
        if (m_delegate != null) {
            // This assumes the config for this view is an N4TextInputFieldType. Any other type
            // throws ClassCastException. Popover properties are applied before the standard
            // config.
            N4TextInputFieldType myConfig = (N4TextInputFieldType) inputFieldConfig;
            m_delegate.applyAnchoredSystemPopoverProperties(myConfig.get_anchoredSystemPopover());
        }

        // standard stuff now
        super.onUpdateInputFieldConfig(inputFieldConfig);
    }
}
