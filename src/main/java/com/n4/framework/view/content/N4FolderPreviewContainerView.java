/*
 * A flow layout that holds the folder's preview grid and owns the augmentation helper views (touch
 * area, indicator and close button), with itself as their container. It serves the augmentation
 * helper API by returning itself as the host and by reading each helper's config from its own
 * container config. Each of these getters returns null until a config has been applied.
 * onUpdateConfig passes the grid's sub-config to the preview grid and the three helper sub-configs
 * to the helper views, then calls the base class.
 */
package com.n4.framework.view.content;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionViewPreviewBodyType.N4PreviewGroupConfig.N4PreviewSectionConfig.N4FolderPreviewItemConfig.N4ContentBoxConfig.N4FolderPreviewContainerConfig;
import com.n4.framework.uidl.generated.N4IconBoxType;
import com.n4.framework.uidl.generated.N4TouchAreaType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.augmentation.N4AugmentationRowHelperAPI;
import com.n4.framework.view.augmentation.N4AugmentationRowHelperViews;
import com.n4.framework.view.widget.N4IconBoxView;

/**
 * N4FolderPreviewContainerView
 */
public class N4FolderPreviewContainerView extends N4FlowLayout implements N4AugmentationRowHelperAPI {

    private N4FolderPreviewView m_folderPreviewView;
    private N4AugmentationRowHelperViews m_augmentationRowHelperViews;

    public N4FolderPreviewContainerView(Context context) {
        super(context);

        // create views and add in views
        m_folderPreviewView = new N4FolderPreviewView(context);
        addView(m_folderPreviewView);

        // The helpers are given this layout, which is also what
        // getAugmentationRowHelperContainerView returns as their host.
        m_augmentationRowHelperViews = new N4AugmentationRowHelperViews(this);
    }

    public N4FolderPreviewView getPreviewView() {
        return m_folderPreviewView;
    }

    public void showAugmentationRowTouchAreaView(boolean show) {
        m_augmentationRowHelperViews.showAugmentationRowTouchAreaView(show);
    }

    public void showAugmentationIndicatorView(boolean show) {
        m_augmentationRowHelperViews.showAugmentationIndicatorView(show);
    }

    public void showAugmentationRowCloseButtonView(boolean show) {
        // The helper call may return no button; the layer identifier is set only when showing and
        // a button exists.
        N4IconBoxView closeButton = m_augmentationRowHelperViews.showAugmentationRowCloseButtonView(show);
        if (show && closeButton != null) {
            closeButton.setLayerIdentifier(13);
        }
    }

    /**
     * Package-private so the collection item in this package can register its click and long-click
     * listeners on the helpers.
     */
    N4AugmentationRowHelperViews getAugmentationRowHelperViews() {
        return m_augmentationRowHelperViews;
    }

    /**
     * The config is read on each call, so after a config update the new close-button config is
     * returned.
     */
    public N4IconBoxType getAugmentationRowCloseButtonConfig() {
        N4FolderPreviewContainerConfig containerConfig = (N4FolderPreviewContainerConfig) getBoxConfig();
        if (containerConfig != null)  {
            return containerConfig.get_overlays_AugmentationRowCloseButton();
        }
        return null;
    }

    public N4IconBoxType getAugmentationIndicatorConfig() {
        N4FolderPreviewContainerConfig containerConfig = (N4FolderPreviewContainerConfig) getBoxConfig();
        if (containerConfig != null) {
            return containerConfig.opt_AugmentationIndicator();
        }
        return null;
    }

    public N4TouchAreaType getAugmentationRowTouchAreaConfig() {
        N4FolderPreviewContainerConfig containerConfig = (N4FolderPreviewContainerConfig) getBoxConfig();
        if (containerConfig != null) {
            return containerConfig.get_AugmentationRowTouchArea();
        }
        return null;
    }

    @Override
    protected void onUpdateConfig(final N4BoxType boxConfig)
    {
        N4FolderPreviewContainerConfig containerConfig  = (N4FolderPreviewContainerConfig) boxConfig;

        m_folderPreviewView.updateConfig(containerConfig.get_FolderPreview());
        // The same three sub-configs that the getters below return are pushed into the helpers
        // here, in touch area, indicator, close button order.
        m_augmentationRowHelperViews.updateConfig(containerConfig.get_AugmentationRowTouchArea(), containerConfig.opt_AugmentationIndicator(), containerConfig.get_overlays_AugmentationRowCloseButton());
        super.onUpdateConfig(containerConfig);
    }

    @Override
    public N4ViewGroup getAugmentationRowHelperContainerView()
    {
        return this;
    }
}
