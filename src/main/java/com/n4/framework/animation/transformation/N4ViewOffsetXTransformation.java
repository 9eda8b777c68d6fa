/*
 * Animates translationX, saving it at setup and restoring it on reset.
 */
package com.n4.framework.animation.transformation;

import android.view.View;

public class N4ViewOffsetXTransformation extends N4ViewOffsetTransformation
{    
    public N4ViewOffsetXTransformation()
    {
    }
    
	public N4ViewOffsetXTransformation(float start, float end)
	{
		super(start, end);
	}
	
    public N4ViewOffsetXTransformation(int positionMode, float start, float end)
    {
        super(positionMode, start, end);
    }

    @Override
	public void onSetup(View target)
	{
		m_savedValue = target.getTranslationX();
	}

	@Override
	public void onReset(View target)
	{
		target.setTranslationX(m_savedValue);
	}
	
	@Override
    public void onApplyValue(View target, float value)
    {
	    // The value is scaled by the position mode against width, so 0.5 in mode THIS on a
	    // 300-pixel-wide view translates by 150.
	    float resultValue = calculateHorizontalPosition(getPositionMode(), value, target);
        target.setTranslationX(resultValue);
    }
}
