package com.n4.framework.view.popup;

import android.view.View;

import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.root.container.N4PopupLayerView;

/**
 * Help for showing and hiding of some popups/popovers.
 * <p>
 * When showing the popover/popup it adds its layer to the parent view
 */
public class N4PopupParentHelper {
    /**
     * Parent of showed popups
     */
    private final N4PopupParent m_parent;

    /**
     * Create a new helper object for a popup parent
     *
     * @param pParent popup parent view
     */
    public N4PopupParentHelper(N4PopupParent pParent) {
        m_parent = pParent;
    }

    /**
     * @see N4PopupParent#doShowPopup(N4Popup)
     */
    public void doShowPopup(N4Popup pPopup) {
        // A new layer is created for every show and prepared before it is added to the parent.
        N4PopupLayerView pPopupLayerView = pPopup.createPopupLayerView();
        pPopupLayerView.doPrepareShow();
        m_parent.addPopupLayer(pPopupLayerView);
    }

    /**
     * @see N4PopupParent#doHidePopup(N4Popup)
     */
    public void doHidePopup(N4Popup pPopup) {
        // Requires the layer attached through doAttachPopupLayerView; a null layer here throws.
        N4PopupLayerView popupLayerView = pPopup.getAttachedPopupLayerView();
        View focusedChild = popupLayerView.getFocusedChild();
        // Focus is cleared while the child is still in the tree, before the layer is removed.
        if (focusedChild != null) {
            N4ViewGroup.doClearFocusFromChildView(focusedChild);
        }
        m_parent.removePopupLayer(popupLayerView);
        // Runs only after the layer has been removed from the parent.
        popupLayerView.doAfterHide();
    }

    /**
     * Add PopupLayerView as child of the given view group
     *
     * @param pParent         view group to add the popup container to
     * @param pPopupLayerView popup container to add
     */
    public void handleAddPopupLayer(N4ViewGroup pParent, N4PopupLayerView pPopupLayerView) {
        pParent.addView(pPopupLayerView);
    }

    /**
     * Remove PopupLayerView from the given view group
     *
     * @param pPopupLayerView popup container to remove
     */
    public void handleRemovePopupLayer(N4ViewGroup pParent, N4PopupLayerView pPopupLayerView) {
        pParent.removeView(pPopupLayerView);
    }
}
