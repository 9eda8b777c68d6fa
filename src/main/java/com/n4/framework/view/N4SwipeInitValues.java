/*
 * Carries what a swipe handler fills in at touch down via onSwipeTouchInit: whether the gesture
 * starts directly in drag mode, and per-axis start distances that N4SwipeHelper passes to each
 * axis tracker's initStartDistance.
 */
package com.n4.framework.view;

public class N4SwipeInitValues {
    /**
     * Fields keep Java defaults, so a handler that sets nothing gets a slop-gated start and zero
     * start distances.
     */
    private boolean m_inDragMode;
    private float m_horizontalStartDistance;
    private float m_verticalStartDistance;

    public void setInDragMode(boolean inDragMode) {
        m_inDragMode = inDragMode;
    }

    public boolean getInDragMode() {
        return m_inDragMode;
    }

    public void setHorizontalStartDistance(float horizontalStartDistance) {
        m_horizontalStartDistance = horizontalStartDistance;
    }

    public float getHorizontalStartDistance() {
        return m_horizontalStartDistance;
    }

    public void setVerticalStartDistance(float verticalStartDistance) {
        m_verticalStartDistance = verticalStartDistance;
    }

    public float getVerticalStartDistance() {
        return m_verticalStartDistance;
    }
}
