/*
 * A grid cell for button collections. It holds one content box and passes augmentation-row
 * display, long clicks and selection state down to that box's image view. When it receives its
 * item config, it gives the nested content-box config to the box before letting the base class
 * apply the rest. Config updates must pass an N4ItemConfig, or the cast fails.
 */
package com.n4.framework.view.content;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionViewButtonsBodyType;

public class N4ButtonCollectionItemView<T> extends N4CollectionItemView<T>
{
    private N4ButtonContentBoxView m_contentBoxView;


    public N4ButtonCollectionItemView(Context a_context)
    {
        super(a_context);

        m_contentBoxView = new N4ButtonContentBoxView(a_context);
        addView(m_contentBoxView);

        // This item becomes the action-click listener of the image's augmentation helper views, so
        // clicks on those overlays come back to the item.
        m_contentBoxView.getImageView().getAugmentationRowHelperViews().setOnActionClickInternalListener(this);
    }

    public N4ButtonContentBoxView getContentBoxView()
    {
        return m_contentBoxView;
    }

    @Override
    public void showAugmentationRowCloseButtonView()
    {
        m_contentBoxView.getImageView().showAugmentationRowCloseButtonView(true);
    }

    @Override
    public void showAugmentationRowIndicatorView()
    {
        m_contentBoxView.getImageView().showAugmentationIndicatorView(true);
    }

    @Override
    public void showAugmentationRowTouchAreaView()
    {
        m_contentBoxView.getImageView().showAugmentationRowTouchAreaView(true);
    }

    @Override
    public void showAugmentationRowHelperView(boolean a_override)
    {
        // The flag sets the helper views' visibility directly, and the image view is not involved.
        m_contentBoxView.getImageView().getAugmentationRowHelperViews().setVisible(a_override);
    }

    @Override
    public void attachLongClickListener(OnLongClickListener a_listener)
    {
        // The listener goes on both the cell and its helper overlays, so a long press on either
        // one triggers the same callback.
        super.setOnLongClickListener(a_listener);
        m_contentBoxView.getImageView().getAugmentationRowHelperViews().attachLongClickListener(a_listener);
    }

    @Override
    protected void onStateSelectionChanged(N4CollectionItemSelectionState a_state)
    {
        // Only MULTI_SELECTED shows the checkmark. Every other state hides it, and the base class
        // still sees every change.
        m_contentBoxView.showMultiSelectCheckMark(N4CollectionItemSelectionState.MULTI_SELECTED == a_state ? true : false);
        super.onStateSelectionChanged(a_state);
    }

    @Override
    protected void onUpdateConfig(N4BoxType a_boxConfig)
    {
        N4CollectionViewButtonsBodyType.N4ButtonGroupConfig.N4ButtonSectionConfig.N4ItemConfig config = (N4CollectionViewButtonsBodyType.N4ButtonGroupConfig.N4ButtonSectionConfig.N4ItemConfig) a_boxConfig;
        m_contentBoxView.updateConfig(config.get_ContentBox());
        // The content box is configured first, and the base class then receives the same item
        // config.
        super.onUpdateConfig(config);
    }
}
