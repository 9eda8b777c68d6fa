/*
 * A flow layout used as the image part of a drop placeholder, holding one overlay child that takes
 * the overlay part of an N4ImagePlaceholderConfig.
 */
package com.n4.framework.view.content;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionViewButtonsBodyType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4View;

public class N4ButtonImagePlaceholderView extends N4FlowLayout
{
    private N4View m_overlayView;

    public N4ButtonImagePlaceholderView(Context a_context)
    {
        super(a_context);
        m_overlayView = new N4View(a_context);
        addView(m_overlayView);
    }

    @Override
    protected void onUpdateConfig(N4BoxType a_boxConfig)
    {
        N4CollectionViewButtonsBodyType.N4ButtonGroupConfig.N4ButtonSectionConfig.N4PlaceholderConfig.N4ImagePlaceholderConfig config =
                (N4CollectionViewButtonsBodyType.N4ButtonGroupConfig.N4ButtonSectionConfig.N4PlaceholderConfig.N4ImagePlaceholderConfig) a_boxConfig;

        // The overlay is configured before the base class applies the rest of the image
        // placeholder config.
        m_overlayView.updateConfig(config.get_Overlay());
        super.onUpdateConfig(config);
    }
}
