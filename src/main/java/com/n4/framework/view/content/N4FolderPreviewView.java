/*
 * A grid of preview tiles whose capacity is the configured number of columns times rows. Each
 * N4FolderElementPreviewContainerView tile gets the element-container sub-config of the grid's
 * config, and any other child is left to the base grid.
 */
package com.n4.framework.view.content;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionViewPreviewBodyType.N4PreviewGroupConfig.N4PreviewSectionConfig.N4FolderPreviewItemConfig.N4ContentBoxConfig.N4FolderPreviewContainerConfig.N4FolderPreviewConfig;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.N4ViewHandler;

/**
 * N4FolderPreviewView
 */
public class N4FolderPreviewView extends N4GridLayout {


    public N4FolderPreviewView(Context context) {
        super(context);
    }
    /**
     * Four columns and two rows give 8; with no config applied yet the capacity is 1, so one tile
     * can still be shown.
     */
    public int getMaxItems()
    {
        N4FolderPreviewConfig folderPreviewConfig  = (N4FolderPreviewConfig) getBoxConfig();
        return folderPreviewConfig != null ? (folderPreviewConfig.get_numColumns()* folderPreviewConfig.get_numRows()) : 1;
    }

    @Override
    protected void onUpdateItemConfig(final N4BoxType boxConfig, final N4ViewHandler viewHandler)  {
        if (viewHandler instanceof N4FolderElementPreviewContainerView) {
            N4FolderPreviewConfig config = (N4FolderPreviewConfig) boxConfig;
            viewHandler.updateConfig(config.get_ElementPreviewContainer());
        }
        else {
            // Children other than element tiles get the base grid's default handling.
            super.onUpdateItemConfig(boxConfig, viewHandler);
        }
    }
}
