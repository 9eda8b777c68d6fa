/*
 * An image box that, once configured, measures itself as a fixed square. The thumbnail size from
 * config is resolved into an asset size definition and scaled by the view options; onMeasure then
 * adds the padding and forces EXACTLY specs, ignoring the parent's constraints. Until
 * onUpdateConfig runs, the size stays -1 and the superclass measures normally.
 */
package com.n4.framework.view.widget;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ThumbnailImageBoxType;
import com.n4.framework.uidl.generated.N4assetSizeDefinition;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;

public class N4ThumbnailImageBoxView extends N4ImageBoxView {

    /**
     * A size of -1 means not yet configured; any other value is a scaled pixel size.
     */
    private int m_thumbnailSize = -1;

    public N4ThumbnailImageBoxView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (-1 != m_thumbnailSize){

            int padding[] = getPadding(getViewOptions(), getBoxConfig());
            // The first two padding values are summed into the width and the last two into the
            // height. For example, size 96 with padding {8, 8, 4, 4} measures 112 by 104.
            int w = padding[0] + padding[1];
            int h = padding[2] + padding[3];

            widthMeasureSpec  = View.MeasureSpec.makeMeasureSpec(m_thumbnailSize+w, View.MeasureSpec.EXACTLY);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(m_thumbnailSize+h, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        // The config must be a thumbnail image box type, or this cast throws.
        N4ThumbnailImageBoxType thumbnailConfig = (N4ThumbnailImageBoxType) config;
        N4ViewOptions viewOptions = getViewOptions();

        N4assetSizeDefinition assetSize = N4ViewHelper.getThumbnailAssetSizeDefinition(viewOptions, thumbnailConfig.get_thumbnailSize());
        setFidelity(assetSize.get_fidelity());
        // Fidelity and size are both set before the superclass applies the rest of the config.
        m_thumbnailSize = viewOptions.scale(assetSize.get_size());

        super.onUpdateConfig(config);
    }
}
