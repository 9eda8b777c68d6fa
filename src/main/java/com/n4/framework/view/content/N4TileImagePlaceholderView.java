/*
 * Flow layout used as an image placeholder in a tile section. It holds one overlay child, added
 * once at construction. Each config update hands the placeholder config's overlay part to that
 * child before the base layout applies the whole config.
 */
package com.n4.framework.view.content;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionViewTilesBodyType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4View;

public class N4TileImagePlaceholderView extends N4FlowLayout
{
    private N4View m_overlayView;
    public N4TileImagePlaceholderView(Context context)
    {
        super(context);
        m_overlayView = new N4View(context);
        addView(m_overlayView);
    }

    @Override
    protected void onUpdateConfig(N4BoxType config)
    {
        N4CollectionViewTilesBodyType.N4TileGroupConfig.N4TileSectionConfig.N4PlaceholderConfig.N4ImagePlaceholderConfig cfg = (N4CollectionViewTilesBodyType.N4TileGroupConfig.N4TileSectionConfig.N4PlaceholderConfig.N4ImagePlaceholderConfig)config;
        m_overlayView.updateConfig(cfg.get_Overlay());
        super.onUpdateConfig(cfg);
    }
}
