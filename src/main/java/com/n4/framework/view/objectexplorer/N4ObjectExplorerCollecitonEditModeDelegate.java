/*
 * Adapts one slot's edit delegate to the collection edit-mode delegate interface. Each method
 * drops its collection argument and forwards the call to the slot edit delegate, passing the slot
 * content captured at construction instead. handleAddItem has no interface override;
 * N4ObjectExplorerCollectionAPIProxyDelegate calls it while edit mode is active.
 */
package com.n4.framework.view.objectexplorer;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.collections.CollectionEditModeDelegate;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.content.objectexplorer.ObjectExplorerSlotContent;
import com.n4.framework.ui_api.ui.content.objectexplorer.ObjectExplorerSlotContentEditDelegate;

public class N4ObjectExplorerCollecitonEditModeDelegate<T> implements CollectionEditModeDelegate<CollectionContent<T>, T>
{
	/**
	 * Passed as the first argument of every forwarded call. Both fields are set once in the
	 * constructor and never reassigned.
	 */
	private ObjectExplorerSlotContent<T> m_slotAPI;
	private ObjectExplorerSlotContentEditDelegate<T> m_slotEditAPI;
	
	public N4ObjectExplorerCollecitonEditModeDelegate(ObjectExplorerSlotContent<T> slotAPI, ObjectExplorerSlotContentEditDelegate<T> slotEditAPI)
	{
		m_slotAPI = slotAPI;
		m_slotEditAPI = slotEditAPI;
	}

	@Override
	public boolean canSelectItem(CollectionContent<T> collection, T item)
	{
		return m_slotEditAPI.canSelectItem(m_slotAPI, item);
	}

	@Override
	public boolean canRemoveItem(CollectionContent<T> collection, T item)
	{
		return m_slotEditAPI.canRemoveItem(m_slotAPI, item);
	}

	@Override
	public String getMultiSelectionPrompt(CollectionContent<T> collection)
	{
		return m_slotEditAPI.getMultiSelectionPrompt(m_slotAPI);
	}

	@Override
	public String getMultiSelectionInfo(CollectionContent<T> collection, int count, Iterable<T> entireSelection)
	{
		return m_slotEditAPI.getMultiSelectionInfo(m_slotAPI, count, entireSelection);
	}

	public Promise<Void, ?> handleAddItem(T item)
	{
		return m_slotEditAPI.handleAddItem(m_slotAPI, item);		
	}
}
