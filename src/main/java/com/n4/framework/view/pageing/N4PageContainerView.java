/*
 * Keeps a paged view inside a switcher: it tracks the page count and current index, and attaches
 * the current page's view as its child. It reports page and count changes to the owning paging
 * container, which passes them to its dot indicator. Subclasses supply page views through
 * getPageView(int), and supply page counts through onPaging, which runs during measure after
 * requestPaging. Swipes run through the switcher callbacks getPageView(boolean) and onPageChanged,
 * which shift the cached neighbour views. A drag held over the left or right edge makes animated
 * page switches after a dwell time. setParent must be called before any page update, because every
 * update calls into the parent.
 */
package com.n4.framework.view.pageing;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.n4.framework.animation.N4Animation;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4SwitcherView;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.draganddrop.N4DragAndDropHelper;

public abstract class N4PageContainerView extends N4SwitcherView {

	/**
	 * Set by the paging container's constructor; page and count updates are forwarded to it
	 * without a null check.
	 */
	private N4PagingContainerView m_parent;
	
	/**
	 * Neighbour views last handed to the switcher; onPageChanged compares the shown view against
	 * them by identity to tell the swipe direction.
	 */
	private View m_nextView;
	private View m_prevView;
	private View m_currentView;
	/**
	 * A view prepared for an upcoming page that may already be attached; updateCurrentPage adopts
	 * it without adding it again when it matches the requested page.
	 */
	private View m_estimatedNextCurrentView;
	
	private int m_pageCount;
	private int m_currPage;
	
	private boolean m_needPaging = false;
	private boolean m_breakAfterOnePage = false;
	
	private N4DragAndDropHelper m_dragAndDropHelper = null;
    /**
     * Uptime in milliseconds when the drag entered an edge zone or last switched a page; -1 means
     * no dwell is being timed.
     */
    private long m_pagingCheckTime = -1L;
    /**
     * True until the first drag switch, so the first switch waits 250 ms and every later one waits
     * 1250 ms.
     */
    private boolean m_firstPagingCheckTime;

	public N4PageContainerView(Context context) {
		super(context);
	}
	
	public void setParent(N4PagingContainerView parent) {
		m_parent = parent;
	}
	
	public View getCurrentPageView() {
		return m_currentView;
	}
	
	public void setEstimatedNextCurrentView(View view) {
		// The old estimate is detached only while it is still this view's child.
		if (m_estimatedNextCurrentView != null && m_estimatedNextCurrentView.getParent() == this) {
			removeView(m_estimatedNextCurrentView);
		}
		m_estimatedNextCurrentView = view;
	}
	
	/**
	 * Every page view passes through here, so a handler without a box config gets an item config
	 * update requested before it is shown.
	 */
	protected View getInternalPageView(int page) {
		View view = getPageView(page);
		if (view instanceof N4ViewHandler) {
			N4ViewHandler handler = (N4ViewHandler) view;
			if (handler.getBoxConfig() == null) {
				requestUpdateItemConfig(handler);
			}
		}
		return view;
	}
	
	public int getPageCount() {
		return m_pageCount;
	}
	
	/**
	 * Does not change m_currPage; callers set it. If the requested view is the estimate, it is
	 * taken as already attached and replaces the current view. Otherwise the estimate is dropped,
	 * and a different view is swapped in with addView. The parent is told only when the view
	 * actually changes.
	 */
	private void updateCurrentPage(int page) {
		View view = getInternalPageView(page);
		if (view == m_estimatedNextCurrentView) {
			if (m_currentView != null && m_currentView.getParent() == this) {
				removeView(m_currentView);
			}
			m_currentView = m_estimatedNextCurrentView;
			m_estimatedNextCurrentView = null;
			
			m_parent.updateCurrPage(page);
		}
		else {
			if (m_estimatedNextCurrentView != null && m_estimatedNextCurrentView.getParent() == this) {
				removeView(m_estimatedNextCurrentView);
			}
			m_estimatedNextCurrentView = null;
			if (view != m_currentView) {
				if (m_currentView != null && m_currentView.getParent() == this) {
					removeView(m_currentView);
				}
				m_currentView = view;
				if (m_currentView != null) {
					addView(m_currentView);
					m_parent.updateCurrPage(page);
				}
			}
		}
	}

	/**
	 * Clamps the current page into the new range, e.g. page 5 with a new count of 3 becomes 2;
	 * with a count of 0 it becomes -1.
	 */
	public void updatePageCount(int pageCount) {
		int currPage = getCurrPage();
		if (m_pageCount != pageCount) {
			if (currPage >= pageCount) {
				currPage = pageCount - 1;
			}
			else if (currPage < 0) {
				currPage = 0;
			}
			m_pageCount = pageCount;
			m_nextView = null;
			m_prevView = null;

			m_parent.updatePageCount(pageCount);
			
			onUpdatePageCount(pageCount);
		}
		
		// Runs even when the count is unchanged, because paging may have rebuilt the page views.
		resetCachedViews();
		
		// An unchanged index still goes through updateCurrentPage, so a rebuilt view for the same
		// page replaces the one shown.
		if (currPage != getCurrPage()) {
			setCurrPage(currPage);
		}
		else {
			updateCurrentPage(currPage);
		}
	}

	public void setCurrPage(int page) {
		internalUpdateCurrPage(page, false);
	}
	
	public int getCurrPage() {
		return m_currPage;
	}
	
	@Override
	public boolean switchPage(int dir, boolean animated) {
		if (dir != 0) {
			if (dir < 0) {
				if (m_currPage >= 0) {
					return internalUpdateCurrPage(m_currPage - 1, animated);
				}
			}
			else {
				if (m_currPage + 1 < m_pageCount) {
					return internalUpdateCurrPage(m_currPage + 1, animated);
				}
			}
		}
		return false;
	}
	
	/**
	 * Clamping happens only when pages exist. A one-page step with animation is handed to
	 * switchPageAnimated and leaves m_currPage for onPageChanged, e.g. 2 to 3; a longer jump such
	 * as 2 to 5 switches at once.
	 */
	public boolean internalUpdateCurrPage(int page, boolean animated) {
		if (m_pageCount > 0) {
			if (page >= m_pageCount) {
				page = m_pageCount - 1;
			}
			else if (page < 0) {
				page = 0;
			}
		}
		if (page != m_currPage) {
			int delta = page - m_currPage;
			if (animated && Math.abs(delta) == 1) {
				switchPageAnimated(delta);
				return true;
			}
				
			// With zero pages the index is still stored, but no view is updated and the result is
			// false.
			m_currPage = page;
			if (m_pageCount > 0) {
				updateCurrentPage(page);
				return true;
			}
		}
		return false;
	}

	protected View getPageView(int page) {
		return null;
	}
	
	@Override
	public boolean isSwipingSupported() {
		// Swiping needs at least two pages.
		return m_pageCount > 1;
	}
	
	@Override
	public View getCurrPageView() {
		return getInternalPageView(m_currPage);
	}
	
	@Override
	public View getPageView(boolean next) {
		if (next) {
			if (m_currPage + 1 >= m_pageCount) {
				return null;
			}
			m_nextView = getInternalPageView(m_currPage+1);
			return m_nextView;
		}
		else {
			if (m_currPage == 0) {
				return null;
			}
			m_prevView = getInternalPageView(m_currPage-1);
			return m_prevView;
		}
	}

	@Override
	public void onPageChanged(View view) {
		if (view == m_nextView) {
			// update current page
			m_currPage++;
			
			// update cached next/prev view
			m_nextView = null;
			m_prevView = m_currentView;
		}
		else if (view == m_prevView) {
			// update current page
			m_currPage--;
			
			// update cached next/prev view
			m_prevView = null;
			m_nextView = m_currentView;
		}
		else {
			// update current page (or search for it)
			m_nextView = null;
			m_prevView = null;
			// The current page and its two neighbours are checked first, so the full scan, which
			// fetches every page view, is the last resort; if nothing matches, the index stays as
			// it was.
			boolean found = getInternalPageView(m_currPage) == view;
			if (!found && m_currPage > 0) {
				found = getInternalPageView(m_currPage - 1) == view;
				if (found) {
					m_currPage--;
				}
			}
			if (!found && m_currPage + 1 < m_pageCount) {
				found = getInternalPageView(m_currPage + 1) == view;
				if (found) {
					m_currPage++;
				}
			}
			if (!found) {
				for (int i=0; i < m_pageCount; i++) {
					found = getInternalPageView(i) == view; 
					if (found) {
						m_currPage = i;
						break;
					}
				}
			}
		}
		m_currentView = view;
		
		m_parent.updateCurrPage(m_currPage);
	}
	
	protected void onUpdatePageCount(int pageCount) {
	}
	
	/**
	 * Only stored; onMeasureChildren passes it to onPaging at the next paging.
	 */
	public void setBreakAfterOnePage(boolean breakAfterOnePage) {
		if (m_breakAfterOnePage != breakAfterOnePage) {
			m_breakAfterOnePage = breakAfterOnePage;
		}
	}
	
	protected abstract int onPaging(boolean firstVisibleChange, int widthMeasureSpec, int heightMeasureSpec);
	
	/**
	 * Coalesces requests: only the first call requests layout until onMeasureChildren clears the
	 * flag.
	 */
	public void requestPaging() {
		if (!m_needPaging) {
			m_needPaging = true;
			requestLayout();
		}
	}
	
	public boolean needPaging() {
		return m_needPaging;
	}
	
	/**
	 * add is a signed delta. If the current page would fall outside the new count, a full repaging
	 * is requested, e.g. page 4 of 5 with add -1. Otherwise the count is adjusted in place, unless
	 * repaging is already pending.
	 */
	public void addRemovePages(int add) {
		int currPage = m_currPage;
		int pageCount = m_pageCount;
		if (currPage >= pageCount + add) {
			requestPaging();
		}
		else if (!m_needPaging) {
			// update PageCount
			updatePageCount(pageCount+add);
		}
	}

	/**
	 * Each drag transition resets the dwell timer, so the next edge dwell is timed from scratch.
	 */
	public void onDragEntered() {
		m_pagingCheckTime = -1L;
	}
	
	public void onDragLeft() {
		m_pagingCheckTime = -1L;
	}
	
	public void onDragEnded() {
		m_pagingCheckTime = -1L;
	}

	public void onStartDragAndDropPaging(N4DragAndDropHelper ddHelper) {
	}

	/**
	 * The default end hook asks the helper to dispatch its last drag event.
	 */
	public void onEndDragAndDropPaging(N4DragAndDropHelper ddHelper) {
		ddHelper.dispatchLastDragEvent();
	}

	public void doStopDragAndDropPaging() {
		// clear the helper first, so ending the animation does not dispatch the last drag event
		m_dragAndDropHelper = null;
		super.getSwipeAnimation().end();
	}

	@Override
	public void onAnimationReset(N4Animation animation) {
		// The field is cleared before the hook runs, so a nested reset cannot end the same drag
		// paging twice.
		super.onAnimationReset(animation);
		// finish a drag-and-drop paging started in doDragAndDropPaging
		if (m_dragAndDropHelper != null) {
    		N4DragAndDropHelper ddHelper = m_dragAndDropHelper;
    		m_dragAndDropHelper = null;
    		onEndDragAndDropPaging(ddHelper);
		}
	}
	
	/**
	 * Edge zones are sizeX wide, e.g. width 1000 and sizeX 50 give -1 for x in 0..50 and +1 for x
	 * in 950..1000. Returns true while the pointer is in a zone.
	 */
	public boolean doDragAndDropPaging(float x, float y, float sizeX, N4DragAndDropHelper ddHelper) {
		int dir = 0;
		if (x >= 0 && x <= 0 + sizeX) {
			dir = -1;
		}
		else {
			float w = getWidth();
			if (x >= w - sizeX && x <= w) {
				dir = 1;
			}
		}
		if (dir != 0)
        {
            long now = SystemClock.uptimeMillis();
            if (m_pagingCheckTime < 0L)
            {
                m_pagingCheckTime = now;
                m_firstPagingCheckTime = true;
            }
            // No new switch starts while a swipe animation is still running.
            if (!super.getSwipeAnimation().isStartedOrRunning())
            {
                long fakePagingTimeOut = !m_firstPagingCheckTime ? (long)1250 : (long)250;
                if (now - m_pagingCheckTime >= fakePagingTimeOut && switchPage(dir, true))
                {
                	// The helper is kept only if an animation really started, because
                	// onAnimationReset is what finishes the drag paging.
                	if (getSwipeAnimation().isStartedOrRunning()) {
                    	m_dragAndDropHelper = ddHelper;
                    	onStartDragAndDropPaging(ddHelper);
                	}
                    m_pagingCheckTime = now;
                    m_firstPagingCheckTime = false;
                }
            }
            return true;
        }
		// Leaving both zones stops the dwell timing.
		m_pagingCheckTime = -1L;
		return false;
	}

	@Override
	public int getDefaultChildWidth(N4ViewHandler child) {
		return LayoutParams.MATCH_PARENT;
	}

	@Override
	public int getFlowDirection(N4BoxType boxConfig) {
		return -1;
	}

	@Override
	public void onMeasureChildren(int legacyWidthMeasureSpec,
			int legacyHeightMeasureSpec) {
		// Paging runs once per request, before children are measured. With break-after-one-page
		// set and more than one page, measuring stops early, and the parent's trial pass uses the
		// count to decide whether the indicator is shown.
		if (m_needPaging) {
			m_needPaging = false;
			resetCachedViews();
			int pageCount = onPaging(m_breakAfterOnePage, legacyWidthMeasureSpec, legacyHeightMeasureSpec);
			updatePageCount(pageCount);
			if (m_breakAfterOnePage && pageCount > 1) {
				return;
			}
		}
		super.onMeasureChildren(legacyWidthMeasureSpec,
				legacyHeightMeasureSpec);
	}
}
