/*
 * Collection item whose single child is an element content box. The preview view nested inside
 * (box, then preview container, then preview) carries the augmentation row controls. The item's
 * augmentation show calls, helper visibility and long-click listener are forwarded down that
 * chain. Config reaches the box through the ContentBox sub-config before the base item handles the
 * rest.
 */
package com.n4.framework.view.content;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ElementPreviewItemType;

public class N4ElementPreviewCollectionItemView<T> extends N4CollectionItemView<T> {

    private N4ElementContentBoxView m_contentBoxView;

    public N4ElementPreviewCollectionItemView(Context context) {
        super(context);
        m_contentBoxView = new N4ElementContentBoxView(context);
        addView(m_contentBoxView);

        // Registers this item as the action-click listener of the preview's helper views, so their
        // actions are routed through the item.
        m_contentBoxView.getPreviewContainerView().getPreviewView().getAugmentationRowHelperViews().setOnActionClickInternalListener(this);
    }

    public N4ElementContentBoxView getContentBoxView() {
        return m_contentBoxView;
    }

    /**
     * SYSTEM ADDITIONAL VIEWS
     * ------------------------------------------------------------------------*/
    @Override
    public void showAugmentationRowCloseButtonView() {
        m_contentBoxView.getPreviewContainerView().getPreviewView().showAugmentationRowCloseButtonView(true);
    }

    @Override
    public void showAugmentationRowIndicatorView() {
        m_contentBoxView.getPreviewContainerView().getPreviewView().showAugmentationIndicatorView(true);
    }

    @Override
    public void showAugmentationRowTouchAreaView() {
        m_contentBoxView.getPreviewContainerView().getPreviewView().showAugmentationRowTouchAreaView(true);
    }

    @Override
    public void showAugmentationRowHelperView(boolean show) {
        m_contentBoxView.getPreviewContainerView().getPreviewView().getAugmentationRowHelperViews().setVisible(show);
    }

    @Override
    public void attachLongClickListener(View.OnLongClickListener longClickListener) {
        super.setOnLongClickListener(longClickListener);

        m_contentBoxView.getPreviewContainerView().getPreviewView().getAugmentationRowHelperViews().attachLongClickListener(longClickListener);
    }

    /**
     * Config
     * ------------------------------------------------------------------------*/
    @Override
    protected void onUpdateConfig(final N4BoxType type) {
        // The content box gets its sub-config first, then the base item applies the full
        // element-preview config.
        final N4ElementPreviewItemType config = (N4ElementPreviewItemType)type;

        m_contentBoxView.updateConfig(config.get_ContentBox());

        super.onUpdateConfig(config);
    }
}
