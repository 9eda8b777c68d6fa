package com.n4.framework.ui_api.ui.collections.toolbox;

import android.content.Context;

import com.n4.framework.ui_api.ui.CollectionUI;
import com.n4.framework.ui_api.ui.CollectionUIInteractionMode;
import com.n4.framework.ui_api.ui.DataState;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.draganddrop.CollectionUIDropDelegate;
import com.n4.framework.ui_api.ui.draganddrop.DragDelegate;
import com.n4.framework.ui_api.ui.events.EventDelegate1;
import com.n4.framework.ui_api.ui.events.EventDelegate2;
import com.n4.framework.ui_api.ui.headerandfooter.toolbox.ToolboxComponent;
import com.n4.framework.view.toolbox.N4CollectionComponentView;

import java.lang.ref.WeakReference;
import java.util.Collections;

/**
 * A collection UI that can be added to the Toolbox to display content.
 */

public class CollectionComponent<T> implements ToolboxComponent, CollectionUI<T> {
    /**
     * This is kept here as well as on the view, so getCollection answers even when no view exists.
     */
    private Object m_collection;
    /**
     * Every new component starts in ACTIVATION mode.
     */
    private CollectionUIInteractionMode m_interactionMode = CollectionUIInteractionMode.ACTIVATION;
    /**
     * This is a weak reference, so the component does not keep its view alive. Once the view is
     * collected, every call behaves as if no view was ever created.
     */
    private WeakReference<N4CollectionComponentView<T>> m_view;
    // When there is no view (i.e. CollectionComponent is not added to UI yet)
    // the selected items are stored in here.
    private  Iterable<T> m_selectedItems;
    public CollectionComponentDelegate<T> delegate;
    public DragDelegate<CollectionComponent<T>, T> dragDelegate;
    public CollectionUIDropDelegate<CollectionComponent<T>, T> dropDelegate;
    public CollectionDisplayMode<T> displayMode;


    @Override
    public Object getCollection() {
        return this.m_collection;
    }

    @Override
    public void setCollection(Object theCollection) {
        this.m_collection = theCollection;

        // The field is assigned before the view is looked up, so getCollection reflects the new
        // value whether or not a view is attached.
        N4CollectionComponentView<T> view = this.impl_getView();
        if (view != null) {
            view.setCollection(theCollection);
        }
    }

    @Override
    public CollectionUIInteractionMode getInteractionMode() {
        return this.m_interactionMode;
    }

    @Override
    public void setInteractionMode(CollectionUIInteractionMode value) {
        this.m_interactionMode = value;
    }

    /**
     * Reset the available items within this collection UI
     */
    @Override
    public void refreshItems() {
        N4CollectionComponentView<T> view = this.impl_getView();
        if (view != null) {
            view.refreshItems();
        }
    }

    /**
     * Reload all the items for the current view, also resetting any cache.
     */
    @Override
    public void reloadItems() {
        N4CollectionComponentView<T> view = this.impl_getView();
        if (view != null) {
            view.reloadItems();
        }
    }

    /**
     * Refresh the group handling of the attached view.
     *
     */
    @Override
    public void refreshGroupHandling() {
        N4CollectionComponentView<T> view = this.impl_getView();
        if (view != null) {
            view.refreshGroupHandling();
        }
    }

    /**
     * Return the first available item in the list (could be an actual item or a ListItemGroup).
     *
     */
    @Override
    public T getFirstAvailableItem() {
        N4CollectionComponentView<T> view = this.impl_getView();
        if (view != null) {
            return view.getFirstAvailableItem();
        }
        // This is null both before createView and after the view has been garbage collected.
        return null;
    }

    /**
     * Return the last available item in the list (could be an actual item or a ListItemGroup).
     *
     */
    @Override
    public T getLastAvailableItem() {
        N4CollectionComponentView<T> view = this.impl_getView();
        if (view != null) {
            return view.getLastAvailableItem();
        }
        return null;
    }

    /**
     * Update the selected items for the collection.
     * Only items within the selectable range will be used.
     *
     * @param selectedItems the item or items to select
     */
    @Override
    public void setSelectedItems(Iterable<T> selectedItems) {
        // With a view attached, the view owns the selection and m_selectedItems is left untouched.
        // Without one, the iterable is held by reference until createView replays it.
        N4CollectionComponentView<T> view = this.impl_getView();
        if (view != null) {
            view.setSelectedItems(selectedItems);
        } else {
            this.m_selectedItems = selectedItems;
        }
    }

    /**
     * Returns the selected items for the collection.
     */
    @Override
    public Iterable<T> getSelectedItems() {
        // The lookup order is the live view, then the pending selection, then an empty list. The
        // last two branches never return null.
        N4CollectionComponentView<T> view = this.impl_getView();
        if (view != null) {
            return view.getSelectedItems();
        } else if (m_selectedItems != null) {
            return m_selectedItems;
        } else {
            // Collections.emptyList() is immutable, so callers must not try to add to the result.
            return Collections.emptyList();
        }
    }

    /**
     * Emitted when the N4CollectionComponent:`CollectionComponent` has a new selection.
     * The value provided contains the current selection and list UI instance that emitted the event.
     */
    public EventDelegate2<CollectionUI<T>, Iterable<T>, UIEventCause> onSelectionChanged = new EventDelegate2<>();

    @Override
    public EventDelegate2<CollectionUI<T>, Iterable<T>, UIEventCause> getOnSelectionChanged() {
        return this.onSelectionChanged;
    }

    /**
     * Emitted when the CollectionComponent:`CollectionComponent` changed its data state (either EMPTY or FILLED).
     */
    public final EventDelegate1<CollectionUI<T>, DataState> onDataStateChanged = new EventDelegate1<>();

    @Override
    public EventDelegate1<CollectionUI<T>, DataState> getOnDataStateChanged() {
        return this.onDataStateChanged;
    }

    /**
     * Has no effect for this component.
     */
    @Override
    public void setDataStateEmptyOverride(DataState dataState) {
    }

    /**
     * Each call creates a fresh view and replaces the weak reference, so an earlier view stops
     * receiving updates from this component.
     */
    public N4CollectionComponentView<T> createView(Context context) {
        N4CollectionComponentView<T> view = new N4CollectionComponentView<>(context);

        // The view is linked back to this component before any selection is applied to it.
        view.setAPI(this);

        this.m_view = new WeakReference<>(view);

        // A selection stored while no view existed is applied once and then cleared, so later
        // reads come from the view.
        if (this.m_selectedItems != null) {
            view.setSelectedItems(m_selectedItems);
            m_selectedItems = null;
        }
        return view;
    }

    /**
     * Callers must null-check the result. It is null when no view was created or when the view has
     * been collected.
     */
    protected N4CollectionComponentView<T> impl_getView() {
        if (m_view != null) {
            return m_view.get();
        }
        return null;
    }
}
