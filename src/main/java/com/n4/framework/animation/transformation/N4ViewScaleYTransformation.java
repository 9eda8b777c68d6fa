/*
 * Animates a view's vertical scale between two factors, saving it at setup and restoring it on
 * reset; the no-argument form holds the scale at 1.
 */
package com.n4.framework.animation.transformation;

import android.view.View;

public class N4ViewScaleYTransformation extends N4ViewFloatTransformation
{    
    public N4ViewScaleYTransformation()
    {
        super(1, 1);
    }
    
	public N4ViewScaleYTransformation(float start, float end)
	{
		super(start, end);
	}
	
	@Override
	public void onSetup(View target)
	{
		m_savedValue = target.getScaleY();
	}

	@Override
	public void onReset(View target)
	{
		target.setScaleY(m_savedValue);
	}
	
	@Override
    public void onApplyValue(View target, float value)
    {
        target.setScaleY(value);
    }
}
