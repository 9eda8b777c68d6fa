/*
 * Image box used as a tile item's content, with an overlay child plus augmentation-row and
 * multiselect-checkmark views managed by two helper objects. Both helpers are given this view and
 * read their configs back through the getter overrides. Those getters cast the current box config
 * to the tile item image config and return null while no config is set. Each config update pushes
 * the matching sub-configs into both helpers and the overlay before the base image box applies the
 * rest.
 */
package com.n4.framework.view.content;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionViewTilesBodyType;
import com.n4.framework.uidl.generated.N4IconBoxType;
import com.n4.framework.uidl.generated.N4MultiselectCheckmarkType;
import com.n4.framework.uidl.generated.N4TouchAreaType;
import com.n4.framework.view.N4View;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.augmentation.N4AugmentationRowHelperAPI;
import com.n4.framework.view.augmentation.N4AugmentationRowHelperViews;
import com.n4.framework.view.widget.N4IconBoxView;
import com.n4.framework.view.widget.N4ImageBoxView;

public class N4TileImageView extends N4ImageBoxView implements N4AugmentationRowHelperAPI, N4MultiselectCheckmarkerHelperAPI
{
	private N4View m_overlayView;

	private N4AugmentationRowHelperViews m_augmentationRowHelperViews;
	private N4MultiselectCheckmarkerHelperView m_multiselectCheckmarkerHelperView;

	public N4TileImageView(Context context)
	{
		super(context);
		// Created once and kept for the view's lifetime; config updates only reconfigure it.
		m_overlayView = new N4View(context);
		addView(m_overlayView);

		// Both helpers take this view as their host, and the container getters at the end of the
		// class name this same view as the container for their views.
		m_augmentationRowHelperViews = new N4AugmentationRowHelperViews(this);
		m_multiselectCheckmarkerHelperView = new N4MultiselectCheckmarkerHelperView(this);
	}

	public void showAugmentationRowTouchAreaView(boolean show)
	{
		m_augmentationRowHelperViews.showAugmentationRowTouchAreaView(show);
	}

	public void showAugmentationIndicatorView(boolean show)
	{
		m_augmentationRowHelperViews.showAugmentationIndicatorView(show);
	}

	// Gives the close button its own layer identifier
	public void showAugmentationRowCloseButtonView(boolean show)
	{
		// The helper returns the close button or null, and the identifier is set only when showing
		// and a button exists, so hiding needs no null check.
		N4IconBoxView closeButton = m_augmentationRowHelperViews.showAugmentationRowCloseButtonView(show);

		if (show && closeButton != null)
		{
			closeButton.setLayerIdentifier(18);
		}
	}

	/**
	 * Package-private access to the augmentation helper for other classes in this package.
	 */
	N4AugmentationRowHelperViews getAugmentationRowHelperViews()
	{
		return m_augmentationRowHelperViews;
	}

	public void showMultiSelectCheckMark(boolean show)
	{
		// Same pattern as the close button: the returned checkmark gets its identifier only when
		// shown and not null.
		N4IconBoxView multiSelectCheckMark = m_multiselectCheckmarkerHelperView.showMultiselectCheckmark(show);

		if (show && multiSelectCheckMark != null)
		{
			multiSelectCheckMark.setLayerIdentifier(19);
		}
	}

	@Override
	public N4IconBoxType getAugmentationRowCloseButtonConfig()
	{
		// Casting null yields null, so this returns null before any config is set; a box config of
		// any other type throws ClassCastException.
		N4CollectionViewTilesBodyType.N4TileGroupConfig.N4TileSectionConfig.N4ItemConfig.N4ContentBoxConfig.N4ImageConfig cfg = (N4CollectionViewTilesBodyType.N4TileGroupConfig.N4TileSectionConfig.N4ItemConfig.N4ContentBoxConfig.N4ImageConfig)getBoxConfig();
		return cfg != null ? cfg.get_overlays_AugmentationRowCloseButton() : null;
	}

	@Override
	public N4IconBoxType getAugmentationIndicatorConfig()
	{
		N4CollectionViewTilesBodyType.N4TileGroupConfig.N4TileSectionConfig.N4ItemConfig.N4ContentBoxConfig.N4ImageConfig cfg = (N4CollectionViewTilesBodyType.N4TileGroupConfig.N4TileSectionConfig.N4ItemConfig.N4ContentBoxConfig.N4ImageConfig)getBoxConfig();
		return cfg != null ? cfg.opt_AugmentationIndicator() : null;
	}

	@Override
	public N4TouchAreaType getAugmentationRowTouchAreaConfig()
	{
		N4CollectionViewTilesBodyType.N4TileGroupConfig.N4TileSectionConfig.N4ItemConfig.N4ContentBoxConfig.N4ImageConfig cfg = (N4CollectionViewTilesBodyType.N4TileGroupConfig.N4TileSectionConfig.N4ItemConfig.N4ContentBoxConfig.N4ImageConfig)getBoxConfig();
		return cfg != null ? cfg.get_AugmentationRowTouchArea() : null;
	}

	@Override
	public N4MultiselectCheckmarkType getMultiselectCheckmarkConfig()
	{
		N4CollectionViewTilesBodyType.N4TileGroupConfig.N4TileSectionConfig.N4ItemConfig.N4ContentBoxConfig.N4ImageConfig cfg = (N4CollectionViewTilesBodyType.N4TileGroupConfig.N4TileSectionConfig.N4ItemConfig.N4ContentBoxConfig.N4ImageConfig)getBoxConfig();
		return cfg != null ? cfg.get_overlays_MultiselectCheckmark() : null;
	}

    @Override
    protected void onUpdateConfig(N4BoxType config)
    {
        N4CollectionViewTilesBodyType.N4TileGroupConfig.N4TileSectionConfig.N4ItemConfig.N4ContentBoxConfig.N4ImageConfig cfg = (N4CollectionViewTilesBodyType.N4TileGroupConfig.N4TileSectionConfig.N4ItemConfig.N4ContentBoxConfig.N4ImageConfig) config;
        // The helpers and the overlay receive their sub-configs before the base class handles the
        // full config.
        m_augmentationRowHelperViews.updateConfig(
                cfg.get_AugmentationRowTouchArea(),
                cfg.opt_AugmentationIndicator(),
                cfg.get_overlays_AugmentationRowCloseButton());
        m_multiselectCheckmarkerHelperView.updateConfig(
                cfg.get_overlays_MultiselectCheckmark());
        m_overlayView.updateConfig(cfg.get_Overlay());
        super.onUpdateConfig(cfg);
    }

	@Override
	public N4ViewGroup getAugmentationRowHelperContainerView()
	{
		// The tile image is itself the parent for the augmentation-row and checkmark views.
		return this;
	}

	@Override
	public N4ViewGroup getMultiselectCheckmarkContainerView()
	{
		return this;
	}
}
