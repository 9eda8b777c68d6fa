/*
 * Extends the object input field so that each chosen value can bring up a list of items related to
 * it inside the field's system popover. updateRelateObjects asks the API's related-items delegate
 * for those items. It builds a template-based list whose templates, label, icon and group action
 * come from the same delegate, and embeds that list in the popover in place of any earlier one.
 * Tapping an item asks the delegate to convert it into a value of the field's own type. A
 * successful conversion is then applied with setNewValueByPicking.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;
import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputFieldWithRelatedItems;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.templatebasedlists.N4AddItemActionItem;
import com.n4.framework.view.templatebasedlists.N4RelevantItemsListView;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListDataProvider;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListItemView;

public class N4ObjectInputFieldWithRelatedItemsView<T,RELATED_ITEMS> extends N4ObjectInputFieldView<T> {

    public N4ObjectInputFieldWithRelatedItemsView(Context context) {
        super(context);
    }

    /**
     * Only APIs of the related-items kind pass, which keeps the unchecked cast in _getAPI valid
     * while this view is bound. Any other input field type is rejected with an
     * IllegalArgumentException before the superclass sees it.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void setAPI(InputField api) {
        if (api instanceof ObjectInputFieldWithRelatedItems<?, ?>) {
            //noinspection ConstantConditions
            super.setAPI(api);
        } else {
            throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " + api.getClass().getSimpleName());
        }
    }

    /**
     * The type arguments are not checked at run time because of erasure, so this cast relies
     * entirely on the check in setAPI.
     */
    @SuppressWarnings("unchecked")
    private ObjectInputFieldWithRelatedItems<T, RELATED_ITEMS> _getAPI() {
        return (ObjectInputFieldWithRelatedItems<T,RELATED_ITEMS>) m_api;
    }


    /**
     * Nothing happens without a value or an API. Otherwise the previous list is removed from the
     * popover first. A value for which the delegate returns null therefore leaves the popover with
     * no list rather than with stale items.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void updateRelateObjects(T value) {
        if(value == null || m_api == null) return;

        final ObjectInputFieldWithRelatedItems<T, RELATED_ITEMS> _api = _getAPI();
        final Context context = getContext();

        if (m_relatedItemsListView != null) {
            m_systemPopoverView.getListOverlayBodyView().removeItem(m_relatedItemsListView);
            m_relatedItemsListView = null;
        }

        final Object relItems = _api.relatedItemsDelegate.getRelatedItems(_api, value);
        if (relItems != null) {
            m_showingList = true;

            N4RelevantItemsListView<RELATED_ITEMS> listView = new N4RelevantItemsListView<RELATED_ITEMS>(context);
            // Template config, group action, label and icon are all forwarded to the delegate,
            // while the rest is fixed. The item count is appended to the label, there are no add
            // actions and no context menus, each item is its own template object, and -1 is given
            // as the per-group limit.
            listView.setListDataProvider(new N4TemplateBasedListDataProvider<RELATED_ITEMS>() {
                @Override
                public TemplateConfig<RELATED_ITEMS> getTemplateConfigFor(RELATED_ITEMS itemOrGroup) {
                    return _api.relatedItemsDelegate.getTemplateConfigForRelatedItem(_api, itemOrGroup);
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
                public String getGlobalListIcon() {
                    return _api.relatedItemsDelegate.getRelatedItemsListIcon(_api);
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
                public ActionItem[] getContextMenu(RELATED_ITEMS item) {
                    return null;
                }

                @Override
                public int getMaxItemsShownPerGroup() {
                    return -1;
                }

                @Override
                public Object getTemplateObjectFor(RELATED_ITEMS item) {
                    return item;
                }

                @Override
                public PlatformTemplateValue getTemplateValueFor(RELATED_ITEMS item) {
                    return null;
                }
            }, _api, _api.relatedItemsDelegate);
            m_relatedItemsListView = listView;

            m_relatedItemsListView.setSource(relItems);

            // The popover is created lazily on the first value that has related items, and later
            // calls reuse it. The removal at the top of this method goes through this same
            // popover.
            if (m_systemPopoverView == null) {
                m_systemPopoverView = new N4SystemPopoverView(context, this, false);
            }
            m_systemPopoverView.getListOverlayBodyView().addItem(m_relatedItemsListView);

            m_systemPopoverView.setNeedToEmbed(true);

            // Inside the anonymous listener, this refers to the listener, so the view is captured
            // here for the success handler.
            final N4ObjectInputFieldWithRelatedItemsView<T,RELATED_ITEMS> self = this;
            m_relatedItemsListView.setOnActionClickListener(new N4OnActionClickListener() {
                @Override
                public void onActionClick(View sender) {
                    // The tapped item is converted asynchronously. On success the converted value
                    // is picked as the field's new value. A failed conversion is dropped by the
                    // empty failure handler and leaves the value as it was.
                    if (sender instanceof N4TemplateBasedListItemView<?>) {
                        N4TemplateBasedListItemView<RELATED_ITEMS> itemView = (N4TemplateBasedListItemView<RELATED_ITEMS>) sender;
                        _api.relatedItemsDelegate.convertToTarget(_api, itemView.getItem())
                                .then(new N4UIPromiseSuccessHandler<>(self, item -> {
                                    setNewValueByPicking(item);
                                    return null;
                                }), Promise.emptyFailureHandler());
                    }
                }
            });
        }
    }
}
