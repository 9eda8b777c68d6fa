/*
 * Shows an element preview as an image box that also hosts a preview-type label and a set of
 * augmentation-row helper views. On each config update it casts the box config to the
 * element-preview config, applies size limits, and passes that config's touch-area, indicator,
 * close-button and label sections to the matching children before the base image-box update runs.
 * The augmentation getters read the same sections from the config that is currently stored, and
 * return null while no config is set. The view passes itself to the helper views and reports
 * itself as their container, so they are hosted inside this view.
 */
package com.n4.framework.view.content;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ElementPreviewItemType;
import com.n4.framework.uidl.generated.N4IconBoxType;
import com.n4.framework.uidl.generated.N4TouchAreaType;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.augmentation.N4AugmentationRowHelperAPI;
import com.n4.framework.view.augmentation.N4AugmentationRowHelperViews;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4ImageBoxView;

/**
 * The augmentation API is served from two sources: the show methods forward to the helper views,
 * and the config getters read the stored box config.
 */
public class N4ElementPreviewView extends N4ImageBoxView implements N4AugmentationRowHelperAPI
{
    private N4TextBoxView m_previewTypeLabel;
    private N4AugmentationRowHelperViews m_augmentationRowHelperViews;

    public N4ElementPreviewView(Context context)
    {
        super(context);

        // The helper views are created with this view as their host before the label is added, so
        // they are ready for any later show call or config update.
        m_augmentationRowHelperViews = new N4AugmentationRowHelperViews(this);

        m_previewTypeLabel = new N4TextBoxView(context);
        addView(m_previewTypeLabel);
    }

    public N4TextBoxView getPreviewTypeLabelView()
    {
        return m_previewTypeLabel;
    }


    public void showAugmentationRowTouchAreaView(boolean show)
    {
        m_augmentationRowHelperViews.showAugmentationRowTouchAreaView(show);
    }

    public void showAugmentationIndicatorView(boolean show)
    {
        m_augmentationRowHelperViews.showAugmentationIndicatorView(show);
    }

    public void showAugmentationRowCloseButtonView(boolean show)
    {
        m_augmentationRowHelperViews.showAugmentationRowCloseButtonView(show);
    }

    /**
     * Package-private, so only code in this package can reach the helper views directly.
     */
    N4AugmentationRowHelperViews getAugmentationRowHelperViews()
    {
        return m_augmentationRowHelperViews;
    }

    @Override
    public N4IconBoxType getAugmentationRowCloseButtonConfig()
    {
        // The cast assumes the stored config is the element-preview config, which is the type
        // onUpdateConfig casts to as well. A null stored config gives null rather than an
        // exception.
        N4ElementPreviewItemType.N4ContentBoxConfig.N4ElementPreviewContainerConfig.N4ElementPreviewConfig boxConfig = (N4ElementPreviewItemType.N4ContentBoxConfig.N4ElementPreviewContainerConfig.N4ElementPreviewConfig) getBoxConfig();
        return boxConfig != null ? boxConfig.opt_AugmentationRowCloseButton() : null;
    }

    @Override
    public N4IconBoxType getAugmentationIndicatorConfig()
    {
        N4ElementPreviewItemType.N4ContentBoxConfig.N4ElementPreviewContainerConfig.N4ElementPreviewConfig boxConfig = (N4ElementPreviewItemType.N4ContentBoxConfig.N4ElementPreviewContainerConfig.N4ElementPreviewConfig) getBoxConfig();
        return boxConfig != null ? boxConfig.opt_AugmentationIndicator() : null;
    }

    @Override
    public N4TouchAreaType getAugmentationRowTouchAreaConfig()
    {
        N4ElementPreviewItemType.N4ContentBoxConfig.N4ElementPreviewContainerConfig.N4ElementPreviewConfig boxConfig = (N4ElementPreviewItemType.N4ContentBoxConfig.N4ElementPreviewContainerConfig.N4ElementPreviewConfig) getBoxConfig();
        // Unlike the other two getters, this one uses the get_ accessor where they use opt_.
        return boxConfig != null ? boxConfig.get_AugmentationRowTouchArea() : null;
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig)
    {
        // The incoming config must be this element-preview config type, or the cast throws
        // ClassCastException.
        N4ElementPreviewItemType.N4ContentBoxConfig.N4ElementPreviewContainerConfig.N4ElementPreviewConfig config = (N4ElementPreviewItemType.N4ContentBoxConfig.N4ElementPreviewContainerConfig.N4ElementPreviewConfig) boxConfig;
        N4ViewOptions options = getViewOptions();

        // Height and width limits are set from the config and view options; the fixed arguments
        // are passed to the base class as they stand.
        setMinMaxHeight(config, 16, -1, options);
        setMinMaxWidth(config, 15, -1, options);

        // The helper views get the touch-area config and the two optional icon configs; the
        // indicator and close button may be null here.
        m_augmentationRowHelperViews.updateConfig(
                config.get_AugmentationRowTouchArea(),
                config.opt_AugmentationIndicator(),
                config.opt_AugmentationRowCloseButton());

        m_previewTypeLabel.updateConfig(config.get_PreviewTypeLabel());

        // Children are configured before the base image-box update, which receives the same config
        // object.
        super.onUpdateConfig(config);
    }

    @Override
    public N4ViewGroup getAugmentationRowHelperContainerView()
    {
        // Returning this makes the preview view itself the parent that holds the augmentation
        // helper views.
        return this;
    }
}
