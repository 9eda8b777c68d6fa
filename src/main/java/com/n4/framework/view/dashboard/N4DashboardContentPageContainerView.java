/*
 * Pages the dashboard's widget views into a grid of columns by rows. The page count is computed
 * from the widget list owned by the dashboard content view. Each page view is built only when the
 * pager first asks for it, and is filled with its slice of widgets. Repaging clears all pages and
 * allocates a fresh, empty page array, so every page is rebuilt from the current widget list. Page
 * caching is turned off.
 */
package com.n4.framework.view.dashboard;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DashboardContentType;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.pageing.N4PageContainerView;

import java.util.ArrayList;

@SuppressWarnings({"unused","rawtypes","unchecked"})
public class N4DashboardContentPageContainerView extends N4PageContainerView {

    private N4DashboardContentView m_dashboardContentView;
    private N4DashboardContentPageView[] m_pages;

    private int m_columnCount;
    private int m_rowCount;
    // Product of the grid sizes, kept so paging and slicing do not recompute it.
    private int m_itemsPerPage;

    public N4DashboardContentPageContainerView(Context context, N4DashboardContentView dashboardContentView) {
        super(context);
        m_dashboardContentView = dashboardContentView;
    }

    public void setGridLayout(int columnCount, int rowCount) {
        // Repages only when the grid size changes. For example, a 3x2 grid gives 6 items per page.
        if (m_columnCount != columnCount || m_rowCount != rowCount) {
            m_columnCount = columnCount;
            m_rowCount = rowCount;
            m_itemsPerPage = columnCount * rowCount;
            requestPaging();
        }
    }

    @Override
    public N4DashboardContentPageView getCurrentPageView() {
        return (N4DashboardContentPageView) super.getCurrentPageView();
    }

    private final N4DashboardContentPageView createPageView() {
        N4DashboardContentPageView pageView = new N4DashboardContentPageView(getContext(),this,m_dashboardContentView);
        pageView.setColumnCount(m_columnCount);
        pageView.setRowCount(m_rowCount);
        return pageView;
    }

    @Override
    protected View getPageView(int pageIndex) {
        // Builds the page on first request and fills it from pageIndex times the page size. With 6
        // per page, page 2 gets widgets 12 to 17.
        N4DashboardContentPageView pageView = m_pages[pageIndex];
        if (pageView == null) {
            pageView = createPageView();
            pageView.fillPage(pageIndex * m_itemsPerPage,m_itemsPerPage);
            m_pages[pageIndex] = pageView;
        }
        return pageView;
    }

    @Override
    protected int onPaging(boolean doDataUpdate, int oldPageCount, int newPageCount) {

        // Widgets are detached from every old page before the array is replaced, so they can be
        // added to new pages later.
        removeAllItems();

        N4DashboardContentPageView[] pages = m_pages;
        if (pages != null) {
            for (N4DashboardContentPageView page : pages) {
                if (page != null) {
                    page.removeAllItems();
                }
            }
        }

        // With no widgets there is still one, empty page.
        int pageCount = 1;
        ArrayList<N4DashboardWidgetView> dashboardWidgetViews = m_dashboardContentView.getDashboardWidgetViews();
        if (dashboardWidgetViews != null && dashboardWidgetViews.size() > 0) {
            int itemCount = dashboardWidgetViews.size();
            // Rounds up. For example, 14 widgets at 6 per page gives 2 pages plus 1 for the
            // remainder of 2, so 3 pages.
            pageCount = itemCount / m_itemsPerPage;
            if ((itemCount % m_itemsPerPage) != 0) {
                pageCount++;
            }
        }

        // All slots start null, so getPageView rebuilds each page lazily from the current widget
        // list.
        m_pages = new N4DashboardContentPageView[pageCount];

        return pageCount;
    }

    @Override
    protected void onUpdatePageCount(int pageCount) {

    }

    @Override
    protected void onUpdateItemConfig(N4BoxType itemConfig, N4ViewHandler itemHandler) {
        N4DashboardContentType.N4PagingContainerConfig.N4PageContainerConfig config = (N4DashboardContentType.N4PagingContainerConfig.N4PageContainerConfig) itemConfig;
        // Page views get the Page section of the container config; other items use the default
        // handling.
        if (itemHandler instanceof N4DashboardContentPageView) {
            itemHandler.updateConfig(config.get_Page());
        } else {
            super.onUpdateItemConfig(config, itemHandler);
        }
    }

    @Override
    public boolean doPageCaching() {
        return false;
    }

    @Override
    public boolean isPageCachingSupported() {
        return false;
    }
}
