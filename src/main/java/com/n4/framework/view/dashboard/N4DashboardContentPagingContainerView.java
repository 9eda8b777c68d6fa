/*
 * Pairs the dashboard page container with a paging indicator. onUpdateConfig splits its config
 * between the page container and the indicator before applying the rest itself.
 */
package com.n4.framework.view.dashboard;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DashboardContentType;
import com.n4.framework.view.pageing.N4PagingContainerView;

@SuppressWarnings({"unused","rawtypes","unchecked"})
public class N4DashboardContentPagingContainerView extends N4PagingContainerView {

    public N4DashboardContentPagingContainerView(Context context, N4DashboardContentView dashboardContentView) {
        super(context,new N4DashboardContentPageContainerView(context,dashboardContentView));
    }

    @Override
    public N4DashboardContentPageContainerView getPageContainerView() {
        return (N4DashboardContentPageContainerView) super.getPageContainerView();
    }

    @Override
    protected void onUpdateConfig(N4BoxType updatedBoxType) {
        N4DashboardContentType.N4PagingContainerConfig config = (N4DashboardContentType.N4PagingContainerConfig) updatedBoxType;
        // The children are configured before super, each with its own section of the
        // paging-container config.
        m_pageContainerView.updateConfig(config.get_PageContainer());
        m_pagingIndicatorView.updateConfig(config.get_PagingIndicator());
        super.onUpdateConfig(config);
    }
}
