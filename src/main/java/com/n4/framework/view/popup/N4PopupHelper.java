package com.n4.framework.view.popup;

import android.view.View;
import android.view.ViewParent;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.uidl.generated.N4RootConfig;
import com.n4.framework.uidl.generated.N4WindowType;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.desktop.N4DesktopView;
import com.n4.framework.view.desktop.N4ScreenView;
import com.n4.framework.view.notifications.N4AsyncProgressNotificationPopupView;
import com.n4.framework.view.root.container.N4PopoverRVContainerView;
import com.n4.framework.view.root.container.N4PopupLayerView;
import com.n4.framework.view.root.container.N4PopupRVContainerView;
import com.n4.framework.view.root.container.N4SheetRVContainerView;
import com.n4.framework.view.root.container.N4WindowView;

/**
 * Help to show/dismiss popup logic.  <br/>
 * Will call listeners for dismiss popup
 */
public class N4PopupHelper {
    /**
     * Popup layer view which holds the popup
     */
    private N4PopupLayerView m_popupLayerView;
    /**
     * Parent of the last showed popup
     */
    private N4PopupParent m_popupParent;
    /**
     * Listener which fires after a popup was dismissed by its parent
     */
    private N4OnPopupDismissAfterListener m_dismissAfterListener;
    /**
     * Listener which is called before the popup is dismissed
     */
    private N4OnPopupDismissBeforeListener m_dismissBeforeListener;
    /**
     * Popup which is using this helper
     */
    private final N4Popup m_popup;

    /**
     * Constructor
     *
     * @param pPopup the popup
     */
    public N4PopupHelper(N4Popup pPopup) {
        m_popup = pPopup;
    }

    /**
     * @see N4Popup#setOnPopupDismissListener(N4OnPopupDismissAfterListener)
     */
    public void setPopupDismissAfterListener(N4OnPopupDismissAfterListener pListener) {
        m_dismissAfterListener = pListener;
    }

    /**
     * @see N4Popup#getOnPopupDismissListener()
     */
    public N4OnPopupDismissAfterListener getPopupDismissAfterListener() {
        return m_dismissAfterListener;
    }

    /**
     * Set a listener which gets invoked before the popup gets dismissed
     *
     * @param pListener the listener to invoke
     */
    public void setPopupDismissBeforeListener(N4OnPopupDismissBeforeListener pListener) {
        m_dismissBeforeListener = pListener;
    }

    /**
     * @return the set dismiss before listener (can be null)
     */
    public N4OnPopupDismissBeforeListener getPopupDismissBeforeListener() {
        return m_dismissBeforeListener;
    }

    /**
     * Show popup, the popup will be a child of givenParent, returned from parent view
     *
     * @param pParent parent view
     * @see N4PopupParent#doShowPopup(N4Popup)
     */
    public void doShowPopup(View pParent) {
        // A non-null m_popupParent is the only shown state. A second show call is ignored and does
        // not re-parent the popup.
        if (m_popupParent != null) {
            // popup is already shown
            return;
        }

        View currView = pParent;
        // Walks up from pParent, including pParent itself, to the nearest N4PopupParent. The walk
        // stops at the first parent that is not a View.
        while (currView != null && !(currView instanceof N4PopupParent)) {
            ViewParent cParent = currView.getParent();
            if (cParent instanceof View) {
                currView = (View) cParent;
            } else {
                currView = null;
            }
        }

        if (currView != null) {
            // Stored before doShowPopup runs, so during the show the popup already reads as
            // visible and a re-entrant show is ignored.
            m_popupParent = (N4PopupParent) currView;
            m_popupParent.doShowPopup(m_popup);
        } else {
            // Also reached for a null pParent. The popup stays not visible.
            N4Factory.getInstance().errorOccured("Not allowed parent for Popup/Popover");
        }
    }

    /**
     * @see N4PopupBaseView#isPopupVisible()
     */
    public boolean isPopupVisible() {
        return m_popupParent != null;
    }

    /**
     * Dismiss popup and remove it from parent
     *
     * @see N4PopupBaseView#dismissPopup()
     */
    public void doDismissPopup() {
        // Dismissing a popup that is not shown does nothing.
        if (m_popupParent != null) {
            internalDoDismissPopup();
        }
    }

    /**
     * Dismiss popup and remove it from parent
     *
     * @see N4PopupBaseView#dismissPopup()
     */
    private final void internalDoDismissPopup() {
        if (m_popupParent != null) {
            N4PopupParent parent = m_popupParent;
            // Cleared before any listener runs, so a listener that calls dismissPopup again, or
            // checks isPopupVisible, sees it as already dismissed.
            m_popupParent = null;

            // The anchor is read once, so the same view gets both the before and after calls. It
            // is notified only if it implements the listener interfaces, in addition to any
            // registered listener.
            View anchorView = m_popup.getParentAnchorView();
            if (anchorView instanceof N4OnPopupDismissBeforeListener) {
                N4OnPopupDismissBeforeListener listener = (N4OnPopupDismissBeforeListener) anchorView;
                listener.onDismissPopup(m_popup);
            }

            if (null != m_dismissBeforeListener) {
                m_dismissBeforeListener.onDismissPopup(m_popup);
            }

            // Order is: anchor before, registered before, hide, anchor after, registered after. If
            // a before listener throws, the layer stays in the parent although the popup already
            // counts as dismissed.
            parent.doHidePopup(m_popup);

            if (anchorView instanceof N4OnPopupDismissAfterListener) {
                N4OnPopupDismissAfterListener listener = (N4OnPopupDismissAfterListener) anchorView;
                listener.onDismissPopup(m_popup);
            }

            if (null != m_dismissAfterListener) {
                m_dismissAfterListener.onDismissPopup(m_popup);
            }
        }
    }

    /**
     * Attach popup layer view
     *
     * @param pAttachedPopupLayerView attached layer view
     */
    public void doAttachPopupLayerView(N4PopupLayerView pAttachedPopupLayerView) {
        // The layer is stored first, then the anchor is told about it if it is an N4ViewHandler.
        m_popupLayerView = pAttachedPopupLayerView;
        View anchorView = m_popup.getParentAnchorView();
        if (anchorView instanceof N4ViewHandler) {
            N4ViewHandler handler = (N4ViewHandler) anchorView;
            if (handler != null) {
                handler.attachPopupLayer(m_popupLayerView);
            }
        }
    }

    /**
     * Detach popup layer view
     */
    public void doDetachPopupLayerView() {
        N4PopupLayerView popupLayerView = m_popupLayerView;
        // The field is cleared first, but the previous layer is still passed on so the handler can
        // detach it.
        m_popupLayerView = null;
        View anchorView = m_popup.getParentAnchorView();
        if (anchorView instanceof N4ViewHandler) {
            N4ViewHandler handler = (N4ViewHandler) anchorView;
            if (handler != null) {
                handler.detachPopupLayer(popupLayerView);
            }
        }
    }

    /**
     * Get current attached popup layer
     *
     * @return attached popup layer
     */
    public N4PopupLayerView getAttachedPopupLayerView() {
        return m_popupLayerView;
    }

    /**
     * Update config for popup
     *
     * @param pPopup implementing object of this popup
     * @throws ClassCastException if the implementing class is not a child of N4ViewGroup
     */
    public static final void onUpdatePopupConfig(N4Popup pPopup) {
        // pPopup must also be an N4ViewGroup.
        N4ViewGroup viewGroup = (N4ViewGroup) pPopup;

        N4WindowType rootConfig = null;

        // The window view's config takes precedence over the desktop's window config.
        N4WindowView windowView = viewGroup.getWindowView();
        if (null != windowView) {
            rootConfig = (N4WindowType) windowView.getBoxConfig();
        } else {
            N4DesktopView desktopView = viewGroup.getDesktopView();
            if (null != desktopView) {
                rootConfig = desktopView.getWindowBoxConfig();
            }
        }
        if (null != rootConfig) {
            // The first matching container type gets its overlay config and returns, so check
            // order matters for a class matching more than one type.
            if (pPopup instanceof N4PopupRVContainerView) {
                ((N4PopupRVContainerView) pPopup).updateConfig(rootConfig.get_overlays_Popup());
                return;
            } else if (pPopup instanceof N4PopoverRVContainerView) {
                ((N4PopoverRVContainerView) pPopup).updateConfig(rootConfig.get_overlays_Popover());
                return;
            } else if (pPopup instanceof N4SheetRVContainerView) {
                ((N4SheetRVContainerView) pPopup).updateConfig(rootConfig.get_overlays_Sheet());
                return;
            } else if (pPopup instanceof N4SystemPopoverView) {
                ((N4SystemPopoverView) pPopup).updateConfig(rootConfig.get_systemOverlays_Popover());
                return;
            } else if (pPopup instanceof N4SystemPopupNotificationView) {
                ((N4SystemPopupNotificationView) pPopup).updateConfig(rootConfig.get_systemOverlays_PopupNotification());
                return;
            }
        }
        // Reached when no root config exists or no type above matched. Only async progress
        // notification popups are configured from the screen's root config; anything else gets no
        // config.
        N4RootConfig appRootConfig = null;
        N4ScreenView screenView = viewGroup.getScreenView();
        if (null != screenView) {
            appRootConfig = screenView.getRootConfig();
        }
        if (null != appRootConfig && pPopup instanceof N4AsyncProgressNotificationPopupView) {
            ((N4AsyncProgressNotificationPopupView) pPopup).updateConfig(appRootConfig.get_NotificationsAndAlerts().get_AsyncProgressNotificationPopup());
        }
    }
}
