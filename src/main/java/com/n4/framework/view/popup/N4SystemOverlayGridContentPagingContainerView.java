/*
 * A paging container whose page container is a grid content page container, created in the
 * constructor; it passes config down to that page container and to the paging indicator.
 */
package com.n4.framework.view.popup;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SystemOverlayGridContentType;
import com.n4.framework.view.pageing.N4PagingContainerView;

public class N4SystemOverlayGridContentPagingContainerView 
	extends N4PagingContainerView {

    /*
     * Construction.
     */

	public N4SystemOverlayGridContentPagingContainerView(Context context) {
		super(context, new N4SystemOverlayGridContentPageContainerView(context));
	}

    /*
     * Getting the content page container view.
     */

	@Override
	public N4SystemOverlayGridContentPageContainerView getPageContainerView() {
		// The cast relies on the page container being the one handed to the superclass in the
		// constructor.
		return (N4SystemOverlayGridContentPageContainerView)super.getPageContainerView();
	}

    /*
     * State updates.
     */

	/**
	 * Update the descendant views with their appropriate view data
	 * ({@link N4BoxType}).
	 */
	@Override
	protected void onUpdateConfig(N4BoxType nodeType) {

		N4SystemOverlayGridContentType.N4GridConfig.N4PagingContainerConfig pagingContainerConfig = (N4SystemOverlayGridContentType.N4GridConfig.N4PagingContainerConfig) nodeType;

		// The children get their parts of the config before the inherited update runs with the
		// whole paging container config.
		m_pageContainerView.updateConfig(pagingContainerConfig.get_PageContainer());
		m_pagingIndicatorView.updateConfig(pagingContainerConfig.get_PagingIndicator());

		super.onUpdateConfig(pagingContainerConfig);
	}
}
