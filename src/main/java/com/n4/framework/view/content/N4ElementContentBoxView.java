/*
 * Flow layout that always holds one preview container and, on request, a complex label. While
 * measuring, it looks up the ancestors for the nearest collection grid. If it finds one, it fixes
 * the container's height from this box's measured width and the grid's aspect ratio; without a
 * grid the normal height rule applies. Config updates go to the container and to the label slot.
 */
package com.n4.framework.view.content;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ElementPreviewItemType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.widget.N4ComplexLabelView;

public class N4ElementContentBoxView extends N4FlowLayout {

    private N4ElementPreviewContainerView m_containerView;
    private N4ComplexLabelView m_labelView;

    /**
     * Container height computed during the current measure pass, or -1 when no grid ancestor was
     * found.
     */
    private int m_containerViewHeight;

    public N4ElementContentBoxView(final Context context) {
        super(context);
        m_containerView = new N4ElementPreviewContainerView(context);
        addView(m_containerView);
    }

    public N4ElementPreviewContainerView getPreviewContainerView() {
        return m_containerView;
    }

    public N4ComplexLabelView showLabelView(boolean bShow) {
        // Adds the label view or removes it, depending on bShow, and stores whatever the helper
        // returns, so getLabelView reflects the result. The same slot value 14 is used in
        // onUpdateConfig.
        m_labelView = bShow
                ? this._addN4View(m_labelView, N4ComplexLabelView.class, 14, -1)
                : this._removeN4View(m_labelView);
        return m_labelView;
    }

    public N4ComplexLabelView getLabelView() {
        return m_labelView;
    }

    /**
     * Measure/Layout
     * ------------------------------------------------------------------------*/
    @Override
    protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) {
        // Reset on every pass so a box that has left a grid falls back to normal height measuring.
        m_containerViewHeight = -1;
        View parentView = getNextViewParent(this);
        // Climbs parent by parent and stops at the first collection grid, so the nearest grid's
        // aspect ratio wins.
        for (;parentView != null; parentView = getNextViewParent(parentView)) {
            if (parentView instanceof N4CollectionGridView) {
                // The width comes from this box's own measure spec, not from the grid's.
                final int actualWidth = MeasureSpec.getSize(widthMeasureSpec);
                final N4CollectionGridView collectionGridView = (N4CollectionGridView)parentView;
                m_containerViewHeight = N4CollectionGridView.calcCellHeight(actualWidth, collectionGridView.getAspectRatio());
                break;
            }
        }

        super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public int getChildHeight(N4ViewHandler item, N4ViewOptions options, N4BoxType boxType) {
        // Only the preview container gets the grid-derived height; the label and any other child
        // are measured as usual.
        if (m_containerView == item && -1 != m_containerViewHeight) {
            return m_containerViewHeight;
        }

        return super.getChildHeight(item, options, boxType);
    }

    /**
     * Config
     * ------------------------------------------------------------------------*/
    @Override
    protected void onUpdateConfig(N4BoxType type) {
        final N4ElementPreviewItemType.N4ContentBoxConfig config = (N4ElementPreviewItemType.N4ContentBoxConfig) type;

        m_containerView.updateConfig(config.get_ElementPreviewContainer());
        // The label slot is refreshed from the content box config with the same slot value used in
        // showLabelView.
        m_labelView = _updateConfigN4View(m_labelView, config, 14);

        super.onUpdateConfig(config);
    }
}
