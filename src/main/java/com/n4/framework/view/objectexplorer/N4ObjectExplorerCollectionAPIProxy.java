/*
 * Presents one object-explorer slot's content as collection content. The constructor puts the
 * slot's collection, plain or a Binding, into a private observable holder and binds the base
 * collection to the holder's "collection" property, so replacing the holder's value changes what
 * the UI shows. startMultiSelectionEditMode puts the edit delegate's items in the holder and
 * installs an edit-mode delegate. While that delegate is non-null, binding changes are ignored and
 * selection does not rebuild later slots. endEditMode clears the delegate and restores the slot's
 * collection. Selection events go to the body view and then to the slot content's own selection
 * event.
 */
package com.n4.framework.view.objectexplorer;

import com.n4.framework.async.Promise;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.ui_api.app.controllers.views.objectexplorer.ObjectExplorerViewController;
import com.n4.framework.ui_api.ui.CollectionUI;
import com.n4.framework.ui_api.ui.CollectionUIInteractionMode;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.EditModeResult;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.content.objectexplorer.ObjectExplorerSlotContent;
import com.n4.framework.ui_api.ui.content.objectexplorer.ObjectExplorerSlotContentEditDelegate;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;

import java.util.ArrayList;
import java.util.Collections;

public class N4ObjectExplorerCollectionAPIProxy<T> extends CollectionContent<T> implements EventDelegateHandler2<CollectionUI<T>, Iterable<T>, UIEventCause>
{
	/**
	 * Non-null only between startMultiSelectionEditMode and endEditMode. The binding listener,
	 * onEvent and the proxy delegate's handleAddItem all test it.
	 */
	private N4ObjectExplorerCollecitonEditModeDelegate<T> m_editModeDelegate;
	private ObjectExplorerSlotContent<T> m_slotContentAPI;
	private N4ObjectExplorerContentBodyView m_contentBodyView;
	private N4ObjectExplorerSlotView<T> m_slotView;
	private N4CollectionHolder m_collectionHolder;
	
	public N4ObjectExplorerCollectionAPIProxy(ObjectExplorerSlotContent<T> slotContentAPI, N4ObjectExplorerContentBodyView bodyView, N4ObjectExplorerSlotView<T> slotView)
	{
		m_slotContentAPI = slotContentAPI;
		m_contentBodyView = bodyView;
		m_slotView = slotView;
		m_collectionHolder = new N4CollectionHolder();
		final Object collection = slotContentAPI.getCollection();
		if (collection instanceof Binding)
		{
			@SuppressWarnings("unchecked")
			Binding<Iterable<T>> binding = (Binding<Iterable<T>>)collection;
			// The listener reads m_editModeDelegate when each event arrives, so a change made
			// during edit mode is dropped, not queued.
			binding.addListener(e -> {
				// if edit mode is active, inhibit pick up of changed collection
				if (m_editModeDelegate == null)
					m_collectionHolder.setCollection(e.getValue());
			});
			// The initial value is taken after the listener is registered, so a change made
			// between the two steps is not missed.
			m_collectionHolder.setCollection(binding.getValue());
		}
		else
			m_collectionHolder.setCollection(collection);
		// Binding to the holder's property means every later setCollection call is seen by the
		// base collection without setting it again.
		super.setCollection(Bindings.bind(m_collectionHolder, "collection"));
		displayModes = new CollectionDisplayMode[] { m_slotContentAPI.displayMode };
		// Registers this proxy for its own selection events, so onEvent runs on each selection
		// change.
		onSelectionChanged.add(this);
		
		// Assigns the inherited delegate, through which item callbacks reach the slot content's
		// delegate.
		delegate = new N4ObjectExplorerCollectionAPIProxyDelegate<T>(this, slotContentAPI);
	}
	
	// >>>>>
	// CollectionContent impl.
	
	@Override
	public CollectionUIInteractionMode getInteractionMode()
	{
		return m_slotContentAPI.getInteractionMode();
	}
	
	public N4ObjectExplorerCollecitonEditModeDelegate<T> getEditModeDelegate()
	{
		return m_editModeDelegate;
	}
	
	public Promise<EditModeResult<T>, Void> startMultiSelectionEditMode(ObjectExplorerSlotContentEditDelegate<T> editDelegate, boolean enableReorder)
	{
		// Unchecked cast: the edit delegate must return an Iterable of T, or iterating fails
		// later.
		Iterable<T> items = (Iterable<T>) editDelegate.getItems(m_slotContentAPI);
		m_collectionHolder.setCollection(items);
		// The slot's own collection is unwrapped from a Binding and handed to the view next to the
		// edit items. A value that is not Iterable becomes null.
		Object collection = m_slotContentAPI.getCollection();
		if (collection instanceof Binding)
			collection = ((Binding<?>)collection).getValue();
		@SuppressWarnings("unchecked")
		final Iterable<T> itemsIter = (collection instanceof Iterable ? (Iterable<T>)collection : null);
		// Set before edit mode starts in the view, so add-item requests raised during edit mode
		// already go through the edit delegate.
		m_editModeDelegate = new N4ObjectExplorerCollecitonEditModeDelegate<>(m_slotContentAPI, editDelegate);
		return getView().startMultiSelectionEditMode(m_editModeDelegate, itemsIter, editDelegate.getInlineAddItemAction(m_slotContentAPI), null, null, enableReorder, false);
	}
	
	public void endEditMode()
	{
		// Cleared first so that binding changes and selection-driven slot updates resume.
		m_editModeDelegate = null;
		final Object collection = m_slotContentAPI.getCollection();
		// Reads the current value, so a collection change that was ignored during edit mode shows
		// up now.
		final Object itemsIter = (collection instanceof Binding ? ((Binding<?>)collection).getValue() : collection);
		m_collectionHolder.setCollection(itemsIter);
	}
	
	@Override
	public boolean impl_showLinkTypeIndicator(T item)
	{
		// The indicator is shown only for items the slot delegate does not report as leaves.
		return !m_slotContentAPI.delegate.isLeaf(m_slotContentAPI, item);
	}

	@Override
	public int impl_getMultiLinkTypeIndicatorCount()
	{
		// A null selection gives 0. For example, three selected items, one of them a leaf, give 2.
		final ArrayList<T> nonLeafes = getNoneLeafSelectedItems();
		return nonLeafes == null ? 0 : nonLeafes.size();
	}

	// <<<<<
	
	
	// >>>>>
	// ObjectExplorerSlotController API
	
	public ObjectExplorerSlotContent<?> getNextSlot(int thisSlotIndex, ObjectExplorerViewController api)
	{
		// A null selection is treated as empty. A null result ends the slot-building loop in the
		// body view.
		Iterable<T> selectedItems = getSelectedItems();
		if (selectedItems == null)
			selectedItems = Collections.emptyList();
		return m_slotContentAPI.delegate.needNextSlot(m_slotContentAPI, selectedItems) ? api.getContentForSlot(thisSlotIndex, selectedItems) : null;
	}

	// >>>>>
	// Helper
	
	private ArrayList<T> getNoneLeafSelectedItems()
	{		
		return getNoneLeafSelectedItems(getSelectedItems());
	}

	private ArrayList<T> getNoneLeafSelectedItems(Iterable<T> list)
	{
		// A null input yields null rather than an empty list, and callers must handle that.
		ArrayList<T> nonLeafes = (list == null ? null : new ArrayList<>());
		if (nonLeafes != null)
		{
			for (T item : list)
			{
				if (!m_slotContentAPI.delegate.isLeaf(m_slotContentAPI, item))
				{
					nonLeafes.add(item);
				}
			}
		}
		return nonLeafes;
	}
	
	@Override
	protected boolean impl_isObjectExplorerContent()
	{
		return true;
	}
	
	// <<<<<
	
	// >>>>>
	// CollectionUI event handling
	
	@Override
	public void onEvent(CollectionUI<T> ui, Iterable<T> selection, UIEventCause cause)
	{
		// In case of selection ui has selected an item we need to update the slots
		if (m_editModeDelegate == null)
			m_contentBodyView.onSelectionInSlot(m_slotView.getSlotIndex());
		// Forwarded whether or not edit mode is active.
		m_slotContentAPI.onSelectionChanged.onEvent(m_slotContentAPI, selection, cause);
	}
	
	// <<<<<
	
	
	// >>>>>
	// Collection Holder to capture content API changes dynamically
		
	private static final class N4CollectionHolder extends N4Object
	{
		private static final long serialVersionUID = 3074380540793858634L;
		
		private Object m_collection;
		
		public Object getCollection()
		{
			return m_collection;
		}

		public void setCollection(Object collection)
		{
			// Change detection uses reference identity, not equals. Setting null over null, or the
			// same instance again, fires nothing, but an equal new list does fire.
			if (m_collection == null ? collection != null : m_collection != collection)
			{
				Object old = m_collection;
				m_collection = collection;
				// Notifies observers of "collection", which the binding created in the proxy
				// constructor follows.
				checkForObservingAndFireChangeNotification("collection", old, collection);
			}
		}
		
		@Override
		protected N4Object _createClone(int cloneType)
		{
			// Any clone request on the holder throws.
			throw new IllegalCloneCopyCallException(getClass(), cloneType);
		}
	}
	
	// <<<<<

}
