/*
 * Animates a view's vertical scroll offset linearly between two int positions, saving scrollY at
 * setup and scrolling back to it on reset.
 */
package com.n4.framework.animation.transformation;

import android.view.View;

import com.n4.framework.view.N4ViewGroup;

public class N4ViewScrollOffsetYTransformation extends N4ViewScrollOffsetTransformation
{    
	public N4ViewScrollOffsetYTransformation(int start, int end)
	{
		super(start, end);
	}
	
	@Override
	public void onSetup(View target)
	{
		m_savedValue = target.getScrollY();
	}

	@Override
	public void onReset(View target)
	{
		scrollToY(target, m_savedValue);
	}

    @Override
    public void onApplyValue(View target, int value)
    {
        scrollToY(target, value);
    }

    /**
     * Keeps the current horizontal scroll, and sends N4ViewGroup targets through their own
     * setScrollTo instead of View.scrollTo.
     */
    private static void scrollToY(View target, int yPos)
    {
        int x = target.getScrollX();
        if (target instanceof N4ViewGroup)
        {
            ((N4ViewGroup) target).setScrollTo(x, yPos);
        }
        else
        {
            target.scrollTo(x, yPos);
        }
    }
}
