/*
 * Base for drag helpers that tracks one touch pointer and the drag position. initDrag must run
 * first: it records the screen view, the system touch slop, the pointer id and the start point.
 * checkInitialScrolling then compares that start point with m_dragX and m_dragY, which callers
 * must keep current.
 */
package com.n4.framework.view.draganddrop;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.n4.framework.view.desktop.N4ScreenView;

public abstract class N4DDRHelper
{
    protected static final int AUTO_SCROLL_TIME = 15;

    protected N4ScreenView m_screenView;
    protected float m_dragX;
    protected float m_dragY;
    private int m_dragPointerId;
    protected float m_dragItemOffsetX;
    protected float m_dragItemOffsetY;
    protected long m_lastScrollCheckTime = -1;
    private float m_startDragX;
    private float m_startDragY;
    private boolean m_checkMovedFromStartDrag;

    protected int m_touchSlop;

    protected void initDrag(N4ScreenView screenView, long startTime, float x, float y, int pointerId)
    {
        m_screenView = screenView;
        ViewConfiguration vconfig = ViewConfiguration.get(screenView.getContext());
        m_touchSlop = vconfig.getScaledTouchSlop();

        m_dragPointerId = pointerId;
        m_checkMovedFromStartDrag = true;
        m_startDragX = x;
        m_startDragY = y;

        m_dragX = x;
        m_dragY = y;
    }

    /**
     * Returns false until the drag has moved at least the touch slop on either axis from its
     * start, then stays true; with slop 8 and start (100,100), (105,93) differs by 5 and 7 and
     * gives false, while (100,109) differs by 9 and gives true from then on.
     */
    protected boolean checkInitialScrolling()
    {
        if (m_checkMovedFromStartDrag)
        {
            float xDiff = m_startDragX - m_dragX;
            float yDiff = m_startDragY - m_dragY;

            if (Math.abs(xDiff) >= m_touchSlop || Math.abs(yDiff) >= m_touchSlop)
            {
                m_checkMovedFromStartDrag = false;
            }
            else
            {
                return false;
            }
        }

        return true;
    }

    protected int getPointerIndex(MotionEvent ev)
    {
        int pointerIndex;
        // -1 means no pointer is tracked; findPointerIndex also returns -1 when the pointer is
        // missing from the event, so callers must check for -1.
        if(m_dragPointerId == -1)
            pointerIndex = -1;
        else
            pointerIndex = ev.findPointerIndex(m_dragPointerId);
        return pointerIndex;
    }
}
