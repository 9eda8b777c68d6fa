/*
 * The image part of a button. It adds an overlay view, a set of augmentation-row helper views and
 * a multiselect checkmark helper, and it serves as the container for both helpers. The helpers
 * read their settings through the config getters here. Those getters cast the current box config
 * to N4ImageConfig and return null until a config has been set. onUpdateConfig passes the same
 * config parts to the helpers and the overlay, then to the base image box.
 */
package com.n4.framework.view.content;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionViewButtonsBodyType;
import com.n4.framework.uidl.generated.N4IconBoxType;
import com.n4.framework.uidl.generated.N4MultiselectCheckmarkType;
import com.n4.framework.uidl.generated.N4TouchAreaType;
import com.n4.framework.view.N4View;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.augmentation.N4AugmentationRowHelperAPI;
import com.n4.framework.view.augmentation.N4AugmentationRowHelperViews;
import com.n4.framework.view.widget.N4IconBoxView;
import com.n4.framework.view.widget.N4ImageBoxView;

public class N4ButtonImageView extends N4ImageBoxView implements  N4AugmentationRowHelperAPI, N4MultiselectCheckmarkerHelperAPI
{
    private N4View m_overlayView;
    private N4AugmentationRowHelperViews m_augmentationRowHelperViews;
    private N4MultiselectCheckmarkerHelperView m_multiselectCheckmarkerHelperView;

    public N4ButtonImageView(Context a_context)
    {
        super(a_context);

        m_overlayView = new N4View(a_context);
        addView(m_overlayView);

        // The helpers take this view as their API, so they read their config and container through
        // the methods below.
        m_augmentationRowHelperViews = new N4AugmentationRowHelperViews(this);

        // The checkmark helper likewise uses this view as both its config source and its
        // container.
        m_multiselectCheckmarkerHelperView = new N4MultiselectCheckmarkerHelperView(this);
    }

    public void showAugmentationRowTouchAreaView(boolean a_show)
    {
        m_augmentationRowHelperViews.showAugmentationRowTouchAreaView(a_show);
    }

    public void showAugmentationIndicatorView(boolean a_show)
    {
        m_augmentationRowHelperViews.showAugmentationIndicatorView(a_show);
    }

    public void showAugmentationRowCloseButtonView(boolean a_show)
    {
        N4IconBoxView view = m_augmentationRowHelperViews.showAugmentationRowCloseButtonView(a_show);
        // The helper may return null, so the layer identifier 18 is set only when the button is
        // both requested and present.
        if(a_show && null != view)
        {
            view.setLayerIdentifier(18);
        }
    }

    /**
     * This accessor is package-private. The collection item view uses it to attach its click and
     * long-click listeners and to toggle helper visibility.
     */
    N4AugmentationRowHelperViews getAugmentationRowHelperViews()
    {
        return m_augmentationRowHelperViews;
    }

    public void showMultiSelectCheckMark(boolean a_show)
    {
        // The checkmark gets layer identifier 19 when shown, in the same way the close button gets
        // 18.
        N4IconBoxView view = m_multiselectCheckmarkerHelperView.showMultiselectCheckmark(a_show);
        if(a_show && null != view)
        {
            view.setLayerIdentifier(19);
        }
    }

    @Override
    public N4IconBoxType getAugmentationRowCloseButtonConfig()
    {
        N4CollectionViewButtonsBodyType.N4ButtonGroupConfig.N4ButtonSectionConfig.N4ItemConfig.N4ContentBoxConfig.N4ImageConfig config = (N4CollectionViewButtonsBodyType.N4ButtonGroupConfig.N4ButtonSectionConfig.N4ItemConfig.N4ContentBoxConfig.N4ImageConfig) getBoxConfig();
        // This and the other config getters return null before any config has been applied.
        return null != config ? config.get_overlays_AugmentationRowCloseButton() : null;
    }

    @Override
    public N4IconBoxType getAugmentationIndicatorConfig()
    {
        N4CollectionViewButtonsBodyType.N4ButtonGroupConfig.N4ButtonSectionConfig.N4ItemConfig.N4ContentBoxConfig.N4ImageConfig config = (N4CollectionViewButtonsBodyType.N4ButtonGroupConfig.N4ButtonSectionConfig.N4ItemConfig.N4ContentBoxConfig.N4ImageConfig) getBoxConfig();
        return null != config ? config.opt_AugmentationIndicator() : null;
    }

    @Override
    public N4TouchAreaType getAugmentationRowTouchAreaConfig()
    {
        N4CollectionViewButtonsBodyType.N4ButtonGroupConfig.N4ButtonSectionConfig.N4ItemConfig.N4ContentBoxConfig.N4ImageConfig config = (N4CollectionViewButtonsBodyType.N4ButtonGroupConfig.N4ButtonSectionConfig.N4ItemConfig.N4ContentBoxConfig.N4ImageConfig) getBoxConfig();
        return null != config ? config.get_AugmentationRowTouchArea() : null;
    }

    @Override
    public N4MultiselectCheckmarkType getMultiselectCheckmarkConfig()
    {
        N4CollectionViewButtonsBodyType.N4ButtonGroupConfig.N4ButtonSectionConfig.N4ItemConfig.N4ContentBoxConfig.N4ImageConfig config = (N4CollectionViewButtonsBodyType.N4ButtonGroupConfig.N4ButtonSectionConfig.N4ItemConfig.N4ContentBoxConfig.N4ImageConfig) getBoxConfig();
        return null != config ? config.get_overlays_MultiselectCheckmark() : null;
    }

    @Override
    protected void onUpdateConfig(N4BoxType a_boxConfig)
    {
        N4CollectionViewButtonsBodyType.N4ButtonGroupConfig.N4ButtonSectionConfig.N4ItemConfig.N4ContentBoxConfig.N4ImageConfig config = (N4CollectionViewButtonsBodyType.N4ButtonGroupConfig.N4ButtonSectionConfig.N4ItemConfig.N4ContentBoxConfig.N4ImageConfig) a_boxConfig;
        // The helpers are updated before the base class so that they hold the new overlay settings
        // when the image applies its own config.
        m_augmentationRowHelperViews.updateConfig(config.get_AugmentationRowTouchArea(), config.opt_AugmentationIndicator(), config.get_overlays_AugmentationRowCloseButton());
        m_multiselectCheckmarkerHelperView.updateConfig(config.get_overlays_MultiselectCheckmark());
        m_overlayView.updateConfig(config.get_Overlay());
        // The base image box gets the whole image config after the overlay and helpers are set.
        super.onUpdateConfig(config);
    }

    @Override
    public N4ViewGroup getAugmentationRowHelperContainerView()
    {
        // Returning this places the helper overlays inside the image view itself.
        return this;
    }

    @Override
    public N4ViewGroup getMultiselectCheckmarkContainerView()
    {
        return this;
    }
}
