/*
 * Spreads a list of grid item views over as many page views as their height needs. Adding or
 * removing an item only records it and asks for paging; onPaging then rebuilds all pages from
 * m_items, measuring each page as items go in, and getPageView serves those pages by index.
 */
package com.n4.framework.view.popup;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SystemOverlayGridContentType;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.pageing.N4PageContainerView;

import java.util.ArrayList;

public class N4SystemOverlayGridContentPageContainerView extends N4PageContainerView {

	/**
	 * Item views in insertion order, the source for every paging pass; m_pages holds the page
	 * views that the last pass built.
	 */
	private ArrayList<N4SystemOverlayGridContentPageItemContainerItemView<?>> m_items = new ArrayList<N4SystemOverlayGridContentPageItemContainerItemView<?>>(4);
	private ArrayList<N4SystemOverlayGridContentPageView> m_pages = new ArrayList<N4SystemOverlayGridContentPageView>(2);

    /*
     * Construction.
     */

	public N4SystemOverlayGridContentPageContainerView(Context context) {
		super(context);
	}

    /*
     * New methods for add and remove of views.
     */

	public void addItemView(N4SystemOverlayGridContentPageItemContainerItemView<?> pageItemView) {

		m_items.add(pageItemView);
		requestPaging();
	}

	public void removeItemView(N4SystemOverlayGridContentPageItemContainerItemView<?> pageItemView) {

		m_items.remove(pageItemView);
		requestPaging();
	}

    /*
     * Implement the page view for single page views.
     */

	@Override
	protected View getPageView(int pageIndex) {
		return m_pages.get(pageIndex);
	}

    /*
     * Implement the paging.
     */

	@Override
	public int onPaging(boolean first, int parentPageWidth, int parentPageHeight) {

		super.removeAllItems();

		for (N4SystemOverlayGridContentPageView pageView : m_pages) {
			pageView.getItemContainerView().removeAllItems();
		}

		m_pages.clear();

		N4ViewOptions vo = getViewOptions();
		// During paging, unspecified heights are measured as content; the previous setting is kept
		// here and put back once paging ends.
		boolean oldOverruleUnspecifiedHeightAsContent = vo.setOverruleUnspecifiedHeightAsContent(true);
		Context context = getContext();
		N4SystemOverlayGridContentPageView pageView = new N4SystemOverlayGridContentPageView(context);
		m_pages.add(pageView);
		super.addItem(pageView);
		// Measuring the still empty first page against the parent page height gives
		// availableHeight, the limit that every page is checked against.
		super.onMeasureChildren(parentPageWidth, parentPageHeight);

		int availableHeight = pageView.getMeasuredHeight();

		for (N4SystemOverlayGridContentPageItemContainerItemView<?> itemView : m_items) {

			pageView.getItemContainerView().addItem(itemView);
			// Remeasured with a height of 0, so the page reports the height its items take.
			super.onMeasureChildren(parentPageWidth, 0);

			if (pageView.getMeasuredHeight() > availableHeight) {

				N4SystemOverlayGridContentPageView pageViewNEW = null;

				// A new page is started only when the overflowing page holds more than one item.
				// Otherwise the item stays where it was added and no page is created.
				if (1 < pageView.getItemContainerView().getChildCount()) {
					// Example: items A, B and C fit a height of 300 until C makes the page 340; C
					// leaves this page and starts a new one, which becomes the page that later
					// items fill.
					super.removeItem(pageView);
					pageView.getItemContainerView().removeView(itemView);

					pageViewNEW = new N4SystemOverlayGridContentPageView(context);
					pageViewNEW.getItemContainerView().addItem(itemView);
					super.addItem(pageViewNEW);
				}

				if (null != pageViewNEW) {
					pageView = pageViewNEW;
					m_pages.add(pageView);
					// On a first pass, paging stops as soon as a second page exists, leaving the
					// remaining items unplaced.
					if (first && 1 < m_pages.size()) {
						break;
					}
				}
			}
		}

		vo.setOverruleUnspecifiedHeightAsContent(oldOverruleUnspecifiedHeightAsContent);

		setEstimatedNextCurrentView(pageView);

		// The count of pages built by this pass.
		return m_pages.size();
	}

    /*
     * Item config updates.
     */

	/** {@inheritDoc} */
	@Override
	protected void onUpdateItemConfig(N4BoxType itemTypeOrFactory, N4ViewHandler itemNode) {

		N4SystemOverlayGridContentType.N4GridConfig.N4PagingContainerConfig.N4PageContainerConfig pageCDO = (N4SystemOverlayGridContentType.N4GridConfig.N4PagingContainerConfig.N4PageContainerConfig) itemTypeOrFactory;

		if (itemNode instanceof N4SystemOverlayGridContentPageView) {
			itemNode.updateConfig(pageCDO.get_Page());

		} else {
			super.onUpdateItemConfig(itemTypeOrFactory, itemNode);
		}
	}
}
