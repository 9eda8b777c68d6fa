/*
 * Places an overlay action area over the bottom of the parent header's image. It can hold one
 * custom action item, which is added or removed on demand. The area's vertical offset comes from
 * the parent's header-image height, its own measured height and a configured offset that is scaled
 * by the view options. Item configs for action views are taken from the area's Action config.
 */
package com.n4.framework.view.headercontainers;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4HeaderOverlayActionAreaType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;

public class N4HeaderOverlayActionAreaView extends N4FlowLayout
{
	private N4HeaderOverlayActionItemView    m_customActionView;
	private N4ViewAndApplingHeaderBaseView<?> m_parent;
	/**
	 * Stored already scaled, in the units that adjustOffsetY adds to pixel heights.
	 */
	private int                              m_offsetFromBottomOfHeaderImage;

	public N4HeaderOverlayActionAreaView(Context context)
	{
		super(context);
	}

	public N4HeaderOverlayActionItemView showCustomActionView(boolean show)
	{
		if (show)
		{
			// Repeated show calls reuse the existing item instead of adding a second one.
			if (m_customActionView == null)
			{
				N4HeaderOverlayActionItemView view = new N4HeaderOverlayActionItemView(getContext());
				addItem(view);
				m_customActionView = view;
			}
		}
		else
		{
			if (m_customActionView != null)
			{
				removeItem(m_customActionView);
				m_customActionView = null;
			}
		}
		return m_customActionView;
	}

	public void setParentView(N4ViewAndApplingHeaderBaseView<?> parent)
	{
		m_parent = parent;
	}

	/**
	 * Aligns the area's bottom with the image's bottom, then shifts it by the offset. Example:
	 * image 600, measured 80, offset 16 gives 536. setParentView must be called first.
	 */
	@Override
	public int adjustOffsetY(int offsetY)
	{
		// n.b. parameter "offsetY" IGNORED!
		return m_parent.getHeaderImageHeight() - getMeasuredHeight() + m_offsetFromBottomOfHeaderImage;
	}

	@Override
	protected void onUpdateItemConfig(N4BoxType config, N4ViewHandler view)
	{
		N4HeaderOverlayActionAreaType headerOverlayActionAreaConfig = (N4HeaderOverlayActionAreaType)config;

		// Overlay action items get the area's Action config. All other items fall back to the base
		// handling.
		if (view instanceof N4HeaderOverlayActionItemView)
			view.updateConfig(headerOverlayActionAreaConfig.get_Action());
		else
			super.onUpdateItemConfig(config, view);
	}

	@Override
	protected void onUpdateConfig(N4BoxType config)
	{
		N4HeaderOverlayActionAreaType headerOverlayActionAreaConfig = (N4HeaderOverlayActionAreaType)config;
		// The offset is scaled and stored before the base update, which may lay out and query
		// adjustOffsetY.
		m_offsetFromBottomOfHeaderImage = getViewOptions().scale(headerOverlayActionAreaConfig.get_offsetFromBottomOfHeaderImage());
		super.onUpdateConfig(config);
	}
}
