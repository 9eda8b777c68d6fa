package com.n4.framework.view.content;

import android.content.Context;
import android.view.View;

import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.augmentation.N4AugmentationRowView;
import com.n4.framework.view.widget.N4MoreActionView;

/**
 * Common container view for item types of:
 * {@link N4CollectionCommonGroupView}
 * {@link N4CardGroupView}
 * 
 * It supports a collection group where items can be added to. It can show
 * an "augmented row" view too.
 *  
 * It supports a "more action" button, if needed.
 * 
 */
public abstract class N4CollectionCommonContentSectionView<T> extends N4FlowLayout {
    
    private N4MoreActionView m_moreActionView;
    protected N4AugmentationRowView<N4CollectionItemView<T>> m_augmentationRowViewView;
    
    // splitted view related
    // ---------------------
    private int m_fbPrevColumns = -1;
    private N4ViewGroup m_splittedView;
    /**
     * Kept so the split can be redone for the same item after the column count changes.
     */
    private N4CollectionItemView<T> m_fbCollectionItem;
    
    /**
     * Constructor.
     * 
     * @param context
     */
    public N4CollectionCommonContentSectionView(Context context) {
        super(context);
    }

    /**
     * Show the augmented row for the given item.
     * 
     * @param item
     * @param augmentationRow
     */
    public void showAugmentationRowForItem(N4CollectionItemView<T> item, N4AugmentationRowView<N4CollectionItemView<T>> augmentationRow) {
        // Only one augmentation row at a time: any open row is removed first and its split items
        // are merged back.
        hideAugmentationRowBar();
        
        final N4ViewGroup contentView = getItemContentView();
        if (_splitView(contentView, item, augmentationRow)) {
            if (contentView instanceof N4CollectionGridView) {
                // Remembered so onMeasureChildren can notice a column change and split again.
                m_fbPrevColumns = ((N4CollectionGridView)contentView).getCalculatedColumnCount();
            }
        }
    }

    /**
     * Physically splits a grouped view by inserting augmented row view
     * @param groupView
     * @param item
     * @param augmentationRowView
     * @return true, if was split
     */
    private boolean _splitView(N4ViewGroup groupView, N4CollectionItemView<T> item, N4AugmentationRowView<N4CollectionItemView<T>> augmentationRowView) {
        // check if the fb collection view contains a fb collection item view
        if (groupView.indexOfChild(item) >= 0) {
            // Splits only when the item is a direct child of the content view; otherwise nothing
            // changes and false is returned.
            m_augmentationRowViewView = augmentationRowView;
            // create a new virtual content view
            m_fbCollectionItem = item;
            m_splittedView = createSplittedView(getContext());
            // split the view by inserting the m_augmentationRowViewView
            boolean isSplitted = groupView.splitViewByLineAfterItem(m_fbCollectionItem, m_splittedView);
            // add the augmentation row as last child
            addItem(m_augmentationRowViewView);
            if (isSplitted) {
                // add splitted content view as last child
                addItem(m_splittedView);
            }
            else {
                // Nothing was moved out, so nothing needs merging back on hide.
                m_splittedView = null;
            }
            return true;
        }
        return false;
    }

    /**
     * Hide the already shown augmented row.
     * @return The augmented row that was shown.
     */
    public N4AugmentationRowView<N4CollectionItemView<T>> hideAugmentationRowBar() {
        final N4AugmentationRowView<N4CollectionItemView<T>> result = m_augmentationRowViewView;
        if (m_augmentationRowViewView != null) {
            if (null != m_splittedView) {
                // The split view leaves this group before its items go back into the content view.
                removeView(m_splittedView);
                getItemContentView().mergeView(m_splittedView);
                m_splittedView = null;
            }
            removeView(m_augmentationRowViewView);
            m_augmentationRowViewView = null;
            m_fbCollectionItem = null;
        }
        
        return result;
    }

    public N4ViewGroup getSplittedView() {
        return m_splittedView;
    }

    public N4AugmentationRowView<N4CollectionItemView<T>> getAugmentationRowView() {
        return m_augmentationRowViewView;
    }

    protected abstract N4ViewGroup createSplittedView(Context ctx);
    public abstract N4ViewGroup getItemContentView();

    /*
     * Show or hide "more action view"
     */
    protected N4MoreActionView showMoreActionView(boolean flag, int layer) {
        m_moreActionView = flag ? _addN4View(m_moreActionView, N4MoreActionView.class, layer, -1) : _removeN4View(m_moreActionView);
        return m_moreActionView;
    }

    /**
     * @return More action view or null if not available.
     */
    public N4MoreActionView getMoreActionView() {
        return m_moreActionView;
    }

    /*
     * @see android.view.ViewGroup#addView(android.view.View, int)
     */
    @Override
    public void addView(View child, int index) {
        // keep the more action view behind all other added children
        if (m_moreActionView != null) {
            // New children are placed before the more-action view. Example: [A, B, More] plus
            // addView(C, -1) gives [A, B, C, More].
            int lastIndex = getChildCount()-1;
            if (m_moreActionView != getChildAt(lastIndex)) {
                // If the more-action view is not the last child, its own index is the limit.
                lastIndex = indexOfChild(m_moreActionView);
            }
            if (-1 == index || index > lastIndex) {
                index = lastIndex;
            }
        }
        super.addView(child, index);
    }

    /* (non-Javadoc)
     * @see com.n4.framework.view.N4FlowLayout#onMeasureChildren(int, int)
     */
    @Override
    protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
        if (m_augmentationRowViewView != null) {
            N4ViewGroup contentView = getItemContentView();
            if (contentView instanceof N4CollectionGridView) {
                int columns = ((N4CollectionGridView)contentView).getCalculatedColumnCount();
                // A new column count changes which items share the item's line, so the split is
                // undone and done again. The second measure pass then covers the newly added
                // children.
                if (m_fbPrevColumns != columns) {
                    // columns have changed. move all items to content view
                    // and place FB view at correct position
                    if (null != m_splittedView) {
                        removeView(m_splittedView);
                        contentView.mergeView(m_splittedView);
                        m_splittedView = null;
                    }
                    removeView(m_augmentationRowViewView);
                    if (_splitView(contentView, m_fbCollectionItem, m_augmentationRowViewView)) {
                        m_fbPrevColumns = columns;
                    }
                    // dispatch layout to new children
                    super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
                }
            }
        }
    }
}
