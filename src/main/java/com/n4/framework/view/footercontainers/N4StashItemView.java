/*
 * Grid item made of an image box with an overlay view added after it. Both are configured from the
 * item config before the item's own config is passed to the parent.
 */
package com.n4.framework.view.footercontainers;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4StashType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4View;
import com.n4.framework.view.widget.N4ImageBoxView;

public class N4StashItemView extends N4FlowLayout {
    public N4StashItemView(Context context) {
        super(context);
        m_imageView = new N4ImageBoxView(context);
        addView(m_imageView);

        m_overlayView = new N4View(context);
        addView(m_overlayView);
    }

    public N4ImageBoxView getImageView() {
        return m_imageView;
    }

    protected void onUpdateConfig(N4BoxType config) {
        // The config must be an item config; any other type fails this cast with
        // ClassCastException.
        N4StashType.N4ItemGridConfig.N4ItemConfig itemConfig = (N4StashType.N4ItemGridConfig.N4ItemConfig)config;

        m_imageView.updateConfig(itemConfig.get_Image());
        m_overlayView.updateConfig(itemConfig.get_overlay_Overlay());
        super.onUpdateConfig(config);
    }

    private N4ImageBoxView m_imageView;
    private N4View m_overlayView;
}
