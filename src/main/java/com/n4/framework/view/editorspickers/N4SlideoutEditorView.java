/*
 * A popup editor that shows a list of input fields under a header with cancel and confirm actions,
 * stacked between an active background view and an active border view. It implements N4Popup
 * mostly by delegating show, dismiss, listener and layer state to an N4PopupHelper, and places
 * itself relative to a parent anchor view. That anchor must be set before showOverlay, because
 * getPopupOffsetY reads its height. Pressing cancel, pressing confirm and moving focus down past
 * the last visible field report to m_subViewDoneHandler with false, true and null respectively.
 * While measuring, it first measures the scroll container alone and then feeds that height back
 * through getChildHeight.
 */
package com.n4.framework.view.editorspickers;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SlideoutEditorType;
import com.n4.framework.view.N4RequestViewContextInfo;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fieldset.N4FieldSetContentView;
import com.n4.framework.view.fieldset.N4InputFieldSetView;
import com.n4.framework.view.popup.N4OnPopupDismissAfterListener;
import com.n4.framework.view.popup.N4Popup;
import com.n4.framework.view.popup.N4PopupHelper;
import com.n4.framework.view.root.N4ActiveBackgroundView;
import com.n4.framework.view.root.N4ActiveBorderView;
import com.n4.framework.view.root.container.N4PopupLayerView;

import java.util.ArrayList;
import java.util.List;

public class N4SlideoutEditorView extends N4EditorOrPickerBaseView implements N4Popup {

    private N4SlideoutEditorScrollContainerView m_scrollContainerView;
    private N4ActiveBackgroundView m_backgroundView;
    private N4ActiveBorderView m_borderView;
    private N4PopupHelper m_popupHelper;

    private View m_parentAnchorView;

    /**
     * Height limits in percent taken from the config; with neither limit configured both stay at
     * 100, and a missing minimum falls back to the maximum.
     */
    private int m_minPercentHeight = 100;
    private int m_maxPercentHeight = 100;
    /**
     * Measured height of the scroll container, stored by onMeasure; it is -1 while that
     * measurement is in progress.
     */
    private int m_scrollContentHeight;

    public N4SlideoutEditorView(Context context) {
        super(context);

        m_backgroundView = new N4ActiveBackgroundView(context);
        m_backgroundView.setLayerIdentifier(15);
        // Children are added as background, scroll container, border, so the background is the
        // first child and the border the last.
        addView(m_backgroundView);

        m_scrollContainerView = new N4SlideoutEditorScrollContainerView(context, this);
        addView(m_scrollContainerView);

        N4EditorOrPickerHeaderView header = m_scrollContainerView.getHeaderView();
        // Both header actions call back into onActionClick, which tells them apart by identity.
        header.getCancelView().setOnActionClickInternalListener(this);
        header.getConfirmView().setOnActionClickInternalListener(this);

        m_borderView = new N4ActiveBorderView(context);
        m_borderView.setLayerIdentifier(16);
        addView(m_borderView);

        m_popupHelper = new N4PopupHelper(this);

        m_clipRoundedCorners = true;
    }

    @Override
    public N4PopupLayerView createPopupLayerView() {
        return new N4PopupLayerView(getContext(), this);
    }

    public N4EditorOrPickerHeaderView getHeaderView() {
        return m_scrollContainerView.getHeaderView();
    }

    public void setParentAnchorView(View parentAnchorView) {
        // Only a real change is handled; setting null clears the anchor without requesting a
        // config update.
        if (m_parentAnchorView != parentAnchorView) {
            m_parentAnchorView = parentAnchorView;
            if (m_parentAnchorView != null) requestUpdateConfig();
        }
    }

    public void showOverlay() {
       // The popup is shown against the current anchor; the offset callbacks read that anchor
       // while positioning.
       m_popupHelper.doShowPopup(m_parentAnchorView);
    }

    public void setFields(List<N4InputFieldView> fields) {
        N4FieldSetContentView fsv = m_scrollContainerView.getInputFieldSetView().getFieldSetContentView();
        // Existing items are removed first, so each call replaces the whole field list rather than
        // appending to it.
        fsv.removeAllItems();
        for (N4InputFieldView fv : fields) {
            // Each field is forced into inline field context, made visible and marked as embedded
            // in a slideout editor before it is added.
            fv.setFieldContextAlwaysInline(true);
            fv.setViewVisibility(View.VISIBLE);
            fv.setEmbeddingContext(N4InputFieldView.EmbeddingContext.SLIDEOUT_EDITOR);
            fsv.addItem(fv);
        }
    }

    public List<N4InputFieldView> getFields() {
        N4FieldSetContentView fsv = m_scrollContainerView.getInputFieldSetView().getFieldSetContentView();
        // Only direct children that are N4InputFieldView are returned; other children of the
        // content view are skipped, so the list can be shorter than cc.
        int cc = fsv.getChildCount();
        List<N4InputFieldView> fields = new ArrayList<N4InputFieldView>(cc);
        for (int i=0; i<cc; i++) {
            View c = fsv.getChildAt(i);
            if (c instanceof  N4InputFieldView) {
                fields.add((N4InputFieldView)c);
            }
        }
        return fields;
    }

    public N4InputFieldSetView getInputFieldSetView() {
        return m_scrollContainerView.getInputFieldSetView();
    }

    @Override
    public boolean requestViewContextInfo(N4RequestViewContextInfo requestViewContextInfo) {
        // With an anchor set, context requests are answered from the anchor's hierarchy instead of
        // from this view's own parents.
        if (m_parentAnchorView != null) {
            return N4ViewHelper.requestViewContextInfo(m_parentAnchorView, requestViewContextInfo);
        }
        return super.requestViewContextInfo(requestViewContextInfo);
    }

    @Override
    public View getParentAnchorView() {
        return m_parentAnchorView;
    }

    @Override
    public int getPopupGravity() {
        return Gravity.TOP|Gravity.LEFT;
    }

    @Override
    public int getPopupOffsetX() {
        return 0;
    }

    @Override
    public int getPopupOffsetY() {
        // The offset is the negative anchor height; for example a 48 px tall anchor gives -48,
        // shifting the popup up by the anchor's height.
        return -m_parentAnchorView.getHeight();
    }

    @Override
    public int getPopupAbsolutePositionY() {
        return -1;
    }

    @Override
    public int getPopupFlags() {
        return 1056;
    }

    @Override
    public int getPopupDimmingColor() {
        // 0 is a fully transparent ARGB color.
        return 0;
    }

    @Override
    public void onPopupPushed() {
    }

    @Override
    public void dismissPopup() {
        m_popupHelper.doDismissPopup();
    }

    @Override
    public boolean isPopupVisible() {
        return m_popupHelper.isPopupVisible();
    }

    @Override
    public void setOnPopupDismissListener(N4OnPopupDismissAfterListener onPopupDismissListener) {
        m_popupHelper.setPopupDismissAfterListener(onPopupDismissListener);
    }

    @Override
    public N4OnPopupDismissAfterListener getOnPopupDismissListener() {
        return m_popupHelper.getPopupDismissAfterListener();
    }

    @Override
    public void doAttachPopupLayerView(N4PopupLayerView layerView) {
        m_popupHelper.doAttachPopupLayerView(layerView);
    }

    @Override
    public void doDetachPopupLayerView() {
        m_popupHelper.doDetachPopupLayerView();
    }

    @Override
    public N4PopupLayerView getAttachedPopupLayerView() {
        return m_popupHelper.getAttachedPopupLayerView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        // Reset before measuring so that any getChildHeight call made while the container itself
        // is measured sees -1 rather than a stale height.
        m_scrollContentHeight = -1; // unknown to ourself first
        // The scroll container is measured against the full available width and height first.
        measureChildOld(getViewOptions(), m_scrollContainerView, w, h, 0, 0, 0, 0, null);
        m_scrollContentHeight = m_scrollContainerView.getMeasuredHeight();

        // The base measure then runs for all children, and getChildHeight hands it the height just
        // stored for the scroll container.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public int getDefaultWidth(N4ViewOptions viewOptions, N4BoxType scrollContainer) {
        return LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getDefaultHeight(N4ViewOptions viewOptions, N4BoxType scrollContainer) {
        return LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getChildHeight(N4ViewHandler child, N4ViewOptions childViewOptions, N4BoxType childConfig) {
        // For example, a scroll container measured at 600 px is reported as 600 here, while every
        // other child uses the base calculation.
        if (m_scrollContainerView == child) return m_scrollContentHeight;
        return super.getChildHeight(child, childViewOptions, childConfig);
    }

    @Override
    public void onActionClick(View view) {
        N4EditorOrPickerHeaderView header = m_scrollContainerView.getHeaderView();
        // Clicks from views other than the two header actions are ignored; without a handler set,
        // both actions do nothing.
        if (view == header.getCancelView()) {
            if (m_subViewDoneHandler != null) {
                m_subViewDoneHandler.subViewDone(N4SlideoutEditorView.this, false);
            }
        } else if (view == header.getConfirmView()) {
            if (m_subViewDoneHandler != null) {
                m_subViewDoneHandler.subViewDone(N4SlideoutEditorView.this, true);
            }
        }
    }

    @Override
    public View focusSearch(View focused, int direction) {
        // Only downward moves from an input field are handled here; every other search goes to the
        // base class.
        if (View.FOCUS_DOWN == direction && focused instanceof N4InputFieldView) {
            N4FieldSetContentView fieldSetContentView = m_scrollContainerView.getInputFieldSetView().getContentView();
            int idx = fieldSetContentView.indexOfChild(focused);
            // -1 means the focused field is not a direct child of the field set content, so the
            // base search is used.
            if (-1 != idx) {
                idx += 1;
                int count = fieldSetContentView.getChildCount();
                // The first later sibling that is an input field and reports VISIBLE receives
                // focus; hidden fields are skipped.
                for (int i=idx; i < count; i++) {
                    View child = fieldSetContentView.getChildAt(i);
                    if (child instanceof N4InputFieldView) {
                        if (((N4InputFieldView) child).checkVisibility() == View.VISIBLE) {
                            return child;
                        }
                    }
                }

                // No visible field follows, so the editor finishes with a null outcome (neither
                // confirm nor cancel), closes, and returns focus to the anchor.
                if (m_subViewDoneHandler != null) {
                    m_subViewDoneHandler.subViewDone(this, null);
                }
                dismissPopup();
                return m_parentAnchorView;
            }
        }

        return super.focusSearch(focused, direction);
    }

    @Override
    protected void onUpdateConfig(N4BoxType typeConfig) {
        N4SlideoutEditorType view = (N4SlideoutEditorType) typeConfig;

        // For example, a config with maxHeight 80 and no minHeight sets both limits to 80; a
        // config with neither sets both to 100.
        m_maxPercentHeight = view.has(14) ? view.get_maxHeight() : 100;
        m_minPercentHeight = view.has(13) ? view.get_minHeight() : m_maxPercentHeight;

        // The scroll container, background and border are configured before the base class applies
        // the config.
        m_scrollContainerView.updateConfig(view.get_ScrollContainer());
        m_backgroundView.updateConfig(view.get_activeBackground_Background());
        m_borderView.updateConfig(view.get_activeBorder_Border());
        super.onUpdateConfig(view);
    }
}
