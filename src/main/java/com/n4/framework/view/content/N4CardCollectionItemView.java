/*
 * Builds one card in a card collection: a content box that holds a template view, helper views for
 * an augmentation row (touch area, indicator and close button), and an optional status indicator.
 * The constructor makes this card the template's value provider, so the template renders the item
 * that getItem() returns. When an item config arrives, onUpdateConfig passes its sub-configs to
 * the content box, the augmentation helpers and, if one exists, the status indicator, and then
 * hands the whole config to the base class. The augmentation getters read that same stored config
 * back for the helper views.
 */
package com.n4.framework.view.content;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionViewCardsBodyType.N4CardGroupConfig.N4CardSectionConfig.N4ItemConfig;
import com.n4.framework.uidl.generated.N4IconBoxType;
import com.n4.framework.uidl.generated.N4TouchAreaType;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.augmentation.N4AugmentationRowHelperAPI;
import com.n4.framework.view.augmentation.N4AugmentationRowHelperViews;
import com.n4.framework.view.template.N4CustomTemplateValueProvider;

public class N4CardCollectionItemView<T> extends N4CollectionItemView<T> implements N4AugmentationRowHelperAPI, N4CustomTemplateValueProvider<T> {

    private N4CardContentBoxView m_contentBoxView;
    private N4AugmentationRowHelperViews m_augmentationRowHelperViews;
    private N4StatusIndicatorView m_statusIndicatorView;

    public N4CardCollectionItemView(Context context) {
        super(context);

        m_contentBoxView = new N4CardContentBoxView(context);
        // From here on the template asks this card for its value, and getTemplateOriginalValue
        // answers with the card's current item.
        m_contentBoxView.getTemplateView().setTemplateValueProvider(this);

        addView(m_contentBoxView);

        // The helper views get this card as their container, which matches
        // getAugmentationRowHelperContainerView returning this, and they also report action clicks
        // back to it.
        m_augmentationRowHelperViews = new N4AugmentationRowHelperViews(this);
        m_augmentationRowHelperViews.setOnActionClickInternalListener(this);
    }

    public void setTemplateConfig(TemplateConfig<T> config) {
        m_contentBoxView.getTemplateView().setTemplateConfig(config);
        // The template is flagged invalid right after each new config is set, so anything that
        // checks that flag sees the new config rather than the old one.
        m_contentBoxView.getTemplateView().setTempateInvalid();
    }

    public N4CardContentBoxView getContentBoxView() {
        return m_contentBoxView;
    }

    public void showAugmentationRowIndicatorView(boolean visible) {
        m_augmentationRowHelperViews.showAugmentationIndicatorView(visible);
    }

    public void showAugmentationRowCloseButtonView(boolean visible) {
        m_augmentationRowHelperViews.showAugmentationRowCloseButtonView(visible);
    }

    public N4StatusIndicatorView showStatusIndicatorView(boolean show) {
        if(show) {
            // The field is passed in and then reassigned from the result, so it always holds
            // whatever _addN4View returns for layer 18; the layer identifier is then set to the
            // same value.
            m_statusIndicatorView = _addN4View(m_statusIndicatorView, N4StatusIndicatorView.class, 18, -1);
            m_statusIndicatorView.setLayerIdentifier(18);
        }
        else {
            // After a hide the field holds what _removeN4View returns, and onUpdateConfig skips
            // the indicator whenever the field is null.
            m_statusIndicatorView = _removeN4View(m_statusIndicatorView);
        }
        
        return m_statusIndicatorView;
    }

    //
    // N4AugmentationRowHelperAPI interface implementation
    //

    /* (non-Javadoc)
     * @see com.n4.framework.view.augmentation.N4AugmentationRowHelperAPI#showAugmentationRowCloseButtonView()
     */
    @Override
    public void showAugmentationRowCloseButtonView() {
        // The no-argument interface methods always pass true, so they can only show a part, unlike
        // the boolean overloads above.
        m_augmentationRowHelperViews.showAugmentationRowCloseButtonView(true);
    }

    /* (non-Javadoc)
     * @see com.n4.framework.view.augmentation.N4AugmentationRowHelperAPI#showAugmentationRowIndicatorView()
     */
    @Override
    public void showAugmentationRowIndicatorView() {
        m_augmentationRowHelperViews.showAugmentationIndicatorView(true);
    }

    /* (non-Javadoc)
     * @see com.n4.framework.view.augmentation.N4AugmentationRowHelperAPI#showAugmentationRowTouchAreaView()
     */
    @Override
    public void showAugmentationRowTouchAreaView() {
        m_augmentationRowHelperViews.showAugmentationRowTouchAreaView(true);
    }

    /* (non-Javadoc)
     * @see com.n4.framework.view.augmentation.N4AugmentationRowHelperAPI#showAugmentationRowHelperView(boolean)
     */
    @Override
    public void showAugmentationRowHelperView(boolean visible) {
        // This toggles the helper views as one group, while the methods above switch single parts.
        m_augmentationRowHelperViews.setVisible(visible);
    }

    /* (non-Javadoc)
     * @see com.n4.framework.view.augmentation.N4AugmentationRowHelperAPI#attachLongClickListener(android.view.View.OnLongClickListener)
     */
    @Override
    public void attachLongClickListener(View.OnLongClickListener listener) {
        // set long click listeners on all rows
        super.setOnLongClickListener(listener);
        // The same listener goes to the card itself through super and to its helper views, so a
        // long press on either one reaches it.
        m_augmentationRowHelperViews.attachLongClickListener(listener);
    }

    /* (non-Javadoc)
     * @see com.n4.framework.view.augmentation.N4AugmentationRowHelperAPI#getAugmentationRowCloseButtonConfig()
     */
    @Override
    public N4IconBoxType getAugmentationRowCloseButtonConfig() {
        // The box config is cast to the card item config; before any config has been set, each of
        // these getters returns null.
        N4ItemConfig config = (N4ItemConfig)getBoxConfig();
        return (config != null) ? config.opt_AugmentationRowCloseButton() : null;
    }

    /* (non-Javadoc)
     * @see com.n4.framework.view.augmentation.N4AugmentationRowHelperAPI#getAugmentationIndicatorConfig()
     */
    @Override
    public N4IconBoxType getAugmentationIndicatorConfig() {
        N4ItemConfig config = (N4ItemConfig)getBoxConfig();
        return (config != null) ? config.opt_AugmentationIndicator() : null;
    }

    /* (non-Javadoc)
     * @see com.n4.framework.view.augmentation.N4AugmentationRowHelperAPI#getAugmentationRowTouchAreaConfig()
     */
    @Override
    public N4TouchAreaType getAugmentationRowTouchAreaConfig() {
        N4ItemConfig config = (N4ItemConfig)getBoxConfig();
        return (config != null) ? config.get_AugmentationRowTouchArea() : null;
    }

    /* (non-Javadoc)
     * @see com.n4.framework.view.N4ViewHandler#onUpdateConfig(com.n4.framework.uidl.generated.N4BoxType)
     */
    @Override
    protected void onUpdateConfig(N4BoxType config) {
        // This expects the item sub-config that N4CardSectionView.onUpdateItemConfig passes via
        // get_Item(); any other box type causes a ClassCastException.
        N4ItemConfig itemConfig = (N4ItemConfig)config;

        m_contentBoxView.updateConfig(itemConfig.get_ContentBox());
        // These are the same three sub-configs that the getters below read back on demand.
        m_augmentationRowHelperViews.updateConfig(itemConfig.get_AugmentationRowTouchArea(), itemConfig.opt_AugmentationIndicator(), itemConfig.opt_AugmentationRowCloseButton());

        // Not all moduls have this view
        if(null != m_statusIndicatorView) {
            // The indicator exists only after showStatusIndicatorView(true). If it is shown later,
            // it gets its config only at the next onUpdateConfig, because showing it does not
            // apply one.
            m_statusIndicatorView.updateConfig(itemConfig.get_statusIndicator_StatusIndicator());
        }

        // The children are configured first, and then the base class gets the same config.
        super.onUpdateConfig(itemConfig);
    }

    //
    //  N4CustomTemplateValueProvider interface implementation
    //

    /* (non-Javadoc)
     * @see com.n4.framework.view.template.N4CustomTemplateValueProvider#getTemplateOriginalValue()
     */
    @Override
    public T getTemplateOriginalValue() {
        return getItem();
    }

    /* (non-Javadoc)
     * @see com.n4.framework.view.augmentation.N4AugmentationRowHelperAPI#getAugmentationRowHelperContainerView()
     */
    @Override
    public N4ViewGroup getAugmentationRowHelperContainerView() {
        return this;
    }

}
