/*
 * Turns the raw MotionEvents of one view into swipe callbacks on an N4SwipeHandler. Horizontal and
 * vertical movement are tracked separately, with one N4SwipePosition per allowed axis. The owning
 * view forwards its intercept and touch events to doInterceptTouchEvent and doTouchEvent, which
 * both dispatch down, move, up/cancel and secondary-pointer actions to shared private steps. A
 * gesture runs through touch down (start positions are recorded), moves (a drag starts once an
 * axis passes the touch slop, then offsets are reported) and up or cancel (final distances, with a
 * multiplier for rapid repeated swipes). Coordinates are summed over the view's ancestors, so a
 * change of the view's layout position during the drag does not distort distances.
 */
package com.n4.framework.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

/**
 * Hilfsklasse zur Auswertung horizontaler und vertikaler Swipe-Gesten einer View.
 */
public class N4SwipeHelper {
    private View m_view;
    private N4SwipeHandler m_handler;
    /**
     * Touch slop plus one and the fling velocity limits, read once from ViewConfiguration in
     * doInitTouch; -1 until the first accepted touch down.
     */
    private int m_touchSlop = -1;
    private int m_minimumVelocity = -1;
    private int m_maximumVelocity = -1;
    private boolean m_initialized = false;
    /**
     * m_inTouchMode is set by an accepted touch down and cleared at up/cancel; m_inDrag is set
     * once a drag starts; m_ignoreSwipe turns the moves and the end of a gesture that began
     * outside the swipe area into no-ops.
     */
    private boolean m_inTouchMode = false;
    private boolean m_inDrag = false;
    private boolean m_ignoreSwipe = false;

    /**
     * Id, not index, of the followed pointer, -1 when none; indices can change between events, so
     * it is resolved per event in getPointerIndex.
     */
    private int m_dragPointerId = -1;
    /**
     * Streak counter and up-time of consecutive quick swipes, used by doTouchEndDrag to raise the
     * distance multiplier.
     */
    private int m_swipeFastCount = -1;
    private long m_swipeFastTime = -1;
    /**
     * Scratch buffer returned by the calcAbsolute*Pos helpers; each call overwrites it, so callers
     * read both entries before the next call.
     */
    private float[] m_floatPos = new float[2];
    /**
     * Null when that axis is not allowed for the current gesture; every step checks for null
     * before using an axis.
     */
    private N4SwipePosition m_horizontalSwipePosition = null;
    private N4SwipePosition m_verticalSwipePosition = null;

    public N4SwipeHelper(View view, N4SwipeHandler swipeHandler) {
        m_view = view;
        m_handler = swipeHandler;
    }

    /**
     * margin is passed through to the handler: 0 on touch down, the stored touch slop on move.
     */
    private boolean isPositionInside(int x, int y, int margin) {
        /* View muss Bereich komplett abdecken */
        if (x < 0 || x >= m_view.getWidth() || y < 0 || y >= m_view.getHeight())
            return false;
        /* Finale Abklärung durch Benutzer Handler */
        return m_handler.isSwipePositionInside(x, y, margin);
    }

    /**
     * Muss aufgerufen werden, wenn requestDisallowInterceptTouchEvent von ParentView mit true aufgerufen wurde.
     */
    public void doRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Once the parent is told not to intercept, the tracked pointer and the per-axis positions
        // are dropped; m_inDrag is left as is, so later moves find no pointer index and just
        // return m_inDrag.
        if (disallowIntercept) {
            m_inTouchMode = false;
            m_horizontalSwipePosition = null;
            m_verticalSwipePosition = null;
            m_dragPointerId = -1;
        }
    }

    /**
     * Returns true to take the gesture from children once a drag has started; a move during an
     * active drag returns true at once without re-evaluating. Any exception is printed and the
     * current m_inDrag is returned.
     */
    public boolean doInterceptTouchEvent(MotionEvent ev) {
        try {
            final int action = ev.getAction() & MotionEvent.ACTION_MASK;
            switch (action) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    /* Ende des Swipes */
                    doTouchEndDrag(ev);
                    break;
                case MotionEvent.ACTION_DOWN:
                    /* Swipe hat begonnen, nur Position ist für weitere Schritte relevant */
                    if (!isPositionInside((int) ev.getX(), (int) ev.getY(), 0)) {
                        // A down outside the view or refused by the handler marks the whole
                        // gesture as ignored, so later moves and the up do nothing.
                        m_ignoreSwipe = true;
                        m_inDrag = false;
                        break;
                    }
                    m_ignoreSwipe = false;
                    doTouchDown(ev);
                    break;
                // Only the tracked pointer lifting is handled here; a secondary pointer going down
                // is handled only in doTouchEvent.
                case MotionEvent.ACTION_POINTER_UP:
                    doSecondaryPointerUp(ev);
                    break;
                case MotionEvent.ACTION_MOVE:
                    /* Bewegung, wenn Drag bereits gestartet, nur Touch weiter weiterreichen lassen */
                    if (m_inDrag)
                        return true;
                    doTouchMove(ev);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m_inDrag;
    }

    /**
     * For a down, passes on doTouchDown's Boolean, which is null when the touch was accepted
     * without a drag or when a down arrives during an ongoing touch without a drag; for other
     * actions, TRUE while handled or dragging, else FALSE.
     */
    public Boolean doTouchEvent(MotionEvent ev) {
        boolean handled = false;
        try {
            final int action = ev.getAction() & MotionEvent.ACTION_MASK;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    /* Swipe hat begonnen, nur Position ist für weitere Schritte relevant */
                    return doTouchDown(ev);
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    handled = doTouchEndDrag(ev);
                    break;
                case MotionEvent.ACTION_POINTER_DOWN: {
                    handled = doSecondaryPointerDown(ev);
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    handled = doTouchMove(ev);
                    break;
                }
                case MotionEvent.ACTION_POINTER_UP: {
                    handled = doSecondaryPointerUp(ev);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        /* Weder verarbeitet noch im Drag: Event nicht konsumieren */
        return !handled && !m_inDrag ? Boolean.FALSE : Boolean.TRUE;
    }

    private final void doInitTouch() {
        if (m_initialized)
            return;
        m_initialized = true;
        ViewConfiguration configuration = ViewConfiguration.get(m_view.getContext());
        // One pixel is added, so the strict comparison in doTouchMove needs more than the platform
        // slop: with a scaled slop of 8, m_touchSlop is 9 and an axis starts dragging at a
        // distance of 10.
        m_touchSlop = configuration.getScaledTouchSlop() + 1;
        m_minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        m_maximumVelocity = configuration.getScaledMaximumFlingVelocity();
        // Guarded by m_initialized, so onSwipeInit runs only on the first accepted touch down.
        m_handler.onSwipeInit();
    }

    /**
     * Maps the tracked pointer id to its index in this event; -1 when no pointer is tracked or the
     * event does not contain it.
     */
    public int getPointerIndex(MotionEvent ev) {
        int pointerId = m_dragPointerId;
        if (pointerId == -1)
            return -1;
        return ev.findPointerIndex(pointerId);
    }

    private final Boolean doTouchDown(MotionEvent ev) {
        // A second down while already touching keeps the current gesture: TRUE if dragging,
        // otherwise null.
        if (m_inDrag || m_inTouchMode) {
            /* Double Touch down?, Swipe abgebrochen durch zweiten Finger? */
            return m_inDrag ? Boolean.TRUE : null;
        }
        /* Richtungen: 0 keine, 1 horizontal, 2 vertikal, 3 beide */
        final int swipeDirections = m_handler.getAllowedSwipeDirection();
        if (swipeDirections == 0)
            return Boolean.FALSE;
        /* Swipe hat begonnen, nur Position ist für weitere Schritte relevant */
        if (!isPositionInside((int) ev.getX(), (int) ev.getY(), 0)) {
            m_ignoreSwipe = true;
            return Boolean.FALSE;
        }
        m_ignoreSwipe = false;
        m_inTouchMode = true;
        // Axis trackers are reused across gestures via reset and dropped when their axis is no
        // longer allowed.
        if (swipeDirections == 1 || swipeDirections == 3) {
            if (m_horizontalSwipePosition == null)
                m_horizontalSwipePosition = new N4SwipePosition(450);
            else
                m_horizontalSwipePosition.reset();
        } else
            m_horizontalSwipePosition = null;
        if (swipeDirections == 2 || swipeDirections == 3) {
            if (m_verticalSwipePosition == null)
                m_verticalSwipePosition = new N4SwipePosition(450);
            else
                m_verticalSwipePosition.reset();
        } else
            m_verticalSwipePosition = null;
        doInitTouch();
        // The first pointer of the down becomes the tracked pointer.
        m_dragPointerId = ev.getPointerId(0);
        int pointerIndex = getPointerIndex(ev);
        long downTime = ev.getEventTime();
        N4SwipeInitValues initValues = new N4SwipeInitValues();
        // The handler may fill initValues to start directly in drag mode and to set a start
        // distance per axis.
        m_handler.onSwipeTouchInit(initValues);
        final boolean inDragMode = initValues.getInDragMode();
        float[] pos = calcAbsolutePos(ev, pointerIndex);
        /* Horizontal initialisieren */
        if (m_horizontalSwipePosition != null) {
            float distance = initValues.getHorizontalStartDistance();
            m_horizontalSwipePosition.updateStartPosition(downTime, pos[0]);
            m_horizontalSwipePosition.initStartDistance(distance);
            m_horizontalSwipePosition.setInDrag(inDragMode);
        }
        /* Vertikal initialisieren */
        if (m_verticalSwipePosition != null) {
            float distance = initValues.getVerticalStartDistance();
            m_verticalSwipePosition.updateStartPosition(downTime, pos[1]);
            m_verticalSwipePosition.initStartDistance(distance);
            m_verticalSwipePosition.setInDrag(inDragMode);
        }
        /* Falls benutzeranforderung InDrag bereits TRUE machen */
        if (inDragMode) {
            // A drag requested by the handler skips the slop check and tells the parent to stop
            // intercepting; onSwipeStartDrag is not called on this path.
            m_inDrag = true;
            final ViewParent parent = m_view.getParent();
            if (parent != null)
                parent.requestDisallowInterceptTouchEvent(true);
        }
        if (m_inDrag)
            return Boolean.TRUE;
        return null;
    }

    private final boolean doTouchMove(MotionEvent ev) {
        // Moves of an ignored gesture are not evaluated.
        if (m_ignoreSwipe)
            return false;
        int pointerIndex = getPointerIndex(ev);
        if (pointerIndex == -1)
            return m_inDrag;
        final int swipeDirections;
        boolean gestureStart;
        if (!m_inDrag) {
            /* Sich bewegt, aber mit Finger neu oder wieder außerhalb drag möglich */
            if (!isPositionInside((int) ev.getX(), (int) ev.getY(), m_touchSlop)) {
                // The slop is passed as the margin, so the handler can allow a tolerance while
                // moving; leaving the area before a drag starts ignores the rest of the gesture.
                // The check uses ev.getX/getY, the first pointer in view-local coordinates.
                m_ignoreSwipe = true;
                return false;
            }
            swipeDirections = m_handler.getAllowedSwipeDirection();
            if (swipeDirections == 0)
                return false;
            gestureStart = false;
        } else {
            // With a drag running, swipeDirections is 0, so no further axis can start dragging;
            // only axes already in drag keep reporting.
            gestureStart = true;
            swipeDirections = 0;
        }
        boolean inpositionDrag = gestureStart;
        float[] pos = calcAbsolutePos(ev, pointerIndex);
        float newHorizontalDistanceOffset = 0;
        float newVerticalDistanceOffset = 0;
        /* Horizontal auswerten */
        if (m_horizontalSwipePosition != null) {
            float touchAbsoluteDistance = m_horizontalSwipePosition.calcDistance(pos[0]);
            /* Horizontaler Drag beginnt, sobald die Bewegung den Touch Slop überschreitet */
            if (!m_horizontalSwipePosition.isInDrag() && !m_inDrag && (swipeDirections == 1 || swipeDirections == 3) && Math.abs(touchAbsoluteDistance) > m_touchSlop) {
                m_horizontalSwipePosition.setInDrag(true);
                inpositionDrag = true;
            }
            // An axis not in drag passes 0 to calcAndSaveCompleteDistance instead of its real
            // movement.
            if (!m_horizontalSwipePosition.isInDrag())
                touchAbsoluteDistance = 0;
            newHorizontalDistanceOffset = m_horizontalSwipePosition.calcAndSaveCompleteDistance(touchAbsoluteDistance);
        }
        /* Vertikal auswerten */
        if (m_verticalSwipePosition != null) {
            float touchAbsoluteDistance = m_verticalSwipePosition.calcDistance(pos[1]);
            /* Vertikaler Drag beginnt, sobald die Bewegung den Touch Slop überschreitet */
            if (!m_verticalSwipePosition.isInDrag() && !m_inDrag && (swipeDirections == 2 || swipeDirections == 3) && Math.abs(touchAbsoluteDistance) > m_touchSlop) {
                m_verticalSwipePosition.setInDrag(true);
                inpositionDrag = true;
            }
            if (!m_verticalSwipePosition.isInDrag())
                touchAbsoluteDistance = 0;
            newVerticalDistanceOffset = m_verticalSwipePosition.calcAndSaveCompleteDistance(touchAbsoluteDistance);
        }
        /* Drag beginnt */
        if (inpositionDrag != m_inDrag) {
            // inpositionDrag differs from m_inDrag only when no drag was running and an axis has
            // just crossed the slop, so this block, including onSwipeStartDrag, runs at most once
            // per gesture.
            final ViewParent parent = m_view.getParent();
            if (parent != null)
                parent.requestDisallowInterceptTouchEvent(true);
            m_inDrag = true;
            m_handler.onSwipeStartDrag();
        }
        // Samples are fed to the axis trackers on every evaluated move, also before the drag
        // starts.
        addLastPositions(ev);
        if (m_inDrag)
            m_handler.onSwipeDrag(newHorizontalDistanceOffset, newVerticalDistanceOffset);
        return m_inDrag;
    }

    /**
     * Returns true only when an active drag ended; a gesture that was ignored or never dragged
     * just clears the touch state. Up and cancel both end here, with isCanceled passed on to the
     * axis trackers.
     */
    private final boolean doTouchEndDrag(MotionEvent ev) {
        m_inTouchMode = false;
        if (m_ignoreSwipe) {
            m_ignoreSwipe = false;
            return false;
        }
        if (!m_inDrag)
            return false;
        float recentHorizontalPosition = 0, recentVerticalPosition = 0;
        float horizontalOffset = 0, verticalOffset = 0;
        int finalHorizontalDistance = 0;
        int finalVerticalDistance = 0;
        float multiplier;
        float[] pos = new float[2];
        long upTime = ev.getEventTime();
        final boolean isCanceled = (ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_CANCEL;
        /* Schnelle Richtung in beiden Achsen prüfen, bestimmt den Multiplier für die finale Distanz */
        boolean fastDirection = m_horizontalSwipePosition != null ? m_horizontalSwipePosition.checkFastDirection(isCanceled) : false;
        if (m_verticalSwipePosition != null ? m_verticalSwipePosition.checkFastDirection(isCanceled) : false)
            fastDirection = true;
        // If neither axis reports a fast direction and the previous ended drag was at most 750 ms
        // ago, the streak grows. From the third swipe on, the multiplier is 3 + count/5, e.g.
        // count 3 gives 3.6 and count 5 gives 4. Otherwise the streak restarts at 1 with a
        // multiplier of 1.
        if (!fastDirection && m_swipeFastTime >= 0 && m_swipeFastCount >= 1 && upTime - m_swipeFastTime <= 750) {
            m_swipeFastCount++;
            if (m_swipeFastCount >= 3)
                multiplier = 3 + m_swipeFastCount / 5.0F;
            else
                multiplier = 1;
        } else {
            m_swipeFastCount = 1;
            multiplier = 1;
        }
        // Every ended drag restarts the 750 ms window.
        m_swipeFastTime = upTime;
        /* Horizontal Abschließen */
        if (m_horizontalSwipePosition != null) {
            // calcFinalDistance writes into pos, which is read as offset and recent position; the
            // vertical axis reuses the same array, so the horizontal values are copied out first.
            finalHorizontalDistance = m_horizontalSwipePosition.calcFinalDistance(upTime, isCanceled, m_touchSlop, m_minimumVelocity, m_maximumVelocity, pos, multiplier);
            horizontalOffset = pos[0];
            recentHorizontalPosition = pos[1];
        }
        /* Vertikal Abschließen */
        if (m_verticalSwipePosition != null) {
            finalVerticalDistance = m_verticalSwipePosition.calcFinalDistance(upTime, isCanceled, m_touchSlop, m_minimumVelocity, m_maximumVelocity, pos, multiplier);
            verticalOffset = pos[0];
            recentVerticalPosition = pos[1];
        }
        m_handler.onSwipeEndDrag(horizontalOffset, recentHorizontalPosition, verticalOffset, recentVerticalPosition, finalHorizontalDistance, finalVerticalDistance);
        m_inDrag = false;
        m_dragPointerId = -1;
        return true;
    }

    /**
     * Ends the gesture from outside and reports all zeros to onSwipeEndDrag, whether or not a drag
     * was running; the axis trackers and m_ignoreSwipe stay untouched.
     */
    public void doEndDrag() {
        m_inTouchMode = false;
        m_handler.onSwipeEndDrag(0, 0, 0, 0, 0, 0);
        m_inDrag = false;
        m_dragPointerId = -1;
    }

    /**
     * A newly pressed pointer takes over as the tracked pointer.
     */
    private boolean doSecondaryPointerDown(MotionEvent ev) {
        final int index = ev.getActionIndex();
        updatePointerId(index, ev);
        return m_inDrag;
    }

    private boolean doSecondaryPointerUp(MotionEvent ev) {
        final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        final int pointerId = ev.getPointerId(pointerIndex);
        // A switch is needed only when the tracked pointer lifts; the replacement is index 1 if
        // index 0 lifted, otherwise index 0.
        if (pointerId == m_dragPointerId) {
            // This was our active pointer going up. Choose a new active pointer and adjust accordingly.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            updatePointerId(newPointerIndex, ev);
        }
        return m_inDrag;
    }

    /**
     * Re-bases both axes at the new pointer's current position and event time, so switching
     * fingers does not register as a jump in distance.
     */
    private final void updatePointerId(int newPointerIndex, MotionEvent ev) {
        m_dragPointerId = ev.getPointerId(newPointerIndex);
        int pointerIndex = getPointerIndex(ev);
        if (pointerIndex >= 0) {
            long downTime = ev.getEventTime();
            float[] pos = calcAbsolutePos(ev, pointerIndex);
            if (m_horizontalSwipePosition != null)
                m_horizontalSwipePosition.updateStartPosition(downTime, pos[0]);
            if (m_verticalSwipePosition != null)
                m_verticalSwipePosition.updateStartPosition(downTime, pos[1]);
        }
    }

    /**
     * Batched historical samples are added oldest first, then the current sample, so the trackers
     * receive positions in time order.
     */
    public void addLastPositions(MotionEvent componentEv) {
        int dragPointerId = m_dragPointerId;
        if (dragPointerId == -1)
            return;
        int pointerIndex = componentEv.findPointerIndex(dragPointerId);
        if (pointerIndex == -1)
            return;
        /* Historische Positionen, danach die aktuelle Position */
        float[] pos;
        int pastHistorySize = componentEv.getHistorySize();
        for (int h = 0; h < pastHistorySize; h++) {
            long eventTime = componentEv.getHistoricalEventTime(h);
            pos = calcAbsoluteHistoricalPos(componentEv, pointerIndex, h);
            if (m_horizontalSwipePosition != null)
                m_horizontalSwipePosition.addLastPosition(eventTime, pos[0]);
            if (m_verticalSwipePosition != null)
                m_verticalSwipePosition.addLastPosition(eventTime, pos[1]);
        }
        long eventTime = componentEv.getEventTime();
        pos = calcAbsolutePos(componentEv, pointerIndex);
        if (m_horizontalSwipePosition != null)
            m_horizontalSwipePosition.addLastPosition(eventTime, pos[0]);
        if (m_verticalSwipePosition != null)
            m_verticalSwipePosition.addLastPosition(eventTime, pos[1]);
    }

    /**
     * Both variants return the shared m_floatPos buffer.
     */
    private float[] calcAbsolutePos(MotionEvent componentEv, int pointerIndex) {
        float[] pos = m_floatPos;
        pos[0] = componentEv.getX(pointerIndex);
        pos[1] = componentEv.getY(pointerIndex);
        calcAbsolutePos(m_view, pos);
        return pos;
    }

    private float[] calcAbsoluteHistoricalPos(MotionEvent componentEv, int pointerIndex, int h) {
        float[] pos = m_floatPos;
        pos[0] = componentEv.getHistoricalX(pointerIndex, h);
        pos[1] = componentEv.getHistoricalY(pointerIndex, h);
        calcAbsolutePos(m_view, pos);
        return pos;
    }

    /**
     * Adds the view's layout position and each ancestor View's position minus its scroll: a local
     * x of 3 in a view at left 10, inside a parent at left 20 scrolled by 5, gives 3 + 10 + 20 - 5
     * = 28. The walk stops at the first parent that is not a View.
     */
    private static final void calcAbsolutePos(View view, float[] pos) {
        pos[0] += view.getLeft();
        pos[1] += view.getTop();
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            final View parentView = (View) parent;
            pos[0] += parentView.getLeft() - parentView.getScrollX();
            pos[1] += parentView.getTop() - parentView.getScrollY();
            parent = parentView.getParent();
        }
    }
}
