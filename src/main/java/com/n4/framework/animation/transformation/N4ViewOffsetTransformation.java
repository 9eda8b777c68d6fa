/*
 * Base for translation animations: progress maps linearly between start and end, and subclasses
 * turn the result into pixels through the position mode before applying it. The mode defaults to
 * POSITION_MODE_THIS, so start and end are fractions of the view's own size unless another mode is
 * passed. The no-argument form animates 0 to 0.
 */
package com.n4.framework.animation.transformation;

import android.view.View;

public abstract class N4ViewOffsetTransformation extends N4ViewPositionTransformation
{
    protected float m_savedValue;
    private int m_positionMode = POSITION_MODE_THIS;
    private float m_startValue;
    private float m_endValue;
    
    public N4ViewOffsetTransformation()
    {
        m_startValue = 0;
        m_endValue = 0;
    }

    public N4ViewOffsetTransformation(float start, float end)
	{
		m_startValue = start;
		m_endValue = end;
	}

    public N4ViewOffsetTransformation(int positionMode, float start, float end)
    {
        m_positionMode = positionMode;
        m_startValue = start;
        m_endValue = end;
    }

    public void setStartValue(float value)
	{
		m_startValue = value;
	}
	
	public float getStartValue()
	{
		return m_startValue;
	}
	
	public void setEndValue(float value)
	{
		m_endValue = value;
	}
	
	public float getEndValue()
	{
		return m_endValue;
	}
	
    public int getPositionMode()
    {
        return m_positionMode;
    }

	@Override
	public void onTransformation(View target, float value)
	{
		float interpolatedValue = evaluateFloat(value, m_startValue, m_endValue);

        onApplyValue(target, interpolatedValue);
	}

    /**
     * E.g. start 0, end 1 at progress 0.5 gives 0.5, which a subclass in mode THIS turns into 100
     * for a 200-pixel view.
     */
    public float evaluateFloat(float fraction, float startValue, float endValue)
    {
        return startValue + fraction * (endValue - startValue);
    }

    public abstract void onApplyValue(View target, float value);
}
