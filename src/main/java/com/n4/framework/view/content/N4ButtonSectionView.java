/*
 * A grid section of button cells that picks the sub-config for each child by its type. Button
 * items get the item config and drop placeholders get the placeholder config. Augmentation rows
 * get none, and any other child goes to the base grid. Each section config must be an
 * N4ButtonSectionConfig.
 */
package com.n4.framework.view.content;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionViewButtonsBodyType;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.augmentation.N4AugmentationRowView;
import com.n4.framework.view.draganddrop.N4DropTargetPlaceholderView;

public class N4ButtonSectionView extends N4CollectionGridView
{
    public N4ButtonSectionView(Context a_context)
    {
        super(a_context);
    }

    @Override
    protected void onUpdateItemConfig(N4BoxType a_boxConfig, N4ViewHandler a_view)
    {
        // Each child type is tested in a set order, and the first match decides which sub-config
        // it receives.
        if(a_view instanceof N4ButtonCollectionItemView)
        {
            a_view.updateConfig(((N4CollectionViewButtonsBodyType.N4ButtonGroupConfig.N4ButtonSectionConfig) a_boxConfig).get_Item());
        }
        else if(a_view instanceof N4DropTargetPlaceholderView)
        {
            a_view.updateConfig(((N4CollectionViewButtonsBodyType.N4ButtonGroupConfig.N4ButtonSectionConfig) a_boxConfig).get_Placeholder());
        }
        else if(a_view instanceof N4AugmentationRowView)
        {
            // augmentation rows are not configured by the section
        }
        else
        {
            super.onUpdateItemConfig(a_boxConfig, a_view);
        }
    }

    @Override
    protected void onUpdateConfig(N4BoxType a_boxConfig)
    {
        N4CollectionViewButtonsBodyType.N4ButtonGroupConfig.N4ButtonSectionConfig buttonSectionConfig = (N4CollectionViewButtonsBodyType.N4ButtonGroupConfig.N4ButtonSectionConfig) a_boxConfig;
        // If entry 25 is present, the minimum cell width is get_minCellWidth() scaled through the
        // view options. Otherwise it is set to -1 before the base grid applies the rest of the
        // config.
        setMinCellWidth(buttonSectionConfig.has(25) ? getViewOptions().scale(buttonSectionConfig.get_minCellWidth()) : -1);
        super.onUpdateConfig(a_boxConfig);
    }
}
