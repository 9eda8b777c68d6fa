/*
 * Extends the image box with an overlay child set to paint level 1. onUpdateConfig configures that
 * overlay from the Overlay part of the item image config, then lets the base image box apply the
 * rest.
 */
package com.n4.framework.view.grid.assembly;

import android.content.Context;

import com.n4.framework.uidl.generated.N4AssemblyGridType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4View;
import com.n4.framework.view.widget.N4ImageBoxView;

public class N4AssemblyGridItemImageBoxView extends N4ImageBoxView {

    //region Members
    private N4View m_overlayView;
    //endregion

    //region Constructor
    public N4AssemblyGridItemImageBoxView(Context context) {
        super(context);

        m_overlayView = new N4View(context);
        m_overlayView.setPaintLevel(1);
        addView(m_overlayView);
    }
    //endregion

    //region Overrides
    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        // The cast assumes an N4ImageConfig from the item config; any other type throws
        // ClassCastException.
        N4AssemblyGridType.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig.N4ItemConfig.N4ImageConfig imageConfig = (N4AssemblyGridType.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig.N4ItemConfig.N4ImageConfig) boxConfig;

        m_overlayView.updateConfig(imageConfig.get_Overlay());

        super.onUpdateConfig(boxConfig);
    }
    //endregion
}
