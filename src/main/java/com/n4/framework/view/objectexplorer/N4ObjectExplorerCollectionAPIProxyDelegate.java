/*
 * Implements the collection content delegate for a slot proxy. Each callback is forwarded to the
 * slot content's delegate, with the slot content in place of the collection argument.
 * handleAddItem first asks the proxy for its edit-mode delegate and sends the item there while
 * edit mode is active. Image, compound image and label lookups are answered here with null instead
 * of being forwarded.
 */
package com.n4.framework.view.objectexplorer;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.objectexplorer.ObjectExplorerSlotContent;
import com.n4.framework.ui_api.ui.content.objectexplorer.ObjectExplorerSlotContentDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;

public class N4ObjectExplorerCollectionAPIProxyDelegate<T> implements CollectionContentDelegate<T>
{
	/**
	 * Used only to read the current edit-mode delegate in handleAddItem.
	 */
	private N4ObjectExplorerCollectionAPIProxy<T> m_proxyAPI;
	private ObjectExplorerSlotContent<T> m_slotContentAPI;
	private ObjectExplorerSlotContentDelegate<T> m_slotContentDelegateAPI;
	
	public N4ObjectExplorerCollectionAPIProxyDelegate(N4ObjectExplorerCollectionAPIProxy<T> collectionAPIProxy, ObjectExplorerSlotContent<T> slotContentAPI)
	{
		m_proxyAPI = collectionAPIProxy;
		m_slotContentAPI = slotContentAPI;
		// Read once here. If the slot content's delegate is replaced later, this object keeps the
		// old one.
		m_slotContentDelegateAPI = m_slotContentAPI.delegate;
	}
	
	@Override
	public boolean canActivateItem(CollectionContent<T> collection, T rowItem)
	{
		return m_slotContentDelegateAPI.canActivateItem(m_slotContentAPI, rowItem);
	}

	@Override
	public void handleItemActivation(CollectionContent<T> collection, T rowItem)
	{
		m_slotContentDelegateAPI.handleItemActivation(m_slotContentAPI, rowItem);
	}

	@Override
	public ActionItem[] getContextMenu(CollectionContent<T> collection, T rowItem)
	{
		return m_slotContentDelegateAPI.getContextMenu(m_slotContentAPI, rowItem);
	}

	@Override
	public ActionItem[] getActionsForItem(CollectionContent<T> collection, T rowItem)
	{
		return m_slotContentDelegateAPI.getActionsForItem(m_slotContentAPI, rowItem);
	}

	@Override
	public void handleCustomMoreItemsAction(CollectionContent<T> collection, Object loadedMarker)
	{
		m_slotContentDelegateAPI.handleCustomMoreItemsAction(m_slotContentAPI, loadedMarker);
	}

	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<T> collection, T rowItem)
	{
		// Read on every call, so the route follows edit mode as it is started and ended.
		final N4ObjectExplorerCollecitonEditModeDelegate<T> editDelegate = m_proxyAPI.getEditModeDelegate();
		// in case we are not in edit mode then handle add item via ObjectExplorerSlotDelegate instead
		if (editDelegate != null)
			return editDelegate.handleAddItem(rowItem);
		else
			return m_slotContentDelegateAPI.handleAddItem(m_slotContentAPI, rowItem);
	}

	@Override
	public boolean shouldPerformCustomGrouping(CollectionContent<T> collection)
	{
		return m_slotContentDelegateAPI.shouldPerformCustomGrouping(m_slotContentAPI);
	}

	@Override
	public String getGroupValueForItem(CollectionContent<T> collection, T rowItem)
	{
		return m_slotContentDelegateAPI.getGroupValueForItem(m_slotContentAPI, rowItem);
	}

	@Override
	public String getGroupLabel(CollectionContent<T> collection, Object groupMarker)
	{
		return m_slotContentDelegateAPI.getGroupLabel(m_slotContentAPI, groupMarker);
	}

	@Override
	public String getGroupIcon(CollectionContent<T> collection, Object groupMarker)
	{
		return m_slotContentDelegateAPI.getGroupIcon(m_slotContentAPI, groupMarker);
	}

	@Override
	public ActionItem getGroupAction(CollectionContent<T> collection, Object groupMarker)
	{
		return m_slotContentDelegateAPI.getGroupAction(m_slotContentAPI, groupMarker);
	}
	
	@Override
	public String getTextForEmptyGroup(CollectionContent<T> collection, Object groupMarker)
	{
		return m_slotContentDelegateAPI.getTextForEmptyGroup(m_slotContentAPI, groupMarker);
	}
	
	@Override
	public TemplateConfig<T> getTemplateConfigForItem(CollectionContent<T> collection, T rowItem, CollectionTemplateUseCase usageCase)
	{
		// The use case is not forwarded, so every use case gets the same template config for an
		// item.
		return m_slotContentDelegateAPI.getTemplateConfigForItem(m_slotContentAPI, rowItem);
	}

	@Override
	public Object getImageForItem(CollectionContent<T> collection, T rowItem)
	{
		// This delegate supplies no image, and the slot delegate is not asked.
		return null;
	}

	@Override
	public Object getImagesForCompoundItem(CollectionContent<T> collection, T rowItem)
	{
		return null;
	}

	@Override
	public ComplexLabel getLabelForItem(CollectionContent<T> collection, T rowItem)
	{
		// Null for every item: labels are not built here.
		return null;
	}
}
