package com.n4.framework.view.grids.pixelgrid;

import android.content.Context;

import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.CollectionChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.lang.IDataCollection;
import com.n4.framework.model.Observable;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.grids.pixel.PixelGrid;
import com.n4.framework.ui_api.ui.grids.pixel.PixelGridEditModeDelegate;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4PixelGridType;
import com.n4.framework.view.N4FlowLayout;

/**
 * This view will visibly represent a {@link PixelGrid} inside a scroll container.
 * 
 * @param <T> the data type bound by items in this grid
 */
public class N4PixelGridView<T> extends N4FlowLayout
    implements Runnable, BindingChangeListener<IDataCollection<T>>, ChangeListener
{

    /**
     * Guards m_needRefreshEvent between updateGrid and run.
     */
    private Object m_sync;
    /**
     * True means no update is posted. It starts false, so no update is posted before attachment
     * sets it.
     */
    private boolean m_needRefreshEvent;

    private N4PixelGridScrollContainerView<T> m_pixelGridScrollContainerView;
    
    private PixelGrid<T> m_api;
    private IDataCollection<T> m_items;
    private Observable m_observableItems;

    private boolean m_editMode = false;
    
    private PixelGridEditModeDelegate<T> m_editDelegate;

    public N4PixelGridView(Context context)
    {
        super(context);
        
        m_sync = new Object();
        
        // create the scrolling view
        m_pixelGridScrollContainerView = new N4PixelGridScrollContainerView<T>(context);
        addView(m_pixelGridScrollContainerView);
        
        setClipChildren(true);
    }
    
    /**
     * Sets the PixelGrid API for this view to visually represent.
     * 
     * @param api
     *            the grid to be visually represented by this view
     */
    public void setAPI(PixelGrid<T> api)
    {
        if (isAttachedToWindow() == true)
        {
            detachItems();
        }
        m_api = api;
        
        m_pixelGridScrollContainerView.setAPI(this, api);

        // When detached, attaching is deferred to onAttachedToWindow.
        if (isAttachedToWindow() == true)
        {
            attachItems();
        }
    }
    
    /**
     * @param width the grid width
     * @param height the grid height
     */
    public void setGridSize(final int width, final int height)
    {
        m_pixelGridScrollContainerView.setGridSize(width, height);
    }
    
    /**
     * Enables edit mode for the grid view and its children.
     * By default, the edit mode is disabled.
     * 
     * @param editDelegate the delegate used while in edit mode
     */
    public void startEditMode(PixelGridEditModeDelegate<T> editDelegate)
    {
        // No-op if already editing; the delegate is not replaced.
        if (m_editMode == false)
        {
            m_editMode = true;
            m_editDelegate = editDelegate;

            requestUpdateStates();
            getPixelGridCanvasView().updateEditMode();
        }
    }
    
    /**
     * Stops the edit mode on the grid view and its children.
     */
    public void stopEditMode()
    {
        if (m_editMode == true)
        {
            m_editMode = false;
            m_editDelegate = null;

            requestUpdateStates();
            getPixelGridCanvasView().updateEditMode();
        }
    }
    
    /**
     * Returns whether the edit mode in the grid view and its children is active.
     * @return {@code true} if edit mode is enabled; {@code false} if edit mode is not enabled
     */
    @Override
    public boolean isInEditMode()
    {
        return m_editMode;
    }
    
    /**
     * Returns the edit mode delegate on the grid view.
     * 
     * @return the edit delegate, or null when not in edit mode
     */
    public PixelGridEditModeDelegate<T> getEditModeDelegate()
    {
        return m_editDelegate;
    }
    
    /**
     * @return the scroll container view
     */
    public N4PixelGridScrollContainerView<T> getPixelGridScrollContainerView()
    {
        return m_pixelGridScrollContainerView;
    }
    
    /**
     * Returns this grid canvas view.
     * 
     * @return this grid canvas view.
     */
    public N4PixelGridCanvasView<T> getPixelGridCanvasView()
    {
        return m_pixelGridScrollContainerView.getPixelCanvasView();
    }
    
    /**
     * Replaces the items of the PixelGrid API and sets the pixel size.
     * 
     * @param items updated items
     * @param size   new pixel size
     */
    public void reloadGrid(Binding<? extends IDataCollection<T>> items, ItemSize3 size)
    {
        // Compared by reference, so the same binding is not reattached. Detaching stores the
        // scroll position and reattaching restores it.
        if (items != m_api.items)
        {
            detachItems();
            m_api.items = items;
            attachItems();
        }
        m_pixelGridScrollContainerView.setPixelSize(size);
    }
    
    /**
     * Refreshes the shapes displayed from the current items.
     */
    public void refreshItems()
    {
        if (m_items != null)
            updateGrid();
    }

    /**
     * Posts a grid update, unless one is already pending.
     */
    private final void updateGrid()
    {
        // Coalescing: the first call posts this runnable and clears the flag, and later calls are
        // dropped until run resets it.
        synchronized (m_sync)
        {
            if (m_needRefreshEvent)
            {
                m_needRefreshEvent = false;
                post(this);
            }
        }
    }
    
    /**
     * Updates the grid when the items are not being observed for changes.
     */
    public void updateViewsWhenNecessary()
    {
        if (m_items != null)
        {
            // Observed collections already report changes through onChanged; only unobserved ones
            // need this push.
            boolean callSync = m_observableItems == null || !m_observableItems.isObserving();

            if (callSync)
            {
                updateGrid();
            }
        }
    }

    
    /**
     * Drops the listener on the previous observable before replacing it; null clears the items.
     */
    private final void updateDataBridge(Binding<? extends IDataCollection<T>> items)
    {        
        if (m_observableItems != null)
        {
            m_observableItems.removeChangeListener(this);
            m_observableItems = null;
        }
        
        m_items = null;
        if (items != null)
        {
            IDataCollection<T> itemCollection = items.getValue();
            m_items = itemCollection;
            
            if( itemCollection instanceof Observable )
            {
                m_observableItems = (Observable)itemCollection;
                
                m_observableItems.observe(true);
                
                m_observableItems.addChangeListener(this);
            }
        }
    }

    /**
     * Attaches items to this view and observes changes to them. This
     * method is called when this view is attached to a window and also when
     * the PixelGrid API is set.
     */
    public void attachItems()
    {
        // m_api.items must be non-null. The scroll position is restored under viewStateIdentifier,
        // and detachItems stores it.
        if (m_api != null)
        {
            Binding<? extends IDataCollection<T>> items = m_api.items;
            items.addListener(this);
            updateDataBridge(items);
            
            updateGrid(); 

            getPixelGridCanvasView().restoreScrollPosition(m_api.viewStateIdentifier);
        }
    }

    /**
     * Detaches items that were previously attached.
     */
    public void detachItems()
    {
        if (m_api != null)
        {
            m_api.items.removeListener(this);
            updateDataBridge(null);
            
            getPixelGridCanvasView().storeScrollPosition(m_api.viewStateIdentifier);            
        }
    }
    
    @Override // from View
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        // Set before attachItems so that its updateGrid posts an update.
        m_needRefreshEvent = true;
        
        // if attached, start listening for item changes
        attachItems();
    }

    @Override // from View
    protected void onDetachedFromWindow()
    {
        // stop listening for item changes
        detachItems();
        // Listeners are removed before the base class detaches.
        super.onDetachedFromWindow();        
    }
    
    @Override // from BindingChangeListener
    public void onChanged(BindingChangeEvent<IDataCollection<T>> event)
    {
        // OTHER changes are ignored.
        if (BindingChangeEvent.ChangeType.OTHER != event.getChangeType())
        {
            if (m_observableItems != null)
            {
                m_observableItems.removeChangeListener(this);
                m_observableItems = null;
            }
            m_items = event.getValue();
            
            if( m_items instanceof Observable )
            {
                m_observableItems = (Observable)m_items;
                
                m_observableItems.observe(true);
                
                m_observableItems.addChangeListener(this);
            }
            
            updateGrid();
        }
    }
    
    @Override // from ChangeListener
    public void onChanged(Event event)
    {
        if( event instanceof CollectionChangeEvent)
        {
            updateGrid();
        }
    }

    /**
     * Runs the grid update posted by updateGrid(), so that several change
     * notifications result in a single update.
     */
    @Override
    public void run()
    {
        // The flag is reset before updating, so changes raised during the canvas update post
        // another pass.
        synchronized (m_sync)
        {
            m_needRefreshEvent = true;
        }

        if (isAttachedToWindow() == true)
        {
            getPixelGridCanvasView().updateGrid(m_items);
        }
    }
    
    @Override
    protected void onUpdateStates(N4BoxType n4Box, N4States states)
    {
        // Added before the base call so config resolution sees the edit state.
        if (m_editMode == true)
        {
            // add the edit state
            states.addState(1099511627776L);
        }
        
        super.onUpdateStates(n4Box, states);
    }
    
    @Override
    protected void onUpdateConfig(N4BoxType n4Box)
    {
        // The config must be an N4PixelGridType, or the cast throws.
        N4PixelGridType pixelGridType = (N4PixelGridType)n4Box;
        m_pixelGridScrollContainerView.updateConfig(pixelGridType.get_ScrollContainer());
        
        super.onUpdateConfig(pixelGridType);
    }


}
