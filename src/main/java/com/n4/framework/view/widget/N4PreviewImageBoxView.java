/*
 * Sizes an image box from a preview size step rather than from its content. onUpdateConfig stores
 * the configured size step and aspect ratio, or -1 for either when the config's hasRuntime check
 * for it is true. The default width and height getters turn the step into pixels through
 * getPreviewSize. That method reads the content size table from the view context, converts
 * universal grid values and scales the result by the view options. Padding is then taken off per
 * axis; when no step is set or the size table request is not answered, both dimensions fall back
 * to WRAP_CONTENT.
 */
package com.n4.framework.view.widget;

import android.content.Context;
import android.view.ViewGroup;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4PreviewImageBoxType;
import com.n4.framework.uidl.generated.N4UIDLTypes;
import com.n4.framework.uidl.generated.N4previewImageSizes;
import com.n4.framework.view.N4RequestContentSizeConfigViewContextInfo;
import com.n4.framework.view.N4RequestUniversalGridViewContextInfo;
import com.n4.framework.view.N4ViewHelper;

public class N4PreviewImageBoxView extends N4ImageBoxView {

    /**
     * Holds -1 when hasRuntime(15) is true for the config, otherwise the configured aspect ratio.
     */
    private int m_aspectRatio;
    /**
     * Holds a step from 1 to 7 selecting xxs through xxl in the size table, or -1 when
     * hasRuntime(14) is true; any other value resolves to size 0.
     */
    private int m_previewSize;

    public N4PreviewImageBoxView(Context context) {
        super(context);
    }

    /**
     * Returns -1, the sentinel both default-size getters test for, when the content size config
     * request is not answered. For example, step 4 picks the m entry, whose size is grid-converted
     * if flagged and then scaled.
     */
    private int getPreviewSize() {
        N4RequestContentSizeConfigViewContextInfo requestContentSizeConfig = new N4RequestContentSizeConfigViewContextInfo();
        // requestViewContextInfo fills the request object and reports whether it was answered; a
        // false result skips all size lookup.
        if (N4ViewHelper.requestViewContextInfo(this, requestContentSizeConfig)) {
            int size;

            N4previewImageSizes previewImageSizes = requestContentSizeConfig.getContentSizeConfig().get_previewImageSizes();
            switch (m_previewSize) {
                case 1:
                    size = previewImageSizes.get_xxs().get_size();
                    break;
                case 2:
                    size = previewImageSizes.get_xs().get_size();
                    break;
                case 3:
                    size = previewImageSizes.get_s().get_size();
                    break;
                case 4:
                    size = previewImageSizes.get_m().get_size();
                    break;
                case 5:
                    size = previewImageSizes.get_l().get_size();
                    break;
                case 6:
                    size = previewImageSizes.get_xl().get_size();
                    break;
                case 7:
                    size = previewImageSizes.get_xxl().get_size();
                    break;
                default:
                    size = 0;
            }

            // A size carrying universal grid flags is converted with the gutter and unit widths
            // from the view context. If that second request is not answered, the value goes on to
            // scale unconverted.
            if (N4UIDLTypes.hasAnyUniversalGridFlags(size)) {
                N4RequestUniversalGridViewContextInfo requestUniversalGridViewContext = new N4RequestUniversalGridViewContextInfo();
                if (N4ViewHelper.requestViewContextInfo(this, requestUniversalGridViewContext)) {
                    size = N4UIDLTypes.calcUniveralGridValue(size, requestUniversalGridViewContext.getGutterWidth(), requestUniversalGridViewContext.getUnitWidth());
                }
            }

            // The grid result and plain sizes are both scaled here, so the table and the grid
            // calculation work in unscaled units.
            return getViewOptions().scale(size);
        }
        else {
            return -1;
        }
    }

    @Override
    public int getDefaultWidth() {
        // Width is the preview size minus padding[0] plus padding[1]. For example, a scaled size
        // of 120 with padding 8 and 8 gives 104.
        if (-1 != m_previewSize) {

            int previewSize = getPreviewSize();
            if (-1 != previewSize) {

                int[] padding = getPadding(getViewOptions(), getBoxConfig());
                previewSize -= padding[0] + padding[1];

                // aspect ratio is read but not applied
                int aspectRatio = m_aspectRatio;

                return previewSize;
            }
        }
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getDefaultHeight() {
        // This mirrors the width getter but subtracts padding[2] and padding[3], so one preview
        // size gives different width and height when those paddings differ from the width ones.
        if (-1 != m_previewSize) {

            int previewSize = getPreviewSize();
            if (-1 != previewSize) {

                int[] padding = getPadding(getViewOptions(), getBoxConfig());
                previewSize -= padding[2] + padding[3];

                // aspect ratio is read but not applied
                int aspectRatio = m_aspectRatio;

                return previewSize;
            }
        }
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        N4PreviewImageBoxType imgBoxConfig = (N4PreviewImageBoxType) boxConfig;

        // Both fields are updated before super.onUpdateConfig, so base-class work done during that
        // call sees the new size step and aspect ratio.
        m_aspectRatio = imgBoxConfig.hasRuntime(15) ? -1 : imgBoxConfig.get_aspectRatio();
        m_previewSize = !imgBoxConfig.hasRuntime(14) ? imgBoxConfig.get_previewSize() : -1;

        super.onUpdateConfig(boxConfig);
    }
}
