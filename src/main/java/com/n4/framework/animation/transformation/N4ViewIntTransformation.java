/*
 * Integer counterpart of the linear float base: progress maps between the int start and end values
 * and the result goes to onApplyValue. m_savedValue is left for subclasses to save and restore.
 */
package com.n4.framework.animation.transformation;

import android.view.View;

public abstract class N4ViewIntTransformation implements N4ViewTransformation
{
    protected int m_savedValue;
    private int m_startValue;
    private int m_endValue;

    public N4ViewIntTransformation(int start, int end)
	{
		m_startValue = start;
		m_endValue = end;
	}
	
	public void setStartValue(int value)
	{
		m_startValue = value;
	}
	
	public int getStartValue()
	{
		return m_startValue;
	}
	
	public void setEndValue(int value)
	{
		m_endValue = value;
	}
	
	public int getEndValue()
	{
		return m_endValue;
	}	


	@Override
	public void onTransformation(View target, float value)
	{
		int interpolatedValue = evaluateInt(value, m_startValue, m_endValue);

        onApplyValue(target, interpolatedValue);
	}

    /**
     * The cast truncates toward zero, so 0 to 10 at 0.55 gives 5, and 10 to 0 at 0.55 also gives
     * 5.
     */
    public int evaluateInt(float fraction, int startValue, int endValue)
    {
        return startValue + (int)(fraction * (endValue - startValue));
    }

    public abstract void onApplyValue(View target, int value);
}
