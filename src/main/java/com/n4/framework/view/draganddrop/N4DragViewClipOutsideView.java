/*
 * Wraps an N4DragViewClipInsideView and clips it, so any content the inner view lets overflow is
 * cut off at this view's bounds. Content calls are forwarded to the inner view, which is created
 * once in the constructor.
 */
package com.n4.framework.view.draganddrop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class N4DragViewClipOutsideView extends ViewGroup
{
    private N4DragViewClipInsideView m_child;

    public N4DragViewClipOutsideView(Context context)
    {
        super(context);
        setClipChildren(true);

        m_child = new N4DragViewClipInsideView(context);
        addView(m_child);
    }

    public void setContentView(View child)
    {
        m_child.setContentView(child);
    }

    public View getContentView()
    {
        return m_child.getContentView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The inner view gets this view's specs unchanged, and its measured size passes through
        // resolveSize.
        m_child.measure(widthMeasureSpec, heightMeasureSpec);
        int width = m_child.getMeasuredWidth();
        int height = m_child.getMeasuredHeight();

        width = resolveSize(width, widthMeasureSpec);
        height = resolveSize(height, heightMeasureSpec);

        super.setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        int x, y;

        int childWidth = m_child.getMeasuredWidth();
        int childHeight = m_child.getMeasuredHeight();

        x = y = 0;

        // The inner view is placed at the origin at its measured size.
        m_child.layout(x, y, x + childWidth, y +childHeight);
    }
}
