/*
 * Adds a relevant-items picker to the list input field. When the API has a relevantItemsDelegate,
 * an add action opens a relevant-items list as the anchored view, and ticking or unticking an item
 * there adds or removes values in the bound list. The delegate supplies the items, their
 * templates, the list label, which stored values match an item, and the asynchronous conversion of
 * an item into a value. m_subViewType marks the time the list is shown, so onActionClick routes
 * clicks from it. The back action puts back the subview type and the anchored view captured in
 * N4BasedListBackData.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.ListInputFieldWithRelevantItems;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.templatebasedlists.N4AddItemActionItem;
import com.n4.framework.view.templatebasedlists.N4BasedListBackData;
import com.n4.framework.view.templatebasedlists.N4RelevantItemsListView;
import com.n4.framework.view.templatebasedlists.N4SelectionObjectType;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListDataProvider;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListItemView;
import com.n4.framework.view.widget.N4SelectionHandleView;

/**
 * View for a InputField with relevant items support.
 * T: result element type, RELEVANTITEMS: relevant items element type
 */
public class N4ListInputFieldWithRelevantItemsView<T, RELEVANTITEMS> extends N4ListInputFieldView<T> {

    public N4ListInputFieldWithRelevantItemsView(final Context context) {
        super(context);
    }

    @Override
    public void setAPI(final InputField api) {
        // Rejects any API without relevant items before the parent's setAPI runs its own
        // ListInputField check and registers the listener.
        if (!(api instanceof ListInputFieldWithRelevantItems)) {
            throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: "
                    + api.getClass().getSimpleName());
        }
        super.setAPI(api);
    }

    @SuppressWarnings("unchecked") // It has been guaranteed by setAPI()
    private ListInputFieldWithRelevantItems<T, RELEVANTITEMS> _getAPI() {
        return (ListInputFieldWithRelevantItems<T, RELEVANTITEMS>) m_api;
    }

    @Override
    protected N4AddItemActionItem getRelevantItemsActionItem() {
        final ListInputFieldWithRelevantItems<T, RELEVANTITEMS> api = _getAPI();
        N4AddItemActionItem retval = null;
        // Without a delegate no action is offered and null is returned.
        if (api.relevantItemsDelegate != null) {
            String addItemActionLbl = api.relevantItemsDelegate.getRelevantItemsActionLabel(api);
            // A null or empty label from the delegate falls back to the translated default label.
            if (addItemActionLbl == null || addItemActionLbl.length() == 0) {
                addItemActionLbl = I18N.translate("n4.ui.N4CollectionInputField.RelevantItems.Empty.Label");
            }
            retval = new N4AddItemActionItem(addItemActionLbl, false);
            // Activating the action opens the relevant-items list through handleRelevantItems.
            retval.onActivated.add(new EventDelegateHandler<N4AddItemActionItem>() {

                @Override
                public void onEvent(final N4AddItemActionItem actionItem) {
                    handleRelevantItems();
                }
            });
        }
        return retval;
    }

    private void handleRelevantItems() {
        // Only a field with no access limitation opens the list; any other limitation returns
        // without changing anything.
        if (AccessLimitation.NO != getAccessLimitation()) {
            return;
        }

        final ListInputFieldWithRelevantItems<T, RELEVANTITEMS> api = _getAPI();
        // Captures the anchored and popover views as they are now, before setAnchoredView below
        // replaces the anchor, for use by the back action.
        final N4BasedListBackData pBack = new N4BasedListBackData(m_anchoredView, m_systemPopoverView);

        // Saved for the back action, since m_subViewType is switched to RELEVANTITEMS below.
        final SubViewType oldSubViewType = m_subViewType;
        final Object relevantItems = api.relevantItemsDelegate.getRelevantItems(api);

        // A null result from the delegate is shown as an empty list rather than passed on as null.
        final Object source =
                relevantItems != null ? relevantItems
                        : (Object) new DataList<>();

        final N4RelevantItemsListView listView = new N4RelevantItemsListView<>(getContext());
        listView.showCreateItemActionView(false);
        listView.setStateUsedByCollectionInputField(true);

        // Set before the list is anchored, so that onActionClick treats clicks from it as
        // relevant-item clicks.
        m_subViewType = SubViewType.RELEVANTITEMS;

        // Items serve as their own template objects, and their templates and the list label come
        // from the delegate. The label gets the count appended, the per-group maximum is returned
        // as -1, and no context menus, icons, group action or add actions are offered.
        listView.setListDataProvider(new N4TemplateBasedListDataProvider<RELEVANTITEMS>() {

            @Override
            public Object getTemplateObjectFor(final RELEVANTITEMS newType) {
                return newType;
            }

            @Override
            public TemplateConfig<RELEVANTITEMS> getTemplateConfigFor(RELEVANTITEMS newType) {
                return api.relevantItemsDelegate.getTemplateConfigForRelevantItem(api, newType);
            }

            @Override
            public PlatformTemplateValue getTemplateValueFor(final RELEVANTITEMS newType) {
                return null;
            }

            @Override
            public ActionItem[] getContextMenu(final RELEVANTITEMS newType) {
                return null;
            }

            @Override
            public String getGlobalListLabel() {
                return api.relevantItemsDelegate.getRelevantItemsListLabel(api);
            }

            @Override
            public int getMaxItemsShownPerGroup() {
                return -1;
            }

            @Override
            public String getGlobalListIcon() {
                return null;
            }

            @Override
            public boolean appendCountToListLabel() {
                return true;
            }

            @Override
            public N4AddItemActionItem[] getAddItemActions() {
                return null;
            }

            @Override
            public ActionItem getGlobalGroupAction() {
                return null;
            }

            @Override
            public N4SelectionObjectType getSelectionType(RELEVANTITEMS element) {
                // An item shows as selected when the delegate finds at least one matching value in
                // the current binding list. A null or empty result shows it unselected.
                Iterable<T> matches =
                        api.relevantItemsDelegate.getMatchingValues(api, element, api.binding.getValue());
                if (matches != null && matches.iterator().hasNext())
                {
                    return N4SelectionObjectType.SELECTION;
                }
                return N4SelectionObjectType.NONE;
            }

        }, api, api.relevantItemsDelegate);

        listView.setSource(source);

        listView.setShowGroupHeaderBack(true, new N4OnActionClickListener() {

            @Override
            public void onActionClick(final View fromView) {
                // Only while the object picker is attached does the back action show and focus the
                // picker again and hide the value-and-action area.
                if (m_objectPickerView != null && m_objectPickerView.getParent() != null) {

                    final N4ValueAndActionAreaView v = getValueAndActionAreaView();
                    // The popover is re-anchored to the picker only if the value-and-action area
                    // currently holds the anchor.
                    if (v == m_systemPopoverView.getParentAnchorView()) {
                        m_systemPopoverView.setParentAnchorView(m_objectPickerView);
                    }

                    m_objectPickerView.setViewVisibility(View.VISIBLE);
                    m_objectPickerView.requestFocus();

                    v.setViewVisibility(View.GONE);
                }

                // Restores the state saved before the list opened, in this order: subview type,
                // then the anchored view and embedded flag from pBack, then pBack's remaining
                // data.
                m_subViewType = oldSubViewType;
                setAnchoredView(pBack.templateBasedListView, pBack.embeddedFlag);
                pBack.restoreData();
            }
        });

        // Mirror of the back action: while the object picker is attached, it is hidden, and the
        // value-and-action area is shown, focused and made the popover anchor if it is not
        // already.
        if (m_objectPickerView != null && m_objectPickerView.getParent() != null) {

            final N4ValueAndActionAreaView v = getValueAndActionAreaView();
            v.setViewVisibility(View.VISIBLE);

            if (v != m_systemPopoverView.getParentAnchorView()) {
                m_systemPopoverView.setParentAnchorView(v);
            }
            v.requestFocus();
            m_objectPickerView.setViewVisibility(View.GONE);

        }

        // The list is anchored as embedded, and its interaction type is set after anchoring.
        setAnchoredView(listView, true);
        listView.setInteractionType(4);
    }

    @Override
    public void onActionClick(final View fromView) {

        View clicked = null;
        // Clicks count as item clicks only while the relevant-items list is shown. The item view
        // is either the clicked view itself or, for a selection handle, its nearest
        // N4TemplateBasedListItemView ancestor.
        if (SubViewType.RELEVANTITEMS == m_subViewType) {
            if (fromView instanceof N4TemplateBasedListItemView) {
                clicked = fromView;
            } else if (fromView instanceof N4SelectionHandleView) {
                // Walks up the parents. If none is an item view, clicked stays null and the click
                // goes to the superclass.
                ViewParent parent = fromView.getParent();
                while (parent != null) {
                    if (parent instanceof N4TemplateBasedListItemView) {
                        clicked = (View) parent;
                        break;
                    }
                    parent = parent.getParent();
                }
            }
        }

        if (clicked != null ) {
            // With no API attached, an item click is dropped and not passed on to the superclass.
            if (m_api != null) {
                // An item from the RELEVANTITEMS view has been clicked
                final RELEVANTITEMS relevantItem = (RELEVANTITEMS) (((N4TemplateBasedListItemView) clicked).getItem());
                final ListInputFieldWithRelevantItems<T, RELEVANTITEMS> api = _getAPI();
                final DataList<T> value = api.binding.getValue();
                // The clicked view's selected flag decides the direction. When it is set, the item
                // is converted asynchronously and the result is added through
                // N4UIPromiseSuccessHandler once the promise succeeds. Otherwise every stored
                // value the delegate matches to the item is removed.
                if (fromView.isSelected()) {
                    api.relevantItemsDelegate.convertToTarget(api, relevantItem).then(
                            new N4UIPromiseSuccessHandler<>(this, new Promise.SuccessHandler<T> () {
                                @Override
                                public Object success(T retval) {
                                    // Runs only on success, because no failure handler is passed,
                                    // and addNewValue appends the value at the end of the list.
                                    addNewValue(retval);
                                    return null;
                                }
                            }), null);
                } else {
                    // The matches are computed from the list as read before the loop. Each one is
                    // removed at its first index via removeValue, which notifies after every
                    // successful removal.
                    Iterable<T> matching = api.relevantItemsDelegate.getMatchingValues(api, relevantItem, value);
                    if (matching != null) {
                        for (T matchingValue: matching) {
                            removeValue(matchingValue);
                        }
                    }
                }
            }
        } else {
            super.onActionClick(fromView);
        }

    }

}
