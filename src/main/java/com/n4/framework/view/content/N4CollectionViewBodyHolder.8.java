package com.n4.framework.view.content;

import android.content.Context;
import android.view.ViewParent;

import com.n4.framework.async.Promise;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.ui_api.ui.CollectionUI;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.collections.CollectionReorderDelegate;
import com.n4.framework.ui_api.ui.collections.ReorderTargetLocation;
import com.n4.framework.ui_api.ui.draganddrop.CollectionUIDropDelegate;
import com.n4.framework.ui_api.ui.draganddrop.CollectionUIDropLocationType;
import com.n4.framework.ui_api.ui.draganddrop.CollectionUIDropMode;
import com.n4.framework.ui_api.ui.draganddrop.CollectionUIDropTargetInfo;
import com.n4.framework.ui_api.ui.draganddrop.DragOverInfo;
import com.n4.framework.ui_api.ui.draganddrop.DropDelegate;
import com.n4.framework.ui_api.ui.draganddrop.DropOperationInfo;
import com.n4.framework.ui_api.ui.draganddrop.DropOperationValidity;
import com.n4.framework.view.N4ContainerView;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4UIPromiseFailureHandler;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.draganddrop.N4DragAndDropHelper;
import com.n4.framework.view.draganddrop.N4DragData;
import com.n4.framework.view.draganddrop.N4DragSourceInfo;
import com.n4.framework.view.draganddrop.N4DropInfo;
import com.n4.framework.view.draganddrop.N4DropStateType;
import com.n4.framework.view.draganddrop.N4DropTargetPlaceholderView;
import com.n4.framework.view.draganddrop.N4Reorderable;
import com.n4.framework.view.draganddrop.N4ReorderingData;
import com.n4.framework.view.draganddrop.N4ReorderingHandler;
import com.n4.framework.view.draganddrop.N4ReorderingHelper;
import com.n4.framework.view.root.N4BaseContentView;
import com.n4.framework.view.util.N4ListUIDataAdapterListener;

public class N4CollectionViewBodyHolder<T, API extends CollectionUI<T>> implements N4ListUIDataAdapterListener<T>,
        N4CollectionItemUpdateNotifyAPI<T>, BindingChangeListener<Object>, N4ReorderingHandler {
    private int m_curDisplayModeType;
    private N4CollectionDragData<T> m_dragData;
    private N4ListGroupContentView<T> m_lastReorderingGroupContentView;
    private N4ReorderingHelper m_reorderHelper;
    private T m_reorderItem;
    private Object m_reorderItemGroupValue;
    private final Context m_context;
    private final Callbacks<T, API> m_callbacks;

    /**
     * Rebuilds the drag preview. A null preview falls back to the drag-over preview from the
     * delegate. The view is rebuilt only when the previewed item differs by identity from the one
     * already shown, so repeated calls with the same item reuse it.
     */
    public void updateDragPreview(N4DragData state, T preview, boolean animate) {
        if (preview == null) {
            preview = m_dragData.dragOverPreview;
        }

        if (preview == null) {
            // With no preview at all, the view is cleared, and updateDragView below is then called
            // with null.
            m_dragData.dragPreviewView = null;
        } else if (m_dragData.dragPreviewView == null || m_dragData.dragPreviewView.getUserData() != preview) {
            N4CollectionViewBodyBaseView<T> view = m_callbacks.getBodyView();
            N4ViewGroup rootContainerView = null;
            N4CollectionItemView<T> itemView = null;
            N4FlowLayout contentView = null;
            switch (m_curDisplayModeType) {
                case 1:
                    N4ListGroupView listView = new N4ListGroupView(m_context);
                    contentView = listView;
                    rootContainerView = listView.getContentView();
                    itemView = new N4ListCollectionItemView(m_context);
                    break;
                case 2:
                    N4CardGroupView cardView = new N4CardGroupView(m_context);
                    contentView = cardView;
                    rootContainerView = cardView.getContentView();
                    itemView = new N4CardCollectionItemView(m_context);
                    break;

                case 3:
                    N4TileGroupView tileView = new N4TileGroupView(m_context);
                    contentView = tileView;
                    rootContainerView = tileView.getContentView();
                    itemView = new N4TileCollectionItemView(m_context);
                    break;

                case 4:
                    N4PreviewGroupView previewView = new N4PreviewGroupView(m_context);
                    contentView = previewView;
                    rootContainerView = previewView.getContentView();
                    itemView = new N4ElementPreviewCollectionItemView(m_context);
                    break;
                case 5:
                    N4ButtonGroupView buttonView = new N4ButtonGroupView(m_context);
                    contentView = buttonView;
                    rootContainerView = buttonView.getContentView();
                    itemView = new N4ButtonCollectionItemView(m_context);
                    break;
            }

            // The item view is filled before being wrapped, so that the preview shows the item's
            // content.
            updateCollectionItemView(itemView, preview, false);

            // The item view is wrapped in the group view of the current display mode, so that the
            // preview is styled like an item in this collection.
            N4ContainerView rootContainerView2 = new N4ContainerView(m_context, view, contentView);
            N4ContainerView rootContainerView1 = new N4ContainerView(m_context, rootContainerView, itemView);
            rootContainerView1.addView(rootContainerView2);

            m_dragData.dragPreviewView = rootContainerView1;
        }

        state.updateDragView(m_dragData.dragPreviewView, animate);
    }
    /**
     * An abort resets the container's drop state completely. Leaving the view without aborting
     * falls back to the plain highlight, because the drag is still running. The drag data itself
     * is kept, and only the preview view is cleared so that it is rebuilt on the next entry.
     */
    private void cleanupDropVisualization(boolean aborted) {

        if (m_callbacks.getDropDelegate() != null) {
            N4BaseContentView rootContentView = m_callbacks.getConsumingView().findContentContainerView();
            if (rootContentView != null) {
                if (aborted)
                    rootContentView.resetDropState();
                else
                    rootContentView.setDropState(N4DropStateType.DROP_CONTAINER_HIGHLIGHT);
            }
            if (m_dragData != null) {
                if (m_dragData.lastDropTargetView != null) {
                    m_dragData.lastDropTargetView.setDroptargetMode(0);
                    m_dragData.lastDropTargetView = null;
                }
                removePlaceholderView();

                m_dragData.dragPreviewView = null;
            }

            removeNotificationMessage();
        } else if (aborted) {

            removeNotificationMessage();
        }
    }

    /**
     * Drag data is created only when this view is the drag source. The container is highlighted as
     * a possible target whenever a drop delegate exists.
     */
    public void onDragStarted(N4DragData state) {

        if (m_callbacks.getAPI() != null) {
            N4ViewGroup consumingView = m_callbacks.getConsumingView();
            if (state.getSourceContainerView() == consumingView) {
                m_dragData = new N4CollectionDragData<T>();

                m_dragData.dragSourceInfo = state.getDragSourceInfo();
                m_dragData.dragAndDropHelper = state.getHelper();
            }

            if (m_callbacks.getDropDelegate() != null) {
                N4BaseContentView rootContentView = consumingView.findContentContainerView();
                if (rootContentView != null) {
                    rootContentView.setDropState(N4DropStateType.DROP_CONTAINER_HIGHLIGHT);
                }
            }
        }
    }

    /**
     * Every end of a drag, whether or not it was canceled, is cleaned up as an abort, and the
     * per-drag state is discarded.
     */
    public void onDragEnded(N4DragData state, boolean canceled) {

        cleanupDropVisualization(true);
        m_dragData = null;
    }

    /**
     * Only collection drop delegates take part. Compatibility, message and preview are asked for
     * once per entry.
     */
    public void onDragEntered(N4DragData state) {

        DropDelegate<API, T> dropDelegate = m_callbacks.getDropDelegate();
        if (dropDelegate instanceof CollectionUIDropDelegate) {
            CollectionUIDropDelegate<API, T> collectionDropDelegate = (CollectionUIDropDelegate<API, T>) dropDelegate;
            API component = m_callbacks.getAPI();

            if (m_dragData == null) {
                // The drag may have started in another view, so the data is created on first
                // entry.
                m_dragData = new N4CollectionDragData<T>();
            }
            // Forces the next location event to evaluate the drop target even if it has not
            // changed.
            m_dragData.handleDragLocation = true;

            N4DragSourceInfo dragSourceInfo = state.getDragSourceInfo();
            CollectionUIDropMode supportedDropMode = collectionDropDelegate.getDropMode(component);
            m_dragData.contentContainerView = m_callbacks.getConsumingView().findContentContainerView();
            m_dragData.collectionUIDropMode = supportedDropMode;

            @SuppressWarnings("unchecked")
            DragOverInfo<T> dragOverInfo = collectionDropDelegate.getDragOverInfo(component, (T) dragSourceInfo.dragItem, dragSourceInfo.dragSourceInfo);

            m_dragData.isCompatible = dragOverInfo.isCompatible;
            m_dragData.dragOverMessage = dragOverInfo.message;
            m_dragData.dragOverPreview = dragOverInfo.preview;
        }
    }

    public void onDragLeft(N4DragData state) {

        cleanupDropVisualization(false);
    }
    @SuppressWarnings("rawtypes")
    public boolean onDragLocation(float x, float y, N4DragData state, boolean commit) {

        API component = m_callbacks.getAPI();
        if (component == null) {
            return false;
        }

        N4ViewGroup rootView = m_callbacks.getConsumingView();

        DropDelegate<API, T> dropDelegate = m_callbacks.getDropDelegate();
        String infoMessage = null;
        if (dropDelegate != null) {
            N4BaseContentView rootContentView = m_dragData.contentContainerView;

            N4DragSourceInfo dragSourceInfo = state.getDragSourceInfo();
            CollectionUIDropTargetInfo<T> dropTargetInfo = new CollectionUIDropTargetInfo<T>();
            dropTargetInfo.component = component;

            T preview;
            boolean dropValid;
            if (m_dragData.isCompatible) {
                CollectionUIDropMode dropMode = m_dragData.collectionUIDropMode;
                dropValid = true;
                boolean updateDropLocation;
                if (dropMode == CollectionUIDropMode.ON_COLLECTION) {
                    // Dropping onto its own collection is invalid in this mode. Other sources are
                    // evaluated only on the first location after entering, or on commit.
                    if (state.getSourceContainerView() != rootView) {
                        if (m_dragData.handleDragLocation || commit) {
                            dropTargetInfo.dropLocationType = CollectionUIDropLocationType.COLLECTION;
                            dropTargetInfo.groupValue = null;
                            dropTargetInfo.targetItem = null;

                            @SuppressWarnings("unchecked")
                            DropOperationInfo<T> dropOperationInfo = ((DropDelegate<API, T>) dropDelegate).getDropOperationInfo(component,
                                    (T) dragSourceInfo.dragItem, dragSourceInfo.dragSourceInfo, dropTargetInfo);

                            infoMessage = dropOperationInfo.message;
                            preview = dropOperationInfo.preview;

                            if (rootContentView != null) {
                                DropOperationValidity validity = dropOperationInfo.validity;
                                switch (validity) {
                                    case INVALID:
                                        dropValid = false;
                                        break;
                                    case VALID:
                                        rootContentView.setDropState(N4DropStateType.DROP_TARGET_VALID);
                                        break;
                                    case VALID_WITH_CONFLICT:
                                        rootContentView.setDropState(N4DropStateType.DROP_TARGET_VALID_WITH_CONFLICT);
                                        break;
                                }
                            }

                            m_dragData.handleDragLocation = false;
                            updateDropLocation = true;
                        } else {
                            preview = null;
                            updateDropLocation = false;
                        }
                    } else {
                        preview = null;
                        dropValid = false;
                        updateDropLocation = true;
                    }
                } else if (dropMode == CollectionUIDropMode.ON_GROUP) {
                    preview = null;
                    updateDropLocation = true;
                } else if (dropMode == CollectionUIDropMode.ON_ITEM) {
                    N4DropInfo dropInfo = state.getHelper().findDropableItemView(rootView, x, y, false);
                    // Hovering over the dragged item itself counts as having no target.
                    if (dropInfo != null && dropInfo.itemView != state.getSourceItemView()) {
                        N4ViewGroup drop = (N4ViewGroup) dropInfo.itemView;
                        N4CollectionItemView<T> itemView = (drop instanceof N4CollectionItemView) ? (N4CollectionItemView<T>) drop : null;
                        // The delegate is asked again only when the pointer reaches a different
                        // item, or when an evaluation is forced.
                        if (m_dragData.lastDropTargetView != drop || m_dragData.handleDragLocation || commit) {
                            T targetItem = itemView.getItem();
                            dropTargetInfo.dropLocationType = CollectionUIDropLocationType.ITEM;
                            dropTargetInfo.groupValue = null;
                            dropTargetInfo.targetItem = targetItem;

                            @SuppressWarnings("unchecked")
                            DropOperationInfo<T> dropOperationInfo = ((DropDelegate<API, T>) dropDelegate).getDropOperationInfo(component,
                                    (T) dragSourceInfo.dragItem, dragSourceInfo.dragSourceInfo, dropTargetInfo);
                            DropOperationValidity validity = dropOperationInfo.validity;
                            switch (validity) {
                                case INVALID:
                                    drop.setDroptargetMode(16384);
                                    dropValid = false;
                                    break;
                                case VALID:
                                    drop.setDroptargetMode(4096);
                                    break;
                                case VALID_WITH_CONFLICT:
                                    drop.setDroptargetMode(8192);
                                    break;
                            }

                            infoMessage = dropOperationInfo.message;
                            preview = dropOperationInfo.preview;

                            if (m_dragData.lastDropTargetView != null) {
                                m_dragData.lastDropTargetView.setDroptargetMode(0);
                            }
                            m_dragData.lastDropTargetView = drop;
                            updateDropLocation = true;
                        } else {
                            preview = null;
                            updateDropLocation = false;
                        }
                    } else if (m_dragData.lastDropTargetView != null || m_dragData.handleDragLocation) {
                        if (m_dragData.lastDropTargetView != null) {
                            m_dragData.lastDropTargetView.setDroptargetMode(0);
                            m_dragData.lastDropTargetView = null;
                        }
                        infoMessage = m_dragData.dragOverMessage;
                        preview = m_dragData.dragOverPreview;
                        dropValid = false;
                        updateDropLocation = true;
                    } else {
                        preview = null;
                        updateDropLocation = false;
                    }
                } else if (dropMode == CollectionUIDropMode.BETWEEN_ITEMS) {
                    N4DropInfo dropInfo = state.getHelper().findDropableItemView(rootView, x, y, true);
                    N4ViewGroup dropItemView;
                    N4CollectionItemView<T> targetItemView;
                    boolean beforeItem;
                    boolean isSourcePosition;
                    if (dropInfo != null) {
                        dropItemView = (N4ViewGroup) dropInfo.itemView;
                        targetItemView = (dropItemView instanceof N4CollectionItemView) ? (N4CollectionItemView<T>) dropItemView : null;
                        beforeItem = dropInfo.before;
                        // A position right next to the dragged item would not move it, so it is
                        // treated as no drop.
                        isSourcePosition = N4DragAndDropHelper.isSourceItemPosition(state.getSourceItemView(), dropInfo);
                    } else {
                        dropItemView = null;
                        targetItemView = null;
                        // With no item under the pointer, the drop targets the collection as a
                        // whole.
                        beforeItem = true;
                        isSourcePosition = false;
                    }

                    if (isSourcePosition) {
                        if (m_dragData.dropTargetPlaceholderView != null) {
                            removePlaceholderView();

                            infoMessage = m_dragData.dragOverMessage;
                            preview = m_dragData.dragOverPreview;
                            dropValid = false;
                            updateDropLocation = true;
                        } else {
                            preview = null;
                            updateDropLocation = false;
                        }
                    } else {
                        CollectionUIDropLocationType type = null;
                        updateDropLocation = true;
                        if (m_dragData.dropTargetPlaceholderView != null) {

                            if (!m_dragData.handleDragLocation) {
                                // While the placeholder is showing, the delegate is asked again
                                // only if this is the first location after entering, or the
                                // pointer is not over the placeholder itself and either the target
                                // item or the before/after side has changed. Hovering over the
                                // placeholder therefore keeps the current target.
                                updateDropLocation = (dropItemView != m_dragData.dropTargetPlaceholderView
                                        && (m_dragData.dropTargetPlaceholderView.getTargetItemView() != targetItemView
                                        || m_dragData.dropTargetPlaceholderView.isTargetPositionBefore() != beforeItem));
                            }

                            // unchanged position: keep the placeholder's current target
                            if (!updateDropLocation) {
                                // Keeps the target the placeholder already shows, so that a commit
                                // without movement drops exactly where the placeholder is drawn.
                                targetItemView = (N4CollectionItemView<T>) m_dragData.dropTargetPlaceholderView.getTargetItemView();
                                beforeItem = m_dragData.dropTargetPlaceholderView.isTargetPositionBefore();
                            }
                        }

                        // On commit the target info is always filled, even when the location is
                        // unchanged, because handleDrop below receives this same dropTargetInfo.
                        if (updateDropLocation || commit) {
                            if (targetItemView != null) {
                                T targetItem = targetItemView.getItem();
                                if (beforeItem) {
                                    type = CollectionUIDropLocationType.BEFORE_ITEM;
                                } else {
                                    type = CollectionUIDropLocationType.AFTER_ITEM;
                                }
                                dropTargetInfo.dropLocationType = type;
                                dropTargetInfo.groupValue = null;
                                dropTargetInfo.targetItem = targetItem;
                            } else {
                                type = CollectionUIDropLocationType.COLLECTION;
                                dropTargetInfo.dropLocationType = type;
                                dropTargetInfo.groupValue = null;
                            }
                        }

                        if (updateDropLocation) {
                            @SuppressWarnings("unchecked")
                            DropOperationInfo<T> dropOperationInfo = ((DropDelegate<API, T>) dropDelegate).getDropOperationInfo(component,
                                    (T) dragSourceInfo.dragItem, dragSourceInfo.dragSourceInfo, dropTargetInfo);
                            DropOperationValidity validity = dropOperationInfo.validity;

                            infoMessage = dropOperationInfo.message;
                            preview = dropOperationInfo.preview;
                            T placeholderPreview = preview;
                            // The placeholder falls back to the drag-over preview when the
                            // delegate returns none.
                            if (placeholderPreview == null) {
                                placeholderPreview = m_dragData.dragOverPreview;
                            }

                            boolean showPlaceholder = false;

                            switch (validity) {
                                case INVALID:
                                    removePlaceholderView();
                                    dropValid = false;
                                    break;
                                case VALID:
                                    showPlaceholder = true;
                                    break;
                                case VALID_WITH_CONFLICT:
                                    showPlaceholder = true;
                                    break;
                            }

                            if (showPlaceholder) {
                                showPlaceholderView(targetItemView, beforeItem, validity == DropOperationValidity.VALID_WITH_CONFLICT, placeholderPreview);
                            }
                        } else {
                            preview = null;
                        }
                    }
                } else {
                    preview = null;
                    updateDropLocation = true;
                }

                // handleDragLocation forces only one fresh evaluation. When nothing changed, the
                // message, preview and validity from the last evaluation are reused, so repeated
                // move events report the same state.
                m_dragData.handleDragLocation = false;
                if (updateDropLocation) {
                    m_dragData.lastDropMessage = infoMessage;
                    m_dragData.lastDropPreview = preview;
                    m_dragData.lastDropValid = dropValid;
                } else {

                    infoMessage = m_dragData.lastDropMessage;
                    preview = m_dragData.lastDropPreview;
                    dropValid = m_dragData.lastDropValid;
                }
            } else {
                infoMessage = m_dragData.dragOverMessage;
                preview = null;
                dropValid = false;
            }

            boolean invalidPreview = !dropValid;
            boolean invalidMessage = !dropValid;
            // In the source view the container shows whether a drop is valid. Without a message of
            // its own, the source's drag message is shown and nothing is marked invalid.
            if (state.getSourceContainerView() == rootView) {
                // dragging within the same view
                if (!dropValid) {
                    rootContentView.setDropState(N4DropStateType.DROP_SOURCE_INVALID);
                } else {
                    rootContentView.setDropState(N4DropStateType.DROP_CONTAINER_HIGHLIGHT);
                }

                if (infoMessage == null) {
                    infoMessage = dragSourceInfo.dragMessage;
                    invalidPreview = false;
                    invalidMessage = false;
                } else {
                    // A message from the delegate can still be marked invalid, but the preview
                    // never is in the source view.
                    invalidPreview = false;
                }
            }

            if (!commit) {
                updateDragMessage(state, infoMessage, invalidMessage);
                updateDragPreview(state, preview, invalidPreview);
            }

            // The drop is handled only when the location is valid and the user commits. A null
            // promise updates the views at once; otherwise they are updated after success.
            if (dropValid && commit) {
                @SuppressWarnings("unchecked")
                final Promise<Boolean, ?> promise = ((DropDelegate<API, T>) dropDelegate).handleDrop(component,
                        (T) dragSourceInfo.dragItem, dragSourceInfo.dragSourceInfo, dropTargetInfo);
                if (promise == null) {
                   updateViewsWhenNecessary();
                } else if (promise != null) {
                    promise.then(new N4UIPromiseSuccessHandler<>(rootView, new Promise.SuccessHandler<Boolean>() {
                        @Override
                        public Object success(Boolean result) {
                            updateViewsWhenNecessary();

                            return Boolean.TRUE;
                        }
                    }), null);
                }
            }

        } else {
            // Without a drop delegate, the source view still shows the source's drag message.
            if (state.getSourceContainerView() == rootView) {
                if (m_dragData == null) {
                    m_dragData = new N4CollectionDragData<T>();
                }
                updateDragMessage(state, state.getDragSourceInfo().dragMessage, false);
            }
        }

        return false;
    }
    /**
     * The item and its group value are recorded before reordering starts, because the consuming
     * view then drives onReordering.
     */
    private void startReordering(N4CollectionItemView<T> itemView) {
        m_reorderItem = itemView.getItem();
        m_reorderItemGroupValue = getGroupValueFromView(itemView);

        m_callbacks.getConsumingView().startReordering(this, itemView, createDragItemView(itemView, true));
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Promise<Void, ?> onReordering(N4ReorderingData state, N4Reorderable reorderable, int gap, boolean before, boolean commit) {

        m_reorderHelper = state.getHelper();

        Promise reorderingPromise;
        CollectionReorderDelegate<API, T> reorderDelegate = m_callbacks.getReorderDelegate();
        if (reorderDelegate != null) {
            API component = m_callbacks.getAPI();
            // Reordering expects the source and reference views to be list item views. Any other
            // view type fails these casts.
            final T reorderItem = (T) ((N4ListCollectionItemView) state.getSourceItemView()).getItem();

            T referenceItem = null;
            PositionType positionType = null;
            ReorderTargetLocation<T> targetLocation = null;
            N4ListCollectionItemView reorderable1 = reorderable != null ? (N4ListCollectionItemView) reorderable : null;
            if (reorderable1 != null) {
                referenceItem = (T) reorderable1.getItem();

                targetLocation = new ReorderTargetLocation<T>();
                positionType = before ? PositionType.BEFORE : PositionType.AFTER;
                targetLocation.referenceItem = referenceItem;
                targetLocation.positionType = positionType;
            }

            if (!commit) {
                N4ListGroupContentView lastGroupContentView = null;
                if (reorderable1 != null) {
                    // Walks up the parents to find the enclosing group content view. It stays null
                    // when the reference view is not inside one, and then no marker is shown.
                    for (ViewParent parent = reorderable1.getParent(); parent != null; parent = parent.getParent()) {
                        if (parent instanceof N4ListGroupContentView) {
                            lastGroupContentView = (N4ListGroupContentView) parent;
                            break;
                        }
                    }
                }

                N4ListGroupContentView updateGroupContentView = m_lastReorderingGroupContentView;
                // When the pointer moves into another group, the marker in the previous group is
                // hidden, so at most one marker is visible.
                boolean updateContentView = (lastGroupContentView != updateGroupContentView);

                if (updateContentView) {
                    if (updateGroupContentView != null) {
                        updateGroupContentView.hideReorderPositionMarkerView();
                    }
                    m_lastReorderingGroupContentView = lastGroupContentView;
                }

                updateGroupContentView = lastGroupContentView;

                if (updateGroupContentView != null) {
                    int[] location = new int[2];
                    N4ViewHelper.calcViewPosInView(updateGroupContentView, reorderable1, location);
                    int top = location[1];


                    if (!before) {
                        // For an after position the marker sits at the bottom edge of the
                        // reference item rather than its top.
                        top += reorderable1.getHeight();
                    }

                    // move the marker into the middle of a small gap
                    if (gap > 0 && gap < 16) {
                        if (before) {
                            // Shifts the marker by half the gap, rounded up, toward the
                            // neighbouring item. For example, a gap of 5 moves it 3 pixels and a
                            // gap of 1 moves it 1. Only gaps from 1 to 15 are adjusted.
                            top -= (gap + 1) >> 1;
                        } else {
                            top += (gap + 1) >> 1;
                        }
                    }
                    updateGroupContentView.showReorderPositionMarkerView(top);
                }

                final String reorderInfoMessage = reorderDelegate.getReorderInfoMessage(component, reorderItem, targetLocation);
                updateReorderingMessage(state, reorderInfoMessage);
                // Non-commit calls only update the marker and message, so they resolve at once.
                reorderingPromise = Promise.success(null);
            } else {
                Promise<Boolean, ?> handleReorderPromise;
                // Without a reference item there is nothing to reorder against, so the result
                // resolves to false and cleanup runs as unsuccessful.
                if (targetLocation != null) {
                    handleReorderPromise = reorderDelegate.handleReorder(component, reorderItem, targetLocation);

                } else {
                    handleReorderPromise = Promise.success(Boolean.FALSE);
                }
                N4ViewGroup rootView = m_callbacks.getConsumingView();
                reorderingPromise = handleReorderPromise.then(
                        new N4UIPromiseSuccessHandler<>(rootView, result -> {
                            // Cleanup runs on both success and failure. Only a result of exactly
                            // TRUE counts as a successful reorder, and on failure the error is
                            // passed on unchanged.
                            cleanupReordering(Boolean.TRUE.equals(result));
                            return null;
                        }),
                        new N4UIPromiseFailureHandler<>(rootView, error -> {
                            cleanupReordering(false);
                            return error;
                        }));
            }
        } else {
            reorderingPromise = Promise.success(null);
        }
        return reorderingPromise;
    }

    /**
     * Per-drag state. The lastDrop fields cache the most recent evaluation for unchanged
     * locations, and handleDragLocation forces a single fresh evaluation.
     */
    private static final class N4CollectionDragData<T> {
        public N4DragAndDropHelper dragAndDropHelper;
        public N4DragSourceInfo dragSourceInfo;

        public N4ContainerView dragPreviewView;
        public String dragOverMessage;
        public T dragOverPreview;
        public boolean isCompatible;
        public CollectionUIDropMode collectionUIDropMode;
        public N4BaseContentView contentContainerView;
        public N4ViewGroup lastDropTargetView;
        public String lastDropMessage;
        public T lastDropPreview;
        public boolean lastDropValid;
        public boolean handleDragLocation;
        public N4DropTargetPlaceholderView dropTargetPlaceholderView;
    }
}
