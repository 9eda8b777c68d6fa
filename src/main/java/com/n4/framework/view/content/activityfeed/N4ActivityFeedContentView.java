/*
 * Shows an activity feed as a scrolling list that holds views for only a window of items from a
 * paging N4ListUIDataAdapter, placed between two placeholder views that stand in for the space
 * above and below. On attach, the adapter is built from a demo collection, from given activities,
 * or from a time-grouped activity query. Its callbacks (onReady, onNewSource, onChange) rebuild or
 * adjust the item views through N4ActivityFeedBlockViewHandler. Scroll callbacks go to
 * handleViewportMoves, which compares the viewport with the window's pixel range and asks the
 * adapter to move the window. Layout callbacks correct the scroll offset and resize the window;
 * m_itemStartIndex and m_itemCount record which adapter indexes are on screen.
 */
package com.n4.framework.view.content.activityfeed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.internal_api.content.activityfeed.N4ActivityFeedContent;
import com.n4.framework.metacompany.activitylog.query.AllActivities;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.query.AxisConfiguration;
import com.n4.framework.model.query.Group;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.TimeAxisConfiguration;
import com.n4.framework.ui.activityfeed.N4UIActivityBlock;
import com.n4.framework.ui_api.ui.DataState;
import com.n4.framework.uidl.generated.N4ActivityFeedContentType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.N4DynamicContentSizeView;
import com.n4.framework.view.N4RequestHeaderFooterContainersViewContextInfo;
import com.n4.framework.view.N4ScrollingHandler;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.content.N4ListUIAdapterContextInfo;
import com.n4.framework.view.content.N4ListUIAdapterRangeHelper;
import com.n4.framework.view.impl.N4ScrollOffsetIncrementingViews;
import com.n4.framework.view.util.N4ListUIDataAdapter;
import com.n4.framework.view.util.N4ListUIDataAdapterEvent;
import com.n4.framework.view.util.N4ListUIDataAdapterListener;
import com.n4.framework.view.widget.N4ListStateIndicatorView;
import com.n4.framework.view.widget.N4ScrollPlaceholderView;

import java.util.Collections;
import java.util.function.Function;

public class N4ActivityFeedContentView extends N4DynamicContentSizeView implements N4ScrollingHandler,
        N4ListUIDataAdapterListener<N4UIActivityBlock> {

    private static final String LOG_TAG = N4ActivityFeedContentView.class.getSimpleName();
    /**
     * Number of items asked for in the first active window that onAttachedToWindow requests,
     * starting at index 0.
     */
    private static final int INITIAL_WINDOW_SIZE = 20;
    /**
     * Pixel tolerance used when testing whether the viewport still lies inside the loaded window,
     * both while scrolling and after layout.
     */
    private static final int FUZZYOFFSET = 20;
    /**
     * Source description set by setAPI; it supplies time resolution, location, involved filter,
     * demo collection and activities. onAttachedToWindow loads nothing while it is null.
     */
    private N4ActivityFeedContent m_api;
    /**
     * Created in onAttachedToWindow; jumpTo and handleViewportMoves return early while it is still
     * null.
     */
    private N4ListUIDataAdapter<N4UIActivityBlock> m_dataAdapter;
    /**
     * Loading, empty or error indicator; nulled by onChildViewRemoved when the view is removed.
     */
    private N4StateIndicatorElementView m_listStateIndicatorView;
    /**
     * Time marker added by jumpTo above the state indicator; its presence changes how
     * generateItemViews handles an empty window.
     */
    private N4TimeIndicatorElementView m_jumpToTimeIndicatorView;
    /**
     * Defaults to HOUR until setAPI copies the resolution from the API object;
     * changeTimeResolution compares against it.
     */
    private N4TimeResolution m_timeResolution = N4TimeResolution.HOUR;
    /**
     * Per-group item cap, used both as the query's itemLimitPerGroup and by the group converter.
     */
    private static final int MAXITEMSPERGROUP = 40;
    /**
     * Turns each query Group into a group of activity blocks, capped at MAXITEMSPERGROUP, wrapped
     * with Promise.when. It is installed only on Scope sources.
     */
    private static Function<Group<?>, Promise<Group<N4UIActivityBlock>, ?>> s_groupConverter = group -> Promise.when(
            N4UIActivityBlock.getGroupActivityGroup(group, null, MAXITEMSPERGROUP));
    /**
     * Created lazily in addView as the first child; its height is 0 when the window starts at
     * index 0, else 10000 px to stand for earlier items.
     */
    private N4ScrollPlaceholderView m_topPlaceholderView;
    /**
     * Created lazily in addView as the last child; its height is 0 when the window reaches the
     * adapter's end, else 10000 px.
     */
    private N4ScrollPlaceholderView m_bottomPlaceholderView;
    /**
     * Adapter index of the first shown item view; onAdapterStartMoved keeps it in step when the
     * adapter's indexes shift.
     */
    private long m_itemStartIndex;
    /**
     * Number of shown item views; generateItemViews checks it against the count of
     * N4ActivityBlockElementView children.
     */
    private long m_itemCount;
    /**
     * Views whose total height onLayoutChildren adds to the scroll offset once, after which the
     * reference is cleared.
     */
    private N4ScrollOffsetIncrementingViews m_scrollOffsetIncrementingViews;
    /**
     * Set whenever a window or source request goes out and cleared in onReady, onNewSource or
     * onError; onError shows the error indicator only while it is set.
     */
    private boolean m_isInLoading;
    /**
     * Pixel offset of the loaded window inside the placeholder area: 0 at the top, else 10000,
     * which matches the top placeholder's height.
     */
    private int m_adapterWindowOffset;
    /**
     * Pixel height of the loaded item views, or three viewport heights after a viewport resize; 0
     * disables handleViewportMoves.
     */
    private int m_adapterWindowHeight;
    /**
     * Height from the last measure pass, replaced only when it moves by 100 px or more.
     */
    private int m_viewportHeight;
    private boolean m_viewportHeightChanged;
    /**
     * Copied from the request context in onReady and consumed once by onAfterLayoutContent.
     */
    private boolean m_checkViewPortAfterLoadData;

    /**
     * Content stays empty until setAPI is called before the view is attached, since
     * onAttachedToWindow loads nothing without m_api.
     */
    public N4ActivityFeedContentView(final Context context) {
        super(context, 9);
    }

    /**
     * Handed to onLayoutChildren, which applies the views' height as a scroll correction on the
     * next layout pass.
     */
    void setScrollOffsetIncrementingViews(N4ScrollOffsetIncrementingViews scrollOffsetIncrementingViews) {
        m_scrollOffsetIncrementingViews = scrollOffsetIncrementingViews;
    }

    N4ScrollOffsetIncrementingViews getScrollOffsetIncrementingViews() {
        return m_scrollOffsetIncrementingViews;
    }

    /**
     * Copies the time resolution and replaces all children with a loading indicator; the adapter
     * itself is created later, in onAttachedToWindow.
     */
    public void setAPI(N4ActivityFeedContent api) {
        m_api = api;
        m_timeResolution = m_api.timeResolution;
        setListIndicator(I18N.translate("n4.ui.chat.loading"), DataState.LOADING);
    }

    /**
     * Ignored before attach. Replaces the shown items with a loading indicator and puts a time
     * marker above it. It then asks the adapter to centre its window on the group for dateTime,
     * keeping the current window size; the views are rebuilt in onReady.
     */
    public void jumpTo(final DateTime dateTime) {
        if (m_dataAdapter == null) {
            return;
        }
        setListIndicator(I18N.translate("n4.ui.chat.loading"), DataState.LOADING);
        m_jumpToTimeIndicatorView = new N4TimeIndicatorElementView(getContext());
        m_jumpToTimeIndicatorView.setDateTime(dateTime);
        m_jumpToTimeIndicatorView.setTimelineEnding(N4TimeIndicatorElementView.TimelineEnding.TOP);
        // insert jump-to-time before the list state indicator
        final int indexAt = indexOfChild(m_listStateIndicatorView);
        addItem(m_jumpToTimeIndicatorView, indexAt);
        m_isInLoading = true;
        // The viewport top goes into the request so onReady can reject the result if the user has
        // scrolled meanwhile.
        final Rect viewportRect = getDynamicViewsViewportRect();
        m_dataAdapter.setActiveWindowByGroupValue(dateTime, m_dataAdapter.getWindowSize(),
                new N4ListUIAdapterContextInfo(viewportRect.top, 0, false, false));
    }

    /**
     * Same resolution is a no-op. Otherwise the list shows loading and the adapter swaps to a
     * query at the new resolution; onNewSource rebuilds from index 0.
     */
    public void changeTimeResolution(final N4TimeResolution timeResolution) {
        if (m_timeResolution == timeResolution) {
            return;
        }
        m_timeResolution = timeResolution;
        setListIndicator(I18N.translate("n4.ui.chat.loading"), DataState.LOADING);
        m_isInLoading = true;
        m_dataAdapter.setNewSource(scopeForResoultion(timeResolution), (oldAudit, newAudit) -> {
            newAudit.setGroupConverter(s_groupConverter);
            // m_timeResolution has already been updated, so the start unit is now cropped to the
            // new group size.
            final DateTime newTime = new DateTime().cropToDate(m_timeResolution.toTimeAxisGroupSize());
            newAudit.setInitialStartUnit(newTime);
        });
    }

    N4TimeResolution getTimeResolution() {
        return m_timeResolution;
    }

    /**
     * Builds the activity query: grouped on a descending "timeline" time axis with the
     * resolution's group size, an origin of now cropped to that size, at most MAXITEMSPERGROUP
     * items per group, and the API's location and involved filters.
     */
    private AllActivities scopeForResoultion(final N4TimeResolution timeResolution) {
        final AllActivities activities = new AllActivities();
        activities.setWithStoryIDFilter();
        final GroupByConfiguration groupByConfig = new GroupByConfiguration("timeline");
        final TimeAxisConfiguration axisConfig = new TimeAxisConfiguration();
        axisConfig.setAxisDirection(AxisConfiguration.AxisDirection.DESCENDING);
        axisConfig.setGroupSize(timeResolution.toTimeAxisGroupSize());
        groupByConfig.setAxis(axisConfig);
        activities.itemLimitPerGroup = MAXITEMSPERGROUP;
        // Without a location the query is not limited to any target.
        if (m_api.mcLocation != null) {
            activities.targetsALL = Collections.singletonList(m_api.mcLocation);
        }
        activities.setInvolvedFilter(m_api.involved);
        final DateTime singleGroupTimeOrigin = new DateTime().cropToDate(axisConfig.getGroupSize());
        axisConfig.setGroupOrigin(singleGroupTimeOrigin);
        activities.groupBy = groupByConfig;
        return activities;
    }

    /**
     * Adjusts the shown item count, clamping at zero; a count of 3 with delta -5 becomes 0.
     */
    void chgItemCount(final int delta) {
        m_itemCount += delta;
        if (0 > m_itemCount) {
            m_itemCount = 0;
        }
    }

    /**
     * Adjusts the first shown index, clamping at zero so it never points before the adapter's
     * start.
     */
    void chgItemStartIndex(final int delta) {
        m_itemStartIndex += delta;
        if (0 > m_itemStartIndex) {
            m_itemStartIndex = 0;
        }
    }

    /**
     * Debug log of the viewport and window ranges in the same coordinate frame, with optional
     * extra text.
     */
    private void dumpViewPort(final String at, final String info) {
        final Rect viewportRect = getDynamicViewsViewportRect();
        N4Log.d(LOG_TAG, "%s: viewport (%d/%d), adapter (%d/%d), baseSttIdx: %d, baseCount: %d%s", at,
                viewportRect.top, viewportRect.bottom, m_adapterWindowOffset,
                m_adapterWindowOffset + m_adapterWindowHeight, m_itemStartIndex, m_itemCount,
                null == info ? "" : info);
    }

    /**
     * Gives the viewport relative to the top placeholder's top edge, clipped to the area that ends
     * at the bottom placeholder. Example: viewport 12000..13000 with the top placeholder at 200
     * gives 11800..12800.
     */
    private Rect getDynamicViewsViewportRect() {
        final Rect viewportRect = new Rect();
        super.calcViewportRect(viewportRect);
        if (m_bottomPlaceholderView == null) {
            // Without placeholders there is no item area, so the rect is intersected with a band
            // of zero height at 0.
            viewportRect.intersect(viewportRect.left, 0, viewportRect.right, 0);
        } else {
            final int topPlaceTop = m_topPlaceholderView.getTop();
            viewportRect.set(viewportRect.left, viewportRect.top - topPlaceTop, viewportRect.right,
                    viewportRect.bottom - topPlaceTop);
            // clip to the area between the placeholders
            viewportRect.intersect(viewportRect.left, 0, viewportRect.right, m_bottomPlaceholderView.getBottom() - topPlaceTop);
        }
        return viewportRect;
    }

    /**
     * Height of the placeholder area in the same frame as getDynamicViewsViewportRect, so a
     * viewport bottom equal to it means the end was reached.
     */
    private int getDynamicViewsHeight() {
        if (m_bottomPlaceholderView == null) {
            return 0;
        }
        return m_bottomPlaceholderView.getBottom() - m_topPlaceholderView.getTop();
    }

    /**
     * Decides whether a scroll needs a new window. Inside the window, nearing an edge in the
     * scroll direction shifts it by half a viewport of items. Outside the window it jumps to the
     * top, to the end, or to an index estimated from the pixel distance.
     */
    private void handleViewportMoves(final int movedBy, final int viewportHeight) {
        if (m_dataAdapter == null) {
            return;
        }
        final Rect viewportRect = getDynamicViewsViewportRect();
        // Nothing to compare before the placeholders exist or when the clipped viewport is empty.
        if (0 == viewportRect.height()) {
            return;
        }
        if (0 == m_adapterWindowHeight) {
            return;
        }
        final int adapterWindowBottom = m_adapterWindowOffset + m_adapterWindowHeight;
        // reload when the viewport comes within a third of its height to a window edge
        final int limit = viewportHeight / 3;
        dumpViewPort("movedBy", ", y: " + movedBy + ", viewportHeight: " + viewportHeight + ", limit: " + limit);
        boolean createNewViews = true;
        boolean checkViewPort = false;
        // Viewport still within the loaded pixel range, allowing FUZZYOFFSET slack on both sides.
        if (m_adapterWindowOffset - FUZZYOFFSET <= viewportRect.top
                && viewportRect.bottom <= adapterWindowBottom + FUZZYOFFSET) {
            // viewport is still within the loaded window
            final boolean nearTop = movedBy <= 0 && 0 != m_adapterWindowOffset
                    && m_adapterWindowOffset + limit >= viewportRect.top;
            final boolean nearBottom = movedBy >= 0 && adapterWindowBottom - limit <= viewportRect.bottom;
            if (nearTop || nearBottom) {
                // Example: 6000 px over 30 items gives 200 px; with an 1200 px viewport the limit
                // is 400 px and three items are shifted.
                final int averageItemHeight = m_adapterWindowHeight / m_dataAdapter.getWindowSize();
                // shift by the number of items fitting into half a viewport
                final int itemsToShift = viewportHeight / 2 / averageItemHeight;
                final int shiftItemsBy = nearTop && movedBy <= 0 ? -itemsToShift : itemsToShift;
                // Measured against the adapter's own start, so the window lands at
                // m_itemStartIndex plus the shift even if the adapter's window differs from the
                // shown one.
                final long shiftBy = m_itemStartIndex + shiftItemsBy - m_dataAdapter.getWindowStartIndex();
                if (0 != shiftBy) {
                    m_dataAdapter.moveActiveWindow(shiftBy, new N4ListUIAdapterContextInfo(viewportRect.top, 0,
                            false, true));
                }
            }
        } else {
            long newItemStartIndex;
            int scrollOffset;
            if (0 == viewportRect.top) {
                // reached the top
                newItemStartIndex = 0;
                scrollOffset = 0;
            } else if (viewportRect.bottom == getDynamicViewsHeight()) {
                // reached the bottom
                newItemStartIndex = m_dataAdapter.size();
                // MIN_VALUE marks the scroll offset as don't care: onReady accepts it at any
                // viewport position and generateItemViews skips offset corrections.
                scrollOffset = Integer.MIN_VALUE;
            } else {
                if (m_adapterWindowOffset > viewportRect.top) {
                    // scrolled up
                    scrollOffset = -(m_adapterWindowOffset - viewportRect.top + (viewportHeight / 2));
                } else {
                    // scrolled down
                    scrollOffset = viewportRect.bottom - adapterWindowBottom + (viewportHeight / 2);
                }
                final int itemWindowSize = m_dataAdapter.getWindowSize();
                final int effectiveItemWindowSize = m_dataAdapter.getEffectiveWindowSize();
                final int numberOfItems;
                // Uses the smaller of the nominal and effective window sizes, falling back to the
                // nominal size when nothing is loaded; 30 and 12 give 12.
                if (0 == effectiveItemWindowSize || itemWindowSize < effectiveItemWindowSize) {
                    numberOfItems = itemWindowSize;
                } else {
                    numberOfItems = effectiveItemWindowSize;
                }
                final int averageItemHeight = m_adapterWindowHeight / numberOfItems;
                final int itemsToShift;
                if (0 < averageItemHeight) {
                    itemsToShift = scrollOffset / averageItemHeight;
                } else {
                    itemsToShift = 0;
                }
                newItemStartIndex = m_itemStartIndex + itemsToShift;
                final long itemCount = m_dataAdapter.size();
                // Example: with 100 items, a window of 30 and an estimate of 85, the start becomes
                // 70; with fewer items than the window it becomes 0.
                if (newItemStartIndex + itemWindowSize > itemCount) {
                    // keep the window within the adapter's range
                    newItemStartIndex = Math.max(0, itemCount - itemWindowSize);
                }
                // The jump is estimated, so existing views may be reused and the result is checked
                // again after layout.
                checkViewPort = true;
                createNewViews = false;
            }
            final long shiftBy = newItemStartIndex - m_dataAdapter.getWindowStartIndex();
            // The top and bottom jumps keep createNewViews true, so they are sent even when
            // shiftBy is 0.
            if (createNewViews || 0 != shiftBy) {
                m_dataAdapter.moveActiveWindow(shiftBy,
                        new N4ListUIAdapterContextInfo(viewportRect.top, scrollOffset, createNewViews, checkViewPort));
            }
        }
    }

    long getItemCount() {
        return m_itemCount;
    }

    /**
     * Keeps the placeholders as the first and last children, creating them on the first insert.
     * Index -1 appends before the bottom placeholder; other indexes are clamped, so with [top, A,
     * bottom] 0 becomes 1 and 5 becomes 2.
     */
    @Override
    public void addView(final View child, int index) {
        if (null == m_topPlaceholderView) {
            m_topPlaceholderView = new N4ScrollPlaceholderView(getContext());
            m_topPlaceholderView.setSpace(-1, 0);
            // super.addView places the placeholder without going through this clamping.
            super.addView(m_topPlaceholderView, 0);
        }
        if (null == m_bottomPlaceholderView) {
            m_bottomPlaceholderView = new N4ScrollPlaceholderView(getContext());
            m_bottomPlaceholderView.setSpace(-1, 0);
            super.addView(m_bottomPlaceholderView);
        }
        // insert between the placeholders
        final int lastIndex = indexOfChild(m_bottomPlaceholderView);
        final int pos;
        if (-1 == index) {
            pos = lastIndex;
        } else {
            pos = index < 1 ? 1 : index > lastIndex ? lastIndex : index;
        }
        super.addView(child, pos);
    }

    /**
     * Clears the matching field when a tracked view leaves, so later code treats it as absent and
     * addView or showListStateIndicatorView make a new one.
     */
    @Override
    public void onChildViewRemoved(final View parent, final View child) {
        if (m_topPlaceholderView == child) {
            m_topPlaceholderView = null;
        } else if (m_bottomPlaceholderView == child) {
            m_bottomPlaceholderView = null;
        } else if (m_listStateIndicatorView == child) {
            m_listStateIndicatorView = null;
        } else if (m_jumpToTimeIndicatorView == child) {
            m_jumpToTimeIndicatorView = null;
        }
        super.onChildViewRemoved(parent, child);
    }

    /**
     * Registers as scroll handler, then picks the source: demo collection first, a query when no
     * activities were given, else the given activities grouped. It builds the adapter and requests
     * the first window from index 0.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getScrollContainerView().setScrollingHandler(this);
        if (null != m_api) {
            m_api.impl_attachView(this);
            // not laid out yet: accept any scroll offset
            final int scrollOffset = 0 == getHeight() ? Integer.MIN_VALUE : getDynamicViewsViewportRect().top;
            final Object scope;
            if (null != m_api.demoCollection) {
                scope = m_api.demoCollection;
            } else if (null == m_api.activities || m_api.activities.isEmpty()) {
                // no activities given: query them by scope
                scope = scopeForResoultion(m_api.timeResolution);
            } else {
                scope = N4UIActivityBlock.getGroupActivity(m_api.activities.iterator(), m_api.mcLocation, 4);
            }
            m_dataAdapter = new N4ListUIDataAdapter<>(this, this, scope, 0);
            // Only query sources deliver raw groups that need converting into activity blocks.
            if (scope instanceof Scope<?>) {
                m_dataAdapter.setGroupConverter(s_groupConverter);
            }
            m_isInLoading = true;
            m_dataAdapter.setActiveWindow(0, INITIAL_WINDOW_SIZE,
                    new N4ListUIAdapterContextInfo(scrollOffset, 0, false, false));
            final N4RequestHeaderFooterContainersViewContextInfo containerViewContextInfo = new N4RequestHeaderFooterContainersViewContextInfo(
                    1);
            if (N4ViewHelper.requestViewContextInfo(this, containerViewContextInfo)) {
                containerViewContextInfo.getHeaderContainerView();
            }
        }
    }

    /**
     * true adds the state indicator, directly after the jump marker if there is one, else at 0,
     * which addView moves to 1 past the top placeholder. false removes it and stores what
     * _removeN4View returns.
     */
    public N4StateIndicatorElementView showListStateIndicatorView(final boolean bVisible) {
        if (bVisible) {
            final N4StateIndicatorElementView view = m_listStateIndicatorView;
            int pos = 0;
            if (null != m_jumpToTimeIndicatorView) {
                // place after jump-to-time indicator if exists
                pos = indexOfChild(m_jumpToTimeIndicatorView) + 1;
            }
            final N4StateIndicatorElementView listIndView = _addN4View(view, N4StateIndicatorElementView.class, 17, pos);
            m_listStateIndicatorView = listIndView;
        } else {
            m_listStateIndicatorView = _removeN4View(m_listStateIndicatorView);
        }
        return m_listStateIndicatorView;
    }

    public N4StateIndicatorElementView getListStateIndicatorView() {
        return m_listStateIndicatorView;
    }

    /**
     * Clears every child, placeholders included, and resets m_itemCount before showing the
     * indicator; m_itemStartIndex is left as it was.
     */
    public void setListIndicator(final String text, final DataState state) {
        // remove all views if any and show list indicator
        removeAllViews();
        m_itemCount = 0L;
        final N4ListStateIndicatorView view = showListStateIndicatorView(true).getListStateIndicatorView();
        view.setState(state);
        view.getTextView().setText(text);
    }

    /**
     * Syncs item views with the adapter window. It reuses views where old and new ranges overlap,
     * adding or trimming at the ends, or else rebuilds them all. It then sets the placeholder
     * heights and window offset and checks the view count.
     */
    private void generateItemViews(final N4ListUIDataAdapter<N4UIActivityBlock> dataAdapter,
                                   boolean createNewViews, long wndStartIndex, final int scrollOffsetCorrect) {
        // With || the removal call only runs when the first test fails, and it removes the state
        // indicator as a side effect; keepViews compares the field before and after that call.
        if (!createNewViews) {
            // a removed state indicator forces rebuilding all views
            final boolean keepViews = null != m_jumpToTimeIndicatorView && null != m_listStateIndicatorView
                    && 0 == dataAdapter.getEffectiveWindowSize()
                    || getListStateIndicatorView() == showListStateIndicatorView(false);
            createNewViews = !keepViews;
        }
        if (createNewViews) {
            removeAllViews();
        }
        // An empty adapter ends here with the empty indicator, whatever the window state.
        if (0 == dataAdapter.size()) {
            // empty adapter
            if (!createNewViews) {
                removeAllViews();
            }
            setListIndicator(I18N.translate("n4.ui.chat.emptyitems"), DataState.EMPTY);
            return;
        }
        final long wndSize = dataAdapter.getEffectiveWindowSize();
        // An empty window after jumpTo turns the marker into a bottom ending with an empty
        // indicator below it, and forces a rebuild.
        if (0 == wndSize) {
            // no window data
            if (null != m_jumpToTimeIndicatorView) {
                m_jumpToTimeIndicatorView.setTimelineEnding(N4TimeIndicatorElementView.TimelineEnding.BOTTOM);
                final N4StateIndicatorElementView stateIndView = showListStateIndicatorView(true);
                final N4ListStateIndicatorView listStateIndicatorView = stateIndView.getListStateIndicatorView();
                listStateIndicatorView.setState(DataState.EMPTY);
                listStateIndicatorView.getTextView().setText(I18N.translate("n4.ui.chat.emptyitems"));
                createNewViews = true;
            }
        }
        final long oldItemStartIndex = m_itemStartIndex;
        final boolean isAtTop = 0 == wndStartIndex;
        if (!createNewViews) {
            // Overlap codes, as the log names them: 0 none, 1 left, 2 right, 3 inside, 4 outside;
            // with no shown items nothing can overlap.
            final int overlap = 0 == m_itemCount ? 0
                    : N4ListUIAdapterRangeHelper.overlapsRange(wndStartIndex, wndSize, m_itemStartIndex, m_itemCount);
            final String overlapDir = 0 == overlap ? "NOT" : 1 == overlap ? "LEFT" : 2 == overlap ? "RIGHT" : 4 == overlap ? "OUTSIDE" : 3 == overlap ? "INSIDE" : "??";
            final long windowEndIndex = wndStartIndex + wndSize;
            N4Log.d(LOG_TAG, "overlaps: %s, adapter: (%d->%d), view: (%d->%d), scrollOffsetCorrect: %d",
                    overlapDir, wndStartIndex, windowEndIndex - 1, m_itemStartIndex, m_itemStartIndex + m_itemCount - 1,
                    -scrollOffsetCorrect);
            if (0 == overlap) {
                // Undoes the requested scroll correction before discarding everything, unless the
                // window height is still unknown or the offset is 0 or the MIN_VALUE marker.
                if (0 != m_adapterWindowHeight && 0 != scrollOffsetCorrect && Integer.MIN_VALUE != scrollOffsetCorrect) {
                    correctScrollOffset(-scrollOffsetCorrect);
                }
                // nothing to reuse, so thrash current views and create
                removeAllViews();
                createNewViews = true;
            } else {
                final N4ActivityFeedBlockViewHandler handler = new N4ActivityFeedBlockViewHandler(this);
                // Example for code 1: shown 10..29, window 15..34; items 30..34 are pushed, then
                // the first five views are shifted out.
                if (1 == overlap) {
                    // append the missing items at the end
                    long index;
                    for (index = m_itemStartIndex + m_itemCount; index < windowEndIndex; ++index) {
                        handler.pushItemView(dataAdapter.get(index), dataAdapter.getGroupInfoOfIndex(index), index);
                    }
                    // drop items now before the window start
                    final long shiftItemsBy = wndStartIndex - m_itemStartIndex;
                    if (0 < shiftItemsBy) {
                        // The flag is false when the offset is the MIN_VALUE don't-care marker.
                        handler.shiftItemViews(shiftItemsBy, Integer.MIN_VALUE != scrollOffsetCorrect);
                    }
                } else if (2 == overlap) {
                    // prepend the missing items at the start
                    for (long index = m_itemStartIndex; wndStartIndex < index; ) {
                        handler.unshiftItemView(dataAdapter.get(--index), dataAdapter.getGroupInfoOfIndex(index), index, Integer.MIN_VALUE != scrollOffsetCorrect);
                    }
                    // remove obsolete items
                    final long numberOfItemsToRemove = m_itemStartIndex + m_itemCount - wndSize - wndStartIndex;
                    if (0 < numberOfItemsToRemove) {
                        handler.popItemViews(numberOfItemsToRemove);
                    }
                } else if (3 == overlap) {
                    // unshift first items
                    for (long index = m_itemStartIndex; wndStartIndex < index; ) {
                        handler.unshiftItemView(dataAdapter.get(--index), dataAdapter.getGroupInfoOfIndex(index), index, Integer.MIN_VALUE != scrollOffsetCorrect);
                    }
                    // and push last items
                    long index;
                    for (index = m_itemStartIndex + m_itemCount; index < windowEndIndex; ++index) {
                        handler.pushItemView(dataAdapter.get(index), dataAdapter.getGroupInfoOfIndex(index), index);
                    }
                } else {
                    // just remove items outside the window
                    final long removeAtBegin = wndStartIndex - m_itemStartIndex;
                    if (0 < removeAtBegin) {
                        handler.shiftItemViews(removeAtBegin, Integer.MIN_VALUE != scrollOffsetCorrect);
                    }
                    final long removeAtEnd = m_itemStartIndex + m_itemCount - windowEndIndex;
                    if (0 < removeAtEnd) {
                        handler.popItemViews(removeAtEnd);
                    }
                }
                if (m_topPlaceholderView != null) {
                    // blank space above unless the window starts at the top
                    m_topPlaceholderView.setSpace(-1, isAtTop ? 0 : 10000);
                    // When the at-top state flips, the 10000 px of placeholder that appears or
                    // disappears is offset in the scroll position so the visible items stay put.
                    if (isAtTop != (0 == oldItemStartIndex)) {
                        if (isAtTop) {
                            if (0 < getDynamicViewsViewportRect().top) {
                                correctScrollOffset(-10000);
                            }
                        } else {
                            correctScrollOffset(10000);
                        }
                    }
                }
                if (m_bottomPlaceholderView != null) {
                    // blank space below unless the window reaches the end
                    final boolean isAtEnd = (m_dataAdapter
                            .getWindowStartIndex() + wndSize) >= m_dataAdapter
                            .size();
                    m_bottomPlaceholderView.setSpace(-1, isAtEnd ? 0 : 10000);
                }
            }
        }
        if (createNewViews) {
            // populate the views of the current window
            m_itemStartIndex = wndStartIndex;
            m_itemCount = 0L;
            final N4ActivityFeedBlockViewHandler handler = new N4ActivityFeedBlockViewHandler(this);
            for (long pushedItems = 0; pushedItems < wndSize; ) {
                handler.pushItemView(dataAdapter.get(wndStartIndex), dataAdapter.getGroupInfoOfIndex(wndStartIndex), wndStartIndex);
                ++pushedItems;
                ++wndStartIndex;
            }
            if (m_topPlaceholderView != null) {
                // adjust to reflect start positon
                m_topPlaceholderView.setSpace(-1, isAtTop ? 0 : 10000);
                if (isAtTop != (0 == oldItemStartIndex)) {
                    if (isAtTop) {
                        if (0 < getDynamicViewsViewportRect().top) {
                            correctScrollOffset(-10000);
                        }
                    } else if (Integer.MIN_VALUE != scrollOffsetCorrect) {
                        correctScrollOffset(10000);
                    }
                }
            }
            if (null != m_bottomPlaceholderView) {
                // adjust to reflect last data
                final boolean isAtEnd = (m_dataAdapter.getWindowStartIndex() + wndSize) >= m_dataAdapter.size();
                m_bottomPlaceholderView.setSpace(-1, isAtEnd ? 0 : 10000);
            }
        }
        // the window starts below the top placeholder unless it is at the top
        m_adapterWindowOffset = isAtTop ? 0 : 10000;
        dumpViewPort("after generateViews", null);
        // check of whitebox state
        final int itemsCount = getChildCount();
        int realCount = 0;
        for (int i = 0; i < itemsCount; ++i) {
            final View child = getChildAt(i);
            if (child instanceof N4ActivityBlockElementView) {
                realCount++;
            }
        }
        // A mismatch is only reported through the factory; processing continues.
        if (m_itemCount != realCount) {
            N4Factory.getInstance().errorOccured("invalid count of items: expected: " + m_itemCount + ", is: " + realCount);
        }
    }

    /* *** N4ListUIDataAdapterListener implementation  ************************/

    @Override
    public void onReady(final N4ListUIDataAdapter<N4UIActivityBlock> dataAdapter,
                        @SuppressWarnings("unused") final long actStartIndex, final long wndStartIndex,
                        final Object bundle) {
        // assure that list adapter has not been detached yet
        if (isAttachedToWindow() && null != bundle) {
            // Applied only while attached and when the request carried context. The viewport top
            // must still equal the recorded offset, or the offset must be MIN_VALUE; otherwise
            // views built for an old position would not match, and the data is dropped. The
            // loading flag is cleared either way.
            final N4ListUIAdapterContextInfo contextInfo = (N4ListUIAdapterContextInfo) bundle;
            final Rect viewportRect = getDynamicViewsViewportRect();
            if (contextInfo.scrollOffset == viewportRect.top
                    || contextInfo.scrollOffset == Integer.MIN_VALUE) {
                // only if we were on scroll offset intended to create views -> otherwise maybe wrong view port
                generateItemViews(dataAdapter, contextInfo.createNewViews, wndStartIndex, contextInfo.scrollOffsetCorrect);
                m_checkViewPortAfterLoadData = contextInfo.checkViewPortAfterLoadData;
            }
        }
        m_isInLoading = false;
    }

    @Override
    public void onTotalNumberOfItemsChanged(final N4ListUIDataAdapter<N4UIActivityBlock> dataAdapter,
                                            final long itemCount) {
    }

    /**
     * Errors outside a pending load leave the shown items untouched; during a load everything is
     * replaced by the error indicator.
     */
    @Override
    public void onError(N4ListUIDataAdapter<N4UIActivityBlock> dataAdapter, String at) {
        if (m_isInLoading) {
            setListIndicator(I18N.translate("n4.ui.chat.loadingerror"), DataState.ERROR);
            m_isInLoading = false;
        }
    }

    /**
     * Moves the window 50 items forward when the adapter reports an item added at its end, tagged
     * with the current viewport top.
     */
    @Override
    public void onItemAddedAtEnd(final N4ListUIDataAdapter<N4UIActivityBlock> dataAdapter) {
        final Rect viewportRect = getDynamicViewsViewportRect();
        dataAdapter.moveActiveWindow(50L, new N4ListUIAdapterContextInfo(viewportRect.top, 0, false, false));
    }

    /**
     * Keeps the shown start index in the adapter's index space when the adapter shifts its
     * indexes.
     */
    @Override
    public void onAdapterStartMoved(final N4ListUIDataAdapter<N4UIActivityBlock> dataAdapter,
                                    final long deltaIndex) {
        m_itemStartIndex += deltaIndex;
    }

    /**
     * Sent after changeTimeResolution swaps the source; rebuilds from index 0 with no scroll
     * correction.
     */
    @Override
    public void onNewSource(N4ListUIDataAdapter<N4UIActivityBlock> dataAdapter) {
        if (isAttachedToWindow()) {
            m_adapterWindowOffset = 0;
            generateItemViews(dataAdapter, true, 0L, 0);
        }
        m_isInLoading = false;
    }

    @SuppressWarnings("unused")
    @Override
    public void onNotificationReceived(N4ListUIDataAdapter<N4UIActivityBlock> dataAdapter,
                                       Notification notification) {
    }

    /**
     * Event indexes are relative to the adapter window; each case adds getWindowStartIndex to get
     * the absolute item index.
     */
    @Override
    public void onChange(final N4ListUIDataAdapter<N4UIActivityBlock> dataAdapter,
                         final N4ListUIDataAdapterEvent event) {
        if (!isAttachedToWindow()) {
            return;
        }
        switch (event.type) {
            case ADDED: {
                final long itemIndex = dataAdapter.getWindowStartIndex() + event.index;
                final N4ActivityFeedBlockViewHandler handler = new N4ActivityFeedBlockViewHandler(this);
                @SuppressWarnings("unchecked")
                final N4UIActivityBlock uiActivityBlock = (N4UIActivityBlock) event.item;
                // First item into an empty list: the indicator and any leftovers are cleared, and
                // the shown range starts at this item.
                if (0 == m_itemCount) {
                    // hide state indicator, clear view items and insert first item view
                    showListStateIndicatorView(false);
                    removeAllViews();
                    // adjust offset to view and push item
                    m_itemStartIndex = itemIndex;
                    handler.pushItemView(uiActivityBlock, dataAdapter.getGroupInfoOfIndex(itemIndex), itemIndex);
                } else {
                    handler.insertItemViewAt(itemIndex, uiActivityBlock);
                }
                break;
            }
            // A changed item is rebound in place; items that are not shown are ignored.
            case MODIFIED: {
                final N4ActivityBlockElementView blockView = findViewAtItemIndex(
                        dataAdapter.getWindowStartIndex() + event.index);
                if (null != blockView) {
                    @SuppressWarnings("unchecked")
                    final N4UIActivityBlock activityBlock = dataAdapter.get(dataAdapter.getWindowStartIndex() + event.index);
                    updateItemView(blockView, activityBlock);
                }
                break;
            }
            // A move is a removal followed by an insert at moveTo, both relative to the same
            // window start.
            case MOVED: {
                final long blockOffset = dataAdapter.getWindowStartIndex();
                final N4ActivityBlockElementView blockView = findViewAtItemIndex(event.index+blockOffset);
                if (null != blockView) {
                    removeItemView(blockView);
                    final long itemIndex = blockOffset + event.moveTo;
                    final N4ActivityFeedBlockViewHandler handler = new N4ActivityFeedBlockViewHandler(this);
                    @SuppressWarnings("unchecked")
                    final N4UIActivityBlock uiActivityBlock = (N4UIActivityBlock) event.item;
                    handler.insertItemViewAt(itemIndex, uiActivityBlock);
                }
                break;
            }
            case REMOVED: {
                final N4ActivityBlockElementView blockView = findViewAtItemIndex(
                        dataAdapter.getWindowStartIndex() + event.index);
                if (null != blockView) {
                    removeItemView(blockView);
                    // removeItemView lowers m_itemCount, so removing the last view switches to the
                    // empty indicator.
                    if (0 == m_itemCount) {
                        // if empty now then set indicator
                        setListIndicator(I18N.translate("n4.ui.chat.emptyitems"), DataState.EMPTY);
                    }
                }
                break;
            }
            case REPLACED: {
                @SuppressWarnings("unchecked")
                final N4UIActivityBlock activityBlock = dataAdapter
                        .get(dataAdapter.getWindowStartIndex() + event.index);
                final N4ActivityBlockElementView blockView = findViewAtItemIndex(
                        dataAdapter.getWindowStartIndex() + event.index);
                if (null != blockView) {
                    updateItemView(blockView, activityBlock);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Also removes a time marker directly above the block, so no marker is left without its item;
     * m_itemCount drops by one in every call.
     */
    void removeItemView(final N4ActivityBlockElementView blockView) {
        int viewIndex = indexOfChild(blockView);
        if (-1 != viewIndex) {
            if (viewIndex > 0 && getChildAt(viewIndex - 1) instanceof N4TimeIndicatorElementView) {
                viewIndex--;
                removeViewAt(viewIndex);
            }
            removeViewAt(viewIndex);
        }
        m_itemCount--;
    }

    void updateItemView(final N4ActivityBlockElementView blockView, final N4UIActivityBlock uiActivityBlock) {
        blockView.setActivityBlock(uiActivityBlock);
    }

    /**
     * Finds a view by counting only block element children from m_itemStartIndex. Example: start
     * 40 and index 42 give the third block view; indexes before the start or past the last view
     * give null.
     */
    N4ActivityBlockElementView findViewAtItemIndex(final long itemIndex) {
        long scanItemIndex = itemIndex - m_itemStartIndex;
        if (0 > scanItemIndex) {
            return null;
        }
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            final View child = getChildAt(i);
            if (child instanceof N4ActivityBlockElementView) {
                if (0 == scanItemIndex) {
                    return (N4ActivityBlockElementView) child;
                }
                --scanItemIndex;
            }
        }
        return null;
    }

    /* *** N4ScrollingHandler implementation   ********************************/

    @SuppressWarnings("unused")
    @Override
    public void getRealScrollRange(final int[] scrollRange) {
    }

    @SuppressWarnings("unused")
    @Override
    public void getRealScrollPosition(final int[] scrollPos) {
    }

    /**
     * Only vertical movement and the parent height matter for the window logic.
     */
    @Override
    public void onViewportMovedBy(@SuppressWarnings("unused") final int offsetHorizontal,
                                  final int offsetVertical,
                                  @SuppressWarnings("unused") final int oldOffset,
                                  final int parentHeight) {
        handleViewportMoves(offsetVertical, parentHeight);
    }

    /**
     * Records the height only on a change of 100 px or more, so 1000 to 1050 is ignored and small
     * resizes do not resize the window.
     */
    @Override
    public void onBeforeMeasureContent(@SuppressWarnings("unused") final int widthMeasureSpec, final int heightMeasureSpec) {
        final int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (100 <= Math.abs(m_viewportHeight - parentHeight)) {
            m_viewportHeightChanged = true;
            m_viewportHeight = parentHeight;
        }
    }

    @SuppressWarnings("unused")
    @Override
    public void onBeforeLayoutContent(final int w, final int h) {
    }

    @Override
    public void onAfterLayoutContent() {
        N4Log.v(LOG_TAG, "onAfterLayoutContent");
        // check if generating views moved viewport out of window
        if (m_checkViewPortAfterLoadData) {
            m_checkViewPortAfterLoadData = false;
            final Rect rect = getDynamicViewsViewportRect();
            final int outsideWindowOffset;
            final int outsideWindowPos;
            if (rect.top < m_adapterWindowOffset) {
                outsideWindowPos = -1;
                outsideWindowOffset = -(m_adapterWindowOffset - rect.top);
            } else if (rect.bottom > m_adapterWindowOffset + m_adapterWindowHeight) {
                outsideWindowPos = 1;
                outsideWindowOffset = rect.bottom - (m_adapterWindowOffset + m_adapterWindowHeight);
            } else {
                outsideWindowPos = 0;
                outsideWindowOffset = 0;
            }
            // Small misses within FUZZYOFFSET are accepted.
            if (0 != outsideWindowOffset && Math.abs(outsideWindowOffset) > FUZZYOFFSET) {
                dumpViewPort("after layout of generateViews - need to correct " +
                                ((1 == outsideWindowPos) ? "bottom" : "top"),
                        ", diff: " + outsideWindowOffset);
                final int averageItemHeight = m_adapterWindowHeight / m_dataAdapter.getWindowSize();
                final int itemsToShift;
                if (0 < averageItemHeight) {
                    // shift by at least one item
                    itemsToShift = outsideWindowPos + (outsideWindowOffset / averageItemHeight);
                } else {
                    itemsToShift = outsideWindowPos;
                }
                final long newItemStartIndex = m_itemStartIndex + itemsToShift;
                final long shiftBy = newItemStartIndex - m_dataAdapter.getWindowStartIndex();
                // The miss becomes scrollOffsetCorrect, and the current top must still match when
                // onReady runs.
                m_dataAdapter.moveActiveWindow(shiftBy, new N4ListUIAdapterContextInfo(rect.top,
                        outsideWindowOffset, false, false));
            }
        }
    }

    @Override
    public void onAfterMeasureContent() {
    }

    /**
     * After layout, applies any pending scroll increment once. If the viewport height changed and
     * items exist, it resizes the window to three viewport heights of items; otherwise it records
     * the real height of the item views.
     */
    @Override
    protected void onLayoutChildren(final int l, final int t) {
        super.onLayoutChildren(l, t);
        if (null != m_dataAdapter) {
            if (m_scrollOffsetIncrementingViews != null) {
                final N4ScrollOffsetIncrementingViews scrollOffsetInc = m_scrollOffsetIncrementingViews;
                m_scrollOffsetIncrementingViews = null;
                final int scrollOffsetCorrect = scrollOffsetInc.getViewsHeight();
                correctScrollOffset(scrollOffsetCorrect);
                dumpViewPort("after layout", ", scrollOffset: " + scrollOffsetCorrect);
            }
            if (m_viewportHeightChanged) {
                // viewport height changed: size the adapter window to three viewport heights
                if (0L < m_itemCount) {
                    final N4ActivityFeedBlockViewHandler helper = new N4ActivityFeedBlockViewHandler(this);
                    final int averageItemHeight = helper.getAverageItemHeight();
                    final int windowHeight = 3 * m_viewportHeight;
                    // Example: an 800 px viewport and 120 px items give 2400 / 120 = 20 items.
                    final int newItemWindowSize = windowHeight / averageItemHeight;
                    if (newItemWindowSize != m_dataAdapter.getWindowSize()) {
                        final Rect rect = getDynamicViewsViewportRect();
                        final long itemCount = m_dataAdapter.size();
                        long newWndStartIndex = m_itemStartIndex;
                        // Example: 100 items, start 90, new size 20: since 90 > 20 the start
                        // becomes 80. With 25 items and start 10 it becomes 0.
                        if (newWndStartIndex + newItemWindowSize > itemCount) {
                            newWndStartIndex = m_itemStartIndex > newItemWindowSize ? itemCount - newItemWindowSize : 0L;
                        }
                        m_dataAdapter.setActiveWindow(newWndStartIndex, newItemWindowSize, new N4ListUIAdapterContextInfo(rect.top, 0, false, false));
                    }
                    m_adapterWindowHeight = windowHeight;
                    m_viewportHeightChanged = false;
                }
            } else {
                m_adapterWindowHeight = new N4ActivityFeedBlockViewHandler(this).getItemsHeight();
            }
        }
    }

    /**
     * Hands each child view the config section for its type; other views fall back to the base
     * class.
     */
    @Override
    protected void onUpdateItemConfig(final N4BoxType type, final N4ViewHandler viewHandler) {
        final N4ActivityFeedContentType config = (N4ActivityFeedContentType) type;
        if (viewHandler instanceof N4ActivityBlockElementView) {
            viewHandler.updateConfig(config.get_ActivityBlockElement());
        } else if (viewHandler instanceof N4TimeIndicatorElementView) {
            viewHandler.updateConfig(config.get_TimeIndicatorElement());
        } else if (viewHandler instanceof N4BookmarkElementView) {
            viewHandler.updateConfig(config.get_BookmarkElement());
        } else if (viewHandler instanceof N4StateIndicatorElementView) {
            viewHandler.updateConfig(config.get_StateIndicatorElement());
        } else if (viewHandler instanceof N4InlineFooterElementView) {
            viewHandler.updateConfig(config.get_InlineFooterElement());
        } else {
            super.onUpdateItemConfig(type, viewHandler);
        }
    }

    /**
     * The state indicator gets its section directly, in addition to the base class update.
     */
    @Override
    protected void onUpdateConfig(final N4BoxType type) {
        final N4ActivityFeedContentType config = (N4ActivityFeedContentType) type;
        final N4StateIndicatorElementView stateIndicator = m_listStateIndicatorView;
        if (stateIndicator != null) {
            stateIndicator.updateConfig(config.get_StateIndicatorElement());
        }
        super.onUpdateConfig(type);
    }
}
