/*
 * Animates a view's horizontal scale between two factors, saving it at setup and restoring it on
 * reset; the no-argument form holds the scale at 1.
 */
package com.n4.framework.animation.transformation;

import android.view.View;

public class N4ViewScaleXTransformation extends N4ViewFloatTransformation
{    
    public N4ViewScaleXTransformation()
    {
        super(1, 1);
    }
    
	public N4ViewScaleXTransformation(float start, float end)
	{
		super(start, end);
	}


	@Override
	public void onSetup(View target)
	{
		m_savedValue = target.getScaleX();
	}

	@Override
	public void onReset(View target)
	{
		target.setScaleX(m_savedValue);
	}
	
	@Override
    public void onApplyValue(View target, float value)
    {
        target.setScaleX(value);
    }
}
