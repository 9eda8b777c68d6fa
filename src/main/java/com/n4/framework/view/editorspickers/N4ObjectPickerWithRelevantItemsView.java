/*
 * Extends the object picker with a list of relevant items taken from the picker API's
 * relevantItemsDelegate. getRelevantItemsList builds a result list whose data provider marks an
 * item as selected, and disables it, when the delegate reports that it matches the currently
 * picked value. Clicking an item asks the delegate to convert it into a VALUE asynchronously, and
 * picking finishes with that value on success.
 */
package com.n4.framework.view.editorspickers;

import android.content.Context;

import com.n4.framework.async.Promise;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.editors.ObjectPickerWithRelevantItems;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.templatebasedlists.N4AddItemActionItem;
import com.n4.framework.view.templatebasedlists.N4ResultListView;
import com.n4.framework.view.templatebasedlists.N4SelectionObjectType;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListDataProvider;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListItemView;

import java.util.Collections;

public class N4ObjectPickerWithRelevantItemsView<VALUE, SUGGESTIONS, RELEVANTITEMS> extends N4ObjectPickerView<VALUE, SUGGESTIONS> {

	
	public N4ObjectPickerWithRelevantItemsView(Context context) {
		super(context);
	}
	
	@SuppressWarnings("unchecked")
	public void setAPI(ObjectPickerWithRelevantItems<VALUE, SUGGESTIONS, RELEVANTITEMS> api) {
		if (m_api != null) {
			throw new IllegalArgumentException("API still defined for this element; can't set twice");
		}
		super.setAPI(api);
	}
	
	@SuppressWarnings("unchecked")
	private ObjectPickerWithRelevantItems<VALUE, SUGGESTIONS, RELEVANTITEMS> _getAPI() {
		return (ObjectPickerWithRelevantItems<VALUE, SUGGESTIONS, RELEVANTITEMS>) m_api;
	}

	@Override
	protected N4ResultListView<?> getRelevantItemsList() {
        ObjectPickerWithRelevantItems<VALUE, SUGGESTIONS, RELEVANTITEMS> _api = _getAPI();

        Object relevantItemsSource = (_api != null) ? _api.relevantItemsDelegate.getRelevantItems(m_api) : null;
        N4ResultListView<?> resultListView = null;

        if (relevantItemsSource != null) {
            final ObjectPickerWithRelevantItems<VALUE, SUGGESTIONS, RELEVANTITEMS> _api_final = _api;

            N4ResultListView<RELEVANTITEMS> relevantItemsResultListView =
        		new N4ResultListView<>(this.getContext());
            relevantItemsResultListView.showCreateItemActionView(false);
            resultListView = relevantItemsResultListView; 

            relevantItemsResultListView.setListDataProvider(new N4TemplateBasedListDataProvider<RELEVANTITEMS>() {

                // These two fields cache the match result for the last item checked, compared by
                // reference, so getSelectionType and isEnabled on the same item call the delegate
                // only once.
                private RELEVANTITEMS m_checked;
                private boolean m_doesMatch;

                @Override
                public String getGlobalListIcon() {
                    return null;
                }

                @Override
                public String getGlobalListLabel() {
                    return _api_final.relevantItemsDelegate.getRelevantItemsListLabel(m_api);
                }

                @Override
                public boolean appendCountToListLabel() {
                    return true;
                }

                @Override
                public ActionItem getGlobalGroupAction() {
                    return null;
                }

                @Override
                public int getMaxItemsShownPerGroup() {
                    return m_api.maxRelevantItemsShownPerGroup;
                }

                @Override
                public N4SelectionObjectType getSelectionType(RELEVANTITEMS item) {
                    return this.doesSuggestionMatchValue(item) ? N4SelectionObjectType.SELECTION : N4SelectionObjectType.NONE;
                }

                @Override
                public boolean isEnabled(RELEVANTITEMS item, Object group) {
                    return !this.doesSuggestionMatchValue(item);
                }

                private boolean doesSuggestionMatchValue(RELEVANTITEMS item) {
                    // The picked value is wrapped as a one-element iterable, or an empty one when
                    // nothing is picked. The item matches when the delegate returns a non-null
                    // iterable with at least one element. For example, with nothing picked an
                    // empty list is passed, and an empty or null reply means no match.
                    if (m_checked != item) {
                        VALUE value = getPickedObject();

                        Iterable<VALUE> relevantItems;
                        if (value != null) {
                            relevantItems = Collections.singleton(value);
                        } else {
                            relevantItems = Collections.emptyList();
                        }

                        // checking if we got any similarities between the relevant items from the suggestions and the current value
                        Iterable<?> matchingValues = _api_final.relevantItemsDelegate.getMatchingValues(_api_final, item, relevantItems);
                        m_doesMatch = (matchingValues != null) ? matchingValues.iterator().hasNext() : false;

                        m_checked = item;
                    }

                    return m_doesMatch;
                }

                @Override
                public N4AddItemActionItem[] getAddItemActions() {
                    return null;
                }

                @Override
                public ActionItem[] getContextMenu(Object item) {
                    return null;
                }

                @Override
                public PlatformTemplateValue getTemplateValueFor(RELEVANTITEMS item) {
                    return null;
                }

                @Override
				public Object getTemplateObjectFor(RELEVANTITEMS item) {
                    return item;
                }
                
                @Override
                public TemplateConfig<RELEVANTITEMS> getTemplateConfigFor(RELEVANTITEMS item) {
					return _api_final.relevantItemsDelegate.getTemplateConfigForRelevantItem(m_api, item);
                }
                
            }, m_api, _api.relevantItemsDelegate);
            relevantItemsResultListView.setSource(relevantItemsSource);
        }

        return resultListView;
	}
	
	@Override
	protected void handleRelevantItemClick(N4TemplateBasedListItemView<?> itemView) {
		_getAPI().relevantItemsDelegate
			.convertToTarget(m_api, (RELEVANTITEMS)itemView.getItem())
	        .then(new N4UIPromiseSuccessHandler<>(this, new Promise.SuccessHandler<VALUE>() {
				@Override
				public Object success(VALUE result) {
		            finishPickEditing(result);
					return null;
				}
			}), null);
	}
}
