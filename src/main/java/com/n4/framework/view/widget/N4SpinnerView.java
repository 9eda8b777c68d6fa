package com.n4.framework.view.widget;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Spinner widget.
 */
public class N4SpinnerView extends ViewGroup {
	/**
	 * Construct N4SpinnerView.
	 * 
	 * @param context The context.
	 */
	public N4SpinnerView(Context context) {
		// Wraps the drawing view; this group only passes specs through and places the child.
		super(context);
		
		m_child = new N4SpinnerDrawingView(context);
		addView(m_child);
		
		// Clips the wheel to this view's bounds.
		setClipChildren(true);
	}


	/**
	 * Set color.
	 * 
	 * @param color Color value in ARGB or RGB (RGB uses opaque alpha)
	 * 
	 * @see #getColor()
	 */
	public void setColor(int color) {
		m_child.setColor(color);
	}

	/**
	 * Query color.
	 * 	 
	 * @return Color value in ARGB or RGB
	 * @see #setColor(int)
	 */
	public int getColor() {
		return m_child.getColor();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The parent's specs go straight to the child, so the child picks the size.
		m_child.measure(widthMeasureSpec,heightMeasureSpec);
		int width = m_child.getMeasuredWidth();
		int height = m_child.getMeasuredHeight();

		super.setMeasuredDimension(resolveSize(width,widthMeasureSpec),resolveSize(height,heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The child is placed at the origin at its measured size.
		m_child.layout(0,0,m_child.getMeasuredWidth(),m_child.getMeasuredHeight());
	
	}

	private N4SpinnerDrawingView m_child;
}
