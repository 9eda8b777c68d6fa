/*
 * Holds the settings for a duration grid and forwards reload, refresh and selection calls to a
 * view that it holds only through a weak reference. Each subclass builds its own view type in
 * impl_createView and stores that reference there. Until a view exists, or after it has been
 * garbage-collected, the API calls only update local state and skip the view. The selection lives
 * in a list owned by the grid. setSelectedItems replaces that list and then tells the view, while
 * reloadGrid can swap in a new data provider before reloading.
 */
package com.n4.framework.ui_api.ui.grids.duration.content;

import android.content.Context;

import com.n4.framework.ui_api.ui.CollectionUIInteractionMode;
import com.n4.framework.ui_api.ui.ComplexLabelConfig;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.draganddrop.DragDelegate;
import com.n4.framework.ui_api.ui.draganddrop.DurationGridDropDelegate;
import com.n4.framework.ui_api.ui.events.EventDelegate2;
import com.n4.framework.ui_api.ui.grids.duration.DurationGridDelegate;
import com.n4.framework.ui_api.ui.grids.duration.DurationGridSpotlightConfig;
import com.n4.framework.ui_api.ui.grids.duration.providers.DurationGridDataProvider;
import com.n4.framework.ui_api.ui.grids.header.GridHeader;
import com.n4.framework.view.grid.duration.N4DurationGridView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class DurationGrid<TrackIdentifierT, ItemT>
{
	public DurationGridDelegate<TrackIdentifierT, ItemT> delegate;
	
    /**
     * Null until it is assigned or passed to reloadGrid(provider). On reload the view receives
     * whatever this field holds, even null.
     */
    public DurationGridDataProvider<TrackIdentifierT, ItemT> dataProvider;
    
    public GridHeader header;
    
    public DurationBackgroundDelegate<TrackIdentifierT> backgroundDelegate;
    
    public DragDelegate<DurationGrid<TrackIdentifierT, ItemT>, ItemT> dragDelegate;

    public DurationGridDropDelegate<DurationGrid<TrackIdentifierT, ItemT>, ItemT> dropDelegate;

    public DurationGridSpotlightConfig<TrackIdentifierT> spotlightConfig;
	
    public ItemSize5 trackSize = ItemSize5.M;

    public ItemSize5 timeUnitSize = ItemSize5.M;

    public int trackResolution = 1;

    public int timeResolution = 1;
	
	/**
	 * Configures the lines of text that
	 * can be displayed for each item.
	 */
	public ComplexLabelConfig itemLabelConfig = new ComplexLabelConfig();

	/**
	 * Controls the type of interaction the user is allowed to
	 * have with the items in the container.
	 */
	public CollectionUIInteractionMode interactionMode = CollectionUIInteractionMode.ACTIVATION;
	
    public boolean useGroupedTrackHeaders = false;

    public boolean useGroupedDurationHeaders = false;
    
    public boolean emptyTimeUnitShardsCanBeActivated = false;
    
    public boolean timeUnitShardsCanBeActivated = false;
    
    /**
     * Raised when the selection changes.
     */
    public final EventDelegate2<DurationGrid<TrackIdentifierT, ItemT>, Iterable<ItemT>, UIEventCause>
		onSelectionChanged = new EventDelegate2<DurationGrid<TrackIdentifierT, ItemT>, Iterable<ItemT>, UIEventCause>();

    /**
     * Weak, so the grid does not keep its view alive. It stays null until a subclass's
     * impl_createView sets it.
     */
    protected WeakReference<N4DurationGridView<TrackIdentifierT, ItemT>> m_impl_view;

    /**
     * getSelectedItems returns this list itself, not a copy, so callers see later changes made by
     * setSelectedItems.
     */
    private ArrayList<ItemT> m_impl_selectedItems = new ArrayList<ItemT>();
	
	
	// --------
	// API
	// --------
	
	/**
	 * "Reload" the grid using the current data provider
	 */
    public void reloadGrid() {
        // Passing null keeps the current dataProvider, so this hands the existing provider back to
        // the view and reloads it.
        this.impl_reloadGrid(null);
    }
	
    /**
     * Sets a new data provider and reloads the grid.
     */
    public void reloadGrid(DurationGridDataProvider<TrackIdentifierT, ItemT> provider)
	{
		this.impl_reloadGrid(provider);
	}
	
	
	/**
	 * "Reload" just the specified tracks.
	 */
    public void reloadTracks(Iterable<TrackIdentifierT> iterable)
	{
		this.impl_reloadTracks(iterable);
	}
	
    public Iterable<ItemT> getSelectedItems()
	{
		return this.impl_getSelectedItems();
	}
	
    public void setSelectedItems(Iterable<ItemT> selectedItems)
	{
		this.impl_setSelectedItems(selectedItems);
	}

    public void refreshItems()
    {
        this.impl_refreshItems();
    }

	// --------
	// Implementation
	// --------
	
    public abstract N4DurationGridView<TrackIdentifierT, ItemT> impl_createView(Context context);
    
	private N4DurationGridView<TrackIdentifierT, ItemT> impl_getView() {
        // Yields null both before any view is created and after the referenced view has been
        // collected. Each caller checks for null and then leaves the view alone.
        return (this.m_impl_view != null) ? this.m_impl_view.get() : null;
    }
    
	
    private final void impl_refreshItems()
    {
        N4DurationGridView<TrackIdentifierT, ItemT> view = this.impl_getView();
        if (view != null) {
        	view.refreshItems();
        }
    }
    
    private final void impl_reloadGrid(DurationGridDataProvider<TrackIdentifierT, ItemT> dataProvider)
	{
		N4DurationGridView<TrackIdentifierT, ItemT> view = this.impl_getView();
		// A null argument means keep the current provider, so reloadGrid(null) acts like
		// reloadGrid(). The field is updated even when no view exists, so a later reload still
		// picks up the new provider.
		if (dataProvider != null) {
			this.dataProvider = dataProvider;
		}
		if (view != null) {
			// The provider is set before reloadGrid so that the view reloads from the provider
			// this grid currently holds.
			view.setDurationGridProvider(this.dataProvider);
			view.reloadGrid();
		}
	}
	
    private final void impl_reloadTracks(Iterable<TrackIdentifierT> trackIdentifiers)
	{
        N4DurationGridView<TrackIdentifierT, ItemT> view = this.impl_getView();
		if (view != null) {
			view.reloadTracks(trackIdentifiers);
		}
	}
	
    
    private final Iterable<ItemT> impl_getSelectedItems() {
        return this.m_impl_selectedItems;
    }
    
    private final void impl_setSelectedItems(Iterable<ItemT> selectedItems)
    {
    	// Clearing and then copying leaves exactly the given items, in iteration order and with
    	// duplicates kept. A null argument throws NullPointerException at the loop, after the old
    	// selection has already been cleared.
    	this.m_impl_selectedItems.clear();
    	for (ItemT item: selectedItems)
    	{
    		this.m_impl_selectedItems.add(item);
    	}
        // The view is told only after the copy is complete, so updateSelectedItems sees the whole
        // new selection.
        N4DurationGridView<TrackIdentifierT, ItemT> view = this.impl_getView();
        if (view != null) {
            view.updateSelectedItems();
        }
    }

}
