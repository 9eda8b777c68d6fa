/*
 * Lays out toolbox selection views on pages of a paging container. Views are kept in an ordered
 * list, and every add or remove requests a new paging pass. onPaging rebuilds every page from
 * scratch. It fills flow-layout pages in order and starts a new page whenever the current one
 * grows taller than an empty page measured under the container's height, then reports the page
 * count.
 */
package com.n4.framework.view.toolbox;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SelectionComponentType;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.pageing.N4PageContainerView;
import com.n4.framework.view.selections.toolbox.N4ToolboxSelectionView;

import java.util.ArrayList;

public class N4SelectionComponentPageContainerView extends N4PageContainerView {

    /**
     * Source list in display order; the pages are rebuilt from it, never edited in place.
     */
    private ArrayList<N4ToolboxSelectionView<?, ?>> m_views = new ArrayList<N4ToolboxSelectionView<?, ?>>(8);

    /**
     * Pages built by the latest onPaging; getPageView indexes into this list.
     */
    private ArrayList<N4SelectionComponentPageView> m_pages = new ArrayList<N4SelectionComponentPageView>(4);


    public N4SelectionComponentPageContainerView(Context context) {
        super(context);
    }

    public void addSelectionView(N4ToolboxSelectionView<?, ?> selectionView) {
        m_views.add(selectionView);
        requestPaging();
    }

    public void removeSelectionView(N4ToolboxSelectionView<?, ?> selectionView) {
        m_views.remove(selectionView);
        requestPaging();
    }

    public void removeAllSelectionViews() {
        // Clearing an already empty list does not request paging.
        if (m_views.size() > 0) {
            m_views.clear();
            requestPaging();
        }
    }

    @Override
    protected View getPageView(int pageIndex) {
        return m_pages.get(pageIndex);
    }

    @Override
    public int onPaging(boolean singlePageMode, int widthSpec, int heightSpec) {

        // Old pages are emptied so each selection view can be added to a new page without a
        // previous parent.
        super.removeAllItems();

        for (N4SelectionComponentPageView pageView : m_pages) {
            pageView.removeAllItems();
        }
        m_pages.clear();

        N4ViewOptions viewOptions = getViewOptions();
        // The flag is forced on during paging, and its earlier value is saved so it can be
        // restored afterwards.
        boolean overruleHeightAsContent = viewOptions.setOverruleUnspecifiedHeightAsContent(true);


        N4SelectionComponentPageView pageView = null;

        Context context = getContext();

        pageView = new N4SelectionComponentPageView(context);
        int maxHeight = 0;

        int itemCount = m_views.size();

        m_pages.add(pageView);
        super.addItem(pageView);

        // Measuring the empty first page under the real height spec gives the height limit for
        // every page.
        super.onMeasureChildren(widthSpec, heightSpec);
        maxHeight = pageView.getMeasuredHeight();


        for (int i = 0; i < itemCount; i++) {
            N4ToolboxSelectionView<?, ?> view = m_views.get(i);

            pageView.addItem(view);

            // A spec of 0 is unspecified in Android, so the page measures to its full content
            // height and overflow can be detected.
            super.onMeasureChildren(widthSpec, 0);
            if (pageView.getMeasuredHeight() > maxHeight && pageView.getChildCount() > 1) {
                super.removeItem(pageView);
                pageView.removeView(view);
                pageView = new N4SelectionComponentPageView(context);
                pageView.addItem(view);
                super.addItem(pageView);
                m_pages.add(pageView);
                // In single-page mode paging stops once a second page exists; views after that are
                // not placed.
                if (singlePageMode && m_pages.size() > 1) {
                    break;
                }
            }
        }

        viewOptions.setOverruleUnspecifiedHeightAsContent(overruleHeightAsContent);

        // The last page built becomes the estimated next current view.
        setEstimatedNextCurrentView(pageView);
        return m_pages.size();
    }

    @Override
    protected void onUpdateItemConfig(N4BoxType subBoxConfig, N4ViewHandler view) {
        N4SelectionComponentType.N4PagingContainerConfig.N4PageContainerConfig config = (N4SelectionComponentType.N4PagingContainerConfig.N4PageContainerConfig)subBoxConfig;
        view.updateConfig(config.get_Page());
    }
}
