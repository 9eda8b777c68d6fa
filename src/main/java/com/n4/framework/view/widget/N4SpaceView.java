package com.n4.framework.view.widget;

import android.content.Context;
import android.view.View;

/**
 * Empty space.
 */
public class N4SpaceView extends View {

	/**
	 * Construct N4SpaceView.
	 * 
	 * @param context The context.
	 */
	public N4SpaceView(Context context) {
		super(context);
	}

	/**
	 * Sets the space to fill.
	 * 
	 * @param width Space width or -1 if parent width should be used
	 * @param height Space height or -1 if parent height should be used
	 */
	public void setSpace(int width,int height) {
		// Layout is requested only on change. Both fields start at 0, so setSpace(0,0) on a new
		// view does nothing.
		if(m_width != width || m_height != height) {
			m_width = width;
			m_height = height;
			requestLayout();
		}
	}

	/**
	 * Query space width.
	 * 
	 * @return Space width or -1 of if filling parent width
	 */
	public int getSpaceWidth() {
		return m_width;
	}

	/**
	 * Query space height.
	 * 
	 * @return Space height or -1 of if filling parent height
	 */
	public int getSpaceHeight() {
		return m_height;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// -1 takes the size the parent offers, whatever the spec mode.
		int w = (-1 != m_width) ? m_width : View.MeasureSpec.getSize(widthMeasureSpec);
		int h = (-1 != m_height) ? m_height : View.MeasureSpec.getSize(heightMeasureSpec);

		int minWidth = getMinimumWidth();
		int minHeight = getMinimumHeight();
		
		// The minimum size wins over the requested space.
		if(w < minWidth)
			w = minWidth;
		
		if(h < minHeight)
			h = minHeight;

		// resolveSize keeps the result within the parent's limits. Example: 50 wanted under
		// AT_MOST 30 gives 30.
		super.setMeasuredDimension(resolveSize(w,widthMeasureSpec),resolveSize(h,heightMeasureSpec));
	}

	private int m_width;
	private int m_height;
}
