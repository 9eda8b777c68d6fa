package com.n4.framework.view.grid;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.uidl.generated.N4Background;
import com.n4.framework.view.N4ViewOptions;

/**
 * A basic grid area view.
 */
public abstract class N4GridAreaBaseView<GRIDVIEW extends N4GridBaseView> extends ViewGroup {
	
	/**
	 * The view options shared by the whole component hierarchy.
	 */
	private N4ViewOptions m_viewOptions;
	
	/**
	 * The grid view.
	 */
	protected GRIDVIEW m_gridView;
	
	/**
	 * Constructor
	 * @param context Context
	 */
	public N4GridAreaBaseView (Context context, GRIDVIEW gridView) {
		super(context);
		m_gridView = gridView;
		// A ViewGroup skips onDraw unless this is cleared, and then the default background would
		// never be painted.
		setWillNotDraw(false);
		setClipChildren(true);
	}
	
	/**
	 * @return the view options shared by the whole component hierarchy.
	 */
	public N4ViewOptions getViewOptions() {
		return m_viewOptions;
	}
	
	/**
	 * @return the grid view.
	 */
	protected GRIDVIEW getGridView() {
		return m_gridView;
	}

	/**
	 * Fetches the view options from the grid view once attached.
	 */
	@Override
	public void onAttachedToWindow() {
		// View options are only read on attach. Until then getViewOptions returns null, and
		// drawBackground passes that null on.
		super.onAttachedToWindow();

		// Get the view options : they are available starting this point :
		m_viewOptions = m_gridView.getViewOptions();
	}
	
	/**
	 * Parent resizes child at a sub-position.
	 * 
	 * @param child Child to resize
	 * @param l Left position
	 * @param t Top position
	 */
	protected static void layoutChild (View child, int l, int t) {
		// Uses the measured size, so the child must be measured first. For example, 100x20 placed
		// at (10,5) gets bounds 10,5,110,25.
		child.layout(l, t, l + child.getMeasuredWidth(), t + child.getMeasuredHeight());
	}
	
	/**
	 * Draw line.
	 * 
	 * @param graphics Graphics to draw with.
	 * @param color Color of the line.
	 * @param l Left position.
	 * @param t Top position.
	 * @param w Width of the line.
	 * @param h Height of the line.
	 */
	public final static void drawLine (N4Graphics graphics, int color, int l, int t, int w, int h) {
		graphics.fillRect(l, t, w, h, color);
	}
	
	/**
	 * Draw a specified background.
	 * 
	 * @param graphics Graphics to draw with.
	 * @param b Background to draw.
	 * @param l Left position.
	 * @param t Top position.
	 * @param w Width to fill.
	 * @param h Height to fill.
	 */
	protected void drawBackground (N4Graphics graphics, N4Background b, int l, int t, int w, int h) {
		graphics.drawBackground(getViewOptions(), l, t, w, h, b, null, -1);
	}
	
	/**
	 * Draw default background.
	 * 
	 * @param graphics Graphics to draw with.
	 * @param b Background to draw.
	 * @param w Width to fill.
	 * @param h Height to fill.
	 */
	private void drawDefaultBackground (N4Graphics graphics, N4Background b, int w, int h) {
		// Drawn at the scroll offset so the fill covers the visible area even when scrolled.
		drawBackground(graphics, b, getScrollX(), getScrollY(), w, h);
	}
		
	/**
	 * Draw the content. 
	 * 
	 * @param canvas Canvas to draw on.
	 */
	private void drawContent (Canvas canvas) {
		// A new graphics wrapper per draw, released once the background is painted.
		N4Graphics graphics = N4Factory.getInstance().createGraphics(canvas);

		// Background :
		drawDefaultBackground(graphics, getDefaultBackground(), getWidth(), getHeight());

		// Release :
		graphics.release();
	}
	
	/**
	 * @see View#onLayout(boolean changed, int left, int top, int right, int bottom)
	 */
	@Override
	protected void onLayout (boolean changed, int left, int top, int right, int bottom) {
	
	}

	@Override
	public void onDraw(Canvas canvas) {
		// The background is painted before super.onDraw so it lies underneath.
		drawContent(canvas);
		super.onDraw(canvas);
	}
	
	protected abstract N4Background getDefaultBackground();
}
