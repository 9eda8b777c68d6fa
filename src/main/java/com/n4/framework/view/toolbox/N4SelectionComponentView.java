/*
 * The top-level view of a selection component. It holds one paging container and fills it with
 * views that the component's selections create. setAPI rebuilds that content each time it is
 * called, and the add and remove methods pass straight to the paging container, whose page
 * container does the paging.
 */
package com.n4.framework.view.toolbox;

import android.content.Context;

import com.n4.framework.ui_api.ui.selections.toolbox.SelectionComponent;
import com.n4.framework.ui_api.ui.selections.toolbox.ToolboxSelection;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SelectionComponentType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.selections.toolbox.N4ToolboxSelectionView;

public class N4SelectionComponentView extends N4FlowLayout {
    private N4SelectionComponentPagingContainerView m_pagingContainerView;

    public N4SelectionComponentView(Context context) {
        super(context);

        m_pagingContainerView = new N4SelectionComponentPagingContainerView(context);
        addView(m_pagingContainerView);
    }

    public void setAPI(SelectionComponent componentApi) {
        // Existing views are removed first, so calling setAPI again replaces the content instead
        // of appending to it. A null selections list leaves the component empty.
        removeAllSelectionViews();

        if (componentApi.selections != null) {
            Context context = getContext();
            for (ToolboxSelection selection : componentApi.selections) {
                // Each selection creates its own view, and the views are added in the list's
                // order, which is their page order.
                N4ToolboxSelectionView<?, ?> selectionView = selection.impl_createView(context);
                addSelectionView(selectionView);
            }
        }
    }

    public void addSelectionView(N4ToolboxSelectionView<?, ?> selectionView) {
        m_pagingContainerView.addSelectionView(selectionView);
    }

    public void removeSelectionView(N4ToolboxSelectionView<?, ?> selectionView) {
        m_pagingContainerView.removeSelectionView(selectionView);
    }

    public void removeAllSelectionViews() {
        m_pagingContainerView.removeAllSelectionViews();
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        // Only the paging container gets a child config; a config of another type throws
        // ClassCastException.
        N4SelectionComponentType config = (N4SelectionComponentType)boxConfig;

        m_pagingContainerView.updateConfig(config.get_PagingContainer());

        super.onUpdateConfig(config);
    }
}
