/*
 * Base for animating one float view property. onTransformation maps progress linearly between the
 * start and end values and passes the result to onApplyValue. Subclasses save and restore the
 * property through m_savedValue.
 */
package com.n4.framework.animation.transformation;

import android.view.View;

public abstract class N4ViewFloatTransformation implements N4ViewTransformation
{
    protected float m_savedValue;
    private float m_startValue;
    private float m_endValue;

    public N4ViewFloatTransformation(float start, float end)
	{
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

	@Override
	public void onTransformation(View target, float value)
	{
		float interpolatedValue = evaluateFloat(value, m_startValue, m_endValue);

        onApplyValue(target, interpolatedValue);
	}

    /**
     * Progress outside 0..1 extrapolates; e.g. start 1, end 3 at 0.25 gives 1.5.
     */
    public float evaluateFloat(float fraction, float startValue, float endValue)
    {
        return startValue + fraction * (endValue - startValue);
    }

    public abstract void onApplyValue(View target, float value);
}
