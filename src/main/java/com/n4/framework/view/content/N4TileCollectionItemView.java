/*
 * Tile item of a collection that wraps one N4TileContentBoxView created in the constructor.
 * Augmentation-row requests are passed on to the content box's image view and its helper views.
 * The multi-selected state shows the box's check mark. onUpdateConfig passes the item config's
 * ContentBox part down to the box.
 */
package com.n4.framework.view.content;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionViewTilesBodyType;

public class N4TileCollectionItemView<T> extends N4CollectionItemView<T>
{
	public N4TileCollectionItemView(Context context)
	{
		super(context);

		m_contentBoxView = new N4TileContentBoxView(context);
		addView(m_contentBoxView);

		// Registers this item as the internal action-click listener of the image's augmentation
		// helper views.
		m_contentBoxView.getImageView().getAugmentationRowHelperViews().setOnActionClickInternalListener(this);
	}

	public N4TileContentBoxView getContentBoxView()
	{
		return m_contentBoxView;
	}

	@Override
	public void showAugmentationRowCloseButtonView()
	{
		// This and the next two methods only ever show their views, passing true; helper
		// visibility is the one setting here that can be switched off.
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
	public void showAugmentationRowHelperView(boolean visible)
	{
		m_contentBoxView.getImageView().getAugmentationRowHelperViews().setVisible(visible);
	}

	@Override
	public void attachLongClickListener(View.OnLongClickListener longClickListener)
	{
		// The same listener goes on the item itself and on the image's helper views, so a long
		// press on either reaches it.
		super.setOnLongClickListener(longClickListener);
		m_contentBoxView.getImageView().getAugmentationRowHelperViews().attachLongClickListener(longClickListener);
	}

	@Override
	protected void onStateSelectionChanged(N4CollectionItemSelectionState selectionState)
	{
		// Only MULTI_SELECTED shows the check mark, and every other state hides it. This is done
		// before the base class handles the change.
		m_contentBoxView.showMultiSelectCheckMark(N4CollectionItemSelectionState.MULTI_SELECTED == selectionState);
		super.onStateSelectionChanged(selectionState);
	}

	@Override
	protected void onUpdateConfig(N4BoxType c)
	{
		final N4CollectionViewTilesBodyType.N4TileGroupConfig.N4TileSectionConfig.N4ItemConfig config = (N4CollectionViewTilesBodyType.N4TileGroupConfig.N4TileSectionConfig.N4ItemConfig) c;

		// The content box is configured before the base update.
		m_contentBoxView.updateConfig(config.get_ContentBox());

		super.onUpdateConfig(config);
	}

	private N4TileContentBoxView m_contentBoxView;
}
