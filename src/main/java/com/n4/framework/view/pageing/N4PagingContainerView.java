/*
 * Holds a page container and a dot indicator, and keeps the indicator in step with the container's
 * updateCurrPage and updatePageCount calls. A size change during measure triggers repaging. If the
 * indicator is hidden at runtime, a trial pass first measures without it and with paging cut after
 * one page. The indicator is shown only if more than one page results.
 */
package com.n4.framework.view.pageing;

import android.content.Context;
import android.view.View;

import com.n4.framework.view.N4FlowLayout;

public abstract class N4PagingContainerView extends N4FlowLayout {

	protected N4PageContainerView m_pageContainerView;
	protected N4PositionalPagingIndicatorView m_pagingIndicatorView;
	/**
	 * Last measured size and last spec size are both kept, so a spec matching either one does not
	 * trigger repaging.
	 */
	private int m_lastWidth = -1;
	private int m_lastHeight = -1;
	private int m_lastMeasureWidth = -1;
	private int m_lastMeasureHeight = -1;

	public N4PagingContainerView(Context context, N4PageContainerView pageContainerView) {
		super(context);

		m_pageContainerView = pageContainerView;
		addView(m_pageContainerView);
		m_pageContainerView.setParent(this);

		m_pagingIndicatorView = new N4PositionalPagingIndicatorView(context);
		addView(m_pagingIndicatorView);
		// Shows one page until the container reports its count.
		m_pagingIndicatorView.setPageCount(1);
		m_pagingIndicatorView.setCurrPage(0);
		
		m_clipAtBounds = true;
	}

	public N4PageContainerView getPageContainerView() {
		return m_pageContainerView;
	}
	
	public N4PositionalPagingIndicatorView getPagingIndicatorView() {
		return m_pagingIndicatorView;
	}
	
	public void setCurrPage(int currPage) {
		m_pageContainerView.setCurrPage(currPage);
	}
	
	public int getCurrPage() {
		return m_pageContainerView.getCurrPage();
	}

	void updateCurrPage(int currPage) {
		m_pagingIndicatorView.setCurrPage(currPage);
	}
	
	void updatePageCount(int pageCount) {
		m_pagingIndicatorView.setPageCount(pageCount);
	}

	@Override
	public void onMeasureChildren(int legacyWidthMeasureSpec, int legacyHeightMeasureSpec) {
		int newWidth = View.MeasureSpec.getSize(legacyWidthMeasureSpec); 
		int newHeight = View.MeasureSpec.getSize(legacyHeightMeasureSpec);
		if (!((m_lastWidth == newWidth || m_lastMeasureWidth == newWidth) && (m_lastHeight == newHeight || m_lastMeasureHeight == newHeight))) {
			m_lastMeasureWidth = newWidth;
			m_lastMeasureHeight = newHeight;
			m_pageContainerView.requestPaging(); // test for page-breaking
		}
		// Trial pass: the indicator is left out and paging stops once a second page is found.
		if (m_pagingIndicatorView.isHiddenRuntime() && m_pageContainerView.needPaging()) {
			m_pagingIndicatorView.setViewVisibility(View.GONE);
			try {
				m_pageContainerView.setBreakAfterOnePage(true);
				super.onMeasureChildren(legacyWidthMeasureSpec,
						legacyHeightMeasureSpec);
				// Several pages need the indicator, so it is shown and repaging is requested to
				// rebuild the pages in the smaller space; a single page ends the measure here.
				if (m_pageContainerView.getPageCount() > 1) {
					m_pagingIndicatorView.setViewVisibility(View.VISIBLE);
					m_pageContainerView.requestPaging();
				}
				else {
					return;
				}
			}
			finally {
				m_pageContainerView.setBreakAfterOnePage(false);
			}
		}
		
		super.onMeasureChildren(legacyWidthMeasureSpec,
				legacyHeightMeasureSpec);
		
		m_lastWidth = getMeasuredWidth();
		m_lastHeight = getMeasuredHeight();
	}
}
