/*
 * A paging container for toolbox selection views that uses an
 * N4SelectionComponentPageContainerView as its page container. The add and remove methods delegate
 * to that container. The config update sends the page container and paging indicator configs down
 * before the superclass applies the rest.
 */
package com.n4.framework.view.toolbox;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SelectionComponentType;
import com.n4.framework.view.pageing.N4PagingContainerView;
import com.n4.framework.view.selections.toolbox.N4ToolboxSelectionView;

public class N4SelectionComponentPagingContainerView extends N4PagingContainerView {
    public N4SelectionComponentPagingContainerView(Context context) {
        // The page container is created here and passed up, so the typed getter's cast always
        // holds for containers built by this constructor.
        super(context, new N4SelectionComponentPageContainerView(context));
    }

    @Override
    public N4SelectionComponentPageContainerView getPageContainerView() {
        return (N4SelectionComponentPageContainerView)super.getPageContainerView();
    }

    public void addSelectionView(N4ToolboxSelectionView<?, ?> selectionView) {
        getPageContainerView().addSelectionView(selectionView);
    }

    public void removeSelectionView(N4ToolboxSelectionView<?, ?> selectionView) {
        getPageContainerView().removeSelectionView(selectionView);
    }

    public void removeAllSelectionViews() {
        getPageContainerView().removeAllSelectionViews();
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        N4SelectionComponentType.N4PagingContainerConfig config = (N4SelectionComponentType.N4PagingContainerConfig)boxConfig;

        m_pageContainerView.updateConfig(config.get_PageContainer());
        m_pagingIndicatorView.updateConfig(config.get_PagingIndicator());

        super.onUpdateConfig(config);
    }
}
