/*
 * Manages a non-modal popover, anchored to an input field's value area, that lists
 * delegate-supplied items while the user edits. When the field is clear, the list shows relevant
 * items. When it holds text of at least the minimum search length, it shows search results.
 * handleRelevantItemsOrSuggestions builds the list, and setAnchoredView swaps it into the popover
 * body. showListOverlay shows the popover only once the field has box config and is attached to a
 * window. m_showAnchoredView keeps the requested visibility across those waits and is reset on
 * dismissal. Clicking a list item converts it through the matching delegate's promise, wrapped in
 * convertStarts/convertDone; other clicks go back to the field.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;
import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.SearchDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.uidl.generated.N4anchoredSystemPopover;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4UIPromiseFailureHandler;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.popup.N4OnPopupDismissAfterListener;
import com.n4.framework.view.popup.N4Popup;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.templatebasedlists.N4AddItemActionItem;
import com.n4.framework.view.templatebasedlists.N4ResultListView;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListDataProvider;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListItemView;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListView;

/**
 * Type parameters tie the field API type to the item types of the relevant-items and search
 * delegates, so clicked items can be cast back for conversion.
 */
public class N4RelevantItemsAndSearchDelegateHandler<FIELD_API, RELEVANT_ITEMS, SEARCH_SUGGESTIONS> implements N4OnActionClickListener, N4OnPopupDismissAfterListener {

    // INTERFACES

    interface HandlerDelegate<FIELD_API, RELEVANT_ITEMS, SEARCH_SUGGESTIONS> {

        FIELD_API getFieldAPI();
        RelevantItemsHandlingDelegate<FIELD_API, RELEVANT_ITEMS, String> getRelevantItemsDelegate();
        SearchDelegate<FIELD_API, SEARCH_SUGGESTIONS, String> getSearchDelegate();
        /**
         * Called just before a conversion promise is subscribed to, and always paired with one
         * convertDone call.
         */
        void convertStarts();
        /**
         * On success succeeded is true and result is the promise value; on failure it is false and
         * result is null.
         */
        void convertDone(boolean succeeded, String result);
    }

    // MEMBER FIELDS

    private HandlerDelegate<FIELD_API, RELEVANT_ITEMS, SEARCH_SUGGESTIONS> m_handlerDelegate;
    private N4InputFieldView m_inputField;
    private N4TemplateBasedListView<?> m_anchoredView;
    private N4SystemPopoverView m_systemPopoverView;
    // whether anchored view should be shown or not when box config gets available
    private boolean m_showAnchoredView = false;

    // CONSTRUCTION AND INITIALIZATION

    N4RelevantItemsAndSearchDelegateHandler(final N4InputFieldView inputField, HandlerDelegate<FIELD_API, RELEVANT_ITEMS, SEARCH_SUGGESTIONS> handlerDelegate) {

        this.m_inputField = inputField;
        this.m_handlerDelegate = handlerDelegate;

        // The popover's anchor is the field's value-and-action area; onAttachedToWindow sets it
        // again if it is still missing.
        m_systemPopoverView = new N4SystemPopoverView(m_inputField.getContext(), m_inputField.getValueAndActionAreaView(), false);
        // Non-modal, so the field stays usable for typing while the list is shown.
        m_systemPopoverView.setStateModal(false);
    }

    // METHODS

    void handleRelevantItemsOrSuggestions(String prevEntryToSearch, String valueToSearch) {

        // Acts only while the field is actively editing and the text has changed, e.g. "ab" then
        // "ab" does nothing, "ab" then "abc" rebuilds; a null search text always proceeds.
        if (N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING == m_inputField.getStateFocusActionable() && (valueToSearch == null || !valueToSearch.equals(prevEntryToSearch))) {

            final Context context = m_inputField.getContext();
            final FIELD_API fieldAPI = m_handlerDelegate.getFieldAPI();
            final boolean stateIsClear = m_inputField.getStateClear();
            boolean needToEmbed = false;
            N4ResultListView anchoredResultListView = null;

            // A clear field offers relevant items and a filled field offers search results, and
            // onActionClick uses the same test to pick the converting delegate.
            if (stateIsClear) {

                // NO ITEM VALUE: RELEVANT ITEMS SHOULD BE SUGGESTED IF AVAILABLE

                // fill anchored resultListView with relevant items if needed  ===

                final RelevantItemsHandlingDelegate<FIELD_API, RELEVANT_ITEMS, String> relevantItemsDelegate = m_handlerDelegate.getRelevantItemsDelegate();

                // A missing delegate or null items leaves the list null, so setAnchoredView below
                // removes any list currently shown.
                final Object relevantItems = relevantItemsDelegate != null ? relevantItemsDelegate.getRelevantItems(fieldAPI) : null;

                if (relevantItems != null) {

                    anchoredResultListView = new N4ResultListView<>(context);
                    anchoredResultListView.showCreateItemActionView(false);
                    anchoredResultListView.setListDataProvider(new N4TemplateBasedListDataProvider<RELEVANT_ITEMS>() {

                        @Override
                        public TemplateConfig<RELEVANT_ITEMS> getTemplateConfigFor(RELEVANT_ITEMS item) { return relevantItemsDelegate.getTemplateConfigForRelevantItem(fieldAPI, item); }
                        @Override
                        public Object getTemplateObjectFor(RELEVANT_ITEMS item) { return item; }
                        @Override
                        public PlatformTemplateValue getTemplateValueFor(RELEVANT_ITEMS item) { return null; }
                        @Override
                        public ActionItem getGlobalGroupAction() { return relevantItemsDelegate.getRelevantItemsListAction(fieldAPI); }
                        @Override
                        public ActionItem[] getContextMenu(RELEVANT_ITEMS relevantItem) { return null; }
                        @Override
                        public String getGlobalListLabel() {

                            String listLabel = relevantItemsDelegate.getRelevantItemsListLabel(fieldAPI);
                            // Falls back to a translated generic label when the delegate gives
                            // none.
                            return listLabel != null ? listLabel : I18N.translate("n4.ui.generic.delegates.basic.objectPicker.relatetditemlist.label");
                        }
                        @Override
                        public boolean appendCountToListLabel() { return true; }
                        @Override
                        public String getGlobalListIcon() {
                            return relevantItemsDelegate.getRelevantItemsListIcon(fieldAPI);
                        }
                        @Override
                        public int getMaxItemsShownPerGroup() { return -1; }
                        @Override
                        public N4AddItemActionItem[] getAddItemActions() { return null; }

                    }, fieldAPI, relevantItemsDelegate);

                    anchoredResultListView.setSource(relevantItems);
                    // Only the relevant-items list asks the popover to embed; search results keep
                    // needToEmbed false.
                    needToEmbed = true;
                }

            } else if (valueToSearch != null) {

                // fill anchored resultListView with search results if needed  ===

                if (N4ViewOptions.SEARCH_DELEGATE_MIN_CHAR_COUNT <= valueToSearch.length()) {

                    final SearchDelegate<FIELD_API, SEARCH_SUGGESTIONS, String> searchDelegate = m_handlerDelegate.getSearchDelegate();

                    // A missing search delegate or null results also leave the list null.
                    final Object allowedItems = searchDelegate != null ? searchDelegate.getSearchItems(fieldAPI, valueToSearch) : null;

                    if (allowedItems != null) {

                        anchoredResultListView = new N4ResultListView<>(context);
                        anchoredResultListView.showCreateItemActionView(false);
                        anchoredResultListView.setListDataProvider(new N4TemplateBasedListDataProvider<SEARCH_SUGGESTIONS>() {

                            @Override
                            public TemplateConfig<SEARCH_SUGGESTIONS> getTemplateConfigFor(SEARCH_SUGGESTIONS item) { return searchDelegate.getTemplateConfigForItem(fieldAPI, item); }
                            @Override
                            public Object getTemplateObjectFor(SEARCH_SUGGESTIONS item) { return item; }
                            @Override
                            public PlatformTemplateValue getTemplateValueFor(SEARCH_SUGGESTIONS item) { return null; }
                            @Override
                            public ActionItem getGlobalGroupAction() { return null; }
                            @Override
                            public ActionItem[] getContextMenu(SEARCH_SUGGESTIONS item) { return searchDelegate.getContextMenu(fieldAPI, item); }

                            @Override
                            public String getGlobalListLabel() {

                                String listLabel = searchDelegate.getSearchItemsListLabel(fieldAPI);
                                // Falls back to the translated search title when the delegate
                                // gives no label.
                                return listLabel != null ? listLabel : I18N.translate("n4.ui.N4PickerBase.search_title");
                            }

                            @Override
                            public boolean appendCountToListLabel() { return true; }
                            @Override
                            public String getGlobalListIcon() { return null; }
                            @Override
                            public int getMaxItemsShownPerGroup() { return -1; }
                            @Override
                            public N4AddItemActionItem[] getAddItemActions() { return null; }
                        }, fieldAPI, searchDelegate);

                        anchoredResultListView.setSource(allowedItems);
                    }
                }
            }

            // Always reached in the editing branch, so a null list also hides any previous one.
            setAnchoredView(anchoredResultListView, needToEmbed);
        }
    }

    /**
     * Compares by identity, so passing the list already shown does nothing, including the
     * needToEmbed flag.
     */
    public void setAnchoredView(N4ResultListView<?> anchoredResultListView, boolean needToEmbed) {

        if (m_anchoredView != anchoredResultListView) {

            if (m_anchoredView != null) {
                // The old list is removed from the popover body before the new one is added, so
                // only one list is in the body.
                m_systemPopoverView.getListOverlayBodyView().removeItem(m_anchoredView);
            }

            m_anchoredView = anchoredResultListView;

            if (m_anchoredView != null) {

                m_systemPopoverView.getListOverlayBodyView().addItem(anchoredResultListView);
                // Item clicks in the list come back to onActionClick here, which handles
                // conversion.
                m_anchoredView.setOnActionClickInternalListener(this);
                m_systemPopoverView.setNeedToEmbed(needToEmbed);
                m_showAnchoredView = true;

            } else {
                m_showAnchoredView = false;
            }

            // Without box config the popover is neither shown nor dismissed now;
            // m_showAnchoredView records the wish for later.
            if (m_inputField.getBoxConfig() != null) {
                showListOverlay(m_anchoredView != null);
            }
        }
    }

    public void showAnchoredView(boolean show) {

        // Repeated calls with the same value do nothing.
        if (m_showAnchoredView != show) {

            m_showAnchoredView = show;

            if (m_showAnchoredView) {

                // Showing waits for the popover's own box config; otherwise only the flag is set.
                if (m_systemPopoverView != null && m_systemPopoverView.getBoxConfig() != null) {

                    showListOverlay(true);
                }

            } else {
                if (m_systemPopoverView != null) {
                    m_systemPopoverView.dismissPopup();
                }
            }
        }
    }

    public boolean isShowAnchoredView() {
        return m_showAnchoredView;
    }

    protected void showListOverlay(boolean show) {

        if (show) {
            // When the field is not attached, nothing shows now; onAttachedToWindow shows it later
            // if m_showAnchoredView is still true.
            if (m_inputField.isAttachedToWindow()) {

                m_systemPopoverView.showPopover();
            }

        } else {

            m_systemPopoverView.dismissPopup();
        }
    }

    private void _showAnchorView() {

        // Restores the anchor if it is missing, and shows the overlay only when an anchor is
        // available.
        if (m_systemPopoverView.getParentAnchorView() == null) {
            m_systemPopoverView.setParentAnchorView(m_inputField.getValueAndActionAreaView());
        }

        if (m_systemPopoverView.getParentAnchorView() != null) {

            showListOverlay(true);
        }
    }

    void onAttachedToWindow() {

        if (m_systemPopoverView != null) {

            if (m_systemPopoverView.getParentAnchorView() == null) {
                m_systemPopoverView.setParentAnchorView(m_inputField.getValueAndActionAreaView());
            }

            // Shows a popover that was requested while the field was detached.
            if (m_showAnchoredView) {
                _showAnchorView();
            }
        }
    }

    void onRemovedFromHierachy() {

        if (m_systemPopoverView != null) {
            // Dismissal also runs the dismiss listener path, which resets m_showAnchoredView.
            m_systemPopoverView.dismissPopup();
        }
    }

    // INTERFACE N4OnActionClickListener

    @Override
    public void onActionClick(View actionView) {

        // List item views trigger conversion; any other action view is passed on to the input
        // field.
        if (actionView instanceof N4TemplateBasedListItemView) {

            final FIELD_API fieldAPI = m_handlerDelegate.getFieldAPI();

            Promise<String, ?> convertPromise;

            // The clear state at click time picks the delegate, matching the branch that built the
            // list, so the unchecked item cast fits the list's item type.
            if (m_inputField.getStateClear()) {

                N4TemplateBasedListItemView<?> allowedListItemView = (N4TemplateBasedListItemView<?>)actionView;
                convertPromise = m_handlerDelegate.getRelevantItemsDelegate().convertToTarget(fieldAPI, (RELEVANT_ITEMS)allowedListItemView.getItem());

            } else {

                N4TemplateBasedListItemView<?> allowedListItemView = (N4TemplateBasedListItemView<?>)actionView;
                convertPromise = m_handlerDelegate.getSearchDelegate().convertToTarget(fieldAPI, (SEARCH_SUGGESTIONS)allowedListItemView.getItem());
            }

            // convertStarts runs before the success and failure handlers are attached.
            m_handlerDelegate.convertStarts();

            // On success the delegate gets the converted string and then the popover closes.
            convertPromise.then(new N4UIPromiseSuccessHandler<>(actionView, value -> {

                m_handlerDelegate.convertDone(true, value);

                showListOverlay(false);

                return null;

            }), new N4UIPromiseFailureHandler<>(actionView, t -> {

                m_handlerDelegate.convertDone(false, null);
                return null;

            }));

        } else {

            m_inputField.onActionClick(actionView);
        }
    }

    // INTERFACE N4OnPopupDismissAfterListener

    @Override
    public void onDismissPopup(N4Popup popup) {

        // Any dismissal clears the flag, so a later showAnchoredView(true) counts as a change and
        // shows the popover again.
        m_showAnchoredView = false;
    }

    // n4:anchoredSystemPopover

    void applyAnchoredSystemPopoverProperties(N4anchoredSystemPopover anchoredSystemPopover) {

        // Popover layout properties go straight to the system popover view.
        m_systemPopoverView.applyAnchoredSystemPopoverProperties(anchoredSystemPopover);
    }
}
