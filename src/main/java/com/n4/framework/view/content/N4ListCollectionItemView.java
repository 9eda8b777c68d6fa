package com.n4.framework.view.content;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionViewListBodyType;
import com.n4.framework.uidl.generated.N4IconBoxType;
import com.n4.framework.uidl.generated.N4TouchAreaType;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.augmentation.N4AugmentationRowHelperAPI;
import com.n4.framework.view.augmentation.N4AugmentationRowHelperViews;
import com.n4.framework.view.draganddrop.N4Reorderable;
import com.n4.framework.view.template.N4CustomTemplateValueProvider;
import com.n4.framework.view.widget.N4IconBoxView;

/** Concrete list collection item view.
 * 
 * @param <T> type of the view item object */
public class N4ListCollectionItemView<T> extends N4CollectionItemView<T> implements N4AugmentationRowHelperAPI, N4OnActionClickListener, N4Reorderable, N4CustomTemplateValueProvider<T> {

    // UI objects.
    private N4ListContentBoxView m_contentBoxView;

    // Helper class for the augmentation row to handle touch, long click, etc.
    private N4AugmentationRowHelperViews m_augmentationRowHelperViews;

    // Specifies if this view item is currently in a state of selection.
    private boolean                      m_stateChecked;

    // Specifies if an inline editor is present in this item view.
    private boolean                      m_stateInlineEditorPresent;

    // Specifies if this view item supports reordering.
    private boolean                      m_reorderable = false;

   /** {@link N4StatusIndicatorView} object when configured. */
   private N4StatusIndicatorView m_statusIndicatorView;

    /** Constructs a new list collection item view.
     * 
     * @param context the view context. */
    public N4ListCollectionItemView(final Context context) {
        super(context);

        // The content box's template reads its value from this view, which returns the bound item.
        m_contentBoxView = new N4ListContentBoxView(context);
        m_contentBoxView.getTemplateView().setTemplateValueProvider(this);
        addView(m_contentBoxView);

        // The helper is bound to this view and reports action clicks back to onActionClick here.
        m_augmentationRowHelperViews = new N4AugmentationRowHelperViews(this);
        m_augmentationRowHelperViews.setOnActionClickInternalListener(this);
    }

    /** Sets the template config that defines the content displayed by the template view
     * and marks the template as invalid.
     * 
     * @param config template view config. */
    public void setTemplateConfig(final TemplateConfig<T> config) {
        m_contentBoxView.getTemplateView().setTemplateConfig(config);
        // Invalidated after the new config is set, so the template is rebuilt from it.
        m_contentBoxView.getTemplateView().setTempateInvalid();
    }

    /** Sets rendering mode correctly. If true, set a fixed max height on the template view.
     *
     * @param reorderablePreview is the template is used as a preview while reordering */
    public void setReorderablePreview(final boolean reorderablePreview) {
        m_contentBoxView.setReorderablePreview(reorderablePreview);
    }

    /** Set the reorder option for this view item.
     * When reorderable, the augmentation row touch area view is hidden.
     * @param reorderable - Whether the item supports reordering.
     * @return The reorder handle view */
    public N4IconBoxView setReorderable(final boolean reorderable) {
        // Turning reordering on hides the augmentation row touch area. Turning it off does not
        // show the touch area again.
        m_reorderable = reorderable;
        if (reorderable) {
            m_augmentationRowHelperViews.showAugmentationRowTouchAreaView(false);
        }
        // Returns whatever the content box holds in its reorder-handle slot after the change.
        return m_contentBoxView.showReorderHandleView(reorderable);
    }

    @Override
    public boolean isReorderable() {
        return m_reorderable;
    }

    /** Gets the content box view associated with this collection item view.
     * 
     * @return the n4 content box view. */
    public N4ListContentBoxView getContentBoxView() {
        return m_contentBoxView;
    }

    /** Shows or hides the augmentation row indicator view.
     * 
     * @param show shows or hides the indicator view. */
    public void showAugmentationRowIndicatorView(boolean show) {
        m_augmentationRowHelperViews.showAugmentationIndicatorView(show);
    }

    /** Shows or hides the augmentation row close button view.
     * 
     * @param show shows or hides the close button view. */
    public void showAugmentationRowCloseButtonView(boolean show) {
        m_augmentationRowHelperViews.showAugmentationRowCloseButtonView(show);
    }

    /** Sets Whether this view item represents a selected data object or not.
     * 
     * @param isChecked is checked value */
    public void setStateChecked(final boolean isChecked) {
        // A state update is requested only when the value changes.
        if (m_stateChecked != isChecked) {
            m_stateChecked = isChecked;
            requestUpdateStates();
        }
    }

    /** Gets Whether this view item is in a state of selection or not.
     * 
     * @return <code>true</code> if view is in a selection state, <code>false</code> otherwise. */
    public boolean getStateChecked() {
        return m_stateChecked;
    }

    /** Sets whether this item or an associated item in the context (i.e. group) have an inline editor.
     * 
     * @param stateInlineEditorPresent whether or not an inline editor is present. */
    public void setStateInlineEditorPresent(boolean stateInlineEditorPresent) {
        // A state update is requested only when the value changes.
        if (m_stateInlineEditorPresent != stateInlineEditorPresent) {
            m_stateInlineEditorPresent = stateInlineEditorPresent;
            requestUpdateStates();
        }
    }

    /** Gets whether this item or an associated item in the context (i.e. group) have an inline editor.
     * 
     * @return whether or not an inline editor is present. */
    public boolean getStateInlineEditorPresent() {
        return m_stateInlineEditorPresent;
    }

    /**
     * Shows or hides the status indicator view associated with this item view.
     * 
     * @param show determines whether or not to show the status indicator view.
     * @return the status indicator view associated with this item view. */
   public N4StatusIndicatorView showStatusIndicatorView(boolean show) {

      if (show) {
         // Reuses or adds the status indicator at layer 18 with index -1, and tags it with the
         // same layer identifier.
         m_statusIndicatorView = _addN4View(m_statusIndicatorView, N4StatusIndicatorView.class, 18, -1);
         m_statusIndicatorView.setLayerIdentifier(18);
      } else {
         // The field keeps what _removeN4View returns, and that is also the return value of this
         // method.
         m_statusIndicatorView = _removeN4View(m_statusIndicatorView);
      }
      return m_statusIndicatorView;
   }

    @Override
    public void showAugmentationRowCloseButtonView() {
        m_augmentationRowHelperViews.showAugmentationRowCloseButtonView(true);
    }

    @Override
    public void showAugmentationRowIndicatorView() {
        m_augmentationRowHelperViews.showAugmentationIndicatorView(true);
    }

    @Override
    public void showAugmentationRowTouchAreaView() {
        m_augmentationRowHelperViews.showAugmentationRowTouchAreaView(true);
    }

    @Override
    public void showAugmentationRowHelperView(boolean show) {
        m_augmentationRowHelperViews.setVisible(show);
    }

    @Override
    public void attachLongClickListener(View.OnLongClickListener listener) {
        // Enable longclick on background so that if there isn't an IconBox defined in UIDL, longclick still works.
        super.setOnLongClickListener(listener);
        // Enable longclick on any optional icon configs.
        m_augmentationRowHelperViews.attachLongClickListener(listener);
    }

    @Override
    public N4IconBoxType getAugmentationRowCloseButtonConfig() {
        // Assumes the box config is an N4ItemConfig; any other type throws ClassCastException. A
        // null config yields null.
        N4CollectionViewListBodyType.N4ListGroupConfig.N4GroupContentConfig.N4ItemConfig config = (N4CollectionViewListBodyType.N4ListGroupConfig.N4GroupContentConfig.N4ItemConfig) getBoxConfig();
        return config != null ? config.opt_AugmentationRowCloseButton() : null;
    }

    @Override
    public N4IconBoxType getAugmentationIndicatorConfig() {
        N4CollectionViewListBodyType.N4ListGroupConfig.N4GroupContentConfig.N4ItemConfig config = (N4CollectionViewListBodyType.N4ListGroupConfig.N4GroupContentConfig.N4ItemConfig) getBoxConfig();
        return config != null ? config.opt_AugmentationIndicator() : null;
    }

    @Override
    public N4TouchAreaType getAugmentationRowTouchAreaConfig() {
        N4CollectionViewListBodyType.N4ListGroupConfig.N4GroupContentConfig.N4ItemConfig config = (N4CollectionViewListBodyType.N4ListGroupConfig.N4GroupContentConfig.N4ItemConfig) getBoxConfig();
        return config != null ? config.opt_AugmentationRowTouchArea() : null;
    }

    @Override
    public void onActionClick(final View view) {
        // A click on the checkmark toggles the checked state here and is not forwarded. Every
        // other view goes to the base class.
        if (view == m_contentBoxView.getCheckmarkView()) {
            m_stateChecked = !m_stateChecked;
            requestUpdateStates();
        } else {
            super.onActionClick(view);
        }
    }

    /** {@inheritDoc} Adds 'checked' and 'inline editor present' states when set. */
    @Override
    protected void onUpdateStates(final N4BoxType config, final N4States states) {
        // Both states are added before delegating, so the base update runs with them already
        // present.
        if (m_stateChecked) {
            // checked state
            states.addState(4398046511104L);
        }
        if (m_stateInlineEditorPresent) {
            // inline editor present state
            states.addState(8796093022208L);
        }
        super.onUpdateStates(config, states);
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        // The cast requires an N4ItemConfig, just like the augmentation getters.
        N4CollectionViewListBodyType.N4ListGroupConfig.N4GroupContentConfig.N4ItemConfig itemConfig = (N4CollectionViewListBodyType.N4ListGroupConfig.N4GroupContentConfig.N4ItemConfig) config;
        m_contentBoxView.updateConfig(itemConfig.get_ContentBox());
        m_augmentationRowHelperViews.updateConfig(
                itemConfig.opt_AugmentationRowTouchArea(),
                itemConfig.opt_AugmentationIndicator(),
                itemConfig.opt_AugmentationRowCloseButton());

        // The status indicator is updated only while it exists.
        if (null != m_statusIndicatorView) {
            m_statusIndicatorView.updateConfig(itemConfig.get_statusIndicator_StatusIndicator());
        }
        // The base class sees the config after all child views have been updated.
        super.onUpdateConfig(itemConfig);
    }

    @Override
    public T getTemplateOriginalValue() {
        // The template value is the item this view is bound to.
        return getItem();
    }

    @Override
    public N4ViewGroup getAugmentationRowHelperContainerView() {
        // Augmentation row helper views live directly in this item view.
        return this;
    }

}
