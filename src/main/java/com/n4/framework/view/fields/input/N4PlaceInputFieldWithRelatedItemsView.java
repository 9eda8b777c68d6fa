/*
 * Extends the place input field so that each place it receives can bring up a popover list of
 * items related to that place, and picking one of those items sets a place back into the field.
 * updateRelateObjects asks the API's relatedItemsDelegate for the items and builds a
 * N4RelevantItemsListView for them. The list's data provider forwards template, label, icon and
 * group-action queries to that same delegate. The new list replaces any earlier one in the
 * popover's list overlay. Row clicks are turned back into a Place through the delegate's
 * convertToTarget promise before the value is set.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;
import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.model.common.Place;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.PlaceInputFieldWithRelatedItems;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.templatebasedlists.N4AddItemActionItem;
import com.n4.framework.view.templatebasedlists.N4RelevantItemsListView;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListDataProvider;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListItemView;

public class N4PlaceInputFieldWithRelatedItemsView<RELATED_ITEMS> extends N4PlaceInputFieldView
{
	public N4PlaceInputFieldWithRelatedItemsView(Context context)
	{
		super(context);
	}
	
	/**
	 * Only PriceInputField-free place APIs of type PlaceInputFieldWithRelatedItems get past this
	 * check, which is what lets _getAPI cast m_api without further tests.
	 */
	@Override
	public void setAPI(InputField api)
	{
		InputField apiC = api;
		if (apiC instanceof PlaceInputFieldWithRelatedItems)
		{

		}
		else
		{
			// A null api also ends here, where api.getClass() throws a NullPointerException
			// instead of the IllegalArgumentException.
			throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " + api.getClass().getSimpleName());
		}
		
		super.setAPI(api);
	}
	
	private PlaceInputFieldWithRelatedItems<RELATED_ITEMS> _getAPI()
	{
		return (PlaceInputFieldWithRelatedItems<RELATED_ITEMS>) m_api;
	}
	
	@Override
	protected  void updateRelateObjects(Place place)
	{
		// Without a place or a bound API nothing changes, so a list built for an earlier place
		// stays visible.
		if (place == null || m_api == null)
			return;

		
		final PlaceInputFieldWithRelatedItems<RELATED_ITEMS> _api = _getAPI();
		Context context = getContext();
		
		// Removing the previous list first keeps at most one related-items list in the overlay
		// across repeated calls.
		if (m_relatedItemsListView != null)  { 
			m_systemPopoverView.getListOverlayBodyView().removeItem(m_relatedItemsListView);
			m_relatedItemsListView = null;
		}
		
		// A null result means no list for this place; the old list has already been removed above,
		// so the popover is left without one.
		Object relatedItems = _api.relatedItemsDelegate.getRelatedItems(_api, place);
		if (relatedItems != null)
		{
			m_showingList = true;
			
			N4RelevantItemsListView<RELATED_ITEMS> relatedItemsListView = new N4RelevantItemsListView<RELATED_ITEMS>(context);
			relatedItemsListView.setListDataProvider(new N4TemplateBasedListDataProvider<RELATED_ITEMS>()
			{
				@Override
				public TemplateConfig<RELATED_ITEMS> getTemplateConfigFor(RELATED_ITEMS item)
				{
					return _api.relatedItemsDelegate.getTemplateConfigForRelatedItem(_api, item);
				}
				
				
				@Override
				public int getMaxItemsShownPerGroup()
				{
					return -1;
				}
				
				@Override
				public ActionItem getGlobalGroupAction()
				{
					return _api.relatedItemsDelegate.getRelatedItemsListAction(_api);
				}
				
				@Override
				public String getGlobalListLabel()
				{
					return _api.relatedItemsDelegate.getRelatedItemsListLabel(_api);
				}
				
				@Override
				public String getGlobalListIcon()
				{
					return _api.relatedItemsDelegate.getRelatedItemsListIcon(_api);
				}
				
				@Override
				public boolean appendCountToListLabel()
				{
					return true;
				}
				
				@Override
				public N4AddItemActionItem[] getAddItemActions()
				{
					return null;
				}
				
				@Override
				public ActionItem[] getContextMenu(RELATED_ITEMS item)
				{
					return null;
				}
				
				// Items are used directly as their own template objects, with no separate platform
				// template value.
				@Override
				public Object getTemplateObjectFor(RELATED_ITEMS relatedItem)
				{
					return relatedItem;
				}
				
				@Override
				public PlatformTemplateValue getTemplateValueFor(RELATED_ITEMS relatedItem)
				{
					return null;
				}
			}, _api, _api.relatedItemsDelegate);
			
			
			m_relatedItemsListView = relatedItemsListView;
			m_relatedItemsListView.setSource(relatedItems);
			// The popover is created lazily here, the first time a non-null set of related items
			// arrives.
			if (m_systemPopoverView == null)
				m_systemPopoverView = new N4SystemPopoverView(context, this, false);
			m_systemPopoverView.getListOverlayBodyView().addItem(m_relatedItemsListView);
			m_systemPopoverView.setNeedToEmbed(true);
			// Inside the anonymous listener `this` is the listener, so the view is captured to
			// hand it to the UI success handler.
			final N4PlaceInputFieldWithRelatedItemsView self = this;
			
			m_relatedItemsListView.setOnActionClickListener(new N4OnActionClickListener()
			{
				@Override
				public void onActionClick(View view)
				{
					if (view instanceof N4TemplateBasedListItemView)
					{
						N4TemplateBasedListItemView itemView = (N4TemplateBasedListItemView) view;
						// The row's item is cast unchecked to RELATED_ITEMS before the delegate
						// converts it into a Place.
						Promise<Place, ?> promise = _api.relatedItemsDelegate.convertToTarget(_api, (RELATED_ITEMS) itemView.getItem());
						// A resolved place is applied as if picked by the user; failures go to the
						// empty failure handler, so the field value stays as it was.
						promise.then(new N4UIPromiseSuccessHandler<>(self, (Place value) -> {
							setNewValueByPicking(value);
							return null;
						}), Promise.emptyFailureHandler());
					}
				}
			});
			
		}
	}
}
