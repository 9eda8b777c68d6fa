/*
 * Modal, centered popup built as a flow layout. showPopup walks up from the given view to the
 * first N4PopupParent, which creates and adds the layer, and dismissPopup reverses that through
 * the N4PopupHelper owned here. It does not extend N4PopupAndPopoverBaseView, so it keeps its own
 * helper and its own copies of the delegating methods, and changes made there do not reach this
 * class. The config supplies the dimming color; the popup has no anchor, blocks outside clicks and
 * dims the background.
 */
package com.n4.framework.view.popup;

import android.content.Context;
import android.view.FocusFinder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4PopupType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4RequestEditorContextViewContextInfo;
import com.n4.framework.view.N4RequestViewContextInfo;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.root.container.N4PopupLayerView;

/**
 * N4 Popup View, popup is developed as a flow layout it contains box/row/column boxes.
 * <p>
 * Popup is a modal popup which is shown on top of the content
 */
public abstract class N4PopupView extends N4FlowLayout implements N4Popup {
    /**
     * Popup helper which will be used to share same functionality between Popup and Popover
     */
    protected N4PopupHelper m_popupHelper;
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
    public N4PopupView(Context context) {
        super(context);
        m_clickOutsideHandling = true;
        m_overlapView = true;
        // Created before any show. Every N4Popup call below delegates to it, and the helper calls
        // back getParentAnchorView() on this view.
        m_popupHelper = new N4PopupHelper(this);
        m_clipRoundedCorners = true;
    }

    @Override
    public N4PopupLayerView createPopupLayerView() {
        return new N4PopupLayerView(getContext(), this);
    }

    @Override
    public boolean isPopupVisible() {
        // True only between a successful showPopup and the start of dismissal.
        return (m_popupHelper.isPopupVisible());
    }

    @Override
    public void dismissPopup() {
        // Does nothing when not shown. With no anchor, only the helper's own before and after
        // listeners run around the parent's hide.
        m_popupHelper.doDismissPopup();
    }

    @Override
    public void setOnPopupDismissListener(N4OnPopupDismissAfterListener pListener) {
        m_popupHelper.setPopupDismissAfterListener(pListener);
    }

    @Override
    public N4OnPopupDismissAfterListener getOnPopupDismissListener() {
        return (m_popupHelper.getPopupDismissAfterListener());
    }

    @Override
    public void doAttachPopupLayerView(N4PopupLayerView attachedPopupLayerView) {
        // The anchor is always null here, so the helper only stores the layer.
        m_popupHelper.doAttachPopupLayerView(attachedPopupLayerView);
    }

    @Override
    public void doDetachPopupLayerView() {
        m_popupHelper.doDetachPopupLayerView();
    }

    @Override
    public N4PopupLayerView getAttachedPopupLayerView() {
        // Null before attach and after detach; the parent helper's hide step reads this layer, so
        // it must be attached by then.
        return (m_popupHelper.getAttachedPopupLayerView());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pulls in config only for the popup types the helper checks; other types are left
        // unchanged.
        N4PopupHelper.onUpdatePopupConfig(this);
    }

    @Override
    public int getDefaultWidth(N4ViewOptions pViewOption, N4BoxType pBoxConfig) {
        // The lambda ignores its handler and returns the no-arg default, MATCH_PARENT.
        return N4ViewGroup.getChildWidth((N4ViewHandler) null, pViewOption, pBoxConfig, handler -> getDefaultWidth());
    }

    @Override
    public int getDefaultHeight(N4ViewOptions pViewOption, N4BoxType pBoxConfig) {
        return N4ViewGroup.getChildHeight((N4ViewHandler) null, pViewOption, pBoxConfig, handler -> getDefaultHeight());
    }

    @Override
    public int getPopupDimmingColor() {
        // Zero until onUpdateConfig has resolved the configured dimming color.
        return m_dimmingColor;
    }

    public void showPopup(View pParent) {
        // Walks up from pParent, itself included, to the first N4PopupParent. A second call while
        // shown is ignored. If no such ancestor exists, an error is reported and the popup stays
        // invisible.
        m_popupHelper.doShowPopup(pParent);
    }

    @Override
    public boolean requestViewContextInfo(N4RequestViewContextInfo contextInfo) {
        boolean handled = false;
        N4RequestViewContextInfo.ContextInfoType contextInfoType = contextInfo.getContextInfoType();

        if (N4RequestViewContextInfo.ContextInfoType.EDITOR_CONTEXT == contextInfoType) {
            N4RequestEditorContextViewContextInfo editorInfo = (N4RequestEditorContextViewContextInfo) contextInfo;
            // Editors inside the popup get the POPUP context, and the request goes no further up.
            editorInfo.setContext(N4RequestEditorContextViewContextInfo.ContextType.POPUP);
            handled = true;
        } else {
            handled = super.requestViewContextInfo(contextInfo);
        }

        return handled;
    }

    @Override
    public View focusSearch(View focused, int direction) {
        // Rooted at this view, so focus does not move to content behind the popup.
        return FocusFinder.getInstance().findNextFocus(this, focused, direction);
    }

    @Override
    protected void onUpdateConfig(N4BoxType pBoxType) {
        // Throws ClassCastException if the config is not an N4PopupType.
        N4PopupType popupType = (N4PopupType) pBoxType;
        N4ViewOptions viewOptions = getViewOptions();
        // Resolved against the view options' color list before super runs.
        m_dimmingColor = popupType.get_dimmingColor().getARGBColor(viewOptions.getColorList());
        super.onUpdateConfig(pBoxType);
    }

    //---------------------------------------
    // Override some methods from N4Popup
    //---------------------------------------

    @Override
    public View getParentAnchorView() {
        // Null makes the helper skip the anchor listeners and the anchor layer handling.
        return null;
    }

    @Override
    public int getDefaultWidth() {
        // take available width
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getDefaultHeight() {
        // take required height
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getPopupFlags() {
        // 0x0002 | 0x0004 gives 0x0006: outside clicks are blocked and the background is dimmed.
        return N4Popup.POPUP_FLAG_BLOCK_CLICK_OUTSIDE | N4Popup.POPUP_FLAG_DIM;
    }

    @Override
    public int getPopupGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getPopupAbsolutePositionY() {
        // see interface
        return -1;
    }

    @Override
    public int getPopupOffsetX() {
        // see interface
        return 0;
    }

    @Override
    public int getPopupOffsetY() {
        // see interface
        return 0;
    }

    /**
     * Left empty; subclasses override it to react when pushed.
     */
    @Override
    public void onPopupPushed() {
        // see interface
    }

}
