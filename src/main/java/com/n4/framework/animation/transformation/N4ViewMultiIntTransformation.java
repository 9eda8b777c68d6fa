/*
 * Animates an int through four equal quarter segments that start and end on the same value:
 * startEnd to step1, step1 to step2, step2 to step3, then step3 back to startEnd. Each segment
 * rescales its quarter of progress to 0..1 and interpolates linearly, truncating toward zero.
 */
package com.n4.framework.animation.transformation;

import android.view.View;

public abstract class N4ViewMultiIntTransformation implements N4ViewTransformation
{
    protected int m_savedValue;
    private int m_startEndValue;
    private int m_step1Value;
    private int m_step2Value;
    private int m_step3Value;

    public N4ViewMultiIntTransformation(int startEnd, int step1, int step2, int step3)
	{
		m_startEndValue = startEnd;
		m_step1Value = step1;
		m_step2Value = step2;
		m_step3Value = step3;
	}
	
	@Override
	public void onTransformation(View target, float value)
	{
        onApplyValue(target, evaluate(value));
	}

	private int evaluate(float percentage)
    {
        int ret = 0;
        // Boundaries 0.25, 0.5 and 0.75 belong to the earlier segment, at its end. With steps 0,
        // 8, 0, -8, progress 0.375 gives 8 + (int)(0.5 * -8) = 4.
        if (percentage <= 0.5f)
        {
            if (percentage <= 0.25f)
            {
               ret = evaluateInt(percentage / 0.25f, m_startEndValue, m_step1Value);
            }
            else
            {
                ret = evaluateInt((percentage - 0.25f) / 0.25f, m_step1Value, m_step2Value);
            }
        }
        else
        {
            if (percentage <= 0.75f)
            {
                ret = evaluateInt((percentage - 0.5f) / 0.25f, m_step2Value, m_step3Value);
            }
            else
            {
                ret = evaluateInt((percentage - 0.75f) / 0.25f, m_step3Value, m_startEndValue);
            }
        }
        
        return ret;
    }

    private static int evaluateInt(float fraction, int startValue, int endValue)
    {
        return startValue + (int)(fraction * (endValue - startValue));
    }

    public abstract void onApplyValue(View target, int value);
}
