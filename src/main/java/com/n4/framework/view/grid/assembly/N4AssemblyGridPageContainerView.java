/*
 * Splits the grid's items into fixed-size pages and builds each page only when it is first asked
 * for. onPaging runs during measuring. It clears all pages and measures one reusable initial page
 * to learn how many columns and rows fit. From that it derives the items per page, then the page
 * count from either the grid API's highest position or the list of UIDL item views, and allocates
 * an empty page array. getPageView fills a page from its first item position on first request,
 * handing out the measured initial page for the first one it builds. The update methods refresh
 * pages already built, and caching preloads images for nearby pages that are not built yet.
 */
package com.n4.framework.view.grid.assembly;

import android.content.Context;
import android.view.View;

import com.n4.framework.factory.ImageLoadSize;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.ui_api.ui.grids.assembly.AssemblyGridBase;
import com.n4.framework.uidl.generated.N4AssemblyGridType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.desktop.N4ScreenView;
import com.n4.framework.view.draganddrop.N4DragAndDropHelper;
import com.n4.framework.view.pageing.N4PageContainerView;
import com.n4.framework.view.widget.N4ImageView;

import java.util.ArrayList;

public class N4AssemblyGridPageContainerView<T> extends N4PageContainerView
{
	/**
	 * Indexed by slot and consulted only when the grid has no API, both for the item count in
	 * onPaging and when pages fill their slots; null until the first add, which counts as zero
	 * items.
	 */
	private ArrayList<N4ViewGroup> m_itemViews; // used for uidl only
	/**
	 * One entry per page, null until getPageView builds that page; onPaging replaces it with a
	 * fresh all-null array, so every page is rebuilt after a re-measure.
	 */
	private N4AssemblyGridPageView<T>[] m_pages;
	/**
	 * Column count times row count of the measured initial page, forced to at least 1 by onPaging;
	 * page n starts at item n * m_itemsPerPage.
	 */
	private int m_itemsPerPage = -1;
	/**
	 * Measured in onPaging and given to the first page slot getPageView builds, then cleared, so
	 * the measured view is reused instead of discarded.
	 */
	private N4AssemblyGridPageView<T> m_initialPageView;
	private final N4AssemblyGridBaseView<T> m_gridView;

	public N4AssemblyGridPageContainerView(Context context, N4AssemblyGridBaseView<T> gridView)
	{
		super(context);
		m_gridView = gridView;
	}

	@Override
	public void onStartDragAndDropPaging(N4DragAndDropHelper dragAndDropHelper)
	{
		super.onStartDragAndDropPaging(dragAndDropHelper);
		m_gridView.onStartDragAndDropPaging(dragAndDropHelper);
	}

	public void addN4DMLItemView(N4ViewGroup viewGroup)
	{
		if (m_itemViews == null)
			m_itemViews = new ArrayList<N4ViewGroup>();
		m_itemViews.add(viewGroup);
	}

	/**
	 * Returns null past the last added view or when none was added; fillPage turns that null into
	 * a placeholder.
	 */
	public N4ViewGroup getN4DMLItemView(int nPos)
	{
		if ((m_itemViews != null) && (nPos < m_itemViews.size()))
			return m_itemViews.get(nPos);
		return null;
	}

	@Override
	public N4AssemblyGridPageView<T> getCurrentPageView()
	{
		return (N4AssemblyGridPageView<T>) super.getCurrentPageView();
	}

	private final N4AssemblyGridPageView<T> createPageView()
	{
		N4AssemblyGridPageView<T> page = new N4AssemblyGridPageView<T>(getContext(), this, m_gridView);
		page.setDisplayMode(m_gridView.getDisplayMode());
		page.setItemSize(m_gridView.getItemSize());
		return page;
	}

	@Override
	protected View getPageView(int nPage)
	{
		// Requires onPaging to have allocated m_pages and nPage to be below its length.
		N4AssemblyGridPageView<T> page = m_pages[nPage];
		if (page == null)
		{
			page = m_initialPageView;
			if (page != null)
			{
				m_initialPageView = null;
			}
			else
			{
				page = createPageView();
			}
			// Example: with 12 items per page, page 2 starts at item 24 and fillPage covers items
			// 24 to 35.
			int posItem = nPage * m_itemsPerPage;
			page.fillPage(posItem, m_itemsPerPage);
			m_pages[nPage] = page;
		}
		return page;
	}

	public final void updateGridItems()
	{
		if (m_pages != null)
		{
			int posItem = 0;
			// posItem advances for unbuilt (null) pages too, so each page keeps the position range
			// matching its index.
			for (N4AssemblyGridPageView<T> page : m_pages)
			{
				if (page != null)
					page.updatePage(posItem, m_itemsPerPage, 0);
				posItem += m_itemsPerPage;
			}
			m_gridView.onPagesUpdated();
		}
	}

	public final void updateGridItem(int posItem)
	{
		if (m_pages != null)
		{
			int start = 0;
			// Example with 12 per page and posItem 26: page 0 (start 0) and page 1 (start 12) do
			// not contain it, page 2 (start 24) gets updatePage(26, 1, 2), and the loop then stops
			// because start exceeds 26. If that page is not built, nothing is refreshed.
			for (N4AssemblyGridPageView<T> page : m_pages)
			{
				if (start > posItem)
					break;
				if (page != null)
				{
					if (posItem < start + m_itemsPerPage)
					{
						page.updatePage(posItem, 1, posItem - start);
					}
				}
				start += m_itemsPerPage;
			}
			m_gridView.onPagesUpdated();
		}
	}

	@Override
	protected void onUpdatePageCount(int totalPageCount)
	{
		// Keeps built pages up to the smaller of the old and new lengths, drops pages past the new
		// count and leaves new slots null; does nothing before the first paging.
		final N4AssemblyGridPageView<T>[] oldPages = m_pages;
		if (oldPages != null)
		{
			m_pages = (N4AssemblyGridPageView<T>[]) new N4AssemblyGridPageView[totalPageCount];
			int size = (oldPages.length < totalPageCount) ? oldPages.length : totalPageCount;
			System.arraycopy(oldPages, 0, m_pages, 0, size);
		}
	}

	@Override
	protected int onPaging(boolean changed, int widthMeasureSpec, int heightMeasureSpec)
	{
		// we remove all pages because itemsPerPage might change (depending if items fit into grid)
		super.removeAllItems();

		// we require at least one initial page
		N4AssemblyGridPageView<T> initialPageView = m_initialPageView;
		// The reused initial page is emptied so fillPage can append to it from scratch.
		if(initialPageView == null)
		{
			m_initialPageView = createPageView();
		}
		else
		{
			initialPageView.removeAllItems();
		}
		// While this is null, the update, resize and caching methods treat the grid as unpaged
		// until the new array is allocated below.
		m_pages = null;

		int availableWidth = MeasureSpec.getSize(widthMeasureSpec);
		int availableHeight = MeasureSpec.getSize(heightMeasureSpec);

		// Measured with EXACTLY specs at the full available size, so its calculated column and row
		// counts describe what fits in this container.
		addItem(m_initialPageView);
		m_initialPageView.measure(
				MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.EXACTLY));
		m_itemsPerPage = m_initialPageView.getCalculatedColumnCount() * m_initialPageView.getCalculatedRowCount();
		// A zero or negative product would break the page-count division below and the page start
		// positions.
		if (m_itemsPerPage <= 0)
			m_itemsPerPage = 1;

		int itemCount;
		AssemblyGridBase<T> api = m_gridView.getAPI();
		if (api != null)
		{
			int maxPos = m_gridView.calcMaxPos();

			// A negative max position means no items; otherwise positions 0..maxPos are counted,
			// including empty ones.
			itemCount = (maxPos >= 0 ? maxPos + 1 : 0);
		}
		else
		{
			itemCount = m_itemViews == null ? 0 : m_itemViews.size();
		}

		// Example: 25 items at 12 per page gives 2 full pages, remainder 1, so 3 pages.
		int fullPageCount = itemCount / m_itemsPerPage;
		int remainder = itemCount - (fullPageCount * m_itemsPerPage);
		int pageCount = fullPageCount + ((remainder > 0) ? 1 : 0);

		// Edit mode always adds one page, so an empty grid still gets 1; outside edit mode an
		// empty grid gets one page of placeholders.
		if (m_gridView.isInEditMode())
			pageCount = pageCount + 1; // one extra page in edit mode
		else
			if (pageCount == 0)
				pageCount = 1; // at least a single page

		m_pages = (N4AssemblyGridPageView<T>[]) new N4AssemblyGridPageView[pageCount];
		setEstimatedNextCurrentView(m_initialPageView);

		m_gridView.onPagesUpdated();

		return pageCount;
	}

	@Override
	public boolean isPageCachingSupported()
	{
		// Requires more than one page and an API, because doAdditionalPageCaching reads items
		// through the grid view.
		return ((m_pages != null) && (m_pages.length > 1) && (m_gridView.getAPI() != null));
	}

	@Override
	public boolean doAdditionalPageCaching()
	{
		// do additional caching
		if (m_pages != null)
		{
			N4ViewOptions viewOptions = getViewOptions();
			int currPage = getCurrPage();
			int pageNo = 0;
			int posItem = 0;
			for (N4AssemblyGridPageView<T> page : m_pages)
			{
				// Only unbuilt pages within two of the current page, excluding the current page,
				// are preloaded; with current page 3 that is pages 1, 2, 4 and 5.
				if ((pageNo != currPage) && ((pageNo >= currPage - 2) && (pageNo <= currPage + 2)))
				{
					if (page == null)
					{
						for (int i = 0; i < m_itemsPerPage; i++)
						{
							T item = m_gridView.getItem(posItem + i);
							if (item != null)
							{
								String imageURI = N4Factory.getInstance().getImageURI(m_gridView.getImageForItem(item),
										ImageLoadSize.LARGE);
								if (imageURI != null)
								{
									// Without a screen view, the preload is tagged with -1 instead
									// of a screen sequence number.
									int requestedSeq = -1;
									N4ScreenView screenView = getScreenView();
									if (screenView != null)
									{
										requestedSeq = screenView.getSequenceNumber();
									}
									N4ImageView.getBitmapCache().preloadBitmap(requestedSeq, imageURI, viewOptions.getScreenDensitiy());
								}
							}
						}
					}
				}

				posItem += m_itemsPerPage;
				pageNo++;
			}
		}
		// Always returns false, whether or not anything was preloaded.
		return false;
	}

	@Override
	protected void onUpdateItemConfig(N4BoxType config, N4ViewHandler viewHandler)
	{
		// Assumes the config is a page container config and gives each child its page section.
		viewHandler.updateConfig(((N4AssemblyGridType.N4PagingContainerConfig.N4PageContainerConfig) config).get_Page());
	}

}
