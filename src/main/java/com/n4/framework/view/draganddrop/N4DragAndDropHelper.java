/*
 * Runs one touch drag-and-drop session over a screen view. startDrag stores where the item was
 * touched, adds the floating drag view and broadcasts a start event. Each ACTION_MOVE is recorded
 * in two position histories and hit-tested down the view tree. The innermost drag handler gets
 * enter, location and leave callbacks, and the scroll and page containers passed on the way are
 * remembered. While the pointer stays nearly still, a check posted on the screen view about every
 * 15 ms makes those containers scroll or page. ACTION_UP delivers a final location with the drop
 * flag and ACTION_CANCEL skips it; both then broadcast the end event and tear all session state
 * down.
 */
package com.n4.framework.view.draganddrop;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DraggableTrait;
import com.n4.framework.uidl.generated.N4DroptargetTrait;
import com.n4.framework.view.N4ContainerView;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.N4ScrollContainerView;
import com.n4.framework.view.N4SwipePosition;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.desktop.N4ScreenView;
import com.n4.framework.view.notifications.N4NotificationOverlayView;
import com.n4.framework.view.pageing.N4PageContainerView;
import com.n4.framework.view.root.container.N4WindowView;

public class N4DragAndDropHelper extends N4DDRHelper implements Runnable {

  /**
   * Target spacing of the auto-scroll checks; rescheduleScrollCheck subtracts the time already
   * spent since the last check.
   */
  private static final byte SCROLL_CHECK_INTERVAL_MS = 15;

  /**
   * Session state passed to every handler callback; set in startDrag and nulled in doTouchEndDrag,
   * which is what run and dispatchLastDragEvent test to know a drag is active.
   */
  private N4DragData m_dragData;

  /**
   * Per-axis histories of recent pointer samples, rebuilt in startDrag and fed by
   * addLastPositions; checkScrolling reads them to tell whether the pointer has been still.
   */
  private N4SwipePosition m_horizontalPositions;

  private N4SwipePosition m_verticalPositions;

  /**
   * Scratch results of one hit-test pass, reused and partly cleared at the start of every
   * dispatchDragLocationEvent.
   */
  private N4DragDispatchData m_dispatchData;

  /**
   * Containers entered by the last non-drop dispatch; comparing them with new results yields their
   * onDragLeft/onDragEntered calls, and doTouchEndDrag ends and clears them.
   */
  private N4ScrollContainerView m_lastScrollContainer;

  private N4ScrollContainerView m_lastEncapsulatedScrollContainer;

  private N4PageContainerView m_lastPageContainer;

  /**
   * Handler that last got onDragEntered, so onDragLeft is sent exactly once when the target
   * changes or no handler is hit.
   */
  private N4DragDropHandler m_lastHandler;

  /**
   * True only inside doTouchEndDrag so that dispatchLastDragEvent calls made during teardown are
   * ignored.
   */
  private boolean m_inEndDrag;

  public void startDrag(N4ScreenView screenView, N4ViewGroup viewHandler, N4ViewGroup sourceItemView,
      N4ContainerView dragView, N4DragSourceInfo dragSourceInfo, long createdTimeMS, float x, float y,
      int pointerId) {

    initDrag(screenView, createdTimeMS, x, y, pointerId);

    // Fresh histories per drag keep samples from an earlier drag from counting toward the
    // stillness test.
    m_horizontalPositions = new N4SwipePosition(500);
    m_verticalPositions = new N4SwipePosition(500);
    m_dispatchData = new N4DragDispatchData();

    m_dragData = new N4DragData(viewHandler, sourceItemView, dragView, this, dragSourceInfo);

    // compute offset from position touched to item-view
    final int[] sourceViewPos = new int[2];
    final int[] screenPos = new int[2];
    sourceItemView.getLocationOnScreen(sourceViewPos);
    screenView.getLocationOnScreen(screenPos);

    // Item position expressed relative to the screen view, the same space as x and y.
    final float itemLeft = sourceViewPos[0] - screenPos[0];
    final float itemTop = sourceViewPos[1] - screenPos[1];

    // Stored as a fraction of the item size so layoutDragView can scale it to the drag view's
    // measured size: touching 30 px into a 120 px wide item gives 0.25, and a 200 px wide drag
    // view is then placed 50 px left of the pointer.
    m_dragItemOffsetX = (x - itemLeft) / sourceItemView.getWidth();
    m_dragItemOffsetY = (y - itemTop) / sourceItemView.getHeight();

    // prepare item view
    if (sourceItemView != null) {
      // Mode 2048 marks the dragged source item; updateSourceItemView moves it and doTouchEndDrag
      // resets it to 0.
      sourceItemView.setDraggableMode(2048);
    }

    // add drag view
    if (dragView != null) {
      // The drag view is added as an overlay container here and removed again in doTouchEndDrag.
      m_screenView.addContainerView(dragView);
    }

    // Seeds both histories with the initial touch so the first stillness check has a reference.
    m_horizontalPositions.updateStartPosition(createdTimeMS, x);
    m_verticalPositions.updateStartPosition(createdTimeMS, y);

    // The start broadcast comes first so every handler sees onDragStarted before any onDragEntered
    // from the first location dispatch.
    dispatchDragStartEndEvent(screenView, true);
    dispatchDragLocationEvent(screenView, createdTimeMS, x, y, false);
  }

  /**
   * Moves the drag marker from the old to the new source item; does nothing outside a drag or when
   * the view is unchanged.
   */
  public void updateSourceItemView(N4ViewGroup sourceItemView) {
    if (m_dragData != null) {
      final N4ViewGroup oldSourceItemView = m_dragData.getSourceItemView();
      if (oldSourceItemView != sourceItemView) {
        if (oldSourceItemView != null) {
          oldSourceItemView.setDraggableMode(0);
        }
        if (sourceItemView != null) {
          sourceItemView.setDraggableMode(2048);
        }
        m_dragData.setSourceItemView(sourceItemView);
      }
    }
  }

  /**
   * Lets a view attached while a drag runs catch up on onDragStarted, but only if it sits in the
   * drag's window, matching the window filter of the start broadcast.
   */
  public void checkAttachedView(View view) {
    if (view instanceof N4DragDropHandler) {
      final N4DragDropHandler dd = (N4DragDropHandler) view;
      if (view instanceof N4ViewHandler) {
        if (((N4ViewHandler) view).getWindowView() == m_dragData.getWindowView())
          dd.onDragStarted(m_dragData);
      }
    }
  }

  private final void callLocationEvent(N4DragDropHandler view, float x, float y, boolean doDrop) {
    // When the target handler changes, the old one leaves and the per-target state (notification
    // overlay, drag view override, invalid flag) is reset, so each handler starts from the
    // defaults; the location call follows in every case.
    if (view != m_lastHandler) {
      if (m_lastHandler != null) {
        m_lastHandler.onDragLeft(m_dragData);
      }
      m_dragData.updateNotificationOverlayView(null, null);
      m_dragData.m_updateDragView = m_dragData.getDragView();
      m_dragData.m_dropInvalid = false;
      view.onDragEntered(m_dragData);
      m_lastHandler = view;
    }
    view.onDragLocation(x, y, m_dragData, doDrop);
  }

  /**
   * Start calls onDragStarted; end calls onDragEnded with false.
   */
  private final void callStartEndEvent(N4DragDropInfoHandler view, boolean start) {
    if (start) {
      view.onDragStarted(m_dragData);
    } else {
      view.onDragEnded(m_dragData, false);
    }
  }

  // finds the drop target child closest to x/y (row distance first, then column distance)
  public final N4DropInfo findDropableItemView(ViewGroup rootView, float x, float y, boolean shortDistance) {
    // Returns null when no visible drop target lies within reach at this level and no recursion
    // finds one; parentView is always rootView of the level that produced the result.
    ViewGroup parentView = rootView;
    View itemView = null;

    // A candidate must be closer than these bounds, which start at the touch slop, are widened by
    // grid spacing and are lifted entirely when shortDistance is set.
    int closestVDist = m_touchSlop;
    int closestHDist = m_touchSlop;
    boolean before = true;
    // Stays -1 until the first drop target is seen; only type 1 (flow directions 1 or 2) takes the
    // before flag from the vertical test, all others use the horizontal one.
    int layoutType = -1;
    // Vertical gap beyond which a point counts as between rows; 0 unless the parent is a grid,
    // where it is the vertical spacing.
    int fixedRowHeight = 0;
    int minVDist = Integer.MAX_VALUE;
    int minHDist = Integer.MAX_VALUE;

    N4ViewGroup n4ViewGroup = ((rootView instanceof N4ViewGroup) ? ((N4ViewGroup) rootView) : null);
    final boolean useChildDrawingOrder = n4ViewGroup != null && n4ViewGroup.isChildDrawingOrderEnabled();
    final int childrenCount = rootView.getChildCount();
    // Walks children from last to first in drawing order, so the topmost child is checked first.
    for (int i = childrenCount; i > 0;) {
      --i;
      final int childIndex = useChildDrawingOrder ? n4ViewGroup.getChildDrawingOrder(childrenCount, i) : i;

      final View child = rootView.getChildAt(childIndex);
      if (child.getVisibility() == View.VISIBLE) {
        // compute x/y relative to child
        final float relX = x + rootView.getScrollX() - child.getLeft();
        final float relWidth = child.getRight() - child.getLeft();
        final float relY = y + rootView.getScrollY() - child.getTop();
        final float relHeight = child.getBottom() - child.getTop();
        final boolean baseHit = relX >= 0 && relY >= 0 && relX < relWidth && relY < relHeight;
        if (child instanceof N4ViewHandler) {
          boolean isDroptarget = ((N4ViewHandler) child).getBoxConfig() instanceof N4DroptargetTrait;
          if (isDroptarget) {
            if (layoutType == -1) {
              if (rootView instanceof N4GridLayout) {
                N4GridLayout grid = (N4GridLayout) rootView;
                closestHDist += grid.getCalculatedHorizontalSpacing();
                fixedRowHeight = grid.getCalculatedVerticalSpacing();
                closestVDist += fixedRowHeight;
                layoutType = 2;
              } else if (rootView instanceof N4FlowLayout) {
                N4FlowLayout flow = (N4FlowLayout) rootView;
                int dir = flow.getFlowDirection();
                if (dir == 3 || dir == 4) {
                  layoutType = 0;
                } else if (dir == 1 || dir == 2) {
                  layoutType = 1;
                }
              } else {
                // other layouts
                layoutType = 2;
              }
            }
            // With shortDistance there is no distance limit, so the nearest target at any distance
            // can win.
            if (shortDistance) {
              closestVDist = closestHDist = Integer.MAX_VALUE;
            }
            boolean vBefore;
            int vDist = 0;
            // Vertical distance is 0 inside the child, where the upper half means before. Example:
            // top 200, height 100, y 150 gives relY -50, so vDist 50 and before.
            if (relY < 0) {
              vBefore = true;
              vDist = -(int) relY;
            } else if (relY < relHeight) {
              vDist = 0;
              vBefore = relY <= (relHeight / 2);
            } else {
              vBefore = false;
              vDist = (int) (relY - relHeight);
            }
            // The candidate must be within reach and in the same row as the best so far or a
            // closer one.
            if (vDist < closestVDist && vDist <= minVDist) {
              int hDist;
              boolean hBefore;
              // Between rows the horizontal distance becomes MAX_VALUE - 1, which passes the next
              // test only when shortDistance has raised the bound to MAX_VALUE.
              if (vDist > fixedRowHeight) {
                // in between two rows, treat more or less as there is no item
                hDist = Integer.MAX_VALUE - 1;
                hBefore = vBefore;
              } else if (relX < 0) {
                hBefore = true;
                hDist = -(int) relX;
              } else if (relX < relWidth) {
                hBefore = relX <= (relWidth / 2);
                hDist = 0;
              } else {
                hBefore = false;
                hDist = (int) (relX - relWidth);
              }
              // A closer row replaces the best candidate outright; within the same row only a
              // smaller horizontal distance replaces it.
              if (hDist < closestHDist) {
                if (vDist < minVDist) {
                  before = layoutType != 1 ? hBefore : vBefore;
                  itemView = child;
                  minHDist = hDist;
                  minVDist = vDist;
                } else if (hDist < minHDist) {
                  before = layoutType != 1 ? hBefore : vBefore;
                  itemView = child;
                  minHDist = hDist;
                }
                // A point inside a target ends the search at once, so later children and deeper
                // levels are not searched.
                if (minHDist == 0 && minVDist == 0) {
                  // found item containing points
                  N4DropInfo result = new N4DropInfo();
                  result.parentView = parentView;
                  result.itemView = itemView;
                  result.before = before;
                  return result;
                }
              }
            }

          }
        }

        // With shortDistance every visible child group is searched and the first non-null result
        // wins; otherwise only the group under the point is searched and its result, even null,
        // ends the search.
        if (shortDistance) {
          if (child instanceof ViewGroup) {
            final N4DropInfo result = findDropableItemView((ViewGroup) child, relX, relY, shortDistance);
            if (result != null) {
              return result;
            }
          }
        } else {
          if (baseHit && child instanceof ViewGroup) {
            return findDropableItemView((ViewGroup) child, relX, relY, shortDistance);
          }
        }
      }
    }

    // Falls back to the nearest candidate found at this level.
    if (itemView != null) {
      N4DropInfo result = new N4DropInfo();
      result.parentView = parentView;
      result.itemView = itemView;
      result.before = before;
      return result;
    }
    return null;
  }

  /**
   * True when a drop at dropInfo would leave the source where it is: either the target is the
   * source itself or the source is the adjacent visible drop target on the side given by before.
   * Example: siblings A, S, B and a drop before B gives true.
   */
  public static final boolean isSourceItemPosition(N4ViewGroup sourceItemView, N4DropInfo dropInfo) {
    if (dropInfo.itemView == sourceItemView) {
      return true;
    }
    final ViewGroup parentView = dropInfo.parentView;
    if (sourceItemView.getParent() == parentView) {
      boolean found = false;
      int pos = 0;
      int count = parentView.getChildCount();
      View predView = null, nextView = null;
      // After the scan, predView is the last qualifying sibling before the target and nextView the
      // first one after it.
      while (pos < count) {
        final View child = parentView.getChildAt(pos);
        if (child == dropInfo.itemView) {
          found = true;
        } else if (child.getVisibility() == View.VISIBLE && child instanceof N4ViewHandler
            && ((N4ViewHandler) child).getBoxConfig() instanceof N4DroptargetTrait) {
          if (found) {
            nextView = child;
            break;
          } else {
            predView = child;
          }
        }
        ++pos;
      }
      if (dropInfo.before) {
        return predView == sourceItemView;
      } else {
        return nextView == sourceItemView;
      }
    }
    return false;
  }

  /**
   * Plain fields filled per hit-test pass; all coordinates are in the local space of the container
   * they belong to.
   */
  private static final class N4DragDispatchData {
    N4ScrollContainerView m_scrollContainer;
    float m_scrollContainerX;
    float m_scrollContainerY;
    N4PageContainerView m_pageContainer;
    float m_pageContainerX;
    float m_pageContainerY;

    /**
     * The lastFound fields track the innermost containers seen while descending, and they are
     * copied into the fields above whenever a handler is reached. The encapsulating container has
     * no such copy, so the latest one seen counts.
     */
    N4ScrollContainerView m_lastFoundScrollContainer;
    float m_lastFoundScrollContainerX;
    float m_lastFoundScrollContainerY;
    N4ScrollContainerView m_encapsulatingScrollContainer;
    float m_encapsulatingScrollContainerX;
    float m_encapsulatingScrollContainerY;
    N4PageContainerView m_lastFoundPageContainer;
    float m_lastFoundPageContainerX;
    float m_lastFoundPageContainerY;
  }

  /**
   * Depth-first descent along the hit path, returning true once a drag handler consumed the event;
   * callers use false to try the next sibling.
   */
  private boolean internalDispatchDragLocationEvent(N4DragDispatchData data, View view, float x, float y,
      boolean doDrop) {
    // Containers passed on the way are remembered with the point in their own coordinates.
    if (view instanceof N4ScrollContainerView) {
      N4ScrollContainerView scrollPane = (N4ScrollContainerView) view;
      if (scrollPane.isEncapsulatingScrollContainer()) {
        data.m_encapsulatingScrollContainer = scrollPane;
        data.m_encapsulatingScrollContainerX = x;
        data.m_encapsulatingScrollContainerY = y;
      } else if (scrollPane.isDragAndDropScrollable()) {
        data.m_lastFoundScrollContainer = scrollPane;
        data.m_lastFoundScrollContainerX = x;
        data.m_lastFoundScrollContainerY = y;
      }
    } else if (view instanceof N4PageContainerView) {
      data.m_lastFoundPageContainer = (N4PageContainerView) view;
      data.m_lastFoundPageContainerX = x;
      data.m_lastFoundPageContainerY = y;
    } else if (view instanceof N4WindowView) {
      // only propagate touch events to related windows (modality)
      if (m_dragData.getWindowView() != view) {
        return false;
      }
    }
    // The handler receives the event here and the descent stops, so handlers nested inside it are
    // never reached.
    if (view instanceof N4DragDropHandler) {
      data.m_scrollContainer = data.m_lastFoundScrollContainer;
      data.m_scrollContainerX = data.m_lastFoundScrollContainerX;
      data.m_scrollContainerY = data.m_lastFoundScrollContainerY;
      data.m_pageContainer = data.m_lastFoundPageContainer;
      data.m_pageContainerX = data.m_lastFoundPageContainerX;
      data.m_pageContainerY = data.m_lastFoundPageContainerY;
      N4DragDropHandler dd = (N4DragDropHandler) view;
      if (view instanceof N4DragDropHandlerEx) {
        N4DragDropHandlerEx ddEx = (N4DragDropHandlerEx) view;
        // An extended handler can name its own scroll and page containers, overriding those found
        // on the path; the point is adjusted by the difference of the two on-screen positions.
        N4ScrollContainerView dispatchedScrollPane = ddEx.getDragScrollContainerView();
        if (dispatchedScrollPane != null) {
          final int[] os = new int[2];
          final int[] dis = new int[2];
          view.getLocationOnScreen(os);
          dispatchedScrollPane.getLocationOnScreen(dis);
          data.m_scrollContainer = dispatchedScrollPane;
          data.m_scrollContainerX = dis[0] - os[0] + x;
          data.m_scrollContainerY = dis[1] - os[1] + y;
        }
        N4PageContainerView dispatchedPagePane = ddEx.getDragPageContainerView();
        if (dispatchedPagePane != null) {
          final int[] os = new int[2];
          final int[] dis = new int[2];
          view.getLocationOnScreen(os);
          dispatchedPagePane.getLocationOnScreen(dis);
          data.m_pageContainer = dispatchedPagePane;
          data.m_pageContainerX = dis[0] - os[0] + x;
          data.m_pageContainerY = dis[1] - os[1] + y;
        }
      }
      callLocationEvent(dd, x, y, doDrop);
      return true;
    }
    if (view instanceof ViewGroup) {
      ViewGroup parent = (ViewGroup) view;
      N4ViewGroup n4ViewPane = (parent instanceof N4ViewGroup) ? (N4ViewGroup) parent : null;

      final boolean useChildDrawingOrder = n4ViewPane != null && n4ViewPane.isChildDrawingOrderEnabled();
      final int count = parent.getChildCount();
      // Children are tried topmost first, using the drawing order when the group enables it.
      int pos = count;
      while (pos > 0) {
        --pos;
        final int childIndex = useChildDrawingOrder ? n4ViewPane.getChildDrawingOrder(count, pos) : pos;
        final View child = parent.getChildAt(childIndex);
        if (child.getVisibility() == View.VISIBLE) {
          // compute x/y relative to child
          final float childX = x + parent.getScrollX() - child.getLeft() - child.getTranslationX();
          final float childY = y + parent.getScrollY() - child.getTop() - child.getTranslationY();
          boolean hit = childX >= 0 && childY >= 0 && childX < (child.getRight() - child.getLeft())
              && childY < (child.getBottom() - child.getTop());
          // For a handler child the container snapshot is taken before the hit test.
          if (child instanceof N4DragDropHandler) {
            data.m_scrollContainer = data.m_lastFoundScrollContainer;
            data.m_scrollContainerX = data.m_lastFoundScrollContainerX;
            data.m_scrollContainerY = data.m_lastFoundScrollContainerY;
            data.m_pageContainer = data.m_lastFoundPageContainer;
            data.m_pageContainerX = data.m_lastFoundPageContainerX;
            data.m_pageContainerY = data.m_lastFoundPageContainerY;

            N4DragDropHandler ddChild = (N4DragDropHandler) child;
            // A non-null answer from isDragExtendedHitTest replaces the plain bounds test, so a
            // handler can claim or refuse points outside or inside its box.
            Boolean customHit = ddChild.isDragExtendedHitTest(childX, childY);
            if (customHit != null) {
              hit = (boolean) customHit;
            }
          }
          if (hit) {
            if (internalDispatchDragLocationEvent(data, child, childX, childY, doDrop)) {
              return true;
            }
            // not delivered (e.g. unrelated window), try the next sibling
          }
        }
      }
    }
    return false;
  }

  /**
   * Pre-order broadcast to every visible info handler in the tree, skipping the subtrees of
   * windows other than the drag's own.
   */
  private void internalDispatchDragStartEndEvent(View view, boolean start) {
    if (view instanceof N4DragDropInfoHandler) {
      callStartEndEvent((N4DragDropInfoHandler) view, start);
    }
    if (view instanceof ViewGroup) {
      ViewGroup parent = (ViewGroup) view;
      for (int i = 0; i < parent.getChildCount(); ++i) {
        final View child = parent.getChildAt(i);
        if (child.getVisibility() == View.VISIBLE) {
          if (child instanceof N4WindowView) {
            // only propagate touch events to related windows (modality)
            if (m_dragData.getWindowView() != child) {
              continue;
            }
          }
          internalDispatchDragStartEndEvent(child, start);
        }
      }
    }
  }

  /**
   * Timer path: updates the stored position and scrolls without a new hit test, and keeps
   * rescheduling only while a scroll happened.
   */
  private final void dispatchCheckScrolling(N4ScreenView screen, long time, float x, float y) {
    // dispatches to last found scroll container directly
    if (m_lastScrollContainer != null || m_lastEncapsulatedScrollContainer != null || m_lastPageContainer != null) {
      this.m_dragX = x;
      this.m_dragY = y;

      boolean scrolling = checkScrolling(time);
      rescheduleScrollCheck(scrolling);
    }
  }

  /**
   * Full hit-test pass for one pointer position; the stored position is also what layoutDragView
   * and dispatchLastDragEvent use.
   */
  private final void dispatchDragLocationEvent(N4ScreenView screen, long time, float x, float y, boolean doDrop) {
    this.m_dragX = x;
    this.m_dragY = y;
    // Clears the previous pass's containers so only those on the current path count.
    m_dispatchData.m_scrollContainer = m_dispatchData.m_lastFoundScrollContainer = m_dispatchData.m_encapsulatingScrollContainer = null;
    m_dispatchData.m_pageContainer = m_dispatchData.m_lastFoundPageContainer = null;
    boolean delivered = internalDispatchDragLocationEvent(m_dispatchData, screen, x, y, doDrop);
    // The enter/leave bookkeeping and drag view update run only for moves; on a drop, the
    // containers stay until doTouchEndDrag ends them.
    if (!doDrop) {
      if (!delivered) {
        if (m_lastHandler != null) {
          m_lastHandler.onDragLeft(m_dragData);
          m_lastHandler = null;
        }
      }
      // Each container kind compares the new result with the last one and sends leave before enter
      // when it changed.
      if (m_dispatchData.m_scrollContainer != m_lastScrollContainer) {
        if (m_lastScrollContainer != null) {
          m_lastScrollContainer.onDragLeft();
        }
        m_lastScrollContainer = m_dispatchData.m_scrollContainer;
        if (m_dispatchData.m_scrollContainer != null) {
          m_dispatchData.m_scrollContainer.onDragEntered();
        }
      }
      if (m_dispatchData.m_encapsulatingScrollContainer != m_lastEncapsulatedScrollContainer) {
        if (m_lastEncapsulatedScrollContainer != null) {
          m_lastEncapsulatedScrollContainer.onDragLeft();
        }
        m_lastEncapsulatedScrollContainer = m_dispatchData.m_encapsulatingScrollContainer;
        if (m_dispatchData.m_encapsulatingScrollContainer != null) {
          m_dispatchData.m_encapsulatingScrollContainer.onDragEntered();
        }
      }

      if (m_dispatchData.m_pageContainer != m_lastPageContainer) {
        if (m_lastPageContainer != null) {
          m_lastPageContainer.onDragLeft();
        }
        m_lastPageContainer = m_dispatchData.m_pageContainer;
        if (m_dispatchData.m_pageContainer != null) {
          m_dispatchData.m_pageContainer.onDragEntered();
        }
      }

      if (m_dragData != null) {
        updateDragView();
      }
    }
    // Moves keep the scroll check alive; a drop passes false, which only cancels a pending check.
    rescheduleScrollCheck(!doDrop);
  }

  /**
   * Returns true when a container scrolled or paged, which keeps the timer running.
   */
  private boolean checkScrolling(long time) {
    if (!super.checkInitialScrolling()) {
      return false;
    }

    // Recorded so rescheduleScrollCheck can time the next check from this one.
    m_lastScrollCheckTime = time;
    // If the pointer moved more than the touch slop on either axis within the history window, the
    // drag is still in motion and nothing scrolls.
    final float moveX = m_horizontalPositions.calcHistoricalDistance(time);
    final float moveY = m_verticalPositions.calcHistoricalDistance(time);
    if (moveX > m_touchSlop || moveY > m_touchSlop) {
      return false;
    }

    boolean scrolled = false;
    // Tolerance handed to the containers; a touch slop of 8 gives 27.
    final float scrollDirFuzzyness = (m_touchSlop + 1.f) * 3;
    // Priority: the plain scroll container, then the encapsulating one, then the page container;
    // the first that moves wins.
    if (m_lastScrollContainer != null) {
      scrolled = m_lastScrollContainer.doDragAndDropScrolling(m_dispatchData.m_scrollContainerX,
          m_dispatchData.m_scrollContainerY, scrollDirFuzzyness, this);
    }
    if (!scrolled && m_lastEncapsulatedScrollContainer != null) {
      scrolled = m_lastEncapsulatedScrollContainer.doDragAndDropScrolling(
          m_dispatchData.m_encapsulatingScrollContainerX, m_dispatchData.m_encapsulatingScrollContainerY,
          scrollDirFuzzyness, this);
    }
    if (!scrolled && m_lastPageContainer != null) {
      scrolled = m_lastPageContainer.doDragAndDropPaging(m_dispatchData.m_pageContainerX,
          m_dispatchData.m_pageContainerY, scrollDirFuzzyness, this);
    }
    return scrolled;
  }

  public void dispatchDragStartEndEvent(N4ScreenView screen, boolean start) {
    internalDispatchDragStartEndEvent(screen, start);
  }

  /**
   * Places the drag view so the touched spot of the item stays under the pointer, using the
   * fractional offsets from startDrag.
   */
  private final void layoutDragView(N4ContainerView dragView) {
    final N4ViewGroup dragItem = dragView.getContentView();
    final int w = dragView.getMeasuredWidth();
    final int h = dragView.getMeasuredHeight();

    final float offsetX = (w * m_dragItemOffsetX);
    final float offsetY = (h * m_dragItemOffsetY);
    final int x = Math.round(m_dragX - offsetX);
    final int y = Math.round(m_dragY - offsetY);

    N4BoxType config = dragItem.getBoxConfig();
    // -1 means no rotation; otherwise the view turns around the touch point, and the else branch
    // resets rotation and pivot left from a previous layout.
    final int angle = (config instanceof N4DraggableTrait) ? ((N4DraggableTrait) config).get_draggable()
        .get_rotationAngle() : -1;
    if (angle != -1) {
      dragView.setRotation(-angle);
      dragView.setPivotX(offsetX);
      dragView.setPivotY(offsetY);
    } else {
      dragView.setRotation(0);
      dragView.setPivotX(0);
      dragView.setPivotY(0);
    }

    dragView.layout(x, y, x + w, y + h);

    // The notification overlay is repositioned after the drag view has its new bounds.
    N4NotificationOverlayView notificationOverlayView = m_dragData.getNotificationOverlayView();
    if (notificationOverlayView != null) {
      notificationOverlayView.checkPosition(m_dragData.getNotificationOverlayParentView(), dragView);
    }
  }

  /**
   * Relayouts the current drag view on screen layout unless it is GONE.
   */
  public void onLayoutScreen(int width, int height) {
    final N4ContainerView curDragView = m_dragData.m_currDragView;
    if (curDragView != null && curDragView.getVisibility() != View.GONE) {
      layoutDragView(curDragView);
    }
  }

  /**
   * Shows the override drag view a handler set, or the base drag view when there is none, and
   * keeps it laid out at the pointer.
   */
  public void updateDragView() {
    N4ContainerView curView = m_dragData.m_currDragView;
    final N4ContainerView dragView = m_dragData.getDragView();
    // Example: a handler setting m_updateDragView to view V makes V current; V is hidden and
    // removed again once callLocationEvent resets the override on the next target change.
    N4ContainerView newView = m_dragData.m_updateDragView != null ? m_dragData.m_updateDragView : dragView;
    if (newView != curView) {
      // The base drag view is only hidden when swapped out, because it stays added until the drag
      // ends; any other view is also removed or added.
      if (curView != null) {
        curView.setVisibility(View.GONE);
        if (curView != dragView) {
          m_screenView.removeContainerView(curView);
        }
      }
      curView = newView;
      m_dragData.m_currDragView = curView;
      if (curView != null) {
        curView.setVisibility(View.VISIBLE);
        if (curView != dragView) {
          m_screenView.addContainerView(curView);
        }
      }
    }
    if (curView != null) {
      // Mode 1024 flags an invalid drop, 256 a normal one.
      curView.getContentView().setDraggableMode(m_dragData.isDropInvalid() ? 1024 : 256);
    }
    // If a layout is already requested, layoutDragView is skipped here.
    if (curView != null && !curView.isLayoutRequested()) {
      layoutDragView(curView);
    }
  }

  private final void dispatchLocationEvent(MotionEvent event, boolean doDrop) {
    int pointerIndex = getPointerIndex(event);
    // A negative index means the tracked pointer is not in this event, so it is ignored.
    if (pointerIndex >= 0) {
      final float x = event.getX(pointerIndex);
      final float y = event.getY(pointerIndex);

      dispatchDragLocationEvent(m_screenView, event.getEventTime(), x, y, doDrop);
    }
  }

  /**
   * Batched historical samples are added in order before the current one, so the histories keep
   * the full sampling rate.
   */
  private void addLastPositions(MotionEvent event) {
    final int pointerIndex = getPointerIndex(event);
    if (pointerIndex != -1) {
      final int count = event.getHistorySize();
      for (int i = 0; i < count; ++i) {
        final long t = event.getHistoricalEventTime(i);
        m_horizontalPositions.addLastPosition(t, event.getHistoricalX(pointerIndex, i));
        m_verticalPositions.addLastPosition(t, event.getHistoricalY(pointerIndex, i));
      }
      final long t = event.getEventTime();
      m_horizontalPositions.addLastPosition(t, event.getX(pointerIndex));
      m_verticalPositions.addLastPosition(t, event.getY(pointerIndex));
    }
  }

  /**
   * Ends the session; skipTouchEventDispatch is true for a cancel, which ends without a drop.
   */
  private final void doTouchEndDrag(MotionEvent event, boolean skipTouchEventDispatch) {
    // Set first so any dispatchLastDragEvent triggered by the callbacks below is ignored.
    m_inEndDrag = true;
    boolean doDrop = !skipTouchEventDispatch;
    if (doDrop) {
      final float x = event.getX();
      final float y = event.getY();

      dispatchDragLocationEvent(m_screenView, event.getEventTime(), x, y, true);
    }

    // The end broadcast comes after the drop so handlers see the drop before onDragEnded.
    dispatchDragStartEndEvent(m_screenView, false);

    if (m_lastScrollContainer != null) {
      m_lastScrollContainer.onDragEnded();
      m_lastScrollContainer = null;
    }

    if (m_lastEncapsulatedScrollContainer != null) {
      m_lastEncapsulatedScrollContainer.onDragEnded();
      m_lastEncapsulatedScrollContainer = null;
    }

    if (m_lastPageContainer != null) {
      m_lastPageContainer.onDragEnded();
      m_lastPageContainer = null;
    }

    // reset item view
    N4ViewGroup sourceItemView = m_dragData.getSourceItemView();
    if (sourceItemView != null) {
      sourceItemView.setDraggableMode(0);
    }

    // remove drag views
    if (m_dragData.m_currDragView != null) {
      m_screenView.removeContainerView(m_dragData.m_currDragView);
    }
    // The base drag view is removed separately only when it is not the current view, so no view is
    // removed twice.
    final N4ContainerView dragView = m_dragData.getDragView();
    if (dragView != null && dragView != m_dragData.m_currDragView) {
      m_screenView.removeContainerView(dragView);
    }

    m_screenView.internalEndDrag();

    // Clearing these makes a scroll check that is still pending do nothing when run fires.
    m_dragData = null;
    m_screenView = null;
    m_lastHandler = null;

    m_inEndDrag = false;
  }

  /**
   * Moves update the histories and dispatch; up drops and cancel aborts. Every other action is
   * ignored, and every event is reported as consumed.
   */
  public boolean handleTouchEvent(MotionEvent event) {
    final int action = event.getAction() & MotionEvent.ACTION_MASK;

    if (action == MotionEvent.ACTION_MOVE) {
      addLastPositions(event);
      dispatchLocationEvent(event, false);
    } else if (action == MotionEvent.ACTION_UP) {
      doTouchEndDrag(event, false);
    } else if (action == MotionEvent.ACTION_CANCEL) {
      doTouchEndDrag(event, true);
    }
    return true;
  }

  private final void rescheduleScrollCheck(boolean scrolling) {
    // At most one check is pending, since any earlier one is removed first.
    m_screenView.removeCallbacks(this);
    if (scrolling
        && (m_lastScrollContainer != null || m_lastEncapsulatedScrollContainer != null || m_lastPageContainer != null)) {
      // -1 means no check has run yet, so the full interval is used.
      if (m_lastScrollCheckTime == -1) {
        m_screenView.postDelayed(this, SCROLL_CHECK_INTERVAL_MS);
      } else {
        // Example: last check 10 ms ago gives 5 ms; 20 ms ago gives -5, clamped to 1 so the check
        // still runs soon.
        long delay = SCROLL_CHECK_INTERVAL_MS - (SystemClock.uptimeMillis() - m_lastScrollCheckTime);
        if (delay <= 0) {
          delay = 1;
        }
        m_screenView.postDelayed(this, delay);
      }
    }
  }

  /**
   * Repeats the hit test at the last known position with the current time, so targets are updated
   * without a new touch event.
   */
  public final void dispatchLastDragEvent() {
    if (m_dragData != null && m_screenView != null && !m_inEndDrag) {
      dispatchDragLocationEvent(m_screenView, SystemClock.uptimeMillis(), m_dragX, m_dragY, false);
    }
  }

  /**
   * The posted scroll check; it ends quietly once the session has been torn down.
   */
  @Override
  public void run() {
    if (m_dragData != null && m_screenView != null) {
      dispatchCheckScrolling(m_screenView, SystemClock.uptimeMillis(), this.m_dragX, this.m_dragY);
    }
  }

}
