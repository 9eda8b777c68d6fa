/*
 * Holds the state of one drag session that is passed to the drop handler callbacks: the source
 * container and item, the drag view, the helper and the source info, plus the window view read
 * from the container. Handlers can swap the source item, set a replacement drag view together with
 * an invalid-drop flag, and store a notification overlay and its parent for later retrieval.
 */
package com.n4.framework.view.draganddrop;

import com.n4.framework.view.N4ContainerView;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.notifications.N4NotificationOverlayView;
import com.n4.framework.view.root.container.N4WindowView;

public class N4DragData
{
    private N4ViewGroup m_containerView;
    private N4ViewGroup m_itemView;
    private N4ContainerView m_dragView;
    private N4WindowView m_windowView;

    private N4DragAndDropHelper m_helper;
    private N4DragSourceInfo m_dragSourceInfo;

    private N4ViewGroup m_notificationParentView;
    private N4NotificationOverlayView   m_notificationView;

    /**
     * Starts as the original drag view; this class never changes it afterward, unlike
     * m_updateDragView.
     */
    public N4ContainerView m_currDragView;

    /**
     * Changed only by updateDragView; m_dragView keeps the original view.
     */
    public N4ContainerView m_updateDragView;

    /**
     * Public, also set by updateDragView, and read back through isDropInvalid.
     */
    public boolean m_dropInvalid;

    public N4DragData(N4ViewGroup containerView, N4ViewGroup itemView, N4ContainerView dragView, N4DragAndDropHelper helper, N4DragSourceInfo dragSourceInfo)
    {
        // Captured once, so it stays the window the source container had when the drag began.
        m_windowView = containerView.getWindowView();

        m_containerView = containerView;
        m_itemView = itemView;
        m_helper = helper;
        m_dragSourceInfo = dragSourceInfo;
        m_dragView = dragView;

        m_currDragView = dragView;
        m_updateDragView = dragView;
    }

    public N4WindowView getWindowView()
    {
        return m_windowView;
    }

    public N4ViewGroup getSourceContainerView()
    {
        return m_containerView;
    }

    public void setSourceItemView(N4ViewGroup itemView)
    {
        m_itemView = itemView;
    }

    public N4ViewGroup getSourceItemView()
    {
        return m_itemView;
    }

    public N4DragAndDropHelper getHelper()
    {
        return m_helper;
    }

    public N4DragSourceInfo getDragSourceInfo()
    {
        return m_dragSourceInfo;
    }

    public N4ContainerView getDragView()
    {
        return m_dragView;
    }

    public boolean isDropInvalid()
    {
        return m_dropInvalid;
    }

    /**
     * Records the replacement drag view and whether a drop would be invalid; getDragView still
     * returns the original view.
     */
    public void updateDragView(N4ContainerView containerView, boolean dropInvalid)
    {
        m_updateDragView = containerView;
        m_dropInvalid = dropInvalid;
    }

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
