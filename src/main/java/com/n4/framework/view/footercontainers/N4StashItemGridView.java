package com.n4.framework.view.footercontainers;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4StashType;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.N4ViewHandler;

/**
 * Stash item grid that pads itself with placeholders so every computed column has a child.
 */
public class N4StashItemGridView extends N4GridLayout {
    public N4StashItemGridView(Context context) {
        super(context);
    }

    /* N4GridLayout */
    protected void calculateHorizontalValues(int parentWidth, int parentHeight, int availableWidth, int availableHeight, int margin, boolean dynamicPadding,int collapsedMinimumColumns, int regularMinimumColumns) {
        //get current column count
        int oldColumnCount = getColumnCount();
        //always calculate with dynamic padding
        super.calculateHorizontalValues(parentWidth, parentHeight, availableWidth, availableHeight, margin, true, collapsedMinimumColumns, regularMinimumColumns);
        int newCalculatedColumnCount = getCalculatedColumnCount();

        // Only growth is handled. When the computed column count shrinks, existing children and
        // the column count stay as they are.
        if (oldColumnCount < newCalculatedColumnCount) {
            //if we have more columns than we previously had, we need to append space fillers
            Context context = getContext();

            // Counts from the current child count, so existing items are kept and only empty slots
            // get fillers. For example, 3 children and 5 new columns add 2 placeholders.
            for (int i = getChildCount(); i<newCalculatedColumnCount; i++) {
                //if we are out of (old) additional items, we need to add whatever space fillers we need
                N4StashPlaceholderView placeholderView = new N4StashPlaceholderView(context);
                //put spacer in next empty slot
                addItem(placeholderView);
            }
            //update specified amount of columns
            setColumnCount(newCalculatedColumnCount);
        }

    }
    /**
     * Items and placeholders each get their own sub-config from the grid config; any other child
     * falls back to the default handling.
     */
    protected void onUpdateItemConfig(N4BoxType config, N4ViewHandler child) {
        N4StashType.N4ItemGridConfig gridConfig = (N4StashType.N4ItemGridConfig)config;
        //get type of new item to update
        if (child instanceof N4StashItemView) {
            child.updateConfig(gridConfig.get_Item());
        } else if (child instanceof N4StashPlaceholderView) {
            child.updateConfig(gridConfig.get_Placeholder());
        } else {
            super.onUpdateItemConfig(config, child);
        }
    }

    /**
     * Once columns exist, an index in range replaces the child at that index instead of shifting
     * the others. With no columns yet, items are added directly.
     */
    public void addItem(N4ViewHandler item, int index) {
        int itemCount = getColumnCount();
        if (itemCount>0) {
            if (-1 == index || index >= itemCount) {
                System.err.println("Not allowed to append items; only to replace existing");
            } else {
                //remove item at the given index
                super.removeViewAt(index);

            }
        }
        super.addItem(item, index);
    }
}
