package com.n4.framework.view.content;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.lang.IDataCollection;
import com.n4.framework.model.datasource.GroupInfo;
import com.n4.framework.ui_api.ui.CollectionUI;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.DataState;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeTiles;
import com.n4.framework.uidl.generated.N4CollectionViewTilesBodyType;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.N4ContainerView;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.draganddrop.N4DragData;
import com.n4.framework.view.draganddrop.N4DropTargetPlaceholderView;
import com.n4.framework.view.draganddrop.N4ReorderingData;
import com.n4.framework.view.draganddrop.N4ReorderingHandler;
import com.n4.framework.view.impl.N4GroupingViewGroupView;
import com.n4.framework.view.notifications.N4NotificationOverlayContainerAPI;
import com.n4.framework.view.notifications.N4NotificationOverlayView;
import com.n4.framework.view.util.N4ListUIDataAdapter;
import com.n4.framework.view.util.N4ListUIDataAdapterEvent;
import com.n4.framework.view.util.N4ListUIDataAdapterListener;
import com.n4.framework.view.util.N4UISyncWithUIThread;
import com.n4.framework.view.widget.N4ComplexLabelView;
import com.n4.framework.view.widget.N4ListStateIndicatorView;

public class N4CollectionViewBodyHolder<T, API extends CollectionUI<T>> implements N4ListUIDataAdapterListener<T>, N4CollectionItemUpdateNotifyAPI<T>, BindingChangeListener<Object>, N4ReorderingHandler {

    private static final String LOG_TAG = N4CollectionViewBodyHolder.class.getSimpleName();

    private final Context m_context;

    private final Callbacks<T, API> m_callbacks;

    private int m_adapterWindowOffset;
    private boolean m_createNewViewsInWindowUpdate;
    /**
     * -1 means no make-visible request is pending. Adding, moving or removing items clears it.
     */
    private long m_makeVisibleOnScreenIndex = -1;

    /**
     * Counter used only to recognise the latest delayed window update request.
     */
    private int m_requireAdapterWindowUpdateDetector;

    private boolean m_isInLoading;
    private N4ListUIDataAdapter<T> m_dataAdapter;
    private boolean m_dataIsGrouped;

    public CollectionDisplayMode<T> m_curDisplayMode;
    private int m_curDisplayModeType;

    private boolean m_performCustomGrouping;

    private N4CollectionDragData<T> m_dragData;

    private N4NotificationOverlayView m_notificationOverlayView;
    private N4NotificationOverlayContainerAPI m_notificationOverlayAPI;

    private GroupInfo m_drillDownInGroup;
    private int m_maxSelectableItems;
    private N4CollectionItemView<T> m_lastSelectedView;

    /**
     * A new source resets any pending make-visible request. Views are filled from offset 0 only
     * when the consuming view is attached. The loading flag is cleared either way.
     */
    @Override
    public void onNewSource(N4ListUIDataAdapter<T> adapter) {

        // clear any pending make-visible index
        m_makeVisibleOnScreenIndex = -1;

        View consumingView = m_callbacks.getConsumingView();
        if (consumingView.isAttachedToWindow()) {
            // we do a complete initial fill of the window
            m_adapterWindowOffset = 0;
            generateItemViews(adapter, true, 0L, 0);
        }
        m_isInLoading = false;
    }

    @Override
    public void onNotificationReceived(N4ListUIDataAdapter<T> adapter, Notification notification) {
        m_callbacks.onNotificationReceived(notification);
    }

    /**
     * Debounces window updates. Each call bumps the counter and schedules a check 50 ms later, and
     * only the callback whose captured value still matches the counter moves the window. For
     * example, three calls in quick succession raise the counter to 1, 2 and 3, and only the
     * callback that captured 3 does any work.
     */
    private void requestUpdateWindow(N4ListUIDataAdapter<T> adapter) {
        // increment the counter, only the latest delayed request performs the update
        m_requireAdapterWindowUpdateDetector++;
        final N4CollectionViewBodyBaseView<T> boxView = m_callbacks.getBodyView();
        final int checkUpdateDetector = m_requireAdapterWindowUpdateDetector;
        // The check runs later on the UI thread, so the adapter window may have moved since the
        // request. The viewport top is therefore read inside the callback, not captured at request
        // time.
        N4UISyncWithUIThread.syncDelayedWithUIThread(boxView, 50L, () -> {
            if (m_requireAdapterWindowUpdateDetector == checkUpdateDetector) {
                Rect visWindow = boxView.getDynamicViewsViewportRect();
                // The flag for creating new views is read here and cleared straight after. A
                // removal above the viewport that sets it is therefore honoured by exactly one
                // window move.
                adapter.moveActiveWindow(0L, new N4ListUIAdapterContextInfo(visWindow.top, 0, m_createNewViewsInWindowUpdate, false));
                m_createNewViewsInWindowUpdate = false;
            }
        });
    }

    @Override
    public void onChange(N4ListUIDataAdapter<T> adapter, N4ListUIDataAdapterEvent event) {

        // Changes that arrive while detached are dropped. The next onNewSource on an attached view
        // rebuilds everything.
        View consumingView = m_callbacks.getConsumingView();
        if (!consumingView.isAttachedToWindow()) {
            return;
        }

        N4Log.v(LOG_TAG, "onChange start - type: %s", event.type.toString());
        final N4CollectionViewBodyBaseView<T> boxView = m_callbacks.getBodyView();
        switch (event.type) {
            case ADDED: {
                m_makeVisibleOnScreenIndex = -1;
                // Event indices are relative to the adapter's active window. Adding the window
                // start gives the absolute index: a window start of 40 and an event index of 3
                // give 43.
                long index = adapter.getWindowStartIndex() + event.index;
                N4CollectionItemViewHandler<T> addedItemView = new N4CollectionItemViewHandler<>(
                        boxView,
                        m_callbacks.getAPI(),
                        m_callbacks.getCollectionDelegateBase(),
                        m_performCustomGrouping,
                        m_drillDownInGroup == null ? m_curDisplayMode.maxItemsShownPerGroup : Integer.MAX_VALUE,
                        m_callbacks::previewIsCompoundPreview);
                GroupInfo groupInfo = null;
                // When the data is not grouped, or no group is found, the absolute index doubles
                // as the index within the group.
                long groupIndex = index;
                if (m_dataIsGrouped) {
                    groupInfo = adapter.getGroupInfoOfIndex(index);
                    if (groupInfo != null) {
                        groupIndex = adapter.getIndexInGroup(groupInfo, index);
                    }
                }
                // For the first item, the whole body is reset: the indicator is hidden, stale
                // groups are removed and the selection state is cleared. The start index is
                // anchored to this item and the view is appended. Later items are inserted at
                // their absolute index instead.
                if (0 == boxView.getItemCount()) {
                    // we had no items, so we must hide the list state indicator view
                    boxView.showListStateIndicatorView(false);
                    boxView.removeAllGroupViews();
                    m_lastSelectedView = null;
                    m_maxSelectableItems = 0;
                    boxView.setItemStartIndex(index);

                    Object objectToAdd = event.item;
                    if (objectToAdd instanceof N4ListUIDataAdapter.EmptyGroupItem) {
                        addedItemView.pushEmptyGroup(((N4ListUIDataAdapter.EmptyGroupItem)objectToAdd).groupValue, getEmptyGroupMessage(null));
                    } else {
                        N4CollectionItemView<T> v = addedItemView.pushItemView(objectToAdd, groupInfo, groupIndex);
                        updateCollectionItemView(v, (T) objectToAdd);
                    }
                } else {
                    // insert the item at the appropriate index
                    Object objectToAdd = event.item;
                    if (objectToAdd instanceof N4ListUIDataAdapter.EmptyGroupItem) {
                        addedItemView.insertEmptyGroup(index, ((N4ListUIDataAdapter.EmptyGroupItem)objectToAdd).groupValue, getEmptyGroupMessage(null));
                    } else {
                        N4CollectionItemView<T> v = addedItemView.insertItemViewAt(index, objectToAdd, groupInfo, groupIndex);
                        updateCollectionItemView(v, (T) objectToAdd);
                    }
                }
                // The window may now hold more views than it should, so a debounced trim or fill
                // is requested.
                requestUpdateWindow(adapter);
            }
            break;

            case MODIFIED: {
                // update the data view at the adapter index
                N4CollectionItemView<T> view = findViewAtItemIndex(adapter.getWindowStartIndex() + event.index);
                if (view != null) {
                    updateCollectionItemView(view, (T) event.item);
                }
            }
            break;

            // A move is a removal followed by an insertion at moveTo, both relative to the same
            // window start. No window update is requested here.
            case MOVED: {
                m_makeVisibleOnScreenIndex = -1;
                long startIndex = adapter.getWindowStartIndex();
                // find the view item and remove it from its current place
                N4CollectionItemView<T> view = findViewAtItemIndex(startIndex + event.index);
                if (view != null) {
                    // The parent must be captured before removeItem, because it is needed
                    // afterwards to check whether the container became empty.
                    N4ViewGroup fromPath = (N4ViewGroup) view.getParent();
                    // remove view
                    fromPath.removeItem(view);
                    boxView.setItemCount(boxView.getItemCount() - 1L);
                    // check if fromPath is now empty
                    if (!N4CollectionItemViewHandler.hasContentViews(fromPath)) {
                        // find first parent that is a N4GroupingViewGroupView
                        ViewParent parent = fromPath.getParent();
                        while (parent != null) {
                            if (parent instanceof N4GroupingViewGroupView) {
                                if (m_curDisplayMode.showEmptyGroups) {
                                    N4ListStateIndicatorView ind = ((N4GroupingViewGroupView)parent).showListStateIndicatorView(true);
                                    if (ind != null) {
                                        ind.getTextView().setText(getEmptyGroupMessage(null));
                                        ind.setState(DataState.EMPTY);
                                    }
                                } else {
                                    boxView.removeView((View) parent);
                                }
                                break;
                            } else {
                                parent = parent.getParent();
                            }
                        }
                    }
                    long toIndex = startIndex + event.moveTo;
                    // add it at the new index
                    N4CollectionItemViewHandler<T> addedItemView = new N4CollectionItemViewHandler<>(
                            boxView,
                            m_callbacks.getAPI(),
                            m_callbacks.getCollectionDelegateBase(),
                            m_performCustomGrouping,
                            m_drillDownInGroup == null ? m_curDisplayMode.maxItemsShownPerGroup : Integer.MAX_VALUE,
                            m_callbacks::previewIsCompoundPreview);
                    GroupInfo groupInfo = null;
                    long groupAdapterIndex = toIndex;
                    if (m_dataIsGrouped) {
                        groupInfo = adapter.getGroupInfoOfIndex(toIndex);
                        if (groupInfo != null) {
                            groupAdapterIndex = adapter.getIndexInGroup(groupInfo, toIndex);
                        }
                    }
                    Object objectToAdd = event.item;
                    N4CollectionItemView<T> toView = addedItemView.insertItemViewAt(toIndex, objectToAdd, groupInfo, groupAdapterIndex);
                    updateCollectionItemView(toView, (T) objectToAdd);
                }
            }
            break;

            case REMOVED: {
                m_makeVisibleOnScreenIndex = -1;
                // find the view item and remove it
                N4CollectionItemView<T> view = findViewAtItemIndex(boxView.getItemStartIndex() + event.index);
                if (view != null) {
                    N4ViewGroup fromPath = (N4ViewGroup) view.getParent();
                    Rect visWindow = boxView.getDynamicViewsViewportRect();
                    // A view above the viewport is being removed, so the views below shift up. The
                    // next window update must then create views at the bottom to fill the gap.
                    if ((long)view.getTop() < visWindow.top) {
                        // we remove a view that is above the current view port, we will have to add items at the bottom
                        m_createNewViewsInWindowUpdate = true;
                    }
                    // do the view removing
                    fromPath.removeItem(view);

                    // if we have no items left, show the empty data message
                    if (0 == m_dataAdapter.totalNumberOfItems()) {
                        // The scroll position is reset only if a top placeholder with height
                        // exists and the viewport was scrolled. The large negative correction is
                        // meant to bring the offset back to the top.
                        if (boxView.getTopPlaceholderView() != null &&
                                boxView.getTopPlaceholderView().getHeight() > 0 &&
                                boxView.getDynamicViewsViewportRect().top > 0) {
                            // we had at one point been scrolled down
                            // so reset scroll position
                            boxView.correctScrollOffset(-10000);
                        }
                        // remove all old groups
                        boxView.removeAllGroupViews();
                        // reset the list state indicator
                        boxView.setListIndicator(getEmptyGroupMessage(null), DataState.EMPTY);
                        // reset the item start index
                        boxView.setItemStartIndex(0);
                        notifyDataStateChanged(DataState.EMPTY);
                        // make sure we do not need an update
                        m_createNewViewsInWindowUpdate = false;
                        m_adapterWindowOffset = 0;
                    } else {
                        // The item count is kept in step by hand here and in the MOVED case. In
                        // the empty branch above, the groups are cleared instead.
                        boxView.setItemCount(boxView.getItemCount() - 1L);
                        // check if fromPath is now empty
                        if (!N4CollectionItemViewHandler.hasContentViews(fromPath)) {
                            // find first parent that is a N4GroupingViewGroupView
                            ViewParent parent = fromPath.getParent();
                            while (parent != null) {
                                if (parent instanceof N4GroupingViewGroupView) {
                                    if (m_curDisplayMode.showEmptyGroups) {
                                        N4ListStateIndicatorView ind = ((N4GroupingViewGroupView)parent).showListStateIndicatorView(true);
                                        if (ind != null) {
                                            ind.getTextView().setText(getEmptyGroupMessage(null));
                                            ind.setState(DataState.EMPTY);
                                        }
                                    } else {
                                        boxView.removeView((View) parent);
                                    }
                                    break;
                                } else {
                                    parent = parent.getParent();
                                }
                            }
                        }
                        // fill up the view again
                        requestUpdateWindow(adapter);
                    }
                }
            }
            break;

            case REPLACED: {
                // The replacement is read from the adapter at the absolute index rather than taken
                // from the event. It uses the same index that locates the view to update.
                Object newItem = adapter.get(adapter.getWindowStartIndex() + event.index);
                N4CollectionItemView<T> view = findViewAtItemIndex(adapter.getWindowStartIndex() + event.index);
                if (view != null) {
                    updateCollectionItemView(view, (T) newItem);
                }

            }
            break;

            default:
                break;
        }
        N4Log.v(LOG_TAG, "onChange end");
    }

    /**
     * Only runs when the adapter iterates over non-null cache data rather than an IDataCollection.
     * It then refreshes the cache and forces a full window reset with view creation enabled.
     */
    private final void updateViewsWhenNecessary() {
        Iterable<T> it = m_dataAdapter.getIterable();
        // if the iterable is the cache data, we may need to cleanup windows
        if (it != null && !(it instanceof IDataCollection)) {
            // update the cache data, to optimize window handling
            m_dataAdapter.updateCacheData();
            final N4CollectionViewBodyBaseView<T> boxView = m_callbacks.getBodyView();
            Rect visWindow = boxView.getDynamicViewsViewportRect();
            // trigger window move by resetting the window
            m_dataAdapter.moveActiveWindow(0L, new N4ListUIAdapterContextInfo(visWindow.top, 0, true, true));
        }
    }

    /**
     * The display mode type selects the item view class. The reorderable-preview setting only
     * affects list items (type 1).
     */
    private N4CollectionItemView<T> createItemView(T item, boolean reorderablePreview, boolean compoundMode) {

        N4CollectionItemView<T> v;
        // display mode types: 1 list, 2 cards, 3 tiles, 4 previews, 5 buttons
        switch (m_curDisplayModeType) {
            case 1: {
                N4ListCollectionItemView<T> itemView = new N4ListCollectionItemView<>(m_context);
                itemView.setReorderablePreview(reorderablePreview);
                v = itemView;
            }
            break;

            case 2:
                v = new N4CardCollectionItemView<>(m_context);
                break;

            case 3:
                v = new N4TileCollectionItemView<>(m_context);
                break;

            case 4:
                v = new N4ElementPreviewCollectionItemView<>(m_context);
                break;

            case 5:
                v = new N4ButtonCollectionItemView<>(m_context);
                break;

            default:
                v = null;
                break;
        }

        updateCollectionItemView(v, item, compoundMode);
        return v;
    }

    /**
     * Builds a detached copy of the dragged item inside a virtual container that points at the
     * source's parent group. The copy is measured at the source's exact width and at most its
     * height, so it matches what is on screen.
     */
    private N4ContainerView createDragItemView(N4CollectionItemView<T> sourceView, boolean reorderablePreview) {

        N4CollectionItemView<T> otv = createItemView(sourceView.getItem(), reorderablePreview, false);
        // Reorderable previews use draggable mode 512, and other drags use 256.
        otv.setDraggableMode(reorderablePreview ? 512 : 256);
        N4ViewGroup viewGroup = (N4ViewGroup)sourceView.getParent();
        // add a virtual parent and add the virtual draggable view to it, to replicate the view structure
        N4ContainerView ctv = new N4ContainerView(m_context, viewGroup, otv);
        // set the measurement values to simulate the real measurements
        ctv.setMeasureValues(
                false,
                View.MeasureSpec.makeMeasureSpec(sourceView.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(sourceView.getHeight(), View.MeasureSpec.AT_MOST)
        );
        return ctv;
    }

    /**
     * Only one drop placeholder exists at a time, so any previous one is removed before a new one
     * is built.
     */
    private void showPlaceholderView(N4CollectionItemView<T> relToItemView, boolean beforeRelToItemView, boolean compoundPreview, T item) {

        N4DropTargetPlaceholderView placeHolderView = m_dragData.dropTargetPlaceholderView;

        if (placeHolderView != null) {
            // remove the old placeHolderView
            N4ViewGroup viewGroup = (N4ViewGroup) placeHolderView.getParent();
            viewGroup.removeViewAt(viewGroup.indexOfChild(placeHolderView));
            placeHolderView = null;
        }

        int offsetOfRelToItemView;
        N4ViewGroup targetViewGroup;
        final N4CollectionViewBodyBaseView<T> boxView = m_callbacks.getBodyView();
        // With no reference item, the drop goes at the end. A new group of the current display
        // type is appended to hold the placeholder, and -1 is passed as its offset.
        if (relToItemView == null) {
            // we add a non-attached droptarget to the list, this will signalize that you can drop the element at the end
            offsetOfRelToItemView = -1;
            int tmpYOffset = 0;
            View listStateIndicatorView = boxView.getListStateIndicatorView();
            if (listStateIndicatorView != null) {
                // The indicator height is read before the indicator is hidden. List groups need it
                // as their global indicator height.
                tmpYOffset = listStateIndicatorView.getHeight();
            }
            boxView.showListStateIndicatorView(false);
            switch (m_curDisplayModeType) {
                case 2: {
                    N4CardGroupView groupView = new N4CardGroupView<>(m_context);
                    targetViewGroup = groupView.getContentView();
                    boxView.addItem(groupView);
                }
                break;

                case 1: {
                    N4ListGroupView groupView = new N4ListGroupView<>(m_context);
                    groupView.getContentView().setGlobalListStateIndicatorViewHeight(tmpYOffset);
                    targetViewGroup = groupView.getContentView();
                    boxView.addItem(groupView);
                }
                break;

                case 3: {
                    N4TileGroupView groupView = new N4TileGroupView<>(m_context);
                    targetViewGroup = groupView.getContentView();
                    boxView.addItem(groupView);
                }
                break;

                case 4: {
                    N4PreviewGroupView groupView = new N4PreviewGroupView<>(m_context);
                    targetViewGroup = groupView.getContentView();
                    boxView.addItem(groupView);
                }
                break;

                case 5: {
                    N4ButtonGroupView buttonGroupView = new N4ButtonGroupView<>(m_context);
                    targetViewGroup = buttonGroupView.getContentView();
                    boxView.addItem(buttonGroupView);
                }
                break;

                default:
                    targetViewGroup = null;
                    break;
            }
        } else {
            targetViewGroup = (N4ViewGroup) relToItemView.getParent();
            offsetOfRelToItemView = targetViewGroup.indexOfChild(relToItemView);
            // let's see if we have to add the item before or after the drop target
            if (!beforeRelToItemView) {
                // Dropping after the reference item means inserting one slot past its index.
                offsetOfRelToItemView++;
            }
        }

        switch (m_curDisplayModeType) {
            case 2: {
                placeHolderView = new N4DropTargetPlaceholderView(m_context);
            }
            break;

            case 1: {
                N4ListDropTargetPlaceholderView placeholderView = new N4ListDropTargetPlaceholderView(m_context);
                placeHolderView = placeholderView;
                // In list mode, the placeholder is measured with a real item view for the dragged
                // item, so it takes that item's height.
                if (item != null) {
                    N4ListCollectionItemView<T> itemView = new N4ListCollectionItemView<>(m_context);
                    updateCollectionItemView(itemView, item, false);
                    N4ContainerView containerView = new N4ContainerView(m_context, targetViewGroup, itemView);
                    containerView.setUseVirtualParentMeasurement(false);
                    placeholderView.attachMeasureView(containerView);
                }
            }
            break;

            case 4: {
                placeHolderView = new N4DropTargetPlaceholderView(m_context);
            }
            break;

            case 3: {
                N4TileDropTargetPlaceholderView placeholderView = new N4TileDropTargetPlaceholderView(m_context);
                placeHolderView = placeholderView;
                ComplexLabel labelInfo = null;
                if (item != null) {
                    labelInfo = m_callbacks.getLabelForItem(item);
                }
                // Tiles without a label for the item still get a label view with an empty primary
                // text for measuring.
                if (labelInfo == null) {
                    labelInfo = new ComplexLabel();
                    labelInfo.primaryInfo = "";
                }
                N4ComplexLabelView labelView = new N4ComplexLabelView(m_context);
                // Tile mode expects the target group's box config to be a tile section config.
                N4CollectionViewTilesBodyType.N4TileGroupConfig.N4TileSectionConfig boxConfig = (N4CollectionViewTilesBodyType.N4TileGroupConfig.N4TileSectionConfig) targetViewGroup.getBoxConfig();
                labelView.updateConfig(boxConfig.get_Item().get_ContentBox().opt_Label());
                CollectionDisplayModeTiles displayModeTiles = (CollectionDisplayModeTiles) m_curDisplayMode;
                setComplexLabel(labelView, labelInfo, displayModeTiles.labelConfig);
                N4ContainerView containerView = new N4ContainerView(m_context, null, labelView);
                containerView.setUseVirtualParentMeasurement(false);
                placeholderView.attachMeasureView(containerView);
            }
            break;

            case 5: {
                placeHolderView = new N4DropTargetPlaceholderView(m_context);
            }
            break;

            default:
                break;
        }
        m_dragData.dropTargetPlaceholderView = placeHolderView;
        placeHolderView.setTargetInfo(relToItemView, beforeRelToItemView);
        // add the new placeHolderView
        targetViewGroup.addItem(placeHolderView, offsetOfRelToItemView);
        // Compound previews use drop target mode 8192, and other previews use 4096.
        placeHolderView.setDroptargetMode(compoundPreview ? 8192 : 4096);
    }

    private final void removePlaceholderView() {
        if (m_dragData.dropTargetPlaceholderView != null) {
            ViewGroup viewGroup = (ViewGroup) m_dragData.dropTargetPlaceholderView.getParent();
            viewGroup.removeView(m_dragData.dropTargetPlaceholderView);
            m_dragData.dropTargetPlaceholderView = null;

            // The empty indicator that was hidden while showing a placeholder at the end is
            // restored when there is no adapter or no data. A translated default text is used if
            // the display mode gives none.
            if (m_dataAdapter == null || m_dataAdapter.size() == 0) {
                String emptyText = m_curDisplayMode.emptyCollectionText;
                if (null == emptyText) {
                    emptyText = I18N.translate("n4.ui.generic.collections.liststateindicator.empty.text");
                }
                m_callbacks.getBodyView().setListIndicator(emptyText, DataState.EMPTY);
                notifyDataStateChanged(DataState.AVAILABLE);
            }
        }
    }

    /**
     * A non-null message updates the existing overlay or creates and shows one. A null message
     * removes the overlay. Returns the overlay now shown, or null.
     */
    private N4NotificationOverlayView updateNotificationMessage(String dragDropMessage, boolean addingIntent) {
        N4NotificationOverlayView notificationView = m_notificationOverlayView;
        if (dragDropMessage != null) {
            if (notificationView != null) {
                notificationView.setDragDropReorderData(dragDropMessage, addingIntent);
            } else {
                // create a notification overlay view and add it
                notificationView = N4NotificationOverlayView.createDragDropReorderNotificationOverlap(m_context, dragDropMessage, addingIntent);
                m_notificationOverlayView = notificationView;
                m_notificationOverlayAPI = m_callbacks.getBodyView().showNotificationOverlay(m_notificationOverlayView);
            }
        } else if (notificationView != null) {
            removeNotificationMessage();
            notificationView = null;
        }
        return notificationView;
    }

    private void updateDragMessage(N4DragData dragData, String message, boolean addingIntent) {
        // update our drag over message
        if (message == null) {
            message = m_dragData.dragOverMessage;
        }
        N4CollectionViewConsumingView<T, API> consumingView = m_callbacks.getConsumingView();
        N4NotificationOverlayView notificationView = updateNotificationMessage(message, addingIntent);
        dragData.updateNotificationOverlayView(consumingView, notificationView);
    }

    private void updateReorderingMessage(N4ReorderingData reorderingData, String message) {
        N4CollectionViewConsumingView<T, API> consumingView = m_callbacks.getConsumingView();
        N4NotificationOverlayView notificationView = updateNotificationMessage(message, false);
        reorderingData.updateNotificationOverlayView(consumingView, notificationView);
    }

    /**
     * The view reference is cleared even when no overlay API was stored.
     */
    public void removeNotificationMessage() {
        if (m_notificationOverlayAPI != null) {
            m_notificationOverlayAPI.removeNotificationOverlay();
            m_notificationOverlayAPI = null;
        }
        m_notificationOverlayView = null;
    }
}
