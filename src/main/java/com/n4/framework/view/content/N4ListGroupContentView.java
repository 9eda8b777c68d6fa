/*
 * Manages the children of one list group's content section. A fixed top scroll placeholder is
 * pinned at child index 0, and list items and drop-target placeholders follow it with dividers
 * kept between neighbouring entries. Optional state indicator, more-action, reorder-marker and
 * augmentation-row views are created and removed on demand. Every laid-out item height is added to
 * a running sum, which gives a default height for drop-target placeholders that have no attached
 * measure view. Config updates are cast to the group content config and routed to the matching
 * sub-config for each kind of child.
 */
package com.n4.framework.view.content;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionViewListBodyType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.augmentation.N4AugmentationRowView;
import com.n4.framework.view.draganddrop.N4DropTargetPlaceholderView;
import com.n4.framework.view.widget.N4DividerView;
import com.n4.framework.view.widget.N4ListStateIndicatorView;
import com.n4.framework.view.widget.N4MoreActionView;
import com.n4.framework.view.widget.N4ScrollPlaceholderView;

public class N4ListGroupContentView<T> extends N4CollectionCommonContentSectionView<T>
        implements N4OnActionClickListener {

    private N4ListStateIndicatorView m_listStateIndicatorView;
    private N4ScrollPlaceholderView m_topPlaceholderView;
    private N4ReorderPositionMarkerView m_reorderPositionMarkerView;
    /**
     * Running sum of the heights passed to setChildLayout for list item views. The field holds a
     * sum, not an average; getDefaultChildHeight divides it by the count.
     */
    private long m_calcAverageItemHeight;
    private int m_calcAverageItemHeightCount;
    /**
     * Height of the state indicator from its most recent setChildLayout call. It stays 0 until the
     * indicator has been laid out.
     */
    private int m_calcListStateIndicatorViewHeight;
    /**
     * Height supplied from outside, used only as a fallback after the average and the locally
     * measured indicator height.
     */
    private int m_globalListStateIndicatorViewHeight;

    public N4ListGroupContentView(Context context) {
        super(context);

        m_topPlaceholderView = new N4ScrollPlaceholderView(context);
        m_topPlaceholderView.setSpace(-1, 0);

        // super.addView is called directly so that the index-clamping override below does not
        // apply, which places the placeholder at index 0.
        super.addView(m_topPlaceholderView, 0);
    }

    public N4ScrollPlaceholderView getTopPlaceholderView() {
        return m_topPlaceholderView;
    }

    public N4ListStateIndicatorView showListStateIndicatorView(boolean visible) {
        // The insert position is computed only when a new indicator is about to be created. In
        // every other case -1 is passed on.
        int insertIndex = -1;
        if (visible && m_listStateIndicatorView == null) {
            // The indicator is placed before the augmentation row if one is shown, and before the
            // more-action view otherwise.
            N4FlowLayout insertBefore = m_augmentationRowViewView != null ?
                    m_augmentationRowViewView :
                    getMoreActionView();
            if (insertBefore != null)
                insertIndex = indexOfChild(insertBefore);
        }
        m_listStateIndicatorView = visible ?
                _addN4View(m_listStateIndicatorView, N4ListStateIndicatorView.class, 16, insertIndex) :
                _removeN4View(m_listStateIndicatorView);
        return m_listStateIndicatorView;
    }

    public N4ListStateIndicatorView getListStateIndicatorView() {
        return m_listStateIndicatorView;
    }

    public N4MoreActionView showMoreActionView(boolean visible) {
        return super.showMoreActionView(visible, 18);
    }

    public void showReorderPositionMarkerView(int offsetY) {
        if (m_reorderPositionMarkerView == null) {
            m_reorderPositionMarkerView = new N4ReorderPositionMarkerView(getContext());
            m_reorderPositionMarkerView.setLayerIdentifier(19);
            m_reorderPositionMarkerView.setOffsetY(offsetY);
            // On first use the marker is created, given its identifier and offset, and added.
            // Later calls only move it.
            addItem(m_reorderPositionMarkerView);
        }
        else {
            m_reorderPositionMarkerView.setOffsetY(offsetY);
        }
    }

    public void hideReorderPositionMarkerView() {
        if (m_reorderPositionMarkerView != null) {
            removeItem(m_reorderPositionMarkerView);
            m_reorderPositionMarkerView = null;
        }
    }

    @Override
    public void addView(View view, int index) {
        // An explicit index at or before the top placeholder is moved to just after it. For
        // example, with the placeholder at 0, addView(v, 0) inserts at 1. An index of -1 is left
        // as it is.
        if (-1 != index) {
            int topPlaceholderIndex = indexOfChild(m_topPlaceholderView);
            if (index <= topPlaceholderIndex)
                index = topPlaceholderIndex + 1;
        }
        super.addView(view, index);
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        super.onChildViewAdded(parent, child);

        if (parent == this) {
            // Only items and drop-target placeholders get dividers. A divider added here comes
            // back through this callback, but it matches neither type, so no further divider is
            // requested.
            if (child instanceof N4ListCollectionItemView || child instanceof N4DropTargetPlaceholderView) {

                if (child instanceof N4ListCollectionItemView)
                    ((N4ListCollectionItemView) child).setOnActionClickInternalListener(this);

                int newViewIndex = indexOfChild(child);
                // A divider is requested after the new child when the next child is an item or
                // placeholder. Otherwise one is requested before it when the previous child is
                // one. Each addition requests at most one divider, which is why both branches
                // return.
                if (newViewIndex + 1 < getChildCount()) {
                    View followingItem = getChildAt(newViewIndex + 1);
                    if (followingItem instanceof N4ListCollectionItemView ||
                            followingItem instanceof N4DropTargetPlaceholderView) {
                        addItem(new N4ListCollectionItemDividerView(getContext()), newViewIndex + 1);
                        return;
                    }
                }
                if (newViewIndex > 0) {
                    View predecessorItem = getChildAt(newViewIndex - 1);
                    if (predecessorItem instanceof N4ListCollectionItemView ||
                            predecessorItem instanceof N4DropTargetPlaceholderView) {
                        addItem(new N4ListCollectionItemDividerView(getContext()), newViewIndex);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        if (parent == this) {
            if (child instanceof N4ListCollectionItemView || child instanceof N4DropTargetPlaceholderView) {
                // After the helper has dealt with the removed entry's divider, any dividers
                // sitting directly after the top placeholder at index 0 are removed, so the
                // entries never start with a divider.
                N4ViewHelper.removeItemDividerHandling(this, child);

                while (1 < getChildCount() && getChildAt(1) instanceof N4DividerView)
                    removeViewAt(1);
            }
            else if (child == m_listStateIndicatorView) {
                // Clears the field when the indicator is removed by any means other than
                // showListStateIndicatorView, so that a later show creates a fresh one.
                m_listStateIndicatorView = null;
            }
        }
        super.onChildViewRemoved(parent, child);
    }

    @Override
    public void showAugmentationRowForItem(N4CollectionItemView<T> itemView,
                                           N4AugmentationRowView<N4CollectionItemView<T>> augmentationRowView) {
        // Any row already shown is hidden first, so at most one augmentation row is present. It is
        // inserted right after the item, and nothing is added if the item is not a child of this
        // view.
        hideAugmentationRowBar();
        int itemViewIndex = indexOfChild(itemView);
        if (itemViewIndex >= 0) {
            m_augmentationRowViewView = augmentationRowView;
            addItem(m_augmentationRowViewView, itemViewIndex + 1);
        }
    }

    @Override
    public void onActionClick(View actionClickView) {
        // Clicks are forwarded except those coming from a list item whose inline editor is
        // currently present.
        if (!(actionClickView instanceof N4ListCollectionItemView) ||
                !((N4ListCollectionItemView) actionClickView).getStateInlineEditorPresent())
            forwardOnActionClick(actionClickView);
    }

    public void setGlobalListStateIndicatorViewHeight(int height) {
        m_globalListStateIndicatorViewHeight = height;
    }

    @Override
    public void setChildLayout(View child, int x, int y, int width, int height) {

        if (child instanceof N4ListCollectionItemView) {
            m_calcAverageItemHeight += height;
            m_calcAverageItemHeightCount++;
            // Past 100000 samples both the sum and the count are divided by 1000, which bounds
            // them while keeping the ratio roughly the same. For example, 100001 items of height
            // 50 give a sum of 5000050; this becomes 5000 over a count of 100, still an average of
            // 50.
            if (m_calcAverageItemHeightCount > 100000) {
                m_calcAverageItemHeight /= 1000L;
                m_calcAverageItemHeightCount /= 1000;
            }
        }
        else if (child == m_listStateIndicatorView) {
            m_calcListStateIndicatorViewHeight = height;
        }

        super.setChildLayout(child, x, y, width, height);
    }

    @Override
    public int getDefaultChildHeight(N4ViewHandler child) {
        // Only drop-target placeholders without an attached measure view use the estimate below.
        // Every other child gets the inherited default.
        if (!(child instanceof N4DropTargetPlaceholderView) ||
                ((N4DropTargetPlaceholderView) child).getAttachedMeasureView() != null) {
            return super.getDefaultChildHeight(child);
        }
        // The fallbacks are tried in this order: average item height, measured indicator height,
        // externally set indicator height, then 100. For example, a sum of 300 over 4 items gives
        // 75.
        if (m_calcAverageItemHeightCount > 0)
            return (int) (m_calcAverageItemHeight / (long) m_calcAverageItemHeightCount);
        if (m_calcListStateIndicatorViewHeight != 0)
            return m_calcListStateIndicatorViewHeight;
        if (m_globalListStateIndicatorViewHeight != 0)
            return m_globalListStateIndicatorViewHeight;

        return 100;
    }

    @Override
    protected void onUpdateItemConfig(N4BoxType boxConfig, N4ViewHandler child) {
        // The cast throws ClassCastException if the config is not the group content config.
        N4CollectionViewListBodyType.N4ListGroupConfig.N4GroupContentConfig config =
                (N4CollectionViewListBodyType.N4ListGroupConfig.N4GroupContentConfig) boxConfig;

        // These two children are skipped here because onUpdateConfig updates them itself.
        if (child == m_listStateIndicatorView || child == getMoreActionView()) {
            // directly handled
        }
        else if (child == m_augmentationRowViewView) {
            m_augmentationRowViewView.updateConfig(config.get_AugmentationRow());
        }
        else if (child == m_reorderPositionMarkerView) {
            m_reorderPositionMarkerView.updateConfig(config.get_reorderOverlay_ReorderPositionMarker());
        }
        else if (child instanceof N4ListCollectionItemView) {
            child.updateConfig(config.get_Item());
        }
        else if (child instanceof N4DropTargetPlaceholderView) {
            child.updateConfig(config.get_Placeholder());
        }
        else if (child instanceof N4DividerView) {
            child.updateConfig(config.get_Divider());
        }
        else {
            super.onUpdateItemConfig(config, child);
        }
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        N4CollectionViewListBodyType.N4ListGroupConfig.N4GroupContentConfig config =
                (N4CollectionViewListBodyType.N4ListGroupConfig.N4GroupContentConfig) boxConfig;

        if (m_listStateIndicatorView != null) {
            m_listStateIndicatorView.updateConfig(config.opt_ListStateIndicator());
        }
        N4MoreActionView moreActionView = getMoreActionView();
        if (moreActionView != null) {
            moreActionView.updateConfig(config.get_MoreAction());
        }
        super.onUpdateConfig(boxConfig);
    }

    @Override
    protected N4ViewGroup createSplittedView(Context context) {
        return null;
    }

    @Override
    public N4ViewGroup getItemContentView() {
        // Items are hosted directly in this view, so it serves as its own item content view.
        return this;
    }
}
