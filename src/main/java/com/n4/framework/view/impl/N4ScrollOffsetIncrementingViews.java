/*
 * Measures the vertical span, relative to a common base view, of a set of added views, stopping at
 * the top of a first existing view. In position mode each view's top and bottom are recorded when
 * it is added. Otherwise the views are stored and measured on each getViewsHeight call, so their
 * layout at that time is used. For grouping views the top is moved down by the top placeholder's
 * space height.
 */
package com.n4.framework.view.impl;

import android.view.View;

import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.widget.N4ScrollPlaceholderView;

public class N4ScrollOffsetIncrementingViews {

	private int m_count;
	private int[] m_viewPositions;
	private View[] m_addedViews;
	private int[] m_position;
	private View m_firstExistingView;
	private View m_commonBaseView;
	
	public N4ScrollOffsetIncrementingViews(boolean recViewPositions, View commonBaseView, View firstExistingView) {
		if (recViewPositions) {
			// Holds two ints per view (top, then bottom), so the first array fits 50 views, as the
			// view array below does.
			m_viewPositions = new int[100];
		} else {
			m_addedViews = new View[50];	
		}
		m_position = new int[2];
		m_firstExistingView = firstExistingView;
		m_commonBaseView = commonBaseView;
		m_count = 0;
	}

	public void addView(View view) {
		if (m_viewPositions != null) {
			if  (m_count >= m_viewPositions.length) {
				int[] newViews = new int[m_count + 100];
				System.arraycopy(m_viewPositions, 0, newViews, 0, m_count);	
				m_viewPositions = newViews;
			}
			// The position is taken now, so later layout changes to this view are not seen by
			// getViewsHeight.
			N4ViewHelper.calcViewPosInView(m_commonBaseView, view, m_position);
			int top = m_position[1];	
			int bottom = top + view.getBottom() - view.getTop();
			if (view instanceof N4GroupingViewGroupView) {
				N4ScrollPlaceholderView placeholderView = ((N4GroupingViewGroupView)view).getTopPlaceholderView();
				if (placeholderView.getSpaceHeight() != 0) {
					top += placeholderView.getSpaceHeight();
				}
			}
			// m_count counts ints here, not views, so it grows by 2 per view.
			m_viewPositions[m_count++] = top;
			m_viewPositions[m_count++] = bottom;
		} else {
			if  (m_count >= m_addedViews.length) {
				View[] newCopy = new View[m_count + 50];
				System.arraycopy(m_addedViews, 0, newCopy, 0, m_count);	
				m_addedViews = newCopy;
			}
			m_addedViews[m_count++] = view;	
		}
	}
	
	public void setFirstExistingView(View view) {
		m_firstExistingView = view;
	}

	public int getViewsHeight() {
		int min = Integer.MAX_VALUE;
		int max = 0;
		// With no first existing view there is no cutoff, and every bottom can count.
		int maxView = Integer.MAX_VALUE;
		if (m_firstExistingView != null) {
			N4ViewHelper.calcViewPosInView(m_commonBaseView, m_firstExistingView, m_position);
			maxView = m_position[1];	
		}
		if (m_viewPositions != null) {
			for (int i=0;i<m_count;i+=2) {
				int top = m_viewPositions[i];
				if (min > top) {
					min = top;
				}
				int bottom = m_viewPositions[i + 1];
				// A bottom below the first existing view's top is left out of max, but its top
				// still counts toward min.
				if ((max < bottom) && (bottom <= maxView)) {
					max = bottom;
				}
			}
		} else {
			for (int i=0;i<m_count;++i) {
				View view = m_addedViews[i];
				N4ViewHelper.calcViewPosInView(m_commonBaseView, view, m_position);
				int top = m_position[1];	
				int bottom = top + view.getBottom() - view.getTop();
				if (view instanceof N4GroupingViewGroupView) {
					N4ScrollPlaceholderView placeholderView = ((N4GroupingViewGroupView)view).getTopPlaceholderView();
					if (placeholderView.getSpaceHeight() != 0) {
						top += placeholderView.getSpaceHeight();
					}
				}
				if (min > top) {
					min = top;
				}
				if ((max < bottom) && (bottom <= maxView)) {
					max = bottom;
				}
			}
		}
		// Example: tops 10 and 60, bottoms 50 and 100, first existing view at 80: max is 50, min
		// is 10, and the result is 40. If no bottom qualified, max stays 0 and the result is 0.
		return (max != 0) ? max - min : 0;
	}
	
}
