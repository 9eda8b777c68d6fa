package com.n4.framework.view.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4PopupType;
import com.n4.framework.view.N4RequestEditorContextViewContextInfo;
import com.n4.framework.view.N4RequestViewContextInfo;
import com.n4.framework.view.N4ViewOptions;

/**
 * N4 Popup View, popup is developed as a flow layout it contains box/row/column boxes.
 * <p>
 * Popup is a modal popup which is shown on top of the content
 */
public abstract class N4PopupBaseView extends N4PopupAndPopoverBaseView {
    /**
     * Dimming color of the popup
     */
    private int m_dimmingColor;

    /**
     * Default constructor, need to be called from factory to create a view and
     * than construct children on update config
     *
     * @param context context the view is running in
     */
    public N4PopupBaseView(Context context) {
        super(context);
    }

    @Override
    public int getPopupDimmingColor() {
        // Stays 0 (transparent) until onUpdateConfig has run.
        return m_dimmingColor;
    }

    /**
     * pParent can be any view below an N4PopupParent, because the helper walks up to find it.
     * Ignored if already shown.
     */
    public void showPopup(View pParent) {
        m_popupHelper.doShowPopup(pParent);
    }

    @Override
    public boolean requestViewContextInfo(N4RequestViewContextInfo contextInfo) {
        boolean handled = false;
        N4RequestViewContextInfo.ContextInfoType contextInfoType = contextInfo.getContextInfoType();

        // Editor context is answered as POPUP and not forwarded.
        if (N4RequestViewContextInfo.ContextInfoType.EDITOR_CONTEXT == contextInfoType) {
            N4RequestEditorContextViewContextInfo editorInfo = (N4RequestEditorContextViewContextInfo) contextInfo;
            editorInfo.setContext(N4RequestEditorContextViewContextInfo.ContextType.POPUP);
            handled = true;
        } else {
            handled = super.requestViewContextInfo(contextInfo);
        }

        return handled;
    }

    @Override
    protected void onUpdateConfig(N4BoxType pBoxType) {
        N4PopupType popupType = (N4PopupType) pBoxType;
        N4ViewOptions viewOptions = getViewOptions();
        // Resolved against the view options' colour list, before the base update runs.
        m_dimmingColor = popupType.get_dimmingColor().getARGBColor(viewOptions.getColorList());
        super.onUpdateConfig(pBoxType);
    }

    //---------------------------------------
    // Override some methods from N4Popup
    //---------------------------------------

    @Override
    public View getParentAnchorView() {
        // Modal popups have no anchor, so anchor listeners and layer handlers are never notified.
        return null;
    }

    @Override
    public int getPopupFlags() {
        // Modal: outside clicks are blocked rather than dismissing, and the background is dimmed
        // with m_dimmingColor.
        return N4Popup.POPUP_FLAG_BLOCK_CLICK_OUTSIDE | N4Popup.POPUP_FLAG_DIM;
    }

    @Override
    public int getPopupGravity() {
        return Gravity.CENTER;
    }
}
