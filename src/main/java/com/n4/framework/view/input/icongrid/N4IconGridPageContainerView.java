/*
 * Holds the ordered list of icon grid items and, on each paging pass, splits it into grid pages
 * sized by how many cells one page can fit. One page is measured first to learn its column and row
 * count; the items are then dealt out in order, the page holding the current item becomes the
 * current page, and the last page is filled with blank cells. It also owns which item is current,
 * unselecting the old one whenever it changes or the list is cleared.
 */
package com.n4.framework.view.input.icongrid;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputMethodsType;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.pageing.N4PageContainerView;

import java.util.ArrayList;

public class N4IconGridPageContainerView extends N4PageContainerView {

    /**
     * Order in this list is display order; every add or remove asks for a new paging pass.
     */
    private ArrayList<N4IconGridItemView> m_views;
    private ArrayList<N4IconGridPageView> m_pages;
    private N4IconGridItemView m_currView;

    public N4IconGridPageContainerView(Context context) {
        super(context);

        m_views = new ArrayList<>(8);
        m_pages = new ArrayList<>(4);
        m_currView = null;
    }

    public void addIconGridItemView(N4IconGridItemView view) {

        m_views.add(view);

        requestPaging();
    }

    public void addIconGridItemView(N4IconGridItemView view, int index) {

        m_views.add(index, view);

        requestPaging();
    }

    /**
     * Null is accepted and just clears the current item after unselecting the old one.
     */
    public void setCurrentIconGridItemView(N4IconGridItemView view, boolean preselected) {

        if( m_currView != null ) {
            m_currView.setNoSelection();
        }

        m_currView = view;

        if( m_currView != null ) {
            m_currView.setSelection(preselected);
        }
    }

    public void removeIconGridItemView(N4IconGridItemView view) {

        m_views.remove(view);

        requestPaging();
    }

    public void removeAllIconGridItemViews() {

        // The old current view is unselected and dropped together with the list, so it cannot stay marked.
        if( m_currView != null ) {
            m_currView.setNoSelection();
        }
        m_currView = null;

        m_views.clear();

        requestPaging();
    }

    @Override
    protected View getPageView(int pageIndex) {

        // Index into the pages built by the last onPaging; only the first page is added as an item
        // directly.
        return m_pages.get(pageIndex);
    }

    @Override
    public int onPaging(boolean quickEstimate, int widthMeasureSpec, int heightMeasureSpec) {

        super.removeAllItems();

        for( N4IconGridPageView pageView : m_pages ) {
            // Each old page is emptied before the list is cleared, so every item view leaves its
            // previous page before it is added to a new one.
            pageView.removeAllItems();
        }

        m_pages.clear();

        Context context = getContext();

        N4IconGridPageView currPage = new N4IconGridPageView(context);

        m_pages.add(currPage);

        addItem(currPage);

        // Measuring one page at the available size yields its computed grid; for example 3 columns
        // and 2 rows give 6 items per page.
        measureChildOld(getViewOptions(), currPage, View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec), View.MeasureSpec.AT_MOST, View.MeasureSpec.AT_MOST, 0, 0, null);

        int itemsPerPage = currPage.getCalculatedColumnCount() * currPage.getCalculatedRowCount();

        setEstimatedNextCurrentView(currPage);

        // A quick estimate returns 2 as soon as the items overflow one page, without building the
        // rest; otherwise the full pass runs.
        if( quickEstimate == true ) {
            int estimateItemCount = m_views.size();
            if( estimateItemCount > itemsPerPage ) {
                return 2;
            }
        }

        int itemCounter = 0;
        int currPageIndex = 0;

        for( N4IconGridItemView view : m_views ) {

            // A new page starts once the current one holds itemsPerPage items; with 6 per page, 14
            // items fill pages of 6, 6 and 2. The itemCounter > 0 test keeps the first item on the
            // first page even when itemsPerPage is 0, in which case each page takes one item.
            if( itemCounter > 0 && itemCounter >= itemsPerPage ) {
                currPage = new N4IconGridPageView(context);
                itemCounter = 0;
                m_pages.add(currPage);
            }

            if( view == m_currView ) {
                // Index of the page holding the current item; it stays 0 when there is no current
                // item.
                currPageIndex = m_pages.size() - 1;
            }

            currPage.addItem(view);

            itemCounter++;
        }

        // fill the last page with empty items
        while(itemCounter < itemsPerPage) {

            // In the 14 item example the last page gets 4 blank cells; with no items at all the
            // first page is filled entirely with blanks.
            currPage.addItem(new N4IconGridItemView(context, null));

            itemCounter++;
        }

        super.setCurrPage(currPageIndex);

        return m_pages.size();
    }

    @Override
    protected void onUpdateItemConfig(N4BoxType config, N4ViewHandler handler) {

        N4InputMethodsType.N4InputMethodContainerConfig.N4IconGridConfig.N4PagingContainerConfig.N4PageContainerConfig pageContainerConfig = (N4InputMethodsType.N4InputMethodContainerConfig.N4IconGridConfig.N4PagingContainerConfig.N4PageContainerConfig) config;

        // Every page receives the same page config from this container config.
        handler.updateConfig(pageContainerConfig.get_Page());
    }
}
