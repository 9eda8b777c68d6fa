/*
 * Adds drag and drop to an assembly grid on top of the base grid view. A long click on an item
 * asks the model's drag delegate whether the item may be dragged and, if so, starts a drag with a
 * sized copy of the item view. The drag callbacks then share one `N4AssemblyGridDragData` in
 * `m_dragData`. It is created in `onDragStarted` when this grid is the source, or in
 * `onDragEntered`, and it is cleared in `onDragEnded`. `onDragLocation` asks the drop delegate
 * about each hovered slot, marks the target view, and updates the overlay message and drag
 * preview. On a valid drop it calls `handleDrop` and refreshes the views once the returned promise
 * succeeds.
 */
package com.n4.framework.view.grid.assembly;

import android.content.Context;
import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.draganddrop.AssemblyGridDragSourceInfo;
import com.n4.framework.ui_api.ui.draganddrop.AssemblyGridDropTargetInfo;
import com.n4.framework.ui_api.ui.draganddrop.DragDelegate;
import com.n4.framework.ui_api.ui.draganddrop.DragOverInfo;
import com.n4.framework.ui_api.ui.draganddrop.DropDelegate;
import com.n4.framework.ui_api.ui.draganddrop.DropOperationInfo;
import com.n4.framework.ui_api.ui.grids.assembly.AssemblyGridDisplayMode;
import com.n4.framework.ui_api.ui.grids.assemby.content.AssemblyGrid;
import com.n4.framework.view.N4ContainerView;
import com.n4.framework.view.N4GridClipView;
import com.n4.framework.view.N4ScrollContainerView;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.draganddrop.N4DragAndDropHelper;
import com.n4.framework.view.draganddrop.N4DragData;
import com.n4.framework.view.draganddrop.N4DragDropHandlerEx;
import com.n4.framework.view.draganddrop.N4DragSourceInfo;
import com.n4.framework.view.draganddrop.N4DropInfo;
import com.n4.framework.view.draganddrop.N4DropStateType;
import com.n4.framework.view.notifications.N4NotificationOverlayContainerAPI;
import com.n4.framework.view.notifications.N4NotificationOverlayView;
import com.n4.framework.view.pageing.N4PageContainerView;
import com.n4.framework.view.root.N4BaseContentView;

/**
 * View displaying an AssemblyGrid with drag and drop support.
 *
 * @param <T> type of the item in grid
 */
public class N4AssemblyGridView<T> extends N4AssemblyGridBaseView<T> implements N4DragDropHandlerEx  {

    /**
     * Holds some drag data.
     * @param <T> the item type.
     */
    private static final class N4AssemblyGridDragData<T> {
        /**
         * view holding contex
         */
        public N4BaseContentView contentContainerView;
        /**
         * drag and drop helper.
         */
        public N4DragAndDropHelper dragAndDropHelper;
        /**
         * message for drag operation
         */
        public String dragOverMessage;
        /**
         * preview item for drag operation
         */
        public T dragOverPreview;
        /**
         * preview view for drag operation
         */
        public N4ContainerView dragPreviewView;
        /**
         * drag source info
         */
        public N4DragSourceInfo dragSourceInfo;
        /**
         * a flag if the delegates show be queried for all drop events
         */
        public boolean handleDragLocation;
        /**
         * a flag if this grid is compatible with the drag operation
         */
        public boolean isCompatible;
        /**
         * last drop message info
         */
        public String lastDropMessage;
        /**
         * last drop message item preview
         */
        public T lastDropPreview;
        /**
         * last entered drop target view
         */
        public N4ViewGroup lastDropTargetView;
        /**
         * last drop message validity flag
         */
        public boolean lastDropValid;
    }

    // -------------------------------------------
    // private members
    // -------------------------------------------

    /**
     * The notification overlay container API
     */
    private N4NotificationOverlayContainerAPI m_notificationOverlayAPI;

    /**
     * Overlay view over the grid for messages
     */
    private N4NotificationOverlayView m_notificationOverlayView;

    /**
     * Current drag operation data.
     */
    private N4AssemblyGridDragData<T> m_dragData;

    // -------------------------------------------
    // public methods
    // -------------------------------------------

    /**
     * Constructor.
     */
    public N4AssemblyGridView(Context context) {
        super(context);
    }

    /**
     * Sets the grid model.
     */
    public void setAPI(AssemblyGrid<T> model) {
        // The parameter type is `AssemblyGrid`, so the later casts of `m_api` to `AssemblyGrid`
        // hold for models set through this method.
        super.setAPI(model);
    }

   // -------------------------------------------
    // public methods
    // -------------------------------------------

    @SuppressWarnings("unchecked")
    @Override
    public void onItemUpdate(N4AssemblyGridItemView<T> item) {
        // Normal and config item updates both go through the private helper, using the slot stored
        // on the item view.
        onItemUpdate(item, item.getSlot());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onConfigItemUpdate(N4AssemblyGridConfigItemView<T> item) {
        onItemUpdate(item, item.getSlot());
    }

    /**
     * Acts only during a drag whose source info is an `AssemblyGridDragSourceInfo`. When a view
     * for the dragged slot of this same model is rebuilt, the helper is handed the new view.
     */
    @SuppressWarnings("unchecked")
    private void onItemUpdate(N4ViewGroup item, int slot) {
        if (m_dragData != null && m_dragData.dragSourceInfo != null &&
            m_dragData.dragSourceInfo.dragSourceInfo instanceof AssemblyGridDragSourceInfo) {
            AssemblyGridDragSourceInfo info = (AssemblyGridDragSourceInfo) m_dragData.dragSourceInfo.dragSourceInfo;
            // The model is compared by identity, so a slot with the same number in another grid's
            // model does not match.
            if (info.component == m_api && slot == info.slot) {
                m_dragData.dragAndDropHelper.updateSourceItemView(item);
            }
        }
    }

    @Override
    public boolean needItemLongClick() {
        // Long clicks are requested only when a model is set and it has a drag delegate.
        return m_api != null && ((AssemblyGrid) m_api).dragDelegate != null;
    }

    @Override
    public boolean onItemLongClick(N4AssemblyGridItemView<T> item) {
        return onItemLongClick(item, item.getItem(), item.getSlot());
    }

    @Override
    public boolean onConfigItemLongClick(N4AssemblyGridConfigItemView<T> item) {
        return onItemLongClick(item, item.getItem(), item.getSlot());
    }

    /**
     * Returns true whenever the model has a drag delegate, so the long click is consumed even when
     * `isItemDraggable` refuses the item. It returns false when there is no model or no delegate.
     */
    @SuppressWarnings("unchecked")
    private boolean onItemLongClick(N4ViewGroup item, T itemT, int slot) {
        if (m_api != null) {
            AssemblyGrid<T> assemblyGrid = (AssemblyGrid<T>) m_api;
            if (assemblyGrid.dragDelegate != null) {
                DragDelegate dragDelegate = assemblyGrid.dragDelegate;
                // The same source info, carrying model and slot, is given to `isItemDraggable` and
                // `getDragInfoMessage`, and is later read back in `onItemUpdate` and
                // `onDragLocation`.
                AssemblyGridDragSourceInfo info = new AssemblyGridDragSourceInfo<>();
                info.component = assemblyGrid;
                info.slot = slot;
                info.component = assemblyGrid;
                if (dragDelegate.isItemDraggable(assemblyGrid, itemT, info)) {
                    N4DragSourceInfo dragInfo = new N4DragSourceInfo();
                    dragInfo.dragItem = itemT;
                    dragInfo.dragSourceInfo = info;
                    dragInfo.dragMessage = dragDelegate.getDragInfoMessage(assemblyGrid, itemT, info);
                    // The drag image is a new item view built from the item data, sized to the
                    // pressed view.
                    N4ContainerView dragItemView = createDragItemView(item, itemT);
                    startDrag(item, dragItemView, dragInfo);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Public access to the content container whose drop state the drag code changes.
     */
    public N4BaseContentView getContentContainerView() {
        return findContentContainerView();
    }

    /**
     * Remove notification message.
     */
    public void removeNotificationMessage() {
        // Asks the overlay API to remove the overlay, then forgets both the API handle and the
        // view, so the next message builds a new overlay.
        if (m_notificationOverlayAPI != null) {
            m_notificationOverlayAPI.removeNotificationOverlay();
            m_notificationOverlayAPI = null;
        }
        m_notificationOverlayView = null;
    }

    /**
     * Creates and if possible updates a overlay notification message.
     * @param dragMessage the message text to display. If null remove message.
     * @param showReorder a flag if reorder icon should be shown over the message.
     * @return the created message view.
     */
    public N4NotificationOverlayView updateNotificationMessage(String dragMessage, boolean showReorder) {
        // Reuses the overlay while one is shown. A first call with "Move" creates and shows an
        // overlay. A later call with other text updates that same view. A call with null removes
        // the overlay and returns null. Null with no overlay shown does nothing and returns null.
        N4NotificationOverlayView result = m_notificationOverlayView;
        if (dragMessage != null) {
            if (result == null) {
                result = N4NotificationOverlayView.createDragDropReorderNotificationOverlap (getContext(), dragMessage, showReorder);
                m_notificationOverlayView = result;
                // The API handle returned by the base view is kept so `removeNotificationMessage`
                // can take the overlay down.
                m_notificationOverlayAPI = showNotificationOverlay(result);
            } else {
                result.setDragDropReorderData(dragMessage, showReorder);
            }
        } else if (result != null) {
            removeNotificationMessage();
            result = null;
        }
        return result;
    }

    /**
     * Create and update drag notification message view.
     * @param dragData the drag data.
     * @param dragMessage the message to display.
     * @param showReorder true if a reorder flag should be displayed.
     */
    public void updateDragMessage(N4DragData dragData, String dragMessage, boolean showReorder) {
        // A null message falls back to the grid-level message cached in `onDragEntered`. This
        // reads `m_dragData`, so it must exist whenever a null message is passed.
        if (dragMessage == null) {
            dragMessage = m_dragData.dragOverMessage;
        }
        N4NotificationOverlayView notificationOverlayView = updateNotificationMessage(dragMessage, showReorder);
        // The drag data is told about the current overlay view, which is null once the message is
        // removed.
        dragData.updateNotificationOverlayView(this, notificationOverlayView);
    }

    /**
     * Creates a complete view item with view from special item view and given item data.
     * @param item the item view the drag view is created for
     * @param model the item data model to use.
     * @return a complete view item.
     */
    @SuppressWarnings("unchecked")
    private N4ContainerView createDragItemView(N4ViewGroup item, T model) {
        Context context = getContext();
        N4AssemblyGridPageView<T> pageView = null;
        // The page view is taken from the item's non-virtual parent. When that parent is an
        // `N4GridClipView`, the page view is one level further up.
        View parent = item.getNoneVirtualParentView();
        if (parent instanceof N4GridClipView) {
            parent = (View) parent.getParent();
        }
        pageView = (N4AssemblyGridPageView<T>) parent;
        N4ViewGroup useItem;
        // The copy is built by the page view in the kind that matches the grid's display mode,
        // config item or normal item.
        if (AssemblyGridDisplayMode.CONFIG == getDisplayMode()) {
            useItem = pageView.createConfigItemView(context, model, true);
        } else {
            useItem = pageView.createItemView(context, model, true);
        }
        useItem.setDraggableMode(256);
        N4ContainerView dragView = new N4ContainerView(context, pageView, useItem);
        // An exact measure spec with the source view's width and height makes the drag image match
        // the pressed item in size.
        dragView.setMeasureValues(false, View.MeasureSpec.makeMeasureSpec(item.getWidth(), View.MeasureSpec.EXACTLY),
                                        View.MeasureSpec.makeMeasureSpec(item.getHeight(), View.MeasureSpec.EXACTLY));
        return dragView;
    }

    /**
     * Creates a complete view item with view from special item view and given item data.
     * @param item the item data model to use.
     * @return a complete view item.
     */
    private N4ContainerView createDragItemView(T item) {
        // Used for previews that have no source view, so the current page builds the view and no
        // measure values are set.
        Context context = getContext();
        N4AssemblyGridPageView<T> pageView = getPagingContainerView().getPageContainerView().getCurrentPageView();
        N4ViewGroup useItem;
        if (AssemblyGridDisplayMode.CONFIG == getDisplayMode()) {
            useItem = pageView.createConfigItemView(context, item, true);
        } else {
            useItem = pageView.createItemView(context, item, true);
        }
        useItem.setDraggableMode(256);
        N4ContainerView dragView = new N4ContainerView(context, pageView, useItem);
        return dragView;
    }

    /**
     * Create a drag preview view.
     * @param dragData the drag data.
     * @param previewItem an item to take as item view. If null take from dragData.
     * @param showReorder showReorder flag.
     */
    public void updateDragPreview(N4DragData dragData, T previewItem, boolean showReorder) {
        // An explicit preview item wins. Otherwise the preview cached on drag enter is used.
        if (previewItem == null) {
            previewItem = m_dragData.dragOverPreview;
        }

        // With no preview at all, the preview view is cleared and null is passed on to the drag
        // data.
        if (previewItem == null) {
            m_dragData.dragPreviewView = null;
        } else if (m_dragData.dragPreviewView == null || m_dragData.dragPreviewView.getUserData() != previewItem) {
            m_dragData.dragPreviewView = createDragItemView(previewItem);
        }
        dragData.updateDragView(m_dragData.dragPreviewView, showReorder);
    }

    /**
     * Remove all drop visualization data added.
     * @param hide true if visualization should be removed completly.
     *             false if only the container highlight should stay.
     */
    private void cleanupDropVisualization(boolean hide) {
        // Only grids with a drop delegate have drop visuals. With `hide`, the container drop state
        // is reset. Without it, the container goes back to plain highlight. In both cases the
        // target mode is cleared and the preview and message are dropped.
        if (m_api != null && ((AssemblyGrid) m_api).dropDelegate != null) {
            N4BaseContentView container = getContentContainerView();
            if (container != null) {
                if (hide) {
                    container.resetDropState();
                } else {
                    container.setDropState(N4DropStateType.DROP_CONTAINER_HIGHLIGHT);
                }
            }
            if (m_dragData != null) {
                if (m_dragData.lastDropTargetView != null) {
                    // Mode 0 is the value every former drop target is set back to.
                    m_dragData.lastDropTargetView.setDroptargetMode(0);
                    m_dragData.lastDropTargetView = null;
                }
                m_dragData.dragPreviewView = null;
            }
            removeNotificationMessage();
        } else if (hide) {
            removeNotificationMessage();
        }
    }

    @Override
    public void onDragStarted(N4DragData dragData) {
        // Does nothing when no model is set.
        if (m_api != null) {
            /* first take care of drag source. */
            if (dragData.getSourceContainerView() == this) {
                // Fresh drag data is created only on the source grid. It holds the source info and
                // helper that `onItemUpdate` needs for the whole drag.
                m_dragData = new N4AssemblyGridDragData<T>();
                m_dragData.dragSourceInfo = dragData.getDragSourceInfo();
                m_dragData.dragAndDropHelper = dragData.getHelper();
            }
            // Every grid with a drop delegate, source or not, enters edit mode and highlights its
            // container as soon as any drag starts.
            if (((AssemblyGrid) m_api).dropDelegate != null) {
                startEditMode();
                N4BaseContentView container = getContentContainerView();
                if (container != null) {
                    container.setDropState(N4DropStateType.DROP_CONTAINER_HIGHLIGHT);
                }
            }
        }
    }

    /**
     * Runs on both completed and aborted drags. The drag data is dropped last because
     * `cleanupDropVisualization` still reads it.
     */
    @Override
    public void onDragEnded(N4DragData dragData, boolean abortDrag) {
        endEditMode();
        cleanupDropVisualization(true);
        m_dragData = null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onDragEntered(N4DragData dragData) {
        if (m_api != null) {
            AssemblyGrid<T> grid = (AssemblyGrid<T>) m_api;
            DropDelegate dropDelegate = grid.dropDelegate;
            if (dropDelegate != null) {
                // The source grid keeps the data made in `onDragStarted`. Other grids get new data
                // on entry.
                if (m_dragData == null)
                {
                    m_dragData = new N4AssemblyGridDragData<T>();
                }
                m_dragData.handleDragLocation = true; // vote for first handling location event.

                N4DragSourceInfo sourceInfo = dragData.getDragSourceInfo();
                m_dragData.contentContainerView = getContentContainerView();
                // Compatibility, message and preview are asked once per entry and cached.
                // `onDragLocation` uses them as the grid-level fallback while no item is targeted.
                DragOverInfo dragInfo = dropDelegate.getDragOverInfo(grid, sourceInfo.dragItem, sourceInfo.dragSourceInfo);
                m_dragData.isCompatible = dragInfo.isCompatible;
                m_dragData.dragOverMessage = dragInfo.message;
                m_dragData.dragOverPreview = (T) dragInfo.preview;
            }
        }
    }

    /**
     * Leaving clears the target mark, preview and message but keeps `m_dragData`, so the grid can
     * be entered again.
     */
    @Override
    public void onDragLeft(N4DragData dragData) {
        // keep only the container highlight when the drag leaves the grid
        cleanupDropVisualization(false);
    }

    /**
     * Always returns false. With a drop delegate, the delegate is queried only when the hovered
     * target changes, on the first event after entry, or on the drop. Other events replay the
     * cached result. Example: the first event over slot 3 queries the delegate, marks the view and
     * caches message, preview and validity. The next event over the same view skips the query and
     * reuses the cache. Moving to empty space clears the mark and shows the grid-level message as
     * an invalid drop.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean onDragLocation(float x, float y, N4DragData dragData, boolean drop) {
        if (m_api != null) {
            AssemblyGrid<T> grid = (AssemblyGrid<T>) m_api;
            DropDelegate dropDelegate = grid.dropDelegate;
            if (dropDelegate != null) {

                if (drop) {
                    // stop paging before handling the drop
                    getPagingContainerView().getPageContainerView().doStopDragAndDropPaging();
                }

                // Uses the content container cached in `onDragEntered`; its drop state is set
                // further down.
                N4BaseContentView container = m_dragData.contentContainerView;

                N4DragSourceInfo sourceInfo = dragData.getDragSourceInfo();
                // Target info always names this model. Slot and target item are filled in only
                // when the delegate is queried.
                AssemblyGridDropTargetInfo info = new AssemblyGridDropTargetInfo<>();
                info.component = grid;
                String dragMessage;
                boolean showDragMessageReorder;
                T dragPreview;
                boolean isValidDrop = true;
                if (m_dragData.isCompatible) {
                    // first handle drag target
                    boolean needUpdate = false;
                    int slot = -1;
                    // The dragged source view is never a target, so hovering over it is handled
                    // like empty space.
                    N4DropInfo dropInfo = dragData.getHelper().findDropableItemView(this, x, y, false);
                    if (dropInfo != null && dropInfo.itemView != dragData.getSourceItemView()) {
                        // this is our current target.
                        N4ViewGroup dropView = (N4ViewGroup) dropInfo.itemView;

                        // A placeholder gives only a slot, so the delegate sees a null target
                        // item. An unknown view type leaves the slot at -1.
                        T item = null;
                        if (dropView instanceof N4AssemblyGridItemView) {
                            N4AssemblyGridItemView<T> item_view =  (N4AssemblyGridItemView<T>) dropView;
                            item = item_view.getItem();
                            slot = item_view.getSlot();
                        } else if (dropView instanceof N4AssemblyGridConfigItemView) {
                            N4AssemblyGridConfigItemView<T> item_view =  (N4AssemblyGridConfigItemView<T>) dropView;
                            item = item_view.getItem();
                            slot = item_view.getSlot();
                        } else if (dropView instanceof N4AssemblyGridPlaceholderView) {
                            N4AssemblyGridPlaceholderView placeholderView = (N4AssemblyGridPlaceholderView) dropView;
                            slot = placeholderView.getSlot();
                        }

                        // The delegate is queried for a new target with a usable slot, for the
                        // first event after entry, or for the drop itself.
                        if ((dropView != this.m_dragData.lastDropTargetView && slot >= 0) || m_dragData.handleDragLocation || drop) {
                            needUpdate = true;
                            info.slot = slot;
                            info.targetItem = item;
                            DropOperationInfo opInfo
                                = dropDelegate.getDropOperationInfo(grid,
                                                                    sourceInfo.dragItem, sourceInfo.dragSourceInfo, info);
                            // Each validity gets its own drop-target mode on the hovered view.
                            // Only `INVALID` makes the drop invalid, so `VALID_WITH_CONFLICT` can
                            // still be dropped.
                            switch (opInfo.validity) {
                                    case INVALID:
                                        dropView.setDroptargetMode(16384);
                                        isValidDrop = false;
                                        break;
                                    case VALID:
                                        dropView.setDroptargetMode(4096);
                                        break;
                                    case VALID_WITH_CONFLICT:
                                        dropView.setDroptargetMode(8192);
                                        break;
                            }
                            dragMessage = opInfo.message;
                            dragPreview = (T) opInfo.preview;
                            // change last target view only when we accept something.
                            if (this.m_dragData.lastDropTargetView != null) {
                                this.m_dragData.lastDropTargetView.setDroptargetMode(0);
                            }
                            // Remembering the view lets later events over it skip the delegate.
                            this.m_dragData.lastDropTargetView = dropView;
                        } else {
                            // These nulls are replaced by the cached last values below, because
                            // `needUpdate` stays false here.
                            dragMessage = null;
                            dragPreview = null;
                        }
                    } else {
                        // Entered when moving off a target, or on the first event over empty
                        // space. Both show the grid-level message and count as an invalid drop.
                        if (this.m_dragData.lastDropTargetView != null || m_dragData.handleDragLocation) {
                            needUpdate = true;
                            if (this.m_dragData.lastDropTargetView != null) {
                                this.m_dragData.lastDropTargetView.setDroptargetMode(0);
                                this.m_dragData.lastDropTargetView = null;
                            }
                            dragMessage = m_dragData.dragOverMessage;
                            dragPreview = m_dragData.dragOverPreview;
                            isValidDrop = false;
                        } else {
                            dragMessage = null;
                            dragPreview = null;
                        }
                    }
                    // The first-event vote is used up here, whatever branch ran.
                    m_dragData.handleDragLocation = false;

                    // Fresh results are cached. Unchanged events replay the last message, preview
                    // and validity, so the overlay stays stable.
                    if (needUpdate) {
                        m_dragData.lastDropMessage = dragMessage;
                        m_dragData.lastDropPreview = dragPreview;
                        m_dragData.lastDropValid = isValidDrop;
                    } else {
                        dragMessage = m_dragData.lastDropMessage;
                        dragPreview = m_dragData.lastDropPreview;
                        isValidDrop = m_dragData.lastDropValid;
                    }
                } else {
                    // For an incompatible grid, every location is an invalid drop with the
                    // grid-level message and no preview.
                    dragMessage = m_dragData.dragOverMessage;
                    isValidDrop = false; // default not a valid drop container.
                    dragPreview = null;
                }
    
                // Example: an invalid drop shows the reorder icon and passes replace-only to the
                // preview. A valid one turns both off.
                showDragMessageReorder = !isValidDrop; // don't display when valid for reorder replace
                boolean isReplaceOnly = !isValidDrop;
                // The source grid marks its container as invalid source or highlighted, and turns
                // replace-only off for invalid drops.
                if (dragData.getSourceContainerView() == this) {
                    // drag our own item
                    if (!isValidDrop) {
                        container.setDropState(N4DropStateType.DROP_SOURCE_INVALID);
                        isReplaceOnly = false;
                    } else {
                        container.setDropState(N4DropStateType.DROP_CONTAINER_HIGHLIGHT);
                    }
                    // With no message, the source grid falls back to the message from the drag
                    // start and shows no reorder icon.
                    if (dragMessage == null) {
                        // reset if we have an empty drop message.
                        dragMessage = sourceInfo.dragMessage;
                        // Do not show any reorder on empty message
                        showDragMessageReorder = false;
                        isReplaceOnly = false;
                    }
                }
                // On the drop event itself, overlay and preview are left as they are.
                if (!drop) {
                    // use original message
                    updateDragMessage(dragData, dragMessage, showDragMessageReorder);
                    updateDragPreview(dragData, dragPreview, isReplaceOnly);
                }
                // Only a valid drop reaches the delegate. With no promise, views refresh at once.
                // Otherwise they refresh when the promise succeeds, through a handler wrapped with
                // this view. No failure handler is given.
                if (isValidDrop && drop) {
                    Promise dropPromise = dropDelegate.handleDrop(
                            grid, sourceInfo.dragItem, sourceInfo.dragSourceInfo, info);
                    if (dropPromise == null) {
                        updateViewsWhenNecessary();
                    } else if (dropPromise != null){
                            dropPromise.then(new N4UIPromiseSuccessHandler<>(this, new Promise.SuccessHandler<Boolean>() {
                                @Override
                                public Object success(Boolean result) {
                                    updateViewsWhenNecessary();
                                    return true;
                                }
                            }), null);
                    }
                }
            } else {
                // Without a drop delegate, only the source grid reacts, by showing the drag-start
                // message without a reorder icon.
                if (dragData.getSourceContainerView() == this) {
                    // drag our own item
                    if (m_dragData == null)
                    {
                        m_dragData = new N4AssemblyGridDragData<T>();
                    }

                    N4DragSourceInfo sourceInfo = dragData.getDragSourceInfo();
                    // no delegate use original message
                    updateDragMessage(dragData, sourceInfo.dragMessage, false);
                }
            }
        }
        return false;
    }

    /**
     * Paging clears the target mark and preview. With no last target remembered, the next location
     * event over any slotted view queries the delegate again.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onStartDragAndDropPaging(N4DragAndDropHelper helper) {
        super.onStartDragAndDropPaging(helper);
        if (((AssemblyGrid<T>) m_api).dropDelegate != null) {
            if (m_dragData != null) {
                if (m_dragData.lastDropTargetView != null) {
                    m_dragData.lastDropTargetView.setDroptargetMode(0);
                    m_dragData.lastDropTargetView = null;
                }
                m_dragData.dragPreviewView = null;
            }
        }
    }

    /**
     * Drag paging runs on the grid's own page container.
     */
    @Override
    public N4PageContainerView getDragPageContainerView() {
      return super.getPagingContainerView().getPageContainerView();
    }

    /**
     * Returning null means no scroll container takes part in dragging this grid.
     */
    @Override
    public N4ScrollContainerView getDragScrollContainerView() {
        // no scroll container is used for dragging
        return null;
    }

    @Override
    public Boolean isDragExtendedHitTest(float x, float y) {
        // no extended hit test
        return null;
    }
}
