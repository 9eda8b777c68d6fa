/*
 * Grid page holding one slice of the dashboard's widget views, taken from the list owned by the
 * dashboard content view. The page container calls fillPage with a start index and page size.
 * onUpdateItemConfig gives each widget the page's widget config.
 */
package com.n4.framework.view.dashboard;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DashboardPageType;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.N4ViewHandler;

import java.util.ArrayList;

@SuppressWarnings({"unused","rawtypes","unchecked"})
public class N4DashboardContentPageView extends N4GridLayout {

    private final N4DashboardContentView m_dashboardContentView;

    public N4DashboardContentPageView(Context context, N4DashboardContentPageContainerView pageContainerView, N4DashboardContentView dashboardContentView) {
        super(context);
        m_dashboardContentView = dashboardContentView;
        setFixedRowGrid(true);
    }

    // Clears the page first so a refill does not add widgets twice. Indices past the end of the
    // list are skipped, so a last page starting at 12 with 6 slots and 14 widgets gets only
    // widgets 12 and 13.
    public final void fillPage(int startIndex, int itemsToAdd) {
        removeAllItems();

        ArrayList<N4DashboardWidgetView> dashboardWidgetViews = m_dashboardContentView.getDashboardWidgetViews();
        if (dashboardWidgetViews != null) {
            int itemCount = dashboardWidgetViews.size();
            for (int i = 0; i < itemsToAdd; i++) {
                int itemIndex = startIndex + i;
                if (itemIndex < itemCount) {
                    N4DashboardWidgetView dashboardWidgetView = dashboardWidgetViews.get(itemIndex);
                    addItem(dashboardWidgetView);
                }
            }
        }
    }

    @Override
    protected void onUpdateItemConfig(N4BoxType itemConfig, N4ViewHandler itemHandler) {
        N4DashboardPageType config = (N4DashboardPageType) itemConfig;
        // Only widget views get the Widget section; other items use the default handling.
        if (itemHandler instanceof N4DashboardWidgetView) {
            itemHandler.updateConfig(config.get_Widget());
        } else {
            super.onUpdateItemConfig(config, itemHandler);
        }
    }

}
