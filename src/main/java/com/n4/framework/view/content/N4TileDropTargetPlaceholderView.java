/*
 * Drop-target placeholder shaped like a tile, made of an image placeholder and a plain label
 * placeholder. As in the tile content box, each measure pass takes the image height from the
 * nearest N4CollectionGridView ancestor's aspect ratio and this view's width, so the placeholder
 * image matches a tile of the same width. The label placeholder gets the natural height of the
 * attached measure view, or 24 when none is attached.
 */
package com.n4.framework.view.content;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionViewTilesBodyType;
import com.n4.framework.view.N4ContainerView;
import com.n4.framework.view.N4View;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.draganddrop.N4DropTargetPlaceholderView;

public class N4TileDropTargetPlaceholderView extends N4DropTargetPlaceholderView
{
	public N4TileDropTargetPlaceholderView(Context context)
	{
		super(context);

		m_imagePlaceholderView = new N4TileImagePlaceholderView(context);
		addView(m_imagePlaceholderView);

		m_labelPlaceholderView = new N4View(context);
		addView(m_labelPlaceholderView);
	}

	@Override
	protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec)
	{
		// Reset on every pass so a height from an earlier pass is not reused when no grid ancestor
		// is found.
		m_imageHeight = -1;

		// the image height follows the cell aspect ratio of the enclosing grid
		View parent = getNextViewParent(this);
		while (parent != null)
		{
			if (parent instanceof N4CollectionGridView)
			{
				// Uses the same calculation as N4TileContentBoxView, so a tile and its placeholder
				// get equal image heights at equal widths.
				m_imageHeight = N4CollectionGridView.calcCellHeight(MeasureSpec.getSize(widthMeasureSpec), ((N4CollectionGridView) parent).getAspectRatio());
				break;
			}

			parent = getNextViewParent(parent);
		}

		// Computed before the base measurement so it is ready if getChildHeight is called during
		// that pass.
		super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public int getChildHeight(N4ViewHandler viewHandler, N4ViewOptions options, N4BoxType childConfig)
	{
		if (viewHandler == m_imagePlaceholderView)
		{
			if (-1 != m_imageHeight)
				return m_imageHeight;
		}
		else if (viewHandler == m_labelPlaceholderView)
		{
			N4ContainerView labelPlaceholderView = getAttachedMeasureView();
			if (labelPlaceholderView != null)
			{
				// Measured with UNSPECIFIED in both directions, so the height is the measure
				// view's natural size, whatever room this placeholder has.
				labelPlaceholderView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
				int measuredHeight = labelPlaceholderView.getMeasuredHeight();
				return measuredHeight;
			}

			// The 24 applies only when no measure view is attached; a measured height below 24 is
			// returned unchanged.
			return 24; // define a minimum height
		}

		return super.getChildHeight(viewHandler, options, childConfig);
	}

	@Override
	protected void onUpdateConfig(N4BoxType c)
	{
		final N4CollectionViewTilesBodyType.N4TileGroupConfig.N4TileSectionConfig.N4PlaceholderConfig config = (N4CollectionViewTilesBodyType.N4TileGroupConfig.N4TileSectionConfig.N4PlaceholderConfig) c;

		// Both placeholders are configured before the base update.
		m_imagePlaceholderView.updateConfig(config.get_ImagePlaceholder());
		m_labelPlaceholderView.updateConfig(config.get_LabelPlaceholder());

		super.onUpdateConfig(config);
	}

	private N4TileImagePlaceholderView m_imagePlaceholderView;
	private N4View m_labelPlaceholderView;
	private int m_imageHeight;
}
