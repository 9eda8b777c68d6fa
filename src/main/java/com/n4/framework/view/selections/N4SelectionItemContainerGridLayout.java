package com.n4.framework.view.selections;

import android.content.Context;
import android.view.View;

import com.n4.framework.view.N4GridLayout;

/**
 * A grid layout to use for the {@link N4SelectionItemContainer}
 * with additional support for the {@link N4SelectionMoreView} to indicate
 * that not all the selected items are visible without scrolling. 
 */
public abstract class N4SelectionItemContainerGridLayout<VALUE, OPTION> extends N4GridLayout implements N4SelectionItemContainer<VALUE, OPTION> {
    /**
     * The more view or null, may be in the layout.
     */
    protected N4SelectionMoreView m_selectionMoreView;

    /**
     * @param context
     */
    public N4SelectionItemContainerGridLayout(Context context) {
        super(context);
    }

    /**
     * Create a placeholder to use for items to fill out the grid raster.
     * 
     * @return placeholder to add to the grid.
     */
    public N4SelectionPlaceholderView createPlaceholder() {
        return new N4SelectionPlaceholderView(getContext());
    }

    /**
     * Determines the number of visible selected items, this will exclude any more view.
     * 
     * @return number of visible selected items, excluding more view. 
     */
    public int getVisibleSelectedItemCount() {
        // Counts selected children only up to the more view. The more view itself is never
        // counted.
        int count = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = super.getChildAt(i);
            // items after the more view are not visible
            if (child instanceof N4SelectionMoreView) {
                break;
            }
            if (child.isSelected()) {
                count += 1;
            }
        }
        return count;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void updateItems() {
        // remove the more indicator view if it was added already, it may not be needed
        if (m_selectionMoreView != null) {
            // Removed before counting, so the more view never inflates the child count used for
            // the raster.
            super.removeView(m_selectionMoreView);
        }
        int selectedItemCount = super.getChildCount();

        // remove the placeholders of a previous layout pass
        for (int i = 0; i < selectedItemCount;) {
            View child = super.getChildAt(i);
            if (child instanceof N4SelectionPlaceholderView) {
                super.removeView(child);
                selectedItemCount--;
            }
            else {
                i++;
            }
        }

        // Relies on the selection view being exactly five parent levels up. Any other nesting
        // breaks this cast.
        N4SelectionView<VALUE, OPTION> selectionView = (N4SelectionView<VALUE, OPTION>) getParent().getParent().getParent().getParent().getParent();

        // determine raster
        int columns = super.getCalculatedColumnCount();
        int rows = super.getCalculatedRowCount();

        // add the more view, if we have hidden items.
        int visibleItems = columns * rows;
        // With 3 columns and 2 rows, 6 cells fit. With 7 children the more view takes the sixth
        // cell, index 5. A raster of zero cells adds no more view.
        if ((getChildCount() > visibleItems) && (visibleItems > 0)) {
            int insertPosition = visibleItems - 1;
            if (m_selectionMoreView == null) {
                m_selectionMoreView = new N4SelectionMoreView(getContext());
            }
            // add the more view item.
            addItem(m_selectionMoreView, insertPosition);
            // update the parent
            selectionView.attachMoreView(this, m_selectionMoreView);
        }
        else {
            // clear the more view reference.
            m_selectionMoreView = null;
            // update the parent
            selectionView.attachMoreView(null, null);
        }

        // add trailing placeholder items to fill the last row of the grid
        int remainder = selectedItemCount % columns;
        // Uses the count taken before the more view was inserted. With 3 columns and 7 items the
        // remainder is 1, so 2 placeholders are added.
        if (remainder != 0) {
            int lastRowSpace = columns - remainder;
            while (lastRowSpace > 0) {
                addItem(createPlaceholder());
                lastRowSpace--;
            }
        }

        // process the changes from the grid layout
        super.updateItems();
    }

}
