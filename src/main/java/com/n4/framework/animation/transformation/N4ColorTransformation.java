/*
 * Base for animating a colour property of a view between two ARGB values. onSetup stores the
 * current colour through onGetColor. onTransformation blends the start and end colours by the
 * progress and passes the result to onApplyColor. onReset writes the stored colour back.
 */
package com.n4.framework.animation.transformation;

import android.view.View;

public abstract class N4ColorTransformation implements N4ViewTransformation
{
	protected int m_savedColor;
	protected int m_startColor;
	protected int m_endColor;
	
	public N4ColorTransformation(int startColor, int endColor)
	{
		m_startColor = startColor;
		m_endColor = endColor;
	}
	
	@Override
	public void onSetup(View target)
	{
		m_savedColor = onGetColor(target);
	}


	public abstract int onGetColor(View target);


	@Override
	public void onReset(View target)
	{
		onApplyColor(target, m_savedColor);
	}
	
	@Override
	public void onTransformation(View target, float value)
	{
		onApplyColor(target, evaluateColor(value, m_startColor, m_endColor));
	}

    public abstract void onApplyColor(View target, int color);


    /**
     * Interpolates the four 8-bit channels separately and truncates toward zero; e.g. 0xFF000000
     * to 0xFFFFFFFF at 0.5 gives 0xFF7F7F7F.
     */
    public int evaluateColor(float fraction, int startColor, int endColor)
    {
        // The & 0xff mask drops the sign bits that >> copies in when alpha is 0x80 or above.
        int startA = (startColor >> 24) & 0xff; 
        int startR = (startColor >> 16) & 0xff;
        int startG = (startColor >>  8) & 0xff;
        int startB = (startColor      ) & 0xff;

        int endA = (endColor >> 24) & 0xff; 
        int endR = (endColor >> 16) & 0xff;
        int endG = (endColor >>  8) & 0xff;
        int endB = (endColor      ) & 0xff;

        return (startA + (int)(fraction * (endA - startA))) << 24 |
                (startR + (int)(fraction * (endR - startR))) << 16 |
                (startG + (int)(fraction * (endG - startG))) <<  8 |
                (startB + (int)(fraction * (endB - startB)));
    }
}
