/*
 * Square view that animates a spinner wheel by redrawing about every 36 ms. Each draw passes the
 * time since attach to the wheel drawer and posts the view itself as a Runnable; run only
 * invalidates, which leads to the next draw, so frames repeat while the view keeps being drawn.
 * Measuring picks the smaller bounded side, or 120 px when neither side gives a bound.
 */
package com.n4.framework.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.graphics.N4SpinnerWheel;

/**
 * Draws an animated spinner wheel.
 *
 */
public class N4SpinnerDrawingView extends View implements Runnable {

	/**
	 * Construct N4SpinnerDrawingView.
	 * 
	 * @param context The context.
	 */
	public N4SpinnerDrawingView(Context context) {
		super(context);
	}

	/**
	 * Set color.
	 * 
	 * @param color Color value in ARGB or RGB (RGB uses opaque alpha)
	 * @see #getColor()
	 */
	public void setColor(int color) {
		m_color = color;
	}

	/**
	 * Query color.
	 * 
	 * @return Color value in ARGB or RGB
	 * @see #setColor(int)
	 */
	public int getColor() {
		return m_color;
	}
	

	private final void nextLoadingFrame()
	{
		// invalidate schedules onDraw, which posts the next frame, closing the loop.
		invalidate();
	}

	@Override
	public void run()
	{
		nextLoadingFrame();
	}

	@Override
	public void onAttachedToWindow()
	{
		// Time base for the animation phase, reset each time the view is attached.
		m_loadingStartTime = System.nanoTime();
		super.onAttachedToWindow();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = View.MeasureSpec.getSize(widthMeasureSpec);
		int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);

		int height = View.MeasureSpec.getSize(heightMeasureSpec);
		int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
		
		int max = width;
		
		// A size of Integer.MAX_VALUE is treated like no limit.
		if(widthMode == View.MeasureSpec.UNSPECIFIED || width >= Integer.MAX_VALUE)
			max = Integer.MAX_VALUE;
		
		// Taking the smaller bound keeps the view square; e.g. width 200 and height 150 give 150.
		if(heightMode != View.MeasureSpec.UNSPECIFIED && max > height)
			max = height;
		
		// default size when unconstrained
		if(max == Integer.MAX_VALUE)
			max = 5 * 24;

		// Both sides resolve from the same value, so the view is square unless a spec forces
		// otherwise.
		super.setMeasuredDimension(resolveSize(max,widthMeasureSpec),resolveSize(max,heightMeasureSpec));
	}

	@Override
	public void onDraw(Canvas canvas) {
		long now = System.nanoTime() - m_loadingStartTime;
		N4Graphics n4Graphics = N4Factory.getInstance().createGraphics(canvas);

		int unit = getWidth();
		if(getHeight() < unit)
			unit = getHeight();

		// Leaves a 1 px margin on each side, matching the 1.0f drawing offset.
		unit -= 2;

		N4SpinnerWheel.drawSpinner(n4Graphics,1.0f,1.0f,unit,unit,now,m_color);
		n4Graphics.release();
		// Schedules the next frame SPINNER_TIME ms later through run.
		postDelayed(this,SPINNER_TIME);
	}

	/**
	 * Frame delay in milliseconds passed to postDelayed.
	 */
	private static final long SPINNER_TIME = 36;

	private long m_loadingStartTime;
	/**
	 * Opaque white until setColor is called.
	 */
	private int m_color = 0xffffffff;
}
