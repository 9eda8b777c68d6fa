/*
 * Animates a view's rotation in degrees between two values, saving it at setup and restoring it on
 * reset; the no-argument form holds rotation at 0.
 */
package com.n4.framework.animation.transformation;

import android.view.View;

public class N4ViewRotateTransformation extends N4ViewFloatTransformation
{    
    public N4ViewRotateTransformation()
    {
        super(0, 0);
    }
    
	public N4ViewRotateTransformation(float start, float end)
	{
		super(start, end);
	}
	
	@Override
	public void onSetup(View target)
	{
		m_savedValue = target.getRotation();
	}

	@Override
	public void onReset(View target)
	{
		target.setRotation(m_savedValue);
	}

	@Override
    public void onApplyValue(View target, float value)
    {
        target.setRotation(value);
    }
}
