package com.n4.framework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;

import com.n4.framework.animation.N4Animation;
import com.n4.framework.animation.N4AnimationEndListener;
import com.n4.framework.animation.transformation.N4Transformation;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.uidl.N4GradientType;
import com.n4.framework.uidl.generated.N4Background;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ClearDockablesTrait;
import com.n4.framework.uidl.generated.N4DeviceContextConfig;
import com.n4.framework.uidl.generated.N4DockableTrait;
import com.n4.framework.uidl.generated.N4Line;
import com.n4.framework.uidl.generated.N4StyledBoxType;
import com.n4.framework.uidl.generated.N4UIDLTypes;
import com.n4.framework.uidl.generated.N4clearDockables;
import com.n4.framework.uidl.generated.N4dockable;
import com.n4.framework.view.desktop.N4ScreenView;
import com.n4.framework.view.draganddrop.N4DragAndDropHelper;
import com.n4.framework.view.frameset.N4FramesetSlotView;
import com.n4.framework.view.notifications.N4NotificationOverlayView;
import com.n4.framework.view.root.container.N4PopupLayerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * This view class provides functionality which allows touch scrolling and flying over any content along the x and y-axis
 * <p>
 * The scrolled content is set via the method {@link #setContentView(View)}.
 */
public final class N4ScrollView extends ViewGroup implements N4SwipeHandler, N4AnimationEndListener, Runnable {
  /**
   * Offset index of the distance by which a docked view is pushed.
   */
  private static final int OFFSET_PUSHED = 0;
  /**
   * Offset index which indicates if the scroll glow may be shown (value greater than 0).
   */
  private static final int OFFSET_SCROLLGLOW = 1;
  /**
   * Offset index of the additional offset which is taken by docked views.
   */
  private static final int OFFSET_ADDITIONAL = 2;
  /**
   * Offset index of the space between multiple docking elements.
   */
  private static final int OFFSET_ADDITIONAL_SPACING = 3;
  /**
   * Total number of offsets
   */
  private static final int OFFSET_COUNT = 4;
  /**
   * Not in active snap mode.
   */
  private static final int SNAP_MODE_NOT_IN_SNAP_MODE = 0;
  /**
   * Snap mode which makes a visible view position visible.
   */
  private static final int SNAP_MODE_VISIBLE = 1;
  /**
   * Snap mode which snaps the expand area.
   */
  private static final int SNAP_MODE_EXPAND = 2;
  /**
   * Snap mode which makes snap to docking.
   */
  private static final int SNAP_MODE_DOCKING = 3;
  /**
   * Snap mode which makes a visible view position visible.<br>
   * Same as {@link #SNAP_MODE_VISIBLE} but is only reached when snapping to docked element does not generate an
   * animation.
   */
  private static final int SNAP_MODE_VISIBLE_2 = 4;
  /**
   * Bottom additional offset which does not change the view rect bottom position.
   */
  private int m_bottomOffset;
  /**
   * The content view which gives the real view which is scrolled.
   */
  private View m_contentView;
  /**
   * The identified dockable views. If this value is null no docking element is setup.
   */
  private ArrayList<N4ViewGroup> m_dockableViews;
  /**
   * Optional notification overlay view which manages the logic to move the notification indicator view if needed when
   * scrolling.
   */
  private N4NotificationOverlayView m_notificationOverlayView;
  /**
   * The bottom expand offset.
   */
  private int m_expandBottomOffset;
  /**
   * The current top expand offset.
   */
  private int m_expandCurrOffset;
  /**
   * Optional expand handler which will manage expand events.
   */
  private N4ScrollingExpandHandler m_expandHandler;
  /**
   * Top expand offset.
   */
  private int m_expandTopOffset;
  /**
   * Expand offset above which snapping expands completely, otherwise the expand area is collapsed.
   */
  private int m_expandSnapThreshold;
  /**
   * The left offset.
   */
  private int m_leftOffset;
  /**
   * Handlers of the parent container which manage the content and the scrolling.
   */
  private N4ScrollingContentHandler m_contentHandler;
  /**
   * The constructor sets this to the same parent as m_contentHandler.
   */
  private N4ScrollingHandler m_scrollingHandler;
  /**
   * The last horizontal swipe distance.
   */
  private float m_lastHorizontalDistance;
  /**
   * The last vertical swipe distance.
   */
  private float m_lastVerticalDistance;
  /**
   * The largest y value of the view which should be visible.
   */
  private int m_makeVisibleMaxY;
  /**
   * The smallest y value of the view which should be visible.
   */
  private int m_makeVisibleMinY;
  /**
   * A view which should be made visible
   */
  private View m_makeVisibleView;
  /**
   * Reference to the layout parent ScrollContainerView.
   */
  private N4ScrollContainerView m_parent;
  /**
   * The right additional offset which does not change the view rect right position.
   */
  private int m_rightOffset;
  /**
   * Set by the first onLayout with content. It gates overlay updates and whether a reset counts as
   * a scroll change.
   */
  private boolean m_alreadyLayouted;
  /**
   * The animation for flying.
   */
  private N4Animation m_swipeFlyingAnimation;
  /**
   * The transformation of fly action
   */
  private N4ScrollFlyingTransformation m_swipeFlyingTransformation;
  /**
   * The swipe helper which manages the swipe actions
   */
  private N4SwipeHelper m_swipeHelper;
  /**
   * The top additional offset which does not change the view rect top position.
   */
  private int m_topOffset;
  /**
   * The navigation direction of the last scroll operation
   */
  private int[] m_lastDirections = new int[2];
  /**
   * Cached variable to avoid object creation operations when scrolling.
   */
  private int[] m_contentSize = new int[2];
  /**
   * Cached variables to avoid object creation operations when scrolling.
   */
  private int[] m_contentScrollPos = new int[2];
  /**
   * Cached variable to avoid object creation operations when scrolling.<br>
   * The variable holds the snap offsets which are used for the docking logic.
   */
  private int[] m_contentSnapOffsets = new int[2];
  /**
   * Cached variables to avoid object creation operations when scrolling.
   */
  private int[] m_maxScroll = new int[2];
  /**
   * Cached variable to avoid object creation operations when scrolling.
   */
  private int[] m_scrollCheck = new int[2];
  /**
   * Optional offset which is used to avoid overlap with global element.
   */
  private int m_bottomOverlapOffset = 0;
  /**
   * Rect describes the current visible rect of this view.<br>
   * The value can be null.
   */
  private Rect m_visibleRect;
  /**
   * The scrolling config to be used for this view.
   */
  private N4DeviceContextConfig.N4ScrollingConfig m_scrollingConfig;
  public N4ScrollView m_nextScrollView;
  /**
   * Indicates that a swipe drag or a flying animation is in progress.
   */
  private boolean m_inDrag;
  /**
   * Indicates if this view is in layout process. Special logic must be performed during layout process to ensure that
   * all things are correct done.
   */
  private boolean m_inLayout;
  /**
   * The last view which is make visible. This will be used when the view layout is invalidated to restore the correct
   * scroll position.
   */
  private View m_lastMakeVisibleFocusView;
  /**
   * These are vars of {@link #m_lastMakeVisibleFocusView}.
   *
   * @see #m_lastMakeVisibleFocusView
   */
  private int m_lastMakeVisibleFocusMaxY, m_lastMakeVisibleFocusMinY;
  /**
   * Indicates if is DragDrop handling is currently in progress.
   */
  private boolean m_inDragDrop;
  /**
   * The top offset which was used by the last layout.
   */
  private int m_lastTopOffset = -1;
  /**
   * The left offset which was used by the last layout.
   */
  private int m_lastLeftOffset = -1;
  /**
   * The last content width from when it was last calculated. Used to detect width and height changes.
   */
  private int m_lastContentWidth = -1, m_lastContentHeight = -1;
  /**
   * The last view port width. Used to detect width and height changes.
   */
  private int m_lastWidth = -1, m_lastHeight = -1;
  /**
   * The offsets for left side.<br>
   * This offsets will only be initialized when horizontal scrolling is allowed and docking views could be found.
   */
  private int[] m_leftOffsets = null;
  /**
   * The offsets for right side.<br>
   * This offsets will only be initialized when horizontal scrolling is allowed and docking views could be found.
   */
  private int[] m_rightOffsets = null;
  /**
   * The offsets for top side.<br>
   * This offsets will only be initialized when vertical scrolling is allowed and docking views could be found.
   */
  private int[] m_topOffsets = null;
  /**
   * The offsets for bottom side.<br>
   * This offsets will only be initialized when vertical scrolling is allowed and docking views could be found.
   */
  private int[] m_bottomOffsets = null;
  /**
   * True means the scrolling position is reset at the next layout to {@link #m_resetScrollPositionX} and
   * {@link #m_resetScrollPositionY}.
   */
  private boolean m_resetScrollPosition = true;
  /**
   * If need to reset scroll position, actual X offset to be restored.
   */
  private int m_resetScrollPositionX = 0;
  /**
   * If need to reset scroll position, actual Y offset to be restored.
   */
  private int m_resetScrollPositionY = 0;
  /**
   * Current snap mode. When not in snap mode it contains value {@link #SNAP_MODE_NOT_IN_SNAP_MODE}.
   */
  private int m_snapMode = 0;

  /**
   * Creates a new N4ScrollView with the given parent and context
   *
   * @param parent
   *          the parent container which handles the content and the scrolling
   * @param context
   *          the context
   */
  public N4ScrollView(N4ScrollContainerView parent, Context context) {
    super(context);
    m_parent = parent;
    m_contentHandler = parent;
    m_scrollingHandler = parent;
    // The view paints glow and background itself, and its children may draw outside its bounds and
    // padding.
    setWillNotDraw(false);
    setClipChildren(false);
    setClipToPadding(false);
  }

  /**
   * Sets the given view as scrollable child
   *
   * @param view
   *          the child view
   */
  public void setContentView(View view) {
    setContentView(view, false, 0, 0);
  }

  /**
   * Sets the given view as scrollable child
   *
   * @param contentView
   *          the child view
   */
  public void setContentView(View contentView, boolean forceReset, int initialScrollX, int initialScrollY) {
    // The new view is added before the old one is removed. Focus moves into it first when the old
    // content held focus, so focus does not leave with the removed child. A null contentView only
    // removes the old one.
    final View curContentView = m_contentView;
    if (curContentView != contentView) {
      m_contentView = contentView;
      if (contentView != null) {
        addView(contentView, 0);
      }
      if (curContentView != null) {
        if (curContentView.findFocus() != null && m_contentView != null) {
          m_contentView.requestFocus();
        }
        removeView(curContentView);
      }
    }
    // The reset is recorded even when the view is unchanged.
    if (forceReset) {
      m_resetScrollPosition = true;
      m_resetScrollPositionX = initialScrollX;
      m_resetScrollPositionY = initialScrollY;
    }
  }

  /**
   * Set a flag to reset the scroll position to the given position when the next layout process is performed.
   * 
   * @param offsetX
   *          X position relative to the left offset
   * @param offsetY
   *          Y position relative to the top offset
   */
  public void resetScrollPosition(int offsetX, int offsetY) {
    // Values are relative to the left and top offsets; 0,0 is the content start.
    m_resetScrollPosition = true;
    m_resetScrollPositionX = offsetX;
    m_resetScrollPositionY = offsetY;
    requestLayout();
  }

  /**
   * Fill the provided two-element array with the current scroll position offset relative to top-left position of
   * content. Information is returned in order: horizontal offset, vertical offset.
   * 
   * @param resetScrollPosition
   *          array with offsets
   */
  public void getResetableScrollPosition(int[] resetScrollPosition) {
    // This is the inverse of the reset in onLayout. Example: position -150 with a left offset of
    // 20 gives 130, and a later reset to 130 lays out at scrollX 20 + 130 = 150, which is position
    // -150 again.
    final int[] scrollPos = getScrollPosition();
    resetScrollPosition[0] = -scrollPos[0] - m_leftOffset;
    resetScrollPosition[1] = -scrollPos[1] - m_topOffset;
  }

  /**
   * Gets the current child view
   *
   * @return the child view
   */
  public View getContentView() {
    return m_contentView;
  }

  /**
   * Invalidate active scrolling
   */
  public void invalidateActiveScrolling() {
    invalidate();
  }

  /**
   * <b>Internal API</b><br>
   * Gets if this scroll view can be horizontally scrolled
   *
   * @return <code>true</code> when horizontal scrolling is possible otherwise <code>false</code>
   */
  public boolean isHorizontalScrollingPossible() {
    return (getMaxScrollX() > 0);
  }

  /**
   * <b>Internal API</b><br>
   * Gets if this scroll view can be vertically scrolled
   *
   * @return <code>true</code> when vertical scrolling is possible otherwise <code>false</code>
   */
  public boolean isVerticalScrollingPossible() {
    return (getMaxScrollY() > 0);
  }

  /**
   * Checks if this scroll view is scrollable with current scrolling configuration.
   *
   * @return <code>true</code> if this view will scroll their content when handling user actions, otherwise
   *         <code>false</code>
   */
  public boolean isScrollingPossible() {
    return (m_contentHandler.isActiveScrolling() && (isHorizontalScrollingPossible() || isVerticalScrollingPossible()));
  }

  /**
   * Sets the left additional offset.<br>
   * The value does no influence the view rect left position but limits the scrolling area. When scrolling, the content
   * will be moved behind the left offset.
   *
   * @param leftOffset
   *          the left offset
   */
  public void setLeftOffset(int leftOffset) {
    if (m_leftOffset != leftOffset) {
      m_leftOffset = leftOffset;
      // Offsets change the measured sizes and the scroll range, so a layout is needed.
      requestLayout();
    }
  }

  /**
   * Gets the left additional offset
   *
   * @return the left additional offset
   */
  public int getLeftOffset() {
    return m_leftOffset;
  }

  /**
   * Sets the right additional offset.<br>
   * The value does no influence the view rect left position but limits the scrolling area. When scrolling, the content
   * will be moved behind the right offset.
   *
   * @param rightOffset
   *          the right offset
   */
  public void setRightOffset(int rightOffset) {
    if (m_rightOffset != rightOffset) {
      m_rightOffset = rightOffset;
      requestLayout();
    }
  }

  /**
   * Gets the right additional offset
   *
   * @return the right additional offset
   */
  public int getRightOffset() {
    return m_rightOffset;
  }

  /**
   * Sets the additional top offset.
   *
   * @param topOffset
   *          the top offset
   * @see #getTopOffset()
   */
  public void setTopOffset(int topOffset) {
    if (m_topOffset != topOffset) {
      m_topOffset = topOffset;
      requestLayout();
    }
  }

  /**
   * Gets the additional top offset.<br>
   * The value does no influence the view rect top position but limits the scrolling area. When scrolling, the content
   * will be moved behind the top offset.
   *
   * @return the additional top offset
   * @see #setTopOffset(int)
   * @see #getAdditionalTopOffset()
   */
  public int getTopOffset() {
    return m_topOffset;
  }

  /**
   * Returns current addition top offset, which is offset between scroll view top border and top 'cut off' position. For
   * example, this offset is used to offset scroll glow.
   * 
   * @return value of current top offset, pixels
   */
  public int getAdditionalTopOffset() {
    return getOffset(m_topOffsets, OFFSET_ADDITIONAL, 0);
  }

  /**
   * Sets the bottom additional offset.
   *
   * @param bottomOffset
   *          the bottom offset
   * @see #getBottomOffset()
   */
  public void setBottomOffset(int bottomOffset) {
    if (m_bottomOffset != bottomOffset) {
      m_bottomOffset = bottomOffset;
      requestLayout();
    }
  }

  /**
   * Gets the bottom additional offset.<br>
   * The value does no influence the view rect top position but limits the scrolling area. When scrolling, the content
   * will be moved behind the bottom offset.
   *
   * @return the additional bottom offset
   * @see #setBottomOffset(int)
   * @see #getAdditionalBottomOffset()
   */
  public int getBottomOffset() {
    return m_bottomOffset;
  }

  /**
   * Returns current addition bottom offset, which is offset between scroll view bottom border and bottom 'cut off'
   * position. For example, this offset is used to offset scroll glow.
   * 
   * @return value of current bottom offset, pixels
   */
  public int getAdditionalBottomOffset() {
    return getOffset(m_bottomOffsets, OFFSET_ADDITIONAL, 0);
  }

  /**
   * Sets the scrolling config
   *
   * @param scrollingConfig
   *          the scrolling config
   */
  public void setScrollingConfig(N4DeviceContextConfig.N4ScrollingConfig scrollingConfig) {
    if (m_scrollingConfig != scrollingConfig) {
      m_scrollingConfig = scrollingConfig;
      invalidate();
    }
  }

  /**
   * Gets the scrolling config. This value <b>can be null</b>
   *
   * @return the scrolling config
   */
  public N4DeviceContextConfig.N4ScrollingConfig getScrollingConfig() {
    return m_scrollingConfig;
  }

  /**
   * Indicates that a drag/drop operation has started.
   */
  public void onDragEntered() {
    // Cancels a pending run() so snapping stays suspended while the drag is over this view.
    removeCallbacks(this);
    m_inDragDrop = true;
  }

  /**
   * Indicates that a drag/drop has left the current view
   */
  public void onDragLeft() {
    // Snapping resumes one second after the drag leaves, unless onDragEntered cancels it first.
    postDelayed(this, 1000);
  }

  /**
   * Indicates that a drag/drop has ended.
   */
  public void onDragEnded() {
    // Replaces any pending delayed run with one on the next message loop pass.
    removeCallbacks(this);
    post(this);
  }

  /**
   * Try to start automatic scrolling when drag/drop operation needs it.
   *
   * @param clientX
   *          the current x position of drag/drop operation
   * @param clientY
   *          the current y position of drag/drop operation
   * @param size
   *          the size of scrolling area at the border of the scroll view
   * @param target
   *          the drag-and-drop helper which should be informed about scrolling.
   * @return <code>true</code> when the content was scrolled otherwise <code>false</code>
   */
  public boolean doDragAndDropScrolling(float clientX, float clientY, float size, N4DragAndDropHelper target) {
    // Each edge has a hot zone size pixels wide, starting after the base offset and the docked
    // headers' extent. The step grows toward the outer end: (depth + 1) * 0.75, truncated. In a 40
    // pixel zone that is 30 pixels at the outer end and 0 at the inner end. Left and top scroll
    // negatively, and only one of left/right and one of top/bottom applies.
    int factorX = 0;
    int factorY = 0;
    {
      int offsets = getOffset(m_leftOffsets, OFFSET_ADDITIONAL, 0);
      float min = m_leftOffset + offsets;
      float max = min + size;
      if (clientX >= min && clientX <= max)
        factorX = -getDragAndDropScrollFactor(max - clientX);
      else {
        offsets = getOffset(m_rightOffsets, OFFSET_ADDITIONAL, 0);
        max = (float) getWidth() - (float) m_rightOffset - (float) offsets;
        min = max - size;
        if (clientX >= min && clientX <= max)
          factorX = getDragAndDropScrollFactor(clientX - min);
      }
    }
    {
      int offsets = getOffset(m_topOffsets, OFFSET_ADDITIONAL, 0);
      float min = m_topOffset + offsets;
      float max = min + size;
      if (clientY >= min && clientY <= max)
        factorY = -getDragAndDropScrollFactor(max - clientY);
      else {
        offsets = getOffset(m_bottomOffsets, OFFSET_ADDITIONAL, 0);
        max = ((float) getHeight()) - (float) m_bottomOffset - (float) m_bottomOverlapOffset - (float) offsets;
        min = max - size;
        if (clientY >= min && clientY <= max)
          factorY = getDragAndDropScrollFactor(clientY - min);
      }
    }
    if ((factorX != 0) || (factorY != 0)) {
      m_contentHandler.onStartUserScrolling();
      if (internalScrollBy(factorX, factorY, false, -1)) {
        // The content moved under the pointer, so the last drag event is replayed to find the
        // target under it again.
        target.dispatchLastDragEvent();
        return true;
      }
    }
    return false;
  }

  /**
   * Try to start automatic scrolling when reordering operation needs it.
   *
   * @param clientX
   *          the current x position of reordering operation
   * @param clientY
   *          the current y position of reordering operation
   * @param size
   *          the size of scrolling area at the border of the scroll view
   * @return <code>true</code> when the content was scrolled otherwise <code>false</code>
   */
  public boolean doReorderingScrolling(float clientX, float clientY, float size) {
    {
      // The top zone has no outer limit: any y up to topOffset + docked extent + size counts, even
      // above the view. The step is (depth + 1) * 0.5, truncated, so 20 pixels deep gives 10. When
      // the top zone matches, the bottom zone is not checked, even if the step is 0.
      int offsets = getOffset(m_topOffsets, OFFSET_ADDITIONAL, 0);
      float max = (float) m_topOffset + (float) offsets + size;
      if (clientY <= max) {
        int factor = -getReorderingScrollFactor(max - clientY);
        if (factor != 0) {
          m_contentHandler.onStartUserScrolling();
          return internalScrollBy(0, factor, false, -1);
        }
        return false;
      }
    }
    {
      int offsets = getOffset(m_bottomOffsets, OFFSET_ADDITIONAL, 0);
      float min = ((float) getHeight()) - (float) m_bottomOffset - (float) m_bottomOverlapOffset - (float) offsets - size;
      if (clientY >= min) {
        int factor = getReorderingScrollFactor(clientY - min);
        if (factor != 0) {
          m_contentHandler.onStartUserScrolling();
          return internalScrollBy(0, factor, false, -1);
        }
      }
    }
    return false;
  }

  /**
   * Gets the dockable header views of the parent container.
   *
   * @return the headers
   */
  public List<? extends N4ViewGroup> getDockableHeaders() {
    return m_parent.getDockableViews();
  }

  /**
   * Gets an optional offset value.
   *
   * @param offsets
   *          array with offsets values
   * @param index
   *          zero-based array index of offset to return
   * @param defaultValue
   *          value to be returned if array of offsets is <code>null</code> (not initialized)
   * @return the offset value
   */
  private final static int getOffset(int[] offsets, int index, int defaultValue) {
    // Offset arrays are null when docking is not set up on that axis.
    if (offsets != null)
      return offsets[index];
    return defaultValue;
  }

  /**
   * Set flow state for specified view group
   * 
   * @param headerView
   *          the view group which will be affected
   */
  private final static void setFlowState(N4ViewGroup headerView) {
    // Only dockable headers are reset; clear-dockables entries and other views are left alone.
    if (headerView instanceof N4ScrollDockable || (headerView.getBoxConfig() instanceof N4DockableTrait)) {
      headerView.setStateDocking(N4DockingState.FLOW);
      headerView.setTranslationX(0);
      headerView.setTranslationY(0);
      headerView.setBackgroundTransparency(0);
    }
  }

  /**
   * Updates the docking headers within given start and end index.
   *
   * @param headers
   *          the list of dockable headers
   * @param pushedViews
   *          receives the headers which have been positioned
   * @param start
   *          the start index
   * @param end
   *          the end index
   * @param offset
   *          the current pixel position
   * @param isVerticalScrolling
   *          indicates that scrolling direction is vertical
   * @param navigationDirection
   *          indicates docking direction
   * @param offsets
   *          receives [0] pushed offset, [1] scroll glow state, [2] additional offset and [3] spacing
   * @param scrollingConfig
   *          the scrolling config
   *
   * @return the additional offset which is taken by the docked headers
   */
  private final int internalUpdateDockableViews(ArrayList<N4ViewGroup> headers, ArrayList<N4ViewGroup> pushedViews, int start, int end, int offset, boolean isVerticalScrolling,
                                                    int navigationDirection, int[] offsets, N4DeviceContextConfig.N4ScrollingConfig scrollingConfig) {
    // Works in two passes over headers[start..end]. The first pass finds the highest level among
    // headers whose direction equals navigationDirection or is 3. Headers without a dockable trait
    // count as level 0 with direction -1, so they never match. The second pass walks from the near
    // edge (ascending for direction 1, descending for direction 2). It keeps as anchor the last
    // top-level header at or before the first line and stops at the first one beyond it. When no
    // header matches, the method returns 0 and leaves offsets untouched.
    int headerPushLevel;
    // determines the highest level of the matching dockable headers
    int topZIndex = Integer.MIN_VALUE;
    int scrollDockableDirection;
    for (int i = start; i <= end; i++) {
      N4ViewGroup headerView = headers.get(i);
      if (headerView instanceof N4ScrollDockable) {
        N4ScrollDockable scrollDockable = ((N4ScrollDockable) headerView);
        headerPushLevel = scrollDockable.getScrollDockableLevel();
        scrollDockableDirection = scrollDockable.getScrollDockableDirection();
      }
      else {
        N4BoxType boxConfig = headerView.getBoxConfig();
        if (boxConfig instanceof N4DockableTrait) {
          N4dockable dockable = ((N4DockableTrait) boxConfig).get_dockable();
          headerPushLevel = dockable.get_level();
          scrollDockableDirection = dockable.get_direction();
        }
        else {
          headerPushLevel = 0;
          scrollDockableDirection = -1;
        }
      }
      // direction 3 matches both docking directions
      if (headerPushLevel > topZIndex && (scrollDockableDirection == navigationDirection || scrollDockableDirection == 3)) {
        topZIndex = headerPushLevel;
      }
    }
    if (topZIndex == Integer.MIN_VALUE)
      return 0;
    final boolean searchAsc = (navigationDirection == 1);

    final int[] pos = new int[2];
    int anchorI = -1;
    int currI = searchAsc ? start : end;
    N4ViewGroup anchor = null;
    int anchorPos = 0;
    int spacing = 0;
    boolean bgTransparency = true;
    // For direction 2 the line is measured from the far edge. With a height of 800 and an offset
    // of 50 it lies at 750, and a header counts as beyond it when its bottom edge is above 750.
    final int firstLinePos = (searchAsc ? offset : ((isVerticalScrolling ? getHeight() : getWidth()) - offset));
    // the next matching header behind the first line, which may push the anchor
    N4ViewGroup nextHeader;
    boolean nextClearsDockables;
    int nextPos;
    while (true) {
      if (searchAsc ? currI > end : currI < start) {
        nextHeader = null;
        nextClearsDockables = false;
        nextPos = 0;
        currI = -1;
        break;
      }
      N4ViewGroup headerView = headers.get(currI);
      boolean clearDockables;
      boolean stayInView;
      if (headerView instanceof N4ScrollDockable) {
        N4ScrollDockable scrollDockable = ((N4ScrollDockable) headerView);
        headerPushLevel = scrollDockable.getScrollDockableLevel();
        scrollDockableDirection = scrollDockable.getScrollDockableDirection();
        stayInView = scrollDockable.isScrollDockablePushable();
        clearDockables = false;
        // Only N4ScrollDockable headers set spacing and bgTransparency. Other headers keep the
        // values of the last N4ScrollDockable walked over.
        spacing = scrollDockable.getScrollDockableSpacing();
        bgTransparency = scrollDockable.hasScrollDockableBackgroundTransparency();
      }
      else {
        N4BoxType boxConfig = headerView.getBoxConfig();
        if (boxConfig instanceof N4DockableTrait) {
          N4dockable dockable = ((N4DockableTrait) boxConfig).get_dockable();
          headerPushLevel = dockable.get_level();
          scrollDockableDirection = dockable.get_direction();
          clearDockables = false;
          stayInView = true;
        }
        else if (boxConfig instanceof N4ClearDockablesTrait) {
          N4clearDockables clearDockablesCall = ((N4ClearDockablesTrait) boxConfig).get_clearDockables();
          headerPushLevel = clearDockablesCall.get_level();
          scrollDockableDirection = clearDockablesCall.get_direction();
          clearDockables = true;
          stayInView = true;
        }
        else {
          headerPushLevel = 0;
          scrollDockableDirection = -1;
          clearDockables = false;
          stayInView = true;
        }
      }
      if (((scrollDockableDirection == navigationDirection || scrollDockableDirection == 3)) && headerPushLevel == topZIndex) {
        N4ViewHelper.calcViewPosInView(this, headerView, pos);
        final int headerPos = pos[isVerticalScrolling ? 1 : 0];
        if ((searchAsc ? (headerPos > firstLinePos) : (headerPos + (isVerticalScrolling ? headerView.getHeight() : headerView.getWidth())) < firstLinePos)) {
          nextHeader = headerView;
          nextClearsDockables = clearDockables;
          nextPos = headerPos;
          break;
        }
        // A newer anchor replaces the older one, so the older one goes back to its flow position.
        if (anchor != null)
          setFlowState(anchor);
        // A clear-dockables entry at the top level drops the anchor, so nothing before it docks
        // unless a later matching header becomes the anchor.
        if (!clearDockables) {
          anchorI = currI;
          anchor = headerView;
          anchorPos = headerPos;
        }
        else {
          anchorI = -1;
          anchor = null;
          anchorPos = 0;
        }
        // A header lying exactly on the offset needs no docking, so the walk stops with it as
        // anchor, or with no anchor for a clear-dockables entry.
        if (headerPos == offset) {
          nextHeader = null;
          nextClearsDockables = false;
          nextPos = 0;
          currI = -1;
          break;
        }
      }
      // a dockable which is not pushable ends the search
      if (!stayInView) {
        nextHeader = null;
        nextClearsDockables = false;
        nextPos = 0;
        currI = -1;
        break;
      }
      if (searchAsc)
        currI++;
      else
        currI--;
    }
    int pushOffset;
    int scrollOffset;
    int totalVisible;
    if (anchor != null) {
      final int anchorSize = isVerticalScrolling ? anchor.getHeight() : anchor.getWidth();
      int nextSize;
      int overlap;
      if (nextHeader != null) {
        nextSize = isVerticalScrolling ? nextHeader.getHeight() : nextHeader.getWidth();
        if (searchAsc) {
          // Overlap is how far the next header reaches into the anchor's docked slot. Example:
          // offset 0, anchor height 40 and next header at 30 give an overlap of 10 and a
          // pushOffset of 30; the anchor is drawn 10 pixels above its slot.
          overlap = (firstLinePos + anchorSize) - nextPos;
        }
        else {
          overlap = (nextPos + nextSize) - (firstLinePos - anchorSize);
        }
        if (overlap >= 0) {
          // For direction 2 the overlap is stored negative, so the translation computed below
          // moves the anchor toward the far edge.
          if (!searchAsc)
            overlap = -overlap;
          pushOffset = anchorSize - overlap;
          // A clear-dockables header does not add its own size to the visible extent.
          if (nextClearsDockables)
            nextSize = 0;
        }
        else {
          overlap = 0;
          pushOffset = 0;
          nextSize = 0;
        }
        if (!nextClearsDockables && bgTransparency) {
          nextHeader.setBackgroundTransparency(0);
        }
      }
      else {
        overlap = 0;
        pushOffset = 0;
        nextSize = 0;
      }
      pushedViews.add(anchor);
      // This is the translation from the anchor's layout position into the docked slot, less the
      // overlap. Example: direction 1, offset 0, anchor at -100 and no overlap give 100, so the
      // anchor is drawn at 0.
      int newPos = searchAsc ? offset - anchorPos - overlap : -(anchorPos - (isVerticalScrolling ? getHeight() : getWidth()) + anchorSize + offset + overlap);
      // Not pushed but displaced gives DOCKED, with the configured header transparency, and allows
      // the glow (MAX_VALUE). Sitting in place gives FLOW, and pushed by the next header gives
      // PUSHED. FLOW and PUSHED store 0 as the glow value, which hides the glow on that side.
      if (pushOffset == 0) {
        if (newPos != 0) {
          anchor.setStateDocking(N4DockingState.DOCKED);
          if (bgTransparency) {
            anchor.setBackgroundTransparency(scrollingConfig.get_headerFooterTransparency());
          }
          scrollOffset = Integer.MAX_VALUE;
        }
        else {
          anchor.setStateDocking(N4DockingState.FLOW);
          if (isVerticalScrolling)
            anchor.setTranslationY(0);
          else
            anchor.setTranslationX(0);
          if (bgTransparency) {
            anchor.setBackgroundTransparency(0);
          }
          scrollOffset = 0;
        }
      }
      else {
        anchor.setStateDocking(N4DockingState.PUSHED);
        if (bgTransparency) {
          anchor.setBackgroundTransparency(0);
        }
        scrollOffset = 0;
      }
      if (newPos != 0) {
        if (isVerticalScrolling)
          anchor.setTranslationY(newPos);
        else
          anchor.setTranslationX(newPos);
        totalVisible = anchorSize - overlap + nextSize;
      }
      else {
        totalVisible = 0;
      }
      // handles the lower level dockables between the anchor and the next header
      if (searchAsc) {
        boolean found;
        if (currI < 0) {
          if (anchorI >= end) {
            found = false;
          }
          else {
            currI = end;
            found = true;
          }
        }
        else {
          found = currI - anchorI > 1;
        }
        if (found) {
          int pp = internalUpdateDockableViews(headers, pushedViews, anchorI + 1, currI, offset + anchorSize + spacing, isVerticalScrolling, navigationDirection, offsets,
              scrollingConfig);
          totalVisible += pp;
          if (pp != 0)
            totalVisible += spacing;
        }
      }
      else {
        boolean found;
        if (currI < 0) {
          if (anchorI <= start) {
            found = false;
          }
          else {
            currI = start;
            found = true;
          }
        }
        else {
          found = anchorI - currI > 1;
        }
        if (found) {
          int pp = internalUpdateDockableViews(headers, pushedViews, currI, anchorI - 1, offset + anchorSize + spacing, isVerticalScrolling, navigationDirection, offsets,
              scrollingConfig);
          totalVisible += pp;
          if (pp != 0)
            totalVisible += spacing;
        }
      }
      // The recursive call has already written offsets. This call writes them again afterwards, so
      // the outermost anchor's values are the ones that remain.
      offsets[OFFSET_ADDITIONAL_SPACING] = spacing;
    }
    else {
      // Without an anchor nothing is docked and the glow stays allowed.
      totalVisible = 0;
      pushOffset = 0;
      scrollOffset = Integer.MAX_VALUE;
    }
    offsets[OFFSET_PUSHED] = pushOffset;
    offsets[OFFSET_SCROLLGLOW] = scrollOffset;
    offsets[OFFSET_ADDITIONAL] = totalVisible;
    return totalVisible;
  }

  /**
   * Sort the given view list depending to their left/right/top/bottom position
   *
   * @param views
   *          the list of views which should be sorted
   * @param isVerticalScrolling
   *          indicates that scrolling direction is vertical
   */
  private final void internalSortDockableViewsByPosition(List<? extends N4ViewGroup> views, boolean isVerticalScrolling) {
    Collections.sort(views, new DockablePositionComparator(this, isVerticalScrolling));
  }

  /**
   * Raises the paint level of a dockable and of its view group parents up to the content view,
   * never lowering any. Example: a level 2 dockable gets 22, and each parent at least 22.
   */
  private final void setDockablePaintLevel(N4ViewGroup dockable, int newPaintOrder) {
    if (newPaintOrder > dockable.getPaintLevel()) {
      dockable.setPaintLevel(newPaintOrder);
      N4ViewGroup parentVG = dockable.findNextViewGroupParent();
      if (parentVG != null && parentVG != m_contentView) {
        setDockablePaintLevel(parentVG, newPaintOrder);
      }
    }
  }

  /**
   * Resets the whole parent chain to 0, including levels raised for other dockables that share a
   * parent.
   */
  private final void resetDockablePaintLevel(N4ViewGroup dockable) {
    dockable.setPaintLevel(0);
    N4ViewGroup parentVG = dockable.findNextViewGroupParent();
    if (parentVG != null && parentVG != m_contentView) {
      resetDockablePaintLevel(parentVG);
    }
  }

  /**
   * Updates the dockable view list of the content handling depending if it is active or not.
   *
   * @param forceReset
   *          if set to <code>true</code> the current visual arrangemt of headers will be reseted
   */
  private final void internalUpdateDockableViews(boolean forceReset) {
    // With forceReset the dockable list is rebuilt from the visible top-level headers and sorted
    // by position. Offset arrays are created for the scrolling axis, and vertical wins over
    // horizontal. Without forceReset the last list and arrays are reused and only positions are
    // updated. Headers that stop docking get paint level 0 and flow state.
    List<? extends N4ViewGroup> toplevelDockables = getDockableHeaders();
    // if we have no dockables on this level we have to reset the previous dockables
    if ((toplevelDockables == null || toplevelDockables.size() == 0)) {
      if (forceReset) {
        ArrayList<N4ViewGroup> lastDockableViews = m_dockableViews;
        if (lastDockableViews != null && lastDockableViews.size() > 0) {
          for (N4ViewGroup dockableView : lastDockableViews) {
            resetDockablePaintLevel(dockableView);
            setFlowState(dockableView);
          }
        }
      }
      // Without headers every offset array is null, so getOffset falls back to its defaults.
      m_leftOffsets = null;
      m_rightOffsets = null;
      m_topOffsets = null;
      m_bottomOffsets = null;
      m_dockableViews = null;
      return;
    }
    ArrayList<N4ViewGroup> prevDockables = m_dockableViews;
    ArrayList<N4ViewGroup> dockables = null;
    if (forceReset) {
      m_dockableViews = null;
      if (m_contentHandler.isDockingAllowed()) {
        // copy valid items
        dockables = new ArrayList<N4ViewGroup>(toplevelDockables.size());
        m_dockableViews = dockables;
        for (N4ViewGroup view : toplevelDockables) {
          if (view.getVisibility() != View.VISIBLE) {
            continue;
          }
          if (view instanceof N4ScrollDockable) {
            m_dockableViews.add(view);
            if (prevDockables != null) {
              // Kept headers are taken out of prevDockables, so only dropped headers are reset
              // below.
              prevDockables.remove(view);
            }

            // dockables are painted on top
            setDockablePaintLevel(view, ((N4ScrollDockable) view).getScrollDockableLevel() + 20);
          }
          else {
            N4BoxType boxConfig = view.getBoxConfig();
            if (boxConfig instanceof N4DockableTrait) {
              N4dockable dockable = ((N4DockableTrait) boxConfig).get_dockable();
              if (dockable.get_enabled()) {
                m_dockableViews.add(view);
                if (prevDockables != null) {
                  prevDockables.remove(view);
                }

                // dockables are painted on top
                setDockablePaintLevel(view, dockable.get_level() + 20);
              }
            }
            else if (boxConfig instanceof N4ClearDockablesTrait) {
              N4clearDockables clearDockables = ((N4ClearDockablesTrait) boxConfig).get_clearDockables();
              if (clearDockables.get_enabled()) {
                m_dockableViews.add(view);
                if (prevDockables != null) {
                  prevDockables.remove(view);
                }
              }
            }
          }
        }
      }
      // reset prev dockables
      if (prevDockables != null && prevDockables.size() > 0) {
        for (N4ViewGroup dockableView : prevDockables) {
          resetDockablePaintLevel(dockableView);
          setFlowState(dockableView);
        }
      }
      // Liste sortieren
      if (dockables != null && dockables.size() > 0) {
        if (m_contentHandler.isVerticalScrollingAllowed()) {
          // The list must be in position order: both the docking walk and the clear-dockables
          // filter rely on it.
          internalSortDockableViewsByPosition(dockables, true);
          removeClearDockablesThatMatchWithDockables(dockables, this, true);
          // create clear offset arrays
          m_topOffsets = new int[OFFSET_COUNT];
          m_bottomOffsets = new int[OFFSET_COUNT];
        }
        else if (m_contentHandler.isHorizontalScrollingAllowed()) {
          internalSortDockableViewsByPosition(dockables, false);
          removeClearDockablesThatMatchWithDockables(dockables, this, false);
          // create clear offset arrays
          m_leftOffsets = new int[OFFSET_COUNT];
          m_rightOffsets = new int[OFFSET_COUNT];
        }
      }
      else {
        dockables = m_dockableViews = null;
        m_leftOffsets = m_rightOffsets = null;
        m_topOffsets = m_bottomOffsets = null;
      }
    }
    else {
      dockables = prevDockables;
    }
    if (dockables != null) {
      // Both edges share pushedDockables; any dockable neither edge positioned falls back to flow
      // below.
      ArrayList<N4ViewGroup> pushedDockables = new ArrayList<N4ViewGroup>(8);
      if (m_contentHandler.isVerticalScrollingAllowed()) {
        m_topOffsets[OFFSET_PUSHED] = 0;
        m_topOffsets[OFFSET_SCROLLGLOW] = Integer.MAX_VALUE;
        m_topOffsets[OFFSET_ADDITIONAL] = internalUpdateDockableViews(dockables, pushedDockables, 0, dockables.size() - 1, m_topOffset, true, 1, m_topOffsets, m_scrollingConfig);
        m_bottomOffsets[OFFSET_PUSHED] = 0;
        m_bottomOffsets[OFFSET_SCROLLGLOW] = Integer.MAX_VALUE;
        m_bottomOffsets[OFFSET_ADDITIONAL] = internalUpdateDockableViews(dockables, pushedDockables, 0, dockables.size() - 1, m_bottomOffset, true, 2, m_bottomOffsets, m_scrollingConfig);
      }
      else if (m_contentHandler.isHorizontalScrollingAllowed()) {
        m_leftOffsets[OFFSET_PUSHED] = 0;
        m_leftOffsets[OFFSET_SCROLLGLOW] = Integer.MAX_VALUE;
        m_leftOffsets[OFFSET_ADDITIONAL] = internalUpdateDockableViews(dockables, pushedDockables, 0, dockables.size() - 1, m_leftOffset, false, 1, m_leftOffsets, m_scrollingConfig);
        m_rightOffsets[OFFSET_PUSHED] = 0;
        m_rightOffsets[OFFSET_SCROLLGLOW] = Integer.MAX_VALUE;
        m_rightOffsets[OFFSET_ADDITIONAL] = internalUpdateDockableViews(dockables, pushedDockables, 0, dockables.size() - 1, m_rightOffset, false, 2, m_rightOffsets, m_scrollingConfig);
      }
      for (N4ViewGroup dockable : dockables) {
        if (!pushedDockables.contains(dockable)) {
          setFlowState(dockable);
        }
      }
    }

    // update docking sub areas
    final int scrollX = getScrollX();
    final int scrollY = getScrollY();
    final int scrollWidth = getWidth();
    final int scrollHeight = getHeight();
    // These are the content edges in scrolled coordinates: the scroll position plus the base
    // offsets.
    final int contentLeft = scrollX + m_leftOffset;
    final int contentTop = scrollY + m_topOffset;
    final int contentRight = scrollX + scrollWidth - m_rightOffset;
    final int contentBottom = scrollY + scrollHeight - m_bottomOffset;
    m_contentHandler.adjustDockingArea(this, m_contentView, contentLeft, contentTop, contentRight, contentBottom, getOffset(m_leftOffsets, 2, 0), getOffset(m_topOffsets, 2, 0),
        getOffset(m_rightOffsets, 2, 0), getOffset(m_bottomOffsets, 2, 0));
  }

  /**
   * <b>Internal API</b><br>
   * Indicates that docking has been changed
   *
   * @param forceReposition
   *          if <code>true</code> the headers will be forced to reposition
   */
  public final void updateDocking(boolean forceReposition) {
    // Docking is rebuilt with forceReset in onLayout.
    requestLayout();
  }

  /**
   * <b>Internal API</b><br>
   * Gets the visible area in current view groups content coordinate system of specified view.<br>
   * The return value describes the position of given view in receivers content coordinate system.
   *
   * @param childView
   *          the view for which the position should be calculated
   * @param rect
   *          the rect which will be used to return the rect of visible view area
   */
  public void calcChildViewViewportRect(View childView, Rect rect) {
    // For a descendant the result is this view's viewport in the child's coordinates. Example: a
    // child at 30,-200 yields left -30 and top 200. A detached or GONE child gives an empty rect;
    // a non-descendant gives its own bounds.
    if (!childView.isAttachedToWindow() || childView.getVisibility() == View.GONE) {
      rect.setEmpty();
    }
    else if (N4ViewHelper.isChildFrom(this, childView)) {
      int xy[] = new int[] { 0, 0 };
      N4ViewHelper.calcViewPosInView(this, childView, xy);
      final int left = -xy[0];
      final int top = -xy[1];
      rect.left = left;
      rect.top = top;
      rect.right = left + getWidth();
      rect.bottom = top + getHeight();
    }
    else {
      rect.left = 0;
      rect.top = 0;
      rect.right = childView.getWidth();
      rect.bottom = childView.getHeight();
    }
  }

  /**
   * <b>Internal API</b><br>
   * Calculates the visible area of the specified view inside the viewport of this scroll view.
   *
   * @param observerView
   *          the view for which the visible area should be calculated
   * @param rect
   *          the rect which will be used to return the rect of visible view area
   * @param visibleLimitation
   *          the limitation which determines which offsets reduce the viewport
   * @return <code>true</code> if the view is not visible and <code>rect</code> is empty. Otherwise <code>false</code>
   */
  public boolean calcChildViewVisibleRect(View observerView, Rect rect, int visibleLimitation) {
    // visibleLimitation 3 uses the full view and 2 removes the base offsets. Any other value also
    // removes the docked headers' extent and the bottom overlap, and 1 additionally removes their
    // spacing. The rect is in observerView's own coordinates.
    boolean isEmpty = true;
    if (observerView.isAttachedToWindow() && observerView.getVisibility() == View.VISIBLE && N4ViewHelper.isChildFrom(this, observerView)) {
      rect.left = 0;
      rect.top = 0;
      rect.right = observerView.getWidth();
      rect.bottom = observerView.getHeight();
      final int[] xy = new int[2];
      N4ViewHelper.calcViewPosInView(this, observerView, xy);
      // checks if view is in currently visible rect
      final int left = xy[0];
      final int top = xy[1];
      final int right = left + observerView.getWidth();
      final int bottom = top + observerView.getHeight();
      int scrollPosLeft;
      int scrollPosTop;
      int visibleWidth = getWidth();
      int visibleHeight = getHeight();
      if (visibleLimitation != 3) {
        // limits to the view offsets
        scrollPosLeft = m_leftOffset;
        scrollPosTop = m_topOffset;
        visibleWidth -= m_rightOffset;
        visibleHeight -= m_bottomOffset;
        if (visibleLimitation != 2) {
          // limits also to the additional offsets of the docked views
          scrollPosLeft += getOffset(m_leftOffsets, OFFSET_ADDITIONAL, 0);
          scrollPosTop += getOffset(m_topOffsets, OFFSET_ADDITIONAL, 0);
          visibleWidth -= getOffset(m_rightOffsets, OFFSET_ADDITIONAL, 0);
          visibleHeight -= (m_bottomOverlapOffset + getOffset(m_bottomOffsets, OFFSET_ADDITIONAL, 0));
          if (visibleLimitation == 1) {
            // limits also to the spacing of the docked views
            scrollPosLeft += getOffset(m_leftOffsets, OFFSET_ADDITIONAL_SPACING, 0);
            scrollPosTop += getOffset(m_topOffsets, OFFSET_ADDITIONAL_SPACING, 0);
            visibleWidth -= getOffset(m_rightOffsets, OFFSET_ADDITIONAL_SPACING, 0);
            visibleHeight -= getOffset(m_bottomOffsets, OFFSET_ADDITIONAL_SPACING, 0);
          }
        }
      }
      else {
        scrollPosLeft = 0;
        scrollPosTop = 0;
      }
      // only a view inside the viewport has a clipping rect
      if (left < visibleWidth && right >= scrollPosLeft && top < visibleHeight && bottom >= scrollPosTop) {
        // sets clipping rects object
        if (scrollPosLeft > left)
          rect.left += (scrollPosLeft - left);
        if (visibleWidth < right)
          rect.right -= (right - visibleWidth);
        if (scrollPosTop > top)
          rect.top += (scrollPosTop - top);
        if (visibleHeight < bottom)
          rect.bottom -= (bottom - visibleHeight);
        isEmpty = false;
      }
    }
    if (isEmpty) {
      rect.setEmpty();
    }
    return isEmpty;
  }

  /**
   * Try to scroll the given area of the view into the visible area
   *
   * @param view
   *          the view which should be visible sometimes later
   * @param minY
   *          the top of the area relative to the view
   * @param maxY
   *          the bottom of the area relative to the view
   */
  public void makeChildViewVisible(View view, int minY, int maxY) {
    makeChildViewVisible(view, minY, maxY, true);
  }

  /**
   * Try to scroll the given area of the view into the visible area
   *
   * @param view
   *          the view which should be visible sometimes later
   * @param minY
   *          the top of the area relative to the view
   * @param maxY
   *          the bottom of the area relative to the view
   * @param withSnap
   *          if set to <code>true</code> the scrolling will be animated
   */
  private final void makeChildViewVisible(View view, int minY, int maxY, boolean withSnap) {
    if (m_makeVisibleView == view) {
      // here we have a layout of the last make visible view. It is possible that the
      // position was changed so we will use these values now
      m_makeVisibleMinY = minY;
      m_makeVisibleMaxY = maxY;
      return;
    }
    if (view.getVisibility() != View.VISIBLE || !N4ViewHelper.isChildFrom(this, view)) {
      return;
    }
    // a view inside the view which is already made visible is ignored
    if (m_makeVisibleView == null || !N4ViewHelper.isChildFrom(m_makeVisibleView, view)) {
      m_makeVisibleView = view;
      m_makeVisibleMinY = minY;
      m_makeVisibleMaxY = maxY;
      // The focused target is remembered so onLayout can bring it back after a scroll change.
      if (view.hasFocus()) {
        m_lastMakeVisibleFocusView = view;
        m_lastMakeVisibleFocusMinY = minY;
        m_lastMakeVisibleFocusMaxY = maxY;
      }
      else
        m_lastMakeVisibleFocusView = null;
      // During layout, a drag, or while the view awaits layout, only the target is recorded; the
      // handleSnap in onLayout applies it.
      if (!m_inLayout && !m_inDrag && !view.isLayoutRequested())
        handleSnap(withSnap);
    }
  }

  /**
   * Scrolls so that the range minY..maxY of view lies inside the viewport, reduced by the offsets,
   * the docked headers' extent and, at the bottom, the overlap offset. Returns whether a scroll or
   * a fly was started.
   */
  private final boolean internalMakeChildViewVisible(View view, int minY, int maxY, boolean withSnap) {
    boolean isChild = (view != null);
    if (isChild) {
      isChild &= (view.getVisibility() == View.VISIBLE && N4ViewHelper.isChildFrom(this, view));
    }
    if (isChild) {
      // scrolls if needed to make top visible
      final int xy[] = { 0, 0 };
      N4ViewHelper.calcViewPosInView(this, view, xy);
      final int viewHeight = view.getHeight();
      final int viewWidth = view.getWidth();
      final int viewRight = xy[0] + viewWidth;
      final int minLeft = m_leftOffset + getOffset(m_leftOffsets, OFFSET_ADDITIONAL, 0);
      final int maxRight = getWidth() - m_rightOffset - getOffset(m_rightOffsets, OFFSET_ADDITIONAL, 0);

      // Horizontally the view's right edge is brought in, but its left edge wins when the view is
      // wider than the viewport.
      int x = xy[0];
      if (viewRight > maxRight)
        x -= (viewRight - maxRight);
      if (x < minLeft)
        x = minLeft;
      int dx = xy[0] - x;
      final int viewBottom = xy[1] + viewHeight;
      final int minTop = m_topOffset + getOffset(m_topOffsets, OFFSET_ADDITIONAL, 0);
      final int maxBottom = getHeight() - m_bottomOffset - m_bottomOverlapOffset - getOffset(m_bottomOffsets, OFFSET_ADDITIONAL, 0);

      int y = xy[1];
      // A range taller than the viewport is aligned at the top.
      if ((xy[1] + maxY) - (xy[1] + minY) > maxBottom - minTop) {
        y = minTop - minY;
      }
      else if (xy[1] + maxY > maxBottom) {
        // When the range ends inside the view, the view's bottom is shown if that keeps the range
        // start at or below minTop. Otherwise only the range end is aligned to the bottom.
        if (xy[1] + maxY < viewBottom) {
          y = xy[1] - (viewBottom - maxBottom);
          if (y + minY < minTop) {
            y = xy[1] - ((xy[1] + maxY) - maxBottom);
          }
        }
        else
          y = xy[1] - ((xy[1] + maxY) - maxBottom);
      }
      else if (xy[1] + minY < minTop) {
        // With minY > 0, and the range end still inside when the view top sits at minTop, the view
        // top is aligned there; otherwise the range start is. Example: minTop 50, maxBottom 750,
        // minY 100, maxY 200, view at -300: 50 + 200 ≤ 750, so y is 50 and dy is -350.
        if (!((xy[1] + minY > xy[1]) && ((minTop + maxY) <= maxBottom))) {
          y = minTop - minY;
        }
        else {
          y = minTop;
        }
      }
      int dy = xy[1] - y;
      if (dx != 0 || dy != 0) {
        return internalScrollBy(dx, dy, withSnap, 100);
      }
    }
    return false;
  }

  /**
   * Updates the bottom overlap position.<br>
   * Used to avoid that a view moves behind overlapping elements.
   */
  public void updateBottomOverlapPosition() {
    // The overlap is the part of this view, in window coordinates, below m_visibleRect.bottom.
    // Example: top 100, height 900 and a visible bottom of 800 give 200. A view starting at or
    // below that bottom gets 0. Without a rect nothing changes.
    if (m_visibleRect != null) {
      int[] pos = new int[2];
      getLocationInWindow(pos);
      final int top = pos[1];
      final int maxOverlapLocation = m_visibleRect.bottom;
      int nOffset = 0;
      if (top < maxOverlapLocation) {
        final int bottom = top + getHeight();
        if (bottom > maxOverlapLocation) {
          nOffset = bottom - maxOverlapLocation;
        }
      }
      // Only a change notifies the parent and clamps the scroll range, which the overlap extends.
      if (m_bottomOverlapOffset != nOffset) {
        m_bottomOverlapOffset = nOffset;
        m_parent.onViewportChanged(false);
        internalCheckScrollRange();
      }
    }
  }

  /**
   * Updates scroll view visible rect. This rect will be used to determine if we must calculate the bottom overlap
   * offset. Can be used to update the position of current bottom overlap offset.
   *
   * @param visibleRect
   *          rect which will be used to calculate the visible view
   */
  public void updateScrollViewVisibleRect(Rect visibleRect) {
    // A null rect is ignored and the last one stays. The rect is kept by reference, so later edits
    // by the caller count at the next update.
    if (visibleRect != null) {
      m_visibleRect = visibleRect;
      updateBottomOverlapPosition();
    }
  }

  /**
   * Updates the notification overlap view.
   *
   * @param overlapView
   *          the view which should be updated
   */
  public final void updateNotificationOverlapView(N4NotificationOverlayView overlapView) {
    if (m_notificationOverlayView != overlapView) {
      m_notificationOverlayView = overlapView;
      if (overlapView != null)
        internalUpdateNotificationOverlapView();
    }
  }

  private final void internalUpdateNotificationOverlapView() {
    // Skipped until the first layout with content, when sizes and offsets are known.
    if (!m_alreadyLayouted)
      return;
    if (m_notificationOverlayView != null) {
      final int scrollX = getScrollX();
      final int scrollY = getScrollY();
      final int viewportTop = scrollY + m_topOffset;
      final int viewportBottom = scrollY + getHeight() - m_bottomOffset;
      final int additionalTopOffset = getAdditionalTopOffset();
      final int additionalBottomOffset = getAdditionalBottomOffset();
      m_notificationOverlayView.layoutOverlay(getWidth(), scrollX, viewportTop, viewportBottom, additionalTopOffset, additionalBottomOffset);
    }
  }

  /**
   * Edge indicators appear only where the content is scrolled away from that side and no docked
   * header occupies it. The glow drawn in dispatchDraw skips the docked-extent test.
   */
  private final void internalUpdateScrollEdges() {
    if (m_parent == null || m_contentView == null)
      return;
    N4ViewOptions viewOptions = m_parent.getViewOptions();
    N4GradientType glowGradient = null;
    if (m_contentHandler.isActiveScrolling()) {
      // scroll glow gradient
      glowGradient = viewOptions.getGradientConfig().getGradientDefinition(N4UIDLTypes.getGradientDefinitionId(2));
    }
    if (glowGradient != null && m_scrollingConfig != null) {
      final int scrollViewLeft = m_leftOffset;
      final int scrollViewTop = m_topOffset;
      final int scrollViewRight = getWidth() - m_leftOffset - m_rightOffset;
      final int scrollViewBottom = getHeight() - m_topOffset - m_bottomOffset;
      int[] scrollRange = getScrollRange();
      final int contentWidth = scrollRange[0];
      final int contentHeight = scrollRange[1];
      int[] scrollPos = getScrollPosition();
      final int contentScrollX = scrollPos[0];
      final int contentScrollY = scrollPos[1];

      boolean showScrollLeftGlow = false;
      boolean showScrollTopGlow = false;
      boolean showScrollRightGlow = false;
      boolean showScrollBottomGlow = false;
      final boolean hAllowed = m_contentHandler.isHorizontalScrollingAllowed();
      final boolean vAllowed = m_contentHandler.isVerticalScrollingAllowed();
      // check visibility
      if (hAllowed) {
        // With a left offset of 20 an unscrolled position is -20, so -(-20) < 20 is false and no
        // left edge shows.
        showScrollLeftGlow = (getOffset(m_leftOffsets, OFFSET_SCROLLGLOW, Integer.MAX_VALUE) > 0) && (-contentScrollX < scrollViewLeft) && (getOffset(m_leftOffsets, OFFSET_ADDITIONAL, 0) == 0);
        m_parent.showScrollEdge(true, false, showScrollLeftGlow);
        showScrollRightGlow = (getOffset(m_rightOffsets, OFFSET_SCROLLGLOW, Integer.MAX_VALUE) > 0) && ((contentWidth - contentScrollX) > scrollViewLeft + scrollViewRight)
            && (getOffset(m_rightOffsets, OFFSET_ADDITIONAL, 0) == 0);
        m_parent.showScrollEdge(true, true, showScrollRightGlow);
      }

      if (vAllowed) {
        showScrollTopGlow = (getOffset(m_topOffsets, OFFSET_SCROLLGLOW, Integer.MAX_VALUE) > 0) && (-contentScrollY < scrollViewTop) && (getOffset(m_topOffsets, OFFSET_ADDITIONAL, 0) == 0);
        m_parent.showScrollEdge(false, false, showScrollTopGlow);
        showScrollBottomGlow = (getOffset(m_bottomOffsets, OFFSET_SCROLLGLOW, Integer.MAX_VALUE) > 0) && ((contentHeight - contentScrollY) > (scrollViewTop + scrollViewBottom))
            && (getOffset(m_bottomOffsets, OFFSET_ADDITIONAL, 0) == 0);
        m_parent.showScrollEdge(false, true, showScrollBottomGlow);
      }
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    N4ScreenView screenView = m_parent.getScreenView();
    if (screenView != null)
      screenView.attachScrollView(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    // Expand state is cleared so the next drag looks up the expand handler again.
    m_notificationOverlayView = null;
    m_expandHandler = null;
    m_expandTopOffset = m_expandBottomOffset = m_expandCurrOffset = 0;
    N4ScreenView screenView = m_parent.getScreenView();
    if (screenView != null)
      screenView.detachScrollView(this);
    super.onDetachedFromWindow();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int w = 0, h = 0;
    if (m_contentView != null) {
      int widthMode = MeasureSpec.getMode(widthMeasureSpec);
      int width = MeasureSpec.getSize(widthMeasureSpec);
      // The content gets the size without the offsets, and this view reports it with them.
      // Example: a width of 1000 with offsets of 20 and 30 offers 950 to the content.
      int widthSize = width - m_leftOffset - m_rightOffset;

      int height = MeasureSpec.getSize(heightMeasureSpec);
      int heightSize = height - (m_topOffset + m_bottomOffset);
      int heightMode = MeasureSpec.getMode(heightMeasureSpec);
      // gets content size
      m_contentSize[0] = m_contentSize[1] = 0;
      m_scrollingHandler.onBeforeMeasureContent(widthMeasureSpec, heightMeasureSpec);
      m_contentHandler.measureScrollContent(this, m_contentView, widthSize, width, widthMode, heightSize, height, heightMode, m_contentSize);
      w = m_contentSize[0] + m_leftOffset + m_rightOffset;
      h = m_contentSize[1] + m_topOffset + m_bottomOffset;
    }
    // defines own destination size
    w = resolveSize(w, widthMeasureSpec);
    h = resolveSize(h, heightMeasureSpec);
    setMeasuredDimension(w, h);
    if (m_contentView != null) {
      m_scrollingHandler.onAfterMeasureContent();
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // Runs first so the bottom overlap is current before the scroll range is used below.
    updateBottomOverlapPosition();
    if (m_contentView != null) {
      final int maxWidth = (right - left) - m_leftOffset - m_rightOffset;
      final int maxVisibleWidth = (right - left);
      final int maxHeight = (bottom - top) - m_topOffset - m_bottomOffset;
      final int maxVisibleHeight = (bottom - top);
      // Holds the size stored by the last onMeasure or getScrollRange call; both write this shared
      // array.
      final int contentWidth = m_contentSize[0];
      final int contentHeight = m_contentSize[1];
      int[] scrollPosition = getScrollPosition();
      // scrollX and scrollY are the negated content scroll position; at rest they equal the left
      // and top offsets.
      int scrollX = -scrollPosition[0];
      int scrollY = -scrollPosition[1];
      boolean scrollChanged = false;
      if (m_resetScrollPosition) {
        scrollX = m_leftOffset + m_resetScrollPositionX;
        scrollY = m_topOffset + m_resetScrollPositionY;
        m_resetScrollPosition = false;
        // A reset counts as a scroll change after the first layout, or on the first one only when
        // the target is not 0,0.
        scrollChanged = m_alreadyLayouted || (m_resetScrollPositionX != 0 || m_resetScrollPositionY != 0);
      }
      else {
        // A change of content or viewport size otherwise returns that axis to its start.
        // m_lastLeftOffset and m_lastTopOffset are -1 until the first layout, so the first change
        // always resets.
        if ((m_lastContentWidth != contentWidth) || (m_lastWidth != maxVisibleWidth)) {
          // keeps the position when the content is bigger than the viewport and was scrolled since the last layout
          if (!(contentWidth > maxWidth && m_lastLeftOffset != -1 && scrollX != m_lastLeftOffset)) {
            if (scrollX != m_leftOffset) {
              scrollX = m_leftOffset;
              scrollChanged = true;
            }
          }
        }
        if ((m_lastContentHeight != contentHeight) || (m_lastHeight != maxVisibleHeight)) {
          // keeps the position when the content is bigger than the viewport and was scrolled since the last layout
          if (!((contentHeight > maxHeight && m_lastTopOffset != -1 && scrollY != m_lastTopOffset))) {
            if (scrollY != m_topOffset) {
              scrollY = m_topOffset;
              scrollChanged = true;
            }
          }
        }
      }

      // If the scroll changed and the last focused make-visible view still has focus, it becomes
      // the target again, so handleSnap below brings it back into view. A view that lost focus or
      // was detached is forgotten.
      if (m_lastMakeVisibleFocusView != null) {
        // here we have a layout of the last make visible view. It is possible that the
        // position was changed so we will use these values now
        if (m_lastMakeVisibleFocusView.isAttachedToWindow()) {
          if (m_lastMakeVisibleFocusView.hasFocus()) {
            if (scrollChanged) {
              if (m_makeVisibleView == null) {
                m_makeVisibleView = m_lastMakeVisibleFocusView;
                m_makeVisibleMinY = m_lastMakeVisibleFocusMinY;
                m_makeVisibleMaxY = m_lastMakeVisibleFocusMaxY;
              }
            }
          }
          else
            m_lastMakeVisibleFocusView = null;
        }
        else
          m_lastMakeVisibleFocusView = null;
      }
      m_alreadyLayouted = true;
      m_lastLeftOffset = m_leftOffset;
      m_lastTopOffset = m_topOffset;
      // layouts content view
      m_inLayout = true;
      m_lastContentWidth = contentWidth;
      m_lastContentHeight = contentHeight;
      m_lastWidth = maxVisibleWidth;
      m_lastHeight = maxVisibleHeight;

      // While m_inLayout is set, makeChildViewVisible only records its target; the handleSnap
      // below applies it.
      m_scrollingHandler.onBeforeLayoutContent(maxVisibleWidth, maxVisibleHeight);
      m_contentHandler.layoutScrollContent(m_inDrag, this, m_contentView, maxWidth, maxVisibleWidth, maxHeight, maxVisibleHeight);

      m_inLayout = false;

      // The scroll is applied after layoutScrollContent, so it acts on the new layout.
      if (scrollChanged) {
        m_contentHandler.scrollContentTo(this, m_contentView, -scrollX, -scrollY);
        m_scrollingHandler.onViewportMovedBy(-scrollX, -scrollY, maxVisibleWidth, maxVisibleHeight);
      }
      // During a drag the range is not enforced here; each drag step is clamped on its own.
      if (!m_inDrag) {
        internalCheckScrollRange();
      }
      m_scrollingHandler.onAfterLayoutContent();
      // updates dockable positions
      internalUpdateDockableViews(true);
      // updates the notification overlay position
      internalUpdateNotificationOverlapView();
      // Docking was rebuilt with forceReset because layout can move headers. Snapping here is not
      // animated.
      handleSnap(false);

      internalUpdateScrollEdges();
    }
  }

  @Override
  public void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    if (m_contentView != null) {
      N4ViewOptions viewOptions = m_parent.getViewOptions();
      // check scroll glow (visibility) configuration first
      N4GradientType glowGradient = null;
      if (m_contentHandler.isActiveScrolling()) {
        glowGradient = viewOptions.getGradientConfig().getGradientDefinition(N4UIDLTypes.getGradientDefinitionId(2));
      }
      if (glowGradient != null && m_scrollingConfig != null) {
        final int scrollViewLeft = m_leftOffset;
        final int scrollViewTop = m_topOffset;
        final int scrollViewRight = getWidth() - m_leftOffset - m_rightOffset;
        final int scrollViewBottom = getHeight() - m_topOffset - m_bottomOffset;
        int[] scrollRange = getScrollRange();
        final int contentWidth = scrollRange[0];
        final int contentHeight = scrollRange[1];
        int[] scrollPos = getScrollPosition();
        final int contentScrollX = scrollPos[0];
        final int contentScrollY = scrollPos[1];

        boolean showScrollLeftGlow = false;
        boolean showScrollTopGlow = false;
        boolean showScrollRightGlow = false;
        boolean showScrollBottomGlow = false;
        final boolean hAllowed = m_contentHandler.isHorizontalScrollingAllowed();
        final boolean vAllowed = m_contentHandler.isVerticalScrollingAllowed();
        // check visibility
        if (hAllowed) {
          showScrollLeftGlow = (getOffset(m_leftOffsets, OFFSET_SCROLLGLOW, Integer.MAX_VALUE) > 0) && (-contentScrollX < scrollViewLeft);
          showScrollRightGlow = (getOffset(m_rightOffsets, OFFSET_SCROLLGLOW, Integer.MAX_VALUE) > 0) && ((contentWidth - contentScrollX) > scrollViewLeft + scrollViewRight);
        }

        if (vAllowed) {
          showScrollTopGlow = (getOffset(m_topOffsets, OFFSET_SCROLLGLOW, Integer.MAX_VALUE) > 0) && (-contentScrollY < scrollViewTop);
          showScrollBottomGlow = (getOffset(m_bottomOffsets, OFFSET_SCROLLGLOW, Integer.MAX_VALUE) > 0) && ((contentHeight - contentScrollY) > (scrollViewTop + scrollViewBottom));
        }
        int currentScrollX = getScrollX();
        int currentScrollY = getScrollY();
        int currentGlowOffset = 0;

        // The canvas is in scrolled coordinates, so each rectangle adds getScrollX/Y to stay fixed
        // in the viewport. Graphics are created on first use and released once at the end.
        N4Graphics g = null;
        if (showScrollLeftGlow) {
          g = N4Factory.getInstance().createGraphics(canvas);
          currentScrollX = getScrollX();
          currentScrollY = getScrollY();
          currentGlowOffset = getOffset(m_leftOffsets, OFFSET_ADDITIONAL, 0);
          g.fillGradientRect(scrollViewLeft + currentScrollX + currentGlowOffset, scrollViewTop + currentScrollY, viewOptions.scale(m_scrollingConfig.get_scrollGlowSize()),
              scrollViewBottom, glowGradient, 3);
          // draw the line if there is a offset
          if (currentGlowOffset > 0) {
            N4Line scrollingLine = m_scrollingConfig.get_scrollLineStyle();
            int borderThickness = viewOptions.scale(scrollingLine.getThickness());
            if (borderThickness > 0) {
              g.fillRect(scrollViewLeft + currentScrollX + currentGlowOffset - 1, scrollViewTop + currentScrollY, borderThickness, scrollViewBottom,
                  scrollingLine.getColor().getARGBColor(viewOptions.getColorList()));
            }
          }
        }
        if (showScrollRightGlow) {
          if (g == null)
            g = N4Factory.getInstance().createGraphics(canvas);
          currentScrollX = getScrollX();
          currentGlowOffset = getOffset(m_rightOffsets, OFFSET_ADDITIONAL, 0);
          currentScrollY = getScrollY();
          g.fillGradientRect(scrollViewLeft + scrollViewRight - viewOptions.scale(m_scrollingConfig.get_scrollGlowSize()) + currentScrollX - currentGlowOffset, scrollViewTop + currentScrollY,
              viewOptions.scale(m_scrollingConfig.get_scrollGlowSize()), scrollViewBottom, glowGradient, 4);
          if (currentGlowOffset > 0) {
            N4Line scrollingLine = m_scrollingConfig.get_scrollLineStyle();
            int borderThickness = viewOptions.scale(scrollingLine.getThickness());
            if (borderThickness > 0) {
              g.fillRect(scrollViewLeft + scrollViewRight - borderThickness + currentScrollX - currentGlowOffset + 1, scrollViewTop + currentScrollY, borderThickness, scrollViewBottom,
                  scrollingLine.getColor().getARGBColor(viewOptions.getColorList()));
            }
          }
        }
        if (showScrollTopGlow) {
          if (g == null)
            g = N4Factory.getInstance().createGraphics(canvas);
          currentScrollX = getScrollX();
          currentScrollY = getScrollY();
          currentGlowOffset = getOffset(m_topOffsets, OFFSET_ADDITIONAL, 0);
          g.fillGradientRect(scrollViewLeft + currentScrollX, scrollViewTop + currentScrollY + currentGlowOffset, scrollViewRight, viewOptions.scale(m_scrollingConfig.get_scrollGlowSize()),
              glowGradient, 1);
          if (currentGlowOffset > 0) {
            N4Line scrollingLine = m_scrollingConfig.get_scrollLineStyle();
            int borderThickness = viewOptions.scale(scrollingLine.getThickness());
            if (borderThickness > 0) {
              g.fillRect(scrollViewLeft + currentScrollX, scrollViewTop + currentScrollY + currentGlowOffset - 1, scrollViewRight, borderThickness,
                  scrollingLine.getColor().getARGBColor(viewOptions.getColorList()));
            }
          }
        }
        if (showScrollBottomGlow) {
          if (g == null)
            g = N4Factory.getInstance().createGraphics(canvas);
          currentScrollX = getScrollX();
          currentScrollY = getScrollY();
          currentGlowOffset = getOffset(m_bottomOffsets, OFFSET_ADDITIONAL, 0);
          g.fillGradientRect(scrollViewLeft + currentScrollX, scrollViewTop + scrollViewBottom - viewOptions.scale(m_scrollingConfig.get_scrollGlowSize()) + currentScrollY - currentGlowOffset,
              scrollViewRight, viewOptions.scale(m_scrollingConfig.get_scrollGlowSize()), glowGradient, 2);
          if (currentGlowOffset > 0) {
            N4Line scrollingLine = m_scrollingConfig.get_scrollLineStyle();
            int borderThickness = viewOptions.scale(scrollingLine.getThickness());
            if (borderThickness > 0) {
              g.fillRect(scrollViewLeft + currentScrollX, scrollViewTop + scrollViewBottom - borderThickness + currentScrollY - currentGlowOffset + 1, scrollViewRight, borderThickness,
                  scrollingLine.getColor().getARGBColor(viewOptions.getColorList()));
            }
          }
        }

        // draw background if necessary
        final int backgroundStartY = m_contentView.getBottom() - currentScrollY;
        // When the content ends above the bottom of this view, the gap is filled with the
        // content's background.
        if (backgroundStartY < getHeight()) {
          final View contentView = m_contentView;
          if (contentView instanceof N4ViewHandler) {
            N4StyledBoxType styledBoxType = N4Graphics.getStyledBoxConfig((N4ViewHandler) contentView);
            if (styledBoxType != null) {
              N4Background background = styledBoxType.get_background();
              if (background != null) {
                if (g == null)
                  g = N4Factory.getInstance().createGraphics(canvas);
                final int backgroundWidth = getWidth();
                final int backgroundHeight = getHeight() - backgroundStartY;
                g.drawBackground(viewOptions, 0, backgroundStartY + currentScrollY, backgroundWidth, backgroundHeight, background, null, -1);
              }
            }
          }
        }
        if (g != null)
          g.release();
      }
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Always reports the event handled, so the whole gesture keeps coming here even when neither a
    // child nor onTouchEvent took the down event.
    super.dispatchTouchEvent(ev);
    return true;
  }

  @Override
  protected boolean dispatchHoverEvent(MotionEvent event) {
    // Hover events are likewise always reported as handled.
    super.dispatchHoverEvent(event);
    return true;
  }

  @Override
  public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    // The swipe helper learns when a child claims the gesture, so it stops intercepting it.
    if (m_swipeHelper != null)
      m_swipeHelper.doRequestDisallowInterceptTouchEvent(disallowIntercept);
    super.requestDisallowInterceptTouchEvent(disallowIntercept);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // Without active scrolling or any scroll range, touch handling is left to ViewGroup and no
    // swipe helper is created.
    final boolean scrollingPossible = isScrollingPossible();
    if (!scrollingPossible) {
      return super.onInterceptTouchEvent(ev);
    }
    if (m_swipeHelper == null)
      m_swipeHelper = new N4SwipeHelper(this, this);
    if (m_swipeHelper.doInterceptTouchEvent(ev)) {
      return true;
    }
    return super.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    final boolean scrollingPossible = isScrollingPossible();
    if (!scrollingPossible) {
      return super.onTouchEvent(event);
    }
    if (m_swipeHelper == null)
      m_swipeHelper = new N4SwipeHelper(this, this);
    // null means the helper wants the event passed on but still consumed; true means the helper
    // consumed it; false lets super decide.
    Boolean swipe = m_swipeHelper.doTouchEvent(event);
    if (swipe == null) {
      super.onTouchEvent(event);
      return true;
    }
    if (swipe.booleanValue()) {
      return true;
    }
    return super.onTouchEvent(event);
  }

  @Override
  public boolean isSwipePositionInside(int x, int y, int pointerId) {
    // Swipes start only between the offsets; the borders count as inside.
    if (y < m_topOffset) {
      return false;
    }
    if (y > getHeight() - m_bottomOffset) {
      return false;
    }
    if (x < m_leftOffset) {
      return false;
    }
    if (x > getWidth() - m_rightOffset) {
      return false;
    }
    return true;
  }

  @Override
  public void onSwipeInit() {
  }

  @Override
  public int getAllowedSwipeDirection() {
    // 1 = horizontal, 2 = vertical, 3 = both
    if (isHorizontalScrollingPossible()) {
      if (isVerticalScrollingPossible())
        return 3;
      return 1;
    }
    if (isVerticalScrollingPossible())
      return 2;
    // 0 means there is nothing to scroll.
    return 0;
  }

  @Override
  public void onSwipeTouchInit(N4SwipeInitValues ri) {
    // stops running flying animation if a second touch came in
    if (m_swipeFlyingAnimation != null && m_swipeFlyingAnimation.isStartedOrRunning()) {
      // m_inDrag is set after stop(), so if stopping reaches onAnimationEnd, which clears it, the
      // caught fling still continues as a drag.
      m_swipeFlyingAnimation.stop();
      m_inDrag = true;
    }
    ri.setInDragMode(m_inDrag);
  }

  @Override
  public void onSwipeStartDrag() {
    m_lastHorizontalDistance = 0;
    m_lastVerticalDistance = 0;
    // A drag cancels any pending make-visible target and snap sequence.
    m_makeVisibleView = null;
    m_snapMode = SNAP_MODE_NOT_IN_SNAP_MODE;
    m_inDrag = true;
    // clear focus from active view first
    View focusedChildView = findFocus();
    if (focusedChildView != null) {
      N4ViewGroup.doClearFocusFromChildView(focusedChildView);
    }
    m_contentHandler.onStartUserScrolling();
    // The expand handler is looked up once per attachment. The search stops at a popup layer or
    // frameset slot, so a handler outside them is never used. Without support all expand offsets
    // are 0 and expanding is off.
    if (m_expandHandler == null) {
      ViewParent viewParent = getParent();
      while (viewParent != null) {
        if (viewParent instanceof N4ScrollingExpandHandler) {
          m_expandHandler = (N4ScrollingExpandHandler) viewParent;
          if (m_expandHandler.isScrollingExpandSupported()) {
            m_expandTopOffset = m_expandHandler.getScrollingExpandTopOffset();
            m_expandBottomOffset = m_expandHandler.getScrollingExpandBottomOffset();
            m_expandSnapThreshold = m_expandHandler.getScrollingExpandSnapThreshold();
          }
          else {
            m_expandTopOffset = m_expandBottomOffset = m_expandSnapThreshold = 0;
          }
          break;
        }
        if (viewParent instanceof N4PopupLayerView || viewParent instanceof N4FramesetSlotView) {
          break;
        }
        viewParent = viewParent.getParent();
      }
    }
  }

  @Override
  public void onSwipeDrag(float horizontalDistance, float verticalDistance) {
    // Distances are cumulative since the drag started, so each step is the difference to the last
    // call. The vertical step goes into the expand area first; only the rest scrolls.
    int heightDistance = (int) (m_lastVerticalDistance - verticalDistance);
    int expandCurrOffset = internalExpandBy(heightDistance);
    int scrollX = (int) (m_lastHorizontalDistance - horizontalDistance);
    int scrollY = expandCurrOffset;
    internalScrollBy(scrollX, scrollY);
    m_lastHorizontalDistance = horizontalDistance;
    m_lastVerticalDistance = verticalDistance;
  }

  @Override
  public void onSwipeEndDrag(float horizontalDistance, float horizontalVelocity, float verticalDistance, float verticalVelocity, int xnav, int ynav) {
    m_lastDirections[0] = xnav;
    m_lastDirections[1] = ynav;

    float[] targetXY = new float[2];
    // distributes the velocity in a distance, to get the max px to fly before stop the animation
    targetXY[0] = horizontalDistance + getWidth() * (horizontalVelocity / (getWidth() * 2.0f));
    targetXY[1] = verticalDistance + getHeight() * (verticalVelocity / (getHeight() * 2.0f));
    m_contentHandler.adjustScrollDistance(this, m_contentView, m_lastDirections, targetXY);
    horizontalDistance = targetXY[0];
    verticalDistance = targetXY[1];

    int scrollX = (int) (m_lastHorizontalDistance - horizontalDistance);
    int scrollY = (int) (m_lastVerticalDistance - verticalDistance);
    m_lastHorizontalDistance = 0.0f;
    m_lastVerticalDistance = 0.0f;
    m_makeVisibleView = null;
    m_snapMode = SNAP_MODE_NOT_IN_SNAP_MODE;
    if (scrollX != 0 || scrollY != 0) {
      scrollBy(scrollX, scrollY, true);
    }
    // if fly animation was started, don't signal now that we are out of the drag move, we will wait with this at the end of the animation
    if (!(m_swipeFlyingAnimation != null && m_swipeFlyingAnimation.isStartedOrRunning())) {
      m_inDrag = false;
      handleSnap(true);
    }
  }

  @Override
  public boolean onGenericMotionEvent(MotionEvent ev) {
    final boolean scrollingPossible = isScrollingPossible();
    if (!scrollingPossible)
      return false;
    // Check if this event if from a scrolling device.
    if (((ev.getSource() & InputDevice.SOURCE_CLASS_POINTER) != 0)
        && (ev.getAction() == MotionEvent.ACTION_SCROLL)) {
      // Take scroll direction into account
      // horizontal events
      float hscroll = 0.0f;
      // vertical events
      float vscroll = 0.0f;
      if ((ev.getMetaState() & 1) != 0) { // shift key for horizontal scroll
        hscroll = ev.getAxisValue(MotionEvent.AXIS_VSCROLL);
      }
      else {
        // Positive AXIS_VSCROLL means the wheel turned up, which moves back toward the content
        // start; hence the negation.
        vscroll = -ev.getAxisValue(MotionEvent.AXIS_VSCROLL);
        hscroll = ev.getAxisValue(MotionEvent.AXIS_HSCROLL);
      }
      // Calculate the distance to scroll
      N4ViewOptions viewOptions = m_parent.getViewOptions();
      // Moves 48 pixels per wheel step, scaled by the resolution factor; one step at factor 2
      // scrolls 96 pixels.
      hscroll *= 48.0f * viewOptions.getResolutionFactor();
      vscroll *= 48.0f * viewOptions.getResolutionFactor();
      if (!isHorizontalScrollingPossible()) {
        hscroll = 0;
      }
      if (!isVerticalScrollingPossible()) {
        vscroll = 0;
      }
      if (hscroll != 0 || vscroll != 0) {
        // Wheel input is not consumed while a layout is pending.
        if (isLayoutRequested()) {
          return false;
        }
        boolean successfullyScrolled = internalScrollBy(Math.round(hscroll), Math.round(vscroll));
        if (successfullyScrolled) {
          // Each wheel step restarts the 750 ms wait, so snapping happens only after the wheel
          // pauses.
          removeCallbacks(this);
          postDelayed(this, 750);
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Internal helper method which scrolls the content back into the valid scroll range if needed.
   */
  private final void internalCheckScrollRange() {
    // A zero delta run through the clamp yields the correction that moves an out-of-range position
    // back to the nearest limit.
    m_scrollCheck[0] = m_scrollCheck[1] = 0;
    checkMaxScrollBy(m_scrollCheck);
    if (m_scrollCheck[0] != 0 || m_scrollCheck[1] != 0) {
      m_contentHandler.scrollContentBy(this, m_contentView, m_scrollCheck[0], m_scrollCheck[1]);
    }
  }

  /**
   * Expands the scrolling view area by the given distance.
   *
   * @param dy
   *          the vertical distance
   * @return the part of the distance which has not been used for expanding
   */
  private final int internalExpandBy(int dy) {
    // Feeds a vertical delta into the expand area first and returns the rest for scrolling.
    // Example: top 100, bottom 60, current 80: a delta of 50 expands to 100 and returns 30, and a
    // delta of -100 collapses to 0 and returns -20. Top and bottom are each capped at their own
    // offset. m_expandHandler must be set whenever an expand offset is positive; onSwipeStartDrag
    // sets them together.
    if (m_expandTopOffset > 0 || m_expandBottomOffset > 0) {
      int expandEnd = m_expandTopOffset;
      if (expandEnd < m_expandBottomOffset)
        expandEnd = m_expandBottomOffset;
      m_expandCurrOffset += dy;
      dy = m_expandCurrOffset;
      if (dy < 0) {
        m_expandCurrOffset = 0;
      }
      else if (dy > expandEnd) {
        dy -= expandEnd;
        m_expandCurrOffset = expandEnd;
      }
      else {
        dy = 0;
      }
      int top = m_expandCurrOffset;
      int bottom = m_expandCurrOffset;
      if (top > m_expandTopOffset)
        top = m_expandTopOffset;
      if (bottom > m_expandBottomOffset)
        bottom = m_expandBottomOffset;
      m_expandHandler.expandScrollingViewArea(top, bottom);
    }
    return dy;
  }

  public void scrollContentBy(int dx, int dy) {
    super.scrollBy(dx, dy);
  }

  public void scrollContentTo(int x, int y) {
    super.scrollTo(x, y);
  }

  @Override
  protected void onScrollChanged(int dx, int dy, int oldx, int oldy) {
    // Redraws so the glow, which is placed relative to the scroll position, follows the scroll.
    invalidate();
    super.onScrollChanged(dx, dy, oldx, oldy);
  }

  private boolean internalScrollBy(int diffX, int diffY) {
    return internalScrollBy(diffX, diffY, false);
  }

  private boolean internalScrollBy(int diffX, int diffY, boolean animatePosition) {
    // m_scrollCheck is shared with the other range checks, so the clamped values are copied out
    // before any later call reuses it.
    m_scrollCheck[0] = diffX;
    m_scrollCheck[1] = diffY;
    checkMaxScrollBy(m_scrollCheck);
    diffX = m_scrollCheck[0];
    diffY = m_scrollCheck[1];
    if (diffX != 0 || diffY != 0) {
      // The content moves first, because the following updates read the new header and viewport
      // positions. Docking reuses the current list without forceReset.
      m_contentHandler.scrollContentBy(this, m_contentView, diffX, diffY);
      internalUpdateDockableViews(false);
      internalUpdateNotificationOverlapView();
      // notifies all open popups to do a position update
      N4ViewGroup vg = N4ViewGroup.findNextViewGroupParent(this);
      final N4ScreenView screenView = (vg != null) ? vg.getScreenView() : null;
      if (screenView != null) {
        screenView.updatePopupPositions(this);
      }
      m_parent.onViewportChanged(true);
      m_scrollingHandler.onViewportMovedBy(diffX, diffY, getWidth(), getHeight());
      internalUpdateScrollEdges();
      return true;
    }
    return false;
  }

  @Override
  public void scrollBy(int diffX, int diffY) {
    scrollBy(diffX, diffY, false);
  }

  /**
   * <b>Internal API</b><br>
   * Scrolls the content by the given distance, limited to the scroll range.
   *
   * @param diffX
   *          a value added to the current x position
   * @param diffY
   *          a value added to the current y position
   * @param animatePosition
   *          indicates if the new scroll position should be animated
   */
  public void scrollBy(int diffX, int diffY, boolean animatePosition) {
    internalScrollBy(diffX, diffY, animatePosition, 100);
  }

  /**
   * flyDuration is the animation base in milliseconds and is used only when animatePosition is
   * true. Returns false when the clamped distance is zero.
   */
  private final boolean internalScrollBy(int diffX, int diffY, boolean animatePosition, int flyDuration) {
    // checks range
    m_scrollCheck[0] = diffX;
    m_scrollCheck[1] = diffY;
    checkMaxScrollBy(m_scrollCheck);
    diffX = m_scrollCheck[0];
    diffY = m_scrollCheck[1];
    if (animatePosition) {
      // starts the flying animation
      if (startFlyingAnimation(flyDuration, diffX, diffY))
        return true;
    }
    else {
      if (internalScrollBy(diffX, diffY))
        return true;
    }
    return false;
  }

  private final boolean snapToNextDockableView(boolean animate) {
    int[] scrollOffset = getScrollSnapOffsets();
    // The pushed distance of the top docked header is added to the vertical snap.
    scrollOffset[1] += getOffset(m_topOffsets, OFFSET_PUSHED, 0);
    if (scrollOffset[0] != 0 || scrollOffset[1] != 0) {
      return internalScrollBy(scrollOffset[0], scrollOffset[1], animate, 35);
    }
    return false;
  }

  private final boolean snapExpand(boolean animate) {
    if (m_expandTopOffset > 0 || m_expandBottomOffset > 0) {
      int expandEnd = m_expandTopOffset;
      if (expandEnd < m_expandBottomOffset)
        expandEnd = m_expandBottomOffset;
      // Only a partially expanded area snaps. Example: end 100, threshold 50: at 70 it moves 30 to
      // fully expanded, at 30 it moves -30 to collapsed. The animated path routes the distance
      // into internalExpandBy through the fly transformation; the non-animated path scrolls the
      // content instead.
      if (m_expandCurrOffset != 0 && m_expandCurrOffset != expandEnd) {
        int y;
        if (m_expandCurrOffset > m_expandSnapThreshold) {
          y = expandEnd - m_expandCurrOffset;
        }
        else {
          y = -m_expandCurrOffset;
        }
        if (y != 0)
          return internalScrollBy(0, y, animate, 35);
      }
    }
    return false;
  }

  /**
   * Runs the snap stages in order: make the requested view visible, settle a partial expand, snap
   * to docking, then make the view visible again. A stage passes on when it starts no animation or
   * when animate is false. When a stage starts an animation, the final increment points m_snapMode
   * at the next stage, and onAnimationEnd resumes there. The stage constants must stay consecutive
   * because stages advance with ++. Calls during a drag, a drag-and-drop or a running fly
   * animation do nothing.
   */
  private final void handleSnap(boolean animate) {
    if (m_inDrag || m_inDragDrop)
      return;
    if (m_swipeFlyingAnimation != null && m_swipeFlyingAnimation.isStartedOrRunning())
      return;
    // A fresh snap starts at the first stage.
    if (m_snapMode == SNAP_MODE_NOT_IN_SNAP_MODE)
      m_snapMode = SNAP_MODE_VISIBLE;
    // a snap mode stays active while its animation is running
    if (m_snapMode == SNAP_MODE_VISIBLE) {
      if (m_makeVisibleView != null) {
        if (!internalMakeChildViewVisible(m_makeVisibleView, m_makeVisibleMinY, m_makeVisibleMaxY, animate) || !animate) {
          m_snapMode++;
        }
      }
      else {
        m_snapMode++;
      }
    }
    if (m_snapMode == SNAP_MODE_EXPAND) {
      if (!snapExpand(animate) || !animate) {
        m_snapMode++;
      }
    }
    if (m_snapMode == SNAP_MODE_DOCKING) {
      if (!snapToNextDockableView(animate) || !animate) {
        m_snapMode++;
      }
    }
    if (m_snapMode == SNAP_MODE_VISIBLE_2) {
      if (m_makeVisibleView != null) {
        if (!internalMakeChildViewVisible(m_makeVisibleView, m_makeVisibleMinY, m_makeVisibleMaxY, animate) || !animate) {
          m_snapMode++;
        }
      }
      else {
        m_snapMode++;
      }
    }
    // Past the last stage (all stages done, or the last one animating) snap mode ends, and the
    // make-visible target and the fling directions are dropped.
    if ((++m_snapMode) > SNAP_MODE_VISIBLE_2) {
      m_snapMode = SNAP_MODE_NOT_IN_SNAP_MODE;
      m_makeVisibleView = null;
      m_lastDirections[0] = 0;
      m_lastDirections[1] = 0;
    }
  }

  private final boolean startFlyingAnimation(int duration, int distanceX, int distanceY) {
    if (distanceX == 0 && distanceY == 0)
      return false;
    // A new fly replaces a running one.
    if (m_swipeFlyingAnimation != null)
      m_swipeFlyingAnimation.stop();
    // Adds 15 ms per full viewport the distance spans, using the larger quotient of the two axes.
    // Example: height 800 and distanceY 2400 give 3, so a base of 100 ms becomes 145 ms.
    int increaseDuration = 0;
    // depending on pixel amount we increase duration
    final int scrollHeight = getHeight();
    if (scrollHeight > 0) {
      increaseDuration = Math.abs(distanceY) / scrollHeight;
    }
    final int scrollWidth = getWidth();
    if (scrollWidth > 0) {
      int increaseDuration2 = Math.abs(distanceX) / scrollWidth;
      if (increaseDuration2 > increaseDuration)
        increaseDuration = increaseDuration2;
    }
    m_swipeFlyingAnimation = new N4Animation();
    m_swipeFlyingTransformation = new N4ScrollFlyingTransformation(distanceX, distanceY);
    m_swipeFlyingTransformation.setInterpolator(new DecelerateInterpolator());
    m_swipeFlyingAnimation.addTransformation(m_swipeFlyingTransformation);
    m_swipeFlyingAnimation.setDuration(duration + (increaseDuration) * 15);
    m_swipeFlyingAnimation.setAutoResetAfterEnd(true);
    m_swipeFlyingAnimation.setAnimationEndListener(N4ScrollView.this);
    m_swipeFlyingAnimation.start();
    return true;
  }

  /**
   * Gets the maximum scroll position at x dimension.<br>
   * Returned value indicates the maximum value of x position.
   *
   * @return the maximum x scroll position
   */
  private int getMaxScrollX() {
    return ((m_contentHandler.isHorizontalScrollingAllowed()) ? getMaxScrollSize()[0] : 0);
  }

  /**
   * Gets the maximum scroll position at y dimension.<br>
   * Returned value indicates the maximum value of y position.
   *
   * @return the maximum y scroll position
   */
  private int getMaxScrollY() {
    return ((m_contentHandler.isVerticalScrollingAllowed()) ? getMaxScrollSize()[1] : 0);
  }

  /**
   * Gets the maximum scroll position for x and y dimensions.<br>
   * Returned value is an integer array where the first index hold the maximum x value and the second index hold the
   * maximum y value.
   *
   * @return the maximum x and y scroll position
   */
  private int[] getMaxScrollSize() {
    // Example: content height 2000, view height 800 and top and bottom offsets of 50 each give a
    // viewport of 700 and a maximum of 1300. A bottom overlap of 60 raises it to 1360. Content
    // smaller than the viewport leaves 0. Long arithmetic and the MAX_VALUE cap keep the sum from
    // wrapping.
    m_maxScroll[0] = m_maxScroll[1] = 0;
    if (m_contentView != null) {
      // Called for its side effect: it refreshes m_contentSize, which is read below.
      getScrollRange();
      if (m_contentHandler.isHorizontalScrollingAllowed()) {
        // checks valid scroll position
        long maxX = m_contentSize[0];
        long width = getWidth();
        width -= (m_leftOffset + m_rightOffset);
        if (maxX >= width)
          m_maxScroll[0] = (int) (maxX - width);
      }
      if (m_contentHandler.isVerticalScrollingAllowed()) {
        // checks valid scroll position
        long maxY = m_contentSize[1];
        long height = getHeight();
        height -= (m_topOffset + m_bottomOffset);
        if (maxY >= height) {
          maxY = (maxY - height) + m_bottomOverlapOffset;
          if (maxY > Integer.MAX_VALUE)
            maxY = Integer.MAX_VALUE;
          m_maxScroll[1] = (int) maxY;
        }
      }
    }
    return m_maxScroll;
  }

  /**
   * Calculates and build scrolling range for x and y dimensions.<br>
   * Returned value is an integer array where the first index hold the range x value and the second index hold the range
   * y value.
   *
   * @return the x and y scroll range;
   */
  private int[] getScrollRange() {
    m_contentSize[0] = m_contentSize[1] = 0;
    if (m_contentView != null) {
      m_contentHandler.getScrollRange(this, m_contentView, m_contentSize);
    }
    if (m_scrollingHandler != null) {
      m_scrollingHandler.getRealScrollRange(m_contentSize);
    }
    return m_contentSize;
  }

  /**
   * Gets current scrolling position for x and y dimensions.
   *
   * @return the x and y scroll view position
   */
  private int[] getScrollPosition() {
    m_contentScrollPos[0] = m_contentScrollPos[1] = 0;
    if (m_contentView != null) {
      m_contentHandler.getScrollPosition(this, m_contentView, m_contentScrollPos);
    }
    if (m_scrollingHandler != null) {
      m_scrollingHandler.getRealScrollPosition(m_contentScrollPos);
    }
    return m_contentScrollPos;
  }

  /**
   * Gets the current offset which is needed to snap from the current scroll position to the next valid position.<br>
   * For example this can be used to automatically snap to the next docking position.
   *
   * @return the x and y snap offsets.
   */
  private int[] getScrollSnapOffsets() {
    m_contentSnapOffsets[0] = m_contentSnapOffsets[1] = 0;
    if (m_contentView != null) {
      m_contentHandler.getScrollSnapOffsets(this, m_contentView, m_contentSnapOffsets, m_lastDirections);
    }
    return m_contentSnapOffsets;
  }

  /**
   * Limits a given scrolling distance to the current min/max distance of the scroll view.
   *
   * @param scroll
   *          the scrolling distance which should be checked.
   */
  private void checkMaxScrollBy(int[] scroll) {
    // Clamps scroll in place so that leftOffset + position + delta stays within 0..max on each
    // axis. The position equals -leftOffset when unscrolled. Example: leftOffset 20, position -20,
    // max 500 and delta 600 give nX 600, so the delta becomes 500.
    m_scrollingHandler.onAfterLayoutContent();
    final int[] maxScroll = getMaxScrollSize();
    final int[] scrollPos = getScrollPosition();
    final int mx = maxScroll[0];
    final int my = maxScroll[1];
    final int sx = scrollPos[0];
    final int sy = scrollPos[1];
    int nX = m_leftOffset + sx + scroll[0], nY = m_topOffset + sy + scroll[1];
    if (nX < 0)
      scroll[0] = 0 - (m_leftOffset + sx);
    else if (nX > mx)
      scroll[0] = mx - (m_leftOffset + sx);
    if (nY < 0)
      scroll[1] = 0 - (m_topOffset + sy);
    else if (nY > my)
      scroll[1] = my - (m_topOffset + sy);
  }

  @Override
  public boolean shouldDelayChildPressedState() {
    // Children get their pressed state only after a short delay, so starting a scroll does not
    // flash pressed feedback.
    return true;
  }

  private class N4ScrollFlyingTransformation extends N4Transformation {
    private int m_lastScrollX;
    private int m_lastScrollY;
    private int m_scrollX;
    private int m_scrollY;

    public N4ScrollFlyingTransformation(int deltaX, int deltaY) {
      super();
      m_scrollX = deltaX;
      m_scrollY = deltaY;
    }

    @Override
    protected float applyInterpolation(float input) {
      return super.applyInterpolation(input);
    }

    @Override
    public void onTransformation(float interpolationTime) {
      // The interpolated total becomes a step by subtracting what was already applied. Example:
      // distance 300 at interpolated progress 0.75 gives 225; with 200 already applied, the step
      // is 25.
      int scrollX = (int) (m_scrollX * interpolationTime);
      int scrollY = (int) (m_scrollY * interpolationTime);
      // moves at least one pixel
      if (scrollX == 0 && m_scrollX != 0) {
        scrollX = m_scrollX < 0 ? -1 : 1;
      }
      if (scrollY == 0 && m_scrollY != 0) {
        scrollY = m_scrollY < 0 ? -1 : 1;
      }
      scrollX -= m_lastScrollX;
      scrollY -= m_lastScrollY;
      if (scrollX != 0 || scrollY != 0) {
        m_lastScrollX += scrollX;
        m_lastScrollY += scrollY;
        // Vertical steps go through the expand area first, as in onSwipeDrag.
        int useHeightDistance = internalExpandBy(scrollY);
        internalScrollBy(scrollX, useHeightDistance, true);
      }
    }
  }

  /**
   * Internal helper class which helps to compare scroll elements depending on it's position.
   */
  private final static class DockablePositionComparator implements Comparator<N4ViewGroup> {
    private final int[] m_pos = new int[2];
    private final ViewGroup m_parent;
    private final int m_index;

    public DockablePositionComparator(ViewGroup parent, boolean isVerticalScrolling) {
      m_parent = parent;
      m_index = (isVerticalScrolling) ? 1 : 0;
    }

    @Override
    public int compare(N4ViewGroup lhs, N4ViewGroup rhs) {
      // The position buffer is reused by every compare call. Headers sort by their coordinate
      // along the scrolling axis, measured in this view.
      final int[] pos = m_pos;
      N4ViewHelper.calcViewPosInView(m_parent, lhs, pos);
      final int a = pos[m_index];
      N4ViewHelper.calcViewPosInView(m_parent, rhs, pos);
      return (a - pos[m_index]);
    }
  }

  @Override
  public void onAnimationEnd(N4Animation animation, boolean canceled) {
    // For flings started in onSwipeEndDrag, the drag state ends here. A canceled animation does
    // not snap.
    m_inDrag = false;
    m_swipeFlyingAnimation = null;
    m_swipeFlyingTransformation = null;
    if (!canceled) {
      handleSnap(true);
    }
  }

  /**
   * Expects the list sorted by position along the axis. Among entries sharing a position, a
   * clear-dockables entry is dropped in favour of the dockable next to it, whichever comes first.
   * Example: positions [100 dockable, 100 clear, 250 dockable] become [100 dockable, 250
   * dockable].
   */
  private static final void removeClearDockablesThatMatchWithDockables(ArrayList<N4ViewGroup> toplevelDockables, ViewGroup parent, boolean addIngVertical) {
    final int[] pos = { 0, 0 };
    int size = toplevelDockables.size();
    int previousPos = -1;

    N4ViewGroup prevDockable = null;
    int i = 0;
    while (i < size) {
      N4ViewGroup dockable = toplevelDockables.get(i);
      N4ViewHelper.calcViewPosInView(parent, dockable, pos);
      final int nPos = pos[addIngVertical ? 1 : 0];
      if (nPos == previousPos) {
        N4BoxType boxConfig = dockable.getBoxConfig();
        if (boxConfig instanceof N4ClearDockablesTrait) {
          // No increment here: the following entry has moved into index i.
          toplevelDockables.remove(i);
          size--;
          continue;
        }
        if (prevDockable != null && prevDockable.getBoxConfig() instanceof N4ClearDockablesTrait) {
          // Removing the earlier entry shifts the current one to i - 1, so i already points at the
          // next entry.
          toplevelDockables.remove(i - 1);
          size--;
        }
        else {
          i++;
        }
        prevDockable = dockable;
      }
      else {
        previousPos = nPos;
        prevDockable = dockable;
        i++;
      }
    }
  }

  /**
   * Internal helper method to calculate the scroll distance for the current drag-and-drop position.
   *
   * @param distance
   *          the distance to the border of the scroll area.
   *
   * @return the scroll distance to add in pixel values
   */
  private final static int getDragAndDropScrollFactor(float distance) {
    // The +1 lets a depth of 1 give 1 rather than 0.
    distance++;
    return (int) (distance * 0.75f);
  }

  /**
   * Internal helper method to calculate the scroll distance for the current reordering position.
   *
   * @param distance
   *          the distance to the border of the scroll area.
   *
   * @return the scroll distance to add in pixel values
   */
  private final static int getReorderingScrollFactor(float distance) {
    // The +1 lets a depth of 1 give 1 rather than 0.
    distance++;
    return (int) (distance * 0.5f);
  }

  @Override
  public void run() {
    // Shared by drag-and-drop and wheel scrolling: both post this to clear the drag-drop flag and
    // snap once input settles.
    m_inDragDrop = false;
    handleSnap(true);
  }
}
