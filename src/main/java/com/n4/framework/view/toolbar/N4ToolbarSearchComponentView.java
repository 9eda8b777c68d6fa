/*
 * Implements a toolbar search field built from a label area, which owns a suggestion popover, and
 * a value area, which swaps between an editor, a plain value text and a call-to-action. Typed text
 * arrives through onEditorChangeListener, which stores it in m_searchValue, fires
 * onSearchTermChanged and calls requestAndShowSuggestions. That method fills the popover either
 * from the API's suggestion provider or, when there is none, from the dashboard delegate's search
 * items. The three state fields (focus-actionable, size, value-clear) change only through their
 * setters, which call requestUpdateStates. onUpdateStates then turns them into style states and
 * picks which value-area child is visible. setAPI and setDashboardSearchDelegate each refuse a
 * second call, and most branches skip API work while m_api is still null.
 */
package com.n4.framework.view.toolbar;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.n4.framework.lang.DataList;
import com.n4.framework.ui_api.app.controllers.views.dashboard.DashboardController;
import com.n4.framework.ui_api.app.controllers.views.dashboard.DashboardSearchDelegate;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.search.SearchComponent;
import com.n4.framework.ui_api.ui.toolbar.search.SearchComponentSize;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ToolbarSearchComponentType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4FocusActionableTraitHelper;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.fields.input.editors.N4EditorChangeListener;
import com.n4.framework.view.fields.input.editors.N4TextEditorView;
import com.n4.framework.view.input.N4InputMethodHandler;
import com.n4.framework.view.popup.N4OnPopupDismissAfterListener;
import com.n4.framework.view.popup.N4Popup;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.templatebasedlists.N4AddItemActionItem;
import com.n4.framework.view.templatebasedlists.N4LabelBasedActionListView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListDataProvider;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListItemView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListView;
import com.n4.framework.view.templatebasedlists.N4ResultListView;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListDataProvider;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListItemView;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.text.N4TextView;
import com.n4.framework.view.text.edit.N4TextEditView;
import com.n4.framework.view.widget.N4CallToActionView;
import com.n4.framework.view.widget.N4ListOverlayBodyView;

/**
 * Serves as its own click, popup-dismiss, editor-change and input-method listener, and as the
 * label data provider for the one-entry list that addToOverflowView builds.
 */
public class N4ToolbarSearchComponentView extends N4FlowLayout implements N4OnActionClickListener, N4OnPopupDismissAfterListener, N4FocusActionableTraitAPI, N4ComponentSizeAPI, N4OverflowAnchorHandler, N4EditorChangeListener, N4InputMethodHandler, N4LabelBasedListDataProvider<N4ToolbarOverflowListEntry> {
    private N4SearchComponentLabelAreaView m_labelAreaView;
    private N4SearchComponentValueAreaView m_valueAreaView;

    // -- API
    private SearchComponent m_api;
    /**
     * Set together with m_dashboardDelegate. A null delegate turns off the dashboard search
     * fallback in requestAndShowSuggestions.
     */
    private DashboardController<Object> m_dashboardAPI;
    private DashboardSearchDelegate<Object> m_dashboardDelegate;

    // -- local
    private String m_searchValue;
    /**
     * Stays null until addToOverflowView runs, and updateOverflowEntry does nothing while it is
     * null.
     */
    private N4ToolbarOverflowListEntry m_overflowOption;

    // -- State
    private N4FocusActionableTraitAPI.FocusActionable m_stateFocusActionable = N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE;
    /**
     * Replaced by the API's size in setAPI. getComponentSize and onUpdateStates both read it.
     */
    private SearchComponentSize m_stateSize = SearchComponentSize.FILL;
    /**
     * Starts true to match the initial null search value. Both null and empty terms count as
     * clear.
     */
    private boolean m_stateValueClear = true;

    // -- traits
    private N4FocusActionableTraitHelper m_focusHelper = new N4FocusActionableTraitHelper(this);

    public N4ToolbarSearchComponentView(Context context) {
        super(context);

        // -- create child views
        m_labelAreaView = new N4SearchComponentLabelAreaView(context);
        // Both areas are created and added before any listener is wired, so the wiring below can
        // reach them at once.
        addView(m_labelAreaView);
        m_valueAreaView = new N4SearchComponentValueAreaView(context);
        addView(m_valueAreaView);

        // -- Listen for popup dismissal and clicks
        m_labelAreaView.setDismissListener(this);
        m_labelAreaView.setOnActionClickInternalListener(this);
        m_valueAreaView.getClearView().setOnActionClickInternalListener(this);

        // Turns on focus handling through the helper while the component is being built.
        m_focusHelper.handleFocusable(true);
    }

    /**
     * Settings for the overflow option list: no item count, no add actions, zero max items per
     * group, and no global group action or icon.
     */
    @Override
    public boolean appendCountToListLabel() {
        return false;
    }

    @Override
    public N4AddItemActionItem[] getAddItemActions() {
        return null;
    }

    @Override
    public int getMaxItemsShownPerGroup() {
        return 0;
    }

    @Override
    public ActionItem getGlobalGroupAction() {
        return null;
    }

    @Override
    public String getGlobalListIcon() {
        return null;
    }

    @Override
    public String getGlobalListLabel() {
        // The list header shows the API label, or null before setAPI has run.
        return (m_api != null) ? m_api.label : null;
    }

    @Override
    public String getIconIDFor(N4ToolbarOverflowListEntry item) {
        return null;
    }

    @Override
    public String getLabelFor(N4ToolbarOverflowListEntry item) {
        // The entry's label is written by updateOverflowEntry, so it follows the current term or
        // the call-to-action.
        return item.getLabel();
    }

    /**
     * Precondition: api must not be null, since its size is read at once. Any second call throws,
     * even one that passes the same object.
     */
    public void setAPI(SearchComponent api) {
        if (m_api != null) {
            throw new IllegalArgumentException("API still defined for this element; can't set twice");
        }
        m_api = api;
        // Copies the API size into the state so the size-dependent styling and getComponentSize
        // follow it from now on.
        setStateSize(m_api.size);
    }

    public void setDashboardSearchDelegate(final DashboardController<Object> dashboardAPI,
                                           final DashboardSearchDelegate<Object> dashboardDelegate) {
        // The once-only check looks at the delegate alone; the controller is stored alongside it.
        if (m_dashboardDelegate != null) {
            throw new IllegalArgumentException("DashboardSearchDelegate still defined for this element; can't set twice");
        }
        m_dashboardDelegate = dashboardDelegate;
        m_dashboardAPI = dashboardAPI;

        // -- Put a result list into the suggestion popover
        final N4SystemPopoverView suggestionListView = m_labelAreaView.getSuggestionListView();
        N4ResultListView resultListView = new N4ResultListView<>(getContext());
        N4ListOverlayBodyView overlayBodyView = suggestionListView.getListOverlayBodyView();
        // Clearing the body first leaves the result list as its only content.
        // requestAndShowSuggestions later finds it through getContentView and an instanceof
        // N4ResultListView check.
        overlayBodyView.removeAllItems();
        overlayBodyView.addItem(resultListView);

        // -- Attach listener to the free result list to handle interaction with the popover view
        resultListView.setOnActionClickInternalListener(view -> {
            // -- Dispatch view up the Tree
            m_labelAreaView.onActionClick(view);

            // -- Dismiss the popover with the list results
            if (view instanceof N4ResultListView) {
                suggestionListView.dismissPopup();
            } else if (view instanceof N4TemplateBasedListItemView) {
                N4TemplateBasedListItemView<Object> listItemView = (N4TemplateBasedListItemView<Object>) view;

                m_dashboardDelegate.handleItemActivation(dashboardAPI, listItemView.getItem());
                suggestionListView.dismissPopup();
                // If the term was non-null, this fires onSearchTermChanged with
                // PROGRAMMATIC_CHANGE and a null value, and marks the value clear.
                setSearchValue(null);
            }
        });

        // -- Set the data provider
        N4TemplateBasedListDataProvider<Object> listDataProvider = new N4TemplateBasedListDataProvider<Object>() {
            @Override
            public TemplateConfig<Object> getTemplateConfigFor(Object object) {
                return m_dashboardDelegate.getTemplateConfigForItem(dashboardAPI, object);
            }

            @Override
            public ActionItem[] getContextMenu(Object item) {
                return m_dashboardDelegate.getContextMenu(dashboardAPI, item);
            }
        };

        resultListView.setListDataProvider(listDataProvider, m_dashboardAPI, m_dashboardDelegate);
    }

    /**
     * Acts only on a real change, compared in a null-safe way. Example: "ab" to "ab" does nothing,
     * while null to "" fires the event but leaves the clear state true. The editor text is not
     * touched here.
     */
    public void setSearchValue(String searchValue) {
        if ((m_searchValue != null) ? !m_searchValue.equals(searchValue) : (searchValue != null)) {
            m_searchValue = searchValue;

            setStateValueClear(m_searchValue == null || m_searchValue.isEmpty());
            if (m_api != null) {
                // Changes made through this setter are always reported as programmatic, unlike
                // editor changes, which are reported as user interaction.
                m_api.onSearchTermChanged.onEvent(m_api, m_searchValue, UIEventCause.PROGRAMMATIC_CHANGE);
            }
        }
    }

    public String getSearchValue() {
        return m_searchValue;
    }

    public N4SearchComponentLabelAreaView getLabelAreaView() {
        return m_labelAreaView;
    }

    public N4SearchComponentValueAreaView getValueAreaView() {
        return m_valueAreaView;
    }

    /**
     * The overflow label is refreshed before the state update, so both show the same
     * term-or-call-to-action choice.
     */
    public void setStateValueClear(boolean state) {
        if (m_stateValueClear != state) {
            m_stateValueClear = state;

            // -- Update the overflow text value if available
            updateOverflowEntry();
            requestUpdateStates();
        }
    }

    public boolean getStateValueClear() {
        return m_stateValueClear;
    }

    /**
     * Only a real size change requests a state update.
     */
    public void setStateSize(SearchComponentSize size) {
        if (m_stateSize != size) {
            m_stateSize = size;
            requestUpdateStates();
        }
    }

    public SearchComponentSize getStateSize() {
        return m_stateSize;
    }

    /**
     * Precondition: m_searchValue is non-null, because the only caller skips this when the value
     * is null. An empty term marks the value clear and closes the popover. A non-empty term asks
     * the suggestion provider first and falls back to the dashboard delegate only when there is no
     * API or no provider. The popover opens only when results exist and the body view has the
     * expected type; in every other case it closes at the end.
     */
    private void requestAndShowSuggestions() {
        boolean shouldCloseSuggestions = true;

        if (m_searchValue.isEmpty()) {
            setStateValueClear(true);
        } else {
            if (m_api != null && m_api.suggestionProvider != null) {
                Iterable<String> suggestions = m_api.suggestionProvider.apply(m_searchValue);
                // A non-null but empty iterable counts as no suggestions, so the popover closes.
                if (suggestions != null && suggestions.iterator().hasNext()) {
                    View bodyView = m_labelAreaView.getSuggestionListView().getListOverlayBodyView().getContentView();
                    // Provider suggestions are shown only when the popover body is a label-based
                    // list; with any other body the popover closes.
                    if (bodyView instanceof N4LabelBasedListView) {
                        N4LabelBasedListView resultListView = (N4LabelBasedListView) bodyView;
                        resultListView.setSource(suggestions);

                        // -- Show suggestions
                        m_labelAreaView.setSuggestionListOpen(true);
                        shouldCloseSuggestions = false;
                    }
                }
            } else {
                // -- If a suggestion provider is not available, attempt to search the Dashboard's model.
                if (m_dashboardDelegate != null) {
                    // The delegate returns an untyped source, and null means no results. Example:
                    // getSearchItems returning null for "xy" leaves shouldCloseSuggestions true,
                    // and the popover closes.
                    Object searchItems = m_dashboardDelegate.getSearchItems(m_dashboardAPI, m_searchValue);
                    if (searchItems != null) {
                        View bodyView = m_labelAreaView.getSuggestionListView().getListOverlayBodyView().getContentView();
                        if (bodyView instanceof N4ResultListView) {
                            N4ResultListView resultListView = (N4ResultListView) bodyView;
                            resultListView.setSource(searchItems);

                            // -- Show search results
                            m_labelAreaView.setSuggestionListOpen(true);
                            shouldCloseSuggestions = false;
                        }
                    }
                }
            }
            // Any non-empty term marks the value as not clear, whether or not results were found.
            setStateValueClear(false);
        }

        // One closing point covers the empty term, missing results and a mismatched body view.
        if (shouldCloseSuggestions) {
            m_labelAreaView.setSuggestionListOpen(false);
        }
    }

    private void showSystemPopup() {
    }

    @Override
    public void resetPartlyOverflowing() {
    }

    // -- Implement N4OverflowAnchorHandler
    @Override
    public boolean addToOverflowView(final N4OverflowAnchorView overflowAnchorView, final int itemIndex) {
        N4ListOverlayBodyView overlayBodyView = overflowAnchorView.createSystemPopoverView().getListOverlayBodyView();

        // -- Create new overflow list entry
        m_overflowOption = new N4ToolbarOverflowListEntry();

        // -- Update label value based on input
        updateOverflowEntry();

        // -- Create overflow option view
        N4LabelBasedActionListView optionView = new N4LabelBasedActionListView<>(getContext());
        // This component is the label provider, so the entry's row text comes from getLabelFor.
        optionView.setListDataProvider(this, null, null);
        DataList<N4ToolbarOverflowListEntry> source = new DataList<>();
        source.push(m_overflowOption);

        optionView.setSource(source);

        // Index 0 puts the search entry above any items already in the popover body.
        overlayBodyView.addItem(optionView, 0);

        // -- consume the clicks, dismiss the popup
        N4OnActionClickListener listener = new N4OnActionClickListener() {
            @Override
            public void onActionClick(View v) {
                if (v instanceof N4LabelBasedListItemView) {
                    overflowAnchorView.showPopover(false);
                    showSystemPopup();
                }
            }
        };
        optionView.setOnActionClickInternalListener(listener);

        return false;
    }


    /**
     * Shows the call-to-action while the value is clear and the term otherwise. m_api is read only
     * in the clear case.
     */
    private void updateOverflowEntry() {
        if (m_overflowOption == null) {
            return;     // -- Early return
        }
        m_overflowOption.setLabel(m_stateValueClear ? m_api.callToAction : m_searchValue);
    }

    // -- N4OnActionClickListener
    @Override
    public void onActionClick(View v) {
        // Setting "" moves any term to the clear state and fires onSearchTermChanged with an empty
        // value.
        if (v == m_valueAreaView.getClearView()) {
            setSearchValue("");
        } else if (v instanceof N4LabelBasedListItemView) {
            // -- Handle suggestion item click.
            N4LabelBasedListItemView<String> listItemView = (N4LabelBasedListItemView<String>) v;
            String suggestedValue = listItemView.getItem();

            setSearchValue(suggestedValue);
            // setSearchValue leaves the editor alone, so the editor text is set here to match the
            // chosen suggestion.
            m_valueAreaView.getEditorView().setText(suggestedValue);
        }
    }

    // -- N4OnPopupDismissAfterListener
    @Override
    public void onDismissPopup(N4Popup popup) {
        // -- Clear action list focus
        clearFocus();
    }

    // -- N4FocusActionableTraitHelper overrides
    @Override
    public void setStateFocusActionable(N4FocusActionableTraitAPI.FocusActionable state) {
        // ACTIVE_FOCUSSED -> ACTIVE_EDITING
        if (N4FocusActionableTraitAPI.FocusActionable.ACTIVE_FOCUSSED == state) {
            // Focused is raised to editing, so gaining focus opens the editor directly and plain
            // focus is never stored as the state.
            state = N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING;
        }

        // State changed handled
        if (m_stateFocusActionable != state) {

            // store value before updating the stateFocusActionable,
            // otherwise the getText returns some reset value and not the typed search term.
            if (N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING == m_stateFocusActionable) {
                // onUpdateStates rewrites the editor text from m_searchValue while editing.
                // Capturing it here keeps the typed term when the state leaves editing.
                m_searchValue = m_valueAreaView.getEditorView().getText();
            }

            // State changed
            m_stateFocusActionable = state;

            // Ask recursive update
            if (N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING == m_stateFocusActionable) {
                // Change views visibility for label view.
                m_labelAreaView.setActive(true);

                // -- Request focus
                if (!hasFocus()) {
                    // Focus is requested only when it is missing, to avoid a redundant focus pass.
                    requestFocus();
                }
            } else {
                m_labelAreaView.setActive(false);
            }

            // Runs once per real transition; a repeated state, including a focused state raised to
            // the current editing state, does nothing.
            requestUpdateStates();
        }
    }

    @Override
    public FocusActionable getStateFocusActionable() {
        return m_stateFocusActionable;
    }

    @Override
    public void updateFocus(boolean actionable, boolean recursive) {
        m_focusHelper.updateFocus(actionable, recursive, true);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // The helper's in-change flag is true only while the superclass handles the change.
        // handleFocusChanged then runs after the flag is cleared.
        m_focusHelper.setInOnChangeFocus(true);
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        m_focusHelper.setInOnChangeFocus(false);
        m_focusHelper.handleFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    protected void onFocusStateChanged(boolean hasFocus, View changedView) {
        super.onFocusStateChanged(hasFocus, changedView);
        m_focusHelper.handleFocusStateChanged(hasFocus, changedView);
    }

    @Override
    protected void onFocusChangedInHierarchy(boolean gainFocus, View currentFocusedView) {
        super.onFocusChangedInHierarchy(gainFocus, currentFocusedView);
        m_focusHelper.handleFocusChangedInHierarchy(gainFocus, currentFocusedView);
    }

    @Override
    public boolean setIgnoreFocusEvents(boolean ignoreFocus) {
        return m_focusHelper.setIgnoreFocusEvents(ignoreFocus);
    }

    @Override
    public View focusChildView() {
        // Returns the next view found forward from this component, or null if there is none.
        return focusSearch(FOCUS_FORWARD);
    }

    // -- Overrides
    @Override
    public boolean performClick() {
        // -- Request input method for the selected item
        if (shouldShowInputMethod()) {
            // shouldShowInputMethod always returns true, so every click updates focus. The click
            // always reports itself handled.
            updateFocus(false, true);
        }
        return true;
    }

    @Override
    public ComponentSize getComponentSize() {
        // FILL maps to FILL; XL, L, M and any other size map to CONTENT.
        return (SearchComponentSize.FILL == m_stateSize) ? ComponentSize.FILL : ComponentSize.CONTENT;
    }

    // -- N4EditorChangeListener
    @Override
    public void onEditorChangeListener(View view, boolean confirmed) {
        String searchValue;
        // When confirmed, the term is cleared: m_searchValue is briefly "" and then overwritten
        // with null below. The API therefore gets null, the popover closes and no suggestions are
        // requested.
        if (confirmed) {
            // -- Clear value
            m_searchValue = "";
            setStateValueClear(true);
            searchValue = null;
            m_labelAreaView.setSuggestionListOpen(false);
        } else if (view instanceof N4TextEditView) {
            searchValue = ((N4TextEditView) view).getText();
        } else if (view instanceof N4TextView) {
            searchValue = ((N4TextView) view).getText();
        } else {
            // -- No view instance to handle
            searchValue = null;
            m_labelAreaView.setSuggestionListOpen(false);
        }
        // -- Update search value
        m_searchValue = searchValue;

        // -- Notify changes in the search value
        if (m_api != null) {
            // Fires on every editor change, even when the text is unchanged.
            m_api.onSearchTermChanged.onEvent(m_api, m_searchValue, UIEventCause.USER_INTERACTION);
        }

        // A null term skips suggestions, which also meets requestAndShowSuggestions' non-null
        // precondition.
        if (searchValue != null) {
            requestAndShowSuggestions();
        }

        // -- Update overflow list entry value
        updateOverflowEntry();
    }

    @Override
    public boolean shouldShowInputMethod() {
        return true;
    }

    @Override
    public void onInputMethodReturn() {
        // Did endEditing
        if (m_api != null) {
            // Reports the current term on return; it may be null or empty.
            m_api.onSearchTermConfirmed.onEvent(m_api, m_searchValue, UIEventCause.USER_INTERACTION);
        }
    }

    @Override
    public boolean isEditingAllowed() {
        return true;
    }

    @Override
    public boolean isInputMethodClearAllowed() {
        // Clearing through the input method is not offered, so no clear text is needed.
        return false;
    }

    @Override
    public String getInputMethodClearText(boolean confirm) {
        return null;
    }

    @Override
    public void onInputMethodClear() {

    }

    @Override
    public void onInputMethodClosed() {

    }

    @Override
    protected void onUpdateStates(N4BoxType config, N4States changes) {
        // -- Size
        switch (m_stateSize) {
            // Adds exactly one size state per pass. A size outside these four cases adds none.
            case FILL:
                changes.addState(1099511627776L);
                break;
            case XL:
                changes.addState(4398046511104L);
                break;
            case L:
                changes.addState(3298534883328L);
                break;
            case M:
                changes.addState(2199023255552L);
                break;
        }

        // -- Value
        changes.addState((m_stateValueClear) ? 8796093022208L : 17592186044416L);

        // -- Process value area depending on the FocusActionable State
        if (FocusActionable.ACTIVE_EDITING == m_stateFocusActionable) {
            // While editing, the clear icon is visible only when there is a term to clear.
            m_valueAreaView.getClearView().setViewVisibility(m_stateValueClear ? View.GONE : View.VISIBLE);

            // -- Set the text value in the edit view
            N4TextEditorView editorView = m_valueAreaView.showEditorView();
            // The editor is reloaded from m_searchValue on every state update while editing, which
            // is why setStateFocusActionable saves the typed text before leaving editing.
            editorView.setText(m_searchValue);
            if (m_api != null) {
                // Editor and input-method listeners are attached only once an API exists, so
                // before setAPI typing reaches neither handler.
                editorView.setOnEditorChangeListener(this);
                // -- Receive input method events such as return
                editorView.getEditView().setInputMethodHandler(this);

                // -- Set prompt text if defined
                if (m_api.prompt != null) {
                    editorView.setPromptText(m_api.prompt);
                }
            }
        } else {
            // -- Not editing: hide clear icon
            m_valueAreaView.getClearView().setViewVisibility(View.GONE);

            // When not editing, an empty term shows the call-to-action and a term shows a plain
            // value text.
            if (m_stateValueClear) {
                N4CallToActionView callToActionView = m_valueAreaView.showCallToActionView();
                if (m_api != null && m_api.callToAction != null) {
                    callToActionView.setCallToAction(m_api.callToAction);
                }
            } else {
                N4TextBoxView valueView = m_valueAreaView.showValueView();
                if (m_api != null && m_stateValueClear) {
                    valueView.setText(m_api.label);
                } else {
                    valueView.setText(m_searchValue);
                }
            }
        }

        // The superclass runs after the value area has its visible child and texts set for this
        // state.
        super.onUpdateStates(config, changes);
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        // -- Update layout config
        N4ToolbarSearchComponentType cfg = (N4ToolbarSearchComponentType) config;
        m_labelAreaView.updateConfig(cfg.get_LabelArea());
        m_valueAreaView.updateConfig(cfg.get_ValueArea());

        super.onUpdateConfig(config);
    }
}
