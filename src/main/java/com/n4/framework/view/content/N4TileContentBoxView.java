/*
 * Tile body laid out as a flow, with the image always as the first child and an optional label.
 * Each measure pass looks up the nearest N4CollectionGridView ancestor and works out the image
 * height from the measured width and that grid's aspect ratio. getChildHeight returns that height
 * for the image and leaves every other child to the base class.
 */
package com.n4.framework.view.content;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionViewTilesBodyType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.widget.N4ComplexLabelView;

public class N4TileContentBoxView extends N4FlowLayout
{
	public N4TileContentBoxView(Context context)
	{
		super(context);

		m_imageView = new N4TileImageView(context);
		// Inserted at index 0 so it stays ahead of the label when the label is added later.
		addView(m_imageView, 0);
	}

	public N4TileImageView getImageView()
	{
		return m_imageView;
	}

	public N4ComplexLabelView showLabelView(boolean isVisible)
	{
		// The field takes whatever the add or remove helper returns.
		m_labelView = isVisible ? _addN4View(m_labelView, N4ComplexLabelView.class, 14, -1)
				: _removeN4View(m_labelView);
		return m_labelView;
	}

	public N4ComplexLabelView getLabelView()
	{
		return m_labelView;
	}

	void showMultiSelectCheckMark(boolean isVisible)
	{
		m_imageView.showMultiSelectCheckMark(isVisible);
	}

	@Override
	protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec)
	{
		// Reset on every pass, so with no grid ancestor a height from an earlier pass is not
		// reused.
		m_imageHeight = -1;

		// the image height follows the cell aspect ratio of the enclosing grid
		View parent = getNextViewParent(this);
		while (parent != null)
		{
			if (parent instanceof N4CollectionGridView)
			{
				// Uses this view's width spec and stops at the nearest grid ancestor.
				m_imageHeight = N4CollectionGridView.calcCellHeight(MeasureSpec.getSize(widthMeasureSpec), ((N4CollectionGridView) parent).getAspectRatio());
				break;
			}

			parent = getNextViewParent(parent);
		}

		// The height is worked out before the base measurement so it is ready if getChildHeight is
		// called during that pass.
		super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public int getChildHeight(N4ViewHandler viewHandler, N4ViewOptions options, N4BoxType childConfig)
	{
		if (m_imageView == viewHandler)
		{
			// -1 means no grid ancestor was found, and the base height is used then.
			if (-1 != m_imageHeight)
				return m_imageHeight;
		}

		return super.getChildHeight(viewHandler, options, childConfig);
	}

	@Override
	protected void onUpdateConfig(N4BoxType c)
	{
		final N4CollectionViewTilesBodyType.N4TileGroupConfig.N4TileSectionConfig.N4ItemConfig.N4ContentBoxConfig config = (N4CollectionViewTilesBodyType.N4TileGroupConfig.N4TileSectionConfig.N4ItemConfig.N4ContentBoxConfig) c;
		m_imageView.updateConfig(config.get_Image());
		// The label field is reassigned from the helper, keyed by the same 14 that showLabelView
		// uses.
		m_labelView = _updateConfigN4View(m_labelView, config, 14);

		super.onUpdateConfig(config);
	}

	private N4TileImageView m_imageView;
	private N4ComplexLabelView m_labelView;
	private int m_imageHeight;
}
