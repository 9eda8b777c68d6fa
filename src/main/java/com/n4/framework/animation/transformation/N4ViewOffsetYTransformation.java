/*
 * Animates translationY, saving it at setup and restoring it on reset.
 */
package com.n4.framework.animation.transformation;

import android.view.View;

public class N4ViewOffsetYTransformation extends N4ViewOffsetTransformation
{    
    public N4ViewOffsetYTransformation()
    {
    }
    
	public N4ViewOffsetYTransformation(float start, float end)
	{
		super(start, end);
	}
	
    public N4ViewOffsetYTransformation(int positionMode, float start, float end)
    {
        super(positionMode, start, end);
    }
    
	@Override
	public void onSetup(View target)
	{
		m_savedValue = target.getTranslationY();
	}

	@Override
	public void onReset(View target)
	{
		target.setTranslationY(m_savedValue);
	}
	
    @Override
    public void onApplyValue(View target, float value)
    {
        // The value is scaled by the position mode against height, so 0.5 in mode THIS on a
        // 400-pixel-tall view translates by 200.
        float resultValue = calculateVerticalPosition(getPositionMode(), value, target);
        target.setTranslationY(resultValue);
    }
}
