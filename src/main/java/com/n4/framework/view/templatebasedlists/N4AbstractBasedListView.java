package com.n4.framework.view.templatebasedlists;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.model.datasource.GroupInfo;
import com.n4.framework.ui_api.ui.DataState;
import com.n4.framework.ui_api.ui.GroupHandlingDelegate;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ScrollingHandler;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.content.N4CollectionItemView;
import com.n4.framework.view.content.N4ListUIAdapterContextInfo;
import com.n4.framework.view.content.N4ListUIAdapterRangeHelper;
import com.n4.framework.view.impl.N4GroupingViewGroupView;
import com.n4.framework.view.impl.N4ScrollOffsetIncrementingViews;
import com.n4.framework.view.util.N4ListUIDataAdapter;
import com.n4.framework.view.util.N4ListUIDataAdapterEvent;
import com.n4.framework.view.util.N4ListUIDataAdapterListener;
import com.n4.framework.view.util.N4UISyncWithUIThread;
import com.n4.framework.view.widget.N4ListStateIndicatorView;
import com.n4.framework.view.widget.N4ScrollPlaceholderView;

import java.util.Collections;

public abstract class N4AbstractBasedListView<T, ITEMVIEW extends N4ViewHandler>
    extends N4FlowLayout
    implements N4OnActionClickListener, N4ScrollingHandler, BindingChangeListener<Object>,
    N4ListUIDataAdapterListener<T>
{
  //
  // == protected constants ======================================================================
  //

  /**
   * Initial window size
   */
  protected static final int INITIAL_WINDOW_SIZE = 20;

  /**
   * Fuzzy offset of the adapter window to the viewport for refreshing positions.
   */
  protected static final int FUZZYOFFSET = 20;

  //
  // == instance fields ==========================================================================
  //

  /**
   * Last source or binding that was set.
   */
  protected Object m_source;

  /**
   * Adapter which contains source and does pagination & sorting.
   */
  protected N4ListUIDataAdapter<T> m_dataAdapter;

  /**
   * Flag indicating whether source is grouped.
   */
  protected boolean m_dataIsGrouped;

  /**
   * Flag indicating whether custom grouping has to be applied, using
   * {@link #m_groupingDelegate} on source.
   */
  protected boolean m_performCustomGrouping;

  /**
   * In case of drilling down into a group, this field is set with the group for which items are rendered here.
   */
  protected GroupInfo m_drillDownInGroup;

  /**
   * Back handler of drill down in group.
   */
  protected N4OnActionClickListener m_drillDownInGroupBackHandler;

  /**
   * Custom grouping delegate, evaluated if {@link #m_performCustomGrouping} is <code>true</code>.
   */
  protected GroupHandlingDelegate<Object, T> m_groupingDelegate;

  /**
   * Group delegator.
   */
  protected Object m_groupDelegator;

  /**
   * Flag indicating whether back to groups header should be shown.
   */
  protected boolean m_showGroupHeaderBack;

  /**
   * Callback to be fired when back to group header is clicked.
   */
  protected N4OnActionClickListener m_showGroupHeaderBackCB;

  /**
   * Helper for updating views with scroll offset.
   */
  protected N4ScrollOffsetIncrementingViews m_scrollOffsetIncrementingViews;

  /**
   * Current window start position (in pixels) into the iterator.
   */
  protected int m_adapterWindowOffset;

  /**
   * Current window height (in pixels) into the iterator.
   */
  protected int m_adapterWindowHeight;

  /**
   * First index of items rendered.
   */
  protected long m_itemStartIndex;

  /**
   * Number of items rendered.
   */
  protected long m_itemCount;

  /**
   * Set to <code>true</code>, if we are waiting for loading data after a {@link BindingChangeEvent} was received.
   */
  protected boolean m_isInLoading;

  /**
   * State of the shown list state indicator, <code>null</code> if none is shown.
   */
  protected DataState m_listStateIndicatorState = null;

  /**
   * Top placeholder view which grows/shrinks adapter window accordingly.
   */
  protected N4ScrollPlaceholderView m_topPlaceholderView;

  /**
   * Bottom placeholder view, grows/shrinks for scrolling purposes.
   */
  protected N4ScrollPlaceholderView m_bottomPlaceholderView;

  /**
   * Set from the adapter context info in {@link #onReady}; checked and reset in {@link #onAfterLayoutContent()} to
   * correct the adapter window to the viewport after layout.
   */
  protected boolean m_checkViewPortAfterLoadData;

  /**
   * Top value of dynamic views in view space.
   */
  protected int m_dynamicViewsRectTop = -1;

  /**
   * Bottom value of dynamic views in view space.
   */
  protected int m_dynamicViewsRectBottom = -1;

  /**
   * <code>True</code>, if viewport height changed noticeably before measuring, which leads to a change of the
   * window size on {@link #onLayoutChildren(int, int)}.
   */
  protected boolean m_viewportHeightChanged;

  /**
   * Last viewport height.
   */
  protected int m_viewportHeight;

  /**
   * Secondary action click listener.
   */
  protected N4OnActionClickListener m_secondaryActionClickListener;

  //
  // == private methods ================================================================================================
  //

  protected void dumpViewPort(String prefix, String additionalInfo)
  {
    Rect viewport = getDynamicViewsViewportRect();
    N4Log.d(LOG_TAG, "%s: viewport (%d/%d), adapter (%d/%d), baseSttIdx: %d, baseCount: %d%s", prefix,
        viewport.top, viewport.bottom, m_adapterWindowOffset,
        m_adapterWindowOffset + m_adapterWindowHeight, getItemStartIndex(), getItemCount(),
        additionalInfo == null ? "" : additionalInfo);
  }

  /**
   * This function is called when the viewport was moved. This may result in that the data adapter
   * moves its active window.
   *
   * @param scrollOffset         scroll offset of N4ScrollContainer
   * @param n4viewportSizeHeight height of viewport
   */
  private  void handleViewportMoves(int scrollOffset, int n4viewportSizeHeight)
  {

    // Nothing to move without an adapter or rendered items.
    if((null == m_dataAdapter) || (0 == getItemCount()))
    {
      return;
    }

    Rect viewport = getDynamicViewsViewportRect();

    // A zero-height viewport means no item views are left; the adapter reloads everything.
    if(viewport.height() == 0)
    {
      // no items/views left, adapter will reload everything
      return;
    }

    int bufferedWindowStart = m_adapterWindowOffset;
    int bufferedWindowHeight = m_adapterWindowHeight;
    int bufferedWindowEnd = bufferedWindowStart + bufferedWindowHeight;

    // check if viewport left one of the borders of the rendered/buffered adapter window
    int bufferedWindowEdgeWitdh = n4viewportSizeHeight / 3; // buffer width is 1/3 of the viewport height

    dumpViewPort("movedBy", ", y: " + scrollOffset + ", viewportHeight: " + n4viewportSizeHeight + ", limit: " + bufferedWindowEdgeWitdh);

    // quick check if we can just handle the window
    if ((bufferedWindowStart - FUZZYOFFSET <= viewport.top) && (viewport.bottom <= bufferedWindowEnd + FUZZYOFFSET))
    {
      // check for small step scrolling (using scrollbar or keyboard)
      boolean viewportTouchesTopLimit =
          scrollOffset <= 0 && bufferedWindowStart != 0 && bufferedWindowStart + bufferedWindowEdgeWitdh >= viewport.top;
      // The viewport is within a third of the viewport height of the window end while scrolling
      // down or standing still.
      boolean viewportTouchesBottomLimit =
          scrollOffset >= 0 && bufferedWindowEnd - bufferedWindowEdgeWitdh <= viewport.bottom;

      if (viewportTouchesTopLimit || viewportTouchesBottomLimit)
      {
        // viewport touching on top or bottom, check which top - this will lead in a move of some items ...
        int avgItemViewsHeight = m_adapterWindowHeight / m_dataAdapter.getWindowSize();
        // Moves by half a viewport worth of items. Example: window 3000 px over 30 items is 100 px
        // per item; viewport 1200 px gives 1200 / 2 / 100 = 6 items.
        int windowViewportHeightSteps = n4viewportSizeHeight / 2 / avgItemViewsHeight;
        // Negative when the top edge was touched while scrolling up, positive otherwise.
        int itemCount = (viewportTouchesTopLimit && scrollOffset <= 0) ? -windowViewportHeightSteps : windowViewportHeightSteps;
        long newStartItemIndex = getItemStartIndex() + itemCount;
        // The move is relative to the adapter's current window start, not the rendered start
        // index.
        long moveStartIndex = newStartItemIndex - m_dataAdapter.getWindowStartIndex();

        if(0 != moveStartIndex)
        {
          m_dataAdapter.moveActiveWindow(moveStartIndex,
              new N4ListUIAdapterContextInfo(viewport.top, 0, false, true));
        }
      }
    }
    else
    {

      // Jumps to the very top or bottom are fast scrolls and are reloaded even with a zero move.
      // Jumps in between need a viewport check after layout instead.
      boolean fastscroll = true;
      boolean checkViewPortAfterLoadData = false;
      long newStartItemIndex;
      int scrollOffsetCorrect;

      if (viewport.top == 0)
      {
        // viewport at top, move window to begin
        newStartItemIndex = 0L;
        scrollOffsetCorrect = 0;
      }
      else if (viewport.bottom == getDynamicViewsHeight())
      {
        // viewport at bottom, move window to end
        newStartItemIndex = m_dataAdapter.size();
        // Integer.MIN_VALUE is a sentinel for "no scroll offset correction": generateItemViews
        // then skips correctScrollOffset and passes false to the shift/unshift calls.
        scrollOffsetCorrect = Integer.MIN_VALUE;
      }
      else
      {
        // this happens when e.g. jumping through scroll presses at the scroll bar
        if (bufferedWindowStart > viewport.top)
        {
          // scroll down
          scrollOffsetCorrect = -(bufferedWindowStart - viewport.top + n4viewportSizeHeight / 2); // scroll half viewport
        }
        else
        {
          // scroll up
          scrollOffsetCorrect = viewport.bottom - bufferedWindowEnd + n4viewportSizeHeight / 2;
        }

        // the current window may have dynamic target count (in case of logical paging)
        int currentWindowSize = m_dataAdapter.getWindowSize();
        int effectiveWindowSize = m_dataAdapter.getEffectiveWindowSize();
        // Uses the smaller of the two sizes, ignoring an effective size of 0. Example: current 20,
        // effective 12 gives 12; effective 0 gives 20.
        int windowSize = 0 == effectiveWindowSize || currentWindowSize < effectiveWindowSize ? currentWindowSize : effectiveWindowSize;
        int avgItemViewsHeight = m_adapterWindowHeight / windowSize;

        // calc average number of items for scroll offset
        int averageScrollItems = avgItemViewsHeight > 0 ? scrollOffsetCorrect / avgItemViewsHeight : 0;
        newStartItemIndex = getItemStartIndex() + averageScrollItems;

        // check if there is some buffer needed at the bottom
        long allItemsCount = m_dataAdapter.size();
        // Keeps a full window before the end. Example: 100 items, window 20, target 90 gives 80;
        // with only 10 items the start clamps to 0.
        if(newStartItemIndex + currentWindowSize > allItemsCount)
        {
          newStartItemIndex = Math.max(0L, allItemsCount - currentWindowSize);
        }

        checkViewPortAfterLoadData = true;
        fastscroll = false;
      }

      // need to move the adapter window left or right or jump to a position?
      long moveStartIndex = newStartItemIndex - m_dataAdapter.getWindowStartIndex();
      // Fast scrolls always reload, even when the window start does not change.
      if(fastscroll || 0 != moveStartIndex)
      {
        m_dataAdapter.moveActiveWindow(moveStartIndex,
            new N4ListUIAdapterContextInfo(viewport.top, scrollOffsetCorrect, fastscroll, checkViewPortAfterLoadData));
      }
    }

  }

  /**
   * Returns the viewport in the coordinate space of the dynamic views, where 0 is the top of the
   * first grouping view, clipped to their height.
   */
  protected Rect getDynamicViewsViewportRect()
  {

    Rect viewPortRect = new Rect();

    // calc viewport in viewport space
    super.calcViewportRect(viewPortRect);

    // Bounds are computed lazily; -1/-1 means not yet computed or invalidated by a height change.
    if((-1 == m_dynamicViewsRectTop) && (-1 == m_dynamicViewsRectBottom))
    {
      getDynamicViewsHeight();
    }

    if((-1 == m_dynamicViewsRectTop) && (-1 == m_dynamicViewsRectBottom))
    {
      viewPortRect.intersect(viewPortRect.left, 0, viewPortRect.right, 0);
    }
    else
    {
      // translate and clip the viewportrect
      viewPortRect.set(viewPortRect.left, viewPortRect.top - m_dynamicViewsRectTop, viewPortRect.right,
          viewPortRect.bottom - m_dynamicViewsRectTop);
      // If there is no overlap, Rect.intersect leaves the translated rectangle unchanged.
      viewPortRect.intersect(viewPortRect.left, 0, viewPortRect.right, m_dynamicViewsRectBottom - m_dynamicViewsRectTop);
    }

    return viewPortRect;
  }

  /**
   * Caches the top of the first grouping view and the bottom of the bottom placeholder, in this
   * view's space. Returns 0 when no top is known.
   */
  private int getDynamicViewsHeight()
  {

    int dynamicViewsHeight = 0;

    if((-1 == m_dynamicViewsRectTop) && (-1 == m_dynamicViewsRectBottom))
    {
      // recalc
      N4ViewGroup contentContainerView = getContentContainerView();
      int childCount = contentContainerView.getChildCount();
      for(int i = 0; i < childCount; ++i)
      {
        View childView = contentContainerView.getChildAt(i);
        if(childView instanceof N4GroupingViewGroupView)
        {
          // Only the first grouping view sets the top; later ones are ignored.
          if(-1 == m_dynamicViewsRectTop)
          {
            m_dynamicViewsRectTop = childView.getTop() + contentContainerView.getTop();
          }
        }
      }

      // Calculate bottom of list
      if(null != m_bottomPlaceholderView)
      {
        m_dynamicViewsRectBottom = m_bottomPlaceholderView.getBottom();
        // Without grouping views the top equals the bottom, so the height is 0.
        if(-1 == m_dynamicViewsRectTop)
        {
          m_dynamicViewsRectTop = m_dynamicViewsRectBottom;
        }
      }
      else if(-1 != m_dynamicViewsRectTop)
      {
        m_dynamicViewsRectBottom = m_dynamicViewsRectTop;
      }

    }

    if(-1 != m_dynamicViewsRectTop)
    {
      dynamicViewsHeight = m_dynamicViewsRectBottom - m_dynamicViewsRectTop;
    }

    return dynamicViewsHeight;
  }

  private int getDynamicViewsTopOfView(View view)
  {
    int[] viewPos = new int[2];
    N4ViewHelper.calcViewPosInView(this, view, viewPos);

    if((-1 == m_dynamicViewsRectTop) && (-1 == m_dynamicViewsRectBottom))
    {
      getDynamicViewsHeight();
    }

    return (-1 != m_dynamicViewsRectTop) ? viewPos[1] - m_dynamicViewsRectTop : viewPos[1];
  }

  /**
   * Returns the index of the first visible item view.
   *
   * @return first visible item view.
   */
  private long getFirstVisibleItemIndex()
  {
    Rect visibleRect = new Rect();
    calcVisibleRect(visibleRect);
    int[] itemViewPos = new int[2];
    long firstItemIndex = m_itemStartIndex;

    N4ViewGroup contentContainerView = getContentContainerView();
    int childCount = contentContainerView.getChildCount();
    boolean found = false;
    for(int i = 0; !found && (i < childCount); ++i)
    {
      View childView = contentContainerView.getChildAt(i);

      if(childView instanceof N4GroupingViewGroupView)
      {
        N4ViewGroup groupContainerView = ((N4GroupingViewGroupView)childView).getItemContentView();
        int groupChildCount = groupContainerView.getChildCount();
        for(int ii = 0; ii < groupChildCount; ++ii)
        {
          View groupedChildView = groupContainerView.getChildAt(ii);
          if((groupedChildView instanceof N4CollectionItemView) || (groupedChildView instanceof N4ListStateIndicatorView))
          {

            // measure view mid
            N4ViewHelper.calcViewPosInView(this, groupedChildView, itemViewPos);
            int firstItemViewMid = itemViewPos[1] + (groupedChildView.getBottom() - groupedChildView.getTop()) / 2;

            if((visibleRect.top <= firstItemViewMid) && (firstItemViewMid < visibleRect.bottom))
            {
              found = true;
              break;
            }
            else
            {
              ++firstItemIndex;
            }
          }
        }
      }
    }

    return firstItemIndex;
  }

  public Object getSource()
  {
    return m_source;
  }

  /**
   * First connect starts a fresh window of INITIAL_WINDOW_SIZE at index 0. A re-attach reloads the
   * kept window and rebuilds its views.
   */
  protected void connectToSource(
      boolean firstConnect,
      boolean fastScroll)
  {

    // connect to source
    boolean isBinding = m_source instanceof Binding;

    Object source = m_source;
    if(isBinding)
    {
      Binding b = (Binding)m_source;
      // The listener is added on every connect and removed again in disconnectFromSource.
      b.addListener(this);
      source = b.getValue();
      // A binding without a value is treated as an empty list.
      if(source == null)
      {
        source = Collections.emptyList();
      }
    }

    N4ListUIAdapterContextInfo contextInfo;
    // MIN_VALUE makes onReady accept the result whatever the viewport then is.
    int scrollOffset = Integer.MIN_VALUE;

    if(firstConnect)
    {
      if(isBinding)
      {
        // check if source is still set
        boolean newSource = source != m_dataAdapter.getIterable();
        if(newSource)
        {
          // set new source, but keep data loaded
          m_dataAdapter.setNewSource(source);
        }
      }

      // set window to 0
      if((0 != getHeight()) && (!fastScroll))
      {
        Rect currentViewport = getDynamicViewsViewportRect();
        scrollOffset = currentViewport.top;
      }

      contextInfo = new N4ListUIAdapterContextInfo(scrollOffset, 0, false, false);
      m_dataAdapter.setActiveWindow(0 /* no top */, INITIAL_WINDOW_SIZE, contextInfo);
    }
    else
    {
      // still attached to adapter and iterator, so just reload
      setItemStartIndex(m_dataAdapter.getWindowStartIndex());
      Rect currentViewport = null;
      if(0 == getHeight())
      {
        scrollOffset = Integer.MIN_VALUE;
      }
      else
      {
        currentViewport = getDynamicViewsViewportRect();
        scrollOffset = currentViewport.top;
      }
      m_dataAdapter.onReAttach();

      // Forces new views and requests no scroll correction.
      contextInfo = new N4ListUIAdapterContextInfo(scrollOffset, Integer.MIN_VALUE, true, false);
      m_dataAdapter.reloadItems(false, contextInfo);
    }

  }

  protected void disconnectFromSource()
  {

    if(m_source instanceof Binding)
    {
      Binding b = (Binding)m_source;
      b.removeListener(this);
    }

    // collects data for later re attachment
    m_dataAdapter.onDetach();
  }

  /**
   * Finds the item view handler at item index
   *
   * @param index item index
   * @return item view handler
   */
  private ITEMVIEW findViewAtItemIndex(long index)
  {
    // Counts only views of the item view class, in child order across grouping views. Returns null
    // before the rendered range or past its end.
    long startItemIndex = getItemStartIndex();
    long remainingCount = index - startItemIndex;
    if(0 > remainingCount)
    {
      return null; // before rendered range
    }

    N4ViewGroup contentContainerView = getContentContainerView();
    int childCount = contentContainerView.getChildCount();
    for(int i = 0; i < childCount; ++i)
    {
      View childView = contentContainerView.getChildAt(i);

      if(childView instanceof N4GroupingViewGroupView)
      {
        N4ViewGroup groupContainerView = ((N4GroupingViewGroupView)childView).getItemContentView();

        if(null == groupContainerView)
        {
          continue;
        }

        int groupChildCount = groupContainerView.getChildCount();
        for(int ii = 0; ii < groupChildCount; ++ii)
        {
          View groupedChildView = groupContainerView.getChildAt(ii);
          if(m_itemViewClass.isInstance(groupedChildView))
          {
            if(0L == remainingCount)
            {
              return (ITEMVIEW)groupedChildView;
            }
            --remainingCount;
          }
        }
      }
    }

    return null;
  }

  protected void generateItemViews(
      N4ListUIDataAdapter<T> adapter,
      boolean replaceViews,
      long startIndex,
      int scrollOffsetCorrect)
  {

    // create new views => same as replaceViews
    boolean createNewViews = replaceViews;

    // A visible list state indicator must be replaced, so it forces a full rebuild.
    if(!createNewViews)
    {
      // create new views, if data state indicator is showing
      createNewViews = null != m_listStateIndicatorState;
    }

    if(createNewViews)
    {
      removeAllSectionViews();
    }

    // populate views
    String emptyText =
        I18N.translate("n4.ui.generic.collections.liststateindicator.empty.text");
    // An empty adapter clears all sections and shows the empty indicator, unless a none-option
    // group was created instead.
    if(0L == adapter.size())
    {
      if(!createNewViews)
      {
        removeAllSectionViews();
      }

      // no items & no 'none-option group' => show empty text.
      if(!createNoneOptionGroup())
      {
        setListIndicator(emptyText, DataState.EMPTY);
      }

      appendAddItemActions();
      checkForGroupDividers();

      return;
    }

    long newStartIndex = startIndex;
    // The effective window size is both the number of items to render and the end offset from
    // newStartIndex.
    long endIndex = adapter.getEffectiveWindowSize();

    long effectiveItemCount = endIndex;
    long currentStartIndex = getItemStartIndex();

    if(!createNewViews)
    {
      // append/insert items at position or add new group header, if startIndex is not the end
      int overlapsResult;
      // With nothing rendered there is nothing to reuse, so this counts as no overlap and forces a
      // full rebuild.
      if(0 == getItemCount())
      {
        overlapsResult = 0;
      }
      else
      {
        overlapsResult = N4ListUIAdapterRangeHelper
            .overlapsRange(newStartIndex, effectiveItemCount, getItemStartIndex(), getItemCount());
      }

      N4Log.d(LOG_TAG, "overlaps: %s, adapter: (%d->%d), view: (%d->%d), scrollOffsetCorrect: %d",
          0 == overlapsResult ? "NOT"
              : 1 == overlapsResult ? "LEFT"
                  : 2 == overlapsResult ? "RIGHT"
                  : 4 == overlapsResult ? "OUTSIDE" : 3 == overlapsResult ? "INSIDE" : "??",
          newStartIndex, newStartIndex + effectiveItemCount - 1, getItemStartIndex(),
          getItemStartIndex() + getItemCount() - 1, -scrollOffsetCorrect);

      if(0 == overlapsResult)
      {
        // adapter lies outside of rendered views => remove all, move item index, update scroll
        if((m_adapterWindowHeight != 0) && (0 != scrollOffsetCorrect)
            && (Integer.MIN_VALUE != scrollOffsetCorrect))
        {
          correctScrollOffset(-scrollOffsetCorrect);
        }

        // no overlaps => views need to be replaced
        removeAllSectionViews();
        createNewViews = true;
      }
      else
      {
        N4BasedListItemViewHandler itemViewHandler = getItemViewHandler();

        // The overlap codes, as the log above names them: 1 = window moved forward, 2 = moved
        // backward, 3 = window covers the rendered range on both sides, 4 = window lies inside the
        // rendered range.
        if(1 == overlapsResult)
        {
          // remove item views at begin, add to end
          for(long i = getItemStartIndex() + getItemCount();
              i < newStartIndex + effectiveItemCount;
              ++i)
          {
            Object item = adapter.get(i);
            if(item instanceof N4ListUIDataAdapter.EmptyGroupItem)
            {
              itemViewHandler.pushEmptyGroup(((N4ListUIDataAdapter.EmptyGroupItem)item).groupValue, emptyText);
            }
            else
            {
              GroupInfo groupInfo = m_drillDownInGroup;
              long itemIndexInGroup;
              // Without adapter-side grouping, items use the drill-down group (possibly null) and
              // their absolute index as the index in group.
              if(m_dataIsGrouped && !m_performCustomGrouping)
              {
                groupInfo = adapter.getGroupInfoOfIndex(i);
                if(groupInfo != null)
                {
                  itemIndexInGroup = adapter.getIndexInGroup(groupInfo, i);
                }
                else
                {
                  itemIndexInGroup = i;
                }
              }
              else
              {
                itemIndexInGroup = i;
              }
              Object itemGroupValue = itemViewHandler.getItemGroupValue(item, groupInfo);
              updateItemView(
                  (ITEMVIEW)itemViewHandler.pushItemView(item, groupInfo, itemGroupValue, itemIndexInGroup),
                  (T)item, itemGroupValue);
            }
          }

          // calc index from left border
          long numberOfItemsPopped = newStartIndex - getItemStartIndex();
          if(0 < numberOfItemsPopped)
          {
            itemViewHandler
                .shiftItemViews(numberOfItemsPopped, Integer.MIN_VALUE != scrollOffsetCorrect);
          }
        }
        else if(2 == overlapsResult)
        {

          // add item views at begin, remove from end
          for(long i = getItemStartIndex()-1; i >= newStartIndex; --i)
          {
            Object item = adapter.get(i);
            if(item instanceof N4ListUIDataAdapter.EmptyGroupItem)
            {
              itemViewHandler.unshiftEmptyGroup(((N4ListUIDataAdapter.EmptyGroupItem)item).groupValue, emptyText,
                  Integer.MIN_VALUE != scrollOffsetCorrect);
            }
            else
            {
              GroupInfo groupInfo = m_drillDownInGroup;
              long itemIndexInGroup;
              if(m_dataIsGrouped && !m_performCustomGrouping)
              {
                groupInfo = adapter.getGroupInfoOfIndex(i);
                if(groupInfo != null)
                {
                  itemIndexInGroup = adapter.getIndexInGroup(groupInfo, i);
                }
                else
                {
                  itemIndexInGroup = i;
                }
              }
              else
              {
                itemIndexInGroup = i;
              }
              Object itemGroupValue = itemViewHandler.getItemGroupValue(item, groupInfo);
              updateItemView((ITEMVIEW)itemViewHandler.unshiftItemView(item, groupInfo, itemGroupValue,
                  itemIndexInGroup, Integer.MIN_VALUE != scrollOffsetCorrect), (T)item,
                  itemGroupValue);
            }
          }

          // Number of rendered items past the new window end. Example: rendered 10..29, window
          // 5..24 gives 10 + 20 - 25 = 5 popped.
          long numberOfItemsPushed =
              getItemStartIndex() + getItemCount() - (newStartIndex + effectiveItemCount);
          if(0 < numberOfItemsPushed)
          {
            itemViewHandler.popItemViews(numberOfItemsPushed);
          }
        }
        else if(3 == overlapsResult)
        {

          // add item views at begin
          for(long i = getItemStartIndex()-1; i >= newStartIndex; --i)
          {
            Object item = adapter.get(i);
            if(item instanceof N4ListUIDataAdapter.EmptyGroupItem)
            {
              itemViewHandler.unshiftEmptyGroup(((N4ListUIDataAdapter.EmptyGroupItem)item).groupValue, emptyText,
                  Integer.MIN_VALUE != scrollOffsetCorrect);
            }
            else
            {
              GroupInfo groupInfo = m_drillDownInGroup;
              long itemIndexInGroup;
              if(m_dataIsGrouped && !m_performCustomGrouping)
              {
                groupInfo = adapter.getGroupInfoOfIndex(i);
                if(groupInfo != null)
                {
                  itemIndexInGroup = adapter.getIndexInGroup(groupInfo, i);
                }
                else
                {
                  itemIndexInGroup = i;
                }
              }
              else
              {
                itemIndexInGroup = i;
              }
              Object itemGroupValue = itemViewHandler.getItemGroupValue(item, groupInfo);
              updateItemView((ITEMVIEW)itemViewHandler.unshiftItemView(item, groupInfo, itemGroupValue,
                  itemIndexInGroup, Integer.MIN_VALUE != scrollOffsetCorrect), (T)item,
                  itemGroupValue);
            }
          }

          // add item views at end
          for(long i = getItemStartIndex() + getItemCount();
              i < newStartIndex + effectiveItemCount;
              ++i)
          {
            Object item = adapter.get(i);
            if(item instanceof N4ListUIDataAdapter.EmptyGroupItem)
            {
              itemViewHandler.pushEmptyGroup(((N4ListUIDataAdapter.EmptyGroupItem)item).groupValue, emptyText);
            }
            else
            {
              GroupInfo groupInfo = m_drillDownInGroup;
              long itemIndexInGroup;
              if(m_dataIsGrouped && !m_performCustomGrouping)
              {
                groupInfo = adapter.getGroupInfoOfIndex(i);
                if(groupInfo != null)
                {
                  itemIndexInGroup = adapter.getIndexInGroup(groupInfo, i);
                }
                else
                {
                  itemIndexInGroup = i;
                }
              }
              else
              {
                itemIndexInGroup = i;
              }
              Object itemGroupValue = itemViewHandler.getItemGroupValue(item, groupInfo);
              updateItemView(
                  (ITEMVIEW)itemViewHandler.pushItemView(item, groupInfo, itemGroupValue, itemIndexInGroup),
                  (T)item, itemGroupValue);
            }
          }
        }
        else
        { // otherwise just shift and pop the views outside of the window
          // The window lies inside the rendered range, so views are only removed, at the front and
          // at the back.
          long numberOfItemsPopped = newStartIndex - getItemStartIndex();
          if(0 < numberOfItemsPopped)
          {
            itemViewHandler
                .shiftItemViews(numberOfItemsPopped, Integer.MIN_VALUE != scrollOffsetCorrect);
          }

          long numberOfItemsPushed =
              getItemStartIndex() + getItemCount() - (newStartIndex + effectiveItemCount);
          if(0 < numberOfItemsPushed)
          {
            itemViewHandler.popItemViews(numberOfItemsPushed);
          }
        }

        // --------------------------------------------------------------------------------------------------------
        // update placeholder views
        if(null != getTopPlaceholderView())
        {
          int topPlaceholderHeightBefore = getTopPlaceholderView().getHeight();

          // on startIndex 0, always reduce window
          getTopPlaceholderView().setSpace(ViewGroup.LayoutParams.MATCH_PARENT,
              0 == newStartIndex ? 0 : 10000);

          // Only acts when the window crosses the top boundary. Scrolling by the removed
          // placeholder height, or by +10000 when it reappears, keeps the same items on screen.
          if((0 == newStartIndex) != (0 == currentStartIndex))
          {
            // window large/small state has changed
            if(0 == newStartIndex)
            {
              // top is hit now, correct scroll offset down
              Rect viewPortRect = getDynamicViewsViewportRect();
              if((viewPortRect.top > 0) && (0 < topPlaceholderHeightBefore))
              {
                int scrollOffset = -topPlaceholderHeightBefore;
                correctScrollOffset(scrollOffset);
              }

              // add none-item-option group, only on top reached
              createNoneOptionGroup();
            }
            else
            {
              // window is larger now, correct scroll offset up to stay in last item
              correctScrollOffset(10000);
            }
          }
        }

        if(null != m_bottomPlaceholderView)
        {
          // The bottom placeholder is 0 px only once the adapter window reaches the last item.
          // Otherwise 10000 px leaves room to scroll further down.
          long itemIndexAtWindowBottom = m_dataAdapter.getWindowStartIndex() + effectiveItemCount;
          boolean hitAdapterIteratorEnd = itemIndexAtWindowBottom >= m_dataAdapter.size();
          m_bottomPlaceholderView.setSpace(ViewGroup.LayoutParams.MATCH_PARENT,
              hitAdapterIteratorEnd ? 0 : 10000);
        }

      }
    }

    if(createNewViews)
    {
      // recreate
      if(0L == newStartIndex)
      {
        // add none-item-option group, only on top reached
        createNoneOptionGroup();
      }

      // The rendered range restarts at newStartIndex with no items before the views are pushed.
      setItemStartIndex(newStartIndex);
      setItemCount(0);
      N4BasedListItemViewHandler itemViewHandler = getItemViewHandler();
      for(long i = 0; i < effectiveItemCount; ++i)
      {
        long itemAbsoluteIndex = newStartIndex + i;
        Object item = adapter.get(itemAbsoluteIndex);
        if(item instanceof N4ListUIDataAdapter.EmptyGroupItem)
        {
          itemViewHandler.pushEmptyGroup(((N4ListUIDataAdapter.EmptyGroupItem)item).groupValue, emptyText);
        }
        else
        {
          GroupInfo groupInfo = m_drillDownInGroup;
          long itemIndexInGroup;
          if(m_dataIsGrouped && !m_performCustomGrouping)
          {
            groupInfo = adapter.getGroupInfoOfIndex(itemAbsoluteIndex);
            if(groupInfo != null)
            {
              itemIndexInGroup = adapter.getIndexInGroup(groupInfo, itemAbsoluteIndex);
            }
            else
            {
              itemIndexInGroup = itemAbsoluteIndex;
            }
          }
          else
          {
            itemIndexInGroup = itemAbsoluteIndex;
          }
          Object itemGroupValue = itemViewHandler.getItemGroupValue(item, groupInfo);
          updateItemView(
              (ITEMVIEW)itemViewHandler.pushItemView(item, groupInfo, itemGroupValue, itemIndexInGroup),
              (T)item, itemGroupValue);
        }
      }

      // --------------------------------------------------------------------------------------------------------
      // update placeholder views
      if(null != getTopPlaceholderView())
      {
        int topPlaceholderHeightBefore = getTopPlaceholderView().getHeight();

        // on startIndex 0, always reduce window
        getTopPlaceholderView().setSpace(ViewGroup.LayoutParams.MATCH_PARENT,
            0 == newStartIndex ? 0 : 10000);

        if((0 == newStartIndex) != (0 == currentStartIndex))
        {
          // window large/small state has changed
          if(0 == newStartIndex)
          {
            // top is hit now, correct scroll offset down
            Rect viewPortRect = getDynamicViewsViewportRect();
            if((viewPortRect.top > 0) && (0 < topPlaceholderHeightBefore))
            {
              int scrollOffset = -topPlaceholderHeightBefore;
              correctScrollOffset(scrollOffset);
            }
          }
          else if(Integer.MIN_VALUE != scrollOffsetCorrect)
          {
            // window is larger now, correct scroll offset up to stay in last item
            correctScrollOffset(10000);
          }
        }
      }

      if(null != m_bottomPlaceholderView)
      {
        long itemIndexAtWindowBottom = m_dataAdapter.getWindowStartIndex() + effectiveItemCount;
        boolean hitAdapterIteratorEnd = itemIndexAtWindowBottom >= m_dataAdapter.size();
        m_bottomPlaceholderView.setSpace(ViewGroup.LayoutParams.MATCH_PARENT,
            hitAdapterIteratorEnd ? 0 : 10000);
      }

      if((m_drillDownInGroup != null) && (m_drillDownInGroupBackHandler != null))
      {
        itemViewHandler.setDrillDownBackListener(m_drillDownInGroupBackHandler);
      }

      appendAddItemActions();
    }

    if(m_showGroupHeaderBack)
    {
      propagateBack();
    }

    // Pixel offset of the adapter window inside the dynamic views. It is 0 at the top, otherwise
    // 10000, matching the height given to the top placeholder above.
    m_adapterWindowOffset = 0L == newStartIndex ? 0 : 10000;

    checkForGroupDividers();

    dumpViewPort("after generateViews", null);

  }

  //
  // == protected methods ================================================================================================
  //

  protected abstract void propagateBack();

  protected abstract void checkForGroupDividers();

  protected abstract boolean createNoneOptionGroup();

  public abstract void updateGlobalGroupView(N4GroupingViewGroupView groupingGroupView);

  protected abstract void appendAddItemActions();

  protected abstract void removeAllSectionViews();

  protected abstract void setListIndicator(String text, DataState listState);

  protected abstract void updateItemView(ITEMVIEW view, T value, Object groupValue);

  protected abstract void updateItemView(ITEMVIEW view, Object value);

  protected abstract N4BasedListItemViewHandler<T, ITEMVIEW> getItemViewHandler();

  protected abstract void handleSecondaryActionClick(ITEMVIEW view);

  /**
   * Creates the list view for item views of the given class.
   */
  public N4AbstractBasedListView(Context context, Class<?> itemViewClass)
  {
    super(context);
    this.m_itemViewClass = itemViewClass;

    m_bottomPlaceholderView = new N4ScrollPlaceholderView(context);
    // -1 equals ViewGroup.LayoutParams.MATCH_PARENT. The placeholder starts with 0 height until
    // the window no longer reaches the end.
    m_bottomPlaceholderView.setSpace(-1, 0);
    super.addView(m_bottomPlaceholderView);

    m_secondaryActionClickListener = (view) -> handleSecondaryActionClick((ITEMVIEW)view);

  }

  //
  // == group specific methods ===========================================================================================
  //

  public abstract void refreshItems();

  public abstract N4ViewGroup getContentContainerView();

  public abstract ITEMVIEW createItemView();

  public void setItemCount(long itemCount)
  {
    m_itemCount = itemCount;
  }

  public long getItemCount()
  {
    return m_itemCount;
  }

  public void setItemStartIndex(long itemStartIndex)
  {
    m_itemStartIndex = itemStartIndex;
  }

  public long getItemStartIndex()
  {
    return m_itemStartIndex;
  }

  public N4ScrollOffsetIncrementingViews getScrollOffsetIncrementingViews()
  {
    return m_scrollOffsetIncrementingViews;
  }

  public void setScrollOffsetIncrementingViews(
      N4ScrollOffsetIncrementingViews viewsToShowBeforeLater)
  {
    m_scrollOffsetIncrementingViews = viewsToShowBeforeLater;
  }

  /**
   * Top placeholder view setter
   *
   * @param topPlaceholderView top placeholder view
   */
  public void setTopPlaceholderView(N4ScrollPlaceholderView topPlaceholderView)
  {
    // A replaced top placeholder is collapsed to 0 height; setting the same instance again has no
    // effect.
    if(m_topPlaceholderView != topPlaceholderView)
    {
      if(null != m_topPlaceholderView)
      {
        // reset topPlaceholderView from content
        m_topPlaceholderView.setSpace(-1, 0);
      }
      m_topPlaceholderView = topPlaceholderView;
    }
  }

  public N4ScrollPlaceholderView getTopPlaceholderView()
  {
    return m_topPlaceholderView;
  }

  //
  // == implementation of N4ScrollingHandler ===============================================================
  //

  @Override
  public void onViewportMovedBy(int x, int y, int realHeight, int n4viewportSizeHeight)
  {
    handleViewportMoves(y, n4viewportSizeHeight);
  }

  @Override
  public void onBeforeMeasureContent(int widthMeasureSpec, int heightMeasureSpec)
  {
    if(View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.UNSPECIFIED)
    {
      int newViewportHeight = View.MeasureSpec.getSize(heightMeasureSpec);
      // only react on noticeable changes of the viewport height
      if(200 <= Math.abs(m_viewportHeight - newViewportHeight))
      {
        m_viewportHeightChanged = true;
        m_viewportHeight = newViewportHeight;
      }
    }
  }

  @Override
  public void onAfterMeasureContent()
  {

  }

  @Override
  public void getRealScrollRange(int[] contentSize)
  {

  }

  @Override
  public void getRealScrollPosition(int[] realPosition)
  {

  }

  @Override
  public void onAfterLayoutContent()
  {

    // One-shot check set by onReady. The positions used in generateItemViews may precede layout,
    // so the viewport is compared again here.
    if(m_checkViewPortAfterLoadData)
    {
      // disable check for next time
      m_checkViewPortAfterLoadData = false;

      // check for viewport is in adapter window - since generateItemViews is called maybe before layouting, window
      // offset may be wrong this time.
      Rect viewport = getDynamicViewsViewportRect();

      // viewport
      int direction = 0;
      int offDiff = 0;
      if(viewport.top < m_adapterWindowOffset)
      {
        // viewport above the adapter window
        direction = -1;
        offDiff = -(m_adapterWindowOffset - viewport.top);
      }
      else if(viewport.bottom > m_adapterWindowOffset + m_adapterWindowHeight)
      {
        // viewport below the adapter window
        direction = 1;
        offDiff = viewport.bottom - (m_adapterWindowOffset + m_adapterWindowHeight);
      }

      // Differences up to FUZZYOFFSET (20 px) are tolerated to avoid moving the window back and
      // forth.
      if((0 != offDiff) && (Math.abs(offDiff) > FUZZYOFFSET))
      {
        dumpViewPort("after layout of generateViews - need to correct " + (1 == direction ? "bottom" : "top"),
            ", diff: " + offDiff);

        // height of one window is height of 1 slice
        int avgItemsButOnAvgItemViewHeight = m_adapterWindowHeight / m_dataAdapter.getWindowSize();
        // Adds one item in the scroll direction. Example: window 2000 px over 20 items is 100 px
        // per item; offDiff 350 moves 3 + 1 = 4 items, offDiff -350 moves -4.
        int averageScrollItems = offDiff / avgItemsButOnAvgItemViewHeight + direction;
        long newStartIndex = getItemStartIndex() + averageScrollItems;
        long adapterWindowMove = newStartIndex - m_dataAdapter.getWindowStartIndex();

        m_dataAdapter.moveActiveWindow(adapterWindowMove,
            new N4ListUIAdapterContextInfo(viewport.top, offDiff, false, false));
      }
    }

  }

  //
  // == implementation of BindingChangeListener ==============================================
  //

  @Override
  public void onChanged(BindingChangeEvent<Object> event)
  {
    BindingChangeEvent.ChangeType changeType = event.getChangeType();
    Object newValue = event.getValue();

    // Only value-setting events switch sources, and the same instance is ignored. Loading is
    // flagged so a failure shows the error indicator.
    boolean newValueWasSet = BindingChangeEvent.ChangeType.FILLED == changeType
        || BindingChangeEvent.ChangeType.REPLACED == changeType
        || BindingChangeEvent.ChangeType.MODIFIED == changeType;
    if(newValueWasSet && (m_dataAdapter.getIterable() != newValue))
    {

      // start loading...
      m_isInLoading = true;

      // NOTE: this replaces original source with a new input

      // change source (simple iterable or Binding...)
      m_dataAdapter.setNewSource(newValue);
    }
    else if(BindingChangeEvent.ChangeType.REMOVED == changeType)
    {
      // Removing the value empties the list instead of keeping stale items.
      m_dataAdapter.setNewSource(Collections.emptyList());
    }

  }

  //
  // == implementation of N4ListUIDataAdapterListener ==============================================
  //

  @Override
  public void onReady(
      N4ListUIDataAdapter<T> adapter,
      long indexBeyondPageThreshold,
      long startIndex,
      Object contextInfo)
  {
    // Results arriving while detached are dropped, but the loading flag is still cleared so a
    // later onError does not show the failure indicator.
    if(isAttachedToWindow())
    {
      N4ListUIAdapterContextInfo ictx = null != contextInfo ? (N4ListUIAdapterContextInfo)contextInfo : null;
      if(null != ictx)
      {
        // test if callback for current or initial window
        Rect currentViewport = getDynamicViewsViewportRect();

        // Drops results requested for a different viewport position, because the user scrolled on
        // in the meantime. An offset of Integer.MIN_VALUE marks a request that applies regardless
        // of position.
        if((ictx.scrollOffset == currentViewport.top) || (ictx.scrollOffset == Integer.MIN_VALUE))
        {

          generateItemViews(adapter, ictx.createNewViews, startIndex, ictx.scrollOffsetCorrect);

          m_checkViewPortAfterLoadData = ictx.checkViewPortAfterLoadData;

        }

      }
    }

    m_isInLoading = false;

  }

  @Override
  public void onError(N4ListUIDataAdapter<T> adapter, String s)
  {
    // A failure is only shown while waiting for data after a binding change; other adapter errors
    // leave the current views untouched.
    if(m_isInLoading)
    {
      setListIndicator(I18N.translate("n4.ui.generic.collections.liststateindicator.failure.text"), DataState.ERROR);
      m_isInLoading = false;
    }
  }

  @Override
  public void onTotalNumberOfItemsChanged(N4ListUIDataAdapter<T> adapter, long newNumberOfItems)
  {
    getItemViewHandler().updateItemCount(newNumberOfItems);
  }

  @Override
  public void onAdapterStartMoved(N4ListUIDataAdapter<T> adapter, long newWindowStart)
  {

  }

  @Override
  public void onItemAddedAtEnd(N4ListUIDataAdapter<T> adapter)
  {
    // Move adapter window forward...
    Rect viewportRect = getDynamicViewsViewportRect();
    // Moves the window 50 items forward.
    adapter.moveActiveWindow(50L, new N4ListUIAdapterContextInfo(viewportRect.top, 0, false, false));

  }

  @Override
  public void onNewSource(N4ListUIDataAdapter<T> adapter)
  {
    // remove old views and create the initial ones
    if(isAttachedToWindow())
    {
      m_adapterWindowOffset = 0;
      // Rebuilds from index 0 with no scroll correction.
      generateItemViews(adapter, true /* create initial views */, 0 /* start index */, 0 /* scroll offset */);
    }
    m_isInLoading = false;

  }

  @Override
  public void onNotificationReceived(N4ListUIDataAdapter<T> adapter, Notification notification)
  {

  }

  //
  // == private static data =======================================================================
  //

  private static final String LOG_TAG = N4AbstractBasedListView.class.getSimpleName();

  /**
   * Clazz of item view
   */
  private final Class<?> m_itemViewClass;

  /**
   * This field is used to update after adapter actions only if latest action has no further confirmed changes...
   */
  private int m_requireAdapterWindowUpdateDetector;

  /**
   * Set when the next delayed window update has to create new item views.
   */
  private boolean m_createNewViewsInWindowUpdate;

  /**
   * False until the first detach; decides between a fresh connect and a reload on attach.
   */
  private boolean m_wasAttachedBefore;

  @Override
  protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec)
  {

    int heightBefore = getMeasuredHeight();

    super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);

    int heightAfter = getMeasuredHeight();

    // The cached top/bottom of the dynamic views are only valid for one measured height; -1/-1
    // forces a recalculation.
    if(heightBefore != heightAfter)
    {
      m_dynamicViewsRectTop = -1;
      m_dynamicViewsRectBottom = -1;
    }

  }

  @Override
  public void onBeforeLayoutContent(int width, int height)
  {

  }

  @Override
  protected void onLayoutChildren(int width, int height)
  {
    super.onLayoutChildren(width, height);

    // check if data adapter is set, nothing to adjust otherwise
    if(null == m_dataAdapter)
    {
      return;
    }

    // Views were inserted above the viewport; scrolling by their height keeps the visible content
    // in place. The helper is consumed once.
    N4ScrollOffsetIncrementingViews itemViewsToBeShown = getScrollOffsetIncrementingViews();
    if(null != itemViewsToBeShown)
    {
      setScrollOffsetIncrementingViews(null);
      int currentScrollOffset = itemViewsToBeShown.getViewsHeight();
      correctScrollOffset(currentScrollOffset);
      dumpViewPort("after layout", ", scrollOffset: " + currentScrollOffset);
    }

    if(m_viewportHeightChanged)
    {
      // adjust window size by viewport height and number of items
      if(0 < getItemCount())
      {
        int avgItemViewsHeight = getItemViewHandler().getAverageItemHeight();
        if(0 == avgItemViewsHeight)
        {
          // Returns before clearing the flag, so the window resize is retried on the next layout.
          return;
        }
        // initial window is 3 viewport heights
        int newWindowHeight = 3 * m_viewportHeight;
        // Example: viewport 800 px and 80 px per item give 2400 / 80 = 30 items per window.
        int newWindowSize = newWindowHeight / avgItemViewsHeight;

        if(newWindowSize != m_dataAdapter.getWindowSize())
        {

          // get current viewport
          Rect currentViewport = getDynamicViewsViewportRect();
          // check if there are lots of all data to the bottom.
          long windowStart = getItemStartIndex();
          long itemsCount = m_dataAdapter.size();
          // Clamps the start so the window fits before the end. Example: 100 items, start 90, size
          // 30 gives 70; if the start is not beyond the size, it falls back to 0.
          if(windowStart + newWindowSize > itemsCount)
          {
            if(windowStart > newWindowSize)
            {
              windowStart = itemsCount - newWindowSize;
            }
            else
            {
              windowStart = 0;
            }
          }
          m_dataAdapter.setActiveWindow(windowStart, newWindowSize,
              new N4ListUIAdapterContextInfo(currentViewport.top, 0, false, false));
        }

        m_adapterWindowHeight = newWindowHeight;
        // The flag stays set while nothing is rendered, so the resize happens once items exist.
        m_viewportHeightChanged = false;
      }
    }
    else
    {
      // update window height from the current item views
      m_adapterWindowHeight = getItemViewHandler().getItemsHeight();
    }

  }

  @Override
  protected void onAttachedToWindow()
  {
    super.onAttachedToWindow();

    // Registers for viewport callbacks on every attach.
    getScrollContainerView().setScrollingHandler(this);

    if(null != m_source)
    {
      // Connects only once a source has been set.
      connectToSource(!m_wasAttachedBefore, false);
    }

  }

  @Override
  protected void onDetachedFromWindow()
  {
    if(null != m_source)
    {
      disconnectFromSource();
    }

    super.onDetachedFromWindow();

    m_wasAttachedBefore = true;

  }

  /**
   * Debounces window updates: each call bumps the counter, and after 50 ms only the callback
   * holding the latest id runs. Three calls within 50 ms run only the third.
   */
  private void requestUpdateWindow()
  {

    ++m_requireAdapterWindowUpdateDetector;

    int updateID = m_requireAdapterWindowUpdateDetector;

    N4UISyncWithUIThread.syncDelayedWithUIThread(this, 50, () -> {

      if(m_requireAdapterWindowUpdateDetector != updateID)
      {
        return;
      }

      // update adapter window to current view port
      Rect currentViewport = getDynamicViewsViewportRect();

      // create initialized view and reset helper flag
      m_dataAdapter.moveActiveWindow(0,
          new N4ListUIAdapterContextInfo(currentViewport.top, 0, m_createNewViewsInWindowUpdate, false));
      m_createNewViewsInWindowUpdate = false;

    });
  }

  @Override
  public void onChange(
      N4ListUIDataAdapter<T> adapter,
      N4ListUIDataAdapterEvent event)
  {

    // Events while detached are dropped; re-attaching reloads the window through connectToSource.
    if(!isAttachedToWindow())
    {
      // push messages away
      return;
    }

    switch(event.type)
    {
      case ADDED:
      {
        m_dataAdapter.getEffectiveWindowSize();

        // The event index is relative to the adapter window start.
        long addIndex = adapter.getWindowStartIndex() + event.index;

        N4BasedListItemViewHandler itemViewHandler = getItemViewHandler();

        Object groupValue = null;
        GroupInfo groupInfo = null;
        long itemIndexInGroup;
        // With custom grouping no GroupInfo is looked up, but a group value is still derived;
        // ungrouped items get a null group value.
        if(m_dataIsGrouped)
        {
          if(!m_performCustomGrouping)
          {
            groupInfo = adapter.getGroupInfoOfIndex(addIndex);
            if(groupInfo != null)
            {
              itemIndexInGroup = adapter.getIndexInGroup(groupInfo, addIndex);
            }
            else
            {
              itemIndexInGroup = addIndex;
            }
          }
          else
          {
            itemIndexInGroup = addIndex;
          }
          groupValue = itemViewHandler.getItemGroupValue(event.item, groupInfo);
        }
        else
        {
          itemIndexInGroup = addIndex;
        }

        // The first item replaces the empty indicator, and the rendered range starts at this
        // item's absolute index.
        if(0L == getItemCount())
        {
          // no item is active in view => replace empty list indicator with item
          removeAllSectionViews();
          appendAddItemActions();

          // and set item index also on first item
          setItemStartIndex(addIndex);

          ITEMVIEW rowView =
              (ITEMVIEW)itemViewHandler.pushItemView(event.item, groupInfo, groupValue, itemIndexInGroup);
          updateItemView(rowView, (T)event.item, groupValue);
        }
        else
        {
          ITEMVIEW rowView = (ITEMVIEW)itemViewHandler
              .insertItemViewAt(addIndex, event.item, groupInfo, groupValue, itemIndexInGroup);
          updateItemView(rowView, (T)event.item, groupValue);
        }

        checkForGroupDividers();

        requestUpdateWindow();

        break;
      }
      case MODIFIED:
      {
        // find model item index
        long itemAbsoluteIndex = adapter.getWindowStartIndex() + event.index;
        // find view section and replace item
        ITEMVIEW itemView = findViewAtItemIndex(itemAbsoluteIndex);
        if(null != itemView)
        {
          updateItemView(itemView, event.item);
        }
        break;
      }
      case REMOVED:
      {
        // find model item index
        long itemAbsoluteIndex = adapter.getWindowStartIndex() + event.index;
        // find view section and remove item
        ITEMVIEW itemView = findViewAtItemIndex(itemAbsoluteIndex);
        if(null != itemView)
        {
          N4ViewGroup parent = (N4ViewGroup)((View)itemView).getParent();

          Rect viewPortRectBeforeRemoval = getDynamicViewsViewportRect();

          int removedViewY = getDynamicViewsTopOfView((View)itemView);

          // A removal above the viewport shifts positions of visible views, so the next delayed
          // window update rebuilds all views.
          if(removedViewY < viewPortRectBeforeRemoval.top)
          {
            m_createNewViewsInWindowUpdate = true;
          }

          // remove the item...
          parent.removeItem(itemView);

          // is list empty?
          if(0 == m_dataAdapter.getEffectiveWindowSize())
          {
            removeAllSectionViews();

            setListIndicator(I18N.translate("n4.ui.generic.collections.liststateindicator.empty.text"),
                DataState.EMPTY);

            appendAddItemActions();

            setItemCount(0);
            setItemStartIndex(0);

            m_createNewViewsInWindowUpdate = false;
          }
          else
          {
            setItemCount(getItemCount() - 1);

            // if item is the single item left in its group, remove group as well...
            if(!N4BasedListItemViewHandler.hasContentViews(parent, m_itemViewClass))
            {
              // remove group header parent, this parses all over its parents
              ViewParent container = parent.getParent();
              while(null != container)
              {
                boolean groupHeaderFound = container instanceof N4ItemListGroupHeaderView;
                if(groupHeaderFound)
                {
                  removeView((View)container); // NOTE: this removes the container from this!
                  container = null;
                }
                else
                {
                  container = container.getParent();
                }
              }
            }

            requestUpdateWindow();
          }// if(0 == ...size()) else ...

        }

        checkForGroupDividers();
        break;
      }
      case REPLACED:
      {
        // update model
        Object item = adapter.get(adapter.getWindowStartIndex() + event.index);
        ITEMVIEW itemView = findViewAtItemIndex(adapter.getWindowStartIndex() + event.index);
        // find view section and replace item
        if(null != itemView)
        {
          updateItemView(itemView, item);
        }

        break;
      }
    }

  }
}
