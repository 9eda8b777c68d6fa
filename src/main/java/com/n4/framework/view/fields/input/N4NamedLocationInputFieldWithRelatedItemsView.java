/*
 * Shows, below a named-location field, a list of items the API's related-items delegate returns
 * for the current location, and lets the user pick one of them to replace that location. When a
 * new value arrives, any earlier related-items list is removed from the shared system popover. A
 * new list view is then built whose data provider forwards templates, label, icon and group action
 * to the delegate. A row click asks the delegate to convert the item into a NamedLocation
 * asynchronously, and the result is applied through setNewValueByPicking. setAPI must receive a
 * NamedLocationInputFieldWithRelatedItems, because _getAPI casts m_api to that type without a
 * check.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;
import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.model.common.NamedLocation;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.NamedLocationInputFieldWithRelatedItems;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.templatebasedlists.N4AddItemActionItem;
import com.n4.framework.view.templatebasedlists.N4RelevantItemsListView;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListDataProvider;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListItemView;

public class N4NamedLocationInputFieldWithRelatedItemsView<RELATED_ITEMS> extends N4NamedLocationInputFieldView {


    public N4NamedLocationInputFieldWithRelatedItemsView(Context context) {
        super(context);
    }

    @Override
    public void setAPI(InputField api) {
        // The check runs before super.setAPI, so an API of the wrong kind is rejected before it is
        // stored in m_api.
        if (!(api instanceof NamedLocationInputFieldWithRelatedItems)) {
            throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " + api.getClass().getSimpleName());
        }
        super.setAPI(api);
    }

    private NamedLocationInputFieldWithRelatedItems<RELATED_ITEMS> _getAPI() {
        // This is an unchecked cast. RELATED_ITEMS is trusted to match the delegate's item type,
        // and setAPI guarantees only the raw interface type.
        return (NamedLocationInputFieldWithRelatedItems<RELATED_ITEMS>) m_api;
    }

    @Override
    protected void updateRelateObjects(final NamedLocation value) {
        // A null location or a view with no API leaves the current list and popover as they are.
        if (value != null && m_api != null) {
            final NamedLocationInputFieldWithRelatedItems<RELATED_ITEMS> _api = _getAPI();
            Context context = getContext();
            // An earlier related-items list is removed before a new one is requested, so one
            // location change never leaves two lists in the popover.
            if (m_relatedItemsListView != null) {
                m_systemPopoverView.getListOverlayBodyView().removeItem(m_relatedItemsListView);
                m_relatedItemsListView = null;
            }

            // The delegate's result is passed unchanged to setSource below. Only null suppresses
            // the list; any non-null value, even an empty collection, builds one.
            Object relatedItems = _api.relatedItemsDelegate.getRelatedItems(_api, value);
            if (relatedItems != null) {
                m_showingList = true;
                N4RelevantItemsListView listView = new N4RelevantItemsListView<>(context);
                // Per-item calls go to the delegate with the captured _api. The provider supplies
                // no context menus, no add actions and no template values; it passes each item
                // through as its own template object.
                listView.setListDataProvider(new N4TemplateBasedListDataProvider<RELATED_ITEMS>() {
                    @Override
                    public TemplateConfig<RELATED_ITEMS> getTemplateConfigFor(RELATED_ITEMS item) {
                        return _api.relatedItemsDelegate.getTemplateConfigForRelatedItem(_api, item);
                    }

                    @Override
                    public PlatformTemplateValue getTemplateValueFor(RELATED_ITEMS item) {
                        return null;
                    }

                    @Override
                    public ActionItem getGlobalGroupAction() {
                        return _api.relatedItemsDelegate.getRelatedItemsListAction(_api);
                    }

                    @Override
                    public String getGlobalListLabel() {
                        return _api.relatedItemsDelegate.getRelatedItemsListLabel(_api);
                    }

                    @Override
                    public boolean appendCountToListLabel() {
                        // The list label shows the number of related items after the delegate's
                        // label.
                        return true;
                    }

                    @Override
                    public String getGlobalListIcon() {
                        return _api.relatedItemsDelegate.getRelatedItemsListIcon(_api);
                    }

                    @Override
                    public ActionItem[] getContextMenu(RELATED_ITEMS item) {
                        return null;
                    }

                    @Override
                    public N4AddItemActionItem[] getAddItemActions() {
                        return null;
                    }

                    @Override
                    public Object getTemplateObjectFor(RELATED_ITEMS item) {
                        return item;
                    }

                    @Override
                    public int getMaxItemsShownPerGroup() {
                        return -1;
                    }
                }, _api, _api.relatedItemsDelegate);
                m_relatedItemsListView = listView;
                m_relatedItemsListView.setSource(relatedItems);

                // The popover is created lazily and anchored to this field. Later calls reuse it,
                // so each new list is added to the same overlay body.
                if (m_systemPopoverView == null) {
                    m_systemPopoverView = new N4SystemPopoverView(context, this, false);
                }
                m_systemPopoverView.getListOverlayBodyView().addItem(m_relatedItemsListView);
                m_systemPopoverView.setNeedToEmbed(true);

                // This outer view is kept for the success handler, because inside the anonymous
                // listener "this" would refer to the listener.
                final N4NamedLocationInputFieldWithRelatedItemsView self = this;
                m_relatedItemsListView.setOnActionClickListener(new N4OnActionClickListener() {
                    @Override
                    public void onActionClick(View view) {
                        // Only clicks on template-based rows select an item; clicks from any other
                        // view are ignored.
                        if (view instanceof N4TemplateBasedListItemView) {
                            N4TemplateBasedListItemView templateBasedListItemView = (N4TemplateBasedListItemView) view;
                            // This is an unchecked cast of the row's item, relying on the rows
                            // holding the same objects given to setSource.
                            RELATED_ITEMS relatedItem = (RELATED_ITEMS) templateBasedListItemView.getItem();
                            // The conversion is asynchronous. The value changes only on success,
                            // and failures go to Promise.emptyFailureHandler, so a failed
                            // conversion leaves the field unchanged.
                            _api.relatedItemsDelegate.convertToTarget(_api, relatedItem).
                                    then(new N4UIPromiseSuccessHandler<NamedLocation>(self, (namedLocation) -> {
                                        setNewValueByPicking(namedLocation);
                                        return null;
                                    }), Promise.emptyFailureHandler());
                        }
                    }
                });
            }
        }
    }
}
