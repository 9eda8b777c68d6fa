package com.n4.framework.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.n4.framework.view.N4RequestEditorContextViewContextInfo;
import com.n4.framework.view.N4RequestViewContextInfo;
import com.n4.framework.view.N4ViewHelper;

/**
 * N4 Popover.Popover is displayed on top of the content, depends on anchor view
 */
public abstract class N4PopoverBaseView extends N4PopupAndPopoverBaseView {
    /**
     * View over that we should place the popup
     */
    private View m_parentAnchorView;

    /**
     * Default constructor
     *
     * @param context          context
     * @param parentAnchorView anchor parent
     */
    public N4PopoverBaseView(Context context, View parentAnchorView) {
        super(context);
        m_parentAnchorView = parentAnchorView;
    }

    @Override
    public boolean requestViewContextInfo(N4RequestViewContextInfo contextInfo) {
        boolean handled = false;
        N4RequestViewContextInfo.ContextInfoType contextInfoType = contextInfo.getContextInfoType();

        // Editor context is answered here as POPOVER and never passed to the base class or the
        // anchor view.
        if (N4RequestViewContextInfo.ContextInfoType.EDITOR_CONTEXT == contextInfoType) {
            N4RequestEditorContextViewContextInfo editorInfo = (N4RequestEditorContextViewContextInfo) contextInfo;
            editorInfo.setContext(N4RequestEditorContextViewContextInfo.ContextType.POPOVER);
            handled = true;
        } else if (super.requestViewContextInfo(contextInfo)) {
            handled = true;
        } else {
            handled = N4ViewHelper.requestViewContextInfo(m_parentAnchorView, contextInfo);
        }

        return handled;
    }

    /**
     * Can be called from parent view to update popup's current anchor view.
     *
     * @param anchorView current anchor view
     */
    public void setParentAnchorView(View anchorView) {
        // Passing the current anchor again does nothing. A null anchor is stored without a config
        // update.
        if (m_parentAnchorView != anchorView) {
            m_parentAnchorView = anchorView;
            if (m_parentAnchorView != null) {
                requestUpdateConfig();
            }
        }
    }

    /**
     * @see N4Popup#getParentAnchorView()
     */
    @Override
    public View getParentAnchorView() {
        return m_parentAnchorView;
    }

    /**
     * Attach popup layer to given anchor view and show it
     */
    public void showPopover() {
        // Ignored if the popover is already shown. A null anchor, or one with no N4PopupParent
        // ancestor, reports an error and shows nothing.
        m_popupHelper.doShowPopup(m_parentAnchorView);
    }

    //---------------------------------------
    // Override some methods from N4Popup
    //---------------------------------------

    @Override
    public int getPopupFlags() {
        // Non-modal: a click outside dismisses the popover instead of being blocked.
        return N4Popup.POPUP_FLAG_DISMISS_CLICK_OUTSIDE;
    }

    @Override
    public int getPopupGravity() {
        return Gravity.BOTTOM | Gravity.LEFT;
    }

    @Override
    public int getPopupDimmingColor() {
        // A popover never dims the content behind it.
        return Color.TRANSPARENT;
    }
}
