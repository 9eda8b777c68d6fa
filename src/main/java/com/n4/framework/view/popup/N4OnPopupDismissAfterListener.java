package com.n4.framework.view.popup;

/**
 * Listener for popup dismissed after the popup dismissed from parent
 */
public interface N4OnPopupDismissAfterListener {
    /**
     * Fires after the parent has hidden the popup, so the popup no longer reports itself as
     * visible.
     */
    void onDismissPopup(N4Popup popup);
}
