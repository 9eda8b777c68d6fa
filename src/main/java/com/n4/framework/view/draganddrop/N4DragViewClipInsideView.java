/*
 * A single-child container that lets its child draw outside its own bounds. It measures the child
 * with the parent's specs and places it at the origin at its measured size. Inside
 * N4DragViewClipOutsideView, the outer view's clipping limits how far that overflow can reach.
 */
package com.n4.framework.view.draganddrop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.view.N4ViewHelper;

public class N4DragViewClipInsideView extends ViewGroup
{
    private View m_child;

    public N4DragViewClipInsideView(Context context)
    {
        super(context);
        // Turning clipping off lets the content draw past this view's edges.
        setClipChildren(false);
    }

    /**
     * Replaces the current child; passing null only removes it and leaves the container empty.
     */
    public void setContentView(View child)
    {
        if (m_child != null)
        {
            removeView(m_child);
        }

        if (child != null)
        {
            addView(child);
        }

        m_child = child;
    }

    public View getContentView()
    {
        return m_child;
    }

    /**
     * Splits each spec and rebuilds it with the same size and mode, so this measures exactly as
     * measure would with the given specs.
     */
    public void doMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        this.measure(MeasureSpec.makeMeasureSpec(width,widthMode),
                            MeasureSpec.makeMeasureSpec(height,heightMode));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int width = 0;
        int height = 0;

        // With no child the size stays 0, so resolveSize yields 0 under AT_MOST or UNSPECIFIED and
        // the given size under EXACTLY.
        if (m_child!=null)
        {
            int viewWidth = MeasureSpec.getSize(widthMeasureSpec);
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int viewHeight = MeasureSpec.getSize(heightMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);

            // The child gets the parent's specs unchanged.
            m_child.measure(MeasureSpec.makeMeasureSpec(viewWidth,widthMode),
                            MeasureSpec.makeMeasureSpec(viewHeight, heightMode));

            width = m_child.getMeasuredWidth();
            height = m_child.getMeasuredHeight();
        }

        width = resolveSize(width, widthMeasureSpec);
        height = resolveSize(height, heightMeasureSpec);

        super.setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        int x, y;

        if (m_child!=null)
        {
            x = 0;
            y = 0;

            int childWidth = m_child.getMeasuredWidth();
            int childHeight = m_child.getMeasuredHeight();

            // The child is placed at the origin at its measured size, whatever bounds this view
            // received.
            N4ViewHelper.setViewLayout(m_child, x, y, x + childWidth, y + childHeight);
        }
    }
}
