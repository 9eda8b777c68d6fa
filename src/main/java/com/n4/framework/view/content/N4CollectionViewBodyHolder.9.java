package com.n4.framework.view.content;
import android.graphics.Rect;
import android.view.View;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.ui_api.ui.CollectionUI;
import com.n4.framework.ui_api.ui.CollectionUIInteractionMode;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.collections.CollectionCheckmarkDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionDelegateBase;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionReorderDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.draganddrop.CollectionUIDropMode;
import com.n4.framework.ui_api.ui.draganddrop.DragDelegate;
import com.n4.framework.ui_api.ui.draganddrop.DropDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.view.N4ContainerView;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.draganddrop.N4DragAndDropHelper;
import com.n4.framework.view.draganddrop.N4DragSourceInfo;
import com.n4.framework.view.draganddrop.N4DropTargetPlaceholderView;
import com.n4.framework.view.draganddrop.N4ReorderingHandler;
import com.n4.framework.view.draganddrop.N4ReorderingHelper;
import com.n4.framework.view.impl.N4ScrollOffsetIncrementingViews;
import com.n4.framework.view.root.N4BaseContentView;
import com.n4.framework.view.util.N4ListUIDataAdapter;
import com.n4.framework.view.util.N4ListUIDataAdapterListener;
import com.n4.framework.view.util.N4UISyncWithUIThread;
import com.n4.framework.view.widget.N4ScrollPlaceholderView;
import com.n4.framework.view.widget.N4SelectionHandleView;
import java.util.List;

/**
 * Keeps viewport, adapter-window and reordering state for a collection body. Views and delegates
 * come through Callbacks.
 */
public class N4CollectionViewBodyHolder<T, API extends CollectionUI<T>> //
    implements //
    N4ListUIDataAdapterListener<T>, //
    N4CollectionItemUpdateNotifyAPI<T>, //
    BindingChangeListener<Object>, //
    N4ReorderingHandler {

  private boolean m_makeVisibleOnScreen;
  /**
   * -1 means no item has been requested to become visible.
   */
  private long m_makeVisibleOnScreenIndex = -1L;
  private boolean m_checkViewPortAfterLoadData;

  //
  //
  // Reordering state
  //
  //
  private N4ListGroupContentView<T> m_lastReorderingGroupContentView;
  private T m_reorderItem;
  private Object m_reorderItemGroupValue;
  private N4ListUIDataAdapter<T> m_dataAdapter;

  //
  //
  // Viewport management
  //
  //
  private boolean m_performCustomGrouping;
  /**
   * Starts at 0 and changes only on a jump of at least 100 px.
   */
  private int m_viewportHeight;
  /**
   * Pixel top and height of the adapter window, compared against the body's viewport rect.
   */
  private int m_adapterWindowOffset;
  private int m_adapterWindowHeight;
  public CollectionDisplayMode<T> m_curDisplayMode;

  //
  //
  // Reordering handling
  //
  //
  private N4ReorderingHelper m_reorderHelper;

  private boolean m_viewportHeightChanged;
  private final Callbacks<T, API> m_callbacks;

  public interface Callbacks<T, API> {
    void triggerUpdateEditModeBar();

    void selectedItemsChanged(List<T> selectedItems, UIEventCause uiEventCause);

    N4CollectionViewBodyBaseView<T> getBodyView();

    void setBodyView(N4CollectionViewBodyBaseView<T> bodyView);

    N4ViewGroup getConsumingView();

    API getAPI();

    CollectionDelegateBase<API, T> getCollectionDelegateBase();

    TemplateConfig<T> getTemplateConfigForItem(T item, CollectionTemplateUseCase useCase);

    void updateCollectionItemView(
      N4CollectionItemView<T> item,
      CollectionUIInteractionMode mode,
      N4SelectionHandleView handleView);

    String getLabelForButtonItem(T item);

    ComplexLabel getLabelForItem(T item);

    Object getImageForItem(T item);

    Object previewImagesForCompoundItem(T item);

    boolean previewIsCompoundPreview(T item);

    DragDelegate<API, T> getDragDelegate();

    DropDelegate<API, T> getDropDelegate();

    CollectionReorderDelegate<API, T> getReorderDelegate();

    boolean getShowLinkTypeIndicatorState(T item);

    void endEditMode();

    void onNotificationReceived(Notification notification);

    CollectionCheckmarkDelegate<API, T> getCheckmarkDelegate();
  } // interface Callbacks

  //
  //
  // ===== private classes
  //
  //

  private static final class N4CollectionDragData<T> {
    public N4DragSourceInfo dragSourceInfo;
    public N4DragAndDropHelper dragAndDropHelper;
    public CollectionUIDropMode collectionUIDropMode;
    public N4BaseContentView contentContainerView;

    public boolean isCompatible;

    public boolean handleDragLocation;

    public T dragOverPreview;
    public String dragOverMessage;

    public T lastDropPreview;
    public String lastDropMessage;
    public boolean lastDropValid;
    public N4ViewGroup lastDropTargetView;

    public N4ContainerView dragPreviewView;
    public N4DropTargetPlaceholderView dropTargetPlaceholderView;
  } // class N4CollectionDragData

  /**
   * Hide the marker before dropping the reference to the group view. The reorder fields are still
   * set while updateViewsWhenNecessary runs and are cleared only after it.
   */
  private void cleanupReordering(boolean update) {
    if (null != m_lastReorderingGroupContentView) {
      m_lastReorderingGroupContentView.hideReorderPositionMarkerView();
      m_lastReorderingGroupContentView = null;
    }
    removeNotificationMessage();
    if (update) {
      updateViewsWhenNecessary();
    }
    m_reorderHelper = null;
    m_reorderItem = null;
    m_reorderItemGroupValue = null;
  }

  public void handleViewportMoves(int y) {
    handleViewportMoves(y, m_viewportHeight);
  }

  public void handleViewportMoves(int y, int viewportHeight) {
    final API collectionUI = m_callbacks.getAPI();
    if (null == collectionUI) {
        return;
    }
    final N4CollectionViewBodyBaseView<T> bodyView = m_callbacks.getBodyView();
    final Rect itemsInViewport = bodyView.getDynamicViewsViewportRect();
    // An empty viewport rect means nothing is laid out to compare against.
    if (0 == itemsInViewport.height()) {
        return;
    }
    final int adapterWindowTopY = m_adapterWindowOffset;
    final int adapterWindowBottomY = adapterWindowTopY + m_adapterWindowHeight;

    final int scrollThresholdY = viewportHeight / 3;

    dumpViewPort("movedBy", ", y: " + y + ", viewportHeight: " + viewportHeight + ", limit: " + scrollThresholdY);

    int x;
    long delta;
    int threshold = 20;
    boolean updatePlaceholder = true, updateWindow = false;
    // The viewport counts as inside the adapter window with 20 px of tolerance on each side.
    if (adapterWindowTopY - threshold <= itemsInViewport.top && itemsInViewport.bottom <= adapterWindowBottomY + threshold) {
        // viewport is still inside the adapter window: shift the window when nearing its edges
        final boolean needUp = 0 >= y && 0 != adapterWindowTopY
                && scrollThresholdY + adapterWindowTopY
                >= itemsInViewport.top;
        final boolean needDown = 0 <= y
                && adapterWindowBottomY - scrollThresholdY
                <= itemsInViewport.bottom;
        if (needUp || needDown) {
            final int singleItemHeight
                    = m_adapterWindowHeight
                    /m_dataAdapter.getWindowSize();

            // Shift by half a viewport's worth of items. For example, a window height of 2700 over
            // 30 items gives 90 px per item, and a viewport of 900 gives 450 / 90 = 5 items.
            final int movedX = (viewportHeight / 2) / singleItemHeight;
            // When y is 0, both needUp and needDown can be true, and the upward move wins.
            x = needUp && 0 >= y
                    ? -movedX
                    : movedX;
            // The delta is taken against the adapter's current start, so it is 0 when the body
            // already starts there.
            delta = (bodyView.getItemStartIndex() + x)
                    - m_dataAdapter.getWindowStartIndex();
            if (0 != delta) {
                m_dataAdapter.moveActiveWindow(
                        delta,
                        new N4ListUIAdapterContextInfo(
                                itemsInViewport.top/*keepScrollOffsetInto*/,
                                0/*keepListScrollOffsetInit*/,
                                false/*m_resetCursorPosition*/,
                                true/*m_restorePosition*/
                        )
                );
            }
        }
    } else {
        // viewport has left the adapter window: jump to start, end or the estimated position
        long windowStartIndex;
        int unadjustedTargetPosY;
        // The viewport is back at the very top. Jump to index 0 without updating the placeholder.
        if (0 == itemsInViewport.top) {
            updatePlaceholder = false;
            windowStartIndex = 0L;
            unadjustedTargetPosY = 0;
            updateWindow = true;
        } else if (itemsInViewport.bottom == bodyView.getDynamicViewsHeight()) {
            updatePlaceholder = false;
            windowStartIndex = m_dataAdapter.size();
            unadjustedTargetPosY = Integer.MIN_VALUE;
            updateWindow = true;
        } else {
            if (adapterWindowTopY > itemsInViewport.top) {
                // The viewport is above the window. The target is the gap to the window top plus
                // half a viewport, made negative. For example, window top 3000, viewport top 1000
                // and viewport height 900 give -(2000 + 450) = -2450.
                unadjustedTargetPosY
                        = -(adapterWindowTopY - itemsInViewport.top + viewportHeight / 2);
            } else {
                unadjustedTargetPosY
                        = itemsInViewport.bottom - adapterWindowBottomY + viewportHeight / 2;
            }

            final int paramWindowSize = m_dataAdapter.getWindowSize();
            final int effectiveWindowSize = m_dataAdapter.getEffectiveWindowSize();
            // Use the smaller of the configured and effective window sizes, but ignore an
            // effective size of 0.
            final int windowSize = 0 == effectiveWindowSize || paramWindowSize < effectiveWindowSize
                ? paramWindowSize
                : effectiveWindowSize;

            final int singleItemHeight = m_adapterWindowHeight/windowSize;

            // An item height of 0 (window height below window size) means no index offset. Integer
            // division truncates toward zero, so -2450 / 90 gives -27.
            x = 0 < singleItemHeight
                    ? unadjustedTargetPosY/singleItemHeight
                    : 0;

            windowStartIndex = bodyView.getItemStartIndex() + x;

            final long listSize = m_dataAdapter.size();
            // Keep the window from running past the list end. For example, size 100, window 30 and
            // start 85 give 70. Lists shorter than the window start at 0.
            if (windowStartIndex + paramWindowSize > listSize) {
                windowStartIndex = Math.max(0L, listSize - paramWindowSize);
            }
        }
        delta = windowStartIndex - m_dataAdapter.getWindowStartIndex();
        // updateWindow forces the move at the list start or end even when delta is 0.
        if (updateWindow || 0L != delta) {
            m_dataAdapter.moveActiveWindow(delta,
                new N4ListUIAdapterContextInfo(
                    itemsInViewport.top/*keepScrollOffsetInto*/,
                    unadjustedTargetPosY/*keepListScrollOffsetInit*/,
                    updateWindow,
                    updatePlaceholder
                )
            );
        }
    }
  }

  public void checkViewPortHeightChanged(int measureSpec) {
    final int height = View.MeasureSpec.getSize(measureSpec);
    // only react to significant changes of the viewport height
    if (100 <= Math.abs(m_viewportHeight - height)) {
        m_viewportHeightChanged = true;
        m_viewportHeight = height;
    }
  }

  public void checkViewPortAfterLoadData() {
    // A pending make-visible request defers this check and leaves the flag set.
    if (m_checkViewPortAfterLoadData && !m_makeVisibleOnScreen) {
        m_checkViewPortAfterLoadData = false;
        final N4CollectionViewBodyBaseView<T> bodyView = m_callbacks.getBodyView();
        final Rect itemsInViewport = bodyView.getDynamicViewsViewportRect();
        int diff;
        int direction;
        if (itemsInViewport.top < m_adapterWindowOffset) {
            diff = -(m_adapterWindowOffset - itemsInViewport.top);
            direction = -1;
        } else if (itemsInViewport.bottom > m_adapterWindowOffset + m_adapterWindowHeight) {
            diff = itemsInViewport.bottom - (m_adapterWindowOffset + m_adapterWindowHeight);
            direction = 1;
        } else {
            diff = 0;
            direction = 0;
        }
        // Ignore overshoots of up to 20 px, the same tolerance handleViewportMoves uses.
        if (0 != diff && Math.abs(diff) > 20) {
            dumpViewPort("after layout of generateViews - need to correct " + (1 == direction ? "bottom" : "top"),
                    ", diff: " + diff);
            final int singleItemHeight = m_adapterWindowHeight / m_dataAdapter.getWindowSize();
            // Move one extra item in the overshoot direction. For example, diff -250 at 90 px per
            // item gives -1 + -2 = -3. With an item height of 0, move by one item.
            final int x = 0 < singleItemHeight
                    ? direction + diff / singleItemHeight
                    : direction;
            final long windowStartIndex = bodyView.getItemStartIndex() + x;
            m_dataAdapter.moveActiveWindow(
                    windowStartIndex - m_dataAdapter.getWindowStartIndex(),
                    new N4ListUIAdapterContextInfo(
                            itemsInViewport.top/*keepScrollOffsetInto*/,
                            diff/*keepListScrollOffsetInit*/,
                            false/*m_resetCursorPosition*/,
                            false/*m_restorePosition*/
                    )
            );
        }
    }
  }

  ///////////////////
  ///////////////////
  //
  // hierachy change notifications
  //
  //

    public void afterLayoutChildren(final N4ViewGroup contentContainer, final N4ViewGroup contentScroller) {
      final N4CollectionViewBodyBaseView<T> bodyView = m_callbacks.getBodyView();
      final N4ScrollOffsetIncrementingViews scrollOffsetIncrementingViews = bodyView.getScrollOffsetIncrementingViews();
      if (null != scrollOffsetIncrementingViews) {
          // Clear the views before correcting the scroll, so their height is applied only once.
          bodyView.setScrollOffsetIncrementingViews(null);
          final int scrollOffset = scrollOffsetIncrementingViews.getViewsHeight();
          contentScroller.correctScrollOffset(scrollOffset);
          dumpViewPort("after layout", ", scrollOffset: " + scrollOffset);
      }
      boolean windowResizePending;
      if (m_viewportHeightChanged) {
          if (0 < bodyView.getItemCount()) {
              final N4CollectionItemViewHandler<T, API> itemViewHandler
                  = new N4CollectionItemViewHandler<T, API>(
                      bodyView,
                      m_callbacks.getAPI(),
                      m_callbacks.getCollectionDelegateBase(),
                      m_performCustomGrouping,
                      m_curDisplayMode.maxItemsShownPerGroup,
                      m_callbacks::previewIsCompoundPreview
              );

              final int averageItemHeight = itemViewHandler.getAverageItemHeight();
              // With no usable average height, return before clearing m_viewportHeightChanged or
              // m_makeVisibleOnScreen, so the resize is retried on a later layout.
              if (0 == averageItemHeight) {
                  return;
              }
              // The new window covers three viewport heights. For example, viewport 800 and
              // average item height 100 give 2400 / 100 = 24 items.
              final int allItemsHeight = m_viewportHeight*3;
              windowResizePending = true;
              final int newWindowSize = 0 == averageItemHeight ? 1 : allItemsHeight / averageItemHeight;
              if (newWindowSize != m_dataAdapter.getWindowSize()) {
                  // The window resize is posted to the UI thread instead of running inside this
                  // layout pass. Because windowResizePending stays true, the make-visible scroll
                  // below waits for a later layout.
                  N4UISyncWithUIThread.syncDelayedWithUIThread(
                      bodyView,
                      0L,
                      () -> {
                          final Rect itemsInViewport = bodyView.getDynamicViewsViewportRect();

                          long windowStartIndex = bodyView.getItemStartIndex();

                          final long listSize = m_dataAdapter.size();
                          int keepAnchorOffset = 0;
                          if (-1L != m_makeVisibleOnScreenIndex) {
                              // center the window around the item that has to become visible
                              keepAnchorOffset = Integer.MIN_VALUE;
                              // Center the window on the item that must become visible, clamped at
                              // 0. Integer.MIN_VALUE is passed as the anchor offset in that case.
                              windowStartIndex = m_makeVisibleOnScreenIndex - newWindowSize/2;
                              if (0L > windowStartIndex) windowStartIndex = 0L;
                          }
                          if (windowStartIndex + newWindowSize > listSize) {
                              windowStartIndex = windowStartIndex > newWindowSize
                                  ? listSize - newWindowSize
                                  : 0L;
                          }
                          m_dataAdapter.setActiveWindow(
                              windowStartIndex,
                              newWindowSize,
                              new N4ListUIAdapterContextInfo(
                                      itemsInViewport.top/*keepScrollOffsetInto*/,
                                      keepAnchorOffset,
                                      false/*m_resetCursorPosition*/,
                                      false/*m_restorePosition*/
                              )
                          );
                      }
                  );
              } else {
                  windowResizePending = false;
              }
              // This stores the estimated height before the resized window is laid out. Only the
              // unchanged-viewport branch measures real item heights.
              m_adapterWindowHeight = allItemsHeight;
              m_viewportHeightChanged = false;
          } else {
              windowResizePending = false;
          }
      } else {
          final N4CollectionItemViewHandler<T, API> itemViewHandler
              = new N4CollectionItemViewHandler<T, API>(
                      bodyView,
                      m_callbacks.getAPI(),
                      m_callbacks.getCollectionDelegateBase(),
                      m_performCustomGrouping,
                      m_curDisplayMode.maxItemsShownPerGroup,
                      m_callbacks::previewIsCompoundPreview
          );

          m_adapterWindowHeight = itemViewHandler.getItemsHeight();
          windowResizePending = false;
      }
      if (m_makeVisibleOnScreen && !windowResizePending) {
          // Indexes -1 (none) and 0 get no scroll correction, but the request is still cleared
          // below.
          if (-1L != m_makeVisibleOnScreenIndex && 0L != m_makeVisibleOnScreenIndex) {
              final long itemStartIndex = bodyView.getItemStartIndex();
              final long itemCount = itemStartIndex + bodyView.getItemCount();
              if (itemStartIndex <= m_makeVisibleOnScreenIndex
                  && m_makeVisibleOnScreenIndex < itemCount) {
                  final N4CollectionItemView<T> view
                      = findViewAtItemIndex(m_makeVisibleOnScreenIndex);
                  if (null != view) {
                      final int top = bodyView.getDynamicViewsTopOfView(view);
                      contentContainer.correctScrollOffset(top - m_adapterWindowOffset);
                  }
              }
          }
          // Cleared even when the item is outside the loaded range or has no view.
          // m_makeVisibleOnScreenIndex is kept until resetVisibleOnScreenIndex.
          m_makeVisibleOnScreen = false;
      }
    } // method afterLayoutChildren

  private final int getTopPlaceholderHeight() {
      final N4ScrollPlaceholderView view = m_callbacks.getBodyView().getTopPlaceholderView();
      // A missing or GONE placeholder counts as height 0.
      return null == view || View.GONE == view.getVisibility()
          ? 0
          : view.getMeasuredHeight();
  }

  public void getRealScrollRange(final int scrollRange[]) {
      final int offset = getTopPlaceholderHeight();
      if (m_callbacks.getBodyView().getHasItemsBeforeStart()
          ? scrollRange[1] >= offset
          : scrollRange[1] > offset) {
          scrollRange[1] -= offset;
      }
  }

  public void getRealScrollPosition(final int scrollRange[]) {
      final int offset = getTopPlaceholderHeight();
      if (m_callbacks.getBodyView().getHasItemsBeforeStart()
          ? scrollRange[1] >= offset
          : scrollRange[1] > offset) {
          scrollRange[1] -= offset;
      }
  }

  public void setViewportHeightChanged(boolean viewportHeightChanged) {
      m_viewportHeightChanged = viewportHeightChanged;
  }

  public void resetVisibleOnScreenIndex() {
      m_makeVisibleOnScreenIndex = -1L;
  }

  ///////////////////
  ///////////////////
  //
  // drag and drop
  //
  //

     public Boolean isDragExtendedHitTest(float x, float y) {
         // Always returns null.
         return null;
     }

  //Dataadapterlistener interface

  @Override
  public void onTotalNumberOfItemsChanged(N4ListUIDataAdapter<T> adapter, long newTotalNumberOfItems) {
  }

    public void dumpViewPort(String message, String suffix) {
    }

} // class N4CollectionViewBodyHolder
