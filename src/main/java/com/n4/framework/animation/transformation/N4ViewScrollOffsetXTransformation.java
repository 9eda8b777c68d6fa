/*
 * Animates a view's horizontal scroll offset linearly between two int positions, saving scrollX at
 * setup and scrolling back to it on reset.
 */
package com.n4.framework.animation.transformation;

import android.view.View;

import com.n4.framework.view.N4ViewGroup;

public class N4ViewScrollOffsetXTransformation extends N4ViewScrollOffsetTransformation
{    
	public N4ViewScrollOffsetXTransformation(int start, int end)
	{
		super(start, end);
	}
	
	@Override
	public void onSetup(View target)
	{
		m_savedValue = target.getScrollX();
	}

	@Override
	public void onReset(View target)
	{
		scrollToX(target, m_savedValue);
	}
	
	@Override
	public void onApplyValue(View target, int value)
	{
		scrollToX(target, value);
	}
	
	/**
	 * Keeps the current vertical scroll, and sends N4ViewGroup targets through their own
	 * setScrollTo instead of View.scrollTo.
	 */
	private static void scrollToX(View target, int xPos)
    {
        int y = target.getScrollY();
        if (target instanceof N4ViewGroup)
        {
            ((N4ViewGroup) target).setScrollTo(xPos, y);
        }
        else
        {
            target.scrollTo(xPos, y);
        }
    }
}
