/*
 * Grid that lays out one tile section. It routes the section config to each item according to the
 * item's view type. Before the base grid applies the config, it sets the grid's minimum cell width
 * from that config.
 */
package com.n4.framework.view.content;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionViewTilesBodyType;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.augmentation.N4AugmentationRowView;
import com.n4.framework.view.draganddrop.N4DropTargetPlaceholderView;

public class N4TileSectionView extends N4CollectionGridView
{
	public N4TileSectionView(Context context)
	{
		super(context);
	}
	
	@Override
	protected void onUpdateItemConfig(N4BoxType config, N4ViewHandler viewHandler)
	{
		// Tile items get the section's item config and drop-target placeholders get its
		// placeholder config; any other item type falls through to the base grid.
		if (viewHandler instanceof N4TileCollectionItemView)
		{
			viewHandler.updateConfig(((N4CollectionViewTilesBodyType.N4TileGroupConfig.N4TileSectionConfig)config).get_Item());
		}
		else if (viewHandler instanceof N4DropTargetPlaceholderView)
		{
			viewHandler.updateConfig(((N4CollectionViewTilesBodyType.N4TileGroupConfig.N4TileSectionConfig)config).get_Placeholder());
		}
		else if (viewHandler instanceof N4AugmentationRowView)
		{
			// A tile section does not configure an augmentation row
		}
		else
		{
			super.onUpdateItemConfig(config, viewHandler);
		}
	}
	
	@Override
    protected void onUpdateConfig(N4BoxType config)
    {
		N4CollectionViewTilesBodyType.N4TileGroupConfig.N4TileSectionConfig cfg = (N4CollectionViewTilesBodyType.N4TileGroupConfig.N4TileSectionConfig)config;
		
		// Scaled minimum cell width, or -1 if none is configured
		int minCellWidth = -1; 
		if (cfg.has(25))
		{
			// The configured width passes through the view options' scaling before it reaches the
			// grid.
			minCellWidth = getViewOptions().scale(cfg.get_minCellWidth());
		}
		setMinCellWidth(minCellWidth);
		
        super.onUpdateConfig(config);
    }
}
