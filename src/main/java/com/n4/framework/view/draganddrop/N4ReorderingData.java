/*
 * Holds one reordering session's source container and item, drag view and helper, all fixed at
 * construction. A notification overlay and its parent can be set later through
 * updateNotificationOverlayView. Unlike N4DragData, it has no window view, no drop-invalid flag
 * and no way to replace the source item.
 */
package com.n4.framework.view.draganddrop;

import com.n4.framework.view.N4ContainerView;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.notifications.N4NotificationOverlayView;

public class N4ReorderingData
{
    private N4ViewGroup m_containerView;
    private N4ViewGroup m_itemView;
    private N4ContainerView m_dragView;

    private N4ReorderingHelper m_helper;

    private N4ViewGroup m_notificationParentView;
    private N4NotificationOverlayView   m_notificationView;

    public N4ReorderingData(N4ViewGroup containerView, N4ViewGroup itemView, N4ContainerView dragView, N4ReorderingHelper helper)
    {
        m_containerView = containerView;
        m_itemView = itemView;
        m_helper = helper;
        m_dragView = dragView;
    }

    public N4ViewGroup getSourceContainerView()
    {
        return m_containerView;
    }

    public N4ViewGroup getSourceItemView()
    {
        return m_itemView;
    }

    public N4ReorderingHelper getHelper()
    {
        return m_helper;
    }

    public N4ContainerView getDragView()
    {
        return m_dragView;
    }

    /**
     * Both overlay fields are replaced together, so passing nulls clears them.
     */
    public void updateNotificationOverlayView(N4ViewGroup parentView, N4NotificationOverlayView view)
    {
        m_notificationParentView = parentView;
        m_notificationView = view;
    }

    public N4ViewGroup getNotificationOverlayParentView()
    {
        return m_notificationParentView;
    }

    public N4NotificationOverlayView getNotificationOverlayView()
    {
        return m_notificationView;
    }
}
