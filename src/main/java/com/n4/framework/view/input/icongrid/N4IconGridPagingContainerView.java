/*
 * Wraps a new icon grid page container in the generic paging container and passes each part its
 * own slice of the paging config.
 */
package com.n4.framework.view.input.icongrid;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputMethodsType;
import com.n4.framework.view.pageing.N4PagingContainerView;

public class N4IconGridPagingContainerView extends N4PagingContainerView {

    public N4IconGridPagingContainerView(Context context) {
        super(context, new N4IconGridPageContainerView(context));
    }

    @Override
    public N4IconGridPageContainerView getPageContainerView() {

        // The cast relies on the page container handed to the base class by the constructor.
        return (N4IconGridPageContainerView) super.getPageContainerView();
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {

        N4InputMethodsType.N4InputMethodContainerConfig.N4IconGridConfig.N4PagingContainerConfig pagingConfig = (N4InputMethodsType.N4InputMethodContainerConfig.N4IconGridConfig.N4PagingContainerConfig) config;

        // Both fields come from the base class; each gets its own sub-config before the base class
        // handles the rest, and any other config type throws ClassCastException.
        m_pageContainerView.updateConfig(pagingConfig.get_PageContainer());
        m_pagingIndicatorView.updateConfig(pagingConfig.get_PagingIndicator());

        super.onUpdateConfig(pagingConfig);
    }
}
