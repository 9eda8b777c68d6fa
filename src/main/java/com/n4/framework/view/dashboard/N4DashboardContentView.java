/*
 * Root dashboard view that owns the list of widget views and a paging container that lays them out
 * on pages. setAPI builds one widget view per widget supplied by the API delegate and then
 * requests repaging. The page container and page views read the widget list back through
 * getDashboardWidgetViews. The grid size comes from a dashboard layout requested from the
 * surrounding views during config updates, and the widgets are laid out in that grid.
 */
package com.n4.framework.view.dashboard;

import android.content.Context;

import com.n4.framework.ui_api.ui.content.dashboard.DashboardContent;
import com.n4.framework.ui_api.ui.widgets.WidgetBase;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DashboardContentType;
import com.n4.framework.uidl.generated.N4dashboardLayout;
import com.n4.framework.view.N4DynamicContentSizeView;
import com.n4.framework.view.N4RequestDashboardLayoutContextInfo;
import com.n4.framework.view.N4ViewHelper;

import java.util.ArrayList;

@SuppressWarnings({"unused","rawtypes","unchecked"})
public class N4DashboardContentView extends N4DynamicContentSizeView {

    private N4dashboardLayout m_dashboardLayout;

    private N4DashboardContentPagingContainerView m_pagingContainerView;
    // Null until the first widget is added. The pages read this list directly, so it must be
    // current before paging runs.
    private ArrayList<N4DashboardWidgetView> m_itemViews;

    public N4DashboardContentView(Context context) {
        super(context, 12);

        m_pagingContainerView = new N4DashboardContentPagingContainerView(context,this);
        addView(m_pagingContainerView);
    }

    public void setAPI(DashboardContent api) {
        Context context = getContext();

        // Starts a new list so a repeated setAPI does not add to the previous widgets. Repaging
        // then detaches the old views from the pages.
        m_itemViews = null;

        int widgetCount = api.delegate.getNumberOfWidgets(api);
        for (int i = 0; i < widgetCount; i++) {
            WidgetBase widget = api.delegate.getWidgetForIndex(api,i);
            N4DashboardWidgetView widgetView = new N4DashboardWidgetView(context);
            widgetView.setAPI(widget);
            addDashboardWidgetView(widgetView);
        }

        // Paging happens only after the whole list is built, so the page count reflects every
        // widget.
        getPageContainerView().requestPaging();
    }

    public void addDashboardWidgetView(N4DashboardWidgetView widgetView) {
        if (m_itemViews == null) {
            m_itemViews = new ArrayList<>();
        }
        m_itemViews.add(widgetView);
    }

    public N4DashboardWidgetView getDashboardWidgetView(int widgetIndex) {
        // Returns null when there are no widgets or the index is too large.
        if (m_itemViews != null && widgetIndex < m_itemViews.size()) {
            return m_itemViews.get(widgetIndex);
        }
        return null;
    }

    public ArrayList<N4DashboardWidgetView> getDashboardWidgetViews() {
        return m_itemViews;
    }

    public void refreshWidgetData() {
        if (m_itemViews != null) {
            m_itemViews.forEach(view -> view.refreshComponentData());
        }
    }


    private final void apiInitStep2() {
        // The grid is set only once a layout is known; setGridLayout ignores sizes that have not
        // changed.
        if (m_dashboardLayout != null) {
            getPageContainerView().setGridLayout(m_dashboardLayout.get_numberOfColumns(),m_dashboardLayout.get_numberOfRows());
        }
    }

    public N4DashboardContentPagingContainerView getPagingContainerView() {
        return m_pagingContainerView;
    }

    public N4DashboardContentPageContainerView getPageContainerView() {
        return m_pagingContainerView.getPageContainerView();
    }

    @Override
    protected void onUpdateConfig(N4BoxType updatedBoxType) {
        N4DashboardContentType config = (N4DashboardContentType) updatedBoxType;


        N4RequestDashboardLayoutContextInfo ci = new N4RequestDashboardLayoutContextInfo();
        // If no surrounding view answers the layout request, the previous layout and grid stay as
        // they are.
        if (N4ViewHelper.requestViewContextInfo(this,ci)) {
            m_dashboardLayout = ci.getDashboardLayout();
            apiInitStep2();
        }

        m_pagingContainerView.updateConfig(config.get_PagingContainer());

        super.onUpdateConfig(config);
    }
}
