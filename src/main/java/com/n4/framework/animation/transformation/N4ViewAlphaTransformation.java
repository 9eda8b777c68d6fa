/*
 * Animates a view's alpha between two values, saving the alpha at setup and restoring it on reset;
 * the no-argument form holds alpha at 1.
 */
package com.n4.framework.animation.transformation;

import android.view.View;

public class N4ViewAlphaTransformation extends N4ViewFloatTransformation
{    
    public N4ViewAlphaTransformation()
    {
        super(1, 1);
    }
    
	public N4ViewAlphaTransformation(float start, float end)
	{
		super(start, end);
	}
	
	@Override
	public void onSetup(View target)
	{
		m_savedValue = target.getAlpha();
	}

	@Override
	public void onReset(View target)
	{
		target.setAlpha(m_savedValue);
	}

	@Override
    public void onApplyValue(View target, float value)
    {
        target.setAlpha(value);
    }
}
