/*
 * Grid section of a preview group. It passes each item view the part of an N4PreviewSectionConfig
 * that fits its type and sets the minimum cell width from that config before the base update.
 */
package com.n4.framework.view.content;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionViewPreviewBodyType;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.augmentation.N4AugmentationRowView;
import com.n4.framework.view.draganddrop.N4DropTargetPlaceholderView;

public class N4PreviewSectionView extends N4CollectionGridView
{
	public N4PreviewSectionView(Context context)
	{
		super(context);
	}

	@Override
	protected void onUpdateItemConfig(N4BoxType itemConfig, N4ViewHandler itemView)
	{
		// Element previews, folder previews and drop placeholders each get their own sub-config.
		// Other item types go to the base class.
		final N4CollectionViewPreviewBodyType.N4PreviewGroupConfig.N4PreviewSectionConfig previewSectionConfig = (N4CollectionViewPreviewBodyType.N4PreviewGroupConfig.N4PreviewSectionConfig) itemConfig;

		if (itemView instanceof N4ElementPreviewCollectionItemView)
			itemView.updateConfig(previewSectionConfig.get_ElementPreviewItem());
		else if (itemView instanceof N4FolderPreviewCollectionItemView)
			itemView.updateConfig(previewSectionConfig.get_FolderPreviewItem());
		else if (itemView instanceof N4DropTargetPlaceholderView)
			itemView.updateConfig(previewSectionConfig.get_Placeholder());
		else if (itemView instanceof N4AugmentationRowView)
		{
			// Augmentation rows return here, so they get neither a sub-config nor the base
			// handling from this section.
			return;
		}
		else
			super.onUpdateItemConfig(itemConfig, itemView);
	}

	@Override
	protected void onUpdateConfig(N4BoxType c)
	{
		final N4CollectionViewPreviewBodyType.N4PreviewGroupConfig.N4PreviewSectionConfig config = (N4CollectionViewPreviewBodyType.N4PreviewGroupConfig.N4PreviewSectionConfig) c;

		N4ViewOptions options = getViewOptions();

		// 25 is the minCellWidth attribute; -1 when it is not configured
		setMinCellWidth(config.has(25) ? options.scale(config.get_minCellWidth()) : -1);

		super.onUpdateConfig(config);
	}
}
