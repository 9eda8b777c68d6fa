/*
 * Builds one group of a tile collection from an optional header, a tile section that holds the
 * group's items and an optional more-action view. onUpdateConfig passes an N4TileGroupConfig's
 * GroupHeader, TileSection and MoreAction parts to those views. A split section gets the
 * TileSection part and the augmentation row its own part through onUpdateItemConfig. Split
 * sections are new N4TileSectionView instances that copy their values from the content section.
 */
package com.n4.framework.view.content;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionViewTilesBodyType;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.impl.N4GroupingViewGroupView;
import com.n4.framework.view.templatebasedlists.N4ItemListGroupHeaderView;
import com.n4.framework.view.widget.N4ListStateIndicatorView;
import com.n4.framework.view.widget.N4MoreActionView;

public class N4TileGroupView<T> extends N4CollectionCommonGroupView<T> implements N4GroupingViewGroupView
{
	private N4TileSectionView m_contentView;

	public N4TileGroupView(Context context)
	{
		super(context);
		// The content section exists from construction and is never replaced, so later calls use
		// it without a null check.
		m_contentView = new N4TileSectionView(context);
		m_contentView.setFixViewPositionInRow(true);
		addView(m_contentView);
	}

	public N4ItemListGroupHeaderView showHeaderView(boolean visible)
	{
		// The field takes whatever the add or remove helper returns, and onUpdateConfig configures
		// it only while it is non-null.
		m_headerView = visible ? _addN4View(m_headerView, N4ItemListGroupHeaderView.class, 13, 0) : _removeN4View(m_headerView);
		return m_headerView;
	}

	public N4TileSectionView getContentView()
	{
		return m_contentView;
	}

	public N4MoreActionView showMoreActionView(boolean isVisible)
	{
		return super.showMoreActionView(isVisible, 17);
	}

	@Override
	public N4ViewGroup getItemContentView()
	{
		return m_contentView;
	}

	@Override
	public Object getGroupValue()
	{
		return m_groupValue;
	}

	@Override
	protected N4ViewGroup createSplittedView(Context context)
	{
		N4TileSectionView view = new N4TileSectionView(context);
		// Copies its setup from the main content section before any config is applied.
		view.setupValuesFrom(m_contentView);

		final N4CollectionViewTilesBodyType.N4TileGroupConfig config = (N4CollectionViewTilesBodyType.N4TileGroupConfig) getBoxConfig();
		// With no box config yet, the split section keeps its copied values until a later update.
		if (config != null)
			view.updateConfig(config.get_TileSection());

		return view;
	}

	@Override
	protected void onUpdateItemConfig(N4BoxType itemConfig, N4ViewHandler itemView)
	{
		final N4CollectionViewTilesBodyType.N4TileGroupConfig previewGroupConfig = (N4CollectionViewTilesBodyType.N4TileGroupConfig) itemConfig;

		// Matches by identity, so only the current split view and augmentation row get these
		// parts, and every other child goes to the base class.
		if (itemView == getSplittedView())
			itemView.updateConfig(previewGroupConfig.get_TileSection());
		else if (itemView == getAugmentationRowView())
			itemView.updateConfig(previewGroupConfig.get_AugmentationRow());
		else
			super.onUpdateItemConfig(itemConfig, itemView);
	}

	@Override
	protected void onUpdateConfig(N4BoxType c)
	{
		final N4CollectionViewTilesBodyType.N4TileGroupConfig config = (N4CollectionViewTilesBodyType.N4TileGroupConfig) c;

		if (m_headerView != null)
			m_headerView.updateConfig(config.get_GroupHeader());

		m_contentView.updateConfig(config.get_TileSection());

		N4MoreActionView moreActionView = getMoreActionView();
		if (moreActionView != null)
			moreActionView.updateConfig(config.get_MoreAction());

		super.onUpdateConfig(config);
	}

	@Override
	public N4ListStateIndicatorView showListStateIndicatorView(boolean isVisible)
	{
		// Returns null without calling the base class, so no list-state indicator view is created
		// for this group.
		return null;
	}
}
