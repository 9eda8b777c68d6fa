/*
 * A flow layout that forms the body of a collection. It orders its children as header action
 * views, grouping views of items, a lazily created bottom scroll placeholder, and a footer.
 * addView places each child by type. m_addActionAtBottom decides whether the add-item view or the
 * activation-action view sits at the top, and setAddActionBottom swaps them. The vertical span
 * from the first grouping view to the bottom placeholder is cached in two fields. Measuring clears
 * that cache, and the span is used to express viewport and view positions relative to the dynamic
 * area. The method also keeps item-window bookkeeping and edit-mode selection state for item
 * views.
 */
package com.n4.framework.view.content;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

import com.n4.framework.ui_api.ui.DataState;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionViewBodyBaseType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.augmentation.N4AugmentationRowView;
import com.n4.framework.view.editorspickers.N4InlineFieldEditorView;
import com.n4.framework.view.impl.N4GroupingViewGroupView;
import com.n4.framework.view.impl.N4ScrollOffsetIncrementingViews;
import com.n4.framework.view.section.N4FieldSetAndSectionFooterView;
import com.n4.framework.view.widget.N4AddItemActionView;
import com.n4.framework.view.widget.N4ListStateIndicatorView;
import com.n4.framework.view.widget.N4ScrollPlaceholderView;

import java.util.function.Function;

public abstract class N4CollectionViewBodyBaseView<T> extends N4FlowLayout implements N4OnActionClickListener {
    /**
     * When true, the add-item view goes at the end (before any footer) and the activation view at
     * the top; otherwise the two swap places.
     */
    private boolean m_addActionAtBottom;
    private boolean m_hasItemsBeforeStart;
    private long m_itemStartIndex;
    private long m_itemCount;
    private boolean m_enableShowActivationAction;
    private N4AddItemActionView m_addItemActionView;
    private N4ListStateIndicatorView m_listStateIndicatorView;
    private N4ActivationActionView m_activationActionView;
    private N4FieldSetAndSectionFooterView m_footerView;
    private N4ScrollPlaceholderView m_topPlaceholderView;
    private N4ScrollPlaceholderView m_bottomPlaceholderView;
    private N4ScrollOffsetIncrementingViews m_scrollOffsetIncrementingViews;
    /**
     * Cached top of the dynamic area (the first grouping view); -1 together with
     * m_dynamicViewsRectBottom means not computed yet.
     */
    private int m_dynamicViewsRectTop = -1;
    private int m_dynamicViewsRectBottom = -1;

    public N4CollectionViewBodyBaseView(Context context) {
        super(context);
    }

    /**
     * Derives the item's selection state: a selected item is MULTI_SELECTED when check boxes show,
     * otherwise SINGLE_SELECTED and reported as the last selected item. Unselected items stay
     * NONE.
     */
    public void setItemViewToEditMode(boolean selectable, N4CollectionItemView<T> itemView, boolean showCheckBox, Function<T,Boolean> isItemSelected, N4CollectionItemUpdateNotifyAPI<T> updateNotify) {
        N4CollectionItemSelectionState state = N4CollectionItemSelectionState.NONE;

        T item = itemView.getItem();
        boolean isSelected = false;
        // A null predicate or a null result counts as not selected.
        if (null != isItemSelected)
            isSelected = Boolean.TRUE.equals(isItemSelected.apply(item));

        if (isSelected) {
            if (showCheckBox) {
                state = N4CollectionItemSelectionState.MULTI_SELECTED;
            }
            else {
                state = N4CollectionItemSelectionState.SINGLE_SELECTED;
                updateNotify.setLastSelectedItem(itemView);
            }
        }

        // Each selectable item is counted once per call, so calling twice for one item counts it
        // twice.
        if (selectable) {
            updateNotify.incSelectableItems();
        }
        // The augmentation row helper is shown only for items that are not selectable.
        itemView.showAugmentationRowHelperView(!selectable);
        itemView.setStateSelection(state);
    }

    /**
     * Drops all grouping views and their counters first, so the indicator replaces the list
     * content instead of sitting beside it.
     */
    public void setListIndicator(String text, DataState state) {
        removeAllGroupViews();
        N4ListStateIndicatorView stateView = showListStateIndicatorView(true);
        stateView.setState(state);
        stateView.getTextView().setText(text);
    }

    void handleAugmentationRowHelpers(N4AugmentationRowView<N4CollectionItemView<T>> rowView) {
        handleAugmentationRowHelpers(rowView.getItem());
    }

    void handleAugmentationRowHelpers(N4CollectionItemView<T> itemView)
    {
        itemView.showAugmentationRowTouchAreaView();
    }

    /**
     * Key 13 matches the one used in onUpdateConfig; the view goes first, or last when the add
     * action is at the bottom.
     */
    public N4AddItemActionView showAddItemActionView(boolean visible) {
        m_addItemActionView = visible
            ? _addN4View(m_addItemActionView, N4AddItemActionView.class, 13, m_addActionAtBottom ? -1 : 0)
            : _removeN4View(m_addItemActionView)
        ;
        return m_addItemActionView;
    }

    public N4AddItemActionView getAddItemActionView() {
        return m_addItemActionView;
    }

    public N4ListStateIndicatorView showListStateIndicatorView(boolean visible) {
        int position = 0;
        // With the add action at the top, the indicator goes right after it. For example, the add
        // view at index 0 gives position 1.
        if (!m_addActionAtBottom &&
                this.m_addItemActionView != null) {
            position = indexOfChild(this.m_addItemActionView) + 1 ; // After the add item view
        }
        m_listStateIndicatorView = visible
            ? _addN4View(m_listStateIndicatorView, N4ListStateIndicatorView.class, 14, position)
            : _removeN4View(m_listStateIndicatorView)
        ;
        return m_listStateIndicatorView;
    }

    public N4ListStateIndicatorView getListStateIndicatorView() {
        return m_listStateIndicatorView;
    }

    public N4ActivationActionView showActivationActionView(boolean visible) {
        int position = 0;
        // At the top setting, the activation view goes just above the footer, or at -1 (the end)
        // when there is no footer. With the add action at the bottom it goes to position 0.
        if (!m_addActionAtBottom) {
            position = (m_footerView != null) ? indexOfChild(m_footerView) : -1;
        }
        m_activationActionView = visible
                ? _addN4View(m_activationActionView, N4ActivationActionView.class, 15, position)
                : _removeN4View(m_activationActionView)
        ;
        // Clicks on the activation view are routed to this class's onActionClick.
        if (m_activationActionView != null) m_activationActionView.setOnActionClickInternalListener(this);
        return m_activationActionView;
    }

    public N4ActivationActionView getActivationActionView() {
        return m_activationActionView;
    }

    public N4FieldSetAndSectionFooterView showFooterView(boolean visible) {
        m_footerView = visible
                ? _addN4View(m_footerView, N4FieldSetAndSectionFooterView.class, 16, -1)
                : _removeN4View(m_footerView)
        ;
        return m_footerView;
    }

    public N4FieldSetAndSectionFooterView getFooterView() {
        return m_footerView;
    }

    /**
     * Walks backwards so that removing a child never shifts an index still to be visited.
     */
    public void removeAllGroupViews() {
        for (int ix=getChildCount(); ix>0; ) {
            final View subView = getChildAt(--ix);
            if (subView instanceof N4GroupingViewGroupView) {
                removeViewAt(ix);
            }
        }
        m_topPlaceholderView = null;
        // Collapses the bottom placeholder's space with the same setSpace(-1, 0) call used when it
        // is created.
        if (m_bottomPlaceholderView != null) m_bottomPlaceholderView.setSpace(-1, 0);
        m_hasItemsBeforeStart = false;
        m_itemCount = 0;
    }

    public void setAddActionBottom(boolean bottom) {
        // Moves only views that already exist; unchanged values do nothing.
        if (m_addActionAtBottom != bottom) {
            m_addActionAtBottom = bottom;
            if (m_addItemActionView != null) {
                removeView(m_addItemActionView);
                addView(m_addItemActionView, bottom ? -1 : 0);
            }
            if (m_activationActionView!= null) {
                removeView(m_activationActionView);
                // The activation view takes the slot opposite the add-item view.
                addView(m_activationActionView, bottom ? 0 : -1);
            }
        }
    }

    /**
     * Hides any open augmentation row first, then shows the new one in the nearest enclosing
     * content section of the item. It returns the row that was hidden, or null.
     */
    public N4AugmentationRowView<N4CollectionItemView<T>> showAugmentationRow(N4CollectionItemView<T> itemView, N4AugmentationRowView<N4CollectionItemView<T>> augmenRowView) {
        N4AugmentationRowView<N4CollectionItemView<T>> oldRowView = hideAugmentationRow(null);
        // Climbs the parent chain, since the item may be nested inside grouping views.
        for (ViewParent parent=itemView.getParent(); parent!=null; parent=parent.getParent()) {
            if (parent instanceof N4CollectionCommonContentSectionView) {
                ((N4CollectionCommonContentSectionView<T>) parent).showAugmentationRowForItem(itemView, augmenRowView);
                break;
            }
        }
        return oldRowView;
    }

    public N4AugmentationRowView<N4CollectionItemView<T>> hideAugmentationRow(N4CollectionItemView<T> itemView) {
        N4AugmentationRowView<N4CollectionItemView<T>> oldRowView = null;
        // Without an item, asks each direct content section in turn and stops at the first one
        // that actually had a row open.
        if (itemView == null) {
            for (int ix=0, ixEnd=getChildCount(); ix<ixEnd; ++ix) {
                View subView = getChildAt(ix);
                if (subView instanceof N4CollectionCommonContentSectionView) {
                    oldRowView = ((N4CollectionCommonContentSectionView<T>) subView).hideAugmentationRowBar();
                    if (oldRowView != null) break;
                }
            }
        } else {
            for (ViewParent parent=itemView.getParent(); parent!=null; parent=parent.getParent()) {
                if (parent instanceof N4CollectionCommonContentSectionView) {
                    return ((N4CollectionCommonContentSectionView<T>) parent).hideAugmentationRowBar();
                }
            }
        }
        return oldRowView;
    }

    public void setItemStartIndex(long index) {
        m_itemStartIndex = index;
    }

    public long getItemStartIndex() {
        return m_itemStartIndex;
    }

    public void setHasItemsBeforeStart(boolean hasItemsBeforeStart) {
        m_hasItemsBeforeStart = hasItemsBeforeStart;
    }

    public boolean getHasItemsBeforeStart() {
        return m_hasItemsBeforeStart;
    }

    public void setItemCount(long count) {
        m_itemCount = count;
    }

    public long getItemCount() {
        return m_itemCount;
    }

    public void setTopPlaceholderView(N4ScrollPlaceholderView view) {
        // A replaced placeholder has its space collapsed, so it no longer reserves scroll room.
        if (m_topPlaceholderView != view) {
            if (m_topPlaceholderView != null)
                m_topPlaceholderView.setSpace(-1, 0);
            m_topPlaceholderView = view;
        }
    }

    public N4ScrollPlaceholderView getTopPlaceholderView() {
        return m_topPlaceholderView;
    }

    public N4ScrollPlaceholderView getBottomPlaceholderView() {
        return m_bottomPlaceholderView;
    }

    public void setScrollOffsetIncrementingViews(N4ScrollOffsetIncrementingViews scrollOffsetIncrementingViews) {
        m_scrollOffsetIncrementingViews = scrollOffsetIncrementingViews;
    }

    public N4ScrollOffsetIncrementingViews getScrollOffsetIncrementingViews() {
        return m_scrollOffsetIncrementingViews;
    }

    /**
     * Returns the viewport shifted into dynamic-area coordinates and clipped to its height. For
     * example, a viewport of 500..1300 with a dynamic area of 100..900 becomes 400..1200 after the
     * shift and 400..800 after the clip.
     */
    public Rect getDynamicViewsViewportRect() {
        Rect viewsRect = new Rect();
        super.calcViewportRect(viewsRect);
        // Fills the cache when it is empty.
        if (-1 == m_dynamicViewsRectTop && -1 == m_dynamicViewsRectBottom)
            getDynamicViewsHeight();
        if (-1 == m_dynamicViewsRectTop && -1 == m_dynamicViewsRectBottom) {
            viewsRect.intersect(viewsRect.left, 0, viewsRect.right, 0);
        } else {
            viewsRect.set(viewsRect.left, viewsRect.top - m_dynamicViewsRectTop, viewsRect.right, viewsRect.bottom - m_dynamicViewsRectTop);
            viewsRect.intersect(viewsRect.left, 0, viewsRect.right, m_dynamicViewsRectBottom - m_dynamicViewsRectTop);
        }
        return viewsRect;
    }

    /**
     * Computes the span once and caches it, and returns 0 while no top is known. For example, a
     * first grouping view at top 40 and a bottom placeholder ending at 300 give 260.
     */
    public int getDynamicViewsHeight() {
        int viewsHeight = 0;
        if (-1 == m_dynamicViewsRectTop && -1 == m_dynamicViewsRectBottom) {
            for (int ix = 0, ixEnd = getChildCount(); ix < ixEnd; ++ix) {
                View subView = getChildAt(ix);
                // Only the first grouping view's top is kept; later ones fail the -1 check.
                if (subView instanceof N4GroupingViewGroupView && -1 ==m_dynamicViewsRectTop) {
                    m_dynamicViewsRectTop = subView.getTop();
                }
            }
            if (m_bottomPlaceholderView != null) {
                m_dynamicViewsRectBottom = m_bottomPlaceholderView.getBottom();
                // With no grouping view, the span collapses onto the placeholder's bottom, giving
                // height 0.
                if (-1 == m_dynamicViewsRectTop)
                    m_dynamicViewsRectTop = m_dynamicViewsRectBottom;
            }
            else if (-1 != m_dynamicViewsRectTop) {
                m_dynamicViewsRectBottom = m_dynamicViewsRectTop;
            }
        }

        if (-1 != m_dynamicViewsRectTop)
            viewsHeight = m_dynamicViewsRectBottom - m_dynamicViewsRectTop;

        return viewsHeight;
    }

    /**
     * Converts the view's position within this layout to one relative to the dynamic top. Before
     * any top is known, it returns the raw position.
     */
    public int getDynamicViewsTopOfView(View view) {
        int[] pos = new int[2];
        N4ViewHelper.calcViewPosInView(this, view, pos);
        if (-1 == m_dynamicViewsRectTop && -1 == m_dynamicViewsRectBottom)
            getDynamicViewsHeight();
        if (-1 != m_dynamicViewsRectTop)
            pos[1] -= m_dynamicViewsRectTop;
        return pos[1];
    }

    /**
     * Counts from m_itemStartIndex, adding one for each item or indicator row whose vertical
     * midpoint lies outside the visible rect, until one falls inside. For example, start 20,
     * visible top 60, and midpoints 30 then 90 return 21. If none is found, the result is the
     * start plus every row examined.
     */
    public long getFirstVisibleItemIndex() {
        long firstVisibleIndex = m_itemStartIndex;
        // Find the first item or list state indicator view that is at least half visible.
        Rect visibleRect = new Rect();
        calcVisibleRect(visibleRect);
        if (visibleRect.isEmpty()) {
            return firstVisibleIndex;
        }
        boolean itemFound = false;
        int[] outVal = new int[2];
        for (int ix=0, ixEnd=getChildCount(); !itemFound && ix<ixEnd; ++ix) {
            View viewGroup = getChildAt(ix);
            if (viewGroup instanceof N4GroupingViewGroupView) {
                N4ViewGroup groupView = ((N4GroupingViewGroupView)(viewGroup)).getItemContentView();
                for (int iy=0, iyEnd=groupView.getChildCount(); iy<iyEnd; ++iy) {
                    View subView = groupView.getChildAt(iy);
                    if (subView instanceof N4CollectionItemView || subView instanceof N4ListStateIndicatorView) {
                        N4ViewHelper.calcViewPosInView(this, subView, outVal);
                        int top = outVal[1];
                        // Despite its name, this holds the row's height, so the next line takes
                        // the midpoint offset from the row's top.
                        int bottom = (subView.getBottom() - subView.getTop());
                        top += bottom / 2; // midpoint for half visibility

                        if (visibleRect.top <= top && top < visibleRect.bottom) {
                            itemFound = true;
                            // Only the inner loop ends here; itemFound stops the outer one.
                            break;
                        }
                        firstVisibleIndex++;
                    }
                }
            }
        }
        return firstVisibleIndex;
    }

    public void setEnableShowActivationAction(boolean enable) {
        m_enableShowActivationAction = enable;
    }

    public boolean getEnableShowActivationAction() {
        return m_enableShowActivationAction;
    }

    @Override
    protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) {
        // The height and net content height are read before measuring so the new height can be
        // compared with both.
        int isHeight = getMeasuredHeight();
        int netContentHeight = getScrollContainerView().getNetContentHeight();
        super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
        int newHeight = getMeasuredHeight();
        // Any height change makes the cached dynamic span stale.
        if (isHeight != newHeight) {
            m_dynamicViewsRectTop = m_dynamicViewsRectBottom = -1;
        }

        if (m_enableShowActivationAction) {
            N4ActivationActionView actionView = getActivationActionView();
            if (actionView != null) {
                // The activation view is hidden once the body without it would fit in the net
                // content height. It is shown when the body is taller than that height.
                if (newHeight - actionView.getMeasuredHeight() < netContentHeight)
                    showActivationActionView(false);
            }
            else if ((newHeight) > netContentHeight)
                showActivationActionView(true);
        }
    }

    @Override
    public void addView(View child, int index) {
        // The bottom placeholder is created on the first addView call, before the requested child
        // is placed.
        if (m_bottomPlaceholderView == null) {
            m_bottomPlaceholderView = new N4ScrollPlaceholderView(getContext());
            m_bottomPlaceholderView.setSpace(-1, 0);
            super.addView(m_bottomPlaceholderView);
        }
        int position;
        if (child instanceof N4FieldSetAndSectionFooterView) {
            // A second footer is ignored.
            if (m_footerView != null)
                return;
            position = -1; // always at the bottom
        }
        else if (child instanceof N4AddItemActionView) {
            // The add view is skipped only when it is attached; a detached one can be re-added.
            if (m_addItemActionView != null && m_addItemActionView.getParent() != null)
                return;
            if (m_addActionAtBottom) {
                position = (m_footerView != null) ? indexOfChild(m_footerView) : -1;
            } else {
                position = 0;
            }
        }
        else if (child instanceof N4ActivationActionView) {
            if (m_activationActionView != null && m_activationActionView.getParent() != null)
                return;
            if (!m_addActionAtBottom) {
                position = (m_footerView != null) ? indexOfChild(m_footerView) : -1;
            } else {
                position = 0;
            }
        }
        else if (child instanceof N4InlineFieldEditorView) {
            // -- inline editors are added at the requested index without adjustment
            super.addView(child, index);
            return;
        }
        else {
            // Other children are placed after the header views and never after the bottom
            // placeholder.
            int count = getChildCount();
            // number of views in front of the content views
            int headerViews = m_addActionAtBottom
                    ? ((m_activationActionView != null) ? indexOfChild(m_activationActionView) + 1 : 0)
                    : ((m_addItemActionView != null) ? getAddActionViewPositon() + 1 : 0 )
            ;
            if (-1 == index) { // at the end
                index = count;
            }
            else {
                // Grouping views take indices relative to the content; for example, index 2 with
                // one header view becomes 3. Other views are only pushed past the headers.
                if (child instanceof N4GroupingViewGroupView) {
                    // placed behind the header views
                    index += headerViews;
                } else {
                    // Ensure that the index does not fill a header view spot
                    if (index < headerViews)
                        index = headerViews;
                }
            }
            // never behind the bottom placeholder
            int bottomPhIx = indexOfChild(m_bottomPlaceholderView);
            // This clamp keeps the placeholder after all content, so the dynamic span ends below
            // the last group.
            if (index > bottomPhIx)
                index = bottomPhIx;
        }
        super.addView(child, index);
    }

    /**
     * Returns -1 when there is no add view, or when it is detached and no inline editor exists.
     */
    private int getAddActionViewPositon() {
        // Position of the add item view; if it is not attached, the position of the first
        // (or, with the add action at the bottom, the last) inline field editor.
        int atIndex = -1;
        if (m_addItemActionView != null) {
            atIndex = this.indexOfChild(this.m_addItemActionView);
            if (-1 == atIndex) {
                if (this.m_addActionAtBottom) {
                    for (int ix = getChildCount(); ix > 0; ) {
                        View subView = getChildAt(--ix);
                        if (subView instanceof N4InlineFieldEditorView) {
                            atIndex = ix;
                            break;
                        }
                    }
                } else {
                    for (int ix = 0, ixEnd=getChildCount(); ix < ixEnd; ++ix) {
                        View subView = getChildAt(ix);
                        if (subView instanceof N4InlineFieldEditorView) {
                            atIndex = ix;
                            break;
                        }
                    }
                }
            }
        }
        return atIndex;
    }

    @Override
    public void removeView(View child) {
        super.removeView(child);
    }

    @Override
    public void removeViewAt(int index) {
        super.removeViewAt(index);
    }

    /**
     * Clears every child reference and the cached span, so the next addView creates a new bottom
     * placeholder.
     */
    @Override
    public void removeAllViews() {
        super.removeAllViews();
        m_addItemActionView = null;
        m_listStateIndicatorView = null;
        m_footerView = null;
        m_activationActionView = null;
        m_topPlaceholderView = null;
        m_bottomPlaceholderView = null;
        m_dynamicViewsRectTop = -1;
        m_dynamicViewsRectBottom = -1;
        m_hasItemsBeforeStart = false;
    }

    @Override
    public void onActionClick(View view) {
        // action clicks of child views are propagated by forwardOnActionClick
        forwardOnActionClick(view);
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        // Each optional child is reconfigured under the same key its show method uses, keys 13 to
        // 16. The config must be an N4CollectionViewBodyBaseType, or the cast throws.
        m_addItemActionView = _updateConfigN4View(m_addItemActionView, (N4CollectionViewBodyBaseType)config, 13);
        m_listStateIndicatorView = _updateConfigN4View(m_listStateIndicatorView, (N4CollectionViewBodyBaseType)config, 14);
        m_activationActionView = _updateConfigN4View(m_activationActionView, (N4CollectionViewBodyBaseType)config, 15);
        m_footerView = _updateConfigN4View(m_footerView, (N4CollectionViewBodyBaseType)config, 16);
        super.onUpdateConfig(config);
    }

}
