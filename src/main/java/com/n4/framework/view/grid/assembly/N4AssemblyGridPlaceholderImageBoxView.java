/*
 * Image-box placeholder: a flow layout that holds one overlay view, created at construction and
 * painted at level 1. On config update it casts the config to the image placeholder config and
 * passes its overlay section to the overlay before the base update; any other config type fails
 * the cast.
 */
package com.n4.framework.view.grid.assembly;

import android.content.Context;

import com.n4.framework.uidl.generated.N4AssemblyGridType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4View;

public class N4AssemblyGridPlaceholderImageBoxView extends N4FlowLayout
{
	private N4View m_overlayView;

	public N4AssemblyGridPlaceholderImageBoxView(Context context)
	{
		super(context);
		m_overlayView = new N4View(context);
		m_overlayView.setPaintLevel(1);
		addView(m_overlayView);
	}

	@Override
	protected void onUpdateConfig(N4BoxType config)
	{
		N4AssemblyGridType.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig.N4PlaceholderConfig.N4ImagePlaceholderConfig imgPlaceholderCfg = (N4AssemblyGridType.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig.N4PlaceholderConfig.N4ImagePlaceholderConfig) config;
		m_overlayView.updateConfig(imgPlaceholderCfg.get_Overlay());
		super.onUpdateConfig(config);
	}
}
