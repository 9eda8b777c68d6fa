/*
 * Hosts a single content view, measures it with this view's own specs and places it at the
 * top-left corner, clipping whatever falls outside this view's bounds. Setting a different view
 * adds it at index 0, carries focus over from the old view and then removes the old one.
 */
package com.n4.framework.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class N4ClipView extends ViewGroup
{
	private View m_contentView;

	public N4ClipView(Context context)
	{
		super(context);
		setClipToPadding(false);
		// Clipping children cuts the content off at this view's edges when it is measured larger.
		setClipChildren(true);
		// This group draws nothing of its own, so only its child is drawn.
		setWillNotDraw(true);
	}

	public void setContentView(View contentView)
	{
		View oldContentView = m_contentView;
		if (oldContentView != contentView)
		{
			m_contentView = contentView;

			if (m_contentView != null)
				addView(m_contentView, 0);

			if (oldContentView != null)
			{
				if (oldContentView.findFocus() != null)
				{
					if (m_contentView != null)
						m_contentView.requestFocus();
				}
				removeView(oldContentView);
			}
		}
	}

	public View getContentView()
	{
		return m_contentView;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int desiredWidth = 0;
		int desiredHeight = 0;

		if (m_contentView != null)
		{
			// The child gets the parent's specs unchanged, so it may measure larger than an
			// AT_MOST limit.
			m_contentView.measure(widthMeasureSpec, heightMeasureSpec);
			desiredWidth = m_contentView.getMeasuredWidth();
			desiredHeight = m_contentView.getMeasuredHeight();
		}

		// For example, if the child wants 500 and the spec is AT_MOST 300, the result is 300; with
		// EXACTLY 200 the result is 200; with UNSPECIFIED it stays 500.
		int width = resolveSize(desiredWidth, widthMeasureSpec);
		int height = resolveSize(desiredHeight, heightMeasureSpec);
		super.setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		// The child keeps its full measured size even when that exceeds this view; the excess is
		// clipped.
		if (m_contentView != null)
			m_contentView.layout(0, 0, m_contentView.getMeasuredWidth(),
			                     m_contentView.getMeasuredHeight());
	}
}
