/*
 * Paging container for the assembly grid. It creates a page container bound to the given grid
 * view, and on config update it passes the page-container and paging-indicator sections of the
 * paging config to those two views before the base update runs. The config must be a paging
 * container config, or the cast fails.
 */
package com.n4.framework.view.grid.assembly;

import android.content.Context;

import com.n4.framework.uidl.generated.N4AssemblyGridType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.pageing.N4PagingContainerView;

public class N4AssemblyGridPagingContainerView<T> extends N4PagingContainerView
{
	public N4AssemblyGridPagingContainerView(Context context, N4AssemblyGridBaseView<T> gridView)
	{
		super(context, new N4AssemblyGridPageContainerView<T>(context, gridView));
	}

	@Override
	public N4AssemblyGridPageContainerView<T> getPageContainerView()
	{
		return (N4AssemblyGridPageContainerView<T>) super.getPageContainerView();
	}

	@Override
	protected void onUpdateConfig(N4BoxType config)
	{
		N4AssemblyGridType.N4PagingContainerConfig cfg = (N4AssemblyGridType.N4PagingContainerConfig) config;
		m_pageContainerView.updateConfig(cfg.get_PageContainer());
		m_pagingIndicatorView.updateConfig(cfg.get_PagingIndicator());
		super.onUpdateConfig(cfg);
	}
}
