/*
 * A grid section of card views whose row height comes from the minimum cell width and the aspect
 * ratio, not from the column or height limits passed in. onUpdateConfig reads optional sizes from
 * the section config, scales them through the view options and stores -1 for any size that is
 * missing. onUpdateItemConfig gives each child the part of the section config that fits its kind.
 */
package com.n4.framework.view.content;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionViewCardsBodyType.N4CardGroupConfig.N4CardSectionConfig;
import com.n4.framework.uidl.generated.N4CollectionViewCardsBodyType.N4CardGroupConfig.N4CardSectionConfig.N4ItemConfig;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.augmentation.N4AugmentationRowView;
import com.n4.framework.view.draganddrop.N4DropTargetPlaceholderView;

public class N4CardSectionView extends N4CollectionGridView {
    
    private int m_minCellHeight;
    private int m_maxCellHeight;

    /**
     * Constructor.
     * 
     * @param context
     */
    public N4CardSectionView(Context context) {
        super(context);
    }

    /* (non-Javadoc)
     * @see com.n4.framework.view.content.N4CollectionGridView#calculateVerticalValues(int, int, int, int, int, boolean, int, int)
     */
    @Override
    protected void calculateVerticalValues(int totalWidth, int horSpacing,
            int minColCount, int maxColCount, int verSpacing, boolean m_isVerticalFillEnabled, int minCellHeight, int maxCellHeight) {

        final int verticalSpacing = verSpacing;
        
        // Of the parameters, only verSpacing is used; the column counts, the vertical fill flag
        // and the cell height limits do not affect the result here.
        int cellHeight = calcCellHeight(getMinCellWidth(), getAspectRatio());
        
        // The first value is always Integer.MAX_VALUE, whatever the inputs are.
        setVerticalCalculatedValues(Integer.MAX_VALUE, cellHeight, verticalSpacing);
    }
    
    //
    // N4ViewHandler
    //

    /* (non-Javadoc)
     * @see com.n4.framework.view.N4ViewHandler#onUpdateItemConfig(com.n4.framework.uidl.generated.N4BoxType, com.n4.framework.view.N4ViewHandler)
     */
    @Override
    protected void onUpdateItemConfig(N4BoxType config, N4ViewHandler vh) {
        // Augmentation rows fall through with no config here, because the group view sends them
        // its own get_AugmentationRow part.
        if (vh instanceof N4CardCollectionItemView) {
            N4ItemConfig itemConfig = ((N4CardSectionConfig)config).get_Item();
            vh.updateConfig(itemConfig);
        }
        else if (vh instanceof N4DropTargetPlaceholderView) {
            vh.updateConfig(((N4CardSectionConfig)config).get_Placeholder());
        }
        else if (vh instanceof N4AugmentationRowView) {
            // nothing to do here
        }
        else {
            super.onUpdateItemConfig(config, vh);
        }
    }

    /* (non-Javadoc)
     * @see com.n4.framework.view.content.N4CollectionGridView#onUpdateConfig(com.n4.framework.uidl.generated.N4BoxType)
     */
    @Override
    protected void onUpdateConfig(N4BoxType config) {
        N4CardSectionConfig sectionConfig = (N4CardSectionConfig)config;

        N4ViewOptions viewOptions = getViewOptions();

        // Each size is scaled only when the config has it. For example, a config with a minimum
        // width gives setMinCellWidth the scaled value, and one without it gives -1.
        int value = sectionConfig.has(25) ? viewOptions.scale(sectionConfig.get_minCellWidth()) : -1;
        setMinCellWidth(value);
        value = sectionConfig.has(27) ? viewOptions.scale(sectionConfig.get_maxCellHeight()) : -1;
        m_maxCellHeight = value;
        value = sectionConfig.has(26) ? viewOptions.scale(sectionConfig.get_minCellHeight()) : -1;
        m_minCellHeight = value;

        // The sizes are stored before super.onUpdateConfig runs, so the base class sees the new
        // minimum width.
        super.onUpdateConfig(config);
    }

}
