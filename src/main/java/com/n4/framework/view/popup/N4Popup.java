package com.n4.framework.view.popup;

import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.root.container.N4PopupLayerView;

/**
 * Interface to declare common methods for Popover and Popup.
 */
public interface N4Popup {
    /**
     * Every click out side of the popup view will dismiss it
     */
    int POPUP_FLAG_DISMISS_CLICK_OUTSIDE = 0x0001;
    /**
     * Clicks outside of the popup view and response by popup layer but does not dismiss popup view
     */
    int POPUP_FLAG_BLOCK_CLICK_OUTSIDE = 0x0002;
    /**
     * Popup will dim background
     */
    int POPUP_FLAG_DIM = 0x0004;
    /**
     * Popup view should have window background
     */
    int POPUP_FLAG_USE_WINDOW_BACKGROUND = 0x0008;
    /**
     * Popup uses an absolute y position
     *
     * @see #getPopupAbsolutePositionY()
     */
    int POPUP_ABSOLUTE_POSITION_Y = 0x0010;
    /**
     * Popup position should be adjusted...if x/y coordinate of the view not located completely in the desktop
     */
    int POPUP_ADJUST_POSITION = 0x0040;
    /**
     * Adjust only the height of the popup view, no x/y coordinate update
     */
    int POPUP_ADJUST_HEIGHT = 0x0080;
    /**
     * If the popup view should have only a given height
     *
     * @see #getPopupAbsolutePositionY()
     */
    int POPUP_USE_MAX_HEIGHT = 0x0100;
    /**
     * Ignore the visible are of the screen
     */
    int POPUP_IGNORE_VISIBLE_AREA = 0x0200;
    /**
     * Ignore safety of popup layer
     */
    int POPUP_IGNORE_SAFETY = 0x0400;
    /**
     * Propagate click events occured on anchor view.  Click event on the anchor view can than be analyzed by parent view
     * <p>
     * If this flag is set popup need to overwrite getParentAnchorView()<br/>
     * And popup need to call dismissPopup from parent view to hide the Popup View
     *
     * @see #getParentAnchorView();
     */
    int POPUP_FLAG_ANCHOR_HANDLE_CLICK = 0x0800;

    /**
     * Allow the popup only above or below the anchor view
     */
    int POPUP_ADJUST_ALLOW_ONLY_ABOVE_BELOW = 0x0020;

    /**
     * Popup flags, used to detect which functionality is wanted
     *
     * @return flags
     */
    int getPopupFlags();

    /**
     * X offset position for the popup, can be adjusted if the popup view partially are outside of the desktop
     *
     * @return new x coordinate
     */
    int getPopupOffsetX();

    /**
     * Y offset position for the popup, can be adjusted if the popup view partially are outside of the desktop
     *
     * @return new y coordinate
     */
    int getPopupOffsetY();

    /**
     * Calculate the gravity for the popup<br>
     * Uses the values of android.view.Gravity
     *
     * @return gravity
     */
    int getPopupGravity();

    /**
     * Calculate view size by given wrap/match/pixel type and margins, paddings and height restrictions for the given view
     *
     * @param pViewOption viewOption for current used view
     * @param pBoxConfig  box config
     * @return the calculated width of the view.
     */
    int getDefaultWidth(N4ViewOptions pViewOption, N4BoxType pBoxConfig);

    /**
     * Calculate view size by given wrap/match/pixel type and margins, paddings and height restrictions for the given view
     *
     * @param pViewOption viewOption for current used view
     * @param pBoxConfig  box config
     * @return the calculated height of the view.
     */
    int getDefaultHeight(N4ViewOptions pViewOption, N4BoxType pBoxConfig);

    /**
     * Can return a different view to which popup anchored
     *
     * @return the view to which the popup is anchored
     */
    View getParentAnchorView();

    /**
     * Absolute y position of the popup
     *
     * @return the y position of the popup
     */
    int getPopupAbsolutePositionY();

    /**
     * Dimming color
     *
     * @return dimming color
     */
    int getPopupDimmingColor();

    /**
     * Create a new PopupLayerView
     */
    N4PopupLayerView createPopupLayerView();

    /**
     * Attach PopupLayerView to popup view
     */
    void doAttachPopupLayerView(N4PopupLayerView attachedPopupLayerView);

    /**
     * Detach PopupLayerView to popup view
     */
    void doDetachPopupLayerView();

    /**
     * Get current attached popup layer
     */
    N4PopupLayerView getAttachedPopupLayerView();

    /**
     * Check if popup is still visible
     *
     * @return visible
     */
    boolean isPopupVisible();

    /**
     * Dismiss popup
     */
    void dismissPopup();

    /**
     * Set a listener which will be invoked if the popup is dismissed
     */
    void setOnPopupDismissListener(N4OnPopupDismissAfterListener pListener);

    /**
     * Get a listener which will be invoked if the popup is dismissed, could be null if was not set
     */
    N4OnPopupDismissAfterListener getOnPopupDismissListener();

    /**
     * Called from parent view when the popup was pushed to another popup.
     */
    void onPopupPushed();
}
