/*
 * A view container that puts one content view under an optional header area and footer area, and
 * makes the content scrollable by wrapping it in a lazily created clip view and scroll view. The
 * container measures and lays out the header, footer and content itself. When the header and
 * footer overlap the content, it passes their heights to the scroll view as top and bottom
 * offsets. Scroll callbacks from the scroll view are forwarded to an optional attached handler.
 * Nested containers form a chain through getNextScrollContainerView, and activation counters
 * decide which level scrolls actively and draws scroll edge lines.
 */
package com.n4.framework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DeviceContextConfig;
import com.n4.framework.uidl.generated.N4Line;
import com.n4.framework.uidl.generated.N4ScrollContainerType;
import com.n4.framework.view.data.N4UIScrollContainerPushData;
import com.n4.framework.view.draganddrop.N4DragAndDropHelper;
import com.n4.framework.view.footercontainers.N4FooterContainerView;
import com.n4.framework.view.notifications.N4NotificationOverlayView;
import com.n4.framework.view.widget.N4FooterAreaView;
import com.n4.framework.view.widget.N4HeaderAreaView;

import java.util.ArrayList;
import java.util.List;

public abstract class N4ScrollContainerView extends N4ScrollContainerBaseView implements
        N4ScrollingContentHandler, N4ScrollingHandler {

    private static final int TEST_OFFSET = 0;

    /**
     * The current content; it is a child of the scroll view while m_scrollView is set, otherwise a
     * direct child of this container.
     */
    protected View m_contentView;
    /**
     * Created together with m_scrollView in setScrollableContent and cleared together with it in
     * removeOldContentView, so both are null or both are set.
     */
    private N4ClipView m_clipView;
    private int m_scrollAxis;
    private N4ScrollView m_scrollView;
    private N4NotificationOverlayView m_notificationOverlayView;
    private boolean m_dockingAllowed = true;
    private ArrayList<N4ViewGroup> m_dockableViews;
    private ArrayList<N4ViewportListener> m_viewportChangeListener;
    private N4ScrollingHandler m_scrollingHandler;
    private N4DeviceContextConfig.N4ScrollingConfig m_scrollingConfig;
    private boolean m_headerFooterOverlap = false;
    /**
     * Height left for content after header and footer, recomputed on every measure pass;
     * getNetContentHeight returns the value from the last pass.
     */
    private int m_netContentHeight;
    /**
     * Edge flags set by showScrollEdge; a line is drawn only while the flag is set and
     * isActiveScrolling holds.
     */
    private boolean m_headerScrollEdge = false;
    private boolean m_footerScrollEdge = false;

    public N4ScrollContainerView(Context context) {
        super(context);
    }

    /**
     * Get the configured scroll axis.
     *
     * @return current scroll axis
     */
    public int getScrollAxis() {
        return this.m_scrollAxis;
    }

    /**
     * Attach a scroll handler to react on viewport movements.
     *
     * @param handler handler to attach
     */
    public void setScrollingHandler(N4ScrollingHandler handler) {
        this.m_scrollingHandler = handler;
    }

    /**
     * Clears the handler only if it is the same instance as the one attached, so a stale detach
     * cannot remove a newer handler.
     */
    public void detachScrollingContentHandler(N4ScrollingHandler handler) {
        if (m_scrollingHandler == handler) {
            m_scrollingHandler = null;
        }
    }

    /**
     * Returns the attached scrollable content handler or null if none.
     *
     * @return attached handler or null
     */
    public N4ScrollingHandler getScrollingHandler() {
        return this.m_scrollingHandler;
    }

    public boolean isDragAndDropScrollable() {
        // Drag-and-drop scrolling needs both a scroll view and this level being the actively
        // scrolling one.
        return (this.m_scrollView != null) && isActiveScrolling();
    }

    public boolean doDragAndDropScrolling(float x, float y, float headway, N4DragAndDropHelper dndHelper) {
        return this.m_scrollView != null ? this.m_scrollView.doDragAndDropScrolling(x, y, headway, dndHelper) : false;
    }

    public void onDragEntered() {
        if (this.m_scrollView != null) {
            this.m_scrollView.onDragEntered();
        }
    }

    public void onDragLeft() {
        if (this.m_scrollView != null) {
            this.m_scrollView.onDragLeft();
        }
    }

    public void onDragEnded() {
        if (this.m_scrollView != null) {
            this.m_scrollView.onDragEnded();
        }
    }

    public boolean isReorderableScrollable() {
        return (this.m_scrollView != null);
    }

    public boolean doReorderingScrolling(float x, float y, float headway) {
        if (this.m_scrollView == null) {
            return false;
        }

        int[] pos = new int[2];
        // The scroll view works in its own coordinates, so the position is converted first; e.g. a
        // scroll view at (0, 120) inside this view turns y = 300 into 180.
        N4ViewHelper.calcViewPosInView(this, this.m_scrollView, pos);

        return this.m_scrollView.doReorderingScrolling(x - pos[0], y - pos[1], headway);
    }

    @Override
    public void onStartUserScrolling() {
    }

    @Override
    public void onViewportMovedBy(int xmov, int ymov, int dx, int dy) {
        // Each forwarding callback does nothing without a handler; for the out-array variants the
        // arrays are then left untouched, so callers should fill them with defaults first.
        if (this.m_scrollingHandler != null) {
            this.m_scrollingHandler.onViewportMovedBy(xmov, ymov, dx, dy);
        }
    }

    @Override
    public void onBeforeMeasureContent(int offsetX, int offsetY) {
        if (this.m_scrollingHandler != null) {
            this.m_scrollingHandler.onBeforeMeasureContent(offsetX, offsetY);
        }
    }

    @Override
    public void onAfterMeasureContent() {
        if (this.m_scrollingHandler != null) {
            this.m_scrollingHandler.onAfterMeasureContent();
        }
    }

    @Override
    public void onBeforeLayoutContent(int offsetX, int offsetY) {
        if (this.m_scrollingHandler != null) {
            this.m_scrollingHandler.onBeforeLayoutContent(offsetX, offsetY);
        }
    }

    @Override
    public void onAfterLayoutContent() {
        if (this.m_scrollingHandler != null) {
            this.m_scrollingHandler.onAfterLayoutContent();
        }
    }

    @Override
    public void getRealScrollRange(int[] out) {
        if (this.m_scrollingHandler != null) {
            this.m_scrollingHandler.getRealScrollRange(out);
        }
    }

    @Override
    public void getRealScrollPosition(int[] out) {
        if (this.m_scrollingHandler != null) {
            this.m_scrollingHandler.getRealScrollPosition(out);
        }
    }

    public int getNetContentHeight() {
        return this.m_netContentHeight;
    }

    /**
     * Calculates the viewport rectangle of a child view.
     *
     * @param child child view
     * @param rect receives the viewport rectangle
     */
    public void calcChildViewViewportRect(final View child, final Rect rect) {
        if (this.m_scrollView != null) {
            this.m_scrollView.calcChildViewViewportRect(child, rect);
        } else {
            rect.left = 0;
            rect.top = 0;
            rect.right = child.getWidth();
            rect.bottom = child.getHeight();
        }
    }

    public boolean calcChildViewVisibleRect(final View child, final Rect rect, final int headerFooterPos) {
        if (this.m_scrollView != null) {
            return this.m_scrollView.calcChildViewVisibleRect(child, rect, headerFooterPos);
        } else {
            // Fallback covers this container's full size and returns false, as no scroll view
            // could compute the visible part.
            rect.left = 0;
            rect.top = 0;
            rect.right = getWidth();
            rect.bottom = getHeight();
            return false;
        }
    }

    /**
     * Returns the next parent containing a scroll widget or null if the next view is
     * not a scroll container.
     *
     * @return Next scroll container or null
     */
    public N4ScrollContainerView getNextScrollContainerView() {
        N4ViewHandler nextParent = getNextViewHandlerParent();
        if (nextParent != null) {
            N4ScrollContainerView nextContainer = nextParent.getScrollContainerView();
            // An encapsulating container is skipped, and the outer container counts only if its
            // scroll view actually contains this view; otherwise the chain ends here.
            if ((nextContainer != null) && !nextContainer.isEncapsulatingScrollContainer()) {
                N4ScrollView nextScrollView = nextContainer.m_scrollView;
                if ((nextScrollView != null) && N4ViewHelper.isChildFrom(nextScrollView, this)) {
                    return nextContainer;
                }
            }
        }
        return null;
    }

    /**
     * Add hint to show edge decoration for next scrollable.
     *
     * @param encapsulated top scrollable controls hint setting
     * @param footer true if footer edge line should be affected
     * @param show true if edge should be shown
     */
    public void showScrollEdge(boolean encapsulated, boolean footer, boolean show) {
        // Hints from an encapsulated caller are ignored, and edges are redrawn only when a flag
        // really changes.
        if (!encapsulated) {
            if (footer) {
                if (m_footerScrollEdge != show) {
                    m_footerScrollEdge = show;
                    updateScrollEdges();
                }
            } else if (m_headerScrollEdge != show) {
                m_headerScrollEdge = show;
                updateScrollEdges();
            }
        }
    }

    /**
     * Updates layers after scroll setting changes.
     */
    private void updateScrollEdges() {
        // draw scroll edges only, if scrolling is active
        boolean active = isActiveScrolling();
        N4HeaderAreaView headerAreaView = getHeaderAreaView();
        if (headerAreaView != null) {
            // Passing null instead of the config tells the area to drop its edge line.
            headerAreaView.showScrollEdgeLine(active && m_headerScrollEdge ? m_scrollingConfig : null);
        }
        N4FooterAreaView footerAreaView = getFooterAreaView();
        if (footerAreaView != null) {
            footerAreaView.showScrollEdgeLine(active && m_footerScrollEdge ? m_scrollingConfig : null);
        }
    }

    /**
     * Change state of modal deactive state
     *
     * @param diff change of untouched state
     */
    public final void changeModeDeactive(int diff) {
        // Works as a nesting counter: the view only reacts when the count moves to or from zero.
        // E.g. 0 → +1 switches it off, and +1 again only moves it to 2. Callers must undo each
        // diff with its negative.
        boolean oldState = (m_deactiveModeCount == 0);
        m_deactiveModeCount += diff;
        boolean newState = (m_deactiveModeCount == 0);

        if (oldState != newState) {
            if (m_scrollView != null) {
                m_scrollView.invalidateActiveScrolling();

                updateScrollEdges();
            }
        }

        // The same diff is passed outward whether or not the state here changed, so every level in
        // the chain keeps a matching count.
        N4ScrollContainerView nextContainer = getNextScrollContainerView();
        if (nextContainer != null) {
            nextContainer.changeModeDeactive(diff);
        }
    }

    /**
     * Change state of imported/passive deactive state
     *
     * @param diff change of untouched state
     */
    public final void changeDeactive(int diff) {
        // Same counting rule as changeModeDeactive, on a separate counter that isActiveScrolling
        // treats differently: an encapsulating container ignores this counter but not the mode
        // counter.
        boolean oldState = (m_deactiveCount == 0);
        m_deactiveCount += diff;
        boolean newState = (m_deactiveCount == 0);

        if (oldState != newState) {
            if (m_scrollView != null) {
                m_scrollView.invalidateActiveScrolling();

                updateScrollEdges();
            }
        }

        N4ScrollContainerView nextContainer = getNextScrollContainerView();
        if (nextContainer != null) {
            nextContainer.changeDeactive(diff);
        }
    }

    /**
     * Switches the active scrolling mode and propagates the change to the next container.
     *
     * @param active true to make scrolling active
     */
    public void setActiveScrollingMode(boolean active) {
        if (m_activeMode == active) {
            return;
        }

        m_activeMode = active;
        if (m_scrollView != null) {
            m_scrollView.invalidateActiveScrolling();

            updateScrollEdges();
        }

        N4ScrollContainerView nextContainer = getNextScrollContainerView();
        if (nextContainer != null) {
            // Activating this level adds one to the outer container's deactive count, and
            // deactivating removes it, so only one level of a nested chain scrolls actively at a
            // time.
            nextContainer.changeDeactive(active ? 1 : -1);
        }
    }

    /**
     * Returns the very first container in a hierarchy, which scroll state is "active".
     *
     * @return active container
     */
    private N4ScrollContainerView getTopMostActiveScrollContainer() {
        if (isActiveScrolling()) {
            return this;
        }

        // Walks outward until a container reports active scrolling; if none does, the chain ends
        // back at this container.
        N4ScrollContainerView container = getNextScrollContainerView();
        if (container != null) {
            return container.getTopMostActiveScrollContainer();
        }

        return this;
    }

    /**
     * Scroll hierarchy in order to set the content view visible.
     *
     * @param childView child view to set visible
     * @param clipLeft left clip offset
     * @param clipTop top clip offset
     */
    public void makeChildViewVisible(View childView, int clipLeft, int clipTop) {
        // Scrolling is done by the first active container found walking outward, because an
        // inactive inner scroll view does not move.
        N4ScrollView sv = getTopMostActiveScrollContainer().m_scrollView;
        if (sv != null) {
            sv.makeChildViewVisible(childView, clipLeft, clipTop);
        }
    }

    public void addViewportChangeListener(N4ViewportListener listener) {
        if (m_viewportChangeListener == null) {
            // Created on first use; duplicates are allowed, and remove drops only the first
            // matching entry.
            m_viewportChangeListener = new ArrayList<N4ViewportListener>(32);
        }

        m_viewportChangeListener.add(listener);
    }

    public void removeViewportChangeListener(N4ViewportListener listener) {
        if (m_viewportChangeListener != null) {
            m_viewportChangeListener.remove(listener);
        }
    }

    public void onViewportChanged(boolean change) {
        if (m_viewportChangeListener != null) {
            // Listeners are called in the order they were added; they must not add or remove
            // listeners during the callback, since the list is being iterated.
            for (N4ViewportListener listener : m_viewportChangeListener) {
                listener.onViewportChanged(change);
            }
        }
    }

    public void enableDocking(boolean enable) {
        if (m_dockingAllowed != enable) {
            m_dockingAllowed = enable;
            // Requires a scroll view to exist, as m_scrollView is used without a check here.
            m_scrollView.updateDocking(enable);
        }
    }

    /**
     * See super method.
     */
    @Override
    public boolean isDockingAllowed() {
        return m_dockingAllowed;
    }

    /**
     * See super method.
     */
    @Override
    public List<? extends N4ViewGroup> getDockableViews() {
        // Returns the live list, or null if no header was ever attached.
        return m_dockableViews;
    }

    /**
     * Registers a header that docks on top.
     *
     * @param dockableView header to dock on top
     */
    public void attachDockableHeader(N4ViewGroup dockableView) {
        if (m_dockableViews == null) {
            m_dockableViews = new ArrayList<N4ViewGroup>(16);
        }

        // Dockable headers are made to catch touch events before they are registered.
        dockableView.setCatchTouchEvents(true);
        m_dockableViews.add(dockableView);
    }

    public void detachDockableHeader(N4ViewGroup dockableView) {
        if (m_dockableViews != null) {
            m_dockableViews.remove(dockableView);
        }
    }

    private void removeOldContentView(boolean clear) {
        // Without a scroll view the content was added directly to this container, so it is removed
        // here; with a scroll view it stays inside the scroll view unless clear is set.
        if ((m_contentView != null) && (m_scrollView == null)) {
            removeView(m_contentView);
        }

        // Full teardown: the clip view leaves the hierarchy and both wrappers drop their content
        // and are released, so the next setScrollableContent builds new ones.
        if (clear && (m_scrollView != null)) {
            super.removeView(m_clipView);
            m_clipView.setContentView(null);
            m_scrollView.setContentView(null);
            m_clipView = null;
            m_scrollView = null;
        }
    }

    /**
     * Push current states and replace content.
     *
     * @param pushView new content view to push on top of existing content
     * @return return all relevant data for later restore
     */
    public N4UIScrollContainerPushData pushScrollableContentView(View pushView) {
        // Returns null when the content is not scrollable, so there is nothing to push;
        // restoreScrollableContentView ignores a null argument.
        if (m_scrollView == null) {
            return null;
        }

        // save states
        N4UIScrollContainerPushData pushData = new N4UIScrollContainerPushData();
        int[] pos = new int[2];
        // The resettable position is stored rather than the raw scroll offset, so it can be passed
        // back to setContentView on restore.
        m_scrollView.getResetableScrollPosition(pos);
        pushData.scrollPositionX = pos[0];
        pushData.scrollPositionY = pos[1];
        pushData.contentView = m_contentView;

        if (pushView != null) {
            setScrollableContent(pushView, true);
        } else {
            // A null push view keeps the current content but scrolls it back to the origin.
            m_scrollView.resetScrollPosition(0, 0);
        }

        return pushData;
    }

    /**
     * Push data to restore content and saved parameter
     *
     * @param pushData data returned by a previous push
     */
    public void restoreScrollableContentView(final N4UIScrollContainerPushData pushData) {
        if (pushData != null) {
            // Restores the saved content and passes the saved position with the reset flag set, so
            // the old scroll offset comes back.
            setScrollableContent(pushData.contentView, true, pushData.scrollPositionX, pushData.scrollPositionY);
        }
    }

    public void resetScrollablePosition() {
        if (m_scrollView == null) {
            return;
        }

        m_scrollView.resetScrollPosition(0, 0);
    }

    /**
     * Set a e scrollable content. The content view goes directly into the ScrollView.
     *
     * @param contentView scroll container
     */
    public void setScrollableContent(View contentView) {
        setScrollableContent(contentView, true);
    }

    /**
     * Set a e scrollable content. The content view goes directly into the ScrollView.
     *
     * @param contentView scroll container
     * @param clearScrollPosition true if scroll position should be reset.
     */
    public void setScrollableContent(View contentView, boolean clearScrollPosition) {
        setScrollableContent(contentView, clearScrollPosition, 0, 0);
    }

    /**
     * Set a e scrollable content. The content view goes directly into the ScrollView.
     *
     * @param contentView scroll container
     * @param clearScrollPosition true if scroll position should be reset.
     * @param left scrolling left position.
     * @param top scrolling top position.
     */
    public void setScrollableContent(View contentView, boolean clearScrollPosition, int left, int top) {

        // Setting the same content again only moves the scroll position when asked, which avoids
        // rebuilding the view tree.
        if ((m_contentView == contentView) && (m_scrollView != null)) {
            if (clearScrollPosition) {
                m_scrollView.resetScrollPosition(left, top);
            }

            return;
        }

        // A null content clears the scroll wrappers fully; a non-null one keeps them, so a
        // replacement reuses the existing scroll view.
        removeOldContentView(contentView == null);
        m_contentView = contentView;

        if (m_contentView != null) {
            if (m_scrollView == null) {
                m_clipView = new N4ClipView(getContext());
                m_scrollView = new N4ScrollView(this, getContext());
                // On first creation the scroll view always starts at 0, 0, whatever left and top
                // were passed.
                m_scrollView.setContentView(m_contentView, true, 0, 0);
                m_clipView.setContentView(m_scrollView);
                // Index 0 puts the clip view first among the children, so it is drawn before any
                // child added after it.
                super.addView(m_clipView, 0);

                // The new scroll view needs the scrolling config and edge state that
                // onUpdateConfig may already have set before it existed.
                updateScrollStates();
            } else {
                m_scrollView.setContentView(m_contentView, clearScrollPosition, left, top);
            }
        }
    }

    public void resetScrollPosition(int left, int top) {
        m_scrollView.resetScrollPosition(left, top);
    }

    public void getResetableScrollPosition(int[] pos) {
        m_scrollView.getResetableScrollPosition(pos);
    }

    /**
     * Sets a e content view without scrolling. Scroll container must be free of
     * scrollable/scrolling-possible items and children.
     *
     * @param contentView new content view
     */
    public void setNoneScrollableContent(View contentView) {
        // Runs whenever a scroll view exists, even for the same content, so switching to
        // non-scrollable mode always removes the wrappers.
        if ((m_contentView != contentView) || (m_scrollView != null)) {
            removeOldContentView(true);
            m_contentView = contentView;
            if (m_contentView != null) {
                super.addView(m_contentView, 0);
            }
        }
    }

    @Override
    public int checkChildWidth(N4ViewHandler child, N4ViewOptions options, N4BoxType boxType,
            int widthSize) {
        // scrollable content wraps instead of filling the parent
        if ((m_contentView == child) && (widthSize == -1) &&
                isHorizontalScrollingAllowed()) {
            // The existing comment's wrap rule applies only to the content view and only along an
            // axis that can scroll.
            return -2;
        }
        return super.checkChildWidth(child, options, boxType, widthSize);
    }

    @Override
    public int checkChildHeight(N4ViewHandler child, N4ViewOptions options, N4BoxType boxType,
            int heightSize) {
        // scrollable content wraps instead of filling the parent
        if ((m_contentView == child) && (heightSize == -1) &&
                isVerticalScrollingAllowed()) {
            return -2;
        }
        return super.checkChildHeight(child, options, boxType, heightSize);
    }

    @Override
    protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) {

        N4ViewOptions options = getViewOptions();

        int sizeWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = View.MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = View.MeasureSpec.getMode(heightMeasureSpec);

        int boxHorizontal = 0;
        int boxVertical = 0;

        // Padding entries 0 and 1 are added as horizontal space and entries 2 and 3 as vertical
        // space, matching how onLayoutChildren uses entries 0 and 2 as left and top offsets.
        N4BoxType config = getBoxConfig();
        if (config != null) {
            int[] padding = getPadding(options, config);
            boxHorizontal += (padding[0] + padding[1]);
            boxVertical += (padding[2] + padding[3]);
        }

        // check for net space without padding
        int availableWidth = sizeWidth - boxHorizontal;
        int availableHeight = sizeHeight - boxVertical;

        // tuning: calculate header space
        int headerView = 0;
        View headerContainer = getHeaderAreaHolderView();
        if (headerContainer != null) {
            measureChild(options, headerContainer, availableWidth, modeWidth, availableHeight, 0);
            headerView = headerContainer.getMeasuredHeight();
        }

        // E.g. height 800 with 10 padding top and bottom leaves 780; a 100 high header leaves 680
        // for content and footer.
        int netViewPort = availableHeight - headerView;
        m_netContentHeight = netViewPort;
        // tuning: calculate footer space
        int footerView = 0;
        View footerContainer = getFooterAreaHolderView();
        if (footerContainer != null) {
            // check for actionbar behavior
            N4FooterAreaView footerView2 = getFooterAreaView();
            // A footer container with a tool box is measured once with measure mode off, so the
            // height left for content can be worked out and given to the footer. It is then
            // measured again below with the mode on.
            if ((footerView2 instanceof N4FooterContainerView) &&
                    ((N4FooterContainerView) footerView2).getToolBoxView() != null) {
                N4FooterContainerView footerContainerView =
                        (N4FooterContainerView) footerView2;
                footerContainerView.setFooterMeasureMode(false);
                measureChild(options, footerContainer, availableWidth, modeWidth, availableHeight, 0);
                // Continuing the example, an 80 high footer leaves 600 as net content height.
                m_netContentHeight = netViewPort - footerContainer.getMeasuredHeight();
                footerContainerView.setNetContentHeight(m_netContentHeight);
                footerContainerView.setFooterMeasureMode(true);
            }

            // measure footer
            measureChild(options, footerContainer, availableWidth, modeWidth, availableHeight, 0);

            // retrieve footer area
            footerView = footerContainer.getMeasuredHeight();
        }

        // analyze content space
        int innerWidth = 0;
        int innerHeight = 0;
        if (m_clipView != null) {
            // With overlap, the clip view gets the full height, and the header and footer heights
            // become scroll view insets so content can scroll beneath them.
            if (m_headerFooterOverlap) {
                // set space for header and footer into scrollview
                m_scrollView.setTopOffset(headerView);
                m_scrollView.setBottomOffset(footerView);

                m_clipView.measure(View.MeasureSpec.makeMeasureSpec(availableWidth, modeWidth),
                        View.MeasureSpec.makeMeasureSpec(availableHeight, modeHeight));

                innerWidth = m_clipView.getMeasuredWidth();
                innerHeight = m_clipView.getMeasuredHeight();
            } else {
                // Without overlap, the clip view only gets the space between header and footer,
                // e.g. 680 − 80 = 600, and the reported height adds both areas back.
                m_clipView.measure(View.MeasureSpec.makeMeasureSpec(availableWidth, modeWidth),
                        View.MeasureSpec.makeMeasureSpec(netViewPort - footerView, modeHeight));

                innerWidth = m_clipView.getMeasuredWidth();
                innerHeight = headerView + m_clipView.getMeasuredHeight() + footerView;
            }
        } else if (m_contentView != null) {
            // Plain content gets a fixed width or height only when the parent's mode is EXACTLY;
            // otherwise the limit is 0.
            int limit = (modeWidth == View.MeasureSpec.EXACTLY ? availableWidth : 0);
            int height = (modeHeight == View.MeasureSpec.EXACTLY ? netViewPort - footerView : 0);
            measureChild(options, m_contentView,
                    limit,
                    availableWidth,
                    modeWidth,
                    height,
                    netViewPort - footerView,
                    modeHeight, 0);

            innerWidth = m_contentView.getMeasuredWidth();
            innerHeight = headerView + m_contentView.getMeasuredHeight() + footerView;
        }

        // calculate outer dimension
        int serverWidth = innerWidth + boxHorizontal;
        int serverHeight = innerHeight + boxVertical;

        // The wanted size is the inner size plus padding, resolved against the parent's measure
        // specs.
        int screenWidth = N4ViewHelper.resolveMeasureWidth(this, this, serverWidth, widthMeasureSpec);
        int screenHeight = N4ViewHelper.resolveMeasureHeight(this, this, serverHeight, heightMeasureSpec);

        super.setMeasuredDimension(screenWidth, screenHeight);

        // tuning: check if scroll edges should be updated
        updateScrollEdges();
    }

    @Override
    protected void onLayoutChildren(int width, int height) {

        N4ViewOptions options = getViewOptions();
        int offsetX = 0;
        int offsetY = 0;
        N4BoxType config = getBoxConfig();

        if (config != null) {
            int[] padding = getPadding(options, config);
            offsetX += padding[0];
            offsetY += padding[2];
            width -= (padding[0] + padding[1]);
            height -= (padding[2] + padding[3]);
        }

        int headerArea = 0;
        View headerContainer = getHeaderAreaHolderView();
        if (headerContainer != null) {
            headerArea = headerContainer.getMeasuredHeight();
            // The header sits at the top-left padding corner, with its measured size.
            setChildLayout(headerContainer, offsetX, offsetY, headerContainer.getMeasuredWidth(),
                    headerArea);
        }

        int availHeight = offsetY + height;
        int footerHeight = 0;
        int footerArea = availHeight;
        View footerContainer = getFooterAreaHolderView();
        if (footerContainer != null) {
            footerHeight = footerContainer.getMeasuredHeight();
            // The footer is placed so that it ends at the bottom padding edge; e.g. with top
            // offset 10, height 780 and footer 80, it starts at 710.
            footerArea = availHeight - footerHeight;
            setChildLayout(footerContainer, offsetX, footerArea, footerContainer.getMeasuredWidth(),
                    footerHeight);
        }

        if (m_clipView != null) {
            if (m_headerFooterOverlap) {
                m_clipView.layout(offsetX, offsetY, offsetX + width, availHeight);
            } else {
                // Without overlap, the clip view fills the band from below the header down to the
                // top of the footer.
                m_clipView.layout(offsetX, headerArea + offsetY, offsetX + width, footerArea);
            }
        } else if (m_contentView != null) {
            setChildLayout(m_contentView, offsetX, headerArea + offsetY, m_contentView.getMeasuredWidth(),
                    m_contentView.getMeasuredHeight());
        }

        if (m_notificationOverlayView != null) {
            // An overlay inside the scroll view is placed by the scroll view; any other overlay is
            // placed here, using the scroll view's extra offsets when there is one.
            if ((m_scrollView != null) && N4ViewHelper.isChildFrom(m_scrollView, m_notificationOverlayView)) {
                m_scrollView.updateNotificationOverlapView(m_notificationOverlayView);
            } else {
                int headerOffset = 0;
                int footerOffset = 0;
                if (m_scrollView != null) {
                    m_scrollView.updateNotificationOverlapView(null);
                    headerOffset = m_scrollView.getAdditionalTopOffset();
                    footerOffset = m_scrollView.getAdditionalBottomOffset();
                } else if (m_notificationOverlayView.getParent() != this) {
                    footerArea -= headerArea;
                    headerArea = 0;
                }

                m_notificationOverlayView.layoutOverlay(width, offsetX, headerArea, footerArea, headerOffset, footerOffset);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        // The helper gets this container before super's attach handling runs, so it is already set
        // during that handling.
        m_helper.setScrollContainerView(this);
        super.onAttachedToWindow();
    }

    @Override
    public int getFlowDirection(N4BoxType config) {
        int flow = 1;
        // The existing comment links the flag with number 10 to the scroll axis. Axis 1 maps to
        // flow 3, axes 2 and 3 map to flow 1, and any other value or a non-scroll-container config
        // maps to −1.
        if ((config != null) && (config instanceof N4ScrollContainerType)) {
            N4ScrollContainerType container = (N4ScrollContainerType) config;
            // no scroll axis configured
            if (!container.has(10)) {
                return flow;
            }

            int direction = container.get_scrollAxis();
            if (1 == direction) {
                flow = 3;
            } else if ((2 == direction) || (3 == direction)) {
                flow = 1;
            } else {
                flow = -1;
            }
        } else {
            flow = -1;
        }
        return flow;
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        // The config is cast unchecked, so it must be an N4ScrollContainerType.
        N4ScrollContainerType container = (N4ScrollContainerType) config;

        N4ViewOptions options = getViewOptions();
        m_scrollingConfig = options.getScrollingConfig();

        m_scrollAxis = container.get_scrollAxis();

        // Config and axis are stored before updateScrollStates pushes them to the scroll view and
        // before super handles the rest of the config.
        updateScrollStates();

        super.onUpdateConfig(config);
    }

    /**
     * Takes the scroll config and sends it to the children.
     */
    private void updateScrollStates() {
        N4ScrollView childView = m_scrollView;
        // Nothing is pushed until both a scroll view and a scrolling config exist;
        // setScrollableContent and onUpdateConfig each call this, so whichever comes second
        // completes it.
        if (childView == null) {
            return;
        }

        N4DeviceContextConfig.N4ScrollingConfig scrollingConfig = m_scrollingConfig;
        if (scrollingConfig == null) {
            return;
        }

        childView.setScrollingConfig(scrollingConfig);

        // tuning: check if scroll edges should be updated
        updateScrollEdges();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent touch) {
        boolean result = super.onInterceptTouchEvent(touch);
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent touch) {
        return super.onTouchEvent(touch);
    }

    @Override
    public boolean requestViewContextInfo(N4RequestViewContextInfo contextInfo) {
        N4RequestViewContextInfo.ContextInfoType type = contextInfo.getContextInfoType();
        // Only this request type is handled here: the object is stored as the overlay that
        // onLayoutChildren places, and true reports the request as handled.
        if (N4RequestViewContextInfo.ContextInfoType.SET_NOTIFICATION_OVERLAP_AT_SCROLLCONTAINER_VIEW == type) {
            N4RequestViewObjectContextInfo objectInfo = (N4RequestViewObjectContextInfo) contextInfo;
            m_notificationOverlayView = (N4NotificationOverlayView) objectInfo.getObject();
            return true;
        }

        return super.requestViewContextInfo(contextInfo);
    }

    /**
     * Returns true if this container currently scrolls actively.
     *
     * @return true if active
     */
    @Override
    public boolean isActiveScrolling() {
        // Mode deactivation always turns scrolling off. Otherwise the container is active if it is
        // encapsulating, or if its deactive count is zero and it is either switched active or has
        // no outer scroll container. So the outermost container scrolls by default.
        return (m_deactiveModeCount == 0) && (((m_deactiveCount == 0)
                && (m_activeMode || (getNextScrollContainerView() == null))) || isEncapsulatingScrollContainer());
    }

    /**
     * Returns true of contents can be scrolled in vertical direction.
     *
     * @return true if scrolling is possible.
     */
    @Override
    public boolean isVerticalScrollingAllowed() {
        int scrollAxis = getScrollAxis();
        // Axis 3 enables both directions; axis 2 is vertical only and axis 1 horizontal only.
        return (scrollAxis == 2) || (scrollAxis == 3);
    }

    /**
     * Returns true of contents can be scrolled in horizontal direction.
     *
     * @return true if scrolling is possible.
     */
    @Override
    public boolean isHorizontalScrollingAllowed() {
        int scrollAxis = getScrollAxis();
        return (scrollAxis == 1) || (scrollAxis == 3);
    }

    @Override
    public void adjustScrollDistance(N4ScrollView sv, View child, int[] dest, float[] timeline) {
    }

    @Override
    public void measureScrollContent(N4ScrollView sv, View child, int availWidth, int netWidth, int modeWidth,
            int availHeight, int netHeight, int modeHeight, int[] availSize) {

        N4ViewOptions options = getViewOptions();

        // tuning: check contents setup and adjust scrolling mode
        N4BoxType childConfig = null;
        N4ViewHandler handler = null;
        // The child's box config is read only when the content is a view handler; otherwise both
        // stay null for the size lookups below.
        if (m_contentView instanceof N4ViewHandler) {
            handler = (N4ViewHandler) m_contentView;
            childConfig = handler.getBoxConfig();
        }

        int widthLimit = 0;
        int widthMode = 0;
        // On a scrolling axis the mode stays 0, which is MeasureSpec.UNSPECIFIED, so the content
        // can grow past the viewport; the limit is set only for an exact parent size.
        if (isHorizontalScrollingAllowed()) {
            if (modeWidth == View.MeasureSpec.EXACTLY) {
                widthLimit = availWidth;
            }
        } else {
            int scrollWidth = getChildWidth(handler, options, childConfig);
            // On a fixed axis the child's configured size decides the mode: −1 or −2 keep the
            // parent's mode, and any other value is measured as EXACTLY.
            widthMode = ((scrollWidth == -1) || (scrollWidth == -2) ? modeWidth : View.MeasureSpec.EXACTLY);
        }

        int heightLimit = 0;
        int heightMode = 0;
        if (isVerticalScrollingAllowed()) {
            if (modeHeight == View.MeasureSpec.EXACTLY) {
                heightLimit = availHeight + TEST_OFFSET;
            }
        } else {
            int scrollHeight = getChildHeight(handler, options, childConfig);
            heightMode = ((scrollHeight == -1) || (scrollHeight == -2) ? modeHeight : View.MeasureSpec.EXACTLY);
        }

        measureChild(options, m_contentView,
                widthLimit,
                availWidth,
                widthMode,
                heightLimit,
                availHeight + TEST_OFFSET,
                heightMode);

        // The content's measured size is handed back to the scroll view through availSize as the
        // scrollable content size.
        availSize[0] = m_contentView.getMeasuredWidth();
        availSize[1] = m_contentView.getMeasuredHeight();
    }

    @Override
    public void layoutScrollContent(boolean changed, N4ScrollView sv, View child, int minWidth, int minHeight, int maxWidth, int maxHeight) {
        int contentWidth = child.getMeasuredWidth();
        int contentHeight = child.getMeasuredHeight();
        // The content is always placed at the origin of the scroll view, which scrolls it by its
        // own offset rather than by moving the content.
        m_contentView.layout(0, 0, contentWidth, contentHeight + TEST_OFFSET);
    }

    @Override
    public void scrollContentTo(N4ScrollView sv, View child, int scrollX, int scrollY) {
        sv.scrollContentTo(scrollX, scrollY);
    }

    @Override
    public void scrollContentBy(N4ScrollView sv, View child, int deltaX, int deltaY) {
        sv.scrollContentBy(deltaX, deltaY);
    }

    @Override
    public void adjustDockingArea(N4ScrollView sv, View child, int leftTop, int leftBottom,
            int rightTop, int rightBottom, int recLefttop, int recLeftBottom, int recRightTop, int recRightBottom) {
    }

    @Override
    public void getScrollSnapOffsets(N4ScrollView sv, View child, int[] sourcePosition, int[] snapLimit) {
    }

    @Override
    public void getScrollPosition(N4ScrollView sv, View child, int[] scrollPosition) {
        scrollPosition[0] = sv.getScrollX();
        scrollPosition[1] = sv.getScrollY();
    }

    @Override
    public void getScrollRange(N4ScrollView sv, View child, int[] scrollSize) {
        // The scroll range is the child's laid-out size, so it is 0 until the child has been laid
        // out.
        scrollSize[0] = child.getWidth();
        scrollSize[1] = child.getHeight() + TEST_OFFSET;
    }

    public static final void drawScrollEdge(N4ViewGroup viewGroup, Canvas canvas, boolean mapXY, boolean bottom, N4DeviceContextConfig.N4ScrollingConfig scrollConfig) {
        if (scrollConfig != null) {
            int viewHeight;
            int viewWidth;
            // With mapXY false, width and height are swapped, so the same code draws a horizontal
            // line at the top or bottom edge instead of a vertical one at the left or right edge.
            if (mapXY) {
                viewWidth = viewGroup.getWidth();
                viewHeight = viewGroup.getHeight();
            } else {
                viewWidth = viewGroup.getHeight();
                viewHeight = viewGroup.getWidth();
            }

            // only views with extent
            if (viewWidth > 0) {
                // get scroll config and check decoration
                N4ViewOptions viewOptions = viewGroup.getViewOptions();
                N4Line scrollDecoration = scrollConfig.get_scrollLineStyle();
                // The line thickness is scaled by the view options, and nothing is drawn when it
                // scales to zero or less.
                int thicknessScrollDecoration = viewOptions.scale(scrollDecoration.getThickness());
                if (thicknessScrollDecoration > 0) {
                    N4Graphics graphics = N4Factory.getInstance().createGraphics(canvas);
                    int colorScrollDecoration = scrollDecoration.getColor().getARGBColor(viewOptions.getColorList());
                    // For the far edge the line is moved in by its own thickness; e.g. extent 50
                    // and thickness 2 give offset 48.
                    int offset = bottom ? viewWidth - thicknessScrollDecoration : 0;
                    if (mapXY) {
                        graphics.fillRect(offset, 0, thicknessScrollDecoration, viewHeight, colorScrollDecoration);
                    } else {
                        graphics.fillRect(0, offset, viewHeight, thicknessScrollDecoration, colorScrollDecoration);
                    }

                    // Each call creates its own graphics object for the canvas and releases it
                    // here after drawing.
                    graphics.release();
                }
            }
        }
    }

    public View getFooterAreaHolderView() {
        // The base version has no footer; subclasses that return a view here get it measured and
        // laid out by this container.
        return null;
    }

    public N4FooterAreaView getFooterAreaView() {
        return null;
    }

    public View getHeaderAreaHolderView() {
        return null;
    }

    public N4HeaderAreaView getHeaderAreaView() {
        return null;
    }

    /**
     * Returning true makes isActiveScrolling ignore the deactive count and the active mode. It
     * also makes this container skipped as an outer link and makes showScrollEdge ignore hints
     * marked encapsulated.
     */
    public boolean isEncapsulatingScrollContainer() {
        return false;
    }
}
