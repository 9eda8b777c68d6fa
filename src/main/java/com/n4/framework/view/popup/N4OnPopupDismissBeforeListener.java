package com.n4.framework.view.popup;

/**
 * Listener which fires before the popup is dismissed
 */
public interface N4OnPopupDismissBeforeListener {
    /**
     * Fires before the parent hides the popup, while its layer is still in the parent.
     */
    void onDismissPopup(N4Popup popup);
}
