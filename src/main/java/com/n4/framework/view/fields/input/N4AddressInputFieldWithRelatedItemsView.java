/*
 * Adds a list of related items to the address field, shown in a system popover. Each time the
 * address changes, updateRelateObjects drops the previous list and asks the API's
 * relatedItemsDelegate for new items. If there are items, it builds a list whose data provider
 * gets templates, label, icon and group action from that delegate. Tapping an item has the
 * delegate convert it into an Address asynchronously, and the result is applied as if the user had
 * picked it.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;
import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.model.common.Address;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.fields.input.AddressInputFieldWithRelatedItems;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.templatebasedlists.N4AddItemActionItem;
import com.n4.framework.view.templatebasedlists.N4RelevantItemsListView;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListDataProvider;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListItemView;

public class N4AddressInputFieldWithRelatedItemsView<RELATED_ITEMS> extends N4AddressInputFieldView
{
	public N4AddressInputFieldWithRelatedItemsView(Context context)
	{
		super(context);
	}

	@Override
	public void setAPI(InputField api)
	{
		// Checks the narrower type first; the base setAPI then checks and binds it as an
		// AddressInputField.
		if (api instanceof AddressInputFieldWithRelatedItems == false)
		{
			throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " + api.getClass().getSimpleName());
		}

		super.setAPI(api);
	}

	/**
	 * Unchecked cast; the RELATED_ITEMS type is not checked at runtime.
	 */
	private AddressInputFieldWithRelatedItems<RELATED_ITEMS> _getAPI()
	{
		return ((AddressInputFieldWithRelatedItems<RELATED_ITEMS>)m_api);
	}

	@Override
	protected void updateRelateObjects(Address value)
	{
		// A null address or a detached view leaves the current list as it is.
		if (value != null && m_api != null)
		{
			final AddressInputFieldWithRelatedItems<RELATED_ITEMS> api = _getAPI();

			Context context = getContext();

			if (m_relatedItemsListView != null)
			{
				// Within this method the popover is created in the same pass that stores a list,
				// so a stored list implies a popover to remove it from.
				m_systemPopoverView.getListOverlayBodyView().removeItem(m_relatedItemsListView);

				m_relatedItemsListView = null;
			}

			// A null result leaves the popover with no list; m_showingList is set only when a list
			// is built.
			Object relatedItems = api.relatedItemsDelegate.getRelatedItems(api, value);

			if (relatedItems != null)
			{
				m_showingList = true;

				N4RelevantItemsListView relatedItemsListView = new N4RelevantItemsListView(context);
				relatedItemsListView.setListDataProvider(
					new N4TemplateBasedListDataProvider<RELATED_ITEMS>()
					{
						@Override
						public TemplateConfig<RELATED_ITEMS> getTemplateConfigFor(RELATED_ITEMS relatedItem)
						{
							return api.relatedItemsDelegate.getTemplateConfigForRelatedItem(api, relatedItem);
						}

						@Override
						public Object getTemplateObjectFor(RELATED_ITEMS relatedItem)
						{
							return relatedItem;
						}

						@Override
						public PlatformTemplateValue getTemplateValueFor(RELATED_ITEMS relatedItem)
						{
							// use default handling
							return null;
						}

						@Override
						public ActionItem[] getContextMenu(RELATED_ITEMS relatedItem)
						{
							// no context menu
							return null;
						}

						@Override
						public ActionItem getGlobalGroupAction()
						{
							return api.relatedItemsDelegate.getRelatedItemsListAction(api);
						}

						@Override
						public String getGlobalListLabel()
						{
							return api.relatedItemsDelegate.getRelatedItemsListLabel(api);
						}

						@Override
						public String getGlobalListIcon()
						{
							return api.relatedItemsDelegate.getRelatedItemsListIcon(api);
						}

						@Override
						public N4AddItemActionItem[] getAddItemActions()
						{
							// no list actions
							return null;
						}

						@Override
						public boolean appendCountToListLabel()
						{
							// The list label is shown with the number of items added.
							return true;
						}

						@Override
						public int getMaxItemsShownPerGroup()
						{
							// no limit
							return -1;
						}

					}, api, api.relatedItemsDelegate);

				m_relatedItemsListView = relatedItemsListView;

				// The source is set after the provider, because the provider is what turns each
				// item into a template.
				m_relatedItemsListView.setSource(relatedItems);
				if (m_systemPopoverView == null)
				{
					m_systemPopoverView = new N4SystemPopoverView(context, this, false);
				}
				m_systemPopoverView.getListOverlayBodyView().addItem(m_relatedItemsListView);
				// The popover is embedded on every pass, whether it was newly created or reused.
				m_systemPopoverView.setNeedToEmbed(true);

				// Passed to the success handler so the promise result is tied to this view.
				final N4AddressInputFieldWithRelatedItemsView<RELATED_ITEMS> self = this;
				relatedItemsListView.setOnActionClickListener(
					new N4OnActionClickListener()
					{
						@Override
						public void onActionClick(View view)
						{
							// Clicks from anything other than a list item view are ignored.
							if (view instanceof N4TemplateBasedListItemView)
							{
								N4TemplateBasedListItemView itemView = (N4TemplateBasedListItemView)view;

								// Unchecked cast; the item is assumed to come from the source set
								// above.
								RELATED_ITEMS relatedItem = (RELATED_ITEMS)itemView.getItem();

								// Failures are swallowed by the empty handler, so a failed
								// conversion leaves the address unchanged.
								api.relatedItemsDelegate.convertToTarget(api, relatedItem).then(
									new N4UIPromiseSuccessHandler<Address>(self, newValue -> {
										N4AddressInputFieldWithRelatedItemsView.this.setNewValueByPicking(newValue);

										return null;
									}),
									Promise.emptyFailureHandler());
							}
						}
					});
			}
		}
	}
}
