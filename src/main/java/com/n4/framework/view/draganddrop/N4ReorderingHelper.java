/*
 * Drives a drag-to-reorder gesture over a container of views. It keeps a floating drag view under
 * the finger, searches the container's view tree for the reorderable item the drag has passed, and
 * reports that item and the gap to its neighbour to a handler. startReordering must be called
 * first to record the views and send an initial result. After that, touch events arrive through
 * handleTouchEvent, and while a scroll container exists this Runnable re-posts itself about every
 * 15 ms to check auto-scrolling at the last position. Touch up or cancel asks the handler for a
 * final promise, and cleanup releases all state once that promise settles.
 */
package com.n4.framework.view.draganddrop;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.async.Promise;
import com.n4.framework.view.N4ContainerView;
import com.n4.framework.view.N4ScrollContainerView;
import com.n4.framework.view.N4UIPromiseFailureHandler;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.desktop.N4ScreenView;
import com.n4.framework.view.notifications.N4NotificationOverlayView;

public class N4ReorderingHelper extends N4DDRHelper implements Runnable {

	/**
	 * Scratch result of one tree search: the chosen target item with its top in screen-view
	 * coordinates, and the nearest candidate on the other side of the threshold with its top.
	 */
	private static final class N4ReorderingDispatchData {
		N4Reorderable reorderableItem;
		int reorderableItemY;
		N4Reorderable reorderablePrevNextItem;
		int reorderablePrevNextItemY;
	}

	private N4ReorderingHandler m_handler;

	private N4ReorderingData m_reorderingData;

	private N4ViewGroup m_containerView;
	private N4ScrollContainerView m_scrollContainerView;
	private N4ViewGroup m_itemView;
	private N4ContainerView m_dragView;

	private N4ReorderingDispatchData m_dispatchData = new N4ReorderingDispatchData();

	/**
	 * Result of the last dispatch, replayed to the handler as the final answer on touch up; a gap
	 * of -1 means no gap was computed.
	 */
	private boolean m_lastBefore        = false;
	private N4Reorderable m_lastReorderableItem = null;
	private int m_lastDifferenceToPrevOrNextItemY = -1;

	public N4ReorderingHelper() {
	}

	public void startReordering(N4ScreenView screenView,
			N4ReorderingHandler handler,
			N4ViewGroup containerView,
			N4ViewGroup itemView,
			N4ContainerView dragView,
			long eventTime,
			float x,
			float y,
			int pointerId) {

		initDrag(screenView, eventTime, x, y, pointerId);

		m_handler   = handler;
		m_containerView = containerView;
		m_scrollContainerView = m_containerView.getScrollContainerView();
		m_itemView  = itemView;
		m_dragView  = dragView;

		m_reorderingData = new N4ReorderingData(m_containerView,
				m_itemView,
				m_dragView,
				this);

		int[] offset = calcViewOffsetToScreenView(itemView);
		float offsetX = offset[0];
		float offsetY = offset[1];

		// Grip point as a fraction of the item size. For example, a touch 30 px into a 120 px wide
		// item gives 0.25, so layoutDragView keeps the same relative grip even if the drag view
		// differs in size.
		m_dragItemOffsetX = ((x - offsetX)) / itemView.getWidth();
		m_dragItemOffsetY = ((y - offsetY)) / itemView.getHeight();

		if((m_itemView != null)) m_itemView.setDraggableMode(2048);
		if((m_dragView != null)) {
			m_dragView.setVisibility(View.VISIBLE);
			m_screenView.addContainerView(m_dragView);
		}

		// checkScroll is false here, so the handler gets a result at once without waiting for a
		// scroll check.
		dispatchDragLocationEvent(eventTime, x, y, false, false);
	}

	/**
	 * Takes effect only while m_screenView is non-null, which cleanup resets. The old item's
	 * draggable mode goes back to 0 and the new item takes over the dragging mode.
	 */
	public void updateSourceItemView(N4ViewGroup itemView) {
		if((m_screenView != null)) {
			if((m_itemView != itemView)) {
				if(m_itemView != null) m_itemView.setDraggableMode(0);
				if(itemView != null) itemView.setDraggableMode(2048);
				m_itemView = itemView;
			}
		}
	}

	/**
	 * Shared buffers. calcViewOffsetToScreenView returns m_posOffset itself, so callers must read
	 * both values before the next call overwrites them.
	 */
	int[] m_posView   = new int[2];
	int[] m_posScreen = new int[2];
	int[] m_posOffset = new int[2];
	private int[] calcViewOffsetToScreenView(View view) {
		view.getLocationOnScreen(m_posView);
		m_screenView.getLocationOnScreen(m_posScreen);

		m_posOffset[0] = m_posView[0]-m_posScreen[0];
		m_posOffset[1] = m_posView[1]-m_posScreen[1];

		return m_posOffset;
	}

	private Rect m_visibleRect = new Rect();
	/**
	 * Places the drag view so the finger keeps its grip fraction, then clamps it inside the
	 * container's visible rect moved into screen-view coordinates. Example: height 100, dragY 500,
	 * fraction 0.5 gives top 450; with a visible bottom of 520, 550 > 520, so y becomes 420. The
	 * top clamp runs last, so it wins when the view is taller than the rect.
	 */
	private final void layoutDragView(N4ContainerView dragView) {

		int w   = dragView.getMeasuredWidth();
		int h   = dragView.getMeasuredHeight();

		float dx = w*m_dragItemOffsetX;
		float dy = h*m_dragItemOffsetY;

		int x      =
				Math.round(m_dragX - dx);
		int y      =
				Math.round(m_dragY - dy);

		int[] offset = calcViewOffsetToScreenView(m_containerView);
		m_containerView.calcVisibleRect(m_visibleRect, 2);
		m_visibleRect.offset(offset[0], offset[1]);

		if((x+w)>m_visibleRect.right) x = (m_visibleRect.right-w);
		if(x<m_visibleRect.left) x = m_visibleRect.left;

		if((y+h)>m_visibleRect.bottom) y = (m_visibleRect.bottom-h);
		if(y<m_visibleRect.top) y = m_visibleRect.top;

		dragView.layout(x, y, (x + w), (y + h));

		N4NotificationOverlayView notificationOverlayView = m_reorderingData.getNotificationOverlayView();
		if((notificationOverlayView != null)) {
			notificationOverlayView.checkPosition(m_reorderingData.getNotificationOverlayParentView(), dragView);
		}
	}

	public void onLayoutScreen(int changedState, int listenerId) {
		if((m_dragView != null) && (m_dragView.getVisibility() != N4ContainerView.GONE)) layoutDragView(m_dragView);
	}

	/**
	 * Recursive walk in which ypos is the view's top relative to the screen view. With before set,
	 * it searches above startY (the source item's top), otherwise below its bottom; views wholly
	 * on the wrong side are pruned. Above: an item counts as passed when y is at or above the
	 * smaller of its bottom and startY minus half its height. Example: startY 400, top 300, height
	 * 80 gives a threshold of 360, so a drag top of 350 passes. The topmost passed item wins, and
	 * the lowest unpassed one becomes the neighbour.
	 */
	private void internalFindReorderableItem(N4ReorderingDispatchData dispatchData, View view, int ypos, int y, int startY, boolean before) {

		if(before) {
			if(ypos>=startY) return;
		} else {
			if((ypos+view.getHeight())<=startY) return;
		}

		if((view instanceof N4Reorderable)) {
			N4Reorderable reorderableItem = (N4Reorderable)view;

			if(!reorderableItem.isReorderable()) return;

			if(before) {
				int height  = view.getHeight();
				int ypos2 = ypos+height;
				int startY2 = (startY-(view.getHeight()>>1));
				if(((y<=((ypos2<=startY2)?ypos2:startY2)))) {
					if((dispatchData.reorderableItem == null) || (ypos<dispatchData.reorderableItemY)) {
						dispatchData.reorderableItem = reorderableItem;
						dispatchData.reorderableItemY = ypos;
					}
				} else {
					if((dispatchData.reorderablePrevNextItem == null) || (ypos>dispatchData.reorderablePrevNextItemY)) {
						dispatchData.reorderablePrevNextItem = reorderableItem;
						dispatchData.reorderablePrevNextItemY = ypos;
					}
				}
			} else {
				// Below: the threshold is the larger of the item's top and startY plus half its
				// height. The lowest passed item wins (>= lets later ties replace it), and the
				// highest unpassed one becomes the neighbour.
				int ypos2 = ypos;
				int startY2 = (startY+(view.getHeight()>>1));

				if((ypos2<startY2)) ypos2 = startY2;
				if((y>=(ypos2))) {
					if((dispatchData.reorderableItem == null) || (ypos>=dispatchData.reorderableItemY)) {
						dispatchData.reorderableItem = reorderableItem;
						dispatchData.reorderableItemY = ypos;
					}
				} else {
					if((dispatchData.reorderablePrevNextItem == null) || (ypos<dispatchData.reorderablePrevNextItemY)) {
						dispatchData.reorderablePrevNextItem = reorderableItem;
						dispatchData.reorderablePrevNextItemY = ypos;
					}
				}
			}
		} else if((view instanceof ViewGroup)) {
			ViewGroup group = (ViewGroup)view;
			int count = group.getChildCount();
			for(int i = 0; i<count; i++) {
				view = group.getChildAt(i);
				if(view.getVisibility() != View.VISIBLE) continue;

				// Subtracting the parent's scroll keeps ypos in screen-view coordinates. Hidden
				// children are skipped.
				internalFindReorderableItem(dispatchData, view, (ypos+(view.getTop()-group.getScrollY())), y, startY, before);
			}
		}
	}

	/**
	 * While the drag view or container still has a pending layout, positions would be stale, so
	 * this reposts itself to run after layout and returns without notifying the handler.
	 */
	private void internalDispatchDragLocationEvent(float dx, float dy) {
		N4Reorderable reorderableItem = null;
		boolean before    = false;

		if(m_dragView != null) {
			m_screenView.removeCallbacks(this);
			if(m_dragView.isLayoutRequested()) {
				m_screenView.post(this);
				return;
			}

			layoutDragView(m_dragView);

			if(m_containerView.isLayoutRequested()) {
				m_screenView.post(this);
				return;
			}
		}

		int y = (int)dy;
		int startY;

		N4ViewGroup itemView = m_itemView;
		boolean scroll     = false;

		if(((itemView != null) && itemView.isAttachedToWindow()))
		{
			int[] offset = calcViewOffsetToScreenView(m_itemView);
			int top = offset[1];
			int bottom = m_itemView.getHeight()+top;

			if(m_dragView != null) {
				scroll = true;
				// The drag view's leading edge becomes y. If the drag view stays within the source
				// item's span, no search runs and the handler receives null.
				before = (m_dragView.getTop()<top);
				if(before) {
					y = m_dragView.getTop();
				} else if((m_dragView.getBottom()>bottom)) {
					y = m_dragView.getBottom();
				} else {
					scroll = false;
				}

			} else if((dy<top)) {
				scroll = true;
				before  = true;
			} else if((dy>bottom)) {
				scroll = true;
			}

			startY = (before?top:bottom);
		} else {
			scroll = true;
			before = m_lastBefore;
			if(m_dragView != null) {
				y = (before?m_dragView.getTop():m_dragView.getBottom());
			}
			startY = (before?Integer.MAX_VALUE:Integer.MIN_VALUE);
		}

		int differenceToPrevOrNextItemY = -1;

		// The MAX_VALUE tops are never compared, because the null checks come first.
		if(scroll) {
			m_dispatchData.reorderableItem = null;
			m_dispatchData.reorderableItemY = Integer.MAX_VALUE;
			m_dispatchData.reorderablePrevNextItem = null;
			m_dispatchData.reorderablePrevNextItemY = Integer.MAX_VALUE;

			int[] offset = calcViewOffsetToScreenView(m_containerView);
			int top = offset[1];

			internalFindReorderableItem(m_dispatchData, m_containerView, top, y, startY, before);

			if((m_dispatchData.reorderableItem != null)) {

				// The source item itself is never reported as a target.
				if(m_dispatchData.reorderableItem != m_reorderingData.getSourceItemView()) {
					reorderableItem = m_dispatchData.reorderableItem;
				}

				// Gap between target and neighbour. Below, for example: target top 500, height 80,
				// neighbour top 590 gives 590 - 580 = 10.
				if((reorderableItem != null) && (m_dispatchData.reorderablePrevNextItem != null)) {
					if(before) {
						differenceToPrevOrNextItemY = ((m_dispatchData.reorderableItemY-(m_dispatchData.reorderablePrevNextItemY+((View)m_dispatchData.reorderablePrevNextItem).getHeight())));
					} else {
						differenceToPrevOrNextItemY = ((m_dispatchData.reorderablePrevNextItemY-(m_dispatchData.reorderableItemY+((View)m_dispatchData.reorderableItem).getHeight())));
					}
				}
			}
		}

		m_lastBefore                       = before;
		m_lastReorderableItem              = reorderableItem;
		m_lastDifferenceToPrevOrNextItemY = differenceToPrevOrNextItemY;

		m_handler.onReordering(m_reorderingData, reorderableItem, differenceToPrevOrNextItemY, before, false);
	}

	public void dispatchLastDragLocationEvent(long eventTime) {
		dispatchDragLocationEvent(eventTime, m_dragX, m_dragY, false, true);
	}

	/**
	 * Returns false without scrolling when the superclass check fails; otherwise it stamps the
	 * check time, and the scroll container's answer decides whether a new search follows.
	 */
	private boolean checkScrolling(long eventTime, N4ScrollContainerView scrollContainerView, float dx, float dy) {
		if(!super.checkInitialScrolling()) return false;

		m_lastScrollCheckTime = eventTime;

		return scrollContainerView.doReorderingScrolling(dx, dy, (m_touchSlop+1F) * 3F);
	}

	/**
	 * With internalCall set, this only stores the position and cancels pending callbacks, with no
	 * search and no rescheduling; touch end relies on that. Otherwise the next callback keeps a 15
	 * ms period from the last scroll check, at least 1 ms. Example: 10 ms since the check gives a
	 * 5 ms delay; 20 ms gives -5, raised to 1.
	 */
	private final void dispatchDragLocationEvent(long eventTime, float x, float y, boolean internalCall, boolean checkScroll) {
		m_dragX = x;
		m_dragY = y;
		boolean dispatch = false;

		if(checkScroll) {
			if(m_scrollContainerView != null) {
				int[] offset = calcViewOffsetToScreenView(m_scrollContainerView);
				dispatch = checkScrolling(eventTime, m_scrollContainerView, x-offset[0], y-offset[1]);
			}
		} else {
			dispatch = true;
		}

		if(!internalCall && dispatch) internalDispatchDragLocationEvent(x, y);

		m_screenView.removeCallbacks(this);

		if(!internalCall && (m_scrollContainerView != null)) {
			if(m_lastScrollCheckTime == -1) {
				m_screenView.postDelayed(this, 15);
			} else {
				long delay = (15-(SystemClock.uptimeMillis()-m_lastScrollCheckTime));
				if(delay<=0) delay = 1;
				m_screenView.postDelayed(this, delay);
			}
		}
	}

	private final void dispatchLocationEvent(MotionEvent event, boolean internalCall) {
		// A negative index means the tracked pointer is absent from this event, so the event is
		// ignored.
		int pointerIndex = getPointerIndex(event);
		if(pointerIndex >= 0) {
			float x = event.getX(pointerIndex);
			float y = event.getY(pointerIndex);
			dispatchDragLocationEvent(event.getEventTime(), x, y, internalCall, false);
		}
	}

	/**
	 * On up, the final position is stored without a new search, so the handler receives the last
	 * dispatched result flagged as final. Cancel sends a null target and a gap of 0. cleanup runs
	 * after success or failure, on the container view, and the container's lock holds the promise.
	 */
	private final void doTouchEndDrag(MotionEvent event, boolean cancel) {
		Promise promise;

		if(!cancel) {

			float x = event.getX();
			float y = event.getY();

			dispatchDragLocationEvent(event.getEventTime(), x, y, true, false);

			promise = m_handler.onReordering(m_reorderingData,
					m_lastReorderableItem,
					m_lastDifferenceToPrevOrNextItemY,
					m_lastBefore,
					true);
		} else {
			promise = m_handler.onReordering(m_reorderingData,
					null,
					0,
					false,
					true);
		}

		promise = promise
				.then(
						new N4UIPromiseSuccessHandler<>(
								m_containerView,
								v -> {
									cleanup();
									return v;
								}
						),
						new N4UIPromiseFailureHandler<>(
								m_containerView,
								o -> {
									cleanup();
									return o;
								}
						)
				);
		final Promise p = promise;

		m_containerView.executeLock(() -> p);
	}

	/**
	 * The drag view is removed before m_screenView is cleared, because the removal goes through
	 * the screen view.
	 */
	private void cleanup() {
		if((m_dragView != null)) {
			m_screenView.removeContainerView(m_dragView);
			m_dragView = null;
		}

		if((m_itemView != null)) {
			m_itemView.setDraggableMode(0);
			m_itemView = null;
		}
		if((m_screenView != null)) {
			m_screenView.internalEndReordering();
			m_screenView = null;
		}

		m_dispatchData                     = null;
		m_reorderingData                   = null;
		m_lastBefore                       = false;
		m_lastReorderableItem              = null;
		m_lastDifferenceToPrevOrNextItemY = -1;
	}

	/**
	 * Returns true for every action, including unhandled ones, so the helper consumes the whole
	 * gesture.
	 */
	public boolean handleTouchEvent(MotionEvent event) {
		int action = (event.getAction()&MotionEvent.ACTION_MASK);
		switch(action)
		{
			case MotionEvent.ACTION_MOVE: {
				dispatchLocationEvent(event, false);
			} break;
			case MotionEvent.ACTION_UP: {
				doTouchEndDrag(event, false);
			} break;
			case MotionEvent.ACTION_CANCEL: {
				doTouchEndDrag(event, true);
			} break;
		}
		return true;
	}

	@Override
	public void run() {
		if((m_reorderingData != null) && (m_screenView != null)) {
			dispatchLastDragLocationEvent(SystemClock.uptimeMillis());
		}
	}
}
