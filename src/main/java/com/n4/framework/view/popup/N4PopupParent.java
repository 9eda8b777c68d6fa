package com.n4.framework.view.popup;

import com.n4.framework.view.root.container.N4PopupLayerView;

/**
 * Common interface for view handling N4Popup
 */
public interface N4PopupParent {
    /**
     * Called by N4PopupHelper at most once per show; it is not called again until the popup has
     * been hidden.
     */
    void doShowPopup(N4Popup pPopup);

    /**
     * Called during dismissal, after the before listeners and before the after listeners.
     */
    void doHidePopup(N4Popup pPopup);

    /**
     * Add PopupLayerView as child of this view.
     *
     * @param pPopupLayerView popup container to add
     */
    void addPopupLayer(N4PopupLayerView pPopupLayerView);

    /**
     * Remove PopupLayerView from this view
     *
     * @param pPopupLayerView popup container to remove
     */
    void removePopupLayer(N4PopupLayerView pPopupLayerView);

    /**
     * Get the helper for the popup parent
     *
     * @return the helper
     */
    N4PopupParentHelper getPopupParentHandler();
}
