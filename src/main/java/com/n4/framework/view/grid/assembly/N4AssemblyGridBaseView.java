/*
 * Keeps a private snapshot of a position-to-item map taken from the API's items binding, and
 * redraws its paging container from a Runnable it posts to itself. Binding changes and collection
 * change events re-clone the source map under m_sync and record pending work: full repaging, a
 * max-position check, or a single item index. run() consumes that work, publishes the clone as
 * m_items, and either requests paging or refreshes items. Item queries and actions go to the API's
 * delegate, which gets neutral defaults when no API or item is present.
 */
package com.n4.framework.view.grid.assembly;

import android.content.Context;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.CollectionChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.lang.IDataMap;
import com.n4.framework.model.Observable;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.grids.assembly.AssemblyGridBase;
import com.n4.framework.ui_api.ui.grids.assembly.AssemblyGridConfigMode;
import com.n4.framework.ui_api.ui.grids.assembly.AssemblyGridDisplayMode;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4AssemblyGridType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.draganddrop.N4DragAndDropHelper;

import java.util.HashMap;

/**
 * T is the item type, keyed by a Long position. The view is its own binding listener, its own
 * collection change listener and the Runnable it posts to itself.
 */
public abstract class N4AssemblyGridBaseView<T> extends N4FlowLayout implements BindingChangeListener<IDataMap<Long,T>>, ChangeListener, Runnable
{
	protected AssemblyGridBase<T>	m_api;
	private ItemSize5		m_itemSize = ItemSize5.M;
	private AssemblyGridDisplayMode		m_displayMode = AssemblyGridDisplayMode.TILE;
	private N4AssemblyGridPagingContainerView<T>	m_pagingContainerView;
	/**
	 * Guards the source fields, the clone and the pending-update flags, which listener callbacks
	 * and run() share.
	 */
	private Object							m_sync = new Object();
	/**
	 * The live map from the binding; it is only read again when a collection event needs a new
	 * clone.
	 */
	private IDataMap<Long,T>				m_originalItems;
	private Observable						m_observableItems;
	/**
	 * Snapshot the grid draws from; it is only ever replaced as a whole reference (in attachItems
	 * and run), so readers copy it to a local first.
	 */
	private HashMap<Long,T>				 	m_items;
	/**
	 * Newest copy of m_originalItems, waiting to become m_items at the next run().
	 */
	private HashMap<Long,T>				 	m_clonedItems;
	private boolean							m_checkMaxPos;
	/**
	 * Largest key found by the last calcMaxPos(), or -1 with no items; run() compares against it
	 * to decide whether paging must change.
	 */
	private int								m_itemMaxPos = -1;

	public N4AssemblyGridBaseView(Context context)
	{
		super(context);
		m_pagingContainerView = new N4AssemblyGridPagingContainerView<>(context, this);
        addView(m_pagingContainerView);
	}

	/**
	 * Detaching first removes the listeners from the old API's binding. api must be non-null,
	 * since its itemSize and displayMode are read directly.
	 */
	public void setAPI(AssemblyGridBase<T> api)
	{
		if(isAttachedToWindow())
			detachItems();
		m_api = api;
		setItemSize(api.itemSize);
		setDisplayMode(api.displayMode);
		if(isAttachedToWindow())
			attachItems();
	}

	public AssemblyGridBase<T> getAPI()
	{
		return m_api;
	}

	public void refreshItems()
	{
		synchronized(m_sync)
		{
			updateGrid(false, false);
		}
	}

	/**
	 * Gate for posting run(): true means a new request may post one, false means requests only add
	 * to the pending flags. It starts false, so nothing is posted until onPagesUpdated() or a run
	 * sets it.
	 */
	private		boolean m_needRefreshEvent;
	private		boolean m_updateAll;
	/**
	 * -1 means refresh all items; otherwise it is the single position the pending run refreshes.
	 */
	private		int		m_updateItemIndex = -1;

	/**
	 * Asks for a redraw of one position. If a run is already queued for a different position, the
	 * request widens to all items: queued 3 then refreshItem(5) resets the index to -1, while
	 * refreshItem(3) again keeps 3.
	 */
	public void refreshItem(int position)
	{
		synchronized(m_sync)
		{
			if(m_needRefreshEvent)
			{
				m_needRefreshEvent = false;
				m_updateItemIndex = position;
				// If posting fails, the gate and index are restored so a later request can retry.
				if(!post(this))
				{
					m_needRefreshEvent = true;
					m_updateItemIndex = -1;
				}
			}
			else
			{
				if(-1 != m_updateItemIndex && m_updateItemIndex != position)
					m_updateItemIndex = -1;
			}
		}
	}

	public void setItemSize(ItemSize5 itemSize)
	{
		// Size and display mode affect layout, so only a real change asks the page container to
		// repage.
		if(m_itemSize!=itemSize)
		{
			m_itemSize = itemSize;
			getPagingContainerView().getPageContainerView().requestPaging();
		}
	}

	public ItemSize5 getItemSize()
	{
		return m_itemSize;
	}

	public void setDisplayMode(AssemblyGridDisplayMode displayMode)
	{
		if(m_displayMode!=displayMode)
		{
			m_displayMode = displayMode;
			getPagingContainerView().getPageContainerView().requestPaging();
		}
	}

	public AssemblyGridDisplayMode getDisplayMode()
	{
		return m_displayMode;
	}

	/**
	 * Asks for a max-position check only when the source cannot push change events, that is when
	 * it is not Observable or is not currently observing.
	 */
	public void updateViewsWhenNecessary()
	{
		if(null!=m_items)
		{
			synchronized(m_sync)
			{
				if(null==m_observableItems || !m_observableItems.isObserving())
					updateGrid(false, true);
			}
		}
	}

    /**
     * Copies keys and values while holding the source's own monitor, so a writer that also locks
     * on the map cannot change it during the copy. Values are the same references, not copies, and
     * a null source gives null. The capacity is twice the size (10 entries give 20), which keeps
     * the copy under HashMap's 0.75 load factor so it does not rehash while filling.
     */
    private final static <T> HashMap<Long,T> cloneMap(IDataMap<Long,T> source)
    {
    	HashMap<Long,T> clone = null;
    	if(null!=source)
    	{
    		synchronized(source)
    		{
    			clone = new HashMap<>( source.size() << 1 );
    			for(Long key : source.keys())
    				clone.put(key, source.get(key));
    		}
    	}
    	return clone;
    }

    /**
     * Removes the listener from any previous observable source before reading the new binding
     * value, so only the current map reports changes. A null binding leaves all three source
     * fields null.
     */
    private final void updateDataBridge(Binding<? extends IDataMap<Long,T>> binding)
    {
    	synchronized(m_sync)
    	{
	    	if(null!=m_observableItems)
	    	{
	    		m_observableItems.removeChangeListener(this);
	    		m_observableItems = null;
	    	}
	    	m_originalItems = null;
	    	m_clonedItems = null;

	    	if(null!=binding)
	    	{
	    		IDataMap<Long,T> items = binding.getValue();
		    	m_originalItems = items;
		    	m_clonedItems = cloneMap(items);

		    	// Only Observable maps are subscribed to; other maps are picked up through
		    	// updateViewsWhenNecessary().
		    	if(null!=items && items instanceof Observable)
		    	{
		    		m_observableItems = (Observable)items;
		    		m_observableItems.observe(true);
		    		m_observableItems.addChangeListener(this);
		    	}
	    	}
    	}
    }

    /**
     * Unlike change events, attaching publishes the clone into m_items at once, so getItem() works
     * before the first run(). It also requests a full repage.
     */
    public void attachItems()
    {
    	if(null!=m_api)
    	{
	    	synchronized(m_sync)
	    	{
		    	Binding<? extends IDataMap<Long,T>> itemsBinding = m_api.items;
				itemsBinding.addListener(this);
		    	updateDataBridge(itemsBinding);
		    	m_items = m_clonedItems;
		    	updateGrid(true, false);
	    	}
    	}
    }

    /**
     * m_items is left as it is, so the last snapshot stays readable after detaching.
     */
    public void detachItems()
    {
    	if(null!=m_api)
    	{
	    	synchronized(m_sync)
	    	{
	    		m_api.items.removeListener(this);
				updateDataBridge(null);
	    	}
    	}
    }

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		attachItems();
	}

	@Override
	protected void onDetachedFromWindow()
	{
		detachItems();
		super.onDetachedFromWindow();
	}

	@Override
	public void onChanged(BindingChangeEvent<IDataMap<Long, T>> event)
	{
		// A new value on the binding rebuilds the source bridge and asks for full repaging; OTHER
		// change types are ignored.
		if(BindingChangeEvent.ChangeType.OTHER != event.getChangeType())
		{
			synchronized(m_sync)
			{
				updateDataBridge( m_api.items );
				updateGrid(true, false);
			}
		}
	}

	@Override
	public void onChanged(Event event)
	{
		boolean fixItemsMap = false;
		boolean forced = false;
		if(event instanceof CollectionChangeEvent)
		{
			// Add, refresh, remove and move can change the key range, so they re-clone and ask for
			// a max-position check. REPLACED re-clones without that check. Other types only
			// re-request a redraw of all items from the current clone.
			switch(((CollectionChangeEvent) event).type)
			{
			case ADDED:
			case REFRESHED:
			case REMOVED:
			case MOVED:
				fixItemsMap = true;
				break;
			case REPLACED:
				forced = true;
				break;
			default:
				break;
			}

			synchronized(m_sync)
			{
				if(fixItemsMap||forced)
					m_clonedItems = cloneMap( m_originalItems );
				updateGrid(false, fixItemsMap);
			}
		}
	}

	/**
	 * Scans the snapshot for its largest key: keys {0,2,7} give 7, and an empty or null map gives
	 * -1. Keys are narrowed with intValue(). The result is also cached in m_itemMaxPos.
	 */
	public final int calcMaxPos()
	{
		final HashMap<Long,T>  items = m_items;
		int result = -1;
		if(null!=items)
		{
			for(Long itemPos : items.keySet())
			{
				int index = itemPos.intValue();
				if(index>result)
					result = index;
			}
		}
		m_itemMaxPos = result;
		return result;
	}

	/**
	 * Records pending work instead of doing it; callers hold m_sync. The flags only ever get set
	 * here, so they pile up until run() clears them. The single-item index is reset to -1, so any
	 * grid-wide update overrides an earlier refreshItem().
	 */
	private final void updateGrid(boolean updateAll, boolean checkMaxPos)
	{
		m_updateItemIndex = -1;
		if(updateAll)
			m_updateAll = true;

		if(checkMaxPos)
			m_checkMaxPos = true;

		if(m_needRefreshEvent)
			{
			m_needRefreshEvent = false;
			if(!post(this))
				m_needRefreshEvent = true;
			}
	}

	private final void updateGridItems()
	{
		getPagingContainerView().getPageContainerView().updateGridItems();
	}

	private final void updateGridItem(int updateIndex)
	{
		getPagingContainerView().getPageContainerView().updateGridItem(updateIndex);
	}

	/**
	 * Takes and clears the pending work under the lock, reopens the gate and publishes the latest
	 * clone as m_items. The redraw itself happens outside the lock.
	 */
	@Override
	public void run()
	{
		boolean updateAll = false;
		boolean checkMaxPos = false;
		int	updateItemIndex = -1;
		synchronized(m_sync)
		{
			updateAll = m_updateAll;
			checkMaxPos = m_checkMaxPos;
			updateItemIndex = m_updateItemIndex;

			m_checkMaxPos = false;
			m_needRefreshEvent = true;
			m_updateAll = false;

			m_items = m_clonedItems;
			m_updateItemIndex = -1;
		}

		boolean needPaging = false;
		// A max-position check repages only if the largest key changed (old max 7, new max 9); a
		// full update always repages.
		if(!updateAll && checkMaxPos)
			needPaging = m_itemMaxPos != calcMaxPos();
		else
			needPaging = updateAll;

		if(needPaging)
			getPagingContainerView().getPageContainerView().requestPaging();
		else if(!getPagingContainerView().getPageContainerView().needPaging())
		{
			if(-1!=updateItemIndex)
				updateGridItem(updateItemIndex);
			else
				updateGridItems();
		}
	}

	public void startEditMode()
	{
		updateEditMode(true);
	}

	public void endEditMode()
	{
		updateEditMode(false);
	}

	private boolean m_editMode;

	/**
	 * Entering edit mode adds one page and leaving it removes one; the equality check keeps
	 * repeated calls from adding or removing extra pages. States are then recomputed so that
	 * onUpdateStates() sees the new mode.
	 */
	private final void updateEditMode(boolean editMode)
	{
		if(m_editMode!=editMode)
		{
			m_editMode = editMode;
			getPagingContainerView().getPageContainerView().addRemovePages(editMode ? 1 : -1);
			requestUpdateStates();
		}
	}

	@Override
	public boolean isInEditMode()
	{
		return m_editMode;
	}

	@Override
	protected void onUpdateStates(N4BoxType boxConfig, N4States states)
	{
		// state flag for the edit mode
		if(m_editMode)
			states.addState(1099511627776L);
		super.onUpdateStates(boxConfig, states);
	}

	@Override
	protected void onUpdateConfig(N4BoxType config)
	{
		// The config must be an N4AssemblyGridType; its paging-container part goes to the child
		// before the base class handles the rest.
		N4AssemblyGridType assemblyGrid = (N4AssemblyGridType)config;
		m_pagingContainerView.updateConfig( assemblyGrid.get_PagingContainer() );
		super.onUpdateConfig(assemblyGrid);
	}

	public void onPagesUpdated()
	{
		// Called once pages are rebuilt; it reopens the gate so the next request posts a run.
		m_needRefreshEvent = true;
	}

	/**
	 * Hooks for subclasses; by default long clicks are not wanted and item updates are ignored.
	 */
	public boolean needItemLongClick()
	{
		return false;
	}

	public void onItemUpdate(N4AssemblyGridItemView<T> itemView)
	{
	}

	public boolean onItemLongClick(N4AssemblyGridItemView<T> itemView)
	{
		return false;
	}

	public void onConfigItemUpdate(N4AssemblyGridConfigItemView<T> itemView)
	{

	}

	public boolean onConfigItemLongClick(N4AssemblyGridConfigItemView<T> itemView)
	{
		return false;
	}

	public void onStartDragAndDropPaging(N4DragAndDropHelper helper)
	{

	}

	/**
	 * Looks up the position widened to a long key; gives null when there is no snapshot or no item
	 * at that position.
	 */
	public T getItem(int itemPosition)
	{
		HashMap<Long,T> items = m_items;
		return items != null ? items.get( ((long)itemPosition) ) : null;
	}

	/**
	 * Delegate queries give null, false or CUSTOM when no API is set; from
	 * getSecondaryLabelForItem on, a null item gives the same defaults.
	 */
	public Object getImageForItem(T item)
	{
		return m_api!=null?m_api.delegate.getImageForItem(m_api, item):null;
	}

	public String getLabelForItem(T item)
	{
		return m_api!=null?m_api.delegate.getLabelForItem(m_api, item):null;
	}

	public boolean canActivateItem(T item)
	{
		return m_api!=null?m_api.delegate.canActivateItem(m_api, item):false;
	}

	public void onItemAction(T item)
	{
		// Activation checks canActivateItem on the delegate again before handing the item over.
		if(m_api!=null && item!=null && m_api.delegate.canActivateItem(m_api, item))
			m_api.delegate.handleItemActivation(m_api, item);
	}

	public void onPlaceholderAction(int itemPosition)
	{
		// Empty slots go to the delegate by position, and only when the API allows activating
		// them.
		if(m_api!=null && m_api.emptySlotsCanBeActivated)
			m_api.delegate.handleEmptySlotActivation(m_api, itemPosition);
	}

	public String getSecondaryLabelForItem(T item)
	{
		return m_api!=null && item!=null ? m_api.delegate.getSecondaryLabelForItem(m_api, item):null;
	}

	public String getConfigButtonLabelForItem(T item)
	{
		return m_api!=null && item!=null ? m_api.delegate.getConfigButtonLabelForItem(m_api, item):null;
	}

	public boolean canActivateConfigButtonForItem(T item)
	{
		return m_api!=null && item!=null ? m_api.delegate.canActivateConfigButtonForItem(m_api, item):false;
	}

	public AssemblyGridConfigMode getConfigModeForItem(T item)
	{
		return m_api!=null && item!=null ? m_api.delegate.getConfigModeForItem(m_api, item):AssemblyGridConfigMode.CUSTOM;
	}

	public boolean isItemLinked(T item)
	{
		return m_api!=null && item!=null ? m_api.delegate.isItemLinked(m_api, item) :false;
	}

	public boolean canDecrementQuantityForItem(T item)
	{
		return m_api!=null && item!=null ? m_api.delegate.canDecrementQuantityForItem(m_api, item) :false;
	}

	public boolean canIncrementQuantityForItem(T item)
	{
		return m_api!=null && item!=null ? m_api.delegate.canIncrementQuantityForItem(m_api, item) :false;
	}

	/**
	 * Returns the delegate's promise when incrementing is allowed; otherwise it returns
	 * Promise.when(null), so callers always get a promise to chain on.
	 */
	public Promise<Void, ?> onConfigItemPlusAction(T item)
	{
		if(m_api!=null && item!=null && m_api.delegate.canIncrementQuantityForItem(m_api, item))
		{
			return m_api.delegate.incrementQuantityForItem(m_api, item);
		}
		return Promise.when(null);
	}

	public Promise<Void, ?> onConfigItemMinusAction(T item)
	{
		if(m_api!=null && item!=null && m_api.delegate.canDecrementQuantityForItem(m_api, item))
		{
			return m_api.delegate.decrementQuantityForItem(m_api, item);
		}
		return Promise.when(null);
	}

	public void onConfigItemConfigureAction(T item)
	{
		if(m_api!=null && item!=null && m_api.delegate.canActivateConfigButtonForItem(m_api, item))
			m_api.delegate.handleConfigButtonActivation(m_api, item);
	}

	public N4AssemblyGridPagingContainerView<T> getPagingContainerView()
	{
		return m_pagingContainerView;
	}
}
