/*
 * Exposes one slot of an object explorer as a collection UI and forwards its state to a slot view
 * while one is alive. impl_createView creates that view and holds it only through a weak
 * reference, so each operation first calls impl_getSlotView. When the view is absent or collected,
 * an operation falls back to locally stored state or does nothing. A selection set before the view
 * exists is cached and handed over when the view is created, while the collection is both
 * forwarded and kept. Starting and cancelling edit mode go to the view after its current edit
 * state is checked.
 */
package com.n4.framework.ui_api.ui.content.objectexplorer;

import android.content.Context;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.CollectionSelectionMode;
import com.n4.framework.ui_api.ui.CollectionUI;
import com.n4.framework.ui_api.ui.CollectionUIInteractionMode;
import com.n4.framework.ui_api.ui.DataState;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.EditModeResult;
import com.n4.framework.ui_api.ui.events.EventDelegate1;
import com.n4.framework.ui_api.ui.events.EventDelegate2;
import com.n4.framework.view.objectexplorer.N4ObjectExplorerContentBodyView;
import com.n4.framework.view.objectexplorer.N4ObjectExplorerSlotView;

import java.lang.ref.WeakReference;
import java.util.Collections;

public class ObjectExplorerSlotContent<T> implements CollectionUI<T> {

    /**
     * Must be set by the caller. no default.
     */
    public String identifier;

    /**
     * The selection mode of the items.
     */
    public CollectionSelectionMode selectionMode = CollectionSelectionMode.SINGLE_SELECTION;

    /**
     * The delegate of the content.
     */
    public ObjectExplorerSlotContentDelegate<T> delegate;

    /**
     * Fires when the selection changed.
     */
    public EventDelegate2<CollectionUI<T>, Iterable<T>, UIEventCause> onSelectionChanged = new EventDelegate2<>();
    public CollectionDisplayModeList<T> displayMode;

    /**
     * Fires when the data state changed.
     */
    public final EventDelegate1<CollectionUI<T>, DataState> onDataStateChanged = new EventDelegate1<>();

    /**
     * Kept even while a view is attached, so getCollection answers without asking the view.
     */
    private Object m_collection;
    /**
     * Weak so this content does not keep the view alive; get() can return null once the view is
     * collected, and every caller here checks for that.
     */
    private WeakReference<N4ObjectExplorerSlotView<T>> m_impl_slotView;
    /**
     * Selection waiting for a view; impl_createView hands it over and clears it, and it is not
     * updated while a view is attached.
     */
    private Iterable<T> m_selectedItems;

    /**
     * Gets the collection.
     */
    @Override
    public Object getCollection() {
        return this.m_collection;
    }

    /**
     * Set the collection.
     */
    @Override
    public void setCollection(Object value) {
        final N4ObjectExplorerSlotView<T> slotView;

        // Forwards to a live view first, then stores the value so getCollection still returns it.
        if (null != (slotView = this.impl_getSlotView())) {
            slotView.setCollection(value);
        }

        this.m_collection = value;
    }

    @Override
    public CollectionUIInteractionMode getInteractionMode() {
        // Any selection mode other than SINGLE_SELECTION is reported as MULTI_SELECTION.
        return this.selectionMode == CollectionSelectionMode.SINGLE_SELECTION ? CollectionUIInteractionMode.SINGLE_SELECTION : CollectionUIInteractionMode.MULTI_SELECTION;
    }

    @Override
    public void setInteractionMode(CollectionUIInteractionMode value) {
        // Values other than the two selection modes leave selectionMode unchanged.
        if (value == CollectionUIInteractionMode.SINGLE_SELECTION) {
            this.selectionMode = CollectionSelectionMode.SINGLE_SELECTION;
        } else if (value == CollectionUIInteractionMode.MULTI_SELECTION) {
            this.selectionMode = CollectionSelectionMode.MULTI_SELECTION;
        }
    }

    @Override
    public void refreshGroupHandling() {
        final N4ObjectExplorerSlotView<T> slotView;

        // Without a live view there is nothing to refresh, so the call is dropped; refreshItems
        // and reloadItems follow the same rule.
        if (null != (slotView = this.impl_getSlotView())) {
            slotView.refreshGroupHandling();
        }
    }

    @Override
    public void refreshItems() {
        final N4ObjectExplorerSlotView<T> slotView;

        if (null != (slotView = this.impl_getSlotView())) {
            slotView.refreshItems();
        }
    }

    @Override
    public void reloadItems() {
        final N4ObjectExplorerSlotView<T> slotView;

        if (null != (slotView = this.impl_getSlotView())) {
            slotView.reloadItems();
        }
    }

    @Override
    public EventDelegate2<CollectionUI<T>, Iterable<T>, UIEventCause> getOnSelectionChanged() {
        return this.onSelectionChanged;
    }

    /**
     * Instructs the slot to start multi selection edit mode.
     *
     * @param        contentEditDelegate                      An optional delegate for the edit mode operation.
     * @param        editMoveOnly
     *
     * @return
     */
    public Promise<EditModeResult<T>, ?> startMultiSelectionEditMode(ObjectExplorerSlotContentEditDelegate<T> contentEditDelegate, boolean editMoveOnly) {
        return this.impl_startMultiSelectionEditMode(contentEditDelegate, editMoveOnly);
    }

    /**
     * Cancels the edit mode.
     */
    public void cancelEditMode() {
        this.impl_cancelEditMode();
    }

    @Override
    public Iterable<T> getSelectedItems() {
        final N4ObjectExplorerSlotView<T> slotView;

        // A live view owns the selection; otherwise the cached pending selection is returned, or
        // an empty list when none was set, so this path never yields null.
        if (null != (slotView = this.impl_getSlotView())) {
            return slotView.getSelectedItems();
        }

        return null != this.m_selectedItems ? this.m_selectedItems : Collections.<T>emptyList();
    }

    @Override
    public void setSelectedItems(Iterable<T> value) {
        final N4ObjectExplorerSlotView<T> slotView;

        // With a view the selection goes straight to it and the cache is left untouched; without
        // one it is cached until impl_createView runs.
        if (null != (slotView = this.impl_getSlotView())) {
            slotView.setSelectedItems(value);
        } else {
            this.m_selectedItems = value;
        }
    }

    @Override
    public EventDelegate1<CollectionUI<T>, DataState> getOnDataStateChanged() {
        return this.onDataStateChanged;
    }

    /**
     * Set the data state override for the empty state of the collection.
     *
     * @param aDataState            The value or null.
     */
    @Override
    public void setDataStateEmptyOverride(DataState aDataState) {
        final N4ObjectExplorerSlotView<T> slotView;

        // The override only reaches a live view; nothing is stored for a view created later.
        if (null != (slotView = this.impl_getSlotView())) {
            slotView.setDataStateEmptyOverride(aDataState);
        }
    }

    @Override
    public T getFirstAvailableItem() {
        final N4ObjectExplorerSlotView<T> slotView;

        // Returns null when no view is attached; getLastAvailableItem behaves the same way.
        return null != (slotView = this.impl_getSlotView()) ? slotView.getFirstAvailableItem() : null;
    }

    @Override
    public T getLastAvailableItem() {
        final N4ObjectExplorerSlotView<T> slotView;

        return null != (slotView = this.impl_getSlotView()) ? slotView.getLastAvailableItem() : null;
    }

    /**
     * Instructs the slot to start multi selection edit mode.
     *
     * @param        contentEditDelegate                      An optional delegate for the edit mode operation.
     * @param        editMoveOnly
     *
     * @return
     */
    private final Promise<EditModeResult<T>, Void> impl_startMultiSelectionEditMode(ObjectExplorerSlotContentEditDelegate<T> contentEditDelegate, boolean editMoveOnly) {
        final N4ObjectExplorerSlotView<T> slotView;

        if (null != (slotView = this.impl_getSlotView())) {
            // Starting is refused when the view is already in edit mode.
            if (slotView.isInEditMode()) {
                throw new IllegalStateException("SlotContent is not in editMode");
            }
            return slotView.startMultiSelectionEditMode(contentEditDelegate, editMoveOnly);
        }

        // With no view, edit mode is not started and Promise.when is returned with a null result
        // instead.
        return Promise.when((EditModeResult<T>) null);
   }

    /**
     * Cancels the edit mode of the slot view.
     *
     */
    private final void impl_cancelEditMode() {
        final N4ObjectExplorerSlotView<T> slotView;

        if (null != (slotView = this.impl_getSlotView())) {
            // Cancelling throws when the view is not in edit mode; with no view the call does
            // nothing.
            if (!slotView.isInEditMode()) {
                throw new IllegalStateException("SlotContent is not in editMode");
            }

            slotView.endEditMode(true);
        }
    }

    private final N4ObjectExplorerSlotView<T> impl_getSlotView() {
        // Null when no view was ever created or the weak reference has been cleared.
        return (null != this.m_impl_slotView) ? this.m_impl_slotView.get() : null;
    }

    public final N4ObjectExplorerSlotView<T> impl_createView(Context aContext, N4ObjectExplorerContentBodyView aContentBody, int aSlotIndex) {
        final N4ObjectExplorerSlotView<T> slotView;

        slotView = new N4ObjectExplorerSlotView<>(aContext, aContentBody, aSlotIndex);
        // Links the view back to this content before the reference to it is stored.
        slotView.setAPI(this, false);
        // Replaces any earlier view reference, so only the most recently created view receives
        // later calls.
        this.m_impl_slotView = new WeakReference<>(slotView);

        // Hands over a selection made before the view existed, then clears the cache so
        // getSelectedItems reads from the view from now on.
        if (null != this.m_selectedItems) {
            slotView.setSelectedItems(this.m_selectedItems);
            this.m_selectedItems = null;
        }

        return slotView;
    }
}
