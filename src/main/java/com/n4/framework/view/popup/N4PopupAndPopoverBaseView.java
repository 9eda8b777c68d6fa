/*
 * Shared base for popups and popovers: a flow layout that hands showing, visibility, dismissing,
 * dismiss listeners and layer bookkeeping to one N4PopupHelper made in the constructor. Window
 * attachment pulls in config through N4PopupHelper.onUpdatePopupConfig, and focus search stays
 * inside the popup. Subclasses supply flags, gravity, dimming color and anchor.
 */
package com.n4.framework.view.popup;

import android.content.Context;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4RequestFirstFocusableViewContextInfo;
import com.n4.framework.view.N4RequestViewContextInfo;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.root.container.N4PopupLayerView;

/**
 * Abstract base implementation for Popup and Popover
 */
public abstract class N4PopupAndPopoverBaseView extends N4FlowLayout implements N4Popup {
    protected N4PopupHelper m_popupHelper;

    /**
     * Default constructor, need to be called from factory to create a view and
     * than construct children on update config
     *
     * @param context context the view is running in
     */
    public N4PopupAndPopoverBaseView(Context context) {
        super(context);
        m_clickOutsideHandling = true;
        m_overlapView = true;
        // The helper keeps this view as its popup and calls back getParentAnchorView() on it when
        // dismissing or attaching a layer.
        m_popupHelper = new N4PopupHelper(this);
        m_clipRoundedCorners = true;
    }

    /**
     * Create Popup layer view
     */
    @Override
    public N4PopupLayerView createPopupLayerView() {
        return new N4PopupLayerView(getContext(), this);
    }

    @Override
    public boolean isPopupVisible() {
        // True only from a successful show until dismissal starts, so dismiss listeners already
        // see false.
        return (m_popupHelper.isPopupVisible());
    }

    @Override
    public void dismissPopup() {
        // Does nothing when not shown. Otherwise the anchor's and the helper's before-listeners
        // run, the parent hides the layer, then the after-listeners run.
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
        // Also hands the layer to the anchor when the anchor is an N4ViewHandler; a null anchor
        // skips that step.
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
        // The helper resolves the window or desktop config from this view and calls updateConfig
        // only for certain container and system popup types; other types are left unchanged.
        N4PopupHelper.onUpdatePopupConfig(this);
    }

    @Override
    public int getDefaultWidth(N4ViewOptions pViewOption, N4BoxType pBoxConfig) {
        // No handler is passed; the lambda ignores its argument and returns the no-arg
        // getDefaultWidth(), which is MATCH_PARENT unless overridden.
        return N4ViewGroup.getChildWidth((N4ViewHandler) null, pViewOption, pBoxConfig, handler -> getDefaultWidth());
    }

    @Override
    public int getDefaultHeight(N4ViewOptions pViewOption, N4BoxType pBoxConfig) {
        return N4ViewGroup.getChildHeight((N4ViewHandler) null, pViewOption, pBoxConfig, handler -> getDefaultHeight());
    }

    @Override
    public View focusSearch(View focused, int direction) {
        // Using this view as the root keeps focus inside the popup; the result is null when no
        // further focusable descendant exists.
        return FocusFinder.getInstance().findNextFocus(this, focused, direction);
    }

    @Override
    public boolean requestViewContextInfo(N4RequestViewContextInfo contextInfo) {
        boolean handled = false;
        N4RequestViewContextInfo.ContextInfoType contextInfoType = contextInfo.getContextInfoType();

        if (N4RequestViewContextInfo.ContextInfoType.GET_FIRST_FOCUSABLE_VIEW == contextInfoType) {
            N4RequestFirstFocusableViewContextInfo focusInfo = (N4RequestFirstFocusableViewContextInfo) contextInfo;
            // A null result is stored as is, and the request still counts as handled.
            View firstView = focusSearch(FOCUS_FORWARD);
            focusInfo.setFirstFocusableView(firstView);
            handled = true;
        } else {
            handled = super.requestViewContextInfo(contextInfo);
        }

        return handled;
    }

    //---------------------------------------
    // Override some methods from N4Popup
    //---------------------------------------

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
     * Left empty here; subclasses override it to react when pushed.
     */
    @Override
    public void onPopupPushed() {
        // see interface
    }

}
