/*
 * Holds a container's two overlay slots, the general notification overlay and the object activity
 * notification, and does the install, removal, config and measuring work for them. Installing a
 * view replaces any earlier view in the same slot, registers it at the caller's scroll container
 * through a context-info request, shows it and applies config. Removal sends the same request with
 * a null payload and detaches the view from its parent. Config comes from the
 * notifications-and-alerts config found from the given box config, or otherwise from the global
 * screen view's root config.
 */
package com.n4.framework.view.notifications;

import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4NotificationOverlayType;
import com.n4.framework.uidl.generated.N4NotificationsAndAlertsConfig;
import com.n4.framework.view.N4RequestViewContextInfo;
import com.n4.framework.view.N4RequestViewObjectContextInfo;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.desktop.N4ScreenView;

public class N4NotificationOverlayContainerHelper {
    private N4NotificationOverlayView m_notificationOverlayView;
    private N4NotificationOverlayView m_activityNotificationView;

    public N4NotificationOverlayContainerHelper() {
    }

    public void setObjectActivityNotification(N4NotificationOverlayView activityNotificationOverlay, N4NotificationOverlayContainerAPI containerAPI, N4ViewGroup callerScrollContainerView) {
        if (m_activityNotificationView != null) {
            // The previous activity notification is unregistered and removed first, so each helper
            // has at most one.
            removeObjectActivityNotification();
        }
        m_activityNotificationView = activityNotificationOverlay;
        m_activityNotificationView.setPaintLevel(100);
        // register the overlay at the scroll container
        final N4RequestViewObjectContextInfo ctxInfo = new N4RequestViewObjectContextInfo(N4RequestViewContextInfo.ContextInfoType.SET_NOTIFICATION_OVERLAP_AT_SCROLLCONTAINER_VIEW, m_activityNotificationView);
        N4ViewHelper.requestViewContextInfo(callerScrollContainerView, ctxInfo);
        m_activityNotificationView.showView(containerAPI, callerScrollContainerView);
        // A null config makes the update fall back to the global screen view's root config.
        updateNotificationOverlay(null);
    }


    public void removeObjectActivityNotification() {
        if (m_activityNotificationView != null) {
            // A view that never got a parent is only forgotten here, with no unregister request; a
            // parent that is not an N4ViewGroup throws ClassCastException.
            final N4ViewGroup parent = (N4ViewGroup) m_activityNotificationView.getParent();
            if (parent != null) {
                final N4RequestViewObjectContextInfo ctxInfo = new N4RequestViewObjectContextInfo(N4RequestViewContextInfo.ContextInfoType.SET_NOTIFICATION_OVERLAP_AT_SCROLLCONTAINER_VIEW, null);
                N4ViewHelper.requestViewContextInfo(parent, ctxInfo);
                parent.removeView(m_activityNotificationView);
            }
            m_activityNotificationView = null;
        }
    }

    public void setNotificationOverlay(N4NotificationOverlayView notificationOverlayView, N4NotificationOverlayContainerAPI containerAPI, N4ViewGroup callerScrollContainerView) {
        if (m_notificationOverlayView != null) {
            // Like the activity slot, the old overlay is unregistered and removed before the new
            // one takes its place.
            removeNotificationOverlay();
        }
        m_notificationOverlayView = notificationOverlayView;
        m_notificationOverlayView.setPaintLevel(100);
        // register the overlay at the scroll container
        final N4RequestViewObjectContextInfo ctxInfo = new N4RequestViewObjectContextInfo(N4RequestViewContextInfo.ContextInfoType.SET_NOTIFICATION_OVERLAP_AT_SCROLLCONTAINER_VIEW, m_notificationOverlayView);
        N4ViewHelper.requestViewContextInfo(callerScrollContainerView, ctxInfo);
        m_notificationOverlayView.showView(containerAPI, callerScrollContainerView);
        updateNotificationOverlay(null);
    }

    public void removeNotificationOverlay() {
        if (m_notificationOverlayView != null) {
            final N4ViewGroup parent = (N4ViewGroup)m_notificationOverlayView.getParent();
            if (parent != null) {
                final N4RequestViewObjectContextInfo ctxInfo = new N4RequestViewObjectContextInfo(N4RequestViewContextInfo.ContextInfoType.SET_NOTIFICATION_OVERLAP_AT_SCROLLCONTAINER_VIEW, null);
                N4ViewHelper.requestViewContextInfo(parent, ctxInfo);
                parent.removeView(m_notificationOverlayView);
            }
            m_notificationOverlayView = null;
        }
    }

    /**
     * Does nothing while both slots are empty. Otherwise both slots get the same
     * NotificationOverlay sub-config, and nothing changes if no config can be found.
     */
    public void updateNotificationOverlay(N4BoxType config) {

        if (m_activityNotificationView != null || m_notificationOverlayView != null) {
            N4NotificationsAndAlertsConfig cfg = null;
            if (config != null) {
                // This looks up the notifications-and-alerts config from the given box config;
                // when none is found, the global screen view supplies it.
                cfg = (N4NotificationsAndAlertsConfig) config.findType(N4NotificationsAndAlertsConfig.class);
            }
            if (cfg == null) {
                final N4ScreenView screenView = N4ScreenView.getGlobalScreenView();
                if (screenView != null && screenView.getRootConfig() != null) {
                    cfg = screenView.getRootConfig().get_NotificationsAndAlerts();
                }
            }
            if (cfg != null) {
                final N4NotificationOverlayType updateCfg = cfg.get_NotificationOverlay();
                if (m_activityNotificationView != null) {
                    m_activityNotificationView.updateConfig(updateCfg);
                }
                if (m_notificationOverlayView != null) {
                    m_notificationOverlayView.updateConfig(updateCfg);
                }
            }
        }
    }

    /**
     * Takes the available width minus the safety distance on both sides, caps it at the overlay's
     * maximum width and floors it at 0. For example, width 400, safety 16 and max 300 give 368,
     * then 300; width 20 with safety 16 gives -12, then 0. It reads only the general overlay, so
     * that slot must be set.
     */
    private final int calcMaxNotificationWidth(int width) {
        // Shifting left by one doubles the distance, once for each side.
        int safetyDistance =  (m_notificationOverlayView.getSafetyDistance() << 1);
        // reduce by the safety distance on both sides
        width -= safetyDistance;
        int maxWidth = m_notificationOverlayView.getMaxWidth();
        if (maxWidth < width) {
            width = maxWidth;
        }

        if (width < 0) {
           width = 0;
        }
        return width;
    }

    /**
     * Sizes each overlay that is present. The activity notification gets the parent size minus
     * padding. The general overlay is first measured at its natural single-line width to decide
     * whether it needs multi-line mode, then measured for real within its maximum width.
     */
    public void measure(int widthSpec, int heightSpec, int parentPaddingLeft, int parentPaddingRight, int parentPaddingRight2, int parentPaddingTop) {
        if (m_activityNotificationView != null) {
            final int height = View.MeasureSpec.getSize(heightSpec);
            // An EXACTLY spec becomes AT_MOST so the notification can stay smaller than the space;
            // an UNSPECIFIED spec is kept.
            final int heightMode = (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.UNSPECIFIED) ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.AT_MOST;
            final int width = View.MeasureSpec.getSize(widthSpec);
            final int widthMode = (View.MeasureSpec.getMode(widthSpec) == View.MeasureSpec.UNSPECIFIED) ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.AT_MOST;

            m_activityNotificationView.setMargin(parentPaddingLeft, parentPaddingRight, parentPaddingTop);

            // For example, width 500 with padding 10 and 10 gives an AT_MOST width of 480; max(0,
            // …) keeps a large padding from producing a negative size.
            int sumPaddingOnNotificationWidth = parentPaddingLeft + parentPaddingRight;
            m_activityNotificationView.measure(
                    View.MeasureSpec.makeMeasureSpec(Math.max(0, width - sumPaddingOnNotificationWidth), widthMode),
                    View.MeasureSpec.makeMeasureSpec(Math.max(0, height - parentPaddingTop), heightMode));
        }
        if (m_notificationOverlayView != null) {
            final int width = View.MeasureSpec.getSize(widthSpec);
            final int height = View.MeasureSpec.getSize(heightSpec);
            // do a quick measure for the all content.
            final boolean multiLineMode = m_notificationOverlayView.isMultiLineMode();
            m_notificationOverlayView.setMultiLineMode(false);
            // In single-line mode with an UNSPECIFIED width, the measured width is the content's
            // natural full width; this constant is only the size passed along with UNSPECIFIED.
            final int measureAllWidth = 999999;
            m_notificationOverlayView.measure(View.MeasureSpec.makeMeasureSpec(measureAllWidth, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.UNSPECIFIED));
            int measuredWidth = m_notificationOverlayView.getMeasuredWidth();

            final int maxWidth = calcMaxNotificationWidth(width);
            // Multi-line mode turns on exactly when the natural width exceeds the allowed width.
            // For example, natural 450 against max 300 switches to multi-line, and 250 stays
            // single-line.
            m_notificationOverlayView.setMultiLineMode(measuredWidth > (maxWidth));

            // adjust offset depending on MultiLine setting
            if (multiLineMode != m_notificationOverlayView.isMultiLineMode()) {
                m_notificationOverlayView.adjustOffsets();
            }

            // now measure the real size
            final int realMaxWidth = calcMaxNotificationWidth(width);
            // AT_MOST lets the overlay end up narrower than the maximum when its content is
            // shorter.
            m_notificationOverlayView.measure(View.MeasureSpec.makeMeasureSpec(realMaxWidth, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.UNSPECIFIED));
        }
    }

    /**
     * This is an identity test against both slots; a null argument returns true while either slot
     * is empty.
     */
    public boolean isNotificationOverlayView(View v) {
        return (v == m_activityNotificationView) || (v == m_notificationOverlayView);
    }

}
